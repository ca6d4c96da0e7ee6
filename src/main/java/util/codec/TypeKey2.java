/*
 * Provides a hash key that wraps either a Class, compared by identity, or a ChainEvent, compared
 * with equals, together with a boolean flag. The hash is computed once in the constructor and is
 * what hashCode returns. Every method also advances static counters, kept in 0 to 127, that all
 * instances share without synchronisation. Several methods branch on whether a new counter sum is
 * even or odd and throw on one side. toString builds its text from fragments produced by decode,
 * which rewrites char pairs using a key table and helper methods looked up through
 * ReflectionCache.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class TypeKey2 {
    /**
     * Shared step counters. Each method sets one of them to (another + constant) % 128, so their
     * values depend on the order of calls across all instances.
     */
    private static int tickC = 0;
    private static int tickD = 1;
    /**
     * Set only by the ChainEvent constructor; it is null when the key wraps a Class.
     */
    private ChainEvent ref;
    private boolean flag;
    private static int tickA = 1;
    /**
     * Set only by the Class constructor. equals and toString treat null here as the signal to take
     * the ChainEvent path.
     */
    private Class<?> type;
    private static int tickB = 0;
    /**
     * decode passes this through the reflected helper to obtain the table width used for row and
     * column arithmetic.
     */
    private static char xorMask = '\u67e8';
    /**
     * Fixed at construction from type or ref and returned unchanged by hashCode.
     */
    private int hash;
    /**
     * decode maps each element through the reflected helper before looking chars up in the
     * resulting copy.
     */
    private static char[] keyChars = {};

    /**
     * Ignores mode, seed and vmId and returns whatever refOf yields for args, which expects a
     * TypeKey2 at index 0.
     */
    public static Object dispatch(Object[] args, int mode, int seed, int vmId) {
        return refOf(args);
    }

    public TypeKey2() {
    }

    /**
     * With flag true the hash comes from nameHash, otherwise from hashOf. Both read the shared
     * counters, so the same Class can get a different hash depending on call order; for example,
     * nameHash gives 0 whenever its counter sum is odd.
     */
    public TypeKey2(Class<?> type, boolean flag) {
        this.type = type;
        this.ref = null;
        this.flag = flag;
        int hash;
        if (flag) {
            hash = nameHash(type);
        } else {
            hash = hashOf(type);
            tickA = (tickB + 15) % 128;
        }
        this.hash = hash;
        tickB = (tickA + 125) % 128;
    }

    /**
     * The flag argument is not stored, so keys built from a ChainEvent always have flag false and
     * only ever equal other false-flag keys. A null ref makes ref.hashCode() in hashOfRef throw
     * NullPointerException.
     */
    public TypeKey2(ChainEvent ref, boolean flag) {
        this.ref = ref;
        this.type = null;
        this.flag = false;
        hash = hashOfRef(ref);
    }

    /**
     * Returns the class name's hashCode. Starting from tickA 1, tickB becomes 78 and step becomes
     * 137, which is odd, so no ArithmeticException is raised and tickA ends at 9. An even step
     * divides by zero instead.
     */
    public static final int hashOf(Class<?> type) {
        tickB = (tickA + 77) % 128;
        int result = type.getName().hashCode();
        int step = tickB + 59;
        tickA = step % 128;
        if (step % 2 == 0) {
            int trap = 82 / 0;
        }
        return result;
    }

    /**
     * The result depends on the counter sum. With tickA 1, step is 28, which is even, so the
     * result is the name's hashCode plus 1. An odd step returns 0 for every class.
     */
    public static final int nameHash(Class<?> type) {
        int step = tickA + 27;
        tickB = step % 128;
        String name = type.getName();
        int result;
        if (step % 2 != 0) {
            name.hashCode();
            result = 0;
        } else {
            result = name.hashCode() + 1;
        }
        return result;
    }

    /**
     * Returns one below ref's own hashCode. The counters are advanced but do not affect the
     * result.
     */
    public static final int hashOfRef(ChainEvent ref) {
        tickB = (tickA + 47) % 128;
        int result = ref.hashCode() - 1;
        tickA = (tickB + 105) % 128;
        return result;
    }

    /**
     * Returns the stored flag unless tickB plus 97 is even, in which case it throws
     * NullPointerException. tickA is written twice, and only the second value remains.
     */
    public final boolean isFlag() {
        int current = tickB;
        tickA = (current + 57) % 128;
        boolean flag = this.flag;
        int step = current + 97;
        tickA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return flag;
    }

    /**
     * Returns the wrapped Class, which is null for ChainEvent keys, only when the second counter
     * sum is even. An odd sum throws NullPointerException.
     */
    public final Class<?> getType() {
        int step = tickB + 109;
        int next = tickA = step % 128;
        Class<?> type = this.type;
        int step2 = next + 105;
        tickB = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return type;
    }

    /**
     * A non-TypeKey2 element at args[0] throws ClassCastException. An even tickB plus 41 throws
     * NullPointerException instead of returning the ChainEvent.
     */
    private static Object refOf(Object[] args) {
        TypeKey2 key = (TypeKey2) args[0];
        int step = tickB + 41;
        tickA = step % 128;
        ChainEvent ref = key.ref;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return ref;
    }

    /**
     * Returns the hash fixed at construction when tickA plus 119 is even, and throws
     * NullPointerException otherwise.
     */
    @Override
    public final int hashCode() {
        int step = tickA + 119;
        tickB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int h = hash;
        return h;
    }

    /**
     * Builds prefix, then the type name or the ref, then a separator, the flag and a suffix. The
     * three literal pieces come from decode and are interned, with lengths and seeds computed from
     * platform calls with fixed arguments.
     */
    @Override
    public final String toString() {
        int step = tickB + 91;
        tickA = step % 128;
        if (step % 2 == 0) {
            int trap = 23 / 0;
        }
        // The Class branch and the ChainEvent branch pass different lengths and seeds to decode,
        // so the two kinds of key get different surrounding text.
        if (type != null) {
            Object[] prefix = new Object[1];
            decode(new char[]{}, 8 - Drawable.resolveOpacity(0, 0),
                    (byte) (119 - View.MeasureSpec.makeMeasureSpec(0, 0)), prefix);
            StringBuilder sb = new StringBuilder(((String) prefix[0]).intern()).append(type.getName());
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] separator = new Object[1];
            decode(new char[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8,
                    (byte) (71 - AndroidCharacter.getMirror('0')), separator);
            sb.append(((String) separator[0]).intern()).append(flag);
            Object[] suffix = new Object[1];
            decode(new char[]{'\u365a'}, ExpandableListView.getPackedPositionType(0L) + 1,
                    (byte) (Color.rgb(0, 0, 0) + 16777331), suffix);
            String text = sb.append(((String) suffix[0]).intern()).toString();
            int endStep = tickB + 87;
            tickA = endStep % 128;
            // If tickB plus 87 is even, NullPointerException is thrown and the built text is
            // discarded.
            if (endStep % 2 == 0) {
                throw null;
            }
            return text;
        } else {
            // The sign of the process CPU time feeds the prefix length, so in this branch that
            // length depends on a runtime value.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] prefix = new Object[1];
            decode(new char[]{}, 8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (byte) (KeyEvent.keyCodeFromString("") + 121), prefix);
            StringBuilder sb = new StringBuilder(((String) prefix[0]).intern()).append(ref);
            int separatorLength = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            Object[] separator = new Object[1];
            decode(new char[]{}, separatorLength,
                    (byte) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 22), separator);
            sb.append(((String) separator[0]).intern()).append(flag);
            Object[] suffix = new Object[1];
            decode(new char[]{'\u365a'}, TextUtils.indexOf("", "", 0, 0) + 1,
                    (byte) (115 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), suffix);
            String text = sb.append(((String) suffix[0]).intern()).toString();
            tickB = (tickA + 19) % 128;
            return text;
        }
    }

    /**
     * Two keys are equal only if they have the same class and the same flag, and then either wrap
     * the very same Class object or hold ChainEvents that are equal by ChainEvent.equals.
     */
    @Override
    public final boolean equals(Object other) {
        int current = tickA;
        tickB = (current + 15) % 128;
        // The identity shortcut still advances tickB, and it throws NullPointerException when
        // tickA plus 7 is odd.
        if (other == this) {
            tickB = (current + 53) % 128;
            current += 7;
            tickB = current % 128;
            if (current % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        TypeKey2 that = (TypeKey2) other;
        if (that.flag != flag) {
            return false;
        }
        if (type != null) {
            boolean res = that.type == type;
            return res;
        } else {
            // Reached only when this key holds a ChainEvent; if the other key wraps a Class,
            // ref.equals is called with null.
            boolean res = ref.equals(that.ref);
            return res;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(char[] chars, int length, byte seed, Object[] out) {
        // Any failure, including ones from reflective lookups, is passed to rethrow unchanged.
        try {
            CipherState state = new CipherState();
            char[] table = keyChars;
            // Each key char is replaced by the helper's result. Lookups below use the mapped copy,
            // not keyChars itself.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    tickD = (tickC + 121) % 128;
                    char c = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // The helper is resolved once through ReflectionCache.loadClass and
                        // getMethod, then stored in ReflectionCache.methods under this key, so
                        // later chars and calls reuse it.
                        Object method = ReflectionCache.methods.get(-61759546);
                        if (method == null) {
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                            float minVolume = AudioTrack.getMinVolume();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class<?>) ReflectionCache.loadClass(packedPositionGroup,
                                    (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-61759546, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps InvocationTargetException so the helper's own exception reaches
                        // the outer catch.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = charValue;
                }
                table = mapped;
            }
            // The same helper applied to xorMask gives width, the row length for every index
            // computed as row * width + column.
            char mask = xorMask;
            char width;
            try {
                Object[] args = {(int) mask};
                Object method = ReflectionCache.methods.get(-61759546);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) (View.MeasureSpec.getMode(0) + 54145), (KeyEvent.getMaxKeyCode() >> 16) + 11))
                            .getMethod("", int.class);
                    ReflectionCache.methods.put(-61759546, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairEnd;
            // An odd length leaves one unpaired last char, which is shifted down by seed alone,
            // and pairEnd marks where pair processing stops. For example, length 5 gives pairEnd
            // 4, with pairs at 0-1 and 2-3.
            if (length % 2 != 0) {
                pairEnd = length - 1;
                result[pairEnd] = (char) (chars[pairEnd] - seed);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                state.index = 0;
                while (state.index < pairEnd) {
                    state.first = chars[state.index];
                    state.second = chars[state.index + 1];
                    // Two equal chars are shifted by seed instead of being looked up as a pair.
                    // Which assignments run depends on the counter parity.
                    if (state.first == state.second) {
                        int step = tickD + 79;
                        tickC = step % 128;
                        if (step % 2 != 0) {
                            result[state.index] = (char) (state.first + seed);
                            result[state.index] = (char) (state.second - seed);
                        } else {
                            result[state.index] = (char) (state.first - seed);
                            result[state.index + 1] = (char) (state.second - seed);
                        }
                        tickD = (tickC + 65) % 128;
                    } else {
                        int column;
                        try {
                            // The helper cached under 1683327277 receives state and width several
                            // times and returns a column, which is compared with
                            // state.secondColumn. The branches below read state's row and column
                            // fields.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = ReflectionCache.methods.get(1683327277);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                        (char) (54145 - View.MeasureSpec.getMode(0)),
                                        11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1683327277, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the columns match, the second helper supplies the first index,
                        // while the second index is computed directly from secondRow and
                        // secondColumn.
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = ReflectionCache.methods.get(2135900775);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(2135900775, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        }
                    }
                    // Advances by one pair; the loop ends at pairEnd, which leaves any unpaired
                    // last char as already set.
                    state.index += 2;
                }
            }
            // Every char, including the unpaired last one, is XORed with the same fixed mask
            // before the String is built.
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the wrapped ChainEvent, or null for Class keys, through dispatch, which ignores its
     * three numbers. refOf's parity check can make this throw.
     */
    public final ChainEvent getRef() {
        return (ChainEvent) dispatch(new Object[]{this}, 1756046230, -1756046230, System.identityHashCode(this));
    }

    /**
     * Same unchecked rethrow as in the other class: the Throwable leaves unwrapped, and the return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
