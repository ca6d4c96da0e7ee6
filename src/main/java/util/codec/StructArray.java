/*
 * Stores NativeRange values in native memory as 8-byte records, with start as the int at offset 0
 * and end as the int at offset 4. The array constructor allocates one record per range and writes
 * the records in order through writeFields. fillArray copies records back into the NativeRange
 * objects already present in dst, which must therefore be non-null. Reading a negative end stops
 * the fill with an ArithmeticException.
 */
package util.codec;

public final class StructArray extends NativeArray3<NativeRange> {
    private static int magicSeed = 1202472678;
    private static int stateIndex2 = 1;
    private static int stateCounter;
    private boolean flag = false;

    /**
     * A null array gives an empty buffer and skips the writes.
     */
    public StructArray(NativeRange[] ranges) {
        this(lengthOf(ranges));
        if (ranges != null) {
            writeFields(ranges);
            int next = stateIndex2 + 33;
            stateCounter = next % 128;
            int parity = next % 2;
            int ignored = 2 % 2;
        }
        int last = stateCounter + 49;
        stateIndex2 = last % 128;
        if (last % 2 == 0) {
            int crash = 15 / 0;
        }
    }

    // Number of elements to allocate; zero for a null array.
    private static int lengthOf(NativeRange[] ranges) {
        int length;
        if (ranges != null) {
            length = ranges.length;
        } else {
            int next = stateCounter + 65;
            stateIndex2 = next % 128;
            if (next % 2 != 0) {
                int ignored = 2 % 2;
            }
            length = 0;
        }
        return length;
    }

    private void writeFields(NativeRange[] ranges) {
        int ignored = 2 % 2;
        int next = stateIndex2 + 79;
        stateCounter = next % 128;
        int parity = next % 2;
        long index = 0L;
        int len;
        int position;
        if (parity != 0) {
            len = ranges.length;
            position = 1;
        } else {
            len = ranges.length;
            position = 0;
        }
        for (; position < len; position++) {
            NativeRange range = ranges[position];
            // Record n starts at byte 8n; for example, the second range writes start at byte 8 and
            // end at byte 12. A null range stops the loop with a NullPointerException.
            setInt(index, range.start);
            setInt(4L + index, range.end);
            index += 8L;
        }
        int last = stateIndex2 + 125;
        stateCounter = last % 128;
        if (last % 2 != 0) {
            int crash = 45 / 0;
        }
    }

    @Override
    protected final void fillArray(int length, Object[] dst) {
        int ignored = 2 % 2;
        int next = stateCounter + 109;
        stateIndex2 = next % 128;
        int parity = next % 2;
        NativeRange[] handle = (NativeRange[]) dst;
        int i = 0;
        while (i < length) {
            int step = stateCounter + 87;
            stateIndex2 = step % 128;
            if (step % 2 == 0) {
                NativeRange range = handle[i];
                int index = i - 4;
                range.start = getInt(index);
                handle[i].end = getInt(index >>> 4);
                if (handle[i].end >= 0) {
                    i++;
                    continue;
                }
            } else {
                NativeRange range = handle[i];
                // i << 3 is the record's byte offset (24 for i = 3), and end sits 4 bytes after
                // it.
                int index = i << 3;
                range.start = getInt(index);
                handle[i].end = getInt(index + 4);
                // A negative end stops the fill with an ArithmeticException; the records before it
                // have already been copied.
                if (handle[i].end >= 0) {
                    i++;
                    continue;
                }
            }
            throw new ArithmeticException();
        }
    }

    public StructArray(int length) {
        // Each NativeRange takes 8 bytes, matching the stride used by writeFields.
        super(NativeRange.class, length, 8);
    }
}
