/*
 * Listener holding a version limit and passing a base version to its superclass; on open, a limit
 * of zero or less is written to the sink as its version, and the other two callbacks only
 * null-check their argument.
 */
package util.codec;

public final class CacheCallback extends Source.Listener {

    final int limit;

    CacheCallback(int limit, int baseVersion) {
        super(baseVersion);
        this.limit = limit;
    }

    @Override
    public final void onOpened(StringSink sink) {
        Preconditions2.checkParameter(sink, "");
        if (limit <= 0) {
            sink.setVersion(limit);
            return;
        }
    }

    @Override
    public final void onVersionChanged(StringSink sink, int oldVersion, int newVersion) {
        Preconditions2.checkParameter(sink, "");
    }

    @Override
    public final void onCreated(StringSink db) {
        Preconditions2.checkParameter(db, "");
    }
}
