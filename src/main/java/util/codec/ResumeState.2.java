/*
 * Saves a paused ChunkCollector.a call's result and label; c stores the result, sets the label's
 * top bit and re-enters a with null.
 */
package util.codec;

final class ResumeState extends Ms {
    Object result;
    int label;
    private ChunkCollector owner;

    @Override
    public final Object c(Object result2) {
        this.result = result2;
        this.label |= 0x80000000;
        return this.owner.a(null, (Mk) this);
    }

    ResumeState(ChunkCollector owner, Mk continuation) {
        super(continuation);
        this.owner = owner;
    }
}
