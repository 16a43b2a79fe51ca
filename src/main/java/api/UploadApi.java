package api;

import com.qianfanyun.base.entity.BaseEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Uploads of the app's pages: a token for an upload (type 0 image, 1 video), then each file with
 * that token; the server answers a file with its address (data).
 */
public interface UploadApi {

    @GET("upload/get-token")
    Call<BaseEntity<String>> getUploadToken(@Query("type") int type);

    @Multipart
    @POST("upload/upload-file")
    Call<BaseEntity<String>> uploadFile(@Part("token") RequestBody token, @Part("type") RequestBody type,
                                        @Part MultipartBody.Part file);
}
