/*
 * Implements the extended-nonce Salsa20 variant on top of Salsa20Engine. setKey derives a subkey
 * from the key and nonce bytes 8 to 15 with a 20-round core pass, then loads the last 8 nonce
 * bytes, and getNonceSize reports 24 bytes. Text such as the algorithm name and the error messages
 * is rebuilt at run time by decodeString from one shared char table. Each call gives its own
 * slice, mask, rotation, reversal and subtraction settings, and the helper methods are looked up
 * by reflection and cached. Most methods also advance static modulo-128 counters shared across
 * calls, and failures leave as unchecked throws through sneakyThrow.
 */
package org.spongycastle.crypto.engines;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.util.Pack;

import util.codec.ScanFrame;
import util.codec.ReflectionCache;

public class XSalsa20Engine
        extends Salsa20Engine
{
    // Rolling counters that drive the branch conditions of the string decoder
    private static int decodePrimaryCounter;
    /**
     * Starts at 1; every update stores a sum modulo 128, keeping each counter in 0..127.
     */
    private static int decodeSecondaryCounter = 1;
    // Rolling counters that drive the branch conditions of the engine methods
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    /**
     * Shared source for decodeString. Each call slices it by offset and length, so entries must
     * keep this order and count of 69. For example, the setKey messages read offsets 8..30 and
     * 31..68, and getAlgorithmName reads 0..7.
     */
    private static char[] encodedChars = {'\ua809', '\ua863', '\ua86c', '\ua87d', '\ua808', '\ua870', '\ua853', '\ua856', '\ua8ba',
            '\ua8c5', '\ua8cc', '\ua8eb', '\ua8ee', '\ua8c2', '\ua8cb', '\ua8f7', '\ua881', '\ua8fb', '\ua8f9',
            '\ua88f', '\ua8f4', '\ua8f4', '\ua8ef', '\ua8c0', '\ua8c1', '\ua8c3', '\ua8c5', '\ua939', '\ua8c1',
            '\ua8c1', '\ua8ef', '\ua80b', '\ua853', '\ua850', '\ua87b', '\ua875', '\ua856', '\ua851', '\ua87c',
            '\ua87f', '\ua855', '\ua849', '\ua848', '\ua87e', '\ua87d', '\ua857', '\ua857', '\ua849', '\ua872',
            '\ua873', '\ua857', '\ua852', '\ua852', '\ua872', '\ua870', '\ua852', '\ua870', '\ua873', '\ua84a',
            '\ua849', '\ua856', '\ua849', '\ua84b', '\ua84d', '\ua870', '\ua873', '\ua874', '\ua873', '\ua849'};

    @Override
    public String getAlgorithmName()
    {
        int zero = 2 % 2;
        // The parity of primaryCounter + 17 picks whether the decoded slice is reversed.
        int next = primaryCounter + 17;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // Decode settings: 8 chars from offset 0, no final subtraction (key 0), left rotation by
        // 3.
        int[] dataCfg = {0, 8, 0, 3};
        Object name;
        if (parity == 0)
        {
            byte[] bitMaskBytes = {1, 0, 1, 0, 0, 1, 0, 1};
            Object[] result = new Object[1];
            decodeString(dataCfg, bitMaskBytes, false, result);
            name = result[0];
        }
        else
        {
            byte[] bitMaskBytes = {1, 0, 1, 0, 0, 1, 0, 1};
            Object[] result = new Object[1];
            decodeString(dataCfg, bitMaskBytes, true, result);
            name = result[0];
        }
        // Interned so repeated calls share one String instance for the same text.
        return ((String) name).intern();
    }

    @Override
    protected int getNonceSize()
    {
        int zero = 2 % 2;
        // Advances both counters from secondaryCounter; the returned size does not depend on them.
        int next = secondaryCounter + 79;
        int mixed = primaryCounter = next % 128;
        int parity = next % 2;
        int following = mixed + 13;
        secondaryCounter = following % 128;
        if (following % 2 == 0)
        {
            int trap = 10 / 0;
        }
        // setKey itself reads nonce bytes 8 to 23; the whole ivBytes array is also passed to
        // super.setKey.
        return 24;
    }

    @Override
    protected void setKey(byte[] keyBytes, byte[] ivBytes)
    {
        try
        {
            int zero = 2 % 2;
            int counter = XSalsa20Engine.primaryCounter;
            int next = counter + 101;
            XSalsa20Engine.secondaryCounter = next % 128;
            Throwable failure;
            fail:
            {
                nullKey:
                {
                    // A null key breaks out of nullKey and reaches the null-key error after this
                    // block.
                    if (next % 2 == 0)
                    {
                        int trap = 32 / 0;
                        if (keyBytes == null)
                        {
                            break nullKey;
                        }
                    }
                    else if (keyBytes == null)
                    {
                        break nullKey;
                    }
                    counter += 21;
                    int mixed = counter % 128;
                    XSalsa20Engine.secondaryCounter = mixed;
                    // When counter is odd, the key must be exactly 32 bytes; a failed check falls
                    // through to the invalid-length error below.
                    if (counter % 2 == 0 ? keyBytes.length == 47 : keyBytes.length == 32)
                    {
                        mixed += 113;
                        XSalsa20Engine.primaryCounter = mixed % 128;
                        int parity = mixed % 2;

                        // Runs first so the subkey step below works from the state it sets up, and
                        // so the words written afterwards are not replaced by it.
                        super.setKey(keyBytes, ivBytes);

                        // Nonce bytes 8..15 become two little-endian ints in words 8 and 9,
                        // completing the input to the subkey derivation.
                        Pack.littleEndianToInt(ivBytes, 8, engineState, 8, 2);

                        // Perform the HSalsa20 but shortcut some steps because we can
                        // precalculate the 64-bit iv/ counter part of the subkey
                        int[] hsalsa20 = new int[engineState.length];

                        // The Salsa20 core returns the permuted state plus the input words, so the
                        // lines below subtract engineState to recover the permutation output
                        // itself.
                        salsaCore(20, engineState, hsalsa20);

                        // The subkey is permutation words 0, 5, 10, 15 and 6 to 9, written into
                        // key words 1..4 and 11..14. For example, engineState[2] = hsalsa20[5] -
                        // engineState[5] removes the input added back for word 5. Int subtraction
                        // wraps modulo 2^32, matching the core's addition.
                        engineState[1]  = hsalsa20[0] - engineState[0];
                        engineState[2]  = hsalsa20[5] - engineState[5];
                        engineState[3]  = hsalsa20[10] - engineState[10];
                        engineState[4]  = hsalsa20[15] - engineState[15];
                        engineState[11] = hsalsa20[6] - engineState[6];
                        engineState[12] = hsalsa20[7] - engineState[7];
                        engineState[13] = hsalsa20[8] - engineState[8];
                        engineState[14] = hsalsa20[9] - engineState[9];

                        // The last 8 nonce bytes fill words 6 and 7 after the subkey step, which
                        // has already read their old values.
                        Pack.littleEndianToInt(ivBytes, 16, engineState, 6, 2);
                        return;
                    }
                    // Length error: the algorithm name followed by 23 chars from offset 8,
                    // reversed, with 141 subtracted from each char.
                    StringBuilder builder = new StringBuilder().append(getAlgorithmName());
                    int[] dataCfg = {8, 23, 141, 0};
                    byte[] bitMaskBytes = {0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 0, 1, 1, 0, 0, 0, 1, 0};
                    Object[] result = new Object[1];
                    decodeString(dataCfg, bitMaskBytes, true, result);
                    String message = builder.append(((String) result[0]).intern()).toString();
                    try
                    {
                        Object[] args = {message};
                        // The exception is built through reflection and thrown straight into the
                        // catch below. The catch stores it and jumps to the shared rethrow after
                        // the labelled block.
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    catch (Throwable t)
                    {
                        failure = t;
                        break fail;
                    }
                }
                // Null-key error: same pattern with 38 chars from offset 31, rotated by 4 and
                // reversed, with no subtraction.
                StringBuilder builder = new StringBuilder().append(getAlgorithmName());
                int[] dataCfg = {31, 38, 0, 4};
                byte[] bitMaskBytes = {1, 0, 1, 0, 1, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 0, 0, 0, 1, 1,
                        0, 1, 0, 1, 0, 1, 1, 1};
                Object[] result = new Object[1];
                decodeString(dataCfg, bitMaskBytes, true, result);
                String message = builder.append(((String) result[0]).intern()).toString();
                try
                {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                catch (Throwable t)
                {
                    failure = t;
                }
            }
            // A throwable with a cause is replaced by that cause, such as a failure wrapped by
            // reflection. An IllegalArgumentException built from a message alone has no cause and
            // is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            // Lets any throwable, checked or not, leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds one string into result[0] from encodedChars. dataCfg holds offset, length,
     * subtraction key and rotation; bitMaskBytes chooses a transform for each position;
     * isReverseOrder reverses the slice. The steps run in a fixed order: whole-table transform,
     * slice, masked chaining, rotation, reversal, subtraction.
     */
    private static void decodeString(int[] dataCfg, byte[] bitMaskBytes, boolean isReverseOrder, Object[] result) {
        try {
            int zero = 2 % 2;
            // frame carries the loop index shared between the mask loop and the reversal loop.
            ScanFrame frame = new ScanFrame();
            int offset = dataCfg[0];
            int len = dataCfg[1];
            int key = dataCfg[2];
            int shift = dataCfg[3];
            char[] encoded = XSalsa20Engine.encodedChars;
            Throwable failure;
            decode: {
                // Every char of the whole table goes through static method x first, so offsets
                // index the transformed table rather than the raw chars.
                if (encoded != null) {
                    int next = decodeSecondaryCounter + 5;
                    decodePrimaryCounter = next % 128;
                    int parity = next % 2;
                    int length = encoded.length;
                    char[] dec = new char[length];
                    for (int i = 0; i < length; i++) {
                        char current = encoded[i];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // Each helper Method is resolved once and cached in
                            // ReflectionCache.methods under a fixed int key; later calls reuse the
                            // cached entry.
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(touchSlop,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11)).getMethod("x", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Any reflective failure leaves the decode block and is rethrown after
                            // it, unwrapped to its cause when one is present.
                            failure = t;
                            break decode;
                        }
                        dec[i] = charValue;
                    }
                    encoded = dec;
                }

                char[] tmpArr = new char[len];
                // Takes the slice; offset + len must not exceed the table length of 69, or
                // arraycopy throws.
                System.arraycopy(encoded, offset, tmpArr, 0, len);
                encoded = tmpArr;

                // decode the bitmask
                if (bitMaskBytes != null) {
                    char[] bitDecoded = new char[len];
                    frame.index = 0;
                    char lastCode = '\0';
                    while (frame.index < len) {
                        if (bitMaskBytes[frame.index] == 1) {
                            int bitMaskBytesIdx = frame.index;
                            char current = encoded[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) lastCode;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                    char seed = (char) (54145 - (android.os.Process.myPid() >> 22));
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(packedPositionType, seed,
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            bitDecoded[bitMaskBytesIdx] = charValue;
                            int next = decodePrimaryCounter + 123;
                            decodeSecondaryCounter = next % 128;
                            if (next % 2 == 0) {
                                int trap = 4 / 3;
                            }
                        } else {
                            // mask is 0
                            int bitMaskBytesIdx = frame.index;
                            char current = encoded[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) lastCode;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                                    char seed = (char) (54145 - TextUtils.indexOf("", "", 0, 0));
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(sign, seed,
                                            11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            bitDecoded[bitMaskBytesIdx] = charValue;
                        }
                        // The decoded char, not the source char, is chained into the next
                        // position.
                        lastCode = bitDecoded[frame.index];
                        try {
                            // B receives frame twice, and nothing else in this loop changes
                            // frame.index, so this call is what moves the loop forward.
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(Color.green(0),
                                        (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                        View.MeasureSpec.getSize(0) + 11)).getMethod("B", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    encoded = bitDecoded;
                }

                // shift the bytes in the chars
                int copyIdx;
                // Rotates left by shift. With len 8 and shift 3, source chars 0..2 land at 5..7
                // and chars 3..7 land at 0..4. shift must not exceed len.
                if (shift > 0) {
                    char[] tmpBuffer = new char[len];
                    copyIdx = 0;
                    System.arraycopy(encoded, 0, tmpBuffer, 0, len);
                    int tailByteIdx = len - shift;
                    System.arraycopy(tmpBuffer, 0, encoded, tailByteIdx, shift);
                    System.arraycopy(tmpBuffer, shift, encoded, 0, tailByteIdx);
                } else {
                    copyIdx = 0;
                }

                // if necessary, reverse the order
                if (isReverseOrder) {
                    char[] rev = new char[len];
                    while (true) {
                        frame.index = copyIdx;
                        if (frame.index >= len) {
                            break;
                        }
                        rev[frame.index] = encoded[len - frame.index - 1];
                        copyIdx = frame.index + 1;
                    }
                    encoded = rev;
                }

                // normalize the encoded msg
                if (key > 0) {
                    int next = decodePrimaryCounter + 109;
                    decodeSecondaryCounter = next % 128;
                    int parity = next % 2;
                    frame.index = 0;
                    int following = decodeSecondaryCounter + 89;
                    decodePrimaryCounter = following % 128;
                    int followingParity = following % 2;
                    while (frame.index < len) {
                        encoded[frame.index] = (char) (encoded[frame.index] - dataCfg[2]);
                        frame.index++;
                    }
                }

                // Success path: the caller reads the string from result[0].
                result[0] = new String(encoded);
                return;
            }
            // Reached only when a reflective step failed.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
