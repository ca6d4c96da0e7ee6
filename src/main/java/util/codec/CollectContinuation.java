package util.codec;

/**
 * Stores the resumed value, sets the top bit of label and calls SuspendHelpers.collect again with
 * this object as its continuation; a result equal to Mn.b is returned as is, and any other result
 * goes through Qe.c first.
 */
final class CollectContinuation<E> extends Ms {
    int label;
    Object value;
    private SuspendHelpers<E> outer;

    @Override
    public final Object c(Object value) {
        this.value = value;
        label |= 0x80000000;
        Object result = SuspendHelpers.collect(outer, (Mk) this);
        if (result == Mn.b) {
            return result;
        }
        return Qe.c(result);
    }

    CollectContinuation(SuspendHelpers<E> outer, Mk<? super CollectContinuation> continuation) {
        super((Mk) continuation);
        this.outer = outer;
    }
}
