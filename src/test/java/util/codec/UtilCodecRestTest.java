package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;

/** util.codec rest: loggers by name, the identity map NativeCipher keys by, settings numbers. */
public class UtilCodecRestTest {

    @Test
    public void rulesGetTheSharedDisabledLogger() {
        Logger2 logger = LoggerFactory2.getLogger(WeakIdentityMap.class);
        assertSame(NoOpLogger.INSTANCE, logger);
        assertFalse(logger.isEnabled());
        logger.error("dropped", new IllegalStateException());
        assertSame(logger, new DefaultLoggerFactory().create("any"));
    }

    @Test
    public void identityMapKeysByIdentityNotEquality() {
        WeakIdentityMap<String, Integer> map = new WeakIdentityMap<>();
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
            new WeakIdentityMap<String, Integer>().putAll(Collections.singletonMap("a", 1));
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
    @Test
    public void settingsNumbersParseAsDecimalLongs() {
        assertEquals(Long.valueOf(-42), CharSequences.toNumberOrNull("-42"));
        assertEquals(Long.valueOf(7), Longs.parseLong("+7"));
        assertEquals(Long.valueOf(Long.MIN_VALUE), Longs.parseLong("-9223372036854775808"));
    }

    @Test
    public void malformedOrOverflowingNumbersGiveNull() {
        assertNull(Longs.parseLong(""));
        assertNull(Longs.parseLong("-"));
        assertNull(Longs.parseLong("4x"));
        assertNull(Longs.parseLong("9223372036854775808"));
    }
}
