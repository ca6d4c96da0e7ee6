package util.consent;

public final class MixRound {

    // Mixes one position of the two four-char states for the given round.
    public static void mix(char[] first, char[] second, int round) {
        char v0 = first[round % 4];
        char v1 = second[(round + 2) % 4];
        // Reduced mod 65535, so the new value is never 65535.
        char v0New = (char) ((v0 * 32718 + v1) % 65535);
        // The quotient is at most 32719, so it fits in a char.
        char v1New = (char) ((first[(round + 3) % 4] * 32718 + v1) / 65535);
        second[(round + 3) % 4] = v1New;
        first[(round + 3) % 4] = v0New;
    }

}
