package util.codec;

public final class ListIndexHelper
        extends MapsBase {
}
