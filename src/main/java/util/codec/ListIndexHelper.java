package util.codec;

public final class ListIndexHelper
        extends CollectionsBase {
}
