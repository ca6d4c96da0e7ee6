package util.codec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

abstract public class BroadcastHost<T> extends ValueSource3<T> {
    public BroadcastHost(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        Preconditions2.checkNotNullParameter(context, "");
        Preconditions2.checkNotNullParameter(taskExecutor, "");
    }

    @Override
    public void onActive() {
        try {
            int remainder = 2 % 2;
            Logger3 logger = Logger3.getInstance();
            String tag = ConstantsHolder.getTag();
            StringBuilder builder = new StringBuilder().append(getClass().getSimpleName());
            int[] header = {};
            byte[] mask = {0, 0, 0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1};
            Object[] decoded = new Object[1];
            decodeString(header, mask, false, decoded);
            logger.debug(tag, builder.append(((String) decoded[0]).intern()).toString());
            Context context = (Context) ValueSource3.dispatchContext(new Object[]{this}, 1943990369, -1943990369, System.identityHashCode(this));
            BroadcastReceiver broadcastReceiver = this.receiver;
            IntentFilter intentFilterBuildIntentFilter = buildIntentFilter();
            int step = counter + 111;
            counter2 = step % 128;
            int parity = step % 2;
            try {
                Object[] objArr = {broadcastReceiver, intentFilterBuildIntentFilter};
                byte[] classIndices = {};
                int classOffset = TextUtils.getCapsMode("", 0, 0) + 127;
                Object[] objArr2 = new Object[1];
                decodeIndexed(classIndices, null, null, classOffset, objArr2);
                Class<?> contextClass = Class.forName((String) objArr2[0]);
                byte[] methodIndices = {};
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int methodOffset = 127 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                Object[] objArr3 = new Object[1];
                decodeIndexed(methodIndices, null, null, methodOffset, objArr3);
                // registers the receiver on the context through reflection
                contextClass.getMethod((String) objArr3[0], BroadcastReceiver.class, IntentFilter.class).invoke(context, objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int nextStep = counter2 + 91;
            counter = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onInactive() {
        try {
            int remainder = 2 % 2;
            Logger3 logger = Logger3.getInstance();
            String tag = ConstantsHolder.getTag();
            StringBuilder builder = new StringBuilder().append(getClass().getSimpleName());
            int[] header = {};
            byte[] mask = {0, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 1};
            Object[] decoded = new Object[1];
            decodeString(header, mask, false, decoded);
            logger.debug(tag, builder.append(((String) decoded[0]).intern()).toString());
            Context context = (Context) ValueSource3.dispatchContext(new Object[]{this}, 1943990369, -1943990369, System.identityHashCode(this));
            BroadcastReceiver broadcastReceiver = this.receiver;
            int step = counter + 85;
            int lastValue = counter2 = step % 128;
            int parity = step % 2;
            int nextStep = lastValue + 39;
            counter = nextStep % 128;
            int nextParity = nextStep % 2;
            try {
                Object[] objArr = {broadcastReceiver};
                byte[] classIndices = {};
                int classOffset = TextUtils.indexOf("", '0', 0) + 128;
                Object[] objArr2 = new Object[1];
                decodeIndexed(classIndices, null, null, classOffset, objArr2);
                Class<?> contextClass = Class.forName((String) objArr2[0]);
                byte[] methodIndices = {};
                int methodOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                Object[] objArr3 = new Object[1];
                decodeIndexed(methodIndices, null, null, methodOffset, objArr3);
                // unregisters the receiver from the context through reflection
                contextClass.getMethod((String) objArr3[0], BroadcastReceiver.class).invoke(context, objArr);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public abstract IntentFilter buildIntentFilter();

    public abstract void handleIntent(Intent intent);

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Preconditions2.checkNotNullParameter(context, "");
            Preconditions2.checkNotNullParameter(intent, "");
            BroadcastHost.this.handleIntent(intent);
        }
    };
    private static int counter = 1;
    private static int counter2 = 0;

    private static void decodeString(
            int[] headerInts, // {start, key_len, A, B}
            byte[] maskVec, // optional byte mask selecting the per-char transform
            boolean reverse, // flip output
            Object[] result // out: String
    ) {
        try {
            int remainder = 2 % 2;
            ScanFrame sf = new ScanFrame();

            int start = headerInts[0];
            int key_len = headerInts[1];
            int A = headerInts[2];
            int B = headerInts[3];

            // local view of the key pool, replaced by its transformed copy below
            char[] keyPool = keyTable;
            Throwable failure;
            decode: {
                if (keyPool != null) {
                    int poolLen = keyPool.length;
                    char[] cloned = new char[poolLen];
                    for (int index = 0; index < poolLen; index++) {
                        char raw = keyPool[index];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Object method = MethodCache.methods.get(-61461636);
                            if (method == null) {
                                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                char seed = (char) (54145 - KeyEvent.getDeadChar(0, 0));
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) MethodCache.resolveClass(offsetAfter, seed,
                                        10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                MethodCache.methods.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        cloned[index] = charValue;
                    }
                    int step = nextSlot + 109;
                    lastSlot = step % 128;
                    if (step % 2 != 0) {
                        int unused = 4 / 5;
                    }
                    keyPool = cloned;
                }

                // copy the key slice this record refers to
                char[] keySlice = new char[key_len];
                System.arraycopy(keyPool, start, keySlice, 0, key_len);

                // optional transform driven by the mask, chained on the previous output char
                if (maskVec != null) {
                    int step = nextSlot + 63;
                    lastSlot = step % 128;
                    char[] out;
                    char acc_prev;
                    if (step % 2 != 0) {
                        out = new char[key_len];
                        sf.frameId = 0;
                        acc_prev = '\u0001';
                    } else {
                        out = new char[key_len];
                        sf.frameId = 0;
                        acc_prev = '\0';
                    }

                    while (sf.frameId < key_len) {
                        int loopStep = nextSlot + 49;
                        lastSlot = loopStep % 128;
                        if (loopStep % 2 != 0 ? maskVec[sf.frameId] == 1 : maskVec[sf.frameId] == 1) {
                            int slot = sf.frameId;
                            char cur = keySlice[sf.frameId];
                            char transformed;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) acc_prev;
                                args[0] = (int) cur;
                                Object method = MethodCache.methods.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) MethodCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                            (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                            .getMethod("", int.class, int.class);
                                    MethodCache.methods.put(-1142011468, method);
                                }
                                transformed = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            out[slot] = transformed;
                        } else {
                            int slot = sf.frameId;
                            char cur = keySlice[sf.frameId];
                            char transformed;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) acc_prev;
                                args[0] = (int) cur;
                                Object method = MethodCache.methods.get(1377948466);
                                if (method == null) {
                                    method = ((Class) MethodCache.resolveClass(ImageFormat.getBitsPerPixel(0) + 1,
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                            10 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class, int.class);
                                    MethodCache.methods.put(1377948466, method);
                                }
                                transformed = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            out[slot] = transformed;
                            int tailStep = lastSlot + 9;
                            nextSlot = tailStep % 128;
                            int tailParity = tailStep % 2;
                        }

                        acc_prev = out[sf.frameId];

                        // advances sf.frameId
                        try {
                            Object[] args = {sf, sf};
                            Object method = MethodCache.methods.get(2012645555);
                            if (method == null) {
                                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                char seed = (char) (54145 - ExpandableListView.getPackedPositionGroup(0L));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) MethodCache.resolveClass(packedPositionType, seed,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }

                    keySlice = out;
                }

                // rotate left by B
                if (B > 0) {
                    int step = lastSlot + 13;
                    nextSlot = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[key_len];
                    System.arraycopy(keySlice, 0, copy, 0, key_len);
                    int split = key_len - B;
                    System.arraycopy(copy, 0, keySlice, split, B);
                    System.arraycopy(copy, B, keySlice, 0, split);
                }

                if (reverse) {
                    char[] out = new char[key_len];
                    sf.frameId = 0;
                    while (sf.frameId < key_len) {
                        out[sf.frameId] = keySlice[key_len - sf.frameId - 1];
                        sf.frameId++;
                    }
                    keySlice = out;
                }

                if (A > 0) {
                    sf.frameId = 0;
                    while (sf.frameId < key_len) {
                        int step = lastSlot + 5;
                        nextSlot = step % 128;
                        int next;
                        if (step % 2 == 0) {
                            keySlice[sf.frameId] = (char) (keySlice[sf.frameId] * headerInts[2]);
                            next = sf.frameId / 0;
                        } else {
                            keySlice[sf.frameId] = (char) (keySlice[sf.frameId] - headerInts[2]);
                            next = sf.frameId + 1;
                        }
                        sf.frameId = next;
                    }
                }

                result[0] = new String(keySlice);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void decodeIndexed(
            byte[] encB,
            char[] encC,
            int[] encI,
            int regMask,
            Object[] result
    ) {
        try {
            DecodeCursor gp = new DecodeCursor();

            char[] pool = keyChars;
            Throwable failure;
            decode: {
                if (pool != null) {
                    int poolLen = pool.length;
                    char[] cloned = new char[poolLen];
                    for (int index = 0; index < poolLen; index++) {
                        char raw = pool[index];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Object method = MethodCache.methods.get(-61640382);
                            if (method == null) {
                                method = ((Class) MethodCache.resolveClass(Gravity.getAbsoluteGravity(0, 0),
                                        (char) (54145 - KeyEvent.getDeadChar(0, 0)), 11 - KeyEvent.getDeadChar(0, 0)))
                                        .getMethod("", int.class);
                                MethodCache.methods.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        cloned[index] = charValue;
                    }
                    pool = cloned;
                }

                int base = keyBase;
                int transformLen;
                try {
                    Object[] args = {base};
                    Object method = MethodCache.methods.get(-61610591);
                    if (method == null) {
                        method = ((Class) MethodCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11)).getMethod("", int.class);
                        MethodCache.methods.put(-61610591, method);
                    }
                    transformLen = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                if (useForward) {

                    gp.length = encB.length;

                    char[] tmp = new char[gp.length];

                    gp.counter = 0;
                    while (gp.counter < gp.length) {

                        tmp[gp.counter] = (char) (pool[regMask + encB[(gp.length - 1) - gp.counter]] - transformLen);

                        // advances gp.counter
                        try {
                            Object[] args = {gp, gp};
                            Object method = MethodCache.methods.get(-1369455126);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int classIndex = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
                                char seed = (char) (54145 - Drawable.resolveOpacity(0, 0));
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) MethodCache.resolveClass(classIndex, seed,
                                        11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }

                    }

                    result[0] = new String(tmp);
                    return;

                }

                if (useReversed) {

                    gp.length = encC.length;

                    char[] tmp = new char[gp.length];

                    gp.counter = 0;
                    while (gp.counter < gp.length) {

                        tmp[gp.counter] = (char) (pool[encC[(gp.length - 1) - gp.counter] - regMask] - transformLen);

                        // advances gp.counter
                        try {
                            Object[] args = {gp, gp};
                            Object method = MethodCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) MethodCache.resolveClass(View.combineMeasuredStates(0, 0),
                                        (char) (54145 - Color.argb(0, 0, 0, 0)),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }

                    }

                    result[0] = new String(tmp);
                    return;

                }

                gp.length = encI.length;
                char[] tmp = new char[gp.length];

                gp.counter = 0;
                while (gp.counter < gp.length) {
                    tmp[gp.counter] = (char) (pool[encI[(gp.length - 1) - gp.counter] - regMask] - transformLen);
                    gp.counter++;
                }

                result[0] = new String(tmp);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static char[] keyChars;
    private static int keyBase;
    private static boolean useReversed;
    private static boolean useForward;

    static {
        initKeys();
        keyTable = new char[]{};
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyBase = -1232098104;
        useReversed = true;
        useForward = true;
    }

    private static int nextSlot = 1;
    private static int lastSlot = 0;
    private static char[] keyTable;
}
