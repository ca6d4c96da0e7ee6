/*
 * Holds a native size_t by reference for JNA, with storage sized to SizeT.sizeTBytes. setValue and
 * getValue write or read offset 0 as an int when that width is 4 and as a long when it is 8; any
 * other width ends in a RuntimeException whose message comes from decodeString3. decodeString3
 * passes a static table and a seed through static methods it looks up by reflection and caches,
 * then builds the message one character at a time from one of three inputs, chosen by static
 * flags. The static counters are shared across instances and rewritten modulo 128 along the way.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.ptr.ByReference;

import java.lang.reflect.Method;

public final class PointerRef2 extends ByReference {
    /**
     * These counters stay in 0..127 because of the % 128 updates; decodeString3 updates cursorA
     * and cursorB, while setValue and getValue update the other pair.
     */
    private static int cursorA;
    private static int cursorB = 1;
    private static int nextSlot;
    private static int prevSlot = 1;
    /**
     * This table is read only through a local copy in decodeString3, so its contents are never
     * changed.
     */
    private static char[] table = {};
    /**
     * The seed goes through the reflective method cached under -61610591, and the int result
     * offsets each table character that is looked up.
     */
    private static int seed = -1232098159;
    /**
     * These are the mode flags for decodeString3: reverse is checked first, then forward. Both
     * start true, so the reverse input is used unless reverse is changed.
     */
    private static boolean forward = true;
    private static boolean reverse = true;

    public PointerRef2() {
        // The no-argument constructor starts with a zero value.
        this(new SizeT(0L));
    }

    /**
     * The parity test below only affects the counter updates; both arms make the same width check
     * and write an int at offset 0 when sizeTBytes is 4.
     */
    public final void setValue(SizeT sizeT) {
        try {
            int i = 2 % 2;
            int i2 = prevSlot;
            int i3 = i2 + 105;
            nextSlot = i3 % 128;
            if (i3 % 2 != 0) {
                if (SizeT.sizeTBytes == 4) {
                    getPointer().setInt(0L, sizeT.intValue());
                    return;
                }
            } else if (SizeT.sizeTBytes == 4) {
                getPointer().setInt(0L, sizeT.intValue());
                return;
            }
            // An eight-byte width stores the full long; no width other than 4 or 8 is ever
            // written.
            if (SizeT.sizeTBytes == 8) {
                getPointer().setLong(0L, sizeT.longValue());
                int i4 = nextSlot + 105;
                prevSlot = i4 % 128;
                int i5 = i4 % 2;
                return;
            }
            // This path is reached only for a width other than 4 or 8: the message is decoded and
            // a RuntimeException carrying it is thrown.
            byte[] bArr = {};
            int edgeSlop = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] objArr = new Object[1];
            decodeString3(bArr, null, null, edgeSlop, objArr);
            String intern = ((String) objArr[0]).intern();
            int i6 = prevSlot + 9;
            nextSlot = i6 % 128;
            int i7 = i6 % 2;
            try {
                Object[] objArr2 = {intern};
                // The exception is built by reflection and thrown inside the try, so the catch
                // below receives it. It has no cause, so it is rethrown itself and then leaves
                // through the outer rethrow unchanged.
                Throwable th = (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(objArr2);
                throw th;
            } catch (Throwable th2) {
                Throwable cause = th2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th2;
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    public PointerRef2(SizeT sizeT) {
        // sizeTBytes bytes are allocated before setValue writes into them, so the write size
        // matches the allocation.
        super(SizeT.sizeTBytes);
        setValue(sizeT);
    }

    /**
     * getValue reads back with the same width rule as setValue and wraps the int or long read at
     * offset 0 in a new SizeT.
     */
    public final SizeT getValue() {
        try {
            int i = 2 % 2;
            int i2 = prevSlot;
            int i3 = i2 + 103;
            nextSlot = i3 % 128;
            int i4 = i3 % 2;
            int i5 = SizeT.sizeTBytes;
            if (i5 == 4) {
                return new SizeT(getPointer().getInt(0L));
            }
            if (i5 == 8) {
                return new SizeT(getPointer().getLong(0L));
            }
            // This is the same failure path as in setValue, taken for any width other than 4 or 8.
            byte[] bArr = {};
            float length = PointF.length(0.0f, 0.0f);
            int i6 = 127 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1));
            Object[] objArr = new Object[1];
            decodeString3(bArr, null, null, i6, objArr);
            String intern = ((String) objArr[0]).intern();
            int i7 = nextSlot;
            int i8 = i7 + 1;
            prevSlot = i8 % 128;
            if (i8 % 2 == 0) {
                int i9 = 5 % 3;
            }
            try {
                Object[] objArr2 = {intern};
                Throwable th = (Throwable) RuntimeException.class.getDeclaredConstructor(String.class).newInstance(objArr2);
                throw th;
            } catch (Throwable th2) {
                Throwable cause = th2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th2;
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    // Decodes an obfuscated string into out[0]; the static table is only transformed in a local copy.
    private static void decodeString3(byte[] source, int[] indices, char[] buffer, int t, Object[] out) {
        try {
            int i = 2 % 2;
            // cursor carries the output length and the current position, which the reflective
            // advance method also receives.
            Cursor2 cursor = new Cursor2();
            // This local shadows the static field; each call maps a fresh copy, so repeated calls
            // see the same unmapped static table.
            char[] table = PointerRef2.table;
            if (table != null) {
                int i2 = cursorB + 95;
                cursorA = i2 % 128;
                int i3 = i2 % 2;
                int len = table.length;
                char[] newTable = new char[len];
                // Each table character is converted by the one-int static method cached under
                // -61640382 and stored at the same index.
                for (int i4 = 0; i4 < len; i4++) {
                    char c = table[i4];
                    try {
                        Object[] args = {(int) c};
                        Object obj = ReflectionCache.cache.get(-61640382);
                        if (obj == null) {
                            obj = ((Class) ReflectionCache.lookupClass(Color.argb(0, 0, 0, 0), (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)), Color.argb(0, 0, 0, 0) + 11)).getMethod("", Integer.TYPE);
                            ReflectionCache.cache.put(-61640382, obj);
                        }
                        newTable[i4] = (Character) ((Method) obj).invoke(null, args);
                    } catch (Throwable th2) {
                        Throwable cause = th2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th2;
                    }
                }
                table = newTable;
            }
            // The seed goes through a different cached method, under -61610591, and its int
            // result, intValue, offsets every output character.
            int i5 = seed;
            int intValue;
            try {
                Object[] args2 = {i5};
                Object obj2 = ReflectionCache.cache.get(-61610591);
                if (obj2 == null) {
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    long g = ViewConfiguration.getGlobalActionKeyTimeout();
                    obj2 = ((Class) ReflectionCache.lookupClass(deadChar, (char) (54144 + (g < 0 ? -1 : g == 0 ? 0 : 1)), ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("", Integer.TYPE);
                    ReflectionCache.cache.put(-61610591, obj2);
                }
                intValue = ((Integer) ((Method) obj2).invoke(null, args2)).intValue();
            } catch (Throwable th2) {
                Throwable cause = th2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th2;
            }
            // Reverse mode reads source from its last element to its first: for a source of length
            // 3, output positions 0, 1 and 2 take source[2], source[1] and source[0]. Each element
            // plus t indexes the mapped table, and intValue is subtracted from the character
            // found.
            if (reverse) {
                cursor.length = source.length;
                char[] newBuffer = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int i6 = cursorA + 1;
                    cursorB = i6 % 128;
                    int i7 = i6 % 2;
                    newBuffer[cursor.index] = (char) (table[source[(cursor.length - 1) - cursor.index] + t] - intValue);
                    // The loop body never increments cursor.index itself, so the loop ends only
                    // through this call, which receives cursor twice and is cached under
                    // -1369455126.
                    try {
                        Object[] args3 = {cursor, cursor};
                        Object obj3 = ReflectionCache.cache.get(-1369455126);
                        if (obj3 == null) {
                            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                            char size = (char) (54145 + View.MeasureSpec.getSize(0));
                            long b = SystemClock.elapsedRealtimeNanos();
                            obj3 = ((Class) ReflectionCache.lookupClass(normalizeMetaState, size, (b < 0 ? -1 : b == 0 ? 0 : 1) + 10)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, obj3);
                        }
                        ((Method) obj3).invoke(null, args3);
                    } catch (Throwable th2) {
                        Throwable cause = th2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th2;
                    }
                }
                // The decoded string goes back through out[0], and both callers intern it.
                out[0] = new String(newBuffer);
            } else if (forward) {
                cursor.length = buffer.length;
                char[] newBuffer2 = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int i8 = cursorB + 39;
                    cursorA = i8 % 128;
                    if (i8 % 2 != 0) {
                        newBuffer2[cursor.index] = (char) (table[buffer[cursor.length >> cursor.index] * t] + intValue);
                        try {
                            Object[] args4 = {cursor, cursor};
                            Object obj4 = ReflectionCache.cache.get(-1369455126);
                            if (obj4 == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                obj4 = ((Class) ReflectionCache.lookupClass(1 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), (char) (ImageFormat.getBitsPerPixel(0) + 54146), TextUtils.lastIndexOf("", '0', 0, 0) + 12)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, obj4);
                            }
                            ((Method) obj4).invoke(null, args4);
                        } catch (Throwable th2) {
                            Throwable cause = th2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th2;
                        }
                    } else {
                        // This arm indexes the table with the buffer element minus t, where
                        // reverse mode uses plus t, before subtracting intValue.
                        newBuffer2[cursor.index] = (char) (table[buffer[(cursor.length - 1) - cursor.index] - t] - intValue);
                        try {
                            Object[] args5 = {cursor, cursor};
                            Object obj5 = ReflectionCache.cache.get(-1369455126);
                            if (obj5 == null) {
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                char myPid = (char) (54145 + (android.os.Process.myPid() >> 22));
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                obj5 = ((Class) ReflectionCache.lookupClass(absoluteGravity, myPid, 11 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, obj5);
                            }
                            ((Method) obj5).invoke(null, args5);
                        } catch (Throwable th2) {
                            Throwable cause = th2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th2;
                        }
                    }
                }
                out[0] = new String(newBuffer2);
            } else {
                // Index-array mode reads the int array back to front and subtracts t to index the
                // table; it advances cursor.index directly instead of through the reflective call.
                cursor.length = indices.length;
                char[] newBuffer3 = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    newBuffer3[cursor.index] = (char) (table[indices[(cursor.length - 1) - cursor.index] - t] - intValue);
                    cursor.index++;
                }
                out[0] = new String(newBuffer3);
            }
        } catch (Throwable th) {
            // Any Throwable leaves unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable propagate with no throws clause; the return type
     * only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
