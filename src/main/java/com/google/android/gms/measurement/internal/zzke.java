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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import com.google.android.gms.internal.measurement.zzle;
import java.security.SecureRandom;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import android.util.Pair;
import com.google.android.gms.internal.measurement.zzbr;
import java.net.MalformedURLException;
import java.net.URL;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.google.android.gms.internal.measurement.zzbo;
import com.google.android.gms.internal.measurement.zzdn;
import com.google.android.gms.internal.measurement.zzmj;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import com.google.android.gms.internal.measurement.zzfd;
import util.codec.LinkedConcurrentMap;
import android.content.pm.PackageManager;
import com.google.android.gms.common.wrappers.Wrappers;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.OverlappingFileLockException;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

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
    private com.google.android.gms.measurement.internal.zzfd zze_2;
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
        zze_2 = new com.google.android.gms.measurement.internal.zzfd(this);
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

    private final com.google.android.gms.measurement.internal.zzfd zzt() {
        int zero = 2 % 2;
        com.google.android.gms.measurement.internal.zzfd configStore1 = this.zze_2;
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
    static int b;
    static int c=1;
    private static long e;
    private boolean zzl;
    private List<Runnable> zzo;

    public final zzkm zzj()
    {
        int i=2%2;
        int counter=b+33;
        c=counter%128;
        int parity=counter%2;
        zzkm result=zzj.zzi();
        int counterAfter=c+37;
        b=counterAfter%128;
        int parityAfter=counterAfter%2;
        return result;
    }

    private final void zzw()
    {
        int i=2%2;
        int counter=b+115;
        c=counter%128;
        if(counter%2==0)
        {
            zzj.zzq().zzd();
            throw null;
        }
        zzj.zzq().zzd();
        int counterAfter=b+103;
        c=counterAfter%128;
        if(counterAfter%2==0)
        {
            int trap=44/0;
        }
    }

    /**
     * Returns quietly only when zzk_2 is true. Any call made while it is false throws
     * IllegalStateException with the text placed in result[0] by f.
     */
    final void zzk()
    {
        int i=2%2;
        int counter=b+65;
        int next=counter%128;
        zzke.c=next;
        int parity=counter%2;
        if(zzk_2)
        {
            next+=81;
            b=next%128;
            if(next%2!=0)
            {
                int trap=72/0;
            }
            return;
        }
        // f decodes the message into result[0]
        int offset=6471-TextUtils.lastIndexOf("",'0',0,0);
        char key=(char)(20583-Gravity.getAbsoluteGravity(0,0));
        float maxVolume=AudioTrack.getMaxVolume();
        int length=36-(maxVolume>0.0F?1:maxVolume==0.0F?0:-1);
        Object[] result=new Object[1];
        decodeFromTable(offset,key,length,result);
        String message=((String)result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * A null component, or one whose zzaj() reports false, ends in IllegalStateException. Only a
     * non-null component answering true returns normally.
     */
    private static void zzb(zzkb component)
    {
        int i=2%2;
        int counter=zzke.c+21;
        int next=counter%128;
        b=next;
        present:
        {
            if(counter%2!=0)
            {
                int trap=65/0;
                if(component==null)
                {
                    break present;
                }
            }
            else if(component==null)
            {
                break present;
            }
            next+=27;
            zzke.c=next%128;
            if(next%2==0)
            {
                component.zzaj();
                ((Object)null).hashCode();
                throw null;
            }
            if(component.zzaj())
            {
                int counterAfter=b+97;
                zzke.c=counterAfter%128;
                if(counterAfter%2==0)
                {
                    throw null;
                }
                return;
            }
            // The message is the text from f followed by the component's class, so the failing
            // type shows in the exception text.
            String className=String.valueOf(component.getClass());
            // The builder is sized for the class text plus 27 characters, so a 40-character class
            // name gives 67. It still grows if the text from f is longer.
            int capacity=String.valueOf(className).length()+27;
            StringBuilder builder=new StringBuilder(capacity);
            int offset=(ViewConfiguration.getTapTimeout()>>16)+3648;
            long uptimeMillis=SystemClock.uptimeMillis();
            char key=(char)(44311-(uptimeMillis<0L?-1:uptimeMillis==0L?0:1));
            float minVolume=AudioTrack.getMinVolume();
            int length=(minVolume>0.0F?1:minVolume==0.0F?0:-1)+27;
            Object[] result=new Object[1];
            decodeFromTable(offset,key,length,result);
            String message=builder.append(((String)result[0]).intern()).append(className).toString();
            throw new IllegalStateException(message);
        }
        float complexToFraction=TypedValue.complexToFraction(0,0.0F,0.0F);
        int offset=(complexToFraction>0.0F?1:complexToFraction==0.0F?0:-1)+3675;
        char key=(char)(-1-TextUtils.lastIndexOf("",'0'));
        int length=(ViewConfiguration.getMaximumFlingVelocity()>>16)+28;
        Object[] result=new Object[1];
        decodeFromTable(offset,key,length,result);
        String message=((String)result[0]).intern();
        throw new IllegalStateException(message);
    }

    // day count of the current time shifted by a stored random offset
    private final long zzx()
    {
        try
        {
            int i=2%2;
            long currentTimeMillis=zzj.zzm().currentTimeMillis();
            zzff store=zzj.zzc();
            store.zzaa();
            store.zzd();
            // A stored value of 0 means no offset has been chosen yet, so one is drawn once and
            // then persisted.
            long randomOffset=store.zzg.zza();
            if(randomOffset==0L)
            {
                SecureRandom random=store.zzp().zzh();
                int counter=b+9;
                c=counter%128;
                int parity=counter%2;
                int intValue;
                try
                {
                    // nextInt(86400000) yields 0..86399999, one day's worth of milliseconds.
                    Object[] args={86400000};
                    intValue=(Integer)Class.forName("java.security.SecureRandom").getMethod("nextInt",int.class)
                            .invoke(random,args);
                }
                catch(Throwable invocationError)
                {
                    // Method.invoke wraps anything nextInt throws in InvocationTargetException.
                    // The cause is rethrown so callers see the underlying error, and the wrapper
                    // itself is thrown when there is no cause.
                    Throwable cause=invocationError.getCause();
                    if(cause!=null)
                    {
                        throw cause;
                    }
                    throw invocationError;
                }
                // Adding 1 keeps the offset in 1..86400000, so a persisted value is never 0 and is
                // never redrawn.
                randomOffset=intValue+1L;
                store.zzg.zza(randomOffset);
            }
            // This is integer division by 86400000 ms. For example, a current time of 172,800,000
            // plus an offset of 43,200,000 gives 216,000,000, which is day 2. The offset moves
            // where day boundaries fall, but each day stays one full day long.
            long days=(currentTimeMillis+randomOffset)/1000L/60L/60L/24L;
            int counterAfter=c+23;
            b=counterAfter%128;
            int parityAfter=counterAfter%2;
            return days;
        }
        catch(Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }

    /**
     * Looks up the app record for s. If the record is missing or its zzl() is empty, s is only
     * logged and the event goes no further.
     */
    final void zza(zzan event,String s)
    {
        int i=2%2;
        zzg app=zze().zzb(s);
        if(app!=null)
        {
            int counter=zzke.b+35;
            zzke.c=counter%128;
            if(counter%2==0)
            {
                TextUtils.isEmpty(app.zzl());
                ((Object)null).hashCode();
                throw null;
            }
            if(!TextUtils.isEmpty(app.zzl()))
            {
                Boolean checkResult=zzb(app);
                // A null check result is not fatal. It logs only when event.zza differs from the
                // text placed in result[0] by f, then falls through and still builds the zzm and
                // passes the event on.
                if(checkResult==null)
                {
                    int counterNull=zzke.c+123;
                    zzke.b=counterNull%128;
                    int parityNull=counterNull%2;
                    int offset=TextUtils.getTrimmedLength("")+1405;
                    char key=(char)(725-TextUtils.indexOf("","",0));
                    int length=3-(ViewConfiguration.getMaximumDrawingCacheSize()>>24);
                    Object[] result=new Object[1];
                    decodeFromTable(offset,key,length,result);
                    if(!((String)result[0]).intern().equals(event.zza))
                    {
                        zzey logger=zzj.zzr().zzi();
                        int messageOffset=Color.rgb(0,0,0)+16781995;
                        char messageKey=(char)(android.os.Process.myTid()>>22);
                        long elapsedRealtime=SystemClock.elapsedRealtime();
                        int messageLength=30-(elapsedRealtime<0L?-1:elapsedRealtime==0L?0:1);
                        Object[] message=new Object[1];
                        decodeFromTable(messageOffset,messageKey,messageLength,message);
                        logger.zza(((String)message[0]).intern(),zzew.zza(s));
                    }
                }
                else if(!checkResult)
                {
                    // A false check result logs and the event goes no further.
                    int counterFalse=zzke.b+101;
                    zzke.c=counterFalse%128;
                    int parityFalse=counterFalse%2;
                    zzey logger=zzj.zzr().zzf();
                    Object appKey=zzew.zza(s);
                    int offset=View.getDefaultSize(0,0)+4808;
                    char key=(char)((ViewConfiguration.getLongPressTimeout()>>16)+25871);
                    int length=48-TextUtils.lastIndexOf("",'0',0);
                    Object[] result=new Object[1];
                    decodeFromTable(offset,key,length,result);
                    logger.zza(((String)result[0]).intern(),appKey);
                    return;
                }
                String firstText=app.zze();
                String secondText=app.zzl();
                long firstNumber=app.zzm();
                String thirdText=app.zzn();
                long secondNumber=app.zzo();
                long thirdNumber=app.zzp();
                boolean firstFlag=app.zzr();
                String fourthText=app.zzi();
                long fourthNumber=app.zzae();
                boolean secondFlag=app.zzaf();
                boolean thirdFlag=app.zzag();
                String fifthText=app.zzf();
                Boolean optionalFlag=app.zzah();
                long fifthNumber=app.zzq();
                List<String> names=app.zzai();
                String sixthText;
                // sixthText is filled only when zzle.zzb() and the zzap.zzcc setting for app.zzc()
                // are both true. Otherwise null is passed.
                if(zzle.zzb())
                {
                    int counterFeature=zzke.b+27;
                    zzke.c=counterFeature%128;
                    int parityFeature=counterFeature%2;
                    if(zzj.zzb().zze(app.zzc(),zzap.zzcc))
                    {
                        int counterRead=zzke.b+107;
                        zzke.c=counterRead%128;
                        if(counterRead%2==0)
                        {
                            app.zzg();
                            throw null;
                        }
                        sixthText=app.zzg();
                    }
                    else
                    {
                        sixthText=null;
                    }
                }
                else
                {
                    sixthText=null;
                }
                // Argument positions in this constructor matter. The literal null, false, 0L and 0
                // arguments are the same for every event built here.
                zza(event,
                        new zzm(s,firstText,secondText,firstNumber,thirdText,secondNumber,thirdNumber,null,firstFlag,false,
                        fourthText,fourthNumber,0L,0,secondFlag,thirdFlag,false,fifthText,optionalFlag,fifthNumber,names,
                        sixthText));
                int counterDone=zzke.b+57;
                zzke.c=counterDone%128;
                int parityDone=counterDone%2;
                return;
            }
            int counterEmpty=zzke.b+113;
            zzke.c=counterEmpty%128;
            int parityEmpty=counterEmpty%2;
        }
        // Reached only when there is no app record for s or its zzl() is empty.
        zzey logger=zzj.zzr().zzw();
        int offset=View.resolveSizeAndState(0,0,0)+4857;
        long packedPositionForChild=ExpandableListView.getPackedPositionForChild(0,0);
        char key=(char)(-1-(packedPositionForChild<0L?-1:packedPositionForChild==0L?0:1));
        int length=37-(android.os.Process.getThreadPriority(0)+20>>6);
        Object[] result=new Object[1];
        decodeFromTable(offset,key,length,result);
        logger.zza(((String)result[0]).intern(),s);
    }

    /**
     * Runs one incoming event for an app inside a single store batch. First it drops timed-out
     * conditional properties, then expired ones, then sets the ones this event triggers. The event
     * itself is recorded next, and the events those properties name come last.
     */
    final void zza(zzan event, zzm metadata) {
        int sp = 2 % 2;
        // metadata must be non-null with a non-empty zza, or this fails before any store work
        // begins.
        Preconditions.checkNotNull(metadata);
        Preconditions.checkNotEmpty(metadata.zza);
        zzw();
        zzk();
        String appId = metadata.zza;
        // Read before the event may be rebuilt below. It is the cut-off for every store query and
        // the timestamp for every follow-up event.
        long originTimestamp = event.zzd;

        // When this check fails, the method returns without opening or touching the store.
        if (!zzh().zza(event, metadata)) {
            return;
        }

        // With zzh false, the event is handed to zzc(metadata) and goes no further here.
        if (!metadata.zzh) {
            zzc(metadata);
            return;
        }

        // The name filter applies only when zzap.zzbk is on for this app and zzu is non-null. A
        // null list lets every event through.
        if (zzj.zzb().zze(appId, zzap.zzbk) && metadata.zzu != null) {
            if (!metadata.zzu.contains(event.zza)) {
                zzey logger = zzj.zzr().zzw();
                String eventName = event.zza;
                String origin = event.zzc;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // f decodes an obfuscated string into its last argument
                Object[] decoded = new Object[1];
                decodeFromTable(View.resolveSize(0, 0) + 4217,
                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29878),
                        (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 55, decoded);
                logger.zza(((String) decoded[0]).intern(), appId, eventName, origin);
                return;
            } else {
                // The bundle gets a long value of 1 under the decoded key. The event is rebuilt
                // with the same name, origin and timestamp, so all later steps see the extra
                // parameter.
                Bundle bundle = event.zzb.zzb();
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float length = PointF.length(0.0F, 0.0F);
                Object[] decoded = new Object[1];
                decodeFromTable((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 4203,
                        (char) (TextUtils.indexOf("", "") + 11739),
                        13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), decoded);
                bundle.putLong(((String) decoded[0]).intern(), 1L);
                event = new zzan(event.zza, new zzam(bundle), event.zzc, event.zzd);
            }
        }

        // Called outside the try, so zzh() in the finally runs only once this call has returned.
        zze().zzf();
        try {
            List<zzv> conditionalProps;
            zzac measurementStore = zze();
            Preconditions.checkNotEmpty(appId);
            measurementStore.zzd();
            measurementStore.zzak();
            // A negative timestamp skips the query. A message is logged and the list is empty, so
            // the loop below does nothing. The same rule holds for the two later queries.
            if (originTimestamp < 0) {
                // b and c are scrambling counters; the throwing branches below run only on an odd step
                int step = b + 21;
                c = step % 128;
                zzey logger = measurementStore.zzr().zzi();
                Object appIdLog = zzew.zza(appId);
                Object[] decoded = new Object[1];
                decodeFromTable(MotionEvent.axisFromString("") + 4274,
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 57333),
                        53 - TextUtils.indexOf("", '0', 0, 0), decoded);
                logger.zza(((String) decoded[0]).intern(), appIdLog, Long.valueOf(originTimestamp));
                conditionalProps = Collections.emptyList();
            } else {
                // Arguments are positional: app id, then the timestamp as decimal text.
                String[] selectionArgs = {appId, String.valueOf(originTimestamp)};
                Object[] decoded = new Object[1];
                decodeFromTable(4326 - TextUtils.lastIndexOf("", '0', 0, 0), (char) KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getTapTimeout() >> 16) + 71, decoded);
                conditionalProps = measurementStore.zza(((String) decoded[0]).intern(), selectionArgs);
            }

            // Null entries are skipped. Each property is logged, its zzg event is sent stamped
            // with originTimestamp when present, and it is then removed by name.
            Iterator<zzv> propIter = conditionalProps.iterator();
            while (propIter.hasNext()) {
                int step = c + 33;
                b = step % 128;
                if (step % 2 != 0) {
                    propIter.next();
                    throw null;
                }
                zzv conditionalProperty = propIter.next();
                if (conditionalProperty != null) {
                    zzey logger = zzj.zzr().zzw();
                    String nextEventName = conditionalProperty.zza;
                    String origin = zzj.zzj().zzc(conditionalProperty.zzc.zza);
                    Object value = conditionalProperty.zzc.zza();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] decoded = new Object[1];
                    decodeFromTable(4398 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 50730),
                            Color.argb(0, 0, 0, 0) + 23, decoded);
                    logger.zza(((String) decoded[0]).intern(), nextEventName, origin, value);
                    if (conditionalProperty.zzg != null) {
                        zzb(new zzan(conditionalProperty.zzg, originTimestamp), metadata);
                    }
                    zze().zze(appId, conditionalProperty.zzc.zza);
                }
            }

            List<zzv> expiredProps;
            measurementStore = zze();
            Preconditions.checkNotEmpty(appId);
            measurementStore.zzd();
            measurementStore.zzak();
            if (originTimestamp < 0) {
                zzey logger = measurementStore.zzr().zzi();
                Object appIdLog = zzew.zza(appId);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Object[] decoded = new Object[1];
                decodeFromTable(4422 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), (char) (Color.red(0) + 12442),
                        TextUtils.lastIndexOf("", '0', 0) + 53, decoded);
                logger.zza(((String) decoded[0]).intern(), appIdLog, Long.valueOf(originTimestamp));
                expiredProps = Collections.emptyList();
            } else {
                String[] selectionArgs = {appId, String.valueOf(originTimestamp)};
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Object[] decoded = new Object[1];
                decodeFromTable((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 4472, (char) View.getDefaultSize(0, 0),
                        (ViewConfiguration.getTouchSlop() >> 8) + 70, decoded);
                expiredProps = measurementStore.zza(((String) decoded[0]).intern(), selectionArgs);
            }

            // Sized to the number of expired properties. Events are gathered here and sent only
            // after every expired property has been updated in the store.
            List<zzan> eventsForConditionalProps = new ArrayList<>(expiredProps.size());
            Iterator<zzv> propIter2 = expiredProps.iterator();
            while (propIter2.hasNext()) {
                zzv conditionalProperty = propIter2.next();
                if (conditionalProperty == null) {
                    continue;
                }
                zzey logger = zzj.zzr().zzw();
                String nextEventName = conditionalProperty.zza;
                String origin = zzj.zzj().zzc(conditionalProperty.zzc.zza);
                Object value = conditionalProperty.zzc.zza();
                long uptime = SystemClock.uptimeMillis();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] decoded = new Object[1];
                decodeFromTable((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 4542,
                        (char) ExpandableListView.getPackedPositionGroup(0L),
                        21 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), decoded);
                logger.zza(((String) decoded[0]).intern(), nextEventName, origin, value);
                // zzb runs on the store before zze for each property, and both use the app id and
                // the property name.
                zze().zzb(appId, conditionalProperty.zzc.zza);
                if (conditionalProperty.zzk != null) {
                    int step = c + 7;
                    b = step % 128;
                    if (step % 2 != 0) {
                        eventsForConditionalProps.add(conditionalProperty.zzk);
                        throw null;
                    }
                    eventsForConditionalProps.add(conditionalProperty.zzk);
                }
                zze().zze(appId, conditionalProperty.zzc.zza);
            }

            // Each gathered event is copied with originTimestamp as its time.
            for (zzan expiredEvent : eventsForConditionalProps) {
                zzb(new zzan(expiredEvent, originTimestamp), metadata);
            }

            List<zzv> conditionalPropsForEvent;
            measurementStore = zze();
            String eventName = event.zza;
            Preconditions.checkNotEmpty(appId);
            Preconditions.checkNotEmpty(eventName);
            measurementStore.zzd();
            measurementStore.zzak();
            if (originTimestamp < 0) {
                int step = c + 39;
                b = step % 128;
                zzey logger = measurementStore.zzr().zzi();
                Object appIdLog = zzew.zza(appId);
                String eventNameLog = measurementStore.zzo().zza(eventName);
                Object[] decoded = new Object[1];
                decodeFromTable(4564 - Drawable.resolveOpacity(0, 0), (char) (Color.argb(0, 0, 0, 0) + 25351),
                        TextUtils.indexOf("", '0', 0) + 55, decoded);
                logger.zza(((String) decoded[0]).intern(), appIdLog, eventNameLog,
                        Long.valueOf(originTimestamp));
                conditionalPropsForEvent = Collections.emptyList();
            } else {
                // Three positional arguments: app id, event name, then the timestamp as text.
                String[] selectionArgs = {appId, eventName, String.valueOf(originTimestamp)};
                Object[] decoded = new Object[1];
                decodeFromTable(4618 - TextUtils.getOffsetAfter("", 0),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        97 - (android.os.Process.myPid() >> 22), decoded);
                conditionalPropsForEvent = measurementStore.zza(((String) decoded[0]).intern(), selectionArgs);
            }

            // These events are held back until the triggering event itself has been passed to zzb.
            List<zzan> chunkedEvents = new ArrayList<>(conditionalPropsForEvent.size());
            Iterator<zzv> propIter3 = conditionalPropsForEvent.iterator();
            while (propIter3.hasNext()) {
                int step = c + 15;
                b = step % 128;
                if (step % 2 != 0) {
                    propIter3.next();
                    throw null;
                }
                zzv conditionalProperty = propIter3.next();
                if (conditionalProperty != null) {
                    zzkl property = conditionalProperty.zzc;
                    // The attribute takes originTimestamp as its time and the property's current
                    // value.
                    zzkn attribute = new zzkn(conditionalProperty.zza, conditionalProperty.zzb, property.zza,
                            originTimestamp, property.zza());
                    // Either outcome only picks which logger is used. The property is still marked
                    // and saved below.
                    if (zze().zza(attribute)) {
                        zzey logger = zzj.zzr().zzw();
                        String nextEventName = conditionalProperty.zza;
                        String origin = zzj.zzj().zzc(attribute.zzc);
                        Object value = attribute.zze;
                        long uptime = SystemClock.uptimeMillis();
                        Object[] decoded = new Object[1];
                        decodeFromTable(4715 - View.MeasureSpec.getSize(0),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 2830),
                                24 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), decoded);
                        logger.zza(((String) decoded[0]).intern(), nextEventName, origin, value);
                    } else {
                        zzey logger = zzj.zzr().zzf();
                        Object appIdLog = zzew.zza(conditionalProperty.zza);
                        String origin = zzj.zzj().zzc(attribute.zzc);
                        Object value = attribute.zze;
                        float complexFloat = TypedValue.complexToFloat(0);
                        Object[] decoded = new Object[1];
                        decodeFromTable(4738 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) ((complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 17380),
                                (ViewConfiguration.getTapTimeout() >> 16) + 41, decoded);
                        logger.zza(((String) decoded[0]).intern(), appIdLog, origin, value);
                    }
                    if (conditionalProperty.zzi != null) {
                        chunkedEvents.add(conditionalProperty.zzi);
                    }
                    // The property now holds the attribute as it was just built. zze is set to
                    // true and the property is written back, whatever zza(attribute) returned.
                    conditionalProperty.zzc = new zzkl(attribute);
                    conditionalProperty.zze = true;
                    zze().zza(conditionalProperty);
                }
            }

            // Sent before chunkedEvents, so the event is recorded ahead of the events it set off.
            zzb(event, metadata);
            for (zzan triggeredEvent : chunkedEvents) {
                zzb(new zzan(triggeredEvent, originTimestamp), metadata);
            }

            // Reached only when every step above completed without throwing.
            zze().b_();
        } finally {
            // Runs on both normal return and exception, closing what zzf() opened.
            zze().zzh();
        }
    }
    private boolean zzs;

    /**
     * Runs one upload pass. zzt stays true for the whole pass; the finally block clears it and
     * calls zzaa() on every exit path, including the early returns.
     */
    final void zzl() {
        int parity = 2 % 2;
        zzw();
        zzk();
        zzt = true;
        try {
            zzj.zzu();
            Boolean enabled = zzj.zzw().zzag();
            // A null setting is handled separately from false; it logs and sends nothing.
            if (enabled == null) {
                zzey logger = zzj.zzr().zzi();
                int offset = 6506 - ImageFormat.getBitsPerPixel(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char key = (char) ((zoomControlsTimeout < 0L ? -1
                        : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                int length = TextUtils.lastIndexOf("", '0', 0, 0) + 72;
                Object[] out = new Object[1];
                decodeFromTable(offset, key, length, out);
                logger.zza(((String) out[0]).intern());
                return;
            }
            if (enabled) {
                // Keeps the counter in 0..127. For example, b = 120 gives c = 141 % 128 = 13.
                int step = zzke.b + 21;
                zzke.c = step % 128;
                int stepParity = step % 2;
                zzey logger = zzj.zzr().zzf();
                int offset = Gravity.getAbsoluteGravity(0, 0) + 6578;
                char key = (char) (MotionEvent.axisFromString("") + 1);
                int length = KeyEvent.keyCodeFromString("") + 60;
                Object[] out = new Object[1];
                decodeFromTable(offset, key, length, out);
                logger.zza(((String) out[0]).intern());
                return;
            }
            // While zzn is positive this pass only calls zzz() and stops.
            if (zzn > 0L) {
                zzz();
                return;
            }
            zzw();
            // zzw is only assigned further down, when a batch is handed off, so a non-null list
            // here means an earlier batch's row ids are still held and no new batch is built.
            if (this.zzw != null) {
                zzey logger = zzj.zzr().zzx();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                        + 6637;
                char key = (char) Color.red(0);
                int length = 33 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] out = new Object[1];
                decodeFromTable(offset, key, length, out);
                logger.zza(((String) out[0]).intern());
                return;
            }
            // When zzd().zzf() is false, zzz() still runs before returning.
            if (!zzd().zzf()) {
                zzey logger = zzj.zzr().zzx();
                int offset = 6672 - (android.os.Process.myPid() >> 22);
                char key = (char) View.MeasureSpec.getMode(0);
                int length = (android.os.Process.myPid() >> 22) + 46;
                Object[] out = new Object[1];
                decodeFromTable(offset, key, length, out);
                logger.zza(((String) out[0]).intern());
                zzz();
                return;
            }
            long currentTimeMillis = zzj.zzm().currentTimeMillis();
            zza(null, currentTimeMillis - zzx.zzk());
            long storedTime = zzj.zzc().zzc.zza();
            if (storedTime != 0L) {
                zzey logger = zzj.zzr().zzw();
                // The absolute value keeps the logged gap non-negative even if the stored time is
                // later than now.
                long elapsed = Math.abs(currentTimeMillis - storedTime);
                int offset = 6717 - TextUtils.indexOf("", '0', 0);
                char key = (char) (37697 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int length = View.MeasureSpec.getSize(0) + 61;
                Object[] out = new Object[1];
                decodeFromTable(offset, key, length, out);
                logger.zza(((String) out[0]).intern(), Long.valueOf(elapsed));
            }
            String appId = zze().d_();
            // With no app id, zzy is reset to -1, so the next pass with an app id reloads it from
            // zze().zzaa().
            if (TextUtils.isEmpty(appId)) {
                zzy = -1L;
                String nextAppId = zze().zza(currentTimeMillis - zzx.zzk());
                if (!TextUtils.isEmpty(nextAppId)) {
                    zzg app = zze().zzb(nextAppId);
                    if (app != null) {
                        int step = zzke.b + 21;
                        zzke.c = step % 128;
                        if (step % 2 != 0) {
                            zza(app);
                        } else {
                            zza(app);
                            throw null;
                        }
                    }
                }
                return;
            }
            if (zzy == -1L) {
                zzy = zze().zzaa();
            }
            int maxEvents = zzj.zzb().zzb(appId, zzap.zzg);
            // Negative configured values become 0 for the bundle limit; the event limit is passed
            // unclamped.
            int maxBundles = Math.max(0, zzj.zzb().zzb(appId, zzap.zzh));
            List queue = zze().zza(appId, maxEvents, maxBundles);
            // Returning on an empty queue guarantees rowIds is non-empty, which the checkArgument
            // below requires.
            if (queue.isEmpty()) {
                return;
            }
            Iterator iterator = queue.iterator();
            // First non-empty id among the queued bundles
            String firstId = null;
            while (iterator.hasNext()) {
                int step = zzke.b + 57;
                zzke.c = step % 128;
                int stepParity = step % 2;
                zzbr.zzg bundle = (zzbr.zzg) ((Pair) iterator.next()).first;
                if (!TextUtils.isEmpty(bundle.zzad())) {
                    firstId = bundle.zzad();
                    break;
                }
            }
            // Keep only the leading bundles up to the first one with another id
            if (firstId != null) {
                // Bundles with an empty id never end the batch. For ids ["", "A", "A", "B", "A"],
                // firstId is "A" and the list is cut to the first three entries. The cut index is
                // always at least 1, so the trimmed queue is never empty.
                for (int index = 0; index < queue.size(); index++) {
                    zzbr.zzg bundle = (zzbr.zzg) ((Pair) queue.get(index)).first;
                    if (TextUtils.isEmpty(bundle.zzad())) {
                        continue;
                    }
                    int step = zzke.c + 121;
                    zzke.b = step % 128;
                    int stepParity = step % 2;
                    if (bundle.zzad().equals(firstId)) {
                        continue;
                    }
                    step = zzke.c + 101;
                    zzke.b = step % 128;
                    stepParity = step % 2;
                    queue = queue.subList(0, index);
                    break;
                }
            }
            zzbr.zzf.zza batchBuilder = zzbr.zzf.zzb();
            // size is taken after trimming, so only the kept bundles are sent.
            int size = queue.size();
            List<Long> rowIds = new ArrayList<>(queue.size());
            boolean featureEnabled = zzj.zzb().zza(zzap.zza);
            boolean appFlagged = false;
            if (featureEnabled) {
                int step = zzke.b + 51;
                zzke.c = step % 128;
                int stepParity = step % 2;
                if (zzj.zzb().zzd(appId)) {
                    step = zzke.c + 75;
                    zzke.b = step % 128;
                    appFlagged = step % 2 == 0;
                }
            }
            for (int index = 0; index < size; index++) {
                int step = zzke.c + 119;
                zzke.b = step % 128;
                int stepParity = step % 2;
                zzbr.zzg.zza bundleBuilder = (zzbr.zzg.zza) ((zzbr.zzg) ((Pair) queue.get(index)).first)
                        .zzbm();
                // rowIds stays index-aligned with the bundles added to batchBuilder.
                rowIds.add((Long) ((Pair) queue.get(index)).second);
                zzbr.zzg.zza updated = bundleBuilder.zzg(zzj.zzb().zze())
                        .zza(currentTimeMillis);
                zzj.zzu();
                updated.zzb(false);
                // zzn() is applied to every bundle unless appFlagged was set above.
                if (!appFlagged) {
                    step = zzke.c + 73;
                    zzke.b = step % 128;
                    stepParity = step % 2;
                    bundleBuilder.zzn();
                }
                // The bytes are taken after the earlier changes to this bundle, so the value
                // stored by zzl covers them.
                if (zzj.zzb().zze(appId, zzap.zzbf)) {
                    byte[] bundleBytes = ((zzbr.zzg) (com.google.android.gms.internal.measurement.zzfd) bundleBuilder.zzu())
                            .zzbi();
                    bundleBuilder.zzl(zzh().zza(bundleBytes));
                }
                batchBuilder.zza(bundleBuilder);
            }
            String batchSummary = null;
            // The summary is only built at this log level; otherwise null is passed to the log
            // call.
            if (zzj.zzr().zza(2)) {
                int step = zzke.c + 23;
                zzke.b = step % 128;
                if (step % 2 != 0) {
                    zzh().zza((zzbr.zzf) (com.google.android.gms.internal.measurement.zzfd) batchBuilder.zzu());
                    throw null;
                }
                batchSummary = zzh()
                        .zza((zzbr.zzf) (com.google.android.gms.internal.measurement.zzfd) batchBuilder.zzu());
            }
            zzh();
            // Serialized only after every bundle has been added, so the payload matches rowIds.
            byte[] payload = ((zzbr.zzf) (com.google.android.gms.internal.measurement.zzfd) batchBuilder.zzu())
                    .zzbi();
            String uploadUrl = zzap.zzq.zza(null);
            try {
                URL url = new URL(uploadUrl);
                // An empty list throws IllegalArgumentException, which the MalformedURLException
                // handler does not catch; the finally block still runs.
                Preconditions.checkArgument(!rowIds.isEmpty());
                // An already-held list is kept and only logged, never overwritten.
                if (this.zzw != null) {
                    zzey logger = zzj.zzr().zzf();
                    int offset = 6778 - TextUtils.lastIndexOf("", '0', 0);
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 59;
                    Object[] out = new Object[1];
                    decodeFromTable(offset, key, length, out);
                    logger.zza(((String) out[0]).intern());
                } else {
                    this.zzw = new ArrayList<>(rowIds);
                }
                // The send time is recorded before the request is queued.
                zzj.zzc().zzd.zza(currentTimeMillis);
                int offset = Color.alpha(0) + 6838;
                char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 40247);
                float maxVolume = AudioTrack.getMaxVolume();
                int length = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                Object[] out = new Object[1];
                decodeFromTable(offset, key, length, out);
                String bundleAppId = ((String) out[0]).intern();
                // The label falls back to the fixed string only when the batch is empty.
                if (size > 0) {
                    bundleAppId = batchBuilder.zza(0).zzx();
                }
                zzey logger = zzj.zzr().zzx();
                int payloadLength = payload.length;
                int infoOffset = 6839 - (ViewConfiguration.getTapTimeout() >> 16);
                char infoKey = (char) (10626
                        - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int infoLength = (android.os.Process.myTid() >> 22) + 44;
                Object[] infoOut = new Object[1];
                decodeFromTable(infoOffset, infoKey, infoLength, infoOut);
                logger.zza(((String) infoOut[0]).intern(), bundleAppId,
                        Integer.valueOf(payloadLength), batchSummary);
                // zzs is set before the request is queued, so it is already true when the callback
                // can run.
                zzs = true;
                zzfa network = zzd();
                zzkg callback = new zzkg(this, appId);
                network.zzd();
                network.zzak();
                Preconditions.checkNotNull(url);
                Preconditions.checkNotNull(payload);
                Preconditions.checkNotNull(callback);
                // The callback is bound to appId, so results are attributed to the app this batch
                // was built for.
                network.zzq().zzb(new zzfe(network, appId, url, payload, null, callback));
            } catch (MalformedURLException ex) {
                zzey logger = zzj.zzr().zzf();
                Object loggedAppId = zzew.zza(appId);
                int offset = (KeyEvent.getMaxKeyCode() >> 16) + 6883;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key = (char) ((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 1);
                int length = 47 - TextUtils.indexOf("", '0', 0, 0);
                Object[] out = new Object[1];
                decodeFromTable(offset, key, length, out);
                logger.zza(((String) out[0]).intern(), loggedAppId, uploadUrl);
            }
        } finally {
            zzt = false;
            zzaa();
        }
    }

    // Loads one stored bundle together with its queued events, processes the events and writes
    // the result back; returns false when no events were loaded.
    private final boolean zza(String appId, long queryBound) {
        // Every throwable, including the one rethrown at 2249, is passed to rethrow$, and the
        // value it returns is thrown.
        try {
            int mod = 2 % 2;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int nameStart = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1414;
            char nameKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11575);
            int nameLength = KeyEvent.normalizeMetaState(0) + 2;
            Object[] nameOut = new Object[1];
            decodeFromTable(nameStart, nameKey, nameLength, nameOut);
            // paramName is built once. It is the parameter set to 1 at 1770, appended at 1800,
            // searched at 1890 and passed to zza after the removals at 1971 and 2025.
            String paramName = ((String) nameOut[0]).intern();
            int propertyStart = 654 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char propertyKey = (char) View.resolveSize(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int propertyLength = 5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] propertyOut = new Object[1];
            decodeFromTable(propertyStart, propertyKey, propertyLength, propertyOut);
            // propertyName names the single property written at 1154 and matched at 1167.
            String propertyName = ((String) propertyOut[0]).intern();
            // zzf() here is matched by zzh() on every exit: the empty return at 858, the normal
            // return at 1761, and the failure path at 2248 before the rethrow.
            zze().zzf();
            Cursor cursor = null;
            Throwable failure;
            // The labeled blocks below are jump targets: break L resumes right after block L.
            // Loading leaves through loaded when it ends normally or after a logged SQLite error,
            // and through failed when a throwable must reach 2248 and be rethrown.
            failed: {
                zzac store;
                long lastId;
                zza batch;
                try {
                    batch = new zza();
                    store = zze();
                    // zzy is read once. A value of -1 adds no clause and no argument to the
                    // loading queries; any other value adds both.
                    lastId = this.zzy;
                    Preconditions.checkNotNull(batch);
                    store.zzd();
                    store.zzak();
                } catch (Throwable error) {
                    failure = error;
                    break failed;
                }
                loaded: {
                    Throwable error;
                    aborted: {
                        queryAborted: {
                            SQLiteException sqlError;
                            String storedId;
                            zzgr component;
                            reportQuery: {
                                noStoredId: {
                                    noStoredIdYet: {
                                        Throwable thrown;
                                        String storedKey;
                                        SQLiteDatabase database;
                                        bundleFound: {
                                            noFilter: {
                                                String[] args;
                                                SQLiteException queryError;
                                                argsReady: {
                                                    try {
                                                        try {
                                                            database = store.c_();
                                                            if (TextUtils.isEmpty(null)) {
                                                                break noFilter;
                                                            }
                                                            if (lastId == -1L) {
                                                                args = new String[]{null};
                                                                break argsReady;
                                                            }
                                                        } catch (SQLiteException ex) {
                                                            queryError = ex;
                                                            component = store;
                                                            sqlError = queryError;
                                                            cursor = null;
                                                            break noStoredId;
                                                        }
                                                        try {
                                                            args = new String[]{null, String.valueOf(lastId)};
                                                        } catch (SQLiteException ex) {
                                                            sqlError = ex;
                                                            component = store;
                                                            cursor = null;
                                                            break noStoredId;
                                                        }
                                                    } catch (Throwable ex) {
                                                        error = ex;
                                                        break aborted;
                                                    }
                                                }
                                                String clause;
                                                if (lastId != -1L) {
                                                    int start = 820 - android.os.Process.getGidForName("");
                                                    char key = (char) (ExpandableListView.getPackedPositionGroup(0L)
                                                            + 6815);
                                                    double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                    int len = 15 - (quarterDegrees > 0.0 ? 1
                                                            : quarterDegrees == 0.0 ? 0 : -1);
                                                    Object[] out = new Object[1];
                                                    decodeFromTable(start, key, len, out);
                                                    clause = ((String) out[0]).intern();
                                                } else {
                                                    clause = "";
                                                }
                                                try {
                                                    try {
                                                        int capacity = clause.length() + 84;
                                                        StringBuilder builder = new StringBuilder(capacity);
                                                        int start = 835 - ImageFormat.getBitsPerPixel(0);
                                                        char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                        int len = 59 - ImageFormat.getBitsPerPixel(0);
                                                        Object[] out = new Object[1];
                                                        decodeFromTable(start, key, len, out);
                                                        StringBuilder sql = builder.append(((String) out[0])
                                                                .intern()).append(clause);
                                                        int start2 = KeyEvent.keyCodeFromString("") + 896;
                                                        char key2 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                                        int len2 = -16777192 - Color.rgb(0, 0, 0);
                                                        Object[] out2 = new Object[1];
                                                        decodeFromTable(start2, key2, len2, out2);
                                                        cursor = database.rawQuery(sql.append(((String) out2[0])
                                                                .intern()).toString(), args);
                                                    } catch (SQLiteException ex) {
                                                        queryError = ex;
                                                        component = store;
                                                        sqlError = queryError;
                                                        cursor = null;
                                                        break noStoredId;
                                                    }
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break aborted;
                                                }
                                                try {
                                                    try {
                                                        if (cursor.moveToFirst()) {
                                                            storedKey = cursor.getString(0);
                                                            cursor.close();
                                                            storedId = null;
                                                            break bundleFound;
                                                        }
                                                    } catch (SQLiteException ex) {
                                                        component = store;
                                                        sqlError = ex;
                                                        break noStoredIdYet;
                                                    }
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break queryAborted;
                                                }
                                                int step = zzke.c + 91;
                                                zzke.b = step % 128;
                                                if (step % 2 != 0) {
                                                    int trap = 63 / 0;
                                                    if (cursor == null) {
                                                        break loaded;
                                                    }
                                                } else if (cursor == null) {
                                                    break loaded;
                                                }
                                                try {
                                                    cursor.close();
                                                    break loaded;
                                                } catch (Throwable ex) {
                                                    failure = ex;
                                                    break failed;
                                                }
                                            }
                                            String[] args;
                                            SQLiteException queryError;
                                            // The argument arrays must match the clause chosen at
                                            // 253. With lastId set there are two arguments, lastId
                                            // before queryBound; without it there is only
                                            // queryBound.
                                            if (lastId != -1L) {
                                                try {
                                                    args = new String[]{String.valueOf(lastId), String.valueOf(queryBound)};
                                                } catch (SQLiteException ex) {
                                                    sqlError = ex;
                                                    component = store;
                                                    cursor = null;
                                                    break noStoredId;
                                                } catch (Throwable ex) {
                                                    thrown = ex;
                                                    error = thrown;
                                                    break aborted;
                                                }
                                            } else {
                                                try {
                                                    try {
                                                        args = new String[]{String.valueOf(queryBound)};
                                                    } catch (SQLiteException ex) {
                                                        queryError = ex;
                                                        sqlError = queryError;
                                                        component = store;
                                                        cursor = null;
                                                        break noStoredId;
                                                    }
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break aborted;
                                                }
                                            }
                                            String clause;
                                            if (lastId != -1L) {
                                                int start = 658 - (ViewConfiguration.getScrollBarSize() >> 8);
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                char key = (char) (30862
                                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                                int len = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
                                                Object[] out = new Object[1];
                                                decodeFromTable(start, key, len, out);
                                                clause = ((String) out[0]).intern();
                                            } else {
                                                clause = "";
                                            }
                                            try {
                                                try {
                                                    int capacity = clause.length() + 148;
                                                    StringBuilder builder = new StringBuilder(capacity);
                                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                    int start = (globalActionKeyTimeout < 0L ? -1
                                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 672;
                                                    char key = (char) (31070 - Color.blue(0));
                                                    int len = 58 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                    Object[] out = new Object[1];
                                                    decodeFromTable(start, key, len, out);
                                                    StringBuilder sql = builder.append(((String) out[0]).intern())
                                                            .append(clause);
                                                    int start2 = (KeyEvent.getMaxKeyCode() >> 16) + 731;
                                                    float volume = AudioTrack.getMaxVolume();
                                                    char key2 = (char) ((volume > 0.0F ? 1
                                                            : volume == 0.0F ? 0 : -1) - 1);
                                                    int len2 = TextUtils.getOffsetAfter("", 0) + 90;
                                                    Object[] out2 = new Object[1];
                                                    decodeFromTable(start2, key2, len2, out2);
                                                    cursor = database.rawQuery(sql.append(((String) out2[0])
                                                            .intern()).toString(), args);
                                                } catch (SQLiteException ex) {
                                                    queryError = ex;
                                                    sqlError = queryError;
                                                    component = store;
                                                    cursor = null;
                                                    break noStoredId;
                                                }
                                            } catch (Throwable ex) {
                                                error = ex;
                                                break aborted;
                                            }
                                            noRows: {
                                                try {
                                                    try {
                                                        // Row 0 supplies storedId from column 0 and
                                                        // storedKey from column 1. No row means there is
                                                        // nothing to load.
                                                        if (!cursor.moveToFirst()) {
                                                            if (cursor != null) {
                                                                break noRows;
                                                            }
                                                            break loaded;
                                                        }
                                                        storedId = cursor.getString(0);
                                                    } catch (SQLiteException ex) {
                                                        sqlError = ex;
                                                        component = store;
                                                        break noStoredIdYet;
                                                    }
                                                    try {
                                                        storedKey = cursor.getString(1);
                                                        // The cursor is closed here because the bundle query
                                                        // at 407 reuses the variable; otherwise the first
                                                        // cursor would stay open.
                                                        cursor.close();
                                                        break bundleFound;
                                                    } catch (SQLiteException ex) {
                                                        sqlError = ex;
                                                    }
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break queryAborted;
                                                }
                                                component = store;
                                                break reportQuery;
                                            }
                                            int step = zzke.b + 115;
                                            zzke.c = step % 128;
                                            if (step % 2 != 0) {
                                                try {
                                                    cursor.close();
                                                    break loaded;
                                                } catch (Throwable ex) {
                                                    failure = ex;
                                                    break failed;
                                                }
                                            }
                                            try {
                                                cursor.close();
                                                throw null;
                                            } catch (Throwable ex) {
                                                failure = ex;
                                                break failed;
                                            }
                                        }
                                        SQLiteException queryError;
                                        readFailed: {
                                            readFailedEarly: {
                                                bundleQueryFailed: {
                                                    try {
                                                        int start;
                                                        char key;
                                                        int len;
                                                        String[] columns;
                                                        try {
                                                            columns = new String[1];
                                                            start = ExpandableListView.getPackedPositionGroup(0L) + 920;
                                                            key = (char) (14497 - Color.argb(0, 0, 0, 0));
                                                            len = 8 - Color.alpha(0);
                                                        } catch (SQLiteException ex) {
                                                            queryError = ex;
                                                            break bundleQueryFailed;
                                                        }
                                                        try {
                                                            Object[] out = new Object[1];
                                                            decodeFromTable(start, key, len, out);
                                                            columns[0] = ((String) out[0]).intern();
                                                            // storedId and storedKey from the first query select
                                                            // the bundle. The same pair, plus lastId when it is
                                                            // set, selects the bundle's events at 587.
                                                            String[] args = {storedId, storedKey};
                                                            int start2 = 928 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                            char key2 = (char) (ViewConfiguration.getMinimumFlingVelocity()
                                                                    >> 16);
                                                            int len2 = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                                                            Object[] out2 = new Object[1];
                                                            decodeFromTable(start2, key2, len2, out2);
                                                            String table = ((String) out2[0]).intern();
                                                            int start3 = 946 - ImageFormat.getBitsPerPixel(0);
                                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                            char key3 = (char) ((zoomControlsTimeout < 0L ? -1
                                                                    : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                                                            int len3 = (ViewConfiguration.getEdgeSlop() >> 16) + 39;
                                                            Object[] out3 = new Object[1];
                                                            decodeFromTable(start3, key3, len3, out3);
                                                            String selection = ((String) out3[0]).intern();
                                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                    0);
                                                            int start4 = (packedPositionForChild < 0L ? -1
                                                                    : packedPositionForChild == 0L ? 0 : 1) + 987;
                                                            double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                            char key4 = (char) ((quarterDegrees > 0.0 ? 1
                                                                    : quarterDegrees == 0.0 ? 0 : -1)
                                                                    + 49141);
                                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                            int len4 = 5 - (packedPositionForGroup < 0L ? -1
                                                                    : packedPositionForGroup == 0L ? 0 : 1);
                                                            Object[] out4 = new Object[1];
                                                            decodeFromTable(start4, key4, len4, out4);
                                                            String orderBy = ((String) out4[0]).intern();
                                                            int start5 = 991 - ExpandableListView.getPackedPositionType(0L);
                                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                                            char key5 = (char) (32321 - (elapsedRealtime < 0L ? -1
                                                                    : elapsedRealtime == 0L ? 0 : 1));
                                                            long uptimeMillis = SystemClock.uptimeMillis();
                                                            int len5 = uptimeMillis < 0L ? -1
                                                                    : uptimeMillis == 0L ? 0 : 1;
                                                            Object[] out5 = new Object[1];
                                                            decodeFromTable(start5, key5, len5, out5);
                                                            cursor = database.query(table, columns, selection, args, null, null, orderBy,
                                                                    ((String) out5[0]).intern());
                                                        } catch (SQLiteException ex) {
                                                            queryError = ex;
                                                            component = store;
                                                            break readFailed;
                                                        }
                                                    } catch (Throwable ex) {
                                                        thrown = ex;
                                                        error = thrown;
                                                        break aborted;
                                                    }
                                                    closeCursor: {
                                                        IOException parseError;
                                                        parseFailed: {
                                                            String selection;
                                                            String[] args;
                                                            selectionReady: {
                                                                withLimit: {
                                                                    withoutLimit: {
                                                                        try {
                                                                            bundleMissing: {
                                                                                zzbr.zzg bundle;
                                                                                bundleParsed: {
                                                                                    zzey logger;
                                                                                    Object wrappedId;
                                                                                    int start;
                                                                                    char key;
                                                                                    int len;
                                                                                    try {
                                                                                        // With no bundle row, the case is logged with the id
                                                                                        // and loading ends with no events added, so the
                                                                                        // check at 840 gives false.
                                                                                        if (!cursor.moveToFirst()) {
                                                                                            break bundleMissing;
                                                                                        }
                                                                                        byte[] blob = cursor.getBlob(0);
                                                                                        try {
                                                                                            if (false) {
                                                                                                throw (IOException) null;
                                                                                            }
                                                                                            // A blob that fails to parse is logged at 752, and
                                                                                            // loading ends with no events.
                                                                                            bundle = (zzbr.zzg) zzki.zza(zzbr.zzg.zzbf(),
                                                                                                    blob).zzu();
                                                                                        } catch (IOException ex) {
                                                                                            parseError = ex;
                                                                                            break parseFailed;
                                                                                        }
                                                                                        // More than one bundle row is only logged; the first
                                                                                        // row's bundle is kept and loading goes on.
                                                                                        if (!cursor.moveToNext()) {
                                                                                            component = store;
                                                                                            break bundleParsed;
                                                                                        }
                                                                                        logger = store.zzr().zzi();
                                                                                        wrappedId = zzew.zza(storedId);
                                                                                        start = 1035 - View.resolveSize(0, 0);
                                                                                        key = (char) (ViewConfiguration.getTouchSlop()
                                                                                                >> 8);
                                                                                        len = TextUtils.getTrimmedLength("") + 60;
                                                                                        component = store;
                                                                                    } catch (SQLiteException ex) {
                                                                                        queryError = ex;
                                                                                        break readFailedEarly;
                                                                                    }
                                                                                    try {
                                                                                        Object[] out = new Object[1];
                                                                                        decodeFromTable(start, key, len, out);
                                                                                        logger.zza(((String) out[0]).intern(), wrappedId);
                                                                                    } catch (SQLiteException ex) {
                                                                                        queryError = ex;
                                                                                        break readFailed;
                                                                                    }
                                                                                }
                                                                                try {
                                                                                    cursor.close();
                                                                                    // The cursor is closed and the bundle handed to
                                                                                    // batch before the event query reuses the cursor
                                                                                    // variable.
                                                                                    batch.zza(bundle);
                                                                                    if (lastId != -1L) {
                                                                                        // Three arguments go with the selection built at 523
                                                                                        // and two with the one built at 514. The labels are
                                                                                        // nested so that break withLimit lands after the
                                                                                        // code for withoutLimit.
                                                                                        args = new String[]{storedId, storedKey,
                                                                                                String.valueOf(lastId)};
                                                                                        break withLimit;
                                                                                    }
                                                                                    args = new String[]{storedId, storedKey};
                                                                                    break withoutLimit;
                                                                                } catch (SQLiteException ex) {
                                                                                    queryError = ex;
                                                                                    break readFailed;
                                                                                }
                                                                            }
                                                                            try {
                                                                                zzey logger = store.zzr().zzf();
                                                                                int start = 992 - View.combineMeasuredStates(0, 0);
                                                                                char key = (char) (49835
                                                                                        - (ViewConfiguration.getTouchSlop() >> 8));
                                                                                int len = Color.red(0) + 43;
                                                                                Object[] out = new Object[1];
                                                                                decodeFromTable(start, key, len, out);
                                                                                logger.zza(((String) out[0]).intern(),
                                                                                        zzew.zza(storedId));
                                                                                if (cursor != null) {
                                                                                    break closeCursor;
                                                                                }
                                                                                break loaded;
                                                                            } catch (SQLiteException ex) {
                                                                                sqlError = ex;
                                                                                component = store;
                                                                                break reportQuery;
                                                                            }
                                                                        } catch (Throwable ex) {
                                                                            error = ex;
                                                                            break queryAborted;
                                                                        }
                                                                    }
                                                                    int start = -16776269 - Color.rgb(0, 0, 0);
                                                                    char key = (char) (ViewConfiguration.getKeyRepeatDelay()
                                                                            >> 16);
                                                                    int len = Color.blue(0) + 39;
                                                                    Object[] out = new Object[1];
                                                                    decodeFromTable(start, key, len, out);
                                                                    selection = ((String) out[0]).intern();
                                                                    break selectionReady;
                                                                }
                                                                int start = 1095 - View.MeasureSpec.getSize(0);
                                                                char key = (char) (ViewConfiguration.getScrollBarSize()
                                                                        >> 8);
                                                                int len = 54
                                                                        - (ViewConfiguration.getPressedStateDuration()
                                                                        >> 16);
                                                                Object[] out = new Object[1];
                                                                decodeFromTable(start, key, len, out);
                                                                selection = ((String) out[0]).intern();
                                                            }
                                                            try {
                                                                try {
                                                                    // The column order is fixed by the reads in the
                                                                    // loop: 0 is read as the row id, 1 as a string, 2 as
                                                                    // a long and 3 as the event blob.
                                                                    String[] columns = new String[4];
                                                                    int start = (ViewConfiguration.getScrollBarFadeDuration()
                                                                            >> 16) + 986;
                                                                    char key = (char) (49140
                                                                            - MotionEvent.axisFromString(""));
                                                                    int len = 5 - View.getDefaultSize(0, 0);
                                                                    Object[] out = new Object[1];
                                                                    decodeFromTable(start, key, len, out);
                                                                    columns[0] = ((String) out[0]).intern();
                                                                    int start2 = 1148 - ImageFormat.getBitsPerPixel(0);
                                                                    char key2 = (char) (Gravity.getAbsoluteGravity(0, 0)
                                                                            + 43264);
                                                                    int len2 = (ViewConfiguration.getScrollBarSize() >> 8)
                                                                            + 4;
                                                                    Object[] out2 = new Object[1];
                                                                    decodeFromTable(start2, key2, len2, out2);
                                                                    columns[1] = ((String) out2[0]).intern();
                                                                    int start3 = 1152 - TextUtils.lastIndexOf("", '0');
                                                                    char key3 = (char) (-1
                                                                            - ExpandableListView.getPackedPositionChild(0L));
                                                                    int len3 = (ViewConfiguration.getScrollDefaultDelay()
                                                                            >> 16) + 9;
                                                                    Object[] out3 = new Object[1];
                                                                    decodeFromTable(start3, key3, len3, out3);
                                                                    columns[2] = ((String) out3[0]).intern();
                                                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                            0);
                                                                    int start4 = 1161 - (packedPositionForChild < 0L ? -1
                                                                            : packedPositionForChild == 0L ? 0 : 1);
                                                                    char key4 = (char) (21026
                                                                            - (ViewConfiguration.getMaximumDrawingCacheSize()
                                                                            >> 24));
                                                                    int len4 = (android.os.Process.getThreadPriority(0)
                                                                            + 20 >> 6) + 4;
                                                                    Object[] out4 = new Object[1];
                                                                    decodeFromTable(start4, key4, len4, out4);
                                                                    columns[3] = ((String) out4[0]).intern();
                                                                    int start5 = 1166
                                                                            - (ViewConfiguration.getKeyRepeatDelay()
                                                                            >> 16);
                                                                    char key5 = (char) (TextUtils.indexOf("", "") + 1479);
                                                                    int len5 = 10 - (android.os.Process.myTid() >> 22);
                                                                    Object[] out5 = new Object[1];
                                                                    decodeFromTable(start5, key5, len5, out5);
                                                                    String table = ((String) out5[0]).intern();
                                                                    int start6 = TextUtils.indexOf("", '0') + 987;
                                                                    char key6 = (char) (TextUtils.getCapsMode("", 0, 0)
                                                                            + 49141);
                                                                    int len6 = 5 - (ViewConfiguration.getJumpTapTimeout()
                                                                            >> 16);
                                                                    Object[] out6 = new Object[1];
                                                                    decodeFromTable(start6, key6, len6, out6);
                                                                    cursor = database.query(table, columns, selection, args, null, null,
                                                                            ((String) out6[0]).intern(), null);
                                                                } catch (SQLiteException ex) {
                                                                    queryError = ex;
                                                                    break readFailed;
                                                                }
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break queryAborted;
                                                            }
                                                            eventReadAborted: {
                                                                hasEvents: {
                                                                    try {
                                                                        // With no event rows, the case is logged, the cursor
                                                                        // is closed and loading ends. The bundle already
                                                                        // given to batch is not processed, because the check
                                                                        // at 840 looks only at events.
                                                                        if (cursor.moveToFirst()) {
                                                                            break hasEvents;
                                                                        }
                                                                    } catch (SQLiteException ex) {
                                                                        sqlError = ex;
                                                                        break reportQuery;
                                                                    } catch (Throwable ex) {
                                                                        error = ex;
                                                                        break eventReadAborted;
                                                                    }
                                                                    int step = zzke.b + 33;
                                                                    zzke.c = step % 128;
                                                                    int parity = step % 2;
                                                                    try {
                                                                        zzey logger = component.zzr().zzi();
                                                                        Object wrappedId = zzew.zza(storedId);
                                                                        float complexToFraction = TypedValue.complexToFraction(0,
                                                                                0.0F, 0.0F);
                                                                        int start = (complexToFraction > 0.0F ? 1
                                                                                : complexToFraction == 0.0F ? 0 : -1)
                                                                                + 1176;
                                                                        char key = (char) TextUtils.getOffsetAfter("", 0);
                                                                        float minVolume = AudioTrack.getMinVolume();
                                                                        int len = 54 - (minVolume > 0.0F ? 1
                                                                                : minVolume == 0.0F ? 0 : -1);
                                                                        Object[] out = new Object[1];
                                                                        decodeFromTable(start, key, len, out);
                                                                        logger.zza(((String) out[0]).intern(), wrappedId);
                                                                        if (cursor == null) {
                                                                            break loaded;
                                                                        }
                                                                    } catch (SQLiteException ex) {
                                                                        sqlError = ex;
                                                                        break reportQuery;
                                                                    } catch (Throwable ex) {
                                                                        error = ex;
                                                                        break eventReadAborted;
                                                                    }
                                                                    try {
                                                                        cursor.close();
                                                                        break loaded;
                                                                    } catch (Throwable ex) {
                                                                        failure = ex;
                                                                        break failed;
                                                                    }
                                                                }
                                                                while (true) {
                                                                    nextEvent: {
                                                                        eventRejected: {
                                                                            IOException blobError;
                                                                            eventParseFailed: {
                                                                                try {
                                                                                    long rowId = cursor.getLong(0);
                                                                                    byte[] blob = cursor.getBlob(3);
                                                                                    zzbr.zzc.zza eventBuilder;
                                                                                    try {
                                                                                        if (false) {
                                                                                            throw (IOException) null;
                                                                                        }
                                                                                        // A row whose blob fails to parse is logged at 693
                                                                                        // and skipped, and the loop moves on to the next row
                                                                                        // instead of stopping.
                                                                                        eventBuilder = zzki.zza(zzbr.zzc.zzj(), blob);
                                                                                    } catch (IOException ex) {
                                                                                        blobError = ex;
                                                                                        break eventParseFailed;
                                                                                    }
                                                                                    // Columns 1 and 2 are set on the builder after
                                                                                    // parsing, so their values are the ones the event
                                                                                    // carries forward.
                                                                                    eventBuilder.zza(cursor.getString(1))
                                                                                            .zza(cursor.getLong(2));
                                                                                    // The first refusal from batch.zza ends loading. The
                                                                                    // cursor is closed and the events accepted so far
                                                                                    // are processed; the refused row and all later rows
                                                                                    // are not.
                                                                                    if (!batch.zza(rowId,
                                                                                            (zzbr.zzc) eventBuilder.zzu())) {
                                                                                        if (cursor != null) {
                                                                                            break eventRejected;
                                                                                        }
                                                                                        break loaded;
                                                                                    }
                                                                                    break nextEvent;
                                                                                } catch (SQLiteException ex) {
                                                                                    sqlError = ex;
                                                                                    break reportQuery;
                                                                                } catch (Throwable ex) {
                                                                                    error = ex;
                                                                                    break;
                                                                                }
                                                                            }
                                                                            try {
                                                                                zzey logger = component.zzr().zzf();
                                                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                                int start = (currentThreadTimeMillis < -1L ? -1
                                                                                        : currentThreadTimeMillis == -1L ? 0 : 1)
                                                                                        + 1229;
                                                                                char key = (char) (32222
                                                                                        - (ViewConfiguration.getEdgeSlop() >> 16));
                                                                                int len = TextUtils.getTrimmedLength("") + 43;
                                                                                Object[] out = new Object[1];
                                                                                decodeFromTable(start, key, len, out);
                                                                                logger.zza(((String) out[0]).intern(),
                                                                                        zzew.zza(storedId), blobError);
                                                                                break nextEvent;
                                                                            } catch (SQLiteException ex) {
                                                                                sqlError = ex;
                                                                                break reportQuery;
                                                                            } catch (Throwable ex) {
                                                                                error = ex;
                                                                                break;
                                                                            }
                                                                        }
                                                                        int step = zzke.c + 19;
                                                                        zzke.b = step % 128;
                                                                        int parity = step % 2;
                                                                        try {
                                                                            cursor.close();
                                                                            break loaded;
                                                                        } catch (Throwable ex) {
                                                                            failure = ex;
                                                                            break failed;
                                                                        }
                                                                    }
                                                                    try {
                                                                        if (cursor.moveToNext()) {
                                                                            continue;
                                                                        }
                                                                        if (cursor == null) {
                                                                            break loaded;
                                                                        }
                                                                    } catch (SQLiteException ex) {
                                                                        sqlError = ex;
                                                                        break reportQuery;
                                                                    } catch (Throwable ex) {
                                                                        error = ex;
                                                                        break;
                                                                    }
                                                                    try {
                                                                        cursor.close();
                                                                        break loaded;
                                                                    } catch (Throwable ex) {
                                                                        failure = ex;
                                                                        break failed;
                                                                    }
                                                                }
                                                            }
                                                            // This is reached when a throwable other than
                                                            // SQLiteException escaped the event loop; the cursor
                                                            // is closed and the error rethrown at 813.
                                                            break aborted;
                                                        }
                                                        component = store;
                                                        IOException bundleError = parseError;
                                                        try {
                                                            try {
                                                                zzey logger = component.zzr().zzf();
                                                                Object wrappedId = zzew.zza(storedId);
                                                                int start = 1273 - Color.green(0);
                                                                char key = (char) ((ViewConfiguration.getScrollBarFadeDuration()
                                                                        >> 16) + 54937);
                                                                int len = View.resolveSize(0, 0) + 52;
                                                                Object[] out = new Object[1];
                                                                decodeFromTable(start, key, len, out);
                                                                logger.zza(((String) out[0]).intern(), wrappedId, bundleError);
                                                                if (cursor == null) {
                                                                    break loaded;
                                                                }
                                                            } catch (SQLiteException ex) {
                                                                queryError = ex;
                                                                break readFailed;
                                                            }
                                                        } catch (Throwable ex) {
                                                            error = ex;
                                                            break queryAborted;
                                                        }
                                                        try {
                                                            cursor.close();
                                                            break loaded;
                                                        } catch (Throwable ex) {
                                                            failure = ex;
                                                            break failed;
                                                        }
                                                    }
                                                    try {
                                                        cursor.close();
                                                        break loaded;
                                                    } catch (Throwable ex) {
                                                        failure = ex;
                                                        break failed;
                                                    }
                                                }
                                            }
                                            component = store;
                                        }
                                        sqlError = queryError;
                                        break reportQuery;
                                    }
                                }
                                // Errors from the first lookup arrive here and are logged with a
                                // null id. Errors from the bundle and event reads bypass this line
                                // and log the id that was read.
                                storedId = null;
                            }
                            // SQLite errors during loading are logged, not rethrown. The cursor is
                            // closed and the method goes on with whatever batch already holds,
                            // which may be nothing.
                            try {
                                zzey logger = component.zzr().zzf();
                                int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 1325;
                                char key = (char) (TextUtils.getCapsMode("", 0, 0) + 3427);
                                int len = View.resolveSizeAndState(0, 0, 0) + 43;
                                Object[] out = new Object[1];
                                decodeFromTable(start, key, len, out);
                                logger.zza(((String) out[0]).intern(), zzew.zza(storedId), sqlError);
                                if (cursor == null) {
                                    break loaded;
                                }
                            } catch (Throwable ex) {
                                error = ex;
                                break queryAborted;
                            }
                            try {
                                cursor.close();
                                break loaded;
                            } catch (Throwable ex) {
                                failure = ex;
                                break failed;
                            }
                        }
                    }
                    // Any other throwable during loading ends here. The cursor is closed first,
                    // then the original error is rethrown through failure, so 2248 still calls
                    // zzh().
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                    }
                    try {
                        throw error;
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                }
                boolean marked;
                boolean tallyEnabled;
                zzbr.zzc.zza heldFirst;
                int eventIndex;
                zzbr.zzc.zza heldSecond;
                int heldFirstIndex;
                int heldSecondIndex;
                int addedCount;
                long total;
                zzbr.zzg.zza bundleBuilder;
                hasQueuedEvents: {
                    try {
                        // A null or empty event list is the only early normal exit. b_() and zzh()
                        // are called and the result is false, even when a bundle was loaded.
                        if (batch.zzc != null && !batch.zzc.isEmpty()) {
                            bundleBuilder = ((zzbr.zzg.zza) batch.zza.zzbm()).zzc();
                            // tallyEnabled is read once per call and decides which of the two
                            // tally paths runs.
                            tallyEnabled = this.zzj.zzb().zze(batch.zza.zzx(), zzap.zzaz);
                            total = 0L;
                            // The held events and their slots start empty. A slot of -1 is never
                            // used, because a slot is written only while its held event is
                            // non-null.
                            heldSecondIndex = -1;
                            heldFirstIndex = -1;
                            heldSecond = null;
                            heldFirst = null;
                            eventIndex = 0;
                            addedCount = 0;
                            marked = false;
                            break hasQueuedEvents;
                        }
                        zze().b_();
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    zze().zzh();
                    return false;
                }
                // Any throwable inside this loop sets failure and leaves with a plain break. That
                // exits the loop and reaches 2248, so b_() is skipped.
                processing: while (true) {
                    nextQueued: {
                        zzbr.zzc.zza event;
                        boolean flaggedEvent;
                        paramsChecked: {
                            int paramIndex;
                            int hasFirst;
                            int hasSecond;
                            updateParams: {
                                tallied: {
                                    int index;
                                    try {
                                        // Each branch of this if leaves through nextQueued,
                                        // paramsChecked or updateParams. Control reaches the code
                                        // after it only once eventIndex has passed the last queued
                                        // event. From there the finishing steps run once, in this
                                        // order: the tally pass, the reporting checks, the
                                        // property update, sampling, the app update, storing the
                                        // bundle and deleting the source rows, ending in return
                                        // true.
                                        if (eventIndex < batch.zzc.size()) {
                                            // The event is edited as a builder copy; batch.zzc
                                            // keeps the old entry until the set at 2237 replaces
                                            // it.
                                            event = (zzbr.zzc.zza) batch.zzc.get(eventIndex).zzbm();
                                            // Events matched by zzb are dropped here. They are not
                                            // appended or written back to batch.zzc, take no part
                                            // in merging, and leave addedCount unchanged. zzkm.zza
                                            // with code 11 runs only when neither zzg nor zzh
                                            // holds for the app and the name differs from the
                                            // string built at 897.
                                            if (zzc().zzb(batch.zza.zzx(), event.zzd())) {
                                                zzey logger = this.zzj.zzr().zzi();
                                                Object wrappedId = zzew.zza(batch.zza.zzx());
                                                String label = this.zzj.zzj().zza(event.zzd());
                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                int start = (currentThreadTimeMillis < -1L ? -1
                                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 1367;
                                                char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                int len = 37 - (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1);
                                                Object[] out = new Object[1];
                                                decodeFromTable(start, key, len, out);
                                                logger.zza(((String) out[0]).intern(), wrappedId, label);
                                                if (!zzc().zzg(batch.zza.zzx()) && !zzc().zzh(batch.zza.zzx())) {
                                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                                    int start2 = (scrollFriction > 0.0F ? 1
                                                            : scrollFriction == 0.0F ? 0 : -1) + 364;
                                                    char key2 = (char) (ExpandableListView.getPackedPositionChild(0L)
                                                            + 27127);
                                                    int len2 = AndroidCharacter.getMirror('0') - 44;
                                                    Object[] out2 = new Object[1];
                                                    decodeFromTable(start2, key2, len2, out2);
                                                    if (!((String) out2[0]).intern().equals(event.zzd())) {
                                                        zzkm utils = this.zzj.zzi();
                                                        String id = batch.zza.zzx();
                                                        String name = event.zzd();
                                                        int start3 = 369
                                                                - (ViewConfiguration.getPressedStateDuration() >> 16);
                                                        char key3 = (char) TextUtils.getTrimmedLength("");
                                                        int len3 = 3 - TextUtils.indexOf("", "");
                                                        Object[] out3 = new Object[1];
                                                        decodeFromTable(start3, key3, len3, out3);
                                                        utils.zza(id, 11, ((String) out3[0]).intern(), name, 0);
                                                    }
                                                }
                                                break nextQueued;
                                            }
                                            // flaggedEvent decides two later steps: whether
                                            // paramName is appended when missing at 1791, and
                                            // whether the value check at 1915 runs. An unflagged
                                            // event whose name matches none of the three strings
                                            // skips straight past both.
                                            flaggedEvent = zzc().zzc(batch.zza.zzx(), event.zzd());
                                            if (!flaggedEvent) {
                                                zzh();
                                                String eventName = event.zzd();
                                                // An empty name throws here. The throw is caught at
                                                // 977 and ends the call through the failure path, so
                                                // one nameless event fails the whole batch.
                                                Preconditions.checkNotEmpty(eventName);
                                                // The hash is only a fast pre-filter. Each case
                                                // still compares the whole name with equals, so a
                                                // different name with the same hash ends with match
                                                // -1.
                                                int hashCode = eventName.hashCode();
                                                int match;
                                                if (hashCode != 94660) {
                                                    if (hashCode != 95025) {
                                                        if (hashCode == 95027) {
                                                            int start = (ViewConfiguration.getPressedStateDuration() >> 16)
                                                                    + 1405;
                                                            char key = (char) (725
                                                                    - (ViewConfiguration.getEdgeSlop() >> 16));
                                                            int len = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                                                            Object[] out = new Object[1];
                                                            decodeFromTable(start, key, len, out);
                                                            if (eventName.equals(((String) out[0]).intern())) {
                                                                match = 1;
                                                            } else {
                                                                match = -1;
                                                            }
                                                        } else {
                                                            match = -1;
                                                        }
                                                    } else {
                                                        int start = Color.green(0) + 1408;
                                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                                        char key = (char) ((elapsedRealtime < 0L ? -1
                                                                : elapsedRealtime == 0L ? 0 : 1) + 407);
                                                        int len = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
                                                        Object[] out = new Object[1];
                                                        decodeFromTable(start, key, len, out);
                                                        if (eventName.equals(((String) out[0]).intern())) {
                                                            match = 2;
                                                        } else {
                                                            match = -1;
                                                        }
                                                    }
                                                } else {
                                                    int start = TextUtils.indexOf("", "") + 1411;
                                                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 61355);
                                                    int len = TextUtils.getTrimmedLength("") + 3;
                                                    Object[] out = new Object[1];
                                                    decodeFromTable(start, key, len, out);
                                                    if (eventName.equals(((String) out[0]).intern())) {
                                                        match = 0;
                                                    } else {
                                                        match = -1;
                                                    }
                                                }
                                                // Names outside the three cases skip the parameter
                                                // rewrite. The three cases and every flagged event
                                                // go on to 968 with both presence flags cleared.
                                                if (match != 0 && match != 1 && match != 2) {
                                                    break paramsChecked;
                                                }
                                            }
                                            paramIndex = 0;
                                            hasFirst = 0;
                                            hasSecond = 0;
                                            break updateParams;
                                        }
                                        if (!tallyEnabled) {
                                            break tallied;
                                        }
                                        index = 0;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    // This runs once, after the last event, over the events
                                    // appended so far. An event with the first string's name that
                                    // also carries the parameter checked at 997 is removed from
                                    // the bundle instead of being counted.
                                    try {
                                        for (; index < addedCount; index++) {
                                            zzbr.zzc item = bundleBuilder.zzb(index);
                                            int start = 646 - KeyEvent.normalizeMetaState(0);
                                            char key = (char) Color.green(0);
                                            int len = 2 - TextUtils.getOffsetBefore("", 0);
                                            Object[] out = new Object[1];
                                            decodeFromTable(start, key, len, out);
                                            boolean matches = ((String) out[0]).intern().equals(item.zzc());
                                            if (matches) {
                                                zzh();
                                                int start2 = KeyEvent.keyCodeFromString("") + 1730;
                                                char key2 = (char) Color.green(0);
                                                int len2 = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                Object[] out2 = new Object[1];
                                                decodeFromTable(start2, key2, len2, out2);
                                                if (zzki.zza(item, ((String) out2[0]).intern()) != null) {
                                                    // Removal shifts later events down one slot, so
                                                    // index and addedCount both drop by one and the same
                                                    // index is read again. With three events and the one
                                                    // at index 1 removed, index goes back to 0 and the
                                                    // loop step takes it to 1, which now holds the
                                                    // former third event. The bound becomes 2.
                                                    bundleBuilder.zzc(index);
                                                    addedCount--;
                                                    index--;
                                                    continue;
                                                }
                                            }
                                            zzh();
                                            int start3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1736;
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            char key3 = (char) (21618
                                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                            int len3 = 3 - TextUtils.indexOf("", "", 0);
                                            Object[] out3 = new Object[1];
                                            decodeFromTable(start3, key3, len3, out3);
                                            zzbr.zze param = zzki.zza(item, ((String) out3[0]).intern());
                                            if (param != null) {
                                                Long value;
                                                if (param.zzd()) {
                                                    value = param.zze();
                                                } else {
                                                    value = null;
                                                }
                                                // Missing values and values of zero or below are
                                                // ignored. Values 5, 0 and 3 give a total of 8. A
                                                // sum past Long.MAX_VALUE wraps to a negative
                                                // number.
                                                if (value != null && value > 0L) {
                                                    total += value;
                                                }
                                            }
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                reportingChecked: {
                                    Iterator<zzbr.zzc> iterator;
                                    try {
                                        // The call with false runs for every bundle. The call with
                                        // true, at 1106 or 1109, follows only when zzap.zzbn is on
                                        // and either the zzmj/zzbo gate is closed or zzki.zza
                                        // finds the first string in the bundle. When that lookup
                                        // is negative, the other entry is removed instead and
                                        // there is no second call.
                                        zza(bundleBuilder, total, false);
                                        if (!this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzbn)) {
                                            if (this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzbq)) {
                                                zzac store2 = zze();
                                                String builderId = bundleBuilder.zzj();
                                                double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                int start = (quarterDegrees > 0.0 ? 1
                                                        : quarterDegrees == 0.0 ? 0 : -1) + 372;
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                char key = (char) (1
                                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                                int len = Color.green(0) + 3;
                                                Object[] out = new Object[1];
                                                decodeFromTable(start, key, len, out);
                                                store2.zzb(builderId, ((String) out[0]).intern());
                                            }
                                            break reportingChecked;
                                        }
                                        iterator = bundleBuilder.zza().iterator();
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    try {
                                        // Only the first event whose name matches triggers zzb.
                                        // The break ends the scan, so several matching events
                                        // still give a single call.
                                        while (iterator.hasNext()) {
                                            zzbr.zzc item = iterator.next();
                                            int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1846;
                                            char key = (char) View.getDefaultSize(0, 0);
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            int len = 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                            Object[] out = new Object[1];
                                            decodeFromTable(start, key, len, out);
                                            if (!((String) out[0]).intern().equals(item.zzc())) {
                                                continue;
                                            }
                                            zzac store2 = zze();
                                            String builderId = bundleBuilder.zzj();
                                            int start2 = View.MeasureSpec.getMode(0) + 372;
                                            char key2 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                            int len2 = View.resolveSizeAndState(0, 0, 0) + 3;
                                            Object[] out2 = new Object[1];
                                            decodeFromTable(start2, key2, len2, out2);
                                            store2.zzb(builderId, ((String) out2[0]).intern());
                                            break;
                                        }
                                        if (zzmj.zzb() && this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzbo)) {
                                            int start = (android.os.Process.myTid() >> 22) + 1848;
                                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                            char key = (char) ((elapsedRealtimeNanos < 0L ? -1
                                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 41848);
                                            int len = (ViewConfiguration.getTapTimeout() >> 16) + 4;
                                            Object[] out = new Object[1];
                                            decodeFromTable(start, key, len, out);
                                            if (zzki.zza(bundleBuilder, ((String) out[0]).intern()) < 0) {
                                                int start2 = 372 - View.resolveSize(0, 0);
                                                char key2 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                                int len2 = TextUtils.lastIndexOf("", '0') + 4;
                                                Object[] out2 = new Object[1];
                                                decodeFromTable(start2, key2, len2, out2);
                                                int position = zzki.zza(bundleBuilder, ((String) out2[0]).intern());
                                                // A negative position means nothing to remove; the
                                                // removal and its log happen only for a position of
                                                // zero or more.
                                                if (position >= 0) {
                                                    bundleBuilder.zze(position);
                                                    zzey logger = this.zzj.zzr().zzi();
                                                    Object wrappedId = zzew.zza(batch.zza.zzx());
                                                    int start3 = 1851 - TextUtils.indexOf("", '0', 0, 0);
                                                    char key3 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16)
                                                            + 61726);
                                                    int len3 = TextUtils.getCapsMode("", 0, 0) + 75;
                                                    Object[] out3 = new Object[1];
                                                    decodeFromTable(start3, key3, len3, out3);
                                                    logger.zza(((String) out3[0]).intern(), wrappedId);
                                                }
                                            } else {
                                                zza(bundleBuilder, total, true);
                                            }
                                        } else {
                                            zza(bundleBuilder, total, true);
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                propertyChecked: {
                                    zzbr.zzk property;
                                    int index;
                                    try {
                                        // Each check below that fails leaves the properties
                                        // unchanged. The property is built only when zzap.zzba is
                                        // on, the app passes zze, exists, reports zzaf, and
                                        // zzl().zzj() holds.
                                        if (!this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzba)) {
                                            break propertyChecked;
                                        }
                                        zzki helper = zzh();
                                        zzey logger = helper.zzr().zzx();
                                        int start = 1927 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 65137);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int len = 60 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                        Object[] out = new Object[1];
                                        decodeFromTable(start, key, len, out);
                                        logger.zza(((String) out[0]).intern());
                                        if (!helper.zzj().zze(bundleBuilder.zzj())) {
                                            break propertyChecked;
                                        }
                                        zzg app = helper.zzi().zzb(bundleBuilder.zzj());
                                        if (app == null) {
                                            break propertyChecked;
                                        }
                                        if (!app.zzaf()) {
                                            break propertyChecked;
                                        }
                                        if (!helper.zzl().zzj()) {
                                            break propertyChecked;
                                        }
                                        zzey logger2 = helper.zzr().zzw();
                                        int start2 = 1986 - Color.green(0);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        char key2 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                                + 61953);
                                        int len2 = 50 - (ViewConfiguration.getScrollBarSize() >> 8);
                                        Object[] out2 = new Object[1];
                                        decodeFromTable(start2, key2, len2, out2);
                                        logger2.zza(((String) out2[0]).intern());
                                        property = (zzbr.zzk) zzbr.zzk.zzj()
                                                .zza(propertyName).zza(helper.zzl().zzh()).zzb(1L).zzu();
                                        index = 0;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    try {
                                        // At most one property named propertyName results from
                                        // this step. An existing one is replaced in its slot;
                                        // otherwise the new one is appended after the last. The
                                        // scan stops at the first match, so later duplicates are
                                        // left as they are.
                                        while (true) {
                                            if (index >= bundleBuilder.zze()) {
                                                bundleBuilder.zza(property);
                                                break;
                                            }
                                            if (propertyName.equals(bundleBuilder.zzd(index).zzc())) {
                                                bundleBuilder.zza(index, property);
                                                break;
                                            }
                                            index++;
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                samplingDone: {
                                    Map map;
                                    List list;
                                    int index;
                                    SecureRandom random;
                                    try {
                                        // zza(bundleBuilder) runs exactly once per call: here when
                                        // zzap.zzcb is on, or at 1595 after sampling when it is
                                        // off. Moving one call without the other would run it
                                        // twice or not at all.
                                        if (this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzcb)) {
                                            zza(bundleBuilder);
                                        }
                                        zzbr.zzg.zza chained = bundleBuilder.zzm();
                                        String builderId = bundleBuilder.zzj();
                                        List<zzbr.zzk> properties = bundleBuilder.zzd();
                                        List<zzbr.zzc> events = bundleBuilder.zza();
                                        long timestamp = bundleBuilder.zzf();
                                        // An empty bundle id throws here. The throw is caught at
                                        // 1201 and ends the call through the failure path, so
                                        // nothing is stored or deleted.
                                        Preconditions.checkNotEmpty(builderId);
                                        // The value given to chained.zzc is computed from the
                                        // events, properties and time as they stand before
                                        // sampling can drop any event.
                                        chained.zzc(zzf().zza(builderId, events, properties, Long.valueOf(timestamp)));
                                        // Without this setting every event stays as it is and the
                                        // whole sampling loop is skipped.
                                        if (!this.zzj.zzb().zze(batch.zza.zzx())) {
                                            break samplingDone;
                                        }
                                        // map caches one aggregate per key for the whole pass, so
                                        // each key is read from the store at most once per call.
                                        // Every cached entry is written back at 1316. list
                                        // collects the events that survive.
                                        map = new HashMap<>();
                                        list = new ArrayList<>();
                                        random = this.zzj.zzi().zzh();
                                        index = 0;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    while (true) {
                                        sampledEvent: {
                                            keptEvent: {
                                                storedEvent: {
                                                    zzbr.zzc.zza current;
                                                    long offset;
                                                    int rate;
                                                    long day;
                                                    rateResolved: {
                                                        rateLookup: {
                                                            Long value;
                                                            Iterator<zzbr.zze> iterator;
                                                            paramMatch: {
                                                                Iterator entries;
                                                                try {
                                                                    // Once the index passes the last event, the
                                                                    // survivors replace the bundle's events if needed,
                                                                    // then the cached aggregates are saved and the loop
                                                                    // is left.
                                                                    if (index < bundleBuilder.zzb()) {
                                                                        current = (zzbr.zzc.zza) bundleBuilder.zzb(index).zzbm();
                                                                        String currentName = current.zzd();
                                                                        int start = (ViewConfiguration.getMinimumFlingVelocity()
                                                                                >> 16) + 2036;
                                                                        float minVolume = AudioTrack.getMinVolume();
                                                                        char key = (char) (12433 - (minVolume > 0.0F ? 1
                                                                                : minVolume == 0.0F ? 0 : -1));
                                                                        double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                                        int len = 3 - (quarterDegrees
                                                                                > 0.0 ? 1
                                                                                : quarterDegrees == 0.0
                                                                                ? 0 : -1);
                                                                        Object[] out = new Object[1];
                                                                        decodeFromTable(start, key, len, out);
                                                                        // Events with this special name are never sampled by
                                                                        // rate. Their aggregate is keyed by the string value
                                                                        // of one of their parameters, not by the event's own
                                                                        // name. They survive only when that aggregate's zzi
                                                                        // is null; otherwise they are left out of list and
                                                                        // so removed when list replaces the events.
                                                                        if (currentName.equals(((String) out[0]).intern())) {
                                                                            zzh();
                                                                            zzbr.zzc built = (zzbr.zzc) current.zzu();
                                                                            int start2 = Color.green(0) + 2039;
                                                                            char key2 = (char) (android.os.Process.getGidForName("")
                                                                                    + 59722);
                                                                            int len2 = 2 - ImageFormat.getBitsPerPixel(0);
                                                                            Object[] out2 = new Object[1];
                                                                            decodeFromTable(start2, key2, len2, out2);
                                                                            String name = (String) zzki.zzb(built,
                                                                                    ((String) out2[0]).intern());
                                                                            zzaj aggregate = (zzaj) map.get(name);
                                                                            if (aggregate == null) {
                                                                                aggregate = zze().zza(batch.zza.zzx(), name);
                                                                                map.put(name, aggregate);
                                                                            }
                                                                            if (aggregate.zzi == null) {
                                                                                if (aggregate.zzj > 1L) {
                                                                                    zzh();
                                                                                    Long count = aggregate.zzj;
                                                                                    float length = PointF.length(0.0F, 0.0F);
                                                                                    int start3 = 2042 - (length > 0.0F ? 1
                                                                                            : length == 0.0F ? 0 : -1);
                                                                                    char key3 = (char) (TextUtils.indexOf("", "")
                                                                                            + 6170);
                                                                                    int len3 = TextUtils.indexOf("", '0') + 4;
                                                                                    Object[] out3 = new Object[1];
                                                                                    decodeFromTable(start3, key3, len3, out3);
                                                                                    zzki.zza(current, ((String) out3[0]).intern(), count);
                                                                                }
                                                                                if (aggregate.zzk != null && aggregate.zzk) {
                                                                                    zzh();
                                                                                    int start3 = 2045 - Color.green(0);
                                                                                    char key3 = (char) (Color.green(0) + 62039);
                                                                                    int len3 = 4 - TextUtils.indexOf("", "", 0, 0);
                                                                                    Object[] out3 = new Object[1];
                                                                                    decodeFromTable(start3, key3, len3, out3);
                                                                                    zzki.zza(current, ((String) out3[0]).intern(),
                                                                                            Long.valueOf(1L));
                                                                                }
                                                                                list.add((zzbr.zzc) current.zzu());
                                                                            }
                                                                            bundleBuilder.zza(index, current);
                                                                            break storedEvent;
                                                                        }
                                                                        offset = zzc().zzf(batch.zza.zzx());
                                                                        this.zzj.zzi();
                                                                        // offset and day are computed once per event and
                                                                        // reused by both draw branches.
                                                                        day = zzkm.zza(current.zzf(), offset);
                                                                        zzbr.zzc built = (zzbr.zzc) current.zzu();
                                                                        // value is fixed at 1, so only a parameter holding
                                                                        // the long 1 under the name built at 1346 counts as
                                                                        // a match. A match forces rate 1 and skips the
                                                                        // configured lookup at 1388. No match, or an empty
                                                                        // name at 1298, uses the configured rate.
                                                                        value = 1L;
                                                                        float volume = AudioTrack.getMaxVolume();
                                                                        int start2 = (volume > 0.0F ? 1
                                                                                : volume == 0.0F ? 0 : -1) + 2048;
                                                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                                0);
                                                                        char key2 = (char) (29169
                                                                                - (packedPositionForChild < 0L ? -1
                                                                                : packedPositionForChild == 0L ? 0 : 1));
                                                                        int len2 = 4
                                                                                - (ViewConfiguration.getKeyRepeatTimeout()
                                                                                >> 16);
                                                                        Object[] out2 = new Object[1];
                                                                        decodeFromTable(start2, key2, len2, out2);
                                                                        if (!TextUtils.isEmpty(((String) out2[0])
                                                                                .intern()) && value != null) {
                                                                            iterator = built.zza().iterator();
                                                                            break paramMatch;
                                                                        }
                                                                        break rateLookup;
                                                                    }
                                                                    // list only gains surviving events, so a shorter
                                                                    // list means at least one event was dropped. An
                                                                    // equal size leaves the bundle's events as they are.
                                                                    if (list.size() < bundleBuilder.zzb()) {
                                                                        bundleBuilder.zzc().zza(list);
                                                                    }
                                                                    entries = map.entrySet().iterator();
                                                                } catch (Throwable error) {
                                                                    failure = error;
                                                                    break processing;
                                                                }
                                                                try {
                                                                    while (entries.hasNext()) {
                                                                        Map.Entry entry = (Map.Entry) entries.next();
                                                                        // Every aggregate in map is written back, whether or
                                                                        // not sampling changed it.
                                                                        zze().zza((zzaj) entry.getValue());
                                                                    }
                                                                    break;
                                                                } catch (Throwable error) {
                                                                    failure = error;
                                                                    break processing;
                                                                }
                                                            }
                                                            matched: {
                                                                zzbr.zze param;
                                                                notLong: {
                                                                    try {
                                                                        boolean matches;
                                                                        // The scan stops at the first parameter with the
                                                                        // matching name; later parameters of that name are
                                                                        // not examined.
                                                                        do {
                                                                            if (!iterator.hasNext()) {
                                                                                break rateLookup;
                                                                            }
                                                                            param = iterator.next();
                                                                            int start = 2049
                                                                                    - (ViewConfiguration.getWindowTouchSlop()
                                                                                    >> 8);
                                                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                                            char key = (char) ((globalActionKeyTimeout < 0L
                                                                                    ? -1
                                                                                    : globalActionKeyTimeout == 0L ? 0 : 1)
                                                                                    + 29169);
                                                                            int len = 4
                                                                                    - (ViewConfiguration.getMaximumDrawingCacheSize()
                                                                                    >> 24);
                                                                            Object[] out = new Object[1];
                                                                            decodeFromTable(start, key, len, out);
                                                                            matches = ((String) out[0]).intern()
                                                                                    .equals(param.zza());
                                                                        } while (!matches);
                                                                        if (value instanceof Long && value.equals(param.zze())) {
                                                                            break matched;
                                                                        }
                                                                        if (!((Object) value instanceof String)) {
                                                                            break notLong;
                                                                        }
                                                                    } catch (Throwable error) {
                                                                        failure = error;
                                                                        break processing;
                                                                    }
                                                                    int step = zzke.c + 37;
                                                                    zzke.b = step % 128;
                                                                    int parity = step % 2;
                                                                    try {
                                                                        if (value.equals(param.zzc())) {
                                                                            break matched;
                                                                        }
                                                                    } catch (Throwable error) {
                                                                        failure = error;
                                                                        break processing;
                                                                    }
                                                                }
                                                                try {
                                                                    if (!((Object) value instanceof Double)) {
                                                                        break rateLookup;
                                                                    }
                                                                    if (!value.equals(param.zzg())) {
                                                                        break rateLookup;
                                                                    }
                                                                } catch (Throwable error) {
                                                                    failure = error;
                                                                    break processing;
                                                                }
                                                            }
                                                            rate = 1;
                                                            break rateResolved;
                                                        }
                                                        try {
                                                            rate = zzc().zzd(batch.zza.zzx(), current.zzd());
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                    }
                                                    zzaj aggregate;
                                                    aggregateReady: {
                                                        try {
                                                            // A rate of zero or below would make nextInt throw,
                                                            // so such events are logged and kept without a draw.
                                                            // Their aggregate is not touched.
                                                            if (rate <= 0) {
                                                                zzey logger = this.zzj.zzr().zzi();
                                                                int start = (ViewConfiguration.getPressedStateDuration()
                                                                        >> 16) + 2053;
                                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                char key = (char) (3606 - (currentThreadTimeMillis < -1L
                                                                        ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                                int len = (uptimeMillis < 0L ? -1
                                                                        : uptimeMillis == 0L ? 0 : 1) + 40;
                                                                Object[] out = new Object[1];
                                                                decodeFromTable(start, key, len, out);
                                                                logger.zza(((String) out[0]).intern(), current.zzd(),
                                                                        Integer.valueOf(rate));
                                                                list.add((zzbr.zzc) current.zzu());
                                                                bundleBuilder.zza(index, current);
                                                                break storedEvent;
                                                            }
                                                            // Aggregates are looked up in this order: the cache,
                                                            // then the store, then a new one built with counts
                                                            // of 1 and the event time. zzap.zzbm chooses between
                                                            // two constructor calls that differ by one argument,
                                                            // so both argument lists have to match zzaj's
                                                            // constructors.
                                                            aggregate = (zzaj) map.get(current.zzd());
                                                            if (aggregate != null) {
                                                                break aggregateReady;
                                                            }
                                                            aggregate = zze().zza(batch.zza.zzx(), current.zzd());
                                                            if (aggregate != null) {
                                                                break aggregateReady;
                                                            }
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                        int step = zzke.b + 85;
                                                        zzke.c = step % 128;
                                                        int parity = step % 2;
                                                        try {
                                                            zzey logger = this.zzj.zzr().zzi();
                                                            String id = batch.zza.zzx();
                                                            String name = current.zzd();
                                                            int start = 2094
                                                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                                            char key = (char) Color.blue(0);
                                                            double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                            int len = 59 - (quarterDegrees > 0.0 ? 1
                                                                    : quarterDegrees == 0.0 ? 0 : -1);
                                                            Object[] out = new Object[1];
                                                            decodeFromTable(start, key, len, out);
                                                            logger.zza(((String) out[0]).intern(), id, name);
                                                            if (this.zzj.zzb().zze(batch.zza.zzx(), zzap.zzbm)) {
                                                                String aggregateId = batch.zza.zzx();
                                                                String aggregateName = current.zzd();
                                                                long eventTime = current.zzf();
                                                                aggregate = new zzaj(aggregateId, aggregateName, 1L, 1L, 1L, eventTime, 0L, null,
                                                                        null, null, null);
                                                            } else {
                                                                String aggregateId = batch.zza.zzx();
                                                                String aggregateName = current.zzd();
                                                                long eventTime = current.zzf();
                                                                aggregate = new zzaj(aggregateId, aggregateName, 1L, 1L, eventTime, 0L, null, null,
                                                                        null, null);
                                                            }
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                    }
                                                    boolean hasValue;
                                                    Long previous;
                                                    try {
                                                        zzh();
                                                        zzbr.zzc built = (zzbr.zzc) current.zzu();
                                                        int start = TextUtils.indexOf("", '0') + 2154;
                                                        char key = (char) (60533
                                                                - (ViewConfiguration.getTapTimeout() >> 16));
                                                        int len = 4 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                        Object[] out = new Object[1];
                                                        decodeFromTable(start, key, len, out);
                                                        previous = (Long) zzki.zzb(built, ((String) out[0]).intern());
                                                        if (previous != null) {
                                                            hasValue = true;
                                                        } else {
                                                            hasValue = false;
                                                        }
                                                        // A rate of 1 keeps every event, because nextInt(1)
                                                        // can only return 0, so the draw is skipped. If the
                                                        // event carries the parameter read at 1472 and the
                                                        // aggregate has any of zzi, zzj or zzk set, the
                                                        // cached copy gets all three cleared.
                                                        if (rate == 1) {
                                                            list.add((zzbr.zzc) current.zzu());
                                                            if (hasValue && (aggregate.zzi != null
                                                                    || (aggregate.zzj != null || aggregate.zzk != null))) {
                                                                zzaj cleared = aggregate.zza(null, null, null);
                                                                map.put(current.zzd(), cleared);
                                                            }
                                                            bundleBuilder.zza(index, current);
                                                            break keptEvent;
                                                        }
                                                    } catch (Throwable error) {
                                                        failure = error;
                                                        break processing;
                                                    }
                                                    int draw;
                                                    try {
                                                        // nextInt(rate) returns a value from 0 to rate-1, so
                                                        // draw == 0 keeps about one event in rate; with rate
                                                        // 4, roughly a quarter are kept by the draw alone.
                                                        // random is taken once per call from zzi().zzh() and
                                                        // shared by every event.
                                                        Object[] drawArgs = {rate};
                                                        draw = (Integer) Class.forName("java.security.SecureRandom")
                                                                .getMethod("nextInt", int.class).invoke(random, drawArgs);
                                                    } catch (Throwable error) {
                                                        // Method.invoke wraps anything thrown inside nextInt
                                                        // in an InvocationTargetException. Rethrowing the
                                                        // cause makes failure hold the original exception. A
                                                        // throwable with no cause is rethrown as it is.
                                                        try {
                                                            Throwable cause = error.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw error;
                                                        } catch (Throwable rethrown) {
                                                            failure = rethrown;
                                                            break processing;
                                                        }
                                                    }
                                                    // A kept event records the rate under the name built
                                                    // at 1519, joins list, and replaces the cached
                                                    // aggregate with one updated from its time and day.
                                                    // Later events of the same name are then compared
                                                    // against that state.
                                                    if (draw == 0) {
                                                        try {
                                                            zzh();
                                                            long rateValue = rate;
                                                            float minVolume = AudioTrack.getMinVolume();
                                                            int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                                                                    + 2042;
                                                            char key = (char) (TextUtils.indexOf("", "", 0, 0) + 6170);
                                                            int len = ExpandableListView.getPackedPositionGroup(0L) + 3;
                                                            Object[] out = new Object[1];
                                                            decodeFromTable(start, key, len, out);
                                                            zzki.zza(current, ((String) out[0]).intern(), Long.valueOf(rateValue));
                                                            list.add((zzbr.zzc) current.zzu());
                                                            if (hasValue) {
                                                                aggregate = aggregate.zza(null, Long.valueOf(rateValue), null);
                                                            }
                                                            map.put(current.zzd(), aggregate.zza(current.zzf(), day));
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                    } else {
                                                        // An event that loses the draw is still kept when
                                                        // its day differs from the aggregate's last day.
                                                        // Such an event is given 1 under the name built at
                                                        // 1547 and the rate under the name built at 1556. A
                                                        // lost draw on the same day drops the event; the
                                                        // aggregate changes only when the event had the
                                                        // parameter read at 1472, and then it stores that
                                                        // value.
                                                        try {
                                                            long lastDay;
                                                            // lastDay comes from the aggregate's zzh when that
                                                            // is set. Otherwise it is zzkm.zza applied to
                                                            // current.zzg() with the same offset used for day,
                                                            // so both sides of the comparison use one offset.
                                                            if (aggregate.zzh != null) {
                                                                lastDay = aggregate.zzh;
                                                            } else {
                                                                this.zzj.zzi();
                                                                lastDay = zzkm.zza(current.zzg(), offset);
                                                            }
                                                            if (lastDay != day) {
                                                                zzh();
                                                                int start = 2045
                                                                        - ExpandableListView.getPackedPositionGroup(0L);
                                                                char key = (char) (62038
                                                                        - ExpandableListView.getPackedPositionChild(0L));
                                                                int len = TextUtils.indexOf("", '0') + 5;
                                                                Object[] out = new Object[1];
                                                                decodeFromTable(start, key, len, out);
                                                                zzki.zza(current, ((String) out[0]).intern(),
                                                                        Long.valueOf(1L));
                                                                zzh();
                                                                long rateValue = rate;
                                                                int start2 = View.MeasureSpec.getSize(0) + 2042;
                                                                char key2 = (char) (6170 - TextUtils.indexOf("", "", 0));
                                                                int len2 = 3 - Gravity.getAbsoluteGravity(0, 0);
                                                                Object[] out2 = new Object[1];
                                                                decodeFromTable(start2, key2, len2, out2);
                                                                zzki.zza(current, ((String) out2[0]).intern(),
                                                                        Long.valueOf(rateValue));
                                                                list.add((zzbr.zzc) current.zzu());
                                                                if (hasValue) {
                                                                    aggregate = aggregate.zza(null, Long.valueOf(rateValue),
                                                                            Boolean.valueOf(true));
                                                                }
                                                                map.put(current.zzd(), aggregate.zza(current.zzf(), day));
                                                            } else {
                                                                if (hasValue) {
                                                                    map.put(current.zzd(), aggregate.zza(previous, null, null));
                                                                }
                                                            }
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                    }
                                                    try {
                                                        bundleBuilder.zza(index, current);
                                                        break sampledEvent;
                                                    } catch (Throwable error) {
                                                        failure = error;
                                                        break processing;
                                                    }
                                                }
                                            }
                                        }
                                        index++;
                                    }
                                }
                                String id;
                                zzac cleaner;
                                List<Long> rowIds;
                                StringBuilder builder;
                                int index;
                                try {
                                    if (!this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzcb)) {
                                        zza(bundleBuilder);
                                    }
                                    id = batch.zza.zzx();
                                    zzg app = zze().zzb(id);
                                    // With no stored app, the case is only logged and the bundle
                                    // gets none of these fields. The call still goes on to store
                                    // the bundle and delete the rows.
                                    if (app == null) {
                                        zzey logger = this.zzj.zzr().zzf();
                                        Object wrappedId = zzew.zza(batch.zza.zzx());
                                        int start = 2157 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        char key = (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 38095);
                                        int len = TextUtils.indexOf("", '0') + 40;
                                        Object[] out = new Object[1];
                                        decodeFromTable(start, key, len, out);
                                        logger.zza(((String) out[0]).intern(), wrappedId);
                                    } else if (bundleBuilder.zzb() > 0) {
                                        // The second field takes zzj() when that is nonzero and
                                        // otherwise falls back to zzk(); zero in both clears both
                                        // fields. With zzk 5 and zzj 0 both fields become 5. With
                                        // zzk 5 and zzj 7 they become 5 and 7. With zzk 0 and zzj
                                        // 7 the first is cleared and the second becomes 7.
                                        long firstValue = app.zzk();
                                        if (firstValue != 0L) {
                                            bundleBuilder.zze(firstValue);
                                        } else {
                                            bundleBuilder.zzi();
                                        }
                                        long secondValue = app.zzj();
                                        if (secondValue != 0L) {
                                            firstValue = secondValue;
                                        }
                                        if (firstValue != 0L) {
                                            bundleBuilder.zzd(firstValue);
                                        } else {
                                            bundleBuilder.zzh();
                                        }
                                        // zzv() runs before zzs() is read, so the bundle gets the
                                        // value as it stands after that call.
                                        app.zzv();
                                        // The narrowing cast keeps only the low 32 bits, so
                                        // 2147483648 becomes -2147483648.
                                        bundleBuilder.zzg((int) app.zzs());
                                        // These copy the bundle's zzf and zzg values back into app
                                        // before it is saved at 1636. zzg was itself set from app
                                        // on the line above.
                                        app.zza(bundleBuilder.zzf());
                                        app.zzb(bundleBuilder.zzg());
                                        String extra = app.zzad();
                                        if (extra != null) {
                                            bundleBuilder.zzj(extra);
                                        } else {
                                            bundleBuilder.zzk();
                                        }
                                        zze().zza(app);
                                    }
                                    // A bundle left with no events is not stored. The rows listed
                                    // in batch.zzb are still deleted below, and the call still
                                    // returns true.
                                    if (bundleBuilder.zzb() > 0) {
                                        this.zzj.zzu();
                                        zzbo.zzb config = zzc().zza(batch.zza.zzx());
                                        // zzi gets the configured value when the config has one,
                                        // and -1 when batch.zza.zzam() is empty. Otherwise it is
                                        // left as it is and a log entry is written.
                                        if (config != null && config.zza()) {
                                            bundleBuilder.zzi(config.zzb());
                                        } else if (TextUtils.isEmpty(batch.zza.zzam())) {
                                            bundleBuilder.zzi(-1L);
                                        } else {
                                            zzey logger = this.zzj.zzr().zzi();
                                            Object wrappedId = zzew.zza(batch.zza.zzx());
                                            int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2196;
                                            char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 27776);
                                            float length = PointF.length(0.0F, 0.0F);
                                            int len = 62 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                            Object[] out = new Object[1];
                                            decodeFromTable(start, key, len, out);
                                            logger.zza(((String) out[0]).intern(), wrappedId);
                                        }
                                        // The bundle is stored before its source rows are deleted,
                                        // and both happen before the b_() call at 1756.
                                        zze().zza((zzbr.zzg) bundleBuilder.zzu(), marked);
                                    }
                                    cleaner = zze();
                                    rowIds = batch.zzb;
                                    // A null id list throws here and ends the call through the
                                    // failure path.
                                    Preconditions.checkNotNull(rowIds);
                                    cleaner.zzd();
                                    cleaner.zzak();
                                    int start = View.resolveSizeAndState(0, 0, 0) + 2258;
                                    char key = (char) View.MeasureSpec.getMode(0);
                                    double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int len = (quarterDegrees > 0.0 ? 1
                                            : quarterDegrees == 0.0 ? 0 : -1) + 10;
                                    Object[] out = new Object[1];
                                    decodeFromTable(start, key, len, out);
                                    String prefix = ((String) out[0]).intern();
                                    builder = new StringBuilder(prefix);
                                    index = 0;
                                } catch (Throwable error) {
                                    failure = error;
                                    break;
                                }
                                cleanedUp: {
                                    zzac store2;
                                    SQLiteException deleteError;
                                    try {
                                        // The ids are joined with the string built at 1689 between
                                        // entries and nothing before the first, so three ids give
                                        // two separators. An empty list gives only the prefix and
                                        // suffix, deletes nothing, and matches a size of 0 without
                                        // logging.
                                        for (; index < rowIds.size(); index++) {
                                            if (index != 0) {
                                                int start = TextUtils.indexOf("", '0', 0) + 2269;
                                                float minVolume = AudioTrack.getMinVolume();
                                                char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                                                        + 59276);
                                                int len = 1 - ExpandableListView.getPackedPositionType(0L);
                                                Object[] out = new Object[1];
                                                decodeFromTable(start, key, len, out);
                                                builder.append(((String) out[0]).intern());
                                            }
                                            builder.append(rowIds.get(index).longValue());
                                        }
                                        int start = TextUtils.getCapsMode("", 0, 0) + 2269;
                                        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                                        double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int len = (quarterDegrees > 0.0 ? 1
                                                : quarterDegrees == 0.0 ? 0 : -1) + 1;
                                        Object[] out = new Object[1];
                                        decodeFromTable(start, key, len, out);
                                        StringBuilder where = builder.append(((String) out[0]).intern());
                                        SQLiteDatabase database = cleaner.c_();
                                        int start2 = 1166 - TextUtils.indexOf("", "", 0, 0);
                                        char key2 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1479);
                                        int len2 = View.getDefaultSize(0, 0) + 10;
                                        Object[] out2 = new Object[1];
                                        decodeFromTable(start2, key2, len2, out2);
                                        int deleted = database.delete(((String) out2[0]).intern(), where.toString(),
                                                null);
                                        // A deleted count that differs from the list size is only
                                        // logged; the call goes on and still returns true.
                                        if (deleted != rowIds.size()) {
                                            zzey logger = cleaner.zzr().zzf();
                                            int size = rowIds.size();
                                            int start3 = ExpandableListView.getPackedPositionType(0L) + 2270;
                                            char key3 = (char) (605 - Gravity.getAbsoluteGravity(0, 0));
                                            int len3 = TextUtils.getTrimmedLength("") + 54;
                                            Object[] out3 = new Object[1];
                                            decodeFromTable(start3, key3, len3, out3);
                                            logger.zza(((String) out3[0]).intern(), Integer.valueOf(deleted),
                                                    Integer.valueOf(size));
                                        }
                                        store2 = zze();
                                        SQLiteDatabase database2 = store2.c_();
                                        // A SQLiteException from this statement is logged and not
                                        // rethrown, so b_() at 1756 still runs. Any other
                                        // throwable ends the call through failure.
                                        try {
                                            String[] args = {id, id};
                                            int start3 = 2323 - TextUtils.indexOf("", '0');
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            char key3 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                            int len3 = (android.os.Process.myPid() >> 22) + 148;
                                            Object[] out3 = new Object[1];
                                            decodeFromTable(start3, key3, len3, out3);
                                            database2.execSQL(((String) out3[0]).intern(), args);
                                            break cleanedUp;
                                        } catch (SQLiteException ex) {
                                            deleteError = ex;
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    try {
                                        zzey logger = store2.zzr().zzf();
                                        int start = TextUtils.indexOf("", "", 0) + 2472;
                                        char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int len = (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 45;
                                        Object[] out = new Object[1];
                                        decodeFromTable(start, key, len, out);
                                        logger.zza(((String) out[0]).intern(), zzew.zza(id), deleteError);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                try {
                                    // b_() runs only on the two normal exits, here and at 853. The
                                    // failure path at 2248 calls zzh() alone.
                                    zze().b_();
                                } catch (Throwable error) {
                                    failure = error;
                                    break;
                                }
                                zze().zzh();
                                return true;
                            }
                            int foundIndex;
                            zzdn found;
                            int position;
                            int duplicate;
                            try {
                                // Every parameter already named paramName, or named by the second
                                // string, is rewritten in place to the long value 1. Duplicates
                                // are all changed, not removed. hasFirst and hasSecond only record
                                // whether at least one of each was seen.
                                for (; paramIndex < event.zzb(); paramIndex++) {
                                    if (paramName.equals(event.zza(paramIndex).zza())) {
                                        event.zza(paramIndex,
                                                (zzbr.zze) ((zzbr.zze.zza) event.zza(paramIndex).zzbm())
                                                .zza(1L).zzu());
                                        hasFirst = 1;
                                    } else {
                                        int start = 1415 - TextUtils.lastIndexOf("", '0', 0);
                                        char key = (char) (android.os.Process.getGidForName("") + 55540);
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int len = 2
                                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                        Object[] out = new Object[1];
                                        decodeFromTable(start, key, len, out);
                                        if (((String) out[0]).intern().equals(event.zza(paramIndex).zza())) {
                                            event.zza(paramIndex,
                                                    (zzbr.zze) ((zzbr.zze.zza) event.zza(paramIndex).zzbm())
                                                    .zza(1L).zzu());
                                            hasSecond = 1;
                                        }
                                    }
                                }
                                // paramName is appended only for flagged events. The second
                                // parameter is appended for every event that reaches this step,
                                // flagged or not. Both get the value 1, the same as the rewrite
                                // above, so after this step each name is present at least once.
                                if (hasFirst == 0 && flaggedEvent) {
                                    zzey logger = this.zzj.zzr().zzx();
                                    String label = this.zzj.zzj().zza(event.zzd());
                                    int start = 1418 - Color.green(0);
                                    char key = (char) (592 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    int len = 27 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    Object[] out = new Object[1];
                                    decodeFromTable(start, key, len, out);
                                    logger.zza(((String) out[0]).intern(), label);
                                    event.zza(zzbr.zze.zzh().zza(paramName).zza(1L));
                                }
                                if (hasSecond == 0) {
                                    zzey logger = this.zzj.zzr().zzx();
                                    String label = this.zzj.zzj().zza(event.zzd());
                                    int start = Color.red(0) + 1445;
                                    char key = (char) (-1 - TextUtils.indexOf("", '0'));
                                    int len = 26 - KeyEvent.getDeadChar(0, 0);
                                    Object[] out = new Object[1];
                                    decodeFromTable(start, key, len, out);
                                    logger.zza(((String) out[0]).intern(), label);
                                    zzbr.zze.zza paramBuilder = zzbr.zze.zzh();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int start2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 1417;
                                    char key2 = (char) (AndroidCharacter.getMirror('0') + 55491);
                                    int len2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2;
                                    Object[] out2 = new Object[1];
                                    decodeFromTable(start2, key2, len2, out2);
                                    event.zza(paramBuilder.zza(((String) out2[0]).intern()).zza(1L));
                                }
                                // marked turns true the first time any event passes this count
                                // check and is never reset during the call. It is handed to the
                                // store with the whole bundle at 1656. An event over the limit
                                // gets zza(event, …) instead and leaves marked as it was.
                                if (zze().zza(zzx(), batch.zza.zzx(), false, false, false, false, true).zze
                                        > this.zzj.zzb().zza(batch.zza.zzx())) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 1415;
                                    char key = (char) (55539 - TextUtils.indexOf("", ""));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int len = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 2;
                                    Object[] out = new Object[1];
                                    decodeFromTable(start, key, len, out);
                                    zza(event, ((String) out[0]).intern());
                                } else {
                                    marked = true;
                                }
                                // The replacement below runs only when all three conditions hold:
                                // zzkm.zza accepts the name, the event is flagged, and the stored
                                // count is above the zzap.zzn limit for the app. Otherwise the
                                // event keeps its parameters.
                                if (!zzkm.zza(event.zzd()) || !flaggedEvent || zze()
                                        .zza(zzx(), batch.zza.zzx(), false, false, true, false, false).zzc
                                        <= this.zzj.zzb().zzb(batch.zza.zzx(), zzap.zzn)) {
                                    break paramsChecked;
                                }
                                zzey logger = this.zzj.zzr().zzi();
                                Object wrappedId = zzew.zza(batch.zza.zzx());
                                int start = View.MeasureSpec.getSize(0) + 1471;
                                char key = (char) TextUtils.getOffsetBefore("", 0);
                                int len = 53 - ImageFormat.getBitsPerPixel(0);
                                Object[] out = new Object[1];
                                decodeFromTable(start, key, len, out);
                                logger.zza(((String) out[0]).intern(), wrappedId);
                                foundIndex = -1;
                                found = null;
                                position = 0;
                                duplicate = 0;
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                            // found holds the last parameter named paramName, and duplicate is set
                            // if any parameter has the other name. If both are present, the
                            // paramName entry is removed. If only paramName is present, it is
                            // replaced in the same slot by a copy set to the other string and 10L.
                            // If paramName is absent, the case is only logged, even when the other
                            // name is present. With paramName at indexes 1 and 4, index 4 is the
                            // one acted on.
                            while (true) {
                                nextParam: {
                                    try {
                                        if (position >= event.zzb()) {
                                            if (duplicate != 0 && found != null) {
                                                // foundIndex is still valid because the list is not
                                                // changed during the scan.
                                                event.zzb(foundIndex);
                                                break;
                                            }
                                            if (found != null) {
                                                // The copy keeps found itself unchanged while the
                                                // new name and value are set.
                                                zzbr.zze.zza copy = (zzbr.zze.zza) found.clone();
                                                int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 365;
                                                char key = (char) (TextUtils.indexOf("", "") + 27126);
                                                int len = 4 - TextUtils.getTrimmedLength("");
                                                Object[] out = new Object[1];
                                                decodeFromTable(start, key, len, out);
                                                event.zza(foundIndex,
                                                        (zzbr.zze) copy.zza(((String) out[0])
                                                        .intern()).zza(10L).zzu());
                                                break;
                                            }
                                            zzey logger = this.zzj.zzr().zzf();
                                            Object wrappedId = zzew.zza(batch.zza.zzx());
                                            int start = TextUtils.indexOf("", "", 0, 0) + 1525;
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            char key = (char) ((scrollFriction > 0.0F ? 1
                                                    : scrollFriction == 0.0F ? 0 : -1) + 60551);
                                            int len = Color.argb(0, 0, 0, 0) + 40;
                                            Object[] out = new Object[1];
                                            decodeFromTable(start, key, len, out);
                                            logger.zza(((String) out[0]).intern(), wrappedId);
                                            break;
                                        }
                                        zzbr.zze param = event.zza(position);
                                        if (paramName.equals(param.zza())) {
                                            found = (zzbr.zze.zza) param.zzbm();
                                            foundIndex = position;
                                            break nextParam;
                                        }
                                        int start = 365 - (ViewConfiguration.getEdgeSlop() >> 16);
                                        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27126);
                                        int len = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
                                        Object[] out = new Object[1];
                                        decodeFromTable(start, key, len, out);
                                        if (!((String) out[0]).intern().equals(param.zza())) {
                                            break nextParam;
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break processing;
                                    }
                                    int step = zzke.c + 21;
                                    zzke.b = step % 128;
                                    int parity = step % 2;
                                    duplicate = 1;
                                }
                                position++;
                            }
                        }
                        // This check runs for flagged events only. It works on a copy of the
                        // parameter list, so the positions found stay valid for the event until
                        // its first removal.
                        valueChecked: {
                            skipValueCheck: {
                                List params;
                                int secondaryPos;
                                int primaryPos;
                                int pos;
                                try {
                                    if (!flaggedEvent) {
                                        break skipValueCheck;
                                    }
                                    List original = event.zza();
                                    params = new ArrayList<>(original);
                                    secondaryPos = -1;
                                    primaryPos = -1;
                                    pos = 0;
                                } catch (Throwable error) {
                                    failure = error;
                                    break;
                                }
                                invalidValue: {
                                    String text;
                                    int charIndex;
                                    try {
                                        // When a name occurs more than once, the last position
                                        // wins for both primaryPos and secondaryPos.
                                        for (; pos < params.size(); pos++) {
                                            int start = 1564 - TextUtils.lastIndexOf("", '0', 0, 0);
                                            char key = (char) (38536 - View.resolveSizeAndState(0, 0, 0));
                                            int len = 5 - TextUtils.getOffsetAfter("", 0);
                                            Object[] out = new Object[1];
                                            decodeFromTable(start, key, len, out);
                                            if (((String) out[0]).intern().equals(((zzbr.zze) params.get(pos)).zza())) {
                                                primaryPos = pos;
                                            } else {
                                                int start2 = 1570 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                char key2 = (char) (59716 - (zoomControlsTimeout < 0L ? -1
                                                        : zoomControlsTimeout == 0L ? 0 : 1));
                                                int len2 = 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                Object[] out2 = new Object[1];
                                                decodeFromTable(start2, key2, len2, out2);
                                                if (((String) out2[0]).intern().equals(((zzbr.zze) params.get(pos)).zza())) {
                                                    secondaryPos = pos;
                                                }
                                            }
                                        }
                                        if (primaryPos == -1) {
                                            break skipValueCheck;
                                        }
                                        // If the primary parameter has neither of the value kinds
                                        // tested by zzd and zzf, it is removed, paramName goes
                                        // through zza(event, paramName), and the event gets code
                                        // 18. A missing primary skips all of this.
                                        if (!((zzbr.zze) params.get(primaryPos)).zzd() && !((zzbr.zze) params.get(primaryPos)).zzf()) {
                                            zzey logger = this.zzj.zzr().zzk();
                                            int start = Color.red(0) + 1578;
                                            char key = (char) (-16717452 - Color.rgb(0, 0, 0));
                                            int len = 43 - TextUtils.indexOf("", '0', 0, 0);
                                            Object[] out = new Object[1];
                                            decodeFromTable(start, key, len, out);
                                            logger.zza(((String) out[0]).intern());
                                            event.zzb(primaryPos);
                                            zza(event, paramName);
                                            int start2 = 1565 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            char key2 = (char) ((zoomControlsTimeout < 0L ? -1
                                                    : zoomControlsTimeout == 0L ? 0 : 1) + 38535);
                                            int len2 = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
                                            Object[] out2 = new Object[1];
                                            decodeFromTable(start2, key2, len2, out2);
                                            zza(event, 18, ((String) out2[0]).intern());
                                            break valueChecked;
                                        }
                                        // The secondary value is accepted only when it is present,
                                        // exactly three chars long and made only of letters. "abc"
                                        // passes, "ab" fails on length, "ab1" fails at index 2,
                                        // and a missing secondary also fails. Every failure falls
                                        // through to the code 19 handling at 2010.
                                        if (secondaryPos == -1) {
                                            break invalidValue;
                                        }
                                        text = ((zzbr.zze) params.get(secondaryPos)).zzc();
                                        // length() counts UTF-16 chars while the loop below steps
                                        // by code points, so a letter outside the Basic
                                        // Multilingual Plane uses two of the three.
                                        if (text.length() != 3) {
                                            break invalidValue;
                                        }
                                        charIndex = 0;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    try {
                                        while (true) {
                                            if (charIndex >= text.length()) {
                                                break valueChecked;
                                            }
                                            int codePoint = text.codePointAt(charIndex);
                                            if (!Character.isLetter(codePoint)) {
                                                break;
                                            }
                                            charIndex += Character.charCount(codePoint);
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                // This is the same handling as the code 18 case apart from the
                                // code. The primary is removed by its position in the copy, which
                                // is still its position in the event because nothing has been
                                // removed yet.
                                try {
                                    zzey logger = this.zzj.zzr().zzk();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int start = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 1621;
                                    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    char key = (char) (15690 - (threadTimeMillis < -1L ? -1
                                            : threadTimeMillis == -1L ? 0 : 1));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int len = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 108;
                                    Object[] out = new Object[1];
                                    decodeFromTable(start, key, len, out);
                                    logger.zza(((String) out[0]).intern());
                                    event.zzb(primaryPos);
                                    zza(event, paramName);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int start2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1570;
                                    char key2 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59715);
                                    int len2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 8;
                                    Object[] out2 = new Object[1];
                                    decodeFromTable(start2, key2, len2, out2);
                                    zza(event, 19, ((String) out2[0]).intern());
                                    break valueChecked;
                                } catch (Throwable error) {
                                    failure = error;
                                    break;
                                }
                            }
                        }
                        // Merging runs only with zzap.zzay on. heldFirst and heldSecond carry over
                        // from one iteration to the next and are cleared only by a merge. Events
                        // dropped at 911 leave them untouched. The three name cases exclude one
                        // another, and an event that already has its case's parameter is neither
                        // merged nor held.
                        mergeDone: {
                            holdFirst: {
                                clearFirst: {
                                    clearBoth: {
                                        mergeIntoSecond: {
                                            noMerge: {
                                                try {
                                                    if (!this.zzj.zzb().zze(batch.zza.zzx(), zzap.zzay)) {
                                                        break mergeDone;
                                                    }
                                                    int start = 645 - (byte) KeyEvent.getModifierMetaStateMask();
                                                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                                    int len = 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                                    Object[] out = new Object[1];
                                                    decodeFromTable(start, key, len, out);
                                                    if (((String) out[0]).intern().equals(event.zzd())) {
                                                        zzh();
                                                        zzbr.zzc built = (zzbr.zzc) event.zzu();
                                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                0);
                                                        int start2 = 1729 - (packedPositionForChild < 0L ? -1
                                                                : packedPositionForChild == 0L ? 0 : 1);
                                                        char key2 = (char) (android.os.Process.myTid() >> 22);
                                                        int len2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 3;
                                                        Object[] out2 = new Object[1];
                                                        decodeFromTable(start2, key2, len2, out2);
                                                        if (zzki.zza(built, ((String) out2[0]).intern()) == null) {
                                                            // The window is inclusive and symmetric. Times 5000
                                                            // and 6000 differ by 1000 and merge; 5000 and 6001
                                                            // do not. Because of Math.abs, the order of the two
                                                            // events does not matter. When no held partner is
                                                            // close enough, or the merge at 2172 refuses, this
                                                            // event becomes heldFirst.
                                                            if (heldSecond != null
                                                                    && Math.abs(heldSecond.zzf() - event.zzf()) <= 1000L) {
                                                                break mergeIntoSecond;
                                                            }
                                                            break holdFirst;
                                                        }
                                                        break noMerge;
                                                    }
                                                    int start2 = Color.alpha(0) + 1733;
                                                    char key2 = (char) (35720 - View.getDefaultSize(0, 0));
                                                    int len2 = (byte) KeyEvent.getModifierMetaStateMask() + 4;
                                                    Object[] out2 = new Object[1];
                                                    decodeFromTable(start2, key2, len2, out2);
                                                    if (((String) out2[0]).intern().equals(event.zzd())) {
                                                        zzh();
                                                        zzbr.zzc built = (zzbr.zzc) event.zzu();
                                                        int start3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1736;
                                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                        char key3 = (char) (21618 - (globalActionKeyTimeout < 0L ? -1
                                                                : globalActionKeyTimeout == 0L ? 0 : 1));
                                                        long uptimeMillis = SystemClock.uptimeMillis();
                                                        int len3 = 4
                                                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                                        Object[] out3 = new Object[1];
                                                        decodeFromTable(start3, key3, len3, out3);
                                                        if (zzki.zza(built, ((String) out3[0]).intern()) == null) {
                                                            // zza(merged, event) decides whether the pair
                                                            // combines. Only on true is the combined copy
                                                            // written over the held slot and both held events
                                                            // cleared. On false, or with no close partner, this
                                                            // event replaces heldSecond and the slot it will
                                                            // take is recorded.
                                                            if (heldFirst != null
                                                                    && Math.abs(heldFirst.zzf() - event.zzf()) <= 1000L) {
                                                                // heldFirst is cloned so that a refused merge leaves
                                                                // the held builder unchanged.
                                                                zzbr.zzc.zza merged = (zzbr.zzc.zza) heldFirst.clone();
                                                                if (zza(merged, event)) {
                                                                    bundleBuilder.zza(heldFirstIndex, merged);
                                                                    break clearBoth;
                                                                }
                                                            }
                                                            // addedCount is the slot this event takes when it is
                                                            // appended at 2239.
                                                            heldSecondIndex = addedCount;
                                                            heldSecond = event;
                                                            break mergeDone;
                                                        }
                                                        break noMerge;
                                                    }
                                                    if (!this.zzj.zzb().zze(batch.zza.zzx(), zzap.zzcg)) {
                                                        break mergeDone;
                                                    }
                                                    int start3 = Drawable.resolveOpacity(0, 0) + 1739;
                                                    char key3 = (char) (45986 - (KeyEvent.getMaxKeyCode() >> 16));
                                                    int len3 = (android.os.Process.myPid() >> 22) + 3;
                                                    Object[] out3 = new Object[1];
                                                    decodeFromTable(start3, key3, len3, out3);
                                                    if (!((String) out3[0]).intern().equals(event.zzd())) {
                                                        break mergeDone;
                                                    }
                                                } catch (Throwable error) {
                                                    failure = error;
                                                    break;
                                                }
                                                int step = zzke.c + 21;
                                                zzke.b = step % 128;
                                                int parity = step % 2;
                                                try {
                                                    zzh();
                                                    zzbr.zzc built = (zzbr.zzc) event.zzu();
                                                    float minVolume = AudioTrack.getMinVolume();
                                                    int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1736;
                                                    char key = (char) (21616 - (byte) KeyEvent.getModifierMetaStateMask());
                                                    float length = PointF.length(0.0F, 0.0F);
                                                    int len = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3;
                                                    Object[] out = new Object[1];
                                                    decodeFromTable(start, key, len, out);
                                                    if (zzki.zza(built, ((String) out[0]).intern()) != null) {
                                                        break mergeDone;
                                                    }
                                                } catch (Throwable error) {
                                                    failure = error;
                                                    break;
                                                }
                                                int step2 = zzke.c + 29;
                                                zzke.b = step2 % 128;
                                                if (step2 % 2 != 0) {
                                                    int trap = 47 / 0;
                                                    if (heldFirst == null) {
                                                        break mergeDone;
                                                    }
                                                } else if (heldFirst == null) {
                                                    break mergeDone;
                                                }
                                                try {
                                                    // This third case uses a wider window of 4000 and
                                                    // zzb instead of zza, with no success check.
                                                    // Afterwards only heldFirst is cleared; heldSecond
                                                    // stays held.
                                                    if (Math.abs(heldFirst.zzf() - event.zzf()) <= 4000L) {
                                                        zzbr.zzc.zza merged = (zzbr.zzc.zza) heldFirst.clone();
                                                        zzb(merged, event);
                                                        bundleBuilder.zza(heldFirstIndex, merged);
                                                        break clearFirst;
                                                    }
                                                    break mergeDone;
                                                } catch (Throwable error) {
                                                    failure = error;
                                                    break;
                                                }
                                            }
                                            break mergeDone;
                                        }
                                        int step = zzke.c + 49;
                                        zzke.b = step % 128;
                                        int parity = step % 2;
                                        try {
                                            zzbr.zzc.zza merged = (zzbr.zzc.zza) heldSecond.clone();
                                            // The argument order is the reverse of the call at
                                            // 2096: here the current event comes first and the
                                            // held copy second.
                                            if (!zza(event, merged)) {
                                                break holdFirst;
                                            }
                                            bundleBuilder.zza(heldSecondIndex, merged);
                                        } catch (Throwable error) {
                                            failure = error;
                                            break;
                                        }
                                    }
                                    heldSecond = null;
                                }
                                heldFirst = null;
                                break mergeDone;
                            }
                            heldFirstIndex = addedCount;
                            heldFirst = event;
                        }
                        // With tallyEnabled false, total grows here one event at a time and
                        // accepts any long value, including zero and negatives. With tallyEnabled
                        // true, this block is skipped and the pass at 981 sums only positive
                        // values after the loop. The two paths never both run in one call, so no
                        // value is counted twice.
                        if (!tallyEnabled) {
                            try {
                                int start = 646 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char key = (char) View.resolveSizeAndState(0, 0, 0);
                                int len = -16777214 - Color.rgb(0, 0, 0);
                                Object[] out = new Object[1];
                                decodeFromTable(start, key, len, out);
                                if (((String) out[0]).intern().equals(event.zzd())) {
                                    // An event of this name with no parameters, or without the
                                    // value parameter, is logged and adds nothing to total.
                                    if (event.zzb() == 0) {
                                        zzey logger = this.zzj.zzr().zzi();
                                        Object wrappedId = zzew.zza(batch.zza.zzx());
                                        int start2 = TextUtils.lastIndexOf("", '0', 0) + 1743;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char key2 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                + 9954);
                                        int len2 = View.resolveSize(0, 0) + 55;
                                        Object[] out2 = new Object[1];
                                        decodeFromTable(start2, key2, len2, out2);
                                        logger.zza(((String) out2[0]).intern(), wrappedId);
                                    } else {
                                        zzh();
                                        zzbr.zzc built = (zzbr.zzc) event.zzu();
                                        int start2 = TextUtils.indexOf("", '0', 0, 0) + 1737;
                                        char key2 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21617);
                                        int len2 = (byte) KeyEvent.getModifierMetaStateMask() + 4;
                                        Object[] out2 = new Object[1];
                                        decodeFromTable(start2, key2, len2, out2);
                                        Long value = (Long) zzki.zzb(built, ((String) out2[0]).intern());
                                        if (value == null) {
                                            zzey logger = this.zzj.zzr().zzi();
                                            Object wrappedId = zzew.zza(batch.zza.zzx());
                                            int start3 = Color.green(0) + 1797;
                                            char key3 = (char) (18895 - TextUtils.indexOf("", '0'));
                                            int len3 = 49 - (ViewConfiguration.getEdgeSlop() >> 16);
                                            Object[] out3 = new Object[1];
                                            decodeFromTable(start3, key3, len3, out3);
                                            logger.zza(((String) out3[0]).intern(), wrappedId);
                                        } else {
                                            total += value;
                                        }
                                    }
                                }
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                        }
                        // The event is written back into batch.zzc at its own index and appended
                        // to the bundle on every path that reaches here. This includes the case
                        // where the merge step above already copied a combined event into a held
                        // event's slot, so a merged pair leaves both the combined copy and this
                        // event in the bundle. Dropped events leave through nextQueued and never
                        // get here, so addedCount counts appended events only.
                        try {
                            batch.zzc.set(eventIndex, (zzbr.zzc) event.zzu());
                            // addedCount has to rise once per append, because heldFirstIndex and
                            // heldSecondIndex are taken from it before the append. For example, an
                            // event held while addedCount is 3 goes into slot 3 here, and a later
                            // merge writes into that slot. This holds only while the bundle had
                            // exactly addedCount events before each append.
                            addedCount++;
                            bundleBuilder.zza(event);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    eventIndex++;
                }
            }
            zze().zzh();
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

	// Resets the bundle's bounds to the minimum and maximum zze() value of its events.
	private static void zza(zzbr.zzg.zza bundle){
		int unused = 2 % 2;
		bundle.zzb(Long.MAX_VALUE).zzc(Long.MIN_VALUE);
		int counter = b + 73;
		c = counter % 128;
		if(counter % 2 == 0){
			int ignored = 3 / 4;
		}
		int index = 0;
		while(index < bundle.zzb()){
			int step = c + 23;
			b = step % 128;
			int parity = step % 2;
			zzbr.zzc event = bundle.zzb(index);
			// The comparisons are strict, so equal values leave the bounds unchanged.
			if(event.zze() < bundle.zzf()){
				bundle.zzb(event.zze());
			}
			if(event.zze() > bundle.zzg()){
				bundle.zzc(event.zze());
			}
			index++;
			int next = b + 37;
			c = next % 128;
			int nextParity = next % 2;
		}
	}

	/**
	 * Adds amount to a stored counter property for the bundle's app, then writes the running total
	 * into the bundle as a property. The total is persisted and logged only when amount is
	 * positive.
	 */
	private final void zza(zzbr.zzg.zza bundle, long amount, boolean useFirstKey){
		int unused = 2 % 2;
		String propertyName;
		// useFirstKey chooses which property name f produces. Within that branch, counter parity
		// changes only the arguments passed to f.
		if(useFirstKey){
			int counter = zzke.c + 5;
			b = counter % 128;
			Object decoded;
			if(counter % 2 != 0){
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				int start = 16384 % (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1);
				char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() % 94);
				int size = 2 - (ViewConfiguration.getScrollBarSize() << 120);
				Object[] result = new Object[1];
				decodeFromTable(start, seed, size, result);
				decoded = result[0];
			}else{
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				int start = 373 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
				char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
				int size = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
				Object[] result = new Object[1];
				decodeFromTable(start, seed, size, result);
				decoded = result[0];
			}
			propertyName = ((String) decoded).intern();
		}else{
			int start = 375 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			char seed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
			int size = (android.os.Process.myTid() >> 22) + 4;
			Object[] result = new Object[1];
			decodeFromTable(start, seed, size, result);
			propertyName = ((String) result[0]).intern();
		}

		// The stored value is looked up by the bundle's zzj() and the property name.
		zzkn stored = zze().zzc(bundle.zzj(), propertyName);
		zzkn updated;
		lookup: {
			// A missing entry or a null value falls through to the fresh-total path, which starts
			// the count at amount.
			if(stored != null){
				int counter = b + 97;
				zzke.c = counter % 128;
				if(counter % 2 == 0){
					Object storedValue = stored.zze;
					throw null;
				}
				if(stored.zze != null){
					String appId = bundle.zzj();
					long now = zzj.zzm().currentTimeMillis();
					Long previous = (Long) stored.zze;
					float length = PointF.length(0.0F, 0.0F);
					int start = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 379;
					char seed = (char) (36834 - KeyEvent.getDeadChar(0, 0));
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					int size = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
					Object[] result = new Object[1];
					decodeFromTable(start, seed, size, result);
					String origin = ((String) result[0]).intern();
					// stored.zze is cast to Long, so any other type throws ClassCastException.
					// Example: stored 3, amount 2 gives 5.
					Long total = previous + amount;
					updated = new zzkn(appId, origin, propertyName, now, total);
					break lookup;
				}
			}
			String appId = bundle.zzj();
			long now = zzj.zzm().currentTimeMillis();
			int start = ExpandableListView.getPackedPositionGroup(0L) + 379;
			char seed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36834);
			int size = TextUtils.lastIndexOf("", '0') + 5;
			Object[] result = new Object[1];
			decodeFromTable(start, seed, size, result);
			String origin = ((String) result[0]).intern();
			Long total = amount;
			updated = new zzkn(appId, origin, propertyName, now, total);
		}

		zzbr.zzk property = (zzbr.zzk)((zzfd)zzbr.zzk.zzj().zza(propertyName)
				.zza(zzj.zzm().currentTimeMillis()).zzb(((Long) updated.zze).longValue()).zzu());
		// A negative index means the bundle lacks the property, so it is appended. Otherwise it is
		// replaced in place, which prevents a duplicate entry.
		int propertyIndex = zzki.zza(bundle, propertyName);
		if(propertyIndex >= 0){
			bundle.zza(propertyIndex, property);
		}else{
			bundle.zza(property);
			int counter = b + 95;
			zzke.c = counter % 128;
			if(counter % 2 == 0){
				int ignored = 4 % 2;
			}
		}

		// With zero or negative amount, the bundle still receives the property, but nothing is
		// stored or logged.
		if(amount > 0L){
			zze().zza(updated);
			String label;
			if(useFirstKey){
				int counter = zzke.c + 43;
				b = counter % 128;
				int parity = counter % 2;
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				int start = 382 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
				char seed = (char) (63422 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
				int size = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
				Object[] result = new Object[1];
				decodeFromTable(start, seed, size, result);
				label = ((String) result[0]).intern();
			}else{
				int start = ExpandableListView.getPackedPositionType(0L) + 397;
				char seed = (char) (29396 - TextUtils.getCapsMode("", 0, 0));
				int size = 7 - ImageFormat.getBitsPerPixel(0);
				Object[] result = new Object[1];
				decodeFromTable(start, seed, size, result);
				label = ((String) result[0]).intern();
			}
			zzey logger = zzj.zzr().zzw();
			Object value = updated.zze;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int start = 406 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
			char seed = (char) (21727 - TextUtils.indexOf("", '0'));
			int size = 46 - View.resolveSize(0, 0);
			Object[] result = new Object[1];
			decodeFromTable(start, seed, size, result);
			logger.zza(((String) result[0]).intern(), label, value);
		}
	}

	/**
	 * Returns true only if both events carry the parameter named by f and its string values are
	 * equal and non-null. In that case the events are merged through zzb.
	 */
	private final boolean zza(zzbr.zzc.zza first, zzbr.zzc.zza second){
		int unused = 2 % 2;
		int counter = b + 59;
		zzke.c = counter % 128;
		int parity = counter % 2;
		int start = TextUtils.indexOf("", '0', 0) + 647;
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		char seed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
		int size = 2 - TextUtils.getCapsMode("", 0, 0);
		Object[] result = new Object[1];
		decodeFromTable(start, seed, size, result);
		// first.zzd() must match the f-produced name, otherwise checkArgument throws
		// IllegalArgumentException.
		Preconditions.checkArgument(((String) result[0]).intern().equals(first.zzd()));
		zzh();
		zzbr.zzc firstEvent = (zzbr.zzc)((zzfd)first.zzu());
		int firstStart = 647 - android.os.Process.getGidForName("");
		char firstSeed = (char) (View.MeasureSpec.getSize(0) + 20580);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		int firstSize = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
		Object[] firstResult = new Object[1];
		decodeFromTable(firstStart, firstSeed, firstSize, firstResult);
		zzbr.zze firstParam = zzki.zza(firstEvent, ((String) firstResult[0]).intern());
		String name = null;
		String firstName;
		if(firstParam == null){
			int step = zzke.c + 13;
			b = step % 128;
			int stepParity = step % 2;
			firstName = null;
		}else{
			firstName = firstParam.zzc();
		}
		zzh();
		zzbr.zzc secondEvent = (zzbr.zzc)((zzfd)second.zzu());
		int secondStart = 651 - TextUtils.indexOf("", "", 0, 0);
		char secondSeed = (char) Color.red(0);
		int secondSize = 3 - ExpandableListView.getPackedPositionType(0L);
		Object[] secondResult = new Object[1];
		decodeFromTable(secondStart, secondSeed, secondSize, secondResult);
		zzbr.zze secondParam = zzki.zza(secondEvent, ((String) secondResult[0]).intern());
		if(secondParam != null){
			name = secondParam.zzc();
		}
		// A null value on the second event yields false, even when the first is null too.
		if(name != null && name.equals(firstName)){
			zzb(first, second);
			return true;
		}
		return false;
	}

	/**
	 * Moves the first event's numeric parameter onto the second event as a sum, then sets a marker
	 * parameter to 1 on the first event. first.zzd() must match the f-produced name.
	 */
	private final void zzb(zzbr.zzc.zza first, zzbr.zzc.zza second){
		int unused = 2 % 2;
		int counter = b + 53;
		zzke.c = counter % 128;
		int parity = counter % 2;
		float minVolume = AudioTrack.getMinVolume();
		int start = 646 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		char seed = (char) Color.green(0);
		int size = android.os.Process.getGidForName("") + 3;
		Object[] result = new Object[1];
		decodeFromTable(start, seed, size, result);
		Preconditions.checkArgument(((String) result[0]).intern().equals(first.zzd()));
		zzh();
		zzbr.zzc firstEvent = (zzbr.zzc)((zzfd)first.zzu());
		int firstStart = 1736 - View.resolveSizeAndState(0, 0, 0);
		char firstSeed = (char) (21616 - TextUtils.indexOf("", '0', 0));
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int firstSize = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3;
		Object[] firstResult = new Object[1];
		decodeFromTable(firstStart, firstSeed, firstSize, firstResult);
		zzbr.zze firstParam = zzki.zza(firstEvent, ((String) firstResult[0]).intern());
		// Only a set, positive value is carried over. Otherwise neither event is changed.
		if(firstParam.zzd() && firstParam.zze() > 0L){
			long firstValue = firstParam.zze();
			zzh();
			zzbr.zzc secondEvent = (zzbr.zzc)((zzfd)second.zzu());
			int secondStart = 1736 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
			char secondSeed = (char) (21617 - (ViewConfiguration.getTapTimeout() >> 16));
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int secondSize = 2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
			Object[] secondResult = new Object[1];
			decodeFromTable(secondStart, secondSeed, secondSize, secondResult);
			zzbr.zze secondParam = zzki.zza(secondEvent, ((String) secondResult[0]).intern());
			// A missing or non-positive value on the second event is ignored. Example: 100 and 50
			// give 150; 100 and none give 100.
			long sum = secondParam != null && secondParam.zze() > 0L ? firstValue + secondParam.zze() : firstValue;
			zzh();
			int sumStart = 1736 - View.MeasureSpec.getMode(0);
			char sumSeed = (char) (21617 - (KeyEvent.getMaxKeyCode() >> 16));
			int sumSize = 3 - (android.os.Process.myPid() >> 22);
			Object[] sumResult = new Object[1];
			decodeFromTable(sumStart, sumSeed, sumSize, sumResult);
			zzki.zza(second, ((String) sumResult[0]).intern(), Long.valueOf(sum));
			zzh();
			int flagStart = 1730 - (ViewConfiguration.getJumpTapTimeout() >> 16);
			char flagSeed = (char) View.MeasureSpec.getMode(0);
			long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
			int flagSize = 2 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1);
			Object[] flagResult = new Object[1];
			decodeFromTable(flagStart, flagSeed, flagSize, flagResult);
			zzki.zza(first, ((String) flagResult[0]).intern(), Long.valueOf(1L));
		}
		int step = zzke.c + 3;
		b = step % 128;
		if(step % 2 != 0){
			((Object) null).hashCode();
			throw null;
		}
	}

	// Removes the first parameter whose name equals the given one.
	private static void zza(zzbr.zzc.zza event, String name){
		int unused = 2 % 2;
		int counter = c + 109;
		b = counter % 128;
		int parity = counter % 2;
		List<zzbr.zze> list = event.zza();
		// size() is read on each pass, so the bound follows the live list.
		for(int i = 0; i < list.size(); i++){
			int step = b + 77;
			c = step % 128;
			int stepParity = step % 2;
			if(name.equals(list.get(i).zza())){
				int found = b + 79;
				c = found % 128;
				int foundParity = found % 2;
				event.zzb(i);
				if(foundParity == 0){
					int ignored = 31 / 0;
				}
				return;
			}
		}
	}

	/**
	 * Appends a status parameter and a name parameter, unless the event already has a parameter
	 * with the f-produced name. That check keeps repeated calls from adding duplicates.
	 */
	private static void zza(zzbr.zzc.zza event, int status, String name){
		int unused = 2 % 2;
		List<zzbr.zze> list = event.zza();
		int counter = zzke.c + 119;
		b = counter % 128;
		int parity = counter % 2;
		for(int i = 0; i < list.size(); i++){
			int step = b + 89;
			zzke.c = step % 128;
			int stepParity = step % 2;
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int start = 366 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
			char seed = (char) (Drawable.resolveOpacity(0, 0) + 27126);
			int size = Drawable.resolveOpacity(0, 0) + 4;
			Object[] result = new Object[1];
			decodeFromTable(start, seed, size, result);
			if(((String) result[0]).intern().equals(list.get(i).zza())){
				return;
			}
		}

		zzbr.zze.zza statusBuilder = zzbr.zze.zzh();
		int statusStart = 364 - TextUtils.lastIndexOf("", '0', 0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		char statusSeed = (char) (27127 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
		int statusSize = 3 - ExpandableListView.getPackedPositionChild(0L);
		Object[] statusResult = new Object[1];
		decodeFromTable(statusStart, statusSeed, statusSize, statusResult);
		zzbr.zze.zza namedStatusBuilder = statusBuilder.zza(((String) statusResult[0]).intern());
		// The int status is widened to long for the numeric parameter value.
		long statusValue = status;
		zzbr.zze statusParam = (zzbr.zze)((zzfd)namedStatusBuilder.zza(statusValue).zzu());
		zzbr.zze.zza nameBuilder = zzbr.zze.zzh();
		int nameStart = 369 - Color.green(0);
		char nameSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
		int nameSize = 3 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		Object[] nameResult = new Object[1];
		decodeFromTable(nameStart, nameSeed, nameSize, nameResult);
		zzbr.zze nameParam = (zzbr.zze)((zzfd)nameBuilder.zza(((String) nameResult[0])
				.intern()).zzb(name).zzu());
		// The status parameter is appended before the name parameter.
		event.zza(statusParam).zza(nameParam);
		int tail = b + 41;
		zzke.c = tail % 128;
		if(tail % 2 == 0){
			((Object) null).hashCode();
			throw null;
		}
	}
    private List<Long> zzx_2;

    /**
     * Handles the result of one upload. On success it deletes the uploaded rows; on failure it
     * hands them back to the store. zzs is cleared and zzaa runs on every exit, including when a
     * database exception propagates.
     */
    final void zza(int statusCode, Throwable error, byte[] body, String source) {
        int unused = 2 % 2;
        zzw();
        zzk();
        try {
            byte[] response;
            // A null body is swapped for a byte array, so response.length below can be logged
            // without a null check.
            if (body == null) {
                int counter = b + 47;
                c = counter % 128;
                if (counter % 2 == 0) {
                    response = new byte[1];
                } else {
                    response = new byte[0];
                }
                int counter2 = b + 75;
                c = counter2 % 128;
                int parity = counter2 % 2;
            } else {
                response = body;
            }

            // The uploaded ids are taken locally and the field is cleared at once. This happens
            // before any outcome branch, so a failure path cannot leave stale ids in zzw.
            List<Long> uploaded = this.zzw;
            this.zzw = null;

            boolean success;
            if (statusCode == 200) {
                success = true;
            } else {
                int counter = b + 1;
                c = counter % 128;
                success = counter % 2 == 0 ? statusCode == 7908 : statusCode == 204;
            }

            // Success needs both an accepted status and a null error. A 200 with a non-null error
            // still takes the failure branch.
            if (success && error == null) {
                try {
                    zzj.zzc().zzc.zza(zzj.zzm().currentTimeMillis());
                    // The failure timestamp is reset to 0 here, while the failure branch stamps it
                    // with the current time.
                    zzj.zzc().zzd.zza(0L);
                    zzz();
                    zzey logger = zzj.zzr().zzx();
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 3931;
                    char seed = (char) KeyEvent.normalizeMetaState(0);
                    int length = 50 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] message = new Object[1];
                    decodeFromTable(offset, seed, length, message);
                    logger.zza(((String) message[0]).intern(), Integer.valueOf(statusCode),
                            Integer.valueOf(response.length));
                    zze().zzf();
                    try {
                        // Remove every uploaded entry; entries already queued for retry may fail quietly.
                        for (Long id : uploaded) {
                            try {
                                zzac store = zze();
                                long rowId = id;
                                store.zzd();
                                store.zzak();
                                SQLiteDatabase database = store.c_();
                                String[] args = {String.valueOf(rowId)};
                                try {
                                    int tableOffset = (android.os.Process.myTid() >> 22) + 3981;
                                    char tableSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int tableLength = View.MeasureSpec.getSize(0) + 5;
                                    Object[] table = new Object[1];
                                    decodeFromTable(tableOffset, tableSeed, tableLength, table);
                                    String tableName = ((String) table[0]).intern();
                                    int whereOffset = 3986 - View.getDefaultSize(0, 0);
                                    char whereSeed = (char) (android.os.Process.getGidForName("") + 1);
                                    int whereLength = 7 - View.resolveSizeAndState(0, 0, 0);
                                    Object[] where = new Object[1];
                                    decodeFromTable(whereOffset, whereSeed, whereLength, where);
                                    // Exactly one row must go per id. Deleting zero rows, or more
                                    // than one, counts as an error and is logged and rethrown.
                                    if (database.delete(tableName, ((String) where[0]).intern(), args) == 1) {
                                        continue;
                                    }
                                    int errorOffset = TextUtils.lastIndexOf("", '0') + 3994;
                                    char errorSeed = (char) (-16737055 - Color.rgb(0, 0, 0));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int errorLength = (elapsedCpuTime < 0L ? -1
                                            : elapsedCpuTime == 0L ? 0 : 1) + 42;
                                    Object[] errorMessage = new Object[1];
                                    decodeFromTable(errorOffset, errorSeed, errorLength, errorMessage);
                                    throw new SQLiteException(((String) errorMessage[0]).intern());
                                } catch (SQLiteException deleteError) {
                                    zzey storeLogger = store.zzr().zzf();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int logOffset = 4036 - (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    char logSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int logLength = 43 - (elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    Object[] logMessage = new Object[1];
                                    decodeFromTable(logOffset, logSeed, logLength, logMessage);
                                    storeLogger.zza(((String) logMessage[0]).intern(), deleteError);
                                    throw deleteError;
                                }
                            } catch (SQLiteException deleteError) {
                                // A failed delete is tolerated only for ids listed in zzx_2. Any
                                // other id ends the whole loop, and control moves to the outer
                                // SQLiteException handler.
                                List<Long> retried = this.zzx_2;
                                if (retried == null || !retried.contains(id)) {
                                    throw deleteError;
                                }
                            }
                        }
                        zze().b_();
                    } finally {
                        zze().zzh();
                    }
                    // Cleared only after every id was handled. A database failure skips this, so
                    // zzx_2 survives into the next attempt.
                    this.zzx_2 = null;
                    // zzl runs only when zzd().zzf() holds and zzy() reports more work. Otherwise
                    // zzy is set to -1 before zzz runs.
                    if (zzd().zzf() && zzy()) {
                        zzl();
                        int counter = c + 123;
                        b = counter % 128;
                        int parity = counter % 2;
                    } else {
                        zzy = -1L;
                        zzz();
                        int counter = c + 59;
                        b = counter % 128;
                        int parity = counter % 2;
                    }
                    // zzn is 0 after a full success. The database-error branch sets it to the
                    // current elapsed realtime instead.
                    zzn = 0L;
                } catch (SQLiteException databaseError) {
                    zzey errorLogger = zzj.zzr().zzf();
                    int offset = 4078 - ExpandableListView.getPackedPositionGroup(0L);
                    char seed = (char) (View.MeasureSpec.getMode(0) + 2432);
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54;
                    Object[] message = new Object[1];
                    decodeFromTable(offset, seed, length, message);
                    errorLogger.zza(((String) message[0]).intern(), databaseError);
                    // Records when the database failure happened, and the same value is logged
                    // just below.
                    zzn = zzj.zzm().elapsedRealtime();
                    zzey logger = zzj.zzr().zzx();
                    int retryOffset = 4131 - TextUtils.indexOf("", '0', 0, 0);
                    char retrySeed = (char) ExpandableListView.getPackedPositionGroup(0L);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int retryLength = 21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] retryMessage = new Object[1];
                    decodeFromTable(retryOffset, retrySeed, retryLength, retryMessage);
                    logger.zza(((String) retryMessage[0]).intern(), Long.valueOf(zzn));
                }
            } else {
                zzey logger = zzj.zzr().zzx();
                int offset = 4200 - AndroidCharacter.getMirror('0');
                char seed = (char) (ExpandableListView.getPackedPositionChild(0L) + 535);
                int length = 52 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] message = new Object[1];
                decodeFromTable(offset, seed, length, message);
                logger.zza(((String) message[0]).intern(), Integer.valueOf(statusCode), error);
                zzj.zzc().zzd.zza(zzj.zzm().currentTimeMillis());
                // 503 and 429 are the standard HTTP "service unavailable" and "too many requests"
                // codes. Only these also stamp zze, on top of the general failure time stamped
                // just above.
                if (statusCode == 503 || statusCode == 429) {
                    zzj.zzc().zze.zza(zzj.zzm().currentTimeMillis());
                }
                // The ids of the failed upload go back to the store here, rather than being
                // deleted.
                zze().zza(uploaded);
                zzz();
            }
        } finally {
            zzs = false;
            zzaa();
        }
    }

    /**
     * Returns true when zze().zzy() is true, or else when zze().d_() is non-empty. Both zzw and
     * zzk run before the store is queried.
     */
    private final boolean zzy() {
        int unused = 2 % 2;
        int counter = b + 95;
        c = counter % 128;
        if (counter % 2 == 0) {
            zzw();
            zzk();
            zze().zzy();
            throw null;
        }
        zzw();
        zzk();
        if (!zze().zzy()) {
            int counter2 = c + 63;
            b = counter2 % 128;
            int parity = counter2 % 2;
            if (TextUtils.isEmpty(zze().d_())) {
                return false;
            }
        }
        int counter3 = c + 97;
        b = counter3 % 128;
        int parity = counter3 % 2;
        return true;
    }

    /**
     * Starts the network request for one record. When the record has nothing to send, it skips the
     * request and reports status 204 straight to zza.
     */
    private final void zza(zzg record) {
        int unused = 2 % 2;
        zzw();
        boolean disabled = !zzle.zzb();
        Map headers = null;
        // With the zzle flag on and zzcc enabled for this app, a 204 is reported only when zze,
        // zzg and zzf are all empty. Without the flag, an empty zze plus an empty zzf is enough.
        if (!disabled && zzj.zzb().zze(record.zzc(), zzap.zzcc)) {
            if (TextUtils.isEmpty(record.zze())) {
                int counter = b + 75;
                c = counter % 128;
                int parity = counter % 2;
                if (TextUtils.isEmpty(record.zzg()) && TextUtils.isEmpty(record.zzf())) {
                    int counter2 = b + 87;
                    c = counter2 % 128;
                    int parity2 = counter2 % 2;
                    zza(record.zzc(), 204, null, null, null);
                    return;
                }
            }
        } else if (TextUtils.isEmpty(record.zze())) {
            int counter = b + 29;
            c = counter % 128;
            boolean hasValue;
            if (counter % 2 == 0) {
                boolean empty = TextUtils.isEmpty(record.zzf());
                int trap = 56 / 0;
                hasValue = !empty;
            } else {
                hasValue = !TextUtils.isEmpty(record.zzf());
            }
            if (!hasValue) {
                zza(record.zzc(), 204, null, null, null);
                int counter2 = c + 115;
                b = counter2 % 128;
                if (counter2 % 2 != 0) {
                    throw null;
                }
                return;
            }
        }

        // A malformed address is caught below and logged together with the address, and no request
        // is queued.
        String address = zzj.zzb().zza(record);
        try {
            URL url = new URL(address);
            zzey logger = zzj.zzr().zzx();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = 451 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            char seed = (char) View.MeasureSpec.getSize(0);
            int length = View.resolveSizeAndState(0, 0, 0) + 29;
            Object[] message = new Object[1];
            decodeFromTable(offset, seed, length, message);
            logger.zza(((String) message[0]).intern(), record.zzc());
            zzbo.zzb config = zzc().zza(record.zzc());
            String cachedValue = zzc().zzb(record.zzc());
            // The header is added only when both the config and a non-empty cached value exist.
            // Otherwise headers stays null and the request goes out without it.
            if (config != null && !TextUtils.isEmpty(cachedValue)) {
                headers = new LinkedConcurrentMap<>();
                long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                int headerOffset = 480 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
                char headerSeed = (char) (MotionEvent.axisFromString("") + 59829);
                int headerLength = 16 - TextUtils.indexOf("", '0', 0, 0);
                Object[] headerName = new Object[1];
                decodeFromTable(headerOffset, headerSeed, headerLength, headerName);
                headers.put(((String) headerName[0]).intern(), cachedValue);
                int counter = b + 119;
                c = counter % 128;
                int parity = counter % 2;
            }
            // zzr is set before the request is queued, so it already holds by the time the zzkf
            // callback can run.
            zzr = true;
            zzfa network = zzd();
            String appName = record.zzc();
            zzkf callback = new zzkf(this);
            // zzd and zzak are called on the network object, and url and callback are
            // null-checked, all before the request is handed to zzq().
            network.zzd();
            network.zzak();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(callback);
            network.zzq().zzb(new zzfe(network, appName, url, null, headers, callback));
        } catch (MalformedURLException malformed) {
            zzey errorLogger = zzj.zzr().zzf();
            Object appLabel = zzew.zza(record.zzc());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 497;
            char seed = (char) (37865 - View.getDefaultSize(0, 0));
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
            Object[] message = new Object[1];
            decodeFromTable(offset, seed, length, message);
            errorLogger.zza(((String) message[0]).intern(), appLabel, address);
        }
    }

    // Handles the status code, body and headers that came back for the given id.
    // Messages are stored encoded; f writes the decoded text into the array it is given.
    final void zza(String appId, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        try {
            int ignored = 2 % 2;
            zzw();
            zzk();
            Preconditions.checkNotEmpty(appId);
            Throwable failure;
            Throwable outerFailure;
            transaction: {
                byte[] payload;
                zzg record;
                try {
                    // A missing body is replaced by an empty array, so payload.length and the
                    // store call below never see null.
                    if (body == null) {
                        payload = new byte[0];
                    } else {
                        payload = body;
                    }
                    zzey logger = zzj.zzr().zzx();
                    int keyA = (ViewConfiguration.getLongPressTimeout() >> 16) + 5535;
                    char keyChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int keyB = ExpandableListView.getPackedPositionType(0L) + 30;
                    Object[] decoded = new Object[1];
                    decodeFromTable(keyA, keyChar, keyB, decoded);
                    logger.zza(((String) decoded[0]).intern(), Integer.valueOf(payload.length));
                    // Everything from here on runs between zzf() and zzh() on zze(). Any exception
                    // thrown after this line still reaches zzh() before it propagates.
                    zze().zzf();
                    try {
                        record = zze().zzb(appId);
                    } catch (Throwable caught) {
                        failure = caught;
                        break transaction;
                    }
                } catch (Throwable caught) {
                    outerFailure = caught;
                    zzr = false;
                    zzaa();
                    throw outerFailure;
                }
                int success;
                statusCheck: {
                    // A 200 is accepted outright. Otherwise 304 is always accepted, and the other
                    // accepted code depends on the parity of c + 51. An accepted code still counts
                    // as success only when error is null.
                    if (statusCode != 200) {
                        int step = c + 51;
                        b = step % 128;
                        if ((step % 2 != 0 ? statusCode != 8447 : statusCode != 204) && statusCode != 304) {
                            success = 0;
                            break statusCheck;
                        }
                    }
                    if (error == null) {
                        success = 1;
                    } else {
                        success = 0;
                    }
                }
                commit: {
                    // With no record for this id, the call is only logged. Control then falls
                    // through to b_() and zzh(), with no store and no rescheduling.
                    if (record == null) {
                        try {
                            zzey logger = zzj.zzr().zzi();
                            int keyA = 5565 - KeyEvent.getDeadChar(0, 0);
                            char keyChar = (char) (25951 - (KeyEvent.getMaxKeyCode() >> 16));
                            int keyB = 44 - TextUtils.getOffsetAfter("", 0);
                            Object[] decoded = new Object[1];
                            decodeFromTable(keyA, keyChar, keyB, decoded);
                            logger.zza(((String) decoded[0]).intern(), zzew.zza(appId));
                        } catch (Throwable caught) {
                            failure = caught;
                            break transaction;
                        }
                        int step = c + 47;
                        b = step % 128;
                        int rem = step % 2;
                    } else {
                        failureHandling: {
                            if (success == 0) {
                                int step = c + 83;
                                b = step % 128;
                                int rem = step % 2;
                                afterBackoff: {
                                    recordBackoff: {
                                        try {
                                            // On the even path a 404 is not treated as a failure.
                                            // It jumps to the header lookup and store steps below,
                                            // as a success would.
                                            if (rem != 0 ? statusCode == 22710 : statusCode == 404) {
                                                break failureHandling;
                                            }
                                            // On failure, the record gets the current wall-clock
                                            // time through zzi and is saved. The id is passed to
                                            // zzc().zzc, and zzd on zzc() is stamped with the same
                                            // clock.
                                            record.zzi(zzj.zzm().currentTimeMillis());
                                            zze().zza(record);
                                            zzey logger = zzj.zzr().zzx();
                                            int keyA = Gravity.getAbsoluteGravity(0, 0) + 5609;
                                            char keyChar = (char) (android.os.Process.myTid() >> 22);
                                            int keyB = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35;
                                            Object[] decoded = new Object[1];
                                            decodeFromTable(keyA, keyChar, keyB, decoded);
                                            logger.zza(((String) decoded[0]).intern(), Integer.valueOf(statusCode), error);
                                            zzc().zzc(appId);
                                            zzj.zzc().zzd.zza(zzj.zzm().currentTimeMillis());
                                            // A 503, and on the even path a 429, also stamp zze on
                                            // zzc(). zzz() reads that stamp together with zzap.zzr
                                            // to push the next run later.
                                            if (statusCode == 503) {
                                                break recordBackoff;
                                            }
                                        } catch (Throwable caught) {
                                            failure = caught;
                                            break transaction;
                                        }
                                        int step2 = c + 45;
                                        b = step2 % 128;
                                        int rem2 = step2 % 2;
                                        if (rem2 != 0 ? statusCode != 11647 : statusCode != 429) {
                                            break afterBackoff;
                                        }
                                    }
                                    try {
                                        zzj.zzc().zze.zza(zzj.zzm().currentTimeMillis());
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break transaction;
                                    }
                                }
                                // Every failure path ends by rescheduling through zzz(). Leaving
                                // commit normally still runs b_() and zzh().
                                try {
                                    zzz();
                                    break commit;
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break transaction;
                                }
                            }
                        }
                        String headerValue;
                        headerLookup: {
                            try {
                                List<String> headerValues;
                                if (headers != null) {
                                    int keyA = 5644 - View.MeasureSpec.getMode(0);
                                    char keyChar = (char) (1865 - (KeyEvent.getMaxKeyCode() >> 16));
                                    int keyB = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    Object[] decoded = new Object[1];
                                    decodeFromTable(keyA, keyChar, keyB, decoded);
                                    headerValues = headers.get(((String) decoded[0]).intern());
                                } else {
                                    headerValues = null;
                                }
                                // Only the first value of the looked-up header is used. A missing
                                // map, a missing key or an empty list all give null.
                                if (headerValues != null && headerValues.size() > 0) {
                                    headerValue = headerValues.get(0);
                                    break headerLookup;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                            int step = c + 101;
                            b = step % 128;
                            if (step % 2 != 0) {
                                int rem = 3 / 3;
                            }
                            headerValue = null;
                        }
                        stored: {
                            storeFailed: {
                                try {
                                    // For a 404 or 304 nothing new is stored. An existing entry
                                    // for the id, from zzc().zza(appId), is kept. Without one, the
                                    // id is cleared by storing null for both payload and header.
                                    if (statusCode != 404 && statusCode != 304) {
                                        // If storing fails, this path calls zzh() and resets
                                        // state, then returns. It skips b_(), the record update
                                        // and any scheduling.
                                        if (!zzc().zza(appId, payload, headerValue)) {
                                            break storeFailed;
                                        }
                                        break stored;
                                    }
                                    if (zzc().zza(appId) != null) {
                                        break stored;
                                    }
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break transaction;
                                }
                                int step = c + 51;
                                b = step % 128;
                                int rem = step % 2;
                                clearFailed: {
                                    boolean cleared;
                                    try {
                                        if (rem == 0) {
                                            if (!zzc().zza(appId, null, null)) {
                                                break clearFailed;
                                            }
                                            break stored;
                                        }
                                        cleared = zzc().zza(appId, null, null);
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break transaction;
                                    }
                                    int trap = 32 / 0;
                                    if (cleared) {
                                        break stored;
                                    }
                                }
                                try {
                                    zze().zzh();
                                } catch (Throwable caught) {
                                    outerFailure = caught;
                                    zzr = false;
                                    zzaa();
                                    throw outerFailure;
                                }
                                // zzr is cleared and zzaa() is called on every way out of this
                                // method, including the rethrow paths. Callers can rely on zzr
                                // being false afterwards.
                                zzr = false;
                                zzaa();
                                return;
                            }
                            try {
                                zze().zzh();
                            } catch (Throwable caught) {
                                outerFailure = caught;
                                zzr = false;
                                zzaa();
                                throw outerFailure;
                            }
                            zzr = false;
                            zzaa();
                            return;
                        }
                        logResult: {
                            try {
                                // On success the record gets the current time through zzh, not zzi
                                // as on failure, and is saved. A 404 is logged through zzk()
                                // instead of the zzx() logger.
                                record.zzh(zzj.zzm().currentTimeMillis());
                                zze().zza(record);
                                if (statusCode == 404) {
                                    zzey logger = zzj.zzr().zzk();
                                    int keyA = 5657 - View.MeasureSpec.getSize(0);
                                    char keyChar = (char) (50322 - ImageFormat.getBitsPerPixel(0));
                                    int keyB = TextUtils.getTrimmedLength("") + 43;
                                    Object[] decoded = new Object[1];
                                    decodeFromTable(keyA, keyChar, keyB, decoded);
                                    logger.zza(((String) decoded[0]).intern(), appId);
                                    break logResult;
                                }
                                zzey logger = zzj.zzr().zzx();
                                int payloadLength = payload.length;
                                int keyA = -16771516 - Color.rgb(0, 0, 0);
                                char keyChar = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 60530);
                                int keyB = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 61;
                                Object[] decoded = new Object[1];
                                decodeFromTable(keyA, keyChar, keyB, decoded);
                                logger.zza(((String) decoded[0]).intern(), Integer.valueOf(statusCode), Integer.valueOf(payloadLength));
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                            int step = c + 67;
                            b = step % 128;
                            int rem = step % 2;
                        }
                        scheduleUpload: {
                            try {
                                // zzl() runs at once only when zzd().zzf() and zzy() both hold. In
                                // every other case the next run is scheduled through zzz().
                                if (!zzd().zzf()) {
                                    break scheduleUpload;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                            int step = b + 11;
                            c = step % 128;
                            int rem = step % 2;
                            try {
                                if (!zzy()) {
                                    break scheduleUpload;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                            int step2 = b + 117;
                            c = step2 % 128;
                            int rem2 = step2 % 2;
                            try {
                                zzl();
                                break commit;
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                        }
                        try {
                            zzz();
                        } catch (Throwable caught) {
                            failure = caught;
                            break transaction;
                        }
                    }
                }
                try {
                    zze().b_();
                } catch (Throwable caught) {
                    failure = caught;
                    break transaction;
                }
                try {
                    zze().zzh();
                } catch (Throwable caught) {
                    outerFailure = caught;
                    zzr = false;
                    zzaa();
                    throw outerFailure;
                }
                zzr = false;
                zzaa();
                return;
            }
            // zzh() runs before the first failure is rethrown. If zzh() itself throws, that newer
            // exception replaces the first one.
            try {
                zze().zzh();
                throw failure;
            } catch (Throwable caught) {
                outerFailure = caught;
            }
            zzr = false;
            zzaa();
            throw outerFailure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow$, so this method declares no
            // checked exceptions.
            throw rethrow$(thrown);
        }
    }

    // Works out when the next run is due and hands the delay to zzv(), or stops it.
    private final void zzz() {
        int ignored = 2 % 2;
        int entry = c + 13;
        b = entry % 128;
        // Only the even-parity entry does the scheduling work below.
        if (entry % 2 == 0) {
            zzw();
            zzk();
            // Nothing is started or stopped here unless zzac() holds or flag zzap.zzbc is set.
            if (!zzac() && !zzj.zzb().zza(zzap.zzbc)) {
                return;
            }
            // zzn is an elapsedRealtime stamp. For one hour after it, both zzt and zzv are
            // stopped. The abs() makes a stamp ahead of the clock count as elapsed time too. For
            // example, a stamp 20 minutes old leaves 3,600,000 - 1,200,000 = 2,400,000 ms. Once
            // the hour has passed, zzn is reset to 0 so this check is skipped later.
            if (zzn > 0L) {
                // one hour
                long remaining = 3600000L - Math.abs(zzj.zzm().elapsedRealtime() - zzn);
                if (remaining > 0L) {
                    zzey logger = zzj.zzr().zzx();
                    int keyA = 3741 - (ViewConfiguration.getTapTimeout() >> 16);
                    char keyChar = (char) (TextUtils.getCapsMode("", 0, 0) + 2244);
                    int keyB = (android.os.Process.myPid() >> 22) + 75;
                    Object[] decoded = new Object[1];
                    decodeFromTable(keyA, keyChar, keyB, decoded);
                    logger.zza(((String) decoded[0]).intern(), Long.valueOf(remaining));
                    zzt().zzb();
                    zzv().zzf();
                    return;
                }
                zzn = 0L;
            }
            if (zzj.zzag() && zzy()) {
                long now = zzj.zzm().currentTimeMillis();
                // Every interval read from zzap is clamped at 0, so a negative setting acts as no
                // delay rather than a time in the past.
                long baseInterval = Math.max(0L, zzap.zzaa.zza(null).longValue());
                int pending;
                if (!zze().zzz() && !zze().zzk()) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                long adjustedInterval;
                // pending is 1 when zze() reports zzz() or zzk(). Without pending work the zzt
                // interval is used. With it, the zzv interval applies when the config value
                // differs from the decoded string, and zzu otherwise, including when the value is
                // empty.
                if ((pending ^ 1) != 0) {
                    adjustedInterval = Math.max(0L, zzap.zzt.zza(null).longValue());
                } else {
                    int step = c + 111;
                    b = step % 128;
                    int rem = step % 2;
                    String configValue = zzj.zzb().zzv();
                    if (!TextUtils.isEmpty(configValue)) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int keyA = 3817 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char keyChar = (char) (Drawable.resolveOpacity(0, 0) + 47804);
                        int keyB = 6 - ExpandableListView.getPackedPositionType(0L);
                        Object[] decoded = new Object[1];
                        decodeFromTable(keyA, keyChar, keyB, decoded);
                        if (!((String) decoded[0]).intern().equals(configValue)) {
                            adjustedInterval = Math.max(0L, zzap.zzv.zza(null).longValue());
                        } else {
                            adjustedInterval = Math.max(0L, zzap.zzu.zza(null).longValue());
                        }
                    } else {
                        adjustedInterval = Math.max(0L, zzap.zzu.zza(null).longValue());
                    }
                }
                long lastEventTimestamp = zzj.zzc().zzc.zza();
                long retryAfter = zzj.zzc().zzd.zza();
                long mostRecentEvent = Math.max(zze().zzw(), zze().zzx());
                long nextUploadTime;
                if (mostRecentEvent != 0L) {
                    // A timestamp ahead of now is mirrored to the same distance before now. With
                    // now = 1000 and mostRecentEvent = 1200, lastActivity is 800. The same folding
                    // applies to the two stored stamps, so a clock moved backwards never yields
                    // future times.
                    long lastActivity = now - Math.abs(mostRecentEvent - now);
                    long gapFromLastEvent = Math.abs(lastEventTimestamp - now);
                    long timeSinceLastUpload = now - Math.abs(retryAfter - now);
                    long backoffStart = Math.max(now - gapFromLastEvent, timeSinceLastUpload);
                    nextUploadTime = baseInterval + lastActivity;
                    if (pending != 0) {
                        int step = b + 53;
                        int mod = step % 128;
                        c = mod;
                        int rem = step % 2;
                        // With pending work and a positive backoffStart, the earlier of the two
                        // times plus the pending interval replaces the base-interval estimate.
                        if (backoffStart > 0L) {
                            mod += 5;
                            b = mod % 128;
                            int rem2 = mod % 2;
                            nextUploadTime = Math.min(lastActivity, backoffStart) + adjustedInterval;
                        }
                    }
                    // When zzh().zza rejects backoffStart with this interval, the next run is
                    // measured from backoffStart instead.
                    if (!zzh().zza(backoffStart, adjustedInterval)) {
                        nextUploadTime = backoffStart + adjustedInterval;
                    }
                    backoff: {
                        // When the last stamp is at or after lastActivity, the estimate is stepped
                        // forward until it passes that stamp. There are at most 20 steps: the zzac
                        // count is clamped to 0..20. The even path doubles each step; with zzab =
                        // 60,000 it adds 60,000, then 120,000, then 240,000. The odd path adds a
                        // fixed zzab of at least 1. If no step passes the stamp, the result is 0.
                        if (timeSinceLastUpload != 0L && timeSinceLastUpload >= lastActivity) {
                            int step = b + 91;
                            c = step % 128;
                            int rem = step % 2;
                            for (int offsetVal = 0; offsetVal < Math.min(20, Math.max(0, zzap.zzac.zza(null).intValue())); offsetVal++) {
                                int turn = c + 35;
                                b = turn % 128;
                                if (turn % 2 != 0) {
                                    nextUploadTime += Math.max(1L, zzap.zzab.zza(null).longValue());
                                    if (nextUploadTime > timeSinceLastUpload) {
                                        break backoff;
                                    }
                                } else {
                                    nextUploadTime += Math.max(0L, zzap.zzab.zza(null).longValue()) * (1L << offsetVal);
                                    if (nextUploadTime > timeSinceLastUpload) {
                                        break backoff;
                                    }
                                }
                            }
                            nextUploadTime = 0L;
                        }
                    }
                } else {
                    nextUploadTime = 0L;
                }
                // A result of 0 means no run is due, so both zzt and zzv are stopped.
                if (nextUploadTime == 0L) {
                    int step = c + 53;
                    b = step % 128;
                    int rem = step % 2;
                    zzey logger = zzj.zzr().zzx();
                    int keyA = Drawable.resolveOpacity(0, 0) + 3822;
                    char keyChar = (char) (android.os.Process.getGidForName("") + 2897);
                    int keyB = 21 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] decoded = new Object[1];
                    decodeFromTable(keyA, keyChar, keyB, decoded);
                    logger.zza(((String) decoded[0]).intern());
                    zzt().zzb();
                    zzv().zzf();
                    return;
                }
                // When zzd().zzf() is false, zzt().zza() is used instead of zzb() and zzv is
                // stopped. No delay is set.
                if (!zzd().zzf()) {
                    zzey logger = zzj.zzr().zzx();
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int keyA = 3844 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    char keyChar = (char) (19519 - (ViewConfiguration.getTouchSlop() >> 8));
                    int keyB = Color.rgb(0, 0, 0) + 16777226;
                    Object[] decoded = new Object[1];
                    decodeFromTable(keyA, keyChar, keyB, decoded);
                    logger.zza(((String) decoded[0]).intern());
                    zzt().zza();
                    zzv().zzf();
                    return;
                }
                long retryAfter2 = zzj.zzc().zze.zza();
                long otherInterval = Math.max(0L, zzap.zzr.zza(null).longValue());
                // A recent zze stamp pushes the run to at least that stamp plus the zzr interval.
                // It never pulls the run earlier.
                if (!zzh().zza(retryAfter2, otherInterval)) {
                    nextUploadTime = Math.max(nextUploadTime, retryAfter2 + otherInterval);
                    int step = c + 25;
                    b = step % 128;
                    int rem = step % 2;
                }
                zzt().zzb();
                long timeToWait = nextUploadTime - zzj.zzm().currentTimeMillis();
                // A due time already in the past falls back to the zzw interval, clamped at 0, and
                // zzc is stamped with the current time.
                if (timeToWait <= 0L) {
                    timeToWait = Math.max(0L, zzap.zzw.zza(null).longValue());
                    zzj.zzc().zzc.zza(zzj.zzm().currentTimeMillis());
                }
                zzey logger = zzj.zzr().zzx();
                int keyA = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3853;
                char keyChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int keyB = 36 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] decoded = new Object[1];
                decodeFromTable(keyA, keyChar, keyB, decoded);
                logger.zza(((String) decoded[0]).intern(), Long.valueOf(timeToWait));
                zzv().zza(timeToWait);
                return;
            }
            // Reached when zzag() or zzy() is false. Both zzt and zzv are stopped.
            zzey logger = zzj.zzr().zzx();
            int keyA = TextUtils.lastIndexOf("", '0', 0) + 3890;
            char keyChar = (char) (49761 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int keyB = TextUtils.lastIndexOf("", '0') + 42;
            Object[] decoded = new Object[1];
            decodeFromTable(keyA, keyChar, keyB, decoded);
            logger.zza(((String) decoded[0]).intern());
            zzt().zzb();
            zzv().zzf();
            return;
        }
        zzw();
        zzk();
        zzac();
        ((Object) null).hashCode();
        throw null;
    }

    final void zza(Runnable callback) {
        int ignored = 2 % 2;
        int step = c + 85;
        b = step % 128;
        int rem = step % 2;
        zzw();
        // The list is created on first use. Callbacks are appended in call order, and adding the
        // same one twice keeps both entries.
        if (zzo == null) {
            zzo = new ArrayList<>();
            int step2 = b + 73;
            c = step2 % 128;
            int rem2 = step2 % 2;
        }
        zzo.add(callback);
    }

    private final void zzaa() {
        zzw();
        if (!this.zzr && !this.zzs) {
            int counter = b + 113;
            c = counter % 128;
            if (!this.zzt) {
                zzey logger = zzj.zzr().zzx();
                long threadTime = SystemClock.currentThreadTimeMillis();
                int start = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2516;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29;
                // f writes the decoded message into result[0].
                Object[] result = new Object[1];
                decodeFromTable(start, key, length, result);
                logger.zza(((String) result[0]).intern());
                List<Runnable> tasks = this.zzo;
                if (tasks == null) {
                    return;
                }
                Iterator<Runnable> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    int step = b + 1;
                    c = step % 128;
                    if (step % 2 == 0) {
                        iterator.next().run();
                        throw null;
                    }
                    iterator.next().run();
                }
                this.zzo.clear();
                counter = b + 93;
                c = counter % 128;
                return;
            }
        }
        zzey logger = zzj.zzr().zzx();
        boolean firstFlag = this.zzr;
        boolean secondFlag = this.zzs;
        boolean thirdFlag = this.zzt;
        int start = TextUtils.indexOf("", "") + 2546;
        char key = (char) (28126 - (ViewConfiguration.getScrollBarSize() >> 8));
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 45;
        Object[] result = new Object[1];
        decodeFromTable(start, key, length, result);
        logger.zza(((String) result[0]).intern(), Boolean.valueOf(firstFlag), Boolean.valueOf(secondFlag), Boolean.valueOf(thirdFlag));
        int counter = c + 95;
        b = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private final Boolean zzb(zzg app) {
        int counter = b + 43;
        c = counter % 128;
        String versionName = null;
        boolean checkName;
        try {
            if (app.zzm() != -2147483648L) {
                int versionCode = Wrappers.packageManager(zzj.zzn()).getPackageInfo(app.zzc(), 0).versionCode;
                if (app.zzm() == versionCode) {
                    return true;
                }
                checkName = false;
            } else {
                versionName = Wrappers.packageManager(zzj.zzn()).getPackageInfo(app.zzc(), 0).versionName;
                checkName = app.zzl() != null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (checkName) {
            counter = c + 17;
            b = counter % 128;
            if (app.zzl().equals(versionName)) {
                counter = b + 83;
                c = counter % 128;
                counter = c + 23;
                b = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        counter = c + 39;
        b = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    private final boolean zzab() {
        try {
            int counter = c + 17;
            b = counter % 128;
            zzw();
            if (zzj.zzb().zza(zzap.zzca)) {
                FileLock lock = this.zzu;
                if (lock != null && lock.isValid()) {
                    zzey logger = zzj.zzr().zzx();
                    int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2591;
                    float complexValue = TypedValue.complexToFloat(0);
                    char key = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                    int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30;
                    Object[] result = new Object[1];
                    decodeFromTable(start, key, length, result);
                    logger.zza(((String) result[0]).intern());
                    return true;
                }
            }
            Context context = zzj.zzn();
            File directory;
            // Gets a directory from the context through a method looked up by name.
            try {
                Object[] className = new Object[1];
                decodeChars(23 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[0], Color.alpha(0) + 105, 23 - Color.red(0), false, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeChars(Drawable.resolveOpacity(0, 0) + 2, new char[0], (KeyEvent.getMaxKeyCode() >> 16) + 104, ExpandableListView.getPackedPositionGroup(0L) + 11, true, methodName);
                directory = (File) contextClass.getMethod((String) methodName[0], new Class[0]).invoke(context, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int start = 2620 - MotionEvent.axisFromString("");
            char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 25;
            Object[] result = new Object[1];
            decodeFromTable(start, key, length, result);
            File lockFile = new File(directory, ((String) result[0]).intern());
            // Takes an exclusive lock on the file in that directory.
            try {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int modeStart = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 2647;
                long threadTime = SystemClock.currentThreadTimeMillis();
                char modeKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                int modeLength = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] mode = new Object[1];
                decodeFromTable(modeStart, modeKey, modeLength, mode);
                this.zzv = new RandomAccessFile(lockFile, ((String) mode[0]).intern()).getChannel();
                this.zzu = this.zzv.tryLock();
                if (this.zzu != null) {
                    zzey logger = zzj.zzr().zzx();
                    int messageStart = -16774625 - Color.rgb(0, 0, 0);
                    char messageKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int messageLength = 30 - (android.os.Process.myTid() >> 22);
                    Object[] message = new Object[1];
                    decodeFromTable(messageStart, messageKey, messageLength, message);
                    logger.zza(((String) message[0]).intern());
                    return true;
                }
                zzey logger = zzj.zzr().zzf();
                float minVolume = AudioTrack.getMinVolume();
                int messageStart = 2648 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char messageKey = (char) Gravity.getAbsoluteGravity(0, 0);
                int messageLength = 35 - TextUtils.indexOf("", '0', 0);
                Object[] message = new Object[1];
                decodeFromTable(messageStart, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern());
            } catch (FileNotFoundException e) {
                zzey logger = zzj.zzr().zzf();
                int messageStart = TextUtils.indexOf("", '0') + 2748;
                char messageKey = (char) (android.os.Process.getGidForName("") + 1476);
                int messageLength = -16777186 - Color.rgb(0, 0, 0);
                Object[] message = new Object[1];
                decodeFromTable(messageStart, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
            } catch (IOException e) {
                zzey logger = zzj.zzr().zzf();
                long threadTime = SystemClock.currentThreadTimeMillis();
                int messageStart = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2712;
                char messageKey = (char) (35726 - TextUtils.getTrimmedLength(""));
                int messageLength = 34 - TextUtils.indexOf("", "");
                Object[] message = new Object[1];
                decodeFromTable(messageStart, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
            } catch (OverlappingFileLockException e) {
                zzey logger = zzj.zzr().zzi();
                int messageStart = 2684 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char messageKey = (char) (ImageFormat.getBitsPerPixel(0) + 64250);
                int messageLength = View.MeasureSpec.getMode(0) + 29;
                Object[] message = new Object[1];
                decodeFromTable(messageStart, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
            }
            counter = c + 29;
            b = counter % 128;
            return false;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private final int zza(FileChannel channel) {
        zzw();
        if (channel != null) {
            int counter = b + 41;
            c = counter % 128;
            boolean open = channel.isOpen();
            if (counter % 2 == 0) {
                int trap = 74 / 0;
            }
            if (open) {
                ByteBuffer buffer = ByteBuffer.allocate(4);
                int read;
                try {
                    channel.position(0L);
                    read = channel.read(buffer);
                    if (read == 4) {
                        ((Buffer) buffer).flip();
                        return buffer.getInt();
                    }
                } catch (IOException e) {
                    zzey logger = zzj.zzr().zzf();
                    int start = 33 - TextUtils.indexOf("", '0', 0, 0);
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    long uptime = SystemClock.uptimeMillis();
                    int length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 26;
                    Object[] result = new Object[1];
                    decodeFromTable(start, key, length, result);
                    logger.zza(((String) result[0]).intern(), e);
                    return 0;
                }
                counter = c + 97;
                b = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                if (read == -1) {
                    return 0;
                }
                zzey logger = zzj.zzr().zzi();
                long threadTime = SystemClock.currentThreadTimeMillis();
                int start = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
                char key = (char) Color.argb(0, 0, 0, 0);
                int length = ImageFormat.getBitsPerPixel(0) + 35;
                Object[] result = new Object[1];
                decodeFromTable(start, key, length, result);
                logger.zza(((String) result[0]).intern(), Integer.valueOf(read));
                return 0;
            }
        }
        zzey logger = zzj.zzr().zzf();
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        int start = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 60;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 25 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeFromTable(start, key, length, result);
        logger.zza(((String) result[0]).intern());
        return 0;
    }

    private final boolean zza(int value, FileChannel channel) {
        zzw();
        if (channel != null && channel.isOpen()) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.putInt(value);
            ((Buffer) buffer).flip();
            try {
                channel.truncate(0L);
                zzj.zzb().zza(zzap.zzcp);
                channel.write(buffer);
                channel.force(true);
                if (channel.size() != 4L) {
                    int counter = b + 7;
                    c = counter % 128;
                    zzey logger = zzj.zzr().zzf();
                    int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 581;
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int length = 39 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] result = new Object[1];
                    decodeFromTable(start, key, length, result);
                    logger.zza(((String) result[0]).intern(), Long.valueOf(channel.size()));
                }
                return true;
            } catch (IOException e) {
                zzey logger = zzj.zzr().zzf();
                int start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 620;
                char key = (char) (62972 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                int length = View.combineMeasuredStates(0, 0) + 26;
                Object[] result = new Object[1];
                decodeFromTable(start, key, length, result);
                logger.zza(((String) result[0]).intern(), e);
                return false;
            }
        }
        zzey logger = zzj.zzr().zzf();
        int start = 61 - TextUtils.getCapsMode("", 0, 0);
        char key = (char) Drawable.resolveOpacity(0, 0);
        int length = (android.os.Process.myPid() >> 22) + 24;
        Object[] result = new Object[1];
        decodeFromTable(start, key, length, result);
        logger.zza(((String) result[0]).intern());
        int counter = c + 97;
        b = counter % 128;
        return false;
    }

    final void zzo() {
        int counter = b + 1;
        c = counter % 128;
        zzw();
        zzk();
        if (!zzm) {
            zzm = true;
            zzw();
            zzk();
            if ((zzj.zzb().zza(zzap.zzbc) || zzac()) && zzab()) {
                int storedValue = zza(zzv);
                int currentValue = zzj.zzy().zzaf();
                zzw();
                if (storedValue > currentValue) {
                    zzey logger = zzj.zzr().zzf();
                    int start = Color.argb(0, 0, 0, 0) + 6931;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char key = (char) (47838 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int length = 58 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    Object[] result = new Object[1];
                    decodeFromTable(start, key, length, result);
                    logger.zza(((String) result[0]).intern(), Integer.valueOf(storedValue), Integer.valueOf(currentValue));
                } else if (storedValue < currentValue) {
                    if (!zza(currentValue, zzv)) {
                        zzey logger = zzj.zzr().zzf();
                        int start = TextUtils.indexOf("", '0', 0, 0) + 7040;
                        char key = (char) Gravity.getAbsoluteGravity(0, 0);
                        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 57;
                        Object[] result = new Object[1];
                        decodeFromTable(start, key, length, result);
                        logger.zza(((String) result[0]).intern(), Integer.valueOf(storedValue), Integer.valueOf(currentValue));
                    } else {
                        zzey logger = zzj.zzr().zzx();
                        int start = (ViewConfiguration.getScrollBarSize() >> 8) + 6988;
                        char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        int length = 51 - Color.alpha(0);
                        Object[] result = new Object[1];
                        decodeFromTable(start, key, length, result);
                        logger.zza(((String) result[0]).intern(), Integer.valueOf(storedValue), Integer.valueOf(currentValue));
                        counter = c + 5;
                        b = counter % 128;
                    }
                }
            }
        }
        if (!zzl && !zzj.zzb().zza(zzap.zzbc)) {
            zzey logger = zzj.zzr().zzv();
            int start = 7096 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52439);
            int length = 40 - android.os.Process.getGidForName("");
            Object[] result = new Object[1];
            decodeFromTable(start, key, length, result);
            logger.zza(((String) result[0]).intern());
            zzl = true;
            zzz();
        }
    }

    private final boolean zzac() {
        int zero = 2 % 2;
        zzw();
        zzk();
        if (zzl) {
            int next = b + 123;
            c = next % 128;
            int parity = next % 2;
            return true;
        }
        int next = c + 81;
        b = next % 128;
        if (next % 2 != 0) {
            int trap = 43 / 0;
        }
        return false;
    }

    // Removes every stored row of the package from all tables, then rebuilds its metadata if needed.
    final void zza(zzm metadata) {
        int zero = 2 % 2;
        int next = zzke.c + 23;
        b = next % 128;
        int parity = next % 2;
        int whereOffset = (KeyEvent.getMaxKeyCode() >> 16) + 5133;
        char whereKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int whereLength = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
        Object[] whereOut = new Object[1];
        decodeFromTable(whereOffset, whereKey, whereLength, whereOut);
        String whereClause = ((String) whereOut[0]).intern();
        if (zzw != null) {
            (zzx_2 = new ArrayList<>()).addAll(zzw);
        }
        zzac dataStore = zze();
        String[] whereArgs = new String[1];
        String packageName = metadata.zza;
        whereArgs[0] = packageName;
        Preconditions.checkNotEmpty(packageName);
        dataStore.zzd();
        dataStore.zzak();
        try {
            SQLiteDatabase database = dataStore.c_();
            int tableOffset1 = (ViewConfiguration.getTapTimeout() >> 16) + 5129;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char tableKey1 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int tableLength1 = 3 - MotionEvent.axisFromString("");
            Object[] tableOut1 = new Object[1];
            decodeFromTable(tableOffset1, tableKey1, tableLength1, tableOut1);
            int deleted1 = database.delete(((String) tableOut1[0]).intern(), whereClause, whereArgs);
            int tableOffset2 = 5140 - TextUtils.lastIndexOf("", '0', 0);
            char tableKey2 = (char) (Drawable.resolveOpacity(0, 0) + 34251);
            int tableLength2 = 6 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] tableOut2 = new Object[1];
            decodeFromTable(tableOffset2, tableKey2, tableLength2, tableOut2);
            int deleted2 = database.delete(((String) tableOut2[0]).intern(), whereClause, whereArgs);
            int tableOffset3 = 5147 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char tableKey3 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int tableLength3 = 15 - TextUtils.getTrimmedLength("");
            Object[] tableOut3 = new Object[1];
            decodeFromTable(tableOffset3, tableKey3, tableLength3, tableOut3);
            int deleted3 = database.delete(((String) tableOut3[0]).intern(), whereClause, whereArgs);
            int tableOffset4 = TextUtils.indexOf("", '0') + 5163;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char tableKey4 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29495);
            int tableLength4 = ExpandableListView.getPackedPositionGroup(0L) + 22;
            Object[] tableOut4 = new Object[1];
            decodeFromTable(tableOffset4, tableKey4, tableLength4, tableOut4);
            int deleted4 = database.delete(((String) tableOut4[0]).intern(), whereClause, whereArgs);
            int tableOffset5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1166;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char tableKey5 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1478);
            int tableLength5 = KeyEvent.getDeadChar(0, 0) + 10;
            Object[] tableOut5 = new Object[1];
            decodeFromTable(tableOffset5, tableKey5, tableLength5, tableOut5);
            int deleted5 = database.delete(((String) tableOut5[0]).intern(), whereClause, whereArgs);
            int tableOffset6 = TextUtils.getOffsetBefore("", 0) + 928;
            char tableKey6 = (char) Color.argb(0, 0, 0, 0);
            int tableLength6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
            Object[] tableOut6 = new Object[1];
            decodeFromTable(tableOffset6, tableKey6, tableLength6, tableOut6);
            int deleted6 = database.delete(((String) tableOut6[0]).intern(), whereClause, whereArgs);
            int tableOffset7 = 3981 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char tableKey7 = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int tableLength7 = ExpandableListView.getPackedPositionType(0L) + 5;
            Object[] tableOut7 = new Object[1];
            decodeFromTable(tableOffset7, tableKey7, tableLength7, tableOut7);
            int deleted7 = database.delete(((String) tableOut7[0]).intern(), whereClause, whereArgs);
            int tableOffset8 = 5184 - KeyEvent.normalizeMetaState(0);
            char tableKey8 = (char) Color.blue(0);
            int tableLength8 = (android.os.Process.myPid() >> 22) + 22;
            Object[] tableOut8 = new Object[1];
            decodeFromTable(tableOffset8, tableKey8, tableLength8, tableOut8);
            int partialTotal = deleted1 + deleted2 + deleted3 + deleted4 + deleted5 + deleted6 + deleted7
                    + database.delete(((String) tableOut8[0]).intern(), whereClause, whereArgs);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int tableOffset9 = 5206 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            long uptimeMillis = SystemClock.uptimeMillis();
            char tableKey9 = (char) (47416 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int tableLength9 = (byte) KeyEvent.getModifierMetaStateMask() + 18;
            Object[] tableOut9 = new Object[1];
            decodeFromTable(tableOffset9, tableKey9, tableLength9, tableOut9);
            int total = partialTotal + database.delete(((String) tableOut9[0]).intern(), whereClause, whereArgs);
            if (total > 0) {
                zzey logger = dataStore.zzr().zzx();
                int messageOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5223;
                char messageKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int messageLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 33;
                Object[] messageOut = new Object[1];
                decodeFromTable(messageOffset, messageKey, messageLength, messageOut);
                logger.zza(((String) messageOut[0]).intern(), packageName, Integer.valueOf(total));
            }
        } catch (SQLiteException e) {
            zzey logger = dataStore.zzr().zzf();
            int messageOffset = TextUtils.getTrimmedLength("") + 5257;
            char messageKey = (char) KeyEvent.getDeadChar(0, 0);
            int messageLength = 44 - Color.green(0);
            Object[] messageOut = new Object[1];
            decodeFromTable(messageOffset, messageKey, messageLength, messageOut);
            logger.zza(((String) messageOut[0]).intern(), zzew.zza(packageName), e);
        }
        if (com.google.android.gms.internal.measurement.zzkm.zzb() && zzj.zzb().zza(zzap.zzch)) {
            if (metadata.zzh) {
                int counter = b + 111;
                zzke.c = counter % 128;
                int counterParity = counter % 2;
                zzb(metadata);
                return;
            }
        } else {
            zzm rebuilt = zza(zzj.zzn(), metadata.zza, metadata.zzb, metadata.zzh, metadata.zzo, metadata.zzp,
                    metadata.zzm, metadata.zzr, metadata.zzv);
            if (metadata.zzh) {
                int counter = b + 65;
                zzke.c = counter % 128;
                int counterParity = counter % 2;
                zzb(rebuilt);
                if (counterParity == 0) {
                    throw null;
                }
            }
        }
    }

    // Builds metadata for an installed package; returns null when its details cannot be read.
    private final zzm zza(Context context, String packageName, String secondaryId, boolean enabled,
            boolean firstOption, boolean secondOption, long sourceValue, String extraId, String gatedId) {
        try {
            int zero = 2 % 2;
            int labelOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 85;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char labelKey = (char) (19713 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int labelLength = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
            Object[] labelOut = new Object[1];
            decodeFromTable(labelOffset, labelKey, labelLength, labelOut);
            String appLabel = ((String) labelOut[0]).intern();
            // The lookup object and its methods are resolved reflectively from encoded names.
            Object source;
            try {
                int classOffset = 22 - TextUtils.lastIndexOf("", '0', 0, 0);
                char[] classChars = {};
                int classKey = TextUtils.lastIndexOf("", '0', 0) + 106;
                int classLength = Color.argb(0, 0, 0, 0) + 23;
                Object[] classOut = new Object[1];
                decodeChars(classOffset, classChars, classKey, classLength, false, classOut);
                Class<?> sourceClass = Class.forName((String) classOut[0]);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int methodOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 5;
                char[] methodChars = {};
                int methodKey = TextUtils.indexOf("", '0', 0) + 105;
                int methodLength = 17 - View.getDefaultSize(0, 0);
                Object[] methodOut = new Object[1];
                decodeChars(methodOffset, methodChars, methodKey, methodLength, true, methodOut);
                source = sourceClass.getMethod((String) methodOut[0], null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (source == null) {
                zzey logger = zzj.zzr().zzf();
                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                int messageOffset = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 93;
                char messageKey = (char) (52299 - View.MeasureSpec.getMode(0));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int messageLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 58;
                Object[] messageOut = new Object[1];
                decodeFromTable(messageOffset, messageKey, messageLength, messageOut);
                logger.zza(((String) messageOut[0]).intern());
                return null;
            }
            int counter = b + 71;
            zzke.c = counter % 128;
            int counterParity = counter % 2;
            String resolvedName;
            try {
                Object[] lookupArgs = {packageName};
                int classOffset = TextUtils.indexOf("", "") + 19;
                char[] classChars = {};
                int classKey = (android.os.Process.myTid() >> 22) + 102;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int classLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32;
                Object[] classOut = new Object[1];
                decodeChars(classOffset, classChars, classKey, classLength, true, classOut);
                Class<?> lookupClass = Class.forName((String) classOut[0]);
                int methodOffset = 9 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] methodChars = {};
                int methodKey = (android.os.Process.myPid() >> 22) + 105;
                int methodLength = 23 - TextUtils.getTrimmedLength("");
                Object[] methodOut = new Object[1];
                decodeChars(methodOffset, methodChars, methodKey, methodLength, true, methodOut);
                resolvedName = (String) lookupClass.getMethod((String) methodOut[0], String.class).invoke(source, lookupArgs);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (IllegalArgumentException illegalArgument) {
                    zzey logger = zzj.zzr().zzf();
                    int messageOffset = (android.os.Process.myTid() >> 22) + 151;
                    char messageKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 57771);
                    int messageLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 46;
                    Object[] messageOut = new Object[1];
                    decodeFromTable(messageOffset, messageKey, messageLength, messageOut);
                    logger.zza(((String) messageOut[0]).intern(), zzew.zza(packageName));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int fallbackOffset = 85 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char fallbackKey = (char) (19715
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    float length = PointF.length(0.0F, 0.0F);
                    int fallbackLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7;
                    Object[] fallbackOut = new Object[1];
                    decodeFromTable(fallbackOffset, fallbackKey, fallbackLength, fallbackOut);
                    resolvedName = ((String) fallbackOut[0]).intern();
                }
            }
            if (resolvedName == null) {
                int defaultOffset = (KeyEvent.getMaxKeyCode() >> 16) + 197;
                char defaultKey = (char) TextUtils.getTrimmedLength("");
                int defaultLength = 14 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] defaultOut = new Object[1];
                decodeFromTable(defaultOffset, defaultKey, defaultLength, defaultOut);
                resolvedName = ((String) defaultOut[0]).intern();
            } else {
                int ignoredOffset = 211 - TextUtils.indexOf("", "");
                char ignoredKey = (char) TextUtils.indexOf("", "", 0, 0);
                int ignoredLength = 18 - TextUtils.indexOf("", '0', 0, 0);
                Object[] ignoredOut = new Object[1];
                decodeFromTable(ignoredOffset, ignoredKey, ignoredLength, ignoredOut);
                if (((String) ignoredOut[0]).intern().equals(resolvedName)) {
                    resolvedName = "";
                }
            }
            String versionName;
            int versionCode;
            PackageInfo packageInfo;
            try {
                packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = Wrappers.packageManager(context).getApplicationLabel(packageName);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appLabel = applicationLabel.toString();
                        int labelCounter = b + 115;
                        zzke.c = labelCounter % 128;
                        int labelParity = labelCounter % 2;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                zzey logger = zzj.zzr().zzf();
                Object loggedPackage = zzew.zza(packageName);
                int messageOffset = 230 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                char messageKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 61151);
                int messageLength = View.getDefaultSize(0, 0) + 61;
                Object[] messageOut = new Object[1];
                decodeFromTable(messageOffset, messageKey, messageLength, messageOut);
                logger.zza(((String) messageOut[0]).intern(), loggedPackage, appLabel);
                return null;
            }
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
            } else {
                int versionOffset = TextUtils.lastIndexOf("", '0', 0) + 86;
                float minVolume = AudioTrack.getMinVolume();
                char versionKey = (char) (19714 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int versionLength = View.getDefaultSize(0, 0) + 7;
                Object[] versionOut = new Object[1];
                decodeFromTable(versionOffset, versionKey, versionLength, versionOut);
                versionName = ((String) versionOut[0]).intern();
                versionCode = Integer.MIN_VALUE;
            }
            long longVersionCode = versionCode;
            long configValue = zzj.zzb().zze();
            long packageValue = zzj.zzi().zza(context, packageName);
            String gatedValue = zzle.zzb() && zzj.zzb().zze(packageName, zzap.zzcc) ? gatedId : null;
            return new zzm(packageName, secondaryId, versionName, longVersionCode, resolvedName, configValue,
                    packageValue, null, enabled, false, "", 0L, sourceValue, 0, firstOption, secondOption, false,
                    extraId, null, 0L, null, gatedValue);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sets one user attribute. Name errors and value errors are reported through zzkm and stop the
     * method; nothing is stored in those cases.
     */
    final void zza(zzkl userAttribute, zzm appMetadata) {
        int unused = 2 % 2;
        zzw();
        zzk();
        if (!zze(appMetadata)) {
            return;
        }
        // When zzh is false, only zzc is run for the app and the attribute is dropped.
        if (!appMetadata.zzh) {
            zzc(appMetadata);
            return;
        }
        // A non-zero result is an error code that is passed on unchanged to the report below.
        int nameError = zzj.zzi().zzc(userAttribute.zza);
        if (nameError != 0) {
            // Worked example: with counterSeed 1, next is 100, so batchSize becomes 100 and the
            // even branch (limit 24, flag true) is taken.
            int next = zzke.counterSeed + 99;
            batchSize = next % 128;
            String truncatedName;
            int nameLength;
            if (next % 2 != 0) {
                zzj.zzi();
                truncatedName = zzkm.zza(userAttribute.zza, 110, false);
                // A null name is reported with length 0 rather than throwing.
                if (userAttribute.zza == null) {
                    nameLength = 0;
                } else {
                    nameLength = userAttribute.zza.length();
                }
            } else {
                zzj.zzi();
                truncatedName = zzkm.zza(userAttribute.zza, 24, true);
                if (userAttribute.zza == null) {
                    nameLength = 0;
                } else {
                    nameLength = userAttribute.zza.length();
                }
            }
            zzkm utils = zzj.zzi();
            String appId = appMetadata.zza;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int offset = 370 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            long threadTime = SystemClock.currentThreadTimeMillis();
            char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
            int length = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            // decodeString writes the decoded constant into decoded[0]
            Object[] decoded = new Object[1];
            decodeFromTable(offset, key, length, decoded);
            utils.zza(appId, nameError, ((String) decoded[0]).intern(), truncatedName, nameLength);
            return;
        }
        // This is checked only after the name passed, so one call reports at most one error.
        int valueError = zzj.zzi().zzb(userAttribute.zza, userAttribute.zza());
        if (valueError != 0) {
            int next = zzke.counterSeed + 15;
            batchSize = next % 128;
            String truncatedName;
            int valueLength;
            measureValue: {
                Object value;
                if (next % 2 != 0) {
                    zzj.zzi();
                    truncatedName = zzkm.zza(userAttribute.zza, 94, true);
                    value = userAttribute.zza();
                    if (value == null) {
                        valueLength = 0;
                        break measureValue;
                    }
                } else {
                    zzj.zzi();
                    truncatedName = zzkm.zza(userAttribute.zza, 24, true);
                    value = userAttribute.zza();
                    if (value == null) {
                        valueLength = 0;
                        break measureValue;
                    }
                }
                // Only text values report their length; numbers and other types report 0.
                if (value instanceof String || value instanceof CharSequence) {
                    valueLength = String.valueOf(value).length();
                } else {
                    valueLength = 0;
                }
            }
            zzkm utils = zzj.zzi();
            String appId = appMetadata.zza;
            int offset = Gravity.getAbsoluteGravity(0, 0) + 369;
            long threadTime = SystemClock.currentThreadTimeMillis();
            char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
            int length = ImageFormat.getBitsPerPixel(0) + 4;
            Object[] decoded = new Object[1];
            decodeFromTable(offset, key, length, decoded);
            utils.zza(appId, valueError, ((String) decoded[0]).intern(), truncatedName, valueLength);
            return;
        }
        // A null result means the value was not accepted, and the method returns without storing
        // or reporting anything.
        Object value = zzj.zzi().zzc(userAttribute.zza, userAttribute.zza());
        if (value == null) {
            return;
        }
        int offset = 1847 - TextUtils.indexOf("", '0', 0);
        char key = (char) (AndroidCharacter.getMirror('0') + 41801);
        int length = 4 - ExpandableListView.getPackedPositionType(0L);
        Object[] decoded = new Object[1];
        decodeFromTable(offset, key, length, decoded);
        // The decoded constant is the receiver of equals, so a null attribute name gives false
        // instead of throwing.
        if (((String) decoded[0]).intern().equals(userAttribute.zza) && zzj.zzb().zze(appMetadata.zza, zzap.zzaq)) {
            // This branch derives a second attribute, a running count, and sets it before the
            // original one is stored.
            long timestamp = userAttribute.zzb;
            String origin = userAttribute.zze;
            zzac store = zze();
            String appId = appMetadata.zza;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int propertyOffset = 3349 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            char propertyKey = (char) (57993 - View.combineMeasuredStates(0, 0));
            long realtime = SystemClock.elapsedRealtime();
            int propertyLength = 5 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
            Object[] propertyDecoded = new Object[1];
            decodeFromTable(propertyOffset, propertyKey, propertyLength, propertyDecoded);
            zzkn stored = store.zzc(appId, ((String) propertyDecoded[0]).intern());
            long count;
            // instanceof is false for null, so a missing row and a non-Long row both take the else
            // branch; only a non-null row is logged.
            if (stored != null && stored.zze instanceof Long) {
                int next = batchSize + 87;
                zzke.counterSeed = next % 128;
                if (next % 2 == 0) {
                    ((Long) stored.zze).longValue();
                    throw null;
                }
                count = (Long) stored.zze;
            } else {
                if (stored != null) {
                    zzey logger = zzj.zzr().zzi();
                    Object storedValue = stored.zze;
                    int warnOffset = 4894 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char warnKey = (char) (Color.blue(0) + 28291);
                    long warnRealtime = SystemClock.elapsedRealtime();
                    int warnLength = (warnRealtime < 0L ? -1 : warnRealtime == 0L ? 0 : 1) + 80;
                    Object[] warnDecoded = new Object[1];
                    decodeFromTable(warnOffset, warnKey, warnLength, warnDecoded);
                    logger.zza(((String) warnDecoded[0]).intern(), storedValue);
                }
                // With flag zzat off, or no stats row, the count starts from 0.
                if (zzj.zzb().zze(appMetadata.zza, zzap.zzat)) {
                    int next = batchSize + 97;
                    zzke.counterSeed = next % 128;
                    int parity = next % 2;
                    zzac countStore = zze();
                    String eventAppId = appMetadata.zza;
                    int statsOffset = KeyEvent.normalizeMetaState(0) + 1846;
                    char statsKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                    int statsLength = 2 - Color.blue(0);
                    Object[] statsDecoded = new Object[1];
                    decodeFromTable(statsOffset, statsKey, statsLength, statsDecoded);
                    zzaj eventStats = countStore.zza(eventAppId, ((String) statsDecoded[0]).intern());
                    if (eventStats != null) {
                        // The count is seeded from zzc of the stats row, and the seeded value is
                        // logged at verbose level.
                        count = eventStats.zzc;
                        zzey verbose = zzj.zzr().zzx();
                        int backfillOffset = 4975 - View.MeasureSpec.getSize(0);
                        char backfillKey = (char) KeyEvent.normalizeMetaState(0);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int backfillLength = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 54;
                        Object[] backfillDecoded = new Object[1];
                        decodeFromTable(backfillOffset, backfillKey, backfillLength, backfillDecoded);
                        verbose.zza(((String) backfillDecoded[0]).intern(), Long.valueOf(count));
                    } else {
                        count = 0L;
                    }
                } else {
                    count = 0L;
                }
            }
            Object creator = zzkl.CREATOR;
            int nameOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3349;
            char nameKey = (char) (ExpandableListView.getPackedPositionType(0L) + 57993);
            int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
            Object[] nameDecoded = new Object[1];
            decodeFromTable(nameOffset, nameKey, nameLength, nameDecoded);
            String name = ((String) nameDecoded[0]).intern();
            // Worked example: a stored count of 4 becomes 5. The first time, with no row, it
            // becomes 1.
            Long newCount = count + 1L;
            // The recursive call sends the derived attribute through the same checks and storage.
            // Its name must not match the constant checked above, or this would recurse again.
            zza(new zzkl(name, timestamp, newCount, origin), appMetadata);
        }
        String appId = appMetadata.zza;
        String origin = userAttribute.zze;
        String name = userAttribute.zza;
        long timestamp = userAttribute.zzb;
        // The record keeps the origin and timestamp of the caller's attribute together with the
        // accepted value from zzc, not the raw value.
        zzkn attribute = new zzkn(appId, origin, name, timestamp, value);
        zzey logger = zzj.zzr().zzw();
        String displayName = zzj.zzj().zzc(attribute.zzc);
        int logOffset = TextUtils.lastIndexOf("", '0') + 5029;
        char logKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int logLength = View.MeasureSpec.getSize(0) + 21;
        Object[] logDecoded = new Object[1];
        decodeFromTable(logOffset, logKey, logLength, logDecoded);
        logger.zza(((String) logDecoded[0]).intern(), displayName, value);
        // zzf opens the work that the finally block closes with zzh. zzh therefore runs even if
        // zzc or the save throws.
        zze().zzf();
        try {
            zzc(appMetadata);
            // b_ is reached only when zza returns without throwing, whether or not it reports
            // success.
            boolean saved = zze().zza(attribute);
            zze().b_();
            if (saved) {
                zzey savedLogger = zzj.zzr().zzw();
                String savedName = zzj.zzj().zzc(attribute.zzc);
                Object savedValue = attribute.zze;
                int savedOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 5049;
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                char savedKey = (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                int savedLength = Drawable.resolveOpacity(0, 0) + 17;
                Object[] savedDecoded = new Object[1];
                decodeFromTable(savedOffset, savedKey, savedLength, savedDecoded);
                savedLogger.zza(((String) savedDecoded[0]).intern(), savedName, savedValue);
            } else {
                zzey errorLogger = zzj.zzr().zzf();
                String rejectedName = zzj.zzj().zzc(attribute.zzc);
                Object rejectedValue = attribute.zze;
                int errorOffset = Drawable.resolveOpacity(0, 0) + 5066;
                char errorKey = (char) KeyEvent.getDeadChar(0, 0);
                int errorLength = 63 - KeyEvent.keyCodeFromString("");
                Object[] errorDecoded = new Object[1];
                decodeFromTable(errorOffset, errorKey, errorLength, errorDecoded);
                errorLogger.zza(((String) errorDecoded[0]).intern(), rejectedName, rejectedValue);
                // Error code 9 is reported with no name, no value and length 0.
                zzj.zzi().zza(appMetadata.zza, 9, null, null, 0);
            }
        } finally {
            zze().zzh();
        }
    }

    /**
     * Removes one user attribute. Under flag zzba one particular name is set to 1 or 0 instead of
     * being deleted.
     */
    final void zzb(zzkl userAttribute, zzm appMetadata) {
        int unused = 2 % 2;
        int next = batchSize + 73;
        zzke.counterSeed = next % 128;
        if (next % 2 == 0) {
            zzw();
            zzk();
            boolean valid = zze(appMetadata);
            int trap = 75 / 0;
            if (!valid) {
                return;
            }
        } else {
            zzw();
            zzk();
            if (!zze(appMetadata)) {
                return;
            }
        }
        // As in the setter, when zzh is false only zzc runs and nothing is removed.
        if (!appMetadata.zzh) {
            zzc(appMetadata);
            return;
        }
        if (zzj.zzb().zze(appMetadata.zza, zzap.zzba)) {
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = 655 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
            char key = (char) KeyEvent.keyCodeFromString("");
            int length = android.os.Process.getGidForName("") + 5;
            Object[] decoded = new Object[1];
            decodeFromTable(offset, key, length, decoded);
            // appMetadata.zzs is a Boolean that may be null. It is unboxed below only after this
            // check, so a null leads to the normal delete path.
            if (((String) decoded[0]).intern().equals(userAttribute.zza) && appMetadata.zzs != null) {
                zzey logger = zzj.zzr().zzw();
                int logOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 5761;
                char logKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int logLength = 63 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                Object[] logDecoded = new Object[1];
                decodeFromTable(logOffset, logKey, logLength, logDecoded);
                logger.zza(((String) logDecoded[0]).intern());
                long now = zzj.zzm().currentTimeMillis();
                long enabled;
                // true maps to 1 and false to 0, stored with the current clock time instead of the
                // attribute's own timestamp.
                if (appMetadata.zzs) {
                    int step = zzke.counterSeed + 15;
                    int seed = batchSize = step % 128;
                    int parity = step % 2;
                    int nextStep = seed + 53;
                    zzke.counterSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                    enabled = 1L;
                } else {
                    enabled = 0L;
                }
                Object creator = zzkl.CREATOR;
                int nameOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 655;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char nameKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                int nameLength = Color.blue(0) + 4;
                Object[] nameDecoded = new Object[1];
                decodeFromTable(nameOffset, nameKey, nameLength, nameDecoded);
                String name = ((String) nameDecoded[0]).intern();
                Long value = enabled;
                int originOffset = 379 - Color.alpha(0);
                char originKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 36834);
                int originLength = AndroidCharacter.getMirror('0') - 44;
                Object[] originDecoded = new Object[1];
                decodeFromTable(originOffset, originKey, originLength, originDecoded);
                String origin = ((String) originDecoded[0]).intern();
                // The replacement value goes through the full setter, including its validation and
                // storage, and then the method returns.
                zza(new zzkl(name, now, value, origin), appMetadata);
                return;
            }
            zzey logger = zzj.zzr().zzw();
            String displayName = zzj.zzj().zzc(userAttribute.zza);
            int removeOffset = 5823 - View.MeasureSpec.getSize(0);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char removeKey = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
            long cpuTimeAgain = android.os.Process.getElapsedCpuTime();
            int removeLength = (cpuTimeAgain < 0L ? -1 : cpuTimeAgain == 0L ? 0 : 1) + 21;
            Object[] removeDecoded = new Object[1];
            decodeFromTable(removeOffset, removeKey, removeLength, removeDecoded);
            logger.zza(((String) removeDecoded[0]).intern(), displayName);
            // Same open/close pairing as in the setter: zzh always runs, and b_ and the "removed"
            // log happen only if the delete does not throw.
            zze().zzf();
            try {
                zzc(appMetadata);
                zze().zzb(appMetadata.zza, userAttribute.zza);
                zze().b_();
                zzey removedLogger = zzj.zzr().zzw();
                String removedName = zzj.zzj().zzc(userAttribute.zza);
                int removedOffset = 5845 - Gravity.getAbsoluteGravity(0, 0);
                char removedKey = (char) TextUtils.getTrimmedLength("");
                int removedLength = ImageFormat.getBitsPerPixel(0) + 22;
                Object[] removedDecoded = new Object[1];
                decodeFromTable(removedOffset, removedKey, removedLength, removedDecoded);
                removedLogger.zza(((String) removedDecoded[0]).intern(), removedName);
            } finally {
                zze().zzh();
            }
            return;
        }
        // Without flag zzba every name takes this plain delete path, which matches the one above.
        zzey logger = zzj.zzr().zzw();
        String displayName = zzj.zzj().zzc(userAttribute.zza);
        int removeOffset = View.resolveSizeAndState(0, 0, 0) + 5823;
        char removeKey = (char) Color.blue(0);
        int removeLength = 22 - TextUtils.getCapsMode("", 0, 0);
        Object[] removeDecoded = new Object[1];
        decodeFromTable(removeOffset, removeKey, removeLength, removeDecoded);
        logger.zza(((String) removeDecoded[0]).intern(), displayName);
        zze().zzf();
        try {
            zzc(appMetadata);
            zze().zzb(appMetadata.zza, userAttribute.zza);
            zze().b_();
            zzey removedLogger = zzj.zzr().zzw();
            String removedName = zzj.zzj().zzc(userAttribute.zza);
            int removedOffset = TextUtils.indexOf("", '0') + 5846;
            char removedKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int removedLength = 21 - TextUtils.indexOf("", "");
            Object[] removedDecoded = new Object[1];
            decodeFromTable(removedOffset, removedKey, removedLength, removedDecoded);
            removedLogger.zza(((String) removedDecoded[0]).intern(), removedName);
        } finally {
            zze().zzh();
        }
    }

    /**
     * Only counts the call in zzp; the argument is not used.
     */
    final void zza(zzkb lazyInitializer) {
        int unused = 2 % 2;
        int next = counterSeed + 81;
        int seed = batchSize = next % 128;
        int parity = next % 2;
        zzp++;
        int step = seed + 35;
        counterSeed = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Only counts the call in zzq.
     */
    final void zzp() {
        int unused = 2 % 2;
        int seed = zzke.batchSize;
        int next = seed + 73;
        counterSeed = next % 128;
        int parity = next % 2;
        zzq++;
        int step = seed + 81;
        counterSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 88 / 0;
        }
    }

    /**
     * Returns the zzga held by this instance, which is final and set once per instance.
     */
    final zzga zzs() {
        int unused = 2 % 2;
        int seed = zzke.counterSeed;
        int next = seed + 15;
        batchSize = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        zzga services = this.zzj;
        seed += 59;
        batchSize = seed % 128;
        int parity = seed % 2;
        return services;
    }

    final void zzb(zzm metadata) {
        try {
            int step = b + 119;
            c = step % 128;
            Object[] out = new Object[1];
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            decodeFromTable(5133 - View.MeasureSpec.getMode(0),
                    (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1),
                    8 - TextUtils.getTrimmedLength(""), out);
            String whereClause = ((String) out[0]).intern();
            decodeFromTable(KeyEvent.getDeadChar(0, 0) + 379, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 36834),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4, out);
            String origin = ((String) out[0]).intern();
            zzw();
            zzk();
            Preconditions.checkNotNull(metadata);
            Preconditions.checkNotEmpty(metadata.zza);
            if (!zze(metadata)) {
                return;
            }
            zzg existingApp = zze().zzb(metadata.zza);
            if (existingApp != null) {
                step = c + 67;
                b = step % 128;
                if (step % 2 != 0) {
                    TextUtils.isEmpty(existingApp.zze());
                    throw null;
                }
                if (TextUtils.isEmpty(existingApp.zze()) && !TextUtils.isEmpty(metadata.zzb)) {
                    existingApp.zzh(0L);
                    zze().zza(existingApp);
                    zzc().zzd(metadata.zza);
                }
            }
            if (!metadata.zzh) {
                step = c + 69;
                b = step % 128;
                zzc(metadata);
                return;
            }
            long eventTime = metadata.zzm;
            long timestamp = eventTime == 0L ? zzj.zzm().currentTimeMillis() : eventTime;
            if (zzj.zzb().zze(metadata.zza, zzap.zzba)) {
                zzj.zzx().zzi();
            }
            int type = metadata.zzn;
            if (type != 0 && type != 1) {
                zzey warning = zzj.zzr().zzi();
                Object loggedAppId = zzew.zza(metadata.zza);
                decodeFromTable((ViewConfiguration.getTouchSlop() >> 8) + 5866, (char) (22157 - View.combineMeasuredStates(0, 0)),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 58, out);
                warning.zza(((String) out[0]).intern(), loggedAppId, Integer.valueOf(type));
                type = 0;
            }
            zze().zzf();
            try {
                if (zzj.zzb().zze(metadata.zza, zzap.zzba)) {
                    zzac store = zze();
                    String appId = metadata.zza;
                    decodeFromTable(654 - (ViewConfiguration.getEdgeSlop() >> 16), (char) TextUtils.indexOf("", ""),
                            TextUtils.indexOf("", "") + 4, out);
                    zzkn stored = store.zzc(appId, ((String) out[0]).intern());
                    if (stored == null || origin.equals(stored.zzb)) {
                        if (metadata.zzs != null) {
                            long value = metadata.zzs.booleanValue() ? 1L : 0L;
                            float length = PointF.length(0.0F, 0.0F);
                            decodeFromTable(TextUtils.getOffsetBefore("", 0) + 654,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    3 - TextUtils.indexOf("", '0'), out);
                            String name = ((String) out[0]).intern();
                            zzkl attribute = new zzkl(name, timestamp, Long.valueOf(value), origin);
                            if (stored == null || !stored.zze.equals(attribute.zzc)) {
                                zza(attribute, metadata);
                            }
                        } else if (stored != null) {
                            decodeFromTable((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 654, (char) Color.blue(0),
                                    4 - (ViewConfiguration.getScrollBarSize() >> 8), out);
                            String name = ((String) out[0]).intern();
                            zzb(new zzkl(name, timestamp, null, origin), metadata);
                        }
                    }
                }
                zzg app = zze().zzb(metadata.zza);
                if (app != null) {
                    zzj.zzi();
                    if (zzkm.zza(metadata.zzb, app.zze(), metadata.zzr, app.zzf())) {
                        zzey warning = zzj.zzr().zzi();
                        Object loggedAppId = zzew.zza(app.zzc());
                        decodeFromTable(5923 - TextUtils.indexOf("", '0', 0), (char) (12284 - Color.red(0)),
                                View.MeasureSpec.getMode(0) + 62, out);
                        warning.zza(((String) out[0]).intern(), loggedAppId);
                        zzac store = zze();
                        String appId = app.zzc();
                        store.zzak();
                        store.zzd();
                        Preconditions.checkNotEmpty(appId);
                        // Clears the stored data of the app from every table.
                        try {
                            SQLiteDatabase db = store.c_();
                            String[] args = new String[]{appId};
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            decodeFromTable(ImageFormat.getBitsPerPixel(0) + 5142, (char) (TextUtils.getTrimmedLength("") + 34251),
                                    7 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), out);
                            int deleted = db.delete(((String) out[0]).intern(), whereClause, args);
                            decodeFromTable(5147 - KeyEvent.getDeadChar(0, 0), (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    TextUtils.getTrimmedLength("") + 15, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            decodeFromTable(5162 - View.getDefaultSize(0, 0),
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 29495),
                                    22 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            float maxVolume = AudioTrack.getMaxVolume();
                            decodeFromTable(5129 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            decodeFromTable(1166 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (1478 - TextUtils.lastIndexOf("", '0')),
                                    Color.rgb(0, 0, 0) + 16777226, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            long childPosition2 = ExpandableListView.getPackedPositionForChild(0, 0);
                            decodeFromTable((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 928,
                                    (char) ((childPosition2 < 0L ? -1 : childPosition2 == 0L ? 0 : 1) + 1),
                                    TextUtils.indexOf("", '0') + 20, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            decodeFromTable(Color.green(0) + 5986, (char) (android.os.Process.getGidForName("") + 1),
                                    View.getDefaultSize(0, 0) + 13, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            decodeFromTable(TextUtils.indexOf("", '0') + 6000, (char) (27509 - AndroidCharacter.getMirror('0')),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 16, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            decodeFromTable(KeyEvent.getDeadChar(0, 0) + 5184,
                                    (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            if (deleted > 0) {
                                step = c + 9;
                                b = step % 128;
                                zzey info = store.zzr().zzx();
                                float complexValue = TypedValue.complexToFloat(0);
                                float complexValue2 = TypedValue.complexToFloat(0);
                                decodeFromTable(6014 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 9850),
                                        38 - (complexValue2 > 0.0F ? 1 : complexValue2 == 0.0F ? 0 : -1), out);
                                String message = ((String) out[0]).intern();
                                info.zza(message, appId, Integer.valueOf(deleted));
                            }
                        } catch (SQLiteException ex) {
                            zzey error = store.zzr().zzf();
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            decodeFromTable(6054 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    45 - (ViewConfiguration.getTouchSlop() >> 8), out);
                            error.zza(((String) out[0]).intern(), zzew.zza(appId), ex);
                        }
                        app = null;
                    }
                }
                if (app != null && ((app.zzm() != -2147483648L && app.zzm() != metadata.zzj)
                        | (app.zzm() == -2147483648L && app.zzl() != null && !app.zzl().equals(metadata.zzc)))) {
                    Bundle versionParams = new Bundle();
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    decodeFromTable(6099 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3, out);
                    versionParams.putString(((String) out[0]).intern(), app.zzl());
                    zzam versionParamsWrapper = new zzam(versionParams);
                    decodeFromTable(TextUtils.indexOf("", "", 0, 0) + 6101, (char) View.combineMeasuredStates(0, 0),
                            3 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
                    String name = ((String) out[0]).intern();
                    zza(new zzan(name, versionParamsWrapper, origin, timestamp), metadata);
                }
                zzc(metadata);
                zzaj eventRecord;
                if (type == 0) {
                    zzac store = zze();
                    String appId = metadata.zza;
                    decodeFromTable(KeyEvent.keyCodeFromString("") + 6104, (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                            KeyEvent.normalizeMetaState(0) + 2, out);
                    eventRecord = store.zza(appId, ((String) out[0]).intern());
                } else if (type == 1) {
                    zzac store = zze();
                    String appId = metadata.zza;
                    decodeFromTable(ExpandableListView.getPackedPositionGroup(0L) + 6106,
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 2312),
                            2 - ExpandableListView.getPackedPositionGroup(0L), out);
                    eventRecord = store.zza(appId, ((String) out[0]).intern());
                } else {
                    eventRecord = null;
                }
                if (eventRecord != null) {
                    if (metadata.zzi) {
                        zzam emptyParams = new zzam(new Bundle());
                        long uptime = SystemClock.uptimeMillis();
                        decodeFromTable(6361 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), (char) Color.argb(0, 0, 0, 0),
                                (byte) KeyEvent.getModifierMetaStateMask() + 4, out);
                        String name = ((String) out[0]).intern();
                        zza(new zzan(name, emptyParams, origin, timestamp), metadata);
                    }
                } else {
                    // Start of the hour after the event.
                    long nextHour = (timestamp / 3600000L + 1L) * 3600000L;
                    if (type == 0) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        decodeFromTable(6108 - Color.alpha(0), (char) (58951 - (KeyEvent.getMaxKeyCode() >> 16)),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3, out);
                        String name = ((String) out[0]).intern();
                        zza(new zzkl(name, timestamp, Long.valueOf(nextHour), origin), metadata);
                        if (zzj.zzb().zze(metadata.zzb, zzap.zzao)) {
                            zzw();
                            zzj.zzf().zza(metadata.zza);
                        }
                        zzw();
                        zzk();
                        Bundle params = new Bundle();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        decodeFromTable(KeyEvent.normalizeMetaState(0) + 1414,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11574),
                                2 - TextUtils.indexOf("", "", 0), out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        decodeFromTable(1416 - Color.green(0),
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 55538),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 2, out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        decodeFromTable(6112 - (KeyEvent.getMaxKeyCode() >> 16), (char) (TextUtils.lastIndexOf("", '0') + 44652),
                                AndroidCharacter.getMirror('0') - 44, out);
                        params.putLong(((String) out[0]).intern(), 0L);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        decodeFromTable(6116 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 28984),
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3, out);
                        params.putLong(((String) out[0]).intern(), 0L);
                        long realtime = SystemClock.elapsedRealtime();
                        decodeFromTable(TextUtils.getOffsetBefore("", 0) + 6120,
                                (char) (18665 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                5 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1), out);
                        params.putLong(((String) out[0]).intern(), 0L);
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        decodeFromTable(6124 - Gravity.getAbsoluteGravity(0, 0), (char) Color.alpha(0),
                                6 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1), out);
                        params.putLong(((String) out[0]).intern(), 0L);
                        if (zzj.zzb().zze(metadata.zza, zzap.zzay)) {
                            step = c + 7;
                            b = step % 128;
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            decodeFromTable(TextUtils.getOffsetAfter("", 0) + 1736,
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21617),
                                    3 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), out);
                            params.putLong(((String) out[0]).intern(), 1L);
                        }
                        if (metadata.zzq) {
                            step = b + 91;
                            c = step % 128;
                            String key;
                            if (step % 2 == 0) {
                                decodeFromTable(3013 >> Gravity.getAbsoluteGravity(0, 1), (char) View.resolveSize(0, 1),
                                        4 >>> Color.green(1), out);
                                key = ((String) out[0]).intern();
                            } else {
                                decodeFromTable(Gravity.getAbsoluteGravity(0, 0) + 6129, (char) View.resolveSize(0, 0),
                                        4 - Color.green(0), out);
                                key = ((String) out[0]).intern();
                            }
                            params.putLong(key, 1L);
                        }
                        zzac store = zze();
                        String appId = metadata.zza;
                        Preconditions.checkNotEmpty(appId);
                        store.zzd();
                        store.zzak();
                        decodeFromTable(6133 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 234),
                                KeyEvent.normalizeMetaState(0) + 16, out);
                        long storedValue = store.zzh(appId, ((String) out[0]).intern());
                        Context context = zzj.zzn();
                        Object result;
                        // Invokes a context method whose class and method names are decoded at runtime.
                        try {
                            Object[] decoded = new Object[1];
                            decodeChars(View.resolveSizeAndState(0, 0, 0) + 23, new char[0],
                                    105 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    23 - View.getDefaultSize(0, 0), false, decoded);
                            Class<?> target = Class.forName((String) decoded[0]);
                            Object[] decodedMethod = new Object[1];
                            decodeChars(View.combineMeasuredStates(0, 0) + 5, new char[0],
                                    104 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    16 - ImageFormat.getBitsPerPixel(0), true, decodedMethod);
                            result = target.getMethod((String) decodedMethod[0], (Class<?>[]) null)
                                    .invoke(context, (Object[]) null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (result == null) {
                            zzey error = zzj.zzr().zzf();
                            Object loggedAppId = zzew.zza(metadata.zza);
                            long uptime = SystemClock.uptimeMillis();
                            decodeFromTable(6149 - TextUtils.indexOf("", ""),
                                    (char) (44709 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 68, out);
                            error.zza(((String) out[0]).intern(), loggedAppId);
                        } else {
                            PackageInfo packageInfo;
                            try {
                                packageInfo = Wrappers.packageManager(zzj.zzn()).getPackageInfo(metadata.zza, 0);
                            } catch (PackageManager.NameNotFoundException ex) {
                                zzey error = zzj.zzr().zzf();
                                Object loggedAppId = zzew.zza(metadata.zza);
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                decodeFromTable((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 6217,
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        66 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), out);
                                error.zza(((String) out[0]).intern(), loggedAppId, ex);
                                packageInfo = null;
                            }
                            if (packageInfo != null && packageInfo.firstInstallTime != 0L) {
                                boolean firstInstall;
                                if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                                    firstInstall = true;
                                } else {
                                    step = b + 71;
                                    c = step % 128;
                                    if (zzj.zzb().zza(zzap.zzci)) {
                                        if (storedValue == 0L) {
                                            decodeFromTable(TextUtils.lastIndexOf("", '0') + 6113,
                                                    (char) (44650 - MotionEvent.axisFromString("")),
                                                    3 - TextUtils.lastIndexOf("", '0', 0), out);
                                            params.putLong(((String) out[0]).intern(), 1L);
                                        }
                                    } else {
                                        decodeFromTable(6112 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 44652),
                                                Color.red(0) + 4, out);
                                        params.putLong(((String) out[0]).intern(), 1L);
                                    }
                                    firstInstall = false;
                                }
                                long value = firstInstall ? 1L : 0L;
                                float minVolume = AudioTrack.getMinVolume();
                                decodeFromTable(6283 - TextUtils.indexOf("", "", 0),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 28324),
                                        3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), out);
                                String attributeName = ((String) out[0]).intern();
                                zza(new zzkl(attributeName, timestamp, Long.valueOf(value), origin), metadata);
                            }
                            ApplicationInfo applicationInfo;
                            try {
                                applicationInfo = Wrappers.packageManager(zzj.zzn())
                                        .getApplicationInfo(metadata.zza, 0);
                                step = b + 27;
                                c = step % 128;
                            } catch (PackageManager.NameNotFoundException ex) {
                                zzey error = zzj.zzr().zzf();
                                Object loggedAppId = zzew.zza(metadata.zza);
                                decodeFromTable(View.combineMeasuredStates(0, 0) + 6286,
                                        (char) (35248 - View.resolveSizeAndState(0, 0, 0)),
                                        ExpandableListView.getPackedPositionChild(0L) + 71, out);
                                error.zza(((String) out[0]).intern(), loggedAppId, ex);
                                applicationInfo = null;
                            }
                            if (applicationInfo != null) {
                                step = c + 25;
                                b = step % 128;
                                if ((applicationInfo.flags & 1) != 0) {
                                    float friction = ViewConfiguration.getScrollFriction();
                                    float length = PointF.length(0.0F, 0.0F);
                                    decodeFromTable((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 6119,
                                            (char) (18665 - TextUtils.getOffsetAfter("", 0)),
                                            4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), out);
                                    params.putLong(((String) out[0]).intern(), 1L);
                                }
                                if ((applicationInfo.flags & 0x80) != 0) {
                                    decodeFromTable(6124 - View.resolveSizeAndState(0, 0, 0),
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                            View.MeasureSpec.getSize(0) + 5, out);
                                    params.putLong(((String) out[0]).intern(), 1L);
                                }
                            }
                        }
                        if (storedValue >= 0L) {
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            decodeFromTable(6116 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                                    (char) (28984 - Color.green(0)), TextUtils.getTrimmedLength("") + 4, out);
                            params.putLong(((String) out[0]).intern(), storedValue);
                        }
                        zzam paramsWrapper = new zzam(params);
                        decodeFromTable(6104 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (ViewConfiguration.getTouchSlop() >> 8), 1 - MotionEvent.axisFromString(""), out);
                        String eventName = ((String) out[0]).intern();
                        zza(new zzan(eventName, paramsWrapper, origin, timestamp), metadata);
                    } else if (type == 1) {
                        float length = PointF.length(0.0F, 0.0F);
                        decodeFromTable(6356 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (Color.blue(0) + 60693),
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4, out);
                        String name = ((String) out[0]).intern();
                        zza(new zzkl(name, timestamp, Long.valueOf(nextHour), origin), metadata);
                        zzw();
                        zzk();
                        Bundle params = new Bundle();
                        long uptime = SystemClock.uptimeMillis();
                        decodeFromTable(1414 - TextUtils.getTrimmedLength(""), (char) (11574 - TextUtils.indexOf("", '0', 0, 0)),
                                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1, out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        decodeFromTable(ExpandableListView.getPackedPositionChild(0L) + 1417,
                                (char) (55538 - TextUtils.indexOf("", '0', 0)),
                                2 - (ViewConfiguration.getWindowTouchSlop() >> 8), out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        if (zzj.zzb().zze(metadata.zza, zzap.zzay)) {
                            step = b + 67;
                            c = step % 128;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            decodeFromTable(1737 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21617),
                                    Color.alpha(0) + 3, out);
                            params.putLong(((String) out[0]).intern(), 1L);
                        }
                        if (metadata.zzq) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            decodeFromTable((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6129, (char) Color.red(0),
                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3, out);
                            params.putLong(((String) out[0]).intern(), 1L);
                        }
                        zzam paramsWrapper = new zzam(params);
                        decodeFromTable((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6106,
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 2312),
                                2 - Color.argb(0, 0, 0, 0), out);
                        String eventName = ((String) out[0]).intern();
                        zza(new zzan(eventName, paramsWrapper, origin, timestamp), metadata);
                    }
                    if (!zzj.zzb().zze(metadata.zza, zzap.zzaz)) {
                        Bundle params = new Bundle();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        decodeFromTable((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1736,
                                (char) (21617 - TextUtils.getCapsMode("", 0, 0)),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2, out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        if (zzj.zzb().zze(metadata.zza, zzap.zzay)) {
                            long realtime = SystemClock.elapsedRealtime();
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            decodeFromTable(1731 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    View.combineMeasuredStates(0, 0) + 3, out);
                            params.putLong(((String) out[0]).intern(), 1L);
                        }
                        zzam paramsWrapper = new zzam(params);
                        decodeFromTable(KeyEvent.keyCodeFromString("") + 646, (char) View.MeasureSpec.getMode(0),
                                ExpandableListView.getPackedPositionType(0L) + 2, out);
                        String eventName = ((String) out[0]).intern();
                        zza(new zzan(eventName, paramsWrapper, origin, timestamp), metadata);
                    }
                }
                zze().b_();
            } finally {
                zze().zzh();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds the zzm for appId from the stored app record. Returns null, after logging, when no
     * record exists or its zzl() is empty, and also when zzb(record) is FALSE. A null from zzb
     * does not block the build.
     */
    private final zzm zza(String appId) {
        int counter = b + 123;
        c = counter % 128;
        boolean mod2 = counter % 2 == 0;

        final zzg appMetadataRecord;
        if (mod2) {
            appMetadataRecord = zze().zzb(appId);
            int t = 0 / 0;
        } else {
            appMetadataRecord = zze().zzb(appId);
        }

        // A missing record and an empty zzl() are handled the same way. Callers treat the null
        // return as a reason to drop the request.
        if (appMetadataRecord == null || TextUtils.isEmpty(appMetadataRecord.zzl())) {
            zzey logger = zzj.zzr().zzw();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = 333 + (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
            char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 1393);
            int length = 31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] args = new Object[1];
            decodeFromTable(offset, key, length, args);
            logger.zza(((String) args[0]).intern(), appId);
            return null;
        }

        Boolean versionSupported = zzb(appMetadataRecord);
        boolean versionMismatch;
        // A null result from zzb counts as supported, so only an explicit FALSE leads to the early
        // return below.
        if (versionSupported != null) {
            int next = b + 81;
            c = next % 128;
            int parity = next % 2;
            versionMismatch = !versionSupported.booleanValue();
        } else {
            versionMismatch = false;
        }

        if (versionMismatch) {
            zzey logger = zzj.zzr().zzf();
            int offset = 290 - TextUtils.indexOf("", '0');
            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int length = 91 - AndroidCharacter.getMirror('0');
            Object[] args = new Object[1];
            decodeFromTable(offset, key, length, args);
            logger.zza(((String) args[0]).intern(), zzew.zza(appId));
            return null;
        }
        String appDefinedId = appMetadataRecord.zze();
        String appAppVersion = appMetadataRecord.zzl();
        long appAppVersionCode = appMetadataRecord.zzm();
        String appAppInstaller = appMetadataRecord.zzn();
        long appGmpAppId = appMetadataRecord.zzo();
        long appFirebaseInstanceId =
                appMetadataRecord.zzp();
        boolean appMeasurementEnabled =
                appMetadataRecord.zzr();
        String appInstanceId = appMetadataRecord.zzi();
        long appGaAppId = appMetadataRecord.zzae();
        boolean appDailyLimitReached =
                appMetadataRecord.zzaf();
        boolean appDailyRequestsDownsampled = appMetadataRecord
                .zzag();
        String firebaseInstanceId =
                appMetadataRecord.zzf();
        Boolean consentForAdUserDataEnabled =
                appMetadataRecord.zzah();
        long appRecordValue = appMetadataRecord.zzq();
        List<String> unmatchedFilterIdList = appMetadataRecord
                .zzai();
        String flagGatedValue;
        // flagGatedValue is filled only when both the global zzle.zzb() check and the per-app
        // zzap.zzcc flag pass. In every other case it stays null.
        if (zzle.zzb()) {
            int next = c + 45;
            b = next % 128;
            if (next % 2 != 0) {
                zzj.zzb().zze(appId, zzap.zzcc);
                throw null;
            }
            if (zzj.zzb()
                    .zze(appId, zzap.zzcc)) {
                flagGatedValue = appMetadataRecord.zzg();
            }
            else {
                flagGatedValue = null;
            }
        } else {
            flagGatedValue = null;
        }

        // The null, false, 0L and 0 arguments are fixed here and never come from the record, so
        // every zzm built by this method carries those values.
        zzm metadata = new zzm(appId,
                appDefinedId, appAppVersion,
                appAppVersionCode, appAppInstaller,
                appGmpAppId, appFirebaseInstanceId,
                null,
                appMeasurementEnabled, false,
                appInstanceId, appGaAppId, 0L, 0,
                appDailyLimitReached,
                appDailyRequestsDownsampled,
                false, firebaseInstanceId,
                consentForAdUserDataEnabled, appRecordValue,
                unmatchedFilterIdList, flagGatedValue);
        int last = b + 125;
        c = last % 128;
        int parity = last % 2;

        return metadata;
    }

    final void zza(zzv propertyParcel) {
        int counter = b + 21;
        c = counter % 128;
        int parity = counter % 2;

        // If no zzm can be built, the property is dropped without being stored. The only log is
        // the one written inside zza(String).
        final zzm metadata = this.zza(propertyParcel.zza);
        if (metadata != null) {
            int next = c + 53;
            b = next % 128;
            int nextParity = next % 2;
            this.zza(propertyParcel, metadata);
        }

        int last = c + 57;
        b = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Stores one property for the app. A property that is already active keeps its stored fields.
     * An inactive one is activated now only when zzf is empty.
     */
    final void zza(zzv propertyParcel, zzm metadata) {
        Preconditions.checkNotNull(propertyParcel);
        Preconditions.checkNotEmpty(propertyParcel.zza);
        Preconditions.checkNotNull(propertyParcel.zzb);
        Preconditions.checkNotNull(propertyParcel.zzc);
        Preconditions.checkNotEmpty(propertyParcel.zzc.zza);

        // Both calls run before any precondition that depends on metadata, on every path.
        this.zzw();
        this.zzk();
        if (this.zze(metadata)) {
            // When metadata.zzh is false, only zzc(metadata) runs and nothing is written for the
            // property.
            if (!metadata.zzh) {
                zzc(metadata);
            } else {
                // The local variable now points at a new zzv, so the field writes below go to that
                // instance rather than the caller's reference. zze is reset so activation is
                // decided only by the checks that follow.
                propertyParcel = new zzv(propertyParcel);
                propertyParcel.zze = false;
                this.zze().zzf();

                // zzh() in the finally block runs on every exit, including exceptions. b_() is
                // reached only when no step threw.
                try {
                    int activated;
                    zzv existingProperty = this.zze().zzd(propertyParcel.zza, propertyParcel.zzc.zza);
                    // A stored value that differs from the incoming one is only logged here. Which
                    // value wins is decided by the next branch.
                    if (existingProperty != null && !existingProperty.zzb.equals(propertyParcel.zzb)) {
                        zzey logger = this.zzj.zzr().zzi();
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        int offset = TextUtils.getOffsetAfter("", 0) + 5301;
                        char key = (char) (20917 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        int length = TextUtils.getCapsMode("", 0, 0) + 90;
                        Object[] args = new Object[1];
                        decodeFromTable(offset, key, length, args);
                        logger.zza(((String) args[0]).intern(), propertyName, propertyParcel.zzb, existingProperty.zzb);
                    }

                    // The existing property is active, so its stored fields are kept. Only the
                    // name and the new value (zzc.zza()) are taken from the request. activated
                    // stays 0, so the zzi event is not sent again.
                    if (existingProperty != null && existingProperty.zze) {
                        propertyParcel.zzb = existingProperty.zzb;
                        propertyParcel.zzd = existingProperty.zzd;
                        propertyParcel.zzh = existingProperty.zzh;
                        propertyParcel.zzf = existingProperty.zzf;
                        propertyParcel.zzi = existingProperty.zzi;
                        propertyParcel.zze = existingProperty.zze;
                        propertyParcel.zzc = new zzkl(propertyParcel.zzc.zza, existingProperty.zzc.zzb, propertyParcel.zzc.zza(), existingProperty.zzc.zze);
                        int next = b + 45;
                        c = next % 128;
                        int parity = next % 2;
                        activated = 0;
                    } else
                        if (TextUtils.isEmpty(propertyParcel.zzf)) {
                        propertyParcel.zzc = new zzkl(propertyParcel.zzc.zza, propertyParcel.zzd, propertyParcel.zzc.zza(), propertyParcel.zzc.zze);
                        propertyParcel.zze = true;
                        activated = 1;
                    } else {
                        activated = 0;
                    }

                    if (propertyParcel.zze) {
                        zzkl userAttribute = propertyParcel.zzc;
                        zzkn propertyRecord = new zzkn(propertyParcel.zza, propertyParcel.zzb, userAttribute.zza, userAttribute.zzb, userAttribute.zza());
                        // Only active properties get a zzkn record. The outcome is logged on both
                        // branches, and execution continues either way.
                        if (this.zze().zza(propertyRecord)) {
                            zzey logger = this.zzj.zzr().zzw();
                            String propertyName = this.zzj.zzj().zzc(propertyRecord.zzc);
                            int offset = 5390 - android.os.Process.getGidForName("");
                            char key = (char) (18775 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 32;
                            Object[] args = new Object[1];
                            decodeFromTable(offset, key, length, args);
                            logger.zza(((String) args[0]).intern(), propertyParcel.zza, propertyName, propertyRecord.zze);
                        } else {
                            zzey logger = this.zzj.zzr().zzf();
                            Object loggedAppId = zzew.zza(propertyParcel.zza);
                            String propertyName = this.zzj.zzj().zzc(propertyRecord.zzc);
                            int offset = Color.blue(0) + 5424;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char key = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            int length = 44 - (ViewConfiguration.getEdgeSlop() >> 16);
                            Object[] args = new Object[1];
                            decodeFromTable(offset, key, length, args);
                            logger.zza(((String) args[0]).intern(), loggedAppId, propertyName, propertyRecord.zze);
                        }

                        if (activated != 0) {
                            int next = c + 87;
                            b = next % 128;
                            int parity = next % 2;
                            if (parity != 0) {
                                throw null;
                            }
                            // The zzi event is sent only for a property activated in this call,
                            // and only when zzi is set. It is built with zzd.
                            if (propertyParcel.zzi != null) {
                                this.zzb(new zzan(propertyParcel.zzi, propertyParcel.zzd), metadata);
                            }
                        }
                    }

                    // The zzv itself is always written, whether active or not. A failed write is
                    // only logged, and b_() still runs.
                    if (!this.zze().zza(propertyParcel)) {
                        zzey logger = this.zzj.zzr().zzf();
                        Object loggedAppId = zzew.zza(propertyParcel.zza);
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        Object propertyValue = propertyParcel.zzc.zza();
                        int offset = TextUtils.indexOf("", '0') + 5495;
                        char key = (char) (android.os.Process.myPid() >> 22);
                        int length = 40 - TextUtils.lastIndexOf("", '0');
                        Object[] args = new Object[1];
                        decodeFromTable(offset, key, length, args);
                        logger.zza(((String) args[0]).intern(), loggedAppId, propertyName, propertyValue);
                    } else {
                        int next = b + 29;
                        c = next % 128;
                        int parity = next % 2;
                        zzey logger = this.zzj.zzr().zzw();
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        Object propertyValue = propertyParcel.zzc.zza();
                        int offset = 5467 - TextUtils.indexOf("", '0');
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 26;
                        Object[] args = new Object[1];
                        decodeFromTable(offset, key, length, args);
                        logger.zza(((String) args[0]).intern(), propertyParcel.zza, propertyName, propertyValue);
                    }

                    this.zze().b_();
                } finally {
                    this.zze().zzh();
                }
            }
        }
    }

    /**
     * Same gate as zza(zzv): if no zzm can be built, the request is dropped.
     */
    final void zzb(zzv propertyParcel) {
        int counter = c + 45;
        b = counter % 128;
        int parity = counter % 2;

        final zzm appMetadata = this.zza(propertyParcel.zza);
        if (appMetadata != null) {
            this.zzb(propertyParcel, appMetadata);
            int next = c + 65;
            b = next % 128;
            int nextParity = next % 2;
        }

        int last = c + 49;
        b = last % 128;
        boolean mod2 = last % 2 != 0;
        if (mod2) {
            throw null;
        }
    }

    /**
     * Unlike the set path, zzb is not required to be non-null here.
     */
    final void zzb(zzv propertyParcel, zzm metadata) {
        Preconditions.checkNotNull(propertyParcel);
        Preconditions.checkNotEmpty(propertyParcel.zza);
        Preconditions.checkNotNull(propertyParcel.zzc);
        Preconditions.checkNotEmpty(propertyParcel.zzc.zza);

        this.zzw();
        this.zzk();
        if (this.zze(metadata)) {
            if (!metadata.zzh) {
                int counter = c + 41;
                b = counter % 128;
                int parity = counter % 2;

                zzc(metadata);
            } else {
                this.zze().zzf();
                try {
                    // zzc(metadata) runs before the lookup, inside the same zzf()/zzh() bracket,
                    // on this path as well as the one above.
                    zzc(metadata);
                    zzv existingProperty = this.zze().zzd(propertyParcel.zza, propertyParcel.zzc.zza);
                    // When no stored property matches, only an error is logged. No zze() calls or
                    // zzk event follow.
                    if (existingProperty == null) {
                        zzey errorLogger = this.zzj.zzr().zzi();
                        Object loggedAppId = zzew.zza(propertyParcel.zza);
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        int offset = android.os.Process.getGidForName("") + 6398;
                        char key = (char) (49062 - TextUtils.indexOf("", '0'));
                        int length = MotionEvent.axisFromString("") + 40;
                        Object[] args = new Object[1];
                        decodeFromTable(offset, key, length, args);
                        errorLogger.zza(((String) args[0]).intern(), loggedAppId, propertyName);
                    } else {

                        zzey logger = this.zzj.zzr().zzw();
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        int offset = 6363 - View.resolveSize(0, 0);
                        char key = (char) (8493 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        int length = 34 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] args = new Object[1];
                        decodeFromTable(offset, key, length, args);
                        logger.zza(((String) args[0]).intern(), propertyParcel.zza, propertyName);
                        // This call runs for every stored property that was found. The extra zzb
                        // call after it applies only when the stored one was active.
                        this.zze().zze(propertyParcel.zza, propertyParcel.zzc.zza);
                        if (existingProperty.zze) {
                            int counter = b + 23;
                            c = counter % 128;
                            int parity = counter % 2;
                            this.zze().zzb(propertyParcel.zza, propertyParcel.zzc.zza);
                        }

                        // The zzk event is built with the stored property's zzb, not the
                        // request's. Its params are null when zzk.zzb is null.
                        if (propertyParcel.zzk != null) {
                            Bundle params = null;
                            if (propertyParcel.zzk.zzb != null) {
                                int counter = c + 21;
                                b = counter % 128;
                                int parity = counter % 2;
                                params = propertyParcel.zzk.zzb.zzb();
                                int next = b + 49;
                                c = next % 128;
                                int nextParity = next % 2;
                            }

                            this.zzb(this.zzj.zzi().zza(propertyParcel.zza, propertyParcel.zzk.zza, params, existingProperty.zzb, propertyParcel.zzk.zzd, true, false), metadata);
                        }
                    }

                    this.zze().b_();
                } finally {
                    this.zze().zzh();
                }
            }
        }
    }
    private static int a;

    static void c() {
        a = 1202472630;
    }

    /**
     * Rethrows any Throwable without declaring it, because the cast to the type parameter lets a
     * checked exception pass the compiler unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T)thrown;
    }


    /**
     * Collects one batch of events and their timestamps, keeping the batch within a single hour, a
     * total size limit and a count limit.
     */
    final class zza implements zzae {

        zzbr.zzg zza;
        List<zzbr.zzc> zzc;
        List<Long> zzb;
        private long zzd;

        private zza() {
        }

        @Override
        public final void zza(zzbr.zzg metadata) {
            Preconditions.checkNotNull(metadata);
            zza = metadata;
        }

        @Override
        public final boolean zza(long timestamp, zzbr.zzc event) {
            Preconditions.checkNotNull(event);
            if (zzc == null) {
                zzc = new ArrayList<>();
            }
            if (zzb == null) {
                zzb = new ArrayList<>();
            }
            // Events of one batch must fall into the same hour
            if (zzc.size() > 0 && zza(zzc.get(0)) != zza(event)) {
                return false;
            }
            long totalSize = this.zzd + event.zzbn();
            // A negative limit is clamped to 0, and the check is ">=", so a limit of 0 or below
            // rejects every event.
            if (totalSize >= Math.max(0, zzap.zzi.zza(null))) {
                return false;
            }
            this.zzd = totalSize;
            zzc.add(event);
            zzb.add(timestamp);
            // The event is already stored here. With a count limit of 1 or less, the first event
            // is kept and false is returned at once.
            return zzc.size() < Math.max(1, zzap.zzj.zza(null));
        }

        private final static long zza(zzbr.zzc event) {
            // Integer division truncates, so 7,250,000 becomes 7,250, then 120, then 2, and any
            // value from 7,200,000 to 10,799,999 gives the same bucket.
            return event.zze() / 1000 / 60 / 60;
        }
    }

    /**
     * Loads the stored record for the app id, creating one if none exists, and copies the app
     * metadata onto it. It saves only when the record reports a change. When the feature check
     * fails, it uses the compare-before-set path instead.
     */
    final zzg zzc(zzm appInfo) {
        int i = 2 % 2;
        int seed = b + 95;
        c = seed % 128;
        int parity = seed % 2;
        zzw();
        zzk();
        Preconditions.checkNotNull(appInfo);
        // The app id keys the stored record and the id lookup, so it must be non-null and
        // non-empty.
        Preconditions.checkNotEmpty(appInfo.zza);
        zzg preferences = zze().zzb(appInfo.zza);
        String id = zzj.zzc().zzb(appInfo.zza);
        if (!com.google.android.gms.internal.measurement.zzkn.zzb() || !zzj.zzb().zza(zzap.zzck)) {
            return zza(appInfo, preferences, id);
        }
        seed = c + 23;
        b = seed % 128;
        if (seed % 2 != 0) {
            int trap = 76 / 0;
        }
        if (preferences == null) {
            preferences = new zzg(zzj, appInfo.zza);
            preferences.zza(zzj.zzi().zzk());
            preferences.zze(id);
        } else {
            // When the id differs from the stored one, the id is replaced and the zza value is set
            // again from zzj.zzi().zzk().
            if (!id.equals(preferences.zzh())) {
                preferences.zze(id);
                preferences.zza(zzj.zzi().zzk());
            }
        }
        preferences.zzb(appInfo.zzb);
        preferences.zzc(appInfo.zzr);
        if (zzle.zzb() && zzj.zzb().zze(preferences.zzc(), zzap.zzcc)) {
            preferences.zzd(appInfo.zzv);
        }
        if (!TextUtils.isEmpty(appInfo.zzk)) {
            preferences.zzf(appInfo.zzk);
        }
        // A zero zze leaves the stored value unchanged, as do empty zzk, zzc and zzg.
        if (appInfo.zze != 0L) {
            preferences.zzd(appInfo.zze);
        }
        if (!TextUtils.isEmpty(appInfo.zzc)) {
            seed = b + 53;
            c = seed % 128;
            if (seed % 2 == 0) {
                preferences.zzg(appInfo.zzc);
                (((Object) null)).hashCode();
                throw null;
            }
            preferences.zzg(appInfo.zzc);
        }
        preferences.zzc(appInfo.zzj);
        if ((appInfo.zzd != null)) {
            seed = b + 49;
            c = seed % 128;
            parity = seed % 2;
            preferences.zzh(appInfo.zzd);
        }
        preferences.zze(appInfo.zzf);
        preferences.zza(appInfo.zzh);
        if (!TextUtils.isEmpty(appInfo.zzg)) {
            preferences.zzi(appInfo.zzg);
        }
        preferences.zzp(appInfo.zzl);
        preferences.zzb(appInfo.zzo);
        preferences.zzc(appInfo.zzp);
        if (zzj.zzb().zze(appInfo.zza, zzap.zzba)) {
            preferences.zza(appInfo.zzs);
        }
        preferences.zzf(appInfo.zzt);
        // The write happens only when the record itself reports that a change is pending.
        if (preferences.zza()) {
            zze().zza(preferences);
        }
        return preferences;


    }

    // Copies differing app metadata into the stored record and saves it when something changed.
    private final zzg zza(zzm appInfo, zzg preferences, String id) {
        int i = 2 % 2;
        boolean needsSave = true;
        boolean changed;
        // A newly created record, or one whose id changed, always counts as changed.
        if (preferences == null) {
            preferences = new zzg(zzj, appInfo.zza);
            preferences.zza(zzj.zzi().zzk());
            preferences.zze(id);
            changed = true;
        } else if (id.equals(preferences.zzh())) {
            changed = false;
        } else {
            preferences.zze(id);
            preferences.zza(zzj.zzi().zzk());
            changed = true;
        }

        if (!TextUtils.equals(appInfo.zzb, preferences.zze())) {
            int seed = b + 95;
            c = seed % 128;
            if (seed % 2 == 0) {
                preferences.zzb(appInfo.zzb);
                changed = false;
            } else {
                preferences.zzb(appInfo.zzb);
                changed = true;
            }
        }
        if (!TextUtils.equals(appInfo.zzr, preferences.zzf())) {
            preferences.zzc(appInfo.zzr);
            changed = true;
        }
        if (zzle.zzb()) {
            int seed = b + 45;
            c = seed % 128;
            boolean enabled;
            if (seed % 2 == 0) {
                enabled = zzj.zzb().zze(preferences.zzc(), zzap.zzcc);
                int trap = 0 / 0;
            } else {
                enabled = zzj.zzb().zze(preferences.zzc(), zzap.zzcc);
            }
            if (enabled && !TextUtils.equals(appInfo.zzv, preferences.zzg())) {
                preferences.zzd(appInfo.zzv);
                changed = true;
            }
        }
        if (!TextUtils.isEmpty(appInfo.zzk) && !appInfo.zzk.equals(preferences.zzi())) {
            int seed = b + 103;
            c = seed % 128;
            int parity = seed % 2;
            preferences.zzf(appInfo.zzk);
            changed = true;
        }
        if (appInfo.zze != 0L && appInfo.zze != preferences.zzo()) {
            preferences.zzd(appInfo.zze);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.zzc) && !appInfo.zzc.equals(preferences.zzl())) {
            preferences.zzg(appInfo.zzc);
            changed = true;
        }
        if (appInfo.zzj != preferences.zzm()) {
            preferences.zzc(appInfo.zzj);
            changed = true;
        }
        if (appInfo.zzd != null && !appInfo.zzd.equals(preferences.zzn())) {
            preferences.zzh(appInfo.zzd);
            changed = true;
        }
        if (appInfo.zzf != preferences.zzp()) {
            int seed = b + 107;
            c = seed % 128;
            if (seed % 2 == 0) {
                preferences.zze(appInfo.zzf);
                changed = false;
            } else {
                preferences.zze(appInfo.zzf);
                changed = true;
            }
        }
        if (appInfo.zzh != preferences.zzr()) {
            preferences.zza(appInfo.zzh);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.zzg) && !appInfo.zzg.equals(preferences.zzac())) {
            preferences.zzi(appInfo.zzg);
            changed = true;
        }
        if (appInfo.zzl != preferences.zzae()) {
            preferences.zzp(appInfo.zzl);
            changed = true;
        }
        if (appInfo.zzo != preferences.zzaf()) {
            int seed = c + 85;
            b = seed % 128;
            int parity = seed % 2;
            preferences.zzb(appInfo.zzo);
            changed = true;
        }
        if (appInfo.zzp != preferences.zzag()) {
            preferences.zzc(appInfo.zzp);
            changed = true;
        }
        // An updated zzs keeps needsSave true without setting changed. Otherwise needsSave follows
        // changed.
        if (zzj.zzb().zze(appInfo.zza, zzap.zzba) && appInfo.zzs != preferences.zzah()) {
            preferences.zza(appInfo.zzs);
        } else {
            needsSave = changed;
        }
        // A non-zero zzt that differs forces the save. With nothing changed, the record is
        // returned without writing.
        if (appInfo.zzt != 0L && appInfo.zzt != preferences.zzq()) {
            int seed = b + 71;
            c = seed % 128;
            if (seed % 2 == 0) {
                preferences.zzf(appInfo.zzt);
                int trap = 48 / 0;
            } else {
                preferences.zzf(appInfo.zzt);
            }
        } else if (!needsSave) {
            return preferences;
        }
        zze().zza(preferences);
        return preferences;


    }

    /**
     * Waits up to 30 seconds for the zzkh task. On timeout, interruption or a failure inside the
     * task, it logs the app id and returns null.
     */
    final String zzd(zzm appInfo) {
        int i = 2 % 2;
        Future<String> future = zzj.zzq().zza(new zzkh(this, appInfo));
        String result;
        try {
            result = future.get(30000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            zzey logger = zzj.zzr().zzf();
            Object appId = zzew.zza(appInfo.zza);
            int offset = TextUtils.indexOf("", "") + 6436;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char key = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 33716);
            int length = 36 - View.resolveSizeAndState(0, 0, 0);
            Object[] decoded = new Object[1];
            decodeFromTable(offset, key, length, decoded);
            logger.zza(((String) decoded[0]).intern(), appId, e);
            int seed = c + 43;
            b = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            return null;
        }
        int seed = c + 45;
        b = seed % 128;
        int parity = seed % 2;
        return result;
    }

    final void zza(boolean enabled) {
        int i = 2 % 2;
        int seed = b + 45;
        c = seed % 128;
        int parity = seed % 2;
        zzz();
        if (parity == 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * Requires at least one of zzb or zzr to be non-empty. When the zzcc flag is on for this app,
     * a non-empty zzv also counts.
     */
    private final boolean zze(zzm appInfo4Upload) {
        int i = 2 % 2;
        if (zzle.zzb() && zzj.zzb().zze(appInfo4Upload.zza, zzap.zzcc)) {
            if (TextUtils.isEmpty(appInfo4Upload.zzb)) {
                int seed = b + 81;
                c = seed % 128;
                int parity = seed % 2;
                if (TextUtils.isEmpty(appInfo4Upload.zzv)) {
                    seed = b + 45;
                    c = seed % 128;
                    parity = seed % 2;
                    if (TextUtils.isEmpty(appInfo4Upload.zzr)) {
                        return false;
                    }
                }
            }
            return true;
        }
        if (TextUtils.isEmpty(appInfo4Upload.zzb)) {
            int seed = c + 79;
            b = seed % 128;
            int parity = seed % 2;
            if (TextUtils.isEmpty(appInfo4Upload.zzr)) {
                return false;
            }
        }
        return true;

    }

    /**
     * Records one event of an app: its app record is brought up to date and the event's
     * record in the store gets the event's time, in one store batch; then the next upload is
     * scheduled. An app with no app id to log under records nothing.
     */
    private final void zzb(zzan event, zzm metadata) {
        Preconditions.checkNotNull(event);
        Preconditions.checkNotNull(metadata);
        Preconditions.checkNotEmpty(metadata.zza);
        zzw();
        zzk();
        if (!zze(metadata)) {
            return;
        }
        if (!metadata.zzh) {
            zzc(metadata);
            return;
        }
        zze().zzf();
        try {
            zzc(metadata);
            zzaj stored = zze().zza(metadata.zza, event.zza);
            zzaj record = stored == null
                    ? new zzaj(metadata.zza, event.zza, 0L, 0L, event.zzd, 0L, null, null, null, null)
                    : stored.zza(event.zzd);
            zze().zza(record);
            zze().b_();
        } finally {
            zze().zzh();
        }
        zzz();
    }

    static void access$2500(zzke processor, zzkj contextLoader) {
        processor.zza(contextLoader);
    }
}
