/*
 * A rule of kind 7 that matches WorkSpecs whose playback category is LEGACY. Its value test reads
 * a FlagSet through checkState, which branches on API level 24. When the class loads, decodeInto
 * rebuilds a string, and Logger3.buildTag turns it into the log tag label. Below API 24,
 * checkState decodes a second message and logs it under that tag. decodeInto works on pairs of
 * characters against a grid-shaped lookup table and calls static methods that it finds by
 * reflection and caches in ReflectCache.methods. The static ints counter, stateSlot, rotationA and
 * rotationB are shared by every call, and each value stored in them stays within 0 to 127.
 */
package util.codec;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class PermissionRuleLegacy extends Rule {
    /**
     * rotationA and rotationB advance each other inside decodeInto: each write stores the other
     * one plus a constant, reduced modulo 128.
     */
    private static int rotationA;
    private static int rotationB = 1;
    /**
     * Filled by initTables. decodeInto maps a copy of it through a reflective call and reads that
     * copy as a grid whose row width is the mapped seedChar.
     */
    private static char[] lookupTable;
    private static char seedChar;
    /**
     * counter and stateSlot feed each other: each method stores one as the other plus a constant
     * modulo 128, so their values depend on the order of calls across all instances.
     */
    private static int counter;
    /**
     * Log tag built once in the static initializer and read by checkState.
     */
    private static final String label;
    private static int stateSlot;
    /**
     * Set to 7 by the constructor and returned by getKind.
     */
    private final int limit;

    static {
        // initTables has to run before decodeInto, which reads lookupTable and seedChar; if these
        // steps were reversed, decoding would start from an unset table and seed.
        stateSlot = 1;
        initTables();
        // Builds a Marker and discards it; the byte argument is not read by Marker.
        new Marker((byte) 0);
        char[] encoded = {};
        // getDoubleTapTimeout() >> 16 is 0 for any timeout under 65536 ms, which gives a length of
        // 22.
        int encodedLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
        float zeroLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the shift is 104.
        byte shift = (byte) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 104);
        Object[] result = new Object[1];
        decodeInto(encoded, encodedLength, shift, result);
        // decodeInto leaves its String in result[0]; the string is interned before
        // Logger3.buildTag turns it into the tag.
        String tag = Logger3.buildTag(((String) result[0]).intern());
        Preconditions2.requireNonNullValue(tag, "");
        label = tag;
        // Advances stateSlot from counter and keeps it within 0 to 127.
        int next = counter + 75;
        stateSlot = next % 128;
        int parity = next % 2;
    }

    @Override // util.codec.Rule
    public final boolean matchesValue(Object proxy) {
        int zero = 2 % 2;
        int next = counter + 83;
        stateSlot = next % 128;
        int parity = next % 2;
        // The result comes from checkState; the arithmetic around the call moves the shared
        // counters.
        boolean checkState = checkState((FlagSet) proxy);
        int after = counter + 123;
        stateSlot = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return checkState;
    }

    public PermissionRuleLegacy(ValueSource3 tracker) {
        super(tracker);
        Preconditions2.requireNonNull(tracker, "");
        this.limit = 7;
    }

    @Override // util.codec.Rule
    public final int getKind() {
        int zero = 2 % 2;
        int next = counter + 27;
        stateSlot = next % 128;
        int parity = next % 2;
        // Reads the kind 7 that the constructor stored.
        int kind = this.limit;
        if (parity == 0) {
            int fault = 67 / 0;
        }
        return kind;
    }

    @Override // util.codec.Rule
    public final boolean matchesState(WorkSpec workSpec) {
        int zero = 2 % 2;
        // Moves counter from stateSlot before the category is checked.
        int next = stateSlot + 9;
        counter = next % 128;
        if (next % 2 != 0) {
            Preconditions2.requireNonNull(workSpec, "");
            workSpec.playbackConfig.getCategory();
            Category2 category = Category2.LEGACY;
            throw null;
        }
        Preconditions2.requireNonNull(workSpec, "");
        // A WorkSpec matches when its category equals LEGACY; any other category gives false.
        boolean matches = workSpec.playbackConfig.getCategory() == Category2.LEGACY;
        int after = stateSlot + 39;
        counter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return matches;
    }

    // Before API 24 only the first flag is checked, and a message is logged.
    private static boolean checkState(FlagSet flags) {
        int zero = 2 % 2;
        int next = stateSlot + 45;
        counter = next % 128;
        int parity = next % 2;
        Preconditions2.requireNonNull(flags, "");
        // The result is true unless the first flag is set and, on API 24 and above, the second
        // flag is set as well. Example: on API 23 with first=true the result is false; on API 26
        // with first=true and second=false it is true.
        int sdk = Build.VERSION.SDK_INT;
        boolean constrained = true;
        int step;
        if (sdk < 24) {
            int logStep = stateSlot + 25;
            counter = logStep % 128;
            int logParity = logStep % 2;
            Logger3 logger = Logger3.getInstance();
            String tag = label;
            char[] encoded = {};
            // makeMeasureSpec(0, 0) is 0, so the message length is 97.
            int encodedLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 97;
            // resolveOpacity returns its first argument when both opacities are equal, so this is
            // 53 - 0 = 53.
            byte shift = (byte) (53 - Drawable.resolveOpacity(0, 0));
            Object[] result = new Object[1];
            decodeInto(encoded, encodedLength, shift, result);
            // Logs the decoded message at debug level under label. This happens on every call
            // below API 24, before the flag is read.
            logger.debug(tag, ((String) result[0]).intern());
            if (!flags.getFirstFlag()) {
                step = stateSlot + 71;
                counter = step % 128;
                int stepParity = step % 2;
            } else {
                constrained = false;
            }
        } else if (!flags.getFirstFlag() || !flags.getSecondFlag()) {
            step = stateSlot + 71;
            counter = step % 128;
            int stepParity = step % 2;
        } else {
            constrained = false;
        }
        // Moves stateSlot from counter on the way out, on both API paths.
        int last = counter + 115;
        stateSlot = last % 128;
        int lastParity = last % 2;
        return constrained;
    }

    // Decodes an obfuscated string and stores it in output[0].
    private static void decodeInto(char[] input, int length, byte offset, Object[] output) {
        try {
            int zero = 2 % 2;
            // region carries the pair state through the loop: the current index, the two input
            // chars, and the row and column fields that the cell rules below read.
            ScanRegion region = new ScanRegion();
            char[] tbl = lookupTable;
            // A null lookupTable skips the mapping and leaves tbl null. Otherwise each entry goes
            // through a reflective static method that takes an int and returns a Character, and
            // the results fill a new array, so lookupTable itself is left as it was.
            if (tbl != null) {
                int n = tbl.length;
                char[] out1 = new char[n];
                for (int index = 0; index < n; index++) {
                    char encodedChar = tbl[index];
                    char decodedChar;
                    try {
                        Object[] args = {(int) encodedChar};
                        // Methods are cached in ReflectCache.methods under an int key, so
                        // loadClass and getMethod run only when the key is missing; after that,
                        // every site that uses the same key reuses the stored Method.
                        Object method = ReflectCache.methods.get(-61759546);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", "", 0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectCache.loadClass(classIndex,
                                    (char) (54146 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                    10 - TextUtils.indexOf("", '0', 0))).getMethod("", int.class);
                            ReflectCache.methods.put(-61759546, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so the cause is rethrown when present to
                        // bring up the real error.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    out1[index] = decodedChar;
                }
                // Advances rotationA from rotationB once the table has been mapped.
                int step = rotationB + 13;
                rotationA = step % 128;
                int parity = step % 2;
                tbl = out1;
            }
            // The seed goes through the same mapping. The mapped char, key, is the row width of
            // the grid and the modulus for column shifts.
            char seed = seedChar;
            Throwable failure;
            decode: {
                char key;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectCache.methods.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectCache.loadClass(TextUtils.getTrimmedLength(""),
                                (char) (54145 - View.resolveSize(0, 0)),
                                11 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                        ReflectCache.methods.put(-61759546, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // out2 has one slot for each requested char, and input is read two chars at a
                // time.
                char[] out2 = new char[length];
                int pairLength;
                // An odd length leaves a last unpaired char, which is only shifted down by offset.
                // For example, length 5 pairs indices 0-1 and 2-3 and writes out2[4] = input[4] -
                // offset.
                if (length % 2 != 0) {
                    int step = rotationA + 113;
                    rotationB = step % 128;
                    int parity = step % 2;
                    pairLength = length - 1;
                    out2[pairLength] = (char) (input[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                // With fewer than two paired chars, the pair loop is skipped entirely.
                if (pairLength > 1) {
                    region.index = 0;
                    while (region.index < pairLength) {
                        int step = rotationA + 119;
                        rotationB = step % 128;
                        int parity = step % 2;
                        region.first = input[region.index];
                        region.second = input[region.index + 1];
                        // Equal chars in a pair bypass the grid; each is shifted down by offset.
                        if (region.first == region.second) {
                            out2[region.index] = (char) (region.first - offset);
                            out2[region.index + 1] = (char) (region.second - offset);
                        } else {
                            int pairColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) key;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) key;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) key;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) key;
                                args[1] = region;
                                args[0] = region;
                                // The column returned by this helper is compared with
                                // region.secondColumn to choose one of the three cell rules.
                                Object method = ReflectCache.methods.get(1683327277);
                                if (method == null) {
                                    int classIndex = android.os.Process.myTid() >> 22;
                                    char classKey = (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask());
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                            12
                                            - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectCache.methods.put(1683327277, method);
                                }
                                pairColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // Column-match case: a second reflective helper gives the first cell,
                            // and the second cell is secondRow * key + secondColumn.
                            if (pairColumn == region.secondColumn) {
                                int firstCell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) key;
                                    args[8] = region;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectCache.methods.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                                11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectCache.methods.put(2135900775, method);
                                    }
                                    firstCell = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                // Cells are laid out row by row, so cell = row * key + column.
                                int secondCell = region.secondRow * key + region.secondColumn;
                                out2[region.index] = tbl[firstCell];
                                out2[region.index + 1] = tbl[secondCell];
                                int rotation = rotationA + 9;
                                rotationB = rotation % 128;
                                int rotationParity = rotation % 2;
                            } else if (region.firstRow == region.secondRow) {
                                region.firstColumn = (region.firstColumn + key - 1) % key;
                                region.secondColumn = (region.secondColumn + key - 1) % key;
                                int firstCell = region.firstRow * key + region.firstColumn;
                                int secondCell = region.secondRow * key + region.secondColumn;
                                out2[region.index] = tbl[firstCell];
                                out2[region.index + 1] = tbl[secondCell];
                            } else {
                                int firstCell = region.firstRow * key + region.secondColumn;
                                int secondCell = region.secondRow * key + region.firstColumn;
                                out2[region.index] = tbl[firstCell];
                                out2[region.index + 1] = tbl[secondCell];
                            }
                        }
                        region.index += 2;
                    }
                }
                // This final pass XORs out2 in place. rotationA does not change inside the loop,
                // so every iteration takes the same branch: an odd step XORs each char with
                // 0x359a, and an even step XORs with 0x2e97 at positions 0, 93, 186 and so on.
                int position = 0;
                while (position < length) {
                    int step = rotationA + 57;
                    rotationB = step % 128;
                    if (step % 2 == 0) {
                        out2[position] ^= 0x2e97;
                        position += 93;
                        continue;
                    }
                    out2[position] ^= 0x359a;
                    position++;
                }
                // The result is handed back through output[0] rather than as a return value.
                output[0] = new String(out2);
                return;
            }
            // Any reflective failure arrives here through break decode; the wrapped cause is
            // thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrow lets checked throwables leave without a throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Sets the table and seed that decodeInto reads; the static initializer calls this first.
     */
    static void initTables() {
        lookupTable = new char[]{};
        seedChar = '\u67ea';
    }

    /**
     * Throws e as the inferred type T, so the compiler treats a checked exception as unchecked.
     * The method never returns, and its RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Marker holds no state; the byte constructor forwards to the private one and ignores its
     * argument.
     */
    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
