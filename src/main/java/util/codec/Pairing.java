/*
 * Pairs a TaskOwner with a NativeCipher; whatever flag setNativeOwned receives, it releases the
 * cipher if one is set.
 */
package util.codec;

public final class Pairing extends NativeResource {
    public TaskOwner owner;
    public NativeCipher handler;

    Pairing(TaskOwner taskOwner, NativeCipher nativeCipher) {
        this.owner = taskOwner;
        this.handler = nativeCipher;
    }

    @Override // util.codec.NativeResource
    public final void setNativeOwned(boolean z) {
        NativeResource nativeResource = this.handler;
        if (nativeResource != null) {
            nativeResource.release();
        }
    }
}
