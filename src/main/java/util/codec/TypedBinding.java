package util.codec;

final class TypedBinding extends BindingBase {

	NativeCallback handler;
	
	public TypedBinding(NativeLoader.NativeCallback receiver, Class<?> source, NativeCallback handler) {
		super(receiver, source);
		this.handler = handler;
	}
}
