/*
 * A broadcast receiver whose lifetime is tied to a TokenSyncTask host. registerReceiver builds an
 * IntentFilter for a decoded action and passes this receiver and the filter to a method found by
 * reflection on the host's context. The first broadcast that arrives while the host reports ready
 * calls FirebaseInstanceId.e, passes this receiver to a second reflectively found method on the
 * host context, and then drops the host so later deliveries return early. The log text, the filter
 * action and the reflected class and method names are all produced at run time by decodeString or
 * decodeChars, which write into a one-element Object array. Both decoders share static tables,
 * seeds and step counters, and resolve their helper methods through ReflectionCache's int-keyed
 * method cache.
 */
package util.codec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Method;

final class ReceiverBridge extends BroadcastReceiver {
    /**
     * stepIndex and stepIndexAlt are written alternately in decodeString, each as the other plus a
     * constant modulo 128, so after their first update each stays in 0..127.
     */
    private static int stepIndex;
    private static int stepIndexAlt = 1;
    /**
     * Read as the base for nextStep updates in both receiver callbacks.
     */
    private static int counter;
    /**
     * Set by initKey and mixed into every value that decodeChars produces, so it must be set
     * before any decode runs.
     */
    private static long xorKey;
    /**
     * decodeString reads from this table instead of byteTable whenever byteTable is null.
     */
    private static short[] shortTable;
    private static int nextStep = 1;
    /**
     * The seeds are fixed in the static initializer; decodeString XORs them with a constant to
     * derive table offsets, and passes seedA and seedE to its helpers.
     */
    private static int seedB;
    private static int seedA;
    private static int seedE;
    private static byte[] byteTable;
    /**
     * Non-null until onReceive completes successfully; the null check at the start of onReceive
     * relies on it being cleared.
     */
    private TokenSyncTask host;

    static {
        // Runs before the seeds are assigned, so xorKey is set before any instance or decode can
        // exist.
        initKey();
        seedB = 122873740;
        seedA = 851192884;
        seedE = 463114637;
        byteTable = new byte[]{};
    }

    public ReceiverBridge(TokenSyncTask host) {
        this.host = host;
    }

    /**
     * Throwables from decoding, class loading or the reflective call escape unchecked through
     * sneakyThrow, so a failed registration surfaces as an exception in the caller.
     */
    public final void registerReceiver() {
        try {
            int zero = 2 % 2;
            // Debug logging happens only when FirebaseInstanceId.a() returns true; the tag and the
            // message are each decoded from their own set of five arguments.
            if (FirebaseInstanceId.a()) {
                // Each decodeString argument is a constant adjusted by a term computed from a
                // platform call. The offset, length, mask, seed and shift belong together as a
                // set, because decodeString derives its table positions and characters from all
                // five.
                int tagOffset = TextUtils.indexOf("", '0', 0) - 904842145;
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                int tagLength = -27 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                byte tagMask = (byte) TextUtils.indexOf("", "", 0, 0);
                int tagSeed = (ViewConfiguration.getEdgeSlop() >> 16) - 690404701;
                short tagShift = (short) (-110 - TextUtils.indexOf("", ""));
                Object[] tagResult = new Object[1];
                decodeString(tagOffset, tagLength, tagMask, tagSeed, tagShift, tagResult);
                // Interning makes repeated decodes of the same text share a single String
                // instance.
                String tag = ((String) tagResult[0]).intern();
                int messageOffset = -904842081 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int messageLength = -28 - TextUtils.lastIndexOf("", '0', 0);
                byte messageMask = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int messageSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 690404704;
                short messageShift = (short) (-30 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                Object[] messageResult = new Object[1];
                decodeString(messageOffset, messageLength, messageMask, messageSeed, messageShift, messageResult);
                Log.d(tag, ((String) messageResult[0]).intern());
                // Only nextStep is updated here, as (counter + 125) % 128.
                int step = counter + 125;
                nextStep = step % 128;
                int parity = step % 2;
            }
            int actionOffset = Color.alpha(0) - 904842042;
            int actionLength = Gravity.getAbsoluteGravity(0, 0) - 27;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte actionMask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int actionSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 690404675;
            short actionShift = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 26);
            Object[] actionResult = new Object[1];
            decodeString(actionOffset, actionLength, actionMask, actionSeed, actionShift, actionResult);
            String action = ((String) actionResult[0]).intern();
            // The filter matches one action only: the decoded string.
            IntentFilter filter = new IntentFilter(action);
            Context context = this.host.getContext();
            try {
                // The argument order must match the looked-up signature, with the receiver first
                // and the filter second.
                Object[] args = {this, filter};
                char[] classChars = {};
                int classKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 30671;
                Object[] classResult = new Object[1];
                decodeChars(classChars, classKey, classResult);
                // The class and method names are decoded from char arrays with their own keys,
                // through decodeChars rather than the shared tables.
                Class<?> contextClass = Class.forName((String) classResult[0]);
                char[] methodChars = {};
                int methodKey = android.os.Process.getGidForName("") + 41880;
                Object[] methodResult = new Object[1];
                decodeChars(methodChars, methodKey, methodResult);
                // The method is invoked on the host's Context instance, so it must exist on the
                // decoded class with exactly the parameters (BroadcastReceiver, IntentFilter).
                contextClass.getMethod((String) methodResult[0], BroadcastReceiver.class, IntentFilter.class).invoke(context, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing getCause exposes the target's own
                // exception, and a throwable without a cause, such as a lookup failure, is
                // rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int step = counter + 19;
            nextStep = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the leading throw only satisfies Java's
            // reachability rules, and the original throwable propagates.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Acts on the first delivery after the host is ready. Earlier deliveries, and any delivery
     * after the host has been cleared, return without side effects.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            int zero = 2 % 2;
            int step = counter + 51;
            nextStep = step % 128;
            int parity = step % 2;
            TokenSyncTask task = this.host;
            // host is null once an earlier broadcast has completed this method, so a duplicate
            // delivery that arrives before detachment takes effect becomes a no-op.
            if (task == null) {
                return;
            }
            // Returning while the host is not ready keeps both the registration and the host
            // reference, so a later broadcast can retry.
            if (!task.isReady()) {
                return;
            }
            if (FirebaseInstanceId.a()) {
                int tagOffset = -904842146 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                float pointLength = PointF.length(0.0F, 0.0F);
                int tagLength = -27 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                byte tagMask = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
                int tagSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 690404701;
                short tagShift = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 110);
                Object[] tagResult = new Object[1];
                decodeString(tagOffset, tagLength, tagMask, tagSeed, tagShift, tagResult);
                String tag = ((String) tagResult[0]).intern();
                int messageOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) - 904842128;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int messageLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 28;
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                byte messageMask = (byte) (-1 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                int messageSeed = -690404705 - android.os.Process.getGidForName("");
                short messageShift = (short) (-57 - TextUtils.indexOf("", '0', 0, 0));
                Object[] messageResult = new Object[1];
                decodeString(messageOffset, messageLength, messageMask, messageSeed, messageShift, messageResult);
                Log.d(tag, ((String) messageResult[0]).intern());
            }
            // Called before detaching. If this call throws, the reflective call and the clearing
            // of host are skipped, and the receiver stays attached to the host.
            FirebaseInstanceId.e(this.host, 0L);
            Context hostContext = this.host.getContext();
            try {
                Object[] args = {this};
                char[] classChars = {};
                int classKey = 30670 - ImageFormat.getBitsPerPixel(0);
                Object[] classResult = new Object[1];
                decodeChars(classChars, classKey, classResult);
                Class<?> contextClass = Class.forName((String) classResult[0]);
                char[] methodChars = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int methodKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 25218;
                Object[] methodResult = new Object[1];
                decodeChars(methodChars, methodKey, methodResult);
                // This lookup takes a single BroadcastReceiver parameter and is invoked on the
                // host's context with this receiver as its argument.
                contextClass.getMethod((String) methodResult[0], BroadcastReceiver.class).invoke(hostContext, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Cleared only after the reflective call succeeds, which releases the task reference
            // and makes later calls stop at the null check.
            this.host = null;
            int exitStep = counter + 69;
            nextStep = exitStep % 128;
            if (exitStep % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated char array into a string stored in out[0].
    private static void decodeChars(char[] chars, int key, Object[] out) {
        try {
            // sizePair.first is the loop index and sizePair.second carries the running key. The
            // helpers receive the same SizePair object and update it. The loop never increments
            // first itself, so termination relies on the advance helper changing it.
            SizePair sizePair = new SizePair();
            sizePair.second = key;
            int length = chars.length;
            // One long slot per input character holds the intermediate value before it is narrowed
            // to a char.
            long[] values = new long[length];
            sizePair.first = 0;
            Throwable failure;
            // In the first pass, each character goes through a cached helper and is XORed into
            // values. In the second pass, first is reset to 0 and each value is narrowed to a char
            // of the result.
            while (true) {
                if (sizePair.first >= chars.length) {
                    char[] strChars = new char[length];
                    sizePair.first = 0;
                    while (true) {
                        if (sizePair.first >= chars.length) {
                            // out[0] is written only after both passes finish. If a helper fails,
                            // out[0] is left untouched and the failure propagates.
                            out[0] = new String(strChars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the long value.
                        strChars[sizePair.first] = (char) (int) values[sizePair.first];
                        try {
                            Object[] advanceArgs = {sizePair, sizePair};
                            // Each helper Method is resolved once through
                            // ReflectionCache.resolveClass and stored in methodCache under a fixed
                            // int key. Later calls reuse the cached Method, so the resolveClass
                            // arguments matter only on the first cache miss.
                            Object method = ReflectionCache.methodCache.get(-463661606);
                            if (method == null) {
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.resolveClass((packedChild < 0L ? -1
                                        : packedChild == 0L ? 0 : 1) + 1,
                                        (char) (KeyEvent.keyCodeFromString("") + 54145),
                                        11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int index = sizePair.first;
                char current = chars[sizePair.first];
                long decoded;
                try {
                    Object[] decodeArgs = new Object[3];
                    decodeArgs[2] = sizePair;
                    decodeArgs[1] = sizePair;
                    decodeArgs[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(1805159722);
                    if (method == null) {
                        int classIndex = -1 - TextUtils.lastIndexOf("", '0');
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass(classIndex, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1805159722, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, decodeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The helper's result is XORed with xorKey combined with a fixed constant, so the
                // outcome depends on initKey having already run.
                values[index] = decoded ^ (xorKey ^ 0x827af114ba35298fL);
                try {
                    Object[] advanceArgs = {sizePair, sizePair};
                    Object method = ReflectionCache.methodCache.get(-463661606);
                    if (method == null) {
                        int classIndex = KeyEvent.getMaxKeyCode() >> 16;
                        char classKey = (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.resolveClass(classIndex, classKey, 11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reached only by a break after a helper throws; the failure is unwrapped the same way
            // as the reflective calls in the receiver callbacks.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from the byte or short table into out[0].
    private static void decodeString(int offset, int lengthSeed, byte mask, int keySeed, short shift, Object[] out) {
        try {
            int zero = 2 % 2;
            // CharSlot holds the read cursor, the number of characters emitted, and the current
            // and previous characters. Each output character is the previous one plus a masked
            // delta, so the text is built cumulatively.
            CharSlot state = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int seed = ReceiverBridge.seedA;
            Throwable failure;
            decode: {
                int count;
                int hasLength;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = seed;
                    lengthArgs[0] = lengthSeed;
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        int measureMode = View.MeasureSpec.getMode(0);
                        char classKey = (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.resolveClass(measureMode, classKey, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    // The helper maps lengthSeed and seedA to a character count. A result of -1
                    // means the count must instead be read from a table.
                    count = (Integer) ((Method) method).invoke(null, lengthArgs);
                    hasLength = count == -1 ? 0 : 1;
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // missing is 1 exactly when the helper returned -1, and 0 otherwise.
                int missing = hasLength ^ 1;
                if (missing != 0) {
                    int step = stepIndex + 97;
                    stepIndexAlt = step % 128;
                    byte[] table;
                    // When byteTable is null, the load block exits with table null, which makes
                    // the count come from shortTable. Otherwise table becomes a converted copy of
                    // byteTable.
                    load: {
                        if (step % 2 == 0) {
                            table = ReceiverBridge.byteTable;
                            int unused = 58 / 0;
                            if (table == null) {
                                break load;
                            }
                        } else {
                            table = ReceiverBridge.byteTable;
                            if (table == null) {
                                break load;
                            }
                        }
                        int length = table.length;
                        byte[] bytes = new byte[length];
                        int index = 0;
                        while (index < length) {
                            int loopStep = stepIndex + 5;
                            stepIndexAlt = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                byte raw = table[index];
                                byte converted;
                                try {
                                    Object[] convertArgs = {(int) raw};
                                    Object method = ReflectionCache.methodCache.get(-61551009);
                                    if (method == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        method = ((Class) ReflectionCache.resolveClass((elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                                11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                                .getMethod("", int.class);
                                        ReflectionCache.methodCache.put(-61551009, method);
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, convertArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                bytes[index] = converted;
                                index /= 0;
                                continue;
                            }
                            // Each byte is replaced by the helper's result. The copy is only
                            // tested for null below; the count byte itself is read from byteTable.
                            byte raw = table[index];
                            byte converted;
                            try {
                                Object[] convertArgs = {(int) raw};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.resolveClass(resolveOpacity,
                                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, convertArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            bytes[index] = converted;
                            index++;
                        }
                        table = bytes;
                    }
                    if (table != null) {
                        byte[] source = ReceiverBridge.byteTable;
                        int seedValue = ReceiverBridge.seedB;
                        int position;
                        try {
                            Object[] positionArgs = new Object[2];
                            positionArgs[1] = seedValue;
                            positionArgs[0] = offset;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.resolveClass(1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                        TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            // The position helper combines offset with seedB to pick the single
                            // entry that holds the count.
                            position = (Integer) ((Method) method).invoke(null, positionArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The count is one table entry XORed with the constant, plus seedA XORed
                        // with the same constant, all cast back to a byte. This cast can make the
                        // count negative, in which case no characters are decoded.
                        count = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (ReceiverBridge.seedA ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // In the short-table branch, the index is offset plus seedB XORed with the
                        // constant, and the 16-bit cast bounds the count the same way as the byte
                        // cast does.
                        count = (short) ((short) (int) (ReceiverBridge.shortTable[offset + (int) (ReceiverBridge.seedB ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (ReceiverBridge.seedA ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips all decoding, and out[0] receives the builder with
                // nothing appended.
                if (count > 0) {
                    // start fixes where the per-character loop begins reading, since that loop
                    // moves state.position down by one entry for each character after the first.
                    int start = offset + count - 2 + (int) (ReceiverBridge.seedB ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    // extra is 1 when the count was read from a table, which moves the starting
                    // position up by one entry.
                    if (missing != 0) {
                        extra = 1;
                    } else {
                        int step = stepIndexAlt + 33;
                        stepIndex = step % 128;
                        int parity = step % 2;
                        extra = 0;
                    }
                    state.position = start + extra;
                    int keyValue = ReceiverBridge.seedE;
                    Object appended;
                    try {
                        // The first character comes from a helper that receives the state,
                        // keySeed, seedE and the builder, and returns the builder. The code then
                        // appends state.current and records it as previous.
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = builder;
                        firstArgs[2] = keyValue;
                        firstArgs[1] = keySeed;
                        firstArgs[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                    11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, firstArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // byteTable is converted once more here only to choose between byte reads and
                    // short reads; the loop below still indexes the original tables.
                    byte[] table = ReceiverBridge.byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] bytes = new byte[length];
                        int index = 0;
                        while (index < length) {
                            int loopStep = stepIndex + 125;
                            stepIndexAlt = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                bytes[index] = (byte) (int) (table[index] % -2744358456319529938L);
                                index %= 0;
                                continue;
                            }
                            bytes[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                            index++;
                        }
                        table = bytes;
                    }
                    int useBytes;
                    if (table != null) {
                        int step = stepIndex + 7;
                        stepIndexAlt = step % 128;
                        int parity = step % 2;
                        useBytes = 1;
                    } else {
                        int step = stepIndex + 121;
                        stepIndexAlt = step % 128;
                        if (step % 2 == 0) {
                            int unused = 5 / 2;
                        }
                        useBytes = 0;
                    }
                    // The count includes the character already appended, so the loop produces
                    // count - 1 more. For example, a count of 4 yields the helper's character plus
                    // three loop characters.
                    state.count = 1;
                    while (state.count < count) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (ReceiverBridge.byteTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                            // The delta is the table entry XORed with the constant, plus shift,
                            // narrowed to the table's width, then XORed with mask. For example,
                            // with previous 97 and a delta of 2, current becomes 99.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (ReceiverBridge.shortTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The output is written only on the success path; on failure the code falls
                // through to the rethrow.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the 64-bit value that decodeChars mixes into every character; the static initializer
     * calls it.
     */
    static void initKey() {
        xorKey = -2859337129401782939L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown unchanged, and the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
