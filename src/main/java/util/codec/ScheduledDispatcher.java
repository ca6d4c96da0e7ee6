package util.codec;

import kotlinx.coroutines.CoroutineDispatcher;

final class ScheduledDispatcher extends CoroutineDispatcher
{
    public final static ScheduledDispatcher INSTANCE = new ScheduledDispatcher();

    private ScheduledDispatcher() {
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.submit(block, Config.oneSource, true);
    }

    @Override
    public final void dispatchLater(DispatchContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.submit(block, Config.oneSource, false);
    }

    @Override
    public final CoroutineDispatcher forParallelism(int parallelism) {
        Checks.checkParallelism(parallelism);
        return (((parallelism >= Config.maxValue)) ? ((CoroutineDispatcher) ScheduledDispatcher.this)
                : (super.forParallelism(parallelism)));
    }
}
