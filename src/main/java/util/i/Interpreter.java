/*
 * Executes a small stack machine one opcode per call, keeping int, long and reference values in
 * parallel arrays so that each opcode decides which typed view of a slot it reads or writes. A
 * caller builds an instance with one of the constructors, which place starting values in the
 * register slots. Before an opcode that needs input, the caller sets operand, refArg or longArg,
 * then calls execute repeatedly. After the opcodes that report back, it reads intResult,
 * longResult or refResult. Many opcodes combine several primitive steps, such as pushing a
 * constant and applying it to the top value, and some move values between the stack and the
 * registers so later opcodes can find them. Opcode 2 has to run before opcodes 3, 15 and 125,
 * because those read from the cursor it sets.
 */
package util.i;

/**
 * Stack machine used by the obfuscated code. The int, long and reference arrays
 * share one stack pointer; slots 9 and above also serve as registers.
 */
public class Interpreter {
	/**
	 * Int view of every slot; an index means the same position in all five arrays, so an int and a
	 * reference pushed at one index sit side by side. With 17 entries, an index of 17 or more, or
	 * a negative one, throws ArrayIndexOutOfBoundsException. Slots 9 to 13 and 15 are read and
	 * written as int registers, so a stack that grows to slot 9 writes over them.
	 */
	private final int[] ints = new int[17];
	/**
	 * Long view of each slot. Slot 10 holds the long given to the (Object, long) constructor and
	 * is pushed by 264, 433 and 493. Slot 13 is filled by 162 and pushed by 165. Slot 15 is an
	 * accumulator written by 298, 305, 463, 467 and 481.
	 */
	private final long[] longs = new long[17];
	private final float[] floats = new float[17];
	private final double[] doubles = new double[17];
	/**
	 * Reference view of each slot. A pop clears the vacated entry to null, so the array stops
	 * holding the object once the stack moves below it. Slots 9 and 10 take constructor arguments;
	 * slots 11 to 14 are filled by pops such as 189, 558, 258 and 260, or by 432, which stores a
	 * new byte array in 14.
	 */
	private final Object[] refs = new Object[17];

	/**
	 * Set only as side effects: intResult by 15, 16, 24, 25, 47, 117, 263 and 526, longResult by
	 * 125, refResult by 3 and 51. Each keeps its value until the next such opcode, because execute
	 * itself returns only the handled flag.
	 */
	public int intResult;
	public long longResult;
	public float floatResult;
	public double doubleResult;
	public Object refResult;

	/**
	 * Read only by opcode 2, as the number of slots to drop, and by opcode 5, as the value to
	 * push.
	 */
	public int operand;
	public float floatArg;
	public double doubleArg;
	/**
	 * Read by 45, which pushes it, and by 116, which makes it the only slot of a reset stack.
	 */
	public Object refArg;
	/**
	 * Pushed onto the long view by 159.
	 */
	public long longArg;

	/**
	 * sp is the index of the next free slot, so the top value sits at sp - 1. ip stays -1 until
	 * opcode 2 sets it, and afterwards only moves up through reads.
	 */
	private int sp, ip;

	// Runs one opcode; returns 0 when it was handled, otherwise the opcode itself.
	public int execute(int opcode) {
		// Each case captures sp in s before changing it, so ints[s - 1] still means the top as it
		// was before the step, even after sp has moved. Many cases write a constant into ints[s],
		// just above the top, and use it without raising sp; it stays there as leftover until the
		// next push overwrites it. Java exceptions raised inside a case propagate to the caller,
		// and fields already written in that case keep their new values.
		switch (opcode) {
			// Net effect: pushes refs[9] and also copies it to refs[10]. The extra write into slot
			// s + 1 is cleared again, so the stack grows by exactly one; for example, sp 2 becomes
			// 3 with refs[2] and refs[10] both holding refs[9].
			case 1: { int s = sp; Object o = refs[9]; refs[s] = o; refs[s + 1] = o; sp = s + 1; refs[s + 1] = null; refs[10] = o; break; }
			// Drops operand slots and points the cursor ip at the first dropped slot, so 3, 15 and
			// 125 can then read those values bottom first. Example: sp 5 and operand 2 give sp 3
			// and ip 3; 15 then returns ints[3] and next ints[4]. The dropped slots are not
			// cleared here.
			case 2: sp -= operand; ip = sp; break;
			// Reads the reference at the cursor, clears that slot and moves the cursor up. While
			// ip is still the constructor's -1, the access throws ArrayIndexOutOfBoundsException.
			case 3: { int s = ip++; Object o = refs[s]; refs[s] = null; refResult = o; break; }
			case 4: refs[sp++] = refs[10]; break;
			// Pushes the operand field, which the caller sets before this call.
			case 5: ints[sp++] = operand; break;
			// [a] becomes [a, a & 57]: a copy of a is pushed, the constant is parked one slot
			// higher without being counted, and the AND is applied in place. Example: a = 255
			// gives [255, 57].
			case 6: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 57; sp = s + 1; ints[s] &= 57; break; }
			// Swaps the top two ints without changing sp: [a, b] becomes [b, a].
			case 7: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; break; }
			case 8: ints[sp++] = 57; break;
			// [c, a, b] becomes [c, a | b, (a | b) & c] with sp unchanged; the OR is parked in
			// ints[s] before it is combined with the copy of c. Example: c = 12, a = 5, b = 2
			// gives [12, 7, 4].
			case 9: { int s = sp; ints[s] = ints[s - 2] |= ints[s - 1]; int v = ints[s - 1] = ints[s - 3]; ints[s - 1] = ints[s] & v; break; }
			// Copies the top int beneath the two below it: [a, b, c] becomes [c, a, b, c], and sp
			// grows by one.
			case 10: { int s = sp; sp = s + 1; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			// Works on four slots [w, x, y, z]. z is discarded and its reference cleared, and the
			// result is [w + (x | y)] with sp lowered by three. Example: w = 10, x = 4, y = 1
			// gives [15].
			case 11: { int s = sp; refs[s - 1] = null; int v = ints[s - 3] = ints[s - 2] | ints[s - 3]; sp = s - 3; ints[s - 4] += v; break; }
			// Duplicates the top int.
			case 12: { int s = sp++; ints[s] = ints[s - 1]; break; }
			case 13: ints[sp++] = 128; break;
			// Replaces the top two ints with their remainder, which takes the sign of the
			// dividend, so -7 % 3 gives -1. A zero divisor throws ArithmeticException after sp has
			// already been lowered.
			case 14: sp--; ints[sp - 1] %= ints[sp]; break;
			case 15: intResult = ints[ip++]; break;
			// Pops an int and reports it as a flag: 0 when the value was 0, and 1 for anything
			// else, negatives included. Opcode 24 reports the opposite.
			case 16: intResult = ints[--sp] == 0 ? 0 : 1; break;
			case 17: { int s = sp; ints[s] = 2; ints[s - 1] %= 2; break; }
			case 18: ints[sp++] = 107; break;
			// Duplicates the top pair: [a, b] becomes [a, b, a, b].
			case 19: { int s = sp; sp = s + 2; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2]; break; }
			// [x, y, a, b] becomes [a & b, x, y]: the AND result moves below x and y, and the
			// freed top slot has its reference cleared. Example: [1, 2, 6, 3] gives [2, 1, 2].
			// Opcodes 64 and 76 do the same with XOR and with a left shift.
			case 20: { int s = sp; int v = ints[s - 2] & ints[s - 1]; ints[s - 2] = v; ints[s - 1] = v; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = v; sp = s - 1; refs[s - 1] = null; break; }
			case 21: sp--; ints[sp - 1] |= ints[sp]; break;
			case 22: sp--; ints[sp - 1] += ints[sp]; break;
			case 23: ints[sp++] = 2; break;
			case 24: intResult = ((ints[--sp]) != 0) ? 0 : 1; break;
			// Pops the top int into intResult; 526 reads it without popping.
			case 25: intResult = ints[--sp]; break;
			case 26: ints[sp++] = 90; break;
			case 27: ints[sp++] = 91; break;
			// Computes the remainder of the top two ints, so a zero divisor still throws. It then
			// lowers sp by two, which leaves the remainder above the top with both inputs gone,
			// and clears the reference at the lower slot.
			case 28: { int s = sp; sp = s - 1; ints[s - 2] %= ints[s - 1]; sp = s - 2; refs[s - 2] = null; break; }
			case 29: { int s = sp; ints[s] = 2; ints[s + 1] = 2; sp = s + 1; ints[s] %= 2; break; }
			// Pops the top reference and clears its slot.
			case 30: refs[--sp] = null; break;
			// Does nothing, yet still counts as handled.
			case 31: break;
			case 32: { int s = sp; ints[s] = 2; sp = s + 2; ints[s + 1] = 2; break; }
			case 33: { int s = sp; ints[s] = 2; ints[s - 1] %= 2; sp = s - 1; refs[s - 1] = null; break; }
			case 34: ints[sp++] = 7; break;
			case 35: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 128; break; }
			case 36: { int s = sp; ints[s] = 4; sp = s + 2; ints[s + 1] = 5; break; }
			case 37: { int s = sp; ints[s] = 99; ints[s - 1] += 99; break; }
			case 38: ints[sp++] = 76; break;
			case 39: sp--; ints[sp - 1] ^= ints[sp]; break;
			// [x, a, b] becomes [x / (a ^ b)], with integer division truncating toward zero; a
			// zero XOR throws ArithmeticException. Example: x = 20, a = 6, b = 3 gives 6 ^ 3 = 5,
			// then [4].
			case 40: { int s = sp; int v = ints[s - 2] = ints[s - 1] ^ ints[s - 2]; sp = s - 2; ints[s - 3] /= v; break; }
			case 41: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 17522; sp = s + 1; ints[s] *= 17522; break; }
			case 42: { int s = sp; ints[s] = 3; ints[s - 1] -= 3; break; }
			case 43: ints[sp++] = 1; break;
			case 44: ints[sp++] = 0; break;
			// Pushes refArg.
			case 45: refs[sp++] = refArg; break;
			case 46: refs[sp++] = refs[9]; break;
			// Pops a reference, clears its slot and reports 1 when it was non-null, 0 when it was
			// null. Opcode 117 reports the reverse.
			case 47: { int s = --sp; Object o = refs[s]; refs[s] = null; intResult = o == null ? 0 : 1; break; }
			// Pushes refs[9] and then a null reference, growing the stack by two.
			case 48: { int s = sp; refs[s] = refs[9]; sp = s + 2; refs[s + 1] = null; break; }
			// Pops the top reference into refs[10].
			case 49: { int s = --sp; Object o = refs[s]; refs[s] = null; refs[10] = o; break; }
			case 50: refs[sp++] = null; break;
			// Hands the top reference to refResult and clears that slot while keeping sp, so a
			// later read of the same slot sees null.
			case 51: { int s = sp - 1; Object o = refs[s]; refs[s] = null; refResult = o; break; }
			case 52: { int s = sp; ints[s] = 39; ints[s - 1] ^= 39; break; }
			case 53: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s] = 39; ints[s - 1] &= 39; break; }
			case 54: { int s = sp; ints[s] = 1; ints[s - 1] <<= 1; break; }
			case 55: { int s = sp; int v = ints[s - 2] += ints[s - 1]; ints[s - 1] = v; break; }
			case 56: { int s = sp; ints[s] = 128; ints[s - 1] %= 128; break; }
			case 57: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 63; break; }
			case 58: { int s = sp; ints[s + 1] = ints[s - 1]; int v = ints[s] = ints[s - 2]; sp = s + 1; ints[s] = ints[s + 1] ^ v; break; }
			case 59: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; refs[s] = null; break; }
			case 60: sp--; ints[sp - 1] &= ints[sp]; break;
			case 61: sp--; ints[sp - 1] <<= ints[sp]; break;
			case 62: ints[sp++] = 63; break;
			case 63: { int s = sp; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2] & ints[s + 1]; sp = s + 2; ints[s + 1] = -1; break; }
			case 64: { int s = sp; int v = ints[s - 2] ^ ints[s - 1]; ints[s - 2] = v; ints[s - 1] = v; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = v; sp = s - 1; refs[s - 1] = null; break; }
			case 65: ints[sp - 1] = -ints[sp - 1]; break;
			case 66: { int s = sp; refs[s - 1] = null; sp = s - 2; ints[s - 3] &= ints[s - 2]; break; }
			case 67: { int s = sp; ints[s] = 47; ints[s + 2] = 47; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v & ints[s + 2]; break; }
			// Same rearrangement as 20, but with XOR and without dropping the top: [x, y, a, b]
			// becomes [a ^ b, x, y, a ^ b]. Example: [1, 2, 6, 3] gives [5, 1, 2, 5].
			case 68: { int s = sp; int v = ints[s - 2] ^ ints[s - 1]; ints[s - 2] = v; ints[s - 1] = v; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = v; break; }
			case 69: { int s = sp; int v = ints[s - 2] = ints[s - 1] & ints[s - 2]; sp = s - 2; ints[s - 3] = -(v | ints[s - 3]); break; }
			case 70: { int s = sp; sp = s + 2; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2]; ints[s + 1] = -ints[s + 1]; break; }
			case 71: { int s = sp; ints[s - 2] |= ints[s - 1]; ints[s - 1] = 1; break; }
			case 72: { int s = sp; int v = ints[s - 2] << ints[s - 1]; ints[s - 2] = v; ints[s - 1] = v; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = v; break; }
			case 73: { int s = sp; refs[s - 1] = null; int v = ints[s - 2] = -ints[s - 2]; sp = s - 2; ints[s - 3] ^= v; break; }
			case 74: { int s = sp; ints[s - 1] = ints[s - 2] -= ints[s - 1]; sp = s + 1; ints[s] = 128; break; }
			case 75: { int s = sp; ints[s] = 1; sp = s + 3; ints[s + 2] = 1; ints[s + 1] = ints[s - 1]; break; }
			case 76: { int s = sp; int v = ints[s - 2] << ints[s - 1]; ints[s - 2] = v; ints[s - 1] = v; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = v; sp = s - 1; refs[s - 1] = null; break; }
			// [a, b] becomes [a, b, a]: the top two are swapped, then the new top is copied
			// beneath the second slot.
			case 77: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; int w = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = w; break; }
			case 78: { int s = sp; ints[s] = -2; int v = ints[s - 1] & ~1; ints[s - 1] = v; sp = s + 1; ints[s] = v; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			case 79: { int s = sp; sp = s - 1; refs[s - 1] = null; int v = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			case 80: ints[sp++] = -1; break;
			case 81: sp--; ints[sp - 1] -= ints[sp]; break;
			case 82: { int s = sp; ints[s] = 52; sp = s + 3; ints[s + 2] = 52; ints[s + 1] = ints[s - 1]; break; }
			case 83: { int s = sp; int v = ints[s - 2] & ints[s - 1]; ints[s - 2] = v; ints[s - 1] = v; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = v; break; }
			case 84: { int s = sp; int v = ints[s - 2] = ints[s - 1] | ints[s - 2]; sp = s - 2; ints[s - 3] += v; break; }
			// [a] becomes [a, ~a], which equals -a - 1, and the -1 written above the top is
			// leftover. Example: a = 5 gives [5, -6].
			case 85: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = -1; sp = s + 1; ints[s] = ~ints[s]; break; }
			case 86: { int s = sp; ints[s] = -1; ints[s - 1] = ints[s - 1]; sp = s + 1; ints[s] = 1; break; }
			case 87: { int s = sp; ints[s - 1] = ints[s - 2] += ints[s - 1]; sp = s + 1; ints[s] = 128; break; }
			case 88: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 115; sp = s + 1; ints[s] &= 115; break; }
			case 89: { int s = sp; ints[s] = 115; ints[s + 2] = 115; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v ^ ints[s + 2]; break; }
			case 90: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; refs[s] = null; sp = s - 1; ints[s - 2] &= ints[s - 1]; break; }
			case 91: { int s = sp; ints[s - 1] = -(ints[s - 1] = -ints[s - 1]); sp = s + 1; ints[s] = -1; break; }
			case 92: { int s = sp; int v = ints[s - 2] ^= ints[s - 1]; ints[s - 3] -= v; sp = s - 1; ints[s - 2] = 1; break; }
			case 93: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 128; sp = s + 1; ints[s] %= 128; break; }
			case 94: ints[sp++] = 33; break;
			case 95: ints[sp++] = 81; break;
			case 96: ints[sp++] = 55; break;
			case 97: ints[sp++] = 60; break;
			case 98: ints[sp++] = 46; break;
			case 99: ints[sp++] = 14; break;
			case 100: { int s = sp; ints[s] = 47; ints[s - 1] += 47; break; }
			case 101: { int s = sp; ints[s] = 27; int v = ints[s - 1] += 27; sp = s + 1; ints[s] = v; break; }
			case 102: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 36; sp = s + 1; ints[s] ^= 36; break; }
			case 103: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s] = 23; sp = s + 3; ints[s + 2] = 23; ints[s + 1] = ints[s - 1]; break; }
			case 104: { int s = sp; int v = ints[s - 2] = ints[s - 1] & ints[s - 2]; sp = s - 2; ints[s - 3] = -(v & ints[s - 3]); break; }
			case 105: { int s = sp; ints[s] = -1; ints[s - 1] = -1; break; }
			case 106: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 2543; break; }
			case 107: { int s = sp; ints[s] = 5; ints[s - 1] *= 5; break; }
			case 108: ints[sp++] = 71; break;
			case 109: { int s = sp; ints[s] = 59; ints[s - 1] += 59; break; }
			case 110: { int s = sp; ints[s] = 123; int v = ints[s - 1] += 123; sp = s + 1; ints[s] = v; break; }
			case 111: ints[sp++] = 1; break;
			case 112: ints[sp++] = 20; break;
			case 113: ints[sp++] = 85; break;
			case 114: ints[sp++] = 59; break;
			case 115: ints[sp++] = 82; break;
			// Starts a fresh frame: clears every reference entry below sp, then leaves exactly one
			// slot, holding refArg. Int and long entries are not cleared. If sp was above 9, the
			// loop also nulls reference registers.
			case 116: for (int i = sp - 1; i >= 0; i--) refs[i] = null; sp = 1; refs[0] = refArg; break;
			case 117: { int s = --sp; Object o = refs[s]; refs[s] = null; intResult = o != null ? 0 : 1; break; }
			case 118: ints[sp++] = 41; break;
			case 119: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; sp = s + 2; ints[s + 1] = v; ints[s] = ints[s - 2]; break; }
			case 120: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; sp = s - 1; ints[s - 2] &= v; break; }
			case 121: { int s = sp; ints[s] = 1; int v = ints[s - 1] <<= 1; sp = s - 1; ints[s - 2] += v; break; }
			// Widens the top int into the long view of the same slot, so -1 becomes -1L. sp is
			// unchanged, so a following long opcode sees it.
			case 122: longs[sp-1] = ints[sp-1];break;
			case 123: { int s = sp; refs[s] = refs[10]; sp = s + 2; ints[s + 1] = 0; break; }
			// Replaces the top reference with the length of the byte array it holds, written as an
			// int in the same slot. A null top throws NullPointerException and any other type
			// throws ClassCastException; in both cases the slot has already been cleared.
			case 124: { int s = sp - 1; Object o = refs[s]; refs[s] = null; ints[s] = ((byte[]) o).length; break; }
			// Long counterpart of 15: reads the long at the cursor set by opcode 2 and advances
			// the cursor.
			case 125: longResult = longs[ip++];break;
			case 126: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 11; break; }
			case 127: ints[sp++] = 11; break;
			case 128: { int s = sp; int v = ints[s - 2] -= ints[s - 1]; ints[s - 1] = v; break; }
			case 129: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 55; break; }
			case 130: { int s = sp; int v = ints[s - 2] = ints[s - 1] | ints[s - 2]; sp = s - 2; int w = ints[s - 3] = v & ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = w; break; }
			case 131: { int s = sp; ints[s] = 55; ints[s - 1] &= 55; sp = s + 1; ints[s] = 1; break; }
			case 132: { int s = sp; sp = s - 1; ints[s - 2] = -(ints[s - 2] << ints[s - 1]); break; }
			case 133: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; ints[s - 2] = v & ints[s - 2]; ints[s - 1] = 1; break; }
			case 134: { int s = sp; int v = ints[s - 2] <<= ints[s - 1]; sp = s - 2; ints[s - 3] += v; break; }
			case 135: ints[sp++] = 47;break;
			case 136: { int s = sp; ints[s] = 98; ints[s + 2] = 98; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v | ints[s + 2]; break; }
			case 137: { int s = sp; ints[s] = -1; ints[s - 1] = ~ints[s - 1]; break; }
			case 138: { int s = sp; int v = ints[s - 2] = ints[s - 1] | ints[s - 2]; sp = s - 2; int w = ints[s - 3] = v | ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = w; break; }
			case 139: ints[sp++] = 45;break;
			case 140: { int s = sp; ints[s] = 0; ints[s - 1] = -(ints[s - 1] %= 0); break; }
			case 141: { int s = sp; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2]; int v = ints[s + 1] = -ints[s + 1]; sp = s + 1; ints[s] ^= v; break; }
			case 142: { int s = sp; ints[s - 1] = ints[s - 2] += ints[s - 1]; sp = s + 1; ints[s] = 784; break; }
			// Multiplies the top two ints with Java's wrapping overflow, so 65536 * 65536 gives 0.
			case 143: sp--; ints[sp - 1] *= ints[sp]; break;
			// Arithmetic right shift of the second int by the top one. Java uses only the low five
			// bits of the count, so a count of 33 shifts by 1, and the sign bit is copied in, so
			// -8 >> 1 gives -4.
			case 144: sp--; ints[sp - 1] >>= ints[sp]; break;
			case 145: { int s = sp; ints[s] = 13; int v = ints[s - 1] += 13; sp = s + 1; ints[s] = v; break; }
			case 146: ints[sp++] = 61; break;
			case 147: ints[sp++] = 36; break;
			case 148: ints[sp++] = 43; break;
			// Pushes the length of the byte array in refs[10]. The reference passes through the
			// new slot and is cleared there, so only the int remains on the stack.
			case 149: { int s = sp; sp = s + 1; Object o = refs[s] = refs[10]; refs[s] = null; ints[s] = ((byte[]) o).length; break; }
			// With [r, i] on top, saves i in ints[12] and r in refs[11], then drops i, leaving r
			// as the top reference. The copy of r at the old top is cleared, so only slot s - 2
			// and refs[11] keep it.
			case 150: { int s = sp; ints[12] = ints[s - 1]; refs[s - 1] = refs[s - 2]; sp = s - 1; Object o = refs[s - 1]; refs[s - 1] = null; refs[11] = o; break; }
			// Pushes the int register ints[12] filled by 150, 188 and similar opcodes.
			case 151: ints[sp++] = ints[12]; break;
			case 152: refs[sp++] = refs[11]; break;
			case 153: { int s = sp; refs[s] = refs[11]; sp = s + 2; refs[s + 1] = null; break; }
			case 154: { int s = sp; refs[s] = refs[11]; sp = s + 2; refs[s + 1] = refs[11]; break; }
			case 155: { int s = sp; int v = ints[s] = ints[12]; ints[s - 1] *= v; break; }
			case 156: { int s = sp; ints[s + 1] = ints[s - 1]; int v = (ints[s] = ints[s - 2]) ^ ints[s + 1]; ints[s] = v; sp = s + 2; ints[s + 1] = v; ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; break; }
			// Moves the top reference into refs[10] and puts refs[11] in its place without
			// changing sp.
			case 157: { int s = sp; Object o = refs[s - 1]; refs[s - 1] = null; refs[10] = o; refs[s - 1] = refs[11]; break; }
			case 158: { int s = sp; longs[s] = 0L; sp = s + 2; refs[s + 1] = refs[11]; break; }
			// Pushes longArg onto the long view.
			case 159: longs[sp++] = longArg; break;
			// Adds the top two longs with wrapping overflow, so Long.MAX_VALUE + 1 gives
			// Long.MIN_VALUE.
			case 160: sp--; longs[sp - 1] += longs[sp]; break;
			case 161: { int s = sp++; refs[s] = refs[s - 1]; break; }
			// With a reference below a long, saves the long in longs[13] and the reference in
			// refs[11], then drops the long. The reference is briefly cleared and written back, so
			// it stays as the new top.
			case 162: { int s = sp; longs[13] = longs[s - 1]; Object o = refs[s - 2]; refs[s - 2] = null; refs[11] = o; sp = s - 1; refs[s - 2] = o; break; }
			case 163: { int s = sp; Object o = refs[s] = refs[s - 1]; refs[s] = null; refs[11] = o; break; }
			case 164: longs[sp++] = 0; break;
			case 165: longs[sp++] = longs[13]; break;
			case 166: sp--; longs[sp - 1] ^= longs[sp]; break;
			case 167: { int s = sp; ints[s - 2] &= ints[s - 1]; ints[s - 1] = 1; sp = s - 1; ints[s - 2] <<= 1; break; }
			case 168: { int s = sp; longs[s - 1] = ints[s - 1]; sp = s + 1; refs[s] = refs[10]; break; }
			case 169: { int s = sp; ints[s] = 0; sp = s + 2; Object o = refs[s + 1] = refs[10]; refs[s + 1] = null; ints[s + 1] = ((byte[]) o).length; break; }
			case 170: ints[sp++] = -18; break;
			case 171: { int s = sp; ints[s] = -1; ints[s + 2] = -1; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v ^ ints[s + 2]; break; }
			case 172: { int s = sp; ints[s - 2] &= ints[s - 1]; ints[s - 1] = 1; break; }
			case 173: { int s = sp; ints[s] = 101; sp = s + 3; ints[s + 2] = 101; ints[s + 1] = ints[s - 1]; break; }
			case 174: { int s = sp; int v = ints[s - 2] <<= ints[s - 1]; int w = ints[s - 3] += v; sp = s - 1; ints[s - 2] = w; break; }
			case 175: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 51; break; }
			case 176: { int s = sp; sp = s - 1; int v = ints[s - 2] <<= ints[s - 1]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			case 177: { int s = sp; ints[s] = 51; sp = s + 3; ints[s + 2] = 51; ints[s + 1] = ints[s - 1]; break; }
			case 178: { int s = sp; ints[s] = 49; ints[s + 2] = 49; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v & ints[s + 2]; break; }
			case 179: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; refs[s] = null; sp = s + 2; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2]; break; }
			case 180: { int s = sp; int v = ints[s - 2] = ints[s - 1] & ints[s - 2]; sp = s - 2; ints[s - 3] = v | ints[s - 3]; break; }
			case 181: { int s = sp; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2]; int v = ints[s + 1] = -ints[s + 1]; sp = s + 1; ints[s] &= v; break; }
			case 182: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; refs[s] = null; ints[s - 1] = -ints[s - 1]; break; }
			case 183: { int s = sp; ints[s] = 121; sp = s + 3; ints[s + 2] = 121; ints[s + 1] = ints[s - 1]; break; }
			case 184: { int s = sp; refs[s - 1] = null; int v = ints[s - 3] = ints[s - 2] & ints[s - 3]; sp = s - 3; ints[s - 4] = v | ints[s - 4]; break; }
			case 185: { int s = sp; int v = ints[s - 2] <<= ints[s - 1]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; ints[s - 1] = 121; break; }
			case 186: { int s = sp; sp = s - 1; ints[s - 2] = -(ints[s - 1] ^ ints[s - 2]); break; }
			case 187: { int s = sp; refs[s] = refs[9]; sp = s + 2; refs[s + 1] = refs[10]; break; }
			case 188: { int s = sp; ints[12] = ints[s - 1]; refs[s - 1] = refs[s - 2]; break; }
			// Pops the top reference into refs[11].
			case 189: { int s = --sp; Object o = refs[s]; refs[s] = null; refs[11] = o; break; }
			case 190: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 75; break; }
			case 191: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = 75; break; }
			case 192: ints[sp++] = 6; break;
			case 193: { int s = sp; ints[s + 1] = ints[s - 1]; int v = ints[s] = ints[s - 2]; sp = s + 1; ints[s] = ints[s + 1] | v; break; }
			case 194: { int s = sp; int v = ints[s - 2] = ints[s - 1] ^ ints[s - 2]; sp = s - 2; ints[s - 3] -= v; break; }
			case 195: ints[sp++] = 18; break;
			case 196: ints[sp++] = 26; break;
			case 197: ints[sp++] = 98; break;
			case 198: ints[sp++] = 27; break;
			case 199: ints[sp++] = 19; break;
			case 200: ints[sp++] = 0; break;
			case 201: { int s = sp; ints[s] = 31; int v = ints[s - 1] += 31; sp = s + 1; ints[s] = v; break; }
			case 202: ints[sp++] = 49; break;
			case 203: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; refs[s] = null; sp = s - 1; ints[s - 2] |= ints[s - 1]; break; }
			case 204: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; int w = v & ints[s - 2]; ints[s - 2] = w; ints[s - 1] = w; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = w; break; }
			case 205: { int s = sp; refs[s - 1] = null; int v = ints[s - 2] = -ints[s - 2]; sp = s - 2; ints[s - 3] &= v; break; }
			case 206: { int s = sp; ints[s - 1] = ints[s - 2] >>>= ints[s - 1]; sp = s + 1; ints[s] = 12814; break; }
			case 207: sp--; ints[sp - 1] >>>= ints[sp]; break;
			case 208: { int s = sp; ints[s] = 4; ints[s - 1] *= 4; break; }
			case 209: ints[sp++] = 21; break;
			case 210: { int s = sp; ints[s] = 24; sp = s + 3; ints[s + 2] = 24; ints[s + 1] = ints[s - 1]; break; }
			case 211: { int s = sp; ints[s - 2] |= ints[s - 1]; ints[s - 1] = 1; sp = s - 1; ints[s - 2] <<= 1; break; }
			case 212: { int s = sp; ints[s - 1] = -ints[s - 1]; sp = s + 1; ints[s] = -1; break; }
			case 213: { int s = sp; ints[s] = 1; ints[s - 1] %= 1; break; }
			case 214: ints[sp++] = 4401; break;
			case 215: sp--; ints[sp - 1] /= ints[sp]; break;
			case 216: ints[sp++] = 3; break;
			case 217: ints[sp++] = 17; break;
			case 218: ints[sp++] = 95; break;
			case 219: ints[sp++] = 31; break;
			case 220: ints[sp++] = 51; break;
			case 221: ints[sp++] = 96; break;
			// Moves the top reference into refs[10] and puts refs[9] in its slot; 223 does the
			// same and also pushes a null.
			case 222: { int s = sp; Object o = refs[s - 1]; refs[s - 1] = null; refs[10] = o; refs[s - 1] = refs[9]; break; }
			case 223: { int s = sp; Object o = refs[s - 1]; refs[s - 1] = null; refs[10] = o; refs[s - 1] = refs[9]; sp = s + 1; refs[s] = null; break; }
			case 224: { int s = sp; ints[s] = 87; ints[s - 1] |= 87; sp = s + 1; ints[s] = 1; break; }
			case 225: { int s = sp; ints[s] = 87; ints[s] = ints[s - 1]; ints[s - 1] = 87; sp = s + 2; int v = ints[s]; ints[s + 1] = v; ints[s] = ints[s - 1]; ints[s - 1] = v; break; }
			case 226: ints[sp++] = -88; break;
			case 227: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s] = -1; ints[s - 1] = ~ints[s - 1]; break; }
			case 228: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; ints[s + 1] = v; int w = ints[s] = ints[s - 2]; sp = s + 1; ints[s] = ints[s + 1] & w; break; }
			case 229: ints[sp++] = 24; break;
			case 230: { int s = sp; ints[s + 1] = ints[s - 1]; int v = (ints[s] = ints[s - 2]) & ints[s + 1]; ints[s] = v; sp = s + 2; ints[s + 1] = v; ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; break; }
			case 231: { int s = sp; ints[s - 2] += ints[s - 1]; ints[s - 1] = 1; break; }
			case 232: ints[sp++] = 42; break;
			case 233: { int s = sp; ints[s - 1] = ints[s - 2] += ints[s - 1]; sp = s + 1; ints[s] = -1; break; }
			case 234: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s] = -1; break; }
			case 235: { int s = sp; ints[s] = 71; sp = s + 3; ints[s + 2] = 71; ints[s + 1] = ints[s - 1]; break; }
			case 236: { int s = sp; ints[s] = -72; ints[s - 1] &= ~0x47; break; }
			case 237: { int s = sp; refs[s - 1] = null; int v = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; ints[s - 1] = -1; break; }
			case 238: { int s = sp; ints[s] = 1; ints[s - 1] = -(ints[s - 1] << 1); break; }
			case 239: { int s = sp; ints[s] = 105; int v = ints[s - 1] ^= 105; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; break; }
			case 240: { int s = sp; ints[s] = 105; ints[s - 1] &= 105; sp = s + 1; ints[s] = 1; break; }
			case 241: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; sp = s - 1; ints[s - 2] ^= v; break; }
			case 242: { int s = sp; int v = ints[s - 2] ^= ints[s - 1]; sp = s + 1; ints[s] = v; ints[s - 1] = ints[s - 3]; break; }
			case 243: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; int w = ints[s - 2] = v | ints[s - 2]; sp = s - 2; ints[s - 3] += w; break; }
			case 244: ints[sp++] = 56; break;
			case 245: ints[sp++] = 32; break;
			case 246: ints[sp++] = 16; break;
			case 247: ints[sp++] = 8; break;
			case 248: ints[sp++] = 53; break;
			case 249: ints[sp++] = 75; break;
			case 250: { int s = sp; ints[s] = 33; int v = ints[s - 1] += 33; sp = s + 1; ints[s] = v; break; }
			case 251: { int s = sp; ints[s] = 51; int v = ints[s - 1] += 51; sp = s + 1; ints[s] = v; break; }
			case 252: ints[sp++] = 5; break;
			case 253: { int s = sp; ints[s] = 5; ints[s - 1] %= 5; sp = s - 1; refs[s - 1] = null; break; }
			case 254: { int s = sp; ints[s] = 63; ints[s - 1] += 63; break; }
			case 255: ints[sp++] = 73; break;
			case 256: ints[sp++] = 39; break;
			case 257: { int s = sp; ints[12] = ints[s - 1]; refs[s - 1] = refs[9]; break; }
			case 258: { int s = --sp; Object o = refs[s]; refs[s] = null; refs[13] = o; break; }
			// [a, b] becomes a new byte array of a / b elements in the reference view of the lower
			// slot, while its int view keeps the quotient. Example: a = 16, b = 2 gives an 8-byte
			// array. A zero b throws ArithmeticException and a negative quotient throws
			// NegativeArraySizeException.
			case 259: { int s = sp; sp = s - 1; int v = ints[s - 2] /= ints[s - 1]; refs[s - 2] = new byte[v]; break; }
			case 260: { int s = --sp; Object o = refs[s]; refs[s] = null; refs[14] = o; break; }
			// Zeroes the counter ints[15]; the 0 written at ints[s] is leftover and sp is
			// unchanged.
			case 261: { int s = sp; ints[s] = 0; ints[15] = 0; break; }
			// Pushes the counter ints[15].
			case 262: ints[sp++] = ints[15]; break;
			// Pops two ints and sets intResult to 1 only when the lower one is smaller than the
			// top one, otherwise 0. Example: [3, 8] gives 1 and [8, 8] gives 0.
			case 263: { int s = sp; sp = s - 2; intResult = ints[s - 2] >= ints[s - 1] ? 0 : 1; break; }
			// Pushes three slots at once: the buffer in refs[14], the counter ints[15] and the
			// long in longs[10]. Followed by 267, 268 and 269, these write one byte of longs[10]
			// into the buffer at index ints[15]: 267 pushes ints[15] * 8, 268 shifts the long
			// right by it and narrows the result, and 269 stores it. Example: longs[10] = 258 and
			// ints[15] = 1 store 258 >> 8 = 1 at index 1.
			case 264: { int s = sp; refs[s] = refs[14]; ints[s + 1] = ints[15]; sp = s + 3; longs[s + 2] = longs[10]; break; }
			case 265: { int s = sp; ints[s] = ints[15]; sp = s + 2; ints[s + 1] = 3; break; }
			// Works on [L1, L2, a, b], two longs below two ints, and leaves the single long L1 &
			// (L2 << (a << b)) as the new top with sp lowered by three. The long shift uses only
			// the low six bits of its count.
			case 266: { int s = sp; int v = ints[s - 2] <<= ints[s - 1]; long l = longs[s - 3] <<= v; sp = s - 3; longs[s - 4] = l & longs[s - 4]; break; }
			case 267: { int s = sp; ints[s] = ints[15]; ints[s + 1] = 3; sp = s + 1; ints[s] <<= 3; break; }
			// [L, n] becomes the low eight bits of L >> n as a signed byte in the int view, so 255
			// arrives as -1; sp drops by one.
			case 268: { int s = sp; sp = s - 1; long l = longs[s - 2] >>= ints[s - 1]; ints[s - 2] = (byte) l; break; }
			// Pops [array, index, value] and stores the value narrowed to a byte. sp is lowered
			// and the array reference cleared before the store, so an index out of range throws
			// with those changes already made.
			case 269: { int s = sp; sp = s - 3; Object o = refs[s - 3]; refs[s - 3] = null; byte[] bytes = (byte[]) o; bytes[ints[s - 2]] = (byte) ints[s - 1]; break; }
			// Pushes the counter and 1; followed by 22 (add) and 271, this advances ints[15] by
			// one, for example from 3 to 4.
			case 270: { int s = sp; ints[s] = ints[15]; sp = s + 2; ints[s + 1] = 1; break; }
			// Pops the top int into the counter ints[15].
			case 271: ints[15] = ints[--sp]; break;
			case 272: ints[sp++] = 255; break;
			case 273: refs[sp++] = refs[14]; break;
			// [m, array, index] becomes [array[index] & m]. The byte is sign-extended before the
			// AND, so with m = 255 a stored -1 becomes 255.
			case 274: { int s = sp; sp = s - 1; Object o = refs[s - 2]; refs[s - 2] = null; byte b = ((byte[]) o)[ints[s - 1]]; ints[s - 2] = b; sp = s - 2; ints[s - 3] = b & ints[s - 3]; break; }
			case 275: { int s = sp; ints[s - 2] &= ints[s - 1]; ints[s - 1] = -1; break; }
			case 276: { int s = sp; int v = ints[s - 2] = ints[s - 1] | ints[s - 2]; ints[s - 3] = v & ints[s - 3]; sp = s - 3; ints[10] = ints[s - 3]; break; }
			case 277: { int s = sp; int v = ints[s] = ints[15]; sp = s + 3; ints[s + 2] = v; refs[s + 1] = refs[s - 1]; break; }
			case 278: { int s = sp; sp = s - 1; Object o = refs[s - 2]; refs[s - 2] = null; ints[s - 2] = ((byte[]) o)[ints[s - 1]]; break; }
			case 279: { int s = sp; ints[s] = 255; int v = ints[s + 1] = ints[12]; sp = s + 1; ints[s] = v & ints[s]; break; }
			// Narrows the top int to a signed byte: 200 becomes -56 and 128 becomes -128.
			case 280: ints[sp-1] = (byte) ints[sp-1]; break;
			case 281: { int s = sp; sp = s + 1; ints[s] = -1; ints[s] = ints[s - 1]; ints[s - 1] = -1; break; }
			case 282: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s + 1] = 0; sp = s + 1; ints[s] = 0; break; }
			case 283: { int s = sp; int v = ints[s - 1]; sp = s - 3; Object o = refs[s - 3]; refs[s - 3] = null; ((byte[]) o)[ints[s - 2]] = (byte) v; break; }
			case 284: { int s = sp; ints[s] = 3; ints[s - 1] <<= 3; break; }
			case 285: { int s = sp; sp = s - 1; int v = ints[s - 2] %= ints[s - 1]; ints[s - 3] <<= v; ints[s - 2] = ints[12]; break; }
			case 286: { int s = sp; ints[s] = -1; sp = s + 3; ints[s + 2] = -1; ints[s + 1] = ints[s - 1]; break; }
			case 287: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; refs[s] = null; sp = s - 1; ints[s - 2] ^= ints[s - 1]; break; }
			case 288: { int s = sp; int v = ints[s - 2] |= ints[s - 1]; ints[s - 3] += v; sp = s - 1; ints[s - 2] = ints[15]; break; }
			case 289: { int s = sp; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2]; ints[s + 3] = ints[s + 1]; int v = ints[s + 2] = ints[s]; sp = s + 3; ints[s + 2] = v & ints[s + 3]; break; }
			case 290: { int s = sp; refs[s - 1] = null; sp = s - 2; ints[s - 3] |= ints[s - 2]; break; }
			case 291: { int s = sp; ints[s - 2] |= ints[s - 1]; int v = ints[s - 1] = ints[10]; sp = s - 1; ints[s - 2] *= v; break; }
			case 292: { int s = sp; ints[12] = ints[s - 1]; ints[s - 1] = ints[15]; sp = s + 1; ints[s] = 31; break; }
			case 293: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = -1; break; }
			case 294: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = -1; break; }
			case 295: { int s = sp; ints[s] = 34; ints[s] = ints[s - 1]; ints[s - 1] = 34; sp = s + 2; int v = ints[s]; ints[s + 1] = v; ints[s] = ints[s - 1]; ints[s - 1] = v; break; }
			case 296: { int s = sp; ints[s] = -35; int v = ~0x22 & ints[s - 1]; ints[s - 1] = v; sp = s + 1; ints[s] = v; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			case 297: { int s = sp; int v = ints[s - 2] |= ints[s - 1]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; ints[s - 1] = 34; break; }
			// Pops a long into the accumulator longs[15]; 301 pushes it back.
			case 298: sp--; longs[15] = longs[sp]; break;
			case 299: { int s = sp; ints[s] = 0; ints[10] = 0; break; }
			// Pushes the int register ints[10], which holds the second constructor int or a value
			// saved by 312, 469 and similar opcodes.
			case 300: ints[sp++] = ints[10]; break;
			case 301: longs[sp++] = longs[15]; break;
			case 302: { int s = sp; ints[s] = 255; refs[s + 1] = refs[14]; sp = s + 3; ints[s + 2] = ints[10]; break; }
			// [m, array, index] becomes the long array[index] & m in the lower slot, with the AND
			// done in the int view first; with m = 255 the byte is taken as 0 to 255.
			case 303: { int s = sp; sp = s - 1; Object o = refs[s - 2]; refs[s - 2] = null; byte b = ((byte[]) o)[ints[s - 1]]; ints[s - 2] = b; sp = s - 2; int v = ints[s - 3] = b & ints[s - 3]; longs[s - 3] = v; break; }
			case 304: { int s = sp; ints[s] = ints[10]; ints[s + 1] = 3; sp = s + 1; ints[s] <<= 3; break; }
			// [acc, v, n] becomes acc | (v << n), stored in longs[15], and all three are popped,
			// so the new value is not left on the stack. After 301, 302, 303 and 304, this ORs
			// buffer byte ints[10], masked to 0 to 255, into longs[15] at bit ints[10] * 8.
			// Example: a byte of -1 at index 1 adds 65280.
			case 305: { int s = sp; long l = longs[s - 2] <<= ints[s - 1]; longs[s - 3] |= l; sp = s - 3; longs[15] = longs[s - 3]; break; }
			case 306: { int s = sp; ints[s + 1] = ints[s - 1]; int v = ints[s] = ints[s - 2]; int w = ints[s + 1]; ints[s + 1] = v; ints[s] = w; sp = s + 3; int x = ints[s + 1]; ints[s + 2] = x; ints[s + 1] = ints[s]; ints[s] = x; break; }
			case 307: ints[sp++] = -2; break;
			case 308: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; refs[s] = null; int w = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = w; break; }
			case 309: { int s = sp; int v = ints[s - 2] = ints[s - 1] ^ ints[s - 2]; sp = s - 2; ints[s - 3] = v & ints[s - 3]; break; }
			case 310: { int s = sp; refs[s - 1] = null; ints[s - 3] &= ints[s - 2]; sp = s - 1; ints[s - 2] = 1; break; }
			case 311: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; int w = v ^ ints[s - 2]; ints[s - 2] = w; ints[s - 1] = w; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = w; break; }
			// Pops [a, b] and stores a + b in ints[10].
			case 312: { int s = sp; ints[s - 2] += ints[s - 1]; sp = s - 2; ints[10] = ints[s - 2]; break; }
			case 313: { int s = sp; refs[s] = refs[13]; longs[s + 1] = 0L; sp = s + 3; longs[s + 2] = longs[15]; break; }
			case 314: refs[sp++] = refs[13]; break;
			case 315: ints[sp++] = 99; break;
			case 316: { int s = sp; ints[s + 1] = ints[s - 1]; int v = ints[s] = ints[s - 2]; sp = s + 1; ints[s] = ints[s + 1] & v; break; }
			case 317: { int s = sp; int v = ints[s - 2] |= ints[s - 1]; int w = ints[s - 3] += v; sp = s - 1; ints[s - 2] = w; break; }
			case 318: { int s = sp; ints[s] = 71; ints[s - 1] |= 71; sp = s + 1; ints[s] = 1; break; }
			case 319: { int s = sp; ints[s] = 71; ints[s - 1] ^= 71; break; }
			case 320: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 77; sp = s + 4; ints[s + 3] = 77; ints[s + 2] = ints[s]; break; }
			case 321: { int s = sp; ints[s] = 1; int v = ints[s - 1] <<= 1; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; break; }
			case 322: { int s = sp; ints[s] = 77; ints[s + 2] = 77; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v & ints[s + 2]; break; }
			case 323: { int s = sp; int v = ints[s - 2] = ints[s - 1] | ints[s - 2]; int w = ints[s - 3] = v & ints[s - 3]; sp = s - 3; ints[s - 4] -= w; break; }
			case 324: { int s = sp; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2]; ints[s + 3] = ints[s + 1]; int v = ints[s + 2] = ints[s]; sp = s + 3; ints[s + 2] = v ^ ints[s + 3]; break; }
			case 325: { int s = sp; ints[s] = 33; ints[s + 2] = 33; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v | ints[s + 2]; break; }
			case 326: { int s = sp; int v = ints[s - 2] &= ints[s - 1]; sp = s + 1; ints[s] = v; ints[s - 1] = ints[s - 3]; break; }
			case 327: { int s = sp; ints[s] = 33; ints[s + 2] = 33; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v ^ ints[s + 2]; break; }
			case 328: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; sp = s + 2; ints[s + 1] = v; ints[s] = ints[s - 2]; ints[s + 1] = -ints[s + 1]; break; }
			case 329: { int s = sp; ints[s] = 67; sp = s + 3; ints[s + 2] = 67; ints[s + 1] = ints[s - 1]; break; }
			case 330: { int s = sp; refs[s - 1] = null; int v = ints[s - 3] = ints[s - 2] | ints[s - 3]; sp = s - 3; ints[s - 4] = v & ints[s - 4]; break; }
			case 331: ints[sp++] = 67; break;
			case 332: { int s = sp; ints[s] = 35; ints[s + 2] = 35; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v | ints[s + 2]; break; }
			case 333: { int s = sp; ints[s] = -1; int v = ~ints[s - 1]; ints[s - 1] = v; sp = s + 1; ints[s] = v; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			case 334: { int s = sp; ints[s] = 59; sp = s + 3; ints[s + 2] = 59; ints[s + 1] = ints[s - 1]; break; }
			case 335: { int s = sp; refs[s - 1] = null; sp = s + 1; ints[s] = ints[s - 2]; ints[s - 1] = ints[s - 3]; break; }
			case 336: ints[sp++] = 35; break;
			case 337: ints[sp++] = 52; break;
			case 338: ints[sp++] = 74; break;
			case 339: ints[sp++] = 40; break;
			case 340: { int s = sp; ints[s] = 41; ints[s - 1] += 41; break; }
			case 341: ints[sp++] = 77; break;
			case 342: { int s = sp; ints[s] = 113; ints[s - 1] ^= 113; break; }
			case 343: { int s = sp; ints[s] = 0; ints[s - 1] = ints[s - 1]; break; }
			case 344: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = 11; break; }
			case 345: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 2578; sp = s + 1; ints[s] /= 2578; break; }
			case 346: ints[sp++] = 87; break;
			case 347: { int s = sp; ints[s] = 35; ints[s - 1] += 35; break; }
			case 348: { int s = sp; ints[s] = 37; int v = ints[s - 1] += 37; sp = s + 1; ints[s] = v; break; }
			case 349: ints[sp++] = 37; break;
			case 350: { int s = sp; ints[s] = 53; int v = ints[s - 1] += 53; sp = s + 1; ints[s] = v; break; }
			case 351: { int s = sp; ints[s] = 73; ints[s - 1] += 73; break; }
			case 352: { int s = sp; ints[s] = 33; ints[s - 1] += 33; break; }
			case 353: { int s = sp; ints[s] = 40; sp = s + 2; ints[s + 1] = 41; break; }
			case 354: { int s = sp; ints[s - 2] &= ints[s - 1]; ints[s - 1] = -1; sp = s - 1; ints[s - 2] = ~ints[s - 2]; break; }
			case 355: { int s = sp; int v = ints[s - 2] &= ints[s - 1]; sp = s + 1; ints[s] = v; ints[s - 1] = ints[s - 3]; ints[s] = -ints[s]; break; }
			case 356: { int s = sp; ints[s] = 1; int v = ints[s - 1] << 1; ints[s - 1] = v; sp = s + 1; ints[s] = v; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			case 357: { int s = sp; refs[s - 1] = null; sp = s - 2; ints[s - 3] ^= ints[s - 2]; break; }
			case 358: { int s = sp; sp = s - 1; int v = ints[s - 2] -= ints[s - 1]; longs[s - 2] = v; break; }
			case 359: { int s = sp; refs[s] = refs[10]; ints[s + 1] = 0; sp = s + 3; ints[s + 2] = 3; break; }
			case 360: ints[sp++] = 79; break;
			case 361: { int s = sp; int v = ints[s - 2] = ints[s - 1] | ints[s - 2]; sp = s - 2; ints[s - 3] = v & ints[s - 3]; break; }
			case 362: { int s = sp; ints[s] = 49; ints[s - 1] |= 49; break; }
			case 363: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s] = 49; ints[s - 1] ^= 49; break; }
			case 364: { int s = sp; ints[s] = 73; int v = ints[s - 1] += 73; sp = s + 1; ints[s] = v; break; }
			case 365: { int s = sp; ints[s] = 19; ints[s - 1] |= 19; break; }
			case 366: { int s = sp; sp = s - 1; int v = ints[s - 2] %= ints[s - 1]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			case 367: ints[sp++] = 120; break;
			case 368: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 5845; sp = s + 1; ints[s] += 5845; break; }
			case 369: ints[sp++] = 4; break;
			case 370: { int s = sp; ints[s] = 45; int v = ints[s - 1] += 45; sp = s + 1; ints[s] = v; break; }
			case 371: ints[sp++] = 25; break;
			case 372: ints[sp++] = 30; break;
			case 373: { int s = sp; ints[s] = 3; ints[12] = 3; sp = s + 1; refs[s] = refs[s - 1]; break; }
			case 374: { int s = sp; ints[s] = -1; ints[s + 2] = -1; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v & ints[s + 2]; break; }
			case 375: { int s = sp; ints[s - 2] = -(ints[s - 2] & ints[s - 1]); ints[s - 1] = -1; break; }
			case 376: { int s = sp; ints[s - 2] -= ints[s - 1]; ints[s - 1] = 1; break; }
			case 377: { int s = sp; ints[s] = -1; int v = ints[s - 1] = ~ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; break; }
			case 378: { int s = sp; sp = s - 1; int v = ints[s - 2] += ints[s - 1]; longs[s - 2] = v; break; }
			case 379: { int s = sp; long l = longs[s - 1] = ints[s - 1]; sp = s - 1; longs[s - 2] += l; break; }
			case 380: { int s = sp; Object o = refs[s] = refs[11]; sp = s + 2; refs[s + 1] = o; break; }
			case 381: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; ints[s + 1] = v; int w = ints[s] = ints[s - 2]; sp = s + 1; ints[s] = ints[s + 1] ^ w; break; }
			case 382: { int s = sp; ints[s] = 3; sp = s + 3; ints[s + 2] = 3; ints[s + 1] = ints[s - 1]; break; }
			case 383: { int s = sp; ints[s] = -14; ints[s - 1] -= -14; sp = s + 1; ints[s] = 1; break; }
			case 384: { int s = sp; ints[s] = -79; ints[s - 1] -= -79; break; }
			case 385: { int s = sp; ints[s] = 1; int v = --ints[s - 1]; sp = s + 1; ints[s] = v; break; }
			case 386: { int s = sp; ints[s] = 66; ints[s - 1] |= 66; break; }
			case 387: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s] = 66; ints[s - 1] ^= 66; break; }
			case 388: { int s = sp; ints[s - 1] = ints[s - 2] -= ints[s - 1]; sp = s + 1; ints[s] = -1; break; }
			case 389: { int s = sp; ints[s] = 5; ints[12] = 5; sp = s + 1; refs[s] = refs[s - 1]; break; }
			case 390: { int s = sp; Object o = refs[s - 1]; refs[s - 1] = null; refs[11] = o; ints[s - 1] = 5; break; }
			case 391: ints[sp++] = 72; break;
			case 392: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = -1; sp = s + 1; ints[s] = -1; break; }
			case 393: { int s = sp; ints[s] = -82; ints[s - 1] -= -82; break; }
			case 394: ints[sp++] = 54; break;
			case 395: ints[sp++] = 2; break;
			case 396: { int s = sp; ints[s] = 5; ints[s + 1] = 5; sp = s + 1; ints[s] += 5; break; }
			case 397: { int s = sp; ints[s] = 11; ints[s - 1] += 11; break; }
			case 398: { int s = sp; int v = ints[s - 2] = ints[s - 1] & ints[s - 2]; sp = s - 2; ints[s - 3] -= v; break; }
			case 399: { int s = sp; ints[s - 2] ^= ints[s - 1]; ints[s - 1] = 1; break; }
			case 400: { int s = sp; ints[s] = -1; ints[s - 1] = ints[s - 1]; break; }
			case 401: { int s = sp; ints[s - 1] = ints[s - 2] <<= ints[s - 1]; sp = s + 1; ints[s] = 13010; break; }
			case 402: { int s = sp; ints[s] = 39; int v = ints[s - 1] += 39; sp = s + 1; ints[s] = v; break; }
			case 403: { int s = sp; ints[s] = 21; int v = ints[s - 1] += 21; sp = s + 1; ints[s] = v; break; }
			case 404: ints[sp++] = 88; break;
			case 405: ints[sp++] = 92; break;
			case 406: ints[sp++] = 50; break;
			case 407: ints[sp++] = 13; break;
			case 408: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 25; sp = s + 1; ints[s] &= 25; break; }
			case 409: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = 25; break; }
			case 410: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 65; break; }
			case 411: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = 65; break; }
			case 412: ints[sp++] = 93; break;
			case 413: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; int w = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = w; sp = s + 2; ints[s + 1] = -94; break; }
			case 414: { int s = sp; ints[s - 1] = -ints[s - 1]; ints[s] = -1; ints[s - 1] = ~ints[s - 1]; break; }
			case 415: ints[sp++] = 117; break;
			case 416: { int s = sp; ints[s] = 87; ints[s + 2] = 87; ints[s + 1] = ints[s - 1]; sp = s + 5; ints[s + 4] = ints[s + 2]; ints[s + 3] = ints[s + 1]; break; }
			case 417: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s + 1] = -88; sp = s + 1; ints[s] &= ~0x57; break; }
			case 418: { int s = sp; sp = s - 1; int v = ints[s - 2] = ints[s - 1] & ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			case 419: { int s = sp; ints[s] = 63; int v = ints[s - 1] |= 63; sp = s - 1; ints[s - 2] += v; break; }
			case 420: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; int w = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = w; sp = s + 2; ints[s + 1] = -72; break; }
			case 421: { int s = sp; int v = ints[s - 2] | ints[s - 1]; ints[s - 2] = v; ints[s - 1] = v; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = v; break; }
			case 422: ints[sp++] = 34; break;
			case 423: { int s = sp; ints[s] = 19; ints[s - 1] += 19; break; }
			case 424: ints[sp++] = 9; break;
			case 425: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 84; break; }
			case 426: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = 79; break; }
			case 427: { int s = sp; int v = ints[s - 2] = ints[s - 1] & ints[s - 2]; sp = s - 2; ints[s - 3] %= v; break; }
			case 428: { int s = sp; ints[s] = 6496; ints[s - 1] -= 6496; break; }
			case 429: { int s = sp; ints[s] = 2; ints[s + 1] = 2; sp = s + 1; ints[s] -= 2; break; }
			case 430: ints[sp++] = 111; break;
			case 431: { int s = sp; ints[s] = 75; ints[s - 1] += 75; break; }
			// Like 259, but pops the new array straight into refs[14] and lowers sp by two, so
			// [16, 2] leaves an 8-byte buffer in refs[14] and nothing on the stack.
			case 432: { int s = sp; sp = s - 1; int v = ints[s - 2] /= ints[s - 1]; refs[s - 2] = new byte[v]; sp = s - 2; Object o = refs[s - 2]; refs[s - 2] = null; refs[14] = o; break; }
			case 433: { int s = sp; ints[s] = ints[15]; sp = s + 2; longs[s + 1] = longs[10]; break; }
			// Shifts the long below left by the int on top; only the low six bits of the count are
			// used, so 65 shifts by 1.
			case 434: sp--; longs[sp - 1] <<= ints[sp]; break;
			case 435: sp--; longs[sp - 1] &= longs[sp]; break;
			case 436: sp--; longs[sp - 1] >>= ints[sp]; break;
			// Narrows the top long to its low 32 bits in the int view, so 4294967297L becomes 1.
			case 437: ints[sp - 1] = (int) longs[sp - 1]; break;
			case 438: { int s = sp; ints[s] = ints[15]; sp = s + 2; ints[s + 1] = -94; break; }
			case 439: { int s = sp; int v = ints[s - 2] <<= ints[s - 1]; ints[s - 3] += v; sp = s - 1; ints[s - 2] = 1; break; }
			case 440: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s] = 96; sp = s + 3; ints[s + 2] = 96; ints[s + 1] = ints[s - 1]; break; }
			case 441: { int s = sp; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2] | ints[s + 1]; sp = s + 2; ints[s + 1] = 1; break; }
			case 442: { int s = sp; refs[s - 1] = null; int v = ints[s - 3] = ints[s - 2] ^ ints[s - 3]; sp = s - 3; ints[s - 4] -= v; break; }
			// Same three pushes as 302, but the index comes from the counter ints[15] instead of
			// ints[10].
			case 443: { int s = sp; ints[s] = 255; refs[s + 1] = refs[14]; sp = s + 3; ints[s + 2] = ints[15]; break; }
			case 444: { int s = sp; ints[s - 2] &= ints[s - 1]; ints[s - 1] = -1; sp = s + 2; ints[s + 1] = -1; ints[s] = ints[s - 2]; break; }
			case 445: { int s = sp; int v = ints[s - 2] = ints[s - 1] & ints[s - 2]; int w = ints[s - 3] = v | ints[s - 3]; sp = s - 3; ints[s - 4] = w & ints[s - 4]; break; }
			case 446: { int s = sp; ints[10] = ints[s - 1]; refs[s - 1] = refs[14]; sp = s + 1; ints[s] = ints[15]; break; }
			case 447: { int s = sp; sp = s + 2; ints[s + 1] = ints[s - 1]; refs[s] = refs[s - 2]; break; }
			// [array, index] becomes [array[index], 255, ints[12]], with the byte sign-extended;
			// the array slot is cleared.
			case 448: { int s = sp; sp = s - 1; Object o = refs[s - 2]; refs[s - 2] = null; ints[s - 2] = ((byte[]) o)[ints[s - 1]]; ints[s - 1] = 255; sp = s + 1; ints[s] = ints[12]; break; }
			case 449: { int s = sp; byte b = (byte) (ints[s - 2] & ints[s - 1]); ints[s - 2] = b; sp = s + 1; ints[s] = b; ints[s - 1] = ints[s - 3]; break; }
			case 450: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 2; ints[s + 1] = 0; break; }
			case 451: { int s = sp; int v = ints[s - 2] = ints[s - 1] & ints[s - 2]; sp = s - 2; ints[s - 3] = (byte) (v | ints[s - 3]); break; }
			// Stores a byte like 269, then refills two of the freed slots with ints[12] and
			// ints[15], so three slots are popped and two pushed.
			case 452: { int s = sp; sp = s - 3; Object o = refs[s - 3]; refs[s - 3] = null; byte[] bytes = (byte[]) o; bytes[ints[s - 2]] = (byte) ints[s - 1]; ints[s - 3] = ints[12]; sp = s - 1; ints[s - 2] = ints[15]; break; }
			case 453: { int s = sp; int v = ints[s - 2] <<= ints[s - 1]; sp = s - 2; int w = ints[s - 3] %= v; sp = s - 3; ints[s - 4] <<= w; break; }
			case 454: { int s = sp; ints[s] = 3; ints[s - 1] <<= 3; sp = s + 1; ints[s] = -1; break; }
			case 455: { int s = sp; ints[s] = 3; int v = ints[s - 1] <<= 3; sp = s - 1; ints[s - 2] %= v; break; }
			case 456: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; ints[s - 2] = v | ints[s - 2]; ints[s - 1] = 1; break; }
			case 457: { int s = sp; sp = s - 1; refs[s - 1] = null; ints[s - 2] = -ints[s - 2]; break; }
			case 458: { int s = sp; int v = ints[s - 2] = ints[s - 1] ^ ints[s - 2]; int w = ints[s - 3] -= v; sp = s - 3; ints[s - 4] >>>= w; break; }
			case 459: { int s = sp; ints[s] = -1; int v = ints[s - 1] = ~ints[s - 1]; sp = s - 1; ints[s - 2] &= v; break; }
			case 460: { int s = sp; ints[12] = ints[s - 1]; ints[s - 1] = ints[15]; break; }
			case 461: { int s = sp; ints[s] = 1; sp = s + 3; ints[s + 2] = 1; ints[s + 1] = ints[s - 1]; break; }
			// Pops [a, b] and stores a - b in the counter ints[15].
			case 462: { int s = sp; ints[s - 2] -= ints[s - 1]; sp = s - 2; ints[15] = ints[s - 2]; break; }
			// Pops a long into longs[15] and resets ints[10] to 0; the 0 passes through the
			// vacated int slot first.
			case 463: { int s = sp; longs[15] = longs[s - 1]; ints[s - 1] = 0; sp = s - 1; ints[10] = ints[s - 1]; break; }
			case 464: { int s = sp; longs[s] = longs[15]; sp = s + 2; ints[s + 1] = 255; break; }
			// Replaces the top reference, a byte array, with its sign-extended element at index
			// ints[10]; ints[s] only holds a scratch copy of that index.
			case 465: { int s = sp; int v = ints[s] = ints[10]; Object o = refs[s - 1]; refs[s - 1] = null; ints[s - 1] = ((byte[]) o)[v]; break; }
			case 466: { int s = sp; longs[s - 1] = ints[s - 1]; sp = s + 1; ints[s] = ints[10]; break; }
			case 467: { int s = sp; longs[15] = longs[s - 2] |= longs[s - 1]; sp = s - 1; ints[s - 2] = ints[10]; break; }
			case 468: { int s = sp; ints[s] = 1; ints[s - 1]--; break; }
			case 469: ints[10] = ints[--sp]; break;
			case 470: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 63; sp = s + 1; ints[s] &= 63; break; }
			case 471: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; int w = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = w; sp = s + 2; ints[s + 1] = -20; break; }
			case 472: { int s = sp; int v = ints[s - 2] = ints[s - 1] & ints[s - 2]; int w = ints[s - 3] = v | ints[s - 3]; sp = s - 3; ints[s - 4] -= w; break; }
			case 473: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 91; sp = s + 1; ints[s] ^= 91; break; }
			case 474: { int s = sp; ints[s] = 91; ints[s - 1] &= 91; break; }
			case 475: { int s = sp; int v = ints[s - 2] <<= ints[s - 1]; sp = s + 1; ints[s] = v; ints[s - 1] = ints[s - 3]; break; }
			case 476: ints[sp++] = 11967; break;
			case 477: { int s = sp; sp = s - 1; Object o = refs[s - 2]; refs[s - 2] = null; byte b = ((byte[]) o)[ints[s - 1]]; ints[s - 2] = b; ints[s - 1] = b; ints[s - 2] = ints[s - 3]; ints[s - 3] = b; sp = s + 1; ints[s] = -1; break; }
			case 478: { int s = sp; int v = ints[s - 2] = ints[s - 1] ^ ints[s - 2]; sp = s - 2; int w = ints[s - 3] = v & ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = w; break; }
			case 479: { int s = sp; ints[s] = -11968; ints[s - 1] &= ~0x2ebf; break; }
			case 480: { int s = sp; int v = ints[s - 2] <<= ints[s - 1]; sp = s - 2; longs[s - 3] >>= v; break; }
			// Pops two longs and stores the remainder in longs[15], leaving nothing on the stack;
			// a zero divisor throws ArithmeticException.
			case 481: { int s = sp; sp = s - 1; longs[s - 2] %= longs[s - 1]; sp = s - 2; longs[15] = longs[s - 2]; break; }
			case 482: { int s = sp; ints[s] = ints[10]; ints[s + 1] = 117; sp = s + 4; ints[s + 3] = 117; ints[s + 2] = ints[s]; break; }
			case 483: ints[sp++] = 83; break;
			case 484: ints[sp++] = -84; break;
			case 485: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 105; ints[s + 1] = ints[s]; ints[s] = 105; break; }
			case 486: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 2; ints[s + 1] = -106; break; }
			case 487: { int s = sp; sp = s - 1; int v = ints[s - 2] = ints[s - 1] | ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			case 488: ints[sp++] = 105; break;
			case 489: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 65; sp = s + 4; ints[s + 3] = 65; ints[s + 2] = ints[s]; break; }
			case 490: { int s = sp; ints[s] = 65; ints[s + 2] = 65; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v & ints[s + 2]; break; }
			case 491: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 5; sp = s + 1; ints[s] &= 5; break; }
			case 492: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s] = 5; ints[s - 1] |= 5; break; }
			case 493: longs[sp++] = longs[10]; break;
			case 494: { int s = sp; ints[s] = 3; int v = ints[s - 1] *= 3; sp = s - 1; longs[s - 2] <<= v; break; }
			case 495: { int s = sp; longs[s - 2] += longs[s - 1]; ints[s - 1] = ints[15]; break; }
			case 496: { int s = sp; ints[s] = 2; int v = ints[s - 1] %= 2; sp = s - 1; longs[s - 2] >>= v; break; }
			case 497: ints[sp++] = 12; break;
			case 498: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; sp = s - 1; ints[s - 2] |= v; break; }
			case 499: { int s = sp; int v = ints[s - 2] ^= ints[s - 1]; ints[s - 3] -= v; sp = s - 1; ints[s - 2] = -58; break; }
			case 500: { int s = sp; ints[s - 2] -= ints[s - 1]; ints[s - 1] = 1; sp = s - 1; ints[s - 2]--; break; }
			case 501: { int s = sp; ints[s] = 0; ints[s - 1] = ints[s - 1]; sp = s + 1; ints[s] = 1; break; }
			case 502: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 33; break; }
			case 503: { int s = sp; int v = ints[s - 2] ^= ints[s - 1]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; ints[s - 1] = 33; break; }
			case 504: ints[sp++] = 78; break;
			case 505: ints[sp++] = 22; break;
			case 506: ints[sp++] = 66; break;
			case 507: { int s = sp; ints[s] = 18; ints[s + 2] = 18; ints[s + 1] = ints[s - 1]; sp = s + 5; ints[s + 4] = ints[s + 2]; ints[s + 3] = ints[s + 1]; break; }
			case 508: { int s = sp; int v = ints[s - 2] * ints[s - 1]; ints[s - 2] = v; ints[s - 1] = v; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = v; break; }
			case 509: { int s = sp; refs[s - 1] = null; int v = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; int w = ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = w; break; }
			case 510: { int s = sp; ints[s] = 46; int v = 0x2e | ints[s - 1]; ints[s - 1] = v; sp = s + 1; ints[s] = v; ints[s - 1] = ints[s - 2]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; break; }
			// Java keeps only the low five bits of an int shift count, so the count 10806 acts as
			// 22 (10806 - 337 * 32).
			case 511: { int s = sp; ints[s] = 10806; ints[s - 1] <<= 10806; break; }
			case 512: { int s = sp; ints[s] = 3; ints[s - 1] >>>= 3; break; }
			case 513: { int s = sp; ints[s] = 115; int v = ints[s - 1] += 115; sp = s + 1; ints[s] = v; break; }
			case 514: { int s = sp; ints[s] = 85; ints[s - 1] += 85; break; }
			case 515: { int s = sp; ints[s] = 49; int v = ints[s - 1] += 49; sp = s + 1; ints[s] = v; break; }
			case 516: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 105; sp = s + 4; ints[s + 3] = 105; ints[s + 2] = ints[s]; break; }
			case 517: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = 18; break; }
			case 518: { int s = sp; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2] | ints[s + 1]; sp = s + 2; ints[s + 1] = -1; break; }
			case 519: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; int w = v | ints[s - 2]; ints[s - 2] = w; ints[s - 1] = w; ints[s - 2] = ints[s - 3]; ints[s - 3] = ints[s - 4]; ints[s - 4] = w; break; }
			case 520: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; int w = ints[s - 2] = v | ints[s - 2]; sp = s - 2; ints[s - 3] >>>= w; break; }
			case 521: { int s = sp; ints[s] = 13514; ints[s - 1] /= 13514; break; }
			case 522: ints[sp++] = 86; break;
			case 523: { int s = sp; ints[s] = 50; sp = s + 2; ints[s + 1] = 81; break; }
			// Pushes refs[9] three times.
			case 524: { int s = sp; refs[s + 1] = refs[s] = refs[9]; sp = s + 3; refs[s + 2] = refs[9]; break; }
			case 525: { int s = sp; refs[s - 1] = null; refs[s - 1] = refs[9]; break; }
			// Copies the top int to intResult without popping it, unlike 25.
			case 526: intResult = ints[sp-1]; break;
			case 527: { int s = sp; ints[s] = 117; int v = ints[s - 1] += 117; sp = s + 1; ints[s] = v; break; }
			case 528: ints[sp++] = 15; break;
			case 529: { int s = sp; ints[s] = 15; sp = s + 3; ints[s + 2] = 15; ints[s + 1] = ints[s - 1]; break; }
			case 530: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 63; sp = s + 1; ints[s] |= 63; break; }
			case 531: { int s = sp; ints[s] = 63; ints[s - 1] ^= 63; break; }
			case 532: { int s = sp; ints[s] = 9; ints[s + 2] = 9; int v = ints[s + 1] = ints[s - 1]; sp = s + 2; ints[s + 1] = v ^ ints[s + 2]; break; }
			case 533: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = 9; ints[s] = ints[s - 1]; ints[s - 1] = 9; break; }
			case 534: { int s = sp; int v = ints[s] = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; ints[s + 1] = -10; sp = s + 1; ints[s] &= ~9; break; }
			case 535: { int s = sp; int v = ints[s - 2] ^= ints[s - 1]; int w = ints[s - 3] -= v; sp = s - 1; ints[s - 2] = w; break; }
			case 536: { int s = sp; ints[s] = -33; ints[s - 1] -= -33; break; }
			case 537: { int s = sp; ints[s] = 1; ints[s - 1]--; sp = s + 1; ints[s] = -1; break; }
			case 538: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 7; break; }
			case 539: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = 7; break; }
			case 540: { int s = sp; ints[s + 1] = ints[s - 1]; ints[s] = ints[s - 2]; int v = ints[s + 1] = -ints[s + 1]; sp = s + 1; ints[s] |= v; break; }
			case 541: { int s = sp; int v = ints[s - 1] = -ints[s - 1]; int w = ints[s - 2] = v ^ ints[s - 2]; sp = s - 2; ints[s - 3] -= w; break; }
			case 542: { int s = sp; ints[s] = ints[s - 1]; sp = s + 2; ints[s + 1] = 39; break; }
			case 543: { int s = sp; int v = ints[s - 2] ^= ints[s - 1]; ints[s - 2] = ints[s - 3]; ints[s - 3] = v; ints[s - 1] = 39; break; }
			case 544: ints[sp++] = -97; break;
			case 545: { int s = sp; ints[s] = ints[s - 1]; ints[s + 1] = 35; sp = s + 1; ints[s] ^= 35; break; }
			case 546: { int s = sp; int v = ints[s - 1]; ints[s - 1] = ints[s - 2]; ints[s - 2] = v; sp = s + 1; ints[s] = 35; break; }
			case 547: ints[sp++] = 48; break;
			case 548: ints[sp++] = 5; break;
			case 549: ints[sp++] = 28; break;
			case 550: { int s = sp; ints[s] = 25; ints[s - 1] += 25; break; }
			case 551: ints[sp++] = 103; break;
			case 552: ints[sp++] = 121; break;
			case 553: { int s = sp; ints[s] = 5; sp = s + 2; ints[s + 1] = 4; break; }
			case 554: { int s = sp; ints[s] = 71; ints[s - 1] += 71; break; }
			case 555: { int s = sp; ints[s] = 113; ints[s - 1] += 113; break; }
			case 556: ints[sp++] = 89; break;
			// Pushes a new char array whose length is ints[9], the first value of the (int, int,
			// int) constructor, and the int view of the new slot keeps that length. A negative
			// length throws NegativeArraySizeException.
			case 557: { int s = sp; sp = s + 1; int v = ints[s] = ints[9]; refs[s] = new char[v]; break; }
			// Pops the top reference, such as the char array from 557, into refs[12].
			case 558: { int s = --sp; Object o = refs[s]; refs[s] = null; refs[12] = o; break; }
			case 559: ints[13] = ints[--sp]; break;
			case 560: ints[sp++] = ints[13]; break;
			case 561: ints[sp++] = ints[9]; break;
			case 562: refs[sp++] = refs[12]; break;
			// [array, index] becomes the char at that index, written into both the int and the
			// long view of the lower slot. Chars are unsigned, so 65535 stays 65535 rather than
			// becoming -1.
			case 563: { int s = sp; sp = s - 1; Object o = refs[s - 2]; refs[s - 2] = null; char c = ((char[]) o)[ints[s - 1]]; ints[s - 2] = c; longs[s - 2] = c; break; }
			case 564: { int s = sp; sp = s + 1; int v = ints[s] = ints[13]; longs[s] = v; break; }
			case 565: sp--; longs[sp - 1] *= longs[sp]; break;
			// XORs the two longs into the lower slot without changing sp, and overwrites the top
			// slot's int view with ints[11].
			case 566: { int s = sp; longs[s - 2] ^= longs[s - 1]; ints[s - 1] = ints[11]; break; }
			// Narrows the top int to an unsigned 16-bit value: -1 becomes 65535 and 65536 becomes
			// 0.
			case 567: ints[sp - 1] = (char) ints[sp - 1]; break;
			// Pops [array, index, value], stores the value as a char and then adds one to
			// ints[13], for example 4 becomes 5. If the store throws, ints[13] is not changed.
			case 568: { int s = sp; sp = s - 3; Object o = refs[s - 3]; refs[s - 3] = null; char[] chars = (char[]) o; chars[ints[s - 2]] = (char) ints[s - 1]; ints[13]++; break; }
			// Pushes ints[10] and then ints[13].
			case 569: { int s = sp; ints[s] = ints[10]; sp = s + 2; ints[s + 1] = ints[13]; break; }
			// [array, a, b] becomes [array[a >> b]], the char read as an unsigned int.
			case 570: { int s = sp; int v = ints[s - 2] >>= ints[s - 1]; sp = s - 2; Object o = refs[s - 3]; refs[s - 3] = null; ints[s - 3] = ((char[]) o)[v]; break; }
			// Widens the top int to a long in place, then pushes ints[13] in both its int and long
			// views.
			case 571: { int s = sp; longs[s - 1] = ints[s - 1]; sp = s + 1; longs[s] = ints[s] = ints[13]; break; }
			// Divides the second long by the top one; a zero divisor throws ArithmeticException.
			case 572: sp--; longs[sp - 1] /= longs[sp]; break;
			// Divides the second long by the top one, then replaces the top with ints[11] in both
			// its int and long views, so the depth stays the same. ints[11] is the third value of
			// the (int, int, int) constructor.
			case 573: { int s = sp; sp = s - 1; longs[s - 2] /= longs[s - 1]; sp = s; longs[s - 1] = ints[s - 1] = ints[11]; break; }
			// Same store as 568, but ints[13] grows by 83 instead of 1.
			case 574: { int s = sp; int v = ints[s - 1]; sp = s - 3; Object o = refs[s - 3]; refs[s - 3] = null; ((char[]) o)[ints[s - 2]] = (char) v; ints[13] += 83; break; }
			case 575: ints[sp++] = 126; break;
			case 576: ints[sp++] = 29566; break;
			case 577: { int s = sp; ints[s] = 3; ints[s - 1] += 3; break; }

			// Any opcode not listed, including negatives, lands here and leaves every field
			// unchanged.
			default: return opcode;
        }
        return 0;
	}

	/**
	 * Places both references in registers 9 and 10, with an empty stack and the cursor at -1.
	 * refs[9] is later pushed by opcodes such as 46 and refs[10] by 4.
	 */
	public Interpreter(Object arg, Object arg1) {
		refs[9] = arg;
		refs[10] = arg1;
		sp = 0;
		ip=-1;
	}

	/**
	 * Same start, but the second value goes to longs[10], which 264, 433 and 493 push. refs[10]
	 * stays null, so 149 and 169, which read a byte array length from it, throw
	 * NullPointerException.
	 */
	public Interpreter(Object arg, long arg1) {
		refs[9] = arg;
		longs[10] = arg1;
		sp = 0;
		ip=-1;
	}

	/**
	 * Only refs[9] is set; every other register starts at 0 or null.
	 */
	public Interpreter(Object arg) {
		refs[9] = arg;
		sp = 0;
		ip=-1;
	}

	/**
	 * Places three ints in registers 9 to 11. ints[9] sizes the char array made by 557 and is
	 * pushed by 561, ints[10] is read by opcodes such as 300 and 465, and ints[11] by 566 and 573.
	 */
	public Interpreter(int arg1, int arg2, int arg3) {
		ints[9] = arg1;
		ints[10] = arg2;
		ints[11] = arg3;
		sp = 0;
		ip=-1;
	}

}
