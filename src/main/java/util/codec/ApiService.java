/*
 * Declares three Retrofit POST endpoints, each sending an AuthRequest body and returning the raw
 * ResponseBody; the caller's path prefix is inserted unescaped ahead of the fixed registration or
 * authentication action suffix.
 */
package util.codec;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    @POST("{path}/registration:start")
    Call<ResponseBody> registrationStart(@Body AuthRequest body, @Path(value = "path", encoded = true) String path);

    @POST("{path}/authentication:finish")
    Call<ResponseBody> authenticationFinish(@Body AuthRequest body, @Path(value = "path", encoded = true) String path);

    @POST("{path}/registration:finish")
    Call<ResponseBody> registrationFinish(@Body AuthRequest body, @Path(value = "path", encoded = true) String path);

}
