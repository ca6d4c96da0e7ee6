package com.welrotec.fido.uaf.rasp;

/**
 * <p>This class provides the ability to configure the RASP modes of the library.</p>
 *
 * <p>RASP modes:</p>
 * <ul>
 *      <li>RASP_MODE_DISABLE</li>
 *      <li>RASP_MODE_CRASH</li>
 * </ul>
 *
 * <p>RASP types (bit flags):</p>
 * <ul>
 *     <li>RASP_TYPE_DEBUGGER</li>
 *     <li>RASP_TYPE_ROOT</li>
 *     <li>RASP_TYPE_HOOK</li>
 *     <li>RASP_TYPE_TAMPER</li>
 *     <li>RASP_TYPE_EMULATOR</li>
 * </ul>
 */
public class RaspConfig {

    /**
     * Each type is a distinct power of two, so types combine with |; DEBUGGER | ROOT gives 3.
     */
    public static final int RASP_TYPE_DEBUGGER = 1;
    public static final int RASP_TYPE_ROOT = 2;
    public static final int RASP_TYPE_HOOK = 4;
    public static final int RASP_TYPE_TAMPER = 8;
    public static final int RASP_TYPE_EMULATOR = 16;
    public static final int RASP_MODE_DISABLE = 0;
    public static final int RASP_MODE_CRASH = 1;


    private static int flowCounter = 1;
    private static int flowState;

    /**
     * <p>Configure RASP for the library</p>
     * @param mode one of the RASP_MODE_ values
     * @param type a combination of RASP_TYPE_ flags
     */
    public static void setRasp(int mode, int type) {
        // The arguments are not used; only the internal counter is updated.
        int parity = 2 % 2;
        int counter = RaspConfig.flowCounter;
        int common = counter & 0x35;
        int differing = (counter | 0x35) & ~common;
        int carry = -(-(common << 1));
        // Adds counter and 0x35 with bit operations, since (x & y) + (x | y) equals x + y. With
        // flowCounter at 1 the sum is 54, so flowState becomes 54.
        int sum = (differing & carry) + (differing | carry);
        flowState = sum % 128;
        // An odd sum throws a NullPointerException; 54 is even, so the call returns normally.
        if (sum % 2 != 0) {
            throw null;
        }
    }
}
