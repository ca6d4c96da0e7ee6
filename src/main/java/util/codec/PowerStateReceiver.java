package util.codec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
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

/**
 * Supplies a Boolean state to the BroadcastHost base class. loadValue computes the starting value
 * from an Intent obtained through the Context. buildIntentFilter then subscribes to two actions,
 * and handleIntent turns a broadcast of either one into TRUE or FALSE through setValue. Every
 * action name, extra key, class name and method name is built at run time by one of three static
 * decoders, each writing its String into element 0 of a one-element Object array that the caller
 * supplies. The decoders read static key fields that are filled when the class is initialized, and
 * the methods step the static counter pairs sequenceN/sequenceO or slotNext/slotLast, whose parity
 * picks between code paths.
 */
public final class PowerStateReceiver extends BroadcastHost {

    /**
     * Returns the Boolean computed by checkBatteryLevel as the starting value. Any Throwable from
     * that method reaches the caller unchecked, through rethrowUnchecked.
     */
    @Override
    public final Object loadValue() {
        int i = 2 % 2;
        // Each counter step adds a constant and reduces modulo 128, so sequenceN and sequenceO
        // stay in 0..127; with sequenceO at its initial 1, this step sets sequenceN to 44.
        int i2 = sequenceO + 43;
        sequenceN = i2 % 128;
        int i3 = i2 % 2;
        Boolean batteryChargingLevel = checkBatteryLevel();
        int i4 = sequenceN + 43;
        sequenceO = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 69 / 0;
        }
        return batteryChargingLevel;
    }

    /**
     * The base constructor receives both arguments before Preconditions2.checkNotNull sees them,
     * so BroadcastHost runs before these checks.
     */
    public PowerStateReceiver(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        Preconditions2.checkNotNull(context, "");
        Preconditions2.checkNotNull(taskExecutor, "");
    }

    // Reads a sticky broadcast; true when the first extra is 1 or the ratio of the other two exceeds 0.15.
    private Boolean checkBatteryLevel() {
        // Every Throwable raised in this body, checked or not, leaves through rethrowUnchecked, so
        // the method declares none.
        try {
            int i = 2 % 2;
            char[] cArr = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The comparison chain gives the sign (-1, 0 or 1) of the timeout, so a positive
            // timeout makes the decoder key 2503. The decoded text becomes the only action of the
            // filter built on the next lines.
            int action = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2502;
            // z starts true and is cleared only when the first extra is not 1 and the ratio test
            // below fails.
            boolean z = true;
            Object[] objArr = new Object[1];
            decodeString5(cArr, action, objArr);
            String str = ((String) objArr[0]).intern();
            IntentFilter intentFilter = new IntentFilter(str);
            // The Context used for the reflective call comes from ValueSource3.dispatchContext,
            // which is passed this instance and its identity hash.
            Context context = (Context) ValueSource3.dispatchContext(new Object[]{this}, 1943990369, -1943990369, System.identityHashCode(this));
            Intent registerReceiver;
            try {
                // The argument order matches the looked-up signature (BroadcastReceiver,
                // IntentFilter): a null receiver, then the filter built above.
                Object[] receiverArgs = {null, intentFilter};
                byte[] bArr = {};
                // A packed position of 0 has group type 0, so the offset handed to
                // decodeStringVariant is 127.
                int packedPositionType = 127 - ExpandableListView.getPackedPositionType(0L);
                Object[] classNameOut = new Object[1];
                decodeStringVariant(bArr, null, null, packedPositionType, classNameOut);
                // The class is found by its decoded name and the method by a second decoded name
                // with the two parameter types. The method is invoked on context, and its result
                // is cast to Intent.
                Class<?> cls = Class.forName((String) classNameOut[0]);
                byte[] bArr2 = {};
                // For any touch slop below 256 the shift yields 0, so this offset is also 127.
                int touchSlop = (ViewConfiguration.getTouchSlop() >> 8) + 127;
                Object[] methodNameOut = new Object[1];
                decodeStringVariant(bArr2, null, null, touchSlop, methodNameOut);
                registerReceiver = (Intent) cls.getMethod((String) methodNameOut[0], BroadcastReceiver.class, IntentFilter.class)
                        .invoke(context, receiverArgs);
            } catch (Throwable th) {
                // Method.invoke wraps an exception from the called method in
                // InvocationTargetException, so the cause is rethrown to expose the real failure.
                // A Throwable without a cause is rethrown unchanged.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // With no Intent there are no extras to read, so the method logs an error through
            // Logger3 and reports FALSE instead of failing.
            if (registerReceiver == null) {
                int i2 = sequenceO + 29;
                sequenceN = i2 % 128;
                int i3 = i2 % 2;
                Logger3 logger = Logger3.getInstance();
                String value = StringTable9.getValue();
                // For any repeat delay below 65536 the shift is 0, giving 124546429. A positive
                // elapsedRealtime makes b2 equal 92, complexToFloat(0) is 0 so the fourth argument
                // is 689903835, and Color.blue(0) is 0 so the short is 36.
                int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 124546429;
                int lastIndexOf = -29 - TextUtils.lastIndexOf("", '0', 0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                byte b2 = (byte) (93 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                float complexToFloat = TypedValue.complexToFloat(0);
                int i4 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 689903835;
                short blue2 = (short) (36 - Color.blue(0));
                Object[] objArr2 = new Object[1];
                decodeWithKey(keyRepeatDelay, lastIndexOf, b2, i4, blue2, objArr2);
                // The message decoded into objArr2[0] is logged with the value from StringTable9
                // as the first argument.
                logger.error(value, ((String) objArr2[0]).intern());
                return Boolean.FALSE;
            }
            char[] cArr2 = {};
            int packedPositionGroup = 23687 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] objArr3 = new Object[1];
            decodeString5(cArr2, packedPositionGroup, objArr3);
            // A missing extra defaults to -1, which is not 1, so an Intent without this key is
            // decided only by the ratio test.
            int intExtra = registerReceiver.getIntExtra(((String) objArr3[0]).intern(), -1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // A positive elapsedRealtime makes this 124546467.
            int i5 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 124546466;
            int i6 = -29 - TextUtils.indexOf("", '0');
            byte b3 = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 20);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // getPackedPositionForChild(0, 0) sets the top bit, so the packed value is negative,
            // its sign is -1, and the argument becomes 689903840.
            int i7 = 689903839 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            // getMaxKeyCode() is below 65536, so the shift is 0 and the short is -11.
            short s = (short) ((KeyEvent.getMaxKeyCode() >> 16) - 11);
            Object[] objArr4 = new Object[1];
            decodeWithKey(i5, i6, b3, i7, s, objArr4);
            int intExtra2 = registerReceiver.getIntExtra(((String) objArr4[0]).intern(), -1);
            char[] cArr3 = {};
            // For a cache size below 2^24 the shift is 0, giving the decoder key 21139.
            int maximumDrawingCacheSize = 21139 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] objArr5 = new Object[1];
            decodeString5(cArr3, maximumDrawingCacheSize, objArr5);
            // The division is done in float, so a zero divisor produces Infinity or NaN rather
            // than throwing. For example, extras 30 and 100 give 0.3, which passes the test below.
            // 0/0 gives NaN, and since NaN > 0.15F is false, z becomes false. A missing divisor
            // (-1) with 30 gives -30.0, which also fails the test.
            float f = (float) intExtra2 / registerReceiver.getIntExtra(((String) objArr5[0]).intern(), -1);
            // When the first extra equals exactly 1, the ratio is never consulted and the result
            // stays true.
            if (intExtra != 1) {
                int i8 = sequenceN + 39;
                sequenceO = i8 % 128;
                if (i8 % 2 == 0) {
                    int i9 = 79 / 0;
                    if (!(f > 0.15F)) {
                        z = false;
                    }
                } else if (!(f > 0.15F)) {
                    z = false;
                }
            }
            return z;
        } catch (Throwable th) {
            // Ends this path for the Java flow rules, because rethrowUnchecked always throws.
            throw rethrowUnchecked(th);
        }
    }

    // Decodes an obfuscated string into objArr[0].
    private static void decodeString5(char[] cArr, int i, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            // DecodeState holds the seed in first and the position in sortKey. This method resets
            // sortKey to 0 but never increments it. The loops advance only through the method
            // invoked with {cursor2, cursor2}, which receives this state object.
            DecodeState cursor2 = new DecodeState();
            cursor2.first = i;
            int length = cArr.length;
            // The first pass fills one long per input char. The second pass narrows each long to a
            // char, so only its low 16 bits reach the output.
            long[] jArr = new long[length];
            cursor2.sortKey = 0;
            Throwable th;
            // The outer loop is the first pass. When sortKey reaches the input length, sortKey is
            // reset and the inner loop runs the second pass, which stores the String and returns.
            // Every break out of these loops comes from a failed reflective call and leads to the
            // rethrow below.
            while (true) {
                if (cursor2.sortKey >= cArr.length) {
                    char[] cArr2 = new char[length];
                    cursor2.sortKey = 0;
                    while (true) {
                        if (cursor2.sortKey >= cArr.length) {
                            objArr[0] = new String(cArr2);
                            return;
                        }
                        int i3 = slotNext + 43;
                        slotLast = i3 % 128;
                        if (i3 % 2 != 0) {
                            cArr2[cursor2.sortKey] = (char) (int) jArr[cursor2.sortKey];
                            try {
                                Object[] objArr2 = {cursor2, cursor2};
                                // Methods are cached in ReflectionCache.methodCache under a fixed
                                // int id. The class is loaded and getMethod is called only on a
                                // cache miss, so later calls from any of the three decoders reuse
                                // the same Method.
                                Object method = ReflectionCache.methodCache.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                            (char) (Color.blue(0) + 54145), 11 - Color.green(0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, objArr2);
                            } catch (Throwable th2) {
                                th = th2;
                                break;
                            }
                            throw null;
                        }
                        // Keeps only the low 16 bits of the mixed long as the output char at
                        // sortKey.
                        cArr2[cursor2.sortKey] = (char) (int) jArr[cursor2.sortKey];
                        try {
                            Object[] objArr2 = {cursor2, cursor2};
                            Object method = ReflectionCache.methodCache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                        11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            th = th2;
                            break;
                        }
                    }
                    break;
                }
                // The parity of slotLast + 89 selects one of two ways to mix the current char.
                // slotNext is updated to that value modulo 128.
                int i3 = slotLast + 89;
                slotNext = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = cursor2.sortKey;
                    char c2 = cArr[cursor2.sortKey];
                    long longValue;
                    try {
                        Object[] objArr2 = new Object[3];
                        objArr2[2] = cursor2;
                        objArr2[1] = cursor2;
                        objArr2[0] = (int) c2;
                        // The helper takes (int, Object, Object): the char code and the state
                        // object twice. It returns a Long that is then mixed with keyLong3.
                        Object method = ReflectionCache.methodCache.get(1805159722);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        th = th2;
                        break;
                    }
                    // Subtracting a negative constant adds it, so the helper's value is ORed with
                    // keyLong3 + 9044651830294533745, and the sum wraps on overflow. The other
                    // branch XORs with keyLong3 ^ 0x827af114ba35298fL instead.
                    jArr[i4] = longValue | keyLong3 - -9044651830294533745L;
                    try {
                        Object[] objArr2 = {cursor2, cursor2};
                        Object method = ReflectionCache.methodCache.get(-463661606);
                        if (method == null) {
                            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout() >> 16;
                            char c3 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(doubleTapTimeout, c3,
                                    12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, objArr2);
                        // Goes on to the next first-pass position. Only the catch below reaches
                        // the break that ends the loop with th set.
                        continue;
                    } catch (Throwable th2) {
                        th = th2;
                    }
                } else {
                    int i5 = cursor2.sortKey;
                    char c3 = cArr[cursor2.sortKey];
                    long longValue;
                    try {
                        Object[] objArr2 = new Object[3];
                        objArr2[2] = cursor2;
                        objArr2[1] = cursor2;
                        objArr2[0] = (int) c3;
                        Object method = ReflectionCache.methodCache.get(1805159722);
                        if (method == null) {
                            int longPressTimeout = ViewConfiguration.getLongPressTimeout() >> 16;
                            char c4 = (char) (54145 - KeyEvent.keyCodeFromString(""));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(longPressTimeout, c4,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        th = th2;
                        break;
                    }
                    jArr[i5] = longValue ^ (keyLong3 ^ 0x827af114ba35298fL);
                    try {
                        Object[] objArr2 = {cursor2, cursor2};
                        Object method = ReflectionCache.methodCache.get(-463661606);
                        if (method == null) {
                            int keyCodeFromString = KeyEvent.keyCodeFromString("");
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(keyCodeFromString,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                                    12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, objArr2);
                        continue;
                    } catch (Throwable th2) {
                        th = th2;
                    }
                }
                break;
            }
            // Reflection failures arrive wrapped, so the underlying cause is preferred when there
            // is one.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }

    // Decodes an obfuscated string from one of the three index arrays into objArr[0].
    private static void decodeStringVariant(byte[] bArr, char[] cArr, int[] iArr, int i, Object[] objArr) {
        try {
            // CharCursor keeps the output position in index and the number of output chars in
            // length. Output length equals the length of whichever index array is used.
            CharCursor indexCursor = new CharCursor();
            char[] cArr2 = keyChars3;
            Throwable th;
            // Any failed reflective call breaks out of this labeled block with th set, skipping
            // every return inside it.
            failed: {
                // When keyChars3 is non-null, each of its chars is passed through a reflective
                // int-to-Character helper into a new array. The static table itself is left
                // unchanged, and cArr2 then refers to the transformed copy.
                if (cArr2 != null) {
                    int length = cArr2.length;
                    char[] cArr3 = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c2 = cArr2[i2];
                        char charValue;
                        try {
                            Object[] objArr2 = {(int) c2};
                            Object method = ReflectionCache.methodCache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                        Color.argb(0, 0, 0, 0) + 11)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            th = th2;
                            break failed;
                        }
                        cArr3[i2] = charValue;
                    }
                    cArr2 = cArr3;
                }
                // keyG is passed through a second helper, and the resulting intValue is subtracted
                // from every output char.
                int i3 = keyG;
                int intValue;
                try {
                    Object[] objArr2 = {i3};
                    Object method = ReflectionCache.methodCache.get(-61610591);
                    if (method == null) {
                        int resolveSize = View.resolveSize(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(resolveSize,
                                (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                11 - Color.red(0))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61610591, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, objArr2);
                } catch (Throwable th2) {
                    th = th2;
                    break failed;
                }
                // The paths are tried in order: flagF selects the byte index array, otherwise
                // flagI selects the char index array, and the int array is the fallback.
                // initConstants sets both flags to true.
                if (flagF) {
                    indexCursor.length = bArr.length;
                    char[] cArr4 = new char[indexCursor.length];
                    indexCursor.index = 0;
                    while (indexCursor.index < indexCursor.length) {
                        // Indices are read from the end of the array backward, so with length 3,
                        // output position 0 uses bArr[2]. Each index plus i selects a char of
                        // cArr2, from which intValue is subtracted. index is advanced only by the
                        // reflective call in this loop.
                        cArr4[indexCursor.index] = (char) (cArr2[bArr[indexCursor.length - 1 - indexCursor.index] + i] - intValue);
                        try {
                            Object[] objArr2 = {indexCursor, indexCursor};
                            Object method = ReflectionCache.methodCache.get(-1369455126);
                            if (method == null) {
                                int indexOf = TextUtils.indexOf("", "", 0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(indexOf,
                                        (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            th = th2;
                            break failed;
                        }
                    }
                    objArr[0] = new String(cArr4);
                    return;
                }
                if (flagI) {
                    indexCursor.length = cArr.length;
                    char[] cArr5 = new char[indexCursor.length];
                    indexCursor.index = 0;
                    while (indexCursor.index < indexCursor.length) {
                        // Here the offset i is subtracted from the index rather than added as in
                        // the byte path. Otherwise the reversed reading and the intValue
                        // subtraction are the same.
                        cArr5[indexCursor.index] = (char) (cArr2[cArr[indexCursor.length - 1 - indexCursor.index] - i] - intValue);
                        try {
                            Object[] objArr2 = {indexCursor, indexCursor};
                            Object method = ReflectionCache.methodCache.get(-1369455126);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                float maxVolume = AudioTrack.getMaxVolume();
                                float maxVolume2 = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                        (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            th = th2;
                            break failed;
                        }
                    }
                    objArr[0] = new String(cArr5);
                    return;
                }
                indexCursor.length = iArr.length;
                char[] cArr6 = new char[indexCursor.length];
                indexCursor.index = 0;
                while (indexCursor.index < indexCursor.length) {
                    // Same reversed lookup with i subtracted. In this fallback the position is
                    // advanced directly on the next line instead of through reflection.
                    cArr6[indexCursor.index] = (char) (cArr2[iArr[indexCursor.length - 1 - indexCursor.index] - i] - intValue);
                    indexCursor.index++;
                }
                objArr[0] = new String(cArr6);
                return;
            }
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }

    // Decodes an obfuscated string from the key tables into objArr[0].
    private static void decodeWithKey(int i, int i2, byte b2, int i3, short s, Object[] objArr) {
        try {
            int i4 = 2 % 2;
            // CipherState carries sourceIndex (the position in the key table), current and
            // previous (chained output chars) and count (chars produced so far).
            CipherState keyCursor = new CipherState();
            StringBuilder sb = new StringBuilder();
            int d2 = keyD;
            Throwable th;
            failed: {
                int intValue;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = d2;
                    objArr2[0] = i2;
                    // The helper applied to (i2, keyD) gives intValue, the number of chars to
                    // produce. A result of -1 switches to computing that count from keyBytes or
                    // keyShorts.
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, objArr2);
                } catch (Throwable th2) {
                    th = th2;
                    break failed;
                }
                int i5;
                // i5 remembers whether the key-table path was taken. It later adds 1 to the
                // starting index.
                if (intValue == -1) {
                    i5 = 1;
                } else {
                    i5 = 0;
                }
                if (i5 != 0) {
                    // When keyBytes is non-null, each byte goes through a reflective int-to-Byte
                    // helper into a copy, and the static array is left as is.
                    byte[] bArr = keyBytes;
                    if (bArr != null) {
                        int i6 = slotNext + 81;
                        slotLast = i6 % 128;
                        int i7 = i6 % 2;
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        for (int i8 = 0; i8 < length; i8++) {
                            byte b3 = bArr[i8];
                            byte byteValue;
                            try {
                                Object[] objArr2 = {(int) b3};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int i9 = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    char c2 = (char) (Color.alpha(0) + 54145);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(i9, c2,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, objArr2);
                            } catch (Throwable th2) {
                                th = th2;
                                break failed;
                            }
                            bArr2[i8] = byteValue;
                        }
                        bArr = bArr2;
                    }
                    if (bArr != null) {
                        byte[] bArr3 = keyBytes;
                        int a2 = initKeyA;
                        int intValue2;
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = a2;
                            objArr2[0] = i;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            intValue2 = (Integer) ((Method) method).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            th = th2;
                            break failed;
                        }
                        // Both operands are XORed with the same 64-bit constant and narrowed
                        // before they are added, and the sum is cast to byte. The count is
                        // therefore at most 127, and a negative byte here produces an empty
                        // result.
                        intValue = (byte) ((byte) (int) (bArr3[intValue2] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyD ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Used only when keyBytes is null. The sum is cast to short, so the count
                        // is at most 32767.
                        intValue = (short) ((short) (int) (keyShorts[i + (int) (initKeyA ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyD ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips all decoding, and the empty builder is returned.
                if (intValue > 0) {
                    int i6 = slotLast + 113;
                    slotNext = i6 % 128;
                    int i7;
                    int i8;
                    if (i6 % 2 == 0) {
                        i7 = (i % intValue >> 2) / (int) (initKeyA + -2744358456319529938L);
                        if (i5 == 0) {
                            i8 = 0;
                        } else {
                            i8 = 1;
                        }
                    } else {
                        // The starting table index is i + count - 2 plus the low 32 bits of
                        // initKeyA ^ the constant. The next lines add 1 when the count came from
                        // the key table.
                        i7 = i + intValue - 2 + (int) (initKeyA ^ 0xd9ea148632bc2c2eL);
                        if (i5 == 0) {
                            i8 = 0;
                        } else {
                            i8 = 1;
                        }
                    }
                    keyCursor.sourceIndex = i7 + i8;
                    int e2 = keyE;
                    Object result;
                    try {
                        Object[] objArr2 = new Object[4];
                        objArr2[3] = sb;
                        objArr2[2] = e2;
                        objArr2[1] = i3;
                        objArr2[0] = keyCursor;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                    (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                    (android.os.Process.myPid() >> 22) + 11))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        // The helper receives the cursor, i3, keyE and the builder, and its return
                        // value is used as the builder. The char it leaves in keyCursor.current
                        // becomes the first output char.
                        result = ((Method) method).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        th = th2;
                        break failed;
                    }
                    ((StringBuilder) result).append(keyCursor.current);
                    // Each following char is built from the previous one. For example, with
                    // previous 'A' (65), b3 + s equal to 3 and b2 equal to 1, the step adds 3 ^ 1
                    // = 2 and gives 'C'.
                    keyCursor.previous = keyCursor.current;
                    byte[] bArr = keyBytes;
                    if (bArr != null) {
                        int i9 = slotNext + 9;
                        slotLast = i9 % 128;
                        int length;
                        byte[] bArr2;
                        if (i9 % 2 != 0) {
                            length = bArr.length;
                            bArr2 = new byte[length];
                        } else {
                            length = bArr.length;
                            bArr2 = new byte[length];
                        }
                        for (int i10 = 0; i10 < length; i10++) {
                            bArr2[i10] = (byte) (int) (bArr[i10] ^ 0xd9ea148632bc2c2eL);
                        }
                        bArr = bArr2;
                    }
                    // i11 records only whether keyBytes is non-null, and that decides which table
                    // the loop reads.
                    int i11 = bArr != null ? 1 : 0;
                    // count starts at 1 because the first char was already appended above.
                    keyCursor.count = 1;
                    int i12 = slotLast + 31;
                    slotNext = i12 % 128;
                    int i13 = i12 % 2;
                    while (keyCursor.count < intValue) {
                        if (i11 != 0) {
                            int i14 = slotNext + 39;
                            slotLast = i14 % 128;
                            char c2;
                            if (i14 % 2 != 0) {
                                byte b3 = (byte) (int) (keyBytes[keyCursor.sourceIndex = keyCursor.sourceIndex] / -2744358456319529938L);
                                c2 = (char) (keyCursor.previous >> ((byte) (b3 * s) ^ b2));
                            } else {
                                // sourceIndex is post-decremented, so the table is walked backward
                                // from the starting index, one entry per char.
                                byte b3 = (byte) (int) (keyBytes[keyCursor.sourceIndex--] ^ 0xd9ea148632bc2c2eL);
                                c2 = (char) (keyCursor.previous + ((byte) (b3 + s) ^ b2));
                            }
                            keyCursor.current = c2;
                        } else {
                            // Short-table path: same chaining, with the table value XORed with the
                            // constant and added to s before the XOR with b2.
                            short s1 = (short) (int) (keyShorts[keyCursor.sourceIndex--] ^ 0xd9ea148632bc2c2eL);
                            keyCursor.current = (char) (keyCursor.previous + ((short) (s1 + s) ^ b2));
                            int i14 = slotLast + 111;
                            slotNext = i14 % 128;
                            int i15 = i14 % 2;
                        }
                        sb.append(keyCursor.current);
                        keyCursor.previous = keyCursor.current;
                        keyCursor.count++;
                    }
                }
                // The result is whatever the builder holds, including the single helper-produced
                // char when count is 1.
                objArr[0] = sb.toString();
                return;
            }
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }

    /**
     * Handles one delivered broadcast: intents without an action are ignored, and the two
     * subscribed actions are turned into TRUE or FALSE through setValue. Any other action changes
     * nothing.
     */
    @Override
    public final void handleIntent(Intent intent) {
        int i = 2 % 2;
        int i2 = sequenceO + 93;
        sequenceN = i2 % 128;
        int i3 = i2 % 2;
        Preconditions2.checkNotNull(intent, "");
        // Returns before logging or touching the value.
        if (intent.getAction() == null) {
            return;
        }
        Logger3 logger = Logger3.getInstance();
        String value = StringTable9.getValue();
        char[] cArr = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // A positive CPU time makes the prefix key 11821. The decoded prefix is followed in the
        // debug message by the action.
        int i4 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11820;
        Object[] objArr = new Object[1];
        decodeString5(cArr, i4, objArr);
        String str = ((String) objArr[0]).intern();
        logger.debug(value, new StringBuilder(str).append(intent.getAction()).toString());
        String action = intent.getAction();
        if (action != null) {
            // The hash only narrows the candidates. Each match is still confirmed with equals
            // against the decoded action, so a hash collision alone never changes the value.
            int hashCode = action.hashCode();
            if (hashCode != -1980154005) {
                if (hashCode == 490310653) {
                    int i5 = sequenceN + 115;
                    sequenceO = i5 % 128;
                    if (i5 % 2 == 0) {
                        char[] cArr2 = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                        int i6 = (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1) + 39409;
                        Object[] objArr2 = new Object[1];
                        decodeString5(cArr2, i6, objArr2);
                        if (action.equals(((String) objArr2[0]).intern())) {
                            // Returns right after setValue, which skips the counter step at the
                            // end.
                            setValue(Boolean.FALSE);
                            return;
                        }
                    } else {
                        char[] cArr2 = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // getPackedPositionForGroup(0) is 0, so the key is 39409. That is the same
                        // key buildIntentFilter uses for its second action, so this comparison
                        // matches that action.
                        int i6 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39409;
                        Object[] objArr2 = new Object[1];
                        decodeString5(cArr2, i6, objArr2);
                        if (action.equals(((String) objArr2[0]).intern())) {
                            setValue(Boolean.FALSE);
                            return;
                        }
                    }
                }
            } else {
                char[] cArr2 = {};
                // For an edge slop below 65536 the key is 34537, which equals the key of the first
                // action in buildIntentFilter. This branch therefore sets TRUE for that action.
                int edgeSlop = (ViewConfiguration.getEdgeSlop() >> 16) + 34537;
                Object[] objArr2 = new Object[1];
                decodeString5(cArr2, edgeSlop, objArr2);
                if (action.equals(((String) objArr2[0]).intern())) {
                    setValue(Boolean.TRUE);
                }
            }
        }
        int i7 = sequenceO + 53;
        sequenceN = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Subscribes to exactly the two actions that handleIntent compares against, decoded with the
     * same keys.
     */
    @Override
    public final IntentFilter buildIntentFilter() {
        int i = 2 % 2;
        IntentFilter intentFilter = new IntentFilter();
        char[] cArr = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // getScrollFriction() is positive, so the key is 34538 - 1 = 34537.
        int i2 = 34538 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeString5(cArr, i2, objArr);
        intentFilter.addAction(((String) objArr[0]).intern());
        char[] cArr2 = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The packed child position is negative, so the key is 39408 - (-1) = 39409.
        int i3 = 39408 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] objArr2 = new Object[1];
        decodeString5(cArr2, i3, objArr2);
        intentFilter.addAction(((String) objArr2[0]).intern());
        int i4 = sequenceO + 117;
        sequenceN = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return intentFilter;
    }

    /**
     * Called first in the static initializer, so keyChars3, keyG, flagI and flagF are set before
     * the other keys are assigned.
     */
    static void initConstants() {
        keyChars3 = new char[0];
        keyG = -1232098144;
        flagI = true;
        flagF = true;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // At each call site T is inferred as RuntimeException, and the cast is erased, so a
        // checked Throwable passes through undeclared. The RuntimeException return type lets
        // callers write throw rethrowUnchecked(th), which marks that path as terminating.
        throw (T) th;
    }

    /**
     * slotLast and slotNext are stepped by the three static decoders, and sequenceN and sequenceO
     * by the instance methods. They are static and written with no locking, so every instance and
     * thread shares them, and only their parity affects which branches run.
     */
    private static int slotLast;
    private static int slotNext = 1;
    private static int sequenceN;
    private static int sequenceO = 1;
    /**
     * The decoders read these key fields. keyLong3, initKeyA, keyD, keyE and keyBytes are assigned
     * in the static block, and the other four in initConstants.
     */
    private static char[] keyChars3;
    private static long keyLong3;
    private static int initKeyA;
    private static short[] keyShorts;
    private static int keyD;
    private static int keyE;
    private static byte[] keyBytes;
    private static int keyG;
    private static boolean flagI;
    private static boolean flagF;

    static {
        // Every decoder call comes from an instance method, so it runs only after this initializer
        // has assigned all keys.
        initConstants();
        keyLong3 = 7445283622577273141L;
        initKeyA = -902840659;
        keyD = 851192885;
        keyE = -463680606;
        keyBytes = new byte[0];
    }
}
