/*
 * Tracks dialog fragments per activity class, so that dialogs can be queued from any thread and
 * are shown or dismissed only while an activity of that class is resumed. A single shared instance
 * holds a map from activity class to DialogInfo. registerActivity adds entries and registers
 * lifecycle callbacks on the Application once, and those callbacks send resume and pause events to
 * the matching DialogInfo. showDialog and the dismiss calls, when made off the UI thread, post
 * themselves through ThreadUtils.deferToMain and run again on the main thread. DialogInfo keeps a
 * pending list, a weakly held showing list and a dismissal list, and flushes both queues whenever
 * its activity resumes; progress display reuses one ProgressUi fragment guarded by
 * mIsShowingProgress.
 */
package com.welrotec.fido.uaf.ui.internal;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.ui.internal.fragment.ProgressUi;
import com.welrotec.fido.uaf.ui.internal.util.FidoUiUtils;
import com.welrotec.fido.uaf.ui.internal.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentManager;
import util.codec.ReflectionCache;
import util.codec.AuthRequest;
import util.codec.BaseDialogFragment;
import util.codec.ColorCode;
import util.codec.Counter;

public class FidoUiManager {

    private static int TAG_FLAG_A = 1;
    /**
     * The one instance handed out by getInstance; it is built during class initialization, so
     * every caller shares the same map, callback registration and progress state.
     */
    private static final FidoUiManager sDialogTracker = new FidoUiManager();
    private static int TAG_FLAG_B;
    /**
     * Keyed by activity class rather than by instance, so a recreated activity of the same class
     * finds the DialogInfo, and the queued dialogs, of its predecessor. The map object is also the
     * lock for registerActivity, dismissDialog and getDialogInfo.
     */
    private final HashMap<Class, DialogInfo> mDialogMap = new HashMap<>();

    /**
     * Becomes true after the first registration and stays true, so registerActivityCallback adds
     * mCallback to the Application at most once per manager.
     */
    private boolean mActivityCallbackRegistered = false;
    /**
     * One fragment instance reused for every progress display; showProgressDialog dismisses it
     * from all activities before showing it again, so the same object is not added twice.
     */
    private BaseDialogFragment mProgressUi = new ProgressUi();
    /**
     * Guards showProgressDialog and hideProgressDialog against repeated calls.
     * DialogInfo.dismissAllDialogs also resets it through setShowingProgress, because that call
     * removes the progress fragment together with all other showing dialogs.
     */
    private boolean mIsShowingProgress = false;

    /**
     * Lifecycle hooks for every activity in the application. Only resume and pause forward to a
     * DialogInfo; activities whose class never went through registerActivity produce no map entry
     * and are only logged.
     */
    private Application.ActivityLifecycleCallbacks mCallback = new Application.ActivityLifecycleCallbacks() {

        private static int TAG_FLAG_C;
        private static int TAG_FLAG_D = 1;
        // These three constants are combined with one fixed long mask inside decodeChars, and only
        // the XOR of all of them reaches the output character.
        private static long KEY1 = -2892675713746211098L;
        private static char KEY_CHAR = '\u45be';
        private static int KEY_INT = -166967874;
        private static int TAG_FLAG_A = 1;
        private static int TAG_FLAG_B;

        // Decodes an obfuscated string into out[0].
        private static void decodeChars(char[] input, char[] key, int offset, char[] state, char keyMask, Object[] out) {
            // The reflected helpers receive this object and read or write its index and value
            // fields, which is how their results feed the key update at the end of each step.
            ColorCode decodeState = new ColorCode();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            keyCopy[0] ^= keyMask;
            stateCopy[2] += (char) offset;
            int length = input.length;
            char[] chars = new char[length];
            decodeState.index = 0;
            while (decodeState.index < length) {
                TAG_FLAG_C = (TAG_FLAG_D + 71) % 128;
                Throwable error;
                step: {
                    int first;
                    int second;
                    try {
                        Object[] args = {decodeState};
                        // Each helper Method is looked up once, under a fixed integer key in
                        // ReflectionCache.methodCache, and reused on later iterations and later
                        // calls; loadClass runs only while the cache has no entry for that key.
                        Object method = ReflectionCache.methodCache.get(-1010293658);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                    TextUtils.getTrimmedLength("") + 11)).getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-1010293658, method);
                        }
                        // first indexes stateCopy and second indexes keyCopy further down, so both
                        // must fall inside those arrays or the step throws
                        // ArrayIndexOutOfBoundsException.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args1 = {decodeState};
                        Object method1 = ReflectionCache.methodCache.get(-1221644571);
                        if (method1 == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method1 = ((Class) ReflectionCache.loadClass(
                                    1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("", Object.class);
                            ReflectionCache.methodCache.put(-1221644571, method1);
                        }
                        second = (Integer) ((Method) method1).invoke(null, args1);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // The key character is picked cyclically by index modulo 4; at index 5, for
                    // example, keyCopy[1] is used.
                    int product = keyCopy[decodeState.index % 4] * 32718;
                    char stateChar = stateCopy[first];
                    try {
                        Object[] args = {decodeState, product, (int) stateChar};
                        Object method = ReflectionCache.methodCache.get(2000121538);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                    (char) (View.getDefaultSize(0, 0) + 54145),
                                    (android.os.Process.myPid() >> 22) + 11))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    int product1 = keyCopy[second] * 32718;
                    char stateChar1 = stateCopy[first];
                    char mixed;
                    try {
                        Object[] args = {product1, (int) stateChar1};
                        Object method = ReflectionCache.methodCache.get(600798867);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                    (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(600798867, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // State and key are both updated before the output character is formed, so
                    // every character depends on all the steps before it, and the loop has to run
                    // strictly in index order.
                    stateCopy[second] = mixed;
                    keyCopy[second] = decodeState.value;
                    int index = decodeState.index;
                    char inputChar = input[decodeState.index];
                    // The output character is the XOR of the updated key character, the input
                    // character and the folded constant terms, narrowed to 16 bits by the char
                    // casts.
                    chars[index] = (char) (int) (keyCopy[second] ^ inputChar ^ (KEY1 ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (KEY_INT ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (KEY_CHAR ^ 0xe5e44f5cf60c45beL));
                    decodeState.index++;
                    TAG_FLAG_D = (TAG_FLAG_C + 61) % 128;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is unwrapped first and callers see the helper's own exception type.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }
            out[0] = new String(chars);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            int tag_mod = TAG_FLAG_A + 59;
            TAG_FLAG_B = tag_mod % 128;
            if (tag_mod % 2 != 0) {
                throw null;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            int tag_mod = TAG_FLAG_B + 53;
            TAG_FLAG_A = tag_mod % 128;
        }

        // Logs the activity, then binds its DialogInfo to this instance so that pending dialogs
        // are shown and queued dismissals are carried out now that the activity is in the
        // foreground.
        @Override
        public void onActivityResumed(Activity activity) {
            char[] BUFFER_1 = {};
            char[] BUFFER_2 = {};
            int offset = View.getDefaultSize(0, 0);
            char[] BUFFER_3 = {};
            char keyMask = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20802);
            Object[] ptr = new Object[1];
            decodeChars(BUFFER_1, BUFFER_2, offset, BUFFER_3, keyMask, ptr);
            // The decoded text is interned and used as a log prefix before the activity's string
            // form.
            FidoUiUtils.log(((String) ptr[0]).intern() + activity);

            DialogInfo info = lookupDialogInfo(FidoUiManager.this, activity.getClass());
            if (info == null) {
                return;
            }
            // The cast to AuthRequest matches how entries are created, since registerActivity only
            // puts AuthRequest classes into the map.
            info.onActivityResumed((AuthRequest) activity);
            int tag_mod = TAG_FLAG_B + 99;
            TAG_FLAG_A = tag_mod % 128;
        }

        // Unbinds the activity from its DialogInfo, so that later show and dismiss requests for
        // the class stay queued until the next onActivityResumed.
        @Override
        public void onActivityPaused(Activity activity) {
            char[] BUFFER_5 = {};
            char[] BUFFER_6 = {};
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = -22721020 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            char[] BUFFER_7 = {};
            char keyMask = (char) (38651 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            Object[] ptr = new Object[1];
            // Produces the log prefix for the pause message, in the same way onActivityResumed
            // builds its own prefix.
            decodeChars(BUFFER_5, BUFFER_6, offset, BUFFER_7, keyMask, ptr);

            FidoUiUtils.log(((String) ptr[0]).intern() + activity);
            DialogInfo info = lookupDialogInfo(FidoUiManager.this, activity.getClass());
            if (info == null) {
                return;
            }
            info.onActivityPaused((AuthRequest) activity);
            int tag_mod = TAG_FLAG_A + 125;
            TAG_FLAG_B = tag_mod % 128;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            int tag_mod = TAG_FLAG_A + 61;
            TAG_FLAG_B = tag_mod % 128;
            if (tag_mod % 2 != 0) {
                throw null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            int tag_mod = TAG_FLAG_A + 47;
            TAG_FLAG_B = tag_mod % 128;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            int tag_mod = TAG_FLAG_B + 119;
            TAG_FLAG_A = tag_mod % 128;
            if (tag_mod % 2 == 0) {
                throw null;
            }
        }
    };

    static {
        int tag_mod = TAG_FLAG_A + 0x51;
        TAG_FLAG_B = tag_mod % 128;
    }

    // Rethrows the given throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static setter that lets the inner DialogInfo reset the enclosing manager's progress flag; it
     * hands back the value it was given.
     */
    static boolean setShowingProgress(FidoUiManager manager, boolean showing) {
        int flag = TAG_FLAG_B;
        int tag_mod = flag + 0x65;
        TAG_FLAG_A = tag_mod % 128;
        manager.mIsShowingProgress = showing;
        if (tag_mod % 2 == 0) {
            throw null;
        }
        tag_mod = flag + 0x75;
        TAG_FLAG_A = tag_mod % 128;
        if (tag_mod % 2 == 0) {
            throw null;
        }
        return showing;
    }

    /**
     * Static bridge used by the anonymous lifecycle callback to reach getDialogInfo, and so the
     * map lock, on a given manager.
     */
    static DialogInfo lookupDialogInfo(FidoUiManager manager, Class c) {
        int tag_mod = TAG_FLAG_A + 0x75;
        TAG_FLAG_B = tag_mod % 128;
        DialogInfo info = manager.getDialogInfo(c);
        tag_mod = TAG_FLAG_B + 0x73;
        TAG_FLAG_A = tag_mod % 128;
        if (tag_mod % 2 == 0) {
            throw null;
        }
        return info;
    }

    /**
     * Idempotent: after the first successful registration every later call returns before touching
     * the Application.
     */
    private void registerActivityCallback(Application application) {
        int tag_mod = TAG_FLAG_B + 0x71;
        TAG_FLAG_A = tag_mod % 128;
        if (tag_mod % 2 == 0) {
            throw null;
        }
        if (mActivityCallbackRegistered) {
            tag_mod = TAG_FLAG_A + 81;
            TAG_FLAG_B = tag_mod % 128;
            return;
        }
        application.registerActivityLifecycleCallbacks(mCallback);
        mActivityCallbackRegistered = true;
        tag_mod = TAG_FLAG_B + 0x55;
        TAG_FLAG_A = tag_mod % 128;
    }

    /**
     * Gives callers the shared instance; callers should not construct their own manager, because
     * lifecycle routing and progress state live on this one.
     */
    public static FidoUiManager getInstance() {
        int tag_mod = TAG_FLAG_B + 0x31;
        TAG_FLAG_A = tag_mod % 128;
        FidoUiManager dm = sDialogTracker;
        tag_mod = TAG_FLAG_A + 0x5b;
        TAG_FLAG_B = tag_mod % 128;
        return dm;
    }

    /**
     * Must run for an activity class before showDialog or dismissAllDialogs can act on it, because
     * those methods drop requests for classes with no map entry. The first call for a class
     * creates its DialogInfo bound to obj; later instances of the same class are bound when they
     * resume, through DialogInfo.onActivityResumed.
     */
    public void registerActivity(AuthRequest obj) {
        synchronized (mDialogMap) {
            // Registering the lifecycle callbacks inside the same lock as the map update means the
            // first registered activity already gets resume and pause forwarding.
            registerActivityCallback(obj.getApplication());

            DialogInfo info = mDialogMap.get(obj.getClass());

            if (info == null) {
                info = new DialogInfo();
                info.setActivity(obj);
                mDialogMap.put(obj.getClass(), info);
            } else {
                if (!mActivityCallbackRegistered) {
                    info.setActivity(obj);
                }
            }
        }
    }

    /**
     * On the UI thread it queues q on the DialogInfo of class c and tries to show it at once; if c
     * was never registered the dialog is silently dropped. Off the UI thread the lambda reruns
     * this same method on the main thread, so the lookup happens there.
     */
    public void showDialog(final Class c, final BaseDialogFragment q) {
        int tag_mod = TAG_FLAG_B + 0x29;
        TAG_FLAG_A = tag_mod % 128;
        if (FidoUiUtils.isUiThread()) {
            tag_mod = TAG_FLAG_A + 0x29;
            TAG_FLAG_B = tag_mod % 128;
            DialogInfo info = getDialogInfo(c);
            if (info == null) {
                tag_mod = TAG_FLAG_B + 111;
                TAG_FLAG_A = tag_mod % 128;
                return;
            }
            // Queuing before showing means that, if the activity is paused or finishing, the
            // dialog stays in the pending list and is shown on the next resume.
            info.addDialog(q);
            info.showDialogs();
            tag_mod = TAG_FLAG_A + 0x1f;
            TAG_FLAG_B = tag_mod % 128;
            return;
        }
        ThreadUtils.deferToMain(() -> {
            int lambda_mod = TAG_FLAG_B + 0x77;
            TAG_FLAG_A = lambda_mod % 128;
            showDialog(c, q);
            if (lambda_mod % 2 == 0) {
                throw null;
            }
        });
        tag_mod = TAG_FLAG_B + 27;
        TAG_FLAG_A = tag_mod % 128;
        if (tag_mod % 2 == 0) {
            tag_mod = 77 / 0;
        }
    }

    /**
     * Does nothing while the flag is set, so two calls in a row, from the same or different
     * activity classes, show only one progress dialog until hideProgressDialog or
     * DialogInfo.dismissAllDialogs clears it.
     */
    public void showProgressDialog(final Class c) {
        int flag = TAG_FLAG_B;
        int tag_mod = flag + 0x79;
        TAG_FLAG_A = tag_mod % 128;
        if (!mIsShowingProgress) {
            tag_mod = flag + 0x2b;
            TAG_FLAG_A = tag_mod % 128;
            // The flag is set before the dismiss and show steps, so a repeated call made while
            // those are still being posted to the main thread is already ignored.
            mIsShowingProgress = true;
            // Removes the shared fragment from every activity's showing list first, so the one
            // ProgressUi object is never tracked as shown in two places.
            dismissDialog(mProgressUi);
            tag_mod = TAG_FLAG_A + 0x59;
            TAG_FLAG_B = tag_mod % 128;
            showDialog(c, mProgressUi);
            tag_mod = TAG_FLAG_B + 0x45;
            TAG_FLAG_A = tag_mod % 128;
        }
        tag_mod = TAG_FLAG_B + 0x43;
        TAG_FLAG_A = tag_mod % 128;
    }

    /**
     * Clears the flag and then dismisses the shared progress fragment in every registered
     * activity; it is a no-op when the flag is already false.
     */
    public void hideProgressDialog() {
        int tag_mod = TAG_FLAG_B + 9;
        TAG_FLAG_A = tag_mod % 128;
        if (tag_mod % 2 == 0) {
            tag_mod = 98 / 0;
        }
        if (!mIsShowingProgress) {
            tag_mod = TAG_FLAG_B + 117;
            TAG_FLAG_A = tag_mod % 128;
            return;
        }
        mIsShowingProgress = false;
        dismissDialog(mProgressUi);
        tag_mod = TAG_FLAG_B + 117;
        TAG_FLAG_A = tag_mod % 128;
    }

    /**
     * Convenience overload that keys the request by the activity's runtime class, so it reaches
     * the DialogInfo of that exact class and not of a superclass.
     */
    public void showDialog(Activity activity, BaseDialogFragment q) {
        int tag_mod = TAG_FLAG_A + 0x49;
        TAG_FLAG_B = tag_mod % 128;
        showDialog(activity.getClass(), q);
        tag_mod = TAG_FLAG_A + 0x51;
        TAG_FLAG_B = tag_mod % 128;
        if (tag_mod % 2 != 0) {
            tag_mod = 13 / 0;
        }
    }

    /**
     * On the UI thread it moves every showing dialog of class c into the dismissal queue and
     * clears the progress flag; for an unregistered class nothing happens. Off the UI thread it
     * reposts itself to the main thread.
     */
    public void dismissAllDialogs(final Class c) {
        int tag_mod = TAG_FLAG_A + 0x1b;
        TAG_FLAG_B = tag_mod % 128;
        if (FidoUiUtils.isUiThread()) {
            tag_mod = TAG_FLAG_B + 0x4b;
            TAG_FLAG_A = tag_mod % 128;
            DialogInfo info = getDialogInfo(c);
            if (tag_mod % 2 == 0) {
                tag_mod = 55 / 0;
            }
            if (info != null) {
                info.dismissAllDialogs();
                tag_mod = TAG_FLAG_B + 0x79;
                TAG_FLAG_A = tag_mod % 128;
                return;
            }
        } else {
            ThreadUtils.deferToMain(() -> {
                int lambda_mod = TAG_FLAG_B + 0x3f;
                TAG_FLAG_A = lambda_mod % 128;
                dismissAllDialogs(c);
                if (lambda_mod % 2 == 0) {
                    throw null;
                }
                lambda_mod = TAG_FLAG_B + 0xd;
                TAG_FLAG_A = lambda_mod % 128;
                if (lambda_mod % 2 == 0) {
                    lambda_mod = 46 / 0;
                }
            });
            tag_mod = TAG_FLAG_B + 0x5b;
            TAG_FLAG_A = tag_mod % 128;
        }
        tag_mod = TAG_FLAG_B + 0x61;
        TAG_FLAG_A = tag_mod % 128;
        if (tag_mod % 2 == 0) {
            throw null;
        }
    }

    // used to dismiss dialogs from all activities
    void dismissDialog(BaseDialogFragment q) {
        if (FidoUiUtils.isUiThread()) {
            synchronized (mDialogMap) {
                Iterator<Map.Entry<Class, DialogInfo>> it = mDialogMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Class, DialogInfo> entry = it.next();
                    DialogInfo info = entry.getValue();
                    info.dismissDialog(q);
                }
            }
        } else {
            ThreadUtils.deferToMain(() -> {
                int lambda_mod = TAG_FLAG_A + 0x57;
                TAG_FLAG_B = lambda_mod % 128;
                dismissDialog(q);
                if (lambda_mod % 2 != 0) {
                    throw null;
                }
            });
        }
    }

    /**
     * Returns null when c has no entry, when the activity is paused (reference cleared) or when it
     * has been garbage collected.
     */
    Activity getActivity(Class c) {
        int tag_mod = TAG_FLAG_A + 45;
        TAG_FLAG_B = tag_mod % 128;
        DialogInfo info = getDialogInfo(c);
        if (info == null) {
            tag_mod = TAG_FLAG_A + 93;
            TAG_FLAG_B = tag_mod % 128;
            if (tag_mod % 2 != 0) {
                tag_mod = 58 / 0;
            }
            return null;
        }
        Activity activity = info.getActivity();
        tag_mod = TAG_FLAG_A + 0x3d;
        TAG_FLAG_B = tag_mod % 128;
        if (tag_mod % 2 != 0) {
            tag_mod = 80 / 0;
        }
        return activity;
    }

    /**
     * The lock keeps lookups consistent with the put in registerActivity, which may run on another
     * thread.
     */
    private DialogInfo getDialogInfo(Class c) {
        synchronized (mDialogMap) {
            return mDialogMap.get(c);
        }
    }

    /**
     * Per-activity-class record of dialogs to show, dialogs showing and dialogs to dismiss. It is
     * an inner class so that dismissAllDialogs can reach the enclosing manager through
     * FidoUiManager.this.
     */
    class DialogInfo {

        private static int TAG_FLAG_C;
        private static int TAG_FLAG_D = 1;
        private static int TAG_FLAG_A = 1;
        private static int TAG_FLAG_B;
        private static char[] STR1 = {};
        private static char[] STR2 = {};
        private static long KEY1 = 7114934743445485460L;

        /**
         * Weak so the tracked activity can still be collected after it finishes. It is null while
         * paused, and show or dismiss work waits until it is set again.
         */
        private WeakReference<AuthRequest> mActivityRef;
        /**
         * Strong references, so dialogs queued while no activity is available stay alive until
         * showDialogs can attach them.
         */
        private final List<BaseDialogFragment> mDialogsToBeShown = new ArrayList<>();
        /**
         * Weak references to dialogs handed to a FragmentManager; entries whose fragment was
         * collected are pruned in dismissDialog.
         */
        private final List<WeakReference<BaseDialogFragment>> mDialogsShowing = new ArrayList<>();
        /**
         * Filled by dismissAllDialogs and dismissDialog and emptied by dismissDialogs, which runs
         * only while an activity is bound.
         */
        private final List<WeakReference<BaseDialogFragment>> mDialogsToDismiss = new ArrayList<>();

        private DialogInfo() {
        }

        /**
         * Passing the currently bound instance is a no-op. A different instance clears the old
         * reference before replacing it. Passing null after a clear leaves a cleared reference in
         * place, so getActivity then returns null.
         */
        void setActivity(AuthRequest newActivity) {
            if (mActivityRef != null) {
                int tag_mod = TAG_FLAG_A + 97;
                TAG_FLAG_B = tag_mod % 128;
                if (tag_mod % 2 != 0) {
                    tag_mod = 63 / 0;
                }
                if (mActivityRef.get() == newActivity) {
                    tag_mod = TAG_FLAG_B + 103;
                    TAG_FLAG_A = tag_mod % 128;
                    if (tag_mod % 2 == 0) {
                        tag_mod = 70 / 0;
                    }
                    return;
                }
                mActivityRef.clear();
                tag_mod = TAG_FLAG_B + 59;
                TAG_FLAG_A = tag_mod % 128;
            }

            if (newActivity != null) {
                mActivityRef = new WeakReference<>(newActivity);
            }
        }

        /**
         * Returns null both before any activity was set and after onActivityPaused, so callers
         * treat null as "not in the foreground".
         */
        AuthRequest getActivity() {
            int tag_mod = TAG_FLAG_B + 7;
            TAG_FLAG_A = tag_mod % 128;
            if (tag_mod % 2 == 0) {
                tag_mod = 63 / 0;
            }
            if (mActivityRef == null) {
                tag_mod = TAG_FLAG_A + 53;
                TAG_FLAG_B = tag_mod % 128;
                return null;
            }
            return mActivityRef.get();
        }

        /**
         * The order matters: the activity is bound first so that showDialogs and dismissDialogs
         * see a non-null activity, then pending dialogs are shown, then queued dismissals are run.
         */
        void onActivityResumed(AuthRequest obj) {
            int tag_mod = TAG_FLAG_A + 19;
            TAG_FLAG_B = tag_mod % 128;
            setActivity(obj);
            showDialogs();
            dismissDialogs();
            if (tag_mod % 2 != 0) {
                throw null;
            }
        }

        /**
         * Drops the reference object itself rather than clearing it, so getActivity returns null
         * until the next setActivity call.
         */
        void onActivityPaused(AuthRequest obj) {
            int flag = TAG_FLAG_B;
            TAG_FLAG_A = (flag + 113) % 128;
            mActivityRef = null;
            TAG_FLAG_A = (flag + 83) % 128;
        }

        /**
         * Only queues the dialog; nothing is shown until showDialogs runs. The same dialog can be
         * queued more than once, and showDialogs then relies on its fragment tag lookup to skip
         * duplicates.
         */
        void addDialog(BaseDialogFragment dialog) {
            int[] INT_BUFFER_6 = {};
            byte[] BUFFER_15 = {};
            Object[] ptr2 = new Object[1];
            decodeStrings(INT_BUFFER_6, BUFFER_15, true, ptr2);

            FidoUiUtils.log(((String) ptr2[0]).intern() + dialog);
            mDialogsToBeShown.add(dialog);
            int tag_mod = TAG_FLAG_A + 103;
            TAG_FLAG_B = tag_mod % 128;
        }

        // Decodes an obfuscated string into out[0].
        private static void decodeLongs(int offset, char key, int length, Object[] out) {
            // state.index is not advanced directly in the first loop; it moves only through the
            // reflected helper that receives state, so the loop depends on that helper to finish.
            Counter state = new Counter();
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            decode: {
                while (state.index < length) {
                    int tag_mod = TAG_FLAG_C + 93;
                    TAG_FLAG_D = tag_mod % 128;
                    if (tag_mod % 2 == 0) {
                        int index = state.index;
                        char source = STR2[offset - state.index];
                        long decoded;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionCache.methodCache.get(-61670173);
                            if (method == null) {
                                int alpha = Color.alpha(0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(alpha,
                                        (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                        TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61670173, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The character's position is widened to long and passed with KEY1 and
                        // key, so the same source character gives different results at different
                        // positions.
                        long position = state.index;
                        long longKey = KEY1;
                        long mixed;
                        try {
                            Object[] args = {decoded, position, longKey, (int) key};
                            Object method = ReflectionCache.methodCache.get(1857306722);
                            if (method == null) {
                                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(makeMeasureSpec,
                                        (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methodCache.put(1857306722, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        values[index] = mixed;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                        (char) (54145 - Color.red(0)),
                                        TextUtils.lastIndexOf("", '0', 0) + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    } else {
                        int index = state.index;
                        char source = STR2[offset + state.index];
                        long decoded;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionCache.methodCache.get(-61670173);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(
                                        android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (54145 - View.MeasureSpec.getSize(0)),
                                        android.os.Process.getGidForName("") + 12)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(-61670173, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        long position = state.index;
                        long longKey = KEY1;
                        long mixed;
                        try {
                            Object[] args = {decoded, position, longKey, (int) key};
                            Object method = ReflectionCache.methodCache.get(1857306722);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int first = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                char second = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(first, second,
                                        11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methodCache.put(1857306722, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        values[index] = mixed;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                        Color.green(0) + 11)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    tag_mod = TAG_FLAG_D + 53;
                    TAG_FLAG_C = tag_mod % 128;
                }
                // The second pass keeps only the low 16 bits of each long; a value such as 0x10041
                // becomes the char 0x0041.
                char[] chars = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int tag_mod = TAG_FLAG_C + 121;
                    TAG_FLAG_D = tag_mod % 128;
                    if (tag_mod % 2 == 0) {
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                        (char) (54145 - View.MeasureSpec.getSize(0)),
                                        11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        tag_mod = 67 / 0;
                        continue;
                    }
                    chars[state.index] = (char) (int) values[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(
                                    1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 54144), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(error);
        }

        /**
         * Must run on the UI thread. With an empty queue it returns at once; otherwise it logs the
         * activity and queue size. If the activity is missing or finishing it returns with the
         * queue intact, so the dialogs wait for the next resume.
         */
        void showDialogs() {
            FidoUiUtils.assertRunningInUiThread();

            if (mDialogsToBeShown.size() == 0) {
                int tag_mod = TAG_FLAG_B + 51;
                TAG_FLAG_A = tag_mod % 128;
                if (tag_mod % 2 == 0) {
                    throw null;
                }
                return;
            }
            AuthRequest activity = getActivity();

            int[] INT_BUFFER_7 = {};
            byte[] BUFFER_16 = {};
            Object[] ptr3 = new Object[1];
            decodeStrings(INT_BUFFER_7, BUFFER_16, false, ptr3);
            StringBuilder str = new StringBuilder(((String) ptr3[0]).intern()).append(activity);

            int[] INT_BUFFER_8 = {};
            byte[] BUFFER_17 = {};
            Object[] ptr4 = new Object[1];
            decodeStrings(INT_BUFFER_8, BUFFER_17, true, ptr4);

            FidoUiUtils.log(str.append(((String) ptr4[0]).intern()).append(mDialogsToBeShown.size()).toString());
            if ((activity == null) || activity.isFinishing()) {
                return;
            }

            int tag_mod = TAG_FLAG_B + 47;
            TAG_FLAG_A = tag_mod % 128;

            FragmentManager manager;
            // Each dialog gets a tag of a decoded prefix, its simple class name, a decoded
            // separator and its hashCode, so two instances of one class get different tags while
            // the same instance always maps to the same tag.
            for (BaseDialogFragment dialog : mDialogsToBeShown) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset5 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7;
                char key5 = (char) (TextUtils.getCapsMode("", 0, 0) + 48720);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length5 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10;
                Object[] ptr5 = new Object[1];
                decodeLongs(offset5, key5, length5, ptr5);
                FidoUiUtils.log(((String) ptr5[0]).intern() + dialog);
                manager = activity.getSupportFragmentManager();

                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int offset6 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18;
                char key6 = (char) (49141 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int length6 = 8 - Gravity.getAbsoluteGravity(0, 0);
                Object[] ptr6 = new Object[1];
                decodeLongs(offset6, key6, length6, ptr6);
                StringBuilder str2 = new StringBuilder(((String) ptr6[0]).intern()).append(dialog.getClass().getSimpleName());
                int offset7 = 26 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char key7 = (char) (TextUtils.getTrimmedLength("") + 55589);
                int length7 = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] ptr7 = new Object[1];
                decodeLongs(offset7, key7, length7, ptr7);
                String tag = str2.append(((String) ptr7[0]).intern()).append(dialog.hashCode()).toString();
                // A dialog whose tag already names a fragment in this FragmentManager is not shown
                // again and is not added to mDialogsShowing.
                if (manager.findFragmentByTag(tag) != null) {
                    continue;
                }

                dialog.show(manager, tag);

                // Only a weak reference is kept once the FragmentManager owns the dialog, so a
                // dialog removed elsewhere can be collected.
                mDialogsShowing.add(new WeakReference<BaseDialogFragment>(dialog));
            }

            // Every queued dialog leaves the queue here, including those skipped because of their
            // tag.
            mDialogsToBeShown.clear();
        }

        /**
         * Moves every showing dialog into the dismissal queue and resets the manager's progress
         * flag, even if no progress dialog is shown. If an activity is bound, dismissDialogs runs
         * now; otherwise the queue is handled on the next resume.
         */
        void dismissAllDialogs() {
            int[] INT_BUFFER_9 = {};
            byte[] BUFFER_30 = {};
            Object[] ptr8 = new Object[1];
            decodeStrings(INT_BUFFER_9, BUFFER_30, true, ptr8);

            FidoUiUtils.log(((String) ptr8[0]).intern() + mDialogsShowing.size());
            mDialogsToDismiss.addAll(mDialogsShowing);
            mDialogsShowing.clear();
            // The progress fragment is among the showing dialogs being removed, so the flag must
            // be cleared or the next showProgressDialog call would be ignored.
            setShowingProgress(FidoUiManager.this, false);
            if (mDialogsToDismiss.size() == 0) {
                int tag_mod = TAG_FLAG_B + 77;
                TAG_FLAG_A = tag_mod % 128;
                if (tag_mod % 2 == 0) {
                    throw null;
                }
                return;
            }
            dismissDialogs();
            int tag_mod = TAG_FLAG_A + 81;
            TAG_FLAG_B = tag_mod % 128;
            if (tag_mod % 2 != 0) {
                tag_mod = 73 / 0;
            }
        }

        /**
         * Needs the UI thread and a bound activity; while paused it returns and leaves the queue
         * for onActivityResumed. Each entry is removed after it is handled, whether its fragment
         * was dismissed, found not added, or already collected.
         */
        void dismissDialogs() {
            int tag_mod = TAG_FLAG_A + 113;
            TAG_FLAG_B = tag_mod % 128;
            FidoUiUtils.assertRunningInUiThread();

            if (getActivity() == null) {
                return;
            }

            Iterator<WeakReference<BaseDialogFragment>> it = mDialogsToDismiss.iterator();

            while (it.hasNext()) {
                WeakReference<BaseDialogFragment> dialog = it.next();
                BaseDialogFragment fragment = dialog.get();
                if (fragment != null) {
                    tag_mod = TAG_FLAG_A + 71;
                    TAG_FLAG_B = tag_mod % 128;
                    if (fragment.isAdded()) {
                        tag_mod = TAG_FLAG_A + 101;
                        TAG_FLAG_B = tag_mod % 128;
                        // The state-loss variant lets the dismissal go through even after the
                        // activity has saved its instance state, where a plain dismiss would
                        // throw.
                        fragment.dismissAllowingStateLoss();
                        if (tag_mod % 2 != 0) {
                            throw null;
                        }
                    } else {
                        // A fragment that is no longer added is only logged, between two decoded
                        // text pieces, and then dropped from the queue.
                        int[] INT_BUFFER_10 = {};
                        byte[] BUFFER_31 = {};
                        Object[] ptr9 = new Object[1];
                        decodeStrings(INT_BUFFER_10, BUFFER_31, false, ptr9);
                        StringBuilder str = new StringBuilder(((String) ptr9[0]).intern()).append(fragment);
                        int[] INT_BUFFER_11 = {};
                        byte[] BUFFER_32 = {};
                        Object[] ptr10 = new Object[1];
                        decodeStrings(INT_BUFFER_11, BUFFER_32, false, ptr10);

                        FidoUiUtils.log(str.append(((String) ptr10[0]).intern()).toString());
                        tag_mod = TAG_FLAG_B + 93;
                        TAG_FLAG_A = tag_mod % 128;
                    }
                }
                it.remove();
            }
        }

        /**
         * Logs, then on the UI thread walks the showing list, pruning collected references and
         * moving every fragment whose class equals dialog's class into the dismissal queue. Two
         * showing instances of one class are therefore both dismissed. dismissDialogs then runs at
         * once if an activity is bound.
         */
        void dismissDialog(BaseDialogFragment dialog) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset11 = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char key11 = (char) View.MeasureSpec.getMode(0);
            int length11 = 8 - Color.blue(0);
            Object[] ptr11 = new Object[1];
            decodeLongs(offset11, key11, length11, ptr11);

            FidoUiUtils.log(((String) ptr11[0]).intern() + dialog);
            FidoUiUtils.assertRunningInUiThread();

            Iterator<WeakReference<BaseDialogFragment>> it = mDialogsShowing.iterator();

            int tag_mod = TAG_FLAG_A + 63;
            TAG_FLAG_B = tag_mod % 128;

            while (it.hasNext()) {
                WeakReference<BaseDialogFragment> fragmentRef = it.next();
                BaseDialogFragment fragment = fragmentRef.get();
                // The log prefix for each visited entry is decoded again inside the loop, before
                // the null check, so collected references are logged too.
                int offset12 = 8 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                char key12 = (char) (48720 - (ViewConfiguration.getTouchSlop() >> 8));
                float complexToFloat = TypedValue.complexToFloat(0);
                int length12 = 10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] ptr12 = new Object[1];
                decodeLongs(offset12, key12, length12, ptr12);

                FidoUiUtils.log(((String) ptr12[0]).intern() + fragment);
                if (fragment == null) {
                    tag_mod = TAG_FLAG_A + 5;
                    TAG_FLAG_B = tag_mod % 128;

                    it.remove();
                    continue;
                }

                // The comparison uses exact class equality, so a subclass of dialog's class is not
                // matched.
                if (fragment.getClass().equals(dialog.getClass())) {
                    mDialogsToDismiss.add(fragmentRef);
                    it.remove();
                }
            }

            dismissDialogs();
        }

        // Decodes an obfuscated string into out[0].
        private static void decodeStrings(int[] layout, byte[] flags, boolean reverse, Object[] out) {
            Counter state = new Counter();
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] source = STR1;
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                int tag_mod = TAG_FLAG_C + 111;
                TAG_FLAG_D = tag_mod % 128;
                for (int i = 0; i < sourceLength; i++) {
                    char encoded = source[i];
                    char value;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-61461636);
                        if (method == null) {
                            int first = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(first,
                                    (char) (54146
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    10 - TextUtils.indexOf("", '0'))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61461636, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    decoded[i] = value;
                }
                source = decoded;
            }
            char[] chars = new char[length];
            // The slice must lie inside the mapped source: start plus length greater than its
            // length makes arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(source, start, chars, 0, length);
            if (flags != null) {
                char[] mixed = new char[length];
                state.index = 0;
                char previous = '\0';
                while (state.index < length) {
                    int tag_mod = TAG_FLAG_D + 13;
                    TAG_FLAG_C = tag_mod % 128;
                    Throwable error;
                    step: {
                        // flags chooses, per position, which of two reflected helpers combines the
                        // current character with the previous output character.
                        if (flags[state.index] == 1) {
                            tag_mod = TAG_FLAG_C + 41;
                            TAG_FLAG_D = tag_mod % 128;
                            int index = state.index;
                            char current = chars[state.index];
                            char value;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Object method = ReflectionCache.methodCache.get(-1142011468);
                                if (method == null) {
                                    int argb = Color.argb(0, 0, 0, 0);
                                    char second = (char) (54144 - TextUtils.lastIndexOf("", '0'));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.loadClass(argb, second,
                                            11
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1142011468, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break step;
                            }
                            mixed[index] = value;
                            tag_mod = TAG_FLAG_C + 97;
                            TAG_FLAG_D = tag_mod % 128;
                        } else {
                            int index = state.index;
                            char current = chars[state.index];
                            char value;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Object method = ReflectionCache.methodCache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                            (char) (Color.green(0) + 54145),
                                            11 - ExpandableListView.getPackedPositionGroup(0L)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1377948466, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            mixed[index] = value;
                        }
                        // Chaining uses the already mixed output character, so a change at one
                        // position alters every later character.
                        previous = mixed[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(2012645555);
                            if (method == null) {
                                int first = KeyEvent.getMaxKeyCode() >> 16;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(first,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                        10 - android.os.Process.getGidForName("")))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Success goes straight to the next character; the rethrow after the
                            // step block is reached only when a call inside the block has failed.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }
                chars = mixed;
            }

            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation: for length 5 and rotation 2, "abcde" has split 3, "ab"
                // moves to positions 3 and 4, and "cde" to positions 0 to 2, giving "cdeab".
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }

            // Reversal comes after rotation, so the example "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    state.index++;
                }
                chars = reversed;
            }

            if (shift > 0) {
                int tag_mod = TAG_FLAG_D + 93;
                TAG_FLAG_C = tag_mod % 128;
                state.index = 0;
                while (state.index < length) {
                    // Each character is lowered by the shift amount last; with shift 1, 'b'
                    // becomes 'a'.
                    chars[state.index] = (char) (chars[state.index] - layout[2]);
                    state.index++;
                }
            }
            out[0] = new String(chars);
        }
    }
}
