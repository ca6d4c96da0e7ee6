package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class DecodedError extends Error {
    private static int stateB = 1;
    private static char[] table = {};
    private static int stateA;
    private static long seed = 6_617_220_220_642_197_256L;

    private static String decodeMessage() {
        int offset = KeyEvent.getMaxKeyCode() >> 16;
        char key = (char) (37344 - View.combineMeasuredStates(0, 0));
        int length = 112 - View.resolveSize(0, 0);
        Object[] result = new Object[1];
        decode(offset, key, length, result);
        return ((String) result[0]).intern();
    }

    private static void decode(int offset, char key, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            ScanOptions Actions = new ScanOptions();
            long[] narr = new long[length];
            Actions.timeoutMs = 0;
            while (Actions.timeoutMs < length) {
                int state = stateA + 87;
                stateB = state % 128;
                int i = Actions.timeoutMs;
                long l;
                long t1;
                if (state % 2 != 0) {
                    char c1 = table[offset + Actions.timeoutMs];
                    try {
                        Object[] args = {(int) c1};
                        Object method = ClassResolver.methodCache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(Color.green(0),
                                    (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                    .getMethod("", int.class);
                            ClassResolver.methodCache.put(-61670173, method);
                        }
                        l = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                    long l2 = Actions.timeoutMs;
                    long l3 = seed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = l3;
                        args[1] = l2;
                        args[0] = l;
                        Object method = ClassResolver.methodCache.get(1857306722);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(48 - AndroidCharacter.getMirror('0'),
                                    (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    Color.green(0) + 11))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ClassResolver.methodCache.put(1857306722, method);
                        }
                        t1 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                    narr[i] = t1;
                    // advances Actions.timeoutMs
                    try {
                        Object[] args = {Actions, Actions};
                        Object method = ClassResolver.methodCache.get(-281088283);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ClassResolver.resolve((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                    (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ClassResolver.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                } else {
                    char c1 = table[offset - Actions.timeoutMs];
                    try {
                        Object[] args = {(int) c1};
                        Object method = ClassResolver.methodCache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(ViewConfiguration.getTapTimeout() >> 16,
                                    (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                    (android.os.Process.myPid() >> 22) + 11)).getMethod("", int.class);
                            ClassResolver.methodCache.put(-61670173, method);
                        }
                        l = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                    long l2 = Actions.timeoutMs;
                    long l3 = seed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = l3;
                        args[1] = l2;
                        args[0] = l;
                        Object method = ClassResolver.methodCache.get(1857306722);
                        if (method == null) {
                            int n = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ClassResolver.resolve(n,
                                    (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 54144),
                                    11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ClassResolver.methodCache.put(1857306722, method);
                        }
                        t1 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                    narr[i] = t1;
                    // advances Actions.timeoutMs
                    try {
                        Object[] args = {Actions, Actions};
                        Object method = ClassResolver.methodCache.get(-281088283);
                        if (method == null) {
                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            char c3 = (char) (View.combineMeasuredStates(0, 0) + 54145);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ClassResolver.resolve(makeMeasureSpec, c3,
                                    12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ClassResolver.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                }
            }
            char[] arrc = new char[length];
            Actions.timeoutMs = 0;
            while (Actions.timeoutMs < length) {
                int state = stateA + 57;
                stateB = state % 128;
                int parity = state % 2;
                arrc[Actions.timeoutMs] = (char) (int) narr[Actions.timeoutMs];
                // advances Actions.timeoutMs
                try {
                    Object[] args = {Actions, Actions};
                    Object method = ClassResolver.methodCache.get(-281088283);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ClassResolver.resolve(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                .getMethod("", Object.class, Object.class);
                        ClassResolver.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
            }
            out[0] = new String(arrc);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Throwable unwrapCause(Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
            return cause;
        }
        return e;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DecodedError() {
        super(decodeMessage());
    }
}
