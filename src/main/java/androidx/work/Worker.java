/*
 * Runs a subclass's synchronous doWork on the background executor and completes the future
 * returned by startWork with the Result or with the thrown error. getForegroundInfoAsync follows
 * the same pattern with createForegroundInfo. That method always throws an IllegalStateException
 * whose message comes from decodeBytes, so the foreground future always completes exceptionally
 * once its task runs. decodeBytes builds its string from byteTable, or from shortTable when
 * byteTable is null, using reflective steps cached in MethodCache. Each character after the first
 * is the previous character plus a decoded delta. The methods also advance shared static counters
 * modulo 128.
 */
package androidx.work;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import util.codec.CharSlot;
import util.codec.MethodCache;

/**
 * A {@link ListenableWorker} class where you should perform your work.
 *
 */
public abstract class Worker extends ListenableWorker {
    private static int stepA;
    private static int stepB = (1);

    /**
     * Read only when byteTable is null. Each entry is XORed with the long constant before use.
     */
    private static short[] shortTable;
    private static byte[] byteTable = {};
    /**
     * The three bases are passed to reflective steps and, after XOR with the long constant, shift
     * the table indices and character counts.
     */
    private static int baseA = (368137793);
    private static int baseB = (851192851);
    private static int baseC = (-1801475883);
    private static int stateCounter = 1;
    private static int stateIndex = 0;

    /**
     * Replaced on every startWork call. The background task completes whatever future this field
     * holds when doWork returns.
     */
    SettableFuture<Result> resultFuture;

    public Worker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Does the work synchronously on the background executor and returns its {@link Result}.
     */
    public abstract Result doWork();

    @Override
    public final ListenableFuture<Result> startWork() {
        int i = 2 % 2;
        // The future is assigned before the task is submitted, so the task never finds the field
        // unset.
        this.resultFuture = SettableFuture.create();
        getBackgroundExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    Result b1 = Worker.this.doWork();
                    Worker.this.resultFuture.set(b1);
                } catch (Throwable error) {
                    Worker.this.resultFuture.setException(error);
                }
            }
        });
        SettableFuture<Result> future = this.resultFuture;
        int next = stateCounter + 91;
        stateIndex = (next % 128);
        if (next % 2 != 0) {
            throw null;
        }
        return future;
    }

    @Override
    public final ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        int i = 2 % 2;
        // Held in a local variable captured by the task, unlike startWork, which uses a field.
        SettableFuture future = SettableFuture.create();
        getBackgroundExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    ForegroundInfo k = Worker.createForegroundInfo();
                    future.set(k);
                } catch (Throwable error) {
                    future.setException(error);
                }
            }
        });
        int next = stateCounter + 103;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int j = 19 / 0;
        }
        return future;
    }

    /**
     * Always throws an {@link IllegalStateException} with a decoded message.
     */
    public static ForegroundInfo createForegroundInfo() {
        int i = 2 % 2;
        int offset = (1507621637 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        // Process ids fit in 22 bits, so the shift gives 0 and key1 is -62.
        int key1 = (-62 - (android.os.Process.myPid() >> 22));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte b = (byte) (-127 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)));
        // An empty string yields -1, so key2 is -659388970. Color.alpha(0) is 0, so shift is -72.
        int key2 = TextUtils.lastIndexOf("", '0', 0) - 659388969;
        short shift = (short) (-72 - Color.alpha(0));
        Object[] out;
        Object[] holder = out = new Object[1];
        decodeBytes(offset, key1, b, key2, shift, out);
        String s1 = ((String) holder[0]).intern();
        // The method throws on every path, so it has no return statement despite its return type.
        throw new IllegalStateException(s1);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeBytes(int offset, int key1, byte b, int key2, short shift, Object[] out) {
        try {
            int i = 2 % 2;
            // slot holds the read index (weight), the current character (marker), the previous
            // character (sortKey) and how many characters have been emitted (position).
            CharSlot slot = new CharSlot();
            StringBuilder sb = new StringBuilder();
            Throwable error;
            // Each reflective failure stores its Throwable in error and breaks out of this block
            // to the unwrap-and-rethrow code below. Success returns from inside the block.
            decode:
            {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = baseB;
                    args[0] = key1;
                    Object lengthStep = MethodCache.methods.get(2058506984);
                    if ((lengthStep == null)) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        lengthStep = ((Class) MethodCache.loadClass(convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1), (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)), 10 - android.os.Process.getGidForName(""))).getMethod("", int.class, int.class);
                        MethodCache.methods.put(2058506984, lengthStep);
                    }
                    // When this step returns -1, wrapped mode recomputes count from the tables
                    // instead of using it directly.
                    count = ((Integer) ((Method) lengthStep).invoke(null, args)).intValue();
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int wrapped;
                // wrapped is 0 or 1 and is later added to the starting read index.
                if (count == -1) {
                    wrapped = 1;
                } else {
                    wrapped = 0;
                }
                if (wrapped != 0) {
                    // Each byte is passed through byteStep into a new array, so the static
                    // byteTable itself is not changed.
                    byte[] table = byteTable;
                    if ((table != null)) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        int j = 0;
                        while (j < length) {
                            int next = stepA + 27;
                            stepB = next % 128;
                            if (next % 2 == 0) {
                                byte value;
                                try {
                                    Object[] args2 = {(int) table[j]};
                                    Object byteStep = MethodCache.methods.get(-61551009);
                                    if ((byteStep == null)) {
                                        int delay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                        char keyChar = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        byteStep = ((Class) MethodCache.loadClass(delay, keyChar, 10 + (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)))).getMethod("", int.class);
                                        MethodCache.methods.put(-61551009, byteStep);
                                    }
                                    value = ((Byte) ((Method) byteStep).invoke(null, args2)).byteValue();
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decoded[j] = value;
                                j <<= 1;
                                continue;
                            }
                            byte value;
                            try {
                                Object[] args3 = {(int) table[j]};
                                Object byteStep = MethodCache.methods.get(-61551009);
                                if ((byteStep == null)) {
                                    byteStep = ((Class) MethodCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16, (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)), 11 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class);
                                    MethodCache.methods.put(-61551009, byteStep);
                                }
                                value = ((Byte) ((Method) byteStep).invoke(null, args3)).byteValue();
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[j] = value;
                            j++;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        int next = stepB + 41;
                        stepA = next % 128;
                        int rem = next % 2;
                        int index;
                        try {
                            Object[] args4 = new Object[2];
                            args4[1] = baseC;
                            args4[0] = offset;
                            Object indexStep = MethodCache.methods.get(2058506984);
                            if ((indexStep == null)) {
                                indexStep = ((Class) MethodCache.loadClass(ExpandableListView.getPackedPositionGroup(0L), (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class, int.class);
                                MethodCache.methods.put(2058506984, indexStep);
                            }
                            index = ((Integer) ((Method) indexStep).invoke(null, args4)).intValue();
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // In this case count is the byte at index, de-XORed, plus baseB de-XORed,
                        // all narrowed to a byte. The index comes from the step applied to offset
                        // and baseC.
                        count = (byte) ((byte) (int) (byteTable[index] ^ 0xd9ea148632bc2c2eL) + (int) (baseB ^ 0xd9ea148632bc2c2eL));
                    } else {
                        count = (short) ((short) (int) (shortTable[offset + (int) (baseC ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL) + (int) (baseB ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips decoding, and an empty string is stored in out[0].
                if (count > 0) {
                    // weight is the index of the first table entry to read. The loop below moves
                    // it downward.
                    slot.weight = offset + count - 2 + (int) (baseC ^ 0xd9ea148632bc2c2eL) + wrapped;
                    Object appended;
                    try {
                        Object[] args5 = new Object[4];
                        args5[3] = sb;
                        args5[2] = baseA;
                        args5[1] = key2;
                        args5[0] = slot;
                        Object appendStep = MethodCache.methods.get(-1195372153);
                        if ((appendStep == null)) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            appendStep = ((Class) MethodCache.loadClass((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1, (char) (TextUtils.lastIndexOf("", '0') + 54146), 11 - View.getDefaultSize(0, 0))).getMethod("", Object.class, int.class, int.class, Object.class);
                            MethodCache.methods.put(-1195372153, appendStep);
                        }
                        // appendStep gets slot, key2, baseA and sb, and returns the builder that
                        // receives the first character from slot.marker.
                        appended = ((Method) appendStep).invoke(null, args5);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    // sortKey holds the previous character, which each delta in the loop is added
                    // to.
                    slot.sortKey = slot.marker;
                    byte[] table2 = byteTable;
                    if ((table2 != null)) {
                        int length2 = table2.length;
                        byte[] decoded2 = new byte[length2];
                        int next2 = stepA + 103;
                        stepB = next2 % 128;
                        int rem2 = next2 % 2;
                        for (int k = 0; k < length2; k++) {
                            decoded2[k] = (byte) (int) (table2[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        int next3 = stepA + 109;
                        stepB = next3 % 128;
                        int rem3 = next3 % 2;
                        table2 = decoded2;
                    }
                    // Only whether byteTable is null decides which table the loop reads. The
                    // de-XORed copy built just above is not itself read.
                    boolean hasByteTable = table2 != null;
                    // Starting at 1 accounts for the first character already appended, so the loop
                    // adds count - 1 more.
                    slot.position = 1;
                    while (slot.position < count) {
                        if (hasByteTable) {
                            byte value = (byte) (int) (byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // The next character is the previous one plus ((value + shift) XOR b),
                            // truncated to char.
                            slot.marker = (char) (slot.sortKey + ((byte) (value + shift) ^ b));
                        } else {
                            short value = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (value + shift) ^ b));
                        }
                        sb.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                out[0] = sb.toString();
                return;
            }
            // Reflective calls wrap the target's exception, so the cause is rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the caught Throwable is rethrown as-is without a throws
        // clause.
        throw (T) thrown;
    }
}
