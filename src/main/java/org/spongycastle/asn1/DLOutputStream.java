/*
 * Writes ASN.1 objects in definite-length form: writeObject converts each object with toDLObject
 * and has it encode itself into this stream. A null object raises IOException whose text comes
 * from decodeString. decodeString turns a char array into a string by passing each char through a
 * reflective call, XORing the resulting long with a key pair and narrowing it to char. The static
 * counters are shared by all instances.
 */
package org.spongycastle.asn1;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class DLOutputStream
    extends ASN1OutputStream
{
    private static int cursorState = 0;
    private static int flipState = 1;
    private static int scrambleIndexA = 0;
    private static int scrambleIndexB = 1;
    /**
     * decodeString XORs each long it obtains with this key combined with a fixed constant.
     */
    private static long xorKey = -8433814665111068969L;

    public DLOutputStream(OutputStream os)
    {
        super(os);
    }

    @Override
    public void writeObject(
        ASN1Encodable  obj)
        throws IOException
    {
        try {
            flipState = (cursorState + 61) % 128;
            if (obj != null)
            {
                // Converting with toDLObject first makes the object and whatever it encodes use
                // the definite-length forms before writing into this stream.
                obj.toASN1Primitive().toDLObject().encode(this);
                cursorState = (flipState + 53) % 128;
                return;
            }
            char[] var = new char[]{};
            String[] logMsg = new String[1];
            // Only null reaches here; the message is decoded on demand and interned.
            decodeString(var, (ViewConfiguration.getEdgeSlop() >> 16) + 31469, logMsg);
            throw new IOException(logMsg[0].intern());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes an obfuscated string into log[0].
    private static void decodeString(char[] var, int shift, Object[] log) {
        try {
            // sizePair.first serves as the loop index and sizePair.second holds shift. Both
            // reflective calls receive sizePair twice.
            SizePair sizePair = new SizePair();
            sizePair.second = shift;
            int length = var.length;
            long[] result = new long[length];
            sizePair.first = 0;
            while (sizePair.first < var.length) {
                // The index is captured before the reflective calls, so result is written at the
                // position that was read even if a call changes sizePair.first.
                int index = sizePair.first;
                char c = var[sizePair.first];
                long value;
                try {
                    Object[] args = {(int) c, sizePair, sizePair};
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                View.resolveSizeAndState(0, 0, 0) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The XOR with the combined key is applied to each value before it is narrowed to
                // char in the second loop.
                result[index] = value ^ (xorKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {sizePair, sizePair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        int first = ViewConfiguration.getWindowTouchSlop() >> 8;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(first,
                                (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                scrambleIndexB = (scrambleIndexA + 1) % 128;
            }
            char[] newArray = new char[length];
            sizePair.first = 0;
            scrambleIndexA = (scrambleIndexB + 81) % 128;
            // As in the first loop, sizePair.first advances only through the reflective call.
            while (sizePair.first < var.length) {
                // The cast keeps the low 16 bits of each long.
                newArray[sizePair.first] = (char) ((int) result[sizePair.first]);
                try {
                    Object[] args = {sizePair, sizePair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(1
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54146),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            log[0] = new String(newArray);
        } catch (Throwable th) {
            // Checked and reflective exceptions leave unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable unchecked via a generic cast; the RuntimeException return type lets
     * callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
