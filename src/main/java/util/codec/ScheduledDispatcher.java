package util.codec;

final class ScheduledDispatcher extends BaseElement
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
    public final BaseElement forParallelism(int parallelism) {
        Checks.checkParallelism(parallelism);
        return (((parallelism >= Config.maxValue)) ? ((BaseElement) ScheduledDispatcher.this)
                : (super.forParallelism(parallelism)));
    }
}
