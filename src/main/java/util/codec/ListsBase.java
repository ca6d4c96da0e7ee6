package util.codec;

class ListsBase
        extends EventsKt
{
    public ListsBase() {}
}
