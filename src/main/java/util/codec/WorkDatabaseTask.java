/*
 * Holds a WorkDatabase and a TaskExecutor for other code to use, and builds a string tag once when
 * the class loads. The static initializer first fills the decoding table, key and flags through
 * initTables. It then decodes a fixed byte array with decodeString and passes the interned result
 * to Logger3.buildTag. decodeString has the same shape as NamedRange's: it maps a char table
 * through a reflective helper and derives a shift from the static upper value. It then writes
 * output in reverse input order, and the increment flag selects the byte-array path.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.impl.WorkDatabase;

import java.lang.reflect.Method;

public final class WorkDatabaseTask implements Tag2 {
    private static int counterA;
    private static int counterB = 1;
    private static int upper;
    private static boolean right;
    private static char[] digits;
    private static int floor;
    private static boolean increment;
    private static int last;
    static {
        last = 1;
        // initTables must run before decodeString. Otherwise digits is null and the mapping step
        // is skipped. Both flags would also stay false, so the codes path would read a null array.
        WorkDatabaseTask.initTables();
        byte[] bytes = {-125, -121, -115, -116, -117, -118, -119, -120, -120, -121, -125, -122, -126, -125, -123, -124, -125, -126, -127};
        // Only the low 8 bits of the meta-state mask, read as a signed byte, enter the offset.
        int n = 126 - (byte)KeyEvent.getModifierMetaStateMask();
        Object[] object = new Object[]{null};
        // The 19-byte input yields a 19-char string.
        WorkDatabaseTask.decodeString(bytes, null, null, n, object);
        String string = ((String)object[0]).intern();
        Logger3.buildTag(string);
        int step = floor + 85;
        last = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
    /**
     * Both fields are package-visible and assigned once. The constructor does not check them, so
     * either may be null.
     */
    final WorkDatabase workDatabase;
    final TaskExecutor taskExecutor;

    public WorkDatabaseTask(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private static void decodeString(byte[] bytes, int[] codes, char[] chars, int offset, Object[] result) {
        // Follows the same order as NamedRange's decoder: table mapping, shift, then output.
        // Failures leave the labeled block for unwrapping.
        try {
            int ignored = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = digits;
            Throwable throwable;
            decode : {
                // The mapped chars go into a fresh array, so digits is left as initTables set it.
                if (table != null) {
                    int size = table.length;
                    char[] unpacked = new char[size];
                    for (int index = 0; index < size; ++index) {
                        char c;
                        try {
                            Object[] args = new Object[]{(int) table[index]};
                            Method method = (Method)ReflectionCache.methodCache.get(-61640382);
                            if (method == null) {
                                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class)ReflectionCache.findClass((packed < 0L ? -1 : (packed == 0L ? 0 : 1)) + 1, (char)(TextUtils.getCapsMode("", 0, 0) + 54145), (ViewConfiguration.getJumpTapTimeout() >> 16) + 11)).getMethod("r", int.class);
                                ReflectionCache.methodCache.put(-61640382, method);
                            }
                            c = (Character)method.invoke(null, args);
                        }
                        catch (Throwable throwable2) {
                            throwable = throwable2;
                            break decode;
                        }
                        unpacked[index] = c;
                    }
                    table = unpacked;
                }
                // upper is assigned by initTables before any call, and it feeds the s helper that
                // yields the shift.
                int key = upper;
                int shift;
                try {
                    Object[] args = new Object[]{key};
                    Method method = (Method)ReflectionCache.methodCache.get(-61610591);
                    if (method == null) {
                        method = ((Class)ReflectionCache.findClass(ViewConfiguration.getFadingEdgeLength() >> 16, (char)(54145 - (ViewConfiguration.getTapTimeout() >> 16)), 10 - (byte)KeyEvent.getModifierMetaStateMask())).getMethod("s", int.class);
                        ReflectionCache.methodCache.put(-61610591, method);
                    }
                    shift = (Integer)method.invoke(null, args);
                }
                catch (Throwable throwable3) {
                    throwable = throwable3;
                    break decode;
                }
                // initTables sets increment true and nothing else writes it. This byte path is
                // therefore taken, and the chars and codes paths are not reached.
                if (increment) {
                    cursor.size = bytes.length;
                    char[] decoded = new char[cursor.size];
                    cursor.left = 0;
                    // cursor.left is not incremented here. The loop ends only because the y helper
                    // advances it.
                    while (cursor.left < cursor.size) {
                        // Position i reads bytes[size-1-i] plus offset as a table index, then
                        // subtracts shift. For the initializer's array, position 0 reads bytes[18]
                        // = -127, so the index is offset minus 127.
                        decoded[cursor.left] = (char)(table[bytes[cursor.size - 1 - cursor.left] + offset] - shift);
                        try {
                            Object[] args = new Object[]{cursor, cursor};
                            Method method = (Method)ReflectionCache.methodCache.get(-1369455126);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int classIndex = 1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
                                char tag = (char)(54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                long uptime = SystemClock.uptimeMillis();
                                method = ((Class)ReflectionCache.findClass(classIndex, tag, 12 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)))).getMethod("y", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1369455126, method);
                            }
                            method.invoke(null, args);
                        }
                        catch (Throwable throwable4) {
                            throwable = throwable4;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Reads chars in reverse, subtracting offset from each element.
                if (right) {
                    cursor.size = chars.length;
                    char[] decoded = new char[cursor.size];
                    cursor.left = 0;
                    while (true) {
                        if (cursor.left >= cursor.size) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int step = counterA + 61;
                        counterB = step % 128;
                        if (step % 2 == 0) {
                            decoded[cursor.left] = (char)(table[chars[cursor.size >> 1 >>> cursor.left] - offset] * shift);
                            try {
                                Object[] args = new Object[]{cursor, cursor};
                                Method method = (Method)ReflectionCache.methodCache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class)ReflectionCache.findClass(Color.green(0), (char)(54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), TextUtils.getTrimmedLength("") + 11)).getMethod("y", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1369455126, method);
                                }
                                method.invoke(null, args);
                                continue;
                            }
                            catch (Throwable throwable5) {
                                // Here the exception is unwrapped and thrown directly instead of
                                // leaving the labeled block. The outer catch still passes it
                                // through rethrowUnchecked.
                                Throwable cause = throwable5.getCause();
                                if (cause != null) throw cause;
                                throw throwable5;
                            }
                        }
                        decoded[cursor.left] = (char)(table[chars[cursor.size - 1 - cursor.left] - offset] - shift);
                        try {
                            Object[] args = new Object[]{cursor, cursor};
                            Method method = (Method)ReflectionCache.methodCache.get(-1369455126);
                            if (method == null) {
                                method = ((Class)ReflectionCache.findClass(ExpandableListView.getPackedPositionGroup(0L), (char)(View.getDefaultSize(0, 0) + 54145), (android.os.Process.myTid() >> 22) + 11)).getMethod("y", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1369455126, method);
                            }
                            method.invoke(null, args);
                        }
                        catch (Throwable throwable6) {
                            throwable = throwable6;
                            break decode;
                        }
                    }
                }
                // This path advances cursor.left itself, and it also updates counterA and counterB
                // on each pass.
                cursor.size = codes.length;
                char[] decoded = new char[cursor.size];
                cursor.left = 0;
                while (cursor.left < cursor.size) {
                    int step = counterA + 85;
                    counterB = step % 128;
                    int parity = step % 2;
                    decoded[cursor.left] = (char)(table[codes[cursor.size - 1 - cursor.left] - offset] - shift);
                    cursor.left++;
                    int nextStep = counterB + 45;
                    counterA = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                result[0] = new String(decoded);
                return;
            }
            // Strips the wrapper added by Method.invoke so the helper's own exception surfaces.
            Throwable cause = throwable.getCause();
            if (cause != null) throw cause;
            throw throwable;
        }
        catch (Throwable throwable) {
            // Lets a checked Throwable escape a method that declares none.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Sets the table, key and both flags together. The static initializer calls it before its
     * first decodeString, which depends on these values.
     */
    static void initTables() {
        digits = new char[]{'\uadb8', '\uada0', '\uad9d', '\uada4', '\uadc3', '\uada8', '\uadae', '\uad9c', '\uadbe', '\uada3', '\uadaf', '\uadb2', '\uad9f'};
        upper = -1232098285;
        right = true;
        increment = true;
    }

    /**
     * Throws the given Throwable unchanged through an unchecked cast. The return type exists only
     * so callers can write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
