/*
 * Lets the user pick a delivery location from a map centred on the device's position, a list of
 * the customer's saved addresses loaded from the server, and a button that turns the current
 * position into an address. onCreateView reads the city from the arguments, wires the views, then
 * starts the map and the profile request; the last two use the views and application object set up
 * first. The map callback asks for location permission, places a marker and reverse-geocodes into
 * mMyCurLocation. Sharing the location then matches that address to one of the city's regions and
 * passes it on to pricing and to the location label.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.Interface.CallBackWithInteger;
import ac.restaurants.aldayaa.Interface.UpdateLocationCallBack;
import ac.restaurants.aldayaa.model.request.ReqAddress;
import ac.restaurants.aldayaa.model.request.ReqRegion;
import ac.restaurants.aldayaa.model.response.Available_region;
import ac.restaurants.aldayaa.model.response.City;
import ac.restaurants.aldayaa.model.response.ProfileInfo;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.adapters.LocationsAdapter;
import ac.restaurants.aldayaa.ui.dialog.DialogLoading;
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.utility.Constants;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.GPSTracker;
import ac.restaurants.aldayaa.utility.GetGrandPriceHandler;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for both buttons, as the list adapter's integer callback, and as an
 * UpdateLocationCallBack whose own text update does nothing.
 */
public class ChooseLocationFragment extends Fragment implements CallBackWithInteger,
        View.OnClickListener, UpdateLocationCallBack {

    /**
     * Set in the getMapAsync callback and null before that callback runs.
     */
    private GoogleMap googleMap;
    /**
     * Last reverse-geocoded place for the device. getAddress replaces it on each call and sets it
     * to null when no place is found; getReqAddress reads it.
     */
    public Address mMyCurLocation;
    TextViewCustom mAddLocation;
    FloatingActionButton mFab;
    /**
     * City passed in the arguments under Constants.mCityObj; the current position is matched
     * against its region list.
     */
    City mCity;
    /**
     * Only read when the add-location button is clicked; its change listener does nothing.
     */
    CheckBox mShareCurLoc;
    /**
     * Created by the map callback once permission is held, or created on demand by
     * shareMyLocation.
     */
    GPSTracker gpsTracker;
    /**
     * refreshPosition sends the location label it builds to this object.
     */
    UpdateLocationCallBack mUpdateLocationCallBack = new CheckoutFragment();
    /**
     * Customer profile from the server; null until getCustomer succeeds, and the add-address
     * button checks for that.
     */
    ProfileInfo profileInfo;
    LocationsAdapter mAdapter;
    private View mView;
    RecyclerView mRecyclerView;
    MapView mMapView;
    MyApplication myApp;
    /**
     * Logs the result code and shows the request code in a short toast; nothing else acts on the
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult()", Integer.toString(resultCode));
        Toast.makeText(getActivity(), requestCode + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted permission goes back to the map, which would otherwise ask again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) handleMap();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.choose_location_fragment, container, false);
        // initControls needs mView, and handleMap and getCustomer use the map view and application
        // object that it sets, so this order matters.
        getArgs();
        initControls();
        handleMap();
        getCustomer();
        // MapView needs its lifecycle calls forwarded; this is the first, and onResume, onPause,
        // onLowMemory and onDestroy pass on the rest.
        mMapView.onCreate(savedInstanceState);
        return mView;
    }


    /**
     * Leaves mCity null when there are no arguments or no city in them. getReqAddress then fails
     * inside its try and returns null, so sharing the location shows the not-found warning.
     */
    private void getArgs() {
        if (getArguments() != null) {
            if (getArguments().getSerializable(Constants.mCityObj) != null) {
                mCity = (City) getArguments().getSerializable(Constants.mCityObj);
            }
        }
    }

    /**
     * Runs when the add button is clicked with the share box checked. It reads the tracker's
     * coordinates, geocodes them and builds the address; on success refreshPosition prices the
     * address and updates the label, with the flag true.
     */
    void shareMyLocation() {
        // The map's callback makes the tracker; without a map (no Play services) it is made here.
        if (gpsTracker == null) gpsTracker = new GPSTracker(getActivity());
        // getAddress leaves mMyCurLocation null when geocoding fails, and that makes getReqAddress
        // return null below.
        getAddress(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        ReqAddress address = getReqAddress();
        // No place found for the device, or no regions to match it with: there is no address.
        if (address == null) {
            new DialogWarning((AppCompatActivity) requireActivity(), getString(R.string.location_not_found)).show();
            return;
        }
        refreshPosition(address,true);
    }


    private void initControls() {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        myApp = ((MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext());
        mMapView = mView.findViewById(R.id.choose_location_mapView);
        mRecyclerView = mView.findViewById(R.id.choose_location_rv);
        mAddLocation = mView.findViewById(R.id.choose_loc_fragment_add_new_loc);
        mFab = mView.findViewById(R.id.choose_loc_fragment_add_loc);
        mShareCurLoc = (CheckBox) mView.findViewById(R.id.choose_location_share_cur_loc);
        mShareCurLoc.setOnCheckedChangeListener(((buttonView, isChecked) -> {
        }));
        // Both buttons share onClick, which tells them apart by view id.
        mFab.setOnClickListener(this);
        mAddLocation.setOnClickListener(this);
    }

    /**
     * Shows a loading dialog, then fetches the customer's profile using the user token and the app
     * language, and fills the address list from it; both callbacks close the dialog.
     */
    private void getCustomer() {
        DialogLoading mDialog = new DialogLoading(Objects.requireNonNull(getActivity()));
        mDialog.show();

        ApiInterface apiInterface = ApiClient.createService(ApiInterface.class,
                myApp.getUserToken());
        Call<ProfileInfo> call = apiInterface.GetCustomerInfo(new PrefManager().getAppLanguage(getActivity()));
        call.enqueue(new Callback<ProfileInfo>() {
            @Override
            public void onResponse(@NonNull Call<ProfileInfo> call, @NonNull Response<ProfileInfo> response) {
                Log.d("getCustomerId", "" + response.code());
                // A screen already left shows nothing.
                if (response.code() == 200) {
                    profileInfo = response.body();

                    if (profileInfo != null && isAdded()) {
                        setController(profileInfo);
                    }
                } else if (isAdded()) {
                    try {
                        // On a non-200 reply, the text of the error body is shown as the warning
                        // message.
                        new DialogWarning((AppCompatActivity) getActivity(), Objects.requireNonNull(response.errorBody())
                                .string()).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Dismissed after every response, whatever its code.
                mDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ProfileInfo> call, @NonNull Throwable t) {
                mDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Prices the address first, then sets the label. A city longer than 35 characters is shown
     * alone; otherwise the city and first street line are joined by a space, so city "Downtown" (8
     * chars) and street "Main St" give "Downtown Main St" inside location_with_value. The address
     * needs a non-null city and at least one street entry.
     */
    @Override
    public void refreshPosition(ReqAddress address,Boolean s) {
        getGrandPrice(address,s);
        if (address.getCity().length()>35){
            mUpdateLocationCallBack.setLocationText(getString(R.string.location_with_value,address.getCity()));

        }else {
            mUpdateLocationCallBack.setLocationText(getString(R.string.location_with_value,address.getCity()+" "+address.getStreet().get(0)));

        }
    }

    /**
     * Matches mMyCurLocation to the first region of mCity whose name occurs in the first address
     * line or equals the sub-locality. That region supplies the id and code, the city is the admin
     * area when present, and the street is the feature name. Example: with regions North and
     * Center and the line "12 Center Ave", Center is picked.
     */
    private ReqAddress getReqAddress() {
        try {
            ReqAddress address = new ReqAddress();
            for (Available_region region : mCity.getAvailable_regions()) {
                // Places without a feature name are never matched here, so they fall through to
                // the last-region default.
                if (mMyCurLocation.getFeatureName() != null) {
                    if (mMyCurLocation.getAddressLine(0).contains(region.getName())
                            || region.getName().equals(mMyCurLocation.getSubLocality())) {
                        address.setRegion_id(region.getId());
                        address.setCity(mMyCurLocation.getAdminArea() != null ? mMyCurLocation.getAdminArea() : region.getName());
                        ArrayList<String> street = new ArrayList<>();
                        street.add(mMyCurLocation.getFeatureName());
                        address.setStreet(street);
                        ReqRegion reqRegion = new ReqRegion();
                        reqRegion.setRegion_id(region.getId());
                        reqRegion.setRegion_code(region.getCode());
                        reqRegion.setRegion(region.getName());
                        address.setRegion(reqRegion);
                        return address;
                    }
                }
            }

            // With no match, the last region in the list is used, and the full first address line
            // serves as both street and region label. An empty region list makes get(-1) throw,
            // and the catch turns that into null.
            Available_region region = mCity.getAvailable_regions().get(mCity.getAvailable_regions().size() - 1);

            address.setRegion_id(region.getId());
            address.setCity(region.getName()); // default value
            ArrayList<String> street = new ArrayList<>();
            street.add(mMyCurLocation.getAddressLine(0));
            address.setStreet(street);
            ReqRegion reqRegion = new ReqRegion();
            reqRegion.setRegion_id(region.getId());
            reqRegion.setRegion_code(region.getCode());
            reqRegion.setRegion(mMyCurLocation.getAddressLine(0));
            address.setRegion(reqRegion);
            return address;

        } catch (Exception e) {
            // Any failure, including a null mMyCurLocation or mCity, ends in a null return, which
            // shareMyLocation reports as location not found.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Lists the profile's saved addresses, with this fragment as the adapter's
     * CallBackWithInteger.
     */
    private void setController(ProfileInfo profileInfo) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
         mAdapter = new LocationsAdapter((AppCompatActivity) Objects.requireNonNull(getActivity()), profileInfo.getAddresses(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Hands the first street line, the region label, the application object, the region request
     * and the flag to GetGrandPriceHandler; in the fallback case the region label is the whole
     * address line.
     */
    public void getGrandPrice(ReqAddress address, Boolean s) {
        new GetGrandPriceHandler().addShippingAddressToCartGetTotalGrandPrice((AppCompatActivity) requireActivity(),
                address.getStreet().get(0), address.getRegion().getRegion(), myApp,
                address.getRegion(),
                s);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Records this screen as the top fragment; onClick checks the same value before opening
        // the add-address screen.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setCurrentTopFragment("choose_location_fragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Initialises Maps, where a failure is only logged, then waits for the map to be ready.
     */
    private void handleMap() {
        try {
            MapsInitializer.initialize(Objects.requireNonNull(getActivity()).getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.getMapAsync(googleMap -> {
            this.googleMap = googleMap;
            // Without either fine or coarse location, only the fine permission is requested, with
            // code 101, and this run stops; onRequestPermissionsResult calls handleMap again on a
            // grant.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity()
                    , Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                return;
            }
            this.googleMap.setMyLocationEnabled(true);

            // Each run of this callback makes a new tracker, replacing any earlier one.
            gpsTracker = new GPSTracker(getActivity());
            if (gpsTracker.canGetLocation()) {
                // With a fix, the map marks the point, zooms to level 12 on it and geocodes it
                // into mMyCurLocation.
                LatLng latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                this.googleMap.addMarker(new MarkerOptions().position(latLng).title("My location"));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(12)
                        .build();
                this.googleMap.animateCamera(CameraUpdateFactory
                        .newCameraPosition(cameraPosition));

                getAddress(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            } else {
                // Nothing here redraws the map once the user answers the settings dialog.
                displayLocationSettingsRequest(getActivity());
            }
        });
    }

    /**
     * Reverse-geocodes into mMyCurLocation, asking for at most one result. An empty result list
     * makes get(0) throw, so "no place" and a geocoder error both end in the catch. The joined
     * string is used only for the log.
     */
    public void getAddress(double lat, double lng) {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());

        try {
            Address obj = (geocoder.getFromLocation(lat, lng, 1)).get(0);
            String add = obj.getAddressLine(0);
            add = add + "\n" + obj.getCountryName();
            add = add + "\n" + obj.getCountryCode();
            add = add + "\n" + obj.getAdminArea();
            add = add + "\n" + obj.getPostalCode();
            add = add + "\n" + obj.getSubAdminArea();
            add = add + "\n" + obj.getLocality();
            add = add + "\n" + obj.getSubThoroughfare();

            mMyCurLocation = obj;
            Log.v("IGA", "Address" + add);
        } catch (Exception e) {
            // A place that can't be found now is not the one found before.
            mMyCurLocation = null;
            e.printStackTrace();
        }
    }


    //Display dialog to enable location services
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        // Asks for high accuracy with a 10 s interval and a 5 s fastest interval, only so the
        // settings check knows what is needed; no location updates are requested here.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(result1 -> {
            // The client is needed only for this one check, so it is disconnected as soon as the
            // result arrives.
            googleApiClient.disconnect();
            final Status status = result1.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    // All location settings are satisfied.
                    // The client can initialize location requests here.
                    Log.i("tagtag", "All location settings are satisfied.");
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied.
                    // But could be fixed by showing the user a dialog.
                    Log.i("tagtag",
                            "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        status.startResolutionForResult(
                                getActivity(), 102);
                    } catch (IntentSender.SendIntentException e) {
                        Log.i("tagtag", "PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // Location settings are inadequate, and cannot be fixed here.
                    // Dialog not created.
                    Log.i("tagtag",
                            "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                    break;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_loc_fragment_add_new_loc:
                // With the box unchecked, the button only goes back to the previous screen.
                if (mShareCurLoc.isChecked()) {
                    shareMyLocation();
                } else {
                    Objects.requireNonNull(getActivity()).onBackPressed();
                }
                break;
            case R.id.choose_loc_fragment_add_loc:
               Bundle bundle = new Bundle();
                // Until the customer's addresses have loaded there is no list to add to.
                if (profileInfo == null) break;
                bundle.putSerializable("PROFILE_INFO",profileInfo.getAddresses());
                // The top-fragment check stops a second add-address screen from opening over the
                // first; the saved addresses travel under the PROFILE_INFO key.
                if (getActivity()!=null && !((MainActivity) getActivity()).getCurrentTopFragment().equalsIgnoreCase("add_address_fragment")) {
                    new FragmentHelper().fragmentReplacerWithBundle(
                            getActivity(), new AddAddressFragment(),bundle, "add_address_fragment");
                }
                break;
        }

    }

    /**
     * The fragment ignores label updates sent to itself; refreshPosition sends them to
     * mUpdateLocationCallBack instead.
     */
    @Override
    public void setLocationText(String s) {

    }
}
