/*
 * Holds the settings of one reply field and turns them into platform android.app.RemoteInput
 * objects. The settings are a result key, label, preset choices, free-form flag, edit-choices
 * mode, extras and allowed data MIME types. Both conversion and the data-only test go through
 * invokeDispatch, which picks a branch from two integer keys: toRemoteInput and toRemoteInputs end
 * in BuilderApi.buildRemoteInput, and isDataOnly ends in hasDataTypesOnly. The getters and static
 * helpers also step the shared static counters sIndex and sLast, each reduced modulo 128. The
 * nested API classes pass straight through to RemoteInput and its Builder, and buildRemoteInput
 * guards the level-26 and level-29 calls with SDK checks.
 */
package util.codec;

import android.app.RemoteInput;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public final class ReplyInput {

    /**
     * Key under which the reply is stored in the results Bundle; it is handed to the
     * RemoteInput.Builder constructor, so it has to be set before any conversion.
     */
    private String resultKey;
    private CharSequence label;
    /**
     * Preset reply options; hasDataTypesOnly treats null and an empty array alike as having no
     * choices.
     */
    private CharSequence[] choices;
    /**
     * When false the user can't type a reply; together with no choices and a non-empty
     * allowedDataTypes, this makes the input data-only.
     */
    private boolean allowFreeFormInput;
    /**
     * Forwarded unchanged to Builder.setEditChoicesBeforeSending, and only on API 29 and above.
     */
    private int editChoicesBeforeSending;
    /**
     * Merged into the builder through addExtras during conversion.
     */
    private Bundle extras;
    /**
     * MIME types accepted as data replies; on API 26 and above each one becomes its own
     * setAllowDataType(type, true) call.
     */
    private Set<String> allowedDataTypes;

    // The key pair selects the target: anything but 1 builds the platform RemoteInput, 1 runs the data-only check.
    public static Object invokeDispatch(Object[] args, int t, int discriminator, int secondaryKey) {
        int notT = ~t;
        int notDiscriminator = ~discriminator;
        Object result;
        // The weighted bitwise terms reduce per bit to t minus discriminator, so the whole sum
        // equals t + discriminator and secondaryKey has no effect; e.g. isDataOnly passes
        // 302586096 and -302586095, summing to 1, while toRemoteInput passes a pair summing to 0.
        if (t * -317 + discriminator * 319
                + (~(discriminator | (~secondaryKey | t)) | ~(notT | notDiscriminator | secondaryKey)) * -318
                + (~(t | secondaryKey) | ~(notDiscriminator | t)) * -318
                + (~(notT | secondaryKey) | notDiscriminator) * 318 != 1) {
            // args[0] is cast unchecked, so any other type fails with ClassCastException; a null
            // element passes the cast and fails on the first getter inside buildRemoteInput.
            ReplyInput input = (ReplyInput) args[0];
            int zero = 2 % 2;
            // Steps the shared counter sIndex, kept in 0..127 by the modulo; the counter values
            // never reach result.
            int next = sLast + 103;
            sIndex = next % 128;
            int parity = next % 2;
            // Builds a new platform RemoteInput from the field values as they are at this moment.
            result = BuilderApi.buildRemoteInput(input);
            int after = sLast + 7;
            sIndex = after % 128;
            int afterParity = after % 2;
        } else {
            // Returns a boxed Boolean, which isDataOnly unboxes.
            result = hasDataTypesOnly(args);
        }
        return result;
    }

    /**
     * Returns the field while stepping sIndex from sLast; the other getters follow the same
     * counter pattern around their single field read.
     */
    public final String getResultKey() {
        int zero = 2 % 2;
        int last = sLast;
        int next = last + 67;
        sIndex = next % 128;
        int parity = next % 2;
        String resultKey = this.resultKey;
        int after = last + 59;
        sIndex = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return resultKey;
    }

    public final CharSequence getLabel() {
        int zero = 2 % 2;
        int last = sLast;
        int next = last + 107;
        sIndex = next % 128;
        int parity = next % 2;
        CharSequence label = this.label;
        int after = last + 15;
        sIndex = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return label;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes what later
     * conversions send.
     */
    public final CharSequence[] getChoices() {
        int zero = 2 % 2;
        int next = sIndex + 19;
        int last = sLast = next % 128;
        int parity = next % 2;
        CharSequence[] choices = this.choices;
        int after = last + 109;
        sIndex = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return choices;
    }

    /**
     * Returns the stored set reference; buildRemoteInput and hasDataTypesOnly both read the types
     * through this getter.
     */
    public final Set<String> getAllowedDataTypes2() {
        int zero = 2 % 2;
        int next = sIndex + 115;
        sLast = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return allowedDataTypes;
    }

    /**
     * Data-only means three things hold together: free-form input is off, choices are null or
     * empty, and allowedDataTypes is non-null and non-empty. Example: free-form false, choices
     * null and types {"image/png"} gives true; adding one choice, or turning free-form on, gives
     * false.
     */
    private static Object hasDataTypesOnly(Object[] args) {
        boolean dataOnly = false;
        ReplyInput input = (ReplyInput) args[0];
        int zero = 2 % 2;
        int next = sLast + 105;
        sIndex = next % 128;
        int parity = next % 2;
        int step;
        // Free-form text allowed means text replies exist, so that branch goes straight to the
        // false result.
        if (!input.getAllowFreeFormInput()) {
            int choicesStep = sIndex + 33;
            sLast = choicesStep % 128;
            checkChoices: {
                if (choicesStep % 2 != 0) {
                    CharSequence[] sequences = input.getChoices();
                    int fault = 99 / 0;
                    if (sequences == null) {
                        break checkChoices;
                    }
                } else if (input.getChoices() == null) {
                    break checkChoices;
                }
                // Any preset choice also means a text reply is possible, so the method returns
                // false at once without looking at data types.
                if (input.getChoices().length != 0) {
                    step = sIndex + 65;
                    sLast = step % 128;
                    int stepParity = step % 2;
                    return dataOnly;
                }
            }
            // A null type set takes the same false path as an empty one.
            if (input.getAllowedDataTypes2() != null) {
                int typesStep = sIndex + 79;
                sLast = typesStep % 128;
                if (typesStep % 2 != 0) {
                    input.getAllowedDataTypes2().isEmpty();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!input.getAllowedDataTypes2().isEmpty()) {
                    int trueStep = sIndex + 97;
                    sLast = trueStep % 128;
                    int trueParity = trueStep % 2;
                    // Only reached with free-form off, no choices and at least one allowed type.
                    dataOnly = true;
                } else {
                    step = sIndex + 65;
                    sLast = step % 128;
                    int stepParity = step % 2;
                }
            } else {
                step = sIndex + 65;
                sLast = step % 128;
                int stepParity = step % 2;
            }
        } else {
            step = sIndex + 65;
            sLast = step % 128;
            int stepParity = step % 2;
        }
        return dataOnly;
    }

    /**
     * Read by both buildRemoteInput and hasDataTypesOnly; it steps sLast and sIndex like the other
     * getters.
     */
    public final boolean getAllowFreeFormInput() {
        int zero = 2 % 2;
        int next = sIndex + 101;
        int last = sLast = next % 128;
        int parity = next % 2;
        boolean allowFreeFormInput = this.allowFreeFormInput;
        int after = last + 83;
        sIndex = after % 128;
        int afterParity = after % 2;
        return allowFreeFormInput;
    }

    /**
     * Only buildRemoteInput reads this, and only on API 29 and above.
     */
    public final int getEditChoicesBeforeSending2() {
        int zero = 2 % 2;
        int index = sIndex;
        int next = index + 61;
        sLast = next % 128;
        int editChoices;
        if (next % 2 != 0) {
            editChoices = this.editChoicesBeforeSending;
            int fault = 43 / 0;
        } else {
            editChoices = this.editChoicesBeforeSending;
        }
        index += 93;
        sLast = index % 128;
        if (index % 2 != 0) {
            int fault = 86 / 0;
        }
        return editChoices;
    }

    /**
     * The bundle goes straight to Builder.addExtras, which merges its entries into the builder's
     * own extras.
     */
    public final Bundle getExtras() {
        int zero = 2 % 2;
        int next = sLast + 97;
        int index = next % 128;
        sIndex = index;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Bundle extras = this.extras;
        index += 3;
        sLast = index % 128;
        if (index % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return extras;
    }

    /**
     * Routes to hasDataTypesOnly because the two constants sum to 1; the identity hash in the
     * third slot doesn't change the route.
     */
    public final boolean isDataOnly() {
        return (Boolean) invokeDispatch(new Object[]{this}, 302586096, -302586095, System.identityHashCode(this));
    }

    /**
     * decodeString reads sKeyChars, so this has to run before it; the static initializer calls it
     * first.
     */
    static void initKeys() {
        sKeyChars = new char[]{};
    }

    private static char[] sKeyChars;
    private static int sIndex = 1;
    private static int sLast;
    private static int sSeedA;
    private static int sSeedB = 1;

    static {
        // Runs decodeString four times; the key flag is false for the third and true for the
        // others, and each output string is kept only in a local.
        initKeys();
        int[] firstParams = {};
        byte[] firstFlags = {};
        Object[] firstOutput = new Object[1];
        decodeString(firstParams, firstFlags, true, firstOutput);
        String firstText = (String) firstOutput[0];
        int[] secondParams = {};
        byte[] secondFlags = {};
        Object[] secondOutput = new Object[1];
        decodeString(secondParams, secondFlags, true, secondOutput);
        String secondText = (String) secondOutput[0];
        int[] thirdParams = {};
        byte[] thirdFlags = {};
        Object[] thirdOutput = new Object[1];
        decodeString(thirdParams, thirdFlags, false, thirdOutput);
        String thirdText = (String) thirdOutput[0];
        int[] fourthParams = {};
        byte[] fourthFlags = {};
        Object[] fourthOutput = new Object[1];
        decodeString(fourthParams, fourthFlags, true, fourthOutput);
        String fourthText = (String) fourthOutput[0];
        int step = sIndex + 9;
        sLast = step % 128;
        int parity = step % 2;
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, by an unchecked cast to
     * the inferred type parameter; the RuntimeException return type lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Builds a String from sKeyChars in stages. Every key char is mapped through a reflected
     * one-argument method, and a slice of length chars from offset is copied. Each slice char is
     * then combined with the previous output char by one of two reflected methods, chosen by its
     * flag byte. Finally the slice is rotated left by mode, reversed when key is true, and shifted
     * down by rotation, and the result goes into output[0].
     */
    private static void decodeString(int[] params, byte[] flags, boolean key, Object[] output) {
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // params holds offset, length, rotation and mode in that order; offset plus length
            // must stay within sKeyChars or System.arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int rotation = params[2];
            int mode = params[3];
            char[] src = sKeyChars;
            Throwable failure;
            decode: {
                if (src != null) {
                    int next = sSeedA + 13;
                    sSeedB = next % 128;
                    int count;
                    char[] expanded;
                    if (next % 2 == 0) {
                        count = src.length;
                        expanded = new char[count];
                    } else {
                        count = src.length;
                        expanded = new char[count];
                    }
                    for (int i = 0; i < count; i++) {
                        char c = src[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Reflected methods are cached in ReflectionCache.methods under
                            // integer ids and are looked up only when no entry exists yet.
                            Object method = ReflectionCache.methods.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (Color.blue(0) + 54145), 10 - TextUtils.indexOf("", '0')))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        expanded[i] = charValue;
                    }
                    src = expanded;
                }

                char[] slice = new char[length];
                System.arraycopy(src, offset, slice, 0, length);

                // With null flags the per-char combining pass is skipped and the raw slice goes on
                // to rotation.
                if (flags != null) {
                    char[] flagged = new char[length];
                    cursor.index = 0;
                    char prev = '\0';
                    while (cursor.index < length) {
                        int next = sSeedB + 63;
                        sSeedA = next % 128;
                        int parity = next % 2;
                        if (flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char c = slice[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) c;
                                Object method = ReflectionCache.methods.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.red(0),
                                            (char) (54144 - TextUtils.indexOf("", '0')),
                                            TextUtils.getCapsMode("", 0, 0) + 11)).getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            flagged[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char c = slice[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) c;
                                Object method = ReflectionCache.methods.get(1377948466);
                                if (method == null) {
                                    int classOffset = TextUtils.lastIndexOf("", '0') + 1;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(classOffset,
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            flagged[position] = charValue;
                        }
                        // prev carries each output char forward, so every position depends on the
                        // one before it; position 0 is combined with '\0'.
                        prev = flagged[cursor.index];
                        try {
                            // The cursor goes to a reflected method as both arguments; the loop
                            // has no other increment, so that call is what moves cursor.index
                            // forward.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(2012645555);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        View.combineMeasuredStates(0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps errors in InvocationTargetException, so the
                            // underlying cause is thrown when present.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    int after = sSeedA + 59;
                    sSeedB = after % 128;
                    int afterParity = after % 2;
                    slice = flagged;
                }

                // Left rotation by mode: with length 5 and mode 2, "abcde" becomes "cdeab"; mode
                // has to be at most length or arraycopy throws.
                if (mode > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(slice, 0, temp, 0, length);
                    int firstPart = mode;
                    int secondPart = length - firstPart;
                    System.arraycopy(temp, 0, slice, secondPart, firstPart);
                    System.arraycopy(temp, firstPart, slice, 0, secondPart);
                }

                // Reverses the slice, e.g. "abc" becomes "cba".
                if (key) {
                    int next = sSeedB + 111;
                    sSeedA = next % 128;
                    int parity = next % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = slice[length - cursor.index - 1];
                        cursor.index++;
                    }
                    int after = sSeedB + 49;
                    sSeedA = after % 128;
                    int afterParity = after % 2;
                    slice = reversed;
                }

                if (rotation > 0) {
                    cursor.index = 0;
                    int next = sSeedB + 67;
                    sSeedA = next % 128;
                    int parity = next % 2;
                    while (cursor.index < length) {
                        // Subtracts params[2], the same value as rotation, from every char; e.g.
                        // 'd' with rotation 3 becomes 'a'.
                        slice[cursor.index] = (char) (slice[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }

                output[0] = new String(slice);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Its key pair sums to 0, so invokeDispatch builds a RemoteInput; the clock value in the third
     * slot doesn't affect the route.
     */
    static RemoteInput toRemoteInput(ReplyInput remoteInput) {
        return (RemoteInput) invokeDispatch(new Object[]{remoteInput}, -781072689, 781072689, (int) System.currentTimeMillis());
    }

    /**
     * Null in gives null out. Otherwise each element is converted in order into an array of the
     * same length, and a null element fails inside buildRemoteInput.
     */
    static RemoteInput[] toRemoteInputs(ReplyInput[] remoteInputs) {
        int zero = 2 % 2;
        int index = sIndex;
        int next = index + 107;
        sLast = next % 128;
        int parity = next % 2;

        if (remoteInputs == null) {
            index += 109;
            sLast = index % 128;
            int nullParity = index % 2;
            return null;
        }

        RemoteInput[] remoteInputsCompat = new RemoteInput[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            int step = sIndex + 51;
            sLast = step % 128;
            int stepParity = step % 2;
            remoteInputsCompat[i] = toRemoteInput(remoteInputs[i]);
        }
        return remoteInputsCompat;
    }

    static class BuilderApi {
        /**
         * Copies key, label, choices, free-form flag and extras on every API level, then adds the
         * features that newer platform levels support.
         */
        public static RemoteInput buildRemoteInput(ReplyInput remoteInput) {
            RemoteInput.Builder b = new RemoteInput.Builder(remoteInput.getResultKey())
                    .setLabel(remoteInput.getLabel())
                    .setChoices(remoteInput.getChoices())
                    .setAllowFreeFormInput(remoteInput.getAllowFreeFormInput())
                    .addExtras(remoteInput.getExtras());

            // Builder.setAllowDataType exists from API 26 and setEditChoicesBeforeSending from API
            // 29, so older devices skip those settings.
            if (Build.VERSION.SDK_INT >= 26) {
                Set<String> allowedDataTypes = remoteInput.getAllowedDataTypes2();
                if (allowedDataTypes != null) {
                    for (String type : allowedDataTypes) {
                        DataTypeApi.setAllowDataType(b, type, true);
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                EditChoiceApi.setEditChoicesBeforeSending(b, remoteInput.getEditChoicesBeforeSending2());
            }
            return b.build();
        }

        static Bundle getResultsFromIntent(Intent intent) {
            return RemoteInput.getResultsFromIntent(intent);
        }

        /**
         * remoteInputs has to be a RemoteInput[] at runtime, for example the result of
         * toRemoteInputs, or the cast throws.
         */
        static void addResultsToIntent(Object remoteInputs, Intent intent, Bundle results) {
            RemoteInput.addResultsToIntent((RemoteInput[]) remoteInputs, intent, results);
        }
    }

    static class DataTypeApi {
        /**
         * Converts through toRemoteInput first, so each call builds a new platform RemoteInput
         * just to pass to addDataResultToIntent.
         */
        static void addDataResultToIntent(ReplyInput remoteInput, Intent intent, Map<String, Uri> results) {
            RemoteInput actual = toRemoteInput(remoteInput);
            RemoteInput.addDataResultToIntent(actual, intent, results);
        }

        static Map<String, Uri> getDataResultsFromIntent(Intent intent, String remoteInputResultKey) {
            return RemoteInput.getDataResultsFromIntent(intent, remoteInputResultKey);
        }

        static RemoteInput.Builder setAllowDataType(RemoteInput.Builder builder, String mimeType, boolean allowed) {
            return builder.setAllowDataType(mimeType, allowed);
        }

        static Set<String> getAllowedDataTypes3(Object remoteInput) {
            return ((RemoteInput) remoteInput).getAllowedDataTypes();
        }
    }

    static class EditChoiceApi {
        static int getEditChoicesBeforeSending3(Object remoteInput) {
            return ((RemoteInput) remoteInput).getEditChoicesBeforeSending();
        }

        static RemoteInput.Builder setEditChoicesBeforeSending(RemoteInput.Builder builder, int editChoicesBeforeSending) {
            return builder.setEditChoicesBeforeSending(editChoicesBeforeSending);
        }
    }
}
