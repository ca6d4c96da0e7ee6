/*
 * Names a prefixed source that formats or describes values and finds bindings by registration
 * name.
 */
package util.codec;

public interface NameResolver {
    public String getName();
    public String getPrefix();
    public String formatValue(Object value, Class<?> requiredType);
    public String describeValue(Object value);
    public ChainEvent findBinding(TypeResolver2 context, String registrationName);
}
