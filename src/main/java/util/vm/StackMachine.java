/*
 * Interprets one opcode per call to execute against five parallel arrays of twenty-two slots, one
 * array per value type, while the caller supplies the opcode sequence and reads outcomes from
 * public fields. Values come in through the constructors, which seed register slots, and through
 * input, delta and longValue. They leave through result, objectResult and longResult, and the
 * opcodes also load from and store into byte and short arrays that reach the stack as objects.
 * Only the opcode decides which array a slot is read from, so the caller's sequence must push into
 * the array that a later opcode reads. Opcode 3 must run before the cursor reads 4, 19 and 118,
 * and opcode 115 restarts a run with input as the only stack element.
 */
package util.vm;

/**
 * Stack-based interpreter. Each opcode handled by {@link #execute(int)} works on parallel typed
 * stacks that share one stack pointer; slots 11 and above also serve as registers.
 */
public class StackMachine {
   /**
    * Set by the test opcodes and the pop-to-result opcodes. The tests store 0 or 1 with the sense
    * chosen per opcode: opcode 21 gives 0 for a popped zero, while opcode 52 gives 1 for the same
    * value. Opcodes 25, 19 and 572 copy a raw int instead of a flag, so the meaning of result
    * depends on the last opcode that wrote it.
    */
   public int result;
   /**
    * The object pushed by opcode 38 and placed at slot 0 by opcode 115. Nothing in execute assigns
    * it, so the caller sets it before either of those opcodes runs.
    */
   public Object input;
   public float floatResult;
   public float floatValue;
   public double doubleResult;
   /**
    * Written by opcodes 4 and 41. Each of them also nulls the object slot it read, so reading that
    * slot again yields null rather than the same reference.
    */
   public Object objectResult;
   public double doubleValue;
   /**
    * Pushed onto the long stack by opcode 128 and never assigned inside execute.
    */
   public long longValue;
   /**
    * Read by opcode 3 as the number of slots to drop and by opcode 6 as an int to push. A value
    * larger than the current depth drives stackTop negative, and the next indexed access then
    * throws ArrayIndexOutOfBoundsException.
    */
   public int delta;
   /**
    * Filled by opcode 118 from the long stack at readIndex. Like the other cursor reads, it
    * advances readIndex by one.
    */
   public long longResult;
   /**
    * Each typed array has twenty-two slots. The operand stack grows upward from index 0 and the
    * registers start at index 11, so an operand sequence deeper than eleven values writes over
    * register contents. Anything reaching index 22 throws ArrayIndexOutOfBoundsException.
    */
   private final int[] intStack = new int[22];
   /**
    * The opcodes address long registers 12, 13, 15 and 17. Long values share stackTop with the
    * other arrays, so a long and an int can sit at the same index. Opcodes 117, 364, 444 and 520
    * move a value between the two arrays in place.
    */
   private final long[] longStack = new long[22];
   private final float[] floatStack = new float[22];
   private final double[] doubleStack = new double[22];
   /**
    * The opcodes address object registers 11, 12, 13, 15 and 16. Object pops such as opcodes 2, 29
    * and 307 write null into the vacated slot so the array stops holding the reference. Int and
    * long slots are simply left with their old values.
    */
   private final Object[] objectStack = new Object[22];
   /**
    * Index of the next free slot, shared by all five arrays. A push writes at stackTop and then
    * increments it, and a pop decrements it first, so the current top value always sits at
    * stackTop - 1. Because it starts at 0, an opcode that reads stackTop - 1 before anything has
    * been pushed indexes -1 and throws.
    */
   private int stackTop;
   /**
    * Cursor for reading, in ascending order, the block of slots that opcode 3 has just dropped.
    * Opcodes 4, 19 and 118 each read at readIndex and then advance it by one, whichever array they
    * read. Its initial -1 makes those three opcodes throw ArrayIndexOutOfBoundsException if opcode
    * 3 has not run since construction.
    */
   private int readIndex;

   /**
    * Seeds object register 11 and long register 12, while the int registers start at zero as Java
    * array defaults. Here slot 12 holds a long, so opcode 127 reads the seeded value. Opcodes 5,
    * 306 and the others that read objectStack[12] see null until an opcode such as 2 or 452 stores
    * there.
    */
   public StackMachine(Object slot11, long slot12) {
      this.objectStack[11] = slot11;
      this.longStack[12] = slot12;
      this.stackTop = 0;
      this.readIndex = -1;
   }

   /**
    * Seeds object registers 11 and 12. Opcodes such as 1, 5, 23 and 306 push these registers, and
    * opcodes 2, 43 and 452 can replace register 12 during a run.
    */
   public StackMachine(Object slot11, Object slot12) {
      this.objectStack[11] = slot11;
      this.objectStack[12] = slot12;
      this.stackTop = 0;
      this.readIndex = -1;
   }

   /**
    * Seeds only object register 11, so object register 12 begins as null. Opcode 287 reads the
    * length of register 12 and would throw NullPointerException until an opcode such as 2 stores
    * an array there.
    */
   public StackMachine(Object slot11) {
      this.objectStack[11] = slot11;
      this.stackTop = 0;
      this.readIndex = -1;
   }

   /**
    * Seeds int registers 11 to 15 and leaves every object register null. Opcodes 597, 176, 585,
    * 152 and 588 push registers 11 to 15 in that order, and opcodes 175, 116 and 165 replace
    * registers 12 and 14.
    */
   public StackMachine(int slot11, int slot12, int slot13, int slot14, int slot15) {
      this.intStack[11] = slot11;
      this.intStack[12] = slot12;
      this.intStack[13] = slot13;
      this.intStack[14] = slot14;
      this.intStack[15] = slot15;
      this.stackTop = 0;
      this.readIndex = -1;
   }

   /** Runs one opcode; returns 0 when it was handled, otherwise the opcode itself. */
   public int execute(int opcode) {
      // stack pointer on entry; every handler runs once per call
      int top = this.stackTop;
      // Each case runs a short fused sequence of stack operations. Many cases stage a value at
      // index top or top+1 and then set stackTop explicitly, so a value left above the final
      // stackTop is not on the stack. A case that never assigns stackTop keeps the depth
      // unchanged, even when it writes past the top. The comments below give each case's net
      // effect as before and after lists, deepest value first.
      switch (opcode) {
         // Pushes object register 11 twice, raising the depth by two. The int and long slots at
         // those two indices keep whatever they held before.
         case 1:
            this.objectStack[this.stackTop++] = this.objectStack[11];
            this.objectStack[this.stackTop++] = this.objectStack[11];
            return 0;
         // Pops the top object into object register 12 and nulls the vacated stack slot. The value
         // register 12 held before is overwritten.
         case 2: {
            Object popped = this.objectStack[--this.stackTop];
            this.objectStack[this.stackTop] = null;
            this.objectStack[12] = popped;
            return 0;
         }
         // Drops delta slots and points readIndex at the lowest dropped slot. For example,
         // stackTop 5 and delta 2 give stackTop 3 and readIndex 3. A following opcode 19 then
         // reads intStack[3], and an opcode 4 after it reads objectStack[4].
         case 3:
            this.readIndex = this.stackTop -= this.delta;
            return 0;
         // Reads the object at readIndex, nulls that slot and advances the cursor. Right after
         // opcode 3 the slots it reads lie at or above stackTop, so the null write does not touch
         // live stack values.
         case 4:
            this.objectResult = this.objectStack[this.readIndex];
            this.objectStack[this.readIndex++] = null;
            return 0;
         case 5:
            this.objectStack[this.stackTop++] = this.objectStack[12];
            return 0;
         case 6:
            this.intStack[this.stackTop++] = this.delta;
            return 0;
         // Duplicates the top int by copying index top-1 into index top and then raising the
         // pointer past it. The object slot at the new index is not cleared.
         case 7:
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 8:
            this.intStack[this.stackTop++] = 74;
            return 0;
         // Binary int opcodes follow one pattern: decrement stackTop, then combine the value now
         // at stackTop - 1 with the value just above it. Here [6, 3] becomes [5].
         case 9:
            --this.stackTop;
            this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
            return 0;
         // Swaps the top two ints and then pushes 74, so [a, b] becomes [b, a, 74].
         case 10: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            this.intStack[top] = 74;
            return 0;
         }
         // Bitwise and of the top two ints, so [12, 10] becomes [8]. No other state is touched.
         case 11:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            return 0;
         case 12:
            this.intStack[this.stackTop++] = 1;
            return 0;
         // Java masks an int shift count to its low five bits. So [1, 33] becomes [2], not zero,
         // and a negative count also shifts by its low five bits.
         case 13:
            --this.stackTop;
            this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
            return 0;
         // Addition wraps on overflow without any error, so [Integer.MAX_VALUE, 1] becomes
         // [Integer.MIN_VALUE].
         case 14:
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         // Duplicates the top int and pushes -1 above the copy, so [x] becomes [x, x, -1].
         case 15:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = -1;
            return 0;
         // Ands the top two ints and moves the result beneath the value that was third from the
         // top. So [a, b, c] becomes [b & c, a], one slot shallower.
         case 16: {
            this.stackTop = top - 1;
            int value = this.intStack[top - 2] = this.intStack[top - 1] & this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            return 0;
         }
         // Replaces the top int with -1 and also writes -1 at index top. Because stackTop is not
         // changed, only the replaced top value is visible afterwards.
         case 17:
            this.intStack[top] = -1;
            this.intStack[top - 1] = -1;
            return 0;
         case 18:
            this.intStack[this.stackTop++] = 128;
            return 0;
         // Shares the cursor with opcodes 4 and 118. Interleaving these opcodes reads consecutive
         // slots from different typed arrays, each one index after the last.
         case 19:
            this.result = this.intStack[this.readIndex++];
            return 0;
         // Java's remainder takes the sign of the dividend, so [-7, 3] becomes [-1]. A zero
         // divisor throws ArithmeticException, and Integer.MIN_VALUE % -1 gives 0.
         case 20:
            --this.stackTop;
            this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
            return 0;
         // Pops an int and sets result to 0 if it was zero and to 1 otherwise. Opcode 52 performs
         // the same test with the two outcomes swapped.
         case 21:
            this.result = this.intStack[--this.stackTop] == 0 ? 0 : 1;
            return 0;
         // Pushes 2 and at once takes the remainder, leaving x % 2 in place of x. For a negative
         // odd x the result is -1, not 1.
         case 22:
            this.intStack[this.stackTop++] = 2;
            --this.stackTop;
            this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
            return 0;
         case 23:
            this.objectStack[this.stackTop++] = this.objectStack[11];
            return 0;
         // Duplicates the top object reference. The int at that index is not copied, so a later
         // int read of the new slot sees a stale value.
         case 24:
            this.stackTop = top + 1;
            this.objectStack[top] = this.objectStack[top - 1];
            return 0;
         // Pops an int directly into result, without the 0 and 1 mapping the test opcodes use.
         case 25:
            this.result = this.intStack[--this.stackTop];
            return 0;
         case 26:
            this.intStack[this.stackTop++] = 97;
            return 0;
         case 27:
            this.intStack[this.stackTop++] = 49;
            return 0;
         // Pushes 2 twice and reduces them with %, so the net effect is one pushed 0: [x] becomes
         // [x, 0].
         case 28:
            this.intStack[this.stackTop++] = 2;
            this.intStack[this.stackTop++] = 2;
            --this.stackTop;
            this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
            return 0;
         // Pops one slot and nulls its object reference. Any type can be dropped this way, since
         // int and long slots only need the pointer to move.
         case 29:
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            return 0;
         case 30:
            this.intStack[this.stackTop++] = 2;
            this.intStack[this.stackTop++] = 2;
            return 0;
         case 31:
            this.intStack[this.stackTop++] = 25;
            return 0;
         // Replaces x with x % 128. For example, -130 gives -2, because the remainder keeps the
         // sign of x.
         case 32:
            this.intStack[this.stackTop++] = 128;
            --this.stackTop;
            this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
            return 0;
         case 33:
            this.intStack[this.stackTop++] = 2;
            return 0;
         // Adds 67 to the top int and duplicates the sum, so [x] becomes [x + 67, x + 67]. The 67
         // staged at index top is overwritten by the copy. Opcodes 96, 264, 266, 325, 345, 354,
         // 429, 478 to 482, 493, 494, 507 and 535 have the same shape with other addends. Opcode
         // 473 reaches it by subtracting -62.
         case 34:
            this.intStack[top] = 67;
            this.intStack[top - 1] += 67;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 35:
            this.intStack[this.stackTop++] = 5;
            return 0;
         case 36:
            this.intStack[top] = 4;
            this.intStack[top - 1] *= 4;
            this.stackTop = top - 1;
            this.objectStack[top - 1] = null;
            return 0;
         case 37:
            this.intStack[this.stackTop++] = 0;
            return 0;
         // Pushes the caller-supplied input object, which may be null.
         case 38:
            this.objectStack[this.stackTop++] = this.input;
            return 0;
         // Pops an object, sets result to 0 if it was null and 1 otherwise, and nulls the slot.
         // Opcode 250 swaps the two outcomes.
         case 39:
            --this.stackTop;
            this.result = this.objectStack[this.stackTop] == null ? 0 : 1;
            this.objectStack[this.stackTop] = null;
            return 0;
         case 40:
            this.objectStack[this.stackTop++] = null;
            return 0;
         // Moves the top object into objectResult and nulls the slot. stackTop is not lowered, so
         // the slot still counts as part of the stack and now holds null.
         case 41:
            this.objectResult = this.objectStack[top - 1];
            this.objectStack[top - 1] = null;
            return 0;
         // Pushes object register 11 and then a null, raising the depth by two.
         case 42:
            this.objectStack[this.stackTop++] = this.objectStack[11];
            this.objectStack[this.stackTop++] = null;
            return 0;
         // Saves the top object in object register 12 and puts object register 11 in its place.
         // The top slot must be read before register 11 is copied over it. The null written in
         // between is replaced at once, and the depth is unchanged.
         case 43: {
            Object popped = this.objectStack[top - 1];
            this.objectStack[top - 1] = null;
            this.objectStack[12] = popped;
            this.objectStack[top - 1] = this.objectStack[11];
            return 0;
         }
         // Performs the same exchange as opcode 43 and then pushes null. So [o] becomes [register
         // 11, null], with o saved in object register 12.
         case 44: {
            Object popped = this.objectStack[top - 1];
            this.objectStack[top - 1] = null;
            this.objectStack[12] = popped;
            this.objectStack[top - 1] = this.objectStack[11];
            this.stackTop = top + 1;
            this.objectStack[top] = null;
            return 0;
         }
         case 45:
            this.intStack[this.stackTop++] = -33;
            return 0;
         // Subtracts and then decrements, so [a, b] becomes [a - b - 1]; for example, [10, 3]
         // gives [6]. The 1 written at index top-1 ends above the final stackTop and is discarded.
         case 46:
            this.intStack[top - 2] -= this.intStack[top - 1];
            this.intStack[top - 1] = 1;
            this.stackTop = top - 1;
            this.intStack[top - 2]--;
            return 0;
         case 47:
            this.intStack[this.stackTop++] = -1;
            return 0;
         // Duplicates the top pair of ints, so [a, b] becomes [a, b, a, b].
         case 48:
            this.stackTop = top + 2;
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = this.intStack[top - 2];
            return 0;
         // Xors the top two ints, puts the result beneath the two values under them, and drops the
         // copy left on top. So [w, x, y, z] becomes [y ^ z, w, x]. Opcodes 55 and 196 do the same
         // with & and <<. Opcodes 143, 107, 309 and 199 keep the top copy and give [v, w, x, v].
         case 49: {
            int value = this.intStack[top - 2] ^ this.intStack[top - 1];
            this.intStack[top - 2] = value;
            this.intStack[top - 1] = value;
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = value;
            this.stackTop = top - 1;
            this.objectStack[top - 1] = null;
            return 0;
         }
         // Turns [x, y] into [(x & y) << 1]. The pushed 1 is consumed as the shift count. Opcode
         // 80 is the same with | in place of &.
         case 50:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            this.intStack[this.stackTop++] = 1;
            --this.stackTop;
            this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
            return 0;
         // Duplicates the top int and pushes 128, so [x] becomes [x, x, 128].
         case 51:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 128;
            return 0;
         case 52:
            this.result = this.intStack[--this.stackTop] != 0 ? 0 : 1;
            return 0;
         // Pushes five values built from the top int, so [x] becomes [x, 41, x, 41, x, 41]. The
         // slots at top+4 and top+3 are copied from top+2 and top+1, so those two must be written
         // first. Opcode 185 has the same shape with 75.
         case 53:
            this.intStack[top] = 41;
            this.intStack[top + 2] = 41;
            this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 5;
            this.intStack[top + 4] = this.intStack[top + 2];
            this.intStack[top + 3] = this.intStack[top + 1];
            return 0;
         // Rotates the top three ints so the top moves to the bottom, drops the new top, and ors
         // the remaining pair. So [a, b, c] becomes [c, a | b]. Opcodes 75 and 193 end with ^ and
         // & instead of |.
         case 54: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.objectStack[top] = null;
            this.stackTop = top - 1;
            this.intStack[top - 2] |= this.intStack[top - 1];
            return 0;
         }
         case 55: {
            int value = this.intStack[top - 2] & this.intStack[top - 1];
            this.intStack[top - 2] = value;
            this.intStack[top - 1] = value;
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = value;
            this.stackTop = top - 1;
            this.objectStack[top - 1] = null;
            return 0;
         }
         // Turns [a, b] into [a, b, a & b]. A copy of b is staged at index top+1, which ends above
         // the new stackTop. Opcodes 189 and 335 do the same with | and ^.
         case 56: {
            this.intStack[top + 1] = this.intStack[top - 1];
            int value = this.intStack[top] = this.intStack[top - 2];
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top + 1] & value;
            return 0;
         }
         // Rotates the top three ints without changing the depth, so [a, b, c] becomes [c, a, b];
         // the copy at index top is scratch. Opcode 65 then swaps the top two, giving [c, b, a].
         // Opcode 81 instead negates the new top, giving [c, a, -b].
         case 57: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.objectStack[top] = null;
            return 0;
         }
         // Turns [a, b, c] into [s, s] with s = a + (b | c); for [1, 4, 2] the result is [7, 7].
         // Opcode 258 uses << in place of |.
         case 58: {
            int value = this.intStack[top - 2] |= this.intStack[top - 1];
            int sum = this.intStack[top - 3] += value;
            this.stackTop = top - 1;
            this.intStack[top - 2] = sum;
            return 0;
         }
         // Turns [a, b] into [v, a, b, v] with v = a ^ b. The pair is copied and combined, and the
         // result is also slipped beneath the original pair. Opcode 106 is the same with &.
         case 59: {
            this.intStack[top + 1] = this.intStack[top - 1];
            int value = (this.intStack[top] = this.intStack[top - 2]) ^ this.intStack[top + 1];
            this.intStack[top] = value;
            this.stackTop = top + 2;
            this.intStack[top + 1] = value;
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            return 0;
         }
         // Drops the top slot, then reduces the three ints below it, [w, x, y], to [w | (x & y)].
         // For [8, 6, 3] under the dropped slot the result is [10].
         case 60: {
            this.objectStack[top - 1] = null;
            int value = this.intStack[top - 3] = this.intStack[top - 2] & this.intStack[top - 3];
            this.stackTop = top - 3;
            this.intStack[top - 4] = value | this.intStack[top - 4];
            return 0;
         }
         // Doubles the top int by a one-bit left shift. Overflow discards the high bit, so
         // 0x40000000 becomes Integer.MIN_VALUE.
         case 61:
            this.intStack[this.stackTop++] = 1;
            --this.stackTop;
            this.intStack[this.stackTop - 1] <<= 1;
            return 0;
         // Copies the top int beneath the two values under it, so [a, b, c] becomes [c, a, b, c].
         // Opcode 272 has the same net effect.
         case 62: {
            this.stackTop = top + 1;
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            return 0;
         }
         // Swaps the top pair and then copies the new top beneath the value under it. So [a, b]
         // becomes [a, b, a]. Opcodes 373, 407, 424 and 561 do this and then push one more
         // constant.
         case 63: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            return 0;
         }
         // Pushes -50 and immediately masks with ~0x31, which equals -50, so the result is x &
         // -50. That clears the bits set in 0x31 and leaves the depth unchanged.
         case 64:
            this.intStack[this.stackTop++] = -50;
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= ~0x31;
            return 0;
         case 65: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.objectStack[top] = null;
            value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            return 0;
         }
         // Net effect is ~x, which equals x ^ -1. The pushed -1 is popped again without being
         // read.
         case 66:
            this.intStack[this.stackTop++] = -1;
            --this.stackTop;
            this.intStack[this.stackTop - 1] = ~this.intStack[this.stackTop - 1];
            return 0;
         case 67:
            --this.stackTop;
            this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
            return 0;
         case 68:
            --this.stackTop;
            this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
            return 0;
         // Turns [x] into [x, 91, x & 91]. The 91 written at index top+2 is the right operand and
         // ends above stackTop. Opcodes 73, 77, 256, 297, 303, 422, 430, 489, 532, 549 and 550
         // have this shape with other constants and with ^, & or |.
         case 69: {
            this.intStack[top] = 91;
            this.intStack[top + 2] = 91;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value & this.intStack[top + 2];
            return 0;
         }
         // Turns [a, b, c] into [a + (b | c)], two slots shallower.
         case 70:
            --this.stackTop;
            this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 71:
            this.intStack[this.stackTop++] = 55;
            return 0;
         case 72: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            return 0;
         }
         case 73: {
            this.intStack[top] = 55;
            this.intStack[top + 2] = 55;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value ^ this.intStack[top + 2];
            return 0;
         }
         // Turns [a, b, c] into [a, b | c, a | b | c] without changing the depth. Index top only
         // stages b | c for the final or. Opcode 257 ends with ^ instead, and opcode 150 uses &
         // for the first step and ^ for the second.
         case 74: {
            this.intStack[top] = this.intStack[top - 2] |= this.intStack[top - 1];
            int value = this.intStack[top - 1] = this.intStack[top - 3];
            this.intStack[top - 1] = this.intStack[top] | value;
            return 0;
         }
         case 75: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.objectStack[top] = null;
            this.stackTop = top - 1;
            this.intStack[top - 2] ^= this.intStack[top - 1];
            return 0;
         }
         // Turns [a, b] into [a - b, a - b, 128]. Opcodes 100, 111, 351, 509 and 580 follow the
         // same pattern, using +, - or * and a different pushed constant.
         case 76:
            this.intStack[top - 1] = this.intStack[top - 2] -= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = 128;
            return 0;
         case 77: {
            this.intStack[top] = 61;
            this.intStack[top + 2] = 61;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value & this.intStack[top + 2];
            return 0;
         }
         // Negates the top int and duplicates the pair, so [a, b] becomes [a, -b, a, -b]. Negating
         // Integer.MIN_VALUE leaves it unchanged.
         case 78: {
            int value = this.intStack[top - 1] = -this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value;
            this.intStack[top] = this.intStack[top - 2];
            return 0;
         }
         case 79:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         case 80:
            --this.stackTop;
            this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
            this.intStack[this.stackTop++] = 1;
            --this.stackTop;
            this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
            return 0;
         case 81: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.objectStack[top] = null;
            this.intStack[top - 1] = -this.intStack[top - 1];
            return 0;
         }
         // Turns [a, b, c] into [a - (b ^ c)]; for [10, 6, 3] the result is [5].
         case 82: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] ^ this.intStack[top - 2];
            this.stackTop = top - 2;
            this.intStack[top - 3] -= value;
            return 0;
         }
         // Turns [x] into [x, x % 128]. The 128 staged at index top+1 ends above stackTop, and the
         // remainder uses the literal directly.
         case 83:
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top + 1] = 128;
            this.stackTop = top + 1;
            this.intStack[top] %= 128;
            return 0;
         // Turns [x] into [x, x, 107]. Opcode 85 swaps the top pair before pushing 107.
         case 84:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 107;
            return 0;
         case 85: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            this.intStack[top] = 107;
            return 0;
         }
         case 86:
            this.intStack[this.stackTop++] = 18;
            return 0;
         case 87:
            this.intStack[this.stackTop++] = 30;
            return 0;
         case 88:
            this.intStack[this.stackTop++] = 59;
            return 0;
         case 89:
            this.intStack[this.stackTop++] = 42;
            return 0;
         case 90:
            this.intStack[this.stackTop++] = 33;
            return 0;
         case 91:
            this.intStack[this.stackTop++] = 63;
            return 0;
         case 92:
            this.intStack[this.stackTop++] = 70;
            return 0;
         case 93:
            this.intStack[this.stackTop++] = 12;
            return 0;
         case 94:
            this.intStack[this.stackTop++] = 6;
            return 0;
         case 95:
            --this.stackTop;
            this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            return 0;
         case 96:
            this.intStack[top] = 125;
            this.intStack[top - 1] += 125;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         // Pushes a constant and adds it at once, leaving x + 67 at the same depth. Opcodes 103,
         // 112, 241, 242, 320, 321, 323, 326 and many later cases use this push-then-combine idiom
         // with other constants.
         case 97:
            this.intStack[this.stackTop++] = 67;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 98:
            this.intStack[this.stackTop++] = 58;
            return 0;
         case 99:
            this.intStack[this.stackTop++] = 105;
            return 0;
         case 100:
            this.intStack[top - 1] = this.intStack[top - 2] += this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = 128;
            return 0;
         // Turns [a, b] into [a + b, a + b] without changing the depth.
         case 101: {
            int value = this.intStack[top - 2] += this.intStack[top - 1];
            this.intStack[top - 1] = value;
            return 0;
         }
         case 102:
            this.intStack[this.stackTop++] = 37;
            return 0;
         case 103:
            this.intStack[this.stackTop++] = 3;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 104:
            this.intStack[this.stackTop++] = 53;
            return 0;
         case 105:
            this.intStack[this.stackTop++] = 11;
            return 0;
         case 106: {
            this.intStack[top + 1] = this.intStack[top - 1];
            int value = (this.intStack[top] = this.intStack[top - 2]) & this.intStack[top + 1];
            this.intStack[top] = value;
            this.stackTop = top + 2;
            this.intStack[top + 1] = value;
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            return 0;
         }
         case 107: {
            int value = this.intStack[top - 2] | this.intStack[top - 1];
            this.intStack[top - 2] = value;
            this.intStack[top - 1] = value;
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = value;
            return 0;
         }
         // Drops the top slot, nulling its object reference, then ors the two ints below it. So
         // [a, b, dropped] becomes [a | b]. Opcodes 163 and 187 use & and ^.
         case 108:
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            --this.stackTop;
            this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
            return 0;
         // Turns [a, b] into [a | -b, 1] without changing the depth.
         case 109: {
            int value = this.intStack[top - 1] = -this.intStack[top - 1];
            this.intStack[top - 2] = value | this.intStack[top - 2];
            this.intStack[top - 1] = 1;
            return 0;
         }
         // Multiplication wraps without error, so [65536, 65536] becomes [0].
         case 110:
            --this.stackTop;
            this.intStack[this.stackTop - 1] *= this.intStack[this.stackTop];
            return 0;
         case 111:
            this.intStack[top - 1] = this.intStack[top - 2] -= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = 7576;
            return 0;
         case 112:
            this.intStack[this.stackTop++] = 4;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 113:
            this.intStack[this.stackTop++] = 4;
            return 0;
         case 114:
            this.intStack[this.stackTop++] = 52;
            return 0;
         // Resets the stack for a new run by nulling every object slot below stackTop, then leaves
         // input alone at slot 0. Int and long slots are not cleared, and readIndex is kept.
         // Object registers at index 11 and above are nulled only if stackTop had risen past them.
         case 115:
            for (int index = this.stackTop - 1; index >= 0; --index) {
               this.objectStack[index] = null;
            }

            this.stackTop = 1;
            this.objectStack[0] = this.input;
            return 0;
         // Pops an int into int register 14. Opcodes 146, 152, 379 and 604 push it back.
         case 116:
            --this.stackTop;
            this.intStack[14] = this.intStack[this.stackTop];
            return 0;
         // Widens the top int to long in place. Later long opcodes read the longStack slot at that
         // index, so the int copy is left behind.
         case 117:
            this.longStack[this.stackTop - 1] = (long)this.intStack[this.stackTop - 1];
            return 0;
         case 118:
            this.longResult = this.longStack[this.readIndex++];
            return 0;
         // Pops an object into object register 15. Opcodes 184 and 400 push it back.
         case 119: {
            Object popped = this.objectStack[--this.stackTop];
            this.objectStack[this.stackTop] = null;
            this.objectStack[15] = popped;
            return 0;
         }
         // Integer division truncates toward zero, so [-7, 2] gives [-3]. A zero divisor throws
         // ArithmeticException, and Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE.
         case 120:
            --this.stackTop;
            this.intStack[this.stackTop - 1] /= this.intStack[this.stackTop];
            return 0;
         // Replaces the top int with a new zero-filled byte array of that length, stored in the
         // object array at the same index. A negative length throws NegativeArraySizeException.
         case 121:
            this.objectStack[this.stackTop - 1] = new byte[this.intStack[this.stackTop - 1]];
            return 0;
         // Pops an object into object register 16, the register that opcodes 126, 140, 144, 178,
         // 219, 392 and 599 place back on the stack.
         case 122: {
            Object popped = this.objectStack[--this.stackTop];
            this.objectStack[this.stackTop] = null;
            this.objectStack[16] = popped;
            return 0;
         }
         // Zeroes int register 17. The write at index top is scratch, and stackTop does not move.
         case 123:
            this.intStack[top] = 0;
            this.intStack[17] = 0;
            return 0;
         case 124:
            this.intStack[this.stackTop++] = this.intStack[17];
            return 0;
         // Pops two ints, a below b, and sets result to 0 when a >= b and to 1 when a < b.
         case 125:
            this.stackTop = top - 2;
            this.result = this.intStack[top - 2] >= this.intStack[top - 1] ? 0 : 1;
            return 0;
         case 126:
            this.objectStack[this.stackTop++] = this.objectStack[16];
            return 0;
         case 127:
            this.longStack[this.stackTop++] = this.longStack[12];
            return 0;
         case 128:
            this.longStack[this.stackTop++] = this.longValue;
            return 0;
         // Multiplies by 8 through a shift, so [5] becomes [40]. Values above 2^28 overflow into
         // the sign bit.
         case 129:
            this.intStack[this.stackTop++] = 3;
            --this.stackTop;
            this.intStack[this.stackTop - 1] <<= 3;
            return 0;
         // Shifts the long below the top by the int on top. The count comes from intStack and the
         // value from longStack, and Java uses only the count's low six bits.
         case 130:
            --this.stackTop;
            this.longStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
            return 0;
         case 131:
            --this.stackTop;
            this.longStack[this.stackTop - 1] &= this.longStack[this.stackTop];
            return 0;
         case 132:
            this.intStack[this.stackTop++] = this.intStack[17];
            this.intStack[this.stackTop++] = 3;
            return 0;
         // Turns [l, a, b] into a single slot holding (int)(l >> (a << b)). The long at top-3 is
         // shifted arithmetically and written back to longStack, then narrowed into intStack at
         // the same index. With a = 1 and b = 3 the shift is 8.
         case 133: {
            int shift = this.intStack[top - 2] <<= this.intStack[top - 1];
            this.stackTop = top - 2;
            this.intStack[top - 3] = (int)(this.longStack[top - 3] >>= shift);
            return 0;
         }
         // Keeps the low eight bits of the top int as a signed byte, so 200 becomes -56 and 255
         // becomes -1.
         case 134:
            this.intStack[this.stackTop - 1] = (int)((byte)this.intStack[this.stackTop - 1]);
            return 0;
         // Stores into a byte array and then puts int register 17 in its place: [arr, i, v] sets
         // arr[i] to (byte) v and becomes [register 17]. stackTop is set first to top-3 and then
         // to top-2, so the depth falls by two. An index outside the array throws
         // ArrayIndexOutOfBoundsException.
         case 135: {
            this.stackTop = top - 3;
            Object popped = this.objectStack[top - 3];
            this.objectStack[top - 3] = null;
            ((byte[])popped)[this.intStack[top - 2]] = (byte)this.intStack[top - 1];
            this.stackTop = top - 2;
            this.intStack[top - 3] = this.intStack[17];
            return 0;
         }
         // Decrements the top int in place. The 1 written at index top is scratch.
         case 136:
            this.intStack[top] = 1;
            this.intStack[top - 1]--;
            return 0;
         case 137:
            this.intStack[this.stackTop++] = 72;
            return 0;
         case 138:
            --this.stackTop;
            this.intStack[17] = this.intStack[this.stackTop];
            return 0;
         case 139:
            this.intStack[this.stackTop++] = 255;
            return 0;
         // Pushes object register 16 and then int register 17. The result is an array and an index
         // in the order that the load opcode 141 reads them.
         case 140:
            this.objectStack[this.stackTop++] = this.objectStack[16];
            this.intStack[this.stackTop++] = this.intStack[17];
            return 0;
         // Replaces [arr, i] with arr[i], read as a sign-extended byte. The array reference is
         // nulled and the element takes the same index, so the depth falls by one.
         case 141: {
            this.stackTop = top - 1;
            Object popped = this.objectStack[top - 2];
            this.objectStack[top - 2] = null;
            this.intStack[top - 2] = ((byte[])popped)[this.intStack[top - 1]];
            return 0;
         }
         // Turns [a, b] into [a & b, -1].
         case 142:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            this.intStack[this.stackTop++] = -1;
            return 0;
         case 143: {
            int value = this.intStack[top - 2] ^ this.intStack[top - 1];
            this.intStack[top - 2] = value;
            this.intStack[top - 1] = value;
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = value;
            return 0;
         }
         // Moves the top int into int register 12 and reuses that index for object register 16.
         // The slot changes from an int to an array reference, and stackTop does not move.
         case 144:
            this.intStack[12] = this.intStack[top - 1];
            this.objectStack[top - 1] = this.objectStack[16];
            return 0;
         // Duplicates an array-and-index pair, so [arr, i] becomes [arr, i, arr, i]. The reference
         // is copied through objectStack and the index through intStack.
         case 145:
            this.stackTop = top + 2;
            this.intStack[top + 1] = this.intStack[top - 1];
            this.objectStack[top] = this.objectStack[top - 2];
            return 0;
         case 146:
            this.intStack[this.stackTop++] = 255;
            this.intStack[this.stackTop++] = this.intStack[14];
            return 0;
         // Turns [x] into [x, -1, x, -1].
         case 147:
            this.intStack[top] = -1;
            this.stackTop = top + 3;
            this.intStack[top + 2] = -1;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         // Turns [w, a, b] into [~b, w, a, ~b]. The complement replaces b, and a copy is also
         // slipped beneath the two values under it.
         case 148: {
            this.intStack[top] = -1;
            int value = ~this.intStack[top - 1];
            this.intStack[top - 1] = value;
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            return 0;
         }
         // Turns [a, b, c] into [a & (b | c)]; for [12, 2, 8] the result is [8].
         case 149: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] | this.intStack[top - 2];
            this.stackTop = top - 2;
            this.intStack[top - 3] = value & this.intStack[top - 3];
            return 0;
         }
         case 150: {
            this.intStack[top] = this.intStack[top - 2] &= this.intStack[top - 1];
            int value = this.intStack[top - 1] = this.intStack[top - 3];
            this.intStack[top - 1] = this.intStack[top] ^ value;
            return 0;
         }
         // Stores the low eight bits of b | c into a byte array: [arr, i, b, c] sets arr[i] and
         // removes all four slots.
         case 151: {
            int value = this.intStack[top - 1] | this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top - 4;
            Object popped = this.objectStack[top - 4];
            this.objectStack[top - 4] = null;
            ((byte[])popped)[this.intStack[top - 3]] = (byte)value;
            return 0;
         }
         case 152:
            this.intStack[this.stackTop++] = this.intStack[14];
            return 0;
         case 153:
            this.intStack[this.stackTop++] = 3;
            return 0;
         // Turns [a, b, c] into [a % (b << c)]; with [100, 3, 2] the divisor is 12 and the result
         // is 4. A shift that produces a zero divisor throws ArithmeticException.
         case 154: {
            int divisor = this.intStack[top - 2] <<= this.intStack[top - 1];
            this.stackTop = top - 2;
            this.intStack[top - 3] %= divisor;
            return 0;
         }
         // Turns [x] into [x << 3, x << 3].
         case 155:
            this.intStack[top] = 3;
            this.intStack[top - 1] <<= 3;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         // Turns [a, b] into [0, a] without changing the depth; b is discarded.
         case 156:
            this.intStack[top] = 0;
            this.intStack[top - 1] = 0;
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = 0;
            return 0;
         // Turns [a, b] into [-(a % b)]. A zero divisor throws ArithmeticException.
         case 157:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = -(this.intStack[this.stackTop - 1] % this.intStack[this.stackTop]);
            return 0;
         // Turns [a, b] into [b, a, b, 0].
         case 158: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 2;
            this.intStack[top + 1] = 0;
            return 0;
         }
         // Turns [a, b] into [a & ~b]; for [15, 5] the result is [10].
         case 159: {
            this.intStack[top] = -1;
            int value = this.intStack[top - 1] ^= 0xffffffff;
            this.stackTop = top - 1;
            this.intStack[top - 2] &= value;
            return 0;
         }
         // Turns [a, b] into [-(a | b), -1] without changing the depth.
         case 160:
            this.intStack[top - 2] = -(this.intStack[top - 2] |= this.intStack[top - 1]);
            this.intStack[top - 1] = -1;
            return 0;
         // Turns [w, a, b] into [a ^ b, w, -1] without changing the depth. Opcodes 215, 290, 468
         // and 567 have the same shape, using &, ^, | and & with 67, 77, 113 and 21 in place of
         // -1.
         case 161: {
            int value = this.intStack[top - 2] ^= this.intStack[top - 1];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.intStack[top - 1] = -1;
            return 0;
         }
         // Turns [a, b, c] into [a >>> (b + c)]. The shift fills with zeros, and its count is
         // masked to five bits.
         case 162: {
            int shift = this.intStack[top - 2] += this.intStack[top - 1];
            this.stackTop = top - 2;
            this.intStack[top - 3] >>>= shift;
            return 0;
         }
         case 163:
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            return 0;
         case 164:
            --this.stackTop;
            this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
            this.intStack[this.stackTop++] = this.intStack[12];
            return 0;
         // Multiplies the top pair and pops the product into int register 14. So [a, b] leaves the
         // stack and register 14 becomes a * b.
         case 165:
            --this.stackTop;
            this.intStack[this.stackTop - 1] *= this.intStack[this.stackTop];
            this.intStack[14] = this.intStack[--this.stackTop];
            return 0;
         case 166:
            this.intStack[this.stackTop++] = 113;
            return 0;
         // Turns [a, b] into [a, b, a, b, a ^ b], three slots deeper. Opcode 226 is the same with
         // &.
         case 167: {
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = this.intStack[top - 2];
            this.intStack[top + 3] = this.intStack[top + 1];
            int value = this.intStack[top + 2] = this.intStack[top];
            this.stackTop = top + 3;
            this.intStack[top + 2] = value ^ this.intStack[top + 3];
            return 0;
         }
         // Net effect is x ^ -112. The pushed constant is popped again, and the literal is used
         // directly.
         case 168:
            this.intStack[this.stackTop++] = -112;
            --this.stackTop;
            this.intStack[this.stackTop - 1] ^= -112;
            return 0;
         case 169: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            this.intStack[top] = -112;
            return 0;
         }
         case 170:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            this.intStack[this.stackTop++] = 1;
            return 0;
         // Shifts left and then negates twice. Two negations return the original int for every
         // value, Integer.MIN_VALUE included, so the result is just a << b.
         case 171:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] << this.intStack[this.stackTop];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Consumes [a, b] and sets int register 17 to a - b. Opcode 371 does the same with a + b.
         case 172:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] - this.intStack[this.stackTop];
            --this.stackTop;
            this.intStack[17] = this.intStack[this.stackTop];
            return 0;
         case 173:
            this.longStack[this.stackTop++] = 0L;
            return 0;
         // Copies the top long into long register 17 and zeroes the int slot at that index.
         // stackTop does not move, so the slot stays on the stack.
         case 174:
            this.longStack[17] = this.longStack[top - 1];
            this.intStack[top - 1] = 0;
            return 0;
         case 175:
            --this.stackTop;
            this.intStack[12] = this.intStack[this.stackTop];
            return 0;
         case 176:
            this.intStack[this.stackTop++] = this.intStack[12];
            return 0;
         case 177:
            this.longStack[this.stackTop++] = this.longStack[17];
            return 0;
         case 178:
            this.intStack[this.stackTop++] = 255;
            this.objectStack[this.stackTop++] = this.objectStack[16];
            return 0;
         // Replaces the array on top with its element at the index in int register 12, read as a
         // sign-extended byte. The index is staged at index top, which stays above stackTop.
         case 179: {
            int index = this.intStack[top] = this.intStack[12];
            Object popped = this.objectStack[top - 1];
            this.objectStack[top - 1] = null;
            this.intStack[top - 1] = ((byte[])popped)[index];
            return 0;
         }
         // Ands the top pair, widens the result into longStack at the same index, and pushes int
         // register 12 above it. Opcode 221 is the same with |.
         case 180:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            this.longStack[this.stackTop - 1] = (long)this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[12];
            return 0;
         // Consumes [l0, l1, s] and sets long register 17 to l0 | (l1 << s). With l0 = 0xFF, l1 =
         // 1 and s = 8, the register becomes 0x1FF.
         case 181: {
            long shifted = this.longStack[top - 2] <<= this.intStack[top - 1];
            this.longStack[top - 3] |= shifted;
            this.stackTop = top - 3;
            this.longStack[17] = this.longStack[top - 3];
            return 0;
         }
         case 182:
            this.intStack[this.stackTop++] = 72;
            --this.stackTop;
            this.intStack[this.stackTop - 1] -= 72;
            return 0;
         // Turns [a, b] into [b & 74, a]. The mask literal 0x4a equals the 74 staged at index top.
         // Opcode 210 is the same with 36, and opcode 487 uses ^ with 47.
         case 183: {
            this.intStack[top] = 74;
            int value = this.intStack[top - 1] = 0x4a & this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            return 0;
         }
         case 184:
            this.objectStack[this.stackTop++] = this.objectStack[15];
            return 0;
         case 185:
            this.intStack[top] = 75;
            this.intStack[top + 2] = 75;
            this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 5;
            this.intStack[top + 4] = this.intStack[top + 2];
            this.intStack[top + 3] = this.intStack[top + 1];
            return 0;
         // Turns [a, b, c] into [a | (b & c)].
         case 186:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            --this.stackTop;
            this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
            return 0;
         case 187:
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            --this.stackTop;
            this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
            return 0;
         // Turns [a, b] into [a - b, a - b] without changing the depth.
         case 188: {
            int value = this.intStack[top - 2] -= this.intStack[top - 1];
            this.intStack[top - 1] = value;
            return 0;
         }
         case 189: {
            this.intStack[top + 1] = this.intStack[top - 1];
            int value = this.intStack[top] = this.intStack[top - 2];
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top + 1] | value;
            return 0;
         }
         // Turns [w, a, b] into [b << 1, w, a, b << 1].
         case 190: {
            this.intStack[top] = 1;
            int value = this.intStack[top - 1] << 1;
            this.intStack[top - 1] = value;
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            return 0;
         }
         // Drops the top slot, then reduces [v, a, b] to [v - (a ^ b)]. Opcode 409 is the same
         // with | and +.
         case 191: {
            this.objectStack[top - 1] = null;
            int value = this.intStack[top - 3] = this.intStack[top - 2] ^ this.intStack[top - 3];
            this.stackTop = top - 3;
            this.intStack[top - 4] -= value;
            return 0;
         }
         case 192:
            this.intStack[this.stackTop++] = 61;
            return 0;
         case 193: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.objectStack[top] = null;
            this.stackTop = top - 1;
            this.intStack[top - 2] &= this.intStack[top - 1];
            return 0;
         }
         // Copies the top int beneath the value under it and masks the copy with ~0x3d, which
         // equals the -62 staged at index top+1. So [a, b] becomes [b, a, b & -62]. Opcodes 259,
         // 412 and 467 do the same with ~0x39 (-58), ~0x47 (-72) and ~0x71 (-114).
         case 194: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top + 1] = -62;
            this.stackTop = top + 1;
            this.intStack[top] &= ~0x3d;
            return 0;
         }
         // Turns [a, b, c] into [-(a | (b & c))].
         case 195: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] & this.intStack[top - 2];
            this.stackTop = top - 2;
            this.intStack[top - 3] = -(this.intStack[top - 3] = value | this.intStack[top - 3]);
            return 0;
         }
         case 196: {
            int value = this.intStack[top - 2] << this.intStack[top - 1];
            this.intStack[top - 2] = value;
            this.intStack[top - 1] = value;
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = value;
            this.stackTop = top - 1;
            this.objectStack[top - 1] = null;
            return 0;
         }
         case 197:
            this.intStack[this.stackTop++] = 57;
            return 0;
         // Turns [a, b] into [a, b, a | b, 1]. Opcode 200 gives [a, b, a & b, -1].
         case 198:
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = (this.intStack[top] = this.intStack[top - 2]) | this.intStack[top + 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 1;
            return 0;
         case 199: {
            int value = this.intStack[top - 2] << this.intStack[top - 1];
            this.intStack[top - 2] = value;
            this.intStack[top - 1] = value;
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = value;
            return 0;
         }
         case 200:
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = (this.intStack[top] = this.intStack[top - 2]) & this.intStack[top + 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = -1;
            return 0;
         // Turns [a, b, c] into [a - (b & c)]. Opcode 408 gives [a - (b | c)].
         case 201:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            --this.stackTop;
            this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
            return 0;
         // Turns [x] into [x, 79, x, 79]. The constant is written at indices top and top+2 and the
         // copy at top+1. Opcodes 207, 296, 348, 355, 404, 446, 460, 470, 491, 530, 533, 546, 560,
         // 571 and 573 repeat this shape with other constants.
         case 202:
            this.intStack[top] = 79;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 79;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         // Turns [a, b] into [b, a ^ 79]; the literal 0x4f is 79. Opcode 329 is the same with 9.
         case 203: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top] = 79;
            this.intStack[top - 1] ^= 0x4f;
            return 0;
         }
         // Turns [a, b] into [a, b, a | -b]. b itself survives because the negation is applied to
         // the copy staged at index top+1. Opcode 425 uses & instead of |.
         case 204: {
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = this.intStack[top - 2];
            int value = this.intStack[top + 1] = -this.intStack[top + 1];
            this.stackTop = top + 1;
            this.intStack[top] |= value;
            return 0;
         }
         // Turns [x] into [x | 53, 1]. Opcode 206 instead swaps the top pair and pushes 53.
         case 205:
            this.intStack[top] = 53;
            this.intStack[top - 1] = 0x35 | this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = 1;
            return 0;
         case 206: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            this.intStack[top] = 53;
            return 0;
         }
         case 207:
            this.intStack[top] = 19;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 19;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 208:
            --this.stackTop;
            this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
            this.intStack[this.stackTop++] = 1;
            return 0;
         case 209:
            this.intStack[this.stackTop++] = 19;
            return 0;
         case 210: {
            this.intStack[top] = 36;
            int value = this.intStack[top - 1] = 0x24 & this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            return 0;
         }
         case 211:
            this.intStack[this.stackTop++] = 36;
            return 0;
         case 212:
            this.intStack[top] = 0;
            this.intStack[top - 1] = this.intStack[top - 1];
            return 0;
         // Turns [x] into [x - 1, x - 1].
         case 213: {
            this.intStack[top] = 1;
            int value = --this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = value;
            return 0;
         }
         case 214:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 67;
            return 0;
         case 215: {
            int value = this.intStack[top - 2] &= this.intStack[top - 1];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.intStack[top - 1] = 67;
            return 0;
         }
         case 216:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 116;
            return 0;
         // Turns [w, a, b] into [a << b, w].
         case 217: {
            this.stackTop = top - 1;
            int value = this.intStack[top - 2] <<= this.intStack[top - 1];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            return 0;
         }
         case 218:
            this.intStack[this.stackTop++] = 116;
            return 0;
         // Pushes three slots of different types at once: long register 17 at index top, the int
         // 11621 at top+1 and object register 16 at top+2.
         case 219:
            this.longStack[top] = this.longStack[17];
            this.intStack[top + 1] = 11621;
            this.stackTop = top + 3;
            this.objectStack[top + 2] = this.objectStack[16];
            return 0;
         // Turns [w, arr] into [w, e, w, e], where e is arr at the index in int register 12, read
         // as a sign-extended byte. The load replaces the array, and the resulting pair is then
         // duplicated.
         case 220: {
            int index = this.intStack[top] = this.intStack[12];
            Object popped = this.objectStack[top - 1];
            this.objectStack[top - 1] = null;
            byte value = (byte)(this.intStack[top - 1] = ((byte[])popped)[index]);
            this.stackTop = top + 2;
            this.intStack[top + 1] = value;
            this.intStack[top] = this.intStack[top - 2];
            return 0;
         }
         case 221:
            --this.stackTop;
            this.intStack[this.stackTop - 1] |= this.intStack[this.stackTop];
            this.longStack[this.stackTop - 1] = (long)this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = this.intStack[12];
            return 0;
         // Turns [l, a, b] into the long l >> (a << b). The two int shift operands are consumed,
         // and the long result keeps its index.
         case 222: {
            int shift = this.intStack[top - 2] <<= this.intStack[top - 1];
            this.stackTop = top - 2;
            this.longStack[top - 3] >>= shift;
            return 0;
         }
         case 223:
            --this.stackTop;
            this.longStack[this.stackTop - 1] |= this.longStack[this.stackTop];
            return 0;
         case 224:
            --this.stackTop;
            this.longStack[17] = this.longStack[this.stackTop];
            return 0;
         case 225:
            this.intStack[this.stackTop++] = this.intStack[12];
            this.intStack[this.stackTop++] = 52;
            return 0;
         case 226: {
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = this.intStack[top - 2];
            this.intStack[top + 3] = this.intStack[top + 1];
            int value = this.intStack[top + 2] = this.intStack[top];
            this.stackTop = top + 3;
            this.intStack[top + 2] = value & this.intStack[top + 3];
            return 0;
         }
         case 227:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 63;
            return 0;
         // Turns [w, a, b] into [a ^ b, w]. Opcode 16 is the & form.
         case 228: {
            this.stackTop = top - 1;
            int value = this.intStack[top - 2] = this.intStack[top - 1] ^ this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            return 0;
         }
         case 229:
            this.intStack[this.stackTop++] = 63;
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            return 0;
         case 230:
            this.intStack[this.stackTop++] = 44;
            return 0;
         case 231:
            this.intStack[this.stackTop++] = 56;
            return 0;
         case 232:
            this.intStack[this.stackTop++] = 73;
            return 0;
         case 233:
            this.intStack[this.stackTop++] = 35;
            return 0;
         case 234:
            this.intStack[this.stackTop++] = 47;
            return 0;
         case 235:
            this.intStack[this.stackTop++] = 98;
            return 0;
         case 236:
            this.intStack[this.stackTop++] = 91;
            return 0;
         case 237:
            this.intStack[this.stackTop++] = 17;
            return 0;
         case 238:
            this.intStack[this.stackTop++] = 48;
            return 0;
         case 239:
            this.intStack[this.stackTop++] = 83;
            return 0;
         case 240:
            this.intStack[this.stackTop++] = 92;
            return 0;
         case 241:
            this.intStack[this.stackTop++] = 111;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 242:
            this.intStack[this.stackTop++] = 81;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 243:
            this.intStack[this.stackTop++] = 43;
            return 0;
         case 244:
            this.intStack[this.stackTop++] = 5;
            this.intStack[this.stackTop++] = 2;
            return 0;
         case 245:
            this.intStack[this.stackTop++] = 87;
            return 0;
         case 246:
            this.intStack[this.stackTop++] = 46;
            return 0;
         // Turns [a, b, c] into [a ^ (b & c)].
         case 247: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] & this.intStack[top - 2];
            this.stackTop = top - 2;
            this.intStack[top - 3] = value ^ this.intStack[top - 3];
            return 0;
         }
         case 248:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 7479;
            return 0;
         case 249:
            this.intStack[this.stackTop++] = 4;
            --this.stackTop;
            this.intStack[this.stackTop - 1] >>= 4;
            return 0;
         case 250:
            --this.stackTop;
            this.result = this.objectStack[this.stackTop] != null ? 0 : 1;
            this.objectStack[this.stackTop] = null;
            return 0;
         case 251:
            this.intStack[this.stackTop++] = -81;
            return 0;
         case 252:
            this.intStack[this.stackTop++] = -42;
            this.intStack[this.stackTop++] = -122;
            return 0;
         // Turns [a, b] into the long a + b at the index of a, followed by object register 12 at
         // the index of b. The depth stays the same while both slots change type.
         case 253: {
            int value = this.intStack[top - 2] += this.intStack[top - 1];
            this.longStack[top - 2] = value;
            this.objectStack[top - 1] = this.objectStack[12];
            return 0;
         }
         // Replaces a byte array with its length. The reference is nulled and the int takes the
         // same index; a null slot throws NullPointerException.
         case 254: {
            Object popped = this.objectStack[top - 1];
            this.objectStack[top - 1] = null;
            this.intStack[top - 1] = ((byte[])popped).length;
            return 0;
         }
         case 255:
            this.intStack[this.stackTop++] = 79;
            return 0;
         case 256: {
            this.intStack[top] = 79;
            this.intStack[top + 2] = 79;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value ^ this.intStack[top + 2];
            return 0;
         }
         case 257: {
            this.intStack[top] = this.intStack[top - 2] |= this.intStack[top - 1];
            int value = this.intStack[top - 1] = this.intStack[top - 3];
            this.intStack[top - 1] = this.intStack[top] ^ value;
            return 0;
         }
         case 258: {
            int value = this.intStack[top - 2] <<= this.intStack[top - 1];
            int sum = this.intStack[top - 3] += value;
            this.stackTop = top - 1;
            this.intStack[top - 2] = sum;
            return 0;
         }
         case 259: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top + 1] = -58;
            this.stackTop = top + 1;
            this.intStack[top] &= ~0x39;
            return 0;
         }
         // Turns [v, a, b, c] into [a | (b & c), v].
         case 260: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] & this.intStack[top - 2];
            this.stackTop = top - 2;
            int combined = this.intStack[top - 3] = value | this.intStack[top - 3];
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = combined;
            return 0;
         }
         case 261:
            this.intStack[this.stackTop++] = 57;
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            return 0;
         case 262:
            this.intStack[this.stackTop++] = 50;
            return 0;
         // Does nothing and reports success.
         case 263:
            return 0;
         case 264:
            this.intStack[top] = 83;
            this.intStack[top - 1] += 83;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 265:
            this.intStack[this.stackTop++] = 5;
            return 0;
         case 266:
            this.intStack[top] = 103;
            this.intStack[top - 1] += 103;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 267:
            this.intStack[this.stackTop++] = 77;
            return 0;
         // Moves the top object into object register 13 and puts int register 14 at that index.
         // The slot changes type without moving stackTop.
         case 268: {
            Object popped = this.objectStack[top - 1];
            this.objectStack[top - 1] = null;
            this.objectStack[13] = popped;
            this.intStack[top - 1] = this.intStack[14];
            return 0;
         }
         case 269:
            this.objectStack[this.stackTop++] = this.objectStack[13];
            return 0;
         // Pushes object register 13 and then null. Opcode 271 pushes register 13 twice, and
         // opcode 279 duplicates the top object before pushing register 13.
         case 270:
            this.objectStack[top] = this.objectStack[13];
            this.stackTop = top + 2;
            this.objectStack[top + 1] = null;
            return 0;
         case 271:
            this.objectStack[top] = this.objectStack[13];
            this.stackTop = top + 2;
            this.objectStack[top + 1] = this.objectStack[13];
            return 0;
         case 272: {
            this.stackTop = top + 1;
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            return 0;
         }
         // Turns [w, a, b] into [0, w, a, 0]. b is discarded, and a copy of 0 is slipped beneath
         // the two values below it.
         case 273:
            this.intStack[top] = 0;
            this.intStack[top - 1] = 0;
            this.stackTop = top + 1;
            this.intStack[top] = 0;
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = 0;
            return 0;
         // Nulls the object at index top-1 without lowering the depth, so [a, b, c] becomes [b, a,
         // -1].
         case 274: {
            this.objectStack[top - 1] = null;
            int value = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.intStack[top - 1] = -1;
            return 0;
         }
         // Turns [a, b, c] into [a & (b ^ c)].
         case 275:
            --this.stackTop;
            this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            return 0;
         // Turns [a, b] into [a, -b, a | -b]. Unlike opcode 204, the negated value replaces b.
         case 276: {
            int value = this.intStack[top - 1] = -this.intStack[top - 1];
            this.intStack[top + 1] = value;
            int other = this.intStack[top] = this.intStack[top - 2];
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top + 1] | other;
            return 0;
         }
         // Turns [a, b, c] into [a - (b ^ c), 0]. Opcode 461 leaves 1 instead of 0.
         case 277: {
            int value = this.intStack[top - 2] ^= this.intStack[top - 1];
            this.intStack[top - 3] -= value;
            this.stackTop = top - 1;
            this.intStack[top - 2] = 0;
            return 0;
         }
         case 278:
            --this.stackTop;
            this.longStack[this.stackTop - 1] += this.longStack[this.stackTop];
            return 0;
         case 279:
            this.objectStack[top] = this.objectStack[top - 1];
            this.stackTop = top + 2;
            this.objectStack[top + 1] = this.objectStack[13];
            return 0;
         // The two negations cancel, so [x] becomes [x, -1].
         case 280:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            this.intStack[this.stackTop++] = -1;
            return 0;
         // Turns [w, a, b] into [w, a ^ b, w, a ^ b]. Opcodes 310 and 386 build the same shape
         // with | and &, and opcode 403 with <<. Opcodes 382, 443 and 518 negate both copies of
         // -(a | b), -(a ^ b) and -(a << b). Opcode 413 negates only the top copy of a | b.
         case 281: {
            int value = this.intStack[top - 2] ^= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 3];
            return 0;
         }
         // Turns [a, b, c] into [a - (b ^ -c)].
         case 282: {
            int value = this.intStack[top - 1] = -this.intStack[top - 1];
            int mixed = this.intStack[top - 2] = value ^ this.intStack[top - 2];
            this.stackTop = top - 2;
            this.intStack[top - 3] -= mixed;
            return 0;
         }
         // Turns [x] into [x, -1]. The copy of x staged at index top is overwritten.
         case 283:
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top + 1] = -1;
            this.stackTop = top + 1;
            this.intStack[top] = -1;
            return 0;
         // Turns [a, b] into [b, ~a]; xor with 0xffffffff is a bitwise complement.
         case 284: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top] = -1;
            this.intStack[top - 1] = 0xffffffff ^ this.intStack[top - 1];
            return 0;
         }
         // Turns [a, b] into the long a - b at the index of a. The int difference is also left in
         // intStack at that index.
         case 285: {
            this.stackTop = top - 1;
            int value = this.intStack[top - 2] -= this.intStack[top - 1];
            this.longStack[top - 2] = value;
            return 0;
         }
         case 286:
            this.objectStack[top] = this.objectStack[12];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 0;
            return 0;
         // Pushes the length of the byte array in object register 12. The reference is staged in
         // objectStack at the new index and then cleared, so only the int remains. A null register
         // throws NullPointerException.
         case 287: {
            this.stackTop = top + 1;
            Object pushed = this.objectStack[top] = this.objectStack[12];
            this.objectStack[top] = null;
            this.intStack[top] = ((byte[])pushed).length;
            return 0;
         }
         // Subtracting -66 adds 66, so [x] becomes [x + 66, 1]. Opcodes 305, 544 and 548 do the
         // same with 56, 53 and 75.
         case 288:
            this.intStack[top] = -66;
            this.intStack[top - 1] -= -66;
            this.stackTop = top + 1;
            this.intStack[top] = 1;
            return 0;
         case 289:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 77;
            return 0;
         case 290: {
            int value = this.intStack[top - 2] ^= this.intStack[top - 1];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.intStack[top - 1] = 77;
            return 0;
         }
         // Turns [a, b] into [a ^ -b]. Opcodes 292, 469 and 454 first drop a top slot and then
         // combine with the negated value using &, | and ^.
         case 291:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
            return 0;
         case 292:
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] & this.intStack[this.stackTop];
            return 0;
         // Turns [a, b, c] into [a + (b << c)].
         case 293:
            --this.stackTop;
            this.intStack[this.stackTop - 1] <<= this.intStack[this.stackTop];
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         // Turns [a, b, c] into [a | (b & c), 1].
         case 294: {
            int value = this.intStack[top - 2] &= this.intStack[top - 1];
            this.intStack[top - 3] = value | this.intStack[top - 3];
            this.stackTop = top - 1;
            this.intStack[top - 2] = 1;
            return 0;
         }
         case 295:
            this.intStack[top - 1] = -this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = -1;
            return 0;
         case 296:
            this.intStack[top] = 41;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 41;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 297: {
            this.intStack[top] = 41;
            this.intStack[top + 2] = 41;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value & this.intStack[top + 2];
            return 0;
         }
         // Turns [v, a, b, c] into [v - (a & (b | c))].
         case 298: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] | this.intStack[top - 2];
            int masked = this.intStack[top - 3] = value & this.intStack[top - 3];
            this.stackTop = top - 3;
            this.intStack[top - 4] -= masked;
            return 0;
         }
         case 299:
            this.intStack[this.stackTop++] = 9;
            return 0;
         // Nulls the object at index top-1 without moving stackTop, then turns [w, a, x] into [w,
         // a, a ^ w].
         case 300: {
            this.objectStack[top - 1] = null;
            this.intStack[top] = this.intStack[top - 2];
            int value = this.intStack[top - 1] = this.intStack[top - 3];
            this.intStack[top - 1] = this.intStack[top] ^ value;
            return 0;
         }
         // Turns [a, b] into [a, -b, a, b]. The second negation, applied to the copy at index
         // top+1, restores b.
         case 301: {
            int value = this.intStack[top - 1] = -this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value;
            this.intStack[top] = this.intStack[top - 2];
            this.intStack[top + 1] = -this.intStack[top + 1];
            return 0;
         }
         case 302:
            this.intStack[this.stackTop++] = 117;
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            return 0;
         case 303: {
            this.intStack[top] = 117;
            this.intStack[top + 2] = 117;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value ^ this.intStack[top + 2];
            return 0;
         }
         // Turns [v, a, b, c] into [v, s, v, s] with s = a | (b & c), keeping the depth unchanged.
         case 304: {
            int value = this.intStack[top - 2] &= this.intStack[top - 1];
            int combined = this.intStack[top - 3] = value | this.intStack[top - 3];
            this.intStack[top - 1] = combined;
            this.intStack[top - 2] = this.intStack[top - 4];
            return 0;
         }
         case 305:
            this.intStack[top] = -56;
            this.intStack[top - 1] -= -56;
            this.stackTop = top + 1;
            this.intStack[top] = 1;
            return 0;
         case 306:
            this.objectStack[this.stackTop++] = this.objectStack[11];
            this.objectStack[this.stackTop++] = this.objectStack[12];
            return 0;
         case 307: {
            Object popped = this.objectStack[--this.stackTop];
            this.objectStack[this.stackTop] = null;
            this.objectStack[13] = popped;
            return 0;
         }
         case 308:
            this.intStack[this.stackTop++] = 15;
            return 0;
         case 309: {
            int value = this.intStack[top - 2] & this.intStack[top - 1];
            this.intStack[top - 2] = value;
            this.intStack[top - 1] = value;
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = value;
            return 0;
         }
         case 310: {
            int value = this.intStack[top - 2] |= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 3];
            return 0;
         }
         case 311:
            this.intStack[this.stackTop++] = 0;
            return 0;
         case 312:
            this.intStack[this.stackTop++] = 71;
            return 0;
         case 313:
            this.intStack[this.stackTop++] = 54;
            return 0;
         case 314:
            this.intStack[this.stackTop++] = 23;
            return 0;
         case 315:
            this.intStack[this.stackTop++] = 26;
            return 0;
         case 316:
            this.intStack[this.stackTop++] = 21;
            return 0;
         case 317:
            this.intStack[this.stackTop++] = 45;
            return 0;
         case 318:
            this.intStack[this.stackTop++] = 68;
            return 0;
         case 319:
            this.intStack[this.stackTop++] = 107;
            return 0;
         case 320:
            this.intStack[this.stackTop++] = 121;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 321:
            this.intStack[this.stackTop++] = 89;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 322:
            this.intStack[this.stackTop++] = 75;
            return 0;
         case 323:
            this.intStack[this.stackTop++] = 49;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 324:
            this.intStack[this.stackTop++] = 78;
            return 0;
         case 325:
            this.intStack[top] = 109;
            this.intStack[top - 1] += 109;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 326:
            this.intStack[this.stackTop++] = 53;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         // Pushes 7 by staging 4 and 3 and then adding the literal 3 to the staged 4; the slot at
         // index top+1 ends above stackTop.
         case 327:
            this.intStack[top] = 4;
            this.intStack[top + 1] = 3;
            this.stackTop = top + 1;
            this.intStack[top] += 3;
            return 0;
         case 328:
            this.intStack[this.stackTop++] = 82;
            return 0;
         case 329: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top] = 9;
            this.intStack[top - 1] ^= 9;
            return 0;
         }
         // Adds 66 to the top int in place without changing the depth.
         case 330:
            this.intStack[top] = -66;
            this.intStack[top - 1] -= -66;
            return 0;
         case 331:
            this.intStack[top] = 0;
            this.intStack[top - 1] = this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = 1;
            return 0;
         case 332:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 4;
            return 0;
         case 333:
            this.intStack[this.stackTop++] = 4;
            return 0;
         case 334:
            this.intStack[top - 2] += this.intStack[top - 1];
            this.intStack[top - 1] = -1;
            return 0;
         case 335: {
            this.intStack[top + 1] = this.intStack[top - 1];
            int value = this.intStack[top] = this.intStack[top - 2];
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top + 1] ^ value;
            return 0;
         }
         case 336:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 64;
            return 0;
         case 337: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            this.intStack[top] = 64;
            return 0;
         }
         case 338: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            this.intStack[top] = -1;
            return 0;
         }
         // Nulls the object at index top-1, then turns [w, a, b] into [w, a, w, a]; b is
         // overwritten by a copy of w.
         case 339:
            this.objectStack[top - 1] = null;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 2];
            this.intStack[top - 1] = this.intStack[top - 3];
            return 0;
         case 340:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] | this.intStack[this.stackTop];
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         // Turns [a, b, c] into [d, d] with d = a - (b ^ c).
         case 341: {
            int value = this.intStack[top - 2] ^= this.intStack[top - 1];
            int difference = this.intStack[top - 3] -= value;
            this.stackTop = top - 1;
            this.intStack[top - 2] = difference;
            return 0;
         }
         // Drops the top slot and turns the pair [a, b] below it into [a & b, 1]. Opcode 579
         // leaves 0 instead of 1.
         case 342:
            this.objectStack[top - 1] = null;
            this.intStack[top - 3] &= this.intStack[top - 2];
            this.stackTop = top - 1;
            this.intStack[top - 2] = 1;
            return 0;
         // Turns [a, b] into [~(a << b)]. Opcode 369 gives [~(a & b)].
         case 343:
            this.intStack[top - 2] <<= this.intStack[top - 1];
            this.intStack[top - 1] = -1;
            this.stackTop = top - 1;
            this.intStack[top - 2] ^= 0xffffffff;
            return 0;
         case 344:
            this.intStack[this.stackTop++] = 89;
            return 0;
         case 345:
            this.intStack[top] = 13;
            this.intStack[top - 1] += 13;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 346:
            this.intStack[this.stackTop++] = 59;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 347:
            this.intStack[this.stackTop++] = 23;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 348:
            this.intStack[top] = 95;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 95;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         // Turns [a, b] into [(a & b) >> 1]. The arithmetic shift keeps the sign bit.
         case 349:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            this.intStack[this.stackTop++] = 1;
            --this.stackTop;
            this.intStack[this.stackTop - 1] >>= 1;
            return 0;
         // Turns [a, b] into [a + b]. The -1 at index top is scratch.
         case 350: {
            this.intStack[top] = -1;
            int value = this.intStack[top - 1] = this.intStack[top - 1];
            this.stackTop = top - 1;
            this.intStack[top - 2] += value;
            return 0;
         }
         case 351:
            this.intStack[top - 1] = this.intStack[top - 2] *= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = 24083;
            return 0;
         case 352:
            this.intStack[this.stackTop++] = 39;
            return 0;
         case 353:
            this.intStack[this.stackTop++] = 63;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 354:
            this.intStack[top] = 11;
            this.intStack[top - 1] += 11;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 355:
            this.intStack[top] = 18;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 18;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         // Turns [a, b] into [a | b, 0]. Opcodes 399 and 415 give [a - b, 0] and [a - b, 1], and
         // opcode 334 gives [a + b, -1].
         case 356:
            this.intStack[top - 2] |= this.intStack[top - 1];
            this.intStack[top - 1] = 0;
            return 0;
         // Turns [a, b, c] into [c, a, b, a, b]: a three-slot rotation followed by duplicating the
         // new top pair, two slots deeper.
         case 357: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.objectStack[top] = null;
            this.stackTop = top + 2;
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = this.intStack[top - 2];
            return 0;
         }
         // Turns [w, a, b] into [-1, w, a, -1].
         case 358:
            this.intStack[top] = -1;
            this.intStack[top - 1] = -1;
            this.stackTop = top + 1;
            this.intStack[top] = -1;
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = -1;
            return 0;
         // Turns [a, b, c] into [a ^ b ^ c].
         case 359: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] ^ this.intStack[top - 2];
            this.stackTop = top - 2;
            this.intStack[top - 3] = value ^ this.intStack[top - 3];
            return 0;
         }
         case 360:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 27972;
            return 0;
         // Consumes [a, b] and stores a new byte array of length a / b in object register 16. With
         // [10, 4] the array has 2 elements. A zero b throws ArithmeticException, and a negative
         // quotient throws NegativeArraySizeException.
         case 361: {
            this.stackTop = top - 1;
            int length = this.intStack[top - 2] /= this.intStack[top - 1];
            this.objectStack[top - 2] = new byte[length];
            this.stackTop = top - 2;
            Object popped = this.objectStack[top - 2];
            this.objectStack[top - 2] = null;
            this.objectStack[16] = popped;
            return 0;
         }
         // Turns [l0, l1, s] into the long l0 & (l1 << s).
         case 362: {
            long shifted = this.longStack[top - 2] <<= this.intStack[top - 1];
            this.stackTop = top - 2;
            this.longStack[top - 3] = shifted & this.longStack[top - 3];
            return 0;
         }
         case 363:
            --this.stackTop;
            this.longStack[this.stackTop - 1] = this.longStack[this.stackTop - 1] >> this.intStack[this.stackTop];
            return 0;
         // Narrows the top long to int in place, keeping its low 32 bits.
         case 364:
            this.intStack[this.stackTop - 1] = (int)this.longStack[this.stackTop - 1];
            return 0;
         // Consumes [arr, i, v] and sets arr[i] to the low eight bits of v. Opcode 135 is this
         // store followed by a push of int register 17.
         case 365: {
            this.stackTop = top - 3;
            Object popped = this.objectStack[top - 3];
            this.objectStack[top - 3] = null;
            ((byte[])popped)[this.intStack[top - 2]] = (byte)this.intStack[top - 1];
            return 0;
         }
         case 366:
            this.intStack[this.stackTop++] = this.intStack[17];
            this.intStack[this.stackTop++] = 112;
            return 0;
         case 367:
            this.intStack[this.stackTop++] = -111;
            return 0;
         // Turns [a, b] into [b, a, -111, a, -111].
         case 368: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top] = -111;
            this.stackTop = top + 3;
            this.intStack[top + 2] = -111;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         }
         case 369:
            this.intStack[top - 2] &= this.intStack[top - 1];
            this.intStack[top - 1] = -1;
            this.stackTop = top - 1;
            this.intStack[top - 2] ^= 0xffffffff;
            return 0;
         case 370:
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            return 0;
         case 371:
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            this.intStack[17] = this.intStack[--this.stackTop];
            return 0;
         // Turns [m, arr, i] into [m & arr[i]], with the element read as a signed byte. A mask of
         // 255 therefore yields 0 to 255: an element of -1 gives 255.
         case 372: {
            this.stackTop = top - 1;
            Object popped = this.objectStack[top - 2];
            this.objectStack[top - 2] = null;
            byte value = (byte)(this.intStack[top - 2] = ((byte[])popped)[this.intStack[top - 1]]);
            this.stackTop = top - 2;
            this.intStack[top - 3] = value & this.intStack[top - 3];
            return 0;
         }
         case 373: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 2;
            this.intStack[top + 1] = 0;
            return 0;
         }
         // Turns [arr, i] into [arr[i], 255, int register 14], one slot deeper.
         case 374: {
            this.stackTop = top - 1;
            Object popped = this.objectStack[top - 2];
            this.objectStack[top - 2] = null;
            this.intStack[top - 2] = ((byte[])popped)[this.intStack[top - 1]];
            this.intStack[top - 1] = 255;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[14];
            return 0;
         }
         // Turns [a, b] into [(byte)(a & b)]; with [0x1FF, 0xFF] the result is -1.
         case 375:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            this.intStack[this.stackTop - 1] = (byte)this.intStack[this.stackTop - 1];
            return 0;
         case 376:
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = this.intStack[top - 2];
            this.stackTop = top + 3;
            this.intStack[top + 2] = -1;
            return 0;
         case 377:
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            return 0;
         // Turns [a, b, c] into [(byte)(a | (b & c))].
         case 378: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] & this.intStack[top - 2];
            this.stackTop = top - 2;
            this.intStack[top - 3] = (byte)(this.intStack[top - 3] = value | this.intStack[top - 3]);
            return 0;
         }
         case 379:
            this.intStack[this.stackTop++] = this.intStack[14];
            this.intStack[this.stackTop++] = this.intStack[17];
            return 0;
         // Turns [a, b, c] into [a << (b % c)]. A zero c throws ArithmeticException.
         case 380: {
            this.stackTop = top - 1;
            int shift = this.intStack[top - 2] %= this.intStack[top - 1];
            this.stackTop = top - 2;
            this.intStack[top - 3] <<= shift;
            return 0;
         }
         // Turns [a, b] into [a << b, a << b, -1].
         case 381:
            this.intStack[top - 1] = this.intStack[top - 2] <<= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = -1;
            return 0;
         case 382: {
            int value = this.intStack[top - 2] = -(this.intStack[top - 2] |= this.intStack[top - 1]);
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 3];
            return 0;
         }
         // Turns [a, b] into [a % (b << 3)]; with [100, 2] the divisor is 16 and the result is 4.
         case 383: {
            this.intStack[top] = 3;
            int divisor = this.intStack[top - 1] <<= 3;
            this.stackTop = top - 1;
            this.intStack[top - 2] %= divisor;
            return 0;
         }
         // Turns [v, a, b, c] into [v, s, v, s] with s = a >>> (b - c).
         case 384: {
            int shift = this.intStack[top - 2] -= this.intStack[top - 1];
            int shifted = this.intStack[top - 3] >>>= shift;
            this.intStack[top - 1] = shifted;
            this.intStack[top - 2] = this.intStack[top - 4];
            return 0;
         }
         // Turns [u, v, a, b, c] into [s, u, v, s] with s = a | (b & c). Opcode 517 uses s = a &
         // (b | c).
         case 385: {
            int value = this.intStack[top - 2] &= this.intStack[top - 1];
            int combined = value | this.intStack[top - 3];
            this.intStack[top - 3] = combined;
            this.stackTop = top - 1;
            this.intStack[top - 2] = combined;
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = this.intStack[top - 5];
            this.intStack[top - 5] = combined;
            return 0;
         }
         case 386: {
            int value = this.intStack[top - 2] &= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 3];
            return 0;
         }
         // Pops the top int and stores its product with int register 12 in int register 14.
         // Register 12 is staged at index top only as the multiplier.
         case 387: {
            int factor = this.intStack[top] = this.intStack[12];
            this.intStack[top - 1] *= factor;
            this.stackTop = top - 1;
            this.intStack[14] = this.intStack[top - 1];
            return 0;
         }
         case 388:
            this.intStack[this.stackTop++] = this.intStack[17];
            this.intStack[this.stackTop++] = -2;
            return 0;
         // Zeroes long register 17, and opcode 390 zeroes int register 12. Both leave stackTop
         // unchanged.
         case 389:
            this.longStack[top] = 0L;
            this.longStack[17] = 0L;
            return 0;
         case 390:
            this.intStack[top] = 0;
            this.intStack[12] = 0;
            return 0;
         // Pushes long register 17 and then the int 255, two slots deeper.
         case 391:
            this.longStack[top] = this.longStack[17];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 255;
            return 0;
         case 392:
            this.objectStack[top] = this.objectStack[16];
            this.stackTop = top + 2;
            this.intStack[top + 1] = this.intStack[12];
            return 0;
         // Turns [m, arr, i] into the long m & arr[i], with the byte sign-extended before the and.
         // The int slot at that index also keeps the masked value.
         case 393: {
            this.stackTop = top - 1;
            Object popped = this.objectStack[top - 2];
            this.objectStack[top - 2] = null;
            byte value = (byte)(this.intStack[top - 2] = ((byte[])popped)[this.intStack[top - 1]]);
            this.stackTop = top - 2;
            int masked = this.intStack[top - 3] = value & this.intStack[top - 3];
            this.longStack[top - 3] = masked;
            return 0;
         }
         // Turns [l, a, b] into the long l << (a << b).
         case 394: {
            int shift = this.intStack[top - 2] <<= this.intStack[top - 1];
            this.stackTop = top - 2;
            this.longStack[top - 3] <<= shift;
            return 0;
         }
         // Consumes [l0, l1] and sets long register 17 to l0 | l1.
         case 395:
            this.longStack[top - 2] |= this.longStack[top - 1];
            this.stackTop = top - 2;
            this.longStack[17] = this.longStack[top - 2];
            return 0;
         case 396:
            this.intStack[this.stackTop++] = this.intStack[12];
            this.intStack[this.stackTop++] = -106;
            return 0;
         // Turns [a, b] into [a, b, b, a].
         case 397: {
            this.stackTop = top + 2;
            this.intStack[top + 1] = this.intStack[top - 1];
            int value = this.intStack[top] = this.intStack[top - 2];
            int other = this.intStack[top + 1];
            this.intStack[top + 1] = value;
            this.intStack[top] = other;
            return 0;
         }
         case 398:
            this.intStack[this.stackTop++] = -108;
            return 0;
         case 399:
            this.intStack[top - 2] -= this.intStack[top - 1];
            this.intStack[top - 1] = 0;
            return 0;
         // Pushes object register 15, a long 0 and long register 17 as three slots.
         case 400:
            this.objectStack[top] = this.objectStack[15];
            this.longStack[top + 1] = 0L;
            this.stackTop = top + 3;
            this.longStack[top + 2] = this.longStack[17];
            return 0;
         case 401:
            this.intStack[this.stackTop++] = 19;
            --this.stackTop;
            this.intStack[this.stackTop - 1] &= this.intStack[this.stackTop];
            return 0;
         case 402:
            this.intStack[this.stackTop++] = 45;
            --this.stackTop;
            this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
            return 0;
         case 403: {
            int value = this.intStack[top - 2] <<= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 3];
            return 0;
         }
         case 404:
            this.intStack[top] = 9;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 9;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         // Subtracting -121 adds 121 to the top int.
         case 405:
            this.intStack[this.stackTop++] = -121;
            --this.stackTop;
            this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
            return 0;
         case 406: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            this.intStack[top] = 1;
            return 0;
         }
         case 407: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 2;
            this.intStack[top + 1] = -2;
            return 0;
         }
         case 408:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] | this.intStack[this.stackTop];
            --this.stackTop;
            this.intStack[this.stackTop - 1] -= this.intStack[this.stackTop];
            return 0;
         case 409: {
            this.objectStack[top - 1] = null;
            int value = this.intStack[top - 3] = this.intStack[top - 2] | this.intStack[top - 3];
            this.stackTop = top - 3;
            this.intStack[top - 4] += value;
            return 0;
         }
         case 410:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 71;
            return 0;
         // Turns [x] into [71, x], inserting the constant beneath the top.
         case 411:
            this.stackTop = top + 1;
            this.intStack[top] = 71;
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = 71;
            return 0;
         case 412: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top + 1] = -72;
            this.stackTop = top + 1;
            this.intStack[top] &= ~0x47;
            return 0;
         }
         case 413: {
            int value = this.intStack[top - 2] |= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 3];
            this.intStack[top] = -this.intStack[top];
            return 0;
         }
         case 414:
            this.intStack[this.stackTop++] = -124;
            return 0;
         case 415:
            this.intStack[top - 2] -= this.intStack[top - 1];
            this.intStack[top - 1] = 1;
            return 0;
         case 416:
            this.intStack[this.stackTop++] = 115;
            return 0;
         case 417:
            this.intStack[this.stackTop++] = 2;
            return 0;
         case 418:
            this.intStack[this.stackTop++] = 96;
            return 0;
         case 419:
            this.intStack[this.stackTop++] = 2;
            --this.stackTop;
            this.intStack[this.stackTop - 1] %= this.intStack[this.stackTop];
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            return 0;
         case 420:
            this.intStack[this.stackTop++] = 104;
            return 0;
         case 421:
            this.intStack[this.stackTop++] = 55;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 422: {
            this.intStack[top] = 6;
            this.intStack[top + 2] = 6;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value | this.intStack[top + 2];
            return 0;
         }
         // Turns [w, a, b] into [a >> b, w, 16].
         case 423: {
            int value = this.intStack[top - 2] >>= this.intStack[top - 1];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.intStack[top - 1] = 16;
            return 0;
         }
         case 424: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 2;
            this.intStack[top + 1] = 116;
            return 0;
         }
         case 425: {
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = this.intStack[top - 2];
            int value = this.intStack[top + 1] = -this.intStack[top + 1];
            this.stackTop = top + 1;
            this.intStack[top] &= value;
            return 0;
         }
         case 426:
            this.intStack[top - 2] |= this.intStack[top - 1];
            this.intStack[top - 1] = 1;
            this.stackTop = top - 1;
            this.intStack[top - 2]++;
            return 0;
         // Divides the top int by 27199, truncating toward zero.
         case 427:
            this.intStack[this.stackTop++] = 27199;
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] / this.intStack[this.stackTop];
            return 0;
         case 428:
            this.intStack[this.stackTop++] = 13;
            return 0;
         case 429:
            this.intStack[top] = 81;
            this.intStack[top - 1] += 81;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 430: {
            this.intStack[top] = 91;
            this.intStack[top + 2] = 91;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value | this.intStack[top + 2];
            return 0;
         }
         case 431:
            this.intStack[this.stackTop++] = 22541;
            return 0;
         case 432:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] >>> this.intStack[this.stackTop];
            return 0;
         case 433:
            this.intStack[this.stackTop++] = 83;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 434:
            this.intStack[this.stackTop++] = 41;
            return 0;
         case 435:
            this.intStack[this.stackTop++] = 4;
            this.intStack[this.stackTop++] = 4;
            return 0;
         case 436:
            this.intStack[this.stackTop++] = 123;
            return 0;
         // Turns [a, b] into [a / b, a / b]. The pointer drops to top-1 and returns to top, so the
         // depth is unchanged.
         case 437: {
            this.stackTop = top - 1;
            int value = this.intStack[top - 2] /= this.intStack[top - 1];
            this.stackTop = top;
            this.intStack[top - 1] = value;
            return 0;
         }
         case 438:
            this.intStack[this.stackTop++] = 1439;
            return 0;
         case 439:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] >> this.intStack[this.stackTop];
            return 0;
         case 440:
            this.intStack[this.stackTop++] = 29;
            return 0;
         case 441:
            this.intStack[this.stackTop++] = 70;
            this.intStack[this.stackTop++] = -42;
            return 0;
         case 442:
            this.intStack[this.stackTop++] = 100;
            return 0;
         case 443: {
            int value = this.intStack[top - 2] = -(this.intStack[top - 2] ^= this.intStack[top - 1]);
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 3];
            return 0;
         }
         // Widens the top int to long in place and pushes object register 12 above it.
         case 444:
            this.longStack[this.stackTop - 1] = (long)this.intStack[this.stackTop - 1];
            this.objectStack[this.stackTop++] = this.objectStack[12];
            return 0;
         case 445:
            this.intStack[this.stackTop++] = 0;
            this.intStack[this.stackTop++] = 3;
            return 0;
         case 446:
            this.intStack[top] = 113;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 113;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 447:
            this.intStack[this.stackTop++] = -127;
            return 0;
         case 448:
            this.intStack[top - 2] -= this.intStack[top - 1];
            this.intStack[top - 1] = 0;
            this.stackTop = top - 1;
            this.intStack[top - 2] = this.intStack[top - 2];
            return 0;
         case 449:
            this.intStack[this.stackTop++] = 31;
            return 0;
         case 450:
            this.intStack[this.stackTop++] = 5;
            --this.stackTop;
            this.intStack[this.stackTop - 1] >>>= 5;
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            return 0;
         case 451:
            this.stackTop = top + 1;
            this.objectStack[top] = null;
            this.objectStack[top] = null;
            this.intStack[top] = ((Object[])this.objectStack[top]).length;
            return 0;
         // Saves the top object in object register 12, puts object register 13 in its place and
         // pushes null. Opcode 456 does the same without the null.
         case 452: {
            Object popped = this.objectStack[top - 1];
            this.objectStack[top - 1] = null;
            this.objectStack[12] = popped;
            this.objectStack[top - 1] = this.objectStack[13];
            this.stackTop = top + 1;
            this.objectStack[top] = null;
            return 0;
         }
         case 453:
            this.intStack[this.stackTop++] = 3;
            --this.stackTop;
            this.intStack[this.stackTop - 1] *= 3;
            return 0;
         case 454:
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] ^ this.intStack[this.stackTop];
            return 0;
         // Widens the top int and adds it to the long below, so [l, i] becomes the long l + i.
         case 455:
            this.longStack[this.stackTop - 1] = (long)this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.longStack[this.stackTop - 1] += this.longStack[this.stackTop];
            return 0;
         case 456: {
            Object popped = this.objectStack[top - 1];
            this.objectStack[top - 1] = null;
            this.objectStack[12] = popped;
            this.objectStack[top - 1] = this.objectStack[13];
            return 0;
         }
         case 457:
            this.intStack[this.stackTop++] = 119;
            --this.stackTop;
            this.intStack[this.stackTop - 1] ^= 119;
            return 0;
         case 458: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            this.intStack[top] = 119;
            return 0;
         }
         // Turns [a, b] into [a, b, a, -b].
         case 459:
            this.stackTop = top + 2;
            this.intStack[top + 1] = this.intStack[top - 1];
            this.intStack[top] = this.intStack[top - 2];
            this.intStack[top + 1] = -this.intStack[top + 1];
            return 0;
         case 460:
            this.intStack[top] = 5;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 5;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 461: {
            int value = this.intStack[top - 2] ^= this.intStack[top - 1];
            this.intStack[top - 3] -= value;
            this.stackTop = top - 1;
            this.intStack[top - 2] = 1;
            return 0;
         }
         case 462:
            this.intStack[this.stackTop++] = 7;
            return 0;
         case 463:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 117;
            return 0;
         // Turns [x] into [x, x & 107]. The literal 0x6b equals the 107 staged at index top+1
         // above the final stackTop.
         case 464:
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top + 1] = 107;
            this.stackTop = top + 1;
            this.intStack[top] &= 0x6b;
            return 0;
         // Turns [a, b] into [b, a | 107].
         case 465: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top] = 107;
            this.intStack[top - 1] |= 0x6b;
            return 0;
         }
         // Turns [x] into [x, 113, x]. Opcodes 523 and 542 build the same shape with 21 and 75.
         case 466:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 113;
            this.intStack[top + 1] = this.intStack[top];
            this.intStack[top] = 113;
            return 0;
         case 467: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top + 1] = -114;
            this.stackTop = top + 1;
            this.intStack[top] &= ~0x71;
            return 0;
         }
         case 468: {
            int value = this.intStack[top - 2] |= this.intStack[top - 1];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.intStack[top - 1] = 113;
            return 0;
         }
         case 469:
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] | this.intStack[this.stackTop];
            return 0;
         case 470:
            this.intStack[top] = 65;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 65;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 471:
            this.intStack[this.stackTop++] = 65;
            --this.stackTop;
            this.intStack[this.stackTop - 1] ^= 65;
            return 0;
         case 472:
            --this.stackTop;
            this.objectStack[this.stackTop] = null;
            this.intStack[this.stackTop - 1] = -this.intStack[this.stackTop - 1];
            return 0;
         case 473:
            this.intStack[top] = -62;
            this.intStack[top - 1] -= -62;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 474:
            this.intStack[this.stackTop++] = 38;
            return 0;
         case 475:
            this.intStack[this.stackTop++] = 88;
            return 0;
         case 476:
            this.intStack[this.stackTop++] = 86;
            return 0;
         case 477:
            this.intStack[this.stackTop++] = 10;
            return 0;
         case 478:
            this.intStack[top] = 85;
            this.intStack[top - 1] += 85;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 479:
            this.intStack[top] = 25;
            this.intStack[top - 1] += 25;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 480:
            this.intStack[top] = 123;
            this.intStack[top - 1] += 123;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 481:
            this.intStack[top] = 15;
            this.intStack[top - 1] += 15;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 482:
            this.intStack[top] = 71;
            this.intStack[top - 1] += 71;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 483:
            this.intStack[this.stackTop++] = 94;
            return 0;
         case 484:
            this.intStack[this.stackTop++] = 84;
            return 0;
         case 485:
            this.intStack[this.stackTop++] = 101;
            return 0;
         case 486: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top] = 101;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 101;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         }
         case 487: {
            this.intStack[top] = 47;
            int value = this.intStack[top - 1] = 0x2f ^ this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            return 0;
         }
         case 488:
            this.intStack[this.stackTop++] = 109;
            return 0;
         case 489: {
            this.intStack[top] = 61;
            this.intStack[top + 2] = 61;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value | this.intStack[top + 2];
            return 0;
         }
         case 490:
            this.intStack[this.stackTop++] = 67;
            return 0;
         case 491:
            this.intStack[top] = 58;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 58;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 492:
            this.intStack[this.stackTop++] = 109;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 493:
            this.intStack[top] = 77;
            this.intStack[top - 1] += 77;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 494:
            this.intStack[top] = 57;
            this.intStack[top - 1] += 57;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 495:
            this.intStack[this.stackTop++] = 117;
            return 0;
         case 496:
            this.intStack[this.stackTop++] = 119;
            return 0;
         case 497:
            this.intStack[this.stackTop++] = 34;
            return 0;
         case 498:
            this.intStack[this.stackTop++] = 117;
            this.intStack[this.stackTop++] = -42;
            return 0;
         case 499:
            this.intStack[this.stackTop++] = -24;
            return 0;
         case 500:
            this.intStack[this.stackTop++] = 0;
            this.objectStack[this.stackTop++] = this.objectStack[12];
            return 0;
         // Turns [a, b] into [b << 1, a].
         case 501: {
            this.intStack[top] = 1;
            int value = this.intStack[top - 1] <<= 1;
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            return 0;
         }
         case 502:
            this.intStack[this.stackTop++] = -20;
            return 0;
         case 503:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 14;
            return 0;
         // Shifts the top int right by one in place, filling with zero. Opcode 506 instead shifts
         // arithmetically by two.
         case 504:
            this.intStack[top] = 1;
            this.intStack[top - 1] >>>= 1;
            return 0;
         case 505:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 5460;
            return 0;
         case 506:
            this.intStack[top] = 2;
            this.intStack[top - 1] >>= 2;
            return 0;
         case 507:
            this.intStack[top] = 43;
            this.intStack[top - 1] += 43;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         // Turns [x] into [x + 74, 0]. The 0 is written at stackTop before the pointer is raised.
         case 508:
            this.intStack[this.stackTop++] = 74;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            this.intStack[this.stackTop] = 0;
            ++this.stackTop;
            return 0;
         case 509:
            this.intStack[top - 1] = this.intStack[top - 2] *= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = 4622;
            return 0;
         case 510:
            this.intStack[this.stackTop++] = 40;
            return 0;
         // Moves the top int into int register 14 and copies the object from index top-2 into
         // index top-1. The top becomes a second reference to the object below it.
         case 511:
            this.intStack[14] = this.intStack[top - 1];
            this.objectStack[top - 1] = this.objectStack[top - 2];
            return 0;
         // Pushes a long 0 and then object register 13.
         case 512:
            this.longStack[top] = 0L;
            this.stackTop = top + 2;
            this.objectStack[top + 1] = this.objectStack[13];
            return 0;
         // Pops the top long into long register 15 and copies the object below it into object
         // register 13. That object is written back to its slot, so it stays on the stack.
         case 513: {
            this.longStack[15] = this.longStack[top - 1];
            Object popped = this.objectStack[top - 2];
            this.objectStack[top - 2] = null;
            this.objectStack[13] = popped;
            this.stackTop = top - 1;
            this.objectStack[top - 2] = popped;
            return 0;
         }
         // Copies the top object into object register 13 and pushes a long 0. The object is staged
         // at index top and then cleared, so the new slot holds no reference.
         case 514: {
            Object pushed = this.objectStack[top] = this.objectStack[top - 1];
            this.objectStack[top] = null;
            this.objectStack[13] = pushed;
            this.stackTop = top + 1;
            this.longStack[top] = 0L;
            return 0;
         }
         case 515:
            this.longStack[this.stackTop++] = this.longStack[15];
            return 0;
         case 516:
            --this.stackTop;
            this.longStack[this.stackTop - 1] ^= this.longStack[this.stackTop];
            return 0;
         case 517: {
            int value = this.intStack[top - 2] |= this.intStack[top - 1];
            int combined = value & this.intStack[top - 3];
            this.intStack[top - 3] = combined;
            this.stackTop = top - 1;
            this.intStack[top - 2] = combined;
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = this.intStack[top - 5];
            this.intStack[top - 5] = combined;
            return 0;
         }
         case 518: {
            int value = this.intStack[top - 2] = -(this.intStack[top - 2] <<= this.intStack[top - 1]);
            this.stackTop = top + 1;
            this.intStack[top] = value;
            this.intStack[top - 1] = this.intStack[top - 3];
            return 0;
         }
         // Turns [u, v, a, b] into [s, u, v, s] with s = a ^ -b.
         case 519: {
            int value = this.intStack[top - 1] = -this.intStack[top - 1];
            int mixed = value ^ this.intStack[top - 2];
            this.intStack[top - 2] = mixed;
            this.intStack[top - 1] = mixed;
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = this.intStack[top - 4];
            this.intStack[top - 4] = mixed;
            return 0;
         }
         // Turns [a, b] into the long a + b. The sum wraps as an int before widening, so
         // [Integer.MAX_VALUE, 1] gives -2147483648L.
         case 520:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] + this.intStack[this.stackTop];
            this.longStack[this.stackTop - 1] = (long)this.intStack[this.stackTop - 1];
            return 0;
         // Pushes object register 12, an int 0, and object register 12 again.
         case 521:
            this.objectStack[top] = this.objectStack[12];
            this.intStack[top + 1] = 0;
            this.stackTop = top + 3;
            this.objectStack[top + 2] = this.objectStack[12];
            return 0;
         case 522:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 21;
            return 0;
         case 523: {
            this.intStack[top] = 21;
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = 21;
            this.stackTop = top + 2;
            int value = this.intStack[top];
            this.intStack[top + 1] = value;
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = value;
            return 0;
         }
         case 524:
            this.intStack[this.stackTop++] = -22;
            return 0;
         // Turns [v, a, b, c] into [v | (a & (b ^ c))].
         case 525: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] ^ this.intStack[top - 2];
            int masked = this.intStack[top - 3] = value & this.intStack[top - 3];
            this.stackTop = top - 3;
            this.intStack[top - 4] = masked | this.intStack[top - 4];
            return 0;
         }
         // Ors 119 into the top int in place; the literal 0x77 is 119.
         case 526:
            this.intStack[top] = 119;
            this.intStack[top - 1] |= 0x77;
            return 0;
         // Turns [a, b] into [a - (b ^ 119)]. Opcode 529 is the same with 7.
         case 527: {
            this.intStack[top] = 119;
            int value = this.intStack[top - 1] = 0x77 ^ this.intStack[top - 1];
            this.stackTop = top - 1;
            this.intStack[top - 2] -= value;
            return 0;
         }
         case 528:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 7;
            return 0;
         case 529: {
            this.intStack[top] = 7;
            int value = this.intStack[top - 1] = 7 ^ this.intStack[top - 1];
            this.stackTop = top - 1;
            this.intStack[top - 2] -= value;
            return 0;
         }
         case 530:
            this.intStack[top] = 101;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 101;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         // Masks the top int in place with ~0x65, which is -102. Opcode 569 masks with ~0x47,
         // which is -72.
         case 531:
            this.intStack[top] = -102;
            this.intStack[top - 1] &= ~0x65;
            return 0;
         case 532: {
            this.intStack[top] = 82;
            this.intStack[top + 2] = 82;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value & this.intStack[top + 2];
            return 0;
         }
         case 533:
            this.intStack[top] = 17;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 17;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 534:
            this.intStack[this.stackTop++] = 65;
            return 0;
         case 535:
            this.intStack[top] = 65;
            this.intStack[top - 1] += 65;
            this.stackTop = top + 1;
            this.intStack[top] = this.intStack[top - 1];
            return 0;
         case 536:
            this.intStack[this.stackTop++] = 9;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 537:
            this.intStack[this.stackTop++] = 75;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 538:
            this.intStack[this.stackTop++] = 51;
            return 0;
         case 539:
            this.intStack[this.stackTop++] = 69;
            return 0;
         case 540:
            this.intStack[this.stackTop++] = 90;
            return 0;
         case 541:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 75;
            return 0;
         case 542: {
            this.intStack[top] = 75;
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = 75;
            this.stackTop = top + 2;
            int value = this.intStack[top];
            this.intStack[top + 1] = value;
            this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = value;
            return 0;
         }
         case 543:
            this.intStack[this.stackTop++] = -76;
            return 0;
         case 544:
            this.intStack[top] = -53;
            this.intStack[top - 1] -= -53;
            this.stackTop = top + 1;
            this.intStack[top] = 1;
            return 0;
         // Turns [a, b] into [a - b, -1, a - b, -1].
         case 545:
            this.intStack[top - 2] -= this.intStack[top - 1];
            this.intStack[top - 1] = -1;
            this.stackTop = top + 2;
            this.intStack[top + 1] = -1;
            this.intStack[top] = this.intStack[top - 2];
            return 0;
         case 546:
            this.intStack[top] = 40;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 40;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 547:
            this.intStack[top - 2] += this.intStack[top - 1];
            this.intStack[top - 1] = 0;
            this.stackTop = top - 1;
            this.intStack[top - 2] = this.intStack[top - 2];
            return 0;
         case 548:
            this.intStack[top] = -75;
            this.intStack[top - 1] -= -75;
            this.stackTop = top + 1;
            this.intStack[top] = 1;
            return 0;
         case 549: {
            this.intStack[top] = 15;
            this.intStack[top + 2] = 15;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value ^ this.intStack[top + 2];
            return 0;
         }
         case 550: {
            this.intStack[top] = 8;
            this.intStack[top + 2] = 8;
            int value = this.intStack[top + 1] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = value & this.intStack[top + 2];
            return 0;
         }
         case 551:
            this.intStack[this.stackTop++] = 1;
            return 0;
         case 552:
            this.intStack[this.stackTop++] = 17;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 553:
            this.intStack[this.stackTop++] = 3;
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] % this.intStack[this.stackTop];
            return 0;
         case 554:
            this.intStack[this.stackTop++] = 43;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 555:
            this.intStack[this.stackTop++] = 126;
            this.intStack[this.stackTop++] = -42;
            return 0;
         // Nulls the object at index top-1 without moving stackTop, then turns [w, a, b, x] into
         // [w, a | b, w, a | b].
         case 556: {
            this.objectStack[top - 1] = null;
            int value = this.intStack[top - 3] |= this.intStack[top - 2];
            this.intStack[top - 1] = value;
            this.intStack[top - 2] = this.intStack[top - 4];
            return 0;
         }
         // Pushes object register 11 three times. The chained assignment fills indices top and
         // top+1 from a single read.
         case 557:
            this.objectStack[top + 1] = this.objectStack[top] = this.objectStack[11];
            this.stackTop = top + 3;
            this.objectStack[top + 2] = this.objectStack[11];
            return 0;
         // Pops the top long into long register 13. Opcode 559 pushes it back.
         case 558:
            --this.stackTop;
            this.longStack[13] = this.longStack[this.stackTop];
            return 0;
         case 559:
            this.longStack[this.stackTop++] = this.longStack[13];
            return 0;
         case 560:
            this.intStack[top] = 115;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 115;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 561: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 2;
            this.intStack[top + 1] = -116;
            return 0;
         }
         case 562:
            this.intStack[top] = this.intStack[top - 1];
            this.stackTop = top + 2;
            this.intStack[top + 1] = 17;
            return 0;
         // Drops the top slot, then turns [v, a, b] into [v & (a | b)]. Opcode 568 turns [v, a, b,
         // c] into [v + (a | (b & c))] without a drop.
         case 563: {
            this.objectStack[top - 1] = null;
            int value = this.intStack[top - 3] = this.intStack[top - 2] | this.intStack[top - 3];
            this.stackTop = top - 3;
            this.intStack[top - 4] = value & this.intStack[top - 4];
            return 0;
         }
         case 564: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.stackTop = top + 1;
            this.intStack[top] = 17;
            return 0;
         }
         case 565:
            this.intStack[this.stackTop++] = 103;
            return 0;
         case 566: {
            int value = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[top - 2];
            this.intStack[top - 2] = value;
            this.intStack[top] = 103;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 103;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         }
         case 567: {
            int value = this.intStack[top - 2] &= this.intStack[top - 1];
            this.intStack[top - 2] = this.intStack[top - 3];
            this.intStack[top - 3] = value;
            this.intStack[top - 1] = 21;
            return 0;
         }
         case 568: {
            int value = this.intStack[top - 2] = this.intStack[top - 1] & this.intStack[top - 2];
            int combined = this.intStack[top - 3] = value | this.intStack[top - 3];
            this.stackTop = top - 3;
            this.intStack[top - 4] += combined;
            return 0;
         }
         case 569:
            this.intStack[top] = -72;
            this.intStack[top - 1] &= ~0x47;
            return 0;
         // Turns [a, b] into [a & -b, 1].
         case 570: {
            int value = this.intStack[top - 1] = -this.intStack[top - 1];
            this.intStack[top - 2] = value & this.intStack[top - 2];
            this.intStack[top - 1] = 1;
            return 0;
         }
         case 571:
            this.intStack[top] = 27;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 27;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         // Copies the top int into result without popping it, unlike opcode 25.
         case 572:
            this.result = this.intStack[this.stackTop - 1];
            return 0;
         case 573:
            this.intStack[top] = 111;
            this.stackTop = top + 3;
            this.intStack[top + 2] = 111;
            this.intStack[top + 1] = this.intStack[top - 1];
            return 0;
         case 574:
            this.intStack[this.stackTop++] = 22;
            return 0;
         case 575:
            this.intStack[this.stackTop++] = 62;
            return 0;
         case 576:
            this.intStack[this.stackTop++] = 8;
            return 0;
         case 577:
            this.intStack[this.stackTop++] = 33;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 578:
            this.intStack[this.stackTop++] = 40;
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] | this.intStack[this.stackTop];
            return 0;
         case 579:
            this.objectStack[top - 1] = null;
            this.intStack[top - 3] &= this.intStack[top - 2];
            this.stackTop = top - 1;
            this.intStack[top - 2] = 0;
            return 0;
         case 580:
            this.intStack[top - 1] = this.intStack[top - 2] -= this.intStack[top - 1];
            this.stackTop = top + 1;
            this.intStack[top] = 23765;
            return 0;
         case 581:
            this.intStack[this.stackTop++] = 85;
            return 0;
         case 582:
            this.intStack[this.stackTop++] = 95;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 583:
            this.intStack[this.stackTop++] = 19;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 584:
            this.intStack[this.stackTop++] = 7;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 585:
            this.intStack[this.stackTop++] = this.intStack[13];
            return 0;
         // Pops two ints and sets result to 0 when they differ and to 1 when they are equal.
         case 586:
            this.stackTop = top - 2;
            this.result = this.intStack[top - 2] != this.intStack[top - 1] ? 0 : 1;
            return 0;
         // Copies the top int into int register 18 without popping. The copy at index top is
         // scratch.
         case 587: {
            int value = this.intStack[top] = this.intStack[top - 1];
            this.intStack[18] = value;
            return 0;
         }
         case 588:
            this.intStack[this.stackTop++] = this.intStack[15];
            return 0;
         // Turns [arr, a, b] into [arr[a + b]], read as a sign-extended byte.
         case 589: {
            int index = this.intStack[top - 2] += this.intStack[top - 1];
            this.stackTop = top - 2;
            Object popped = this.objectStack[top - 3];
            this.objectStack[top - 3] = null;
            this.intStack[top - 3] = ((byte[])popped)[index];
            return 0;
         }
         // Turns [a, b] into [(byte)(a + b)]. The sum wraps to eight signed bits, so [100, 100]
         // gives -56.
         case 590:
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            this.intStack[this.stackTop - 1] = (byte)this.intStack[this.stackTop - 1];
            return 0;
         // Turns [arr, i] into the sign-extended short arr[i]. The cast throws ClassCastException
         // if the slot holds any other array type.
         case 591:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = ((short[])this.objectStack[this.stackTop - 1])[this.intStack[this.stackTop]];
            this.objectStack[this.stackTop - 1] = null;
            return 0;
         // Turns [a, b] into [(short)(a + b)], wrapping to sixteen signed bits, so [32767, 1]
         // gives -32768.
         case 592:
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            this.intStack[this.stackTop - 1] = (short)this.intStack[this.stackTop - 1];
            return 0;
         // Pops an int and sets result to 0 when it is zero or negative and to 1 when it is
         // positive.
         case 593:
            this.result = this.intStack[--this.stackTop] <= 0 ? 0 : 1;
            return 0;
         // Turns [x] into [x + int register 17, 2]. Register 17 is written at stackTop as the
         // addend, and that slot is overwritten with 2 once the pointer rises.
         case 594:
            this.intStack[this.stackTop] = this.intStack[17];
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            ++this.stackTop;
            this.intStack[this.stackTop - 1] = 2;
            return 0;
         case 595:
            this.intStack[this.stackTop++] = this.intStack[18];
            return 0;
         // Consumes [a, b] and sets int register 18 to a + b.
         case 596:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] + this.intStack[this.stackTop];
            this.intStack[18] = this.intStack[--this.stackTop];
            return 0;
         case 597:
            this.intStack[this.stackTop++] = this.intStack[11];
            return 0;
         // Keeps the low sixteen bits of the top int as an unsigned char value, so -1 becomes
         // 65535.
         case 598:
            this.intStack[this.stackTop - 1] = (char)this.intStack[this.stackTop - 1];
            return 0;
         // Copies the top int into int register 19, puts object register 16 at that index, and
         // pushes the int again. A following load such as opcode 141 or 602 then reads register 16
         // at that index.
         case 599: {
            int value = this.intStack[19] = this.intStack[top - 1];
            this.objectStack[top - 1] = this.objectStack[16];
            this.stackTop = top + 1;
            this.intStack[top] = value;
            return 0;
         }
         // Drops the top slot and sets int register 20 to 1. The 1 passes through the vacated int
         // slot on its way to the register.
         case 600:
            this.objectStack[top - 1] = null;
            this.intStack[top - 1] = 1;
            this.stackTop = top - 1;
            this.intStack[20] = this.intStack[top - 1];
            return 0;
         case 601:
            this.intStack[this.stackTop++] = this.intStack[20];
            return 0;
         // Decrements int register 18, then loads a byte as opcode 141 does, turning [arr, i] into
         // [arr[i]].
         case 602: {
            this.intStack[18]--;
            this.stackTop = top - 1;
            Object popped = this.objectStack[top - 2];
            this.objectStack[top - 2] = null;
            this.intStack[top - 2] = ((byte[])popped)[this.intStack[top - 1]];
            return 0;
         }
         // Moves the top int into int register 21 and replaces it with int register 19.
         case 603:
            this.intStack[21] = this.intStack[top - 1];
            this.intStack[top - 1] = this.intStack[19];
            return 0;
         // Pushes the sum of int registers 21 and 14, wrapping on overflow.
         case 604:
            this.intStack[this.stackTop++] = this.intStack[21];
            this.intStack[this.stackTop++] = this.intStack[14];
            this.intStack[this.stackTop - 2] += this.intStack[this.stackTop - 1];
            --this.stackTop;
            return 0;
         // Xors the top int with int register 12.
         case 605:
            this.intStack[this.stackTop++] = this.intStack[12];
            --this.stackTop;
            this.intStack[this.stackTop - 1] ^= this.intStack[this.stackTop];
            return 0;
         case 606:
            this.intStack[19] = this.intStack[--this.stackTop];
            return 0;
         // Decrements int register 18, reads the short element for [arr, i] and pops it into int
         // register 21, so the depth falls by two.
         case 607: {
            this.intStack[18]--;
            this.stackTop = top - 1;
            Object popped = this.objectStack[top - 2];
            this.objectStack[top - 2] = null;
            this.intStack[top - 2] = ((short[])popped)[this.intStack[top - 1]];
            this.stackTop = top - 2;
            this.intStack[21] = this.intStack[top - 2];
            return 0;
         }
         case 608:
            this.intStack[this.stackTop++] = this.intStack[19];
            return 0;
         // Sign-extends the top int to sixteen bits and pushes int register 12 above it.
         case 609:
            this.intStack[this.stackTop - 1] = (short)this.intStack[this.stackTop - 1];
            ++this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[12];
            return 0;
         // Reduces the top int to its low sixteen bits as an unsigned char and pops it into int
         // register 19.
         case 610:
            this.intStack[this.stackTop - 1] = (char)this.intStack[this.stackTop - 1];
            this.intStack[19] = this.intStack[--this.stackTop];
            return 0;
         // Increments int register 20. Opcode 600 sets this register to 1 and opcode 601 pushes
         // it.
         case 611:
            ++this.intStack[20];
            return 0;
         case 612:
            this.intStack[this.stackTop++] = 15;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 613:
            this.intStack[this.stackTop++] = 66;
            return 0;
         case 614:
            this.intStack[this.stackTop++] = 69;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 615:
            this.intStack[this.stackTop++] = 81;
            return 0;
         case 616:
            this.intStack[this.stackTop++] = 105;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         // Turns [arr, a, b] into [arr[a / b]] from a short array. A zero b throws
         // ArithmeticException before the array is read.
         case 617:
            --this.stackTop;
            this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] / this.intStack[this.stackTop];
            --this.stackTop;
            this.intStack[this.stackTop - 1] = ((short[])this.objectStack[this.stackTop - 1])[this.intStack[this.stackTop]];
            this.objectStack[this.stackTop - 1] = null;
            return 0;
         // Sign-extends the top int to sixteen bits, so 40000 becomes -25536.
         case 618:
            this.intStack[this.stackTop - 1] = (short)this.intStack[this.stackTop - 1];
            return 0;
         case 619:
            this.intStack[this.stackTop++] = 27;
            --this.stackTop;
            this.intStack[this.stackTop - 1] += this.intStack[this.stackTop];
            return 0;
         case 620:
            this.intStack[this.stackTop++] = 3;
            this.intStack[this.stackTop++] = 5;
            return 0;
         case 621:
            this.intStack[top - 2] >>= this.intStack[top - 1];
            this.stackTop = top - 2;
            this.objectStack[top - 2] = null;
            return 0;
         case 622:
            this.intStack[this.stackTop++] = 60;
            return 0;
         // Unrecognised opcodes, including 0 and negative values, return unchanged. For 0 that
         // equals the value handled opcodes return, so the return alone does not tell the two
         // cases apart.
         default:
            return opcode;
      }
   }
}
