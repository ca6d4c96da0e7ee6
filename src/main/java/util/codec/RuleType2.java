package util.codec;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.MessageFormat;

/**
 * The validation keywords of a schema (draft 4): each keyword's name, the key under which a
 * schema may name its own message for it, the message's format ({0} is the path of the value)
 * and the rule it makes of the keyword's value. The format keywords make no rule here.
 */
public enum RuleType2 implements Handler2, Localizable {
    TYPE("type", "{0}: {1} found, {2} expected", ValueMatcher2::new),
    TYPE_C("required", "{0}.{1}: is missing but it is required", MissingResolver::new),
    TYPE_Y("readOnly", "{0}: is a readonly field, it cannot be changed", ChainResolver::new),
    COLLECTOR("items", "{0}[{1}]: no validator found at this index", MessageCollector::new),
    FORBIDDEN("notAllowed", "{0}.{1}: is not allowed but it is in the data", MultiFieldRule::new),
    MULTIPLE_OF("multipleOf", "{0}: must be multiple of {1}", MultipleOfRule::new),
    NOT("not", "{0}: should not be valid to the schema {1}", NotRule::new),
    PATTERN("additionalProperties", "{0}.{1}: is not defined in the schema and the schema does not allow additional properties", PatternRequest::new),
    RESOLVER("$ref", "{0}: has an error with ''refs''", ResourceResolver::new),
    GROUP("dependencies", "{0}: has an error with dependencies {1}", GroupRule::new),
    MULTI("allOf", "{0}: should be valid to all the schemas {1}", MultiRequest::new),
    COMPOSITE("anyOf", "{0}: should be valid to any of the schemas {1}", CompositeRule::new),
    CONDITIONAL("oneOf", "{0}: should be valid to one and only one of the schemas {1}", ConditionalResolver::new),
    EXCLUSIVE("enum", "{0}: does not have a value in the enumeration {1}", ExclusiveRule::new),
    LENGTH("minLength", "{0}: must be at least {1} characters long", MaxLengthRule::new),
    MINIMUM("minimum", "{0}: must have a minimum value of {1}", MinimumRule::new),
    RANGE("maximum", "{0}: must have a maximum value of {1}", RangeRule::new),
    HOST_RULE("format", "{0}: does not match the {1} pattern {2}", null),
    FORMAT_CHECK("date-time", "{0}: {1} is an invalid {2}", null);

    /** Makes a keyword's rule: path, the keyword's value, the schema holding it, the router. */
    interface Maker {
        Result2 make(String path, JsonNode node, RuleContext context, CallRouter router);
    }

    private final String name;
    private final MessageFormat format;
    private final Maker maker;

    RuleType2(String name, String format, Maker maker) {
        this.name = name;
        this.format = new MessageFormat(format);
        this.maker = maker;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public MessageFormat getFormat() {
        return format;
    }

    /** The key under which a schema names its own message for this keyword. */
    public String getCode() {
        return name + "ErrorCode";
    }

    @Override
    public Result2 createRule(String path, JsonNode node, RuleContext context, CallRouter router) {
        return maker == null ? null : maker.make(path, node, context, router);
    }
}
