package util.codec;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends each request of a service with the credentials it was built with, as its
 * Authorization header.
 */
public final class DecryptingInterceptor implements Interceptor {
    private final String auth;

    public DecryptingInterceptor(String auth) {
        this.auth = auth;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Authorization", auth).build());
    }
}
