/*
 * Builds a face-capture screen that files a helpdesk ticket and then sends the user home.
 * newInstance stores a ticket id in the fragment arguments, onCreate reads it back and builds the
 * ticket message, and updateStatus passes both to createHelpdeskTicket together with the preview
 * view and this fragment. After a successful verification, a TargetRunnable is posted to the host
 * activity, and finishVerification reaches hideMessage through runDeferred to dismiss the dialog
 * and leave the screen. Every argument key and log text is produced at run time by decodeString
 * from the static tables that initTables fills. Those tables must be loaded before any decode
 * runs.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.ui.internal.util.StringUtils;
import com.galtador.mobileid.idproof.IdProofFace;

import java.lang.reflect.Method;

public final class HelpdeskFragment extends FaceCaptureFragment {
    /**
     * decodeCounter and decodeFlag are read and written only inside decodeString; each step adds a
     * fixed amount and reduces the result with % 128, so both stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeFlag = 1;
    /**
     * indexKey, lengthKey and mixKey are set by initTables and XORed with the same long constant
     * at each use; the (int) cast keeps the low 32 bits of that XOR.
     */
    private static int indexKey;
    private static int lengthKey;
    /**
     * decodeString reads shortTable on its branches that do not take values from byteTable.
     */
    private static short[] shortTable;
    /**
     * decodeString never writes into this array; it works on fresh copies, so repeated decodes see
     * the same input.
     */
    private static byte[] byteTable;
    private static int mixKey;
    /**
     * Each non-decoding method advances this pair by a fixed odd amount modulo 128 and branches on
     * parity, so the values depend on how many calls came before.
     */
    private static int flowCounter = 1;
    private static int flowFlag;

    /**
     * Filled in onCreate from the arguments and handed to createHelpdeskTicket in updateStatus; it
     * stays null when the fragment has no arguments.
     */
    private String ticketId;
    /**
     * Built in onCreate; updateStatus sends it as the ticket text.
     */
    private String message;

    static {
        // The static initializer runs once per class load, and decodeString reads the keys and
        // byteTable, so the tables must be filled before the decode below.
        initTables();
        int index = TextUtils.indexOf("", '0', 0, 0) - 92339261;
        int lengthSeed = (byte) KeyEvent.getModifierMetaStateMask() + 3;
        byte xorKey = (byte) (-7 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int mixSeed = -1412423779 - android.os.Process.getGidForName("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short addKey = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 93);
        Object[] result = new Object[1];
        decodeString(index, lengthSeed, xorKey, mixSeed, addKey, result);
        String decoded = (String) result[0];
        int flow = flowCounter + 75;
        flowFlag = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    /**
     * Only args reaches hideMessage, and its first element must be the HelpdeskFragment; the
     * return value is whatever hideMessage returns.
     */
    public static Object runDeferred(Object[] args, int seed1, int seed2, int callSiteId) {
        return hideMessage(args);
    }

    /**
     * Creates a new instance of this fragment with the given source id and ticket id as arguments.
     */
    public static HelpdeskFragment newInstance(String sourceId, String ticketId) {
        int unused = 2 % 2;
        HelpdeskFragment fragment = withArgument(new HelpdeskFragment(), sourceId);
        Bundle args = fragment.getArguments();
        int index = -92339263 - TextUtils.lastIndexOf("", '0', 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int lengthSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1;
        byte xorKey = (byte) (-7 - (ViewConfiguration.getEdgeSlop() >> 16));
        int mixSeed = -1412423779 - ImageFormat.getBitsPerPixel(0);
        short addKey = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 94);
        Object[] result = new Object[1];
        decodeString(index, lengthSeed, xorKey, mixSeed, addKey, result);
        // The key is decoded from the seeds above and interned, so equal keys share one String
        // instance; ticketId is stored beside the source id that withArgument added.
        args.putString(((String) result[0]).intern(), ticketId);
        int flow = flowFlag + 97;
        flowCounter = flow % 128;
        if (flow % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int unused = 2 % 2;
        int flow = flowCounter + 107;
        flowFlag = flow % 128;
        if (flow % 2 != 0) {
            super.onCreate(savedInstanceState);
            getArguments();
            ((Object) null).hashCode();
            throw null;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            int next = flowFlag + 119;
            flowCounter = next % 128;
            int parity = next % 2;
            int index = -92339262 - Color.red(0);
            int lengthSeed = KeyEvent.normalizeMetaState(0) + 2;
            byte xorKey = (byte) (-8 - TextUtils.lastIndexOf("", '0', 0));
            int mixSeed = -1412423778 - Color.blue(0);
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so
            // addKey works out to -16777216 + 16777310 = 94.
            short addKey = (short) (Color.rgb(0, 0, 0) + 16777310);
            Object[] result = new Object[1];
            decodeString(index, lengthSeed, xorKey, mixSeed, addKey, result);
            // Reads a string argument under a freshly decoded key; a missing key leaves ticketId
            // null.
            ticketId = args.getString(((String) result[0]).intern());
            int after = flowFlag + 49;
            flowCounter = after % 128;
            if (after % 2 == 0) {
                int ignored = 2 / 3;
            }
        }
        // Formats the ticket message resource with sourceId after StringUtils.shorten(sourceId,
        // 6); this runs even when the arguments were null.
        message = StringUtils.getString(getContext(), R.string.idproof_external_ticket_message, StringUtils.shorten(sourceId, 6));
    }

    @Override
    protected final void updateStatus() {
        int unused = 2 % 2;
        int flow = flowFlag + 33;
        flowCounter = flow % 128;
        int parity = flow % 2;
        // Two texts are decoded here, each just before its own logInfo call; neither decode
        // changes ticketId or message.
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int index = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) - 92339256;
        int lengthSeed = 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte xorKey = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 88);
        int mixSeed = -1412423771 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        short addKey = (short) (11 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] result = new Object[1];
        decodeString(index, lengthSeed, xorKey, mixSeed, addKey, result);
        String firstText = (String) result[0];
        CipherDecryptor.logInfo();
        int secondIndex = -92339241 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int secondLengthSeed = 11 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte secondXorKey = (byte) (-82 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        int secondMixSeed = ExpandableListView.getPackedPositionGroup(0L) - 1412423771;
        short secondAddKey = (short) ((android.os.Process.myTid() >> 22) - 124);
        Object[] secondResult = new Object[1];
        decodeString(secondIndex, secondLengthSeed, secondXorKey, secondMixSeed, secondAddKey, secondResult);
        String secondText = (String) secondResult[0];
        CipherDecryptor.logInfo();
        // Depends on onCreate having run first, since message and ticketId come from there; this
        // fragment is passed as the last argument.
        IdProofFace.createHelpdeskTicket(message, ticketId, this.previewView, this);
        int after = flowFlag + 95;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void verificationSuccess() {
        int unused = 2 % 2;
        int flow = flowCounter + 1;
        flowFlag = flow % 128;
        if (flow % 2 != 0) {
            isDetached();
            throw null;
        }
        // Stops when the fragment is detached or being removed, so no work is posted for a screen
        // that is going away.
        if (!isDetached()) {
            int next = flowFlag + 85;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                boolean removing = isRemoving();
                int ignored = 59 / 0;
                if (removing) {
                    return;
                }
            } else if (isRemoving()) {
                return;
            }
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int index = -92339225 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int lengthSeed = AndroidCharacter.getMirror('0') - 39;
            byte xorKey = (byte) (-124 - ExpandableListView.getPackedPositionGroup(0L));
            int mixSeed = KeyEvent.normalizeMetaState(0) - 1412423803;
            short addKey = (short) (TextUtils.indexOf("", '0', 0, 0) + 111);
            Object[] result = new Object[1];
            decodeString(index, lengthSeed, xorKey, mixSeed, addKey, result);
            String decoded = (String) result[0];
            CipherDecryptor.logInfo();
            // The cast assumes the host is a HostActivity, and any other activity type throws
            // ClassCastException; a null activity returns without posting.
            HostActivity hostActivity = (HostActivity) getActivity();
            if (hostActivity == null) {
                int after = flowCounter + 59;
                flowFlag = after % 128;
                if (after % 2 != 0) {
                    int ignored = 55 / 0;
                }
                return;
            }
            // Posting hands the follow-up work to the host activity instead of running it inside
            // this callback.
            hostActivity.post(new TargetRunnable(this));
        }
    }

    /**
     * Reached through runDeferred with args[0] as the fragment; it dismisses the dialog, pops the
     * child back stack, then calls takeHome with the done string, in that order.
     */
    private static Object hideMessage(Object[] args) {
        HelpdeskFragment fragment = (HelpdeskFragment) args[0];
        int unused = 2 % 2;
        int flow = flowFlag + 117;
        flowCounter = flow % 128;
        if (flow % 2 == 0) {
            fragment.dialog.dismiss();
            fragment.getChildFragmentManager().popBackStack();
            fragment.getHostActivity().takeHome(fragment.getString(R.string.idproof_done));
            throw null;
        }
        fragment.dialog.dismiss();
        fragment.getChildFragmentManager().popBackStack();
        fragment.getHostActivity().takeHome(fragment.getString(R.string.idproof_done));
        int next = flowCounter + 111;
        flowFlag = next % 128;
        if (next % 2 != 0) {
            int ignored = 62 / 0;
        }
        return null;
    }

    // Decodes one obfuscated string from the static tables into result[0].
    private static void decodeString(int index, int lengthSeed, byte xorKey, int mixSeed, short addKey, Object[] result) {
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // Copied into a local so the reflective call gets the key value as it was when
            // decoding began.
            int lengthKeyValue = HelpdeskFragment.lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = lengthKeyValue;
                    callArgs[0] = lengthSeed;
                    // Resolved methods are cached in ReflectionCache.methods under an int id; the
                    // first call loads the class through loadClass and finds the static method "w"
                    // by name, and later calls reuse it.
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        int size = View.MeasureSpec.getSize(0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(size, (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    // invoke with a null receiver calls the static method; an exception inside it
                    // arrives wrapped and is caught below as failure.
                    length = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useTables;
                // A length of -1 selects the table branch, where the real length is read from
                // byteTable or shortTable.
                if (length == -1) {
                    useTables = 1;
                } else {
                    useTables = 0;
                }
                if (useTables != 0) {
                    int counter = decodeCounter;
                    int next = counter + 25;
                    decodeFlag = next % 128;
                    if (next % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    byte[] bytes = HelpdeskFragment.byteTable;
                    if (bytes != null) {
                        int tableLength = bytes.length;
                        byte[] decodedBytes = new byte[tableLength];
                        counter += 61;
                        decodeFlag = counter % 128;
                        int parity = counter % 2;
                        // Each byte goes through the reflective method "u" into a new array, and a
                        // failure in any byte ends the whole decode.
                        for (int pos = 0; pos < tableLength; pos++) {
                            byte value = bytes[pos];
                            byte decodedValue;
                            try {
                                Object[] callArgs = {(int) value};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) (AndroidCharacter.getMirror('0') + 54097),
                                            11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedBytes[pos] = decodedValue;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        byte[] table = HelpdeskFragment.byteTable;
                        int indexKeyValue = HelpdeskFragment.indexKey;
                        int tableIndex;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = indexKeyValue;
                            callArgs[0] = index;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 1,
                                        (char) (android.os.Process.getGidForName("") + 54146),
                                        Color.argb(0, 0, 0, 0) + 11)).getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            // "w" combines index with indexKey to choose the byteTable slot that
                            // holds the length.
                            tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The byte widens to long for the XOR, and the (int) then (byte) casts
                        // keep its low 8 bits; the final byte cast keeps length in -128..127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (HelpdeskFragment.lengthKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (shortTable[index + (int) (HelpdeskFragment.indexKey ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (HelpdeskFragment.lengthKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips every append, and the builder's empty text is
                // returned.
                if (length > 0) {
                    // The first table position comes from index, length and the XORed indexKey;
                    // the table branch adds 1 before it is stored in state.position.
                    int start = index + length - 2 + (int) (HelpdeskFragment.indexKey ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (useTables != 0) {
                        int next = decodeFlag + 47;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.position = start + extra;
                    int mixKeyValue = HelpdeskFragment.mixKey;
                    Object appended;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = builder;
                        callArgs[2] = mixKeyValue;
                        callArgs[1] = mixSeed;
                        callArgs[0] = state;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                    Color.argb(0, 0, 0, 0) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        // The "v" method receives the state, mixSeed, mixKey and the builder; the
                        // builder it returns gets state.currentChar, which becomes the seed for
                        // the chain below.
                        appended = ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    state.previousChar = state.currentChar;
                    // The XORed copy is built only for the parity step below; the loop XORs each
                    // value again from byteTable itself.
                    byte[] bytes = HelpdeskFragment.byteTable;
                    if (bytes != null) {
                        int tableLength = bytes.length;
                        byte[] decodedBytes = new byte[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            int next = decodeFlag + 125;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                            decodedBytes[pos] = (byte) (int) (bytes[pos] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decodedBytes;
                    }
                    int fromBytes;
                    // Bytes are used only when byteTable exists and decodeFlag + 73 is even;
                    // otherwise shortTable supplies the values.
                    if (bytes != null) {
                        int next = decodeFlag + 73;
                        decodeCounter = next % 128;
                        if (next % 2 == 0) {
                            fromBytes = 1;
                        } else {
                            fromBytes = 0;
                        }
                    } else {
                        fromBytes = 0;
                    }
                    state.index = 1;
                    // Runs length - 1 times after the first character, so length 3 gives three
                    // characters, read from state.position and then state.position - 1, going
                    // backwards.
                    while (state.index < length) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (HelpdeskFragment.byteTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus ((value + addKey) ^ xorKey)
                            // after narrowing; for example, previous 97 with value 3, addKey 2 and
                            // xorKey 0 gives 97 + 5 = 102.
                            state.currentChar = (char) (state.previousChar + ((byte) (value + addKey) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                            state.currentChar = (char) (state.previousChar + ((short) (value + addKey) ^ xorKey));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.index++;
                    }
                }
                String decoded = builder.toString();
                int next = decodeCounter + 37;
                decodeFlag = next % 128;
                int parity = next % 2;
                // The decode always ends by writing result[0]; callers cast it to String.
                result[0] = decoded;
                return;
            }
            // An error thrown inside a reflected method arrives wrapped, so its cause is rethrown
            // when there is one, and the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none, without wrapping them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the three keys and byteTable that every decodeString call reads; the static initializer
     * calls it first.
     */
    static void initTables() {
        indexKey = 926732304;
        lengthKey = 851192875;
        mixKey = 1720962273;
        byteTable = new byte[]{-121, -113, -105, -75, -73, -115, -98, 20, -57, 16, -75, -74, 107, -124, 65, 82, 98, -71, 107,
                -71, -116, -25, 1, -65, -30, 10, -110, 4, 50, 28, -35, 51, -2, 12, -2, -7, 35, 41, 7, 36, 39, 51, 119,
                -108, 51, 62, 48, 62, 13, 46, 46, 46, 46};
    }

    @Override
    protected final boolean isHelpAvailable() {
        int unused = 2 % 2;
        int flow = flowFlag + 123;
        flowCounter = flow % 128;
        int parity = flow % 2;
        // The result is false on every path, whatever the counters hold.
        return false;
    }

    final void finishVerification() {
        // The object array carries this fragment as the first element that hideMessage casts back.
        runDeferred(new Object[]{this}, -1967116880, 1967116880, System.identityHashCode(this));
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type lets callers write throw rethrow(...) and keep control-flow analysis satisfied.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
