/*
 * Builds and registers the app's default WorkManager when the startup framework calls create. It
 * reports no dependencies, so it waits on no other initializer. The static initializer runs
 * initKeys and then decodeString to produce the log tag, and initializeWorkManager uses
 * decodeString again for its debug message. decodeString runs reflective steps that it fetches
 * from MethodCache by integer key, loads on first use and then reuses. Each method also advances
 * the shared static counters modulo 128.
 */
package androidx.work;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import androidx.startup.Initializer;

import util.codec.ColorCode;
import util.codec.MethodCache;

/**
 * {@link Initializer} that initializes the {@link WorkManager} with a default {@link Configuration}.
 */
public final class WorkManagerInitializer implements Initializer {
    private static int stepA;
    private static int stepB = 1;
    private static char xorChar;
    private static long xorLong;
    private static int xorInt;
    private static int stateCounter = 1;
    private static final String cachedKey;
    private static int stateIndex;
    static {
        // initKeys has to run before decodeString, because every output character is XORed with
        // xorLong, xorInt and xorChar, and these hold zero until initKeys sets them.
        initKeys();
        char[] encoded = {};
        char[] keyA = {};
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so offset is
        // -95972239.
        int offset = TextUtils.indexOf("", '0', 0) - 95972238;
        char[] keyB = {};
        // combineMeasuredStates(0, 0) ORs two zeros, so keyChar is 19768.
        char keyChar = (char) (19768 - View.combineMeasuredStates(0, 0));
        Object[] out;
        // holder and out are the same one-element array, so decodeString's result written to
        // out[0] is read back through holder[0].
        Object[] holder = out = new Object[1];
        decodeString(encoded, keyA, offset, keyB, keyChar, out);
        // The decoded text is interned, prefixed by Logger.tagWithPrefix and kept as the tag for
        // every debug message this class logs.
        cachedKey = Logger.tagWithPrefix(((String) holder[0]).intern());
        int next = stateCounter + 75;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final Object create(Context context) {
        int i = (2 % 2);
        int next = stateIndex + 23;
        stateCounter = (next % 128);
        int rem = next % 2;
        WorkManager w = initializeWorkManager(context);
        if (rem == 0) {
            int j = 20 / 0;
        }
        return w;
    }

    /**
     * Logs a decoded debug message, then initializes WorkManager with a Configuration built from
     * an empty Builder, which means all defaults.
     */
    private static WorkManager initializeWorkManager(Context context) {
        int i = 2 % 2;
        Logger logger = Logger.get();
        String tag = cachedKey;
        char[] encoded = {};
        char[] keyA = {};
        int offset = TextUtils.getTrimmedLength("");
        char[] keyB = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // The signum of uptimeMillis is 1 whenever the device has been up for any time, so keyChar
        // is normally 16749.
        char keyChar = (char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 16748);
        Object[] out;
        Object[] holder = out = new Object[1];
        decodeString(encoded, keyA, offset, keyB, keyChar, out);
        logger.debug(tag, ((String) holder[0]).intern());
        Configuration.Builder builder = new Configuration.Builder();
        WorkManager.initialize(context, new Configuration(builder));
        // getInstance is called only after initialize, so it returns the instance that was just
        // configured.
        WorkManager w = WorkManager.getInstance(context);
        int next = stateCounter + 53;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int j = 99 / 0;
        }
        return w;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        int i = 2 % 2;
        int next = stateCounter + 51;
        stateIndex = next % 128;
        int rem = next % 2;
        List list = Collections.emptyList();
        int i2 = stateIndex + 53;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 4 / 0;
        }
        return list;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(char[] encoded, char[] keyA, int offset, char[] keyB, char xorKey, Object[] out) {
        try {
            int i = (2 % 2);
            // colorCode carries the loop position in channel and a per-step character in tag. The
            // reflective steps read and update it.
            ColorCode colorCode = new ColorCode();
            int keyALength = keyA.length;
            char[] keyACopy = new char[keyALength];
            int keyBLength = keyB.length;
            char[] keyBCopy = new char[keyBLength];
            // Working on copies keeps the caller's key arrays unchanged while the loop rewrites
            // key slots.
            System.arraycopy(keyA, 0, keyACopy, 0, keyALength);
            System.arraycopy(keyB, 0, keyBCopy, 0, keyBLength);
            // keyA must have at least one element and keyB at least three, because these two slots
            // are adjusted before the loop.
            keyACopy[0] ^= xorKey;
            keyBCopy[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] result = new char[encodedLength];
            colorCode.channel = 0;
            while (colorCode.channel < encodedLength) {
                int next = stepA + 85;
                stepB = next % 128;
                int rem = next % 2;
                try {
                    Object[] args = {colorCode};
                    // Looks up a cached step by key. On a miss it loads a class through
                    // MethodCache.loadClass, takes its method with the empty name and caches it
                    // for later iterations.
                    Object readStep = MethodCache.methods.get(-1010293658);
                    if ((readStep == null)) {
                        // An empty string yields -1, so start is 0. '0' has no mirror, so marker
                        // is 48 + 54097 = 54145. Positive uptime makes the last argument 11.
                        int start = TextUtils.lastIndexOf("", '0', 0) + 1;
                        char marker = (char) (AndroidCharacter.getMirror('0') + 54097);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        readStep = ((Class) MethodCache.loadClass(start, marker, 12 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)))).getMethod("", Object.class);
                        MethodCache.methods.put(-1010293658, readStep);
                    }
                    // keyIndex selects which keyB character is fed to the mix and combine steps.
                    int keyIndex = (int) (Integer) ((Method) readStep).invoke(null, args);
                    Object[] args2 = {colorCode};
                    Object indexStep = MethodCache.methods.get(-1221644571);
                    if ((indexStep == null)) {
                        indexStep = ((Class) MethodCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16, (char) (54144 - ((byte) KeyEvent.getModifierMetaStateMask())), (ViewConfiguration.getLongPressTimeout() >> 16) + 11)).getMethod("", Object.class);
                        MethodCache.methods.put(-1221644571, indexStep);
                    }
                    int slotIndex = (int) (Integer) ((Method) indexStep).invoke(null, args2);
                    // The keyA character at channel % 4 is scaled by 32718 before it is passed
                    // along with keyB[keyIndex].
                    Object[] args3 = {colorCode, (int) (keyACopy[colorCode.channel % 4] * 32718), (int) keyBCopy[keyIndex]};
                    Object mixStep = MethodCache.methods.get(2000121538);
                    if ((mixStep == null)) {
                        mixStep = ((Class) MethodCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145), Drawable.resolveOpacity(0, 0) + 11)).getMethod("", Object.class, int.class, int.class);
                        MethodCache.methods.put(2000121538, mixStep);
                    }
                    ((Method) mixStep).invoke(null, args3);
                    Object[] args4 = {(int) (keyACopy[slotIndex] * 32718), (int) keyBCopy[keyIndex]};
                    Object combineStep = MethodCache.methods.get(600798867);
                    if ((combineStep == null)) {
                        combineStep = ((Class) MethodCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)), 11 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", int.class, int.class);
                        MethodCache.methods.put(600798867, combineStep);
                    }
                    // Both key arrays are overwritten at slotIndex, so each later character is
                    // decoded with keys changed by the earlier ones.
                    keyBCopy[slotIndex] = ((Character) ((Method) combineStep).invoke(null, args4)).charValue();
                    keyACopy[slotIndex] = colorCode.tag;
                    // Each output character is keyA[slotIndex] XOR the encoded character XOR the
                    // three static keys, each first XORed with the same long constant and then
                    // narrowed to char.
                    result[colorCode.channel] = (char) (int) (keyACopy[slotIndex] ^ encoded[colorCode.channel] ^ (xorLong ^ 0xe5e44f5cf60c45beL) ^ (int) (xorInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorChar ^ 0xe5e44f5cf60c45beL));
                    colorCode.channel++;
                } catch (Throwable error) {
                    // Method.invoke wraps the target's exception, so the cause is rethrown when
                    // present and the real failure reaches the caller.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            String str = new String(result);
            int next2 = stepB + 27;
            stepA = next2 % 128;
            int rem2 = next2 % 2;
            out[0] = str;
        } catch (Throwable thrown) {
            // rethrow$ lets a checked Throwable leave without a throws clause. Its
            // RuntimeException return type allows the call to be written as a throw statement.
            throw rethrow$(thrown);
        }
    }

    /**
     * Sets the three static keys that decodeString mixes into every character.
     */
    static void initKeys() {
        xorLong = 7867253876372542983L;
        xorInt = -166967874;
        xorChar = (char) 17854;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
