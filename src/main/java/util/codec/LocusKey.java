/*
 * Wraps a string id together with a LocusId, and bases equality and hashing on the id alone.
 * equals hands this and the other object to equalsDispatch, which checks identity, then null, then
 * exact runtime class, and finally compares the ids. toString joins a prefix, the id's length with
 * a label, and a suffix; decode produces the prefix, label and suffix text. decode looks up two
 * helper methods by reflection and stores them in ReflectionCache under fixed integer keys, so
 * later calls reuse them.
 */
package util.codec;

import android.content.LocusId;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class LocusKey {
    // Counters that are only stepped, never used for results.
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * XORed with a fixed constant in decode to form the mask applied to every value the transform
     * helper returns.
     */
    private static long decodeMask = 966679252313623053L;
    /**
     * This is the only field read by equals and hashCode; buildLabelInfo calls length() on it, so
     * toString needs it non-null.
     */
    private String id;
    private LocusId locusId;

    // Equality check behind equals(); args holds {this, other}.
    public static Object equalsDispatch(Object[] args, int seed, int negatedSeed, int identity) {
        Boolean result;
        LocusKey self = (LocusKey) args[0];
        Object other = args[1];
        // A same-reference match returns true before any field is read.
        if (self == other) {
            primaryCounter = (secondaryCounter + 51) % 128;
            result = true;
        } else if (other == null) {
            primaryCounter = (secondaryCounter + 39) % 128;
            secondaryCounter = (primaryCounter + 5) % 128;
            result = false;
        } else if (self.getClass() != other.getClass()) {
            secondaryCounter = (primaryCounter + 43) % 128;
            result = false;
        } else {
            String otherId = ((LocusKey) other).id;
            String selfId = self.id;
            // Two null ids count as equal; otherwise String.equals decides, which agrees with
            // hashCode since both use only id.
            result = Boolean.valueOf(selfId == null ? otherId == null : selfId.equals(otherId));
        }
        return result;
    }

    // Turns the encoded chars into a string in result[0], using reflectively loaded helpers.
    private static void decode(char[] chars, int key, Object[] result) {
        try {
            // The loop index lives in sizePair.first and is changed only through the reflective
            // advance call, so each loop ends only if that helper moves it forward;
            // sizePair.second carries the key to the helpers.
            SizePair sizePair = new SizePair();
            sizePair.second = key;
            long[] values = new long[chars.length];
            sizePair.first = 0;
            while (sizePair.first < chars.length) {
                decodeCounter = (decodeSeed + 73) % 128;
                int index = sizePair.first;
                char current = chars[sizePair.first];
                long value;
                try {
                    Object[] args = {Integer.valueOf(current), sizePair, sizePair};
                    // The helper Method is resolved once, cached under this key, and then reused
                    // by every later decode call.
                    Object transform = ReflectionCache.cache.get(1805159722);
                    if (transform == null) {
                        int classIndex = -1 - ExpandableListView.getPackedPositionChild(0L);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        transform = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) (54146
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                10 - android.os.Process.getGidForName("")))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, transform);
                    }
                    // Receives the current char and the pair; its Long result is the raw value for
                    // this slot.
                    value = (Long) ((Method) transform).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Each value is masked here, then narrowed to a char in the second pass.
                values[index] = value ^ (decodeMask ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {sizePair, sizePair};
                    Object advance = ReflectionCache.cache.get(-463661606);
                    if (advance == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int classIndex = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        char classKey = (char) (KeyEvent.keyCodeFromString("") + 54145);
                        float maxVolume = AudioTrack.getMaxVolume();
                        advance = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, advance);
                    }
                    ((Method) advance).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass keeps the low 16 bits of each value as a char; empty input gives an
            // empty string because neither loop runs.
            char[] decoded = new char[chars.length];
            // The index is reset so the advance helper can drive the second pass from the start.
            sizePair.first = 0;
            while (sizePair.first < chars.length) {
                decodeCounter = (decodeSeed + 23) % 128;
                decoded[sizePair.first] = (char) (int) values[sizePair.first];
                try {
                    Object[] args = {sizePair, sizePair};
                    Object advance = ReflectionCache.cache.get(-463661606);
                    if (advance == null) {
                        advance = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                11 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, advance);
                    }
                    ((Method) advance).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            result[0] = new String(decoded);
        } catch (Throwable th) {
            // rethrow lets a checked Throwable from reflection escape without wrapping or a throws
            // clause.
            throw rethrow(th);
        }
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        if (str == null) {
            int current = secondaryCounter;
            primaryCounter = (current + 71) % 128;
            primaryCounter = (current + 87) % 128;
            return 31;
        }
        // Adds 31 to the id's hash, so a null id and an id whose hashCode is 0 both give 31; the
        // sum wraps on int overflow.
        return str.hashCode() + 31;
    }

    @Override
    public final String toString() {
        char[] prefixChars = {};
        // getKeyRepeatTimeout is in milliseconds, so any value below 65536 shifts to 0 and the key
        // stays 28643.
        int keyRepeatTimeout = 28643 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] prefixOut = new Object[1];
        decode(prefixChars, keyRepeatTimeout, prefixOut);
        // intern returns the pooled canonical instance of the decoded text.
        String prefix = ((String) prefixOut[0]).intern();
        StringBuilder builder = new StringBuilder(prefix).append(buildLabelInfo());
        // A single encoded char decodes to the text appended after the label.
        char[] suffixChars = {'\ue3df'};
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of getMaxVolume picks 1, 0 or -1, which is subtracted from 39360 to form the
        // key.
        int suffixKey = 39360 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] suffixOut = new Object[1];
        decode(suffixChars, suffixKey, suffixOut);
        String string = builder.append(((String) suffixOut[0]).intern()).toString();
        int next = secondaryCounter + 121;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            int crash = 89 / 0;
        }
        return string;
    }

    /**
     * Returns the stored LocusId unchanged; it plays no part in equals or hashCode.
     */
    public final LocusId getLocusId() {
        int current = secondaryCounter;
        primaryCounter = (current + 45) % 128;
        LocusId locusId = this.locusId;
        int next = current + 39;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            int crash = 40 / 0;
        }
        return locusId;
    }

    private String buildLabelInfo() {
        int length = id.length();
        // Begins with the id's length in decimal, for example "5" for a five-char id, before the
        // decoded label text is appended.
        StringBuilder builder = new StringBuilder().append(length);
        char[] chars = {};
        int deadCharKey = 17623 - KeyEvent.getDeadChar(0, 0);
        Object[] out = new Object[1];
        decode(chars, deadCharKey, out);
        String label = builder.append(((String) out[0]).intern()).toString();
        int next = primaryCounter + 77;
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 12 / 0;
        }
        return label;
    }

    @Override
    public final boolean equals(Object obj) {
        // Packs this and obj in the order equalsDispatch reads them, then unboxes its Boolean
        // result.
        return (Boolean) equalsDispatch(new Object[]{this, obj}, 1708254663, -1708254663, System.identityHashCode(this));
    }

    /**
     * Generic erasure lets the cast to T pass for any Throwable, so it is thrown unchecked; the
     * RuntimeException return type only lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
