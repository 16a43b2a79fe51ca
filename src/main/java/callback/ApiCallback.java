package callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the app's server calls: onSuc for ret 0, onOtherRet for another ret,
 * onFail for a failed call (ret is the HTTP code, or -1), then onAfter in every case.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onAfter();

    public abstract void onFail(Call<T> call, Throwable throwable, int ret);

    public abstract void onOtherRet(T entity, int ret);

    public abstract void onSuc(T entity);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                neterror.NetErrorRegistry.instance.reportRet(response.code(), "", response.message());
                onFail(call, new Exception("HTTP " + response.code()), response.code());
            } else if (body instanceof BaseEntity && ((BaseEntity<?>) body).getRet() != 0) {
                onOtherRet(body, ((BaseEntity<?>) body).getRet());
            } else {
                onSuc(body);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        try {
            neterror.NetErrorRegistry.instance.reportError(call.request().url().toString(),
                    String.valueOf(throwable.getMessage()));
            onFail(call, throwable, -1);
        } finally {
            onAfter();
        }
    }
}
