/*
 * Builds an Api proxy for a caller-given base URL on top of one static OkHttp builder with body
 * logging and 30-minute timeouts.
 */
package ac.restaurants.Retrofitoneshot;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true);
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    private static RetrofitClient instance;
    private Api myApi;

    private RetrofitClient(String url) { //Retrofit Initialization


        // The logging instance is static, so it and the timeouts are added only the first time;
        // later instances reuse the builder as configured.
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging);
            httpClient.connectTimeout(30L, TimeUnit.MINUTES);
            httpClient.readTimeout(30L, TimeUnit.MINUTES);
        }
        Retrofit retrofit = new Retrofit.Builder().client(httpClient.build())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        myApi = retrofit.create(Api.class);
    }

    /**
     * Every call builds a new client and proxy for the given URL and replaces the stored instance.
     */
    public static synchronized RetrofitClient getInstance(String url) {
        instance = new RetrofitClient(url);
        return instance;
    }

    public Api getMyApi() {

        return myApi;
    }


}
