/*
 * Builds a face-verification entry point from verifier settings and an Android context, then runs
 * one verification each time verify is called. The constructor rejects a null settings object or
 * context. It gets a Context by invoking a no-argument method by reflection on the given context,
 * and builds a FaceprintLicensorStorage and then a FaceIdFactoryFacade from it. verify asks the
 * factory for a Verifier2 and wraps it, with a cancel controller and the caller's Callback, in a
 * VerifierCallback. It calls unenroll with that callback and hands everything to the
 * FaceAuthenticator with the settings' timeout. The authenticator is fetched lazily and cached,
 * and package-private inject methods can replace any collaborator after construction.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.biometric.auth.face.FaceAuthenticator;
import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintVerifierSettings;
import com.welrotec.fido.uaf.ui.FidoFaceprintUiCallback;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.EnrollTarget;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;
import util.codec.Verifier2;

public class FaceIdVerifierFacade {

    /**
     * Passed to the factory for every new verifier and read for the authentication timeout; fixed
     * for the life of the facade.
     */
    private final FaceprintVerifierSettingsInternal mSettings;
    private final Context mContext;
    /**
     * Set in the constructor and replaceable through injectLicensorStorage; replacing it does not
     * rebuild mFaceIdFactory, which keeps the storage it was created with.
     */
    private FaceprintLicensorStorage mLicensorStorage;
    /**
     * Source of verifiers and, on first need, of the face authenticator.
     */
    private FaceIdFactoryFacade mFaceIdFactory;
    /**
     * Stays null until getFaceAuthenticator fills it from the factory or injectFaceAuthenticator
     * sets it.
     */
    private FaceAuthenticator mFaceAuthenticator;

    /**
     * Private, so instances come only from of or ofSettings; a null argument ends construction
     * with an IllegalArgumentException that carries no message, before any field is assigned.
     */
    private FaceIdVerifierFacade(FaceprintVerifierSettingsInternal settings, Context appContext) {
        if (settings == null) {
            int step = opIndex + 103;
            lastOpIndex = step % 128;
            throw new IllegalArgumentException();
        }
        if (appContext == null) {
            int step = lastOpIndex + 65;
            opIndex = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            throw new IllegalArgumentException();
        }
        mSettings = settings;
        int step = opIndex + 121;
        lastOpIndex = step % 128;
        // The context is resolved reflectively through obfuscated class and method names
        Context applicationContext;
        // Any failure of the reflective lookup is rethrown unchecked through rethrow; the cause is
        // unwrapped first, so an exception thrown inside the invoked method surfaces itself rather
        // than as an InvocationTargetException.
        try {
            Object[] className = new Object[1];
            // The length passed to decodeChars is 23 minus the maximum fling velocity shifted
            // right by 16; for any velocity below 65536 the shift gives 0, so the length is 23.
            decodeChars(new char[]{}, 23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), className);
            Class<?> contextClass = Class.forName((String) className[0]);
            float minVolume = AudioTrack.getMinVolume();
            Object[] methodName = new Object[1];
            // The sign of AudioTrack.getMinVolume() shifts the length: a minimum volume of 0.0
            // gives 21, a positive one 20.
            decodeChars(new char[]{}, 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), methodName);
            applicationContext = (Context) contextClass.getMethod((String) methodName[0]).invoke(appContext);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        mContext = applicationContext;
        // Storage must exist before the factory, because the factory is built from it and from the
        // same context.
        mLicensorStorage = new FaceprintLicensorStorage(mContext);
        mFaceIdFactory = FaceIdFactoryFacade.ofLicenseParams(mLicensorStorage, mContext);
    }

    /**
     * Receives the results of one verify call; verify itself calls only onError, when setup fails,
     * and passes the callback into VerifierCallback for the other events.
     */
    public interface Callback {

        void onVerifying(FidoFaceprintUiCallback.Controller controller);

        void onFrameUpdate(EnrollTarget target);

        void onSuccess(AuthObject authObject);

        void onError(FidoException fidoException);
    }

    /**
     * Takes settings from the global environment and casts them to
     * FaceprintVerifierSettingsInternal; settings of another implementation fail the cast with a
     * ClassCastException before the constructor runs.
     */
    public static FaceIdVerifierFacade of(Context context) {
        FaceIdVerifierFacade facade = new FaceIdVerifierFacade((FaceprintVerifierSettingsInternal) GlobalFaceprintEnvironment.getInstance().getFaceprintVerifierSettings(), context);
        int step = lastOpIndex + 21;
        opIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return facade;
    }

    /**
     * A null settings argument passes the cast and is then rejected by the constructor with
     * IllegalArgumentException.
     */
    public static FaceIdVerifierFacade ofSettings(FaceprintVerifierSettings settings, Context context) {
        FaceIdVerifierFacade facade = new FaceIdVerifierFacade((FaceprintVerifierSettingsInternal) settings, context);
        int step = lastOpIndex + 69;
        opIndex = step % 128;
        return facade;
    }

    /**
     * Package-private hook to swap the storage; it only replaces the field and does not touch the
     * factory created earlier.
     */
    void injectLicensorStorage(FaceprintLicensorStorage storage) {
        int step = opIndex + 11;
        lastOpIndex = step % 128;
        int parity = step % 2;
        mLicensorStorage = storage;
        if (parity != 0) {
            int trap = 67 / 0;
        }
    }

    /**
     * Replacing the factory affects later verify calls, and the authenticator lookup too, but only
     * while mFaceAuthenticator is still null.
     */
    void injectFactoryFacade(FaceIdFactoryFacade factoryFacade) {
        int step = lastOpIndex + 59;
        int current = opIndex = step % 128;
        mFaceIdFactory = factoryFacade;
        int nextStep = current + 103;
        lastOpIndex = nextStep % 128;
    }

    /**
     * A non-null authenticator set here is returned by getFaceAuthenticator from then on, without
     * asking the factory.
     */
    void injectFaceAuthenticator(FaceAuthenticator authenticator) {
        int current = opIndex;
        int step = current + 103;
        lastOpIndex = step % 128;
        int parity = step % 2;
        mFaceAuthenticator = authenticator;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        current += 5;
        lastOpIndex = current % 128;
        if (current % 2 != 0) {
            int trap = 34 / 0;
        }
    }

    /**
     * Runs one verification; failures during setup are reported through callback.onError instead
     * of being thrown, except for a null callback.
     */
    public void verify(Callback callback) {
        if (callback == null) {
            Object[] message = new Object[1];
            // The decodeText arguments come from platform calls: Gravity.getAbsoluteGravity(0, 0)
            // is 0, and for a positive uptime the key is 1 - 1 = 0.
            int gravity = Gravity.getAbsoluteGravity(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int length = 12 - android.os.Process.getGidForName("");
            decodeText(gravity, key, length, message);
            String text = ((String) message[0]).intern();
            int step = lastOpIndex + 27;
            opIndex = step % 128;
            // A null callback is the only case where verify throws on purpose; the message comes
            // from decodeText.
            throw new IllegalArgumentException(text);
        }

        // Fetched outside the try, so a failure to obtain the authenticator propagates to the
        // caller instead of reaching onError.
        FaceAuthenticator auth = getFaceAuthenticator();
        // Both start as null so the catch can tell whether setup got as far as building the events
        // callback.
        Verifier2 verifier = null;
        VerifierCallback eventsCallback = null;

        try {
            verifier = mFaceIdFactory.createVerifier(mSettings);
            FidoFaceprintUiCallback.Controller controller = createController(verifier);
            eventsCallback = new VerifierCallback(verifier, controller, callback);

            // On failure after this point the catch calls enroll with the same events callback, so
            // the two calls stay paired.
            verifier.unenroll(eventsCallback);
            // The timeout comes from the settings each time, so a settings object changed between
            // calls takes effect on the next verify.
            auth.authenticate(verifier, mSettings.getTimeout(), eventsCallback);

        } catch (Exception e) {
            if (verifier != null && eventsCallback != null) {
                verifier.enroll(eventsCallback);
                int step = lastOpIndex + 53;
                opIndex = step % 128;
            }
            // Any Exception from setup is wrapped with FidoErrorCode.UNKNOWN and reported once,
            // then verify returns normally; Errors are not caught here.
            callback.onError(new FidoException(FidoErrorCode.UNKNOWN, e));
            return;
        }
        int step = lastOpIndex + 33;
        opIndex = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Lazy accessor: on the first call with no cached authenticator it asks the factory and stores
     * the result, so later calls return the same instance.
     */
    public FaceAuthenticator getFaceAuthenticator() {
        int step = lastOpIndex + 85;
        opIndex = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (mFaceAuthenticator == null)
            mFaceAuthenticator = mFaceIdFactory.getFaceAuthenticator();
        FaceAuthenticator authenticator = mFaceAuthenticator;
        int nextStep = opIndex + 39;
        lastOpIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 35 / 0;
        }
        return authenticator;
    }

    /**
     * Builds the cancel handle given out for one verification; it captures the verifier created in
     * the same verify call and acts only on that one.
     */
    private FidoFaceprintUiCallback.Controller createController(final Verifier2 verifier) {
        FidoFaceprintUiCallback.Controller controller = new FidoFaceprintUiCallback.Controller() {
            private static int cancelStepIn;
            private static int cancelStepOut = 1;

            @Override
            public void cancel() {
                int step = cancelStepIn + 59;
                cancelStepOut = step % 128;
                int parity = step % 2;
                verifier.isRunning();
                if (parity == 0) {
                    int trap = 65 / 0;
                }
            }

        };
        int step = opIndex + 71;
        lastOpIndex = step % 128;
        return controller;
    }

    /**
     * decodeStepA and decodeStepB are step counters updated inside decodeText; each update takes a
     * sum modulo 128.
     */
    private static int decodeStepA;
    private static int decodeStepB = 1;
    /**
     * The four key masks are set once by initKeys from the static initializer and read as round
     * inputs in decodeChars.
     */
    private static char keyMaskB;
    private static char keyMaskC;
    private static char keyMaskE;
    private static char keyMaskF;
    /**
     * opIndex and lastOpIndex are step counters shared by all instances; each update is a
     * non-negative sum modulo 128, so both stay within 0 to 127.
     */
    private static int lastOpIndex;
    private static int opIndex = 1;
    /**
     * Source characters for decodeText, read at an offset derived from the caller's arguments.
     */
    private final static char[] charTable;
    /**
     * Passed unchanged into every per-character mixing call in decodeText, together with the index
     * and key.
     */
    private final static long seedValue;

    static void initKeys() {
        keyMaskC = (char) 0x98EE;
        keyMaskE = (char) 0x3AC6;
        keyMaskB = (char) 0x0F05;
        keyMaskF = (char) 0xB5F1;
    }

    static {
        // Runs before anything else in the class, so the masks are set before any constructor can
        // call decodeChars.
        initKeys();
        charTable = new char[]{};
        seedValue = 7630925285517574535L;
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, because the cast to T is
     * erased at runtime; the RuntimeException return type lets callers write throw rethrow(e) so
     * the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated string from charTable through reflectively resolved helpers
    private static void decodeText(int offset, char key, int length, Object[] out) {
        // Works in two passes over indices 0 to length - 1: the first fills mixedValues with one
        // long per character, the second narrows each to a char and builds the String stored in
        // out[0]. The index lives in counter.timeoutMs and is changed only by the reflective call
        // that receives counter twice.
        try {
            ScanOptions counter = new ScanOptions();
            long[] mixedValues = new long[length];
            counter.timeoutMs = 0;
            while (true) {
                Throwable failure;
                decode: {
                    if (counter.timeoutMs >= length) {
                        // The second pass starts only once every mixed value exists, so no
                        // character is built from an unfilled slot.
                        char[] chars = new char[length];
                        counter.timeoutMs = 0;
                        while (true) {
                            if (counter.timeoutMs >= length) {
                                String text = new String(chars);
                                int step = decodeStepB + 15;
                                decodeStepA = step % 128;
                                if (step % 2 != 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                out[0] = text;
                                return;
                            }
                            int step = decodeStepA + 107;
                            decodeStepB = step % 128;
                            // The narrowing keeps only the low 16 bits of the mixed value; for
                            // example 0x12345 becomes the char 0x2345.
                            chars[counter.timeoutMs] = (char) (int) mixedValues[counter.timeoutMs];
                            try {
                                Object[] args = {counter, counter};
                                // Resolved methods are cached in ReflectionCache under fixed
                                // integer keys, so resolveClass and getMethod run only when the
                                // key is absent and later calls reuse the cached Method.
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0),
                                            (char) (54145 - TextUtils.indexOf("", "")),
                                            11 - View.combineMeasuredStates(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                    } else {
                        int step = decodeStepA + 27;
                        decodeStepB = step % 128;
                        if (step % 2 != 0) {
                            // The position is captured before the reflective calls, so the mixed
                            // value lands in the slot of the character it came from.
                            int position = counter.timeoutMs;
                            char encoded = charTable[offset + counter.timeoutMs];
                            long expanded;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.cache.get(-61670173);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.resolveClass(classIndex,
                                            (char) ((packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1) + 54146),
                                            11 - View.resolveSize(0, 0))).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61670173, method);
                                }
                                // The source character, widened to int, is turned into a long by a
                                // reflective call; any failure is unwrapped to its cause and
                                // rethrown.
                                expanded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            long index = counter.timeoutMs;
                            long seed = seedValue;
                            long mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = index;
                                args[0] = expanded;
                                Object method = ReflectionCache.cache.get(1857306722);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
                                    char classKey = (char) (54193 - AndroidCharacter.getMirror('0'));
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.cache.put(1857306722, method);
                                }
                                // The expanded value is combined with the character index,
                                // seedValue and the caller's key, so equal source characters at
                                // different positions can give different results.
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixedValues[position] = mixed;
                            try {
                                Object[] args = {counter, counter};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // Same per-character steps as the branch above, but failures are collected
                        // in failure and rethrown after leaving the labelled block.
                        int position = counter.timeoutMs;
                        char encoded = charTable[offset << counter.timeoutMs];
                        long expanded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.cache.get(-61670173);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        11 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61670173, method);
                            }
                            expanded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        long index = counter.timeoutMs;
                        long seed = seedValue;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = index;
                            args[0] = expanded;
                            Object method = ReflectionCache.cache.get(1857306722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0),
                                        (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                        11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.cache.put(1857306722, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mixedValues[position] = mixed;
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(classIndex,
                                        (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
                // Shared failure exit for both passes: the cause of a reflective failure is thrown
                // when present, otherwise the failure itself, and the outer catch rethrows it
                // unchecked.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes obfuscated char pairs with a 16-round Feistel cipher
    private static void decodeChars(final char[] encoded, final int length, final Object[] out) {
        // Processes encoded two chars at a time, so its length must be even, or the read of count
        // + 1 goes out of bounds. The first length chars of the result become out[0], so length
        // may not exceed encoded.length.
        try {
            final Counter charWrap = new Counter();
            final char[] value = new char[encoded.length];
            charWrap.count = 0;
            final char[] state2 = new char[2];
            while (charWrap.count < encoded.length) {
                state2[0] = encoded[charWrap.count];
                state2[1] = encoded[charWrap.count + 1];
                // The round constant starts at 58224 and drops by 40503 each round, to 17721 after
                // one round and -22782 after two; it stays an int, so negative values take part in
                // the mixing.
                int sum = 58224;
                int phase = 0;
                while (true) {
                    Throwable failure;
                    round: {
                        // Each of the 16 rounds first replaces the right half from the left one,
                        // then the left half from the new right one, so the second step always
                        // sees the updated right value.
                        if (phase < 16) {
                            char right = state2[1];
                            char left = state2[0];
                            // Because + binds tighter than ^, this is (left + sum) XOR ((left <<
                            // 4) + k), where k is the low 16 bits of keyMaskB XORed with the long
                            // constant.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (keyMaskB ^ 0xCCFBCF74FE61B22CL);
                            int shiftedLeft = left >>> 5;
                            char maskF = keyMaskF;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) maskF;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(Color.green(0), (char) (54145 - Color.blue(0)),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                // The reflective helper merges the old right half, both mixed
                                // terms and keyMaskF into the new right half, returned as a
                                // Character.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break round;
                            }
                            state2[1] = newRight;
                            char currentLeft = state2[0];
                            // Mirrors the first half-round with keyMaskC in the shift term and
                            // keyMaskE passed to the same cached helper, under the same cache key.
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (keyMaskC ^ 0xCCFBCF74FE61B22CL);
                            int shiftedRight = newRight >>> 5;
                            char maskE = keyMaskE;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) maskE;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.resolveClass(packedPositionGroup,
                                            (char) (54146
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break round;
                            }
                            state2[0] = newLeft;
                            sum -= 40503;
                            phase++;
                            continue;
                        }
                        // The pair is written back only after all 16 rounds, at the positions it
                        // was read from.
                        value[charWrap.count] = state2[0];
                        value[charWrap.count + 1] = state2[1];
                        try {
                            // The reflective call with charWrap twice moves on to the next pair;
                            // the following break leaves the round loop so the outer loop can test
                            // the new count.
                            Object[] args = {charWrap, charWrap};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.resolveClass(absoluteGravity,
                                        (char) (54146
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        10 - TextUtils.indexOf("", '0'))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Any failure inside a round or the advance ends decoding: the underlying
                    // cause, when present, is thrown in place of the reflective wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // A length shorter than the decoded buffer drops the trailing chars; the result is
            // passed back through out[0] because the method returns nothing.
            out[0] = new String(value, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
