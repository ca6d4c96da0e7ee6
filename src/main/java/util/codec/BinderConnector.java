/*
 * Sets up a connection from a binder handed in at construction, running as a Runnable while
 * holding the connection's lock. With a non-null binder it wraps the binder in a
 * MessengerConnection, marks the connection state 2 and drains its queue. If that wrapping throws
 * RemoteException, every pending request is failed with code 0 and the exception's message. With a
 * null binder it fails them with a message built by decodeString, which runs 16 mixing rounds over
 * char pairs through reflected helpers cached in ReflectionCache.
 */
package util.codec;

import android.graphics.Color;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * A one-shot task pairing a connection with the binder it should be bound to; all work happens in
 * run.
 */
final class BinderConnector implements Runnable {
    /**
     * flopCounter and flipCounter are static, shared by every decodeString call, and set each
     * other; the parity of their sums picks how each pair is loaded, so results depend on earlier
     * calls.
     */
    private static int flopCounter = 1;
    private static int flipCounter;
    /**
     * keyG and keyE go to h unchanged, while keyD and keyA are XORed with a 64-bit constant and
     * narrowed to char before joining the round term.
     */
    private static char keyG = '\u1fe8';
    private static char keyD = '\u3207';
    private static char keyA = '\u51be';
    private static char keyE = '\uf396';

    /**
     * Its monitor guards callback, state and the pending queue that run updates.
     */
    private final MessengerConnection2 mConnection;
    /**
     * May be null, which sends run down the failure path.
     */
    private final IBinder mBinder;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            MessengerConnection2 connection = this.mConnection;
            IBinder binder = this.mBinder;
            // Holding the connection's lock makes the callback, state and queue changes one step
            // for other code locking the same object.
            synchronized (connection) {
                if (binder != null) {
                    try {
                        // callback is assigned only if the constructor returns; a RemoteException
                        // leaves it unchanged.
                        connection.callback = new MessengerConnection(binder);
                    } catch (RemoteException e) {
                        String message;
                        try {
                            // Reads the message by reflection; if that call fails, its unwrapped
                            // cause, or the failure itself, escapes run through sneakyThrow.
                            message = (String) Throwable.class.getMethod("getMessage", null).invoke(e, null);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // Request failures use code 0 here, and state is left as it was.
                        connection.failAll(0, message);
                        return;
                    }
                    // State becomes 2 before drainQueue, so the queue is drained only once a
                    // callback exists.
                    connection.state = 2;
                    connection.drainQueue();
                    return;
                }
                char[] encoded = {'\u28db', '\u2ce9', '\ub00d', '\uc2a1', '\u1fd2', '\u30d8', '\u5271', '\u066c',
                        '\u1111', '\ua2cc', '\uc5e2', '\u6391', '\u6d66', '\u6cf9', '\ufc61', '\u9405', '\u4a40',
                        '\ua7cd', '\ue62a', '\uc9ed', '\ua377', '\u6f08', '\u4801', '\u39c2'};
                // For any edge slop under 65536 the shift gives 0, so length is 23, one less than
                // the 24 chars, and the last decoded char is dropped.
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 23;
                Object[] out = new Object[1];
                decodeString(encoded, length, out);
                connection.failAll(0, ((String) out[0]).intern());
            }
        } catch (Throwable thrown) {
            // Rethrows anything, checked or not, unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the first `length` chars of an obfuscated string into out[0].
    private static void decodeString(char[] chars, int length, Object[] out) {
        try {
            int ignored = 2 % 2;
            // counter.count is the read position; only the reflected f call below moves it, so the
            // loop ends only if f pushes it past chars.length.
            Counter counter = new Counter();
            char[] result = new char[chars.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < chars.length) {
                // On the first call in a process flopCounter is 1, so next is 8, even, and the
                // first pair reads two adjacent chars and runs all 16 rounds.
                int next = flopCounter + 7;
                flipCounter = next % 128;
                int parity = next % 2;
                // sum starts at 58224 and drops by 40503 after each round.
                int sum = 58224;
                int round;
                // With odd parity both halves come from the same char and round starts at 1, so
                // only 15 rounds run.
                if (parity != 0) {
                    pair[1] = chars[counter.count];
                    pair[0] = chars[counter.count];
                    round = 1;
                } else {
                    pair[0] = chars[counter.count];
                    pair[1] = chars[counter.count + 1];
                    round = 0;
                }
                while (round < 16) {
                    int step = flipCounter + 31;
                    flopCounter = step % 128;
                    int stepParity = step % 2;
                    char high = pair[1];
                    char low = pair[0];
                    char newHigh;
                    try {
                        // By precedence the second argument is (low + sum) ^ ((low << 4) + key),
                        // not low + (sum ^ ...).
                        Object[] args = {(int) high,
                                low + sum ^ (low << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL), low >>> 5,
                                (int) keyG};
                        // Both h lookups share key -37219015, so whichever resolves the method
                        // first serves the other too.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                    11 - Color.blue(0)))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflective invoke wraps the target's exception; rethrowing the cause
                        // surfaces the original one.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The high half is replaced before the low half is computed, so the low update
                    // sees the new high value.
                    pair[1] = newHigh;
                    char oldLow = pair[0];
                    char newLow;
                    try {
                        Object[] args = {(int) oldLow,
                                newHigh + sum ^ (newHigh << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL),
                                newHigh >>> 5, (int) keyE};
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[0] = newLow;
                    sum -= 40503;
                    round++;
                    int after = flipCounter + 69;
                    flopCounter = after % 128;
                    int afterParity = after % 2;
                }
                // Needs counter.count + 1 inside result, so each pass position must have a
                // following slot.
                result[counter.count] = pair[0];
                result[counter.count + 1] = pair[1];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                11 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("f", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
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
            // length must not exceed chars.length, or the String constructor throws
            // IndexOutOfBoundsException.
            String decoded = new String(result, 0, length);
            int end = flopCounter + 45;
            flipCounter = end % 128;
            int endParity = end % 2;
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    BinderConnector(MessengerConnection2 connection, IBinder binder) {
        this.mConnection = connection;
        this.mBinder = binder;
    }

    /**
     * T is inferred as RuntimeException at each call, and the erased cast never checks, so a
     * checked throwable leaves undeclared; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
