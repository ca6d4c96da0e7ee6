/*
 * Abstract base for visitors called with a Handle2 and a value.
 */
package util.vrk;

import util.codec.Handle2;
import util.codec.ValueBase;

public abstract class HandleVisitor extends ValueBase {
    public abstract void visit(Handle2 handle, Object value);
}
