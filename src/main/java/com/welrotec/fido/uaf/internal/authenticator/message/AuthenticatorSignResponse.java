/*
 * Builds the authenticator's reply to a UAF sign command in one of two forms: one that carries an
 * assertion blob, or one that carries a list of username and key-handle pairs. Callers use the two
 * static factories, which reject null and pass the data to private nested subclasses that keep
 * their own copies. toTlvBinary writes the status code and then the form's payload into one TLV
 * message under the sign-response tag. Each form and each UsernameKeyHandle can be wiped, and
 * their getters call assertNotWiped first. Exception messages are rebuilt at run time by private
 * decoders that look up helper methods by reflection and cache them in
 * ReflectionCache.methodCache.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.codec.BlowfishBlock;
import util.codec.Cursor2;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Base of the two sign-response forms. Its only constructor is private, so only the classes nested
 * in this file can extend it, and every instance is built with the sign-response command tag.
 */
public abstract class AuthenticatorSignResponse extends AuthenticatorResponse {
    /**
     * Factory for the assertion form. It returns the concrete subclass type so callers can reach
     * getAssertion without a cast.
     */
    public static AuthenticatorSignResponse_Assertion newInstanceWithAssertion(byte[] assertion) {
        int unused = 2 % 2;
        // A non-null array goes straight to the subclass constructor, which stores a clone of it.
        // Null falls through to the exception path below.
        if (assertion != null) {
            return new AuthenticatorSignResponse_Assertion(assertion);
        }

        // Encoded text of the null-argument message. decodeString reads it from the last byte
        // backwards, so the first byte here becomes the last char of the message.
        byte[] encodedMessage = {-117, -117, -118, -120, -119, -126, -122, -119, -120, -121, -122, -123, -124, -125, -126,
                -126, -127};
        // Computed at run time and passed as padACount. It is added to each byte to form a table
        // index, so every byte plus this offset must fall inside the 13-entry character table.
        int offset = TextUtils.lastIndexOf("", '0', 0) + 128;
        Object[] output = new Object[1];
        // The decoder returns its String through this one-slot array rather than as a return
        // value.
        decodeString(encodedMessage, null, null, offset, output);
        // Interning makes equal decoded messages share one String instance.
        String message = ((String) output[0]).intern();
        int counter = stateB + 91;
        int state = stateA = counter % 128;
        int parity = counter % 2;
        int counter2 = state + 107;
        stateB = counter2 % 128;
        int parity2 = counter2 % 2;
        // A null assertion always ends here, so the factory never returns null.
        throw new IllegalArgumentException(message);
    }

    /**
     * Factory for the username and key-handle form. The list is copied entry by entry in the
     * subclass constructor, so later changes to the caller's list are not seen.
     */
    public static AuthenticatorSignResponse_UsernameKeyHandles newInstanceWithUsernameKeyHandles(List<UsernameKeyHandle> usernameKeyHandles) {
        int unused = 2 % 2;
        int counter = stateA + 121;
        stateB = counter % 128;
        int parity = counter % 2;
        // Only a null list is rejected here. An empty list is accepted and yields a response with
        // an empty nested username block.
        if (usernameKeyHandles != null) {
            return new AuthenticatorSignResponse_UsernameKeyHandles(usernameKeyHandles);
        }

        // Encoded text of this factory's null-argument message, decoded in the same way as the one
        // above.
        byte[] encodedMessage = {-117, -117, -118, -120, -119, -126, -122, -119, -126, -125, -117, -115, -120, -127, -116};
        // Here the offset is built by subtraction rather than addition, so it is not the same as
        // in newInstanceWithAssertion. Each array is only meant to be read with its own offset.
        int offset = 126 - TextUtils.lastIndexOf("", '0', 0);
        Object[] output = new Object[1];
        decodeString(encodedMessage, null, null, offset, output);
        String message = ((String) output[0]).intern();
        int counter2 = stateA + 47;
        stateB = counter2 % 128;
        int parity2 = counter2 % 2;
        // A null list always throws IllegalArgumentException, so callers get either a response or
        // an exception.
        throw new IllegalArgumentException(message);
    }

    // === Constructors =================================================================================================

    private AuthenticatorSignResponse() {
        // Fixes the command tag and the status for both subclasses. UAF_CMD_STATUS_OK is the only
        // status passed, so toTlvBinary writes whatever the superclass reports for it.
        super(
                CommandTag.TAG_UAFV1_SIGN_CMD_RESPONSE,
                StatusCode.UAF_CMD_STATUS_OK
        );
    }

    // state of the opaque counters
    private static int rotIndexA = 0;
    private static int rotIndexB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Character table used by decodeString. Each entry is first passed through the reflective "r"
     * helper, and the resulting table is indexed by input value plus offset.
     */
    private static char[] encodedChars2 = {'\uac35', '\uac27', '\uac31', '\uac24', '\uac26', '\uac2d', '\uac2b', '\uac28', '\uac7a',
            '\uac21', '\uac2e', '\uac32', '\uac36'};
    /**
     * Seed passed to the reflective "s" helper. Its result is subtracted from every looked-up
     * char.
     */
    private static int seedKey = -1232098150;
    /**
     * Together with enabledFlagB, selects which input array decodeString reads: bytes, chars or
     * ints.
     */
    private static boolean enabledFlagA = true;
    private static boolean enabledFlagB = true;

    // obfuscated string decoder
    private static void decodeString(byte[] encodedBytes, int[] padsIntArray, char[] padsCharArray, int padACount, Object[] output) {
        // The whole body sits in one try block, so any Throwable, checked or not, leaves through
        // rethrowUnchecked without being wrapped.
        try {
            int unused = 2 % 2;
            // The frame holds the output length and the write position that the loop below
            // advances.
            ScanFrame frame = new ScanFrame();

            // Works on a local reference, so the static table is left as it is. The decoded copy
            // replaces only the local.
            char[] encodedChars = encodedChars2;
            // decode the character table
            if (encodedChars != null) {
                // Running counter bookkeeping shared with the other static methods of this class.
                // It does not affect the decoded text.
                int counter = rotIndexB + 119;
                rotIndexA = counter % 128;
                int parity = counter % 2;
                int tableLength = encodedChars.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    int loopCounter = rotIndexA + 99;
                    rotIndexB = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    char encodedChar = encodedChars[i];
                    char decodedChar;
                    try {
                        Object[] args = {(int) encodedChar};
                        // Reflective lookups are cached under a fixed int key. Only the first call
                        // resolves the class through loadClass and getMethod; later calls reuse
                        // the stored Method.
                        Object method = ReflectionCache.methodCache.get(-61640382);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                    11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("r", int.class);
                            ReflectionCache.methodCache.put(-61640382, method);
                        }
                        // Invoked with a null receiver, so the target is a static method taking an
                        // int and returning a boxed Character.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps the target's own exception in an
                        // InvocationTargetException. Rethrowing the cause passes on the real
                        // exception, and other failures are rethrown as they are.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The decoded table keeps the original length, so valid index ranges do not
                    // change.
                    decodedTable[i] = decodedChar;
                }
                encodedChars = decodedTable;
            }

            // The key is derived once per call and then applied to every output char.
            int seed = seedKey;
            int localKey;
            try {
                Object[] args = {seed};
                Object method = ReflectionCache.methodCache.get(-61610591);
                if (method == null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int classIndex = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    char classKey = (char) (54145 - TextUtils.getTrimmedLength(""));
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                            12 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))
                            .getMethod("s", int.class);
                    ReflectionCache.methodCache.put(-61610591, method);
                }
                localKey = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }

            char[] result;
            // With enabledFlagB set, the byte array is the input and the other two arrays may be
            // null.
            if (enabledFlagB) {
                int counter = rotIndexA + 89;
                rotIndexB = counter % 128;
                int parity = counter % 2;
                // The output has exactly one char per input byte.
                frame.length = encodedBytes.length;
                result = new char[frame.length];
                frame.chrPtr = 0;

                // build the string
                while (frame.chrPtr < frame.length) {
                    // Reads input from the end: with three bytes, result[0] comes from byte 2 and
                    // result[2] from byte 0. Each byte plus padACount picks a table char, and
                    // localKey is subtracted from it.
                    result[frame.chrPtr] = (char) (encodedChars[encodedBytes[frame.length - 1 - frame.chrPtr] + padACount] - localKey);
                    try {
                        // Nothing in this loop changes frame.chrPtr, so the loop ends only because
                        // the reflective "y" call advances it.
                        Object[] args = {frame, frame};
                        Object method = ReflectionCache.methodCache.get(-1369455126);
                        if (method == null) {
                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(offsetAfter,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                int counter2 = rotIndexB + 121;
                rotIndexA = counter2 % 128;
                int parity2 = counter2 % 2;
            } else if (!!enabledFlagA) {
                // The char path reads padsCharArray, which must be non-null here. It subtracts
                // padACount instead of adding it.
                frame.length = padsCharArray.length;
                result = new char[frame.length];
                frame.chrPtr = 0;
                // build the string
                while (frame.chrPtr < frame.length) {
                    result[frame.chrPtr] = (char) (encodedChars[padsCharArray[frame.length - 1 - frame.chrPtr] - padACount] - localKey);
                    try {
                        Object[] args = {frame, frame};
                        Object method = ReflectionCache.methodCache.get(-1369455126);
                        if (method == null) {
                            // Resolves the same cached key as the byte path. The two lookups
                            // differ only in how the loadClass arguments are computed.
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                    11 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            } else {
                // The int path reads padsIntArray, subtracts padACount, and steps the position
                // itself instead of calling "y".
                frame.length = padsIntArray.length;
                result = new char[frame.length];
                frame.chrPtr = 0;
                int counter = rotIndexA + 3;
                rotIndexB = counter % 128;
                int parity = counter % 2;

                // build the string
                while (frame.chrPtr < frame.length) {
                    // Uses the same reversed reading as the other paths: output position i comes
                    // from input position length - 1 - i.
                    result[frame.chrPtr] = (char) (encodedChars[padsIntArray[frame.length - 1 - frame.chrPtr] - padACount] - localKey);
                    frame.chrPtr += 1;
                }
                int counter2 = rotIndexB + 99;
                rotIndexA = counter2 % 128;
                if (counter2 % 2 != 0) {
                    int unusedQuotient = 48 / 0;
                }
            }
            // An empty input array gives an empty string here.
            output[0] = new String(result);
        } catch (Throwable thrown) {
            // Declared to return RuntimeException so that this line can be a throw statement,
            // which tells the compiler the path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    // === AuthenticatorSignResponse_Assertion ==========================================================================

    public static class AuthenticatorSignResponse_Assertion extends AuthenticatorSignResponse {
        /**
         * Counter fields of this subclass, separate from the ones in the outer class.
         */
        private static int opIndexA = 0;
        private static int opIndexB = 1;
        private static int stateA2 = 0;
        private static int stateB2 = 1;
        /**
         * Eighteen-entry key table for decodeBytes. Entries 0 to 15 feed the sixteen rounds and
         * entries 16 and 17 are applied once after them. It is passed through the reflective "z"
         * helper before use.
         */
        private static int[] encodedInts = new int[]{23889185, 107632265, -1408534463, -759920004, 1640605230, -956287835, 102534182, -1093563393, 1160098204, -95440308, -147688785, -714873813, -664658986, 1397278403, -1100783130, 826383476, -2040615256, -120263922};

        /**
         * Owned copy of the assertion. Callers never receive this array itself, only clones.
         */
        private byte[] mAssertion;

        private AuthenticatorSignResponse_Assertion(byte[] assertion) {
            if (assertion != null) {
                // Cloning means that later changes to the caller's array do not reach the
                // response.
                mAssertion = assertion.clone();
                int counter = stateB2 + 37;
                stateA2 = counter % 128;
                if (counter % 2 != 0) {
                    int unusedQuotient = 45 / 0;
                }
            } else {
                Object[] output = new Object[1];
                // Ten encoded ints give twenty decoded chars, and the second argument sets how
                // many of them form the message.
                decodeBytes(new int[]{1291133774, -1806459600, -1108705449, -1782547987, -711307598, 1020315223, -656182066, 179942794, -495220420, -1894853993}, (android.os.Process.myPid() >> 22) + 17, output);
                String message = ((String) output[0]).intern();
                int unused = 2 % 2;
                int counter = stateB2 + 33;
                stateA2 = counter % 128;
                int parity = counter % 2;
                // Also guards direct construction, although the factory already checks for null
                // first.
                throw new IllegalArgumentException(message);
            }
        }

        public byte[] getAssertion() {
            int unused = 2 % 2;
            int counter = stateB2 + 101;
            stateA2 = counter % 128;
            int parity = counter % 2;
            // The wiped check runs before the field is read, so a wiped response fails here and
            // not at the clone.
            assertNotWiped();

            // Returns a fresh clone, so changes the caller makes to it do not affect what
            // toTlvBinary writes.
            byte[] assertion = mAssertion.clone();
            int counter2 = stateB2 + 81;
            stateA2 = counter2 % 128;
            if (counter2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return assertion;
        }

        // === Tlv coding ===============================================================================================

        @Override
        public byte[] toTlvBinary() {
            int unused = 2 % 2;
            int counter = stateB2 + 41;
            stateA2 = counter % 128;
            int parity = counter % 2;
            // Outer TLV under the sign-response tag. The entries appended below are nested inside
            // it in call order.
            Tlv tlv = Tlv.newTlv(CommandTag.TAG_UAFV1_SIGN_CMD_RESPONSE.value);

            // The status code entry goes first, tagged 10248, holding the value from the
            // superclass as a short.
            tlv.appendBytes(Tlv.encodeWithShort((short) 10248, getStatusCode().getValue()), true);
            // The assertion bytes follow under tag 10255. This method does not check whether the
            // response has been wiped.
            tlv.appendBytes(Tlv.encode((short) 10255, mAssertion, false), true);

            // The encoded bytes are taken out before the builder is wiped.
            byte[] binary = tlv.get();

            // Releases the builder's buffer through its own wipe once the result has been
            // extracted.
            tlv.wipe();

            int counter2 = stateB2 + 81;
            stateA2 = counter2 % 128;
            int parity2 = counter2 % 2;
            return binary;
        }

        // === Wipeable =================================================================================================

        @Override
        public void wipe() {
            int unused = 2 % 2;
            int counter = stateA2 + 39;
            stateB2 = counter % 128;
            if (counter % 2 == 0) {
                // The assertion is wiped before setWiped, so the flag is set only after the data
                // has been handled.
                mAssertion = ByteArrayUtils.wipe(mAssertion);

                setWiped();
                int unusedQuotient = 29 / 0;
            } else {
                // The field is reassigned from the helper's return value rather than just wiped in
                // place.
                mAssertion = ByteArrayUtils.wipe(mAssertion);

                setWiped();
            }
        }

        // obfuscated string decoder working on 32-bit blocks
        private static void decodeBytes(int[] encodedInts, int length, Object[] result) {
            // Decodes the encoded ints as 64-bit blocks with a Blowfish-style Feistel network. The
            // parameter encodedInts shadows the static key table, which is therefore read through
            // the class name. The input is expected to hold an even number of ints, since each
            // pass reads two of them.
            try {
                int unused = 2 % 2;
                // Holds the two 32-bit halves of the current block and the input position,
                // roundCount.
                BlowfishBlock blowfishBlock = new BlowfishBlock();
                char[] decodedArray = new char[4];
                // Each int yields two chars, so ten ints give a 20-char buffer before it is
                // trimmed to length.
                char[] decChars = new char[encodedInts.length * 2];

                // The first decoded copy of the key table is used only for its length, which sizes
                // the working key array.
                int[] keyTable = AuthenticatorSignResponse_Assertion.encodedInts;
                if (keyTable != null) {
                    int tableLength = keyTable.length;
                    int[] decodedTable = new int[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int entry = keyTable[index];
                        int decodedEntry;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) (54145 - View.resolveSize(0, 0)),
                                        11 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("z", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            decodedEntry = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decodedTable[index] = decodedEntry;
                    }
                    keyTable = decodedTable;
                }
                // keyLength is eighteen, the table size.
                int keyLength = keyTable.length;
                int[] key = new int[keyLength];

                // The table is decoded a second time, and this copy supplies the key values.
                int[] keyTable2 = AuthenticatorSignResponse_Assertion.encodedInts;
                if (keyTable2 != null) {
                    int tableLength = keyTable2.length;
                    int[] decodedTable = new int[tableLength];
                    for (int index2 = 0; index2 < tableLength; index2++) {
                        int counter = opIndexB + 61;
                        opIndexA = counter % 128;
                        int parity = counter % 2;
                        int entry = keyTable2[index2];
                        int decodedEntry;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                        (char) (54145 - KeyEvent.getDeadChar(0, 0)),
                                        TextUtils.indexOf("", "", 0) + 11)).getMethod("z", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            decodedEntry = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decodedTable[index2] = decodedEntry;
                    }
                    keyTable2 = decodedTable;
                }
                // Copies into key, which the loop reverses in place, so the decoded tables are not
                // changed.
                System.arraycopy(keyTable2, 0, key, 0, keyLength);

                // roundCount indexes the input ints, not the sixteen Feistel rounds.
                blowfishBlock.roundCount = 0;
                while (blowfishBlock.roundCount < encodedInts.length) {
                    // Splits two ints into four 16-bit chars and rebuilds the block halves from
                    // them. Each half ends up equal to its int, reassembled from its high and low
                    // chars.
                    decodedArray[0] = (char) (encodedInts[blowfishBlock.roundCount] >> 16);
                    decodedArray[1] = (char) encodedInts[blowfishBlock.roundCount];
                    decodedArray[2] = (char) (encodedInts[blowfishBlock.roundCount + 1] >> 16);
                    decodedArray[3] = (char) encodedInts[blowfishBlock.roundCount + 1];
                    blowfishBlock.blockLeft = (decodedArray[0] << 16) + decodedArray[1];
                    blowfishBlock.blockRight = (decodedArray[2] << 16) + decodedArray[3];
                    // Reversing the key array puts the subkeys in the order that Blowfish uses to
                    // decrypt. The second reversal after the block puts them back for the next
                    // block.
                    BlowfishBlock.reverseArray(key);
                    int counter = opIndexB + 63;
                    opIndexA = counter % 128;
                    int parity = counter % 2;

                    // Sixteen Feistel rounds, each using one subkey from key[0] to key[15].
                    for (int index3 = 0; index3 < 16; index3++) {
                        int roundCounter = opIndexA + 27;
                        opIndexB = roundCounter % 128;
                        Integer roundResult;
                        if (roundCounter % 2 == 0) {
                            // The left half is mixed with this round's subkey before the round
                            // function reads it. Both branches below do the same work.
                            blowfishBlock.blockLeft ^= key[index3];
                            // The round function's output is passed to the reflective "D" helper,
                            // which computes the new right half from the block.
                            int feistel = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                            try {
                                Object[] args = {blowfishBlock, feistel, blowfishBlock, blowfishBlock};
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                            (char) (54145 - View.MeasureSpec.getSize(0)),
                                            KeyEvent.normalizeMetaState(0) + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        } else {
                            blowfishBlock.blockLeft ^= key[index3];
                            int feistel = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                            try {
                                Object[] args = {blowfishBlock, feistel, blowfishBlock, blowfishBlock};
                                Object method = ReflectionCache.methodCache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                            (char) (54145 - Color.red(0)), TextUtils.getCapsMode("", 0, 0) + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2048236320, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // Standard Feistel swap: the old right half becomes the left, and the
                        // combined value becomes the new right.
                        int nextRight = roundResult;
                        blowfishBlock.blockLeft = blowfishBlock.blockRight;
                        blowfishBlock.blockRight = nextRight;
                    }
                    // Undoes the swap from the last round, then applies the two final subkeys,
                    // key[16] to the right half and key[17] to the left.
                    int swapTemp = blowfishBlock.blockLeft;
                    blowfishBlock.blockLeft = blowfishBlock.blockRight;
                    blowfishBlock.blockRight = swapTemp;
                    blowfishBlock.blockRight ^= key[16];
                    blowfishBlock.blockLeft ^= key[17];
                    int finalLeft = blowfishBlock.blockLeft;
                    int finalRight = blowfishBlock.blockRight;
                    // Unsigned shifts split each half into a high and a low 16-bit char without
                    // carrying the sign bit.
                    decodedArray[0] = (char) (blowfishBlock.blockLeft >>> 16);
                    decodedArray[1] = (char) blowfishBlock.blockLeft;
                    decodedArray[2] = (char) (blowfishBlock.blockRight >>> 16);
                    decodedArray[3] = (char) blowfishBlock.blockRight;
                    // Restores the key order so the next block starts from the same layout.
                    BlowfishBlock.reverseArray(key);
                    // The four chars go to positions roundCount*2 to roundCount*2+3, so blocks are
                    // laid out one after another in decChars.
                    decChars[blowfishBlock.roundCount * 2] = decodedArray[0];
                    decChars[(blowfishBlock.roundCount * 2) + 1] = decodedArray[1];
                    decChars[(blowfishBlock.roundCount * 2) + 2] = decodedArray[2];
                    decChars[(blowfishBlock.roundCount * 2) + 3] = decodedArray[3];
                    try {
                        // This loop only moves forward through the reflective "H" call, which
                        // takes the block state and must advance roundCount.
                        Object[] args = {blowfishBlock, blowfishBlock};
                        Object method = ReflectionCache.methodCache.get(-1011381575);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (android.os.Process.getGidForName("") + 54146),
                                    11 - View.combineMeasuredStates(0, 0)))
                                    .getMethod("H", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1011381575, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // Only the first length chars become the string, which drops trailing padding. A
                // length above decChars.length would make this constructor throw.
                result[0] = new String(decChars, 0, length);
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }
    }
    /**
     * Generic throw helper. The unchecked cast to T lets the compiler infer an unchecked type, so
     * a checked Throwable can pass through callers that do not declare it. It always throws and
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
    // === AuthenticatorSignResponse_UsernameKeyHandles =================================================================

    public static class AuthenticatorSignResponse_UsernameKeyHandles extends AuthenticatorSignResponse {
        /**
         * Counter fields of this subclass. stateA here hides the outer class's field of the same
         * name.
         */
        private static int stateA = 0;
        private static int stateB3 = 1;
        /**
         * The list of owned copies. The constructor replaces the initial empty list with a deep
         * copy.
         */
        private List<UsernameKeyHandle> mUsernameKeyHandles = new ArrayList<>();

        private AuthenticatorSignResponse_UsernameKeyHandles(List<UsernameKeyHandle> usernameKeyHandles) {
            // Stores a copy in which each entry has its own key-handle buffer, so wiping this
            // response leaves the caller's handles alone.
            mUsernameKeyHandles = arrayCopy(usernameKeyHandles);
        }

        /**
         * Deep copy: builds a new UsernameKeyHandle for each entry. A null list or a null element
         * makes the iteration throw, and a wiped element fails in its getters.
         */
        private ArrayList<UsernameKeyHandle> arrayCopy(List<UsernameKeyHandle> usernameKeyHandles) {
            int unused = 2 % 2;
            ArrayList<UsernameKeyHandle> copy = new ArrayList<>();

            // The iterator is taken before the copy starts. The loop keeps the list's order, and
            // an empty list gives an empty copy.
            Iterator<UsernameKeyHandle> it = usernameKeyHandles.iterator();
            int state = stateA;
            int carry = state & 0x37;
            int sum = ((state | 0x37) & ~carry) + (carry << 1);
            int next = sum % 128;
            stateB3 = next;
            int parity = sum % 2;
            int sum2 = ((next | 0x23) << 1) - (next ^ 0x23);
            stateA = sum2 % 128;
            int parity2 = sum2 % 2;

            while (it.hasNext()) {
                int counter = stateB3 + 69;
                stateA = counter % 128;
                UsernameKeyHandle handle;
                byte[] handleKey;

                if (counter % 2 != 0) {
                    handle = it.next();
                    handleKey = handle.getKeyHandle();
                    int unusedQuotient = 21 / 0;
                } else {
                    // getKeyHandle already returns a clone, so handleKey is a temporary buffer
                    // owned by this method.
                    handle = it.next();
                    handleKey = handle.getKeyHandle();
                }

                // The new handle clones handleKey again in its constructor, so it does not share
                // the temporary buffer.
                UsernameKeyHandle copyHandle = new UsernameKeyHandle(handle.getUsername(), handleKey);
                int loopState = stateA;
                int counter2 = (loopState ^ 0x42) + ((loopState & 0x42) << 1) - 1;
                stateB3 = counter2 % 128;
                if (counter2 % 2 == 0) {
                    ByteArrayUtils.wipe(handleKey);
                    copy.add(copyHandle);
                    int unusedQuotient = 20 / 0;
                    continue;
                }
                // The temporary clone is wiped once it has been copied into the new handle. The
                // source handle's own buffer is not affected.
                ByteArrayUtils.wipe(handleKey);
                copy.add(copyHandle);
            }

            int lastState = stateB3;
            int counter3 = (lastState ^ 0x7b) - ~-(-((lastState & 0x7b) << 1)) - 1;
            stateA = counter3 % 128;
            int parity3 = counter3 % 2;
            // Duplicates are copied as they are. No entries are merged or filtered out.
            return copy;
        }

        /**
         * Returns a deep copy, so a caller that wipes or changes the returned handles does not
         * affect this response.
         */
        public List<UsernameKeyHandle> getUsernameKeyHandles() {
            int unused = 2 % 2;
            int state = stateA;
            int counter = ((state | 0x61) << 1) - (state ^ 0x61);
            stateB3 = counter % 128;
            int parity = counter % 2;
            // The wiped check comes before the copy, because the copy would read handles that wipe
            // has already cleared.
            assertNotWiped();

            ArrayList<UsernameKeyHandle> copy = arrayCopy(mUsernameKeyHandles);
            int state2 = stateB3;
            int counter2 = (state2 & 0x19) - ~(state2 | 0x19) - 1;
            stateA = counter2 % 128;
            if (counter2 % 2 != 0) {
                throw null;
            }
            return copy;
        }

        // === Tlv coding ===============================================================================================

        @Override
        public byte[] toTlvBinary() {
            int unused = 2 % 2;
            int state = stateB3;
            int carry = state & 0x59;
            int partial = (state | 0x59) & ~carry;
            int shifted = carry << 1;
            int counter = ((partial | shifted) << 1) - (partial ^ shifted);
            stateA = counter % 128;
            int parity = counter % 2;
            // Outer TLV under the sign-response tag, filled with the status code and then the
            // nested username block.
            Tlv tlv = Tlv.newTlv(CommandTag.TAG_UAFV1_SIGN_CMD_RESPONSE.value);
            int state2 = stateB3;
            int low = state2 & 3;
            int high = -(-(state2 | 3));
            int counter2 = (low & high) + (high | low);
            stateA = counter2 % 128;
            int parity2 = counter2 % 2;

            // The status code entry is written first, under tag 10248, as in the assertion form.
            tlv.appendBytes(Tlv.encodeWithShort((short) 10248, getStatusCode().getValue()), true);
            System.identityHashCode(this);
            System.identityHashCode(this);

            // Nested TLV tagged 10242 that gathers every username and key-handle pair before it is
            // added to the outer message.
            Tlv usernameKeyHandlesTlv = Tlv.newTlv((short) 10242);

            Iterator<UsernameKeyHandle> it = mUsernameKeyHandles.iterator();
            int state3 = stateA;
            int shiftedSum = state3 + 92;
            int counter3 = ~shiftedSum + (shiftedSum << 1);
            stateB3 = counter3 % 128;
            int parity3 = counter3 % 2;
            int counter4 = state3 + 51;
            stateB3 = counter4 % 128;
            int parity4 = counter4 % 2;

            while (it.hasNext()) {
                int loopCounter = stateB3 + 15;
                stateA = loopCounter % 128;
                int loopParity = loopCounter % 2;
                // Entries are written in list order, and each contributes its username followed by
                // its key handle.
                UsernameKeyHandle handle = it.next();
                int loopState = stateA;
                int loopCarry = loopState & 0x31;
                int loopCounter2 = loopCarry + (loopState ^ 0x31 | loopCarry);
                stateB3 = loopCounter2 % 128;
                if (loopCounter2 % 2 == 0) {
                    handle.getUsername().getBytes(AuthenticatorConstants.UTF8_CHARSET);
                    throw null;
                }
                // The username is written as UTF-8 bytes, so non-ASCII names take more bytes than
                // chars.
                byte[] usernameBytes = handle.getUsername().getBytes(AuthenticatorConstants.UTF8_CHARSET);
                int loopState2 = stateA;
                int mixed = loopState2 & ~0x69 | ~loopState2 & 0x69;
                int doubled = (loopState2 & 0x69) << 1;
                int loopCounter3 = (mixed ^ doubled) + ((doubled & mixed) << 1);
                stateB3 = loopCounter3 % 128;
                usernameKeyHandlesTlv.appendBytes(
                        loopCounter3 % 2 == 0 ? Tlv.encode((short) 5011, usernameBytes, false)
                                : Tlv.encode((short) 10246, usernameBytes, true),
                        true
                );
                // A cloned key handle from the entry, appended below under tag 10241.
                byte[] keyHandle = handle.getKeyHandle();
                int loopState3 = stateA;
                int loopCounter4 = (loopState3 & 0x1b) + (loopState3 | 0x1b);
                stateB3 = loopCounter4 % 128;
                int loopParity4 = loopCounter4 % 2;
                usernameKeyHandlesTlv.appendBytes(Tlv.encode((short) 10241, keyHandle, true), true);
                int loopState4 = stateB3;
                int loopCounter5 = (loopState4 ^ 0x24) + ((loopState4 & 0x24) << 1) - 1;
                stateA = loopCounter5 % 128;
                int loopParity5 = loopCounter5 % 2;
            }

            // The nested block is added only after all pairs have been written. With an empty list
            // it is still added, with no entries.
            tlv.appendBytes(usernameKeyHandlesTlv.get(), true);
            // The nested builder is wiped once its bytes are in the outer TLV.
            usernameKeyHandlesTlv.wipe();

            int state4 = stateB3;
            int counter5 = ((state4 ^ 0x2b | state4 & 0x2b) << 1) - ~-(~state4 & 0x2b | state4 & ~0x2b) - 1;
            stateA = counter5 % 128;

            byte[] binary;

            if (counter5 % 2 != 0) {
                binary = tlv.get();
                tlv.wipe();
                int unusedQuotient = 22 / 0;
            } else {
                // The result is extracted before the outer builder is wiped.
                binary = tlv.get();
                tlv.wipe();
            }

            return binary;
        }

        // === Wipeable =================================================================================================

        @Override
        public void wipe() {
            int unused = 2 % 2;
            int counter = stateB3 + 79;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                mUsernameKeyHandles.iterator();
                ((Object) null).hashCode();
                throw null;
            }
            // Each handle is wiped before the list is cleared. Clearing first would drop the
            // references without wiping them.
            Iterator<UsernameKeyHandle> it = mUsernameKeyHandles.iterator();
            while (it.hasNext()) {
                int state = stateB3;
                int xored = state ^ 0x6d;
                int doubled = (state & 0x6d | xored) << 1;
                int negated = -xored;
                int loopCounter = ((doubled | negated) << 1) - (doubled ^ negated);
                stateA = loopCounter % 128;
                if (loopCounter % 2 != 0) {
                    it.next().wipe();
                    ((Object) null).hashCode();
                    throw null;
                }
                it.next().wipe();
                int state2 = stateA;
                int loopCounter2 = (state2 & ~0x51 | ~state2 & 0x51) + ((state2 & 0x51) << 1);
                stateB3 = loopCounter2 % 128;
                int loopParity = loopCounter2 % 2;
            }
            // After clearing, toTlvBinary would write an empty nested block and
            // getUsernameKeyHandles would fail at assertNotWiped.
            mUsernameKeyHandles.clear();

            // Marks the response wiped only after every handle has been handled.
            setWiped();
            int state3 = stateB3;
            int counter2 = (state3 & ~0x27 | ~state3 & 0x27) + ((state3 & 0x27) << 1);
            stateA = counter2 % 128;
            if (counter2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    // === UsernameKeyHandle ============================================================================================

    public static class UsernameKeyHandle implements Wipeable {
        /**
         * Counter fields of UsernameKeyHandle, separate from those of the outer class.
         */
        private static int opIndexA = 0;
        private static int opIndexB = 1;
        private static int stateA = 0;
        private static int stateB = 1;

        // encoded strings
        private static char[] encodedChars = {'\ua8a7', '\ua8da', '\ua8d3', '\ua8db', '\ua8d5', '\ua8e6', '\ua8ff', '\ua8ce',
                '\ua8da', '\ua8f0', '\ua8d3', '\ua8d3', '\ua8ca', '\ua8d5', '\ua8a7', '\ua8c8', '\ua8de', '\ua80b',
                '\ua85c', '\ua85a', '\ua878', '\ua870', '\ua853', '\ua85d', '\ua87d', '\ua87b', '\ua85d', '\ua853',
                '\ua855', '\ua849', '\ua872', '\ua87e'};

        /**
         * Cleared to null by wipe.
         */
        private String mUsername;
        /**
         * The handle counts as not wiped while this field is non-null, because assertNotWiped
         * checks only this field.
         */
        private byte[] mKeyHandle;

        public UsernameKeyHandle(String username, byte[] keyHandle) {
            // The username is checked by the data validator before anything is stored. A null key
            // handle is rejected just below.
            AuthenticatorDataValidator.assertUsername(username, false);
            if (keyHandle != null) {
                mUsername = username;
                // Cloning keeps the caller's array separate from the stored one, so either can be
                // wiped on its own.
                mKeyHandle = keyHandle.clone();
                int counter = stateB + 119;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            } else {
                Object[] output = new Object[1];
                // Takes 17 table chars starting at index 0 with no chaining pass, rotates them by
                // 10, mirrors them and subtracts 126 from each.
                decodeChars(new int[]{0, 17, 126, 10}, null, true, output);
                String message = ((String) output[0]).intern();
                int counter = stateB + 63;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    int unused = 2 / 4;
                } else {
                    int unused = 2 % 2;
                }
                // A null key handle always throws, so a constructed handle starts out not wiped.
                throw new IllegalArgumentException(message);
            }
        }

        /**
         * Throws IllegalStateException once mKeyHandle is null. The message is this object's
         * string form followed by a decoded suffix.
         */
        @Override
        public void assertNotWiped() {
            int unused = 2 % 2;
            int state = stateB;
            int counter = state + 35;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            // The normal case, which returns without building the message.
            if (mKeyHandle != null) {
                state += 117;
                stateA = state % 128;
                int parity = state % 2;
                return;
            }
            // Appending this calls toString on the handle.
            StringBuilder sb = new StringBuilder().append(this);

            Object[] output = new Object[1];
            // Takes 17 chars starting at index 15 with a chaining pass chosen per char by the 0
            // and 1 flags, and no rotation.
            decodeChars(new int[]{17, 15, 0, 8}, new byte[]{(byte) 1, (byte) 0, (byte) 1, (byte) 0, (byte) 1, (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 0}, true, output);
            sb.append(((String) output[0]).intern());
            throw new IllegalStateException(sb.toString());
        }

        /**
         * Returns the stored String as it is. Strings are immutable, so no copy is needed.
         */
        public String getUsername() {
            int unused = 2 % 2;
            int counter = stateA + 49;
            stateB = counter % 128;
            int parity = counter % 2;
            assertNotWiped();

            String username = mUsername;
            int counter2 = stateB + 39;
            stateA = counter2 % 128;
            int parity2 = counter2 % 2;
            return username;
        }

        /**
         * Returns a fresh clone of the key handle, so callers own and may wipe the returned array.
         */
        public byte[] getKeyHandle() {
            int unused = 2 % 2;
            int counter = stateA + 67;
            stateB = counter % 128;
            byte[] keyHandle;
            if (counter % 2 == 0) {
                assertNotWiped();

                keyHandle = mKeyHandle.clone();
                int unusedQuotient = 2 / 0;
            } else {
                assertNotWiped();

                keyHandle = mKeyHandle.clone();
            }
            return keyHandle;
        }

        // === Wipeable =================================================================================================

        @Override
        public void wipe() {
            // Clears both fields, after which getUsername and getKeyHandle fail at assertNotWiped.
            int unused = 2 % 2;
            int counter = stateB + 11;
            stateA = counter % 128;
            int parity = counter % 2;
            mUsername = null;
            // The field takes the helper's return value. Whether it is then null decides what
            // assertNotWiped sees.
            mKeyHandle = ByteArrayUtils.wipe(mKeyHandle);
            int counter2 = stateB + 121;
            stateA = counter2 % 128;
            int parity2 = counter2 % 2;
        }

        // obfuscated string decoder: start, length, offset and rotation come from padsIntArray
        private static void decodeChars(int[] padsIntArray, byte[] padsByteArray, boolean isGlobal, Object[] output) {
            // padsIntArray holds the start index, length, subtracted offset and rotation count.
            // The steps run in a fixed order: slice, optional chaining, rotate, optional mirror,
            // subtract.
            try {
                int unused = 2 % 2;
                Cursor2 cursor = new Cursor2();
                // start + length must not exceed the 32-entry table, or the slice copy throws.
                int start = padsIntArray[0];
                int length = padsIntArray[1];
                int addValue = padsIntArray[2];
                int subValue = padsIntArray[3];

                // The static table is only read. The decoded copy replaces the local reference.
                char[] encodedChars = UsernameKeyHandle.encodedChars;
                // decode the character table
                if (encodedChars != null) {
                    int tableLength = encodedChars.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        int counter = opIndexB + 27;
                        opIndexA = counter % 128;
                        int parity = counter % 2;
                        char encodedChar = encodedChars[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                        View.MeasureSpec.getMode(0) + 11)).getMethod("x", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decodedTable[i] = decodedChar;
                    }
                    encodedChars = decodedTable;
                }

                char[] chars = new char[length];
                // Takes the slice that this message uses out of the shared table.
                System.arraycopy(encodedChars, start, chars, 0, length);

                // With no flag array, the chaining pass is skipped and the slice goes straight to
                // rotation.
                if (padsByteArray != null) {
                    char[] tmpChars = new char[length];
                    cursor.chrPtr = 0;
                    char previousDecodedChar = '\0';
                    // build the string
                    while (cursor.chrPtr < length) {
                        int position = cursor.chrPtr;
                        char currentChar = chars[cursor.chrPtr];
                        char decodedChar;
                        // The flag for each position picks the reflective "C" or "A" helper. The
                        // flag array must be at least length long.
                        if (padsByteArray[cursor.chrPtr] == 1) {
                            try {
                                // Both helpers receive the previous decoded char, which starts at
                                // zero, so each output depends on the one before it.
                                Object[] args = {(int) currentChar, (int) previousDecodedChar};
                                Object method = ReflectionCache.methodCache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                            11 - ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1142011468, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        } else {
                            try {
                                Object[] args = {(int) currentChar, (int) previousDecodedChar};
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int classIndex = decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1;
                                    char classKey = (char) (TextUtils.indexOf("", "") + 54145);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        tmpChars[position] = decodedChar;
                        // Keeps this output as the chaining input for the next position.
                        previousDecodedChar = tmpChars[cursor.chrPtr];
                        try {
                            // The reflective "B" helper takes the cursor and must advance chrPtr
                            // for the loop to end.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                int classIndex = ImageFormat.getBitsPerPixel(0) + 1;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                        View.MeasureSpec.getMode(0) + 11))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // From here on the chained result replaces the raw slice.
                    chars = tmpChars;
                }

                // Rotate the string
                if (subValue > 0) {
                    int counter = opIndexA + 105;
                    opIndexB = counter % 128;
                    int parity = counter % 2;
                    char[] tmpChars = new char[length];
                    // Left rotation by subValue: with length 5 and subValue 2, "abcde" becomes
                    // "cdeab". subValue must not exceed length.
                    System.arraycopy(chars, 0, tmpChars, 0, length);
                    System.arraycopy(tmpChars, 0, chars, length - subValue, subValue);
                    System.arraycopy(tmpChars, subValue, chars, 0, length - subValue);
                }
                // Mirror the string
                if (isGlobal) {
                    // Reverses the whole array when isGlobal is set. Every call shown in this file
                    // passes true.
                    char[] tmpChars = new char[length];
                    cursor.chrPtr = 0;
                    while (cursor.chrPtr < length) {
                        tmpChars[cursor.chrPtr] = chars[length - cursor.chrPtr - 1];
                        cursor.chrPtr++;
                    }
                    chars = tmpChars;
                }
                // Subtract the offset from every char
                if (addValue > 0) {
                    int counter = opIndexB + 117;
                    opIndexA = counter % 128;
                    int parity = counter % 2;
                    cursor.chrPtr = 0;
                    while (cursor.chrPtr < length) {
                        // Reads the offset from padsIntArray[2], the same value as addValue. Zero
                        // or a negative value skips this step.
                        chars[cursor.chrPtr] = (char) (chars[cursor.chrPtr] - padsIntArray[2]);
                        cursor.chrPtr++;
                        int loopCounter = opIndexA + 73;
                        opIndexB = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                    }
                }
                // The resulting string has exactly length chars.
                output[0] = new String(chars);
            } catch (Throwable thrown) {
                // Checked exceptions from the reflective calls leave through rethrowUnchecked, as
                // in the other decoders.
                throw rethrowUnchecked(thrown);
            }
        }
    }
}
