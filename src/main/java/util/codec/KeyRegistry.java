package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class KeyRegistry implements Serializable {
    private static int counterA;
    private static int counterB = 1;
    private static int counterC = 1;
    private static int counterD;
    private static char[] table = {'\u525a', '\u525b', '\u5256', '\u5257', '\u522b', '\u5255', '\u5250', '\u5254', '\u522d'};
    private static char mask = '\u67ef';

    private Map items = new HashMap();
    private String key;
    private boolean active;

    public static Object unpackKey(Object[] args, int first, int second, int hash) {
        return readKey(args);
    }

    private Collection getItems() {
        int i = 2 % 2;
        int step = counterC + 113;
        counterD = step % 128;
        int parity = step % 2;
        Collection values = items.values();
        int nextStep = counterC + 19;
        counterD = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return values;
    }

    public final void bindKey(KeyItem key) {
        try {
            int i = 2 % 2;
            int step = counterC + 45;
            int next = step % 128;
            counterD = next;
            int parity = step % 2;
            String current = this.key;
            if (current != null) {
                next++;
                counterC = next % 128;
                if (next % 2 == 0) {
                    current.equals(key.getKey());
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!current.equals(key.getKey())) {
                    throw new KeyMismatchException(this, key);
                }
            }

            this.key = key.getKey();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object readKey(Object[] args) {
        KeyRegistry registry = (KeyRegistry) args[0];
        int i = 2 % 2;
        int step = counterD + 61;
        counterC = step % 128;
        int parity = step % 2;
        String key = registry.key;
        if (parity == 0) {
            int unused = 78 / 0;
        }
        return key;
    }

    public final boolean isActive() {
        int i = 2 % 2;
        int step = counterC + 9;
        counterD = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return active;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        char[] prefixChars = {'\u35d3'};
        int prefixLength = -TextUtils.indexOf("", '0', 0);
        byte prefixOffset = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 19);
        Object[] prefixOut = new Object[1];
        decrypt(prefixChars, prefixLength, prefixOffset, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        StringBuffer sb = new StringBuffer(prefix);
        Iterator iterator = getItems().iterator();
        while (iterator.hasNext()) {
            int step = counterD + 39;
            counterC = step % 128;
            int parity = step % 2;
            KeyItem item = (KeyItem) iterator.next();
            if (item.getKey() != null) {
                char[] keyChars = {'\u35db'};
                int keyLength = KeyEvent.getDeadChar(0, 0) + 1;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte keyOffset = (byte) (37 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                Object[] keyOut = new Object[1];
                decrypt(keyChars, keyLength, keyOffset, keyOut);
                sb.append(((String) keyOut[0]).intern());
                sb.append(item.getKey());
                int nextStep = counterD + 89;
                counterC = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                char[] labelChars = {'\u35bd', '\u35bd'};
                int labelLength = 2 - TextUtils.indexOf("", "", 0, 0);
                byte labelOffset = (byte) (5 - TextUtils.lastIndexOf("", '0', 0));
                Object[] labelOut = new Object[1];
                decrypt(labelChars, labelLength, labelOffset, labelOut);
                sb.append(((String) labelOut[0]).intern());
                sb.append(item.getLabel());
            }
            char[] describeChars = {'\u3604'};
            int describeLength = 1 - (KeyEvent.getMaxKeyCode() >> 16);
            byte describeOffset = (byte) (73 - TextUtils.lastIndexOf("", '0', 0, 0));
            Object[] describeOut = new Object[1];
            decrypt(describeChars, describeLength, describeOffset, describeOut);
            sb.append(((String) describeOut[0]).intern());
            sb.append((String) KeyItem.describe(new Object[]{item}, 1354978097, -1354978095, System.identityHashCode(item)));
            if (iterator.hasNext()) {
                char[] separatorChars = {'\u0001', '\0'};
                int separatorLength = 1 - TextUtils.indexOf("", '0');
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                byte separatorOffset = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 83);
                Object[] separatorOut = new Object[1];
                decrypt(separatorChars, separatorLength, separatorOffset, separatorOut);
                sb.append(((String) separatorOut[0]).intern());
            }
        }
        char[] suffixChars = {'\u3612'};
        int suffixLength = -TextUtils.lastIndexOf("", '0');
        byte suffixOffset = (byte) (-16777141 - Color.rgb(0, 0, 0));
        Object[] suffixOut = new Object[1];
        decrypt(suffixChars, suffixLength, suffixOffset, suffixOut);
        return sb.append(((String) suffixOut[0]).intern()).toString();
    }

    /*
     * Decodes dim1 characters of input pairwise against the decoded table.
     * Output: scratch[0] holds the decoded string.
     */
    private static void decrypt(char[] input, int dim1, byte magicNum, Object[] scratch) {
        try {
            int i = 2 % 2;
            decodePlaceholder region = new decodePlaceholder();
            char[] table_local = KeyRegistry.table;
            Throwable failure;
            decode: {
                if (table_local != null) {
                    int step = counterB + 33;
                    counterA = step % 128;
                    int parity = step % 2;
                    int length = table_local.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; index < length; index++) {
                        char entry = table_local[index];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectCache.cache.get(-61759546);
                            if (method == null) {
                                int gid = -1 - android.os.Process.getGidForName("");
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectCache.lookupClass(gid,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                        11 - View.getDefaultSize(0, 0))).getMethod("n", int.class);
                                ReflectCache.cache.put(-61759546, method);
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = decodedEntry;
                    }
                    table_local = decodedTable;
                }
                char maskChar = KeyRegistry.mask;
                char magic_lock_local;
                try {
                    Object[] args = {(int) maskChar};
                    Object method = ReflectCache.cache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectCache.lookupClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 11)).getMethod("n", int.class);
                        ReflectCache.cache.put(-61759546, method);
                    }
                    magic_lock_local = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                char[] output = new char[dim1];
                int chars_to_process_limit;
                // an odd trailing character is decoded on its own
                if (dim1 % 2 != 0) {
                    int counter = counterB;
                    int step = counter + 1;
                    counterA = step % 128;
                    int parity = step % 2;
                    chars_to_process_limit = dim1 - 1;
                    output[chars_to_process_limit] = (char) (input[chars_to_process_limit] - magicNum);
                    int nextStep = counter + 99;
                    counterA = nextStep % 128;
                    int nextParity = nextStep % 2;
                } else {
                    chars_to_process_limit = dim1;
                }
                if (chars_to_process_limit > 1) {
                    int step = counterB + 77;
                    counterA = step % 128;
                    int parity = step % 2;
                    region.neighbor = 0;
                    while (region.neighbor < chars_to_process_limit) {
                        region.left_pos = input[region.neighbor];
                        region.right_pos = input[region.neighbor + 1];
                        if (region.left_pos == region.right_pos) {
                            int pairStep = counterA + 89;
                            counterB = pairStep % 128;
                            if (pairStep % 2 == 0) {
                                output[region.neighbor] = (char) (region.left_pos + magicNum);
                                output[region.neighbor % 0] = (char) (region.right_pos - magicNum);
                            } else {
                                output[region.neighbor] = (char) (region.left_pos - magicNum);
                                output[region.neighbor + 1] = (char) (region.right_pos - magicNum);
                            }
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) magic_lock_local;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) magic_lock_local;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) magic_lock_local;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) magic_lock_local;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectCache.lookupClass(KeyEvent.getDeadChar(0, 0),
                                            (char) ((android.os.Process.myTid() >> 22) + 54145),
                                            (android.os.Process.myPid() >> 22) + 11))
                                            .getMethod("l", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectCache.cache.put(1683327277, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            if (column == region.second_column) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) magic_lock_local;
                                    args[8] = region;
                                    args[7] = (int) magic_lock_local;
                                    args[6] = (int) magic_lock_local;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) magic_lock_local;
                                    args[2] = (int) magic_lock_local;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectCache.cache.get(2135900775);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        method = ((Class) ReflectCache.lookupClass(packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1,
                                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                                11 - (android.os.Process.myTid() >> 22)))
                                                .getMethod("m", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = region.second_row * magic_lock_local + region.second_column;
                                output[region.neighbor] = table_local[firstIndex];
                                output[region.neighbor + 1] = table_local[secondIndex];
                                int pairStep = counterB + 63;
                                counterA = pairStep % 128;
                                int pairParity = pairStep % 2;
                            } else if (region.first_row == region.second_row) {
                                int pairStep = counterB + 123;
                                counterA = pairStep % 128;
                                int pairParity = pairStep % 2;
                                region.first_column = (region.first_column + magic_lock_local - 1) % magic_lock_local;
                                region.second_column = (region.second_column + magic_lock_local - 1) % magic_lock_local;
                                int firstIndex = region.first_row * magic_lock_local + region.first_column;
                                int secondIndex = region.second_row * magic_lock_local + region.second_column;
                                output[region.neighbor] = table_local[firstIndex];
                                output[region.neighbor + 1] = table_local[secondIndex];
                            } else {
                                int firstIndex = region.first_row * magic_lock_local + region.second_column;
                                int secondIndex = region.second_row * magic_lock_local + region.first_column;
                                output[region.neighbor] = table_local[firstIndex];
                                output[region.neighbor + 1] = table_local[secondIndex];
                            }
                        }
                        region.neighbor += 2;
                    }
                }
                for (int index = 0; index < dim1; index++) {
                    output[index] ^= 0x359a;
                }
                scratch[0] = new String(output);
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

    public final String getKeyString() {
        return (String) unpackKey(new Object[]{this}, 367207219, -367207219, System.identityHashCode(this));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
