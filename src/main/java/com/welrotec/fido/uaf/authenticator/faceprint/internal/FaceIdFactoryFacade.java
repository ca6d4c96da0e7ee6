/*
 * Builds the enrollment, verification and unenrollment objects of a licensed face SDK, plus a
 * key-alias sink and a cached FaceAuthenticator. Each builder path goes through createFactory,
 * which calls createService. createService initializes the SecureRegistry once per process,
 * creates a LicenseClient and confirms it is enabled. It then checks the licence from the stored
 * URL and entitlement ID, waits for callbacks, and the factory is resolved last. The permission
 * name, error messages and alias are stored as encoded arrays and decoded at run time by two
 * decodeCharString overloads. Static counters shared by every instance are rewritten on most
 * calls.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.biometric.auth.face.FaceAuthenticator;
import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.Cursor2;
import util.codec.SecureCodec;
import util.codec.EncodedString;
import util.codec.ReflectionCache;
import util.codec.NoOpHolderB;
import util.codec.SecureRegistry;
import util.codec.ContextHelper;
import util.codec.FileLicense;
import util.codec.ByteSink2;
import util.codec.ChannelError;
import util.codec.LicenseFactory;
import util.codec.Holder3;
import util.codec.LicenseClient;
import util.codec.Verifier2;
import util.codec.ReflectBridge;
import util.codec.VerifyState;
import util.codec.Observable3;
import util.vrk.KeyAliasSink;

/**
 * Each instance holds only a context, licence parameters and a cached authenticator. The counters,
 * tables and flags below are static, so every instance shares them.
 */
public class FaceIdFactoryFacade {

    /**
     * The constructor is private, so this is the only way to obtain an instance from outside the
     * class. It also advances stateFlag from stateCounter, and the modulo keeps the value in
     * 0..127.
     */
    public static FaceIdFactoryFacade ofLicenseParams(FaceprintLicensorParams params, Context context) {
        FaceIdFactoryFacade facade = new FaceIdFactoryFacade(params, context);
        int next = stateCounter + 41;
        stateFlag = next % 128;
        return facade;
    }

    /**
     * Used for the permission check and as the target of the reflective call in initializeIdpCore.
     */
    private final Context mContext;
    /**
     * configureLicense reads the URL and entitlement ID from here. createEnroller and
     * createEnrollerForLicensorHack replace it before licensing runs, so their parameters take
     * effect on that same call.
     */
    private FaceprintLicensorParams mLicenseParams;
    /**
     * Filled lazily by getFaceAuthenticator and reused after that.
     */
    private FaceAuthenticator faceAuthenticator;



    private FaceIdFactoryFacade(FaceprintLicensorParams licenseParams, Context context) {
        mContext = context;
        mLicenseParams = licenseParams;
    }

    /**
     * The permission check runs before mLicenseParams is replaced, so a denied permission throws
     * SecurityException and leaves the earlier parameters in place. createFactory then runs the
     * whole service setup and licence check with the new parameters. Only after that are the
     * settings converted by toFaceIdSdk and the enroller built. The method must be called off the
     * main thread, because licensing calls assertBackgroundThread.
     */
    public Observable3 createEnroller(FaceprintLicensorInternal parameters, FaceprintEnrollerSettingsInternal settings) {
        int next = stateCounter + 93;
        stateFlag = next % 128;
        if (next % 2 != 0) {
            assertCameraPermission();

            mLicenseParams = parameters;
            createFactory();
            return LicenseFactory.createEnroller(settings.toFaceIdSdk(LicenseFactory.createVerifier()));
        }
        assertCameraPermission();

        mLicenseParams = parameters;
        createFactory();
        LicenseFactory.createEnroller(settings.toFaceIdSdk(LicenseFactory.createVerifier()));
        throw null;
    }

    /**
     * Keeps the current licence parameters. createFactory runs both before and after the settings
     * are converted, so the service setup and licence check happen twice per call. The verifier is
     * built from the converted VerifyState.
     */
    public Verifier2 createVerifier(FaceprintVerifierSettingsInternal settings) {
        int next = stateFlag + 9;
        stateCounter = next % 128;
        assertCameraPermission();

        createFactory();
        VerifyState state = settings.toFaceIdSdk(LicenseFactory.createState());
        createFactory();
        Verifier2 verifier = LicenseFactory.createVerifier(state);
        next = stateFlag + 41;
        stateCounter = next % 128;

        return verifier;
    }

    /**
     * Does a full service setup with the stored parameters and no permission check, then returns
     * the result of LicenseFactory.createLicense.
     */
    public Observable3 createUnenroller() {
        int next = stateCounter + 17;
        stateFlag = next % 128;
        createFactory();
        Observable3 unenroller = LicenseFactory.createLicense();
        next = stateFlag + 69;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return unenroller;
    }

    /**
     * Needs no LicenseFactory. It sets up a fresh LicenseClient through createService and pairs it
     * with the given thumbprint in a KeyAliasSink. It still must run off the main thread, because
     * createService checks the licence.
     */
    public ByteSink2 createAuthenticatable(String jwkThumbprint) {
        LicenseClient service = createService();
        KeyAliasSink authenticatable = new KeyAliasSink(jwkThumbprint, service);
        int next = stateCounter + 101;
        stateFlag = next % 128;
        return authenticatable;
    }

    public FaceAuthenticator getFaceAuthenticator() {
        int counter = stateFlag;
        int next = counter + 91;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The authenticator is built once, from an alias decoded at run time, and stored in the
        // field. Later calls return the same object without decoding again, and this method does
        // no licensing or permission work.
        if (faceAuthenticator == null) {
            counter += 63;
            stateCounter = counter % 128;
            byte[] encodedAlias = {-105, -91, -125, -97, -125, -97, -119, -94, -90, -119, -107, -105, -95, -119, -96,
                    -92, -98, -95, -92, -119, -93, -90, -119, -107, -107, -91, -107, -107, -125, -91, -127, -127, -93,
                    -89, -96, -90, -89, -93, -90, -107, -125, -105, -91, -91, -91, -94, -91, -92, -93, -97, -97, -94,
                    -95, -105, -96, -105, -125, -125, -98, -96, -119, -97, -98, -127};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The offset is the sign of the scroll friction plus 126: a positive friction gives
            // 127 and zero gives 126. With 127, the byte -127 maps to table index 0 and -89 to
            // index 38, the last of the 39 entries.
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
            Object[] out = new Object[1];
            decodeCharString(encodedAlias, null, null, offset, out);
            faceAuthenticator = FaceAuthenticator.ofAlias(((String) out[0]).intern());
        }
        return faceAuthenticator;
    }

    /**
     * Follows the same licensing path as createEnroller but without the permission check or
     * settings. It swaps in the given parameters, runs licensing and returns the result of
     * LicenseFactory.createLicense.
     */
    Observable3 createEnrollerForLicensorHack(FaceprintLicensorInternal parameters) {
        int next = stateFlag + 19;
        stateCounter = next % 128;
        Observable3 enroller;
        if (next % 2 != 0) {
            mLicenseParams = parameters;
            createFactory();
            enroller = LicenseFactory.createLicense();
            int fail = 30 / 0;
        } else {
            mLicenseParams = parameters;
            createFactory();
            enroller = LicenseFactory.createLicense();
        }
        next = stateCounter + 7;
        stateFlag = next % 128;
        if (next % 2 == 0) {
            int fail = 98 / 0;
        }
        return enroller;
    }

    /**
     * The steps run in a fixed order. The registry must exist before a client is created, the
     * client must be enabled before its licence is checked, and FaceId initialization comes after
     * licensing. Each call creates a new LicenseClient, and any failing step throws before a
     * client is returned.
     */
    LicenseClient createService() {
        initializeIdpCore();
        LicenseClient licenseClient = LicenseClient.create(new NoOpHolderB());
        assertServiceSupported(licenseClient);
        configureLicense(licenseClient);
        initializeFaceId(licenseClient);
        int next = stateCounter + 5;
        stateFlag = next % 128;
        if (next % 2 == 0) {
            int fail = 83 / 0;
        }
        return licenseClient;
    }

    private void initializeFaceId(LicenseClient licenseClient) {
        int next = stateCounter + 99;
        stateFlag = next % 128;
        if (next % 2 == 0) {
            LicenseClient.isReady();
            ((Object) null).hashCode();
            throw null;
        }
        // When LicenseClient reports ready, no callback is registered and the method returns at
        // once, so later service setups skip the wait.
        if (LicenseClient.isReady()) {
            next = stateFlag + 75;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                int fail = 32 / 0;
            }
            return;
        }
        // Otherwise the callback is registered as the camera listener and awaitCallback is called,
        // so this method returns only after that call does.
        FaceIdInitializeCallback initializeCallback = new FaceIdInitializeCallback();
        LicenseClient.setCameraListener(initializeCallback);
        initializeCallback.awaitCallback();
    }

    private void configureLicense(LicenseClient licenseClient) {
        // The thread check runs first, so no licence request is ever made from the main looper.
        assertBackgroundThread();

        Holder3.Pair2 pair = new Holder3.Pair2();
        String u = mLicenseParams.getUrl();
        // Each value passes through SecureCodec.checkAll before it is wrapped in an EncodedString.
        // The URL goes into fallback and the entitlement ID into primary.
        SecureCodec.checkAll(new String[]{u});
        pair.fallback = new EncodedString(u);
        String entitlementId = mLicenseParams.getEntitlementId();
        SecureCodec.checkAll(new String[]{entitlementId});
        pair.primary = new EncodedString(entitlementId);
        // FileLicense takes primary first, so the entitlement ID is its first argument and the URL
        // its second.
        FileLicense fileLicense = new FileLicense(pair.primary, pair.fallback);

        FaceIdLicenseCallback faceIdLicenseCallback = new FaceIdLicenseCallback();
        // The licence check reports to the callback, and awaitCallback keeps this method from
        // returning before that report arrives.
        licenseClient.checkLicense(fileLicense, faceIdLicenseCallback);
        faceIdLicenseCallback.awaitCallback();
        int next = stateFlag + 95;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void assertServiceSupported(LicenseClient licenseClient) {
        int next = stateCounter + 113;
        stateFlag = next % 128;
        // Returns only when LicenseClient.isEnabled is true. Otherwise it decodes a message and
        // throws a plain RuntimeException, which createService does not catch, so service setup
        // stops here.
        if (LicenseClient.isEnabled()) {
            next = stateCounter + 55;
            stateFlag = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        byte[] encodedMessage = {-127, -124, -119, -118, -127, -107, -109, -127, -109, -100, -126, -122, -117, -117,
                -122, -118, -109, -117, -122, -109, -124, -123, -109, -126, -123, -122, -117, -124, -119, -101, -109,
                -102, -103, -109, -104, -105, -109, -125, -119, -106, -124, -123, -120, -120, -110, -117, -109, -106,
                -123, -126, -109, -106, -126, -122, -124, -120, -119, -107, -127, -108};
        int offset = 127 - TextUtils.getOffsetBefore("", 0);
        Object[] out = new Object[1];
        decodeCharString(encodedMessage, null, null, offset, out);
        throw new RuntimeException(((String) out[0]).intern());
    }

    /**
     * Every call runs createService first, so each factory request repeats the registry check,
     * client creation and licence check. The factory is then resolved from LicenseClient with
     * fixed arguments and the truncated current time. Callers ignore the returned factory and use
     * LicenseFactory's static methods.
     */
    private LicenseFactory createFactory() {
        int next = stateCounter + 45;
        stateFlag = next % 128;
        int parity = next % 2;
        createService();
        LicenseFactory factory;
        if (parity == 0) {
            factory = (LicenseFactory) LicenseClient.resolveFactory(new Object[0], -1130749099, 1130749099,
                    (int) System.currentTimeMillis());
            int fail = 16 / 0;
        } else {
            factory = (LicenseFactory) LicenseClient.resolveFactory(new Object[0], -1130749099, 1130749099,
                    (int) System.currentTimeMillis());
        }
        return factory;
    }

    private void assertCameraPermission() {
        // The permission name is kept encoded and decoded on each call, so nothing is cached
        // between checks.
        byte[] encodedPermission = {-115, -112, -113, -114, -115, -116, -121, -126, -123, -122, -117, -117, -122, -118,
                -124, -119, -120, -121, -125, -122, -123, -124, -125, -126, -127};
        int next = stateCounter + 49;
        stateFlag = next % 128;
        int offset;
        if (next % 2 == 0) {
            offset = (ViewConfiguration.getLongPressTimeout() - 78) * 2;
        } else {
            // For any long-press timeout below 65536 the shift yields 0, so the offset is 127.
            offset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
        }
        Object[] out = new Object[1];
        decodeCharString(encodedPermission, null, null, offset, out);

        // Only PERMISSION_GRANTED passes; any other result falls through to the SecurityException.
        if (ContextHelper.checkPermission(mContext, ((String) out[0]).intern()) == PackageManager.PERMISSION_GRANTED) {
            next = stateCounter + 111;
            stateFlag = next % 128;
            return;
        }
        // The FidoException carries PERMISSION_NOT_GRANTED and becomes the cause of the
        // SecurityException, so callers can get the FIDO codes through getCause.
        FidoException cause = new FidoException(FidoErrorCode.UNKNOWN, WelrotecErrorCode.PERMISSION_NOT_GRANTED);
        byte[] encodedMessage = {-126, -123, -122, -117, -117, -122, -118, -124, -119, -120, -109, -115, -112, -113,
                -114, -115, -116, -109, -117, -119, -124, -122, -110, -111, -119, -112};
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) yields 0, so the sign term is 0 and the offset is 127.
        int messageOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127;
        Object[] messageOut = new Object[1];
        decodeCharString(encodedMessage, null, null, messageOffset, messageOut);
        String message = ((String) messageOut[0]).intern();
        next = stateFlag + 101;
        stateCounter = next % 128;
        throw new SecurityException(message, cause);
    }

    void assertBackgroundThread() {
        int next = stateFlag + 5;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            Looper.myLooper();
            Looper.getMainLooper();
            throw null;
        }
        // Passes on any thread whose looper differs from the main one, including threads with no
        // looper, where myLooper returns null. Only the main thread reaches the
        // IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            next = stateFlag + 71;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return;
        }
        byte[] encodedMessage = {-125, -127, -119, -124, -99, -106, -109, -126, -122, -127, -118, -109, -126, -123,
                -109, -126, -110, -124, -109, -106, -123, -126, -109, -106, -117, -110, -118, -109, -126, -123, -122,
                -106, -127, -124, -119, -120, -103};
        int offset = 126 - TextUtils.indexOf("", '0', 0);
        Object[] out = new Object[1];
        decodeCharString(encodedMessage, null, null, offset, out);
        throw new IllegalStateException(((String) out[0]).intern());
    }

    private void initializeIdpCore() {
        int next = stateCounter + 61;
        stateFlag = next % 128;
        Context applicationContext;
        // The registry is set up at most once per process: when an instance already exists, the
        // reflective step and initialize are skipped. The result check below still runs on every
        // call.
        if (!SecureRegistry.isInstanceCreated()) {
            try {
                int[] encodedClassName = {-88894799, 8067201, -1525580681, -1995547207, -1791023688, -1523618332,
                        1509061578, 1682055321, -2001472503, -188336464, -1161456725, -1701033746};
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0, so its sign term is 0 and the length is 23. The twelve
                // encoded ints decode to 24 characters, and the last one is dropped.
                int classNameLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23;
                Object[] classNameOut = new Object[1];
                decodeCharString(encodedClassName, classNameLength, classNameOut);
                // The class and method names are decoded and resolved reflectively. The
                // no-argument method is invoked on mContext, and its result must be a Context or
                // the cast fails.
                Class<?> contextClass = Class.forName((String) classNameOut[0]);
                int[] encodedMethodName = {-1515059508, -240335355, -1258710407, 1137922860, -898805050, -1206321574,
                        -635248772, -1634505009, -98447736, 1050178655, 1891317186, -493277251};
                int methodNameLength = TextUtils.getCapsMode("", 0, 0) + 21;
                Object[] methodNameOut = new Object[1];
                decodeCharString(encodedMethodName, methodNameLength, methodNameOut);
                applicationContext = (Context) contextClass.getMethod((String) methodNameOut[0]).invoke(mContext);
            } catch (Throwable t) {
                // Reflective failures are unwrapped, so the caller sees the underlying exception.
                throw unwrapInvocation(t);
            }
            // The obtained context is handed to ReflectBridge before SecureRegistry.initialize
            // runs.
            ReflectBridge.initContext(applicationContext);
            SecureRegistry.initialize(false, null);
        }

        try {
            // A ChannelError from the registry's result check is wrapped in IllegalStateException,
            // so a failed check stops createService before any LicenseClient is created.
            SecureRegistry.getInstance().getResult().check();
        } catch (ChannelError e) {
            throw new IllegalStateException(e);
        }
        next = stateCounter + 75;
        stateFlag = next % 128;
    }

    /**
     * Lookup table for the byte decoder, with 39 entries. Each entry is passed through a
     * reflective method before use, so the stored chars are never used as they stand.
     */
    private static char[] charTable = {'\uac05', '\uadf8', '\uac06', '\uadf4', '\uadfb', '\uadfd', '\uac38', '\uadfa',
            '\uac01', '\uadf9', '\uadf7', '\uac27', '\uac25', '\uac19', '\uac21', '\uac14', '\uadf5', '\uadf1',
            '\uac4a', '\uac20', '\uac07', '\uadf6', '\uac04', '\uaded', '\uac1b', '\uac17', '\uadf0', '\uac03',
            '\uac02', '\uac3a', '\uac31', '\uac2d', '\uac00', '\uac34', '\uac35', '\uac33', '\uac32', '\uac36',
            '\uac37'};


    /**
     * Passed to the reflective method s once per decode. The returned int is subtracted from every
     * table entry that the input selects.
     */
    private static int seedKey = -1232098198;
    /**
     * Selects the decode branch: while useDirectPath is true, the byte path runs and returns
     * before the other branches.
     */
    private static boolean useDirectPath = true;
    private static boolean useAltPath = true;


    /**
     * Filled by initKeyTable from the static initializer. The int decoder reads it on every call
     * and never writes it.
     */
    private static int[] keyTable;
    /**
     * stateFlag and stateCounter are shared by every instance and are rewritten as the other plus
     * a constant, modulo 128. This keeps both in 0..127.
     */
    private static int stateFlag = 1;
    private static int stateCounter = 0;
    /**
     * currentState and nextState are updated the same way, but inside the byte decoder.
     */
    private static int currentState = 1;
    private static int nextState = 0;

    static {
        // Runs after the field initializers above, so keyTable is set before any decode can read
        // it.
        initKeyTable();
    }

    /**
     * Decodes an obfuscated string through the character table and stores it in {@code out[0]}.
     */
    private static void decodeCharString(byte[] encodedBytes, int[] encodedInts, char[] encodedChars, int offset,
            Object[] out) {
        // Decoding has two stages. First the table is decoded entry by entry, then each input
        // value indexes the decoded table. Input is read from the last element backward, so output
        // character i comes from input element length - 1 - i.
        Cursor2 cursor = new Cursor2();
        char[] table = charTable;
        if (table != null) {
            int next = nextState + 9;
            currentState = next % 128;
            int length = table.length;
            char[] decodedTable = new char[length];
            int index = next % 2 == 0 ? 1 : 0;
            while (index < length) {
                next = currentState + 57;
                nextState = next % 128;
                char encoded = table[index];
                char decoded;
                try {
                    // Each reflective method is looked up once under a fixed numeric key and kept
                    // in ReflectionCache.methodCache, so later calls skip loadClass and getMethod.
                    Object method = ReflectionCache.methodCache.get(-61640382);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("r", int.class);
                        ReflectionCache.methodCache.put(-61640382, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, (int) encoded);
                } catch (Throwable t) {
                    throw unwrapInvocation(t);
                }
                decodedTable[index] = decoded;
                index++;
                next = currentState + 89;
                nextState = next % 128;
            }
            // From here on the decoded copy is used, and charTable itself is never modified.
            table = decodedTable;
        }

        int key;
        try {
            Object method = ReflectionCache.methodCache.get(-61610591);
            if (method == null) {
                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                        (char) (Drawable.resolveOpacity(0, 0) + 54145), Color.alpha(0) + 11))
                        .getMethod("s", int.class);
                ReflectionCache.methodCache.put(-61610591, method);
            }
            // One key is obtained per call and applied to every output character.
            key = (Integer) ((Method) method).invoke(null, seedKey);
        } catch (Throwable t) {
            throw unwrapInvocation(t);
        }

        if (useDirectPath) {
            cursor.length = encodedBytes.length;
            char[] target = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int next = nextState + 89;
                currentState = next % 128;
                // Example with offset 127: the last byte, -127, selects decoded entry 0, and
                // subtracting the key gives the first output char. A byte outside the range
                // -offset to 38 - offset would index outside the table and throw.
                target[cursor.index] = (char) (table[encodedBytes[cursor.length - 1 - cursor.index] + offset] - key);
                try {
                    Object method = ReflectionCache.methodCache.get(-1369455126);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int type = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
                        char marker = (char) (54145 - View.resolveSizeAndState(0, 0, 0));
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(type, marker,
                                (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("y", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1369455126, method);
                    }
                    ((Method) method).invoke(null, cursor, cursor);
                } catch (Throwable t) {
                    throw unwrapInvocation(t);
                }
                next = currentState + 27;
                nextState = next % 128;
            }
            // The whole char array is filled before the String is built, so the result has exactly
            // one char per input byte.
            out[0] = new String(target);
            return;
        } else if (useAltPath) {
            cursor.length = encodedChars.length;
            char[] target = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int next = nextState + 27;
                currentState = next % 128;
                if (next % 2 == 0) {
                    target[cursor.index] = (char) (table[encodedChars[0] * offset] >>> key);
                    try {
                        Object method = ReflectionCache.methodCache.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                    (char) (54193 - AndroidCharacter.getMirror('0')),
                                    11 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable t) {
                        throw unwrapInvocation(t);
                    }
                } else {
                    target[cursor.index] = (char) (table[encodedChars[cursor.length - 1 - cursor.index] - offset] - key);
                    try {
                        Object method = ReflectionCache.methodCache.get(-1369455126);
                        if (method == null) {
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(
                                    1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                    (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    KeyEvent.normalizeMetaState(0) + 11))
                                    .getMethod("y", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable t) {
                        throw unwrapInvocation(t);
                    }
                }
            }
            out[0] = new String(target);
            return;
        }

        cursor.length = encodedInts.length;
        char[] target = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
            target[cursor.index] = (char) (table[encodedInts[cursor.length - 1 - cursor.index] - offset] - key);
            cursor.index++;
        }
        String result = new String(target);
        int next = currentState + 107;
        nextState = next % 128;
        out[0] = result;
    }

    /**
     * Decodes an obfuscated string with the block cipher keyed by the key table and stores the first
     * {@code length} characters in {@code out[0]}.
     */
    private static void decodeCharString(int[] data, int length, Object[] out) {
        // Decodes with a 64-bit Feistel structure of 16 rounds and 18 subkeys, run in reverse.
        // Each pair of ints forms one block, and each block yields four chars.
        BlowfishBlock encDec = new BlowfishBlock();
        char[] mess2 = new char[4];
        // Gives two output chars per input int. The input length must be even, since each step
        // reads both data[i] and data[i + 1].
        char[] result = new char[data.length * 2];
        int[] tmpKeys = keyTable;
        Integer keyMethodId = -61402054;
        // Each of the 18 key table entries is passed through the reflective method z. This first
        // copy only supplies the count used to size tmpKeys2.
        if (tmpKeys != null) {
            int count = tmpKeys.length;
            int[] decodedKeys = new int[count];
            for (int i = 0; i < count; i++) {
                int decodedKey;
                try {
                    Object method = ReflectionCache.methodCache.get(keyMethodId);
                    if (method == null) {
                        int type = ViewConfiguration.getFadingEdgeLength() >> 16;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(type,
                                (char) (54144 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                -16777205 - Color.rgb(0, 0, 0))).getMethod("z", int.class);
                        ReflectionCache.methodCache.put(keyMethodId, method);
                    }
                    decodedKey = (Integer) ((Method) method).invoke(null, tmpKeys[i]);
                } catch (Throwable t) {
                    throw unwrapInvocation(t);
                }
                decodedKeys[i] = decodedKey;
            }
            tmpKeys = decodedKeys;
        }
        int keyCount = tmpKeys.length;
        int[] tmpKeys2 = new int[keyCount];
        // This second pass produces the subkeys actually copied into tmpKeys2, and keyTable stays
        // unchanged.
        int[] sourceKeys = keyTable;
        if (sourceKeys != null) {
            int count = sourceKeys.length;
            int[] decodedKeys = new int[count];
            for (int i = 0; i < count; i++) {
                int decodedKey;
                try {
                    Object method = ReflectionCache.methodCache.get(keyMethodId);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(
                                -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                Color.alpha(0) + 11)).getMethod("z", int.class);
                        ReflectionCache.methodCache.put(keyMethodId, method);
                    }
                    decodedKey = (Integer) ((Method) method).invoke(null, sourceKeys[i]);
                } catch (Throwable t) {
                    throw unwrapInvocation(t);
                }
                decodedKeys[i] = decodedKey;
            }
            sourceKeys = decodedKeys;
        }
        System.arraycopy(sourceKeys, 0, tmpKeys2, 0, keyCount);
        encDec.length = 0;
        while (encDec.length < data.length) {
            // Each int is split into its high and low 16-bit halves and joined again, so blockLeft
            // equals data[i] and blockRight equals data[i + 1] as 32-bit values.
            mess2[0] = (char) (data[encDec.length] >> 16);
            mess2[1] = (char) data[encDec.length];
            mess2[2] = (char) (data[encDec.length + 1] >> 16);
            mess2[3] = (char) data[encDec.length + 1];
            encDec.blockLeft = (mess2[0] << 16) + mess2[1];
            encDec.blockRight = (mess2[2] << 16) + mess2[3];
            // Reversing the subkeys makes the rounds use them from last to first, which the
            // inverse Feistel direction needs. The second reverseArray below restores the order
            // for the next block.
            BlowfishBlock.reverseArray(tmpKeys2);
            // Each round XORs the left half with the next subkey, feeds it through feistelRound
            // and D, then shifts the halves: the old right half becomes the left, and the mixed
            // value becomes the right.
            for (int j = 0; j < 16; j++) {
                encDec.blockLeft ^= tmpKeys2[j];
                int eoraX = BlowfishBlock.feistelRound(encDec.blockLeft);
                int mixed;
                try {
                    Object method = ReflectionCache.methodCache.get(2048236320);
                    if (method == null) {
                        int type = TextUtils.indexOf("", '0') + 1;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(type,
                                (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                11 - Color.blue(0)))
                                .getMethod("D", Object.class, int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(2048236320, method);
                    }
                    mixed = (Integer) ((Method) method).invoke(null, encDec, eoraX, encDec, encDec);
                } catch (Throwable t) {
                    throw unwrapInvocation(t);
                }
                encDec.blockLeft = encDec.blockRight;
                encDec.blockRight = mixed;
            }
            // This undoes the last round's swap, then applies the final two subkeys, which after
            // the reversal are the table's first two entries.
            int temp = encDec.blockLeft;
            encDec.blockLeft = encDec.blockRight;
            encDec.blockRight = temp;
            encDec.blockRight ^= tmpKeys2[16];
            encDec.blockLeft ^= tmpKeys2[17];
            mess2[0] = (char) (encDec.blockLeft >>> 16);
            mess2[1] = (char) (encDec.blockLeft);
            mess2[2] = (char) (encDec.blockRight >>> 16);
            mess2[3] = (char) (encDec.blockRight);
            BlowfishBlock.reverseArray(tmpKeys2);
            // The block at data index i writes result[2i] to result[2i + 3], so two ints fill four
            // chars with no gaps.
            result[encDec.length * 2] = mess2[0];
            result[(encDec.length * 2) + 1] = mess2[1];
            result[(encDec.length * 2) + 2] = mess2[2];
            result[(encDec.length * 2) + 3] = mess2[3];
            try {
                Object method = ReflectionCache.methodCache.get(-1011381575);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                            .getMethod("H", Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1011381575, method);
                }
                ((Method) method).invoke(null, encDec, encDec);
            } catch (Throwable t) {
                throw unwrapInvocation(t);
            }
        }
        // Only the first length chars are kept, which drops trailing chars of the last block. For
        // example, 12 ints give 24 chars, and a length of 23 keeps all but the last.
        out[0] = new String(result, 0, length);
    }

    static void initKeyTable() {
        // Holds the 18 encoded subkeys. Every decode passes them through z, so they are never used
        // as stored.
        keyTable = new int[]{
                1131316709, 2131268793, 2018618286,
                -1724675512, 805868694, -45203594,
                -678580974, -1561317716, 675773542,
                -1182668985, -1789825825, 323954929,
                -445862354, 1174868877, 483248925,
                -1603445821, -1521099038, 719216877};
    }

    // Rethrows the cause of a reflective failure, or the failure itself when it has none.
    private static RuntimeException unwrapInvocation(Throwable thrown) {
        // Reflective calls wrap thrown exceptions in InvocationTargetException, so taking the
        // cause exposes the underlying one. The declared RuntimeException is never actually
        // returned; it only lets callers write throw unwrapInvocation(t).
        Throwable cause = thrown.getCause();
        throw sneakyThrow(cause != null ? cause : thrown);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, so checked exceptions pass
        // through without a throws clause on any caller.
        throw (T) thrown;
    }

}
