package api;

import com.pelmevex.app247567.entity.my.MyRewardBalanceEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import java.util.List;

import com.qianfanyun.base.entity.wallet.PayOrderEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's wallet calls: the wallet itself and its records.
 */
public interface PermissionUtil {

    /**
     * The signed-in user's wallet: balance, gold, reward coins, tips, links and flags.
     */
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    /**
     * One page (from 1) of the wallet's records of one kind: type 0 balance, 1 reward coins,
     * 2 gold.
     */
    @GET("wallet/records")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getWalletRecords(@Query("type") int type,
                                                                                     @Query("page") int page);

    /**
     * One page (from 1) of the rewards the user has been given.
     */
    @GET("wallet/reward-detail")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardDetail(@Query("page") int page);

    /**
     * Asks to take amount yuan (text, e.g. "10.00") out of the balance.
     */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Call<BaseEntity<Void>> withdraw(@Field("amount") String amount);

    /**
     * An order to put amount yuan into the balance.
     */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Call<BaseEntity<PayOrderEntity>> recharge(@Field("amount") String amount);

    /**
     * An order to buy num gold coins.
     */
    @FormUrlEncoded
    @POST("wallet/buy-gold")
    Call<BaseEntity<PayOrderEntity>> buyGold(@Field("num") int num);

    /**
     * Sets the wallet's pay password (six digits).
     */
    @FormUrlEncoded
    @POST("wallet/set-pay-password")
    Call<BaseEntity<Void>> setPayPassword(@Field("password") String password);
}
