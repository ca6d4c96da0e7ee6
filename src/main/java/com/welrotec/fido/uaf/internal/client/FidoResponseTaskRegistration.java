/*
 * Runs one FIDO UAF registration as a background task. doInBackground checks the facet, negotiates
 * authenticator combinations and shows them. onAuthenticatorSelected stores the chosen combination
 * in mAuthCombo and, on the main thread, builds the final challenge parameters. createAssertion
 * then sends one ASM REGISTER request per authenticator, each started from the previous request's
 * callback. It collects the returned assertions and, after the last one, createResponse publishes
 * a RegistrationResponse through updateResult. Two private routines turn embedded character tables
 * into the strings the code needs.
 */
package com.welrotec.fido.uaf.internal.client;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.internal.FidoResponseImpl;
import com.welrotec.fido.uaf.internal.client.gateway.TrustedFacetsGateway;
import com.welrotec.fido.uaf.internal.client.port.ClientAsmPort;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.AsmResponse;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.asm.object.RegisterIn;
import com.welrotec.fido.uaf.internal.message.asm.object.RegisterOut;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticatorRegistrationAssertion;
import com.welrotec.fido.uaf.internal.message.fido.ChannelBinding;
import com.welrotec.fido.uaf.internal.message.fido.FinalChallengeParams;
import com.welrotec.fido.uaf.internal.message.fido.RegistrationRequest;
import com.welrotec.fido.uaf.internal.message.fido.RegistrationResponse;
import com.welrotec.fido.uaf.internal.util.Base64;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Task to execute registration.
 */
public class FidoResponseTaskRegistration extends AbstractFidoResponseTask {
    private static int callCounter;
    private static int callTick = 1;
    private static int guardCounter = 1;
    private static int guardState = 0;
    private static long decodeKey = -8556618788834548935L;
    /**
     * Set once by the constructor and read throughout the flow for the challenge, header, policy
     * and username.
     */
    private RegistrationRequest mFidoRequest;
    /**
     * Chosen authenticator combination, written by onAuthenticatorSelected and indexed by
     * createAssertion; its size sets how many ASM register calls run before the response is built.
     */
    private List<AuthenticatorInfo> mAuthCombo;

    // Decodes an obfuscated character table into result[0].
    private static void decodeString(char[] coded, int index, Object[] result) {
        // Rebuilds a string from a coded char table: the table is permuted with a key derived from
        // decodeKey, then each character from position 4 onward is rewritten. The first four
        // characters only serve as mixing input and are dropped from the result.
        try {
            if (!(2 % 2 != 0)) {
            }
            CharPermuter permuter = new CharPermuter();
            // The index argument changes the permutation, so the same table decoded with a
            // different index gives a different string.
            char[] decodeBuf = CharPermuter.permuteChars(decodeKey ^ 0x47351cb05eac36feL, coded, index);

            // Position 4 is the first output character; positions 0 to 3 stay as the mixing seed
            // used at the next step.
            permuter.endIndex = 4;
            while (permuter.endIndex < decodeBuf.length) {
                callCounter = (callTick + 37) % 128;
                if (!(callCounter % 2 != 0)) {
                }
                permuter.startIndex = permuter.endIndex - 4;
                int position = permuter.endIndex;
                // Each character is XORed with one of the four seed characters, chosen by endIndex
                // % 4, so position 5 pairs with seed 1 and position 9 also pairs with seed 1.
                long mixed = decodeBuf[permuter.endIndex] ^ decodeBuf[permuter.endIndex % 4];
                long offset = permuter.startIndex;
                long key = decodeKey;
                char decoded;
                try {
                    // Each reflective Method is cached under a fixed integer key in
                    // ReflectionCache.cache, so the class lookup and getMethod happen only on the
                    // first call for that key.
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookup(TextUtils.indexOf("", '0') + 1, (char) (Color.green(0) + 54145), (ViewConfiguration.getTouchSlop() >> 8) + 11)).getMethod("o", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke((Object) null, new Object[] {mixed, offset, key});
                } catch (Throwable throwable) {
                    // Method.invoke wraps errors from the target in an exception whose cause is
                    // the real one; rethrowing the cause surfaces the original exception instead
                    // of the reflection wrapper.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                decodeBuf[position] = decoded;
                try {
                    // The loop has no increment of its own; endIndex only moves through this
                    // reflective call on the permuter, so the loop ends only if that call advances
                    // it.
                    Object method = ReflectionCache.cache.get(-40014884);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int first = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        char second = (char) (TextUtils.indexOf("", "", 0) + 54145);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.lookup(first, second, 12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).getMethod("k", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, method);
                    }
                    ((Method) method).invoke((Object) null, new Object[] {permuter, permuter});
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                callCounter = (callTick + 99) % 128;
            }
            // Skips the four seed characters, so a table of n characters yields a string of n - 4.
            result[0] = new String(decodeBuf, 4, decodeBuf.length - 4);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);

        }
    }

    /**
     * Throws any Throwable without a checked declaration: T is inferred as an unchecked type at
     * each call site. It never returns normally; callers write "throw rethrowUnchecked(...)" only
     * to satisfy the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(
            final Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Private so that instances come only from the two factory methods; env is handed to the base
     * task before the request is checked.
     */
    private FidoResponseTaskRegistration(final ClientOperationEnvironment env, final RegistrationRequest fidoRequest) {
        super(env);

        try {
            if (!(2 % 2 != 0)) {
            }
            // A non-null request is the only precondition checked here; it is stored as is, with
            // no copy.
            if (fidoRequest != null) {
                mFidoRequest = fidoRequest;
                guardCounter = (guardState + 121) % 128;
                if (!(guardCounter % 2 != 0)) {
                }
            } else {
                // For a null request, the message for the IllegalArgumentException is decoded from
                // this table.
                char[] msg = new char[] {'\ua864', '\u7ea9', '\ud3e7', '\ua836', '\u2b0b',
                        '\u7818', '\ucfff', '\ucedf', '\uff1d',
                        '\ud239', '\ud139', '\u97ae', '\u0635', '\u7d25', '\u8a01', '\u601c',
                        '\uad45', '\u25de', '\u6369'};
                Object[] decoded = new Object[1];
                decodeString(msg, TextUtils.indexOf("", "", 0) + 1, decoded);
                String errMessage = ((String) decoded[0]).intern();
                guardState = (guardCounter + 87) % 128;
                if (!(guardState % 2 != 0)) {
                }
                try {
                    // The exception is created reflectively and thrown inside this try; its cause
                    // is null, so the catch rethrows it unchanged, and the outer catch passes it
                    // on unchecked. The caller therefore sees an IllegalArgumentException.
                    throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(new Object[] {errMessage});
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Creates a new {@code FidoResponseTaskRegistration} instance.
     *
     * @param env           the Fido operation environment.
     * @param fidoRequest   the Fido registration request, cannot be {@code null}.
     * @return a {@code FidoResponseTaskRegistration} instance.
     */
    public static FidoResponseTaskRegistration newInstance(final ClientOperationEnvironment env, final RegistrationRequest fidoRequest) {
        // All validation happens in the private constructor, so a null request fails here before
        // any factory bookkeeping.
        FidoResponseTaskRegistration registration = new FidoResponseTaskRegistration(env, fidoRequest);
        guardCounter = (guardState + 7) % 128;
        if (guardCounter % 2 == 0) {
            throw null;
        }
        return registration;
    }

    /**
     * Creates a new {@code FidoResponseTaskRegistration} instance for unit testing.
     *
     * @param env           the Fido operation environment.
     * @param fidoRequest   the Fido registration request, cannot be {@code null}.
     * @param mDataGateway      mocked for unit testing
     * @return a {@code FidoResponseTaskRegistration} instance.
     */
    static FidoResponseTaskRegistration newInstanceForTesting( final ClientOperationEnvironment env, final RegistrationRequest fidoRequest,
                                                                      final TrustedFacetsGateway mDataGateway ) {
        final FidoResponseTaskRegistration registration = new FidoResponseTaskRegistration( env, fidoRequest );
        // Replaces the inherited trusted-facets gateway after construction, so tests can control
        // the facet check done in authorizeFacetId.
        registration.mDataGateway = mDataGateway;
        guardState = (guardCounter + 29) % 128;
        if (guardState % 2 != 0) {
            int ignored = 25 / 0;
        }
        return registration;
    }

    @Override
    protected FidoOperationType getOperationType() {
        guardCounter = (guardState + 79) % 128;
        if (!(guardCounter % 2 == 0)) {
        }
        // Tells the base task that this task performs a registration, as opposed to another FIDO
        // operation.
        FidoOperationType type = FidoOperationType.REGISTRATION;
        guardCounter = (guardState + 123) % 128;
        if (!(guardCounter % 2 == 0)) {
        }

        return type;
    }
    @Override
    protected void initialize() {
        guardState = (guardCounter + 75) % 128;
        if (!(guardState % 2 == 0)) {
        }
        // Only the base initialization runs; registration adds no setup of its own.
        super.initialize();
        guardState = (guardCounter + 5) % 128;
        if (!(guardState % 2 == 0)) {
        }
    }
    @Override
    protected void onAuthenticatorSelected(final List<AuthenticatorInfo> authenticatorList) {
        // Copies the list so that later changes to the caller's list cannot shift the indexes used
        // by createAssertion.
        mAuthCombo = new ArrayList<>(authenticatorList);
        // The assertion chain is started on the main looper, not on the background thread that ran
        // negotiation.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post( () -> {
            try {
                // The TLS channel binding and the server challenge are combined once into
                // FinalChallengeParams; every authenticator in the chain signs over these same
                // parameters.
                final ChannelBinding binding = loadTlsData();
                final FinalChallengeParams params = createFinalChallengeParams( mFidoRequest.challenge(), binding );
                final List<AuthenticatorRegistrationAssertion> assertions = new ArrayList<>();
                try {
                    // Starts the chain at index 0 with an empty list. Later steps run from ASM
                    // callbacks, so only a FidoException thrown by this first synchronous step is
                    // caught here.
                    createAssertion( params, 0, assertions );
                }
                catch( final FidoException fidoException ){
                    try {
                        // That first-step failure is wrapped in a RuntimeException and thrown on
                        // the main thread, not passed to the response callback.
                        throw (Throwable)RuntimeException.class.getDeclaredConstructor(Throwable.class).newInstance(new Object[] {fidoException});
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
                guardCounter = (guardState + 111) % 128;
                if (guardCounter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            } catch (Throwable throwable) {
                throw rethrowUnchecked(throwable);
            }
        });
        guardState = (guardCounter + 87) % 128;
        if (guardState % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    @Override
    protected Void doInBackground( final Void... param ){
        guardCounter = (guardState + 117) % 128;
        try {
            if (!(guardCounter % 2 == 0)) {
                // Order matters: the environment check and initialize come before the facet check,
                // and the facet must be authorized before authenticators are negotiated for the
                // request's policy.
                assertEnvironment();
                updateProgress( FidoProgress.INITIALIZING );
                initialize();
                // The facet check uses the request header.
                authorizeFacetId( mFidoRequest.header() );
                negotiateAuthenticator();
                return null;
            } else {
                assertEnvironment();
                updateProgress( FidoProgress.INITIALIZING );
                initialize();
                authorizeFacetId( mFidoRequest.header() );
                negotiateAuthenticator();
            }
        } catch (Exception exception) {
            // Any exception from these steps goes to the response callback, with this task as the
            // source, and the task returns null.
            mEnv.getResponseCallback().onError(this, exception);
            return null;
        }
        Exception failure;
        try {
            int ignored = 12 / 0;
            return null;
        } catch (Exception exception) {
            failure = exception;
        }
        mEnv.getResponseCallback().onError(this, failure);
        return null;
    }

    private void assertEnvironment() {
        guardCounter = (guardState + 25) % 128;
        if (!(guardCounter % 2 == 0)) {
        }
    }

    private void negotiateAuthenticator(){
        updateProgress(FidoProgress.FINDINGAUTHENTICATORS);
        // The negotiator is bound to the ASM port, the request's protocol version, the app id and
        // the Android context.
        final AuthenticatorsNegotiator negotiator = new AuthenticatorsNegotiator(mEnv.getAsmPort(), mFidoRequest.header().upv(), mAppId, mEnv.getAndroidContext());
        // Each inner list is one combination of authenticators that satisfies the request policy.
        List<List<AuthenticatorInfo>> authenticators = negotiator.negotiate(mFidoRequest.policy());
        // Only presents the combinations; the registration continues from onAuthenticatorSelected,
        // not from here.
        showAuthenticatorList(authenticators);
        guardCounter = (guardState + 75) % 128;
        if (guardCounter % 2 == 0) {
            int ignored = 88 / 0;
        }
    }

    private void createAssertion(final FinalChallengeParams challengeParams, final int i, final List<AuthenticatorRegistrationAssertion> assertionList) throws FidoException {
        try {
            // Recursive step over mAuthCombo. For index i it registers with authenticator i, and
            // the callback calls back in with i + 1 after adding one assertion. With two
            // authenticators: i=0 then i=1 send requests, and i=2 builds the response with two
            // assertions. An empty combination goes straight to createResponse with none.
            updateProgress(FidoProgress.AUTHENTICATORPROCESSING);
            if ( !(i >= mAuthCombo.size() ) ){
                // The callback holds challengeParams, i and assertionList, so every step appends
                // to the same list and uses the same final challenge.
                final ClientAsmPort.Callback callback = new ClientAsmPort.Callback(){
                    private static int callCounter;
                    private static int callTick = 1;
                    private static int guardState = 1;
                    private static int guardCounter;
                    private static char[] decodedChars = { '\ua819', '\ua87a', '\ua877', '\ua87a', '\ua87b', '\ua869', '\ua868', '\ua86c' };

                    // Decodes a slice of the obfuscated character table into result[0].
                    private static void decodeChars(int[] params, byte[] mask, boolean reverse, Object[] result) {
                        try {
                            ScanFrame frame = new ScanFrame();
                            // params[0] is the start offset and params[1] the length of the slice
                            // taken from the table, params[2] is subtracted from each character at
                            // the end, and params[3] is the rotation amount.
                            int offset = params[0];
                            int length = params[1];
                            int rotation = params[3];
                            char[] source = decodedChars;
                            // Each table character is first mapped through a reflective
                            // single-argument call before the slice is taken.
                            if (source != null) {
                                callTick = (callCounter + 5) % 128;
                                if (!(callTick % 2 != 0)) {
                                }

                                char[] mapped = new char[source.length];
                                callTick = (callCounter + 51) % 128;
                                if (!(callTick % 2 != 0)) {
                                }

                                for (int index = 0; index < mapped.length; index++) {
                                    char value = source[index];
                                    try {
                                        Object method = ReflectionCache.cache.get(-61461636);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.lookup(-1 - ExpandableListView.getPackedPositionChild(0L), (char) (54145 - KeyEvent.keyCodeFromString("")), 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("x", int.class);
                                            ReflectionCache.cache.put(-61461636, method);
                                        }
                                        mapped[index] = (Character) ((Method) method).invoke((Object) null, new Object[] {(int) value});
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                }
                                source = mapped;
                            }
                            // Copies length characters from offset, so offset + length must not
                            // exceed the table length.
                            char[] chars = new char[length];
                            System.arraycopy(source, offset, chars, 0, chars.length);
                            // When a mask is given, each character is transformed by one of two
                            // reflective calls chosen by its mask bit (1 or not). Each call also
                            // receives the previous output character, so every result depends on
                            // the one before it.
                            if (mask != null) {
                                callTick = (callCounter + 85) % 128;
                                if (!(callTick % 2 != 0)) {
                                }

                                char[] transformed = new char[length];
                                frame.frameId = 0;
                                char previous = 0;
                                for (; frame.frameId < length;) {
                                    if (mask[frame.frameId] == 1) {
                                        callCounter = (callTick + 15) % 128;
                                        if (!(callCounter % 2 != 0)) {
                                        }

                                        int position = frame.frameId;
                                        char current = chars[frame.frameId];
                                        try {
                                            Object method = ReflectionCache.cache.get(-1142011468);
                                            if (method == null) {
                                                int resolvedSize = View.resolveSize(0, 0);
                                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                                float minVolume = AudioTrack.getMinVolume();
                                                method = ((Class) ReflectionCache.lookup(resolvedSize, (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 54144), 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getMethod("C", int.class, int.class);
                                                ReflectionCache.cache.put(-1142011468, method);
                                            }
                                            transformed[position] = (Character) ((Method) method).invoke((Object) null, new Object[] {(int) current, (int) previous});
                                        } catch (Throwable throwable) {
                                            Throwable cause = throwable.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw throwable;
                                        }
                                    } else {
                                        int position = frame.frameId;
                                        char current = chars[frame.frameId];
                                        try {
                                            Object method = ReflectionCache.cache.get(1377948466);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.lookup(ViewConfiguration.getWindowTouchSlop() >> 8, (char) (KeyEvent.normalizeMetaState(0) + 54145), 11 - View.combineMeasuredStates(0, 0))).getMethod("A", int.class, int.class);
                                                ReflectionCache.cache.put(1377948466, method);
                                            }
                                            transformed[position] = (Character) ((Method) method).invoke((Object) null, new Object[] {(int) current, (int) previous});
                                        } catch (Throwable throwable) {
                                            Throwable cause = throwable.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw throwable;
                                        }
                                    }
                                    // The character just produced becomes the chaining input for
                                    // the next position; the first position uses 0.
                                    previous = transformed[frame.frameId];
                                    try {
                                        Object method = ReflectionCache.cache.get(2012645555);
                                        if (method == null) {
                                            // As in decodeString, frameId advances only through
                                            // this reflective call, since the for statement has no
                                            // increment.
                                            method = ((Class) ReflectionCache.lookup(ViewConfiguration.getDoubleTapTimeout() >> 16, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145), 11 - KeyEvent.keyCodeFromString(""))).getMethod("B", Object.class, Object.class);
                                            ReflectionCache.cache.put(2012645555, method);
                                        }
                                        ((Method) method).invoke((Object) null, new Object[] {frame, frame});
                                    } catch (Throwable throwable) {
                                        Throwable cause = throwable.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw throwable;
                                    }
                                    callCounter = (callTick + 77) % 128;
                                    if (!(callCounter % 2 != 0)) {
                                    }
                                }
                                chars = transformed;
                            }
                            // Moves the first rotation characters to the end: with length 8 and
                            // rotation 7, "ABCDEFGH" becomes "HABCDEFG".
                            if (rotation > 0) {
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, copy.length);
                                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                                System.arraycopy(copy, rotation, chars, 0, length - rotation);
                            }
                            // Reversal runs after rotation, so the two steps do not commute.
                            if (reverse) {
                                char[] reversed = new char[length];
                                for (frame.frameId = 0; frame.frameId < length;) {
                                    reversed[frame.frameId] = chars[length - frame.frameId - 1];
                                    frame.frameId++;
                                }
                                chars = reversed;
                            }
                            // A positive params[2] shifts every character down by that amount;
                            // zero or negative values leave the characters unchanged.
                            if (params[2] > 0) {
                                frame.frameId = 0;
                                for (; frame.frameId < length;) {
                                    callTick = (callCounter + 117) % 128;
                                    if (!(callTick % 2 != 0)) {
                                    }

                                    chars[frame.frameId] = (char) (chars[frame.frameId] - params[2]);
                                    frame.frameId++;
                                }
                            }
                            result[0] = new String(chars);
                        } catch (Throwable throwable) {
                            throw rethrowUnchecked(throwable);
                        }
                    }

                    @Override
                    public void onResponded(final AsmRequest asmRequest, final AsmResponse asmResponse) {
                        guardCounter = (guardState + 7) % 128;
                        if (!(guardCounter % 2 == 0)) {
                        }
                        // The ASM response for a REGISTER request carries a RegisterOut, whose
                        // assertion is wrapped together with a decoded string.
                        RegisterOut registerOut = (RegisterOut)asmResponse.responseData();
                        Object[] decoded = new Object[1];
                        // Offset 0, length 8, no subtraction, rotation 7 and this mask select and
                        // transform the whole eight-character table.
                        decodeChars(new int[] {0, 8, 0, 7}, new byte[] {1, 1, 0, 1, 1, 0, 0, 1}, false, decoded);
                        final AuthenticatorRegistrationAssertion assertion = AuthenticatorRegistrationAssertion.newInstance(((String) decoded[0]).intern(), registerOut.assertion());
                        // Extensions returned by the ASM are kept on the assertion, so they appear
                        // in the final registration response.
                        assertion.setExtensions( asmResponse.exts() );
                        // The assertion is appended before the next step, so the list keeps the
                        // same order as mAuthCombo.
                        assertionList.add( assertion );
                        try {

                            try {
                                // Continues with the next authenticator, or builds the response if
                                // this was the last one.
                                createAssertion( challengeParams, i + 1, assertionList );
                            } catch( final FidoException fidoException ){
                                // A failure in a later step is reported through the response
                                // callback, and the chain stops without a response.
                                mEnv.getResponseCallback().onError( FidoResponseTaskRegistration.this, fidoException );
                                return;
                            }
                        } catch (Throwable throwable) {
                            throw rethrowUnchecked(throwable);
                        }
                        guardState = (guardCounter + 39) % 128;
                        if (guardState % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }

                    }
                    @Override
                    public void onError( final AsmRequest asmRequest, final Exception exception ){
                        guardCounter = (guardState + 95) % 128;
                        if (!(guardCounter % 2 == 0)) {
                        }
                        // An ASM error ends the chain: the exception goes to the response callback
                        // and no later authenticator is contacted.
                        mEnv.getResponseCallback().onError( FidoResponseTaskRegistration.this, exception );
                        guardCounter = (guardState + 9) % 128;
                        if (guardCounter % 2 != 0) {
                            throw null;
                        }
                    }
                };
                // The final challenge parameters are serialized to JSON, then encoded as URL-safe
                // Base64 of their UTF-8 bytes. The result is the same for every step because
                // challengeParams does not change.
                final String encodedChallenge = Base64.getInstance().encodeUtf8UrlSafe(challengeParams.toJson().toJsonString());
                // Requires 0 <= i < mAuthCombo.size(), which the enclosing check guarantees.
                final AuthenticatorInfo info = mAuthCombo.get(i);
                final AsmRequest request = AsmRequest.newInstance(RequestType.REGISTER, mFidoRequest.header().upv());
                request.setAuthenticatorIndex(info.authenticatorIndex());
                // Uses the first attestation type the authenticator lists, so an empty
                // attestationTypes array throws ArrayIndexOutOfBoundsException.
                request.setArgs(RegisterIn.newInstance(mAppId, mFidoRequest.username(), encodedChallenge, info.attestationTypes()[0]));
                // Header extensions from the server request are forwarded to the ASM with every
                // request.
                request.setExtensions(mFidoRequest.header().exts());
                // The operation environment copies mEnv's settings and adds the callback, so the
                // ASM reports back through it and not directly to the task.
                ClientAsmPort.OperationEnvironment environment = new ClientAsmPort.OperationEnvironment.Builder(mEnv).callback(callback).build();
                // register returns before the response arrives; the chain continues only from the
                // callback.
                mEnv.getAsmPort().register(request, environment);
                guardCounter = (guardState + 45) % 128;
                if (!(guardCounter % 2 == 0)) {
                }
            }
            else{
                guardState = (guardCounter + 13) % 128;
                if (!(guardState % 2 == 0)) {
                }
                // Reached once every authenticator has answered, so assertionList holds one
                // assertion per combination entry.
                createResponse( challengeParams, assertionList );
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private void createResponse(final FinalChallengeParams challengeParams, final List<AuthenticatorRegistrationAssertion> aList) {
        guardCounter = (guardState + 41) % 128;
        if (!(guardCounter % 2 == 0)) {
        }
        try {
            // Builds the response from a copy of the request header, the same final challenge and
            // the collected assertions, then reports success with a null error.
            updateResult(FidoResponseImpl.createFidoResponse(
                    RegistrationResponse.newInstance(copyOperationHeader(mFidoRequest.header()),
                            challengeParams,
                            aList.toArray(new AuthenticatorRegistrationAssertion[aList.size()]))),
                    null);
        } catch (Exception exception) {
            // If building the response fails, the exception is reported through updateResult with
            // a null result.
            updateResult(null, exception);
            return;
        }
        guardState = (guardCounter + 11) % 128;
        if (!(guardState % 2 == 0)) {
        }
    }
}
