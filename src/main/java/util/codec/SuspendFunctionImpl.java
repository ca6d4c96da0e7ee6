/*
 * Implements a three-argument function that hands a value to a FlowEmitter. apply casts its first
 * and third arguments, calls emit with the value and the continuation, and returns what emit
 * returns. The constructor gives LambdaBase arity 3, FlowEmitter.class and two strings.
 * decodeArray builds those strings from slices of the static data array, mixing each character
 * with seed, its index and a tag through reflectively resolved methods. Because the constructor
 * decodes, initData must set data and seed before INSTANCE is created, and the static block does
 * them in that order.
 */
package util.codec;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class SuspendFunctionImpl extends LambdaBase implements Function3 {
    // Counters used only by the decoder's opaque branches.
    private static int decodeState;
    private static int decodeCounter = 1;
    /**
     * This array holds the encoded characters for this class's strings; decodeArray reads the
     * slice from offset to offset + length.
     */
    private static char[] data;
    /**
     * seed is mixed into every decoded character, together with that character's index and the
     * caller's tag.
     */
    private static long seed;
    // Counters used only by the opaque branches of the call path.
    private static int base = 1;
    public static final SuspendFunctionImpl INSTANCE;
    private static int slot;

    static {
        // initData must come before INSTANCE, because the constructor decodes its name strings
        // from data and seed.
        initData();
        INSTANCE = new SuspendFunctionImpl();
        int var2 = base + 71;
        slot = var2 % 128;
        int var5 = var2 % 2;
    }

    // Decodes length characters of data, starting at offset, into out[0].
    private static void decodeArray(int offset, char tag, int length, Object[] out) {
        try {
            int stateA = 2 % 2;
            // state.i is both the read position within the slice and the output index; each of the
            // two loops starts it again at zero.
            IntDecoder state = new IntDecoder();
            long[] longs = new long[length];
            state.i = 0;
            while (state.i < length) {
                int slotIndex = decodeCounter + 55;
                decodeState = slotIndex % 128;
                int ignore = slotIndex % 2;
                // The index is captured before the reflective calls, and the mixed value is stored
                // under it.
                int var6 = state.i;
                char var3 = data[offset + state.i];
                long v0;

                try {
                    Object[] args = new Object[]{(int) var3};
                    // Resolved Methods are cached in ReflectionTable.methodCache under a fixed
                    // key, so each reflective lookup runs once per key.
                    Object cached = ReflectionTable.methodCache.get(-61670173);

                    if (cached == null) {
                        cached = ((Class) ReflectionTable.classFor(Color.red(0),
                                (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 11)).getMethod("", int.class);
                        ReflectionTable.methodCache.put(-61670173, cached);
                    }

                    // The first reflective method turns the encoded character into a long.
                    v0 = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable var37) {
                    // An InvocationTargetException hides the real failure, so its cause is
                    // rethrown when there is one.
                    Throwable var1 = var37.getCause();

                    if (var1 != null) {
                        throw var1;
                    }

                    throw var37;
                }

                long var4 = state.i;
                long var2 = seed;
                long mixed;
                try {
                    Object[] args2 = new Object[]{v0, var4, var2, (int) tag};
                    Object cached = ReflectionTable.methodCache.get(1857306722);
                    if (cached == null) {
                        cached = ((Class) ReflectionTable.classFor(-1 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (54144 - TextUtils.lastIndexOf("", '0')), View.resolveSizeAndState(0, 0, 0) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionTable.methodCache.put(1857306722, cached);
                    }

                    // The long is mixed with the index, seed and tag, and the result is stored in
                    // longs at that index.
                    mixed = (Long) ((Method) cached).invoke(null, args2);
                } catch (Throwable var36) {
                    Throwable var1 = var36.getCause();

                    if (var1 != null) {
                        throw var1;
                    }

                    throw var36;
                }

                longs[var6] = mixed;
                try {
                    // The loop body changes state.i only through this call on state; the loop has
                    // no other step that advances it.
                    Object[] args = new Object[]{state, state};
                    Object cached = ReflectionTable.methodCache.get(-281088283);

                    if (cached == null) {
                        cached = ((Class) ReflectionTable.classFor(-1 - android.os.Process.getGidForName(""),
                                (char) (54145 - TextUtils.getOffsetAfter("", 0)), 10 - TextUtils.indexOf("", '0', 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionTable.methodCache.put(-281088283, cached);
                    }

                    ((Method) cached).invoke(null, args);
                } catch (Throwable var38) {
                    Throwable var1 = var38.getCause();

                    if (var1 != null) {
                        throw var1;
                    }

                    throw var38;
                }
            }

            char[] out2 = new char[length];
            state.i = 0;
            while (state.i < length) {
                int var12 = decodeCounter + 93;
                decodeState = var12 % 128;
                int i4 = var12 % 2;
                // The second pass keeps the low 16 bits of each mixed long as the output
                // character.
                out2[state.i] = (char) (int) longs[state.i];

                try {
                    // This is the same cached method, under the same cache key, as in the first
                    // loop, and it again moves state.i on.
                    Object[] args = new Object[]{state, state};
                    Object cached = ReflectionTable.methodCache.get(-281088283);

                    if (cached == null) {
                        float var26 = PointF.length(0.0F, 0.0F);
                        int var27 = (var26 > 0.0F ? 1 : (var26 == 0.0F ? 0 : -1));
                        char var30 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
                        int var32 = Color.alpha(0) + 11;
                        cached = ((Class) ReflectionTable.classFor(var27, var30, var32)).getMethod("", Object.class, Object.class);
                        ReflectionTable.methodCache.put(-281088283, cached);
                    }

                    ((Method) cached).invoke(null, args);
                } catch (Throwable var39) {
                    Throwable var1 = var39.getCause();

                    if (var1 != null) {
                        throw var1;
                    }

                    throw var39;
                }
            }

            // The string goes to out[0], and the caller interns it.
            String var19 = new String(out2);
            int var24 = decodeCounter + 61;
            decodeState = var24 % 128;
            if (var24 % 2 != 0) {
                int var11 = 54 / 0;
                out[0] = var19;
                return;
            }
            out[0] = var19;
        } catch (Throwable var35) {
            throw sneakyThrow(var35);
        }
    }

    /**
     * Calls emit on the emitter with the value and the continuation, and returns the result
     * unchanged to apply.
     */
    private static Object invokeBlock(FlowEmitter<Object> p1, Object value, Continuation<? super Unit> p3) {
        int stateA = 2 % 2;
        int var9 = base + 1;
        slot = var9 % 128;
        int var12 = var9 % 2;
        Object var7 = p1.emit(value, p3);
        var9 = base + 3;
        slot = var9 % 128;
        if (var9 % 2 != 0) {
            int var13 = 92 / 0;
        }
        return var7;
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        int stateA = 2 % 2;
        int var7 = base + 75;
        slot = var7 % 128;
        int parity = var7 % 2;
        // The casts fix the argument order as emitter first, value second and continuation third;
        // any other type throws ClassCastException.
        FlowEmitter emitter = (FlowEmitter) p1;
        Continuation continuation = (Continuation) p3;
        if (parity != 0) {
            invokeBlock(emitter, p2, continuation);
            throw null;
        }
        return invokeBlock(emitter, p2, continuation);
    }

    /**
     * Sets the shared encoded data and the seed; the static block calls it once, before any
     * decode.
     */
    static void initData() {
        data = new char[]{};
        seed = 4444665552484854189L;
    }

    SuspendFunctionImpl() {
        // Passes arity 3 and FlowEmitter.class along with the decoded name and signature strings,
        // so decodeArray runs twice for each construction.
        super(3, FlowEmitter.class, decodeName(), decodeSignature(), 0);
    }

    private static String decodeName() {
        // The offset, tag and length of the name slice are computed from platform calls and passed
        // to decodeArray.
        int idx = ViewConfiguration.getScrollDefaultDelay() >> 16;
        float var5 = TypedValue.complexToFloat(0);
        char xorKey = (char) (57336 - (var5 > 0.0F ? 1 : var5 == 0.0F ? 0 : -1));
        int length = AndroidCharacter.getMirror('0') - 44;
        Object[] output = new Object[1];
        decodeArray(idx, xorKey, length, output);
        return ((String) output[0]).intern();
    }

    private static String decodeSignature() {
        // The signature is decoded the same way as the name, from its own offset, tag and length.
        int idx = 4 - ExpandableListView.getPackedPositionGroup(0L);
        char xorKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 34042);
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 74;
        Object[] output = new Object[1];
        decodeArray(idx, xorKey, length, output);
        return ((String) output[0]).intern();
    }

    /**
     * Rethrows any Throwable unchecked through the erased cast to T; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
