package callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for calls whose caller only acts on success (ret 0): onSuccess gets the body;
 * other outcomes go to onFailure, which by default does nothing.
 */
public abstract class SuccessCallback<T> implements Callback<T> {

    public abstract void onSuccess(T entity);

    /**
     * A failed call, a non-2xx answer or a ret other than 0; ret is that ret or HTTP code, -1 for
     * a network failure.
     */
    public void onFailure(int ret, String text) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailure(response.code(), "HTTP " + response.code());
        } else if (body instanceof BaseEntity && ((BaseEntity<?>) body).getRet() != 0) {
            onFailure(((BaseEntity<?>) body).getRet(), ((BaseEntity<?>) body).getText());
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure(-1, t == null ? "" : String.valueOf(t.getMessage()));
    }
}
