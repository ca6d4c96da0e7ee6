package util.codec;

/** Supplies the value a member gets when the input holds null. */
public interface BeanProperty {
}
