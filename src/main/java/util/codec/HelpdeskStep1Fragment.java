/*
 * Shows the first help-desk step and moves to the second when its button is clicked. newInstance
 * stores a step name and a direct flag in the arguments Bundle, onCreate reads them back into
 * fields, onCreateView picks a layout from the flag and wires a Step1ClickListener, and openStep2
 * carries both values on to HelpdeskStep2Fragment. The Bundle keys are not literals: decodeChars
 * rebuilds them at each use from its arguments and from the keys that initKeys sets. Static
 * counters are stepped along the way and kept in 0 to 127.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.welrotec.idproof.views.fragments.HelpdeskStep2Fragment;

import java.lang.reflect.Method;

public final class HelpdeskStep1Fragment extends BaseFragment {
    /**
     * Read from the arguments in onCreate and passed unchanged to step two; it stays null when no
     * arguments were set.
     */
    private String stepName;
    /**
     * Chooses the layout in onCreateView and is forwarded to step two; it stays false when
     * arguments are missing.
     */
    private boolean isDirect;
    /**
     * stateCounter and stateIndex are advanced by fixed steps and reduced modulo 0x80, so each
     * stays in 0 to 127; for example 100 plus 71 is 171, which is stored as 43.
     */
    private static int stateCounter;
    private static int stateIndex;
    /**
     * Set from cursorBase inside decodeChars by the same modulo 128 rule.
     */
    private static int cursorIndex;
    private static int cursorBase;
    /**
     * Set by initKeys; decodeChars mixes all three of these into every output char.
     */
    private static long keyLong;
    private static char keyChar;
    private static int keyInt;

    static {
        // Class initialization sets the counters first, then the keys, then rebuilds the two
        // argument key strings.
        HelpdeskStep1Fragment.stateIndex = 1;
        HelpdeskStep1Fragment.cursorIndex = 1;
        // Must run before the first decodeChars call, because every decoded char depends on these
        // keys; any earlier call would see their default of zero.
        HelpdeskStep1Fragment.initKeys();
        // The sign expressions below yield -1, 0 or 1, so each shift or mask moves at most one
        // away from its base constant.
        int nameShift = 373223985 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        char nameMask = (char) (14908 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1));
        Object[] nameResult = {null};
        HelpdeskStep1Fragment.decodeChars(new char[]{}, new char[]{}, nameShift, new char[]{}, nameMask, nameResult);
        String nameKey = (String) nameResult[0];
        int flagShift = TextUtils.lastIndexOf("", '0', 0, 0) - 1182615261;
        char flagMask = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] flagResult = {null};
        HelpdeskStep1Fragment.decodeChars(new char[]{}, new char[]{}, flagShift, new char[]{}, flagMask, flagResult);
        String flagKey = (String) flagResult[0];
        int counter = HelpdeskStep1Fragment.stateCounter + 71;
        HelpdeskStep1Fragment.stateIndex = counter % 0x80;
        int parity = counter % 2;
    }

    public static HelpdeskStep1Fragment newInstance(String args, boolean isDirect) {
        int zero = 2 % 2;
        // Both values go into a fresh Bundle under decoded keys, and onCreate must decode the same
        // keys to read them back.
        HelpdeskStep1Fragment fragment = new HelpdeskStep1Fragment();
        Bundle args2 = new Bundle();
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of elapsedRealtimeNanos adds -1, 0 or 1 to 373223984, and the sum is the shift
        // passed to decodeChars for the name key.
        int nameShift = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 373223984;
        char nameMask = (char) (ImageFormat.getBitsPerPixel(0) + 14908);
        Object[] nameResult = {null};
        HelpdeskStep1Fragment.decodeChars(new char[]{}, new char[]{}, nameShift, new char[]{}, nameMask, nameResult);
        args2.putString(((String) nameResult[0]).intern(), args);
        int flagShift = -1182615262 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char flagMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        Object[] flagResult = {null};
        HelpdeskStep1Fragment.decodeChars(new char[]{}, new char[]{}, flagShift, new char[]{}, flagMask, flagResult);
        args2.putBoolean(((String) flagResult[0]).intern(), isDirect);
        // The arguments are set before the fragment is attached, which is what lets onCreate find
        // this Bundle.
        fragment.setArguments(args2);
        int counter = HelpdeskStep1Fragment.stateCounter + 19;
        HelpdeskStep1Fragment.stateIndex = counter % 0x80;
        int parity = counter % 2;
        return fragment;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // Without arguments, stepName stays null and isDirect stays false, so onCreateView takes
        // the non-direct path.
        if(args != null) {
            int counter = HelpdeskStep1Fragment.stateCounter + 23;
            HelpdeskStep1Fragment.stateIndex = counter % 0x80;
            int parity = counter % 2;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // The sign of the packed child position adds -1, 0 or 1 to 373223986 to form the shift
            // for the name key.
            int nameShift = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 373223986;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char nameMask = (char) (14908 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] nameResult = {null};
            HelpdeskStep1Fragment.decodeChars(new char[]{}, new char[]{}, nameShift, new char[]{}, nameMask, nameResult);
            this.stepName = args.getString(((String) nameResult[0]).intern());
            int flagShift = -1182615262 - (android.os.Process.myTid() >> 22);
            char flagMask = (char) (android.os.Process.myTid() >> 22);
            Object[] flagResult = {null};
            HelpdeskStep1Fragment.decodeChars(new char[]{}, new char[]{}, flagShift, new char[]{}, flagMask, flagResult);
            // getBoolean returns false when the key is absent.
            this.isDirect = args.getBoolean(((String) flagResult[0]).intern());
            int exitCounter = HelpdeskStep1Fragment.stateCounter + 49;
            HelpdeskStep1Fragment.stateIndex = exitCounter % 0x80;
            int exitParity = exitCounter % 2;
            return;
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int zero = 2 % 2;
        // Adding 111 modulo 128 sets stateCounter; for example, stateIndex 17 gives counter 128,
        // so stateCounter becomes 0 and the parity is even.
        int counter = HelpdeskStep1Fragment.stateIndex + 111;
        int index = counter % 0x80;
        HelpdeskStep1Fragment.stateCounter = index;
        int layoutId;
        // With an even counter, isDirect picks the layout: false uses 2131427384, while true falls
        // through to 2131427383 after advancing stateIndex.
        chooseLayout: {
            if (counter % 2 != 0) {
                boolean direct = this.isDirect;
                int trap = 18 / 0;
                if (!direct) {
                    layoutId = 2131427384;
                    break chooseLayout;
                }
            } else if (!this.isDirect) {
                layoutId = 2131427384;
                break chooseLayout;
            }
            // From index 0 this stores 61 into stateIndex.
            index += 61;
            HelpdeskStep1Fragment.stateIndex = index % 0x80;
            int parity = index % 2;
            layoutId = 2131427383;
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(layoutId, container, false);
        // The clickable view must exist in both layouts, or findViewById returns null here;
        // clicking it calls openStep2 through Step1ClickListener.
        view.findViewById(2131230932).setOnClickListener(new Step1ClickListener(this));
        return view;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decodeChars(char[] encoded, char[] keyA, int shift, char[] keyB, char mask, Object[] out) {
        try {
            int zero = 2 % 2;
            // cipherState holds the loop position in channel and a char in tag; it is passed to
            // each reflected method.
            ColorCode cipherState = new ColorCode();
            int keyALength = keyA.length;
            char[] keyACopy = new char[keyALength];
            int keyBLength = keyB.length;
            char[] keyBCopy = new char[keyBLength];
            // Both key arrays are copied, so the in-place mixing below leaves the caller's arrays
            // unchanged.
            System.arraycopy(keyA, 0, keyACopy, 0, keyALength);
            System.arraycopy(keyB, 0, keyBCopy, 0, keyBLength);
            keyACopy[0] ^= mask;
            // keyB needs at least three chars and keyA at least one, or these lines throw
            // ArrayIndexOutOfBoundsException, which reaches the caller through sneakyThrow.
            keyBCopy[2] += (char) shift;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            cipherState.channel = 0;
            int counter = HelpdeskStep1Fragment.cursorBase + 95;
            HelpdeskStep1Fragment.cursorIndex = counter % 0x80;
            int parity = counter % 2;
            // Produces one output char per encoded char, so the result has the same length as
            // encoded.
            while (cipherState.channel < encodedLength) {
                int loopCounter = HelpdeskStep1Fragment.cursorBase + 33;
                HelpdeskStep1Fragment.cursorIndex = loopCounter % 0x80;
                int loopParity = loopCounter % 2;
                int sourceIndex;
                try {
                    Object[] callArgs = {cipherState};
                    // Each method is looked up once per integer key and kept in
                    // ReflectionCache.methods; on a miss the class is loaded, the method fetched
                    // and then stored.
                    Object method = ReflectionCache.methods.get(-1010293658);
                    if (method == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                                (char) (54146
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                View.resolveSize(0, 0) + 11)).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1010293658, method);
                    }
                    // The returned Integer is unboxed and later used as an index into keyBCopy.
                    sourceIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int targetIndex;
                try {
                    Object[] callArgs = {cipherState};
                    Object method = ReflectionCache.methods.get(-1221644571);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                                (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                11 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getMethod("", Object.class);
                        ReflectionCache.methods.put(-1221644571, method);
                    }
                    targetIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // channel % 4 cycles through the first four entries of keyACopy, so keyA needs at
                // least four chars whenever encoded is non-empty.
                int scaled = keyACopy[cipherState.channel % 4] * 32718;
                char sourceChar = keyBCopy[sourceIndex];
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = (int) sourceChar;
                    callArgs[1] = scaled;
                    callArgs[0] = cipherState;
                    Object method = ReflectionCache.methods.get(2000121538);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                KeyEvent.keyCodeFromString("") + 11)).getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int targetScaled = keyACopy[targetIndex] * 32718;
                char tableChar = keyBCopy[sourceIndex];
                char mixedChar;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = (int) tableChar;
                    callArgs[0] = targetScaled;
                    Object method = ReflectionCache.methods.get(600798867);
                    if (method == null) {
                        int green = Color.green(0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(green,
                                (char) (54144
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                11 - View.getDefaultSize(0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(600798867, method);
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The mixed char and cipherState.tag are written back at targetIndex, so later
                // rounds work on the updated keys.
                keyBCopy[targetIndex] = mixedChar;
                keyACopy[targetIndex] = cipherState.tag;
                int position = cipherState.channel;
                char encodedChar = encoded[cipherState.channel];
                // Every term is XORed together and the result cast to char, so only the low 16
                // bits of each static key term affect the output.
                decoded[position] = (char) (int) (keyACopy[targetIndex] ^ encodedChar ^ (HelpdeskStep1Fragment.keyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (HelpdeskStep1Fragment.keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (HelpdeskStep1Fragment.keyChar ^ 0xe5e44f5cf60c45beL));
                cipherState.channel++;
            }
            // The String is built only after every position is filled, so out[0] stays null if any
            // round throws.
            out[0] = new String(decoded);
        } catch (Throwable failure) {
            // Any throwable, checked or not, is rethrown unchanged; the throw of the return value
            // is never reached and exists only to satisfy the compiler.
            throw sneakyThrow(failure);
        }
    }

    final void openStep2() {
        int zero = 2 % 2;
        int counter = HelpdeskStep1Fragment.stateIndex + 57;
        HelpdeskStep1Fragment.stateCounter = counter % 0x80;
        int parity = counter % 2;
        // Step two receives the same name and flag that onCreate read.
        HelpdeskStep2Fragment fragment = HelpdeskStep2Fragment.newInstance(this.stepName, this.isDirect);
        // Replacing the container that holds this view swaps step one out in place, and
        // addToBackStack lets Back restore it; getView must be non-null, which holds while the
        // clicked view is shown.
        this.getFragmentManager().beginTransaction().replace(((ViewGroup)this.getView().getParent()).getId(), fragment).addToBackStack(null).commit();
        int exitCounter = HelpdeskStep1Fragment.stateIndex + 51;
        HelpdeskStep1Fragment.stateCounter = exitCounter % 0x80;
        int exitParity = exitCounter % 2;
    }

    static void initKeys() {
        // Called from the static initializer; decodeChars reads these three values for every char
        // it produces.
        HelpdeskStep1Fragment.keyLong = -1881291483650439746L;
        HelpdeskStep1Fragment.keyInt = 1210498219;
        HelpdeskStep1Fragment.keyChar = 17854;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
