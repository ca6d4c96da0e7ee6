/*
 * Turns a Call<R> into a value of type T, with responseType giving its Type; the nested factory
 * builds adapters from a Type and annotations.
 */
package util.codec;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {

    public static abstract class CallAdapterFactory {
        public abstract CallAdapter<?, ?> createAdapter(Type type, Annotation[] annotationArr);
    }

    T adapt(Call<R> call);

    Type responseType();
}
