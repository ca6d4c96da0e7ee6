/*
 * Singleton coroutine dispatcher that hands each block to DefaultDispatcher.INSTANCE tagged with
 * Config.oneSource. dispatch passes true as the third argument and dispatchYield passes false.
 * limitedParallelism returns this same instance once the requested parallelism reaches
 * Config.maxValue.
 */
package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

final class ScheduledDispatcher extends CoroutineDispatcher
{
    public final static ScheduledDispatcher INSTANCE = new ScheduledDispatcher();

    private ScheduledDispatcher() {
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.submit(block, Config.oneSource, true);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.submit(block, Config.oneSource, false);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        Checks.checkParallelism(parallelism);
        return (((parallelism >= Config.maxValue)) ? ((CoroutineDispatcher) ScheduledDispatcher.this)
                : (super.limitedParallelism(parallelism, name)));
    }
}
