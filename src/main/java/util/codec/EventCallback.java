/*
 * Single-method callback that receives a string together with a WorkManager ForegroundInfo value.
 */
package util.codec;

import androidx.work.ForegroundInfo;

public interface EventCallback {
    void onEvent(String s, ForegroundInfo event);
}
