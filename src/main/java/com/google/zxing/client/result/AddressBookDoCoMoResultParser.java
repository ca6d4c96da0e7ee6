/*
 * Parses a scanned Result into an AddressBookParsedResult, but only when its massaged text begins
 * with a decoded prefix and carries a name entry. parse delegates to parseAddressBook.
 * parseAddressBook builds every prefix and field key at run time with decodeText or decodeBytes.
 * Each of these writes its String into a one-element out array, and the key is then interned and
 * passed to the inherited matchPrefixedField or matchSinglePrefixedField with ';' as terminator.
 * Both decoders call methods found by reflection, which are looked up once and kept in
 * ReflectionCache.cache under int keys. Static counters are shared by all methods, and every write
 * stores a sum modulo 128, so they stay within 0..127.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ColorCode;
import util.codec.ReflectionCache;

/**
 * Every field is static, so the counters and keys are shared across all instances and all calls.
 */
public final class AddressBookDoCoMoResultParser extends AbstractDoCoMoResultParser {
    /**
     * decodeCounter and decodeCounterMirror are advanced only by decodeText and decodeBytes.
     */
    private static int decodeCounter = 0;
    private static int decodeCounterMirror = 1;
    /**
     * textKey goes with each shifted char to the transform in decodeText. byteKeyChar, byteKeyInt
     * and byteKeyLong are each XORed with one 64-bit mask and folded into every char that
     * decodeBytes produces.
     */
    private static int textKey = 1202472615;
    private static char byteKeyChar = 17854;
    private static int byteKeyInt = 1149973099;
    private static long byteKeyLong = -1881291483650439746L;
    /**
     * parseCounter and parseCounterMirror are advanced by parse, parseAddressBook and formatName.
     */
    private static int parseCounter = 0;
    private static int parseCounterMirror = 1;

    /**
     * On the path that reaches its return, hands back parseAddressBook's result unchanged, so it
     * yields null whenever the text lacks the prefix or a name entry.
     */
    @Override
    public final ParsedResult parse(Result result) {
        int zero = 2 % 2;
        int step = parseCounter + 5;
        parseCounterMirror = step % 128;
        if (step % 2 == 0) {
            parseAddressBook(result);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        AddressBookParsedResult parsed = parseAddressBook(result);
        int exitStep = parseCounterMirror + 109;
        parseCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return parsed;
    }

    /**
     * Works in a fixed order: check the prefix, require a name, then read each optional field,
     * decoding each key just before its lookup.
     */
    public final AddressBookParsedResult parseAddressBook(Result result) {
        int zero = 2 % 2;
        int entryStep = parseCounter + 61;
        parseCounterMirror = entryStep % 128;
        int entryParity = entryStep % 2;
        // getMassagedText is inherited; every later lookup reads only rawText.
        String rawText = getMassagedText(result);
        char[] prefixChars = {};
        int prefixBase = 90 - ExpandableListView.getPackedPositionType(0L);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign test maps a float to -1, 0 or 1, so prefixRotation is 0, 1 or 2; the same idiom
        // recurs for the other decode parameters.
        int prefixRotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
        int prefixLength = 7 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] prefixOut = new Object[1];
        // decodeText returns void, so the decoded prefix comes back in prefixOut[0], which is read
        // once.
        decodeText(prefixChars, prefixBase, prefixRotation, false, prefixLength, prefixOut);
        // Text without the prefix ends parsing with null before any field is read.
        if (!rawText.startsWith(((String) prefixOut[0]).intern())) {
            int missStep = parseCounterMirror + 5;
            parseCounter = missStep % 128;
            if (missStep % 2 != 0) {
                throw null;
            }
            return null;
        }
        char[] nameKeyChars = {10, 65526};
        int nameKeyBase = TextUtils.indexOf("", "", 0, 0) + 89;
        long uptimeMillis = SystemClock.uptimeMillis();
        int nameKeyRotation = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        float complexToFloat = TypedValue.complexToFloat(0);
        int nameKeyLength = 2 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] nameKeyOut = new Object[1];
        // This key is decoded with reverse true, so its shifted, transformed and rotated chars
        // come out in reverse order.
        decodeText(nameKeyChars, nameKeyBase, nameKeyRotation, true, nameKeyLength, nameKeyOut);
        String[] rawName = AbstractDoCoMoResultParser.matchPrefixedField(((String) nameKeyOut[0]).intern(), rawText, ';', true);
        // The name is mandatory: when matchPrefixedField finds no match and returns null, the
        // whole parse returns null.
        if (rawName == null) {
            int noNameStep = parseCounter + 11;
            parseCounterMirror = noNameStep % 128;
            int noNameParity = noNameStep % 2;
            return null;
        }
        // Only the first matched value is used as the name.
        String formatName = formatName(rawName[0]);

        char[] pronunciationChars = {};
        char[] pronunciationKey = {};
        int pronunciationOffset = ExpandableListView.getPackedPositionGroup(0L);
        char[] pronunciationMix = {};
        char pronunciationSeed = (char) (View.resolveSizeAndState(0, 0, 0) + 9037);
        Object[] pronunciationOut = new Object[1];
        // decodeBytes takes a key array, an offset added to mix[2], a mix array and a seed XORed
        // into key[0]; the decoded key comes back in pronunciationOut[0].
        decodeBytes(pronunciationChars, pronunciationKey, pronunciationOffset, pronunciationMix, pronunciationSeed, pronunciationOut);
        // matchSinglePrefixedField yields one value, which is cast to String, whereas
        // matchPrefixedField yields every match as an array.
        String pronunciation = (String) matchSinglePrefixedField(((String) pronunciationOut[0]).intern(), rawText, ';',
                true);

        char[] phoneChars = {};
        char[] phoneKey = {};
        int phoneOffset = TextUtils.indexOf("", "");
        char[] phoneMix = {};
        char phoneSeed = (char) (17101 - Color.red(0));
        Object[] phoneOut = new Object[1];
        decodeBytes(phoneChars, phoneKey, phoneOffset, phoneMix, phoneSeed, phoneOut);
        String[] phoneNumbers = AbstractDoCoMoResultParser.matchPrefixedField(((String) phoneOut[0]).intern(), rawText, ';', true);

        char[] emailChars = {};
        int emailBase = 90 - (ViewConfiguration.getEdgeSlop() >> 16);
        int emailRotation = View.resolveSizeAndState(0, 0, 0) + 1;
        int emailLength = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] emailOut = new Object[1];
        decodeText(emailChars, emailBase, emailRotation, false, emailLength, emailOut);
        String[] emails = AbstractDoCoMoResultParser.matchPrefixedField(((String) emailOut[0]).intern(), rawText, ';', true);

        char[] noteChars = {};
        char[] noteKey = {};
        long noteUptime = SystemClock.uptimeMillis();
        // noteOffset is a large negative constant plus -1, 0 or 1. decodeBytes casts it to char
        // before adding it to mix[2], so only its low 16 bits matter.
        int noteOffset = (noteUptime < 0L ? -1 : noteUptime == 0L ? 0 : 1) - 2009199985;
        char[] noteMix = {};
        char noteSeed = (char) (21589 - Drawable.resolveOpacity(0, 0));
        Object[] noteOut = new Object[1];
        decodeBytes(noteChars, noteKey, noteOffset, noteMix, noteSeed, noteOut);
        // This lookup passes false as its last argument, unlike every other field.
        String note = (String) matchSinglePrefixedField(((String) noteOut[0]).intern(), rawText, ';',
                false);

        char[] addressChars = {};
        char[] addressKey = {};
        int addressOffset = View.getDefaultSize(0, 0);
        char[] addressMix = {};
        char addressSeed = (char) (Color.argb(0, 0, 0, 0) + 37658);
        Object[] addressOut = new Object[1];
        decodeBytes(addressChars, addressKey, addressOffset, addressMix, addressSeed, addressOut);
        String[] addresses = AbstractDoCoMoResultParser.matchPrefixedField(((String) addressOut[0]).intern(), rawText, ';', true);

        char[] birthdayChars = {};
        int birthdayBase = 90 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int birthdayRotation = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3;
        int birthdayLength = KeyEvent.getDeadChar(0, 0) + 5;
        Object[] birthdayOut = new Object[1];
        decodeText(birthdayChars, birthdayBase, birthdayRotation, false, birthdayLength, birthdayOut);
        String birthday = (String) matchSinglePrefixedField(((String) birthdayOut[0]).intern(), rawText, ';',
                true);
        // A birthday is kept only when isStringOfDigits accepts it as an 8-digit string.
        if (!isStringOfDigits(birthday, 8)) {
            int badDateStep = parseCounter + 59;
            parseCounterMirror = badDateStep % 128;
            if (badDateStep % 2 == 0) {
                int crash = 4 / 0;
            }
            // Clearing the date instead of returning null keeps the other fields of the record
            // when only the date is malformed.
            birthday = null;
        }

        char[] urlChars = {};
        char[] urlKey = {};
        int urlOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        char[] urlMix = {};
        char urlSeed = (char) (38810 - android.os.Process.getGidForName(""));
        Object[] urlOut = new Object[1];
        decodeBytes(urlChars, urlKey, urlOffset, urlMix, urlSeed, urlOut);
        String[] urls = AbstractDoCoMoResultParser.matchPrefixedField(((String) urlOut[0]).intern(), rawText, ';', true);

        char[] orgChars = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int orgBase = 94 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int orgRotation = 2 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int orgLength = 5 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] orgOut = new Object[1];
        decodeText(orgChars, orgBase, orgRotation, false, orgLength, orgOut);
        String org = (String) matchSinglePrefixedField(((String) orgOut[0]).intern(), rawText, ';',
                true);
        // Only the name goes through maybeWrap. Optional lookups that found nothing are passed as
        // null, and null also fills the positions this parser never reads.
        return new AddressBookParsedResult(maybeWrap(formatName), null, pronunciation, phoneNumbers, null, emails, null, null,
                note, addresses, null, org, birthday, null, urls, null);
    }

    // Turns "Last,First" into "First Last".
    private static String formatName(String string) {
        int zero = 2 % 2;
        int entryStep = parseCounter + 115;
        parseCounterMirror = entryStep % 128;
        int entryParity = entryStep % 2;
        // 44 is the char code of ','. Only the first comma splits: "Doe,Jane,M" gives indexOf 3
        // and becomes "Jane,M Doe", and "Doe, Jane" keeps its space as " Jane Doe". A name without
        // a comma is returned unchanged, and a null string throws NullPointerException here.
        int indexOf = string.indexOf(44);
        if (indexOf >= 0) {
            string = string.substring(indexOf + 1) + ' ' + string.substring(0, indexOf);
        }
        int exitStep = parseCounter + 61;
        parseCounterMirror = exitStep % 128;
        int exitParity = exitStep % 2;
        return string;
    }

    // Shifts, optionally rotates and reverses the encoded chars; the text is stored in out[0].
    private static void decodeText(char[] encoded, int base, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // PointState carries the loop index, the current input char and the rotation. The loop
            // below has no increment of its own and ends only because the reflective advance call
            // receives this object.
            PointState state = new PointState();
            // encoded must hold at least length chars, or the read at encoded[state.index] throws
            // ArrayIndexOutOfBoundsException.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int loopStep = decodeCounter + 61;
                decodeCounterMirror = loopStep % 128;
                int loopParity = loopStep % 2;
                state.current = encoded[state.index];
                // Each char is first shifted by base, then replaced by whatever the cached
                // transform returns for that char and textKey.
                decoded[state.index] = (char) (base + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = textKey;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = key;
                    mixArgs[0] = (int) shifted;
                    // On the first miss the Method is found by class and name and stored under the
                    // same int key, so later chars and later calls reuse it.
                    Object mixMethod = ReflectionCache.cache.get(1488302548);
                    if (mixMethod == null) {
                        mixMethod = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
                                (char) (TextUtils.getTrimmedLength("") + 54145),
                                View.combineMeasuredStates(0, 0) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, mixMethod);
                    }
                    // Method.invoke returns a boxed Character; the cast unboxes it into the output
                    // slot.
                    decoded[position] = (Character) ((Method) mixMethod).invoke(null, mixArgs);

                    // Advances state.index.
                    Object[] advanceArgs = {state, state};
                    Object advanceMethod = ReflectionCache.cache.get(-887308328);
                    if (advanceMethod == null) {
                        int classIndex = AndroidCharacter.getMirror('0') - 48;
                        char classKey = (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        advanceMethod = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable thrown) {
                    // Method.invoke wraps an exception thrown by its target in
                    // InvocationTargetException. Rethrowing the cause surfaces that real
                    // exception, while a failure with no cause is rethrown as it is.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Rotation moves the first rotation chars to the end. For "abcde" with rotation 2,
            // slots 3-4 get "ab" and slots 0-2 get "cde", giving "cdeab". A rotation of 0 or less
            // leaves the text as it is, and a rotation above length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                // The copy is needed because both arraycopy calls write into decoded, which would
                // otherwise overwrite chars that have not yet been moved.
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc". It fills a fresh array,
            // resets state.index to 0 and again relies on the advance call to step through it.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int reverseStep = decodeCounter + 51;
                    decodeCounterMirror = reverseStep % 128;
                    int reverseParity = reverseStep % 2;
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] advanceArgs = {state, state};
                        Object advanceMethod = ReflectionCache.cache.get(-887308328);
                        if (advanceMethod == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            advanceMethod = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                decoded = reversed;
            }
            String text = new String(decoded);
            int exitStep = decodeCounter + 105;
            decodeCounterMirror = exitStep % 128;
            int exitParity = exitStep % 2;
            out[0] = text;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow without wrapping, so
            // decodeText declares no exceptions. In that case out[0] is never set.
            throw sneakyThrow(thrown);
        }
    }

    // XORs the encoded chars against a rolling key; the text is stored in out[0].
    private static void decodeBytes(char[] encoded, char[] keyChars, int offset, char[] mixChars, char seed, Object[] out) {
        try {
            int zero = 2 % 2;
            // ColorCode holds the loop position in channel and a value that is written into key
            // after each step call.
            ColorCode state = new ColorCode();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int mixLength = mixChars.length;
            char[] mix = new char[mixLength];
            // key and mix are copies, so the changes made while decoding never reach the caller's
            // arrays, and each call starts from the same inputs.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(mixChars, 0, mix, 0, mixLength);
            // keyChars needs at least 4 entries for key[state.channel % 4], and mixChars needs at
            // least 3 for mix[2]. The seed alters key[0] and the char-truncated offset alters
            // mix[2] before any char is decoded.
            key[0] ^= seed;
            mix[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.channel = 0;
            while (state.channel < length) {
                int loopStep = decodeCounter + 29;
                decodeCounterMirror = loopStep % 128;
                int loopParity = loopStep % 2;
                try {
                    Object[] firstArgs = {state};
                    Object firstMethod = ReflectionCache.cache.get(-1010293658);
                    if (firstMethod == null) {
                        firstMethod = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, firstMethod);
                    }
                    // Both index calls read only the state object; their results index mix and
                    // key, so they must fall inside those arrays.
                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.cache.get(-1221644571);
                    if (secondMethod == null) {
                        secondMethod = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, secondMethod);
                    }
                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

                    // The key char cycles through key[0..3]; for example, channel 5 uses key[1].
                    // It is multiplied by a fixed factor before the step call.
                    int scaledKey = key[state.channel % 4] * 32718;
                    char mixChar = mix[firstIndex];
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = (int) mixChar;
                    stepArgs[1] = scaledKey;
                    stepArgs[0] = state;
                    Object stepMethod = ReflectionCache.cache.get(2000121538);
                    if (stepMethod == null) {
                        int deadChar = KeyEvent.getDeadChar(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        stepMethod = ((Class) ReflectionCache.loadClass(deadChar,
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54145),
                                (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);

                    int scaledSecond = key[secondIndex] * 32718;
                    char secondMix = mix[firstIndex];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) secondMix;
                    mixArgs[0] = scaledSecond;
                    Object mixMethod = ReflectionCache.cache.get(600798867);
                    if (mixMethod == null) {
                        mixMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                11 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    // Writing back into mix and key makes the key stream roll, so each output char
                    // depends on the updates made at every earlier position.
                    mix[secondIndex] = mixed;
                    key[secondIndex] = state.value;
                    int position = state.channel;
                    char encodedChar = encoded[state.channel];
                    // The output is key[secondIndex] XOR the input char XOR the three static keys,
                    // each unmasked and narrowed to its own type. The final cast keeps the low 16
                    // bits.
                    decoded[position] = (char) (int) (key[secondIndex] ^ encodedChar ^ (byteKeyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (byteKeyInt ^ 0xe5e44f5cf60c45beL)
                            ^ (char) (int) (byteKeyChar ^ 0xe5e44f5cf60c45beL));
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The increment follows the try block, so an exception leaves through the outer
                // catch before channel moves on.
                state.channel++;
                int exitStep = decodeCounterMirror + 69;
                decodeCounter = exitStep % 128;
                int exitParity = exitStep % 2;
            }
            // An empty encoded array yields an empty string, but the key and mix preparation above
            // still runs and still needs its minimum sizes.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
