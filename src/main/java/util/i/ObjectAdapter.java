/*
 * Converts values declared as plain Object to and from JSON. Reading walks the token stream
 * recursively, turning arrays into lists, objects into OrderedMap instances and numbers into
 * doubles. Writing finds the value's runtime class through a no-argument Object method whose name
 * is built from nameKey, then hands the value to the provider's adapter for that class. The static
 * initializer sets nameKey before FACTORY is created, and FACTORY only creates adapters for the
 * raw Object type.
 */
package util.i;

import util.codec.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectAdapter extends TypeAdapter<Object> {
   /**
    * Key table that write reads from index 4 onward to build the method name; initNameKey assigns
    * it during class initialization.
    */
   public static byte[] nameKey = null;
   public static int keySeed = 0;
   public static final TypeAdapterFactory FACTORY;
   /**
    * Supplies the adapter for each runtime class that write delegates to.
    */
   private final AdapterProvider adapterProvider;

   ObjectAdapter(AdapterProvider adapterProvider) {
      this.adapterProvider = adapterProvider;
   }

   @Override
   public Object read(JsonReader in) {
      // Nested arrays and objects recurse into read, so each level of JSON nesting adds one call
      // to the stack.
      switch(in.peek()) {
      case BEGIN_ARRAY:
         List<Object> list = new ArrayList<Object>();
         in.beginArray();

         while(in.hasNext()) {
            list.add(read(in));
         }

         in.endArray();
         return list;
      case BEGIN_OBJECT:
         Map<String, Object> map = new OrderedMap<String, Object>();
         in.beginObject();

         while(in.hasNext()) {
            map.put(in.nextName(), read(in));
         }

         in.endObject();
         return map;
      case STRING:
         return in.nextString();
      case NUMBER:
         // Every number comes back as a Double, so an integer 3 in the input reads as 3.0.
         return in.nextDouble();
      case BOOLEAN:
         return in.nextBoolean();
      case NULL:
         in.nextNull();
         return null;
      default:
         // Reached for any other token, such as a name or an end marker found where a value should
         // be.
         throw new IllegalStateException();
      }
   }

   @Override
   public void write(JsonWriter out, Object value) {
      try {
         // Null is written as JSON null without looking up any adapter.
         if (value == null) {
            out.nullValue();
            return;
         }

         AdapterProvider provider = this.adapterProvider;
         Class type;
         try {
            // Builds the name of an Object method from the key table and invokes it on the value
            byte[] key = nameKey;
            byte[] name = new byte[8];
            int code = 103;
            int keyIndex = 3;
            int index = 0;
            if (key == null) {
               code = code + 7 - 4;
            }

            // Stores the current code, stops after the eighth byte, and otherwise adds the next
            // key byte minus 4 to get the following byte.
            while(true) {
               name[index] = (byte)code;
               if (index == 7) {
                  break;
               }

               keyIndex++;
               byte step = key[keyIndex];
               index++;
               code = code + step - 4;
            }

            // The bytes become a String through the hibyte constructor with 0, so each byte gives
            // a char's low eight bits; the resulting method is called with no arguments on the
            // value and its result is cast to Class.
            type = (Class)Object.class.getMethod(new String(name, 0)).invoke(value);
         } catch (Throwable t) {
            // A reflective call wraps the thrown error, so its cause is rethrown in place of the
            // wrapper; if calling getCause itself fails, that failure's cause, or the failure
            // itself, is thrown.
            Throwable cause;
            try {
               cause = (Throwable)Throwable.class.getMethod("getCause").invoke(t);
            } catch (Throwable inner) {
               Throwable innerCause = inner.getCause();
               if (innerCause != null) {
                  throw innerCause;
               }

               throw inner;
            }

            if (cause != null) {
               throw cause;
            }

            throw t;
         }

         TypeAdapter<Object> typeAdapter = provider.getAdapter(TypeToken.of(type));
         // If the runtime class maps back to an Object adapter, an empty JSON object is written,
         // because delegating would call this write again on the same value with no end.
         if (typeAdapter instanceof ObjectAdapter) {
            out.beginObject();
            out.endObject();
            return;
         }

         typeAdapter.write(out, value);
      } catch (Throwable t) {
         // Lets checked throwables leave a method that declares none.
         throw rethrow(t);
      }
   }

   /**
    * Runs from the static initializer, so nameKey is set before any write can read it.
    */
   private static void initNameKey() {
      nameKey = new byte[]{};
      keySeed = 12;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      initNameKey();
      FACTORY = new TypeAdapterFactory() {
         @Override
         @SuppressWarnings("unchecked")
         public <T> TypeAdapter<T> create(AdapterProvider adapterProvider, TypeToken<T> type) {
            // Exact match on the raw type: subclasses of Object, which is every other class, get
            // null here.
            return type.getRawType() == Object.class ? (TypeAdapter<T>)new ObjectAdapter(adapterProvider) : null;
         }
      };
   }
}
