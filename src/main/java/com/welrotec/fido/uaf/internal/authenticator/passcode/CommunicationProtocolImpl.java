/*
 * Forwards keypad events to a KeyboardImpl: delete, OK, key presses and length changes each become
 * one keyboard call. Text field selection and errors are accepted but never reach the keyboard.
 * Every handler also advances the two static counters. These counters are shared by all instances,
 * so their values depend on the order of calls across the process.
 */
package com.welrotec.fido.uaf.internal.authenticator.passcode;

import util.codec.KeypadListener;

public class CommunicationProtocolImpl implements KeypadListener {
    // Rolling counters updated on every call.
    private static int stateCounter;
    private static int lastState = 1;
    /**
     * Receives every forwarded event; it is set only by the constructor and must be non-null,
     * since the handlers call it directly.
     */
    private KeyboardImpl keyboardImpl;

    public CommunicationProtocolImpl(KeyboardImpl keyboardImpl) {
        this.keyboardImpl = keyboardImpl;
    }

    @Override // util.codec.KeypadListener
    public void deleteButtonPressed() {
        int zero = 2 % 2;
        int counter = stateCounter;
        int xor = counter ^ 0x65;
        int doubled = (counter & 0x65 | xor) << 1;
        int negXor = -xor;
        // (doubled & negXor) + (doubled | negXor) equals doubled + negXor, which reduces to
        // counter + 0x65; a stateCounter of 0 gives next = 101.
        int next = (doubled & negXor) + (doubled | negXor);
        lastState = next % 128;
        int parity = next % 2;
        this.keyboardImpl.pressedDelete();
        int after = lastState + 35;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // util.codec.KeypadListener
    public void keyPressWithIndexForTextField(int key, int keyIndex, int textFieldIndex) {
        int zero = 2 % 2;
        int counter = stateCounter;
        // ((c | 0x12) << 1) - (c ^ 0x12) - 1 reduces to counter + 17, so a counter of 10 gives
        // state 27.
        int sum = ((counter | 0x12) << 1) - (counter ^ 0x12) - 1;
        int state = sum % 128;
        lastState = state;
        int parity = sum % 2;
        // A key value of -10 is never passed to the keyboard; other keys face a second check
        // below.
        if (key != -10) {
            int next = (state ^ 0x70) + ((state & 0x70) << 1) - 1;
            stateCounter = next % 128;
            // Which key value is held back here depends on the parity of next, which derives from
            // the counter; with an even next, a key of -20 is not forwarded.
            if (next % 2 != 0 ? key != 2 : key != -20) {
                this.keyboardImpl.pressedInput(key);
                int last = lastState;
                int xor = last ^ 0x47;
                int after = ((last & 0x47 | xor) << 1) - xor;
                stateCounter = after % 128;
                int afterParity = after % 2;
            }
        }
        int current = stateCounter;
        int and = current & 9;
        int or = current ^ 9 | and;
        // and is a subset of or, so the sum is (current & 9) + (current | 9), which equals current
        // + 9.
        int result = (and & or) + (or | and);
        lastState = result % 128;
        int resultParity = result % 2;
    }

    @Override // util.codec.KeypadListener
    public void keyPressedCountChanged(int count, int limit) {
        int zero = 2 % 2;
        int last = lastState;
        int sum = (last ^ 0x65) + ((last & 0x65) << 1);
        stateCounter = sum % 128;
        int parity = sum % 2;
        // Only count reaches the keyboard; limit is not used.
        this.keyboardImpl.setLength(count);
        int current = lastState;
        int or = current | 0xb;
        // ~-(x) equals x - 1, so next reduces to 2*(current | 0xb) - (current ^ 0xb), which is
        // current + 11.
        int next = (or << 1) - ~-(~(current & 0xb) & or) - 1;
        stateCounter = next % 128;
        int nextParity = next % 2;
    }

    @Override // util.codec.KeypadListener
    public void okButtonPressed() {
        int zero = 2 % 2;
        int sum = lastState + 123;
        stateCounter = sum % 128;
        int parity = sum % 2;
        this.keyboardImpl.pressedOK();
        int last = lastState;
        int doubled = (last ^ 0x63 | last & 0x63) << 1;
        int negXor = -(~last & 0x63 | last & ~0x63);
        int next = (doubled & negXor) + (negXor | doubled);
        stateCounter = next % 128;
        int nextParity = next % 2;
    }

    @Override // util.codec.KeypadListener
    public void textFieldSelected(int selectedTextFieldCount) {
        int zero = 2 % 2;
        int last = lastState;
        int sum = (last ^ 4) + ((last & 4) << 1);
        // ~sum + (sum << 1) equals sum - 1, so next is lastState + 3; the selected count and the
        // keyboard are not used.
        int next = ~sum + (sum << 1);
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 61 / 0;
        }
    }

    @Override // util.codec.KeypadListener
    public void onError(String str) {
        int zero = 2 % 2;
        int counter = stateCounter;
        int xor = counter ^ 0x3f;
        int doubled = -(-((counter & 0x3f) << 1));
        // The error text is ignored; xor plus twice the AND equals the sum, so next is counter +
        // 63.
        int next = (xor & doubled) + (doubled | xor);
        lastState = next % 128;
        int parity = next % 2;
    }
}
