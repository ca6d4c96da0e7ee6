package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;

import util.codec.PointState;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class zzke implements zzgt {
    // Counters stepped by the decoding loops.
    private static int errorCount;
    private static int flipCounter = 1;
    // Key mixed into every character decoded by decodeChars.
    private static int hashSeed;
    // Counters stepped by the branch bookkeeping in the methods below.
    static int batchSize;
    static int counterSeed = 1;
    private static volatile zzke zza;
    // Encoded characters read by decodeFromTable.
    private static char[] charTable;
    // Key passed to every character decoded by decodeFromTable.
    private static long lastTimestamp;
    private zzac zzd;
    private zzfd zze_2;
    private zzka zzf_2;
    private zzn zzg_2;
    private zzid zzi;
    private boolean zzm;
    private long zzn;
    private int zzp;
    private int zzq;
    private boolean zzr;
    private boolean zzt;
    private FileLock zzu;
    private FileChannel zzv;
    private List<Long> zzw;
    private boolean zzk_2 = false;
    private final zzga zzj;
    private long zzy;
    private final zzki zzh;
    private zzfa zzc_2;
    private zzfu zzb;

    public static zzke zza(Context context) {
        try {
            Preconditions.checkNotNull(context);
            Object invoked;
            try {
                int classRotation = 23 - TextUtils.indexOf("", "", 0);
                char[] classChars = {};
                int classOffset = 105 - TextUtils.indexOf("", "", 0);
                int classLength = (ViewConfiguration.getScrollBarSize() >> 8) + 23;
                Object[] classOut = new Object[1];
                decodeChars(classRotation, classChars, classOffset, classLength, false, classOut);
                Class<?> loadedClass = Class.forName((String) classOut[0]);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int methodRotation = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 14;
                char[] methodChars = {};
                int methodOffset = 108 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int methodLength = 21 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] methodOut = new Object[1];
                decodeChars(methodRotation, methodChars, methodOffset, methodLength, true, methodOut);
                invoked = loadedClass.getMethod((String) methodOut[0], null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Preconditions.checkNotNull(invoked);
            if (zza == null) {
                synchronized (zzke.class) {
                    if (zza == null) {
                        zzkj contextLoader = new zzkj(context);
                        zza = new zzke(contextLoader);
                    }
                }
            }
            return zza;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private zzke(zzkj contextLoader) {
        this(contextLoader, null);
    }

    private zzke(zzkj contextLoader, zzga appContext) {
        Preconditions.checkNotNull(contextLoader);
        zzj = zzga.zza(contextLoader.zza, null);
        zzy = -1L;
        zzki eventFilter = new zzki(this);
        eventFilter.zzal();
        zzh = eventFilter;
        zzfa networkConnector = new zzfa(this);
        networkConnector.zzal();
        zzc_2 = networkConnector;
        zzfu configManager = new zzfu(this);
        configManager.zzal();
        zzb = configManager;
        zzj.zzq().zza(new zzkd(this, contextLoader));
    }

    private final void zza(zzkj contextLoader) {
        int zero = 2 % 2;
        zzj.zzq().zzd();
        zzac database = new zzac(this);
        database.zzal();
        zzd = database;
        zzj.zzb().zza(zzb);
        zzn clientSettings = new zzn(this);
        clientSettings.zzal();
        zzg_2 = clientSettings;
        zzid configManager = new zzid(this);
        configManager.zzal();
        zzi = configManager;
        zzka eventHandler = new zzka(this);
        eventHandler.zzal();
        zzf_2 = eventHandler;
        zze_2 = new zzfd(this);
        if (this.zzp != this.zzq) {
            int next = batchSize + 65;
            counterSeed = next % 128;
            int parity = next % 2;
            zzey warnings = zzj.zzr().zzf();
            int expected = this.zzp;
            int actual = this.zzq;
            int start = TextUtils.getOffsetBefore("", 0) + 544;
            char key = (char) (19462 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37;
            Object[] out = new Object[1];
            decodeFromTable(start, key, length, out);
            warnings.zza(((String) out[0]).intern(), Integer.valueOf(expected), Integer.valueOf(actual));
            int after = batchSize + 111;
            counterSeed = after % 128;
            int afterParity = after % 2;
        }
        zzk_2 = true;
    }

    // Decodes length characters of charTable, starting at start, into a string stored in out[0].
    private static void decodeFromTable(int start, char key, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            ScanOptions state = new ScanOptions();
            long[] values = new long[length];
            state.index = 0;
            while (state.index < length) {
                int position = state.index;
                char encoded = charTable[start + state.index];
                Throwable failure;
                decode: {
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.resolveClass(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (54144 - android.os.Process.getGidForName("")),
                                    11 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    long step = state.index;
                    long seed = zzke.lastTimestamp;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = step;
                        args[0] = mapped;
                        Object method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                    (char) (54146
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    values[position] = decoded;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(Color.green(0),
                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145), Color.blue(0) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] chars = new char[length];
            state.index = 0;
            int next = flipCounter + 123;
            errorCount = next % 128;
            int parity = next % 2;
            while (state.index < length) {
                int loopNext = flipCounter + 5;
                errorCount = loopNext % 128;
                int loopParity = loopNext % 2;
                chars[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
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
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    protected final void zza() {
        int zero = 2 % 2;
        int next = batchSize + 85;
        counterSeed = next % 128;
        int parity = next % 2;
        zzj.zzq().zzd();
        zze().zzv();
        if (zzj.zzc().zzc.zza() == 0L) {
            int inner = batchSize + 17;
            counterSeed = inner % 128;
            int innerParity = inner % 2;
            zzj.zzc().zzc.zza(zzj.zzm().currentTimeMillis());
        }
        zzz();
    }

    // Decodes length characters of encoded into a string stored in out[0], optionally rotated and reversed.
    private static void decodeChars(int rotation, char[] encoded, int offset, int length, boolean reverse, Object[] out) {
        try {
            PointState state = new PointState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= length) {
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-887308328);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                            11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                state.current = encoded[state.index];
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char value = chars[position];
                int seed = zzke.hashSeed;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) value;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                        char base = (char) (TextUtils.indexOf("", "") + 54145);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass(indexOf, base, 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                chars[position] = mixed;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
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
    public final zzw zzu() {
        int zero = 2 % 2;
        int next = batchSize + 123;
        counterSeed = next % 128;
        if (next % 2 == 0) {
            zzj.zzu();
            throw null;
        }
        zzw result = zzj.zzu();
        int after = counterSeed + 73;
        batchSize = after % 128;
        int parity = after % 2;
        return result;
    }

    public final zzx zzb() {
        int zero = 2 % 2;
        int next = batchSize + 39;
        counterSeed = next % 128;
        if (next % 2 == 0) {
            zzj.zzb();
            throw null;
        }
        zzx storage = zzj.zzb();
        int after = batchSize + 61;
        counterSeed = after % 128;
        if (after % 2 == 0) {
            int trap = 29 / 0;
        }
        return storage;
    }

    @Override
    public final zzew zzr() {
        int zero = 2 % 2;
        int next = counterSeed + 19;
        batchSize = next % 128;
        int parity = next % 2;
        zzga services = this.zzj;
        if (parity != 0) {
            services.zzr();
            throw null;
        }
        return services.zzr();
    }

    @Override
    public final zzft zzq() {
        int zero = 2 % 2;
        int next = batchSize + 31;
        counterSeed = next % 128;
        int parity = next % 2;
        zzft taskExecutor = zzj.zzq();
        int after = batchSize + 121;
        counterSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return taskExecutor;
    }

    public final zzfu zzc() {
        int zero = 2 % 2;
        int next = batchSize + 23;
        counterSeed = next % 128;
        if (next % 2 == 0) {
            zzb(zzb);
            ((Object) null).hashCode();
            throw null;
        }
        zzb(zzb);
        zzfu logger1 = zzb;
        int after = batchSize + 91;
        counterSeed = after % 128;
        int parity = after % 2;
        return logger1;
    }

    public final zzfa zzd() {
        int zero = 2 % 2;
        int next = batchSize + 3;
        counterSeed = next % 128;
        if (next % 2 == 0) {
            zzb(zzc_2);
            throw null;
        }
        zzb(zzc_2);
        return zzc_2;
    }

    public final zzac zze() {
        int zero = 2 % 2;
        int next = counterSeed + 109;
        batchSize = next % 128;
        if (next % 2 != 0) {
            zzb(this.zzd);
            throw null;
        }
        zzb(this.zzd);
        zzac database1 = this.zzd;
        int after = counterSeed + 1;
        batchSize = after % 128;
        int parity = after % 2;
        return database1;
    }

    private final zzfd zzt() {
        int zero = 2 % 2;
        zzfd configStore1 = this.zze_2;
        if (configStore1 != null) {
            int next = batchSize + 65;
            int step = next % 128;
            zzke.counterSeed = step;
            if (next % 2 == 0) {
                throw null;
            }
            step += 125;
            batchSize = step % 128;
            if (step % 2 != 0) {
                int trap = 29 / 0;
            }
            return configStore1;
        }
        int start = 3751 - AndroidCharacter.getMirror('0');
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int length = 86 - AndroidCharacter.getMirror('0');
        Object[] out = new Object[1];
        decodeFromTable(start, key, length, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    private final zzka zzv() {
        int zero = 2 % 2;
        int next = counterSeed + 47;
        batchSize = next % 128;
        int parity = next % 2;
        zzb(this.zzf_2);
        zzka eventHandler1 = this.zzf_2;
        int after = batchSize + 23;
        counterSeed = after % 128;
        int afterParity = after % 2;
        return eventHandler1;
    }

    public final zzn zzf() {
        int zero = 2 % 2;
        int next = counterSeed + 15;
        batchSize = next % 128;
        int parity = next % 2;
        zzb(this.zzg_2);
        zzn clientSettings1 = this.zzg_2;
        int after = counterSeed + 71;
        batchSize = after % 128;
        int afterParity = after % 2;
        return clientSettings1;
    }

    public final zzid zzg() {
        int zero = 2 % 2;
        int next = batchSize + 115;
        counterSeed = next % 128;
        int parity = next % 2;
        zzb(this.zzi);
        zzid configManager1 = this.zzi;
        int after = counterSeed + 45;
        batchSize = after % 128;
        int afterParity = after % 2;
        return configManager1;
    }

    public final zzki zzh() {
        int zero = 2 % 2;
        int next = batchSize + 65;
        counterSeed = next % 128;
        if (next % 2 == 0) {
            zzb(zzh);
            throw null;
        }
        zzb(zzh);
        return zzh;
    }

    public final zzeu zzi() {
        int zero = 2 % 2;
        int next = batchSize + 67;
        counterSeed = next % 128;
        int parity = next % 2;
        zzeu clientInfo = zzj.zzj();
        int after = counterSeed + 67;
        batchSize = after % 128;
        if (after % 2 != 0) {
            int trap = 77 / 0;
        }
        return clientInfo;
    }

    @Override
    public final Context zzn() {
        int zero = 2 % 2;
        int next = counterSeed + 49;
        batchSize = next % 128;
        int parity = next % 2;
        zzga services = this.zzj;
        if (parity != 0) {
            services.zzn();
            ((Object) null).hashCode();
            throw null;
        }
        return services.zzn();
    }

    @Override
    public final Clock zzm() {
        int zero = 2 % 2;
        int next = batchSize + 53;
        counterSeed = next % 128;
        if (next % 2 == 0) {
            zzj.zzm();
            throw null;
        }
        Clock clock = zzj.zzm();
        int after = counterSeed + 3;
        batchSize = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return clock;
    }
}
