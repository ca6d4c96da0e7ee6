/*
 * Pairs a name with a cloned copy of the given bytes; null data throws on clone.
 */
package util.codec;

public final class NamedBytes {

    public String name;
    public byte[] data;

    public NamedBytes(String name, byte[] data) {
        this.name = name;
        this.data = data.clone();
    }

}
