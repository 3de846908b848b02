/*
 * Adds an Authorization header and Connection: close to each OkHttp request. A token containing
 * "Basic" is sent as is, and any other token gets the Constants.BEARER prefix.
 */
package ac.restaurants.Retrofit;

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

    /**
     * intercept calls contains on it, so it must not be null; the shown callers pass only
     * non-empty tokens.
     */
    private String mAuthToken;
    /**
     * Only its nullness is read: when set, the content type header is left untouched.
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
            // Credentials.basic output starts with "Basic", so tokens built from a username and
            // password pass through unchanged.
            if (mAuthToken.contains("Basic")) {
                builder = original.newBuilder()
                        .header("Authorization", mAuthToken)
                        .header("Connection", "close");
            } else {
                builder = original.newBuilder()
                        .header("Authorization", Constants.BEARER + mAuthToken)
                        .header("Connection", "close");
            }
            Request request1 = builder.build();
            return chain.proceed(request1);
        } else {
            // Request customization: add request headers

            Request.Builder requestBuilder;
            // With no timestamp, the content type from Constants is also set; header replaces any
            // existing value of the same name.
            if (mAuthToken.contains("Basic")) {
                requestBuilder = original.newBuilder()
                        .header(Constants.CONTENT_TYPE, Constants.APP_JSON)
                        .header(Constants.AUTHORIZATION, mAuthToken)
                        .header("Connection", "close");
            } else {
                requestBuilder = original.newBuilder()
                        .header(Constants.CONTENT_TYPE, Constants.APP_JSON)
                        .header(Constants.AUTHORIZATION, Constants.BEARER + mAuthToken)
                        .header("Connection", "close");

            }

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    /**
     * Leaves tsLong null, so requests take the branch that sets the content type too.
     */
    public AuthenticationInterceptor(String authToken) {
        mAuthToken = authToken;
    }
}
