/*
 * Exposes static entry points that read and set a transaction ID and run a named custom step,
 * forwarding each call through reflection to the object held in IdProof.delegate. The setters and
 * getter call IdProof.checkInitialized first, while customStep validates its callback and runs an
 * environment check before it. Each path resolves a Class through ClassResolver, rebuilds the
 * method name with decodeChars and invokes it, then unwraps any failure to its cause and rethrows
 * it through sneakyThrow. Every string the code needs is stored encoded in static tables filled by
 * initTables and initConstants, and decodeChars, decodeString and decodeName rebuild them at call
 * time. Static counters kept modulo 128 advance on most paths, and their parity also chooses
 * between formulas inside the decoders.
 */
package com.galtador.mobileid.idproof;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import util.bridge.ClassResolver;
import util.bridge.ResultListener;
import util.codec.Cursor2;
import util.codec.ReflectionCache;

public final class IdProofExt {
    /**
     * decodeMirror and decodeState are counters advanced only inside decodeChars; the parity of
     * each step there picks the starting index and the per-character formula.
     */
    private static int decodeMirror;
    private static int decodeState = 1;
    /**
     * Encoded lookup table for decodeChars. Each entry is passed through a reflectively loaded
     * method before use, and the decoded copy is local to each call, so decodeChars never writes
     * back to this array.
     */
    private static char[] charTable;
    /**
     * Choose which key array decodeChars reads; useByteKeys is tested first, so when initTables
     * sets both flags the byte keys take precedence.
     */
    private static boolean useCharKeys;
    private static boolean useByteKeys;
    /**
     * Delta table read by decodeString at dataOffset plus a per-call index; stringDataWide, the
     * 16-bit alternative, is consulted only while this field is null.
     */
    private static byte[] stringData;
    /**
     * Passed through the reflectively loaded "s" method to obtain the value decodeChars subtracts
     * from each selected table character.
     */
    private static int charTableKey;
    private static int predicateMirror;
    /**
     * Added to firstChar to form the first character decodeString emits; the sum is cast to char,
     * so only its low 16 bits matter.
     */
    private static int charBase;
    private static short[] stringDataWide;
    private static int flowState;
    /**
     * lengthOffset is added to every requested length in decodeString, and dataOffset shifts every
     * data index a caller supplies; both are set by initConstants.
     */
    private static int lengthOffset;
    private static int dataOffset;
    /**
     * Source bytes for decodeName; entries 11 and 15 also serve as the keys customStep passes when
     * rebuilding the class and method names of its environment check.
     */
    public static final byte[] NAME_BYTES;
    public static final int MAX_LENGTH;
    private static int flowMirror;
    /**
     * The predicate and flow pairs are counters: each step adds a constant to one member of a pair
     * and stores the remainder modulo 128 in the other, often written as an AND, OR and XOR
     * expression that sums to a plain addition.
     */
    private static int predicateState;

    /**
     * All members are static; the private constructor keeps the class from being instantiated.
     */
    private IdProofExt() {
    }

    static {
        predicateState = 1;
        flowState = 1;
        // Both setup methods must run before any decoder, since decodeChars and decodeString read
        // the tables, keys and offsets they assign.
        initTables();
        initConstants();
        // Assigned after the table setup, and only read later when decodeName runs during
        // customStep.
        NAME_BYTES = new byte[]{19, 68, 3, 3, 12, -45, 35, -1, 21, -12, 2, 0, 15, -45, 46, 1, 2, -7, 0, 19, -13, 1, 15, -8,
                16, -1, -4, -3, -52, 67, 6, -67, 24, 35, -1, 21, -12};
        MAX_LENGTH = 17;
        // Seeds the counters: flowMirror becomes (1 + 99) % 128 = 100, and with predicateMirror
        // still at its default 0 predicateState becomes 57.
        flowMirror = (flowState + 99) % 128;
        int i = predicateMirror + 57;
        predicateState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Get the transaction ID.
     *
     * @return The transaction ID.
     * @see #setTransactionId(String)
     */
    public static String getTransactionId() {
        try {
            int i = 2 % 2;
            int entry = predicateState + 69;
            predicateMirror = entry % 128;
            int entryParity = entry % 2;
            // Counter bookkeeping only: flowMirror = (flowState + 31) % 128.
            flowMirror = (flowState + 31) % 128;
            // Runs before IdProof.delegate is read and before any reflection, so anything it
            // raises reaches the caller through the outer handler.
            IdProof.checkInitialized();
            Object delegate = IdProof.delegate;
            String transactionId;
            try {
                // Each argument folds to a constant through platform calls: Color.blue(0) is 0, a
                // tap timeout under 65536 ms shifted right 16 is 0, and toaFromString("") returns
                // the unknown type 129, so this is resolve(25, 808, 50149), the same triple
                // setTransactionId and customStep build.
                Class resolved = (Class) ClassResolver.resolve(25 - Color.blue(0),
                        808 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (50278 - PhoneNumberUtils.toaFromString("")));
                // Byte keys from -127 to -105 plus the offset 127 index entries 0 through 22, the
                // 23 entries of charTable; the decoded name is interned before the lookup.
                byte[] nameKeys = {-123, -112, -119, -113, -114, -115, -116, -124, -123, -117};
                // axisFromString returns -1 for an unknown label, so the offset is 127, the value
                // every decodeChars call site in this class ends up passing.
                int offset = 126 - MotionEvent.axisFromString("");
                Object[] out = new Object[1];
                decodeChars(nameKeys, null, null, offset, out);
                // Looks up a public no-argument method by the decoded name and calls it on the
                // delegate; the result is cast to String, so a return of another type raises
                // ClassCastException, which reaches the caller unchanged.
                transactionId = (String) resolved.getMethod(((String) out[0]).intern(), null).invoke(delegate, null);
            } catch (Throwable error) {
                Throwable cause;
                try {
                    // Method.invoke wraps the target's exception in InvocationTargetException;
                    // fetching its cause reflectively unwraps it so the delegate's own exception
                    // reaches the caller, while errors raised before invoke, having no cause, are
                    // rethrown as they are.
                    cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(error, null);
                } catch (Throwable lookupError) {
                    // If the reflective getCause lookup itself fails, its own cause, or the lookup
                    // error when there is none, is thrown in place of the original error.
                    Throwable lookupCause = lookupError.getCause();
                    if (lookupCause != null) {
                        throw lookupCause;
                    }
                    throw lookupError;
                }
                if (cause != null) {
                    int failStep = predicateState + 59;
                    predicateMirror = failStep % 128;
                    int failParity = failStep % 2;
                    throw cause;
                }
                throw error;
            }
            int mirror = flowMirror;
            // Equals (flowMirror + 29) % 128, since (a & b) + (a | b) is a + b.
            flowState = ((mirror & 0x1e) + (mirror | 0x1e) - 1) % 128;
            return transactionId;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions leave a method that declares none, without
            // wrapping them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the transaction ID.
     *
     * @param transactionId The transaction ID.
     * @return An error if the ID is null or empty, otherwise null.
     * @see #getTransactionId()
     */
    public static IdProof.Error setTransactionId(final String transactionId) {
        try {
            int i = 2 % 2;
            int state = flowState;
            int common = state & 0x57;
            int differing = (state | 0x57) & ~common;
            int carry = common << 1;
            // The common, differing and carry terms add 0x57, so flowMirror = (flowState + 87) %
            // 128; for a flowState of 10 that is 97.
            flowMirror = (((differing | carry) << 1) - (differing ^ carry)) % 128;
            IdProof.checkInitialized();
            // TextUtils.isEmpty treats null and "" alike, so either returns an Error without
            // touching the delegate; a whitespace-only ID is not empty and is forwarded.
            if (TextUtils.isEmpty(transactionId)) {
                // These seeds come from platform calls with zero or empty arguments and fold to
                // constants that become decodeString's parameters for the error detail.
                int lengthSeed = -Color.argb(0, 0, 0, 0);
                int shiftSeed = -(ViewConfiguration.getDoubleTapTimeout() >> 16);
                int charSeed = -TextUtils.lastIndexOf("", '0', 0, 0);
                int charCommon = charSeed & 0x8211142d;
                int charDiffering = (charSeed | 0x8211142d) & ~charCommon;
                int charCarry = charCommon << 1;
                int tidBits = android.os.Process.myTid() >> 16;
                int indexDouble = (tidBits | 0x12ec3e90) << 1;
                int indexNegated = -(~tidBits & 0x12ec3e90 | 0xed13c16f & tidBits);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int frictionSign = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                byte[] textKeys = {-108, -105, -125, -124, -121, -123, -118, -106, -107, -124, -108, -123, -112, -109, -117,
                        -126, -110, -120, -119, -117, -123, -120, -120, -111};
                int textOffset = Drawable.resolveOpacity(0, 0) + 127;
                Object[] out = new Object[1];
                decodeChars(textKeys, null, null, textOffset, out);
                String errorText = ((String) out[0]).intern();
                // With lengthSeed 0 the length argument is ~0x45 = -70, and the shift argument is
                // (0 & 0x51) + (0 | 0x51) = 81.
                String errorDetail = decodeString((~lengthSeed & ~0x45 | lengthSeed & 0x45) + ((lengthSeed & ~0x45) << 1),
                        (short) ((shiftSeed & 0x51) + (shiftSeed | 0x51)), ((charDiffering | charCarry) << 1) - (charDiffering ^ charCarry),
                        ((indexDouble | indexNegated) << 1) - (indexNegated ^ indexDouble),
                        (byte) ((frictionSign ^ 0x62) - ~((frictionSign & 0x62) << 1) - 1)).intern();
                // The empty-ID error is returned, not thrown, so callers must check the return
                // value; its code is Integer.MIN_VALUE.
                IdProof.Error error = new IdProof.Error(Integer.MIN_VALUE, errorText, errorDetail);
                int mirror = flowMirror;
                int mirrorCommon = mirror & 0x41;
                int mirrorAll = mirror | 0x41;
                // (a ^ b) + ((a & b) << 1) is a + b, so this adds 0x41 = 65 to flowMirror.
                int next = (mirrorCommon ^ mirrorAll) + ((mirrorAll & mirrorCommon) << 1);
                flowState = next % 128;
                if (next % 2 == 0) {
                    throw new ArithmeticException();
                }
                return error;
            }
            Object delegate = IdProof.delegate;
            try {
                Object[] args = {transactionId};
                // Resolves the same (25, 808, 50149) triple: getDeadChar(0, 0) is 0, a thread
                // priority of -20 to 19 plus 20 shifted right 6 is 0, and indexOf on empty strings
                // is 0.
                Class resolved = (Class) ClassResolver.resolve(25 - KeyEvent.getDeadChar(0, 0),
                        808 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (TextUtils.indexOf("", "", 0) + 50149));
                Class[] parameterTypes = {String.class};
                // The same key bytes as customStep's lookup, so both call a delegate method of one
                // name, told apart by their parameter types: one String here, four parameters
                // there.
                byte[] nameKeys = {-123, -118, -119, -120, -121, -123, -122, -123, -124, -125, -126, -127};
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // getPackedPositionForChild sets the top bit for child positions, so the packed
                // value is negative, its sign is -1 and the offset is 127.
                int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128;
                Object[] out = new Object[1];
                decodeChars(nameKeys, null, null, offset, out);
                // Any value the delegate returns is ignored; success is signalled by this method
                // returning null.
                resolved.getMethod(((String) out[0]).intern(), parameterTypes).invoke(delegate, args);
            } catch (Throwable error) {
                Throwable cause;
                try {
                    cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(error, null);
                } catch (Throwable lookupError) {
                    Throwable lookupCause = lookupError.getCause();
                    if (lookupCause != null) {
                        throw lookupCause;
                    }
                    throw lookupError;
                }
                if (cause != null) {
                    int failStep = predicateMirror + 9;
                    predicateState = failStep % 128;
                    int failParity = failStep % 2;
                    throw cause;
                }
                throw error;
            }
            int mirror = flowMirror;
            // Adds 0x6f = 111 to flowMirror through the same OR and XOR identity.
            int next = ((mirror | 0x6f) << 1) - (mirror ^ 0x6f);
            flowState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            int step = predicateState + 43;
            predicateMirror = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs a custom step. The outcome is reported to the given callback.
     */
    public static <Resp> void customStep(String name, String variant, Object payload, Map<String, String> params,
            Class<Resp> responseType, CustomStepCallback<Resp> callback) {
        try {
            int i = 2 % 2;
            int entry = predicateState + 79;
            predicateMirror = entry % 128;
            int entryParity = entry % 2;
            int mirror = flowMirror;
            int mirrorCommon = mirror & 0x23;
            int mirrorRest = mirror ^ 0x23 | mirrorCommon;
            flowState = (((mirrorCommon | mirrorRest) << 1) - (mirrorRest ^ mirrorCommon)) % 128;
            // callback is dereferenced before any other check, so a null callback raises
            // NullPointerException to the caller instead of producing an Error.
            IdProof.Error callbackError = IdProof.validateCallback(callback.getClass());
            if (callbackError != null) {
                int rejectStep = predicateMirror + 107;
                predicateState = rejectStep % 128;
                int rejectParity = rejectStep % 2;
                int rejectMirror = flowMirror;
                int rejectCommon = rejectMirror & 5;
                int rejectRest = rejectMirror ^ 5 | rejectCommon;
                flowState = ((rejectCommon ^ rejectRest) + ((rejectRest & rejectCommon) << 1)) % 128;
                // A rejected callback class still receives the error through customFailed, and
                // nothing else in the step runs.
                callback.customFailed(callbackError);
                int exitMirror = flowMirror;
                int exitAll = exitMirror | 7;
                int exitDouble = exitAll << 1;
                int exitNegated = -(~(exitMirror & 7) & exitAll);
                int exitNext = (exitDouble & exitNegated) + (exitNegated | exitDouble);
                flowState = exitNext % 128;
                if (exitNext % 2 == 0) {
                    throw null;
                }
                return;
            }
            int state = flowState;
            int stateCommon = state & 0x27;
            flowMirror = (stateCommon - ~(state ^ 0x27 | stateCommon) - 1) % 128;
            Throwable failure;
            // Errors that escape the inner handlers are stored in failure and leave through the
            // labeled break, to be unwrapped and rethrown after the block.
            failed: {
                boolean compromised;
                try {
                    // Both names come from decodeName with one NAME_BYTES entry repeated as all
                    // three arguments; a class that cannot be found surfaces to the caller as
                    // ClassNotFoundException.
                    byte[] nameBytes = NAME_BYTES;
                    byte classKey = (byte) nameBytes[11];
                    Class<?> checkClass = Class.forName(decodeName(classKey, classKey, (byte) classKey));
                    byte methodKey = (byte) nameBytes[15];
                    // The check is a public static no-argument method invoked with a null target;
                    // its result is unboxed, so a null return throws NullPointerException to the
                    // caller.
                    compromised = (Boolean) checkClass.getMethod(decodeName(methodKey, methodKey, (byte) methodKey), null)
                            .invoke(null, null);
                } catch (Throwable error) {
                    Throwable cause;
                    try {
                        cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(error, null);
                    } catch (Throwable lookupError) {
                        failure = lookupError;
                        break failed;
                    }
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The environment check failed: report a SecurityException to the callback
                if (compromised) {
                    int compromisedStep = predicateMirror + 15;
                    predicateState = compromisedStep % 128;
                    int compromisedParity = compromisedStep % 2;
                    // These platform calls with zero arguments fold to constants that become
                    // decodeString's parameters for the exception message.
                    int pidBits = android.os.Process.myPid() >> 16;
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    int mirrorChar = -AndroidCharacter.getMirror('0');
                    int charDouble = (mirrorChar | 0x82111464) << 1;
                    int charNegated = -(mirrorChar ^ 0x82111464);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int timeoutSign = -(keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                    int timeoutCommon = 0x12ec3ea6 & timeoutSign;
                    int timeoutRest = timeoutSign ^ 0x12ec3ea6 | timeoutCommon;
                    String message = decodeString(((pidBits | 0xffffffba) << 1) - (pidBits ^ 0xffffffba),
                            (short) (91 - ~measureSpec), (charDouble & charNegated) + (charNegated | charDouble),
                            ((timeoutCommon | timeoutRest) << 1) - (timeoutRest ^ timeoutCommon),
                            (byte) (-16777142 - ~-Color.rgb(0, 0, 0))).intern();
                    int buildStep = predicateMirror + 111;
                    predicateState = buildStep % 128;
                    int buildParity = buildStep % 2;
                    Throwable securityError;
                    try {
                        Object[] args = {message};
                        // The SecurityException is built reflectively and only handed to the
                        // callback through IdProof.Error.convert; it is never thrown.
                        securityError = (Throwable) SecurityException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    callback.customFailed(IdProof.Error.convert(securityError));
                    int exitState = flowState;
                    int exitCommon = exitState & 0x4b;
                    int exitAll = exitState | 0x4b;
                    flowMirror = ((exitCommon & exitAll) + (exitAll | exitCommon)) % 128;
                    return;
                }
                // Runs only after callback validation and the environment check, so those two
                // outcomes reach the callback even where checkInitialized would fail.
                IdProof.checkInitialized();
                Map<String, String> requestParams;
                // A null params gets a fresh map; a non-null one is used as is, so the caller's
                // own map receives the entries put below and must accept put.
                if (params == null) {
                    requestParams = new HashMap<>(2);
                    int paramState = flowState;
                    int paramCommon = paramState & 0x61;
                    int paramAll = paramState | 0x61;
                    flowMirror = ((paramCommon ^ paramAll) + ((paramAll & paramCommon) << 1)) % 128;
                } else {
                    int paramState = flowState;
                    int paramCommon = paramState & 0x7d;
                    int paramDiffering = (paramState | 0x7d) & ~paramCommon;
                    int paramCarry = paramCommon << 1;
                    flowMirror = ((paramDiffering ^ paramCarry) + ((paramDiffering & paramCarry) << 1)) % 128;
                    requestParams = params;
                }
                int gidSeed = -android.os.Process.getGidForName("");
                int gidLow = gidSeed & ~0x46;
                int pidSeed = -~(android.os.Process.myPid() >> 16);
                int greenSeed = -Color.green(0);
                int greenRest = ~greenSeed & 0x8211140f | greenSeed & 0x7deeebf0;
                int greenCarry = (greenSeed & 0x8211140f) << 1;
                int widthSeed = -~-AndroidCharacter.getEastAsianWidth('0');
                int gidForName = android.os.Process.getGidForName("");
                // Stores the step name under a decoded key; the five arguments fold from platform
                // calls with empty or zero input, like the other decodeString calls.
                requestParams.put(decodeString(gidLow - ~(gidSeed ^ 0xffffffb9 | gidLow) - 1,
                        (short) ((pidSeed ^ 0xffffff94) + ((pidSeed & ~0x6b) << 1) - 1),
                        (greenRest ^ greenCarry) + ((greenCarry & greenRest) << 1),
                        -2 - ~(317472439 - ~widthSeed), (byte) ((gidForName & ~0x22) + (gidForName | 0xffffffdd))).intern(),
                        name);
                // Only a non-empty variant is stored, trimmed and upper-cased with Locale.ENGLISH
                // so the result does not depend on the device locale; a whitespace-only variant
                // passes this check and is stored as an empty string.
                if (!TextUtils.isEmpty(variant)) {
                    int variantMirror = flowMirror;
                    int variantCommon = variantMirror & 0x4b;
                    int variantRest = variantMirror ^ 0x4b | variantCommon;
                    flowState = (((variantCommon | variantRest) << 1) - (variantRest ^ variantCommon)) % 128;
                    int lengthSeed = -ExpandableListView.getPackedPositionGroup(0L);
                    int shiftSeed = -ExpandableListView.getPackedPositionGroup(0L);
                    int charSeed = -~-Color.red(0);
                    int childSeed = -ExpandableListView.getPackedPositionChild(0L);
                    int childCommon = childSeed & 0x12ec3eb8;
                    int childDouble = (childSeed ^ 0x12ec3eb8 | childCommon) << 1;
                    int childNegated = -((childSeed | 0x12ec3eb8) & ~childCommon);
                    int deadChar = -KeyEvent.getDeadChar(0, 0);
                    int deadCommon = deadChar & 0x36;
                    int deadDiffering = (deadChar | 0x36) & ~deadCommon;
                    int deadCarry = deadCommon << 1;
                    requestParams.put(decodeString((lengthSeed & ~0x45) + (lengthSeed | 0xffffffba),
                            (short) ((shiftSeed & ~0x1b) + (shiftSeed | 0xffffffe4)),
                            ((charSeed | 0x8211140f) << 1) - (charSeed ^ 0x8211140f) - 1,
                            (childDouble ^ childNegated) + ((childNegated & childDouble) << 1),
                            (byte) ((deadDiffering ^ deadCarry) + ((deadDiffering & deadCarry) << 1))).intern(),
                            variant.trim().toUpperCase(Locale.ENGLISH));
                    int exitMirror = flowMirror;
                    int exitCommon = exitMirror & 0x73;
                    flowState = (exitCommon - ~(exitMirror ^ 0x73 | exitCommon) - 1) % 128;
                }
                Object delegate = IdProof.delegate;
                // Adapts the delegate's ResultListener to the caller's callback, so the outcome of
                // the step arrives asynchronously through this object.
                ResultListener listener = new ResultListener<Resp>() {
                    // Counters private to the listener, advanced on each callback.
                    private static int listenerState = 1;
                    private static int listenerMirror;

                    @Override
                    public final void onSuccess(Resp response) {
                        int successState = listenerState;
                        int successCommon = successState & 0x71;
                        int successNext = successCommon + (successState ^ 0x71 | successCommon);
                        listenerMirror = successNext % 128;
                        int successParity = successNext % 2;
                        // The delegate's response is passed on to the caller unchanged.
                        callback.customSuccess(response);
                        if (successParity != 0) {
                            throw null;
                        }
                        int exitState = listenerState;
                        int exitDouble = (exitState ^ 0x55 | exitState & 0x55) << 1;
                        int exitNegated = -(exitState & ~0x55 | ~exitState & 0x55);
                        listenerMirror = ((exitDouble ^ exitNegated) + ((exitNegated & exitDouble) << 1)) % 128;
                    }

                    @Override
                    public final void onFailure(int code, String title, String message) {
                        // Each failure builds a new IdProof.Error from the code, title and message
                        // supplied by the delegate.
                        callback.customFailed(new IdProof.Error(code, title, message));
                        int failureMirror = listenerMirror;
                        int failureCommon = failureMirror & 0x21;
                        int failureNext = failureCommon + (failureMirror ^ 0x21 | failureCommon);
                        listenerState = failureNext % 128;
                        if (failureNext % 2 == 0) {
                            throw null;
                        }
                    }
                };
                try {
                    // Arguments follow the parameterTypes order below: request map, payload,
                    // response type, listener.
                    Object[] args = {requestParams, payload, responseType, listener};
                    // The long-press and tap timeouts shifted right 16 are 0 and the
                    // thread-priority term is 0, so this resolves (25, 808, 50149) like the other
                    // entry points.
                    Class resolved = (Class) ClassResolver.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 25,
                            808 - (ViewConfiguration.getTapTimeout() >> 16),
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 50149));
                    Class[] parameterTypes = {Map.class, Object.class, Class.class, ResultListener.class};
                    byte[] nameKeys = {-123, -118, -119, -120, -121, -123, -122, -123, -124, -125, -126, -127};
                    // The minimum fling velocity shifted right 16 is 0, giving the usual offset
                    // 127.
                    int offset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] out = new Object[1];
                    decodeChars(nameKeys, null, null, offset, out);
                    // The step's result comes later through the listener; an exception thrown by
                    // the invoked method is rethrown to the caller instead of going to the
                    // callback.
                    resolved.getMethod(((String) out[0]).intern(), parameterTypes).invoke(delegate, args);
                } catch (Throwable error) {
                    Throwable cause;
                    try {
                        cause = (Throwable) Throwable.class.getMethod("getCause", null).invoke(error, null);
                    } catch (Throwable lookupError) {
                        failure = lookupError;
                        break failed;
                    }
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int exitState = flowState;
                int exitRest = exitState & ~0x61 | ~exitState & 0x61;
                int exitCarry = (exitState & 0x61) << 1;
                flowMirror = ((exitRest ^ exitCarry) + ((exitCarry & exitRest) << 1)) % 128;
                int exitStep = predicateState + 59;
                predicateMirror = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
                return;
            }
            // Unwraps a stored failure so the underlying exception, not the reflective wrapper,
            // reaches the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes a string from the character table using one of the key arrays and stores it in out[0].
     */
    private static void decodeChars(byte[] byteKeys, int[] intKeys, char[] charKeys, int offset, Object[] out) {
        try {
            int i = 2 % 2;
            // The Cursor2 fields length and index bound and track the output loops below.
            Cursor2 cursor = new Cursor2();
            char[] table = charTable;
            Throwable failure;
            failed: {
                // A decoded copy of the table is rebuilt on every call; each entry is mapped
                // through the static method "r"(int), whose result is unboxed as a Character.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; index < length; index++) {
                        int step = decodeMirror + 41;
                        decodeState = step % 128;
                        int parity = step % 2;
                        char encoded = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // Reflected methods are memoized in ReflectionCache.cache under fixed
                            // integer keys, so loadClass and getMethod run only when a key is
                            // absent.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                // MeasureSpec.getSize(0), getDeadChar(0, 0) and the shifted fling
                                // velocity are all 0, so loadClass receives (0, 54145, 11), the
                                // same triple each loadClass call in this method folds to.
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                        11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                        .getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                // The key comes from "s"(charTableKey) and is subtracted from every table
                // character the keys select.
                int storedKey = charTableKey;
                int key;
                try {
                    Object[] args = {storedKey};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int classIndex = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                        char classKey = (char) (54144 - MotionEvent.axisFromString(""));
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                11 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)))
                                .getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // A failure while obtaining the key is rethrown at once rather than stored,
                    // with the same unwrapping to its cause.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Byte keys are read from the end: output position i takes byteKeys[length - 1 -
                // i], adds offset and indexes the decoded table, so a key of -123 with offset 127
                // selects entry 4.
                if (useByteKeys) {
                    int step = decodeState + 19;
                    decodeMirror = step % 128;
                    char[] result;
                    if (step % 2 != 0) {
                        cursor.length = byteKeys.length;
                        result = new char[cursor.length];
                        cursor.index = 1;
                    } else {
                        cursor.length = byteKeys.length;
                        result = new char[cursor.length];
                        cursor.index = 0;
                    }
                    int loopStep = decodeState + 23;
                    decodeMirror = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // The cursor is advanced by the reflectively loaded "y" method
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[byteKeys[cursor.length - 1 - cursor.index] + offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                    }
                    // The text is returned through out[0], the single-element array every caller
                    // passes and then reads and interns.
                    out[0] = new String(result);
                    return;
                }
                if (useCharKeys) {
                    cursor.length = charKeys.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[charKeys[cursor.length - 1 - cursor.index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int classIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 54145), (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                cursor.length = intKeys.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = decodeState + 11;
                    decodeMirror = step % 128;
                    int nextIndex;
                    if (step % 2 != 0) {
                        result[cursor.index] = (char) (table[intKeys[(cursor.length + 1) / cursor.index] + offset] * key);
                        nextIndex = cursor.index / 0;
                    } else {
                        result[cursor.index] = (char) (table[intKeys[cursor.length - 1 - cursor.index] - offset] - key);
                        nextIndex = cursor.index + 1;
                    }
                    cursor.index = nextIndex;
                }
                out[0] = new String(result);
                return;
            }
            // A failure from a reflective call is unwrapped to its cause before being rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes a string from the string data tables.
     */
    private static String decodeString(int length, short shift, int firstChar, int dataIndex, byte mask) {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int offset = lengthOffset;
        // For a length argument of -70, count is -70 + 69 = -1, which sets fromTable below.
        int count = length + offset;
        int extra = 0;
        int position = 1;
        int fromTable;
        if (count == -1) {
            int step = predicateState + 27;
            predicateMirror = step % 128;
            int parity = step % 2;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        // A length of -1 means the real length is read from the data table
        if (fromTable != 0) {
            byte[] data = stringData;
            if (data != null) {
                // The stored length is shifted by lengthOffset and narrowed to byte, so a length
                // read from the table is at most 127.
                count = (byte) (data[dataOffset + dataIndex] + offset);
            } else {
                count = (short) (stringDataWide[dataOffset + dataIndex] + offset);
                flowState = (flowMirror + 89) % 128;
            }
        }
        // A count of zero or less skips decoding and returns an empty string.
        if (count > 0) {
            int state = predicateState;
            int next = state + 11;
            int nextMod = next % 128;
            predicateMirror = nextMod;
            int baseOffset;
            // Picks the start adjustment: when the length was given directly extra stays 0, and
            // when it came from the table the counters' parity may set extra to 1, starting one
            // byte later.
            adjusted: {
                int flow;
                int flowNext;
                if (next % 2 != 0) {
                    flow = flowState;
                    flowNext = (flow << 6) * 5526;
                    flowMirror = flowNext;
                    baseOffset = dataOffset;
                    if (fromTable == 0) {
                        flowNext += 79;
                        flowState = flowNext % 128;
                        break adjusted;
                    }
                } else {
                    flow = flowState;
                    flowNext = (flow + 81) % 128;
                    flowMirror = flowNext;
                    baseOffset = dataOffset;
                    if (fromTable == 0) {
                        flowNext += 79;
                        flowState = flowNext % 128;
                        break adjusted;
                    }
                }
                flow += 47;
                flowMirror = flow % 128;
                if (flow % 2 != 0) {
                    state += 65;
                    int mirrored = predicateMirror = state % 128;
                    int stateParity = state % 2;
                    int further = mirrored + 49;
                    predicateState = further % 128;
                    int furtherParity = further % 2;
                } else {
                    nextMod += 101;
                    predicateState = nextMod % 128;
                    int modParity = nextMod % 2;
                    extra = 1;
                }
            }
            // The data is read backwards: the start lies count - 2 bytes past the length index,
            // plus dataOffset and extra, and each later character uses the byte before the
            // previous one.
            int index = dataIndex + count - 2 + baseOffset + extra;
            // The first character is not read from the table; it is firstChar plus charBase,
            // truncated to 16 bits.
            char current = (char) (firstChar + charBase);
            builder.append(current);
            for (; position < count; position++) {
                byte[] data = stringData;
                int nextIndex;
                short value;
                int combined;
                if (data != null) {
                    int step = predicateState + 125;
                    int stepMod = step % 128;
                    predicateMirror = stepMod;
                    int stepParity = step % 2;
                    int flowStep = flowState + 39;
                    flowMirror = flowStep % 128;
                    int raw;
                    if (flowStep % 2 != 0) {
                        stepMod += 15;
                        predicateState = stepMod % 128;
                        if (stepMod % 2 != 0) {
                            nextIndex = index + 37;
                            combined = current << ((byte) (data[index] >> shift) ^ mask);
                        } else {
                            nextIndex = index - 53;
                            raw = data[index] << shift;
                            value = (byte) raw;
                            combined = current + (value ^ mask);
                        }
                    } else {
                        // Each later character is the previous one plus the data byte added to
                        // shift, narrowed to byte and XORed with mask; for previous 100, byte 3,
                        // shift 2 and mask 1 that is 100 + (5 ^ 1) = 104.
                        nextIndex = index - 1;
                        raw = data[index] + shift;
                        value = (byte) raw;
                        combined = current + (value ^ mask);
                    }
                } else {
                    short[] wideData = stringDataWide;
                    nextIndex = index - 1;
                    // The 16-bit table follows the same recurrence, with the sum narrowed to short
                    // instead of byte.
                    value = (short) (wideData[index] + shift);
                    combined = current + (value ^ mask);
                }
                index = nextIndex;
                // The sum is truncated to char, so values wrap modulo 65536.
                current = (char) combined;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    /**
     * Fills the encoded character table and its key and sets both key flags; the static
     * initializer calls it before any decoding.
     */
    static void initTables() {
        charTable = new char[]{'\uac76', '\uac7b', '\uac80', '\uac75', '\uac84', '\uac9b', '\uac79', '\uac7d', '\uac88',
                '\uac8a', '\uac86', '\uac9a', '\uac85', '\uac82', '\uac9f', '\uac7c', '\uaca0', '\uaca8', '\uac74',
                '\uac7f', '\uaca4', '\uac71', '\uac7e'};
        charTableKey = -1232098071;
        useCharKeys = true;
        useByteKeys = true;
    }

    /**
     * Sets the delta table and the offsets decodeString relies on; stringData is a byte array
     * here, so decodeString follows its byte-table paths.
     */
    static void initConstants() {
        int i = 2 % 2;
        int mirror = predicateMirror;
        int step = mirror + 29;
        predicateState = step % 128;
        int parity = step % 2;
        // Large negative shift that each caller's dataIndex must offset so that dataOffset +
        // dataIndex lands inside stringData.
        dataOffset = -317472400;
        stringData = new byte[]{-48, 39, 103, 75, 20, 69, 33, 16, 60, 21, 29, 59, 76, -26, -119, 73, 21, 68, 18, 24,
                46, -54, -13, -17, 57, -17, -22, 18, -112, -14, -28, 96, 90, -3, 89, -3, -64, 67, -103, 73, 5, -64, -26,
                82, 86, 40};
        lengthOffset = 69;
        charBase = 2112810015;
        int exitStep = mirror + 111;
        predicateState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Decodes a class or method name from {@link #NAME_BYTES}.
     */
    private static String decodeName(byte start, short length, short index) {
        int i = 2 % 2;
        flowState = (flowMirror + 15) % 128;
        // The position is incremented before every read, so the first byte consumed is source[22 -
        // index * 18].
        int position = 21 - index * 18;
        byte[] source = NAME_BYTES;
        // Output size is length * 3 + 16, so a length of 2 gives 22 bytes; a length of -6 or less
        // makes the size negative and the allocation throws NegativeArraySizeException.
        int size = length * 3 + 16;
        byte[] bytes = new byte[size];
        int written;
        int current;
        if (source == null) {
            current = position + size - 2;
            written = 0;
        } else {
            written = 0;
            // The first byte is start * 8 + 97, truncated to a byte when stored.
            current = (start << 3) + 97;
        }
        while (true) {
            int nextWritten = written + 1;
            bytes[written] = (byte) current;
            if (nextWritten == size) {
                // String(byte[], int) with a high byte of 0 turns each byte into the char with
                // that value in its low 8 bits, so negative bytes become 128 to 255.
                String name = new String(bytes, 0);
                int step = predicateMirror + 49;
                predicateState = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return name;
            }
            position++;
            byte delta = source[position];
            int flowStep = flowState + 81;
            flowMirror = flowStep % 128;
            if (flowStep % 2 != 0) {
                int step = predicateState + 91;
                predicateMirror = step % 128;
                int parity = step % 2;
                int one = 3 / 3;
            }
            // Each next byte is the previous value plus the source delta minus 2.
            current = current + delta - 2;
            written = nextWritten;
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so the unchecked cast lets the
        // original throwable, checked or not, be thrown as is; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * This interface is a callback that is used to pass the results of a custom feature call to the client.
     *
     * @param <Resp> The return type that is associated with the custom feature.
     */
    public interface CustomStepCallback<Resp> {
        /**
         * Called when a custom feature call successfully finished.
         *
         * @param response Decoded response specific to the custom feature.
         */
        public void customSuccess(Resp response);

        /**
         * Called when a custom feature call failed.
         *
         * @param error Cause of the error.
         */
        public void customFailed(IdProof.Error error);
    }
}
