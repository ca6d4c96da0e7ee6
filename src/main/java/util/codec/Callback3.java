package util.codec;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a schema validation: whether a text may stand for the number or boolean it spells
 * (lenient), whether a schema's nullable flag lets null through an enumeration (nullable), and
 * the schema addresses mapped to the addresses to load them from.
 */
public class Callback3 {
    public boolean lenient = true;
    public boolean nullable = true;
    public final Map<String, String> headers = new HashMap<>();
}
