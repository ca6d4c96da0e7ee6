/*
 * Encrypts objects and text for a public key and opens sealed replies back into typed objects.
 * Outgoing values become JSON (encryptObject through dispatch and dispatchDecrypt, or encryptText
 * directly), are turned into bytes with the platform default charset, and pass through
 * encryptBytes. encryptBytes creates one session key per instance on first use and seals the bytes
 * under a label. Incoming bytes go through unseal, which opens them with that same session key and
 * checks the status header, and then unsealAs, which parses the payload as JSON only when the
 * payload's name has an expected prefix. Labels, prefixes and messages are rebuilt at run time by
 * decodeString and decodeLiteral from static tables and seeds that the static initializer sets up
 * first.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.PublicKey;

public final class PublicKeySealer {
    /**
     * Step counters for the two decode routines, kept in 0..127 by the % 128 after each update;
     * they are static, so every call and every instance moves the same pair.
     */
    private static int sequence = 0;
    private static int stepIndex = 1;
    /**
     * Step counters for the instance methods, kept in 0..127 by % 128; for example a value of 120
     * plus 41 gives 161, and 161 % 128 stores 33.
     */
    private static int envelopeCounterA = 0;
    private static int envelopeCounterB = 1;

    /**
     * Assigned once in the static block, after the tables are ready, and handed out as the same
     * instance on each null-input unseal, so its empty byte array is shared by all callers.
     */
    private static final NamedBytes defaultEnvelope;

    /**
     * May be null at construction; a null key is only noticed when the first seal or unseal tries
     * to start a session.
     */
    private PublicKey publicKey;
    /**
     * Created lazily by initSession and then reused for every later seal and open on this
     * instance, so replies must be opened by the same instance that sealed the request.
     */
    private transient CryptoKey session;

    public PublicKeySealer(PublicKey key) {
        this.publicKey = key;
    }

    /**
     * The three int arguments are ignored; args must hold the sealer at index 0 and the value to
     * encrypt at index 1, as encryptObject builds it.
     */
    public static Object dispatch(Object[] args, int first, int second, int identity) {
        return dispatchDecrypt(args);
    }

    /**
     * Idempotent: the early return keeps an existing session, so generateKey runs at most once per
     * instance unless an earlier call failed before assigning the field.
     */
    private void initSession() throws CryptoException2 {
        int step = envelopeCounterA + 41;
        envelopeCounterB = step % 128;
        if (session != null) return;
        // A missing key is reported as an IllegalStateException whose interned message is decoded
        // from the char table, not as an AuthException, so callers that catch only AuthException
        // will not see it.
        if (publicKey == null) {
            int start = 13 - TextUtils.lastIndexOf("", '0');
            char key = (char) TextUtils.indexOf("", "", 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 59 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(start, key, length, out);
            throw new IllegalStateException(((String) out[0]).intern());
        }

        // The key is generated locally; publicKey is only passed in later, when each message is
        // sealed.
        session = CryptoUtil3.generateKey();
        step = envelopeCounterA + 1;
        envelopeCounterB = step % 128;
    }

    /**
     * Returns an empty array for null data without touching the session, so a null payload never
     * triggers key generation or the missing-key exception.
     */
    private byte[] encryptBytes(String label, byte[] data) throws AuthException {
        int counter = envelopeCounterB;
        int step = counter + 15;
        envelopeCounterA = step % 128;
        if (data == null) {
            counter += 65;
            envelopeCounterA = counter % 128;
            return new byte[0];
        }

        // initSession must run before sealMessage because session is read straight from the field
        // and would otherwise be null on the first call.
        try {
            initSession();
            return CryptoUtil3.sealMessage(session, publicKey, label, data).getData();
        } catch (CryptoException2 ex) {
            // Only the message of the CryptoException2 is carried over; its stack trace and type
            // are not kept in the AuthException.
            throw new AuthException(ex.getMessage());
        }
    }

    /**
     * Opens bytes sealed for this instance's session, returning the label and payload only when
     * the header reports success; a non-success header becomes an ErrorWrapperException carrying
     * that header, and crypto failures become AuthException.
     */
    public final NamedBytes unseal(byte[] data) throws AuthException, ErrorWrapperException {
        int step = envelopeCounterB + 31;
        int stepMod = step % 128;
        envelopeCounterA = stepMod;
        if (data == null) {
            int inner = stepMod + 23;
            envelopeCounterB = inner % 128;
            if (inner % 2 == 0) {
                throw null;
            }
            // The shared default envelope is returned as is, so a caller that writes into its data
            // array changes it for everyone.
            NamedBytes envelope = defaultEnvelope;
            stepMod += 65;
            envelopeCounterB = stepMod % 128;
            return envelope;
        }

        try {
            initSession();

            // Opening uses the session created by initSession just above, so on a fresh instance
            // this generates a new key before anything can be opened.
            Envelope envelope = CryptoUtil3.openMessage(data, session);

            int firstStart = 72 - (android.os.Process.myTid() >> 22);
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            char firstKey = (char) ((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 7370);
            int firstLength = KeyEvent.keyCodeFromString("") + 19;
            Object[] firstOut = new Object[1];
            decodeString(firstStart, firstKey, firstLength, firstOut);
            String firstText = (String) firstOut[0];
            envelope.getHeader();
            int secondStart = Drawable.resolveOpacity(0, 0);
            char secondKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int secondLength = 9 - (android.os.Process.myTid() >> 22);
            Object[] secondOut = new Object[1];
            decodeString(secondStart, secondKey, secondLength, secondOut);
            String secondText = (String) secondOut[0];

            CipherDecryptor.logInfo();

            // The header is compared by reference to AuthError.SUCCESS, so any other value,
            // including a null header, is treated as an error.
            if (envelope.getHeader() != AuthError.SUCCESS) {
                throw new ErrorWrapperException(envelope.getHeader());
            }

            // Label and payload are passed straight into the result; no copy of the payload is
            // made here.
            return new NamedBytes(envelope.getLabel(), envelope.getPayload());
        } catch (CryptoException2 ex) {
            throw new AuthException(ex.getMessage());
        }
    }

    static {
        // Must come first: every decodeString and decodeLiteral call below reads the seeds and
        // tables that initTables assigns. The seed fields declared further down have no
        // initializers, so static initialization, which runs in textual order, does not reset the
        // values set here.
        initTables();
        int start = TextUtils.indexOf("", '0', 0) + 1;
        char key = (char) TextUtils.indexOf("", "");
        int length = 9 - KeyEvent.keyCodeFromString("");
        Object[] out = new Object[1];
        decodeString(start, key, length, out);
        String firstText = (String) out[0];

        int literalStart = -1117043687 - View.resolveSize(0, 0);
        int literalLengthKey = (byte) KeyEvent.getModifierMetaStateMask() - 86;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte xorKey = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 18);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int seedKey = 790359125 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        short shift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] literalOut = new Object[1];
        decodeLiteral(literalStart, literalLengthKey, xorKey, seedKey, shift, literalOut);
        String secondText = (String) literalOut[0];

        int nameStart = View.combineMeasuredStates(0, 0) + 9;
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char nameKey = (char) (12668 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
        int nameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5;
        Object[] nameOut = new Object[1];
        decodeString(nameStart, nameKey, nameLength, nameOut);
        String str3 = ((String) nameOut[0]).intern();
        // The name is interned and the payload is a fresh zero-length array, giving the null-input
        // result of unseal.
        defaultEnvelope = new NamedBytes(str3, new byte[0]);

        int step = envelopeCounterA + 121;
        envelopeCounterB = step % 128;
        if (step % 2 == 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * Returns the payload parsed as an instance of model, or null when unsealing fails with
     * AuthException, when the name is null, or when the name lacks the expected prefix; an
     * ErrorWrapperException from unseal is not caught and reaches the caller.
     */
    public final <AwModel> AwModel unsealAs(byte[] data, Class<AwModel> model) throws ErrorWrapperException {
        int step = envelopeCounterA + 57;
        envelopeCounterB = step % 128;

        NamedBytes envelope;

        try {
            // AuthException is absorbed below and turned into a null envelope, so crypto failures
            // end in a logged warning and a null result rather than an exception.
            envelope = unseal(data);
            int inner = envelopeCounterB + 25;
            envelopeCounterA = inner % 128;
        } catch (AuthException ex) {
            int errorStart = 91 - TextUtils.getOffsetAfter("", 0);
            char errorKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float pointLength = PointF.length(0.0F, 0.0F);
            int errorLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 18;
            Object[] errorOut = new Object[1];
            decodeString(errorStart, errorKey, errorLength, errorOut);
            String errorText = (String) errorOut[0];
            ex.getLocalizedMessage();

            CipherDecryptor.logWarning();
            // Setting envelope to null sends control past the parsing block to the final warning
            // and the null return.
            envelope = null;
        }

        if (envelope != null) {
            int inner = envelopeCounterB + 9;
            envelopeCounterA = inner % 128;
            if (inner % 2 != 0) {
                String name = envelope.name;
                ((Object) null).hashCode();
                throw null;
            }

            // A null name skips parsing and ends in the same warning and null result as a failed
            // unseal.
            if (envelope.name != null) {
                int check = envelopeCounterB + 79;
                envelopeCounterA = check % 128;
                String name = envelope.name;

                int prefixStart = -1117043687 - ExpandableListView.getPackedPositionGroup(0L);
                int prefixLengthKey = -87 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                byte prefixXor = (byte) (18 - KeyEvent.getDeadChar(0, 0));
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int prefixSeed = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 790359123;
                short prefixShift = (short) Color.argb(0, 0, 0, 0);
                Object[] prefixOut = new Object[1];
                decodeLiteral(prefixStart, prefixLengthKey, prefixXor, prefixSeed, prefixShift, prefixOut);

                // The prefix is rebuilt by decodeLiteral each time and interned before the
                // comparison; only names that begin with it are parsed as JSON.
                if (name.startsWith(((String) prefixOut[0]).intern())) {
                    JsonCodec codec = new JsonCodec();

                    // Decoded with the platform default charset, the same charset that the encrypt
                    // paths use when calling json.getBytes(), so text round-trips only between
                    // runtimes that share it.
                    String json = new String(envelope.data);
                    int okStart = (ViewConfiguration.getPressedStateDuration() >> 16) - 1117043672;
                    int okLengthKey = -89 - Color.red(0);
                    byte okXor = (byte) (56 - KeyEvent.keyCodeFromString(""));
                    int okSeed = 790359127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    short okShift = (short) TextUtils.indexOf("", "");
                    Object[] okOut = new Object[1];
                    decodeLiteral(okStart, okLengthKey, okXor, okSeed, okShift, okOut);
                    String okText = (String) okOut[0];
                    CipherDecryptor.logInfo();

                    // Any exception from fromJson is not caught here and propagates to the caller.
                    return codec.fromJson(json, model);
                } else {
                    int typeStart = TextUtils.indexOf("", "", 0, 0) - 1117043659;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int typeLengthKey = -87 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    long elapsed = SystemClock.elapsedRealtime();
                    byte typeXor = (byte) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 51);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int typeSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 790359128;
                    short typeShift = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] typeOut = new Object[1];
                    decodeLiteral(typeStart, typeLengthKey, typeXor, typeSeed, typeShift, typeOut);
                    String fakeMesssage = (String) typeOut[0];
                    String unmatchedName = envelope.name;

                    CipherDecryptor.logWarning();

                    int dataStart = (ViewConfiguration.getPressedStateDuration() >> 16) - 1117043659;
                    int dataLengthKey = -87 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    byte dataXor = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 51);
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int dataSeed = 790359128 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                    long zoomTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                    short dataShift = (short) (1 - (zoomTimeout1 < 0L ? -1 : zoomTimeout1 == 0L ? 0 : 1));
                    Object[] dataOut = new Object[1];
                    decodeLiteral(dataStart, dataLengthKey, dataXor, dataSeed, dataShift, dataOut);
                    String dataText = (String) dataOut[0];

                    // A name without the prefix is logged as a warning and its payload is dropped;
                    // the caller receives null, not an error.
                    byte[] fakeData = envelope.data;
                    CipherDecryptor.logWarning();
                    return null;
                }
            }
        }

        long threadTime = SystemClock.currentThreadTimeMillis();
        int emptyStart = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 108;
        char emptyKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int emptyLength = 38 - Color.argb(0, 0, 0, 0);
        Object[] emptyOut = new Object[1];
        decodeString(emptyStart, emptyKey, emptyLength, emptyOut);
        String emptyText = (String) emptyOut[0];

        // Reached both when unseal threw AuthException and when the envelope had no name.
        CipherDecryptor.logWarning();
        return null;
    }


    /**
     * Serializes args[1] to JSON, encodes it with the default charset and seals it under a
     * decoded, interned label; a JSON encoding failure or an AuthException is returned as an empty
     * byte array instead of an exception.
     */
    private static Object dispatchDecrypt(Object[] args) {
        PublicKeySealer sealer = (PublicKeySealer) args[0];
        Object object = args[1];
        byte[] result;
        try {
            JsonCodec codec = new JsonCodec();
            // A null value is passed to the codec as is; what toJson makes of it decides what gets
            // sealed.
            String json = codec.toJson(object);
            int traceStart = -1117043645 - TextUtils.lastIndexOf("", '0', 0);
            int traceLengthKey = -88 - View.combineMeasuredStates(0, 0);
            byte traceXor = (byte) (TextUtils.getTrimmedLength("") - 115);
            int traceSeed = TextUtils.getCapsMode("", 0, 0) + 790359128;
            short traceShift = (short) View.combineMeasuredStates(0, 0);
            Object[] traceOut = new Object[1];
            decodeLiteral(traceStart, traceLengthKey, traceXor, traceSeed, traceShift, traceOut);
            String traceText = (String) traceOut[0];
            CipherDecryptor.logInfo();
            int labelStart = TextUtils.getCapsMode("", 0, 0) - 1117043687;
            int labelLengthKey = -87 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            byte labelXor = (byte) (18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int labelSeed = 790359124 - KeyEvent.getDeadChar(0, 0);
            short labelShift = (short) Gravity.getAbsoluteGravity(0, 0);
            Object[] labelOut = new Object[1];
            decodeLiteral(labelStart, labelLengthKey, labelXor, labelSeed, labelShift, labelOut);
            // The label decoded here and the one in encryptText are built from the same start,
            // length key and seed arithmetic, so both entry points seal under the same label as
            // long as those expressions stay in step.
            result = sealer.encryptBytes(((String) labelOut[0]).intern(), json.getBytes());
        } catch (JsonEncodeException e) {
            // Failure and an empty result look the same to callers; an empty array does not tell
            // them which step failed.
            return new byte[0];
        } catch (AuthException e) {
            return new byte[0];
        }
        int step = envelopeCounterA + 67;
        envelopeCounterB = step % 128;
        return result;
    }

    /**
     * Seals already-serialized JSON text under the decoded label; an AuthException yields an empty
     * array, while a null json throws NullPointerException from getBytes, which is not caught.
     */
    public final byte[] encryptText(String json) {
        int step = envelopeCounterA + 55;
        envelopeCounterB = step % 128;
        int traceStart = TextUtils.lastIndexOf("", '0') - 1117043643;
        int traceLengthKey = -88 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte traceXor = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 115);
        int traceSeed = KeyEvent.keyCodeFromString("") + 790359128;
        short traceShift = (short) TextUtils.getOffsetAfter("", 0);
        Object[] traceOut = new Object[1];
        decodeLiteral(traceStart, traceLengthKey, traceXor, traceSeed, traceShift, traceOut);
        String traceText = (String) traceOut[0];
        CipherDecryptor.logInfo();
        byte[] result;
        try {
            int labelStart = -1117043687 - View.resolveSizeAndState(0, 0, 0);
            float complexFloat = TypedValue.complexToFloat(0);
            int labelLengthKey = -87 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
            byte labelXor = (byte) (18 - (android.os.Process.myPid() >> 22));
            int labelSeed = Color.red(0) + 790359124;
            short labelShift = (short) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] labelOut = new Object[1];
            decodeLiteral(labelStart, labelLengthKey, labelXor, labelSeed, labelShift, labelOut);
            // Shares encryptBytes with dispatchDecrypt, so the session key created here is reused
            // by encryptObject and by unseal on the same instance.
            result = encryptBytes(((String) labelOut[0]).intern(), json.getBytes());
        } catch (AuthException e) {
            return new byte[0];
        }
        step = envelopeCounterA + 37;
        envelopeCounterB = step % 128;
        return result;
    }

    /**
     * Assigns every seed and table that the decode routines read; it is called once from the
     * static block before any decoding.
     */
    static void initTables() {
        charTable = new char[]{};
        keySeed = 8597769466904998261L;
        offsetSeed = 1881708489;
        maskSeed = 851192905;
        hashSeed = -497534941;
        byteTable = new byte[]{};
    }

    /**
     * Delegates through dispatch with this sealer and the value packed in an Object array; the
     * result is the sealed bytes or an empty array on failure.
     */
    public final byte[] encryptObject(Object value) {
        return (byte[]) dispatch(new Object[]{this, value}, -1253591117, 1253591117, System.identityHashCode(this));
    }

    /**
     * Seed read by decodeString for every character it decodes.
     */
    private static long keySeed;
    private static int offsetSeed;
    /**
     * Seeds read by decodeLiteral: offsetSeed and maskSeed help find the stored length, and
     * hashSeed is passed to the helper that yields the first character.
     */
    private static int maskSeed;
    private static int hashSeed;
    private static char[] charTable;
    private static byte[] byteTable;
    /**
     * Never assigned in initTables, unlike the other tables.
     */
    private static short[] shortTable;

    // Decodes an obfuscated string from the char table into out[0] via reflectively loaded helpers.
    private static void decodeString(int start, char key, int length, Object[] out) {
        // Works in two passes over length positions starting at charTable[start]: the first turns
        // each encoded char into a long through two reflectively loaded helpers, and the second
        // narrows each long to a char and builds the string. Each helper is looked up once and
        // cached in ReflectionCache.methods under a fixed int key.
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] values = new long[length];
            cursor.index = 0;
            // Nothing in this loop body increments cursor.index; only the reflective call taking
            // the cursor twice can move it, so the loop depends on that helper to advance.
            while (cursor.index < length) {
                int position = cursor.index;
                char encoded = charTable[start + cursor.index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    // The boxed Long is unboxed here; a helper returning null would throw
                    // NullPointerException, which the outer catch rethrows.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in an
                    // InvocationTargetException, so the cause is thrown when there is one, letting
                    // the helper's exception surface instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.index;
                long seed = keySeed;
                long decoded;
                try {
                    Object[] args = {mixed, index, seed, (int) key};
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (54145 - Color.green(0)),
                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    // The decoded value depends on the position as well as the encoded char, the
                    // shared keySeed and the per-call key, so the same char gives different
                    // results at different positions.
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // position was taken before the helper calls, so the value lands at the index the
                // loop started with.
                values[position] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) - 1,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                MotionEvent.axisFromString("") + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = sequence + 27;
                stepIndex = step % 128;
            }
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int step = stepIndex + 7;
                sequence = step % 128;
                // The cast keeps only the low 16 bits of each decoded long.
                chars[cursor.index] = (char) (int) values[cursor.index];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        int gid = android.os.Process.getGidForName("") + 1;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.loadClass(gid,
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                                TextUtils.lastIndexOf("", '0') + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without being declared
            // or wrapped.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated literal from the byte or short table into out[0].
    private static void decodeLiteral(int start, int lengthKey, byte xorKey, int seedKey, short shift, Object[] out) {
        try {
            LiteralCursor cursor = new LiteralCursor();
            StringBuilder builder = new StringBuilder();
            // The length comes from a helper that combines lengthKey with maskSeed; a result of -1
            // means the length is stored in the table itself and must be read from there.
            int mask = maskSeed;
            int length;
            try {
                Object[] args = {lengthKey, mask};
                Object method = ReflectionCache.methods.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                            (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            11 - Drawable.resolveOpacity(0, 0))).getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(2058506984, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // fromTable also shifts the start position by one below, so that reading begins past
            // the stored length entry.
            int fromTable = length == -1 ? 1 : 0;
            if (fromTable != 0) {
                int step = stepIndex + 67;
                sequence = step % 128;
                byte[] table;
                if (step % 2 != 0) {
                    table = byteTable;
                    int trap = 93 / 0;
                } else {
                    table = byteTable;
                }
                // Each table byte is first run through a reflectively loaded int-to-byte helper;
                // the decoded copy replaces the local reference only, and the static byteTable
                // stays unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        int inner = stepIndex + 69;
                        sequence = inner % 128;
                        byte encoded = table[k];
                        byte plain;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-61551009);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (54145 - KeyEvent.keyCodeFromString("")),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61551009, method);
                            }
                            plain = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[k] = plain;
                    }
                    table = decodedTable;
                }
                // The same cached helper used for the length now maps start and offsetSeed to the
                // index of the stored length.
                if (table != null) {
                    byte[] rawTable = byteTable;
                    int offset = offsetSeed;
                    int tableIndex;
                    try {
                        Object[] args = {start, offset};
                        Object method = ReflectionCache.methods.get(2058506984);
                        if (method == null) {
                            long elapsed = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                                    (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    Color.alpha(0) + 11)).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(2058506984, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The XOR with a 64-bit constant is truncated by the int cast and then by the
                    // byte cast, so only the low 8 bits of the table entry and of maskSeed affect
                    // the length, which ends up in -128..127.
                    length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
                            + (int) (maskSeed ^ 0xd9ea148632bc2c2eL));
                } else {
                    // Used when byteTable is null; the same mixing is applied at 16-bit width.
                    length = (short) ((short) (int) (shortTable[start + (int) (offsetSeed ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (maskSeed ^ 0xd9ea148632bc2c2eL));
                }
            }
            // A length of zero or below leaves the builder empty, so out[0] receives an empty
            // string.
            if (length > 0) {
                int step = stepIndex + 23;
                int stepMod = step % 128;
                sequence = stepMod;
                int position;
                int adjust;
                if (step % 2 != 0) {
                    position = (start - length + 5) / (int) (offsetSeed + -2744358456319529938L);
                } else {
                    position = start + length - 2 + (int) (offsetSeed ^ 0xd9ea148632bc2c2eL);
                }
                if (fromTable == 0) {
                    adjust = 0;
                } else {
                    stepMod += 5;
                    stepIndex = stepMod % 128;
                    adjust = 1;
                }
                // The cursor starts at the computed position plus the one-entry skip when the
                // length came from the table.
                cursor.index = position + adjust;
                int hash = hashSeed;
                Object appended;
                try {
                    Object[] args = {cursor, seedKey, hash, builder};
                    Object method = ReflectionCache.methods.get(-1195372153);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1195372153, method);
                    }
                    // The helper fills cursor.current with the first character and returns the
                    // builder, which is then appended to.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(cursor.current);
                // Each following character is stored as a difference from the one before, so
                // previous must be set before the loop starts.
                cursor.previous = cursor.current;
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        decodedTable[k] = (byte) (int) (table[k] ^ 0xd9ea148632bc2c2eL);
                    }
                    table = decodedTable;
                }
                // byteTable is chosen when present, otherwise shortTable; the choice is made once
                // for the whole string.
                int useBytes = table != null ? 1 : 0;
                cursor.count = 1;
                // count starts at 1 because the first character was already appended, so exactly
                // length characters are produced in total.
                while (cursor.count < length) {
                    if (useBytes != 0) {
                        int inner = sequence + 25;
                        stepIndex = inner % 128;
                        // The post-decrement reads the table backwards, one entry per character.
                        byte value = (byte) (int) (byteTable[cursor.index--] ^ 0xd9ea148632bc2c2eL);
                        // The sum is wrapped to a byte before the XOR, and the result is added to
                        // the previous char and truncated to 16 bits; for example previous 97,
                        // value 3, shift 0 and xorKey 1 give 3 ^ 1 = 2, so the next char is 99.
                        cursor.current = (char) (cursor.previous + ((byte) (value + shift) ^ xorKey));
                    } else {
                        short value = (short) (int) (shortTable[cursor.index--] ^ 0xd9ea148632bc2c2eL);
                        cursor.current = (char) (cursor.previous + ((short) (value + shift) ^ xorKey));
                    }
                    builder.append(cursor.current);
                    cursor.previous = cursor.current;
                    cursor.count++;
                }
            }
            // Output goes through a one-element array, so callers must cast out[0] back to String.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the original Throwable is thrown as is;
     * the declared RuntimeException return type lets callers write throw rethrow(e), but the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
