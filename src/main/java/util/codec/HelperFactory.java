/*
 * Creates the shared ThrowableHelper once, in the static initializer, from a new CompatFactory.
 * initTables fills the seeds and byte table first, because decode reads them. If the CompatFactory
 * cannot be cast to ThrowableHelper and the two classes come from different class loaders, decode
 * produces two message pieces that are joined with both loader names into a
 * ClassNotFoundException. decode calls helper methods found by reflection and stores them in
 * ReflectCache.cache under fixed integer keys, so a lookup is reused once stored.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class HelperFactory {
    private static int indexA;
    private static int indexB = 1;
    private static byte[] encodedBytes;
    private static int seedB;
    private static int seedD;
    private static int seedE;
    private static short[] encodedShorts;
    private static int phase;
    /**
     * Assigned once, in the static block, and visible to other classes only after class
     * initialization completes.
     */
    public static final ThrowableHelper helper;
    private static int slot;

    static {
        try {
            slot = 1;
            // Must come before any decode call, which reads seedB, seedD, seedE and encodedBytes.
            initTables();
            CompatFactory compat = new CompatFactory();
            ThrowableHelper instance;
            try {
                // If CompatFactory is not a ThrowableHelper at runtime, the cast throws and the
                // catch builds a diagnostic.
                instance = (ThrowableHelper) compat;
            } catch (ClassCastException e) {
                ClassLoader classLoader = compat.getClass().getClassLoader();
                ClassLoader helperLoader = ThrowableHelper.class.getClassLoader();
                // With equal loaders the original ClassCastException is rethrown unchanged. Only
                // differing loaders get the longer message.
                if (Preconditions2.areEqual(classLoader, helperLoader)) {
                    throw e;
                }
                // Each argument is a fixed constant shifted by a platform call on zero or empty
                // input. The decoded text becomes the message prefix.
                int offset = -730758974 - TextUtils.getTrimmedLength("");
                int lengthRaw = Gravity.getAbsoluteGravity(0, 0) + 2;
                byte magic = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 86);
                int keyA = 189692835 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                short mask = (short) (-16777240 - Color.rgb(0, 0, 0));
                Object[] prefix = new Object[1];
                decode(offset, lengthRaw, magic, keyA, mask, prefix);
                String prefixText = ((String) prefix[0]).intern();
                StringBuilder builder = new StringBuilder(prefixText).append(classLoader);
                // A second decode call with its own arguments yields the text placed between the
                // two loader names.
                int suffixOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) - 730758919;
                int suffixLengthRaw = Color.argb(0, 0, 0, 0) - 29;
                byte suffixMagic = (byte) (-101 - Color.red(0));
                int suffixKeyA = 189692806 - ExpandableListView.getPackedPositionType(0L);
                short suffixMask = (short) (Color.green(0) - 51);
                Object[] suffix = new Object[1];
                decode(suffixOffset, suffixLengthRaw, suffixMagic, suffixKeyA, suffixMask, suffix);
                // Message layout is prefix, CompatFactory's loader, suffix, then ThrowableHelper's
                // loader. The cast failure is kept as the cause.
                String message = builder.append(((String) suffix[0]).intern()).append(helperLoader).toString();
                throw new ClassNotFoundException(message, e);
            }
            helper = instance;
            int step = phase + 85;
            slot = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable t) {
            // Any failure escapes the initializer, so the first use of this class fails with
            // ExceptionInInitializerError and later uses fail with NoClassDefFoundError.
            throw sneakyThrow(t);
        }
    }

    // Decodes one obfuscated string from the tables into result[0].
    private static void decode(int offset, int lengthRaw, byte magic, int keyA, short mask, Object[] result) {
        try {
            int unused = 2 % 2;
            CharSlot decodeState6 = new CharSlot();
            StringBuilder sb = new StringBuilder();
            // Reflected method w combines lengthRaw with seedE into the string length. A result of
            // -1 selects the table path below, which recomputes the length from stored data.
            int lengthSeed = seedE;
            int adjustedOffset;
            try {
                Object[] args = new Object[2];
                args[1] = lengthSeed;
                args[0] = lengthRaw;
                // The cached Method is looked up first. Only on a miss is the class resolved
                // through ReflectCache.reflectClass and the entry stored under the same key.
                Object gen = ReflectCache.cache.get(2058506984);
                if (gen == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    gen = ((Class) ReflectCache.reflectClass(1 - (currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1),
                            (char) (54145 - View.resolveSizeAndState(0, 0, 0)), 11 - View.combineMeasuredStates(0, 0)))
                            .getMethod("w", int.class, int.class);
                    ReflectCache.cache.put(2058506984, gen);
                }
                adjustedOffset = (Integer) ((Method) gen).invoke(null, args);
            } catch (Throwable error) {
                // Reflective invoke wraps exceptions thrown by the target. Rethrowing the cause
                // exposes the real failure, while errors from invoke itself, which have no cause,
                // propagate unchanged.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int fromTable;
            if (adjustedOffset == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // Builds a copy of encodedBytes with each byte passed through reflected method u.
                // A null table skips this, and the length is then read from encodedShorts instead.
                byte[] table = encodedBytes;
                if (table != null) {
                    int step = indexA + 27;
                    indexB = step % 128;
                    int length;
                    byte[] tmp;
                    int index;
                    if (step % 2 == 0) {
                        length = table.length;
                        tmp = new byte[length];
                        index = 1;
                    } else {
                        length = table.length;
                        tmp = new byte[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        byte value = table[index];
                        byte decoded;
                        try {
                            Object[] args = {(int) value};
                            Object gen = ReflectCache.cache.get(-61551009);
                            if (gen == null) {
                                int first = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                                char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                gen = ((Class) ReflectCache.reflectClass(first, key,
                                        11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))).getMethod("u", int.class);
                                ReflectCache.cache.put(-61551009, gen);
                            }
                            decoded = (Byte) ((Method) gen).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        tmp[index] = decoded;
                    }
                    table = tmp;
                }
                if (table != null) {
                    // The length comes from the encodedBytes entry at an index that w computes
                    // from offset and seedD. That entry is XORed with the key, shifted by the
                    // key-adjusted seedE and narrowed to a byte, so the length falls in -128..127.
                    byte[] source = encodedBytes;
                    int offsetSeed = seedD;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetSeed;
                        args[0] = offset;
                        Object gen = ReflectCache.cache.get(2058506984);
                        if (gen == null) {
                            gen = ((Class) ReflectCache.reflectClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (View.getDefaultSize(0, 0) + 54145), 11 - KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("w", int.class, int.class);
                            ReflectCache.cache.put(2058506984, gen);
                        }
                        tableIndex = (Integer) ((Method) gen).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    adjustedOffset = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                            + (int) (seedE ^ 0xd9ea148632bc2c2eL));
                } else {
                    // Short-table variant. The entry index is offset plus the key-adjusted seedD,
                    // and the result is narrowed to a short.
                    adjustedOffset = (short) ((short) (int) (encodedShorts[offset + (int) (seedD ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (seedE ^ 0xd9ea148632bc2c2eL));
                }
            }
            // A length of zero or less skips decoding, and result[0] receives an empty string.
            if (adjustedOffset > 0) {
                int step = indexA + 87;
                indexB = step % 128;
                int start;
                int extra;
                if (step % 2 == 0) {
                    start = (offset >> adjustedOffset >>> 2) * (int) (seedD | 0xd9ea148632bc2c2eL);
                    if (fromTable == 0) {
                        extra = 0;
                    } else {
                        extra = 1;
                    }
                } else {
                    // start is the table index of the character read after the first. The loop
                    // below reads downward from it, so characters sit in the table in reverse
                    // order.
                    start = offset + adjustedOffset - 2 + (int) (seedD ^ 0xd9ea148632bc2c2eL);
                    if (fromTable == 0) {
                        extra = 0;
                    } else {
                        extra = 1;
                    }
                }
                // weight is the read cursor shared with method v and the loop below. extra moves
                // it by one when the length came from the table path.
                decodeState6.weight = start + extra;
                int charSeed = seedB;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = charSeed;
                    args[1] = keyA;
                    args[0] = decodeState6;
                    Object gen = ReflectCache.cache.get(-1195372153);
                    if (gen == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        gen = ((Class) ReflectCache.reflectClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 54144), 11 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ReflectCache.cache.put(-1195372153, gen);
                    }
                    // v receives the state object, keyA, seedB and the builder, and leaves the
                    // first character in marker. The returned builder then receives that
                    // character.
                    appended = ((Method) gen).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                ((StringBuilder) appended).append(decodeState6.marker);
                // sortKey holds the previous character, and each new character adds a transformed
                // table value to it. Example: a previous 'a' (97) plus a transformed value of 2
                // gives 'c' (99).
                decodeState6.sortKey = decodeState6.marker;
                byte[] table = encodedBytes;
                if (table != null) {
                    int length = table.length;
                    byte[] tmp = new byte[length];
                    for (int index = 0; index < length; index++) {
                        tmp[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                    }
                    table = tmp;
                }
                int hasTable;
                // hasTable picks the source for the loop. It reads encodedBytes when a table
                // exists and encodedShorts otherwise.
                if (table != null) {
                    int tableStep = indexB + 113;
                    indexA = tableStep % 128;
                    int tableParity = tableStep % 2;
                    hasTable = 1;
                } else {
                    hasTable = 0;
                }
                decodeState6.position = 1;
                // Runs length minus one times, since v supplied the first character. With length 5
                // it reads four entries, at weight, weight-1, weight-2 and weight-3.
                while (decodeState6.position < adjustedOffset) {
                    if (hasTable != 0) {
                        // value + mask is narrowed back to a byte before the XOR with magic, so
                        // sums wrap. For example, 120 + 10 becomes -126.
                        byte value = (byte) (int) (encodedBytes[decodeState6.weight--] ^ 0xd9ea148632bc2c2eL);
                        decodeState6.marker = (char) (decodeState6.sortKey + ((byte) (value + mask) ^ magic));
                    } else {
                        short value = (short) (int) (encodedShorts[decodeState6.weight--] ^ 0xd9ea148632bc2c2eL);
                        decodeState6.marker = (char) (decodeState6.sortKey + ((short) (value + mask) ^ magic));
                    }
                    sb.append(decodeState6.marker);
                    decodeState6.sortKey = decodeState6.marker;
                    decodeState6.position++;
                }
            }
            // The caller reads the finished string from result[0].
            result[0] = sb.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void initTables() {
        // Decode inputs for this class. Changing any seed or table byte changes every string
        // decoded here.
        seedD = 422728464;
        seedE = 851192856;
        seedB = -972183416;
        encodedBytes = new byte[]{73, 87, -110, -18, -20, 93, -20, 70, -17, -3, 90, -106, 44, 51, -23, -106, 92, -110,
                64, -17, 66, -22, 43, 0, 46, 28, 65, 66, -109, 41, 3, 64, -18, -20, 93, -20, -45, 50, -3, 117, 56, 50,
                -17, -3, 90, -106, 44, 4, -19, 90, -110, 114, -18, -22, -118, -98, -88, -25, -29, -27, -78, -27, -69,
                -32, -110, -113, -21, 37, 125, -113, -79, -1, 44, 125, -78, -110, -71, 34, -116, 46, 46};
    }

    /**
     * Lets the initializer and decode rethrow any Throwable, checked ones included, through a
     * single catch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
