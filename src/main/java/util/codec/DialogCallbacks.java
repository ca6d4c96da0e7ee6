/*
 * Receives the completion callbacks of a request that DialogController.dispatch sends through
 * ApiClient.sendRequest; each request gets its own instance carrying the controller and the action
 * string. Both onComplete variants step shared static counters, decode two strings through
 * decryptChars and then call CipherDecryptor, either advanceCounterC or logInfo. decryptChars runs
 * a 16-round pairwise mix over a char array and hands each half-update and each cursor step to
 * methods fetched by reflection and cached in ReflectionCache.methods. The counters are static and
 * shared by every instance, so the order in which callbacks fire changes which branch later calls
 * take.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Callback2 implementation whose two callbacks share the static counters below; the instance
 * fields are set once in the constructor and not reassigned here.
 */
final class DialogCallbacks implements Callback2 {
    /**
     * Controller that created this callback in dispatch.
     */
    private DialogController owner;
    /**
     * Action string of the request; dispatch passes the same string to sendRequest and to this
     * constructor.
     */
    private String message;

    // Counters and keys used by the string decoder below
    private static int stateI = 1;
    private static int stateJ = 0;
    /**
     * Each counter step adds a fixed amount to one counter and stores the sum modulo 128 in the
     * other, so all four counters stay in 0..127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;

    /**
     * In decryptChars, saltE and saltB are XORed with a long constant and then cast to int and
     * char, so only the low 16 bits of that XOR reach the round; saltH and saltA go to the round
     * method unchanged.
     */
    private static char saltA = (char) 12992;
    private static char saltB = (char) 57237;
    private static char saltE = (char) 5097;
    private static char saltH = (char) 36330;

    /**
     * Stores both references as given, with no null check.
     */
    DialogCallbacks(DialogController ctrl, String msg) {
        owner = ctrl;
        message = msg;
    }

    @Override
    public final void onComplete() {
        int a = 2 % 2;
        int c = stateJ + 95;
        stateI = c % 128;
        Object result;
        if (c % 2 == 0) {
            long uptime = SystemClock.uptimeMillis();
            // uptimeMillis counts from boot, so the sign term is 1 once the clock has advanced,
            // and the length becomes 24 % 1 = 0.
            int len = 24 % (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decryptChars(new char[]{}, len, out);
            String tag = (String) out[0];
            Object[] out1 = new Object[1];
            // Java masks an int shift count to its low five bits, so a shift by 123 is a shift by
            // 123 & 31 = 27.
            decryptChars(new char[]{}, 19 - (ViewConfiguration.getMaximumFlingVelocity() >> 123), out1);
            result = out1[0];
        } else {
            long uptime = SystemClock.uptimeMillis();
            // Same sign term: with a positive uptime the length is 12 - 1 = 11.
            int len = 12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decryptChars(new char[]{}, len, out);
            String tag = (String) out[0];
            Object[] out1 = new Object[1];
            // Shifting right by 16 drops the low 16 bits, so any velocity below 65536 adds 0 and
            // the length is 13.
            decryptChars(new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13, out1);
            result = out1[0];
        }
        String mode = (String) result;
        // Runs only after both decodes succeed; a decode failure propagates before CipherDecryptor
        // is touched.
        CipherDecryptor.advanceCounterC();
        int f = stateJ + 59;
        stateI = f % 128;
        int g = f % 2;
    }

    @Override
    public final void onComplete(String err) {
        int r = 2 % 2;
        int t = stateJ + 81;
        stateI = t % 128;
        int u = t % 2;
        Object[] out = new Object[1];
        decryptChars(new char[]{}, 7 - KeyEvent.getDeadChar(0, 0), out);
        String msg = (String) out[0];
        Object[] out1 = new Object[1];
        // Color.argb(0, 0, 0, 0) packs to 0, so the requested length is 13.
        decryptChars(new char[]{}, 13 - Color.argb(0, 0, 0, 0), out1);
        String tag = (String) out1[0];
        CipherDecryptor.logInfo();
        // From stateJ 0: t is 81, so stateI becomes 81; w is then 88, so stateJ becomes 88. A
        // later onComplete() sums 88 + 95 = 183, which is odd, and takes its else branch.
        int w = stateI + 7;
        stateJ = w % 128;
        int ww = w % 2;
    }

    /**
     * Decodes data two chars at a time. In each of 16 rounds the second char is rebuilt from the
     * first, and then the first from the new second, each time through a four-int reflective
     * method that returns a Character. The mixed array has data.length chars and its first len
     * become out[0]. An odd data length makes the read of data[cursor.index + 1] throw
     * ArrayIndexOutOfBoundsException on the last char.
     */
    private static void decryptChars(char[] data, int len, Object[] out) {
        try {
            int r = 2 % 2;
            // The cursor is moved by the reflective call that follows each pair, not by this loop,
            // so the loop ends only if that call advances cursor.index.
            PairCursor cursor = new PairCursor();
            char[] result = new char[data.length];
            cursor.index = 0;
            char[] pair = new char[2];
            while (cursor.index < data.length) {
                pair[0] = data[cursor.index];
                pair[1] = data[cursor.index + 1];
                int tick = cursorA + 51;
                cursorB = tick % 128;
                int parity = tick % 2;
                // k is the running round sum. It starts at 58224 and drops by 40503 each round, so
                // it is 17721 in the second round and 58224 - 16 * 40503 = -589824 after the last
                // round, in plain int arithmetic.
                int k = 58224;
                int i = 0;
                while (true) {
                    Throwable failure;
                    step: {
                        if (i < 16) {
                            int roundTick = cursorA + 31;
                            cursorB = roundTick % 128;
                            int roundParity = roundTick % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // Java binds + tighter than ^, so this is (low + k) ^ ((low << 4) +
                            // salt), where salt is the low 16 bits of saltE XOR the long constant.
                            int prod1 = low + k ^ (low << 4) + (char) (int) (saltE ^ 0xccfbcf74fe61b22cL);
                            int val1 = low >>> 5;
                            char salt1 = saltH;
                            char newHigh;
                            try {
                                Object[] callArgs1 = new Object[4];
                                callArgs1[3] = (int) salt1;
                                callArgs1[2] = val1;
                                callArgs1[1] = prod1;
                                callArgs1[0] = (int) high;
                                // The method is looked up by a fixed int key. On a miss, the class
                                // comes from ReflectionCache.loadClass with arguments built from
                                // platform calls, and the method is fetched and cached, so later
                                // rounds skip the lookup.
                                Object m = ReflectionCache.methods.get(-37219015);
                                if (m == null) {
                                    m = ((Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                            (char) (Color.argb(0, 0, 0, 0) + 54145),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, m);
                                }
                                // The method is static, so it is invoked with a null receiver. A
                                // result that is not a Character fails the cast inside this try
                                // and is handled like any other failure.
                                newHigh = (Character) ((Method) m).invoke(null, callArgs1);
                            } catch (Throwable t) {
                                failure = t;
                                break step;
                            }
                            // The new second char is stored before the first char is recomputed,
                            // because prod2 and val2 are taken from newHigh.
                            pair[1] = newHigh;
                            char lowNew = pair[0];
                            int prod2 = newHigh + k ^ (newHigh << 4) + (char) (int) (saltB ^ 0xccfbcf74fe61b22cL);
                            int val2 = newHigh >>> 5;
                            char salt2 = saltA;
                            char newLow;
                            try {
                                Object[] callArgs2 = new Object[4];
                                callArgs2[3] = (int) salt2;
                                callArgs2[2] = val2;
                                callArgs2[1] = prod2;
                                callArgs2[0] = (int) lowNew;
                                Object m = ReflectionCache.methods.get(-37219015);
                                if (m == null) {
                                    int first = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    char second = (char) (-16723071 - Color.rgb(0, 0, 0));
                                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                    m = ((Class<?>) ReflectionCache.loadClass(first, second,
                                            10 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, m);
                                }
                                newLow = (Character) ((Method) m).invoke(null, callArgs2);
                            } catch (Throwable t) {
                                failure = t;
                                break step;
                            }
                            pair[0] = newLow;
                            k -= 40503;
                            i++;
                            int endTick = cursorB + 115;
                            cursorA = endTick % 128;
                            int endParity = endTick % 2;
                            continue;
                        }
                        // After 16 rounds the mixed pair goes back to the positions it was read
                        // from.
                        result[cursor.index] = pair[0];
                        result[cursor.index + 1] = pair[1];
                        try {
                            // The cursor object is passed twice to a two-Object reflective method
                            // cached under its own key; this call moves the cursor to the next
                            // pair.
                            Object[] incArgs = {cursor, cursor};
                            Object m = ReflectionCache.methods.get(1048351959);
                            if (m == null) {
                                m = ((Class<?>) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                        (char) (TextUtils.indexOf("", '0') + 54146), Drawable.resolveOpacity(0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, m);
                            }
                            ((Method) m).invoke(null, incArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break step;
                        }
                        int doneTick = cursorA + 123;
                        cursorB = doneTick % 128;
                        if (doneTick % 2 == 0) {
                            int half = 3 / 2;
                        }
                        break;
                    }
                    // Reflection wraps exceptions from the invoked method in
                    // InvocationTargetException, so the cause is thrown when there is one and the
                    // raw throwable otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first len chars are kept. A len outside 0..data.length makes the String
            // constructor throw IndexOutOfBoundsException, which the catch below passes on.
            out[0] = new String(result, 0, len);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged,
        // checked or not, and this method never returns. The RuntimeException return type only
        // lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
