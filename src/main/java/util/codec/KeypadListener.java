package util.codec;

/**
 * Receives what the passcode keypad (KeypadView, KeypadInputView, ResizableDialog) reports: key
 * presses into a text field, deletions, the key counts, the selected field, OK and errors.
 */
public interface KeypadListener {
    void deleteButtonPressed();

    void keyPressWithIndexForTextField(int key, int keyIndex, int textFieldIndex);

    void keyPressedCountChanged(int count, int limit);

    void okButtonPressed();

    void textFieldSelected(int selectedTextFieldCount);

    void onError(String message);
}
