package com.welrotec.fido.uaf;

import static org.junit.Assert.*;

import android.app.Application;
import com.welrotec.fido.uaf.internal.storage.FidoStorageSQLiteImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FidoScratchTest {
    @Test
    public void storage() throws Exception {
        FidoStorageSQLiteImpl s = FidoStorageSQLiteImpl.newInstance(RuntimeEnvironment.getApplication());
        s.open("db1");
        s.put(new byte[]{1, (byte) 0xAB}, new byte[]{9});
        s.put(new byte[]{1, (byte) 0xAB}, new byte[]{8});
        s.put(new byte[]{2}, new byte[]{7});
        assertArrayEquals(new byte[]{8}, s.get(new byte[]{1, (byte) 0xAB}));
        assertNull(s.get(new byte[]{3}));
        assertEquals(2, s.getAllKeys().size());
        s.remove(new byte[]{2});
        assertEquals(1, s.getAllKeys().size());
        assertTrue(s.exists());
        s.deleteAll();
        assertEquals(0, s.getAllKeys().size());
        s.close();
    }
}
