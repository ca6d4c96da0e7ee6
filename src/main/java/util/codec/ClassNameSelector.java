/*
 * Maps a Rule to the simple name of its runtime class, returned as a CharSequence, so RuleSet can
 * join matched rule names into its log text.
 */
package util.codec;

final class ClassNameSelector extends FunctionBase implements Mapper {
    public static final ClassNameSelector INSTANCE = new ClassNameSelector();

    @Override
    public final Object apply(Object o) {
        Rule rule = (Rule) o;
        Preconditions2.checkNotNull(rule, "");
        String var10000 = rule.getClass().getSimpleName();
        Preconditions2.checkNotNullValue(var10000, "");
        return (CharSequence) var10000;
    }

    ClassNameSelector() {
        super(1);
    }
}
