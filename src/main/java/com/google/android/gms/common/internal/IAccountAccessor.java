/*
 * Defines a Binder interface with one call that returns an android.accounts.Account, along with a
 * server-side stub and a client-side proxy. asInterface turns an IBinder into an IAccountAccessor.
 * It returns the in-process object when queryLocalInterface finds one, and otherwise wraps the
 * binder in the zza proxy. The proxy's getAccount sends transaction code 2 and reads an Account
 * from the reply, and the stub's dispatch method answers code 2 by calling the implementation's
 * getAccount and writing the result. Both classes build their interface descriptor at run time
 * through private decode routines, which route their arithmetic through static methods found by
 * reflection and cached in ReflectionCache.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * Callers hold this type and call getAccount on it. It may be backed by a local implementation or
 * by the zza proxy, and with the proxy each call becomes a Binder transaction.
 */
public interface IAccountAccessor extends IInterface {

    Account getAccount() throws RemoteException;

    /**
     * Subclasses supply getAccount, and the zza override below answers incoming transaction code 2
     * with it.
     */
    abstract class Stub extends com.google.android.gms.internal.common.zzb implements IAccountAccessor {

        /**
         * Counters stepped modulo 128 inside decode; since both start non-negative, every update
         * keeps them between 0 and 127.
         */
        private static int decodeState;
        private static int decodeSeed = 1;
        /**
         * Counters stepped modulo 128 along asInterface and the dispatch method; each update
         * writes the other counter plus a constant, and they are static, so all calls share them.
         */
        private static int flowSeed = 1;
        private static int flowState;
        /**
         * Masked key words; decode maps each through a reflective int-to-int method and uses the
         * results as round keys, so this array needs at least 18 entries whenever the encoded
         * input is non-empty.
         */
        private static int[] keys = {};

        /**
         * Gives the base class the descriptor decoded at run time, the same string asInterface
         * queries with when its length term evaluates to 0.
         */
        public Stub() {
            super(descriptor());
        }

        private static String descriptor() {
            int[] encoded = {};
            // For any touch slop below 256 the shift gives 0, so the requested length is 55;
            // decode copies that many chars out of its output.
            int length = 55 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] result = new Object[1];
            decode(encoded, length, result);
            // intern returns the canonical String instance for this text, so repeated calls hand
            // back one shared object.
            return ((String) result[0]).intern();
        }

        /**
         * Null stays null, an object living in this process is returned as is, and any other
         * binder gets a zza proxy that marshals calls.
         */
        public static IAccountAccessor asInterface(IBinder binder) {
            int zero = 2 % 2;
            if (binder == null) {
                int step = flowState + 27;
                flowSeed = step % 128;
                if (step % 2 == 0) {
                    int unreachable = 59 / 0;
                }
                return null;
            }
            int[] encoded = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The sign of the packed position picks -1, 0 or 1, which is subtracted from 55 to
            // give the descriptor length.
            int length = 55 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(encoded, length, result);
            // queryLocalInterface yields an object only when the binder is local and was attached
            // under this descriptor.
            IInterface localInterface = binder.queryLocalInterface(((String) result[0]).intern());
            if (localInterface instanceof IAccountAccessor) {
                int step = flowSeed + 35;
                flowState = step % 128;
                if (step % 2 != 0) {
                    IAccountAccessor accessor = (IAccountAccessor) localInterface;
                    throw null;
                }
                return (IAccountAccessor) localInterface;
            }
            // Remote binder: every getAccount call on the returned proxy becomes a transaction on
            // this binder.
            return new zza(binder);
        }

        /**
         * Dispatches an incoming transaction: only code 2 is answered here, by calling the
         * subclass's getAccount and writing the result into reply; any other code returns false
         * without touching the parcels.
         */
        @Override
        public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int zero = 2 % 2;
            int step = flowState + 99;
            int next = step % 128;
            flowSeed = next;
            int parity = step % 2;
            if (code == 2) {
                next += 49;
                flowState = next % 128;
                int nextParity = next % 2;
                Account account = getAccount();
                // The no-exception header must precede the payload, because Binder callers read an
                // exception header before any result.
                reply.writeNoException();
                // The Account goes into reply through zzc.zzd; the proxy reads this reply with
                // zzc.zza and Account.CREATOR.
                com.google.android.gms.internal.common.zzc.zzd(reply, account);
                int finalStep = flowSeed + 123;
                flowState = finalStep % 128;
                int finalParity = finalStep % 2;
                return true;
            }
            return false;
        }

        // Decodes a string from pairs of encrypted ints with a 16-round Feistel cipher.
        private static void decode(int[] encoded, int length, Object[] result) {
            // Every failure, reflective ones included, ends in the outer catch and is rethrown
            // unchanged through sneakyThrow, so callers see the original exception type without a
            // throws clause.
            try {
                int zero = 2 % 2;
                BlowfishBlock block = new BlowfishBlock();
                char[] halves = new char[4];
                // Each input int yields two chars, so output holds twice as many chars as encoded
                // has ints; length later cuts this down.
                char[] output = new char[encoded.length * 2];
                int[] keyTable = IAccountAccessor.Stub.keys;
                Throwable failure;
                decoding: {
                    // First pass over the key table: each masked key is mapped through the
                    // reflective method cached under -61402054, and only the length of the
                    // resulting array is used afterwards.
                    if (keyTable != null) {
                        int step = decodeSeed + 23;
                        decodeState = step % 128;
                        int parity = step % 2;
                        int keyCount = keyTable.length;
                        int[] unmasked = new int[keyCount];
                        for (int index = 0; index < keyCount; index++) {
                            int key = keyTable[index];
                            int intValue;
                            try {
                                Object[] args = {key};
                                // The Method is resolved once and memoized under this int key, so
                                // later calls, including the second pass below, skip resolveClass
                                // and getMethod.
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    int defaultSize = View.getDefaultSize(0, 0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.resolveClass(defaultSize,
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                            10 - TextUtils.indexOf("", '0'))).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                // invoke wraps any exception the target throws, which is why
                                // failures are caught as Throwable and later unwrapped with
                                // getCause.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            unmasked[index] = intValue;
                        }
                        keyTable = unmasked;
                    }
                    // roundKeys is sized from the first unmasked table and filled from the second;
                    // both come from the same static array, so the arraycopy lengths match.
                    int keyCount = keyTable.length;
                    int[] roundKeys = new int[keyCount];
                    int[] sourceKeys = IAccountAccessor.Stub.keys;
                    if (sourceKeys != null) {
                        int sourceCount = sourceKeys.length;
                        int[] unmasked = new int[sourceCount];
                        for (int index = 0; index < sourceCount; index++) {
                            int key = sourceKeys[index];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            TextUtils.indexOf("", "", 0) + 11)).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            unmasked[index] = intValue;
                        }
                        sourceKeys = unmasked;
                    }
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                    block.index = 0;
                    while (true) {
                        // The loop reads encoded[block.index + 1], so encoded must hold an even
                        // number of ints; nothing else in this loop changes block.index, so
                        // progress depends on the reflective call after each block.
                        if (block.index < encoded.length) {
                            halves[0] = (char) (encoded[block.index] >> 16);
                            halves[1] = (char) encoded[block.index];
                            halves[2] = (char) (encoded[block.index + 1] >> 16);
                            halves[3] = (char) encoded[block.index + 1];
                            // Rebuilds each 32-bit half from two 16-bit chars; for example,
                            // 0x12345678 splits into 0x1234 and 0x5678 and recombines to
                            // 0x12345678.
                            block.left = (halves[0] << 16) + halves[1];
                            block.right = (halves[2] << 16) + halves[3];
                            // reverseKeys is applied to roundKeys before the rounds and again
                            // after them, bracketing every block the same way.
                            BlowfishBlock.reverseKeys(roundKeys);
                            // Sixteen Feistel rounds: left is XORed with round key i and fed to
                            // roundFunction, the reflective method combines that result with the
                            // block into the new right half, and the old right becomes left.
                            for (int round = 0; round < 16; round++) {
                                block.left ^= roundKeys[round];
                                int mixed = BlowfishBlock.roundFunction(block.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = block;
                                    args[2] = block;
                                    args[1] = mixed;
                                    args[0] = block;
                                    Object method = ReflectionCache.cache.get(2048236320);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                                (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                                10 - TextUtils.indexOf("", '0', 0)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.cache.put(2048236320, method);
                                    }
                                    // Errors here are unwrapped and rethrown at once rather than
                                    // kept in failure, so a failing round aborts the whole decode.
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                block.left = block.right;
                                block.right = intValue;
                            }
                            // Undoes the last round's swap, then XORs in round keys 16 and 17,
                            // which is why roundKeys needs at least 18 entries.
                            int swapped = block.left;
                            block.left = block.right;
                            block.right = swapped;
                            block.right ^= roundKeys[16];
                            block.left ^= roundKeys[17];
                            int leftValue = block.left;
                            int rightValue = block.right;
                            halves[0] = (char) (block.left >>> 16);
                            halves[1] = (char) block.left;
                            halves[2] = (char) (block.right >>> 16);
                            halves[3] = (char) block.right;
                            BlowfishBlock.reverseKeys(roundKeys);
                            // A block that started at int index i fills output chars 2i through
                            // 2i+3, with the high half of each int first.
                            output[block.index * 2] = halves[0];
                            output[block.index * 2 + 1] = halves[1];
                            output[block.index * 2 + 2] = halves[2];
                            output[block.index * 2 + 3] = halves[3];
                            try {
                                // The reflective call cached under -1011381575 receives the block
                                // twice; on success the loop continues with the next block, and on
                                // failure the throwable is kept and the loop is left.
                                Object[] args = {block, block};
                                Object method = ReflectionCache.cache.get(-1011381575);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                            TextUtils.indexOf("", "") + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1011381575, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        // Only the first length chars of output become the result; length must not
                        // exceed twice encoded.length, or the String constructor throws.
                        String text = new String(output, 0, length);
                        int step = decodeSeed + 37;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        result[0] = text;
                        return;
                    }
                }
                // Reached only after a reflective failure in the key passes or in the per-block
                // call; the cause of an InvocationTargetException is thrown first, so the target's
                // own exception surfaces.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Relies on erasure: the cast to T is unchecked, so any Throwable, checked or not, is
         * thrown as is; the RuntimeException return type lets callers write throw
         * sneakyThrow(...).
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Client-side proxy built by asInterface; it sends getAccount as transaction code 2, the
         * code the Stub's dispatch method answers.
         */
        public static final class zza extends com.google.android.gms.internal.common.zza implements IAccountAccessor {

            private static int decodeState;
            private static int decodeSeed = 1;
            private static int flowSeed = 1;
            private static int flowState;
            /**
             * Encoded source characters; decode reads from offset up to offset plus length, so
             * that span must lie inside this array.
             */
            private static char[] encoded = {};
            /**
             * A fixed long mixed into every character by the reflective call cached under
             * 1857306722, together with the index and the key.
             */
            private static long seed = 3252822303595154926L;

            /**
             * Package-private; within this file only asInterface constructs it, passing the binder
             * on to the base class with the decoded descriptor.
             */
            zza(IBinder binder) {
                super(binder, descriptor());
            }

            private static String descriptor() {
                // offset is the drawing cache size shifted down 24 bits, key is -1 minus the bits
                // per pixel reported for format 0, and length is 55 because the green channel of
                // color 0 is 0.
                int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                int length = Color.green(0) + 55;
                Object[] result = new Object[1];
                decode(offset, key, length, result);
                return ((String) result[0]).intern();
            }

            @Override
            public final Account getAccount() throws RemoteException {
                int zero = 2 % 2;
                int step = flowSeed + 111;
                flowState = step % 128;
                int parity = step % 2;
                // Sends transaction 2 with the parcel from zza(), then reads an Account out of the
                // returned parcel with Account.CREATOR.
                Parcel parcel = zzB(2, zza());
                Account account = (Account) com.google.android.gms.internal.common.zzc.zza(parcel, Account.CREATOR);
                // The reply parcel is recycled only after the Account has been read from it, since
                // it must not be used after recycling.
                parcel.recycle();
                int finalStep = flowState + 3;
                flowSeed = finalStep % 128;
                int finalParity = finalStep % 2;
                return account;
            }

            // Decodes a string from the encoded characters, mixing each with the seed and key.
            private static void decode(int offset, char key, int length, Object[] result) {
                // Two passes: the first turns each encoded char into a long through reflective
                // calls, and the second narrows those longs to chars; any failure is rethrown
                // through sneakyThrow.
                try {
                    int zero = 2 % 2;
                    ScanOptions cursor = new ScanOptions();
                    long[] values = new long[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        // position is captured before the reflective calls, which receive the
                        // cursor, so the value is stored at the index this iteration began with.
                        int position = cursor.index;
                        char ch = encoded[offset + cursor.index];
                        Throwable failure;
                        decoding: {
                            long longValue;
                            try {
                                // The char is widened to int and mapped to a long by the method
                                // cached under -61670173, then mixed with the current index, seed
                                // and key by the method cached under 1857306722.
                                Object[] args = {(int) ch};
                                Object method = ReflectionCache.cache.get(-61670173);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                            11 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61670173, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            long index = cursor.index;
                            long seedValue = seed;
                            long mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seedValue;
                                args[1] = index;
                                args[0] = longValue;
                                Object method = ReflectionCache.cache.get(1857306722);
                                if (method == null) {
                                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                                    char marker = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.resolveClass(resolveSizeAndState, marker,
                                            12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("", long.class, long.class, long.class, int.class);
                                    ReflectionCache.cache.put(1857306722, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            values[position] = mixed;
                            try {
                                // The cursor is passed to the method cached under -281088283; the
                                // loop ends only once cursor.index reaches length, and nothing
                                // else in the loop changes it.
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                            View.MeasureSpec.getSize(0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            int step = decodeSeed + 99;
                            decodeState = step % 128;
                            int parity = step % 2;
                            continue;
                        }
                        // Failures in any of the three calls land here; the unwrapped cause is
                        // thrown if present, otherwise the throwable itself.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    char[] chars = new char[length];
                    // The cursor is reset to 0 so the second pass walks the same indexes from the
                    // start.
                    cursor.index = 0;
                    int step = decodeState + 59;
                    decodeSeed = step % 128;
                    while (true) {
                        int parity = step % 2;
                        if (cursor.index < length) {
                            // The cast keeps only the low 16 bits of each mixed value; for
                            // example, 0x12345678L becomes char 0x5678.
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                // This uses the same cache key as the first pass, so the Method
                                // resolved there is reused, and this branch runs only if that
                                // entry is missing.
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    int sizeBits = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                    char marker = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.resolveClass(sizeBits, marker,
                                            12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            step = decodeSeed + 15;
                            decodeState = step % 128;
                            continue;
                        }
                        // chars has exactly length entries, so the result is length characters
                        // long, 55 for the descriptor.
                        result[0] = new String(chars);
                        return;
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * The same erasure-based rethrow as Stub's, used here by this class's decode.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
