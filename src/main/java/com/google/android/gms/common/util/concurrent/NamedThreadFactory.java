/*
 * Builds threads through the platform's default thread factory while giving each one a fixed name
 * chosen at construction. The constructor rebuilds its null-check message at run time with the
 * private decoder `e`. That decoder first maps the static `d` table and `a` key through a
 * reflectively loaded method, then rebuilds the text two characters at a time from `encoded` and
 * XORs each result. `newThread` wraps each runnable in `zza` before handing it to the delegate,
 * then names the thread. The static block must fill `d` and `a` before any constructor runs, since
 * `e` reads both.
 */
package com.google.android.gms.common.util.concurrent;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public class NamedThreadFactory
    implements ThreadFactory
{

    private static int $10;
    private static int $11;
    private static char d[];
    private static int b;
    private static int c;
    private static char a;
    /**
     * Delegate that actually creates threads; set once per instance and shared by every thread
     * this factory produces.
     */
    private final ThreadFactory zzhr;
    private final String name;
    private final int priority;

    /**
     * Any null `s` is rejected by the two-argument constructor, so every instance carries a
     * non-null name.
     */
    public NamedThreadFactory(String s)
    {
        this(s, 0);
    }

    private NamedThreadFactory(String s, int i)
    {
        zzhr = Executors.defaultThreadFactory();
        char encoded[] = new char[0];
        // The output length comes from a library lookup on an empty string plus 22, so it is fixed
        // for every call.
        int length = TextUtils.indexOf("", '0', 0, 0) + 22;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Subtracts the sign of the elapsed-time reading from 81, so any positive reading gives an
        // offset of 80, and the offset never varies by more than one.
        byte offset = (byte)(81 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        Object result[] = new Object[1];
        e(encoded, length, offset, result);
        // Decoding happens before the check, so `e` runs even when `s` is valid; if `s` is null
        // the decoded text becomes the exception message.
        name = Preconditions.checkNotNull(s, ((String)result[0]).intern());
        priority = 0;
    }

    @Override
    public Thread newThread(Runnable runnable)
    {
        int zero = 2 % 2;
        ThreadFactory threadfactory = zzhr;
        // The runnable is wrapped before creation, so the delegate never sees the caller's
        // runnable directly; the name is applied afterwards and replaces the delegate's default
        // name.
        Thread thread = threadfactory.newThread(new zza(runnable, 0));
        String threadName = name;
        thread.setName(threadName);
        int counter = b + 99;
        c = counter % 128;
        int parity = counter % 2;
        return thread;
    }

    /**
     * Runs once at class load and fills the two inputs `e` depends on: `d` (here an empty table)
     * and the key char `a`.
     */
    static 
    {
        $11 = 1;
        c = 1;
        char table[] = new char[0];
        d = table;
        a = '\u67E8';
    }

    // Decodes the packed string in encoded and stores it in result[0].
    private static void e(char encoded[], int length, byte offset, Object result[])
    {
        try
        {
            int zero = 2 % 2;
            ScanRegion region = new ScanRegion();
            char table[] = d;
            Throwable failure;
            failed:
            {
                // A null table skips remapping; otherwise each entry is passed through the cached
                // int-to-char method, so `table` is replaced by a same-length decoded copy.
                if(table != null)
                {
                    int tableLength = table.length;
                    char decoded[] = new char[tableLength];
                    int index = 0;
                    while(index < tableLength)
                    {
                        char entry = table[index];
                        char value;
                        try
                        {
                            Object args[] = {(int)entry};
                            // Looks up the method by a fixed int key in the shared cache and loads
                            // it only on a miss, so later calls reuse one `Method` object.
                            Object method = ReflectionCache.methods.get(-61759546);
                            if(method == null)
                            {
                                float origin = PointF.length(0.0F, 0.0F);
                                int sign = origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1;
                                char seed = (char)(TextUtils.lastIndexOf("", '0', 0) + 54146);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class)ReflectionCache.loadClass(sign, seed,
                                        12
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            value = (Character)((Method)method).invoke(null, args);
                        }
                        catch(Throwable thrown)
                        {
                            failure = thrown;
                            break failed;
                        }
                        decoded[index] = value;
                        index++;
                        int counter = $11 + 97;
                        $10 = counter % 128;
                        if(counter % 2 != 0)
                        {
                            int unused = 3 / 2;
                        }
                    }
                    table = decoded;
                }
                // The key char goes through the same int-to-char method, and its result becomes
                // the width of the square grid used to index `table`.
                char key = a;
                char gridSize;
                try
                {
                    Object args[] = {(int)key};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if(method == null)
                    {
                        method = ((Class)ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                (char)(54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    gridSize = (Character)((Method)method).invoke(null, args);
                }
                catch(Throwable thrown)
                {
                    failure = thrown;
                    break failed;
                }
                char output[] = new char[length];
                int pairLength;
                // An odd length leaves one character without a partner, so the last slot is filled
                // by subtracting the offset alone. For example, with length 21 index 20 is handled
                // here and pairs cover indices 0 through 19.
                if(length % 2 != 0)
                {
                    int counter = $11 + 79;
                    $10 = counter % 128;
                    int parity = counter % 2;
                    pairLength = length - 1;
                    output[pairLength] = (char)(encoded[pairLength] - offset);
                } else
                {
                    pairLength = length;
                }
                if(pairLength > 1)
                {
                    int counter = $11 + 59;
                    $10 = counter % 128;
                    int parity = counter % 2;
                    region.left = 0;
                    int next = $10 + 13;
                    $11 = next % 128;
                    if(next % 2 == 0)
                    {
                        int unused = 3 / 5;
                    }
                    // `region.left` walks the input two characters per step; each pair writes
                    // exactly the two output slots at the same positions.
                    while(region.left < pairLength)
                    {
                        region.topEdge = encoded[region.left];
                        region.leftEdge = encoded[region.left + 1];
                        // Two identical characters skip the grid and are each shifted down by the
                        // offset.
                        if(region.topEdge == region.leftEdge)
                        {
                            output[region.left] = (char)(region.topEdge - offset);
                            output[region.left + 1] = (char)(region.leftEdge - offset);
                        } else
                        {
                            int column;
                            try
                            {
                                Object args[] = new Object[13];
                                args[12] = region;
                                args[11] = (int)gridSize;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int)gridSize;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int)gridSize;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int)gridSize;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if(method == null)
                                {
                                    method = ((Class)ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                            (char)(54145 - KeyEvent.keyCodeFromString("")),
                                            KeyEvent.normalizeMetaState(0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                // The reflective call fills the row and column fields of the
                                // shared `region` for this pair and returns one column, which
                                // picks the branch below.
                                column = (Integer)((Method)method).invoke(null, args);
                            }
                            catch(Throwable thrown)
                            {
                                failure = thrown;
                                break failed;
                            }
                            // The two characters share a column: the first index comes from
                            // another reflective call, and the second index is computed directly
                            // as row times width plus column.
                            if(column == region.bottom)
                            {
                                int firstIndex;
                                try
                                {
                                    Object args[] = new Object[11];
                                    args[10] = region;
                                    args[9] = (int)gridSize;
                                    args[8] = region;
                                    args[7] = (int)gridSize;
                                    args[6] = (int)gridSize;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int)gridSize;
                                    args[2] = (int)gridSize;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if(method == null)
                                    {
                                        method = ((Class)ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                                (char)(54144 - ExpandableListView.getPackedPositionChild(0L)),
                                                Color.green(0) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer)((Method)method).invoke(null, args);
                                }
                                catch(Throwable thrown)
                                {
                                    failure = thrown;
                                    break failed;
                                }
                                int secondIndex = region.secondRow * gridSize + region.bottom;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            } else
                            if(region.firstRow == region.secondRow)
                            {
                                // Same row: each column moves one step left and wraps around. With
                                // a width of 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2.
                                region.firstColumn = (region.firstColumn + gridSize - 1) % gridSize;
                                region.bottom = (region.bottom + gridSize - 1) % gridSize;
                                // Grid cells are stored row by row, so row 1, column 4 in a
                                // width-5 grid is index 1 * 5 + 4 = 9.
                                int firstIndex = region.firstRow * gridSize + region.firstColumn;
                                int secondIndex = region.secondRow * gridSize + region.bottom;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            } else
                            {
                                // Different row and column: each character keeps its own row and
                                // takes the other character's column.
                                int firstIndex = region.firstRow * gridSize + region.bottom;
                                int secondIndex = region.secondRow * gridSize + region.firstColumn;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            }
                        }
                        region.left += 2;
                    }
                }
                // Every character, including the odd trailing one, is XORed with the same constant
                // as the last step before the string is built.
                for(int index = 0; index < length; index++)
                {
                    int counter = $10 + 45;
                    $11 = counter % 128;
                    int parity = counter % 2;
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reflective failures usually arrive wrapped, so the underlying cause is thrown when
            // one exists; otherwise the caught throwable itself is thrown.
            Throwable cause = failure.getCause();
            if(cause != null)
                throw cause;
            throw failure;
        }
        catch(Throwable undeclared)
        {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write `throw rethrow$(...)` and satisfy
        // the compiler.
        throw (T)thrown;
    }

}
