package com.welrotec.fido.uaf.internal.message;

import com.welrotec.fido.uaf.internal.message.json.FidoJson;

/**
 * Converter class to write any Java Object that extends FidoMessage into FIDO UAF JSON.
 *
 * @param <T>The FidoMessage implementation to be written.
 */
public abstract class FidoMessageWriter<T extends FidoMessage> {
    // Counters mixed on every call; some of their states lead to deliberate exceptions.
    private static int rollingState = 1;
    private static int writeState;

    /**
     * Writes any FidoMessage Object as FIDO UAF JSON.
     *
     * @param message the FidoMessage to write as JSON.
     * @return the JSON representing the FidoMessage Object.
     */
    public abstract FidoJson write(final T message);

    /**
     * Writes a FidoMessageResponse object into a JSON String.
     *
     * @param response the FidoMessageResponse object to write.
     * @return the FidoMessageResponse as a JSON String.
     */
    public static String writeResponse(final FidoMessageResponse response) {
        int zero = 2 % 2;
        int rolling = rollingState;
        int differing = rolling & ~0x57 | ~rolling & 0x57;
        int carried = (rolling & 0x57) << 1;
        // step is rollingState + 87; with rollingState at 1, step is 88 and parity is 0.
        int step = (differing ^ carried) + ((carried & differing) << 1);
        writeState = step % 128;
        int parity = step % 2;
        // response must be non-null. The string returned is the serialized form of its toJson()
        // result.
        FidoJson json = response.toJson();
        if (parity != 0) {
            json.toJsonString();
            throw null;
        }
        return json.toJsonString();
    }
}
