/*
 * Runs a small stack machine one op code at a time through execute, working on int, long and
 * object arrays that share one slot index, top. Values go in through operand, inputObject and
 * inputLong and come out through resultObject and compareResult. The constructors seed some of
 * slots 9 to 13, and ops read and write slots 9 to 14 as fixed register cells. An entry is an int,
 * long or object depending only on which op reads its slot, so op sequences must agree on the
 * layout. Op 1 sets readIndex and has to run before ops 2 and 32, which read through it.
 */
package util.vm;

/**
 * Small stack machine working on parallel int, long and object stacks.
 * Slots 9 to 14 of the stacks double as argument and register cells.
 */
public class StackInterpreter {

    /**
     * Literal argument for op 1, which drops this many slots, and for op 3, which pushes it as an
     * int; both read it at call time, so it must be set before each such call.
     */
    public int operand;
    /**
     * Receives the object handed out by op 2 or op 157; both null the object cell they read, so
     * after the call the reference lives only here.
     */
    public Object resultObject;
    /**
     * Pushed as an object by op 20, and placed in slot 0 by op 244 when that op resets the object
     * stack.
     */
    public Object inputObject;
    /**
     * Outcome of the compare ops: 30, 65, 92, 115, 155, 169, 278 and 336 store 0 when their tested
     * condition holds and 1 otherwise, while 32, 72 and 93 copy a raw int entry here instead.
     */
    public int compareResult;
    /**
     * Pushed onto the long stack by op 388; the int and object cells of that slot are not touched.
     */
    public long inputLong;
    public double doubleA;
    public double doubleB;
    public float floatA;
    public float floatB;
    public long longA;

    /**
     * Fifteen slots hold both the working stack, which grows from index 0 upward, and the register
     * cells 9 to 14; once top reaches 9 a push writes into a register cell, and any index of 15
     * throws ArrayIndexOutOfBoundsException.
     */
    private final static int STACK_SIZE = 15;
    /**
     * All five arrays are addressed by the same index, so each slot has an int, long, float,
     * double and object cell; the op decides which cell holds the entry, and ops 389 and 392 move
     * a value between the int and long cells of one slot.
     */
    private final int intStack[] = new int[STACK_SIZE];
    private final long longStack[] = new long[STACK_SIZE];
    private final float floatStack[] = new float[STACK_SIZE];
    private final double doubleStack[] = new double[STACK_SIZE];
    /**
     * Object cells are nulled as soon as an op consumes them, and several ops also null the cell
     * at the old top, so the array does not keep references the machine no longer uses.
     */
    private final Object objectStack[] = new Object[STACK_SIZE];
    /**
     * top counts the live entries, the top one sitting at index top minus 1; readIndex starts at
     * -1 in every constructor and only op 1 sets it to a usable slot.
     */
    private int top, readIndex;

    /**
     * Runs one instruction. Returns 0 when the op code is known, else the op code itself.
     */
    public int execute(final int opCode) {
        // Each case captures top as t on entry and works relative to it; writes at t or t plus 1
        // that the new top does not cover are scratch cells left above the live entries, and their
        // values carry no meaning after the op returns.
        switch (opCode) {
            // With top 5 and operand 2, top and readIndex both become 3, so later ops 2 and 32
            // read slots 3 and 4, the two entries just dropped; the drop itself does not clear
            // those cells.
            case 1:
                // Drop operand slots and start reading from the new top.
                this.readIndex = this.top -= operand;
                return 0;
            case 2: {
                // Take the next object from the read position as the result.
                final int index = this.readIndex;
                this.readIndex = index + 1;
                final Object value = objectStack[index];
                // Nulling the cell drops the stack's reference, so resultObject is left as the
                // only holder; readIndex has already moved on, so the next op 2 reads the
                // following slot.
                objectStack[index] = null;
                resultObject = value;
                return 0;
            }
            // Pushes the operand field as an int; only the int cell of the new slot is written.
            case 3:
                intStack[this.top++] = operand;
                return 0;
            // Pushes the object in register slot 9 twice, into slots t and t plus 1; the int cells
            // of those slots keep whatever they held.
            case 4: {
                final int t = this.top;
                final Object value = objectStack[t] = objectStack[9];
                this.top = t + 2;
                objectStack[t + 1] = value;
                return 0;
            }
            // Duplicates the top int and pushes 1: with 7 on top, the stack ends 7, 7, 1.
            case 5: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = 1;
                return 0;
            }
            // Copies the top two ints in order, so a, b becomes a, b, a, b; top is raised before
            // the copies, which works because t is held locally.
            case 6: {
                final int t = this.top;
                this.top = t + 2;
                intStack[t + 1] = intStack[t - 1];
                intStack[t] = intStack[t - 2];
                return 0;
            }
            // a, b becomes a AND b, -1: the second entry takes the bitwise and, and the top entry
            // is overwritten with -1 rather than popped.
            case 7: {
                final int t = this.top;
                intStack[t - 2] &= intStack[t - 1];
                this.top = t;
                intStack[t - 1] = -1;
                return 0;
            }
            // Pops once and leaves the xor of the two top ints: 6, 3 becomes 5.
            case 8: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] = intStack[t - 1] ^ intStack[t - 2];
                return 0;
            }
            // Rotates the top three ints so the top moves to the bottom: a, b, c becomes c, a, b.
            // Slot t holds the moved value during the rotation and its object cell is then nulled;
            // top does not change.
            case 9: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = moved;
                this.top = t;
                objectStack[t] = null;
                return 0;
            }
            // Two values are popped: a, b, c becomes a AND (b OR c), so 12, 1, 4 gives 12 AND 5,
            // which is 4. top drops to t minus 2 before the final write, which targets t minus 3,
            // the new top.
            case 10: {
                final int t = this.top;
                final int combined = intStack[t - 2] = intStack[t - 1] | intStack[t - 2];
                this.top = t - 2;
                intStack[t - 3] = combined & intStack[t - 3];
                return 0;
            }
            // Swaps the top two ints and pushes 1: a, b becomes b, a, 1.
            case 11: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                this.top = t + 1;
                intStack[t] = 1;
                return 0;
            }
            // a, b becomes a AND b, 1 with top unchanged; the same shape as op 7 but leaving 1
            // instead of -1.
            case 12: {
                final int t = this.top;
                intStack[t - 2] &= intStack[t - 1];
                this.top = t;
                intStack[t - 1] = 1;
                return 0;
            }
            // x, a, b becomes x, -(a shifted left by b), x, -(a shifted left by b): with a 3 and b
            // 2 the shift gives 12, so the new entries are -12 with a copy of x between them. The
            // compound assignment stores the shift first and the negation then overwrites it.
            case 13: {
                final int t = this.top;
                final int shifted = intStack[t - 2] = -(intStack[t - 2] <<= intStack[t - 1]);
                this.top = t + 1;
                intStack[t] = shifted;
                intStack[t - 1] = intStack[t - 3];
                return 0;
            }
            // Negates the top int in place; Integer.MIN_VALUE stays unchanged because its negation
            // overflows back to itself.
            case 14: {
                final int index = this.top - 1;
                intStack[index] = -intStack[index];
                return 0;
            }
            // With w, x, a, b on top, r is a XOR b and the result is r, w, x, r with top
            // unchanged: w and x shift up one slot and r fills both the bottom and top of the
            // group. Ops 47, 69, 162, 184, 248 and 263 use the same shuffle with other operators.
            case 15: {
                final int t = this.top;
                final int result = intStack[t - 2] ^ intStack[t - 1];
                intStack[t - 2] = result;
                this.top = t;
                intStack[t - 1] = result;
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = intStack[t - 4];
                intStack[t - 4] = result;
                return 0;
            }
            // Pops one entry and nulls its object cell; the int cell keeps its old value.
            case 16: {
                final int index = --this.top;
                objectStack[index] = null;
                return 0;
            }
            // a, b becomes a AND -b, 1. When a equals b this keeps only the lowest set bit: 12 AND
            // -12 is 4.
            case 17: {
                final int t = this.top;
                final int negated = intStack[t - 1] = -intStack[t - 1];
                intStack[t - 2] = negated & intStack[t - 2];
                this.top = t;
                intStack[t - 1] = 1;
                return 0;
            }
            // x, a, b shrinks by three: register 12 receives x plus (a shifted left by b), so 1,
            // 3, 4 stores 49, and top falls to t minus 3, leaving the sum in the register and in
            // the cell just above the new top.
            case 18: {
                final int t = this.top;
                final int shifted = intStack[t - 2] <<= intStack[t - 1];
                intStack[t - 3] += shifted;
                intStack[12] = intStack[this.top = t - 3];
                return 0;
            }
            // Moves the top object into register slot 11 and puts the int from register 12 in its
            // place; top stays the same, so the entry changes from an object to an int.
            case 19: {
                final int t = this.top;
                final Object value = objectStack[t - 1];
                objectStack[t - 1] = null;
                objectStack[11] = value;
                this.top = t;
                intStack[t - 1] = intStack[12];
                return 0;
            }
            // Ops 20 and 21 push an object from the inputObject field or from register slot 11;
            // only the object cell of the new slot is written.
            case 20:
                objectStack[this.top++] = inputObject;
                return 0;
            case 21:
                objectStack[this.top++] = objectStack[11];
                return 0;
            // Reads the top object as an Object array and nulls its cell; the slot becomes
            // -length, then a copy of the int below and -length again are pushed. With length 5
            // and p below, p, array becomes p, -5, p, -5. A null entry or one of another class
            // throws at the length read or the cast.
            case 22: {
                final int t = this.top;
                final Object value = objectStack[t - 1];
                objectStack[t - 1] = null;
                final int negLength = intStack[t - 1] = -(intStack[t - 1] = ((Object[]) value).length);
                this.top = t + 2;
                intStack[t + 1] = negLength;
                intStack[t] = intStack[t - 2];
                return 0;
            }
            // Rotates as op 9 does, then pops and ands: a, b, c becomes c, a AND b.
            case 23: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = moved;
                objectStack[t] = null;
                this.top = t - 1;
                intStack[t - 2] &= intStack[t - 1];
                return 0;
            }
            // a, b becomes a OR b, 1 with top unchanged.
            case 24: {
                final int t = this.top;
                intStack[t - 2] |= intStack[t - 1];
                this.top = t;
                intStack[t - 1] = 1;
                return 0;
            }
            // Pops one and shifts: a, b becomes a shifted left by b; Java uses only the low five
            // bits of b, so a shift count of 33 acts as 1.
            case 25: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] <<= intStack[t - 1];
                return 0;
            }
            // Rotates as op 9, then copies the two entries under the top: a, b, c becomes c, a, b,
            // a, b.
            case 26: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = moved;
                objectStack[t] = null;
                this.top = t + 2;
                intStack[t + 1] = intStack[t - 1];
                intStack[t] = intStack[t - 2];
                return 0;
            }
            // a, b becomes NOT (a AND b): 6, 3 gives 2, and the XOR with all ones then gives -3.
            // The -1 written to the old top slot lies above the new top once one entry is popped.
            case 27: {
                final int t = this.top;
                intStack[t - 2] &= intStack[t - 1];
                intStack[t - 1] = -1;
                this.top = t - 1;
                intStack[t - 2] ^= 0xffffffff;
                return 0;
            }
            // Rotates as op 9, then pops and ors: a, b, c becomes c, a OR b.
            case 28: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = moved;
                objectStack[t] = null;
                this.top = t - 1;
                intStack[t - 2] |= intStack[t - 1];
                return 0;
            }
            // x, a, b becomes x minus (a AND b), popping two.
            case 29: {
                final int t = this.top;
                final int masked = intStack[t - 2] = intStack[t - 1] & intStack[t - 2];
                this.top = t - 2;
                intStack[t - 3] -= masked;
                return 0;
            }
            // Pops the top and tests it: compareResult is 0 for values at or below zero and 1 for
            // positive ones.
            case 30: {
                final int index = --this.top;
                compareResult = intStack[index] <= 0 ? 0 : 1;
                return 0;
            }
            // Pushes the register 11 object into slot t and the register 12 int into slot t plus
            // 1, raising top by two; slot t's int cell and slot t plus 1's object cell keep their
            // previous contents.
            case 31: {
                final int t = this.top;
                objectStack[t] = objectStack[11];
                this.top = t + 2;
                intStack[t + 1] = intStack[12];
                return 0;
            }
            // Copies the int at readIndex into compareResult and advances readIndex; this needs op
            // 1 to have run, since the initial -1 is out of range.
            case 32:
                compareResult = intStack[this.readIndex++];
                return 0;
            // Replaces the top object with its length as an int in the same slot and nulls the
            // object cell; the entry must be an Object array.
            case 33: {
                final int index = this.top - 1;
                final Object value = objectStack[index];
                objectStack[index] = null;
                intStack[index] = ((Object[]) value).length;
                return 0;
            }
            // Pops the top int into register slot 13.
            case 34: {
                final int index = --this.top;
                intStack[13] = intStack[index];
                return 0;
            }
            // With object o under int v, v goes to register 12 and o to register 11, and after
            // popping one the remaining slot holds v as an int. The object cell is nulled before
            // the move, so the stack keeps no copy of o.
            case 35: {
                final int t = this.top;
                final int value = intStack[12] = intStack[t - 1];
                final Object object = objectStack[t - 2];
                objectStack[t - 2] = null;
                objectStack[11] = object;
                this.top = t - 1;
                intStack[t - 2] = value;
                return 0;
            }
            // Pops the top object into register slot 12.
            case 36: {
                final int index = this.top - 1;
                this.top = index;
                final Object value = objectStack[index];
                objectStack[index] = null;
                objectStack[12] = value;
                return 0;
            }
            case 37:
                intStack[this.top++] = 0;
                return 0;
            // Pushes the register 12 object and an int 0 in the next slot, raising top by two.
            case 38: {
                final int t = this.top;
                objectStack[t] = objectStack[12];
                this.top = t + 2;
                intStack[t + 1] = 0;
                return 0;
            }
            case 39:
                intStack[this.top++] = intStack[13];
                return 0;
            case 40:
                objectStack[this.top++] = objectStack[12];
                return 0;
            case 41:
                objectStack[this.top++] = objectStack[9];
                return 0;
            case 42: {
                final int t = this.top;
                this.top = t + 1;
                objectStack[t] = objectStack[t - 1];
                return 0;
            }
            // With object o under int v, o moves up into slot t minus 1, v is written into slots t
            // minus 2 and t while staying in t minus 1's int cell, and 1 is pushed at t plus 1, so
            // top grows by two.
            case 43: {
                final int t = this.top;
                final int value = intStack[t] = intStack[t - 1];
                final Object object = objectStack[t - 2];
                objectStack[t - 2] = null;
                objectStack[t - 1] = object;
                intStack[t - 2] = value;
                this.top = t + 2;
                intStack[t + 1] = 1;
                return 0;
            }
            // a, b becomes a, b, a, b, a, b: the first copies go to t and t plus 1, and those
            // copies are copied again to t plus 2 and t plus 3.
            case 44: {
                final int t = this.top;
                intStack[t + 1] = intStack[t - 1];
                intStack[t] = intStack[t - 2];
                this.top = t + 4;
                intStack[t + 3] = intStack[t + 1];
                intStack[t + 2] = intStack[t];
                return 0;
            }
            // Pushes a copy of the top and rotates the top three: a, b, c becomes c, a, b, c, with
            // top growing by one.
            case 45: {
                final int t = this.top;
                this.top = t + 1;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = moved;
                return 0;
            }
            // x, a, b becomes x OR (a AND b), 1, popping one.
            case 46: {
                final int t = this.top;
                final int masked = intStack[t - 2] &= intStack[t - 1];
                intStack[t - 3] = masked | intStack[t - 3];
                this.top = t - 1;
                intStack[t - 2] = 1;
                return 0;
            }
            // With w, x, a, b on top, r is a shifted left by b; the op 15 shuffle gives r, w, x,
            // r, then top drops by one and that slot's object cell is nulled, leaving r, w, x.
            case 47: {
                final int t = this.top;
                final int result = intStack[t - 2] << intStack[t - 1];
                intStack[t - 2] = result;
                intStack[t - 1] = result;
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = intStack[t - 4];
                intStack[t - 4] = result;
                final int index = this.top = t - 1;
                objectStack[index] = null;
                return 0;
            }
            case 48: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] = intStack[t - 1] & intStack[t - 2];
                return 0;
            }
            case 49:
                intStack[this.top++] = -1;
                return 0;
            case 50: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] = intStack[t - 1] | intStack[t - 2];
                return 0;
            }
            // a, b becomes a, -b, a XOR -b: with a 5 and b 3, 5 XOR -3 is -8.
            case 51: {
                final int t = this.top;
                final int negated = intStack[t - 1] = -intStack[t - 1];
                intStack[t + 1] = negated;
                final int below = intStack[t] = intStack[t - 2];
                this.top = t + 1;
                intStack[t] = intStack[t + 1] ^ below;
                return 0;
            }
            // Doubles the top int in place; the 1 at slot t is scratch above the top.
            case 52: {
                final int t = this.top;
                intStack[t] = 1;
                this.top = t;
                intStack[t - 1] <<= 1;
                return 0;
            }
            case 53: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] += intStack[t - 1];
                return 0;
            }
            case 54:
                objectStack[this.top++] = objectStack[10];
                return 0;
            // With array, index i and object v on top, v is stored at array[i], then top settles
            // at t minus 2 with 1 in slot t minus 3, so the three entries become the single int 1.
            // An index outside the array throws ArrayIndexOutOfBoundsException, and v of the wrong
            // class throws ArrayStoreException.
            case 55: {
                final int t = this.top;
                this.top = t - 3;
                final Object target = objectStack[t - 3];
                objectStack[t - 3] = null;
                final Object[] array = (Object[]) target;
                final int index = intStack[t - 2];
                final Object value = objectStack[t - 1];
                objectStack[t - 1] = null;
                array[index] = value;
                this.top = t - 2;
                intStack[t - 3] = 1;
                return 0;
            }
            // a becomes a, a OR 14; the 14 written at t plus 1 is above the new top.
            case 56: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = 14;
                this.top = t + 1;
                intStack[t] |= 0xe;
                return 0;
            }
            case 57:
                intStack[this.top++] = 1;
                return 0;
            case 58: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                return 0;
            }
            case 59: {
                final int t = this.top;
                intStack[t] = 14;
                this.top = t;
                intStack[t - 1] ^= 0xe;
                return 0;
            }
            // a, b becomes a minus b, 0 with top unchanged.
            case 60: {
                final int t = this.top;
                intStack[t - 2] -= intStack[t - 1];
                this.top = t;
                intStack[t - 1] = 0;
                return 0;
            }
            case 61: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] -= intStack[t - 1];
                return 0;
            }
            // a becomes a, a mod 128; Java's remainder keeps the dividend's sign, so -5 gives -5,
            // not 123.
            case 62: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = 128;
                this.top = t + 1;
                intStack[t] %= 128;
                return 0;
            }
            case 63:
                intStack[this.top++] = 2;
                return 0;
            // Pops the divisor: a, b becomes a mod b, and a zero b throws ArithmeticException.
            case 64: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] %= intStack[t - 1];
                return 0;
            }
            // Pops the top and sets compareResult to 0 when it is zero, 1 otherwise.
            case 65: {
                final int index = --this.top;
                compareResult = intStack[index] == 0 ? 0 : 1;
                return 0;
            }
            case 66:
                intStack[this.top++] = 118;
                return 0;
            // a, b becomes (a AND b) shifted left by one, popping one: 6, 3 gives 4.
            case 67: {
                final int t = this.top;
                intStack[t - 2] &= intStack[t - 1];
                intStack[t - 1] = 1;
                this.top = t - 1;
                intStack[t - 2] <<= 1;
                return 0;
            }
            // a, b becomes a plus b, -1, a plus b, -1, raising top by two.
            case 68: {
                final int t = this.top;
                intStack[t - 2] += intStack[t - 1];
                intStack[t - 1] = -1;
                this.top = t + 2;
                intStack[t + 1] = -1;
                intStack[t] = intStack[t - 2];
                return 0;
            }
            case 69: {
                final int t = this.top;
                final int result = intStack[t - 2] & intStack[t - 1];
                intStack[t - 2] = result;
                this.top = t;
                intStack[t - 1] = result;
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = intStack[t - 4];
                intStack[t - 4] = result;
                return 0;
            }
            // The top slot is taken as an object entry and dropped; below it y, x, a become y plus
            // (a OR x), so top falls by three.
            case 70: {
                final int t = this.top;
                objectStack[t - 1] = null;
                final int combined = intStack[t - 3] = intStack[t - 2] | intStack[t - 3];
                this.top = t - 3;
                intStack[t - 4] += combined;
                return 0;
            }
            // Replaces the top with its remainder by 2, which is -1 for negative odd values.
            case 71: {
                final int t = this.top;
                intStack[t] = 2;
                this.top = t;
                intStack[t - 1] %= 2;
                return 0;
            }
            // Copies the top int into compareResult without popping.
            case 72:
                compareResult = intStack[this.top - 1];
                return 0;
            // a becomes a, 41, a, 41.
            case 73: {
                final int t = this.top;
                intStack[t] = 41;
                this.top = t + 3;
                intStack[t + 2] = 41;
                intStack[t + 1] = intStack[t - 1];
                return 0;
            }
            // The top slot is an object entry whose cell is nulled; its int cell then receives x
            // XOR y from the two ints below, so x, y, object becomes x, y, x XOR y with top
            // unchanged.
            case 74: {
                final int t = this.top;
                objectStack[t - 1] = null;
                intStack[t] = intStack[t - 2];
                final int value = intStack[t - 1] = intStack[t - 3];
                this.top = t;
                intStack[t - 1] = intStack[t] ^ value;
                return 0;
            }
            // Drops the top object entry and the int under it: x, y, object becomes x AND y.
            case 75: {
                final int t = this.top;
                objectStack[t - 1] = null;
                this.top = t - 2;
                intStack[t - 3] = intStack[t - 2] & intStack[t - 3];
                return 0;
            }
            case 76: {
                final int t = this.top;
                intStack[t - 2] |= intStack[t - 1];
                this.top = t;
                intStack[t - 1] = -1;
                return 0;
            }
            // x, a, b becomes x minus (a XOR b), popping two.
            case 77: {
                final int t = this.top;
                final int flipped = intStack[t - 2] = intStack[t - 1] ^ intStack[t - 2];
                this.top = t - 2;
                intStack[t - 3] -= flipped;
                return 0;
            }
            // a, b becomes a minus b, a minus b, 128.
            case 78: {
                final int t = this.top;
                intStack[t - 1] = intStack[t - 2] -= intStack[t - 1];
                this.top = t + 1;
                intStack[t] = 128;
                return 0;
            }
            case 79:
                intStack[this.top++] = intStack[12];
                return 0;
            // Pops two ints: the top goes to register 13 and the one beneath it to register 12.
            case 80: {
                final int t = this.top;
                intStack[13] = intStack[t - 1];
                intStack[12] = intStack[this.top = t - 2];
                return 0;
            }
            // Pops the top object into register 11.
            case 81: {
                final int index = this.top - 1;
                this.top = index;
                final Object value = objectStack[index];
                objectStack[index] = null;
                objectStack[11] = value;
                return 0;
            }
            // Pushes the register 11 and register 12 objects, in that order.
            case 82: {
                final int t = this.top;
                objectStack[t] = objectStack[11];
                this.top = t + 2;
                objectStack[t + 1] = objectStack[12];
                return 0;
            }
            // a becomes a, a, 109.
            case 83: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = 109;
                return 0;
            }
            // a, b becomes a, b, a, -110: the swap and the rotation through slot t cancel out on a
            // and b and leave a copy of a at t.
            case 84: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = moved;
                this.top = t + 2;
                intStack[t + 1] = -110;
                return 0;
            }
            // Rotates as op 9 and then swaps the top two, reversing the top three: a, b, c becomes
            // c, b, a.
            case 85: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = moved;
                this.top = t;
                objectStack[t] = null;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                return 0;
            }
            // Bitwise not of the top int: XOR with all ones turns 5 into -6.
            case 86: {
                final int t = this.top;
                intStack[t] = -1;
                this.top = t;
                intStack[t - 1] = 0xffffffff ^ intStack[t - 1];
                return 0;
            }
            // x, a, b becomes x OR (a AND b), popping two.
            case 87: {
                final int t = this.top;
                final int masked = intStack[t - 2] = intStack[t - 1] & intStack[t - 2];
                this.top = t - 2;
                intStack[t - 3] = masked | intStack[t - 3];
                return 0;
            }
            case 88:
                intStack[this.top++] = 109;
                return 0;
            // a, b becomes a, b, a AND b with top growing by one; the copy of b left at t plus 1
            // is above the new top.
            case 89: {
                final int t = this.top;
                intStack[t + 1] = intStack[t - 1];
                final int below = intStack[t] = intStack[t - 2];
                this.top = t + 1;
                intStack[t] = intStack[t + 1] & below;
                return 0;
            }
            // x, a, b becomes s, s where s is x plus (a OR b), so 1, 2, 4 gives 7, 7.
            case 90: {
                final int t = this.top;
                final int combined = intStack[t - 2] |= intStack[t - 1];
                final int sum = intStack[t - 3] += combined;
                this.top = t - 1;
                intStack[t - 2] = sum;
                return 0;
            }
            case 91: {
                final int t = this.top;
                intStack[t] = 128;
                this.top = t;
                intStack[t - 1] %= 128;
                return 0;
            }
            // Pops and sets compareResult to 0 when the value is nonzero, 1 when it is zero.
            case 92: {
                final int index = --this.top;
                compareResult = intStack[index] != 0 ? 0 : 1;
                return 0;
            }
            // Pops the top int straight into compareResult.
            case 93:
                compareResult = intStack[--this.top];
                return 0;
            // Ops 94 to 97 and the many other single-line cases like them push an int literal and
            // grow top by one; only the int cell of the new slot is written.
            case 94:
                intStack[this.top++] = 43;
                return 0;
            case 95:
                intStack[this.top++] = 82;
                return 0;
            case 96:
                intStack[this.top++] = 29;
                return 0;
            case 97:
                intStack[this.top++] = 27;
                return 0;
            case 98: {
                final int t = this.top;
                intStack[t] = 2;
                this.top = t + 2;
                intStack[t + 1] = 2;
                return 0;
            }
            // x, a, b: the remainder a mod b is computed in slot t minus 2, then top falls to t
            // minus 2 and that slot's object cell is nulled, so x is the new top and the remainder
            // sits above it; a zero b still throws.
            case 99: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] %= intStack[t - 1];
                final int index = this.top = t - 2;
                objectStack[index] = null;
                return 0;
            }
            // Duplicates the top int.
            case 100: {
                final int t = this.top;
                this.top = t + 1;
                intStack[t] = intStack[t - 1];
                return 0;
            }
            case 101:
                intStack[this.top++] = 128;
                return 0;
            case 102:
                intStack[this.top++] = 63;
                return 0;
            // a becomes a plus 15, a plus 15; ops 106, 139, 143, 229, 260, 272, 286, 317, 347,
            // 351, 357, 407 and 408 do the same with other literals.
            case 103: {
                final int t = this.top;
                intStack[t] = 15;
                final int sum = intStack[t - 1] += 15;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 104:
                intStack[this.top++] = 3;
                return 0;
            case 105:
                intStack[this.top++] = 4;
                return 0;
            case 106: {
                final int t = this.top;
                intStack[t] = 67;
                final int sum = intStack[t - 1] += 67;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 107:
                intStack[this.top++] = 5;
                return 0;
            // Halves the top with division rounding toward zero, so -7 gives -3, then pops it and
            // nulls that slot's object cell.
            case 108: {
                final int t = this.top;
                intStack[t] = 2;
                this.top = t;
                intStack[t - 1] /= 2;
                final int index = this.top = t - 1;
                objectStack[index] = null;
                return 0;
            }
            case 109:
                intStack[this.top++] = 14;
                return 0;
            case 110:
                intStack[this.top++] = 94;
                return 0;
            case 111:
                intStack[this.top++] = 71;
                return 0;
            case 112:
                intStack[this.top++] = 62;
                return 0;
            // Resets register 10 to 0; the 0 at slot t is scratch.
            case 113: {
                final int t = this.top;
                intStack[t] = 0;
                this.top = t;
                intStack[10] = 0;
                return 0;
            }
            case 114:
                intStack[this.top++] = intStack[10];
                return 0;
            // Pops two and sets compareResult to 0 when the lower entry is at least the top one, 1
            // otherwise: 5, 3 gives 0.
            case 115: {
                final int t = this.top;
                this.top = t - 2;
                compareResult = intStack[t - 2] >= intStack[t - 1] ? 0 : 1;
                return 0;
            }
            // Pushes a null object entry.
            case 116:
                objectStack[this.top++] = null;
                return 0;
            // Stores like op 55, with array, index i and object v giving array[i] equal to v, but
            // all three entries are popped and register 10 is incremented afterwards.
            case 117: {
                final int t = this.top;
                this.top = t - 3;
                final Object target = objectStack[t - 3];
                objectStack[t - 3] = null;
                final Object[] array = (Object[]) target;
                final int index = intStack[t - 2];
                final Object value = objectStack[t - 1];
                objectStack[t - 1] = null;
                array[index] = value;
                intStack[10]++;
                return 0;
            }
            // Pushes the register 9 object at t and an int 0 at t plus 1.
            case 118: {
                final int t = this.top;
                objectStack[t] = objectStack[9];
                this.top = t + 2;
                intStack[t + 1] = 0;
                return 0;
            }
            case 119:
                intStack[this.top++] = 16;
                return 0;
            // Swaps the top two and pushes 16.
            case 120: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                this.top = t + 1;
                intStack[t] = 16;
                return 0;
            }
            // No live entry changes: the 0 lands at slot t above the top, and the top is assigned
            // to itself.
            case 121: {
                final int t = this.top;
                intStack[t] = 0;
                this.top = t;
                intStack[t - 1] = intStack[t - 1];
                return 0;
            }
            // a becomes a, a AND 83.
            case 122: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = 83;
                this.top = t + 1;
                intStack[t] &= 0x53;
                return 0;
            }
            // a, b becomes b, a, 83, a, 83: the swap comes first, so the copied value is a, now on
            // top.
            case 123: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                intStack[t] = 83;
                this.top = t + 3;
                intStack[t + 2] = 83;
                intStack[t + 1] = intStack[t - 1];
                return 0;
            }
            // Subtracting -6 adds 6, and then 1 is pushed: a becomes a plus 6, 1.
            case 124: {
                final int t = this.top;
                intStack[t] = -6;
                intStack[t - 1] -= -6;
                this.top = t + 1;
                intStack[t] = 1;
                return 0;
            }
            case 125: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = 7;
                return 0;
            }
            // x, a, b becomes a AND b, x, popping one and putting the and result under x.
            case 126: {
                final int t = this.top;
                this.top = t - 1;
                final int masked = intStack[t - 2] = intStack[t - 1] & intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = masked;
                return 0;
            }
            case 127:
                intStack[this.top++] = 7;
                return 0;
            // a becomes a, a AND 104.
            case 128: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = 104;
                this.top = t + 1;
                intStack[t] &= 0x68;
                return 0;
            }
            case 129:
                intStack[this.top++] = 104;
                return 0;
            // x, a, b becomes x plus (a OR b), popping two.
            case 130: {
                final int t = this.top;
                final int combined = intStack[t - 2] = intStack[t - 1] | intStack[t - 2];
                this.top = t - 2;
                intStack[t - 3] += combined;
                return 0;
            }
            case 131: {
                final int t = this.top;
                intStack[t - 2] -= intStack[t - 1];
                this.top = t;
                intStack[t - 1] = 1;
                return 0;
            }
            case 132:
                intStack[this.top++] = 2;
                return 0;
            case 133:
                intStack[this.top++] = 70;
                return 0;
            case 134:
                intStack[this.top++] = 35;
                return 0;
            case 135:
                intStack[this.top++] = 59;
                return 0;
            case 136:
                intStack[this.top++] = 21;
                return 0;
            case 137:
                intStack[this.top++] = 4;
                return 0;
            // Pushes 0: 2 mod 2 is computed in slot t, and the 2 at t plus 1 stays above the new
            // top.
            case 138: {
                final int t = this.top;
                intStack[t] = 2;
                intStack[t + 1] = 2;
                this.top = t + 1;
                intStack[t] %= 2;
                return 0;
            }
            case 139: {
                final int t = this.top;
                intStack[t] = 85;
                final int sum = intStack[t - 1] += 85;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 140:
                intStack[this.top++] = 57;
                return 0;
            case 141: {
                final int t = this.top;
                intStack[t - 1] = intStack[t - 2] += intStack[t - 1];
                this.top = t + 1;
                intStack[t] = 128;
                return 0;
            }
            // Pops the shift count: a, b becomes a shifted right by b with the sign copied in, so
            // -16 by 2 gives -4.
            case 142: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] >>= intStack[t - 1];
                return 0;
            }
            case 143: {
                final int t = this.top;
                intStack[t] = 77;
                final int sum = intStack[t - 1] += 77;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 144:
                intStack[this.top++] = 20;
                return 0;
            case 145:
                intStack[this.top++] = 117;
                return 0;
            case 146: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = 5;
                return 0;
            }
            case 147:
                intStack[this.top++] = 11;
                return 0;
            // x, a, b becomes x divided by (a AND b), 0; the and result is the divisor, so when a
            // AND b is zero an ArithmeticException is thrown.
            case 148: {
                final int t = this.top;
                final int masked = intStack[t - 2] &= intStack[t - 1];
                this.top = t - 2;
                intStack[t - 3] /= masked;
                this.top = t - 1;
                intStack[t - 2] = 0;
                return 0;
            }
            case 149: {
                final int t = this.top;
                intStack[t] = 0;
                this.top = t;
                final int quotient = intStack[t - 1] /= 0;
                this.top = t + 1;
                intStack[t] = quotient;
                return 0;
            }
            case 150:
                intStack[this.top++] = 2483;
                return 0;
            case 151:
                intStack[this.top++] = 44;
                return 0;
            case 152:
                intStack[this.top++] = 79;
                return 0;
            // Copies the register 9 object into register 11; slot t is written and nulled again,
            // so no live entry changes.
            case 153: {
                final int t = this.top;
                final Object value = objectStack[t] = objectStack[9];
                this.top = t;
                objectStack[t] = null;
                objectStack[11] = value;
                return 0;
            }
            // Pushes the register 10 int at t and the register 11 object at t plus 1.
            case 154: {
                final int t = this.top;
                intStack[t] = intStack[10];
                this.top = t + 2;
                objectStack[t + 1] = objectStack[11];
                return 0;
            }
            // Pops two and sets compareResult to 0 when the lower entry is less than the top one,
            // 1 otherwise.
            case 155: {
                final int t = this.top;
                this.top = t - 2;
                compareResult = intStack[t - 2] < intStack[t - 1] ? 0 : 1;
                return 0;
            }
            // Pushes the register 11 object at t and the register 10 int at t plus 1, the reverse
            // order of op 154.
            case 156: {
                final int t = this.top;
                objectStack[t] = objectStack[11];
                this.top = t + 2;
                intStack[t + 1] = intStack[10];
                return 0;
            }
            case 157: {
                // Hand the top object out as the result without popping.
                final int index = this.top - 1;
                final Object value = objectStack[index];
                objectStack[index] = null;
                resultObject = value;
                return 0;
            }
            // With an Object array under an index, the array's slot becomes the element at that
            // index and the index is popped.
            case 158: {
                final int t = this.top;
                this.top = t - 1;
                final Object value = objectStack[t - 2];
                objectStack[t - 2] = null;
                objectStack[t - 2] = ((Object[]) value)[intStack[t - 1]];
                return 0;
            }
            case 159:
                intStack[this.top++] = 65;
                return 0;
            // With p, q, a on top, a is inverted and the result is ~a, p, q, ~a with top up by
            // one, the op 15 shuffle applied after a push; 5 inverts to -6.
            case 160: {
                final int t = this.top;
                intStack[t] = -1;
                final int inverted = ~intStack[t - 1];
                intStack[t - 1] = inverted;
                this.top = t + 1;
                intStack[t] = inverted;
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = inverted;
                return 0;
            }
            // x, y, object becomes x OR y, dropping the object entry.
            case 161: {
                final int t = this.top;
                objectStack[t - 1] = null;
                this.top = t - 2;
                intStack[t - 3] = intStack[t - 2] | intStack[t - 3];
                return 0;
            }
            case 162: {
                final int t = this.top;
                final int result = intStack[t - 2] & intStack[t - 1];
                intStack[t - 2] = result;
                intStack[t - 1] = result;
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = intStack[t - 4];
                intStack[t - 4] = result;
                final int index = this.top = t - 1;
                objectStack[index] = null;
                return 0;
            }
            // x, a becomes x plus 2a: 3, 5 gives 13.
            case 163: {
                final int t = this.top;
                intStack[t] = 1;
                final int shifted = intStack[t - 1] <<= 1;
                this.top = t - 1;
                intStack[t - 2] += shifted;
                return 0;
            }
            case 164: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = 128;
                return 0;
            }
            // Masks the top with 65 in place; the 65 at slot t is scratch.
            case 165: {
                final int t = this.top;
                intStack[t] = 65;
                this.top = t;
                intStack[t - 1] = 0x41 & intStack[t - 1];
                return 0;
            }
            // Does nothing; break reaches the final return 0.
            case 166:
                break;
            // Adds 55 to the top; break leads to the same return 0 as the other cases.
            case 167: {
                final int t = this.top;
                intStack[t] = 55;
                this.top = t;
                intStack[t - 1] += 55;
                break;
            }
            case 168: {
                final int t = this.top;
                intStack[t] = 105;
                this.top = t;
                intStack[t - 1] += 105;
                return 0;
            }
            // Pops the top object and sets compareResult to 0 when it is non-null, 1 when it is
            // null.
            case 169: {
                final int index = this.top - 1;
                this.top = index;
                final Object value = objectStack[index];
                objectStack[index] = null;
                compareResult = value != null ? 0 : 1;
                return 0;
            }
            // Resets register 11 to 0.
            case 170: {
                final int t = this.top;
                intStack[t] = 0;
                this.top = t;
                intStack[11] = 0;
                return 0;
            }
            // Pushes register 11 as an int at t and the register 9 object at t plus 1.
            case 171: {
                final int t = this.top;
                intStack[t] = intStack[11];
                this.top = t + 2;
                objectStack[t + 1] = objectStack[9];
                return 0;
            }
            case 172:
                intStack[this.top++] = intStack[11];
                return 0;
            case 173: {
                final int t = this.top;
                intStack[t] = intStack[11];
                this.top = t + 2;
                intStack[t + 1] = -9;
                return 0;
            }
            case 174:
                intStack[this.top++] = -11;
                return 0;
            // a, b becomes a minus b, a minus b, -1.
            case 175: {
                final int t = this.top;
                intStack[t - 1] = intStack[t - 2] -= intStack[t - 1];
                this.top = t + 1;
                intStack[t] = -1;
                return 0;
            }
            case 176: {
                final int index = --this.top;
                intStack[11] = intStack[index];
                return 0;
            }
            // Increments register 11 in place without touching the stack.
            case 177:
                intStack[11]++;
                return 0;
            case 178: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = 69;
                this.top = t + 1;
                intStack[t] &= 0x45;
                return 0;
            }
            case 179: {
                final int t = this.top;
                intStack[t] = 69;
                this.top = t + 3;
                intStack[t + 2] = 69;
                intStack[t + 1] = intStack[t - 1];
                return 0;
            }
            // y, x, a, b becomes y plus (x OR (a AND b)), popping three.
            case 180: {
                final int t = this.top;
                final int masked = intStack[t - 2] = intStack[t - 1] & intStack[t - 2];
                final int combined = intStack[t - 3] = masked | intStack[t - 3];
                this.top = t - 3;
                intStack[t - 4] += combined;
                return 0;
            }
            case 181: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = 100;
                this.top = t + 1;
                intStack[t] ^= 0x64;
                return 0;
            }
            case 182:
                intStack[this.top++] = 100;
                return 0;
            // x, a, b becomes x plus (a shifted left by b), -1, popping one.
            case 183: {
                final int t = this.top;
                final int shifted = intStack[t - 2] <<= intStack[t - 1];
                intStack[t - 3] += shifted;
                this.top = t - 1;
                intStack[t - 2] = -1;
                return 0;
            }
            case 184: {
                final int t = this.top;
                final int result = intStack[t - 2] ^ intStack[t - 1];
                intStack[t - 2] = result;
                intStack[t - 1] = result;
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = intStack[t - 4];
                intStack[t - 4] = result;
                final int index = this.top = t - 1;
                objectStack[index] = null;
                return 0;
            }
            case 185: {
                final int t = this.top;
                final int sum = intStack[t - 2] += intStack[t - 1];
                this.top = t;
                intStack[t - 1] = sum;
                return 0;
            }
            // a becomes a, 7, a OR 7: the copy of a written at t plus 1 is replaced by the or, and
            // the 7 at t plus 2 is above the new top.
            case 186: {
                final int t = this.top;
                intStack[t] = 7;
                intStack[t + 2] = 7;
                final int value = intStack[t + 1] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = value | intStack[t + 2];
                return 0;
            }
            // With p, q, a on top the result is 2a, p, q, 2a, as in op 160 with doubling in place
            // of inversion.
            case 187: {
                final int t = this.top;
                intStack[t] = 1;
                final int shifted = intStack[t - 1] << 1;
                intStack[t - 1] = shifted;
                this.top = t + 1;
                intStack[t] = shifted;
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = shifted;
                return 0;
            }
            // x, y, object becomes x, y, x: the swap and the rotation restore x and y and fill the
            // former object slot with a copy of x after its object cell is nulled.
            case 188: {
                final int t = this.top;
                objectStack[t - 1] = null;
                final int swapped = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = swapped;
                this.top = t;
                final int moved = intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = moved;
                return 0;
            }
            case 189:
                intStack[this.top++] = -8;
                return 0;
            // Drops the top object entry and swaps the two ints below: x, y, object becomes y, x.
            case 190: {
                final int t = this.top;
                final int index = this.top = t - 1;
                objectStack[index] = null;
                final int swapped = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = swapped;
                return 0;
            }
            // z, x, a, b becomes z OR (x AND (a XOR b)), popping three.
            case 191: {
                final int t = this.top;
                final int flipped = intStack[t - 2] = intStack[t - 1] ^ intStack[t - 2];
                final int masked = intStack[t - 3] = flipped & intStack[t - 3];
                this.top = t - 3;
                intStack[t - 4] = masked | intStack[t - 4];
                return 0;
            }
            case 192: {
                final int t = this.top;
                objectStack[t] = objectStack[10];
                this.top = t + 2;
                objectStack[t + 1] = objectStack[9];
                return 0;
            }
            // Replaces the top Object array with its element at the index held in register 11; the
            // index is also written at slot t, above the top.
            case 193: {
                final int t = this.top;
                final int index = intStack[t] = intStack[11];
                this.top = t;
                final Object value = objectStack[t - 1];
                objectStack[t - 1] = null;
                objectStack[t - 1] = ((Object[]) value)[index];
                return 0;
            }
            case 194: {
                final int t = this.top;
                intStack[t] = 29;
                this.top = t;
                intStack[t - 1] |= 0x1d;
                return 0;
            }
            // a becomes a, 29, a: slot t is written several times, but the final layout only puts
            // 29 above a and a copy of a on top.
            case 195: {
                final int t = this.top;
                intStack[t] = 29;
                intStack[t] = intStack[t - 1];
                intStack[t - 1] = 29;
                this.top = t + 2;
                final int value = intStack[t];
                intStack[t + 1] = value;
                intStack[t] = intStack[t - 1];
                intStack[t - 1] = value;
                return 0;
            }
            // Clears the bits of 29 in the top: ~0x1d is -30, so 31 becomes 2.
            case 196: {
                final int t = this.top;
                intStack[t] = -30;
                this.top = t;
                intStack[t - 1] = ~0x1d & intStack[t - 1];
                return 0;
            }
            case 197: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                this.top = t + 1;
                intStack[t] = -1;
                return 0;
            }
            // a, b becomes -(a OR b): 1, 2 gives -3.
            case 198: {
                final int t = this.top;
                this.top = t - 1;
                final int below = intStack[t - 2];
                intStack[t - 2] = -(intStack[t - 2] = intStack[t - 1] | below);
                return 0;
            }
            // a, b becomes a minus b minus 1: 10, 3 gives 6.
            case 199: {
                final int t = this.top;
                intStack[t - 2] -= intStack[t - 1];
                intStack[t - 1] = 1;
                this.top = t - 1;
                intStack[t - 2]--;
                return 0;
            }
            case 200: {
                final int t = this.top;
                intStack[t] = 21;
                this.top = t;
                intStack[t - 1] = 0x15 | intStack[t - 1];
                return 0;
            }
            case 201: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                this.top = t + 1;
                intStack[t] = 21;
                return 0;
            }
            // a becomes a, 91, a, 91.
            case 202: {
                final int t = this.top;
                intStack[t] = 91;
                this.top = t + 3;
                intStack[t + 2] = 91;
                intStack[t + 1] = intStack[t - 1];
                return 0;
            }
            case 203: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = 5;
                this.top = t + 1;
                intStack[t] &= 5;
                return 0;
            }
            case 204: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                this.top = t + 1;
                intStack[t] = 5;
                return 0;
            }
            case 205: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = 1;
                this.top = t + 1;
                intStack[t] ^= 1;
                return 0;
            }
            case 206:
                intStack[this.top++] = 91;
                return 0;
            // a, b becomes a, b, a XOR b.
            case 207: {
                final int t = this.top;
                intStack[t + 1] = intStack[t - 1];
                final int below = intStack[t] = intStack[t - 2];
                this.top = t + 1;
                intStack[t] = intStack[t + 1] ^ below;
                return 0;
            }
            case 208: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = moved;
                this.top = t + 2;
                intStack[t + 1] = -92;
                return 0;
            }
            // a, b becomes a AND NOT b: 7, 2 gives 5.
            case 209: {
                final int t = this.top;
                intStack[t] = -1;
                final int inverted = intStack[t - 1] ^= 0xffffffff;
                this.top = t - 1;
                intStack[t - 2] &= inverted;
                return 0;
            }
            // a, b becomes a, b, a, -b.
            case 210: {
                final int t = this.top;
                this.top = t + 2;
                intStack[t + 1] = intStack[t - 1];
                intStack[t] = intStack[t - 2];
                intStack[t + 1] = -intStack[t + 1];
                return 0;
            }
            // Rotates as op 9, then negates the top: a, b, c becomes c, a, -b.
            case 211: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = moved;
                this.top = t;
                objectStack[t] = null;
                intStack[t - 1] = -intStack[t - 1];
                return 0;
            }
            case 212:
                intStack[this.top++] = -24;
                return 0;
            // Decrements the top and pushes the new value: 5 becomes 4, 4.
            case 213: {
                final int t = this.top;
                intStack[t] = 1;
                final int decremented = --intStack[t - 1];
                this.top = t + 1;
                intStack[t] = decremented;
                return 0;
            }
            case 214:
                intStack[this.top++] = 19;
                return 0;
            // a, b becomes b, a, 19, a, 19, the op 123 pattern with 19.
            case 215: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                intStack[t] = 19;
                this.top = t + 3;
                intStack[t + 2] = 19;
                intStack[t + 1] = intStack[t - 1];
                return 0;
            }
            // z, x, a, b becomes z minus (x AND (a OR b)), popping three.
            case 216: {
                final int t = this.top;
                final int combined = intStack[t - 2] = intStack[t - 1] | intStack[t - 2];
                final int masked = intStack[t - 3] = combined & intStack[t - 3];
                this.top = t - 3;
                intStack[t - 4] -= masked;
                return 0;
            }
            case 217: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = 125;
                return 0;
            }
            // x, a, b becomes a AND b, x, 125 with top unchanged.
            case 218: {
                final int t = this.top;
                final int masked = intStack[t - 2] &= intStack[t - 1];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = masked;
                this.top = t;
                intStack[t - 1] = 125;
                return 0;
            }
            case 219:
                intStack[this.top++] = 85;
                return 0;
            case 220:
                intStack[this.top++] = 75;
                return 0;
            case 221:
                intStack[this.top++] = 77;
                return 0;
            case 222:
                intStack[this.top++] = 15;
                return 0;
            case 223:
                intStack[this.top++] = 86;
                return 0;
            case 224:
                intStack[this.top++] = 72;
                return 0;
            case 225:
                intStack[this.top++] = 97;
                return 0;
            case 226:
                intStack[this.top++] = 46;
                return 0;
            case 227:
                intStack[this.top++] = 33;
                return 0;
            // Reduces the top modulo 2, then pops it and nulls that slot's object cell.
            case 228: {
                final int t = this.top;
                intStack[t] = 2;
                this.top = t;
                intStack[t - 1] %= 2;
                final int index = this.top = t - 1;
                objectStack[index] = null;
                return 0;
            }
            case 229: {
                final int t = this.top;
                intStack[t] = 79;
                final int sum = intStack[t - 1] += 79;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            // Pushes 0: the new slot takes 5 and then has 5 subtracted, and the extra 5 at t plus
            // 1 stays above the top.
            case 230: {
                final int t = this.top;
                intStack[t] = 5;
                intStack[t + 1] = 5;
                this.top = t + 1;
                intStack[t] -= 5;
                return 0;
            }
            case 231:
                intStack[this.top++] = 5;
                return 0;
            case 232:
                intStack[this.top++] = 22;
                return 0;
            case 233:
                intStack[this.top++] = 107;
                return 0;
            // Pushes 3 and then 2.
            case 234: {
                final int t = this.top;
                intStack[t] = 3;
                this.top = t + 2;
                intStack[t + 1] = 2;
                return 0;
            }
            // Shifts a by b in place, then drops both entries by setting top to t minus 2 and
            // nulls that slot's object cell; the shifted value remains above the new top.
            case 235: {
                final int t = this.top;
                intStack[t - 2] <<= intStack[t - 1];
                final int index = this.top = t - 2;
                objectStack[index] = null;
                return 0;
            }
            case 236: {
                final int t = this.top;
                intStack[t] = 29;
                this.top = t;
                intStack[t - 1] += 29;
                return 0;
            }
            case 237:
                intStack[this.top++] = 31;
                return 0;
            case 238:
                intStack[this.top++] = 67;
                return 0;
            // x, a becomes a AND 111, x: the masked value is swapped under x.
            case 239: {
                final int t = this.top;
                intStack[t] = 111;
                this.top = t;
                final int masked = intStack[t - 1] = 0x6f & intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = masked;
                return 0;
            }
            case 240: {
                final int t = this.top;
                intStack[t] = 111;
                this.top = t;
                intStack[t - 1] = 0x6f | intStack[t - 1];
                return 0;
            }
            case 241:
                intStack[this.top++] = 41;
                return 0;
            case 242: {
                final int t = this.top;
                intStack[t] = 25;
                this.top = t;
                intStack[t - 1] += 25;
                return 0;
            }
            case 243:
                intStack[this.top++] = 73;
                return 0;
            case 244: {
                // Clear the object stack and restart it with the input object.
                for (int index = this.top - 1; index >= 0; index--) {
                    objectStack[index] = null;
                }
                this.top = 1;
                objectStack[0] = inputObject;
                return 0;
            }
            case 245: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = 115;
                return 0;
            }
            case 246:
                intStack[this.top++] = 115;
                return 0;
            // a, b becomes b, a, b, -116: the top is copied to t and the rotation puts it under a.
            case 247: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = moved;
                this.top = t + 2;
                intStack[t + 1] = -116;
                return 0;
            }
            case 248: {
                final int t = this.top;
                final int negated = intStack[t - 1] = -intStack[t - 1];
                final int result = negated ^ intStack[t - 2];
                intStack[t - 2] = result;
                this.top = t;
                intStack[t - 1] = result;
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = intStack[t - 4];
                intStack[t - 4] = result;
                return 0;
            }
            // y, x, object becomes y AND -x, dropping the object and x.
            case 249: {
                final int t = this.top;
                objectStack[t - 1] = null;
                final int negated = intStack[t - 2] = -intStack[t - 2];
                this.top = t - 2;
                intStack[t - 3] &= negated;
                return 0;
            }
            // x, a, b becomes s, s where s is x plus (a shifted left by b).
            case 250: {
                final int t = this.top;
                final int shifted = intStack[t - 2] <<= intStack[t - 1];
                final int sum = intStack[t - 3] += shifted;
                this.top = t - 1;
                intStack[t - 2] = sum;
                return 0;
            }
            case 251:
                intStack[this.top++] = 8;
                return 0;
            case 252: {
                final int t = this.top;
                intStack[t] = 0;
                intStack[t - 1] = intStack[t - 1];
                this.top = t + 1;
                intStack[t] = 1;
                return 0;
            }
            // a becomes a, 23, a XOR 23.
            case 253: {
                final int t = this.top;
                intStack[t] = 23;
                intStack[t + 2] = 23;
                final int value = intStack[t + 1] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = value ^ intStack[t + 2];
                return 0;
            }
            // a, b becomes (a OR b) shifted left by one: 4, 1 gives 10.
            case 254: {
                final int t = this.top;
                intStack[t - 2] |= intStack[t - 1];
                intStack[t - 1] = 1;
                this.top = t - 1;
                intStack[t - 2] <<= 1;
                return 0;
            }
            case 255:
                intStack[this.top++] = 23;
                return 0;
            case 256: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = moved;
                this.top = t + 2;
                intStack[t + 1] = -24;
                return 0;
            }
            // a, b becomes a OR -b.
            case 257: {
                final int t = this.top;
                final int negated = intStack[t - 1] = -intStack[t - 1];
                this.top = t - 1;
                intStack[t - 2] |= negated;
                return 0;
            }
            case 258: {
                final int t = this.top;
                intStack[t] = 4;
                intStack[t + 2] = 4;
                final int value = intStack[t + 1] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = value & intStack[t + 2];
                return 0;
            }
            // a becomes a, -1, a, -1.
            case 259: {
                final int t = this.top;
                intStack[t] = -1;
                this.top = t + 3;
                intStack[t + 2] = -1;
                intStack[t + 1] = intStack[t - 1];
                return 0;
            }
            case 260: {
                final int t = this.top;
                intStack[t] = 11;
                final int sum = intStack[t - 1] += 11;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 261:
                intStack[this.top++] = 123;
                return 0;
            case 262: {
                final int t = this.top;
                intStack[t] = 17;
                this.top = t + 3;
                intStack[t + 2] = 17;
                intStack[t + 1] = intStack[t - 1];
                return 0;
            }
            case 263: {
                final int t = this.top;
                final int result = intStack[t - 2] | intStack[t - 1];
                intStack[t - 2] = result;
                this.top = t;
                intStack[t - 1] = result;
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = intStack[t - 4];
                intStack[t - 4] = result;
                return 0;
            }
            // a, b becomes a OR b; the 0 written to the old top slot is above the new top.
            case 264: {
                final int t = this.top;
                intStack[t - 2] |= intStack[t - 1];
                intStack[t - 1] = 0;
                this.top = t - 1;
                intStack[t - 2] = intStack[t - 2];
                return 0;
            }
            // a, b becomes a, b, a: the swap and the rotation leave the original order with a copy
            // of the lower entry pushed.
            case 265: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                this.top = t + 1;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = moved;
                return 0;
            }
            // x, a, b becomes x AND a AND b.
            case 266: {
                final int t = this.top;
                final int masked = intStack[t - 2] = intStack[t - 1] & intStack[t - 2];
                this.top = t - 2;
                intStack[t - 3] = masked & intStack[t - 3];
                return 0;
            }
            // x, a, b becomes x, a OR b, x, a OR b.
            case 267: {
                final int t = this.top;
                final int combined = intStack[t - 2] |= intStack[t - 1];
                this.top = t + 1;
                intStack[t] = combined;
                intStack[t - 1] = intStack[t - 3];
                return 0;
            }
            // y, x, object becomes y XOR -x.
            case 268: {
                final int t = this.top;
                objectStack[t - 1] = null;
                final int negated = intStack[t - 2] = -intStack[t - 2];
                this.top = t - 2;
                intStack[t - 3] ^= negated;
                return 0;
            }
            // a, b becomes a mod b; a zero b throws ArithmeticException.
            case 269: {
                final int t = this.top;
                intStack[t] = 0;
                final int value = intStack[t - 1] = intStack[t - 1];
                this.top = t - 1;
                intStack[t - 2] %= value;
                return 0;
            }
            // Java uses only the low five bits of an int shift count, so 32311 acts as 23: -1
            // shifted right without sign by 23 gives 511. The 32311 at slot t is scratch.
            case 270: {
                final int t = this.top;
                intStack[t] = 32311;
                this.top = t;
                intStack[t - 1] >>>= 32311;
                return 0;
            }
            case 271: {
                final int t = this.top;
                intStack[t] = 2;
                this.top = t;
                intStack[t - 1] -= 2;
                return 0;
            }
            case 272: {
                final int t = this.top;
                intStack[t] = 119;
                final int sum = intStack[t - 1] += 119;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 273:
                intStack[this.top++] = 95;
                return 0;
            case 274:
                intStack[this.top++] = 113;
                return 0;
            case 275:
                intStack[this.top++] = 32;
                return 0;
            case 276:
                intStack[this.top++] = 30;
                return 0;
            // Pushes the length of the Object array in register 10 as an int at t and the register
            // 9 object at t plus 1; slot t's object cell briefly holds the array and is nulled
            // again.
            case 277: {
                final int t = this.top;
                final int next = this.top = t + 1;
                final Object value = objectStack[t] = objectStack[10];
                objectStack[t] = null;
                intStack[t] = ((Object[]) value).length;
                this.top = t + 2;
                objectStack[next] = objectStack[9];
                return 0;
            }
            // Pops two and sets compareResult to 0 when they are equal, 1 otherwise.
            case 278: {
                final int t = this.top;
                this.top = t - 2;
                compareResult = intStack[t - 2] == intStack[t - 1] ? 0 : 1;
                return 0;
            }
            case 279: {
                final int t = this.top;
                intStack[t] = 0;
                this.top = t + 2;
                objectStack[t + 1] = objectStack[10];
                return 0;
            }
            // x, a, b becomes a XOR b, x, 62.
            case 280: {
                final int t = this.top;
                final int flipped = intStack[t - 2] ^= intStack[t - 1];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = flipped;
                this.top = t;
                intStack[t - 1] = 62;
                return 0;
            }
            case 281: {
                final int t = this.top;
                intStack[t - 2] += intStack[t - 1];
                this.top = t;
                intStack[t - 1] = 0;
                return 0;
            }
            case 282: {
                final int t = this.top;
                intStack[t] = 99;
                this.top = t;
                intStack[t - 1] += 99;
                return 0;
            }
            case 283: {
                final int t = this.top;
                intStack[t] = 73;
                intStack[t + 2] = 73;
                final int value = intStack[t + 1] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = value ^ intStack[t + 2];
                return 0;
            }
            case 284:
                intStack[this.top++] = 17;
                return 0;
            case 285:
                intStack[this.top++] = 96;
                return 0;
            case 286: {
                final int t = this.top;
                intStack[t] = 61;
                final int sum = intStack[t - 1] += 61;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 287:
                intStack[this.top++] = 119;
                return 0;
            case 288:
                intStack[this.top++] = 99;
                return 0;
            case 289:
                intStack[this.top++] = 34;
                return 0;
            case 290: {
                final int t = this.top;
                intStack[t] = 113;
                this.top = t;
                intStack[t - 1] += 113;
                return 0;
            }
            case 291:
                intStack[this.top++] = 92;
                return 0;
            case 292:
                intStack[this.top++] = 52;
                return 0;
            // The top object moves into register 9 and the register 11 object takes its place; top
            // is unchanged.
            case 293: {
                final int t = this.top;
                final Object value = objectStack[t - 1];
                objectStack[t - 1] = null;
                objectStack[9] = value;
                this.top = t;
                objectStack[t - 1] = objectStack[11];
                return 0;
            }
            // The top object moves into register 11 and the slot becomes an int 0.
            case 294: {
                final int t = this.top;
                final Object value = objectStack[t - 1];
                objectStack[t - 1] = null;
                objectStack[11] = value;
                this.top = t;
                intStack[t - 1] = 0;
                return 0;
            }
            case 295: {
                final int index = --this.top;
                intStack[14] = intStack[index];
                return 0;
            }
            // Pushes register 14 at t and register 13 at t plus 1.
            case 296: {
                final int t = this.top;
                intStack[t] = intStack[14];
                this.top = t + 2;
                intStack[t + 1] = intStack[13];
                return 0;
            }
            case 297:
                intStack[this.top++] = intStack[14];
                return 0;
            // a, b becomes a plus b; b's slot then takes the register 9 object and register 10 is
            // pushed as an int, so top grows by one.
            case 298: {
                final int t = this.top;
                intStack[t - 2] += intStack[t - 1];
                objectStack[t - 1] = objectStack[9];
                this.top = t + 1;
                intStack[t] = intStack[10];
                return 0;
            }
            case 299: {
                // Copy one element from a source array into a target array.
                final int t = this.top;
                // The layout from the bottom is target array, target index, source array, source
                // index. The source element is staged in the source array's object cell, then
                // written to the target at its index; top ends at t minus 4, so all four entries
                // are consumed.
                this.top = t - 1;
                final Object source = objectStack[t - 2];
                objectStack[t - 2] = null;
                final Object[] sourceArray = (Object[]) source;
                objectStack[t - 2] = sourceArray[intStack[t - 1]];
                this.top = t - 4;
                final Object target = objectStack[t - 4];
                objectStack[t - 4] = null;
                final Object[] targetArray = (Object[]) target;
                final int index = intStack[t - 3];
                final Object value = objectStack[t - 2];
                objectStack[t - 2] = null;
                targetArray[index] = value;
                return 0;
            }
            // Pushes register 14, 1, register 14, 1, raising top by four.
            case 300: {
                final int t = this.top;
                intStack[t] = intStack[14];
                intStack[t + 1] = 1;
                this.top = t + 4;
                intStack[t + 3] = 1;
                intStack[t + 2] = intStack[t];
                return 0;
            }
            // Negating twice leaves the top as it was, so the net effect is pushing -1.
            case 301: {
                final int t = this.top;
                intStack[t - 1] = -(intStack[t - 1] = -intStack[t - 1]);
                this.top = t + 1;
                intStack[t] = -1;
                return 0;
            }
            // x, a, b becomes x minus (a XOR b), 1.
            case 302: {
                final int t = this.top;
                final int flipped = intStack[t - 2] ^= intStack[t - 1];
                intStack[t - 3] -= flipped;
                this.top = t - 1;
                intStack[t - 2] = 1;
                return 0;
            }
            // Pops two and stores a minus b in register 14: 9, 4 stores 5.
            case 303: {
                final int t = this.top;
                intStack[t - 2] -= intStack[t - 1];
                intStack[14] = intStack[this.top = t - 2];
                return 0;
            }
            case 304:
                intStack[this.top++] = 56;
                return 0;
            // a, b becomes a AND b, a, b, a AND b, raising top by two: the and result goes both
            // under a and b and on top.
            case 305: {
                final int t = this.top;
                intStack[t + 1] = intStack[t - 1];
                final int masked = (intStack[t] = intStack[t - 2]) & intStack[t + 1];
                intStack[t] = masked;
                this.top = t + 2;
                intStack[t + 1] = masked;
                intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = masked;
                return 0;
            }
            case 306: {
                final int t = this.top;
                intStack[t - 2] += intStack[t - 1];
                this.top = t;
                intStack[t - 1] = 1;
                return 0;
            }
            // a, b becomes a minus b, a minus b.
            case 307: {
                final int t = this.top;
                final int difference = intStack[t - 2] -= intStack[t - 1];
                this.top = t;
                intStack[t - 1] = difference;
                return 0;
            }
            case 308: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = 51;
                this.top = t + 1;
                intStack[t] |= 0x33;
                return 0;
            }
            case 309: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                this.top = t + 1;
                intStack[t] = 51;
                return 0;
            }
            case 310: {
                final int t = this.top;
                intStack[t] = -52;
                this.top = t;
                intStack[t - 1] = ~0x33 & intStack[t - 1];
                return 0;
            }
            // a, b becomes -(a OR b), -1.
            case 311: {
                final int t = this.top;
                intStack[t - 2] = -(intStack[t - 2] |= intStack[t - 1]);
                this.top = t;
                intStack[t - 1] = -1;
                return 0;
            }
            // a becomes a, 48, a AND 48.
            case 312: {
                final int t = this.top;
                intStack[t] = 48;
                intStack[t + 2] = 48;
                final int value = intStack[t + 1] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = value & intStack[t + 2];
                return 0;
            }
            case 313: {
                final int t = this.top;
                intStack[t - 1] = intStack[t - 2] += intStack[t - 1];
                this.top = t + 1;
                intStack[t] = -1;
                return 0;
            }
            // x, a, b becomes a shifted left by b, x, -1.
            case 314: {
                final int t = this.top;
                final int shifted = intStack[t - 2] <<= intStack[t - 1];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = shifted;
                this.top = t;
                intStack[t - 1] = -1;
                return 0;
            }
            case 315:
                intStack[this.top++] = 61;
                return 0;
            // a, b becomes b, a, b AND NOT 61: the top is copied to t and rotated under a, and the
            // copy is masked; -62 equals ~0x3d.
            case 316: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = moved;
                intStack[t + 1] = -62;
                this.top = t + 1;
                intStack[t] &= ~0x3d;
                return 0;
            }
            case 317: {
                final int t = this.top;
                intStack[t] = 115;
                final int sum = intStack[t - 1] += 115;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 318:
                intStack[this.top++] = 28;
                return 0;
            case 319: {
                final int t = this.top;
                intStack[t] = 125;
                this.top = t;
                intStack[t - 1] += 125;
                return 0;
            }
            case 320:
                intStack[this.top++] = 103;
                return 0;
            case 321: {
                final int t = this.top;
                intStack[t] = 53;
                this.top = t;
                intStack[t - 1] += 53;
                return 0;
            }
            // Pushes 5 and then 3.
            case 322: {
                final int t = this.top;
                intStack[t] = 5;
                this.top = t + 2;
                intStack[t + 1] = 3;
                return 0;
            }
            case 323: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] *= intStack[t - 1];
                return 0;
            }
            case 324: {
                final int t = this.top;
                intStack[t] = 11;
                this.top = t;
                intStack[t - 1] += 11;
                return 0;
            }
            // Rotates as op 9, then pops and xors: a, b, c becomes c, a XOR b.
            case 325: {
                final int t = this.top;
                final int moved = intStack[t] = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = moved;
                objectStack[t] = null;
                this.top = t - 1;
                intStack[t - 2] ^= intStack[t - 1];
                return 0;
            }
            // a, b becomes a shifted right by b with zeros filled in: -1 by 28 gives 15.
            case 326: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] >>>= intStack[t - 1];
                return 0;
            }
            // Duplicates the top int; the -1 at t plus 1 is above the new top.
            case 327: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                intStack[t + 1] = -1;
                this.top = t + 1;
                intStack[t] = intStack[t];
                return 0;
            }
            // Ops 328 and 329 only write scratch at slot t and assign the top to itself, leaving
            // live entries unchanged.
            case 328: {
                final int t = this.top;
                intStack[t] = 1;
                this.top = t;
                intStack[t - 1] = intStack[t - 1];
                return 0;
            }
            case 329: {
                final int t = this.top;
                intStack[t] = -1;
                this.top = t;
                intStack[t - 1] = intStack[t - 1];
                return 0;
            }
            case 330:
                intStack[this.top++] = 31299;
                return 0;
            // Arithmetic shift right by 3 rounds toward negative infinity, so -9 becomes -2.
            case 331: {
                final int t = this.top;
                intStack[t] = 3;
                this.top = t;
                intStack[t - 1] >>= 3;
                return 0;
            }
            case 332:
                intStack[this.top++] = 48;
                return 0;
            case 333:
                intStack[this.top++] = 6;
                return 0;
            case 334:
                intStack[this.top++] = 38;
                return 0;
            case 335:
                intStack[this.top++] = intStack[9];
                return 0;
            // Pops the top and sets compareResult to 0 when it is zero or positive, 1 when
            // negative.
            case 336: {
                final int index = --this.top;
                compareResult = intStack[index] >= 0 ? 0 : 1;
                return 0;
            }
            case 337:
                intStack[this.top++] = 18;
                return 0;
            // Sets register 10 to 10; the 10 at slot t is scratch.
            case 338: {
                final int t = this.top;
                intStack[t] = 10;
                this.top = t;
                intStack[10] = 10;
                return 0;
            }
            // a, b becomes a, b, a OR b, 1.
            case 339: {
                final int t = this.top;
                intStack[t + 1] = intStack[t - 1];
                intStack[t] = (intStack[t] = intStack[t - 2]) | intStack[t + 1];
                this.top = t + 2;
                intStack[t + 1] = 1;
                return 0;
            }
            // x, a, b becomes d, d where d is x minus (a XOR b).
            case 340: {
                final int t = this.top;
                final int flipped = intStack[t - 2] ^= intStack[t - 1];
                final int difference = intStack[t - 3] -= flipped;
                this.top = t - 1;
                intStack[t - 2] = difference;
                return 0;
            }
            // a, b becomes b, a AND 2: only bit 1 of the former second entry survives.
            case 341: {
                final int t = this.top;
                final int swapped = intStack[t - 1];
                intStack[t - 1] = intStack[t - 2];
                intStack[t - 2] = swapped;
                intStack[t] = 2;
                this.top = t;
                intStack[t - 1] = 2 & intStack[t - 1];
                return 0;
            }
            // x, a, b becomes x plus (a shifted left by b), popping two.
            case 342: {
                final int t = this.top;
                final int shifted = intStack[t - 2] <<= intStack[t - 1];
                this.top = t - 2;
                intStack[t - 3] += shifted;
                return 0;
            }
            // Pops the top int into register 10.
            case 343: {
                final int index = --this.top;
                intStack[10] = intStack[index];
                return 0;
            }
            case 344: {
                final int t = this.top;
                intStack[t] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = 66;
                return 0;
            }
            // x, a, b becomes a XOR b, x, 66.
            case 345: {
                final int t = this.top;
                final int flipped = intStack[t - 2] ^= intStack[t - 1];
                intStack[t - 2] = intStack[t - 3];
                intStack[t - 3] = flipped;
                this.top = t;
                intStack[t - 1] = 66;
                return 0;
            }
            case 346:
                intStack[this.top++] = 101;
                return 0;
            case 347: {
                final int t = this.top;
                intStack[t] = 121;
                final int sum = intStack[t - 1] += 121;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            // Subtracting -31 adds 31, and then 1 is pushed: a becomes a plus 31, 1.
            case 348: {
                final int t = this.top;
                intStack[t] = -31;
                intStack[t - 1] -= -31;
                this.top = t + 1;
                intStack[t] = 1;
                return 0;
            }
            case 349: {
                final int t = this.top;
                intStack[t] = 84;
                intStack[t + 2] = 84;
                final int value = intStack[t + 1] = intStack[t - 1];
                this.top = t + 2;
                intStack[t + 1] = value & intStack[t + 2];
                return 0;
            }
            case 350:
                intStack[this.top++] = 50;
                return 0;
            case 351: {
                final int t = this.top;
                intStack[t] = 91;
                final int sum = intStack[t - 1] += 91;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 352:
                intStack[this.top++] = 98;
                return 0;
            // a, b becomes a times b, -1, a times b, -1; the product wraps on int overflow.
            case 353: {
                final int t = this.top;
                intStack[t - 2] *= intStack[t - 1];
                intStack[t - 1] = -1;
                this.top = t + 2;
                intStack[t + 1] = -1;
                intStack[t] = intStack[t - 2];
                return 0;
            }
            // x, a, b becomes x times (a OR b).
            case 354: {
                final int t = this.top;
                final int combined = intStack[t - 2] = intStack[t - 1] | intStack[t - 2];
                this.top = t - 2;
                intStack[t - 3] *= combined;
                return 0;
            }
            // 4247 has the same low five bits as 23, so this is an unsigned shift right by 23.
            case 355: {
                final int t = this.top;
                intStack[t] = 4247;
                this.top = t;
                intStack[t - 1] >>>= 4247;
                return 0;
            }
            case 356: {
                final int t = this.top;
                intStack[t] = 4;
                this.top = t;
                intStack[t - 1] *= 4;
                return 0;
            }
            case 357: {
                final int t = this.top;
                intStack[t] = 83;
                final int sum = intStack[t - 1] += 83;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            // a, b becomes a shifted left by b, that same value, 19351.
            case 358: {
                final int t = this.top;
                intStack[t - 1] = intStack[t - 2] <<= intStack[t - 1];
                this.top = t + 1;
                intStack[t] = 19351;
                return 0;
            }
            case 359: {
                final int t = this.top;
                intStack[t] = 39;
                this.top = t;
                intStack[t - 1] += 39;
                return 0;
            }
            // Divides the top by 5, rounding toward zero: -7 gives -1.
            case 360: {
                final int t = this.top;
                intStack[t] = 5;
                this.top = t;
                intStack[t - 1] /= 5;
                return 0;
            }
            case 361:
                intStack[this.top++] = 3;
                return 0;
            case 362:
                intStack[this.top++] = 49;
                return 0;
            case 363:
                intStack[this.top++] = 24;
                return 0;
            case 364:
                intStack[this.top++] = 39;
                return 0;
            case 365: {
                final int t = this.top;
                intStack[t] = 7;
                this.top = t + 2;
                intStack[t + 1] = 18;
                return 0;
            }
            case 366:
                intStack[this.top++] = 25;
                return 0;
            // a, b becomes a, b, a, b, a XOR b, raising top by three.
            case 367: {
                final int t = this.top;
                intStack[t + 1] = intStack[t - 1];
                intStack[t] = intStack[t - 2];
                intStack[t + 3] = intStack[t + 1];
                final int value = intStack[t + 2] = intStack[t];
                this.top = t + 3;
                intStack[t + 2] = value ^ intStack[t + 3];
                return 0;
            }
            // x, y, object becomes x XOR y, dropping the object entry.
            case 368: {
                final int t = this.top;
                objectStack[t - 1] = null;
                this.top = t - 2;
                intStack[t - 3] = intStack[t - 2] ^ intStack[t - 3];
                return 0;
            }
            case 369: {
                final int t = this.top;
                final int negated = intStack[t - 1] = -intStack[t - 1];
                this.top = t - 1;
                intStack[t - 2] &= negated;
                return 0;
            }
            // Reads the length of the top entry as an int array and writes it to the same slot,
            // then drops the slot and nulls its object cell, so the entry is consumed and the
            // length remains above the new top.
            case 370: {
                final int t = this.top;
                final Object value = objectStack[t - 1];
                objectStack[t - 1] = null;
                intStack[t - 1] = ((int[]) value).length;
                objectStack[this.top = t - 1] = null;
                return 0;
            }
            case 371: {
                final int t = this.top;
                intStack[t] = 113;
                this.top = t + 3;
                intStack[t + 2] = 113;
                intStack[t + 1] = intStack[t - 1];
                return 0;
            }
            // x, a, b becomes x XOR (a OR b), 0.
            case 372: {
                final int t = this.top;
                final int combined = intStack[t - 2] |= intStack[t - 1];
                intStack[t - 3] = combined ^ intStack[t - 3];
                this.top = t - 1;
                intStack[t - 2] = 0;
                return 0;
            }
            // a, b becomes a, b, a AND -b.
            case 373: {
                final int t = this.top;
                intStack[t + 1] = intStack[t - 1];
                intStack[t] = intStack[t - 2];
                final int negated = intStack[t + 1] = -intStack[t + 1];
                this.top = t + 1;
                intStack[t] &= negated;
                return 0;
            }
            case 374: {
                final int t = this.top;
                intStack[t - 2] ^= intStack[t - 1];
                this.top = t;
                intStack[t - 1] = 0;
                return 0;
            }
            // x, a, b becomes x shifted right without sign by (a mod b); a zero b throws
            // ArithmeticException.
            case 375: {
                final int t = this.top;
                this.top = t - 1;
                final int remainder = intStack[t - 2] %= intStack[t - 1];
                this.top = t - 2;
                intStack[t - 3] >>>= remainder;
                return 0;
            }
            case 376:
                intStack[this.top++] = 2623;
                return 0;
            // a, b becomes a divided by b, rounding toward zero; a zero b throws
            // ArithmeticException.
            case 377: {
                final int t = this.top;
                this.top = t - 1;
                intStack[t - 2] /= intStack[t - 1];
                return 0;
            }
            case 378:
                intStack[this.top++] = 93;
                return 0;
            case 379:
                intStack[this.top++] = 26;
                return 0;
            case 380:
                intStack[this.top++] = 83;
                return 0;
            case 381:
                intStack[this.top++] = 51;
                return 0;
            case 382: {
                // Replace the top with a new char array of the length held there.
                final int index = this.top - 1;
                // The length stays in the slot's int cell; a negative length throws
                // NegativeArraySizeException.
                objectStack[index] = new char[intStack[index]];
                return 0;
            }
            // The top object moves to register 12, its slot is popped, and register 13 is set to 0
            // through that slot's int cell.
            case 383: {
                final int t = this.top;
                final Object value = objectStack[t - 1];
                objectStack[t - 1] = null;
                objectStack[12] = value;
                intStack[t - 1] = 0;
                intStack[13] = intStack[this.top = t - 1];
                return 0;
            }
            // Pushes register 13 at t and register 9 at t plus 1, both as ints.
            case 384: {
                final int t = this.top;
                intStack[t] = intStack[13];
                this.top = t + 2;
                intStack[t + 1] = intStack[9];
                return 0;
            }
            case 385: {
                final int t = this.top;
                objectStack[t] = objectStack[12];
                this.top = t + 2;
                intStack[t + 1] = intStack[13];
                return 0;
            }
            // Pushes register 10 and register 13 as ints.
            case 386: {
                final int t = this.top;
                intStack[t] = intStack[10];
                this.top = t + 2;
                intStack[t + 1] = intStack[13];
                return 0;
            }
            case 387: {
                // Read a char from a char array onto the int and long stacks.
                final int t = this.top;
                // With a char array under an index, the element is widened to int and stored in
                // both the int and long cells of the array's slot, and the index is popped; chars
                // are unsigned, so the value lies between 0 and 65535.
                this.top = t - 1;
                final Object value = objectStack[t - 2];
                objectStack[t - 2] = null;
                final char c = (char) (intStack[t - 2] = ((char[]) value)[intStack[t - 1]]);
                longStack[t - 2] = c;
                return 0;
            }
            case 388:
                longStack[this.top++] = inputLong;
                return 0;
            // Widens the top int into the long cell of the same slot with sign extension, so -1
            // stays -1.
            case 389: {
                final int index = this.top - 1;
                longStack[index] = intStack[index];
                return 0;
            }
            // With z, x, y in long cells, slot t minus 3 becomes z XOR (x times y) and one entry
            // is popped; the new top slot keeps x times y in its long cell while its int cell
            // takes register 11. The product wraps modulo 2 to the 64th.
            case 390: {
                final int t = this.top;
                final long product = longStack[t - 2] *= longStack[t - 1];
                longStack[t - 3] = product ^ longStack[t - 3];
                this.top = t - 1;
                intStack[t - 2] = intStack[11];
                return 0;
            }
            // Pops one and xors the top two long cells.
            case 391: {
                final int t = this.top;
                this.top = t - 1;
                longStack[t - 2] ^= longStack[t - 1];
                return 0;
            }
            // Narrows the top long into the int cell, keeping the low 32 bits: 4294967297 gives 1.
            case 392: {
                final int index = this.top - 1;
                intStack[index] = (int) longStack[index];
                return 0;
            }
            // Keeps only the low 16 bits as an unsigned value: -1 becomes 65535.
            case 393: {
                final int index = this.top - 1;
                intStack[index] = (char) intStack[index];
                return 0;
            }
            case 394: {
                // Store a char into a char array and advance the counter in slot 13.
                final int t = this.top;
                this.top = t - 3;
                final Object value = objectStack[t - 3];
                objectStack[t - 3] = null;
                final char[] chars = (char[]) value;
                // With char array, index and value on top, all three are consumed; the cast keeps
                // the low 16 bits, so 65601 is stored as 65, and a bad index throws before
                // register 13 is incremented.
                chars[intStack[t - 2]] = (char) intStack[t - 1];
                intStack[13]++;
                return 0;
            }
            case 395: {
                final int t = this.top;
                intStack[t] = 31;
                this.top = t;
                intStack[t - 1] += 31;
                return 0;
            }
            case 396: {
                // Allocate a char array sized by slot 9 and keep it in slot 12.
                final int t = this.top;
                // The array is staged in slot t and then nulled there, so top returns to its entry
                // value; register 9 supplies the length, a copy of which stays in slot t's int
                // cell, and a negative length throws NegativeArraySizeException.
                this.top = t + 1;
                final int length = intStack[t] = intStack[9];
                final char[] chars = (char[]) (objectStack[t] = new char[length]);
                this.top = t;
                objectStack[t] = null;
                objectStack[12] = chars;
                return 0;
            }
            case 397:
                intStack[this.top++] = 76;
                return 0;
            case 398:
                intStack[this.top++] = 105;
                return 0;
            // Java uses only the low five bits of the shift count, so 38 shifts by 6: 640 becomes
            // 10, and the result is also pushed.
            case 399: {
                final int t = this.top;
                intStack[t] = 38;
                final int shifted = intStack[t - 1] >>= 38;
                this.top = t + 1;
                intStack[t] = shifted;
                return 0;
            }
            case 400: {
                final int t = this.top;
                intStack[t] = 26371;
                this.top = t;
                intStack[t - 1] += 26371;
                return 0;
            }
            // Unsigned shift right by 2: -4 becomes 1073741823.
            case 401: {
                final int t = this.top;
                intStack[t] = 2;
                this.top = t;
                intStack[t - 1] >>>= 2;
                return 0;
            }
            case 402:
                intStack[this.top++] = 55;
                return 0;
            case 403:
                intStack[this.top++] = 89;
                return 0;
            // a, b becomes a mod b, a mod b.
            case 404: {
                final int t = this.top;
                this.top = t - 1;
                final int remainder = intStack[t - 2] %= intStack[t - 1];
                this.top = t;
                intStack[t - 1] = remainder;
                return 0;
            }
            case 405:
                intStack[this.top++] = 19877;
                return 0;
            case 406: {
                final int t = this.top;
                intStack[t] = 5;
                this.top = t;
                intStack[t - 1] >>>= 5;
                return 0;
            }
            case 407: {
                final int t = this.top;
                intStack[t] = 7;
                final int sum = intStack[t - 1] += 7;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 408: {
                final int t = this.top;
                intStack[t] = 57;
                final int sum = intStack[t - 1] += 57;
                this.top = t + 1;
                intStack[t] = sum;
                return 0;
            }
            case 409:
                intStack[this.top++] = 53;
                return 0;
            // Unknown op codes come back unchanged; 0 is not a case, so it also lands here and
            // returns 0, the same value a handled op returns.
            default:
                return opCode;
        }
        // Reached only by ops 166 and 167, whose break leaves the switch.
        return 0;
    }

    /**
     * Seeds register objects 9 and 10; top 0 starts the working stack at slot 0, and readIndex -1
     * marks it unset until op 1 runs.
     */
    public StackInterpreter(final Object inPlace, final Object inPlaceObject) {
        this.objectStack[9] = inPlace;
        this.objectStack[10] = inPlaceObject;

        this.top = 0;
        this.readIndex = -1;
    }

    /**
     * Seeds object 9, int 10, object 11 and ints 12 and 13, the cells that ops 114, 21, 79 and 39
     * push.
     */
    public StackInterpreter(final Object inPlaceObject, int inPlaceInt, final Object cargo,
            int cargoInt, int tergoInt) {
        this.objectStack[9] = inPlaceObject;

        this.intStack[10] = inPlaceInt;
        this.objectStack[11] = cargo;
        this.intStack[12] = cargoInt;
        this.intStack[13] = tergoInt;

        this.top = 0;
        this.readIndex = -1;
    }

    /**
     * Seeds object 9 and int 10.
     */
    public StackInterpreter(final Object inPlace2A, int inPlace2B) {
        this.objectStack[9] = inPlace2A;
        this.intStack[10] = inPlace2B;

        this.top = 0;
        this.readIndex = -1;
    }

    /**
     * Seeds only the object in slot 9, which ops 41, 118 and 153 read.
     */
    public StackInterpreter(final Object inPlaceA) {
        this.objectStack[9] = inPlaceA;

        this.top = 0;
        this.readIndex = -1;
    }

    /**
     * Seeds int registers 9, 10 and 11, which ops 335, 114 and 172 push.
     */
    public StackInterpreter(int inPlaceInt, int inPlaceInt2, int inPlaceInt3) {
        this.intStack[9] = inPlaceInt;
        this.intStack[10] = inPlaceInt2;
        this.intStack[11] = inPlaceInt3;

        this.top = 0;
        this.readIndex = -1;
    }

    /**
     * Seeds only int register 9, the length source for op 396 and the value op 335 pushes.
     */
    public StackInterpreter(int inPlaceInt) {
        this.intStack[9] = inPlaceInt;

        this.top = 0;
        this.readIndex = -1;
    }
}
