/*
 * Hosts a ScanView in a fragment and reacts to a decoded barcode with a beep or vibration picked
 * from the ringer mode, then hands the text to a listener. onCreateView wires the view: it
 * registers this fragment with the view's engine for preview and camera events and as the scan
 * callback, resumes scanning and creates the BeepManager. onBarcodeResult then configures sound,
 * pauses the view and calls the listener stored by setListener, so setListener has to run before
 * the first result. Preview-stop and camera-error events pass through dispatch, which picks
 * onSuccess or onError from an integer expression. Class and method names used for reflection are
 * rebuilt at run time from the static tables by decodeStrings and decryptString, and resolved
 * Method objects are cached in ReflectionCache.methods.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Scan screen fragment: it drives a ScanView, turns a decoded barcode into a beep or vibration,
 * and forwards the text to a ResultListener. ScanView events arrive through util.codec.ResultListener
 * and ScanEngine.Listener.
 */
public final class ScanFragment extends BaseFragment implements util.codec.ResultListener, ScanEngine.Listener {
    /**
     * Round keys for decodeStrings; filled by initKeys from the static initializer, so it is set
     * before any static method here can run.
     */
    private static int[] intTable;
    private static short[] shortTable;
    /**
     * Source table for decryptString; its elements are XORed with a constant before use and read
     * backwards from a computed start index.
     */
    private static byte[] byteTable;
    /**
     * XORed with the 64-bit constant in decryptString to give an index offset; after narrowing to
     * int only the constant's low 32 bits matter.
     */
    private static int keyFirst = -1973250157;
    /**
     * Passed to the reflective "w" call for the length and also added into the table-derived
     * length.
     */
    private static int keySecond = 851192842;
    /**
     * Passed as an argument to the reflective "v" call that produces the first character in
     * decryptString.
     */
    private static int keyThird = -435674578;

    static {
        // Runs before byteTable is assigned, so intTable is ready however the class is first used.
        initKeys();
        byteTable = new byte[]{-49, 44, 47, -59, 62};
    }

    /**
     * Shared static counters; every update stores a value mod 128, so each stays within 0..127
     * once written.
     */
    private static int guardCounter, guardSeed = 1, sequence, guardIndex = 1;
    /**
     * Created in onCreateView and used by configureBeep; a result before onCreateView would find
     * it unset.
     */
    private BeepManager beepManager;
    /**
     * Set through setListener and read in onBarcodeResult.
     */
    private ResultListener listener;
    /**
     * Assigned in onCreateView; onDestroy and onBarcodeResult both dereference it, so they rely on
     * onCreateView having run.
     */
    private ScanView scanView;

    /**
     * Chooses a handler for an event: only a computed value of exactly 1 routes params to onError,
     * and any other value routes them to onSuccess. onError casts params[1] to Exception, so it
     * expects a two-element array such as the one cameraError builds.
     */
    public static Object dispatch(Object[] params, int timestamp, int delay, int baseTime) {
        // By De Morgan's laws mixA is timestamp & ~delay and mixB is ~timestamp & delay; both feed
        // the weighted sum below.
        int mixA = ~(~timestamp | delay);
        int notDelay = ~delay;
        int mixB = ~(timestamp | notDelay);
        // The weighted sum mixes all three arguments, so the branch taken depends on the caller's
        // identity hash as well as the two fixed integers.
        return timestamp * -523 + delay * 263 + (mixA | mixB | ~(notDelay | baseTime)) * 262 + mixB * -786
                + (mixB | (~(notDelay | ~baseTime) | mixA)) * 262 != 1
                ? onSuccess(params) : onError(params);
    }

    /**
     * Factory that attaches an empty argument Bundle before returning the fragment.
     */
    public static ScanFragment newInstance() {
        int val = 2 % 2;
        ScanFragment scanFragment = new ScanFragment();
        // Arguments are set right after construction, before the fragment can be attached.
        scanFragment.setArguments(new Bundle());
        int next = sequence + 37;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return scanFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int val = 2 % 2;
        int next = sequence + 115;
        guardIndex = next % 128;
        int parity = next % 2;
        super.onCreate(savedInstanceState);
        int after = guardIndex + 95;
        sequence = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int val = 2 % 2;
        // attachToRoot is false because the returned view is attached by the fragment framework,
        // not here.
        View inflate = inflater.inflate(R.layout.frg_scan, container, false);
        scanView = (ScanView) inflate.findViewById(R.id.sv_scan_view);
        // Registers this fragment for previewStarted, previewStopped, previewSized and
        // cameraError/cameraClosed callbacks.
        scanView.getEngine().addStateListener(this);
        scanView.setStatusText(null);
        // Scanning starts before the scan callback is installed on the next line.
        scanView.resume();
        scanView.setScanCallback(this);
        // getActivity supplies the context BeepManager needs; it is used later by configureBeep.
        beepManager = new BeepManager(getActivity());
        int next = sequence + 1;
        guardIndex = next % 128;
        int parity = next % 2;
        return inflate;
    }

    @Override
    public final void onDestroy() {
        int val = 2 % 2;
        int next = sequence + 73;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            super.onDestroy();
            scanView.pause();
            throw null;
        }
        super.onDestroy();
        scanView.pause();
    }

    /**
     * Stores the receiver for decoded text; onBarcodeResult calls it without a null check.
     */
    public final void setListener(ResultListener listener) {
        int val = 2 % 2;
        int index = guardIndex;
        int next = index + 117;
        sequence = next % 128;
        int parity = next % 2;
        this.listener = listener;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        index += 79;
        sequence = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onBarcodeResult(final DecodeResult result) {
        int val = 2 % 2;
        int next = guardIndex + 87;
        sequence = next % 128;
        int parity = next % 2;
        // Runs before pause so the beep or vibration fires as soon as the code is recognised.
        configureBeep();
        // Nothing in this class resumes the view again after this pause.
        scanView.pause();
        this.listener.onResult(result.getText());
        int after = sequence + 57;
        guardIndex = after % 128;
        int afterParity = after % 2;
    }

    // Decrypts a block-encoded string with the key table and stores it in out[0].
    private static void decodeStrings(int[] keys, int length, Object[] out) {
        try {
            BlowfishBlock blowfish = new BlowfishBlock();
            char[] temp = new char[4];
            char[] encData = new char[keys.length * 2];
            // This first pass over intTable only establishes count; the keys actually used are
            // prepared again from intTable below.
            int[] blowfishKeys = intTable;
            Integer keyMethodId = -61402054;
            Throwable failure;
            decode: {
                if (blowfishKeys != null) {
                    int count = blowfishKeys.length;
                    int[] copy = new int[count];
                    for (int i = 0; i < count; i++) {
                        int key = blowfishKeys[i];
                        int val;
                        try {
                            Object[] args = {key};
                            // The Method is loaded once and cached under keyMethodId, so later
                            // elements and later calls skip the class lookup.
                            Object method = ReflectionCache.methods.get(keyMethodId);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                        11 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("z", int.class);
                                ReflectionCache.methods.put(keyMethodId, method);
                            }
                            val = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the labelled block so the shared unwrap-and-rethrow code at
                            // the end runs.
                            break decode;
                        }
                        copy[i] = val;
                    }
                    blowfishKeys = copy;
                }
                // With the 18-entry intTable, count is 18, covering indices 0..15 for the rounds
                // and 16 and 17 for the final whitening.
                int count = blowfishKeys.length;
                int[] roundKeys = new int[count];
                int[] initialKeys = intTable;
                if (initialKeys != null) {
                    int initialCount = initialKeys.length;
                    int[] copy = new int[initialCount];
                    for (int i = 0; i < initialCount; i++) {
                        int key = initialKeys[i];
                        int val;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(keyMethodId);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                        10 - ImageFormat.getBitsPerPixel(0))).getMethod("z", int.class);
                                ReflectionCache.methods.put(keyMethodId, method);
                            }
                            val = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        copy[i] = val;
                    }
                    initialKeys = copy;
                }
                // Copies into a fresh array so rearranging roundKeys per block never touches the
                // shared static table.
                System.arraycopy(initialKeys, 0, roundKeys, 0, count);
                blowfish.index = 0;
                blocks: while (true) {
                    // blowfish.index is never advanced in this loop; the loop relies on the
                    // reflective "H" call after each block to move it forward.
                    if (blowfish.index < keys.length) {
                        // Splits the two ints into four 16-bit chars and rebuilds them; char is
                        // unsigned, so (temp[0] << 16) + temp[1] equals the original int, e.g.
                        // 0x00010002 gives 1 and 2 and rebuilds to 0x00010002.
                        temp[0] = (char) (keys[blowfish.index] >> 16);
                        temp[1] = (char) keys[blowfish.index];
                        temp[2] = (char) (keys[blowfish.index + 1] >> 16);
                        temp[3] = (char) keys[blowfish.index + 1];
                        blowfish.left = (temp[0] << 16) + temp[1];
                        blowfish.right = (temp[2] << 16) + temp[3];
                        // The same call is repeated after the block is written, so each block's
                        // rounds are bracketed by a matching pair of calls.
                        BlowfishBlock.reverseKeys(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // One Feistel round: left absorbs the round key, is mixed by feistel,
                            // and the reflective "D" call combines that with the block state to
                            // give the new right half.
                            blowfish.left ^= roundKeys[round];
                            int mixed = BlowfishBlock.feistel(blowfish.left);
                            int val;
                            try {
                                Object[] args = new Object[4];
                                args[3] = blowfish;
                                args[2] = blowfish;
                                args[1] = mixed;
                                args[0] = blowfish;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    int first = -1 - TextUtils.indexOf("", '0', 0);
                                    char second = (char) (View.MeasureSpec.getMode(0) + 54145);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(first, second,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            + 10)).getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                val = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            // Halves swap every round; the swap after the loop undoes the last
                            // one.
                            blowfish.left = blowfish.right;
                            blowfish.right = val;
                        }
                        int swap = blowfish.left;
                        blowfish.left = blowfish.right;
                        blowfish.right = swap;
                        // Final whitening uses the two keys past the 16 round keys, indices 16 and
                        // 17.
                        blowfish.right ^= roundKeys[16];
                        blowfish.left ^= roundKeys[17];
                        int leftResult = blowfish.left;
                        int rightResult = blowfish.right;
                        // Unsigned shifts split each result half into two 16-bit chars without
                        // sign extension.
                        temp[0] = (char) (blowfish.left >>> 16);
                        temp[1] = (char) blowfish.left;
                        temp[2] = (char) (blowfish.right >>> 16);
                        temp[3] = (char) blowfish.right;
                        BlowfishBlock.reverseKeys(roundKeys);
                        // index counts ints, and each int becomes two chars, so block output
                        // starts at index*2.
                        encData[blowfish.index * 2] = temp[0];
                        encData[blowfish.index * 2 + 1] = temp[1];
                        encData[blowfish.index * 2 + 2] = temp[2];
                        encData[blowfish.index * 2 + 3] = temp[3];
                        try {
                            Object[] args = {blowfish, blowfish};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                int first = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                char second = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(first, second,
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // length may be shorter than the decoded buffer, dropping trailing padding;
                    // e.g. 12 ints give 24 chars of which configureBeep keeps 23.
                    out[0] = new String(encData, 0, length);
                    return;
                }
            }
            // Reflective invoke wraps the target's exception in InvocationTargetException, so the
            // cause is thrown when present and the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Turns the ringer mode into beep and vibrate flags, then plays the feedback once. A null
     * context means the fragment is not attached, and the method then does nothing.
     */
    private void configureBeep() {
        try {
            int val = 2 % 2;
            Context context = getContext();
            if (context != null) {
                // These decryptString arguments come from platform calls, so the decoded string
                // depends on their run-time results.
                int first = KeyEvent.keyCodeFromString("") + 1193362499;
                boolean vibrate = false;
                int second = -37 - TextUtils.indexOf("", "", 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte mask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3);
                int third = 726397537 - Drawable.resolveOpacity(0, 0);
                short offset = (short) Color.alpha(0);
                Object[] decoded = new Object[1];
                decryptString(first, second, mask, third, offset, decoded);
                // The decoded string is the single argument of the reflective call below.
                String methodArgument = ((String) decoded[0]).intern();
                int next = sequence + 65;
                guardIndex = next % 128;
                int parity = next % 2;
                Object service;
                try {
                    Object[] args = {methodArgument};
                    int[] classData = {1320040619, -232659765, 1939608317, 1547550084, 35860272, -2099392015, -1779860927,
                            -857743787, 999903601, 1910645439, -1736673614, -714017529};
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and classLength is
                    // 23, keeping 23 of the 24 chars the 12 ints decode to.
                    int classLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 23;
                    Object[] classOut = new Object[1];
                    decodeStrings(classData, classLength, classOut);
                    Class<?> target = Class.forName((String) classOut[0]);
                    int[] methodData = {-1105070718, 1289126195, -2057019121, 367252238, 2054599883, -351054581, 126003283,
                            -992144714};
                    // A millisecond timeout below 65536 shifts to 0, giving 16, exactly the 16
                    // chars that 8 ints decode to.
                    int methodLength = 16 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] methodOut = new Object[1];
                    decodeStrings(methodData, methodLength, methodOut);
                    // Looks up a public method taking one String on the decoded class and invokes
                    // it on the context; its result is used as the AudioManager below.
                    service = target.getMethod((String) methodOut[0], String.class).invoke(context, args);
                } catch (Throwable thrown) {
                    // Unwraps InvocationTargetException so the underlying failure reaches rethrow.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                AudioManager audioManager = (AudioManager) service;
                BeepManager beep = this.beepManager;
                boolean beepEnabled;
                // Ringer mode 2 is AudioManager.RINGER_MODE_NORMAL; a beep can only be enabled in
                // that mode, and a null manager disables it.
                if (audioManager != null && audioManager.getRingerMode() == 2) {
                    int step = sequence + 115;
                    guardIndex = step % 128;
                    if (step % 2 != 0) {
                        beepEnabled = true;
                    } else {
                        beepEnabled = false;
                    }
                } else {
                    beepEnabled = false;
                }
                beep.setBeepEnabled(beepEnabled);
                BeepManager vibrator = this.beepManager;
                // Ringer mode 1 is AudioManager.RINGER_MODE_VIBRATE; vibration can only be enabled
                // there, so silent mode yields neither beep nor vibration.
                if (audioManager != null && audioManager.getRingerMode() == 1) {
                    int step = sequence + 75;
                    guardIndex = step % 128;
                    if (step % 2 != 0) {
                        vibrate = true;
                    }
                }
                vibrator.setVibrateEnabled(vibrate);
                // Plays with whatever the two flags were just set to.
                this.beepManager.playBeepSoundAndVibrate();
                int last = sequence + 45;
                guardIndex = last % 128;
                int lastParity = last % 2;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a string from the byte or short table and stores it in out[0].
    private static void decryptString(int start, int lengthKey, byte mask, int seed, short offset, Object[] out) {
        try {
            int val = 2 % 2;
            CharSlot charSlot = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int second = keySecond;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = second;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.methods.get(2058506984);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                (char) (View.resolveSize(0, 0) + 54145), Color.red(0) + 11))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useBytes;
                // -1 from the length call selects the table-driven path that derives the length
                // from a table entry.
                if (count == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    byte[] bArr = byteTable;
                    if (bArr != null) {
                        int next = guardSeed + 49;
                        guardCounter = next % 128;
                        int parity = next % 2;
                        int tableLength = bArr.length;
                        byte[] bArr2 = new byte[tableLength];
                        for (int i4 = 0; i4 < tableLength; i4++) {
                            byte element = bArr[i4];
                            byte value;
                            try {
                                Object[] args = {(int) element};
                                Object method = ReflectionCache.methods.get(-61551009);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) (54193 - AndroidCharacter.getMirror('0')),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                            .getMethod("u", int.class);
                                    ReflectionCache.methods.put(-61551009, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            bArr2[i4] = value;
                        }
                        bArr = bArr2;
                    }
                    // A non-null byteTable means byte elements; otherwise shortTable supplies
                    // 16-bit elements.
                    if (bArr != null) {
                        byte[] source = byteTable;
                        int first = keyFirst;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = first;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                        11 - View.MeasureSpec.getMode(0))).getMethod("w", int.class, int.class);
                                ReflectionCache.methods.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // Narrowing after the XOR keeps only the constant's low 8 bits for the
                        // byte; the length is the decoded element plus the keySecond term.
                        count = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keySecond ^ 0xd9ea148632bc2c2eL));
                    } else {
                        count = (short) ((short) (int) (shortTable[start + (int) (keyFirst ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keySecond ^ 0xd9ea148632bc2c2eL));
                    }
                }
                if (count > 0) {
                    // Start index for reading the table backwards; byte tables start one element
                    // further on via extra.
                    int base = start + count - 2 + (int) (keyFirst ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (useBytes != 0) {
                        int next = guardSeed + 37;
                        guardCounter = next % 128;
                        int parity = next % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // weight is the read cursor, decremented once per character after the first.
                    charSlot.weight = base + extra;
                    int third = keyThird;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = third;
                        args[1] = seed;
                        args[0] = charSlot;
                        Object method = ReflectionCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                    (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-1195372153, method);
                        }
                        // The returned object is cast to StringBuilder and receives
                        // charSlot.marker, the first character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(charSlot.marker);
                    // sortKey carries the previous character, which each following character is
                    // added to.
                    charSlot.sortKey = charSlot.marker;
                    byte[] bArr4 = byteTable;
                    if (bArr4 != null) {
                        int tableLength = bArr4.length;
                        byte[] bArr5 = new byte[tableLength];
                        for (int i5 = 0; i5 < tableLength; i5++) {
                            int next = guardCounter + 45;
                            guardSeed = next % 128;
                            int parity = next % 2;
                            bArr5[i5] = (byte) (int) (bArr4[i5] ^ 0xd9ea148632bc2c2eL);
                        }
                        bArr4 = bArr5;
                    }
                    // Only whether byteTable exists selects the element width; the loop below
                    // reads and XORs byteTable or shortTable directly.
                    int hasBytes = bArr4 != null ? 1 : 0;
                    // Starts at 1 because the first character has already been appended.
                    charSlot.position = 1;
                    while (charSlot.position < count) {
                        int next = guardSeed + 67;
                        guardCounter = next % 128;
                        int parity = next % 2;
                        if (hasBytes != 0) {
                            byte element = (byte) (int) (byteTable[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Sum is narrowed to char, so it wraps modulo 65536.
                            charSlot.marker = (char) (charSlot.sortKey + ((byte) (element + offset) ^ mask));
                        } else {
                            short element = (short) (int) (shortTable[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
                            charSlot.marker = (char) (charSlot.sortKey + ((short) (element + offset) ^ mask));
                        }
                        sb.append(charSlot.marker);
                        charSlot.sortKey = charSlot.marker;
                        charSlot.position++;
                    }
                }
                // Holds every appended character, or is empty when count was not positive.
                out[0] = sb.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reached from dispatch when the expression equals 1; reads the fragment and the Exception
     * from params and returns null.
     */
    private static Object onError(Object[] params) {
        ScanFragment fragment = (ScanFragment) params[0];
        Exception ex = (Exception) params[1];
        int val = 2 % 2;
        int next = guardIndex + 17;
        sequence = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Reached from dispatch for any value other than 1; reads only params[0] and returns null.
     */
    private static Object onSuccess(Object[] params) {
        ScanFragment fragment = (ScanFragment) params[0];
        int val = 2 % 2;
        int next = sequence + 99;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            int quotient = 48 / 0;
        }
        return null;
    }

    /**
     * Supplies all 18 keys decodeStrings consumes: indices 0..15 for the rounds, then 16 and 17
     * after them.
     */
    static void initKeys() {
        intTable = new int[]{194745302, -1058249516, 1416175359, -225397855, -102010380, -703847002, 2036224504, 1040598130, 1372165433, 1431985854, -964059926, -1610283573, 341457364, -335287032, 1741044497, -1804522130, 1745203862, -388512394};
    }

    @Override
    public final void previewStopped() {
        // Passes only this, a one-element array, through dispatch.
        dispatch(new Object[]{this}, 816680552, -816680552, System.identityHashCode(this));
    }

    @Override
    public final void previewStarted() {
        int val = 2 % 2;
        int next = sequence + 29;
        guardIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void previewSized() {
        int val = 2 % 2;
        int next = sequence + 83;
        guardIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onResultPoints(List<ResultPoint> list) {
        int val = 2 % 2;
        int next = guardIndex + 45;
        sequence = next % 128;
        if (next % 2 != 0) {
            int quotient = 28 / 0;
        }
    }

    @Override
    public final void cameraError(Exception ex) {
        // Passes this and the exception as a two-element array, matching what onError reads.
        dispatch(new Object[]{this, ex}, -546332624, 546332625, System.identityHashCode(this));
    }

    @Override
    public final void cameraClosed() {
        int val = 2 % 2;
        int next = sequence + 107;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * T is inferred as RuntimeException at call sites, so any Throwable, checked ones included,
     * escapes without a throws clause. It never returns; callers write throw rethrow(th) only so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw ((T) th);
    }

    /**
     * Receiver of the text of each decoded barcode, called from onBarcodeResult after scanning is
     * paused.
     */
    public interface ResultListener {
        void onResult(String text);
    }
}
