/*
 * Chooses, for an SSL socket, the first connection spec at or after a saved index that the socket
 * supports. It applies that spec through Internal.instance and remembers where to resume on the
 * next attempt. After a connection fails, isRecoverable marks later attempts as fallback and
 * decides whether to try again, going by the exception type and by whether a further compatible
 * spec exists. Each spec's compatibility is asked of ConnectionSpec.dispatch. When none remains,
 * the thrown message joins strings from decode with the fallback flag, the spec list and the
 * socket's enabled protocols. nextModeIndex, isFallback and isFallbackPossible carry over between
 * calls on one instance.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

/**
 * Selects a connection spec for a new connection and tracks whether another spec may be tried
 * after a failure.
 */
public final class ConnectionSpecSelector {
    /**
     * Counters rewritten as (value + constant) % 128, which keeps each of them in the range 0 to
     * 127.
     */
    private static int mCursor;
    private static int mStep = 1;
    /**
     * Second argument of the per-character transform in decode; it is the same for every
     * character.
     */
    private static int mSeed = 1202472647;
    private static int stepA = 1;
    private static int stepB;
    /**
     * True once a connection failure has been reported.
     */
    private boolean isFallback;

    /**
     * True if a later spec in {@link #connectionSpecs} is compatible with the socket.
     */
    private boolean isFallbackPossible;

    /**
     * The index of the next {@link #connectionSpecs} to attempt.
     */
    private int nextModeIndex = 0;
    /**
     * The specs to attempt with connections.
     */
    private final List<ConnectionSpec> connectionSpecs;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list change what is
     * selected.
     */
    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * Returns the next spec compatible with the supplied {@link SSLSocket} and applies it to the
     * socket.
     *
     * @throws UnknownServiceException if no remaining spec is compatible with the socket.
     */
    public final ConnectionSpec selectConnectionSpec(SSLSocket sslSocket) {
        // Scans from nextModeIndex, not from zero, so specs tried by earlier calls are skipped.
        // For specs [A, B, C] with nextModeIndex 0, where A is incompatible and B is compatible, B
        // is returned and nextModeIndex becomes 2.
        try {
            int i = 2 % 2;
            int index = this.nextModeIndex;
            int size = connectionSpecs.size();
            ConnectionSpec connectionSpec;
            while (true) {
                // Running off the end leaves connectionSpec null, which selects the failure path
                // below.
                if (index >= size) {
                    connectionSpec = null;
                    break;
                }
                connectionSpec = connectionSpecs.get(index);
                // ConnectionSpec.dispatch, given the spec and the socket, answers whether the spec
                // is compatible; an incompatible spec is skipped.
                if (!(Boolean) ConnectionSpec.dispatch(new Object[]{connectionSpec, sslSocket}, -1641311582,
                        1641311583, System.identityHashCode(connectionSpec))) {
                    index++;
                    continue;
                }
                // Moves past the chosen spec before hasNextSpec runs, so that check only looks at
                // specs after this one.
                this.nextModeIndex = index + 1;
                int i1 = stepB + 69;
                stepA = i1 % 128;
                int i2 = i1 % 2;
                break;
            }
            if (connectionSpec != null) {
                int i1 = stepA + 37;
                stepB = i1 % 128;
                int i2 = i1 % 2;
                // Computed before apply, so a later isRecoverable call knows whether a retry could
                // pick another spec.
                isFallbackPossible = hasNextSpec(sslSocket);
                // isFallback stays false until isRecoverable has been called, so only retries are
                // applied in fallback mode.
                Internal.instance.apply(connectionSpec, sslSocket, isFallback);
                int i3 = stepB + 29;
                stepA = i3 % 128;
                if (i3 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return connectionSpec;
            }
            // Failure path: three decoded strings are joined with the fallback flag, the spec list
            // and the socket's enabled protocols to form the exception message.
            char[] cs = {};
            int i1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 211;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 18;
            int i3 = 48 - (android.os.Process.myTid() >> 22);
            Object[] os;
            Object[] os1 = os = new Object[1];
            decode(cs, i1, i2, true, i3, os);
            String s = ((String) os1[0]).intern();
            StringBuilder builder = new StringBuilder(s).append(isFallback);
            char[] cs1 = {};
            int i4 = TextUtils.getTrimmedLength("") + 201;
            int i5 = TextUtils.getTrimmedLength("") + 1;
            int i6 = 8 - Color.alpha(0);
            Object[] os2;
            Object[] os3 = os2 = new Object[1];
            decode(cs1, i4, i5, true, i6, os2);
            StringBuilder builder1 = builder.append(((String) os3[0]).intern()).append(connectionSpecs);
            char[] cs2 = {};
            float minVolume = AudioTrack.getMinVolume();
            int i7 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 215;
            int i8 = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i9 = 21 - android.os.Process.getGidForName("");
            Object[] os4;
            Object[] os5 = os4 = new Object[1];
            decode(cs2, i7, i8, true, i9, os4);
            String str = builder1.append(((String) os5[0]).intern())
                    .append(Arrays.toString(sslSocket.getEnabledProtocols())).toString();
            // The exception is caught by the handler below and rethrown unchanged through
            // sneakyThrow.
            throw new UnknownServiceException(str);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes an obfuscated string and stores it in {@code out[0]}.
     */
    private static void decode(char[] chars, int offset, int rotation, boolean reverse, int length, Object[] out) {
        // Builds the string in up to three steps: each character is offset and transformed, then
        // the whole array may be rotated left and reversed. Failures inside reflective calls are
        // unwrapped to their cause before being rethrown.
        try {
            int i2 = 2 % 2;
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            Throwable e;
            loop: while (true) {
                if (state.index < length) {
                    int i3 = mStep + 7;
                    mCursor = i3 % 128;
                    int i4 = i3 % 2;
                    state.current = chars[state.index];
                    // Adds offset to the source char; the char cast wraps modulo 65536.
                    result[state.index] = (char) (offset + state.current);
                    int index = state.index;
                    char c = result[index];
                    int seed = mSeed;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) c;
                        // The transform is cached in DynamicLoader.cache under its key; on a miss
                        // it is loaded through DynamicLoader.loadClass and stored. Its Character
                        // result replaces the offset char.
                        Object o = DynamicLoader.cache.get(1488302548);
                        if (o == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            o = ((Class) DynamicLoader.loadClass(
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                    (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                    .getMethod("", int.class, int.class);
                            DynamicLoader.cache.put(1488302548, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, args);
                    } catch (Throwable e2) {
                        e = e2;
                        break;
                    }
                    result[index] = charValue;
                    try {
                        // state.index is not incremented in this loop, so reaching length depends
                        // on this call moving it forward.
                        Object[] args = {state, state};
                        Object o = DynamicLoader.cache.get(-887308328);
                        if (o == null) {
                            o = ((Class) DynamicLoader.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (54144 - MotionEvent.axisFromString("")), 11 - Color.alpha(0)))
                                    .getMethod("", Object.class, Object.class);
                            DynamicLoader.cache.put(-887308328, o);
                        }
                        ((Method) o).invoke(null, args);
                    } catch (Throwable e2) {
                        e = e2;
                        break;
                    }
                    int i5 = mCursor + 101;
                    mStep = i5 % 128;
                    int i6 = i5 % 2;
                    continue;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab. A rotation larger than length gives a negative copy length, and
                // System.arraycopy throws IndexOutOfBoundsException.
                if (rotation > 0) {
                    state.shift = rotation;
                    char[] copy = new char[length];
                    // The copy is needed because both moves must read the original order while
                    // they write into result.
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                }
                // Reverses after rotating, so cdeab from the example becomes baedc; this loop also
                // depends on the reflective call to move state.index.
                if (!!reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        int i3 = mCursor + 11;
                        mStep = i3 % 128;
                        int i4 = i3 % 2;
                        reversed[state.index] = result[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object o = DynamicLoader.cache.get(-887308328);
                            if (o == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                o = ((Class) DynamicLoader.loadClass(
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                        (char) (54144
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                        .getMethod("", Object.class, Object.class);
                                DynamicLoader.cache.put(-887308328, o);
                            }
                            ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break loop;
                        }
                    }
                    result = reversed;
                }
                out[0] = new String(result);
                return;
            }
            // Unwraps the InvocationTargetException from a failed reflective call so that the
            // underlying exception is rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reports that the connection for the most recently-returned {@link ConnectionSpec} failed and
     * returns whether another connection attempt may be made.
     *
     * @param e The exception caught
     * @return whether or not a recoverable error occurred
     */
    public final boolean isRecoverable(IOException e) {
        // Records the failure first, so the next selected spec is applied with fallback set even
        // when this call returns false.
        try {
            int i = 2 % 2;
            boolean recoverable = true;
            isFallback = true;
            // With no later compatible spec there is nothing to fall back to, whatever the
            // exception.
            if (!isFallbackPossible) {
                int i1 = stepB + 85;
                stepA = i1 % 128;
                int i2 = i1 % 2;
                return false;
            }
            // Protocol errors and interruptions, including socket timeouts, which are
            // InterruptedIOException subclasses, are not retried with another spec.
            if (e instanceof ProtocolException) {
                return false;
            }
            if (e instanceof InterruptedIOException) {
                int i1 = stepB + 77;
                stepA = i1 % 128;
                int i2 = i1 % 2;
                return false;
            }
            // A handshake failure caused by a CertificateException returns false; other handshake
            // failures stay recoverable and return true below.
            boolean handshakeFailure = e instanceof SSLHandshakeException;
            if (!!handshakeFailure) {
                int i1 = stepB + 97;
                int i2 = i1 % 128;
                stepA = i2;
                if (i1 % 2 == 0) {
                    throw null;
                }
                i2 += 21;
                stepB = i2 % 128;
                int i3 = i2 % 2;
                if (e.getCause() instanceof CertificateException) {
                    return false;
                }
            }
            if (e instanceof SSLPeerUnverifiedException) {
                int i1 = stepB + 81;
                stepA = i1 % 128;
                return i1 % 2 != 0 ? false : recoverable;
            }
            // For exceptions other than handshake failures, SSLProtocolException and any other
            // SSLException keep recoverable true. Any non-SSL IOException, such as a
            // ConnectException, sets it to false.
            if (!handshakeFailure) {
                int step = stepA;
                int i1 = step + 93;
                stepB = i1 % 128;
                int i2 = i1 % 2;
                if (!(e instanceof SSLProtocolException)) {
                    step += 3;
                    stepB = step % 128;
                    int i3 = step % 2;
                    if (!(e instanceof SSLException)) {
                        recoverable = false;
                    }
                }
            }
            int i1 = stepB + 17;
            stepA = i1 % 128;
            int i2 = i1 % 2;
            return recoverable;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns true if there's another TLS mode to try.
     */
    private boolean hasNextSpec(SSLSocket sslSocket) {
        // Looks ahead from nextModeIndex without changing it. It returns true at the first
        // compatible spec and false once the list is exhausted; for [A, B, C] after B was chosen,
        // only C is checked.
        int i = 2 % 2;
        int index = this.nextModeIndex;
        int i1 = stepA + 15;
        while (true) {
            stepB = i1 % 128;
            int i2 = i1 % 2;
            if (index >= connectionSpecs.size()) {
                break;
            }
            int i3 = stepB + 39;
            stepA = i3 % 128;
            if (i3 % 2 == 0) {
                ConnectionSpec connectionSpec = connectionSpecs.get(index);
                ((Boolean) ConnectionSpec.dispatch(new Object[]{connectionSpec, sslSocket}, -1641311582, 1641311583,
                        System.identityHashCode(connectionSpec))).booleanValue();
                ((Object) null).hashCode();
                throw null;
            }
            ConnectionSpec connectionSpec = connectionSpecs.get(index);
            // Uses the same compatibility test as selectConnectionSpec.
            if (!!(Boolean) ConnectionSpec.dispatch(new Object[]{connectionSpec, sslSocket}, -1641311582,
                    1641311583, System.identityHashCode(connectionSpec))) {
                return true;
            }
            index++;
            i1 = stepA + 25;
        }
        int i2 = stepA + 29;
        stepB = i2 % 128;
        int i3 = i2 % 2;
        return false;
    }

    /**
     * Rethrows any throwable without wrapping it; the type variable is erased, so checked
     * exceptions pass through undeclared, and the call never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
