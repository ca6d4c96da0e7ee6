package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.KeyStore;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecureKeyStore {
    private static int tempCounterA;
    private static int tempCounterB = 1;
    private static int xorMaskInt;
    private static long xorMaskLong;
    private static int seedValue;
    private static char xorMaskChar;
    private static int stateCounterA = 1;
    private static final byte[] cipherData;
    private static final byte[] cipherIv;
    private static final byte[] cipherKey;
    private static int stateCounterB;
    private Context context;
    private String alias;

    static {
        initConstants();
        initSeed();
        // The two decoded strings below are not used afterwards.
        char[] firstEncoded = {};
        int firstOffset = TextUtils.getCapsMode("", 0, 0) + 154;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int firstShift = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int firstLength = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
        Object[] firstOut = new Object[1];
        decodeString(firstEncoded, firstOffset, firstShift, true, firstLength, firstOut);
        String decodedFirst = (String) firstOut[0];
        char[] secondEncoded = {};
        int secondOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 156;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int secondShift = 3 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int secondLength = 3 - TextUtils.indexOf("", "", 0);
        Object[] secondOut = new Object[1];
        decodeString(secondEncoded, secondOffset, secondShift, false, secondLength, secondOut);
        String decodedSecond = (String) secondOut[0];
        cipherData = KeyMaterial.data;
        cipherIv = KeyMaterial.iv;
        cipherKey = KeyMaterial.key;
        int counter = stateCounterA + 47;
        stateCounterB = counter % 128;
        int parity = counter % 2;
    }

    public static Object loadSecretChars(Object[] args, int id, int idComplement, int timestamp) {
        return computeSecretChars(args);
    }

    SecureKeyStore(String alias) throws CipherException {
        if (alias != null && alias.length() != 0) {
            int counter = stateCounterA + 49;
            stateCounterB = counter % 128;
            int parity = counter % 2;
            ContextHolder.getInstance();
            context = ContextHolder.getContext();
            this.alias = alias;
            int counter2 = stateCounterB + 53;
            stateCounterA = counter2 % 128;
            int parity2 = counter2 % 2;
            return;
        }
        char[] encoded = {};
        int offset = 177 - ExpandableListView.getPackedPositionType(0L);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int shift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 37;
        int length = 46 + View.MeasureSpec.getSize(0);
        Object[] out = new Object[1];
        decodeString(encoded, offset, shift, true, length, out);
        String message = ((String) out[0]).intern();
        throw new CipherException(message);
    }

    private static Object computeSecretChars(Object[] args) {
        int unused = 2 % 2;
        int counter = stateCounterB + 57;
        stateCounterA = counter % 128;
        char[] secret;
        if (counter % 2 == 0) {
            byte[] bytes = ByteArrays.xorBytes(cipherData, cipherKey);
            secret = ByteArrays.bytesToChars(bytes);
            ByteArrays.dispatch(new Object[]{bytes}, 1306258192, -1306258191, (int) System.currentTimeMillis());
            int trap = 93 / 0;
        } else {
            byte[] bytes = ByteArrays.xorBytes(cipherData, cipherKey);
            secret = ByteArrays.bytesToChars(bytes);
            ByteArrays.dispatch(new Object[]{bytes}, 1306258192, -1306258191, (int) System.currentTimeMillis());
        }
        int counter2 = stateCounterA + 7;
        stateCounterB = counter2 % 128;
        int parity = counter2 % 2;
        return secret;
    }

    // Decodes an obfuscated string and writes it to output[0].
    private static void decodeString(char[] encoded, int offset, int shift, boolean reverse, int length, Object[] output) {
        try {
            int unused = 2 % 2;
            PointState state = new PointState();
            char[] decoded = new char[length];
            state.offset = 0;
            while (true) {
                Throwable failure;
                failed: {
                    if (state.offset >= length) {
                        if (shift > 0) {
                            state.width = shift;
                            char[] copy = new char[length];
                            System.arraycopy(decoded, 0, copy, 0, length);
                            System.arraycopy(copy, 0, decoded, length - state.width, state.width);
                            System.arraycopy(copy, state.width, decoded, 0, length - state.width);
                        }
                        if (reverse) {
                            int counter = tempCounterB + 17;
                            tempCounterA = counter % 128;
                            int parity = counter % 2;
                            char[] reversed = new char[length];
                            state.offset = 0;
                            int counter2 = tempCounterA + 105;
                            tempCounterB = counter2 % 128;
                            int parity2 = counter2 % 2;
                            while (true) {
                                if (state.offset >= length) {
                                    decoded = reversed;
                                    break;
                                }
                                int branch = tempCounterA + 113;
                                tempCounterB = branch % 128;
                                if (branch % 2 == 0) {
                                    reversed[state.offset] = decoded[length / state.offset];
                                    try {
                                        Object[] args = {state, state};
                                        Object method = ReflectionCache.cache.get(-887308328);
                                        if (method == null) {
                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int loaderIndex = convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                                            char loaderKey = (char) (54145 - Color.argb(0, 0, 0, 0));
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            method = ((Class) ReflectionCache.loadClass(loaderIndex, loaderKey,
                                                    (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1) + 12))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectionCache.cache.put(-887308328, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break failed;
                                    }
                                } else {
                                    reversed[state.offset] = decoded[length - state.offset - 1];
                                    try {
                                        Object[] args = {state, state};
                                        Object method = ReflectionCache.cache.get(-887308328);
                                        if (method == null) {
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            method = ((Class) ReflectionCache.loadClass(1
                                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                    (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                                    11 - (android.os.Process.myTid() >> 22)))
                                                    .getMethod("", Object.class, Object.class);
                                            ReflectionCache.cache.put(-887308328, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                }
                            }
                        }
                        output[0] = new String(decoded);
                        return;
                    }
                    state.height = encoded[state.offset];
                    decoded[state.offset] = (char) (offset + state.height);
                    int index = state.offset;
                    char current = decoded[index];
                    int seed = seedValue;
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) current;
                        Object method = ReflectionCache.cache.get(1488302548);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                    Color.argb(0, 0, 0, 0) + 11)).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1488302548, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    decoded[index] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                    11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Decodes an obfuscated string with a key and a lookup table and writes it to output[0].
    private static void xorDecodeString(int offset, char[] enc, char[] keyChars, char staticKey, char[] hex, Object[] output) {
        try {
            ColorCode code = new ColorCode();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = hex.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(hex, 0, table, 0, tableLength);
            key[0] ^= staticKey;
            table[2] += (char) offset;
            int length = enc.length;
            char[] decoded = new char[length];
            code.channel = 0;
            while (code.channel < length) {
                Throwable failure;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {code};
                        Object method = ReflectionCache.cache.get(-1010293658);
                        if (method == null) {
                            int loaderIndex = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                            char loaderKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(loaderIndex, loaderKey,
                                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1010293658, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {code};
                        Object method2 = ReflectionCache.cache.get(-1221644571);
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                    (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                    .getMethod("", Object.class);
                            ReflectionCache.cache.put(-1221644571, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    int product = key[code.channel % 4] * 32718;
                    char tableValue = table[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableValue;
                        args[1] = product;
                        args[0] = code;
                        Object method = ReflectionCache.cache.get(2000121538);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                    (char) (54144
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    int product2 = key[second] * 32718;
                    char tableValue2 = table[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue2;
                        args[0] = product2;
                        Object method = ReflectionCache.cache.get(600798867);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(
                                    1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) ((android.os.Process.myTid() >> 22) + 54145),
                                    View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(600798867, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    table[second] = mixed;
                    key[second] = code.tag;
                    int index = code.channel;
                    char encodedChar = enc[code.channel];
                    decoded[index] = (char) (int) (key[second] ^ encodedChar ^ (xorMaskLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (xorMaskInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorMaskChar ^ 0xe5e44f5cf60c45beL));
                    code.channel++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            output[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private KeyStore loadKeyStore(FileInputStream stream) {
        try {
            int unused = 2 % 2;
            int counter = stateCounterB + 9;
            stateCounterA = counter % 128;
            int branch = counter % 2;
            char[] password = null;
            Throwable failure;
            loadFailed: {
                createFailed: {
                    String type;
                    Exception error;
                    try {
                        try {
                            String decoded;
                            if (branch == 0) {
                                char[] encoded = {};
                                int offset = 68 << AndroidCharacter.getMirror('\u000e');
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int shift = 5 >> (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1);
                                int length = 2 - TextUtils.lastIndexOf("", '\u0014', 1);
                                Object[] out = new Object[1];
                                decodeString(encoded, offset, shift, true, length, out);
                                decoded = (String) out[0];
                            } else {
                                char[] encoded = {};
                                int offset = AndroidCharacter.getMirror('0') + 108;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int shift = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3;
                                int length = TextUtils.lastIndexOf("", '0', 0) + 4;
                                Object[] out = new Object[1];
                                decodeString(encoded, offset, shift, false, length, out);
                                decoded = (String) out[0];
                            }
                            type = decoded.intern();
                        } catch (Exception e) {
                            error = e;
                            break createFailed;
                        }
                    } catch (Throwable t) {
                        failure = t;
                        ByteArrays.wipeChars(new char[][]{password});
                        throw failure;
                    }
                    int counter2 = stateCounterA + 105;
                    stateCounterB = counter2 % 128;
                    int parity2 = counter2 % 2;
                    KeyStore store;
                    try {
                        Object[] args = {type};
                        store = (KeyStore) Class.forName("java.security.KeyStore")
                                .getMethod("getInstance", String.class).invoke(null, args);
                    } catch (Throwable t) {
                        try {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception e) {
                                error = e;
                                break createFailed;
                            }
                        } catch (Throwable t2) {
                            failure = t2;
                            ByteArrays.wipeChars(new char[][]{password});
                            throw failure;
                        }
                    }
                    try {
                        try {
                            password = (char[]) loadSecretChars(new Object[0], -988195906, 988195906, (int) System.currentTimeMillis());
                        } catch (Exception e) {
                            error = e;
                            break createFailed;
                        }
                    } catch (Throwable t) {
                        failure = t;
                        ByteArrays.wipeChars(new char[][]{password});
                        throw failure;
                    }
                    int base = stateCounterB;
                    int counter3 = base + 123;
                    stateCounterA = counter3 % 128;
                    int parity3 = counter3 % 2;
                    int counter4 = base + 47;
                    stateCounterA = counter4 % 128;
                    int parity4 = counter4 % 2;
                    try {
                        Object[] args = {stream, password};
                        Class.forName("java.security.KeyStore").getMethod("load", InputStream.class, char[].class)
                                .invoke(store, args);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception e) {
                            break loadFailed;
                        } catch (Throwable t2) {
                            failure = t2;
                            ByteArrays.wipeChars(new char[][]{password});
                            throw failure;
                        }
                    }
                    ByteArrays.wipeChars(new char[][]{password});
                    int counter5 = stateCounterA + 17;
                    stateCounterB = counter5 % 128;
                    int parity5 = counter5 % 2;
                    return store;
                }
            }
            try {
                char[] encoded = {};
                int offset = TextUtils.getCapsMode("", 0, 0) + 175;
                int shift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 28;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = 69 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                Object[] out = new Object[1];
                decodeString(encoded, offset, shift, true, length, out);
                throw newStoreException(((String) out[0]).intern());
            } catch (Throwable t) {
                failure = t;
            }
            ByteArrays.wipeChars(new char[][]{password});
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public final void storeEntry(String keyName, byte[] keyBytes) {
        try {
            int unused = 2 % 2;
            Throwable failure;
            FileInputStream input;
            OutputStream output;
            char[] password;
            cleanup: {
                reportFailure: {
                    openFailed: {
                        Context appContext;
                        String fileName;
                        Exception error;
                        try {
                            if (!hasEntry(keyName)) {
                                char[] encoded = {};
                                int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 177;
                                int shift = 16 - Color.argb(0, 0, 0, 0);
                                int length = View.MeasureSpec.getSize(0) + 19;
                                Object[] out = new Object[1];
                                decodeString(encoded, offset, shift, false, length, out);
                                String message = ((String) out[0]).intern();
                                throw new CipherException(message);
                            }
                            appContext = this.context;
                            fileName = this.alias;
                        } catch (Exception e) {
                            error = e;
                            break openFailed;
                        } catch (Throwable t) {
                            failure = t;
                            password = null;
                            input = null;
                            output = null;
                            break cleanup;
                        }
                        int counter = stateCounterA + 103;
                        stateCounterB = counter % 128;
                        int parity = counter % 2;
                        try {
                            Object[] args = {fileName};
                            int classOffset = 1182637727 - Color.rgb(0, 0, 0);
                            char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                            Object[] className = new Object[1];
                            xorDecodeString(classOffset, new char[]{}, new char[]{}, classKey, new char[]{}, className);
                            Class<?> contextClass = Class.forName((String) className[0]);
                            int methodOffset = (KeyEvent.getMaxKeyCode() >> 16) - 1423286475;
                            char methodKey = (char) (-16713313 - Color.rgb(0, 0, 0));
                            Object[] methodName = new Object[1];
                            xorDecodeString(methodOffset, new char[]{}, new char[]{}, methodKey, new char[]{}, methodName);
                            input = (FileInputStream) contextClass.getMethod((String) methodName[0], String.class)
                                    .invoke(appContext, args);
                            output = null;
                            password = null;
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception e) {
                                error = e;
                                break openFailed;
                            } catch (Throwable t2) {
                                failure = t2;
                                password = null;
                                input = null;
                                output = null;
                                break cleanup;
                            }
                        }
                        closeFailed: {
                            storeAborted: {
                                KeyStore store;
                                try {
                                    store = loadKeyStore(input);
                                    try {
                                        Object[] args = {keyName};
                                        Class.forName("java.security.KeyStore").getMethod("deleteEntry", String.class)
                                                .invoke(store, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    Context outputContext = this.context;
                                    String outputName = this.alias;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = 0;
                                        args[0] = outputName;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int classOffset = 1199414944
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                        char classKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                        Object[] className = new Object[1];
                                        xorDecodeString(classOffset, new char[]{}, new char[]{}, classKey, new char[]{}, className);
                                        Class<?> contextClass = Class.forName((String) className[0]);
                                        int methodOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
                                        char methodKey = (char) (View.MeasureSpec.getMode(0) + 54516);
                                        Object[] methodName = new Object[1];
                                        xorDecodeString(methodOffset, new char[]{}, new char[]{}, methodKey, new char[]{}, methodName);
                                        output = (OutputStream) contextClass
                                                .getMethod((String) methodName[0], String.class, int.class)
                                                .invoke(outputContext, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                } catch (Exception e) {
                                    output = null;
                                    break reportFailure;
                                } catch (Throwable t) {
                                    failure = t;
                                    break storeAborted;
                                }
                                storeFailed: {
                                    entryFailed: {
                                        SecretKeySpec spec;
                                        Exception entryError;
                                        try {
                                            char[] encoded = {};
                                            int offset = 154 - (KeyEvent.getMaxKeyCode() >> 16);
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            int shift = 3 - (complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1);
                                            int length = 3 - Gravity.getAbsoluteGravity(0, 0);
                                            Object[] out = new Object[1];
                                            decodeString(encoded, offset, shift, true, length, out);
                                            String algorithm = ((String) out[0]).intern();
                                            spec = new SecretKeySpec(keyBytes, algorithm);
                                        } catch (Exception e) {
                                            entryError = e;
                                            break entryFailed;
                                        } catch (Throwable t) {
                                            failure = t;
                                            break storeAborted;
                                        }
                                        int counter2 = stateCounterA + 61;
                                        stateCounterB = counter2 % 128;
                                        int parity2 = counter2 % 2;
                                        Object entry;
                                        try {
                                            Object[] args = {spec};
                                            entry = Class.forName("java.security.KeyStore$SecretKeyEntry")
                                                    .getDeclaredConstructor(SecretKey.class).newInstance(args);
                                        } catch (Throwable t) {
                                            try {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            } catch (Exception e) {
                                                entryError = e;
                                                break entryFailed;
                                            } catch (Throwable t2) {
                                                failure = t2;
                                                break storeAborted;
                                            }
                                        }
                                        KeyStore.ProtectionParameter parameter;
                                        try {
                                            parameter = createPasswordProtection();
                                        } catch (Exception e) {
                                            entryError = e;
                                            break entryFailed;
                                        } catch (Throwable t) {
                                            failure = t;
                                            break storeAborted;
                                        }
                                        int counter3 = stateCounterB + 103;
                                        stateCounterA = counter3 % 128;
                                        int parity3 = counter3 % 2;
                                        try {
                                            Object[] args = {keyName, entry, parameter};
                                            Class.forName("java.security.KeyStore")
                                                    .getMethod("setEntry", String.class,
                                                    Class.forName("java.security.KeyStore$Entry"),
                                                    Class.forName("java.security.KeyStore$ProtectionParameter"))
                                                    .invoke(store, args);
                                        } catch (Throwable t) {
                                            try {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            } catch (Exception e) {
                                                entryError = e;
                                                break entryFailed;
                                            } catch (Throwable t2) {
                                                failure = t2;
                                                break storeAborted;
                                            }
                                        }
                                        try {
                                            password = (char[]) loadSecretChars(new Object[0], -988195906, 988195906,
                                                    (int) System.currentTimeMillis());
                                        } catch (Exception e) {
                                            entryError = e;
                                            break entryFailed;
                                        } catch (Throwable t) {
                                            failure = t;
                                            break storeAborted;
                                        }
                                        int counter4 = stateCounterB + 115;
                                        stateCounterA = counter4 % 128;
                                        int branch = counter4 % 2;
                                        closeInput: {
                                            try {
                                                if (branch == 0) {
                                                    Object[] args = new Object[4];
                                                    args[0] = password;
                                                    args[0] = output;
                                                    Class<?> keyStoreClass = Class.forName("java.security.KeyStore");
                                                    Class[] parameterTypes = new Class[5];
                                                    parameterTypes[0] = OutputStream.class;
                                                    parameterTypes[0] = char[].class;
                                                    keyStoreClass.getMethod("store", parameterTypes).invoke(store, args);
                                                    if (input == null) {
                                                        break closeInput;
                                                    }
                                                } else {
                                                    Object[] args = {output, password};
                                                    Class.forName("java.security.KeyStore")
                                                            .getMethod("store", OutputStream.class, char[].class)
                                                            .invoke(store, args);
                                                    if (input == null) {
                                                        break closeInput;
                                                    }
                                                }
                                            } catch (Throwable t) {
                                                try {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                } catch (Exception e) {
                                                    break storeFailed;
                                                } catch (Throwable t2) {
                                                    failure = t2;
                                                    break closeFailed;
                                                }
                                            }
                                            try {
                                                input.close();
                                            } catch (IOException e) {
                                                char[] encoded = {};
                                                int offset = ImageFormat.getBitsPerPixel(0) + 174;
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                int shift = 13
                                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                int length = (zoomControlsTimeout < 0L ? -1
                                                        : zoomControlsTimeout == 0L ? 0 : 1) + 31;
                                                Object[] out = new Object[1];
                                                decodeString(encoded, offset, shift, true, length, out);
                                                throw newStoreException(((String) out[0]).intern());
                                            }
                                        }
                                        if (output != null) {
                                            try {
                                                output.close();
                                            } catch (IOException e) {
                                                char[] encoded = {};
                                                int offset = 173 - Color.blue(0);
                                                int shift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12;
                                                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32;
                                                Object[] out = new Object[1];
                                                decodeString(encoded, offset, shift, true, length, out);
                                                throw newStoreException(((String) out[0]).intern());
                                            }
                                        }
                                        ByteArrays.wipeChars(new char[][]{password});
                                        return;
                                    }
                                    password = null;
                                }
                                break reportFailure;
                            }
                            password = null;
                        }
                        break cleanup;
                    }
                    input = null;
                    output = null;
                    password = null;
                }
                try {
                    char[] encoded = {};
                    int offset = 175 - Color.blue(0);
                    int shift = TextUtils.getCapsMode("", 0, 0) + 28;
                    int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 70;
                    Object[] out = new Object[1];
                    decodeString(encoded, offset, shift, true, length, out);
                    throw newStoreException(((String) out[0]).intern());
                } catch (Throwable t) {
                    failure = t;
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    char[] encoded = {};
                    int offset = 173 - (ViewConfiguration.getScrollBarSize() >> 8);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int shift = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 12;
                    int length = 32 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] out = new Object[1];
                    decodeString(encoded, offset, shift, true, length, out);
                    throw newStoreException(((String) out[0]).intern());
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    char[] encoded = {};
                    int offset = (android.os.Process.myPid() >> 22) + 173;
                    int shift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = 32 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString(encoded, offset, shift, true, length, out);
                    throw newStoreException(((String) out[0]).intern());
                }
            }
            ByteArrays.wipeChars(new char[][]{password});
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public final boolean hasEntry(String keyName) {
        try {
            int unused = 2 % 2;
            if (keyName != null) {
                InputStream input = null;
                Throwable failure;
                closeAndRethrow: {
                    rethrowFailure: {
                        reportFailure: {
                            openFailed: {
                                Context appContext;
                                String fileName;
                                Exception error;
                                try {
                                    try {
                                        appContext = this.context;
                                        fileName = this.alias;
                                    } catch (Exception e) {
                                        error = e;
                                        break openFailed;
                                    }
                                } catch (Throwable t) {
                                    failure = t;
                                    break rethrowFailure;
                                }
                                int counter = stateCounterA + 29;
                                stateCounterB = counter % 128;
                                int parity = counter % 2;
                                FileInputStream opened;
                                try {
                                    Object[] args = {fileName};
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int classOffset = 1199414943 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    char classKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    Object[] className = new Object[1];
                                    xorDecodeString(classOffset, new char[]{}, new char[]{}, classKey, new char[]{}, className);
                                    Class<?> contextClass = Class.forName((String) className[0]);
                                    int methodOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1423286475;
                                    char methodKey = (char) (Color.green(0) + 63903);
                                    Object[] methodName = new Object[1];
                                    xorDecodeString(methodOffset, new char[]{}, new char[]{}, methodKey, new char[]{}, methodName);
                                    opened = (FileInputStream) contextClass.getMethod((String) methodName[0], String.class)
                                            .invoke(appContext, args);
                                } catch (Throwable t) {
                                    try {
                                        try {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        } catch (Exception e) {
                                            error = e;
                                            break openFailed;
                                        }
                                    } catch (Throwable t2) {
                                        failure = t2;
                                        break rethrowFailure;
                                    }
                                }
                                KeyStore store;
                                Exception loadError;
                                try {
                                    store = loadKeyStore(opened);
                                } catch (Exception e) {
                                    loadError = e;
                                    input = opened;
                                    break reportFailure;
                                } catch (Throwable t) {
                                    failure = t;
                                    input = opened;
                                    break closeAndRethrow;
                                }
                                int counter2 = stateCounterB + 59;
                                stateCounterA = counter2 % 128;
                                int branch = counter2 % 2;
                                boolean found;
                                try {
                                    if (branch == 0) {
                                        Object[] args = new Object[0];
                                        args[0] = keyName;
                                        Class<?> keyStoreClass = Class.forName("java.security.KeyStore");
                                        Class[] parameterTypes = new Class[0];
                                        parameterTypes[1] = String.class;
                                        found = (Boolean) keyStoreClass.getMethod("containsAlias", parameterTypes)
                                                .invoke(store, args);
                                        if (opened == null) {
                                            return found;
                                        }
                                    } else {
                                        Object[] args = {keyName};
                                        found = (Boolean) Class.forName("java.security.KeyStore")
                                                .getMethod("containsAlias", String.class).invoke(store, args);
                                        if (opened == null) {
                                            return found;
                                        }
                                    }
                                } catch (Throwable t) {
                                    try {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    } catch (Exception e) {
                                        loadError = e;
                                        input = opened;
                                        break reportFailure;
                                    } catch (Throwable t2) {
                                        failure = t2;
                                        input = opened;
                                        break closeAndRethrow;
                                    }
                                }
                                try {
                                    opened.close();
                                } catch (IOException e) {
                                    char[] encoded = {};
                                    int offset = 175 - View.resolveSizeAndState(0, 0, 0);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int shift = 28 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    int length = TextUtils.getCapsMode("", 0, 0) + 70;
                                    Object[] out = new Object[1];
                                    decodeString(encoded, offset, shift, true, length, out);
                                    newStoreException(((String) out[0]).intern());
                                }
                                return found;
                            }
                        }
                        try {
                            char[] encoded = {};
                            int offset = 175 - Color.argb(0, 0, 0, 0);
                            int shift = 28 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int length = KeyEvent.keyCodeFromString("") + 70;
                            Object[] out = new Object[1];
                            decodeString(encoded, offset, shift, true, length, out);
                            newStoreException(((String) out[0]).intern());
                        } catch (Throwable t) {
                            failure = t;
                            break rethrowFailure;
                        }
                        if (input != null) {
                            try {
                                input.close();
                            } catch (IOException e) {
                                char[] encoded = {};
                                int offset = 175 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                int shift = View.getDefaultSize(0, 0) + 28;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int length = 70 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                Object[] out = new Object[1];
                                decodeString(encoded, offset, shift, true, length, out);
                                newStoreException(((String) out[0]).intern());
                                return false;
                            }
                            int counter = stateCounterB + 5;
                            stateCounterA = counter % 128;
                            int parity = counter % 2;
                        }
                        return false;
                    }
                }
                closed: {
                    if (input != null) {
                        int counter = stateCounterA + 101;
                        stateCounterB = counter % 128;
                        int branch = counter % 2;
                        closeFailed: {
                            IOException closeError;
                            try {
                                if (branch == 0) {
                                    input.close();
                                    break closed;
                                }
                                input.close();
                            } catch (IOException e) {
                                closeError = e;
                                break closeFailed;
                            }
                            try {
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    ((Object) null).hashCode();
                                    throw null;
                                } catch (IOException e) {
                                    closeError = e;
                                }
                            } catch (Throwable t) {
                                throw t;
                            }
                        }
                        char[] encoded = {};
                        int offset = 175 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int shift = ExpandableListView.getPackedPositionChild(0L) + 29;
                        int length = TextUtils.lastIndexOf("", '0') + 71;
                        Object[] out = new Object[1];
                        decodeString(encoded, offset, shift, true, length, out);
                        newStoreException(((String) out[0]).intern());
                    }
                }
                throw failure;
            }
            char[] encoded = {};
            int offset = 177 - Color.blue(0);
            int shift = 38 - View.MeasureSpec.getSize(0);
            int length = -16777170 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(encoded, offset, shift, true, length, out);
            String message = ((String) out[0]).intern();
            throw new CipherException(message);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public final byte[] getKeyBytes(String keyName) {
        try {
            int unused = 2 % 2;
            char[] password = null;
            Throwable failure;
            reportFailure: {
                Exception error;
                try {
                    try {
                        if (!hasEntry(keyName)) {
                            char[] encoded = {};
                            int offset = 177 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int shift = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16;
                            int length = 19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            Object[] out = new Object[1];
                            decodeString(encoded, offset, shift, false, length, out);
                            String message = ((String) out[0]).intern();
                            throw new CipherException(message);
                        }
                    } catch (Exception e) {
                        error = e;
                        break reportFailure;
                    }
                } catch (Throwable t) {
                    failure = t;
                    ByteArrays.wipeChars(new char[][]{password});
                    throw failure;
                }
                int counter = stateCounterA + 67;
                stateCounterB = counter % 128;
                int parity = counter % 2;
                KeyStore store;
                try {
                    try {
                        Context appContext = this.context;
                        String fileName = this.alias;
                        FileInputStream input;
                        try {
                            Object[] args = {fileName};
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int classOffset = 1199414944
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            Object[] className = new Object[1];
                            xorDecodeString(classOffset, new char[]{}, new char[]{}, classKey, new char[]{}, className);
                            Class<?> contextClass = Class.forName((String) className[0]);
                            int methodOffset = -1423286475 - View.resolveSize(0, 0);
                            char methodKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 63903);
                            Object[] methodName = new Object[1];
                            xorDecodeString(methodOffset, new char[]{}, new char[]{}, methodKey, new char[]{}, methodName);
                            input = (FileInputStream) contextClass.getMethod((String) methodName[0], String.class)
                                    .invoke(appContext, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        store = loadKeyStore(input);
                        byte[] bytes = ByteArrays.xorBytes(SecureKeyStore.cipherData, SecureKeyStore.cipherIv);
                        password = ByteArrays.bytesToChars(bytes);
                        ByteArrays.dispatch(new Object[]{bytes}, 1306258192, -1306258191, (int) System.currentTimeMillis());
                    } catch (Exception e) {
                        error = e;
                        break reportFailure;
                    }
                } catch (Throwable t) {
                    failure = t;
                    ByteArrays.wipeChars(new char[][]{password});
                    throw failure;
                }
                int counter2 = stateCounterB + 23;
                stateCounterA = counter2 % 128;
                int parity2 = counter2 % 2;
                Object key;
                try {
                    Object[] args = {keyName, password};
                    key = Class.forName("java.security.KeyStore").getMethod("getKey", String.class, char[].class)
                            .invoke(store, args);
                } catch (Throwable t) {
                    try {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception e) {
                            error = e;
                            break reportFailure;
                        }
                    } catch (Throwable t2) {
                        failure = t2;
                        ByteArrays.wipeChars(new char[][]{password});
                        throw failure;
                    }
                }
                byte[] encodedKey;
                try {
                    try {
                        encodedKey = ((SecretKeySpec) key).getEncoded();
                    } catch (Exception e) {
                        error = e;
                        break reportFailure;
                    }
                } catch (Throwable t) {
                    failure = t;
                    ByteArrays.wipeChars(new char[][]{password});
                    throw failure;
                }
                ByteArrays.wipeChars(new char[][]{password});
                return encodedKey;
            }
            try {
                char[] encoded = {};
                int offset = KeyEvent.keyCodeFromString("") + 175;
                int shift = View.resolveSize(0, 0) + 28;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = 70 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeString(encoded, offset, shift, true, length, out);
                throw newStoreException(((String) out[0]).intern());
            } catch (Throwable t) {
                failure = t;
            }
            ByteArrays.wipeChars(new char[][]{password});
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Writes a fresh key store file, holding the given key unless it is empty.
    public final void createStore(String keyName, byte[] keyBytes) {
        try {
            Class charArrayType = char[].class;
            int unused = 2 % 2;
            char[] password = null;
            Throwable failure;
            reportFailure: {
                Object store;
                try {
                    try {
                        char[] encoded = {};
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = 155 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        int shift = KeyEvent.normalizeMetaState(0) + 3;
                        int length = ImageFormat.getBitsPerPixel(0) + 4;
                        Object[] out = new Object[1];
                        decodeString(encoded, offset, shift, false, length, out);
                        String type = ((String) out[0]).intern();
                        try {
                            Object[] args = {type};
                            store = Class.forName("java.security.KeyStore").getMethod("getInstance", String.class)
                                    .invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        password = (char[]) loadSecretChars(new Object[0], -988195906, 988195906, (int) System.currentTimeMillis());
                    } catch (Exception e) {
                        break reportFailure;
                    }
                } catch (Throwable t) {
                    failure = t;
                    ByteArrays.wipeChars(new char[][]{password});
                    throw failure;
                }
                int counter = stateCounterA + 45;
                stateCounterB = counter % 128;
                int parity = counter % 2;
                writeFailed: {
                    Exception error;
                    try {
                        Object[] args = {null, password};
                        Class.forName("java.security.KeyStore").getMethod("load", InputStream.class, charArrayType)
                                .invoke(store, args);
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception e) {
                            error = e;
                            break writeFailed;
                        } catch (Throwable t2) {
                            failure = t2;
                            ByteArrays.wipeChars(new char[][]{password});
                            throw failure;
                        }
                    }
                    entryDone: {
                        Object entry;
                        KeyStore.ProtectionParameter parameter;
                        try {
                            if (ByteArrays.isEmpty(keyBytes)) {
                                break entryDone;
                            }
                            char[] encoded = {};
                            int offset = 154 - TextUtils.getOffsetBefore("", 0);
                            int shift = Color.argb(0, 0, 0, 0) + 3;
                            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
                            Object[] out = new Object[1];
                            decodeString(encoded, offset, shift, true, length, out);
                            String algorithm = ((String) out[0]).intern();
                            SecretKeySpec spec = new SecretKeySpec(keyBytes, algorithm);
                            try {
                                Object[] args = {spec};
                                entry = Class.forName("java.security.KeyStore$SecretKeyEntry")
                                        .getDeclaredConstructor(SecretKey.class).newInstance(args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            parameter = createPasswordProtection();
                        } catch (Exception e) {
                            error = e;
                            break writeFailed;
                        } catch (Throwable t) {
                            failure = t;
                            ByteArrays.wipeChars(new char[][]{password});
                            throw failure;
                        }
                        int counter2 = stateCounterB + 123;
                        stateCounterA = counter2 % 128;
                        int parity2 = counter2 % 2;
                        try {
                            Object[] args = {keyName, entry, parameter};
                            Class.forName("java.security.KeyStore")
                                    .getMethod("setEntry", String.class, Class.forName("java.security.KeyStore$Entry"),
                                    Class.forName("java.security.KeyStore$ProtectionParameter")).invoke(store, args);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception e) {
                                error = e;
                                break writeFailed;
                            } catch (Throwable t2) {
                                failure = t2;
                                ByteArrays.wipeChars(new char[][]{password});
                                throw failure;
                            }
                        }
                    }
                    try {
                        Context appContext = this.context;
                        String fileName = this.alias;
                        Object output;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 0;
                            args[0] = fileName;
                            float minVolume = AudioTrack.getMinVolume();
                            int classOffset = 1199414943 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char classKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                            Object[] className = new Object[1];
                            xorDecodeString(classOffset, new char[]{}, new char[]{}, classKey, new char[]{}, className);
                            Class<?> contextClass = Class.forName((String) className[0]);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int methodOffset = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char methodKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 54515);
                            Object[] methodName = new Object[1];
                            xorDecodeString(methodOffset, new char[]{}, new char[]{}, methodKey, new char[]{}, methodName);
                            output = contextClass.getMethod((String) methodName[0], String.class, int.class)
                                    .invoke(appContext, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        try {
                            Object[] args = {output, password};
                            Class.forName("java.security.KeyStore").getMethod("store", OutputStream.class, charArrayType)
                                    .invoke(store, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    } catch (Exception e) {
                        error = e;
                        break writeFailed;
                    } catch (Throwable t) {
                        failure = t;
                        ByteArrays.wipeChars(new char[][]{password});
                        throw failure;
                    }
                    ByteArrays.wipeChars(new char[][]{password});
                    return;
                }
            }
            try {
                char[] encoded = {};
                int offset = View.getDefaultSize(0, 0) + 175;
                long uptimeMillis = SystemClock.uptimeMillis();
                int shift = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 27;
                int length = 118 - AndroidCharacter.getMirror('0');
                Object[] out = new Object[1];
                decodeString(encoded, offset, shift, true, length, out);
                throw newStoreException(((String) out[0]).intern());
            } catch (Throwable t) {
                failure = t;
            }
            ByteArrays.wipeChars(new char[][]{password});
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private static KeyStore.ProtectionParameter createPasswordProtection() {
        try {
            int unused = 2 % 2;
            byte[] bytes = ByteArrays.xorBytes(cipherData, SecureKeyStore.cipherIv);
            char[] password = ByteArrays.bytesToChars(bytes);
            ByteArrays.dispatch(new Object[]{bytes}, 1306258192, -1306258191, (int) System.currentTimeMillis());
            int counter = stateCounterA + 113;
            stateCounterB = counter % 128;
            int parity = counter % 2;
            KeyStore.ProtectionParameter parameter;
            try {
                Object[] args = {password};
                parameter = (KeyStore.ProtectionParameter) Class.forName("java.security.KeyStore$PasswordProtection")
                        .getDeclaredConstructor(char[].class).newInstance(args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            ByteArrays.wipeChars(new char[][]{password});
            int counter2 = stateCounterB + 63;
            stateCounterA = counter2 % 128;
            if (counter2 % 2 == 0) {
                int trap = 68 / 0;
            }
            return parameter;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private static CipherException newStoreException(String message) {
        int unused = 2 % 2;
        CipherException exception = new CipherException(message);
        int counter = stateCounterB + 9;
        stateCounterA = counter % 128;
        int parity = counter % 2;
        return exception;
    }

    protected final boolean isAvailable() {
        try {
            int unused = 2 % 2;
            Context appContext = this.context;
            String fileName = this.alias;
            int counter = stateCounterA + 69;
            stateCounterB = counter % 128;
            int parity = counter % 2;
            boolean available;
            try {
                Object[] args = {fileName};
                int classOffset = 1199414943 - ExpandableListView.getPackedPositionType(0L);
                char classKey = (char) (android.os.Process.getGidForName("") + 1);
                Object[] className = new Object[1];
                xorDecodeString(classOffset, new char[]{}, new char[]{}, classKey, new char[]{}, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                int methodOffset = ViewConfiguration.getScrollBarSize() >> 8;
                char methodKey = (char) Color.alpha(0);
                Object[] methodName = new Object[1];
                xorDecodeString(methodOffset, new char[]{}, new char[]{}, methodKey, new char[]{}, methodName);
                available = (Boolean) contextClass.getMethod((String) methodName[0], String.class).invoke(appContext, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int counter2 = stateCounterB + 53;
            stateCounterA = counter2 % 128;
            if (counter2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return available;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    static void initConstants() {
        xorMaskLong = -1881291483650439746L;
        xorMaskInt = -166967874;
        xorMaskChar = '\u0fa4';
    }

    static void initSeed() {
        seedValue = 1202472672;
    }

    private static char[] readPassword() {
        return (char[]) loadSecretChars(new Object[0], -988195906, 988195906, (int) System.currentTimeMillis());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
