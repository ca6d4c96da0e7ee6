/*
 * Checks that the dispatcher behind Dispatchers.getMain asks for dispatching. It then checks that
 * a dispatcher built directly by AndroidDispatcherFactory posts blocks to the main Looper instead
 * of running them in place. The block runs only when Robolectric's main looper is idled, and
 * inside it the current looper is the main one. It also pins the factory's load priority.
 */
package kotlinx.coroutines.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main-thread coroutine dispatcher that the coroutine library loads from this factory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfrastructureDispatcherTest {

    @Test
    public void mainDispatcherRunsBlocksOnTheMainLooper() {
        assertTrue(Dispatchers.getMain().isDispatchNeeded(EmptyCoroutineContext.INSTANCE));

        // An empty list of the other factories is passed; this dispatcher comes from this factory
        // alone.
        MainCoroutineDispatcher main = new AndroidDispatcherFactory().createDispatcher(Collections.emptyList());
        AtomicBoolean ran = new AtomicBoolean();
        main.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.set(Looper.myLooper() == Looper.getMainLooper()));
        // Robolectric's main looper queues posted work until it is idled, so the block has not yet
        // run when dispatch returns.
        assertFalse(ran.get());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.get());
        // Integer.MAX_VALUE / 2 is 1073741823. The coroutine library uses the loaded factory with
        // the highest priority, so this value decides its rank.
        assertEquals(Integer.MAX_VALUE / 2, new AndroidDispatcherFactory().getLoadPriority());
    }
}
