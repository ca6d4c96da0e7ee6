package util.vrk;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

/** A cursor adapter whose drop-down views come from {@link #inflateItem}. */
public abstract class CursorAdapterBase extends CursorAdapter {

    public CursorAdapterBase(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    /** Makes a new drop-down view to hold the data the cursor points to. */
    public View inflateItem(Context context, Cursor cursor, ViewGroup parent) {
        return newView(context, cursor, parent);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflateItem(context, cursor, parent);
    }
}
