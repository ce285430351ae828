package app.core;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The bank server's calls, as AppEndpoints makes them: each takes the relative path
 * (ApiClientHolder.sessionId plus one of AppConstants2's path keys) and the body or form values.
 * A GET carries the body text as the query parameter "data".
 */
public interface BankServerApi {

    @POST
    Call2<String> post(@Url String path, @Body TypedBody body);

    @POST
    Call2<String> postWithHeader(@Url String path, @Body TypedBody body);

    @GET
    Call2<String> get(@Url String path, @Query("data") TypedBody body);

    @POST
    Call2<String> upload(@Url String path, @Body TypedBody body);

    @Multipart
    @POST
    Call2<String> postMultipart(@Url String path, @Part("first") String first, @Part("second") String second);

    @FormUrlEncoded
    @POST
    Call2<String> postFormFields(@Url String path, @Field("first") String first, @Field("second") String second,
            @Field("third") String third, @Field("fourth") String fourth);

    @FormUrlEncoded
    @POST
    Call2<String> postFormData(@Url String path, @Field("first") String first, @Field("second") String second,
            @Field("third") String third, @Field("fourth") String fourth, @Field("fifth") String fifth);
}
