/*
 * Pairs a call router with a string key, or instead wraps a single rule context node.
 */
package util.codec;

public final class Binding {
    private CallRouter context;
    private String key;
    RuleContext node;

    public Binding(CallRouter context, String key) {
        this.context = context;
        this.key = key;
    }

    public Binding(RuleContext node) {
        this.node = node;
    }
}
