package util.codec;

class ExceptionRelay extends ResumableTask<StringDecoder> {
    public ExceptionRelay(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected final boolean handleException(Throwable exception) {
        // Every exception goes to the context's handler. Returning true marks it handled.
        ResumeHandler.handleExceptionInTask(getContext(), exception);
        return true;
    }
}
