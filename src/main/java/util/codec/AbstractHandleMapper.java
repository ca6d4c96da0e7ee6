/*
 * Returns the given coroutine context element as an AbstractHandle when it is one and null
 * otherwise; AbstractHandle.Factory is built with the single INSTANCE.
 */
package util.codec;

import kotlin.coroutines.CoroutineContext;

final class AbstractHandleMapper extends FunctionBase implements Mapper {
   public static final AbstractHandleMapper INSTANCE = new AbstractHandleMapper();

   @Override
   public final Object apply(Object o) {
      CoroutineContext.Element contextElement = (CoroutineContext.Element) o;
      return contextElement instanceof AbstractHandle ? (AbstractHandle) contextElement : null;
   }

   AbstractHandleMapper() {
      super(1);
   }
}
