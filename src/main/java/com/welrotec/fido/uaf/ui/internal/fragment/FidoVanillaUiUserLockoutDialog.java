/*
 * Shows a full-screen lockout dialog and, for a passcode lockout, counts down the seconds until
 * retry is allowed. newInstance stores the error code in the fragment arguments under a key string
 * built at runtime by decodeString, and onCreate reads it back and creates the Timer.
 * onViewCreated then wires the cancel layout to the listener and schedules a one-second TimerTask.
 * That task computes the remaining time from an expiry timestamp read once at start and posts text
 * updates to the view. The countdown stops when it reaches zero or when the view is destroyed, and
 * static counters are advanced modulo 128 on most calls.
 */
package com.welrotec.fido.uaf.ui.internal.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.authenticator.passcode.PasscodeAuthenticator;
import com.welrotec.fido.uaf.ui.R;
import com.welrotec.fido.uaf.ui.internal.util.StringUtils;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class FidoVanillaUiUserLockoutDialog extends FidoNoScreenshotDialogFragment {

    /**
     * Created in onCreate and used by startUiTimeLeft. It is cancelled in stopUiTimeLeft but not
     * cleared, and a cancelled Timer rejects new schedules, so a fresh one only comes from
     * onCreate.
     */
    private Timer mTimer;
    /**
     * The countdown task, kept so stopUiTimeLeft can cancel it. It is set to null after
     * cancellation.
     */
    private TimerTask mTimerTask;

    /**
     * Callback for the user leaving the lockout screen. It is invoked from the cancel click and
     * again from onDestroyView whenever a listener is set.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    // Counters whose parity selects branches throughout this class.
    private static int decodeCounter;
    private static int decodeBase = 1;
    private static int lockState;
    private static int stateCounter;
    private static char[] charTable;
    private static boolean useByteSource;
    private static int keySeed;
    private static boolean useCharSource;

    /**
     * Bundle key for the error code, decoded once when the class is loaded.
     */
    private static final String KEY_ERROR_CODE;

    static {
        // These steps must stay in this order. decodeString reads charTable and keySeed, which
        // initTables fills; with a null table the byte lookup would fail.
        stateCounter = 1;
        initTables();
        Object[] result = new Object[1];
        // The offset is computed from a platform value shifted right. The decoded characters are
        // written into result[0].
        decodeString(new byte[]{-126, -120, -122, -121, -124, -123, -122, -123, -123, -126, -124, -125, -126, -127}, null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), result);
        // Interning makes this key the same String instance as the keys decoded in newInstance and
        // onCreate.
        KEY_ERROR_CODE = ((String) result[0]).intern();
        int i = lockState + 51;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Error code read from the arguments in onCreate. It decides in onViewCreated whether the
     * countdown runs, and stays 0 when the fragment has no arguments.
     */
    private short mErrorCode;
    /**
     * Found in onViewCreated, read by the timer task through timeLeftViewOf, and left null until
     * the view exists.
     */
    private TextView mTextViewTimeLeft;

    /**
     * Set only through setOnCancelListener, and may stay null. Each caller checks it before use.
     */
    private OnCancelListener mOnCancelListener;

    /**
     * Static accessor through which the anonymous click handler reaches the private listener
     * field.
     */
    static OnCancelListener cancelListenerOf(FidoVanillaUiUserLockoutDialog dialog) {
        int i = 2 % 2;
        int i1 = stateCounter + 109;
        int i2 = lockState = i1 % 128;
        int i3 = i1 % 2;
        OnCancelListener listener = dialog.mOnCancelListener;
        int i4 = i2 + 103;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return listener;
    }

    /**
     * Static accessor used by the timer task and its UI runnable to reach the countdown text view.
     */
    static TextView timeLeftViewOf(FidoVanillaUiUserLockoutDialog dialog) {
        int i = 2 % 2;
        int state = lockState;
        int i1 = state + 81;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        TextView textView = dialog.mTextViewTimeLeft;
        int i3 = state + 83;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return textView;
    }

    /**
     * Static accessor that lets the timer task stop the countdown from its background thread.
     */
    static void stopUiTimeLeftOf(FidoVanillaUiUserLockoutDialog dialog) {
        int i = 2 % 2;
        int i1 = stateCounter + 25;
        lockState = i1 % 128;
        int i2 = i1 % 2;
        dialog.stopUiTimeLeft();
        int i3 = lockState + 27;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 76 / 0;
        }
    }

    /**
     * Factory the dialog should be created through, since onCreate reads the error code only from
     * these arguments.
     */
    public static FidoVanillaUiUserLockoutDialog newInstance(final short errorCode) {
        int i = 2 % 2;
        FidoVanillaUiUserLockoutDialog fragment = new FidoVanillaUiUserLockoutDialog();
        Bundle args = new Bundle();
        Object[] result = new Object[1];
        // Decodes the same byte array as the static initialiser to get the argument key, rather
        // than using KEY_ERROR_CODE.
        decodeString(new byte[]{-126, -120, -122, -121, -124, -123, -122, -123, -123, -126, -124, -125, -126, -127}, null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), result);
        // putShort keeps the value as a short. onCreate must read it back with getShort under an
        // equal key.
        args.putShort(((String) result[0]).intern(), errorCode);
        fragment.setArguments(args);
        int i2 = lockState + 75;
        stateCounter = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return fragment;
        }
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        int i = 2 % 2;
        super.onCreate(savedInstanceState);
        // Uses a no-title style and the light FIDO theme. It is set in onCreate so it takes effect
        // before the dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.Theme_FIDO_Light);
        // Created here, before any view exists, so startUiTimeLeft in onViewCreated always finds a
        // live Timer after a normal create.
        mTimer = new Timer();

        String str;
        int i2;
        int i3;
        final Bundle args = getArguments();
        // Without arguments, for example when constructed directly instead of through newInstance,
        // mErrorCode keeps its default of 0 and no countdown starts.
        if (args != null) {
            i2 = lockState + 11;
            stateCounter = i2 % 128;
            Object[] result = new Object[1];
            // Both branches decode the same bytes used as the key in newInstance and differ only
            // in how the offset is computed.
            if ((i2 % 2 != 0 ? 'c' : 'W') != 'c') {
                str = "";
                i3 = 107;
                int indexOf = TextUtils.indexOf(str, 'g', 0);
                decodeString(new byte[]{-126, -120, -122, -121, -124, -123, -122, -123, -123, -126, -124, -125, -126, -127}, null, null, i3 >>> indexOf, result);
            } else {
                str = "";
                i3 = 126;
                int indexOf2 = TextUtils.indexOf(str, '0', 0);
                decodeString(new byte[]{-126, -120, -122, -121, -124, -123, -122, -123, -123, -126, -124, -125, -126, -127}, null, null, i3 - indexOf2, result);
            }
            // Reads the short stored by newInstance. A missing key yields getShort's default of 0.
            mErrorCode = args.getShort(((String) result[0]).intern());
            int i4 = lockState + 25;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        int i = 2 % 2;
        int i2 = stateCounter + 105;
        lockState = i2 % 128;
        int i3 = i2 % 2;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = LayoutInflater.from(inflater.getContext()).inflate(R.layout.user_lockout, container, false);
        int i4 = stateCounter + 17;
        lockState = i4 % 128;
        int i5 = i4 % 2;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int i = 2 % 2;
        super.onViewCreated(view, savedInstanceState);

        // Must be looked up before startUiTimeLeft, because the first timer run fires immediately
        // and reads this field.
        mTextViewTimeLeft = view.findViewById(R.id.textView_timeLeft);

        view.<LinearLayout>findViewById(R.id.layoutCancel).setOnClickListener(new View.OnClickListener() {
            // Static fields of an anonymous class are shared by every instance of that class, so
            // these counters carry over between dialogs.
            private static int passCount = 1;
            private static int passState;

            @Override
            public void onClick(View v) {
                int i = 2 % 2;
                int i1 = passCount + 85;
                passState = i1 % 128;
                // The labelled block skips the callback when no listener is set. The dialog is
                // dismissed in every case.
                notifyListener: {
                    if (i1 % 2 != 0) {
                        OnCancelListener listener = cancelListenerOf(FidoVanillaUiUserLockoutDialog.this);
                        int i2 = 36 / 0;
                        if (listener == null) {
                            break notifyListener;
                        }
                    } else if (cancelListenerOf(FidoVanillaUiUserLockoutDialog.this) == null) {
                        break notifyListener;
                    }
                    int count = passCount;
                    int i2 = count ^ 0x3b;
                    int i3 = (count & 0x3b) << 1;
                    int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
                    passState = i4 % 128;
                    if (i4 % 2 != 0) {
                        cancelListenerOf(FidoVanillaUiUserLockoutDialog.this).onCancel();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    cancelListenerOf(FidoVanillaUiUserLockoutDialog.this).onCancel();
                }
                // Allows dismissal even after the host's state has been saved, where a plain
                // dismiss would throw IllegalStateException.
                dismissAllowingStateLoss();
                int state = passState;
                int i2 = state & 0x1f;
                int i3 = ((state | 0x1f) & ~i2) - ~(i2 << 1) - 1;
                passCount = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
            }
        });

        // Only a passcode lockout has a known expiry and a countdown. Any other error code leaves
        // the text view as the layout defines it.
        if (mErrorCode == WelrotecErrorCode.PASSCODE_LOCKOUT.value) {
            // The strategy supplies the expiry time for startUiTimeLeft, which calls it once.
            startUiTimeLeft(new LockoutExpiryTimestampStrategy() {
                private static int passCount = 1;
                private static int passState;

                @Override
                public long getLockoutExpiryTimestamp() {
                    int i = 2 % 2;
                    int state = passState;
                    int i1 = state & 0x2d;
                    int i2 = i1 + (state ^ 0x2d | i1);
                    passCount = i2 % 128;
                    if (i2 % 2 == 0) {
                        PasscodeAuthenticator.getLockoutExpiryTimestamp();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Expiry time taken from the passcode authenticator. startUiTimeLeft compares
                    // it with System.currentTimeMillis, so it is treated as wall-clock
                    // milliseconds.
                    long lockoutExpiryTimestamp = PasscodeAuthenticator.getLockoutExpiryTimestamp();
                    int state2 = passState;
                    int i3 = state2 & 0x15;
                    int i4 = -(-(state2 ^ 0x15 | i3));
                    int i5 = (i3 & i4) + (i4 | i3);
                    passCount = i5 % 128;
                    int i6 = i5 % 2;
                    return lockoutExpiryTimestamp;
                }
            });
        }
        int i2 = stateCounter + 87;
        lockState = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return;
        }
        int i3 = 16 / 0;
    }

    @Override
    public void onDestroyView() {
        int i = 2 % 2;
        // The listener is notified on every view teardown, not only on cancel, so the host learns
        // the screen is gone even when the system closes it.
        OnCancelListener listener = mOnCancelListener;
        if (listener != null) {
            listener.onCancel();
            int i2 = lockState + 113;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        // Stops the background timer before the view goes away, so no later tick posts to a
        // detached view.
        stopUiTimeLeft();
        super.onDestroyView();
        int i4 = lockState + 9;
        stateCounter = i4 % 128;
        if (!(i4 % 2 == 0)) {
            return;
        }
        throw null;
    }

    /**
     * Reads the expiry once and captures it in the task, so later changes to the lockout time are
     * not seen by this countdown.
     */
    private void startUiTimeLeft(final LockoutExpiryTimestampStrategy lockoutExpiryTimestampStrategy) {
        int i = 2 % 2;
        final long lockoutExpiryTimestamp = lockoutExpiryTimestampStrategy.getLockoutExpiryTimestamp();

        // java.util.Timer runs this on its own background thread, so text changes are posted to
        // the view instead of set directly.
        mTimerTask = new TimerTask() {
            private static int passCount = 1;
            private static int passState;

            @Override
            public void run() {
                int i = 2 % 2;
                int count = passCount;
                int i4 = count & 0x17;
                int i5 = -(-(count ^ 0x17 | i4));
                int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                passState = i6 % 128;
                int i7 = i6 % 2;
                // Skips the tick entirely while the text view is not known.
                if (timeLeftViewOf(FidoVanillaUiUserLockoutDialog.this) != null) {
                    int count2 = passCount;
                    int i8 = count2 ^ 5;
                    int i9 = (count2 & 5 | i8) << 1;
                    int i10 = -i8;
                    int i11 = (i9 ^ i10) + ((i9 & i10) << 1);
                    passState = i11 % 128;
                    int i12 = i11 % 2;
                    long expiry = lockoutExpiryTimestamp;
                    long remaining;
                    long floor;
                    if (i12 != 0) {
                        remaining = expiry & System.currentTimeMillis();
                        floor = 1L;
                    } else {
                        // Remaining milliseconds. For example, an expiry 4500 ms ahead gives 4500,
                        // and an expiry already past gives a negative value.
                        remaining = expiry - System.currentTimeMillis();
                        floor = 0L;
                    }
                    // Clamps at the floor and truncates to whole seconds: 4500 ms gives 4, and
                    // -200 ms gives 0. Any remainder under one second, such as 999 ms, already
                    // gives 0.
                    final int timeLeft = (int) (Math.max(remaining, floor) / 1000L);
                    // At zero the timer is cancelled, but this tick still posts its update, so the
                    // final text is shown once.
                    if (timeLeft == 0) {
                        int state = passState;
                        int i14 = (state & 0x22) + (state | 0x22) - 1;
                        passCount = i14 % 128;
                        if (i14 % 2 == 0) {
                            stopUiTimeLeftOf(FidoVanillaUiUserLockoutDialog.this);
                            int i15 = 71 / 0;
                        } else {
                            stopUiTimeLeftOf(FidoVanillaUiUserLockoutDialog.this);
                        }
                        int count3 = passCount;
                        int i15 = count3 & 0x3d;
                        int i16 = (count3 | 0x3d) & ~i15;
                        int i17 = -(-(i15 << 1));
                        int i18 = (i16 & i17) + (i16 | i17);
                        passState = i18 % 128;
                        int i19 = i18 % 2;
                    }
                    // View.post queues the runnable on the UI thread of the view's window, which
                    // is where the text may be changed.
                    View timeLeftView = timeLeftViewOf(FidoVanillaUiUserLockoutDialog.this);
                    Runnable updateText = new Runnable() {
                        private static int passCount = 1;
                        private static int passState;

                        @Override
                        public void run() {
                            int i13 = 2 % 2;
                            int count = passCount;
                            int i20 = count & 0x7d;
                            int i21 = (count | 0x7d) & ~i20;
                            int i22 = i20 << 1;
                            int i23 = (i21 ^ i22) + ((i21 & i22) << 1);
                            passState = i23 % 128;
                            if (i23 % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // At zero the countdown text is replaced with the retry prompt, and
                            // the method returns.
                            if (timeLeft == 0) {
                                TextView textView = timeLeftViewOf(FidoVanillaUiUserLockoutDialog.this);
                                int count2 = passCount;
                                int i24 = count2 ^ 0x39;
                                int i25 = -(-((count2 & 0x39) << 1));
                                int i26 = ((i24 | i25) << 1) - (i25 ^ i24);
                                passState = i26 % 128;
                                if (i26 % 2 != 0) {
                                    FidoVanillaUiUserLockoutDialog.this.getString(R.string.please_retry);
                                    throw null;
                                }
                                textView.setText(FidoVanillaUiUserLockoutDialog.this.getString(R.string.please_retry));
                                int state = passState;
                                int i27 = (state & ~0x31 | ~state & 0x31) + ((state & 0x31) << 1);
                                passCount = i27 % 128;
                                int i28 = i27 % 2;
                                return;
                            }
                            TextView textView = timeLeftViewOf(FidoVanillaUiUserLockoutDialog.this);
                            int state = passState;
                            int i24 = state & 0x5b;
                            int i25 = -(-(state | 0x5b));
                            int i26 = ((i24 | i25) << 1) - (i25 ^ i24);
                            passCount = i26 % 128;
                            Context context;
                            int formatRes;
                            int seconds;
                            if (i26 % 2 == 0) {
                                // requireContext throws IllegalStateException if the fragment is
                                // no longer attached when the runnable finally runs.
                                context = FidoVanillaUiUserLockoutDialog.this.requireContext();
                                formatRes = R.string.retry_time_seconds_format;
                                seconds = timeLeft;
                                int i28 = 37 / 0;
                            } else {
                                context = FidoVanillaUiUserLockoutDialog.this.requireContext();
                                formatRes = R.string.retry_time_seconds_format;
                                seconds = timeLeft;
                            }
                            int state2 = passState;
                            int i28 = (state2 & 0x14) + (state2 | 0x14) - 1;
                            passCount = i28 % 128;
                            int i29 = i28 % 2;
                            // The remaining seconds are the only format argument, boxed as an
                            // Integer for the seconds format resource.
                            Object[] formatArgs = {seconds};
                            int state3 = passState;
                            int i30 = -2 - ~((state3 ^ 0x42) + ((state3 & 0x42) << 1));
                            passCount = i30 % 128;
                            if (i30 % 2 == 0) {
                                textView.setText(StringUtils.getString(context, formatRes, formatArgs));
                                ((Object) null).hashCode();
                                throw null;
                            }
                            textView.setText(StringUtils.getString(context, formatRes, formatArgs));
                        }
                    };
                    int count4 = passCount;
                    int i14 = count4 & 0x3d;
                    int i15 = i14 + (count4 ^ 0x3d | i14);
                    passState = i15 % 128;
                    int i16 = i15 % 2;
                    // Each tick posts a new runnable that captures its own timeLeft, so runnables
                    // reach the UI in tick order.
                    timeLeftView.post(updateText);
                    if (i16 != 0) {
                        throw null;
                    }
                    int count5 = passCount;
                    int i17 = (count5 & 0x61) + (count5 | 0x61);
                    passState = i17 % 128;
                    int i18 = i17 % 2;
                }
                int state = passState;
                int i8 = ((state ^ 0x17 | state & 0x17) << 1) - (~state & 0x17 | state & ~0x17);
                passCount = i8 % 128;
                int i9 = i8 % 2;
            }
        };
        Timer timer = mTimer;
        TimerTask timerTask = mTimerTask;
        // First run without delay, then every 1000 ms with fixed delay, so ticks can drift later
        // when the Timer thread is busy.
        timer.schedule(timerTask, 0L, 1000L);
        int i2 = stateCounter + 49;
        lockState = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return;
        }
        int i3 = 82 / 0;
    }

    /**
     * Called both from the timer task when it reaches zero and from onDestroyView, so each step is
     * guarded against a missing or already-cleared object.
     */
    private void stopUiTimeLeft() {
        int i = 2 % 2;
        int i2 = stateCounter + 23;
        lockState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (mTimer != null) {
            // Cancelling the Timer discards its scheduled tasks and lets its thread end. Calling
            // it again has no further effect.
            mTimer.cancel();
            int i3 = lockState + 61;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        if (mTimerTask != null) {
            int i5 = lockState + 35;
            stateCounter = i5 % 128;
            if (i5 % 2 != 0) {
                mTimerTask.cancel();
                // Cleared so a second call skips this step.
                mTimerTask = null;
            } else {
                mTimerTask.cancel();
                mTimerTask = null;
                throw null;
            }
        }
    }

    /**
     * Source of the lockout end time, read once by startUiTimeLeft.
     */
    interface LockoutExpiryTimestampStrategy {
        long getLockoutExpiryTimestamp();
    }

    /**
     * Should be set before the dialog can be cancelled or destroyed, because both paths read the
     * field at that moment.
     */
    public void setOnCancelListener(OnCancelListener listener) {
        int i = 2 % 2;
        int i2 = lockState + 117;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        mOnCancelListener = listener;
        int i4 = lockState + 1;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Fills the static table, seed and source flags that decodeString reads. It runs from the
     * static initialiser before the first decode.
     */
    static void initTables() {
        charTable = new char[]{'\uac8e', '\uac90', '\uac7c', '\uac7a', '\uac87', '\uac8a', '\uac96', '\uac91'};
        keySeed = -1232098091;
        useCharSource = true;
        useByteSource = true;
    }

    // Decodes an index source through the character table and stores the resulting string in result[0].
    private static void decodeString(byte[] byteSource, int[] intSource, char[] charSource, int offset, Object[] result) {
        try {
            int i1 = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // Each table entry is first mapped through a static method "r", found by
                // reflection. The method is stored in ReflectionCache under a fixed key so lookup
                // happens only once.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    int index = 0;
                    while (index < length) {
                        int i3 = decodeBase + 101;
                        decodeCounter = i3 % 128;
                        if (i3 % 2 != 0) {
                            char encoded = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.cache.get(-61640382);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 54144), 10 - android.os.Process.getGidForName("")))
                                            .getMethod("r", int.class);
                                    ReflectionCache.cache.put(-61640382, method);
                                }
                                // Method.invoke boxes the int argument and returns the result as
                                // an Object, hence the cast to Character.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // Any failure is saved and control jumps past the labelled block,
                                // where the cause is unwrapped and rethrown.
                                failure = th;
                                break decode;
                            }
                            decodedTable[index] = charValue;
                            continue;
                        }
                        char encoded = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 11)).getMethod("r", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                        index++;
                    }
                    // From here on the mapped table replaces the static one, which is itself left
                    // unchanged.
                    table = decodedTable;
                }
                // The subtraction key comes from the seed through a static method "s", found by
                // reflection and cached the same way.
                int seed = keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11)).getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                // initTables sets useByteSource, so for the calls in this class, which pass only a
                // byte array, this branch produces the result and returns.
                if (useByteSource) {
                    int i2 = decodeBase + 17;
                    decodeCounter = i2 % 128;
                    int i3 = i2 % 2;
                    // The cursor walks 0 to length - 1. The loop body does not change position
                    // itself; the cursor is handed to the reflective "y" call on each pass.
                    cursor.limit = byteSource.length;
                    char[] decoded = new char[cursor.limit];
                    cursor.position = 0;
                    while (cursor.position < cursor.limit) {
                        // Reads the source back to front. Each byte plus the offset indexes the
                        // table, and the key is subtracted from the looked-up char. The sum must
                        // stay within 0 to table length - 1.
                        decoded[cursor.position] = (char) (table[byteSource[cursor.limit - 1 - cursor.position] + offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                        -16777205 - Color.rgb(0, 0, 0))).getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Character source path, used when the byte flag is off. It decodes the same way
                // but the index arithmetic depends on the counter parity.
                if (useCharSource) {
                    int i2 = decodeCounter + 77;
                    decodeBase = i2 % 128;
                    int i3 = i2 % 2;
                    cursor.limit = charSource.length;
                    char[] decoded = new char[cursor.limit];
                    cursor.position = 0;
                    while (true) {
                        if (cursor.position >= cursor.limit) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int i4 = decodeCounter + 7;
                        decodeBase = i4 % 128;
                        if (i4 % 2 == 0) {
                            decoded[cursor.position] = (char) (table[charSource[(cursor.limit >>> 1) - cursor.position] + offset] - key);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                            10 - TextUtils.lastIndexOf("", '0', 0)))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable th) {
                                // Method.invoke wraps exceptions from the target in
                                // InvocationTargetException, so the underlying cause is thrown
                                // when present.
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                        decoded[cursor.position] = (char) (table[charSource[cursor.limit - 1 - cursor.position] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int i5 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(i5,
                                        (char) (54146
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        11 - View.MeasureSpec.getMode(0))).getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                }
                // Reached only when neither flag is set. It reads an int source back to front,
                // subtracts the offset from each index, and advances the cursor directly.
                cursor.limit = intSource.length;
                char[] decoded = new char[cursor.limit];
                cursor.position = 0;
                while (cursor.position < cursor.limit) {
                    int i2 = decodeBase + 103;
                    decodeCounter = i2 % 128;
                    int i3 = i2 % 2;
                    decoded[cursor.position] = (char) (table[intSource[cursor.limit - 1 - cursor.position] - offset] - key);
                    cursor.position++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Unwraps the reflective wrapper so the caller sees the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows every throwable, checked or not, without declaring it, via sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass without a throws
        // clause. Returning RuntimeException lets callers write throw sneakyThrow(...) as a
        // statement.
        throw (T) thrown;
    }
}
