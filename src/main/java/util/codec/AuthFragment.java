/*
 * Fragment that shows an authentication screen with a retry button and keeps the host activity's
 * options menu in step with the passcode auth level. onAttach requires the host context to
 * implement Listener. A retry click goes through FragmentClickHandler to retry and openNext, which
 * hands a ResetRunnable to the listener's runOnAuthThread. updateVisibility runs from
 * onCreateView, from reset, and from notifyChanged, which routes through dispatchOnUiThread so the
 * update runs on the activity's UI thread. A private decode helper builds the text used as the
 * prefix of the onAttach error message.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class AuthFragment extends BaseFragment implements Resettable {

    // Round keys used by decode()
    private static char key0 = '\u483a';
    private static char key1 = '\u27a3';
    private static char key2 = '\u1f96';
    private static char key3 = '\u96bd';

    /**
     * Set in onAttach from the host context; openNext relies on it having been set.
     */
    private Listener listener;

    /**
     * Ignores methodIndex and both random arguments and forwards only the receiver array, whose
     * first element must be an AuthFragment, to runOnUiThread2; the result is always null.
     */
    public static Object dispatchOnUiThread(Object[] receiver1, int methodIndex, int random1, int random2) {
        return runOnUiThread2(receiver1);
    }

    /**
     * Contract the host activity must fulfil; onAttach casts the context to it and rethrows when
     * the cast fails.
     */
    public interface Listener {

        void runOnAuthThread(Runnable callback);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState){
        // Inflated without attaching to container, as onCreateView expects; a retry button click
        // reaches retry through FragmentClickHandler.
        View view = inflater.inflate(R.layout.fragment_auth, container, false);
        view.findViewById(R.id.retryButton).setOnClickListener(new FragmentClickHandler(this));
        // Runs once at creation so the options menu matches the current auth level before the view
        // is shown.
        updateVisibility();
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement Listener makes this cast fail, and the catch throws a new
        // ClassCastException whose message ends with the Listener simple name.
        try {
            listener = (Listener) context;
        } catch (ClassCastException e) {
            char[] encoded = {};
            Object[] out = new Object[1];
            // The length argument is 30 plus the long-press timeout shifted right by 16, which is
            // 30 for any timeout below 65536 ms.
            decode(encoded, (ViewConfiguration.getLongPressTimeout() >> 16) + 30, out);
            String prefix = ((String) out[0]).intern();
            throw new ClassCastException(prefix + Listener.class.getSimpleName());
        }
    }

    final void notifyChanged() {

        // Passes this as the single receiver; dispatchOnUiThread ignores the three int arguments.
        dispatchOnUiThread(new Object[]{this}, 491385097, -491385097, System.identityHashCode(this));
    }

    /**
     * Unpacks the fragment from receiver1[0] and posts updateVisibility to the activity's UI
     * thread; getActivity is dereferenced directly here, so the fragment must be attached.
     */
    private static Object runOnUiThread2(Object[] receiver1) {
        AuthFragment receiver = (AuthFragment) receiver1[0];
        receiver.getActivity().runOnUiThread(() -> receiver.updateVisibility());
        return null;
    }

    private void openNext() {
        // The listener decides which thread runs the ResetRunnable; this fragment only supplies
        // it.
        listener.runOnAuthThread(new ResetRunnable(this));
    }

    @Override
    public final void reset() {
        // Fulfils Resettable by re-evaluating the options menu against the current auth level.
        updateVisibility();
    }

    final void retry() {
        openNext();
    }

    private void updateVisibility() {

        // Looks up the PasscodeManager for the activity through its dispatch method and reads the
        // auth level; at level 1 nothing changes, and any other level rebuilds the activity's
        // options menu.
        if (((PasscodeManager) PasscodeManager.dispatch(new Object[]{getActivity()}, -1610708012, 1610708012, (int) System.currentTimeMillis())).getAuthLevel() != 1) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            // The fragment may be detached by the time this runs, so a null activity simply ends
            // the method.
            if (activity == null) {

                return;
            }
            activity.invalidateOptionsMenu();
        }
    }

    // Decodes the encoded chars pair by pair in 16 rounds; the first length chars are stored in out[0]
    private static void decode(char[] encoded, int length, Object[] out) {
        try {
            // Counter holds the shared position so the reflected advance method can move it; each
            // outer pass reads two chars, so an odd-length encoded array would index past its end.
            Counter cursor = new Counter();
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < encoded.length) {
                pair[0] = encoded[cursor.position];
                pair[1] = encoded[cursor.position + 1];
                // Each pair restarts the running sum at 58224, and every round subtracts 40503
                // from it, so each round mixes in a different sum.
                int sum = 58224;
                try {
                    for (int round = 0; round < 16; round++) {
                        char right = pair[1];
                        char left = pair[0];
                        // Each round first updates the right half from the left half, then the
                        // left half from the new right half, both through the same cached
                        // four-argument static method; key0 and key1 feed the first step, and key2
                        // and key3 the second.
                        int mixedLeft = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0xccfbcf74fe61b22cL);
                        int shiftedLeft = left >>> 5;
                        char firstKey = key1;
                        // The reflected Method is resolved once and cached under a fixed int key
                        // in ReflectionCache.methodCache, so later rounds and pairs reuse it.
                        Object method = ReflectionCache.methodCache.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                    Color.argb(0, 0, 0, 0) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, method);
                        }
                        char newRight = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) right, mixedLeft, shiftedLeft, (int) firstKey});
                        pair[1] = newRight;

                        char currentLeft = pair[0];
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (key2 ^ 0xccfbcf74fe61b22cL);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = key3;
                        method = ReflectionCache.methodCache.get(-37219015);
                        if (method == null) {
                            // With stock values this computes 0, 54145 and 12 - 1 = 11 (scroll
                            // friction is positive), the same arguments as the first lookup, so
                            // either path caches the same method.
                            int classIndex = ViewConfiguration.getFadingEdgeLength() >> 16;
                            char classKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 54145);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, method);
                        }
                        pair[0] = (Character) ((Method) method).invoke(null,
                                new Object[]{(int) currentLeft, mixedRight, shiftedRight, (int) secondKey});
                        sum -= 40503;
                    }
                    // After 16 rounds the pair is written back at the same two positions it was
                    // read from.
                    decoded[cursor.position] = pair[0];
                    decoded[cursor.position + 1] = pair[1];

                    // Advances the cursor
                    Object method = ReflectionCache.methodCache.get(1048351959);
                    // The advance method takes the Counter twice and is cached under its own key,
                    // separate from the round method.
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // thrown when present to surface the real error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length decoded chars become the string; length must not exceed
            // encoded.length, or this String constructor throws IndexOutOfBoundsException.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, is rethrown unchanged through rethrow, so decode
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, letting a checked exception escape undeclared; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
