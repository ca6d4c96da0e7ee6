/*
 * Bundles the Android context, the response callback, the ASM port, the UI callbacks and an
 * optional authenticator that a client operation needs, and hands them out through getters. A
 * Builder takes the context up front and collects the rest through chained setters. build() then
 * passes the Builder to the private constructor, which reads the values back through the Builder's
 * static accessors. The constructor rejects a missing context, response callback, ASM port or UI
 * callbacks with an IllegalArgumentException, while the authenticator is copied without a check.
 * Every method also advances static counters shared by all instances, and the parity of each new
 * value chooses which branch runs.
 */
package com.welrotec.fido.uaf.internal.client;

import android.content.Context;

import com.welrotec.fido.uaf.FidoResponseCallback;
import com.welrotec.fido.uaf.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.FidoUiCallbacks;
import com.welrotec.fido.uaf.internal.client.port.ClientAsmPort;

public class ClientOperationEnvironment {

    private final Context context;
    private final FidoResponseCallback responseCallback;
    private final ClientAsmPort asmPort;
    private final FidoUiCallbacks uiCallbacks;
    /**
     * The only field taken without a null check, so getAuthenticator returns null when the
     * builder's authenticator was never set.
     */
    private final Authenticator authenticator;
    // Scrambled call-sequence state; its parity picks between the normal path and a failing one.
    private static int opCounter;
    /**
     * Updated together with opCounter: most methods read one of the pair and store a new value,
     * reduced modulo 128, in the other, so each call changes what the next call computes.
     */
    private static int opState;

    static {
        // These start values fix the first branch choices; for example, the constructor's first
        // step turns opCounter 0 into 0 + 5 = 5.
        opCounter = 0;
        opState = 1;
    }

    /**
     * Checks the builder's values in the order context, response callback, ASM port, UI callbacks.
     * The first null one leaves an IllegalArgumentException in e and ends the labelled block, and
     * fields are assigned only once all four are present.
     */
    private ClientOperationEnvironment(Builder builder) {
        try {
            Context context = Builder.contextOf(builder);
            Throwable e;
            validation: {
                if (context != null) {
                    FidoResponseCallback callback = Builder.responseCallbackOf(builder);
                    if (callback != null) {
                        int counter = opCounter;
                        // (c ^ 6) + ((c & 6) << 1) equals c + 6, because xor adds without carries
                        // and the shifted and supplies them; with opCounter 0 the result is 5.
                        int i = (counter ^ 6) + ((counter & 6) << 1) - 1;
                        opState = i % 128;
                        int i1 = i % 2;
                        ClientAsmPort port = Builder.asmPortOf(builder);
                        if (port != null) {
                            int counter1 = opCounter;
                            // This reduces to opCounter + 23. With opCounter 0 the sum 23 is odd,
                            // so the UI callbacks are read next.
                            int i2 = (counter1 ^ 0x17) - ~-(-((counter1 & 0x17) << 1)) - 1;
                            opState = i2 % 128;
                            if (i2 % 2 == 0) {
                                Builder.uiCallbacksOf(builder);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The UI callbacks are the last required value: when they are present
                            // the fields are filled and the constructor returns, otherwise the
                            // code below builds the exception.
                            FidoUiCallbacks callbacks = Builder.uiCallbacksOf(builder);
                            if (callbacks != null) {
                                int counter2 = opCounter;
                                // Reduces to opCounter + 47; i4 keeps it modulo 128 and seeds the
                                // later counter updates.
                                int i3 = (counter2 ^ 0x30) + ((counter2 & 0x30) << 1) - 1;
                                int i4 = i3 % 128;
                                opState = i4;
                                if (i3 % 2 == 0) {
                                    this.context = context;
                                    this.responseCallback = callback;
                                    int i5 = 29 / 0;
                                } else {
                                    this.context = context;
                                    this.responseCallback = callback;
                                }
                                // i5 is i4 + 6 and the next line subtracts one, because ~x + 2x is
                                // x - 1, so opCounter becomes (i4 + 5) mod 128.
                                int i5 = (i4 ^ 6) + ((i4 & 6) << 1);
                                int i6 = ~i5 + (i5 << 1);
                                opCounter = i6 % 128;
                                int i7 = i6 % 2;
                                this.asmPort = port;
                                this.uiCallbacks = callbacks;
                                int i8 = i4 & 0x25;
                                // Reduces to i4 + 37, again splitting the sum into xor for the
                                // bits and a doubled and for the carries.
                                int i9 = ((i4 | 0x25) & ~i8) - ~(i8 << 1) - 1;
                                opCounter = i9 % 128;
                                int i10 = i9 % 2;
                                // The authenticator is taken as it is, so it stays optional.
                                this.authenticator = Builder.authenticatorOf(builder);
                                if (i10 != 0) {
                                    int i11 = 77 / 0;
                                }
                                int counter3 = opCounter;
                                int i11 = (counter3 ^ 0x69) + ((counter3 & 0x69) << 1);
                                opState = i11 % 128;
                                if (i11 % 2 == 0) {
                                    int i12 = 81 / 0;
                                }
                                // Only successful exit: every required value was non-null and all
                                // five fields are set.
                                return;
                            }
                            int counter2 = opCounter;
                            int i3 = counter2 & 0x41;
                            // (c & 0x41) plus ((c ^ 0x41) | (c & 0x41)) is c & 0x41 plus c | 0x41,
                            // which sums to c + 65.
                            int i4 = i3 + (counter2 ^ 0x41 | i3);
                            int i5 = i4 % 128;
                            opState = i5;
                            int i6 = i4 % 2;
                            int i7 = 2 % 2;
                            int i8 = i5 & 0x3f;
                            int i9 = i5 ^ 0x3f | i8;
                            // With i8 = i5 & 0x3f and i9 = i5 | 0x3f, twice the or minus the xor
                            // is a plain sum, i5 + 63.
                            int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                            opCounter = i10 % 128;
                            int i11 = i10 % 2;
                            try {
                                Throwable e1;
                                if (i11 != 0) {
                                    // Reaching here means the UI callbacks were null. The
                                    // exception is made through its no-argument constructor, so it
                                    // carries no message and no cause.
                                    e1 = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(null)
                                            .newInstance(null);
                                    int i12 = 43 / 0;
                                } else {
                                    e1 = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(null)
                                            .newInstance(null);
                                }
                                throw e1;
                            } catch (Throwable e1) {
                                // The exception is caught at once and kept in e, so the shared
                                // unwrapping after the labelled block rethrows it.
                                e = e1;
                            }
                        } else {
                            // Null ASM port path: opCounter + 20, then the ~x + 2x step subtracts
                            // one, giving opCounter + 19.
                            int i2 = opCounter + 20;
                            int i3 = ~i2 + (i2 << 1);
                            int i4 = i3 % 128;
                            opState = i4;
                            int i5 = i3 % 2;
                            int i6 = 2 % 2;
                            // -2 - ~x equals x - 1 and x is i4 + 30, so opCounter becomes (i4 +
                            // 29) mod 128.
                            int i7 = -2 - ~((i4 ^ 0x1e) + ((i4 & 0x1e) << 1));
                            opCounter = i7 % 128;
                            int i8 = i7 % 2;
                            Throwable e1;
                            try {
                                e1 = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(null)
                                        .newInstance(null);
                            } catch (Throwable e2) {
                                // If the reflective construction itself fails, that failure is
                                // kept and the block is left. The unwrapping below then throws its
                                // cause; a reflective constructor call reports the real error as
                                // the cause of an InvocationTargetException.
                                e = e2;
                                break validation;
                            }
                            int state = opState;
                            // Twice the or minus the xor is a plain sum, so this is opState + 77.
                            int i9 = ((state | 0x4d) << 1) - (state ^ 0x4d);
                            opCounter = i9 % 128;
                            int i10 = i9 % 2;
                            try {
                                if (i10 != 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                throw e1;
                            } catch (Throwable e2) {
                                e = e2;
                            }
                        }
                    } else {
                        // Null response callback path: opCounter gets (opState + 101) mod 128,
                        // then opState gets that value plus 91.
                        int i = opState + 101;
                        int i1 = i % 128;
                        opCounter = i1;
                        int i2 = i % 2;
                        int i3 = 2 % 2;
                        int i4 = (i1 & 0x5b) + (i1 | 0x5b);
                        opState = i4 % 128;
                        int i5 = i4 % 2;
                        try {
                            if (i5 == 0) {
                                Throwable e1 = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(null)
                                        .newInstance(null);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(null)
                                    .newInstance(null);
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                } else {
                    // Null context path, tested first, so a builder with every value missing
                    // reports the context.
                    int state = opState;
                    // (s ^ 0x3d) + 2(s & 0x3d) is s + 61.
                    int i = (state & ~0x3d | ~state & 0x3d) + ((state & 0x3d) << 1);
                    opCounter = i % 128;
                    if (i % 2 == 0) {
                        int i1 = 2 % 2;
                    }
                    Throwable e1;
                    try {
                        e1 = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable e2) {
                        e = e2;
                        break validation;
                    }
                    int state1 = opState;
                    int i1 = state1 & 0x57;
                    int i2 = (state1 | 0x57) & ~i1;
                    int i3 = -(-(i1 << 1));
                    // i2 is s ^ 0x57 and i3 is twice s & 0x57; adding the and and the or of two
                    // numbers gives their sum, so this is s + 87.
                    int i4 = (i2 & i3) + (i2 | i3);
                    opCounter = i4 % 128;
                    int i5 = i4 % 2;
                    try {
                        if (i5 != 0) {
                            int i6 = 63 / 0;
                            throw e1;
                        }
                        throw e1;
                    } catch (Throwable e2) {
                        e = e2;
                    }
                }
            }
            // All four failure paths meet here with e set. A cause, such as one from a failed
            // reflective call, is thrown in place of its wrapper; otherwise e itself is thrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged. sneakyThrow lets checked throwables leave a
            // constructor that declares none, and its return type lets the call stand in a throw
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the context stored by the constructor; around the read, the counters step by s + 93
     * and then by + 117.
     */
    public Context getAndroidContext() {
        int i = 2 % 2;
        int state = opState;
        int i1 = state & 0x5d;
        // i1 + ((s ^ 0x5d) | i1) equals s + 93, since subtracting ~x and then one is a plain
        // addition of x.
        int i2 = i1 - ~(state ^ 0x5d | i1) - 1;
        int i3 = i2 % 128;
        opCounter = i3;
        int i4 = i2 % 2;
        Context context = this.context;
        int i5 = i3 & 0x75;
        // x = (i3 | 0x75) & ~i5 is i3 ^ 0x75, and subtracting ~-x then one removes x, so the
        // result is 2(i3 | 0x75) - (i3 ^ 0x75), which is i3 + 117.
        int i6 = ((i3 ^ 0x75 | i5) << 1) - ~-((i3 | 0x75) & ~i5) - 1;
        opState = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 44 / 0;
        }
        return context;
    }

    /**
     * Both counter updates start from the opState read at entry, first s + 89 and then s + 27, and
     * the second overwrites the first.
     */
    public ClientAsmPort getAsmPort() {
        int i = 2 % 2;
        int state = opState;
        int i1 = (state & 0x59) + (state | 0x59);
        opCounter = i1 % 128;
        int i2 = i1 % 2;
        ClientAsmPort asmPort = this.asmPort;
        int i3 = state & 0x1b;
        int i4 = i3 + (state ^ 0x1b | i3);
        opCounter = i4 % 128;
        int i5 = i4 % 2;
        return asmPort;
    }

    /**
     * opState becomes (opCounter + 9) mod 128; with opCounter 0 that is 9, an odd value, so the
     * field is returned.
     */
    public Authenticator getAuthenticator() {
        int i = 2 % 2;
        int i1 = opCounter + 9;
        opState = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.authenticator;
    }

    public FidoResponseCallback getResponseCallback() {
        int i = 2 % 2;
        // opState + 98, then ~x + 2x subtracts one, giving opState + 97 for opCounter.
        int i1 = opState + 98;
        int i2 = ~i1 + (i1 << 1);
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.responseCallback;
    }

    public FidoUiCallbacks getUiCallbacks() {
        int i = 2 % 2;
        int state = opState;
        int i1 = state & 0x15;
        // Reduces to (s & 0x15) + (s | 0x15), which is s + 21.
        int i2 = i1 - ~-(-(state ^ 0x15 | i1)) - 1;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        FidoUiCallbacks uiCallbacks = this.uiCallbacks;
        if (i3 != 0) {
            int i4 = 57 / 0;
        }
        return uiCallbacks;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Collects the values for one environment in mutable fields. Only the context is checked when
     * it is given; the others are checked by build(), so skipping a required setter fails there.
     */
    public static class Builder {
        /**
         * Counter pair for Builder methods, kept apart from the outer class's pair but likewise
         * static and shared by every builder.
         */
        private static int builderCounter;
        private static int builderState;
        private ClientAsmPort asmPort;
        private Authenticator authenticator;
        private Context context;
        private FidoResponseCallback responseCallback;
        private FidoUiCallbacks uiCallbacks;

        static {
            builderCounter = 0;
            builderState = 1;
        }

        /**
         * A null context fails at once with an IllegalArgumentException, unlike the other values,
         * which are checked only when build() runs the outer constructor.
         */
        public Builder(Context context) {
            try {
                if (context != null) {
                    this.context = context;
                    int counter = builderCounter;
                    // -2 - ~x is x - 1 and x is c + 24, so builderState becomes c + 23.
                    int i = -2 - ~(((counter | 0x18) << 1) - (counter ^ 0x18));
                    builderState = i % 128;
                    int i1 = i % 2;
                    return;
                }
                int state = builderState;
                int i = state & 0x47;
                // (s & 0x47) + (s | 0x47) is s + 71, and the next update, s + 105, overwrites it.
                int i1 = -(-(state | 0x47));
                int i2 = (i & i1) + (i | i1);
                builderCounter = i2 % 128;
                int i3 = i2 % 2;
                int i4 = 2 % 2;
                int i5 = (state & 0x6a) + (state | 0x6a) - 1;
                builderCounter = i5 % 128;
                int i6 = i5 % 2;
                Throwable e;
                failure: {
                    Throwable e1;
                    try {
                        e1 = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable e2) {
                        e = e2;
                        break failure;
                    }
                    int i7 = builderState + 67;
                    builderCounter = i7 % 128;
                    int i8 = i7 % 2;
                    try {
                        throw e1;
                    } catch (Throwable e2) {
                        e = e2;
                    }
                }
                // Same unwrapping as the outer constructor: a cause is thrown in place of its
                // wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Stores the port and returns this for chaining; null is accepted here and rejected in
         * build().
         */
        public Builder asmPort(ClientAsmPort value) {
            int i = 2 % 2;
            int i1 = builderState + 53;
            builderCounter = i1 % 128;
            int i2 = i1 % 2;
            this.asmPort = value;
            if (i2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        public Builder authenticator(Authenticator value) {
            int i = 2 % 2;
            int state = builderState;
            int i1 = state & 0x21;
            int i2 = -(-(state ^ 0x21 | i1));
            // This gives s + 33 for builderCounter, and builderState then becomes i4 + 95.
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            int i4 = i3 % 128;
            builderCounter = i4;
            int i5 = i3 % 2;
            this.authenticator = value;
            int i6 = (i4 ^ 0x5f) + ((i4 & 0x5f) << 1);
            builderState = i6 % 128;
            int i7 = i6 % 2;
            return this;
        }

        /**
         * The private constructor throws IllegalArgumentException when the response callback, ASM
         * port or UI callbacks are missing. The builder keeps its fields afterwards, so build()
         * can be called again and makes a new environment from the same values.
         */
        public ClientOperationEnvironment build() {
            int i = 2 % 2;
            ClientOperationEnvironment value = new ClientOperationEnvironment(this);
            int counter = builderCounter;
            int i1 = counter & 0x45;
            // c & 0x45 plus c | 0x45, which is c + 69.
            int i2 = i1 + (counter ^ 0x45 | i1);
            builderState = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 61 / 0;
            }
            return value;
        }

        public Builder responseCallback(FidoResponseCallback value) {
            int i = 2 % 2;
            int counter = builderCounter;
            // c + 3 for builderState, then i2 + 11 for builderCounter by xor plus doubled and.
            int i1 = (counter & 3) + (counter | 3);
            int i2 = i1 % 128;
            builderState = i2;
            int i3 = i1 % 2;
            this.responseCallback = value;
            int i4 = i2 ^ 0xb;
            int i5 = (i2 & 0xb) << 1;
            int i6 = (i4 & i5) + (i4 | i5);
            builderCounter = i6 % 128;
            int i7 = i6 % 2;
            return this;
        }

        public Builder uiCallbacks(FidoUiCallbacks value) {
            int i = 2 % 2;
            int state = builderState;
            int i1 = state & 0x53;
            // (s ^ 0x53) + 2(s & 0x53) is s + 83; the next write, s + 37, replaces it.
            int i2 = (~i1 & (state | 0x53)) + (i1 << 1);
            builderCounter = i2 % 128;
            int i3 = i2 % 2;
            this.uiCallbacks = value;
            int i4 = state + 37;
            builderCounter = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        /**
         * These package-level readers are called by the outer constructor and return each field as
         * stored, null included.
         */
        static FidoUiCallbacks uiCallbacksOf(Builder source) {
            int i = 2 % 2;
            int counter = builderCounter;
            int i1 = (counter | 0x69) << 1;
            int i2 = -(counter & ~0x69 | ~counter & 0x69);
            // Twice c | 0x69 minus c ^ 0x69 is c + 105; builderState is then reset to c + 31 from
            // the same c.
            int i3 = (i1 & i2) + (i1 | i2);
            builderState = i3 % 128;
            int i4 = i3 % 2;
            FidoUiCallbacks fidoUiCallbacks = source.uiCallbacks;
            int i5 = (counter & 0x20) + (counter | 0x20) - 1;
            builderState = i5 % 128;
            int i6 = i5 % 2;
            return fidoUiCallbacks;
        }

        static FidoResponseCallback responseCallbackOf(Builder source) {
            int i = 2 % 2;
            int counter = builderCounter;
            int i1 = (counter & 0x4f) + (counter | 0x4f);
            builderState = i1 % 128;
            int i2 = i1 % 2;
            FidoResponseCallback fidoResponseCallback = source.responseCallback;
            int i3 = counter & ~0x1f | ~counter & 0x1f;
            int i4 = (counter & 0x1f) << 1;
            // i3 + i4 is (c ^ 0x1f) + 2(c & 0x1f), which is c + 31.
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            builderState = i5 % 128;
            int i6 = i5 % 2;
            return fidoResponseCallback;
        }

        static Context contextOf(Builder source) {
            int i = 2 % 2;
            int state = builderState;
            int i1 = state | 0x6f;
            // 2(s | 0x6f) - (s ^ 0x6f) is s + 111; with builderState 1 this gives 112, an even
            // value, so the context is returned.
            int i2 = (i1 << 1) - (i1 & ~(state & 0x6f));
            builderCounter = i2 % 128;
            int i3 = i2 % 2;
            Context context = source.context;
            if (i3 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int i4 = state & 0x2f;
            int i5 = i4 - ~(state ^ 0x2f | i4) - 1;
            builderCounter = i5 % 128;
            int i6 = i5 % 2;
            return context;
        }

        static Authenticator authenticatorOf(Builder source) {
            int i = 2 % 2;
            int state = builderState;
            int i1 = state & 0x1b;
            int i2 = -(-(state ^ 0x1b | i1));
            // s + 27 for builderCounter, then builderState becomes i4 + 121; each parity selects a
            // branch.
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            int i4 = i3 % 128;
            builderCounter = i4;
            int i5 = i3 % 2;
            Authenticator authenticator = source.authenticator;
            if (i5 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int i6 = i4 & 0x79;
            int i7 = (i4 ^ 0x79 | i6) << 1;
            int i8 = -((i4 | 0x79) & ~i6);
            int i9 = (i7 & i8) + (i8 | i7);
            builderState = i9 % 128;
            if (i9 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return authenticator;
        }

        static ClientAsmPort asmPortOf(Builder source) {
            int i = 2 % 2;
            int counter = builderCounter;
            int i1 = counter ^ 0x19;
            int i2 = (counter & 0x19) << 1;
            // c + 25 for builderState, then c + 15 from the same c.
            int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
            builderState = i3 % 128;
            int i4 = i3 % 2;
            ClientAsmPort clientAsmPort = source.asmPort;
            if (i4 == 0) {
                throw null;
            }
            int i5 = (counter & 0xf) + (counter | 0xf);
            builderState = i5 % 128;
            int i6 = i5 % 2;
            return clientAsmPort;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
