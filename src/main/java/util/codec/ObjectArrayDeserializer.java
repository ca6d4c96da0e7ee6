/*
 * Reads a JSON-style array from a Request2 token stream into an Object[], or into an array of the
 * element class when that class is not Object. Each element is read through valueDeserializer, and
 * through typeDeserializer as well when one is set. deserialize builds a new array, while
 * deserializeInto appends to an array the caller passes in. Both loops put elements into chunks
 * leased from the context and give the builder back once the array is built. Input that does not
 * start an array goes to readArrayValue, which may return null for an empty string, wrap a single
 * value, or read a string as Byte[]. The loops call valueDeserializer without a null check, so
 * createContextual is expected to supply it first.
 */
package util.codec;

import java.lang.reflect.Array;

@TypeMarker
public final class ObjectArrayDeserializer extends BaseDeserializer<Object[]> implements Resolvable {
   /**
    * Shared zero-length result, returned both for the empty value and for a lone null token that
    * the null provider skips.
    */
   private static Object[] emptyArray = new Object[0];
   private Class<?> valueClass;
   /**
    * True only when the element class is exactly Object; results are then plain Object[] and no
    * reflective array creation is needed.
    */
   private boolean untyped;
   private DeserializerRegistry<Object> valueDeserializer;
   private ValueConverter typeDeserializer;

   @Override
   public final Object deserializeInto(Request2 request, Context4 context, Object intoObj) {
      return appendElements(request, context, (Object[]) intoObj);
   }

   @Override
   public final Object deserialize(Request2 request, Context4 context) {
      return deserializeFromArray(request, context);
   }

   /**
    * The element class comes from the content type of arrayType; either deserializer may be null
    * until createContextual fills it.
    */
   public ObjectArrayDeserializer(ChainEvent arrayType, DeserializerRegistry<Object> valueDeser, ValueConverter typeDeser) {
      super(arrayType, null, null);
      this.valueClass = arrayType.contentType().rawClass();
      this.untyped = this.valueClass == Object.class;
      this.valueDeserializer = valueDeser;
      this.typeDeserializer = typeDeser;
   }

   /**
    * Used by createContextual; it keeps the source's element class and untyped flag but replaces
    * the deserializers, the property binding and the unwrap setting.
    */
   private ObjectArrayDeserializer(ObjectArrayDeserializer src, DeserializerRegistry<Object> valueDeser, ValueConverter typeDeser, BeanProperty property, Boolean unwrapSingle) {
      super(src, property, unwrapSingle);
      this.valueClass = src.valueClass;
      this.untyped = src.untyped;
      this.valueDeserializer = valueDeser;
      this.typeDeserializer = typeDeser;
   }

   /**
    * Only an instance with no element or type deserializer bound may be cached, because once
    * contextualized it carries state for one property.
    */
   @Override
   public final boolean isCachable() {
      return this.valueDeserializer == null && this.typeDeserializer == null;
   }

   @Override
   public final DeserializerRegistry<?> createContextual(Context4 ctxt, Options3 property) {
      ValueConverter typeDeser = this.typeDeserializer;
      DeserializerRegistry<Object> valueDeser = this.valueDeserializer;
      // Resolves the SINGLE_VALUE_AS_ARRAY setting for this property; readArrayValue later reads
      // it as defaultValue.
      Boolean unwrapSingle = this.resolveUnwrapFlag(ctxt, property, this.containerType.rawClass(), CharTable.Option.SINGLE_VALUE_AS_ARRAY);
      DeserializerRegistry valueDeser1 = this.findContentDeserializer(ctxt, property, valueDeser);
      ChainEvent valueType = this.containerType.contentType();
      // With no content deserializer configured, one is looked up for the element type; otherwise
      // the configured one is contextualized for this property.
      if (valueDeser1 == null) {
         valueDeser1 = ctxt.findDeserializer(valueType, property);
      } else {
         valueDeser1 = ctxt.contextualize(valueDeser1, property, valueType);
      }

      if (typeDeser != null) {
         typeDeser = typeDeser.forProperty(property);
      }

      BeanProperty prop = this.findNullProvider(ctxt, property, valueDeser1);
      // Returns this instance unchanged when every resolved piece equals the current one, which
      // avoids allocating a copy on each lookup.
      return unwrapSingle == this.defaultValue && prop == this.binding && valueDeser1 == this.valueDeserializer && typeDeser == this.typeDeserializer ? this : new ObjectArrayDeserializer(this, valueDeser1, typeDeser, prop, unwrapSingle);
   }

   @Override
   public final DeserializerRegistry<Object> getDelegateRegistry() {
      return this.valueDeserializer;
   }

   @Override
   public final AdapterFlag getNullProvider() {
      return AdapterFlag.ARRAY;
   }

   /**
    * The empty value is the shared zero-length array.
    */
   @Override
   public final Object deserialize(Context4 ctxt) {
      return emptyArray;
   }

   private Object[] deserializeFromArray(Request2 request, Context4 context) {
      try {
         if (!request.atArrayStart()) {
            return this.readArrayValue(request, context);
         }
         ChunkedBuffer builder = context.leaseArrayBuilder();
         Object[] buffer = builder.getBuffer();
         ValueConverter typeDeser = this.typeDeserializer;
         int ix = 0;

         while (true) {
            try {
               Handler3 t = request.nextToken();
               if (t == Handler3.END_ARRAY) {
                  break;
               }
               Object value;
               if (t != Handler3.NULL_VALUE) {
                  value = typeDeser == null ? this.valueDeserializer.deserialize(request, context) : this.valueDeserializer.deserializeWithType(request, context, typeDeser);
               } else {
                  // Null entries are dropped when the null provider says so.
                  if (this.isResolved) {
                     continue;
                  }
                  value = this.binding.nullValue(context);
               }

               if (ix >= buffer.length) {
                  // When the current chunk is full, the builder hands back a fresh chunk and ix
                  // restarts at zero; the builder keeps the filled chunks, so builder.count() plus
                  // ix is the element's overall position.
                  buffer = (Object[]) ChunkedBuffer.dispatch(new Object[]{builder, buffer}, -392566710, 392566710, System.identityHashCode(builder));
                  ix = 0;
               }
               buffer[ix++] = value;
            } catch (Exception e) {
               // The failure is reported at index builder.count() + ix, so an error after 20
               // elements in earlier chunks and 3 in the current one points at index 23.
               throw BaseMember.wrap(e, buffer, builder.count() + ix);
            }
         }

         // Typed results are copied into an array of valueClass, so a String element type yields a
         // String[] and not an Object[].
         Object[] result = this.untyped ? builder.toArray(buffer, ix) : builder.toTypedArray(buffer, ix, this.valueClass);
         context.returnArrayBuilder(builder);
         return result;
      } catch (Throwable undeclared) {
         // Checked exceptions from the element deserializers pass through unchanged without being
         // declared.
         throw sneakyThrow(undeclared);
      }
   }

   private Object[] appendElements(Request2 request, Context4 context, Object[] buffer) {
      try {
         if (!request.atArrayStart()) {
            // A non-array input is read as an array of its own and concatenated: an existing array
            // of 2 and 3 new values give a new Object[] of 5 with the old values at 0–1.
            Object[] values = this.readArrayValue(request, context);
            if (values == null) {
               // A null result comes from an empty string read as null, so the existing array is
               // returned as it is.
               return buffer;
            }
            int length = buffer.length;
            Object[] result = new Object[values.length + length];
            System.arraycopy(buffer, 0, result, 0, length);
            System.arraycopy(values, 0, result, length, values.length);
            return result;
         }
         ChunkedBuffer builder = context.leaseArrayBuilder();
         int ix = buffer.length;
         // The existing elements are stored in the builder first, and ix starts at their count, so
         // the new elements follow them in the result.
         Object[] chunk = builder.store(buffer, ix);
         ValueConverter typeDeser = this.typeDeserializer;

         while (true) {
            try {
               Handler3 t = request.nextToken();
               if (t == Handler3.END_ARRAY) {
                  break;
               }
               Object value;
               if (t != Handler3.NULL_VALUE) {
                  value = typeDeser == null ? this.valueDeserializer.deserialize(request, context) : this.valueDeserializer.deserializeWithType(request, context, typeDeser);
               } else {
                  if (this.isResolved) {
                     continue;
                  }
                  value = this.binding.nullValue(context);
               }

               if (ix >= chunk.length) {
                  chunk = (Object[]) ChunkedBuffer.dispatch(new Object[]{builder, chunk}, -392566710, 392566710, System.identityHashCode(builder));
                  ix = 0;
               }
               chunk[ix++] = value;
            } catch (Exception e) {
               throw BaseMember.wrap(e, chunk, builder.count() + ix);
            }
         }

         Object[] result = this.untyped ? builder.toArray(chunk, ix) : builder.toTypedArray(chunk, ix, this.valueClass);
         context.returnArrayBuilder(builder);
         return result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Binary content is decoded with the context's encoding and each byte is boxed, so an empty
    * payload yields an empty Byte[].
    */
   private static Byte[] decodeBytes(Request2 request, Context4 context) {
      byte[] bytes = request.readBinary(context.encoding());
      Byte[] result = new Byte[bytes.length];
      int length = bytes.length;

      for (int i = 0; i < length; ++i) {
         result[i] = Byte.valueOf(bytes[i]);
      }

      return result;
   }

   private Object[] readArrayValue(Request2 request, Context4 context) {
      // An empty string with EMPTY_STRING_AS_NULL enabled gives null rather than an array.
      if (request.hasToken(Handler3.STRING_VALUE) && context.isEnabled(Flag3.EMPTY_STRING_AS_NULL) && request.getText().length() == 0) {
         return null;
      }
      // Wrapping is off when the property setting is FALSE, or when it is unset and the context
      // flag is off; only then does a string read as Byte[] for Byte elements, and any other input
      // goes to handleUnexpected.
      if (this.defaultValue != Boolean.TRUE && (this.defaultValue != null || !context.isEnabled(Flag3.SINGLE_VALUE_AS_ARRAY))) {
         if (request.currentToken() == Handler3.STRING_VALUE && this.valueClass == Byte.class) {
            return decodeBytes(request, context);
         }

         return (Object[]) context.handleUnexpected(this.containerType.rawClass(), request);
      }

      // A single value is wrapped into a one-element array.
      Object value;
      // A lone null is either dropped, which gives the empty array, or replaced by the null
      // provider's value in a one-element array.
      if (request.currentToken() == Handler3.NULL_VALUE) {
         if (this.isResolved) {
            return emptyArray;
         }

         value = this.binding.nullValue(context);
      } else {
         ValueConverter typeDeser = this.typeDeserializer;
         if (typeDeser == null) {
            value = this.valueDeserializer.deserialize(request, context);
         } else {
            value = this.valueDeserializer.deserializeWithType(request, context, typeDeser);
         }
      }

      Object[] result;
      if (this.untyped) {
         result = new Object[1];
      } else {
         // The array is created reflectively so that its component type matches valueClass.
         result = (Object[]) Array.newInstance(this.valueClass, 1);
      }
      result[0] = value;
      return result;
   }

   @Override
   public final Object deserializeWithType(Request2 request, Context4 context, ValueConverter typeDeser) {
      // The type converter reads the whole array itself, so the element loops are bypassed here.
      return (Object[]) typeDeser.deserializeArray(request, context);
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
