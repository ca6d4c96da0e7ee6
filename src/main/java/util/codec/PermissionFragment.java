/*
 * Runs a single runtime-permission check for its host activity and reports the outcome through
 * PermissionCallback. Building the view starts the check: if the permission is held, onGranted
 * fires at once, otherwise a request is issued with code 999. The result comes back to
 * onRequestPermissionsResult, which either re-checks and reports a grant or shows a message dialog
 * whose callbacks re-check or report denial. The permission name is produced at run time by
 * decryptString, which permutes characters and transforms them through reflected methods held in
 * ReflectionCache. The host must implement PermissionCallback before any of this runs.
 */
package util.codec;

import android.content.Context;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class PermissionFragment extends BaseFragment {
    private static int loopOffset;
    private static int loopState = 1;
    private static int stateA = 1;
    private static int stateB;
    /**
     * Shared by every decryptString call: XORed with a constant to seed the permutation, and
     * passed unchanged to the reflected per-character method.
     */
    private static long cipherKey = 1418245374056902195L;
    /**
     * Set in onAttach and used by proceedIfGranted and the denial dialog, so attachment must come
     * before the view is created.
     */
    private PermissionCallback callback;

    /**
     * The host activity must implement this, because onAttach casts its context to it.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static PermissionFragment newInstance() {
        PermissionFragment fragment = new PermissionFragment();
        // An empty Bundle is attached so that getArguments is non-null for this fragment.
        fragment.setArguments(new Bundle());
        int i = stateB + 9;
        stateA = i % 128;
        int i2 = i % 2;
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        int i = stateA + 35;
        stateB = i % 128;
        int i2 = i % 2;
        super.onAttach(context);
        // A host that does not implement PermissionCallback fails here, with a message made of the
        // activity's toString followed directly by the interface's simple name.
        try {
            this.callback = (PermissionCallback) context;
        } catch (ClassCastException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(getActivity().toString());
            sb.append(PermissionCallback.class.getSimpleName());
            throw new ClassCastException(sb.toString());
        }
        int i3 = stateA + 27;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 28 / 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int i = stateA + 109;
        stateB = i % 128;
        int i2 = i % 2;
        super.onCreate(savedInstanceState);
        int i3 = stateA + 125;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 1 / 0;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 999 matches the request code used in ensurePermission, and 0 is the platform's granted
        // value; only the first result is read because one permission is requested. An empty
        // result array, as when the request is interrupted, falls through to the dialog.
        if (requestCode == 999 && grantResults.length > 0 && grantResults[0] == 0) {
            int i = stateB + 7;
            stateA = i % 128;
            int i2 = i % 2;
            proceedIfGranted();
            return;
        }
        // The dialog's onEnd callback runs the check again, which may request the permission once
        // more, while its onStart callback reports denial to the host.
        ObjectCallbacks callbacks = new ObjectCallbacks() {
            @Override
            public final void onEnd() {
                PermissionFragment.this.proceedIfGranted();
            }

            @Override
            public final void onStart() {
                PermissionFragment.this.callback.onDenied();
            }
        };
        // The helper builds the dialog from the title, message and button strings and returns it,
        // and show is called on what it returns.
        DialogHelper.showMessageDialog(getActivity(), getString(R.string.authNotice), getString(R.string.appPermissionMessage), getString(R.string.btnContinue), callbacks).show();
        int i = stateB + 89;
        stateA = i % 128;
        int i2 = i % 2;
    }

    /**
     * onGranted is reported only when ensurePermission returns true; false means a request has
     * just been sent, so the outcome arrives later through onRequestPermissionsResult.
     */
    private void proceedIfGranted() {
        int i = stateB + 119;
        stateA = i % 128;
        if (i % 2 == 0) {
            boolean granted = ensurePermission();
            int i2 = 86 / 0;
            if (!granted) {
                return;
            }
        } else if (!ensurePermission()) {
            return;
        }
        int i3 = stateB + 47;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        this.callback.onGranted();
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns true when the decoded permission is already held; otherwise it starts a request and
     * returns false, and the request's result is delivered to onRequestPermissionsResult.
     */
    private boolean ensurePermission() {
        int i = stateA + 39;
        stateB = i % 128;
        int i2 = i % 2;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] permission = new Object[1];
        decryptString(new char[0], 1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), permission);
        // -1 is the platform's denied value for checkSelfPermission.
        if (ContextHelper.checkSelfPermission(getActivity(), ((String) permission[0]).intern()) == -1) {
            Object[] extraText = new Object[1];
            decryptString(new char[0], 49 - AndroidCharacter.getMirror('0'), extraText);
            CipherDecryptor.advanceCounterC();
            String[] requestedPermissions = new String[1];
            Object[] requested = new Object[1];
            decryptString(new char[0], -ExpandableListView.getPackedPositionChild(0L), requested);
            requestedPermissions[0] = ((String) requested[0]).intern();
            // The request code 999 here must stay equal to the one tested in
            // onRequestPermissionsResult, or the grant path is never taken.
            PermissionRequester.requestPermissions(getActivity(), requestedPermissions, 999);
            int i3 = stateB + 79;
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to the static inflateView, packing the fragment and the standard arguments
        // into an array in a fixed order.
        return (View) inflateView(new Object[]{this, inflater, container, savedInstanceState}, 503700372, -503700372, System.identityHashCode(this));
    }

    /**
     * Reads args by position as fragment, inflater, container and bundle. The layout is inflated
     * with attachToRoot false so the fragment manager attaches it, and the permission check runs
     * before the view is returned, so onGranted can fire during view creation.
     */
    public static Object inflateView(Object[] args, int i, int i2, int i3) {
        PermissionFragment permissionFragment = (PermissionFragment) args[0];
        LayoutInflater layoutInflater = (LayoutInflater) args[1];
        ViewGroup viewGroup = (ViewGroup) args[2];
        Bundle bundle = (Bundle) args[3];
        View inflate = layoutInflater.inflate(R.layout.fragment_permission, viewGroup, false);
        int i4 = stateA + 125;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        permissionFragment.proceedIfGranted();
        int i6 = stateA + 3;
        stateB = i6 % 128;
        int i7 = i6 % 2;
        return inflate;
    }

    /**
     * Permutes the input using the derived key and shift; after that, from index 4 onward, each
     * character is replaced by a reflected method's result for that character XORed with its
     * partner at index % 4, the block start and cipherKey. The result is everything after the
     * first four characters, so the permuted array must be at least four characters long or the
     * String constructor throws.
     */
    private static void decryptString(char[] chars, int shift, Object[] result) {
        try {
            CharPermuter charPermuter = new CharPermuter();
            char[] permuteChars = CharPermuter.permuteChars(cipherKey ^ 0x47351cb05eac36feL, chars, shift);
            charPermuter.endIndex = 4;
            // Nothing in this loop advances endIndex except the second reflected call, which
            // receives the permuter object.
            while (charPermuter.endIndex < permuteChars.length) {
                int i = loopOffset + 35;
                loopState = i % 128;
                int i2 = i % 2;
                charPermuter.startIndex = charPermuter.endIndex - 4;
                int index = charPermuter.endIndex;
                long mixed = permuteChars[charPermuter.endIndex] ^ permuteChars[charPermuter.endIndex % 4];
                long start = charPermuter.startIndex;
                long key = cipherKey;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = start;
                    charArgs[0] = mixed;
                    // Each reflected Method is looked up once, under a fixed integer key, and then
                    // reused from the shared cache on later characters and calls.
                    Object charMethod = ReflectionCache.cache.get(457956036);
                    if (charMethod == null) {
                        charMethod = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                                (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, charMethod);
                    }
                    permuteChars[index] = (Character) ((Method) charMethod).invoke(null, charArgs);
                    Object[] stepArgs = {charPermuter, charPermuter};
                    Object stepMethod = ReflectionCache.cache.get(-40014884);
                    if (stepMethod == null) {
                        stepMethod = ((Class<?>) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (MotionEvent.axisFromString("") + 54146), 11 - TextUtils.indexOf("", "", 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown to surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String str = new String(permuteChars, 4, permuteChars.length - 4);
            int i3 = loopOffset + 59;
            loopState = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            result[0] = str;
        } catch (Throwable thrown) {
            // Any throwable, checked ones from reflection included, leaves this method unchanged
            // through rethrow rather than being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
