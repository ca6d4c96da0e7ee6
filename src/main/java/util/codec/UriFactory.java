package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriFactory implements UriResolver {
    private static long key;
    public static final Set<String> KNOWN_NAMES;
    private static int opSeed = 1;
    private static int opSlot;
    private static int cursor = 1;
    private static int seed;

    @Override
    public final URI resolve(final String spec) {
        try {
            int length = 2 % 2;
            URI uri;
            try {
                uri = new URL(spec).toURI();
            } catch (MalformedURLException | URISyntaxException e) {
                Exception cause = e;
                Object[] result = new Object[1];
                decode(new char[]{}, TextUtils.indexOf("", ""), result);
                String message = ((String) result[0]).intern();
                int i = seed + 79;
                cursor = i % 128;
                int parity = i % 2;
                // The reflective constructor call is unwrapped to its cause when it fails.
                try {
                    Object[] args = {message, cause};
                    throw (Throwable) IllegalArgumentException.class
                            .getDeclaredConstructor(String.class, Throwable.class).newInstance(args);
                } catch (Throwable failure) {
                    Throwable inner = failure.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw failure;
                }
            }
            int i = cursor + 101;
            seed = i % 128;
            if (i % 2 != 0) {
                int trap = 74 / 0;
            }
            return uri;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(char[] data, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = DecodeState.prepare(key ^ 0x47351cb05eac36feL, data, offset);
            state.position = 4;
            while (state.position < chars.length) {
                int step = opSeed + 11;
                opSlot = step % 128;
                int parity = step % 2;
                state.offset = state.position - 4;
                int position = state.position;
                long value = chars[state.position] ^ chars[state.position % 4];
                long shift = state.offset;
                long currentKey = key;
                Throwable failure;
                invoke: {
                    char decoded;
                    try {
                        Object[] args = {value, shift, currentKey};
                        Object method = MethodCache.methods.get(457956036);
                        if (method == null) {
                            method = ((Class) MethodCache.findClass(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (Color.rgb(0, 0, 0) + 16831361),
                                    11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("", long.class, long.class, long.class);
                            MethodCache.methods.put(457956036, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = {state, state};
                        Object method = MethodCache.methods.get(-40014884);
                        if (method == null) {
                            method = ((Class) MethodCache.findClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    (char) (54144 - TextUtils.indexOf("", '0')), TextUtils.indexOf("", '0') + 12))
                                    .getMethod("", Object.class, Object.class);
                            MethodCache.methods.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    int next = opSeed + 37;
                    opSlot = next % 128;
                    int nextParity = next % 2;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKey() {
        key = 3633096582926475456L;
    }

    @Override // util.codec.UriResolver
    public final URI resolve(final URI base, final String spec) {
        try {
            int length = 2 % 2;
            URI uri;
            try {
                uri = new URL(base.toURL(), spec).toURI();
            } catch (MalformedURLException | URISyntaxException e) {
                Exception cause = e;
                Object[] result = new Object[1];
                decode(new char[]{}, TextUtils.indexOf("", "", 0, 0), result);
                String message = ((String) result[0]).intern();
                int i = seed + 43;
                cursor = i % 128;
                int parity = i % 2;
                // The reflective constructor call is unwrapped to its cause when it fails.
                try {
                    Object[] args = {message, cause};
                    throw (Throwable) IllegalArgumentException.class
                            .getDeclaredConstructor(String.class, Throwable.class).newInstance(args);
                } catch (Throwable failure) {
                    Throwable inner = failure.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw failure;
                }
            }
            int i = seed + 27;
            cursor = i % 128;
            if (i % 2 == 0) {
                int trap = 15 / 0;
            }
            return uri;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T) exception;
    }

    static {
        UriFactory.cursor = 1;
        initKey();
        String[] names = new String[5];
        Object[] result = new Object[1];
        decode(new char[]{}, ViewConfiguration.getMinimumFlingVelocity() >> 16, result);
        names[0] = ((String) result[0]).intern();
        decode(new char[]{}, KeyEvent.keyCodeFromString(""), result);
        names[1] = ((String) result[0]).intern();
        decode(new char[]{}, android.os.Process.getThreadPriority(0) + 20 >> 6, result);
        names[2] = ((String) result[0]).intern();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decode(new char[]{}, fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, result);
        names[3] = ((String) result[0]).intern();
        float friction = ViewConfiguration.getScrollFriction();
        decode(new char[]{}, (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1, result);
        names[4] = ((String) result[0]).intern();
        KNOWN_NAMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(names)));
        int i = seed + 47;
        cursor = i % 128;
        int parity = i % 2;
    }
}
