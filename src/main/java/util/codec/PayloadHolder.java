/*
 * Holds a header, a label string and a payload array given at construction, and returns each
 * through the Envelope getters without copying, so callers share the same payload array.
 */
package util.codec;

final class PayloadHolder implements Envelope {
    private AuthError header;
    private String recipientId;
    private byte[] payload;

    PayloadHolder(AuthError header, String recipientId, byte[] payload) {
        this.header = header;
        this.recipientId = recipientId;
        this.payload = payload;
    }

    @Override
    public final AuthError getHeader() {
        return this.header;
    }

    @Override
    public final byte[] getPayload() {
        return this.payload;
    }

    /**
     * The label is the recipientId passed to the constructor.
     */
    @Override
    public final String getLabel() {
        return this.recipientId;
    }
}
