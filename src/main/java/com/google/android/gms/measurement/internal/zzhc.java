/*
 * Builds an object that keeps a Context and, when a non-null zzv is given, copies five of its
 * fields and reads one Boolean flag from its Bundle. The class name and method name used for the
 * Context lookup, and the Bundle key, are produced at run time by two static decoders: decrypt, a
 * 16-round Feistel pass over packed int pairs keyed by keyData, and unscramble, a per-character
 * offset, transform, rotation and optional reversal. Both decoders find helper methods by numeric
 * id in ReflectionCache.cache, resolve and store each one on first use, and then invoke it
 * reflectively. The static counters cursor, cycleIndex, scratchSeed and scratchSeedNext are
 * written as the code runs but never decide a branch. Every failure reaches the caller unchecked
 * through rethrow.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * Instances are built only through the constructor below; the static members serve the two
 * decoders and are shared by all instances.
 */
public final class zzhc {
    private static int scratchSeed;
    private static int scratchSeedNext = 1;
    private static int cycleIndex = 1;
    /**
     * Source of decrypt's round keys, filled by initKeyData; decrypt reads roundKeys[16] and
     * roundKeys[17], so this array needs at least 18 entries whenever decrypt runs.
     */
    private static int[] keyData;
    private static int cursor;
    /**
     * Passed with each character as the second int argument of unscramble's per-character
     * transform; it is assigned after initKeyData in the static block.
     */
    private static int seedKey;
    /**
     * Keeps its default of true unless a non-null zzg supplies zzg.zzc.
     */
    boolean zzh = true;
    /**
     * Holds the Context returned by the reflective no-argument call on the constructor's argument;
     * it is checked for null before it is stored.
     */
    final Context zza;
    com.google.android.gms.internal.measurement.zzv zzg;
    String zzb;
    String zzc;
    String zzd;
    long zzf;
    /**
     * A Boolean object rather than a primitive, so it stays null unless both zzg and zzg.zzg are
     * non-null.
     */
    Boolean zze;

    static {
        // The static initializer finishes before any constructor call, so keyData is assigned
        // before decrypt can read it.
        initKeyData();
        seedKey = 1202472695;
    }

    /**
     * context must be non-null; zzg may be null, and then only zza is set while the other fields
     * keep their defaults: zzh true, the strings null, zzf 0 and zze null.
     */
    public zzhc(Context context, com.google.android.gms.internal.measurement.zzv zzg) {
        try {
            Preconditions.checkNotNull(context);
            int unused = 2 % 2;
            // Bookkeeping only: with cursor at 0, cycleIndex becomes 87 and the parity is
            // discarded.
            int next = zzhc.cursor + 87;
            cycleIndex = next % 128;
            int parity = next % 2;
            Context appContext;
            // Resolves the application context through encrypted class and method names.
            try {
                int[] classNameData = {};
                // indexOf on an empty string finds nothing and returns -1, so the decoded class
                // name keeps 23 characters.
                int classNameLength = TextUtils.indexOf("", '0', 0, 0) + 24;
                Object[] classNameOut = new Object[1];
                decrypt(classNameData, classNameLength, classNameOut);
                Class<?> contextClass = Class.forName((String) classNameOut[0]);
                int[] methodNameData = {};
                // axisFromString cannot match an empty name and returns -1, so this length is 21.
                int methodNameLength = 20 - MotionEvent.axisFromString("");
                Object[] methodNameOut = new Object[1];
                decrypt(methodNameData, methodNameLength, methodNameOut);
                // A null parameter-type array selects a no-argument method, which is invoked on
                // the caller's context; the result is cast to Context.
                appContext = (Context) contextClass.getMethod((String) methodNameOut[0], null).invoke(context, null);
            } catch (Throwable e) {
                // Reflective failures arrive wrapped, so the cause is thrown when present so that
                // the underlying exception reaches rethrow.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Preconditions.checkNotNull(appContext);
            zza = appContext;
            // Without zzg the constructor returns here with only zza assigned.
            if (zzg != null) {
                int step = cycleIndex + 29;
                zzhc.cursor = step % 128;
                int stepParity = step % 2;
                this.zzg = zzg;
                zzb = zzg.zzf;
                zzc = zzg.zze;
                zzd = zzg.zzd;
                zzh = zzg.zzc;
                zzf = zzg.zzb;
                // zze is read only when the Bundle exists; otherwise it stays null.
                if (zzg.zzg != null) {
                    Bundle extras = zzg.zzg;
                    char[] keyChars = {};
                    // getSize(0) is 0, so each decoded character is offset by 170 before its
                    // transform.
                    int keyOffset = View.MeasureSpec.getSize(0) + 170;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The sign of the timeout is added to 8; a positive timeout gives a rotation
                    // of 9.
                    int keyShift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // A positive CPU time gives a key length of 28, so with a shift of 9 the first
                    // 9 decoded characters move to the end.
                    int keyLength = 29 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] keyOut;
                    Object[] keyResult = keyOut = new Object[1];
                    unscramble(keyChars, keyOffset, keyShift, false, keyLength, keyOut);
                    // getBoolean falls back to true when the decoded key is absent from the
                    // Bundle.
                    zze = extras.getBoolean(((String) keyResult[0]).intern(), true);
                }
            }
        } catch (Throwable thrown) {
            // The catch covers both the reflection and the decoding, and rethrow passes each
            // failure on without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a block-encrypted string into out[0], keeping the first length characters.
     */
    private static void decrypt(int[] data, int length, Object[] out) {
        try {
            BlowfishBlock block = new BlowfishBlock();
            char[] chunk = new char[4];
            // Each int of data yields two 16-bit characters, so the buffer holds data.length * 2
            // chars.
            char[] output = new char[data.length * 2];
            int[] keys = zzhc.keyData;
            Integer keyMethodId = -61402054;
            Throwable e;
            decode: {
                // This first pass only fixes keyCount; the round keys themselves come from the
                // second pass over keyData.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(keyMethodId);
                            // The method is resolved once per id and then reused from the cache on
                            // every later lookup.
                            if (method == null) {
                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.resolveClass(packedPositionGroup,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 54144), 11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(keyMethodId, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            e = failure;
                            // A failed transform leaves the labelled block, and the stored
                            // throwable is unwrapped and thrown below.
                            break decode;
                        }
                        decodedKeys[k] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // keyData is transformed again element by element, and the first keyCount results
                // become the working round keys.
                int[] sourceKeys = zzhc.keyData;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(keyMethodId);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString(""),
                                        (char) (54144 - MotionEvent.axisFromString("")),
                                        View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", int.class);
                                ReflectionCache.cache.put(keyMethodId, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            e = failure;
                            break decode;
                        }
                        decodedSource[k] = decodedKey;
                    }
                    sourceKeys = decodedSource;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                block.index = 0;
                blockLoop: while (true) {
                    // Each step reads data[index] and data[index + 1], so data must have an even
                    // length; block.index changes here only through the reflective call that
                    // receives the block.
                    if (block.index < data.length) {
                        chunk[0] = (char) (data[block.index] >> 16);
                        chunk[1] = (char) data[block.index];
                        chunk[2] = (char) (data[block.index + 1] >> 16);
                        chunk[3] = (char) data[block.index + 1];
                        // Splitting into halves and recombining them restores the same int:
                        // 0x12345678 becomes chunks 0x1234 and 0x5678, and left becomes 0x12345678
                        // again.
                        block.left = (chunk[0] << 16) + chunk[1];
                        block.right = (chunk[2] << 16) + chunk[3];
                        BlowfishBlock.reverseKeys(roundKeys);
                        // Each round XORs the left half with roundKeys[round], sends the mixed
                        // value to the reflective round function, and then swaps the halves.
                        for (int round = 0; round < 16; round++) {
                            block.left ^= roundKeys[round];
                            int mixed = BlowfishBlock.mix(block.left);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.resolveClass(-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                            11 - Gravity.getAbsoluteGravity(0, 0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                e = failure;
                                break blockLoop;
                            }
                            block.left = block.right;
                            block.right = roundResult;
                        }
                        // The swap cancels the last round's exchange, and then keys 16 and 17 are
                        // XORed in, as in the Blowfish final step.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int finalLeft = block.left;
                        int finalRight = block.right;
                        chunk[0] = (char) (block.left >>> 16);
                        chunk[1] = (char) block.left;
                        chunk[2] = (char) (block.right >>> 16);
                        chunk[3] = (char) block.right;
                        BlowfishBlock.reverseKeys(roundKeys);
                        // Block n of two ints fills four chars starting at output[2n], matching
                        // the buffer size.
                        output[block.index * 2] = chunk[0];
                        output[block.index * 2 + 1] = chunk[1];
                        output[block.index * 2 + 2] = chunk[2];
                        output[block.index * 2 + 3] = chunk[3];
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                        11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue returns to the loop test only after the block update has
                            // succeeded; a failure breaks out with e set.
                            continue;
                        } catch (Throwable failure) {
                            e = failure;
                            break;
                        }
                    }
                    // The result is truncated to length characters, so length must not exceed
                    // data.length * 2.
                    out[0] = new String(output, 0, length);
                    return;
                }
            }
            // This point is reached only through a break, so e has always been assigned here.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a character-shifted string into out[0], optionally rotating and reversing it.
     */
    private static void unscramble(char[] data, int offset, int shift, boolean reverse, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            PointState state = new PointState();
            // data must hold at least length characters, one for each output position.
            char[] output = new char[length];
            state.index = 0;
            Throwable e;
            decode: while (true) {
                // Once every character has been transformed, the output is rotated and then
                // optionally reversed.
                if (state.index >= length) {
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        // This rotates left by shift: with length 28 and shift 9, copy[0..9) lands
                        // at output[19..28) and copy[9..28) at output[0..19); shift must lie
                        // between 1 and length.
                        System.arraycopy(copy, 0, output, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, output, 0, length - state.shift);
                    }
                    if (reverse) {
                        int step = scratchSeed + 101;
                        scratchSeedNext = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        int nextStep = scratchSeed + 125;
                        scratchSeedNext = nextStep % 128;
                        int nextParity = nextStep % 2;
                        while (state.index < length) {
                            // Position i takes the character from the mirrored position length - i
                            // - 1; the index is advanced through the reflective call on state.
                            reversed[state.index] = output[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-887308328);
                                if (method == null) {
                                    int drawingCacheBits = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.resolveClass(drawingCacheBits,
                                            (char) (54145 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                            12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                e = failure;
                                break decode;
                            }
                        }
                        // Reversal happens after rotation, so the two steps are not
                        // interchangeable.
                        output = reversed;
                    }
                    out[0] = new String(output);
                    return;
                }
                int step = scratchSeed + 69;
                scratchSeedNext = step % 128;
                int parity = step % 2;
                // Each character is first shifted by offset; for example, a data value of 5 with
                // offset 170 gives 175 before the transform.
                state.value = data[state.index];
                output[state.index] = (char) (offset + state.value);
                int position = state.index;
                char current = output[position];
                int seed = zzhc.seedKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        int argb = Color.argb(0, 0, 0, 0);
                        char mirrored = (char) (AndroidCharacter.getMirror('0') + 54097);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.resolveClass(argb, mirrored,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    // The reflective transform takes the shifted character and seedKey and returns
                    // the final character for this position.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    e = failure;
                    break;
                }
                output[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                10 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    // This reflective call is the only place where state.index can change, so the
                    // outer loop ends only when it advances the index.
                    continue;
                } catch (Throwable failure) {
                    e = failure;
                }
                // Reached only when advancing the index failed, with e already set.
                break;
            }
            // Each exit to this point comes from a break that stored a throwable, so e is always
            // set.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each call replaces keyData with a fresh array; the static block calls it once before seedKey
     * is assigned.
     */
    static void initKeyData() {
        keyData = new int[]{};
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
