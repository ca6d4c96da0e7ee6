/*
 * Holds an immutable width and height pair and derives new pairs from it: swapping the sides, and
 * scaling this pair's aspect ratio to fit inside or to cover another pair. It also orders pairs by
 * area. toString joins the two sides with a one-character separator that decodeChars builds at
 * call time. decodeChars maps the stored characters through static methods that it finds by
 * reflection and caches in ReflectionCache.methodCache. It then slices, rotates, reverses and
 * shifts the result as its args request. Most methods also rewrite the static counters, which all
 * instances share.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Utility class to do math with (width, height) pairs.
 */
public class Dimensions implements Comparable {
    /**
     * These static counters are written by decodeChars on its loops. They are shared by every
     * call, not held per instance.
     */
    private static int decodeIndexA;
    private static int decodeIndexB = 1;
    /**
     * Public methods update these counters, and compareArea, equals and hashCode read them to pick
     * branches. Being static, they are shared by all instances.
     */
    private static int stateIndexB = 1;
    private static int stateIndexA;
    /**
     * This is the source for toString's separator: decodeChars maps it and then takes one
     * character at offset 0.
     */
    private static char[] encodedChars = {'\ua805'};
    /**
     * Both sides are final, so a Dimensions never changes after construction, and transpose and
     * the fit methods return new objects.
     */
    public final int width;
    public final int height;

    @Override
    public int compareTo(Object other) {
        int i2 = 2 % 2;
        int i = stateIndexB + 17;
        stateIndexA = i % 128;
        int i1 = i % 2;
        // The cast is unchecked, so a non-Dimensions argument throws ClassCastException. A null
        // argument gets past the cast but throws NullPointerException when compareArea reads its
        // fields.
        int result = compareArea((Dimensions) other);
        int i3 = stateIndexB + 105;
        stateIndexA = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Swaps the sides into a new instance, leaving this untouched; for example, 1920x1080 becomes
     * 1080x1920.
     */
    public final Dimensions transpose() {
        int i3 = 2 % 2;
        Dimensions dimensions = new Dimensions(this.height, this.width);
        int i = stateIndexA + 11;
        stateIndexB = i % 128;
        int i1 = i % 2;
        return dimensions;
    }

    /**
     * Returns the largest size with this pair's aspect ratio that fits within other on both sides,
     * rounding the scaled side down by integer division.
     */
    public final Dimensions fitInside(Dimensions other) {
        int i2 = 2 % 2;
        int i = stateIndexB + 51;
        stateIndexA = i % 128;
        int i1 = i % 2;
        int i3 = this.width;
        int i5 = other.height;
        int i6 = other.width;
        int i7 = this.height;
        // Cross-multiplying compares aspect ratios without any division: width*other.height >=
        // other.width*height means this is at least as wide, relative to its height, as other. The
        // products overflow int once both factors reach about 46341.
        int i8 = i3 * i5;
        int i9 = i6 * i7;
        // In the wider case, the width fills other and the height scales by the same factor. For
        // example, with this 16x9 and other 100x100, 1600 >= 900, so the result is 100 by 900/16 =
        // 56. If this.width is 0 and this branch runs, the division throws ArithmeticException.
        if (i8 >= i9) {
            return new Dimensions(i6, i9 / i3);
        }
        // In the taller case, the height fills other and the width scales. For example, 9x16 into
        // 100x100 gives 900 < 1600, so the result is 900/16 = 56 by 100. This branch needs
        // this.height to be nonzero.
        Dimensions dimensions = new Dimensions(i8 / i7, i5);
        int i10 = stateIndexB + 91;
        stateIndexA = i10 % 128;
        int i11 = i10 % 2;
        return dimensions;
    }

    /**
     * Returns the smallest size with this pair's aspect ratio that covers other on both sides. The
     * comparison is flipped from fitInside, so the side that would fall short is set to other's
     * side and the remaining side grows past it.
     */
    public final Dimensions fitOutside(Dimensions other) {
        int i2 = 2 % 2;
        int i = stateIndexA + 3;
        stateIndexB = i % 128;
        int i1 = i % 2;
        int i3 = this.width;
        int i4 = other.height;
        int i5 = other.width;
        int i6 = this.height;
        int i7 = i3 * i4;
        int i8 = i5 * i6;
        // For example, with this 16x9 and other 100x100, 1600 <= 900 fails, so the final return
        // gives 1600/9 = 177 by 100. With 9x16 the test passes, giving 100 by 1600/9 = 177.
        // Truncation can leave the grown side just under the exact ratio.
        if (i7 <= i8) {
            Dimensions dimensions = new Dimensions(i5, i8 / i3);
            int i9 = stateIndexA + 117;
            stateIndexB = i9 % 128;
            int i10 = i9 % 2;
            return dimensions;
        }
        return new Dimensions(i7 / i6, i4);
    }

    /**
     * Orders pairs by area alone, returning 1, -1 or 0. So 2x8 and 4x4 compare as 0 even though
     * equals treats them as different. The areas are int products and can overflow for large
     * sides.
     */
    private int compareArea(Dimensions other) {
        int i3 = 2 % 2;
        int state = stateIndexA;
        int i = state + 5;
        int i2 = i % 128;
        stateIndexB = i2;
        int i1 = i % 2;
        int i4 = this.height * this.width;
        int i5 = other.height * other.width;
        if (i5 < i4) {
            return 1;
        }
        if (i5 > i4) {
            state += 17;
            stateIndexB = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return -1;
        }
        i2 += 87;
        stateIndexA = i2 % 128;
        if (i2 % 2 != 0) {
            int i6 = 46 / 0;
        }
        return 0;
    }

    @Override
    public String toString() {
        int i2 = 2 % 2;
        // Builds the width, then the decoded separator, then the height.
        StringBuilder sb = new StringBuilder();
        sb.append(this.width);
        // The args select offset 0, length 1, no salt and no rotation. With one character,
        // reversing changes nothing, and the single 0 in signal routes that character through
        // method A.
        int[] args = new int[]{0, 1, 0, 0};
        byte[] signal = new byte[]{0};
        Object[] result = new Object[1];
        Dimensions.decodeChars(args, signal, true, result);
        sb.append(((String) result[0]).intern());
        sb.append(this.height);
        String text = sb.toString();
        int i = stateIndexA + 117;
        stateIndexB = i % 128;
        int i1 = i % 2;
        return text;
    }

    @Override
    public boolean equals(Object o) {
        int i3 = 2 % 2;
        int state = stateIndexA;
        int i = state + 51;
        stateIndexB = i % 128;
        int i1 = i % 2;
        boolean matches = true;
        // An identical reference returns true before any field is read.
        if (i1 == 0 ? this == o : this == o) {
            return true;
        }
        if (o != null) {
            state += 13;
            stateIndexB = state % 128;
            int i2 = state % 2;
            // This uses an exact class match rather than instanceof, so an instance of a subclass
            // is never equal to a plain Dimensions, even with the same sides.
            if (getClass() == o.getClass()) {
                int i4 = stateIndexB + 37;
                stateIndexA = i4 % 128;
                if (i4 % 2 != 0) {
                    int otherWidth = ((Dimensions) o).width;
                    ((Object) null).hashCode();
                    throw null;
                }
                Dimensions that = (Dimensions) o;
                // Equal only when both sides match, so 4x4 and 2x8 are not equal here.
                return this.width != that.width || this.height != that.height ? false : matches;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i2 = stateIndexA + 95;
        stateIndexB = i2 % 128;
        int i3 = i2 % 2;
        int i4 = this.width;
        int i5 = this.height;
        if (i3 == 0) {
            i4 = i4 << 40;
        } else {
            // Combines as 31 * width + height. For example, 16x9 gives 496 + 9 = 505 and 9x16
            // gives 279 + 16 = 295, so transposed pairs hash differently.
            i4 = 31 * i4;
        }
        return i5 + i4;
    }

    /**
     * Decodes a slice of the encoded characters into result[0].
     */
    private static void decodeChars(int[] args, byte[] signal, boolean reverse, Object[] result) {
        try {
            int i = 2 % 2;
            ScanFrame holder = new ScanFrame();
            // The args layout is offset, length, salt, rot. The range from offset to offset+length
            // must lie inside encodedChars, or arraycopy throws.
            int offset = args[0];
            int length = args[1];
            int salt = args[2];
            int rot = args[3];
            char[] chars = Dimensions.encodedChars;
            Throwable failure;
            decode: {
                if (chars != null) {
                    int count = chars.length;
                    char[] transformed = new char[count];
                    int index = 0;
                    while (index < count) {
                        int temp = decodeIndexB + 59;
                        decodeIndexA = temp % 128;
                        if (temp % 2 != 0) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) current};
                                // Resolved Method objects are cached under int keys, so loadClass
                                // and getMethod run only while a key is absent. MainThreadGuard
                                // uses the same keys in the same cache, so either class can fill
                                // them for both.
                                Object method = ReflectionCache.methodCache.get(-61461636);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                            (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                            11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("x", int.class);
                                    ReflectionCache.methodCache.put(-61461636, method);
                                }
                                // The method is static, so it is invoked with a null receiver, and
                                // its boxed Character result is unboxed on assignment.
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                // InvocationTargetException wraps whatever the target threw;
                                // rethrowing getCause surfaces that original exception instead.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            transformed[index] = charValue;
                            continue;
                        }
                        char current = chars[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) current};
                            Object method = ReflectionCache.methodCache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                        (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                        TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("x", int.class);
                                ReflectionCache.methodCache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        transformed[index] = charValue;
                        index++;
                    }
                    // chars now points at the mapped copy. encodedChars itself is never
                    // reassigned, so every call maps from the same source.
                    chars = transformed;
                }
                char[] subset = new char[length];
                System.arraycopy(chars, offset, subset, 0, length);
                // signal is indexed by position and must have at least length entries. A 1 sends
                // that character through C, and any other value sends it through A.
                if (signal != null) {
                    char[] revealed = new char[length];
                    holder.frameId = 0;
                    // previous starts at '\0' and then holds the character just produced, so each
                    // output character is computed from the one before it.
                    char previous = '\0';
                    while (true) {
                        if (holder.frameId >= length) {
                            subset = revealed;
                            break;
                        }
                        if (signal[holder.frameId] == 1) {
                            int position = holder.frameId;
                            char current = subset[holder.frameId];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1142011468);
                                if (method == null) {
                                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                    char classKey = (char) (Drawable.resolveOpacity(0, 0) + 54145);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(packedPositionGroup, classKey,
                                            12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            revealed[position] = charValue;
                        } else {
                            int position = holder.frameId;
                            char current = subset[holder.frameId];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            ViewConfiguration.getLongPressTimeout() >> 16,
                                            (char) (54145 - Color.alpha(0)), View.getDefaultSize(0, 0) + 11))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            revealed[position] = charValue;
                        }
                        // The loop does not advance holder.frameId itself. holder is passed to B,
                        // which is the only place the index can change before the next bound
                        // check.
                        previous = revealed[holder.frameId];
                        try {
                            Object[] callArgs = {holder, holder};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(
                                        ExpandableListView.getPackedPositionType(0L),
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                        11 - Drawable.resolveOpacity(0, 0)))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }
                // This is a left rotation by rot: with length 5 and rot 2, abcde becomes cdeab. A
                // rot larger than length gives arraycopy a negative count, which throws.
                if (rot > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(subset, 0, rotated, 0, length);
                    System.arraycopy(rotated, 0, subset, length - rot, rot);
                    System.arraycopy(rotated, rot, subset, 0, length - rot);
                }
                // Mirrors the positions, so abc becomes cba.
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.frameId = 0;
                    while (holder.frameId < length) {
                        int temp = decodeIndexA + 73;
                        decodeIndexB = temp % 128;
                        int s = temp % 2;
                        reversed[holder.frameId] = subset[length - holder.frameId - 1];
                        holder.frameId++;
                    }
                    subset = reversed;
                }
                // Subtracts salt from each character. The char cast wraps modulo 65536, so a value
                // below salt wraps to the top of the range.
                if (salt > 0) {
                    holder.frameId = 0;
                    while (holder.frameId < length) {
                        subset[holder.frameId] = (char) (subset[holder.frameId] - args[2]);
                        holder.frameId++;
                    }
                }
                result[0] = new String(subset);
                return;
            }
            // This is reached only through break decode. It rethrows the wrapped cause when there
            // is one, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, leaves through sneakyThrow without being
            // wrapped, so callers see the original type even though the method declares no
            // exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T does nothing at run time because of erasure, so a checked exception is thrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
