/*
 * Wraps another StreamSource and forwards read, nextSegment and close to it, exposing the wrapped
 * source through getDelegate. A null delegate is rejected with an IllegalArgumentException. Its
 * message, and the two pieces toString puts around the delegate's text, are built by decodeChars
 * from char tables. decodeChars mixes each pair of chars over sixteen rounds, using the static
 * keys and masks and a reflectively found method h for each half-step, then calls f between pairs.
 * Every method also advances static counters that all instances share.
 */
package util.codec;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class ForwardingSource implements StreamSource {
    // Counters driving the opaque branches inside decodeChars.
    private static int decodeCounter;
    /**
     * Stays between 0 and 127 under the same modulo-128 updates as decodeCounter.
     */
    private static int decodeSeed = 1;
    /**
     * secondMask and secondKey feed the half-step that rewrites the first char of a pair;
     * firstMask and firstKey feed the half-step that rewrites the second.
     */
    private static char secondMask = '\u4769';
    private static char firstKey = '\ueecf';
    private static char secondKey = '\u9f42';
    private static char firstMask = '\u5f14';
    // Counters driving the opaque branches of the instance methods.
    private static int branchCounter;
    private static int branchSeed = 1;
    /**
     * The wrapped source; it is assigned only when non-null.
     */
    private final StreamSource delegate;

    /**
     * Keeps a non-null delegate; otherwise it decodes a message and throws it as an
     * IllegalArgumentException, rethrown unchecked through sneakyThrow.
     */
    public ForwardingSource(StreamSource delegate) {
        try {
            if (delegate != null) {
                this.delegate = delegate;
                int state = branchCounter + 117;
                branchSeed = state % 128;
                if (state % 2 == 0) {
                    throw null;
                }
                return;
            }
            char[] charCodes = {'\u1c1b', '\u4f9d', '\u4236', '\u386d', '\uc7e3', '\uf9e0', '\u35a9', '\ue195', '\u05d9',
                    '\u95aa', '\ub998', '\uaa9a', '\u891a', '\ub877', '\u99fa', '\uc8f4'};
            // MeasureSpec.getSize(0) is 0, so length is 16 and all sixteen chars, eight pairs,
            // form the message.
            int length = 16 - View.MeasureSpec.getSize(0);
            Object[] out = new Object[1];
            decodeChars(charCodes, length, out);
            String text = ((String) out[0]).intern();
            int state = branchCounter + 121;
            branchSeed = state % 128;
            if (state % 2 != 0) {
                int filler = 2 % 2;
            }
            try {
                Object[] args = {text};
                // If the reflective construction fails, its wrapped cause is rethrown; otherwise
                // the new exception, whose cause is null, is rethrown as is.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the wrapped source itself, so callers can reach it past any subclass override.
     */
    public final StreamSource getDelegate() {
        int filler = 2 % 2;
        int state = branchSeed + 55;
        branchCounter = state % 128;
        int parity = state % 2;
        StreamSource delegate = this.delegate;
        if (parity != 0) {
            int trap = 80 / 0;
        }
        return delegate;
    }

    /**
     * Passes the sink and count to the delegate and returns its count unchanged, end-of-input
     * value included.
     */
    @Override
    public long read(Buffer2 sink, long byteCount) {
        int filler = 2 % 2;
        int state = branchSeed + 123;
        branchCounter = state % 128;
        int parity = state % 2;
        long read = this.delegate.read(sink, byteCount);
        int nextState = branchCounter + 87;
        branchSeed = nextState % 128;
        int nextParity = nextState % 2;
        return read;
    }

    /**
     * Final; returns the delegate's nextSegment() result as is.
     */
    @Override
    public final Timeout nextSegment() {
        int filler = 2 % 2;
        int state = branchSeed + 75;
        branchCounter = state % 128;
        if (state % 2 != 0) {
            this.delegate.nextSegment();
            ((Object) null).hashCode();
            throw null;
        }
        Timeout timeout = this.delegate.nextSegment();
        int nextState = branchSeed + 121;
        branchCounter = nextState % 128;
        int nextParity = nextState % 2;
        return timeout;
    }

    /**
     * Closes the delegate; no other resource is held here.
     */
    @Override
    public void close() {
        int filler = 2 % 2;
        int state = branchSeed + 61;
        branchCounter = state % 128;
        int parity = state % 2;
        this.delegate.close();
        int nextState = branchSeed + 99;
        branchCounter = nextState % 128;
        if (nextState % 2 != 0) {
            int trap = 87 / 0;
        }
    }

    /**
     * Builds the simple class name, a decoded prefix, the delegate's toString and a decoded
     * suffix.
     */
    @Override
    public String toString() {
        int filler = 2 % 2;
        StringBuilder builder = new StringBuilder().append(getClass().getSimpleName());
        char[] charCodes = {'\uc441', '\u5b60'};
        int prefixLength = -android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        decodeChars(charCodes, prefixLength, out);
        StringBuilder withDelegate = builder.append(((String) out[0]).intern()).append(this.delegate.toString());
        char[] suffixCodes = {'\u432f', '\u5e11'};
        int suffixLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
        Object[] suffixOut = new Object[1];
        decodeChars(suffixCodes, suffixLength, suffixOut);
        String text = withDelegate.append(((String) suffixOut[0]).intern()).toString();
        int state = branchCounter + 103;
        branchSeed = state % 128;
        if (state % 2 == 0) {
            int trap = 33 / 0;
        }
        return text;
    }

    // Decodes an obfuscated string of the given length into items[0].
    private static void decodeChars(char[] token, int length, Object[] items) {
        // Reads token two chars at a time, so token.length must be even or token[idx.count + 1]
        // runs past the end; each pair is mixed in place and written to res at the same index.
        try {
            int filler = 2 % 2;
            // idx is handed to f after each pair, and nothing else in the loop changes idx.count,
            // so progress through token rests on f.
            Counter idx = new Counter();
            char[] res = new char[token.length];
            idx.count = 0;
            char[] piece = new char[2];
            int state = decodeSeed + 65;
            decodeCounter = state % 128;
            int parity = state % 2;
            while (idx.count < token.length) {
                piece[0] = token[idx.count];
                piece[1] = token[idx.count + 1];
                // seed restarts at 58224 for every pair and drops by 40503 per round, so round one
                // uses 58224, round two 17721 and round three -22782.
                int seed = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    step: {
                        if (round < 16) {
                            int roundState = decodeCounter + 113;
                            decodeSeed = roundState % 128;
                            int roundParity = roundState % 2;
                            char before = piece[1];
                            char first = piece[0];
                            // Addition binds tighter than XOR, so this is (first + seed) ^ ((first
                            // << 4) + c), where c is the low 16 bits of firstMask XORed with the
                            // long constant.
                            int mixed = first + seed ^ (first << 4) + (char) (int) (firstMask ^ 0xccfbcf74fe61b22cL);
                            int shifted = first >>> 5;
                            char key = firstKey;
                            char updatedSecond;
                            try {
                                Object[] args = new Object[4];
                                // h takes the second char, the mixed value, first >>> 5 and the
                                // key, and its char result becomes the new second char.
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) before;
                                // h is found once through ReflectionCache.loadClass and getMethod
                                // and kept in methodCache under a fixed key, so later rounds skip
                                // the lookup.
                                Object method = ReflectionCache.methodCache.get(-37219015);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int zoomOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                                    char scrollBarChar = (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(zoomOffset, scrollBarChar,
                                            12 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-37219015, method);
                                }
                                updatedSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break step;
                            }
                            piece[1] = updatedSecond;
                            char current = piece[0];
                            // The same mix applied to the freshly updated second char, with
                            // secondMask, gives h the input it uses to rewrite the first char.
                            int mixedSecond = updatedSecond + seed ^ (updatedSecond << 4) + (char) (int) (secondMask ^ 0xccfbcf74fe61b22cL);
                            int shiftedSecond = updatedSecond >>> 5;
                            char keySecond = secondKey;
                            char updatedFirst;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keySecond;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-37219015);
                                if (method == null) {
                                    int pressedOffset = ViewConfiguration.getPressedStateDuration() >> 16;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass(pressedOffset,
                                            (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(-37219015, method);
                                }
                                updatedFirst = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break step;
                            }
                            piece[0] = updatedFirst;
                            seed -= 40503;
                            round++;
                            int endState = decodeCounter + 49;
                            decodeSeed = endState % 128;
                            int endParity = endState % 2;
                            continue;
                        }
                        // After sixteen rounds the pair is written to res at the positions it was
                        // read from.
                        res[idx.count] = piece[0];
                        res[idx.count + 1] = piece[1];
                        // f gets idx twice; on success the break leaves the round loop and the
                        // outer loop checks idx.count again, while a failure falls through to the
                        // rethrow below.
                        try {
                            Object[] args = {idx, idx};
                            Object method = ReflectionCache.methodCache.get(1048351959);
                            if (method == null) {
                                int tapOffset = ViewConfiguration.getTapTimeout() >> 16;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(tapOffset,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("f", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable failure) {
                            error = failure;
                        }
                    }
                    // Method.invoke wraps the invoked method's exception in an
                    // InvocationTargetException, so that cause is rethrown when present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars of res become items[0]; a length above token.length
            // makes the String constructor throw.
            items[0] = new String(res, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any throwable through unchanged, and the return type exists only so
        // callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
