/*
 * Multi-word unsigned integers are stored as int arrays with the least significant word at index
 * 0, and the main routines here do arithmetic on them modulo an odd modulus. modInverse runs a
 * binary extended Euclidean loop, with reduceStep removing factors of two, and then hands the
 * result to conditionalCopy through dispatchC. randomCandidate draws random values below a bound
 * by rejection. Helper methods on other classes are looked up by reflection once and kept in
 * ReflectionCache.methods under int keys. Almost every method also updates the shared static
 * counters counterC and counterE, and reflective failures are unwrapped and rethrown unchecked
 * through rethrow.
 */
package util.codec;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Random;

@SuppressWarnings("ALL")
public abstract class ReflectiveIntMath {

    /**
     * Only ever assigned here, as a step value taken modulo 128.
     */
    private static int tempIndexA = 0;
    /**
     * Read but never assigned in this class, so it stays 1 and every step derived from it is a
     * fixed number.
     */
    private static int tempIndexB = 1;
    /**
     * Source characters for decodeString, read at index byteCount plus the current position.
     */
    private static char[] charTable = {'\ufee6', '\u14a8', '\u2ac4', '\u40d2', '\u56e6', '\u6cf5', '\u82c9', '\u98d8', '\uae26',
            '\uc42c', '\uda4b', '\uf018', '\u0668', '\u1c3c', '\u321f'};
    /**
     * Passed unchanged as the third argument of every p call in decodeString.
     */
    private static long seedKey = 4469506436740213662L;
    /**
     * counterC and counterE are rewritten modulo 128 by most methods, and the parity of sums built
     * from them picks some branches.
     */
    private static int counterC = 1;
    private static int counterE = 0;

    // Builds a string from charTable through helper methods that are resolved and cached by reflection.
    private static void decodeString(int byteCount, char keyChar, int length, Object[] output) {
        // Every throwable raised inside, checked or not, ends at the outer catch and leaves
        // through rethrow.
        try {
            int zero = 2 % 2;
            // Its timeoutMs field is the position counter for both phases and is the object handed
            // to each t call.
            ScanOptions scanOptions = new ScanOptions();
            // First phase fills this with one decoded long per output character.
            long[] buffer = new long[length];
            scanOptions.timeoutMs = 0;
            // With tempIndexB fixed at 1 this step is always 30.
            int step = tempIndexB + 29;
            tempIndexA = step % 128;
            int parity = step % 2;
            Throwable error;
            while (true) {
                // Once every position has a decoded value, the counter is reset and the second
                // phase copies the values into characters.
                if (scanOptions.timeoutMs >= length) {
                    char[] temp = new char[length];
                    scanOptions.timeoutMs = 0;
                    int copyStep = tempIndexB + 107;
                    tempIndexA = copyStep % 128;
                    if (copyStep % 2 != 0) {
                        int half = 5 / 2;
                    }
                    while (true) {
                        if (scanOptions.timeoutMs >= length) {
                            String decoded = new String(temp);
                            int doneStep = tempIndexB + 5;
                            tempIndexA = doneStep % 128;
                            int doneParity = doneStep % 2;
                            output[0] = decoded;
                            return;
                        }
                        // The narrowing cast keeps only the low 16 bits of each decoded long.
                        temp[scanOptions.timeoutMs] = (char) buffer[scanOptions.timeoutMs];
                        try {
                            Object[] args = {scanOptions, scanOptions};
                            // The method is resolved only on a cache miss and stored under the
                            // same key, so later calls skip resolveClass and getMethod.
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                int offset = ViewConfiguration.getTouchSlop() >> 8;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                // The class to search comes from resolveClass, with arguments
                                // built from platform calls. Because invoke gets a null receiver,
                                // that class must declare a public static t(Object, Object).
                                method = ((Class) ReflectionCache.resolveClass(offset,
                                        (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                        .getMethod("t", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Leaving the inner loop also reaches the break after it, so the
                            // stored error is rethrown below.
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int branchStep = tempIndexB + 41;
                tempIndexA = branchStep % 128;
                if (branchStep % 2 != 0) {
                    int index = scanOptions.timeoutMs;
                    char encoded = charTable[byteCount % scanOptions.timeoutMs];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(-61670173);
                        if (method == null) {
                            int offset = ViewConfiguration.getTouchSlop() >> 8;
                            float minVolume = AudioTrack.getMinVolume();
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.resolveClass(offset,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10)).getMethod("q", int.class);
                            ReflectionCache.methods.put(-61670173, method);
                        }
                        // q must return a boxed Long. Any other result type fails the cast and is
                        // handled like an invocation failure.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long position = scanOptions.timeoutMs;
                    long seed = seedKey;
                    long decodedValue;
                    try {
                        // Argument order matches p(long, long, long, int): the value from q, the
                        // position, seedKey, then keyChar widened to int.
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = ReflectionCache.methods.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0),
                                    (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                    10 - android.os.Process.getGidForName("")))
                                    .getMethod("p", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(1857306722, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The value is stored at the position read before the calls, so a change to
                    // timeoutMs made by the helpers cannot move the store.
                    buffer[index] = decodedValue;
                    try {
                        Object[] args = {scanOptions, scanOptions};
                        Object method = ReflectionCache.methods.get(-281088283);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.resolveClass(
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                    (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                    ExpandableListView.getPackedPositionChild(0L) + 12))
                                    .getMethod("t", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Goes on to the next position. Only a failed t call reaches the break
                        // after this branch.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                } else {
                    int index = scanOptions.timeoutMs;
                    // Indexes byteCount plus the position, so byteCount plus length must not
                    // exceed the 15 entries of charTable.
                    char encoded = charTable[byteCount + scanOptions.timeoutMs];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 11)).getMethod("q", int.class);
                            ReflectionCache.methods.put(-61670173, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long position = scanOptions.timeoutMs;
                    long seed = seedKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = ReflectionCache.methods.get(1857306722);
                        if (method == null) {
                            int offset = -1 - TextUtils.indexOf("", '0');
                            char key = (char) (TextUtils.getTrimmedLength("") + 54145);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.resolveClass(offset, key,
                                    10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                    .getMethod("p", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(1857306722, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    buffer[index] = decodedValue;
                    try {
                        Object[] args = {scanOptions, scanOptions};
                        Object method = ReflectionCache.methods.get(-281088283);
                        if (method == null) {
                            int size = View.MeasureSpec.getSize(0);
                            float complexValue = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(size,
                                    (char) (54145 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                    11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("t", Object.class, Object.class);
                            ReflectionCache.methods.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Same continuation as the other branch: the next position is handled
                        // after t returns.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in one that carries it as the cause, so
            // the caller sees the helper's exception directly.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets checked exceptions leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Inverts input modulo the odd modulus into output; throws when input is all zero.
    public static void modInverse(int[] modulus, int[] input, int[] output) {
        try {
            int zero = 2 % 2;
            int step = counterC + 25;
            counterE = step % 128;
            int parity = step % 2;
            // The length of modulus sets the width, so input and output must have at least that
            // many words.
            int size = modulus.length;

            // The first non-zero word found sends control into a body that only returns or throws,
            // so the loop runs to its end only when every word of input is zero.
            for (int i = 0; i < size; i++) {
                int loopStep = counterE + 41;
                int loopState = loopStep % 128;
                counterC = loopState;
                int loopParity = loopStep % 2;
                if (input[i] != 0) {
                    boolean isOne = false;
                    // An input equal to one is its own inverse and is copied out unchanged.
                    if (input[0] == 1) {
                        isOne = true;
                        for (int j = 1; j < size; j++) {
                            if (input[j] != 0) {
                                isOne = false;
                                break;
                            }
                        }
                    } else {
                        loopState += 107;
                        counterE = loopState % 128;
                        int elseParity = loopState % 2;
                    }
                    if (isOne) {
                        System.arraycopy(input, 0, output, 0, size);
                        return;
                    }

                    // The loop keeps u ≡ temp1·input and v ≡ temp2·input modulo modulus, starting
                    // from temp1 = 1 and temp2 = 0. When u or v reaches 1, the matching temp array
                    // holds the inverse.
                    int[] u = new int[size];
                    System.arraycopy(input, 0, u, 0, size);
                    int[] temp1 = new int[size];
                    temp1[0] = 1;
                    // deltaK and deltaL hold the carry or borrow beyond the top word of temp1 and
                    // temp2, and a negative value marks the array as standing for a number below
                    // zero.
                    int deltaK = 0;
                    // u must be odd before the loop. Stripping its trailing zero bits also halves
                    // temp1 modulo modulus the same number of times, which keeps the invariant.
                    if ((u[0] & 1) == 0) {
                        deltaK = reduceStep(modulus, u, size, temp1, deltaK);
                    }
                    // After stripping, u may already be 1, for example when input is a power of
                    // two, and then temp1 is the answer.
                    if (u[0] == 1) {
                        int j = 1;
                        while (true) {
                            if (j >= size) {
                                dispatchC(new Object[]{modulus, deltaK, temp1, output}, 1391076454, -1391076454, deltaK);
                                return;
                            }
                            int checkStep = counterC + 119;
                            counterE = checkStep % 128;
                            int checkParity = checkStep % 2;
                            if (u[j] != 0) {
                                break;
                            }
                            j++;
                        }
                    }

                    // v starts as the odd modulus, so both u and v are odd when the loop begins.
                    int[] v = new int[size];
                    System.arraycopy(modulus, 0, v, 0, size);
                    int[] temp2 = new int[size];
                    int copyStep = counterC + 23;
                    counterE = copyStep % 128;
                    int copyParity = copyStep % 2;
                    // Only the comparison and subtraction of u and v use this shrinking width.
                    // temp1 and temp2 are always processed at the full size.
                    int wordCount = size;
                    int deltaL = 0;

                    // For modulus 7 and input 3, the first pass sets v = 7 − 3 = 4. Stripping two
                    // bits leaves v = 1 and halves temp2 twice modulo 7, which gives 5, and 3·5 =
                    // 15 ≡ 1 mod 7.
                    outer:
                    while (true) {
                        int top = wordCount - 1;
                        // Drops a top word once it is zero in both u and v, so later passes
                        // compare fewer words.
                        if (u[top] == 0 && v[top] == 0) {
                            wordCount--;
                            continue;
                        }
                        // The smaller of u and v is always taken from the larger. The difference
                        // of two odd numbers is even, so reduceStep removes at least one bit on
                        // each pass and the values keep shrinking.
                        if (IntArrayOps.isGreaterOrEqual(wordCount, u, v)) {
                            IntArrayOps.subtractFrom(wordCount, v, u);
                            // temp1 loses temp2 across the full size. The value returned by that
                            // subtraction, less deltaL, is added into deltaK before reduceStep
                            // updates it again.
                            deltaK = reduceStep(modulus, u, wordCount, temp1,
                                    deltaK + (IntArrayOps.subtractFrom(size, temp2, temp1) - deltaL));
                            // Completion test: u[0] must be 1 and every higher word inside
                            // wordCount must be zero.
                            if (u[0] != 1) {
                                continue;
                            }
                            for (int k = 1; k < wordCount; k++) {
                                int scanStep = counterC + 9;
                                counterE = scanStep % 128;
                                int scanParity = scanStep % 2;
                                if (u[k] != 0) {
                                    continue outer;
                                }
                            }
                            int finishStep = counterE + 67;
                            counterC = finishStep % 128;
                            if (finishStep % 2 == 0) {
                                dispatchC(new Object[]{modulus, deltaK, temp1, output}, 1391076454, -1391076454, deltaK);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // conditionalCopy writes temp1 to output, adding modulus once when
                            // deltaK is negative so the result lands in range.
                            dispatchC(new Object[]{modulus, deltaK, temp1, output}, 1391076454, -1391076454, deltaK);
                            return;
                        }

                        // Mirror of the branch above, with the roles of u/temp1/deltaK and
                        // v/temp2/deltaL exchanged.
                        IntArrayOps.subtractFrom(wordCount, u, v);
                        deltaL = reduceStep(modulus, v, wordCount, temp2,
                                deltaL + (IntArrayOps.subtractFrom(size, temp1, temp2) - deltaK));
                        if (v[0] != 1) {
                            continue;
                        }
                        for (int k = 1; k < wordCount; k++) {
                            if (v[k] != 0) {
                                int scanStep = counterE + 57;
                                counterC = scanStep % 128;
                                int scanParity = scanStep % 2;
                                continue outer;
                            }
                        }
                        // v reached 1, so temp2 with its deltaL is the inverse.
                        dispatchC(new Object[]{modulus, deltaL, temp2, output}, 1391076454, -1391076454, deltaL);
                        return;
                    }
                }
            }

            // Reached only for an all-zero input, which has no inverse. The decodeString arguments
            // are built from platform calls and the result becomes the exception message.
            int start = -1 - MotionEvent.axisFromString("");
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char key = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 65358);
            float complexValue = TypedValue.complexToFloat(0);
            int length = 15 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decodeString(start, key, length, decoded);
            String message = ((String) decoded[0]).intern();
            int throwStep = counterE + 87;
            counterC = throwStep % 128;
            int throwParity = throwStep % 2;
            try {
                Object[] args = {message};
                // The exception is built through its String constructor by reflection and thrown
                // inside this try. Its own cause is null, so the catch rethrows it as it is.
                throw IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Copies the result when deltaK is non-negative, otherwise adds the modulus to it.
    private static Object conditionalCopy(Object[] args) {
        // The arguments are positional and read by their place in the array. deltaK goes through
        // Number.intValue, so any boxed integer is accepted.
        int[] modulus = (int[]) args[0];
        int deltaK = ((Number) args[1]).intValue();
        int[] from = (int[]) args[2];
        int[] to = (int[]) args[3];
        int zero = 2 % 2;
        int step = counterE + 53;
        counterC = step % 128;
        int parity = step % 2;
        // A negative deltaK marks the intermediate as below zero, and a single addition of modulus
        // is the only correction applied.
        if (deltaK < 0) {
            IntArrayOps.add(modulus.length, from, modulus, to);
            int addStep = counterC + 69;
            counterE = addStep % 128;
            if (addStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // A non-negative deltaK means the value is copied word for word.
        System.arraycopy(from, 0, to, 0, modulus.length);
        return null;
    }

    /**
     * The key, check and value arguments are ignored, and every call forwards args to
     * conditionalCopy, whose normal result is null.
     */
    public static Object dispatchC(Object[] args, int key, int check, int value) {
        return conditionalCopy(args);
    }

    private static void copyOrShift(int[] modulus, int deltaK, int[] from, int[] to) {
        dispatchC(new Object[]{modulus, deltaK, from, to}, 1391076454, -1391076454, deltaK);
    }

    /**
     * Counts the low zero bits by shifting right until bit 0 is set. Input zero never sets that
     * bit, so callers must pass a non-zero value.
     */
    private static int countTrailingZeros(int byteCount) {
        int zero = 2 % 2;
        int state = counterC;
        int step = state + 111;
        counterE = step % 128;
        int shift;
        if (step % 2 != 0) {
            shift = 1;
        } else {
            shift = 0;
        }
        state += 125;
        counterE = state % 128;
        int parity = state % 2;
        // For example 12, binary 1100, takes two shifts before its low bit is 1.
        while ((byteCount & 1) == 0) {
            byteCount >>>= 1;
            shift++;
            int loopStep = counterE + 113;
            counterC = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return shift;
    }

    // Strips trailing zero bits from u and halves dst modulo the modulus the same number of times.
    private static int reduceStep(int[] modulus, int[] u, int wordCount, int[] dst, int deltaK) {
        int zero = 2 % 2;
        // dst is processed at the full modulus width, and u only up to wordCount.
        int size = modulus.length;
        int shiftCount = 0;
        int lowWord;
        // Whole zero words are removed first, 32 bits at a time, so that countTrailingZeros later
        // gets a non-zero word.
        while (true) {
            lowWord = u[0];
            if (lowWord != 0) {
                break;
            }
            int index = wordCount;
            int carry = 0;
            // Walking from the top down gives each word the old value of the word above it and
            // puts zero in the top word. The old u[0] is dropped.
            while (--index >= 0) {
                int step = counterC + 67;
                counterE = step % 128;
                int old;
                if (step % 2 != 0) {
                    old = u[index];
                    u[index] = carry;
                    int trap = 76 / 0;
                } else {
                    old = u[index];
                    u[index] = carry;
                }
                carry = old;
            }
            shiftCount += 32;
        }

        // lowWord is non-zero here because the loop above exits only on a non-zero u[0].
        int zeros = countTrailingZeros(lowWord);
        if (zeros > 0) {
            int shiftStep = counterE + 49;
            counterC = shiftStep % 128;
            int shiftParity = shiftStep % 2;
            int carry = 0;
            while (--wordCount >= 0) {
                int old = u[wordCount];
                // In Java an int shift uses only the low five bits of its count, so carry <<
                // -zeros equals carry << (32 − zeros). For zeros = 3 the carry moves left 29
                // places, and its low three bits fill the top of old >>> 3.
                u[wordCount] = carry << -zeros | old >>> zeros;
                carry = old;
            }
            shiftCount += zeros;
        }

        // One halving of dst modulo modulus for every bit removed from u keeps u and dst in the
        // same ratio to the input.
        for (int bit = 0; bit < shiftCount; bit++) {
            // An odd dst is made even by adding or subtracting the odd modulus before halving.
            // Adding when deltaK is negative and subtracting otherwise moves the value toward
            // zero.
            if ((dst[0] & 1) != 0) {
                int oddStep = counterC + 13;
                counterE = oddStep % 128;
                if (oddStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                int adjust;
                if (deltaK < 0) {
                    adjust = IntArrayOps.addTo(size, modulus, dst);
                } else {
                    adjust = IntArrayOps.subtractFrom(size, modulus, dst);
                    int subStep = counterC + 87;
                    counterE = subStep % 128;
                    int subParity = subStep % 2;
                }
                // The value returned by the add or subtract helper is folded into the extra high
                // word.
                deltaK += adjust;
            }
            // The halving treats deltaK as one more word above the array. Its low bit becomes bit
            // 31 of the top word, and each lower word takes the low bit of the word above it. For
            // dst = 3 and modulus 7: 3 − 7 = −4, halved to −2, which is 5 mod 7, and 2·5 = 10 ≡ 3.
            int high = deltaK;
            int index = size;
            while (--index >= 0) {
                int halveStep = counterC + 31;
                counterE = halveStep % 128;
                int halveParity = halveStep % 2;
                int old = dst[index];
                dst[index] = high << 31 | old >>> 1;
                high = old;
            }
        }

        int endStep = counterE + 89;
        counterC = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The caller keeps this updated high word for its next subtraction and for the final range
        // correction.
        return deltaK;
    }

    /**
     * T is erased, so the cast never fails, and a checked throwable leaves undeclared. The
     * RuntimeException return type only lets callers write throw rethrow(e); the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    // Returns random words below prime, masked to its highest set bit.
    public static int[] randomCandidate(int[] prime) {
        try {
            int zero = 2 % 2;
            // An empty array fails when its top word is read below.
            int size = prime.length;
            Throwable error;
            create:
            {
                Random randomInstance;
                try {
                    // A Random built through its no-argument constructor is created on each call.
                    randomInstance = Random.class.getDeclaredConstructor().newInstance();
                } catch (Throwable e1) {
                    error = e1;
                    break create;
                }
                int mask = prime[size - 1];
                mask |= mask >>> 1;
                mask |= mask >>> 2;
                mask |= mask >>> 4;
                mask |= mask >>> 8;

                int[] result = new int[size];

                fill:
                while (true) {
                    // Each attempt refills every word with a fresh nextInt value, invoked by
                    // reflection.
                    for (int i = 0; i != size; i++) {
                        int step = counterE + 23;
                        counterC = step % 128;
                        if (step % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        int value;
                        try {
                            value = (Integer) Random.class.getMethod("nextInt").invoke(randomInstance);
                        } catch (Throwable e1) {
                            error = e1;
                            break fill;
                        }
                        result[i] = value;
                    }

                    // Limits the top word to the bit length of prime's top word, so candidates are
                    // uniform below the next power of two at or above prime.
                    result[size - 1] &= mask >>> 16 | mask;

                    // Rejection sampling: values at or above prime are drawn again, so the result
                    // is uniform in zero up to prime − 1. When prime's top word is non-zero, prime
                    // is at least half of that power of two, so each attempt succeeds with
                    // probability at least one half.
                    if (!IntArrayOps.isGreaterOrEqual(size, result, prime)) {
                        int doneStep = counterC + 57;
                        counterE = doneStep % 128;
                        int doneParity = doneStep % 2;
                        return result;
                    }
                }
            }
            // Reached only after a failed reflective call; the wrapped cause is preferred when
            // present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
