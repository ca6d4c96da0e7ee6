/*
 * Builds a fragment screen that shows a version line and a list of link rows, each row parsed from
 * one line of a bundled asset. onCreateView inflates the layout, fills the version text from
 * decodeText and hands the list container to loadEntries. loadEntries resolves an inflater, an
 * asset manager and a line reader through reflection, using names produced by decodeName, and
 * turns each line into an Entry with title, URL, subtitle and detail. openLink builds an Intent
 * from an entry's URL and dispatches it reflectively on a context. Both decoders read key fields
 * set by initKeys in the static initializer, and most methods step the shared static counters
 * modulo 128.
 */
package util.codec;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrotec.fido.uaf.ui.internal.util.StringUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class LinkListFragment extends BaseFragment {
    /**
     * Key values read by decodeName, where each is XORed with the same long constant and then into
     * every output char; after the final char cast only the low 16 bits of that combined XOR
     * affect the result.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    /**
     * Paired counters stepped by decodeText; each update writes (other + constant) % 128 into one
     * of them, so both stay in 0..127.
     */
    private static int phaseA;
    private static int phaseB;

    /**
     * Counter written from cursor in onCreateView, loadEntries and openLink, always reduced modulo
     * 128; the static block starts it at 1.
     */
    static int stepIndex;

    /**
     * Source table for decodeText: every element is mapped through a cached helper before a slice
     * of it is taken.
     */
    private static char[] keyChars;
    /**
     * Counter read by the instance and static methods and written back modulo 128 after the reader
     * cleanup in loadEntries and at the end of openLink.
     */
    static int cursor;

    static {
        // Runs first so the key fields are set before any call to decodeName can read them.
        initKeys();

        phaseB = 1;

        stepIndex = 1;

        keyChars = new char[]{};
    }

    /**
     * Inflates fragment_link_list without attaching it, because the container attaches the
     * returned view itself. It sets the developer TextView to linklist_version formatted with a
     * decoded string, then fills the list container through loadEntries, so every row exists
     * before the view is returned.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        int filler = 2 % 2;
        // cursor + 91 reduced modulo 128 keeps stepIndex in 0..127; for example a cursor of 40
        // gives 131 % 128 = 3.
        int step = cursor + 91;
        stepIndex = step % 128;
        int parity = step % 2;
        View view = inflater.inflate(R.layout.fragment_link_list, container, false);
        TextView textView = (TextView) view.findViewById(R.id.fragment_link_list_developer);

        Context context = requireContext();
        int[] decodeKey = {};
        byte[] decodeMask = {};
        Object[] decodeBox = new Object[1];
        decodeText(decodeKey, decodeMask, true, decodeBox);
        // The decoded string is interned and then passed as the format argument of the version
        // resource.
        String intern = ((String) decodeBox[0]).intern();
        textView.setText(
                StringUtils.getString(context, R.string.linklist_version, intern)
        );

        // This LinearLayout receives one inflated row per entry from loadEntries.
        LinearLayout linksLayout = (LinearLayout) view.findViewById(R.id.fragment_link_list_list);
        loadEntries(linksLayout);
        int endStep = cursor + 47;
        stepIndex = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
        return view;
    }

    /**
     * Reads every line of an asset into an Entry and adds one row per entry to linksLayout. An
     * IOException raised while opening, reading or closing the asset is reported, and the rows
     * parsed before it are still shown. Any other Throwable, checked ones from reflection
     * included, leaves through rethrow unchanged. A line that Entry cannot split into four parts
     * ends the whole method with that exception.
     */
    private void loadEntries(LinearLayout linksLayout) {
        try {
            int filler = 2 % 2;
            List<Entry> entries = new ArrayList<>();
            // This context is the receiver of the reflective calls below and is also handed to
            // every row's click listener.
            Context context = getContext();
            int[] keyParams = {};
            byte[] keyMask = {};
            Object[] keyOut = new Object[1];
            decodeText(keyParams, keyMask, true, keyOut);
            String inflaterKey = ((String) keyOut[0]).intern();
            int step = cursor + 119;
            stepIndex = step % 128;
            int parity = step % 2;

            LayoutInflater inflater;
            try {
                // The decoded key is the single String argument of the reflective call that yields
                // the inflater.
                Object[] argsArr = {inflaterKey};
                double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int decryptSize = -820382936 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
                char[] decryptPrefix = {};
                char[] decryptSuffix = {};
                // Thread priorities lie between -20 and 19, so adding 20 gives 0..39 and shifting
                // right by 6 yields 0.
                char decryptMid = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char[] decryptSub = {};
                Object[] decryptOut = new Object[1];
                decodeName(decryptSize, decryptPrefix, decryptSuffix, decryptMid, decryptSub, decryptOut);
                // The class and its method are found by decoded names; the method takes one
                // String, is invoked on context, and its result is cast to LayoutInflater.
                Class<?> factoryClass = Class.forName((String) decryptOut[0]);

                int methodSize = TextUtils.indexOf("", '0', 0, 0) + 1;
                char[] methodPrefix = {};
                char[] methodSuffix = {};
                char methodMid = (char) (TextUtils.getOffsetBefore("", 0) + 19291);
                char[] methodSub = {};
                Object[] methodOut = new Object[1];
                decodeName(methodSize, methodPrefix, methodSuffix, methodMid, methodSub, methodOut);
                inflater = (LayoutInflater) factoryClass.getMethod((String) methodOut[0], String.class)
                        .invoke(context, argsArr);
            } catch (Throwable throwable) {
                // Method.invoke wraps an exception thrown by the callee in
                // InvocationTargetException. Rethrowing the cause lets the original exception,
                // such as an IOException, reach the handlers below. Exceptions without a cause,
                // such as ClassNotFoundException, are rethrown as they are.
                Throwable cause = throwable.getCause();
                if (cause != null) throw cause;
                throw throwable;
            }

            AssetManager assets;
            try {
                int size = -820382936 - TextUtils.getCapsMode("", 0, 0);
                char[] prefix = {};
                char[] suffix = {};
                // The pressed-state duration is far below 65536, so the shift yields 0 here.
                char mid = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] sub = {};
                Object[] outArr = new Object[1];
                decodeName(size, prefix, suffix, mid, sub, outArr);
                Class<?> clazz = Class.forName((String) outArr[0]);

                float complexToFloat = TypedValue.complexToFloat(0);
                int decryptSize = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1743081132;
                char[] decryptPrefix = {};
                char[] decryptSuffix = {};
                char decryptMid = (char) (android.os.Process.getGidForName("") + 1);
                char[] decryptSub = {};
                Object[] decryptOut = new Object[1];
                decodeName(decryptSize, decryptPrefix, decryptSuffix, decryptMid, decryptSub, decryptOut);
                // A null parameter-type array selects a no-argument method, which is invoked on
                // context and cast to AssetManager.
                assets = (AssetManager) clazz.getMethod((String) decryptOut[0], (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) throw cause;
                throw throwable;
            }

            // each line of the asset becomes one entry
            try {
                // The asset bytes are decoded with the platform default charset through
                // InputStreamReader.
                InputStreamReader assetStream = new InputStreamReader(assets.open(""));
                Object reader;
                try {
                    Object[] params = {assetStream};
                    int decryptSize = TextUtils.getCapsMode("", 0, 0);
                    char[] decryptPrefix = {};
                    char[] decryptSuffix = {};
                    char decryptMid = (char) TextUtils.indexOf("", "");
                    char[] decryptSub = {};
                    Object[] decryptOut = new Object[1];
                    decodeName(decryptSize, decryptPrefix, decryptSuffix, decryptMid, decryptSub, decryptOut);
                    // The reader is built through the decoded class's public constructor that
                    // takes a Reader, so it wraps assetStream. It is held as Object, so every
                    // later call on it goes through reflection.
                    reader = Class.forName((String) decryptOut[0]).getDeclaredConstructor(Reader.class)
                            .newInstance(params);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) throw cause;
                    throw ex;
                }
                try {
                    // Each pass invokes a no-argument method of the reader's class on the reader.
                    // A null result ends the loop, and each non-null line becomes one Entry in
                    // file order.
                    while (true) {
                        String line;
                        try {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int decryptSize = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1;
                            char[] decryptPrefix = {};
                            char[] decryptSuffix = {};
                            // Same priority shift as above: the sum stays in 0..39, so the char is
                            // 0.
                            char decryptMid = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char[] decryptSub = {};
                            Object[] decryptOut = new Object[1];
                            decodeName(decryptSize, decryptPrefix, decryptSuffix, decryptMid, decryptSub, decryptOut);
                            Class<?> clazz = Class.forName((String) decryptOut[0]);

                            int decryptSize2 = ViewConfiguration.getWindowTouchSlop() >> 8;
                            char[] decryptPrefix2 = {};
                            char[] decryptSuffix2 = {};
                            char decryptMid2 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            char[] decryptSub2 = {};
                            Object[] decryptOut2 = new Object[1];
                            decodeName(decryptSize2, decryptPrefix2, decryptSuffix2, decryptMid2, decryptSub2, decryptOut2);
                            line = (String) clazz.getMethod((String) decryptOut2[0], (Class<?>[]) null)
                                    .invoke(reader, (Object[]) null);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) throw cause;
                            throw throwable;
                        }
                        if (line == null) {
                            break;
                        }
                        entries.add(new Entry(line));
                    }
                } catch (Throwable failure) {
                    try {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // complexToFraction(0, 0, 0) is 0, so the sign term adds nothing and s1 is
                        // exactly 1858204060.
                        int s1 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1858204060;
                        char[] prefix = {};
                        char[] suffix = {};
                        // TextUtils.indexOf finds nothing in the range 0..0 and returns -1, so
                        // mid2 is 22862.
                        char mid2 = (char) (22861 - TextUtils.indexOf("", '0', 0, 0));
                        char[] sub = {};
                        Object[] outArr = new Object[1];
                        decodeName(s1, prefix, suffix, mid2, sub, outArr);
                        Reader.class.getMethod((String) outArr[0], (Class<?>[]) null).invoke(reader, (Object[]) null);
                    } catch (Throwable closeError) {
                        try {
                            Throwable cause = closeError.getCause();
                            if (cause != null) throw cause;
                            throw closeError;
                        } catch (Throwable suppressed) {
                            try {
                                Object[] suppressedArgs = {suppressed};
                                Throwable.class.getMethod("addSuppressed", Throwable.class)
                                        .invoke(failure, suppressedArgs);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) throw cause;
                                throw throwable;
                            }
                        }
                    }
                    // Rethrown after cleanup; an IOException cause lands in the handler at the end
                    // of the outer try, any other Throwable leaves the method.
                    throw failure;
                }
                // After a normal end of input, stepIndex + 27 modulo 128 goes into cursor, and the
                // parity of that sum picks between two ways of computing the decodeName inputs for
                // the final no-argument Reader call.
                int closeStep = stepIndex + 27;
                cursor = closeStep % 128;
                try {
                    if (closeStep % 2 != 0) {
                        int s6 = 1858204108 / AndroidCharacter.getMirror('\u0011');
                        char[] prefix = {};
                        char[] suffix = {};
                        char mid = (char) (132 >> ViewConfiguration.getScrollDefaultDelay() * 101);
                        char[] sub = {};
                        Object[] outArr = new Object[1];
                        decodeName(s6, prefix, suffix, mid, sub, outArr);
                        Reader.class.getMethod((String) outArr[0], (Class<?>[]) null).invoke(reader, (Object[]) null);
                    } else {
                        // '0' has no mirror form, so getMirror returns it unchanged (48) and next
                        // is 1858204060. With the scroll delay below 65536 the shift adds 0 and
                        // mid is 22862, the same inputs as in the failure handler.
                        int next = 1858204108 - AndroidCharacter.getMirror('0');
                        char[] prefix = {};
                        char[] suffix = {};
                        char mid = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 22862);
                        char[] sub = {};
                        Object[] outArr = new Object[1];
                        decodeName(next, prefix, suffix, mid, sub, outArr);
                        Reader.class.getMethod((String) outArr[0], (Class<?>[]) null).invoke(reader, (Object[]) null);
                    }
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) throw cause;
                    throw throwable;
                }
            } catch (IOException ioException) {
                // Two strings are decoded and ErrorLog.report is called with no arguments. Entries
                // added before the IOException stay in the list and are rendered below.
                int[] firstParams = {};
                byte[] firstMask = {};
                Object[] firstOut = new Object[1];
                decodeText(firstParams, firstMask, true, firstOut);
                String firstText = (String) firstOut[0];
                int[] secondParams = {};
                Object[] secondOut = new Object[1];
                decodeText(secondParams, null, true, secondOut);
                String secondText = (String) secondOut[0];
                ErrorLog.report();
            }

            // Each row is inflated against linksLayout for layout parameters but not attached. The
            // title is set, the button gets a ContextClickListener holding the entry and context,
            // and the row is added at the end.
            for (Entry entry : entries) {
                View entryView = inflater.inflate(R.layout.fragment_link_list_entry, linksLayout, false);
                TextView title = (TextView) entryView.findViewById(R.id.fragment_link_list_entry_title);
                title.setText(Entry.titleOf(entry));
                View buttonView = entryView.findViewById(R.id.fragment_link_list_entry_button);
                buttonView.setOnClickListener(new ContextClickListener(entry, context));
                String description;
                // A subtitle that is present and non-empty selects linklist_description with
                // subtitle and detail. A null or empty subtitle selects
                // linklist_description_noSubtitle with detail only. For example, a subtitle of ""
                // takes the second format.
                if (Entry.subtitleOf(entry) != null) {
                    int subtitleStep = cursor + 101;
                    stepIndex = subtitleStep % 128;
                    int subtitleParity = subtitleStep % 2;
                    if (!Entry.subtitleOf(entry).isEmpty()) {
                        description = StringUtils.getString(requireContext(), R.string.linklist_description,
                                Entry.subtitleOf(entry), Entry.detailOf(entry));
                        int doneStep = cursor + 39;
                        stepIndex = doneStep % 128;
                        int doneParity = doneStep % 2;
                    } else {
                        description = StringUtils.getString(requireContext(),
                                R.string.linklist_description_noSubtitle, Entry.detailOf(entry));
                    }
                } else {
                    description = StringUtils.getString(requireContext(),
                            R.string.linklist_description_noSubtitle, Entry.detailOf(entry));
                }
                TextView desc = (TextView) entryView.findViewById(R.id.fragment_link_list_entry_description);
                desc.setText(description);
                // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so each row fills the
                // width and wraps its content height.
                linksLayout.addView(entryView, new LinearLayout.LayoutParams(-1, -2));
            }
        } catch (Throwable throwable) {
            // rethrow throws the original Throwable without wrapping it, so callers see the exact
            // exception type even when it is checked.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds an Intent whose action is a decoded string and whose data is the entry's URL parsed
     * with Uri.parse. The Intent is then passed as the single argument of a method, found by
     * decoded class and method names, invoked on context. Failures from the callee are unwrapped
     * and rethrown unchanged.
     */
    static void openLink(Entry entry, Context context) {
        try {
            int filler = 2 % 2;
            int[] actionParams = {};
            byte[] actionMask = {};
            Object[] actionOut = new Object[1];
            decodeText(actionParams, actionMask, false, actionOut);
            String action = ((String) actionOut[0]).intern();
            Intent intent = new Intent(action);
            intent.setData(Uri.parse(Entry.urlOf(entry)));
            int step = cursor + 81;
            stepIndex = step % 128;
            int parity = step % 2;
            try {
                Object[] args = {intent};
                int decryptSize = -820382936 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] decryptPrefix = {};
                char[] decryptSuffix = {};
                char decryptMid = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                char[] decryptSub = {};
                Object[] decryptOut = new Object[1];
                decodeName(decryptSize, decryptPrefix, decryptSuffix, decryptMid, decryptSub, decryptOut);
                Class<?> clazz = Class.forName((String) decryptOut[0]);

                int decryptSize2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1521068762;
                char[] decryptPrefix2 = {};
                char[] decryptSuffix2 = {};
                char decryptMid2 = (char) (View.MeasureSpec.getMode(0) + 63267);
                char[] decryptSub2 = {};
                Object[] decryptOut2 = new Object[1];
                decodeName(decryptSize2, decryptPrefix2, decryptSuffix2, decryptMid2, decryptSub2, decryptOut2);
                clazz.getMethod((String) decryptOut2[0], Intent.class).invoke(context, args);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) throw cause;
                throw throwable;
            }
            // Steps cursor only after the reflective dispatch returns, so a failing dispatch
            // leaves cursor unchanged.
            int endStep = stepIndex + 105;
            cursor = endStep % 128;
            int endParity = endStep % 2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rebuilds a string of src.length chars; an empty src yields an empty string. It copies mul
     * and sub into working tables and mixes mid and size into them, so mul needs at least one
     * element and sub at least three. For each position, cached helpers derive tag and idx0 from
     * the loopObj state, update that state and mix table values. The output char is the updated
     * table entry XORed with the source char and the key fields.
     */
    static void decodeName(int size, char[] src, char[] mul, char mid, char[] sub, Object[] out) {
        try {
            // loopObj carries the loop position (channel) and a tag value shared with the
            // reflective helpers; the loop itself advances channel by exactly one per pass.
            ColorCode loopObj = new ColorCode();
            int outerSize = mul.length;
            char[] out1 = new char[outerSize];
            int len4 = sub.length;
            char[] out2 = new char[len4];
            System.arraycopy(mul, 0, out1, 0, outerSize);
            System.arraycopy(sub, 0, out2, 0, len4);
            out1[0] ^= mid;
            out2[2] += (char) size;

            int len3 = src.length;
            char[] result = new char[len3];
            loopObj.channel = 0;
            while (loopObj.channel < len3) {
                int tag;
                int idx0;
                // helper methods are resolved once and cached by key
                try {
                    Object[] args0 = {loopObj};
                    // Cache keys are fixed per call site, so a key must always map to a method
                    // with the same parameter types; the helper is resolved by resolveClass only
                    // on the first miss.
                    Object m = ReflectionCache.cache.get(-1010293658);
                    if (m == null) {
                        m = ((Class<?>) ReflectionCache.resolveClass(TextUtils.getTrimmedLength(""),
                                (char) (-16723071 - Color.rgb(0, 0, 0)),
                                11 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, m);
                    }
                    tag = (Integer) ((Method) m).invoke(null, args0);

                    Object[] args1 = {loopObj};
                    Object m1 = ReflectionCache.cache.get(-1221644571);
                    if (m1 == null) {
                        int s = android.os.Process.myPid() >> 22;
                        char ch = (char) (54144 - TextUtils.lastIndexOf("", '0'));
                        long pos = ExpandableListView.getPackedPositionForGroup(0);
                        m1 = ((Class<?>) ReflectionCache.resolveClass(s, ch,
                                (pos < 0L ? -1 : pos == 0L ? 0 : 1) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, m1);
                    }
                    idx0 = (Integer) ((Method) m1).invoke(null, args1);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
                // channel % 4 cycles through 0..3, so out1 needs four entries once src has four or
                // more chars. The product is computed in int.
                int weighted = out1[loopObj.channel % 4] * 32718;
                char chIdx = out2[tag];
                try {
                    Object[] args2 = new Object[3];
                    args2[2] = (int) chIdx;
                    args2[1] = weighted;
                    args2[0] = loopObj;
                    Object m = ReflectionCache.cache.get(2000121538);
                    if (m == null) {
                        int tmp = TextUtils.indexOf("", "", 0);
                        long childPos = ExpandableListView.getPackedPositionForChild(0, 0);
                        m = ((Class<?>) ReflectionCache.resolveClass(tmp,
                                (char) (54144 - (childPos < 0L ? -1 : childPos == 0L ? 0 : 1)),
                                TextUtils.indexOf("", "", 0) + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, m);
                    }
                    ((Method) m).invoke(null, args2);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
                // This reads out1[idx0] before it is overwritten below, so the mix uses the
                // previous table value.
                int weighted2 = out1[idx0] * 32718;
                char chIdx2 = out2[tag];
                char mixed;
                try {
                    Object[] args3 = new Object[2];
                    args3[1] = (int) chIdx2;
                    args3[0] = weighted2;
                    Object m = ReflectionCache.cache.get(600798867);
                    if (m == null) {
                        int val2 = -1 - TextUtils.lastIndexOf("", '0', 0);
                        float f = ViewConfiguration.getScrollFriction();
                        m = ((Class<?>) ReflectionCache.resolveClass(val2,
                                (char) ((f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 54144),
                                TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, m);
                    }
                    mixed = (Character) ((Method) m).invoke(null, args3);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
                // The mixed value goes back into out2 and the state tag into out1 at idx0, so
                // later passes see the updated tables. The XOR on the next line uses the new
                // out1[idx0].
                out2[idx0] = mixed;
                out1[idx0] = loopObj.tag;
                int index = loopObj.channel;
                char source = src[loopObj.channel];
                // Each key field is XORed with the same constant and folded into the char; the
                // final cast keeps only the low 16 bits of the whole expression.
                result[index] = (char) (int) (out1[idx0] ^ source
                        ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                        ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));

                loopObj.channel++;
            }

            out[0] = new String(result);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * params must hold at least four ints, read as offset, length, shift amount and rotation.
     * Every keyChars element is mapped, then length chars from offset are taken and transformed in
     * a fixed order: mask decoding, left rotation, reversal and subtraction of the shift. Changing
     * that order changes the output.
     */
    static void decodeText(int[] params, byte[] mask, boolean reverse, Object[] out) {
        try {
            int filler = 2 % 2;
            ScanFrame scanFrame = new ScanFrame();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotate = params[3];

            // base keys -> chars
            char[] baseChars = keyChars;
            // The mapped copy replaces baseChars only, so keyChars keeps its original contents
            // across calls.
            if (baseChars != null) {
                int count = baseChars.length;
                char[] keys = new char[count];
                for (int m = 0; m < count; m++) {
                    char k = baseChars[m];
                    char mapped;
                    try {
                        Object[] objArr0 = {(int) k};
                        Object cachedMethod = ReflectionCache.cache.get(-61461636);
                        if (cachedMethod == null) {
                            int argb = Color.argb(0, 0, 0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            cachedMethod = ((Class<?>) ReflectionCache.resolveClass(argb,
                                    (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    View.resolveSize(0, 0) + 11)).getMethod("", int.class);
                            ReflectionCache.cache.put(-61461636, cachedMethod);
                        }
                        mapped = (Character) ((Method) cachedMethod).invoke(null, objArr0);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    keys[m] = mapped;
                }
                baseChars = keys;
            }

            // slice
            char[] slice = new char[length];
            // offset + length must not exceed the table length, or arraycopy throws
            // IndexOutOfBoundsException; a negative length already fails when the slice array is
            // allocated.
            System.arraycopy(baseChars, offset, slice, 0, length);

            // masked slice
            if (mask != null) {
                // mask must be at least length long. A mask value of 1 selects one two-argument
                // helper and any other value selects another. Both take the current slice char and
                // prev, the previously decoded char, which starts at '\0', so each char depends on
                // the one before it and decoding must run left to right.
                char[] temp = new char[length];
                scanFrame.frameId = 0;
                int maskStep = phaseA + 85;
                phaseB = maskStep % 128;
                if (maskStep % 2 == 0) {
                    int unusedRemainder = 3 % 4;
                }
                char prev = '\0';
                while (scanFrame.frameId < length) {
                    if (mask[scanFrame.frameId] == 1) {
                        int flagStep = phaseB + 107;
                        phaseA = flagStep % 128;
                        int flagParity = flagStep % 2;
                        int id = scanFrame.frameId;
                        char run = slice[scanFrame.frameId];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) prev;
                            args[0] = (int) run;
                            Object meth = ReflectionCache.cache.get(-1142011468);
                            if (meth == null) {
                                meth = ((Class<?>) ReflectionCache.resolveClass(-16777216 - Color.rgb(0, 0, 0),
                                        (char) (KeyEvent.normalizeMetaState(0) + 54145), Color.blue(0) + 11))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(-1142011468, meth);
                            }
                            decoded = (Character) ((Method) meth).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) throw cause;
                            throw t;
                        }
                        temp[id] = decoded;
                    } else {
                        int id1 = scanFrame.frameId;
                        char run1 = slice[scanFrame.frameId];
                        char decoded1;
                        try {
                            Object[] inputs1 = new Object[2];
                            inputs1[1] = (int) prev;
                            inputs1[0] = (int) run1;
                            Object key1 = ReflectionCache.cache.get(1377948466);
                            if (key1 == null) {
                                int trimmedLength = TextUtils.getTrimmedLength("");
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                key1 = ((Class<?>) ReflectionCache.resolveClass(trimmedLength,
                                        (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(1377948466, key1);
                            }
                            decoded1 = (Character) ((Method) key1).invoke(null, inputs1);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) throw cause;
                            throw t;
                        }
                        temp[id1] = decoded1;
                    }
                    // The decoded char, not the raw slice char, becomes prev for the next
                    // position.
                    prev = temp[scanFrame.frameId];

                    try {
                        // frameId is not incremented anywhere else in this loop, so the loop ends
                        // only if this helper advances it.
                        Object[] frames = {scanFrame, scanFrame};
                        Object cache2 = ReflectionCache.cache.get(2012645555);
                        if (cache2 == null) {
                            cache2 = ((Class<?>) ReflectionCache.resolveClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                    10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(2012645555, cache2);
                        }
                        ((Method) cache2).invoke(null, frames);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                }
                slice = temp;
            }

            // rotate
            if (rotate > 0) {
                // Rotates left by rotate places, which must not exceed length. For example,
                // "abcde" with rotate 2 gives pivot 3: "ab" moves to positions 3..4 and "cde" to
                // 0..2, giving "cdeab".
                char[] tempL = new char[length];
                System.arraycopy(slice, 0, tempL, 0, length);
                int pivot = length - rotate;
                System.arraycopy(tempL, 0, slice, pivot, rotate);
                System.arraycopy(tempL, rotate, slice, 0, pivot);
            }

            // reverse (boolean flag)
            if (reverse) {
                // rev[i] takes slice[length - 1 - i], so "abc" becomes "cba". When reverseStep is
                // even the copy starts at index 1, and rev[0] keeps its default '\0'.
                int reverseStep = phaseA + 77;
                phaseB = reverseStep % 128;
                char[] rev;
                if (reverseStep % 2 == 0) {
                    rev = new char[length];
                    scanFrame.frameId = 1;
                } else {
                    rev = new char[length];
                    scanFrame.frameId = 0;
                }
                while (scanFrame.frameId < length) {
                    rev[scanFrame.frameId] = slice[length - scanFrame.frameId - 1];
                    scanFrame.frameId++;
                }
                int doneStep = phaseB + 85;
                phaseA = doneStep % 128;
                if (doneStep % 2 != 0) {
                    int unusedRemainder = 4 % 4;
                }
                slice = rev;
            }

            // key shift mode
            if (shift > 0) {
                scanFrame.frameId = 0;
                while (scanFrame.frameId < length) {
                    slice[scanFrame.frameId] = (char) (slice[scanFrame.frameId] - params[2]);
                    scanFrame.frameId++;
                }
            }

            out[0] = new String(slice);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets the three key fields read by decodeName; the static initializer calls it before any
     * other static field is assigned.
     */
    static void initKeys() {
        xorKeyLong = -1881291483650439746L;
        xorKeyInt = -166967874;
        xorKeyChar = (char) 19792;
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as it is while the
     * compiler treats the call as unchecked. The RuntimeException return type exists only so
     * callers can write throw rethrow(t); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One link row parsed from a text line. Its four strings are read only through the static
     * accessors, which also step this class's counters modulo 128.
     */
    static final class Entry {

        /**
         * Counters stepped by decodeBlock and the accessors; each write is reduced modulo 128, and
         * the static block starts cursorB and accessStep at 1.
         */
        private static int cursorA;
        private static int cursorB;
        private static int accessCounter;
        private static int accessStep;

        static {
            cursorB = 1;
            accessStep = 1;
        }

        private String title;
        private String url;
        private String subtitle;
        private String detail;

        /**
         * Input table read by decodeBlock at pos + i; with one element, decodeBlock only works for
         * pos 0 and len up to 1.
         */
        private static char[] maskChars;

        /**
         * Seed passed on every pass to the mixing helper in decodeBlock.
         */
        private static long maskSeed;

        static {
            maskChars = new char[]{436};
            maskSeed = -8980331394067497044L;
        }

        /**
         * The first loop widens maskChars[pos + i] to a long through one helper. A second helper
         * mixes it with the position, maskSeed and ch into masked[i], and a third advances the
         * Counter. The second loop narrows each long to a char. pos + len must stay within
         * maskChars, and a len of 0 gives an empty string.
         */
        private static void decodeBlock(int pos, char ch, int len, Object[] out) {
            try {
                int filler = 2 % 2;
                Counter blockCursor = new Counter();
                long[] masked = new long[len];
                blockCursor.position = 0;
                while (blockCursor.position < len) {
                    int step = cursorA + 39;
                    cursorB = step % 128;
                    int parity = step % 2;
                    int index = blockCursor.position;
                    char source = maskChars[pos + blockCursor.position];
                    long widened;
                    try {
                        Object[] objArr1 = {(int) source};
                        Object cachedMethod = ReflectionCache.cache.get(-61670173);
                        if (cachedMethod == null) {
                            int alpha = Color.alpha(0);
                            char value = (char) (54145 - (android.os.Process.myTid() >> 22));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            cachedMethod = ((Class<?>) ReflectionCache.resolveClass(alpha, value,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, cachedMethod);
                        }
                        widened = (Long) ((Method) cachedMethod).invoke(null, objArr1);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    long position = blockCursor.position;
                    long seed = maskSeed;
                    long mixed;
                    try {
                        Object[] objArr2 = new Object[4];
                        objArr2[3] = (int) ch;
                        objArr2[2] = seed;
                        objArr2[1] = position;
                        objArr2[0] = widened;
                        Object cachedMethod = ReflectionCache.cache.get(1857306722);
                        if (cachedMethod == null) {
                            cachedMethod = ((Class<?>) ReflectionCache.resolveClass(TextUtils.getTrimmedLength(""),
                                    (char) (AndroidCharacter.getMirror('0') + 54097),
                                    11 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, cachedMethod);
                        }
                        mixed = (Long) ((Method) cachedMethod).invoke(null, objArr2);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    masked[index] = mixed;
                    try {
                        Object[] objArr3 = {blockCursor, blockCursor};
                        // This key is shared with the lookup in the second loop; whichever loop
                        // misses first stores the method, and both need the same (Object, Object)
                        // signature.
                        Object cachedMethod = ReflectionCache.cache.get(-281088283);
                        if (cachedMethod == null) {
                            int gid = -1 - android.os.Process.getGidForName("");
                            char value = (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            cachedMethod = ((Class<?>) ReflectionCache.resolveClass(gid, value,
                                    12 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, cachedMethod);
                        }
                        ((Method) cachedMethod).invoke(null, objArr3);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                }
                char[] out3 = new char[len];
                blockCursor.position = 0;
                // The first pass of the output loop uses cursorA + 31 and later passes cursorA +
                // 37, because step is reassigned at the end of each pass.
                int step = cursorA + 31;
                while (true) {
                    cursorB = step % 128;
                    int parity = step % 2;
                    if (blockCursor.position >= len) {
                        out[0] = new String(out3);
                        return;
                    }
                    // Narrowing the long to char keeps only its low 16 bits.
                    out3[blockCursor.position] = (char) (int) masked[blockCursor.position];
                    try {
                        Object[] objArr3 = {blockCursor, blockCursor};
                        Object cachedMethod3 = ReflectionCache.cache.get(-281088283);
                        if (cachedMethod3 == null) {
                            cachedMethod3 = ((Class<?>) ReflectionCache.resolveClass(
                                    ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) (54144 - TextUtils.indexOf("", '0', 0)),
                                    11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, cachedMethod3);
                        }
                        ((Method) cachedMethod3).invoke(null, objArr3);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    step = cursorA + 37;
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Returns the stored URL and steps accessCounter and then accessStep, each modulo 128.
         */
        static String urlOf(Entry entry) {
            int filler = 2 % 2;
            int step = accessStep + 79;
            int next = step % 128;
            accessCounter = next;
            int parity = step % 2;
            String url = entry.url;
            if (parity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            next += 19;
            accessStep = next % 128;
            int endParity = next % 2;
            return url;
        }

        /**
         * Returns the stored title after setting accessStep to accessCounter + 15 modulo 128.
         */
        static String titleOf(Entry entry) {
            int filler = 2 % 2;
            int step = accessCounter + 15;
            accessStep = step % 128;
            int parity = step % 2;
            String title = entry.title;
            if (parity == 0) {
                int failure = 89 / 0;
            }
            return title;
        }

        /**
         * Returns the stored detail; accessStep is set from accessCounter + 29, and accessCounter
         * from that result + 123, both modulo 128.
         */
        static String detailOf(Entry entry) {
            int filler = 2 % 2;
            int step = accessCounter + 29;
            int next = accessStep = step % 128;
            int parity = step % 2;
            String detail = entry.detail;
            int endStep = next + 123;
            accessCounter = endStep % 128;
            if (endStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return detail;
        }

        /**
         * Both writes to accessCounter derive from the single read of accessStep, and the second
         * overwrites the first. For example, accessStep 1 leaves accessCounter at 78, not 106.
         */
        static String subtitleOf(Entry entry) {
            int filler = 2 % 2;
            int current = accessStep;
            int step = current + 105;
            accessCounter = step % 128;
            int parity = step % 2;
            String subtitle = entry.subtitle;
            int endStep = current + 77;
            accessCounter = endStep % 128;
            int endParity = endStep % 2;
            return subtitle;
        }

        /**
         * The string from decodeBlock is used as a regular expression for String.split. Parts 0 to
         * 3 become title, URL, subtitle and detail, and parts beyond four are ignored. split
         * without a limit drops trailing empty strings, so a line whose subtitle and detail are
         * both empty yields fewer than four parts and throws ArrayIndexOutOfBoundsException.
         */
        private Entry(String str) {
            int first = ViewConfiguration.getEdgeSlop() >> 16;
            float complexToFloat = TypedValue.complexToFloat(0);
            char middle = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int last = 1 - TextUtils.getTrimmedLength("");
            Object[] decName = new Object[1];
            decodeBlock(first, middle, last, decName);
            String[] split = str.split(((String) decName[0]).intern());

            this.title = split[0];
            this.url = split[1];
            this.subtitle = split[2];
            this.detail = split[3];
        }

        /**
         * Same unchecked rethrow as in the outer class, kept here for decodeBlock's handler.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
