/*
 * Turns an exception into a user-facing error string: a FidoException's FidoErrorCode selects a
 * string resource, and resource text that begins with a runtime-built prefix is decoded by
 * decodeXorBase64 before use. The prefix and the separator placed before a cause's message come
 * from decryptChars, which depends on key having been set by the static initializer. After the
 * switch, getFirstCause finds the deepest cause, and when the exception has one, its localized
 * message is appended to the result. Every method also updates the static counter fields modulo
 * 128, and the parity of some of these values selects between branches.
 */
package com.welrotec.fido.uaf.ui.internal.util;

import android.content.res.Resources;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.ui.R;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * ErrorStringUtils class is used for translating the {@link FidoException} with code to String.
 */

public class ErrorStringUtils {

    /**
     * Written only in decryptChars, as counterLow plus 29 reduced modulo 128, so it stays in
     * 0..127.
     */
    private static int counterHigh;

    /**
     * Starts at 1 and is rewritten at the end of every successful decryptChars call as counterHigh
     * plus 11 modulo 128.
     */
    private static int counterLow = 1;

    /**
     * Read only by decryptChars, both directly and XORed with a constant, so it must be assigned
     * before the first decryptChars call, which the static block does.
     */
    private static long key;

    /**
     * sequence and mark are updated in turn: each new value is the other one plus a constant,
     * reduced modulo 128, so both stay in 0..127.
     */
    private  static int sequence;

    /**
     * XORed with every byte in decodeXorBase64, which means encoded resource strings must have
     * been produced with this same byte.
     */
    private static byte xorKey;

    private  static int mark;

    /**
     * Package-private and called from the static block, which runs before any public method can
     * reach decryptChars.
     */
    static void initKey(){
        key = 1656194170997230247L;
    }

    static {
        // Worked values after this block: sequence is 1 and i is 52, so mark starts at 52 and the
        // parity i1 is 0.
        initKey();
        sequence = 1;
        xorKey = 'K';
        int i = sequence + 51;
        mark = i % 128;
        int i1 = i % 2;
    }

    /**
     * To handle the exception and return the translated error string.
     * @param e the exception to translate
     * @param res resources holding the error strings
     * @return Translated Error String, or the exception message if it is not a {@link FidoException}
     */
    public static String stringForFidoException(final Exception e, final Resources res) {
        // Returned unchanged only when the switch assigns nothing, and no case in this switch
        // leaves it unassigned.
        String errorString = "";
        String xorCode;
        int zero = 2 % 2;
        int counter = mark + 59;
        sequence = counter % 128;
        int parity = counter % 2;
        char[] prefixChars = {};
        // Right-shifting by 16 gives 0 for any slop value from 0 to 65535, which makes the seed 1.
        int prefixSeed = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
        final Object[] objArr = new Object[1];
        // decryptChars reports its result through objArr[0], so the array needs exactly one slot
        // before the cast on the next line.
        decryptChars(prefixChars, prefixSeed, objArr);
        // Resource strings starting with this prefix are encoded and get decoded first.
        final String encodereddXORKey = ((String) objArr[0]).intern();
        try {
            // A non-FidoException makes this cast throw ClassCastException, which the catch at the
            // end turns into e.getMessage(); a null e passes the cast and then fails with
            // NullPointerException, which is not caught.
            final FidoException ex = (FidoException) e;
            final FidoErrorCode fidoErrorCode = ex.getFidoError();
            // This check must come before the switch, because switching on a null enum value
            // throws NullPointerException; the IllegalArgumentException thrown here is not caught
            // below and reaches the caller.
            if(fidoErrorCode == null){
                char[] messageChars = new char[0];
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Maps the zoom timeout to its sign, so messageSeed is always -1, 0 or 1.
                int messageSeed = zoomTimeout < 0 ? -1 : (zoomTimeout == 0 ? 0 : 1);
                Object[] messageOut = new Object[1];
                decryptChars(messageChars, messageSeed, messageOut);
                String message = (String) messageOut[0];
                message = message.intern();
                throw new IllegalArgumentException(message);
            }
            // Each resource-backed case uses the same pattern: if the string starts with the
            // decoded prefix, substring(4) drops the first four characters and decodeXorBase64
            // decodes the rest; otherwise the resource text is returned unchanged.
            switch (fidoErrorCode) {
                case PROTOCOL_ERROR:
                    errorString = res.getString(R.string.PROTOCOL_ERROR);
                    if(errorString.startsWith(encodereddXORKey)){
                        // With the initial mark of 52, counter is 121, so sequence becomes 121 and
                        // parity is 1.
                        counter = mark + 69;
                        sequence = counter % 128;
                        parity = counter % 2;
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case INSECURE_TRANSPORT:
                    errorString = res.getString(R.string.INSECURE_TRANSPORT);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case NO_SUITABLE_AUTHENTICATOR:
                    errorString = res.getString(R.string.NO_SUITABLE_AUTHENTICATOR);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case USER_CANCELLED:
                    errorString = res.getString(R.string.USER_CANCELLED);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case UNTRUSTED_FACET_ID:
                    errorString = res.getString(R.string.UNTRUSTED_FACET_ID);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case UNSUPPORTED_VERSION:
                    errorString = res.getString(R.string.UNSUPPORTED_VERSION);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case USER_NOT_RESPONSIVE:
                    errorString = res.getString(R.string.USER_NOT_RESPONSIVE);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case KEY_DISAPPEARED_PERMANENTLY:
                    errorString = res.getString(R.string.KEY_DISAPPEARED_PERMANENTLY);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case AUTHENTICATOR_ACCESS_DENIED:
                    errorString = res.getString(R.string.AUTHENTICATOR_ACCESS_DENIED);
                    if (errorString.startsWith(encodereddXORKey)) {
                        // The parity of sequence plus 5, stored into mark, decides which of the
                        // two branches below runs.
                        counter = sequence + 5;
                        mark = counter % 128;
                        parity = counter % 2;
                        if (parity == 0) {
                            xorCode = errorString.substring(4);
                            final Object[] objArr1 = new Object[1];
                            decodeXorBase64(xorCode, objArr1);
                            errorString = ((String) objArr1[0]).intern();
                        } else {
                            xorCode = errorString.substring(4);
                            final Object[] objArr1 = new Object[1];
                            decodeXorBase64(xorCode, objArr1);
                            errorString = ((String) objArr1[0]).intern();
                            ((Object) null).hashCode();
                        }
                    }
                    break;

                case USER_LOCKOUT:
                    errorString = res.getString(R.string.USER_LOCKOUT);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case USER_NOT_ENROLLED:
                    errorString = res.getString(R.string.USER_NOT_ENROLLED);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case INVALID_TRANSACTION_CONTENT:
                    errorString = res.getString(R.string.INVALID_TRANSACTION_CONTENT);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;

                case WAIT_USER_ACTION:
                    errorString = res.getString(R.string.WAIT_USER_ACTION);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;
                case NO_ERROR:
                    errorString = res.getString(R.string.NO_ERROR);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    break;
                case INSUFFICIENT_AUTHENTICATOR_RESOURCES:
                    errorString = res.getString(R.string.INSUFFICIENT_AUTHENTICATOR_RESOURCES);
                    if (errorString.startsWith(encodereddXORKey)) {
                        counter = sequence + 83;
                        mark = counter % 128;
                        parity = counter % 2;
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
                    // These updates run whether or not the resource was decoded, so this case
                    // always moves mark forward.
                    counter = sequence + 97;
                    mark = counter % 128;
                    parity = counter % 2;
                    break;
                case UNKNOWN:
                    // Both generic vendor codes give a null result; if a cause then gets appended,
                    // Java string concatenation renders the null as the text null before the
                    // separator.
                    if((WelrotecErrorCode.NO_ERROR == ex.getWelrotecErrorCode()) || (WelrotecErrorCode.ERROR == ex.getWelrotecErrorCode())) {
                        errorString = null;
                    }
                    else{
                        counter = mark + 53;
                        sequence = counter % 128;
                        parity = counter % 2;
                        if (parity != 0) {
                            // Any other vendor code returns the enum's message field as it is,
                            // with no resource lookup and no prefix decoding.
                            errorString = ex.getWelrotecErrorCode().message;
                        } else {
                            errorString = ex.getWelrotecErrorCode().message;
                            ((Object) null).hashCode();
                        }
                    }
                    break;
                default:
                    // Any error code not listed above, including constants added to FidoErrorCode
                    // later, falls back to the UNKNOWN_ERROR resource.
                    errorString = res.getString(R.string.UNKNOWN_ERROR);
                    if(errorString.startsWith(encodereddXORKey)){
                        xorCode = errorString.substring(4);
                        final Object[] objArr1 = new Object[1];
                        decodeXorBase64(xorCode, objArr1);
                        errorString = ((String) objArr1[0]).intern();
                    }
            }

            // An identity comparison is enough here: getFirstCause returns its argument unchanged
            // only when ex has no cause.
            final Throwable cause = getFirstCause(ex);
            if(cause != ex){
                char[] separatorChars = {};
                // Shifting the touch slop right by 8 gives 0 for values below 256, so the seed is
                // then 1.
                int separatorSeed = (ViewConfiguration.getTouchSlop() >> 8) + 1;
                Object[] separatorOut = new Object[1];
                decryptChars(separatorChars, separatorSeed, separatorOut);
                final String withSeparator = errorString + ((String) separatorOut[0]).intern();
                counter = sequence + 19;
                mark = counter % 128;
                parity = counter % 2;
                // getLocalizedMessage may return null, which concatenation appends as the text
                // null.
                final String withCause = withSeparator + cause.getLocalizedMessage();
                errorString = withCause;
            }

        } catch (ClassCastException e1) {
            // Also reached by a ClassCastException thrown anywhere inside the try, such as a
            // failed String cast of a decoded result, not only by the exception cast.
            errorString = e.getMessage();
        }
        return errorString;
    }

    // Base64-decodes the string, then reads the bytes in reverse order, XORing each with xorKey.
    private static void decodeXorBase64(final String xorString, final Object[] out){

        byte[] decoded;
        int length;
        int zero = 2 % 2;

        // Both branches are the same; flag 0 is Base64.DEFAULT, and malformed input makes
        // Base64.decode throw IllegalArgumentException.
        int counter = mark + 63;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            decoded = Base64.decode(xorString, 0);
            length = decoded.length;
        } else {
            decoded = Base64.decode(xorString, 0);
            length = decoded.length;
        }
        // An empty decoded array skips the loop and yields an empty string.
        final byte[] buffer = new byte[length];
        int i = 0;
        // mark does not change inside this loop, so step, and therefore the chosen branch, is the
        // same on every pass of one call.
        while(i< decoded.length){
            int current = mark;
            int step = current + 97;
            sequence = step % 128;
            if (step % 2 == 0) {
                buffer[i]= (byte) (decoded[(decoded.length >> i) + 1] ^ xorKey);
                i+=43;
            } else {
                // Reverses the byte order while XORing: for three decoded bytes, buffer[0] gets
                // decoded[2]^xorKey, buffer[1] gets decoded[1]^xorKey and buffer[2] gets
                // decoded[0]^xorKey.
                buffer[i]= (byte) (decoded[decoded.length - i - 1] ^ xorKey);
                ++i;
            }
            current += 117;
            sequence = current % 128;
            int parity = current % 2;
        }
        // Decoded as UTF-8, so malformed byte sequences become replacement characters instead of
        // throwing.
        String result = new String(buffer, StandardCharsets.UTF_8);
        out[0] = result;
    }

    /**
     * Builds a string from chars and seed. CharPermuter.permuteChars first rearranges the
     * characters. Then, from index 4 onward, each character is replaced by what a reflectively
     * loaded static method returns. The first four characters are used only as mixers and are left
     * out of the result.
     */
    private static void decryptChars(char[] chars, int seed, Object[] out){
        try {
            int zero = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            char[] buffer = CharPermuter.permuteChars(key ^ 0x47351cb05eac36feL, chars, seed);
            // Index 4 is the first position rewritten; indexes 0 to 3 supply the mixer value
            // through endIndex % 4.
            permuter.endIndex = 4;
            int counter = counterLow;
            counter += 29;
            counterHigh = counter % 128;
            int parity = counter % 2;
            // endIndex is changed only through the permuter object, and inside this loop that
            // object goes only to the second reflective method, so the loop depends on that call
            // to make progress.
            while (permuter.endIndex < buffer.length) {
                permuter.startIndex = permuter.endIndex - 4;
                long current = (long)buffer[permuter.endIndex];
                long mixer = (long)buffer[permuter.endIndex % 4];
                long start = (long)permuter.startIndex;
                long keyValue = key;
                Object[] args = new Object[3];
                args[2] = keyValue;
                args[1] = start;
                // For endIndex 5, the arguments are buffer[5] XOR buffer[1], start index 1, and
                // key.
                args[0] = current ^ mixer;

                try {
                    // The Method is looked up once, stored in methodCache under a fixed int, and
                    // taken from the cache on later calls.
                    Object cached = ReflectionCache.methodCache.get(457956036);
                    Method method = (Method)cached;
                    if (cached == null) {
                        cached = ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (54144 - ExpandableListView.getPackedPositionChild(0L)), 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        method = ((Class)cached).getMethod("", Long.TYPE, Long.TYPE, Long.TYPE);
                        ReflectionCache.methodCache.put(457956036, method);
                    }

                    // A null target means the loaded method has to be static; its Character result
                    // overwrites the current position.
                    Character decodedChar = (Character)method.invoke((Object)null, args);
                    char value = decodedChar.charValue();
                    buffer[permuter.endIndex] = value;
                } catch (Throwable failure) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause, when present, is rethrown so
                    // callers see the original exception.
                    Throwable failureCause = failure.getCause();
                    if (failureCause != null) {
                        throw failureCause;
                    }

                    throw failure;
                }

                args = new Object[]{permuter, permuter};

                try {
                    Object cached = ReflectionCache.methodCache.get(-40014884);
                    Method method = (Method)cached;
                    if (cached == null) {
                        cached = ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16, (char) (View.getDefaultSize(0, 0) + 54145), ExpandableListView.getPackedPositionGroup(0L) + 11);
                        method = ((Class)cached).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, method);
                    }

                    method.invoke((Object)null, args);
                } catch (Throwable failure) {
                    Throwable failureCause = failure.getCause();
                    if (failureCause != null) {
                        throw failureCause;
                    }

                    throw failure;
                }
            }

            // The buffer must hold at least four characters, or this constructor throws
            // StringIndexOutOfBoundsException.
            String result = new String(buffer, 4, buffer.length - 4);
            int next = counterHigh;
            next += 11;
            counterLow = next % 128;
            int nextParity = next % 2;
            out[0] = result;
        } catch (Throwable undeclared) {
            // Passes checked exceptions from reflection through sneakyThrow, since this method
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Follows getCause links through reflection and returns the last throwable in the chain: for A
     * caused by B caused by C it returns C, and a throwable with no cause is returned as it is. A
     * cause chain that loops through two or more throwables keeps this loop running.
     */
    private static Throwable getFirstCause(Throwable throwable){
        try {
            int zero = 2 % 2;
            int counter = sequence + 83;
            mark = counter % 128;
            if (counter % 2 != 0) {
                int half = 4 / 2;
            }

            try {
                // Handles a throwable with no cause before the loop, so the loop starts only when
                // at least one link exists.
                if (Throwable.class.getMethod("getCause").invoke(throwable) == null) {
                    return throwable;
                }
            } catch (Throwable failure) {
                Throwable failureCause = failure.getCause();
                if (failureCause != null) {
                    throw failureCause;
                } else {
                    throw failure;
                }
            }

            while (true) {
                counter = sequence + 77;
                mark = counter % 128;
                int parity = counter % 2;

                try {
                    if (Throwable.class.getMethod("getCause").invoke(throwable) == null) {
                        return throwable;
                    }

                    // Calls getCause a second time instead of reusing the earlier result; for
                    // standard Throwable both calls return the same object.
                    throwable = (Throwable)Throwable.class.getMethod("getCause").invoke(throwable);
                } catch (Throwable failure) {
                    Throwable failureCause = failure.getCause();
                    if (failureCause != null) {
                        throw failureCause;
                    }

                    throw failure;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable is thrown unchanged; the RuntimeException
        // return type is never produced and exists so that callers can write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
