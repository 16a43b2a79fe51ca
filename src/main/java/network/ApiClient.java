package network;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.util.TokenProvider;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The app's server: one Retrofit on the host setting (R.string.host), JSON read and written with
 * fastjson, each request with the signed-in user's token; create gives an API interface.
 */
public class ApiClient {

    private static ApiClient instance;
    private final Retrofit retrofit;

    private ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(ApplicationUtils.getApplication().getString(R.string.host))
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // Each request carries the signed-in user's session token, so the server knows whose it is.
                    String token = TokenProvider.instance.getToken();
                    return chain.proceed(token.isEmpty() ? chain.request()
                            : chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
                }).build())
                // Answers reach the screens on the main thread, as Retrofit does on Android.
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command))
                .addConverterFactory(new FastJsonConverterFactory())
                .addCallAdapterFactory(new RxCallAdapterFactory())
                .build();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Same as create.
     */
    /** The same as create. */
    public <T> T creatBaseApi(Class<T> service) {
        return create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    /**
     * Same as create.
     */
    public <T> T getService(Class<T> service) {
        return create(service);
    }

    static class FastJsonConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    return JSON.parseObject(body.string(), type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JSON.toJSONString(value));
        }
    }
}
