/*
 * Reduces a URL's host to a shorter domain: getDomainName parses the URL with java.net.URI, splits
 * the host and walks its labels from the right. It keeps the trailing label or two plus one more
 * label when a label matches a seven-entry suffix list, and otherwise returns the host as it is.
 * Every string it needs (the seven suffixes, the split pattern and the text inserted between
 * labels) comes from decryptString, which reads a slice of cipherChars and maps each char through
 * reflectively loaded methods cached in ReflectionCache.methodCache. The static flow counters are
 * rewritten modulo 128 and shared across all calls.
 */
package com.welrotec.fido.uaf.internal.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class UrlUtils {
    private static int flowIndex;
    private static int flowCounter = 1;
    private static int flowBase = 1;
    private static int flowNext = 0;
    /**
     * Passed unchanged into the per-char mixing step of decryptString as one of its four
     * arguments.
     */
    private static long cipherKey = 4961741784345121321L;
    /**
     * Source chars for decryptString; each call reads j chars starting at offset i.
     */
    private static char[] cipherChars = {};

    public static String getDomainName(String url) {
        // Each suffix is read from its own slice of cipherChars; the three decryptString arguments
        // are the offset, the key char and the length.
        String[] commonSuffixes = new String[7];

        Object[] listObject = new Object[1];
        decryptString(KeyEvent.normalizeMetaState(0), (char) (ViewConfiguration.getTapTimeout() >> 16), 3 - (android.os.Process.myTid() >> 22), listObject);
        commonSuffixes[0] = ((String) listObject[0]).intern();

        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        listObject = new Object[1];
        decryptString(4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                4 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), listObject);
        commonSuffixes[1] = ((String) listObject[0]).intern();

        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        listObject = new Object[1];
        decryptString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), listObject);
        commonSuffixes[2] = ((String) listObject[0]).intern();

        listObject = new Object[1];
        decryptString(Color.alpha(0) + 9, (char) (5797 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), (ViewConfiguration.getTapTimeout() >> 16) + 3, listObject);
        commonSuffixes[3] = ((String) listObject[0]).intern();

        long threadTime = SystemClock.currentThreadTimeMillis();
        listObject = new Object[1];
        decryptString(Drawable.resolveOpacity(0, 0) + 12, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 62777),
                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2, listObject);
        commonSuffixes[4] = ((String) listObject[0]).intern();

        long packedPositionAgain = ExpandableListView.getPackedPositionForGroup(0);
        listObject = new Object[1];
        decryptString(15 - TextUtils.getOffsetAfter("", 0), (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                (packedPositionAgain < 0L ? -1 : packedPositionAgain == 0L ? 0 : 1) + 3, listObject);
        commonSuffixes[5] = ((String) listObject[0]).intern();

        listObject = new Object[1];
        decryptString(18 - Color.blue(0), (char) (6222 - TextUtils.getOffsetAfter("", 0)), 2 - android.os.Process.getGidForName(""), listObject);
        commonSuffixes[6] = ((String) listObject[0]).intern();

        // A fixed-size list view, used here only for contains, which compares with String.equals
        // and so is case-sensitive.
        List<String> commonTLDs = Arrays.asList(commonSuffixes);
        String domain;

        try {
            // A string URI cannot parse gives null through the catch, and getHost also returns
            // null when the URI has no host part, for example a relative reference.
            domain = new URI(url).getHost();
        } catch (final URISyntaxException ex) {
            return null;
        }
        if (domain == null) {
            flowCounter = (flowIndex + 101) % 128;
            return null;
        }
        listObject = new Object[1];
        decryptString(View.MeasureSpec.getMode(0) + 21, (char) (55915 - KeyEvent.keyCodeFromString("")), 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16), listObject);
        // String.split treats its argument as a regular expression and drops trailing empty
        // strings.
        String[] parts = domain.split(((String) listObject[0]).intern());
        int last = parts.length - 1;
        // A host of one or two labels is returned unchanged.
        if (parts.length > 2) {
            StringBuilder finalUrl = new StringBuilder();
            flowIndex = (flowCounter + 67) % 128;

            int counter = 0;
            while (true) {
                int index = last - counter;
                // Labels are prepended from the right, each preceded by the inserted joiner text,
                // so finalUrl grows as joiner+label, then joiner+label+joiner+label.
                finalUrl.insert(0, parts[index]);

                float minVolume = AudioTrack.getMinVolume();
                listObject = new Object[1];
                decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23, (char) (ImageFormat.getBitsPerPixel(0) + 1), 1 - (ViewConfiguration.getEdgeSlop() >> 16), listObject);
                finalUrl.insert(0, ((String) listObject[0]).intern());

                // Example with parts [a, b, c, d]: if d is a suffix, c is prepended and the result
                // is c, joiner, d; if only c is a suffix, b is prepended before the leading
                // joiner, giving b, joiner, c, joiner, d.
                if (!commonTLDs.contains(parts[index])) {
                    if (++counter < 2) {
                        continue;
                    }
                    // two labels outside the known suffixes: keep the whole host
                    break;
                }
                flowIndex = (flowCounter + 51) % 128;
                // last - (counter + 1) is at least 0 because parts has more than two labels and
                // counter is at most 1 here.
                finalUrl.insert(0, parts[last - (counter + 1)]);
                domain = finalUrl.toString();
                break;
            }
        }
        return domain;
    }

    // Decodes j chars starting at offset i of cipherChars; the steps are looked up by reflection.
    private static void decryptString(int i, char d, int j, Object[] listObject) {
        // All throwables, checked ones included, are rethrown undeclared through sneakyThrow.
        try {
            // The loop index lives in ScanOptions.timeoutMs; this method never increments it, so
            // each pass relies on the method invoked with this object to move it forward.
            ScanOptions flowIndex = new ScanOptions();
            // The first pass stores one long per char; the second pass narrows each to a char.
            long[] keyword = new long[j];
            flowIndex.timeoutMs = 0;
            flowNext = (flowBase + 119) % 128;
            while (flowIndex.timeoutMs < j) {
                int ammendedMsg = flowIndex.timeoutMs;
                // Reads cipherChars[i + k] for k from 0 to j - 1, so i + j must not exceed
                // cipherChars.length.
                char p = cipherChars[i + flowIndex.timeoutMs];
                long decoded;
                try {
                    Object method = ReflectionCache.methodCache.get(-61670173);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                (char) (54145 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                11 - View.MeasureSpec.getSize(0))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, method);
                    }
                    // The first reflective step maps the source char to a long.
                    decoded = (Long) ((Method) method).invoke(null, (int) p);
                } catch (Throwable t0) {
                    final Throwable cause = t0.getCause();
                    if (null != cause) {
                        throw cause;
                    }
                    throw t0;
                }

                long mixed;
                try {
                    Object method = ReflectionCache.methodCache.get(1857306722);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, method);
                    }
                    // The second step also takes the position, cipherKey and d, so the same source
                    // char can give different output at different positions.
                    mixed = (Long) ((Method) method).invoke(null, decoded, (long) flowIndex.timeoutMs, cipherKey, (int) d);
                } catch (Throwable t0) {
                    final Throwable cause = t0.getCause();
                    if (null != cause) {
                        throw cause;
                    }
                    throw t0;
                }
                // Stored at the index captured before the calls, because timeoutMs is moved by the
                // advancing call that follows.
                keyword[ammendedMsg] = mixed;
                try {
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (54145 - (android.os.Process.myTid() >> 22)),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, flowIndex, flowIndex);
                } catch (Throwable t0) {
                    final Throwable cause = t0.getCause();
                    if (null != cause) {
                        throw cause;
                    }
                    throw t0;
                }
            }

            char[] str = new char[j];
            // The index is reset so the second pass walks keyword from the start.
            flowIndex.timeoutMs = 0;
            while (flowIndex.timeoutMs < j) {
                int step = flowBase + 3;
                flowNext = step % 128;

                if (step % 2 != 0) {
                    str[flowIndex.timeoutMs] = (char) (int) keyword[flowIndex.timeoutMs];
                    try {
                        Object method = ReflectionCache.methodCache.get(-281088283);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                    (char) (54144 - MotionEvent.axisFromString("")),
                                    TextUtils.indexOf("", '0', 0, 0) + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, flowIndex, flowIndex);
                    } catch (Throwable t0) {
                        final Throwable cause = t0.getCause();
                        if (null != cause) {
                            throw cause;
                        }
                        throw t0;
                    }
                    throw null;
                }
                // The (char) (int) cast keeps only the low 16 bits of each long.
                str[flowIndex.timeoutMs] = (char) (int) keyword[flowIndex.timeoutMs];
                try {
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                                (char) (View.getDefaultSize(0, 0) + 54145),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, flowIndex, flowIndex);
                } catch (Throwable t0) {
                    final Throwable cause = t0.getCause();
                    if (null != cause) {
                        throw cause;
                    }
                    throw t0;
                }
                flowBase = (flowNext + 37) % 128;
            }
            // The result always has exactly j chars and goes back through the one-element array.
            listObject[0] = new String(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
