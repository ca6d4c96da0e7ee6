package util.codec;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/**
 * One-argument function that uses its argument only to cast it to Throwable. Unless the captured
 * element is the closed-channel marker from BufferedChannelKt, it passes that element to the
 * owner's onUndeliveredElement handler through OnUndeliveredElementKt.callUndeliveredElement, with
 * the resolver's target() as the coroutine context. It returns Unit.INSTANCE in both cases.
 */
final class ExceptionReporter extends FunctionBase implements Mapper {
    private Object $error$inlined;
    private SuspendHelpers this$0;
    private Resolver $fallbackValue;

    @Override
    public final Object apply(Object it) {
        Throwable cause = (Throwable) it;
        if (this.$error$inlined != BufferedChannelKt.getCHANNEL_CLOSED()) {
            OnUndeliveredElementKt.callUndeliveredElement(this$0.onUndeliveredElement, this.$error$inlined, $fallbackValue.target());
        }
        return Unit.INSTANCE;
    }

    ExceptionReporter(Object element, SuspendHelpers owner, Resolver resolver) {
        super(1);
        this.$error$inlined = element;
        this.this$0 = owner;
        this.$fallbackValue = resolver;
    }
}
