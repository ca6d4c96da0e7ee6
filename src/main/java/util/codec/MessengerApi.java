/*
 * Declares Retrofit calls to a messenger proxy that manage clients and their messages under a
 * tenant. Every request goes out as POST; three of them add an X-Http-Method header naming DELETE
 * or GET so the server can treat them as that method. Path values are marked encoded, so Retrofit
 * inserts them without percent-encoding, and callers must escape them.
 */
package util.codec;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Each method returns an unexecuted Call that the caller runs with execute or enqueue, and the
 * caller must close the returned ResponseBody. activateClient alone sends no Authorization header
 * and has no client id in its path.
 */
public interface MessengerApi {
    
    /**
     * Delete message for a client
     *
     * @return Call<okhttp3.ResponseBody>
     */
    @Headers(value = "X-Http-Method: DELETE")
    @POST(value = "dep-proxy/messenger/api/v1/tenants/{tenantId}/clients/{clientId}/messages/{messageId}")
    Call<okhttp3.ResponseBody> deleteMessage(
            @Body
                    ResponseBody body,
            @Path(value = "tenantId", encoded = true) String tenantId,
            @Path(value = "clientId", encoded = true) String clientId,
            @Path(value = "messageId", encoded = true) String messageId,
            @Header("Authorization") String authorization
    );
    
    /**
     * Get first message for a client
     *
     * @return Call<okhttp3.ResponseBody>
     */
    @Headers(value = "X-Http-Method: GET")
    @POST(value = "dep-proxy/messenger/api/v1/tenants/{tenantId}/clients/{clientId}/messages/first")
    Call<okhttp3.ResponseBody> getFirstMessage(
            @Body
                    ResponseBody body,
            @Path(value = "tenantId", encoded = true) String tenantId,
            @Path(value = "clientId", encoded = true) String clientId,
            @Header("Authorization") String authorization
    );
    
    /**
     * Delete Client
     *
     * @return Call<okhttp3.ResponseBody>
     */
    @Headers(value = "X-Http-Method: DELETE")
    @POST(value = "dep-proxy/messenger/api/v1/tenants/{tenantId}/clients/{clientId}")
    Call<okhttp3.ResponseBody> deleteClient(
            @Body
                    ResponseBody body,
            @Path(value = "tenantId", encoded = true) String tenantId,
            @Path(value = "clientId", encoded = true) String clientId,
            @Header("Authorization") String authorization
    );
    
    /**
     * Activate Client
     *
     * @return Call<okhttp3.ResponseBody>
     */
    @POST(value = "dep-proxy/messenger/api/v1/tenants/{tenantId}/clients:activate")
    Call<okhttp3.ResponseBody> activateClient(
            @Body
                    ResponseBody body,
            @Path(value = "tenantId", encoded = true) String tenantId
    );
    
}
