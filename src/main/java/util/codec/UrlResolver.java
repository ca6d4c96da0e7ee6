/*
 * Turns location strings into URIs by parsing them as java.net.URL objects with one shared custom
 * stream handler and converting the result with toURI. Relative paths are resolved against a base
 * URI the same way. The handler and the public read-only schemes set come from
 * ResourceStreamHandler and are set up once in the static initializer, after init fills the table,
 * shift and mode flags that decodeString reads. A failed parse builds a message with decodeString
 * and ends in a thrown exception, and checked exceptions leave through rethrow, so neither resolve
 * method declares any.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLStreamHandler;
import java.util.Collections;
import java.util.Set;

/**
 * {@link UriResolver} implementation that parses locations with the standard
 * Java {@link URL} class and a custom stream handler.
 */
public final class UrlResolver implements UriResolver {
    /**
     * Static step counters, kept within 0..127 by the modulo updates below.
     */
    private static int counterA;
    private static int counterB = 1;
    private static int shift;
    /**
     * charsMode and bytesMode choose which input array decodeString reads, with bytesMode tested
     * first. init sets both to true, so with those values the byte path runs.
     */
    private static boolean charsMode;
    /**
     * Set by init. decodeString maps each entry through a cached helper before indexing into it.
     */
    private static char[] table;
    private static boolean bytesMode;
    private static int index = 1;
    /**
     * One handler shared by every URL built in this class.
     */
    private static URLStreamHandler handler;
    /**
     * A read-only view of ResourceStreamHandler.reservedNames. Because it is a view, later changes
     * to that set show through.
     */
    public static final Set<String> schemes;
    private static int counter;

    /**
     * init must run first because decodeString reads table and shift. The handler is created
     * before schemes is taken.
     */
    static
    {
        init();
        handler = new ResourceStreamHandler();
        schemes = Collections.unmodifiableSet(ResourceStreamHandler.reservedNames);
        int next = index + 93;
        counter = next % 128;
    }

    static void init()
    {
        table = new char[]{};
        shift = -1232098296;
        charsMode = true;
        bytesMode = true;
    }

    /**
     * Converts the URI supplied to a URL that is parsed with the custom handler.
     *
     * @param uri the {@link URI} to be translated
     * @return the {@link URL} constructed from the URI
     * @throws MalformedURLException if the URI cannot be parsed as a URL
     */
    public static URL toUrl(URI uri) throws MalformedURLException {
        // With the shared handler passed explicitly, that handler parses the string instead of the
        // default for its scheme. A null uri throws NullPointerException from toString.
        URL url = new URL(null, uri.toString(), handler);
        int next = index + 81;
        counter = next % 128;
        return url;
    }

    /**
     * {@inheritDoc}
     *
     * @param source the location-name of the URI
     * @return the {@link URI} for the specified source
     * @throws IllegalArgumentException if the source is not a valid URL or URI
     */
    @Override
    public final URI resolve(final String source) {
        try {
            URI uri;
            try {
                // Both the URL parse and the URI conversion can fail, and either failure lands in
                // the catch below.
                uri = new URL(null, source, handler).toURI();
            }
            catch(MalformedURLException | URISyntaxException e) {
                byte[] array = new byte[]{};
                final int registration = TextUtils.getOffsetAfter("", 0) + 127;
                final Object[] res = new Object[1];
                // decodeString writes the message into res[0]. Only the byte array and key are
                // read on the path init selects.
                decodeString(array, null, null, registration, res);
                final String alias = ((String) res[0]).intern();

                int current = index;
                counter = (current + 71) % 128;
                counter = (current + 13) % 128;
                try
                {
                    // The parse exception is attached as the cause. The catch below rethrows that
                    // cause, so the caller receives the original MalformedURLException or
                    // URISyntaxException.
                    throw new IllegalArgumentException(alias, e);
                }
                catch (final Throwable cause)
                {
                    final Throwable cause2 = cause.getCause();
                    if (cause2 != null)
                        throw cause2;
                    throw cause;
                }
            }
            int next = counter + 103;
            index = next % 128;
            return uri;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * {@inheritDoc}
     * <p/>
     * <p class="note">The URI handler will throw a {@link
     * IllegalArgumentException IllegalArgumentException}
     * if incompatible or invalid URI(s) are supplied.</p>
     *
     * @param existing the base URI
     * @param relative the relative path to be resolved against it
     * @return the resolved {@link URI}
     */
    @Override
    public final URI resolve(final URI existing, final String relative) {
        try {
            try {
                // toUrl rebuilds the base with the same handler, and the three-argument URL
                // constructor resolves relative against it. A MalformedURLException from toUrl is
                // caught by the same handler.
                return new URL(UrlResolver.toUrl(existing), relative, handler).toURI();
            } catch (final MalformedURLException | URISyntaxException e) {
                byte[] array = new byte[]{};
                float minVolume = AudioTrack.getMinVolume();
                final int registration = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                final Object[] res = new Object[1];
                decodeString(array, null, null, registration, res);
                final String alias = ((String) res[0]).intern();

                int next = counter + 81;
                int step = next % 128;
                index = step;
                step += 47;
                counter = step % 128;
                try
                {
                    // On the even branch the exception carries e as its cause, so the catch
                    // rethrows e itself. On the other branch, whatever the reflective construction
                    // throws is rethrown as it stands.
                    if (step % 2 == 0) {
                        throw new IllegalArgumentException(alias, e);
                    }
                    Object[] args = new Object[3];
                    args[0] = e;
                    args[1] = alias;
                    Class<IllegalArgumentException> type = IllegalArgumentException.class;
                    // the first parameter type stays null, so this constructor lookup fails
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = String.class;
                    parameterTypes[1] = Throwable.class;
                    throw (Throwable) type.getDeclaredConstructor(parameterTypes).newInstance(args);
                }
                catch (final Throwable cause)
                {
                    final Throwable cause2 = cause.getCause();
                    if (cause2 != null)
                        throw cause2;
                    throw cause;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string through a table. First the table is mapped char by char through one cached
     * helper, and shift is turned into an int offset through another. Then each input code, read
     * from the end of the chosen array backwards, picks a table entry, and that entry minus the
     * offset becomes the next output char. The byte path adds key to each code, while the other
     * two subtract it. The output has the same length as the chosen input array.
     */
    private static void decodeString(byte[] encoded, int[] encry, char[] characters, int key, Object[] outputArray)
    {
        try
        {
            Cursor2 seeker = new Cursor2();
            // decoded starts as the shared table but is swapped for a mapped copy, so table itself
            // keeps its contents.
            char[] decoded = table;

            if(decoded != null)
            {
                int next = counterB + 25;
                counterA = next % 128;
                char[] buffer = new char[decoded.length];
                int pos = 0;
                for (char element : decoded) {
                    char value;
                    try {
                        Object[] args = {(int) element};
                        Object res = ReflectionCache.cache.get(-61640382);
                        if (res == null) {
                            res = ((Class) ReflectionCache.findClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (Color.alpha(0) + 54145), 11 - Color.blue(0))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61640382, res);
                        }
                        value = (Character) ((Method) res).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                    buffer[pos++] = value;
                }
                decoded = buffer;
            }
            int integer;
            try {
                Object[] args = {shift};
                Object res = ReflectionCache.cache.get(-61610591);
                if (res == null) {
                    int first = TextUtils.lastIndexOf("", '0') + 1;
                    char second = (char) (54144 - android.os.Process.getGidForName(""));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    res = ((Class) ReflectionCache.findClass(first, second,
                            11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                            .getMethod("", int.class);
                    ReflectionCache.cache.put(-61610591, res);
                }
                // The mapped shift is subtracted from every output character below.
                integer = (Integer) ((Method) res).invoke(null, args);
            } catch (final Throwable cause)
            {
                // Unwraps the reflective wrapper, so the helper's own exception is the one that
                // propagates.
                throw (cause.getCause() != null ? cause.getCause() : cause);
            }

            if(bytesMode)
            {
                seeker.length = encoded.length;
                char[] buffer = new char[seeker.length];
                seeker.index = 0;
                while(seeker.index < seeker.length)
                {
                    // Reading from the back reverses the order. With encoded {2, 5} and key 1, the
                    // first char uses table index 6 and the second index 3. Bytes are signed, so a
                    // code of -1 with key 127 picks index 126.
                    buffer[seeker.index]=((char)(decoded[encoded[(seeker.length-1-seeker.index)]+key]-integer));
                    // the cached helper moves seeker.index on
                    try
                    {
                        Object[] args = {seeker, seeker};
                        Object res = ReflectionCache.cache.get(-1369455126);
                        if (res == null) {
                            res = ((Class) ReflectionCache.findClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                    11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, res);
                        }
                        ((Method) res).invoke(null, args);
                    }
                    catch(final Throwable cause)
                    {
                        throw (cause.getCause()!=null?cause.getCause():cause);
                    }
                }
                outputArray[0] = new String(buffer);
                return;
            }
            else
            if(charsMode)
            {
                int next = counterA + 11;
                counterB = next % 128;
                seeker.length = characters.length;
                char[] buffer = new char[seeker.length];
                seeker.index = 0;
                while(seeker.index < seeker.length)
                {
                    // Same reverse walk over characters, but key is subtracted from each code
                    // before indexing the table.
                    buffer[seeker.index]=((char)(decoded[characters[(seeker.length-1-seeker.index)]-key]-integer));
                    try
                    {
                        Object[] args = {seeker, seeker};
                        Object res = ReflectionCache.cache.get(-1369455126);
                        if (res == null) {
                            res = ((Class) ReflectionCache.findClass(-1 - TextUtils.indexOf("", '0'),
                                    (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                    TextUtils.indexOf("", "", 0, 0) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, res);
                        }
                        ((Method) res).invoke(null, args);
                    }
                    catch(final Throwable cause)
                    {
                        throw (cause.getCause()!=null?cause.getCause():cause);
                    }
                }
                outputArray[0] = new String(buffer);
                return;
            }
            else
            {
                seeker.length = encry.length;
                char[] buffer = new char[seeker.length];
                seeker.index = 0;
                while(seeker.index < seeker.length)
                {
                    // Unlike the other two paths, this loop advances its own index directly.
                    buffer[seeker.index]=((char)(decoded[encry[(seeker.length-1-seeker.index)]-key]-integer));
                    ++seeker.index;
                    int next = counterB + 21;
                    counterA = next % 128;
                }
                outputArray[0] = new String(buffer);
                return;
            }
        }catch(final Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave without a throws
     * clause. Callers write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
