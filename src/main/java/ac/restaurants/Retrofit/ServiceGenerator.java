/*
 * Creates Retrofit services for the notifications.example API, authenticated with Basic
 * credentials built from Constants.USERNAME and Constants.PASSWORD. The public createService
 * passes through the private overloads, and the credentials become a Basic token. That token
 * installs body logging and an AuthenticationInterceptor on a shared static OkHttp builder, then
 * the shared Retrofit is rebuilt. Later calls reuse this static state.
 */
package ac.restaurants.Retrofit;

import ac.restaurants.aldayaa.utility.Constants;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static final String API_BASE_URL = "https://notifications.example/";

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true);
    /**
     * Unlike ApiClient, nulls are not serialized, so null fields are left out of request bodies.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();
    private static Retrofit.Builder builder = new Retrofit.
            Builder().baseUrl(API_BASE_URL).
            addConverterFactory(GsonConverterFactory.create(gson));
    private static HttpLoggingInterceptor logging =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    private static Retrofit retrofit = builder.build();

    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, Constants.USERNAME, Constants.PASSWORD);
    }

    private static <S> S createService(Class<S> serviceClass, String username, String password) {
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            String authToken = Credentials.basic(username, password);

            return createService(serviceClass, authToken);
        }

        // Without both credentials the service goes without authentication.
        return createService(serviceClass, null);
    }

    private static <S> S createService(Class<S> serviceClass, String authToken) {
        if (!TextUtils.isEmpty(authToken)) {
            // The timestamp is whole seconds, e.g. 12345678 ms becomes 12345. The interceptor only
            // checks that it is non-null, which makes it skip the content type header.
            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(authToken, System.currentTimeMillis() / 1000);

            if (!httpClient.interceptors().contains(logging)) {
                httpClient.addInterceptor(logging);
            }

            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);
                // Connect gives up after 10 seconds and reads after 30, far shorter than
                // ApiClient's 30-minute limits.
                httpClient.connectTimeout(10, TimeUnit.SECONDS);
                httpClient.readTimeout(30, TimeUnit.SECONDS);
                builder.client(httpClient.build());
                retrofit = builder.build();
            }
        }

        return retrofit.create(serviceClass);
    }
}
