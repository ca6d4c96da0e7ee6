/*
 * Declares an annotation that holds a list of names and three flags, plus a nested Serializable
 * value class Rules that holds them in resolved form. fromAnnotation turns an annotation, or null,
 * into Rules, and merge overlays one Rules on another by taking the union of the names and OR-ing
 * the flags. EMPTY is a shared default instance. create and readResolve return it whenever the
 * settings equal its own, and the merge path detects it by identity. combine, isStrict and
 * toString all go through dispatch, which picks a handler from three int codes. The static
 * counters counterA and counterB are updated by nearly every method and are shared by all
 * instances.
 */
package util.codec;

import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface RuleOptions {
    // fromAnnotation stores this flag in Rules.inclusive.
    boolean allowEmpty() default false;

    // fromAnnotation stores this flag in Rules.strict.
    boolean allowNull() default false;

    // fromAnnotation stores this flag in Rules.unfiltered.
    boolean ignoreCase() default false;

    // Becomes Rules.names through toSet, which collapses duplicates.
    String[] values() default {};

    // Fields are written only in the constructor, so an instance keeps its settings for life;
    // equality compares all five fields.
    final class Rules implements Serializable {
        /**
         * scratchIndex and scratchSeed are touched only by transform.
         */
        private static int scratchIndex;
        private static int scratchSeed = 1;
        /**
         * The four keys are set by initKeys in the static initializer and read only by transform.
         */
        private static char keyA;
        private static char keyB;
        private static char keyC;
        private static char keyD;
        // Flow counters; their parity selects branches that throw.
        private static int counterA = 1;
        /**
         * Default instance with no names and only verbose set; create, readResolve, empty and
         * mergeDispatch hand it out or compare against it.
         */
        private static final Rules EMPTY;
        private static int counterB;
        private boolean inclusive;
        /**
         * Never null after construction, because the constructor substitutes an immutable empty
         * set.
         */
        private Set<String> names;
        private boolean strict;
        /**
         * When set, getNames reports no names.
         */
        private boolean unfiltered;
        /**
         * Decides in mergeDispatch whether the other side is merged (true) or simply replaces the
         * receiver (false).
         */
        private boolean verbose;

        static {
            // The keys must be set before anything that could reach transform.
            initKeys();
            // Built through the constructor rather than create, because create's matchesEmpty
            // reads EMPTY's fields and would fail while EMPTY is still null.
            EMPTY = new Rules(Collections.<String>emptySet(), false, false, false, true);
            int step = counterA + 59;
            counterB = step % 128;
            if (step % 2 != 0) {
                int trap = 82 / 0;
            }
        }

        private Rules(Set<String> names, boolean strict, boolean unfiltered, boolean inclusive, boolean verbose) {
            // Null names are replaced by an immutable empty set, so size, equals and union can
            // always dereference the field.
            if (names == null) {
                int step = counterA + 73;
                counterB = step % 128;
                this.names = Collections.emptySet();
            } else {
                int step = counterA + 115;
                counterB = step % 128;
                this.names = names;
            }
            this.strict = strict;
            this.unfiltered = unfiltered;
            this.inclusive = inclusive;
            this.verbose = verbose;
        }

        /**
         * A null annotation yields the shared EMPTY instance; otherwise the annotation's values
         * and flags are converted.
         */
        public static Rules fromAnnotation(RuleOptions options) {
            if (options == null) {
                int step = counterB + 123;
                counterA = step % 128;
                return EMPTY;
            }
            // verbose is passed as false while EMPTY's is true, so matchesEmpty never matches here
            // and every non-null annotation yields a new instance.
            Rules rules = create(toSet(options.values()), options.allowNull(), options.ignoreCase(), options.allowEmpty(), false);
            int step = counterA + 5;
            counterB = step % 128;
            return rules;
        }

        /**
         * The parameters line up positionally with the constructor: ignoreCase fills unfiltered,
         * allowEmpty fills inclusive and populate fills verbose.
         */
        private static Rules create(Set<String> names, boolean strict, boolean ignoreCase, boolean allowEmpty, boolean populate) {
            int step = counterB + 13;
            counterA = step % 128;
            if (matchesEmpty(names, strict, ignoreCase, allowEmpty, populate)) {
                Rules empty = EMPTY;
                int next = counterB + 59;
                counterA = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return empty;
            }
            // Settings that differ from EMPTY's always get a fresh instance; no other caching
            // happens.
            return new Rules(names, strict, ignoreCase, allowEmpty, populate);
        }

        public static Rules empty() {
            int step = counterA + 43;
            int next = counterB = step % 128;
            Rules empty = EMPTY;
            int last = next + 109;
            counterA = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
            return empty;
        }

        /**
         * The first argument wins over the second. A null annotation returns inherited unchanged,
         * even when that is null.
         */
        public static Rules merge(Rules annotation, Rules inherited) {
            int base = counterB;
            int step = base + 31;
            counterA = step % 128;
            if (annotation != null) {
                base += 21;
                counterA = base % 128;
                inherited = annotation.combine(inherited);
            }
            return inherited;
        }

        private Rules combine(Rules other) {
            // Passes this first and other second, which mergeDispatch reads as args[0] and
            // args[1]. The third code is the receiver's identity hash, as in every caller of
            // dispatch here.
            return (Rules) dispatch(new Object[]{this, other}, -1081944037, 1081944038, System.identityHashCode(this));
        }

        /**
         * Deserialization produces a new object; this method swaps a copy of the default settings
         * for the shared EMPTY, so the identity test b == EMPTY in mergeDispatch still holds
         * afterwards.
         */
        protected final Object readResolve() {
            int step = counterB + 97;
            counterA = step % 128;
            if (step % 2 == 0) {
                matchesEmpty(names, strict, unfiltered, inclusive, verbose);
                ((Object) null).hashCode();
                throw null;
            }
            if (matchesEmpty(names, strict, unfiltered, inclusive, verbose)) {
                Rules empty = EMPTY;
                int next = counterB + 59;
                counterA = next % 128;
                return empty;
            }
            return this;
        }

        /**
         * Returns no names when unfiltered is set, otherwise the stored set itself.
         */
        public final Set<String> getNames() {
            int step = counterA + 47;
            int next = step % 128;
            counterB = next;
            if (step % 2 != 0) {
                throw null;
            }
            if (unfiltered) {
                return Collections.emptySet();
            }
            Set<String> names = this.names;
            next++;
            counterA = next % 128;
            if (next % 2 == 0) {
                int trap = 93 / 0;
            }
            return names;
        }

        public final boolean isStrict() {
            // Goes through dispatch to its default branch, readStrict, which returns the strict
            // field boxed.
            return (Boolean) dispatch(new Object[]{this}, -1838221119, 1838221119, System.identityHashCode(this));
        }

        /**
         * Inverse gate to getNames: the stored names are returned only while inclusive is false.
         */
        public final Set<String> getIncluded() {
            int base = counterB;
            int step = base + 123;
            counterA = step % 128;
            if (!inclusive) {
                return names;
            }
            base += 83;
            counterA = base % 128;
            return Collections.emptySet();
        }

        @Override
        public final String toString() {
            // Goes through dispatch to describe, which formats the five fields.
            return (String) dispatch(new Object[]{this}, 1322390323, -1322390321, System.identityHashCode(this));
        }

        @Override
        public final int hashCode() {
            int step = counterB + 101;
            counterA = step % 128;
            int size = names.size();
            int strictPart = 1;
            if (!strict) {
                int next = counterB + 19;
                counterA = next % 128;
                strictPart = -3;
            }
            int unfilteredPart;
            if (unfiltered) {
                int next = counterB + 109;
                counterA = next % 128;
                unfilteredPart = 3;
            } else {
                unfilteredPart = -7;
            }
            int inclusivePart;
            if (inclusive) {
                int next = counterB + 91;
                counterA = next % 128;
                inclusivePart = next % 2 == 0 ? 97 : 7;
            } else {
                inclusivePart = -11;
            }
            return size + strictPart + unfilteredPart + inclusivePart + (verbose ? 11 : -13);
        }

        @Override
        public final boolean equals(Object obj) {
            int step = counterB + 41;
            int next = step % 128;
            counterA = next;
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                next += 103;
                counterB = next % 128;
                if (next % 2 != 0) {
                    int trap = 62 / 0;
                }
                return false;
            }
            return obj.getClass() == getClass() && equivalent(this, (Rules) obj);
        }

        /**
         * True only when all four flags match and the name sets are equal by Set.equals, that is
         * by content.
         */
        private static boolean equivalent(Rules a, Rules b) {
            int base = counterA;
            int step = base + 7;
            counterB = step % 128;
            if (a.strict == b.strict && a.verbose == b.verbose) {
                base += 107;
                int next = base % 128;
                counterB = next;
                if (a.unfiltered == b.unfiltered) {
                    next += 95;
                    counterA = next % 128;
                    if (a.inclusive == b.inclusive && a.names.equals(b.names)) {
                        int current = counterA;
                        int first = current + 11;
                        counterB = first % 128;
                        int second = current + 101;
                        counterB = second % 128;
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * The parameter names differ from the fields they are checked against: ignoreCase is
         * compared with EMPTY.unfiltered, allowNulls with inclusive and populateValues with
         * verbose.
         */
        private static boolean matchesEmpty(Set<String> names, boolean strict, boolean ignoreCase, boolean allowNulls, boolean populateValues) {
            int base = counterA;
            int step = base + 43;
            counterB = step % 128;
            Rules empty = EMPTY;
            boolean matches = false;
            if (strict == empty.strict && ignoreCase == empty.unfiltered) {
                base += 87;
                int next = base % 128;
                counterB = next;
                if (allowNulls == empty.inclusive) {
                    next += 13;
                    int last = next % 128;
                    counterA = last;
                    if (populateValues == empty.verbose) {
                        // A null names counts as matching, because a null set is later replaced by
                        // an empty one.
                        if (names != null) {
                            last += 47;
                            counterB = last % 128;
                            int size = names.size();
                            if (last % 2 == 0 && size != 0) {
                                return false;
                            }
                        }
                        matches = true;
                    }
                }
            }
            return matches;
        }

        /**
         * A null or zero-length array yields the shared immutable empty set.
         */
        private static Set<String> toSet(String[] values) {
            if (values != null) {
                int step = counterA + 63;
                counterB = step % 128;
                if (step % 2 != 0) {
                    int trap = 96 / 0;
                }
                if (values.length != 0) {
                    // Sized for the array length; duplicates collapse, so {"a", "a", "b"} gives a
                    // set of two names.
                    final Set<String> set = new HashSet<>(values.length);
                    for (String val : values) {
                        set.add(val);
                        int next = counterA + 97;
                        counterB = next % 128;
                    }
                    return set;
                }
            }
            Set<String> empty = Collections.emptySet();
            int step = counterB + 19;
            counterA = step % 128;
            if (step % 2 == 0) {
                int trap = 76 / 0;
            }
            return empty;
        }

        /**
         * When one side is empty the other set is returned itself, not copied, so the result may
         * share its set with an input Rules.
         */
        private static Set<String> union(Set<String> a, Set<String> b) {
            if (a.isEmpty()) {
                int step = counterA + 25;
                counterB = step % 128;
                return b;
            }
            if (b.isEmpty()) {
                int step = counterA + 83;
                int next = counterB = step % 128;
                int last = next + 37;
                counterA = last % 128;
                return a;
            }
            // Capacity is the sum of both sizes, so both addAll calls fit; overlapping names
            // appear once.
            final Set<String> set = new HashSet<>(a.size() + b.size());
            set.addAll(a);
            set.addAll(b);
            return set;
        }

        // Routes to merge (1), describe (2) or the strict flag (any other value).
        public static Object dispatch(Object[] args, int code, int code2, int code3) {
            int notCode = ~code;
            int branch = code * -432 + code2 * 434 + ~(~code3 | notCode | code2) * 433
                    + (~(~code2 | code3) | notCode) * -433 + (~(code | code2) | ~(code3 | notCode)) * 433;
            Object ret;
            switch (branch) {
                case 1:
                    ret = mergeDispatch(args);
                    break;
                case 2:
                    ret = describe(args);
                    break;
                default:
                    ret = readStrict(args);
                    break;
            }
            return ret;
        }

        /**
         * Runs 16 rounds over each pair of chars, updating each half in turn through a
         * reflectively resolved four-int static method. holder[0] receives the first rounds chars
         * of the output, so rounds sets the output length rather than a round count.
         */
        private static void transform(char[] source, int rounds, Object[] holder) {
            try {
                Counter i = new Counter();
                char[] state = new char[source.length];
                i.count = 0;
                char[] pair = new char[2];
                int seedStep = scratchSeed + 61;
                scratchIndex = seedStep % 128;
                while (i.count < source.length) {
                    int indexStep = scratchIndex + 5;
                    scratchSeed = indexStep % 128;
                    pair[0] = source[i.count];
                    // Reads two chars per step, so source must have an even length.
                    pair[1] = source[i.count + 1];
                    // mix starts at 58224 and drops by 40503 after every round; each call gets v +
                    // mix ^ (v << 4) + rkey as one argument and v >>> 5 as another.
                    int mix = 58224;
                    for (int idx = 0; idx < 16; idx++) {
                        char right = pair[1];
                        char left = pair[0];
                        int rkey = (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                        int v = left;
                        int p = keyA;
                        char out;
                        try {
                            Object method = ReflectionCache.methodCache.get(-37219015);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                        11 - View.combineMeasuredStates(0, 0)))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-37219015, method);
                            }
                            // The right half is updated from the left half with keyC and keyA.
                            out = (Character) ((Method) method).invoke(null, (int) right, v + mix ^ (v << 4) + rkey, v >>> 5, p);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[1] = out;
                        char left0 = pair[0];
                        rkey = (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
                        v = out;
                        p = keyB;
                        try {
                            Object method = ReflectionCache.methodCache.get(-37219015);
                            if (method == null) {
                                int tid = Process.myTid() >> 22;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(tid,
                                        (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                                        10 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-37219015, method);
                            }
                            // The left half is then updated from the new right half with keyD and
                            // keyB, so each round depends on the previous one.
                            out = (Character) ((Method) method).invoke(null, (int) left0, v + mix ^ (v << 4) + rkey, v >>> 5, p);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[0] = out;
                        mix -= 40503;
                    }
                    // Each finished pair is written back to its own two positions in state.
                    state[i.count] = pair[0];
                    state[i.count + 1] = pair[1];
                    // advances i.count
                    try {
                        Object method = ReflectionCache.methodCache.get(1048351959);
                        if (method == null) {
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(-1 - (packed < 0L ? -1 : packed == 0L ? 0 : 1),
                                    (char) (54146 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                    11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1048351959, method);
                        }
                        ((Method) method).invoke(null, i, i);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                holder[0] = new String(state, 0, rounds);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Precedence: a null or EMPTY other leaves the receiver as is. A non-verbose other
         * replaces it entirely, and an equivalent other also keeps the receiver. Only then are the
         * two combined.
         */
        private static Object mergeDispatch(Object[] args) {
            Rules a = (Rules) args[0];
            Rules b = (Rules) args[1];
            if ((b == null) || (b == EMPTY)) {
                int step = counterB + 3;
                counterA = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return a;
            }
            if (!b.verbose) {
                return b;
            }
            if (equivalent(a, b)) {
                int step = counterA + 69;
                int next = counterB = step % 128;
                int last = next + 17;
                counterA = last % 128;
                if (last % 2 == 0) {
                    throw null;
                }
                return a;
            }
            // Example: a = {x} with strict false and b = {y} with strict true give the names {x,
            // y} with strict true.
            Set<String> names = union(a.names, b.names);
            boolean strict;
            // strict is true when either side is strict.
            if (!a.strict) {
                int base = counterB;
                int step = base + 117;
                counterA = step % 128;
                if (!b.strict) {
                    base += 49;
                    counterA = base % 128;
                    strict = false;
                } else {
                    strict = true;
                }
            } else {
                strict = true;
            }
            boolean unfiltered;
            // unfiltered is true when either side is unfiltered.
            if (a.unfiltered || b.unfiltered) {
                unfiltered = true;
            } else {
                int step = counterB + 31;
                counterA = step % 128;
                unfiltered = false;
            }
            // The result is always verbose, and create turns it back into EMPTY when the merged
            // settings equal the defaults.
            return create(names, strict, unfiltered, a.inclusive || b.inclusive, true);
        }

        /**
         * Unpacks the receiver passed by isStrict and returns its strict flag boxed as an Object.
         */
        private static Object readStrict(Object[] args) {
            Rules self = (Rules) args[0];
            int base = counterB;
            int step = base + 79;
            counterA = step % 128;
            boolean strict = self.strict;
            int next = base + 21;
            counterA = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return strict;
        }

        /**
         * Formats the five fields with a format string produced by transform.
         */
        private static Object describe(Object[] args) {
            Rules self = (Rules) args[0];
            int step = counterB + 121;
            counterA = step % 128;
            // The values are in constructor order: names, strict, unfiltered, inclusive, verbose.
            Object[] inArgs = new Object[]{self.names, self.strict, self.unfiltered, self.inclusive, self.verbose};
            char[] keyBuf = {};
            Object[] cache = new Object[1];
            transform(keyBuf, (Process.myPid() >> 22) + 96, cache);
            // intern makes repeated calls return the same String instance for the format.
            String fmt = ((String) cache[0]).intern();
            String text = String.format(fmt, inArgs);
            int next = counterB + 77;
            counterA = next % 128;
            if (next % 2 == 0) {
                int trap = 48 / 0;
            }
            return text;
        }

        /**
         * Runs from the static initializer before EMPTY is built; transform depends on these
         * values.
         */
        static void initKeys() {
            keyD = '\ud47f';
            keyB = '\u1aa4';
            keyC = '\u654c';
            keyA = '\u40e7';
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable escapes undeclared and the
            // declared return value is never produced.
            throw (T) thrown;
        }
    }
}
