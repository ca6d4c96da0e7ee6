/*
 * Holds the display strings and client version for several kinds of authenticator as static
 * constants, rebuilt from a character table when the class loads. Each string constant has its own
 * static block that computes an offset, a key and a length from platform calls and hands them to
 * decode, which turns that slice of encodedChars into a String through three methods looked up by
 * reflection. The blocks run in textual order, and most slices sit end to end, such as 0..7,
 * 7..15, 15..6693 and 6693..6728. The two counter pairs are shared static state, changed only
 * while the class initializes.
 */
package com.welrotec.fido.uaf.internal.constant;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.fido.Version;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class WelrotecFido {

    /**
     * decodeCounter and decodeToggle are carried from one decode call to the next, and decode
     * reads their parity to pick a branch.
     */
    private static int decodeCounter;
    private static int decodeToggle = 1;
    /** Encoded characters of all constant strings, filled by {@link #initEncodedChars()}. */
    private static char[] encodedChars;
    /** Key mixed into every decoded character. */
    private static long decodeKey;
    /**
     * initCounter and initState are read and written only by the block that builds CLIENT_VERSION.
     */
    private static int initCounter = 1;
    private static int initState;

    /**
     * Color.rgb(0, 0, 0) returns 0xFF000000, which is -16777216 as an int, so the offset computed
     * below is 0.
     */
    public static final String VENDOR;

    static {
        // The table has to be filled before any decode call, and this is the first static block in
        // the class, so it runs before every other initializer; moved later, the first decode
        // would index a null array.
        initEncodedChars();
        int offset = Color.rgb(0, 0, 0) + 16777216;
        long uptime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive once the device has booted, so the sign term is 1 and the
        // key is 42429.
        char key = (char) (42430 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)));
        int length = TextUtils.indexOf("", "", 0) + 7;
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        // Interning makes equal decoded constants share one String instance.
        VENDOR = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_PASSCODE_TITLE;

    static {
        // resolveSizeAndState(0, 0, 0) is 0, so this slice starts at 7, just past the 7 characters
        // read for VENDOR.
        int offset = 7 - View.resolveSizeAndState(0, 0, 0);
        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        // resolveOpacity returns its argument when both arguments match, so the length is 8 and
        // the slice ends at 15.
        int length = Drawable.resolveOpacity(0, 0) + 8;
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_PASSCODE_TITLE = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_PASSCODE_ICON_BASE64;

    static {
        // The scroll bar size is a few pixels, so shifting it right by 8 gives 0 and the offset is
        // 15.
        int offset = 15 - (ViewConfiguration.getScrollBarSize() >> 8);
        char key = (char) (TextUtils.getTrimmedLength("") + 16373);
        float friction = ViewConfiguration.getScrollFriction();
        // Scroll friction is positive, so the length is 6678 and the slice ends at 6693.
        int length = 6679 - (friction > 0.0f ? 1 : (friction == 0.0f ? 0 : -1));
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_PASSCODE_ICON_BASE64 = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_PASSCODE_DESCRIPTION;

    static {
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The packed position for group 0 is 0, so the offset is 6693, right after the passcode
        // icon slice.
        int offset = 6693 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1));
        int key = (char) (11198 + Color.blue(0));
        // The long-press timeout is well under 65536 ms, so the shift gives 0 and the length is
        // 35.
        int length = 35 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int offsetArg = offset;
        int keyArg = key;
        int lengthArg = length;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_PASSCODE_DESCRIPTION = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_NONE_TITLE;

    static {
        int offset = 6728 - TextUtils.getOffsetBefore("", 0);
        char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int length = 4 - ExpandableListView.getPackedPositionGroup(0L);
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_NONE_TITLE = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_NONE_ICON_BASE64;

    static {
        float friction = ViewConfiguration.getScrollFriction();
        // Scroll friction is positive, so the offset is 15, and with the timeout below also
        // positive the length is 6678: the passcode icon's offset and length.
        int offset = 16 - (friction > 0.0f ? 1 : (friction == 0.0f ? 0 : -1));
        char key = (char) (16373 - TextUtils.indexOf("", ""));
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 6679 - (keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1));
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_NONE_ICON_BASE64 = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_NONE_DESCRIPTION;

    static {
        // combineMeasuredStates(0, 0) is 0, so the offset is 6732.
        int offset = View.combineMeasuredStates(0, 0) + 6732;
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The global action key timeout is positive, so the key is 1 - 1 = 0.
        char key = (char) (1 - (keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1)));
        // Color.blue(0) is 0, giving 31 characters, so the slice ends at 6763, where the
        // fingerprint title starts.
        int length = 31 - Color.blue(0);
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_NONE_DESCRIPTION = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_FP_TITLE;

    static {
        // The jump-tap timeout shifted right by 16 is 0, so the offset is 6763.
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6763;
        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int length = 11 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_FP_TITLE = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_FP_ICON_BASE64;

    static {
        int offset = 6774 - TextUtils.getOffsetAfter("", 0);
        char key = (char) (32867 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int length = TextUtils.getCapsMode("", 0, 0) + 15154;
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_FP_ICON_BASE64 = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_FP_DESCRIPTION;

    static {
        int offset = TextUtils.lastIndexOf("", '0', 0) + 21929;
        char key = (char) Color.alpha(0);
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is 1.0, so the sign term is 1 and the length is 38.
        int length = (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 37;
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_FP_DESCRIPTION = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_FACE_TITLE;

    static {
        // makeMeasureSpec(0, 0) is 0, so the offset is 21966, and the length below is 9 because
        // the fling velocity shifted right by 16 is 0.
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 21966;
        char key = (char) Color.alpha(0);
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9;
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_FACE_TITLE = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_FACE_ICON_BASE64;

    static {
        int offset = TextUtils.indexOf("", '0', 0) + 21976;
        char key = (char) (AndroidCharacter.getMirror('0') - 48);
        int length = 12117 - android.os.Process.getGidForName("");
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_FACE_ICON_BASE64 = ((String) objectArray[0]).intern();
    }

    public static final String AUTHENTICATOR_FACE_DESCRIPTION;

    static {
        // Any pid below 2^22 shifts to 0, which leaves the offset at 34093.
        int offset = (android.os.Process.myPid() >> 22) + 34093;
        char key = (char) View.MeasureSpec.getSize(0);
        int length = 35 - ExpandableListView.getPackedPositionChild(0L);
        int offsetArg = offset;
        int lengthArg = length;
        int keyArg = key;
        Object[] objectArray = new Object[1];
        decode(offsetArg, (char) keyArg, lengthArg, objectArray);
        AUTHENTICATOR_FACE_DESCRIPTION = ((String) objectArray[0]).intern();
    }

    /**
     * Unsigned short representation of the FIDO client version number 
     */
    public static final Version CLIENT_VERSION;

    static {
        CLIENT_VERSION = Version.newInstance((short) 1, (short) 2);
        int step = initCounter + 21;
        initState = step % 128;
        if (step % 2 != 0) {
            int trap = 60 / 0;
        }
    }

    /**
     * Decodes {@code length} characters of {@link #encodedChars} starting at {@code offset}
     * with the given key and stores the resulting string in {@code out[0]}.
     */
    private static void decode(int offset, char key, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            // The cursor's index field is the loop counter for both passes, and it is reset to 0
            // before each one.
            ScanOptions cursor = new ScanOptions();
            // One long per output character holds each result of the first pass until the second
            // pass narrows them.
            long[] decoded = new long[length];
            cursor.index = 0;
            // With decodeToggle starting at 1, step is 36 on the first call, so decodeCounter
            // becomes 36.
            int step = decodeToggle + 35;
            decodeCounter = step % 128;
            int stepParity = step % 2;
            // Nothing in this loop changes cursor.index except through the call to t, so the loop
            // ends only if that call moves the index forward.
            while (cursor.index < length) {
                // The position is captured before any reflective call, so the result is stored at
                // the slot that matched the character that was read.
                int position = cursor.index;
                char encoded = encodedChars[offset + cursor.index];
                long expanded;
                try {
                    Object[] args = {(int) encoded};
                    // Each reflective method is looked up once and cached in
                    // ReflectionCache.methods under a fixed int key, so later characters and later
                    // constants skip the class load.
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("q", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    // The method is static, so it is invoked with a null receiver, and its Long
                    // result is unboxed into expanded.
                    expanded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown by the target in an
                    // InvocationTargetException, so the cause is rethrown when there is one, and
                    // the caller sees the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.index;
                // decodeKey is read for each character, so every slice is decoded with the same
                // class-wide value.
                long keyValue = WelrotecFido.decodeKey;
                long mixed;
                try {
                    // The argument order must match the getMethod signature (long, long, long,
                    // int): expanded value, position, class key, then the per-string key.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    args[0] = expanded;
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                10 - ImageFormat.getBitsPerPixel(0)))
                                .getMethod("p", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = mixed;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                android.os.Process.getGidForName("") + 12)).getMethod("t", Object.class, Object.class);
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
            // The second pass narrows each long to a char; the cast keeps only the low 16 bits.
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                // decodeToggle stays odd across calls (odd plus 35 is even, and taking it modulo
                // 128 keeps the parity, then plus 7 is odd), so nextStep is always odd and each
                // character takes the branch below the if; for example 1 gives 36, then 43.
                int nextStep = decodeCounter + 7;
                decodeToggle = nextStep % 128;
                Throwable failure;
                advanceFailed: {
                    if (nextStep % 2 == 0) {
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("t", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break advanceFailed;
                        }
                        int trap = 0 / 0;
                        continue;
                    }
                    // The slot written is the current cursor.index, and the call to t that follows
                    // is the only thing that advances it.
                    chars[cursor.index] = (char) (int) decoded[cursor.index];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0), (char) (54145 - View.resolveSize(0, 0)),
                                    AndroidCharacter.getMirror('0') - 37)).getMethod("t", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success the loop skips the failure handling below it.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reached only when the call to t threw; as in the first pass, a wrapped cause is
                // unwrapped before it is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result goes back through the one-element array, which every static block reads
            // right after the call.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // decode declares no checked exceptions, so any Throwable is passed on unchecked;
            // thrown during class initialization, it keeps the class from loading.
            throw sneakyRethrow(undeclared);
        }
    }

    // The table of the encoded constants; the first commit ships it empty.
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    /**
     * The unchecked cast to T is erased at runtime, so a checked Throwable passes the compiler as
     * if unchecked; the RuntimeException return type only lets callers write throw
     * sneakyRethrow(e), since the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
