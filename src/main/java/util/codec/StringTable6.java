package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public final class StringTable6 extends Span2
{
    private static int      stepCounter;
    private static int      lastStep = 1;
    private static int      phase;
    private static int      cycle = 1;
    private static char[]   sourceChars;
    private static long     seed;
    private final
    Decodable2 delegate = new StringDecoder20();

    static
    {
        try {
            char[] chars = new char[2375];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2375);
            sourceChars = chars;
            seed = -3549258300806633970L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public StringTable6()
    {
        super(14, 15);
    }

    @Override
    public final void apply2(StringSink stringSink)
    {
        int unusedParity = 2 % 2;
        int step = cycle + 45;
        phase = step % 128;
        int stepParity = step % 2;

        int offset1 = TextUtils.getOffsetBefore("", 0);
        char key1 = (char) KeyEvent.normalizeMetaState(0);
        int length1 = 1036 - TextUtils.getOffsetBefore("", 0);
        Object[] result1 = new Object[1];
        decodeString(offset1, key1, length1, result1);
        stringSink.add(((String) result1[0]).intern());

        int offset2 = TextUtils.indexOf("", '0', 0, 0) + 1037;
        char key2 = (char) View.MeasureSpec.getMode(0);
        int length2 = TextUtils.indexOf("", '0') + 1069;
        Object[] result2 = new Object[1];
        decodeString(offset2, key2, length2, result2);
        stringSink.add(((String) result2[0]).intern());

        int offset3 = ExpandableListView.getPackedPositionChild(0L) + 2105;
        char key3 = (char) View.resolveSize(0, 0);
        int length3 = (KeyEvent.getMaxKeyCode() >> 16) + 21;
        Object[] result3 = new Object[1];
        decodeString(offset3, key3, length3, result3);
        stringSink.add(((String) result3[0]).intern());

        int offset4 = View.MeasureSpec.getMode(0) + 2125;
        float complexToFloat = TypedValue.complexToFloat(0);
        char key4 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int length4 = 47 - MotionEvent.axisFromString("");
        Object[] result4 = new Object[1];
        decodeString(offset4, key4, length4, result4);
        stringSink.add(((String) result4[0]).intern());

        long currentTime = SystemClock.currentThreadTimeMillis();
        int offset5 = 2174 - (currentTime < -1L ? -1 : currentTime == -1L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key5 = (char) (23467 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int length5 = View.MeasureSpec.getMode(0) + 105;
        Object[] result5 = new Object[1];
        decodeString(offset5, key5, length5, result5);
        stringSink.add(((String) result5[0]).intern());

        int offset6 = 2278 - KeyEvent.keyCodeFromString("");
        float minVolume = AudioTrack.getMinVolume();
        char key6 = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21896);
        int length6 = 96 - TextUtils.indexOf("", '0', 0);
        Object[] result6 = new Object[1];
        decodeString(offset6, key6, length6, result6);
        stringSink.add(((String) result6[0]).intern());

        this.delegate.decodeInto(stringSink);
        int nextStep = phase + 17;
        cycle = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    // Decodes a slice of the static character table through reflectively resolved helpers.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            int unusedParity = 2 % 2;
            ScanOptions scanOptions = new ScanOptions();
            long[] block = new long[length];
            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < length) {
                int step = stepCounter + 67;
                lastStep = step % 128;
                int stepParity = step % 2;
                int index = scanOptions.timeoutMs;
                char source = sourceChars[offset + scanOptions.timeoutMs];
                Throwable failure;
                failed: {
                    long mixed;
                    try {
                        Object[] args = {(int) source};
                        Object method = ReflectionCache.methodCache.get(-61670173);
                        if (method == null) {
                            int resolvedSize = View.resolveSizeAndState(0, 0, 0);
                            char classKey = (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(resolvedSize, classKey,
                                    10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61670173, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    long position = scanOptions.timeoutMs;
                    long seedValue = StringTable6.seed;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                    (char) (54145 - KeyEvent.getDeadChar(0, 0)), TextUtils.getOffsetAfter("", 0) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1857306722, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    block[index] = decoded;
                    try {
                        Object[] args = {scanOptions, scanOptions};
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            int opacity = Drawable.resolveOpacity(0, 0);
                            long uptime = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(opacity,
                                    (char) (54146 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                    TextUtils.getTrimmedLength("") + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] chars = new char[length];
            scanOptions.timeoutMs = 0;
            while (scanOptions.timeoutMs < length) {
                int step = stepCounter + 1;
                lastStep = step % 128;
                int stepParity = step % 2;
                chars[scanOptions.timeoutMs] = (char) (int) block[scanOptions.timeoutMs];
                try {
                    Object[] args = {scanOptions, scanOptions};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (View.combineMeasuredStates(0, 0) + 54145),
                                Color.red(0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int nextStep = lastStep + 73;
                stepCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
