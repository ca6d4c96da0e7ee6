/*
 * Links the owning zzij to a remote measurement service in one of two ways: zza(Intent) binds the
 * service directly, and zzb() builds a zzet client that reports back through the GMS connection
 * callbacks. Both paths share the volatile flag zzb, which marks a connection attempt in progress
 * and is read and written under synchronized(this), and the field zzc, which holds the current
 * client. Each callback first checks that it runs on the main thread, then logs and posts a small
 * task (zzje, zzjd, zzjg, zzjf or zzji) to zza.zzq(), so results reach the owner as queued work.
 * The private helpers g and h build each log message and the expected interface descriptor from
 * encoded arrays before use.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.ConnectionTracker;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Connection callbacks for the measurement service, used both for a direct
 * service binding and for a GMS client connection.
 */
public final class zzjb implements ServiceConnection, BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    private static int $10;
    private static int $11 = 1;
    static int f = 1;
    static int j;
    private static int[] d = {};
    private static char c = '\uea92';
    private static char a = '\u928b';
    private static char e = '\ue28b';
    private static char b = '\uf0b3';
    /**
     * The GMS client created by zzb(); null when no client exists, and reset to null by zza(), by
     * onConnectionFailed, and by onConnected when getService fails.
     */
    private volatile zzet zzc;
    /**
     * If the client is trying to connect, this will be set to true.
     * Access under synchronized lock.
     */
    volatile boolean zzb;
    /**
     * Owning service object, used for the context, the loggers reached through zzr(), and the
     * zzq() queue that receives every posted task.
     */
    final zzij zza;

    /**
     * Keeps the owner so every later call can reach its context, loggers and queue; nothing is
     * connected until zza(Intent) or zzb() is called.
     */
    protected zzjb(zzij service) {
        zza = service;
    }

    /**
     * Attempt to connect to a service using the given intent
     */
    public final void zza(Intent intent) {
        zza.zzd();
        Context context = zza.zzn();
        ConnectionTracker instance = ConnectionTracker.getInstance();
        // The check and the set of zzb happen under one lock, so two racing calls cannot both
        // start a bind.
        synchronized (this) {
            // A bind or client connect is already in flight, so this call only logs and leaves the
            // existing attempt alone.
            if (zzb) {
                zzey logger = zza.zzr().zzx();
                char[] encoded = {};
                int length = 38 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] result = new Object[1];
                h(encoded, length, result);
                logger.zza(((String) result[0]).intern());
                return;
            }
            zzey logger = zza.zzr().zzx();
            char[] encoded = {};
            int length = 35 - TextUtils.indexOf("", "", 0, 0);
            Object[] result = new Object[1];
            h(encoded, length, result);
            logger.zza(((String) result[0]).intern());
            // zzb is set before bindService so that a repeated call made while the bind is pending
            // takes the early-return branch above.
            zzb = true;
            // The connection object comes from zzij.access$2500(zza), not from this instance; flag
            // value 129 includes bit 1, Context.BIND_AUTO_CREATE.
            instance.bindService(context, intent, zzij.access$2500(zza), 129);
        }
    }

    /**
     * Attempts to disconnect from the service.
     * Irrelevant if the service is already disconnected.
     */
    public final void zza() {
        int zero = 2 % 2;
        // Disconnects only a client that is connecting or connected; an idle or missing client is
        // simply dropped by the next step.
        if (zzc != null && (zzc.isConnected() || zzc.isConnecting())) {
            zzc.disconnect();
            int next = f + 1;
            j = next % 128;
            int parity = next % 2;
        }
        // zzc is cleared in every case so a later zzb() builds a new client; zzb is not touched
        // here.
        zzc = null;
        int next = f + 93;
        j = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Called when the service connection has been made.
     *
     * @param name   The name of the service that was connected to. Will be ignored.
     * @param binder The binder we will attempt to use.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        char[] encoded = {};
        int length = TextUtils.indexOf("", "") + 47;
        Object[] result = new Object[1];
        h(encoded, length, result);
        // Preconditions.checkMainThread throws IllegalStateException, with the built message, when
        // this callback runs off the main thread.
        Preconditions.checkMainThread(((String) result[0]).intern());
        synchronized (this) {
            // A null binder skips the descriptor check entirely and goes to the else branch, which
            // clears zzb and logs.
            if (binder != null) {
                zzeo thisService = null;
                try {
                    // getInterfaceDescriptor is a remote call, which is why this block catches
                    // RemoteException.
                    String interfaceDescriptor = binder.getInterfaceDescriptor();
                    int[] expectedEncoded = {};
                    int expectedLength = View.getDefaultSize(0, 0) + 63;
                    Object[] expected = new Object[1];
                    g(expectedEncoded, expectedLength, expected);
                    // Only a binder whose descriptor equals the string built by g is accepted; any
                    // other descriptor is logged with its value and leaves thisService null.
                    if (((String) expected[0]).intern().equals(interfaceDescriptor)) {
                        if (binder != null) {
                            int[] descriptorEncoded = {};
                            int descriptorLength = 63 - View.MeasureSpec.getMode(0);
                            Object[] descriptor = new Object[1];
                            g(descriptorEncoded, descriptorLength, descriptor);
                            // queryLocalInterface returns the local object when the service runs
                            // in this process; otherwise the binder is wrapped in a zzeq proxy.
                            IInterface queryLocalInterface = binder.queryLocalInterface(((String) descriptor[0]).intern());
                            if (queryLocalInterface instanceof zzeo)
                                thisService = (zzeo) queryLocalInterface;
                            else
                                thisService = new zzeq(binder);
                        }
                        zzey logger = zza.zzr().zzx();
                        char[] messageEncoded = {};
                        int messageLength = 38 - View.MeasureSpec.getMode(0);
                        Object[] message = new Object[1];
                        h(messageEncoded, messageLength, message);
                        logger.zza(((String) message[0]).intern());
                    } else {
                        zzey logger = zza.zzr().zzf();
                        int[] messageEncoded = {};
                        int messageLength = 34 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] message = new Object[1];
                        g(messageEncoded, messageLength, message);
                        logger.zza(((String) message[0]).intern(), interfaceDescriptor);
                    }
                } catch (RemoteException e) {
                    // A failed remote call also leaves thisService null, so the cleanup below
                    // runs.
                    zzey logger = zza.zzr().zzf();
                    char[] messageEncoded = {};
                    int messageLength = 49 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] message = new Object[1];
                    h(messageEncoded, messageLength, message);
                    logger.zza(((String) message[0]).intern());
                }
                // Reached after a descriptor mismatch or a RemoteException; clearing zzb lets a
                // later zza(Intent) try again, and unbinding releases the connection the bind
                // created.
                if (thisService == null) {
                    zzb = false;
                    try {
                        ConnectionTracker.getInstance().unbindService(zza.zzn(), zzij.access$2500(zza));
                    } catch (IllegalArgumentException e) {
                        // The connection was not registered.
                    }
                    return;
                }
                // On success the service is handed to the owner as a queued zzje task; zzb is not
                // cleared in this method on this path.
                zza.zzq().zza(new zzje(this, thisService));
            } else {
                // With no binder there is nothing to use, so the in-progress flag is cleared to
                // allow a new attempt.
                zzb = false;
                zzey logger = zza.zzr().zzf();
                char[] messageEncoded = {};
                int messageLength = 34 - View.resolveSizeAndState(0, 0, 0);
                Object[] message = new Object[1];
                h(messageEncoded, messageLength, message);
                logger.zza(((String) message[0]).intern());
            }
        }
    }

    /**
     * Called when the service disconnects from us.
     *
     * @param name The name of the service.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int zero = 2 % 2;
        char[] encoded = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49;
        Object[] result = new Object[1];
        h(encoded, length, result);
        // Same main-thread check as onServiceConnected, with its own built message.
        Preconditions.checkMainThread(((String) result[0]).intern());
        zzey logger = zza.zzr().zzw();
        char[] messageEncoded = {};
        int messageLength = 19 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] message = new Object[1];
        h(messageEncoded, messageLength, message);
        logger.zza(((String) message[0]).intern());
        // The component name is passed on in a zzjd task so the owner handles the disconnect on
        // its queue.
        zza.zzq().zza(new zzjd(this, name));
        int next = j + 1;
        f = next % 128;
        if (next % 2 == 0) {
            int unreachable = 97 / 0;
        }
    }

    /**
     * Attempts to connect using the connection client.
     */
    public final void zzb() {
        zza.zzd();
        Context context = zza.zzn();
        synchronized (this) {
            // zzb is checked before the client state, so an in-flight direct bind also blocks a
            // client connect.
            if (zzb) {
                zzey logger = zza.zzr().zzx();
                char[] encoded = {};
                // AndroidCharacter.getMirror('0') returns '0' (48) because digits have no mirror
                // form, so length is 48 - 10 = 38.
                int length = AndroidCharacter.getMirror('0') - 10;
                Object[] result = new Object[1];
                h(encoded, length, result);
                logger.zza(((String) result[0]).intern());
                return;
            }
            // An existing client that is already connecting or connected is reused rather than
            // replaced.
            if (zzc != null && (zzc.isConnecting() || zzc.isConnected())) {
                zzey logger = zza.zzr().zzx();
                char[] encoded = {};
                // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so length is -16777181 +
                // 16777216 = 35.
                int length = -16777181 - Color.rgb(0, 0, 0);
                Object[] result = new Object[1];
                h(encoded, length, result);
                logger.zza(((String) result[0]).intern());
                return;
            }
            // This instance serves as both the connection callbacks and the failure listener, and
            // the main looper is the looper passed to the client, consistent with the
            // checkMainThread calls in those callbacks.
            zzc = new zzet(context, Looper.getMainLooper(), this, this);
            zzey logger = zza.zzr().zzx();
            char[] encoded = {};
            int length = 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] result = new Object[1];
            h(encoded, length, result);
            logger.zza(((String) result[0]).intern());
            zzb = true;
            // zzb is set before the connect starts so a repeat call during the attempt returns
            // early; failure paths in the callbacks clear it again.
            zzc.checkAvailabilityAndConnect();
        }
    }

    /**
     * The client has connected; hands its service on, or resets the state
     * if the service is not available.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        int[] encoded = {};
        int length = 40 - KeyEvent.getDeadChar(0, 0);
        Object[] result = new Object[1];
        g(encoded, length, result);
        Preconditions.checkMainThread(((String) result[0]).intern());
        synchronized (this) {
            try {
                // getService returns the client's remote interface, cast to zzeo and handed to the
                // owner as a zzjg task.
                zzeo service = (zzeo) zzc.getService();
                zza.zzq().zza(new zzjg(this, service));
            } catch (DeadObjectException | IllegalStateException e) {
                // A dead or not-yet-connected client cannot supply a service, so both fields are
                // reset and a later zzb() creates a new client.
                zzc = null;
                zzb = false;
            }
        }
    }

    /**
     * The connection of the client has been suspended.
     *
     * @param i The reason for being suspended.
     */
    @Override
    public final void onConnectionSuspended(int i) {
        int zero = 2 % 2;
        int[] encoded = {};
        int length = 49 - ExpandableListView.getPackedPositionChild(0L);
        Object[] result = new Object[1];
        g(encoded, length, result);
        Preconditions.checkMainThread(((String) result[0]).intern());
        zzey logger = zza.zzr().zzw();
        int[] messageEncoded = {};
        int messageLength = TextUtils.indexOf("", "") + 28;
        Object[] message = new Object[1];
        g(messageEncoded, messageLength, message);
        logger.zza(((String) message[0]).intern());
        // The suspension is reported to the owner as a zzjf task; zzc and zzb are left as they
        // are.
        zza.zzq().zza(new zzjf(this));
        int next = j + 111;
        f = next % 128;
        if (next % 2 == 0) {
            int unreachable = 26 / 0;
        }
    }

    /**
     * The connection to the remote service could not be formed.
     *
     * @param result The result of the connection.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        int[] encoded = {};
        int length = AndroidCharacter.getMirror('0') - 1;
        Object[] decoded = new Object[1];
        g(encoded, length, decoded);
        Preconditions.checkMainThread(((String) decoded[0]).intern());
        // The logger source may be null, so the failure is logged only when it exists, while the
        // reset and task below run either way.
        zzew logProvider = zza.zzx_2.zzd();
        if (logProvider != null) {
            zzey errorLogger = logProvider.zzi();
            int[] messageEncoded = {};
            int messageLength = 24 - android.os.Process.getGidForName("");
            Object[] message = new Object[1];
            g(messageEncoded, messageLength, message);
            errorLogger.zza(((String) message[0]).intern(), result);
        }
        // Both fields are cleared under the same lock that zza(Intent) and zzb() hold while
        // checking zzb, so a later attempt sees a clean state.
        synchronized (this) {
            zzb = false;
            zzc = null;
        }
        // The owner is told after the reset, so its zzji task runs with zzc already null.
        zza.zzq().zza(new zzji(this));
    }

    /**
     * Decodes an obfuscated string given as packed ints and stores it in output[0].
     */
    private static void g(int[] encoded, int length, Object[] output) {
        // Any throwable raised inside, checked or not, leaves through rethrow$ without being
        // declared.
        try {
            int zero = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] quad = new char[4];
            // Each int carries two 16-bit chars, so the output buffer holds twice as many chars as
            // there are encoded ints.
            char[] full = new char[encoded.length * 2];
            int[] keys = d;
            // Each key in d is first passed through a method found by reflection, giving a
            // transformed copy; the start index depends on the parity of a running counter.
            if (keys != null) {
                int next = $11 + 45;
                $10 = next % 128;
                int count;
                int[] transformed;
                int start;
                if (next % 2 != 0) {
                    count = keys.length;
                    transformed = new int[count];
                    start = 1;
                } else {
                    count = keys.length;
                    transformed = new int[count];
                    start = 0;
                }
                for (int index = start; index < count; index++) {
                    int key = keys[index];
                    int value;
                    try {
                        Object[] args = {key};
                        // The resolved Method is cached under a fixed int key, so reflection runs
                        // only on the first call and later calls reuse it.
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                    11 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps errors in InvocationTargetException; rethrowing the
                        // cause lets callers see the original exception.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    transformed[index] = value;
                }
                keys = transformed;
            }
            int keyCount = keys.length;
            int[] subkeys = new int[keyCount];
            // The transformed keys copied into subkeys come from this second pass over d; the
            // first pass above only fixes keyCount.
            int[] source = d;
            if (source != null) {
                int sourceCount = source.length;
                int[] transformed = new int[sourceCount];
                for (int index = 0; index < sourceCount; index++) {
                    int key = source[index];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            int first = TextUtils.indexOf("", '0') + 1;
                            char second = (char) (54193 - AndroidCharacter.getMirror('0'));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class<?>) ReflectionCache.resolveClass(first, second,
                                    12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            // This branch stores under the same key -61402054 as the first pass,
                            // so whichever branch resolves first supplies the method for both.
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    transformed[index] = value;
                }
                source = transformed;
            }
            // subkeys has keyCount entries, the length of d, matching the length of the
            // transformed source array.
            System.arraycopy(source, 0, subkeys, 0, keyCount);
            block.position = 0;
            // Each pass reads two ints and writes four chars; nothing in this loop except the
            // reflective call at its end changes block.position.
            while (block.position < encoded.length) {
                int next = $10 + 75;
                $11 = next % 128;
                int parity = next % 2;
                quad[0] = (char) (encoded[block.position] >> 16);
                quad[1] = (char) encoded[block.position];
                quad[2] = (char) (encoded[block.position + 1] >> 16);
                quad[3] = (char) encoded[block.position + 1];
                block.blockLeft = (quad[0] << 16) + quad[1];
                block.blockRight = (quad[2] << 16) + quad[3];
                // The subkeys are reversed before the rounds and reversed back at the end of each
                // block, so every block starts from the same key order.
                BlowfishBlock.reverseArray(subkeys);
                // Sixteen Feistel rounds: XOR the left half with a subkey, mix it, combine the
                // result with the halves through a reflective method, then swap the halves.
                for (int round = 0; round < 16; round++) {
                    int roundNext = $10 + 39;
                    $11 = roundNext % 128;
                    int roundParity = roundNext % 2;
                    block.blockLeft ^= subkeys[round];
                    int feistel = BlowfishBlock.feistelRound(block.blockLeft);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = block;
                        args[2] = block;
                        args[1] = feistel;
                        args[0] = block;
                        Object method = ReflectionCache.cache.get(2048236320);
                        if (method == null) {
                            int first = ViewConfiguration.getJumpTapTimeout() >> 16;
                            char second = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class<?>) ReflectionCache.resolveClass(first, second,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(2048236320, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    block.blockLeft = block.blockRight;
                    block.blockRight = value;
                }
                // The final swap undoes the swap made in the last round, as in a standard Feistel
                // network, before the two closing key XORs.
                int tmp = block.blockLeft;
                block.blockLeft = block.blockRight;
                block.blockRight = tmp;
                // Indexes 16 and 17 require at least 18 subkeys whenever any block is processed.
                block.blockRight ^= subkeys[16];
                block.blockLeft ^= subkeys[17];
                int l = block.blockLeft;
                int rt = block.blockRight;
                // The unsigned shift >>> keeps the high char free of sign bits before it is
                // written out.
                quad[0] = (char) (block.blockLeft >>> 16);
                quad[1] = (char) block.blockLeft;
                quad[2] = (char) (block.blockRight >>> 16);
                quad[3] = (char) block.blockRight;
                BlowfishBlock.reverseArray(subkeys);
                full[block.position * 2] = quad[0];
                full[block.position * 2 + 1] = quad[1];
                full[block.position * 2 + 2] = quad[2];
                full[block.position * 2 + 3] = quad[3];
                try {
                    // Nothing else in the loop changes block.position, so this reflective call is
                    // what moves the loop on to the next pair of ints.
                    Object[] args = {block, block};
                    Object method = ReflectionCache.cache.get(-1011381575);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                TextUtils.indexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Only the first length chars become the result; String throws if length is greater
            // than full.length.
            output[0] = new String(full, 0, length);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Decodes an obfuscated string given as char pairs and stores it in output[0].
     */
    private static void h(char[] encoded, int length, Object[] output) {
        try {
            int zero = 2 % 2;
            Counter counter = new Counter();
            // Output has one char per input char, filled two at a time, so the encoded array is
            // read in pairs.
            char[] full = new char[encoded.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < encoded.length) {
                pair[0] = encoded[counter.count];
                pair[1] = encoded[counter.count + 1];
                int next = $11 + 121;
                $10 = next % 128;
                int parity = next % 2;
                // sum starts at 58224 and drops by 40503 each round without masking, e.g. 17721
                // after round one and -22782 after round two.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Addition binds tighter than XOR, so this is (left + sum) XOR ((left << 4) +
                    // key); the casts keep only the low 16 bits of the key.
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (e ^ 0xccfbcf74fe61b22cL);
                    int shiftedLeft = left >>> 5;
                    char rightKey = b;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) rightKey;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) right;
                        // The new right char comes from a reflective method given the old right
                        // char, the two mixed values and the key char b, cached under -37219015.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            int first = KeyEvent.getMaxKeyCode() >> 16;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class<?>) ReflectionCache.resolveClass(first,
                                    (char) (54145 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    pair[1] = newRight;
                    // The left half is updated from the new right char, so the two updates within
                    // a round must stay in this order.
                    char currentLeft = pair[0];
                    int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (c ^ 0xccfbcf74fe61b22cL);
                    int shiftedRight = newRight >>> 5;
                    char leftKey = a;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) leftKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(Color.green(0),
                                    (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                    11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                    int roundNext = $11 + 101;
                    $10 = roundNext % 128;
                    int roundParity = roundNext % 2;
                }
                // The mixed pair is written back at the same position it was read from.
                full[counter.count] = pair[0];
                full[counter.count + 1] = pair[1];
                try {
                    // counter.count is changed only by this reflective call, so it is what
                    // advances the loop to the next pair.
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null) {
                        int first = TextUtils.indexOf("", "", 0, 0);
                        char second = (char) (54145 - Color.red(0));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class<?>) ReflectionCache.resolveClass(first, second,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // As in g, only the first length chars form the result and length must not exceed the
            // buffer size.
            output[0] = new String(full, 0, length);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Clears the connecting flag of the given connection.
     */
    static boolean access$2500(zzjb connection, boolean value) {
        // Lets code outside this class clear zzb directly; the boolean argument is never read and
        // the result is always false.
        int zero = 2 % 2;
        int next = f + 121;
        j = next % 128;
        int parity = next % 2;
        connection.zzb = false;
        int after = f + 117;
        j = after % 128;
        int afterParity = after % 2;
        return false;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause; callers
        // write throw rethrow$(...) because the method never returns normally.
        throw (T) thrown;
    }
}
