package util.codec;

/** Makes the nodes a value tree stores. */
public class Owner {
    /** The one node that stands for null. */
    public ConfigNode nullNode() {
        return StringDecoder25.getInstance();
    }
}
