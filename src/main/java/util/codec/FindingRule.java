/*
 * Abstract base for Result2 implementations that keeps a name given at construction.
 */
package util.codec;

public abstract class FindingRule implements Result2 {

    private final String name;

    protected FindingRule(String str) {
        this.name = str;
    }

}
