/*
 * Extends JNA Memory with a block that either adopts an existing native address or allocates one
 * through NativeLoader. The owned flag records whether dispose or finalize still has to release
 * the block, and allocated records whether release must hand the peer to NativeLoader.free. The
 * Pointer constructors take the pointer's address as peer, while the size constructor allocates
 * through NativeLoader.allocateChecked. Release runs at most once per owner, because dispose and
 * finalize clear owned after calling it and release zeroes peer. A negative size, or a null or
 * zero address with a non-zero size, makes construction throw.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.lang.reflect.Method;

public class NativeMemory extends Memory {
    /**
     * True while this object still has to release the block; dispose and finalize act only when it
     * is set, and they clear it afterwards.
     */
    boolean owned;
    /**
     * Tells release whether to call NativeLoader.free. Both Pointer-constructor success paths set
     * it; the size constructor sets it only for a non-zero size, so a zero-size block frees
     * nothing.
     */
    boolean allocated;

    private static int sequenceLow;
    private static int sequenceHigh = 1;
    /**
     * Fixed keys for the pairwise decode in buildMessage. keyOne and keyTwo are XORed with a mask
     * and cut to char, while keyThree and keyFour are passed through as they are.
     */
    private static char keyOne = '\ucbaf';
    private static char keyTwo = '\u87ff';
    private static char keyThree = '\uf534';
    private static char keyFour = '\ub15b';

    private static int stateIndex;
    private static int stateCounter = 1;

    /**
     * Adopts byteCount bytes at source's native address, with index 0.
     */
    public NativeMemory(Pointer source, long byteCount) {
        this(source, byteCount, 0);
    }

    /**
     * Does nothing when peer is already 0. Otherwise it frees the block through NativeLoader.free
     * only if allocated is set, and then zeroes peer.
     */
    protected void release(boolean wasAllocated) {
        int ignored = 2 % 2;
        if (peer != 0L) {
            int next = stateCounter + 49;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (allocated) {
                NativeLoader.free(this);
                int step = stateCounter + 19;
                stateIndex = step % 128;
                int parity = step % 2;
            }
            // Zeroing peer after the free keeps a later release from freeing the same address a
            // second time.
            peer = 0L;
            int last = stateCounter + 69;
            stateIndex = last % 128;
            int lastParity = last % 2;
        }
    }

    @Override
    public void dispose() {
        int ignored = 2 % 2;
        if (owned) {
            int next = stateIndex + 27;
            stateCounter = next % 128;
            int parity = next % 2;
            // owned is cleared right after this call, so a later finalize skips the release.
            release(true);
            owned = false;
            int last = stateIndex + 103;
            stateCounter = last % 128;
            int lastParity = last % 2;
        }
    }

    @Override
    public void finalize() {
        int ignored = 2 % 2;
        if (owned) {
            int next = stateCounter + 107;
            stateIndex = next % 128;
            int parity = next % 2;
            release(false);
            owned = false;
        }

        try {
            super.finalize();
        } catch (Throwable thrown) {
        }
        int last = stateIndex + 65;
        stateCounter = last % 128;
        if (last % 2 == 0) {
            int crash = 49 / 0;
        }
    }

    /**
     * The byteCount check runs first, so a negative size fails whatever the source. A null source
     * counts as address 0. A non-zero address is adopted with size byteCount and with owned and
     * allocated set. Address 0 is accepted only when byteCount is 0: for example, (null, 0) gives
     * an empty owned block, while (null, 16) throws.
     */
    public NativeMemory(Pointer source, long byteCount, int index) {
        try {
            Throwable failure;
            if (byteCount >= 0L) {
                long address;
                if (source == null) {
                    int next = stateIndex + 109;
                    stateCounter = next % 128;
                    if (next % 2 == 0) {
                        int ignored = 4 % 4;
                    } else {
                        int ignored = 2 % 2;
                    }
                    address = 0L;
                } else {
                    address = Pointer.nativeValue(source);
                }
                peer = address;
                if (address != 0L) {
                    owned = true;
                    this.size = byteCount;
                    this.allocated = true;
                    return;
                }
                int next = stateIndex + 33;
                stateCounter = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (byteCount == 0L) {
                    owned = true;
                    this.size = byteCount;
                    this.allocated = true;
                    return;
                }
                char[] data = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // Takes the signum of the elapsed realtime and subtracts it from 12, which gives
                // 11 for any positive clock reading.
                int offset = 12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] result = new Object[1];
                buildMessage(data, offset, result);
                String decoded = ((String) result[0]).intern();
                int unused = 2 % 2;
                int step = stateIndex + 29;
                stateCounter = step % 128;
                int parity = step % 2;
                try {
                    if (parity != 0) {
                        Object[] arguments = {decoded};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(arguments);
                    }
                    Object[] arguments = new Object[0];
                    arguments[0] = decoded;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[1] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(arguments);
                } catch (Throwable caught) {
                    failure = caught;
                }
            } else {
                char[] data = {};
                int offset = 41 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] result = new Object[1];
                buildMessage(data, offset, result);
                String decoded = ((String) result[0]).intern();
                int step = stateIndex + 115;
                stateCounter = step % 128;
                int parity = step % 2;
                try {
                    if (parity != 0) {
                        Object[] arguments = {decoded};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(arguments);
                    }
                    Object[] arguments = new Object[0];
                    arguments[1] = decoded;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[0] = String.class;
                    throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(arguments);
                } catch (Throwable caught) {
                    failure = caught;
                }
            }
            // The exception built by reflection is unwrapped: its cause is thrown if it has one,
            // and otherwise the exception itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * A positive size allocates through NativeLoader.allocateChecked and stores the returned
     * address as peer. A size of 0 leaves an owned block with no allocation, and allocated stays
     * false. A negative size throws an IllegalArgumentException whose message comes from
     * buildMessage.
     */
    public NativeMemory(long size) {
        try {
            if (size >= 0L) {
                owned = true;
                if (size != 0L) {
                    int next = stateIndex + 47;
                    stateCounter = next % 128;
                    int parity = next % 2;
                    this.size = size;
                    peer = Pointer.nativeValue(NativeLoader.allocateChecked(size));
                    allocated = true;
                    int ignored = 2 % 2;
                }
                int next = stateIndex + 23;
                stateCounter = next % 128;
                int parity = next % 2;
                return;
            }
            char[] data = {};
            int offset = 41 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] result = new Object[1];
            buildMessage(data, offset, result);
            String decoded = ((String) result[0]).intern();
            try {
                Object[] arguments = {decoded};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(arguments);
            } catch (Throwable caught) {
                // If the reflective construction wrapped the real exception, the cause is thrown
                // in its place.
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes the encoded characters pairwise and stores the first `offset` chars as a String in result[0].
    private static void buildMessage(char[] data, int offset, Object[] result) {
        try {
            int ignored = 2 % 2;
            Counter cyclic = new Counter();
            // Output has the input's length and is filled two chars at a time. Each step reads
            // count and count + 1, so data must have an even length.
            char[] decoded = new char[data.length];
            cyclic.count = 0;
            char[] pair = new char[2];
            while (cyclic.count < data.length) {
                int next = sequenceLow + 9;
                sequenceHigh = next % 128;
                int parity = next % 2;
                pair[0] = data[cyclic.count];
                pair[1] = data[cyclic.count + 1];
                int step = sequenceHigh + 115;
                sequenceLow = step % 128;
                int stepParity = step % 2;
                // Each pair goes through 16 rounds. sum starts at 58224 and drops by 40503 per
                // round, for example to 17721 after the first round. Within a round the second
                // char is updated from the first, and then the first from the new second.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    decode: {
                        if (round < 16) {
                            int roundStep = sequenceHigh + 37;
                            sequenceLow = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // Java precedence groups this as (low + sum) XOR ((low << 4) + key
                            // char). This value, low >>> 5 and keyFour go to the cached method,
                            // and its char becomes the new second half.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (keyTwo ^ 0xccfbcf74fe61b22cL);
                            int shifted = low >>> 5;
                            char fourth = keyFour;
                            char charValue;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) fourth;
                                arguments[2] = shifted;
                                arguments[1] = mixed;
                                arguments[0] = (int) high;
                                // Both half-updates share cache key -37219015, so whichever lookup
                                // runs first stores the method for the other.
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                            11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            pair[1] = charValue;
                            char first = pair[0];
                            // Mirrors the first update with the new second char and keyOne; the
                            // result, together with keyThree, produces the new first char.
                            int mixedNext = charValue + sum ^ (charValue << 4) + (char) (int) (keyOne ^ 0xccfbcf74fe61b22cL);
                            int shiftedNext = charValue >>> 5;
                            char third = keyThree;
                            char nextValue;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) third;
                                arguments[2] = shiftedNext;
                                arguments[1] = mixedNext;
                                arguments[0] = (int) first;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                            TextUtils.getOffsetBefore("", 0) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                nextValue = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            pair[0] = nextValue;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back at the same positions. The next
                        // cached method receives the Counter twice, and the outer loop relies on
                        // it to move count forward, because nothing else does.
                        decoded[cyclic.count] = pair[0];
                        decoded[cyclic.count + 1] = pair[1];
                        try {
                            Object[] arguments = {cyclic, cyclic};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                int red = Color.red(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(red,
                                        (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        View.resolveSizeAndState(0, 0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, arguments);
                            // The round loop is left only after that call succeeds. A failure
                            // falls through to the unwrap-and-throw below.
                            break;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first offset chars become the result, so offset must lie between 0 and
            // data.length.
            result[0] = new String(decoded, 0, offset);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
