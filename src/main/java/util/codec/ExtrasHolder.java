package util.codec;

import android.os.Bundle;

/** A received push message: its data. */
final class ExtrasHolder {
    final Bundle data;

    ExtrasHolder(Bundle data) {
        this.data = data;
    }
}
