package util.codec;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class PatternRequest extends AbstractRequest {
    private static int decodeState;
    private static int decodeCounter = 1;
    private static int branchCounter = 1;
    private static int decodeKey;
    private static final Logger2 log;
    private static int branchState;
    private final List<Pattern> patterns;
    private final boolean recursive;
    private final RuleContext child;
    private final Set<String> excluded;

    static {
        initKey();
        log = LoggerFactory2.getLogger(PatternRequest.class);
        int next = branchCounter + 63;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public PatternRequest(String str, JsonNode request3, RuleContext ruleContext, CallRouter parent) {
        super(str, request3, ruleContext, RuleType2.PATTERN, parent);
        this.patterns = new ArrayList<Pattern>();
        if (request3.getNodeType() == JsonNodeType.BOOLEAN) {
            int counter = PatternRequest.branchCounter;
            int next = counter + 107;
            branchState = next % 128;
            int parity = next % 2;
            int zero = 2 % 2;
            int after = counter + 23;
            branchState = after % 128;
            if (after % 2 != 0) {
                this.recursive = request3.asBoolean();
                this.child = null;
                ((Object) null).hashCode();
                throw null;
            }
            this.recursive = request3.asBoolean();
            this.child = null;
        } else if (request3.isObject()) {
            this.recursive = true;
            this.child = new RuleContext(parent, getSession().getName(), ruleContext.getBaseUri(), request3, ruleContext);
            int next = branchState + 43;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                int zero = 2 % 2;
            }
        } else {
            this.recursive = false;
            this.child = null;
            int zero = 2 % 2;
        }
        this.excluded = new HashSet<String>();
        JsonNode config = ruleContext.getRequest();
        char[] encoded = {};
        int shift = (ViewConfiguration.getScrollBarSize() >> 8) + 185;
        int rotation = Color.alpha(0) + 4;
        int length = TextUtils.indexOf("", '0', 0, 0) + 11;
        Object[] output = new Object[1];
        decodeChars(encoded, shift, rotation, true, length, output);
        JsonNode excludedNode = config.get(((String) output[0]).intern());
        if (excludedNode != null) {
            Iterator<String> i = excludedNode.fieldNames();
            int zero = 2 % 2;
            while (i.hasNext()) {
                int next = branchCounter + 73;
                branchState = next % 128;
                int parity = next % 2;
                this.excluded.add(i.next());
            }
        }
        JsonNode config2 = ruleContext.getRequest();
        char[] encoded2 = {};
        int shift2 = 182 - (ViewConfiguration.getTapTimeout() >> 16);
        int rotation2 = 3 - KeyEvent.keyCodeFromString("");
        int length2 = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
        Object[] output2 = new Object[1];
        decodeChars(encoded2, shift2, rotation2, true, length2, output2);
        JsonNode patternNode = config2.get(((String) output2[0]).intern());
        if (patternNode != null) {
            int next = branchState + 51;
            branchCounter = next % 128;
            if (next % 2 == 0) {
                patternNode.fieldNames();
                ((Object) null).hashCode();
                throw null;
            }
            Iterator<String> i2 = patternNode.fieldNames();
            int zero = 2 % 2;
            while (i2.hasNext()) {
                this.patterns.add(Pattern.compile(i2.next()));
            }
        }
        applyLocation(getSession().getCode());
    }

    @Override
    public final Set<Message2> validate(JsonNode request3, JsonNode request32, String str) {
        int zero = 2 % 2;
        int next = branchCounter + 9;
        branchState = next % 128;
        if (next % 2 != 0) {
            boolean enabled = log.isEnabled();
            int crash = 73 / 0;
            if (enabled) {
                logIfEnabled(log, request3, request32, str);
            }
        } else {
            if (log.isEnabled()) {
                logIfEnabled(log, request3, request32, str);
            }
        }
        Set linkedHashSet = new LinkedHashSet();
        if (!request3.isObject()) {
            return linkedHashSet;
        }
        Iterator i = request3.fieldNames();
        while (i.hasNext()) {
            String str2 = (String) i.next();
            char[] encoded = {'\u0000'};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] output = new Object[1];
            decodeChars(encoded, 111 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), -TextUtils.indexOf("", '0'),
                    true, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1, output);
            if (!str2.startsWith(((String) output[0]).intern())) {
                int next2 = branchState + 117;
                branchCounter = next2 % 128;
                if (next2 % 2 == 0) {
                    this.patterns.iterator();
                    ((Object) null).hashCode();
                    throw null;
                }
                Iterator<Pattern> it = this.patterns.iterator();
                boolean matched;
                while (true) {
                    if (!it.hasNext()) {
                        matched = false;
                        break;
                    }
                    if (!it.next().matcher(str2).find()) {
                        continue;
                    }
                    int next3 = branchCounter + 53;
                    branchState = next3 % 128;
                    int parity = next3 % 2;
                    matched = true;
                    break;
                }
                if (!this.excluded.contains(str2)) {
                    int state = branchState;
                    int next4 = state + 73;
                    branchCounter = next4 % 128;
                    if (next4 % 2 == 0) {
                        throw null;
                    }
                    if (!matched) {
                        if (!this.recursive) {
                            state += 13;
                            branchCounter = state % 128;
                            int parity = state % 2;
                            linkedHashSet.add(buildParam(str, str2));
                            continue;
                        }
                        RuleContext child = this.child;
                        if (child != null) {
                            JsonNode node = request3.get(str2);
                            StringBuilder builder = new StringBuilder().append(str);
                            char[] encoded2 = {'\u0000'};
                            float maxVolume = AudioTrack.getMaxVolume();
                            int shift = (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 120;
                            int rotation = View.MeasureSpec.getSize(0) + 1;
                            int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
                            Object[] output2 = new Object[1];
                            decodeChars(encoded2, shift, rotation, false, length, output2);
                            linkedHashSet.addAll(child.validate(node, request32,
                                    builder.append(((String) output2[0]).intern()).append(str2).toString()));
                        }
                    }
                }
            }
        }
        return Collections.unmodifiableSet(linkedHashSet);
    }

    // Decodes an obfuscated string (shift, rotation, optional reversal); the result goes to output[0].
    private static void decodeChars(char[] encoded, int shiftAmount, int rotationStep, boolean reverse, int modulus, Object[] output) {
        try {
            int zero = 2 % 2;
            PointState state = new PointState();
            char[] result = new char[modulus];
            state.offset = 0;
            while (state.offset < modulus) {
                int next = decodeState + 13;
                decodeCounter = next % 128;
                int parity = next % 2;
                state.height = encoded[state.offset];
                result[state.offset] = (char) (shiftAmount + state.height);
                int offset = state.offset;
                char c = result[offset];
                int key = PatternRequest.decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        int tidShift = Process.myTid() >> 22;
                        float minVolume = AudioTrack.getMinVolume();
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(tidShift,
                                (char) (54145 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)),
                                12 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                result[offset] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int packedSign = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
                        char base = (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(packedSign, base,
                                11 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            if (rotationStep > 0) {
                state.width = rotationStep;
                char[] copy = new char[modulus];
                System.arraycopy(result, 0, copy, 0, modulus);
                System.arraycopy(copy, 0, result, modulus - state.width, state.width);
                System.arraycopy(copy, state.width, result, 0, modulus - state.width);
            }
            if (reverse) {
                int next = decodeCounter + 125;
                decodeState = next % 128;
                int parity = next % 2;
                char[] reversed = new char[modulus];
                state.offset = 0;
                while (state.offset < modulus) {
                    int step = decodeCounter + 29;
                    decodeState = step % 128;
                    if (step % 2 != 0) {
                        reversed[state.offset] = result[modulus / state.offset];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                long elapsedCpuTime = Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(packedPosition < 0L ? -1
                                        : packedPosition == 0L ? 0 : 1,
                                        (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        11 - Color.argb(0, 0, 0, 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    reversed[state.offset] = result[modulus - state.offset - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                    (char) (54145 - KeyEvent.normalizeMetaState(0)),
                                    11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                int after = decodeCounter + 21;
                decodeState = after % 128;
                int parity2 = after % 2;
                result = reversed;
            }
            output[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKey() {
        decodeKey = 1202472697;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
