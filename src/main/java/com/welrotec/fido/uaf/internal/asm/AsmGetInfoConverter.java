/*
 * Converts an authenticator get-info response into a list of ASM AuthenticatorInfo objects, one
 * per reported authenticator. Each one gets identifiers copied as US-ASCII strings, bit flags of
 * the authenticator type turned into booleans, and the metadata fields copied across. Title,
 * description and icon texts are not stored as literals. decodeString rebuilds each one character
 * by character from the static encodedChars table and seed, calling methods looked up by
 * reflection and cached in ReflectionCache. tick and cursor are shared by convertGetOutResponse
 * and getAsmVersions, so which versions getAsmVersions returns depends on the calls made before
 * it.
 */
package com.welrotec.fido.uaf.internal.asm;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoResponse;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.fido.Version;
import com.welrotec.fido.uaf.ui.FidoAuthenticatorInfo;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * Turns authenticator get-info responses into ASM authenticator info objects
 * and decodes the encoded display strings used for their titles, descriptions
 * and icons.
 */
class AsmGetInfoConverter {
    /**
     * Counters stepped by decodeString, each kept in 0..127 by the modulo 128 applied on update;
     * the parity of each new sum picks which of two branches handles the current character.
     */
    private static int iterationState;
    private static int nextIterationState = 1;
    /**
     * cursor and tick stay in 0..127 and are each advanced from the other by convertGetOutResponse
     * and getAsmVersions. Starting from tick = 1, the first loop pass sets cursor to 38, and
     * getAsmVersions then sets tick to 69.
     */
    private static int cursor;
    private static int tick = 1;
    /**
     * Source characters for decodeString: a string of length count is read from positions offset
     * to offset + count - 1. Each caller's offset plus count must stay within this array, or an
     * ArrayIndexOutOfBoundsException surfaces through decodeString.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the per-character p call for every character
     * decoded.
     */
    private static long seed;

    /**
     * Returns one AuthenticatorInfo per entry of response.getAuthenticatorInfo(), in the same
     * order, each created with asmCode; an empty info list gives an empty result. A
     * userVerification value outside the four handled methods aborts the whole conversion with
     * IllegalStateException, so no partial list is returned.
     */
    static List<AuthenticatorInfo> convertGetOutResponse(short asmCode, AuthenticatorGetInfoResponse response) {
        int guard = 2 % 2;
        List<AuthenticatorGetInfoResponse.Info> authenticatorInfo = response.getAuthenticatorInfo();
        ArrayList<AuthenticatorInfo> list = new ArrayList<>();
        Iterator<AuthenticatorGetInfoResponse.Info> iterator = authenticatorInfo.iterator();
        while (iterator.hasNext()) {
            // Each entry advances cursor from tick, and getAsmVersions reads it next, so the
            // versions chosen can differ between entries.
            int nextTick = tick + 37;
            AsmGetInfoConverter.cursor = nextTick % 128;
            int parity = nextTick % 2;
            AuthenticatorGetInfoResponse.Info responseInfo = iterator.next();
            AuthenticatorInfo authInfo = AuthenticatorInfo.newInstance(asmCode);
            // A fresh Version array is built for each entry, so entries never share one array.
            authInfo.setAsmVersions(getAsmVersions());
            boolean isUserEnrolled;
            // Bit 0x40 of authenticatorType gives the enrolled flag, 0x10 has-settings, 0x01
            // second-factor-only and 0x02 roaming; for example a type of 0x53 sets all four, while
            // 0x20 sets none.
            if ((responseInfo.metaData.authenticatorType & 0x40) != 0) {
                int nextCursor = AsmGetInfoConverter.cursor + 99;
                tick = nextCursor % 128;
                int parity1 = nextCursor % 2;
                isUserEnrolled = true;
            } else {
                isUserEnrolled = false;
            }
            authInfo.setIsUserEnrolled(isUserEnrolled);
            authInfo.setHasSettings((responseInfo.metaData.authenticatorType & 0x10) != 0);
            byte[] aaid = responseInfo.aaid;
            Charset charset = StandardCharsets.US_ASCII;
            // The AAID and assertion scheme bytes are read as US-ASCII, so a byte above 0x7F
            // becomes the replacement character instead of raising an error.
            authInfo.setAaid(new String(aaid, charset));
            byte[] assertionScheme = responseInfo.assertionScheme;
            Charset charset1 = StandardCharsets.US_ASCII;
            authInfo.setAssertionScheme(new String(assertionScheme, charset1));
            authInfo.setAuthenticationAlgorithm(responseInfo.metaData.authenticationAlg);
            // Cloning gives the info its own copy of the array, so later writes to the response's
            // attestationType array do not reach it.
            authInfo.setAttestationTypes((short[]) responseInfo.attestationType.clone());
            authInfo.setUserVerification(responseInfo.metaData.userVerification);
            authInfo.setKeyProtection(responseInfo.metaData.keyProtection);
            authInfo.setMatcherProtection(responseInfo.metaData.matcherProtection);
            // The attachment hint is fixed at 1 for every authenticator, whatever the response
            // says.
            authInfo.setAttachmentHint(1L);
            authInfo.setIsSecondFactorOnly((responseInfo.metaData.authenticatorType & 1) != 0);
            authInfo.setIsRoamingAuthenticator((responseInfo.metaData.authenticatorType & 2) != 0);
            authInfo.setTcDisplay(responseInfo.metaData.transactionConfirmationDisplay);
            authInfo.setTcDisplayContentType(responseInfo.tcDisplayContentType);
            // The userVerification value picks one of four fixed sets of title, description and
            // icon strings. Each set comes from three decodeString calls whose offset, key and
            // length arguments are computed from platform calls on fixed inputs plus constants.
            if (FidoAuthenticatorInfo.VerifyMethod.FINGERPRINT.toInteger() == responseInfo.metaData.userVerification) {
                // These values go to decodeString as offset, key and character count, in that
                // order; the decoded string comes back in element 0 of the holder array.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int titleCode = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                char titleChar = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 28759);
                int titleKey = TextUtils.getCapsMode("", 0, 0) + 11;
                Object[] titleHolder = new Object[1];
                decodeString(titleCode, titleChar, titleKey, titleHolder);
                // intern returns the canonical String instance, so equal decoded texts across
                // entries share one object.
                authInfo.setTitle(((String) titleHolder[0]).intern());
                float complexToFloat = TypedValue.complexToFloat(0);
                int descCode = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11;
                char descChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int descKey = 38 - Color.alpha(0);
                Object[] descHolder = new Object[1];
                decodeString(descCode, descChar, descKey, descHolder);
                authInfo.setDescription(((String) descHolder[0]).intern());
                int iconCode = 49 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char iconChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int iconKey = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15153;
                Object[] iconHolder = new Object[1];
                decodeString(iconCode, iconChar, iconKey, iconHolder);
                authInfo.setIcon(((String) iconHolder[0]).intern());
            } else if (FidoAuthenticatorInfo.VerifyMethod.FACEPRINT.toInteger() == responseInfo.metaData.userVerification) {
                int nextCursor = tick + 109;
                AsmGetInfoConverter.cursor = nextCursor % 128;
                int parity2 = nextCursor % 2;
                int titleCode = (ViewConfiguration.getTapTimeout() >> 16) + 15203;
                char titleChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 33226);
                int titleKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9;
                Object[] titleHolder = new Object[1];
                decodeString(titleCode, titleChar, titleKey, titleHolder);
                authInfo.setTitle(((String) titleHolder[0]).intern());
                int descCode = AndroidCharacter.getMirror('0') + 15164;
                char descChar = (char) (38509 - Gravity.getAbsoluteGravity(0, 0));
                int descKey = (android.os.Process.myTid() >> 22) + 36;
                Object[] descHolder = new Object[1];
                decodeString(descCode, descChar, descKey, descHolder);
                authInfo.setDescription(((String) descHolder[0]).intern());
                int iconCode = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15248;
                char iconChar = (char) (1620 - (ViewConfiguration.getTouchSlop() >> 8));
                int iconKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12118;
                Object[] iconHolder = new Object[1];
                decodeString(iconCode, iconChar, iconKey, iconHolder);
                authInfo.setIcon(((String) iconHolder[0]).intern());
            } else if (FidoAuthenticatorInfo.VerifyMethod.PASSCODE.toInteger() == responseInfo.metaData.userVerification) {
                int titleCode = (ViewConfiguration.getScrollBarSize() >> 8) + 27366;
                char titleChar = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int titleKey = 8 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] titleHolder = new Object[1];
                decodeString(titleCode, titleChar, titleKey, titleHolder);
                authInfo.setTitle(((String) titleHolder[0]).intern());
                int descCode = (ViewConfiguration.getFadingEdgeLength() >> 16) + 27374;
                char descChar = (char) (TextUtils.indexOf("", '0', 0) + 20295);
                int descKey = View.combineMeasuredStates(0, 0) + 35;
                Object[] descHolder = new Object[1];
                decodeString(descCode, descChar, descKey, descHolder);
                authInfo.setDescription(((String) descHolder[0]).intern());
                int iconCode = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27409;
                float complexToFloat = TypedValue.complexToFloat(0);
                char iconChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int iconKey = 6678 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] iconHolder = new Object[1];
                decodeString(iconCode, iconChar, iconKey, iconHolder);
                authInfo.setIcon(((String) iconHolder[0]).intern());
            } else {
                // Any value that is not fingerprint, face, passcode or NONE ends the conversion
                // here, with an exception whose message is itself decoded.
                if (FidoAuthenticatorInfo.VerifyMethod.NONE.toInteger() != responseInfo.metaData.userVerification) {
                    int errCode = TextUtils.lastIndexOf("", '0', 0, 0) + 34123;
                    char errChar = (char) (6988 - View.getDefaultSize(0, 0));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int errKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61;
                    Object[] errHolder = new Object[1];
                    decodeString(errCode, errChar, errKey, errHolder);
                    String message = ((String) errHolder[0]).intern();
                    throw new IllegalStateException(message);
                }
                // Reached only for NONE, which gets its own title, description and icon.
                long uptimeMillis = SystemClock.uptimeMillis();
                int titleCode = 34088 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                char titleChar = (char) TextUtils.getOffsetAfter("", 0);
                int titleKey = 3 - TextUtils.indexOf("", '0');
                Object[] titleHolder = new Object[1];
                decodeString(titleCode, titleChar, titleKey, titleHolder);
                authInfo.setTitle(((String) titleHolder[0]).intern());
                int descCode = 34091 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char descChar = (char) (TextUtils.lastIndexOf("", '0') + 6135);
                int descKey = 31 - View.MeasureSpec.getMode(0);
                Object[] descHolder = new Object[1];
                decodeString(descCode, descChar, descKey, descHolder);
                authInfo.setDescription(((String) descHolder[0]).intern());
                int iconCode = MotionEvent.axisFromString("") + 27410;
                char iconChar = (char) (android.os.Process.myPid() >> 22);
                int iconKey = TextUtils.indexOf("", '0', 0, 0) + 6679;
                Object[] iconHolder = new Object[1];
                decodeString(iconCode, iconChar, iconKey, iconHolder);
                authInfo.setIcon(((String) iconHolder[0]).intern());
            }
            // The entry is added only after every field and string is set, so a failure in
            // decodeString means no list is returned at all.
            list.add(authInfo);
        }
        return list;
    }

    /**
     * Builds a new two-element array on each call; the parity of cursor + 31 decides which pair is
     * built, and that sum mod 128 is stored in tick. With cursor = 38 the sum is 69, which is odd,
     * giving Version.newInstance(1, 1) and Version.newInstance(1, 0).
     */
    static Version[] getAsmVersions() {
        int guard = 2 % 2;
        int nextTick = cursor + 31;
        tick = nextTick % 128;
        Version[] versions;
        if (nextTick % 2 == 0) {
            versions = new Version[2];
            versions[0] = Version.newInstance((short) 0, (short) 0);
            versions[0] = Version.newInstance((short) 0, (short) 0);
        } else {
            versions = new Version[]{Version.newInstance((short) 1, (short) 1),
                    Version.newInstance((short) 1, (short) 0)};
        }
        return versions;
    }

    /**
     * Rebuilds a string of count characters and stores it in out[0]; out needs at least one
     * element, and a negative count fails at the slot allocation. The first pass fills slots with
     * one long per position from encodedChars[offset + i], key and seed, and the second pass
     * narrows each slot to a char. A count of 0 skips both passes and yields an empty string.
     */
    private static void decodeString(int offset, char key, int count, Object[] out) {
        try {
            int guard = 2 % 2;
            ScanOptions options = new ScanOptions();
            // Holds the per-position long results of the first pass until the second pass narrows
            // them.
            long[] slots = new long[count];
            // options.timeoutMs is the position index for both passes. No line here increments it,
            // so moving from one position to the next depends on the t call that receives options.
            options.timeoutMs = 0;
            Throwable failure;
            while (true) {
                if (options.timeoutMs >= count) {
                    // The second pass starts only once the index reaches count, and it resets the
                    // index to 0 first.
                    char[] chars = new char[count];
                    options.timeoutMs = 0;
                    while (true) {
                        if (options.timeoutMs >= count) {
                            out[0] = new String(chars);
                            return;
                        }
                        int next = nextIterationState + 113;
                        iterationState = next % 128;
                        if (next % 2 != 0) {
                            // The cast keeps only the low 16 bits of the slot value as the
                            // character.
                            chars[options.timeoutMs] = (char) (int) slots[options.timeoutMs];
                            try {
                                Object[] args = {options, options};
                                // Each reflective Method is looked up once per cache key and then
                                // reused. On a miss, the class comes from
                                // ReflectionCache.loadClass with three computed arguments, and the
                                // method is found by name and parameter types.
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                            TextUtils.lastIndexOf("", '0', 0) + 12))
                                            .getMethod("t", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                            int trap = 39 / 0;
                            continue;
                        }
                        chars[options.timeoutMs] = (char) (int) slots[options.timeoutMs];
                        try {
                            Object[] args = {options, options};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                int bits = ImageFormat.getBitsPerPixel(0) + 1;
                                char keyChar = (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(bits, keyChar, 11 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                        .getMethod("t", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                // Each position steps nextIterationState from iterationState. Both branches make
                // the same q, p and t calls and differ only in how the loadClass arguments are
                // computed on a cache miss.
                int next = iterationState + 59;
                nextIterationState = next % 128;
                if (next % 2 == 0) {
                    int slot = options.timeoutMs;
                    // Reads the encoded character at offset plus the current index and hands its
                    // int value to q. q must return a Long, or the cast throws.
                    char encoded = encodedChars[offset + options.timeoutMs];
                    long longValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                    (char) (54144 - TextUtils.indexOf("", '0', 0)), 11 - Color.blue(0)))
                                    .getMethod("q", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // p receives the q result, the index as a long, seed and key as arguments 0 to
                    // 3, and its Long result is stored in the slot for this position.
                    long position = options.timeoutMs;
                    long seedValue = AsmGetInfoConverter.seed;
                    long longValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = position;
                        args[0] = longValue;
                        Object method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            int shift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(shift,
                                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145),
                                    ExpandableListView.getPackedPositionType(0L) + 11))
                                    .getMethod("p", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        longValue1 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // The slot index was captured before the calls, so the result lands at the
                    // position being decoded even if the later t call moves the index.
                    slots[slot] = longValue1;
                    try {
                        Object[] args = {options, options};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            int shift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                            char keyChar = (char) (54193 - AndroidCharacter.getMirror('0'));
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(shift, keyChar, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 11))
                                    .getMethod("t", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After t succeeds, the loop checks the index again; a Throwable from any
                        // call instead records failure and leaves the loop.
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                } else {
                    int slot = options.timeoutMs;
                    char encoded = encodedChars[offset + options.timeoutMs];
                    long longValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    11 - TextUtils.getCapsMode("", 0, 0))).getMethod("q", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    long position = options.timeoutMs;
                    long seedValue = AsmGetInfoConverter.seed;
                    long longValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = position;
                        args[0] = longValue;
                        Object method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            int green = Color.green(0);
                            char keyChar = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(green, keyChar,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                    .getMethod("p", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        longValue1 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    slots[slot] = longValue1;
                    try {
                        Object[] args = {options, options};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
                                    TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("t", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                break;
            }
            // Reflective invoke wraps an exception thrown by the target in
            // InvocationTargetException. When a cause is present, it is rethrown to expose the
            // target's own exception; otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable failure) {
            // Every throwable, including checked exceptions and errors raised outside the
            // reflective calls, leaves through sneakyThrow unchanged and undeclared.
            throw sneakyThrow(failure);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is, with no
     * throws clause needed at the call site. The RuntimeException return type lets callers write
     * throw sneakyThrow(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
