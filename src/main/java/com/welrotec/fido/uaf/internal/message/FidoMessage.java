/*
 * Defines the shared contract for FIDO messages, each of which converts itself to FidoJson, and
 * holds constants used by FidoMessageDecoder. Interface fields initialize in declaration order, so
 * the three key fields are set before the UTF8_CHARSET initializer runs the decoder that reads
 * them.
 */
package com.welrotec.fido.uaf.internal.message;

import android.graphics.Color;
import android.view.View;

import com.welrotec.fido.uaf.internal.message.json.FidoJson;

import java.nio.charset.Charset;

public interface FidoMessage {

    static final long keyLong = initKeyLong();
    static final char keyChar = initKeyChar();
    static final int keyInt = initKeyInt();

    static long initKeyLong() {
        return -3604539444477942762L;
    }

    static char initKeyChar() {
        return 17854;
    }

    static int initKeyInt() {
        return -166967874;
    }

    // Standard charset
    static final Charset UTF8_CHARSET = initUtf8Charset();

    static Charset initUtf8Charset() {
        Object[] out = new Object[1];
        FidoMessageDecoder.decode(
                new char[]{},
                new char[]{},
                86231623 + View.MeasureSpec.makeMeasureSpec(0, 0),
                new char[]{},
                (char) (56512 - Color.argb(0, 0, 0, 0)),
                out
        );
        // The decoder hands back its string through out[0]; Charset.forName throws if that name is
        // not a supported charset.
        return Charset.forName(((String) out[0]).intern());
    }

    /**
     * Get this Fido message's json format
     */
    public abstract FidoJson toJson();

}
