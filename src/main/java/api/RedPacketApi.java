package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.packet.RedPacketDetailEntity;
import com.qianfanyun.base.entity.packet.RedPacketOrderEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's red packet calls.
 */
public interface RedPacketApi {

    /**
     * One page (from 1) of the user's cash (share) red packets: type 1 received, 2 sent.
     */
    @GET("redpacket/share-list")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getShareRedPacketList(@Query("type") int type, @Query("page") int page);

    /**
     * One page (from 1) of the reward (activity) red packets the user has received.
     */
    @GET("redpacket/activity-list")
    Call<BaseEntity<List<EnvelopeDetail>>> getActivityRedPacketList(@Query("page") int page);

    /**
     * One red packet (pid) with the users who received it.
     */
    @GET("redpacket/detail")
    Call<BaseEntity<RedPacketDetailEntity>> getRedPacketDetail(@Query("pid") int pid);

    /**
     * Sends a red packet of amount yuan (text, e.g. "1.50") in num parts, with a greeting, to the
     * target (SendPacketEntity.RedPacketTargetType and id); the answer is the order to pay.
     */
    @FormUrlEncoded
    @POST("redpacket/send")
    Call<BaseEntity<RedPacketOrderEntity>> sendRedPacket(@Field("target_type") int targetType,
                                                         @Field("target_id") int targetId,
                                                         @Field("amount") String amount,
                                                         @Field("num") int num,
                                                         @Field("msg") String msg);
}
