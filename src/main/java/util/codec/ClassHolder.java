package util.codec;

/** Something declared by a Java class. */
public interface ClassHolder {
    Class<?> getReceiverClass();
}
