/*
 * Builds a Retrofit client for a base URL with Gson conversion. createService turns a username and
 * password into an HTTP Basic credential only when both are non-empty. buildService then adds a
 * DecryptingInterceptor carrying that credential to a fresh OkHttp client, and each call creates
 * its own client and Retrofit instance.
 */
package util.codec;

import android.text.TextUtils;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory {

    public static <Service> Service createService(Class<Service> serviceClass, String baseUrl, String username, String password) {
        // A null or empty username or password sends null, so no interceptor is added.
        // Credentials.basic yields "Basic " followed by the Base64 of user:password.
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)
                ? buildService(serviceClass, baseUrl, Credentials.basic(username, password))
                : buildService(serviceClass, baseUrl, null);
    }

    private static <Service> Service buildService(Class<Service> serviceClass, String baseUrl, String auth) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (!TextUtils.isEmpty(auth)) {
            DecryptingInterceptor interceptor = new DecryptingInterceptor(auth);
            // The builder was just created, so its interceptor list is empty and the interceptor
            // is always added here.
            if (!clientBuilder.interceptors().contains(interceptor)) {
                clientBuilder.addInterceptor(interceptor);
            }
        }
        // Retrofit rejects a base URL with a path that does not end in a slash.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        Retrofit.Builder override = builder.addConverterFactory(GsonConverterFactory.create());
        override.client(clientBuilder.build());
        Retrofit retrofit = override.build();
        return retrofit.create(serviceClass);
    }
}
