/*
 * Handles the result of an asynchronous call with a raw RequestBody. On success it decrypts the
 * body through the owner's cipher, reads a response header whose name is built at runtime by
 * decodeChars, and hands the MethodInvoker either the decrypted text or a token. When decryption
 * fails with an ErrorWrapperException carrying AuthError.RESOURCE_CODE, the token comes from a
 * string fetched reflectively from the owner's Context, unwrapped by decodeBase64Xor when it
 * starts with a decoded prefix. decodeChars and decryptString read the key fields set by the
 * static initializer, which therefore runs before any call here. The static counters are shared by
 * all instances and kept modulo 128.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * The type parameter matches the raw body type of the calls it is attached to, so the body can be
 * read as bytes before decryption.
 */
final class FetchCallback implements Callback4<RequestBody> {

    /**
     * Receives the outcome: invokeStatic gets decrypted text when the signed-header check passes,
     * and setClassName gets a token, a resolved value or an error message.
     */
    private MethodInvoker callback;
    /**
     * Supplies the cipher, the Context and token resolution, all reached through ApiClient static
     * accessors.
     */
    private ApiClient owner;
    /**
     * counterIndex and counterBase are used only by decodeChars; counterBase is private and never
     * assigned, so it stays at its default 0.
     */
    private static int counterIndex = 1;
    /**
     * sequenceState and sequenceMark are rewritten in each handler and in decodeBase64Xor;
     * onFailure branches on the parity of sequenceMark.
     */
    private static int sequenceState = 1;
    private static int counterBase;
    private static int sequenceMark;
    /**
     * charTable is the source for decodeChars, which reads the chars from offset through offset
     * plus length minus one.
     */
    private static char[] charTable;
    /**
     * xorKeyHigh feeds decryptString and xorKeyLow feeds decodeChars; both are set by the init
     * methods before any decoding runs.
     */
    private static long xorKeyHigh;
    private static long xorKeyLow;
    /**
     * Single XOR byte applied to every decoded byte in decodeBase64Xor.
     */
    private static byte xorByte;

    static {
        // The keys must be set first because later static users of decodeChars and decryptString
        // read them.
        initXorKeyHigh();
        initTables();
        xorByte = 75;
        // With sequenceState starting at 1, state is 14, so sequenceMark becomes 14 and the even
        // check lets initialization complete.
        int state = sequenceState + 13;
        sequenceMark = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    FetchCallback(ApiClient owner, MethodInvoker callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<RequestBody> call, ActionCallback<RequestBody> response) {
        // The outer catch lets checked exceptions from the reflective calls leave through rethrow
        // without a throws clause.
        try {
            // An unsuccessful response only reaches the log call at the end; the callback is not
            // invoked for it.
            if (response.isSuccessful()) {
                sequenceMark = (sequenceState + 117) % 128;
                // typedToken stays null unless the RESOURCE_CODE branch sets it, and parsed stays
                // null when decryption throws; both values decide the callback path below.
                String typedToken = null;
                NamedBytes parsed = null;
                try {
                    // Reading bytes() can throw IOException, and decrypt can throw AuthException
                    // or ErrorWrapperException; each case is caught separately below.
                    parsed = ApiClient.getCipher(this.owner).decrypt(response.body().bytes());
                } catch (AuthException | IOException e) {
                    String tag = LogTags.TAG;
                    // The offset, key and length given to decodeChars are computed from platform
                    // calls on fixed arguments. After this error, processing continues with parsed
                    // null, so the body is logged as empty and the signed path is skipped.
                    int offset = 4 - ExpandableListView.getPackedPositionGroup(0L);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    int length = 26 - View.resolveSizeAndState(0, 0, 0);
                    Object[] decoded = new Object[1];
                    decodeChars(offset, key, length, decoded);
                    String message = (String) decoded[0];
                    AppLog.error();
                } catch (ErrorWrapperException error) {
                    // Only this error kind produces a token; any other ErrorWrapperException
                    // leaves typedToken null for the resolveToken fallback.
                    if (AuthError.RESOURCE_CODE.equals(error.error)) {
                        Context context = ApiClient.getContext(this.owner);
                        sequenceState = (sequenceMark + 123) % 128;
                        try {
                            // The resource id is the single int argument to a method looked up by
                            // name on a class whose name comes from decryptString. The method is
                            // invoked on the owner's Context, and its String result becomes
                            // typedToken.
                            Object[] args = {2131689577};
                            char[] classData = {};
                            int classFlags = ViewConfiguration.getJumpTapTimeout() >> 16;
                            Object[] className = new Object[1];
                            decryptString(classData, classFlags, className);
                            Class<?> contextClass = Class.forName((String) className[0]);
                            char[] methodData = {};
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int methodFlags = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                            Object[] methodName = new Object[1];
                            decryptString(methodData, methodFlags, methodName);
                            typedToken = (String) contextClass.getMethod((String) methodName[0], int.class).invoke(context, args);
                        } catch (Throwable e) {
                            // Unwraps the InvocationTargetException so the callee's own exception
                            // propagates instead of the reflection wrapper.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int prefixOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                        char prefixKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int prefixLength = 3 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        Object[] prefix = new Object[1];
                        decodeChars(prefixOffset, prefixKey, prefixLength, prefix);
                        // A token matching the decoded prefix loses its first four characters, and
                        // the rest is reversed and XOR-decoded. Any other token is kept as
                        // returned.
                        if (typedToken.startsWith(((String) prefix[0]).intern())) {
                            sequenceMark = (sequenceState + 43) % 128;
                            Object[] decodedToken = new Object[1];
                            decodeBase64Xor(typedToken.substring(4), decodedToken);
                            typedToken = ((String) decodedToken[0]).intern();
                        }
                    }
                }
                // The header name is decoded at runtime; headers.get returns null when that header
                // is absent, which disables the signed path.
                ResponseHeaders headers = response.headers();
                int headerOffset = 29 - TextUtils.lastIndexOf("", '0', 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char headerKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                int headerLength = TextUtils.indexOf("", "", 0) + 27;
                Object[] headerName = new Object[1];
                decodeChars(headerOffset, headerKey, headerLength, headerName);
                String reqsign = headers.get(((String) headerName[0]).intern());
                String tag = LogTags.TAG;
                int firstOffset = 57 - Color.blue(0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char firstKey = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                        + 64047);
                int firstLength = View.getDefaultSize(0, 0) + 36;
                Object[] firstMessage = new Object[1];
                decodeChars(firstOffset, firstKey, firstLength, firstMessage);
                String message = (String) firstMessage[0];
                AppLog.info();
                // Uses the platform default charset. The text is empty when decryption failed, so
                // resolveToken may receive an empty body.
                String httpBody = parsed != null ? new String(parsed.data) : "";
                String bodyTag = LogTags.TAG;
                int secondOffset = 93 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char secondKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                int secondLength = 35 - View.getDefaultSize(0, 0);
                Object[] secondMessage = new Object[1];
                decodeChars(secondOffset, secondKey, secondLength, secondMessage);
                String bodyMessage = (String) secondMessage[0];
                AppLog.info();
                // The signed path needs three things: a present header, a header starting with the
                // decoded prefix, and successful decryption. Only then does the decrypted text go
                // to invokeStatic and the method return early.
                if (reqsign != null) {
                    int signOffset = 128 - View.MeasureSpec.getSize(0);
                    char signKey = (char) (KeyEvent.normalizeMetaState(0) + 8345);
                    int signLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                    Object[] signPrefix = new Object[1];
                    decodeChars(signOffset, signKey, signLength, signPrefix);
                    if (reqsign.startsWith(((String) signPrefix[0]).intern()) && parsed != null) {
                        String successTag = LogTags.TAG;
                        int successOffset = AndroidCharacter.getMirror('0') + 45;
                        char successKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int successLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34;
                        Object[] successMessage = new Object[1];
                        decodeChars(successOffset, successKey, successLength, successMessage);
                        String success = (String) successMessage[0];
                        AppLog.info();
                        this.callback.invokeStatic(httpBody);
                        return;
                    }
                }
                // typedToken from the resource path takes precedence. Otherwise
                // ApiClient.resolveToken works from the body text and the header value, which may
                // be null here.
                this.callback.setClassName(typedToken == null ? ApiClient.resolveToken(this.owner, httpBody, reqsign) : typedToken);
                return;
            }
            // Unsuccessful response: a decoded message is produced and AppLog.info is called, with
            // no callback.
            String tag = LogTags.TAG;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = 129 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            char key = (char) (43152 - KeyEvent.getDeadChar(0, 0));
            int length = 41 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] decoded = new Object[1];
            decodeChars(offset, key, length, decoded);
            String message = (String) decoded[0];
            AppLog.info();
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged and unchecked.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onFailure(Call<RequestBody> call, Throwable t) {
        try {
            // sequenceMark is read once into mark. Of the three writes to sequenceState, the last
            // one, (mark + 19) % 128, is what remains.
            int mark = sequenceMark;
            sequenceState = (mark + 5) % 128;
            MethodInvoker methodInvoker = this.callback;
            sequenceState = (mark + 107) % 128;
            int state = mark + 19;
            sequenceState = state % 128;
            // Which branch runs depends on the parity of mark + 19. For example, mark 14 gives 33,
            // which is odd, so the first branch runs.
            if (state % 2 != 0) {
                String message;
                try {
                    // getLocalizedMessage is called reflectively with no arguments. A null message
                    // is passed to setClassName as is.
                    message = (String) Throwable.class.getMethod("getLocalizedMessage", null).invoke(t, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                methodInvoker.setClassName(message);
            } else {
                String message;
                try {
                    message = (String) Throwable.class.getMethod("getLocalizedMessage", null).invoke(t, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                methodInvoker.setClassName(message);
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Base64.decode with flag 0 uses default decoding and throws IllegalArgumentException on
     * malformed input. The decoded bytes are reversed and each is XORed with xorByte (75), and the
     * result is read as UTF-8. For example, bytes 0x2A, 0x29 reverse to 0x29, 0x2A and XOR to
     * 0x62, 0x61, giving "ba".
     */
    private void decodeBase64Xor(String encoded, Object[] result) {
        int state = sequenceMark + 65;
        sequenceState = state % 128;
        byte[] bytes;
        int length;
        if (state % 2 == 0) {
            bytes = Base64.decode(encoded, 0);
            length = bytes.length;
        } else {
            bytes = Base64.decode(encoded, 0);
            length = bytes.length;
        }
        byte[] out = new byte[length];
        for (int i = 0; i < bytes.length; i++) {
            sequenceState = (sequenceMark + 67) % 128;
            // Position i of the output takes byte length - 1 - i of the input, so the XOR and the
            // reversal happen in one pass.
            out[i] = (byte) (bytes[bytes.length - i - 1] ^ xorByte);
        }
        result[0] = new String(out, StandardCharsets.UTF_8);
    }

    /**
     * permuteChars is given xorKeyHigh mixed with a fixed constant. From index 4 on, each char is
     * replaced by the result of a cached reflective (long, long, long) method. Its inputs are the
     * char XORed with the char at index mod 4, the position minus 4, and xorKeyHigh.
     */
    private static void decryptString(char[] data, int flags, Object[] result) {
        try {
            CharPermuter permuter = new CharPermuter();
            char[] decrypted = CharPermuter.permuteChars(xorKeyHigh ^ 0x47351cb05eac36feL, data, flags);
            // The first four chars are left unchanged as the mixing source for later positions and
            // are dropped from the result.
            permuter.endIndex = 4;
            while (permuter.endIndex < decrypted.length) {
                permuter.startIndex = permuter.endIndex - 4;
                int index = permuter.endIndex;
                long mixed = decrypted[permuter.endIndex] ^ decrypted[permuter.endIndex % 4];
                long position = permuter.startIndex;
                long keyHigh = xorKeyHigh;
                try {
                    Object[] args = new Object[3];
                    args[2] = keyHigh;
                    args[1] = position;
                    args[0] = mixed;
                    // Each reflective Method is looked up on its first use, stored in
                    // ReflectionCache.methodCache under a fixed int key, and reused afterwards.
                    Object method = ReflectionCache.methodCache.get(457956036);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                View.combineMeasuredStates(0, 0) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(457956036, method);
                    }
                    decrypted[index] = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The loop ends only if this call, given the permuter twice, moves
                    // permuter.endIndex forward.
                    Object[] args = {permuter, permuter};
                    Object method = ReflectionCache.methodCache.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(ViewConfiguration.getTouchSlop() >> 8,
                                (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, method);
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
            // Needs at least four chars from permuteChars: exactly four yields an empty string,
            // and fewer makes the String constructor throw.
            result[0] = new String(decrypted, 4, decrypted.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Two passes. The first turns each source char into a long through a reflective int-to-long
     * method, then mixes it with its position, xorKeyLow and key through a four-argument method.
     * The second narrows each long to a char. rotator.timeoutMs serves as the loop index, and the
     * reflective call given rotator twice is the only step that moves it.
     */
    private static void decodeChars(int offset, char key, int length, Object[] result) {
        try {
            ScanOptions rotator = new ScanOptions();
            long[] keys = new long[length];
            rotator.timeoutMs = 0;
            while (rotator.timeoutMs < length) {
                // With counterBase at 0, state is 117, which is odd. So the branch that reads
                // charTable at offset plus the position runs, and offset + length must not exceed
                // charTable.length.
                int state = counterBase + 117;
                counterIndex = state % 128;
                if (state % 2 == 0) {
                    int index = rotator.timeoutMs;
                    // This branch uses the same cache keys as the other branch, so whichever runs
                    // first stores the Method that both then reuse.
                    char baseChar = charTable[offset << rotator.timeoutMs];
                    long baseVal;
                    try {
                        Object[] params = {(int) baseChar};
                        Object method = ReflectionCache.methodCache.get(-61670173);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.findClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                    (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61670173, method);
                        }
                        baseVal = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = rotator.timeoutMs;
                    long keyLow = xorKeyLow;
                    long mixed;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) key;
                        params[2] = keyLow;
                        params[1] = position;
                        params[0] = baseVal;
                        Object method = ReflectionCache.methodCache.get(1857306722);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.findClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                    (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1857306722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    keys[index] = mixed;
                    try {
                        Object[] params = {rotator, rotator};
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.findClass(packedPositionType,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 54145), 10 - TextUtils.indexOf("", '0')))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    int index = rotator.timeoutMs;
                    char baseChar = charTable[offset + rotator.timeoutMs];
                    long baseVal;
                    try {
                        Object[] params = {(int) baseChar};
                        Object method = ReflectionCache.methodCache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (54145 - View.getDefaultSize(0, 0)), 11 - (android.os.Process.myTid() >> 22)))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61670173, method);
                        }
                        baseVal = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = rotator.timeoutMs;
                    long keyLow = xorKeyLow;
                    long mixed;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) key;
                        params[2] = keyLow;
                        params[1] = position;
                        params[0] = baseVal;
                        Object method = ReflectionCache.methodCache.get(1857306722);
                        if (method == null) {
                            int classIndex = -1 - TextUtils.lastIndexOf("", '0');
                            float pointLength = PointF.length(0.0F, 0.0F);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.findClass(classIndex,
                                    (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1857306722, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    keys[index] = mixed;
                    try {
                        Object[] params = {rotator, rotator};
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            int classIndex = TextUtils.lastIndexOf("", '0', 0) + 1;
                            char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.findClass(classIndex, classKey,
                                    12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // The second pass writes only after every key has been computed, so a failure in the
            // first pass leaves result untouched.
            char[] decoded = new char[length];
            rotator.timeoutMs = 0;
            while (rotator.timeoutMs < length) {
                counterIndex = (counterBase + 109) % 128;
                // The cast keeps the low 16 bits of each mixed long as the output char.
                decoded[rotator.timeoutMs] = (char) keys[rotator.timeoutMs];
                try {
                    Object[] params = {rotator, rotator};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.findClass(packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1,
                                (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                11 - Drawable.resolveOpacity(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The decoded text is returned through result[0], the output convention shared by all
            // three decoders.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initXorKeyHigh() {
        // Must run before decryptString is used, which is why the static initializer calls it
        // first.
        xorKeyHigh = 447518686302121434L;
    }

    static void initTables() {
        // Sets the source table and the low key together, since decodeChars needs both.
        charTable = new char[]{};
        xorKeyLow = 3130715329386575129L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast hides checked throwables from the compiler; callers write throw
        // rethrow(...) so the statement still counts as terminating.
        throw (T) thrown;
    }
}
