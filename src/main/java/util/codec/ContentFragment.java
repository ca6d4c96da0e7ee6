/*
 * A fragment that inflates one of two layouts according to an integer mode taken from its
 * arguments, and whose cancel button swaps in a follow-up fragment chosen by the same mode.
 * newInstance stores title, url and mode in a Bundle under keys produced by decodeString, and
 * restoreArguments, run from onCreate, reads them back from the same byte arrays so the keys
 * match. decodeString builds each key from the static cipherTable and cipherKey, which initCipher
 * must fill before any decoding. It resolves helper methods by reflection and caches them in
 * ReflectionCache. The static counter pairs are shared by all instances and updated by several
 * methods.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Method;

import util.vrk.EventDispatcher;

/**
 * Final fragment whose state is only mode, url and title; everything else is static and shared
 * across instances.
 */
public final class ContentFragment extends BaseFragment {

    /**
     * Drives layout, orientation and navigation: 0 forces landscape and opens the EventDispatcher
     * fragment, 1 opens FaceVerifyFragment, 2 also clears the title_color text, and any nonzero
     * value inflates the second layout and, unless 1, opens HelpdeskFragment.
     */
    private int mode;
    /**
     * Both stay null when no arguments are set; title goes to every follow-up fragment, url only
     * to HelpdeskFragment.
     */
    private String url, title;

    /**
     * Counter pair updated inside decodeString; each update takes % 128 of a nonnegative sum, so
     * values stay in 0..127.
     */
    private static int decodeState;
    private static int decodeCounter = 1;
    /**
     * Set by initCipher; decodeString maps a local copy through reflected method r, so this array
     * itself is never modified there.
     */
    private static char[] cipherTable;
    /**
     * Passed through reflected method s to get the shift subtracted from every decoded char.
     */
    private static int cipherKey;
    /**
     * Source-array flags; decodeBytes is tested first, so with both set the byte path wins.
     */
    private static boolean decodeChars;
    /**
     * Second counter pair, advanced by the lifecycle and navigation methods, again kept in 0..127
     * by % 128.
     */
    private static int branchCounter = 1;
    private static boolean decodeBytes;
    private static int branchState;

    static {
        // Must run first, because the decodeString calls below read cipherTable, cipherKey and the
        // flags this sets.
        initCipher();
        byte[] modeKeyBytes = {-125, -126, -123, -124, -125, -126, -127};
        // Decoding indexes table[byte + base], so a different base selects different table entries
        // and yields a different string.
        int modeBase = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] modeResult = new Object[1];
        decodeString(modeKeyBytes, null, null, modeBase, modeResult);
        String modeKey = (String) modeResult[0];
        byte[] titleKeyBytes = {-115, -116, -120, -117, -118, -122, -119, -123, -126, -120, -123, -121, -122};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int titleBase = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
        Object[] titleResult = new Object[1];
        decodeString(titleKeyBytes, null, null, titleBase, titleResult);
        String titleKey = (String) titleResult[0];
        byte[] urlKeyBytes = {-125, -113, -123, -126, -126, -125, -114};
        int urlBase = 127 - Color.red(0);
        Object[] urlResult = new Object[1];
        decodeString(urlKeyBytes, null, null, urlBase, urlResult);
        String urlKey = (String) urlResult[0];
        int next = branchCounter + 93;
        ContentFragment.branchState = next % 128;
        if (next % 2 != 0) {
            int trap = 31 / 0;
        }
    }

    /**
     * Arguments are attached before the fragment is added, so they survive recreation and
     * restoreArguments can read them back.
     */
    public static ContentFragment newInstance(String title, String url, int mode) {
        int zero = 2 % 2;
        ContentFragment contentFragment = new ContentFragment();
        Bundle bundle = new Bundle();
        byte[] modeKeyBytes = {-125, -126, -123, -124, -125, -126, -127};
        // On an empty string lastIndexOf finds nothing and returns -1, so this base is 127.
        int modeBase = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        Object[] objArr = new Object[1];
        decodeString(modeKeyBytes, null, null, modeBase, objArr);
        // This key must decode identically to the one restoreArguments uses for getInt, or mode
        // would read back as 0.
        bundle.putInt(((String) objArr[0]).intern(), mode);
        byte[] titleKeyBytes = {-115, -116, -120, -117, -118, -122, -119, -123, -126, -120, -123, -121, -122};
        int titleBase = TextUtils.lastIndexOf("", '0') + 128;
        Object[] objArr2 = new Object[1];
        decodeString(titleKeyBytes, null, null, titleBase, objArr2);
        bundle.putString(((String) objArr2[0]).intern(), title);
        byte[] urlKeyBytes = {-125, -113, -123, -126, -126, -125, -114};
        int urlBase = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] objArr3 = new Object[1];
        decodeString(urlKeyBytes, null, null, urlBase, objArr3);
        bundle.putString(((String) objArr3[0]).intern(), url);
        // Replaces any earlier arguments; must happen before the fragment is attached.
        contentFragment.setArguments(bundle);
        int next = branchCounter + 69;
        branchState = next % 128;
        int parity = next % 2;
        return contentFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Packs this fragment and the bundle into an array for the static restoreArguments.
        restoreArguments(new Object[]{this, bundle}, -1205029860, 1205029860, System.identityHashCode(this));
    }

    // Calls the base onCreate, then reads the mode, url and title from the arguments.
    public static Object restoreArguments(Object[] args, int lowKey, int highKey, int identity) {
        ContentFragment fragment = (ContentFragment) args[0];
        Bundle bundle = (Bundle) args[1];
        int zero = 2 % 2;
        int next = branchState + 39;
        branchCounter = next % 128;
        int parity = next % 2;
        // Goes through callSuperOnCreate because a static method cannot call super directly; the
        // base onCreate runs before any field is assigned.
        fragment.callSuperOnCreate(bundle);
        // Without arguments the fields keep their defaults: mode 0 and null url and title, so
        // onCreateView takes the mode 0 path.
        if (fragment.getArguments() != null) {
            Bundle arguments = fragment.getArguments();
            byte[] modeKeyBytes = {-125, -126, -123, -124, -125, -126, -127};
            int modeBase = 127 - Color.green(0);
            Object[] objArr2 = new Object[1];
            decodeString(modeKeyBytes, null, null, modeBase, objArr2);
            // Bundle.getInt returns 0 when the key is absent, which is the same as mode 0.
            fragment.mode = arguments.getInt(((String) objArr2[0]).intern());
            Bundle arguments2 = fragment.getArguments();
            byte[] urlKeyBytes = {-125, -113, -123, -126, -126, -125, -114};
            int urlBase = TextUtils.getOffsetAfter("", 0) + 127;
            Object[] objArr3 = new Object[1];
            decodeString(urlKeyBytes, null, null, urlBase, objArr3);
            fragment.url = arguments2.getString(((String) objArr3[0]).intern());
            Bundle arguments3 = fragment.getArguments();
            byte[] titleKeyBytes = {-115, -116, -120, -117, -118, -122, -119, -123, -126, -120, -123, -121, -122};
            int titleBase = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
            Object[] objArr4 = new Object[1];
            decodeString(titleKeyBytes, null, null, titleBase, objArr4);
            fragment.title = arguments3.getString(((String) objArr4[0]).intern());
            int after = branchState + 99;
            branchCounter = after % 128;
            int afterParity = after % 2;
        }
        // Always null; onCreate ignores the result.
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int zero = 2 % 2;
        int next = branchState + 59;
        branchCounter = next % 128;
        int layout;
        // Either branch picks the layout the same way: one resource ID for nonzero mode, the other
        // for mode 0.
        if (next % 2 == 0) {
            int currentMode = this.mode;
            int trap = 75 / 0;
            if (currentMode != 0) {
                layout = 2131427388;
            } else {
                layout = 2131427387;
            }
        } else if (this.mode != 0) {
            layout = 2131427388;
        } else {
            layout = 2131427387;
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = layoutInflater.inflate(layout, viewGroup, false);
        ContentFragment fragment = this;
        // The lambda captures this fragment so the cancel click can run replaceContentFragment on
        // it.
        view.findViewById(R.id.bottom_cancel).setOnClickListener(clicked -> {
            int clickZero = 2 % 2;
            int clickNext = branchCounter + 97;
            branchState = clickNext % 128;
            int clickParity = clickNext % 2;
            fragment.replaceContentFragment();
            int clickAfter = branchState + 83;
            branchCounter = clickAfter % 128;
            if (clickAfter % 2 == 0) {
                throw null;
            }
        });
        int mode = this.mode;
        // Mode 1 and other nonzero values besides 2 get no extra setup here.
        if (mode != 0) {
            if (mode == 2) {
                int titleNext = branchCounter + 115;
                branchState = titleNext % 128;
                int titleParity = titleNext % 2;
                ((TextView) view.findViewById(R.id.title_color)).setText((CharSequence) null);
            }
        } else {
            // Orientation 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
            getActivity().setRequestedOrientation(0);
            int orientationNext = branchState + 87;
            branchCounter = orientationNext % 128;
            if (orientationNext % 2 == 0) {
                int orientationParity = 2 % 5;
            }
        }
        return view;
    }

    /**
     * Swaps the view in layout_content for a fragment chosen by mode and records the transaction
     * on the back stack.
     */
    private void replaceContentFragment() {
        int zero = 2 % 2;
        int next = branchCounter + 109;
        branchState = next % 128;
        int parity = next % 2;
        FragmentManager fragmentManager = getFragmentManager();
        int mode = this.mode;
        ListenerDialogFragment fragment;
        if (mode != 0) {
            int modeNext = branchCounter + 93;
            branchState = modeNext % 128;
            int modeParity = modeNext % 2;
            // For example, mode 1 gives FaceVerifyFragment.newInstance(title), while mode 2 or 5
            // gives HelpdeskFragment.newInstance(title, url).
            fragment = mode != 1 ? HelpdeskFragment.newInstance(this.title, url) : FaceVerifyFragment.newInstance(this.title);
        } else {
            fragment = EventDispatcher.newInstance(this.title);
        }
        // addToBackStack lets the back button pop the replacement and restore this fragment;
        // commit schedules it asynchronously rather than running it at once.
        fragmentManager.beginTransaction().replace(R.id.layout_content, fragment).addToBackStack(null).commit();
    }

    // Decodes a string from the cipher table into out[0].
    private static void decodeString(byte[] bytes, int[] ints, char[] chars, int base, Object[] out) {
        // Any Throwable, including checked ones from reflection, ends in the outer catch and is
        // rethrown unchecked by sneakyThrow.
        try {
            int zero = 2 % 2;
            Cursor2 cursor2 = new Cursor2();
            char[] table = ContentFragment.cipherTable;
            Throwable failure;
            decode: {
                // A null table skips the mapping and is used as is.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int next = decodeCounter + 105;
                        decodeState = next % 128;
                        if (next % 2 != 0) {
                            char source = table[index];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) source};
                                // The Method for r is looked up once by findClass and cached under
                                // a fixed integer key, so later calls skip the class and method
                                // search.
                                Object method = ReflectionCache.cache.get(-61640382);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass(ImageFormat.getBitsPerPixel(0) + 1,
                                            (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                            .getMethod("r", int.class);
                                    ReflectionCache.cache.put(-61640382, method);
                                }
                                // A static method is invoked with a null receiver; its boxed
                                // Character result is unboxed into the mapped array.
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                // The failure is kept and the labeled block is left, so the shared
                                // handler below can unwrap it.
                                failure = thrown;
                                break decode;
                            }
                            mapped[index] = charValue;
                            continue;
                        }
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) source};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        (android.os.Process.myTid() >> 22) + 11)).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    // From here on, the mapped copy stands in for cipherTable.
                    table = mapped;
                }
                int key = ContentFragment.cipherKey;
                int shift;
                try {
                    Object[] callArgs = {key};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.findClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                (char) (TextUtils.getOffsetBefore("", 0) + 54145), View.getDefaultSize(0, 0) + 11))
                                .getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    // The reflected s turns cipherKey into the integer shift subtracted from each
                    // selected table char.
                    shift = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Bytes are read in reverse: for a 7-byte array the first output char comes from
                // bytes[6] and the last from bytes[0]; a byte b selects table[b + base], so b +
                // base must fall in 0..14 for the 15-entry table or an
                // ArrayIndexOutOfBoundsException is rethrown.
                if (decodeBytes) {
                    cursor2.lookupSequenceSwitch = bytes.length;
                    char[] result = new char[cursor2.lookupSequenceSwitch];
                    cursor2.lookupSwitch = 0;
                    while (cursor2.lookupSwitch < cursor2.lookupSequenceSwitch) {
                        int next = decodeCounter + 49;
                        decodeState = next % 128;
                        int parity = next % 2;
                        result[cursor2.lookupSwitch] = (char) (table[bytes[cursor2.lookupSequenceSwitch - 1 - cursor2.lookupSwitch] + base] - shift);
                        try {
                            Object[] callArgs = {cursor2, cursor2};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", "", 0),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                        11 - View.combineMeasuredStates(0, 0)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The char path indexes with char minus base instead of plus base, again reading
                // the source in reverse.
                if (decodeChars) {
                    int next = decodeState + 33;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    cursor2.lookupSequenceSwitch = chars.length;
                    char[] result = new char[cursor2.lookupSequenceSwitch];
                    cursor2.lookupSwitch = 0;
                    while (cursor2.lookupSwitch < cursor2.lookupSequenceSwitch) {
                        result[cursor2.lookupSwitch] = (char) (table[chars[cursor2.lookupSequenceSwitch - 1 - cursor2.lookupSwitch] - base] - shift);
                        try {
                            Object[] callArgs = {cursor2, cursor2};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(Color.rgb(0, 0, 0) + 16777216,
                                        (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int after = decodeCounter + 45;
                        decodeState = after % 128;
                        int afterParity = after % 2;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback when neither flag is set; unlike the other paths it advances the cursor
                // itself, with no reflected call.
                cursor2.lookupSequenceSwitch = ints.length;
                char[] result = new char[cursor2.lookupSequenceSwitch];
                cursor2.lookupSwitch = 0;
                while (cursor2.lookupSwitch < cursor2.lookupSequenceSwitch) {
                    result[cursor2.lookupSwitch] = (char) (table[ints[cursor2.lookupSequenceSwitch - 1 - cursor2.lookupSwitch] - base] - shift);
                    cursor2.lookupSwitch++;
                }
                out[0] = new String(result);
                return;
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when present to surface the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fills the table, key and flags that decodeString reads; the static initializer calls it
     * before decoding anything.
     */
    static void initCipher() {
        cipherTable = new char[]{'\uad63', '\uad61', '\uad73', '\uad91', '\uad77', '\uad60', '\uad66', '\uad6a', '\uad71',
                '\uad6f', '\uad65', '\uad8f', '\uad70', '\uad6b', '\uad6d'};
        cipherKey = -1232097836;
        decodeChars = true;
        // With both flags true, the decodeBytes check in decodeString always wins.
        decodeBytes = true;
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked or not, is rethrown without a throws
     * clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static restoreArguments access to the superclass onCreate.
     */
    private void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
