/*
 * Binding that passes receiver and source upward and keeps a public handler callback.
 */
package util.codec;

public final class TypedBinding extends BindingBase {

	public NativeCallback handler;
	
	public TypedBinding(NativeLoader.NativeCallback receiver, Class<?> source, NativeCallback handler) {
		super(receiver, source);
		this.handler = handler;
	}
}
