package service;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The dating profile's server calls.
 */
public interface DatingService {

    /** Saves the dating nickname. */
    @FormUrlEncoded
    @POST("dating/update-nickname")
    Call<BaseEntity<Object>> updateNickname(@Field("nickname") String nickname);
}
