package com.welrotec.fido.uaf.ui;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public final class BuildConfig {
    private static int decodeCounter;
    private static int decodeState = 1;
    public static final boolean DEBUG = false;
    public static final boolean ALLOW_FIDO_SCREENSHOTS = false;
    public static final boolean ENABLE_ANALYTICS = false;
    public static final boolean ENABLE_LOGGING = false;
    private static int[] keySchedule;
    private static int initCounter;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE;
    private static int initState;

    static {
        initState = 1;
        initKeySchedule();
        int[] encodedPackageName = {411634962, -1857828286, -1006127475, -65528808, 1012597062, -1689851359,
                -1349562890, 97638484, -777981117, -878900017, 270217927, -862773525};
        int packageNameLength = View.MeasureSpec.getMode(0) + 23;
        Object[] packageNameResult = new Object[1];
        decode(encodedPackageName, packageNameLength, packageNameResult);
        LIBRARY_PACKAGE_NAME = ((String) packageNameResult[0]).intern();
        int[] encodedBuildType = {-433518333, -1686451792, 1816723736, -873714901};
        int buildTypeLength = 6 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] buildTypeResult = new Object[1];
        decode(encodedBuildType, buildTypeLength, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        int next = initCounter + 17;
        initState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Decodes an encoded string block by block with the key schedule and stores it in {@code out[0]}.
     */
    private static void decode(int[] encoded, int length, Object[] out) {
        try {
            int parity = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] chunk = new char[4];
            char[] decoded = new char[encoded.length * 2];
            int[] keys = BuildConfig.keySchedule;
            Throwable failure;
            decoding: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        int key = keys[i];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(absoluteGravity,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                        11 - TextUtils.getOffsetBefore("", 0))).getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        transformed[i] = value;
                    }
                    keys = transformed;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = BuildConfig.keySchedule;
                if (source != null) {
                    int next = decodeCounter + 35;
                    decodeState = next % 128;
                    int sourceCount;
                    int[] transformed;
                    int start;
                    if (next % 2 == 0) {
                        sourceCount = source.length;
                        transformed = new int[sourceCount];
                        start = 1;
                    } else {
                        sourceCount = source.length;
                        transformed = new int[sourceCount];
                        start = 0;
                    }
                    for (; start < sourceCount; start++) {
                        int key = source[start];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        transformed[start] = value;
                    }
                    int after = decodeState + 87;
                    decodeCounter = after % 128;
                    int afterParity = after % 2;
                    source = transformed;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                block.position = 0;
                blocks: while (true) {
                    if (block.position < encoded.length) {
                        chunk[0] = (char) (encoded[block.position] >> 16);
                        chunk[1] = (char) encoded[block.position];
                        chunk[2] = (char) (encoded[block.position + 1] >> 16);
                        chunk[3] = (char) encoded[block.position + 1];
                        block.left = (chunk[0] << 16) + chunk[1];
                        block.right = (chunk[2] << 16) + chunk[3];
                        BlowfishBlock.toggleKeyOrder(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            block.left ^= roundKeys[round];
                            int roundValue = BlowfishBlock.roundFunction(block.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = roundValue;
                                args[0] = block;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    int first = ImageFormat.getBitsPerPixel(0) + 1;
                                    char second = (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(first, second, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = value;
                        }
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int leftHalf = block.left;
                        int rightHalf = block.right;
                        chunk[0] = (char) (block.left >>> 16);
                        chunk[1] = (char) block.left;
                        chunk[2] = (char) (block.right >>> 16);
                        chunk[3] = (char) block.right;
                        BlowfishBlock.toggleKeyOrder(roundKeys);
                        decoded[block.position * 2] = chunk[0];
                        decoded[block.position * 2 + 1] = chunk[1];
                        decoded[block.position * 2 + 2] = chunk[2];
                        decoded[block.position * 2 + 3] = chunk[3];
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                        TextUtils.indexOf("", '0', 0) + 12)).getMethod("H", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static void initKeySchedule() {
        keySchedule = new int[]{-329617191, 77965479, 2114121348, -898926686, -1504449994, 1016105721, 237222671,
                -450072080, 210748661, -798487148, -57265821, 1709285106, -1093645971, 1566934176, -1863887651,
                -426476409, 541453782, 107387263};
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
