/*
 * Pairs an int position with an element, with equality and hashing built from both parts. toString
 * goes through dispatch to buildString, which puts the index and the value between two strings
 * produced by conjureReflection and closes with ')'. conjureReflection builds each character
 * through helper methods that are looked up by reflection and cached in ReflectionCache. Static
 * counters are shared by every instance and are rewritten by the accessors, hashCode, equals and
 * the string builders.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * Immutable: both fields are final and are set only by the constructor.
 */
public final class IndexedValue<T> {
    /**
     * Shared static counters; each update stores a sum modulo 128, so the stored value stays
     * between 0 and 127.
     */
    private static int sequence;
    private static int sequenceStart = 1;
    private static int tally = 1;
    private static int counter;
    private final int index;
    private final T value;
    /**
     * These three constants are each XORed with the same 64-bit constant and folded into every
     * character conjureReflection produces.
     */
    private static long salt = -624181810074546965L;
    private static int mask = -166967874;
    private static char keyE = (char) 17854;

    /**
     * Ignores the selector, check and identity arguments and always forwards the array to
     * buildString, so objArr[0] must be an IndexedValue.
     */
    public static Object dispatch(Object[] objArr, int selector, int selectorCheck, int identity) {
        return buildString(objArr);
    }

    /**
     * No validation: any index, including a negative one, and a null value are accepted.
     */
    public IndexedValue(int i, T t) {
        this.index = i;
        this.value = t;
    }

    public final T getValue() {
        int unused = 2 % 2;
        // Advances the shared tally from counter; the stored field that is returned is never
        // modified.
        int step = counter + 7;
        tally = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.value;
    }

    public final int getIndex() {
        int unused = 2 % 2;
        // Same shared-counter step as getValue, with a different increment.
        int step = counter + 23;
        tally = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.index;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private static void conjureReflection(char[] data, char[] key, int shift, char[] table, char seed, Object[] result) {
        try {
            int unused = 2 % 2;
            // The cursor carries the loop position and a key character and is passed to every
            // reflective helper, so they can read and update it.
            CipherState cursor = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Working copies leave the caller's key and table arrays unchanged while the loop
            // rewrites them.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The seed alters key slot 0 and the shift alters table slot 2, so the key needs at
            // least one entry and the table at least three.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int length = data.length;
            char[] decoded = new char[length];
            cursor.position = 0;
            int step = sequenceStart + 33;
            sequence = step % 128;
            int parity = step % 2;
            // One output character is produced per pass; cursor.position is the loop index and is
            // advanced only at the end of the pass.
            while (cursor.position < length) {
                int loopStep = sequenceStart + 51;
                sequence = loopStep % 128;
                int loopParity = loopStep % 2;
                int tableIndex;
                try {
                    Object[] args = {cursor};
                    // Each helper Method is resolved once under a fixed integer key in
                    // ReflectionCache.cache and reused on later passes and later calls.
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.manufactureReflection((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int keyIndex;
                try {
                    Object[] args = {cursor};
                    Object method = ReflectionCache.cache.get(-1221644571);
                    if (method == null) {
                        method = ((Class) ReflectionCache.manufactureReflection(KeyEvent.keyCodeFromString(""),
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                android.os.Process.getGidForName("") + 12)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The key slot cycles with position modulo 4, so position 6 reads slot 2 and the
                // key needs four entries once position reaches 3.
                int keyProduct = keyCopy[cursor.position % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = keyProduct;
                    args[0] = cursor;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        int first = -1 - TextUtils.lastIndexOf("", '0', 0);
                        char second = (char) (View.resolveSizeAndState(0, 0, 0) + 54145);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.manufactureReflection(first, second,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 11)).getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int nextKeyProduct = keyCopy[keyIndex] * 32718;
                char nextTableChar = tableCopy[tableIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextTableChar;
                    args[0] = nextKeyProduct;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.manufactureReflection(TextUtils.getOffsetAfter("", 0),
                                (char) (54144 - MotionEvent.axisFromString("")), 10 - ImageFormat.getBitsPerPixel(0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The table and key slots at keyIndex are overwritten before the XOR below, so
                // this character uses the new key slot and later passes see both updates.
                tableCopy[keyIndex] = charValue;
                keyCopy[keyIndex] = cursor.keyChar;
                int position = cursor.position;
                char dataChar = data[cursor.position];
                // The whole expression is computed as a long and cast to char, so only the low 16
                // bits of the XOR remain.
                decoded[position] = (char) (int) (keyCopy[keyIndex] ^ dataChar ^ (salt ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (mask ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyE ^ 0xe5e44f5cf60c45beL));
                cursor.position++;
            }
            // The string is handed back through the caller's one-element array instead of a return
            // value.
            result[0] = new String(decoded);
        } catch (Throwable error) {
            // sneakyThrow lets checked exceptions from the helpers propagate without a throws
            // clause on this method.
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds prefix + index + separator + value + ")", with prefix and separator from
     * conjureReflection. For index 2 and value "a" the middle reads "2", then the separator, then
     * "a)".
     */
    private static Object buildString(Object[] objArr) {
        IndexedValue indexedValue = (IndexedValue) objArr[0];
        int unused = 2 % 2;
        char[] prefixData = {};
        char[] prefixKey = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int prefixShift = -281269638 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char[] prefixTable = {};
        char prefixSeed = (char) (28361 - MotionEvent.axisFromString(""));
        Object[] prefixResult = new Object[1];
        conjureReflection(prefixData, prefixKey, prefixShift, prefixTable, prefixSeed, prefixResult);
        // intern returns the canonical String, so repeated toString calls share one prefix object.
        String prefix = ((String) prefixResult[0]).intern();
        StringBuilder sb = new StringBuilder(prefix).append(indexedValue.index);
        char[] separatorData = {};
        char[] separatorKey = {};
        int separatorShift = ViewConfiguration.getPressedStateDuration() >> 16;
        char[] separatorTable = {};
        char separatorSeed = (char) TextUtils.getCapsMode("", 0, 0);
        Object[] separatorResult = new Object[1];
        conjureReflection(separatorData, separatorKey, separatorShift, separatorTable, separatorSeed, separatorResult);
        // The value goes through StringBuilder.append(Object), so a null value is written as
        // "null".
        String sb2 = sb.append(((String) separatorResult[0]).intern()).append(indexedValue.value).append(')').toString();
        int step = counter + 107;
        tally = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sb2;
    }

    @Override
    public final String toString() {
        // Only the array reaches buildString; the numeric arguments have no effect in dispatch.
        return (String) dispatch(new Object[]{this}, 1764816779, -1764816779, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        int unused = 2 % 2;
        int index = this.index;
        T t = this.value;
        int hashCode;
        // The counter updates in this branch do not affect the hash, and a null value contributes
        // 0.
        if (t == null) {
            int current = tally;
            int step = current + 43;
            counter = step % 128;
            int parity = step % 2;
            int nextStep = current + 7;
            counter = nextStep % 128;
            int nextParity = nextStep % 2;
            hashCode = 0;
        } else {
            hashCode = t.hashCode();
        }
        // For index 2 and a value hash of 5 this gives 67; overflow wraps silently, as int
        // arithmetic does. The hash uses the same two parts that equals compares.
        return index * 31 + hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        int unused = 2 % 2;
        int current = counter;
        int step = current + 3;
        tally = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // An identity match returns early, before the fields are compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument yields false here.
        if (!(obj instanceof IndexedValue)) {
            current += 61;
            tally = current % 128;
            int parity = current % 2;
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        // Indexes are compared first, so different indexes return false without comparing the
        // values.
        if (this.index != indexedValue.index) {
            return false;
        }
        if (!Preconditions2.areEqual(this.value, indexedValue.value)) {
            return false;
        }
        return true;
    }

    /**
     * The cast to E is unchecked and erased, so the Throwable is thrown unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(...) and satisfy the
     * compiler's reachability checks.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
