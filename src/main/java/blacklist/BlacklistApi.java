package blacklist;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Puts users into the viewer's blacklist and takes them out.
 */
public class BlacklistApi {

    public interface Service {
        /**
         * type "0" adds uid to the blacklist, "1" removes it.
         */
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> updateBlacklist(@Field("type") String type, @Field("uid") String uid);
    }

    /**
     * Sends the change; callback gets the answer.
     *
     * @param type "0" into the blacklist, "1" out of it
     */
    public void updateBlacklist(String type, String uid, ApiCallback<BaseEntity<Void>> callback) {
        ApiClient.getInstance().create(Service.class).updateBlacklist(type, uid).enqueue(callback);
    }
}
