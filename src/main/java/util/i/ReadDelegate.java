package util.i;

/** Fills the fields of an object that a reflective adapter reads. */
public interface ReadDelegate {
}
