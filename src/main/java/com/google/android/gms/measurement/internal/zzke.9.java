package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.google.android.gms.common.wrappers.Wrappers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Iterator;
import java.util.List;

public class zzke implements zzgt {

    // Counters stepped on the way through the methods below.
    static int b;
    static int c = 1;

    private static volatile zzke zza;
    private static long e;

    private zzid zzi;
    private boolean zzl;
    private boolean zzm;
    private long zzn;
    private List<Runnable> zzo;
    private boolean zzr;
    private boolean zzs;
    private boolean zzt;
    private FileLock zzu;
    private FileChannel zzv;
    private List<Long> zzw;
    private final zzga zzj;
    private long zzy;
    private zzfu zzb;

    private final void zzaa() {
        zzw();
        if (!this.zzr && !this.zzs) {
            int counter = b + 113;
            c = counter % 128;
            if (!this.zzt) {
                zzey logger = zzj.zzr().zzx();
                long threadTime = SystemClock.currentThreadTimeMillis();
                int start = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2516;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29;
                // f writes the decoded message into result[0].
                Object[] result = new Object[1];
                f(start, key, length, result);
                logger.zza(((String) result[0]).intern());
                List<Runnable> tasks = this.zzo;
                if (tasks == null) {
                    return;
                }
                Iterator<Runnable> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    int step = b + 1;
                    c = step % 128;
                    if (step % 2 == 0) {
                        iterator.next().run();
                        throw null;
                    }
                    iterator.next().run();
                }
                this.zzo.clear();
                counter = b + 93;
                c = counter % 128;
                return;
            }
        }
        zzey logger = zzj.zzr().zzx();
        boolean firstFlag = this.zzr;
        boolean secondFlag = this.zzs;
        boolean thirdFlag = this.zzt;
        int start = TextUtils.indexOf("", "") + 2546;
        char key = (char) (28126 - (ViewConfiguration.getScrollBarSize() >> 8));
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 45;
        Object[] result = new Object[1];
        f(start, key, length, result);
        logger.zza(((String) result[0]).intern(), Boolean.valueOf(firstFlag), Boolean.valueOf(secondFlag), Boolean.valueOf(thirdFlag));
        int counter = c + 95;
        b = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private final Boolean zzb(zzg app) {
        int counter = b + 43;
        c = counter % 128;
        String versionName = null;
        boolean checkName;
        try {
            if (app.zzm() != -2147483648L) {
                int versionCode = Wrappers.packageManager(zzj.zzn()).getPackageInfo(app.zzc(), 0).versionCode;
                if (app.zzm() == versionCode) {
                    return true;
                }
                checkName = false;
            } else {
                versionName = Wrappers.packageManager(zzj.zzn()).getPackageInfo(app.zzc(), 0).versionName;
                checkName = app.zzl() != null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (checkName) {
            counter = c + 17;
            b = counter % 128;
            if (app.zzl().equals(versionName)) {
                counter = b + 83;
                c = counter % 128;
                counter = c + 23;
                b = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        counter = c + 39;
        b = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    private final boolean zzab() {
        try {
            int counter = c + 17;
            b = counter % 128;
            zzw();
            if (zzj.zzb().zza(zzap.zzca)) {
                FileLock lock = this.zzu;
                if (lock != null && lock.isValid()) {
                    zzey logger = zzj.zzr().zzx();
                    int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2591;
                    float complexValue = TypedValue.complexToFloat(0);
                    char key = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                    int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30;
                    Object[] result = new Object[1];
                    f(start, key, length, result);
                    logger.zza(((String) result[0]).intern());
                    return true;
                }
            }
            Context context = zzj.zzn();
            File directory;
            // Gets a directory from the context through a method looked up by name.
            try {
                Object[] className = new Object[1];
                g(23 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[0], Color.alpha(0) + 105, 23 - Color.red(0), false, className);
                Class<?> contextClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                g(Drawable.resolveOpacity(0, 0) + 2, new char[0], (KeyEvent.getMaxKeyCode() >> 16) + 104, ExpandableListView.getPackedPositionGroup(0L) + 11, true, methodName);
                directory = (File) contextClass.getMethod((String) methodName[0], new Class[0]).invoke(context, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int start = 2620 - MotionEvent.axisFromString("");
            char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 25;
            Object[] result = new Object[1];
            f(start, key, length, result);
            File lockFile = new File(directory, ((String) result[0]).intern());
            // Takes an exclusive lock on the file in that directory.
            try {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int modeStart = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 2647;
                long threadTime = SystemClock.currentThreadTimeMillis();
                char modeKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                int modeLength = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] mode = new Object[1];
                f(modeStart, modeKey, modeLength, mode);
                this.zzv = new RandomAccessFile(lockFile, ((String) mode[0]).intern()).getChannel();
                this.zzu = this.zzv.tryLock();
                if (this.zzu != null) {
                    zzey logger = zzj.zzr().zzx();
                    int messageStart = -16774625 - Color.rgb(0, 0, 0);
                    char messageKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int messageLength = 30 - (android.os.Process.myTid() >> 22);
                    Object[] message = new Object[1];
                    f(messageStart, messageKey, messageLength, message);
                    logger.zza(((String) message[0]).intern());
                    return true;
                }
                zzey logger = zzj.zzr().zzf();
                float minVolume = AudioTrack.getMinVolume();
                int messageStart = 2648 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char messageKey = (char) Gravity.getAbsoluteGravity(0, 0);
                int messageLength = 35 - TextUtils.indexOf("", '0', 0);
                Object[] message = new Object[1];
                f(messageStart, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern());
            } catch (FileNotFoundException e) {
                zzey logger = zzj.zzr().zzf();
                int messageStart = TextUtils.indexOf("", '0') + 2748;
                char messageKey = (char) (android.os.Process.getGidForName("") + 1476);
                int messageLength = -16777186 - Color.rgb(0, 0, 0);
                Object[] message = new Object[1];
                f(messageStart, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
            } catch (IOException e) {
                zzey logger = zzj.zzr().zzf();
                long threadTime = SystemClock.currentThreadTimeMillis();
                int messageStart = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2712;
                char messageKey = (char) (35726 - TextUtils.getTrimmedLength(""));
                int messageLength = 34 - TextUtils.indexOf("", "");
                Object[] message = new Object[1];
                f(messageStart, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
            } catch (OverlappingFileLockException e) {
                zzey logger = zzj.zzr().zzi();
                int messageStart = 2684 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char messageKey = (char) (ImageFormat.getBitsPerPixel(0) + 64250);
                int messageLength = View.MeasureSpec.getMode(0) + 29;
                Object[] message = new Object[1];
                f(messageStart, messageKey, messageLength, message);
                logger.zza(((String) message[0]).intern(), e);
            }
            counter = c + 29;
            b = counter % 128;
            return false;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    private final int zza(FileChannel channel) {
        zzw();
        if (channel != null) {
            int counter = b + 41;
            c = counter % 128;
            boolean open = channel.isOpen();
            if (counter % 2 == 0) {
                int trap = 74 / 0;
            }
            if (open) {
                ByteBuffer buffer = ByteBuffer.allocate(4);
                int read;
                try {
                    channel.position(0L);
                    read = channel.read(buffer);
                    if (read == 4) {
                        ((Buffer) buffer).flip();
                        return buffer.getInt();
                    }
                } catch (IOException e) {
                    zzey logger = zzj.zzr().zzf();
                    int start = 33 - TextUtils.indexOf("", '0', 0, 0);
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    long uptime = SystemClock.uptimeMillis();
                    int length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 26;
                    Object[] result = new Object[1];
                    f(start, key, length, result);
                    logger.zza(((String) result[0]).intern(), e);
                    return 0;
                }
                counter = c + 97;
                b = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                if (read == -1) {
                    return 0;
                }
                zzey logger = zzj.zzr().zzi();
                long threadTime = SystemClock.currentThreadTimeMillis();
                int start = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
                char key = (char) Color.argb(0, 0, 0, 0);
                int length = ImageFormat.getBitsPerPixel(0) + 35;
                Object[] result = new Object[1];
                f(start, key, length, result);
                logger.zza(((String) result[0]).intern(), Integer.valueOf(read));
                return 0;
            }
        }
        zzey logger = zzj.zzr().zzf();
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        int start = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 60;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 25 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        Object[] result = new Object[1];
        f(start, key, length, result);
        logger.zza(((String) result[0]).intern());
        return 0;
    }

    private final boolean zza(int value, FileChannel channel) {
        zzw();
        if (channel != null && channel.isOpen()) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.putInt(value);
            ((Buffer) buffer).flip();
            try {
                channel.truncate(0L);
                zzj.zzb().zza(zzap.zzcp);
                channel.write(buffer);
                channel.force(true);
                if (channel.size() != 4L) {
                    int counter = b + 7;
                    c = counter % 128;
                    zzey logger = zzj.zzr().zzf();
                    int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 581;
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int length = 39 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] result = new Object[1];
                    f(start, key, length, result);
                    logger.zza(((String) result[0]).intern(), Long.valueOf(channel.size()));
                }
                return true;
            } catch (IOException e) {
                zzey logger = zzj.zzr().zzf();
                int start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 620;
                char key = (char) (62972 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                int length = View.combineMeasuredStates(0, 0) + 26;
                Object[] result = new Object[1];
                f(start, key, length, result);
                logger.zza(((String) result[0]).intern(), e);
                return false;
            }
        }
        zzey logger = zzj.zzr().zzf();
        int start = 61 - TextUtils.getCapsMode("", 0, 0);
        char key = (char) Drawable.resolveOpacity(0, 0);
        int length = (android.os.Process.myPid() >> 22) + 24;
        Object[] result = new Object[1];
        f(start, key, length, result);
        logger.zza(((String) result[0]).intern());
        int counter = c + 97;
        b = counter % 128;
        return false;
    }

    final void zzo() {
        int counter = b + 1;
        c = counter % 128;
        zzw();
        zzk();
        if (!zzm) {
            zzm = true;
            zzw();
            zzk();
            if ((zzj.zzb().zza(zzap.zzbc) || zzac()) && zzab()) {
                int storedValue = zza(zzv);
                int currentValue = zzj.zzy().zzaf();
                zzw();
                if (storedValue > currentValue) {
                    zzey logger = zzj.zzr().zzf();
                    int start = Color.argb(0, 0, 0, 0) + 6931;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char key = (char) (47838 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int length = 58 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    Object[] result = new Object[1];
                    f(start, key, length, result);
                    logger.zza(((String) result[0]).intern(), Integer.valueOf(storedValue), Integer.valueOf(currentValue));
                } else if (storedValue < currentValue) {
                    if (!zza(currentValue, zzv)) {
                        zzey logger = zzj.zzr().zzf();
                        int start = TextUtils.indexOf("", '0', 0, 0) + 7040;
                        char key = (char) Gravity.getAbsoluteGravity(0, 0);
                        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 57;
                        Object[] result = new Object[1];
                        f(start, key, length, result);
                        logger.zza(((String) result[0]).intern(), Integer.valueOf(storedValue), Integer.valueOf(currentValue));
                    } else {
                        zzey logger = zzj.zzr().zzx();
                        int start = (ViewConfiguration.getScrollBarSize() >> 8) + 6988;
                        char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        int length = 51 - Color.alpha(0);
                        Object[] result = new Object[1];
                        f(start, key, length, result);
                        logger.zza(((String) result[0]).intern(), Integer.valueOf(storedValue), Integer.valueOf(currentValue));
                        counter = c + 5;
                        b = counter % 128;
                    }
                }
            }
        }
        if (!zzl && !zzj.zzb().zza(zzap.zzbc)) {
            zzey logger = zzj.zzr().zzv();
            int start = 7096 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52439);
            int length = 40 - android.os.Process.getGidForName("");
            Object[] result = new Object[1];
            f(start, key, length, result);
            logger.zza(((String) result[0]).intern());
            zzl = true;
            zzz();
        }
    }
}
