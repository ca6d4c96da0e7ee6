package util.codec;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Built-in converters for {@link Payload}, {@link ResponseBody}, {@link Void} and {@link StringDecoder}.
 */
@SuppressWarnings("unchecked")
final class BodyConverterFactory3 extends Converter.ConverterFactory {

  private boolean decoderAvailable = true;

  @Override
  public final Converter<Payload, ?> requestConverter(Type type, Annotation[] annotations,
                                                Retrofit retrofit) {
    if (type == Payload.class) {
      return TypeUtils.hasAnnotation(annotations, MethodMarker2.class) ? IdentityBodyConverter.INSTANCE
          : BufferedBodyConverter.INSTANCE;
    }

    if (type == Void.class) {
      return NullBodyConverter.INSTANCE;
    }

    if (decoderAvailable) {
      try {
        if (type == StringDecoder.class) {
          return EmptyBodyConverter.INSTANCE;
        }
      } catch (NoClassDefFoundError ignored) {
        // StringDecoder is missing at runtime; skip this check from now on.
        decoderAvailable = false;
      }
    }

    return null;
  }

  @Override
  public final Converter<?, ResponseBody> responseConverter(Type type) {
    if (ResponseBody.class.isAssignableFrom(TypeUtils.getRawType(type))) {
      return ResultConverter.INSTANCE;
    }
    return null;
  }

  static final class IdentityBodyConverter implements Converter<Payload, Payload> {
    static final IdentityBodyConverter INSTANCE = new IdentityBodyConverter();

    @Override public final Payload convert(Payload payload) {
      return payload;
    }
  }

  static final class BufferedBodyConverter implements Converter<Payload, Payload> {
    static final BufferedBodyConverter INSTANCE = new BufferedBodyConverter();

    @Override public final Payload convert(Payload payload) {
      return buffer(payload);
    }

    private static Payload buffer(Payload payload) {
      try {
        return TypeUtils.buffer(payload);
      } finally {
                payload.close();
      }
    }
  }

  static final class NullBodyConverter implements Converter<Payload, Void> {
    static final NullBodyConverter INSTANCE = new NullBodyConverter();

    @Override public final Void convert(Payload payload) {
        payload.close();
      return null;
    }
  }

  static final class EmptyBodyConverter implements Converter<Payload, StringDecoder> {
    static final EmptyBodyConverter INSTANCE = new EmptyBodyConverter();

    @Override public final StringDecoder convert( Payload payload) {
      payload.close();
      return StringDecoder.INSTANCE;
    }
  }

  static final class StringConverter implements Converter<Object, String> {
    static final StringConverter INSTANCE = new StringConverter();

    @Override public final String convert( Object value) {
      return value.toString();
    }
  }

  static final class ResultConverter implements Converter<ResponseBody, ResponseBody> {
    static final ResultConverter INSTANCE = new ResultConverter();

    @Override public final ResponseBody convert( ResponseBody value) {
      return value;
    }
  }

}
