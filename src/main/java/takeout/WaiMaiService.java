package takeout;

import com.pelmevex.app247567.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app247567.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Server calls of the takeout (waimai) entry. platform: 1 Meituan, 2 the default platform, 3 Eleme.
 */
public interface WaiMaiService {

    /**
     * Whether the user's account on platform is bound (bind) and where to authorize it.
     */
    @GET("waimai/platform")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> platform(@Query("platform") int platform);

    /**
     * The link of platform's takeout page (its web page and its WeChat mini program).
     */
    @GET("waimai/link")
    Call<BaseEntity<WaiMaiLinkEntity>> link(@Query("platform") int platform);
}
