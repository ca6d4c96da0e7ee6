/*
 * Supplies Gson with a checking adapter for every type assignable to baseType, so one delegate
 * TypeAdapter serves a whole class hierarchy. create returns a CheckedTypeAdapter tied to this
 * factory and to the requested raw class; that adapter reads the public delegate field and rejects
 * results of the wrong class. For other types create returns null, so Gson keeps looking at its
 * remaining factories. toString describes the factory by placing three decoded text pieces around
 * the base type name and the delegate. decodeString derives a count and a start index from the
 * static key fields, then walks byteData backwards, building each char as an offset from the
 * previous one.
 */
package util.codec;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class ReflectiveAdapterFactory implements TypeAdapterFactory {
    /**
     * Root of the hierarchy handled; it is compared against each requested raw type in create.
     */
    private Class baseType;
    /**
     * Package-visible so CheckedTypeAdapter can call it directly; a single instance serves every
     * matched subtype.
     */
    final TypeAdapter delegate;
    private static byte[] byteData;
    /**
     * The three int keys are XORed with a fixed long in decodeString to give the count, the start
     * index and the seed passed to v.
     */
    private static int baseKey;
    private static int appendKey;
    private static int offsetKey;
    private static int decodeCounter = 0;
    private static int decodeMirror = 1;
    private static int callCounter = 1;
    private static int callMirror = 0;
    private static short[] shortData;

    static {
        byteData = new byte[]{(byte) -22, (byte) -22, (byte) 63, (byte) 43, (byte) -33, (byte) 63, (byte) -63, (byte) 35, (byte) -46, (byte) 15, (byte) -51, (byte) -37, (byte) -39, (byte) 43, (byte) 55, (byte) -52, (byte) 41, (byte) 45, (byte) -43, (byte) 63, (byte) 44, (byte) 53, (byte) -103, (byte) -27, (byte) 35, (byte) -33, (byte) 42, (byte) 33, (byte) -45, (byte) 45, (byte) 27, (byte) -127};
        baseKey = 851192956;
        appendKey = -1801365943;
        offsetKey = -1552830583;
    }

    ReflectiveAdapterFactory(Class baseType, TypeAdapter delegate) {
        this.baseType = baseType;
        this.delegate = delegate;
    }

    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type) {
        int zero = 2 % 2;
        int step = callCounter + 25;
        callMirror = step % 128;
        if (step % 2 != 0) {
            Class<? super T2> rawType = type.getRawType();
            this.baseType.isAssignableFrom(rawType);
            ((Object) null).hashCode();
            throw null;
        }
        // getRawType drops generic arguments, so requests for List<String> and List<Integer> both
        // get targetClass List.
        Class<? super T2> rawType = type.getRawType();
        // isAssignableFrom is true for baseType itself and every subtype. For example, with base
        // Number, a request for Integer gets an adapter, while a request for String does not.
        if (!this.baseType.isAssignableFrom(rawType)) {
            int next = callMirror + 123;
            callCounter = next % 128;
            if (next % 2 == 0) {
                int fail = 0 / 0;
            }
            // Returning null is Gson's signal that this factory does not handle the type, so the
            // next registered factory is asked.
            return null;
        }
        // A fresh adapter is made per call, carrying the exact raw type that read checks against.
        CheckedTypeAdapter adapter = new CheckedTypeAdapter(this, rawType);
        int next = callCounter + 117;
        callMirror = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return adapter;
    }

    @Override
    public final String toString() {
        int zero = 2 % 2;
        float minVolume = AudioTrack.getMinVolume();
        int firstData = 1848802393 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int firstOffset = -83 - TextUtils.indexOf("", "", 0, 0);
        byte firstKey = (byte) Color.green(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int firstLength = 1508017632 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        short firstResult = (short) View.MeasureSpec.getMode(0);
        Object[] firstOut = new Object[1];
        // Each decodeString call gets its own data, offset, key, length and result values, each
        // formed as a fixed constant adjusted by the result of a platform call.
        decodeString(firstData, firstOffset, firstKey, firstLength, firstResult, firstOut);
        String head = ((String) firstOut[0]).intern();
        // The final text is the first decoded piece, then the base type name, then the second
        // piece, then the delegate's toString, then the third piece.
        StringBuilder builder = new StringBuilder(head).append(this.baseType.getName());
        int secondData = ImageFormat.getBitsPerPixel(0) + 1848802416;
        int secondOffset = TextUtils.lastIndexOf("", '0', 0, 0) - 82;
        byte secondKey = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        int secondLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1508017605;
        short secondResult = (short) View.MeasureSpec.getMode(0);
        Object[] secondOut = new Object[1];
        decodeString(secondData, secondOffset, secondKey, secondLength, secondResult, secondOut);
        StringBuilder withDelegate = builder.append(((String) secondOut[0]).intern()).append(this.delegate);
        int thirdData = ExpandableListView.getPackedPositionType(0L) + 1848802424;
        int thirdOffset = -83 - ExpandableListView.getPackedPositionType(0L);
        byte thirdKey = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int thirdLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1508017654;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        short thirdResult = (short) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
        Object[] thirdOut = new Object[1];
        decodeString(thirdData, thirdOffset, thirdKey, thirdLength, thirdResult, thirdOut);
        String text = withDelegate.append(((String) thirdOut[0]).intern()).toString();
        int step = callMirror + 23;
        callCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    // Decodes an obfuscated string into output[0].
    private static void decodeString(int data, int offset, byte key, int length, short result, Object[] output) {
        try {
            int zero = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int lengthKey = baseKey;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = offset;
                Object method = ReflectionCache.cache.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                            (char) (MotionEvent.axisFromString("") + 54146), Color.argb(0, 0, 0, 0) + 11))
                            .getMethod("w", int.class, int.class);
                    ReflectionCache.cache.put(2058506984, method);
                }
                // count comes from w(offset, baseKey); if it is positive, it is how many chars are
                // produced.
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int negative;
            // negative can be 1 only when w returned -1; every other count leaves it at 0.
            if (count == -1) {
                int step = decodeCounter + 63;
                decodeMirror = step % 128;
                if (step % 2 != 0) {
                    negative = 1;
                } else {
                    negative = 0;
                }
            } else {
                negative = 0;
            }
            // (negative ^ 1) != 1 holds only when negative is 1, so count is recomputed from the
            // table only in that case.
            if ((negative ^ 1) != 1) {
                int step = decodeCounter + 31;
                decodeMirror = step % 128;
                int stepParity = step % 2;
                byte[] table = byteData;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] copy = new byte[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        byte value = table[index];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(-61551009);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.resolveClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                        (char) (54145 - View.MeasureSpec.getMode(0)),
                                        11 - View.MeasureSpec.getSize(0))).getMethod("u", int.class);
                                ReflectionCache.cache.put(-61551009, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        copy[index] = converted;
                    }
                    table = copy;
                }
                if (table != null) {
                    int tableStep = decodeCounter + 31;
                    decodeMirror = tableStep % 128;
                    int tableParity = tableStep % 2;
                    byte[] source = byteData;
                    int indexKey = offsetKey;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKey;
                        args[0] = data;
                        Object method = ReflectionCache.cache.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                    10 - TextUtils.indexOf("", '0'))).getMethod("w", int.class, int.class);
                            ReflectionCache.cache.put(2058506984, method);
                        }
                        // position is w(data, offsetKey) and is used as an index into byteData.
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The sum is cast to byte, so this count lies in -128..127, and a value of
                    // zero or less leads to an empty result.
                    count = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                            + (int) (baseKey ^ 0xd9ea148632bc2c2eL));
                } else {
                    count = (short) ((short) (int) (shortData[data + (int) (offsetKey ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (baseKey ^ 0xd9ea148632bc2c2eL));
                    int shortStep = decodeMirror + 43;
                    decodeCounter = shortStep % 128;
                    if (shortStep % 2 != 0) {
                        int ignored = 3 / 5;
                    }
                }
            }
            // A count of zero or less skips all decoding, and output[0] becomes an empty string.
            if (count > 0) {
                // start is derived from data, count and the decoded offsetKey; it is the first
                // byteData index read, and reading proceeds downward from it.
                int start = data + count - 2 + (int) (offsetKey ^ 0xd9ea148632bc2c2eL);
                int extra;
                if (negative != 0) {
                    int step = decodeMirror + 67;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                // slot.weight is the current byteData index; negative adds one to the starting
                // point.
                slot.weight = start + extra;
                int appendSeed = appendKey;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = appendSeed;
                    args[1] = length;
                    args[0] = slot;
                    Object method = ReflectionCache.cache.get(-1195372153);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                AndroidCharacter.getMirror('0') - 37))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-1195372153, method);
                    }
                    // v receives the slot, length, appendKey and the builder, and returns the
                    // StringBuilder that then gets slot.marker appended as the first char.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((StringBuilder) appended).append(slot.marker);
                // sortKey holds the previous char, because each later char is the previous one
                // plus a decoded delta.
                slot.sortKey = slot.marker;
                byte[] table = byteData;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] copy = new byte[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        copy[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        index++;
                        int step = decodeMirror + 97;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                    }
                    table = copy;
                }
                int useBytes = table != null ? 1 : 0;
                slot.position = 1;
                // The loop runs from 1 to count - 1, so together with the first char exactly count
                // chars are produced. For example, a count of 5 gives the first char plus 4 more.
                while (slot.position < count) {
                    int step = decodeCounter + 77;
                    decodeMirror = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    if (useBytes != 0) {
                        // weight-- makes successive chars come from descending byteData positions.
                        byte value = (byte) (int) (byteData[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        // The new char is the previous char plus ((byte)(value + result) XOR key);
                        // the char cast wraps the sum modulo 65536.
                        slot.marker = (char) (slot.sortKey + ((byte) (value + result) ^ key));
                    } else {
                        short value = (short) (int) (shortData[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char) (slot.sortKey + ((short) (value + result) ^ key));
                    }
                    builder.append(slot.marker);
                    slot.sortKey = slot.marker;
                    slot.position++;
                }
            }
            // output[0] is set on every path that does not throw, even when the count skipped all
            // decoding.
            output[0] = builder.toString();
        } catch (Throwable thrown) {
            // Checked throwables from the reflective helpers escape here undeclared, through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable itself; the return type exists only so
        // callers can write throw.
        throw (T) thrown;
    }
}
