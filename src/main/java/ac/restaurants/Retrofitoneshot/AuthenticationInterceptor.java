/*
 * Adds an Authorization header to each OkHttp request, like the Retrofit package's interceptor but
 * without Connection: close. The token is sent as is when it contains "Basic" and is prefixed with
 * Constants.BEARER otherwise.
 */
package ac.restaurants.Retrofitoneshot;

import ac.restaurants.aldayaa.utility.Constants;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Http Authentication Interceptor
 */
class AuthenticationInterceptor implements Interceptor {

    private String mAuthToken;
    /**
     * Only its nullness matters: when set, just Authorization is added; when null, the content
     * type from Constants is added too.
     */
    private Long tsLong;

    AuthenticationInterceptor(String authToken, Long tsLong) {
        mAuthToken = authToken;
        this.tsLong = tsLong;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        if (tsLong != null) {
            Log.d("wefwefwef", "");
        }

        if (tsLong != null) {
            Request.Builder builder;
            // A token from Credentials.basic begins with "Basic"; any other token, such as a bare
            // bearer value, gets the prefix.
            if (mAuthToken.contains("Basic")) {
                builder = original.newBuilder()
                        .header("Authorization", mAuthToken);
            } else {
                builder = original.newBuilder()
                        .header("Authorization", Constants.BEARER + mAuthToken);
            }
            Request request1 = builder.build();
            return chain.proceed(request1);
        } else {
            // Request customization: add request headers

            Request.Builder requestBuilder;
            if (mAuthToken.contains("Basic")) {
                requestBuilder = original.newBuilder()
                        .header(Constants.CONTENT_TYPE, Constants.APP_JSON)
                        .header(Constants.AUTHORIZATION, mAuthToken);

            } else {
                requestBuilder = original.newBuilder()
                        .header(Constants.CONTENT_TYPE, Constants.APP_JSON)
                        .header(Constants.AUTHORIZATION, Constants.BEARER + mAuthToken);

            }
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    /**
     * Leaves tsLong null, selecting the branch that also sets the content type.
     */
    public AuthenticationInterceptor(String authToken) {
        mAuthToken = authToken;
    }
}
