package util.vrk;

public abstract class HandleVisitor extends ValueBase {
    public abstract void visit(Handle2 handle, Object value);
}
