package util.i;

import util.codec.Cursor2;
import util.codec.TypeToken;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;

// Hands out the bound callback for either of two classes.
final class CipherContextMenu implements CallbackFactory {
    private static int loopCounter;
    private static int loopState = 1;
    private static int seed = 1;
    private static int counter;
    private static int pending;
    private static int sequence = 1;
    private static char[] substitution;
    private static char[] table;
    private static int key;
    private static boolean useIndexes;
    private static boolean reversed;
    private static char pad;
    final Class firstType;
    final Class secondType;
    final CreateUserCallback callback;

    // Undoes a pairwise substitution over the characters of input.
    private static String digraphDecode(byte shift, int length, String input) {
        Object source = input;
        int zero = 2 % 2;
        int step = CipherContextMenu.seed + 39;
        CipherContextMenu.counter = step % 128;
        if (step % 2 != 0) {
            int shifted = pending << 50;
            sequence = shifted + 7241;
            if (shifted / 5 == 0) {
                throw null;
            }
        } else {
            int next = pending + 59;
            sequence = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }
        if (input != null) {
            source = input.toCharArray();
            pending = (sequence + 107) % 128;
        }
        char[] chars = (char[]) source;
        char[] subst = CipherContextMenu.substitution;
        char padChar = CipherContextMenu.pad;
        char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                int seedValue = CipherContextMenu.seed;
                int next = seedValue + 107;
                CipherContextMenu.counter = next % 128;
                int parity = next % 2;
                char c1 = chars[pos];
                int nextPos = pos + 1;
                char c2 = chars[nextPos];
                if (c1 == c2) {
                    seedValue += 5;
                    CipherContextMenu.counter = seedValue % 128;
                    if (seedValue % 2 != 0) {
                        int rest = pending % 10;
                        sequence = rest + 347;
                        if (rest >>> 4 == 0) {
                            out[pos] = (char) (c1 * shift);
                            out[pos] = (char) (c2 * shift);
                            continue;
                        }
                    } else {
                        int rest = pending + 51;
                        sequence = rest % 128;
                        if (rest % 2 == 0) {
                            out[pos] = (char) (c1 * shift);
                            out[pos] = (char) (c2 * shift);
                            continue;
                        }
                    }
                    out[pos] = (char) (c1 - shift);
                    out[nextPos] = (char) (c2 - shift);
                } else {
                    int row1 = CharMixer.firstIndex(c1, padChar);
                    int col1 = CharMixer.secondIndex(c1, padChar);
                    int row2 = CharMixer.firstIndex(c2, padChar);
                    int col2 = CharMixer.secondIndex(c2, padChar);
                    if (col1 == col2) {
                        int shiftedRow1 = CharMixer.mapIndex(row1, padChar);
                        int shiftedRow2 = CharMixer.mapIndex(row2, padChar);
                        int index1 = CharMixer.unmapIndex(shiftedRow1, col1, padChar);
                        int index2 = CharMixer.unmapIndex(shiftedRow2, col2, padChar);
                        out[pos] = subst[index1];
                        out[nextPos] = subst[index2];
                        int tail = CipherContextMenu.counter + 67;
                        CipherContextMenu.seed = tail % 128;
                        int tailParity = tail % 2;
                    } else if (row1 == row2) {
                        int shiftedCol1 = CharMixer.mapIndex(col1, padChar);
                        int shiftedCol2 = CharMixer.mapIndex(col2, padChar);
                        int index1 = CharMixer.unmapIndex(row1, shiftedCol1, padChar);
                        int index2 = CharMixer.unmapIndex(row2, shiftedCol2, padChar);
                        out[pos] = subst[index1];
                        out[nextPos] = subst[index2];
                    } else {
                        int index1 = CharMixer.unmapIndex(row1, col2, padChar);
                        int index2 = CharMixer.unmapIndex(row2, col1, padChar);
                        out[pos] = subst[index1];
                        out[nextPos] = subst[index2];
                    }
                }
            }
        }
        return new String(out);
    }

    // Returns the callback when the requested type is one of the two bound classes, otherwise null.
    @Override
    public final <T> CreateUserCallback<T> valueOf(CallbackContext keyStore, TypeToken<T> entry) {
        int zero = 2 % 2;
        int step = CipherContextMenu.counter + 21;
        seed = step % 128;
        matched: {
            Class entryType;
            if (step % 2 == 0) {
                pending = sequence + 84 >>> 14977;
                entryType = entry.getRawType();
                if (entryType == firstType) {
                    break matched;
                }
            } else {
                pending = (sequence + 111) % 128;
                entryType = entry.getRawType();
                if (entryType == firstType) {
                    break matched;
                }
            }
            int next = sequence + 15;
            pending = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            int check = CipherContextMenu.counter + 109;
            seed = check % 128;
            int parity = check % 2;
            if (entryType != secondType) {
                return null;
            }
        }
        CreateUserCallback result = callback;
        int last = CipherContextMenu.counter + 123;
        seed = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    static {
        initStatics();
        substitution = new char[]{};
        pad = '\u0004';
        int step = counter + 117;
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int shift1 = 72 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int length1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13;
        byte[] indexes1 = {};
        int offset1 = TextUtils.indexOf("", "", 0, 0) + 127;
        Object[] out1 = new Object[1];
        decode(indexes1, null, null, offset1, out1);
        StringBuilder part1 = builder.append(digraphDecode((byte) shift1, length1, ((String) out1[0]).intern()).intern())
                .append(secondType.getName());
        int shift2 = 163 - AndroidCharacter.getMirror('0');
        int length2 = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        byte[] indexes2 = {-116};
        int offset2 = 126 - TextUtils.indexOf("", '0');
        Object[] out2 = new Object[1];
        decode(indexes2, null, null, offset2, out2);
        StringBuilder part2 = part1.append(digraphDecode((byte) shift2, length2, ((String) out2[0]).intern()).intern())
                .append(firstType.getName());
        int shift3 = AndroidCharacter.getEastAsianWidth('0') + 67;
        int length3 = (ViewConfiguration.getScrollBarSize() >> 8) + 9;
        byte[] indexes3 = {};
        int offset3 = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out3 = new Object[1];
        decode(indexes3, null, null, offset3, out3);
        StringBuilder part3 = part2.append(digraphDecode((byte) shift3, length3, ((String) out3[0]).intern()).intern())
                .append(callback);
        int shift4 = 123 - (android.os.Process.myPid() >> 16);
        int length4 = View.MeasureSpec.getMode(0) + 1;
        byte[] indexes4 = {-112};
        int offset4 = (byte) KeyEvent.getModifierMetaStateMask() + 128;
        Object[] out4 = new Object[1];
        decode(indexes4, null, null, offset4, out4);
        String result = part3.append(digraphDecode((byte) shift4, length4, ((String) out4[0]).intern()).intern()).toString();
        int step = sequence + 115;
        pending = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        int next = counter + 107;
        seed = next % 128;
        if (next % 2 == 0) {
            int unused = 90 / 0;
        }
        return result;
    }

    // Maps the given indexes through the lookup table, back to front, and stores the text in out[0].
    private static void decode(byte[] byteIndexes, int[] intIndexes, char[] charIndexes, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] tableCopy = CipherContextMenu.table;
            Throwable failure;
            resolved: {
                if (tableCopy != null) {
                    int tableLength = tableCopy.length;
                    char[] mapped = new char[tableLength];
                    int step = loopState + 37;
                    loopCounter = step % 128;
                    int parity = step % 2;
                    int pos = 0;
                    while (pos < tableLength) {
                        int turn = loopCounter + 43;
                        loopState = turn % 128;
                        if (turn % 2 == 0) {
                            char value = tableCopy[pos];
                            char charValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61640382);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                                            (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                            KeyEvent.normalizeMetaState(0) + 11)).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61640382, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break resolved;
                            }
                            mapped[pos] = charValue;
                            continue;
                        }
                        char value = tableCopy[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                        (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 11)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break resolved;
                        }
                        mapped[pos] = charValue;
                        pos++;
                    }
                    tableCopy = mapped;
                }
                int keyValue = CipherContextMenu.key;
                int shiftValue;
                try {
                    Object[] args = {keyValue};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""), (char) (54145 - Color.blue(0)),
                                11 - Drawable.resolveOpacity(0, 0))).getMethod("", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    shiftValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break resolved;
                }
                if (reversed) {
                    int step = loopState + 69;
                    loopCounter = step % 128;
                    int parity = step % 2;
                    cursor.length = byteIndexes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (tableCopy[byteIndexes[cursor.length - 1 - cursor.index] + offset] - shiftValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                        11 - TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break resolved;
                        }
                    }
                    String text = new String(decoded);
                    int tail = loopCounter + 115;
                    loopState = tail % 128;
                    if (tail % 2 == 0) {
                        throw null;
                    }
                    out[0] = text;
                    return;
                }
                if (CipherContextMenu.useIndexes) {
                    cursor.length = charIndexes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (tableCopy[charIndexes[cursor.length - 1 - cursor.index] - offset] - shiftValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int start = -1 - TextUtils.lastIndexOf("", '0');
                                char tag = (char) (View.combineMeasuredStates(0, 0) + 54145);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(start, tag,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break resolved;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                cursor.length = intIndexes.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                int step = loopCounter + 3;
                loopState = step % 128;
                int parity = step % 2;
                while (cursor.index < cursor.length) {
                    int turn = loopCounter + 95;
                    loopState = turn % 128;
                    int turnParity = turn % 2;
                    decoded[cursor.index] = (char) (tableCopy[intIndexes[cursor.length - 1 - cursor.index] - offset] - shiftValue);
                    cursor.index++;
                }
                out[0] = new String(decoded);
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

    CipherContextMenu(Class firstType, Class secondType, CreateUserCallback callback) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.callback = callback;
    }

    static void initStatics() {
        table = new char[]{};
        key = -1232097835;
        useIndexes = true;
        reversed = true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
