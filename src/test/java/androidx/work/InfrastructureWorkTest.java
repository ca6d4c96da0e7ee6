package androidx.work;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Background work: the startup initializer that brings up WorkManager. Its log tag is a hidden
 * string read from a key table the first commit ships empty, so the class stops in its static
 * initialiser before WorkManager is touched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfrastructureWorkTest {

    @Test
    public void initializerStopsAtItsHiddenTagBeforeWorkManagerStarts() {
        Context context = RuntimeEnvironment.getApplication();

        ExceptionInInitializerError error = assertThrows(ExceptionInInitializerError.class,
                () -> new WorkManagerInitializer().create(context));

        assertTrue(error.getCause() instanceof ArrayIndexOutOfBoundsException);
        assertThrows(IllegalStateException.class, () -> WorkManager.getInstance(context));
    }
}
