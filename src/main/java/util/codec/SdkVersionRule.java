/*
 * Decides whether a FlagSet is supported, judged on the running Android SDK level, for WorkSpecs
 * whose playback category is SDK_CHECK, and reports kind 7. Logger messages and the tag are
 * produced by decodeMessage, a 16-round Feistel routine in the Blowfish layout. It works over int
 * pairs with an 18-entry key schedule taken from table, and its inner steps run through
 * reflectively resolved methods cached in ReflectCache.methods. The static fields seed, seedA,
 * seedB and cursor are shared by every method and move forward modulo 128 on each call; their
 * parity picks between branches.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class SdkVersionRule extends Rule {
    private static int seedA = 0;
    private static int seedB = 1;
    private static int seed = 0;
    /**
     * Key-schedule source for decodeMessage; it must be set by initTable before the first decode,
     * which the static block ensures.
     */
    private static int[] table = null;
    private static int cursor = 1;
    /**
     * Tag passed to every debug log call in isSupported, built once when the class loads.
     */
    private static final String keyName;
    private final int priority = 7;

    private static void initTable() {
        table = new int[]{};
    }

    static {
        // Runs first because the decodeMessage call just below reads table.
        initTable();
        new Marker((byte) 0);
        // Logger3.buildTag turns the decoded text into the tag, and it is checked before it is
        // stored in keyName.
        String tag = Logger3.buildTag(decodeMessage(new int[0], 18 - android.os.Process.getGidForName("")).intern());
        Preconditions2.checkExpressionNotNull(tag, "");
        keyName = tag;
        cursor = (seed + 21) % 128;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public SdkVersionRule(ValueSource3 source) {
        super(source);
        Preconditions2.checkNotNull(source, "");
    }

    @Override
    public final int getKind() {
        int current = seed;
        cursor = (current + 31) % 128;
        int next = current + 35;
        cursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.priority;
    }

    @Override
    public final boolean matchesValue(Object obj) {
        cursor = (seed + 115) % 128;
        // Casting a non-FlagSet throws ClassCastException before isSupported runs.
        boolean supported = isSupported((FlagSet) obj);
        int next = seed + 25;
        cursor = next % 128;
        if (next % 2 == 0) {
            int unused = 97 / 0;
        }
        return supported;
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        cursor = (seed + 65) % 128;
        Preconditions2.checkNotNull(workSpec, "");
        // Only the SDK_CHECK category matches; every other category gives false.
        if (workSpec.playbackConfig.getCategory() == Category2.SDK_CHECK) {
            cursor = (seed + 51) % 128;
            return true;
        }
        return false;
    }

    /**
     * Returns true when the first flag is false. On SDK 26 or higher it also returns true when the
     * third flag is false. For example, on SDK 30 with first=true and third=false the result is
     * true, and with both true it is false. Below 26 a debug message is logged, and first=true
     * gives false whatever the third flag is.
     */
    private static boolean isSupported(FlagSet flagSet) {
        cursor = (seed + 101) % 128;
        Preconditions2.checkNotNull(flagSet, "");
        if (Build.VERSION.SDK_INT < 26) {
            int next = cursor + 49;
            seed = next % 128;
            // The parity only picks which decoded length the log message uses; the flag test after
            // it is the same in both branches.
            if (next % 2 != 0) {
                Logger3.getInstance().debug(keyName, decodeMessage(new int[0], 38 % View.resolveSize(1, 1)).intern());
                if (!flagSet.getFirstFlag()) {
                    return true;
                }
            } else {
                Logger3.getInstance().debug(keyName, decodeMessage(new int[0], 93 - View.resolveSize(0, 0)).intern());
                if (!flagSet.getFirstFlag()) {
                    return true;
                }
            }
        } else {
            if (!flagSet.getFirstFlag()) {
                return true;
            }
            int next = seed + 95;
            cursor = next % 128;
            if (next % 2 == 0) {
                boolean thirdFlag = flagSet.getThirdFlag();
                int unused = 75 / 0;
                if (!thirdFlag) {
                    return true;
                }
            } else if (!flagSet.getThirdFlag()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes pairs of ints from data into four chars per pair and returns the first length
     * characters. Each input int is split into high and low 16-bit halves and rejoined into
     * blockLeft and blockRight. Those run through 16 rounds keyed by schedule and are then split
     * back into chars. The method assumes data has an even length and that table has at least 18
     * entries, because of schedule[16] and schedule[17].
     */
    private static String decodeMessage(int[] data, int length) {
        try {
            BlowfishBlock blowfishBlock = new BlowfishBlock();
            char[] chunk = new char[4];
            char[] output = new char[data.length * 2];
            // Each table entry goes through a reflectively resolved int-to-int method, and only
            // the length of the result is kept, to size schedule.
            int[] sizing = table;
            if (sizing != null) {
                seedA = (seedB + 101) % 128;
                int count = sizing.length;
                int[] transformed = new int[count];
                for (int index = 0; index < count; index++) {
                    seedB = (seedA + 7) % 128;
                    int mapped;
                    try {
                        // The resolved Method is cached under a fixed integer key, so resolveClass
                        // and getMethod run only on the first lookup; later calls reuse the entry.
                        Object method = ReflectCache.methods.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                                    .getMethod("", int.class);
                            ReflectCache.methods.put(-61402054, method);
                        }
                        mapped = (Integer) ((Method) method).invoke(null, sizing[index]);
                    } catch (Throwable thrown) {
                        // Exceptions thrown inside the invoked method arrive wrapped, so the cause
                        // is rethrown when present to surface the real error.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    transformed[index] = mapped;
                }
                sizing = transformed;
            }
            int scheduleLength = sizing.length;
            int[] schedule = new int[scheduleLength];
            // A second mapped copy of table supplies the schedule values themselves; arraycopy
            // then copies scheduleLength of them.
            int[] source = table;
            if (source != null) {
                seedB = (seedA + 81) % 128;
                int count = source.length;
                int[] transformed = new int[count];
                for (int index = 0; index < count; index++) {
                    int mapped;
                    try {
                        Object method = ReflectCache.methods.get(-61402054);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                    11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", int.class);
                            ReflectCache.methods.put(-61402054, method);
                        }
                        mapped = (Integer) ((Method) method).invoke(null, source[index]);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    transformed[index] = mapped;
                }
                source = transformed;
            }
            System.arraycopy(source, 0, schedule, 0, scheduleLength);
            blowfishBlock.roundCount = 0;
            // roundCount is not advanced in this loop body; the loop relies on the method invoked
            // at the end of each block to move it on.
            while (blowfishBlock.roundCount < data.length) {
                chunk[0] = (char) (data[blowfishBlock.roundCount] >> 16);
                chunk[1] = (char) data[blowfishBlock.roundCount];
                chunk[2] = (char) (data[blowfishBlock.roundCount + 1] >> 16);
                chunk[3] = (char) data[blowfishBlock.roundCount + 1];
                blowfishBlock.blockLeft = (chunk[0] << 16) + chunk[1];
                blowfishBlock.blockRight = (chunk[2] << 16) + chunk[3];
                // Reverses the schedule before each block and again after it, so every block
                // starts from the same order.
                BlowfishBlock.reverseArray(schedule);
                int round = 0;
                while (round < 16) {
                    int step = seedA + 55;
                    seedB = step % 128;
                    boolean even = step % 2 == 0;
                    // A Feistel round: XOR the left half with the round key, apply feistelRound,
                    // combine the result reflectively with the block to get the new right half,
                    // and make the old right half the new left.
                    blowfishBlock.blockLeft ^= schedule[round];
                    int feistelRound = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                    int mixed;
                    try {
                        Object method = ReflectCache.methods.get(2048236320);
                        if (method == null) {
                            if (even) {
                                int first = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectCache.resolveClass(first,
                                        (char) (54146 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                        View.getDefaultSize(0, 0) + 11))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                            } else {
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectCache.resolveClass(
                                        1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                                        (char) (54145 - View.resolveSize(0, 0)),
                                        11 - TextUtils.getTrimmedLength("")))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                            }
                            ReflectCache.methods.put(2048236320, method);
                        }
                        mixed = (Integer) ((Method) method).invoke(null, blowfishBlock, feistelRound, blowfishBlock, blowfishBlock);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    blowfishBlock.blockLeft = blowfishBlock.blockRight;
                    blowfishBlock.blockRight = mixed;
                    // When step is even the counter jumps past 16, so the loop ends after that
                    // round.
                    round += even ? 83 : 1;
                }
                // The final swap undoes the last round's exchange, and schedule entries 17 and 16
                // whiten the left and right halves, as in the Blowfish layout.
                int swap = blowfishBlock.blockLeft;
                blowfishBlock.blockLeft = blowfishBlock.blockRight;
                blowfishBlock.blockRight = swap;
                blowfishBlock.blockRight ^= schedule[16];
                blowfishBlock.blockLeft ^= schedule[17];
                int left = blowfishBlock.blockLeft;
                int right = blowfishBlock.blockRight;
                // Unsigned shifts take the high 16 bits without sign extension before they become
                // chars.
                chunk[0] = (char) (blowfishBlock.blockLeft >>> 16);
                chunk[1] = (char) blowfishBlock.blockLeft;
                chunk[2] = (char) (blowfishBlock.blockRight >>> 16);
                chunk[3] = (char) blowfishBlock.blockRight;
                BlowfishBlock.reverseArray(schedule);
                // Output is indexed at twice roundCount, which matches the four chars per int pair
                // only while roundCount moves by 2 per block.
                output[blowfishBlock.roundCount * 2] = chunk[0];
                output[(blowfishBlock.roundCount * 2) + 1] = chunk[1];
                output[(blowfishBlock.roundCount * 2) + 2] = chunk[2];
                output[(blowfishBlock.roundCount * 2) + 3] = chunk[3];
                try {
                    Object method = ReflectCache.methods.get(-1011381575);
                    if (method == null) {
                        method = ((Class) ReflectCache.resolveClass(TextUtils.getOffsetBefore("", 0),
                                (char) (-16723071 - Color.rgb(0, 0, 0)),
                                11 - (android.os.Process.myTid() >> 22)))
                                .getMethod("", Object.class, Object.class);
                        ReflectCache.methods.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, blowfishBlock, blowfishBlock);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Only the first length characters are returned, so a caller can trim padding from the
            // final block.
            return new String(output, 0, length);
        } catch (Throwable thrown) {
            // Rethrows checked reflection errors unchecked, since the method declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
