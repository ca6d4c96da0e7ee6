/*
 * Offers two operations. The first attaches one throwable to another through a
 * single-Throwable-parameter method of Throwable found by reflection. The second creates a
 * kotlin.random.Random backed by FallbackThreadLocalRandom. The reflective method is held by the
 * nested MethodHolder, whose static block scans Throwable's public methods once. The block
 * compares each name with a string decoded from the holder's own seeds and byte table and keeps
 * the first method with a matching name and a single Throwable parameter. The holder's decode runs
 * the same stages as the decoder in HelperFactory, with its own seeds, table and loop counters.
 */
package util.codec;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class ThrowableHelper {

    /**
     * Both arguments are null-checked before anything else. title is the receiver of the reflected
     * call and message is its argument.
     */
    public void addSuppressed(Throwable title, Throwable message) {
        try {
            Checks.checkParameterNotNull(title, "");
            Checks.checkParameterNotNull(message, "");
            Method method = MethodHolder.throwableMethod;
            if (method != null) {
                // Exceptions thrown by the target arrive wrapped by invoke. Here they pass through
                // sneakyThrow still wrapped, without unwrapping.
                method.invoke(title, message);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Each call returns a new instance, whatever the method name suggests.
     */
    public kotlin.random.Random createList() {
        return (kotlin.random.Random) new kotlin.random.FallbackThreadLocalRandom();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static block runs on first access to throwableMethod, so the method scan happens once,
     * on the first addSuppressed call. If it throws, that access fails with
     * ExceptionInInitializerError and later ones with NoClassDefFoundError.
     */
    static final class MethodHolder {
        private static int indexA;
        private static int indexB = 1;
        private static byte[] encodedBytes;
        private static int seedE;
        private static int seedD;
        private static int seedB;
        private static short[] encodedShorts;
        private static int phase = 1;
        private static int slot;
        /**
         * Holds the first matching public Throwable method, or null when the scan finds none.
         */
        public static final Method throwableMethod;

        // Looks up the public Throwable method whose name matches a decoded string
        // and whose only parameter is a Throwable.
        static {
            // Must run before the scan, because each decode call reads the seeds and encodedBytes.
            initTables();
            new MethodHolder();
            // getMethods returns public methods, inherited ones included, in no guaranteed order.
            // The first match in that order wins.
            Method[] methods = Throwable.class.getMethods();
            Checks.checkValueNotNull(methods, "");
            int count = methods.length;
            int index = 0;
            Method method;
            while (true) {
                if (index < count) {
                    int step = phase + 85;
                    slot = step % 128;
                    int parity = step % 2;
                    method = methods[index];
                    String name = method.getName();
                    // Arguments are fixed constants shifted by platform calls on empty input.
                    // decode runs again for each method examined.
                    int offset = TextUtils.lastIndexOf("", '0', 0) - 642774040;
                    int lengthRaw = Color.alpha(0) - 49;
                    byte magic = (byte) (91 - TextUtils.lastIndexOf("", '0', 0));
                    int keyA = 1598194111 - TextUtils.lastIndexOf("", '0', 0, 0);
                    short mask = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] result = new Object[1];
                    decode(offset, lengthRaw, magic, keyA, mask, result);
                    // A matching name alone is not enough. ListFactory.singleOrNull of the
                    // parameter types must also equal Throwable.class before the loop stops with
                    // this method.
                    if (Checks.areEqual(name, ((String) result[0]).intern())) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        Checks.checkValueNotNull(parameterTypes, "");
                        if (Checks.areEqual(ListFactory.singleOrNull((Object[]) parameterTypes), Throwable.class)) {
                            break;
                        }
                    }
                    index++;
                    continue;
                }
                int step = phase + 65;
                slot = step % 128;
                if (step % 2 != 0) {
                    int unused = 5 % 4;
                } else {
                    int unused = 2 % 2;
                }
                // With no match throwableMethod stays null, and addSuppressed then does nothing.
                method = null;
                break;
            }
            // Assigned on every path out of the loop, as a static final field requires.
            throwableMethod = method;
            // A second pass compares each method name with a different decoded string and leaves
            // the loop at the first match.
            for (Method candidate : methods) {
                String name = candidate.getName();
                int offset = -642774028 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int lengthRaw = -49 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                byte magic = (byte) (13 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int keyA = 1598194117 - TextUtils.lastIndexOf("", '0');
                short mask = (short) View.MeasureSpec.getSize(0);
                Object[] result = new Object[1];
                decode(offset, lengthRaw, magic, keyA, mask, result);
                if (Checks.areEqual(name, ((String) result[0]).intern())) {
                    break;
                }
            }
        }

        /**
         * Private, so only the static block creates an instance.
         */
        private MethodHolder() {
        }

        // Decodes one obfuscated string from the tables into result[0].
        private static void decode(int offset, int lengthRaw, byte magic, int keyA, short mask, Object[] result) {
            try {
                int unused = 2 % 2;
                CharSlot decodeState6 = new CharSlot();
                StringBuilder sb = new StringBuilder();
                // Stage one: reflected method w turns lengthRaw and seedE into the length. -1
                // sends decoding to the table path, which recomputes the length.
                int lengthSeed = seedE;
                int adjustedOffset;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthRaw;
                    Object gen = ReflectCache.cache.get(2058506984);
                    if (gen == null) {
                        gen = ((Class) ReflectCache.reflectClass(48 - AndroidCharacter.getMirror('0'),
                                (char) (Color.blue(0) + 54145),
                                (Process.myTid() >> 22) + 11)).getMethod("w", int.class, int.class);
                        ReflectCache.cache.put(2058506984, gen);
                    }
                    // On failure, the catch rethrows the underlying cause when invoke wrapped one,
                    // and the original error otherwise.
                    adjustedOffset = (Integer) ((Method) gen).invoke(null, args);
                } catch (Throwable error) {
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
                    int step = indexA + 125;
                    indexB = step % 128;
                    int parity = step % 2;
                    // Makes a copy of encodedBytes with each byte mapped through reflected method
                    // u. Only the copy's presence matters below, because reads go back to
                    // encodedBytes.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int length = table.length;
                        byte[] tmp = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int loopStep = indexB + 63;
                            indexA = loopStep % 128;
                            int loopParity = loopStep % 2;
                            byte value = table[index];
                            byte decoded;
                            try {
                                Object[] args = {(int) value};
                                Object gen = ReflectCache.cache.get(-61551009);
                                if (gen == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    gen = ((Class) ReflectCache.reflectClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) (MotionEvent.axisFromString("") + 54146),
                                            11 - ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("u", int.class);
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
                        byte[] source = encodedBytes;
                        int offsetSeed = seedD;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetSeed;
                            args[0] = offset;
                            Object gen = ReflectCache.cache.get(2058506984);
                            if (gen == null) {
                                int first = -1 - TextUtils.lastIndexOf("", '0');
                                char key = (char) (View.MeasureSpec.getSize(0) + 54145);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                gen = ((Class) ReflectCache.reflectClass(first, key,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        + 10)).getMethod("w", int.class, int.class);
                                ReflectCache.cache.put(2058506984, gen);
                            }
                            // w maps offset and seedD to the table index that holds the length.
                            tableIndex = (Integer) ((Method) gen).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // The length is the key-XORed byte plus the key-adjusted seedE, narrowed
                        // to a byte, so it stays in -128..127.
                        adjustedOffset = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (seedE ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Used when no byte table exists. The index is offset plus the
                        // key-adjusted seedD into encodedShorts, narrowed to a short.
                        adjustedOffset = (short) ((short) (int) (encodedShorts[offset + (int) (seedD ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (seedE ^ 0xd9ea148632bc2c2eL));
                        int shortStep = indexB + 31;
                        indexA = shortStep % 128;
                        int shortParity = shortStep % 2;
                    }
                }
                // A length of zero or less leaves the builder empty, so result[0] becomes an empty
                // string.
                if (adjustedOffset > 0) {
                    // start points at the character read after the first. Later reads move
                    // downward through the table.
                    int start = offset + adjustedOffset - 2 + (int) (seedD ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    // On the table path, extra depends on the parity of indexB + 61. indexB
                    // changes as decode runs, so start can differ by one between calls.
                    if (fromTable != 0) {
                        int step = indexB + 61;
                        indexA = step % 128;
                        if (step % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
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
                            gen = ((Class) ReflectCache.reflectClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                    10 - TextUtils.indexOf("", '0', 0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectCache.cache.put(-1195372153, gen);
                        }
                        // v gets the state object, keyA, seedB and the builder, and sets marker to
                        // the first character, which is appended to the returned builder.
                        appended = ((Method) gen).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    ((StringBuilder) appended).append(decodeState6.marker);
                    // Each later character is the previous one plus ((value + mask) narrowed) XOR
                    // magic. Example: previous 100 and a transformed value of -3 give 97.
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
                    // 1 selects encodedBytes as the loop's source, and 0 selects encodedShorts.
                    int hasTable = table != null ? 1 : 0;
                    decodeState6.position = 1;
                    // Adds length minus one characters after the first. With length 4 it reads
                    // weight, weight-1 and weight-2.
                    while (decodeState6.position < adjustedOffset) {
                        if (hasTable != 0) {
                            byte value = (byte) (int) (encodedBytes[decodeState6.weight--] ^ 0xd9ea148632bc2c2eL);
                            // weight-- reads the current entry and then steps down, so the table
                            // is consumed from high index to low.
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
                // Always written, even when empty, so callers can cast result[0] to String.
                result[0] = sb.toString();
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        static void initTables() {
            // Seeds and table for the two decode calls in the static block. Any change alters both
            // decoded names and therefore which methods match.
            seedD = 351524919;
            seedE = 851192862;
            seedB = -1845407089;
            encodedBytes = new byte[]{-13, -115, -128, 114, 124, -127, 112, 114, -119, 80, -99, 114, 113, -13, -35, -48, 34,
                    44, -47, 32, 34, -39, 0, -3, 45, -36};
        }

        /**
         * Allows a single catch in decode to rethrow checked and unchecked failures alike.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
