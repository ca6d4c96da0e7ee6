package util.codec;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

/** Intents for the work library's foreground service. */
final class IntentFactory {
    private IntentFactory() {
    }

    /** The intent that shows info's notification for the run of work that id names. */
    static Intent createIntent(Context context, Endpoint id, ForegroundInfo info) {
        return SystemForegroundDispatcher.createNotifyIntent(context, id.getHost(), info);
    }
}
