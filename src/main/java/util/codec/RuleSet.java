/*
 * Holds a fixed, ordered list of seven rules built from a ServiceBundle and answers two questions
 * about a WorkSpec. flow keeps the rules whose matchesState accepts the spec, turns each into its
 * own flow through RuleFlowCollector, merges them with MatchFlow so the first non-empty outcome
 * wins, and passes the merged flow through distinctFlow. matchesAll asks each rule's matches and
 * returns true only when none answers true, logging the names of those that do. decode builds the
 * fixed pieces of that log line, and the static counters are updated by the methods as they run.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RuleSet {
    private static int decodeParity;
    private static int decodeState = 1;
    private static int callParity = 1;
    private static int callState;
    /**
     * Substitution table read by decode; its chars are passed through a cached reflective mapper
     * before the grid lookups index it.
     */
    private static char[] keyTable = {};
    /**
     * Source of the grid width; decode maps it through the same reflective method before using it
     * as the row length.
     */
    private static char gridKey = '\u67e8';

    /**
     * Order is fixed at construction and drives both the iteration order in matchesAll and the
     * order of flows handed to MatchFlow.
     */
    private final List<Rule<?>> rules;

    public RuleSet(ServiceBundle serviceBundle) {
        // Builds the seven rules from the bundle, then hands them to the private constructor.
        this(createRules(serviceBundle));
    }

    private RuleSet(List<? extends Rule<?>> rules) {
        Preconditions2.checkNotNull(rules, "");
        // The list is stored as given, not copied; the unchecked cast only widens the element
        // type.
        this.rules = (List<Rule<?>>) (List) rules;
    }

    // The bundle is checked before any of its fields is read.
    private static List createRules(ServiceBundle serviceBundle) {
        Preconditions2.checkNotNull(serviceBundle, "");
        // Three rules take single bundle fields (firstFlag, helper, secondFlag) and four share
        // settingsProvider; this list order is the order later used for matching and merging.
        return ListIndexHelper.listOf(
                new Rule<?>[]{
                    new NegatedRule2(serviceBundle.firstFlag),
                    new NegatedRule(serviceBundle.helper),
                    new BooleanNotFilter(serviceBundle.secondFlag),
                    new ApiLevelRule(serviceBundle.settingsProvider),
                    new PermissionRule(serviceBundle.settingsProvider),
                    new PermissionRuleLegacy(serviceBundle.settingsProvider),
                    new SdkVersionRule(serviceBundle.settingsProvider)
                }
        );
    }

    /**
     * Builds the outcome flow for one spec; a rule that fails matchesState contributes no flow at
     * all.
     */
    public final Flow<Outcome> flow(WorkSpec workSpec) {
        int i = 2 % 2;
        Preconditions2.checkNotNull(workSpec, "");
        Iterable allRules = (Iterable) this.rules;
        Collection matching = new ArrayList<>();
        Iterator iterator = allRules.iterator();
        while (iterator.hasNext()) {
            int next = callState + 3;
            callParity = next % 128;
            int parity = next % 2;
            Object rule = iterator.next();
            // Only rules whose matchesState accepts the spec are kept, in list order.
            if (((Rule) rule).matchesState(workSpec)) {
                int step = callParity + 3;
                callState = step % 128;
                if (step % 2 != 0) {
                    matching.add(rule);
                    throw null;
                }
                matching.add(rule);
            }
        }
        // The filtered list is read again as an Iterable for the second pass, which builds one
        // flow per kept rule.
        Iterable matchingRules = (Iterable) (List) matching;
        // Capacity hint from sizeOrDefault, with 10 as the fallback argument.
        Collection flows = new ArrayList<>(ListIndexHelper.sizeOrDefault(matchingRules, 10));
        Iterator ruleIterator = matchingRules.iterator();
        int step = callParity + 29;
        callState = step % 128;
        int parity = step % 2;
        while (ruleIterator.hasNext()) {
            Rule rule = (Rule) ruleIterator.next();
            // Each kept rule gets its own flow built around a RuleFlowCollector created with a
            // null second argument.
            flows.add(FlowUtils.buildFlow((BiMapper) new RuleFlowCollector(rule, null)));
        }
        // The flows become an array, in matching order, because MatchFlow takes Flow[].
        Flow[] flowArray = (Flow[]) ((Collection) ListIndexHelper.toListOrSingle((Iterable) (List) flows)).toArray(new Flow[0]);
        return FlowUtils.distinctFlow((Flow) new MatchFlow(flowArray));
    }

    // Returns true when no rule's check applies to the spec; otherwise logs the class names of those that do.
    public final boolean matchesAll(WorkSpec workSpec) {
        int i = 2 % 2;
        // The spec is checked before any rule sees it.
        Preconditions2.checkNotNull(workSpec, "");
        Iterable allRules = (Iterable) this.rules;
        // Collects each rule whose matches returns true; this list is both logged and the basis of
        // the return value.
        Collection failing = new ArrayList<>();
        Iterator iterator = allRules.iterator();
        while (iterator.hasNext()) {
            int next = callState + 51;
            callParity = next % 128;
            if (next % 2 == 0) {
                ((Rule) iterator.next()).matches(workSpec);
                ((Object) null).hashCode();
                throw null;
            }
            Object rule = iterator.next();
            if (((Rule) rule).matches(workSpec)) {
                int step = callState + 45;
                callParity = step % 128;
                int parity = step % 2;
                failing.add(rule);
            }
        }
        List list = (List) failing;
        // Logging happens only when at least one rule matched; with none, the method just returns
        // true.
        if (!((Collection) list).isEmpty()) {
            Logger3 logger = Logger3.getInstance();
            String tag = StringCodec.getLabel();
            char[] prefixData = {};
            // decode returns exactly length chars, so this value sets the size of the prefix
            // piece.
            int prefixLength = TextUtils.getOffsetBefore("", 0) + 5;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            byte prefixShift = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 90);
            Object[] prefixOut = new Object[1];
            decode(prefixData, prefixLength, prefixShift, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            // The message reads prefix, spec id, infix, then the matched rules' names; the id
            // follows the prefix with no separator added here.
            StringBuilder builder = new StringBuilder(prefix).append(workSpec.id);
            char[] infixData = {};
            // Sets the size of the infix piece in the same way as prefixLength.
            int infixLength = (ViewConfiguration.getTapTimeout() >> 16) + 16;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte infixShift = (byte) (110 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            Object[] infixOut = new Object[1];
            decode(infixData, infixLength, infixShift, infixOut);
            // ClassNameSelector turns each matched rule into its simple class name for the joined
            // list.
            logger.debug(tag, builder.append(((String) infixOut[0]).intern())
                    .append(ListIndexHelper.joinToStringWithDefaults((Iterable) list, null, null, null, 0, null, (Mapper) ClassNameSelector.INSTANCE, 31)).toString());
        }
        // Empty means no rule's matches answered true.
        boolean empty = list.isEmpty();
        int step = callState + 51;
        callParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return empty;
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(char[] data, int length, byte shift, Object[] out) {
        // Decodes data pair by pair against table, laid out in rows of gridWidth chars, then XORs
        // each output char with 0x359a; chars outside a grid lookup only have shift subtracted.
        try {
            int i = 2 % 2;
            // Holds the current position, the pair being decoded and its row and column fields,
            // and is handed to the reflective helpers.
            CipherState state = new CipherState();
            char[] table = keyTable;
            Throwable failure;
            decoding: {
                // Table chars are passed through the cached reflective method into a new array
                // that replaces table; a failure jumps to the shared error handling at the end.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeState + 103;
                        decodeParity = step % 128;
                        if (step % 2 != 0) {
                            char ch = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) ch};
                                // This cache key is shared by the three single-int lookups in this
                                // method, so whichever runs first fills the cache for the others.
                                Object method = DynamicLoader.cache.get(-61759546);
                                if (method == null) {
                                    method = ((Class) DynamicLoader.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                            (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", int.class);
                                    DynamicLoader.cache.put(-61759546, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            mapped[index] = charValue;
                            index = 0;
                            continue;
                        }
                        char ch = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Object method = DynamicLoader.cache.get(-61759546);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(View.getDefaultSize(0, 0),
                                        (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                        TextUtils.lastIndexOf("", '0', 0) + 12)).getMethod("", int.class);
                                DynamicLoader.cache.put(-61759546, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    table = mapped;
                }
                char key = gridKey;
                char gridWidth;
                try {
                    Object[] args = {(int) key};
                    Object method = DynamicLoader.cache.get(-61759546);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                ExpandableListView.getPackedPositionGroup(0L) + 11)).getMethod("", int.class);
                        DynamicLoader.cache.put(-61759546, method);
                    }
                    // gridWidth is the row length used to turn a row and column into a table
                    // index: index = row * gridWidth + column.
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                char[] result = new char[length];
                int evenLength;
                // With an odd length the last char has no partner, so it is only shifted; length 7
                // gives evenLength 6 and result[6] = data[6] - shift.
                if (length % 2 != 0) {
                    evenLength = length - 1;
                    // The difference is cast to char, so a data value below shift wraps around
                    // modulo 65536.
                    result[evenLength] = (char) (data[evenLength] - shift);
                } else {
                    evenLength = length;
                }
                // Pairs start at positions 0, 2, 4 and so on below evenLength; a length of 0 or 1
                // skips the loop.
                if (evenLength > 1) {
                    state.position = 0;
                    while (state.position < evenLength) {
                        int step = decodeState + 21;
                        decodeParity = step % 128;
                        pair: {
                            distinct: {
                                if (step % 2 != 0) {
                                    state.first = data[state.position];
                                    state.second = data[state.position - 1];
                                    if (state.first != state.second) {
                                        break distinct;
                                    }
                                } else {
                                    state.first = data[state.position];
                                    state.second = data[state.position + 1];
                                    if (state.first != state.second) {
                                        break distinct;
                                    }
                                }
                                // Two equal chars are not looked up in the grid; both only have
                                // shift subtracted.
                                result[state.position] = (char) (state.first - shift);
                                result[state.position + 1] = (char) (state.second - shift);
                                int next = decodeParity + 23;
                                decodeState = next % 128;
                                int parity = next % 2;
                                break pair;
                            }
                            int intValue;
                            try {
                                // The helper gets state and gridWidth in a fixed pattern; its int
                                // result is compared with state.secondColumn to choose the branch.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = DynamicLoader.cache.get(1683327277);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) DynamicLoader.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    DynamicLoader.cache.put(1683327277, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            // In this branch the first index comes from a second reflective call,
                            // while the second index is computed directly from secondRow and
                            // secondColumn.
                            if (intValue == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = DynamicLoader.cache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) DynamicLoader.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                                (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                                TextUtils.getOffsetBefore("", 0) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        DynamicLoader.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int next = decodeParity + 99;
                                decodeState = next % 128;
                                int parity = next % 2;
                                // gridWidth is added before subtracting 1 so the left side of %
                                // never goes negative, since Java's % keeps that sign.
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                                int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                                int after = decodeState + 77;
                                decodeParity = after % 128;
                                int afterParity = after % 2;
                            } else {
                                // Otherwise each char takes the other's column in its own row;
                                // with gridWidth 5, rows 1 and 3 and columns 2 and 4 give indexes
                                // 1*5+4 = 9 and 3*5+2 = 17.
                                int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                                int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Advances to the next pair whichever branch ran.
                        state.position += 2;
                    }
                }
                // The XOR covers the whole output, including the odd trailing char and the shifted
                // equal pairs.
                for (int k = 0; k < length; k++) {
                    result[k] ^= 0x359a;
                }
                // result holds exactly length chars, so the whole buffer becomes the string.
                String decoded = new String(result);
                int step = decodeParity + 119;
                decodeState = step % 128;
                int parity = step % 2;
                out[0] = decoded;
                return;
            }
            // Reached only through a break after a reflective failure; the target's cause is
            // thrown if present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The erased cast lets the Throwable pass unchanged while the signature declares nothing
     * checked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
