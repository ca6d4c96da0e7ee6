/*
 * Converts arrays between the message-level Version type and GlobalVersion by copying each
 * element's major and minor numbers. The public array methods hand each element to a private
 * single-value overload. A null array maps to null; otherwise the result has the same length and
 * order as the input. Every method also steps the two static counters, state and lastState, which
 * all instances share, each time adding a constant and reducing modulo 128.
 */
package com.welrotec.fido.uaf.internal;

import com.welrotec.fido.uaf.internal.message.fido.Version;

public class VersionConverterImpl implements VersionConverter {
    /**
     * Both counters are static, so a conversion on any instance advances the same pair; starting
     * non-negative and adding only small constants before % 128 keeps them within 0 to 127.
     */
    private static int state = 1;
    private static int lastState;

    @Override
    public GlobalVersion[] toGlobalVersion(final Version[] versions) {
        int i = 2 % 2;
        int current = state;
        // These three lines compute current + 13, because (current & 13) + (current | 13) equals
        // the plain sum; from the initial state 1 this gives 14, stored in lastState.
        int i1 = current & 0xd;
        int i2 = -(-(current ^ 0xd | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        lastState = i4;
        int i5 = i3 % 2;
        // A null array yields null rather than an empty array, so callers must handle null.
        if (versions == null) {
            // (x | 103) * 2 - (x ^ 103) is x + 103, so state becomes (lastState + 103) % 128.
            int i6 = ((i4 | 0x67) << 1) - (i4 ^ 0x67);
            int i7 = i6 % 128;
            state = i7;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // lastState becomes (state + 21) % 128 before null is returned.
            int i8 = i7 & 0x15;
            int i9 = i7 ^ 0x15 | i8;
            int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
            lastState = i10 % 128;
            int i11 = i10 % 2;
            return null;
        }
        int length = versions.length;
        // The output has exactly the input's length and keeps element order; a null element
        // reaches version.major() in the private overload and throws NullPointerException.
        final GlobalVersion[] globalVersions = new GlobalVersion[length];
        i4 += 9;
        state = i4 % 128;
        int i6 = i4 % 2;
        int index = 0;
        while (index < length) {
            int last = lastState;
            // state becomes (lastState + 75) % 128, since x ^ 75 plus twice x & 75 is x + 75.
            int i8 = last ^ 0x4b;
            int i9 = -(-((last & 0x4b) << 1));
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            state = i10 % 128;
            int i11;
            int i12;
            if (i10 % 2 == 0) {
                globalVersions[index] = toGlobalVersion(versions[index]);
                int i13 = index & 0xa;
                int i14 = -(-(index ^ 0xa | i13));
                int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
                int i16 = i15 & 2;
                int i17 = (i15 ^ 2 | i16) << 1;
                int i18 = -(~i16 & (i15 | 2));
                i11 = i17 ^ i18;
                i12 = (i17 & i18) << 1;
            } else {
                globalVersions[index] = toGlobalVersion(versions[index]);
                // The arithmetic through the end of this branch advances index by exactly one: for
                // index 0, i16 is 0 + 105 = 105, i18 is ~(105 ^ 103) = -15 and i19 is (105 & ~103)
                // << 1 = 16, so index becomes -15 + 16 = 1.
                int i13 = index & 0x69;
                int i14 = (index | 0x69) & ~i13;
                int i15 = -(-(i13 << 1));
                int i16 = (i14 & i15) + (i14 | i15);
                int i17 = i16 & ~0x67;
                int i18 = ~i17 & (i16 | 0xffffff98);
                int i19 = -(-(i17 << 1));
                i11 = i18 & i19;
                i12 = i19 | i18;
            }
            index = i11 + i12;
            int previous = lastState;
            // After each element state becomes (lastState + 125) % 128; inside the loop lastState
            // changes only through the private overload.
            int i13 = ((previous | 0x7e) << 1) - (previous ^ 0x7e) - 1;
            state = i13 % 128;
            int i14 = i13 % 2;
        }
        int currentAfter = state;
        int i8 = currentAfter & 0x65;
        // This computes state + 101, leaving lastState at (state + 101) % 128.
        int i9 = i8 - ~(currentAfter ^ 0x65 | i8) - 1;
        lastState = i9 % 128;
        int i10 = i9 % 2;
        return globalVersions;
    }

    @Override
    public Version[] toVersion(final GlobalVersion[] versions) {
        int i = 2 % 2;
        int current = state;
        int i1 = current & 0x51;
        int i2 = current ^ 0x51 | i1;
        // i3 is state + 81, stored modulo 128 in lastState; from state 1 that is 82.
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        lastState = i4;
        if (i3 % 2 != 0) {
            throw null;
        }
        // As in the other direction, a null array returns null.
        if (versions == null) {
            // (x ^ 32) + 2 * (x & 32) - 1 sets state to (lastState + 31) % 128.
            int i5 = (i4 ^ 0x20) + ((i4 & 0x20) << 1) - 1;
            state = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            return null;
        }
        int length = versions.length;
        final Version[] versions2 = new Version[length];
        int identityHashCode = System.identityHashCode(this);
        int i5 = ~identityHashCode & (~identityHashCode | identityHashCode);
        int i6 = ~(i5 & 0xcf557b81 | 0xcf557b81 ^ i5);
        int i7 = 0xb7fec6ff & i6 | ~i6 & 0x48013900;
        int i8 = i6 & 0x48013900;
        int i9 = -(-((i8 & i7 | i7 ^ i8) * -591));
        int i10 = 0x7d23c3ae ^ i9;
        int i11 = -(-((i9 & 0x7d23c3ae) << 1));
        int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
        int i13 = identityHashCode & 0x49157901 | identityHashCode ^ 0x49157901;
        int i14 = i13 & 0xce413b80;
        int i15 = (i13 | 0xce413b80) & ~i14;
        int i16 = (i15 & i14 | i15 ^ i14) * 591;
        int i17 = i12 & i16;
        int i18 = ((i12 ^ i16 | i17) << 1) - ((i16 | i12) & ~i17);
        int identityHashCode1 = System.identityHashCode(this);
        int i19 = 0x8c76fd2b ^ identityHashCode1 | 0x8c76fd2b & identityHashCode1;
        int i20 = (i19 | ~i19) & ~i19;
        int i21 = ~i20 & 0x42880010 | 0xbd77ffef & i20;
        int i22 = i20 & 0x42880010;
        int i23 = -(-((i22 & i21 | i21 ^ i22) * 305));
        int i24 = (0xe5123a74 & i23) + (i23 | 0xe5123a74);
        int i25 = (identityHashCode1 | ~identityHashCode1) & ~identityHashCode1;
        int i26 = i25 & 0x8c76fd2b;
        int i27 = ~((i25 | 0x8c76fd2b) & ~i26 | i26);
        int i28 = 0xc2ee9039 & i27;
        int i29 = (i27 | 0xc2ee9039) & ~i28;
        int i30 = (i29 & i28 | i29 ^ i28) * 305;
        int i31 = i24 & i30;
        int i32 = -(-(i30 | i24));
        if (i18 <= (i31 & i32) + (i32 | i31)) {
            int i33 = 3 % 2;
        }
        int index = 0;
        while (index < length) {
            int last = lastState;
            // state becomes (lastState + 113) % 128 before each element is converted.
            int i34 = (last & 0x72) + (last | 0x72) - 1;
            state = i34 % 128;
            int i35 = i34 % 2;
            // The private overload reads globalVersion.major(), so a null element throws
            // NullPointerException.
            versions2[index] = toVersion(versions[index]);
            int previous = lastState;
            // state is set twice from the same saved lastState, first to previous + 5 and then to
            // previous + 123, so only the second value survives each iteration.
            int i36 = previous & 5;
            int i37 = (previous ^ 5 | i36) << 1;
            int i38 = -(~i36 & (previous | 5));
            int i39 = (i37 ^ i38) + ((i37 & i38) << 1);
            state = i39 % 128;
            int i40 = i39 % 2;
            // Increments index by one: (index ^ 2) + 2 * (index & 2) is index + 2, minus 1; for
            // index 2 that is 0 + 4 - 1 = 3.
            index = (index ^ 2) + ((index & 2) << 1) - 1;
            int i41 = previous & 0x7b;
            int i42 = previous ^ 0x7b | i41;
            int i43 = ((i41 | i42) << 1) - (i42 ^ i41);
            state = i43 % 128;
            int i44 = i43 % 2;
        }
        int last = lastState;
        // After the loop state becomes (lastState + 73) % 128, with the XOR plus twice the AND
        // again forming a sum.
        int i34 = last & ~0x49 | ~last & 0x49;
        int i35 = -(-((last & 0x49) << 1));
        int i36 = ((i34 | i35) << 1) - (i35 ^ i34);
        state = i36 % 128;
        int i37 = i36 % 2;
        return versions2;
    }

    /**
     * Builds one GlobalVersion from a Version's major and minor numbers; before the copy lastState
     * becomes (state + 31) % 128, and after it state becomes (lastState + 125) % 128.
     */
    private GlobalVersion toGlobalVersion(final Version version) {
        int i = 2 % 2;
        int i1 = state + 31;
        lastState = i1 % 128;
        int i2 = i1 % 2;
        final GlobalVersion globalVersion = GlobalVersion.newInstance(version.major(), version.minor());
        int last = lastState;
        int i3 = last & 0x7d;
        int i4 = -(-(last ^ 0x7d | i3));
        int i5 = (i3 & i4) + (i4 | i3);
        state = i5 % 128;
        int i6 = i5 % 2;
        return globalVersion;
    }

    /**
     * Builds one Version from a GlobalVersion's major and minor numbers, setting state from
     * lastState + 1 before the copy and from lastState + 75 after it.
     */
    private Version toVersion(final GlobalVersion globalVersion) {
        int i = 2 % 2;
        int last = lastState;
        int i1 = (last ^ 1) + ((last & 1) << 1);
        state = i1 % 128;
        int i2 = i1 % 2;
        final Version version = Version.newInstance(globalVersion.major(), globalVersion.minor());
        int previous = lastState;
        int i3 = previous & ~0x4b | ~previous & 0x4b;
        int i4 = (previous & 0x4b) << 1;
        int i5 = (i3 & i4) + (i4 | i3);
        state = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 3 / 0;
        }
        return version;
    }
}
