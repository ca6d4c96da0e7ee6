/*
 * Fetches a document from a given URL through an HttpsClient and returns the response body as a
 * string, turning client failures into FidoException codes. Instances come only from the two
 * static factories; get() checks the URL prefix and the cancel flag, configures the client with
 * expected MIME types, a redirect header rule, redirect following and no caching, then runs the
 * request. The strings used for that configuration are rebuilt at run time by decodeString from
 * static tables that initTables fills, so initTables must run before any decodeString call.
 * cancel() shares the mCanceled flag with get(), which uses it to tell a cancellation apart from a
 * network failure.
 */
package com.welrotec.fido.uaf.internal.client.gateway;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.internal.GlobalEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * This gateway is for downloading the trusted facets from a particular url.
 *
 */
public class TrustedFacetsGateway {

    /**
     * Static counters that decodeString advances modulo 128 as it runs; they are shared by every
     * caller on every thread, and some branches inside decodeString are chosen by their parity.
     */
    private static int ctrlA;
    private static int ctrlB = 1;
    /**
     * Table of 16-bit entries read by decodeString on its short-entry path instead of
     * encodedBytes.
     */
    private static short[] shortTable;
    /**
     * Set by initTables together with indexSeed and paddingSeed; decodeString combines these with
     * table entries and passes them to the reflectively loaded helpers.
     */
    private static int offsetKey;
    /**
     * Byte table filled by initTables; decodeString indexes it both forwards and backwards, so
     * every computed index must fall within its 92 entries.
     */
    private static byte[] encodedBytes;
    private static int paddingSeed;
    private static int indexSeed;
    /**
     * Further static counters advanced modulo 128 by the factories, cancel() and get(); the string
     * that get() returns does not depend on them.
     */
    private static int flowIndex;
    /**
     * Decoded once in the static initializer and interned.
     */
    private static final String HTTPS;
    private static int flowCounter;

    /**
     * Set by cancel() and read by get(); once true, every later get() call on this instance fails
     * before the flag is reset.
     */
    private boolean mCanceled = false;
    /**
     * Client that performs the request; get() reconfigures it on each call and cancel() forwards
     * to it.
     */
    private final HttpsClient client;

    static {
        flowCounter = 1;
        // Must come first, because decodeString below reads encodedBytes, offsetKey, indexSeed and
        // paddingSeed, which hold their default zero or null values until initTables sets them.
        initTables();
        // The right shift by 16 yields 0 for any fade duration below 65536, so for example a
        // duration of 250 gives 250 >> 16 = 0 and baseIndex = -1454641114.
        int baseIndex = -1454641114 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int lengthSeed = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 106;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        byte xorKey = (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
        int keySeed = KeyEvent.normalizeMetaState(0) - 1681737280;
        // Searching an empty string for a character returns -1, so the addend is -1 + 69 = 68.
        short addend = (short) (TextUtils.indexOf("", '0') + 69);
        Object[] decoded = new Object[1];
        // decodeString writes its result into decoded[0] instead of returning it.
        decodeString(baseIndex, lengthSeed, xorKey, keySeed, addend, decoded);
        HTTPS = ((String) decoded[0]).intern();
        int step = flowIndex + 45;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Private so that callers go through newHttps or newHttpsWithClient.
     */
    private TrustedFacetsGateway(HttpsClient client) {
        this.client = client;
    }

    /**
     * Builds a client pinned to the certificates held by the GlobalEnvironment singleton, then
     * delegates to newHttpsWithClient.
     */
    public static TrustedFacetsGateway newHttps() {
        int unused = 2 % 2;
        TrustedFacetsGateway gateway = newHttpsWithClient(
            new HttpsClient(GlobalEnvironment.getInstance().getPinnedCertificates()));
        int step = flowCounter + 85;
        flowIndex = step % 128;
        int parity = step % 2;
        return gateway;
    }

    /**
     * Wraps the supplied client as is, which lets a caller provide its own HttpsClient
     * configuration.
     */
    public static TrustedFacetsGateway newHttpsWithClient(HttpsClient client) {
        int unused = 2 % 2;
        TrustedFacetsGateway gateway = new TrustedFacetsGateway(client);
        int step = flowCounter + 83;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int filler = 55 / 0;
        }
        return gateway;
    }

    /**
     * Sets the flag before cancelling the client, so that an IOException caused by the
     * cancellation already sees mCanceled as true in get().
     */
    public void cancel() {
        int unused = 2 % 2;
        int step = flowCounter + 81;
        flowIndex = step % 128;
        int parity = step % 2;
        mCanceled = true;
        client.cancel();
    }

    /**
     * Returns the response body for url, or throws FidoException with INSECURE_TRANSPORT,
     * USER_CANCELLED or UNTRUSTED_FACET_ID; nothing goes over the network until the prefix and
     * cancel checks pass.
     */
    public String get(String url) throws FidoException {
        int unused = 2 % 2;
        int step = flowCounter + 75;
        flowIndex = step % 128;
        int parity = step % 2;
        String responseString = null;

        Object[] prefix = new Object[1];
        // These arguments have the same form as those in the static initializer: each platform
        // value shifted right by 16 is 0 for small values, and lastIndexOf on an empty string
        // gives -1, so the length argument is -106 + 1 = -105.
        decodeString((ViewConfiguration.getLongPressTimeout() >> 16) - 1454641114,
            -106 - TextUtils.lastIndexOf("", '0', 0),
            (byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
            -1681737280 - Color.green(0),
            (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 68), prefix);
        // The check comes before any client setup, so a URL with the wrong prefix fails without
        // touching the client.
        if (!url.startsWith(((String) prefix[0]).intern())) {
            throw new FidoException(FidoErrorCode.INSECURE_TRANSPORT);
        }

        // This check runs before the reset inside the try block, so a cancel() made before get()
        // is reported at once and the instance stays cancelled.
        if (mCanceled) {
            throw new FidoException(FidoErrorCode.USER_CANCELLED);
        }

        int stepAfterCheck = flowIndex + 33;
        flowCounter = stepAfterCheck % 128;
        int parityAfterCheck = stepAfterCheck % 2;

        // Each decodeString argument is a fixed constant adjusted by a platform call whose result
        // is 0 or -1 in the usual case; for instance the shifted jump-tap timeout is 0, giving an
        // index of -1454641106.
        int firstMimeIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1454641106;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int firstMimeLength = -106 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        byte firstMimeXor = (byte) TextUtils.getCapsMode("", 0, 0);
        int firstMimeKey = -1681737287 - (KeyEvent.getMaxKeyCode() >> 16);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        short firstMimeAddend = (short) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 66);
        Object[] firstMime = new Object[1];
        decodeString(firstMimeIndex, firstMimeLength, firstMimeXor, firstMimeKey, firstMimeAddend, firstMime);
        // The first of two MIME types that the client is told to expect; the mismatch case is
        // caught below as InvalidMimeTypeException.
        client.addExpectedMimeType(((String) firstMime[0]).intern());

        int secondMimeIndex = -1454641072 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        int secondMimeLength = -104 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        byte secondMimeXor = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
        int secondMimeKey = android.os.Process.getGidForName("") - 1681737286;
        short secondMimeAddend = (short) (51 - ExpandableListView.getPackedPositionChild(0L));
        Object[] secondMime = new Object[1];
        decodeString(secondMimeIndex, secondMimeLength, secondMimeXor, secondMimeKey, secondMimeAddend, secondMime);
        client.addExpectedMimeType(((String) secondMime[0]).intern());

        // keyCodeFromString on an empty string is subtracted here; the decoded name and value are
        // then handed to setExpectedRedirectHeader as a pair.
        int headerNameIndex = -1454641056 - KeyEvent.keyCodeFromString("");
        float pointLength = PointF.length(0.0F, 0.0F);
        int headerNameLength = -105 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        byte headerNameXor = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int headerNameKey = -1681737315 - TextUtils.indexOf("", '0');
        short headerNameAddend = (short) (TextUtils.indexOf("", "") + 54);
        Object[] headerName = new Object[1];
        decodeString(headerNameIndex, headerNameLength, headerNameXor, headerNameKey, headerNameAddend, headerName);
        String redirectHeader = ((String) headerName[0]).intern();

        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int headerValueIndex = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 1454641026;
        int headerValueLength = ExpandableListView.getPackedPositionGroup(0L) - 105;
        byte headerValueXor = (byte) (-1 - android.os.Process.getGidForName(""));
        int headerValueKey = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1681737268;
        short headerValueAddend = (short) (60 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        Object[] headerValue = new Object[1];
        decodeString(headerValueIndex, headerValueLength, headerValueXor, headerValueKey, headerValueAddend, headerValue);
        // Registers the decoded header name and value with the client; a redirect the client
        // rejects shows up below as RedirectException.
        client.setExpectedRedirectHeader(redirectHeader, ((String) headerValue[0]).intern());
        // Turns on redirect following in the client.
        client.setFollowsRedirect(true, false);
        // Disables caching so the body is fetched fresh on every call.
        client.disableCache();

        try {
            // Reset before the request so that a cancel() during the request is reported
            // to the caller as a cancellation.
            mCanceled = false;
            responseString = client.get(url);
        } catch (HttpsClient.InvalidMimeTypeException
            | HttpsClient.UnExpectedResponseException
            | HttpsClient.RedirectException e) {
            // Any of the three client checks failing means the response is not accepted, reported
            // as UNTRUSTED_FACET_ID with the original exception as cause.
            throw new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID, e);
        } catch (IOException ioe) {
            // An IOException that happens after cancel() has set the flag is reported as a
            // cancellation; any other IOException counts as an untrusted facet.
            if (mCanceled) {
                throw new FidoException(FidoErrorCode.USER_CANCELLED);
            } else {
                throw new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID, ioe);
            }
        }
        int stepAtEnd = flowCounter + 63;
        flowIndex = stepAtEnd % 128;
        int parityAtEnd = stepAtEnd % 2;
        return responseString;
    }

    // Decodes an obfuscated string from the static tables into object[0].
    private static void decodeString(int clazz, int field, byte serial, int checksum, short cardNumber, Object[] object) {
        // Rebuilds one string: it first works out a character count, then the first character,
        // then walks a table backwards adding each entry's contribution to the previous character,
        // so every character depends on the one before it.
        try {
            int unused = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int key = offsetKey;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = field;
                    // Reflective Method lookups are cached in ReflectionCache.cache under fixed
                    // integer keys, so each lookup by name runs at most once per key and later
                    // calls reuse the stored Method.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // The static helper w receives field and offsetKey and its result becomes
                    // count; a failure here stops decoding and is rethrown below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int fromTable;
                // A count of -1 selects the table path, in which the real count is read from
                // encodedBytes or shortTable; any other value is used as the count directly.
                if (count == -1) {
                    int step = ctrlA + 53;
                    ctrlB = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                } else {
                    int step = ctrlA + 33;
                    ctrlB = step % 128;
                    if (step % 2 == 0) {
                        int filler = 2 % 4;
                    }
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // Builds a transformed copy of the byte table by passing each byte through the
                    // static helper u; the copy only tells this step whether a byte table exists,
                    // because the reads below use encodedBytes itself.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int n = 0; n < length; n++) {
                            byte raw = bytes[n];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                            .getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[n] = value;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int step = ctrlB + 115;
                        ctrlA = step % 128;
                        int parity = step % 2;
                        byte[] table = encodedBytes;
                        int seed = indexSeed;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seed;
                            args[0] = clazz;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                        View.MeasureSpec.getSize(0) + 11)).getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // The helper w is called again, this time with clazz and indexSeed,
                            // and its result is used as an index into encodedBytes.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // The table byte is masked with a fixed constant and narrowed to a byte,
                        // then offsetKey, masked the same way, is added before the sum is narrowed
                        // again.
                        count = (byte) ((byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (offsetKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // With no byte table, the count comes from shortTable at clazz plus the
                        // masked indexSeed, using 16-bit arithmetic instead of 8-bit.
                        count = (short) ((short) (int) (shortTable[clazz + (int) (indexSeed ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (offsetKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips decoding, so object[0] gets the empty string.
                if (count > 0) {
                    int step = ctrlA + 23;
                    ctrlB = step % 128;
                    int start;
                    int adjust;
                    if (step % 2 == 0) {
                        start = clazz % count >> 2 >>> (int) (indexSeed + -2744358456319529938L);
                        if ((fromTable ^ 1) == 1) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = clazz + count - 2 + (int) (indexSeed ^ 0xd9ea148632bc2c2eL);
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // In both parity branches adjust ends up equal to fromTable, so the starting
                    // table index is one higher when the count itself came from the table.
                    slot.weight = start + adjust;
                    int padding = paddingSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = padding;
                        args[1] = checksum;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                    11 - KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The helper v receives the slot, checksum, paddingSeed and the builder,
                        // and returns the builder used for the first character.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) result).append(slot.marker);
                    // sortKey holds the previous character; each next character is computed
                    // relative to it.
                    slot.sortKey = slot.marker;
                    // Builds another masked copy of the byte table; as above, the reads in the
                    // loop use encodedBytes directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int copyStep = ctrlB + 107;
                        ctrlA = copyStep % 128;
                        int length;
                        byte[] decoded;
                        if (copyStep % 2 != 0) {
                            length = bytes.length;
                            decoded = new byte[length];
                        } else {
                            length = bytes.length;
                            decoded = new byte[length];
                        }
                        int n = 0;
                        while (n < length) {
                            int loopStep = ctrlA + 63;
                            ctrlB = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                decoded[n] = (byte) (int) (bytes[n] - -2744358456319529938L);
                                n %= 0;
                                continue;
                            }
                            decoded[n] = (byte) (int) (bytes[n] ^ 0xd9ea148632bc2c2eL);
                            n++;
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    // Chooses whether the remaining characters come from encodedBytes or
                    // shortTable; it is 0 whenever no byte table exists.
                    if (bytes != null) {
                        int flagStep = ctrlA + 93;
                        ctrlB = flagStep % 128;
                        if (flagStep % 2 != 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    slot.position = 1;
                    // Emits count - 1 more characters after the first one; slot.weight drops by
                    // one per character, so with count 3 and weight 10 the entries at 10 and then
                    // 9 are read.
                    while (slot.position < count) {
                        if (useBytes != 0) {
                            // Each character is the previous one plus (entry + cardNumber) XOR
                            // serial, narrowed to char, so an error in one entry shifts every
                            // character after it.
                            byte value = (byte) (int) (encodedBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (value + cardNumber) ^ serial));
                        } else {
                            short value = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + cardNumber) ^ serial));
                        }
                        sb.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // Characters are appended to sb, so the full string is published only after the
                // loop finishes.
                object[0] = sb.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when there is one, and the caught throwable itself otherwise.
            Throwable throwable = failure.getCause();
            if (throwable != null) {
                throw throwable;
            }
            throw failure;
        } catch (Throwable e) {
            // Every failure, checked or not, leaves decodeString through handleException without
            // being wrapped.
            throw handleException(e);
        }
    }

    /**
     * Sets the three seeds and the byte table; it is called from the static initializer before the
     * first decodeString call.
     */
    static void initTables(){
        indexSeed = 1678255092;
        offsetKey = 851192902;
        paddingSeed = 1451321990;

        // Entries are indexed by positions that decodeString computes, so their order matters as
        // much as their values.
        byte[] buf = new byte[92];

        buf[0]= -114;
        buf[1]= -110;
        buf[2]= -97;
        buf[3]= -83;
        buf[4]= -111;
        buf[5]= -106;
        buf[6]= -110;
        buf[7]= -26;
        buf[8]= -108;
        buf[9]= -110;
        buf[10]= -105;
        buf[11]= -24;
        buf[12]= -46;
        buf[13]= 91;
        buf[14]= -18;
        buf[15]= -109;
        buf[16]= -30;
        buf[17]= -33;
        buf[18]= -88;
        buf[19]= -110;
        buf[20]= -128;
        buf[21]= -112;
        buf[22]= -107;
        buf[23]= -18;
        buf[24]= -107;
        buf[25]= 45;
        buf[26]= 82;
        buf[27]= -26;
        buf[28]= -106;
        buf[29]= -18;
        buf[30]= -38;
        buf[31]= 80;
        buf[32]= -110;
        buf[33]= -19;
        buf[34]= -100;
        buf[35]= -2;
        buf[36]= -107;
        buf[37]= -103;
        buf[38]= -108;
        buf[39]= -105;
        buf[40]= -109;
        buf[41]= -30;
        buf[42]= -122;
        buf[43]= -27;
        buf[44]= -26;
        buf[45]= -5;
        buf[46]= 41;
        buf[47]= -93;
        buf[48]= -27;
        buf[49]= -4;
        buf[50]= -17;
        buf[51]= -15;
        buf[52]= -28;
        buf[53]= -24;
        buf[54]= -25;
        buf[55]= -26;
        buf[56]= -30;
        buf[57]= -11;
        buf[58]= -104;
        buf[59]= -25;
        buf[60]= -101;
        buf[61]= -11;
        buf[62]= -17;
        buf[63]= -29;
        buf[64]= -1;
        buf[65]= -112;
        buf[66]= -25;
        buf[67]= -48;
        buf[68]= -16;
        buf[69]= -83;
        buf[70]= -11;
        buf[71]= -26;
        buf[72]= -109;
        buf[73]= -3;
        buf[74]= -31;
        buf[75]= -25;
        buf[76]= -13;
        buf[77]= -63;
        buf[78]= -99;
        buf[79]= -21;
        buf[80]= -115;
        buf[81]= -28;
        buf[82]= -41;
        buf[83]= -16;
        buf[84]= -122;
        buf[85]= -5;
        buf[86]= -21;
        buf[87]= -29;
        buf[88]= -78;
        buf[89]= -102;
        buf[90]= -23;
        buf[91]= -20;

        // The table is published only after it is fully filled, so decodeString never sees a
        // partly filled array from this method.
        encodedBytes = buf;
    }

    /**
     * Rethrows any Throwable unchanged by casting it to the inferred type T, which lets checked
     * exceptions leave without a throws clause; it never returns, and the RuntimeException return
     * type only allows callers to write throw handleException(e).
     */
    private static <T extends Throwable> RuntimeException handleException(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
