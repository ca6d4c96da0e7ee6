/*
 * Adapts a LoggerProxy to Logger2 by adding a new LogRecord to the caller's queue on every debug,
 * info, warn or error call. The record carries only the source proxy, not the level, message or
 * throwable. The name is read from the proxy once, in the constructor.
 */
package util.codec;

import java.util.Queue;

public final class QueueLogger implements Logger2 {
	
	public QueueLogger(final LoggerProxy source, final Queue<LogRecord> records) {
		this.source = source;
		this.name = source.getName2();
		this.records = records;
	}
	
	@Override
	public final boolean isEnabled() {
		return true;
	}

	@Override
	public final String getName2() {
		return this.name;
	}

    @Override
	public final void debug(final String msg) {
        log(LogLevel.DEBUG, msg, null, null);
    }

    @Override
	public final void info(final String msg) {
        log(LogLevel.INFO, msg, null, null);
    }

    @Override
    public final void warn(final String msg) {
        log(LogLevel.WARN, msg, null, null);
    }

    @Override
    public final void error(final String msg, final Throwable t) {
        log(LogLevel.WARN, msg, null, t);
    }
    
    private void log(final LogLevel level, final String msg, final Object[] argArray, final Throwable t) {
    	final LogRecord logRecord = new LogRecord();
    	logRecord.source = this.source;
    	// On a capacity-limited queue, add throws IllegalStateException when the queue is full.
    	this.records.add(logRecord);
    }
    
    private String name;
    private LoggerProxy source;
    private Queue<LogRecord> records;

}
