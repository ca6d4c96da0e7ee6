/*
 * Decides whether a string is an IPv4 or IPv6 address, through one shared instance built in the
 * static initializer. isValid tries isValidIpv4 first, which matches the input against a
 * MultiPattern and checks each captured group as a decimal number. Only if that fails does it try
 * isValidIpv6, which splits the input and checks hexadecimal groups, handing a final dotted tail
 * back to isValidIpv4. The strings compared against are produced at run time by decode, which maps
 * a shared char table through reflectively loaded methods and then slices, rotates, reverses and
 * shifts the result. The static counters seed, cursor, toggleLow and toggleHigh are shared by
 * every method and rewritten as they run, so the class holds mutable static state.
 */
package util.validation;

import util.codec.MultiPattern;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class to validate IPv4 and IPv6 addresses.
 */
public final class IpAddressValidator implements Serializable {

    /**
     * Counter used only inside decode; each assignment takes a sum modulo 128, so it stays in
     * 0..127.
     */
    private static int toggleLow;
    /**
     * Paired with toggleLow inside decode and starts at 1.
     */
    private static int toggleHigh = 1;
    /**
     * Counter shared by the validation methods; each assignment is a sum modulo 128, e.g. seed 1
     * plus 73 gives 74.
     */
    private static int cursor;
    /**
     * Shared source table that every decode call slices; initEncodedChars fills it before the
     * first decode runs.
     */
    private static char[] encodedChars;
    /**
     * Created only after the table is filled, because the constructor itself calls decode.
     */
    private static final IpAddressValidator INSTANCE;
    private static int seed;
    /**
     * Pattern compiled from the decoded expression; isValidIpv4 reads its capture groups, so it
     * also serves the IPv4 tail of an IPv6 address.
     */
    private final MultiPattern parser;

    static {
        // seed is set before any method reads it.
        seed = 1;
        // The table must exist before the decode call below and before the constructor runs.
        initEncodedChars();
        Object[] result = new Object[1];
        // decode returns nothing and writes its string into result[0]; this call slices 44 chars
        // from offset 0 with shift 47 and rotation 21.
        decode(new int[] { 0, 44, 47, 21 }, new byte[] { 1, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0 }, false, result);
        String expression = (String) result[0];
        INSTANCE = new IpAddressValidator();
        int step = cursor + 73;
        seed = step % 128;
        int parity = step % 2;
    }

    /**
     * Decodes the same slice as the static initializer and compiles it, so each new instance
     * repeats that work.
     */
    public IpAddressValidator() {
        Object[] result = new Object[1];
        decode(new int[] { 0, 44, 47, 21 }, new byte[] { 1, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0 }, false, result);
        String expression = ((String) result[0]).intern();
        this.parser = new MultiPattern(expression);
    }

    /**
     * @return the singleton validator.
     */
    public static IpAddressValidator getInstance() {
        int zero = 2 % 2;
        // cursor becomes (seed + 73) % 128; with seed 1 that is 74.
        int step = seed + 73;
        cursor = step % 128;
        if (step % 2 == 0) {
            return INSTANCE;
        }
        throw null;
    }

    /**
     * Checks for a valid IPv4 or IPv6 address.
     *
     * @param address the input token to validate.
     * @return true if a valid IPv4 or IPv6 address, false otherwise.
     */
    public final boolean isValid(String address) {
        int zero = 2 % 2;
        int step = seed + 19;
        cursor = step % 128;
        int parity = step % 2;
        boolean isValidIpv4 = isValidIpv4(address);
        boolean valid = true;
        // Short-circuit && means isValidIpv6 runs only when the IPv4 check has already failed.
        if (!isValidIpv4 && !isValidIpv6(address)) {
            int next = cursor + 83;
            seed = next % 128;
            if (next % 2 != 0) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Validates an IPv4 address.
     *
     * @param address the IPv4 address to validate.
     * @return true if a valid address.
     */
    private boolean isValidIpv4(String address) {
        int zero = 2 % 2;
        // captureGroups yields null when the input does not match the pattern, which rejects it at
        // once.
        String[] captureGroups = this.parser.captureGroups(address);
        if (captureGroups == null) {
            return false;
        }
        int length = captureGroups.length;
        int index = 0;
        while (index < length) {
            int step = cursor + 91;
            seed = step % 128;
            int parity = step % 2;
            String group = captureGroups[index];
            // A null or empty group is rejected here, before parseInt would see it.
            if (group == null || group.length() == 0) {
                return false;
            }
            int next = seed + 91;
            cursor = next % 128;
            if (next % 2 != 0) {
                try {
                    if (Integer.parseInt(group) > 4965) {
                        return false;
                    }
                } catch (NumberFormatException unused) {
                    return false;
                }
            } else {
                try {
                    // Each group must parse as a decimal int of at most 255, so 255 passes and 256
                    // fails; text that is not a number, or is beyond int range, throws
                    // NumberFormatException, which is caught and turned into false.
                    if (Integer.parseInt(group) > 255) {
                        return false;
                    }
                } catch (NumberFormatException unused2) {
                    return false;
                }
            }
            // Only groups of two or more chars are tested against the decoded prefix, so a group
            // made of that prefix alone is still accepted.
            if (group.length() > 1) {
                Object[] prefixResult = new Object[1];
                // One char at offset 44 with rotation 1; rotating a one-char array leaves it
                // unchanged.
                decode(new int[] { 44, 1, 0, 1 }, new byte[] { 0 }, false, prefixResult);
                if (group.startsWith(((String) prefixResult[0]).intern())) {
                    int exit = cursor + 23;
                    seed = exit % 128;
                    int exitParity = exit % 2;
                    return false;
                }
            }
            index++;
        }
        // Reached only after every captured group has passed all checks.
        int end = seed + 75;
        cursor = end % 128;
        if (end % 2 == 0) {
            return true;
        }
        throw null;
    }

    /**
     * Validate an IPv6 address.
     *
     * @param inet6Address the IPv6 address to validate.
     * @return true if the inet6Address is a valid IPv6 address.
     */
    private boolean isValidIpv6(String inet6Address) {
        int zero = 2 % 2;
        Object[] markerResult = new Object[1];
        // Two-char marker; whether it occurs (contains) changes how the split pieces and the final
        // group count are judged below.
        decode(new int[] { 45, 2, 19, 1 }, new byte[] { 1, 0 }, false, markerResult);
        String marker = ((String) markerResult[0]).intern();
        boolean contains = inet6Address.contains(marker);
        if (contains) {
            int step = seed + 89;
            cursor = step % 128;
            if (step % 2 != 0) {
                inet6Address.indexOf(marker);
                inet6Address.lastIndexOf(marker);
                throw null;
            }
            // The marker may occur at most once; its first and last index differ exactly when it
            // appears two or more times.
            if (inet6Address.indexOf(marker) != inet6Address.lastIndexOf(marker)) {
                return false;
            }
        }
        Object[] startResult = new Object[1];
        decode(new int[] { 47, 1, 97, 0 }, new byte[] { 1 }, true, startResult);
        // This one-char string is the same one used for splitting below; an address may begin with
        // it only when it begins with the whole marker.
        if (inet6Address.startsWith(((String) startResult[0]).intern())) {
            if (!inet6Address.startsWith(marker)) {
                return false;
            }
        }
        Object[] endResult = new Object[1];
        decode(new int[] { 47, 1, 97, 0 }, new byte[] { 1 }, true, endResult);
        // The same rule applied to the end of the address.
        if (inet6Address.endsWith(((String) endResult[0]).intern())) {
            if (!inet6Address.endsWith(marker)) {
                return false;
            }
        }
        Object[] separatorResult = new Object[1];
        decode(new int[] { 47, 1, 97, 0 }, new byte[] { 1 }, true, separatorResult);
        // String.split treats its argument as a regular expression and drops trailing empty
        // strings, which is why the marker cases adjust the pieces next.
        String[] split = inet6Address.split(((String) separatorResult[0]).intern());
        if (contains) {
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list that cannot
            // add or remove.
            List list = new ArrayList<>(Arrays.asList(split));
            if (inet6Address.endsWith(marker)) {
                int step = seed + 55;
                cursor = step % 128;
                int parity = step % 2;
                // split discarded the trailing empty strings, so one empty piece is appended to
                // stand for the trailing marker.
                list.add("");
            } else {
                if (inet6Address.startsWith(marker)) {
                    if (!list.isEmpty()) {
                        // For a leading marker the first piece is dropped; the isEmpty check keeps
                        // remove(0) from failing when split returned nothing.
                        list.remove(0);
                    }
                }
            }
            split = (String[]) list.toArray(new String[list.size()]);
        }
        // More than eight pieces can never pass, so this is rejected before any piece is parsed.
        if (split.length > 8) {
            return false;
        }
        int index = 0;
        int groupCount = 0;
        int emptyGroups = 0;
        // emptyGroups counts consecutive empty pieces and is reset by every non-empty one, so two
        // empty pieces in a row reject the address.
        while (index < split.length) {
            String group = split[index];
            if (group.length() == 0) {
                emptyGroups++;
                if (emptyGroups > 1) {
                    return false;
                }
            } else {
                // Only the final piece may be an IPv4 tail; it is recognised by containing the
                // decoded one-char string and then checked by isValidIpv4.
                if (index == split.length - 1) {
                    Object[] tailResult = new Object[1];
                    decode(new int[] { 48, 1, 0, 1 }, new byte[] { 0 }, true, tailResult);
                    if (group.contains(((String) tailResult[0]).intern())) {
                        if (!isValidIpv4(group)) {
                            return false;
                        }
                        // an embedded IPv4 tail counts as two groups
                        groupCount += 2;
                        emptyGroups = 0;
                        // index is advanced here because continue skips the shared increments at
                        // the end of the loop, including the extra groupCount++.
                        index++;
                        continue;
                    }
                }
                // More than four characters cannot be a 16-bit hex group, and this also keeps
                // parseInt inside int range.
                if (group.length() > 4) {
                    return false;
                }
                try {
                    // Parsed as hexadecimal; parseInt accepts a leading minus, so the range test
                    // rejects values such as -1.
                    int parseInt = Integer.parseInt(group, 16);
                    if (parseInt < 0 || parseInt > 65535) {
                        return false;
                    }
                    emptyGroups = 0;
                } catch (NumberFormatException unused) {
                    return false;
                }
            }
            groupCount++;
            index++;
        }
        // Empty pieces also count toward groupCount. Exactly eight groups are accepted outright,
        // while fewer are accepted only when the marker was present; for example six hex groups
        // plus an IPv4 tail count as eight.
        if (groupCount <= 8) {
            if (groupCount < 8) {
                int step = cursor + 19;
                seed = step % 128;
                int parity = step % 2;
                if (!contains) {
                    return false;
                }
            }
            return true;
        }
        // More than eight is reachable because an IPv4 tail adds two groups to as many as eight
        // pieces.
        return false;
    }

    /**
     * Decodes a slice of the shared character table and stores the resulting string in result[0].
     * params holds offset, length, shift and rotation.
     */
    private static void decode(int[] params, byte[] modes, boolean reverse, Object[] result) {
        try {
            int zero = 2 % 2;
            ScanFrame scanFrame = new ScanFrame();
            // params is read as offset, length, shift and rotation, in that order; shift is read
            // again from params[2] further down.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decoding: {
                // Every table char first goes through the reflectively loaded one-argument method
                // into a fresh array, so encodedChars itself is never modified.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int position = 0; position < sourceLength; position++) {
                        char current = source[position];
                        char charValue;
                        try {
                            Object[] args = { (int) current };
                            // The Method is looked up once and cached in ReflectionCache.methods
                            // under a fixed key; later calls reuse the cached object.
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                int trimmedLength = TextUtils.getTrimmedLength("");
                                char key = (char) (TextUtils.indexOf("", "", 0, 0) + 54145);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(trimmedLength, key,
                                        12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("x", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[position] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies the slice from offset to offset + length; a slice outside the table
                // throws from arraycopy.
                System.arraycopy(source, offset, chars, 0, length);
                if (modes != null) {
                    char[] decoded = new char[length];
                    scanFrame.frameId = 0;
                    char previous = '\0';
                    while (scanFrame.frameId < length) {
                        int step = toggleLow + 69;
                        toggleHigh = step % 128;
                        int parity = step % 2;
                        // Each char goes to one of two two-argument methods chosen by modes at its
                        // index, 1 or anything else, and each also receives the previous output
                        // char, so every output depends on the one before it.
                        if (modes[scanFrame.frameId] == 1) {
                            int position = scanFrame.frameId;
                            char current = chars[scanFrame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                                    char key = (char) (54145 - TextUtils.getCapsMode("", 0, 0));
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass(sign, key,
                                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = scanFrame.frameId;
                            char current = chars[scanFrame.frameId];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                            11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("A", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        }
                        // The char just produced becomes the chaining input for the next position.
                        previous = decoded[scanFrame.frameId];
                        try {
                            // Nothing else in this loop changes frameId, so the loop ends only
                            // through this call receiving scanFrame.
                            Object[] args = { scanFrame, scanFrame };
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                        10 - TextUtils.indexOf("", '0', 0, 0)))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    chars = decoded;
                }
                // Left rotation: the first rotation chars move to the end, so for length 4 and
                // rotation 1, abcd becomes bcda; a rotation larger than length would make
                // arraycopy throw.
                if (rotation > 0) {
                    int step = toggleHigh + 97;
                    toggleLow = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int splitPoint = length - rotation;
                    System.arraycopy(copy, 0, chars, splitPoint, rotation);
                    System.arraycopy(copy, rotation, chars, 0, splitPoint);
                }
                // Builds a reversed copy, so for length 3, abc becomes cba.
                if (reverse) {
                    char[] reversed = new char[length];
                    scanFrame.frameId = 0;
                    while (scanFrame.frameId < length) {
                        int step = toggleLow + 33;
                        toggleHigh = step % 128;
                        int parity = step % 2;
                        reversed[scanFrame.frameId] = chars[length - scanFrame.frameId - 1];
                        scanFrame.frameId++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int step = toggleHigh + 99;
                    toggleLow = step % 128;
                    // The start index is 0 or 1 depending on the counter's parity, so the first
                    // char may be left unshifted.
                    if (step % 2 != 0) {
                        scanFrame.frameId = 1;
                    } else {
                        scanFrame.frameId = 0;
                    }
                    while (scanFrame.frameId < length) {
                        int next = toggleLow + 23;
                        toggleHigh = next % 128;
                        int parity = next % 2;
                        // Subtracts shift from each char's code, wrapping through the char cast.
                        chars[scanFrame.frameId] = (char) (chars[scanFrame.frameId] - params[2]);
                        scanFrame.frameId++;
                    }
                }
                String decodedString = new String(chars);
                int step = toggleHigh + 29;
                toggleLow = step % 128;
                int parity = step % 2;
                result[0] = decodedString;
                return;
            }
            // When a cause is present, for example the exception wrapped by Method.invoke, that
            // cause is rethrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked throwables leave decode without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The table holds 49 chars, and the highest slice read in this class, one char at offset 48,
     * ends exactly at its end.
     */
    static void initEncodedChars() {
        encodedChars = new char[] { '\ua812', '\ua848', '\ua8b6', '\ua8a7', '\ua8bc', '\ua864', '\ua867', '\ua8be', '\ua8bb',
                '\ua848', '\ua84d', '\ua863', '\ua848', '\ua8b6', '\ua8a7', '\ua8bc', '\ua864', '\ua867', '\ua8be',
                '\ua8bb', '\ua86c', '\ua849', '\ua84b', '\ua848', '\ua8b6', '\ua8a7', '\ua8bc', '\ua864', '\ua867',
                '\ua8be', '\ua8bb', '\ua848', '\ua84d', '\ua863', '\ua848', '\ua8b6', '\ua8a7', '\ua8bc', '\ua864',
                '\ua867', '\ua8be', '\ua8bb', '\ua848', '\ua84d', '\ua821', '\ua81f', '\ua874', '\ua874', '\ua82e' };
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable escapes unchanged; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
