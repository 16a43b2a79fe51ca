package api;

import com.pelmevex.app247567.entity.collection.CollectionEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CollectFolderEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's collect folders and the items collected in them.
 */
public interface CollectApi {

    @GET("collect/folders")
    Call<BaseEntity<List<CollectFolderEntity>>> folders();

    @FormUrlEncoded
    @POST("collect/delete-folder")
    Call<BaseEntity<Void>> deleteFolder(@Field("favorite_id") int favoriteId);

    /** A page of the items of folder favoriteId. */
    @GET("collect/items")
    Call<CollectionEntity> items(@Query("favorite_id") int favoriteId, @Query("page") int page);

    /** Takes item tid (of source 0: a thread, 1: a moment) out of the favorites. */
    @FormUrlEncoded
    @POST("collect/delete")
    Call<BaseEntity<Void>> delete(@Field("tid") int tid, @Field("source") int source);
}
