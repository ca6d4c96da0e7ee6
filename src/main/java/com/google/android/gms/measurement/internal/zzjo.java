package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.util.Clock;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public final class zzjo extends zze {
    // Counters for the obfuscator's opaque branch checks.
    static int opCounter;
    static int opIndex = 1;
    private static long xorKey = 3331011250365745643L;
    private static int sPrimaryIndex;
    private static int sSecondaryIndex = 1;

    Handler zzc;
    protected zzjy zza;
    protected zzjw zzb;
    private zzjp zzd;

    zzjo(zzga appContext) {
        super(appContext);
        zza = new zzjy(this);
        zzb = new zzjw(this);
        zzd = new zzjp(this);
    }

    protected final void zzab() {
        int parity = 2 % 2;
        long now = zzm().elapsedRealtime();
        zzjn task = new zzjn(this, now);
        zzq().zza(task);
        int next = opCounter + 101;
        opIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    final void zzac() {
        int parity = 2 % 2;
        int next = opIndex + 105;
        opCounter = next % 128;
        if (next % 2 != 0) {
            zzd();
            throw null;
        }
        zzd();
        if (zzc == null) {
            zzc = new com.google.android.gms.internal.measurement.zzj(Looper.getMainLooper());
            next = opIndex + 89;
            opCounter = next % 128;
            next = next % 2;
        }
    }

    final void zza(long timestamp) {
        int parity = 2 % 2;
        int next = opCounter + 123;
        opIndex = next % 128;
        next = next % 2;
        zzd();
        zzac();

        zzey logger = zzr().zzx();
        char[] key = {};
        int prefix = -16777215 - Color.rgb(0, 0, 0);
        Object[] result = new Object[1];
        decodeString(key, prefix, result);
        logger.zza(((String) result[0]).intern(), Long.valueOf(timestamp));

        zzd.zza();
        zzb.zza(timestamp);

        zzjy session = zza;
        session.zza.zzd();
        if (session.zza.zzx_2.zzab()) {
            next = opIndex + 53;
            opCounter = next % 128;
            if (next % 2 != 0) {
                session.zza.zzt().zza(zzap.zzas);
                throw null;
            }

            if (session.zza.zzt().zza(zzap.zzas)) {
                session.zza.zzs().zzt.zza(false);
            }
            session.zza(session.zza.zzm().currentTimeMillis(), false);
        }

        next = opIndex + 97;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    final void zzb(long timestamp) {
        int parity = 2 % 2;
        int next = opCounter + 15;
        opIndex = next % 128;
        next = next % 2;
        zzd();
        zzac();

        zzey logger = zzr().zzx();
        char[] key = {};
        int prefix = Color.red(0) + '\u0001';
        Object[] result = new Object[1];
        decodeString(key, prefix, result);
        logger.zza(((String) result[0]).intern(), Long.valueOf(timestamp));

        zzd.zzb();
        zzb.zzb(timestamp);

        zzjy session = zza;
        if (session.zza.zzt().zza(zzap.zzas)) {
            session.zza.zzs().zzt.zza(true);
        }

        next = opCounter + 115;
        opIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final boolean zza(boolean newFlag, boolean oldFlag) {
        int parity = 2 % 2;
        int next = opCounter + 3;
        opIndex = next % 128;
        next = next % 2;
        zzjw tracker = zzb;
        boolean result = tracker.zza(newFlag, oldFlag);
        if (next == 0) {
            int trap = 70 / 0;
        }
        return result;
    }

    @Override
    public final void zza() {
        int parity = 2 % 2;
        int next = opIndex + 83;
        opCounter = next % 128;
        next = next % 2;
        super.zza();

        next = opCounter + 65;
        opIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 54 / 0;
        }
    }

    @Override
    public final void zzb() {
        int parity = 2 % 2;
        int next = opCounter + 89;
        opIndex = next % 128;
        next = next % 2;
        super.zzb();

        next = opCounter + 87;
        opIndex = next % 128;
        next = next % 2;
    }

    @Override
    public final void zzc() {
        int parity = 2 % 2;
        int next = opCounter + 69;
        opIndex = next % 128;
        next = next % 2;
        super.zzc();

        if (next == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void zzd() {
        int parity = 2 % 2;
        int next = opCounter + 19;
        opIndex = next % 128;
        next = next % 2;
        super.zzd();

        if (next == 0) {
            int trap = 80 / 0;
        }
    }

    @Override
    public final zzb zze() {
        int parity = 2 % 2;
        int next = opCounter + 17;
        opIndex = next % 128;
        if (next % 2 == 0) {
            super.zze();
            throw null;
        }
        return super.zze();
    }

    @Override
    public final zzhb zzf() {
        int parity = 2 % 2;
        int next = opIndex + 21;
        opCounter = next % 128;
        if (next % 2 != 0) {
            super.zzf();
            throw null;
        }
        zzhb result = super.zzf();
        next = opCounter + 113;
        opIndex = next % 128;
        next = next % 2;
        return result;
    }

    @Override
    public final zzep zzg() {
        int parity = 2 % 2;
        int next = opIndex + 95;
        opCounter = next % 128;
        next = next % 2;
        zzep result = super.zzg();

        if (next != 0) {
            int trap = 35 / 0;
        }
        return result;
    }

    @Override
    public final zzij zzh() {
        int parity = 2 % 2;
        int next = opCounter + 81;
        opIndex = next % 128;
        next = next % 2;

        if (next == 0) {
            super.zzh();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzh();
    }

    @Override
    public final zzii zzi() {
        int parity = 2 % 2;
        int next = opCounter + 43;
        opIndex = next % 128;
        next = next % 2;
        zzii result = super.zzi();
        next = opCounter + 97;
        opIndex = next % 128;
        next = next % 2;
        return result;
    }

    @Override
    public final zzes zzj() {
        int parity = 2 % 2;
        int next = opIndex + 67;
        opCounter = next % 128;
        next = next % 2;

        if (next != 0) {
            super.zzj();
            ((Object) null).hashCode();
            throw null;
        }
        zzes result = super.zzj();
        next = opIndex + 21;
        opCounter = next % 128;
        next = next % 2;
        return result;
    }

    @Override
    public final zzjo zzk() {
        int parity = 2 % 2;
        int next = opCounter + 111;
        opIndex = next % 128;
        next = next % 2;

        if (next == 0) {
            super.zzk();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzk();
    }

    @Override
    public final zzah zzl() {
        int parity = 2 % 2;
        int next = opIndex + 89;
        opCounter = next % 128;
        next = next % 2;

        if (next != 0) {
            super.zzl();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzl();
    }

    @Override
    public final Clock zzm() {
        int parity = 2 % 2;
        int next = opCounter + 11;
        opIndex = next % 128;
        next = next % 2;
        Clock result = super.zzm();

        next = opCounter + 79;
        opIndex = next % 128;
        next = next % 2;
        return result;
    }

    @Override
    public final Context zzn() {
        int parity = 2 % 2;
        int next = opCounter + 77;
        opIndex = next % 128;
        next = next % 2;
        Context result = super.zzn();

        next = opCounter + 15;
        opIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Decodes an encrypted string and stores it in output[0].
    private static void decodeString(char[] input, int keyIdx, Object[] output) {
        try {
            int parity = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permuteChars(0x47351cb05eac36feL ^ xorKey, input, keyIdx);

            permuter.endIndex = 4;
            while (true) {
                if (permuter.endIndex >= chars.length) break;

                int next = sPrimaryIndex + 71;
                sSecondaryIndex = next % 128;
                next = next % 2;

                permuter.startIndex = permuter.endIndex - 4;
                int position = permuter.endIndex;
                long mixed = chars[permuter.endIndex] ^ chars[permuter.endIndex % 4];
                long offset = permuter.startIndex;
                long seed = xorKey;
                char decoded;
                Object boxed;

                try {
                    Object[] args = { mixed, offset, seed };
                    Object method = ReflectionCache.methodCache.get(457956036);
                    if (method == null) {
                        boxed = ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                            Color.rgb(0, 0, 0) + 16777227);
                        method = ((Class) boxed).getMethod("", Long.TYPE, Long.TYPE, Long.TYPE);
                        ReflectionCache.methodCache.put(457956036, method);
                    }
                    boxed = ((Method) method).invoke(null, args);
                    decoded = ((Character) boxed).charValue();
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[position] = decoded;

                try {
                    Object[] args = { permuter, permuter };
                    Object method = ReflectionCache.methodCache.get(-40014884);
                    if (method == null) {
                        float scale = TypedValue.complexToFloat(0);
                        boxed = ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) ((scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1) + 54145),
                            11 + View.resolveSizeAndState(0, 0, 0));
                        method = ((Class) boxed).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            String result = new String(chars, 4, chars.length - 4);
            int next = sSecondaryIndex + 5;
            sPrimaryIndex = next % 128;
            next = next % 2;
            output[0] = result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final zzeu zzo() {
        int parity = 2 % 2;
        int next = opCounter + 119;
        opIndex = next % 128;
        next = next % 2;
        zzeu result = super.zzo();

        next = opCounter + 95;
        opIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 20 / 0;
        }
        return result;
    }

    @Override
    public final zzkm zzp() {
        int parity = 2 % 2;
        int next = opIndex + 119;
        opCounter = next % 128;
        next = next % 2;
        zzkm result = super.zzp();

        next = opIndex + 7;
        opCounter = next % 128;
        next = next % 2;
        return result;
    }

    @Override
    public final zzft zzq() {
        int parity = 2 % 2;
        int next = opCounter + 37;
        opIndex = next % 128;
        next = next % 2;
        zzft result;

        if (next == 0) {
            result = super.zzq();
            int trap = 70 / 0;
        } else {
            result = super.zzq();
        }

        next = opCounter + 3;
        opIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 74 / 0;
        }
        return result;
    }

    @Override
    public final zzew zzr() {
        int parity = 2 % 2;
        int next = opCounter + 87;
        opIndex = next % 128;
        next = next % 2;

        if (next == 0) {
            super.zzr();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzr();
    }

    @Override
    public final zzff zzs() {
        int parity = 2 % 2;
        int next = opCounter + 7;
        opIndex = next % 128;
        next = next % 2;
        zzff result = super.zzs();

        next = opIndex + 95;
        opCounter = next % 128;
        next = next % 2;
        return result;
    }

    @Override
    public final zzx zzt() {
        int parity = 2 % 2;
        int next = opCounter + 51;
        opIndex = next % 128;
        next = next % 2;
        zzx result = super.zzt();

        next = opIndex + 7;
        opCounter = next % 128;
        next = next % 2;
        return result;
    }

    @Override
    public final zzw zzu() {
        int parity = 2 % 2;
        int next = opCounter + 53;
        opIndex = next % 128;
        next = next % 2;
        zzw result = super.zzu();

        if (next == 0) {
            int trap = 66 / 0;
        }
        return result;
    }

    static void access$2500(zzjo timer, long timestamp) {
        timer.zza(timestamp);
    }

    static void access$2700(zzjo timer) {
        timer.zzac();
    }

    @Override
    protected final boolean zzz() {
        int parity = 2 % 2;
        int next = opIndex + 107;
        opCounter = next % 128;
        next = next % 2;

        next = opIndex + 105;
        opCounter = next % 128;
        next = next % 2;
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
