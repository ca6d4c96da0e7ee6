/*
 * Provides the network helpers for the measurement layer. zzf reports whether the device has a
 * connected active network. zza(URL) opens an HttpURLConnection with fixed timeouts and no
 * redirect following. zza(HttpURLConnection), which other classes reach through access$2500, reads
 * a whole response body into a byte array. The strings these methods need are built at run time by
 * f and g, which write their result into a one-element output array and use reflectively resolved
 * helpers cached in ReflectionCache, while checked exceptions pass out through rethrow$ without
 * being declared.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.Clock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import util.codec.PointState;
import util.codec.ScanRegion;
import util.codec.ReflectionCache;

/**
 * Extends zzkb and passes its zzke to the superclass. The only instance field is the SSL factory
 * zzb; every other field is static and shared across all instances.
 */
public final class zzfa extends zzkb {

	/**
	 * $11 and $10 are counters updated only inside f, each reduced modulo 128 after every update
	 * so it stays within 0..127.
	 */
	private static int $11 = 1;
	// region string decoding state
	private static char[] c;
	/**
	 * b and c are assigned only by a(), which the static initializer runs. g reads c as its lookup
	 * table and passes b through a reflective helper to get the width used in its table indexing.
	 */
	private static char b;
	/**
	 * Seed passed with each character to the per-character helper in f; it is assigned only after
	 * a() has run.
	 */
	private static int a;
	/**
	 * d and e are package-visible counters updated by most methods here. Each is reduced modulo
	 * 128 after each update, so it stays within 0..127; d starts at 1 and e at 0.
	 */
	static int d = 1;
	static int e;
	private static int $10;

	static {
        // a() runs before a is assigned, so c and b are filled before any method can call g.
        a();
		a = 1202472508;
	}
	// endregion

	private final SSLSocketFactory zzb = null;

	public zzfa(final zzke stateController) {
		super(stateController);
	}

	/**
	 * Returns whether a network is connected to device.
	 */
	public final boolean zzf() {
		try {
			int i = 2 % 2;
			// zzak from the superclass is called before the context is read or any string is
			// built.
			zzak();
			final Context context = this.zzn();
			final char[] argumentChars = {};
			final int argumentSeed = 251 - Color.green(0);
			final int argumentRotation = (android.os.Process.myPid() >> 22) + 12;
			final int argumentLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12;
			final Object[] argumentOutput = new Object[1];
			// f builds the argument string from the seed, rotation and length computed above, with
			// reversal enabled. intern() then yields the canonical String instance.
			f(argumentChars,
					argumentSeed,
					argumentRotation,
					true,
					argumentLength,
					argumentOutput
			);
			final String argument = ((String) argumentOutput[0]).intern();
			final Object serviceResult;
			try {
				Object[] args = {argument};
				final char[] classChars = {};
				final int classLength = TextUtils.indexOf("", '0', 0, 0) + 24;
				final byte classKey = (byte) (ExpandableListView.getPackedPositionType(0L) + 113);
				final Object[] classOutput = new Object[1];
				// g yields a class name that Class.forName loads. A second g call yields the name
				// of a public method on that class that takes one String.
				g(classChars, classLength, classKey, classOutput);
				final Class<?> clazz = Class.forName((String) classOutput[0]);
				final char[] methodChars = {};
				final int methodLength = 16 - (ViewConfiguration.getJumpTapTimeout() >> 16);
				final byte methodKey = (byte) (34 - ImageFormat.getBitsPerPixel(0));
				final Object[] methodOutput = new Object[1];
				g(methodChars, methodLength, methodKey, methodOutput);
				final Method method = clazz.getMethod(
						(String) methodOutput[0],
						String.class);
				// The method is invoked on the context with the built argument. Its return value
				// is cast to ConnectivityManager below, so a result of any other type would raise
				// ClassCastException there.
				serviceResult = method.invoke(context, args);
			} catch (final Throwable throwable) {
				// Reflection wraps an exception thrown by the invoked method in
				// InvocationTargetException, and rethrowing the cause lets callers see the
				// original exception. Failures with no cause, such as a missing class or method,
				// propagate as they are.
				final Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
			final ConnectivityManager connectivityManager = (ConnectivityManager) serviceResult;

			NetworkInfo networkInfo = null;
			// getActiveNetworkInfo can throw SecurityException when the app lacks the
			// network-state permission. The catch leaves networkInfo null, so the method answers
			// false instead of failing.
			try {
				networkInfo = connectivityManager.getActiveNetworkInfo();
			} catch (final SecurityException ignored) {
				// without permission the network is treated as not connected
			}
			// The answer is true only when an active network exists and reports isConnected. A
			// null NetworkInfo, meaning there is no active network, falls through to false.
			if (networkInfo != null) {
				int counter = d + 13;
				e = counter % 128;
				int parity = counter % 2;
				if (networkInfo.isConnected()) {
					int connectedCounter = d + 69;
					e = connectedCounter % 128;
					int connectedParity = connectedCounter % 2;
					return true;
				}
			}
			return false;
		} catch (final Throwable undeclared) {
			// rethrow$ throws the caught Throwable unchanged, so checked exceptions escape without
			// a throws clause. The throw keyword is there only to satisfy the compiler.
			throw rethrow$(undeclared);
		}
	}

    // Reads the whole response body and closes the input stream.
    private static byte[] zza(final HttpURLConnection connection) {
        try {
            int i = 2 % 2;
            // in stays null if getInputStream fails, so both close calls below are skipped in that
            // case.
            InputStream in = null;
            final byte[] bytes;
            try {
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                in = connection.getInputStream();
                // The body is read in 1024-byte chunks. A 2500-byte body can arrive as reads of
                // 1024, 1024 and 452 bytes, though a stream may return fewer bytes per read.
                final byte[] chunkBytes = new byte[1024];
                while (true) {
                    final int chunkLen = in.read(chunkBytes);
                    // read returns -1 at end of stream, and with a non-empty buffer it blocks
                    // rather than returning 0, so this test ends the loop only when the body is
                    // exhausted.
                    if (chunkLen <= 0) {
                        break;
                    }
                    int counter = d + 123;
                    e = counter % 128;
                    int parity = counter % 2;
                    baos.write(chunkBytes, 0, chunkLen);
                }
                bytes = baos.toByteArray();
            } catch (final Throwable throwable) {
                // On any failure the stream is closed before the original exception is rethrown.
                // If close itself throws, that exception replaces the original one.
                if (in != null) {
                    in.close();
                }
                throw throwable;
            }
            // The success path closes the stream only after the bytes are copied out, so the
            // returned array does not depend on the open stream.
            if (in != null) {
                in.close();
                int closeCounter = d + 121;
                e = closeCounter % 128;
                int closeParity = closeCounter % 2;
            }
            int counter = d + 47;
            e = counter % 128;
            int parity = counter % 2;
            return bytes;
        } catch (final Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

	/**
	 * Opens a http(s) connection with given URL.
	 *
	 * @return an HttpURLConnection
	 */
	protected final HttpURLConnection zza(final URL url) throws IOException {
        try {
            int i = 2 % 2;
            int counter = e + 31;
            d = counter % 128;
            final URLConnection rawConnection;
            if (counter % 2 == 0) {
                rawConnection = url.openConnection();
                boolean isHttp = rawConnection instanceof HttpURLConnection;
                int trap = 39 / 0;
            } else {
                rawConnection = url.openConnection();
            }

            // A URL whose connection is not an HttpURLConnection, such as a file URL, is rejected
            // with an IOException whose message f builds, and the opened connection is not used
            // further.
            if (!(rawConnection instanceof HttpURLConnection)) {
                final char[] messageChars = {};
                final int capsMode = TextUtils.getCapsMode("", 0, 0) + 234;
                final int rotation = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
                final int messageLength = TextUtils.indexOf("", '0', 0, 0) + 33;
                final Object[] messageOutput = new Object[1];
                f(
                        messageChars,
                        capsMode,
                        rotation,
                        false,
                        messageLength,
                        messageOutput
                );
                final String message = (String) messageOutput[0];
                throw new IOException(message.intern());
            }

            final SSLSocketFactory sslSocketFactory = this.zzb;
            if (sslSocketFactory != null && rawConnection instanceof HttpsURLConnection) {
                int factoryCounter = d + 45;
                e = factoryCounter % 128;
                if (factoryCounter % 2 != 0) {
                    ((HttpsURLConnection) rawConnection).setSSLSocketFactory(sslSocketFactory);
                    ((Object) null).hashCode();
                    throw null;
                }
                ((HttpsURLConnection) rawConnection).setSSLSocketFactory(sslSocketFactory);
            }

            final HttpURLConnection connection = (HttpURLConnection) rawConnection;
            // setDefaultUseCaches changes the default for URLConnections created afterwards, not
            // only this one, so it turns caching off for those as well.
            connection.setDefaultUseCaches(false);
            // Both timeouts are in milliseconds: 60 seconds to connect and 61 seconds per read. A
            // value of 0 would instead mean waiting without limit.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx response reaches the caller, which has to
            // handle the Location header itself.
            connection.setInstanceFollowRedirects(false);
            // The connection is configured but not yet connected. The caller starts the request,
            // for example by reading the response as zza(HttpURLConnection) does.
            connection.setDoInput(true);
            int returnCounter = d + 45;
            e = returnCounter % 128;
            int parity = returnCounter % 2;
            return connection;
        } catch (final Throwable undeclared) {
            throw rethrow$(undeclared);
        }
	}

	@Override
	public final zzki zzg() {
        int i = 2 % 2;
        int counter = d + 81;
        e = counter % 128;
        int parity = counter % 2;
        // Delegates to zzkb and returns its result unchanged. The counter lines around the call
        // only update d and e.
        zzki result = super.zzg();
        int returnCounter = d + 31;
        e = returnCounter % 128;
        if (returnCounter % 2 != 0) {
            int trap = 42 / 0;
        }
        return result;
	}

	@Override
	public final zzn e_() {
        int i = 2 % 2;
        int counter = d + 57;
        e = counter % 128;
        int parity = counter % 2;
        // Returns the superclass result. d+57 goes to e, then e+27 goes back to d; starting from
        // d=1 this gives e=58 and then d=85.
        zzn result = super.e_();
        int returnCounter = e + 27;
        d = returnCounter % 128;
        int returnParity = returnCounter % 2;
        return result;
	}

	@Override
	public final zzac zzi() {
        int i = 2 % 2;
        int counter = d + 45;
        e = counter % 128;
        if (counter % 2 != 0) {
            super.zzi();
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the zzac supplied by zzkb; the parity test above only depends on the shared
        // counters.
        return super.zzi();
	}

	@Override
	public final zzfu zzj() {
        int i = 2 % 2;
        int counter = d + 95;
        e = counter % 128;
        int parity = counter % 2;
        // Delegates to zzkb. e is set from d before the call and d from e after it, each kept
        // below 128.
        zzfu result = super.zzj();
        int returnCounter = e + 11;
        d = returnCounter % 128;
        int returnParity = returnCounter % 2;
        return result;
	}

	@Override
	public final void zza() {
        int i = 2 % 2;
        int counter = d + 59;
        e = counter % 128;
        int parity = counter % 2;
        // Runs the superclass zza; the counter arithmetic before and after it only updates d and
        // e.
        super.zza();
        if (parity != 0) {
            throw null;
        }
        int returnCounter = d + 81;
        e = returnCounter % 128;
        int returnParity = returnCounter % 2;
	}

	@Override
	public final void zzb() {
        int i = 2 % 2;
        int counter = d + 35;
        e = counter % 128;
        int parity = counter % 2;
        // Runs the superclass zzb, after which d is recomputed from e plus 71 modulo 128.
        super.zzb();
        int returnCounter = e + 71;
        d = returnCounter % 128;
        if (returnCounter % 2 == 0) {
            int trap = 22 / 0;
        }
	}

	@Override
	public final void zzc() {
        int i = 2 % 2;
        int counter = e + 123;
        d = counter % 128;
        int parity = counter % 2;
        // Runs the superclass zzc; here d is derived from e rather than the reverse.
        super.zzc();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
	}

	@Override
	public final void zzd() {
        int i = 2 % 2;
        int counter = d + 39;
        e = counter % 128;
        int parity = counter % 2;
        // Runs the superclass zzd. d and e are updated in turn: e from d plus 39, then d from e
        // plus 107.
        super.zzd();
        int returnCounter = e + 107;
        d = returnCounter % 128;
        int returnParity = returnCounter % 2;
	}

	@Override
	public final zzah zzl() {
        int i = 2 % 2;
        int counter = e + 121;
        d = counter % 128;
        int parity = counter % 2;
        // Returns the zzah from zzkb, after d is updated from e plus 121.
        zzah result = super.zzl();
        if (parity == 0) {
            int trap = 65 / 0;
        }
        return result;
	}

	@Override
	public final Clock zzm() {
        int i = 2 % 2;
        int counter = d + 111;
        e = counter % 128;
        int parity = counter % 2;
        // Returns the Clock supplied by zzkb, after e is set from d plus 111.
        Clock result = super.zzm();
        if (parity != 0) {
            int trap = 69 / 0;
        }
        return result;
	}

	@Override
	public final Context zzn() {
        int i = 2 % 2;
        int counter = d + 91;
        e = counter % 128;
        if (counter % 2 != 0) {
            super.zzn();
            throw null;
        }
        // Returns the Context held by zzkb. zzf uses this context as the target of its reflective
        // call.
        Context result = super.zzn();
        int returnCounter = d + 103;
        e = returnCounter % 128;
        int returnParity = returnCounter % 2;
        return result;
	}

	@Override
	public final zzeu zzo() {
        int i = 2 % 2;
        int counter = d + 93;
        e = counter % 128;
        if (counter % 2 != 0) {
            super.zzo();
            throw null;
        }
        // Returns the zzeu from zzkb; the update after the call sets d from e plus 49.
        zzeu result = super.zzo();
        int returnCounter = e + 49;
        d = returnCounter % 128;
        int returnParity = returnCounter % 2;
        return result;
	}

	@Override
	public final zzkm zzp() {
        int i = 2 % 2;
        int counter = d + 75;
        e = counter % 128;
        int parity = counter % 2;
        // Returns the zzkm from zzkb, and e is recomputed from d both before and after the call.
        zzkm result = super.zzp();
        int returnCounter = d + 77;
        e = returnCounter % 128;
        int returnParity = returnCounter % 2;
        return result;
	}

	@Override
	public final zzft zzq() {
        int i = 2 % 2;
        int counter = d + 33;
        e = counter % 128;
        int parity = counter % 2;
        // Returns the zzft supplied by zzkb, after e is set from d plus 33.
        zzft result = super.zzq();
        if (parity != 0) {
            int trap = 23 / 0;
        }
        return result;
	}

	@Override
	public final zzew zzr() {
        int i = 2 % 2;
        int counter = d + 9;
        e = counter % 128;
        int parity = counter % 2;
        // Returns the zzew from zzkb, with e recomputed from d before and after the call.
        zzew result = super.zzr();
        int returnCounter = d + 65;
        e = returnCounter % 128;
        if (returnCounter % 2 != 0) {
            int trap = 81 / 0;
        }
        return result;
	}

	@Override
	public final zzff zzs() {
        int i = 2 % 2;
        int counter = d + 1;
        e = counter % 128;
        int parity = counter % 2;
        // Returns the zzff from zzkb; starting from d=1, e becomes 2 and then d becomes 51.
        zzff result = super.zzs();
        int returnCounter = e + 49;
        d = returnCounter % 128;
        int returnParity = returnCounter % 2;
        return result;
	}

	@Override
	public final zzx zzt() {
        int i = 2 % 2;
        int counter = d + 21;
        e = counter % 128;
        if (counter % 2 != 0) {
            super.zzt();
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the zzx supplied by zzkb, after which d is set from e plus 87.
        zzx result = super.zzt();
        int returnCounter = e + 87;
        d = returnCounter % 128;
        int returnParity = returnCounter % 2;
        return result;
	}

	@Override
	public final zzw zzu() {
        int i = 2 % 2;
        int counter = e + 1;
        d = counter % 128;
        if (counter % 2 == 0) {
            super.zzu();
            throw null;
        }
        // Returns the zzw from zzkb; both counter updates in this method are derived from e.
        zzw result = super.zzu();
        int returnCounter = e + 93;
        d = returnCounter % 128;
        if (returnCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
	}

    /**
     * Static bridge that lets other classes call the private zza(HttpURLConnection). The connector
     * argument is not read.
     */
    static byte[] access$2500(final zzfa connector, final HttpURLConnection connection) {
        int i = 2 % 2;
        int counter = e + 73;
        d = counter % 128;
        int parity = counter % 2;
        byte[] bytes = zza(connection);
        int returnCounter = d + 81;
        e = returnCounter % 128;
        if (returnCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bytes;
    }

    // region string decoding methods
    // Decodes an obfuscated string into output[0].
    private static void f(
            final char[] chars,
            final int seedOffset,
            final int rotation,
            final boolean reverse,
            final int length,
            final Object[] output
    ) {
        try {
            int i = 2 % 2;
            // state.offset is the loop index. The reflective helper receives state, and it is the
            // only thing that changes state.offset inside the loops.
            final PointState state = new PointState();
            // length fixes the output size. chars must hold at least length elements, because each
            // position reads chars[offset].
            char[] buffer = new char[length];
            state.offset = 0;
            while (state.offset < length) {
                state.height = chars[state.offset];
                // Each output character starts as seedOffset plus the input character, truncated
                // to 16 bits by the char cast; for example, 100 plus 20 gives 120.
                buffer[state.offset] = (char) (seedOffset + state.height);
                final int index = state.offset;
                final char value = buffer[index];
                final int seed = zzfa.a;
                final char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) value;
                    // Method objects are looked up in ReflectionCache by an integer key. A method
                    // is resolved and stored only on the first miss, so later calls skip resolving
                    // the class.
                    Object methodInstance = ReflectionCache.cache.get(1488302548);
                    if (methodInstance == null) {
                        methodInstance = ((Class<?>) ReflectionCache.resolveClass(
                                ViewConfiguration.getWindowTouchSlop() >> 8,
                                (char) (View.combineMeasuredStates(0, 0) + 54145),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11
                        )).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, methodInstance);
                    }
                    // The helper is static and is invoked with a null receiver. It takes the
                    // character value and the seed a, and its returned char replaces the buffer
                    // entry.
                    decoded = (Character) ((Method) methodInstance).invoke(null, args);
                } catch (final Throwable throwable) {
                    final Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                buffer[index] = decoded;
                try {
                    // The loop has no increment of its own, so its progress depends on this call
                    // changing state.offset.
                    Object[] args = {state, state};
                    Object methodInstance = ReflectionCache.cache.get(-887308328);
                    if (methodInstance == null) {
                        final int classIndex = ViewConfiguration.getTouchSlop() >> 8;
                        final long threadTime = SystemClock.currentThreadTimeMillis();
                        final float scrollFriction = ViewConfiguration.getScrollFriction();
                        methodInstance = ((Class<?>) ReflectionCache.resolveClass(
                                classIndex,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 54144),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10
                        )).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, methodInstance);
                    }
                    ((Method) methodInstance).invoke(null, args);
                } catch (final Throwable throwable) {
                    final Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                int counter = $11 + 1;
                $10 = counter % 128;
                int parity = counter % 2;
            }
            // A positive rotation turns the buffer left by that many places. For length 5 and
            // rotation 2, abcde becomes cdeab: the first two characters are copied to the end and
            // the other three to the front. A rotation larger than length would make arraycopy
            // throw.
            if (rotation > 0) {
                int counter = $10 + 79;
                $11 = counter % 128;
                int parity = counter % 2;
                state.width = rotation;
                // Copying into temp first means no arraycopy call reads from positions it has
                // already overwritten in buffer.
                final char[] temp = new char[length];
                System.arraycopy(buffer, 0, temp, 0, length);
                System.arraycopy(temp,
                        0,
                        buffer,
                        length - state.width,
                        state.width);
                System.arraycopy(temp,
                        state.width,
                        buffer,
                        0,
                        length - state.width);
            }
            // Reversal writes buffer back to front into a new array, so cdeab becomes baedc. Here
            // too the index advances only through the helper call.
            if (reverse) {
                final char[] reversed = new char[length];
                state.offset = 0;
                while (state.offset < length) {
                    reversed[state.offset] = buffer[length - state.offset - 1];
                    try {
                        Object[] args = {state, state};
                        // This uses the same cache key as the first loop, so whichever call
                        // resolves the method first fills the entry for both.
                        Object methodInstance = ReflectionCache.cache.get(-887308328);
                        if (methodInstance == null) {
                            final int classIndex = ViewConfiguration.getPressedStateDuration() >> 16;
                            final char classKey = (char) (54145 - TextUtils.getOffsetAfter("", 0));
                            final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            methodInstance = ((Class<?>) ReflectionCache.resolveClass(
                                    classIndex,
                                    classKey,
                                    11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                            )).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, methodInstance);
                        }
                        ((Method) methodInstance).invoke(null, args);
                    } catch (final Throwable throwable) {
                        final Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
                int counter = $10 + 109;
                $11 = counter % 128;
                int parity = counter % 2;
                buffer = reversed;
            }

            // Rotation is applied before reversal, and the finished string is delivered through
            // output[0] rather than as a return value.
            final String decodedString = new String(buffer);
            int counter = $11 + 39;
            $10 = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            output[0] = decodedString;
        } catch (final Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Decodes an obfuscated string into output[0].
    private static void g(
            final char[] chars,
            final int length,
            final byte seedOffset,
            final Object[] output
    ) {
        try {
            // boundaries carries pair state between this method and its reflective helpers. right,
            // top, bottom and depth are never assigned here, so their values come from those
            // helpers.
            final ScanRegion boundaries = new ScanRegion();
            // When c is non-null, each table character is passed through a one-argument helper
            // into a fresh array, and the static c is not modified. An empty c yields an empty
            // table.
            char[] table = zzfa.c;
            if (table != null) {
                final int tableLength = table.length;
                final char[] decodedTable = new char[tableLength];
                for (int j = 0; j < tableLength; j++) {
                    final char scrambledChar = table[j];
                    final char unscrambledChar;
                    try {
                        Object[] args = {(int) scrambledChar};
                        Object methodInstance = ReflectionCache.cache.get(-61759546);
                        if (methodInstance == null) {
                            methodInstance = ((Class<?>) ReflectionCache.resolveClass(
                                    ViewConfiguration.getTouchSlop() >> 8,
                                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                    11 - TextUtils.getOffsetBefore("", 0)
                            )).getMethod("", int.class);
                            ReflectionCache.cache.put(-61759546, methodInstance);
                        }
                        unscrambledChar = (Character) ((Method) methodInstance).invoke(null, args);
                    } catch (final Throwable throwable) {
                        final Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    decodedTable[j] = unscrambledChar;
                }
                table = decodedTable;
            }

            // b goes through the same helper, cached under the same key. Its result is the width
            // used in every table index computed below.
            final char keyChar = zzfa.b;
            final char unscrambledOffset;
            try {
                Object[] args = {(int) keyChar};
                Object methodInstance = ReflectionCache.cache.get(-61759546);
                if (methodInstance == null) {
                    final float minVolume = AudioTrack.getMinVolume();
                    methodInstance = ((Class<?>) ReflectionCache.resolveClass(
                            minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                            (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                            View.resolveSize(0, 0) + 11
                    )).getMethod("", int.class);
                    ReflectionCache.cache.put(-61759546, methodInstance);
                }
                unscrambledOffset = (Character) ((Method) methodInstance).invoke(null, args);
            } catch (final Throwable throwable) {
                final Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            // With an odd length the last character has no partner and is decoded alone by
            // subtracting seedOffset. For length 5, positions 0-1 and 2-3 form pairs and position
            // 4 is handled this way.
            final char[] result = new char[length];
            final int evenLength;
            if (length % 2 != 0) {
                evenLength = length - 1;
                result[evenLength] = (char) (chars[evenLength] - seedOffset);
            } else {
                evenLength = length;
            }

            // Decode pairs
            if (evenLength > 1) {
                // Characters are processed two at a time, with boundaries.left stepping by 2 at
                // the end of each pass.
                boundaries.left = 0;
                while (boundaries.left < evenLength) {
                    boundaries.topEdge = chars[boundaries.left];
                    boundaries.leftEdge = chars[boundaries.left + 1];
                    // Two equal characters skip the table, and each is simply shifted down by
                    // seedOffset.
                    if (boundaries.topEdge == boundaries.leftEdge) {
                        result[boundaries.left] = (char) (boundaries.topEdge - seedOffset);
                        result[boundaries.left + 1] = (char) (boundaries.leftEdge - seedOffset);
                    } else {
                        final int scanResult;
                        try {
                            final Object[] args = {
                                    boundaries,
                                    boundaries,
                                    (int) unscrambledOffset,
                                    boundaries,
                                    boundaries,
                                    (int) unscrambledOffset,
                                    boundaries,
                                    boundaries,
                                    (int) unscrambledOffset,
                                    boundaries,
                                    boundaries,
                                    (int) unscrambledOffset,
                                    boundaries
                            };
                            Object methodInstance = ReflectionCache.cache.get(1683327277);
                            if (methodInstance == null) {
                                final float minVolume = AudioTrack.getMinVolume();
                                methodInstance = ((Class<?>) ReflectionCache.resolveClass(
                                        minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                        View.getDefaultSize(0, 0) + 11
                                )).getMethod(
                                        "",
                                        Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class,
                                        Object.class
                                );
                                ReflectionCache.cache.put(1683327277, methodInstance);
                            }
                            // This helper's integer result is compared with boundaries.bottom to
                            // choose among three ways of indexing the table.
                            scanResult = (Integer) ((Method) methodInstance).invoke(null, args);
                        } catch (final Throwable throwable) {
                            final Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        if (scanResult == boundaries.bottom) {
                            final int sequenceValue;
                            try {
                                final Object[] args = {
                                        boundaries,
                                        boundaries,
                                        (int) unscrambledOffset,
                                        (int) unscrambledOffset,
                                        boundaries,
                                        boundaries,
                                        (int) unscrambledOffset,
                                        (int) unscrambledOffset,
                                        boundaries,
                                        (int) unscrambledOffset,
                                        boundaries
                                };
                                Object methodInstance = ReflectionCache.cache.get(2135900775);
                                if (methodInstance == null) {
                                    methodInstance = ((Class<?>) ReflectionCache.resolveClass(
                                            ViewConfiguration.getEdgeSlop() >> 16,
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                            ImageFormat.getBitsPerPixel(0) + 12
                                    )).getMethod(
                                            "",
                                            Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class,
                                            int.class, int.class, Object.class, int.class,
                                            Object.class
                                    );
                                    ReflectionCache.cache.put(2135900775, methodInstance);
                                }
                                sequenceValue = (Integer) ((Method) methodInstance).invoke(null, args);
                            } catch (final Throwable throwable) {
                                final Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            // Indices here and below are row times width plus column, where width
                            // is the value derived from b. For width 5, row 2 and column 3 give
                            // index 13.
                            final int decodedIndex = boundaries.top * unscrambledOffset
                                    + boundaries.bottom;
                            result[boundaries.left] = table[sequenceValue];
                            result[boundaries.left + 1] = table[decodedIndex];
                        } else if (boundaries.right == boundaries.top) {
                            // When right equals top, both column values step back by one with
                            // wraparound. Adding width minus 1 before the modulo keeps the result
                            // non-negative, so with width 5, column 0 becomes 4 and column 3
                            // becomes 2.
                            boundaries.depth = (boundaries.depth + unscrambledOffset - 1) % unscrambledOffset;
                            boundaries.bottom = (boundaries.bottom + unscrambledOffset - 1) % unscrambledOffset;
                            final int regionA = boundaries.right * unscrambledOffset + boundaries.depth;
                            final int regionB = boundaries.top * unscrambledOffset + boundaries.bottom;
                            result[boundaries.left] = table[regionA];
                            result[boundaries.left + 1] = table[regionB];
                        } else {
                            // Otherwise the columns are exchanged between the rows: the first
                            // character uses row right with column bottom, and the second uses row
                            // top with column depth.
                            final int regionA = boundaries.right * unscrambledOffset + boundaries.bottom;
                            final int regionB = boundaries.top * unscrambledOffset + boundaries.depth;
                            result[boundaries.left] = table[regionA];
                            result[boundaries.left + 1] = table[regionB];
                        }
                    }
                    boundaries.left = boundaries.left + 2;
                }
            }

            // As the final step, every character, including an unpaired last one, is XORed with
            // the same fixed mask. The pair logic above therefore works on values before this mask
            // is applied.
            for (int offset = 0; offset < length; offset++) {
                result[offset] ^= 0x359a;
            }

            output[0] = new String(result);
        } catch (final Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Fills the static state that g reads. It is called from the static initializer, before a is
     * assigned.
     */
    static void a() {
        c = new char[]{};
        b = '\u67e9';
    }
    // endregion

	@Override
	protected final boolean zze() {
        // Returns true when d plus 101 is odd, which is when d is even. With d at 1 the sum is
        // 102, so e becomes 102 and the result is false.
        int i = 2 % 2;
        int counter = d + 101;
        e = counter % 128;
        return counter % 2 != 0;
	}

    /**
     * The cast to T is unchecked and erased at run time, so the Throwable is thrown as is while
     * call sites treat T as unchecked. The RuntimeException return type is never produced; it only
     * lets callers write throw rethrow$(x).
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
