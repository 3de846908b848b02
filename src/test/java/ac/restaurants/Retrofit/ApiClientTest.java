/*
 * Checks the app's Retrofit services in two ways. It sends calls to the local server and reads
 * back the log it writes to target/stub-server.log. It also builds requests without sending them,
 * to read their paths. As the assertions read it, each log line ends with the status and then, in
 * parentheses, the auth scheme and content type the server saw.
 */
package ac.restaurants.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ac.restaurants.AppRun;
import ac.restaurants.aldayaa.model.request.ReqSocialLogin;
import ac.restaurants.aldayaa.utility.Constants;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The headers that the app's API clients send, as the stand-in on this machine receives them.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Returns the first log line containing path and fails when none does. A repeated request to
     * the same path is therefore checked through its earliest line.
     */
    private static String received(String path) throws Exception {
        for (String line : Files.readAllLines(Paths.get("target/stub-server.log"))) {
            if (line.contains(path)) {
                return line;
            }
        }
        throw new AssertionError("no request for " + path);
    }

    @Test
    public void tokensGoAsBearerBasicCredentialsAsBasicBothWithJson() throws Exception {
        // Waits for the admin token, so the calls below reach a ready server.
        AppRun.servers();
        // A token passed alone must arrive as Bearer, and the user and password pair below must
        // arrive as Basic, both with JSON.
        ApiClient.createService(ApiInterface.class, "token-1").GetHistory("en").execute();
        assertTrue(received("/demo_storeen/rest/demo_storeen/V1/ac/orders_history/me").endsWith("(Bearer, application/json)"));

        ApiClient.createService(ApiInterface.class, "user", "secret").getOpiningHours("ar").execute();
        assertTrue(received("/demo_storear/rest/demo_storear/V1/ac/opining_hours").endsWith("(Basic, application/json)"));

        // The notifications service gets no credentials from this call, yet the server still
        // records Basic, with no content type, and status 200.
        ServiceGenerator.createService(ApiInterface.class).getNotifications(1, "robolectric-device", Constants.AX_API_key, Constants.APP_ID, Constants.PLATFORM_ID).execute();
        assertTrue(received("all_notification/page/?&page=1").endsWith("-> 200 (Basic, null)"));
    }

    /** Every shop path names its store by language, and with no credentials a service still comes. */
    @Test
    public void eachShopPathCarriesItsLanguageAndNoCredentialsStillGiveAService() throws Exception {
        ApiInterface api = ApiClient.createService(ApiInterface.class, "token-1");
        // request() builds the call without sending it, so these path checks need no server, and
        // the language argument picks the store segment of the path.
        assertEquals("/demo_storear/rest/demo_storear/V1/integration/customer/social_token",
                api.LoginSocial("ar", Constants.APP_JSON, new ReqSocialLogin()).request().url().encodedPath());
        assertEquals("/demo_storeen/rest/demo_storeen/V1/products", api.GetProductFromSearc("en", "name", "like", "%sushi%").request().url().encodedPath());
        assertEquals("/demo_storeen/rest/demo_storeen/V1/ac/oneshotnew", api.callget_oneshotapi("18/12/2026").request().url().encodedPath());

        // The three-argument createService is reached by reflection with setAccessible, so it need
        // not be public. Empty user and password must still yield a service.
        Method withCredentials = ServiceGenerator.class.getDeclaredMethod("createService", Class.class, String.class, String.class);
        withCredentials.setAccessible(true);
        assertNotNull(withCredentials.invoke(null, ApiInterface.class, "", ""));
    }
}
