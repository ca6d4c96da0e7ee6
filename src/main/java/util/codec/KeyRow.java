package util.codec;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of keypad keys: its characters and the label shown for each.
 */
public final class KeyRow {
    public final List<Character> characters;
    public final List<String> labels;

    public KeyRow(List<Character> characters) {
        this.characters = characters;
        this.labels = new ArrayList<>(characters.size());
        for (Character c : characters) {
            labels.add(String.valueOf(c));
        }
    }
}
