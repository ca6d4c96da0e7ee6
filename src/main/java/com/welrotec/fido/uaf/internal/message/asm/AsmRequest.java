/*
 * Models an ASM request message: it holds a request type, an ASM version, an optional
 * authenticator index, an optional arguments object and optional extensions, and turns them into a
 * FidoJsonObject through toJson. Instances come only from newInstance, which needs a non-null type
 * and version; the other fields start null and are filled by setters. Every JSON key and error
 * message is produced at run time by decodeString, which needs sDecodeKey set by initKey first, so
 * the static initializer calls initKey before any decoding. The static counters sGuardIndex and
 * sStateIndex are shared by every instance and advanced by most methods, but they hold no request
 * data. equals and hashCode both work over the same five fields through CompareUtils.
 */
package com.welrotec.fido.uaf.internal.message.asm;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.message.FidoMessage;
import com.welrotec.fido.uaf.internal.message.fido.Extension;
import com.welrotec.fido.uaf.internal.message.fido.Version;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class AsmRequest implements FidoMessage {

    /**
     * Shared by all instances and stepped by most methods, each time as another counter plus a
     * fixed amount, reduced modulo 128, so it stays in 0..127 while the counters are non-negative.
     */
    private static int sGuardIndex = 0;
    private static int sStateIndex = 1;
    private static int sDecodeSlot = 1;
    private static int sDecodeSeq;
    /**
     * Key mixed into every decodeString call; it is zero until initKey assigns it, so decoding is
     * only meaningful after the static initializer's first step.
     */
    private static long sDecodeKey;
    private Extension[] mExts;
    private Version mAsmVersion;
    /**
     * Boxed so that an unset index stays null; toJson writes it as it stands, null included.
     */
    private Short mAuthenticatorIndex;
    /**
     * The only final field; it is fixed by the constructor and cannot be changed by any setter.
     */
    private final RequestType mRequestType;
    private AsmRequestObject mArgs;
    /**
     * All five are filled once in the static initializer from decodeString; toJson decodes its own
     * key strings on each call and does not read these fields.
     */
    private static final String KEY_REQUEST_TYPE;
    private static final String KEY_EXTS;
    private static final String KEY_AUTHENTICATOR_INDEX;
    private static final String KEY_ASM_VERSION;
    private static final String KEY_ARGS;

    /**
     * Private, so callers go through newInstance. A null type or a null version makes it build an
     * IllegalArgumentException by reflection, with a decoded message, and that exception leaves
     * unchecked through sneakyThrow, so no constructor declares a checked throws clause.
     */
    private AsmRequest(RequestType requestType, Version asmVersion) {
        try {
            Throwable failure;
            if (requestType != null) {
                if (asmVersion != null) {
                    int counter = sStateIndex + 35;
                    sGuardIndex = counter % 128;
                    if (counter % 2 != 0) {
                        this.mRequestType = requestType;
                        this.mAsmVersion = asmVersion;
                        throw null;
                    }
                    this.mRequestType = requestType;
                    this.mAsmVersion = asmVersion;
                    return;
                }
                // Reached when the type is present but the version is null; the type check above
                // runs first, so a call with both null reports the missing type.
                char[] table = {};
                int seed = -(byte) KeyEvent.getModifierMetaStateMask();
                Object[] result = new Object[1];
                decodeString(table, seed, result);
                String message = ((String) result[0]).intern();
                int sModOffset = 2 % 2;
                try {
                    Object[] messageArgs = {message};
                    // The reflective call returns the new exception and this line throws it at
                    // once; the catch below then receives either that exception or a reflection
                    // failure, and both follow the same path.
                    throw IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(messageArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            } else {
                char[] table = {};
                int seed = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] result = new Object[1];
                decodeString(table, seed, result);
                String message = ((String) result[0]).intern();
                int sModOffset = 2 % 2;
                int counter = sGuardIndex + 7;
                sStateIndex = counter % 128;
                int parity = counter % 2;
                try {
                    if (parity != 0) {
                        Object[] messageArgs = {message};
                        throw IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(messageArgs);
                    }
                    Object[] messageArgs = {message};
                    Class<IllegalArgumentException> exceptionType = IllegalArgumentException.class;
                    Class<?>[] parameterTypes = new Class<?>[1];
                    parameterTypes[0] = String.class;
                    throw exceptionType.getDeclaredConstructor(parameterTypes).newInstance(messageArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Reflection wraps errors raised inside a constructor in an InvocationTargetException,
            // so the cause is rethrown when present; for the thrown IllegalArgumentException
            // itself the cause is null and the exception is rethrown unchanged.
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
     * The only public way to create a request; authenticator index, arguments and extensions
     * remain null until their setters are called.
     */
    public static AsmRequest newInstance(RequestType requestType,
            Version asmVersion) {
        int sSlotModular2 = 2 % 2;
        AsmRequest request = new AsmRequest(requestType,
                asmVersion);
        int sCounter = sStateIndex + 51;
        sGuardIndex = sCounter % 128;
        int sCounterMod = sCounter % 2;
        return request;
    }

    /**
     * Returns null while setArgs has not been called; toJson then leaves the arguments key out.
     */
    public AsmRequestObject args() {
        int sSlotCheck = 2 % 2;
        int sModulus = sGuardIndex + 97;
        int i = sStateIndex = sModulus % 128;
        int sSlotModulus = sModulus % 2;
        AsmRequestObject asmRequestObject = this.mArgs;
        int sIndexModulo = i + 103;
        sGuardIndex = sIndexModulo % 128;
        if (sIndexModulo % 2 != 0) {
            int trap = 47 / 0;
        }
        return asmRequestObject;
    }

    public Version asmVersion() {
        int sSlotModulus2 = 2 % 2;
        int state = sStateIndex;
        int sSlotIndex = state + 25;
        sGuardIndex = sSlotIndex % 128;
        int sSlotMod = sSlotIndex % 2;
        Version version = this.mAsmVersion;
        int sIndexMod = state + 117;
        sGuardIndex = sIndexMod % 128;
        int sSlotModulus3 = sIndexMod % 2;
        return version;
    }

    /**
     * Returns null until setAuthenticatorIndex has been called.
     */
    public Short authenticatorIndex() {
        int sModulo2 = 2 % 2;
        int sIndexMod = sGuardIndex + 51;
        sStateIndex = sIndexMod % 128;
        if (sIndexMod % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mAuthenticatorIndex;
    }

    /**
     * Returns true for the same reference, and false when CompareUtils.isSameType rejects the
     * other object; otherwise it compares type, version, index, arguments and extensions in that
     * order and returns false at the first pair that differs.
     */
    @Override
    public boolean equals(Object other) {
        int sSlotMod2 = 2 % 2;
        int state = sStateIndex;
        int sStateIndex3 = state + 55;
        sGuardIndex = sStateIndex3 % 128;
        int sStateMod = sStateIndex3 % 2;
        boolean result = true;
        if (this == other) {
            state += 81;
            sGuardIndex = state % 128;
            int sStateMod2 = state % 2;
            return true;
        }
        if (!CompareUtils.isSameType(this, other)) {
            return false;
        }
        // The cast is reached only after isSameType has accepted the other object.
        AsmRequest asmRequest = (AsmRequest) other;
        if (CompareUtils.equals(this.mRequestType, asmRequest.mRequestType)
                && CompareUtils.equals(this.mAsmVersion, asmRequest.mAsmVersion)) {
            int sStateCounter = sGuardIndex + 21;
            sStateIndex = sStateCounter % 128;
            int sCounterMod = sStateCounter % 2;
            if (CompareUtils.equals(this.mAuthenticatorIndex,
                        asmRequest.mAuthenticatorIndex)
                    && CompareUtils.equals(this.mArgs, asmRequest.mArgs)) {
                int sStateCounter2 = sStateIndex + 119;
                sGuardIndex = sStateCounter2 % 128;
                if (sStateCounter2 % 2 != 0) {
                    CompareUtils.equals(this.mExts, asmRequest.mExts);
                    throw null;
                }
                if (CompareUtils.equals(this.mExts, asmRequest.mExts)) {
                    return result;
                }
            }
        }
        return false;
    }

    /**
     * Returns the stored array reference itself, so changes a caller makes to it are seen by
     * equals, hashCode and toJson.
     */
    public Extension[] exts() {
        int sSlotMod = 2 % 2;
        int sStateCounter = sGuardIndex + 11;
        sStateIndex = sStateCounter % 128;
        if (sStateCounter % 2 == 0) {
            throw null;
        }
        return this.mExts;
    }

    /**
     * Combines exactly the five fields that equals compares, so two requests that equals accepts
     * feed the same inputs to CompareUtils.hashCode.
     */
    @Override
    public int hashCode() {
        int sStateModulo = 2 % 2;
        int sStateIndex2 = sGuardIndex + 43;
        sStateIndex = sStateIndex2 % 128;
        int sStateCheck = sStateIndex2 % 2;
        int sHashCode = CompareUtils.hashCode(this.mRequestType,
                this.mAsmVersion, this.mAuthenticatorIndex, this.mArgs,
                this.mExts);
        int sStateIndex3 = sStateIndex + 123;
        sGuardIndex = sStateIndex3 % 128;
        int sStateCheck2 = sStateIndex3 % 2;
        return sHashCode;
    }

    public RequestType requestType() {
        int sSlotModulo = 2 % 2;
        int sStateCounter = sGuardIndex;
        int sStatePrime = sStateCounter + 123;
        sStateIndex = sStatePrime % 128;
        if (sStatePrime % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        RequestType requestType = this.mRequestType;
        sStateCounter += 93;
        sStateIndex = sStateCounter % 128;
        int sStateCounterMod = sStateCounter % 2;
        return requestType;
    }

    /**
     * Replaces the version given at construction; unlike the constructor it performs no null
     * check.
     */
    public void setAsmVersion(Version version) {
        int sSlotModulo = 2 % 2;
        int sStateCounter = sStateIndex + 47;
        sGuardIndex = sStateCounter % 128;
        int sStateCounterMod = sStateCounter % 2;
        this.mAsmVersion = version;
        if (sStateCounterMod != 0) {
            throw null;
        }
    }

    /**
     * The primitive is boxed into the Short field; this setter cannot put the index back to null.
     */
    public void setAuthenticatorIndex(short authenticatorIndex) {
        int sSlotModulo = 2 % 2;
        int sStateCounter2 = sStateIndex + 47;
        sGuardIndex = sStateCounter2 % 128;
        int sStateCounterMod = sStateCounter2 % 2;
        this.mAuthenticatorIndex = authenticatorIndex;
        if (sStateCounterMod != 0) {
            int trap = 73 / 0;
        }
    }

    /**
     * Stores the reference as given; null is accepted and makes toJson leave out the arguments
     * key.
     */
    public void setArgs(AsmRequestObject argsObject) {
        int sStateCounterMod = 2 % 2;
        int state = sStateIndex;
        int sStateCounter = state + 107;
        sGuardIndex = sStateCounter % 128;
        int sStateCounterMod2 = sStateCounter % 2;
        this.mArgs = argsObject;
        int sStateCounter2 = state + 33;
        sGuardIndex = sStateCounter2 % 128;
        int sStateCounterMod3 = sStateCounter2 % 2;
    }

    /**
     * Keeps the caller's array without copying, so later edits to its elements show up in the
     * serialized output.
     */
    public void setExtensions(Extension[] exts) {
        int sStateCounterMod = 2 % 2;
        int state = sGuardIndex;
        int sStateCounter = state + 33;
        sStateIndex = sStateCounter % 128;
        int sStateCounterMod2 = sStateCounter % 2;
        this.mExts = exts;
        int sStateCounter2 = state + 77;
        sStateIndex = sStateCounter2 % 128;
        int sStateCounterMod3 = sStateCounter2 % 2;
    }

    /**
     * Writes the keys in a fixed order: the request type's value, the version's own JSON and the
     * authenticator index, which may be null, each time. Arguments are added only when set, and
     * extensions only when the array is non-empty. Each key string is decoded at the point of use.
     */
    @Override
    public FidoJson toJson() {
        int sStateCounterMod = 2 % 2;
        FidoJsonObject fidoJsonObject = FidoJsonObject.newInstance();
        char[] requestTypeKey = {};
        Object[] requestTypeResult = new Object[1];
        decodeString(requestTypeKey, 1 - Color.red(0), requestTypeResult);
        fidoJsonObject.put(((String) requestTypeResult[0]).intern(),
                this.mRequestType.value);
        char[] asmVersionKey = {};
        Object[] asmVersionResult = new Object[1];
        decodeString(asmVersionKey,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1,
                asmVersionResult);
        fidoJsonObject.put(((String) asmVersionResult[0]).intern(),
                this.mAsmVersion.toJson());
        char[] authenticatorIndexKey = {};
        // The seed is the sign of AudioTrack.getMaxVolume(): 1 when positive, 0 when zero, -1 when
        // negative.
        float maxVolume = AudioTrack.getMaxVolume();
        int authenticatorIndexSeed = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] authenticatorIndexResult = new Object[1];
        decodeString(authenticatorIndexKey, authenticatorIndexSeed, authenticatorIndexResult);
        fidoJsonObject.put(((String) authenticatorIndexResult[0]).intern(),
                this.mAuthenticatorIndex);
        // Read once into a local so the null check and the serialization use the same reference.
        AsmRequestObject argsObject = this.mArgs;
        if (argsObject != null) {
            int sStateCounter = sStateIndex + 49;
            sGuardIndex = sStateCounter % 128;
            int sStateCounterMod2 = sStateCounter % 2;
            char[] argsKey = {};
            Object[] argsResult = new Object[1];
            decodeString(argsKey, -android.os.Process.getGidForName(""), argsResult);
            fidoJsonObject.put(((String) argsResult[0]).intern(),
                    argsObject.toJson());
            int sStateCounter2 = sStateIndex + 17;
            sGuardIndex = sStateCounter2 % 128;
            int sStateCounterMod3 = sStateCounter2 % 2;
        }
        Extension[] extensions = this.mExts;
        // A null array and a zero-length array both leave the extensions key out of the object.
        if (extensions != null && extensions.length > 0) {
            char[] extensionsKey = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The seed is the sign of the zoom controls timeout: -1 below zero, 0 at zero, 1 above
            // zero.
            int extensionsSeed = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
            Object[] extensionsResult = new Object[1];
            decodeString(extensionsKey, extensionsSeed, extensionsResult);
            fidoJsonObject.put(((String) extensionsResult[0]).intern(),
                    Extension.toJsonArray(extensions));
        }
        return fidoJsonObject;
    }

    // Decodes the obfuscated characters and stores the resulting string in args[0].
    private static void decodeString(char[] inputChars, int initialValue,
            Object[] args) {
        // args acts as an out parameter of length one; every caller reads index 0 and interns the
        // resulting string.
        try {
            int checkModulo2 = 2 % 2;
            // permuteChars mixes sDecodeKey, xored with a fixed constant, with the input
            // characters and the seed. The first four characters of its result act as a prefix
            // that is mixed into the later characters and is not part of the output string.
            CharPermuter charPermuter = new CharPermuter();
            char[] charArray = CharPermuter
                    .permuteChars(sDecodeKey ^ 0x47351cb05eac36feL, inputChars,
                    initialValue);
            charPermuter.endIndex = 4;
            int sError = sDecodeSeq + 109;
            sDecodeSlot = sError % 128;
            int sOffset = sError % 2;
            // endIndex starts at 4 and is never increased in this method; each pass relies on the
            // reflective step call with charPermuter to advance it, which is how the loop reaches
            // the end of the array.
            while (charPermuter.endIndex < charArray.length) {
                charPermuter.startIndex = charPermuter.endIndex - 4;
                int index = charPermuter.endIndex;
                // Each character past the prefix is xored with the prefix character at its index
                // modulo 4; for example, at endIndex 5 it combines charArray[5] with charArray[1],
                // and startIndex becomes 1.
                long mixed = charArray[charPermuter.endIndex] ^ charArray[charPermuter.endIndex % 4];
                long position = charPermuter.startIndex;
                long key = sDecodeKey;
                Throwable failure;
                invoke: {
                    char charResult;
                    try {
                        Object[] decodeArgs = new Object[3];
                        decodeArgs[2] = key;
                        decodeArgs[1] = position;
                        decodeArgs[0] = mixed;
                        // The decode method is looked up once and cached in
                        // ReflectionCache.methodCache under a fixed integer key; later calls reuse
                        // the cached Method and skip loadClass and getMethod.
                        Object taskResult = ReflectionCache.methodCache.get(457956036);
                        if (taskResult == null) {
                            taskResult = ((Class<?>) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                    KeyEvent.keyCodeFromString("") + 11))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(457956036, taskResult);
                        }
                        // A static method invoked with a null receiver on the mixed value, the
                        // position and the key; its boxed Character result replaces the character
                        // at the current index.
                        charResult = (Character) ((Method) taskResult).invoke(null, decodeArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invoke;
                    }
                    charArray[index] = charResult;
                    try {
                        Object[] stepArgs = {charPermuter, charPermuter};
                        // Cached in the same way as the decode method, under its own key; it
                        // receives charPermuter in both argument positions.
                        Object stepMethod = ReflectionCache.methodCache.get(-40014884);
                        if (stepMethod == null) {
                            int offset = TextUtils.indexOf("", '0') + 1;
                            char marker = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            stepMethod = ((Class<?>) ReflectionCache.loadClass(offset, marker,
                                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-40014884, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                        // A successful step jumps to the next pass and skips the error handling
                        // below, so that code runs only after one of the two reflective calls has
                        // failed.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Unwraps the InvocationTargetException that reflection puts around errors raised
                // inside the invoked method, so the caller sees the underlying throwable.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four prefix characters; the decoded text is everything after them.
            String asmStr = new String(charArray, 4, charArray.length - 4);
            int branchCounter = sDecodeSeq + 65;
            sDecodeSlot = branchCounter % 128;
            if (branchCounter % 2 == 0) {
                throw null;
            }
            args[0] = asmStr;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before the first decodeString call, because decoding reads sDecodeKey; the static
     * initializer calls it as its very first step.
     */
    static void initKey() {
        sDecodeKey = -2807349424581866527L;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so a checked throwable passes
        // through without a throws clause. The RuntimeException return type lets callers write
        // throw sneakyThrow(x), which ends the code path for the language's return and
        // definite-assignment rules.
        throw (T) thrown;
    }

    static {
        // Sets the key first, since each of the five decodeString calls below depends on it.
        initKey();
        char[] resultTable = {};
        Object[] resultObjs = new Object[1];
        // The seed is the top byte of the maximum drawing cache size, plus 1.
        decodeString(resultTable,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                        + 1,
                resultObjs);
        KEY_REQUEST_TYPE = ((String) resultObjs[0]).intern();
        char[] resultTable2 = {};
        Object[] resultObjs2 = new Object[1];
        decodeString(resultTable2,
                View.getDefaultSize(0, 0) + 1,
                resultObjs2);
        KEY_EXTS = ((String) resultObjs2[0]).intern();
        char[] resultTable3 = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] resultObjs3 = new Object[1];
        decodeString(resultTable3,
                globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1,
                resultObjs3);
        KEY_AUTHENTICATOR_INDEX = ((String) resultObjs3[0]).intern();
        char[] resultTable4 = {};
        Object[] resultObjs4 = new Object[1];
        decodeString(resultTable4,
                1 - (ViewConfiguration.getEdgeSlop() >> 16),
                resultObjs4);
        KEY_ASM_VERSION = ((String) resultObjs4[0]).intern();
        char[] resultTable5 = {};
        Object[] resultObjs5 = new Object[1];
        decodeString(resultTable5,
                1 - View.resolveSize(0, 0),
                resultObjs5);
        KEY_ARGS = ((String) resultObjs5[0]).intern();
        int incrementationResult = sGuardIndex
                + 55;
        sStateIndex = incrementationResult % 128;
        if (incrementationResult % 2 == 0) {
            throw null;
        }
    }
}
