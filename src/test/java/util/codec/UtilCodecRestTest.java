package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;

/** util.codec rest: the loggers classes take by name, and the identity map NativeCipher keys by. */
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
}
