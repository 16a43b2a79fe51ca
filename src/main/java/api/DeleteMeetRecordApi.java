/*
 * Retrofit interface posting a form-encoded request that deletes the meet record with the given
 * id.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Deletes one meet record.
 */
public interface DeleteMeetRecordApi {

    @FormUrlEncoded
    @POST("meet/delete-record")
    Call<BaseEntity<Void>> deleteMeetRecord(@Field("id") int id);
}
