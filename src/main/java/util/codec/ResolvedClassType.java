package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ResolvedClassType extends TypeBase2 {
    private ChainEvent innerType;
    private ChainEvent rootType;

    private static int hashSeed = 1202472599;

    // The selector expression always reduces to op + p.
    public static Object dispatch(Object[] args, int op, int p, int q) {
        int notP = ~p;
        int notQ = ~q;
        int mask = op * 677 + p * -675 + (op | q | notP) * -676 + (~(notP | op) | ~(notQ | op)) * 676
                + (~(op | p | q) | (~(~op | notP) | ~(notP | notQ))) * 676;
        switch (mask) {
            case 1: return checkResolved(args);
            case 2: return copyWith(args);
            case 3: return describe(args);
            case 4: return withOwner(args);
            default: return withTypeArg(args);
        }
    }

    private static Object withTypeArg(Object[] a) {
        ResolvedClassType self = (ResolvedClassType) a[0];
        return self.withTypeArgValue(a[1]);
    }

    private static Object withOwner(Object[] a) {
        ResolvedClassType self = (ResolvedClassType) a[0];
        return self.withEnclosingOwner(a[1]);
    }

    @Override
    public final TypeBase2 withValue(Object value) {
        return withTypeArgValue(value);
    }

    private ResolvedClassType(Class<?> rawClass, Environment2 env,
                              ChainEvent outer, ChainEvent[] typeArgs,
                              ChainEvent innerType, ChainEvent rootType,
                              Object value, Object enclosingValue, boolean rawView) {
        super(rawClass, env, outer, typeArgs, innerType.hashCode(), value, enclosingValue, rawView);
        this.innerType = innerType;
        this.rootType = rootType == null ? this : rootType;
    }

    public static ResolvedClassType create(Class<?> cls, Environment2 env,
                                           ChainEvent outer, ChainEvent[] args,
                                           ChainEvent inner) {
        return new ResolvedClassType(cls, env, outer, args, inner, null,
                null, null, false);
    }

    // Decodes an encoded character array; the per-character transform and the index step
    // are looked up reflectively and cached.
    private static void decodeChars(char[] chars, int charOffset, int rotation, boolean reverse, int length, Object[] result) {
        try
        {
            PointState state = new PointState();
            char[] buffer = new char[length];
            state.offset = 0;
            while (state.offset < length)
            {
                state.height = chars[state.offset];
                buffer[state.offset] = (char) (charOffset + state.height);
                int index = state.offset;
                char current = buffer[index];
                int seed = hashSeed;
                char decoded;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = seed;
                    callArgs[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(1488302548);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class<?>) ReflectionCache.loadClass(1
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 54144),
                                11 - TextUtils.getTrimmedLength(""))).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1488302548, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                buffer[index] = decoded;
                try {
                    Object[] callArgs = {state, state};
                    Object method = ReflectionCache.methodCache.get(-887308328);
                    if (method == null) {
                        int metaBase = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class<?>) ReflectionCache.loadClass(metaBase,
                                (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            if (rotation > 0) {
                state.width = rotation;
                char[] shifted = new char[length];
                System.arraycopy(buffer, 0, shifted, 0, length);
                System.arraycopy(shifted, 0, buffer, length - state.width, state.width);
                System.arraycopy(shifted, state.width, buffer, 0, length - state.width);
            }
            if(reverse)
            {
                char[] reversed=new char[length];state.offset=0;
                while(state.offset<length)
                {
                    reversed[state.offset]=buffer[(length-state.offset)-1];
                    try {
                        Object[] callArgs = {state, state};
                        Object method = ReflectionCache.methodCache.get(-887308328);
                        if (method == null) {
                            int emptyIndex = TextUtils.indexOf("", "", 0, 0);
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            method = ((Class<?>) ReflectionCache.loadClass(emptyIndex,
                                    (char) (54145 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)),
                                    TextUtils.indexOf("", "", 0) + 11)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                buffer=reversed;
            }
            result[0] = new String(buffer);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final TypeDescriptor getTypeInfo() {
        return this.outerType(); }

    @Override
    public final ChainEvent resolveArg(Object arg) {
        return (ChainEvent) dispatch(new Object[]{this, arg},
                1450931512, -1450931508, System.identityHashCode(this));
    }

    @Override
    public final ChainEvent resolveValue(Object value) {
        return (ChainEvent) dispatch(new Object[]{this, value},
                1649694053, -1649694053, System.identityHashCode(this));
    }

    @Override
    public final ChainEvent derive(Class<?> cls, Environment2 env, ChainEvent outer, ChainEvent[] args) {
        return (ChainEvent) dispatch(new Object[]{this, cls, env, outer, args},
                -2100466491, 2100466493, System.identityHashCode(this));
    }

    @Override
    public final ChainEvent innerType() { return this.innerType; }

    @Override
    public final ChainEvent outerType() { return this.innerType; }

    @Override
    public final ChainEvent rawType() { return computeRaw(); }

    @Override
    public final TypeBase2 asRawView() { return computeRaw(); }

    @Override
    public final ChainEvent withInner(ChainEvent inner) { return (this.innerType == inner) ? this : new ResolvedClassType(rawClass, environment, outer, typeArgs, inner, rootType, value, enclosingValue, raw); }

    @Override
    public final ChainEvent withValueOf(Object value) {
        return withInnerValue(value);
    }

    @Override
    public final ChainEvent withEnclosing(Object outerValue) {
        return withOuterValue(outerValue);
    }

    @Override
    public final TypeBase2 withEnclosingValue(Object outerValue) { return withOuterValue(outerValue); }

    @Override
    public final TypeBase2 withOwnerValue(Object ownerValue) {
        return withEnclosingOwner(ownerValue);
    }

    @Override
    public final boolean isWildcard() { return true; }
    @Override
    public final boolean isUnresolved() { return (Boolean) dispatch(new Object[]{this}, -853654211, 853654212, System.identityHashCode(this)); }


    private ResolvedClassType withOuterValue(Object v) { return (v == enclosingValue) ? this : new ResolvedClassType(rawClass, environment, outer, typeArgs, innerType, rootType, value, v, raw); }
    private ResolvedClassType withInnerValue(Object v) { return (v == innerType.getEnclosingValue()) ? this : new ResolvedClassType(rawClass, environment, outer, typeArgs, this.innerType.withEnclosing(v), this.rootType, value, this.enclosingValue, raw); }
    private ResolvedClassType withEnclosingOwner(Object owner) { return (owner == value) ? this : new ResolvedClassType(rawClass, environment, outer, typeArgs, innerType, rootType, owner, enclosingValue, raw); }
    private ResolvedClassType withTypeArgValue(Object newTypeArg) {
        if ((newTypeArg == innerType.getValue())) {
            return this; }
        ChainEvent resolved = innerType.resolveArg(newTypeArg);
        return new ResolvedClassType(rawClass, environment, outer, typeArgs, resolved, rootType, value, enclosingValue, raw);
    }
    private ResolvedClassType computeRaw() {
        return raw?this:new ResolvedClassType(rawClass,environment,outer,typeArgs,innerType.rawType(),rootType,value,enclosingValue,true);
    }
    @Override protected final String toStringName() { return "" + rawClass.getName() + '<' + innerType.typeName() + '>'; }
    @Override public final StringBuilder appendTo(StringBuilder sb) {
        describeBase(rawClass, sb, false);
        sb.append('<');
        sb = innerType.appendTo(sb);
        char[] chars = {'\u0002', '\uffff'};
        int indexOffset = 97 - TextUtils.indexOf("", "", 0, 0);
        int rotation = Color.green(0) + 2;
        int length1 = 1 - TextUtils.lastIndexOf("", '0');
        Object[] result = new Object[1];
        decodeChars(chars, indexOffset, rotation, false, length1, result);
        return sb.append(((String) result[0]).intern());
    }

    private static Object describe(Object[] a) {
        ResolvedClassType self = (ResolvedClassType) a[0];
        StringBuilder sb = new StringBuilder(40);
        char[] chars = new char[]{};
        int indexOffset = TextUtils.indexOf("", "", 0, 0) + 130;
        int rotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15;
        int length1 = 23 - View.resolveSizeAndState(0, 0, 0);
        Object[] result = new Object[1];
        decodeChars(chars, indexOffset, rotation, false, length1, result);
        sb = sb.append(((String) result[0]).intern()).append(self.toStringName()).append('<').append(self.innerType);
        chars = new char[]{'\ufff1', '\u0010'};
        indexOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 114;
        long uptime = SystemClock.uptimeMillis();
        rotation = 3 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        length1 = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 2;
        result = new Object[1];
        decodeChars(chars, indexOffset, rotation, false, length1, result);
        sb = sb.append(((String) result[0]).intern());
        return sb.toString();
    }

    private static Object copyWith(Object[] a) {
        ResolvedClassType self = (ResolvedClassType) a[0];
        Class<?> rawClass = (Class<?>) a[1];
        Environment2 env = (Environment2) a[2];
        ChainEvent outer = (ChainEvent) a[3];
        ChainEvent[] typeArgs = (ChainEvent[]) a[4];
        return new ResolvedClassType(rawClass, self.environment, outer, typeArgs,
                self.innerType, self.rootType, self.value, self.enclosingValue, self.raw);
    }

    private static Object checkResolved(Object[] a) {
        ResolvedClassType self = (ResolvedClassType) a[0];
        return true;
    }

    @Override public final boolean equals(Object other) {
        if (other == this) return true; if (other == null) return false; if (other.getClass() != getClass()) { return false; }
        ResolvedClassType o = (ResolvedClassType) other;
        if (o.rawClass != rawClass) return false; return innerType.equals(o.innerType);
    }

    @Override public final String toString() { return (String) dispatch(new Object[]{this},
            571727204, -571727201, System.identityHashCode(this)); }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
