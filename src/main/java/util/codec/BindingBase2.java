package util.codec;

import kotlin.coroutines.Continuation;

/**
 * A flow's slot for one collector, as kotlinx.coroutines' AbstractSharedFlowSlot: tryStart takes
 * the slot for the flow; getChildren frees it and returns the continuations to resume.
 */
public abstract class BindingBase2 {
    public abstract boolean tryStart(Object flow);

    public abstract Continuation[] getChildren(Object flow);
}
