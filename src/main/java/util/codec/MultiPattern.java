/*
 * Tests strings against a fixed list of regular expressions, each compiled once in the constructor
 * with the same case-sensitivity flag. matchesAny reports whether any pattern matches the whole
 * input, and captureGroups returns the groups of the first pattern that does. Error messages and
 * the toString text are built by decode, which rebuilds text from a char array using a static key,
 * a CharPermuter helper and methods loaded by reflection and cached in ReflectionCache. Static
 * counters are shared by all instances and rewritten on most calls.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiPattern implements Serializable {
    
    /**
     * One compiled Pattern per constructor expression, in the same order; that order decides which
     * pattern wins in captureGroups.
     */
    private final Pattern[] patterns;
    
    public MultiPattern (final String regex) {this(regex, true);}
    
    public MultiPattern (final String regex, final boolean caseSensitive) {
        this(new String[] {regex}, caseSensitive);
    }
    
    public MultiPattern (final String[] regex) {this(regex, true);}
    
    /**
     * Rejects a null or empty array, and any null or empty element, with an
     * IllegalArgumentException; the element message is a decoded prefix, the failing index, then a
     * decoded suffix.
     */
    public MultiPattern (final String[] regex, final boolean caseSensitive) {
        if (regex == null || regex.length == 0) {
            final Object[] message = new Object[1];
            decode(new char[] {}, ViewConfiguration.getWindowTouchSlop() >> 8, message);
            final String text = ((String) message[0]).intern();
            final int counter = slotD + 61;
            slotC = counter % 128;
            if (counter % 2 == 0) {
                // Writing into an empty array fails on purpose on this branch.
                final Object[] args = new Object[0];
                args[0] = text;
            }
            throw new IllegalArgumentException(text);
        }
        
        patterns = new Pattern[regex.length];
        // Pattern.CASE_INSENSITIVE on its own folds only ASCII letters, since UNICODE_CASE is not
        // added.
        final int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE;
        
        // Elements are compiled in order, so for {"a+", ""} the first is compiled before index 1
        // throws; invalid syntax makes Pattern.compile throw PatternSyntaxException.
        for (int i = 0; i < regex.length; i++) {
            final String expression = regex[i];
            if (expression != null) {
                int counter = slotC + 27;
                slotD = counter % 128;
                if (expression.length() != 0) {
                    counter = slotD + 63;
                    slotC = counter % 128;
                    patterns[i] = Pattern.compile(regex[i], flags);
                    continue;
                }
            }
            final Object[] prefix = new Object[1];
            decode(new char[] {}, TextUtils.getOffsetBefore("", 0), prefix);
            final StringBuilder message = new StringBuilder(((String) prefix[0]).intern()).append(i);
            final Object[] suffix = new Object[1];
            decode(new char[] {}, -1 - ImageFormat.getBitsPerPixel(0), suffix);
            throw new IllegalArgumentException(message.append(((String) suffix[0]).intern()).toString());
        }
    }
    
	/**
	 * XORed with a constant before it goes to permuteChars, but passed unchanged to the
	 * per-character method.
	 */
	private static long decodeKey = -895072347155567206L;

    // Control-flow counters; they only steer branches that throw on purpose.
    private static int slotA = 0;

    
    private static int slotB = 1;

    
    private static int slotC = 1;

    
    private static int slotD = 0;

    
    /**
     * The result comes back through ret[0] rather than a return value. The first four chars act as
     * a header: each later char is XORed with the header char at index % 4 (index 5 uses index 1),
     * then passed with its offset past the header and the key to a reflected method whose char
     * replaces it.
     */
    private static void decode(char[] value, int additionalSlot, Object[] ret) {
        try {
            int slotE = 2 % 2;
            final CharPermuter permuter = new CharPermuter();
            value = CharPermuter.permuteChars(decodeKey ^ 0x47351CB05EAC36FEL, value, additionalSlot);

            permuter.endIndex = 4;


            int counter = slotA + 113;
            slotB = counter % 128;

            while (true) {
                // The loop ends only when endIndex reaches value.length, so it relies on the
                // second reflected call advancing endIndex.
                if (!(permuter.endIndex < value.length)) {
                    break;
                }


                counter = slotB + 55;
                slotA = counter % 128;

                permuter.startIndex = permuter.endIndex - 4;
                final int position = permuter.endIndex;
                final long mixed = value[permuter.endIndex] ^ value[permuter.endIndex % 4];
                final long offset = permuter.startIndex;
                final long key = decodeKey;

                try {
                    // Each method is looked up once under a fixed key and stored, so later decodes
                    // skip the class loading and getMethod.
                    Object charMethod = ReflectionCache.methods.get(457956036);
                    if (charMethod == null) {
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        final int classSlot = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        final char classKey = (char) (54145 - Color.green(0));
                        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        charMethod = ((Class<?>) ReflectionCache.loadClass(classSlot, classKey,
                                12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methods.put(457956036, charMethod);
                    }
                    value[position] = (Character) ((Method) charMethod).invoke(null, mixed, offset, key);

                } catch (final Throwable t) {
                    // Method.invoke wraps the target's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original failure.
                    final Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    else throw t;
                }

                try {
                    Object stepMethod = ReflectionCache.methods.get(-40014884);
                    if (stepMethod == null) {
                        stepMethod = ((Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                (char) (54144 - MotionEvent.axisFromString("")),
                                11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-40014884, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, permuter, permuter);

                } catch (final Throwable t) {
                    final Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    else throw t;
                }

            }
            // Drops the four header chars, so only the rebuilt chars become the string.
            final String   res        = new String(value, 4, value.length - 4);


            counter = slotA + 3;
            slotB = counter % 128;
            if ((counter % 2) == 0) {
                ((Object) null).hashCode();
                throw null;
            }

            ret[0] = res;


        } catch (final Throwable thrown) {
            // Every failure, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }
    
    /**
     * <p>Tests if the input String matches any of the Pattern instances provided to the constructor.</p>
     * 
     * <p>Zero length Strings as Pattern elements are not allowed.</p>
     * 
     * @param check Target String to match.
     * @return True if any internal Pattern matches. If the input is null, this will return false.
     */
    public final boolean matchesAny (final String check) {
        int counter = slotD + 41;
        slotC = counter % 128;
        // A null input returns false without touching any pattern.
        if (check == null) {
            counter = slotD + 53;
            slotC = counter % 128;
            return false;
        }
        
        for (int i = 0; i < patterns.length; i++) {
            counter = slotC + 25;
            slotD = counter % 128;
            if (counter % 2 != 0) {
                patterns[i].matcher(check).matches();
                throw null;
            }
            // matches() needs the whole input to match: "a+" accepts "aaa" but not "aab". The
            // first success returns, so later patterns are not tried.
            if (patterns[i].matcher(check).matches()) return true;
        }
        
        return false;
    }

    
    /**
     * <p>Captures the Pattern matching groups of the first Pattern to return true.</p>
     * 
     * <p>Zero length Strings as Pattern elements are not allowed.</p>
     * 
     * @param check Target String to match.
     * @return The group values matched, in order, by the first Pattern that matched the input string. May be a zero
     * length array if the first matching Pattern did not have match groups, or null if there was no matching Pattern
     * or if the check input was null.
     */
    public final String[] captureGroups (final String check) {
        if (check == null) {
            final int counter = slotD + 61;
            slotC = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return null;
        }
        
        for (int i = 0; i < patterns.length; i++) {
            int counter = slotC + 103;
            slotD = counter % 128;
            final Matcher matcher = patterns[i].matcher(check);
            
            // Patterns are tried in constructor order; only the first full match is used, even if
            // a later one has more groups.
            if (matcher.matches()) {
                // groupCount excludes group 0, so index j takes group j + 1: "(\\d+)-(\\d+)" on
                // "12-34" gives {"12", "34"}. A group that did not take part in the match leaves a
                // null entry.
                final String[] matchedGroups = new String[matcher.groupCount()];
                counter = slotC + 37;
                slotD = counter % 128;
                for (int j = 0; j < matchedGroups.length; j++) {
                    matchedGroups[j] = matcher.group(j + 1);
                    counter = slotC + 113;
                    slotD = counter % 128;
                }
                
                return matchedGroups;
            }
        }
        
        // Null means nothing matched, unlike an empty array, which is a match without groups.
        return null;
    }
    
    
    @Override
    public final String toString () {
        final Object[] head = new Object[1];
        decode(new char[] {}, ExpandableListView.getPackedPositionType(0L), head);
        // Builds decoded head text, then the pattern sources joined by decoded separator text,
        // then decoded tail text.
        final StringBuilder sbuf = new StringBuilder(((String) head[0]).intern());
        for (int i = 0; i < patterns.length; i++) {
            int counter = slotD + 119;
            slotC = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            if (i > 0) {
                final Object[] separator = new Object[1];
                decode(new char[] {}, KeyEvent.getDeadChar(0, 0), separator);
                sbuf.append(((String) separator[0]).intern());
            }
            // pattern() gives the source expression only, so the case-insensitive flag is not
            // shown.
            sbuf.append(patterns[i].pattern());
            counter = slotC + 45;
            slotD = counter % 128;
        }
        
        final Object[] tail = new Object[1];
        decode(new char[] {}, TextUtils.indexOf("", "", 0), tail);
        return sbuf.append(((String) tail[0]).intern()).toString();
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type lets callers write throw rethrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
