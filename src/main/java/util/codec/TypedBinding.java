package util.codec;

final class TypedBinding extends BindingBase {

	BindingHandler handler;
	
	public TypedBinding(NativeLoader.NativeCallback receiver, Class<?> source, BindingHandler handler) {
		super(receiver, source);
		this.handler = handler;
	}
}
