/*
 * Converts an F into a T. Both default factory methods return null for every type, so a subclass
 * overrides only the conversions it provides.
 */
package util.codec;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {

    public static abstract class ConverterFactory {
        public Converter<?, ResponseBody> responseConverter(Type type) {
            return null;
        }

        public Converter<okhttp3.ResponseBody, ?> requestConverter(Type type, Annotation[] annotationArr, retrofit2.Retrofit serviceClient) {
            return null;
        }
    }

    T convert(F f);
}
