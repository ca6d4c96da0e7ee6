/*
 * Builds a table from each getPss constant's ordinal to a case number from 1 to 10, for switch
 * statements over that enum to index. The static initializer reads each constant's ordinal through
 * Enum.ordinal by reflection and stores its case number in that slot. A constant that no longer
 * resolves (NoSuchFieldError) is skipped and its slot stays 0, a value no case uses. Any other
 * failure is unwrapped to its cause and rethrown unchecked, so the class fails to initialize.
 */
package util.i;

// Maps each getPss constant's ordinal to its switch case number.
final class PssSwitchMap {
    /**
     * Sized by values().length so every ordinal of the current enum is a valid index; slots that
     * receive no case number keep the default 0.
     */
    static final int[] $SwitchMap$util$core$getPss = new int[getPss.values().length];

    static {
        // Static initializers cannot throw checked exceptions, so the reflective calls are wrapped
        // here and anything they throw is passed to rethrow.
        try {
            // Each constant gets its own try so that a constant that cannot be resolved leaves
            // only its own slot at 0 while the remaining constants are still filled.
            try {
                getPss getVersion = getPss.getVersion;
                int intValue;
                try {
                    // Passing null as the parameter types selects the no-argument ordinal method,
                    // and null arguments invoke it; the boxed Integer result is unboxed into
                    // intValue.
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(getVersion, null);
                } catch (Throwable e) {
                    // A failure inside the invoked method arrives wrapped in
                    // InvocationTargetException, so its cause is thrown to surface the real error;
                    // a throwable without a cause, such as NoSuchMethodException, is thrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // For example, if getVersion has ordinal 0, slot 0 becomes 1 and a switch on
                // getVersion jumps to case 1.
                $SwitchMap$util$core$getPss[intValue] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                getPss createUser = getPss.createUser;
                int intValue;
                try {
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(createUser, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$core$getPss[intValue] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                getPss getUserConsent = getPss.getUserConsent;
                int intValue;
                try {
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(getUserConsent, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$core$getPss[intValue] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                getPss cancelCreation = getPss.cancelCreation;
                int intValue;
                try {
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(cancelCreation, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$core$getPss[intValue] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                getPss writeReplace = getPss.writeReplace;
                int intValue;
                try {
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(writeReplace, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$core$getPss[intValue] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                getPss valueOf = getPss.valueOf;
                int intValue;
                try {
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(valueOf, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$core$getPss[intValue] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                getPss init = getPss.init;
                int intValue;
                try {
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(init, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$core$getPss[intValue] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                getPss values = getPss.values;
                int intValue;
                try {
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(values, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$core$getPss[intValue] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                getPss getSdkName = getPss.getSdkName;
                int intValue;
                try {
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(getSdkName, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$core$getPss[intValue] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                // The local is named pss but holds the IdProof constant, which receives case
                // number 10.
                getPss pss = getPss.IdProof;
                int intValue;
                try {
                    intValue = (Integer) Enum.class.getMethod("ordinal", null).invoke(pss, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Case 10 is the last number assigned; any further constants the enum may have
                // keep slot 0 and fall to the default branch of a switch.
                $SwitchMap$util$core$getPss[intValue] = 10;
            } catch (NoSuchFieldError e) {}
        } catch (Throwable undeclared) {
            // rethrow never returns normally; its RuntimeException return type only lets this line
            // be written as a throw statement that the compiler accepts.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, leaves unchanged and without a throws clause.
        throw (T) thrown;
    }
}
