package api;

import com.pelmevex.app247567.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's sign-in, registration and phone-binding API; parameters go as a JSON body (a null
 * value is left out).
 */
public interface UserApi {

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> loginByPassword(@Body Map<String, Object> params);

    @POST("user/login-by-sms")
    Call<BaseEntity<UserDataEntity>> loginBySms(@Body Map<String, Object> params);

    @POST("user/login-by-third-party")
    Call<BaseEntity<UserDataEntity>> loginByThirdParty(@Body Map<String, Object> params);

    @POST("user/send-sms-code")
    Call<BaseEntity<String>> sendSmsCode(@Body Map<String, Object> params);

    @POST("user/send-register-code")
    Call<BaseEntity<String>> sendRegisterCode(@Body Map<String, Object> params);

    /** Checks the SMS code sent to a phone that is registering. */
    @POST("user/check-register-code")
    Call<BaseEntity<String>> checkRegisterCode(@Body Map<String, Object> params);

    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    @POST("user/third-login-register")
    Call<BaseEntity<UserDataEntity>> thirdLoginRegister(@Body Map<String, Object> params);

    @POST("user/bind-phone")
    Call<BaseEntity<String>> bindPhone(@Body Map<String, Object> params);

    /** Sets the remark name (remark_name, empty clears it) the user gives another user (uid). */
    @POST("user/set-remark-name")
    Call<BaseEntity<String>> setRemarkName(@Body Map<String, Object> params);

    /** The countries whose phone numbers may sign in, with their dialing prefixes. */
    @POST("user/country-list")
    Call<BaseEntity<java.util.List<com.pelmevex.app247567.entity.login.CountryDetailEntity>>> getCountryList();
}
