package util.codec;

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

  public MissingResolver(String paramString, Request3 paramRequest, RuleContext paramRuleContext, CallRouter paramCallRouter)
  {
    super(paramString, paramRequest, paramRuleContext, RuleType2.TYPE_C, paramCallRouter);

    if (paramRequest.hasChildren())
      for (Request3 localRequest : paramRequest)
        this.names.add(localRequest.getName());
    collectParams(getSession().getConfig());
  }

  @Override
  public final Set<Message2> collect(Request3 paramRequest1, Request3 paramRequest2, String paramString)
  {
    logIfEnabled(logger, paramRequest1, paramRequest2, paramString);
    if (!paramRequest1.hasEntries()) {
      return Collections.emptySet();
    }
    Set localLinkedHashSet = new LinkedHashSet();
    for (String str : this.names) {
      if (paramRequest1.child(str) == null) {
        localLinkedHashSet.add(buildParam(paramString, str));
      }
    }
    return Collections.unmodifiableSet(localLinkedHashSet);
  }
}
