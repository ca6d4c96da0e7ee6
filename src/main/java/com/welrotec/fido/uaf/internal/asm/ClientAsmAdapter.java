/*
 * Turns client-side ASM requests into calls on the authenticator callers held in an AsmArgs
 * instance. getInfo asks every caller for its authenticator info and returns all results in one OK
 * response. getRegistrations builds a KHAccessToken for the request's app ID, reads key IDs from
 * the indexed caller and returns them Base64url-encoded. register, authenticate and deregister
 * check the request type, then pass the request to a protocol object from AsmProtocolFactory, and
 * report AsmException through the environment's callback instead of throwing it. Argument errors
 * throw IllegalArgumentException with a message that decodeString builds at run time from the
 * static tables.
 */
package com.welrotec.fido.uaf.internal.asm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.asm.exception.AsmException;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoResponse;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.client.FidoErrorFactory;
import com.welrotec.fido.uaf.internal.client.port.ClientAsmPort;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.AsmResponse;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.asm.object.AppRegistration;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.asm.object.GetInfoOut;
import com.welrotec.fido.uaf.internal.message.asm.object.GetRegistrationsOut;
import com.welrotec.fido.uaf.internal.util.Base64;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class ClientAsmAdapter implements ClientAsmPort {

    /**
     * decodeBase, decodeSeed and decodeOffset are read by decodeString. decodeBase is the second
     * argument of the length lookup, decodeOffset is the second argument of the position lookup
     * and is part of the start index, and decodeSeed goes to the first-character helper.
     */
    private static int decodeBase = 851192892;
    private static int decodeSeed = 1962435263;
    private static int decodeOffset = -1879026896;
    /**
     * encodedShorts is read only on the decodeString branches taken when encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes = {74, -67, 77, 4, -25, 64, 3, -25, 70, -65, 91, -30, -19, 19, -25, -17, 16, -79, 88, 30,
            23, -73, 81, -26, -86, 81, 28, -27, 21, -26, -22, 18, 31, -16, -90, 82, -62, 25, -18, 30, 87, -94, 26, 91,
            -75, 28, 24, 25, 20, -25, 90, -77, 17, 16, -70, 77, -67, -12, 1, -71, -8, 22, -65, -69, -70, -73, 68, -7,
            15, -78, -72, 69, 76, -70, -79, -92, 46, 46, 46, 46};

    /**
     * Supplies the Android context, the ordered caller list, storage and signature used by every
     * operation.
     */
    private final AsmArgs asmArgs;
    /**
     * A single factory is kept per adapter, and each register, authenticate or deregister call
     * gets a new protocol object from it.
     */
    private final AsmProtocolFactory asmProtocolFactory;

    /**
     * The constructor is private, so instances come only from newInstance or
     * newInstanceForTesting. When args is null, the local values computed from platform calls are
     * passed to decodeString, and its output becomes the exception message.
     */
    private ClientAsmAdapter(AsmArgs args) {
        if (args == null) {
            final int start = 1564704994 - Color.argb(0, 0, 0, 0);
            final int lengthCode = (ViewConfiguration.getJumpTapTimeout() >> 16) - 6;
            final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            final byte xorKey = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 100);
            final int charSeed = TextUtils.getTrimmedLength("") - 1178881584;
            final short shift = (short) TextUtils.getCapsMode("", 0, 0);
            final Object[] message = new Object[1];
            decodeString(start, lengthCode, xorKey, charSeed, shift, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        asmArgs = args;
        asmProtocolFactory = new AsmProtocolFactory();
    }

    /**
     * Each operation wraps the client's environment in a new AsmOperationEnvironment, so no
     * environment state is shared between calls.
     */
    private AsmOperationEnvironment createEnvironment(OperationEnvironment operationEnvironment) {
        return new AsmOperationEnvironment.Builder(operationEnvironment).build();
    }

    /**
     * A null context fails immediately with an IllegalArgumentException that has no message.
     * Otherwise AsmArgs is built from the context and handed to the private constructor.
     */
    public static ClientAsmAdapter newInstance(Context activityContext) {
        if (activityContext == null) {
            throw new IllegalArgumentException();
        }
        final AsmArgs args = new AsmArgs.Builder(activityContext).build();
        return new ClientAsmAdapter(args);
    }

    /**
     * Method visible for testing
     *
     * @param args ASM args
     * @return new instance of asm client adapter with given args
     */
    static ClientAsmAdapter newInstanceForTesting(AsmArgs args) {
        return new ClientAsmAdapter(args);
    }

    /**
     * Rejects only a null app ID. An empty string passes this check.
     */
    void assertAppId(String appId) {
        if (appId == null) {
            final int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 1564705005;
            final float maxVolume = AudioTrack.getMaxVolume();
            final int lengthCode = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8;
            final byte xorKey = (byte) (-51 - (KeyEvent.getMaxKeyCode() >> 16));
            final int charSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1178881603;
            final short shift = (short) ExpandableListView.getPackedPositionGroup(0L);
            final Object[] message = new Object[1];
            decodeString(start, lengthCode, xorKey, charSeed, shift, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    /**
     * Returns information about the authenticators.
     */
    @Override
    public AsmResponse getInfo(AsmRequest request) {
        // Collects info from every caller that answers. A single caller may add more than one
        // AuthenticatorInfo.
        final List<AuthenticatorInfo> listInfoList = new ArrayList<>();
        for (final AsmAuthenticatorCaller asmAuthenticatorCaller : asmArgs.getCallers()) {
            try {
                final AuthenticatorGetInfoResponse authenticatorInfoResponse =
                        asmAuthenticatorCaller.getInfo(asmArgs.getContext(), AuthenticatorGetInfoRequest.newInstance());
                // The index is the caller's position in the list, for example 1 for the second of
                // callers [A, B]. Because indexOf returns the first match, two callers that are
                // equal both get the lower index.
                final short index = (short) asmArgs.getCallers().indexOf(asmAuthenticatorCaller);
                // The index is passed to AsmGetInfoConverter together with the caller's response,
                // so each converted info is tied to the caller that produced it.
                listInfoList.addAll(AsmGetInfoConverter.convertGetOutResponse(index, authenticatorInfoResponse));
            } catch (AuthenticatorException authenticatorException) {
                //if exception, nothing is done, the authenticator does not send back a authentication info.
            }
        }
        // The status is OK even when every caller failed. In that case the response data is an
        // empty AuthenticatorInfo array.
        final AsmResponse asmResponse = AsmResponse.newInstance(AsmStatusCode.UAF_ASM_STATUS_OK.value);
        asmResponse.setResponseData(GetInfoOut
                .newInstance(listInfoList.toArray(new AuthenticatorInfo[listInfoList.size()])));
        return asmResponse;
    }

    /**
     * Returns information about the registrations in authenticators.
     */
    @Override
    public AsmResponse getRegistrations(AsmRequest asmRequest, Context context) {
        // The app ID comes from the request extensions, not from a dedicated field.
        final String appId = AsmExtension.getAppIdFromExtension(asmRequest.exts());

        // The check runs before the try block, so a null app ID surfaces as
        // IllegalArgumentException rather than as a converted FIDO error.
        assertAppId(appId);

        // Both variables are declared outside the try block so the finally block can wipe them
        // whatever path is taken.
        byte[] khAccessToken = null;
        List<byte[]> keys = null;
        try {
            // List.get throws IndexOutOfBoundsException for an index outside the caller list, and
            // neither catch block below handles that exception.
            final AsmAuthenticatorCaller authenticatorCaller = asmArgs.getCallers().get(asmRequest.authenticatorIndex());
            // The token is bound to the context, storage, app ID, signature and the
            // GETREGISTRATIONS request type. The authenticator receives this token, not the app ID
            // alone, when it is asked for key IDs.
            khAccessToken = AbstractAsmProtocol.constructKhAccessToken(asmArgs.getContext(), asmArgs.getStorage(), appId,
                    asmArgs.getSignature(), RequestType.GETREGISTRATIONS);

            try {
                keys = authenticatorCaller.getKeyIds(context, asmRequest.authenticatorIndex(), khAccessToken, appId);
            } catch (AuthenticatorException authenticatorException) {
                // An access-denied status is treated as "no registrations". The response then
                // holds one AppRegistration with an empty key ID array instead of an error.
                if (authenticatorException.getStatusCode() == StatusCode.UAF_CMD_STATUS_ACCESS_DENIED) {
                    keys = new ArrayList<>();
                } else {
                    // Any other authenticator status goes to the outer AuthenticatorException
                    // handler and becomes a FIDO error.
                    throw authenticatorException;
                }
            }

            // Each raw key ID becomes a URL-safe Base64 string. The strings are independent of the
            // byte arrays, so wiping keys afterwards leaves the response intact.
            final String[] encodedKeyIds = new String[keys.size()];
            for (int i = 0; i < encodedKeyIds.length; i++) {
                encodedKeyIds[i] = Base64.getInstance().encodeUrlSafe(keys.get(i));
            }

            // Exactly one AppRegistration is returned, for the single app ID taken from the
            // request.
            final AppRegistration[] appRegistrations = { AppRegistration.newInstance(appId, encodedKeyIds) };
            final GetRegistrationsOut getRegistrationsOut = GetRegistrationsOut.newInstance(appRegistrations);
            final AsmResponse asmResponse = AsmResponse.newInstance(AsmStatusCode.UAF_ASM_STATUS_OK.value);
            asmResponse.setResponseData(getRegistrationsOut);
            return asmResponse;
        } catch (AsmException asmException) {
            // ASM errors map directly to FIDO errors.
            throw FidoErrorFactory.convertException(asmException);
        } catch (AuthenticatorException authenticatorException) {
            // Authenticator errors are first mapped to an ASM error using the request's ASM
            // version, then to a FIDO error.
            throw FidoErrorFactory.convertException(AsmErrorFactory.convertException(asmRequest.asmVersion(), authenticatorException));
        } finally {
            // Runs on success and on every exception, so the token and key bytes are cleared
            // before control leaves the method.
            ByteArrayUtils.wipe(khAccessToken);
            ByteArrayUtils.wipe(keys);
        }
    }

    /**
     * A null environment throws IllegalArgumentException. Otherwise the request type is checked
     * before any protocol object is created, so a mismatched request never reaches processRequest.
     */
    @Override
    public void authenticate(AsmRequest asmRequest, OperationEnvironment operationEnvironment) {
        if (operationEnvironment != null) {
            try {
                AbstractAsmProtocol.assertAsmRequest(asmRequest, RequestType.AUTHENTICATE);
                asmProtocolFactory
                        .createAsmProtocol(asmArgs, asmRequest, createEnvironment(operationEnvironment))
                        .processRequest(asmRequest);
            } catch (AsmException asmException) {
                // Only AsmException is routed to the callback. Runtime exceptions from the
                // protocol propagate to the caller.
                operationEnvironment.getCallback().onError(asmRequest, FidoErrorFactory.convertException(asmException));
            }
        } else {
            final int start = 1564705031 - TextUtils.getTrimmedLength("");
            final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            final int lengthCode = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            final byte xorKey = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 55);
            final int charSeed = -1178881580 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            final short shift = (short) Gravity.getAbsoluteGravity(0, 0);
            final Object[] message = new Object[1];
            decodeString(start, lengthCode, xorKey, charSeed, shift, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    /**
     * Same flow as authenticate, except that the request must be of type DEREGISTER.
     */
    @Override
    public void deregister(AsmRequest asmRequest, OperationEnvironment operationEnvironment) {
        if (operationEnvironment != null) {
            try {
                AbstractAsmProtocol.assertAsmRequest(asmRequest, RequestType.DEREGISTER);
                asmProtocolFactory
                        .createAsmProtocol(asmArgs, asmRequest, createEnvironment(operationEnvironment))
                        .processRequest(asmRequest);
            } catch (AsmException asmException) {
                operationEnvironment.getCallback().onError(asmRequest, FidoErrorFactory.convertException(asmException));
            }
        } else {
            final int start = 1564705048 - Drawable.resolveOpacity(0, 0);
            final int lengthCode = ExpandableListView.getPackedPositionGroup(0L) + 5;
            final long threadTime = SystemClock.currentThreadTimeMillis();
            final byte xorKey = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 109);
            final int charSeed = -1178881614 - Gravity.getAbsoluteGravity(0, 0);
            final short shift = (short) ExpandableListView.getPackedPositionType(0L);
            final Object[] message = new Object[1];
            decodeString(start, lengthCode, xorKey, charSeed, shift, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    /**
     * Same flow as authenticate, except that the request must be of type REGISTER.
     */
    @Override
    public void register(AsmRequest asmRequest, OperationEnvironment operationEnvironment) {
        if (operationEnvironment != null) {
            try {
                AbstractAsmProtocol.assertAsmRequest(asmRequest, RequestType.REGISTER);
                asmProtocolFactory
                        .createAsmProtocol(asmArgs, asmRequest, createEnvironment(operationEnvironment))
                        .processRequest(asmRequest);
            } catch (AsmException asmException) {
                operationEnvironment.getCallback().onError(asmRequest, FidoErrorFactory.convertException(asmException));
            }
        } else {
            final int start = (KeyEvent.getMaxKeyCode() >> 16) + 1564705031;
            final int lengthCode = ViewConfiguration.getJumpTapTimeout() >> 16;
            final byte xorKey = (byte) (55 - View.resolveSizeAndState(0, 0, 0));
            final long threadTime = SystemClock.currentThreadTimeMillis();
            final int charSeed = -1178881581 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            final short shift = (short) View.combineMeasuredStates(0, 0);
            final Object[] message = new Object[1];
            decodeString(start, lengthCode, xorKey, charSeed, shift, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    /**
     * Decodes an obfuscated string from the encoded tables and stores it in {@code out[0]}.
     */
    private static void decodeString(int start, int lengthCode, byte xorKey, int charSeed, short shift, Object[] out) {
        // The slot carries the read index, the current and previous characters and the character
        // count between the reflective helper and the loop below.
        final CharSlot slot = new CharSlot();
        final StringBuilder builder = new StringBuilder();
        final int base = decodeBase;
        int length;
        try {
            // Calls the two-int helper "w" with lengthCode and decodeBase to obtain the string
            // length. A result of -1 means the length must instead be read from a table.
            final Object[] arguments = new Object[2];
            arguments[1] = base;
            arguments[0] = lengthCode;
            // The Method is cached under an integer key, so the class lookup and getMethod run
            // only on the first call. The position lookup below uses the same key and therefore
            // shares this cached Method.
            Object method = ReflectionCache.cache.get(2058506984);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.findClass(ViewConfiguration.getTouchSlop() >> 8,
                        (char) (54144 - ImageFormat.getBitsPerPixel(0)), Color.argb(0, 0, 0, 0) + 11))
                        .getMethod("w", int.class, int.class);
                ReflectionCache.cache.put(2058506984, method);
            }
            length = (Integer) ((Method) method).invoke(null, arguments);
        } catch (Throwable e) {
            // Reflection wraps helper exceptions, so the cause is thrown instead of the wrapper.
            throw rethrowCause(e);
        }
        // Remembered because the start index below adds one when the length came from the table.
        final boolean fromBytes = length == -1;
        if (fromBytes) {
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                // Each entry is passed through helper "u" into a new array. That array is only
                // tested for null afterwards, and the length is read from the unchanged
                // encodedBytes.
                final byte[] converted = new byte[bytes.length];
                for (int index = 0; index < bytes.length; index++) {
                    byte value;
                    try {
                        final Object[] arguments = {(int) bytes[index]};
                        Object method = ReflectionCache.cache.get(-61551009);
                        if (method == null) {
                            final int deadChar = KeyEvent.getDeadChar(0, 0);
                            final long uptime = SystemClock.uptimeMillis();
                            final long realtime = SystemClock.elapsedRealtimeNanos();
                            method = ((Class<?>) ReflectionCache.findClass(deadChar,
                                    (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 54144),
                                    (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 10))
                                    .getMethod("u", int.class);
                            ReflectionCache.cache.put(-61551009, method);
                        }
                        value = (Byte) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        throw rethrowCause(e);
                    }
                    converted[index] = value;
                }
                bytes = converted;
            }
            if (bytes != null) {
                final byte[] original = encodedBytes;
                final int offset = decodeOffset;
                int position;
                try {
                    // The same "w" helper, called this time with start and decodeOffset, gives the
                    // table position that holds the length.
                    final Object[] arguments = new Object[2];
                    arguments[1] = offset;
                    arguments[0] = start;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        final int classCode = KeyEvent.getMaxKeyCode() >> 16;
                        final long realtime = SystemClock.elapsedRealtimeNanos();
                        method = ((Class<?>) ReflectionCache.findClass(classCode,
                                (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 54144),
                                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    position = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                // The table entry and decodeBase are each XORed with the long constant and
                // truncated, then added. The byte cast limits the length to the range -128 to 127.
                length = (byte) ((byte) (int) (original[position] ^ 0xd9ea148632bc2c2eL)
                        + (int) (decodeBase ^ 0xd9ea148632bc2c2eL));
            } else {
                length = (short) ((short) (int) (encodedShorts[start
                        + (int) (decodeOffset ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                        + (int) (decodeBase ^ 0xd9ea148632bc2c2eL));
            }
        }
        // A length of zero or less skips decoding, and out[0] receives an empty string.
        if (length > 0) {
            // The index starts at the far end of the character run, because the loop reads the
            // table backwards with index--.
            slot.index = start + length - 2 + (int) (decodeOffset ^ 0xd9ea148632bc2c2eL) + (fromBytes ? 1 : 0);
            final int seed = decodeSeed;
            Object result;
            try {
                // Helper "v" receives the slot, charSeed, decodeSeed and the builder. Its return
                // value is cast to StringBuilder and receives slot.current as the first character.
                final Object[] arguments = new Object[4];
                arguments[3] = builder;
                arguments[2] = seed;
                arguments[1] = charSeed;
                arguments[0] = slot;
                Object method = ReflectionCache.cache.get(-1195372153);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.findClass(Color.red(0),
                            (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            11 - (android.os.Process.myPid() >> 22)))
                            .getMethod("v", Object.class, int.class, int.class, Object.class);
                    ReflectionCache.cache.put(-1195372153, method);
                }
                result = ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            ((StringBuilder) result).append(slot.current);
            slot.previous = slot.current;
            byte[] bytes = encodedBytes;
            if (bytes != null) {
                // This XORed copy is only tested for null, which decides between the byte table
                // and the short table.
                final byte[] converted = new byte[bytes.length];
                for (int index = 0; index < bytes.length; index++) {
                    converted[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                }
                bytes = converted;
            }
            final boolean useBytes = bytes != null;
            // The count starts at 1 because the first character has already been appended.
            slot.count = 1;
            while (slot.count < length) {
                if (useBytes) {
                    final byte encoded = (byte) (int) (encodedBytes[slot.index--] ^ 0xd9ea148632bc2c2eL);
                    // Each character equals the previous character plus the table entry shifted by
                    // shift and XORed with xorKey. Every character therefore depends on the one
                    // decoded before it.
                    slot.current = (char) (slot.previous + ((byte) (encoded + shift) ^ xorKey));
                } else {
                    final short encoded = (short) (int) (encodedShorts[slot.index--] ^ 0xd9ea148632bc2c2eL);
                    slot.current = (char) (slot.previous + ((short) (encoded + shift) ^ xorKey));
                }
                builder.append(slot.current);
                slot.previous = slot.current;
                slot.count++;
            }
        }
        // The result goes into out[0] because the method returns void. Every caller reads and
        // interns it.
        out[0] = builder.toString();
    }

    /**
     * Rethrows the cause of a reflective failure, or the failure itself when it has no cause.
     */
    private static RuntimeException rethrowCause(Throwable thrown) {
        // When reflection has wrapped a helper exception, the cause is unwrapped and thrown. A
        // failure with no cause is thrown as it is.
        final Throwable cause = thrown.getCause();
        // The RuntimeException return type lets callers write "throw rethrowCause(e)", but the
        // method always throws and never returns.
        throw sneakyThrow(cause != null ? cause : thrown);
    }

    /**
     * The unchecked cast is erased at run time, so checked exceptions escape without being
     * declared. T is inferred as RuntimeException at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
