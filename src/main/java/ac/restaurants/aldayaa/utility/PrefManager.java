/*
 * Keeps the app's session, checkout, store and locale values in the default SharedPreferences, one
 * key per value. Each setter opens an editor, writes either a primitive or a Gson JSON string, and
 * calls apply. The matching getter reads the same key and returns a per-key default when nothing
 * is stored, parsing JSON back into the model type where needed. Two password-bearing keys pass
 * through seal and unseal. These encrypt with an AES key that is created on first use in the
 * Android keystore, and they store the IV and ciphertext together as one Base64 string. Several
 * accessors need an Activity rather than any Context, and one method switches the app language and
 * restarts at the splash screen.
 */
package ac.restaurants.aldayaa.utility;

import ac.restaurants.Rewardpoints.GetTotalsResponse;
import ac.restaurants.aldayaa.model.CurrencyResponse;
import ac.restaurants.aldayaa.model.ExchangeRate;
import ac.restaurants.aldayaa.model.OneShop.OneShotModel;
import ac.restaurants.aldayaa.model.OneShop.Openinghours;
import ac.restaurants.aldayaa.model.OneShop.SliderInfo;
import ac.restaurants.aldayaa.model.RewardResponse;
import ac.restaurants.aldayaa.model.request.ReqAddressPutProfile;
import ac.restaurants.aldayaa.model.request.ReqCustomerToken;
import ac.restaurants.aldayaa.model.request.ReqSocialLogin;
import ac.restaurants.aldayaa.model.request.ShippingInformationRequest;
import ac.restaurants.aldayaa.model.response.Cart;
import ac.restaurants.aldayaa.model.response.CategoryList;
import ac.restaurants.aldayaa.model.response.CreateAccount;
import ac.restaurants.aldayaa.model.response.Customer;
import ac.restaurants.aldayaa.model.response.ProfileInfo;
import ac.restaurants.aldayaa.model.response.ShippingInformationResponse;
import ac.restaurants.aldayaa.model.response.country.ClsCountry;
import ac.restaurants.aldayaa.model.response.country.ClsCountryAbreviationResponse;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.activities.SplashActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class PrefManager {

    /**
     * Both fields are reassigned at the start of every method that touches storage and are never
     * read from an earlier call, so they only hold whatever the most recent call fetched.
     */
    private SharedPreferences prefs;
    /**
     * Each setter takes a fresh editor from prefs.edit(). The values put on it reach the
     * preferences only when apply runs at the end of that same setter.
     */
    private SharedPreferences.Editor editor;

    private String mToken;

    /**
     * Alias under which secretKey looks up, or on first use creates, the AES key in the Android
     * keystore. Renaming it makes every value sealed under the old alias unreadable, so unseal
     * would return its fallback for all of them.
     */
    private static final String SECRET_KEY_ALIAS = "prefs_secret";

    /**
     * Passwords are kept encrypted with AES-GCM under a key that the device's Android keystore holds
     * and never hands out, so the stored text (and a backup of it) reveals nothing. Without that
     * key nothing is stored: a null value removes the entry.
     */
    private static String seal(String value) {
        if (value == null) return null;
        try {
            // No IV is passed to init, so the keystore cipher picks a fresh one on each call. It
            // is read back with getIV after encryption because decryption cannot work without it.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Stored form is base64(IV) + ":" + base64(ciphertext with the GCM tag appended).
            // NO_WRAP keeps each part free of line breaks, and ":" is not in the Base64 alphabet,
            // so unseal can split on it. A 12-byte IV, for instance, encodes to 16 characters
            // before the colon.
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // This catch also receives failures thrown by secretKey, such as its pre-Android-6
            // KeyStoreException, so callers storing a password never see an exception from this
            // step.
            Log.e("PrefManager", "no keystore key, nothing stored", e);
            return null;
        }
    }

    /**
     * @return what seal stored, or fallback when nothing is stored or it can't be read with this
     * device's key (for example after a restore on another device)
     */
    private static String unseal(String stored, String fallback) {
        // A missing entry, or text without the IV separator, skips the keystore entirely and
        // yields fallback. A null fallback here lets getUsernameAndPasswordLOGIN fall through to
        // its empty default object.
        if (stored == null || !stored.contains(":")) return fallback;
        try {
            String[] parts = stored.split(":");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The tag length must match the one used when sealing, and the IV comes from the text
            // before the colon. A different key or changed ciphertext makes doFinal throw
            // AEADBadTagException, a GeneralSecurityException, which turns into fallback.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Returns the AES key stored under SECRET_KEY_ALIAS, generating it on the first call. Later
     * calls load that same key, so values sealed earlier stay readable while the alias exists.
     * Every failure surfaces as GeneralSecurityException, letting seal and unseal treat a missing
     * key like any cipher error.
     */
    private static SecretKey secretKey() throws GeneralSecurityException {
        // Keystore-held AES keys and KeyGenParameterSpec need API 23. Below that, this exception
        // makes seal store nothing and unseal return its fallback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) throw new KeyStoreException("no keystore keys before Android 6");
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        try {
            // AndroidKeyStore has to be loaded, with a null parameter, before any lookup. Its
            // IOException is wrapped so that the method only throws GeneralSecurityException.
            store.load(null);
        } catch (IOException e) {
            throw new KeyStoreException(e);
        }
        // Keystore entries take no password, hence the null passed to getKey.
        if (store.containsAlias(SECRET_KEY_ALIAS)) return (SecretKey) store.getKey(SECRET_KEY_ALIAS, null);
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key is restricted to GCM with no padding, so it only works with the
        // "AES/GCM/NoPadding" transformation used by seal and unseal. generateKey also stores it
        // under the alias, which is what the containsAlias check finds on the next call.
        generator.init(new KeyGenParameterSpec.Builder(SECRET_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /**
     * Parses the account JSON written by setUser. With nothing stored the string is null and Gson
     * returns null, so callers get null rather than an empty account.
     */
    public CreateAccount getCreateAccount(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString(Constants.CREATE_USER_TAG, null);
        Type type = new TypeToken<CreateAccount>() {
        }.getType();
        CreateAccount createAccount = gson.fromJson(json, type);
        return createAccount;
    }

    /**
     * Serializes the whole account under CREATE_USER_TAG, the key getCreateAccount reads. A null
     * value is written as the JSON text "null", which reads back as null.
     */
    public void setUser(Context mContext, CreateAccount value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString(Constants.CREATE_USER_TAG, json);
        editor.apply();
    }

    /**
     * Login flag read by getIsLogedin, which returns false until this has stored true.
     */
    public void setIsLogedin(Context mContext, boolean value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putBoolean(Constants.IS_LOGEDIN, value);
        editor.apply();

    }

    /**
     * Email text read by getRememberEmail. An unset key reads back as an empty string, not null.
     */
    public void setRememberEmail(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString(Constants.REMEMBER_EMAIL, value);
        editor.apply();

    }

    /**
     * Returns false until setIsFromNotification has stored true.
     */
    public boolean getIsFromNotification(Context mContext) {
        boolean Logedin;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Logedin = prefs.getBoolean(Constants.IS_FROM_NOTIFICATION, false);
        return Logedin;

    }

    public void setIsFromNotification(Context mContext, boolean value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putBoolean(Constants.IS_FROM_NOTIFICATION, value);
        editor.apply();

    }

    /**
     * Returns the raw notification JSON without parsing it. An empty string means nothing was
     * stored.
     */
    public String getNotificationJsonString(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString(Constants.NOTIFICATION_JSON, "");
        return value;

    }

    public void setNotificationJsonString(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString(Constants.NOTIFICATION_JSON, value);
        editor.apply();

    }

    /**
     * Takes an Activity rather than any Context, unlike setRememberEmail, and returns an empty
     * string when no address was remembered.
     */
    public String getRememberEmail(Activity mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString(Constants.REMEMBER_EMAIL, "");
        return value;

    }

    /**
     * Takes an Activity, unlike setIsLogedin. Defaults to false.
     */
    public boolean getIsLogedin(Activity mContext) {
        boolean Logedin;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Logedin = prefs.getBoolean(Constants.IS_LOGEDIN, false);
        return Logedin;

    }


    /**
     * The request is turned into JSON first and then sealed, so the stored text has the form
     * "iv:ciphertext" rather than readable JSON. getUsernameAndPasswordLOGIN reverses both steps
     * in the opposite order.
     */
    public void setUsernameAndPasswordLOGIN(Context mContext, ReqCustomerToken value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString(Constants.LOGIN_USERNAME_PASSWORD, seal(json));
        editor.apply();
    }

    /**
     * Writes the Gson JSON directly. getUsernameAndPasswordLoginSocial parses the same text, so
     * any change to the stored format must change both methods together.
     */
    public void setUsernameAndPasswordLoginSocial(Context mContext, ReqSocialLogin value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString(Constants.LOGIN_USERNAME_PASSWORD_SOCIAL, json);
        editor.apply();
    }

    /**
     * Never returns null. A missing, unreadable or null-parsing entry gives the empty-credential
     * object built below.
     */
    public ReqCustomerToken getUsernameAndPasswordLOGIN(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        //default value
        ReqCustomerToken tmp = new ReqCustomerToken();
        tmp.setCustomer("");
        tmp.setPassword("");
        // The null fallback makes an undecryptable entry behave like an absent one: fromJson(null)
        // returns null, which selects tmp on the next step.
        String json = unseal(prefs.getString(Constants.LOGIN_USERNAME_PASSWORD, null), null);
        Type type = new TypeToken<ReqCustomerToken>() {
        }.getType();
        // fromJson runs twice on the same text, once for the null test and once for the result.
        // Both calls see the same input, so they agree.
        ReqCustomerToken customers = gson.fromJson(json, type) != null ? gson.fromJson(json, type) : tmp;
        return customers;
    }

    /**
     * Unlike the non-social getter there is no default object, so with nothing stored this returns
     * null.
     */
    public ReqSocialLogin getUsernameAndPasswordLoginSocial(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString(Constants.LOGIN_USERNAME_PASSWORD_SOCIAL, null);
        Type type = new TypeToken<ReqSocialLogin>() {
        }.getType();
        ReqSocialLogin customers = gson.fromJson(json, type);
        return customers;
    }

    /**
     * Social-login flag. Defaults to false until setIsFromSocial stores true.
     */
    public boolean getIsFromSocial(Context mContext) {
        boolean Logedin;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Logedin = prefs.getBoolean(Constants.IS_SOCIAL_LOGEDIN, false);
        return Logedin;
    }

    public void setIsFromSocial(Context mContext, boolean value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putBoolean(Constants.IS_SOCIAL_LOGEDIN, value);
        editor.apply();
    }


    /**
     * Reads the literal key "setToken", the same key setToken writes. An empty string means no
     * token has been stored.
     */
    public String getToken(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("setToken", "");
        return value;

    }

    public void setToken(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("setToken", value);
        editor.apply();

    }

    /**
     * Delivery option text under a literal key. An empty string means none was chosen.
     */
    public String getSelectedOptionForDelivery(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("SELECTED_OPTION_FOR_DELIVERY", "");
        return value;

    }

    public void setSelectedOptionForDelivery(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("SELECTED_OPTION_FOR_DELIVERY", value);
        editor.apply();

    }


    /**
     * Pick-up address text. Defaults to an empty string.
     */
    public String getPickUpAddress(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("PICK_UP_ADDRESS", "");
        return value;

    }

    public void setPickUpAddress(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("PICK_UP_ADDRESS", value);
        editor.apply();

    }



    /**
     * Price kept as text. It defaults to "0", so an unset price still parses as the number zero.
     */
    public String getGrandPrice(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("GrandPrice", "0");
        return value;

    }

    public void setGrandPrice(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("GrandPrice", value);
        editor.apply();

    }


    /**
     * Stored under "website_id", the key getWebsiteID reads. The two method names differ only in
     * letter case.
     */
    public void setWebsiteId(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("website_id", value);
        editor.apply();
    }

    /**
     * Defaults to "0" when setWebsiteId was never called.
     */
    public String getWebsiteID(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("website_id", "0");
        return value;
    }


    /**
     * Stored under "slider_id". getSliderID defaults to "0".
     */
    public void setSliderId(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("slider_id", value);
        editor.apply();
    }

    public String getSliderID(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("slider_id", "0");
        return value;
    }


    /**
     * Writes the profile as JSON under "PROFILE_DATA", replacing any earlier profile.
     */
    public void setProfileInfo(Context mContext, ProfileInfo value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString("PROFILE_DATA", json);
        editor.apply();
    }

    /**
     * The default is an empty string, which Gson parses to null, so an unset profile reads as
     * null.
     */
    public ProfileInfo getProfileInfo(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString("PROFILE_DATA", "");
        Type type = new TypeToken<ProfileInfo>() {
        }.getType();
        ProfileInfo profileInfo = gson.fromJson(json, type);

        return profileInfo;

    }

    /**
     * Replaces the whole stored cart with this list on every call. Nothing is merged.
     */
    public void setCartData(Context mContext, ArrayList<Cart> cartArrayList) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(cartArrayList);
        editor.putString("CART_DATA", json);
        editor.apply();
    }

    /**
     * Defaults to "[]", so with no cart stored this returns an empty list rather than null. A cart
     * stored by setCartData(null) is the text "null" and still reads back as null.
     */
    public ArrayList<Cart> getCartData(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString("CART_DATA", "[]");
        Type type = new TypeToken<ArrayList<Cart>>() {
        }.getType();
        ArrayList<Cart> cartArrayList = gson.fromJson(json, type);

        return cartArrayList;

    }


    /**
     * Appends one address to the stored list and rewrites the whole list. For example, stored [A]
     * plus B gives [A, B], while passing A again leaves [A] when contains finds an equal entry.
     */
    public void setAddressPutProfile(Context mContext, ReqAddressPutProfile reqAddressPutProfile) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        // This runs after edit(). getAddressPutProfile reassigns prefs but not editor, so the
        // editor taken above is still the one that is applied.
        ArrayList<ReqAddressPutProfile> reqAddressPutProfiles = getAddressPutProfile(mContext);
        // contains relies on ReqAddressPutProfile.equals, so what counts as a duplicate is decided
        // by that class.
        if (!reqAddressPutProfiles.contains(reqAddressPutProfile))
            reqAddressPutProfiles.add(reqAddressPutProfile);
        Gson gson = new Gson();
        String json = gson.toJson(reqAddressPutProfiles);
        editor.putString("REQ_ADDRESS_GETTER", json);
        editor.apply();
    }

    public ArrayList<ReqAddressPutProfile> getAddressPutProfile(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        // The "[]" default gives an empty list rather than null, which lets setAddressPutProfile
        // add the first address without a null check.
        String json = prefs.getString("REQ_ADDRESS_GETTER", "[]");
        Type type = new TypeToken<ArrayList<ReqAddressPutProfile>>() {
        }.getType();
        ArrayList<ReqAddressPutProfile> reqAddressPutProfiles = gson.fromJson(json, type);

        return reqAddressPutProfiles;

    }

    /**
     * Country phone abbreviations as JSON under "COUNTRY_PHONE_ABREVIATION".
     */
    public void setCountryAbreviationResponse(Context mContext, ClsCountryAbreviationResponse clsCountryAbreviationResponse) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(clsCountryAbreviationResponse);
        editor.putString("COUNTRY_PHONE_ABREVIATION", json);
        editor.apply();
    }

    /**
     * An empty default parses to null, so callers must handle a missing response.
     */
    public ClsCountryAbreviationResponse getCountryAbreviationResponse(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString("COUNTRY_PHONE_ABREVIATION", "");
        Type type = new TypeToken<ClsCountryAbreviationResponse>() {
        }.getType();
        ClsCountryAbreviationResponse clsCountryAbreviationResponse = gson.fromJson(json, type);

        return clsCountryAbreviationResponse;

    }

    /**
     * Whole shipping request as JSON. Each call overwrites the previous one.
     */
    public void setShippingInfoRequest(Context mContext, ShippingInformationRequest reqShippingInfo) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(reqShippingInfo);
        editor.putString("SHIPPING_INFO_REQUEST", json);
        editor.apply();
    }

    /**
     * Returns null when nothing was stored, because the empty default parses to null.
     */
    public ShippingInformationRequest getShippingInfoRequest(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString("SHIPPING_INFO_REQUEST", "");
        Type type = new TypeToken<ShippingInformationRequest>() {
        }.getType();
        ShippingInformationRequest reqShipping = gson.fromJson(json, type);
        return reqShipping;
    }

    /**
     * Shipping response as JSON under its own key, separate from the request.
     */
    public void setShippingInfoResponse(Context mContext, ShippingInformationResponse shippingInformationResponse) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(shippingInformationResponse);
        editor.putString("SHIPPING_INFO_RESPONSE", json);
        editor.apply();
    }

    /**
     * Returns null when unset, for the same empty-default reason as getShippingInfoRequest.
     */
    public ShippingInformationResponse getShippingInfoResponse(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString("SHIPPING_INFO_RESPONSE", "");
        Type type = new TypeToken<ShippingInformationResponse>() {
        }.getType();
        ShippingInformationResponse shippingResponse = gson.fromJson(json, type);
        return shippingResponse;
    }

    /**
     * Both coordinates live in one comma-joined string under "LONG_AND_LAT". The "0,0" default
     * keeps the two-part shape, so splitting it on "," gives two parts even when nothing is
     * stored.
     */
    public String getLatAndLong(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("LONG_AND_LAT", "0,0");
        return value;

    }

    /**
     * The string is stored exactly as passed. No check is made that it has the comma-joined form
     * the getter's default uses.
     */
    public void setLatAndLong(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("LONG_AND_LAT", value);
        editor.apply();

    }
    /**
     * Store phone text. Defaults to an empty string.
     */
    public String getStorePhone(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("STORE_PHONE", "");
        return value;

    }

    public void setStorePhone(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("STORE_PHONE", value);
        editor.apply();

    }


    /**
     * Delivery address text. Defaults to an empty string.
     */
    public String getDeliveryAddress(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("DELIVERY_ADDRESS", "");
        return value;

    }

    public void setDeliveryAddress(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("DELIVERY_ADDRESS", value);
        editor.apply();

    }

    /**
     * An unset position reads as 0.
     */
    public int getDeliveryAddressPosition(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        int value = prefs.getInt("DELIVERY_ADDRESS_POSITION", 0);
        return value;

    }

    public void setDeliveryAddressPosition(Context mContext,int value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putInt("DELIVERY_ADDRESS_POSITION", value);
        editor.apply();

    }



    /**
     * Toggles the app language rather than changing a password. A stored language containing
     * Constants.AR switches to Constants.EN, and anything else switches to Constants.AR. The app
     * then restarts at SplashActivity.
     */
    public void changePassword(MainActivity mainActivity) {

        String language;
        if (new PrefManager().getAppLanguage(mainActivity).contains(Constants.AR))
            language = Constants.EN;
        else
            language = Constants.AR;
        // Saved before the restart. apply updates the in-memory preferences immediately, so the
        // restarted flow reads the new language even if the disk write is still pending.
        new PrefManager().setAppLanguage(mainActivity, language);
        Log.d("changeLanguage: ", language);
        // Setting both the default Locale and the base context's resource configuration makes
        // resource lookups through that context use the new language.
        final Locale locale = new Locale(language);
        Locale.setDefault(locale);
        final Configuration config = new Configuration();
        config.locale = locale;
        mainActivity.getBaseContext().getResources().updateConfiguration(config,
                mainActivity.getBaseContext().getResources().getDisplayMetrics());

        // CLEAR_TOP together with finish() leaves the splash screen as the entry point and removes
        // this MainActivity, so screens are rebuilt under the new locale.
        Intent intent = new Intent(mainActivity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainActivity.startActivity(intent);
        mainActivity.finish();
    }

    /**
     * Defaults to Constants.EN when no language was ever saved.
     */
    public String getAppLanguage(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString(Constants.APP_LANGUAGE, Constants.EN);
        return value;
    }

    public void setAppLanguage(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString(Constants.APP_LANGUAGE, value);
        editor.apply();

    }

    /**
     * Defaults to the device language code from Locale.getDefault(), such as "en", when
     * setCountryNameAndID was never called.
     */
    public String getCountryName(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString(Constants.COUNTRY_NAME, Locale.getDefault().getLanguage());
        return value;
    }

    /**
     * Defaults to "JO" when no country was saved.
     */
    public String getCountryID(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString(Constants.COUNTRY_ID, "JO");

        return value;
    }
    /**
     * Like getCountryName, this falls back to the device language code, not a country code.
     */
    public String getCountryCode(Context mContext) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString(Constants.COUNTRY_CODE, Locale.getDefault().getLanguage());
        return value;
    }
    /**
     * Name and ID go through one editor and one apply, so they are written together.
     */
    public void setCountryNameAndID(Context mContext, String name, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString(Constants.COUNTRY_NAME, name);
        editor.putString(Constants.COUNTRY_ID, value);
        editor.apply();

    }

    public void setCountryCode(Context mContext, String value) {
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString(Constants.COUNTRY_CODE, value);
        editor.apply();

    }

    /**
     * A null context is ignored. Unlike the getter, this accepts any Context.
     */
    public void setOneSlotResponse(Context mContext, OneShotModel oneShopInfo) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(oneShopInfo);
        editor.putString("ONE_SLOT_DATA", json);

        editor.apply();
    }

    /**
     * mContext must be an Activity, because the cast throws ClassCastException for any other
     * Context. A finishing Activity gets null.
     */
    public OneShotModel getOneSlotResponse(Context mContext) {
        if (mContext == null) return null;
        if (((Activity) mContext).isFinishing()) {
            return null;
        } else {
            try {
                prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                Gson gson = new Gson();
                // The "[]" default is a JSON array, which Gson cannot parse into a OneShotModel
                // object. With nothing stored the parse throws, and the catch returns an empty
                // OneShotModel instead of null.
                String json = prefs.getString("ONE_SLOT_DATA", "[]");
                Type type = new TypeToken<OneShotModel>() {
                }.getType();
                OneShotModel profileInfo = gson.fromJson(json, type);

                return profileInfo;
            } catch (Exception e) {
                return new OneShotModel();
            }
        }

    }


    /**
     * Quote id under "quoteid". The getter needs an Activity and defaults to "0".
     */
    public void setQuoteIdForAccess(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("quoteid", value);
        editor.apply();

    }

    public String getQuoteIdForAccess(Activity mContext) {
        if (mContext == null) return null;

        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("quoteid", "0");
        return value;

    }

    /**
     * Selected slot text. The getter needs an Activity and defaults to an empty string.
     */
    public void setSelectedSlot(Context mContext, String value) {
        if (mContext == null) return;

        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("selectedSlot", value);
        editor.apply();

    }

    public String getSelectedSlot(Activity mContext) {
        if (mContext == null) return null;

        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("selectedSlot", "");
        return value;

    }

    /**
     * Replaces the stored country list as one JSON array.
     */
    public void setCountryListResponse(Context mContext, ArrayList<ClsCountry> clsCountryArrayList) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(clsCountryArrayList);
        editor.putString("COUNTRY_LIST", json);
        editor.apply();
    }

    /**
     * The empty default parses to null, unlike getCartData's "[]", so an unset list reads as null.
     */
    public ArrayList<ClsCountry> getCountryListResponse(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString("COUNTRY_LIST", "");
        Type type = new TypeToken<ArrayList<ClsCountry>>() {
        }.getType();
        ArrayList<ClsCountry> clsCountryArrayList = gson.fromJson(json, type);
        return clsCountryArrayList;

    }

    /**
     * Returns null for a null context and an empty string when nothing is stored.
     */
    public String getPrivacyUrl(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("privacy_url", "");
        return value;

    }

    public void setPrivacyUrl(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("privacy_url", value);
        editor.apply();

    }

    /**
     * Needs an Activity because of the cast. While that Activity is finishing, the write is
     * skipped and the slider data is not saved.
     */
    public void setSliderResponse(Context mContext, SliderInfo sliderInfo) {

        if (mContext == null) return;
        if (((Activity) mContext).isFinishing()) {
            return;
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            editor = prefs.edit();
            Gson gson = new Gson();
            String json = gson.toJson(sliderInfo);
            editor.putString("SLIDER_DATA", json);

            editor.apply();
        }
    }

    /**
     * Has the same Activity requirement as setSliderResponse. The empty default parses to null.
     */
    public SliderInfo getSliderResponse(Context mContext) {

        if (mContext == null) return null;
        if (((Activity) mContext).isFinishing()) {
            return null;
        } else {

            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            Gson gson = new Gson();
            String json = prefs.getString("SLIDER_DATA", "");
            Type type = new TypeToken<SliderInfo>() {
            }.getType();
            SliderInfo profileInfo = gson.fromJson(json, type);

            return profileInfo;
        }
    }

    /**
     * Currency response as JSON under Constants.GET_CURRENCY.
     */
    public void setCurrency(Context mContext, CurrencyResponse currency) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(currency);
        editor.putString(Constants.GET_CURRENCY, json);
        editor.apply();
    }

    /**
     * Returns null for a null context and for an unset key.
     */
    public CurrencyResponse getCurrency(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString(Constants.GET_CURRENCY, "");
        Type type = new TypeToken<CurrencyResponse>() {
        }.getType();
        CurrencyResponse currency = gson.fromJson(json, type);
        return currency;
    }

    /**
     * Exchange rate as JSON under its own constant key, separate from the currency response.
     */
    public void setCurrencyExchangeRate(Context mContext, ExchangeRate currency) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(currency);
        editor.putString(Constants.GET_CURRENCY_EXCHANGERATE, json);
        editor.apply();
    }

    /**
     * Returns null when unset, because the empty default parses to null.
     */
    public ExchangeRate getCurrencyExchangeRate(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString(Constants.GET_CURRENCY_EXCHANGERATE, "");
        Type type = new TypeToken<ExchangeRate>() {
        }.getType();
        ExchangeRate exchangeRate = gson.fromJson(json, type);
        return exchangeRate;
    }

    /**
     * Uses the literal key "status". The getter needs an Activity and defaults to an empty string.
     */
    public void setInstallNotificationDataSaveStatus(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("status", value);
        editor.apply();
    }

    public String getInstallNotificationDataSaveStatus(Activity mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("status", "");
        return value;
    }

    /**
     * Uses "loginstatus". Its getter defaults to "0", not to the empty string used by the install
     * status.
     */
    public void setLoginNotificationDataSaveStatus(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("loginstatus", value);
        editor.apply();
    }

    public String getLoginNotificationDataSaveStatus(Activity mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("loginstatus", "0");
        return value;
    }

    /**
     * Full customer object as JSON under "customerFullInfo".
     */
    public void setCustomerFullInfo(Context mContext, Customer customer) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(customer);
        editor.putString("customerFullInfo", json);
        editor.apply();
    }

    public Customer getCustomerFullInfo(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        Gson gson = new Gson();
        // As in getOneSlotResponse, the "[]" default cannot parse into a Customer. An unset entry
        // throws inside the try and comes back as an empty Customer rather than null.
        String json = prefs.getString("customerFullInfo", "[]");
        Type type = new TypeToken<Customer>() {
        }.getType();
        try {
            Customer customer = gson.fromJson(json, type);
            return customer;
        } catch (Exception e) {
            return new Customer();
        }

    }

    public void setCustomerMobileNumber(Context mContext, String value) {
        if (mContext == null) return;

        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("mobileNumber", value);
        editor.apply();
    }

    public String getCustomerMobileNumber(Context mContext) {
        if (mContext == null) return null;

        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("mobileNumber", "");
        return value;
    }

    /**
     * Needs an Activity, and skips the write while it is finishing.
     */
    public void setRewardsPoints(Context mContext, RewardResponse rewardResponse) {
        if (mContext == null) return;
        if (((Activity) mContext).isFinishing()) {
            return;
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            editor = prefs.edit();
            Gson gson = new Gson();
            String json = gson.toJson(rewardResponse);
            editor.putString("reward_response", json);
            editor.apply();
        }
    }

    /**
     * Needs an Activity and returns null while it is finishing. Otherwise it never returns null.
     */
    public RewardResponse getRewardsPoints(Context mContext) {
        if (mContext == null) return null;
        if (((Activity) mContext).isFinishing()) {
            return null;
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            RewardResponse tmp = new RewardResponse();
            Gson gson = new Gson();
            String json = prefs.getString("reward_response", null);
            Type type = new TypeToken<RewardResponse>() {
            }.getType();
            // The null default makes fromJson return null for an unset key, so tmp, a new
            // RewardResponse, is returned instead.
            RewardResponse asharqCustomer = gson.fromJson(json, type) != null ? gson.fromJson(json, type) : tmp;
            return asharqCustomer;
        }
    }

    /**
     * Pick-up id text. Its getter needs an Activity and defaults to an empty string.
     */
    public void setPickupId(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("PickupId", value);
        editor.apply();
    }

    public String getPickupId(Activity mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("PickupId", "");
        return value;
    }

    /**
     * Latitude kept as text under "picklat", separate from the combined "LONG_AND_LAT" value.
     */
    public void setPickLat(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("picklat", value);
        editor.apply();
    }

    public String getPicklat(Activity mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("picklat", "");
        return value;
    }

    /**
     * Longitude kept as text under "picklong". Its getter needs an Activity and defaults to an
     * empty string.
     */
    public void setPickLong(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("picklong", value);
        editor.apply();
    }

    public String getPicklong(Activity mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String value = prefs.getString("picklong", "");
        return value;
    }


    /**
     * Needs an Activity, and drops the write while it is finishing.
     */
    public void setOpeningHours(Context mContext, Openinghours openinghours) {
        if (mContext == null) return;
        if (((Activity) mContext).isFinishing()) {
            return;
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            editor = prefs.edit();
            Gson gson = new Gson();
            String json = gson.toJson(openinghours);
            editor.putString("opening_hours", json);
            editor.apply();
        }
    }

    /**
     * As in getRewardsPoints, an unset key yields a new Openinghours rather than null, except for
     * a null or finishing Activity.
     */
    public Openinghours getOpeningHours(Context mContext) {
        if (mContext == null) return null;
        if (((Activity) mContext).isFinishing()) {
            return null;
        } else {

            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            Openinghours tmp = new Openinghours();
            Gson gson = new Gson();
            String json = prefs.getString("opening_hours", null);
            Type type = new TypeToken<Openinghours>() {
            }.getType();
            Openinghours openinghours = gson.fromJson(json, type) != null ? gson.fromJson(json, type) : tmp;
            return openinghours;
        }
    }

    /**
     * Category list as one JSON array under "ALL_CATEGORIES".
     */
    public void setAllCategoriesResponse(Context mContext, ArrayList<CategoryList> categoryList) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(categoryList);
        editor.putString("ALL_CATEGORIES", json);
        editor.apply();
    }

    /**
     * The empty default parses to null, so an unset category list reads as null.
     */
    public ArrayList<CategoryList> getAllCategoriesResponse(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString("ALL_CATEGORIES", "");
        Type type = new TypeToken<ArrayList<CategoryList>>() {
        }.getType();
        ArrayList<CategoryList> categoryList = gson.fromJson(json, type);
        return categoryList;

    }


    /**
     * Totals response as JSON under "TOTALS_DATA".
     */
    public void setTotalsData(Context mContext, GetTotalsResponse getTotalsResponse) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(getTotalsResponse);
        editor.putString("TOTALS_DATA", json);
        editor.apply();
    }

    /**
     * Returns null for a null context or an unset key.
     */
    public GetTotalsResponse getTotalsData(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = prefs.getString("TOTALS_DATA", "");
        Type type = new TypeToken<GetTotalsResponse>() {
        }.getType();
        GetTotalsResponse getTotalsResponse = gson.fromJson(json, type);

        return getTotalsResponse;

    }


    /**
     * Needs an Activity and skips the write while it is finishing. getGrandPriceWithoutCurrency
     * has no such check and defaults to "0".
     */
    public void setGrandPriceWithoutCurrency(Context mContext, String value) {
        if (mContext == null) return;
        if (((Activity) mContext).isFinishing()) {
            return;
        } else {

            prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            editor = prefs.edit();
            editor.putString("GrandPriceWC", value);
            editor.apply();
        }
    }


    /**
     * Passes "" as the fallback, so a missing, malformed or undecryptable value all read as an
     * empty string, and callers cannot tell these cases apart.
     */
    public String getpassword(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        String value = unseal(prefs.getString("setpassword", null), "");

        return value;
    }

    public void setpassword(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        // When sealing fails or value is null, the key is removed, and getpassword then returns an
        // empty string.
        editor.putString("setpassword", seal(value));
        editor.apply();

    }
    /**
     * Stored as given under the literal key "key". getDecreptedsecretKey returns the same text, or
     * an empty string when unset.
     */
    public void setDecreptedsecretKey(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("key", value);
        editor.apply();

    }
    public String getDecreptedsecretKey(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        String value = prefs.getString("key", "");
        return value;
    }


    /**
     * Reads "stripe_cus", the key setStripeCustomerId writes. The two method names differ, so
     * search by the key when tracing both.
     */
    public String getStringCustomerId(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        String value = prefs.getString("stripe_cus", "");
        return value;
    }

    public void setStripeCustomerId(Context mContext, String value) {
        if (mContext == null) return;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
        editor.putString("stripe_cus", value);
        editor.apply();

    }
    /**
     * Defaults to "0", matching getGrandPrice, when setGrandPriceWithoutCurrency skipped its write
     * or was never called.
     */
    public String getGrandPriceWithoutCurrency(Context mContext) {
        if (mContext == null) return null;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        String value = prefs.getString("GrandPriceWC", "0");
        return value;
    }

}
