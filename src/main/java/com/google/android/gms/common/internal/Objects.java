package com.google.android.gms.common.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.codec.Counter;
import util.codec.PointState;
import util.codec.ReflectionCache;

public final class Objects {
    private static int callCountHigh;
    private static int callCountLow = 1;
    private static char maskOne = '\ue92d';
    private static char maskTwo = '\ufcc8';
    private static int stateHigh;
    private static char maskThree = '\u5d25';
    private static char maskFour = '\u33c2';
    private static int stateLow = 1;

    public static boolean equal(Object a, Object b) {
        int i = 2 % 2;
        if (a != b) {
            if (a != null) {
                int step = stateHigh + 69;
                stateLow = step % 128;
                int parity = step % 2;
                if (a.equals(b)) {
                    return true;
                }
            }
            int step = stateLow + 101;
            stateHigh = step % 128;
            int parity = step % 2;
            return false;
        }
        return true;
    }

    public static int hashCode(Object... objects) {
        int i = 2 % 2;
        int step = stateLow + 109;
        stateHigh = step % 128;
        if (step % 2 != 0) {
            Arrays.hashCode(objects);
            throw null;
        }
        int hashCode = Arrays.hashCode(objects);
        int nextStep = stateHigh + 87;
        stateLow = nextStep % 128;
        int parity = nextStep % 2;
        return hashCode;
    }

    public static ToStringHelper toStringHelper(Object instance) {
        int i = 2 % 2;
        ToStringHelper toStringHelper = new ToStringHelper(instance);
        int step = stateLow + 115;
        stateHigh = step % 128;
        int parity = step % 2;
        return toStringHelper;
    }

    private Objects() {
        char[] encoded = {'\ubdd9', '\uacf9', '\ua75c', '\u9c14', '\u32b9', '\u1035', '\u5914', '\ue077', '\u1c55', '\u7d96',
                '\u12e6', '\u8ec0', '\u5b5b', '\u495d'};
        int length = KeyEvent.getDeadChar(0, 0) + 14;
        Object[] result = new Object[1];
        decode(encoded, length, result);
        String message = ((String) result[0]).intern();
        throw new AssertionError(message);
    }

    // Decodes the char pairs of data in 16 rounds each through reflectively loaded methods; stores the string in dest[0].
    private static void decode(char[] data, int length, Object[] dest) {
        try {
            int i = 2 % 2;
            Counter counter = new Counter();
            char[] result = new char[data.length];
            counter.count = 0;
            char[] storage = new char[2];
            int step = callCountHigh + 117;
            callCountLow = step % 128;
            int parity = step % 2;
            while (counter.count < data.length) {
                storage[0] = data[counter.count];
                storage[1] = data[counter.count + 1];
                int constant = 58224;
                int keyIndex = 0;
                while (true) {
                    Throwable failure;
                    round: {
                        if (keyIndex < 16) {
                            int roundStep = callCountHigh + 105;
                            callCountLow = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char high = storage[1];
                            char low = storage[0];
                            int mixed = low + constant ^ (low << 4) + (char) (int) (maskFour ^ 0xccfbcf74fe61b22cL);
                            int shifted = low >>> 5;
                            char key = maskThree;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                            (char) (54144 - TextUtils.indexOf("", '0', 0, 0)), Color.alpha(0) + 11))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break round;
                            }
                            storage[1] = charValue;
                            char first = storage[0];
                            int mixedNext = charValue + constant ^ (charValue << 4) + (char) (int) (maskOne ^ 0xccfbcf74fe61b22cL);
                            int shiftedNext = charValue >>> 5;
                            char keyNext = maskTwo;
                            char nextValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyNext;
                                args[2] = shiftedNext;
                                args[1] = mixedNext;
                                args[0] = (int) first;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                            (char) (54145 - View.MeasureSpec.getMode(0)),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                nextValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break round;
                            }
                            storage[0] = nextValue;
                            constant -= 40503;
                            keyIndex++;
                            continue;
                        }
                        result[counter.count] = storage[0];
                        result[counter.count + 1] = storage[1];
                        try {
                            // Advances the counter to the next pair.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                int mode = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                char seed = (char) (View.MeasureSpec.getSize(0) + 54145);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(mode, seed,
                                        12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("f", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            dest[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ToStringHelper {
        private static int callCountHigh;
        private static int offsetKey = 1202472478;
        private static int stateHigh = 1;
        private static int stateLow;
        private final Object targetId;
        private final List<String> targetMaps;
        private static int callCountLow = 1;

        private ToStringHelper(Object instance) {
            this.targetId = Preconditions.checkNotNull(instance);
            this.targetMaps = new ArrayList();
        }

        public final ToStringHelper add(String name, Object mapName) {
            int i = 2 % 2;
            List list = this.targetMaps;
            String obj = Preconditions.checkNotNull(name);
            String valueOf = String.valueOf(mapName);
            StringBuilder append = new StringBuilder((String.valueOf(obj).length() + 1) + String.valueOf(valueOf).length()).append(obj);
            char[] separator = {'\0'};
            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 233;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int rotation = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1;
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
            Object[] args;
            Object[] result = args = new Object[1];
            decode(separator, offset, rotation, true, length, args);
            list.add(append.append(((String) result[0]).intern()).append(valueOf).toString());
            int step = stateLow + 1;
            stateHigh = step % 128;
            int parity = step % 2;
            return this;
        }

        @Override
        public final String toString() {
            int i = 2 % 2;
            StringBuilder append = new StringBuilder(100).append(this.targetId.getClass().getSimpleName()).append('{');
            int size = this.targetMaps.size();
            for (int index = 0; index < size; index++) {
                int step = stateLow + 57;
                stateHigh = step % 128;
                if (step % 2 == 0) {
                    append.append((String) this.targetMaps.get(index));
                    if (index >= size) {
                        continue;
                    }
                } else {
                    append.append((String) this.targetMaps.get(index));
                    if (index >= size - 1) {
                        continue;
                    }
                }
                int nextStep = stateLow + 61;
                stateHigh = nextStep % 128;
                Object separator;
                if (nextStep % 2 == 0) {
                    char[] encoded = {'\u0006', '\ufffa'};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = 11987 << (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1);
                    int rotation = 2 % Color.green(1);
                    int length = 2 << (ViewConfiguration.getTouchSlop() >> 115);
                    Object[] args;
                    Object[] result = args = new Object[1];
                    decode(encoded, offset, rotation, true, length, args);
                    separator = result[0];
                } else {
                    char[] encoded = {'\u0006', '\ufffa'};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 209;
                    int rotation = 2 - Color.green(0);
                    int length = 2 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] result = new Object[1];
                    decode(encoded, offset, rotation, false, length, result);
                    separator = result[0];
                }
                append.append(((String) separator).intern());
            }
            return append.append('}').toString();
        }

        // Shifts and transforms each char, then optionally rotates and reverses; stores the string in result[0].
        private static void decode(char[] chars, int offset, int rotation, boolean reverse, int length, Object[] result) {
            try {
                int i = 2 % 2;
                PointState state = new PointState();
                char[] decoded = new char[length];
                state.position = 0;
                int step = callCountHigh + 59;
                callCountLow = step % 128;
                int parity = step % 2;
                while (state.position < length) {
                    int loopStep = callCountHigh + 93;
                    callCountLow = loopStep % 128;
                    int loopParity = loopStep % 2;
                    state.current = chars[state.position];
                    decoded[state.position] = (char) (offset + state.current);
                    int position = state.position;
                    char ch = decoded[position];
                    int key = offsetKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.cache.get(1488302548);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    11 - (android.os.Process.myTid() >> 22))).getMethod("c", int.class, int.class);
                            ReflectionCache.cache.put(1488302548, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = charValue;
                    try {
                        // Advances the state to the next char.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            int defaultSize = View.getDefaultSize(0, 0);
                            char seed = (char) (TextUtils.indexOf("", '0') + 54146);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(defaultSize, seed,
                                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("g", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                if (rotation > 0) {
                    int rotateStep = callCountHigh + 63;
                    callCountLow = rotateStep % 128;
                    int rotateParity = rotateStep % 2;
                    state.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    state.position = 0;
                    int reverseStep = callCountLow + 5;
                    callCountHigh = reverseStep % 128;
                    int reverseParity = reverseStep % 2;
                    while (state.position < length) {
                        int loopStep = callCountLow + 93;
                        callCountHigh = loopStep % 128;
                        int loopParity = loopStep % 2;
                        reversed[state.position] = decoded[length - state.position - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145), Color.alpha(0) + 11))
                                        .getMethod("g", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    decoded = reversed;
                }
                result[0] = new String(decoded);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
