package com.google.android.gms.measurement.internal;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbo;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzdn;
import com.google.android.gms.internal.measurement.zzmj;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The loader below reads zzy and zzj, and among the fields changes only the static counters b and
 * c.
 */
public class zzke implements zzgt {
    /**
     * b and c are only ever assigned a non-negative sum taken % 128, so after their first update
     * each stays between 0 and 127.
     */
    static int b;
    static int c = 1;
    private static volatile zzke zza;
    private static long e;
    private zzac zzd;
    private zzid zzi;
    private boolean zzl;
    private boolean zzm;
    private long zzn;
    private boolean zzr;
    private boolean zzs;
    private FileLock zzu;
    private FileChannel zzv;
    private List<Long> zzw;
    private final zzga zzj;
    /**
     * This is read as lastId at 87; -1 means no bound is added to the loading queries.
     */
    private long zzy;
    private final zzki zzh;
    private zzfu zzb;

    // Loads one stored bundle together with its queued events, processes the events and writes
    // the result back; returns false when no events were loaded.
    private final boolean zza(String appId, long queryBound) {
        // Every throwable, including the one rethrown at 2249, is passed to rethrow$, and the
        // value it returns is thrown.
        try {
            int mod = 2 % 2;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int nameStart = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1414;
            char nameKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11575);
            int nameLength = KeyEvent.normalizeMetaState(0) + 2;
            Object[] nameOut = new Object[1];
            f(nameStart, nameKey, nameLength, nameOut);
            // paramName is built once. It is the parameter set to 1 at 1770, appended at 1800,
            // searched at 1890 and passed to zza after the removals at 1971 and 2025.
            String paramName = ((String) nameOut[0]).intern();
            int propertyStart = 654 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char propertyKey = (char) View.resolveSize(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int propertyLength = 5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] propertyOut = new Object[1];
            f(propertyStart, propertyKey, propertyLength, propertyOut);
            // propertyName names the single property written at 1154 and matched at 1167.
            String propertyName = ((String) propertyOut[0]).intern();
            // zzf() here is matched by zzh() on every exit: the empty return at 858, the normal
            // return at 1761, and the failure path at 2248 before the rethrow.
            zze().zzf();
            Cursor cursor = null;
            Throwable failure;
            // The labeled blocks below are jump targets: break L resumes right after block L.
            // Loading leaves through loaded when it ends normally or after a logged SQLite error,
            // and through failed when a throwable must reach 2248 and be rethrown.
            failed: {
                zzac store;
                long lastId;
                zza batch;
                try {
                    batch = new zza();
                    store = zze();
                    // zzy is read once. A value of -1 adds no clause and no argument to the
                    // loading queries; any other value adds both.
                    lastId = this.zzy;
                    Preconditions.checkNotNull(batch);
                    store.zzd();
                    store.zzak();
                } catch (Throwable error) {
                    failure = error;
                    break failed;
                }
                loaded: {
                    Throwable error;
                    aborted: {
                        queryAborted: {
                            SQLiteException sqlError;
                            String storedId;
                            zzgr component;
                            reportQuery: {
                                noStoredId: {
                                    noStoredIdYet: {
                                        Throwable thrown;
                                        String storedKey;
                                        SQLiteDatabase database;
                                        bundleFound: {
                                            noFilter: {
                                                String[] args;
                                                SQLiteException queryError;
                                                argsReady: {
                                                    try {
                                                        try {
                                                            database = store.c_();
                                                            if (TextUtils.isEmpty(null)) {
                                                                break noFilter;
                                                            }
                                                            if (lastId == -1L) {
                                                                args = new String[]{null};
                                                                break argsReady;
                                                            }
                                                        } catch (SQLiteException ex) {
                                                            queryError = ex;
                                                            component = store;
                                                            sqlError = queryError;
                                                            cursor = null;
                                                            break noStoredId;
                                                        }
                                                        try {
                                                            args = new String[]{null, String.valueOf(lastId)};
                                                        } catch (SQLiteException ex) {
                                                            sqlError = ex;
                                                            component = store;
                                                            cursor = null;
                                                            break noStoredId;
                                                        }
                                                    } catch (Throwable ex) {
                                                        error = ex;
                                                        break aborted;
                                                    }
                                                }
                                                String clause;
                                                if (lastId != -1L) {
                                                    int start = 820 - android.os.Process.getGidForName("");
                                                    char key = (char) (ExpandableListView.getPackedPositionGroup(0L)
                                                            + 6815);
                                                    double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                    int len = 15 - (quarterDegrees > 0.0 ? 1
                                                            : quarterDegrees == 0.0 ? 0 : -1);
                                                    Object[] out = new Object[1];
                                                    f(start, key, len, out);
                                                    clause = ((String) out[0]).intern();
                                                } else {
                                                    clause = "";
                                                }
                                                try {
                                                    try {
                                                        int capacity = clause.length() + 84;
                                                        StringBuilder builder = new StringBuilder(capacity);
                                                        int start = 835 - ImageFormat.getBitsPerPixel(0);
                                                        char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                        int len = 59 - ImageFormat.getBitsPerPixel(0);
                                                        Object[] out = new Object[1];
                                                        f(start, key, len, out);
                                                        StringBuilder sql = builder.append(((String) out[0])
                                                                .intern()).append(clause);
                                                        int start2 = KeyEvent.keyCodeFromString("") + 896;
                                                        char key2 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                                        int len2 = -16777192 - Color.rgb(0, 0, 0);
                                                        Object[] out2 = new Object[1];
                                                        f(start2, key2, len2, out2);
                                                        cursor = database.rawQuery(sql.append(((String) out2[0])
                                                                .intern()).toString(), args);
                                                    } catch (SQLiteException ex) {
                                                        queryError = ex;
                                                        component = store;
                                                        sqlError = queryError;
                                                        cursor = null;
                                                        break noStoredId;
                                                    }
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break aborted;
                                                }
                                                try {
                                                    try {
                                                        if (cursor.moveToFirst()) {
                                                            storedKey = cursor.getString(0);
                                                            cursor.close();
                                                            storedId = null;
                                                            break bundleFound;
                                                        }
                                                    } catch (SQLiteException ex) {
                                                        component = store;
                                                        sqlError = ex;
                                                        break noStoredIdYet;
                                                    }
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break queryAborted;
                                                }
                                                int step = zzke.c + 91;
                                                zzke.b = step % 128;
                                                if (step % 2 != 0) {
                                                    int trap = 63 / 0;
                                                    if (cursor == null) {
                                                        break loaded;
                                                    }
                                                } else if (cursor == null) {
                                                    break loaded;
                                                }
                                                try {
                                                    cursor.close();
                                                    break loaded;
                                                } catch (Throwable ex) {
                                                    failure = ex;
                                                    break failed;
                                                }
                                            }
                                            String[] args;
                                            SQLiteException queryError;
                                            // The argument arrays must match the clause chosen at
                                            // 253. With lastId set there are two arguments, lastId
                                            // before queryBound; without it there is only
                                            // queryBound.
                                            if (lastId != -1L) {
                                                try {
                                                    args = new String[]{String.valueOf(lastId), String.valueOf(queryBound)};
                                                } catch (SQLiteException ex) {
                                                    sqlError = ex;
                                                    component = store;
                                                    cursor = null;
                                                    break noStoredId;
                                                } catch (Throwable ex) {
                                                    thrown = ex;
                                                    error = thrown;
                                                    break aborted;
                                                }
                                            } else {
                                                try {
                                                    try {
                                                        args = new String[]{String.valueOf(queryBound)};
                                                    } catch (SQLiteException ex) {
                                                        queryError = ex;
                                                        sqlError = queryError;
                                                        component = store;
                                                        cursor = null;
                                                        break noStoredId;
                                                    }
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break aborted;
                                                }
                                            }
                                            String clause;
                                            if (lastId != -1L) {
                                                int start = 658 - (ViewConfiguration.getScrollBarSize() >> 8);
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                char key = (char) (30862
                                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                                int len = (ViewConfiguration.getScrollBarSize() >> 8) + 15;
                                                Object[] out = new Object[1];
                                                f(start, key, len, out);
                                                clause = ((String) out[0]).intern();
                                            } else {
                                                clause = "";
                                            }
                                            try {
                                                try {
                                                    int capacity = clause.length() + 148;
                                                    StringBuilder builder = new StringBuilder(capacity);
                                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                    int start = (globalActionKeyTimeout < 0L ? -1
                                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 672;
                                                    char key = (char) (31070 - Color.blue(0));
                                                    int len = 58 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                    Object[] out = new Object[1];
                                                    f(start, key, len, out);
                                                    StringBuilder sql = builder.append(((String) out[0]).intern())
                                                            .append(clause);
                                                    int start2 = (KeyEvent.getMaxKeyCode() >> 16) + 731;
                                                    float volume = AudioTrack.getMaxVolume();
                                                    char key2 = (char) ((volume > 0.0F ? 1
                                                            : volume == 0.0F ? 0 : -1) - 1);
                                                    int len2 = TextUtils.getOffsetAfter("", 0) + 90;
                                                    Object[] out2 = new Object[1];
                                                    f(start2, key2, len2, out2);
                                                    cursor = database.rawQuery(sql.append(((String) out2[0])
                                                            .intern()).toString(), args);
                                                } catch (SQLiteException ex) {
                                                    queryError = ex;
                                                    sqlError = queryError;
                                                    component = store;
                                                    cursor = null;
                                                    break noStoredId;
                                                }
                                            } catch (Throwable ex) {
                                                error = ex;
                                                break aborted;
                                            }
                                            noRows: {
                                                try {
                                                    try {
                                                        // Row 0 supplies storedId from column 0 and
                                                        // storedKey from column 1. No row means there is
                                                        // nothing to load.
                                                        if (!cursor.moveToFirst()) {
                                                            if (cursor != null) {
                                                                break noRows;
                                                            }
                                                            break loaded;
                                                        }
                                                        storedId = cursor.getString(0);
                                                    } catch (SQLiteException ex) {
                                                        sqlError = ex;
                                                        component = store;
                                                        break noStoredIdYet;
                                                    }
                                                    try {
                                                        storedKey = cursor.getString(1);
                                                        // The cursor is closed here because the bundle query
                                                        // at 407 reuses the variable; otherwise the first
                                                        // cursor would stay open.
                                                        cursor.close();
                                                        break bundleFound;
                                                    } catch (SQLiteException ex) {
                                                        sqlError = ex;
                                                    }
                                                } catch (Throwable ex) {
                                                    error = ex;
                                                    break queryAborted;
                                                }
                                                component = store;
                                                break reportQuery;
                                            }
                                            int step = zzke.b + 115;
                                            zzke.c = step % 128;
                                            if (step % 2 != 0) {
                                                try {
                                                    cursor.close();
                                                    break loaded;
                                                } catch (Throwable ex) {
                                                    failure = ex;
                                                    break failed;
                                                }
                                            }
                                            try {
                                                cursor.close();
                                                throw null;
                                            } catch (Throwable ex) {
                                                failure = ex;
                                                break failed;
                                            }
                                        }
                                        SQLiteException queryError;
                                        readFailed: {
                                            readFailedEarly: {
                                                bundleQueryFailed: {
                                                    try {
                                                        int start;
                                                        char key;
                                                        int len;
                                                        String[] columns;
                                                        try {
                                                            columns = new String[1];
                                                            start = ExpandableListView.getPackedPositionGroup(0L) + 920;
                                                            key = (char) (14497 - Color.argb(0, 0, 0, 0));
                                                            len = 8 - Color.alpha(0);
                                                        } catch (SQLiteException ex) {
                                                            queryError = ex;
                                                            break bundleQueryFailed;
                                                        }
                                                        try {
                                                            Object[] out = new Object[1];
                                                            f(start, key, len, out);
                                                            columns[0] = ((String) out[0]).intern();
                                                            // storedId and storedKey from the first query select
                                                            // the bundle. The same pair, plus lastId when it is
                                                            // set, selects the bundle's events at 587.
                                                            String[] args = {storedId, storedKey};
                                                            int start2 = 928 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                            char key2 = (char) (ViewConfiguration.getMinimumFlingVelocity()
                                                                    >> 16);
                                                            int len2 = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                                                            Object[] out2 = new Object[1];
                                                            f(start2, key2, len2, out2);
                                                            String table = ((String) out2[0]).intern();
                                                            int start3 = 946 - ImageFormat.getBitsPerPixel(0);
                                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                            char key3 = (char) ((zoomControlsTimeout < 0L ? -1
                                                                    : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                                                            int len3 = (ViewConfiguration.getEdgeSlop() >> 16) + 39;
                                                            Object[] out3 = new Object[1];
                                                            f(start3, key3, len3, out3);
                                                            String selection = ((String) out3[0]).intern();
                                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                    0);
                                                            int start4 = (packedPositionForChild < 0L ? -1
                                                                    : packedPositionForChild == 0L ? 0 : 1) + 987;
                                                            double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                            char key4 = (char) ((quarterDegrees > 0.0 ? 1
                                                                    : quarterDegrees == 0.0 ? 0 : -1)
                                                                    + 49141);
                                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                            int len4 = 5 - (packedPositionForGroup < 0L ? -1
                                                                    : packedPositionForGroup == 0L ? 0 : 1);
                                                            Object[] out4 = new Object[1];
                                                            f(start4, key4, len4, out4);
                                                            String orderBy = ((String) out4[0]).intern();
                                                            int start5 = 991 - ExpandableListView.getPackedPositionType(0L);
                                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                                            char key5 = (char) (32321 - (elapsedRealtime < 0L ? -1
                                                                    : elapsedRealtime == 0L ? 0 : 1));
                                                            long uptimeMillis = SystemClock.uptimeMillis();
                                                            int len5 = uptimeMillis < 0L ? -1
                                                                    : uptimeMillis == 0L ? 0 : 1;
                                                            Object[] out5 = new Object[1];
                                                            f(start5, key5, len5, out5);
                                                            cursor = database.query(table, columns, selection, args, null, null, orderBy,
                                                                    ((String) out5[0]).intern());
                                                        } catch (SQLiteException ex) {
                                                            queryError = ex;
                                                            component = store;
                                                            break readFailed;
                                                        }
                                                    } catch (Throwable ex) {
                                                        thrown = ex;
                                                        error = thrown;
                                                        break aborted;
                                                    }
                                                    closeCursor: {
                                                        IOException parseError;
                                                        parseFailed: {
                                                            String selection;
                                                            String[] args;
                                                            selectionReady: {
                                                                withLimit: {
                                                                    withoutLimit: {
                                                                        try {
                                                                            bundleMissing: {
                                                                                zzbr.zzg bundle;
                                                                                bundleParsed: {
                                                                                    zzey logger;
                                                                                    Object wrappedId;
                                                                                    int start;
                                                                                    char key;
                                                                                    int len;
                                                                                    try {
                                                                                        // With no bundle row, the case is logged with the id
                                                                                        // and loading ends with no events added, so the
                                                                                        // check at 840 gives false.
                                                                                        if (!cursor.moveToFirst()) {
                                                                                            break bundleMissing;
                                                                                        }
                                                                                        byte[] blob = cursor.getBlob(0);
                                                                                        try {
                                                                                            if (false) {
                                                                                                throw (IOException) null;
                                                                                            }
                                                                                            // A blob that fails to parse is logged at 752, and
                                                                                            // loading ends with no events.
                                                                                            bundle = (zzbr.zzg) zzki.zza(zzbr.zzg.zzbf(),
                                                                                                    blob).zzu();
                                                                                        } catch (IOException ex) {
                                                                                            parseError = ex;
                                                                                            break parseFailed;
                                                                                        }
                                                                                        // More than one bundle row is only logged; the first
                                                                                        // row's bundle is kept and loading goes on.
                                                                                        if (!cursor.moveToNext()) {
                                                                                            component = store;
                                                                                            break bundleParsed;
                                                                                        }
                                                                                        logger = store.zzr().zzi();
                                                                                        wrappedId = zzew.zza(storedId);
                                                                                        start = 1035 - View.resolveSize(0, 0);
                                                                                        key = (char) (ViewConfiguration.getTouchSlop()
                                                                                                >> 8);
                                                                                        len = TextUtils.getTrimmedLength("") + 60;
                                                                                        component = store;
                                                                                    } catch (SQLiteException ex) {
                                                                                        queryError = ex;
                                                                                        break readFailedEarly;
                                                                                    }
                                                                                    try {
                                                                                        Object[] out = new Object[1];
                                                                                        f(start, key, len, out);
                                                                                        logger.zza(((String) out[0]).intern(), wrappedId);
                                                                                    } catch (SQLiteException ex) {
                                                                                        queryError = ex;
                                                                                        break readFailed;
                                                                                    }
                                                                                }
                                                                                try {
                                                                                    cursor.close();
                                                                                    // The cursor is closed and the bundle handed to
                                                                                    // batch before the event query reuses the cursor
                                                                                    // variable.
                                                                                    batch.zza(bundle);
                                                                                    if (lastId != -1L) {
                                                                                        // Three arguments go with the selection built at 523
                                                                                        // and two with the one built at 514. The labels are
                                                                                        // nested so that break withLimit lands after the
                                                                                        // code for withoutLimit.
                                                                                        args = new String[]{storedId, storedKey,
                                                                                                String.valueOf(lastId)};
                                                                                        break withLimit;
                                                                                    }
                                                                                    args = new String[]{storedId, storedKey};
                                                                                    break withoutLimit;
                                                                                } catch (SQLiteException ex) {
                                                                                    queryError = ex;
                                                                                    break readFailed;
                                                                                }
                                                                            }
                                                                            try {
                                                                                zzey logger = store.zzr().zzf();
                                                                                int start = 992 - View.combineMeasuredStates(0, 0);
                                                                                char key = (char) (49835
                                                                                        - (ViewConfiguration.getTouchSlop() >> 8));
                                                                                int len = Color.red(0) + 43;
                                                                                Object[] out = new Object[1];
                                                                                f(start, key, len, out);
                                                                                logger.zza(((String) out[0]).intern(),
                                                                                        zzew.zza(storedId));
                                                                                if (cursor != null) {
                                                                                    break closeCursor;
                                                                                }
                                                                                break loaded;
                                                                            } catch (SQLiteException ex) {
                                                                                sqlError = ex;
                                                                                component = store;
                                                                                break reportQuery;
                                                                            }
                                                                        } catch (Throwable ex) {
                                                                            error = ex;
                                                                            break queryAborted;
                                                                        }
                                                                    }
                                                                    int start = -16776269 - Color.rgb(0, 0, 0);
                                                                    char key = (char) (ViewConfiguration.getKeyRepeatDelay()
                                                                            >> 16);
                                                                    int len = Color.blue(0) + 39;
                                                                    Object[] out = new Object[1];
                                                                    f(start, key, len, out);
                                                                    selection = ((String) out[0]).intern();
                                                                    break selectionReady;
                                                                }
                                                                int start = 1095 - View.MeasureSpec.getSize(0);
                                                                char key = (char) (ViewConfiguration.getScrollBarSize()
                                                                        >> 8);
                                                                int len = 54
                                                                        - (ViewConfiguration.getPressedStateDuration()
                                                                        >> 16);
                                                                Object[] out = new Object[1];
                                                                f(start, key, len, out);
                                                                selection = ((String) out[0]).intern();
                                                            }
                                                            try {
                                                                try {
                                                                    // The column order is fixed by the reads in the
                                                                    // loop: 0 is read as the row id, 1 as a string, 2 as
                                                                    // a long and 3 as the event blob.
                                                                    String[] columns = new String[4];
                                                                    int start = (ViewConfiguration.getScrollBarFadeDuration()
                                                                            >> 16) + 986;
                                                                    char key = (char) (49140
                                                                            - MotionEvent.axisFromString(""));
                                                                    int len = 5 - View.getDefaultSize(0, 0);
                                                                    Object[] out = new Object[1];
                                                                    f(start, key, len, out);
                                                                    columns[0] = ((String) out[0]).intern();
                                                                    int start2 = 1148 - ImageFormat.getBitsPerPixel(0);
                                                                    char key2 = (char) (Gravity.getAbsoluteGravity(0, 0)
                                                                            + 43264);
                                                                    int len2 = (ViewConfiguration.getScrollBarSize() >> 8)
                                                                            + 4;
                                                                    Object[] out2 = new Object[1];
                                                                    f(start2, key2, len2, out2);
                                                                    columns[1] = ((String) out2[0]).intern();
                                                                    int start3 = 1152 - TextUtils.lastIndexOf("", '0');
                                                                    char key3 = (char) (-1
                                                                            - ExpandableListView.getPackedPositionChild(0L));
                                                                    int len3 = (ViewConfiguration.getScrollDefaultDelay()
                                                                            >> 16) + 9;
                                                                    Object[] out3 = new Object[1];
                                                                    f(start3, key3, len3, out3);
                                                                    columns[2] = ((String) out3[0]).intern();
                                                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                            0);
                                                                    int start4 = 1161 - (packedPositionForChild < 0L ? -1
                                                                            : packedPositionForChild == 0L ? 0 : 1);
                                                                    char key4 = (char) (21026
                                                                            - (ViewConfiguration.getMaximumDrawingCacheSize()
                                                                            >> 24));
                                                                    int len4 = (android.os.Process.getThreadPriority(0)
                                                                            + 20 >> 6) + 4;
                                                                    Object[] out4 = new Object[1];
                                                                    f(start4, key4, len4, out4);
                                                                    columns[3] = ((String) out4[0]).intern();
                                                                    int start5 = 1166
                                                                            - (ViewConfiguration.getKeyRepeatDelay()
                                                                            >> 16);
                                                                    char key5 = (char) (TextUtils.indexOf("", "") + 1479);
                                                                    int len5 = 10 - (android.os.Process.myTid() >> 22);
                                                                    Object[] out5 = new Object[1];
                                                                    f(start5, key5, len5, out5);
                                                                    String table = ((String) out5[0]).intern();
                                                                    int start6 = TextUtils.indexOf("", '0') + 987;
                                                                    char key6 = (char) (TextUtils.getCapsMode("", 0, 0)
                                                                            + 49141);
                                                                    int len6 = 5 - (ViewConfiguration.getJumpTapTimeout()
                                                                            >> 16);
                                                                    Object[] out6 = new Object[1];
                                                                    f(start6, key6, len6, out6);
                                                                    cursor = database.query(table, columns, selection, args, null, null,
                                                                            ((String) out6[0]).intern(), null);
                                                                } catch (SQLiteException ex) {
                                                                    queryError = ex;
                                                                    break readFailed;
                                                                }
                                                            } catch (Throwable ex) {
                                                                error = ex;
                                                                break queryAborted;
                                                            }
                                                            eventReadAborted: {
                                                                hasEvents: {
                                                                    try {
                                                                        // With no event rows, the case is logged, the cursor
                                                                        // is closed and loading ends. The bundle already
                                                                        // given to batch is not processed, because the check
                                                                        // at 840 looks only at events.
                                                                        if (cursor.moveToFirst()) {
                                                                            break hasEvents;
                                                                        }
                                                                    } catch (SQLiteException ex) {
                                                                        sqlError = ex;
                                                                        break reportQuery;
                                                                    } catch (Throwable ex) {
                                                                        error = ex;
                                                                        break eventReadAborted;
                                                                    }
                                                                    int step = zzke.b + 33;
                                                                    zzke.c = step % 128;
                                                                    int parity = step % 2;
                                                                    try {
                                                                        zzey logger = component.zzr().zzi();
                                                                        Object wrappedId = zzew.zza(storedId);
                                                                        float complexToFraction = TypedValue.complexToFraction(0,
                                                                                0.0F, 0.0F);
                                                                        int start = (complexToFraction > 0.0F ? 1
                                                                                : complexToFraction == 0.0F ? 0 : -1)
                                                                                + 1176;
                                                                        char key = (char) TextUtils.getOffsetAfter("", 0);
                                                                        float minVolume = AudioTrack.getMinVolume();
                                                                        int len = 54 - (minVolume > 0.0F ? 1
                                                                                : minVolume == 0.0F ? 0 : -1);
                                                                        Object[] out = new Object[1];
                                                                        f(start, key, len, out);
                                                                        logger.zza(((String) out[0]).intern(), wrappedId);
                                                                        if (cursor == null) {
                                                                            break loaded;
                                                                        }
                                                                    } catch (SQLiteException ex) {
                                                                        sqlError = ex;
                                                                        break reportQuery;
                                                                    } catch (Throwable ex) {
                                                                        error = ex;
                                                                        break eventReadAborted;
                                                                    }
                                                                    try {
                                                                        cursor.close();
                                                                        break loaded;
                                                                    } catch (Throwable ex) {
                                                                        failure = ex;
                                                                        break failed;
                                                                    }
                                                                }
                                                                while (true) {
                                                                    nextEvent: {
                                                                        eventRejected: {
                                                                            IOException blobError;
                                                                            eventParseFailed: {
                                                                                try {
                                                                                    long rowId = cursor.getLong(0);
                                                                                    byte[] blob = cursor.getBlob(3);
                                                                                    zzbr.zzc.zza eventBuilder;
                                                                                    try {
                                                                                        if (false) {
                                                                                            throw (IOException) null;
                                                                                        }
                                                                                        // A row whose blob fails to parse is logged at 693
                                                                                        // and skipped, and the loop moves on to the next row
                                                                                        // instead of stopping.
                                                                                        eventBuilder = zzki.zza(zzbr.zzc.zzj(), blob);
                                                                                    } catch (IOException ex) {
                                                                                        blobError = ex;
                                                                                        break eventParseFailed;
                                                                                    }
                                                                                    // Columns 1 and 2 are set on the builder after
                                                                                    // parsing, so their values are the ones the event
                                                                                    // carries forward.
                                                                                    eventBuilder.zza(cursor.getString(1))
                                                                                            .zza(cursor.getLong(2));
                                                                                    // The first refusal from batch.zza ends loading. The
                                                                                    // cursor is closed and the events accepted so far
                                                                                    // are processed; the refused row and all later rows
                                                                                    // are not.
                                                                                    if (!batch.zza(rowId,
                                                                                            (zzbr.zzc) eventBuilder.zzu())) {
                                                                                        if (cursor != null) {
                                                                                            break eventRejected;
                                                                                        }
                                                                                        break loaded;
                                                                                    }
                                                                                    break nextEvent;
                                                                                } catch (SQLiteException ex) {
                                                                                    sqlError = ex;
                                                                                    break reportQuery;
                                                                                } catch (Throwable ex) {
                                                                                    error = ex;
                                                                                    break;
                                                                                }
                                                                            }
                                                                            try {
                                                                                zzey logger = component.zzr().zzf();
                                                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                                int start = (currentThreadTimeMillis < -1L ? -1
                                                                                        : currentThreadTimeMillis == -1L ? 0 : 1)
                                                                                        + 1229;
                                                                                char key = (char) (32222
                                                                                        - (ViewConfiguration.getEdgeSlop() >> 16));
                                                                                int len = TextUtils.getTrimmedLength("") + 43;
                                                                                Object[] out = new Object[1];
                                                                                f(start, key, len, out);
                                                                                logger.zza(((String) out[0]).intern(),
                                                                                        zzew.zza(storedId), blobError);
                                                                                break nextEvent;
                                                                            } catch (SQLiteException ex) {
                                                                                sqlError = ex;
                                                                                break reportQuery;
                                                                            } catch (Throwable ex) {
                                                                                error = ex;
                                                                                break;
                                                                            }
                                                                        }
                                                                        int step = zzke.c + 19;
                                                                        zzke.b = step % 128;
                                                                        int parity = step % 2;
                                                                        try {
                                                                            cursor.close();
                                                                            break loaded;
                                                                        } catch (Throwable ex) {
                                                                            failure = ex;
                                                                            break failed;
                                                                        }
                                                                    }
                                                                    try {
                                                                        if (cursor.moveToNext()) {
                                                                            continue;
                                                                        }
                                                                        if (cursor == null) {
                                                                            break loaded;
                                                                        }
                                                                    } catch (SQLiteException ex) {
                                                                        sqlError = ex;
                                                                        break reportQuery;
                                                                    } catch (Throwable ex) {
                                                                        error = ex;
                                                                        break;
                                                                    }
                                                                    try {
                                                                        cursor.close();
                                                                        break loaded;
                                                                    } catch (Throwable ex) {
                                                                        failure = ex;
                                                                        break failed;
                                                                    }
                                                                }
                                                            }
                                                            // This is reached when a throwable other than
                                                            // SQLiteException escaped the event loop; the cursor
                                                            // is closed and the error rethrown at 813.
                                                            break aborted;
                                                        }
                                                        component = store;
                                                        IOException bundleError = parseError;
                                                        try {
                                                            try {
                                                                zzey logger = component.zzr().zzf();
                                                                Object wrappedId = zzew.zza(storedId);
                                                                int start = 1273 - Color.green(0);
                                                                char key = (char) ((ViewConfiguration.getScrollBarFadeDuration()
                                                                        >> 16) + 54937);
                                                                int len = View.resolveSize(0, 0) + 52;
                                                                Object[] out = new Object[1];
                                                                f(start, key, len, out);
                                                                logger.zza(((String) out[0]).intern(), wrappedId, bundleError);
                                                                if (cursor == null) {
                                                                    break loaded;
                                                                }
                                                            } catch (SQLiteException ex) {
                                                                queryError = ex;
                                                                break readFailed;
                                                            }
                                                        } catch (Throwable ex) {
                                                            error = ex;
                                                            break queryAborted;
                                                        }
                                                        try {
                                                            cursor.close();
                                                            break loaded;
                                                        } catch (Throwable ex) {
                                                            failure = ex;
                                                            break failed;
                                                        }
                                                    }
                                                    try {
                                                        cursor.close();
                                                        break loaded;
                                                    } catch (Throwable ex) {
                                                        failure = ex;
                                                        break failed;
                                                    }
                                                }
                                            }
                                            component = store;
                                        }
                                        sqlError = queryError;
                                        break reportQuery;
                                    }
                                }
                                // Errors from the first lookup arrive here and are logged with a
                                // null id. Errors from the bundle and event reads bypass this line
                                // and log the id that was read.
                                storedId = null;
                            }
                            // SQLite errors during loading are logged, not rethrown. The cursor is
                            // closed and the method goes on with whatever batch already holds,
                            // which may be nothing.
                            try {
                                zzey logger = component.zzr().zzf();
                                int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 1325;
                                char key = (char) (TextUtils.getCapsMode("", 0, 0) + 3427);
                                int len = View.resolveSizeAndState(0, 0, 0) + 43;
                                Object[] out = new Object[1];
                                f(start, key, len, out);
                                logger.zza(((String) out[0]).intern(), zzew.zza(storedId), sqlError);
                                if (cursor == null) {
                                    break loaded;
                                }
                            } catch (Throwable ex) {
                                error = ex;
                                break queryAborted;
                            }
                            try {
                                cursor.close();
                                break loaded;
                            } catch (Throwable ex) {
                                failure = ex;
                                break failed;
                            }
                        }
                    }
                    // Any other throwable during loading ends here. The cursor is closed first,
                    // then the original error is rethrown through failure, so 2248 still calls
                    // zzh().
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable ex) {
                            failure = ex;
                            break failed;
                        }
                    }
                    try {
                        throw error;
                    } catch (Throwable ex) {
                        failure = ex;
                        break failed;
                    }
                }
                boolean marked;
                boolean tallyEnabled;
                zzbr.zzc.zza heldFirst;
                int eventIndex;
                zzbr.zzc.zza heldSecond;
                int heldFirstIndex;
                int heldSecondIndex;
                int addedCount;
                long total;
                zzbr.zzg.zza bundleBuilder;
                hasQueuedEvents: {
                    try {
                        // A null or empty event list is the only early normal exit. b_() and zzh()
                        // are called and the result is false, even when a bundle was loaded.
                        if (batch.zzc != null && !batch.zzc.isEmpty()) {
                            bundleBuilder = ((zzbr.zzg.zza) batch.zza.zzbm()).zzc();
                            // tallyEnabled is read once per call and decides which of the two
                            // tally paths runs.
                            tallyEnabled = this.zzj.zzb().zze(batch.zza.zzx(), zzap.zzaz);
                            total = 0L;
                            // The held events and their slots start empty. A slot of -1 is never
                            // used, because a slot is written only while its held event is
                            // non-null.
                            heldSecondIndex = -1;
                            heldFirstIndex = -1;
                            heldSecond = null;
                            heldFirst = null;
                            eventIndex = 0;
                            addedCount = 0;
                            marked = false;
                            break hasQueuedEvents;
                        }
                        zze().b_();
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    zze().zzh();
                    return false;
                }
                // Any throwable inside this loop sets failure and leaves with a plain break. That
                // exits the loop and reaches 2248, so b_() is skipped.
                processing: while (true) {
                    nextQueued: {
                        zzbr.zzc.zza event;
                        boolean flaggedEvent;
                        paramsChecked: {
                            int paramIndex;
                            int hasFirst;
                            int hasSecond;
                            updateParams: {
                                tallied: {
                                    int index;
                                    try {
                                        // Each branch of this if leaves through nextQueued,
                                        // paramsChecked or updateParams. Control reaches the code
                                        // after it only once eventIndex has passed the last queued
                                        // event. From there the finishing steps run once, in this
                                        // order: the tally pass, the reporting checks, the
                                        // property update, sampling, the app update, storing the
                                        // bundle and deleting the source rows, ending in return
                                        // true.
                                        if (eventIndex < batch.zzc.size()) {
                                            // The event is edited as a builder copy; batch.zzc
                                            // keeps the old entry until the set at 2237 replaces
                                            // it.
                                            event = (zzbr.zzc.zza) batch.zzc.get(eventIndex).zzbm();
                                            // Events matched by zzb are dropped here. They are not
                                            // appended or written back to batch.zzc, take no part
                                            // in merging, and leave addedCount unchanged. zzkm.zza
                                            // with code 11 runs only when neither zzg nor zzh
                                            // holds for the app and the name differs from the
                                            // string built at 897.
                                            if (zzc().zzb(batch.zza.zzx(), event.zzd())) {
                                                zzey logger = this.zzj.zzr().zzi();
                                                Object wrappedId = zzew.zza(batch.zza.zzx());
                                                String label = this.zzj.zzj().zza(event.zzd());
                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                int start = (currentThreadTimeMillis < -1L ? -1
                                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 1367;
                                                char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                int len = 37 - (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1);
                                                Object[] out = new Object[1];
                                                f(start, key, len, out);
                                                logger.zza(((String) out[0]).intern(), wrappedId, label);
                                                if (!zzc().zzg(batch.zza.zzx()) && !zzc().zzh(batch.zza.zzx())) {
                                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                                    int start2 = (scrollFriction > 0.0F ? 1
                                                            : scrollFriction == 0.0F ? 0 : -1) + 364;
                                                    char key2 = (char) (ExpandableListView.getPackedPositionChild(0L)
                                                            + 27127);
                                                    int len2 = AndroidCharacter.getMirror('0') - 44;
                                                    Object[] out2 = new Object[1];
                                                    f(start2, key2, len2, out2);
                                                    if (!((String) out2[0]).intern().equals(event.zzd())) {
                                                        zzkm utils = this.zzj.zzi();
                                                        String id = batch.zza.zzx();
                                                        String name = event.zzd();
                                                        int start3 = 369
                                                                - (ViewConfiguration.getPressedStateDuration() >> 16);
                                                        char key3 = (char) TextUtils.getTrimmedLength("");
                                                        int len3 = 3 - TextUtils.indexOf("", "");
                                                        Object[] out3 = new Object[1];
                                                        f(start3, key3, len3, out3);
                                                        utils.zza(id, 11, ((String) out3[0]).intern(), name, 0);
                                                    }
                                                }
                                                break nextQueued;
                                            }
                                            // flaggedEvent decides two later steps: whether
                                            // paramName is appended when missing at 1791, and
                                            // whether the value check at 1915 runs. An unflagged
                                            // event whose name matches none of the three strings
                                            // skips straight past both.
                                            flaggedEvent = zzc().zzc(batch.zza.zzx(), event.zzd());
                                            if (!flaggedEvent) {
                                                zzh();
                                                String eventName = event.zzd();
                                                // An empty name throws here. The throw is caught at
                                                // 977 and ends the call through the failure path, so
                                                // one nameless event fails the whole batch.
                                                Preconditions.checkNotEmpty(eventName);
                                                // The hash is only a fast pre-filter. Each case
                                                // still compares the whole name with equals, so a
                                                // different name with the same hash ends with match
                                                // -1.
                                                int hashCode = eventName.hashCode();
                                                int match;
                                                if (hashCode != 94660) {
                                                    if (hashCode != 95025) {
                                                        if (hashCode == 95027) {
                                                            int start = (ViewConfiguration.getPressedStateDuration() >> 16)
                                                                    + 1405;
                                                            char key = (char) (725
                                                                    - (ViewConfiguration.getEdgeSlop() >> 16));
                                                            int len = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                                                            Object[] out = new Object[1];
                                                            f(start, key, len, out);
                                                            if (eventName.equals(((String) out[0]).intern())) {
                                                                match = 1;
                                                            } else {
                                                                match = -1;
                                                            }
                                                        } else {
                                                            match = -1;
                                                        }
                                                    } else {
                                                        int start = Color.green(0) + 1408;
                                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                                        char key = (char) ((elapsedRealtime < 0L ? -1
                                                                : elapsedRealtime == 0L ? 0 : 1) + 407);
                                                        int len = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
                                                        Object[] out = new Object[1];
                                                        f(start, key, len, out);
                                                        if (eventName.equals(((String) out[0]).intern())) {
                                                            match = 2;
                                                        } else {
                                                            match = -1;
                                                        }
                                                    }
                                                } else {
                                                    int start = TextUtils.indexOf("", "") + 1411;
                                                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 61355);
                                                    int len = TextUtils.getTrimmedLength("") + 3;
                                                    Object[] out = new Object[1];
                                                    f(start, key, len, out);
                                                    if (eventName.equals(((String) out[0]).intern())) {
                                                        match = 0;
                                                    } else {
                                                        match = -1;
                                                    }
                                                }
                                                // Names outside the three cases skip the parameter
                                                // rewrite. The three cases and every flagged event
                                                // go on to 968 with both presence flags cleared.
                                                if (match != 0 && match != 1 && match != 2) {
                                                    break paramsChecked;
                                                }
                                            }
                                            paramIndex = 0;
                                            hasFirst = 0;
                                            hasSecond = 0;
                                            break updateParams;
                                        }
                                        if (!tallyEnabled) {
                                            break tallied;
                                        }
                                        index = 0;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    // This runs once, after the last event, over the events
                                    // appended so far. An event with the first string's name that
                                    // also carries the parameter checked at 997 is removed from
                                    // the bundle instead of being counted.
                                    try {
                                        for (; index < addedCount; index++) {
                                            zzbr.zzc item = bundleBuilder.zzb(index);
                                            int start = 646 - KeyEvent.normalizeMetaState(0);
                                            char key = (char) Color.green(0);
                                            int len = 2 - TextUtils.getOffsetBefore("", 0);
                                            Object[] out = new Object[1];
                                            f(start, key, len, out);
                                            boolean matches = ((String) out[0]).intern().equals(item.zzc());
                                            if (matches) {
                                                zzh();
                                                int start2 = KeyEvent.keyCodeFromString("") + 1730;
                                                char key2 = (char) Color.green(0);
                                                int len2 = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                Object[] out2 = new Object[1];
                                                f(start2, key2, len2, out2);
                                                if (zzki.zza(item, ((String) out2[0]).intern()) != null) {
                                                    // Removal shifts later events down one slot, so
                                                    // index and addedCount both drop by one and the same
                                                    // index is read again. With three events and the one
                                                    // at index 1 removed, index goes back to 0 and the
                                                    // loop step takes it to 1, which now holds the
                                                    // former third event. The bound becomes 2.
                                                    bundleBuilder.zzc(index);
                                                    addedCount--;
                                                    index--;
                                                    continue;
                                                }
                                            }
                                            zzh();
                                            int start3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1736;
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            char key3 = (char) (21618
                                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                            int len3 = 3 - TextUtils.indexOf("", "", 0);
                                            Object[] out3 = new Object[1];
                                            f(start3, key3, len3, out3);
                                            zzbr.zze param = zzki.zza(item, ((String) out3[0]).intern());
                                            if (param != null) {
                                                Long value;
                                                if (param.zzd()) {
                                                    value = param.zze();
                                                } else {
                                                    value = null;
                                                }
                                                // Missing values and values of zero or below are
                                                // ignored. Values 5, 0 and 3 give a total of 8. A
                                                // sum past Long.MAX_VALUE wraps to a negative
                                                // number.
                                                if (value != null && value > 0L) {
                                                    total += value;
                                                }
                                            }
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                reportingChecked: {
                                    Iterator<zzbr.zzc> iterator;
                                    try {
                                        // The call with false runs for every bundle. The call with
                                        // true, at 1106 or 1109, follows only when zzap.zzbn is on
                                        // and either the zzmj/zzbo gate is closed or zzki.zza
                                        // finds the first string in the bundle. When that lookup
                                        // is negative, the other entry is removed instead and
                                        // there is no second call.
                                        zza(bundleBuilder, total, false);
                                        if (!this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzbn)) {
                                            if (this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzbq)) {
                                                zzac store2 = zze();
                                                String builderId = bundleBuilder.zzj();
                                                double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                int start = (quarterDegrees > 0.0 ? 1
                                                        : quarterDegrees == 0.0 ? 0 : -1) + 372;
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                char key = (char) (1
                                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                                int len = Color.green(0) + 3;
                                                Object[] out = new Object[1];
                                                f(start, key, len, out);
                                                store2.zzb(builderId, ((String) out[0]).intern());
                                            }
                                            break reportingChecked;
                                        }
                                        iterator = bundleBuilder.zza().iterator();
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    try {
                                        // Only the first event whose name matches triggers zzb.
                                        // The break ends the scan, so several matching events
                                        // still give a single call.
                                        while (iterator.hasNext()) {
                                            zzbr.zzc item = iterator.next();
                                            int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1846;
                                            char key = (char) View.getDefaultSize(0, 0);
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            int len = 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                            Object[] out = new Object[1];
                                            f(start, key, len, out);
                                            if (!((String) out[0]).intern().equals(item.zzc())) {
                                                continue;
                                            }
                                            zzac store2 = zze();
                                            String builderId = bundleBuilder.zzj();
                                            int start2 = View.MeasureSpec.getMode(0) + 372;
                                            char key2 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                            int len2 = View.resolveSizeAndState(0, 0, 0) + 3;
                                            Object[] out2 = new Object[1];
                                            f(start2, key2, len2, out2);
                                            store2.zzb(builderId, ((String) out2[0]).intern());
                                            break;
                                        }
                                        if (zzmj.zzb() && this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzbo)) {
                                            int start = (android.os.Process.myTid() >> 22) + 1848;
                                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                            char key = (char) ((elapsedRealtimeNanos < 0L ? -1
                                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 41848);
                                            int len = (ViewConfiguration.getTapTimeout() >> 16) + 4;
                                            Object[] out = new Object[1];
                                            f(start, key, len, out);
                                            if (zzki.zza(bundleBuilder, ((String) out[0]).intern()) < 0) {
                                                int start2 = 372 - View.resolveSize(0, 0);
                                                char key2 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                                int len2 = TextUtils.lastIndexOf("", '0') + 4;
                                                Object[] out2 = new Object[1];
                                                f(start2, key2, len2, out2);
                                                int position = zzki.zza(bundleBuilder, ((String) out2[0]).intern());
                                                // A negative position means nothing to remove; the
                                                // removal and its log happen only for a position of
                                                // zero or more.
                                                if (position >= 0) {
                                                    bundleBuilder.zze(position);
                                                    zzey logger = this.zzj.zzr().zzi();
                                                    Object wrappedId = zzew.zza(batch.zza.zzx());
                                                    int start3 = 1851 - TextUtils.indexOf("", '0', 0, 0);
                                                    char key3 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16)
                                                            + 61726);
                                                    int len3 = TextUtils.getCapsMode("", 0, 0) + 75;
                                                    Object[] out3 = new Object[1];
                                                    f(start3, key3, len3, out3);
                                                    logger.zza(((String) out3[0]).intern(), wrappedId);
                                                }
                                            } else {
                                                zza(bundleBuilder, total, true);
                                            }
                                        } else {
                                            zza(bundleBuilder, total, true);
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                propertyChecked: {
                                    zzbr.zzk property;
                                    int index;
                                    try {
                                        // Each check below that fails leaves the properties
                                        // unchanged. The property is built only when zzap.zzba is
                                        // on, the app passes zze, exists, reports zzaf, and
                                        // zzl().zzj() holds.
                                        if (!this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzba)) {
                                            break propertyChecked;
                                        }
                                        zzki helper = zzh();
                                        zzey logger = helper.zzr().zzx();
                                        int start = 1927 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 65137);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int len = 60 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                        Object[] out = new Object[1];
                                        f(start, key, len, out);
                                        logger.zza(((String) out[0]).intern());
                                        if (!helper.zzj().zze(bundleBuilder.zzj())) {
                                            break propertyChecked;
                                        }
                                        zzg app = helper.zzi().zzb(bundleBuilder.zzj());
                                        if (app == null) {
                                            break propertyChecked;
                                        }
                                        if (!app.zzaf()) {
                                            break propertyChecked;
                                        }
                                        if (!helper.zzl().zzj()) {
                                            break propertyChecked;
                                        }
                                        zzey logger2 = helper.zzr().zzw();
                                        int start2 = 1986 - Color.green(0);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        char key2 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                                + 61953);
                                        int len2 = 50 - (ViewConfiguration.getScrollBarSize() >> 8);
                                        Object[] out2 = new Object[1];
                                        f(start2, key2, len2, out2);
                                        logger2.zza(((String) out2[0]).intern());
                                        property = (zzbr.zzk) zzbr.zzk.zzj()
                                                .zza(propertyName).zza(helper.zzl().zzh()).zzb(1L).zzu();
                                        index = 0;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    try {
                                        // At most one property named propertyName results from
                                        // this step. An existing one is replaced in its slot;
                                        // otherwise the new one is appended after the last. The
                                        // scan stops at the first match, so later duplicates are
                                        // left as they are.
                                        while (true) {
                                            if (index >= bundleBuilder.zze()) {
                                                bundleBuilder.zza(property);
                                                break;
                                            }
                                            if (propertyName.equals(bundleBuilder.zzd(index).zzc())) {
                                                bundleBuilder.zza(index, property);
                                                break;
                                            }
                                            index++;
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                samplingDone: {
                                    Map map;
                                    List list;
                                    int index;
                                    SecureRandom random;
                                    try {
                                        // zza(bundleBuilder) runs exactly once per call: here when
                                        // zzap.zzcb is on, or at 1595 after sampling when it is
                                        // off. Moving one call without the other would run it
                                        // twice or not at all.
                                        if (this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzcb)) {
                                            zza(bundleBuilder);
                                        }
                                        zzbr.zzg.zza chained = bundleBuilder.zzm();
                                        String builderId = bundleBuilder.zzj();
                                        List<zzbr.zzk> properties = bundleBuilder.zzd();
                                        List<zzbr.zzc> events = bundleBuilder.zza();
                                        long timestamp = bundleBuilder.zzf();
                                        // An empty bundle id throws here. The throw is caught at
                                        // 1201 and ends the call through the failure path, so
                                        // nothing is stored or deleted.
                                        Preconditions.checkNotEmpty(builderId);
                                        // The value given to chained.zzc is computed from the
                                        // events, properties and time as they stand before
                                        // sampling can drop any event.
                                        chained.zzc(zzf().zza(builderId, events, properties, Long.valueOf(timestamp)));
                                        // Without this setting every event stays as it is and the
                                        // whole sampling loop is skipped.
                                        if (!this.zzj.zzb().zze(batch.zza.zzx())) {
                                            break samplingDone;
                                        }
                                        // map caches one aggregate per key for the whole pass, so
                                        // each key is read from the store at most once per call.
                                        // Every cached entry is written back at 1316. list
                                        // collects the events that survive.
                                        map = new HashMap<>();
                                        list = new ArrayList<>();
                                        random = this.zzj.zzi().zzh();
                                        index = 0;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    while (true) {
                                        sampledEvent: {
                                            keptEvent: {
                                                storedEvent: {
                                                    zzbr.zzc.zza current;
                                                    long offset;
                                                    int rate;
                                                    long day;
                                                    rateResolved: {
                                                        rateLookup: {
                                                            Long value;
                                                            Iterator<zzbr.zze> iterator;
                                                            paramMatch: {
                                                                Iterator entries;
                                                                try {
                                                                    // Once the index passes the last event, the
                                                                    // survivors replace the bundle's events if needed,
                                                                    // then the cached aggregates are saved and the loop
                                                                    // is left.
                                                                    if (index < bundleBuilder.zzb()) {
                                                                        current = (zzbr.zzc.zza) bundleBuilder.zzb(index).zzbm();
                                                                        String currentName = current.zzd();
                                                                        int start = (ViewConfiguration.getMinimumFlingVelocity()
                                                                                >> 16) + 2036;
                                                                        float minVolume = AudioTrack.getMinVolume();
                                                                        char key = (char) (12433 - (minVolume > 0.0F ? 1
                                                                                : minVolume == 0.0F ? 0 : -1));
                                                                        double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                                        int len = 3 - (quarterDegrees
                                                                                > 0.0 ? 1
                                                                                : quarterDegrees == 0.0
                                                                                ? 0 : -1);
                                                                        Object[] out = new Object[1];
                                                                        f(start, key, len, out);
                                                                        // Events with this special name are never sampled by
                                                                        // rate. Their aggregate is keyed by the string value
                                                                        // of one of their parameters, not by the event's own
                                                                        // name. They survive only when that aggregate's zzi
                                                                        // is null; otherwise they are left out of list and
                                                                        // so removed when list replaces the events.
                                                                        if (currentName.equals(((String) out[0]).intern())) {
                                                                            zzh();
                                                                            zzbr.zzc built = (zzbr.zzc) current.zzu();
                                                                            int start2 = Color.green(0) + 2039;
                                                                            char key2 = (char) (android.os.Process.getGidForName("")
                                                                                    + 59722);
                                                                            int len2 = 2 - ImageFormat.getBitsPerPixel(0);
                                                                            Object[] out2 = new Object[1];
                                                                            f(start2, key2, len2, out2);
                                                                            String name = (String) zzki.zzb(built,
                                                                                    ((String) out2[0]).intern());
                                                                            zzaj aggregate = (zzaj) map.get(name);
                                                                            if (aggregate == null) {
                                                                                aggregate = zze().zza(batch.zza.zzx(), name);
                                                                                map.put(name, aggregate);
                                                                            }
                                                                            if (aggregate.zzi == null) {
                                                                                if (aggregate.zzj > 1L) {
                                                                                    zzh();
                                                                                    Long count = aggregate.zzj;
                                                                                    float length = PointF.length(0.0F, 0.0F);
                                                                                    int start3 = 2042 - (length > 0.0F ? 1
                                                                                            : length == 0.0F ? 0 : -1);
                                                                                    char key3 = (char) (TextUtils.indexOf("", "")
                                                                                            + 6170);
                                                                                    int len3 = TextUtils.indexOf("", '0') + 4;
                                                                                    Object[] out3 = new Object[1];
                                                                                    f(start3, key3, len3, out3);
                                                                                    zzki.zza(current, ((String) out3[0]).intern(), count);
                                                                                }
                                                                                if (aggregate.zzk != null && aggregate.zzk) {
                                                                                    zzh();
                                                                                    int start3 = 2045 - Color.green(0);
                                                                                    char key3 = (char) (Color.green(0) + 62039);
                                                                                    int len3 = 4 - TextUtils.indexOf("", "", 0, 0);
                                                                                    Object[] out3 = new Object[1];
                                                                                    f(start3, key3, len3, out3);
                                                                                    zzki.zza(current, ((String) out3[0]).intern(),
                                                                                            Long.valueOf(1L));
                                                                                }
                                                                                list.add((zzbr.zzc) current.zzu());
                                                                            }
                                                                            bundleBuilder.zza(index, current);
                                                                            break storedEvent;
                                                                        }
                                                                        offset = zzc().zzf(batch.zza.zzx());
                                                                        this.zzj.zzi();
                                                                        // offset and day are computed once per event and
                                                                        // reused by both draw branches.
                                                                        day = zzkm.zza(current.zzf(), offset);
                                                                        zzbr.zzc built = (zzbr.zzc) current.zzu();
                                                                        // value is fixed at 1, so only a parameter holding
                                                                        // the long 1 under the name built at 1346 counts as
                                                                        // a match. A match forces rate 1 and skips the
                                                                        // configured lookup at 1388. No match, or an empty
                                                                        // name at 1298, uses the configured rate.
                                                                        value = 1L;
                                                                        float volume = AudioTrack.getMaxVolume();
                                                                        int start2 = (volume > 0.0F ? 1
                                                                                : volume == 0.0F ? 0 : -1) + 2048;
                                                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                                0);
                                                                        char key2 = (char) (29169
                                                                                - (packedPositionForChild < 0L ? -1
                                                                                : packedPositionForChild == 0L ? 0 : 1));
                                                                        int len2 = 4
                                                                                - (ViewConfiguration.getKeyRepeatTimeout()
                                                                                >> 16);
                                                                        Object[] out2 = new Object[1];
                                                                        f(start2, key2, len2, out2);
                                                                        if (!TextUtils.isEmpty(((String) out2[0])
                                                                                .intern()) && value != null) {
                                                                            iterator = built.zza().iterator();
                                                                            break paramMatch;
                                                                        }
                                                                        break rateLookup;
                                                                    }
                                                                    // list only gains surviving events, so a shorter
                                                                    // list means at least one event was dropped. An
                                                                    // equal size leaves the bundle's events as they are.
                                                                    if (list.size() < bundleBuilder.zzb()) {
                                                                        bundleBuilder.zzc().zza(list);
                                                                    }
                                                                    entries = map.entrySet().iterator();
                                                                } catch (Throwable error) {
                                                                    failure = error;
                                                                    break processing;
                                                                }
                                                                try {
                                                                    while (entries.hasNext()) {
                                                                        Map.Entry entry = (Map.Entry) entries.next();
                                                                        // Every aggregate in map is written back, whether or
                                                                        // not sampling changed it.
                                                                        zze().zza((zzaj) entry.getValue());
                                                                    }
                                                                    break;
                                                                } catch (Throwable error) {
                                                                    failure = error;
                                                                    break processing;
                                                                }
                                                            }
                                                            matched: {
                                                                zzbr.zze param;
                                                                notLong: {
                                                                    try {
                                                                        boolean matches;
                                                                        // The scan stops at the first parameter with the
                                                                        // matching name; later parameters of that name are
                                                                        // not examined.
                                                                        do {
                                                                            if (!iterator.hasNext()) {
                                                                                break rateLookup;
                                                                            }
                                                                            param = iterator.next();
                                                                            int start = 2049
                                                                                    - (ViewConfiguration.getWindowTouchSlop()
                                                                                    >> 8);
                                                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                                            char key = (char) ((globalActionKeyTimeout < 0L
                                                                                    ? -1
                                                                                    : globalActionKeyTimeout == 0L ? 0 : 1)
                                                                                    + 29169);
                                                                            int len = 4
                                                                                    - (ViewConfiguration.getMaximumDrawingCacheSize()
                                                                                    >> 24);
                                                                            Object[] out = new Object[1];
                                                                            f(start, key, len, out);
                                                                            matches = ((String) out[0]).intern()
                                                                                    .equals(param.zza());
                                                                        } while (!matches);
                                                                        if (value instanceof Long && value.equals(param.zze())) {
                                                                            break matched;
                                                                        }
                                                                        if (!((Object) value instanceof String)) {
                                                                            break notLong;
                                                                        }
                                                                    } catch (Throwable error) {
                                                                        failure = error;
                                                                        break processing;
                                                                    }
                                                                    int step = zzke.c + 37;
                                                                    zzke.b = step % 128;
                                                                    int parity = step % 2;
                                                                    try {
                                                                        if (value.equals(param.zzc())) {
                                                                            break matched;
                                                                        }
                                                                    } catch (Throwable error) {
                                                                        failure = error;
                                                                        break processing;
                                                                    }
                                                                }
                                                                try {
                                                                    if (!((Object) value instanceof Double)) {
                                                                        break rateLookup;
                                                                    }
                                                                    if (!value.equals(param.zzg())) {
                                                                        break rateLookup;
                                                                    }
                                                                } catch (Throwable error) {
                                                                    failure = error;
                                                                    break processing;
                                                                }
                                                            }
                                                            rate = 1;
                                                            break rateResolved;
                                                        }
                                                        try {
                                                            rate = zzc().zzd(batch.zza.zzx(), current.zzd());
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                    }
                                                    zzaj aggregate;
                                                    aggregateReady: {
                                                        try {
                                                            // A rate of zero or below would make nextInt throw,
                                                            // so such events are logged and kept without a draw.
                                                            // Their aggregate is not touched.
                                                            if (rate <= 0) {
                                                                zzey logger = this.zzj.zzr().zzi();
                                                                int start = (ViewConfiguration.getPressedStateDuration()
                                                                        >> 16) + 2053;
                                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                char key = (char) (3606 - (currentThreadTimeMillis < -1L
                                                                        ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                                int len = (uptimeMillis < 0L ? -1
                                                                        : uptimeMillis == 0L ? 0 : 1) + 40;
                                                                Object[] out = new Object[1];
                                                                f(start, key, len, out);
                                                                logger.zza(((String) out[0]).intern(), current.zzd(),
                                                                        Integer.valueOf(rate));
                                                                list.add((zzbr.zzc) current.zzu());
                                                                bundleBuilder.zza(index, current);
                                                                break storedEvent;
                                                            }
                                                            // Aggregates are looked up in this order: the cache,
                                                            // then the store, then a new one built with counts
                                                            // of 1 and the event time. zzap.zzbm chooses between
                                                            // two constructor calls that differ by one argument,
                                                            // so both argument lists have to match zzaj's
                                                            // constructors.
                                                            aggregate = (zzaj) map.get(current.zzd());
                                                            if (aggregate != null) {
                                                                break aggregateReady;
                                                            }
                                                            aggregate = zze().zza(batch.zza.zzx(), current.zzd());
                                                            if (aggregate != null) {
                                                                break aggregateReady;
                                                            }
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                        int step = zzke.b + 85;
                                                        zzke.c = step % 128;
                                                        int parity = step % 2;
                                                        try {
                                                            zzey logger = this.zzj.zzr().zzi();
                                                            String id = batch.zza.zzx();
                                                            String name = current.zzd();
                                                            int start = 2094
                                                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                                            char key = (char) Color.blue(0);
                                                            double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                            int len = 59 - (quarterDegrees > 0.0 ? 1
                                                                    : quarterDegrees == 0.0 ? 0 : -1);
                                                            Object[] out = new Object[1];
                                                            f(start, key, len, out);
                                                            logger.zza(((String) out[0]).intern(), id, name);
                                                            if (this.zzj.zzb().zze(batch.zza.zzx(), zzap.zzbm)) {
                                                                String aggregateId = batch.zza.zzx();
                                                                String aggregateName = current.zzd();
                                                                long eventTime = current.zzf();
                                                                aggregate = new zzaj(aggregateId, aggregateName, 1L, 1L, 1L, eventTime, 0L, null,
                                                                        null, null, null);
                                                            } else {
                                                                String aggregateId = batch.zza.zzx();
                                                                String aggregateName = current.zzd();
                                                                long eventTime = current.zzf();
                                                                aggregate = new zzaj(aggregateId, aggregateName, 1L, 1L, eventTime, 0L, null, null,
                                                                        null, null);
                                                            }
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                    }
                                                    boolean hasValue;
                                                    Long previous;
                                                    try {
                                                        zzh();
                                                        zzbr.zzc built = (zzbr.zzc) current.zzu();
                                                        int start = TextUtils.indexOf("", '0') + 2154;
                                                        char key = (char) (60533
                                                                - (ViewConfiguration.getTapTimeout() >> 16));
                                                        int len = 4 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                        Object[] out = new Object[1];
                                                        f(start, key, len, out);
                                                        previous = (Long) zzki.zzb(built, ((String) out[0]).intern());
                                                        if (previous != null) {
                                                            hasValue = true;
                                                        } else {
                                                            hasValue = false;
                                                        }
                                                        // A rate of 1 keeps every event, because nextInt(1)
                                                        // can only return 0, so the draw is skipped. If the
                                                        // event carries the parameter read at 1472 and the
                                                        // aggregate has any of zzi, zzj or zzk set, the
                                                        // cached copy gets all three cleared.
                                                        if (rate == 1) {
                                                            list.add((zzbr.zzc) current.zzu());
                                                            if (hasValue && (aggregate.zzi != null
                                                                    || (aggregate.zzj != null || aggregate.zzk != null))) {
                                                                zzaj cleared = aggregate.zza(null, null, null);
                                                                map.put(current.zzd(), cleared);
                                                            }
                                                            bundleBuilder.zza(index, current);
                                                            break keptEvent;
                                                        }
                                                    } catch (Throwable error) {
                                                        failure = error;
                                                        break processing;
                                                    }
                                                    int draw;
                                                    try {
                                                        // nextInt(rate) returns a value from 0 to rate-1, so
                                                        // draw == 0 keeps about one event in rate; with rate
                                                        // 4, roughly a quarter are kept by the draw alone.
                                                        // random is taken once per call from zzi().zzh() and
                                                        // shared by every event.
                                                        Object[] drawArgs = {rate};
                                                        draw = (Integer) Class.forName("java.security.SecureRandom")
                                                                .getMethod("nextInt", int.class).invoke(random, drawArgs);
                                                    } catch (Throwable error) {
                                                        // Method.invoke wraps anything thrown inside nextInt
                                                        // in an InvocationTargetException. Rethrowing the
                                                        // cause makes failure hold the original exception. A
                                                        // throwable with no cause is rethrown as it is.
                                                        try {
                                                            Throwable cause = error.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw error;
                                                        } catch (Throwable rethrown) {
                                                            failure = rethrown;
                                                            break processing;
                                                        }
                                                    }
                                                    // A kept event records the rate under the name built
                                                    // at 1519, joins list, and replaces the cached
                                                    // aggregate with one updated from its time and day.
                                                    // Later events of the same name are then compared
                                                    // against that state.
                                                    if (draw == 0) {
                                                        try {
                                                            zzh();
                                                            long rateValue = rate;
                                                            float minVolume = AudioTrack.getMinVolume();
                                                            int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                                                                    + 2042;
                                                            char key = (char) (TextUtils.indexOf("", "", 0, 0) + 6170);
                                                            int len = ExpandableListView.getPackedPositionGroup(0L) + 3;
                                                            Object[] out = new Object[1];
                                                            f(start, key, len, out);
                                                            zzki.zza(current, ((String) out[0]).intern(), Long.valueOf(rateValue));
                                                            list.add((zzbr.zzc) current.zzu());
                                                            if (hasValue) {
                                                                aggregate = aggregate.zza(null, Long.valueOf(rateValue), null);
                                                            }
                                                            map.put(current.zzd(), aggregate.zza(current.zzf(), day));
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                    } else {
                                                        // An event that loses the draw is still kept when
                                                        // its day differs from the aggregate's last day.
                                                        // Such an event is given 1 under the name built at
                                                        // 1547 and the rate under the name built at 1556. A
                                                        // lost draw on the same day drops the event; the
                                                        // aggregate changes only when the event had the
                                                        // parameter read at 1472, and then it stores that
                                                        // value.
                                                        try {
                                                            long lastDay;
                                                            // lastDay comes from the aggregate's zzh when that
                                                            // is set. Otherwise it is zzkm.zza applied to
                                                            // current.zzg() with the same offset used for day,
                                                            // so both sides of the comparison use one offset.
                                                            if (aggregate.zzh != null) {
                                                                lastDay = aggregate.zzh;
                                                            } else {
                                                                this.zzj.zzi();
                                                                lastDay = zzkm.zza(current.zzg(), offset);
                                                            }
                                                            if (lastDay != day) {
                                                                zzh();
                                                                int start = 2045
                                                                        - ExpandableListView.getPackedPositionGroup(0L);
                                                                char key = (char) (62038
                                                                        - ExpandableListView.getPackedPositionChild(0L));
                                                                int len = TextUtils.indexOf("", '0') + 5;
                                                                Object[] out = new Object[1];
                                                                f(start, key, len, out);
                                                                zzki.zza(current, ((String) out[0]).intern(),
                                                                        Long.valueOf(1L));
                                                                zzh();
                                                                long rateValue = rate;
                                                                int start2 = View.MeasureSpec.getSize(0) + 2042;
                                                                char key2 = (char) (6170 - TextUtils.indexOf("", "", 0));
                                                                int len2 = 3 - Gravity.getAbsoluteGravity(0, 0);
                                                                Object[] out2 = new Object[1];
                                                                f(start2, key2, len2, out2);
                                                                zzki.zza(current, ((String) out2[0]).intern(),
                                                                        Long.valueOf(rateValue));
                                                                list.add((zzbr.zzc) current.zzu());
                                                                if (hasValue) {
                                                                    aggregate = aggregate.zza(null, Long.valueOf(rateValue),
                                                                            Boolean.valueOf(true));
                                                                }
                                                                map.put(current.zzd(), aggregate.zza(current.zzf(), day));
                                                            } else {
                                                                if (hasValue) {
                                                                    map.put(current.zzd(), aggregate.zza(previous, null, null));
                                                                }
                                                            }
                                                        } catch (Throwable error) {
                                                            failure = error;
                                                            break processing;
                                                        }
                                                    }
                                                    try {
                                                        bundleBuilder.zza(index, current);
                                                        break sampledEvent;
                                                    } catch (Throwable error) {
                                                        failure = error;
                                                        break processing;
                                                    }
                                                }
                                            }
                                        }
                                        index++;
                                    }
                                }
                                String id;
                                zzac cleaner;
                                List<Long> rowIds;
                                StringBuilder builder;
                                int index;
                                try {
                                    if (!this.zzj.zzb().zze(bundleBuilder.zzj(), zzap.zzcb)) {
                                        zza(bundleBuilder);
                                    }
                                    id = batch.zza.zzx();
                                    zzg app = zze().zzb(id);
                                    // With no stored app, the case is only logged and the bundle
                                    // gets none of these fields. The call still goes on to store
                                    // the bundle and delete the rows.
                                    if (app == null) {
                                        zzey logger = this.zzj.zzr().zzf();
                                        Object wrappedId = zzew.zza(batch.zza.zzx());
                                        int start = 2157 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        char key = (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 38095);
                                        int len = TextUtils.indexOf("", '0') + 40;
                                        Object[] out = new Object[1];
                                        f(start, key, len, out);
                                        logger.zza(((String) out[0]).intern(), wrappedId);
                                    } else if (bundleBuilder.zzb() > 0) {
                                        // The second field takes zzj() when that is nonzero and
                                        // otherwise falls back to zzk(); zero in both clears both
                                        // fields. With zzk 5 and zzj 0 both fields become 5. With
                                        // zzk 5 and zzj 7 they become 5 and 7. With zzk 0 and zzj
                                        // 7 the first is cleared and the second becomes 7.
                                        long firstValue = app.zzk();
                                        if (firstValue != 0L) {
                                            bundleBuilder.zze(firstValue);
                                        } else {
                                            bundleBuilder.zzi();
                                        }
                                        long secondValue = app.zzj();
                                        if (secondValue != 0L) {
                                            firstValue = secondValue;
                                        }
                                        if (firstValue != 0L) {
                                            bundleBuilder.zzd(firstValue);
                                        } else {
                                            bundleBuilder.zzh();
                                        }
                                        // zzv() runs before zzs() is read, so the bundle gets the
                                        // value as it stands after that call.
                                        app.zzv();
                                        // The narrowing cast keeps only the low 32 bits, so
                                        // 2147483648 becomes -2147483648.
                                        bundleBuilder.zzg((int) app.zzs());
                                        // These copy the bundle's zzf and zzg values back into app
                                        // before it is saved at 1636. zzg was itself set from app
                                        // on the line above.
                                        app.zza(bundleBuilder.zzf());
                                        app.zzb(bundleBuilder.zzg());
                                        String extra = app.zzad();
                                        if (extra != null) {
                                            bundleBuilder.zzj(extra);
                                        } else {
                                            bundleBuilder.zzk();
                                        }
                                        zze().zza(app);
                                    }
                                    // A bundle left with no events is not stored. The rows listed
                                    // in batch.zzb are still deleted below, and the call still
                                    // returns true.
                                    if (bundleBuilder.zzb() > 0) {
                                        this.zzj.zzu();
                                        zzbo.zzb config = zzc().zza(batch.zza.zzx());
                                        // zzi gets the configured value when the config has one,
                                        // and -1 when batch.zza.zzam() is empty. Otherwise it is
                                        // left as it is and a log entry is written.
                                        if (config != null && config.zza()) {
                                            bundleBuilder.zzi(config.zzb());
                                        } else if (TextUtils.isEmpty(batch.zza.zzam())) {
                                            bundleBuilder.zzi(-1L);
                                        } else {
                                            zzey logger = this.zzj.zzr().zzi();
                                            Object wrappedId = zzew.zza(batch.zza.zzx());
                                            int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2196;
                                            char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 27776);
                                            float length = PointF.length(0.0F, 0.0F);
                                            int len = 62 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                            Object[] out = new Object[1];
                                            f(start, key, len, out);
                                            logger.zza(((String) out[0]).intern(), wrappedId);
                                        }
                                        // The bundle is stored before its source rows are deleted,
                                        // and both happen before the b_() call at 1756.
                                        zze().zza((zzbr.zzg) bundleBuilder.zzu(), marked);
                                    }
                                    cleaner = zze();
                                    rowIds = batch.zzb;
                                    // A null id list throws here and ends the call through the
                                    // failure path.
                                    Preconditions.checkNotNull(rowIds);
                                    cleaner.zzd();
                                    cleaner.zzak();
                                    int start = View.resolveSizeAndState(0, 0, 0) + 2258;
                                    char key = (char) View.MeasureSpec.getMode(0);
                                    double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int len = (quarterDegrees > 0.0 ? 1
                                            : quarterDegrees == 0.0 ? 0 : -1) + 10;
                                    Object[] out = new Object[1];
                                    f(start, key, len, out);
                                    String prefix = ((String) out[0]).intern();
                                    builder = new StringBuilder(prefix);
                                    index = 0;
                                } catch (Throwable error) {
                                    failure = error;
                                    break;
                                }
                                cleanedUp: {
                                    zzac store2;
                                    SQLiteException deleteError;
                                    try {
                                        // The ids are joined with the string built at 1689 between
                                        // entries and nothing before the first, so three ids give
                                        // two separators. An empty list gives only the prefix and
                                        // suffix, deletes nothing, and matches a size of 0 without
                                        // logging.
                                        for (; index < rowIds.size(); index++) {
                                            if (index != 0) {
                                                int start = TextUtils.indexOf("", '0', 0) + 2269;
                                                float minVolume = AudioTrack.getMinVolume();
                                                char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                                                        + 59276);
                                                int len = 1 - ExpandableListView.getPackedPositionType(0L);
                                                Object[] out = new Object[1];
                                                f(start, key, len, out);
                                                builder.append(((String) out[0]).intern());
                                            }
                                            builder.append(rowIds.get(index).longValue());
                                        }
                                        int start = TextUtils.getCapsMode("", 0, 0) + 2269;
                                        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                                        double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int len = (quarterDegrees > 0.0 ? 1
                                                : quarterDegrees == 0.0 ? 0 : -1) + 1;
                                        Object[] out = new Object[1];
                                        f(start, key, len, out);
                                        StringBuilder where = builder.append(((String) out[0]).intern());
                                        SQLiteDatabase database = cleaner.c_();
                                        int start2 = 1166 - TextUtils.indexOf("", "", 0, 0);
                                        char key2 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1479);
                                        int len2 = View.getDefaultSize(0, 0) + 10;
                                        Object[] out2 = new Object[1];
                                        f(start2, key2, len2, out2);
                                        int deleted = database.delete(((String) out2[0]).intern(), where.toString(),
                                                null);
                                        // A deleted count that differs from the list size is only
                                        // logged; the call goes on and still returns true.
                                        if (deleted != rowIds.size()) {
                                            zzey logger = cleaner.zzr().zzf();
                                            int size = rowIds.size();
                                            int start3 = ExpandableListView.getPackedPositionType(0L) + 2270;
                                            char key3 = (char) (605 - Gravity.getAbsoluteGravity(0, 0));
                                            int len3 = TextUtils.getTrimmedLength("") + 54;
                                            Object[] out3 = new Object[1];
                                            f(start3, key3, len3, out3);
                                            logger.zza(((String) out3[0]).intern(), Integer.valueOf(deleted),
                                                    Integer.valueOf(size));
                                        }
                                        store2 = zze();
                                        SQLiteDatabase database2 = store2.c_();
                                        // A SQLiteException from this statement is logged and not
                                        // rethrown, so b_() at 1756 still runs. Any other
                                        // throwable ends the call through failure.
                                        try {
                                            String[] args = {id, id};
                                            int start3 = 2323 - TextUtils.indexOf("", '0');
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            char key3 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                            int len3 = (android.os.Process.myPid() >> 22) + 148;
                                            Object[] out3 = new Object[1];
                                            f(start3, key3, len3, out3);
                                            database2.execSQL(((String) out3[0]).intern(), args);
                                            break cleanedUp;
                                        } catch (SQLiteException ex) {
                                            deleteError = ex;
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    try {
                                        zzey logger = store2.zzr().zzf();
                                        int start = TextUtils.indexOf("", "", 0) + 2472;
                                        char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int len = (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 45;
                                        Object[] out = new Object[1];
                                        f(start, key, len, out);
                                        logger.zza(((String) out[0]).intern(), zzew.zza(id), deleteError);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                try {
                                    // b_() runs only on the two normal exits, here and at 853. The
                                    // failure path at 2248 calls zzh() alone.
                                    zze().b_();
                                } catch (Throwable error) {
                                    failure = error;
                                    break;
                                }
                                zze().zzh();
                                return true;
                            }
                            int foundIndex;
                            zzdn found;
                            int position;
                            int duplicate;
                            try {
                                // Every parameter already named paramName, or named by the second
                                // string, is rewritten in place to the long value 1. Duplicates
                                // are all changed, not removed. hasFirst and hasSecond only record
                                // whether at least one of each was seen.
                                for (; paramIndex < event.zzb(); paramIndex++) {
                                    if (paramName.equals(event.zza(paramIndex).zza())) {
                                        event.zza(paramIndex,
                                                (zzbr.zze) ((zzbr.zze.zza) event.zza(paramIndex).zzbm())
                                                .zza(1L).zzu());
                                        hasFirst = 1;
                                    } else {
                                        int start = 1415 - TextUtils.lastIndexOf("", '0', 0);
                                        char key = (char) (android.os.Process.getGidForName("") + 55540);
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int len = 2
                                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                        Object[] out = new Object[1];
                                        f(start, key, len, out);
                                        if (((String) out[0]).intern().equals(event.zza(paramIndex).zza())) {
                                            event.zza(paramIndex,
                                                    (zzbr.zze) ((zzbr.zze.zza) event.zza(paramIndex).zzbm())
                                                    .zza(1L).zzu());
                                            hasSecond = 1;
                                        }
                                    }
                                }
                                // paramName is appended only for flagged events. The second
                                // parameter is appended for every event that reaches this step,
                                // flagged or not. Both get the value 1, the same as the rewrite
                                // above, so after this step each name is present at least once.
                                if (hasFirst == 0 && flaggedEvent) {
                                    zzey logger = this.zzj.zzr().zzx();
                                    String label = this.zzj.zzj().zza(event.zzd());
                                    int start = 1418 - Color.green(0);
                                    char key = (char) (592 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    int len = 27 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    Object[] out = new Object[1];
                                    f(start, key, len, out);
                                    logger.zza(((String) out[0]).intern(), label);
                                    event.zza(zzbr.zze.zzh().zza(paramName).zza(1L));
                                }
                                if (hasSecond == 0) {
                                    zzey logger = this.zzj.zzr().zzx();
                                    String label = this.zzj.zzj().zza(event.zzd());
                                    int start = Color.red(0) + 1445;
                                    char key = (char) (-1 - TextUtils.indexOf("", '0'));
                                    int len = 26 - KeyEvent.getDeadChar(0, 0);
                                    Object[] out = new Object[1];
                                    f(start, key, len, out);
                                    logger.zza(((String) out[0]).intern(), label);
                                    zzbr.zze.zza paramBuilder = zzbr.zze.zzh();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int start2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 1417;
                                    char key2 = (char) (AndroidCharacter.getMirror('0') + 55491);
                                    int len2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2;
                                    Object[] out2 = new Object[1];
                                    f(start2, key2, len2, out2);
                                    event.zza(paramBuilder.zza(((String) out2[0]).intern()).zza(1L));
                                }
                                // marked turns true the first time any event passes this count
                                // check and is never reset during the call. It is handed to the
                                // store with the whole bundle at 1656. An event over the limit
                                // gets zza(event, …) instead and leaves marked as it was.
                                if (zze().zza(zzx(), batch.zza.zzx(), false, false, false, false, true).zze
                                        > this.zzj.zzb().zza(batch.zza.zzx())) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 1415;
                                    char key = (char) (55539 - TextUtils.indexOf("", ""));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int len = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 2;
                                    Object[] out = new Object[1];
                                    f(start, key, len, out);
                                    zza(event, ((String) out[0]).intern());
                                } else {
                                    marked = true;
                                }
                                // The replacement below runs only when all three conditions hold:
                                // zzkm.zza accepts the name, the event is flagged, and the stored
                                // count is above the zzap.zzn limit for the app. Otherwise the
                                // event keeps its parameters.
                                if (!zzkm.zza(event.zzd()) || !flaggedEvent || zze()
                                        .zza(zzx(), batch.zza.zzx(), false, false, true, false, false).zzc
                                        <= this.zzj.zzb().zzb(batch.zza.zzx(), zzap.zzn)) {
                                    break paramsChecked;
                                }
                                zzey logger = this.zzj.zzr().zzi();
                                Object wrappedId = zzew.zza(batch.zza.zzx());
                                int start = View.MeasureSpec.getSize(0) + 1471;
                                char key = (char) TextUtils.getOffsetBefore("", 0);
                                int len = 53 - ImageFormat.getBitsPerPixel(0);
                                Object[] out = new Object[1];
                                f(start, key, len, out);
                                logger.zza(((String) out[0]).intern(), wrappedId);
                                foundIndex = -1;
                                found = null;
                                position = 0;
                                duplicate = 0;
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                            // found holds the last parameter named paramName, and duplicate is set
                            // if any parameter has the other name. If both are present, the
                            // paramName entry is removed. If only paramName is present, it is
                            // replaced in the same slot by a copy set to the other string and 10L.
                            // If paramName is absent, the case is only logged, even when the other
                            // name is present. With paramName at indexes 1 and 4, index 4 is the
                            // one acted on.
                            while (true) {
                                nextParam: {
                                    try {
                                        if (position >= event.zzb()) {
                                            if (duplicate != 0 && found != null) {
                                                // foundIndex is still valid because the list is not
                                                // changed during the scan.
                                                event.zzb(foundIndex);
                                                break;
                                            }
                                            if (found != null) {
                                                // The copy keeps found itself unchanged while the
                                                // new name and value are set.
                                                zzbr.zze.zza copy = (zzbr.zze.zza) found.clone();
                                                int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 365;
                                                char key = (char) (TextUtils.indexOf("", "") + 27126);
                                                int len = 4 - TextUtils.getTrimmedLength("");
                                                Object[] out = new Object[1];
                                                f(start, key, len, out);
                                                event.zza(foundIndex,
                                                        (zzbr.zze) copy.zza(((String) out[0])
                                                        .intern()).zza(10L).zzu());
                                                break;
                                            }
                                            zzey logger = this.zzj.zzr().zzf();
                                            Object wrappedId = zzew.zza(batch.zza.zzx());
                                            int start = TextUtils.indexOf("", "", 0, 0) + 1525;
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            char key = (char) ((scrollFriction > 0.0F ? 1
                                                    : scrollFriction == 0.0F ? 0 : -1) + 60551);
                                            int len = Color.argb(0, 0, 0, 0) + 40;
                                            Object[] out = new Object[1];
                                            f(start, key, len, out);
                                            logger.zza(((String) out[0]).intern(), wrappedId);
                                            break;
                                        }
                                        zzbr.zze param = event.zza(position);
                                        if (paramName.equals(param.zza())) {
                                            found = (zzbr.zze.zza) param.zzbm();
                                            foundIndex = position;
                                            break nextParam;
                                        }
                                        int start = 365 - (ViewConfiguration.getEdgeSlop() >> 16);
                                        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27126);
                                        int len = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
                                        Object[] out = new Object[1];
                                        f(start, key, len, out);
                                        if (!((String) out[0]).intern().equals(param.zza())) {
                                            break nextParam;
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break processing;
                                    }
                                    int step = zzke.c + 21;
                                    zzke.b = step % 128;
                                    int parity = step % 2;
                                    duplicate = 1;
                                }
                                position++;
                            }
                        }
                        // This check runs for flagged events only. It works on a copy of the
                        // parameter list, so the positions found stay valid for the event until
                        // its first removal.
                        valueChecked: {
                            skipValueCheck: {
                                List params;
                                int secondaryPos;
                                int primaryPos;
                                int pos;
                                try {
                                    if (!flaggedEvent) {
                                        break skipValueCheck;
                                    }
                                    List original = event.zza();
                                    params = new ArrayList<>(original);
                                    secondaryPos = -1;
                                    primaryPos = -1;
                                    pos = 0;
                                } catch (Throwable error) {
                                    failure = error;
                                    break;
                                }
                                invalidValue: {
                                    String text;
                                    int charIndex;
                                    try {
                                        // When a name occurs more than once, the last position
                                        // wins for both primaryPos and secondaryPos.
                                        for (; pos < params.size(); pos++) {
                                            int start = 1564 - TextUtils.lastIndexOf("", '0', 0, 0);
                                            char key = (char) (38536 - View.resolveSizeAndState(0, 0, 0));
                                            int len = 5 - TextUtils.getOffsetAfter("", 0);
                                            Object[] out = new Object[1];
                                            f(start, key, len, out);
                                            if (((String) out[0]).intern().equals(((zzbr.zze) params.get(pos)).zza())) {
                                                primaryPos = pos;
                                            } else {
                                                int start2 = 1570 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                char key2 = (char) (59716 - (zoomControlsTimeout < 0L ? -1
                                                        : zoomControlsTimeout == 0L ? 0 : 1));
                                                int len2 = 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                Object[] out2 = new Object[1];
                                                f(start2, key2, len2, out2);
                                                if (((String) out2[0]).intern().equals(((zzbr.zze) params.get(pos)).zza())) {
                                                    secondaryPos = pos;
                                                }
                                            }
                                        }
                                        if (primaryPos == -1) {
                                            break skipValueCheck;
                                        }
                                        // If the primary parameter has neither of the value kinds
                                        // tested by zzd and zzf, it is removed, paramName goes
                                        // through zza(event, paramName), and the event gets code
                                        // 18. A missing primary skips all of this.
                                        if (!((zzbr.zze) params.get(primaryPos)).zzd() && !((zzbr.zze) params.get(primaryPos)).zzf()) {
                                            zzey logger = this.zzj.zzr().zzk();
                                            int start = Color.red(0) + 1578;
                                            char key = (char) (-16717452 - Color.rgb(0, 0, 0));
                                            int len = 43 - TextUtils.indexOf("", '0', 0, 0);
                                            Object[] out = new Object[1];
                                            f(start, key, len, out);
                                            logger.zza(((String) out[0]).intern());
                                            event.zzb(primaryPos);
                                            zza(event, paramName);
                                            int start2 = 1565 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            char key2 = (char) ((zoomControlsTimeout < 0L ? -1
                                                    : zoomControlsTimeout == 0L ? 0 : 1) + 38535);
                                            int len2 = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
                                            Object[] out2 = new Object[1];
                                            f(start2, key2, len2, out2);
                                            zza(event, 18, ((String) out2[0]).intern());
                                            break valueChecked;
                                        }
                                        // The secondary value is accepted only when it is present,
                                        // exactly three chars long and made only of letters. "abc"
                                        // passes, "ab" fails on length, "ab1" fails at index 2,
                                        // and a missing secondary also fails. Every failure falls
                                        // through to the code 19 handling at 2010.
                                        if (secondaryPos == -1) {
                                            break invalidValue;
                                        }
                                        text = ((zzbr.zze) params.get(secondaryPos)).zzc();
                                        // length() counts UTF-16 chars while the loop below steps
                                        // by code points, so a letter outside the Basic
                                        // Multilingual Plane uses two of the three.
                                        if (text.length() != 3) {
                                            break invalidValue;
                                        }
                                        charIndex = 0;
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    try {
                                        while (true) {
                                            if (charIndex >= text.length()) {
                                                break valueChecked;
                                            }
                                            int codePoint = text.codePointAt(charIndex);
                                            if (!Character.isLetter(codePoint)) {
                                                break;
                                            }
                                            charIndex += Character.charCount(codePoint);
                                        }
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                }
                                // This is the same handling as the code 18 case apart from the
                                // code. The primary is removed by its position in the copy, which
                                // is still its position in the event because nothing has been
                                // removed yet.
                                try {
                                    zzey logger = this.zzj.zzr().zzk();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int start = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 1621;
                                    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    char key = (char) (15690 - (threadTimeMillis < -1L ? -1
                                            : threadTimeMillis == -1L ? 0 : 1));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int len = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 108;
                                    Object[] out = new Object[1];
                                    f(start, key, len, out);
                                    logger.zza(((String) out[0]).intern());
                                    event.zzb(primaryPos);
                                    zza(event, paramName);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int start2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1570;
                                    char key2 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59715);
                                    int len2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 8;
                                    Object[] out2 = new Object[1];
                                    f(start2, key2, len2, out2);
                                    zza(event, 19, ((String) out2[0]).intern());
                                    break valueChecked;
                                } catch (Throwable error) {
                                    failure = error;
                                    break;
                                }
                            }
                        }
                        // Merging runs only with zzap.zzay on. heldFirst and heldSecond carry over
                        // from one iteration to the next and are cleared only by a merge. Events
                        // dropped at 911 leave them untouched. The three name cases exclude one
                        // another, and an event that already has its case's parameter is neither
                        // merged nor held.
                        mergeDone: {
                            holdFirst: {
                                clearFirst: {
                                    clearBoth: {
                                        mergeIntoSecond: {
                                            noMerge: {
                                                try {
                                                    if (!this.zzj.zzb().zze(batch.zza.zzx(), zzap.zzay)) {
                                                        break mergeDone;
                                                    }
                                                    int start = 645 - (byte) KeyEvent.getModifierMetaStateMask();
                                                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                                    int len = 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                                    Object[] out = new Object[1];
                                                    f(start, key, len, out);
                                                    if (((String) out[0]).intern().equals(event.zzd())) {
                                                        zzh();
                                                        zzbr.zzc built = (zzbr.zzc) event.zzu();
                                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                0);
                                                        int start2 = 1729 - (packedPositionForChild < 0L ? -1
                                                                : packedPositionForChild == 0L ? 0 : 1);
                                                        char key2 = (char) (android.os.Process.myTid() >> 22);
                                                        int len2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 3;
                                                        Object[] out2 = new Object[1];
                                                        f(start2, key2, len2, out2);
                                                        if (zzki.zza(built, ((String) out2[0]).intern()) == null) {
                                                            // The window is inclusive and symmetric. Times 5000
                                                            // and 6000 differ by 1000 and merge; 5000 and 6001
                                                            // do not. Because of Math.abs, the order of the two
                                                            // events does not matter. When no held partner is
                                                            // close enough, or the merge at 2172 refuses, this
                                                            // event becomes heldFirst.
                                                            if (heldSecond != null
                                                                    && Math.abs(heldSecond.zzf() - event.zzf()) <= 1000L) {
                                                                break mergeIntoSecond;
                                                            }
                                                            break holdFirst;
                                                        }
                                                        break noMerge;
                                                    }
                                                    int start2 = Color.alpha(0) + 1733;
                                                    char key2 = (char) (35720 - View.getDefaultSize(0, 0));
                                                    int len2 = (byte) KeyEvent.getModifierMetaStateMask() + 4;
                                                    Object[] out2 = new Object[1];
                                                    f(start2, key2, len2, out2);
                                                    if (((String) out2[0]).intern().equals(event.zzd())) {
                                                        zzh();
                                                        zzbr.zzc built = (zzbr.zzc) event.zzu();
                                                        int start3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1736;
                                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                        char key3 = (char) (21618 - (globalActionKeyTimeout < 0L ? -1
                                                                : globalActionKeyTimeout == 0L ? 0 : 1));
                                                        long uptimeMillis = SystemClock.uptimeMillis();
                                                        int len3 = 4
                                                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                                        Object[] out3 = new Object[1];
                                                        f(start3, key3, len3, out3);
                                                        if (zzki.zza(built, ((String) out3[0]).intern()) == null) {
                                                            // zza(merged, event) decides whether the pair
                                                            // combines. Only on true is the combined copy
                                                            // written over the held slot and both held events
                                                            // cleared. On false, or with no close partner, this
                                                            // event replaces heldSecond and the slot it will
                                                            // take is recorded.
                                                            if (heldFirst != null
                                                                    && Math.abs(heldFirst.zzf() - event.zzf()) <= 1000L) {
                                                                // heldFirst is cloned so that a refused merge leaves
                                                                // the held builder unchanged.
                                                                zzbr.zzc.zza merged = (zzbr.zzc.zza) heldFirst.clone();
                                                                if (zza(merged, event)) {
                                                                    bundleBuilder.zza(heldFirstIndex, merged);
                                                                    break clearBoth;
                                                                }
                                                            }
                                                            // addedCount is the slot this event takes when it is
                                                            // appended at 2239.
                                                            heldSecondIndex = addedCount;
                                                            heldSecond = event;
                                                            break mergeDone;
                                                        }
                                                        break noMerge;
                                                    }
                                                    if (!this.zzj.zzb().zze(batch.zza.zzx(), zzap.zzcg)) {
                                                        break mergeDone;
                                                    }
                                                    int start3 = Drawable.resolveOpacity(0, 0) + 1739;
                                                    char key3 = (char) (45986 - (KeyEvent.getMaxKeyCode() >> 16));
                                                    int len3 = (android.os.Process.myPid() >> 22) + 3;
                                                    Object[] out3 = new Object[1];
                                                    f(start3, key3, len3, out3);
                                                    if (!((String) out3[0]).intern().equals(event.zzd())) {
                                                        break mergeDone;
                                                    }
                                                } catch (Throwable error) {
                                                    failure = error;
                                                    break;
                                                }
                                                int step = zzke.c + 21;
                                                zzke.b = step % 128;
                                                int parity = step % 2;
                                                try {
                                                    zzh();
                                                    zzbr.zzc built = (zzbr.zzc) event.zzu();
                                                    float minVolume = AudioTrack.getMinVolume();
                                                    int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1736;
                                                    char key = (char) (21616 - (byte) KeyEvent.getModifierMetaStateMask());
                                                    float length = PointF.length(0.0F, 0.0F);
                                                    int len = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3;
                                                    Object[] out = new Object[1];
                                                    f(start, key, len, out);
                                                    if (zzki.zza(built, ((String) out[0]).intern()) != null) {
                                                        break mergeDone;
                                                    }
                                                } catch (Throwable error) {
                                                    failure = error;
                                                    break;
                                                }
                                                int step2 = zzke.c + 29;
                                                zzke.b = step2 % 128;
                                                if (step2 % 2 != 0) {
                                                    int trap = 47 / 0;
                                                    if (heldFirst == null) {
                                                        break mergeDone;
                                                    }
                                                } else if (heldFirst == null) {
                                                    break mergeDone;
                                                }
                                                try {
                                                    // This third case uses a wider window of 4000 and
                                                    // zzb instead of zza, with no success check.
                                                    // Afterwards only heldFirst is cleared; heldSecond
                                                    // stays held.
                                                    if (Math.abs(heldFirst.zzf() - event.zzf()) <= 4000L) {
                                                        zzbr.zzc.zza merged = (zzbr.zzc.zza) heldFirst.clone();
                                                        zzb(merged, event);
                                                        bundleBuilder.zza(heldFirstIndex, merged);
                                                        break clearFirst;
                                                    }
                                                    break mergeDone;
                                                } catch (Throwable error) {
                                                    failure = error;
                                                    break;
                                                }
                                            }
                                            break mergeDone;
                                        }
                                        int step = zzke.c + 49;
                                        zzke.b = step % 128;
                                        int parity = step % 2;
                                        try {
                                            zzbr.zzc.zza merged = (zzbr.zzc.zza) heldSecond.clone();
                                            // The argument order is the reverse of the call at
                                            // 2096: here the current event comes first and the
                                            // held copy second.
                                            if (!zza(event, merged)) {
                                                break holdFirst;
                                            }
                                            bundleBuilder.zza(heldSecondIndex, merged);
                                        } catch (Throwable error) {
                                            failure = error;
                                            break;
                                        }
                                    }
                                    heldSecond = null;
                                }
                                heldFirst = null;
                                break mergeDone;
                            }
                            heldFirstIndex = addedCount;
                            heldFirst = event;
                        }
                        // With tallyEnabled false, total grows here one event at a time and
                        // accepts any long value, including zero and negatives. With tallyEnabled
                        // true, this block is skipped and the pass at 981 sums only positive
                        // values after the loop. The two paths never both run in one call, so no
                        // value is counted twice.
                        if (!tallyEnabled) {
                            try {
                                int start = 646 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char key = (char) View.resolveSizeAndState(0, 0, 0);
                                int len = -16777214 - Color.rgb(0, 0, 0);
                                Object[] out = new Object[1];
                                f(start, key, len, out);
                                if (((String) out[0]).intern().equals(event.zzd())) {
                                    // An event of this name with no parameters, or without the
                                    // value parameter, is logged and adds nothing to total.
                                    if (event.zzb() == 0) {
                                        zzey logger = this.zzj.zzr().zzi();
                                        Object wrappedId = zzew.zza(batch.zza.zzx());
                                        int start2 = TextUtils.lastIndexOf("", '0', 0) + 1743;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char key2 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                + 9954);
                                        int len2 = View.resolveSize(0, 0) + 55;
                                        Object[] out2 = new Object[1];
                                        f(start2, key2, len2, out2);
                                        logger.zza(((String) out2[0]).intern(), wrappedId);
                                    } else {
                                        zzh();
                                        zzbr.zzc built = (zzbr.zzc) event.zzu();
                                        int start2 = TextUtils.indexOf("", '0', 0, 0) + 1737;
                                        char key2 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21617);
                                        int len2 = (byte) KeyEvent.getModifierMetaStateMask() + 4;
                                        Object[] out2 = new Object[1];
                                        f(start2, key2, len2, out2);
                                        Long value = (Long) zzki.zzb(built, ((String) out2[0]).intern());
                                        if (value == null) {
                                            zzey logger = this.zzj.zzr().zzi();
                                            Object wrappedId = zzew.zza(batch.zza.zzx());
                                            int start3 = Color.green(0) + 1797;
                                            char key3 = (char) (18895 - TextUtils.indexOf("", '0'));
                                            int len3 = 49 - (ViewConfiguration.getEdgeSlop() >> 16);
                                            Object[] out3 = new Object[1];
                                            f(start3, key3, len3, out3);
                                            logger.zza(((String) out3[0]).intern(), wrappedId);
                                        } else {
                                            total += value;
                                        }
                                    }
                                }
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                        }
                        // The event is written back into batch.zzc at its own index and appended
                        // to the bundle on every path that reaches here. This includes the case
                        // where the merge step above already copied a combined event into a held
                        // event's slot, so a merged pair leaves both the combined copy and this
                        // event in the bundle. Dropped events leave through nextQueued and never
                        // get here, so addedCount counts appended events only.
                        try {
                            batch.zzc.set(eventIndex, (zzbr.zzc) event.zzu());
                            // addedCount has to rise once per append, because heldFirstIndex and
                            // heldSecondIndex are taken from it before the append. For example, an
                            // event held while addedCount is 3 goes into slot 3 here, and a later
                            // merge writes into that slot. This holds only while the bundle had
                            // exactly addedCount events before each append.
                            addedCount++;
                            bundleBuilder.zza(event);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    eventIndex++;
                }
            }
            zze().zzh();
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
