package ac.restaurants.aldayaa.utility;

/**
 * The app's shared keys, codes and header values.
 */
public class Constants {

    // SharedPreferences keys.
    public static final String CREATE_USER_TAG = "create_user";
    public static final String IS_LOGEDIN = "is_logged_in";
    public static final String REMEMBER_EMAIL = "remember_email";
    public static final String IS_FROM_NOTIFICATION = "is_from_notification";
    public static final String NOTIFICATION_JSON = "notification_json";
    public static final String LOGIN_USERNAME_PASSWORD = "login_username_password";
    public static final String LOGIN_USERNAME_PASSWORD_SOCIAL = "login_username_password_social";
    public static final String IS_SOCIAL_LOGEDIN = "is_social_logged_in";
    public static final String APP_LANGUAGE = "app_language";
    public static final String COUNTRY_NAME = "country_name";
    public static final String COUNTRY_ID = "country_id";
    public static final String COUNTRY_CODE = "country_code";
    public static final String GET_CURRENCY = "currency";
    public static final String GET_CURRENCY_EXCHANGERATE = "currency_exchange_rate";

    // Language codes: the app's locale, and the store-code suffix in every shop API path.
    public static final String AR = "ar";
    public static final String EN = "en";

    // HTTP.
    public static final String AUTHORIZATION = "Authorization";
    public static final String BEARER = "Bearer ";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String APP_JSON = "application/json";
    // Basic credentials of the notifications service (ServiceGenerator).
    public static final String USERNAME = "restaurants-app";
    public static final String PASSWORD = "restaurants-notifications";

    // Push-notification service.
    public static final String AX_API_key = "restaurants-push-key";
    public static final String APP_ID = "ac.restaurants";
    public static final String PLATFORM_ID = "android";

    // Bundle, Intent and fragment keys.
    public static final String NAME = "name";
    public static final String mCityObj = "city_obj";
    public static final String PLACE_ORDER_VIEW = "place_order_view";
    public static final String PAST_ORDER_DETAIL_FRAGMENT = "past_order_detail_fragment";
    public static final String VIDEO_READY = "ac.restaurants.VIDEO_READY";
    public static final String VIDEO_ENDED = "video_ended";
    public static final String DOTS_COUNT = "dots_count";

    // Order statuses, lowercase as they are compared.
    public static final String APPROVED = "approved";
    public static final String PENDING = "pending";
    public static final String OUT_FOR_DELIVERY = "out_for_delivery";
    public static final String DELIVERED = "delivered";
    public static final String CANCELED = "canceled";

    // "1" shows the reward points earned with an order.
    public static final String REWARD_POINT_ENABLE = "1";
}
