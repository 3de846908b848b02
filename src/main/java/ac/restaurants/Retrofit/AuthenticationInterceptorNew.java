/*
 * Copies each outgoing request, sets the content-type pair from Constants and a Connection: close
 * header, and passes the copy down the chain; header() replaces any earlier value under either
 * name.
 */
package ac.restaurants.Retrofit;

import ac.restaurants.aldayaa.utility.Constants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor without a token: every request gets the JSON Content-Type header only.
 */
class AuthenticationInterceptorNew implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header(Constants.CONTENT_TYPE, Constants.APP_JSON)
                .header("Connection", "close")
                .build();
        return chain.proceed(request);
    }
}
