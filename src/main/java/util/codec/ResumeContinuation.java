package util.codec;

/**
 * Stores the resumed value in secondArg, sets the top bit of tempIndex and calls
 * SuspendHelpers.resume again with null, 0, 0L and itself as the continuation; Mn.b is returned as
 * is, and other results go through Qe.c.
 */
final class ResumeContinuation extends Ms {
    int label;
    long tempLong;
    int tempIndex;
    Object value;
    Object firstArg;
    Object secondArg;
    private SuspendHelpers $resume;

    @Override
    public final Object c(Object secondArg) {
        this.secondArg = secondArg;
        tempIndex |= 0x80000000;
        Object result = SuspendHelpers.resume($resume, null, 0, 0L, (Mk) this);
        if (result == Mn.b) {
            return result;
        }
        return Qe.c(result);
    }

    ResumeContinuation(SuspendHelpers owner, Mk continuation) {
        super(continuation);
        $resume = owner;
    }
}
