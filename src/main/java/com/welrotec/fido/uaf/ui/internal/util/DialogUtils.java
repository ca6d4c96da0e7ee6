/*
 * Builds and shows two kinds of alert dialog through AlertDialogCompat.Builder: a yes/no
 * confirmation that reports the user's choice to an OnClickButtonListener, and a single-button
 * error notice. Each dialog string is read from resources by calling, through reflection on the
 * Context, a class and method whose names decodeText rebuilds from the static key fields and
 * tables. A resource string that starts with a four-character prefix produced by decodeCharArray
 * holds its real text after that prefix, which decodeString Base64-decodes, reverses and XORs. The
 * static initializer fills the key fields before any of this runs, and every failure is rethrown
 * unchecked through sneakyThrow.
 */
package com.welrotec.fido.uaf.ui.internal.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.ui.R;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import util.codec.AlertDialogCompat;
import util.codec.CharSlot;
import util.codec.PointState;
import util.codec.ReflectionCache;

public class DialogUtils {

    /**
     * Counter pair updated by decodeCharArray; each update adds a constant and keeps the result
     * modulo 128.
     */
    private static int decodeState;

    private static int decodeToken = 1;

    /**
     * Base offset for table positions in decodeText, XORed with a long constant before use and
     * also passed with start to the cached index method; set by initFields.
     */
    private static int keyBase;

    /**
     * Stride key: passed with lengthSeed to compute the first count in decodeText, and added to a
     * table entry when the count is taken from a table.
     */
    private static int keyStride;

    /**
     * Passed to the cached append method in decodeText together with the slot, the append seed and
     * the builder.
     */
    private static int offsetKey;

    /**
     * Second argument, after the shifted character, of the per-character mapping call in
     * decodeCharArray; set by initSeed.
     */
    private static int charKey;

    /**
     * Short key table read by decodeText when byteTable is null; entries are XORed with the long
     * constant and narrowed to short.
     */
    private static short[] shortTable;

    /**
     * Byte key table; when non-null, decodeText reads counts and character deltas from it instead
     * of shortTable. initFields makes it non-null.
     */
    private static byte[] byteTable;

    /**
     * Counter pair shared by the dialog methods, the click bodies and decodeString; every update
     * adds a constant and stores the result modulo 128.
     */
    private static int flowState;

    /**
     * XOR key for decodeString, assigned in the static initializer before any method of the class
     * can run.
     */
    private static byte xorKey;

    private static int flowToken;

    static {
        // Key fields are assigned first, then the seed and the XOR key, so every later decode call
        // sees them filled.
        flowToken = 1;
        initFields();
        initSeed();
        xorKey = 75;
        int counter = flowState + 21;
        flowToken = counter % 128;
        if (counter % 2 == 0) {
            int unused = 12 / 0;
        }
    }

    /**
     * Callback for showYesNoDialog: a click on yes calls onClickPositiveButton and a click on no
     * calls onClickNegativeButton; a null listener gets neither.
     */
    public interface OnClickButtonListener {
        void onClickPositiveButton();

        void onClickNegativeButton();
    }

    /**
     * Shows a dialog whose message comes from messageResourceId, with yes and no buttons labelled
     * from R.string.button_yes and R.string.button_no. The three strings are resolved one after
     * another in the same way, and the dialog is shown only after all three succeed; a failure in
     * any lookup stops before show() and is rethrown.
     */
    public static void showYesNoDialog(Context context, int messageResourceId, OnClickButtonListener onClickButtonListener) {
        try {
            int unused = 2 % 2;
            // One builder is chained through setMessage, setPositiveButton and setNegativeButton
            // before create().show().
            AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(context);
            int counter = flowToken + 61;
            flowState = counter % 128;
            int parity = counter % 2;
            Throwable failure;
            // Any lookup failure breaks out of this block with failure set, skipping the dialog
            // and reaching the rethrow below it.
            resolve: {
                // The resource strings are read through reflection with decoded class and method names
                String message;
                try {
                    Object[] args = {messageResourceId};
                    // These five values feed decodeText to rebuild the class name; each is a fixed
                    // base adjusted by the result of a library call.
                    byte nameMask = (byte) (127 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    int nameStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 96244775;
                    int nameLength = ExpandableListView.getPackedPositionType(0L) - 10;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    short nameShift = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int nameSeed = View.resolveSize(0, 0) + 784784766;
                    Object[] className = new Object[1];
                    decodeText(nameMask, nameStart, nameLength, nameShift, nameSeed, className);
                    // The class named by the decoded text is loaded by name; a missing class
                    // throws ClassNotFoundException into the catch below.
                    Class<?> contextClass = Class.forName((String) className[0]);
                    float length = PointF.length(0.0F, 0.0F);
                    byte methodMask = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 32);
                    int methodStart = TextUtils.indexOf("", "") + 96244798;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int methodLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 10;
                    short methodShift = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int methodSeed = 784784772 - Color.argb(0, 0, 0, 0);
                    Object[] methodName = new Object[1];
                    decodeText(methodMask, methodStart, methodLength, methodShift, methodSeed, methodName);
                    // Invokes the decoded one-int method on the context with the resource id and
                    // casts the result to String; an exception inside that method arrives wrapped
                    // in InvocationTargetException.
                    message = (String) contextClass.getMethod((String) methodName[0], int.class).invoke(context, args);
                } catch (Throwable error) {
                    failure = error;
                    break resolve;
                }
                char[] messagePrefixChars = {};
                // View.getDefaultSize(0, 0) and TextUtils.getTrimmedLength("") are both 0, so the
                // offset is 136 and the rotation 2.
                int messagePrefixOffset = 136 - View.getDefaultSize(0, 0);
                int messagePrefixRotation = 2 - TextUtils.getTrimmedLength("");
                // View.resolveSize(0, 0) is 0, so the prefix is four characters long, the same
                // count that substring(4) skips.
                int messagePrefixLength = 4 - View.resolveSize(0, 0);
                Object[] messagePrefix = new Object[1];
                decodeCharArray(messagePrefixChars, messagePrefixOffset, messagePrefixRotation, true, messagePrefixLength, messagePrefix);
                // Strings carrying the prefix are encoded after their first four characters
                if (message.startsWith(((String) messagePrefix[0]).intern())) {
                    String encoded = message.substring(4);
                    Object[] decoded = new Object[1];
                    // The remainder after the prefix is Base64 text that decodeString turns back
                    // into the displayed string.
                    decodeString(encoded, decoded);
                    // Interning returns the canonical String instance for equal contents.
                    message = ((String) decoded[0]).intern();
                }
                AlertDialogCompat.Builder messageBuilder = builder.setMessage(message);
                // The yes label is resolved exactly like the message, only with
                // R.string.button_yes as the argument.
                int yesRes = R.string.button_yes;
                String yesText;
                try {
                    Object[] args = {yesRes};
                    byte nameMask = (byte) (TextUtils.indexOf("", "", 0, 0) + 127);
                    int nameStart = (android.os.Process.myPid() >> 22) + 96244775;
                    int nameLength = Drawable.resolveOpacity(0, 0) - 10;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    short nameShift = (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                    int nameSeed = 784784766 - KeyEvent.normalizeMetaState(0);
                    Object[] className = new Object[1];
                    decodeText(nameMask, nameStart, nameLength, nameShift, nameSeed, className);
                    Class<?> contextClass = Class.forName((String) className[0]);
                    byte methodMask = (byte) (-32 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    int methodStart = 96244798 - Color.green(0);
                    int methodLength = -11 - TextUtils.indexOf("", '0', 0, 0);
                    short methodShift = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int methodSeed = 784784772 - View.resolveSizeAndState(0, 0, 0);
                    Object[] methodName = new Object[1];
                    decodeText(methodMask, methodStart, methodLength, methodShift, methodSeed, methodName);
                    // Same reflective call as for the message; its result becomes the positive
                    // button label.
                    yesText = (String) contextClass.getMethod((String) methodName[0], int.class).invoke(context, args);
                } catch (Throwable error) {
                    failure = error;
                    break resolve;
                }
                char[] yesPrefixChars = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // With a positive CPU time this gives 136, the offset used for the message prefix.
                int yesPrefixOffset = 137 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int yesPrefixRotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
                long uptimeMillis = SystemClock.uptimeMillis();
                // SystemClock.uptimeMillis is positive once the device has booted, so the length
                // is 4, matching substring(4).
                int yesPrefixLength = 5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] yesPrefix = new Object[1];
                decodeCharArray(yesPrefixChars, yesPrefixOffset, yesPrefixRotation, true, yesPrefixLength, yesPrefix);
                if (yesText.startsWith(((String) yesPrefix[0]).intern())) {
                    int yesCounter = flowToken + 25;
                    flowState = yesCounter % 128;
                    int yesParity = yesCounter % 2;
                    String encoded = yesText.substring(4);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, decoded);
                    yesText = ((String) decoded[0]).intern();
                }
                // The positive button gets a handler that holds the caller's listener and calls
                // onClickPositiveButton on click.
                AlertDialogCompat.Builder yesBuilder = messageBuilder.setPositiveButton(yesText,
                        new DialogUtils$$ExternalSyntheticLambda1(onClickButtonListener));
                int noRes = R.string.button_no;
                int noCounter = flowState + 91;
                flowToken = noCounter % 128;
                int noParity = noCounter % 2;
                String noText;
                try {
                    Object[] args = {noRes};
                    // The no label repeats the same two-step lookup, with its own library-derived
                    // arguments and R.string.button_no.
                    byte nameMask = (byte) (127 - (android.os.Process.myPid() >> 22));
                    int nameStart = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 96244775;
                    int nameLength = -11 - TextUtils.indexOf("", '0', 0, 0);
                    short nameShift = (short) (ViewConfiguration.getTouchSlop() >> 8);
                    int nameSeed = 784784765 - android.os.Process.getGidForName("");
                    Object[] className = new Object[1];
                    decodeText(nameMask, nameStart, nameLength, nameShift, nameSeed, className);
                    Class<?> contextClass = Class.forName((String) className[0]);
                    byte methodMask = (byte) (-32 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    int methodStart = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 96244798;
                    int methodLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 10;
                    short methodShift = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int methodSeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 784784772;
                    Object[] methodName = new Object[1];
                    decodeText(methodMask, methodStart, methodLength, methodShift, methodSeed, methodName);
                    noText = (String) contextClass.getMethod((String) methodName[0], int.class).invoke(context, args);
                } catch (Throwable error) {
                    failure = error;
                    break resolve;
                }
                char[] noPrefixChars = {};
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume() is positive, so the offset is 136; PointF.length(0, 0)
                // is 0, so the rotation is 2.
                int noPrefixOffset = 137 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                float pointLength = PointF.length(0.0F, 0.0F);
                int noPrefixRotation = 2 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                // Thread priorities run from -20 to 19, so adding 20 and shifting right by 6 gives
                // 0 and the length stays 4.
                int noPrefixLength = 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] noPrefix = new Object[1];
                decodeCharArray(noPrefixChars, noPrefixOffset, noPrefixRotation, true, noPrefixLength, noPrefix);
                if (noText.startsWith(((String) noPrefix[0]).intern())) {
                    int prefixCounter = flowToken + 99;
                    flowState = prefixCounter % 128;
                    int prefixParity = prefixCounter % 2;
                    String encoded = noText.substring(4);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, decoded);
                    noText = ((String) decoded[0]).intern();
                }
                // The negative button gets a handler that calls onClickNegativeButton; create()
                // builds the dialog and show() displays it.
                yesBuilder.setNegativeButton(noText, new DialogUtils$$ExternalSyntheticLambda2(onClickButtonListener))
                        .create().show();
                // Returning here skips the failure handling that follows the labelled block.
                return;
            }
            // Reflective calls wrap the callee's exception, so the cause is thrown when present;
            // otherwise the caught throwable itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the throwable unchanged and unwrapped, so callers see the
            // original exception type even when it is checked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Body of the positive button handler: with a non-null listener it calls
     * onClickPositiveButton; with a null listener the click only updates the counters.
     */
    static void _lambda$showYesNoDialog$0(OnClickButtonListener listener, DialogInterface dialog, int which) {
        int unused = 2 % 2;
        int token = flowToken;
        int counter = token + 45;
        flowState = counter % 128;
        int parity = counter % 2;
        if (listener != null) {
            token += 103;
            flowState = token % 128;
            int tokenParity = token % 2;
            listener.onClickPositiveButton();
        }
    }

    /**
     * Body of the negative button handler; it mirrors the positive one but calls
     * onClickNegativeButton.
     */
    static void _lambda$showYesNoDialog$1(OnClickButtonListener listener, DialogInterface dialog, int which) {
        int unused = 2 % 2;
        int token = flowToken;
        int counter = token + 81;
        flowState = counter % 128;
        int parity = counter % 2;
        if (listener != null) {
            token += 103;
            flowState = token % 128;
            int tokenParity = token % 2;
            listener.onClickNegativeButton();
        }
    }

    // Base64-decodes the input, reverses it and XORs every byte with the key
    private static void decodeString(String encoded, Object[] out) {
        int unused = 2 % 2;
        // Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
        // IllegalArgumentException to the caller.
        byte[] data = Base64.decode(encoded, 0);
        byte[] result = new byte[data.length];
        int index = 0;
        // Output byte i comes from input byte length - 1 - i, so the loop reverses and XORs in one
        // pass; empty input yields an empty string.
        while (index < data.length) {
            int state = flowState;
            int counter = state + 123;
            flowToken = counter % 128;
            int parity = counter % 2;
            // Example with xorKey 75: decoded bytes {1, 2} give {2 ^ 75, 1 ^ 75} = {73, 74}, which
            // reads as "IJ".
            result[index] = (byte) (data[data.length - index - 1] ^ xorKey);
            index++;
            int nextCounter = state + 9;
            flowToken = nextCounter % 128;
            int nextParity = nextCounter % 2;
        }
        // The XORed bytes are read as UTF-8; malformed sequences become replacement characters
        // rather than an exception.
        out[0] = new String(result, StandardCharsets.UTF_8);
    }

    /**
     * Shows an error dialog whose title comes from R.string.title_error and whose message comes
     * from messageResourceId, with a single yes button that closes it. Both strings go through the
     * same reflective lookup and prefix check as in showYesNoDialog, and any failure is rethrown
     * before the dialog is shown.
     */
    public static void showYesDialog(Context context, int messageResourceId) {
        try {
            int unused = 2 % 2;
            AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(context);
            int errorRes = R.string.title_error;
            int counter = flowState + 3;
            flowToken = counter % 128;
            int parity = counter % 2;
            Throwable failure;
            resolve: {
                String title;
                try {
                    Object[] args = {errorRes};
                    // TextUtils.lastIndexOf on an empty string returns -1, so the mask is 127, the
                    // value used by the other class-name lookups.
                    byte nameMask = (byte) (126 - TextUtils.lastIndexOf("", '0', 0));
                    int nameStart = 96244775 - TextUtils.getOffsetBefore("", 0);
                    int nameLength = -10 - KeyEvent.keyCodeFromString("");
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] className = new Object[1];
                    decodeText(nameMask, nameStart, nameLength,
                            (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            784784765 - android.os.Process.getGidForName(""), className);
                    Class<?> contextClass = Class.forName((String) className[0]);
                    byte methodMask = (byte) (ImageFormat.getBitsPerPixel(0) - 31);
                    int methodStart = 96244797 - TextUtils.lastIndexOf("", '0', 0, 0);
                    int methodLength = -10 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    short methodShift = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    int methodSeed = TextUtils.getTrimmedLength("") + 784784772;
                    Object[] methodName = new Object[1];
                    decodeText(methodMask, methodStart, methodLength, methodShift, methodSeed, methodName);
                    // The title string, which may still carry the prefix checked below.
                    title = (String) contextClass.getMethod((String) methodName[0], int.class).invoke(context, args);
                } catch (Throwable error) {
                    failure = error;
                    break resolve;
                }
                char[] titlePrefixChars = {};
                int titlePrefixOffset = (KeyEvent.getMaxKeyCode() >> 16) + 136;
                int titlePrefixRotation = 2 - (android.os.Process.myPid() >> 22);
                int titlePrefixLength = Color.red(0) + 4;
                Object[] titlePrefix = new Object[1];
                decodeCharArray(titlePrefixChars, titlePrefixOffset, titlePrefixRotation, true, titlePrefixLength, titlePrefix);
                // A title that starts with the four-character prefix is replaced by the
                // decodeString result of the text after it.
                if (title.startsWith(((String) titlePrefix[0]).intern())) {
                    int prefixCounter = flowToken + 69;
                    flowState = prefixCounter % 128;
                    if (prefixCounter % 2 != 0) {
                        String encoded = title.substring(4);
                        Object[] decoded = new Object[1];
                        decodeString(encoded, decoded);
                        ((String) decoded[0]).intern();
                        throw null;
                    }
                    String encoded = title.substring(4);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, decoded);
                    title = ((String) decoded[0]).intern();
                }
                // The builder and the title are handed together to
                // AlertDialogCompat.Builder.dispatch, whose result is the builder that receives
                // the message and button below.
                AlertDialogCompat.Builder titleBuilder = (AlertDialogCompat.Builder) ((AlertDialogCompat.Builder) null)
                        .dispatch(new Object[]{builder, title}, 495111906, -495111906, System.identityHashCode(builder));
                int token = flowToken;
                int titleCounter = token + 69;
                flowState = titleCounter % 128;
                int titleParity = titleCounter % 2;
                int messageCounter = token + 15;
                flowState = messageCounter % 128;
                int messageParity = messageCounter % 2;
                String message;
                try {
                    // The message lookup repeats the title lookup with messageResourceId as the
                    // argument.
                    Object[] args = {messageResourceId};
                    byte nameMask = (byte) (126 - android.os.Process.getGidForName(""));
                    int nameStart = KeyEvent.normalizeMetaState(0) + 96244775;
                    int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 10;
                    short nameShift = (short) Color.alpha(0);
                    int nameSeed = 784784766 - ExpandableListView.getPackedPositionType(0L);
                    Object[] className = new Object[1];
                    decodeText(nameMask, nameStart, nameLength, nameShift, nameSeed, className);
                    Class<?> contextClass = Class.forName((String) className[0]);
                    float maxVolume = AudioTrack.getMaxVolume();
                    byte methodMask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 33);
                    int methodStart = (android.os.Process.myPid() >> 22) + 96244798;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int methodLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 9;
                    short methodShift = (short) (TextUtils.indexOf("", '0', 0) + 1);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int methodSeed = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                            + 784784772;
                    Object[] methodName = new Object[1];
                    decodeText(methodMask, methodStart, methodLength, methodShift, methodSeed, methodName);
                    message = (String) contextClass.getMethod((String) methodName[0], int.class).invoke(context, args);
                } catch (Throwable error) {
                    failure = error;
                    break resolve;
                }
                char[] messagePrefixChars = {};
                int messagePrefixOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 136;
                // lastIndexOf returns -1, so the rotation is 2, as for the other prefixes; the
                // length is again 4.
                int messagePrefixRotation = TextUtils.lastIndexOf("", '0', 0) + 3;
                int messagePrefixLength = 4 - View.resolveSize(0, 0);
                Object[] messagePrefix = new Object[1];
                decodeCharArray(messagePrefixChars, messagePrefixOffset, messagePrefixRotation, true, messagePrefixLength, messagePrefix);
                if (message.startsWith(((String) messagePrefix[0]).intern())) {
                    String encoded = message.substring(4);
                    Object[] decoded = new Object[1];
                    decodeString(encoded, decoded);
                    message = ((String) decoded[0]).intern();
                }
                // The positive label is the platform yes string id, and its handler calls no
                // listener.
                titleBuilder.setMessage(message)
                        .setPositiveButton(android.R.string.yes, new DialogUtils$$ExternalSyntheticLambda0())
                        .create().show();
                return;
            }
            // Same cause unwrapping as in showYesNoDialog.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Shifts each char by the offset, maps it through a reflective helper, then optionally rotates and reverses
    private static void decodeCharArray(char[] chars, int offset, int rotation, boolean reverse, int length, Object[] out) {
        // Each of the length characters is shifted by offset and then mapped by a cached
        // reflective method; the array is then optionally rotated left by rotation and reversed.
        // rotation must be at most length for the array copies to stay in bounds.
        try {
            int unused = 2 % 2;
            // PointState carries the loop index, the current char and the rotation so they can be
            // passed to the reflective helpers.
            PointState state = new PointState();
            char[] decoded = new char[length];
            state.index = 0;
            int counter = decodeToken + 7;
            decodeState = counter % 128;
            int parity = counter % 2;
            while (state.index < length) {
                state.current = chars[state.index];
                // The char is shifted by offset before mapping; for example, offset 136 turns 0
                // into 136.
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char value = decoded[position];
                int key = charKey;
                Throwable failure;
                invocation: {
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) value;
                        // Methods are looked up once and stored in ReflectionCache.cache under a
                        // fixed int key; later calls reuse the cached Method.
                        Object method = ReflectionCache.cache.get(1488302548);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                    10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1488302548, method);
                        }
                        // The mapping takes the shifted char and charKey as ints and returns a
                        // Character that replaces the shifted value.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break invocation;
                    }
                    decoded[position] = charValue;
                    try {
                        // This helper receives the state twice; nothing else in this loop changes
                        // state.index, so the loop relies on this call to reach the next
                        // character.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int classIndex = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            char classKey = (char) (View.resolveSize(0, 0) + 54145);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success goes straight to the next iteration, skipping the failure
                        // rethrow after the block.
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Left rotation: with length 4 and rotation 2, "abcd" becomes "cdab"; a rotation
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                int rotateCounter = decodeState + 121;
                decodeToken = rotateCounter % 128;
                int rotateParity = rotateCounter % 2;
                state.rotation = rotation;
                char[] copy = new char[length];
                // Copying first keeps the source intact while decoded is overwritten.
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
            }
            // Reversal writes into a new array, so "cdab" becomes "badc".
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        // Uses the same cached helper as the first loop; again, no other code here
                        // changes state.index.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145), Color.red(0) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int loopCounter = decodeState + 21;
                    decodeToken = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                }
                int doneCounter = decodeToken + 43;
                decodeState = doneCounter % 128;
                int doneParity = doneCounter % 2;
                decoded = reversed;
            }
            // The final char array, rotated and reversed as requested, becomes the output string.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a string from the key tables, each char derived from the previous one
    private static void decodeText(byte xorMask, int start, int lengthSeed, short shift, int appendSeed, Object[] out) {
        // A first cached call derives a count from lengthSeed and keyStride, and a count of -1
        // switches to reading the count from a key table. A cached append method then writes the
        // first character, and each later one is the previous character plus ((entry + shift) ^
        // xorMask), with table entries read downward from slot.index. A count of zero or less
        // gives an empty string.
        try {
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // keyStride is read once here; later code reads the field directly.
            int stride = keyStride;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = stride;
                    args[0] = lengthSeed;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)), 11 - TextUtils.indexOf("", "")))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // Result of the cached (int, int) method on lengthSeed and keyStride; only -1
                    // makes the count come from a table.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                int fromTable;
                // fromTable also adds 1 to the starting index computed later.
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // Each byte table entry is passed through a cached one-int method into a fresh
                    // array; the field itself is not changed.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] unmasked = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte entry = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) entry};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0),
                                            (char) (View.combineMeasuredStates(0, 0) + 54145),
                                            Color.argb(0, 0, 0, 0) + 11)).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            unmasked[index] = byteValue;
                        }
                        table = unmasked;
                    }
                    // When the table is non-null, the count is read from byteTable at an index
                    // computed from start and keyBase; otherwise shortTable is indexed directly.
                    if (table != null) {
                        byte[] source = byteTable;
                        int base = keyBase;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = base;
                            args[0] = start;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                                        10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        // XOR with the long constant followed by narrowing keeps only its low 8
                        // bits; the stride key is added and the sum narrowed to a byte, so counts
                        // above 127 wrap negative and produce no characters.
                        count = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyStride ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Same derivation from shortTable with 16-bit narrowing, so the count can
                        // reach 32767.
                        count = (short) ((short) (int) (shortTable[start + (int) (keyBase ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyStride ^ 0xd9ea148632bc2c2eL));
                    }
                }
                if (count > 0) {
                    // Starting table position: start plus count, minus 2, plus the XORed keyBase
                    // and fromTable; the loop below reads downward from here.
                    slot.index = start + count - 2 + (int) (keyBase ^ 0xd9ea148632bc2c2eL) + fromTable;
                    int offset = offsetKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = offset;
                        args[1] = appendSeed;
                        args[0] = slot;
                        // The cached four-argument method gets the slot, appendSeed, offsetKey and
                        // builder, and returns the builder that receives the first character; the
                        // character appended is whatever slot.current holds after this call.
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.resolveClass(offsetAfter,
                                    (char) (54146 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                    ((StringBuilder) appended).append(slot.current);
                    slot.previous = slot.current;
                    // Only whether byteTable is non-null matters below; the loop reads and unmasks
                    // byteTable entries itself.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] unmasked = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            unmasked[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = unmasked;
                    }
                    int useBytes = table != null ? 1 : 0;
                    slot.count = 1;
                    // slot.count starts at 1 because the first character is already appended, so
                    // count characters are produced in total.
                    while (slot.count < count) {
                        if (useBytes != 0) {
                            // slot.index is read and then decremented, so entries are consumed
                            // from high positions to low.
                            byte entry = (byte) (int) (byteTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is a delta on the previous one: entry 5, shift 0 and
                            // xorMask 0 add 5, turning 'a' into 'f'.
                            slot.current = (char) (slot.previous + ((byte) (entry + shift) ^ xorMask));
                        } else {
                            short entry = (short) (int) (shortTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (entry + shift) ^ xorMask));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Failures from any cached call land here and are unwrapped as in the dialog methods.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the key fields that decodeText uses; runs from the static initializer before
     * initSeed.
     */
    static void initFields() {
        keyBase = -922793993;
        keyStride = 851192871;
        offsetKey = -477819187;
        byteTable = new byte[]{};
    }

    /**
     * Sets charKey, which decodeCharArray passes to its per-character mapping.
     */
    static void initSeed() {
        charKey = 1202472659;
    }

    /**
     * Body of the showYesDialog button handler; it only updates the flow counters and calls no
     * listener.
     */
    static void _lambda$showYesDialog$2(DialogInterface dialog, int which) {
        int unused = 2 % 2;
        int counter = flowToken + 117;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so checked throwables pass without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(...) even
        // though the method never returns.
        throw (T) thrown;
    }
}
