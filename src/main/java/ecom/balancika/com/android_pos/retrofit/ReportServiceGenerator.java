/*
 * Hands out Retrofit services for the report endpoints from one cached Retrofit instance, which is
 * rebuilt only when the stored server address changes.
 */
package ecom.balancika.com.android_pos.retrofit;

import java.util.concurrent.TimeUnit;

import ecom.balancika.com.android_pos.util.ConfigManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the report services. Same server address as ServiceGenerator, with longer timeouts,
 * because the server renders each report (a PDF) before it answers.
 */
public class ReportServiceGenerator {
    private static String baseUrl;
    private static Retrofit retrofit;

    /**
     * Synchronized so two callers cannot build the shared instance at once. The address is read
     * again on each call.
     */
    public static synchronized <S> S createService(Class<S> serviceClass) {
        String url = ConfigManager.getInstance().getBaseUrl();
        // Retrofit needs a base URL that ends in a slash, so a stored address ending in "api"
        // becomes "api/". This normalised form is also what gets compared with baseUrl.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (retrofit == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        // A new service proxy is made on each call; only the Retrofit instance is reused.
        return retrofit.create(serviceClass);
    }
}
