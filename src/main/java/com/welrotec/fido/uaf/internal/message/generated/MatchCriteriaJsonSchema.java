/*
 * Builds the public string constant CONTENT when the class is first initialized. The static block
 * calls loadData to fill the shared char table and key, then passes an offset, a char and a length
 * to decode. decode turns each table char into a long through three reflected methods looked up
 * once and cached in ReflectionCache.methods, then narrows the results to chars and builds a
 * string. Any failure is rethrown unchecked through rethrow, so it surfaces as an error during
 * class initialization.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

public class MatchCriteriaJsonSchema {
    private static int seqA;
    private static int seqB = 1;
    private static long key;
    private static char[] data;
    private static int bias;
    public static final String CONTENT;
    private static int seqC;

    static {
        seqC = 1;
        // loadData must run first, because decode reads both data and key.
        loadData();
        int i2 = AndroidCharacter.getMirror('0') - 48;
        char charAt = (char) TextUtils.indexOf("", "");
        // Color.argb(0, 0, 0, 0) packs all four channels as zero, so length is 3127, which is the
        // whole table that loadData fills.
        int length = 3127 - Color.argb(0, 0, 0, 0);
        Object[] objArr = new Object[1];
        decode(i2, charAt, length, objArr);
        // Interning means CONTENT shares the canonical instance of any equal string already in the
        // JVM pool.
        CONTENT = ((String) objArr[0]).intern();
        int i3 = bias + 71;
        seqC = i3 % 128;
        int i4 = i3 % 2;
    }

    // Loads the encoded character table and its key.
    static void loadData() {
        try {
            char[] cs = new char[3127];
            // ByteBuffer reads chars big-endian, two bytes each, so the literal must encode at
            // least 6254 bytes; with fewer, get throws BufferUnderflowException, which is passed
            // to rethrow.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3127);
            data = cs;
            key = -9122636455937831821L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes length chars of the table starting at offset; the result is stored in objArr[0].
    private static void decode(int i, char c2, int i2, Object[] objArr) {
        try {
            // The index runs through the timeoutMs field of a ScanOptions object rather than a
            // local variable, because that object is passed to the reflected method that steps it.
            int i5 = 2 % 2;
            ScanOptions scanOptions = new ScanOptions();
            long[] jArr = new long[i2];
            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < i2) {
                int i6 = seqB + 65;
                seqA = i6 % 128;
                int i7 = i6 % 2;
                int index = scanOptions.timeoutMs;
                char c3 = data[i + scanOptions.timeoutMs];
                long first;
                try {
                    Object[] objArr2 = {(int) c3};
                    // On a cache miss the class is loaded and its method looked up by reflection,
                    // then stored under the same integer key so later iterations reuse it.
                    Object obj = ReflectionCache.methods.get(-61670173);
                    if (obj == null) {
                        obj = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                (char) (54145 - TextUtils.getTrimmedLength("")),
                                (byte) KeyEvent.getModifierMetaStateMask() + 12)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61670173, obj);
                    }
                    first = (Long) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is thrown instead of the wrapper when there is one.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                long position = scanOptions.timeoutMs;
                long currentKey = key;
                long second;
                try {
                    // The second method takes the first result, the position, the shared key and
                    // the char c2, so each output depends on where the char sits as well as on its
                    // value.
                    Object[] objArr3 = new Object[4];
                    objArr3[3] = (int) c2;
                    objArr3[2] = currentKey;
                    objArr3[1] = position;
                    objArr3[0] = first;
                    Object obj2 = ReflectionCache.methods.get(1857306722);
                    if (obj2 == null) {
                        obj2 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char) (54145 - View.MeasureSpec.getSize(0)),
                                11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, obj2);
                    }
                    second = (Long) ((Method) obj2).invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // jArr is filled by position, with one long for each of the i2 table chars read
                // from offset i.
                jArr[index] = second;
                try {
                    // Nothing else in this loop changes timeoutMs, so the loop ends only if this
                    // call advances it.
                    Object[] objArr4 = {scanOptions, scanOptions};
                    Object obj3 = ReflectionCache.methods.get(-281088283);
                    if (obj3 == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        obj3 = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                11 - TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, obj3);
                    }
                    ((Method) obj3).invoke(null, objArr4);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i8 = seqA + 49;
                seqB = i8 % 128;
                int i9 = i8 % 2;
            }
            char[] cArr = new char[i2];
            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < i2) {
                // The cast to char keeps only the low 16 bits of each long.
                cArr[scanOptions.timeoutMs] = (char) (int) jArr[scanOptions.timeoutMs];
                try {
                    Object[] objArr8 = {scanOptions, scanOptions};
                    // This reuses the cached stepping method under the same key as the first loop;
                    // the lookup arguments here are used only if the cache entry is missing.
                    Object obj7 = ReflectionCache.methods.get(-281088283);
                    if (obj7 == null) {
                        int i3 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        char c4 = (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        obj7 = ((Class) ReflectionCache.loadClass(i3, c4,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, obj7);
                    }
                    ((Method) obj7).invoke(null, objArr8);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
                int i3 = seqA + 99;
                seqB = i3 % 128;
                int i4 = i3 % 2;
            }
            // The result goes out through objArr[0] instead of a return value.
            objArr[0] = new String(cArr);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is never checked at run time and the original
        // throwable, even a checked one, propagates unchanged. The RuntimeException return type
        // lets callers write throw rethrow(th) so the compiler sees every path end, although the
        // method never returns normally.
        throw (T) thrown;
    }
}
