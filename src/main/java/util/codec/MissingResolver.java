/*
 * Reports each configured field name that is absent from a JSON object. The constructor reads the
 * names from a JSON array, and validate checks them in that order against the first node only,
 * adding one message per missing name to a read-only, insertion-ordered set.
 */
package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MissingResolver
  extends AbstractRequest
{
  private static final Logger2 logger = LoggerFactory2.getLogger(MissingResolver.class);
  private List<String> names = new ArrayList<>();

  public MissingResolver(String paramString, JsonNode paramRequest, RuleContext paramRuleContext, CallRouter paramCallRouter)
  {
    super(paramString, paramRequest, paramRuleContext, RuleType2.TYPE_C, paramCallRouter);

    // A non-array request leaves names empty, so validate never finds anything missing.
    if (paramRequest.isArray())
      for (JsonNode localRequest : paramRequest)
        this.names.add(localRequest.asText());
    applyLocation(getSession().getCode());
  }

  @Override
  public final Set<Message2> validate(JsonNode paramRequest1, JsonNode paramRequest2, String paramString)
  {
    logIfEnabled(logger, paramRequest1, paramRequest2, paramString);
    // Non-object input, such as an array or a value node, is skipped rather than reported.
    if (!paramRequest1.isObject()) {
      return Collections.emptySet();
    }
    Set localLinkedHashSet = new LinkedHashSet();
    for (String str : this.names) {
      // Only an absent field counts: a field explicitly set to JSON null returns a NullNode, not
      // null, so it is not reported.
      if (paramRequest1.get(str) == null) {
        localLinkedHashSet.add(buildParam(paramString, str));
      }
    }
    return Collections.unmodifiableSet(localLinkedHashSet);
  }
}
