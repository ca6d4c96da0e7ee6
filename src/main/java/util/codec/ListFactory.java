/*
 * Final subclass of ListBuilder with no members of its own; listOf calls asList through it.
 */
package util.codec;

public final class ListFactory extends ListBuilder {
}
