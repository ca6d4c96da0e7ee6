/*
 * Wraps a native password authenticator behind the PasscodeAuthenticator API. The constructor
 * creates a native object for an alias and keeps its handle; every other operation builds a fresh
 * secure-channel object, fills it with that handle and its inputs, invokes it, and maps the
 * returned code to a return value or an exception. Before authenticate, change, enroll,
 * getLastLoginTimeStamp, getRetryCount and unenroll touch the native object, each first invokes a
 * debugger-detect channel whose callback reflectively calls a boolean check. Exception messages
 * thrown by this class are built by the static decode helper, and the static counters stateH and
 * stateJ are advanced along most paths. wipe releases the native object and clears the handle.
 */
package com.welrotec.biometric.auth.passcode.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import com.welrotec.biometric.auth.passcode.PasscodeAuthenticator;
import com.welrotec.biometric.auth.passcode.internal.util.ByteArrayUtils;
import com.welrotec.biometric.core.CErrorCode;
import com.welrotec.biometric.core.sc.GBAuthenticatorGetLastLoginTimeStampSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorGetRetryCountSecureChannel;
import com.welrotec.biometric.core.sc.GBAuthenticatorIsEnrolledSecureChannel;
import com.welrotec.biometric.core.sc.GBDebuggerDetectSecureChannel;
import com.welrotec.biometric.core.sc.GBPasswordAuthenticatorAuthenticateSecureChannel;
import com.welrotec.biometric.core.sc.GBPasswordAuthenticatorChangeSecureChannel;
import com.welrotec.biometric.core.sc.GBPasswordAuthenticatorCreateSecureChannel;
import com.welrotec.biometric.core.sc.GBPasswordAuthenticatorEnrollSecureChannel;
import com.welrotec.biometric.core.sc.GBPasswordAuthenticatorReleaseSecureChannel;
import com.welrotec.biometric.core.sc.GBPasswordAuthenticatorSuperSecureChannel;
import com.welrotec.biometric.core.sc.GBPasswordAuthenticatorUnEnrollSecureChannel;
import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.biometric.crypto.internal.auth.AuthObjectImpl;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.Counter;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;
import util.codec.ScanOptions;
import util.codec.SizePair;

/**
 * Each instance owns one native password-authenticator handle in nativePointer. The static fields
 * below are shared by every instance, so the counters change across all of them.
 */
public class PasscodeAuthenticatorImpl extends PasscodeAuthenticator {
    // Control-flow counters and string decoding seeds.
    private static int flowStateA = 0;
    /**
     * flowStateA and flowStateB are read and written only by decode, each write storing (other +
     * constant) % 128, which keeps both in 0 to 127.
     */
    private static int flowStateB = 1;
    /**
     * Passed with lengthKey to the cached two-int method that yields the string length in decode,
     * and also mixed into lengths taken from the tables.
     */
    private static int seedA = 851192922;
    /**
     * Table that decode reads from on the path taken when byteTable is null.
     */
    private static short[] shortTable = null;
    /**
     * Handed unchanged to the cached four-argument method that produces the first character in
     * decode.
     */
    private static int seedD = -1062172683;
    /**
     * Offsets table positions in decode: it seeds the index lookup, and XORed with a constant it
     * shifts the start cursor and the shortTable position.
     */
    private static int seedE = 768664338;
    /**
     * Counters written by most methods as (other counter + constant) % 128, keeping them in 0 to
     * 127. For example, in the constructor stateJ = 10 gives next = 37 and stateH = 37, then
     * following = 35 overwrites stateH with 35.
     */
    private static int stateH = 1;
    private static int stateJ = 0;
    /**
     * Byte table that decode reads characters from; when not null it is copied through a per-byte
     * cached method into a new array, so the field itself is left unchanged.
     */
    private static byte[] byteTable = new byte[]{};
    /**
     * Handle returned by the create channel and passed to every password-authenticator channel;
     * wipe sets it to null, after which isEnrolled reports false and a second wipe does nothing.
     */
    private Pointer nativePointer;

    /**
     * Creates the native authenticator for aliasString. A null or empty alias is rejected before
     * any native call. A non-success code from the create channel becomes a RuntimeException, and
     * any exception from the channel calls leaves the try unchanged through sneakyThrow.
     */
    public PasscodeAuthenticatorImpl(String aliasString) {
        if (aliasString == null || aliasString.length() == 0) {
            Object[] out = new Object[1];
            // The message text is built by decode from the five computed arguments, and intern
            // returns the pooled copy of that text.
            decode(Color.rgb(0, 0, 0) - 510447394, -92 - (byte) KeyEvent.getModifierMetaStateMask(), (byte) (TextUtils.getCapsMode("", 0, 0) - 6), View.MeasureSpec.getSize(0) + 234050709, (short) (-71 - (ViewConfiguration.getTouchSlop() >> 8)), out);
            String message = ((String) out[0]).intern();
            int current = stateJ;
            int next = current + 27;
            stateH = next % 128;
            int parity = next % 2;
            int zero = 2 % 2;
            int following = current + 25;
            stateH = following % 128;
            // Both branches throw the same IllegalArgumentException; the only side effect before
            // it is the update of stateH.
            if (following % 2 == 0) {
                throw new IllegalArgumentException(message);
            }
            throw new IllegalArgumentException(message);
        }
        GBPasswordAuthenticatorCreateSecureChannel createSecureChannel = new GBPasswordAuthenticatorCreateSecureChannel();
        try {
            createSecureChannel.setAliasString(aliasString);
            // Prepares the buffer that the channel fills with the new object;
            // getPasswordAuthenticatorPointerValue reads it back only after invoke has returned
            // success.
            createSecureChannel.setPasswordAuthenticatorObjectBuffer();
            // Any code other than GB_ERROR_NONE means no object was created, so construction fails
            // with an exception instead of returning an instance without a handle.
            if (CErrorCode.GB_ERROR_NONE.getErrorCode() != createSecureChannel.invoke()) {
                // These platform values feed the decode arguments below; only their signs enter
                // the expressions, through the -1/0/1 ternaries.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] out = new Object[1];
                decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 527224636, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 90, (byte) (126 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), 234050699 - (ViewConfiguration.getScrollBarSize() >> 8), (short) (Gravity.getAbsoluteGravity(0, 0) - 105), out);
                String message = ((String) out[0]).intern();
                int next = stateJ + 99;
                stateH = next % 128;
                int parity = next % 2;
                int zero = 2 % 2;
                // Thrown inside the try, so the catch of Exception below intercepts it and
                // sneakyThrow passes it on as is.
                throw new RuntimeException(message);
            }
            int next = stateH + 111;
            stateJ = next % 128;
            int parity = next % 2;
            // The handle is stored only on the success path; every later method passes this field
            // to its channel.
            this.nativePointer = createSecureChannel.getPasswordAuthenticatorPointerValue();
            if (parity != 0) {
                throw null;
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Asks the super channel for the generic authenticator object behind the password
     * authenticator. getLastLoginTimeStamp, getRetryCount and isEnrolled pass this pointer to
     * their channels instead of nativePointer. A new channel is made on every call, so the result
     * is not cached.
     */
    private Pointer getAuthenticatorNativePointer() {
        int zero = 2 % 2;
        GBPasswordAuthenticatorSuperSecureChannel superSecureChannel = new GBPasswordAuthenticatorSuperSecureChannel();
        String message;
        try {
            superSecureChannel.setPasswordAuthenticatorPointerValue(this.nativePointer);
            superSecureChannel.setAuthenticatorObjectBuffer();
            if (CErrorCode.GB_ERROR_NONE.getErrorCode() == superSecureChannel.invoke()) {
                // On success the pointer is returned straight away, skipping the counter updates
                // after the try.
                return superSecureChannel.getAuthenticatorPointerValue();
            }
            // Reached only on a non-success code: the message is built here but thrown after the
            // try, so the caller gets a RuntimeException.
            Object[] out = new Object[1];
            decode(Gravity.getAbsoluteGravity(0, 0) - 527224636, KeyEvent.normalizeMetaState(0) - 89, (byte) (TextUtils.lastIndexOf("", '0') + 126), TextUtils.getTrimmedLength("") + 234050699, (short) (-57 - AndroidCharacter.getMirror('0')), out);
            message = ((String) out[0]).intern();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        int next = stateJ + 65;
        stateH = next % 128;
        int parity = next % 2;
        int following = stateH + 121;
        stateJ = following % 128;
        if (following % 2 != 0) {
            Object[] args = new Object[0];
            args[0] = message;
        }
        throw new RuntimeException(message);
    }

    /**
     * Checks a password against the native authenticator. A null password is rejected with
     * IllegalArgumentException, but only after the debugger-detect channel has run. No-match,
     * undefined-SQLite and not-authenticated results return null instead of throwing, success
     * wraps the channel's auth object pointer in an AuthObject, and every other code throws
     * RuntimeException.
     */
    @Override
    public AuthObject authenticate(final byte[] password) {
        int zero = 2 % 2;
        try {
            // A fresh detect channel is made per call; the callback set below is what it calls
            // back into, and it is invoked before the password is looked at.
            GBDebuggerDetectSecureChannel detectChannel = new GBDebuggerDetectSecureChannel();
            detectChannel.setCallbackCallbackValue(new GBDebuggerDetectSecureChannel.callbackCallbackInterface.callback_t() {
                // Source characters for decodeString in this callback; every pass starts from this
                // array.
                private static char[] encodedChars = {};

                // Resolves a class and a no-argument static method whose names come from
                // decodeString, calls it reflectively and turns its Boolean result into 1 or 0 for
                // the channel. Class.forName, getMethod and invoke all throw on a bad name or a
                // non-static method, and a non-Boolean result fails the cast.
                @Override
                public byte callback() {
                    try {
                        try {
                            int[] classKeys = {};
                            byte[] classMask = {};
                            Object[] classOut = new Object[1];
                            // Passing true for reverse makes decodeString reverse the characters
                            // after rotation.
                            decodeString(classKeys, classMask, true, classOut);
                            // Class.forName initializes the class it loads, so its static
                            // initializers run on the first callback.
                            Class<?> clazz = Class.forName((String) classOut[0]);
                            int[] methodKeys = {};
                            byte[] methodMask = {};
                            Object[] methodOut = new Object[1];
                            decodeString(methodKeys, methodMask, true, methodOut);
                            // getMethod with no parameter types finds only a public no-argument
                            // method; invoke with a null target requires that method to be static.
                            Method check = clazz.getMethod((String) methodOut[0], new Class[0]);
                            Object result = check.invoke(null, new Object[0]);
                            // The byte return type of callback is why the Boolean is mapped to 1
                            // or 0; a null result throws NullPointerException on unboxing.
                            return ((Boolean) result).booleanValue() ? (byte) 1 : (byte) 0;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } catch (Throwable thrown) {
                        // callback declares no checked exceptions, so sneakyThrow is used to pass
                        // any Throwable out unchanged.
                        throw sneakyThrow(thrown);
                    }
                }

                // Builds a string in five passes: map every source character through a cached
                // one-argument method, take count characters from index start, combine each with
                // the previous output character through one of two cached methods chosen by mask,
                // rotate, optionally reverse, then subtract shift. keys needs at least four
                // entries (start, count, shift, rotation), and mask needs at least count entries
                // when not null.
                private static void decodeString(int[] keys, byte[] mask, boolean reverse, Object[] out) throws Throwable {
                    ScanFrame frame = new ScanFrame();
                    int start = keys[0];
                    int count = keys[1];
                    int shift = keys[2];
                    int rotation = keys[3];
                    // source is replaced by a mapped copy, so encodedChars itself is never
                    // written.
                    char[] source = encodedChars;
                    if (source != null) {
                        int length = source.length;
                        // unmasked has the length of the whole encodedChars array, so every source
                        // character is mapped, not only the slice used later.
                        char[] unmasked = new char[length];
                        for (int position = 0; position < length; position++) {
                            char value = source[position];
                            char plain;
                            try {
                                Object[] args = {(int) value};
                                // Methods are looked up once per key and kept in
                                // ReflectionCache.cache, so only the first call pays for loadClass
                                // and getMethod. The number is the only link between get and put,
                                // so both must use the same key.
                                Object method = ReflectionCache.cache.get(-61461636);
                                if (method == null) {
                                    int classIndex = -1 - TextUtils.indexOf("", '0', 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), Color.argb(0, 0, 0, 0) + 11)).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61461636, method);
                                }
                                // The cached method returns a boxed Character, unboxed here; any
                                // other return type fails the cast.
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                // Without a cause the caught Throwable itself is rethrown, for
                                // example when the lookup fails before invoke is reached.
                                throw thrown;
                            }
                            unmasked[position] = plain;
                        }
                        source = unmasked;
                    }
                    // chars holds exactly count characters; every later pass works on this length.
                    char[] chars = new char[count];
                    // arraycopy throws IndexOutOfBoundsException if start + count runs past the
                    // end of the mapped source.
                    System.arraycopy(source, start, chars, 0, count);
                    // With a null mask the combining pass is skipped and the raw slice goes
                    // straight to rotation.
                    if (mask != null) {
                        char[] mixed = new char[count];
                        frame.index = 0;
                        // The first character is combined with the zero character, since nothing
                        // has been produced yet.
                        char previous = '\0';
                        // frame.index is advanced only by the cached method invoked at the end of
                        // each iteration; the loop body never changes it itself, so that method
                        // must move it forward or the loop does not end.
                        while (frame.index < count) {
                            // A mask byte of 1 picks the first combining method and any other
                            // value picks the second. Both receive the current character and the
                            // previously produced one, so each output depends on all earlier ones.
                            if (mask[frame.index] == 1) {
                                int position = frame.index;
                                char current = chars[frame.index];
                                char plain;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionCache.cache.get(-1142011468);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(), (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145), (ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(-1142011468, method);
                                    }
                                    plain = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                mixed[position] = plain;
                            } else {
                                int position = frame.index;
                                char current = chars[frame.index];
                                char plain;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionCache.cache.get(1377948466);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0), (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)), 11 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(1377948466, method);
                                    }
                                    plain = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                mixed[position] = plain;
                            }
                            // previous takes the produced character, not the input one, which
                            // chains the outputs together.
                            previous = mixed[frame.index];
                            try {
                                Object[] args = {frame, frame};
                                Object method = ReflectionCache.cache.get(2012645555);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) (TextUtils.indexOf("", "", 0) + 54145), (android.os.Process.myTid() >> 22) + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(2012645555, method);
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
                        // chars now holds the combined characters used by the remaining passes.
                        chars = mixed;
                    }
                    // Rotation moves the first rotation characters to the end: with count 5 and
                    // rotation 2, abcde becomes cdeab, because copy[0..1] lands at 3..4 and
                    // copy[2..4] at 0..2. A rotation larger than count makes split negative and
                    // arraycopy throws.
                    if (rotation > 0) {
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 0, count);
                        int split = count - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // Reversal reads from the end: with count 3, reversed[0] = chars[2] and
                    // reversed[2] = chars[0].
                    if (reverse) {
                        char[] reversed = new char[count];
                        frame.index = 0;
                        while (frame.index < count) {
                            reversed[frame.index] = chars[count - frame.index - 1];
                            frame.index++;
                        }
                        chars = reversed;
                    }
                    // Each character is lowered by keys[2], the same value as shift. The char cast
                    // wraps, so 97 minus 100 gives 65533 rather than a negative value.
                    if (shift > 0) {
                        frame.index = 0;
                        while (frame.index < count) {
                            chars[frame.index] = (char) (chars[frame.index] - keys[2]);
                            frame.index++;
                        }
                    }
                    // The result goes into out[0] because the method itself returns nothing.
                    out[0] = new String(chars);
                }

                // The unchecked cast to T lets a checked Throwable be thrown without a throws
                // clause; the RuntimeException return type lets callers write throw
                // sneakyThrow(e), so the compiler treats the path as ending.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            // Runs the debugger detection with the callback above; its return value is not read
            // here.
            detectChannel.invoke();
        } catch (IOException e) {
            // Only IOException is handled here and it is rethrown unchanged; runtime exceptions
            // pass straight out.
            throw sneakyThrow(e);
        }
        // The null check comes after the detect channel, so a null password still runs detection
        // before the IllegalArgumentException at the end.
        if (password != null) {
            GBPasswordAuthenticatorAuthenticateSecureChannel passwordAuthenticatorAuthenticateSecureChannel = new GBPasswordAuthenticatorAuthenticateSecureChannel();
            // The password bytes are handed to native code as a JNA Pointer made by
            // ByteArrayUtils; the array itself is not cleared by this method.
            Pointer passwordPointer = ByteArrayUtils.bytesToPointer(password);
            try {
                passwordAuthenticatorAuthenticateSecureChannel.setPasswordAuthenticatorPointerValue(this.nativePointer);
                passwordAuthenticatorAuthenticateSecureChannel.setPasswordPointerValue(passwordPointer);
                // Output slot for the auth object: the channel gets the value of a new
                // PointerByReference, and the result is read back with getAuthObjectPointerValue
                // after a successful invoke.
                passwordAuthenticatorAuthenticateSecureChannel.setAuthObjectPointerValue(new PointerByReference().getValue());
                int invoke = passwordAuthenticatorAuthenticateSecureChannel.invoke();
                if (invoke != CErrorCode.GB_ERROR_NONE.getErrorCode()) {
                    // No-match, undefined-SQLite and not-authenticated codes are treated as a
                    // rejected password and give null; only the remaining codes are errors.
                    if (invoke != CErrorCode.GB_ERROR_COLLECTION_NO_MATCH.getErrorCode() && invoke != CErrorCode.GB_ERROR_SQLITE_UNDEFINED.getErrorCode() && invoke != CErrorCode.GB_ERROR_AUTH_NOT_AUTHENTICATED.getErrorCode()) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Object[] out = new Object[1];
                        decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 527224636, -89 - (ViewConfiguration.getScrollBarSize() >> 8), (byte) (KeyEvent.keyCodeFromString("") + 125), 234050700 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (short) (-105 - Color.red(0)), out);
                        String message = ((String) out[0]).intern();
                        // Thrown inside the try, but only IOException is caught there, so this
                        // RuntimeException leaves the method directly.
                        throw new RuntimeException(message);
                    }
                    return null;
                }
                int next = stateH + 15;
                stateJ = next % 128;
                int parity = next % 2;
                // change later casts the AuthObject it receives to AuthObjectImpl and reads its
                // native pointer, so the object returned here is what callers pass back to change.
                return AuthObject.ofPointer(passwordAuthenticatorAuthenticateSecureChannel.getAuthObjectPointerValue());
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
        // Only a null password reaches this point.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] out = new Object[1];
        decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 527224587, (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 88, (byte) (123 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), 234050709 - TextUtils.getTrimmedLength(""), (short) (MotionEvent.axisFromString("") + 98), out);
        String message = ((String) out[0]).intern();
        int next = stateH + 5;
        stateJ = next % 128;
        int parity = next % 2;
        throw new IllegalArgumentException(message);
    }

    /**
     * Replaces the password for an authenticated session. auth must be non-null and an
     * AuthObjectImpl (another type fails the cast with ClassCastException, which the catch
     * rethrows), and newPassword must be non-null; a null in either gives IllegalArgumentException
     * after detection. Undefined-SQLite and not-authenticated codes give false, and other failures
     * throw RuntimeException.
     */
    @Override
    public boolean change(AuthObject auth, final byte[] newPassword) {
        int zero = 2 % 2;
        try {
            // The detect channel comes from a factory method that also advances the counters.
            GBDebuggerDetectSecureChannel detectChannel = newGBDebuggerDetectSecureChannelChange();
            detectChannel.setCallbackCallbackValue(new GBDebuggerDetectSecureChannel.callbackCallbackInterface.callback_t() {
                // Long key that decodeString XORs, after combining it with a constant, into every
                // mapped value.
                private static long seedKey = -2698499349676851916L;

                // Same pattern as the other callbacks, but each name is built from a char array
                // and an int key instead of key and mask arrays.
                @Override
                public byte callback() {
                    try {
                        try {
                            char[] classChars = {};
                            // classKey and methodKey become pair.key inside decodeString, where
                            // the cached mapping method can read them.
                            int classKey = Color.argb(0, 0, 0, 0) + 62687;
                            Object[] classOut = new Object[1];
                            decodeString(classChars, classKey, classOut);
                            Class<?> clazz = Class.forName((String) classOut[0]);
                            char[] methodChars = {};
                            int methodKey = 10687 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            Object[] methodOut = new Object[1];
                            decodeString(methodChars, methodKey, methodOut);
                            Method check = clazz.getMethod((String) methodOut[0], new Class[0]);
                            Object result = check.invoke(null, new Object[0]);
                            return ((Boolean) result).booleanValue() ? (byte) 1 : (byte) 0;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Two passes over chars. The first maps each character through a cached
                // three-argument method that also receives pair, which carries key and index, then
                // XORs the long result with seedKey ^ constant and stores it. The second keeps the
                // low 16 bits of each long as a char. The output has exactly chars.length
                // characters, and an empty array gives an empty string.
                private static void decodeString(char[] chars, int key, Object[] out) throws Throwable {
                    SizePair pair = new SizePair();
                    pair.key = key;
                    int length = chars.length;
                    long[] values = new long[length];
                    pair.index = 0;
                    // pair.index is advanced only by the cached two-argument method called at the
                    // end of each iteration, so that call must move it forward for the loop to
                    // end.
                    while (pair.index < chars.length) {
                        int position = pair.index;
                        char value = chars[pair.index];
                        long unmasked;
                        try {
                            Object[] args = {(int) value, pair, pair};
                            Object method = ReflectionCache.cache.get(1805159722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1, (char) (54144 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getPressedStateDuration() >> 16) + 11)).getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(1805159722, method);
                            }
                            unmasked = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Because the second pass keeps only the low 16 bits, the higher bits of
                        // the combined key have no effect on the output.
                        values[position] = unmasked ^ (seedKey ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {pair, pair};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0), (char) (TextUtils.getOffsetBefore("", 0) + 54145), View.resolveSize(0, 0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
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
                    char[] result = new char[length];
                    // pair.index is reset so the second pass starts at 0; it is advanced by the
                    // same cached method as in the first pass.
                    pair.index = 0;
                    while (pair.index < chars.length) {
                        // (char)(int) keeps the low 16 bits: a value of 65601 becomes 65.
                        result[pair.index] = (char) (int) values[pair.index];
                        try {
                            Object[] args = {pair, pair};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                int opacity = Drawable.resolveOpacity(0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(opacity, (char) (54146 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), 10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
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
                    out[0] = new String(result);
                }

                // Same rethrow helper as the outer class, repeated so callback in this anonymous
                // class can call it.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            detectChannel.invoke();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        // Both inputs are checked only after detection has run.
        if (auth != null && newPassword != null) {
            GBPasswordAuthenticatorChangeSecureChannel change = new GBPasswordAuthenticatorChangeSecureChannel();
            Pointer passwordPointer = ByteArrayUtils.bytesToPointer(newPassword);
            try {
                change.setPasswordAuthenticatorPointerValue(this.nativePointer);
                // auth is cast to AuthObjectImpl to reach its native pointer; any other AuthObject
                // type throws ClassCastException here.
                change.setAuthObjectPointerValue(((AuthObjectImpl) auth).getNativePointer());
                change.setNewPasswordPointerValue(passwordPointer);
                int invoke = change.invoke();
                if (invoke == CErrorCode.GB_ERROR_NONE.getErrorCode()) {
                    int next = stateJ + 19;
                    stateH = next % 128;
                    return next % 2 != 0;
                } else if (invoke == CErrorCode.GB_ERROR_SQLITE_UNDEFINED.getErrorCode() || invoke == CErrorCode.GB_ERROR_AUTH_NOT_AUTHENTICATED.getErrorCode()) {
                    int next = stateJ + 29;
                    stateH = next % 128;
                    int parity = next % 2;
                    return false;
                } else {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Object[] out = new Object[1];
                    decode(-527224560 - ImageFormat.getBitsPerPixel(0), TextUtils.getCapsMode("", 0, 0) - 82, (byte) (42 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), 234050699 - TextUtils.indexOf("", "", 0), (short) (-59 - TextUtils.indexOf("", '0', 0)), out);
                    String message = ((String) out[0]).intern();
                    int next = stateH + 73;
                    stateJ = next % 128;
                    int parity = next % 2;
                    // Caught by the catch of Exception below and rethrown unchanged.
                    throw new RuntimeException(message);
                }
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
        // Reached only when auth or newPassword is null.
        Object[] out = new Object[1];
        decode(TextUtils.indexOf("", "", 0) - 527224586, MotionEvent.axisFromString("") - 87, (byte) (122 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 234050708 - ExpandableListView.getPackedPositionChild(0L), (short) (KeyEvent.normalizeMetaState(0) + 97), out);
        String message = ((String) out[0]).intern();
        int next = stateH + 31;
        stateJ = next % 128;
        int parity = next % 2;
        if (parity == 0) {
            throw new IllegalArgumentException(message);
        }
        Object[] args = new Object[0];
        args[0] = message;
        throw new IllegalArgumentException((String) args[0]);
    }

    /**
     * Enrolls password on the native authenticator. After the detect channel runs, a null password
     * gives IllegalArgumentException, a non-success code from the enroll channel gives false, and
     * success gives true; exceptions from the channel calls are rethrown unchanged.
     */
    @Override
    public boolean enroll(final byte[] password) {
        int zero = 2 % 2;
        try {
            // The factory returns a new channel and advances stateJ from stateH.
            GBDebuggerDetectSecureChannel detectChannel = newGBDebuggerDetectSecureChannelEnroll();
            detectChannel.setCallbackCallbackValue(new GBDebuggerDetectSecureChannel.callbackCallbackInterface.callback_t() {
                // Characters for this callback's decodeString; unlike the authenticate callback,
                // both names are produced with reverse set to false.
                private static char[] encodedChars = {};

                @Override
                public byte callback() {
                    try {
                        try {
                            int[] classKeys = {};
                            byte[] classMask = {};
                            Object[] classOut = new Object[1];
                            decodeString(classKeys, classMask, false, classOut);
                            Class<?> clazz = Class.forName((String) classOut[0]);
                            int[] methodKeys = {};
                            byte[] methodMask = {};
                            Object[] methodOut = new Object[1];
                            decodeString(methodKeys, methodMask, false, methodOut);
                            Method check = clazz.getMethod((String) methodOut[0], new Class[0]);
                            Object result = check.invoke(null, new Object[0]);
                            return ((Boolean) result).booleanValue() ? (byte) 1 : (byte) 0;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Same five passes as decodeString in authenticate: map, slice, combine with the
                // previous output by mask, rotate, reverse when asked, and subtract shift.
                private static void decodeString(int[] keys, byte[] mask, boolean reverse, Object[] out) throws Throwable {
                    ScanFrame frame = new ScanFrame();
                    int start = keys[0];
                    int count = keys[1];
                    int shift = keys[2];
                    int rotation = keys[3];
                    char[] source = encodedChars;
                    if (source != null) {
                        int length = source.length;
                        char[] unmasked = new char[length];
                        for (int position = 0; position < length; position++) {
                            char value = source[position];
                            char plain;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61461636);
                                if (method == null) {
                                    int trimmedLength = TextUtils.getTrimmedLength("");
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(trimmedLength, (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145), 11 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61461636, method);
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            unmasked[position] = plain;
                        }
                        source = unmasked;
                    }
                    char[] chars = new char[count];
                    // Same bounds rule as before: start + count must fit within the mapped source.
                    System.arraycopy(source, start, chars, 0, count);
                    if (mask != null) {
                        char[] mixed = new char[count];
                        frame.index = 0;
                        char previous = '\0';
                        // As in the authenticate copy, the loop relies on the cached method at its
                        // end to advance frame.index.
                        while (frame.index < count) {
                            if (mask[frame.index] == 1) {
                                int position = frame.index;
                                char current = chars[frame.index];
                                char plain;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionCache.cache.get(-1142011468);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145), 10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(-1142011468, method);
                                    }
                                    plain = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                mixed[position] = plain;
                            } else {
                                int position = frame.index;
                                char current = chars[frame.index];
                                char plain;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionCache.cache.get(1377948466);
                                    if (method == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) ((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 54145), 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(1377948466, method);
                                    }
                                    plain = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                mixed[position] = plain;
                            }
                            // Each output feeds the next combination through previous.
                            previous = mixed[frame.index];
                            try {
                                Object[] args = {frame, frame};
                                Object method = ReflectionCache.cache.get(2012645555);
                                if (method == null) {
                                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass(decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1, (char) (View.getDefaultSize(0, 0) + 54145), 10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(2012645555, method);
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
                        chars = mixed;
                    }
                    // Left rotation by rotation characters, identical to the authenticate copy.
                    if (rotation > 0) {
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 0, count);
                        int split = count - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    if (reverse) {
                        char[] reversed = new char[count];
                        frame.index = 0;
                        while (frame.index < count) {
                            reversed[frame.index] = chars[count - frame.index - 1];
                            frame.index++;
                        }
                        chars = reversed;
                    }
                    // Subtraction of keys[2] wraps within the char range.
                    if (shift > 0) {
                        frame.index = 0;
                        while (frame.index < count) {
                            chars[frame.index] = (char) (chars[frame.index] - keys[2]);
                            frame.index++;
                        }
                    }
                    out[0] = new String(chars);
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            detectChannel.invoke();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        if (password != null) {
            GBPasswordAuthenticatorEnrollSecureChannel passwordAuthenticatorEnrollSecureChannel = new GBPasswordAuthenticatorEnrollSecureChannel();
            Pointer passwordPointer = ByteArrayUtils.bytesToPointer(password);
            try {
                passwordAuthenticatorEnrollSecureChannel.setPasswordAuthenticatorPointerValue(this.nativePointer);
                passwordAuthenticatorEnrollSecureChannel.setPasswordPointerValue(passwordPointer);
                // Every code other than GB_ERROR_NONE is reported as false; unlike authenticate
                // and change, no code from this channel throws.
                if (CErrorCode.GB_ERROR_NONE.getErrorCode() != passwordAuthenticatorEnrollSecureChannel.invoke()) {
                    int next = stateJ + 39;
                    stateH = next % 128;
                    int parity = next % 2;
                    return false;
                }
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
            int next = stateH + 3;
            stateJ = next % 128;
            if (next % 2 != 0) {
                int crash = 6 / 0;
            }
            // Reached only when the enroll channel returned GB_ERROR_NONE.
            return true;
        }
        // Only a null password reaches this point.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] out = new Object[1];
        decode(-527224586 - Color.green(0), (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 88, (byte) (ImageFormat.getBitsPerPixel(0) + 123), 234050709 - TextUtils.indexOf("", "", 0, 0), (short) (98 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), out);
        String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns the last login timestamp held by the generic authenticator object from
     * getAuthenticatorNativePointer. The detect channel runs first; a failed super-channel lookup
     * or a non-success timestamp code throws RuntimeException.
     */
    @Override
    public long getLastLoginTimeStamp() {
        int zero = 2 % 2;
        try {
            GBDebuggerDetectSecureChannel detectChannel = new GBDebuggerDetectSecureChannel();
            detectChannel.setCallbackCallbackValue(new GBDebuggerDetectSecureChannel.callbackCallbackInterface.callback_t() {
                // Source characters for this callback; the class name is produced reversed and the
                // method name is not.
                private static char[] encodedChars = {};

                @Override
                public byte callback() {
                    try {
                        try {
                            int[] classKeys = {};
                            byte[] classMask = {};
                            Object[] classOut = new Object[1];
                            decodeString(classKeys, classMask, true, classOut);
                            Class<?> clazz = Class.forName((String) classOut[0]);
                            int[] methodKeys = {};
                            byte[] methodMask = {};
                            Object[] methodOut = new Object[1];
                            decodeString(methodKeys, methodMask, false, methodOut);
                            Method check = clazz.getMethod((String) methodOut[0], new Class[0]);
                            Object result = check.invoke(null, new Object[0]);
                            return ((Boolean) result).booleanValue() ? (byte) 1 : (byte) 0;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Same passes as the authenticate callback's decodeString, reading from this
                // callback's encodedChars.
                private static void decodeString(int[] keys, byte[] mask, boolean reverse, Object[] out) throws Throwable {
                    ScanFrame frame = new ScanFrame();
                    int start = keys[0];
                    int count = keys[1];
                    int shift = keys[2];
                    int rotation = keys[3];
                    char[] source = encodedChars;
                    if (source != null) {
                        int length = source.length;
                        char[] unmasked = new char[length];
                        for (int position = 0; position < length; position++) {
                            char value = source[position];
                            char plain;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61461636);
                                if (method == null) {
                                    int resolveSize = View.resolveSize(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass(resolveSize, (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10)).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61461636, method);
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            unmasked[position] = plain;
                        }
                        source = unmasked;
                    }
                    // Slice of count characters taken from the mapped source at start.
                    char[] chars = new char[count];
                    System.arraycopy(source, start, chars, 0, count);
                    if (mask != null) {
                        char[] mixed = new char[count];
                        frame.index = 0;
                        char previous = '\0';
                        // frame.index moves only through the cached method called at the end of
                        // each iteration.
                        while (frame.index < count) {
                            if (mask[frame.index] == 1) {
                                int position = frame.index;
                                char current = chars[frame.index];
                                char plain;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionCache.cache.get(-1142011468);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145), 11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(-1142011468, method);
                                    }
                                    plain = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                mixed[position] = plain;
                            } else {
                                int position = frame.index;
                                char current = chars[frame.index];
                                char plain;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionCache.cache.get(1377948466);
                                    if (method == null) {
                                        int classIndex = TextUtils.lastIndexOf("", '0') + 1;
                                        char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 54145);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10)).getMethod("", int.class, int.class);
                                        ReflectionCache.cache.put(1377948466, method);
                                    }
                                    plain = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                mixed[position] = plain;
                            }
                            previous = mixed[frame.index];
                            try {
                                Object[] args = {frame, frame};
                                Object method = ReflectionCache.cache.get(2012645555);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, (char) (54144 - ExpandableListView.getPackedPositionChild(0L)), View.resolveSize(0, 0) + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(2012645555, method);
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
                        chars = mixed;
                    }
                    // Left rotation: the first rotation characters move to the end.
                    if (rotation > 0) {
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 0, count);
                        int split = count - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    if (reverse) {
                        char[] reversed = new char[count];
                        frame.index = 0;
                        while (frame.index < count) {
                            reversed[frame.index] = chars[count - frame.index - 1];
                            frame.index++;
                        }
                        chars = reversed;
                    }
                    // Lowers each character by keys[2], wrapping within the char range.
                    if (shift > 0) {
                        frame.index = 0;
                        while (frame.index < count) {
                            chars[frame.index] = (char) (chars[frame.index] - keys[2]);
                            frame.index++;
                        }
                    }
                    out[0] = new String(chars);
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            detectChannel.invoke();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        GBAuthenticatorGetLastLoginTimeStampSecureChannel timeStampSecureChannel = new GBAuthenticatorGetLastLoginTimeStampSecureChannel();
        // One-element array handed to the channel as the output slot; its first element is the
        // returned value.
        long[] loginTimeStampLongArray = new long[1];
        try {
            // The timestamp is read from the generic authenticator, so
            // getAuthenticatorNativePointer runs first and may itself throw RuntimeException.
            timeStampSecureChannel.setAuthenticatorPointerValue(getAuthenticatorNativePointer());
            timeStampSecureChannel.setTimeStampLongArray(loginTimeStampLongArray);
            if (CErrorCode.GB_ERROR_NONE.getErrorCode() != timeStampSecureChannel.invoke()) {
                Object[] out = new Object[1];
                decode((ViewConfiguration.getTouchSlop() >> 8) - 527224636, -89 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (android.os.Process.getGidForName("") + 126), TextUtils.indexOf("", "", 0, 0) + 234050699, (short) (TextUtils.lastIndexOf("", '0') - 104), out);
                String message = ((String) out[0]).intern();
                int next = stateJ + 121;
                stateH = next % 128;
                int parity = next % 2;
                // Caught below by the catch of Exception and rethrown unchanged.
                throw new RuntimeException(message);
            }
            int next = stateJ + 69;
            stateH = next % 128;
            int parity = next % 2;
            long[] channelTimeStamps = timeStampSecureChannel.getTimeStampLongArray();
            // Copies the channel's array back into loginTimeStampLongArray before element 0 is
            // read.
            System.arraycopy(channelTimeStamps, 0, loginTimeStampLongArray, 0, channelTimeStamps.length);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        // If the channel's array was empty, element 0 keeps its default of 0 and that is returned.
        long timeStamp = loginTimeStampLongArray[0];
        int next = stateJ + 73;
        stateH = next % 128;
        int parity = next % 2;
        return timeStamp;
    }

    /**
     * Package-level access to the password-authenticator handle; it returns nativePointer as
     * stored, which is null after wipe.
     */
    Pointer getNativePointer() {
        int zero = 2 % 2;
        int current = stateJ;
        int next = current + 125;
        stateH = next % 128;
        int parity = next % 2;
        Pointer pointer = this.nativePointer;
        int following = current + 1;
        stateH = following % 128;
        if (following % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pointer;
    }

    /**
     * Returns the retry count held by the generic authenticator object, after the detect channel
     * has run; a non-success code throws RuntimeException. The count is read from element 0 of a
     * one-element int array handed to the channel.
     */
    @Override
    public int getRetryCount() {
        int zero = 2 % 2;
        try {
            GBDebuggerDetectSecureChannel detectChannel = new GBDebuggerDetectSecureChannel();
            detectChannel.setCallbackCallbackValue(new GBDebuggerDetectSecureChannel.callbackCallbackInterface.callback_t() {
                private static char[] encodedChars = {};
                // Seed passed, together with each character's mapped value, its index and the key,
                // to the four-argument cached method in decodeString.
                private static long seedKey = 3638855196851705629L;

                // Builds the class and method names from slices of the same encodedChars array:
                // decodeString gets a start, a char key and a length for each, then the method is
                // called reflectively and its Boolean becomes 1 or 0.
                @Override
                public byte callback() {
                    try {
                        try {
                            int classStart = TextUtils.indexOf("", "", 0);
                            char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int classLength = TextUtils.getTrimmedLength("") + 16;
                            Object[] classOut = new Object[1];
                            decodeString(classStart, classKey, classLength, classOut);
                            Class<?> clazz = Class.forName((String) classOut[0]);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int methodStart = 16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            char methodKey = (char) (13685 - TextUtils.indexOf("", '0', 0, 0));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int methodLength = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            Object[] methodOut = new Object[1];
                            decodeString(methodStart, methodKey, methodLength, methodOut);
                            Method check = clazz.getMethod((String) methodOut[0], new Class[0]);
                            Object result = check.invoke(null, new Object[0]);
                            return ((Boolean) result).booleanValue() ? (byte) 1 : (byte) 0;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Reads count characters of encodedChars from start; each is mapped to a long by
                // one cached method, then mixed with its index, seedKey and key by a four-argument
                // cached method. A second pass keeps the low 16 bits of each long. start + count
                // beyond encodedChars throws ArrayIndexOutOfBoundsException.
                private static void decodeString(int start, char key, int count, Object[] out) throws Throwable {
                    ScanOptions options = new ScanOptions();
                    long[] values = new long[count];
                    options.index = 0;
                    // options.index advances only through the cached two-argument method called at
                    // the end of the body.
                    while (options.index < count) {
                        int position = options.index;
                        char value = encodedChars[start + options.index];
                        long unmasked;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(-61670173);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0), (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145), (android.os.Process.myPid() >> 22) + 11)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61670173, method);
                            }
                            unmasked = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // The loop position is itself an input, so the same character at two
                        // positions can give different results.
                        long index = options.index;
                        long seed = seedKey;
                        long mixed;
                        try {
                            Object[] args = {unmasked, index, seed, (int) key};
                            Object method = ReflectionCache.cache.get(1857306722);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), 11 - Color.blue(0))).getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.cache.put(1857306722, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        values[position] = mixed;
                        try {
                            Object[] args = {options, options};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0), (char) ((android.os.Process.myTid() >> 22) + 54145), (byte) KeyEvent.getModifierMetaStateMask() + 12)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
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
                    char[] result = new char[count];
                    // Second pass from index 0, advanced by the same cached method as the first.
                    options.index = 0;
                    while (options.index < count) {
                        // Keeps the low 16 bits of each mixed long as the output character.
                        result[options.index] = (char) (int) values[options.index];
                        try {
                            Object[] args = {options, options};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                char classKey = (char) (54145 - TextUtils.getOffsetAfter("", 0));
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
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
                    out[0] = new String(result);
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            detectChannel.invoke();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        GBAuthenticatorGetRetryCountSecureChannel retryCountSecureChannel = new GBAuthenticatorGetRetryCountSecureChannel();
        // Output slot of one element; only element 0 is returned.
        int[] retryCountIntArray = new int[1];
        try {
            // getAuthenticatorNativePointer can throw RuntimeException before this channel is
            // used; that is not an IOException, so it leaves the method unchanged.
            retryCountSecureChannel.setAuthenticatorPointerValue(getAuthenticatorNativePointer());
            retryCountSecureChannel.setRetryCountIntArray(retryCountIntArray);
            if (CErrorCode.GB_ERROR_NONE.getErrorCode() != retryCountSecureChannel.invoke()) {
                float minVolume = AudioTrack.getMinVolume();
                Object[] out = new Object[1];
                decode(-527224636 - TextUtils.getTrimmedLength(""), Gravity.getAbsoluteGravity(0, 0) - 89, (byte) (125 - Color.blue(0)), 234050699 - TextUtils.getOffsetAfter("", 0), (short) (-105 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), out);
                String message = ((String) out[0]).intern();
                int next = stateH + 17;
                stateJ = next % 128;
                int parity = next % 2;
                // Not an IOException, so the catch below does not intercept it.
                throw new RuntimeException(message);
            }
            int next = stateH + 15;
            stateJ = next % 128;
            int parity = next % 2;
            int[] channelRetryCounts = retryCountSecureChannel.getRetryCountIntArray();
            // An empty array from the channel leaves element 0 at 0.
            System.arraycopy(channelRetryCounts, 0, retryCountIntArray, 0, channelRetryCounts.length);
            return retryCountIntArray[0];
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reports whether a password is enrolled. With no handle, either never set or cleared by wipe,
     * it returns false without a native call; otherwise it queries the generic authenticator and
     * treats a non-zero channel result as enrolled and zero as not enrolled. It runs no
     * debugger-detect channel and does not compare against CErrorCode.
     */
    @Override
    public boolean isEnrolled() {
        int zero = 2 % 2;
        GBAuthenticatorIsEnrolledSecureChannel enrolledSecureChannel = new GBAuthenticatorIsEnrolledSecureChannel();
        // enrolled is never reassigned, so the non-zero branch returns true.
        boolean enrolled = true;
        Pointer pointer = this.nativePointer;
        if (pointer != null) {
            int next = stateH + 97;
            stateJ = next % 128;
            int parity = next % 2;
            int invoke;
            try {
                if (parity == 0) {
                    enrolledSecureChannel.setAuthenticatorPointerValue(getAuthenticatorNativePointer());
                    invoke = enrolledSecureChannel.invoke();
                } else {
                    enrolledSecureChannel.setAuthenticatorPointerValue(getAuthenticatorNativePointer());
                    enrolledSecureChannel.invoke();
                    throw null;
                }
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
            // The raw channel result is the answer here rather than an error code: non-zero means
            // enrolled.
            if (invoke != 0) {
                int after = stateJ + 65;
                stateH = after % 128;
                int afterParity = after % 2;
                int last = stateH + 115;
                stateJ = last % 128;
                int lastParity = last % 2;
                return enrolled;
            }
        }
        // Reached for a null handle or a zero result.
        return false;
    }

    /**
     * Returns a new detect channel for change and updates stateH from stateJ.
     */
    GBDebuggerDetectSecureChannel newGBDebuggerDetectSecureChannelChange() {
        int zero = 2 % 2;
        GBDebuggerDetectSecureChannel detectSecureChannel = new GBDebuggerDetectSecureChannel();
        int next = stateJ + 101;
        stateH = next % 128;
        if (next % 2 == 0) {
            int crash = 15 / 0;
        }
        return detectSecureChannel;
    }

    /**
     * Returns a new detect channel for enroll and updates stateJ from stateH.
     */
    GBDebuggerDetectSecureChannel newGBDebuggerDetectSecureChannelEnroll() {
        int zero = 2 % 2;
        GBDebuggerDetectSecureChannel detectSecureChannel = new GBDebuggerDetectSecureChannel();
        int next = stateH + 53;
        stateJ = next % 128;
        int parity = next % 2;
        return detectSecureChannel;
    }

    /**
     * Returns a new detect channel for unenroll and updates stateH from stateJ.
     */
    GBDebuggerDetectSecureChannel newGBDebuggerDetectSecureChannelUnenroll() {
        int zero = 2 % 2;
        GBDebuggerDetectSecureChannel detectSecureChannel = new GBDebuggerDetectSecureChannel();
        int next = stateJ + 31;
        stateH = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return detectSecureChannel;
    }

    /**
     * Removes the enrolled password. The detect channel runs first, then the unenroll channel is
     * invoked with nativePointer, and GB_ERROR_NONE gives true. An IOException from either channel
     * is rethrown unchanged.
     */
    @Override
    public boolean unenroll() {
        int zero = 2 % 2;
        boolean unenrolled = false;
        try {
            GBDebuggerDetectSecureChannel detectChannel = newGBDebuggerDetectSecureChannelUnenroll();
            detectChannel.setCallbackCallbackValue(new GBDebuggerDetectSecureChannel.callbackCallbackInterface.callback_t() {
                // The four char keys feed the rounds in decodeString: the shift keys are added to
                // the << 4 term and the tail keys go to the cached update method.
                private static char secondTailKey = '\u4212';
                private static char firstShiftKey = '\u62e6';
                private static char secondShiftKey = '\u8a9a';
                private static char firstTailKey = '\u37ce';

                // Builds the class name from classChars cut to classLength and the method name
                // from methodChars cut to methodLength, then calls the method reflectively and
                // maps its Boolean to 1 or 0.
                @Override
                public byte callback() {
                    try {
                        try {
                            char[] classChars = {};
                            int classLength = 16 - Color.argb(0, 0, 0, 0);
                            Object[] classOut = new Object[1];
                            decodeString(classChars, classLength, classOut);
                            Class<?> clazz = Class.forName((String) classOut[0]);
                            char[] methodChars = {};
                            int methodLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 19;
                            Object[] methodOut = new Object[1];
                            decodeString(methodChars, methodLength, methodOut);
                            Method check = clazz.getMethod((String) methodOut[0], new Class[0]);
                            Object result = check.invoke(null, new Object[0]);
                            return ((Boolean) result).booleanValue() ? (byte) 1 : (byte) 0;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Block decoding of character pairs in 16 rounds.
                private static void decodeString(char[] src, int size, Object[] out) throws Throwable {
                    // The body reads src[counter.index] and src[counter.index + 1] and never
                    // changes counter.index itself; the cached method at the end of each block
                    // must advance it.
                    Counter counter = new Counter();
                    char[] buffer = new char[src.length];
                    counter.index = 0;
                    char[] block = new char[2];
                    // Works on two characters at a time, so src must have even length; with an odd
                    // length the final block's second read, src[counter.index + 1], can run past
                    // the end.
                    while (counter.index < src.length) {
                        block[0] = src[counter.index];
                        block[1] = src[counter.index + 1];
                        // sum starts at 58224 and drops by 40503 each round, so after 16 rounds it
                        // is 58224 - 16 * 40503 = -589824; it is reset for every block.
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            char secondChar = block[1];
                            char firstChar = block[0];
                            // Because + binds tighter than ^, this is (firstChar + sum) ^
                            // ((firstChar << 4) + k), where k is the low 16 bits of firstShiftKey
                            // ^ the constant after the char cast.
                            int firstMix = firstChar + sum ^ (firstChar << 4) + (char) (int) (firstShiftKey ^ 0xccfbcf74fe61b22cL);
                            // >>> 5 on a promoted char is a plain unsigned shift: 0xFFFF becomes
                            // 0x7FF.
                            int firstShifted = firstChar >>> 5;
                            char firstTail = firstTailKey;
                            char updatedSecond;
                            try {
                                Object[] args = {(int) secondChar, firstMix, firstShifted, (int) firstTail};
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8, (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), TextUtils.getTrimmedLength("") + 11)).getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                updatedSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // The second character is updated first and the first is then updated
                            // from the new second, so the two steps cannot be swapped.
                            block[1] = updatedSecond;
                            char firstAgain = block[0];
                            // Same shape as the first mix, built from the updated second character
                            // and secondShiftKey.
                            int secondMix = updatedSecond + sum ^ (updatedSecond << 4) + (char) (int) (secondShiftKey ^ 0xccfbcf74fe61b22cL);
                            int secondShifted = updatedSecond >>> 5;
                            char secondTail = secondTailKey;
                            char updatedFirst;
                            try {
                                Object[] args = {(int) firstAgain, secondMix, secondShifted, (int) secondTail};
                                Object method = ReflectionCache.cache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0), (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145), Color.rgb(0, 0, 0) + 16777227)).getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-37219015, method);
                                }
                                updatedFirst = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            block[0] = updatedFirst;
                            // sum is an int and goes negative after a few rounds; that is
                            // expected.
                            sum -= 40503;
                        }
                        // The block result is written back to the same two positions it was read
                        // from.
                        buffer[counter.index] = block[0];
                        buffer[counter.index + 1] = block[1];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.cache.get(1048351959);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char) (Drawable.resolveOpacity(0, 0) + 54145), TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", Object.class, Object.class);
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
                    // Only the first size characters are kept; a size larger than src.length
                    // throws IndexOutOfBoundsException.
                    out[0] = new String(buffer, 0, size);
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            detectChannel.invoke();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        // The unenroll channel works on the password-authenticator handle directly, not on the
        // generic pointer from getAuthenticatorNativePointer.
        GBPasswordAuthenticatorUnEnrollSecureChannel unenrollSecureChannel = new GBPasswordAuthenticatorUnEnrollSecureChannel();
        try {
            unenrollSecureChannel.setPasswordAuthenticatorPointerValue(this.nativePointer);
            if (CErrorCode.GB_ERROR_NONE.getErrorCode() != unenrollSecureChannel.invoke()) {
                int next = stateH + 69;
                stateJ = next % 128;
                return next % 2 != 0 ? true : unenrolled;
            }
            // Only GB_ERROR_NONE reaches this point.
            return true;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Releases the native password authenticator and clears nativePointer. With a null handle it
     * does nothing, so a second call has no effect. No debugger-detect channel runs here, and the
     * release channel's return code is not read.
     */
    @Override
    public void wipe() {
        int zero = 2 % 2;
        GBPasswordAuthenticatorReleaseSecureChannel releaseSecureChannel = new GBPasswordAuthenticatorReleaseSecureChannel();
        try {
            Pointer pointer = this.nativePointer;
            if (pointer != null) {
                int next = stateH + 87;
                stateJ = next % 128;
                int parity = next % 2;
                releaseSecureChannel.setPasswordAuthenticatorPointerValue(pointer);
                releaseSecureChannel.invoke();
                // With the field cleared, isEnrolled returns false and later channels are handed
                // null.
                this.nativePointer = null;
                if (parity != 0) {
                    throw null;
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Decodes an obfuscated string from the static tables into out[0].
    private static void decode(int index, int lengthKey, byte mask, int seed, short shift, Object[] out) {
        // Builds a string of length characters. length comes from a cached two-int method applied
        // to lengthKey and seedA. The first character is produced by a cached four-argument method
        // writing into slot and builder, and each later one is read backwards from a table and
        // added to the previous character. On normal completion the result lands in out[0], and a
        // final length of 0 or below gives an empty string.
        try {
            int zero = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = seedA;
            int length;
            try {
                Object[] args = {lengthKey, lengthSeed};
                Object method = ReflectionCache.cache.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16, (char) (TextUtils.lastIndexOf("", '0') + 54146), 10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class, int.class);
                    ReflectionCache.cache.put(2058506984, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                // Unwraps InvocationTargetException so the called method's own exception reaches
                // the outer catch.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // -1 is a marker: flag becomes 1 and the length is read from a table instead; flag is
            // also added to the start cursor below.
            int flag = length == -1 ? 1 : 0;
            if (flag != 0) {
                // When present, the byte table is mapped through a per-byte cached method into a
                // new array; the field is not changed.
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] unmasked = new byte[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        byte value = table[position];
                        byte plain;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(-61551009);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, (char) (54145 - TextUtils.getTrimmedLength("")), 11 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61551009, method);
                            }
                            plain = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        unmasked[position] = plain;
                    }
                    table = unmasked;
                }
                // With a table present, the length comes from a byte entry at a position computed
                // from index and seedE; otherwise it comes from shortTable.
                if (table != null) {
                    int next = flowStateA + 87;
                    flowStateB = next % 128;
                    int value;
                    if (next % 2 == 0) {
                        byte[] source = byteTable;
                        int seedValue = seedE;
                        int position;
                        try {
                            Object[] args = {index, seedValue};
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), View.combineMeasuredStates(0, 0) + 11)).getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        value = (byte) (int) (source[position] % -2744358456319529938L) >>> (int) (seedA + -2744358456319529938L);
                    } else {
                        byte[] source = byteTable;
                        int seedValue = seedE;
                        int position;
                        try {
                            Object[] args = {index, seedValue};
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                int size = View.MeasureSpec.getSize(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(size, (char) (54146 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11)).getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        value = (byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL) + (int) (seedA ^ 0xd9ea148632bc2c2eL);
                    }
                    // The byte cast limits a length taken from the byte table to -128 to 127.
                    length = (byte) value;
                } else {
                    // Short path: the entry at index plus the seedE offset is XORed with the
                    // constant, added to seedA ^ constant and narrowed to short.
                    length = (short) ((short) (int) (shortTable[index + (int) (seedE ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL) + (int) (seedA ^ 0xd9ea148632bc2c2eL));
                    int next = flowStateA + 35;
                    flowStateB = next % 128;
                    int parity = next % 2;
                }
            }
            // Characters are produced only for a positive length.
            if (length > 0) {
                // The cursor starts at the far end of the run and moves down. With index 10,
                // length 4, flag 0 and an offset of 5 it starts at 10 + 4 - 2 + 5 = 17 and reads
                // 17, 16, 15 for the three characters after the first.
                slot.cursor = index + length - 2 + (int) (seedE ^ 0xd9ea148632bc2c2eL) + flag;
                int seedValue = seedD;
                Object result;
                try {
                    Object[] args = {slot, seed, seedValue, builder};
                    Object method = ReflectionCache.cache.get(-1195372153);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0), (char) (54145 - (android.os.Process.myTid() >> 22)), 11 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-1195372153, method);
                    }
                    // The call receives slot, seed, seedD and builder; its result is used as a
                    // StringBuilder, and slot.current is appended to it as the first character.
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ((StringBuilder) result).append(slot.current);
                // previous seeds the running sum for the characters that follow.
                slot.previous = slot.current;
                // A second mapped copy of byteTable is made here; only whether it is null decides
                // useBytes.
                byte[] table = byteTable;
                if (table != null) {
                    int next = flowStateB + 87;
                    flowStateA = next % 128;
                    int parity = next % 2;
                    int tableLength = table.length;
                    byte[] unmasked = new byte[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        int step = flowStateA + 39;
                        flowStateB = step % 128;
                        if (step % 2 == 0) {
                            unmasked[position] = (byte) (int) (table[position] + -2744358456319529938L);
                            position /= 0;
                            continue;
                        }
                        unmasked[position] = (byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL);
                        position++;
                    }
                    table = unmasked;
                }
                // useBytes picks byteTable or shortTable for the remaining characters.
                int useBytes = table != null ? 1 : 0;
                // count starts at 1 because the first character is already in builder, so length -
                // 1 more are read.
                slot.count = 1;
                while (slot.count < length) {
                    if (useBytes != 0) {
                        // XOR with the long constant is narrowed to byte, so only its low 8 bits
                        // matter; the short branch keeps the low 16.
                        byte value = (byte) (int) (byteTable[slot.cursor--] ^ 0xd9ea148632bc2c2eL);
                        // Each character is the previous one plus ((value + shift) narrowed, XOR
                        // mask): with previous 65, value 3, shift 2 and mask 0 the new character
                        // is 65 + 5 = 70. The char cast wraps sums past 65535.
                        slot.current = (char) (slot.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[slot.cursor--] ^ 0xd9ea148632bc2c2eL);
                        slot.current = (char) (slot.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(slot.current);
                    slot.previous = slot.current;
                    slot.count++;
                }
            }
            // builder holds the first character and every table-derived one, in order.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Any failure, including the unwrapped causes above, leaves decode unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchecked: T is inferred as RuntimeException at the call sites, so
     * checked exceptions pass through without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
