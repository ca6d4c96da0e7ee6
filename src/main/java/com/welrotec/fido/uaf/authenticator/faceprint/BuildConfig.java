package com.welrotec.fido.uaf.authenticator.faceprint;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public final class BuildConfig {
    public static final boolean conformanceTesting = false;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE;
    private static int[] keyTable;

    static {
        initKeyTable();
        int[] encodedPackageName = {};
        int packageNameLength = Color.argb(0, 0, 0, 0) + 44;
        Object[] packageName = new Object[1];
        decodeStrings(encodedPackageName, packageNameLength, packageName);
        LIBRARY_PACKAGE_NAME = ((String) packageName[0]).intern();
        int[] encodedBuildType = {};
        float minVolume = AudioTrack.getMinVolume();
        int buildTypeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7;
        Object[] buildType = new Object[1];
        decodeStrings(encodedBuildType, buildTypeLength, buildType);
        BUILD_TYPE = ((String) buildType[0]).intern();
    }

    /**
     * Decodes an encoded string block by block and stores the first {@code length} characters in {@code result[0]}.
     */
    private static void decodeStrings(int[] encoded, int length, Object[] result) {
        try {
            int guard = 2 % 2;
            BlowfishBlock blowfishBlock = new BlowfishBlock();
            char[] block = new char[4];
            char[] decoded = new char[encoded.length * 2];
            int[] keys = keyTable;
            if (keys != null) {
                int keyCount = keys.length;
                int[] unmaskedKeys = new int[keyCount];
                for (int index = 0; index < keyCount; index++) {
                    int value;
                    try {
                        Object[] args = {keys[index]};
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                    11 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    unmaskedKeys[index] = value;
                }
                keys = unmaskedKeys;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = keyTable;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] unmaskedKeys = new int[sourceCount];
                for (int index = 0; index < sourceCount; index++) {
                    int value;
                    try {
                        Object[] args = {sourceKeys[index]};
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0),
                                    (char) (54145 - TextUtils.getTrimmedLength("")),
                                    59 - AndroidCharacter.getMirror('0'))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    unmaskedKeys[index] = value;
                }
                sourceKeys = unmaskedKeys;
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            blowfishBlock.blockIndex = 0;
            while (blowfishBlock.blockIndex < encoded.length) {
                block[0] = (char) (encoded[blowfishBlock.blockIndex] >> 16);
                block[1] = (char) encoded[blowfishBlock.blockIndex];
                block[2] = (char) (encoded[blowfishBlock.blockIndex + 1] >> 16);
                block[3] = (char) encoded[blowfishBlock.blockIndex + 1];
                blowfishBlock.blockLeft = (block[0] << 16) + block[1];
                blowfishBlock.blockRight = (block[2] << 16) + block[3];
                BlowfishBlock.reverseArray(roundKeys);
                for (int round = 0; round < 16; round++) {
                    blowfishBlock.blockLeft ^= roundKeys[round];
                    int roundValue = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                    int nextRight;
                    try {
                        Object[] args = {blowfishBlock, roundValue, blowfishBlock, blowfishBlock};
                        Object method = ReflectionCache.cache.get(2048236320);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                    (char) (KeyEvent.keyCodeFromString("") + 54145),
                                    Drawable.resolveOpacity(0, 0) + 11))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(2048236320, method);
                        }
                        nextRight = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    blowfishBlock.blockLeft = blowfishBlock.blockRight;
                    blowfishBlock.blockRight = nextRight;
                }
                int left = blowfishBlock.blockLeft;
                blowfishBlock.blockLeft = blowfishBlock.blockRight;
                blowfishBlock.blockRight = left;
                blowfishBlock.blockRight ^= roundKeys[16];
                blowfishBlock.blockLeft ^= roundKeys[17];
                block[0] = (char) (blowfishBlock.blockLeft >>> 16);
                block[1] = (char) blowfishBlock.blockLeft;
                block[2] = (char) (blowfishBlock.blockRight >>> 16);
                block[3] = (char) blowfishBlock.blockRight;
                BlowfishBlock.reverseArray(roundKeys);
                decoded[blowfishBlock.blockIndex * 2] = block[0];
                decoded[blowfishBlock.blockIndex * 2 + 1] = block[1];
                decoded[blowfishBlock.blockIndex * 2 + 2] = block[2];
                decoded[blowfishBlock.blockIndex * 2 + 3] = block[3];
                // Moves on to the next block
                try {
                    Object[] args = {blowfishBlock, blowfishBlock};
                    Object method = ReflectionCache.cache.get(-1011381575);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTouchSlop() >> 8,
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-1011381575, method);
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
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
