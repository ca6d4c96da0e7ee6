package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class StringDecoder3 {

    private static char key = 0x67e9;
    private static int seqIndex = 1;
    private static int cursor;
    private static int counterHi;
    private static int counterLo = 1;

    private static char[] table = new char[]{};

    // Decodes n chars of enc as a pair cipher over the mapped table, stores the string in result[0]
    private static void decryptInto(char[] enc, int n, byte shift, Object[] result) {
        try {
            int zero = 2 % 2;
            ScanRegion pos = new ScanRegion();
            char[] keys = table;
            Throwable failure;
            decode: {
                if (keys != null) {
                    int keySize = keys.length;
                    char[] mapped = new char[keySize];
                    int i = 0;
                    while (i < keySize) {
                        char source = keys[i];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) source};
                            Object method = ClassResolver.methodCache.get(-61759546);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0) + 1,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                        11 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                                ClassResolver.methodCache.put(-61759546, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[i] = mappedChar;
                        i++;
                        int step = counterHi + 37;
                        counterLo = step % 128;
                        int parity = step % 2;
                    }
                    keys = mapped;
                }
                char rawKey = key;
                char key_a;
                try {
                    Object[] callArgs = {(int) rawKey};
                    Object method = ClassResolver.methodCache.get(-61759546);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ClassResolver.resolve(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (KeyEvent.normalizeMetaState(0) + 54145), 10 - TextUtils.lastIndexOf("", '0', 0)))
                                .getMethod("", int.class);
                        ClassResolver.methodCache.put(-61759546, method);
                    }
                    key_a = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                char[] out = new char[n];
                int pairLimit;
                if (n % 2 != 0) {
                    pairLimit = n - 1;
                    out[pairLimit] = (char) (enc[pairLimit] - shift);
                } else {
                    pairLimit = n;
                }
                if (pairLimit > 1) {
                    int step = counterLo + 87;
                    counterHi = step % 128;
                    int parity = step % 2;
                    pos.left = 0;
                    while (pos.left < pairLimit) {
                        int loopStep = counterHi + 105;
                        counterLo = loopStep % 128;
                        int loopParity = loopStep % 2;
                        pos.topEdge = enc[pos.left];
                        pos.leftEdge = enc[pos.left + 1];
                        if (pos.topEdge == pos.leftEdge) {
                            out[pos.left] = (char) (pos.topEdge - shift);
                            out[pos.left + 1] = (char) (pos.leftEdge - shift);
                        } else {
                            int lookup;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = pos;
                                callArgs[11] = (int) key_a;
                                callArgs[10] = pos;
                                callArgs[9] = pos;
                                callArgs[8] = (int) key_a;
                                callArgs[7] = pos;
                                callArgs[6] = pos;
                                callArgs[5] = (int) key_a;
                                callArgs[4] = pos;
                                callArgs[3] = pos;
                                callArgs[2] = (int) key_a;
                                callArgs[1] = pos;
                                callArgs[0] = pos;
                                Object method = ClassResolver.methodCache.get(1683327277);
                                if (method == null) {
                                    int first = -1 - ExpandableListView.getPackedPositionChild(0L);
                                    char second = (char) (54145 - (android.os.Process.myTid() >> 22));
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ClassResolver.resolve(first, second,
                                            12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ClassResolver.methodCache.put(1683327277, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            if (lookup == pos.bottom) {
                                int matchStep = counterHi + 15;
                                counterLo = matchStep % 128;
                                int matchParity = matchStep % 2;
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = pos;
                                    callArgs[9] = (int) key_a;
                                    callArgs[8] = pos;
                                    callArgs[7] = (int) key_a;
                                    callArgs[6] = (int) key_a;
                                    callArgs[5] = pos;
                                    callArgs[4] = pos;
                                    callArgs[3] = (int) key_a;
                                    callArgs[2] = (int) key_a;
                                    callArgs[1] = pos;
                                    callArgs[0] = pos;
                                    Object method = ClassResolver.methodCache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ClassResolver.resolve(Color.blue(0), (char) (54145 - Color.alpha(0)),
                                                Drawable.resolveOpacity(0, 0) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ClassResolver.methodCache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                int secondIndex = pos.right * key_a + pos.bottom;
                                out[pos.left] = keys[firstIndex];
                                out[pos.left + 1] = keys[secondIndex];
                            } else if (pos.top == pos.right) {
                                int rowStep = counterHi + 79;
                                counterLo = rowStep % 128;
                                int rowParity = rowStep % 2;
                                pos.depth = (pos.depth + key_a - 1) % key_a;
                                pos.bottom = (pos.bottom + key_a - 1) % key_a;
                                int firstIndex = pos.top * key_a + pos.depth;
                                int secondIndex = pos.right * key_a + pos.bottom;
                                out[pos.left] = keys[firstIndex];
                                out[pos.left + 1] = keys[secondIndex];
                            } else {
                                int firstIndex = pos.top * key_a + pos.bottom;
                                int secondIndex = pos.right * key_a + pos.depth;
                                out[pos.left] = keys[firstIndex];
                                out[pos.left + 1] = keys[secondIndex];
                            }
                        }
                        pos.left += 2;
                    }
                }
                for (int i = 0; i < n; i++) {
                    out[i] ^= 0x359a;
                }
                result[0] = new String(out);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Opaque selector: the expression equals first + second; 1 picks the direct hash
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        int notSalt = ~salt;
        return first * 221 + second * -219 + (~(~first | ~second) | ~(notSalt | first | second)) * 220
                + (~(notSalt | second) | first) * -440
                + (first | second | salt) * 220 != 1 ? computeHashIndirect(args) : computeHashImpl(args);
    }

    public static final String decodeString(Object[] arr, int off, int len) {
        int zero = 2 % 2;
        int step = cursor + 65;
        seqIndex = step % 128;
        int parity = step % 2;
        String text = buildString(arr, off, len);
        if (parity == 0) {
            int trap = 30 / 0;
        }
        int nextStep = cursor + 25;
        seqIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    public static final boolean arrayEquals(Object[] arr, int off, int len, List list) {
        int zero = 2 % 2;
        int step = cursor + 95;
        seqIndex = step % 128;
        int parity = step % 2;
        boolean equal = elementsMatch(arr, off, len, list);
        int nextStep = seqIndex + 69;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return equal;
    }

    private static Object computeHashIndirect(Object[] args) {
        Object[] arr = (Object[]) args[0];
        int off = ((Number) args[1]).intValue();
        int len = ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int step = cursor + 85;
        seqIndex = step % 128;
        if (step % 2 == 0) {
            ((Integer) dispatch(new Object[]{arr, Integer.valueOf(off), Integer.valueOf(len)}, -1688288525,
                    1688288526, off)).intValue();
            throw null;
        }
        return ((Integer) dispatch(new Object[]{arr, Integer.valueOf(off), Integer.valueOf(len)}, -1688288525,
                1688288526, off)).intValue();
    }

    public static final <E> E[] newArray(int size) {
        try {
            int zero = 2 % 2;
            int step = seqIndex + 103;
            int next = step % 128;
            cursor = next;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (size >= 0) {
                Object[] array = new Object[size];
                next += 107;
                seqIndex = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return (E[]) array;
            }
            char[] encoded = {};
            int length = 30 - TextUtils.getOffsetBefore("", 0);
            byte shift = (byte) (57 - TextUtils.lastIndexOf("", '0', 0));
            Object[] decoded = new Object[1];
            decryptInto(encoded, length, shift, decoded);
            String message = ((String) decoded[0]).intern().toString();
            try {
                Object[] ctorArgs = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static final <T> String buildString(T[] src, int off, int len) {
        int zero = 2 % 2;
        StringBuilder sb = new StringBuilder(len * 3 + 2);
        char[] prefix = {'\u35c7'};
        int prefixLength = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        byte prefixShift = (byte) (6 - View.resolveSizeAndState(0, 0, 0));
        Object[] prefixOut = new Object[1];
        decryptInto(prefix, prefixLength, prefixShift, prefixOut);
        sb.append(((String) prefixOut[0]).intern());
        int step = seqIndex + 123;
        cursor = step % 128;
        int parity = step % 2;
        int i = 0;
        while (i < len) {
            if (i > 0) {
                char[] separator = {'\u0002', '\u0007'};
                int separatorLength = 1 - ExpandableListView.getPackedPositionChild(0L);
                byte separatorShift = (byte) (TextUtils.indexOf("", '0') + 90);
                Object[] separatorOut = new Object[1];
                decryptInto(separator, separatorLength, separatorShift, separatorOut);
                sb.append(((String) separatorOut[0]).intern());
                int separatorStep = cursor + 25;
                seqIndex = separatorStep % 128;
                int separatorParity = separatorStep % 2;
            }
            sb.append(src[off + i]);
            i++;
            int loopStep = cursor + 117;
            seqIndex = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        char[] suffix = {'\u35ee'};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int suffixLength = 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        byte suffixShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 39);
        Object[] suffixOut = new Object[1];
        decryptInto(suffix, suffixLength, suffixShift, suffixOut);
        String result = sb.append(((String) suffixOut[0]).intern()).toString();
        Preconditions2.checkValue(result, "");
        return result;
    }

    private static Object computeHashImpl(Object[] args) {
        Object[] arr = (Object[]) args[0];
        int hash = 1;
        int off = ((Number) args[1]).intValue();
        int len = ((Number) args[2]).intValue();
        int zero = 2 % 2;
        int step = cursor + 1;
        int next = seqIndex = step % 128;
        int parity = step % 2;
        int nextStep = next + 85;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        for (int i = 0; i < len; i++) {
            Object element = arr[off + i];
            int h;
            if (element != null) {
                int elementStep = seqIndex + 61;
                cursor = elementStep % 128;
                if (elementStep % 2 != 0) {
                    element.hashCode();
                    throw null;
                }
                h = element.hashCode();
            } else {
                int nullStep = cursor + 105;
                seqIndex = nullStep % 128;
                int nullParity = nullStep % 2;
                h = 0;
            }
            hash = hash * 31 + h;
        }
        return hash;
    }

    private static final <T> boolean elementsMatch(T[] src, int off, int len, List<?> target) {
        int zero = 2 % 2;
        int step = seqIndex + 111;
        cursor = step % 128;
        int parity = step % 2;
        int size = target.size();
        boolean matched = false;
        if (len != size) {
            int mismatchStep = cursor + 47;
            seqIndex = mismatchStep % 128;
            return mismatchStep % 2 == 0 ? true : matched;
        }
        for (int i = 0; i < len; i++) {
            int loopStep = cursor + 113;
            seqIndex = loopStep % 128;
            if (loopStep % 2 == 0 ? !Preconditions2.isEqual(src[off >>> i], target.get(i))
                    : !Preconditions2.isEqual(src[off + i], target.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static final <T> T[] copyArray(T[] source, int newLength) {
        int zero = 2 % 2;
        int step = seqIndex + 51;
        cursor = step % 128;
        if (step % 2 != 0) {
            Preconditions2.checkParameter(source, "");
            Preconditions2.checkValue(Arrays.copyOf(source, newLength), "");
            throw null;
        }
        Preconditions2.checkParameter(source, "");
        Object[] result = Arrays.copyOf(source, newLength);
        Preconditions2.checkValue(result, "");
        return (T[]) result;
    }

    public static final <E> void clearAt(E[] arr, int index) {
        int zero = 2 % 2;
        int step = cursor + 113;
        seqIndex = step % 128;
        if (step % 2 == 0) {
            Preconditions2.checkParameter(arr, "");
            arr[index] = null;
            int trap = 35 / 0;
        } else {
            Preconditions2.checkParameter(arr, "");
            arr[index] = null;
        }
        int nextStep = seqIndex + 109;
        cursor = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static final <E> void clearRange(E[] arr, int from, int to) {
        int zero = 2 % 2;
        Preconditions2.checkParameter(arr, "");
        while (from < to) {
            int step = seqIndex + 23;
            cursor = step % 128;
            int parity = step % 2;
            clearAt(arr, from);
            if (parity != 0) {
                from += 7;
                continue;
            }
            from++;
        }
        int endStep = seqIndex + 69;
        cursor = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    private static final <T> int hashRange(T[] arr, int off, int len) {
        return ((Integer) dispatch(new Object[]{arr, Integer.valueOf(off), Integer.valueOf(len)}, -1688288525,
                1688288526, off)).intValue();
    }

    public static final int computeHash(Object[] arr, int off, int len) {
        return ((Integer) dispatch(new Object[]{arr, Integer.valueOf(off), Integer.valueOf(len)}, -1252860737,
                1252860737, off)).intValue();
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
