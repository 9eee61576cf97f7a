package ecom.balancika.com.android_pos.retrofit;

import ecom.balancika.com.android_pos.util.ConfigManager;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the services of the POS server. The server address is the one stored in ConfigManager
 * (ConfigManager.getInstance(SharedPreferences) must have been called once); a new address is
 * used from the next createService call on.
 */
public class ServiceGenerator {
    private static String baseUrl;
    private static Retrofit retrofit;

    public static synchronized <S> S createService(Class<S> serviceClass) {
        String url = ConfigManager.getInstance().getBaseUrl();
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit.create(serviceClass);
    }
}
