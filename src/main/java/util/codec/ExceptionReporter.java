package util.codec;

final class ExceptionReporter extends FunctionBase implements Mapper {
    private Object $error$inlined;
    private SuspendHelpers this$0;
    private Resolver $fallbackValue;

    @Override
    public final Object invoke(Object it) {
        Throwable cause = (Throwable) it;
        if (this.$error$inlined != (StringKey) StringCipher.dispatch(new Object[0], 1039945929, -1039945926, (int) System.currentTimeMillis())) {
            CoroutineHelpers.startCoroutineWithHandler(this$0.elementHandler, this.$error$inlined, $fallbackValue.target());
        }
        return Lk.e;
    }

    ExceptionReporter(Object element, SuspendHelpers owner, Resolver resolver) {
        super(1);
        this.$error$inlined = element;
        this.this$0 = owner;
        this.$fallbackValue = resolver;
    }
}
