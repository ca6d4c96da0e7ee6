package util.i;

/** A JSON value held in memory. */
public abstract class TreeElement {
}
