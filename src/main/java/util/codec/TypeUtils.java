package util.codec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Type and annotation helpers of the call adapters; the type work is Retrofit's own. */
final class TypeUtils {
    private TypeUtils() {
    }

    static Class<?> getRawType(Type type) {
        return RetrofitTypes.rawType(type);
    }

    static Type getParameterUpperBound(int index, ParameterizedType type) {
        return RetrofitTypes.upperBound(index, type);
    }

    static Type getTypeArgument(int index, ParameterizedType type) {
        return RetrofitTypes.upperBound(index, type);
    }

    static boolean hasAnnotation(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /** Reads the whole body into memory and returns it as a new body of the same type. */
    static okhttp3.ResponseBody buffer(okhttp3.ResponseBody body) {
        okio.Buffer buffer = new okio.Buffer();
        try {
            body.source().readAll(buffer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return okhttp3.ResponseBody.create(body.contentType(), body.contentLength(), buffer);
    }

    /** Reaches the protected type helpers of Retrofit's CallAdapter.Factory. */
    private abstract static class RetrofitTypes extends retrofit2.CallAdapter.Factory {
        static Class<?> rawType(Type type) {
            return getRawType(type);
        }

        static Type upperBound(int index, ParameterizedType type) {
            return getParameterUpperBound(index, type);
        }
    }
}
