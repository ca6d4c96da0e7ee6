/*
 * Version check for the Matchable interface that accepts every authenticator: isMatch ignores args
 * and always returns true, only advancing static counters.
 */
package com.welrotec.fido.uaf.internal.client;

class AuthenticatorVersionMatcher implements Matchable {
    private static int th3rd;
    private static int state = 1;

    @Override
    public boolean isMatch(Matchable.Args args) {
        int zero = 2 % 2;
        int current = AuthenticatorVersionMatcher.state;
        // The bit mix equals current + 55, and advanced equals wrapped + 69, both taken mod 128.
        // Starting from state 1, next is 56 and state becomes 125.
        int next = (current & ~0x37 | ~current & 0x37) - ~-(-((current & 0x37) << 1)) - 1;
        int wrapped = next % 128;
        th3rd = wrapped;
        int parity = next % 2;
        int masked = wrapped & 0x45;
        int mixed = wrapped ^ 0x45 | masked;
        int advanced = ((masked | mixed) << 1) - (mixed ^ masked);
        AuthenticatorVersionMatcher.state = advanced % 128;
        int advancedParity = advanced % 2;
        return true;
    }
}
