/*
 * Provides the authenticator-specific storage for a 32-byte token, kept in an encrypted
 * SQLiteTlvStorage record under the fixed key ASM_TOKEN_KEY. getOrCreateAsmToken returns the
 * cached token, or loads it from storage with this object as the Tlvable target, or creates, saves
 * and returns a random one. The tag methods tags, valueForTag and setValueForTag expose the token
 * as the single TLV tag TAG_TOKEN. After wipe the token reference is null, and every method that
 * calls assertNotWiped then throws. The static initializer builds the storage name and keystore
 * alias with decryptString, which needs decodeTable to be set first.
 */
package com.welrotec.fido.uaf.internal.asm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.asm.exception.AsmException;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;
import com.welrotec.fido.uaf.internal.message.tlv.Tlvable;
import com.welrotec.fido.uaf.internal.security.AesGcmKeyStoreCipher;
import com.welrotec.fido.uaf.internal.security.Cipher;
import com.welrotec.fido.uaf.internal.security.RandomUtils;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.storage.FidoStorageException;
import com.welrotec.fido.uaf.internal.storage.SQLiteTlvStorage;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Holds one token per instance. mToken is an empty array until it is loaded or created, and null
 * once wiped, so the two states are never confused.
 */
class AsmStorage implements Tlvable, Wipeable {

    /**
     * sequenceCounter and sequenceState are advanced only inside decryptString. Like the other
     * counters, they stay in 0..127 because every update takes % 128.
     */
    private static int sequenceCounter = 1;
    /**
     * The only tag this record has. It is returned by tags() and accepted by valueForTag and
     * setValueForTag.
     */
    private static final short TAG_TOKEN = 0x01;
    private static int controlCounter = 1;
    private static int sequenceState;
    /**
     * Decoded once in the static initializer and interned. It names the SQLiteTlvStorage table
     * passed to SQLiteTlvStorage.newInstance.
     */
    private static final String STORAGE_NAME;
    private static final String KEYSTORE_ALIAS;

    static {
        // Must run before either decryptString call, because decryptString reads decodeTable to
        // build its round keys.
        initDecodeTable();
        int[] storageNameData = {-541594159, 683029576, -83687273, -1518665239, -949503722, -1623205295,
                -1992977381, -1076807838, 1453930116, 1226654114, -1288041082, -525046703, 1452655462, -554690335,
                690596365, 1295006753, 1047178105, 412385895, 1531050773, 152353937, 1471776002, -1877136714,
                -548927464, -413614161, -1445690039, -644406842, 402441565, 2068766599, -1801158175, -1025515559,
                -1704111225, -215093556};

        // decryptString reports its output through a one-element array, so the caller reads slot 0
        // after the call. The 32 input ints give a 64-char buffer, which is then cut to the length
        // argument.
        Object[] arrobject = new Object[1];
        AsmStorage.decryptString(storageNameData, View.resolveSize(0, 0) + 64, arrobject);
        STORAGE_NAME = ((String)arrobject[0]).intern();
        int[] keystoreAliasData = {-1104547396, -1788159185, 498478982, 1795869713, 831060891, -33725491,
                -1817362984, -555269516, 35382743, 42996731, 634273870, -1442944351, 1416788972, -90914901,
                -118073791, -823735319, -616135973, -1363420255, -1999016675, 442913821, 471762332, 954436076,
                -790353749, 1464990517, -629031507, 299883878, 285666732, -433148829, -170392256, 1720951356,
                -658855484, 396328026};

        Object[] arrobject2 = new Object[1];
        // Decoded the same way as STORAGE_NAME. It is used only as the alias of the default
        // AesGcmKeyStoreCipher when no cipher is supplied.
        AsmStorage.decryptString(keystoreAliasData, 63 - ImageFormat.getBitsPerPixel(0), arrobject2);
        KEYSTORE_ALIAS = ((String)arrobject2[0]).intern();

        // With controlCounter starting at 1, this sets guardCounter to (1 + 15) % 128 = 16 once
        // class loading finishes.
        int counter = controlCounter + 15;
        guardCounter = counter % 128;
    }
    private Context mContext;
    /**
     * 18 round-key seeds set by initDecodeTable. decryptString passes each one through a
     * reflective "z" call before use, and never changes this array itself.
     */
    private static int[] decodeTable;
    private static int guardCounter;
    /**
     * The fixed 32-byte record key under which the token is both loaded and saved, so both paths
     * address the same record.
     */
    private static final byte[] ASM_TOKEN_KEY = new byte[]{83, 96, 80, -128, 103, 117, -79, -9, -31, 42, 60, 79, -10, 89, -99, 34, 10, -85, -79, -105, -122, 121, -6, 65, 108, -67, -77, 48, 38, 21, -103, 48};
    /**
     * The token bytes. valueForTag and setValueForTag copy them in and out, so no caller shares
     * this array.
     */
    private byte[] mToken;
    /**
     * Persists this object's TLV form, encrypted with mCipher.
     */
    private SQLiteTlvStorage mStorage;
    /**
     * Either the injected cipher or a keystore-backed AES-GCM cipher. wipe() also wipes it, so the
     * instance cannot encrypt or decrypt afterwards.
     */
    private Cipher mCipher;

    /**
     * Picks the cipher before creating the storage, because SQLiteTlvStorage.newInstance needs it.
     * The token starts as an empty array so getOrCreateAsmToken treats it as not yet loaded. The
     * context argument is not stored.
     */
    private AsmStorage(FidoStorage fidoStorage, Cipher cipher, Context context) {
        if (cipher == null) {
            // A null cipher selects the default keystore cipher under KEYSTORE_ALIAS. A non-null
            // cipher is used exactly as given.
            this.mCipher = new AesGcmKeyStoreCipher(KEYSTORE_ALIAS);
            int counter = guardCounter + 15;
            controlCounter = counter % 128;
        } else {
            this.mCipher = cipher;
            int counter = guardCounter + 47;
            controlCounter = counter % 128;
        }

        this.mStorage = SQLiteTlvStorage.newInstance(fidoStorage, STORAGE_NAME, this.mCipher);
        this.mToken = new byte[0];
        int counter = guardCounter + 65;
        controlCounter = counter % 128;
        if (counter % 2 == 0) {
            int failure = 38 / 0;
        }
    }

    /**
     * Single entry point for creating instances, because the constructor is private.
     */
    public static AsmStorage newInstance(FidoStorage fidoStorage, Cipher cipher, Context context) {
        AsmStorage asmStorage = new AsmStorage(fidoStorage, cipher, context);

        int counter = controlCounter + 77;
        guardCounter = counter % 128;
        return asmStorage;
    }

    /**
     * Distinguishes a live instance, whose token is any array including an empty one, from a wiped
     * one, whose token is null. In the wiped case it throws IllegalStateException with a decoded
     * message.
     */
    @Override
    public void assertNotWiped() {
        int counter = controlCounter;
        int next = counter + 87;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        if (this.mToken != null) {
            counter += 9;
            guardCounter = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return;
        }
        int[] messageData = {484230764, 1363341336, 1665289790, 897214051, -1310068234, -2093118556, -1570632426,
                -612576576};

        Object[] arrobject = new Object[1];
        AsmStorage.decryptString(messageData, View.resolveSize(0, 0) + 13, arrobject);
        String string = ((String)arrobject[0]).intern();
        throw new IllegalStateException(string);
    }

    /**
     * Resolves the token in three steps. A non-empty cached token is returned at once. Otherwise
     * the record is loaded from storage. If the load fails, bl decides the outcome: false throws
     * AsmException with STORAGE_ERROR, and true creates and saves a new token. It throws
     * IllegalStateException if the instance was wiped.
     */
    byte[] getOrCreateAsmToken(boolean bl) {
        try {
            int counter = controlCounter + 105;
            guardCounter = counter % 128;
            this.assertNotWiped();
            // A length of 0 means neither a load nor a creation has filled the token yet, so only
            // a non-empty token skips storage access.
            if (this.mToken.length > 0) {
                return this.mToken;
            }
            int loadCounter = guardCounter + 51;
            controlCounter = loadCounter % 128;
            try {
                // Passes this object as the Tlvable target, whose setValueForTag is the member
                // here that sets mToken for TAG_TOKEN.
                this.mStorage.load(ASM_TOKEN_KEY, this);
            } catch (FidoStorageException e) {
                // With bl false, a missing or unreadable record is reported as an error rather
                // than replaced, so an existing token is never silently overwritten.
                if (!bl) {
                    AsmStatusCode asmStatus2 = AsmStatusCode.UAF_ASM_STATUS_ERROR;
                    WelrotecErrorCode welrotecFeedbackCode2 = WelrotecErrorCode.STORAGE_ERROR;
                    int[] messageData = {-39629871, -379317523, -1206658839, -399033620, -2064498215, 1341099933,
                            225514680, 1683232114, 775058207, -1722191975};

                    Object[] arrobject = new Object[1];
                    AsmStorage.decryptString(messageData, TextUtils.getOffsetAfter("", 0) + 17, arrobject);
                    String string5 = ((String)arrobject[0]).intern();
                    String string3 = new String(string5);

                    throw new AsmException(asmStatus2,welrotecFeedbackCode2,string3);
                }
                // A new 32-byte random token is set before saving, because save serializes this
                // object through valueForTag. If the save fails, the new token stays cached in
                // memory while AsmException is thrown with the storage failure as its cause.
                this.mToken = RandomUtils.getInstance().random(32);
                try {
                    this.mStorage.save(ASM_TOKEN_KEY, this);
                } catch (FidoStorageException exceptionStorage) {
                    AsmStatusCode asmStatusCode = AsmStatusCode.UAF_ASM_STATUS_ERROR;
                    WelrotecErrorCode welrotecErrorCode = WelrotecErrorCode.STORAGE_ERROR;
                    throw new AsmException(asmStatusCode, welrotecErrorCode, exceptionStorage);
                }

                int saveCounter = guardCounter + 97;
                controlCounter = saveCounter % 128;
                return this.mToken;
            }
            if (loadCounter % 2 == 0) {
                throw null;
            }

            // After a successful load, mToken is returned as the load left it.
            return this.mToken;
        } catch (Throwable undeclared) {
            // Rethrows AsmException, IllegalStateException and anything else unchanged, without
            // wrapping them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores a private copy of arrby, so later changes by the caller do not reach the token. Any
     * tag other than TAG_TOKEN raises IllegalArgumentException, and a wiped instance raises
     * IllegalStateException first.
     */
    @Override
    public void setValueForTag(short n, byte[] arrby) {
        this.assertNotWiped();
        if (n == TAG_TOKEN) {
            int counter = controlCounter + 87;
            guardCounter = counter % 128;
            if (counter % 2 != 0) {
                this.mToken = (byte[])arrby.clone();
                throw null;
            }
            this.mToken = (byte[])arrby.clone();
            return;
        }
        // Same encoded input as in valueForTag, so both methods report an unknown tag with the
        // same message.
        int[] messageData = {448462889, -1435250497, 1139136050, -1362209038, 842631771, -1570869920};

        Object[] arrobject = new Object[1];
        AsmStorage.decryptString(messageData, 11 - View.combineMeasuredStates(0, 0), arrobject);
        String string = ((String)arrobject[0]).intern();
        int counter = controlCounter + 69;
        guardCounter = counter % 128;
        int nextCounter = guardCounter + 73;
        controlCounter = nextCounter % 128;

        throw new IllegalArgumentException(string);
    }

    /**
     * Returns a fresh array holding only TAG_TOKEN each time, so the caller may change it. Unlike
     * the other tag methods, it does not check for a wiped instance.
     */
    @Override
    public short[] tags() {
        int counter = controlCounter;
        int next = counter + 103;
        guardCounter = next % 128;
        short[] arrs = new short[]{TAG_TOKEN};

        int after = counter + 53;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return arrs;
    }

    /**
     * Returns a copy of the token for TAG_TOKEN, so a later wipe() clears only this object's array
     * and not copies already handed out. Other tags raise IllegalArgumentException.
     */
    @Override
    public byte[] valueForTag(short n) {
        int counter = controlCounter + 97;
        guardCounter = counter % 128;
        this.assertNotWiped();
        if (n == TAG_TOKEN) {
            int tokenCounter = guardCounter + 109;
            controlCounter = tokenCounter % 128;
            if (tokenCounter % 2 == 0) {
                byte[] ret = (byte[])this.mToken.clone();
                throw null;
            }
            return (byte[])this.mToken.clone();
        }
        int[] messageData = {448462889, -1435250497, 1139136050, -1362209038, 842631771, -1570869920};

        Object[] arrobject = new Object[1];
        AsmStorage.decryptString(messageData, Color.blue(0) + 11, arrobject);
        String string = ((String)arrobject[0]).intern();
        int errorCounter = controlCounter + 97;
        guardCounter = errorCounter % 128;
        int nextCounter = guardCounter + 97;
        controlCounter = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            Object[] arguments = new Object[1];
            arguments[1] = string;
        }
        throw new IllegalArgumentException(string);
    }

    /**
     * Clears the token bytes and wipes the cipher before dropping the token reference. Setting the
     * token to null is what makes every later assertNotWiped call throw.
     */
    @Override
    public void wipe() {
        int counter = guardCounter + 25;
        controlCounter = counter % 128;
        // Runs before the reference is set to null, because afterwards the bytes could no longer
        // be reached to clear them.
        ByteArrayUtils.wipe(this.mToken);
        this.mCipher.wipe();
        this.mToken = null;

        int after = controlCounter + 49;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes an obfuscated string from packed int pairs and stores it in result[0].
     */
    private static void decryptString(int[] input, int length, Object[] result) {
        // Any Throwable from the reflective steps below is caught at the end and rethrown
        // unchanged through sneakyThrow.
        try {
            BlowfishBlock blockRef = new BlowfishBlock();
            char[] characters = new char[4];
            // Each input int yields two 16-bit chars. For example, an 8-int input fills a 16-char
            // buffer, and only its first length chars become the result.
            char[] decrypted = new char[input.length * 2];

            // First pass: every table entry goes through the reflective "z" call. Only the length
            // of this result is used below, to size keyData.
            int[] decodeTableCopy = AsmStorage.decodeTable;
            if (decodeTableCopy != null) {
                int tableLength = decodeTableCopy.length;
                int[] decodeTableClone = new int[tableLength];
                for (int i = 0; i < tableLength; ++i) {
                    try {
                        Object[] args = {decodeTableCopy[i]};
                        // The reflective method is cached under a fixed int key, so the class
                        // lookup runs only on the first call that finds no cache entry.
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int pointSign = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                            char classKey = (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16));
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(pointSign, classKey,
                                    12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("z", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        decodeTableClone[i] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Invocation wraps the called method's exception, so the cause is thrown
                        // when present. Otherwise the original throwable is rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                decodeTableCopy = decodeTableClone;
            }

            int keyDataLength = decodeTableCopy.length;
            int[] keyData = new int[keyDataLength];
            // Second pass over decodeTable, done the same way. This result is what fills keyData.
            int[] refKeyData = AsmStorage.decodeTable;

            if (refKeyData != null) {
                int refLength = refKeyData.length;
                int[] refDecodeTableClone = new int[refLength];

                for (int i = 0; i < refLength; ++i) {
                    try {
                        Object[] args = {refKeyData[i]};
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(
                                    android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (54145 - View.getDefaultSize(0, 0)),
                                    11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("z", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        refDecodeTableClone[i] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                refKeyData = refDecodeTableClone;
            }

            // Copies keyDataLength entries. keyData needs at least 18, since indexes 16 and 17 are
            // read after the rounds.
            System.arraycopy(refKeyData, 0, keyData, 0, keyDataLength);

            blockRef.roundCount = 0;
            while (blockRef.roundCount < input.length) {
                // Each pair of input ints forms one 64-bit block. The high and low 16 bits of each
                // int become chars, and these are rejoined into the left and right 32-bit halves.
                // The input length must therefore be even, because index roundCount + 1 is read.
                characters[0] = (char)(input[blockRef.roundCount] >> 16);
                characters[1] = (char)input[blockRef.roundCount];
                characters[2] = (char)(input[blockRef.roundCount + 1] >> 16);
                characters[3] = (char)input[blockRef.roundCount + 1];
                blockRef.blockLeft = (characters[0] << 16) + characters[1];
                blockRef.blockRight = (characters[2] << 16) + characters[3];
                // Reverses keyData before each block and restores it after, so the rounds use the
                // keys in reverse order while the array ends each block in its original order.
                BlowfishBlock.reverseArray(keyData);

                int j = 0;
                // Each round XORs the left half with keyData[j], runs feistelRound on it, combines
                // the result through the reflective "D" call, and then swaps the halves.
                while (j < 16) {
                    int counter = sequenceCounter + 35;
                    sequenceState = counter % 128;
                    if (counter % 2 != 0) {
                        blockRef.blockLeft ^= keyData[j];
                        int blF = BlowfishBlock.feistelRound(blockRef.blockLeft);
                        int mixed;
                        try {
                            Object[] args = {blockRef, blF, blockRef, blockRef};
                            Object method = ReflectionCache.methodCache.get(2048236320);
                            if (method == null) {
                                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(packedPositionType,
                                        (char) ((zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1) + 54144),
                                        11 - Gravity.getAbsoluteGravity(0, 0)))
                                        .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(2048236320, method);
                            }
                            mixed = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        blockRef.blockLeft = blockRef.blockRight;
                        blockRef.blockRight = mixed;
                        j += 45;
                    } else {
                        blockRef.blockLeft ^= keyData[j];
                        int F2 = BlowfishBlock.feistelRound(blockRef.blockLeft);
                        int mixed;
                        try {
                            Object[] args = {blockRef, F2, blockRef, blockRef};
                            Object method = ReflectionCache.methodCache.get(2048236320);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                        59 - AndroidCharacter.getMirror('0')))
                                        .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(2048236320, method);
                            }
                            mixed = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        blockRef.blockLeft = blockRef.blockRight;
                        blockRef.blockRight = mixed;
                        j++;
                    }
                }

                // Undoes the last round's swap, then applies the two final keys: keyData[16] to
                // the right half and keyData[17] to the left.
                int temp = blockRef.blockLeft;
                blockRef.blockLeft = blockRef.blockRight;
                blockRef.blockRight = temp;
                blockRef.blockRight ^= keyData[16];
                blockRef.blockLeft ^= keyData[17];
                characters[0] = (char)(blockRef.blockLeft >>> 16);
                characters[1] = (char)blockRef.blockLeft;
                characters[2] = (char)(blockRef.blockRight >>> 16);
                characters[3] = (char)blockRef.blockRight;
                BlowfishBlock.reverseArray(keyData);
                // Writes the block's four chars at positions roundCount * 2 through roundCount * 2
                // + 3. If roundCount advances by two per block, consecutive blocks fill the buffer
                // without gaps.
                decrypted[blockRef.roundCount * 2] = characters[0];
                decrypted[blockRef.roundCount * 2 + 1] = characters[1];
                decrypted[blockRef.roundCount * 2 + 2] = characters[2];
                decrypted[blockRef.roundCount * 2 + 3] = characters[3];
                // Nothing else in the loop changes blockRef.roundCount, so the loop depends on
                // this reflective "H" call on blockRef to move to the next block and to end.
                try {
                    Object[] args = {blockRef, blockRef};
                    Object method = ReflectionCache.methodCache.get(-1011381575);
                    if (method == null) {
                        int timeoutShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(timeoutShift,
                                (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                Color.rgb(0, 0, 0) + 16777227)).getMethod("H", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Keeps only the first length chars. A length greater than input.length * 2 makes the
            // String constructor throw, and that exception is rethrown below.
            result[0] = new String(decrypted, 0, length);

            int counter = sequenceState + 5;
            sequenceCounter = counter % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the 18-entry round-key table that decryptString reads. It is called from the static
     * initializer before any string is decoded.
     */
    static void initDecodeTable() {
        AsmStorage.decodeTable = new int[]{1765396598, -318729381, -1280652314, 1604717789, -69651113, 1653987050, 859855934, 127162143, -571286058, -1876788312, 273264694, -1952178112, 243361490, 566447178, 189938811, 540034032, -428861273, 1870879953};
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable propagate from methods that do not declare
        // it. The RuntimeException return type lets callers write "throw sneakyThrow(e)", although
        // the method itself always throws.
        throw (T) thrown;
    }
}
