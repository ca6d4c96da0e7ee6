package util.codec;

/**
 * Every call takes a body, including reads and deletes. Except for activateClient, each names its
 * HTTP verb through the X-Http-Method header and passes an Authorization header. activateClient
 * sends neither of these and needs only the tenant id.
 */
public interface MessengerApi {
    
    /**
     * Delete message for a client
     *
     * @return Call<Payload>
     */
    @HttpHeaders(value = "X-Http-Method: DELETE")
    @Endpoint(value = "dep-proxy/messenger/api/v1/tenants/{tenantId}/clients/{clientId}/messages/{messageId}")
    Call<Payload> deleteMessage(
            @Body
                    ResponseBody body,
            @PathParam(name = "tenantId", encoded = true) String tenantId,
            @PathParam(name = "clientId", encoded = true) String clientId,
            @PathParam(name = "messageId", encoded = true) String messageId,
            @Header(name = "Authorization") String authorization
    );
    
    /**
     * Get first message for a client
     *
     * @return Call<Payload>
     */
    @HttpHeaders(value = "X-Http-Method: GET")
    @Endpoint(value = "dep-proxy/messenger/api/v1/tenants/{tenantId}/clients/{clientId}/messages/first")
    Call<Payload> getFirstMessage(
            @Body
                    ResponseBody body,
            @PathParam(name = "tenantId", encoded = true) String tenantId,
            @PathParam(name = "clientId", encoded = true) String clientId,
            @Header(name = "Authorization") String authorization
    );
    
    /**
     * Delete Client
     *
     * @return Call<Payload>
     */
    @HttpHeaders(value = "X-Http-Method: DELETE")
    @Endpoint(value = "dep-proxy/messenger/api/v1/tenants/{tenantId}/clients/{clientId}")
    Call<Payload> deleteClient(
            @Body
                    ResponseBody body,
            @PathParam(name = "tenantId", encoded = true) String tenantId,
            @PathParam(name = "clientId", encoded = true) String clientId,
            @Header(name = "Authorization") String authorization
    );
    
    /**
     * Activate Client
     *
     * @return Call<Payload>
     */
    @Endpoint(value = "dep-proxy/messenger/api/v1/tenants/{tenantId}/clients:activate")
    Call<Payload> activateClient(
            @Body
                    ResponseBody body,
            @PathParam(name = "tenantId", encoded = true) String tenantId
    );
    
}
