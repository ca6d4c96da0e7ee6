/*
 * Holds named ConfigNode children in insertion order and writes them as one object through a
 * Handle2 writer. Entries go in through put or putAndReturn, and both replace a null node with
 * nullNode(). Reads go through get, keys and values, and output goes through write, writeWithType
 * and toString. write and putAndReturn reach their private bodies, writeEntries and putEntry,
 * through dispatch, which picks a body from three integer selectors. The text that toString needs
 * is built at call time by decodeString, which resolves helper methods by reflection and caches
 * them in RuntimeClasses.methods.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap extends AbstractStore<AttributeMap>
{
    // Key handed to the character decoding method.
    private static int decodeKey = 1202472675;

    /**
     * LinkedHashMap keeps insertion order, so keys, values, write and toString all emit entries in
     * the order they were first added; putting an existing key replaces its value but keeps its
     * position.
     */
    private final Map<String, ConfigNode> attributes;
    public AttributeMap(Owner owner)
    {
        super(owner);
        attributes = new LinkedHashMap<String, ConfigNode>();
    }

    // Routes to writeEntries or putEntry depending on the selector values.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The selectors are combined through bitwise and linear terms. putEntry runs only when the
        // whole sum equals 1, and every other result goes to writeEntries, so callers must lay out
        // args for whichever body their selectors lead to.
        int notFirst = ~first;
        int notThird = ~third;
        int mixed = ~(~second | first);
        return first * 55 + second * -107 + (~(notFirst | second) | ~(notThird | second)) * -108
                + (~(first | notThird) | (~(notFirst | third) | mixed)) * 54
                + (third | mixed) * 54 != 1 ? writeEntries(args) : putEntry(args);
    }

    @Override
    public final boolean isEmpty() {
        return attributes.isEmpty();
    }

    @Override
    public final ConnectionType getEmpty() {
        return ConnectionType.OBJECT;
    }

    @Override
    public final int size() {
        return attributes.size();
    }

    // Decodes an obfuscated character sequence into out[0].
    private static void decodeString(char[] input, int base, int shift, boolean reverse, int length, Object[] out)
    {
        try {
            // state carries the index, current character and shift between this method and the
            // reflected helpers, which read and update it.
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.index = 0;
            // Nothing in this loop increments state.index directly; the loop relies on the
            // reflected step call below to advance it.
            while (state.index < length) {
                state.current = input[state.index];
                // Each input character is first offset by base, so a stored 0 with base 3 becomes
                // 3 before the key-based decoding runs.
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char raw = chars[position];
                int key = decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) raw;
                    // Resolved helpers are cached in RuntimeClasses.methods under a fixed integer
                    // key, so the class load and the getMethod lookup run only while the cache has
                    // no entry.
                    Object method = RuntimeClasses.methods.get(1488302548);
                    if (method == null) {
                        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        char classKey = (char) (View.resolveSize(0, 0) + 54145);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) RuntimeClasses.load(measureSpec, classKey,
                                11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                .getMethod("", int.class, int.class);
                        RuntimeClasses.methods.put(1488302548, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown and callers see the helper's own exception; a Throwable
                    // with no cause passes through unchanged.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                chars[position] = decoded;
                // Steps the cursor of the decoding state.
                try {
                    Object[] args = {state, state};
                    Object method = RuntimeClasses.methods.get(-887308328);
                    if (method == null) {
                        int colorOffset = -16777216 - Color.rgb(0, 0, 0);
                        char classKey = (char) (AndroidCharacter.getMirror('0') + 54097);
                        float friction = ViewConfiguration.getScrollFriction();
                        method = ((Class) RuntimeClasses.load(colorOffset, classKey,
                                12 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        RuntimeClasses.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Rotates left by shift. With length 5, shift 2 and "abcde", the first copy puts a and
            // b at positions 3 and 4, and the second puts c, d and e at 0 to 2, giving "cdeab". A
            // shift larger than length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            // Reads chars from the end, so "cdeab" becomes "baedc". Like the first loop, this one
            // advances only through the reflected step call.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = RuntimeClasses.methods.get(-887308328);
                        if (method == null) {
                            method = ((Class) RuntimeClasses.load(TextUtils.getOffsetAfter("", 0),
                                    (char) (54144 - TextUtils.indexOf("", '0')), 11 - Drawable.resolveOpacity(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            RuntimeClasses.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                chars = reversed;
            }
            // The method is void, so the result goes back through out[0].
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave here without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Iterator<ConfigNode> values() {
        return attributes.values().iterator();
    }

    @Override
    public final ConfigNode get(String key) {
        return attributes.get(key);
    }

    @Override
    public final Iterator<String> keys() {
        return attributes.keySet().iterator();
    }

    /**
     * Writes the map as one object: beginObject, then a name and a value for each entry, then
     * endObject. With a null context2 every entry is written; otherwise empty collection values
     * are dropped unless WRITE_EMPTY_VALUES is enabled. Each value is cast to Value, so a
     * ConfigNode of another type raises ClassCastException.
     */
    private static Object writeEntries(Object[] args)
    {
        AttributeMap attributeMap = (AttributeMap) args[0];
        Handle2 handle2 = (Handle2) args[1];
        Context2 context2 = (Context2) args[2];
        boolean skipEmpty = context2 != null && !context2.isEnabled(Flag2.WRITE_EMPTY_VALUES);
        handle2.beginObject(attributeMap);
        for (Map.Entry<String, ConfigNode> entry : attributeMap.attributes.entrySet()) {
            Value value = (Value) entry.getValue();
            if (skipEmpty && value.isCollection() && value.isEmpty()) {
                continue;
            }
            handle2.writeName(entry.getKey());
            value.write(handle2, context2);
        }
        handle2.endObject();
        return null;
    }

    @Override
    public final void writeWithType(Handle2 handle2, Context2 context2, Callback6 callback6)
    {
        // Uses the same skip rule as writeEntries, but callback6 frames the object with a prefix
        // and suffix carrying a type id for START_OBJECT, in place of beginObject and endObject.
        boolean skipEmpty = context2 != null && !context2.isEnabled(Flag2.WRITE_EMPTY_VALUES);
        TypeMarker marker = callback6.writePrefix(handle2, callback6.typeIdFor(this, Handler3.START_OBJECT));
        for (Map.Entry<String, ConfigNode> entry : attributes.entrySet()) {
            Value value = (Value) entry.getValue();
            if (skipEmpty && value.isCollection() && value.isEmpty()) {
                continue;
            }
            handle2.writeName(entry.getKey());
            value.write(handle2, context2);
        }
        // The marker from writePrefix is handed back so that the suffix closes the same frame it
        // opened.
        callback6.writeSuffix(handle2, marker);
    }

    /**
     * Unlike put, this returns the map itself rather than the previous value. A null node is
     * replaced by nullNode(), so the map never stores null.
     */
    private static Object putEntry(Object[] args)
    {
        AttributeMap attributeMap = (AttributeMap) args[0];
        String key = (String) args[1];
        ConfigNode configNode = (ConfigNode) args[2];
        if (configNode == null) {
            configNode = attributeMap.nullNode();
        }
        attributeMap.attributes.put(key, configNode);
        return attributeMap;
    }

    /**
     * Returns what Map.put returns: the node stored before under s, or null when s is new.
     */
    public final ConfigNode put(String s, ConfigNode configNode)
    {
        if (configNode == null) {
            configNode = nullNode();
        }
        return attributes.put(s, configNode);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality compares the attribute maps. Map.equals ignores order, so two maps filled in
        // different orders still match, and hashCode follows the same entries.
        return this == obj || obj != null && (obj instanceof AttributeMap) && contentEquals((AttributeMap)obj);
    }

    private boolean contentEquals(AttributeMap attributemap)
    {
        return attributes.equals(attributemap.attributes);
    }

    @Override
    public int hashCode()
    {
        return attributes.hashCode();
    }

    @Override
    public String toString()
    {
        // Reserves 16 chars per entry plus 32, so three entries reserve 80.
        StringBuilder builder = new StringBuilder((size() << 4) + 32);
        char[] open = {'\0'};
        float maxVolume = AudioTrack.getMaxVolume();
        int openBase = 205 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int openShift = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        int openLength = Color.blue(0) + 1;
        Object[] openResult = new Object[1];
        // The opening text is decoded again on every call, then interned.
        decodeString(open, openBase, openShift, true, openLength, openResult);
        builder.append(((String) openResult[0]).intern());
        Iterator<Map.Entry<String, ConfigNode>> iterator = attributes.entrySet().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            Map.Entry<String, ConfigNode> entry = iterator.next();
            // The separator goes before every entry except the first, so n entries get n-1
            // separators and a single entry gets none.
            if (count > 0) {
                char[] separator = {'\0'};
                int separatorBase = TextUtils.lastIndexOf("", '0', 0) + 126;
                int separatorShift = 1 - TextUtils.getCapsMode("", 0, 0);
                int separatorLength = (KeyEvent.getMaxKeyCode() >> 16) + 1;
                Object[] separatorResult = new Object[1];
                decodeString(separator, separatorBase, separatorShift, true, separatorLength, separatorResult);
                builder.append(((String) separatorResult[0]).intern());
            }
            count++;
            // Keys go through Quoter.appendQuoted, while values rely on their own toString.
            Quoter.appendQuoted(builder, entry.getKey());
            builder.append(':');
            builder.append(entry.getValue().toString());
        }
        char[] close = {'\0'};
        int closeBase = -16777010 - Color.rgb(0, 0, 0);
        int closeShift = -16777215 - Color.rgb(0, 0, 0);
        int closeLength = Color.green(0) + 1;
        Object[] closeResult = new Object[1];
        // The closing text is decoded the same way as the opening text and appended last.
        decodeString(close, closeBase, closeShift, true, closeLength, closeResult);
        return builder.append(((String) closeResult[0]).intern()).toString();
    }

    public final ConfigNode putAndReturn(String s, ConfigNode configNode)
    {
        // Packs this, the key and the node in the order putEntry reads them, uses the identity
        // hash as the third selector, and casts whatever dispatch returns to ConfigNode.
        return (ConfigNode) dispatch(new Object[]{this, s, configNode}, -996053098, 996053099, System.identityHashCode(this));
    }

    @Override
    public final void write(Handle2 handle2, Context2 context2)
    {
        // args follow the layout that writeEntries reads: the map, the writer, then the context.
        dispatch(new Object[]{this, handle2, context2}, 37939990, -37939990, System.identityHashCode(this));
    }

    @Override
    public final boolean isContainer()
    {
        return true;
    }

    /**
     * Entries are reached by name, not by position, so this returns null for any i.
     */
    @Override
    public final ConfigNode getIndexed(int i)
    {
        return null;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * declared RuntimeException return lets callers write throw rethrow(...), but the method never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
