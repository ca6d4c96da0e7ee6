/*
 * Static helpers that throw IllegalArgumentException on null or empty arguments, zero byte and
 * char buffers, Base64-encode a bundle and copy byte ranges. Calls to failWith and zeroBytes go
 * through dispatch, which picks its target from the sum of two selector ints. The messages used by
 * checkAll and checkAllNotNull come from decodeName, which runs decryptInto three times and
 * combines the results with CharPairMixer. Every method reads and rewrites the shared static
 * counters, but the counters only steer branches and never decide which argument is checked or
 * wiped.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Argument checks, buffer wiping and Base64/copy helpers. Error messages are
 * decoded at runtime; the static counters below steer the control flow.
 */
public final class SecureCodec {

    private static int scratchB = 1;
    private static int scratchA;
    private static int scratchC = 1;
    /**
     * Seed for the string decoder: decryptInto XORs it with a constant for the permuter and passes
     * it unchanged to the reflective per-char decoder.
     */
    private static long key = 4925135890776731234L;
    private static int cursor;
    private static int phase;
    private static int stateCounter;
    private static int stateIndex = 1;

    private static int turn = 1;

    /**
     * Runs failWith or zeroBytes on the arguments, chosen by the three
     * selector values.
     */
    public static Object dispatch(Object[] m, int op, int salt, int idx) {
        int c0 = ~op;
        int c1 = ~salt;
        int a1 = c0 | c1;
        int c2 = ~idx;
        // The masked terms cancel out, so a3 equals op + salt and idx has no effect. For example,
        // 1411048781 + -1411048780 = 1 selects failWith, while 1181652502 + -1181652502 = 0
        // selects zeroBytes.
        int a3 = op * -167 + salt * -167 + (~a1 | ~(c1 | c2)) * 168 + ~(a1 | idx) * 168
                + (~(op | c1 | idx) | (~(salt | c0) | ~(c0 | c2))) * 168;
        if (a3 == 1) {
            return failWith(m);
        }
        return zeroBytes(m);
    }

    /**
     * Decrypts enc with the permuter and stores the resulting string in out[0].
     */
    private static void decryptInto(char[] enc, int op, Object[] out) {
        try {
            PhasePermuter st = new PhasePermuter();
            // The first four chars of buf are never returned; each later char is mixed with one of
            // them, chosen by its position modulo 4.
            char[] buf = PhasePermuter.permuteChars(SecureCodec.key ^ 0x47351cb05eac36feL, enc, op);
            st.endIndex = 4;
            // Nothing in the loop body changes endIndex directly, so the loop relies on the
            // reflective step below to advance st.endIndex.
            while (st.endIndex < buf.length) {
                int n = stateCounter + 35;
                stateIndex = n % 128;
                st.startIndex = st.endIndex - 4;
                int pos = st.endIndex;
                // For example, at position 9 the char is XORed with buf[1]. The offset passed next
                // is position minus 4.
                long mixed = buf[st.endIndex] ^ buf[st.endIndex % 4];
                long previous = st.startIndex;
                long currentKey = SecureCodec.key;
                char decoded;
                try {
                    Object[] args = {mixed, previous, currentKey};
                    // cached reflective lookup of the char decoder
                    Object method = ReflectionCache.cache.get(457956036);
                    // On a cache miss the decoder method is looked up once and stored under the
                    // same int key, so later chars skip the lookup.
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                (char) (MotionEvent.axisFromString("") + 54146),
                                11 - TextUtils.getOffsetAfter("", 0)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exception. Rethrowing the cause lets
                    // callers see the decoder's own exception instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The decoded char overwrites the input char in place, so buf ends up holding the
                // plaintext after its four-char prefix.
                buf[pos] = decoded;
                try {
                    Object[] args = {st, st};
                    // cached reflective lookup of the step that advances the permuter
                    Object method = ReflectionCache.cache.get(-40014884);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                (char) (MotionEvent.axisFromString("") + 54146),
                                11 - (android.os.Process.myPid() >> 22))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four-char prefix that only served as mixing material.
            String result = new String(buf, 4, buf.length - 4);
            int n = stateCounter + 125;
            stateIndex = n % 128;
            if (n % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The string is returned through out[0] because the method returns void.
            out[0] = result;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked Throwables unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the argument-error message by decrypting three char sequences: the ciphertext, a
     * mixing state and a key. It then XORs each ciphertext char with a key-stream char that
     * CharPairMixer advances once per position.
     */
    private static String decodeName() {
        int t = phase + 45;
        turn = t % 128;
        char[] textSource = {};
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // Yields 1 minus the sign of the CPU time: 0 when it is positive, 1 when it is zero, 2
        // when it is negative.
        int textOp = 1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decryptInto(textSource, textOp, out);
        char[] text = ((String) out[0]).intern().toCharArray();
        cursor = (scratchC + 89) % 128;
        char[] mixSource = {};
        // Color.blue(0) takes the low 8 bits of 0, so this op is 0.
        int mixOp = Color.blue(0);
        Object[] mixOut = new Object[1];
        decryptInto(mixSource, mixOp, mixOut);
        char[] mix = ((String) mixOut[0]).intern().toCharArray();
        char[] keySource = {};
        // Shifting by 16 gives 0 for any key-repeat delay below 65536 ms.
        int keyOp = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] keyOut = new Object[1];
        decryptInto(keySource, keyOp, keyOut);
        char[] keyChars = ((String) keyOut[0]).intern().toCharArray();
        cursor = (scratchC + 7) % 128;
        // Working on clones keeps keyChars and mix unchanged while keyStream and mixState are
        // mutated below.
        char[] keyStream = keyChars.clone();
        char[] mixState = mix.clone();
        keyStream[0] ^= 0x9497;
        // keyStream must have at least 4 elements (index (i + 3) % 4 reaches 3 when i is 0), and
        // mixState at least 3.
        mixState[2] += 36481;
        int length = text.length;
        char[] plain = new char[length];
        scratchC = (cursor + 25) % 128;
        for (int i = 0; i < length; i++) {
            phase = (turn + 117) % 128;
            CharPairMixer.mixPair(keyStream, mixState, i);
            // The long constant is cut to its low 16 bits by the char cast. Position 0 uses
            // keyStream[3], position 1 uses keyStream[0], and so on cyclically.
            plain[i] = (char) (text[i] ^ keyStream[(i + 3) % 4] ^ 0x532bef24L);
        }
        phase = (turn + 15) % 128;
        return new String(plain);
    }

    /**
     * Throws IllegalArgumentException with msg when s is null or empty.
     */
    public static void requireNonEmpty(String s, String msg) {
        // The counter updates below never change the outcome. Only a non-null string of length at
        // least 1 returns; null and "" both reach the throw.
        if (s != null) {
            turn = (phase + 65) % 128;
            int t = scratchB + 60;
            scratchA = (~t + (t << 1)) % 128;
            if (s.length() > 0) {
                turn = (phase + 61) % 128;
                return;
            }
            phase = (turn + 25) % 128;
            int a = scratchA;
            int x = a ^ 0x37;
            int y = (a & 0x37) << 1;
            scratchB = (((x | y) << 1) - (y ^ x)) % 128;
        }
        throw new IllegalArgumentException(msg);
    }

    /**
     * Applies requireNonEmpty to every argument.
     */
    public static void checkAll(String... args) {
        int t = cursor + 57;
        int next = t % 128;
        scratchC = next;
        if (t % 2 != 0) {
            int u = turn + 71;
            phase = u % 128;
            if (u % 2 == 0) {
                phase = (turn + 49) % 128;
            }
        } else {
            phase = (turn + 37) % 128;
        }
        // This counter arithmetic only touches the shared statics. The loop below still visits
        // every argument in order.
        int a = scratchA;
        int low = a & 0x61;
        int high = (a | 0x61) & ~low;
        int carry = low << 1;
        int mix = ((high | carry) << 1) - (high ^ carry);
        scratchB = mix % 128;
        if (mix % 2 == 0) {
            next += 33;
            cursor = next % 128;
        }
        int len = 0;
        // With no arguments the loop body never runs and nothing is checked or decoded.
        while (len < args.length) {
            int u = scratchA + 33;
            scratchB = u % 128;
            if (u % 2 == 0) {
                cursor = (scratchC + 37) % 128;
            } else {
                scratchC = (cursor + 37) % 128;
            }
            // decodeName runs on every iteration, before the check, so the message is rebuilt even
            // for arguments that pass.
            requireNonEmpty(args[len], decodeName().intern());
            // len + 1
            int lowBit = len & 1;
            int rest = len ^ 1 | lowBit;
            // Worked values: len 0 gives rest 1 and (2 - 1) = 1; len 1 gives lowBit 1, rest 1 and
            // (2 - 0) = 2.
            len = ((lowBit | rest) << 1) - (rest ^ lowBit);
            int a1 = scratchA;
            int step = ((a1 | 0x18) << 1) - (a1 ^ 0x18) - 1;
            scratchB = step % 128;
            if (step % 2 != 0) {
                scratchC = (cursor + 75) % 128;
            }
        }
        phase = (turn + 81) % 128;
    }

    /**
     * Throws IllegalArgumentException when any value is null.
     */
    public static void checkAllNotNull(Object... values) {
        int start = scratchC;
        int t = start + 121;
        cursor = t % 128;
        if (t % 2 == 0) {
            phase = (turn + 123) % 128;
        }
        int a = scratchA;
        int low = a & 0x79;
        int x = (a ^ 0x79 | low) << 1;
        int y = -((a | 0x79) & ~low);
        int mix = ((x | y) << 1) - (y ^ x);
        scratchB = mix % 128;
        int index = 0;
        boolean pending;
        // Both branches lead into the same loop. The odd case tests the bound first, the even case
        // returns at once for an empty array, so each element is checked exactly once.
        if (mix % 2 != 0) {
            phase = (turn + 3) % 128;
            pending = false;
        } else {
            cursor = (start + 3) % 128;
            turn = (phase + 7) % 128;
            if (values.length <= 0) {
                start += 117;
                cursor = start % 128;
                return;
            }
            pending = true;
        }
        while (true) {
            if (pending) {
                Object value = values[index];
                // The selectors sum to 1, so dispatch routes to failWith, which throws with the
                // decoded name only when value is null.
                dispatch(new Object[]{decodeName().intern(), value}, 1411048781, -1411048780, (int) System.currentTimeMillis());
                // index + 1
                int step = (index ^ 0x72) + ((index & 0x72) << 1);
                int hi = (step ^ 0xffffff8f | step & ~0x70) << 1;
                int lo = -(step & 0x70 | ~step & ~0x70);
                // Adds 0x72, then subtracts 0x71. For index 0: step 114, hi -2, lo 3, result -2 -
                // (-3) = 1.
                index = ((hi | lo) << 1) - (hi ^ lo);
                int a1 = scratchA;
                int flip = a1 & ~0xd | ~a1 & 0xd;
                int carry = (a1 & 0xd) << 1;
                int sum = (flip ^ carry) + ((carry & flip) << 1);
                scratchB = sum % 128;
                if (sum % 2 == 0) {
                    int u = phase + 113;
                    int next = u % 128;
                    turn = next;
                    scratchC = u % 2 == 0 ? cursor / 113 + 6488 : (cursor + 15) % 128;
                    next += 39;
                    phase = next % 128;
                }
                pending = false;
                continue;
            }
            // Reached after each element is handled, and before the first one on the odd-parity
            // path; index equal to length ends the scan.
            if (index >= values.length) {
                cursor = (scratchC + 119) % 128;
                return;
            }
            int u = scratchC + 99;
            cursor = u % 128;
            if (u % 2 != 0) {
                turn = (phase + 31) % 128;
            }
            int a2 = scratchA;
            int low2 = a2 & 0x53;
            int sum2 = low2 + (a2 ^ 0x53 | low2);
            scratchB = sum2 % 128;
            if (sum2 % 2 != 0) {
                cursor = (scratchC + 9) % 128;
            }
            pending = true;
        }
    }

    /**
     * Encodes the bundle's bytes as Base64 without line breaks and wipes
     * the intermediate buffer.
     */
    public static String toBase64(ByteString2 bundle) {
        // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
        byte[] enc = Base64.encode(bundle.toByteArray(), 2);
        // The string is built before enc is zeroed; swapping these two steps would return a string
        // of zero bytes.
        String s = new String(enc);
        // The selectors sum to 0, so dispatch routes to zeroBytes and the encoded array is filled
        // with zeros.
        dispatch(new Object[]{enc}, 1181652502, -1181652502, (int) System.currentTimeMillis());
        phase = (turn + 101) % 128;
        return s;
    }

    /**
     * Returns a copy of src from start (inclusive) to end (exclusive).
     */
    public static byte[] copyRange(byte[] src, int start, int end) {
        // Only src non-null, start >= 0, end >= 0, end <= src.length and end >= start reach the
        // copy. Every other path ends in a throw.
        if (src == null) {
            phase = (turn + 35) % 128;
        } else {
            int b = scratchB;
            int low = b & 0x75;
            int high = (b | 0x75) & ~low;
            int carry = low << 1;
            int mix = ((high ^ carry) + ((high & carry) << 1)) % 128;
            scratchA = mix;
            if (start >= 0) {
                mix += 19;
                int next = mix % 128;
                scratchB = next;
                if (end >= 0) {
                    int t = phase + 63;
                    int round = t % 128;
                    turn = round;
                    scratchA = (next + 17) % 128;
                    if (end <= src.length) {
                        // end - start
                        int negStart = -start;
                        int diff = ~negStart & end | ~end & negStart;
                        int shared = (end & negStart) << 1;
                        // Equals end + (-start). For example, start 2 and end 5 give range 3, so
                        // bytes 2, 3 and 4 are copied; start equal to end yields an empty array.
                        int range = (diff ^ shared) + ((shared & diff) << 1);
                        // A start past end, including one past src.length, makes range negative
                        // and is rejected here, so arraycopy below stays in bounds.
                        if (range < 0) {
                            phase = (round + 5) % 128;
                            int check = ((next ^ 0xf | next & 0xf) << 1) - ~-(~next & 0xf | next & ~0xf) - 1;
                            scratchA = check % 128;
                            if (check % 2 == 0) {
                                round += 117;
                                phase = round % 128;
                                if (round % 2 != 0) {
                                    // throws ArithmeticException
                                    int trap = 49 / 0;
                                }
                            }
                            throw new IllegalArgumentException();
                        }
                        byte[] out = new byte[range];
                        // The copy is independent of src, so later changes to src do not reach it.
                        System.arraycopy(src, start, out, 0, range);
                        return out;
                    }
                    phase = (round + 23) % 128;
                    int check = next + 49;
                    scratchA = check % 128;
                    if (check % 2 != 0) {
                        phase = (round + 49) % 128;
                        round += 11;
                        phase = round % 128;
                        if (round % 2 != 0) {
                            // throws NullPointerException
                            throw null;
                        }
                        throw new IllegalArgumentException();
                    }
                }
            }
        }
        int t = turn + 103;
        phase = t % 128;
        if (t % 2 != 0) {
            // throws NullPointerException
            throw null;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Zeroes every given byte array.
     */
    public static void wipeAll(byte[]... items) {
        // An empty argument list returns without any dispatch on either parity path.
        int length = items.length;
        int a = scratchA;
        int x = (a ^ 0x23 | a & 0x23) << 1;
        int y = -(a & ~0x23 | ~a & 0x23);
        int mix = (x & y) + (y | x);
        scratchB = mix % 128;
        int len = 0;
        boolean wiping;
        if (mix % 2 == 0) {
            int t = phase + 43;
            int next = turn = t % 128;
            int u = next + 83;
            int round = u % 128;
            phase = round;
            round += 29;
            turn = round % 128;
            if (round % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (length <= 0) {
                return;
            }
            wiping = true;
        } else {
            wiping = false;
        }
        while (true) {
            if (wiping) {
                // The selectors sum to 0, so each array goes to zeroBytes. A null element is
                // skipped there rather than failing.
                dispatch(new Object[]{items[len]}, 1181652502, -1181652502, (int) System.currentTimeMillis());
                // len - 36 + 37
                len -= 36;
                int low = len & 0x25;
                int high = (len | 0x25) & ~low;
                int carry = low << 1;
                // high + carry equals len + 37, so with the preceding -36 the net step is +1: len
                // 0 becomes -36, then 1.
                len = (high & carry) + (high | carry);
                int b = scratchB;
                int bLow = b & 0x67;
                int bMix = ((b ^ 0x67 | bLow) << 1) - ((b | 0x67) & ~bLow);
                scratchA = bMix % 128;
                boolean recheck = false;
                if (bMix % 2 == 0) {
                    int v = phase + 55;
                    turn = v % 128;
                    recheck = v % 2 != 0;
                }
                // After wiping the last element, len equals length and the method returns; the
                // parity flag only selects a counter update.
                if (len >= length) {
                    if (!recheck) {
                        turn = (phase + 45) % 128;
                    }
                    return;
                }
            } else if (len >= length) {
                // Reached only on the odd-parity entry, so an empty array is rejected here before
                // any element is read.
                return;
            }
            int a1 = scratchA;
            int flip = a1 ^ 0x6d;
            int doubled = (a1 & 0x6d | flip) << 1;
            int negated = -flip;
            scratchB = ((doubled & negated) + (doubled | negated)) % 128;
            wiping = true;
        }
    }

    /**
     * Overwrites every element of buf with the digit char '0' (0x30), not with NUL. A null buf
     * returns without any effect.
     */
    public static void wipeChars(char[] buf) {
        int t = turn + 73;
        int next = t % 128;
        phase = next;
        if (buf == null) {
            next += 63;
            turn = next % 128;
            return;
        }
        int a = scratchA;
        int mix = (a ^ 0x53) + ((a & 0x53) << 1);
        scratchB = mix % 128;
        Arrays.fill(buf, '0');
    }

    /**
     * The selectors sum to 0, so the call lands in zeroBytes, which ignores null and zero-fills
     * any other array.
     */
    public static void clearBytes(byte[] buf) {
        dispatch(new Object[]{buf}, 1181652502, -1181652502, (int) System.currentTimeMillis());
    }

    /**
     * Throws IllegalArgumentException with op as message when detail is null.
     */
    public static void logEntry(String op, Object detail) {
        // The selectors sum to 1, so failWith runs with op as the message; a non-null detail
        // returns without effect.
        dispatch(new Object[]{op, detail}, 1411048781, -1411048780, (int) System.currentTimeMillis());
    }

    /**
     * Target of dispatch when the selectors sum to 0. Casts os[0] to byte[], leaves null alone and
     * fills any other array with zero bytes. It always returns null so it fits dispatch's Object
     * return type.
     */
    private static Object zeroBytes(Object[] os) {
        byte[] buf = (byte[]) os[0];
        int current = turn;
        int t = current + 107;
        int next = t % 128;
        phase = next;
        if (t % 2 != 0) {
            // throws ArithmeticException
            int trap = 71 / 0;
        }
        if (buf == null) {
            current += 99;
            phase = current % 128;
            return null;
        }
        next += 63;
        turn = next % 128;
        int b = scratchB;
        int mix = ((b | 3) << 1) - (b & ~3 | ~b & 3);
        scratchA = mix % 128;
        Arrays.fill(buf, (byte) 0);
        return null;
    }

    /**
     * Target of dispatch when the selectors sum to 1. os[0] is the message and os[1] the checked
     * value. A non-null value returns null; a null value throws IllegalArgumentException carrying
     * the message.
     */
    private static Object failWith(Object[] os) {
        try {
            String name = (String) os[0];
            Object detail = os[1];
            int current = turn;
            int t = current + 107;
            int next = t % 128;
            phase = next;
            if (detail != null) {
                next += 25;
                turn = next % 128;
                return null;
            }
            int a = scratchA;
            int low = a & 0x57;
            scratchB = (((a | 0x57) & ~low) - ~(low << 1) - 1) % 128;
            current += 105;
            phase = current % 128;
            try {
                if (current % 2 != 0) {
                    Object[] args = new Object[1];
                    // index 1 is out of range: throws ArrayIndexOutOfBoundsException
                    args[1] = name;
                    throw ((Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args));
                }
                // The exception is built reflectively, so a failure inside the constructor arrives
                // wrapped in InvocationTargetException.
                throw ((Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(new Object[]{name}));
            } catch (Throwable init) {
                // The thrown IllegalArgumentException is caught here too. Its cause is null, so it
                // is rethrown as is; only a wrapped constructor failure is unwrapped.
                Throwable bug = init.getCause();
                if (bug != null) {
                    throw bug;
                }
                throw init;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable, checked or not, leaves
     * unchanged. The RuntimeException return type lets callers write throw sneakyThrow(x) to
     * satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
