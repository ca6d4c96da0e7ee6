/*
 * Runs a deferred measurement step: it caps a delay against a limit read from the service, stores
 * that delay and a decoded key/value pair in the shared Bundle, logs an event carrying that
 * Bundle, writes a decoded message to the listener's log and finally finishes the broadcast's
 * PendingResult when one was given. Every key, value and message is produced by decodeString,
 * which rebuilds characters from an encoded array, a static table and a seed, and hands the result
 * back through a one-element array. The static counters are shared by every instance and every
 * call, and their parity picks branches in both methods.
 */
package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ScanRegion;
import util.codec.ReflectionCache;

final class zzfs implements Runnable {


    /**
     * Updated modulo 128 in decodeString together with stateIndex; the parity of their sums
     * selects the pair-reading branch and the XOR branch there.
     */
    private static int nextState;
    private static int stateIndex = 1;
    /**
     * Updated modulo 128 in run together with sequenceCounter.
     */
    private static int sequenceState = 1;
    private static int sequenceCounter;
    private final Bundle zzc;
    private final BroadcastReceiver.PendingResult zzf;
    private final Context zzd;
    private final long zzb;
    private final zzew zze;
    private final zzga zza;
    /**
     * Table that decodeString first maps character by character through a cached reflective
     * method; pair positions computed as row * gridWidth + column index into the mapped copy, so
     * it must be large enough for every such index.
     */
    private static char[] keyChars = {};
    /**
     * Mapped through the same reflective method as the table to give gridWidth, the row length
     * used in every index calculation.
     */
    private static char keySeed = '\u67e9';

    /**
     * Stores the inputs run needs; pendingResult may be null, which run checks before finishing
     * it.
     */
    zzfs(zzfq measurementReceiverHelper, zzga appService, long delayMillis, Bundle params, Context context, zzew listener, BroadcastReceiver.PendingResult pendingResult) {
        this.zza = appService;
        this.zzb = delayMillis;
        this.zzc = params;
        this.zzd = context;
        this.zze = listener;
        this.zzf = pendingResult;
    }

    @Override
    public final void run() {
        int zero = 2 % 2;
        // Limit read from the service; it is applied only when positive, otherwise the
        // constructor's delay passes through unchanged.
        long zza = this.zza.zzc().zzh.zza();
        long delay = this.zzb;
        if (zza > 0) {
            int counter = sequenceCounter;
            int step = counter + 85;
            sequenceState = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Keep the delay below the stored limit and positive.
            if (delay >= zza || delay <= 0) {
                // For a limit of 5000, a delay of 8000 or 0 becomes 4999, while a delay of 3000 is
                // kept.
                delay = zza - 1;
                counter += 3;
                sequenceState = counter % 128;
                int parity = counter % 2;
            }
        }
        // Only a positive delay is stored, so with a non-positive limit and a non-positive delay
        // the Bundle gets no long entry.
        if (delay > 0) {
            Bundle bundle = this.zzc;
            char[] longKeyChars = {};
            // Color.green(0) is 0, so the decoded length is 15 plus the shifted key-repeat delay;
            // the key byte is derived the same way.
            int green = Color.green(0) + 15;
            int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
            byte longKeyCipher = (byte) ((keyRepeatDelay >> 16) + 62);
            Object[] longKeyResult = new Object[1];
            decodeString(longKeyChars, green, longKeyCipher, longKeyResult);
            String longKey = (String) longKeyResult[0];
            // intern returns the canonical String instance for the decoded key.
            bundle.putLong(longKey.intern(), delay);
        }
        // Unlike the delay, this pair is written on every run, replacing any earlier value under
        // the same key.
        Bundle extras = this.zzc;
        char[] stringKeyChars = {};
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        int stringKeyLength = (maximumFlingVelocity >> 16) + 4;
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        byte stringKeyCipher = (byte) (95 - (longPressTimeout >> 16));
        Object[] stringKeyResult = new Object[1];
        decodeString(stringKeyChars, stringKeyLength, stringKeyCipher, stringKeyResult);
        String stringKey = (String) stringKeyResult[0];
        String internedKey = stringKey.intern();
        char[] stringValueChars = {};
        int green = Color.green(0);
        int stringValueLength = 18 - green;
        float length = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the key byte is 75.
        byte stringValueCipher = (byte) (75 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)));
        Object[] stringValueResult = new Object[1];
        decodeString(stringValueChars, stringValueLength, stringValueCipher, stringValueResult);
        String stringValue = (String) stringValueResult[0];
        extras.putString(internedKey, stringValue.intern());
        // The Bundle is fully filled before this call, so the logged event carries the delay and
        // the pair stored above.
        zzhb eventLogger = zzga.zza(this.zzd, null).zzh();
        Bundle eventParams = this.zzc;
        char[] firstChars = {};
        int deadChar = 4 + KeyEvent.getDeadChar(0, 0);
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        byte firstCipher = (byte) (105 + normalizeMetaState);
        Object[] firstResult = new Object[1];
        decodeString(firstChars, deadChar, firstCipher, firstResult);
        String firstValue = (String) firstResult[0];
        String internedFirst = firstValue.intern();
        char[] secondChars = {};
        int secondLength = 4 - Color.green(0);
        int tapTimeout = ViewConfiguration.getTapTimeout();
        byte secondCipher = (byte) ((tapTimeout >> 16) + 50);
        Object[] secondResult = new Object[1];
        decodeString(secondChars, secondLength, secondCipher, secondResult);
        String secondValue = (String) secondResult[0];
        eventLogger.zza(internedFirst, secondValue.intern(), eventParams);
        // The message goes to the listener's log after the event is logged.
        zzey errorLog = this.zze.zzx();
        char[] messageChars = {};
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        int messageLength = 25 + (minimumFlingVelocity >> 16);
        int gidForName = android.os.Process.getGidForName("");
        byte messageCipher = (byte) (gidForName + 47);
        Object[] messageResult = new Object[1];
        decodeString(messageChars, messageLength, messageCipher, messageResult);
        String message = (String) messageResult[0];
        errorLog.zza(message.intern());
        // finish releases the broadcast; it comes after all logging so the receiver is kept until
        // that work is done.
        BroadcastReceiver.PendingResult pendingResult = this.zzf;
        if (pendingResult != null) {
            int finishStep = sequenceCounter + 19;
            sequenceState = finishStep % 128;
            int finishParity = finishStep % 2;
            pendingResult.finish();
            if (finishParity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
        // Counter bookkeeping only; nothing below reads these values in this call.
        int endStep = sequenceState + 103;
        sequenceCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    // Decodes an obfuscated string of the given length into out[0], using reflectively cached helpers.
    private static void decodeString(char[] encoded, int length, byte key, Object[] out) {
        // Any Throwable from the reflective steps ends up in the outer catch and is rethrown
        // unchanged through sneakyThrow, so callers see the original exception type.
        try {
            int zero = 2 % 2;
            // Mutable holder passed to the reflective calls; left is the current pair position,
            // topEdge and leftEdge hold the pair's two characters, and right, top, depth and
            // bottom are read after the first reflective call, which receives this holder.
            ScanRegion state = new ScanRegion();
            char[] alphabet = keyChars;
            Throwable failure;
            // A failure in one of the reflective steps breaks out of this block to the code after
            // it, which rethrows the cause when present, since Method.invoke wraps exceptions in
            // InvocationTargetException.
            decoding: {
                // The mapped copy replaces only the local alphabet; keyChars itself is left
                // unchanged.
                if (alphabet != null) {
                    int count = alphabet.length;
                    char[] mapped = new char[count];
                    for (int index = 0; index < count; index++) {
                        char source = alphabet[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) source};
                            // Looked up once and cached under a fixed int key; the seed mapping
                            // below uses the same key, so whichever runs first loads the method
                            // for both.
                            Object method = ReflectionCache.entries.get(-61759546);
                            if (method == null) {
                                int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1, (char) (54145 - (scrollBarFadeDuration >> 16)), (fadingEdgeLength >> 16) + 11)).getMethod("", int.class);
                                ReflectionCache.entries.put(-61759546, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    alphabet = mapped;
                }
                // gridWidth comes from the same one-int-argument method used for the table.
                char seed = keySeed;
                char gridWidth;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.entries.get(-61759546);
                    if (method == null) {
                        int indexOf = TextUtils.indexOf("", '0');
                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                        method = ((Class) ReflectionCache.loadClass(indexOf + 1, (char) (54146 + lastIndexOf), 11 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                        ReflectionCache.entries.put(-61759546, method);
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // For an odd length the last character is decoded alone by subtracting the key;
                // with length 5, pairLimit is 4, decoded[4] = encoded[4] - key, and positions 0–1
                // and 2–3 go through the pair loop.
                char[] decoded = new char[length];
                int pairLimit;
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    decoded[pairLimit] = (char) (encoded[pairLimit] - key);
                } else {
                    pairLimit = length;
                }
                // A length of 0 or 1 skips the pair loop entirely.
                if (pairLimit > 1) {
                    int pairStep = nextState + 15;
                    stateIndex = pairStep % 128;
                    int pairParity = pairStep % 2;
                    state.left = 0;
                    while (state.left < pairLimit) {
                        int step = stateIndex + 111;
                        nextState = step % 128;
                        pair: {
                            // On an odd step both characters are read from the same position, so
                            // they are always equal and the pair is decoded by key subtraction; on
                            // an even step the two neighbours are read.
                            if (step % 2 != 0) {
                                state.topEdge = encoded[state.left];
                                state.leftEdge = encoded[state.left];
                                if (state.topEdge == state.leftEdge) {
                                    // Equal characters are decoded by plain subtraction: with key
                                    // 10, two characters of 107 both become 97.
                                    decoded[state.left] = (char) (state.topEdge - key);
                                    decoded[state.left + 1] = (char) (state.leftEdge - key);
                                    break pair;
                                }
                            } else {
                                state.topEdge = encoded[state.left];
                                state.leftEdge = encoded[state.left + 1];
                                if (state.topEdge == state.leftEdge) {
                                    decoded[state.left] = (char) (state.topEdge - key);
                                    decoded[state.left + 1] = (char) (state.leftEdge - key);
                                    break pair;
                                }
                            }
                            int position;
                            try {
                                // The 13-argument call receives the holder and gridWidth, and its
                                // result is compared with state.bottom to choose one of three
                                // cases.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.entries.get(1683327277);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int red = Color.red(0);
                                    int defaultSize = View.getDefaultSize(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), (char) (54145 - red), 11 + defaultSize)).getMethod("", Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.entries.put(1683327277, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // Three cases follow: a match uses a second reflective call for the
                            // first index, the same row shifts both columns back by one, and
                            // otherwise the columns are swapped across rows.
                            if (position == state.bottom) {
                                int first;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.entries.get(2135900775);
                                    if (method == null) {
                                        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength() >> 16;
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.loadClass(fadingEdgeLength, (char) (54145 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))), 11 - (android.os.Process.myPid() >> 22))).getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                                        ReflectionCache.entries.put(2135900775, method);
                                    }
                                    first = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // This failure is rethrown here, unwrapped, instead of going
                                    // through the labelled block; the outer catch still passes it
                                    // on unchanged.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                int second = state.top * gridWidth + state.bottom;
                                decoded[state.left] = alphabet[first];
                                decoded[state.left + 1] = alphabet[second];
                            } else if (state.right == state.top) {
                                // Adding gridWidth - 1 before the modulo steps back one column
                                // with wrap-around: with gridWidth 5, column 0 becomes 4 and
                                // column 3 becomes 2.
                                state.depth = (state.depth + gridWidth - 1) % gridWidth;
                                state.bottom = (state.bottom + gridWidth - 1) % gridWidth;
                                int first = state.right * gridWidth + state.depth;
                                int second = state.top * gridWidth + state.bottom;
                                decoded[state.left] = alphabet[first];
                                decoded[state.left + 1] = alphabet[second];
                            } else {
                                int first = state.right * gridWidth + state.bottom;
                                int second = state.top * gridWidth + state.depth;
                                decoded[state.left] = alphabet[first];
                                decoded[state.left + 1] = alphabet[second];
                            }
                        }
                        // Advances by two after every case, including the equal-pair shortcut.
                        state.left += 2;
                    }
                }
                int xorStep = stateIndex + 55;
                nextState = xorStep % 128;
                int xorParity = xorStep % 2;
                int index = 0;
                // stateIndex does not change inside this loop, so every pass takes the same
                // branch: either each character is XORed and the index advances by one, or the
                // index jumps by 75 and only positions 0, 75, 150 and so on are XORed.
                while (index < length) {
                    int step = stateIndex + 33;
                    nextState = step % 128;
                    if (step % 2 != 0) {
                        decoded[index] ^= 0x227f;
                        index += 75;
                        continue;
                    }
                    decoded[index] ^= 0x359a;
                    index++;
                }
                String text = new String(decoded);
                int lastStep = nextState + 105;
                stateIndex = lastStep % 128;
                if (lastStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // out[0] is set only on success; on failure an exception propagates and out is
                // left untouched.
                out[0] = text;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so a checked Throwable passes through without
        // wrapping; the RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
