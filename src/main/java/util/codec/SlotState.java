/*
 * Mutable holder for two EncodedString slots and a public dirty flag.
 */
package util.codec;

public final class SlotState {
    EncodedString first;
    EncodedString second;
    public boolean dirty = false;
}
