/*
 * ClassRef2 pairs a Class with an optional name and serves as a value key. The hash is taken from
 * the class name once at construction, equality compares the stored Class by identity, and
 * toString assembles its text from pieces that centroid produces out of encodedTable. Names are
 * stored through dispatch and assignName, which turn an empty string into null. Every accessor
 * steps the shared static counters stateF and stateG modulo 128, so the results of equals and
 * hasName also depend on their parity. All instances share these counters with no synchronization.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

public final class ClassRef2
        implements Serializable {
    /**
     * Static counters touched only by centroid, where counterB is rewritten from counterA inside
     * its loops.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Shared step counters: each method adds a constant and keeps the result below 128, and the
     * parity of a step picks the branch taken.
     */
    private static int stateF = 1;
    private static int stateG;

    /**
     * Nineteen entries, each mapped through the reflective r method before centroid indexes into
     * them.
     */
    private static char[] encodedTable = new char[] {
            '\uadca', '\uadd7', '\uadc0', '\uadb4', '\uadbc', '\uadbd', '\uadcd', '\uada8',
            '\uadb1', '\uadf5', '\uac01', '\uadc2', '\uadb5', '\uadb2', '\uadb7', '\uadeb',
            '\uadac', '\uadfe', '\uadc4'
    };
    /**
     * Passed to the reflective s method to obtain the amount k that centroid subtracts from every
     * looked-up character.
     */
    private static int hashSeed = -1232098271;
    /**
     * While useBytePath is true, centroid takes the byte path and returns before it reaches the
     * char or index paths.
     */
    private static boolean useCharPath = true;
    private static boolean useBytePath = true;

    private String name;
    private Class<?> type;
    /**
     * Fixed at construction from type.getName().hashCode(), so two refs to the same Class report
     * the same hash whatever their names.
     */
    private int hash;

    /**
     * The three int arguments are not read. The array must hold the ClassRef2 at index 0 and the
     * name at index 1, and the value returned is whatever assignName returns.
     */
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return assignName(os);
    }

    public ClassRef2(Class<?> type) {
        this(type, null);
    }

    /**
     * type must be non-null because its name is read for the hash. The name goes through dispatch
     * so that the empty-string rule in assignName applies.
     */
    public ClassRef2(Class<?> type, String name) {
        this.type = type;
        this.hash = type.getName().hashCode();
        dispatch(new Object[]{this, name}, 1320425166, -1320425166, System.identityHashCode(this));
    }

    /**
     * Advances stateF and stateG before returning the stored Class; the value returned does not
     * depend on them.
     */
    public final Class<?> getType() {
        int step = stateF + 57;
        stateG = step % 128;
        Class<?> value = type;
        stateF = (stateG + 105) % 128;
        return value;
    }

    public final String getName() {
        int step = stateG + 81;
        stateF = step % 128;
        String value = name;
        if (step % 2 == 0) {
            int trap = 87 / 0;
        }
        return value;
    }

    /**
     * Normalizes the name: a non-empty string is kept, while null and empty both leave the field
     * null, which hasName and toString rely on to choose their null branch.
     */
    private static Object assignName(Object[] os) {
        ClassRef2 ref = (ClassRef2) os[0];
        String name = (String) os[1];
        int step = stateF + 29;
        stateG = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (name != null && name.length() != 0) {
            ref.name = name;
        } else {
            ref.name = null;
        }
        int next = stateG + 115;
        stateF = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * True needs a non-null name and an even shared step. For example, with stateG at 0, low is
     * 13, and 13 + 59 = 72 is even, so the result is true.
     */
    public final boolean hasName() {
        int step = stateG + 13;
        int low = step % 128;
        stateF = low;
        boolean result;
        if (name != null) {
            low += 59;
            stateG = low % 128;
            result = low % 2 == 0;
        } else {
            result = false;
        }
        int next = stateG + 99;
        stateF = next % 128;
        if (next % 2 == 0) {
            int trap = 99 / 0;
        }
        return result;
    }

    /**
     * The same instance gives true, and null or another runtime class gives false. Otherwise both
     * the Class identity and the parity flag from stateG must hold: with stateG at 0, step is 65,
     * which is odd, so match is true.
     */
    @Override
    public final boolean equals(Object obj) {
        int seed = stateG;
        int step = seed + 65;
        stateF = step % 128;
        if (obj == this) {
            seed += 61;
            stateF = seed % 128;
            if (seed % 2 == 0) {
                throw null;
            }
            return true;
        }
        boolean match = step % 2 != 0;
        if (obj == null) {
            seed += 33;
            stateF = seed % 128;
            return false;
        }
        if (obj.getClass() != getClass()) {
            stateG = (stateF + 49) % 128;
            return false;
        }
        return type == ((ClassRef2) obj).type && match;
    }

    /**
     * Returns the cached hash; the shared counters move around it, and stateF ends as low plus 7
     * modulo 128.
     */
    @Override
    public final int hashCode() {
        int step = stateF + 17;
        int low = step % 128;
        stateG = low;
        if (step % 2 != 0) {
            throw null;
        }
        int value = hash;
        stateF = (low + 7) % 128;
        return value;
    }

    @Override
    public final String toString() {
        // The leading piece is an eighteen-entry delta array resolved by centroid.
        // currentThreadTimeMillis is not negative, so timeOffset is 128 when the thread time is 0
        // and 127 once it is positive.
        byte[] leadDelta = {-117, -114, -114, -125, -115, -116, -117, -118, -123, -119, -120, -121, -122, -123, -124, -125, -126, -127};
        long currentTime = SystemClock.currentThreadTimeMillis();
        int timeOffset = 128 - (currentTime < -1L ? -1 : currentTime == -1L ? 0 : 1);
        Object[] out = new Object[1];
        centroid(leadDelta, null, null, timeOffset, out);
        // centroid returns through out[0], so the cast and intern can only run after the call has
        // filled it.
        String prefix = ((String) out[0]).intern();
        StringBuilder builder = new StringBuilder(prefix).append(type.getName());
        byte[] separatorDelta = {-117, -112, -123, -124, -125, -113, -117, -118};
        // makeMeasureSpec(0, 0) yields 0 for size 0 in unspecified mode, so the separator offset
        // is 127.
        int separatorOffset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] separatorOut = new Object[1];
        centroid(separatorDelta, null, null, separatorOffset, separatorOut);
        StringBuilder withType = builder.append(((String) separatorOut[0]).intern());
        String namePart;
        // A null name gets a fixed four-entry piece in place of the name.
        if (name == null) {
            int step = stateG + 37;
            stateF = step % 128;
            byte[] nullNameDelta = {-115, -115, -111, -113};
            int nullNameOffset;
            // For a fading-edge length under 16384 both shifts give 0, so the offset is 107 on an
            // even step and 127 on an odd one.
            if (step % 2 == 0) {
                nullNameOffset = 107 >>> (ViewConfiguration.getFadingEdgeLength() >>> 14);
            } else {
                nullNameOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
            }
            Object[] nullNameOut = new Object[1];
            centroid(nullNameDelta, null, null, nullNameOffset, nullNameOut);
            namePart = ((String) nullNameOut[0]).intern();
            stateF = (stateG + 117) % 128;
        } else {
            byte[] nameOpenDelta = {-110};
            // lastIndexOf and indexOf on an empty string find nothing and return -1, so the pieces
            // before and after the name both use offset 127.
            int nameOpenOffset = TextUtils.lastIndexOf("", '0') + 128;
            Object[] nameOpenOut = new Object[1];
            centroid(nameOpenDelta, null, null, nameOpenOffset, nameOpenOut);
            String namePrefix = ((String) nameOpenOut[0]).intern();
            StringBuilder namePartBuilder = new StringBuilder(namePrefix).append(name);
            byte[] nameCloseDelta = {-110};
            int nameCloseOffset = TextUtils.indexOf("", '0') + 128;
            Object[] nameCloseOut = new Object[1];
            centroid(nameCloseDelta, null, null, nameCloseOffset, nameCloseOut);
            namePart = namePartBuilder.append(((String) nameCloseOut[0]).intern()).toString();
        }
        StringBuilder fullBuilder = withType.append(namePart);
        byte[] tailDelta = {-109};
        // lastIndexOf on the empty string again gives -1, so 126 minus -1 yields offset 127 for
        // the closing piece.
        int tailOffset = 126 - TextUtils.lastIndexOf("", '0', 0);
        Object[] tailOut = new Object[1];
        centroid(tailDelta, null, null, tailOffset, tailOut);
        return fullBuilder.append(((String) tailOut[0]).intern()).toString();
    }

    /**
     * Builds a string into out[0]. First a working copy of encodedTable is made by passing each
     * entry to the reflective r method, then k is fetched from s with hashSeed. Each output
     * character is a table entry minus k, chosen by a source array read from its last element to
     * its first.
     */
    private static void centroid(byte[] nameDelta, int[] indices, char[] encRaw, int offset, Object[] out) {
        Cursor2 loop = new Cursor2();
        char[] encByte = encodedTable;
        if (encByte != null) {
            counterB = (counterA + 73) % 128;
            int l = encByte.length;
            char[] cb = new char[l];
            for (int n = 0; n < l; n++) {
                try {
                    // Reflective methods are cached in ReflectionCache.methods by integer key, so
                    // resolveClass and getMethod run only on a cache miss.
                    Object method = ReflectionCache.methods.get(-61640382);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0),
                                (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                ExpandableListView.getPackedPositionGroup(0L) + 11)).getMethod("r", int.class);
                        ReflectionCache.methods.put(-61640382, method);
                    }
                    cb[n] = (Character) ((Method) method).invoke(null, (int) encByte[n]);
                } catch (Throwable failure) {
                    // A reflective failure is rethrown as its cause, so callers see the exception
                    // raised inside the invoked method and not a wrapper.
                    throw rethrow(failure);
                }
            }
            encByte = cb;
        }
        int k;
        try {
            Object method = ReflectionCache.methods.get(-61610591);
            if (method == null) {
                int first = MotionEvent.axisFromString("") + 1;
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                method = ((Class) ReflectionCache.resolveClass(first,
                        (char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 54146),
                        11 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("s", int.class);
                ReflectionCache.methods.put(-61610591, method);
            }
            k = (Integer) ((Method) method).invoke(null, hashSeed);
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
        if (useBytePath) {
            // Output position i reads nameDelta at length-1-i, so the deltas are stored reversed.
            // Each delta plus offset must fall within the 19 table entries, 0 to 18.
            loop.length = nameDelta.length;
            char[] cb = new char[loop.length];
            loop.index = 0;
            // The loop body does not change loop.index directly. The reflective y call receives
            // loop twice, and the while loop ends only if that call advances it.
            while (loop.index < loop.length) {
                counterB = (counterA + 5) % 128;
                cb[loop.index] = (char) (encByte[nameDelta[(loop.length - 1) - loop.index] + offset] - k);
                try {
                    Object method = ReflectionCache.methods.get(-1369455126);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0),
                                (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                11 - Color.argb(0, 0, 0, 0))).getMethod("y", Object.class, Object.class);
                        ReflectionCache.methods.put(-1369455126, method);
                    }
                    ((Method) method).invoke(null, loop, loop);
                } catch (Throwable failure) {
                    throw rethrow(failure);
                }
            }
            out[0] = new String(cb);
            return;
        }
        // The char path reads encRaw and subtracts offset instead of adding it. Callers in this
        // class pass null for encRaw and indices, so these paths would need non-null arrays.
        if (useCharPath) {
            counterB = (counterA + 101) % 128;
            loop.length = encRaw.length;
            char[] cb = new char[loop.length];
            loop.index = 0;
            while (loop.index < loop.length) {
                cb[loop.index] = (char) (encByte[encRaw[(loop.length - 1) - loop.index] - offset] - k);
                try {
                    Object method = ReflectionCache.methods.get(-1369455126);
                    if (method == null) {
                        long uptime = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.resolveClass((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1,
                                (char) (AndroidCharacter.getMirror('0') + 54097),
                                10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("y", Object.class, Object.class);
                        ReflectionCache.methods.put(-1369455126, method);
                    }
                    ((Method) method).invoke(null, loop, loop);
                } catch (Throwable failure) {
                    throw rethrow(failure);
                }
            }
            out[0] = new String(cb);
            return;
        }
        // The last path indexes by indices and increments loop.index itself.
        loop.length = indices.length;
        char[] cb = new char[loop.length];
        loop.index = 0;
        while (loop.index < loop.length) {
            cb[loop.index] = (char) (encByte[indices[(loop.length - 1) - loop.index] - offset] - k);
            loop.index++;
        }
        out[0] = new String(cb);
    }

    /**
     * Reassigns the name through the same dispatch route as the constructor, so an empty string
     * still becomes null.
     */
    private void initName(String name) {
        dispatch(new Object[]{this, name}, 1320425166, -1320425166, System.identityHashCode(this));
    }

    // Rethrows the underlying cause of a reflective failure, or the failure itself, unwrapped.
    private static RuntimeException rethrow(Throwable failure) {
        Throwable cause = failure.getCause();
        return sneakyThrow(cause != null ? cause : failure);
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...), so the compiler treats
     * that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
