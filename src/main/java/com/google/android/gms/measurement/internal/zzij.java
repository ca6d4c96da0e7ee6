/*
 * Sends stored items and requests to a bound remote service, and holds them in a queue until a
 * connection exists. Most entry points check state with zzd() and zzw(), build a zzm through
 * zza(boolean), wrap the request in a Runnable and pass it to zza(Runnable). That method runs the
 * request at once when zzb is set; otherwise it queues the request, arms the zzg timer and calls
 * zzaf() to connect. zzaf() picks a route once, caching it in zzc, and binds either through the
 * zzjb connection or through an explicit Intent. A delivered service restarts the idle timer and
 * drains the queue, while a disconnect clears zzb and reconnects.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.util.Clock;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import util.codec.CharPermuter;
import util.codec.CharSlot;
import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * The per-instance state is zzb, the live service or null, plus the cached route zzc, the pending
 * queue zzf, and the connection and timers built in the constructor. The static fields serve only
 * the three string decoders and the counters updated beside them.
 */
public final class zzij extends zze {
    /**
     * decodeIndex and decodeCounter are rewritten by the decoders from each other's value modulo
     * 128, so after their first update both stay in 0..127.
     */
    private static int decodeIndex;
    private static int decodeCounter = 1;
    /**
     * shortTable is the fallback source that decodeDelta reads when byteTable is null, both for
     * the table-derived length and for each char in the main loop.
     */
    private static short[] shortTable;
    /**
     * key is set by initSeedKey() from the static initializer. decodeKeyed reads it twice per
     * call: once xored for the permutation, and again as the seed for every per-char transform.
     */
    private static long key;
    /**
     * reentryIndex and reentryCounter are package-visible counters that most methods here update
     * from each other modulo 128, so their values depend on the order of calls across the whole
     * class.
     */
    static int reentryIndex;
    static int reentryCounter = 1;
    /**
     * alphabet is the grid decodeGrid maps char by char and then indexes as rows of a width
     * derived from widthSeed. The next three seeds go to decodeDelta's reflective helpers as
     * offset, length and per-char inputs.
     */
    private static char[] alphabet;
    private static char widthSeed;
    private static int offsetSeed;
    private static int lengthSeed;
    private static int charSeed;
    /**
     * byteTable is the primary source for decodeDelta. Each byte is transformed before use, and
     * the main loop reads it backwards from a computed start index.
     */
    private static byte[] byteTable;
    /**
     * zzb is the connected service handle, and zzab() reports a connection exactly when it is
     * non-null. It is set by zza(zzeo) and access$2700, and cleared by zzah(), zza(ComponentName)
     * and clearService().
     */
    zzeo zzb;
    /**
     * zzc caches zzaf()'s route choice. It is null until the first decision, and nothing here
     * resets it afterwards. Being volatile, it gives readers such as zzag() the latest written
     * value.
     */
    private volatile Boolean zzc;
    /**
     * zzf holds requests waiting for a connection in insertion order. zza(Runnable) caps it at
     * 1000 entries, and zzal() runs every entry and then clears it.
     */
    private final List<Runnable> zzf = new ArrayList<>();
    /**
     * zze is built from the host's Clock, and zzaj() calls its zza() each time a connection is set
     * up or the timers are restarted.
     */
    private final zzjx zze;
    /**
     * zza is the connection object. zzaf() starts binding through its zzb() or zza(Intent), and
     * zzah() calls its zza() and then passes it to ConnectionTracker.unbindService, whose
     * parameter is a ServiceConnection.
     */
    final zzjb zza;
    /**
     * zzd is rescheduled by zzaj() with the value of zzap.zzag each time a service handle arrives.
     */
    private final zzaf zzd;
    /**
     * zzg is armed for 60000 ms whenever a request is queued, and zzal() calls its zzc() once the
     * queue has been drained.
     */
    private final zzaf zzg;

    static {
        // initSeedKey() runs before the tables are assigned, so key holds its value before any
        // decoder can run from a static or instance path.
        initSeedKey();
        // These tables are assigned once here. decodeGrid maps alphabet into a fresh array on each
        // call, and decodeDelta copies byteTable before transforming it, so neither stored array
        // is changed.
        alphabet = new char[]{};
        widthSeed = '\u67eb';
        offsetSeed = 713942200;
        lengthSeed = 851192874;
        charSeed = -908534097;
        byteTable = new byte[]{};
    }

    /**
     * The constructor wires the helpers to this instance: zze takes the host clock, zza takes
     * this, and both timers take this and the host zzga1, from which the other accessors are
     * reached through the superclass.
     */
    protected zzij(zzga zzga1) {
        super(zzga1);
        zze = new zzjx(zzga1.zzm());
        zza = new zzjb(this);
        zzd = new zzim(this, zzga1);
        zzg = new zzit(this, zzga1);
    }

    /**
     * Reports whether a service handle is held. It calls zzd() and zzw() first, so it carries
     * their preconditions; zza(Runnable), zzaf() and zzak() all decide their path from it.
     */
    public final boolean zzab() {
        int i = 2 % 2;
        int i1 = reentryCounter + 101;
        reentryIndex = i1 % 128;
        if (i1 % 2 != 0) {
            zzd();
            zzw();
            ((Object) null).hashCode();
            throw null;
        }
        zzd();
        zzw();
        // zzb is set only when zza(zzeo) or access$2700 delivers a handle, so a bind that is still
        // in progress reads as not connected.
        if (zzb != null) {
            return true;
        }
        int i2 = reentryCounter + 7;
        reentryIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Posts a zziw request whose zzm includes zzr().zzy(). The request runs at once when
     * connected, and otherwise waits in the queue.
     */
    protected final void zzac() {
        int i = 2 % 2;
        zzd();
        zzw();
        zzm zzm1 = zza(true);
        zza(new zziw(this, zzm1));
        int i1 = reentryIndex + 85;
        reentryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sends stored items, then one extra item, to service zzeo1 in batches. Each pass asks
     * zzj().zza(100) for a batch and repeats only while exactly 100 came back, for at most 1001
     * passes. parcelable joins only the first batch with fewer than 100 items, so it goes after
     * everything stored. Example: 250 stored items give batches of 100, 100 and 50; the third pass
     * adds parcelable, sends 51 items, and stops because 50 is not 100.
     */
    final void zza(zzeo zzeo1, AbstractSafeParcelable parcelable, zzm zzm1) {
        int i = 2 % 2;
        zzd();
        zzb();
        zzw();
        // zzai() returns true whenever it returns, so the stored-batch branch below is the one
        // taken.
        boolean zzai = zzai();
        int count = 100;
        // count starts at 100 only to force the first pass. After that it holds the size of the
        // last batch, and any size other than 100 ends the loop.
        for (int attempt = 0; attempt < 1001 && count == 100; attempt++) {
            ArrayList<AbstractSafeParcelable> list = new ArrayList<>();
            if (zzai) {
                int i3 = reentryCounter + 79;
                reentryIndex = i3 % 128;
                List<AbstractSafeParcelable> stored;
                if (i3 % 2 != 0) {
                    stored = zzj().zza(93);
                } else {
                    stored = zzj().zza(100);
                }
                // A null batch sets count to 0, which ends the loop after this pass but still lets
                // parcelable be sent in it.
                if (stored == null) {
                    count = 0;
                } else {
                    list.addAll(stored);
                    count = stored.size();
                    int i4 = reentryCounter + 23;
                    reentryIndex = i4 % 128;
                    if (i4 % 2 != 0) {
                        int i5 = 3 / 4;
                    }
                }
            } else {
                count = 0;
            }
            // count below 100 marks the final pass. While batches come back full the extra item
            // waits, and if all 1001 passes return full batches it is not sent. A null parcelable
            // is simply never added.
            if (parcelable != null && count < 100) {
                list.add(parcelable);
            }
            int size = list.size();
            // Items are dispatched by runtime type to the matching zzeo1.zza overload, each with
            // the same zzm1, so every item in the call shares one zzm.
            for (int index = 0; index < size; index++) {
                AbstractSafeParcelable item = list.get(index);
                if (item instanceof zzan) {
                    try {
                        zzeo1.zza((zzan) item, zzm1);
                    } catch (RemoteException e) {
                        zzey zzey1 = zzr().zzf();
                        char[] cs = {};
                        int i4 = View.resolveSize(0, 0) + 35;
                        byte b = (byte) (47 - TextUtils.indexOf("", "", 0));
                        Object[] os = new Object[1];
                        decodeGrid(cs, i4, b, os);
                        zzey1.zza(((String) os[0]).intern(), e);
                    }
                } else if (item instanceof zzkl) {
                    try {
                        zzeo1.zza((zzkl) item, zzm1);
                    } catch (RemoteException e) {
                        zzey zzey1 = zzr().zzf();
                        char[] cs = {};
                        int i4 = TextUtils.getTrimmedLength("") + 39;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        byte b = (byte) (7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        Object[] os = new Object[1];
                        decodeGrid(cs, i4, b, os);
                        zzey1.zza(((String) os[0]).intern(), e);
                    }
                } else if (item instanceof zzv) {
                    int i4 = reentryCounter + 95;
                    reentryIndex = i4 % 128;
                    int i5 = i4 % 2;
                    try {
                        zzeo1.zza((zzv) item, zzm1);
                        if (i5 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    } catch (RemoteException e) {
                        zzey zzey1 = zzr().zzf();
                        char[] cs = {};
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int i6 = 51 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        byte b = (byte) Color.blue(0);
                        Object[] os = new Object[1];
                        decodeGrid(cs, i6, b, os);
                        zzey1.zza(((String) os[0]).intern(), e);
                    }
                } else {
                    // An item of any other type is not sent; a message is logged without an
                    // exception and the loop continues.
                    zzey zzey1 = zzr().zzf();
                    char[] cs = {};
                    int i4 = 42 - (android.os.Process.myPid() >> 22);
                    byte b = (byte) (32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    Object[] os = new Object[1];
                    decodeGrid(cs, i4, b, os);
                    zzey1.zza(((String) os[0]).intern());
                }
            }
        }
    }

    // Decodes an encoded string with the keyed char transform; the result is stored in os[0].
    private static void decodeKeyed(char[] cs, int i, Object[] os) {
        // The input is permuted with a key derived from key. Then every char from index 4 onward
        // is replaced in place by a reflective helper, which receives that char xored with the
        // char at position % 4, its offset from 4, and key. The first four chars serve only as
        // mixing values.
        try {
            CharSlot slot = new CharSlot();
            char[] cs1 = CharPermuter.permuteChars(key ^ 0x47351cb05eac36feL, cs, i);
            slot.position = 4;
            while (slot.position < cs1.length) {
                slot.keyIndex = slot.position - 4;
                int position = slot.position;
                long l = cs1[slot.position] ^ cs1[slot.position % 4];
                long l1 = slot.keyIndex;
                long seed = key;
                char charValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = seed;
                    os1[1] = l1;
                    os1[0] = l;
                    // Helpers are loaded by class and name through ReflectionCache and stored
                    // under a fixed integer id. Later calls reuse the cached Method and skip
                    // loadClass and getMethod.
                    Object o = ReflectionCache.methods.get(457956036);
                    if (o == null) {
                        o = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                TextUtils.indexOf("", "") + 11)).getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, o);
                    }
                    charValue = (Character) ((Method) o).invoke(null, os1);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                cs1[position] = charValue;
                try {
                    // Nothing else in this loop changes slot.position, so this helper, which
                    // receives the slot twice, must advance it for the loop to end.
                    Object[] os1 = {slot, slot};
                    Object o = ReflectionCache.methods.get(-40014884);
                    if (o == null) {
                        o = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                10 - TextUtils.lastIndexOf("", '0'))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, o);
                    }
                    ((Method) o).invoke(null, os1);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Chars 0 to 3 are left out, so a permuted array of length n yields a string of n - 4
            // chars.
            os[0] = new String(cs1, 4, cs1.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends event zzan1 with string s. The event is first offered to the local store zzj(), and z
     * is true only when zzai() passed and zzj().zza(zzan1) returned true. zziv receives both flags
     * along with the event, zzm1 and s.
     */
    protected final void zza(zzan zzan1, String s) {
        int i = 2 % 2;
        int i1 = reentryIndex + 113;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        // A null event fails here, before any state check or store write takes place.
        Preconditions.checkNotNull(zzan1);
        zzd();
        zzw();
        boolean zzai = zzai();
        boolean z = false;
        if (zzai) {
            int i3 = reentryIndex + 31;
            reentryCounter = i3 % 128;
            if (i3 % 2 == 0) {
                zzj().zza(zzan1);
                ((Object) null).hashCode();
                throw null;
            }
            if (zzj().zza(zzan1)) {
                int i4 = reentryCounter + 61;
                reentryIndex = i4 % 128;
                int i5 = i4 % 2;
                z = true;
            }
        }
        zzm zzm1 = zza(true);
        zza(new zziv(this, zzai, z, zzan1, zzm1, s));
        int i3 = reentryIndex + 117;
        reentryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 70 / 0;
        }
    }

    /**
     * Sends a zzv item. The store is written unconditionally here, without the zzai() gate used by
     * the other send methods. zziy receives its result, a new zzv built from zzv1, and zzv1
     * itself.
     */
    protected final void zza(zzv zzv1) {
        int i = 2 % 2;
        Preconditions.checkNotNull(zzv1);
        zzd();
        zzw();
        zzu();
        boolean zza = zzj().zza(zzv1);
        zzv zzv2 = new zzv(zzv1);
        zzm zzm1 = zza(true);
        zza(new zziy(this, true, zza, zzv2, zzm1, zzv1));
        int i1 = reentryIndex + 99;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Requests zzv results for three strings. zza(false) leaves zzr().zzy() out of the zzm, and
     * reference goes to zzix, so any result placed in it appears only after that request runs,
     * which may be after a connection is made.
     */
    protected final void zza(AtomicReference<List<zzv>> reference, String s, String s1, String s2) {
        int i = 2 % 2;
        zzd();
        zzw();
        zzm zzm1 = zza(false);
        zza(new zzix(this, reference, s, s1, s2, zzm1));
        int i1 = reentryCounter + 39;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Same read pattern for a caller holding a zzn: the two strings, a zzm without zzr().zzy(),
     * and zzn1 go to zzja.
     */
    protected final void zza(com.google.android.gms.internal.measurement.zzn zzn1, String s, String s1) {
        int i = 2 % 2;
        zzd();
        zzw();
        zzm zzm1 = zza(false);
        zza(new zzja(this, s, s1, zzm1, zzn1));
        int i1 = reentryIndex + 77;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Requests zzkl results through reference in the same way, with flag z passed unchanged to
     * zziz.
     */
    protected final void zza(AtomicReference<List<zzkl>> reference, String s, String s1, String s2, boolean z) {
        int i = 2 % 2;
        zzd();
        zzw();
        zzm zzm1 = zza(false);
        zza(new zziz(this, reference, s, s1, s2, z, zzm1));
        int i1 = reentryIndex + 29;
        reentryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Like the zzn request above with an extra flag: s, s1, z, zzm1 and zzn1 go to zzjc.
     */
    protected final void zza(com.google.android.gms.internal.measurement.zzn zzn1, String s, String s1, boolean z) {
        int i = 2 % 2;
        zzd();
        zzw();
        zzm zzm1 = zza(false);
        zza(new zzjc(this, s, s1, z, zzm1, zzn1));
        int i1 = reentryCounter + 69;
        reentryIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sends one zzkl item. z can be true only when zzai() passes and zzj().zza(zzkl1) returns
     * true, and zzil receives it with the item and a zzm that includes zzr().zzy().
     */
    protected final void zza(zzkl zzkl1) {
        int i = 2 % 2;
        int i1 = reentryIndex + 109;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        zzd();
        zzw();
        boolean z;
        if (zzai() && zzj().zza(zzkl1)) {
            int i3 = reentryCounter + 81;
            reentryIndex = i3 % 128;
            if (i3 % 2 == 0) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        zzm zzm1 = zza(true);
        zza(new zzil(this, z, zzkl1, zzm1));
        int i3 = reentryCounter + 79;
        reentryIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 73 / 0;
        }
    }

    /**
     * Requests zzkl results through reference with flag z via zzio, using a zzm that leaves
     * zzr().zzy() out.
     */
    protected final void zza(AtomicReference<List<zzkl>> reference, boolean z) {
        int i = 2 % 2;
        zzd();
        zzw();
        zzm zzm1 = zza(false);
        zza(new zzio(this, reference, zzm1, z));
        int i1 = reentryIndex + 9;
        reentryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Checks zzb() as well as zzd() and zzw(). zzj().zzab() runs on the local store immediately,
     * before zzin is run or queued, whatever the connection state.
     */
    protected final void zzad() {
        int i = 2 % 2;
        zzd();
        zzb();
        zzw();
        zzm zzm1 = zza(false);
        if (zzai()) {
            int i1 = reentryCounter + 17;
            reentryIndex = i1 % 128;
            int i2 = i1 % 2;
            zzj().zzab();
        }
        zza(new zzin(this, zzm1));
        int i1 = reentryIndex + 105;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Calls zzu() and returns true whenever it returns, so every zzai() check in this class takes
     * its true branch.
     */
    private final boolean zzai() {
        int i = 2 % 2;
        int i1 = reentryIndex + 9;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        zzu();
        int i3 = reentryIndex + 69;
        reentryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Requests a string result through reference via zziq, with a zzm built without zzr().zzy().
     */
    public final void zza(AtomicReference<String> reference) {
        int i = 2 % 2;
        zzd();
        zzw();
        zzm zzm1 = zza(false);
        zza(new zziq(this, reference, zzm1));
        int i1 = reentryCounter + 19;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Posts zzip with zzn1 and a zzm built without zzr().zzy(); any answer for zzn1 comes from
     * that request.
     */
    public final void zza(com.google.android.gms.internal.measurement.zzn zzn1) {
        int i = 2 % 2;
        zzd();
        zzw();
        zzm zzm1 = zza(false);
        zza(new zzip(this, zzm1, zzn1));
        int i1 = reentryCounter + 71;
        reentryIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads the zzap.zzbv setting once through zzt().zza. When it is set, zzj().zzac() runs
     * immediately, and zzis receives the same flag value along with the zzm.
     */
    protected final void zzae() {
        int i = 2 % 2;
        int i1 = reentryIndex + 15;
        reentryCounter = i1 % 128;
        zzd();
        zzw();
        zzm zzm1 = zza(true);
        boolean zza = zzt().zza(zzap.zzbv);
        if (zza) {
            zzj().zzac();
            int i2 = reentryCounter + 55;
            reentryIndex = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 5 / 5;
            }
        }
        zza(new zzis(this, zzm1, zza));
    }

    /**
     * Posts zzif1 through zzir without building a zzm, so no zzg() data is captured for this
     * request.
     */
    protected final void zza(zzif zzif1) {
        int i = 2 % 2;
        zzd();
        zzw();
        zza(new zzir(this, zzif1));
        int i1 = reentryCounter + 79;
        reentryIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Restarts zze and reschedules zzd with zzap.zzag's value, read with a null argument.
     * zza(zzeo) calls it after each new service handle, and restartTimeout and access$3100 call it
     * as well.
     */
    final void zzaj() {
        int i = 2 % 2;
        int i1 = reentryCounter + 17;
        reentryIndex = i1 % 128;
        if (i1 % 2 == 0) {
            zzd();
            zze.zza();
            zzd.zza(zzap.zzag.zza(null).longValue());
            return;
        }
        zzd();
        zze.zza();
        zzd.zza(zzap.zzag.zza(null).longValue());
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Starts a connection unless one already exists. The first call picks a route and caches it in
     * zzc. True binds through zza.zzb(); false tries an explicit Intent when zzt().zzx() is false
     * and does nothing more when it is true. Later calls reuse zzc, so the route does not change
     * for this instance.
     */
    final void zzaf() {
        try {
            int i = 2 % 2;
            zzd();
            zzw();
            if (zzab()) {
                return;
            }
            // Only the first call reaches this decision block, and every path through it ends by
            // assigning zzc.
            if (zzc == null) {
                int i1 = reentryIndex + 9;
                reentryCounter = i1 % 128;
                zzd();
                zzw();
                // A stored TRUE from zzs().zzj() picks the service route directly, without an
                // availability check and without writing the setting again.
                Boolean enabled = zzs().zzj();
                boolean z = i1 % 2 != 0;
                if (enabled != null && enabled) {
                    int i2 = reentryCounter + 77;
                    reentryIndex = i2 % 128;
                    if (i2 % 2 != 0) {
                        int i3 = 36 / 0;
                    }
                    z = true;
                } else {
                    zzu();
                    boolean z1;
                    // zzg().zzag() equal to 1 picks the service route and persists it. Any other
                    // value checks availability through zzp().zza(12451000) and branches on the
                    // returned status.
                    if (zzg().zzag() != 1) {
                        zzey zzey1 = zzr().zzx();
                        int i2 = -405915633 - TextUtils.indexOf("", '0');
                        int i3 = TextUtils.getOffsetBefore("", 0) + 25;
                        byte b = (byte) (15 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        int i4 = 77270466 - View.MeasureSpec.getSize(0);
                        short s = (short) TextUtils.indexOf("", "");
                        Object[] os = new Object[1];
                        decodeDelta(i2, i3, b, i4, s, os);
                        zzey1.zza(((String) os[0]).intern());
                        // Outcome by status: 0 gives true and persists it; 1 gives false and
                        // persists it; 2 depends on the version check below; 3 gives false without
                        // persisting; 18 gives true and persists it; other codes give false
                        // without persisting, and the final case logs the code.
                        int status = zzp().zza(12451000);
                        if (status == 0) {
                            zzey zzey2 = zzr().zzx();
                            int i5 = -405915552 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int i6 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13;
                            byte b1 = (byte) (-109 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            int i7 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 77270482;
                            short s1 = (short) (48 - AndroidCharacter.getMirror('0'));
                            Object[] os1 = new Object[1];
                            decodeDelta(i5, i6, b1, i7, s1, os1);
                            zzey2.zza(((String) os1[0]).intern());
                            z1 = true;
                            z = true;
                        } else if (status == 1) {
                            zzey zzey2 = zzr().zzx();
                            int i5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 405915566;
                            int i6 = View.MeasureSpec.getSize(0) + 11;
                            byte b1 = (byte) (72 - (android.os.Process.myPid() >> 22));
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int i7 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 77270482;
                            float minVolume = AudioTrack.getMinVolume();
                            short s1 = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            Object[] os1 = new Object[1];
                            decodeDelta(i5, i6, b1, i7, s1, os1);
                            zzey2.zza(((String) os1[0]).intern());
                            z1 = true;
                            z = false;
                        } else if (status == 2) {
                            zzey zzey2 = zzr().zzw();
                            char[] cs = {};
                            int i5 = (android.os.Process.myPid() >> 22) + 29;
                            byte b1 = (byte) (55 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            Object[] os1 = new Object[1];
                            decodeGrid(cs, i5, b1, os1);
                            zzey2.zza(((String) os1[0]).intern());
                            // For status 2, a zzp().zzj() value of at least 17443 makes z false
                            // only when the stored setting is FALSE, and nothing is persisted. A
                            // smaller value gives false and persists it.
                            if (zzp().zzj() >= 17443) {
                                Boolean b2 = zzs().zzj();
                                if (b2 != null && !b2) {
                                    z = false;
                                }
                                z1 = false;
                            } else {
                                z1 = true;
                                z = false;
                            }
                        } else {
                            if (status == 3) {
                                zzey zzey2 = zzr().zzi();
                                char[] cs = {};
                                int i5 = 15 - TextUtils.lastIndexOf("", '0');
                                byte b1 = (byte) (78 - KeyEvent.keyCodeFromString(""));
                                Object[] os1 = new Object[1];
                                decodeGrid(cs, i5, b1, os1);
                                zzey2.zza(((String) os1[0]).intern());
                                z1 = false;
                            } else {
                                int i5 = reentryIndex + 107;
                                reentryCounter = i5 % 128;
                                if (i5 % 2 == 0 ? status != 76 : status != 9) {
                                    if (status == 18) {
                                        zzey zzey2 = zzr().zzi();
                                        char[] cs = {};
                                        int i6 = View.combineMeasuredStates(0, 0) + 16;
                                        byte b1 = (byte) (android.os.Process.getGidForName("") + 10);
                                        Object[] os1 = new Object[1];
                                        decodeGrid(cs, i6, b1, os1);
                                        zzey2.zza(((String) os1[0]).intern());
                                        z1 = true;
                                    } else {
                                        zzey zzey2 = zzr().zzi();
                                        int i6 = ExpandableListView.getPackedPositionChild(0L) - 405915603;
                                        int i7 = TextUtils.getTrimmedLength("") + 21;
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        byte b1 = (byte) (-81
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                        int i8 = 77270484 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        short s1 = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        Object[] os1 = new Object[1];
                                        decodeDelta(i6, i7, b1, i8, s1, os1);
                                        zzey2.zza(((String) os1[0]).intern(), Integer.valueOf(status));
                                        z1 = false;
                                    }
                                } else {
                                    zzey zzey2 = zzr().zzi();
                                    int i6 = -405915580 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int i7 = (android.os.Process.myTid() >> 22) + 11;
                                    byte b1 = (byte) (KeyEvent.normalizeMetaState(0) + 2);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i8 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 77270481;
                                    short s1 = (short) TextUtils.getOffsetBefore("", 0);
                                    Object[] os1 = new Object[1];
                                    decodeDelta(i6, i7, b1, i8, s1, os1);
                                    zzey2.zza(((String) os1[0]).intern());
                                    int i9 = reentryCounter + 23;
                                    reentryIndex = i9 % 128;
                                    int i10 = i9 % 2;
                                    z1 = false;
                                }
                            }
                            z = z1;
                        }
                    } else {
                        z1 = true;
                        z = true;
                    }
                    // A false result while zzt().zzx() is true is logged as an error and not
                    // persisted. That same condition also skips the Intent fallback below, so no
                    // route is tried.
                    if (!z && zzt().zzx()) {
                        zzey zzey1 = zzr().zzf();
                        char[] cs = {};
                        int i2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 62;
                        byte b = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 62);
                        Object[] os = new Object[1];
                        decodeGrid(cs, i2, b, os);
                        zzey1.zza(((String) os[0]).intern());
                    } else if (z1) {
                        zzs().zza(z);
                    }
                }
                // The choice is cached even when it was not persisted, so this block does not run
                // again for this instance.
                zzc = z;
            }
            // zzc is unboxed here. It cannot be null, because either it was already set or the
            // block above has just assigned it.
            if (zzc) {
                int i1 = reentryIndex + 93;
                reentryCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    this.zza.zzb();
                    throw null;
                }
                this.zza.zzb();
                return;
            }
            // The Intent fallback runs only when zzt().zzx() is false. With it true, a false route
            // leaves the instance unconnected, and queued requests stay in zzf.
            if (!zzt().zzx()) {
                zzu();
                Context context = zzn();
                Object manager;
                // An object is fetched reflectively from the context, using a class and a
                // no-argument method whose names come from decodeKeyed. A failure is rethrown with
                // its cause unwrapped.
                try {
                    char[] cs = {};
                    int i1 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    Object[] os = new Object[1];
                    decodeKeyed(cs, i1, os);
                    Class<?> c = Class.forName((String) os[0]);
                    char[] cs1 = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i2 = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] os1 = new Object[1];
                    decodeKeyed(cs1, i2, os1);
                    manager = c.getMethod((String) os1[0], (Class<?>[]) null).invoke(context, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The probe Intent names a class inside this context's package. It is used only to
                // ask the fetched object whether anything answers it.
                Intent intent = new Intent();
                Context context1 = zzn();
                char[] cs = {};
                int i1 = 56 - (ViewConfiguration.getLongPressTimeout() >> 16);
                byte b = (byte) (113 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                Object[] os = new Object[1];
                decodeGrid(cs, i1, b, os);
                Intent intent1 = intent.setClassName(context1, ((String) os[0]).intern());
                int i2 = reentryCounter + 55;
                reentryIndex = i2 % 128;
                int i3 = i2 % 2;
                List list;
                // The fetched object is queried reflectively with the probe Intent and the int
                // 65536 and returns a List. A null or empty list means nothing was found.
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = 65536;
                    os1[0] = intent1;
                    char[] cs1 = {};
                    int blue = Color.blue(0);
                    Object[] os2 = new Object[1];
                    decodeKeyed(cs1, blue, os2);
                    Class<?> c = Class.forName((String) os2[0]);
                    char[] cs2 = {};
                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] os3 = new Object[1];
                    decodeKeyed(cs2, makeMeasureSpec, os3);
                    list = (List) c.getMethod((String) os3[0], Intent.class, int.class).invoke(manager, os1);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (list != null) {
                    int i4 = reentryCounter + 75;
                    reentryIndex = i4 % 128;
                    int i5 = i4 % 2;
                    if (list.size() > 0) {
                        char[] cs1 = {};
                        int i6 = Color.blue(0) + 40;
                        byte b1 = (byte) (42 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        Object[] os1 = new Object[1];
                        decodeGrid(cs1, i6, b1, os1);
                        String s = ((String) os1[0]).intern();
                        // On a match, a second Intent with a decoded action and an explicit
                        // component in this context is handed to zza.zza(Intent), which starts the
                        // bind.
                        Intent intent2 = new Intent(s);
                        Context context2 = zzn();
                        zzu();
                        char[] cs2 = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i7 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 55;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        byte b2 = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 112);
                        Object[] os2 = new Object[1];
                        decodeGrid(cs2, i7, b2, os2);
                        String s1 = ((String) os2[0]).intern();
                        intent2.setComponent(new ComponentName(context2, s1));
                        this.zza.zza(intent2);
                        return;
                    }
                }
                // With no match only an error is logged. zzc stays false, so each later zzaf()
                // call repeats this probe.
                zzey zzey1 = zzr().zzf();
                char[] cs1 = {};
                int i4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                byte b1 = (byte) (109 - ExpandableListView.getPackedPositionGroup(0L));
                Object[] os1 = new Object[1];
                decodeGrid(cs1, i4, b1, os1);
                zzey1.zza(((String) os1[0]).intern());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encoded string from the delta tables; the result is stored in os[0].
    private static void decodeDelta(int i, int i1, byte b, int i2, short s, Object[] os) {
        // The length comes from a reflective int helper applied to i1 and lengthSeed. A result of
        // -1 makes the length come from byteTable, or from shortTable when byteTable is null, and
        // sets i4 to 1. The first char comes from a helper, and each later char is the previous
        // char plus a transformed table entry read backwards.
        try {
            int i3 = 2 % 2;
            ScanRegion region = new ScanRegion();
            StringBuilder builder = new StringBuilder();
            int seed = lengthSeed;
            int intValue;
            try {
                Object[] os1 = new Object[2];
                os1[1] = seed;
                os1[0] = i1;
                Object o = ReflectionCache.methods.get(2058506984);
                if (o == null) {
                    o = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                            (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                            .getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(2058506984, o);
                }
                intValue = (Integer) ((Method) o).invoke(null, os1);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int i4;
            // i4 is both the flag for the table-derived length and the +1 term in the start index
            // computed below.
            if (intValue == -1) {
                i4 = 1;
            } else {
                i4 = 0;
            }
            if (i4 != 0) {
                // The transformed copy leaves byteTable unchanged, and only its non-null state
                // matters afterwards, because the length read below indexes the original
                // byteTable.
                byte[] table = byteTable;
                if (table != null) {
                    int i5 = decodeCounter + 95;
                    decodeIndex = i5 % 128;
                    int length;
                    byte[] bs;
                    int i6;
                    if (i5 % 2 != 0) {
                        length = table.length;
                        bs = new byte[length];
                        i6 = 1;
                    } else {
                        length = table.length;
                        bs = new byte[length];
                        i6 = 0;
                    }
                    for (; i6 < length; i6++) {
                        byte b1 = table[i6];
                        byte byteValue;
                        try {
                            Object[] os1 = {(int) b1};
                            Object o = ReflectionCache.methods.get(-61551009);
                            if (o == null) {
                                o = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                        10 - TextUtils.indexOf("", '0', 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61551009, o);
                            }
                            byteValue = (Byte) ((Method) o).invoke(null, os1);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        bs[i6] = byteValue;
                    }
                    table = bs;
                }
                if (table != null) {
                    byte[] source = byteTable;
                    int offset = offsetSeed;
                    int intValue1;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = offset;
                        os1[0] = i;
                        Object o = ReflectionCache.methods.get(2058506984);
                        if (o == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            o = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 54146),
                                    (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(2058506984, o);
                        }
                        intValue1 = (Integer) ((Method) o).invoke(null, os1);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // Narrowing to byte keeps this length in -128..127, so a table-derived length
                    // can come out non-positive.
                    intValue = (byte) ((byte) (int) (source[intValue1] ^ 0xd9ea148632bc2c2eL)
                            + (int) (lengthSeed ^ 0xd9ea148632bc2c2eL));
                } else {
                    intValue = (short) ((short) (int) (shortTable[i + (int) (offsetSeed ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (lengthSeed ^ 0xd9ea148632bc2c2eL));
                }
            }
            // Only a positive length produces chars; with zero or less the builder stays empty and
            // os[0] gets a string with no chars.
            if (intValue > 0) {
                region.sourceIndex = i + intValue - 2 + (int) (offsetSeed ^ 0xd9ea148632bc2c2eL) + i4;
                int charKey = charSeed;
                Object o;
                try {
                    Object[] os1 = new Object[4];
                    os1[3] = builder;
                    os1[2] = charKey;
                    os1[1] = i2;
                    os1[0] = region;
                    Object o1 = ReflectionCache.methods.get(-1195372153);
                    if (o1 == null) {
                        o1 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1195372153, o1);
                    }
                    // This helper receives the region, i2, charSeed and the builder, and returns
                    // the builder. region.current, which is set by the helper, is appended to it
                    // as the first char.
                    o = ((Method) o1).invoke(null, os1);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((StringBuilder) o).append(region.current);
                region.previous = region.current;
                byte[] table = byteTable;
                if (table != null) {
                    int length = table.length;
                    byte[] bs = new byte[length];
                    for (int i5 = 0; i5 < length; i5++) {
                        bs[i5] = (byte) (int) (table[i5] ^ 0xd9ea148632bc2c2eL);
                    }
                    table = bs;
                }
                int next;
                int useBytes;
                // useBytes fixes the source for the whole loop: byteTable when it is present,
                // shortTable otherwise.
                if (table != null) {
                    next = 1;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                    next = 1;
                }
                // Chars 1 to length - 1 follow. Each is a running sum on the previous char, and
                // sourceIndex drops by one per char, so one wrong entry shifts every later char.
                // Example: a previous char of 97 plus a term of 2 gives 99, which then becomes the
                // previous char.
                while (true) {
                    region.index = next;
                    if (region.index >= intValue) {
                        break;
                    }
                    int i7 = decodeCounter + 77;
                    decodeIndex = i7 % 128;
                    if (i7 % 2 != 0) {
                        throw null;
                    }
                    if (useBytes != 0) {
                        byte b1 = (byte) (int) (byteTable[region.sourceIndex--] ^ 0xd9ea148632bc2c2eL);
                        region.current = (char) (region.previous + ((byte) (b1 + s) ^ b));
                        int i8 = decodeCounter + 111;
                        decodeIndex = i8 % 128;
                        int i9 = i8 % 2;
                    } else {
                        short s1 = (short) (int) (shortTable[region.sourceIndex--] ^ 0xd9ea148632bc2c2eL);
                        region.current = (char) (region.previous + ((short) (s1 + s) ^ b));
                    }
                    builder.append(region.current);
                    region.previous = region.current;
                    next = region.index + 1;
                }
            }
            String s1 = builder.toString();
            int i5 = decodeCounter + 57;
            decodeIndex = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 74 / 0;
                os[0] = s1;
                return;
            }
            // As with the other decoders, the result goes back through os[0] rather than a return
            // value.
            os[0] = s1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encoded string by swapping char pairs within the alphabet grid; the result is stored in os[0].
    private static void decodeGrid(char[] cs, int i, byte b, Object[] os) {
        // alphabet is first mapped char by char through a reflective helper into a fresh grid, and
        // the grid width comes from widthSeed through the same helper. Input chars are then
        // decoded in pairs by row and column, a trailing odd char is only shifted by b, and every
        // output char is xored with 0x359a. The output always has length i.
        try {
            int i1 = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] grid = alphabet;
            if (grid != null) {
                int i2 = decodeIndex + 83;
                decodeCounter = i2 % 128;
                int length;
                char[] cs1;
                int i3;
                if (i2 % 2 == 0) {
                    length = grid.length;
                    cs1 = new char[length];
                    i3 = 1;
                } else {
                    length = grid.length;
                    cs1 = new char[length];
                    i3 = 0;
                }
                for (; i3 < length; i3++) {
                    char encoded = grid[i3];
                    char decoded;
                    try {
                        Object[] os1 = {(int) encoded};
                        Object o = ReflectionCache.methods.get(-61759546);
                        if (o == null) {
                            o = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                    View.MeasureSpec.getSize(0) + 11)).getMethod("", int.class);
                            ReflectionCache.methods.put(-61759546, o);
                        }
                        decoded = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    cs1[i3] = decoded;
                }
                grid = cs1;
            }
            char seed = widthSeed;
            char width;
            try {
                Object[] os1 = {(int) seed};
                Object o = ReflectionCache.methods.get(-61759546);
                if (o == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    o = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                            (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                            10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                    ReflectionCache.methods.put(-61759546, o);
                }
                width = (Character) ((Method) o).invoke(null, os1);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            char[] out = new char[i];
            int pairEnd;
            // For an odd i the last char stands alone and is only shifted down by b, while pairs
            // cover the indexes below pairEnd. Example: i = 5 gives pairs (0,1) and (2,3) and a
            // lone char at index 4.
            if (i % 2 != 0) {
                pairEnd = i - 1;
                out[pairEnd] = (char) (cs[pairEnd] - b);
            } else {
                pairEnd = i;
            }
            if (pairEnd > 1) {
                permuter.index = 0;
                while (permuter.index < pairEnd) {
                    int i3 = decodeCounter + 69;
                    decodeIndex = i3 % 128;
                    int i4 = i3 % 2;
                    permuter.first = cs[permuter.index];
                    permuter.second = cs[permuter.index + 1];
                    // A pair of equal chars skips the grid lookup, and both chars are only shifted
                    // down by b.
                    if (permuter.first == permuter.second) {
                        out[permuter.index] = (char) (permuter.first - b);
                        out[permuter.index + 1] = (char) (permuter.second - b);
                    } else {
                        // permuter is passed to this helper several times, and its row and column
                        // fields are read after it returns. The returned value is compared with
                        // secondColumn to choose among the three cases.
                        int intValue;
                        try {
                            Object[] os1 = new Object[13];
                            os1[12] = permuter;
                            os1[11] = (int) width;
                            os1[10] = permuter;
                            os1[9] = permuter;
                            os1[8] = (int) width;
                            os1[7] = permuter;
                            os1[6] = permuter;
                            os1[5] = (int) width;
                            os1[4] = permuter;
                            os1[3] = permuter;
                            os1[2] = (int) width;
                            os1[1] = permuter;
                            os1[0] = permuter;
                            Object o = ReflectionCache.methods.get(1683327277);
                            if (o == null) {
                                o = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1683327277, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // When the result equals secondColumn, a second helper supplies the first
                        // grid index, and the second char is read directly from (secondRow,
                        // secondColumn).
                        if (intValue == permuter.secondColumn) {
                            int intValue1;
                            try {
                                Object[] os1 = new Object[11];
                                os1[10] = permuter;
                                os1[9] = (int) width;
                                os1[8] = permuter;
                                os1[7] = (int) width;
                                os1[6] = (int) width;
                                os1[5] = permuter;
                                os1[4] = permuter;
                                os1[3] = (int) width;
                                os1[2] = (int) width;
                                os1[1] = permuter;
                                os1[0] = permuter;
                                Object o = ReflectionCache.methods.get(2135900775);
                                if (o == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    o = ((Class) ReflectionCache.loadClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 54146),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(2135900775, o);
                                }
                                intValue1 = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            int i5 = permuter.secondRow * width + permuter.secondColumn;
                            out[permuter.index] = grid[intValue1];
                            out[permuter.index + 1] = grid[i5];
                        } else if (permuter.firstRow == permuter.secondRow) {
                            int i5 = decodeIndex + 5;
                            decodeCounter = i5 % 128;
                            int i6 = i5 % 2;
                            permuter.firstColumn = (permuter.firstColumn + width - 1) % width;
                            permuter.secondColumn = (permuter.secondColumn + width - 1) % width;
                            int i7 = permuter.firstRow * width + permuter.firstColumn;
                            int i8 = permuter.secondRow * width + permuter.secondColumn;
                            out[permuter.index] = grid[i7];
                            out[permuter.index + 1] = grid[i8];
                            int i9 = decodeIndex + 63;
                            decodeCounter = i9 % 128;
                            int i10 = i9 % 2;
                        } else {
                            int i5 = permuter.firstRow * width + permuter.secondColumn;
                            int i6 = permuter.secondRow * width + permuter.firstColumn;
                            out[permuter.index] = grid[i5];
                            out[permuter.index + 1] = grid[i6];
                        }
                    }
                    permuter.index += 2;
                }
            }
            // The xor runs over all i chars, including lone and equal-pair ones, so every case
            // passes through this last step.
            for (int i3 = 0; i3 < i; i3++) {
                out[i3] ^= 0x359a;
            }
            os[0] = new String(out);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the cached route choice: null before zzaf() has decided, then TRUE or FALSE. The
     * volatile field is read once, so the value returned comes from a single read.
     */
    final Boolean zzag() {
        int i = 2 % 2;
        int i1 = reentryIndex + 1;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        Boolean zzc = this.zzc;
        int i3 = reentryCounter + 121;
        reentryIndex = i3 % 128;
        int i4 = i3 % 2;
        return zzc;
    }

    /**
     * Receives a live service handle. zzb is set before zzaj() and zzal(), so any zza(Runnable)
     * call made while the queue drains runs at once instead of adding to the list being drained.
     */
    protected final void zza(zzeo zzb) {
        int i = 2 % 2;
        int i1 = reentryCounter + 123;
        reentryIndex = i1 % 128;
        zzd();
        // A null handle is rejected here, before zzb is written and before the timers or queue are
        // touched.
        Preconditions.checkNotNull(zzb);
        this.zzb = zzb;
        zzaj();
        zzal();
        if (i1 % 2 != 0) {
            int i2 = 33 / 0;
        }
        int i2 = reentryIndex + 117;
        reentryCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Disconnects. zza.zza() runs first, then the connection is unbound through ConnectionTracker
     * using the host context. zzb is cleared on every path, including when unbinding throws one of
     * the two caught exceptions. zzc is left as it is, so a later zzaf() uses the same route.
     */
    public final void zzah() {
        int i = 2 % 2;
        int i1 = reentryCounter + 21;
        reentryIndex = i1 % 128;
        zzd();
        zzw();
        zza.zza();
        try {
            ConnectionTracker.getInstance().unbindService(zzn(), zza);
        } catch (IllegalStateException | IllegalArgumentException e) {
            // The service was not bound; just drop the reference.
            zzb = null;
            return;
        }
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        zzb = null;
    }

    /**
     * Handles a lost connection for component name. Only when a handle was held is it cleared,
     * logged with name, and zzaf() called to reconnect by the cached route. A repeated notice with
     * zzb already null does nothing.
     */
    private final void zza(ComponentName name) {
        int i = 2 % 2;
        int i1 = reentryCounter + 83;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        zzd();
        if (zzb != null) {
            zzb = null;
            zzey zzey1 = zzr().zzx();
            char[] cs = {};
            float maxVolume = AudioTrack.getMaxVolume();
            int i3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42;
            float minVolume = AudioTrack.getMinVolume();
            byte b = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44);
            Object[] os = new Object[1];
            decodeGrid(cs, i3, b, os);
            zzey1.zza(((String) os[0]).intern(), name);
            zzd();
            zzaf();
        }
        int i3 = reentryCounter + 119;
        reentryIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Drops a live connection: when zzab() is true it logs a message and calls zzah(); with no
     * handle it returns without logging.
     */
    final void zzak() {
        int i = 2 % 2;
        int i1 = reentryIndex + 47;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        zzd();
        if (!zzab()) {
            return;
        }
        zzey zzey1 = zzr().zzx();
        char[] cs = {};
        int i3 = 41 - TextUtils.indexOf("", '0', 0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte b = (byte) (36 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] os = new Object[1];
        decodeGrid(cs, i3, b, os);
        zzey1.zza(((String) os[0]).intern());
        zzah();
        int i4 = reentryIndex + 7;
        reentryCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Runs a request now when connected; otherwise it queues the request and starts connecting.
     * Each enqueue arms zzg and calls zzaf(), so every queued request triggers another connection
     * attempt.
     */
    private final void zza(Runnable runnable) {
        int i = 2 % 2;
        int i1 = reentryCounter + 59;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        zzd();
        if (zzab()) {
            int i3 = reentryCounter + 49;
            reentryIndex = i3 % 128;
            int i4 = i3 % 2;
            runnable.run();
            int i5 = reentryCounter + 25;
            reentryIndex = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        // The queue holds at most 1000 requests. When full, a new request is dropped with an error
        // log, and neither zzg nor zzaf() is touched. Example: with 999 queued the next request
        // brings the count to 1000, and the one after that is dropped.
        if (zzf.size() >= 1000L) {
            zzey zzey1 = zzr().zzf();
            int i3 = -405915798 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int i4 = 43 - android.os.Process.getGidForName("");
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte b = (byte) (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int i5 = 77270467 - TextUtils.getOffsetBefore("", 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            short s = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] os = new Object[1];
            decodeDelta(i3, i4, b, i5, s, os);
            zzey1.zza(((String) os[0]).intern());
            return;
        }
        zzf.add(runnable);
        // 60000 ms is 60 seconds; zzg is armed on every enqueue, before zzaf() is called.
        zzg.zza(60000L);
        zzaf();
    }

    /**
     * Drains the queue once a service is held. It logs the count, runs the requests in insertion
     * order, then clears the list and calls zzg.zzc().
     */
    final void zzal() {
        int i = 2 % 2;
        int i1 = reentryCounter + 91;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        zzd();
        zzey zzey1 = zzr().zzx();
        List<Runnable> zzf1 = zzf;
        Object[] os = new Object[1];
        decodeDelta(-405915752 - TextUtils.indexOf("", '0'), TextUtils.lastIndexOf("", '0') + 31,
                (byte) (-41 - Color.argb(0, 0, 0, 0)), ExpandableListView.getPackedPositionChild(0L) + 77270480,
                (short) ExpandableListView.getPackedPositionGroup(0L), os);
        // The count is logged before any request runs, so it includes every request that is about
        // to execute.
        zzey1.zza(((String) os[0]).intern(), Integer.valueOf(zzf1.size()));
        Iterator<Runnable> iterator = zzf.iterator();
        while (iterator.hasNext()) {
            int i3 = reentryCounter + 55;
            reentryIndex = i3 % 128;
            Runnable runnable = iterator.next();
            // Each request runs in its own try, so an Exception from one is logged and the rest
            // still run. An Error is not caught and leaves the method before the list is cleared.
            try {
                runnable.run();
                if (i3 % 2 != 0) {
                    int i4 = 63 / 0;
                }
            } catch (Exception e) {
                zzey zzey2 = zzr().zzf();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i4 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 405915718;
                int i5 = -16777185 - Color.rgb(0, 0, 0);
                byte b = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 39);
                int i6 = 77270483 - View.getDefaultSize(0, 0);
                short s = (short) (TextUtils.indexOf("", '0') + 1);
                Object[] os1 = new Object[1];
                decodeDelta(i4, i5, b, i6, s, os1);
                zzey2.zza(((String) os1[0]).intern(), e);
                continue;
            }
            int i4 = reentryIndex + 81;
            reentryCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // The list is cleared after the loop rather than item by item, which keeps the iterator
        // valid while the requests run.
        zzf.clear();
        zzg.zzc();
    }

    /**
     * Static forwarder returning zza. The access$ methods through access$3100 each expose one
     * member of this class to callers outside it.
     */
    static zzjb access$2500(zzij client) {
        return client.zza;
    }

    /**
     * Forwards a disconnect to zza(ComponentName), so a reconnect follows only if a handle was
     * held.
     */
    static void access$2600(zzij client, ComponentName name) {
        client.zza(name);
    }

    /**
     * Sets zzb directly, without zzaj() or zzal(), so the timers are not restarted and the queue
     * is not drained by this path.
     */
    static void access$2700(zzij client, zzeo service) {
        client.zzb = service;
    }

    /**
     * Forwards to zzal(), which runs and clears whatever is queued regardless of whether zzb is
     * set.
     */
    static void access$2800(zzij client) {
        client.zzal();
    }

    /**
     * Forwards to zzak(), which disconnects only if a handle is held.
     */
    static void access$2900(zzij client) {
        client.zzak();
    }

    /**
     * Returns the current handle, which is null when not connected.
     */
    static zzeo access$3000(zzij client) {
        return client.zzb;
    }

    /**
     * Forwards to zzaj() to restart zze and reschedule zzd.
     */
    static void access$3100(zzij client) {
        client.zzaj();
    }

    /**
     * Builds the zzm sent with a request from zzg().zza(s), where s is zzr().zzy() when z is true
     * and null when false. Send and store methods pass true; the methods taking an AtomicReference
     * or a zzn, and zzad(), pass false.
     */
    private final zzm zza(boolean z) {
        int i = 2 % 2;
        zzu();
        zzep zzep1 = zzg();
        String s;
        if (!z) {
            s = null;
        } else {
            int i1 = reentryIndex + 17;
            reentryCounter = i1 % 128;
            if (i1 % 2 == 0) {
                s = zzr().zzy();
                int i2 = 64 / 0;
            } else {
                s = zzr().zzy();
            }
        }
        zzm zzm1 = zzep1.zza(s);
        int i1 = reentryCounter + 27;
        reentryIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 54 / 0;
        }
        return zzm1;
    }

    /**
     * Requests data for zzn1 from event zzan1 and string s. When zzp().zza(12451000) is not 0
     * nothing is queued: a warning is logged and zzn1 receives an empty byte array at once through
     * zzp(). Otherwise zziu is posted as usual.
     */
    public final void zza(com.google.android.gms.internal.measurement.zzn zzn1, zzan zzan1, String s) {
        int i = 2 % 2;
        int i1 = reentryCounter + 83;
        reentryIndex = i1 % 128;
        if (i1 % 2 == 0) {
            zzd();
            zzw();
            if (zzp().zza(12451000) != 0) {
                int i2 = reentryIndex + 5;
                reentryCounter = i2 % 128;
                int i3 = i2 % 2;
                zzey zzey1 = zzr().zzi();
                int i4 = TextUtils.indexOf("", "", 0, 0) - 405915684;
                int i5 = 49 - Color.blue(0);
                byte b = (byte) (ExpandableListView.getPackedPositionChild(0L) + 33);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i6 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 77270476;
                short s1 = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] os = new Object[1];
                decodeDelta(i4, i5, b, i6, s1, os);
                zzey1.zza(((String) os[0]).intern());
                // On this path the caller still receives an answer immediately, with no bytes in
                // it, and no connection attempt is made.
                zzp().zza(zzn1, new byte[0]);
                return;
            }
            zza(new zziu(this, zzan1, s, zzn1));
            int i2 = reentryIndex + 3;
            reentryCounter = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        zzd();
        zzw();
        zzp().zza(12451000);
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * From here through zzu(), each override returns or runs the superclass member of the same
     * name and passes its result back unchanged.
     */
    @Override
    public final void zza() {
        int i = 2 % 2;
        int i1 = reentryIndex + 61;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        super.zza();
        int i3 = reentryIndex + 71;
        reentryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void zzb() {
        int i = 2 % 2;
        int i1 = reentryIndex + 99;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        super.zzb();
        int i3 = reentryCounter + 73;
        reentryIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 47 / 0;
        }
    }

    @Override
    public final void zzc() {
        int i = 2 % 2;
        int i1 = reentryIndex + 105;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        super.zzc();
        if (i2 == 0) {
            throw null;
        }
        int i3 = reentryCounter + 97;
        reentryIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Most methods in this class call zzd() before touching any state, so whatever the superclass
     * checks applies to all of them.
     */
    @Override
    public final void zzd() {
        int i = 2 % 2;
        int i1 = reentryCounter + 117;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        super.zzd();
        int i3 = reentryCounter + 81;
        reentryIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final zzb zze() {
        int i = 2 % 2;
        int i1 = reentryIndex + 3;
        reentryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            super.zze();
            throw null;
        }
        return super.zze();
    }

    @Override
    public final zzhb zzf() {
        int i = 2 % 2;
        int i1 = reentryIndex + 105;
        reentryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            super.zzf();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzf();
    }

    @Override
    public final zzep zzg() {
        int i = 2 % 2;
        int i1 = reentryCounter + 13;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        zzep zzep1 = super.zzg();
        int i3 = reentryCounter + 95;
        reentryIndex = i3 % 128;
        int i4 = i3 % 2;
        return zzep1;
    }

    @Override
    public final zzij zzh() {
        int i = 2 % 2;
        int i1 = reentryIndex + 71;
        reentryCounter = i1 % 128;
        zzij zzij1;
        if (i1 % 2 == 0) {
            zzij1 = super.zzh();
            int i2 = 46 / 0;
        } else {
            zzij1 = super.zzh();
        }
        int i2 = reentryIndex + 33;
        reentryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 80 / 0;
        }
        return zzij1;
    }

    @Override
    public final zzii zzi() {
        int i = 2 % 2;
        int i1 = reentryCounter + 123;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        zzii zzii1 = super.zzi();
        int i3 = reentryCounter + 65;
        reentryIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return zzii1;
    }

    @Override
    public final zzes zzj() {
        int i = 2 % 2;
        int i1 = reentryIndex + 87;
        reentryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            super.zzj();
            throw null;
        }
        zzes zzes1 = super.zzj();
        int i2 = reentryIndex + 41;
        reentryCounter = i2 % 128;
        int i3 = i2 % 2;
        return zzes1;
    }

    @Override
    public final zzjo zzk() {
        int i = 2 % 2;
        int i1 = reentryIndex + 37;
        reentryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            super.zzk();
            ((Object) null).hashCode();
            throw null;
        }
        zzjo zzjo1 = super.zzk();
        int i2 = reentryCounter + 113;
        reentryIndex = i2 % 128;
        int i3 = i2 % 2;
        return zzjo1;
    }

    @Override
    public final zzah zzl() {
        int i = 2 % 2;
        int i1 = reentryIndex + 77;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        zzah zzah1 = super.zzl();
        int i3 = reentryCounter + 85;
        reentryIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return zzah1;
    }

    @Override
    public final Clock zzm() {
        int i = 2 % 2;
        int i1 = reentryIndex + 43;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        Clock clock = super.zzm();
        int i3 = reentryCounter + 31;
        reentryIndex = i3 % 128;
        int i4 = i3 % 2;
        return clock;
    }

    @Override
    public final Context zzn() {
        int i = 2 % 2;
        int i1 = reentryCounter + 113;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        Context context = super.zzn();
        int i3 = reentryCounter + 85;
        reentryIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return context;
    }

    @Override
    public final zzeu zzo() {
        int i = 2 % 2;
        int i1 = reentryCounter + 97;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        zzeu zzeu1 = super.zzo();
        int i3 = reentryIndex + 41;
        reentryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return zzeu1;
    }

    @Override
    public final zzkm zzp() {
        int i = 2 % 2;
        int i1 = reentryCounter + 17;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        zzkm zzkm1 = super.zzp();
        int i3 = reentryCounter + 103;
        reentryIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return zzkm1;
    }

    @Override
    public final zzft zzq() {
        int i = 2 % 2;
        int i1 = reentryIndex + 5;
        reentryCounter = i1 % 128;
        zzft zzft1;
        if (i1 % 2 == 0) {
            zzft1 = super.zzq();
            int i2 = 0 / 0;
        } else {
            zzft1 = super.zzq();
        }
        int i2 = reentryIndex + 75;
        reentryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return zzft1;
    }

    /**
     * zzr() is the source of every logger used here: zzf() for errors, zzx() for debug, zzi() and
     * zzw() for the availability messages.
     */
    @Override
    public final zzew zzr() {
        int i = 2 % 2;
        int i1 = reentryIndex + 53;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        zzew zzew1 = super.zzr();
        int i3 = reentryIndex + 105;
        reentryCounter = i3 % 128;
        int i4 = i3 % 2;
        return zzew1;
    }

    @Override
    public final zzff zzs() {
        int i = 2 % 2;
        int i1 = reentryCounter + 39;
        reentryIndex = i1 % 128;
        if (i1 % 2 != 0) {
            super.zzs();
            ((Object) null).hashCode();
            throw null;
        }
        return super.zzs();
    }

    @Override
    public final zzx zzt() {
        int i = 2 % 2;
        int i1 = reentryCounter + 95;
        reentryIndex = i1 % 128;
        if (i1 % 2 != 0) {
            super.zzt();
            ((Object) null).hashCode();
            throw null;
        }
        zzx zzx1 = super.zzt();
        int i2 = reentryIndex + 103;
        reentryCounter = i2 % 128;
        int i3 = i2 % 2;
        return zzx1;
    }

    @Override
    public final zzw zzu() {
        int i = 2 % 2;
        int i1 = reentryIndex + 83;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        zzw zzw1 = super.zzu();
        if (i2 == 0) {
            int i3 = 58 / 0;
        }
        return zzw1;
    }

    /**
     * Same as access$2500. connectionOf and the named forwarders below repeat the access$ methods
     * under descriptive names.
     */
    static zzjb connectionOf(zzij zzij1) {
        int i = 2 % 2;
        int i1 = reentryCounter + 53;
        int i2 = reentryIndex = i1 % 128;
        int i3 = i1 % 2;
        zzjb zza = zzij1.zza;
        int i4 = i2 + 9;
        reentryCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return zza;
    }

    /**
     * Forwards to zza(ComponentName), so a reconnect through zzaf() happens only when a handle was
     * held.
     */
    static void onServiceDisconnected(zzij zzij1, ComponentName name) {
        int i = 2 % 2;
        int i1 = reentryCounter + 111;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        zzij1.zza(name);
        int i3 = reentryIndex + 121;
        reentryCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Ignores zzeo1, sets zzb to null and returns null. Unlike zzah(), it neither unbinds nor
     * calls zza.zza().
     */
    static zzeo clearService(zzij zzij1, zzeo zzeo1) {
        int i = 2 % 2;
        int i1 = reentryCounter;
        int i2 = i1 + 3;
        reentryIndex = i2 % 128;
        int i3 = i2 % 2;
        zzij1.zzb = null;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i1 += 55;
        reentryIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Forwards to zzal(), which runs and clears the queue.
     */
    static void flushQueue(zzij zzij1) {
        int i = 2 % 2;
        int i1 = reentryIndex + 25;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        zzij1.zzal();
        int i3 = reentryCounter + 21;
        reentryIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Forwards to zzak(), which disconnects only when a handle is held.
     */
    static void disconnectService(zzij zzij1) {
        int i = 2 % 2;
        int i1 = reentryCounter + 125;
        reentryIndex = i1 % 128;
        int i2 = i1 % 2;
        zzij1.zzak();
        if (i2 != 0) {
            int i3 = 96 / 0;
        }
        int i3 = reentryIndex + 81;
        reentryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns zzb as it stands, null when disconnected.
     */
    static zzeo serviceOf(zzij zzij1) {
        int i = 2 % 2;
        int index = reentryIndex;
        int i1 = index + 19;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        zzeo zzb = zzij1.zzb;
        if (i2 == 0) {
            int i3 = 81 / 0;
        }
        index += 87;
        reentryCounter = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return zzb;
    }

    /**
     * Forwards to zzaj(), restarting zze and rescheduling zzd.
     */
    static void restartTimeout(zzij zzij1) {
        int i = 2 % 2;
        int i1 = reentryIndex + 25;
        reentryCounter = i1 % 128;
        int i2 = i1 % 2;
        zzij1.zzaj();
        int i3 = reentryCounter + 87;
        reentryIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 25 / 0;
        }
    }

    /**
     * Sets key, which decodeKeyed reads on every call; the static initializer calls this before
     * any decoder can run.
     */
    static void initSeedKey() {
        key = -7124764440771811144L;
    }

    /**
     * Returns false whenever it returns.
     */
    @Override
    protected final boolean zzz() {
        int i = 2 % 2;
        int i1 = reentryCounter;
        int i2 = i1 + 55;
        reentryIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i1 + 109;
        reentryIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure leaves this cast unchecked at run time, so thrown propagates as itself,
        // checked or not. The RuntimeException return type lets callers write throw
        // sneakyThrow(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
