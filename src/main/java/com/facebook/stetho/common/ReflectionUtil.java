/*
 * Reflection helpers here turn lookup failures into null results or rethrown exceptions instead of
 * checked exceptions the caller must declare. tryGetClassForName and tryGetDeclaredField return
 * null when the class or field is missing, and the field case also logs through LogUtil.
 * getFieldValue lets an IllegalAccessException escape unchecked through sneakyThrow. The log
 * message is rebuilt at runtime by decodeString, which runs a 16-round Feistel pass over pairs of
 * ints using subkeys derived from keyTable. Every method also updates the shared static counters
 * guard, guardIndex and lastSlot, each kept in 0..127 by taking modulo 128.
 */
package com.facebook.stetho.common;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Holds only static members, and the private constructor below stops instances from being made.
 */
public final class ReflectionUtil {

    /**
     * Written only inside decodeString as (slotSeed + constant) % 128, so it always lies in
     * 0..127.
     */
    private static int lastSlot;

    /**
     * Base value that decodeString adds a constant to before reducing modulo 128 into lastSlot.
     */
    private static int slotSeed = 1;

    /**
     * Cross-linked with guardIndex: each public method sets one of the pair from the other plus a
     * constant, modulo 128. For example, with guardIndex at its initial 1, tryGetDeclaredField
     * sets guard to (1 + 93) % 128 = 94.
     */
    private static int guard;

    /**
     * Starts at 1, and guard starts at 0, so the first call sees known parities.
     */
    private static int guardIndex = 1;

    /**
     * Eighteen subkey words. decodeString uses indices 0..15 for the sixteen rounds and indices 16
     * and 17 for the final XOR on the two halves, so the table must keep at least 18 entries.
     */
    private static int[] keyTable = {-360525581, -770820619, 1279099542, -1670462216, -1845335690, -890547211, -965158217,
            -1243767303, -849887225, 1911357147, -1096133789, -921436800, 1700044511, 1770987850, -1221658423,
            223340116, 1508965932, -951613841};

    private ReflectionUtil() {
    }

    /**
     * Returns null instead of throwing when the class cannot be found.
     */
    public static Class<?> tryGetClassForName(String name) {
        int tmpZero = 2 % 2;
        int tmpCount = guard + 83;
        guardIndex = tmpCount % 128;
        int tmpParity = tmpCount % 2;
        try {
            // With guard at its initial 0, tmpCount is 0 + 83 = 83, which is odd, so this branch
            // returns the loaded class.
            if (tmpParity != 0) {
                return Class.forName(name);
            }
            Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
        throw null;
    }

    /**
     * getDeclaredField sees only fields declared on providerClass itself, not inherited ones. A
     * missing field is logged and reported as null rather than thrown.
     */
    public static Field tryGetDeclaredField(Class<?> providerClass, String fieldName) {
        int tmpZero = 2 % 2;
        int tmpCount = guardIndex + 93;
        guard = tmpCount % 128;
        int tmpParity = tmpCount % 2;
        Field field;
        try {
            field = providerClass.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            // These are the format arguments for the log message, in the order field name first
            // and owning class second.
            Object[] _tmpFields = {fieldName, providerClass};
            int[] tmpText = {-999690031, -2133591524, 2146232660, -782483471, -1587060237, -1941266174, -749478324,
                    -1704641627, 1162099313, 739796687, -2130984220, -461636756, 1712492063, -1989759954, -975873523,
                    1076523372, -1971640084, 1487096622};
            // getThreadPriority(0) gives the calling thread's priority in -20..19. Adding 20 gives
            // 0..39, and shifting right by 6 gives 0, so the length passed is 35. That fits within
            // the 36 chars the 18 ints of tmpText produce.
            int _tmpSecret = 35 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] _tmpHolder = new Object[1];
            // decodeString leaves the resulting String in _tmpHolder[0].
            decodeString(tmpText, _tmpSecret, _tmpHolder);
            LogUtil.d(e, ((String) _tmpHolder[0]).intern(), _tmpFields);
            return null;
        }
        // The counter update repeats on the success path so both exits leave guard changed.
        int tmpCount2 = guardIndex + 37;
        guard = tmpCount2 % 128;
        int tmpParity2 = tmpCount2 % 2;
        return field;
    }

    /**
     * Reads the field's value from owner, which is ignored for static fields. The catch path below
     * means an IllegalAccessException reaches the caller unchanged and undeclared.
     */
    public static Object getFieldValue(Field field, Object owner) {
        try {
            int tmpZero = 2 % 2;
            int tmpCount = guardIndex + 99;
            guard = tmpCount % 128;
            int tmpParity = tmpCount % 2;
            Object value;
            read: {
                try {
                    if (tmpParity == 0) {
                        value = field.get(owner);
                        break read;
                    }
                    value = field.get(owner);
                } catch (IllegalAccessException e) {
                    // The reflectively built RuntimeException is thrown and caught at once. Its
                    // cause is e, which is non-null, so e itself is rethrown and the outer catch
                    // passes it through sneakyThrow. If building the wrapper fails with an
                    // InvocationTargetException, getCause unwraps that as well.
                    try {
                        Object[] _tmpParams = {e};
                        throw (Throwable) RuntimeException.class.getDeclaredConstructor(Throwable.class).newInstance(_tmpParams);
                    } catch (Throwable tmpErr) {
                        Throwable _tmpFailure = tmpErr.getCause();
                        if (_tmpFailure != null) {
                            throw _tmpFailure;
                        }
                        throw tmpErr;
                    }
                }
                int tmpTrap = 48 / 0;
            }
            int tmpCount2 = guardIndex + 43;
            guard = tmpCount2 % 128;
            int tmpParity2 = tmpCount2 % 2;
            return value;
        } catch (Throwable thrown) {
            // Throwing the result keeps the compiler satisfied that the method never falls off the
            // end. sneakyThrow itself does the throwing and never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts the block-encoded data into a string of strLen chars, stored in result[0].
    private static void decodeString(int[] data, int strLen, Object[] result) {
        // Any failure, including exceptions raised inside reflectively invoked methods, leaves
        // through sneakyThrow without being declared.
        try {
            int tmpZero = 2 % 2;
            // The block object carries the two 32-bit halves and roundCount, the current index
            // into data. It is also passed to the reflected D and H methods.
            BlowfishBlock tmpSlot = new BlowfishBlock();
            char[] tmpBuf1 = new char[4];
            // Each input int yields two 16-bit chars, so strLen must not exceed data.length * 2.
            char[] tmpBuf2 = new char[data.length * 2];
            int[] tmpKeyArr = keyTable;
            Throwable failure;
            decode: {
                // First pass: each keyTable entry is mapped through the method z that
                // ReflectionCache loads. A failure on any entry jumps to the failure handling
                // after the decode block. If keyTable were null, tmpKeyArr.length below would
                // throw a NullPointerException.
                if (tmpKeyArr != null) {
                    int tmpKeyLen = tmpKeyArr.length;
                    int[] tmpSpace = new int[tmpKeyLen];
                    for (int i = 0; i < tmpKeyLen; i++) {
                        int tmpVal = tmpKeyArr[i];
                        int tmpResult;
                        try {
                            Object[] tmpVar19 = {tmpVal};
                            // The Method is looked up once under this key and kept in
                            // ReflectionCache.cache, so later entries and later calls skip
                            // loadClass and getMethod.
                            Object tmpMethod = ReflectionCache.cache.get(-61402054);
                            if (tmpMethod == null) {
                                tmpMethod = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                        (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, tmpMethod);
                            }
                            tmpResult = (Integer) ((Method) tmpMethod).invoke(null, tmpVar19);
                        } catch (Throwable tmpErr) {
                            failure = tmpErr;
                            break decode;
                        }
                        tmpSpace[i] = tmpResult;
                    }
                    tmpKeyArr = tmpSpace;
                }
                // The first pass fixes the working subkey length, which equals keyTable.length.
                int tmpKeyLen = tmpKeyArr.length;
                int[] tmpKeySpace = new int[tmpKeyLen];
                // Second pass: keyTable is mapped through z again, and this result is what gets
                // copied into the working subkeys.
                int[] tmpKeySrc = keyTable;
                if (tmpKeySrc != null) {
                    int tmpCount = slotSeed + 89;
                    lastSlot = tmpCount % 128;
                    int tmpParity = tmpCount % 2;
                    int tmpLen39 = tmpKeySrc.length;
                    int[] tmpSpace39 = new int[tmpLen39];
                    for (int i = 0; i < tmpLen39; i++) {
                        int tmpCount2 = slotSeed + 33;
                        lastSlot = tmpCount2 % 128;
                        int tmpParity2 = tmpCount2 % 2;
                        int tmpVal = tmpKeySrc[i];
                        int tmpResult;
                        try {
                            Object[] tmpVar19 = {tmpVal};
                            Object tmpMethod = ReflectionCache.cache.get(-61402054);
                            if (tmpMethod == null) {
                                tmpMethod = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                        (char) (TextUtils.getOffsetBefore("", 0) + 54145),
                                        11 - ExpandableListView.getPackedPositionType(0L))).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, tmpMethod);
                            }
                            tmpResult = (Integer) ((Method) tmpMethod).invoke(null, tmpVar19);
                        } catch (Throwable tmpErr) {
                            failure = tmpErr;
                            break decode;
                        }
                        tmpSpace39[i] = tmpResult;
                    }
                    tmpKeySrc = tmpSpace39;
                }
                // Both arrays have keyTable's length, so the copy fills tmpKeySpace exactly.
                System.arraycopy(tmpKeySrc, 0, tmpKeySpace, 0, tmpKeyLen);
                // The block loop ends once roundCount reaches data.length. This method itself
                // never changes roundCount after this line.
                tmpSlot.roundCount = 0;
                rounds: while (true) {
                    if (tmpSlot.roundCount < data.length) {
                        // The ints at roundCount and roundCount + 1 are split into four 16-bit
                        // chars, high half first, so data[roundCount + 1] must exist for each
                        // block.
                        tmpBuf1[0] = (char) (data[tmpSlot.roundCount] >> 16);
                        tmpBuf1[1] = (char) data[tmpSlot.roundCount];
                        tmpBuf1[2] = (char) (data[tmpSlot.roundCount + 1] >> 16);
                        tmpBuf1[3] = (char) data[tmpSlot.roundCount + 1];
                        // The chars are put back into two 32-bit halves. For example, an int
                        // 0x12345678 becomes the chars 0x1234 and 0x5678, and then 0x12340000 +
                        // 0x5678 restores it.
                        tmpSlot.blockLeft = (tmpBuf1[0] << 16) + tmpBuf1[1];
                        tmpSlot.blockRight = (tmpBuf1[2] << 16) + tmpBuf1[3];
                        // Reversing the subkeys runs the sixteen rounds with the subkeys taken
                        // from the other end. The second reversal below restores the order so that
                        // every block starts from the same arrangement.
                        BlowfishBlock.reverseArray(tmpKeySpace);
                        int tmpCount = slotSeed + 21;
                        lastSlot = tmpCount % 128;
                        int tmpParity = tmpCount % 2;
                        // Each round XORs the left half with one subkey and passes it through
                        // feistelRound. The value returned by D becomes the new right half, and
                        // the old right half moves to the left.
                        for (int tmpIter = 0; tmpIter < 16; tmpIter++) {
                            tmpSlot.blockLeft ^= tmpKeySpace[tmpIter];
                            int tmpFunc = BlowfishBlock.feistelRound(tmpSlot.blockLeft);
                            int tmpRound;
                            try {
                                Object[] tmpDParams = new Object[4];
                                tmpDParams[3] = tmpSlot;
                                tmpDParams[2] = tmpSlot;
                                tmpDParams[1] = tmpFunc;
                                tmpDParams[0] = tmpSlot;
                                Object tmpMethod = ReflectionCache.cache.get(2048236320);
                                if (tmpMethod == null) {
                                    int tmpOffset = TextUtils.getOffsetBefore("", 0);
                                    long tmpTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    tmpMethod = ((Class) ReflectionCache.loadClass(tmpOffset,
                                            (char) (54146
                                            - (tmpTimeout < 0L ? -1 : tmpTimeout == 0L ? 0 : 1)),
                                            KeyEvent.keyCodeFromString("") + 11))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, tmpMethod);
                                }
                                tmpRound = (Integer) ((Method) tmpMethod).invoke(null, tmpDParams);
                            } catch (Throwable tmpErr) {
                                failure = tmpErr;
                                break rounds;
                            }
                            tmpSlot.blockLeft = tmpSlot.blockRight;
                            tmpSlot.blockRight = tmpRound;
                        }
                        // These steps undo the swap from the last round, then XOR the halves with
                        // subkeys 16 and 17.
                        int tmpRet = tmpSlot.blockLeft;
                        tmpSlot.blockLeft = tmpSlot.blockRight;
                        tmpSlot.blockRight = tmpRet;
                        tmpSlot.blockRight ^= tmpKeySpace[16];
                        tmpSlot.blockLeft ^= tmpKeySpace[17];
                        int tmpChk1 = tmpSlot.blockLeft;
                        int tmpChk2 = tmpSlot.blockRight;
                        // The halves are split back into high and low 16-bit chars, matching the
                        // order used when the block was read.
                        tmpBuf1[0] = (char) (tmpSlot.blockLeft >>> 16);
                        tmpBuf1[1] = (char) tmpSlot.blockLeft;
                        tmpBuf1[2] = (char) (tmpSlot.blockRight >>> 16);
                        tmpBuf1[3] = (char) tmpSlot.blockRight;
                        BlowfishBlock.reverseArray(tmpKeySpace);
                        // The four chars go at offset roundCount * 2, in step with the two chars
                        // each input int produces.
                        tmpBuf2[tmpSlot.roundCount * 2] = tmpBuf1[0];
                        tmpBuf2[(tmpSlot.roundCount * 2) + 1] = tmpBuf1[1];
                        tmpBuf2[(tmpSlot.roundCount * 2) + 2] = tmpBuf1[2];
                        tmpBuf2[(tmpSlot.roundCount * 2) + 3] = tmpBuf1[3];
                        // H is called after each block is written. An error from it is unwrapped
                        // through getCause so that the underlying exception, not the reflection
                        // wrapper, is rethrown.
                        try {
                            Object[] tmpHParams = {tmpSlot, tmpSlot};
                            Object tmpMethod2 = ReflectionCache.cache.get(-1011381575);
                            if (tmpMethod2 == null) {
                                long tmpZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                tmpMethod2 = ((Class) ReflectionCache.loadClass((tmpZoomTimeout < 0L ? -1 : tmpZoomTimeout == 0L ? 0 : 1)
                                        - 1, (char) (54145 - KeyEvent.keyCodeFromString("")),
                                        11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, tmpMethod2);
                            }
                            ((Method) tmpMethod2).invoke(null, tmpHParams);
                            continue;
                        } catch (Throwable tmpErr) {
                            Throwable _tmpFailure = tmpErr.getCause();
                            if (_tmpFailure != null) {
                                throw _tmpFailure;
                            }
                            throw tmpErr;
                        }
                    }
                    // Only the first strLen chars are kept. With 18 input ints and strLen 35, the
                    // last of the 36 decoded chars is dropped.
                    result[0] = new String(tmpBuf2, 0, strLen);
                    return;
                }
            }
            // Reached only after a break with failure set. Method.invoke reports errors wrapped in
            // InvocationTargetException, so the cause is rethrown when there is one.
            Throwable _tmpFailure = failure.getCause();
            if (_tmpFailure != null) {
                throw _tmpFailure;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so a checked throwable escapes without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
