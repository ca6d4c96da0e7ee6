/*
 * Runs the main authentication screen. It sets up a navigation drawer, a toolbar and a fragment
 * container, handles launch and deep-link intents and drawer choices, and starts FIDO
 * registration, FIDO authentication and passcode enrollment through the FIDO client libraries,
 * reporting results in message bars and dialogs. Many screen updates go through the static
 * dispatch method, whose first two integer arguments add up to an operation number; small wrappers
 * such as showMessage, refreshNavigation and toggleAuthFragment only supply those numbers. The
 * passcode manager's auth level decides menu visibility, which fragment is shown and whether the
 * lock dialog opens, and the message bar and a pending-lock flag are shared between callbacks.
 * Display text comes from resources, decoded when it starts with a four-character marker, or from
 * the decode routines, which need the tables that the static initializer fills before any text is
 * decoded.
 */
package util.codec;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrotec.fido.uaf.authenticator.passcode.PasscodeConfig;
import com.welrotec.fido.uaf.ui.FidoClientUi;
import com.welrotec.fido.uaf.ui.internal.util.StringUtils;
import com.welrotec.fido.uaf.ui.passcode.PasscodeAuthenticatorUi;
import com.welrotec.idproof.views.activities.SplashActivity;
import com.google.firebase.FirebaseApp;
import com.galtador.mobileid.idproof.IdProofExt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/*
 * AuthActivity
 *  - Drives FIDO registration, authentication and passcode enrollment
 */
public class AuthActivity extends AuthRequest implements AuthFragment.Listener, NavigationMenu.ItemSelectedListener {

    // Rolling counters that steer the opaque branches of the string decoders
    private static int cipherIndex;
    private static int cipherStep = 1;
    // Rolling counters that steer the opaque branches of the activity code
    static int flowIndex;
    /**
     * Subkey array for decodeBlocks, assigned by initStatics. The block routine reads entries 0
     * through 17, so any key placed here needs at least eighteen ints before decodeBlocks can
     * finish a block.
     */
    private static int[] blockKey;
    /**
     * Mixing constant passed into every decodeChars step, together with the character's position
     * and the caller's seed, so one table entry can give different characters at different
     * positions.
     */
    private static long charKey;
    /**
     * Single-byte mask that decryptStr XORs into every Base64-decoded byte. initByteKey sets it
     * from the static initializer, before any instance can call decryptStr.
     */
    private static byte xorKey;
    /**
     * Source characters for decodeChars. A call reads entries start through start + length - 1, so
     * callers must keep that range inside the table.
     */
    private static char[] charTable;
    static int flowStep;
    /**
     * Handles activation-code submission, permission results and background actions. onCreate
     * builds it after setupViews, because its constructor takes loadingView, which only exists
     * once the views have been looked up.
     */
    private ActivationDialog authController;
    /**
     * Shared busy dialog. Package-visible so that the passcode, FIDO and configuration callbacks
     * can show it, retitle it and dismiss it through progressDialogOf.
     */
    Dialog progressDialog;
    /**
     * Shown only when the auth level is 0, by the navigation refresh in dispatch, and hidden at
     * every other level. setupViews and enrollPasscode also hide it directly.
     */
    private View loadingView;
    private DrawerHost drawerLayout;
    /**
     * Opens the lock dialog. The boolean passed to showDialog is false from the drawer lock item,
     * true from openLockDialog, and the current hasPendingIntent value from refreshLockState.
     */
    private DialogController lockHandler;
    /**
     * Service client for configuration requests, verification of FIDO responses and sign-in
     * checks. It is obtained once per activity instance in onCreate.
     */
    private ApiClient sessionManager;
    /**
     * Source of the auth level. The code here tests for levels 0, 1 and 2 to choose menu items,
     * the header icon, the AuthFragment and how deep-link codes are handled.
     */
    private PasscodeManager authState;
    private NavigationMenu navigationView;
    /**
     * Latest message bar, created by dispatch operation 1. It stays null until the first message
     * is shown, so onBackPressed and hideSnackbarIfShown test it for null before using it;
     * hideSnackbar does not.
     */
    private MessageBar snackbar = null;
    /**
     * Lock request taken from a launch extra on first creation. refreshLockState consumes it: it
     * passes the flag to the lock dialog and clears it, and also clears it when the auth level is
     * not 2, so one request opens at most one dialog.
     */
    private boolean hasPendingIntent = false;

    static {
        // flowStep is given its starting value before initByteKey runs, because that method
        // derives flowIndex from flowStep.
        flowStep = 1;
        // The tables have to exist before the decode calls below run, since decodeChars reads
        // charTable and charKey and decodeBlocks reads blockKey.
        initStatics();
        initByteKey();
        int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 55725);
        int length = TextUtils.indexOf("", "") + 12;
        Object[] out = new Object[1];
        // The decode helpers return their text through the one-element out array rather than as a
        // return value; the caller casts out[0] to String afterwards. Every decode call in this
        // class follows this convention.
        decodeChars(start, seed, length, out);
        String text = (String) out[0];
        int start1 = View.combineMeasuredStates(0, 0);
        char seed1 = (char) (51419 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int length1 = Gravity.getAbsoluteGravity(0, 0) + 8;
        Object[] out1 = new Object[1];
        decodeChars(start1, seed1, length1, out1);
        String text1 = (String) out1[0];
        int[] blocks = {};
        float minVolume = AudioTrack.getMinVolume();
        int length2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18;
        Object[] out2 = new Object[1];
        decodeBlocks(blocks, length2, out2);
        String text2 = (String) out2[0];
        int[] blocks1 = {};
        int length3 = 30 - Color.blue(0);
        Object[] out3 = new Object[1];
        decodeBlocks(blocks1, length3, out3);
        String text3 = (String) out3[0];
        int step = flowIndex + 93;
        flowStep = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Checked reflection exceptions raised inside are passed to rethrow, which throws them
        // unchanged without declaring them. That is why onCreate can keep the framework signature
        // with no throws clause.
        try {
            int zero = 2 % 2;
            super.onCreate(savedInstanceState);
            // When the application reports that it is not enabled, the splash activity is started
            // and this one finishes before any controller, layout or view is created. No other
            // step of onCreate runs in that case.
            if (!((OrientationApp) getApplication()).getEnabled()) {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                int step = flowStep + 33;
                flowIndex = step % 128;
                int parity = step % 2;
                return;
            }
            // Hands this activity to FirebaseApp.dispatch before the passcode manager and the
            // service client are obtained, so that step happens first on every normal creation.
            FirebaseApp app = (FirebaseApp) FirebaseApp.dispatch(new Object[]{this}, -1260527040, 1260527041,
                    (int) System.currentTimeMillis());
            Context context = getApplicationContext();
            // authState has to be set at this point. The dispatch call and handleIntent further
            // down read the auth level through it.
            authState = (PasscodeManager) PasscodeManager.dispatch(new Object[]{context}, -1610708012, 1610708012,
                    (int) System.currentTimeMillis());
            sessionManager = ApiClient.getInstance(context);
            progressDialog = DialogHelper.createProgressDialog(this);
            // The layout is inflated before setupViews, whose findViewById lookups would find
            // nothing without it.
            setContentView(2131427357);
            setupViews();
            // Both controllers take the progress dialog and service client created above, and the
            // activation controller also takes loadingView from setupViews, so this order of steps
            // is required.
            authController = new ActivationDialog(this, loadingView, progressDialog, sessionManager);
            lockHandler = new DialogController(this, progressDialog, sessionManager);
            // Operation 3, because -1680561196 + 1680561199 = 3. It puts AuthFragment in the
            // container when the auth level is 1 and pops it otherwise. The third key argument,
            // computed from a resource string, does not change which operation runs.
            dispatch(new Object[]{this}, -1680561196, 1680561199,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131689668).substring(0, 88)
                    .length() - 1216191741);
            // The launch intent is processed on every creation, including a recreation after a
            // configuration change. handleIntent removes its message extra after reading it, so
            // that part acts once per intent.
            handleIntent(getIntent());
            // The pending lock flag is read only on first creation. A recreated activity keeps the
            // default false instead of rereading the launch extra.
            if (savedInstanceState == null) {
                Intent intent = getIntent();
                int[] blocks = {};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 29;
                Object[] out = new Object[1];
                decodeBlocks(blocks, length, out);
                // A missing extra gives false, so an ordinary launch does not ask for the lock
                // dialog.
                hasPendingIntent = intent.getBooleanExtra(((String) out[0]).intern(), false);
                int step = flowStep + 49;
                flowIndex = step % 128;
                int parity = step % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onStart() {
        try {
            int zero = 2 % 2;
            int step = flowIndex + 87;
            flowStep = step % 128;
            int parity = step % 2;
            super.onStart();
            // Registers this activity with LaunchHelper while it is started. onStop removes it
            // again with clearActivity.
            LaunchHelper.storeActivity(new Object[]{this}, -1646782332, 1646782332, (int) System.currentTimeMillis());
            // Operation 0, because 302775726 + (-302775726) = 0. It reaches the default branch of
            // dispatch, which recolors the drawer header icon and sets menu-item visibility for
            // the current auth level.
            dispatch(new Object[]{this}, 302775726, -302775726,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131689579).substring(0, 24)
                    .codePointAt(12) - 628279763);
            // After the drawer is refreshed, this decides whether the lock dialog opens, using the
            // pending flag and the isMarked result.
            refreshLockState();
            int step1 = flowIndex + 109;
            flowStep = step1 % 128;
            int parity1 = step1 % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onStop() {
        int zero = 2 % 2;
        int step = flowIndex + 73;
        flowStep = step % 128;
        int parity = step % 2;
        // Unregistered before the superclass stops the activity, mirroring the storeActivity call
        // in onStart.
        LaunchHelper.clearActivity(this);
        super.onStop();
        int step1 = flowIndex + 71;
        flowStep = step1 % 128;
        if (step1 % 2 == 0) {
            int crash = 31 / 0;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        int zero = 2 % 2;
        int step = flowStep + 43;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            super.onNewIntent(intent);
            handleIntent(intent);
            refreshLockState();
            throw null;
        }
        // A new intent sent to the running instance is handled like a launch, followed by a
        // lock-state check. setIntent is not called, so getIntent() still returns the original
        // launch intent and only the passed intent is read here.
        super.onNewIntent(intent);
        handleIntent(intent);
        refreshLockState();
        int step1 = flowStep + 1;
        flowIndex = step1 % 128;
        int parity = step1 % 2;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int zero = 2 % 2;
        int step = flowIndex + 119;
        flowStep = step % 128;
        int parity = step % 2;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and the grant results are passed to the activation controller; the
        // permission names are not.
        authController.onPermissionResult(requestCode, grantResults);
        int step1 = flowStep + 19;
        flowIndex = step1 % 128;
        if (step1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /*
     * onNavigationItemSelected()
     *  - Processes drawer menu selections
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        // The drawer closes first for every selection, including ids that end up at the superclass
        // handler.
        this.drawerLayout.closeDrawer(Gravity.START);
        FragmentManager manager = getSupportFragmentManager();
        int start = View.combineMeasuredStates(0, 0);
        char seed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) + 51302);
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                .getApplicationContext();
        int length = "Register".codePointAt(2) - 95;
        Object[] out = new Object[1];
        decodeChars(start, seed, length, out);
        // Pops the back stack down to and including the entry with the decoded name; flag 1 is
        // FragmentManager.POP_BACK_STACK_INCLUSIVE. This runs before the id is examined, so any
        // selection first unwinds fragments stacked under that name.
        manager.popBackStack(((String) out[0]).intern(), 1);
        int id = item.getItemId();
        // Lock item, which the navigation refresh shows only at auth level 2. It opens the lock
        // dialog with false, unlike openLockDialog, which passes true.
        if (id == 2131230926) {
            lockHandler.showDialog(false);
            return true;
        }
        // This item is visible only at auth level 0. It passes control to the activation
        // controller through ActivationDialog.dispatch, using the controller's identity hash as
        // the last key.
        if (id == 2131230927) {
            int step = flowIndex + 85;
            flowStep = step % 128;
            if (step % 2 == 0) {
                ActivationDialog controller = this.authController;
                ActivationDialog.dispatch(new Object[]{controller}, -1092491530, 1092491532,
                        System.identityHashCode(controller));
                return false;
            }
            ActivationDialog controller = this.authController;
            ActivationDialog.dispatch(new Object[]{controller}, -1092491530, 1092491532,
                    System.identityHashCode(controller));
            return true;
        }
        // Reset item, visible only at auth level 2. A confirmation dialog comes first, and only
        // its onEnd callback starts the controller's background work.
        if (id == 2131230928) {
            String title = getString(2131689752);
            int[] prefix = {-1886820850, -2118131160};
            int prefixLength = 4 - (android.os.Process.myTid() >> 22);
            Object[] prefixOut = new Object[1];
            decodeBlocks(prefix, prefixLength, prefixOut);
            // Resource strings may begin with a four-character marker produced by decodeBlocks.
            // When the marker is present, the text after it is decoded by decryptStr; otherwise
            // the resource text is used unchanged. The same test is applied to the confirm label
            // below and to most resource strings in this class.
            if (title.startsWith(((String) prefixOut[0]).intern())) {
                int step = flowStep + 5;
                flowIndex = step % 128;
                int parity = step % 2;
                String encoded = title.substring(4);
                Object[] decoded = new Object[1];
                decryptStr(encoded, decoded);
                title = ((String) decoded[0]).intern();
            }
            String message = getString(2131689785);
            String confirm = getString(2131689712);
            int[] prefix1 = {-1886820850, -2118131160};
            int prefixLength1 = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] prefixOut1 = new Object[1];
            decodeBlocks(prefix1, prefixLength1, prefixOut1);
            if (confirm.startsWith(((String) prefixOut1[0]).intern())) {
                String encoded = confirm.substring(4);
                Object[] decoded = new Object[1];
                decryptStr(encoded, decoded);
                confirm = ((String) decoded[0]).intern();
            }
            AuthActivity activity = this;
            DialogHelper.showMessageDialog(this, title, message, confirm, new ObjectCallbacks() {
                @Override
                public final void onEnd() {
                    // Confirmation calls runAsync on the activity's controller with a null action.
                    // The dialog's onStart callback does nothing.
                    AuthActivity.authControllerOf(activity).runAsync((Runnable) null);
                }

                @Override
                public final void onStart() {
                }
            }).show();
            return true;
        }
        // Puts LinkListFragment into the content container and records the transaction on the back
        // stack under a decoded name, so the back key returns to the screen that was showing
        // before.
        if (id == 2131230925) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(2131230860, new LinkListFragment());
            int nameStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131689503).substring(0, 4)
                    .length() - 4;
            char nameSeed = (char) (51419 - View.resolveSizeAndState(0, 0, 0));
            int nameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 27;
            Object[] nameOut = new Object[1];
            decodeChars(nameStart, nameSeed, nameLength, nameOut);
            transaction.addToBackStack(((String) nameOut[0]).intern()).commit();
            return true;
        }
        // Ids not handled above go to onOptionsItemSelected, the action-bar handler, which returns
        // false for items it does not know.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            int zero = 2 % 2;
            // Back is handled in priority order: an open drawer closes, then an existing message
            // bar is checked, then the container's fragment is considered. Only the last case can
            // reach the default back behaviour.
            if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
                int step = flowStep + 13;
                flowIndex = step % 128;
                if (step % 2 != 0) {
                    this.drawerLayout.closeDrawer(Gravity.START);
                    ((Object) null).hashCode();
                    throw null;
                }
                this.drawerLayout.closeDrawer(Gravity.START);
                int step1 = flowStep + 75;
                flowIndex = step1 % 128;
                int parity = step1 % 2;
                return;
            }
            // When a message bar exists and its f() returns true, c() is called on it and the back
            // press goes no further. A null bar, or f() returning false, falls through to the
            // fragment checks.
            MessageBar bar = this.snackbar;
            if (bar != null) {
                int step = flowIndex + 73;
                flowStep = step % 128;
                if (step % 2 == 0) {
                    bar.f();
                    throw null;
                }
                if (bar.f()) {
                    this.snackbar.c();
                    return;
                }
            }
            Fragment curFragment = getSupportFragmentManager().findFragmentById(2131230860);
            // An empty container means the root screen. Instead of leaving, a confirmation dialog
            // opens whose onEnd calls superBackPressed. That reaches Activity.onBackPressed
            // directly, so this override, and with it the same dialog, is not entered again.
            if (curFragment == null) {
                int step = flowIndex + 79;
                flowStep = step % 128;
                int parity = step % 2;
                String title = getString(2131689613);
                int[] prefix = {-1886820850, -2118131160};
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(12) - 100;
                Object[] out = new Object[1];
                decodeBlocks(prefix, length, out);
                if (title.startsWith(((String) out[0]).intern())) {
                    String encoded = title.substring(4);
                    Object[] decoded = new Object[1];
                    decryptStr(encoded, decoded);
                    title = ((String) decoded[0]).intern();
                }
                String positive = getString(2131689715);
                int[] prefix1 = {-1886820850, -2118131160};
                int length1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(27) - 107;
                Object[] out1 = new Object[1];
                decodeBlocks(prefix1, length1, out1);
                if (positive.startsWith(((String) out1[0]).intern())) {
                    int step1 = flowIndex + 11;
                    flowStep = step1 % 128;
                    int parity1 = step1 % 2;
                    String encoded = positive.substring(4);
                    Object[] decoded = new Object[1];
                    decryptStr(encoded, decoded);
                    positive = ((String) decoded[0]).intern();
                }
                String negative = getString(2131689538);
                int[] prefix2 = {-1886820850, -2118131160};
                long uptimeMillis = SystemClock.uptimeMillis();
                int length2 = 5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] out2 = new Object[1];
                decodeBlocks(prefix2, length2, out2);
                if (negative.startsWith(((String) out2[0]).intern())) {
                    int step1 = flowIndex + 57;
                    flowStep = step1 % 128;
                    if (step1 % 2 == 0) {
                        String encoded = negative.substring(4);
                        Object[] decoded = new Object[1];
                        decryptStr(encoded, decoded);
                        negative = ((String) decoded[0]).intern();
                        int crash = 58 / 0;
                    } else {
                        String encoded = negative.substring(4);
                        Object[] decoded = new Object[1];
                        decryptStr(encoded, decoded);
                        negative = ((String) decoded[0]).intern();
                    }
                }
                AuthActivity activity = this;
                DialogHelper.showMessageDialog(this, title, positive, negative, new ObjectCallbacks() {
                    @Override
                    public final void onEnd() {
                        AuthActivity.superBackPressed(activity);
                    }

                    @Override
                    public final void onStart() {
                    }
                }).show();
                return;
            }
            // A fragment implementing Resettable takes the back press by resetting itself and
            // stays in place. It is not popped.
            if (curFragment instanceof Resettable) {
                ((Resettable) curFragment).reset();
                int step = flowIndex + 25;
                flowStep = step % 128;
                int parity = step % 2;
                return;
            }
            // Any other fragment is handled by the default back behaviour, which pops the back
            // stack or finishes the activity.
            super.onBackPressed();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void setupViews() {
        int zero = 2 % 2;
        // The loading view starts invisible. The navigation refresh later makes it visible only at
        // auth level 0.
        loadingView = findViewById(2131230799);
        loadingView.setVisibility(View.INVISIBLE);
        this.drawerLayout = (DrawerHost) findViewById(2131230841);
        navigationView = (NavigationMenu) findViewById(2131230929);
        // Drawer item clicks are routed to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);
        DrawerHost drawer = this.drawerLayout;
        AuthActivity activity = this;
        // Registers a drawer listener through DrawerHost.dispatch, keyed by the drawer's identity
        // hash. Its onStart callback calls hideSnackbarIfShown, and the slide and stop callbacks
        // do nothing.
        DrawerHost.dispatch(new Object[]{drawer, new DrawerHost.Listener() {
            @Override
            public final void onStart() {
                activity.hideSnackbarIfShown();
            }

            @Override
            public final void onSlide(float slideOffset) {
            }

            @Override
            public final void onStop() {
            }
        }}, 1055179645, -1055179644, System.identityHashCode(drawer));
        AppToolbar toolbar = (AppToolbar) findViewById(2131230914);
        toolbar.setTitle("");
        setupToolbar(toolbar);
        // The toggle links the toolbar to the drawer and is registered with the drawer through the
        // same dispatch entry point as the listener above. syncState runs only after that
        // registration.
        DrawerToggle toggle = new DrawerToggle(this, this.drawerLayout, toolbar, 2131689716, 2131689541);
        DrawerHost drawer1 = this.drawerLayout;
        DrawerHost.dispatch(new Object[]{drawer1, toggle}, 1055179645, -1055179644, System.identityHashCode(drawer1));
        toggle.syncState();
        int step = flowStep + 31;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void handleIntent(Intent intent) {
        try {
            int zero = 2 % 2;
            // A message handed over in the intent is shown once and then removed
            int[] blocks = {};
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 17;
            Object[] out = new Object[1];
            decodeBlocks(blocks, length, out);
            // The extra key is decoded at run time. A null result means the intent carries no
            // message, and the message step is skipped.
            String ev = intent.getStringExtra(((String) out[0]).intern());
            if (ev != null) {
                int[] blocks1 = {};
                int length1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2131689497)
                        .substring(0, 4).length() + 14;
                Object[] out1 = new Object[1];
                decodeBlocks(blocks1, length1, out1);
                // The extra is removed before the message is shown, so the same intent object
                // cannot show that message again on a later call.
                intent.removeExtra(((String) out1[0]).intern());
                // Operation 1, because 1907887520 + (-1907887519) = 1. It builds a message bar for
                // ev with an action button and stores it in snackbar.
                dispatch(new Object[]{this, ev}, 1907887520, -1907887519,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 915711736);
            }

            // The last path segment of the intent data is submitted as a code
            Uri data = intent.getData();
            String uri;
            if (data != null) {
                int step = flowStep + 15;
                flowIndex = step % 128;
                int parity = step % 2;
                // Only the last path segment of the URI is used. Uri.getLastPathSegment returns
                // null for a URI without segments, and the code step below then does nothing.
                uri = data.getLastPathSegment();
                int step1 = flowStep + 67;
                flowIndex = step1 % 128;
                int parity1 = step1 % 2;
            } else {
                uri = null;
            }
            if (uri != null) {
                // At auth level 0 the segment goes to the activation controller as a code. At any
                // other level an informational dialog opens instead and the segment is discarded.
                if (authState.getAuthLevel() == 0) {
                    authController.submitCode(uri);
                    return;
                }
                String string = getString(2131689574);
                int[] prefix = {-1886820850, -2118131160};
                int length1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 31;
                Object[] out1 = new Object[1];
                decodeBlocks(prefix, length1, out1);
                if (string.startsWith(((String) out1[0]).intern())) {
                    String encoded = string.substring(4);
                    Object[] decoded = new Object[1];
                    decryptStr(encoded, decoded);
                    string = ((String) decoded[0]).intern();
                }
                DialogHelper.showPrimaryDialog(this, string).show();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    final void refreshLockState() {
        int zero = 2 % 2;
        int step = flowStep + 25;
        flowIndex = step % 128;
        // When the auth level is not 2, a pending lock request is dropped before the dialog
        // decision below.
        if (step % 2 != 0 ? authState.getAuthLevel() != 3 : authState.getAuthLevel() != 2) {
            int step1 = flowIndex + 81;
            flowStep = step1 % 128;
            int parity = step1 % 2;
            hasPendingIntent = false;
        }
        // If isMarked returns false, the lock dialog opens only when a request is pending. If it
        // returns true, the dialog opens on every call, and the pending flag tells it whether the
        // intent asked for it. Both paths clear the flag afterwards.
        if (!ObfuscatedPrefs.isMarked(this)) {
            int step1 = flowStep + 103;
            flowIndex = step1 % 128;
            if (step1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (hasPendingIntent) {
                // The message bar is hidden before the lock dialog is shown.
                hideSnackbarIfShown();
                lockHandler.showDialog(hasPendingIntent);
                hasPendingIntent = false;
            }
        } else {
            hideSnackbarIfShown();
            lockHandler.showDialog(hasPendingIntent);
            hasPendingIntent = false;
        }
        int step1 = flowIndex + 73;
        flowStep = step1 % 128;
        int parity = step1 % 2;
    }

    final void hideSnackbarIfShown() {
        int zero = 2 % 2;
        MessageBar bar = this.snackbar;
        // The null check covers the period before the first message bar exists; c() is called only
        // when f() also returns true.
        if (bar != null && bar.f()) {
            int step = flowIndex + 25;
            flowStep = step % 128;
            if (step % 2 == 0) {
                this.snackbar.c();
                int crash = 77 / 0;
            } else {
                this.snackbar.c();
            }
        }
        int step = flowIndex + 53;
        flowStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    final void hideSnackbar() {
        int zero = 2 % 2;
        int step = flowIndex + 49;
        flowStep = step % 128;
        int parity = step % 2;
        // Unlike hideSnackbarIfShown, this method does not test snackbar for null, so callers must
        // make sure a message bar has already been created.
        snackbar.c();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /*
     * runOnAuthThread()
     *  - Passes the action to authController
     */
    @Override
    public final void runOnAuthThread(Runnable action) {
        int zero = 2 % 2;
        int step = flowIndex + 101;
        flowStep = step % 128;
        if (step % 2 == 0) {
            authController.runAsync(action);
            throw null;
        }
        // The action is passed straight to the controller's runAsync. The reset confirmation uses
        // the same runAsync with a null action.
        authController.runAsync(action);
        int step1 = flowIndex + 13;
        flowStep = step1 % 128;
        if (step1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /*
     * enrollPasscode()
     *  - Enrolls a passcode authenticator through PasscodeAuthenticatorUi
     */
    public final void enrollPasscode() {
        int zero = 2 % 2;
        // The loading view is hidden before enrollment starts, whatever the auth level.
        loadingView.setVisibility(View.INVISIBLE);
        AuthActivity activity = this;
        PasscodeAuthenticatorUi.Callback callback = new PasscodeAuthenticatorUi.Callback() {
            private static int cipherIndex;
            private static int cipherStep = 1;
            private static int textShift;
            private static char[] textTable;
            private static boolean textFromBytes;
            private static char[] nameTable;
            private static int nameShift;
            private static boolean nameFromChars;
            private static boolean textFromChars;
            private static int flowStep = 1;
            private static boolean nameFromBytes;
            private static byte xorKey;
            private static int flowIndex;
            // Records that this callback has already been answered, so a cancel that comes after
            // an error returns at once instead of opening a second retry dialog.
            private boolean handled = false;

            static {
                // Tables and the byte mask are filled when the anonymous class loads, before any
                // callback method can decode text.
                initNameTable();
                initTextTable();
                xorKey = 75;
                int step = flowStep + 59;
                flowIndex = step % 128;
                int parity = step % 2;
            }

            // Same transform as the activity's decryptStr on its even-step path: standard Base64
            // decoding (flag 0 is Base64.DEFAULT), then byte i of the output is input byte length
            // - 1 - i XOR xorKey, so the bytes come out reversed.
            private void decryptStr(String encoded, Object[] out) {
                int zero = 2 % 2;
                int step = flowIndex + 65;
                flowStep = step % 128;
                byte[] decoded;
                byte[] result;
                int index;
                if (step % 2 == 0) {
                    decoded = Base64.decode(encoded, 0);
                    result = new byte[decoded.length];
                    index = 1;
                } else {
                    decoded = Base64.decode(encoded, 0);
                    result = new byte[decoded.length];
                    index = 0;
                }
                while (index < decoded.length) {
                    // Worked example: decoded bytes {1, 2} give {2 ^ 75, 1 ^ 75} = {73, 74}.
                    result[index] = (byte) (decoded[decoded.length - index - 1] ^ xorKey);
                    index++;
                    int step1 = flowIndex + 89;
                    flowStep = step1 % 128;
                    int parity = step1 % 2;
                }
                out[0] = new String(result, StandardCharsets.UTF_8);
            }

            // The optional table is first remapped entry by entry through a cached reflective
            // call, and a delta is derived from nameShift the same way. Each output character is
            // then a table entry minus delta, with the input read back to front. nameFromBytes is
            // tested before nameFromChars, and the int array is used when neither is set.
            private static void decodeName(byte[] bytes, char[] chars, int[] ints, int offset, Object[] out) {
                DecodeCursor cursor = new DecodeCursor();
                char[] table = nameTable;
                Throwable error;
                decode: {
                    if (table != null) {
                        int count = table.length;
                        char[] mapped = new char[count];
                        for (int index = 0; index < count; index++) {
                            char raw = table[index];
                            char value;
                            try {
                                Object[] args = {(int) raw};
                                // Reflected methods are looked up once per integer key in
                                // ReflectionCache.cache and reused later. On a miss, the class
                                // comes from ReflectionCache.classFor and the Method is stored for
                                // the next call.
                                Object method = ReflectionCache.cache.get(-61640382);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.classFor(View.MeasureSpec.getMode(0),
                                            (char) (54145 - (android.os.Process.myTid() >> 22)),
                                            11 - TextUtils.getTrimmedLength(""))).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61640382, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mapped[index] = value;
                        }
                        table = mapped;
                    }
                    int shift = nameShift;
                    int delta;
                    try {
                        Object[] args = {shift};
                        Object method = ReflectionCache.cache.get(-61610591);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.classFor((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                    (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    ExpandableListView.getPackedPositionGroup(0L) + 11)).getMethod("", int.class);
                            ReflectionCache.cache.put(-61610591, method);
                        }
                        delta = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // With nameFromBytes true, input bytes are offset upward (table[byte +
                    // offset]), while the char and int paths subtract offset, so callers must pick
                    // offset to match the path taken.
                    if (nameFromBytes) {
                        cursor.length = bytes.length;
                        char[] result = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            // Index trace: with length 3, position 0 reads bytes[2] and position 2
                            // reads bytes[0], so the output runs in the reverse order of the
                            // input.
                            result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - delta);
                            // The byte and char loops never change cursor.index themselves. The
                            // reflected call on the cursor has to move it forward, or these loops
                            // do not end.
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                    float length = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.classFor(offsetAfter,
                                            (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 54145),
                                            TextUtils.indexOf("", '0', 0) + 12))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    if (nameFromChars) {
                        cursor.length = chars.length;
                        char[] result = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - delta);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.classFor(ViewConfiguration.getEdgeSlop() >> 16,
                                            (char) (android.os.Process.getGidForName("") + 54146),
                                            11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // The int path advances the cursor itself, with no reflected step call.
                    cursor.length = ints.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - delta);
                        cursor.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reflection wraps failures in InvocationTargetException. The cause is rethrown
                // when present, so callers see the original exception instead of the wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw AuthActivity.rethrow(cause);
                }
                throw AuthActivity.rethrow(error);
            }

            // Follows decodeName but uses textTable, textShift and the textFrom flags. Its
            // parameter order differs: ints come before chars, and every caller in this class
            // passes null for both.
            private static void decodeText(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
                int zero = 2 % 2;
                DecodeCursor cursor = new DecodeCursor();
                char[] table = textTable;
                Throwable error;
                decode: {
                    if (table != null) {
                        int step = cipherStep + 39;
                        cipherIndex = step % 128;
                        int count;
                        char[] mapped;
                        int index;
                        if (step % 2 != 0) {
                            count = table.length;
                            mapped = new char[count];
                            index = 1;
                        } else {
                            count = table.length;
                            mapped = new char[count];
                            index = 0;
                        }
                        while (index < count) {
                            char raw = table[index];
                            char value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.cache.get(-61640382);
                                if (method == null) {
                                    int start = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                    char base = (char) (54144 - android.os.Process.getGidForName(""));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.classFor(start, base,
                                            12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61640382, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mapped[index] = value;
                            index++;
                            int step1 = cipherIndex + 21;
                            cipherStep = step1 % 128;
                            int parity = step1 % 2;
                        }
                        table = mapped;
                    }
                    // The shift is turned into a delta by the same cached reflective method key
                    // used in decodeName, so both decoders share one cached Method.
                    int shift = textShift;
                    int delta;
                    try {
                        Object[] args = {shift};
                        Object method = ReflectionCache.cache.get(-61610591);
                        if (method == null) {
                            method = ((Class) ReflectionCache.classFor(TextUtils.indexOf("", "", 0),
                                    (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                    11 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61610591, method);
                        }
                        delta = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // textFromBytes is set to true by initTextTable, so with the current
                    // initialization the byte path is the one taken.
                    if (textFromBytes) {
                        cursor.length = bytes.length;
                        char[] result = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            int step = cipherIndex + 29;
                            cipherStep = step % 128;
                            if (step % 2 == 0) {
                                int index = cursor.index;
                                int length = cursor.length;
                                result[index] = (char) (table[bytes[0 % cursor.index] + offset] * delta);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.cache.get(-1369455126);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.classFor(View.combineMeasuredStates(0, 0),
                                                (char) (54144 - TextUtils.indexOf("", '0')),
                                                ExpandableListView.getPackedPositionType(0L) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-1369455126, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                            } else {
                                result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - delta);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.cache.get(-1369455126);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.classFor(48 - AndroidCharacter.getMirror('0'),
                                                (char) (54145 - Color.red(0)),
                                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-1369455126, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // The char path is reached only when textFromBytes is false. Like the byte
                    // path, it relies on the reflected cursor call to advance.
                    if (textFromChars) {
                        cursor.length = chars.length;
                        char[] result = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            int step = cipherStep + 115;
                            cipherIndex = step % 128;
                            int parity = step % 2;
                            result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - delta);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.classFor(
                                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) (54145
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                            (android.os.Process.myPid() >> 22) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int step1 = cipherStep + 105;
                            cipherIndex = step1 % 128;
                            int parity1 = step1 % 2;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    cursor.length = ints.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - delta);
                        cursor.index++;
                        int step = cipherStep + 69;
                        cipherIndex = step % 128;
                        int parity = step % 2;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw AuthActivity.rethrow(cause);
                }
                throw AuthActivity.rethrow(error);
            }

            @Override
            public final void onSuccess() {
                try {
                    int zero = 2 % 2;
                    // On success the busy dialog is dismissed, then dispatch operation 2 runs
                    // (-82041009 + 82041011 = 2), which asks for the service configuration if the
                    // client is signed in and otherwise shows a message dialog.
                    int step = flowIndex + 23;
                    flowStep = step % 128;
                    if (step % 2 == 0) {
                        handled = false;
                        AuthActivity.progressDialogOf(activity).dismiss();
                        AuthActivity.dispatch(new Object[]{activity}, -82041009, 82041011,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2131689649)
                                .substring(0, 12).length() + 600136955);
                    } else {
                        handled = true;
                        AuthActivity.progressDialogOf(activity).dismiss();
                        AuthActivity.dispatch(new Object[]{activity}, -82041009, 82041011,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2131689649)
                                .substring(0, 12).length() + 600136955);
                    }
                    int step1 = flowStep + 105;
                    flowIndex = step1 % 128;
                    if (step1 % 2 != 0) {
                        int crash = 3 / 0;
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onError(Exception e) {
                try {
                    int zero = 2 % 2;
                    int step = flowStep + 53;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    // handled is set before anything else, so a later onCancel returns at once and
                    // only this error's retry dialog appears.
                    handled = true;
                    AuthActivity.progressDialogOf(activity).dismiss();
                    String tag = LogTags.TAG;
                    byte[] bytes = {};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeText(bytes, null, null, offset, out);
                    String text = (String) out[0];
                    int step1 = flowStep + 91;
                    int current = flowIndex = step1 % 128;
                    int parity1 = step1 % 2;
                    int step2 = current + 95;
                    flowStep = step2 % 128;
                    int parity2 = step2 % 2;
                    try {
                        // Calls getMessage on the exception through reflection. An exception
                        // thrown inside getMessage is unwrapped from InvocationTargetException and
                        // rethrown, ending the callback before the retry dialog.
                        Throwable.class.getMethod("getMessage", null).invoke(e, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    AppLog.error();
                    AuthActivity target = activity;
                    // The retry text is resource 2131689607 formatted with ErrorFormatter's
                    // message for the exception. showRetryDialog then offers passcode
                    // authentication again.
                    target.showRetryDialog(StringUtils.getString(target, 2131689607, ErrorFormatter.getErrorMessage(e)));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onCancel() {
                try {
                    int zero = 2 % 2;
                    int step = flowIndex + 55;
                    flowStep = step % 128;
                    int parity = step % 2;
                    // A cancel after success or error does nothing, because those paths have
                    // already set handled.
                    if (handled) {
                        return;
                    }
                    handled = true;
                    // The busy dialog is dismissed before the cancel text is fetched, so it is
                    // already gone if the reflective lookup fails.
                    AuthActivity.progressDialogOf(activity).dismiss();
                    AuthActivity target = activity;
                    int current = flowStep;
                    int step1 = current + 35;
                    flowIndex = step1 % 128;
                    int parity1 = step1 % 2;
                    int step2 = current + 65;
                    flowIndex = step2 % 128;
                    int parity2 = step2 % 2;
                    String message;
                    try {
                        Object[] args = {2131689754};
                        byte[] bytes = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decodeName(bytes, null, null, offset, out);
                        Class<?> type = Class.forName((String) out[0]);
                        byte[] bytes1 = {};
                        int offset1 = TextUtils.getCapsMode("", 0, 0) + 127;
                        Object[] out1 = new Object[1];
                        decodeName(bytes1, null, null, offset1, out1);
                        // The cancel text is fetched by calling a one-int method, found through
                        // decoded class and method names, on the activity with resource id
                        // 2131689754. Checked failures are unwrapped to their cause.
                        message = (String) type.getMethod((String) out1[0], int.class).invoke(target, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] bytes = {};
                    int offset = ExpandableListView.getPackedPositionType(0L) + 127;
                    Object[] out = new Object[1];
                    decodeText(bytes, null, null, offset, out);
                    // Marker test as elsewhere: only text that starts with the decoded marker
                    // passes through decryptStr, and the four marker characters are dropped first.
                    if (message.startsWith(((String) out[0]).intern())) {
                        int step3 = flowStep + 81;
                        flowIndex = step3 % 128;
                        int parity3 = step3 % 2;
                        String encoded = message.substring(4);
                        Object[] decoded = new Object[1];
                        decryptStr(encoded, decoded);
                        message = ((String) decoded[0]).intern();
                    }
                    target.showRetryDialog(message);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // nameFromBytes is true, so decodeName takes its byte path whenever it runs after this
            // initializer.
            static void initNameTable() {
                nameTable = new char[]{};
                nameShift = -1232098215;
                nameFromChars = true;
                nameFromBytes = true;
            }

            // textFromBytes is true, so decodeText takes its byte path, with the same result as
            // the name table setup.
            static void initTextTable() {
                textTable = new char[]{};
                textShift = -1232097811;
                textFromChars = true;
                textFromBytes = true;
            }

            // Generic rethrow: after erasure the cast to T is not checked, so any Throwable,
            // checked or not, leaves the method undeclared. The RuntimeException return type lets
            // callers write throw rethrow(e).
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // Starts enrollment. Success, error and cancel are reported to the callback above.
        new PasscodeAuthenticatorUi(this, callback).enroll();
        int step = flowIndex + 111;
        flowStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /*
     * startFidoAuth()
     *  - Responds to a FIDO request through FidoClientUi
     */
    public final void startFidoAuth(String jsonRequest) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        String tag = LogTags.TAG;
        int[] blocks = {};
        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(28) - 81;
        Object[] out = new Object[1];
        decodeBlocks(blocks, length, out);
        String text = (String) out[0];
        AppLog.info();
        AuthActivity activity = this;
        FidoClientUi.Callback callback = new FidoClientUi.Callback() {
            private static int cipherIndex;
            private static int cipherStep = 1;
            private static char secondShift;
            private static char secondKey;
            private static int flowStep = 1;
            private static char firstShift;
            private static char firstKey;
            private static long xorSeed;
            private static byte xorKey;
            private static int flowIndex;
            // Set by success and error, so a cancel that follows them is ignored. Only onCancel
            // reads it.
            private boolean handled = false;

            static {
                // The seed and the four key chars must be set before decodeName and decodeText
                // run, since both read them as static state.
                initSeed();
                initKeys();
                xorKey = 75;
                int step = flowStep + 67;
                flowIndex = step % 128;
                if (step % 2 != 0) {
                    int crash = 93 / 0;
                }
            }

            private void decryptStr(String encoded, Object[] out) {
                int zero = 2 % 2;
                int step = flowStep + 19;
                flowIndex = step % 128;
                byte[] decoded;
                byte[] result;
                int index;
                if (step % 2 != 0) {
                    decoded = Base64.decode(encoded, 1);
                    result = new byte[decoded.length];
                    index = 1;
                } else {
                    decoded = Base64.decode(encoded, 0);
                    result = new byte[decoded.length];
                    index = 0;
                }
                while (index < decoded.length) {
                    int step1 = flowStep + 41;
                    flowIndex = step1 % 128;
                    if (step1 % 2 != 0) {
                        result[index] = (byte) (decoded[decoded.length >> index] ^ xorKey);
                        index += 111;
                        continue;
                    }
                    // Even-step path: as in the other decryptStr copies, output byte i is input
                    // byte length - 1 - i XOR 75, after standard Base64 decoding.
                    result[index] = (byte) (decoded[decoded.length - index - 1] ^ xorKey);
                    index++;
                }
                out[0] = new String(result, StandardCharsets.UTF_8);
            }

            // Two passes. First, each input char is mapped by a cached reflective method that also
            // receives the cursor, and the result is XORed with xorSeed ^ 0x827af114ba35298fL into
            // a long. Second, each long is narrowed to a char. Both passes depend on reflected
            // cursor calls to advance.
            private static void decodeName(char[] chars, int key, Object[] out) {
                DecodeCursor cursor = new DecodeCursor();
                cursor.key = key;
                int length = chars.length;
                long[] values = new long[length];
                cursor.index = 0;
                Throwable error;
                while (true) {
                    if (cursor.index >= chars.length) {
                        char[] result = new char[length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= chars.length) {
                                out[0] = new String(result);
                                return;
                            }
                            result[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-463661606);
                                if (method == null) {
                                    int start = ViewConfiguration.getLongPressTimeout() >> 16;
                                    char base = (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.classFor(start, base,
                                            10
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                        break;
                    }
                    int slot = cursor.index;
                    char source = chars[cursor.index];
                    long mapped;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) source;
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.classFor(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                    (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // The combined mask xorSeed ^ constant is the same for every character; only
                    // the mapped value changes from one position to the next.
                    values[slot] = mapped ^ (xorSeed ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.classFor(combineMeasuredStates,
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 54145), 11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw AuthActivity.rethrow(cause);
                }
                throw AuthActivity.rethrow(error);
            }

            // Decodes chars two at a time with 16 rounds. In each round the second char is updated
            // from the first, then the first from the new second, through a cached reflective
            // method given a mixed value, a shift by 5 and one of the key chars. Output is cut to
            // length characters.
            private static void decodeText(char[] chars, int length, Object[] out) {
                int zero = 2 % 2;
                PairCursor cursor = new PairCursor();
                char[] result = new char[chars.length];
                cursor.index = 0;
                char[] pair = new char[2];
                // chars[index + 1] is read in every pair, so the input must have an even length.
                // An odd length would read past the end of the array.
                while (cursor.index < chars.length) {
                    pair[0] = chars[cursor.index];
                    pair[1] = chars[cursor.index + 1];
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        mix: {
                            if (round < 16) {
                                int step = cipherStep + 1;
                                cipherIndex = step % 128;
                                int parity = step % 2;
                                char second = pair[1];
                                char first = pair[0];
                                // Precedence makes this (first + sum) ^ ((first << 4) + k),
                                // because + binds tighter than ^; k is firstShift XOR the
                                // constant, narrowed to a char.
                                int mixed = first + sum ^ (first << 4) + (char) (int) (firstShift ^ 0xccfbcf74fe61b22cL);
                                int shifted = first >>> 5;
                                char key = firstKey;
                                char value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) key;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) second;
                                    Object method = ReflectionCache.cache.get(-37219015);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.classFor(TextUtils.getOffsetAfter("", 0),
                                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                                .getMethod("", int.class, int.class, int.class, int.class);
                                        ReflectionCache.cache.put(-37219015, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break mix;
                                }
                                pair[1] = value;
                                char first1 = pair[0];
                                int mixed1 = value + sum ^ (value << 4) + (char) (int) (secondShift ^ 0xccfbcf74fe61b22cL);
                                int shifted1 = value >>> 5;
                                char key1 = secondKey;
                                char value1;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) key1;
                                    args[2] = shifted1;
                                    args[1] = mixed1;
                                    args[0] = (int) first1;
                                    Object method = ReflectionCache.cache.get(-37219015);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.classFor(
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                                .getMethod("", int.class, int.class, int.class, int.class);
                                        ReflectionCache.cache.put(-37219015, method);
                                    }
                                    value1 = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break mix;
                                }
                                pair[0] = value1;
                                // sum starts at 58224 and drops by 40503 each round. After 16
                                // rounds it has fallen by 648048, to -589824.
                                sum -= 40503;
                                round++;
                                int step1 = cipherIndex + 117;
                                cipherStep = step1 % 128;
                                int parity1 = step1 % 2;
                                continue;
                            }
                            // The finished pair is written back to its two positions; the
                            // reflected call that follows advances the cursor to the next pair.
                            result[cursor.index] = pair[0];
                            result[cursor.index + 1] = pair[1];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(1048351959);
                                if (method == null) {
                                    int start = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.classFor(start,
                                            (char) (54146
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(1048351959, method);
                                }
                                ((Method) method).invoke(null, args);
                                break;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw AuthActivity.rethrow(cause);
                        }
                        throw AuthActivity.rethrow(error);
                    }
                }
                // Only the first length characters are kept. A length larger than the array makes
                // the String constructor throw IndexOutOfBoundsException.
                out[0] = new String(result, 0, length);
            }

            @Override
            public final void onSuccess(String message) {
                int zero = 2 % 2;
                int step = flowStep + 37;
                flowIndex = step % 128;
                int parity = step % 2;
                // Success hands the client's response message to showDialogMessage, which shows
                // the busy dialog and sends the response to the service for verification.
                handled = true;
                activity.showDialogMessage(message);
                int step1 = flowIndex + 51;
                flowStep = step1 % 128;
                int parity1 = step1 % 2;
            }

            @Override
            public final void onError(boolean isUserCancelled, Exception e) {
                try {
                    int zero = 2 % 2;
                    // A null exception leads to no dialog. Only a non-null one is logged and
                    // turned into a retry dialog, and isUserCancelled is not read anywhere in this
                    // method.
                    if (e != null) {
                        int step = flowIndex + 99;
                        flowStep = step % 128;
                        int parity = step % 2;
                        String tag = LogTags.TAG;
                        char[] chars = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 53;
                        Object[] out = new Object[1];
                        decodeText(chars, length, out);
                        String text = (String) out[0];
                        try {
                            Throwable.class.getMethod("getMessage", null).invoke(e, null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        AppLog.error();
                        handled = true;
                        // runOnUiThread makes the retry dialog run on the main thread whichever
                        // thread delivered onError.
                        activity.runOnUiThread(() -> {
                            int zero1 = 2 % 2;
                            int step1 = flowStep + 33;
                            flowIndex = step1 % 128;
                            int parity1 = step1 % 2;
                            AuthActivity target = activity;
                            target.showRetryDialog(StringUtils.getString(target, 2131689607,
                                    ErrorFormatter.getErrorMessage(e)));
                            int step2 = flowIndex + 99;
                            flowStep = step2 % 128;
                            if (step2 % 2 == 0) {
                                throw null;
                            }
                        });
                    }
                    int step = flowStep + 23;
                    flowIndex = step % 128;
                    int parity = step % 2;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void onCancel() {
                try {
                    int zero = 2 % 2;
                    int step = flowIndex + 55;
                    flowStep = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    // A cancel after success or after an error with an exception has no effect,
                    // because both set handled.
                    if (handled) {
                        return;
                    }
                    handled = true;
                    AuthActivity target = activity;
                    String message;
                    try {
                        Object[] args = {2131689754};
                        char[] chars = {};
                        int key = (android.os.Process.myTid() >> 22) + 4217;
                        Object[] out = new Object[1];
                        decodeName(chars, key, out);
                        Class<?> type = Class.forName((String) out[0]);
                        char[] chars1 = {};
                        int key1 = 32503 - Color.blue(0);
                        Object[] out1 = new Object[1];
                        decodeName(chars1, key1, out1);
                        // Fetches the cancel text for resource 2131689754 through a reflectively
                        // named method on the activity. The passcode enrollment callback uses the
                        // same id.
                        message = (String) type.getMethod((String) out1[0], int.class).invoke(target, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    char[] chars = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4;
                    Object[] out = new Object[1];
                    decodeText(chars, length, out);
                    // Marker test: when the text starts with the decoded marker, the rest after
                    // four characters is decoded by decryptStr before the retry dialog shows it.
                    if (message.startsWith(((String) out[0]).intern())) {
                        int step1 = flowIndex + 103;
                        flowStep = step1 % 128;
                        int parity = step1 % 2;
                        String encoded = message.substring(4);
                        Object[] decoded = new Object[1];
                        if (parity == 0) {
                            decryptStr(encoded, decoded);
                            ((String) decoded[0]).intern();
                            throw null;
                        }
                        decryptStr(encoded, decoded);
                        message = ((String) decoded[0]).intern();
                    }
                    target.showRetryDialog(message);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            static void initSeed() {
                xorSeed = 970191124988879839L;
            }

            // Key chars for the two half-rounds of decodeText: firstShift and firstKey update the
            // second char, and secondShift and secondKey update the first.
            static void initKeys() {
                secondShift = '\ufaf2';
                secondKey = '\u7672';
                firstShift = '\ub51e';
                firstKey = '\u84b3';
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // A minimum passcode length of 4 is set before respond starts the FIDO client;
        // startRegistration sets the same value.
        PasscodeConfig.setMinimumPasscodeLength(4);
        // respond processes the JSON request with this activity as context and reports success,
        // error or cancel to the callback above.
        new FidoClientUi().respond(jsonRequest, this, callback);
        int step = flowStep + 87;
        flowIndex = step % 128;
        int parity = step % 2;
    }

    /*
     * showRetryDialog()
     *  - Shows a message dialog whose buttons lead to passcode authentication
     */
    final void showRetryDialog(String message) {
        int zero = 2 % 2;
        // Both callbacks, onEnd and onStart, start the same passcode authentication with the
        // shared busy dialog. RefreshTask and UpdateTask each receive the dialog holder.
        DialogHelper.showDialogWithCallback(this, message, new DialogHolder(this) {
            @Override
            public final void onEnd() {
                AuthActivity activity = AuthActivity.this;
                PasscodeDialogs.authenticate(activity, AuthActivity.progressDialogOf(activity), new RefreshTask(this),
                        new UpdateTask(this));
            }

            @Override
            public final void onStart() {
                AuthActivity activity = AuthActivity.this;
                PasscodeDialogs.authenticate(activity, AuthActivity.progressDialogOf(activity), new RefreshTask(this),
                        new UpdateTask(this));
            }
        }).show();
        int step = flowStep + 7;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /*
     * startRegistration()
     *  - Responds to a FIDO registration request through FidoClientUi
     */
    final void startRegistration(String payload) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        String tag = LogTags.TAG;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int start = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char seed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 8;
        Object[] out = new Object[1];
        decodeChars(start, seed, length, out);
        String text = (String) out[0];
        AppLog.info();
        // The activity is removed from LaunchHelper before registration starts. The configuration
        // callbacks in startPasscodeAuth call storeActivity again.
        LaunchHelper.clearActivity(this);
        PasscodeConfig.setMinimumPasscodeLength(4);
        // DialogCallback, built with this activity, receives the registration result.
        new FidoClientUi().respond(payload, this, new DialogCallback(this));
        int step = flowIndex + 31;
        flowStep = step % 128;
        int parity = step % 2;
    }

    /*
     * startPasscodeAuth()
     *  - Fetches the configuration for the request and reports the outcome
     */
    final void startPasscodeAuth(String jsonRequest) {
        int zero = 2 % 2;
        AuthActivity self = this;
        // Both callbacks of the error dialog run refreshLockState again, so closing the dialog
        // either way can open the lock dialog.
        ObjectCallbacks errorDialog = new ObjectCallbacks() {
            @Override
            public final void onEnd() {
                AuthActivity.refreshLockStateFor(self);
            }

            @Override
            public final void onStart() {
                AuthActivity.refreshLockStateFor(self);
            }
        };
        final AuthActivity activity = self;
        // fetchConfig reports to the MethodInvoker below. invokeStatic shows a confirmation
        // message and re-registers the activity, while setClassName shows the given text in a
        // dialog wired to errorDialog.
        sessionManager.fetchConfig(jsonRequest, new MethodInvoker() {
            private static int cipherIndex;
            private static int cipherStep = 1;
            private static int saltKey;
            private static long xorSeed;
            private static int runBase;
            private static byte[] runBytes;
            private static char charSeed;
            private static int runKey;
            private static int runOffset;
            private static short[] runShorts;
            private static int flowStep;
            private static byte xorKey;
            private static int flowIndex;

            static {
                flowIndex = 1;
                initTables();
                initSeeds();
                xorKey = 75;
                int step = flowStep + 51;
                flowIndex = step % 128;
                int parity = step % 2;
            }

            private void decryptStr(String encoded, Object[] out) {
                int zero = 2 % 2;
                byte[] decoded = Base64.decode(encoded, 0);
                byte[] result = new byte[decoded.length];
                for (int index = 0; index < decoded.length; index++) {
                    int step = flowStep + 71;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    result[index] = (byte) (decoded[decoded.length - index - 1] ^ xorKey);
                }
                String text = new String(result, StandardCharsets.UTF_8);
                int step = flowStep + 21;
                flowIndex = step % 128;
                int parity = step % 2;
                out[0] = text;
            }

            // Works on copies of lead and table: it flips lead[0] with mask and adds shift to
            // table[2], then for each input char takes two indices from the state, updates a table
            // entry and a lead entry through cached reflective methods, and XORs that lead entry
            // with the input char and three masks.
            private static void decodeText(char[] chars, char[] lead, int shift, char[] table, char mask, Object[] out) {
                int zero = 2 % 2;
                CipherState state = new CipherState();
                int length = lead.length;
                char[] leadCopy = new char[length];
                int length1 = table.length;
                char[] tableCopy = new char[length1];
                System.arraycopy(lead, 0, leadCopy, 0, length);
                System.arraycopy(table, 0, tableCopy, 0, length1);
                // The static arrays are left unchanged because only the copies are modified, so
                // repeated calls with the same arguments start from the same state.
                leadCopy[0] ^= mask;
                // table[2] is written unconditionally, so the table argument needs at least three
                // entries.
                tableCopy[2] += (char) shift;
                int length2 = chars.length;
                char[] result = new char[length2];
                state.index = 0;
                while (state.index < length2) {
                    int step = cipherIndex + 69;
                    cipherStep = step % 128;
                    int parity = step % 2;
                    Throwable error;
                    mix: {
                        int first;
                        int second;
                        try {
                            Object[] args = {state};
                            Object method = ReflectionCache.cache.get(-1010293658);
                            if (method == null) {
                                method = ((Class) ReflectionCache.classFor(TextUtils.indexOf("", "", 0, 0),
                                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", Object.class);
                                ReflectionCache.cache.put(-1010293658, method);
                            }
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] args1 = {state};
                            Object method1 = ReflectionCache.cache.get(-1221644571);
                            if (method1 == null) {
                                int start = ImageFormat.getBitsPerPixel(0) + 1;
                                char base = (char) (Color.blue(0) + 54145);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method1 = ((Class) ReflectionCache.classFor(start, base,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                        .getMethod("", Object.class);
                                ReflectionCache.cache.put(-1221644571, method1);
                            }
                            second = (Integer) ((Method) method1).invoke(null, args1);
                        } catch (Throwable e) {
                            error = e;
                            break mix;
                        }
                        // lead is indexed with state.index % 4, so the lead array needs at least
                        // four entries.
                        int product = leadCopy[state.index % 4] * 32718;
                        char entry = tableCopy[first];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) entry;
                            args[1] = product;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(2000121538);
                            if (method == null) {
                                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.classFor(offsetBefore,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                        TextUtils.lastIndexOf("", '0', 0) + 12))
                                        .getMethod("", Object.class, int.class, int.class);
                                ReflectionCache.cache.put(2000121538, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break mix;
                        }
                        int product1 = leadCopy[second] * 32718;
                        char entry1 = tableCopy[first];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) entry1;
                            args[0] = product1;
                            Object method = ReflectionCache.cache.get(600798867);
                            if (method == null) {
                                int indexOf = TextUtils.indexOf("", "", 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.classFor(indexOf,
                                        (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                        TextUtils.indexOf("", '0') + 12)).getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(600798867, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break mix;
                        }
                        tableCopy[second] = value;
                        leadCopy[second] = state.value;
                        int slot = state.index;
                        char source = chars[state.index];
                        // The three masks each XOR a stored seed with the same constant. The final
                        // char cast keeps only the low 16 bits of the combined value.
                        result[slot] = (char) (int) (leadCopy[second] ^ source ^ (xorSeed ^ 0xe5e44f5cf60c45beL)
                                ^ (int) (saltKey ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (charSeed ^ 0xe5e44f5cf60c45beL));
                        state.index++;
                        int step1 = cipherIndex + 109;
                        cipherStep = step1 % 128;
                        int parity1 = step1 % 2;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw AuthActivity.rethrow(cause);
                    }
                    throw AuthActivity.rethrow(error);
                }
                out[0] = new String(result);
            }

            // Builds the text as running differences. The first character comes from a reflective
            // call, and each later one is previous + ((value + shift) ^ mask), with value read
            // backwards from runBytes or runShorts starting at state.position. The count comes
            // from a reflective call on lengthKey and runBase, or from the stored run when that
            // call returns -1.
            private static void decodeName(byte mask, int start, int lengthKey, short shift, int key, Object[] out) {
                CipherState state = new CipherState();
                StringBuilder builder = new StringBuilder();
                int base = runBase;
                Throwable error;
                decode: {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = base;
                        args[0] = lengthKey;
                        Object method = ReflectionCache.cache.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.classFor(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (Color.alpha(0) + 54145), 11 - View.combineMeasuredStates(0, 0)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(2058506984, method);
                        }
                        count = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int extra;
                    // A result of -1 means the count is stored with the data. extra then becomes
                    // 1, which also moves the start position one step further below.
                    if (count == -1) {
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    if (extra != 0) {
                        byte[] bytes = runBytes;
                        if (bytes != null) {
                            int length = bytes.length;
                            byte[] mapped = new byte[length];
                            for (int index = 0; index < length; index++) {
                                byte raw = bytes[index];
                                byte value;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.cache.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.classFor(Color.alpha(0),
                                                (char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                                11 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                                        ReflectionCache.cache.put(-61551009, method);
                                    }
                                    value = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                mapped[index] = value;
                            }
                            bytes = mapped;
                        }
                        if (bytes != null) {
                            byte[] source = runBytes;
                            int offset = runOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = start;
                                Object method = ReflectionCache.cache.get(2058506984);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.classFor((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                            (char) (54144 - TextUtils.indexOf("", '0')),
                                            TextUtils.getOffsetBefore("", 0) + 11)).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(2058506984, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            count = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (runBase ^ 0xd9ea148632bc2c2eL));
                        } else {
                            count = (short) ((short) (int) (runShorts[start + (int) (runOffset ^ 0xd9ea148632bc2c2eL)]
                                    ^ 0xd9ea148632bc2c2eL) + (int) (runBase ^ 0xd9ea148632bc2c2eL));
                        }
                    }
                    // A count of zero or less skips the builder loop, and the result is an empty
                    // string.
                    if (count > 0) {
                        // Reads start at start + count - 2 plus the decoded run offset and extra,
                        // then move down one slot per character, so the data is stored in reverse
                        // order.
                        state.position = start + count - 2 + (int) (runOffset ^ 0xd9ea148632bc2c2eL) + extra;
                        int seed = runKey;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = seed;
                            args[1] = key;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-1195372153);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.classFor(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                        (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", Object.class, int.class, int.class, Object.class);
                                ReflectionCache.cache.put(-1195372153, method);
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.current);
                        state.previous = state.current;
                        byte[] bytes = runBytes;
                        if (bytes != null) {
                            int length = bytes.length;
                            byte[] mapped = new byte[length];
                            for (int index = 0; index < length; index++) {
                                mapped[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                            }
                            bytes = mapped;
                        }
                        // fromBytes only records whether runBytes exists. The loop reads runBytes
                        // directly and XORs each byte with the constant itself.
                        int fromBytes = bytes != null ? 1 : 0;
                        state.count = 1;
                        while (state.count < count) {
                            if (fromBytes != 0) {
                                byte value = (byte) (int) (runBytes[state.position--] ^ 0xd9ea148632bc2c2eL);
                                // Worked example: previous 'A' (65), value 2, shift 0, mask 0
                                // gives 65 + (2 ^ 0) = 67, which is 'C'.
                                state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = (short) (int) (runShorts[state.position--] ^ 0xd9ea148632bc2c2eL);
                                state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw AuthActivity.rethrow(cause);
                }
                throw AuthActivity.rethrow(error);
            }

            @Override
            public final void invokeStatic(String jsonRequest) {
                try {
                    int zero = 2 % 2;
                    String tag = LogTags.TAG;
                    char[] chars = {};
                    char[] lead = {};
                    int shiftValue = KeyEvent.keyCodeFromString("");
                    char[] table = {};
                    char maskValue = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    Object[] out;
                    Object[] out1 = out = new Object[1];
                    decodeText(chars, lead, shiftValue, table, maskValue, out);
                    String text = (String) out1[0];
                    AppLog.info();
                    AuthActivity target = activity;
                    int step = flowIndex + 25;
                    flowStep = step % 128;
                    int parity = step % 2;
                    String message;
                    try {
                        Object[] args = {2131689706};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        byte mask = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int start = 866319745 - (KeyEvent.getMaxKeyCode() >> 16);
                        int lengthKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 41;
                        short shift = (short) (147 - AndroidCharacter.getMirror('0'));
                        int key = 1423078987 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Object[] out2 = new Object[1];
                        decodeName(mask, start, lengthKey, shift, key, out2);
                        Class<?> type = Class.forName((String) out2[0]);
                        float length = PointF.length(0.0F, 0.0F);
                        byte mask1 = (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int start1 = 866319768 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        float minVolume = AudioTrack.getMinVolume();
                        int lengthKey1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 41;
                        short shift1 = (short) (17 - TextUtils.lastIndexOf("", '0', 0));
                        int key1 = 1423078993 - ExpandableListView.getPackedPositionType(0L);
                        Object[] out3 = new Object[1];
                        decodeName(mask1, start1, lengthKey1, shift1, key1, out3);
                        // The success text for resource 2131689706 is fetched through a
                        // reflectively named class and method called on the activity, and checked
                        // failures are unwrapped to their cause.
                        message = (String) type.getMethod((String) out3[0], int.class).invoke(target, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    char[] chars1 = {};
                    char[] lead1 = {};
                    int shiftValue1 = -1 - TextUtils.indexOf("", '0');
                    char[] table1 = {};
                    char maskValue1 = (char) (45394 - Gravity.getAbsoluteGravity(0, 0));
                    Object[] out2 = new Object[1];
                    decodeText(chars1, lead1, shiftValue1, table1, maskValue1, out2);
                    if (!!message.startsWith(((String) out2[0]).intern())) {
                        int step1 = flowStep + 41;
                        flowIndex = step1 % 128;
                        int parity1 = step1 % 2;
                        String encoded = message.substring(4);
                        Object[] decoded = new Object[1];
                        decryptStr(encoded, decoded);
                        message = ((String) decoded[0]).intern();
                    }
                    // Shown as a message bar through dispatch operation 1. The activity is then
                    // registered with LaunchHelper again and the lock state is checked, which can
                    // open the lock dialog.
                    AuthActivity.showMessageFor(target, message);
                    LaunchHelper.storeActivity(new Object[]{activity}, -1646782332, 1646782332,
                            (int) System.currentTimeMillis());
                    AuthActivity.refreshLockStateFor(activity);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void setClassName(String errorMessage) {
                int zero = 2 % 2;
                int step = flowStep + 81;
                flowIndex = step % 128;
                int parity = step % 2;
                String tag = LogTags.TAG;
                char[] chars = {};
                char[] lead = {};
                int shiftValue = 681275241 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char[] table = {};
                char maskValue = (char) KeyEvent.getDeadChar(0, 0);
                Object[] out;
                Object[] out1 = out = new Object[1];
                decodeText(chars, lead, shiftValue, table, maskValue, out);
                String text = (String) out1[0];
                AppLog.info();
                // The failure text goes into a dialog with errorDialog, whose callbacks both run
                // refreshLockState. The activity is then registered with LaunchHelper as on
                // success.
                DialogHelper.showDialogWithCallback(activity, errorMessage, errorDialog).show();
                LaunchHelper.storeActivity(new Object[]{activity}, -1646782332, 1646782332,
                        (int) System.currentTimeMillis());
                int step1 = flowIndex + 117;
                flowStep = step1 % 128;
                int parity1 = step1 % 2;
            }

            static void initTables() {
                runOffset = -18796975;
                runBase = 851192838;
                runKey = -1718507976;
                runBytes = new byte[]{};
            }

            static void initSeeds() {
                xorSeed = -1881291483650439746L;
                saltKey = -652987989;
                charSeed = '\u45be';
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = flowIndex + 19;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /*
     * startActivationFlow()
     *  - Starts the identity proofing flow for the transaction in the result
     */
    final void startActivationFlow(String resultUrl) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        int step = flowIndex + 31;
        flowStep = step % 128;
        int parity = step % 2;
        Pair<String, ArrayList<String>> procResult = ActionParser.parseTransaction(resultUrl);
        String transactionId = procResult.first;
        ArrayList<String> actionList = procResult.second;
        String tag = LogTags.TAG;
        int[] blocks = {};
        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(16) - 71;
        Object[] out = new Object[1];
        decodeBlocks(blocks, length, out);
        String text = (String) out[0];
        int[] blocks1 = {};
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                .getApplicationContext();
        Object[] out1 = new Object[1];
        decodeBlocks(blocks1, 12, out1);
        String text1 = (String) out1[0];
        AppLog.info();
        if (transactionId == null) {
            int step1 = flowStep + 29;
            flowIndex = step1 % 128;
            int parity1 = step1 % 2;
            int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35;
            char seed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 55696);
            int length1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(22) - 34;
            Object[] out2 = new Object[1];
            decodeChars(start, seed, length1, out2);
            String message = (String) out2[0];
            int[] blocks2 = {};
            int length2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 14;
            Object[] out3 = new Object[1];
            decodeBlocks(blocks2, length2, out3);
            String message1 = (String) out3[0];
            AppLog.warn();
            return;
        }
        IdProofExt.setTransactionId(transactionId);
        Intent intent = new Intent(this, HostActivity.class);
        int[] blocks2 = {};
        int length1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1;
        Object[] out2 = new Object[1];
        decodeBlocks(blocks2, length1, out2);
        Intent intent1 = intent.putExtra(((String) out2[0]).intern(), transactionId);
        int start = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2131689492).substring(0, 4)
                .length() + 43;
        char seed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2131689537).substring(0, 4)
                .length() - 4);
        int length2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 8;
        Object[] out3 = new Object[1];
        decodeChars(start, seed, length2, out3);
        startActivity(intent1.putStringArrayListExtra(((String) out3[0]).intern(), actionList));
        finish();
    }

    /*
     * showDialogMessage()
     *  - Shows the progress dialog and verifies the FIDO response with the service
     */
    final void showDialogMessage(String response) {
        int zero = 2 % 2;
        int step = flowIndex + 47;
        flowStep = step % 128;
        int parity = step % 2;
        // Uses the shared dialog field through a local so the text update and the show call act on
        // the same instance.
        Dialog progressDialog = this.progressDialog;
        String string = getString(2131689689);
        int[] prefix = {-1886820850, -2118131160};
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 4;
        Object[] out = new Object[1];
        decodeBlocks(prefix, length, out);
        // Marker test as elsewhere: text that starts with the decoded marker is decoded by
        // decryptStr before it becomes the busy dialog's text.
        if (string.startsWith(((String) out[0]).intern())) {
            int step1 = flowIndex + 101;
            flowStep = step1 % 128;
            int parity1 = step1 % 2;
            String encoded = string.substring(4);
            Object[] decoded = new Object[1];
            decryptStr(encoded, decoded);
            string = ((String) decoded[0]).intern();
        }
        DialogHelper.setDialogText(progressDialog, string);
        // The busy dialog is shown before the verify call, and both callbacks below dismiss it
        // first.
        this.progressDialog.show();
        ApiClient client = this.sessionManager;
        AuthActivity activity = this;
        // The FIDO response is sent through ApiClient.dispatch with the callback below, keyed by
        // the client's identity hash.
        ApiClient.dispatch(new Object[]{client, response, new MethodInvoker() {
            private static int cipherIndex;
            private static int cipherStep = 1;
            private static long xorSeed;
            private static int[] blockKey;
            private static int flowStep = 1;
            private static byte xorKey;
            private static int flowIndex;

            static {
                initSeed();
                initKeys();
                xorKey = 75;
                int step = flowStep + 15;
                flowIndex = step % 128;
                int parity = step % 2;
            }

            private void decryptStr(String encoded, Object[] out) {
                int zero = 2 % 2;
                int step = flowStep + 103;
                flowIndex = step % 128;
                int parity = step % 2;
                byte[] decoded = Base64.decode(encoded, 0);
                byte[] result = new byte[decoded.length];
                int step1 = flowStep + 87;
                flowIndex = step1 % 128;
                int parity1 = step1 % 2;
                for (int index = 0; index < decoded.length; index++) {
                    result[index] = (byte) (decoded[decoded.length - index - 1] ^ xorKey);
                }
                out[0] = new String(result, StandardCharsets.UTF_8);
            }

            // Same two-pass decoder as the FIDO callback's decodeName, using this class's own
            // xorSeed.
            private static void decodeName(char[] chars, int key, Object[] out) {
                DecodeCursor cursor = new DecodeCursor();
                cursor.key = key;
                int length = chars.length;
                long[] values = new long[length];
                cursor.index = 0;
                Throwable error;
                while (true) {
                    if (cursor.index >= chars.length) {
                        char[] result = new char[length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= chars.length) {
                                out[0] = new String(result);
                                return;
                            }
                            result[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-463661606);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.classFor(-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                        break;
                    }
                    int slot = cursor.index;
                    char source = chars[cursor.index];
                    long mapped;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) source;
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.classFor(-1 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                    10 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    values[slot] = mapped ^ (xorSeed ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.classFor(TextUtils.indexOf("", ""),
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                    TextUtils.getOffsetBefore("", 0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw AuthActivity.rethrow(cause);
                }
                throw AuthActivity.rethrow(error);
            }

            // Same block routine as the activity's decodeBlocks, described there, but keyed by
            // this class's own blockKey.
            private static void decodeBlocks(int[] data, int length, Object[] out) {
                int zero = 2 % 2;
                CipherState state = new CipherState();
                char[] quad = new char[4];
                char[] chars = new char[data.length * 2];
                int[] key = blockKey;
                Throwable error;
                decode: {
                    if (key != null) {
                        int step = cipherIndex + 13;
                        cipherStep = step % 128;
                        int parity = step % 2;
                        int count = key.length;
                        int[] mapped = new int[count];
                        int index = 0;
                        while (index < count) {
                            int step1 = cipherStep + 123;
                            cipherIndex = step1 % 128;
                            if (step1 % 2 != 0) {
                                int raw = key[index];
                                int value;
                                try {
                                    Object[] args = {raw};
                                    Object method = ReflectionCache.cache.get(-61402054);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.classFor(View.MeasureSpec.getSize(0),
                                                (char) (Color.argb(0, 0, 0, 0) + 54145),
                                                View.combineMeasuredStates(0, 0) + 11)).getMethod("", int.class);
                                        ReflectionCache.cache.put(-61402054, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                mapped[index] = value;
                                index <<= 1;
                                continue;
                            }
                            int raw = key[index];
                            int value;
                            try {
                                Object[] args = {raw};
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.classFor(AndroidCharacter.getMirror('0') - 48,
                                            (char) (Color.rgb(0, 0, 0) + 16831361), 11 - View.MeasureSpec.getMode(0)))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mapped[index] = value;
                            index++;
                        }
                        key = mapped;
                    }
                    int count = key.length;
                    int[] subkeys = new int[count];
                    int[] source = blockKey;
                    if (source != null) {
                        int step = cipherIndex + 65;
                        cipherStep = step % 128;
                        int count1;
                        int[] copy;
                        if (step % 2 == 0) {
                            count1 = source.length;
                            copy = new int[count1];
                        } else {
                            count1 = source.length;
                            copy = new int[count1];
                        }
                        for (int index = 0; index < count1; index++) {
                            int raw = source[index];
                            int value;
                            try {
                                Object[] args = {raw};
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.classFor(android.os.Process.myTid() >> 22,
                                            (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                            View.getDefaultSize(0, 0) + 11)).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw AuthActivity.rethrow(cause);
                                }
                                throw AuthActivity.rethrow(e);
                            }
                            copy[index] = value;
                        }
                        source = copy;
                    }
                    System.arraycopy(source, 0, subkeys, 0, count);
                    state.index = 0;
                    blocks: while (true) {
                        if (state.index < data.length) {
                            quad[0] = (char) (data[state.index] >> 16);
                            quad[1] = (char) data[state.index];
                            quad[2] = (char) (data[state.index + 1] >> 16);
                            quad[3] = (char) data[state.index + 1];
                            state.left = (quad[0] << 16) + quad[1];
                            state.right = (quad[2] << 16) + quad[3];
                            CipherState.flipKey(subkeys);
                            for (int round = 0; round < 16; round++) {
                                state.left ^= subkeys[round];
                                int mixed = CipherState.scramble(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(2048236320);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.classFor(Color.alpha(0),
                                                (char) (54145 - View.MeasureSpec.getSize(0)),
                                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.cache.put(2048236320, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = value;
                            }
                            int swap = state.left;
                            state.left = state.right;
                            state.right = swap;
                            state.right ^= subkeys[16];
                            state.left ^= subkeys[17];
                            int left = state.left;
                            int right = state.right;
                            quad[0] = (char) (state.left >>> 16);
                            quad[1] = (char) state.left;
                            quad[2] = (char) (state.right >>> 16);
                            quad[3] = (char) state.right;
                            CipherState.flipKey(subkeys);
                            chars[state.index * 2] = quad[0];
                            chars[state.index * 2 + 1] = quad[1];
                            chars[state.index * 2 + 2] = quad[2];
                            chars[state.index * 2 + 3] = quad[3];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-1011381575);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.classFor(View.getDefaultSize(0, 0),
                                            (char) (54144 - android.os.Process.getGidForName("")),
                                            11 - View.resolveSize(0, 0))).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1011381575, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw AuthActivity.rethrow(cause);
                }
                throw AuthActivity.rethrow(error);
            }

            @Override
            public final void invokeStatic(String jsonRequest) {
                try {
                    int zero = 2 % 2;
                    int step = flowStep + 105;
                    flowIndex = step % 128;
                    if (step % 2 != 0) {
                        AuthActivity.progressDialogOf(activity).dismiss();
                        throw null;
                    }
                    // The busy dialog is dismissed before the success text is fetched, so it is
                    // already closed if that lookup fails.
                    AuthActivity.progressDialogOf(activity).dismiss();
                    AuthActivity target = activity;
                    String message;
                    try {
                        Object[] args = {2131689755};
                        char[] chars = {};
                        int key = 24419 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] out = new Object[1];
                        decodeName(chars, key, out);
                        Class<?> type = Class.forName((String) out[0]);
                        char[] chars1 = {};
                        float length = PointF.length(0.0F, 0.0F);
                        int key1 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 45959;
                        Object[] out1 = new Object[1];
                        decodeName(chars1, key1, out1);
                        // The success text for resource 2131689755 is fetched through a
                        // reflectively named method on the activity.
                        message = (String) type.getMethod((String) out1[0], int.class).invoke(target, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int[] prefix = {-106438272, -1392519259};
                    int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
                    Object[] out = new Object[1];
                    decodeBlocks(prefix, length, out);
                    if (message.startsWith(((String) out[0]).intern())) {
                        int step1 = flowIndex + 15;
                        flowStep = step1 % 128;
                        int parity1 = step1 % 2;
                        String encoded = message.substring(4);
                        Object[] decoded = new Object[1];
                        decryptStr(encoded, decoded);
                        message = ((String) decoded[0]).intern();
                    }
                    // The success text is shown as a message bar through dispatch operation 1.
                    AuthActivity.showMessageFor(target, message);
                    String tag = LogTags.TAG;
                    int[] blocks = {};
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length1 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 20;
                    Object[] out1 = new Object[1];
                    decodeBlocks(blocks, length1, out1);
                    String text = (String) out1[0];
                    AppLog.info();
                    // Stores the verified mark for this activity, then refreshes the drawer header
                    // and menu through dispatch operation 0.
                    ObfuscatedPrefs.markVerified(activity, true);
                    AuthActivity.refreshNavigationFor(activity);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public final void setClassName(String errorMessage) {
                int zero = 2 % 2;
                int step = flowStep + 125;
                flowIndex = step % 128;
                int parity = step % 2;
                // The failure path also dismisses the busy dialog first, then logs a warning and
                // offers passcode authentication again through showRetryDialog.
                AuthActivity.progressDialogOf(activity).dismiss();
                String tag = LogTags.TAG;
                int[] blocks = {};
                int length = 54 - TextUtils.indexOf("", '0');
                Object[] out = new Object[1];
                decodeBlocks(blocks, length, out);
                String text = (String) out[0];
                AppLog.warn();
                AuthActivity target = activity;
                target.showRetryDialog(StringUtils.getString(target, 2131689607, errorMessage));
                int step1 = flowStep + 107;
                flowIndex = step1 % 128;
                int parity1 = step1 % 2;
            }

            static void initSeed() {
                xorSeed = 1404761981596066190L;
            }

            static void initKeys() {
                blockKey = new int[]{};
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }}, -1586979979, 1586979982, System.identityHashCode(client));
    }

    /*
     * dispatch()
     *  - Runs the operation selected by the key arguments (their sum):
     *    1 shows a snackbar message, 2 requests the service configuration,
     *    3 shows or removes the AuthFragment, 4 opens the lock dialog,
     *    anything else refreshes the navigation header and menu
     */
    public static Object dispatch(Object[] args, int key, int key1, int key2) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The expression equals key + key1 for any key2. ~(key|~key1) | ~(~key1|key2) is key1 &
        // ~(key & key2); the -490 term gives 490*(key & key1 & key2) + 490; those two ands
        // together give 490*key1. That leaves key - 489*key1 + 490*key1. Example: 1907887520 +
        // (-1907887519) = 1.
        int notKey = ~key;
        int notKey1 = ~key1;
        int operation = key * 491 + key1 * -489 + (notKey | notKey1 | ~key2) * -490
                + (~(key | notKey1) | ~(notKey1 | key2)) * 490 + notKey * 490;
        // 4 is View.INVISIBLE, and the 0 passed to setVisibility below is View.VISIBLE.
        int invisible = 4;
        Object result = null;
        boolean visible = true;
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        AuthActivity activity = (AuthActivity) args[0];
                        int zero = 2 % 2;
                        ImageView headerIcon = (ImageView) activity.findViewById(2131230890);
                        // At level 2 the header icon gets the first color and a
                        // LaunchClickListener. At any other level it gets the second color and its
                        // click listener is removed.
                        if (activity.authState.getAuthLevel() == 2) {
                            headerIcon.setColorFilter(ContextHelper.getColor(activity, 2131034170));
                            headerIcon.setOnClickListener(new LaunchClickListener(activity));
                        } else {
                            headerIcon.setColorFilter(ContextHelper.getColor(activity, 2131034210));
                            headerIcon.setOnClickListener(null);
                            int step = flowStep + 121;
                            flowIndex = step % 128;
                            int parity = step % 2;
                        }
                        // loadingView and item 2131230927 show only at level 0, while the reset
                        // and lock items show only at level 2. At level 1 none of the four is
                        // visible.
                        activity.loadingView.setVisibility(activity.authState.getAuthLevel() == 0 ? 0 : invisible);
                        activity.navigationView.getMenu().findItem(2131230927)
                                .setVisible(activity.authState.getAuthLevel() == 0);
                        MenuItem resetItem = activity.navigationView.getMenu().findItem(2131230928);
                        boolean resetVisible;
                        if (activity.authState.getAuthLevel() == 2) {
                            int step = flowIndex + 93;
                            flowStep = step % 128;
                            int parity = step % 2;
                            resetVisible = true;
                        } else {
                            int step = flowStep + 79;
                            flowIndex = step % 128;
                            int parity = step % 2;
                            resetVisible = false;
                        }
                        resetItem.setVisible(resetVisible);
                        MenuItem lockItem = activity.navigationView.getMenu().findItem(2131230926);
                        if (activity.authState.getAuthLevel() == 2) {
                            int step = flowStep + 117;
                            flowIndex = step % 128;
                            int parity = step % 2;
                        } else {
                            // visible starts true and is cleared only here, so the lock item is
                            // hidden at every level except 2.
                            visible = false;
                        }
                        lockItem.setVisible(visible);
                    } else {
                        result = openLockDialog(args);
                    }
                } else {
                    AuthActivity activity = (AuthActivity) args[0];
                    int zero = 2 % 2;
                    int step = flowIndex + 85;
                    flowStep = step % 128;
                    // Both sides of the condition test level 1, so the step parity does not change
                    // the result.
                    if (step % 2 == 0 ? activity.authState.getAuthLevel() == 1 : activity.authState.getAuthLevel() == 1) {
                        // Level 1 puts a new AuthFragment into the container and adds it to the
                        // back stack under a decoded name.
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                                .replace(2131230860, new AuthFragment());
                        int start = ViewConfiguration.getWindowTouchSlop() >> 8;
                        float length = PointF.length(0.0F, 0.0F);
                        char seed = (char) (51419 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        int count = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 27;
                        Object[] out = new Object[1];
                        decodeChars(start, seed, count, out);
                        transaction.addToBackStack(((String) out[0]).intern()).commit();
                        int step1 = flowIndex + 55;
                        flowStep = step1 % 128;
                        int parity = step1 % 2;
                    } else {
                        // At any other level, AuthFragment is popped only if it is the current
                        // fragment in the container; other fragments stay.
                        FragmentManager manager = activity.getSupportFragmentManager();
                        if (manager.findFragmentById(2131230860) instanceof AuthFragment) {
                            manager.popBackStack();
                        }
                    }
                }
            } else {
                result = requestServiceConfig(args);
            }
        } else {
            AuthActivity activity = (AuthActivity) args[0];
            String message = (String) args[1];
            int zero = 2 % 2;
            int step = flowIndex + 115;
            flowStep = step % 128;
            int parity = step % 2;
            // Builds the message bar on view 2131230913 through MessageBar.dispatch, passing -2
            // both in the arguments and as the last key.
            MessageBar bar = (MessageBar) MessageBar.dispatch(new Object[]{activity.findViewById(2131230913), message, -2},
                    681387913, -681387913, -2);
            // The bar is stored before its action is set, so hideSnackbarIfShown and onBackPressed
            // see it from this point on.
            activity.snackbar = bar;
            String action = activity.getString(2131689715);
            int[] prefix = {-1886820850, -2118131160};
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                    .getApplicationContext();
            Object[] out = new Object[1];
            decodeBlocks(prefix, 4, out);
            if (action.startsWith(((String) out[0]).intern())) {
                String encoded = action.substring(4);
                Object[] decoded = new Object[1];
                activity.decryptStr(encoded, decoded);
                action = ((String) decoded[0]).intern();
                int step1 = flowIndex + 3;
                flowStep = step1 % 128;
                int parity1 = step1 % 2;
            }
            ((MessageBar) MessageBar.dispatch(new Object[]{bar, action, new MessageActionListener(activity)}, 258521674,
                    -258521673, System.identityHashCode(bar))).g();
            // The action text and background take colors from two resources; g() is then called on
            // the stored bar.
            activity.snackbar.setActionTextColor(ContextHelper.getColor(activity, 2131034169));
            activity.snackbar.a().setBackgroundColor(ContextHelper.getColor(activity, 2131034170));
            activity.snackbar.g();
        }
        return result;
    }

    /*
     * decryptStr()
     *  - Writes the text of a Base64 string, reversed and XOR-masked with xorKey, to out[0]
     */
    private void decryptStr(String encoded, Object[] out) {
        int zero = 2 % 2;
        // Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
        // IllegalArgumentException before any byte is written.
        byte[] decoded = Base64.decode(encoded, 0);
        byte[] result = new byte[decoded.length];
        int index = 0;
        while (index < decoded.length) {
            int step = flowStep + 43;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                result[index] = (byte) (decoded[decoded.length % index + 1] ^ xorKey);
                index += 105;
                continue;
            }
            // Even-step path: byte i of the output is byte length - 1 - i of the input XOR 75, so
            // {1, 2} becomes {73, 74}.
            result[index] = (byte) (decoded[decoded.length - index - 1] ^ xorKey);
            index++;
        }
        // The bytes are read as UTF-8. A multi-byte character decodes correctly only if the
        // reversal has put its bytes back in their original order.
        String text = new String(result, StandardCharsets.UTF_8);
        int step = flowStep + 9;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        out[0] = text;
    }

    static Dialog progressDialogOf(AuthActivity activity) {
        int zero = 2 % 2;
        int step = flowStep + 75;
        flowIndex = step % 128;
        int parity = step % 2;
        // Returns the shared busy dialog so the anonymous callbacks can dismiss it after a
        // passcode or FIDO step.
        Dialog dialog = activity.progressDialog;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return dialog;
    }

    static void showMessageFor(AuthActivity activity, String message) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        int step = flowIndex + 71;
        flowStep = step % 128;
        int parity = step % 2;
        dispatch(new Object[]{activity, message}, 1907887520, -1907887519,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 915711736);
        int step1 = flowIndex + 15;
        flowStep = step1 % 128;
        if (step1 % 2 == 0) {
            int crash = 53 / 0;
        }
    }

    static void superBackPressed(AuthActivity activity) {
        int zero = 2 % 2;
        int step = flowStep + 77;
        flowIndex = step % 128;
        int parity = step % 2;
        // Calls superOnBackPressed, so the activity's own onBackPressed, which would open the exit
        // confirmation again, is skipped.
        activity.superOnBackPressed();
        int step1 = flowStep + 97;
        flowIndex = step1 % 128;
        int parity1 = step1 % 2;
    }

    static void refreshNavigationFor(AuthActivity activity) {
        try {
            int zero = 2 % 2;
            int step = flowStep + 15;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                dispatch(new Object[]{activity}, 302775726, -302775726,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2131689579)
                        .substring(0, 24).codePointAt(12) - 628279763);
                throw null;
            }
            // Operation 0: refreshes the drawer header icon and menu items for the current auth
            // level.
            dispatch(new Object[]{activity}, 302775726, -302775726,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131689579).substring(0, 24)
                    .codePointAt(12) - 628279763);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void startPasscodeAuthFor(AuthActivity activity, String request) {
        int zero = 2 % 2;
        int step = flowStep + 123;
        flowIndex = step % 128;
        int parity = step % 2;
        // Starts the configuration request for the given JSON and attaches its success and error
        // callbacks.
        activity.startPasscodeAuth(request);
        if (parity != 0) {
            throw null;
        }
    }

    static ActivationDialog authControllerOf(AuthActivity activity) {
        int zero = 2 % 2;
        int current = flowStep;
        int step = current + 103;
        flowIndex = step % 128;
        int parity = step % 2;
        // Returns the activity's activation controller; the reset confirmation uses it to run
        // background work.
        ActivationDialog controller = activity.authController;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        current += 93;
        flowIndex = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return controller;
    }

    static void toggleAuthFragmentFor(AuthActivity activity) {
        try {
            int zero = 2 % 2;
            int step = flowStep + 119;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                dispatch(new Object[]{activity}, -1680561196, 1680561199,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2131689668)
                        .substring(0, 88).length() - 1216191741);
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(new Object[]{activity}, -1680561196, 1680561199,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131689668).substring(0, 88)
                    .length() - 1216191741);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void refreshLockStateFor(AuthActivity activity) {
        int zero = 2 % 2;
        int step = flowIndex + 11;
        flowStep = step % 128;
        int parity = step % 2;
        // Runs the same lock-state check as onStart, which can open the lock dialog and clears the
        // pending flag.
        activity.refreshLockState();
        if (parity == 0) {
            int crash = 39 / 0;
        }
    }

    /*
     * decodeChars()
     *  - Decodes length characters of charTable from start, keyed by seed and charKey
     */
    private static void decodeChars(int start, char seed, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // Two passes over length positions. First, charTable[start + i] is mapped by a cached
            // reflective method and mixed with its position, charKey and seed into a long. Second,
            // each long is narrowed to a char. Both loops rely on a reflected cursor call to
            // advance cursor.index.
            CharCursor cursor = new CharCursor();
            long[] values = new long[length];
            cursor.index = 0;
            int step = cipherIndex + 63;
            cipherStep = step % 128;
            int parity = step % 2;
            Throwable error;
            while (true) {
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            String text = new String(chars);
                            int step1 = cipherIndex + 115;
                            cipherStep = step1 % 128;
                            int parity1 = step1 % 2;
                            out[0] = text;
                            return;
                        }
                        int step1 = cipherStep + 121;
                        cipherIndex = step1 % 128;
                        int parity1 = step1 % 2;
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                int keyCode = KeyEvent.keyCodeFromString("");
                                char base = (char) (KeyEvent.normalizeMetaState(0) + 54145);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.classFor(keyCode, base,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                int slot = cursor.index;
                // Reads charTable[start + i], so start + length must not exceed the table's
                // length, or an ArrayIndexOutOfBoundsException is thrown.
                char source = charTable[start + cursor.index];
                long mapped;
                try {
                    Object[] args = {(int) source};
                    Object method = ReflectionCache.cache.get(-61670173);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.classFor(convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
                                (char) (KeyEvent.keyCodeFromString("") + 54145), 10 - TextUtils.indexOf("", '0', 0)))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The position passed to the mixer is the cursor's index as a long, so equal table
                // characters at different positions can decode to different output.
                long position = cursor.index;
                long key = charKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = key;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.cache.get(1857306722);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.classFor(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) (54146 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1)),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Results are kept as longs until the second pass, where (char)(int) keeps only
                // the low 16 bits of each one.
                values[slot] = mixed;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.classFor(View.MeasureSpec.getMode(0),
                                (char) (54145 - KeyEvent.keyCodeFromString("")),
                                TextUtils.getCapsMode("", 0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // An error from any reflective step is unwrapped to its cause when it has one, then
            // rethrown through rethrow without a throws clause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /*
     * decodeBlocks()
     *  - Decrypts pairs of ints with a 16-round block cipher keyed by blockKey
     *    and writes the first length characters to out[0]
     */
    private static void decodeBlocks(int[] data, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // Decrypts data in blocks of two ints: each block passes through 16 rounds keyed by
            // subkeys, and the four 16-bit halves of the result become output characters. The
            // first length characters become the result.
            CipherState state = new CipherState();
            char[] quad = new char[4];
            char[] chars = new char[data.length * 2];
            int[] key = blockKey;
            Throwable error;
            decode: {
                // blockKey is first passed through a cached reflective mapping into a new array;
                // the static array itself is left unchanged.
                if (key != null) {
                    int count = key.length;
                    int[] mapped = new int[count];
                    int step = cipherIndex + 49;
                    cipherStep = step % 128;
                    int parity = step % 2;
                    for (int index = 0; index < count; index++) {
                        int raw = key[index];
                        int value;
                        try {
                            Object[] args = {raw};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.classFor(Color.alpha(0), (char) (54145 - Color.blue(0)),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[index] = value;
                    }
                    key = mapped;
                }
                // subkeys is sized from the mapped key but filled from a second mapped copy of
                // blockKey, taking its first count entries.
                int count = key.length;
                int[] subkeys = new int[count];
                int[] source = blockKey;
                if (source != null) {
                    int step = cipherStep + 59;
                    cipherIndex = step % 128;
                    int count1;
                    int[] copy;
                    if (step % 2 != 0) {
                        count1 = source.length;
                        copy = new int[count1];
                    } else {
                        count1 = source.length;
                        copy = new int[count1];
                    }
                    for (int index = 0; index < count1; index++) {
                        int raw = source[index];
                        int value;
                        try {
                            Object[] args = {raw};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.classFor(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1,
                                        (char) (54145 - View.getDefaultSize(0, 0)), TextUtils.indexOf("", '0') + 12))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        copy[index] = value;
                    }
                    source = copy;
                }
                System.arraycopy(source, 0, subkeys, 0, count);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        int step = cipherIndex + 21;
                        cipherStep = step % 128;
                        int parity = step % 2;
                        // Each pair of ints is split into four 16-bit halves and rebuilt as a
                        // 32-bit left and right half.
                        quad[0] = (char) (data[state.index] >> 16);
                        quad[1] = (char) data[state.index];
                        quad[2] = (char) (data[state.index + 1] >> 16);
                        quad[3] = (char) data[state.index + 1];
                        state.left = (quad[0] << 16) + quad[1];
                        state.right = (quad[2] << 16) + quad[3];
                        CipherState.flipKey(subkeys);
                        // Sixteen rounds: left is XORed with subkeys[round], passed through
                        // scramble and the reflective round function, and the halves rotate.
                        // Afterwards the last rotation is undone and subkeys 16 and 17 are XORed
                        // in, so at least 18 subkeys are needed.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= subkeys[round];
                            int mixed = CipherState.scramble(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.classFor(packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1,
                                            (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                            10 - TextUtils.indexOf("", '0', 0, 0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        // The output whitening uses subkeys[16] on the right half and subkeys[17]
                        // on the left half, after the halves have been swapped back.
                        state.right ^= subkeys[16];
                        state.left ^= subkeys[17];
                        int left = state.left;
                        int right = state.right;
                        quad[0] = (char) (state.left >>> 16);
                        quad[1] = (char) state.left;
                        quad[2] = (char) (state.right >>> 16);
                        quad[3] = (char) state.right;
                        CipherState.flipKey(subkeys);
                        // The writes land at chars[2*index] through chars[2*index + 3]. They stay
                        // inside the array only while index + 1 < data.length, which requires
                        // index to move forward two ints per block.
                        chars[state.index * 2] = quad[0];
                        chars[state.index * 2 + 1] = quad[1];
                        chars[state.index * 2 + 2] = quad[2];
                        chars[state.index * 2 + 3] = quad[3];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                int start = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                char base = (char) ((android.os.Process.myTid() >> 22) + 54145);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.classFor(start, base,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Only the first length characters are returned; chars beyond that, from the
                    // last block, are dropped.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Object openLockDialog(Object[] args) {
        AuthActivity activity = (AuthActivity) args[0];
        int zero = 2 % 2;
        int step = flowStep + 83;
        flowIndex = step % 128;
        int parity = step % 2;
        // Opens the lock dialog with true, the same value refreshLockState passes when a request
        // from the intent is pending.
        activity.lockHandler.showDialog(true);
        int step1 = flowIndex + 117;
        flowStep = step1 % 128;
        if (step1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /*
     * requestServiceConfig()
     *  - Requests the service configuration when signed in, else reports the service error
     */
    private static Object requestServiceConfig(Object[] args) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        AuthActivity activity = (AuthActivity) args[0];
        int zero = 2 % 2;
        int step = flowIndex + 125;
        flowStep = step % 128;
        available: {
            if (step % 2 == 0) {
                boolean signedIn = ApiClient.getInstance(activity).isSignedIn();
                int crash = 74 / 0;
                if (signedIn) {
                    break available;
                }
            } else if (!!ApiClient.getInstance(activity).isSignedIn()) {
                break available;
            }
            // Not signed in: a decoded message opens in a dialog and no configuration request is
            // sent.
            int start = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131689786).substring(0, 4)
                    .codePointAt(3) + 36;
            char seed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 57104);
            int length = KeyEvent.normalizeMetaState(0) + 28;
            Object[] out = new Object[1];
            decodeChars(start, seed, length, out);
            DialogHelper.showPrimaryDialog(activity, ((String) out[0]).intern()).show();
            return null;
        }
        // Signed in: the busy dialog is shown before the request goes out, and DialogTextHandler
        // receives the response for this activity.
        activity.progressDialog.show();
        activity.sessionManager.requestConfig(new DialogTextHandler(activity));
        int step1 = flowStep + 29;
        flowIndex = step1 % 128;
        int parity = step1 % 2;
        return null;
    }

    public final void refreshAll() {
        try {
            int zero = 2 % 2;
            int step = flowIndex + 123;
            flowStep = step % 128;
            String string;
            plain: {
                if (step % 2 == 0) {
                    dispatch(new Object[]{this}, 302775726, -302775726,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2131689579)
                            .substring(0, 24).codePointAt(12) - 628279763);
                    dispatch(new Object[]{this}, -1680561196, 1680561199,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2131689668)
                            .substring(0, 88).length() - 1216191741);
                    string = getString(2131689780);
                    int[] prefix = {-1886820850, -2118131160};
                    int length = 2 >>> (ViewConfiguration.getTapTimeout() >> 76);
                    Object[] out = new Object[1];
                    decodeBlocks(prefix, length, out);
                    if (!string.startsWith(((String) out[0]).intern())) {
                        break plain;
                    }
                } else {
                    // Refreshes the navigation (operation 0) and the AuthFragment (operation 3),
                    // then shows resource 2131689780, marker-decoded if needed, as a message bar
                    // (operation 1).
                    dispatch(new Object[]{this}, 302775726, -302775726,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2131689579)
                            .substring(0, 24).codePointAt(12) - 628279763);
                    dispatch(new Object[]{this}, -1680561196, 1680561199,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2131689668)
                            .substring(0, 88).length() - 1216191741);
                    string = getString(2131689780);
                    int[] prefix = {-1886820850, -2118131160};
                    int length = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeBlocks(prefix, length, out);
                    if (!string.startsWith(((String) out[0]).intern())) {
                        break plain;
                    }
                }
                String encoded = string.substring(4);
                Object[] decoded = new Object[1];
                decryptStr(encoded, decoded);
                string = ((String) decoded[0]).intern();
                int step1 = flowIndex + 101;
                flowStep = step1 % 128;
                int parity = step1 % 2;
            }
            dispatch(new Object[]{this, string}, 1907887520, -1907887519,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 915711736);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /*
     * showInitialDialog()
     *  - Brings the screen back to its start state once a passcode dialog is over
     */
    final void showInitialDialog() {
        refreshAll();
    }

    /*
     * showVersionCheckToast()
     *  - Checks the server for the app's version and tells the user when an update is needed
     */
    final void showVersionCheckToast() {
        // The first callback does nothing; the second shows a long toast with string 2131689519.
        // check() then runs the version lookup.
        VersionChecker.create(() -> {
        }, () -> android.widget.Toast.makeText(this, 2131689519, android.widget.Toast.LENGTH_LONG).show()).check();
    }

    static void initStatics() {
        // Called from the static initializer before any decode call, since decodeBlocks and
        // decodeChars read these fields.
        blockKey = new int[]{};
        charTable = new char[]{};
        charKey = 1367909732206981766L;
    }

    static void initByteKey() {
        int zero = 2 % 2;
        int current = flowStep;
        int step = current + 21;
        flowIndex = step % 128;
        int parity = step % 2;
        // 75 is the mask that decryptStr XORs into every decoded byte.
        xorKey = 75;
        int step1 = current + 35;
        flowIndex = step1 % 128;
        int parity1 = step1 % 2;
    }

    public final void checkService() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Operation 2 (-82041009 + 82041011 = 2): requests the service configuration when signed
        // in, and otherwise shows a message dialog.
        dispatch(new Object[]{this}, -82041009, 82041011,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2131689649).substring(0, 12)
                .length() + 600136955);
    }

    final void showLockDialog() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Operation 4 (-548907270 + 548907274 = 4): openLockDialog opens the lock dialog with
        // true.
        dispatch(new Object[]{this}, -548907270, 548907274,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2131689497).substring(0, 4)
                .length() - 276131743);
    }

    private void refreshNavigation() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Operation 0: the default branch of dispatch refreshes the header icon and the menu items
        // for the auth level.
        dispatch(new Object[]{this}, 302775726, -302775726,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2131689579).substring(0, 24)
                .codePointAt(12) - 628279763);
    }

    private void showMessage(String message) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Operation 1: shows message in a new message bar with an action button, replacing the
        // stored bar reference.
        dispatch(new Object[]{this, message}, 1907887520, -1907887519,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 915711736);
    }

    private void toggleAuthFragment() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Operation 3: shows AuthFragment at auth level 1, and otherwise pops it if it is the
        // current fragment.
        dispatch(new Object[]{this}, -1680561196, 1680561199,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2131689668).substring(0, 88)
                .length() - 1216191741);
    }

    /**
     * Generic rethrow: the unchecked cast lets checked exceptions leave undeclared, and the
     * RuntimeException return type allows throw rethrow(e) at call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives superBackPressed a way to reach Activity's back handling; a static method cannot use
     * super on another instance.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
