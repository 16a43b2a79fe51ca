package api;

import com.pelmevex.app247567.entity.ChannelModuleEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's channel pages.
 */
public interface ChannelService {

    /** The modules (top, head, feed rows) of channel channelId, or of built-in column cid when channelId is 0. */
    @GET("channel/channel-data")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData(@Query("cid") String cid, @Query("channel_id") int channelId, @Query("cursor") int cursor);
}
