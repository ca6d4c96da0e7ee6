package util.codec;

/** One filled array in ObjectBuffer's singly linked list of chunks. */
final class Chunk<T> {
    final T elements;
    Chunk<T> next;

    Chunk(T elements, Chunk<T> next) {
        this.elements = elements;
        this.next = next;
    }
}
