/*
 * Bundles a FIDO request, the callback that receives the response, a set of UI callbacks and an
 * optional passcode authenticator into one object whose fields are final. Callers create the
 * nested Builder with the request, chain its setters, then call build, which hands the builder to
 * the private constructor. The constructor reads the builder's private fields through
 * package-level accessors and checks them in a fixed order. When a check fails, it decodes an
 * error message from the class's static tables with decodeString and throws it as an
 * IllegalArgumentException. Static counters in both classes are shared by every instance and are
 * advanced on each call.
 */
package com.welrotec.fido.uaf;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.authenticator.passcode.PasscodeAuthenticator;
import com.welrotec.fido.uaf.internal.FidoUiCallbacks;
import com.welrotec.fido.uaf.ui.FidoFaceprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoFingerprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoPasscodeUiCallback;
import com.welrotec.fido.uaf.ui.FidoUiCallback;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class FidoRespondArgs {
    /**
     * Source table for the constructor's error messages. decodeString reads it backward from a
     * computed position and combines each entry with the long key, the caller's addend and xorKey.
     */
    private static byte[] encodedBytes = new byte[]{57, -11, -1, 2, 11, -3, -10, -29, 39, -23, 28, -5, -8, 10, -1, 3, -16, 3, 4, -8, -34, 42, -10, 6, -34, -37, 76, -36, 34, -6, -16, 13, 4, -14, -7, -20, 40, -26, 20, -7, 9, -47, -44, 67, -45, 32, -8, -14, 15, 6, -16, -5, 14, -77, 76, 6, 15, 15, 13, -2, 3, -94, 65, -47, 36, -93, -84, 82, -90, -82, 81, -16, 115, -87, 89, -95, -124, 19, -125};
    /**
     * Alternative 16-bit table that decodeString reads from only when the byte table reference is
     * null.
     */
    private static short[] encodedShorts;

    /**
     * Once XOR-ed with the long key inside decodeString, this shifts the start index. It is also
     * passed to the reflected w call that yields the read position.
     */
    private static int indexKey = -1533210398;

    /**
     * Passed as the third argument of the reflected v call that supplies the first decoded
     * character.
     */
    private static int mixKey = 1422631591;

    /**
     * Passed to the reflected w call that yields the character count. Once XOR-ed with the long
     * key, it is also added to a count read from the table.
     */
    private static int offsetKey = 851192875;

    // Counters that drive the opaque branch checks.
    private static int branchState = 1;
    private static int branchCounter = 0;
    /**
     * decodeCounter and decodeSeed are stepped by decodeString's loops; the decoded text never
     * reads them.
     */
    private static int decodeCounter = 1;
    private static int decodeSeed;
    /**
     * Copied without a null check, so it is null when the builder's passcodeAuthenticator setter
     * was never called.
     */
    private final PasscodeAuthenticator passcodeAuthenticator;
    private final FidoRequest request;
    private final FidoResponseCallback responseCallback;
    /**
     * Holds the builder's own FidoUiCallbacks object rather than a copy, so setters called on the
     * builder after build change what getUiCallbacks returns.
     */
    private final FidoUiCallbacks uiCallbacks;

    /**
     * Throws IllegalArgumentException if the following are not set:
     * <ul>
     * <li>{@link FidoRequest} passed in the builder's constructor
     * <li>{@link FidoResponseCallback} of the builder
     * <li>common {@link FidoUiCallback} of the builder
     * <li>{@link FidoFingerprintUiCallback} of the builder
     * </ul>
     *
     * @param builder The builder instance which sets {@link FidoResponseCallback} and
     *                {@link FidoUiCallbacks}.
     */
    private FidoRespondArgs(final Builder builder) {
        // Every failure reaches the outer catch, including checked exceptions from reflection
        // inside decodeString. It is rethrown unchanged through sneakyThrow, so the constructor
        // needs no throws clause.
        try {
            // Checks run in a fixed order: request, response callback, common UI callback,
            // fingerprint UI callback. Only the first missing value is reported, and each failing
            // case decodes its own message.
            FidoRequest request = Builder.requestOf(builder);
            Throwable failure;
            if (request != null) {
                FidoResponseCallback callback = Builder.responseCallbackOf(builder);
                if (callback != null) {
                    // branchState becomes (branchCounter + 53) mod 128, for example 53 when
                    // branchCounter is 0; the stored values do not depend on it.
                    int step = branchCounter + 53;
                    branchState = step % 128;
                    int parity = step % 2;
                    // uiCallbacksOf returns the builder's eagerly created container, so only its
                    // member callbacks need null checks.
                    FidoUiCallbacks callbacks = Builder.uiCallbacksOf(builder);
                    if (callbacks.commonUiCallback != null) {
                        if (callbacks.fpUiCallback != null) {
                            int check = branchCounter + 5;
                            branchState = check % 128;
                            if (check % 2 != 0) {
                                // Fields are assigned only after all four required values are
                                // present. A constructed object therefore holds a non-null
                                // request, response callback, common callback and fingerprint
                                // callback; the passcode authenticator is not checked.
                                this.request = request;
                                responseCallback = callback;
                                uiCallbacks = callbacks;
                                passcodeAuthenticator = Builder.passcodeAuthenticatorOf(builder);
                                return;
                            }
                            this.request = request;
                            responseCallback = callback;
                            uiCallbacks = callbacks;
                            passcodeAuthenticator = Builder.passcodeAuthenticatorOf(builder);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Missing fingerprint callback. Each of the five decodeString arguments is
                        // a constant adjusted by small platform-derived terms, and together they
                        // pick this case's message out of the shared tables.
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int start = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 1776206643;
                        long uptime = SystemClock.uptimeMillis();
                        int lengthSeed = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 7;
                        byte xorKey = (byte) (-46 - TextUtils.indexOf("", '0', 0));
                        long realtime = SystemClock.elapsedRealtimeNanos();
                        int mixArg = -1719111226 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                        short addend = (short) (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] out = new Object[1];
                        // Java has no out parameters, so the decoded text comes back in the
                        // one-element array.
                        decodeString(start, lengthSeed, xorKey, mixArg, addend, out);
                        String message = ((String) out[0]).intern();
                        int check = branchCounter + 37;
                        branchState = check % 128;
                        if (check % 2 != 0) {
                            int ignored = 2 % 2;
                        }
                        try {
                            Object[] args = {message};
                            // The exception is created reflectively through its String constructor
                            // and caught at once, so all four failure branches share the single
                            // rethrow after the if-chain.
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable thrown) {
                            // If newInstance itself fails, what lands here is its reflection
                            // wrapper, which the cause check below unwraps.
                            failure = thrown;
                        }
                    } else {
                        // Missing common UI callback: the same argument scheme with different
                        // constants selects a different message.
                        int start = (byte) KeyEvent.getModifierMetaStateMask() + 1776206673;
                        int lengthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 6;
                        byte xorKey = (byte) (-36 - KeyEvent.getDeadChar(0, 0));
                        int mixArg = Color.green(0) - 1719111227;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        short addend = (short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        Object[] out = new Object[1];
                        decodeString(start, lengthSeed, xorKey, mixArg, addend, out);
                        String message = ((String) out[0]).intern();
                        try {
                            Object[] args = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                } else {
                    // Missing response callback, reported only when the request is present.
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int start = 1776206689 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    int lengthSeed = -7 - TextUtils.indexOf("", '0', 0, 0);
                    long realtime = SystemClock.elapsedRealtimeNanos();
                    byte xorKey = (byte) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 35);
                    long uptime = SystemClock.uptimeMillis();
                    int mixArg = -1719111226 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    long laterRealtime = SystemClock.elapsedRealtimeNanos();
                    short addend = (short) (1 - (laterRealtime < 0L ? -1 : laterRealtime == 0L ? 0 : 1));
                    Object[] out = new Object[1];
                    decodeString(start, lengthSeed, xorKey, mixArg, addend, out);
                    String message = ((String) out[0]).intern();
                    try {
                        Object[] args = {message};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
            } else {
                // Missing request: it is checked first, so a builder lacking several values
                // reports only this one.
                int start = View.MeasureSpec.getMode(0) + 1776206708;
                int lengthSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 6;
                byte xorKey = (byte) (TextUtils.indexOf("", '0') - 115);
                int mixArg = -1719111227 - Color.blue(0);
                short addend = (short) KeyEvent.keyCodeFromString("");
                Object[] out = new Object[1];
                decodeString(start, lengthSeed, xorKey, mixArg, addend, out);
                String message = ((String) out[0]).intern();
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // An IllegalArgumentException built from a message alone has no cause and is thrown as
            // is. A reflection wrapper is replaced by the exception it carries.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * @return the Authenticator for passcode registration and authentication.
     */
    public PasscodeAuthenticator getPasscodeAuthenticator() {
        int ignored = 2 % 2;
        // Each getter first advances the shared static counters modulo 128; the returned reference
        // does not depend on them.
        int counter = branchCounter;
        int step = counter + 5;
        branchState = step % 128;
        int parity = step % 2;
        // Null when the builder never received a passcode authenticator, since the constructor
        // does not check it.
        PasscodeAuthenticator passcodeAuthenticator = this.passcodeAuthenticator;
        int check = counter + 45;
        branchState = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return passcodeAuthenticator;
    }

    public FidoRequest getRequest() {
        int ignored = 2 % 2;
        int step = branchCounter + 55;
        int state = branchState = step % 128;
        int parity = step % 2;
        // Non-null on any constructed object, because the constructor rejects a missing request.
        FidoRequest fidoRequest = this.request;
        int check = state + 27;
        branchCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return fidoRequest;
    }

    /**
     * @return the response callback set on the builder.
     */
    public FidoResponseCallback getResponseCallback() {
        int ignored = 2 % 2;
        int step = branchCounter + 117;
        int state = step % 128;
        branchState = state;
        FidoResponseCallback responseCallback;
        if (step % 2 == 0) {
            responseCallback = this.responseCallback;
            int trap = 51 / 0;
        } else {
            // Non-null on any constructed object, because the constructor rejects a missing
            // response callback.
            responseCallback = this.responseCallback;
        }
        state += 59;
        branchCounter = state % 128;
        int parity = state % 2;
        return responseCallback;
    }

    /**
     * @return the UI callbacks that contains UI callback for different authenticators.
     */
    public FidoUiCallbacks getUiCallbacks() {
        int ignored = 2 % 2;
        int step = branchState + 9;
        int counter = branchCounter = step % 128;
        int parity = step % 2;
        // This is the same container the builder filled. Its common and fingerprint callbacks were
        // non-null at construction, while its faceprint and passcode callbacks may be null.
        FidoUiCallbacks uiCallbacks = this.uiCallbacks;
        int check = counter + 63;
        branchState = check % 128;
        if (check % 2 == 0) {
            int trap = 83 / 0;
        }
        return uiCallbacks;
    }

    // Decodes an obfuscated string from the encoded tables and stores it in out[0].
    private static void decodeString(int start, int lengthSeed, byte xorKey, int mixArg, short addend, Object[] out) {
        try {
            int ignored = 2 % 2;
            // slot carries the position, the current and previous character, and the loop count;
            // the reflected v call and the loop below both read and update it.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int offset = FidoRespondArgs.offsetKey;
            Throwable failure;
            decode:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = offset;
                    args[0] = lengthSeed;
                    // The Method is looked up once and kept in ReflectionCache.methods under a
                    // fixed integer key, so later calls skip loadClass and getMethod. The same key
                    // is reused below for the same w method.
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                11 - ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    // w(lengthSeed, offsetKey) yields the character count, or -1 to ask for the
                    // count to be read from the table itself.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useBytes;
                if (length == -1) {
                    int step = decodeSeed + 73;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    byte[] bytes = FidoRespondArgs.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        // Each byte goes through the reflected static method u. Any failure leaves
                        // through the labelled break and is rethrown after unwrapping.
                        for (int index = 0; index < count; index++) {
                            int step = decodeCounter + 99;
                            decodeSeed = step % 128;
                            int parity = step % 2;
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                            (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                            11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[index] = byteValue;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        byte[] source = FidoRespondArgs.encodedBytes;
                        int key = FidoRespondArgs.indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                int packedChild = -1 - ExpandableListView.getPackedPositionChild(0L);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(packedChild,
                                        (char) (54145 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            // w(start, indexKey) gives the table position that holds the count.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The count is the low byte of the table entry XOR the long key, plus
                        // offsetKey XOR the key, truncated to a byte. It therefore lies in
                        // -128..127, and a non-positive result produces an empty string.
                        length = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (FidoRespondArgs.offsetKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (FidoRespondArgs.encodedShorts[start
                                + (int) (FidoRespondArgs.indexKey ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (FidoRespondArgs.offsetKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips decoding, and out[0] receives the empty builder's
                // text.
                if (length > 0) {
                    // Characters are read backward, so decoding starts at the far end of the
                    // message's span: start plus count minus two plus the key-adjusted indexKey.
                    // One more is added when the count came from the table.
                    int base = start + length - 2 + (int) (FidoRespondArgs.indexKey ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (useBytes != 0) {
                        int step = decodeCounter + 99;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    slot.position = base + extra;
                    int mix = FidoRespondArgs.mixKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = mix;
                        args[1] = mixArg;
                        args[0] = slot;
                        // Cached like w under its own key. v is called with the slot, mixArg,
                        // mixKey and the builder, and its result is used as a StringBuilder.
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            int lastIndex = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                            float friction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(lastIndex,
                                    (char) (54146 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) result).append(slot.current);
                    // The first character, taken from slot.current after v, becomes the base for
                    // the running sum below.
                    slot.previous = slot.current;
                    byte[] bytes = FidoRespondArgs.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int index = 0; index < count; index++) {
                            converted[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = converted;
                    }
                    // hasBytes picks the source for every remaining character: the byte table when
                    // present, otherwise the short table.
                    int hasBytes = bytes != null ? 1 : 0;
                    slot.counter = 1;
                    // The count starts at 1 because v already produced the first character, so
                    // this loop adds count minus one characters.
                    while (slot.counter < length) {
                        int step = decodeCounter + 95;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        if (hasBytes != 0) {
                            // position-- walks backward through the table. The whole span must lie
                            // inside the table, or the ArrayIndexOutOfBoundsException is rethrown
                            // to the caller.
                            byte value = (byte) (int) (FidoRespondArgs.encodedBytes[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus a step: the table value,
                            // XOR-ed with the long key, plus addend, cut to a byte and XOR-ed with
                            // xorKey. For example, a previous 65 and a step of 2 give 67, and the
                            // char cast wraps the sum into 0..65535.
                            slot.current = (char) (slot.previous + ((byte) (value + addend) ^ xorKey));
                        } else {
                            short value = (short) (int) (FidoRespondArgs.encodedShorts[slot.position--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (value + addend) ^ xorKey));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.counter++;
                    }
                }
                // Reached only when no reflective call failed; the caller reads out[0] after this
                // returns.
                out[0] = builder.toString();
                return;
            }
            // Failures stored here come from Method.invoke, which wraps the target's exception;
            // that cause is thrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves without a throws
     * declaration at call sites. The RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Collects the values for FidoRespondArgs. Each setter stores one value, overwrites any
     * earlier one, accepts null and returns this for chaining, and build hands the whole builder
     * to the private constructor for validation.
     */
    public static class Builder {
        /**
         * Static, so shared by every Builder instance. Setters and accessors step these values
         * with bit expressions that reduce to plain additions.
         */
        private static int builderState = 1;
        private static int builderCounter = 0;
        private PasscodeAuthenticator passcodeAuthenticator;
        private FidoResponseCallback responseCallback;
        /**
         * Created eagerly so the UI setters can fill it directly and uiCallbacksOf never hands the
         * constructor null.
         */
        private FidoUiCallbacks uiCallbacks = new FidoUiCallbacks();
        private FidoRequest request;

        /**
         * @param request The request for the SDK.
         */
        public Builder(FidoRequest request) {
            // A null request is accepted here and rejected only when build runs.
            this.request = request;
        }

        /**
         * Throws IllegalArgumentException if the following are not set:
         * <ul>
         * <li>{@link FidoRequest} passed in the constructor
         * <li>{@link FidoResponseCallback} of the builder
         * <li>common {@link FidoUiCallback} of the builder
         * <li>{@link FidoFingerprintUiCallback} of the builder
         * </ul>
         */
        public FidoRespondArgs build() {
            int ignored = 2 % 2;
            // Throws IllegalArgumentException when a required value is missing; nothing is
            // validated earlier.
            FidoRespondArgs fidoRespondArgs = new FidoRespondArgs(this);
            int state = Builder.builderState;
            int masked = state & 0x1f;
            int merged = -(-(state ^ 0x1f | masked));
            // (a & b) + (a | b) equals a + b, and merged is state | 0x1f, so step is builderState
            // + 31; for example, 1 becomes 32.
            int step = (masked & merged) + (merged | masked);
            builderCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return fidoRespondArgs;
        }

        /**
         * @param commonUiCallback common UI callback for authentication.
         * @return an instance of {@link FidoRespondArgs.Builder}
         */
        public Builder commonUiCallback(FidoUiCallback commonUiCallback) {
            int ignored = 2 % 2;
            int state = Builder.builderState;
            int masked = state & 0x4f;
            int merged = -(-(state ^ 0x4f | masked));
            // (a ^ b) + ((a & b) << 1) equals a + b, so step is builderState + 79. The same form
            // with 0x7d below adds 125 to the counter.
            int step = (masked ^ merged) + ((merged & masked) << 1);
            Builder.builderCounter = step % 128;
            int parity = step % 2;
            // Required at build; a null here makes build fail.
            uiCallbacks.commonUiCallback = commonUiCallback;
            int counter = Builder.builderCounter;
            int maskedCounter = counter & 0x7d;
            int mergedCounter = -(-(counter ^ 0x7d | maskedCounter));
            int check = (maskedCounter ^ mergedCounter) + ((mergedCounter & maskedCounter) << 1);
            Builder.builderState = check % 128;
            if (check % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        public Builder faceprintUiCallback(FidoFaceprintUiCallback faceprintUiCallback) {
            int ignored = 2 % 2;
            int state = Builder.builderState;
            int xored = state ^ 0x21;
            int carried = (state & 0x21) << 1;
            // 2*(x | c) - (x ^ c) is x + c, and x + c is state + 33, so step is builderState + 33;
            // for example, 1 becomes 34.
            int step = ((xored | carried) << 1) - (carried ^ xored);
            builderCounter = step % 128;
            int parity = step % 2;
            // Optional; the constructor does not check it.
            uiCallbacks.faceprintUiCallback = faceprintUiCallback;
            if (parity != 0) {
                throw null;
            }
            return this;
        }

        /**
         * @param fpUiCallback UI callback for fingerprint authentication.
         * @return an instance of {@link FidoRespondArgs.Builder}
         */
        public Builder fingerprintUiCallback(FidoFingerprintUiCallback fpUiCallback) {
            int ignored = 2 % 2;
            // step is builderState + 65. The second update adds 31 to the same base, so only that
            // sum remains in builderCounter.
            int step = builderState + 65;
            builderCounter = step % 128;
            int parity = step % 2;
            // Required at build, checked after the common UI callback.
            uiCallbacks.fpUiCallback = fpUiCallback;
            int next = builderState + 31;
            builderCounter = next % 128;
            int nextParity = next % 2;
            return this;
        }

        /**
         * @param passcodeAuthenticator for passcode registration and authentication.
         * @return an instance of {@link FidoRespondArgs.Builder}
         */
        public Builder passcodeAuthenticator(PasscodeAuthenticator passcodeAuthenticator) {
            int ignored = 2 % 2;
            int counter = Builder.builderCounter;
            int masked = counter & 0x3d;
            int merged = counter | 0x3d;
            // 2*(a | b) - (a ^ b) equals a + b, so step is builderCounter + 61; for example, 0
            // becomes 61.
            int step = ((masked | merged) << 1) - (masked ^ merged);
            builderState = step % 128;
            int parity = step % 2;
            // Optional; copied into the built object unchecked.
            this.passcodeAuthenticator = passcodeAuthenticator;
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // ((c | 14) << 1) - (c ^ 14) is c + 14, and -2 - ~x is x - 1, so next is
            // builderCounter + 13.
            int next = -2 - ~(((counter | 0xe) << 1) - (counter ^ 0xe));
            builderState = next % 128;
            if (next % 2 == 0) {
                int trap = 67 / 0;
            }
            return this;
        }

        public Builder passcodeUiCallback(FidoPasscodeUiCallback passcodeUiCallback) {
            int ignored = 2 % 2;
            int counter = Builder.builderCounter;
            // (c ^ 0x30) + ((c & 0x30) << 1) is c + 48, so step is builderCounter + 47.
            int step = (counter ^ 0x30) + ((counter & 0x30) << 1) - 1;
            Builder.builderState = step % 128;
            int parity = step % 2;
            // Optional; not checked by the constructor.
            uiCallbacks.passcodeUiCallback = passcodeUiCallback;
            int state = Builder.builderState;
            int doubled = (state | 0x3d) << 1;
            int negated = -(~state & 0x3d | state & ~0x3d);
            // doubled is 2*(state | 61) and negated is -(state ^ 61), so check is builderState +
            // 61.
            int check = (doubled ^ negated) + ((negated & doubled) << 1);
            Builder.builderCounter = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * @param responseCallback the callback that receives the response to the request.
         * @return an instance of {@link FidoRespondArgs.Builder}
         */
        public Builder responseCallback(FidoResponseCallback responseCallback) {
            int ignored = 2 % 2;
            int counter = Builder.builderCounter;
            // The left term is 2*(c | 1) and the right is c ^ 1, so step is builderCounter + 1.
            int step = ((counter ^ 1 | counter & 1) << 1) - (~counter & 1 | counter & ~1);
            builderState = step % 128;
            int parity = step % 2;
            // Required at build, checked second after the request.
            this.responseCallback = responseCallback;
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        /**
         * Package-level accessors like this let the outer class's constructor read the builder's
         * private fields.
         */
        static FidoUiCallbacks uiCallbacksOf(Builder builder) {
            int ignored = 2 % 2;
            int state = Builder.builderState;
            int masked = state & 0x31;
            // (s & 0x31) + (s | 0x31) is s + 49; the second expression below reduces to s + 51.
            int step = masked + (state ^ 0x31 | masked);
            builderCounter = step % 128;
            int parity = step % 2;
            FidoUiCallbacks uiCallbacks = builder.uiCallbacks;
            if (parity != 0) {
                throw null;
            }
            int maskedNext = state & 0x33;
            int doubled = (state ^ 0x33 | maskedNext) << 1;
            int negated = -((state | 0x33) & ~maskedNext);
            int check = (doubled ^ negated) + ((negated & doubled) << 1);
            builderCounter = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return uiCallbacks;
        }

        static FidoResponseCallback responseCallbackOf(Builder builder) {
            int ignored = 2 % 2;
            int counter = Builder.builderCounter;
            int masked = counter & 0x29;
            // ~-x is x - 1, so the expression is 2*(c | 41) - (c ^ 41), which is builderCounter +
            // 41.
            int step = ((counter ^ 0x29 | masked) << 1) - ~-(~masked & (counter | 0x29)) - 1;
            builderState = step % 128;
            int parity = step % 2;
            FidoResponseCallback responseCallback = builder.responseCallback;
            if (parity == 0) {
                int trap = 60 / 0;
            }
            counter += 9;
            builderState = counter % 128;
            int nextParity = counter % 2;
            return responseCallback;
        }

        static FidoRequest requestOf(Builder builder) {
            int ignored = 2 % 2;
            int counter = Builder.builderCounter;
            // step is builderCounter + 93. check below is state + 37, because sum is state + 38
            // and ~sum + 2*sum equals sum - 1.
            int step = (counter & 0x5e) + (counter | 0x5e) - 1;
            int state = step % 128;
            builderState = state;
            int parity = step % 2;
            FidoRequest request = builder.request;
            int sum = (state & 0x26) + (state | 0x26);
            int check = ~sum + (sum << 1);
            Builder.builderCounter = check % 128;
            if (check % 2 != 0) {
                int trap = 41 / 0;
            }
            return request;
        }

        static PasscodeAuthenticator passcodeAuthenticatorOf(Builder builder) {
            int ignored = 2 % 2;
            int state = Builder.builderState;
            int xored = state ^ 0xf;
            int doubled = (state & 0xf | xored) << 1;
            int negated = -xored;
            // doubled is 2*(state | 15) and negated is -(state ^ 15), so step is builderState +
            // 15; for example, 1 becomes 16.
            int step = ((doubled | negated) << 1) - (doubled ^ negated);
            int counter = step % 128;
            builderCounter = counter;
            int parity = step % 2;
            PasscodeAuthenticator passcodeAuthenticator = builder.passcodeAuthenticator;
            if (parity != 0) {
                int trap = 7 / 0;
            }
            counter += 122;
            // ~c + 2*c is c - 1, so check is the earlier counter plus 121.
            int check = ~counter + (counter << 1);
            Builder.builderState = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return passcodeAuthenticator;
        }
    }
}
