package util.codec;

import android.text.TextUtils;

public final class ServiceFactory {

    public static <Service> Service createService(Class<Service> serviceClass, String baseUrl, String username, String password) {
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)
                ? buildService(serviceClass, baseUrl, AuthEncoder.encode(username, password))
                : buildService(serviceClass, baseUrl, null);
    }

    private static <Service> Service buildService(Class<Service> serviceClass, String baseUrl, String auth) {
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        if (!TextUtils.isEmpty(auth)) {
            DecryptingInterceptor interceptor = new DecryptingInterceptor(auth);
            if (!clientBuilder.interceptors().contains(interceptor)) {
                clientBuilder.addInterceptor(interceptor);
            }
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        Retrofit.Builder override = (Retrofit.Builder) Retrofit.Builder.dispatch(new Object[]{builder, Platform.get()}, -1508045309, 1508045309, System.identityHashCode(builder));
        override.client(clientBuilder.build());
        Retrofit retrofit = override.build();
        return retrofit.create(serviceClass);
    }
}
