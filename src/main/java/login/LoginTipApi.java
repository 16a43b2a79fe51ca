package login;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The tip shown under the registration and phone-binding forms.
 */
public interface LoginTipApi {

    @GET("user/login-tip")
    Call<BaseEntity<FindPwdEntity>> getLoginTip();
}
