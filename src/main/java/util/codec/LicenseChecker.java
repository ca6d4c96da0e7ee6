/*
 * Runs a device license check and a one-time key selection step, decoding the strings it needs at
 * run time. The constructor gets a file path and a ContentResolver through reflection and reads
 * one Settings.Secure value. It passes the path, that value and Build.MODEL to
 * NativeLoader3.checkNative, and a zero result sets the static verified flag so later instances
 * skip the work. verifyLicense and start each run an AsyncTask: the background step loads a
 * license or lists keys from SecureStore2, and onPostExecute reports the outcome to the caller's
 * listener. start's success path calls checkMarked, which sets flagSet; isVerified reports that
 * flag, and start refuses a new selection once it is set.
 */
package util.codec;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;

/**
 * All fields are static, so the verified flag, flagSet and the decoder keys are shared by every
 * instance and every caller in the process.
 */
public final class LicenseChecker {

    /**
     * Set to true only by markVerified. It is reached through checkMarked, which start's
     * onPostExecute calls after removing a selected key. It is read by isVerified and by start's
     * background step, which turns any later start into error 6319.
     */
    private static boolean flagSet;

    /**
     * Each of the int fields below is rewritten as a non-negative sum taken modulo 128, so each
     * stays between 0 and 127. decodeString, the constructor, verifyLicense, isVerified and
     * markVerified all update them.
     */
    private static int indexTemp;
    private static int recordIndex = 1;
    private static int counterA;
    private static int stateSlot = 1;
    private static int counterB = 1;
    private static int recordCount;

    /**
     * Character table for decodeWithKey, set by initKeys. Each entry is mapped through a reflected
     * method before use, so the grid lookups read the mapped copy rather than these stored chars.
     */
    private static char[] alphabet;
    /**
     * Mapped through the same reflected method as alphabet to give the grid width, which
     * decodeWithKey uses both as the modulus for column wraparound and as the row stride.
     */
    private static char keyChar;
    /**
     * Round keys for decodeChars: keyC and keyD feed the update of the second char of each pair,
     * and keyA and keyB feed the update of the first. All four are assigned in the static
     * initializer.
     */
    private static char keyD;
    private static char keyC;
    private static char keyB;
    private static char keyA;

    /**
     * Public entry that ignores its three int arguments and only forwards args to markVerified, so
     * calling it sets flagSet and returns null. start's success path calls it with
     * System.currentTimeMillis narrowed to int as the third value.
     */
    public static Object checkMarked(Object[] args, int first, int second, int third) {
        return markVerified(args);
    }

    /**
     * Reverses a per-position XOR. The first char is the seed and is dropped; each later char at
     * index i is XORed with i times the seed and with a fixed 64-bit constant, then narrowed to 16
     * bits. A five-char input gives four chars, built from positions 1 to 4 with multipliers 1 to
     * 4. An empty string throws ArrayIndexOutOfBoundsException when the seed is read, and a
     * one-char string yields an empty string.
     */
    private static String decodeString(String s) {
        int mod = 2 % 2;
        char[] charArray = s.toCharArray();
        char seed = charArray[0];
        char[] result = new char[charArray.length - 1];
        indexTemp = (stateSlot + 41) % 128;
        for (int i = 1; i < charArray.length; i++) {
            recordIndex = (recordCount + 105) % 128;
            stateSlot = (indexTemp + 11) % 128;
            // Precedence makes this charArray[i] ^ (i * seed) ^ constant. The multiply is done in
            // int, the result is widened to long for the XOR, and the cast keeps only the low 16
            // bits.
            result[i - 1] = (char) (int) (charArray[i] ^ i * seed ^ 0xc6a54290406a3ae7L);
        }
        int next = recordIndex + 103;
        int current = recordCount = next % 128;
        int parity = next % 2;
        int following = current + 109;
        recordIndex = following % 128;
        int parity2 = following % 2;
        return new String(result);
    }

    /**
     * Decodes length chars of source into out[0] with a grid rule applied to pairs of chars. The
     * table and the grid width come from alphabet and keyChar after each is mapped through a
     * reflected one-argument method, and every result char is XORed with 0x359a at the end. The
     * caller passes a one-element array and reads the String back from slot 0. A failure in any
     * reflected call leaves the labeled block, is unwrapped to its cause when it has one, and is
     * rethrown through rethrowUnchecked.
     */
    private static void decodeWithKey(char[] source, int length, byte shift, Object[] out) {
        try {
            // ScanRegion holds the working values for the current pair. It is handed to the
            // reflected index methods, and its right, rightEdge, bottom and depth fields are then
            // read as row and column positions.
            ScanRegion region = new ScanRegion();
            char[] table = alphabet;
            // Cache key for the char-mapping method. The table loop and the width lookup share it,
            // so whichever runs first fills ReflectCache.methods and the other reuses that entry.
            Integer mapKey = -61759546;
            Throwable failure;
            decode: {
                // With a null alphabet the mapping is skipped and table stays null, so the first
                // pair that needs a grid lookup would fail with NullPointerException.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char value = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            // The Method is resolved once per cache key and stored. Later calls
                            // skip loadClass and getMethod and only invoke.
                            Object method = ReflectCache.methods.get(mapKey);
                            if (method == null) {
                                method = ((Class<?>) ReflectCache.loadClass(KeyEvent.keyCodeFromString(""),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                        11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                                ReflectCache.methods.put(mapKey, method);
                            }
                            // Invoked as a static method with a null receiver. The argument is the
                            // char widened to int, and the result is unboxed as a Character.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The mapped keyChar is the grid width. It serves as the modulus for column
                // wraparound and as the row stride in row * width + column.
                char key = keyChar;
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectCache.methods.get(mapKey);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class<?>) ReflectCache.loadClass(
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                (char) (54145 - View.combineMeasuredStates(0, 0)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11)).getMethod("", int.class);
                        ReflectCache.methods.put(mapKey, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // An odd length leaves the last char unpaired, so it is decoded alone by
                // subtracting shift and pairLength is trimmed to the even part. For length 7,
                // result[6] = source[6] - shift and the pairs cover indices 0 to 5.
                char[] result = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (source[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // A pairLength of 0 skips the pair loop, so an empty request gives an empty string
                // after the XOR pass.
                if (pairLength > 1) {
                    region.left = 0;
                    while (region.left < pairLength) {
                        region.leftEdge = source[region.left];
                        region.top = source[region.left + 1];
                        // A pair of identical chars is not looked up in the grid. Both chars are
                        // decoded by subtracting shift, the same rule used for the unpaired last
                        // char.
                        if (region.leftEdge == region.top) {
                            result[region.left] = (char) (region.leftEdge - shift);
                            result[region.left + 1] = (char) (region.top - shift);
                        } else {
                            int firstIndex;
                            try {
                                Object[] args = {region, region, (int) charValue, region, region, (int) charValue,
                                        region, region, (int) charValue, region, region, (int) charValue, region};
                                // This reflected call receives the region and the grid width. Its
                                // int result is compared with region.depth to choose among the
                                // three pair rules below.
                                Object method = ReflectCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class<?>) ReflectCache.loadClass(TextUtils.getTrimmedLength(""),
                                            (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                            TextUtils.indexOf("", "", 0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                                    Object.class, int.class, Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class);
                                    ReflectCache.methods.put(1683327277, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // First rule: a second reflected call supplies the table index for the
                            // first output char, and the second output char comes from row
                            // rightEdge and column depth.
                            if (firstIndex == region.depth) {
                                int secondIndex;
                                try {
                                    Object[] args = {region, region, (int) charValue, (int) charValue, region, region,
                                            (int) charValue, (int) charValue, region, (int) charValue, region};
                                    Object method = ReflectCache.methods.get(2135900775);
                                    if (method == null) {
                                        int indexOf = TextUtils.indexOf("", "");
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class<?>) ReflectCache.loadClass(indexOf,
                                                (char) (54145
                                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                                11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class);
                                        ReflectCache.methods.put(2135900775, method);
                                    }
                                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // Row-major index: with a width of 5, row 2 and column 3 select
                                // table[13].
                                int pairIndex = region.rightEdge * charValue + region.depth;
                                result[region.left] = table[secondIndex];
                                result[region.left + 1] = table[pairIndex];
                            } else if (region.right == region.rightEdge) {
                                region.bottom = (region.bottom + charValue - 1) % charValue;
                                region.depth = (region.depth + charValue - 1) % charValue;
                                int firstPair = region.right * charValue + region.bottom;
                                int secondPair = region.rightEdge * charValue + region.depth;
                                result[region.left] = table[firstPair];
                                result[region.left + 1] = table[secondPair];
                            } else {
                                int firstPair = region.right * charValue + region.depth;
                                int secondPair = region.rightEdge * charValue + region.bottom;
                                result[region.left] = table[firstPair];
                                result[region.left + 1] = table[secondPair];
                            }
                        }
                        // Advances by one pair. The loop stops once left reaches pairLength, so
                        // with an odd length the already decoded last char is not visited again.
                        region.left += 2;
                    }
                }
                // The XOR mask is applied to every position, including identical pairs and the
                // unpaired last char, so every path through the pair loop is followed by the same
                // step.
                for (int i = 0; i < length; i++) {
                    result[i] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is thrown when present to surface the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrowUnchecked throws the Throwable unchanged, so checked exceptions leave this
            // method without being declared or wrapped. The outer throw only marks this path as
            // ending for the language's flow rules.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Deciphers source two chars at a time, running sixteen rounds per pair, and writes the first
     * length chars of the result to out[0]. Each round recomputes the second char from the first,
     * then the first from the new second. Each update passes a mixed value, a shifted value and a
     * key char to a reflected four-int method that returns the new char. The source length must be
     * even, because each step reads index count + 1, and length must not exceed source.length.
     */
    private static void decodeChars(char[] source, int length, Object[] out) {
        try {
            int mod = 2 % 2;
            // Counter is an object rather than a local int so that the reflected advance method
            // can update count in place. The loop only ends because that call moves count forward.
            Counter counter = new Counter();
            char[] result = new char[source.length];
            counter.count = 0;
            char[] block = new char[2];
            while (counter.count < source.length) {
                int step = counterA + 31;
                counterB = step % 128;
                int parity = step % 2;
                block[0] = source[counter.count];
                block[1] = source[counter.count + 1];
                // The running sum restarts here for each pair and drops by 40503 after every
                // round. Round one uses 58224, and round sixteen uses 58224 - 15 * 40503 =
                // -549321.
                int sum = 58224;
                Throwable failure;
                round: {
                    for (int round = 0; round < 16; round++) {
                        char second = block[1];
                        char first = block[0];
                        // Precedence groups this as (first + sum) ^ ((first << 4) + keyMask),
                        // where keyMask is the low 16 bits of keyC XORed with a fixed constant.
                        // The reflected call then combines it with first >>> 5 and keyD.
                        int mixed = first + sum ^ (first << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                        int shifted = first >>> 5;
                        char secondKey = keyD;
                        char charValue;
                        try {
                            Object[] args = {(int) second, mixed, shifted, (int) secondKey};
                            // Both halves of a round share this cache key, so the Method found by
                            // either lookup serves both updates in every round.
                            Object method = ReflectCache.methods.get(-37219015);
                            if (method == null) {
                                method = ((Class<?>) ReflectCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                                        (char) (54193 - AndroidCharacter.getMirror('0')),
                                        10 - TextUtils.indexOf("", '0')))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectCache.methods.put(-37219015, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break round;
                        }
                        // The first char is updated from the already updated second char, so the
                        // two halves of a round must stay in this order.
                        block[1] = charValue;
                        char head = block[0];
                        int mixed2 = charValue + sum ^ (charValue << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
                        int shifted2 = charValue >>> 5;
                        char firstKey = keyB;
                        char charValue1;
                        try {
                            Object[] args = {(int) head, mixed2, shifted2, (int) firstKey};
                            Object method = ReflectCache.methods.get(-37219015);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class<?>) ReflectCache.loadClass(
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                        (char) (54145 - TextUtils.indexOf("", "", 0, 0)), Color.red(0) + 11))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectCache.methods.put(-37219015, method);
                            }
                            charValue1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break round;
                        }
                        block[0] = charValue1;
                        sum -= 40503;
                    }
                    // After sixteen rounds the pair is stored at the same positions it was read
                    // from.
                    result[counter.count] = block[0];
                    result[counter.count + 1] = block[1];
                    try {
                        // This call receives the counter twice and is what moves counter.count on
                        // to the next pair.
                        Object[] args = {counter, counter};
                        Object method = ReflectCache.methods.get(1048351959);
                        if (method == null) {
                            int deadChar = KeyEvent.getDeadChar(0, 0);
                            char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class<?>) ReflectCache.loadClass(deadChar, classKey,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class, Object.class);
                            ReflectCache.methods.put(1048351959, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    int nextStep = counterA + 31;
                    counterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // Reached only through a labeled break after a reflected call fails. The target's
                // exception is rethrown in place of the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length chars become the string, so decoded chars past length in a
            // padded final pair are dropped.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Performs the device check once per process. While verified is still false, it gets a File
     * and a ContentResolver from the context by reflection and reads one Settings.Secure value. It
     * then passes the file's absolute path, that value and Build.MODEL to
     * NativeLoader3.checkNative. A zero result sets verified and returns; any other result raises
     * LicenseRuntimeException with a decoded message. fileLicense is only checked for null and is
     * not otherwise used.
     */
    public LicenseChecker(NoOpHolderB fileLicense) {
        try {
            SecureCodec.checkAllNotNull(fileLicense);
            // Once one instance has passed, later instances skip the native check entirely,
            // because verified is never reset in this class.
            if (!verified) {
                Context context = ReflectBridge.getContext();
                Throwable failure;
                lookup: {
                    File file;
                    try {
                        char[] classChars = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int classLength = 24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        byte classShift = (byte) (90 - TextUtils.getOffsetBefore("", 0));
                        Object[] classOut = new Object[1];
                        // The class name and the method name are decoded separately. The named
                        // no-argument method is then invoked on the context, and its result is
                        // cast to File.
                        decodeWithKey(classChars, classLength, classShift, classOut);
                        Class<?> clazz = Class.forName((String) classOut[0]);
                        char[] methodChars = {};
                        int methodLength = 11 - View.resolveSize(0, 0);
                        byte methodShift = (byte) (TextUtils.getCapsMode("", 0, 0) + 63);
                        Object[] methodOut = new Object[1];
                        decodeWithKey(methodChars, methodLength, methodShift, methodOut);
                        // invoke(context) uses context as the receiver, so the context must be an
                        // instance of the decoded class or the call fails into the rethrow path.
                        file = (File) clazz.getMethod((String) methodOut[0]).invoke(context);
                    } catch (Throwable e) {
                        failure = e;
                        break lookup;
                    }
                    // The absolute path is the first value handed to the native check.
                    String mAbsolutePath = file.getAbsolutePath();
                    // A second context is fetched from ReflectBridge for the resolver lookup
                    // instead of reusing the first one.
                    Context resolverContext = ReflectBridge.getContext();
                    int current = recordIndex;
                    int next = current + 69;
                    recordCount = next % 128;
                    int parity = next % 2;
                    int mod = 2 % 2;
                    int following = current + 103;
                    recordCount = following % 128;
                    int parity2 = following % 2;
                    ContentResolver contentResolver;
                    try {
                        char[] classChars = {};
                        int classLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23;
                        byte classShift = (byte) (89 - (byte) KeyEvent.getModifierMetaStateMask());
                        Object[] classOut = new Object[1];
                        decodeWithKey(classChars, classLength, classShift, classOut);
                        Class<?> clazz = Class.forName((String) classOut[0]);
                        char[] methodChars = {};
                        int methodLength = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
                        byte methodShift = (byte) (52 - (ViewConfiguration.getTouchSlop() >> 8));
                        Object[] methodOut = new Object[1];
                        decodeWithKey(methodChars, methodLength, methodShift, methodOut);
                        // Same pattern as the file lookup: a decoded no-argument method is invoked
                        // on resolverContext, and its result is cast to ContentResolver.
                        contentResolver = (ContentResolver) clazz.getMethod((String) methodOut[0])
                                .invoke(resolverContext);
                    } catch (Throwable e) {
                        failure = e;
                        break lookup;
                    }
                    char[] settingChars = {};
                    int settingLength = TextUtils.getCapsMode("", 0, 0) + 11;
                    Object[] settingOut = new Object[1];
                    // The setting name goes through two decoders in a row: decodeChars yields an
                    // intermediate string, and decodeString turns it into the key passed to
                    // Settings.Secure.getString.
                    decodeChars(settingChars, settingLength, settingOut);
                    // getString returns null when the setting is absent, and that null is passed
                    // on to checkNative unchanged.
                    String string = Settings.Secure.getString(contentResolver,
                            decodeString(((String) settingOut[0]).intern()).intern());
                    // Zero is the only result treated as a pass. Every other value, positive or
                    // negative, leads to the exception below.
                    int checkNative = NativeLoader3.checkNative(mAbsolutePath, string, Build.MODEL);
                    if (checkNative == 0) {
                        verified = true;
                        return;
                    }
                    char[] messageChars = {};
                    int messageLength = View.getDefaultSize(0, 0) + 26;
                    Object[] messageOut = new Object[1];
                    decodeChars(messageChars, messageLength, messageOut);
                    // The failure message uses the same two-stage decoding as the setting name.
                    String message = decodeString(((String) messageOut[0]).intern()).intern();
                    throw new LicenseRuntimeException(message, new Object[0]);
                }
                // Reached only when one of the two reflective lookups failed; the unwrapped cause
                // is rethrown unchecked by the outer catch.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } else {
                int next = recordIndex + 107;
                recordCount = next % 128;
                int parity = next % 2;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Loads the given license off the main thread and reports the result to the listener on the
     * main thread. The background step casts fileLicense to FileLicenseLoader and calls load. A
     * LicenseException is turned into a ClientException with code 6333 and a decoded message,
     * stored on the task, and passed to onLicenseConfigurationFailure. Both arguments are checked
     * for null before the task starts.
     */
    public static void verifyLicense(final FileLicense fileLicense, final LicenseResultListener licenseResultListener) {
        int mod = 2 % 2;
        SecureCodec.checkAllNotNull(fileLicense);
        SecureCodec.checkAllNotNull(licenseResultListener);
        // Each call creates and starts a new task, so overlapping calls load and report
        // independently, while the static fields of the task class are shared by all of them.
        new AsyncTask<Void, Void, Boolean>() {

            private static int counterA;
            private static int counterB = 1;
            // Source chars for decodeSequence, indexed from the offset that is passed in.
            private static char[] charBuf = {};
            // Seed passed to the combining reflected call for every position in decodeSequence.
            private static long longSeed = -5312144760958099846L;
            private static int phaseG;
            private static int phaseJ = 1;
            private static int sliceIndex;
            private static int seedValue = 1;
            // Written in doInBackground only on the LicenseException path, which is also the only
            // path that returns FALSE. onPostExecute therefore finds it set whenever it reports a
            // failure.
            private ClientException pendingTask = null;

            @Override
            protected final Boolean doInBackground(Void... voids) {
                int mod = 2 % 2;
                int next = phaseG + 55;
                phaseJ = next % 128;
                int parity = next % 2;
                seedValue = (sliceIndex + 75) % 128;
                try {
                    ((FileLicenseLoader) fileLicense).load();
                    return Boolean.TRUE;
                } catch (LicenseException e) {
                    sliceIndex = (seedValue + 101) % 128;
                    int red = Color.red(0);
                    char key = (char) TextUtils.indexOf("", "", 0, 0);
                    int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
                    Object[] out = new Object[1];
                    // decodeSequence builds an intermediate string of the given length, and
                    // CharDecoder.decode turns it into the chars handled below.
                    decodeSequence(red, key, length, out);
                    char[] chars = CharDecoder.decode(-7744625352629041300L,
                            ((String) out[0]).intern().toCharArray());
                    seedValue = (sliceIndex + 15) % 128;
                    // The first four chars seed the rest of the message.
                    for (int index = 4; index < chars.length; index++) {
                        int step = sliceIndex + 119;
                        seedValue = step % 128;
                        // Both branches apply the same XOR, so the decoded message is the same
                        // whichever branch runs.
                        if (step % 2 != 0) {
                            int phaseStep = phaseJ + 57;
                            int phaseValue = phaseStep % 128;
                            phaseG = phaseValue;
                            int phaseParity = phaseStep % 2;
                            // Each char after the first four is XORed with one of them in turn and
                            // with (index - 4) times a fixed constant, then narrowed to 16 bits.
                            // Index 6 uses chars[2] with multiplier 2, and index 8 uses chars[0]
                            // with multiplier 4.
                            chars[index] = (char) (int) (chars[index] ^ chars[index % 4]
                                    ^ (index - 4) * -7744625352629041300L);
                            sliceIndex = (seedValue + 97) % 128;
                            phaseValue += 57;
                            phaseJ = phaseValue % 128;
                            int phaseParity2 = phaseValue % 2;
                        } else {
                            chars[index] = (char) (int) (chars[index] ^ chars[index % 4]
                                    ^ (index - 4) * -7744625352629041300L);
                        }
                    }
                    // The four leading chars are dropped, so a ten-char decode gives a six-char
                    // message.
                    String str2 = new String(chars, 4, chars.length - 4);
                    // The interned message is stored together with the original exception and code
                    // 6333 for onPostExecute to deliver.
                    pendingTask = new ClientException(6333, e, str2.intern());
                    return Boolean.FALSE;
                }
            }

            @Override
            protected final void onPostExecute(Boolean result) {
                int mod = 2 % 2;
                if (result) {
                    int next = phaseJ + 17;
                    phaseG = next % 128;
                    int parity = next % 2;
                    licenseResultListener.onLicenseConfigurationSuccess();
                    return;
                }
                int next = phaseG + 45;
                phaseJ = next % 128;
                int parity = next % 2;
                licenseResultListener.onLicenseConfigurationFailure(pendingTask);
                int following = phaseJ + 67;
                phaseG = following % 128;
                int parity2 = following % 2;
            }

            // Fills out[0] with a string of length chars in two passes. The first pass maps a char
            // from charBuf through one reflected call to a long, combines that long with the
            // position, longSeed and key in a second call, and stores the result. The second pass
            // narrows each stored long to a char. A third reflected call advances cursor.index in
            // both passes, and each loop only ends because of it.
            private static void decodeSequence(int offset, char key, int length, Object[] out) {
                try {
                    int mod = 2 % 2;
                    CharCursor cursor = new CharCursor();
                    // Sized by length, so length must be non-negative; zero skips both passes and
                    // yields an empty string.
                    long[] values = new long[length];
                    cursor.index = 0;
                    while (true) {
                        Throwable failure;
                        fill: {
                            if (cursor.index < length) {
                                int step = counterA + 71;
                                counterB = step % 128;
                                if (step % 2 == 0) {
                                    int slot = cursor.index;
                                    char source = charBuf[offset >> cursor.index];
                                    long mapped;
                                    try {
                                        Object[] args = {(int) source};
                                        Object method = ReflectCache.methods.get(-61670173);
                                        if (method == null) {
                                            method = ((Class<?>) ReflectCache.loadClass(Drawable.resolveOpacity(0, 0),
                                                    (char) (54144 - TextUtils.indexOf("", '0')),
                                                    View.MeasureSpec.getSize(0) + 11)).getMethod("", int.class);
                                            ReflectCache.methods.put(-61670173, method);
                                        }
                                        mapped = (Long) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // The position is passed as a long so that the combining call
                                    // sees the index of the char it is producing.
                                    long position = cursor.index;
                                    long seed = longSeed;
                                    long decoded;
                                    try {
                                        Object[] args = {mapped, position, seed, (int) key};
                                        Object method = ReflectCache.methods.get(1857306722);
                                        if (method == null) {
                                            float pointLength = PointF.length(0.0F, 0.0F);
                                            method = ((Class<?>) ReflectCache.loadClass(
                                                    pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                                    (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                                    KeyEvent.normalizeMetaState(0) + 11))
                                                    .getMethod("", long.class, long.class, long.class, int.class);
                                            ReflectCache.methods.put(1857306722, method);
                                        }
                                        decoded = (Long) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    values[slot] = decoded;
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Object method = ReflectCache.methods.get(-281088283);
                                        if (method == null) {
                                            int red = Color.red(0);
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            method = ((Class<?>) ReflectCache.loadClass(red,
                                                    (char) (54146
                                                            - (scrollFriction > 0.0F ? 1
                                                            : scrollFriction == 0.0F ? 0 : -1)),
                                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectCache.methods.put(-281088283, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                } else {
                                    int slot = cursor.index;
                                    char source = charBuf[offset + cursor.index];
                                    long mapped;
                                    try {
                                        Object[] args = {(int) source};
                                        Object method = ReflectCache.methods.get(-61670173);
                                        if (method == null) {
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            method = ((Class<?>) ReflectCache.loadClass(complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1,
                                                    (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                                    Drawable.resolveOpacity(0, 0) + 11)).getMethod("", int.class);
                                            ReflectCache.methods.put(-61670173, method);
                                        }
                                        mapped = (Long) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break fill;
                                    }
                                    long position = cursor.index;
                                    long seed = longSeed;
                                    long decoded;
                                    try {
                                        Object[] args = {mapped, position, seed, (int) key};
                                        Object method = ReflectCache.methods.get(1857306722);
                                        if (method == null) {
                                            int mirror = AndroidCharacter.getMirror('0') - 48;
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            method = ((Class<?>) ReflectCache.loadClass(mirror,
                                                    (char) ((packedPositionForGroup < 0L ? -1
                                                            : packedPositionForGroup == 0L ? 0 : 1) + 54145),
                                                    Color.argb(0, 0, 0, 0) + 11))
                                                    .getMethod("", long.class, long.class, long.class, int.class);
                                            ReflectCache.methods.put(1857306722, method);
                                        }
                                        decoded = (Long) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break fill;
                                    }
                                    values[slot] = decoded;
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Object method = ReflectCache.methods.get(-281088283);
                                        if (method == null) {
                                            method = ((Class<?>) ReflectCache.loadClass(android.os.Process.myPid() >> 22,
                                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                                    11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectCache.methods.put(-281088283, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break fill;
                                    }
                                }
                                int nextStep = counterA + 21;
                                counterB = nextStep % 128;
                                int nextParity = nextStep % 2;
                                continue;
                            }
                            // Second pass: each long is cast to int and then to char, keeping its
                            // low 16 bits.
                            char[] chars = new char[length];
                            cursor.index = 0;
                            while (true) {
                                if (cursor.index >= length) {
                                    // This is the only normal exit, and it is the only place in
                                    // the method that assigns out[0].
                                    out[0] = new String(chars);
                                    return;
                                }
                                int step = counterB + 81;
                                counterA = step % 128;
                                if (step % 2 != 0) {
                                    chars[cursor.index] = (char) (int) values[cursor.index];
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Object method = ReflectCache.methods.get(-281088283);
                                        if (method == null) {
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            method = ((Class<?>) ReflectCache.loadClass(
                                                    complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectCache.methods.put(-281088283, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break;
                                    }
                                    int unreachable = 81 / 0;
                                    continue;
                                }
                                chars[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectCache.methods.get(-281088283);
                                    if (method == null) {
                                        int jumpTap = ViewConfiguration.getJumpTapTimeout() >> 16;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class<?>) ReflectCache.loadClass(jumpTap,
                                                (char) (54146
                                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectCache.methods.put(-281088283, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                            }
                        }
                        // Reached after a labeled or plain break when a reflected call fails. The
                        // failure's cause is rethrown when a reflection wrapper is present.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }
        }.execute(new Void[0]);
        int next = recordCount + 83;
        recordIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Picks one key from SecureStore2 with the listener's help, removes it, and then sets flagSet.
     * The class lock only covers creating and launching the task; the background listing and the
     * main-thread result handling run after the lock is released. Once flagSet is true, later
     * calls report LicenseConfigError 6319 instead of reading the store.
     */
    public static void start(final CameraInitListener respListener) {
        synchronized (LicenseChecker.class) {
            SecureCodec.checkAllNotNull(respListener);
            new AsyncTask<Void, Void, String>() {
                private static int sliceIndex;
                private static int phase = 1;
                private static int seedValue = 1;
                private static int flagTemp;
                // Byte table read by decodeText. The length and position arithmetic in that method
                // indexes into it.
                private static byte[] dataBytes = {};
                // Set in doInBackground on every failure path and checked first in onPostExecute,
                // so a stored error takes precedence over whatever key was returned.
                private LicenseException pendingError = null;

                // Builds a string whose length is lengthOffset + 119, or, when that sum is -1, a
                // length read from dataBytes at 1906739067 + tableOffset. The first char is start
                // + 60948161, and each later char adds dataBytes[position] + delta to the previous
                // one, reading the table backward one byte per char. For lengthOffset 4 and
                // tableOffset -1906739067, the length is 123, reading starts at index 121, and the
                // last byte read is at index 0.
                private static String decodeText(short delta, int start, int lengthOffset, int tableOffset) {
                    StringBuilder builder = new StringBuilder();
                    int length = lengthOffset + 119;
                    boolean fromTable = false;
                    // A length of -1 means the real length is stored in the table.
                    if (length == -1) {
                        sliceIndex = (phase + 115) % 128;
                        byte[] table = dataBytes;
                        if (table == null) {
                            throw null;
                        }
                        // A length taken from the table is narrowed to a byte after adding 119, so
                        // it can be negative. Any length of zero or less returns an empty string.
                        length = (byte) (table[1906739067 + tableOffset] + 119);
                        sliceIndex = (phase + 123) % 128;
                        fromTable = true;
                    }
                    if (length > 0) {
                        int current = sliceIndex;
                        int step = current + 95;
                        phase = step % 128;
                        // With a table-supplied length, the start position moves up by one so that
                        // all reads stay above the length byte; the last read lands one index
                        // after it.
                        int position = tableOffset + length + 1906739065;
                        if (fromTable) {
                            current += 27;
                            phase = current % 128;
                            position++;
                        }
                        char value = (char) (start + 60948161);
                        builder.append(value);
                        phase = (sliceIndex + 67) % 128;
                        for (int count = 1; count < length; count++) {
                            if (dataBytes == null) {
                                throw null;
                            }
                            phase = (sliceIndex + 73) % 128;
                            // The byte plus delta is narrowed to a byte before being added, so
                            // each step changes the char by -128 to 127, and the char arithmetic
                            // wraps at 16 bits.
                            value += (byte) (dataBytes[position] + delta);
                            builder.append(value);
                            position--;
                        }
                    }
                    return builder.toString();
                }

                @Override
                protected final String doInBackground(Void... voids) {
                    int next = sliceIndex + 87;
                    phase = next % 128;
                    int parity = next % 2;
                    String selected = null;
                    // flagSet is shared with the outer class, so a previous successful start, or
                    // any direct checkMarked call, blocks a new selection with error 6319.
                    if (flagSet) {
                        pendingError = new LicenseConfigError(4000, 6319,
                                decodeText((short) 37, -60948091, -83, -1906738945).intern());
                    } else {
                        String[] stringArray;
                        try {
                            // A LoadException is reported as it is. Any other exception becomes
                            // LicenseException 6332 with a decoded message, and the original
                            // exception is not passed along.
                            stringArray = SecureStore2.listKeys();
                        } catch (LoadException e) {
                            pendingError = e;
                            return selected;
                        } catch (Exception e) {
                            pendingError = new LicenseException(4000, 6332,
                                    decodeText((short) 14, -60948093, 4, -1906739067).intern());
                            return selected;
                        }
                        // A null or empty key list returns null with no error, which onPostExecute
                        // reports as LicenseConfigError 6316.
                        if (stringArray == null || stringArray.length == 0) {
                            return selected;
                        }
                        // The listener receives the full key list and may choose one. A non-null
                        // choice is used as it is, even if it is not in the list.
                        selected = respListener.onInitializeCamera(stringArray);
                        if (selected == null) {
                            // Prefer the first key holding the marker, else the first key.
                            for (String key : stringArray) {
                                // The marker text is decoded again for each key checked, and the
                                // first key that contains it is returned at once.
                                if (key.contains(decodeText((short) 90, -60948091, -114, -1906738910).intern())) {
                                    return key;
                                }
                            }
                            // No key holds the marker, so the first key is used; the list is
                            // non-empty here, so index 0 exists.
                            selected = stringArray[0];
                        }
                    }
                    return selected;
                }

                @Override
                protected final void onPostExecute(String result) {
                    // Runs on the main thread and ends each normal path with one listener call:
                    // the stored error, LicenseConfigError 6316 for a null key, or
                    // onInitializeSuccess after the key is removed and flagSet is set.
                    int current = phase;
                    sliceIndex = (current + 77) % 128;
                    LicenseException error = this.pendingError;
                    if (error == null) {
                        current += 41;
                        int next = current % 128;
                        sliceIndex = next;
                        if (result == null) {
                            next += 89;
                            int following = next % 128;
                            phase = following;
                            int parity = next % 2;
                            int seed = seedValue;
                            int mixed = seed ^ 0x29;
                            // This equals seed + 41, since (a & b) | (a ^ b) is a | b and 2 * (a |
                            // b) - (a ^ b) is a + b. Both branches below report the same error, so
                            // the parity only changes which statement sends it.
                            int combined = ((seed & 0x29 | mixed) << 1) - mixed;
                            flagTemp = combined % 128;
                            if (combined % 2 == 0) {
                                following += 49;
                                sliceIndex = following % 128;
                                if (following % 2 != 0) {
                                    LicenseConfigError configError = new LicenseConfigError(4000, 6316,
                                            decodeText((short) 10, -60948083, -81, -1906738906).intern());
                                    respListener.onInitializeError(configError);
                                    return;
                                }
                            }
                            LicenseConfigError configError = new LicenseConfigError(4000, 6316,
                                    decodeText((short) 10, -60948083, -81, -1906738906).intern());
                            respListener.onInitializeError(configError);
                            return;
                        }
                        next += 99;
                        phase = next % 128;
                        int parity = next % 2;
                        try {
                            // The key is removed before checkMarked, so flagSet is set only after
                            // removal succeeds. A LicenseConfigError from removal goes to the
                            // listener and leaves flagSet unchanged.
                            SecureStore2.removeKey(result);
                            checkMarked(new Object[0], -1194959513, 1194959513, (int) System.currentTimeMillis());
                            respListener.onInitializeSuccess();
                            return;
                        } catch (LicenseConfigError e) {
                            respListener.onInitializeError(e);
                            return;
                        }
                    }
                    // Error path: the exception stored by doInBackground is passed on unchanged.
                    int next = flagTemp + 85;
                    seedValue = next % 128;
                    if (next % 2 != 0) {
                        current += 91;
                        sliceIndex = current % 128;
                        int parity = current % 2;
                    }
                    respListener.onInitializeError(error);
                }
            }.execute(new Void[0]);
        }
    }

    /**
     * Reports flagSet, which only checkMarked sets, through markVerified, whether called from
     * start's success path or directly. It is separate from the constructor's verified flag.
     */
    public static boolean isVerified() {
        int mod = 2 % 2;
        int next = recordCount + 33;
        recordIndex = next % 128;
        int parity = next % 2;
        boolean marked = flagSet;
        if (parity == 0) {
            int unreachable = 0 / 0;
        }
        return marked;
    }

    /**
     * Sets flagSet and returns null without reading args. Repeated calls leave the flag true.
     */
    private static Object markVerified(Object[] args) {
        int mod = 2 % 2;
        int next = recordIndex + 13;
        int current = recordCount = next % 128;
        int parity = next % 2;
        flagSet = true;
        int following = current + 117;
        recordIndex = following % 128;
        int parity2 = following % 2;
        return null;
    }

    /**
     * Fills the decodeWithKey inputs. It runs from the static initializer before the decodeChars
     * keys are assigned, and both sets are in place before any method of the class can run.
     */
    private static void initKeys() {
        alphabet = new char[]{};
        keyChar = 26601;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, after the field initializers declared above it.
        // verified, declared below, keeps its default of false.
        initKeys();
        keyA = 45493;
        keyB = 44626;
        keyC = 10332;
        keyD = 4681;
    }

    /**
     * Set only by the constructor after checkNative returns zero; once it is true, constructors
     * skip the check. It is separate from flagSet, which is what isVerified reports.
     */
    private static boolean verified;
}
