package util.codec;

/**
 * Holds a Handle2 that getValue returns as is, and passes no typed value to the superclass.
 */
public final class DeferredValue extends AbstractValue {
   private transient Handle2 value;

   public DeferredValue(String text, Handle2 value) {
      super(text, (TypedValue2) null);
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
