/*
 * Four small util.codec pieces are tested: LoggerFactory2 handing out the shared NoOpLogger,
 * WeakIdentityMap comparing keys by reference, SettingsReader and Longs parsing decimal longs, and
 * TypeToken keeping a parameterized type. The tests are independent; the only global state touched
 * is a system property, which is cleared in a finally block.
 */
package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;

/** util.codec rest: loggers by name, the identity map NativeCipher keys by, settings numbers, generic type capture. */
public class UtilCodecRestTest {

    @Test
    public void rulesGetTheSharedDisabledLogger() {
        // Any class gets NoOpLogger.INSTANCE, and an error with a throwable is dropped without
        // throwing.
        Logger2 logger = LoggerFactory2.getLogger(WeakIdentityMap.class);
        assertSame(NoOpLogger.INSTANCE, logger);
        assertFalse(logger.isEnabled());
        logger.error("dropped", new IllegalStateException());
        assertSame(logger, new DefaultLoggerFactory().create("any"));
    }

    @Test
    public void identityMapKeysByIdentityNotEquality() {
        WeakIdentityMap<String, Integer> map = new WeakIdentityMap<>();
        // new String gives two distinct objects that are equal by equals, so the map keeps two
        // entries; the literal "key" is a third object and finds neither.
        String first = new String("key");
        String second = new String("key");
        map.put(first, 1);
        map.put(second, 2);
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(1), map.get(first));
        assertNull(map.get("key"));
        assertEquals(Integer.valueOf(2), map.remove(second));
        assertTrue(map.containsKey(first));
        assertFalse(map.containsKey(second));
    }

    @Test
    public void identityMapRefusesPutAll() {
        try {
            // putAll must throw UnsupportedOperationException; fail is reached only if it returns
            // normally.
            new WeakIdentityMap<String, Integer>().putAll(Collections.singletonMap("a", 1));
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
    @Test
    public void settingsNumbersParseAsDecimalLongs() {
        String name = "util.codec.rest.test.limit";
        // With the property unset, the default 5 comes back; after setting it, "-42" lies inside
        // [-100, 100] and is returned.
        assertEquals(5L, SettingsReader.parseLong(name, 5L, -100L, 100L));
        System.setProperty(name, "-42");
        try {
            assertEquals(-42L, SettingsReader.parseLong(name, 5L, -100L, 100L));
        } finally {
            // The property is cleared even when the assertion fails, so later tests see it unset.
            System.clearProperty(name);
        }
        // A leading plus is accepted, and Long.MIN_VALUE parses even though its magnitude is one
        // more than Long.MAX_VALUE.
        assertEquals(Long.valueOf(7), Longs.parseLong("+7"));
        assertEquals(Long.valueOf(Long.MIN_VALUE), Longs.parseLong("-9223372036854775808"));
    }

    @Test
    public void malformedOrOverflowingNumbersGiveNull() {
        // An empty string, a sign alone, a trailing non-digit and Long.MAX_VALUE + 1 all give null
        // rather than an exception.
        assertNull(Longs.parseLong(""));
        assertNull(Longs.parseLong("-"));
        assertNull(Longs.parseLong("4x"));
        assertNull(Longs.parseLong("9223372036854775808"));
    }
    /**
     * Read only by reflection, so the test can obtain the generic type List<String>.
     */
    private java.util.List<String> names;

    @Test
    public void typeTokenKeepsTheGenericTypeAndItsRawClass() throws Exception {
        java.lang.reflect.Type listOfString = getClass().getDeclaredField("names").getGenericType();
        // Two tokens from the same type are equal, while a token of raw List differs even though
        // its raw class is the same.
        TypeToken<?> token = TypeToken.fromType(listOfString);
        assertSame(java.util.List.class, token.getRawType());
        assertEquals(token, TypeToken.fromType(listOfString));
        assertFalse(token.equals(TypeToken.of(java.util.List.class)));
    }
}
