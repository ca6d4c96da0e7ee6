/*
 * Runs the UAF discovery step on a background thread. It asks the ASM adapter for authenticator
 * info and maps each entry into a DiscoveryAuthenticatorInfo. It adds the supported versions, the
 * client version and a string rebuilt at run time by decodeString, then hands the resulting JSON
 * to the environment's response callback. Any failure along the way is converted by
 * FidoErrorFactory and reported through the same callback's onError instead. The static tables,
 * keys and cursor fields are shared by every instance and are touched only by decodeString.
 */
package com.welrotec.fido.uaf.internal.conformance;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoResponse;
import com.welrotec.fido.uaf.FidoResponseTask;
import com.welrotec.fido.uaf.internal.asm.ClientAsmAdapter;
import com.welrotec.fido.uaf.internal.client.ClientOperationEnvironment;
import com.welrotec.fido.uaf.internal.client.FidoErrorFactory;
import com.welrotec.fido.uaf.internal.constant.WelrotecFido;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.asm.object.AuthenticatorInfo;
import com.welrotec.fido.uaf.internal.message.asm.object.GetInfoOut;
import com.welrotec.fido.uaf.internal.message.fido.Version;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class DiscoveryTask extends AsyncTask<Void, Void, Void> implements FidoResponseTask {

    /**
     * decodeString advances these running counters modulo 128, so they stay within 0..127 after
     * each update; the parity of some sums built from them picks a branch.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * decodeString reads this only on the paths where byteTable is null.
     */
    private static short[] shortTable;
    /**
     * These keys are passed to, or folded into, the reflected helpers in decodeString. They are
     * static and not final, so every call shares them.
     */
    private static int keyOne = 851192873;
    private static int keyTwo = -107777199;
    private static int keyThree = 2016210096;
    /**
     * Source bytes for decodeString; each read of an entry combines it with a long constant before
     * use.
     */
    private static byte[] byteTable = {46, -44, 99, 100, -33, 99, 121};

    private ClientOperationEnvironment mEnv;
    private ClientAsmAdapter mAsm;

    /**
     * The ASM adapter is created once from the environment's Android context. A null environment
     * therefore fails here with a NullPointerException rather than on the background thread.
     */
    private DiscoveryTask(ClientOperationEnvironment environment) {
        mEnv = environment;
        mAsm = ClientAsmAdapter.newInstance(mEnv.getAndroidContext());
    }

    public static DiscoveryTask newInstance(ClientOperationEnvironment environment) {
        return new DiscoveryTask(environment);
    }

    /**
     * Versions are listed newest first, V1_1 then V1_0. getAuthenticators makes the GETINFO call
     * and gets its answer back directly on the current thread.
     */
    private DiscoveryData buildDiscoveryData() {
        Version[] version = {Version.V1_1, Version.V1_0};
        Version client_version = WelrotecFido.CLIENT_VERSION;
        DiscoveryAuthenticatorInfo[] authenticatorInfos = getAuthenticators();
        // decodeString writes its result into slot 0 of this one-element array. Every argument
        // below feeds the decoding and must be kept exactly as written.
        Object[] decoded = new Object[1];
        decodeString(869310593 - Color.rgb(0, 0, 0),
                -8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 39),
                Color.red(0) - 1251000407,
                (short) (-31 - TextUtils.indexOf("", '0', 0, 0)),
                decoded);
        // The rebuilt string is interned and then passed as the second argument, alongside the
        // versions, the client version and the mapped authenticators.
        return DiscoveryData.newInstance(version, ((String) decoded[0]).intern(), client_version, authenticatorInfos);
    }

    /**
     * Issues a GETINFO request at version 1.1. Each returned AuthenticatorInfo is copied, accessor
     * by accessor, into a new DiscoveryAuthenticatorInfo at the same index, so order is kept, and
     * an empty list gives an empty array. If the response data is not a GetInfoOut the cast
     * throws, and doInBackground reports that through onError.
     */
    private DiscoveryAuthenticatorInfo[] getAuthenticators() {
        GetInfoOut getInfoOut;
        getInfoOut = (GetInfoOut) mAsm.getInfo(AsmRequest.newInstance(RequestType.GETINFO, Version.V1_1)).responseData();
        AuthenticatorInfo[] authenticatorInfos = getInfoOut.authenticators();
        DiscoveryAuthenticatorInfo[] discoveryAuthenticatorInfo = new DiscoveryAuthenticatorInfo[authenticatorInfos.length];
        for (int i = 0; i < authenticatorInfos.length; i++) {
            AuthenticatorInfo authenticatorInfo = authenticatorInfos[i];
            DiscoveryAuthenticatorInfo dAuthenticatorInfo = new DiscoveryAuthenticatorInfo();
            dAuthenticatorInfo.title = authenticatorInfo.title();
            dAuthenticatorInfo.aaid = authenticatorInfo.aaid();
            dAuthenticatorInfo.description = authenticatorInfo.description();
            // The authenticator's ASM versions are reported as its supported UAF versions.
            dAuthenticatorInfo.supportedUAFVersions =  authenticatorInfo.asmVersions();
            dAuthenticatorInfo.assertionScheme = authenticatorInfo.assertionScheme();
            dAuthenticatorInfo.authenticationAlgorithm = authenticatorInfo.authenticationAlgorithm();
            dAuthenticatorInfo.attestationTypes = authenticatorInfo.attestationTypes();
            dAuthenticatorInfo.userVerification = authenticatorInfo.userVerification();
            dAuthenticatorInfo.keyProtection = authenticatorInfo.keyProtection();
            dAuthenticatorInfo.matcherProtection = authenticatorInfo.matcherProtection();
            dAuthenticatorInfo.attachmentHint = authenticatorInfo.attachmentHint();
            dAuthenticatorInfo.isSecondFactorOnly = authenticatorInfo.isSecondFactorOnly();
            dAuthenticatorInfo.tcDisplay = authenticatorInfo.tcDisplay();
            dAuthenticatorInfo.tcDisplayContentType = authenticatorInfo.tcDisplayContentType();
            dAuthenticatorInfo.tcDisplayPNGCharacteristics = authenticatorInfo.tcDisplayPNGCharacteristics();
            dAuthenticatorInfo.icon = authenticatorInfo.icon();
            dAuthenticatorInfo.supportedExtensionIDs =  authenticatorInfo.supportedExtensionIDs();
            discoveryAuthenticatorInfo[i] = dAuthenticatorInfo;
        }
        return discoveryAuthenticatorInfo;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The response carries the JSON string and a null second argument, and is created as
            // an anonymous subclass of FidoResponse.
            FidoResponse response = new FidoResponse(buildDiscoveryData().toJson().toJsonString(), null) {};
            mEnv.getResponseCallback().onResponded(DiscoveryTask.this, response);
        } catch (Exception ex) {
            mEnv.getResponseCallback().onError(DiscoveryTask.this, FidoErrorFactory.convertException(ex));
        }
        return null;
    }

    // Decodes an obfuscated string and stores it in charBuilder[0].
    private static void decodeString(int num, int value1, byte value2, int scale, short adjust, Object[] charBuilder) {
        // Every step runs inside one try, so any Throwable, checked or not, leaves through rethrow
        // unchanged even though the method declares no checked exception.
        try {
            CharSlot slot = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int firstKey = keyOne;
            int length;
            try {
                // Helpers are found by reflection once and cached in ReflectionCache.methods under
                // an int key, and later calls reuse the cached Method. This key is also used by
                // the lookup further down, so both lookups must resolve the same method w.
                Object method = ReflectionCache.methods.get(2058506984);
                if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                            (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54146),
                            11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                            .getMethod("w", int.class, int.class);
                    ReflectionCache.methods.put(2058506984, method);
                }
                // The first helper call turns value1 and keyOne into a length. A result of -1
                // selects the table path below.
                length = (Integer) ((Method) method).invoke(null, new Object[]{value1, firstKey});
            } catch (Throwable throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause when present surfaces the helper's own exception instead.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            // useTable also shifts the start index by one further down.
            boolean useTable = length == -1;
            if (useTable) {
                cursorA = (cursorB + 117) % 128;
                byte[] table = byteTable;
                // Each byte of byteTable is passed through helper u, and the results form a new
                // array; byteTable itself is left unchanged.
                if (table != null) {
                    byte[] converted = new byte[table.length];
                    for (int index = 0; index < table.length; index++) {
                        cursorA = (cursorB + 105) % 128;
                        byte entry = table[index];
                        byte convertedByte;
                        try {
                            Object method = ReflectionCache.methods.get(-61551009);
                            if (method == null) {
                                int resolveSize = View.resolveSize(0, 0);
                                char classKey = (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(resolveSize, classKey,
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
                                        .getMethod("u", int.class);
                                ReflectionCache.methods.put(-61551009, method);
                            }
                            convertedByte = (Byte) ((Method) method).invoke(null, new Object[]{(int) entry});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        converted[index] = convertedByte;
                    }
                    table = converted;
                }
                if (table != null) {
                    int tableIndex;
                    try {
                        Object method = ReflectionCache.methods.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                    (char) (View.MeasureSpec.getSize(0) + 54145),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                    .getMethod("w", int.class, int.class);
                            ReflectionCache.methods.put(2058506984, method);
                        }
                        // The index into byteTable comes from num and keyTwo through the same
                        // helper w.
                        tableIndex = (Integer) ((Method) method).invoke(null, new Object[]{num, keyTwo});
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    // The length is rebuilt from one byteTable entry combined with keyOne. The
                    // else branch does the same from shortTable and runs only when byteTable is
                    // null.
                    length = (byte) ((byte) (int) (byteTable[tableIndex] ^ 0xd9ea148632bc2c2eL)
                            + (int) (keyOne ^ 0xd9ea148632bc2c2eL));
                } else {
                    length = (short) ((short) (int) (shortTable[num + (int) (keyTwo ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (keyOne ^ 0xd9ea148632bc2c2eL));
                }
            }
            // A length of zero or less skips all appending and leaves an empty string in
            // charBuilder[0].
            if (length > 0) {
                int step = cursorB + 31;
                cursorA = step % 128;
                int start;
                // The parity of cursorB + 31 picks how the start index is formed from num, length
                // and keyTwo.
                if (step % 2 != 0) {
                    start = num + length << 4 << (int) (keyTwo ^ 0xd9ea148632bc2c2eL);
                } else {
                    start = num + length - 2 + (int) (keyTwo ^ 0xd9ea148632bc2c2eL);
                }
                slot.weight = start + (useTable ? 1 : 0);
                int keyThreeValue = keyThree;
                Object appended;
                try {
                    Object method = ReflectionCache.methods.get(-1195372153);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) (KeyEvent.keyCodeFromString("") + 54145),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1195372153, method);
                    }
                    // Helper v receives the slot, scale, keyThree and the builder, and returns a
                    // StringBuilder; the slot's marker is then appended to that builder.
                    appended = ((Method) method).invoke(null, new Object[]{slot, scale, keyThreeValue, sb});
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                ((StringBuilder) appended).append(slot.marker);
                // sortKey keeps the previous character, because each following character is formed
                // relative to it.
                slot.sortKey = slot.marker;
                byte[] table = byteTable;
                // Only whether the converted array is null is used below; the loop reads the
                // original tables.
                if (table != null) {
                    byte[] converted = new byte[table.length];
                    for (int index = 0; index < table.length; index++) {
                        int convertStep = cursorA + 91;
                        cursorB = convertStep % 128;
                        if (convertStep % 2 == 0) {
                            converted[index] = (byte) (int) (table[index] & 0xd9ea148632bc2c2eL);
                        } else {
                            converted[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                    }
                    table = converted;
                }
                boolean fromBytes = table != null;
                // Positions 1 through length - 1 add one character each. weight walks backwards
                // through the table, one entry per character.
                for (slot.position = 1; slot.position < length; slot.position++) {
                    if (fromBytes) {
                        byte entry = (byte) (int) (byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        // Each character is the previous character plus the adjusted entry XORed
                        // with value2, narrowed to char. A wrong value at one step therefore
                        // carries into every later character.
                        slot.marker = (char) (slot.sortKey + ((byte) (entry + adjust) ^ value2));
                    } else {
                        short entry = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char) (slot.sortKey + ((short) (entry + adjust) ^ value2));
                    }
                    sb.append(slot.marker);
                    slot.sortKey = slot.marker;
                    cursorB = (cursorA + 85) % 128;
                }
            }
            // The result is delivered through slot 0 of the caller's array rather than as a return
            // value.
            charBuilder[0] = sb.toString();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Erasure makes the cast to T unchecked at run time, so the original Throwable is thrown as
     * is, without wrapping. The RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
