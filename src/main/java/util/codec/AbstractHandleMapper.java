package util.codec;

final class AbstractHandleMapper extends FunctionBase implements Mapper {
   public static final AbstractHandleMapper INSTANCE = new AbstractHandleMapper();

   @Override
   public final Object apply(Object o) {
      CoroutineContext.ContextElement contextElement = (CoroutineContext.ContextElement) o;
      return contextElement instanceof AbstractHandle ? (AbstractHandle) contextElement : null;
   }

   AbstractHandleMapper() {
      super(1);
   }
}
