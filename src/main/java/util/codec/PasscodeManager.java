/*
 * Keeps one process-wide instance that owns a FIDO passcode authenticator and answers three
 * checks, which getAuthLevel combines into a level of 0, 1 or 2. getInstance goes through dispatch
 * to ensureInstance, which builds the instance on the first call: the constructor gets a context
 * through a reflective no-argument call on the one it is given, then creates the authenticator
 * with do-nothing callbacks. Strings and reflective names are produced at run time by decryptChars
 * and decodeString, which read the static key and table fields that initTables and initKeys set,
 * so those two must run first, as the static initializer does. The constructor, the instance
 * methods, ensureInstance and createAuthenticator also step the shared counters stateK and stateN.
 * A throwable raised during a reflective call is unwrapped to its cause and rethrown unchecked
 * through sneakyThrow.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.authenticator.passcode.Keyboard;
import com.welrotec.fido.uaf.authenticator.passcode.PasscodeAuthenticator;
import com.welrotec.fido.uaf.ui.passcode.PasscodeAuthenticatorUi;

import java.lang.reflect.Method;

/**
 * Wraps the FIDO passcode authenticator and the related sign-in checks.
 */
public final class PasscodeManager {

    /**
     * counterA and counterB are stepped only inside decryptChars, using the same add-a-constant,
     * modulo-128 pattern that stateK and stateN follow in the other methods.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * keyLong, keyInt and keyChar hold masked values set by initKeys; decryptChars unmasks each
     * with a fixed 64-bit constant at every use.
     */
    private static long keyLong;
    /**
     * The single shared instance, created by ensureInstance on the first request and then kept in
     * this field.
     */
    private static PasscodeManager sInstance;
    private static char keyChar;
    /**
     * seedG, seedH, offsetJ and the two tables feed decodeString; seedH and offsetJ are stored
     * masked and are XORed with a fixed constant wherever they are read.
     */
    private static int seedG;
    private static int seedH;
    private static int keyInt;
    private static int offsetJ;
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * stateN and stateK step each other: a method reads one, adds a positive constant and stores
     * the result modulo 128 in the other, so both stay in 0..127.
     */
    private static int stateN;
    /**
     * Holds the string from the static initializer's decode, interned so that equal strings share
     * one canonical copy.
     */
    private static final String className;
    private static int stateK;
    /**
     * The context returned by the constructor's reflective call rather than the constructor
     * argument itself; used for the keyguard service and for ApiClient.
     */
    private final Context mContext;
    /**
     * Created once per instance in the constructor; isEnrolled reads its enrolment state.
     */
    private final PasscodeAuthenticator mAuthenticator;

    static {
        // Tables and keys are assigned before the decode below, because decryptChars reads
        // keyLong, keyInt and keyChar; reordering would read them before they are set.
        stateK = 1;
        initTables();
        initKeys();

        char[] decryptedPattern = {};
        char[] decryptedKey = {};
        int decryptedShift = TextUtils.indexOf("", "");
        char[] decryptedSuffix = {};
        char decryptedTail = (char) TextUtils.getTrimmedLength("");
        Object[] decrypted = new Object[1];
        decryptChars(decryptedPattern, decryptedKey, decryptedShift, decryptedSuffix, decryptedTail, decrypted);
        // decryptChars fills decrypted[0] before this cast, and intern() returns the canonical
        // copy of that string.
        className = ((String) decrypted[0]).intern();

        // stateN still has its default of 0 here, so next is 31 and stateK leaves the initializer
        // at 31.
        int next = stateN + 31;
        stateK = next % 128;
        int parity = next % 2;
    }

    /**
     * Ignores selector, check and stamp and returns ensureInstance(args), so args[0] must be a
     * Context.
     */
    public static Object dispatch(Object[] args, int selector, int check, int stamp) {
        return ensureInstance(args);
    }

    /**
     * Gets the context to keep by calling, through reflection, a no-argument method whose class
     * and method names are decoded at run time, then builds the authenticator from the result; any
     * failure escapes as an unchecked rethrow of the original throwable.
     */
    private PasscodeManager(Context context) {
        try {
            int unused = 2 % 2;
            int next = stateN + 13;
            stateK = next % 128;
            int parity = next % 2;
            Context resolvedContext;
            try {
                // Each platform call below yields a fixed value for these inputs; for example,
                // Color.alpha(0) and Color.blue(0) are both 0, so classKey is 82 and classSeed is
                // -92.
                byte classKey = (byte) (Color.alpha(0) + 82);
                int classOffset = -1607101768 - Color.alpha(0);
                int classSeed = -92 - Color.blue(0);
                short classShift = (short) ExpandableListView.getPackedPositionGroup(0L);
                int classMode = -625343803 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] classNameOut = new Object[1];
                decodeString(classKey, classOffset, classSeed, classShift, classMode, classNameOut);
                // If the decoded name does not resolve to a class, Class.forName throws
                // ClassNotFoundException, which the catch below rethrows.
                Class<?> contextClass = Class.forName((String) classNameOut[0]);
                byte methodKey = (byte) (115 - (KeyEvent.getMaxKeyCode() >> 16));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int methodOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1607101746;
                int methodSeed = -93 - TextUtils.indexOf("", '0', 0, 0);
                short methodShift = (short) (TextUtils.lastIndexOf("", '0') + 1);
                int methodMode = KeyEvent.keyCodeFromString("") - 625343797;
                Object[] methodNameOut = new Object[1];
                decodeString(methodKey, methodOffset, methodSeed, methodShift, methodMode, methodNameOut);
                // A null parameter-type array means no parameters, so this looks up a public
                // no-argument method and invokes it on the passed context.
                resolvedContext = (Context) contextClass.getMethod((String) methodNameOut[0], (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (Throwable e) {
                // Reflection wraps exceptions from the invoked method in
                // InvocationTargetException; rethrowing the cause surfaces the method's own error
                // instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            mContext = resolvedContext;
            // The authenticator is built from the resolved context, so mContext must be assigned
            // before this call.
            this.mAuthenticator = createAuthenticator(mContext);
            int after = stateN + 23;
            stateK = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a constructor that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored instance and creates it from args[0] only when none exists, so later
     * contexts are ignored and the first caller's context decides mContext.
     */
    private static Object ensureInstance(Object[] args) {
        Context context = (Context) args[0];
        int unused = 2 % 2;
        int next = stateK + 13;
        stateN = next % 128;
        // Breaking out of the labelled block skips construction when an instance already exists.
        created: {
            if (next % 2 != 0) {
                PasscodeManager existing = sInstance;
                int trap = 47 / 0;
                if (existing != null) {
                    break created;
                }
            } else if (sInstance != null) {
                break created;
            }
            sInstance = new PasscodeManager(context);
        }
        // The instance is read back from the field so that the new case and the existing case both
        // return the same object.
        PasscodeManager instance = sInstance;
        int after = stateN + 103;
        stateK = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return instance;
    }

    /**
     * Returns whether the passcode authenticator is enrolled.
     */
    public final boolean isEnrolled() {
        int unused = 2 % 2;
        int next = stateK + 19;
        stateN = next % 128;
        int parity = next % 2;
        // The returned value comes only from the authenticator; the decoding and logging that
        // follow do not change it.
        boolean enrolled = mAuthenticator.isEnrolled();
        char[] decryptedPattern = {};
        char[] decryptedKey = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // A positive scroll friction gives 1 - 1 = 0, zero gives 1, and a negative value would
        // give 2.
        int decryptedShift = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char[] decryptedSuffix = {};
        char decryptedTail = (char) (2010 - (android.os.Process.myPid() >> 22));
        Object[] decrypted = new Object[1];
        decryptChars(decryptedPattern, decryptedKey, decryptedShift, decryptedSuffix, decryptedTail, decrypted);
        String message = (String) decrypted[0];
        AppLog.debug();
        int after = stateK + 35;
        stateN = after % 128;
        int afterParity = after % 2;
        return enrolled;
    }

    /**
     * Returns the signed-in state reported by {@link ApiClient}.
     */
    public final boolean hasStoredPasscode() {
        int unused = 2 % 2;
        int next = stateN + 59;
        stateK = next % 128;
        boolean checkAuthenticatorsEnrolled;
        Object decrypted;
        // Both branches return ApiClient.isSignedIn() for mContext and make the same decode call,
        // so the parity of next does not change the result.
        if (next % 2 == 0) {
            checkAuthenticatorsEnrolled = ApiClient.getInstance(mContext).isSignedIn();
            char[] decryptedPattern = {};
            char[] decryptedKey = {};
            int decryptedShift = 1140331189 - KeyEvent.normalizeMetaState(0);
            char[] decryptedSuffix = {};
            // getMirror(')') is '(' (40), and Java masks an int shift count to five bits, so 40 >>
            // 40 acts as 40 >> 8, which is 0.
            char decryptedTail = (char) (40 >> AndroidCharacter.getMirror(')'));
            Object[] out = new Object[1];
            decryptChars(decryptedPattern, decryptedKey, decryptedShift, decryptedSuffix, decryptedTail, out);
            decrypted = out[0];
        } else {
            checkAuthenticatorsEnrolled = ApiClient.getInstance(mContext).isSignedIn();
            char[] decryptedPattern = {};
            char[] decryptedKey = {};
            int decryptedShift = 1140331189 - KeyEvent.normalizeMetaState(0);
            char[] decryptedSuffix = {};
            // '0' has no mirror, so getMirror returns it unchanged and the tail is 48 - 48 = 0,
            // which matches the other branch.
            char decryptedTail = (char) (AndroidCharacter.getMirror('0') - 48);
            Object[] out = new Object[1];
            decryptChars(decryptedPattern, decryptedKey, decryptedShift, decryptedSuffix, decryptedTail, out);
            decrypted = out[0];
        }
        String message = (String) decrypted;
        AppLog.debug();
        return checkAuthenticatorsEnrolled;
    }

    /**
     * Returns whether the user has configured a phone level passcode for the device.
     */
    public final boolean isKeyguardSecure() {
        int unused = 2 % 2;
        int next = stateN + 51;
        stateK = next % 128;
        int parity = next % 2;
        // KeyguardManager.isKeyguardSecure reports true when a PIN, pattern or password is set, or
        // when the SIM card is locked.
        boolean isSecure = ((android.app.KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE))
                .isKeyguardSecure();
        char[] decryptedPattern = {};
        char[] decryptedKey = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int decryptedShift = 712190758
                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char[] decryptedSuffix = {};
        char decryptedTail = (char) (TextUtils.indexOf("", "", 0, 0) + 5966);
        Object[] decrypted = new Object[1];
        decryptChars(decryptedPattern, decryptedKey, decryptedShift, decryptedSuffix, decryptedTail, decrypted);
        String message = (String) decrypted[0];
        AppLog.debug();
        int after = stateK + 7;
        stateN = after % 128;
        int afterParity = after % 2;
        return isSecure;
    }

    /**
     * Returns 0 when none of the three checks passes, 2 when all of them pass and 1 otherwise.
     */
    public final int getAuthLevel() {
        int unused = 2 % 2;
        int next = stateK + 87;
        stateN = next % 128;
        int parity = next % 2;
        // All three checks run every time, in this order, so each one's counter steps and logging
        // happen even after the level is already settled.
        int numMet = isEnrolled() ? 1 : 0;

        if (isKeyguardSecure()) {
            numMet++;
        }

        // The counter step inside this branch runs only when the sign-in check passes, so the
        // shared counters end differently depending on that outcome.
        if (hasStoredPasscode()) {
            int after = stateN + 107;
            stateK = after % 128;
            int afterParity = after % 2;
            numMet++;
        }

        // For example, enrolled and signed in but with no device lock gives numMet 2, which falls
        // through to 1; only all three passing gives 2.
        if (numMet == 0) {
            return 0;
        }
        if (numMet == 3) {
            return 2;
        }
        return 1;
    }

    /**
     * Gets the authenticator from PasscodeAuthenticatorUi with a callback whose three handlers do
     * nothing, so success, errors and keyboard start are never reported back to this class.
     */
    private static PasscodeAuthenticator createAuthenticator(Context context) {
        int unused = 2 % 2;
        PasscodeAuthenticator a = PasscodeAuthenticatorUi.getPasscodeAuthenticator(
                context,
                new PasscodeAuthenticator.Callback() {
                    @Override
                    public void onSuccess() {
                        // No-op
                    }

                    @Override
                    public void onError(FidoException e) {
                        // No-op
                    }

                    @Override
                    public void onStart(Keyboard keyboard,
                                        PasscodeAuthenticator.Controller controller) {
                        // No-op
                    }
                });

        int next = stateK + 97;
        stateN = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return a;
    }

    /**
     * Decodes an obfuscated char sequence and stores the resulting string in out[0].
     */
    private static void decryptChars(char[] ctext, char[] p1, int shift, char[] p3, char leading, Object[] out) {
        try {
            int unused = 2 % 2;
            // ColorCode carries the per-character state: channel is the output position and tag
            // supplies the next keyA entry.
            ColorCode foo = new ColorCode();
            int keyALength = p1.length;
            char[] keyA = new char[keyALength];
            int keyBLength = p3.length;
            char[] keyB = new char[keyBLength];
            // The key arrays are copied so that the adjustments below never alter the caller's
            // arrays; keyA needs at least one entry and keyB at least three.
            System.arraycopy(p1, 0, keyA, 0, keyALength);
            System.arraycopy(p3, 0, keyB, 0, keyBLength);
            keyA[0] ^= leading;
            keyB[2] += (char) shift;
            int length = ctext.length;
            char[] result = new char[length];
            foo.channel = 0;
            int step = counterA + 83;
            counterB = step % 128;
            int stepParity = step % 2;
            // Each pass writes result[channel] and advances channel by one, and any reflective
            // failure leaves the loop through the failed label.
            while (foo.channel < length) {
                int loopStep = counterA + 87;
                counterB = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                failed: {
                    int keyIdx;
                    int xorIdx;
                    try {
                        Object[] objs = {foo};
                        // ReflectionCache.cache maps a fixed integer id to a resolved Method, so
                        // each lookup runs once per id and later passes reuse the stored method.
                        Object method = ReflectionCache.cache.get(-1010293658);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                    11 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", Object.class);
                            ReflectionCache.cache.put(-1010293658, method);
                        }
                        // The first cached method turns the state in foo into keyIdx, an index
                        // into keyB; the second turns it into xorIdx, which indexes both keyA and
                        // keyB.
                        keyIdx = (Integer) ((Method) method).invoke(null, objs);

                        Object[] objs2 = {foo};
                        Object method2 = ReflectionCache.cache.get(-1221644571);
                        if (method2 == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method2 = ((Class) ReflectionCache.loadClass(-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) (54145 - Color.blue(0)), TextUtils.lastIndexOf("", '0') + 12))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1221644571, method2);
                        }
                        xorIdx = (Integer) ((Method) method2).invoke(null, objs2);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }

                    // keyA is indexed by channel modulo 4, so it must hold at least min(4, text
                    // length) entries.
                    int mirror = keyA[foo.channel % 4] * 32718;
                    char c = keyB[keyIdx];
                    try {
                        Object[] objs3 = new Object[3];
                        objs3[2] = (int) c;
                        objs3[1] = mirror;
                        objs3[0] = foo;
                        Object method = ReflectionCache.cache.get(2000121538);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(
                                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                    (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    11 - View.resolveSize(0, 0))).getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, objs3);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }

                    int mirror2 = keyA[xorIdx] * 32718;
                    char c2 = keyB[keyIdx];
                    char mixed;
                    try {
                        Object[] objs4 = new Object[2];
                        objs4[1] = (int) c2;
                        objs4[0] = mirror2;
                        Object method = ReflectionCache.cache.get(600798867);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                    (char) (Color.alpha(0) + 54145),
                                    TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(600798867, method);
                        }
                        // The fourth method combines mirror2 with keyB[keyIdx] into one char,
                        // which replaces keyB[xorIdx] below.
                        mixed = (Character) ((Method) method).invoke(null, objs4);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }

                    keyB[xorIdx] = mixed;
                    // keyA[xorIdx] is updated before the output is computed, so this character is
                    // XORed with the freshly stored tag and not the old key entry.
                    keyA[xorIdx] = foo.tag;
                    // The three key fields are unmasked with the same constant, and the final char
                    // cast keeps only the low 16 bits of the combined value.
                    result[foo.channel] = (char) (int) (ctext[foo.channel] ^ keyA[xorIdx] ^ (keyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
                    foo.channel++;
                    continue;
                }
                // getCause unwraps InvocationTargetException so that the caller sees the invoked
                // method's own throwable.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The output always has the same length as ctext, one char for each input char.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string from the byte or short table and stores it in out[0].
     */
    private static void decodeString(byte sel, int x, int y, short z, int w, Object[] out) {
        try {
            // CharSlot tracks the walk: weight is the next table index, marker is the char just
            // produced, sortKey holds the previous char, and position counts the chars appended so
            // far.
            CharSlot foo = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int seed = seedH;
            Throwable failure;
            failed: {
                int k1;
                try {
                    Object[] objs = new Object[2];
                    objs[1] = seed;
                    objs[0] = y;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        int first = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                        char second = (char) (54144 - TextUtils.indexOf("", '0', 0));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(first, second,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // The cached method combines y and seedH into k1; a value of -1 selects the
                    // table path, and any other value is used directly as the length.
                    k1 = (Integer) ((Method) method).invoke(null, objs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }

                int fromTable;
                if (k1 == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // fromTable is 1 only on the table path; it is later added to the start index, so
                // table reads begin one entry further in.
                if (fromTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] klocal = new byte[length];
                        // Each byte goes through a cached one-argument method, and the results
                        // fill klocal, which replaces table for the null test below.
                        for (int i = 0; i < length; i++) {
                            byte v2 = table[i];
                            byte b;
                            try {
                                Object[] objs2 = {(int) v2};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(
                                            minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) (54145 - Color.blue(0)), View.MeasureSpec.getMode(0) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                b = (Byte) ((Method) method).invoke(null, objs2);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            klocal[i] = b;
                        }
                        table = klocal;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int offset = offsetJ;
                        int index;
                        try {
                            Object[] objs2 = new Object[2];
                            objs2[1] = offset;
                            objs2[0] = x;
                            // This lookup shares id 2058506984 with the one above, so whichever
                            // runs first fills the cache and the other reuses that method.
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        11 - View.MeasureSpec.getSize(0))).getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, objs2);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // The table entry and seedH are both unmasked with the same constant
                        // before they are added, and the byte cast wraps the sum into -128..127.
                        k1 = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (seedH ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Without a byte table, the length comes from shortTable at x plus the
                        // unmasked offsetJ, wrapped to a short.
                        k1 = (short) ((short) (int) (shortTable[x + (int) (offsetJ ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (seedH ^ 0xd9ea148632bc2c2eL));
                    }
                }

                // A length of zero or less skips the walk entirely, so out[0] receives the
                // builder's contents with no characters added.
                if (k1 > 0) {
                    // The walk starts at x + k1 - 2 plus the unmasked offsetJ and fromTable, then
                    // moves down; with k1 = 3, the reflective call supplies one char and the loop
                    // reads two entries, at weight and weight - 1.
                    foo.weight = x + k1 - 2 + (int) (offsetJ ^ 0xd9ea148632bc2c2eL) + fromTable;
                    int g = seedG;
                    Object appended;
                    try {
                        Object[] objs3 = new Object[4];
                        objs3[3] = sb;
                        objs3[2] = g;
                        objs3[1] = w;
                        objs3[0] = foo;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            int first = ImageFormat.getBitsPerPixel(0) + 1;
                            char second = (char) (ImageFormat.getBitsPerPixel(0) + 54146);
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(first, second,
                                    11 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The cached four-argument call receives foo, w, seedG and sb, and its
                        // return value is treated as the StringBuilder that foo.marker is appended
                        // to.
                        appended = ((Method) method).invoke(null, objs3);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }

                    ((StringBuilder) appended).append(foo.marker);
                    foo.sortKey = foo.marker;
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int i = 0; i < length; i++) {
                            decoded[i] = (byte) (int) (table[i] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    int use_byte = table != null ? 1 : 0;
                    foo.position = 1;
                    // Each later char is the previous char plus the table value shifted by z and
                    // XORed with sel, so every char depends on all the chars before it.
                    while (foo.position < k1) {
                        if (use_byte != 0) {
                            // weight-- reads the current index before stepping down, so table
                            // entries are consumed in descending order.
                            byte v = (byte) (int) (byteTable[foo.weight--] ^ 0xd9ea148632bc2c2eL);
                            foo.marker = (char) (foo.sortKey + ((byte) (v + z) ^ sel));
                        } else {
                            short v = (short) (int) (shortTable[foo.weight--] ^ 0xd9ea148632bc2c2eL);
                            foo.marker = (char) (foo.sortKey + ((short) (v + z) ^ sel));
                        }
                        sb.append(foo.marker);
                        foo.sortKey = foo.marker;
                        foo.position++;
                    }
                }
                out[0] = sb.toString();
                return;
            }
            // Reflective failures are unwrapped and rethrown the same way as in decryptChars.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before the constructor's decodeString calls, since the seeds and byteTable are read
     * there; the static initializer calls it first.
     */
    static void initTables() {
        offsetJ = 1836466534;
        seedH = 851192949;
        seedG = 402248114;
        byteTable = new byte[]{};
    }

    /**
     * Sets the masked keys that decryptChars unmasks; the static initializer calls this before its
     * own decryptChars call.
     */
    static void initKeys() {
        keyLong = -1881291483650439746L;
        keyInt = -166967874;
        keyChar = '\ud059';
    }

    public static PasscodeManager getInstance(Context context) {
        // The context is used only when no instance exists yet; otherwise the existing instance is
        // returned unchanged.
        return (PasscodeManager) dispatch(new Object[]{context}, -1610708012, 1610708012,
                (int) System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throw needs no throws clause for checked
        // types; the method never returns, and callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
