/*
 * Builds Retrofit service proxies for the shop.example API with one Gson that serializes nulls and
 * parses leniently. The createService overloads share static state: a single OkHttp builder, a
 * Retrofit builder and the current Retrofit. The client installed by an authenticated call is
 * therefore reused by all later calls, unauthenticated ones included. createServiceNew instead
 * builds a private client per call with an AuthenticationInterceptorNew.
 */
package ac.restaurants.Retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api Client
 */

public class ApiClient {

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true);
    private static Gson gson = new GsonBuilder().serializeNulls().setLenient().create();
    private static Retrofit.Builder builder = new Retrofit.
            Builder().baseUrl("https://shop.example/").
            addConverterFactory(GsonConverterFactory.create(gson));
    private static HttpLoggingInterceptor logging =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * Until an authenticated call installs a client, this Retrofit runs on a default OkHttp client
     * without the interceptors added below.
     */
    private static Retrofit retrofit = builder.build();

    public static <S> S createService(Class<S> serviceClass, String username, String password) {
        // Both parts must be non-empty; otherwise the call goes on with a null token and no
        // Authorization header is added here.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            String authToken = Credentials.basic(username, password);

            return createService(serviceClass, authToken);
        }

        return createService(serviceClass, (String) null);
    }

    /**
     * Creates a webservice for the given endpoint, with a given auth token
     *
     * @param serviceClass Endpoint class
     * @param authToken    use Token
     * @return S
     */
    public static <S> S createService(Class<S> serviceClass, String authToken) {
        if (!TextUtils.isEmpty(authToken)) {

            Log.e("tag", "auth header");

            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(authToken);

            // logging is one static instance, so this check adds it only once.
            if (!httpClient.interceptors().contains(logging)) {
                httpClient.addInterceptor(logging);
            }
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);

                // Connect and read timeouts are 30 minutes; rebuilding replaces the static
                // retrofit that later calls reuse.
                httpClient.connectTimeout(30L, TimeUnit.MINUTES);
                httpClient.readTimeout(30L, TimeUnit.MINUTES);
                builder.client(httpClient.build());
                retrofit = builder.build();
            }
        }
        return retrofit.create(serviceClass);
    }

    public static <S> S createServiceNew(Class<S> serviceClass) {

        // All state here is local, so this method shares nothing with the static client above and
        // adds no logging.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true);
        Gson gson = new GsonBuilder().serializeNulls().setLenient().create();
        Retrofit.Builder builder = new Retrofit.
                Builder().baseUrl("https://shop.example/").
                addConverterFactory(GsonConverterFactory.create(gson));
        Retrofit retrofit = builder.build();

        AuthenticationInterceptorNew interceptor =
                new AuthenticationInterceptorNew();

        if (!httpClient.interceptors().contains(interceptor)) {
            httpClient.addInterceptor(interceptor);
            httpClient.connectTimeout(30L, TimeUnit.MINUTES);
            httpClient.readTimeout(30L, TimeUnit.MINUTES);
            builder.client(httpClient.build());
            retrofit = builder.build();
        }
        return retrofit.create(serviceClass);
    }
}
