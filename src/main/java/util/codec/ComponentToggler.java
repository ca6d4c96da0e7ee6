/*
 * Switches a component of the calling app to an enabled or disabled state through reflection, and
 * logs the outcome. setComponentEnabled first reads the component's current state through
 * getComponentState and stops with a debug log when that state already matches the request.
 * Otherwise it asks a manager object, obtained from the context, to store state 1 or 2. Class
 * names, method names and log text are produced at runtime by decodeName and decodeText, which
 * call helper methods resolved through DynamicLoader and cached in its methodCache under fixed
 * integer keys. The static initializer must set the key fields through initSeedLong and initKeys
 * before it decodes the log tag, because both decoders read them.
 */
package util.codec;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ComponentToggler {
    /**
     * decodeStepA and decodeStepB are updated from each other inside decodeText and reduced modulo
     * 128, so both stay in 0..127.
     */
    private static int decodeStepA;
    private static int decodeStepB = 1;
    /**
     * keyInt, keyLongA and keyChar are each XORed with one shared constant and then into every
     * character decodeText produces; initKeys sets them.
     */
    private static int keyInt;
    private static long keyLongA;
    /**
     * XORed with a constant to form the key for DecodeState.prepare, and passed whole as the third
     * argument of each per-character helper call in decodeName.
     */
    private static long keyLongB;
    private static char keyChar;
    /**
     * flowMirror and flowState start at 0 and 1 and are always reassigned as a positive sum modulo
     * 128, so they stay in 0..127.
     */
    private static int flowMirror;
    /**
     * Built once by Logger3.buildTag from decoded text; every debug and error message in this
     * class uses it as the tag.
     */
    private static final String logTag;
    private static int flowState;

    static {
        flowState = 1;
        // Both seed calls must come before decodeText below, because decodeText reads keyLongA,
        // keyInt and keyChar for every character.
        initSeedLong();
        initKeys();
        char[] key = {};
        char[] state = {};
        // The shift keeps only bits 16 and up, so any long-press timeout below 65536 ms gives an
        // offset of 0.
        int offset = ViewConfiguration.getLongPressTimeout() >> 16;
        char[] table = {};
        // Shifting the thread id right by 22 gives 0 for any id below 4194304.
        char salt = (char) (android.os.Process.myTid() >> 22);
        Object[] result = new Object[1];
        decodeText(key, state, offset, table, salt, result);
        // intern() returns the pooled copy, so equal decoded strings share one instance.
        logTag = Logger3.buildTag(((String) result[0]).intern());
        int step = flowMirror + 15;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 63 / 0;
        }
    }

    /**
     * Errors from any reflective step that are Exceptions are caught and logged with the
     * exception, so the call returns normally. Other Throwables leave through sneakyThrow.
     */
    public static void setComponentEnabled(Context context, Class<?> clazz, boolean enabled) {
        try {
            int zero = 2 % 2;
            int step = flowState + 65;
            flowMirror = step % 128;
            int parity = step % 2;
            char[] key = {};
            char[] state = {};
            // MeasureSpec.getSize(0) is 0, so the offset is -1962716067, the same value the
            // enabled branch derives further down.
            int offset = -1962716067 - View.MeasureSpec.getSize(0);
            char[] table = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // A positive zoom-controls timeout gives a sign of 1 and so a salt of 0; a zero
            // timeout would give the char 0xFFFF.
            char salt = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            Object[] result = new Object[1];
            decodeText(key, state, offset, table, salt, result);
            // Used as the last word of the error message when enabling. The disabling path
            // replaces it with a different decoded word before logging.
            String stateWord = ((String) result[0]).intern();
            Exception failure;
            // The normal paths return from inside this block. Any Exception caught within it sets
            // failure and breaks out to the error logging that follows.
            attempt: {
                Object manager;
                ComponentName componentName;
                try {
                    // Because the raw state passes through isEnabledState, a request to disable
                    // returns early for any state other than 1, including 0. For example,
                    // enabled=false with state 0 gives false == false, so no call is made.
                    if (enabled == isEnabledState(getComponentState(context, clazz.getName()), false)) {
                        Logger3 logger = Logger3.getInstance();
                        String tag = logTag;
                        char[] prefixKey = {};
                        char[] prefixState = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // getElapsedCpuTime is normally positive, giving 1 - 1 = 0; a zero CPU
                        // time would give an offset of 1.
                        int prefixOffset = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        char[] prefixTable = {};
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char prefixSalt = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                        Object[] prefixResult = new Object[1];
                        decodeText(prefixKey, prefixState, prefixOffset, prefixTable, prefixSalt, prefixResult);
                        String prefix = ((String) prefixResult[0]).intern();
                        // Debug message is the decoded prefix followed by the fully qualified
                        // class name; nothing is changed in this case.
                        logger.debug(tag, new StringBuilder(prefix).append(clazz.getName()).toString());
                        return;
                    }
                    try {
                        char[] classKey = {};
                        int trimmedLength = TextUtils.getTrimmedLength("");
                        Object[] classResult = new Object[1];
                        decodeName(classKey, trimmedLength, classResult);
                        // The decoded class name is loaded, and its public no-argument method,
                        // named by the second decoded string, is invoked on context; the null
                        // argument array means no parameters. The returned object is the manager
                        // used for the state change.
                        Class<?> contextClass = Class.forName((String) classResult[0]);
                        char[] methodKey = {};
                        int methodOffset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                        Object[] methodResult = new Object[1];
                        decodeName(methodKey, methodOffset, methodResult);
                        manager = contextClass.getMethod((String) methodResult[0], null).invoke(context, null);
                    } catch (Throwable t) {
                        // Reflection wraps the invoked method's exception in
                        // InvocationTargetException; rethrowing the cause lets the outer catch see
                        // the real exception, and a cause-less throwable is rethrown as it is.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    String className = clazz.getName();
                    // Pairs the context's own package with the class name, so only components of
                    // the calling package are addressed.
                    componentName = new ComponentName(context, className);
                } catch (Exception ex) {
                    failure = ex;
                    break attempt;
                }
                // 1 when enabling, 2 when disabling
                int newState;
                if (enabled) {
                    int flowStep = flowState + 101;
                    flowMirror = flowStep % 128;
                    int flowParity = flowStep % 2;
                    newState = 1;
                } else {
                    newState = 2;
                }
                Logger3 logger;
                String tag;
                StringBuilder message;
                try {
                    try {
                        Object[] arguments = new Object[3];
                        // Argument order must match the resolved signature (ComponentName, int,
                        // int): component, the new state 1 or 2, and a constant 1.
                        arguments[2] = 1;
                        arguments[1] = newState;
                        arguments[0] = componentName;
                        char[] classKey = {};
                        // Fading edge lengths below 65536 shift to 0.
                        int classOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
                        Object[] classResult = new Object[1];
                        decodeName(classKey, classOffset, classResult);
                        Class<?> managerClass = Class.forName((String) classResult[0]);
                        char[] methodKey = {};
                        // Process ids below 4194304 shift to 0.
                        int methodOffset = android.os.Process.myPid() >> 22;
                        Object[] methodResult = new Object[1];
                        decodeName(methodKey, methodOffset, methodResult);
                        // Exceptions raised here unwrap the same way as above and then break to
                        // the error log with failure set.
                        managerClass.getMethod((String) methodResult[0], ComponentName.class, int.class, int.class).invoke(manager, arguments);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    logger = Logger3.getInstance();
                    tag = logTag;
                    // The success message is built in three parts: class name, a decoded separator
                    // appended here, and the enabled or disabled word appended when logging.
                    StringBuilder named = new StringBuilder().append(clazz.getName());
                    char[] separatorKey = {'\u555d'};
                    char[] separatorState = {};
                    // getMirror('0') returns '0' (48) because digits have no mirror form, giving
                    // 48 - 1401053643 = -1401053595.
                    int separatorOffset = AndroidCharacter.getMirror('0') - 1401053643;
                    char[] separatorTable = {};
                    // Color.blue(0) is 0, so the salt is 9592.
                    char separatorSalt = (char) (9592 - Color.blue(0));
                    Object[] separatorResult = new Object[1];
                    decodeText(separatorKey, separatorState, separatorOffset, separatorTable, separatorSalt, separatorResult);
                    message = named.append(((String) separatorResult[0]).intern());
                } catch (Exception ex) {
                    failure = ex;
                    break attempt;
                }
                String outcome;
                if (enabled) {
                    int flowStep = flowState + 65;
                    flowMirror = flowStep % 128;
                    int flowParity = flowStep % 2;
                    char[] enabledKey = {};
                    char[] enabledState = {};
                    float length = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0, so the offset is 0 - 1962716067 = -1962716067.
                    int enabledOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1962716067;
                    char[] enabledTable = {};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The packed position for group 0 is 0L, so the salt is 0.
                    char enabledSalt = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] enabledResult = new Object[1];
                    decodeText(enabledKey, enabledState, enabledOffset, enabledTable, enabledSalt, enabledResult);
                    outcome = ((String) enabledResult[0]).intern();
                } else {
                    char[] disabledKey = {};
                    char[] disabledState = {};
                    // Both the key-repeat and long-press timeouts, when below 65536 ms, shift to
                    // 0.
                    int disabledOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    char[] disabledTable = {};
                    char disabledSalt = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] disabledResult = new Object[1];
                    decodeText(disabledKey, disabledState, disabledOffset, disabledTable, disabledSalt, disabledResult);
                    outcome = ((String) disabledResult[0]).intern();
                    int flowStep = flowState + 37;
                    flowMirror = flowStep % 128;
                    int flowParity = flowStep % 2;
                }
                try {
                    // Logged only after the state call returned without throwing; a logging
                    // failure is caught and reported through the error path below.
                    logger.debug(tag, message.append(outcome).toString());
                    return;
                } catch (Exception ex) {
                    failure = ex;
                }
            }
            // Reached only through a break out of attempt, so failure always holds the exception
            // that ended it.
            Logger3 logger = Logger3.getInstance();
            String tag = logTag;
            StringBuilder message = new StringBuilder().append(clazz.getName());
            char[] errorKey = {};
            char[] errorState = {};
            // A scroll bar size below 256 shifts to 0, giving -68358364.
            int errorOffset = (ViewConfiguration.getScrollBarSize() >> 8) - 68358364;
            char[] errorTable = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so the sign term is 0 and the salt is 55830.
            char errorSalt = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 55830);
            Object[] errorResult = new Object[1];
            decodeText(errorKey, errorState, errorOffset, errorTable, errorSalt, errorResult);
            StringBuilder failedMessage = message.append(((String) errorResult[0]).intern());
            if (enabled) {
                int flowStep = flowState + 97;
                flowMirror = flowStep % 128;
                int flowParity = flowStep % 2;
            } else {
                char[] suffixKey = {};
                char[] suffixState = {};
                // combineMeasuredStates(0, 0) and MeasureSpec.getMode(0) are both 0, so this
                // decode uses offset 0 and salt 0.
                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                char[] suffixTable = {};
                char suffixSalt = (char) View.MeasureSpec.getMode(0);
                Object[] suffixResult = new Object[1];
                decodeText(suffixKey, suffixState, combineMeasuredStates, suffixTable, suffixSalt, suffixResult);
                stateWord = ((String) suffixResult[0]).intern();
            }
            // The exception is passed as the third argument, so the logger receives it along with
            // the message.
            logger.error(tag, failedMessage.append(stateWord).toString(), failure);
        } catch (Throwable thrown) {
            // Rethrown unchanged; no wrapping into another exception type happens.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string from input and offset. DecodeState.prepare makes a working buffer whose
     * first four chars act as a rolling key and are left out of the result. Each char from index 4
     * on is replaced in place by a helper's output.
     */
    private static void decodeName(char[] input, int offset, Object[] out) {
        try {
            DecodeState decoder = new DecodeState();
            char[] buffer = DecodeState.prepare(keyLongB ^ 0x47351cb05eac36feL, input, offset);
            // Starting at 4 protects the four key chars, since index % 4 only ever reads
            // buffer[0..3]; a buffer of exactly four chars yields an empty string.
            decoder.index = 4;
            while (decoder.index < buffer.length) {
                decoder.offset = decoder.index - 4;
                int position = decoder.index;
                // For example, at index 6 the char is XORed with buffer[2], and the previous value
                // passed along is 2.
                long mixed = buffer[decoder.index] ^ buffer[decoder.index % 4];
                long previous = decoder.offset;
                long seed = keyLongB;
                Throwable failure;
                round: {
                    char decoded;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = seed;
                        arguments[1] = previous;
                        arguments[0] = mixed;
                        // Resolved once and cached under a fixed key, so later calls skip the
                        // reflective lookup. indexOf("", "", 0) and getPackedPositionType(0L) are
                        // both 0, so this resolves with (0, 54145, 11).
                        Object method = DynamicLoader.methodCache.get(457956036);
                        if (method == null) {
                            method = ((Class) DynamicLoader.resolve(TextUtils.indexOf("", "", 0),
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                    11 - TextUtils.indexOf("", ""))).getMethod("", long.class, long.class, long.class);
                            DynamicLoader.methodCache.put(457956036, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable t) {
                        failure = t;
                        break round;
                    }
                    // The loop body never increments decoder.index itself, so progress depends on
                    // the second helper's effect on the decoder it receives.
                    buffer[position] = decoded;
                    try {
                        Object[] arguments = {decoder, decoder};
                        Object method = DynamicLoader.methodCache.get(-40014884);
                        if (method == null) {
                            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout() >> 16;
                            float minVolume = AudioTrack.getMinVolume();
                            // The jump-tap shift and the minimum volume are both 0, and
                            // lastIndexOf on an empty string is -1, so this is also resolve(0,
                            // 54145, 11), cached under its own key.
                            method = ((Class) DynamicLoader.resolve(jumpTapTimeout, (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                    .getMethod("", Object.class, Object.class);
                            DynamicLoader.methodCache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, arguments);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Unwraps reflection's wrapper so the helper's own exception propagates.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes input one char at a time. Two helpers read the cursor to pick indices first and
     * second. A third helper updates the cursor from a scaled key and slots[first]. A fourth mixes
     * values into slots[second]. The cursor's current char becomes keys[second], which is XORed
     * with the input char and the static keys.
     */
    private static void decodeText(char[] input, char[] keyBlock, int tableShift, char[] table, char mask, Object[] out) {
        try {
            int zero = 2 % 2;
            CharSlot cursor = new CharSlot();
            int keyLength = keyBlock.length;
            char[] keys = new char[keyLength];
            int tableLength = table.length;
            char[] slots = new char[tableLength];
            // The key and table are copied into new arrays, so the caller's arrays stay unchanged
            // while keys and slots mutate below.
            System.arraycopy(keyBlock, 0, keys, 0, keyLength);
            System.arraycopy(table, 0, slots, 0, tableLength);
            keys[0] ^= mask;
            // The compound assignment keeps only the low 16 bits; for example, a tableShift of
            // -1962716067 adds 21597 modulo 65536.
            slots[2] += (char) tableShift;
            int inputLength = input.length;
            char[] decoded = new char[inputLength];
            cursor.position = 0;
            while (cursor.position < inputLength) {
                // These two counters are kept in 0..127 by the modulo and are not used in the
                // character arithmetic.
                int loopStep = decodeStepA + 123;
                decodeStepB = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                round: {
                    int first;
                    int second;
                    try {
                        Object[] arguments = {cursor};
                        Object method = DynamicLoader.methodCache.get(-1010293658);
                        if (method == null) {
                            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                            char loaderKey = (char) (View.resolveSize(0, 0) + 54145);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) DynamicLoader.resolve(combineMeasuredStates, loaderKey,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class);
                            DynamicLoader.methodCache.put(-1010293658, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, arguments);
                        Object[] secondArguments = {cursor};
                        Object secondMethod = DynamicLoader.methodCache.get(-1221644571);
                        if (secondMethod == null) {
                            secondMethod = ((Class) DynamicLoader.resolve(TextUtils.indexOf("", "", 0, 0),
                                    (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    11 - TextUtils.getOffsetBefore("", 0))).getMethod("", Object.class);
                            DynamicLoader.methodCache.put(-1221644571, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArguments);
                    } catch (Throwable t) {
                        failure = t;
                        break round;
                    }
                    int scaledKey = keys[cursor.position % 4] * 32718;
                    char slot = slots[first];
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = (int) slot;
                        arguments[1] = scaledKey;
                        arguments[0] = cursor;
                        Object method = DynamicLoader.methodCache.get(2000121538);
                        if (method == null) {
                            method = ((Class) DynamicLoader.resolve(TextUtils.getTrimmedLength(""),
                                    (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                    TextUtils.lastIndexOf("", '0') + 12))
                                    .getMethod("", Object.class, int.class, int.class);
                            DynamicLoader.methodCache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable t) {
                        failure = t;
                        break round;
                    }
                    // slots[first] is read again here, after the third helper ran, so any change
                    // that helper made to the cursor is already in effect for the index values
                    // read.
                    int scaledSecond = keys[second] * 32718;
                    char secondSlot = slots[first];
                    char mixed;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = (int) secondSlot;
                        arguments[0] = scaledSecond;
                        Object method = DynamicLoader.methodCache.get(600798867);
                        if (method == null) {
                            method = ((Class) DynamicLoader.resolve(-1 - TextUtils.indexOf("", '0', 0),
                                    (char) (KeyEvent.normalizeMetaState(0) + 54145), 11 - KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("", int.class, int.class);
                            DynamicLoader.methodCache.put(600798867, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable t) {
                        failure = t;
                        break round;
                    }
                    // These writes feed later rounds: slots[second] and keys[second] may be read
                    // again for other positions.
                    slots[second] = mixed;
                    keys[second] = cursor.current;
                    int index = cursor.position;
                    char source = input[cursor.position];
                    // Each static key is XORed with the same 64-bit constant. The final char cast
                    // keeps only the low 16 bits of the combined XOR, so higher bits of the long
                    // key values do not affect the output.
                    decoded[index] = (char) (int) (keys[second] ^ source ^ (keyLongA ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    cursor.position++;
                    int nextStep = decodeStepB + 51;
                    decodeStepA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Every input position yields exactly one output char, so the result has the same
            // length as input.
            String text = new String(decoded);
            int endStep = decodeStepB + 51;
            decodeStepA = endStep % 128;
            int endParity = endStep % 2;
            out[0] = text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gets the manager the same way setComponentEnabled does, then invokes a one-argument
     * ComponentName method on it and returns the Integer it gives, unboxed. Nothing is handled
     * locally; the caller's catch at the state check receives any failure.
     */
    private static int getComponentState(Context context, String className) {
        try {
            int zero = 2 % 2;
            int step = flowState + 47;
            int wrapped = step % 128;
            flowMirror = wrapped;
            if (step % 2 != 0) {
                throw null;
            }
            wrapped += 87;
            flowState = wrapped % 128;
            int parity = wrapped % 2;
            Throwable failure;
            lookup: {
                Object manager;
                try {
                    char[] classKey = {};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction(0, 0, 0) is 0, so the offset is 0.
                    int classOffset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                    Object[] classResult = new Object[1];
                    decodeName(classKey, classOffset, classResult);
                    Class<?> contextClass = Class.forName((String) classResult[0]);
                    char[] methodKey = {};
                    int methodOffset = TextUtils.indexOf("", "", 0, 0);
                    Object[] methodResult = new Object[1];
                    decodeName(methodKey, methodOffset, methodResult);
                    manager = contextClass.getMethod((String) methodResult[0], null).invoke(context, null);
                } catch (Throwable t) {
                    failure = t;
                    break lookup;
                }
                ComponentName componentName = new ComponentName(context, className);
                try {
                    Object[] arguments = {componentName};
                    char[] classKey = {};
                    // getPackedPositionChild(0L) is -1 for a group position, so the offset is -1 -
                    // (-1) = 0.
                    int classOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] classResult = new Object[1];
                    decodeName(classKey, classOffset, classResult);
                    Class<?> managerClass = Class.forName((String) classResult[0]);
                    char[] methodKey = {};
                    int methodOffset = TextUtils.indexOf("", "");
                    Object[] methodResult = new Object[1];
                    decodeName(methodKey, methodOffset, methodResult);
                    // The resolved method must take exactly one ComponentName parameter for
                    // getMethod to find it.
                    return (Integer) managerClass.getMethod((String) methodResult[0], ComponentName.class).invoke(manager, arguments);
                } catch (Throwable t) {
                    failure = t;
                }
            }
            // Both reflective steps land here on failure; the cause is preferred so callers see
            // the invoked method's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initSeedLong() {
        // Must run before any decodeName call, since keyLongB is read for both the prepare key and
        // every helper call.
        keyLongB = 7287392774260370464L;
    }

    static void initKeys() {
        // All three values are used by decodeText only after being XORed with the same constant.
        keyLongA = -1881291483650439746L;
        keyInt = -166967874;
        keyChar = '\uacfb';
    }

    // Only state 1 counts as enabled; the second argument is not used.
    private static boolean isEnabledState(int state, boolean ignored) {
        int zero = 2 % 2;
        boolean result = false;
        // State 0 returns false directly; the counter update before it does not affect the result.
        if (state == 0) {
            int step = flowMirror + 63;
            flowState = step % 128;
            if (step % 2 == 0) {
                int trap = 11 / 0;
            }
            return false;
        }
        // Any value other than 0 and 1, such as 2 or a negative number, leaves result false.
        if (state != 1) {
            int step = flowState + 73;
            flowMirror = step % 128;
            int parity = step % 2;
        } else {
            result = true;
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable leaves
        // unchanged. Callers write throw sneakyThrow(...) only so the compiler accepts the
        // statement, since this method never returns.
        throw (T) thrown;
    }
}
