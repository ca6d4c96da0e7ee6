/*
 * Produces a Boolean state from a sticky broadcast and keeps it current from later broadcasts.
 * loadValue goes through dispatch to queryStickyStatus, which fetches the latest sticky Intent for
 * one action and passes it to isChargingOrFull to test an int extra. buildIntentFilter gives two
 * actions to listen on, and handleIntent maps four actions to setValue(TRUE) or setValue(FALSE).
 * Every action, extra key, class name and method name is built at run time by decodeString7,
 * decodeBlock or decodeWithKey2. These decoders use fixed offsets and the static keys set in the
 * static initializer, and they reach helper methods by reflection through the shared
 * ReflectionCache.methodCache.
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
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StatusReceiver extends BroadcastHost {

    /**
     * Counters stepped by the decoders: each update stores (cursorC + k) mod 128 into cursorD, so
     * cursorD stays in 0..127.
     */
    private static int cursorC;
    private static int cursorD = 1;
    /**
     * Key passed with every character to the reflective transform in decodeBlock; set by
     * initConstants.
     */
    private static int blockKey;
    /**
     * Counters stepped by the instance methods: each update stores (one counter + k) mod 128 into
     * the other.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * xorKey, xorInt and xorChar are each XORed with 0xe5e44f5cf60c45beL in decodeWithKey2 and
     * folded into every output character.
     */
    private static long xorKey;
    private static int xorInt;
    private static char xorChar;
    /**
     * Seed for decodeString7: XORed with a constant for the initial permutation, and passed raw
     * for each per-character step.
     */
    private static long streamSeed;

    static {
        // Runs before the other assignments, so blockKey is set when this block starts; all keys
        // are set before any static method of this class can run.
        initConstants();
        xorKey = -1881291483650439746L;
        xorInt = -166967874;
        xorChar = '\u40c0';
        streamSeed = 7645177504739558855L;
    }

    /**
     * Ignores first, second and identity; only args[0] is used, and it must be a StatusReceiver.
     */
    public static Object dispatch(Object[] args, int first, int second, int identity) {
        return queryStickyStatus(args);
    }

    /**
     * Returns the Boolean from queryStickyStatus for this instance. The two opposite-signed
     * numbers and the identity hash sent to dispatch do not affect the result.
     */
    @Override
    public final Object loadValue() {
        int unused = 2 % 2;
        // Steps the counters, e.g. cursorA 0 gives step 47 and cursorB 47.
        int step = cursorA + 47;
        cursorB = step % 128;
        int parity = step % 2;
        Boolean state = (Boolean) dispatch(new Object[]{this}, -1453684223, 1453684223, System.identityHashCode(this));
        int nextStep = cursorA + 89;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return state;
    }

    /**
     * Java requires the super call first, so both null checks run after BroadcastHost has already
     * received the arguments.
     */
    public StatusReceiver(final Context context,
                          final TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        Preconditions2.checkNotNull(context, "");
        Preconditions2.checkNotNull(taskExecutor, "");
    }

    /**
     * Reads the latest sticky Intent for one action and turns it into a Boolean. It returns FALSE
     * when no such Intent exists. Any exception, including a ClassCastException when args[0] is
     * not a StatusReceiver, leaves through rethrow.
     */
    private static Object queryStickyStatus(Object[] args) {
        try {
            StatusReceiver receiver = (StatusReceiver) args[0];
            int unused = 2 % 2;
            char[] actionChars = {};
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign expression gives 0 and
            // actionOffset is 1.
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int actionOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
            Object[] actionOut = new Object[1];
            decodeString7(actionChars, actionOffset, actionOut);
            // Interning returns the canonical instance of the decoded text. This does not change
            // the filter's contents.
            String action = ((String) actionOut[0]).intern();
            IntentFilter intentFilter = new IntentFilter(action);
            // The Context that receives the reflective call comes from
            // ValueSource3.dispatchContext, given this receiver.
            Context context = (Context) ValueSource3.dispatchContext(new Object[]{receiver}, 1943990369, -1943990369, System.identityHashCode(receiver));
            Intent intent;
            // Registers a null receiver to read the current sticky broadcast.
            try {
                Object[] registerArgs = {null, intentFilter};
                // TextUtils.indexOf on an empty string finds nothing and returns -1, so the
                // rotation is 9.
                int classRotation = TextUtils.indexOf("", '0', 0) + 10;
                char[] classChars = {};
                // An empty needle matches at index 0, giving offset 124; Color.red(0) is 0, so the
                // class name is 23 characters long.
                int classOffset = TextUtils.indexOf("", "") + 124;
                int classLength = Color.red(0) + 23;
                Object[] classOut = new Object[1];
                decodeBlock(classRotation, classChars, classOffset, classLength, false, classOut);
                Class<?> contextClass = Class.forName((String) classOut[0]);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // A running process has used CPU time, so the sign is 1 and the rotation is 15.
                int methodRotation = 16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char[] methodChars = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive after boot, so the offset is 128.
                int methodOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 127;
                // The edge slop is far below 65536, so the shift yields 0 and the method name is
                // 16 characters long.
                int methodLength = (ViewConfiguration.getEdgeSlop() >> 16) + 16;
                Object[] methodOut = new Object[1];
                decodeBlock(methodRotation, methodChars, methodOffset, methodLength, true, methodOut);
                // Looks up a method of the decoded class that takes a BroadcastReceiver and an
                // IntentFilter, and calls it on the context with a null receiver. Its return value
                // is taken as the sticky Intent.
                intent = (Intent) contextClass.getMethod((String) methodOut[0], BroadcastReceiver.class, IntentFilter.class)
                        .invoke(context, registerArgs);
            } catch (Throwable e) {
                // Reflection wraps the target's exception, so the cause is thrown when there is
                // one; the caller then sees the real failure instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A null result means no matching sticky broadcast is held. An error is logged and
            // FALSE is returned rather than testing extras.
            if (intent == null) {
                // Counter step only; this does not affect the returned value.
                int step = cursorB + 47;
                cursorA = step % 128;
                int parity = step % 2;
                Logger3 logger = Logger3.getInstance();
                String tag = StringDecoder22.getValue();
                char[] messageChars = {};
                int messageOffset = -TextUtils.indexOf("", '0', 0, 0);
                Object[] messageOut = new Object[1];
                decodeString7(messageChars, messageOffset, messageOut);
                logger.error(tag, ((String) messageOut[0]).intern());
                Boolean result = Boolean.FALSE;
                int nextStep = cursorB + 121;
                cursorA = nextStep % 128;
                int nextParity = nextStep % 2;
                return result;
            }
            // From here the result depends only on the int extra of the sticky Intent.
            return isChargingOrFull(intent);
        } catch (Throwable thrown) {
            // Sends checked and unchecked throwables on unchanged without declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a filter with two decoded actions, each added in order; the base class registers with
     * it.
     */
    @Override
    public final IntentFilter buildIntentFilter() {
        int unused = 2 % 2;
        IntentFilter intentFilter = new IntentFilter();
        char[] firstChars = {};
        // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the offset is 1.
        int firstOffset = -ImageFormat.getBitsPerPixel(0);
        Object[] firstOut = new Object[1];
        decodeString7(firstChars, firstOffset, firstOut);
        intentFilter.addAction(((String) firstOut[0]).intern());
        char[] secondChars = {};
        // resolveSize(0, 0) uses an unspecified measure spec and returns 0, so the offset is 1.
        int secondOffset = 1 - View.resolveSize(0, 0);
        Object[] secondOut = new Object[1];
        decodeString7(secondChars, secondOffset, secondOut);
        intentFilter.addAction(((String) secondOut[0]).intern());
        int step = cursorB + 5;
        cursorA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return intentFilter;
    }

    /**
     * Writes the decoded string to out[0]. src is first permuted with a seed derived from
     * streamSeed; the first four characters of the result act as a header. Each later character is
     * rewritten from itself and the header character at index mod 4. The header is left out of the
     * final string.
     */
    private static void decodeString7(char[] src, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            CharPermuter cp = new CharPermuter();
            char[] decoded = CharPermuter.permuteChars(StatusReceiver.streamSeed ^ 0x47351cb05eac36feL, src, offset);
            // Decoding starts after the four-character header.
            cp.endIndex = 4;
            int step = cursorC + 75;
            cursorD = step % 128;
            int parity = step % 2;
            // Nothing in this method moves cp.endIndex after it is set to 4. Ending the loop
            // therefore depends on the reflective call given cp below.
            while (cp.endIndex < decoded.length) {
                int loopStep = cursorC + 121;
                cursorD = loopStep % 128;
                int loopParity = loopStep % 2;
                cp.startIndex = cp.endIndex - 4;
                int index = cp.endIndex;
                // Mixes the current character with the header character at the same position mod
                // 4, e.g. index 6 uses header index 2.
                long mixed = decoded[cp.endIndex] ^ decoded[cp.endIndex % 4];
                long start = cp.startIndex;
                long seed = StatusReceiver.streamSeed;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = start;
                        args[0] = mixed;
                        // The Method is found once per fixed key and reused on later calls. The
                        // same cache is shared with the other decoders.
                        Object method = ReflectionCache.methodCache.get(457956036);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                    (char) (TextUtils.getTrimmedLength("") + 54145),
                                    11 - View.combineMeasuredStates(0, 0)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(457956036, method);
                        }
                        // The target is static, so it is invoked with a null receiver; it returns
                        // the replacement character for this index.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    decoded[index] = charValue;
                    try {
                        // Both arguments are the same CharPermuter, so whatever this call updates
                        // is the state read by the loop condition.
                        Object[] args = {cp, cp};
                        Object method = ReflectionCache.methodCache.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                                    11 - TextUtils.getOffsetBefore("", 0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Continue skips the failure handling below; that code is reached only
                        // through break failed.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Unwraps the reflection wrapper, as in queryStickyStatus, so the underlying
                // exception is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Leaves out the four header characters. A decoded array of exactly four characters
            // gives a zero-length string, and a shorter one makes the String constructor throw.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Handles a received broadcast by logging its action and, for four specific actions, storing
     * TRUE or FALSE through setValue. A null action or any other action leaves the stored value
     * unchanged.
     */
    @Override
    public final void handleIntent(Intent intent) {
        int unused = 2 % 2;
        Preconditions2.checkNotNull(intent, "");
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        Logger3 logger = Logger3.getInstance();
        String tag = StringDecoder22.getValue();
        char[] prefixChars = {};
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so the sign is 0 and the offset is 1.
        int prefixOffset = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] prefixOut = new Object[1];
        decodeString7(prefixChars, prefixOffset, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        logger.debug(tag, new StringBuilder(prefix).append(action).toString());
        // The switch narrows by hash code, and each case then compares the full decoded action
        // with equals. A different action with the same hash falls through to break and changes
        // nothing.
        switch (action.hashCode()) {
            case -1886648615:
                {
                    char[] chars = {};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // elapsedRealtimeNanos is positive, so the offset is 1.
                    int offset = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                    Object[] out = new Object[1];
                    decodeString7(chars, offset, out);
                    if (action.equals(((String) out[0]).intern())) {
                        // Unlike the other matching branches this one breaks instead of returning;
                        // the method still ends right after the switch.
                        setValue(Boolean.FALSE);
                    }
                    break;
                }
            case -54942926:
                {
                    char[] chars = {};
                    // The key repeat timeout is below 65536, so the shift gives 0 and the offset
                    // is 1.
                    int offset = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeString7(chars, offset, out);
                    if (action.equals(((String) out[0]).intern())) {
                        setValue(Boolean.FALSE);
                        return;
                    }
                    break;
                }
            case 948344062:
                {
                    char[] chars = {};
                    // The fading edge length is below 65536, so the offset is 1.
                    int offset = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] out = new Object[1];
                    decodeString7(chars, offset, out);
                    if (action.equals(((String) out[0]).intern())) {
                        int step = cursorB + 89;
                        cursorA = step % 128;
                        int parity = step % 2;
                        setValue(Boolean.TRUE);
                        int nextStep = cursorB + 51;
                        cursorA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        return;
                    }
                    break;
                }
            case 1019184907:
                {
                    char[] chars = {};
                    char[] mask = {};
                    // The largest key code is below 65536, so shift is 0.
                    int shift = KeyEvent.getMaxKeyCode() >> 16;
                    char[] table = {};
                    // makeMeasureSpec(0, 0) is 0, so the seed is 13402.
                    char seed = (char) (13402 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    Object[] out = new Object[1];
                    decodeWithKey2(chars, mask, shift, table, seed, out);
                    if (action.equals(((String) out[0]).intern())) {
                        int step = cursorA + 45;
                        cursorB = step % 128;
                        if (step % 2 == 0) {
                            setValue(Boolean.TRUE);
                            throw null;
                        }
                        setValue(Boolean.TRUE);
                        return;
                    }
                    break;
                }
            default:
                return;
        }
    }

    /**
     * Returns true only when the decoded int extra equals 2 or 5. A missing extra reads as the
     * default -1 and gives false.
     */
    private static boolean isChargingOrFull(Intent intent) {
        int unused = 2 % 2;
        char[] keyChars = {};
        char[] keyMask = {};
        int keyShift = ViewConfiguration.getLongPressTimeout() >> 16;
        char[] keyTable = {};
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so the seed is 37710.
        char seed = (char) (37710 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        boolean result = true;
        Object[] extraOut = new Object[1];
        decodeWithKey2(keyChars, keyMask, keyShift, keyTable, seed, extraOut);
        // Default -1 marks a missing extra, so an Intent without the key takes the false path.
        int intExtra = intent.getIntExtra(((String) extraOut[0]).intern(), -1);
        if (intExtra != 2) {
            int step = cursorA + 3;
            cursorB = step % 128;
            // Both arms of the conditional test the same thing, so the counter parity does not
            // change the outcome: any value other than 2 or 5 returns false.
            if (step % 2 == 0 ? intExtra != 5 : intExtra != 5) {
                return false;
            }
        }
        int step = cursorA + 107;
        cursorB = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Writes a string of exactly length characters to out[0]. Each character is src[i] plus
     * offset, passed through a reflective transform keyed by blockKey. The buffer is then rotated
     * left by rotation and, if reverse is set, reversed. src must hold at least length characters,
     * and rotation must not exceed length or the array copies throw.
     */
    private static void decodeBlock(int rotation, char[] src, int offset, int length, boolean reverse, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] buffer = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                // The decode loop exits only through this branch once every index is filled; all
                // other exits are the failure path below.
                if (state.index >= length) {
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(buffer, 0, copy, 0, length);
                        // A left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                        // The first two characters of the copy go to the end, and the rest move to
                        // the front.
                        System.arraycopy(copy, 0, buffer, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, buffer, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        // As in the main loop, state.index is not changed in this method, so
                        // progress depends on the reflective call given state twice.
                        while (state.index < length) {
                            // Fills reversed from the back of the rotated buffer, e.g. with length
                            // 5, index 0 takes buffer[4].
                            reversed[state.index] = buffer[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-887308328);
                                if (method == null) {
                                    int indexOf = TextUtils.indexOf("", "", 0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass(indexOf,
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                            Color.blue(0) + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        buffer = reversed;
                    }
                    out[0] = new String(buffer);
                    return;
                }
                state.current = src[state.index];
                // The offset is added before the keyed transform, so the same src with a different
                // offset decodes differently.
                buffer[state.index] = (char) (offset + state.current);
                int index = state.index;
                char current = buffer[index];
                int key = StatusReceiver.blockKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // The character is boxed as an int to match the target's (int, int)
                    // parameters, followed by blockKey.
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(1488302548);
                    if (method == null) {
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        char classKey = (char) (-16723071 - Color.rgb(0, 0, 0));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(keyCodeFromString, classKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                buffer[index] = charValue;
                try {
                    // Shares cache key -887308328 with the reversal loop, so whichever path runs
                    // first fills the entry for both.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)), Color.red(0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reached only after a reflective call failed; the underlying cause is preferred over
            // the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes to out[0] a string as long as src. For each index, the state supplies two positions
     * into working copies of mask and table. These copies are updated as it goes, and the output
     * character XORs src with an updated mask entry and the fixed key terms.
     */
    private static void decodeWithKey2(char[] src, char[] mask, int shift, char[] table, char seed, Object[] out) {
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            int maskLength = mask.length;
            // Works on copies, so the caller's mask and table arrays are not changed.
            char[] maskCopy = new char[maskLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(mask, 0, maskCopy, 0, maskLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Requires mask of length at least 1 and table of length at least 3, or these writes
            // throw.
            maskCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int srcLength = src.length;
            char[] result = new char[srcLength];
            state.index = 0;
            while (state.index < srcLength) {
                int step = cursorC + 87;
                cursorD = step % 128;
                int parity = step % 2;
                Throwable failure;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methodCache.get(-1010293658);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-1010293658, method);
                        }
                        // first and second come from the current state and must be valid indices
                        // into tableCopy and maskCopy.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methodCache.get(-1221644571);
                        if (secondMethod == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            secondMethod = ((Class) ReflectionCache.loadClass(-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (54145 - KeyEvent.keyCodeFromString("")),
                                    Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-1221644571, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Uses index mod 4, so mask needs at least four entries once src is longer
                    // than three characters.
                    int product = maskCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(2000121538);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                    (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                    11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int secondProduct = maskCopy[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondProduct;
                        Object method = ReflectionCache.methodCache.get(600798867);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (Color.alpha(0) + 54145), View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(600798867, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    tableCopy[second] = charValue;
                    // The mask entry at second becomes state.value, and the output character below
                    // reads this new value.
                    maskCopy[second] = state.value;
                    int index = state.index;
                    char srcChar = src[state.index];
                    // All three key terms are XORed with the same constant. The (char) cast keeps
                    // only the low 16 bits of the combined value.
                    result[index] = (char) (int) (maskCopy[second] ^ srcChar ^ (StatusReceiver.xorKey ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (StatusReceiver.xorInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorChar ^ 0xe5e44f5cf60c45beL));
                    state.index++;
                    int nextStep = cursorC + 11;
                    cursorD = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decoded = new String(result);
            int step = cursorC + 107;
            cursorD = step % 128;
            int parity = step % 2;
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets blockKey; the static initializer calls it before setting the other keys.
     */
    static void initConstants() {
        blockKey = 1202472613;
    }

    /**
     * Same dispatch as loadValue without the counter steps.
     */
    private Boolean queryRegistered() {
        return (Boolean) dispatch(new Object[]{this}, -1453684223, 1453684223, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
