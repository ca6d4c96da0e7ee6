/*
 * Builds two lookup tables, once, when the class is initialised. Each table turns an enum
 * constant's ordinal into a fixed case number counted from 1: one table for five Record.State
 * constants and one for twelve Category constants. For each listed constant, its ordinal is read
 * by calling Enum.ordinal through reflection, and the constant's position in the listing is stored
 * at that index. Slots of any other constant, or of a constant whose lookup raises
 * NoSuchFieldError, stay 0, so a reader can take 0 as "no matching case". Any other failure leaves
 * class initialisation unchanged through rethrow.
 */
package util.codec;

// Switch tables mapping enum ordinals to case labels.
final class EnumOrdinalMap {
    /**
     * Has one slot per Record.State constant because it is sized from values(). The index is an
     * ordinal and the value is the case number 1 to 5 stored below, with 0 meaning none.
     */
    static final int[] $SwitchMap$util$codec$Record$State = new int[Record.State.values().length];
    /**
     * Has no initializer and is allocated inside the static block after all Record.State entries
     * are stored. It is indexed by Category ordinal and holds 1 to 12, or 0.
     */
    static final int[] $SwitchMap$util$codec$Category;

    static {
        // Every entry sits inside this try, so any Throwable other than a per-constant
        // NoSuchFieldError reaches the outer catch and is passed on by rethrow without wrapping.
        try {
            try {
                // Each block follows one pattern: read the constant, get its ordinal, store its
                // case number. The catch around the block swallows only NoSuchFieldError, so an
                // unresolvable constant leaves its slot at 0 and the next block still runs.
                Record.State value = Record.State.FIRST;
                int ordinal;
                try {
                    // Passing null for both the parameter types and the arguments selects the
                    // no-argument ordinal(). Method.invoke wraps anything that ordinal() throws in
                    // InvocationTargetException.
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    // Unwraps the reflective wrapper so the original exception surfaces; a
                    // NoSuchFieldError cause is then swallowed by the enclosing catch. A failure
                    // with no cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The stored value follows listing order, not the ordinal. For example, if FIRST
                // has ordinal 0, slot 0 becomes 1; reordering the enum changes which slots are
                // filled, but not the numbers written.
                $SwitchMap$util$codec$Record$State[ordinal] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                Record.State value = Record.State.SECOND;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Record$State[ordinal] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                Record.State value = Record.State.THIRD;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Record$State[ordinal] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                Record.State value = Record.State.FOURTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Record$State[ordinal] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                Record.State value = Record.State.FIFTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Record$State[ordinal] = 5;
            } catch (NoSuchFieldError e) {
            }
            // Allocated only after all five Record.State entries, with one slot per Category
            // constant. Every slot starts at 0 until it is written below.
            $SwitchMap$util$codec$Category = new int[Category.values().length];
            try {
                Category value = Category.FIRST;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Category case numbers run 1 to 12 in the order FIRST to TWELFTH. For example, if
                // TENTH has ordinal 9, slot 9 ends up holding 10.
                $SwitchMap$util$codec$Category[ordinal] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.SECOND;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.THIRD;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.FOURTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.FIFTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.SIXTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.SEVENTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.EIGHTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 8;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.NINTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 9;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.TENTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 10;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.ELEVENTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                $SwitchMap$util$codec$Category[ordinal] = 11;
            } catch (NoSuchFieldError e) {
            }
            try {
                Category value = Category.TWELFTH;
                int ordinal;
                try {
                    ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(value, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Last entry; after this block, any Category constant not among the twelve listed
                // still holds 0.
                $SwitchMap$util$codec$Category[ordinal] = 12;
            } catch (NoSuchFieldError e) {
            }
        } catch (Throwable t) {
            // rethrow lets a checked Throwable leave the static initializer without being declared
            // or wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Casts to the inferred type variable, which erasure leaves unchecked, so any Throwable is
     * thrown as it is. The RuntimeException return type lets callers write throw rethrow(t), even
     * though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
