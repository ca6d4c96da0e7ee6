package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import util.codec.PointState;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

public final class zzeu extends zzgu {
    private static int $10;
    private static int $11 = 1;
    private static int a;
    private static int d = 1;
    private static char[] e;
    private static final AtomicReference<String[]> zza;
    private static final AtomicReference<String[]> zzb;
    private static final AtomicReference<String[]> zzc;
    private static int c;

    static {
        e();
        zza = new AtomicReference<>();
        zzb = new AtomicReference<>();
        zzc = new AtomicReference<>();
        int step = d + 103;
        c = step % 128;
        int parity = step % 2;
    }

    zzeu(zzga service) {
        super(service);
    }

    private final boolean zzg() {
        int unused = 2 % 2;
        int step = d + 15;
        c = step % 128;
        int parity = step % 2;
        zzu();
        if (zzx_2.zzl()) {
            int nextStep = c + 119;
            d = nextStep % 128;
            if (nextStep % 2 == 0 ? zzx_2.zzr().zza(3) : zzx_2.zzr().zza(3)) {
                return true;
            }
        }
        return false;
    }

    protected final String zza(String name) {
        int unused = 2 % 2;
        int step = d + 13;
        int counter = step % 128;
        c = counter;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (name == null) {
            counter += 19;
            int next = d = counter % 128;
            int parity = counter % 2;
            int after = next + 29;
            c = after % 128;
            int afterParity = after % 2;
            return null;
        }
        return !!zzg() ? zza(name, zzgv.zzb, zzgv.zza, zza) : name;
    }

    protected final String zzb(String name) {
        int unused = 2 % 2;
        if (name == null) {
            int step = d + 45;
            c = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return null;
        }
        if (!zzg()) {
            return name;
        }
        String result = zza(name, zzgy.zzb, zzgy.zza, zzb);
        int step = d + 83;
        c = step % 128;
        if (step % 2 != 0) {
            int crash = 30 / 0;
        }
        return result;
    }

    protected final String zzc(String name) {
        int unused = 2 % 2;
        int counter = c;
        int step = counter + 119;
        d = step % 128;
        int parity = step % 2;
        if (name == null) {
            int next = counter + 9;
            int value = d = next % 128;
            int nextParity = next % 2;
            int after = value + 3;
            c = after % 128;
            if (after % 2 != 0) {
                int crash = 9 / 0;
            }
            return null;
        }
        if (!zzg()) {
            return name;
        }
        int[] prefixParams = {};
        byte[] prefixMask = {};
        Object[] prefixOut = new Object[1];
        h(prefixParams, prefixMask, false, prefixOut);
        if (name.startsWith(((String) prefixOut[0]).intern())) {
            int[] headParams = {};
            byte[] headMask = {};
            Object[] headOut = new Object[1];
            h(headParams, headMask, false, headOut);
            String head = ((String) headOut[0]).intern();
            StringBuilder builder = new StringBuilder(head).append(name);
            int[] tailParams = {};
            byte[] tailMask = {1};
            Object[] tailOut = new Object[1];
            h(tailParams, tailMask, true, tailOut);
            return builder.append(((String) tailOut[0]).intern()).toString();
        }
        return zza(name, zzgx.zzb, zzgx.zza, zzc);
    }

    private static String zza(String name, String[] names, String[] labels, AtomicReference<String[]> cache) {
        Preconditions.checkNotNull(names);
        Preconditions.checkNotNull(labels);
        Preconditions.checkNotNull(cache);
        Preconditions.checkArgument(names.length == labels.length);
        for (int i = 0; i < names.length; i++) {
            if (zzkm.zzc(name, names[i])) {
                synchronized (cache) {
                    String[] formatted = cache.get();
                    if (formatted == null) {
                        formatted = new String[labels.length];
                        cache.set(formatted);
                    }
                    if (formatted[i] == null) {
                        String label = labels[i];
                        char[] separatorChars = {'\0'};
                        int separatorOffset = 67 - View.resolveSizeAndState(0, 0, 0);
                        int separatorRotation = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int separatorLength = TextUtils.getTrimmedLength("") + 1;
                        Object[] separatorOut;
                        Object[] separatorResult = separatorOut = new Object[1];
                        f(separatorChars, separatorOffset, separatorRotation, false, separatorLength, separatorOut);
                        String separator = ((String) separatorResult[0]).intern();
                        String original = names[i];
                        int[] tailParams = {};
                        byte[] tailMask = {1};
                        Object[] tailOut = new Object[1];
                        h(tailParams, tailMask, true, tailOut);
                        formatted[i] = label + separator + original + ((String) tailOut[0]).intern();
                    }
                    return formatted[i];
                }
            }
        }
        return name;
    }

    protected final String zza(zzan event) {
        int unused = 2 % 2;
        int counter = c;
        int step = counter + 9;
        d = step % 128;
        int parity = step % 2;
        if (event == null) {
            counter += 41;
            d = counter % 128;
            if (counter % 2 == 0) {
                int crash = 4 / 0;
            }
            return null;
        }
        if (!!zzg()) {
            int[] headParams = {};
            byte[] headMask = {1, 1, 1, 0, 0, 1, 1};
            Object[] headOut = new Object[1];
            h(headParams, headMask, true, headOut);
            String head = ((String) headOut[0]).intern();
            StringBuilder builder = new StringBuilder(head).append(event.zzc);
            int[] middleParams = {};
            byte[] middleMask = {};
            Object[] middleOut = new Object[1];
            h(middleParams, middleMask, false, middleOut);
            StringBuilder withMiddle = builder.append(((String) middleOut[0]).intern()).append(zza(event.zza));
            char[] tailChars = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int tailOffset = 119 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int tailRotation = 3 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int tailLength = 8 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] tailOut;
            Object[] tailResult = tailOut = new Object[1];
            f(tailChars, tailOffset, tailRotation, true, tailLength, tailOut);
            return withMiddle.append(((String) tailResult[0]).intern()).append(zza(event.zzb)).toString();
        }
        return event.toString();
    }

    protected final String zza(zzak record) {
        int unused = 2 % 2;
        int step = c + 53;
        int counter = step % 128;
        d = counter;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (record == null) {
            counter += 83;
            c = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        if (zzg()) {
            int[] headParams = {};
            byte[] headMask = {};
            Object[] headOut = new Object[1];
            h(headParams, headMask, true, headOut);
            String head = ((String) headOut[0]).intern();
            StringBuilder builder = new StringBuilder(head).append(record.zza);
            char[] firstChars = {};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int firstOffset = 98 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int firstRotation = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1;
            int firstLength = View.resolveSizeAndState(0, 0, 0) + 9;
            Object[] firstOut;
            Object[] firstResult = firstOut = new Object[1];
            f(firstChars, firstOffset, firstRotation, true, firstLength, firstOut);
            StringBuilder withFirst = builder.append(((String) firstResult[0]).intern()).append(zza(record.zzb));
            int[] secondParams = {};
            byte[] secondMask = {};
            Object[] secondOut = new Object[1];
            h(secondParams, secondMask, false, secondOut);
            StringBuilder withSecond = withFirst.append(((String) secondOut[0]).intern()).append(zza(record.zze));
            char[] tailChars = {'\0'};
            int tailOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 152;
            int tailRotation = Color.blue(0) + 1;
            int tailLength = ExpandableListView.getPackedPositionGroup(0L) + 1;
            Object[] tailOut;
            Object[] tailResult = tailOut = new Object[1];
            f(tailChars, tailOffset, tailRotation, true, tailLength, tailOut);
            return withSecond.append(((String) tailResult[0]).intern()).toString();
        }
        int nextStep = d + 111;
        c = nextStep % 128;
        if (nextStep % 2 != 0) {
            record.toString();
            ((Object) null).hashCode();
            throw null;
        }
        return record.toString();
    }

    private final String zza(zzam params) {
        int unused = 2 % 2;
        if (params == null) {
            int step = d + 45;
            c = step % 128;
            int parity = step % 2;
            return null;
        }
        if (!zzg()) {
            int step = d + 3;
            c = step % 128;
            if (step % 2 != 0) {
                params.toString();
                ((Object) null).hashCode();
                throw null;
            }
            return params.toString();
        }
        return zza(params.zzb());
    }

    protected final String zza(Bundle bundle) {
        int unused = 2 % 2;
        int step = c + 11;
        d = step % 128;
        if (step % 2 == 0) {
            int crash = 58 / 0;
            if (bundle == null) {
                return null;
            }
        } else if (bundle == null) {
            return null;
        }
        if (!zzg()) {
            int nextStep = c + 51;
            d = nextStep % 128;
            int nextParity = nextStep % 2;
            return bundle.toString();
        }
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            int loopStep = d + 97;
            c = loopStep % 128;
            int loopParity = loopStep % 2;
            String key = iterator.next();
            if (builder.length() != 0) {
                int separatorStep = d + 87;
                c = separatorStep % 128;
                int separatorParity = separatorStep % 2;
                int[] separatorParams = {};
                byte[] separatorMask = {0, 0};
                Object[] separatorOut = new Object[1];
                h(separatorParams, separatorMask, true, separatorOut);
                builder.append(((String) separatorOut[0]).intern());
            } else {
                char[] firstChars = {};
                int firstOffset = 129 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int firstRotation = (byte) KeyEvent.getModifierMetaStateMask() + 4;
                int firstLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 8;
                Object[] firstOut;
                Object[] firstResult = firstOut = new Object[1];
                f(firstChars, firstOffset, firstRotation, true, firstLength, firstOut);
                builder.append(((String) firstResult[0]).intern());
            }
            builder.append(zzb(key));
            char[] middleChars = {'\0'};
            int middleOffset = 87 - TextUtils.indexOf("", '0', 0);
            int middleRotation = 1 - KeyEvent.keyCodeFromString("");
            int middleLength = Color.green(0) + 1;
            Object[] middleOut = new Object[1];
            f(middleChars, middleOffset, middleRotation, false, middleLength, middleOut);
            builder.append(((String) middleOut[0]).intern());
            builder.append(bundle.get(key));
        }
        char[] lastChars = {'\u0010', '\ufff0'};
        int lastOffset = Color.blue(0) + 136;
        int lastRotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
        int lastLength = 1 - ImageFormat.getBitsPerPixel(0);
        Object[] lastOut = new Object[1];
        f(lastChars, lastOffset, lastRotation, true, lastLength, lastOut);
        return builder.append(((String) lastOut[0]).intern()).toString();
    }

    // Decodes an obfuscated character array into out[0], using reflectively loaded helpers.
    private static void f(char[] chars, int offset, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            PointState state = new PointState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= length) {
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                    }
                    if (reverse) {
                        int step = $10 + 85;
                        $11 = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        int nextStep = $11 + 21;
                        $10 = nextStep % 128;
                        int nextParity = nextStep % 2;
                        while (state.index < length) {
                            int loopStep = $10 + 69;
                            $11 = loopStep % 128;
                            int loopParity = loopStep % 2;
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'), (char) (54145 - Color.blue(0)),
                                            View.getDefaultSize(0, 0) + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int step = $10 + 73;
                $11 = step % 128;
                int parity = step % 2;
                state.current = chars[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char ch = decoded[position];
                int key = zzeu.a;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) ch;
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                (char) (54144 - TextUtils.indexOf("", '0', 0)), View.MeasureSpec.getSize(0) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final void zza() {
        int unused = 2 % 2;
        int step = d + 117;
        c = step % 128;
        int parity = step % 2;
        super.zza();
        int nextStep = c + 117;
        d = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void zzb() {
        int unused = 2 % 2;
        int step = c + 17;
        d = step % 128;
        int parity = step % 2;
        super.zzb();
        int nextStep = d + 3;
        c = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void zzc() {
        int unused = 2 % 2;
        int step = d + 63;
        c = step % 128;
        int parity = step % 2;
        super.zzc();
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public final void zzd() {
        int unused = 2 % 2;
        int step = d + 113;
        c = step % 128;
        int parity = step % 2;
        super.zzd();
        int nextStep = d + 1;
        c = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final zzah zzl() {
        int unused = 2 % 2;
        int step = d + 77;
        c = step % 128;
        int parity = step % 2;
        zzah result = super.zzl();
        int nextStep = c + 109;
        d = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public final Clock zzm() {
        int unused = 2 % 2;
        int step = d + 55;
        c = step % 128;
        int parity = step % 2;
        Clock clock = super.zzm();
        int nextStep = d + 123;
        c = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 52 / 0;
        }
        return clock;
    }

    @Override
    public final Context zzn() {
        int unused = 2 % 2;
        int step = d + 43;
        c = step % 128;
        if (step % 2 != 0) {
            super.zzn();
            ((Object) null).hashCode();
            throw null;
        }
        Context context = super.zzn();
        int nextStep = c + 7;
        d = nextStep % 128;
        int nextParity = nextStep % 2;
        return context;
    }

    @Override
    public final zzeu zzo() {
        int unused = 2 % 2;
        int step = c + 97;
        d = step % 128;
        int parity = step % 2;
        zzeu result = super.zzo();
        int nextStep = c + 25;
        d = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public final zzkm zzp() {
        int unused = 2 % 2;
        int step = c + 99;
        d = step % 128;
        int parity = step % 2;
        zzkm result = super.zzp();
        int nextStep = c + 13;
        d = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public final zzft zzq() {
        int unused = 2 % 2;
        int step = d + 119;
        c = step % 128;
        zzft result;
        if (step % 2 != 0) {
            result = super.zzq();
            int crash = 43 / 0;
        } else {
            result = super.zzq();
        }
        int nextStep = c + 9;
        d = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public final zzew zzr() {
        int unused = 2 % 2;
        int step = c + 17;
        d = step % 128;
        if (step % 2 == 0) {
            super.zzr();
            throw null;
        }
        zzew result = super.zzr();
        int nextStep = c + 3;
        d = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public final zzff zzs() {
        int unused = 2 % 2;
        int step = d + 63;
        c = step % 128;
        int parity = step % 2;
        zzff result = super.zzs();
        int nextStep = c + 87;
        d = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 12 / 0;
        }
        return result;
    }

    @Override
    public final zzx zzt() {
        int unused = 2 % 2;
        int step = d + 93;
        c = step % 128;
        int parity = step % 2;
        zzx result = super.zzt();
        int nextStep = d + 101;
        c = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public final zzw zzu() {
        int unused = 2 % 2;
        int step = d + 95;
        c = step % 128;
        zzw result;
        if (step % 2 != 0) {
            result = super.zzu();
            int crash = 49 / 0;
        } else {
            result = super.zzu();
        }
        int nextStep = c + 107;
        d = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    // Decodes a slice of the shared character table into out[0]; params hold start, length, shift and rotation.
    private static void h(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            int unused = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = zzeu.e;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] unmasked = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        int step = $10 + 25;
                        $11 = step % 128;
                        int parity = step % 2;
                        char ch = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                int tidBits = android.os.Process.myTid() >> 22;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(tidBits,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 12)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        unmasked[i] = charValue;
                    }
                    table = unmasked;
                }
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (mask != null) {
                    int step = $10 + 61;
                    $11 = step % 128;
                    char[] mapped;
                    char previous;
                    if (step % 2 == 0) {
                        mapped = new char[length];
                        frame.index = 0;
                        previous = '\u0001';
                    } else {
                        mapped = new char[length];
                        frame.index = 0;
                        previous = '\0';
                    }
                    while (frame.index < length) {
                        if (mask[frame.index] == 1) {
                            int position = frame.index;
                            char current = chars[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) (Color.alpha(0) + 54145),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[position] = charValue;
                        } else {
                            int position = frame.index;
                            char current = chars[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                            (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                            TextUtils.indexOf("", '0', 0) + 12)).getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[position] = charValue;
                        }
                        previous = mapped[frame.index];
                        try {
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.green(0), (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                        11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    chars = mapped;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    frame.index = 0;
                    while (frame.index < length) {
                        reversed[frame.index] = chars[length - frame.index - 1];
                        frame.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    frame.index = 0;
                    while (frame.index < length) {
                        int step = $11 + 91;
                        $10 = step % 128;
                        int next;
                        if (step % 2 != 0) {
                            chars[frame.index] = (char) (chars[frame.index] + params[4]);
                            next = frame.index / 0;
                        } else {
                            chars[frame.index] = (char) (chars[frame.index] - params[2]);
                            next = frame.index + 1;
                        }
                        frame.index = next;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static void e() {
        a = 1202472617;
        e = new char[]{};
    }

    @Override
    protected final boolean zze() {
        int unused = 2 % 2;
        int step = d + 5;
        c = step % 128;
        int parity = step % 2;
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
