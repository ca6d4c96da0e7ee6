package util.codec;

import java.io.Closeable;

/**
 * Base for closable coroutine context elements. The static block builds a Factory under
 * BaseElement.key.
 */
public abstract class AbstractHandle extends BaseElement implements Closeable {
   public AbstractHandle() {
      super();
   }

   static {
      new AbstractHandle.Factory((byte) 0);
   }

   /**
    * Uses AbstractHandleMapper to narrow context elements to AbstractHandle.
    */
   public static final class Factory extends ElementBase<BaseElement, AbstractHandle> {
      private Factory() {
         super((CoroutineContext.ContextKey) BaseElement.key, (Mapper) AbstractHandleMapper.INSTANCE);
      }

      public Factory(byte marker) {
         this();
      }
   }
}
