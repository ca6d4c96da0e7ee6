package util.codec;

public final class NativeLib {
    private static byte[] nameData;
    private static int slot;
    private static int seed = 1;

    static native int a();

    static native int a(final int p0);

    static native int a(final int p0, final long p1);

    static native int a(final long p0);

    static native int a(final long p0, final int p1, final long p2, final long p3);

    static native int a(final long p0, final int p1, final long p2, final long p3, final long p4);

    static native int a(final long p0, final long p1);

    static native int a(final long p0, final long p1, final long p2);

    static native int b();

    static native int b(final long p0);

    static native int b(final long p0, final long p1);

    static native int c();

    static native int c(final long p0);

    static native int d();

    static native int d(final long p0);

    static native int e(final long p0);

    static native int f(final long p0);

    static native int g(final long p0);

    static native int h(final long p0);

    static native int i(final long p0);

    static native int j(final long p0);

    static native int k(final long p0);

    static native int l(final long p0);

    public static native int m(final long p0);

    // Builds the native library name from nameData and loads it.
    static {
        try {
            try {
                nameData = new byte[]{};
                int dataIndex = 3;
                byte[] name = new byte[3];
                int value = 102;
                int nameIndex = -1;
                outer: while (true) {
                    nameIndex++;
                    name[nameIndex] = (byte) value;
                    dataIndex++;
                    if (nameIndex != 2) {
                        inner: while (true) {
                            value = value + NativeLib.nameData[dataIndex] - 1;
                            int step = seed + 7;
                            NativeLib.slot = step % 128;
                            int state = 0;
                            int active;
                            if (step % 2 != 0) {
                                state = 0;
                                active = 1;
                            } else {
                                active = 0;
                            }
                            while (true) {
                                if (active != 0) {
                                    if (state != 0) {
                                        if (state != 1) {
                                            active = 0;
                                            continue;
                                        }
                                        continue outer;
                                    }
                                    nameIndex++;
                                    name[nameIndex] = (byte) value;
                                    if (nameIndex == 2) {
                                        break inner;
                                    }
                                    dataIndex++;
                                    break;
                                }
                                state = 1;
                                active = 1;
                            }
                        }
                    }
                    System.loadLibrary(new String(name, 0));
                    break;
                }
            } catch (Throwable e) {
                try {
                    Throwable.class.getMethod("printStackTrace", null).invoke(e, null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable exception) throws T {
        throw (T) exception;
    }
}
