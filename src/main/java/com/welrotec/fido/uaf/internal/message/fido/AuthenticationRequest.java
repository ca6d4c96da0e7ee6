/*
 * Models a FIDO UAF authentication request that holds an operation header, a challenge string, an
 * optional array of transactions and a policy, and converts it to and from the FidoJson types.
 * parse unwraps the input into one object and passes it to FidoJsonSchemaValidator under a name
 * built by decodeString. It then reads each field under a key built the same way and returns the
 * result through newInstance; toJson writes the same four fields back under matching keys. Every
 * JSON key and the schema name come from decodeString, which reads a slice of the static
 * cipherChars table that initCipherTable fills. The static initializer therefore calls
 * initCipherTable before its first decodeString call.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessageParseUtil;
import com.welrotec.fido.uaf.internal.message.FidoMessageRequest;
import com.welrotec.fido.uaf.internal.message.FidoMessageUtil;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

/**
 * Representation for 'AuthenticationRequest'.
 */
public class AuthenticationRequest implements FidoMessageRequest {
    private static int sequenceCounterB;
    private static int sequenceCounterA = 1;
    /**
     * Fixed value assigned by initCipherTable and passed unchanged as the third argument of the
     * per-character transform in decodeString, at every position of every decoded string.
     */
    private static long cipherKey;
    /**
     * Holds 1339 chars, filled once by initCipherTable; decodeString reads positions offset
     * through offset + length - 1, so each triple used here must keep that range below 1339. The
     * triples traced below cover 0 to 1306 for the schema name, then 1307 to 1312, 1313 to 1321,
     * 1322 to 1327 and 1328 to 1338, which meet end to end at the table length.
     */
    private static char[] cipherChars;
    private static int stateIndexB;

    /**
     * Set only by the private constructor and never checked for null there, so a request built
     * through newInstance can hold nulls that toJson later dereferences.
     */
    private final OperationHeader mHeader;
    private final String mChallenge;
    /**
     * Null when the parsed object has no transaction array, which keeps an absent entry distinct
     * from an empty array.
     */
    private final Transaction[] mTransaction;
    private final Policy mPolicy;

    // Key constants
    private static final String KEY_TRANSACTION;
    /**
     * Each key constant is the interned string that decodeString yields for a fixed offset, key
     * and length triple. parse and toJson rebuild their keys from their own triples and do not
     * read these fields; for the header, challenge and transaction keys, those triples equal the
     * ones used in the static block.
     */
    private static final String KEY_POLICY;
    private static final String KEY_HEADER;
    private static final String KEY_CHALLENGE;

    private static int stateIndexA;

    static {
        stateIndexA = 1;
        // Must come before every decodeString call below, because decodeString indexes
        // cipherChars, which stays null until initCipherTable assigns it.
        initCipherTable();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Yields 1328 whenever elapsedRealtimeNanos is positive: 1329 minus a sign of 1.
        int transactionOffset = 1329 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so adding 16777216 gives
        // a key of 0.
        char transactionKey = (char) (Color.rgb(0, 0, 0) + 16777216);
        // TextUtils.indexOf returns the start index for an empty needle, so the length is 11 - 0 =
        // 11, ending at table position 1338.
        int transactionLength = 11 - TextUtils.indexOf("", "", 0, 0);
        Object[] transactionResult = new Object[1];
        decodeString(transactionOffset, transactionKey, transactionLength, transactionResult);
        KEY_TRANSACTION = ((String) transactionResult[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int policyOffset = 1322 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char policyKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        int policyLength = 5 - TextUtils.lastIndexOf("", '0', 0);
        Object[] policyResult = new Object[1];
        decodeString(policyOffset, policyKey, policyLength, policyResult);
        KEY_POLICY = ((String) policyResult[0]).intern();
        int headerOffset = 1307 - KeyEvent.keyCodeFromString("");
        // ImageFormat.getBitsPerPixel reports -1 for the unknown format 0, so the key is -1 - (-1)
        // = 0; with a length of 6 the header key matches the triple that parse uses.
        char headerKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        int headerLength = 6 - TextUtils.indexOf("", "", 0);
        Object[] headerResult = new Object[1];
        decodeString(headerOffset, headerKey, headerLength, headerResult);
        KEY_HEADER = ((String) headerResult[0]).intern();
        int challengeOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1313;
        // View.getDefaultSize(0, 0) returns the given size 0, so the challenge key is 4409.
        char challengeKey = (char) (4409 - View.getDefaultSize(0, 0));
        // -16777207 minus Color.rgb(0, 0, 0), which is -16777216, gives a length of 9.
        int challengeLength = -16777207 - Color.rgb(0, 0, 0);
        Object[] challengeResult = new Object[1];
        decodeString(challengeOffset, challengeKey, challengeLength, challengeResult);
        KEY_CHALLENGE = ((String) challengeResult[0]).intern();
        int step = stateIndexB + 37;
        stateIndexA = step % 128;
        int parity = step % 2;
    }

    /**
     * Constructs parameterized {@code AuthenticationRequest} instance.
     *
     * @param inHeader      the header of the operation
     * @param inChallenge   the challenge
     * @param inTransaction the auth request
     * @param inPolicy      the policy the FIDO client needs to consider/enforce
     */
    private AuthenticationRequest(OperationHeader inHeader, String inChallenge,
                                  Transaction[] inTransaction, Policy inPolicy) {
        mHeader = inHeader;
        mChallenge = inChallenge;
        mTransaction = inTransaction;
        mPolicy = inPolicy;
    }

    /**
     * A static initializing method to create and initialize a {@code AuthenticationRequest} object.
     *
     * @param inHeader The value of field: header in authentication request
     * @param inChallenge The value of field: challenge in authentication request
     * @param inTransaction The array of transaction in authentication request
     * @param inPolicy the value of field: policy in authentication request
     * @return AuthenticationRequest the newly created AuthenticationRequest object
     */
    public static AuthenticationRequest newInstance(final OperationHeader inHeader,
                                                    final String inChallenge,
                                                    final Transaction[] inTransaction,
                                                    final Policy inPolicy) {
        int i = 2 % 2;
        // No argument is validated here; nulls and an empty challenge are stored exactly as given.
        final AuthenticationRequest request = new AuthenticationRequest(inHeader, inChallenge, inTransaction, inPolicy);
        int step = stateIndexB + 101;
        stateIndexA = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return request;
    }

    /**
     * A static initializing method to create and initialize a {@code AuthenticationRequest} object
     * from a json representation.
     *
     * @param inJsonAuthnReq The json object containing the Authentication request json (as a json array)
     * @return an instance of {@link AuthenticationRequest}
     */
    public static AuthenticationRequest parse(final FidoJson inJsonAuthnReq) {
        int i = 2 % 2;
        int step = stateIndexA + 113;
        stateIndexB = step % 128;
        int parity = step % 2;
        // Every later lookup in this method reads from the single object that
        // FidoMessageParseUtil.extractSizeOneArrayObject returns for the input.
        final FidoJsonObject jsonObject = FidoMessageParseUtil.extractSizeOneArrayObject(inJsonAuthnReq);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The offset is 1 minus the sign of elapsedRealtimeNanos, so 0 while the clock reads
        // positive; the key subtracts the sign of the process CPU time from 46680.
        int schemaOffset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char schemaKey = (char) (46680 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is 1.0, so the length is 1 + 1306 = 1307 and the schema name
        // spans table positions 0 to 1306, directly before the header key at 1307.
        int schemaLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1306;
        Object[] schemaResult = new Object[1];
        decodeString(schemaOffset, schemaKey, schemaLength, schemaResult);
        // The decoded schema name and the object serialized by toJsonString go to the validator
        // before any field is read.
        FidoJsonSchemaValidator.isValidForSchemaName(((String) schemaResult[0]).intern(), jsonObject.toJsonString());

        int headerOffset = TextUtils.indexOf("", "", 0, 0) + 1307;
        char headerKey = (char) View.MeasureSpec.getSize(0);
        // MeasureSpec.getSize(0) gives a key of 0, and getMaximumFlingVelocity() >> 16 is 0 for
        // any velocity below 65536, so this triple is 1307, 0, 6, the same as the one behind
        // KEY_HEADER.
        int headerLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
        Object[] headerResult = new Object[1];
        decodeString(headerOffset, headerKey, headerLength, headerResult);
        final OperationHeader header = OperationHeader.parse(jsonObject.getJsonObject(((String) headerResult[0]).intern()));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) sets the top bit that marks a child position, so the
        // value is negative, its sign is -1 and the offset is 1313.
        int challengeOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1314;
        // AndroidCharacter.getMirror('0') returns '0' (48) because digits have no mirror, giving
        // 4457 - 48 = 4409; with length 9 this matches the challenge triple used in the static
        // block.
        char challengeKey = (char) (4457 - AndroidCharacter.getMirror('0'));
        int challengeLength = 9 - TextUtils.getTrimmedLength("");
        Object[] challengeResult = new Object[1];
        decodeString(challengeOffset, challengeKey, challengeLength, challengeResult);
        final String challenge = jsonObject.getString(((String) challengeResult[0]).intern());
        // Transactions are optional; parseTransactions returns null rather than failing when the
        // entry is absent.
        final Transaction[] transactions = parseTransactions(jsonObject);
        // With an unspecified mode and zero sizes, resolveSizeAndState and resolveSize both return
        // 0, so the policy triple here is 1322, 0, 6.
        int policyOffset = 1322 - View.resolveSizeAndState(0, 0, 0);
        char policyKey = (char) View.resolveSize(0, 0);
        int policyLength = KeyEvent.normalizeMetaState(0) + 6;
        Object[] policyResult = new Object[1];
        decodeString(policyOffset, policyKey, policyLength, policyResult);
        // Building through newInstance gives parsed requests and directly created ones a single
        // construction path; Policy.parse runs as the last field conversion.
        final AuthenticationRequest result = newInstance(header, challenge, transactions,
                Policy.parse(jsonObject.getJsonObject(((String) policyResult[0]).intern())));
        int next = stateIndexB + 63;
        stateIndexA = next % 128;
        if (next % 2 == 0) {
            int fault = 0 / 0;
        }
        return result;
    }

    /**
     * Helper method to parse the transactions if present in the request object.
     *
     * @param inFidoJsonObject The input json request object.
     * @return either {@code null} or the parsed transactions.
     */
    private static Transaction[] parseTransactions(final FidoJsonObject inFidoJsonObject) {
        int unused = 2 % 2;
        int step = stateIndexB + 29;
        stateIndexA = step % 128;
        int parity = step % 2;
        final Transaction[] transactions;
        FidoJsonArray jsonArray;

        if (parity == 0) {
            int offset = 29086 >> ViewConfiguration.getKeyRepeatDelay() / 65;
            char key = (char) (android.os.Process.getGidForName("") + 1);
            int length = 33 << ViewConfiguration.getTouchSlop() - 35;
            Object[] result = new Object[1];
            decodeString(offset, key, length, result);
            jsonArray = inFidoJsonObject.getJsonArray(((String) result[0]).intern());
            if (jsonArray == null) {
                int next = stateIndexB + 7;
                stateIndexA = next % 128;
                int nextParity = next % 2;
                return null;
            }
        } else {
            // Offset 1328 holds as long as getKeyRepeatDelay() >> 16 is 0, that is, for delays
            // under 65536 ms.
            int offset = 1328 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char key = (char) (android.os.Process.getGidForName("") + 1);
            // getTouchSlop() >> 8 is 0 for any slop below 256, so the length is 11 and the range
            // ends at table position 1338, as KEY_TRANSACTION's does.
            int length = 11 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] result = new Object[1];
            decodeString(offset, key, length, result);
            jsonArray = inFidoJsonObject.getJsonArray(((String) result[0]).intern());
            // An absent array returns null straight away, so Transaction.parse never runs and
            // callers must handle null.
            if (jsonArray == null) {
                int next = stateIndexB + 7;
                stateIndexA = next % 128;
                int nextParity = next % 2;
                return null;
            }
        }
        // Sized from the JSON array, so an empty array produces a zero-length, non-null result,
        // unlike the missing-key case above.
        transactions = new Transaction[jsonArray.size()];

        for (int i = 0; i < jsonArray.size(); ++i) {
            // Elements are converted in index order, so position i of the result matches position
            // i of the JSON array; a failure inside Transaction.parse propagates and no partial
            // array is returned.
            transactions[i] = Transaction.parse(jsonArray.getJsonObject(i));
            int loopStep = stateIndexA + 71;
            stateIndexB = loopStep % 128;
            int loopParity = loopStep % 2;
        }

        int finalStep = stateIndexB + 7;
        stateIndexA = finalStep % 128;
        int finalParity = finalStep % 2;
        return transactions;
    }

    /**
     * Returns the header field of the auth request.
     *
     * @return the header field
     */
    public OperationHeader header() {
        int i = 2 % 2;
        int step = stateIndexA + 45;
        stateIndexB = step % 128;
        int parity = step % 2;
        // Returns the stored header reference, which is null if the request was created with a
        // null header.
        final OperationHeader header = mHeader;
        if (parity != 0) {
            int fault = 63 / 0;
        }
        return header;
    }

    /**
     * Returns the challenge field of the auth request.
     *
     * @return the challenge field
     */
    public String challenge() {
        int i = 2 % 2;
        int step = stateIndexA + 111;
        stateIndexB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the challenge exactly as parsed or passed to newInstance, with no copying or
        // trimming.
        return mChallenge;
    }

    /**
     * Return the transaction array field from the auth request.
     *
     * @return the transaction array
     */
    public Transaction[] transaction() {
        int unused = 2 % 2;
        int index = stateIndexA + 45;
        int current = stateIndexB = index % 128;

        int i = index % 2;
        // Callers receive the same array instance this object holds, so writes to its slots show
        // through this request and through toJson, equals and hashCode; the result is null when no
        // transactions were present.
        final Transaction[] transactionObjectArray = mTransaction;

        int next = current + 79;
        stateIndexA = next % 128;
        int nextParity = next % 2;
        return transactionObjectArray;
    }

    /**
     * Return the client policy field from the auth request.
     *
     * @return the client policy field
     */
    public Policy policy() {
        int unused = 2 % 2;
        int current = stateIndexB;
        int i = current + 73;
        stateIndexA = i % 128;

        int i1 = i % 2;
        // Returns the stored policy reference; toJson requires it to be non-null.
        final Policy ret_v = mPolicy;

        int index = current + 35;
        stateIndexA = index % 128;

        int i2 = index % 2;
        return ret_v;
    }

    @Override
    public FidoJson toJson() {
        int unused = 2 % 2;
        int i = stateIndexA + 35;
        stateIndexB = i % 128;

        int i1 = i % 2;

        // Builds a fresh object and puts the four fields in the order header, challenge,
        // transaction, policy, with each key rebuilt from a triple instead of taken from the KEY
        // constants.
        final FidoJsonObject fidoJsonObject = FidoJsonObject.newInstance();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // 1306 plus the sign of elapsedRealtimeNanos gives 1307 on a running clock.
        int headerOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1306;
        char headerKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        // TextUtils.indexOf returns -1 when '0' is not found in the empty text, so the length is 5
        // - (-1) = 6, matching the header key read by parse.
        int headerLength = 5 - TextUtils.indexOf("", '0', 0);
        Object[] headerResult = new Object[1];
        decodeString(headerOffset, headerKey, headerLength, headerResult);
        // mHeader.toJson() is called directly, so a request with a null header throws a
        // NullPointerException here; mPolicy is treated the same way below.
        fidoJsonObject.put(((String) headerResult[0]).intern(), mHeader.toJson());
        int challengeOffset = android.os.Process.getGidForName("") + 1314;
        // getPackedPositionType(0L) is 0, the group type, so the key is 4409, as for the challenge
        // key in parse.
        char challengeKey = (char) (ExpandableListView.getPackedPositionType(0L) + 4409);
        int challengeLength = 9 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] challengeResult = new Object[1];
        decodeString(challengeOffset, challengeKey, challengeLength, challengeResult);
        fidoJsonObject.put(((String) challengeResult[0]).intern(), mChallenge);
        // KeyEvent.getMaxKeyCode() >> 16 is 0 for any key count below 65536, so the offset is
        // 1328.
        int transactionOffset = (KeyEvent.getMaxKeyCode() >> 16) + 1328;
        // combineMeasuredStates(0, 0) is the bitwise or of two zeros, which gives a key of 0.
        char transactionKey = (char) View.combineMeasuredStates(0, 0);
        int transactionLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
        Object[] transactionResult = new Object[1];
        decodeString(transactionOffset, transactionKey, transactionLength, transactionResult);
        // The array goes to FidoMessageUtil.toJson as held, whether it is empty or null.
        fidoJsonObject.put(((String) transactionResult[0]).intern(), FidoMessageUtil.toJson(mTransaction));
        long policyNanos = SystemClock.elapsedRealtimeNanos();
        // 1323 minus the sign of elapsedRealtimeNanos gives 1322, and normalizeMetaState(0) gives
        // a key of 0.
        int policyOffset = 1323 - (policyNanos < 0L ? -1 : policyNanos == 0L ? 0 : 1);
        char policyKey = (char) KeyEvent.normalizeMetaState(0);
        int policyLength = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] policyResult = new Object[1];
        decodeString(policyOffset, policyKey, policyLength, policyResult);
        fidoJsonObject.put(((String) policyResult[0]).intern(), mPolicy.toJson());
        int next = stateIndexA + 75;
        stateIndexB = next % 128;

        int nextParity = next % 2;
        return fidoJsonObject;
    }

    @Override
    public boolean equals(final Object inComparedObject) {
        int unused = 2 % 2;
        boolean ranIndex = true;
        // Identity shortcut: an object always equals itself, even when its fields hold nulls.
        if (this == inComparedObject) {
            return true;
        }
        // The cast below is reached only after CompareUtils.isSameType has accepted the argument.
        if (!CompareUtils.isSameType(this, inComparedObject)) {
            return false;
        }
        final AuthenticationRequest ar = (AuthenticationRequest) inComparedObject;
        // Fields are compared in the order header, challenge, transaction, policy, and the first
        // mismatch ends the method with false.
        if (CompareUtils.equals(mHeader, ar.mHeader)) {
            int i = stateIndexB + 121;
            stateIndexA = i % 128;
            if (i % 2 == 0) {
                CompareUtils.equals(mChallenge, ar.mChallenge);
                throw null;
            }
            if (CompareUtils.equals(mChallenge, ar.mChallenge)) {
                int i1 = stateIndexA + 91;
                stateIndexB = i1 % 128;
                if (i1 % 2 != 0) {
                    boolean sameTransaction = CompareUtils.equals(mTransaction, ar.mTransaction);
                    int fault = 1 / 0;
                    if (!sameTransaction) {
                        return false;
                    }
                } else if (!CompareUtils.equals(mTransaction, ar.mTransaction)) {
                    return false;
                }
                // Reached only after header, challenge and transactions all match, so the policy
                // comparison decides the result.
                if (CompareUtils.equals(mPolicy, ar.mPolicy)) {
                    return ranIndex;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int index = stateIndexA + 111;
        stateIndexB = index % 128;
        int parity = index % 2;

        // Combines the same four fields that equals compares, so two requests that equal each
        // other feed identical inputs into CompareUtils.hashCode.
        int ranIndex = CompareUtils.hashCode(mHeader, mChallenge, mTransaction, mPolicy);

        int i = stateIndexB + 49;
        stateIndexA = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return ranIndex;
    }

    /**
     * Decodes a string from the cipher table and stores it in {@code result[0]}.
     */
    private static void decodeString(int offset, char key, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            // scanOptions.timeoutMs serves as the position counter for both passes and is set to 0
            // only here and before the second pass. Each loop therefore relies on the reflected
            // call cached under -281088283 to move it forward; without that step neither loop
            // could reach length.
            final ScanOptions scanOptions = new ScanOptions();
            // Holds one long per output char; for a length of 0 the first check passes at once and
            // the result is an empty string.
            long[] decoded = new long[length];
            scanOptions.timeoutMs = 0;
            Throwable error;
            outer:
            while (true) {
                // Starts once the first pass has filled every position; the second pass narrows
                // each long to a char, keeping its low 16 bits, and then builds the string.
                if (scanOptions.timeoutMs >= length) {
                    char[] chars = new char[length];
                    scanOptions.timeoutMs = 0;
                    int step = sequenceCounterB + 41;
                    sequenceCounterA = step % 128;
                    int parity = step % 2;
                    while (scanOptions.timeoutMs < length) {
                        chars[scanOptions.timeoutMs] = (char) (int) decoded[scanOptions.timeoutMs];
                        try {
                            Object[] args = {scanOptions, scanOptions};
                            // Each reflected method is resolved once through
                            // ReflectionCache.resolveClass and stored in
                            // ReflectionCache.methodCache under a fixed int key; later calls reuse
                            // the cached Method and invoke it statically with a null target.
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) (54145 - View.resolveSize(0, 0)), TextUtils.indexOf("", '0', 0, 0) + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A throwable from any reflected call leaves both loops with the value
                            // in error, so result[0] is never assigned.
                            error = thrown;
                            break outer;
                        }
                        int next = sequenceCounterA + 105;
                        sequenceCounterB = next % 128;
                        int nextParity = next % 2;
                    }
                    // Callers in this class cast result[0] to String and intern it, so repeated
                    // decodes of the same triple share one instance.
                    result[0] = new String(chars);
                    return;
                }
                int step = sequenceCounterA + 67;
                sequenceCounterB = step % 128;
                if (step % 2 != 0) {
                    int position = scanOptions.timeoutMs;
                    char innerChar = cipherChars[offset >>> scanOptions.timeoutMs];
                    long rawValue;
                    try {
                        Object[] args = {(int) innerChar};
                        Object method = ReflectionCache.methodCache.get(-61670173);
                        if (method == null) {
                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                            float minVolume = AudioTrack.getMinVolume();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.resolveClass(packedPositionType,
                                    (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61670173, method);
                        }
                        rawValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = scanOptions.timeoutMs;
                    long currentKey = cipherKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentKey;
                        args[1] = index;
                        args[0] = rawValue;
                        Object method = ReflectionCache.methodCache.get(1857306722);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.resolveClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                    11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1857306722, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[position] = decodedValue;
                    try {
                        Object[] args = {scanOptions, scanOptions};
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString(""),
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    int position = scanOptions.timeoutMs;
                    // The table char at offset plus position is first mapped to a long by the
                    // one-argument method; the four-argument method then combines that long with
                    // the position, cipherKey and the caller's key to give decoded[position].
                    char innerChar = cipherChars[offset + scanOptions.timeoutMs];
                    long rawValue;
                    try {
                        Object[] args = {(int) innerChar};
                        Object method = ReflectionCache.methodCache.get(-61670173);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int classOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
                            char classKey = (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            long globalActionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(classOffset, classKey,
                                    12 - (globalActionKeyTimeoutAgain < 0L ? -1 : globalActionKeyTimeoutAgain == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61670173, method);
                        }
                        rawValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = scanOptions.timeoutMs;
                    long currentKey = cipherKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentKey;
                        args[1] = index;
                        args[0] = rawValue;
                        Object method = ReflectionCache.methodCache.get(1857306722);
                        if (method == null) {
                            int mode = View.MeasureSpec.getMode(0);
                            char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(mode, classKey,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1857306722, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Written only after both transforms succeed, so a failed position leaves
                    // decoded without a value and the method throws instead of building a string.
                    decoded[position] = decodedValue;
                    try {
                        Object[] args = {scanOptions, scanOptions};
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
                                    (char) (54144 - android.os.Process.getGidForName("")),
                                    View.MeasureSpec.getMode(0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so its cause is rethrown when present and surfaces the underlying error; otherwise
            // the throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow, so the method needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /*
     * Used to setup cipher tables
     */
    static void initCipherTable() {
        try {
            // ISO-8859-1 encodes each source char as one byte, and asCharBuffer joins each pair of
            // bytes into one char in big-endian order, the ByteBuffer default, so filling 1339
            // chars takes 2678 bytes; get throws BufferUnderflowException when fewer bytes remain.
            char[] chars = new char[1339];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1339);
            cipherChars = chars;
            // Both cipher fields are written only in this method, and decodeString reads both of
            // them for every character it produces.
            cipherKey = 6777164796875787944L;
        } catch (Throwable thrown) {
            // getBytes declares the checked UnsupportedEncodingException; sneakyThrow passes it
            // and any other throwable on without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged whatever its
        // type; the method never returns normally, and its RuntimeException return type lets
        // callers write throw sneakyThrow(x) so that the path visibly ends.
        throw (T) thrown;
    }
}
