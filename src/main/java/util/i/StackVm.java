/*
 * Runs a small stack machine one opcode per call: the caller may set the public operand or
 * longValue fields, calls execute with an opcode, and reads intResult or objectResult afterwards.
 * The int, long and Object arrays share one top index, so a single stack position can hold an int,
 * a long and an object side by side, and each opcode reads whichever view it needs. Pushes start
 * at slot 0, while slots 8 to 14 act as registers that the constructors seed and opcodes load or
 * store. State persists between calls, so what a sequence computes depends on the order in which
 * its opcodes run.
 */
package util.i;

/**
 * Small stack machine with typed operand stacks. Each call to {@link #execute(int)} runs one opcode;
 * fixed slots (8 to 14) of the stacks double as registers.
 */
public class StackVm {

	/**
	 * Each array has 15 slots. Positions 0 to 7 form the operand stack and positions 8 to 14 are
	 * registers, so a stack deeper than 8 entries would write into register slots.
	 */
	private final int[] intStack = new int[15];
	private final long[] longStack = new long[15];
	private final float[] floatStack = new float[15];
	private final double[] doubleStack = new double[15];
	private final Object[] objectStack = new Object[15];
	/**
	 * stackTop is the next free position in every typed array. auxTop is a separate read cursor
	 * set by opcode 5; it starts at -1, so running opcode 6 or 13 before any opcode 5 indexes -1
	 * and throws ArrayIndexOutOfBoundsException.
	 */
	private int stackTop, auxTop;

	/**
	 * Opcodes 7 and 199 push this field. The constructor parameter with the same name goes into an
	 * object register and does not set it. objectResult receives values from opcodes 13 and 132.
	 */
	public Object initialObject, objectResult;
	/**
	 * operand is an input read by opcodes 5 and 12. intResult is an output set by opcodes such as
	 * 3, 6, 28, 30, 38, 111, 112 and 130.
	 */
	public int operand, intResult;
	/**
	 * longValue is pushed into the long view by opcode 368.
	 */
	public long longValue, longResult;
	public float floatValue, floatResult;
	public double doubleValue, doubleResult;

	/**
	 * Seeds object register 8; the operand stack starts empty at position 0.
	 */
	public StackVm(Object initialObject) {
		objectStack[8] = initialObject;
		stackTop = 0;
		auxTop = -1;
	}

	/**
	 * Seeds int register 8 and object registers 9 and 10. An int register and an object register
	 * with the same number are separate array entries, so reading int register 9 does not see the
	 * object stored here.
	 */
	public StackVm(int intA, Object initialObject, Object objectB) {
		intStack[8] = intA;
		objectStack[9] = initialObject;
		objectStack[10] = objectB;
		stackTop = 0;
		auxTop = -1;
	}

	public StackVm(Object initialObject, Object objectB, int intC) {
		objectStack[8] = initialObject;
		objectStack[9] = objectB;
		intStack[10] = intC;
		stackTop = 0;
		auxTop = -1;
	}

	/**
	 * Seeds int registers 8, 9 and 10 and leaves every object register null.
	 */
	public StackVm(int intA, int intB, int intC) {
		intStack[8] = intA;
		intStack[9] = intB;
		intStack[10] = intC;
		stackTop = 0;
		auxTop = -1;
	}

	/** Runs one opcode; returns 0 when it was handled, otherwise the opcode itself. */
	public int execute(int index) {
		// Values with no case, including 0 and negatives, fall to default and are returned
		// unchanged with no state change. Because opcode 0 then returns 0, a caller cannot tell it
		// from a handled opcode by the return value alone.
		switch (index) {
		case 1:
			intStack[stackTop++] = 0;
			return 0;
		// Pops the top int into int register 9. The popped slot keeps its value but now lies above
		// stackTop.
		case 2:
			intStack[9] = intStack[--stackTop];
			return 0;
		// Pops an object and reports whether it was present: intResult is 1 for a non-null object
		// and 0 for null. The slot is nulled so the stack no longer holds the reference. Opcode
		// 130 gives the inverse result.
		case 3: {
			int last = stackTop - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			intResult = popped == null ? 0 : 1;
			return 0;
		}
		// Pushes object register 8, which the constructors that take an object first seed.
		case 4:
			objectStack[stackTop++] = objectStack[8];
			return 0;
		// Drops operand entries and points auxTop at the lowest of them, so opcodes 6 and 13 can
		// read the dropped entries back in push order. Example: stackTop 5 with operand 2 gives
		// stackTop 3 and auxTop 3; a following opcode 6 returns intStack[3] and moves auxTop to 4.
		// The entries stay readable only until new pushes overwrite them.
		case 5:
			auxTop = stackTop -= operand;
			return 0;
		// Copies the int at the cursor into intResult and advances the cursor; auxTop is not
		// compared against stackTop.
		case 6:
			intResult = intStack[auxTop++];
			return 0;
		case 7:
			objectStack[stackTop++] = initialObject;
			return 0;
		// Constant opcodes like this one push a fixed int into the int view and leave the object
		// and long views of that slot as they were.
		case 8:
			intStack[stackTop++] = 4;
			return 0;
		// Duplicates the top object; the int and long views of the new slot are not updated.
		case 9: {
			int top = stackTop;
			stackTop = top + 1;
			objectStack[top] = objectStack[top - 1];
			return 0;
		}
		// Moves the top object into object register 10 and puts int 1 in its place, so depth stays
		// the same while the entry changes type.
		case 10: {
			int top = stackTop;
			int last = top - 1;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[10] = popped;
			stackTop = top;
			intStack[last] = 1;
			return 0;
		}
		case 11:
			intStack[stackTop++] = 113;
			return 0;
		// Pushes the public operand field, letting the caller supply any int value.
		case 12:
			intStack[stackTop++] = operand;
			return 0;
		// Moves the object at the aux cursor into objectResult, nulls that slot and advances the
		// cursor; stackTop is untouched.
		case 13: {
			int aux = auxTop;
			auxTop = aux + 1;
			Object value = objectStack[aux];
			objectStack[aux] = null;
			objectResult = value;
			return 0;
		}
		case 14: {
			int top = stackTop;
			intStack[top] = 12;
			stackTop = top + 2;
			intStack[top + 1] = 114;
			return 0;
		}
		// Replaces the top object with object register 10 without changing depth.
		case 15: {
			int top = stackTop;
			int last = top - 1;
			objectStack[last] = null;
			stackTop = top;
			objectStack[last] = objectStack[10];
			return 0;
		}
		case 16: {
			int top = stackTop;
			intStack[top] = 1;
			stackTop = top + 2;
			intStack[top + 1] = 126;
			return 0;
		}
		case 17: {
			int top = stackTop;
			intStack[top] = 16;
			stackTop = top + 2;
			intStack[top + 1] = 127;
			return 0;
		}
		// Replaces the top object with object register 10, then pushes int 1 above it, growing the
		// stack by one.
		case 18: {
			int top = stackTop;
			int last = top - 1;
			objectStack[last] = null;
			objectStack[last] = objectStack[10];
			stackTop = top + 1;
			intStack[top] = 1;
			return 0;
		}
		case 19:
			intStack[stackTop++] = 143;
			return 0;
		case 20:
			intStack[stackTop++] = 17;
			return 0;
		case 21:
			intStack[stackTop++] = 144;
			return 0;
		case 22:
			objectStack[--stackTop] = null;
			return 0;
		// Pushes two entries: object register 10 in the object view of one slot and int 1 in the
		// int view of the next.
		case 23: {
			int top = stackTop;
			objectStack[top] = objectStack[10];
			stackTop = top + 2;
			intStack[top + 1] = 1;
			return 0;
		}
		case 24:
			intStack[stackTop++] = 161;
			return 0;
		case 25:
			intStack[stackTop++] = 12;
			return 0;
		case 26:
			intStack[stackTop++] = 162;
			return 0;
		// Pops into int register 12, which many opcodes read or update, for example 31, 366 and
		// 376.
		case 27:
			intStack[12] = intStack[--stackTop];
			return 0;
		// Pops two ints and sets intResult to 1 when the lower one is less than the upper one,
		// otherwise 0. Example: stack [3, 5] gives 3 >= 5 false, so intResult is 1 and the stack
		// shrinks by two.
		case 28: {
			int top = stackTop;
			int second = stackTop = top - 2;
			intResult = intStack[second] >= intStack[top - 1] ? 0 : 1;
			return 0;
		}
		case 29: {
			int top = stackTop;
			intStack[top] = intStack[12];
			stackTop = top + 2;
			intStack[top + 1] = 2;
			return 0;
		}
		// Pops an int; intResult is 1 only when it was zero. Opcode 38 gives the opposite test.
		case 30:
			intResult = intStack[--stackTop] != 0 ? 0 : 1;
			return 0;
		case 31:
			intStack[stackTop++] = intStack[12];
			return 0;
		// Copies object register 8 into object register 11 without changing depth. The temporary
		// write to the free slot is nulled again so no extra reference stays there.
		case 32: {
			int top = stackTop;
			Object value = objectStack[top] = objectStack[8];
			stackTop = top;
			objectStack[top] = null;
			objectStack[11] = value;
			return 0;
		}
		case 33:
			intStack[stackTop++] = 174;
			return 0;
		// Pops an object into register 11; opcodes 36 and 39 do the same for registers 13 and 14.
		case 34: {
			int last = stackTop - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[11] = popped;
			return 0;
		}
		case 35:
			objectStack[stackTop++] = objectStack[10];
			return 0;
		case 36: {
			int last = stackTop - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[13] = popped;
			return 0;
		}
		case 37:
			objectStack[stackTop++] = objectStack[13];
			return 0;
		case 38:
			intResult = intStack[--stackTop] == 0 ? 0 : 1;
			return 0;
		case 39: {
			int last = stackTop - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[14] = popped;
			return 0;
		}
		case 40:
			objectStack[stackTop++] = objectStack[14];
			return 0;
		case 41:
			objectStack[stackTop++] = objectStack[11];
			return 0;
		// Stores a copy of the top object in register 14 but leaves it on the stack, unlike opcode
		// 39, which pops it.
		case 42: {
			int top = stackTop;
			int last = top - 1;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[14] = popped;
			stackTop = top;
			objectStack[last] = popped;
			return 0;
		}
		// Sets int register 9 to 1. The write at stackTop lands in the free slot, and depth does
		// not change.
		case 43: {
			int top = stackTop;
			intStack[top] = 1;
			stackTop = top;
			intStack[9] = 1;
			return 0;
		}
		// Pushes int register 12 twice and then 2, growing the stack by three.
		case 44: {
			int top = stackTop;
			intStack[top + 1] = intStack[top] = intStack[12];
			stackTop = top + 3;
			intStack[top + 2] = 2;
			return 0;
		}
		// Pops two ints and pushes their XOR. Example: [6, 3] becomes [5].
		case 45: {
			int top = stackTop;
			int last = stackTop = top - 1;
			int second = top - 2;
			int value = intStack[second];
			intStack[second] = intStack[last] ^ value;
			return 0;
		}
		// Swaps the top two ints. Other views of those slots stay in place, so an object below
		// does not move with its int.
		case 46: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			return 0;
		}
		// Masks the top int with 2 and pushes 1. Example: [7] becomes [2, 1].
		case 47: {
			int top = stackTop;
			intStack[top] = 2;
			intStack[top - 1] &= 2;
			stackTop = top + 1;
			intStack[top] = 1;
			return 0;
		}
		// Pops a shift count and shifts the entry below left by it. Java uses only the low five
		// bits of the count, so [1, 33] gives [2].
		case 48: {
			int top = stackTop;
			int last = stackTop = top - 1;
			intStack[top - 2] <<= intStack[last];
			return 0;
		}
		case 49: {
			int top = stackTop;
			int last = stackTop = top - 1;
			intStack[top - 2] += intStack[last];
			return 0;
		}
		// Pushes -1, a copy of the previous top, and -1 again: [x] becomes [x, -1, x, -1].
		case 50: {
			int top = stackTop;
			intStack[top] = -1;
			stackTop = top + 3;
			intStack[top + 2] = -1;
			intStack[top + 1] = intStack[top - 1];
			return 0;
		}
		// Rotates the top three ints so the top moves to the bottom: [a, b, c] becomes [c, a, b].
		// The final null clears the object view of the free slot above the stack.
		case 51: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = value;
			stackTop = top;
			objectStack[top] = null;
			return 0;
		}
		case 52: {
			int top = stackTop;
			int last = stackTop = top - 1;
			int second = top - 2;
			int value = intStack[second];
			intStack[second] = intStack[last] & value;
			return 0;
		}
		case 53:
			intStack[stackTop++] = 1;
			return 0;
		// Pops three ints a, b, c and stores a + (b << c) in int register 12. Example: [5, 3, 2]
		// gives 3 << 2 = 12, then 5 + 12 = 17 in register 12, and the stack is three entries
		// shorter.
		case 54: {
			int top = stackTop;
			int shifted = intStack[top - 2] <<= intStack[top - 1];
			intStack[top - 3] += shifted;
			intStack[12] = intStack[stackTop = top - 3];
			return 0;
		}
		case 55:
			intStack[stackTop++] = intStack[9];
			return 0;
		case 56: {
			int top = stackTop;
			intStack[top] = intStack[top - 1];
			stackTop = top + 2;
			intStack[top + 1] = 2;
			return 0;
		}
		// Pops c, ANDs it into b, then swaps, so [a, b, c] becomes [b & c, a]. Example: [9, 6, 3]
		// becomes [2, 9].
		case 57: {
			int top = stackTop;
			int last = stackTop = top - 1;
			int second = top - 2;
			int value = intStack[second];
			int result = intStack[second] = intStack[last] & value;
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = result;
			return 0;
		}
		case 58:
			intStack[stackTop++] = 2;
			return 0;
		case 59: {
			int top = stackTop;
			int last = stackTop = top - 1;
			int second = top - 2;
			int value = intStack[second];
			intStack[second] = intStack[last] | value;
			return 0;
		}
		// Subtracts without popping and copies the difference upward: [a, b] becomes [a - b, a -
		// b].
		case 60: {
			int top = stackTop;
			int last = top - 1;
			int difference = intStack[top - 2] -= intStack[last];
			stackTop = top;
			intStack[last] = difference;
			return 0;
		}
		// Reduces the top int modulo 128 in place. Java's % keeps the sign of the dividend, so
		// -130 becomes -2, not 126.
		case 61: {
			int top = stackTop;
			intStack[top] = 128;
			stackTop = top;
			intStack[top - 1] %= 128;
			return 0;
		}
		case 62: {
			int top = stackTop;
			intStack[top] = 2;
			stackTop = top;
			intStack[top - 1] %= 2;
			return 0;
		}
		case 63:
			intStack[stackTop++] = -2;
			return 0;
		// Leaves a - b from [a, b]. The zero written to the old top slot and the self-assignment
		// do not change the visible stack.
		case 64: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			intStack[second] -= intStack[last];
			intStack[last] = 0;
			stackTop = last;
			intStack[second] = intStack[second];
			return 0;
		}
		case 65: {
			int top = stackTop;
			int last = top - 1;
			intStack[last] = intStack[top - 2] -= intStack[last];
			stackTop = top + 1;
			intStack[top] = 128;
			return 0;
		}
		// Pops a divisor and leaves the remainder. stackTop has already dropped by one when a zero
		// divisor throws ArithmeticException.
		case 66: {
			int top = stackTop;
			int last = stackTop = top - 1;
			intStack[top - 2] %= intStack[last];
			return 0;
		}
		// Pushes the top ORed with 61: [x] becomes [x, x | 61]. The 61 stored in the next slot
		// lies beyond the stack.
		case 67: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = intStack[top - 1];
			intStack[next] = 61;
			stackTop = next;
			intStack[top] |= 0x3d;
			return 0;
		}
		// Swaps the top two, then pushes 61, a copy of the new top, and 61: [a, b] becomes [b, a,
		// 61, a, 61].
		case 68: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			intStack[top] = 61;
			stackTop = top + 3;
			intStack[top + 2] = 61;
			intStack[top + 1] = intStack[last];
			return 0;
		}
		// Replaces the top with its bitwise complement. XOR with all ones equals ~x, so 5 becomes
		// -6.
		case 69: {
			int top = stackTop;
			intStack[top] = -1;
			stackTop = top;
			int last = top - 1;
			intStack[last] = 0xffffffff ^ intStack[last];
			return 0;
		}
		// Copies the top and tucks it under the two entries below it: [a, b, c] becomes [c, a, b,
		// c].
		case 70: {
			int top = stackTop;
			stackTop = top + 1;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = value;
			return 0;
		}
		// Reduces four ints to one: [a, b, c, d] becomes [a & (b | c)], discarding d and clearing
		// its object view.
		case 71: {
			int top = stackTop;
			objectStack[top - 1] = null;
			int third = top - 3;
			int value = intStack[third];
			int result = intStack[third] = intStack[top - 2] | value;
			stackTop = third;
			int fourth = top - 4;
			intStack[fourth] = result & intStack[fourth];
			return 0;
		}
		// Negates the top and pushes the entry below ANDed with it: [c, d] becomes [c, -d, c &
		// -d].
		case 72: {
			int top = stackTop;
			int last = top - 1;
			int negated = intStack[last] = -intStack[last];
			int next = top + 1;
			intStack[next] = negated;
			int value = intStack[top] = intStack[top - 2];
			stackTop = next;
			intStack[top] = intStack[next] & value;
			return 0;
		}
		// Same shape as opcode 71, but adds: [a, b, c, d] becomes [a + (b | c)].
		case 73: {
			int top = stackTop;
			objectStack[top - 1] = null;
			int third = top - 3;
			int value = intStack[third];
			int result = intStack[third] = intStack[top - 2] | value;
			stackTop = third;
			intStack[top - 4] += result;
			return 0;
		}
		case 74: {
			int top = stackTop;
			intStack[top] = intStack[top - 1];
			stackTop = top + 2;
			intStack[top + 1] = 128;
			return 0;
		}
		case 75: {
			int top = stackTop;
			intStack[top] = intStack[top - 1];
			stackTop = top + 2;
			intStack[top + 1] = 43;
			return 0;
		}
		case 76: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			stackTop = top + 1;
			intStack[top] = 43;
			return 0;
		}
		// Pushes the XOR of the top two without consuming them: [a, b] becomes [a, b, a ^ b].
		case 77: {
			int top = stackTop;
			int next = top + 1;
			intStack[next] = intStack[top - 1];
			int value = intStack[top] = intStack[top - 2];
			stackTop = next;
			intStack[top] = intStack[next] ^ value;
			return 0;
		}
		// Rotates the top three, drops one and ANDs: [a, b, c] becomes [c, a & b].
		case 78: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = value;
			objectStack[top] = null;
			stackTop = last;
			intStack[second] &= intStack[last];
			return 0;
		}
		// Turns [x, a, b] into [x, a | b, x, a | b], growing the stack by one.
		case 79: {
			int top = stackTop;
			int last = top - 1;
			int result = intStack[top - 2] |= intStack[last];
			stackTop = top + 1;
			intStack[top] = result;
			intStack[last] = intStack[top - 3];
			return 0;
		}
		// Combines the top two by XOR and buries the result under two entries: [w, x, a, b]
		// becomes [a ^ b, w, x].
		case 80: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int result = intStack[second] ^ intStack[last];
			intStack[second] = result;
			intStack[last] = result;
			int third = top - 3;
			intStack[second] = intStack[third];
			int fourth = top - 4;
			intStack[third] = intStack[fourth];
			intStack[fourth] = result;
			stackTop = last;
			objectStack[last] = null;
			return 0;
		}
		// Pops two: [a, b, c] becomes [a + (b << c)].
		case 81: {
			int top = stackTop;
			int second = top - 2;
			int shifted = intStack[second] <<= intStack[top - 1];
			stackTop = second;
			intStack[top - 3] += shifted;
			return 0;
		}
		case 82: {
			int top = stackTop;
			stackTop = top + 1;
			intStack[top] = intStack[top - 1];
			return 0;
		}
		case 83:
			intStack[stackTop++] = 128;
			return 0;
		// Subtracting -86 adds 86 to the top, then 0 is pushed: [10] becomes [96, 0].
		case 84: {
			int top = stackTop;
			intStack[top] = -86;
			intStack[top - 1] -= -86;
			stackTop = top + 1;
			intStack[top] = 0;
			return 0;
		}
		case 85: {
			int top = stackTop;
			int last = top - 1;
			intStack[top - 2] -= intStack[last];
			stackTop = top;
			intStack[last] = 1;
			return 0;
		}
		case 86: {
			int top = stackTop;
			int last = stackTop = top - 1;
			intStack[top - 2] -= intStack[last];
			return 0;
		}
		// Pushes the top modulo 128 above the original: [300] becomes [300, 44].
		case 87: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = intStack[top - 1];
			intStack[next] = 128;
			stackTop = next;
			intStack[top] %= 128;
			return 0;
		}
		case 88:
			intStack[stackTop++] = 81;
			return 0;
		case 89: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			stackTop = top + 1;
			intStack[top] = 81;
			return 0;
		}
		// Duplicates the top pair: [a, b] becomes [a, b, a, b].
		case 90: {
			int top = stackTop;
			stackTop = top + 2;
			intStack[top + 1] = intStack[top - 1];
			intStack[top] = intStack[top - 2];
			return 0;
		}
		// Pops one: [a, b] becomes [a + (b << 1)]. Example: [1, 5] becomes [11].
		case 91: {
			int top = stackTop;
			intStack[top] = 1;
			int last = top - 1;
			int shifted = intStack[last] <<= 1;
			stackTop = last;
			intStack[top - 2] += shifted;
			return 0;
		}
		case 92: {
			int top = stackTop;
			intStack[top] = 67;
			stackTop = top + 3;
			intStack[top + 2] = 67;
			intStack[top + 1] = intStack[top - 1];
			return 0;
		}
		// [a, b, c, d] becomes [a | (b & c)], with d discarded.
		case 93: {
			int top = stackTop;
			objectStack[top - 1] = null;
			int third = top - 3;
			int value = intStack[third];
			int result = intStack[third] = intStack[top - 2] & value;
			stackTop = third;
			int fourth = top - 4;
			intStack[fourth] = result | intStack[fourth];
			return 0;
		}
		// [a, b] becomes [b << 1, a]; depth is unchanged.
		case 94: {
			int top = stackTop;
			intStack[top] = 1;
			stackTop = top;
			int last = top - 1;
			int shifted = intStack[last] <<= 1;
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = shifted;
			return 0;
		}
		// Pushes one entry and leaves 67 under the old top: [x] becomes [67, x].
		case 95: {
			int top = stackTop;
			stackTop = top + 1;
			intStack[top] = 67;
			int last = top - 1;
			intStack[top] = intStack[last];
			intStack[last] = 67;
			return 0;
		}
		// [a, b] becomes [b, a, b & ~0x43]. ~0x43 equals -68, the value left in the slot above the
		// new top.
		case 96: {
			int top = stackTop;
			int next = top + 1;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			intStack[next] = -68;
			stackTop = next;
			intStack[top] &= ~0x43;
			return 0;
		}
		case 97: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			stackTop = top + 1;
			intStack[top] = -1;
			return 0;
		}
		// Folds four entries into one: [a, b, c, d] becomes [a | (b & (c ^ d))].
		case 98: {
			int top = stackTop;
			int second = top - 2;
			int value = intStack[second];
			int xored = intStack[second] = intStack[top - 1] ^ value;
			int third = top - 3;
			int masked = intStack[third] = xored & intStack[third];
			stackTop = third;
			int fourth = top - 4;
			intStack[fourth] = masked | intStack[fourth];
			return 0;
		}
		case 99: {
			int top = stackTop;
			int last = top - 1;
			intStack[last] = -intStack[last];
			stackTop = top + 1;
			intStack[top] = -1;
			return 0;
		}
		case 100:
			intStack[stackTop++] = 86;
			return 0;
		// Pushes the AND of the top two without consuming them: [a, b] becomes [a, b, a & b].
		case 101: {
			int top = stackTop;
			int next = top + 1;
			intStack[next] = intStack[top - 1];
			int value = intStack[top] = intStack[top - 2];
			stackTop = next;
			intStack[top] = intStack[next] & value;
			return 0;
		}
		// Like opcode 78, but with OR: [a, b, c] becomes [c, a | b].
		case 102: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = value;
			objectStack[top] = null;
			stackTop = last;
			intStack[second] |= intStack[last];
			return 0;
		}
		// Because x & -1 is x, [x] becomes [x, -1, x]. The second -1 stays above the stack.
		case 103: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = -1;
			int afterNext = top + 2;
			intStack[afterNext] = -1;
			int value = intStack[next] = intStack[top - 1];
			stackTop = afterNext;
			intStack[next] = value & intStack[afterNext];
			return 0;
		}
		// [a, b] becomes [a + b, a + b]; int overflow wraps around.
		case 104: {
			int top = stackTop;
			int last = top - 1;
			int sum = intStack[top - 2] += intStack[last];
			stackTop = top;
			intStack[last] = sum;
			return 0;
		}
		case 105: {
			int top = stackTop;
			intStack[top] = 15;
			stackTop = top;
			int last = top - 1;
			intStack[last] = 0xf & intStack[last];
			return 0;
		}
		// Swaps the top two and sets the low four bits of the new top: [a, b] becomes [b, a | 15].
		case 106: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			intStack[top] = 15;
			stackTop = top;
			intStack[last] |= 0xf;
			return 0;
		}
		case 107: {
			int top = stackTop;
			int last = top - 1;
			intStack[last] = intStack[top - 2] += intStack[last];
			stackTop = top + 1;
			intStack[top] = 128;
			return 0;
		}
		case 108: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = intStack[top - 1];
			intStack[next] = 122;
			stackTop = next;
			intStack[top] |= 0x7a;
			return 0;
		}
		// Pops one: [a, b] becomes [a - (b ^ 122)].
		case 109: {
			int top = stackTop;
			intStack[top] = 122;
			int last = top - 1;
			int xored = intStack[last] = 0x7a ^ intStack[last];
			stackTop = last;
			intStack[top - 2] -= xored;
			return 0;
		}
		// The net effect is pushing 1, because the 0 written first is replaced in the same slot.
		case 110: {
			int top = stackTop;
			intStack[top] = 0;
			int last = top - 1;
			intStack[last] = intStack[last];
			stackTop = top + 1;
			intStack[top] = 1;
			return 0;
		}
		// Copies the top int to intResult without popping; opcode 112 pops it.
		case 111:
			intResult = intStack[stackTop - 1];
			return 0;
		case 112:
			intResult = intStack[--stackTop];
			return 0;
		case 113:
			intStack[stackTop++] = 3;
			return 0;
		case 114:
			intStack[stackTop++] = 73;
			return 0;
		case 115:
			intStack[stackTop++] = 98;
			return 0;
		case 116:
			intStack[stackTop++] = 36;
			return 0;
		case 117:
			intStack[stackTop++] = 54;
			return 0;
		case 118:
			intStack[stackTop++] = 29;
			return 0;
		case 119: {
			int top = stackTop;
			intStack[top] = 2;
			stackTop = top + 2;
			intStack[top + 1] = 2;
			return 0;
		}
		// Pops both operands. Their remainder is computed into the freed slot and is not on the
		// stack afterwards. A zero divisor throws ArithmeticException after stackTop has already
		// dropped by one.
		case 120: {
			int top = stackTop;
			int last = stackTop = top - 1;
			intStack[top - 2] %= intStack[last];
			int second = stackTop = top - 2;
			objectStack[second] = null;
			return 0;
		}
		// Computes top % 2 and then pops it, so the visible effect is one pop plus clearing that
		// slot's object view.
		case 121: {
			int top = stackTop;
			intStack[top] = 2;
			stackTop = top;
			intStack[top - 1] %= 2;
			int last = stackTop = top - 1;
			objectStack[last] = null;
			return 0;
		}
		// Computes 2 % 2 in the new slot, so the net effect is pushing 0.
		case 122: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = 2;
			intStack[next] = 2;
			stackTop = next;
			intStack[top] %= 2;
			return 0;
		}
		case 123:
			intStack[stackTop++] = 95;
			return 0;
		case 124: {
			int top = stackTop;
			intStack[top] = 11;
			stackTop = top;
			intStack[top - 1] += 11;
			return 0;
		}
		// Adds 105 to the top and pushes a copy of the sum: [1] becomes [106, 106].
		case 125: {
			int top = stackTop;
			intStack[top] = 105;
			int sum = intStack[top - 1] += 105;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 126:
			intStack[stackTop++] = 107;
			return 0;
		case 127: {
			int top = stackTop;
			intStack[top] = 31;
			int sum = intStack[top - 1] += 31;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 128: {
			int top = stackTop;
			intStack[top] = 63;
			int sum = intStack[top - 1] += 63;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 129: {
			int top = stackTop;
			intStack[top] = 109;
			stackTop = top;
			intStack[top - 1] += 109;
			return 0;
		}
		// Pops an object; intResult is 1 when it was null and 0 otherwise.
		case 130: {
			int last = stackTop - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			intResult = popped != null ? 0 : 1;
			return 0;
		}
		case 131:
			intStack[stackTop++] = 178;
			return 0;
		// Moves the top object to objectResult and nulls the slot but does not lower stackTop, so
		// the entry still counts toward depth with a null object view.
		case 132: {
			int last = stackTop - 1;
			Object value = objectStack[last];
			objectStack[last] = null;
			objectResult = value;
			return 0;
		}
		// Pushes the length of the byte array in object register 8. The value must be a byte[]:
		// another type throws ClassCastException and null throws NullPointerException. The object
		// view of the pushed slot is cleared, so the slot holds only the length.
		case 133: {
			int top = stackTop;
			stackTop = top + 1;
			Object value = objectStack[top] = objectStack[8];
			objectStack[top] = null;
			intStack[top] = ((byte[]) value).length;
			return 0;
		}
		case 134: {
			int top = stackTop;
			intStack[top] = 19;
			stackTop = top + 2;
			intStack[top + 1] = 190;
			return 0;
		}
		case 135:
			intStack[stackTop++] = 3;
			return 0;
		// Replaces the top int n with a new zero-filled byte[n] in the object view and keeps n in
		// the int view. A negative n throws NegativeArraySizeException.
		case 136: {
			int last = stackTop - 1;
			objectStack[last] = new byte[intStack[last]];
			return 0;
		}
		case 137: {
			int last = stackTop - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[9] = popped;
			return 0;
		}
		case 138: {
			int last = stackTop - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[10] = popped;
			return 0;
		}
		// Pushes object registers 10 and 8, with register 8 on top.
		case 139: {
			int top = stackTop;
			objectStack[top] = objectStack[10];
			stackTop = top + 2;
			objectStack[top + 1] = objectStack[8];
			return 0;
		}
		case 140: {
			int top = stackTop;
			objectStack[top] = objectStack[10];
			stackTop = top + 2;
			objectStack[top + 1] = objectStack[9];
			return 0;
		}
		case 141:
			intStack[11] = intStack[--stackTop];
			return 0;
		case 142:
			objectStack[stackTop++] = objectStack[9];
			return 0;
		// Pops one entry and sets int register 11 to -2; the popped value is discarded.
		case 143: {
			int top = stackTop;
			int last = top - 1;
			objectStack[last] = null;
			intStack[last] = -2;
			intStack[11] = intStack[stackTop = top - 1];
			return 0;
		}
		case 144:
			intStack[stackTop++] = intStack[11];
			return 0;
		case 145:
			intStack[8] = intStack[--stackTop];
			return 0;
		case 146: {
			int top = stackTop;
			intStack[top] = intStack[8];
			stackTop = top + 2;
			intStack[top + 1] = 3;
			return 0;
		}
		// Pops a byte array and sets its element at the index held in int register 8 to 0. An
		// index outside the array throws ArrayIndexOutOfBoundsException after stackTop has already
		// dropped.
		case 147: {
			int top = stackTop;
			intStack[top] = intStack[8];
			intStack[top + 1] = 0;
			int last = top - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			((byte[]) popped)[intStack[top]] = 0;
			return 0;
		}
		case 148:
			intStack[stackTop++] = intStack[8];
			return 0;
		case 149: {
			int top = stackTop;
			intStack[top] = 87;
			stackTop = top + 3;
			intStack[top + 2] = 87;
			intStack[top + 1] = intStack[top - 1];
			return 0;
		}
		// [a, b] becomes [(a | b) << 1].
		case 150: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			intStack[second] |= intStack[last];
			intStack[last] = 1;
			stackTop = last;
			intStack[second] <<= 1;
			return 0;
		}
		case 151:
			intStack[stackTop++] = -1;
			return 0;
		// Keeps depth: [w, x, y, z] becomes [w, x & (y | z), w, x & (y | z)].
		case 152: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int ored = intStack[second] |= intStack[last];
			int third = top - 3;
			int masked = intStack[third] = ored & intStack[third];
			stackTop = top;
			intStack[last] = masked;
			intStack[second] = intStack[top - 4];
			return 0;
		}
		case 153: {
			int last = stackTop - 1;
			intStack[last] = -intStack[last];
			return 0;
		}
		// Rotates the top three and negates the middle entry: [a, b, c] becomes [c, a, -b].
		case 154: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = value;
			stackTop = top;
			objectStack[top] = null;
			intStack[last] = -intStack[last];
			return 0;
		}
		// Clears bits 0, 2, 4 and 6 of the top. ~0x55 is -86, the value written to the free slot.
		case 155: {
			int top = stackTop;
			intStack[top] = -86;
			stackTop = top;
			intStack[top - 1] &= ~0x55;
			return 0;
		}
		case 156: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			intStack[top] = -86;
			stackTop = top + 3;
			intStack[top + 2] = -86;
			intStack[top + 1] = intStack[last];
			return 0;
		}
		case 157:
			intStack[stackTop++] = 68;
			return 0;
		case 158: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			stackTop = top + 1;
			intStack[top] = 68;
			return 0;
		}
		case 159: {
			int top = stackTop;
			intStack[top] = -1;
			int last = top - 1;
			intStack[last] = intStack[last];
			stackTop = top + 1;
			intStack[top] = 1;
			return 0;
		}
		// [a, b, c] becomes [s, s] with s = a + (b << c). Example: [1, 1, 4] gives [17, 17].
		case 160: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int shifted = intStack[second] <<= intStack[last];
			int sum = intStack[top - 3] += shifted;
			stackTop = last;
			intStack[second] = sum;
			return 0;
		}
		// Pops an array and an index and stores 1 there, so [arr, i] leaves arr[i] equal to 1. The
		// array entry must be a byte[].
		case 161: {
			int top = stackTop;
			intStack[top] = 1;
			int second = top - 2;
			stackTop = second;
			Object popped = objectStack[second];
			objectStack[second] = null;
			((byte[]) popped)[intStack[top - 1]] = 1;
			return 0;
		}
		// Pushes four ints: register 8, 99, register 8, 99.
		case 162: {
			int top = stackTop;
			intStack[top] = intStack[8];
			intStack[top + 1] = 99;
			stackTop = top + 4;
			intStack[top + 3] = 99;
			intStack[top + 2] = intStack[top];
			return 0;
		}
		// Like opcode 54, but stores a + (b << c) in int register 8.
		case 163: {
			int top = stackTop;
			int shifted = intStack[top - 2] <<= intStack[top - 1];
			intStack[top - 3] += shifted;
			intStack[8] = intStack[stackTop = top - 3];
			return 0;
		}
		// [x] becomes [x, 111, x | 111].
		case 164: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = 111;
			int afterNext = top + 2;
			intStack[afterNext] = 111;
			int value = intStack[next] = intStack[top - 1];
			stackTop = afterNext;
			intStack[next] = value | intStack[afterNext];
			return 0;
		}
		// Like opcode 80, but with a left shift: [w, x, a, b] becomes [a << b, w, x].
		case 165: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int result = intStack[second] << intStack[last];
			intStack[second] = result;
			intStack[last] = result;
			int third = top - 3;
			intStack[second] = intStack[third];
			int fourth = top - 4;
			intStack[third] = intStack[fourth];
			intStack[fourth] = result;
			stackTop = last;
			objectStack[last] = null;
			return 0;
		}
		case 166: {
			int top = stackTop;
			stackTop = top + 2;
			int next = top + 1;
			intStack[next] = intStack[top - 1];
			intStack[top] = intStack[top - 2];
			intStack[next] = -intStack[next];
			return 0;
		}
		case 167: {
			int top = stackTop;
			int last = top - 1;
			int negated = intStack[last] = -intStack[last];
			int second = top - 2;
			intStack[second] = negated & intStack[second];
			stackTop = top;
			intStack[last] = 1;
			return 0;
		}
		// [a, b] becomes [a & b, a, b, a & b], growing the stack by two.
		case 168: {
			int top = stackTop;
			int next = top + 1;
			int last = top - 1;
			intStack[next] = intStack[last];
			int second = top - 2;
			int result = (intStack[top] = intStack[second]) & intStack[next];
			intStack[top] = result;
			stackTop = top + 2;
			intStack[next] = result;
			intStack[top] = intStack[last];
			intStack[last] = intStack[second];
			intStack[second] = result;
			return 0;
		}
		// Drops the top and pushes copies of the two entries beneath it: [x, y, z] becomes [x, y,
		// x, y].
		case 169: {
			int top = stackTop;
			int last = top - 1;
			objectStack[last] = null;
			stackTop = top + 1;
			intStack[top] = intStack[top - 2];
			intStack[last] = intStack[top - 3];
			return 0;
		}
		// Negating twice restores b: [a, b] becomes [a, -b, a, b].
		case 170: {
			int top = stackTop;
			int last = top - 1;
			int negated = intStack[last] = -intStack[last];
			stackTop = top + 2;
			int next = top + 1;
			intStack[next] = negated;
			intStack[top] = intStack[top - 2];
			intStack[next] = -intStack[next];
			return 0;
		}
		case 171: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = intStack[top - 1];
			intStack[next] = 126;
			stackTop = next;
			intStack[top] = 0x7e ^ intStack[top];
			return 0;
		}
		case 172: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			stackTop = top + 1;
			intStack[top] = 126;
			return 0;
		}
		case 173: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			intStack[second] &= intStack[last];
			intStack[last] = 1;
			stackTop = last;
			intStack[second] <<= 1;
			return 0;
		}
		// XOR with -1 complements every bit, so [x] becomes [x, -1, ~x].
		case 174: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = -1;
			int afterNext = top + 2;
			intStack[afterNext] = -1;
			int value = intStack[next] = intStack[top - 1];
			stackTop = afterNext;
			intStack[next] = value ^ intStack[afterNext];
			return 0;
		}
		case 175:
			intStack[stackTop++] = 79;
			return 0;
		// [a, b, c] becomes [~c, a, b, ~c].
		case 176: {
			int top = stackTop;
			intStack[top] = -1;
			int last = top - 1;
			int inverted = ~intStack[last];
			intStack[last] = inverted;
			stackTop = top + 1;
			intStack[top] = inverted;
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = inverted;
			return 0;
		}
		case 177: {
			int top = stackTop;
			intStack[top] = 1;
			stackTop = top;
			intStack[top - 1] <<= 1;
			return 0;
		}
		// [a, b, c] becomes [a + (b | -c)].
		case 178: {
			int top = stackTop;
			int last = top - 1;
			int negated = intStack[last] = -intStack[last];
			int second = top - 2;
			int ored = intStack[second] = negated | intStack[second];
			stackTop = second;
			intStack[top - 3] += ored;
			return 0;
		}
		case 179: {
			int top = stackTop;
			intStack[top] = 47;
			stackTop = top + 3;
			intStack[top + 2] = 47;
			intStack[top + 1] = intStack[top - 1];
			return 0;
		}
		case 180: {
			int top = stackTop;
			int second = top - 2;
			int value = intStack[second];
			int masked = intStack[second] = intStack[top - 1] & value;
			stackTop = second;
			intStack[top - 3] |= masked;
			return 0;
		}
		// The two swaps cancel, so [a, b] becomes [a, b, a, -48]. Opcodes 231 and 237 do the same
		// with -89 and -62.
		case 181: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			int swapped = intStack[top] = intStack[last];
			intStack[last] = intStack[second];
			intStack[second] = swapped;
			stackTop = top + 2;
			intStack[top + 1] = -48;
			return 0;
		}
		// Keeps depth: [w, x, a, b] becomes [a & -b, w, x, a & -b].
		case 182: {
			int top = stackTop;
			int last = top - 1;
			int negated = intStack[last] = -intStack[last];
			int second = top - 2;
			int masked = negated & intStack[second];
			intStack[second] = masked;
			stackTop = top;
			intStack[last] = masked;
			int third = top - 3;
			intStack[second] = intStack[third];
			int fourth = top - 4;
			intStack[third] = intStack[fourth];
			intStack[fourth] = masked;
			return 0;
		}
		case 183: {
			int top = stackTop;
			int second = top - 2;
			int value = intStack[second];
			int ored = intStack[second] = intStack[top - 1] | value;
			stackTop = second;
			intStack[top - 3] += ored;
			return 0;
		}
		case 184:
			intStack[stackTop++] = 76;
			return 0;
		case 185:
			intStack[stackTop++] = 72;
			return 0;
		case 186:
			intStack[stackTop++] = 52;
			return 0;
		case 187:
			intStack[stackTop++] = 51;
			return 0;
		case 188:
			intStack[stackTop++] = 32;
			return 0;
		case 189:
			intStack[stackTop++] = 42;
			return 0;
		case 190:
			intStack[stackTop++] = 13;
			return 0;
		case 191:
			intStack[stackTop++] = 46;
			return 0;
		// Does nothing and reaches the final return 0 through break; opcode 193 pushes 101 and
		// exits the same way.
		case 192:
			break;
		case 193:
			intStack[stackTop++] = 101;
			break;
		case 194:
			intStack[stackTop++] = 45;
			return 0;
		case 195:
			intStack[stackTop++] = 89;
			return 0;
		case 196:
			intStack[stackTop++] = 65;
			return 0;
		case 197: {
			int top = stackTop;
			intStack[top] = 17;
			stackTop = top;
			intStack[top - 1] += 17;
			return 0;
		}
		case 198:
			intStack[stackTop++] = 61;
			return 0;
		case 199: {
			// Clears the object stack and restarts it with the initial object.
			for (int i = stackTop - 1; i >= 0; i--) {
				objectStack[i] = null;
			}
			// Only objects below the old top are cleared, so register slots stay intact when depth
			// was at most 8. The int and long views are not reset.
			stackTop = 1;
			objectStack[0] = initialObject;
			return 0;
		}
		case 200:
			intStack[stackTop++] = 6;
			return 0;
		case 201:
			intStack[stackTop++] = 91;
			return 0;
		case 202: {
			int top = stackTop;
			intStack[top] = 6;
			stackTop = top + 2;
			intStack[top + 1] = 91;
			return 0;
		}
		// Pops x into int register 9 and sets int register 10 to 0, because the popped slot is
		// zeroed before it is copied.
		case 203: {
			int top = stackTop;
			int last = top - 1;
			intStack[9] = intStack[last];
			intStack[last] = 0;
			intStack[10] = intStack[stackTop = top - 1];
			return 0;
		}
		// Pushes int registers 10 and 9, with 9 on top.
		case 204: {
			int top = stackTop;
			intStack[top] = intStack[10];
			stackTop = top + 2;
			intStack[top + 1] = intStack[9];
			return 0;
		}
		case 205:
			intStack[stackTop++] = intStack[10];
			return 0;
		// Moves the top object into register 12 and puts object register 8 in its place; depth is
		// unchanged.
		case 206: {
			int top = stackTop;
			int last = top - 1;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[12] = popped;
			stackTop = top;
			objectStack[last] = objectStack[8];
			return 0;
		}
		case 207:
			objectStack[stackTop++] = objectStack[12];
			return 0;
		case 208: {
			int top = stackTop;
			objectStack[top] = objectStack[12];
			stackTop = top + 2;
			objectStack[top + 1] = objectStack[13];
			return 0;
		}
		case 209: {
			int last = stackTop - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[12] = popped;
			return 0;
		}
		case 210: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = intStack[top - 1];
			intStack[next] = -1;
			stackTop = next;
			intStack[top] = -1;
			return 0;
		}
		// [a, b] becomes [b, ~a].
		case 211: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			intStack[top] = -1;
			stackTop = top;
			intStack[last] = 0xffffffff ^ intStack[last];
			return 0;
		}
		case 212:
			intStack[stackTop++] = 8;
			return 0;
		case 213:
			intStack[stackTop++] = 275;
			return 0;
		case 214: {
			int top = stackTop;
			intStack[top] = -64;
			stackTop = top + 3;
			intStack[top + 2] = -64;
			intStack[top + 1] = intStack[top - 1];
			return 0;
		}
		// Like opcode 168, but with XOR: [a, b] becomes [a ^ b, a, b, a ^ b].
		case 215: {
			int top = stackTop;
			int next = top + 1;
			int last = top - 1;
			intStack[next] = intStack[last];
			int second = top - 2;
			int result = (intStack[top] = intStack[second]) ^ intStack[next];
			intStack[top] = result;
			stackTop = top + 2;
			intStack[next] = result;
			intStack[top] = intStack[last];
			intStack[last] = intStack[second];
			intStack[second] = result;
			return 0;
		}
		// [a, b, c] becomes [a | (b & c), 1].
		case 216: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int masked = intStack[second] &= intStack[last];
			intStack[top - 3] |= masked;
			stackTop = last;
			intStack[second] = 1;
			return 0;
		}
		// A rotation followed by a swap reverses the top three: [a, b, c] becomes [c, b, a].
		case 217: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = value;
			stackTop = top;
			objectStack[top] = null;
			int swapped = intStack[last];
			intStack[last] = intStack[second];
			intStack[second] = swapped;
			return 0;
		}
		// [a, b] becomes [b, a, b].
		case 218: {
			int top = stackTop;
			stackTop = top + 1;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			return 0;
		}
		// [x, y, z] becomes [z & 63, x, y, z & 63].
		case 219: {
			int top = stackTop;
			intStack[top] = 63;
			int last = top - 1;
			int masked = 0x3f & intStack[last];
			intStack[last] = masked;
			stackTop = top + 1;
			intStack[top] = masked;
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = masked;
			return 0;
		}
		// [a, b, c] becomes [a & (b ^ c)].
		case 220: {
			int top = stackTop;
			int second = top - 2;
			int value = intStack[second];
			int xored = intStack[second] = intStack[top - 1] ^ value;
			stackTop = second;
			intStack[top - 3] &= xored;
			return 0;
		}
		case 221:
			intStack[stackTop++] = -66;
			return 0;
		case 222: {
			int top = stackTop;
			int last = top - 1;
			intStack[top - 2] -= intStack[last];
			stackTop = top;
			intStack[last] = 0;
			return 0;
		}
		case 223: {
			int top = stackTop;
			intStack[top] = intStack[10];
			stackTop = top + 2;
			intStack[top + 1] = -87;
			return 0;
		}
		case 224: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int result = intStack[second] ^ intStack[last];
			intStack[second] = result;
			stackTop = top;
			intStack[last] = result;
			int third = top - 3;
			intStack[second] = intStack[third];
			int fourth = top - 4;
			intStack[third] = intStack[fourth];
			intStack[fourth] = result;
			return 0;
		}
		case 225: {
			int top = stackTop;
			objectStack[top - 1] = null;
			int second = stackTop = top - 2;
			intStack[top - 3] &= intStack[second];
			return 0;
		}
		// [x, a, b] becomes [x, -(a | b), x, -(a | b)].
		case 226: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int negated = intStack[second] = -(intStack[second] |= intStack[last]);
			stackTop = top + 1;
			intStack[top] = negated;
			intStack[last] = intStack[top - 3];
			return 0;
		}
		case 227: {
			int top = stackTop;
			int last = top - 1;
			int negated = intStack[last] = -intStack[last];
			int second = top - 2;
			intStack[second] = negated | intStack[second];
			stackTop = top;
			intStack[last] = 1;
			return 0;
		}
		case 228: {
			int top = stackTop;
			intStack[top] = intStack[top - 1];
			stackTop = top + 2;
			intStack[top + 1] = 88;
			return 0;
		}
		case 229: {
			int top = stackTop;
			int last = stackTop = top - 1;
			int second = top - 2;
			int shifted = intStack[second] <<= intStack[last];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = shifted;
			return 0;
		}
		case 230:
			intStack[stackTop++] = 88;
			return 0;
		case 231: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			int swapped = intStack[top] = intStack[last];
			intStack[last] = intStack[second];
			intStack[second] = swapped;
			stackTop = top + 2;
			intStack[top + 1] = -89;
			return 0;
		}
		// [a, b] becomes [a & ~b].
		case 232: {
			int top = stackTop;
			intStack[top] = -1;
			int last = top - 1;
			int inverted = intStack[last] ^= 0xffffffff;
			stackTop = last;
			intStack[top - 2] &= inverted;
			return 0;
		}
		// Pops two and stores a - b in int register 10.
		case 233: {
			int top = stackTop;
			intStack[top - 2] -= intStack[top - 1];
			intStack[10] = intStack[stackTop = top - 2];
			return 0;
		}
		case 234: {
			int top = stackTop;
			intStack[top] = 10;
			stackTop = top + 2;
			intStack[top + 1] = 283;
			return 0;
		}
		case 235:
			intStack[stackTop++] = -42;
			return 0;
		// OR with -1 gives -1, so [x] becomes [x, -1, -1].
		case 236: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = -1;
			int afterNext = top + 2;
			intStack[afterNext] = -1;
			int value = intStack[next] = intStack[top - 1];
			stackTop = afterNext;
			intStack[next] = value | intStack[afterNext];
			return 0;
		}
		case 237: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			int swapped = intStack[top] = intStack[last];
			intStack[last] = intStack[second];
			intStack[second] = swapped;
			stackTop = top + 2;
			intStack[top + 1] = -62;
			return 0;
		}
		// [a, b, c] becomes [-(a | (b & c))].
		case 238: {
			int top = stackTop;
			int second = top - 2;
			int value = intStack[second];
			int masked = intStack[second] = intStack[top - 1] & value;
			stackTop = second;
			int third = top - 3;
			intStack[third] = -(intStack[third] |= masked);
			return 0;
		}
		// Pushes null into the object view; the int and long views of that slot keep their old
		// values.
		case 239:
			objectStack[stackTop++] = null;
			return 0;
		case 240:
			intStack[stackTop++] = -90;
			return 0;
		case 241: {
			int top = stackTop;
			intStack[top] = 1;
			stackTop = top;
			intStack[top - 1]--;
			return 0;
		}
		case 242:
			intStack[stackTop++] = 59;
			return 0;
		case 243: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int result = intStack[second] & intStack[last];
			intStack[second] = result;
			intStack[last] = result;
			int third = top - 3;
			intStack[second] = intStack[third];
			int fourth = top - 4;
			intStack[third] = intStack[fourth];
			intStack[fourth] = result;
			stackTop = last;
			objectStack[last] = null;
			return 0;
		}
		case 244: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int ored = intStack[second] |= intStack[last];
			int sum = intStack[top - 3] += ored;
			stackTop = last;
			intStack[second] = sum;
			return 0;
		}
		case 245:
			intStack[stackTop++] = 27;
			return 0;
		// [x] becomes [x, x, 125, x, 125].
		case 246: {
			int top = stackTop;
			intStack[top] = intStack[top - 1];
			intStack[top + 1] = 125;
			stackTop = top + 4;
			intStack[top + 3] = 125;
			intStack[top + 2] = intStack[top];
			return 0;
		}
		case 247:
			intStack[stackTop++] = 125;
			return 0;
		// [a, b] becomes [~(a & b)].
		case 248: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			intStack[second] &= intStack[last];
			intStack[last] = -1;
			stackTop = last;
			intStack[second] ^= 0xffffffff;
			return 0;
		}
		case 249: {
			int top = stackTop;
			int last = top - 1;
			int negated = intStack[last] = -intStack[last];
			stackTop = top + 2;
			intStack[top + 1] = negated;
			intStack[top] = intStack[top - 2];
			return 0;
		}
		// [a, b] becomes [a, b, a, b, a & b]. The extra copy of b written at the new stackTop lies
		// outside the stack.
		case 250: {
			int top = stackTop;
			int afterNext = top + 2;
			int next = top + 1;
			intStack[next] = intStack[top - 1];
			intStack[top] = intStack[top - 2];
			int newTop = top + 3;
			intStack[newTop] = intStack[next];
			int value = intStack[afterNext] = intStack[top];
			stackTop = newTop;
			intStack[afterNext] = value & intStack[newTop];
			return 0;
		}
		case 251: {
			int top = stackTop;
			int last = top - 1;
			objectStack[last] = null;
			int second = top - 2;
			intStack[top - 3] &= intStack[second];
			stackTop = last;
			intStack[second] = 1;
			return 0;
		}
		// [a, b] becomes [a & -b]. Example: [7, 4] gives 7 & -4 = 4.
		case 252: {
			int top = stackTop;
			int last = top - 1;
			int negated = intStack[last] = -intStack[last];
			stackTop = last;
			intStack[top - 2] &= negated;
			return 0;
		}
		// [a, b] becomes [b & 9, a].
		case 253: {
			int top = stackTop;
			intStack[top] = 9;
			stackTop = top;
			int last = top - 1;
			int masked = intStack[last] &= 9;
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = masked;
			return 0;
		}
		case 254:
			intStack[stackTop++] = 9;
			return 0;
		// Pushes object register 8 in one slot and int register 10 in the next.
		case 255: {
			int top = stackTop;
			objectStack[top] = objectStack[8];
			stackTop = top + 2;
			intStack[top + 1] = intStack[10];
			return 0;
		}
		case 256: {
			int top = stackTop;
			int last = top - 1;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[13] = popped;
			stackTop = top;
			objectStack[last] = objectStack[12];
			return 0;
		}
		case 257:
			intStack[stackTop++] = 31;
			return 0;
		// The intermediate swaps cancel, so [a, b] becomes [a, b, a, b, a].
		case 258: {
			int top = stackTop;
			int next = top + 1;
			intStack[next] = intStack[top - 1];
			int value = intStack[top] = intStack[top - 2];
			int other = intStack[next];
			intStack[next] = value;
			intStack[top] = other;
			stackTop = top + 3;
			int moved = intStack[next];
			intStack[top + 2] = moved;
			intStack[next] = intStack[top];
			intStack[top] = moved;
			return 0;
		}
		case 259:
			intStack[stackTop++] = -32;
			return 0;
		// Negation followed by complement gives x - 1, because ~(-x) equals x - 1 in two's
		// complement. Example: 5 becomes -5 and then 4.
		case 260: {
			int top = stackTop;
			int last = top - 1;
			intStack[last] = -intStack[last];
			intStack[top] = -1;
			stackTop = top;
			intStack[last] = 0xffffffff ^ intStack[last];
			return 0;
		}
		case 261:
			intStack[stackTop++] = -93;
			return 0;
		// [a, b] becomes [a - b - 1].
		case 262: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			intStack[second] -= intStack[last];
			intStack[last] = 1;
			stackTop = last;
			intStack[second]--;
			return 0;
		}
		case 263:
			intStack[stackTop++] = 5;
			return 0;
		case 264:
			intStack[stackTop++] = 33;
			return 0;
		// [x, a, b] becomes [a & b, x, 33].
		case 265: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int masked = intStack[second] &= intStack[last];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = masked;
			stackTop = top;
			intStack[last] = 33;
			return 0;
		}
		case 266: {
			int top = stackTop;
			int last = top - 1;
			intStack[top - 2] |= intStack[last];
			stackTop = top;
			intStack[last] = -1;
			return 0;
		}
		case 267: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = 86;
			int afterNext = top + 2;
			intStack[afterNext] = 86;
			int value = intStack[next] = intStack[top - 1];
			stackTop = afterNext;
			intStack[next] = value ^ intStack[afterNext];
			return 0;
		}
		case 268: {
			int top = stackTop;
			intStack[top] = intStack[top - 1];
			stackTop = top + 2;
			intStack[top + 1] = 66;
			return 0;
		}
		case 269: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			stackTop = top + 1;
			intStack[top] = 66;
			return 0;
		}
		case 270: {
			int top = stackTop;
			int last = top - 1;
			intStack[top - 2] |= intStack[last];
			stackTop = top;
			intStack[last] = 1;
			return 0;
		}
		// [x, a, b] becomes [a << b, x, -1].
		case 271: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int shifted = intStack[second] <<= intStack[last];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = shifted;
			stackTop = top;
			intStack[last] = -1;
			return 0;
		}
		case 272: {
			int top = stackTop;
			intStack[top] = 7;
			stackTop = top + 2;
			intStack[top + 1] = 0;
			return 0;
		}
		// Overwrites the top object with object register 8; depth is unchanged.
		case 273: {
			int top = stackTop;
			int last = top - 1;
			objectStack[last] = null;
			stackTop = top;
			objectStack[last] = objectStack[8];
			return 0;
		}
		case 274:
			intStack[stackTop++] = 11;
			return 0;
		case 275:
			intStack[stackTop++] = 85;
			return 0;
		case 276:
			intStack[stackTop++] = 20;
			return 0;
		case 277:
			intStack[stackTop++] = 39;
			return 0;
		case 278:
			intStack[stackTop++] = 96;
			return 0;
		case 279:
			intStack[stackTop++] = 2;
			return 0;
		case 280:
			intStack[stackTop++] = 92;
			return 0;
		case 281:
			intStack[stackTop++] = 84;
			return 0;
		case 282:
			intStack[stackTop++] = 38;
			return 0;
		case 283:
			intStack[stackTop++] = 47;
			return 0;
		case 284:
			intStack[stackTop++] = 49;
			return 0;
		case 285:
			intStack[stackTop++] = 60;
			return 0;
		case 286:
			intStack[stackTop++] = 56;
			return 0;
		case 287:
			intStack[stackTop++] = 71;
			return 0;
		case 288:
			intStack[stackTop++] = 62;
			return 0;
		case 289:
			intStack[stackTop++] = 55;
			return 0;
		case 290:
			intStack[stackTop++] = 99;
			return 0;
		case 291: {
			int top = stackTop;
			intStack[top] = 69;
			stackTop = top;
			intStack[top - 1] += 69;
			return 0;
		}
		// Same add-and-duplicate pattern as opcode 125, with 125 as the addend.
		case 292: {
			int top = stackTop;
			intStack[top] = 125;
			int sum = intStack[top - 1] += 125;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 293: {
			int top = stackTop;
			intStack[top] = 19;
			int sum = intStack[top - 1] += 19;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 294:
			intStack[stackTop++] = 23;
			return 0;
		case 295:
			intStack[stackTop++] = 57;
			return 0;
		case 296:
			intStack[stackTop++] = 104;
			return 0;
		case 297: {
			int top = stackTop;
			intStack[top] = 59;
			int sum = intStack[top - 1] += 59;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 298: {
			int top = stackTop;
			intStack[top] = 13;
			stackTop = top;
			intStack[top - 1] += 13;
			return 0;
		}
		case 299: {
			int top = stackTop;
			intStack[top] = 15;
			int sum = intStack[top - 1] += 15;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 300:
			intStack[stackTop++] = 97;
			return 0;
		case 301: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int result = intStack[second] & intStack[last];
			intStack[second] = result;
			stackTop = top;
			intStack[last] = result;
			int third = top - 3;
			intStack[second] = intStack[third];
			int fourth = top - 4;
			intStack[third] = intStack[fourth];
			intStack[fourth] = result;
			return 0;
		}
		// The net effect is a swap of the top two ints. The self-assignment and the 0 written
		// above the stack do not change the result.
		case 302: {
			int top = stackTop;
			intStack[top] = 0;
			stackTop = top;
			int last = top - 1;
			int value = intStack[last] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			intStack[second] = value;
			return 0;
		}
		case 303: {
			int top = stackTop;
			intStack[top] = 88;
			stackTop = top + 3;
			intStack[top + 2] = 88;
			intStack[top + 1] = intStack[top - 1];
			return 0;
		}
		// [a, b] becomes [~(a ^ b)].
		case 304: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			intStack[second] ^= intStack[last];
			intStack[last] = -1;
			stackTop = last;
			intStack[second] ^= 0xffffffff;
			return 0;
		}
		// [a, b] becomes [-(a & b)].
		case 305: {
			int top = stackTop;
			int last = stackTop = top - 1;
			int second = top - 2;
			int value = intStack[second];
			intStack[second] = -(intStack[second] = intStack[last] & value);
			return 0;
		}
		case 306: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int result = intStack[second] | intStack[last];
			intStack[second] = result;
			intStack[last] = result;
			int third = top - 3;
			intStack[second] = intStack[third];
			int fourth = top - 4;
			intStack[third] = intStack[fourth];
			intStack[fourth] = result;
			stackTop = last;
			objectStack[last] = null;
			return 0;
		}
		case 307:
			intStack[stackTop++] = 22265;
			return 0;
		case 308: {
			int top = stackTop;
			intStack[top] = 2;
			stackTop = top;
			intStack[top - 1] += 2;
			return 0;
		}
		case 309: {
			int top = stackTop;
			intStack[top] = 19;
			stackTop = top;
			intStack[top - 1] += 19;
			return 0;
		}
		case 310:
			intStack[stackTop++] = 10;
			return 0;
		case 311:
			intStack[stackTop++] = 78;
			return 0;
		case 312:
			intStack[stackTop++] = 83;
			return 0;
		// Replaces the top byte array with its length in the int view and pushes 128. A null entry
		// throws NullPointerException.
		case 313: {
			int top = stackTop;
			int last = top - 1;
			Object popped = objectStack[last];
			objectStack[last] = null;
			intStack[last] = ((byte[]) popped).length;
			stackTop = top + 1;
			intStack[top] = 128;
			return 0;
		}
		case 314:
			intStack[stackTop++] = 19;
			return 0;
		case 315:
			intStack[stackTop++] = 190;
			return 0;
		case 316: {
			int last = stackTop - 1;
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[8] = popped;
			return 0;
		}
		case 317: {
			int top = stackTop;
			intStack[top] = 20;
			stackTop = top + 2;
			intStack[top + 1] = 293;
			return 0;
		}
		// Pushes one slot holding 3 in the int view and a new byte[3] in the object view, the same
		// pair opcode 136 builds from a pushed 3.
		case 318: {
			int top = stackTop;
			stackTop = top + 1;
			intStack[top] = 3;
			objectStack[top] = new byte[3];
			return 0;
		}
		case 319: {
			int top = stackTop;
			objectStack[top] = objectStack[11];
			stackTop = top + 2;
			objectStack[top + 1] = objectStack[10];
			return 0;
		}
		case 320: {
			int top = stackTop;
			objectStack[top] = objectStack[11];
			stackTop = top + 2;
			objectStack[top + 1] = objectStack[8];
			return 0;
		}
		// Moves the top int into register 12, puts object register 11 in that slot's object view,
		// and pushes object register 9 above it.
		case 321: {
			int top = stackTop;
			int last = top - 1;
			intStack[12] = intStack[last];
			objectStack[last] = objectStack[11];
			stackTop = top + 1;
			objectStack[top] = objectStack[9];
			return 0;
		}
		case 322: {
			int top = stackTop;
			int last = top - 1;
			objectStack[last] = null;
			intStack[last] = -2;
			intStack[12] = intStack[stackTop = top - 1];
			return 0;
		}
		case 323: {
			int top = stackTop;
			intStack[top] = 0;
			stackTop = top;
			intStack[8] = 0;
			return 0;
		}
		case 324: {
			int top = stackTop;
			objectStack[top] = objectStack[10];
			stackTop = top + 2;
			intStack[top + 1] = intStack[8];
			return 0;
		}
		// Pops an array, an index and a value and stores the value narrowed to a byte, keeping
		// only its low 8 bits, so 300 becomes 44. Int register 8 is left in the array's old slot,
		// so the net depth falls by two.
		case 325: {
			int top = stackTop;
			int third = top - 3;
			stackTop = third;
			Object popped = objectStack[third];
			objectStack[third] = null;
			byte[] bytes = (byte[]) popped;
			int second = top - 2;
			bytes[intStack[second]] = (byte) intStack[top - 1];
			stackTop = second;
			intStack[third] = intStack[8];
			return 0;
		}
		case 326:
			intStack[stackTop++] = -119;
			return 0;
		// Subtracting -121 adds 121 to the top.
		case 327: {
			int top = stackTop;
			intStack[top] = -121;
			stackTop = top;
			intStack[top - 1] -= -121;
			return 0;
		}
		case 328: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = intStack[top - 1];
			intStack[next] = 107;
			stackTop = next;
			intStack[top] &= 0x6b;
			return 0;
		}
		case 329: {
			int top = stackTop;
			objectStack[top - 1] = null;
			int second = stackTop = top - 2;
			intStack[top - 3] |= intStack[second];
			return 0;
		}
		case 330: {
			int top = stackTop;
			intStack[top] = intStack[top - 1];
			stackTop = top + 2;
			intStack[top + 1] = 53;
			return 0;
		}
		case 331: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int shifted = intStack[second] <<= intStack[last];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = shifted;
			stackTop = top;
			intStack[last] = 53;
			return 0;
		}
		// [x, y, z] becomes [z << 1, x, y, z << 1].
		case 332: {
			int top = stackTop;
			intStack[top] = 1;
			int last = top - 1;
			int shifted = intStack[last] << 1;
			intStack[last] = shifted;
			stackTop = top + 1;
			intStack[top] = shifted;
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = shifted;
			return 0;
		}
		case 333: {
			int top = stackTop;
			objectStack[top - 1] = null;
			int second = stackTop = top - 2;
			intStack[top - 3] ^= intStack[second];
			return 0;
		}
		// Triplicates the top pair: [a, b] becomes [a, b, a, b, a, b].
		case 334: {
			int top = stackTop;
			int next = top + 1;
			intStack[next] = intStack[top - 1];
			intStack[top] = intStack[top - 2];
			stackTop = top + 4;
			intStack[top + 3] = intStack[next];
			intStack[top + 2] = intStack[top];
			return 0;
		}
		// [a, b, c] becomes [c, a, b, a, b].
		case 335: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = value;
			objectStack[top] = null;
			stackTop = top + 2;
			intStack[top + 1] = intStack[last];
			intStack[top] = intStack[second];
			return 0;
		}
		case 336: {
			int top = stackTop;
			int last = top - 1;
			intStack[top - 2] &= intStack[last];
			stackTop = top;
			intStack[last] = -1;
			return 0;
		}
		case 337: {
			int top = stackTop;
			int second = top - 2;
			int value = intStack[second];
			int ored = intStack[second] = intStack[top - 1] | value;
			stackTop = second;
			intStack[top - 3] &= ored;
			return 0;
		}
		case 338:
			intStack[stackTop++] = 94;
			return 0;
		// Drops one entry: [v, w, x, y, z] becomes [m, v, w, m] with m = x & (y | z).
		case 339: {
			int top = stackTop;
			int last = top - 1;
			int second = top - 2;
			int ored = intStack[second] |= intStack[last];
			int third = top - 3;
			int masked = ored & intStack[third];
			intStack[third] = masked;
			stackTop = last;
			intStack[second] = masked;
			int fourth = top - 4;
			intStack[third] = intStack[fourth];
			int fifth = top - 5;
			intStack[fourth] = intStack[fifth];
			intStack[fifth] = masked;
			return 0;
		}
		// [x] becomes [-(x << 1)]. Example: 3 becomes -6.
		case 340: {
			int top = stackTop;
			intStack[top] = 1;
			stackTop = top;
			int last = top - 1;
			intStack[last] = -(intStack[last] <<= 1);
			return 0;
		}
		case 341: {
			int top = stackTop;
			int last = stackTop = top - 1;
			objectStack[last] = null;
			int second = top - 2;
			intStack[second] = -intStack[second];
			return 0;
		}
		// [x] becomes [x, 85, x].
		case 342: {
			int top = stackTop;
			intStack[top] = 85;
			int last = top - 1;
			intStack[top] = intStack[last];
			intStack[last] = 85;
			stackTop = top + 2;
			int value = intStack[top];
			intStack[top + 1] = value;
			intStack[top] = intStack[last];
			intStack[last] = value;
			return 0;
		}
		case 343:
			intStack[stackTop++] = -86;
			return 0;
		case 344: {
			int top = stackTop;
			int last = top - 1;
			intStack[top - 2] -= intStack[last];
			stackTop = top;
			intStack[last] = -1;
			return 0;
		}
		case 345: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[top] = intStack[last];
			int second = top - 2;
			intStack[last] = intStack[second];
			int third = top - 3;
			intStack[second] = intStack[third];
			intStack[third] = value;
			objectStack[top] = null;
			stackTop = last;
			intStack[second] ^= intStack[last];
			return 0;
		}
		case 346: {
			int top = stackTop;
			int next = top + 1;
			intStack[top] = 44;
			int afterNext = top + 2;
			intStack[afterNext] = 44;
			int value = intStack[next] = intStack[top - 1];
			stackTop = afterNext;
			intStack[next] = value ^ intStack[afterNext];
			return 0;
		}
		case 347:
			intStack[stackTop++] = 43;
			return 0;
		case 348:
			intStack[stackTop++] = 75;
			return 0;
		case 349:
			intStack[stackTop++] = 7;
			return 0;
		case 350:
			intStack[stackTop++] = 5;
			return 0;
		case 351: {
			int top = stackTop;
			intStack[top] = 111;
			int sum = intStack[top - 1] += 111;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 352:
			intStack[stackTop++] = 115;
			return 0;
		case 353: {
			int top = stackTop;
			intStack[top] = 61;
			int sum = intStack[top - 1] += 61;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 354: {
			int top = stackTop;
			intStack[top] = 47;
			stackTop = top;
			intStack[top - 1] += 47;
			return 0;
		}
		case 355:
			intStack[stackTop++] = 87;
			return 0;
		// [a, b, c] becomes [a * (b % c), -1]. A zero c throws ArithmeticException after stackTop
		// has dropped by one.
		case 356: {
			int top = stackTop;
			int last = top - 1;
			stackTop = last;
			int second = top - 2;
			int remainder = intStack[second] %= intStack[last];
			intStack[top - 3] *= remainder;
			stackTop = last;
			intStack[second] = -1;
			return 0;
		}
		// [a, b] becomes [a - b, a - b, 13629].
		case 357: {
			int top = stackTop;
			int last = top - 1;
			intStack[last] = intStack[top - 2] -= intStack[last];
			stackTop = top + 1;
			intStack[top] = 13629;
			return 0;
		}
		case 358: {
			int top = stackTop;
			int last = stackTop = top - 1;
			intStack[top - 2] *= intStack[last];
			return 0;
		}
		// The unsigned right shift by 5 fills with zeros, so -1 becomes 134217727 and the result
		// is never negative.
		case 359: {
			int top = stackTop;
			intStack[top] = 5;
			stackTop = top;
			intStack[top - 1] >>>= 5;
			return 0;
		}
		case 360:
			intStack[stackTop++] = 53;
			return 0;
		case 361:
			intStack[stackTop++] = 22;
			return 0;
		case 362:
			intStack[stackTop++] = 14;
			return 0;
		// Pops a length n, allocates a char[n] and stores it in object register 11. A negative n
		// throws NegativeArraySizeException.
		case 363: {
			int top = stackTop;
			int last = top - 1;
			objectStack[last] = new char[intStack[last]];
			stackTop = last;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[11] = popped;
			return 0;
		}
		case 364: {
			int top = stackTop;
			intStack[top] = 0;
			stackTop = top;
			intStack[12] = 0;
			return 0;
		}
		case 365: {
			int top = stackTop;
			intStack[top] = intStack[12];
			stackTop = top + 2;
			intStack[top + 1] = intStack[8];
			return 0;
		}
		// Pops an index i and a char array and leaves the element at i plus int register 12 as an
		// int. Example: i = 2 with register 12 = 3 reads element 5. The index sum is also written
		// back into the popped slot.
		case 366: {
			int top = stackTop;
			int offset = intStack[top] = intStack[12];
			int last = top - 1;
			int position = intStack[last] += offset;
			stackTop = last;
			int second = top - 2;
			Object popped = objectStack[second];
			objectStack[second] = null;
			intStack[second] = ((char[]) popped)[position];
			return 0;
		}
		// Sign-extends the top int into the long view of the same slot. Long opcodes such as 370,
		// 371 and 384 read only that view, so an int must be widened first.
		case 367: {
			int last = stackTop - 1;
			longStack[last] = intStack[last];
			return 0;
		}
		// Pushes longValue into the long view only; the int view of that slot keeps whatever it
		// held.
		case 368:
			longStack[stackTop++] = longValue;
			return 0;
		// Pushes int register 12 into both the int and long views of the new slot.
		case 369: {
			int top = stackTop;
			stackTop = top + 1;
			int value = intStack[top] = intStack[12];
			longStack[top] = value;
			return 0;
		}
		case 370: {
			int top = stackTop;
			int last = stackTop = top - 1;
			longStack[top - 2] *= longStack[last];
			return 0;
		}
		case 371: {
			int top = stackTop;
			int last = stackTop = top - 1;
			longStack[top - 2] ^= longStack[last];
			return 0;
		}
		// XORs the top long with int register 10, sign-extended, without pushing. A negative
		// register such as -1 flips all 64 bits.
		case 372: {
			int top = stackTop;
			int value = intStack[top] = intStack[10];
			long widened = longStack[top] = value;
			stackTop = top;
			int last = top - 1;
			longStack[last] = widened ^ longStack[last];
			return 0;
		}
		// Narrows the top long to its low 32 bits in the int view.
		case 373: {
			int last = stackTop - 1;
			intStack[last] = (int) longStack[last];
			return 0;
		}
		// Keeps only the low 16 bits as an unsigned value: -1 becomes 65535.
		case 374: {
			int last = stackTop - 1;
			intStack[last] = (char) intStack[last];
			return 0;
		}
		// Pops an array, an index and a value and stores the value as a char. The array entry must
		// be a char[].
		case 375: {
			int top = stackTop;
			int third = top - 3;
			stackTop = third;
			Object popped = objectStack[third];
			objectStack[third] = null;
			char[] chars = (char[]) popped;
			chars[intStack[top - 2]] = (char) intStack[top - 1];
			return 0;
		}
		case 376:
			intStack[12]++;
			return 0;
		case 377:
			intStack[stackTop++] = 111;
			return 0;
		// Pushes int register 8 and a new char array of that length into the same slot.
		case 378: {
			int top = stackTop;
			stackTop = top + 1;
			int length = intStack[top] = intStack[8];
			objectStack[top] = new char[length];
			return 0;
		}
		case 379: {
			int top = stackTop;
			int last = top - 1;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[11] = popped;
			stackTop = top;
			intStack[last] = 1;
			return 0;
		}
		case 380: {
			int top = stackTop;
			intStack[top] = 35;
			stackTop = top;
			intStack[top - 1] += 35;
			return 0;
		}
		case 381: {
			int top = stackTop;
			objectStack[top] = objectStack[11];
			stackTop = top + 2;
			intStack[top + 1] = intStack[12];
			return 0;
		}
		case 382: {
			int top = stackTop;
			intStack[top] = intStack[9];
			stackTop = top + 2;
			intStack[top + 1] = intStack[12];
			return 0;
		}
		// Pops an index and a char array and leaves the element in both the int and long views, so
		// either int or long opcodes can use it next.
		case 383: {
			int top = stackTop;
			int last = stackTop = top - 1;
			int second = top - 2;
			Object popped = objectStack[second];
			objectStack[second] = null;
			char c = (char) (intStack[second] = ((char[]) popped)[intStack[last]]);
			longStack[second] = c;
			return 0;
		}
		case 384: {
			int top = stackTop;
			int last = stackTop = top - 1;
			longStack[top - 2] %= longStack[last];
			return 0;
		}
		// ORs the top two longs into the lower slot and loads int register 10 into the int view of
		// the upper slot; depth is unchanged.
		case 385: {
			int top = stackTop;
			int last = top - 1;
			longStack[top - 2] |= longStack[last];
			stackTop = top;
			intStack[last] = intStack[10];
			return 0;
		}
		// ANDs the top two longs, pops one, and narrows the result into the int view.
		case 386: {
			int top = stackTop;
			int last = stackTop = top - 1;
			int second = top - 2;
			long masked = longStack[second] &= longStack[last];
			intStack[second] = (int) masked;
			return 0;
		}
		// Like opcode 375, then adds 91 to int register 12.
		case 387: {
			int top = stackTop;
			int last = top - 1;
			int value = intStack[last] = intStack[last];
			int third = top - 3;
			stackTop = third;
			Object popped = objectStack[third];
			objectStack[third] = null;
			((char[]) popped)[intStack[top - 2]] = (char) value;
			intStack[12] += 91;
			return 0;
		}
		case 388: {
			int top = stackTop;
			intStack[top] = 39;
			int sum = intStack[top - 1] += 39;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 389: {
			int top = stackTop;
			intStack[top] = 21;
			int sum = intStack[top - 1] += 21;
			stackTop = top + 1;
			intStack[top] = sum;
			return 0;
		}
		case 390: {
			int last = stackTop - 1;
			objectStack[last] = new char[intStack[last]];
			return 0;
		}
		// Moves the top object into register 11, pops it, and resets int register 12 to 0, because
		// the slot is zeroed before it is copied.
		case 391: {
			int top = stackTop;
			int last = top - 1;
			Object popped = objectStack[last];
			objectStack[last] = null;
			objectStack[11] = popped;
			intStack[last] = 0;
			intStack[12] = intStack[stackTop = top - 1];
			return 0;
		}
		case 392: {
			int top = stackTop;
			intStack[top] = 93;
			stackTop = top;
			intStack[top - 1] += 93;
			return 0;
		}
		case 393:
			intStack[stackTop++] = 1;
			return 0;
		case 394: {
			int top = stackTop;
			intStack[top] = 2;
			stackTop = top + 2;
			intStack[top + 1] = 5;
			return 0;
		}
		// Pops both entries. The shifted value is left in the freed slot and does not stay on the
		// stack.
		case 395: {
			int top = stackTop;
			intStack[top - 2] <<= intStack[top - 1];
			int second = stackTop = top - 2;
			objectStack[second] = null;
			return 0;
		}
		case 396:
			intStack[stackTop++] = 50;
			return 0;
		default:
			return index;
		}
		return 0;
	}
}
