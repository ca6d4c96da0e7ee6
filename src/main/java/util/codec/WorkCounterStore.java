/*
 * Hands out integer counters kept in a WorkDatabase. getCountInRange and getCount each run inside
 * a database transaction: the first goes through nextInRange, the second through readCount. Both
 * read the counter through PreferenceMigrator.nextCounter under a key string that fillName builds
 * from an encoded char array, a shift, a rotation and a length. nextInRange either keeps the value
 * it read or writes min + 1 back. The static step fields are shared by every instance and every
 * thread and are rewritten modulo 128 on most calls.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.impl.WorkDatabase;

import java.lang.reflect.Method;

public final class WorkCounterStore {
    /**
     * Read by fillName on each step; fillName writes the result, kept in 0..127, into nextSeed.
     */
    private static int lastSeed;
    private static int nextSeed = 1;
    /**
     * Passed with each character to the reflectively resolved per-character method in fillName.
     */
    private static int charKey = 1202472622;
    /**
     * toggle and cursor feed each other: each step adds a constant to one, then stores the sum
     * modulo 128 in the other.
     */
    private static int toggle = 1;
    private static int cursor;
    private final WorkDatabase database;

    /**
     * Returns the stored counter when it lies within [min, max]; otherwise stores min + 1
     * and returns min.
     */
    public static Object nextInRange(Object[] args, int salt, int antiSalt, int hint) {
        // The args layout is fixed as [store, min, max]; in the shown code salt, antiSalt and hint
        // are never read.
        WorkCounterStore store = (WorkCounterStore) args[0];
        int min = ((Number) args[1]).intValue();
        int max = ((Number) args[2]).intValue();
        int unused = 2 % 2;
        int step = toggle + 5;
        cursor = step % 128;
        int parity = step % 2;
        Preconditions2.checkParameterNotNull(store, "");
        WorkDatabase database = store.database;
        char[] encoded = {};
        int shift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 133;
        int rotation = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 22;
        Object[] result = new Object[1];
        fillName(encoded, shift, rotation, true, length, result);
        // The transaction comes from the caller, so this read and any reset write below act as one
        // unit.
        int next = PreferenceMigrator.nextCounter(database, ((String) result[0]).intern());
        // Example: with min 0, max 10 and a stored value of 4, this returns 4; with 12 it stores 1
        // and returns 0.
        if (min <= next && next <= max) {
            int hitStep = toggle + 105;
            cursor = hitStep % 128;
            int hitParity = hitStep % 2;
            min = next;
        } else {
            // The reset path builds its key the same way as above, with the same base constants
            // 133, 16 and 22.
            WorkDatabase resetDatabase = store.database;
            char[] resetEncoded = {};
            int resetShift = 133 - TextUtils.getCapsMode("", 0, 0);
            int resetRotation = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
            int resetLength = TextUtils.lastIndexOf("", '0', 0) + 22;
            Object[] resetResult = new Object[1];
            fillName(resetEncoded, resetShift, resetRotation, true, resetLength, resetResult);
            // Writes min + 1, so a value that was out of range is replaced by the one after min,
            // and min is returned this time.
            PreferenceMigrator.updateCounter(resetDatabase, ((String) resetResult[0]).intern(), min + 1);
        }
        return min;
    }

    public WorkCounterStore(WorkDatabase database) {
        // The database is the only instance state, and every counter access goes through it.
        Preconditions2.checkParameterNotNull(database, "");
        this.database = database;
    }

    public final int getCountInRange(int min, int max) {
        int unused = 2 % 2;
        // Running inside runInTransaction keeps the read and the possible rewrite in nextInRange
        // from interleaving with other transactions on this database.
        Object result = database.runInTransaction(() -> {
            int entryUnused = 2 % 2;
            int before = cursor + 33;
            toggle = before % 128;
            int beforeParity = before % 2;
            // min and max are boxed into the args array that nextInRange expects; the trailing
            // integers are not used by it.
            Integer lookupCount = (Integer) nextInRange(new Object[]{WorkCounterStore.this, min, max}, -1973678748, 1973678748, min);
            int after = toggle + 15;
            cursor = after % 128;
            int afterParity = after % 2;
            return lookupCount;
        });
        // The transaction result is checked with Preconditions2 before it is unboxed.
        Preconditions2.checkExpressionNotNull(result, "");
        int value = ((Number) result).intValue();
        int step = cursor + 49;
        toggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final int getCount() {
        int unused = 2 % 2;
        // Same transaction wrapper as getCountInRange, but with no range check and no write back.
        Object result = database.runInTransaction(() -> {
            int entryUnused = 2 % 2;
            int before = toggle + 103;
            cursor = before % 128;
            if (before % 2 != 0) {
                readCount(WorkCounterStore.this);
                ((Object) null).hashCode();
                throw null;
            }
            return readCount(WorkCounterStore.this);
        });
        Preconditions2.checkExpressionNotNull(result, "");
        int value = ((Number) result).intValue();
        int step = cursor + 81;
        toggle = step % 128;
        int parity = step % 2;
        return value;
    }

    /**
     * Reads the counter under a key built with a length base of 21 and a rotation base of 6, not
     * 22 and 16 as in nextInRange.
     */
    private static final Integer readCount(WorkCounterStore store) {
        int unused = 2 % 2;
        int step = toggle + 95;
        cursor = step % 128;
        int parity = step % 2;
        Preconditions2.checkParameterNotNull(store, "");
        WorkDatabase database = store.database;
        char[] encoded = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume (-1, 0 or 1) is added to 131 to give the character shift.
        int shift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 131;
        int rotation = 6 - TextUtils.getOffsetAfter("", 0);
        int length = 21 - TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        fillName(encoded, shift, rotation, true, length, result);
        // The interned key is passed straight to nextCounter, and its Integer is returned
        // unchanged.
        Integer nextCounter = PreferenceMigrator.nextCounter(database, ((String) result[0]).intern());
        int exitStep = toggle + 91;
        cursor = exitStep % 128;
        if (exitStep % 2 != 0) {
            int fault = 9 / 0;
        }
        return nextCounter;
    }

    /** Decodes the given characters into a string stored in out[0]. */
    private static void fillName(char[] name, int shift, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            // state carries the loop index in offset, the current input character in height and
            // the rotation width in width; the reflective advance method receives it twice.
            PointState state = new PointState();
            char[] decoded = new char[length];
            state.offset = 0;
            Throwable failure;
            decode:
            while (true) {
                if (state.offset >= length) {
                    // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes
                    // "cdeab", as the copy's first two chars move to the tail.
                    if (rotation > 0) {
                        int step = lastSeed + 27;
                        nextSeed = step % 128;
                        int parity = step % 2;
                        state.width = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.width, state.width);
                        System.arraycopy(copy, state.width, decoded, 0, length - state.width);
                    }
                    if (reverse) {
                        int step = lastSeed + 39;
                        nextSeed = step % 128;
                        char[] reversed;
                        // Depending on step parity, the reversal starts at offset 1 or 0; it fills
                        // reversed from the end of decoded.
                        if (step % 2 == 0) {
                            reversed = new char[length];
                            state.offset = 1;
                        } else {
                            reversed = new char[length];
                            state.offset = 0;
                        }
                        while (state.offset < length) {
                            reversed[state.offset] = decoded[length - state.offset - 1];
                            try {
                                Object[] advanceArgs = {state, state};
                                // Looked-up Method objects are cached in ReflectionCache under
                                // integer keys, so resolveClass and getMethod run only on the
                                // first miss.
                                Object method = ReflectionCache.cache.get(-887308328);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.resolveClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                            (char) (54144 - TextUtils.indexOf("", '0', 0, 0)), Color.alpha(0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                        // The reversed array replaces decoded, so the string built below is the
                        // reversed text.
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int step = lastSeed + 25;
                nextSeed = step % 128;
                int parity = step % 2;
                state.height = name[state.offset];
                // The shift is added before the mixing call, so the mixing method sees shift +
                // input, not the raw character.
                decoded[state.offset] = (char) (shift + state.height);
                int index = state.offset;
                char current = decoded[index];
                int key = charKey;
                char charValue;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = key;
                    mixArgs[0] = (int) current;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        int classIndex = 48 - AndroidCharacter.getMirror('0');
                        char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The reflective call returns a boxed Character, which replaces the shifted
                    // value at the same index.
                    charValue = (Character) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[index] = charValue;
                try {
                    Object[] advanceArgs = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                    // Only a successful advance continues the loop; any throwable from either
                    // reflective call exits with failure set.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective invoke wraps exceptions from the target, so the cause is thrown when
            // present, and the wrapper itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type even if it is
            // checked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the same [store, min, max] args and salts as the lambda in getCountInRange.
     */
    private static final Integer lookupCount(WorkCounterStore store, int min, int max) {
        return (Integer) nextInRange(new Object[]{store, min, max}, -1973678748, 1973678748, min);
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown without being declared; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
