/*
 * Wraps a face-recognition SDK as a faceprint authenticator. Static factories build an instance
 * from a licensor, a callback, the global enroller settings and a context obtained reflectively
 * from the caller's context. doEnroll, doUnenroll and checkIsEnrolled each call initialize first,
 * then delegate to the face authenticator supplied by mFaceIdFactory. Enrollment runs on a fresh
 * thread and reports through the callback, while doUnenroll must already be off the main thread
 * and hands a VerifyRunnable to a shared RetryExecutor. Exception messages and two reflective
 * names are rebuilt at runtime from static tables by decodeMessage and decodeName, which call
 * helper methods looked up reflectively and cached in ReflectionCache.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.biometric.auth.face.FaceAuthenticator;
import com.welrotec.biometric.crypto.Biometric;
import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintAuthenticator;
import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintLicensor;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.token.DoubleTimeRetryStrategy;
import com.welrotec.fido.uaf.internal.FidoNISTDRBG;
import com.welrotec.fido.uaf.internal.authenticator.token.RetryExecutor;
import com.welrotec.fido.uaf.internal.authenticator.token.RetryStrategy;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.storage.FidoStorageSQLiteImpl;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

import util.codec.ScanOptions;
import util.codec.CharSlot;
import util.codec.ReflectionCache;
import util.codec.Observable3;
import util.codec.EnrollMarker;

public class FaceIdFaceprintAuthenticator extends FaceprintAuthenticator {

    /**
     * Null for instances from newInstanceForIsEnrolled; doEnroll calls it directly on failure and
     * passes it to the listeners, and doUnenroll hands it to VerifyRunnable.
     */
    private final FaceprintAuthenticator.Callback mCallback;

    private final FaceprintEnrollerSettingsInternal mSettings;
    /**
     * Cast from the FaceprintLicensor passed in, so any other implementation fails with
     * ClassCastException at construction; a null licensor passes the cast and stays null.
     */
    private final FaceprintLicensorInternal mLicensor;
    /**
     * This is not the context handed to the constructor but the object returned by the reflected
     * method invoked on it; every storage, factory and verifier built here receives this one.
     */
    private final Context mContext;

    /**
     * False unless injectDisableBioSDKInitialization is called; when true, initialize skips
     * Biometric setup but still installs the DRBG provider.
     */
    private boolean mDisableBioSDK;

    /**
     * Created in the constructor and given to mFaceIdFactory there, so replacing it later through
     * injectLicensorStorage reaches VerifyRunnable but not the factory already built.
     */
    private FaceprintLicensorStorage mLicensorStorage;
    /**
     * Stays null until the first doUnenroll creates an SQLite-backed store, unless a store was
     * injected before that.
     */
    private FidoStorage mAuthenticatorStorage;

    /**
     * Null means doUnenroll falls back to a DoubleTimeRetryStrategy built from the verifier's face
     * authenticator.
     */
    private RetryStrategy mRetryStrategy;

    private RetryExecutor mRetryExecutor;
    /**
     * Created lazily on the first doUnenroll and reused on every later call.
     */
    private FaceIdVerifierFacade mVerifier;

    private FaceIdFactoryFacade mFaceIdFactory;

    /**
     * Package-private; reached through of, which validates licensor and callback, and through
     * newInstanceForIsEnrolled, which passes both as null.
     */
    FaceIdFaceprintAuthenticator(
            final FaceprintEnrollerSettingsInternal settings,
            final Context context,
            final FaceprintLicensor licensor,
            final FaceprintAuthenticator.Callback callback) {
        super();

        mSettings = settings;

        // The context class and method names are stored encoded and resolved reflectively
        Context resolvedContext;
        try {
            // Each argument to decodeName is computed from platform calls, taking the sign of a
            // value or its high 16 or 24 bits and adding it to a fixed base, so the offset, key
            // and length exist only at runtime.
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int classOffset = 1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char classKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11024);
            int classLength = (KeyEvent.getMaxKeyCode() >> 16) + 23;
            Object[] className = new Object[1];
            decodeName(classOffset, classKey, classLength, className);
            Class<?> contextClass = Class.forName((String) className[0]);

            int methodOffset = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char methodKey = (char) (28506 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int methodLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
            Object[] methodName = new Object[1];
            decodeName(methodOffset, methodKey, methodLength, methodName);
            // The method is looked up with no parameter types and invoked on the caller's context
            // with no arguments; its result is cast to Context, so a method returning anything
            // else fails here.
            resolvedContext = (Context) contextClass.getMethod((String) methodName[0], (Class<?>[]) null)
                    .invoke(context, (Object[]) null);
        } catch (Throwable e) {
            // Method.invoke wraps the target's own exception in InvocationTargetException, so the
            // cause is rethrown when present; otherwise the original throwable, such as a
            // ClassNotFoundException from forName, propagates undeclared through sneakyThrow.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        mContext = resolvedContext;

        mLicensor = (FaceprintLicensorInternal) licensor;
        mCallback = callback;

        mLicensorStorage = new FaceprintLicensorStorage(mContext);
        // The factory is built now from the licensor storage and resolved context;
        // injectFactoryFacade can replace it afterwards.
        mFaceIdFactory = FaceIdFactoryFacade.ofLicenseParams(mLicensorStorage, mContext);

        // One stable thread for retries
        mRetryExecutor = new RetryExecutor(
                Executors.newFixedThreadPool(1));
    }

    /**
     * One of three int keys set in the static block; decodeMessage passes it to the reflected w
     * helper and also XORs it with a long constant to shift table indexes.
     */
    private static int lookupKeyA;

    /**
     * Used by doUnenroll: throws IllegalStateException when isEnrolled reports false, with a
     * message that decodeMessage builds from five computed arguments and that is then interned.
     */
    private void assertEnrolled() {
        if (!isEnrolled()) {
            int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 777970772;
            int lengthKey = MotionEvent.axisFromString("") - 39;
            byte mask = (byte) View.resolveSize(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int seed = 199951196 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            short shift = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            Object[] message = new Object[1];
            decodeMessage(offset, lengthKey, mask, seed, shift, message);
            throw new IllegalStateException(((String) message[0]).intern());
        }
    }

    /**
     * Counterpart used by doEnroll: throws IllegalStateException with a decoded message when an
     * enrollment already exists, before any background work starts.
     */
    private void assertNotEnrolled() {
        if (this.isEnrolled()) {
            int offset = 777970784 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int lengthKey = -40 - View.resolveSizeAndState(0, 0, 0);
            byte mask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int seed = 199951134 + AndroidCharacter.getMirror('0');
            short shift = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] message = new Object[1];
            decodeMessage(offset, lengthKey, mask, seed, shift, message);
            throw new IllegalStateException(((String) message[0]).intern());
        }
    }

    /**
     * The callback is wrapped in a frame adapter decorator, which a frame picker decorator bound
     * to the enroller then decorates; the resulting EnrollMarker is what doEnroll registers as the
     * enroller's observer and removes again on failure.
     */
    private EnrollMarker createListeners(final Observable3 enroller, final Callback callback) {
        return new FaceIdFramePickerDecorator(enroller)
                .decorate(new FaceIdFrameAdapterDecorator(callback));
    }

    /**
     * Creates an instance of {@link FaceIdFaceprintAuthenticator} solely for calling {@link #checkIsEnrolled}.
     * @param context an application context or a context wrapped by an application context (e.g. application's activity)
     * @return an instance of {@link FaceIdFaceprintAuthenticator} that can be used *only* to call {@link #checkIsEnrolled}.
     */
    public static FaceIdFaceprintAuthenticator newInstanceForIsEnrolled(
            final Context context) {
        // Settings come from the global environment singleton rather than the caller; the cast
        // fails if that environment holds a different settings implementation.
        final FaceprintEnrollerSettingsInternal settings = (FaceprintEnrollerSettingsInternal) GlobalFaceprintEnvironment.getInstance()
                .getFaceprintEnrollerSettings();

        return new FaceIdFaceprintAuthenticator(settings, context, null, null);
    }

    /**
     * Gives the caller a Controller once enrollment has been started; its cancel() calls isReady()
     * on the same enroller instance that was passed to enroll.
     */
    private void notifyCallerEnrollStarted(
            final Callback callback,
            final Observable3 enroller) {
        callback.onStartEnrollment(
                new FaceprintAuthenticator.Controller() {

                    @Override
                    public void cancel() {
                        enroller.isReady();
                    }

                });
    }

    /**
     * Factory method to initialize a {@link FaceIdFaceprintAuthenticator}
     * @param context an application context or a context wrapped by an application context (e.g. application's activity)
     * @param licensor the object that holds the license for this servised (i.e. app ID and license info)
     * @param callback implementation of the callback methods to deliver user information and events occurred in the SDK
     * @return an instance of {@link FaceIdFaceprintAuthenticator} initialized and ready to perform enrollment or authentication
     */
    public static FaceIdFaceprintAuthenticator of(
            final Context context,
            final FaceprintLicensor licensor,
            final FaceprintAuthenticator.Callback callback) {
        // Arguments are checked before any settings are read; each failure throws
        // IllegalArgumentException whose text decodeMessage rebuilds. The context is not checked
        // here, so a null context fails later inside the constructor's reflective call.
        if (licensor == null) {
            int offset = 777970813 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int lengthKey = -40 - View.MeasureSpec.getMode(0);
            byte mask = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int seed = 199951227 - KeyEvent.keyCodeFromString("");
            short shift = (short) Color.green(0);
            Object[] message = new Object[1];
            decodeMessage(offset, lengthKey, mask, seed, shift, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        // A null callback is rejected the same way, with its own set of computed decoding
        // arguments.
        if (callback == null) {
            int offset = 761193584 - Color.rgb(0, 0, 0);
            float length = PointF.length(0.0F, 0.0F);
            int lengthKey = -40 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte mask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int seed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 199951227;
            short shift = (short) (AndroidCharacter.getMirror('0') - 48);
            Object[] message = new Object[1];
            decodeMessage(offset, lengthKey, mask, seed, shift, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }

        final FaceprintEnrollerSettingsInternal settings = (FaceprintEnrollerSettingsInternal) GlobalFaceprintEnvironment.getInstance()
                        .getFaceprintEnrollerSettings();

        final FaceIdFaceprintAuthenticator fPA = new FaceIdFaceprintAuthenticator(settings, context, licensor, callback);

        return fPA;
    }

    @Override
    public void doEnroll() {
        // initialize and the enrollment check run on the calling thread, so an existing enrollment
        // throws IllegalStateException to the caller instead of reaching onError.
        initialize();

        assertNotEnrolled();

        runInBackground(
                new Runnable() {
                    @Override
                    public void run() {
                        // Both start null so the catch block can tell how far setup got; the
                        // observer is removed only when the enroller was created and the listeners
                        // were built.
                        Observable3 enroller = null;
                        EnrollMarker enrollListeners = null;
                        try {
                            final FaceAuthenticator authenticator = FaceIdFaceprintAuthenticator.this.mFaceIdFactory.getFaceAuthenticator();

                            enroller = FaceIdFaceprintAuthenticator.this.mFaceIdFactory.createEnroller(
                                    FaceIdFaceprintAuthenticator.this.mLicensor,
                                    FaceIdFaceprintAuthenticator.this.mSettings);

                            enrollListeners = createListeners(enroller, FaceIdFaceprintAuthenticator.this.mCallback);
                            // The observer is registered before enroll is called, so the listeners
                            // are in place for anything the enroller publishes during that call.
                            enroller.addObserver(enrollListeners);

                            final int timeout = FaceIdFaceprintAuthenticator.this.mSettings.getTimeout();

                            authenticator.enroll(
                                    enroller,
                                    timeout,
                                    new EnrollerCallback(enroller, enrollListeners, FaceIdFaceprintAuthenticator.this.mCallback, FaceIdFaceprintAuthenticator.this.mLicensor));

                            // The caller's onStartEnrollment is reached only after enroll returns
                            // without throwing; an exception from enroll skips it and goes to
                            // onError instead.
                            notifyCallerEnrollStarted(FaceIdFaceprintAuthenticator.this.mCallback, enroller);
                        } catch (final Exception e) {
                            if (enroller != null && enrollListeners != null) {
                                enroller.removeObserver(enrollListeners);
                            }

                            // Any Exception from the factory, the enroller setup or enroll is
                            // wrapped with FidoErrorCode.UNKNOWN and delivered on this worker
                            // thread; Errors are not caught here and end the thread.
                            FaceIdFaceprintAuthenticator.this.mCallback.onError(
                                    new FidoException(FidoErrorCode.UNKNOWN, e));
                        }

                        // After this, runnable is done and can be GC-ed
                    }
                });
    }

    @Override
    public void doUnenroll() {
        // The order is initialize, then the enrollment check, then the thread check, so a
        // main-thread call with nothing enrolled fails with the enrollment message first.
        initialize();

        assertEnrolled();

        assertBackgroundThread();

        // Verifier and storage are built only when still null, which is what lets the inject
        // methods supply replacements beforehand.
        if (this.mVerifier == null) {
            this.mVerifier = FaceIdVerifierFacade.of(this.mContext);
        }

        if (this.mAuthenticatorStorage == null) {
            this.mAuthenticatorStorage = FidoStorageSQLiteImpl.newInstance(this.mContext);
        }

        // Main verifier
        this.mRetryExecutor.setRunnable(
                new VerifyRunnable(
                        this.mVerifier,
                        this.mRetryExecutor,
                        FaceIdFaceprintAuthenticator.this.mCallback,
                        FaceIdFaceprintAuthenticator.this.mFaceIdFactory,
                        FaceIdFaceprintAuthenticator.this.mLicensorStorage,
                        FaceIdFaceprintAuthenticator.this.mAuthenticatorStorage));

        // Set retry strategy
        if (this.mRetryStrategy == null) {
            // The default strategy is built from the verifier's own face authenticator, so it
            // depends on mVerifier having been created just above.
            this.mRetryExecutor.setRetryStrategy(new DoubleTimeRetryStrategy(this.mVerifier.getFaceAuthenticator()));
        }
        else {
            this.mRetryExecutor.setRetryStrategy(this.mRetryStrategy);
        }

        // Initiate verification
        this.mRetryExecutor.execute();
    }

    /**
     * Called at the start of each public operation, so Biometric.tryInitialize and the provider
     * install are invoked on every call, not once per instance.
     */
    protected void initialize() {
        if (!this.mDisableBioSDK) {
            final Biometric.Config bio = new Biometric.Config(this.mContext);
            Biometric.tryInitialize(bio);
        }

        try {
            // Catching Error as well as Exception lets a failure such as UnsatisfiedLinkError
            // leave the operation running without the DRBG provider.
            FidoNISTDRBG.installFidoNISTDRBGProvider(this.mContext);
        } catch (Exception | Error ignored) { // Errors such as UnsatisfiedLinkError should be caught
            // We continue rather than failing here
        }
    }

    /**
     * Package-private hooks that replace collaborators; they take effect only if called before the
     * operation that would otherwise create or capture the default.
     */
    void injectAuthenticatorStorage(final FidoStorage storage) {
        this.mAuthenticatorStorage = storage;
    }

    void injectDisableBioSDKInitialization() {
        this.mDisableBioSDK = true;
    }

    void injectFactoryFacade(final FaceIdFactoryFacade facade) {
        this.mFaceIdFactory = facade;
    }

    void injectLicensorStorage(final FaceprintLicensorStorage storage) {
        this.mLicensorStorage = storage;
    }

    void injectRetryStrategy(final RetryStrategy strategy) {
        this.mRetryStrategy = strategy;
    }

    void injectVerifier(final FaceIdVerifierFacade verifier) {
        this.mVerifier = verifier;
    }

    /**
     * Each call starts a new unpooled thread; nothing limits concurrent enrollments beyond the
     * enrollment check made before it.
     */
    void runInBackground(final Runnable command) {
        new Thread(command).start();
    }

    /**
     * Looper.myLooper() returns null on a plain thread that has no looper, so such threads pass;
     * only the main thread, whose looper equals getMainLooper(), is rejected with
     * IllegalStateException.
     */
    void assertBackgroundThread() {
        final Looper mainLooper = Looper.getMainLooper();
        final Looper myLooper = Looper.myLooper();
        if (myLooper == mainLooper) {
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 777970825;
            int lengthKey = Drawable.resolveOpacity(0, 0) - 40;
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            byte mask = (byte) (1 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1));
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int seed = 199951197 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            short shift = (short) (ExpandableListView.getPackedPositionType(0L));
            Object[] message = new Object[1];
            decodeMessage(offset, lengthKey, mask, seed, shift, message);
            throw new IllegalStateException(((String) message[0]).intern());
        }
    }

    /**
     * Filled by initTables with 44 entries; decodeName reads length chars starting at its offset
     * argument, so offset plus length must not exceed that size.
     */
    private static char[] encodedChars;

    @Override
    public boolean checkIsEnrolled() {
        initialize();

        // Asks the factory's face authenticator directly and touches neither the licensor nor the
        // callback, which is why the instance from newInstanceForIsEnrolled supports this call.
        return this.mFaceIdFactory.getFaceAuthenticator().isEnrolled();
    }

    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    private static int lookupKeyD;

    /**
     * Assigned by initTables; decodeName passes it unchanged to the reflected p helper for every
     * character.
     */
    private static long xorKey2;

    private static int lookupKeyB;

    static {
        // initTables runs first, so encodedChars and xorKey2 are set before the keys and the byte
        // table; class initialization finishes all of this before the constructor's decodeName
        // call can run.
        initTables();
        lookupKeyA = -484624510;
        lookupKeyD = 851192841;
        lookupKeyB = -962015011;
        encodedBytes = new byte[]{-53, -47, -41, 46, -45, -45, 42, 39, 107, -126, 43, 15, -57, -47, -41, 46, -45, -45, 42, 39, 107,
                -119, 59, 45, -46, -35, 40, 5, -56, 38, 44, -47, -40, 46, 37, -48, 109, -102, 46, -39, 41, -56, 45, -46,
                43, 39, 44, -44, -45, 98, -102, 46, -39, 41, -48, 45, -46, -35, 36, -38, 122, -100, 43, 38, -38, 99,
                -100, -47, 97, -100, -41, 45, 124, -126, 43, 47, 96, -126, 47, -48, 38, 99, -100, -47, 40, -37, 61, -63,
                35, -37, 15};
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown without a
     * throws clause; the RuntimeException return type lets callers write throw sneakyThrow(e) so
     * the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ordExcpt) throws T {
        throw (T) ordExcpt;
    }

    // Decodes an encoded name from encodedChars into objArray[0]
    private static void decodeName(int offset, char key, int length, Object[] objArray) {
        // Works in two passes over length positions: the first fills lArray with one value per
        // char from the reflected q and p helpers, the second narrows each value to a char and
        // builds the String. With offset 5 and length 3, encodedChars[5], [6] and [7] are read.
        // cOpt.timeoutMs serves as the index, and neither loop increments it itself, so progress
        // relies on the reflected t(cOpt, cOpt) call after each step.
        try {
            ScanOptions cOpt = new ScanOptions();
            long[] lArray = new long[length];
            cOpt.timeoutMs = 0;
            Throwable failure;
            while (true) {
                if (cOpt.timeoutMs >= length) {
                    char[] cArray = new char[length];
                    cOpt.timeoutMs = 0;
                    while (true) {
                        if (cOpt.timeoutMs >= length) {
                            objArray[0] = new String(cArray);
                            return;
                        }

                        cArray[cOpt.timeoutMs] = (char) (int) lArray[cOpt.timeoutMs];
                        try {
                            Object[] args = {cOpt, cOpt};
                            // Each helper Method is found once by reflection on a class returned
                            // by ReflectionCache.loadClass and stored under an int key; this key
                            // and the one at the first pass share a single cached Method.
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                        11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                        .getMethod("t", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }

                int index = cOpt.timeoutMs;
                // An index past the table throws ArrayIndexOutOfBoundsException outside the inner
                // try blocks, so it skips the failure variable and leaves through the outer catch.
                char encoded = encodedChars[offset + cOpt.timeoutMs];
                long value;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                (char) (Drawable.resolveOpacity(0, 0) + 54145), Color.blue(0) + 11))
                                .getMethod("q", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    // q turns the stored char into a long, which p then receives together with the
                    // position, xorKey2 and the key.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }

                long position = cOpt.timeoutMs;
                long xorKey = xorKey2;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = xorKey;
                    args[1] = position;
                    args[0] = value;
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(Color.green(0), (char) (54144 - MotionEvent.axisFromString("")),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("p", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                lArray[index] = decodedValue;

                try {
                    Object[] args = {cOpt, cOpt};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int degreesSign = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                        char classKey = (char) (54145 - View.combineMeasuredStates(0, 0));
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class<?>) ReflectionCache.loadClass(degreesSign, classKey,
                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("t", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    // continue is the only way back to the loop head; every helper failure breaks
                    // out with failure set.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }

            // The failure is unwrapped as in the constructor: the InvocationTargetException cause
            // when present, otherwise the throwable itself, rethrown through sneakyThrow.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwOrdinal) {
            throw sneakyThrow(throwOrdinal);
        }
    }

    // Decodes an encoded message into msgArray[0]
    private static void decodeMessage(int hi, int msgHi, byte msgLo, int ptrLow, short sortKey, Object[] msgArray) {
        // hi is the start index into the tables; msgHi combined with lookupKeyD by the reflected w
        // helper gives the char count, while msgLo, ptrLow and sortKey feed the first-char helper
        // and the per-char arithmetic. The labelled decode block lets every helper failure jump to
        // the shared unwrap-and-rethrow code with break decode.
        try {
            final CharSlot currSlot = new CharSlot();
            final StringBuilder builder = new StringBuilder();
            int keyD = lookupKeyD;
            Throwable failure;
            decode: {
                int blockMsg;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyD;
                    args[0] = msgHi;
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        char classKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class<?>) ReflectionCache.loadClass(packedPositionType, classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    blockMsg = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                // A length of -1 means the length itself is read from the encoded tables
                boolean nullRef = blockMsg == -1;
                if (nullRef) {
                    // In that case the whole byte table is first passed through the reflected u
                    // helper one byte at a time, then the count is read from the raw table at an
                    // index that w derives from hi and lookupKeyA.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int size = table.length;
                        byte[] converted = new byte[size];
                        for (int curr = 0; curr < size; curr++) {
                            byte cutoff = table[curr];
                            byte convertedByte;
                            try {
                                Object[] args = {(int) cutoff};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    int resolvedSize = View.resolveSize(0, 0);
                                    char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class<?>) ReflectionCache.loadClass(resolvedSize, classKey,
                                            11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                convertedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[curr] = convertedByte;
                        }
                        table = converted;
                    }

                    if (table != null) {
                        byte[] raw = encodedBytes;
                        int keyA = lookupKeyA;
                        int indexHi;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = hi;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                        (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            indexHi = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The byte cast keeps only the low eight bits of the sum, so a count read
                        // here lies between -128 and 127.
                        blockMsg = (byte) ((byte) (int) (raw[indexHi] ^ 0xd9ea148632bc2c2eL)
                                + (int) (lookupKeyD ^ 0xd9ea148632bc2c2eL));
                    } else {
                        blockMsg = (short) ((short) (int) (encodedShorts[hi
                                + (int) (lookupKeyA ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (lookupKeyD ^ 0xd9ea148632bc2c2eL));
                    }
                }

                // A count of zero or less builds nothing and returns an empty string. For a count
                // of 4, one char comes from v, then the loop runs for positions 1, 2 and 3.
                if (blockMsg > 0) {
                    // weight is the table index of the next entry to read; it is decremented after
                    // each read, so the block is consumed backward.
                    currSlot.weight = hi + blockMsg - 2 + (int) (lookupKeyA ^ 0xd9ea148632bc2c2eL)
                            + (nullRef ? 1 : 0);
                    int keyB = lookupKeyB;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyB;
                        args[1] = ptrLow;
                        args[0] = currSlot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class<?>) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                    (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                    TextUtils.getOffsetBefore("", 0) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(currSlot.marker);
                    currSlot.sortKey = currSlot.marker;

                    // The converted copy is only tested for null to choose between the byte and
                    // short tables; the reads below XOR the entries of encodedBytes again
                    // themselves.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int size = table.length;
                        byte[] converted = new byte[size];
                        for (int curr = 0; curr < size; curr++) {
                            converted[curr] = (byte) (int) (table[curr] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = converted;
                    }
                    boolean useBytes = table != null;

                    currSlot.position = 1;
                    while (currSlot.position < blockMsg) {
                        if (useBytes) {
                            byte value = (byte) (int) (encodedBytes[currSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus the shifted table value
                            // XORed with msgLo, so every char depends on all earlier ones and a
                            // wrong entry changes every char after it.
                            currSlot.marker = (char) (currSlot.sortKey + (((byte) (value + sortKey)) ^ msgLo));
                        } else {
                            short value = (short) (int) (encodedShorts[currSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            currSlot.marker = (char) (currSlot.sortKey + (((short) (value + sortKey)) ^ msgLo));
                        }
                        builder.append(currSlot.marker);
                        currSlot.sortKey = currSlot.marker;
                        currSlot.position++;
                    }
                }
                msgArray[0] = builder.toString();
                return;
            }

            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable ptrText) {
            throw sneakyThrow(ptrText);
        }
    }

    /**
     * Package-private and static, so calling it again resets encodedChars and xorKey2 to these
     * literals; the static block calls it before setting the keys and the byte table.
     */
    static void initTables() {
        encodedChars = new char[]{'\u2afe', '\u2e3a', '\u236d', '\u248c', '\u39dc', '\u3d01', '\u3639', '\u0b3c', '\u0ca4',
                '\u01d3', '\u051f', '\u1e52', '\u137e', '\u14be', '\u69f1', '\u6d54', '\u666c', '\u7b8b', '\u7cb7',
                '\u71fa', '\u7526', '\u4e40', '\u4399', '\u6eb2', '\u6a7b', '\u6737', '\u60f5', '\u7d89', '\u7952',
                '\u727b', '\u4f31', '\u48ee', '\u4597', '\u414f', '\u5a05', '\u573e', '\u50f4', '\u2d8c', '\u295f',
                '\u220b', '\u3fda', '\u38f6', '\u35bc', '\u317d'};
        xorKey2 = 89705705569518916L;
    }
}
