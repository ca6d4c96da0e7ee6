/*
 * Wraps a FIDO operation request as its raw JSON text plus an operation type. parseJsonText passes
 * the text to FidoMessageParseUtil, maps the parsed message class to REGISTRATION, AUTHENTICATION
 * or DEREGISTRATION, and builds a FidoRequestImpl that keeps the text, the type and the parsed
 * message. The constructor rejects null text with an IllegalArgumentException whose message is
 * built at run time by decodeString. decodeString rebuilds a string from the static encodedChars
 * table. It does this through character transforms that are loaded by reflection and cached in
 * ReflectionCache, then applies plain rotation, reversal and shift stages. Several methods also
 * advance shared static step counters that are kept modulo 128.
 */
package com.welrotec.fido.uaf;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.FidoRequestImpl;
import com.welrotec.fido.uaf.internal.conformance.ConformanceMode;
import com.welrotec.fido.uaf.internal.message.FidoMessageParseUtil;
import com.welrotec.fido.uaf.internal.message.FidoMessageRequest;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticationRequest;
import com.welrotec.fido.uaf.internal.message.fido.DeregistrationRequest;
import com.welrotec.fido.uaf.internal.message.fido.RegistrationRequest;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Representation of a FIDO operation request.
 */
public abstract class FidoRequest {
    /**
     * Step counters shared by every call in the class; each update stores a sum modulo 128, so the
     * values stay in 0..127 while the sums are nonnegative.
     */
    private static int decodeState;
    private static int decodeSeed = 1;
    private static int branchState;
    private static int branchCounter = 1;
    /**
     * Source table that decodeString slices by start and length; each call maps the whole table
     * through a per-character transform before taking its slice.
     */
    private static char[] encodedChars = {};

    /**
     * Kept exactly as given, so raw() returns the caller's text rather than a re-serialized form
     * of the parsed message.
     */
    protected final String mJsonText;
    protected final FidoOperationType mOperType;

    public FidoRequest(String jsonText, FidoOperationType operType) {
        try {
            // Only the text is checked; a null operType is stored as is.
            if (jsonText != null) {
                this.mJsonText = jsonText;
                this.mOperType = operType;
                return;
            }
            // The message text is not a literal; it comes from decodeString, which reads its
            // parameters from these arrays.
            int[] params = {};
            byte[] flags = {};
            Object[] result = new Object[1];
            decodeString(params, flags, false, result);
            String message = ((String) result[0]).intern();
            int step = branchState + 13;
            int next = branchCounter = step % 128;
            int parity = step % 2;
            int zero = 2 % 2;
            int nextStep = next + 111;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            try {
                Object[] args = {message};
                // The exception is created by reflection and then thrown inside this try. The
                // catch below sees it and rethrows it unchanged, because a message-only
                // IllegalArgumentException has no cause. If the constructor call itself fails, its
                // wrapped cause is thrown instead.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none; the surrounding
            // throw statement tells the compiler this path ends here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Create {@code FidoRequest} object from the specified JSON text that encodes FIDO operation request
     *
     * @param text     JSON text
     * @return {@code FidoRequest} object that represents specified FIDO request
     * @see #getOperationType()
     * @see #raw()
     */
    public static FidoRequest parseJsonText (String text) {
        int zero = 2 % 2;
        int step = branchState + 19;
        branchCounter = step % 128;
        int parity = step % 2;
        // A null result means the text could not be read as a request. It is reported as
        // PROTOCOL_ERROR, the same error as a parsed message of an unrecognized kind.
        FidoMessageRequest message = FidoMessageParseUtil.parseFidoRequest(text);
        if (message == null) {
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }

        // The instanceof checks run in order, so the first matching message class decides the
        // operation type stored in the result.
        if (message instanceof RegistrationRequest) {
            int regStep = branchCounter + 43;
            branchState = regStep % 128;
            int regParity = regStep % 2;
            // No conformance mode is passed on any path, so parsed requests are always created
            // with null for it.
            return createFidoRequest(text, FidoOperationType.REGISTRATION, message, null);
        } else if (message instanceof AuthenticationRequest) {
            int authStep = branchState + 113;
            branchCounter = authStep % 128;
            int authParity = authStep % 2;
            return createFidoRequest(text, FidoOperationType.AUTHENTICATION, message, null);
        } else if (message instanceof DeregistrationRequest) {
            int deregStep = branchCounter + 85;
            branchState = deregStep % 128;
            FidoRequestImpl request;
            if (deregStep % 2 != 0) {
                request = createFidoRequest(text, FidoOperationType.DEREGISTRATION, message, null);
                int unreachable = 17 / 0;
            } else {
                request = createFidoRequest(text, FidoOperationType.DEREGISTRATION, message, null);
            }
            return request;
        } else {
            // Any other FidoMessageRequest subtype is rejected rather than wrapped with a guessed
            // operation type.
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable propagates with
        // its own type, checked or not.
        throw (T) thrown;
    }

    private static FidoRequestImpl createFidoRequest(String str, FidoOperationType fidoOperationType, FidoMessageRequest fidoMessageRequest, ConformanceMode conformanceMode) {
        int zero = 2 % 2;
        // The returned request carries the parsed message alongside the raw text, so later stages
        // need not parse the JSON again.
        FidoRequestImpl createFidoRequest = new FidoRequestImpl(str, fidoOperationType, fidoMessageRequest);
        int step = branchCounter + 35;
        branchState = step % 128;
        int parity = step % 2;
        return createFidoRequest;
    }

    /**
     * Get FIDO operation type is represented by the current {@code FidoRequest}.
     *
     * @return FIDO request type
     */
    public FidoOperationType getOperationType() {
        int zero = 2 % 2;
        int step = branchState + 29;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Returns the type set when the request was built; parseJsonText derives it from the
        // parsed message class, not from the text.
        return this.mOperType;
    }

    /**
     * Get JSON text from which this {@code FidoRequest} object was constructed.
     *
     * @return The JSON text of FIDO message that this object represents
     */
    public String raw() {
        int zero = 2 % 2;
        int step = branchState + 27;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the text handed to the constructor, byte for byte, so it can be forwarded as
        // received.
        return this.mJsonText;
    }

    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] result) {
        try {
            int zero = 2 % 2;
            ScanFrame frame = new ScanFrame();
            // The four params are start and length of the slice in the table, a subtractive shift,
            // and a left rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = FidoRequest.encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] converted = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char current = source[index];
                    char decoded;
                    try {
                        Object[] args = {(int) current};
                        // The transform Method is looked up once per cache key and stored, so
                        // later characters and later calls reuse it without another reflective
                        // lookup.
                        Object method = ReflectionCache.cache.get(-61461636);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                    (char) (54145 - Color.blue(0)), Color.argb(0, 0, 0, 0) + 11))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61461636, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps errors raised by the target in
                        // InvocationTargetException; unwrapping the cause rethrows the target's
                        // own exception.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    converted[index] = decoded;
                }
                source = converted;
            }
            char[] chars = new char[length];
            // Only the slice from start for length characters is decoded further; the rest of the
            // converted table is ignored.
            System.arraycopy(source, start, chars, 0, length);
            if (flags != null) {
                char[] mixed = new char[length];
                frame.index = 0;
                char previous = '\0';
                // Each output character is produced from the current input character and the
                // previous output character. The first one uses '\0', so a change early in the
                // slice alters everything after it.
                while (frame.index < length) {
                    Throwable failure;
                    mixStep: {
                        // A flag of 1 selects one two-argument transform and any other value
                        // selects the other, so flags must be at least as long as the slice.
                        if (flags[frame.index] == 1) {
                            int position = frame.index;
                            char current = chars[frame.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    int blue = Color.blue(0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(blue,
                                            (char) (54145
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                            11 - ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                // A failed call leaves the labeled block, and its cause is
                                // unwrapped below; a successful step reaches the continue and
                                // skips that handling.
                                break mixStep;
                            }
                            mixed[position] = decoded;
                        } else {
                            int position = frame.index;
                            char current = chars[frame.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                            (char) (54145 - Color.argb(0, 0, 0, 0)), Color.rgb(0, 0, 0) + 16777227))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break mixStep;
                            }
                            mixed[position] = decoded;
                        }
                        // Chaining uses the decoded value, not the input, so decoding has to
                        // proceed from left to right.
                        previous = mixed[frame.index];
                        try {
                            // Nothing else in this loop changes frame.index, so the loop relies on
                            // this call to move the frame forward.
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1, (char) (Color.red(0) + 54145),
                                        11 - (android.os.Process.myTid() >> 22)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                chars = mixed;
            }
            if (rotation > 0) {
                int step = decodeSeed + 111;
                decodeState = step % 128;
                if (step % 2 != 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 1, copy, 1, length);
                    System.arraycopy(copy, 0, chars, length + rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length << rotation);
                } else {
                    // Left rotation: for "abcde" with rotation 2, copy[2..4] "cde" moves to the
                    // front and copy[0..1] "ab" moves to the end, giving "cdeab".
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            if (reverse) {
                int step = decodeSeed + 7;
                decodeState = step % 128;
                int parity = step % 2;
                char[] reversed = new char[length];
                frame.index = 0;
                while (frame.index < length) {
                    int loopStep = decodeSeed + 69;
                    decodeState = loopStep % 128;
                    int next;
                    if (loopStep % 2 != 0) {
                        int position = frame.index;
                        int sameIndex = frame.index;
                        reversed[position] = chars[0];
                        next = frame.index % 0;
                    } else {
                        // Mirrors the index: for length 4, position 0 takes chars[3] and position
                        // 3 takes chars[0].
                        reversed[frame.index] = chars[length - frame.index - 1];
                        next = frame.index + 1;
                    }
                    frame.index = next;
                }
                chars = reversed;
            }
            if (shift > 0) {
                int step = decodeSeed + 95;
                decodeState = step % 128;
                int parity = step % 2;
                frame.index = 0;
                while (frame.index < length) {
                    // Each character is lowered by the shift value; with shift 3, 'd' becomes 'a'.
                    // This step runs last, after rotation and reversal.
                    chars[frame.index] = (char) (chars[frame.index] - params[2]);
                    frame.index++;
                }
            }
            String decodedString = new String(chars);
            int finalStep = decodeSeed + 73;
            decodeState = finalStep % 128;
            int finalParity = finalStep % 2;
            result[0] = decodedString;
        } catch (Throwable undeclared) {
            // Any failure, including one unwrapped from a reflective call, leaves decodeString
            // without being declared.
            throw rethrow(undeclared);
        }
    }
}
