/*
 * Converts arrays of message-layer Extension objects into AuthenticatorExtension objects and back,
 * copying each element's id, data and fail_if_unknown values into a new instance built by the
 * target type's newInstance factory. The public array methods allocate a result array of the same
 * length, walk it by index and hand each element to the private single-element overload of the
 * same name, which reads the three values before constructing. Along the way every method updates
 * two static int counters, state and seed, shared by all instances and calls. Each update adds a
 * fixed positive offset to one counter's value and stores the sum modulo 128, so both stay within
 * 0 to 127.
 */
package com.welrotec.fido.uaf.internal.asm;

import com.welrotec.fido.uaf.internal.message.fido.AuthenticatorExtension;
import com.welrotec.fido.uaf.internal.message.fido.Extension;

public class ExtensionConverterImpl implements ExtensionConverter {
    /**
     * Starts at 1 while seed starts at 0; each step reads one of the pair and writes the other.
     */
    private static int state = 1;
    private static int seed;

    /**
     * A null array yields null rather than an empty array; otherwise slot i of the result holds
     * the conversion of element i.
     */
    @Override
    public AuthenticatorExtension[] toAuthenticatorExtension(Extension[] extension) {
        int zero = 2 % 2;
        int current = seed;
        // These three lines reduce to seed plus 0x6f: shifted is twice (seed | 0x6f), negated is
        // minus (seed ^ 0x6f), and (a & b) + (a | b) equals a + b, so with seed 0 the sum is 222 -
        // 111 = 111.
        int shifted = (current ^ 0x6f | current & 0x6f) << 1;
        int negated = -(current & ~0x6f | ~current & 0x6f);
        int entrySum = (shifted & negated) + (shifted | negated);
        int entryState = entrySum % 128;
        state = entryState;
        int entryParity = entrySum % 2;
        if (extension == null) {
            // Reduces to seed + 83, because -2 - ~x equals x - 1 and 2(c | m) - (c ^ m) equals c +
            // m.
            int nullSum = -2 - ~(((current | 0x54) << 1) - (current ^ 0x54));
            state = nullSum % 128;
            if (nullSum % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int exitSum = ((current | 0x36) << 1) - (current ^ 0x36) - 1;
            state = exitSum % 128;
            if (exitSum % 2 == 0) {
                int trap = 62 / 0;
            }
            return null;
        }
        int length = extension.length;
        AuthenticatorExtension[] converted = new AuthenticatorExtension[length];
        // Adds 0x7c - 1 to the entry value, since (a & b) + (a | b) is a + b; from 111 this gives
        // 234, stored as 106.
        int arraySum = (entryState & 0x7c) + (entryState | 0x7c) - 1;
        seed = arraySum % 128;
        int arrayParity = arraySum % 2;
        int index = 0;
        while (index < length) {
            int loopSeed = seed;
            // loopXor and loopCarry are the carry-less sum and the carry of seed and 0x67, so
            // loopSum equals seed + 103.
            int loopXor = loopSeed & ~0x67 | ~loopSeed & 0x67;
            int loopCarry = (loopSeed & 0x67) << 1;
            int loopSum = (loopXor ^ loopCarry) + ((loopCarry & loopXor) << 1);
            state = loopSum % 128;
            if (loopSum % 2 == 0) {
                converted[index] = toAuthenticatorExtension(extension[index]);
                index += 48;
                continue;
            }
            converted[index] = toAuthenticatorExtension(extension[index]);
            // Worked through, index i becomes i + 119, then -2 - ~index subtracts 1, and adding
            // masked to combined subtracts a further 0x74 + 1; from 0 the steps give 119, 118,
            // then 1.
            index += 119;
            // brings the index back to one past the element just converted
            int shiftedIndex = -2 - ~index;
            int masked = shiftedIndex & ~0x74;
            int combined = shiftedIndex ^ 0xffffff8b | masked;
            index = (masked ^ combined) + ((combined & masked) << 1);
        }
        int finalState = state;
        int finalSum = (finalState & 0x14) + (finalState | 0x14) - 1;
        seed = finalSum % 128;
        if (finalSum % 2 != 0) {
            int trap = 45 / 0;
        }
        return converted;
    }

    /**
     * Reads id, data and fail_if_unknown from the message extension and passes them unchanged to
     * AuthenticatorExtension.newInstance; a null element fails with NullPointerException on its
     * first accessor call.
     */
    private AuthenticatorExtension toAuthenticatorExtension(Extension extension) {
        int zero = 2 % 2;
        int entrySum = state + 53;
        seed = entrySum % 128;
        if (entrySum % 2 != 0) {
            extension.id();
            extension.data();
            extension.fail_if_unknown();
            throw null;
        }
        String id = extension.id();
        String data = extension.data();
        boolean failIfUnknown = extension.fail_if_unknown();
        int current = seed;
        // Reduces to seed + 0x29: ~-x equals x - 1, so the expression is 2(c | 0x29) - (c ^ 0x29),
        // which equals c + 0x29.
        int midSum = ((current ^ 0x29 | current & 0x29) << 1) - ~-(~current & 0x29 | current & ~0x29) - 1;
        state = midSum % 128;
        int midParity = midSum % 2;
        AuthenticatorExtension newInstance = AuthenticatorExtension.newInstance(id, data, failIfUnknown);
        int exitState = state;
        int exitSum = (exitState ^ 0x2d) - ~((exitState & 0x2d) << 1) - 1;
        seed = exitSum % 128;
        if (exitSum % 2 != 0) {
            throw null;
        }
        return newInstance;
    }

    /**
     * Works like the forward conversion: null input returns null, otherwise elements are mapped in
     * index order into a new array of equal length.
     */
    @Override
    public Extension[] toExtension(AuthenticatorExtension[] authenticatorExtension) {
        int zero = 2 % 2;
        int current = state;
        int low = current & 0xf;
        int high = current | 0xf;
        // low | high is state | 0xf and low ^ high is state ^ 0xf, so entrySum equals state + 15.
        int entrySum = ((low | high) << 1) - (low ^ high);
        seed = entrySum % 128;
        int entryParity = entrySum % 2;
        if (authenticatorExtension == null) {
            int masked = current & 0x47;
            int nullSum = ((current ^ 0x47 | masked) << 1) - ~-((current | 0x47) & ~masked) - 1;
            int nullSeed = nullSum % 128;
            seed = nullSeed;
            int nullParity = nullSum % 2;
            int mixed = nullSeed ^ 0xd;
            int shifted = (nullSeed & 0xd | mixed) << 1;
            int negated = -mixed;
            int exitSum = (shifted ^ negated) + ((negated & shifted) << 1);
            state = exitSum % 128;
            if (exitSum % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        int length = authenticatorExtension.length;
        Extension[] converted = new Extension[length];
        int arraySum = (current & 0x59) + (current | 0x59);
        seed = arraySum % 128;
        if (arraySum % 2 != 0) {
            int quotient = 5 / 4;
        }
        int index = 0;
        while (index < length) {
            int loopSeed = seed;
            int shifted = (loopSeed ^ 0x73 | loopSeed & 0x73) << 1;
            int negated = -(~loopSeed & 0x73 | loopSeed & ~0x73);
            int loopSum = (shifted & negated) + (negated | shifted);
            state = loopSum % 128;
            if (loopSum % 2 == 0) {
                converted[index] = toExtension(authenticatorExtension[index]);
                ((Object) null).hashCode();
                throw null;
            }
            converted[index] = toExtension(authenticatorExtension[index]);
            // Adding 2 and then applying -2 - ~index, which subtracts 1, advances the index by one
            // element.
            index += 2;
            index = -2 - ~index;
            int loopState = state;
            int stepSum = (loopState & 0x11) - ~(loopState | 0x11) - 1;
            seed = stepSum % 128;
            int stepParity = stepSum % 2;
        }
        int finalState = state;
        int finalSum = (finalState ^ 0x37) + ((finalState & 0x37) << 1);
        seed = finalSum % 128;
        int finalParity = finalSum % 2;
        return converted;
    }

    /**
     * Reads the three values from the authenticator-side extension and builds a message Extension
     * through Extension.newInstance; a null element fails with NullPointerException when its id is
     * read.
     */
    private Extension toExtension(AuthenticatorExtension authenticatorExtension) {
        int zero = 2 % 2;
        int current = state;
        int entrySum = (current & 0x25) + (current | 0x25);
        seed = entrySum % 128;
        int entryParity = entrySum % 2;
        String id = authenticatorExtension.id();
        String data = authenticatorExtension.data();
        boolean failIfUnknown = authenticatorExtension.fail_if_unknown();
        int midState = state;
        int midSum = ((midState ^ 0x6f | midState & 0x6f) << 1) - (~midState & 0x6f | midState & ~0x6f);
        seed = midSum % 128;
        if (midSum % 2 != 0) {
            Extension.newInstance(id, data, failIfUnknown);
            ((Object) null).hashCode();
            throw null;
        }
        Extension newInstance = Extension.newInstance(id, data, failIfUnknown);
        int exitSum = seed + 11;
        state = exitSum % 128;
        int exitParity = exitSum % 2;
        return newInstance;
    }
}
