/*
 * Picks built-in converters by exact type. requestConverter handles three targets. An
 * okhttp3.ResponseBody target gets a pass-through converter when the annotations include
 * @Streaming and a buffering one otherwise. Void and kotlin.Unit targets get converters that close
 * the body and return null or the Unit singleton. responseConverter maps any type whose raw type
 * is ResponseBody or a subtype to a pass-through. Both methods return null for types they do not
 * handle.
 */
package util.codec;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Built-in converters for {@link okhttp3.ResponseBody}, {@link ResponseBody}, {@link Void} and {@link kotlin.Unit}.
 */
@SuppressWarnings("unchecked")
final class BodyConverterFactory3 extends Converter.ConverterFactory {

  private boolean decoderAvailable = true;

  @Override
  public final Converter<okhttp3.ResponseBody, ?> requestConverter(Type type, Annotation[] annotations,
                                                retrofit2.Retrofit retrofit) {
    if (type == okhttp3.ResponseBody.class) {
      // Streaming bodies are returned still open, for the caller to read and close. All other
      // bodies go through TypeUtils.buffer, and the original is closed afterwards.
      return TypeUtils.hasAnnotation(annotations, retrofit2.http.Streaming.class) ? IdentityBodyConverter.INSTANCE
          : BufferedBodyConverter.INSTANCE;
    }

    if (type == Void.class) {
      return NullBodyConverter.INSTANCE;
    }

    if (decoderAvailable) {
      try {
        // Referencing kotlin.Unit.class throws NoClassDefFoundError when Kotlin is not on the
        // class path. The catch turns that into a permanent skip by clearing decoderAvailable.
        if (type == kotlin.Unit.class) {
          return EmptyBodyConverter.INSTANCE;
        }
      } catch (NoClassDefFoundError ignored) {
        // kotlin.Unit is missing at runtime; skip this check from now on.
        decoderAvailable = false;
      }
    }

    // null tells the caller that this factory has no converter for the type.
    return null;
  }

  @Override
  public final Converter<?, ResponseBody> responseConverter(Type type) {
    // The check runs on the raw type, so parameterized types and subclasses of ResponseBody also
    // match.
    if (ResponseBody.class.isAssignableFrom(TypeUtils.getRawType(type))) {
      return ResultConverter.INSTANCE;
    }
    return null;
  }

  static final class IdentityBodyConverter implements Converter<okhttp3.ResponseBody, okhttp3.ResponseBody> {
    static final IdentityBodyConverter INSTANCE = new IdentityBodyConverter();

    @Override public final okhttp3.ResponseBody convert(okhttp3.ResponseBody payload) {
      return payload;
    }
  }

  static final class BufferedBodyConverter implements Converter<okhttp3.ResponseBody, okhttp3.ResponseBody> {
    static final BufferedBodyConverter INSTANCE = new BufferedBodyConverter();

    @Override public final okhttp3.ResponseBody convert(okhttp3.ResponseBody payload) {
      return buffer(payload);
    }

    /**
     * The finally closes the original body even when buffering throws. On success the caller gets
     * whatever TypeUtils.buffer returned.
     */
    private static okhttp3.ResponseBody buffer(okhttp3.ResponseBody payload) {
      try {
        return TypeUtils.buffer(payload);
      } finally {
                payload.close();
      }
    }
  }

  static final class NullBodyConverter implements Converter<okhttp3.ResponseBody, Void> {
    static final NullBodyConverter INSTANCE = new NullBodyConverter();

    @Override public final Void convert(okhttp3.ResponseBody payload) {
        // Closes the body without reading it, since a Void result carries no content.
        payload.close();
      return null;
    }
  }

  static final class EmptyBodyConverter implements Converter<okhttp3.ResponseBody, kotlin.Unit> {
    static final EmptyBodyConverter INSTANCE = new EmptyBodyConverter();

    @Override public final kotlin.Unit convert( okhttp3.ResponseBody payload) {
      // Works like the Void case but returns the Unit singleton instead of null.
      payload.close();
      return kotlin.Unit.INSTANCE;
    }
  }

  static final class StringConverter implements Converter<Object, String> {
    static final StringConverter INSTANCE = new StringConverter();

    @Override public final String convert( Object value) {
      // Throws NullPointerException for a null value.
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
