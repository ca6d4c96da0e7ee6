/*
 * Supplies one notification check: whether notifications are enabled for the app of a given
 * Context. On SDK 24 and up it asks NotificationManager directly. Below that it fetches a service
 * object, the uid and the package name through reflection, then calls a reflected three-argument
 * method and treats a result of 0 as enabled. All method and field names are decoded at run time
 * by decryptSymbols and decryptText. Both decoders rely on the static seed, key table and mask,
 * which the first static block sets before anything else runs.
 */
package util.codec;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Instances come only from create, because the constructor is private; each one holds a Context
 * and the NotificationManager resolved from it.
 */
public final class NotificationHelper {

    /**
     * The seed is XORed with a fixed constant in decryptText and is also passed to every
     * per-character reflected call there, so changing it changes every string that decryptText
     * decodes.
     */
    static void initSeed() {
        NotificationHelper.seed = -3589129306071084860L;
    }

    /**
     * decryptSymbols reads the key table and mask; a null table skips table decoding, while an
     * empty table decodes to an empty table.
     */
    static void initKeyChars() {
        NotificationHelper.keyChars = new char[]{
        };
        NotificationHelper.keyMask = '\u67ea';
    }

    /**
     * Kept so the pre-24 path of areNotificationsEnabled can make its reflective calls on the same
     * Context.
     */
    private final Context context;
    /**
     * Assigned once in the constructor from a reflectively fetched service object; the cast there
     * fails with ClassCastException if that object is not a NotificationManager.
     */
    private final NotificationManager notificationManager;

    /**
     * cursorA to cursorD are shared static counters that many methods step and reduce modulo 128;
     * in decryptSymbols their parity also chooses how a character pair is read.
     */
    private static int cursorD;
    static private long seed;
    static private char[] keyChars;
    static private char keyMask;
    /**
     * Set once in the second static block from a decoded, interned string; nameSixth is filled the
     * same way.
     */
    public static final String nameFourth;
    private static final String nameThird;
    private static final String nameSecond;
    private static Set<String> names;
    private static int cursorA;
    private static int cursorB = 1;
    private static final String nameFifth;
    private static int cursorC = 1;
    private static final String nameFirst;
    public static final String nameSixth;
    private static final Object sLock;
    private static final Object secondaryLock;
    static {
        initSeed();
        initKeyChars();
    }
    static {
        // Each of the six names follows the same steps: an input array, a length and a byte shift
        // built from platform calls, decryptSymbols writing into a one-slot array, then intern().
        char[] encoded1 = {};
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Adds the sign of the timeout to 13, so a positive timeout gives a length of 14 and a
        // zero timeout gives 13.
        int length1 = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 13;
        long now = SystemClock.elapsedRealtimeNanos();
        byte shift1 = (byte) (71 - (now < 0L ? -1 : now == 0L ? 0 : 1));
        Object[] result1 = new Object[1];
        decryptSymbols(encoded1, length1, shift1, result1);
        nameFirst = ((String) result1[0]).intern();
        char[] encoded2 = {};
        // Any drawing cache size below 2^24 shifts to 0, which leaves the length at 30.
        int length2 = 30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte shift2 = (byte) (View.resolveSize(0, 0) + 48);
        Object[] result2 = new Object[1];
        decryptSymbols(encoded2, length2, shift2, result2);
        nameSecond = ((String) result2[0]).intern();
        char[] encoded3 = {};
        // getBitsPerPixel returns -1 for the unknown format 0, so length3 is 20 and length6 below
        // is 46; Color.alpha(0) is 0, so shift3 is 69.
        int length3 = ImageFormat.getBitsPerPixel(0) + 21;
        byte shift3 = (byte) (Color.alpha(0) + 69);
        Object[] result3 = new Object[1];
        decryptSymbols(encoded3, length3, shift3, result3);
        nameThird = ((String) result3[0]).intern();
        char[] encoded4 = {};
        int length4 = 29 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte shift4 = (byte) (Color.red(0) + 7);
        Object[] result4 = new Object[1];
        decryptSymbols(encoded4, length4, shift4, result4);
        nameFourth = ((String) result4[0]).intern();
        char[] encoded5 = {};
        int length5 = (KeyEvent.getMaxKeyCode() >> 16) + 14;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte shift5 = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 96);
        Object[] result5 = new Object[1];
        decryptSymbols(encoded5, length5, shift5, result5);
        nameFifth = ((String) result5[0]).intern();
        char[] encoded6 = {};
        int length6 = ImageFormat.getBitsPerPixel(0) + 47;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte shift6 = (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 70);
        Object[] result6 = new Object[1];
        decryptSymbols(encoded6, length6, shift6, result6);
        nameSixth = ((String) result6[0]).intern();
        // Created here after the names are decoded; names is an empty HashSet.
        sLock = new Object();
        names = new HashSet<>();
        secondaryLock = new Object();
        // Field initializers run before this block, so cursorC is 1 and counter is 120; cursorD
        // becomes 120, and since 120 is even the throw below is not reached.
        int counter = cursorC + 119;
        cursorD = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes an obfuscated string and stores it in {@code result[0]}.
     */
    static private void decryptText(char[] input, int offset, Object[] result) {
        // Produces a char array from permuteChars, rewrites every position from 4 onward through a
        // reflected call, and returns the text after the first four characters.
        try {
            CharPermuter permuter = new CharPermuter();
            // Both decoders use the same key: the static seed XORed with a fixed constant,
            // together with the caller's offset.
            char[] chars = CharPermuter.permuteChars(NotificationHelper.seed ^ 0x47351cb05eac36feL, input, offset);
            permuter.endIndex = 4;
            // The loop moves forward only through permuter.endIndex, and this body never
            // increments it itself, so progress depends on the second reflected call.
            while (permuter.endIndex < chars.length) {
                permuter.startIndex = permuter.endIndex - 4;
                int target = permuter.endIndex;
                // Each character is mixed with one of the first four characters, picked by index
                // mod 4; for example, index 6 uses chars[2].
                long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
                long start = permuter.startIndex;
                long currentSeed = NotificationHelper.seed;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentSeed;
                        args[1] = start;
                        args[0] = mixed;
                        // The Method is looked up once and cached under this fixed key in
                        // ReflectionCache.methodCache, so later characters and later calls skip
                        // the class load and the getMethod lookup.
                        Object method = ReflectionCache.methodCache.get(457956036);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                    (android.os.Process.myPid() >> 22) + 11))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(457956036, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The character is overwritten in place, so a later step that reads
                    // chars[endIndex % 4] still sees positions 0 to 3 untouched.
                    chars[target] = decoded;
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = ReflectionCache.methodCache.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-40014884, method);
                        }
                        // advances the permuter to the next position
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflection wraps exceptions in InvocationTargetException, so the underlying
                // cause is rethrown when one exists; otherwise the failure itself is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The first four characters only serve as mixing keys, so they are dropped; for
            // example, an 11-character array yields a 7-character string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike, without wrapping them, so callers
            // see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a pair-substituted string of the given length and stores it in {@code result[0]}.
     */
    static private void decryptSymbols(char[] input, int length, byte shift, Object[] result) {
        try {
            // Decodes length characters in pairs, using a table that is read as a grid width
            // columns wide. Each output character is then XORed with a fixed constant.
            int zero = 2 % 2;
            ScanRegion state = new ScanRegion();
            char[] table = NotificationHelper.keyChars;
            Throwable failure;
            failed: {
                // Each key character is run through the reflected int-to-char method, giving a
                // decoded table of the same length.
                if (table != null) {
                    int count = table.length;
                    char[] decodedTable = new char[count];
                    for (int index = 0; index < count; index++) {
                        char value = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methodCache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char) (54145 - TextUtils.getOffsetBefore("", 0)), 11 - Color.argb(0, 0, 0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61759546, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                // The mask goes through the same int-to-char method, and the result is the number
                // of grid columns used to index the table.
                char mask = NotificationHelper.keyMask;
                char width;
                try {
                    Object[] args = {(int) mask};
                    // Shares cache key -61759546 with the table lookup, so whichever lookup runs
                    // first supplies the Method for both, even though their class-load arguments
                    // are written differently.
                    Object method = ReflectionCache.methodCache.get(-61759546);
                    if (method == null) {
                        int trimmedLength = TextUtils.getTrimmedLength("");
                        char marker = (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(trimmedLength, marker,
                                12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // For an odd length, the last character is handled alone; for example, length 5
                // gives pairedLength 4 and output[4] = input[4] - shift, while pairs start at 0
                // and 2.
                char[] output = new char[length];
                int pairedLength;
                // an odd trailing character is only shifted
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // With a length of 0 or 1 no pairs are processed, and only the XOR pass below
                // runs.
                if (pairedLength > 1) {
                    int counter = cursorB + 3;
                    cursorA = counter % 128;
                    int parity = counter % 2;
                    state.position = 0;
                    while (state.position < pairedLength) {
                        int step = cursorB + 29;
                        cursorA = step % 128;
                        pair: {
                            // When step is odd, top and leftEdge both read input[position], so
                            // they are equal and the pair is only shifted. With cursorB at its
                            // initial 1, step is 30, which is even, so the real pair is read.
                            if (step % 2 != 0) {
                                state.top = input[state.position];
                                state.leftEdge = input[state.position];
                                if (state.top == state.leftEdge) {
                                    output[state.position] = (char) (state.top - shift);
                                    output[state.position + 1] = (char) (state.leftEdge - shift);
                                    break pair;
                                }
                            } else {
                                state.top = input[state.position];
                                state.leftEdge = input[state.position + 1];
                                if (state.top == state.leftEdge) {
                                    output[state.position] = (char) (state.top - shift);
                                    output[state.position + 1] = (char) (state.leftEdge - shift);
                                    break pair;
                                }
                            }
                            // The reflected method receives the state object and width several
                            // times, and returns a column. The row and column fields read from
                            // state afterwards (right, secondRow, bottom and depth) come after
                            // this call.
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1683327277);
                                if (method == null) {
                                    int packedGroup = ExpandableListView.getPackedPositionGroup(0L);
                                    long now = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(packedGroup,
                                            (char) (54146
                                            - (now < 0L ? -1 : now == 0L ? 0 : 1)),
                                            View.MeasureSpec.getSize(0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // Three cases follow. If the returned column equals bottom, the first
                            // index comes from a second reflected call. If both characters share a
                            // row, both columns shift. Otherwise the two columns are swapped.
                            if (column == state.bottom) {
                                int step2 = cursorA + 47;
                                cursorB = step2 % 128;
                                int parity2 = step2 % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(2135900775);
                                    if (method == null) {
                                        long uptime = SystemClock.uptimeMillis();
                                        int flag = 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                        char marker = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(flag, marker,
                                                (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                // A table index is row * width + column; for example, width 5, row
                                // 1 and column 3 give index 8.
                                int secondIndex = state.secondRow * width + state.bottom;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else if (state.right == state.secondRow) {
                                int step2 = cursorB + 75;
                                cursorA = step2 % 128;
                                int parity2 = step2 % 2;
                                // Adding width - 1 before the modulo keeps the value non-negative;
                                // with width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3
                                // becomes 2.
                                state.depth = (state.depth + width - 1) % width;
                                state.bottom = (state.bottom + width - 1) % width;
                                int firstIndex = state.right * width + state.depth;
                                int secondIndex = state.secondRow * width + state.bottom;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: each character keeps its own row and
                                // takes the other character's column.
                                int firstIndex = state.right * width + state.bottom;
                                int secondIndex = state.secondRow * width + state.depth;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Both characters of the pair have now been written, including the
                        // shift-only pairs that left the block early.
                        state.position += 2;
                    }
                }
                // The XOR applies to every position, including the odd trailing character.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // The labeled block is left only on a reflection failure, and the cause is unwrapped
            // the same way as in decryptText.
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
     * Builds the helper and then steps cursorC from cursorD; it has no other side effects.
     */
    public static NotificationHelper create(Context context) {
        int zero = 2 % 2;
        NotificationHelper helper = new NotificationHelper(context);
        int counter = cursorD + 33;
        cursorC = counter % 128;
        int parity = counter % 2;
        return helper;
    }

    /**
     * Decodes a service name, then reflectively calls a method that takes one String on the
     * context, and keeps the result as the NotificationManager.
     */
    private NotificationHelper(Context context) {
        try {
            this.context = context;
            char[] encoded = {};
            long now = SystemClock.elapsedRealtimeNanos();
            // When the clock reading is positive, the length is 12.
            int length = 13 - (now < 0L ? -1 : now == 0L ? 0 : 1);
            byte shift = (byte) (View.resolveSizeAndState(0, 0, 0) + 109);
            Object[] result = new Object[1];
            decryptSymbols(encoded, length, shift, result);
            String serviceName = ((String) result[0]).intern();
            int zero = 2 % 2;
            int counter = cursorD + 107;
            cursorC = counter % 128;
            int parity = counter % 2;
            Object service;
            try {
                Object[] args = {serviceName};
                char[] classNameChars = {};
                float minVolume = AudioTrack.getMinVolume();
                int classNameOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                Object[] classNameResult = new Object[1];
                decryptText(classNameChars, classNameOffset, classNameResult);
                // The class name and the method name each come from decryptText, with offsets that
                // are 0 for the usual platform values (for example, a minimum track volume of 0.0
                // gives 0).
                Class<?> contextClass = Class.forName((String) classNameResult[0]);
                char[] methodNameChars = {};
                int methodNameOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                Object[] methodNameResult = new Object[1];
                decryptText(methodNameChars, methodNameOffset, methodNameResult);
                // Called on the supplied context with the decoded name as its only argument; if
                // the context is null, invoke throws, and the exception reaches the caller through
                // sneakyThrow.
                service = contextClass.getMethod((String) methodNameResult[0], String.class).invoke(context, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Any failure above leaves the object unconstructed, because the exception is
            // rethrown.
            this.notificationManager = (NotificationManager) service;
            int counter2 = cursorD + 1;
            cursorC = counter2 % 128;
            int parity2 = counter2 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the app's notification state, using the platform call on SDK 24 and up and a
     * reflective check on older releases.
     */
    public final boolean areNotificationsEnabled() {
        try {
            int zero = 2 % 2;
            int counter = cursorC + 103;
            cursorD = counter % 128;
            int parity = counter % 2;
            // NotificationApi24 is only used after this version check.
            if (Build.VERSION.SDK_INT >= 24) {
                return NotificationApi24.areEnabled(this.notificationManager);
            }
            Context serviceContext = this.context;
            char[] encoded = {};
            int length = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 22);
            // Starts as true, and only a successful reflected check returning a non-zero result
            // sets it to false.
            boolean enabled = true;
            Object[] result = new Object[1];
            decryptSymbols(encoded, length, shift, result);
            String serviceName = ((String) result[0]).intern();
            int counter2 = cursorD + 79;
            cursorC = counter2 % 128;
            int parity2 = counter2 % 2;
            Throwable failure;
            failed: {
                Object service;
                try {
                    Object[] args = {serviceName};
                    char[] classNameChars = {};
                    int classNameOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                    Object[] classNameResult = new Object[1];
                    decryptText(classNameChars, classNameOffset, classNameResult);
                    Class<?> contextClass = Class.forName((String) classNameResult[0]);
                    char[] methodNameChars = {};
                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the offset is 0.
                    int methodNameOffset = Color.rgb(0, 0, 0) + 16777216;
                    Object[] methodNameResult = new Object[1];
                    decryptText(methodNameChars, methodNameOffset, methodNameResult);
                    service = contextClass.getMethod((String) methodNameResult[0], String.class).invoke(serviceContext, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // The cast throws ClassCastException if the fetched object is not an
                // AppOpsManager, and the exception reaches the caller.
                AppOpsManager manager = (AppOpsManager) service;
                Context infoContext = this.context;
                ApplicationInfo info;
                try {
                    char[] classNameChars = {};
                    int classNameOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    Object[] classNameResult = new Object[1];
                    decryptText(classNameChars, classNameOffset, classNameResult);
                    Class<?> contextClass = Class.forName((String) classNameResult[0]);
                    char[] methodNameChars = {};
                    int methodNameOffset = KeyEvent.keyCodeFromString("");
                    Object[] methodNameResult = new Object[1];
                    decryptText(methodNameChars, methodNameOffset, methodNameResult);
                    // A null parameter list selects the method with no arguments; the returned
                    // ApplicationInfo supplies the uid used below.
                    info = (ApplicationInfo) contextClass.getMethod((String) methodNameResult[0], null).invoke(infoContext, null);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                Context packageContext = this.context;
                int counter3 = cursorC + 37;
                cursorD = counter3 % 128;
                int parity3 = counter3 % 2;
                Object packageSource;
                try {
                    char[] classNameChars = {};
                    int classNameOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    Object[] classNameResult = new Object[1];
                    decryptText(classNameChars, classNameOffset, classNameResult);
                    Class<?> contextClass = Class.forName((String) classNameResult[0]);
                    char[] methodNameChars = {};
                    float maxVolume = AudioTrack.getMaxVolume();
                    int methodNameOffset = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] methodNameResult = new Object[1];
                    decryptText(methodNameChars, methodNameOffset, methodNameResult);
                    // The package name takes two steps: a no-argument method on the context
                    // returns an object, and a no-argument method on that object's decoded class
                    // gives the name.
                    packageSource = contextClass.getMethod((String) methodNameResult[0], null).invoke(packageContext, null);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int counter4 = cursorD + 97;
                cursorC = counter4 % 128;
                int parity4 = counter4 % 2;
                Object packageName;
                try {
                    char[] classNameChars = {};
                    int classNameOffset = TextUtils.indexOf("", "");
                    Object[] classNameResult = new Object[1];
                    decryptText(classNameChars, classNameOffset, classNameResult);
                    Class<?> sourceClass = Class.forName((String) classNameResult[0]);
                    char[] methodNameChars = {};
                    int methodNameOffset = TextUtils.getTrimmedLength("");
                    Object[] methodNameResult = new Object[1];
                    decryptText(methodNameChars, methodNameOffset, methodNameResult);
                    // Failures in any of these four fetches leave the labeled block and are
                    // rethrown, unlike failures in the check below, which are swallowed.
                    packageName = sourceClass.getMethod((String) methodNameResult[0], null).invoke(packageSource, null);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // Read before the check so that the uid goes into the reflected call as an
                // Integer.
                int uid = info.uid;
                // any reflection failure leaves notifications reported as enabled
                opCheck: {
                    try {
                        // Looks up a method taking (int, int, String) on AppOpsManager, with its
                        // name decoded by decryptSymbols.
                        Class<?> opsClass = Class.forName(AppOpsManager.class.getName());
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        parameterTypes[2] = String.class;
                        char[] methodNameChars = {};
                        int methodNameLength = ExpandableListView.getPackedPositionGroup(0L) + 14;
                        byte methodNameShift = (byte) (96 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        Object[] methodNameResult = new Object[1];
                        // The method name has length 14, because the packed group of 0 is 0.
                        decryptSymbols(methodNameChars, methodNameLength, methodNameShift, methodNameResult);
                        Method checkMethod = opsClass.getMethod(((String) methodNameResult[0]).intern(), parameterTypes);
                        char[] fieldNameChars = {};
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // getPackedPositionForChild(0, 0) sets the top bit and so is negative,
                        // which gives a length of 20; a minimum volume of 0.0 gives a shift of 69.
                        int fieldNameLength = 19 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                        float minVolume = AudioTrack.getMinVolume();
                        byte fieldNameShift = (byte) (69 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        Object[] fieldNameResult = new Object[1];
                        decryptSymbols(fieldNameChars, fieldNameLength, fieldNameShift, fieldNameResult);
                        // The field is read as a static value, so the Integer.class argument is
                        // not used as a target. The field, the uid and the package name are passed
                        // in that order, and a result of 0 leaves enabled at true.
                        if (((Integer) checkMethod.invoke(manager,
                                (Integer) opsClass.getDeclaredField(((String) fieldNameResult[0]).intern()).get(Integer.class),
                                Integer.valueOf(uid), packageName)).intValue() == 0) {
                            break opCheck;
                        }
                    } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException ignored) {
                        break opCheck;
                    }
                    int counter5 = cursorC + 85;
                    cursorD = counter5 % 128;
                    int parity5 = counter5 % 2;
                    // Reached only when the reflected call succeeds and returns something other
                    // than 0.
                    enabled = false;
                }
                int counter6 = cursorD + 85;
                cursorC = counter6 % 128;
                int parity6 = counter6 % 2;
                // Returns true either when the check passed or when it could not be carried out.
                return enabled;
            }
            // Only failures from the service, uid and package-name fetches arrive here.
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
     * The unchecked cast to T is erased, so the original throwable is thrown as is. The
     * RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler treats
     * that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the calls that need SDK 24 or later.
     */
    static class NotificationApi24 {

        static boolean areEnabled(NotificationManager manager) {
            return manager.areNotificationsEnabled();
        }

        /**
         * Returns the importance level that NotificationManager reports for the calling app.
         */
        static int getImportance(NotificationManager manager) {
            return manager.getImportance();
        }
    }
}
