package util.codec;

/** A node that hosts a BaseHolder. */
public class Node {
}
