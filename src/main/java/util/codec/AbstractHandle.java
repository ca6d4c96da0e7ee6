package util.codec;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Base for closable coroutine context elements. The static block builds a Factory under
 * CoroutineDispatcher.Key.
 */
public abstract class AbstractHandle extends CoroutineDispatcher implements Closeable {
   public AbstractHandle() {
      super();
   }

   static {
      new AbstractHandle.Factory((byte) 0);
   }

   /**
    * Uses AbstractHandleMapper to narrow context elements to AbstractHandle.
    */
   public static final class Factory extends ElementBase<CoroutineDispatcher, AbstractHandle> {
      private Factory() {
         super((CoroutineContext.Key) CoroutineDispatcher.Key, (Mapper) AbstractHandleMapper.INSTANCE);
      }

      public Factory(byte marker) {
         this();
      }
   }
}
