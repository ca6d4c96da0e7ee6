package util.codec;

import kotlinx.coroutines.CoroutineDispatcher;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class DefaultDispatcher extends BaseDispatcher {
    private static int rotationA;
    private static int rotationB = 1;
    private static int[] keys;
    private static int index = 1;
    public static final DefaultDispatcher INSTANCE;
    private static int offset;

    static {
        initKeys();
        INSTANCE = new DefaultDispatcher();
        int next = index + 123;
        offset = next % 128;
        if (next % 2 != 0) {
            int unused = 79 / 0;
        }
    }

    private DefaultDispatcher() {
        super(Config.maxLength, Config.maxValue, Config.delayNanos, Config.tag);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int level, String name) {
        int check = 2 % 2;
        int next = index + 25;
        offset = next % 128;
        int result;
        if (next % 2 != 0) {
            Checks.checkLevel(level);
            int maxLength = Config.maxLength;
            int unused = 75 / 0;
            if (level >= maxLength) {
                result = offset + 91;
                index = result % 128;
                int unused2 = result % 2;
                return this;
            }
        } else {
            Checks.checkLevel(level);
            if (level >= Config.maxLength) {
                result = offset + 91;
                index = result % 128;
                int unused = result % 2;
                return this;
            }
        }
        CoroutineDispatcher element = super.limitedParallelism(level, name);
        int next2 = offset + 5;
        index = next2 % 128;
        int unusedB = next2 % 2;
        return element;
    }

    @Override
    public final void close() {
        int check = 2 % 2;
        int[] values = {};
        int code = KeyEvent.normalizeMetaState(0) + 36;
        Object[] result = new Object[1];
        decode(values, code, result);
        String message = ((String) result[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final String toString() {
        int check = 2 % 2;
        int next = offset + 101;
        index = next % 128;
        Object value;
        if (next % 2 == 0) {
            int[] values = {};
            int code = 66 >> ViewConfiguration.getKeyRepeatDelay() + 92;
            Object[] result = new Object[1];
            decode(values, code, result);
            value = result[0];
        } else {
            int[] values = {};
            int code = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decode(values, code, result);
            value = result[0];
        }
        String s = ((String) value).intern();
        int next2 = offset + 79;
        index = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return s;
    }

    // Decodes the packed input blocks into a string of outLength chars, stored in result[0].
    private static void decode(int[] input, int outLength, Object[] result) {
        try {
            int check = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] quad = new char[4];
            char[] outChars = new char[input.length * 2];
            int[] keys = DefaultDispatcher.keys;
            Throwable error;
            l1: {
                if (keys != null) {
                    int length = keys.length;
                    int[] mapped = new int[length];
                    for (int i = 0; i < length; i++) {
                        int key = keys[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                int i4 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(i4,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                        10 - TextUtils.indexOf("", '0'))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break l1;
                        }
                        mapped[i] = intValue;
                    }
                    int next = rotationB + 123;
                    rotationA = next % 128;
                    int parity = next % 2;
                    keys = mapped;
                }
                int length = keys.length;
                int[] mapped = new int[length];
                int[] keysB = DefaultDispatcher.keys;
                if (keysB != null) {
                    int length1 = keysB.length;
                    int[] mappedB = new int[length1];
                    for (int i = 0; i < length1; i++) {
                        int key = keysB[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                int i4 = ViewConfiguration.getLongPressTimeout() >> 16;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(i4,
                                        (char) (54144
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break l1;
                        }
                        mappedB[i] = intValue;
                    }
                    keysB = mappedB;
                }
                System.arraycopy(keysB, 0, mapped, 0, length);
                block.roundCount = 0;
                l2: while (true) {
                    if (block.roundCount < input.length) {
                        int next = rotationB + 41;
                        rotationA = next % 128;
                        int parity = next % 2;
                        quad[0] = (char) (input[block.roundCount] >> 16);
                        quad[1] = (char) input[block.roundCount];
                        quad[2] = (char) (input[block.roundCount + 1] >> 16);
                        quad[3] = (char) input[block.roundCount + 1];
                        block.blockLeft = (quad[0] << 16) + quad[1];
                        block.blockRight = (quad[2] << 16) + quad[3];
                        BlowfishBlock.reverseArray(mapped);
                        int round = 0;
                        while (round < 16) {
                            int next2 = rotationA + 77;
                            rotationB = next2 % 128;
                            if (next2 % 2 == 0) {
                                block.blockLeft ^= mapped[round];
                                int feistel = BlowfishBlock.feistelRound(block.blockLeft);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = block;
                                    args[2] = block;
                                    args[1] = feistel;
                                    args[0] = block;
                                    Object method = ReflectionCache.methods.get(2048236320);
                                    if (method == null) {
                                        int i6 = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                                        float length1 = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(i6,
                                                (char) ((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 54145),
                                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(2048236320, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break l2;
                                }
                                block.blockLeft = block.blockRight;
                                block.blockRight = intValue;
                                round += 44;
                                continue;
                            }
                            block.blockLeft ^= mapped[round];
                            int feistel = BlowfishBlock.feistelRound(block.blockLeft);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = feistel;
                                args[0] = block;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                            11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break l2;
                            }
                            block.blockLeft = block.blockRight;
                            block.blockRight = intValue;
                            round++;
                        }
                        int swap = block.blockLeft;
                        block.blockLeft = block.blockRight;
                        block.blockRight = swap;
                        block.blockRight ^= mapped[16];
                        block.blockLeft ^= mapped[17];
                        int left = block.blockLeft;
                        int right = block.blockRight;
                        quad[0] = (char) (block.blockLeft >>> 16);
                        quad[1] = (char) block.blockLeft;
                        quad[2] = (char) (block.blockRight >>> 16);
                        quad[3] = (char) block.blockRight;
                        BlowfishBlock.reverseArray(mapped);
                        outChars[block.roundCount * 2] = quad[0];
                        outChars[block.roundCount * 2 + 1] = quad[1];
                        outChars[block.roundCount * 2 + 2] = quad[2];
                        outChars[block.roundCount * 2 + 3] = quad[3];
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                        (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        11 - (android.os.Process.myPid() >> 22)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    result[0] = new String(outChars, 0, outLength);
                    return;
                }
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

    static void initKeys() {
        keys = new int[]{};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
