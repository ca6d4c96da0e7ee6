/*
 * Keeps one claimed request id and a waiting continuation: tryStart stores a handle's token only
 * while requestId is negative, and getChildren clears both fields before passing the old id to the
 * handle's drain, so the binding can be claimed again.
 */
package util.codec;

import kotlin.coroutines.Continuation;

public final class PendingBinding extends BindingBase2 {
    public Continuation<? super StringDecoder> subscriber;
    public long requestId = -1L;

    @Override
    public final boolean tryStart(Object gotHanddle) {
        Handle providedEndpoint = (Handle)gotHanddle;
        // Only binds once. A second handle is refused until getChildren resets requestId.
        if(this.requestId >= 0) return false;
        this.requestId = providedEndpoint.getToken();
        return true;
    }


    @Override
    public final Continuation[] getChildren(Object handle) {
        Handle handleChild = (Handle) handle;
        if(StringDecoder5.isFlagged() && this.requestId < 0) throw new AssertionError();
        // Copied before the reset so drain still receives the claimed id.
        final long cancelledRequestId = this.requestId;
        this.requestId = -1;
        this.subscriber = null;

        return handleChild.drain(cancelledRequestId);

    }
}
