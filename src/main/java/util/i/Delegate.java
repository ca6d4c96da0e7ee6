package util.i;

/** A type adapter that hands its work on to delegates. */
public interface Delegate {
}
