/*
 * Declares the app's HTTP API as a Retrofit service interface, where each abstract method
 * describes one request through its annotations and Retrofit generates the implementation. Most
 * routes sit under a store path built from the demo_store prefix plus a language code. They cover
 * tokens, accounts and addresses, carts, checkout, payments, wishlist, orders, store hours and
 * rewards. A few methods use absolute URLs, which send them to other hosts: a billing host, Google
 * Maps geocoding and a push-notification service. The interface keeps no state. Each method
 * returns a fresh Call, which can be executed or enqueued once; clone it to repeat the request.
 */
package ac.restaurants.Retrofit;

import ac.restaurants.Rewardpoints.GetTotalsResponse;
import ac.restaurants.aldayaa.Createbill.CreateBillResonse;
import ac.restaurants.aldayaa.Createbill.GetBillStatusRequest;
import ac.restaurants.aldayaa.Createbill.GetBillStatusResonse;
import ac.restaurants.aldayaa.model.BookingAddToCartResponse;
import ac.restaurants.aldayaa.model.BookingProductRequest;
import ac.restaurants.aldayaa.model.BookingProductResponse;
import ac.restaurants.aldayaa.model.ConnectionTokenRS;
import ac.restaurants.aldayaa.model.CreatebillRequest;
import ac.restaurants.aldayaa.model.InstallNotifModel;
import ac.restaurants.aldayaa.model.InstallNotifResponseModel;
import ac.restaurants.aldayaa.model.MoveToallCartRequest;
import ac.restaurants.aldayaa.model.MprewardmobileRequest;
import ac.restaurants.aldayaa.model.NotiDetailsAuto;
import ac.restaurants.aldayaa.model.Notifications;
import ac.restaurants.aldayaa.model.OneShop.OneShotModel;
import ac.restaurants.aldayaa.model.RewardResponse;
import ac.restaurants.aldayaa.model.Wishlist.AddToWishlistResponse;
import ac.restaurants.aldayaa.model.Wishlist.ProductWishListResponse;
import ac.restaurants.aldayaa.model.ZainCashApiResponse;
import ac.restaurants.aldayaa.model.ZainCashApiSendOtpRequest;
import ac.restaurants.aldayaa.model.ZainCashApiVerifyOtpRequest;
import ac.restaurants.aldayaa.model.itemdataModel;
import ac.restaurants.aldayaa.model.request.AddNewAddressRequest;
import ac.restaurants.aldayaa.model.request.ClsEditAddressRequest;
import ac.restaurants.aldayaa.model.request.ClsForgotPasswordRequest;
import ac.restaurants.aldayaa.model.request.ClsResetPasswordRequest;
import ac.restaurants.aldayaa.model.request.ClsSignUpRequest;
import ac.restaurants.aldayaa.model.request.DateTimeConfigrationModel;
import ac.restaurants.aldayaa.model.request.DeviceRegisterRequest;
import ac.restaurants.aldayaa.model.request.EmptyRequest;
import ac.restaurants.aldayaa.model.request.EstimateShippingAddressRequest;
import ac.restaurants.aldayaa.model.request.ForceUpdateRequestModel;
import ac.restaurants.aldayaa.model.request.GetCheckoutIDRequest;
import ac.restaurants.aldayaa.model.request.GetPaymentStatusRequest;
import ac.restaurants.aldayaa.model.request.GetProductForNotificationRequest;
import ac.restaurants.aldayaa.model.request.MinOrderAmountModel;
import ac.restaurants.aldayaa.model.request.PurchaseRequest;
import ac.restaurants.aldayaa.model.request.RemoveNotificationDataRequest;
import ac.restaurants.aldayaa.model.request.ReqAddCartShippingAddress;
import ac.restaurants.aldayaa.model.request.ReqAddToCustomerCart;
import ac.restaurants.aldayaa.model.request.ReqChangePassword;
import ac.restaurants.aldayaa.model.request.ReqCreateAccount;
import ac.restaurants.aldayaa.model.request.ReqCustomerToken;
import ac.restaurants.aldayaa.model.request.ReqPlaceOrder;
import ac.restaurants.aldayaa.model.request.ReqRestPassword;
import ac.restaurants.aldayaa.model.request.ReqSocialLogin;
import ac.restaurants.aldayaa.model.request.ReqUpdateCart;
import ac.restaurants.aldayaa.model.request.ReqUpdateProfilePutProfile;
import ac.restaurants.aldayaa.model.request.SendNotificationDataRequest;
import ac.restaurants.aldayaa.model.request.ShippingInformationRequest;
import ac.restaurants.aldayaa.model.request.WorkingHoursRequest;
import ac.restaurants.aldayaa.model.response.About;
import ac.restaurants.aldayaa.model.response.BillingHistory;
import ac.restaurants.aldayaa.model.response.Cart;
import ac.restaurants.aldayaa.model.response.CartShippingAddress;
import ac.restaurants.aldayaa.model.response.CategoryList;
import ac.restaurants.aldayaa.model.response.City;
import ac.restaurants.aldayaa.model.response.ClsForgotPasswordResponse;
import ac.restaurants.aldayaa.model.response.ClsGooglePlaceApiResponse;
import ac.restaurants.aldayaa.model.response.ClsSignUpResponse;
import ac.restaurants.aldayaa.model.response.Country;
import ac.restaurants.aldayaa.model.response.CreateAccount;
import ac.restaurants.aldayaa.model.response.DeleteCart;
import ac.restaurants.aldayaa.model.response.DeviceRegisterResponse;
import ac.restaurants.aldayaa.model.response.EstimateShippingResponse;
import ac.restaurants.aldayaa.model.response.ForceUpdateResponseModel;
import ac.restaurants.aldayaa.model.response.GetCartID;
import ac.restaurants.aldayaa.model.response.GetCheckoutIdResponse;
import ac.restaurants.aldayaa.model.response.GetPaymentStatusResponse;
import ac.restaurants.aldayaa.model.response.ImagesSlider;
import ac.restaurants.aldayaa.model.response.MoveToallCartResponse;
import ac.restaurants.aldayaa.model.response.OpenHour;
import ac.restaurants.aldayaa.model.response.ProductsListByCategory;
import ac.restaurants.aldayaa.model.response.ProfileInfo;
import ac.restaurants.aldayaa.model.response.ReOrderResponse;
import ac.restaurants.aldayaa.model.response.RegistrationResponse;
import ac.restaurants.aldayaa.model.response.RemoveNotificationDataResponse;
import ac.restaurants.aldayaa.model.response.SearchProduct;
import ac.restaurants.aldayaa.model.response.SendNotificationsDataResponse;
import ac.restaurants.aldayaa.model.response.ShippingInformationResponse;
import ac.restaurants.aldayaa.model.response.SliderIdResponse;
import ac.restaurants.aldayaa.model.response.StorePhoneResponse;
import ac.restaurants.aldayaa.model.response.StoreStatus;
import ac.restaurants.aldayaa.model.response.TermsAndConditionResponse;
import ac.restaurants.aldayaa.model.response.UpdateCartItems;
import ac.restaurants.aldayaa.model.response.UserRegisterResponse;
import ac.restaurants.aldayaa.model.response.WebsiteIdResponse;
import ac.restaurants.aldayaa.model.response.WorkingHoursResponse;
import ac.restaurants.aldayaa.model.response.country.ClsCountry;
import ac.restaurants.aldayaa.model.response.country.ClsCountryAbreviationResponse;
import ac.restaurants.aldayaa.pagination.Product;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Changing a path string or a parameter annotation here changes the request on the wire directly.
 * The same lang value fills every {lang} in a path. Because lang is marked encoded, it is pasted
 * in verbatim, so callers must pass a bare code with no slashes or reserved characters. A null
 * value for any path parameter makes Retrofit throw when it builds the request.
 */
public interface ApiInterface {


    @POST("demo_store{lang}/rest/demo_store{lang}/V1/integration/admin/token")
    Call<String> AdminToken(@Path(value = "lang", encoded = true) String code, @Body ReqCustomerToken reqCustomerToken, @Query("Content-Type") String content);

    /**
     * Builds the same request shape as AdminToken, but under integration/customer, and returns the
     * raw String result.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/integration/customer/token")
    Call<String> CustomerToken(@Path(value = "lang", encoded = true) String code, @Body ReqCustomerToken reqCustomerToken, @Query("Content-Type") String content);

    /**
     * Unlike the two token calls above, Content-Type here is a real request header, supplied by
     * the caller on each call.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/integration/customer/social_token")
    Call<String> LoginSocial(@Path(value = "lang", encoded = true) String code, @Header("Content-Type") String acceptHeader, @Body ReqSocialLogin reqSocialLogin);

    /**
     * Posts the account body to the bare V1/ac route, with a Content-Type query value appended as
     * in the token calls.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac")
    Call<CreateAccount> CreateAccount(@Path(value = "lang", encoded = true) String code, @Body ReqCreateAccount reqCreateAccount, @Query("Content-Type") String content);

    /**
     * POST with an EmptyRequest body, so a body serialised from that object is sent rather than no
     * body at all; the result is read as a String.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine")
    Call<String> CreateCustomerCartInfo(@Path(value = "lang", encoded = true) String code, @Body EmptyRequest wrapper);

    /**
     * Returns the raw ResponseBody, so parsing the reply is left to the caller, and the body must
     * be closed after reading.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine/items")
    Call<ResponseBody> AddItemToCustomerCart(@Path(value = "lang", encoded = true) String code, @Body ReqAddToCustomerCart reqAddToCustomerCart);

    /**
     * Updates use the V1/ac carts route rather than the carts/mine route used for adding. item_id
     * is URL-encoded by Retrofit, unlike lang.
     */
    @PUT("demo_store{lang}/rest/demo_store{lang}/V1/ac/carts/mine/items/{item_id}")
    Call<UpdateCartItems> UpdateItemToCustomerCart(@Path(value = "lang", encoded = true) String code, @Path("item_id") String item_id, @Body ReqUpdateCart reqUpdateCart);

    /**
     * Same PUT URL as UpdateItemToCustomerCart, but the body is a ReqAddToCustomerCart, so the
     * JSON sent depends on which of the two methods is called.
     */
    @PUT("demo_store{lang}/rest/demo_store{lang}/V1/ac/carts/mine/items/{item_id}")
    Call<UpdateCartItems> UpdateItemToCustomerCartscreen(@Path(value = "lang", encoded = true) String code, @Path("item_id") String item_id, @Body ReqAddToCustomerCart reqAddToCustomerCart);

    /**
     * Removes one item by id; this DELETE declares no body.
     */
    @DELETE("demo_store{lang}/rest/demo_store{lang}/V1/ac/carts/mine/items/{item_id}")
    Call<DeleteCart> DeleteItemToCustomerCart(@Path(value = "lang", encoded = true) String code, @Path("item_id") String item_id);

    /**
     * Builds exactly the same request as DeleteItemToCustomerCart; both methods map to one
     * endpoint.
     */
    @DELETE("demo_store{lang}/rest/demo_store{lang}/V1/ac/carts/mine/items/{item_id}")
    Call<DeleteCart> DeleteItemToCustomerCartFrag(@Path(value = "lang", encoded = true) String code, @Path("item_id") String item_id);

    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/cart_items/me?newApp=true")
    Call<ArrayList<Cart>> GetNewCustomerCartItem(@Path(value = "lang", encoded = true) String code);

    /**
     * Adds customer_id after newApp=true. Retrofit drops a query parameter whose value is null, so
     * passing null yields the same request as GetNewCustomerCartItem.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/cart_items/me?newApp=true")
    Call<ArrayList<Cart>> GetNewCustomerCartItemwithid(@Path(value = "lang", encoded = true) String code, @Query("customer_id") String customer_id);

    /**
     * Reads items from the carts/mine route instead of the V1/ac cart_items route and maps them to
     * itemdataModel entries.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine/items")
    Call<ArrayList<itemdataModel>> GetCustomerCartItemnew(@Path(value = "lang", encoded = true) String code);

    /**
     * sliderID fills its own path segment and, unlike lang, is URL-encoded before insertion.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/slider/{sliderID}")
    Call<ArrayList<ImagesSlider>> GetSliderImages(@Path(value = "lang", encoded = true) String code, @Path("sliderID") String sliderID);

    /**
     * Country list for the store picked by lang; GetCityListByCountryId reads one country from the
     * same directory route.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/directory/countries")
    Call<ArrayList<Country>> GetAllCountriesList(@Path(value = "lang", encoded = true) String code);

    /**
     * country_id becomes the segment after countries/, and the reply is mapped to a single City
     * object rather than a list.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/directory/countries/{country_id}")
    Call<City> GetCityListByCountryId(@Path(value = "lang", encoded = true) String code, @Path("country_id") String country_id);

    /**
     * One call returns the whole allcategoriestree result as a flat ArrayList of CategoryList
     * entries.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/allcategoriestree")
    Call<ArrayList<CategoryList>> GetCategoriesList(@Path(value = "lang", encoded = true) String code);

    /**
     * Absolute URL: Retrofit ignores the base URL for this call and takes no lang, so the request
     * goes straight to the host written here.
     */
    @POST("https://retail.mobicash.ru/checkout/CreateBill")
    Call<CreateBillResonse> CreateBill(@Body CreatebillRequest createbillRequest);

    /**
     * Uses the same absolute host as CreateBill, so it also bypasses the base URL and the store
     * path.
     */
    @POST("https://retail.mobicash.ru/checkout/GetBillStatus")
    Call<GetBillStatusResonse> GetBillStatus(@Body GetBillStatusRequest createbillRequest);

    /**
     * The category reply is returned as a raw ResponseBody and is not mapped to a model.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/categories/{id}")
    Call<ResponseBody> GetCategoriesListByID(@Path(value = "lang", encoded = true) String code, @Path("id") String categoryID);

    /**
     * The only method here that takes an Authorization header as an argument, so callers pass the
     * full header value. Retrofit leaves out a header whose value is null.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine/payment-methods")
    Call<ResponseBody> GetAvailablePaymentMethods(@Path(value = "lang", encoded = true) String code, @Header("Content-Type") String acceptHeader, @Header("Authorization") String auth);

    /**
     * page_number and page_size are ints, so they are always sent, while customerid is dropped
     * when null. For example, page 2 with size 20 and a null customer appends only
     * page_number=2&page_size=20.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/products_by_cat_id/{cat_id}")
    Call<ProductsListByCategory> GetProductsListByCategory(@Path(value = "lang", encoded = true) String code,
                                                           @Path("cat_id") String cat_id,
                                                           @Query("page_number") int page_number,
                                                           @Query("page_size") int page_size,
                                                           @Query("customerid") String customer_Id

    );


    /**
     * The three strings form a single filter, the first filter of the first filter group: field
     * name, condition type, then value.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/products")
    Call<SearchProduct> GetProductFromSearch(@Path(value = "lang", encoded = true) String code,
                                             @Query("searchCriteria[filter_groups][0][filters][0][field]") String id,
                                             @Query("searchCriteria[filter_groups][0][filters][0][condition_type]") String condition_type,
                                             @Query("searchCriteria[filter_groups][0][filters][0][value]") String value);


    /**
     * Builds an identical request to GetProductFromSearch under a different method name.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/products")
    Call<SearchProduct> GetProductFromSearc(@Path(value = "lang", encoded = true) String code,
                                            @Query("searchCriteria[filter_groups][0][filters][0][field]") String id,
                                            @Query("searchCriteria[filter_groups][0][filters][0][condition_type]") String condition_type,
                                            @Query("searchCriteria[filter_groups][0][filters][0][value]") String value
    );


    /**
     * PUT to customers/me with an AddNewAddressRequest body; the reply is parsed as ProfileInfo.
     */
    @PUT("demo_store{lang}/rest/demo_store{lang}/V1/customers/me")
    Call<ProfileInfo> callAddNewAddress(@Path(value = "lang", encoded = true) String code, @Body AddNewAddressRequest addressRequest);

    /**
     * The int addressID is inserted through its string form, so 42 yields the path
     * V1/customers/42.
     */
    @PUT("demo_store{lang}/rest/demo_store{lang}/V1/customers/{addressID}")
    Call<ProfileInfo> callEditAddressApi(@Path(value = "lang", encoded = true) String code,
                                         @Path("addressID") int addressID, @Body ClsEditAddressRequest editAddressRequestCls);

    /**
     * DELETE under V1/addresses with an int id; the reply is parsed as a plain Boolean.
     */
    @DELETE("demo_store{lang}/rest/demo_store{lang}/V1/addresses/{addressId}")
    Call<Boolean> callDeleteAddressApi(@Path(value = "lang", encoded = true) String code, @Path("addressId") int addressId);

    /**
     * Lists the wishlist; AddProductFav and RemoveProductFav use the ipwishlist add/ and delete/
     * routes with an int product id.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ipwishlist/items")
    Call<ArrayList<ProductWishListResponse>> GetFavList(@Path(value = "lang", encoded = true) String code);

    /**
     * Reads the same customers/me path that callAddNewAddress and PutEditProfile write with PUT.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/customers/me")
    Call<ProfileInfo> GetCustomerInfo(@Path(value = "lang", encoded = true) String code);

    /**
     * GET on carts/mine reads the cart as GetCartID, whereas POST on the same path in
     * CreateCustomerCartInfo returns a String.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine")
    Call<GetCartID> GetCustomerCartInfo(@Path(value = "lang", encoded = true) String code);

    /**
     * Same PUT route as callAddNewAddress, but the reply is kept as a raw ResponseBody instead of
     * ProfileInfo.
     */
    @PUT("demo_store{lang}/rest/demo_store{lang}/V1/customers/me")
    Call<ResponseBody> PutEditProfile(@Path(value = "lang", encoded = true) String code, @Body ReqUpdateProfilePutProfile reqUpdateProfilePutProfile);

    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ipwishlist/add/{product_id}")
    Call<AddToWishlistResponse> AddProductFav(@Path(value = "lang", encoded = true) String code, @Path("product_id") int id);

    /**
     * Order history list; getPastOrderItemDetail fetches one order by passing its id as a query
     * value rather than a path segment.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/orders_history/me")
    Call<ArrayList<BillingHistory>> GetHistory(@Path(value = "lang", encoded = true) String code);

    /**
     * If id is null, Retrofit omits the query parameter and the request goes to V1/ac/orders with
     * no id at all.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/orders")
    Call<BillingHistory> getPastOrderItemDetail(@Path(value = "lang", encoded = true) String code, @Query("id") String id);

    /**
     * DELETE counterpart of AddProductFav, taking the same int product id.
     */
    @DELETE("demo_store{lang}/rest/demo_store{lang}/V1/ipwishlist/delete/{product_id}")
    Call<Boolean> RemoveProductFav(@Path(value = "lang", encoded = true) String code, @Path("product_id") int id);

    /**
     * {lang} appears three times and every occurrence takes the same code. For example, code en
     * gives demo_storeen/rest/demo_storeen/V1/cmsPage/_en.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/cmsPage/_{lang}")
    Call<About> GetAbout(@Path(value = "lang", encoded = true) String code);

    /**
     * Posts to carts/mine/shipping-information; callGetShippingInformation posts to this same URL
     * with a different body and response type.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine/shipping-information")
    Call<CartShippingAddress> AddCartShippingAddress(@Path(value = "lang", encoded = true) String code, @Body ReqAddCartShippingAddress reqAddCartShippingAddress);

    /**
     * Country phone list; getCountryPhoneByAbreviation reads one entry from the same countryphone
     * route by abbreviation.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/countryphone")
    Call<ArrayList<ClsCountry>> GetCountryList(@Path(value = "lang", encoded = true) String code);

    /**
     * The terms reply is mapped to a single TermsAndConditionResponse.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/terms")
    Call<TermsAndConditionResponse> getTermsAndCondition(@Path(value = "lang", encoded = true) String code);

    /**
     * This path has no store segment between rest and V1, unlike most routes here. sliderId is
     * literal text, not a placeholder.
     */
    @GET("demo_store{lang}/rest/V1/ac/slider/sliderId")
    Call<SliderIdResponse> callGetSliderIDApi(@Path(value = "lang", encoded = true) String code);

    /**
     * Store phone data arrives as a list, so callers read entries from the ArrayList.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/store_phone")
    Call<ArrayList<StorePhoneResponse>> callGetStorePhoneApi(@Path(value = "lang", encoded = true) String code);

    /**
     * Website id for the store selected by lang.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/website_id")
    Call<WebsiteIdResponse> callGetWebsiteIDApi(@Path(value = "lang", encoded = true) String code);

    /**
     * quoteID is an int path segment and no body is declared, so an empty POST body is sent.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/reorder/{quoteID}")
    Call<ReOrderResponse> callGetReorderApi(@Path(value = "lang", encoded = true) String code, @Path("quoteID") int quoteID);

    /**
     * Retrofit ignores parameter order, so the body can be declared before the path value, as
     * here.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine/estimate-shipping-methods")
    Call<ArrayList<EstimateShippingResponse>> callGetShippingEstimateApi(@Body EstimateShippingAddressRequest shippingAddressRequest, @Path(value = "lang", encoded = true) String code);

    /**
     * quoteID and promoCode are both URL-encoded path segments, so a code containing spaces or
     * slashes is escaped rather than altering the path. EmptyRequest supplies the PUT body.
     */
    @PUT("demo_store{lang}/rest/demo_store{lang}/V1/carts/{quoteID}/coupons/{promoCode}")
    Call<Boolean> callActivateCouponCodeApi(@Path(value = "lang", encoded = true) String code, @Path("quoteID") String quoteID,
                                            @Path("promoCode") String promoCode, @Body EmptyRequest emptyRequest);

    /**
     * Removes the coupon through the quote path without naming the code.
     */
    @DELETE("demo_store{lang}/rest/demo_store{lang}/V1/carts/{quoteID}/coupons")
    Call<Boolean> callRemoveCouponCodeApi(@Path(value = "lang", encoded = true) String code, @Path("quoteID") String quoteID);

    /**
     * The reply is kept as a raw ResponseBody; callPurchaseApi posts to the same URL with a
     * PurchaseRequest and reads a String.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine/payment-information")
    Call<ResponseBody> PlaceOrder(@Path(value = "lang", encoded = true) String code, @Body ReqPlaceOrder reqPlaceOrder);

    /**
     * GET on the payment-information path, mapped to ShippingInformationResponse.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine/payment-information")
    Call<ShippingInformationResponse> PlaceOrderGET(@Path(value = "lang", encoded = true) String code);

    /**
     * Same POST URL as AddCartShippingAddress, but with a ShippingInformationRequest body.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine/shipping-information")
    Call<ShippingInformationResponse> callGetShippingInformation(@Body ShippingInformationRequest shippingInformationRequest, @Path(value = "lang", encoded = true) String code);

    /**
     * Goes through the V1/ac forgotpassword route; the reply is parsed as
     * ClsForgotPasswordResponse.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/forgotpassword")
    Call<ClsForgotPasswordResponse> ForgotPassword(@Path(value = "lang", encoded = true) String code, @Body ClsForgotPasswordRequest clsForgotPasswordRequest);

    /**
     * Overloaded with the PUT ResetPassword below. Java picks between them by the body argument's
     * type: ClsResetPasswordRequest here, ReqRestPassword there.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/customers/resetPassword")
    Call<Boolean> ResetPassword(@Path(value = "lang", encoded = true) String code, @Body ClsResetPasswordRequest clsResetPasswordRequest);

    /**
     * Store status is read by POST with a WorkingHoursRequest body, the same request type that
     * getOpeningHoursApi sends.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/store_status")
    Call<ArrayList<StoreStatus>> getStoreStatus(@Body WorkingHoursRequest workingHoursRequest, @Path(value = "lang", encoded = true) String code);

    /**
     * GET and POST on opining_hours map to different response types: OpenHour here,
     * WorkingHoursResponse for the POST.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/opining_hours")
    Call<ArrayList<OpenHour>> getOpiningHours(@Path(value = "lang", encoded = true) String code);

    /**
     * POST variant of the opening-hours route, carrying a WorkingHoursRequest.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/opining_hours")
    Call<ArrayList<WorkingHoursResponse>> getOpeningHoursApi(@Body WorkingHoursRequest workingHoursRequest, @Path(value = "lang", encoded = true) String code);

    /**
     * Checkout id and payment status both go through the store's own V1/ac routes, not the
     * absolute host used by CreateBill.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/getcheckoutid")
    Call<GetCheckoutIdResponse> callGetCheckoutId(@Path(value = "lang", encoded = true) String code, @Body GetCheckoutIDRequest getCheckoutIDRequest);

    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/getpaymentstatus")
    Call<GetPaymentStatusResponse> callGetPaymentStatus(@Path(value = "lang", encoded = true) String code, @Body GetPaymentStatusRequest getPaymentStatusRequest);


    /**
     * Same search_products route as callLiveSearch, but this adds customerid and parses each
     * result as ProductsListByCategory instead of Product.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/search_products")
    Call<ArrayList<ProductsListByCategory>> GetProductsListSearch(@Path(value = "lang", encoded = true) String code,
                                                                  @Query("name") String name,
                                                                  @Query("customerid") String customer_Id
    );

    /**
     * Sends only the name query, and results are parsed into pagination Product objects.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/search_products")
    Call<ArrayList<Product>> callLiveSearch(@Path(value = "lang", encoded = true) String code, @Query("name") String name);

    /**
     * The abbreviation is inserted as a URL-encoded path segment.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/countryphone/{countryAbreviation}")
    Call<ClsCountryAbreviationResponse> getCountryPhoneByAbreviation(@Path(value = "lang", encoded = true) String code, @Path("countryAbreviation") String countryAbreviation);

    /**
     * Posts a ClsSignUpRequest body; user_register targets this same URL with only a phone query.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/userregister")
    Call<ClsSignUpResponse> UserSignUp(@Path(value = "lang", encoded = true) String code, @Body ClsSignUpRequest cls);

    /**
     * A leading slash makes Retrofit resolve from the host root and drop any path in the base URL.
     * This path begins at rest/ with no store prefix.
     */
    @POST("/rest/demo_store{lang}/V1/ac/zauthentication")
    Call<ZainCashApiResponse> SendOTPZainApi(@Path(value = "lang", encoded = true) String code, @Body ZainCashApiSendOtpRequest zainCashApiSendOtpRequest);

    /**
     * Same root-relative form as SendOTPZainApi; only the path suffix and the body type differ.
     */
    @POST("/rest/demo_store{lang}/V1/ac/zauthentication2")
    Call<ZainCashApiResponse> VerifyOtpZainApi(@Path(value = "lang", encoded = true) String code, @Body ZainCashApiVerifyOtpRequest zainCashApiVerifyOtpRequest);

    /**
     * Root-relative but with the demo_store prefix, so it matches the relative routes only when
     * the base URL has no path of its own.
     */
    @POST("/demo_store{lang}/rest/demo_store{lang}/V1/ac/cancle/me/{order_id}")
    Call<Boolean> cancleOrder(@Path(value = "lang", encoded = true) String code, @Path("order_id") int order_id);

    /**
     * Relative path starting at rest/, without the leading store segment that most routes carry;
     * quote_id is a String path segment.
     */
    @GET("rest/demo_store{lang}/V1/carts/{quote_id}/totals")
    Call<GetTotalsResponse> GetTotals(@Path(value = "lang", encoded = true) String code, @Path("quote_id") String quote_id);

    /**
     * Same as GetTotals, but through the V1/ac carts route.
     */
    @GET("rest/demo_store{lang}/V1/ac/carts/{quote_id}/totals")
    Call<GetTotalsResponse> GetTotalsNew(@Path(value = "lang", encoded = true) String code, @Path("quote_id") String quote_id);

    /**
     * Reads the reward account for earn_id, using a relative path starting at rest/ like
     * GetTotals.
     */
    @GET("rest/demo_store{lang}/V1/mpReward/accounts/{earn_id}")
    Call<RewardResponse> GetmpRewardApi(@Path(value = "lang", encoded = true) String code, @Path("earn_id") String earn_id);

    /**
     * Root-relative POST with no body, so Retrofit sends it empty and parses the reply as a
     * Boolean.
     */
    @POST("/rest/demo_store{lang}/V1/mpReward/transactions/account/{earn_id}")
    Call<Boolean> GetmpRewardTransactionsApi(@Path(value = "lang", encoded = true) String code, @Path("earn_id") String earn_id);

    /**
     * Root-relative POST of an MprewardmobileRequest to the customer's cart route; the reply is
     * parsed as a Boolean.
     */
    @POST("/rest/demo_store{lang}/V1/carts/mine/mprewardmobile")
    Call<Boolean> SpendRewardPointsApi(@Path(value = "lang", encoded = true) String code, @Body MprewardmobileRequest mprewardmobileRequest);

    /**
     * PUT to customers/me/password; the reply is read as a String.
     */
    @PUT("demo_store{lang}/rest/demo_store{lang}/V1/customers/me/password")
    Call<String> ChangePassword(@Body ReqChangePassword reqChangePassword, @Path(value = "lang", encoded = true) String code);

    /**
     * PUT under V1/ac with a ReqRestPassword body; it overloads the POST ResetPassword above.
     */
    @PUT("demo_store{lang}/rest/demo_store{lang}/V1/ac/password")
    Call<ResponseBody> ResetPassword(@Body ReqRestPassword reqRestPassword, @Path(value = "lang", encoded = true) String code);

    /**
     * authkey is sent as a request header named authkey, not Authorization. Here the lang value
     * arrives in a parameter called name.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/addtocart")
    Call<ArrayList<BookingAddToCartResponse>> AddBookingProductToCart(@Header("authkey") String authkey ,@Path(value = "lang", encoded = true) String name, @Body BookingProductRequest bookingProductRequest);


    /**
     * GET on a path with no store segment after rest. Each of the three query values is dropped on
     * its own when null.
     */
    @GET("demo_store{lang}/rest/V1/ac/removecartitem")
    Call<DeleteCart> callRemoveBookingApi(@Path(value = "lang", encoded = true) String code, @Header("authkey") String authkey,@Query ("customerId") String customerId,@Query ("storeId")String storeId,@Query ("itemId")String itemId);

        /**
         * All five query values are added after the path, and any null one is left out. For
         * example, a null specificDate sends only the other four. The authkey header travels with
         * the request.
         */
        @GET("demo_store{lang}/rest/demo_store{lang}/V1/productpagedata/?")
    Call<ArrayList<BookingProductResponse>> Getproductpagedata(@Header("authkey") String authkey, @Path(value = "lang", encoded = true) String code, @Query("productId") String productId, @Query("storeId") String storeId, @Query("customerId") String customerId, @Query("quoteId") String quoteId, @Query("specificDate") String specificDate);

    /**
     * Root-relative path with the store prefix; the body precedes the lang argument.
     */
    @POST("/demo_store{lang}/rest/demo_store{lang}/V1/ac/movealltocart")
    Call<MoveToallCartResponse> MoveAllToCart(@Body MoveToallCartRequest moveToallCartRequest, @Path(value = "lang", encoded = true) String code);

    /**
     * Root-relative path without the store prefix, like the configuration calls that follow; the
     * reply is a list.
     */
    @POST("/rest/demo_store{lang}/V1/ac/latest_app_version")
    Call<ArrayList<ForceUpdateResponseModel>> callForceUpdateApi(@Body ForceUpdateRequestModel forceUpdateRequestModel, @Path(value = "lang", encoded = true) String code);

    /**
     * Root-relative GET with no query, returning a list of DateTimeConfigrationModel.
     */
    @GET("/rest/demo_store{lang}/V1/ac/datetimeconfigration")
    Call<ArrayList<DateTimeConfigrationModel>> callDateTimeConfigrationApi(@Path(value = "lang", encoded = true) String code);

    /**
     * Root-relative POST of an InstallNotifModel body.
     */
    @POST("/rest/demo_store{lang}/V1/ac/installnotificationdata")
    Call<InstallNotifResponseModel> callInstallNotificationData(@Body InstallNotifModel installNotifModel, @Path(value = "lang", encoded = true) String code);

    /**
     * Root-relative GET; the minimum amount arrives as a list of MinOrderAmountModel.
     */
    @GET("/rest/demo_store{lang}/V1/ac/minimumorderamount")
    Call<ArrayList<MinOrderAmountModel>> getMinimumAmount(@Path(value = "lang", encoded = true) String code);



    /**
     * Absolute URL to the Google Maps Geocoding endpoint. latlng, sensor, key and language are
     * query values, and any null one is omitted.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Call<ClsGooglePlaceApiResponse> callGooglePlaceApi(@Query("latlng") String latlng, @Query("sensor") String sensor, @Query("key") String apiKey, @Query("language") String lang);

    /**
     * One POST carries both a body and a customerid query; customerid is dropped when null.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/getproducts?")
    Call<ArrayList<Product>> callGetProductFromSku(@Path(value = "lang", encoded = true) String code,
                                                   @Body GetProductForNotificationRequest getProductFromSkuRequest,
                                                   @Query("customerid") String customerID);


    /**
     * Posts a DeviceRegisterRequest to the store's V1/ac route, not to the push-service host used
     * by sendRegTokenToServer.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/senddeviceregister")
    Call<DeviceRegisterResponse> callDeviceRegister(@Body DeviceRegisterRequest deviceRegisterRequest, @Path(value = "lang", encoded = true) String code);

    /**
     * Store-side route for notification data, taking the lang code first and the body second.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/sendnotificationdata")
    Call<SendNotificationsDataResponse> callSendNotificationData(@Path(value = "lang", encoded = true) String code, @Body SendNotificationDataRequest sendNotificationDataRequest);

    /**
     * Counterpart of callSendNotificationData on the removenotificationdata route.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/removenotificationdata")
    Call<RemoveNotificationDataResponse> callRemoveNotificationData(@Path(value = "lang", encoded = true) String code, @Body RemoveNotificationDataRequest removeNotificationDataRequest);

    @FormUrlEncoded
    @POST("https://notifications.push-service.example/api/notifications/status/")
    Call<ResponseBody> getNotificationStatus(@Field("device_serial") String device_serial, @Field("notification_id") String notification_id, @Field("AX-API-KEY") String apiKey, @Field("application_id") String application_id, @Field("platform_id") String platform_id);

    /**
     * Absolute GET on the push-service host; all four values, API key included, go in the query
     * string.
     */
    @GET("https://notifications.push-service.example/api/notifications/details?")
    Call<NotiDetailsAuto> getNotificationDetailsByID(@Query("notification_id") String notificationID, @Query("AX-API-KEY") String apiKey, @Query("application_id") String applicationID, @Query("platform_id") String platformID);

    /**
     * notification_id is an int here, so it is always sent, while a null String value is omitted.
     */
    @GET("https://notifications.push-service.example/api/notifications/delete_notification?")
    Call<ResponseBody> deleteNotification(@Query("device_serial") String device_serial, @Query("notification_id") int notification_id, @Query("AX-API-KEY") String apiKey, @Query("application_id") String application_id, @Query("platform_id") String platform_id);

    /**
     * Same query shape as deleteNotification, on the mark_unread route.
     */
    @GET("https://notifications.push-service.example/api/notifications/mark_unread?")
    Call<ResponseBody> unreadNotification(@Query("device_serial") String device_serial, @Query("notification_id") int notification_id, @Query("AX-API-KEY") String apiKey, @Query("application_id") String application_id, @Query("platform_id") String platform_id);

    /**
     * Posts six form fields to the device/register route; insertAppUser posts to the same URL.
     */
    @FormUrlEncoded
    @POST("https://notifications.push-service.example/api/device/register")
    Call<RegistrationResponse> sendRegTokenToServer(@Field("register_key") String reg_key, @Field("identity_key") String identity_key, @Field("platform_id") String platformId, @Field("application_id") String application_id, @Field("device_serial") String device_serial, @Field("AX-API-KEY") String application_key);

    /**
     * page is an int, so it is always present in the query.
     */
    @GET("https://notifications.push-service.example/api/notifications/all_notification/page/?")
    Call<ArrayList<Notifications>> getNotifications(@Query("page") int pageNo, @Query("device_serial") String device_serial, @Query("AX-API-KEY") String application_key, @Query("application_id") String application_id, @Query("platform_id") String platform_id);

    /**
     * Same URL as sendRegTokenToServer, but it returns a raw ResponseBody and takes a
     * caller-supplied Content-Type header.
     */
    @FormUrlEncoded
    @POST("https://notifications.push-service.example/api/device/register")
    Call<ResponseBody> insertAppUser(@Header("Content-Type") String acceptHeader, @Field("register_key") String reg_key, @Field("identity_key") String identity_key, @Field("platform_id") String platformId, @Field("AX-API-KEY") String applicationKey, @Field("application_id") String application_id, @Field("device_serial") String device_serial);


    /**
     * POST with no body and only a phone query, on the same URL as UserSignUp.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/ac/userregister")
    Call<ArrayList<UserRegisterResponse>> user_register(@Path(value = "lang", encoded = true) String code, @Query("phone") String phone);
    /**
     * Same URL as PlaceOrder; the reply is read as a String.
     */
    @POST("demo_store{lang}/rest/demo_store{lang}/V1/carts/mine/payment-information")
    Call<String> callPurchaseApi(@Body PurchaseRequest prequest, @Path(value = "lang", encoded = true) String code);

    /**
     * Two placeholders: code is URL-encoded, while lang is inserted as given, and the leading
     * slash resolves from the host root. For example, code demo_store with lang en gives
     * /demo_storeen/rest/demo_storeen/V1/ac/connection_tokens.
     */
    @GET("/{code}{lang}/rest/{code}{lang}/V1/ac/connection_tokens")
    Call<ConnectionTokenRS> getConnectionToken(@Path("code") String storeCode,@Path(value = "lang", encoded = true) String lnaguageCode);
    /**
     * Without a language this asks the store of the app's default language, English (Constants.EN).
     */
    @GET("demo_storeen/rest/demo_storeen/V1/ac/oneshotnew?")
    Call<OneShotModel> callget_oneshotapi(@Query("date") String date);

    /**
     * Overload of the fixed-language version: here the caller's code takes the place of en in both
     * store segments, while date is still sent as a query value.
     */
    @GET("demo_store{lang}/rest/demo_store{lang}/V1/ac/oneshotnew?")
    Call<OneShotModel> callget_oneshotapi(@Path(value = "lang", encoded = true) String code, @Query("date") String date);
}
