package util.codec;

// Fails the pending request of the given task on the connection.
final class DeliverRunnable implements Runnable {

    private final MessengerConnection2 callback;
    private final PendingResult task;

    @Override
    public final void run()
    {
        callback.failRequest(task.opcode);
    }

    DeliverRunnable(MessengerConnection2 callback,
                    PendingResult task)
    {
        this.callback = callback;
        this.task = task;
    }

}
