/*
 * Abstract Handler2 base that keeps the name given at construction and returns it from getName.
 */
package util.codec;

public abstract class RuleFactory implements Handler2 {
    private final String name;

    public RuleFactory(String str) {
        this.name = str;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
