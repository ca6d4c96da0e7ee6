/*
 * Serializes values by handing them straight to the delegate adapter of the owning
 * ReflectiveAdapterFactory, and deserializes by reading through that same delegate and then
 * checking the result against the requested class. A non-null read result that is not an instance
 * of targetClass becomes a JsonSyntaxException whose message is built from two decoded text
 * pieces, the target class name and the actual class name. decodeString produces those pieces by
 * running each pair of chars through 16 rounds, with helper methods looked up by reflection and
 * cached in ReflectionCache. The static counters are shared by every instance and are advanced on
 * each call.
 */
package util.codec;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

final class CheckedTypeAdapter extends TypeAdapter {
    /**
     * Factory that created this adapter; its delegate field does the actual JSON work for every
     * adapter it hands out.
     */
    private ReflectiveAdapterFactory owner;
    /**
     * Raw class requested from the factory; values returned by read must be instances of it or
     * null.
     */
    private Class targetClass;
    /**
     * Stepped only inside decodeString; each update is reduced modulo 128, so both values stay in
     * 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeMirror = 1;
    /**
     * The four char keys drive the two halves of each round in decodeString: firstRoundKey and
     * firstRoundShiftKey produce the new pair[1], and secondRoundKey and secondRoundShiftKey
     * produce the new pair[0].
     */
    private static char secondRoundShiftKey = '\u6a9d';
    private static char secondRoundKey = '\uaaf8';
    private static char firstRoundKey = '\u6aa3';
    /**
     * Stepped by write and read on every call, shared across all instances, and kept in 0..127 by
     * the modulo.
     */
    private static int callCounter = 1;
    private static int callMirror = 0;
    private static char firstRoundShiftKey = '\u50e0';

    CheckedTypeAdapter(ReflectiveAdapterFactory owner, Class targetClass) {
        this.owner = owner;
        this.targetClass = targetClass;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws java.io.IOException {
        int zero = 2 % 2;
        int step = callCounter + 33;
        callMirror = step % 128;
        if (step % 2 != 0) {
            this.owner.delegate.write(writer, value);
            throw null;
        }
        // Writing does no type check, so any value the delegate accepts is serialized regardless
        // of targetClass.
        this.owner.delegate.write(writer, value);
        int next = callMirror + 3;
        callCounter = next % 128;
        if (next % 2 == 0) {
            int fail = 4 / 0;
        }
    }

    @Override
    public final Object read(JsonReader reader) throws java.io.IOException {
        int zero = 2 % 2;
        int step = callCounter + 71;
        callMirror = step % 128;
        int parity = step % 2;
        // The delegate reads first and the check runs afterwards, so a JSON null yields null for
        // any target class.
        Object value = this.owner.delegate.read(reader);
        // isInstance also accepts subclasses, so an instance of a subtype of targetClass passes
        // unchanged.
        if (value != null && !this.targetClass.isInstance(value)) {
            char[] prefix = {'\u1859', '\u8efa', '\u0f00', '\u7955', '\u911e', '\ua2d0', '\ub4bc', '\ue958', '\u380d',
                    '\uff17', '\u6afb', '\ufc68'};
            // The length argument is how many decoded chars decodeString keeps; the char array
            // itself is decoded whole, two chars at a time.
            int prefixLength = 11 - TextUtils.getOffsetAfter("", 0);
            Object[] prefixOut = new Object[1];
            decodeString(prefix, prefixLength, prefixOut);
            String head = ((String) prefixOut[0]).intern();
            StringBuilder builder = new StringBuilder(head).append(this.targetClass.getName());
            char[] middle = {'\u3a94', '\uad91', '\uc6c3', '\u0d23', '\uec9b', '\u0cfc', '\u3c78', '\u0c19', '\u6afb',
                    '\ufc68'};
            int middleLength = View.MeasureSpec.getMode(0) + 9;
            Object[] middleOut = new Object[1];
            decodeString(middle, middleLength, middleOut);
            // The message is the decoded prefix, then the target class name, then the decoded
            // middle piece, then the class name of the value actually read.
            String message = builder.append(((String) middleOut[0]).intern()).append(value.getClass().getName()).toString();
            // JsonSyntaxException is unchecked, so it propagates out through Gson to whoever
            // started the read.
            throw new com.google.gson.JsonSyntaxException(message);
        }
        int next = callMirror + 111;
        callCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    // Decodes an obfuscated char array into result[0].
    private static void decodeString(char[] data, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            // Nothing in this method increments counter.count; the only call that can move it
            // forward is the reflective call to f, which receives the counter object.
            Counter counter = new Counter();
            char[] decoded = new char[data.length];
            counter.count = 0;
            char[] pair = new char[2];
            int step = decodeCounter + 71;
            decodeMirror = step % 128;
            if (step % 2 == 0) {
                int one = 4 / 4;
            }
            // Each pass reads data[count] and data[count + 1], so data needs an even number of
            // chars.
            while (counter.count < data.length) {
                pair[0] = data[counter.count];
                pair[1] = data[counter.count + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. For example,
                // it is 17721 going into the second round.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    int roundStep = decodeCounter + 123;
                    decodeMirror = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char second = pair[1];
                    char first = pair[0];
                    // Since + binds tighter than ^, mixed is (first + sum) XOR ((first << 4) +
                    // key).
                    int mixed = first + sum ^ (first << 4) + (char) (int) (firstRoundKey ^ 0xccfbcf74fe61b22cL);
                    int shifted = first >>> 5;
                    char shiftKey = firstRoundShiftKey;
                    char updated;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) shiftKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // Method h is resolved once, stored in ReflectionCache under this integer
                        // key and reused. The second half of the round uses the same key, so it
                        // normally finds h already cached.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""),
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        // h takes four ints and returns a Character, which becomes the new
                        // pair[1].
                        updated = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Reflective calls wrap the callee's exception, so the cause is rethrown
                        // when present to surface the helper's own failure.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // pair[1] is stored before the second half runs because that half mixes the
                    // freshly updated value into pair[0].
                    pair[1] = updated;
                    char other = pair[0];
                    int mixedAgain = updated + sum ^ (updated << 4) + (char) (int) (secondRoundKey ^ 0xccfbcf74fe61b22cL);
                    int shiftedAgain = updated >>> 5;
                    char otherShiftKey = secondRoundShiftKey;
                    char updatedAgain;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) otherShiftKey;
                        args[2] = shiftedAgain;
                        args[1] = mixedAgain;
                        args[0] = (int) other;
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                    (char) (54145 - Color.blue(0)),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        updatedAgain = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    pair[0] = updatedAgain;
                    // The sum must change only after both halves have used it; otherwise the two
                    // halves would mix different sums in the same round.
                    sum -= 40503;
                    round++;
                }
                // After 16 rounds the transformed pair goes back to the same two positions it was
                // read from.
                decoded[counter.count] = pair[0];
                decoded[counter.count + 1] = pair[1];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null) {
                        int scrollBits = ViewConfiguration.getScrollBarSize() >> 8;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.resolveClass(scrollBits,
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                                10 - TextUtils.indexOf("", '0', 0, 0)))
                                .getMethod("f", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Only the first offset chars are kept, so trailing decoded chars are dropped from the
            // result.
            result[0] = new String(decoded, 0, offset);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables from the reflective calls escape a method that
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
