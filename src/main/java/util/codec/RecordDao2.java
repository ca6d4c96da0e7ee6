package util.codec;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpecDao;

/**
 * The work specs that the foreground updater reads: the rows of the work library's database,
 * as the project's {@link WorkSpec}.
 */
public final class RecordDao2 {
    private final WorkSpecDao dao;

    public RecordDao2(WorkSpecDao dao) {
        this.dao = dao;
    }

    /** The spec stored under id, or null when there is none. */
    public WorkSpec getByKey(String id) {
        androidx.work.impl.model.WorkSpec row = dao.getWorkSpec(id);
        if (row == null) {
            return null;
        }
        Constraints constraints = row.constraints;
        PlaybackConfig config = new PlaybackConfig(
                Category2.values()[constraints.getRequiredNetworkType().ordinal()],
                constraints.requiresCharging(), constraints.requiresBatteryNotLow(),
                constraints.requiresStorageNotLow());
        return new WorkSpec(row.id, row.state, row.workerClassName, row.inputMergerClassName, row.input,
                row.output, row.initialDelay, row.intervalDuration, row.flexDuration, config, row.runAttemptCount,
                row.backoffPolicy, row.backoffDelayDuration, row.periodStartTime, row.minimumRetentionDuration,
                row.scheduleRequestedAt, row.expedited, row.outOfQuotaPolicy, 0, 0, Long.MAX_VALUE, 0, -256);
    }
}
