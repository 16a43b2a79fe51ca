package network;

/**
 * The app's server calls, made by ApiClient.
 */
public class RetrofitUtils {

    private static final RetrofitUtils INSTANCE = new RetrofitUtils();

    public static RetrofitUtils getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return ApiClient.getInstance().create(service);
    }
}
