package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class BaseDispatcher extends AbstractHandle {
    private static int rotationA;
    private static int rotationB = 1;
    private static int keyA = 319828799;
    private static int keyB = 851192882;
    private static int keyC = 1625273559;
    private static int cursor;
    private static short[] shortTable;
    private static int cursorAlt = 1;
    private static byte[] byteTable = {};
    private final int corePoolSize;
    private final int maxPoolSize;
    private final long keepAliveNanos;
    private final String threadName;
    private CoroutineScheduler pool;

    // Default-argument constructor: uses the Config values and a decoded thread name.
    private BaseDispatcher(int keyLevel, int keyMode, long stamp, String label, int bits) {
        int lowA = Config.maxLength;
        int lowB = Config.maxValue;
        long nanos = Config.delayNanos;
        int keyCode = (KeyEvent.getMaxKeyCode() >> 16) - 1382258937;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int mode = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 30;
        byte mask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
        int flags = -564928206 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short step = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2);
        Object[] result;
        Object[] holder = result = new Object[1];
        decode(keyCode, mode, mask, flags, step, result);
        this.corePoolSize = lowA;
        this.maxPoolSize = lowB;
        this.keepAliveNanos = nanos;
        this.threadName = ((String) holder[0]).intern();
        pool = createPool();
    }

    public BaseDispatcher(int corePoolSize, int maxPoolSize, long keepAliveNanos, String threadName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveNanos = keepAliveNanos;
        this.threadName = threadName;
        pool = createPool();
    }

    private final CoroutineScheduler createPool() {
        int check = 2 % 2;
        CoroutineScheduler created = new CoroutineScheduler(corePoolSize, maxPoolSize, keepAliveNanos, threadName);
        int next = cursorAlt + 19;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return created;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        int check = 2 % 2;
        int next = cursorAlt + 109;
        cursor = next % 128;
        CoroutineScheduler target;
        int mode;
        if (next % 2 != 0) {
            target = pool;
            mode = 41;
        } else {
            target = pool;
            mode = 6;
        }
        target.dispatch(runnable, false, false);
        int next2 = cursor + 29;
        cursorAlt = next2 % 128;
        if (next2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        int check = 2 % 2;
        int next = cursorAlt + 85;
        cursor = next % 128;
        int unused = next % 2;
        pool.dispatch(runnable, false, true);
        int next2 = cursor + 75;
        cursorAlt = next2 % 128;
        if (next2 % 2 == 0) {
            int unused2 = 3 / 0;
        }
    }

    public final void submit(Runnable runnable, IntSource source, boolean urgent) {
        int check = 2 % 2;
        int next = cursor + 93;
        cursorAlt = next % 128;
        int unused = next % 2;
        pool.dispatch(runnable, source.count() == 1, urgent);
        int next2 = cursorAlt + 9;
        cursor = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void close() {
        int check = 2 % 2;
        int next = cursor + 103;
        cursorAlt = next % 128;
        if (next % 2 == 0) {
            pool.close();
            throw null;
        }
        pool.close();
        int next2 = cursor + 89;
        cursorAlt = next2 % 128;
        int unused = next2 % 2;
    }

    // Decodes an obfuscated string from the static tables into result[0].
    private static void decode(int base, int offset, byte mask, int salt, short step, Object[] result) {
        try {
            int check = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int keyB = BaseDispatcher.keyB;
            Throwable error;
            l1: {
                int value;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = offset;
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(packedPositionType,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break l1;
                }
                int sentinel;
                if (value == -1) {
                    int next = rotationB + 91;
                    rotationA = next % 128;
                    if (next % 2 != 0) {
                        int unused = 3 % 2;
                    }
                    sentinel = 1;
                } else {
                    sentinel = 0;
                }
                if (sentinel != 0) {
                    byte[] table = BaseDispatcher.byteTable;
                    if (table != null) {
                        int next = rotationB + 19;
                        rotationA = next % 128;
                        int length;
                        byte[] decoded;
                        int i;
                        if (next % 2 != 0) {
                            length = table.length;
                            decoded = new byte[length];
                            i = 1;
                        } else {
                            length = table.length;
                            decoded = new byte[length];
                            i = 0;
                        }
                        for (; i < length; i++) {
                            int next2 = rotationA + 77;
                            rotationB = next2 % 128;
                            int unused = next2 % 2;
                            byte b1 = table[i];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b1};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                            (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            KeyEvent.keyCodeFromString("") + 11)).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break l1;
                            }
                            decoded[i] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] staticTable = BaseDispatcher.byteTable;
                        int keyC = BaseDispatcher.keyC;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyC;
                            args[0] = base;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) (AndroidCharacter.getMirror('0') + 54097),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break l1;
                        }
                        value = (byte) ((byte) (int) (staticTable[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (BaseDispatcher.keyB ^ 0xd9ea148632bc2c2eL));
                    } else {
                        value = (short) ((short) (int) (shortTable[base + (int) (BaseDispatcher.keyC ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (BaseDispatcher.keyB ^ 0xd9ea148632bc2c2eL));
                    }
                }
                if (value > 0) {
                    int end = base + value - 2 + (int) (BaseDispatcher.keyC ^ 0xd9ea148632bc2c2eL);
                    int adjust;
                    if (sentinel != 0) {
                        int next = rotationA + 105;
                        rotationB = next % 128;
                        int unused = next % 2;
                        adjust = 1;
                    } else {
                        int next = rotationB + 101;
                        rotationA = next % 128;
                        int unused = next % 2;
                        adjust = 0;
                    }
                    slot.weight = end + adjust;
                    int keyA = BaseDispatcher.keyA;
                    Object output;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyA;
                        args[1] = salt;
                        args[0] = slot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                    (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    View.resolveSize(0, 0) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        output = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break l1;
                    }
                    ((StringBuilder) output).append(slot.marker);
                    slot.sortKey = slot.marker;
                    byte[] bytes = BaseDispatcher.byteTable;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] copy = new byte[length];
                        for (int i = 0; i < length; i++) {
                            copy[i] = (byte) (int) (bytes[i] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = copy;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    slot.position = 1;
                    while (slot.position < value) {
                        if (hasBytes != 0) {
                            int next = rotationA + 67;
                            rotationB = next % 128;
                            char sort;
                            int product;
                            if (next % 2 == 0) {
                                byte[] source = BaseDispatcher.byteTable;
                                int weight = slot.weight;
                                slot.weight = weight >>> 1;
                                byte b1 = (byte) (int) (source[weight] ^ 0xd9ea148632bc2c2eL);
                                sort = slot.sortKey;
                                product = b1 % step;
                            } else {
                                byte b1 = (byte) (int) (BaseDispatcher.byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                                sort = slot.sortKey;
                                product = b1 + step;
                            }
                            slot.marker = (char) (sort + ((byte) product ^ mask));
                        } else {
                            short s1 = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (s1 + step) ^ mask));
                            int next = rotationB + 29;
                            rotationA = next % 128;
                            int unused = next % 2;
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public BaseDispatcher() {
        this(0, 0, 0L, null, 15);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
