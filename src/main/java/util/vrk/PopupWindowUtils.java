/*
 * Static helpers forward popup-window calls to PopupWindow: drop-down display with gravity,
 * overlap-anchor setting and window layout type, the latter two through the nested CompatApi.
 * Class initialization first fills keyTable and then decrypts an int array into decodedString. The
 * decryption uses a 16-round Feistel network with an 18-entry subkey array applied in reverse, the
 * pattern Blowfish uses to decrypt, and reaches its key transform, round combination and block
 * advance through reflective methods cached in ReflectionCache. Static counters are updated modulo
 * 128 on each call.
 */
package util.vrk;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class PopupWindowUtils {
    private static int stepCounter;
    private static int stepCounterAlt = 1;
    private static int slotIndex = 1;
    /**
     * Set by initKeyTable and read twice by decodeString, which transforms each entry before use.
     */
    private static int[] keyTable;
    /**
     * Fixed once at class initialization and interned.
     */
    private static final String decodedString;
    private static int slotOffset;

    static {
        // This call must precede decodeString, because decodeString reads keyTable and a null
        // table would throw when its length is taken.
        initKeyTable();
        int[] encData = {};
        int len = 21 - ImageFormat.getBitsPerPixel(0);
        Object[] out = new Object[1];
        decodeString(encData, len, out);
        decodedString = ((String) out[0]).intern();
        int step = slotIndex + 117;
        slotOffset = step % 128;
        if (step % 2 != 0) {
            int fail = 54 / 0;
        }
    }

    /**
     * Uses the four-argument PopupWindow.showAsDropDown: x and y are offsets from the anchor, and
     * g is the gravity used to align the popup to the anchor.
     */
    public static void showAsDropDown(PopupWindow window, View anchor, int x, int y, int g) {
        int unused = 2 % 2;
        int step = slotIndex + 125;
        slotOffset = step % 128;
        int parity = step % 2;
        window.showAsDropDown(anchor, x, y, g);
        if (parity != 0) {
            int fail = 57 / 0;
        }
    }

    /**
     * Forwards through CompatApi, which calls PopupWindow.setOverlapAnchor on the given window.
     */
    public static void setOverlapAnchor(PopupWindow window, boolean overlap) {
        int unused = 2 % 2;
        int step = slotIndex + 53;
        slotOffset = step % 128;
        int parity = step % 2;
        CompatApi.setOverlapAnchor(window, overlap);
        if (parity != 0) {
            throw null;
        }
        int nextStep = slotOffset + 79;
        slotIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Decrypts the given 32-bit words block by block with the (transformed) key table.
    private static void decodeString(int[] encData, int len, Object[] out) {
        try {
            int unused = 2 % 2;
            BlowfishBlock keyMgr = new BlowfishBlock();
            char[] orig = new char[4];
            char[] permutedBytes = new char[encData.length * 2];
            // A local copy is taken so the transformed table can replace it without changing the
            // static field.
            int[] localKeyTable = keyTable;
            Throwable failure;
            decode: {
                /* transform the key table if there is one */
                if (localKeyTable != null) {
                    // This first pass maps each entry through a reflective int-to-int call; from
                    // its result, only the length is read afterward, at the next statement outside
                    // this block.
                    int len2 = localKeyTable.length;
                    int[] rkey = new int[len2];
                    for (int p2 = 0; p2 < len2; p2++) {
                        int step = stepCounterAlt + 9;
                        stepCounter = step % 128;
                        int currentStep = step % 2;
                        int kx = localKeyTable[p2];
                        int decInt;
                        try {
                            Object[] dummyArgs = {kx};
                            Object dummyResult = ReflectionCache.cache.get(-61402054);
                            if (dummyResult == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                dummyResult = ((Class) ReflectionCache.lookupClass(1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (54145 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)),
                                        11 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, dummyResult);
                            }
                            decInt = (Integer) ((Method) dummyResult).invoke(null, dummyArgs);
                        } catch (Throwable cause) {
                            failure = cause;
                            break decode;
                        }
                        rkey[p2] = decInt;
                    }
                    int step = stepCounter + 123;
                    stepCounterAlt = step % 128;
                    int currentStep = step % 2;
                    localKeyTable = rkey;
                }
                int len2 = localKeyTable.length;
                int[] newkey = new int[len2];
                // The second pass transforms keyTable again, and this copy is the one copied into
                // newkey.
                int[] kr = keyTable;
                if (kr != null) {
                    int len3 = kr.length;
                    int[] lkeyx = new int[len3];
                    for (int p3 = 0; p3 < len3; p3++) {
                        int kidx = kr[p3];
                        int decInt;
                        try {
                            Object[] dummyArgs = {kidx};
                            Object dummyMeth = ReflectionCache.cache.get(-61402054);
                            if (dummyMeth == null) {
                                dummyMeth = ((Class) ReflectionCache.lookupClass(Color.red(0),
                                        (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        11 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, dummyMeth);
                            }
                            decInt = (Integer) ((Method) dummyMeth).invoke(null, dummyArgs);
                        } catch (Throwable cause) {
                            failure = cause;
                            break decode;
                        }
                        lkeyx[p3] = decInt;
                    }
                    kr = lkeyx;
                }
                // Both passes start from the same table, so the lengths match and the copy fills
                // newkey completely.
                System.arraycopy(kr, 0, newkey, 0, len2);
                /* do the decoding, two words per block */
                keyMgr.roundCount = 0;
                // The loop reads words roundCount and roundCount+1, so encData needs an even
                // length to avoid reading past its end.
                while (keyMgr.roundCount < encData.length) {
                    int step = stepCounter + 55;
                    stepCounterAlt = step % 128;
                    int currentStep = step % 2;
                    // Each word is split into 16-bit halves; for example 0x12345678 gives 0x1234
                    // and 0x5678.
                    orig[0] = (char) (encData[keyMgr.roundCount] >> 16);
                    orig[1] = (char) encData[keyMgr.roundCount];
                    orig[2] = (char) (encData[keyMgr.roundCount + 1] >> 16);
                    orig[3] = (char) encData[keyMgr.roundCount + 1];
                    // The halves are unsigned chars, so shifting and adding rebuilds the original
                    // word exactly.
                    keyMgr.blockLeft = (orig[0] << 16) + orig[1];
                    keyMgr.blockRight = (orig[2] << 16) + orig[3];
                    // The subkeys are reversed for decryption and reversed back after the block,
                    // so every block starts from the same order.
                    BlowfishBlock.reverseArray(newkey);
                    // Rounds use subkey entries 0 to 15 and whitening uses 16 and 17, so newkey
                    // must have at least 18 entries.
                    for (int i = 0; i < 16; i++) {
                        keyMgr.blockLeft ^= newkey[i];
                        // The reflective call combines this round-function output with the block
                        // state to produce the new right half.
                        int feistelResult = BlowfishBlock.feistelRound(keyMgr.blockLeft);
                        int roundResult;
                        try {
                            Object[] dummyArgs = {keyMgr, feistelResult, keyMgr, keyMgr};
                            Object dummyMeth = ReflectionCache.cache.get(2048236320);
                            if (dummyMeth == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                dummyMeth = ((Class) ReflectionCache.lookupClass(1 - (threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1),
                                        (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                        11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(2048236320, dummyMeth);
                            }
                            roundResult = (Integer) ((Method) dummyMeth).invoke(null, dummyArgs);
                        } catch (Throwable cause) {
                            failure = cause;
                            break decode;
                        }
                        keyMgr.blockLeft = keyMgr.blockRight;
                        keyMgr.blockRight = roundResult;
                    }
                    // The last round's swap is undone before the final two subkeys are applied.
                    int temp = keyMgr.blockLeft;
                    keyMgr.blockLeft = keyMgr.blockRight;
                    keyMgr.blockRight = temp;
                    keyMgr.blockRight ^= newkey[16];
                    keyMgr.blockLeft ^= newkey[17];
                    int left = keyMgr.blockLeft;
                    int right = keyMgr.blockRight;
                    // The unsigned shift keeps the top half free of sign bits when the int is
                    // negative.
                    orig[0] = (char) (keyMgr.blockLeft >>> 16);
                    orig[1] = (char) keyMgr.blockLeft;
                    orig[2] = (char) (keyMgr.blockRight >>> 16);
                    orig[3] = (char) keyMgr.blockRight;
                    BlowfishBlock.reverseArray(newkey);
                    // Each word yields two chars, so words k and k+1 fill chars 2k to 2k+3; for
                    // example, roundCount 2 fills chars 4 through 7.
                    permutedBytes[keyMgr.roundCount * 2] = orig[0];
                    permutedBytes[keyMgr.roundCount * 2 + 1] = orig[1];
                    permutedBytes[keyMgr.roundCount * 2 + 2] = orig[2];
                    permutedBytes[keyMgr.roundCount * 2 + 3] = orig[3];
                    try {
                        Object[] dummyArgs = {keyMgr, keyMgr};
                        Object dummyMeth = ReflectionCache.cache.get(-1011381575);
                        if (dummyMeth == null) {
                            int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                            char repeatChar = (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            dummyMeth = ((Class) ReflectionCache.lookupClass(tapShift, repeatChar,
                                    11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1011381575, dummyMeth);
                        }
                        // advances keyMgr.roundCount to the next block
                        ((Method) dummyMeth).invoke(null, dummyArgs);
                    } catch (Throwable cause) {
                        // Unlike the other failures, this one is rethrown here directly, with the
                        // same unwrapping of the reflective cause.
                        Throwable inner = cause.getCause();
                        if (inner != null) {
                            throw inner;
                        }
                        throw cause;
                    }
                }
                // len selects how many decrypted chars to keep and must not exceed twice the
                // number of input words.
                out[0] = new String(permutedBytes, 0, len);
                return;
            }
            Throwable inner = failure.getCause();
            if (inner != null) {
                throw inner;
            }
            throw failure;
        } catch (Throwable cause) {
            throw sneakyThrow(cause);
        }
    }

    /**
     * Forwards through CompatApi, which calls PopupWindow.setWindowLayoutType with the given
     * layout type.
     */
    public static void setWindowLayoutType(PopupWindow window, int layoutType) {
        int unused = 2 % 2;
        int step = slotOffset + 85;
        slotIndex = step % 128;
        int parity = step % 2;
        CompatApi.setWindowLayoutType(window, layoutType);
        if (parity == 0) {
            throw null;
        }
        int nextStep = slotOffset + 31;
        slotIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fail = 68 / 0;
        }
    }

    static void initKeyTable() {
        // This method runs first in the static block, so keyTable is non-null whenever
        // decodeString reads it.
        keyTable = new int[]{};
    }

    /**
     * The cast is erased, so the original throwable leaves the method unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * Groups the direct calls to the newer PopupWindow overlap-anchor and window-layout-type
     * accessors; each method is a single pass-through.
     */
    static class CompatApi {
        static void setOverlapAnchor(PopupWindow window, boolean overlap) {
            window.setOverlapAnchor(overlap);
        }

        static boolean getOverlapAnchor(PopupWindow window) {
            return window.getOverlapAnchor();
        }

        static void setWindowLayoutType(PopupWindow window, int layoutType) {
            window.setWindowLayoutType(layoutType);
        }

        static int getWindowLayoutType(PopupWindow window) {
            return window.getWindowLayoutType();
        }
    }
}
