/*
 * Runs coroutine tasks by forwarding them to one shared delegate dispatcher with a capped
 * parallelism, and also acts as a plain Executor. The static block builds that delegate once from
 * ScheduledDispatcher.INSTANCE, and dispatch and dispatchYield both hand their tasks straight to
 * it. Executor.execute packs the dispatcher and the task into an array, and dispatchPacked and
 * dispatchRunnable unpack it into a dispatch call with an empty coroutine context. The strings it
 * needs are built at run time by decodeString: the settings key for the parallelism limit, the
 * close message and the toString text. decodeString mixes in key values that initKeys installs
 * first.
 */
package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlin.ranges.RangesKt;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * All callers share one delegate, because the constructor is private and INSTANCE is the only
 * object built.
 */
public final class HandlerDispatcher2 extends AbstractHandle implements Executor {
    // Counters used only by the string decoder's opaque branches.
    private static int decodeState;
    private static int decodeCounter = 1;
    /**
     * keyLong, keyInt and keyChar are key values set by initKeys. decodeString masks each one and
     * XORs it into every output character, so they must be set before any decode runs.
     */
    private static long keyLong;
    private static int keyInt;
    // Counters used only by the opaque branches of the dispatch methods.
    private static int primaryCounter = 1;
    private static char keyChar;
    public static final HandlerDispatcher2 INSTANCE;
    /**
     * This is the parallelism-limited view of ScheduledDispatcher.INSTANCE that receives every
     * task given to dispatch or dispatchYield. It is set once, in the static block.
     */
    private static final CoroutineDispatcher delegate;
    private static int secondaryCounter;

    static {
        // This call must come first, because the decodeString call below reads keyLong, keyInt and
        // keyChar, which stay zero until initKeys sets them.
        initKeys();
        INSTANCE = new HandlerDispatcher2();
        CoroutineDispatcher var0 = ScheduledDispatcher.INSTANCE;
        // The default parallelism is the processor count, but never below 64. With 8 processors
        // this gives 64; with 96 it gives 96.
        int var1 = RangesKt.coerceAtLeast(64, SystemPropsKt.getAVAILABLE_PROCESSORS());
        char[] encoded = new char[]{};
        char[] keyTable = new char[]{};
        int var6 = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1473895556;
        char[] salt = new char[]{};
        char mask = (char) (-16777216 - Color.rgb(0, 0, 0));
        Object[] out = new Object[1];
        // This decodes the key used in the settings lookup below; the text comes back in out[0].
        decodeString(encoded, keyTable, var6, salt, mask, out);
        String var4 = ((String) out[0]).intern();
        // The int that SettingsReader.getInt returns for that key and the computed default becomes
        // the parallelism limit of delegate. The null second argument gives limitedParallelism no
        // name.
        delegate = var0.limitedParallelism(SettingsReader.getInt(var4, var1, 0, 0, 12), null);
        int slotIndex = primaryCounter + 51;
        secondaryCounter = slotIndex % 128;
        int ignore = slotIndex % 2;
    }

    // Decodes an obfuscated string into out[0] using the reflective mixing steps.
    private static void decodeString(char[] encoded, char[] keyTable, int offset, char[] salt, char mask, Object[] out) {
        // The whole body sits in one try, so any failure, including checked exceptions from
        // reflection, leaves through sneakyThrow without a throws clause.
        try {
            int stateA = 2 % 2;
            ColorCode state = new ColorCode();
            // The method works on copies of keyTable and salt, so the caller's arrays stay
            // unchanged when the first table entry and the third salt slot are altered below.
            char[] table = new char[keyTable.length];
            char[] saltBuf = new char[salt.length];
            System.arraycopy(keyTable, 0, table, 0, table.length);
            System.arraycopy(salt, 0, saltBuf, 0, saltBuf.length);
            table[0] ^= mask;
            saltBuf[2] += (char) offset;
            char[] decoded = new char[encoded.length];
            // state.channel is both the index of the character being decoded and the loop counter.
            // It is advanced only at the end of a pass that completes.
            state.channel = 0;
            int slotIndex = decodeCounter + 67;
            decodeState = slotIndex % 128;
            int guard = slotIndex % 2;

            while (state.channel < encoded.length) {
                int loopIndex = decodeCounter + 35;
                decodeState = loopIndex % 128;
                int parity = loopIndex % 2;

                try {
                    Object[] args = new Object[]{state};
                    // Each reflective method is resolved once and stored in
                    // ReflectionTable.methodCache under a fixed key. Later passes and later
                    // decodes reuse the cached Method, so the class lookup inside the if runs only
                    // on a miss.
                    Object cached = ReflectionTable.methodCache.get(-1010293658);

                    if (cached == null) {
                        int code = ViewConfiguration.getTouchSlop() >> 8;
                        float scale = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char arg = (char) ((scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1) + 54145);
                        int shift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
                        cached = ((Class) ReflectionTable.classFor(code, arg, shift)).getMethod("", Object.class);
                        ReflectionTable.methodCache.put(-1010293658, cached);
                    }

                    Method method = (Method) cached;
                    // The first call reads state and returns an int that is used as an index into
                    // saltBuf for this pass.
                    int keyIndex = (Integer) method.invoke(null, args);
                    args = new Object[]{state};
                    cached = ReflectionTable.methodCache.get(-1221644571);
                    if (cached == null) {
                        int measureMode = View.MeasureSpec.getMode(0);
                        char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 54145);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int classIndex = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 10;
                        cached = ((Class) ReflectionTable.classFor(measureMode, classKey, classIndex)).getMethod("", Object.class);
                        ReflectionTable.methodCache.put(-1221644571, cached);
                    }

                    method = (Method) cached;
                    // The second call returns the index into table and saltBuf that this pass
                    // rewrites.
                    int tableIndex = (Integer) method.invoke(null, args);
                    // channel % 4 cycles through the first four table entries. That entry times
                    // 32718, together with the salt character, goes to a call whose result is
                    // ignored, so its effect is only on state.
                    int product = table[state.channel % 4] * 32718;
                    char saltChar = saltBuf[keyIndex];
                    args = new Object[]{state, product, (int) saltChar};
                    cached = ReflectionTable.methodCache.get(2000121538);
                    if (cached == null) {
                        cached = ((Class) ReflectionTable.classFor(ViewConfiguration.getTouchSlop() >> 8,
                                (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionTable.methodCache.put(2000121538, cached);
                    }

                    method = (Method) cached;
                    method.invoke(null, args);
                    // The fourth call combines the entry at tableIndex, times 32718, with the same
                    // salt character to produce the replacement salt value stored just after.
                    int mixedProduct = table[tableIndex] * 32718;
                    char mixedSalt = saltBuf[keyIndex];
                    args = new Object[]{mixedProduct, (int) mixedSalt};
                    cached = ReflectionTable.methodCache.get(600798867);
                    if (cached == null) {
                        int startIndex = TextUtils.indexOf("", "", 0, 0);
                        float fraction = TypedValue.complexToFloat(0);
                        char classKey = (char) (54145 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)));
                        int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11;
                        cached = ((Class) ReflectionTable.classFor(startIndex, classKey, classIndex)).getMethod("", int.class, int.class);
                        ReflectionTable.methodCache.put(600798867, cached);
                    }

                    method = (Method) cached;
                    char replacement = (Character) method.invoke(null, args);
                    saltBuf[tableIndex] = replacement;
                    // state.tag, as left by the earlier calls, becomes the new table entry, and
                    // that entry is what keys the current character.
                    table[tableIndex] = state.tag;
                    int position = state.channel;
                    char source = encoded[state.channel];
                    // Each output character is the new table entry XOR the encoded character XOR
                    // three masked key values. The casts keep only the low 16 bits.
                    decoded[position] = (char) (int) (table[tableIndex] ^ source ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    ++state.channel;
                } catch (Throwable error) {
                    // Method.invoke wraps exceptions from the target in an
                    // InvocationTargetException. Rethrowing the cause surfaces the real exception
                    // instead of the wrapper.
                    Throwable cause = error.getCause();

                    if (cause != null) {
                        throw cause;
                    }

                    throw error;
                }
            }

            // The string is built only after every character is decoded; if any pass throws,
            // out[0] is left as it was.
            out[0] = new String(decoded);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * This installs the three key values that every decodeString call mixes in; the static block
     * calls it before the first decode.
     */
    static void initKeys() {
        keyLong = -843196051383268709L;
        keyInt = -166967874;
        keyChar = '\u45be';
    }

    /**
     * The packed array is forwarded unchanged to dispatchRunnable, which expects this dispatcher
     * at index 0 and the task at index 1.
     */
    public static Object dispatchPacked(Object[] args, int expectedKey, int invertedKey, int classHash) {
        return dispatchRunnable(args);
    }

    private HandlerDispatcher2() {
    }

    private static Object dispatchRunnable(Object[] args) {
        // These casts throw ClassCastException if the array is packed in any other order.
        HandlerDispatcher2 self = (HandlerDispatcher2) args[0];
        Runnable task = (Runnable) args[1];
        int stateA = 2 % 2;
        int slotIndex = secondaryCounter + 115;
        primaryCounter = slotIndex % 128;

        if (slotIndex % 2 == 0) {
            self.dispatch((CoroutineContext) EmptyCoroutineContext.INSTANCE, task);
            throw null;
        }

        // An Executor call has no coroutine context of its own, so the empty context is passed.
        // After dispatching, the method returns null.
        self.dispatch((CoroutineContext) EmptyCoroutineContext.INSTANCE, task);
        slotIndex = secondaryCounter + 67;
        primaryCounter = slotIndex % 128;
        int ignore = slotIndex % 2;
        return null;
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        int stateA = 2 % 2;
        int slotIndex = secondaryCounter + 37;
        primaryCounter = slotIndex % 128;
        int ignore = slotIndex % 2;
        // The new view is built from ScheduledDispatcher.INSTANCE, not from delegate, so tasks
        // sent to it do not pass through delegate.
        CoroutineDispatcher limited = ScheduledDispatcher.INSTANCE.limitedParallelism(parallelism, name);
        slotIndex = secondaryCounter + 97;
        primaryCounter = slotIndex % 128;
        if (slotIndex % 2 == 0) {
            throw null;
        }
        return limited;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable task) {
        int stateA = 2 % 2;
        int slotIndex = primaryCounter + 123;
        secondaryCounter = slotIndex % 128;
        int ignore = slotIndex % 2;
        // Context and task go unchanged to the shared delegate.
        delegate.dispatch(context, task);
        slotIndex = primaryCounter + 3;
        secondaryCounter = slotIndex % 128;
        ignore = slotIndex % 2;
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable task) {
        int stateA = 2 % 2;
        int slotIndex = secondaryCounter + 3;
        primaryCounter = slotIndex % 128;
        int ignore = slotIndex % 2;
        // Yield dispatch also goes to delegate, so both dispatch paths share the same capped view.
        delegate.dispatchYield(context, task);
        slotIndex = primaryCounter + 119;
        secondaryCounter = slotIndex % 128;
        ignore = slotIndex % 2;
    }

    @Override
    public final void close() {
        int stateA = 2 % 2;
        char[] encoded = new char[]{};
        char[] keyTable = new char[]{};
        int var6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1844693889;
        char[] salt = new char[]{};
        char mask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out = new Object[1];
        decodeString(encoded, keyTable, var6, salt, mask, out);
        String var3 = ((String) out[0]).intern().toString();
        // close never completes normally: it decodes a message and throws IllegalStateException
        // with it, so the shared instance cannot be shut down this way.
        throw new IllegalStateException(var3);
    }

    @Override
    public final String toString() {
        int stateA = 2 % 2;
        int slotIndex = primaryCounter + 71;
        secondaryCounter = slotIndex % 128;
        Object var4;

        // Both branches decode the text into var4 with the same method but different offset and
        // mask inputs; the result is interned before it is returned.
        if (slotIndex % 2 != 0) {
            char[] encoded = new char[]{};
            char[] keyTable = new char[]{};
            long var8 = SystemClock.uptimeMillis();
            int var7 = -1 - (var8 < 1L ? -1 : (var8 == 1L ? 0 : 1));
            char[] salt = new char[]{};
            char mask = (char) (25377 % MotionEvent.axisFromString(""));
            Object[] out = new Object[1];
            decodeString(encoded, keyTable, var7, salt, mask, out);
            var4 = out[0];
        } else {
            char[] encoded = new char[]{};
            char[] keyTable = new char[]{};
            long var8 = SystemClock.uptimeMillis();
            int var7 = (var8 < 0L ? -1 : (var8 == 0L ? 0 : 1)) - 1;
            char[] salt = new char[]{};
            char mask = (char) (MotionEvent.axisFromString("") + 30106);
            Object[] out = new Object[1];
            decodeString(encoded, keyTable, var7, salt, mask, out);
            var4 = out[0];
        }

        String var5 = ((String) var4).intern();
        slotIndex = primaryCounter + 123;
        secondaryCounter = slotIndex % 128;
        if (slotIndex % 2 != 0) {
            throw null;
        }
        return var5;
    }

    @Override
    public final void execute(Runnable command) {
        // This is the Executor entry point. It packs this dispatcher and the command into an array
        // and goes through dispatchPacked, which ends in dispatch with an empty context.
        dispatchPacked(new Object[]{this, command}, -779932391, 779932391, System.identityHashCode(this));
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is thrown
     * as it is without a throws clause at the call site. The RuntimeException return type only
     * lets callers write throw sneakyThrow(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
