/*
 * Screen for entering a new delivery address. On view creation it requests the regions for the
 * stored country and language and fills the area spinner with their names, in the same order as
 * the kept list, so a spinner position indexes a region. save checks the street, builds a
 * ReqAddress from the chosen region and three text fields, appends it to a copy of the argument's
 * address list, and posts the whole list. On success the returned profile is stored in
 * PrefManager. onResume reports the screen's tag to MainActivity, and onDestroyView drops the
 * binding so the late region callback can tell the view is gone.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.request.AddNewAddressRequest;
import ac.restaurants.aldayaa.model.request.ReqAddress;
import ac.restaurants.aldayaa.model.request.ReqRegion;
import ac.restaurants.aldayaa.model.response.Available_region;
import ac.restaurants.aldayaa.model.response.City;
import ac.restaurants.aldayaa.model.response.ProfileInfo;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.Utility;
import ac.restaurants.databinding.FragmentAddAddressBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new address: the area (a region of the country), street, building and a landmark. Save adds
 * it to the customer's addresses ("PROFILE_INFO") and goes back.
 */
public class AddAddressFragment extends Fragment {
    /**
     * Null from onDestroyView until the next onCreateView; the region callback checks it before
     * touching any view.
     */
    private FragmentAddAddressBinding binding;
    /**
     * Regions in server order. The spinner's names are built from this whole list in the same
     * order, so position p always maps to regions.get(p).
     */
    private final List<Available_region> regions = new ArrayList<>();
    /**
     * Application object, used for the user token and as the context for PrefManager reads and
     * writes.
     */
    private MyApplication myApp;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddAddressBinding.inflate(inflater, container, false);
        // Assumes the application class is MyApplication; any other class makes this cast throw
        // ClassCastException.
        myApp = (MyApplication) requireActivity().getApplicationContext();
        // Cancel goes back through the activity's back handling without sending anything.
        binding.fragmentAddAddressCancel.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.fragmentAddAddressSave.setOnClickListener(v -> save());
        // Regions load asynchronously; until they arrive the spinner is empty and save returns
        // early.
        ApiClient.createService(ApiInterface.class, myApp.getUserToken())
                .GetCityListByCountryId(new PrefManager().getAppLanguage(myApp), new PrefManager().getCountryID(myApp))
                .enqueue(new Callback<City>() {
                    @Override
                    public void onResponse(@NonNull Call<City> call, @NonNull Response<City> response) {
                        // Stops if the view was destroyed while waiting or if the body or its
                        // region list is missing; a non-2xx Retrofit response has a null body, so
                        // it also ends here.
                        if (binding == null || response.body() == null || response.body().getAvailable_regions() == null) {
                            return;
                        }
                        regions.addAll(response.body().getAvailable_regions());
                        List<String> names = new ArrayList<>();
                        for (Available_region region : regions) {
                            names.add(region.getName());
                        }
                        // Names are added in region order, so choosing the third name later gives
                        // position 2 and regions.get(2) in save.
                        binding.fragmentAddAddressArea.setAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, names));
                    }

                    @Override
                    public void onFailure(@NonNull Call<City> call, @NonNull Throwable t) {
                        // Failure is only logged, so the spinner stays empty and save does
                        // nothing.
                        Log.e("AddAddressFragment", "regions: " + t.getMessage());
                    }
                });
        return binding.getRoot();
    }

    /**
     * Runs on the save button: validates the input, builds the address, sends the full address
     * list and handles the reply.
     */
    private void save() {
        String street = binding.fragmentAddAddressStreet.getText().toString().trim();
        // A street that is empty after trimming marks the field and stops; building and landmark
        // may be left empty.
        if (TextUtils.isEmpty(street)) {
            binding.fragmentAddAddressStreet.setError(getString(R.string.err_mandatory_field));
            return;
        }
        // With no regions loaded there is no valid spinner selection, so the tap is silently
        // ignored.
        if (regions.isEmpty()) {
            return;
        }
        Available_region region = regions.get(binding.fragmentAddAddressArea.getSelectedItemPosition());
        // The region is written twice, as the nested ReqRegion and as the flat region_id, and its
        // name also serves as the city.
        ReqRegion reqRegion = new ReqRegion();
        reqRegion.setRegion_id(region.getId());
        reqRegion.setRegion_code(region.getCode());
        reqRegion.setRegion(region.getName());
        ReqAddress address = new ReqAddress();
        address.setRegion_id(region.getId());
        address.setRegion(reqRegion);
        address.setCity(region.getName());
        // Street lines go in a fixed order of street, building, landmark; for example, inputs
        // Main, blank and Park give three entries with an empty middle one.
        address.setStreet(new ArrayList<>(Arrays.asList(street,
                binding.fragmentAddAddressBuilding.getText().toString().trim(),
                binding.fragmentAddAddressNearBy.getText().toString().trim())));

        // Requires the fragment to have arguments; a missing PROFILE_INFO entry reads as null and
        // starts an empty list.
        @SuppressWarnings("unchecked")
        ArrayList<ReqAddress> addresses = (ArrayList<ReqAddress>) getArguments().getSerializable("PROFILE_INFO");
        ProfileInfo customer = new ProfileInfo();
        // Copies the list so the append does not change the list held in the arguments; for
        // example, two saved addresses become a three-entry list in the request.
        customer.setAddresses(addresses == null ? new ArrayList<>() : new ArrayList<>(addresses));
        customer.getAddresses().add(address);
        // The request carries every existing address plus the new one, not the new one alone.
        AddNewAddressRequest request = new AddNewAddressRequest();
        request.setCustomer(customer);

        // The progress indicator shown here is cancelled in both callbacks, before any result is
        // handled.
        Utility.showProgress(getActivity());
        ApiClient.createService(ApiInterface.class, myApp.getUserToken())
                .callAddNewAddress(new PrefManager().getAppLanguage(myApp), request)
                .enqueue(new Callback<ProfileInfo>() {
                    @Override
                    public void onResponse(@NonNull Call<ProfileInfo> call, @NonNull Response<ProfileInfo> response) {
                        Utility.cancelProgress();
                        // On success the returned profile replaces the stored one, then the screen
                        // goes back.
                        if (response.isSuccessful()) {
                            new PrefManager().setProfileInfo(myApp, response.body());
                            requireActivity().onBackPressed();
                        } else {
                            // On a non-2xx response Utility builds the message, and
                            // DialogWarning's default code means OK only closes the dialog and
                            // stays on this screen.
                            new DialogWarning((AppCompatActivity) requireActivity(), Utility.getErrorMessage(requireActivity(), response)).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProfileInfo> call, @NonNull Throwable t) {
                        Utility.cancelProgress();
                        // A network or conversion failure shows the exception message through
                        // Utility.alertDialog.
                        Utility.alertDialog(requireActivity(), t.getMessage(), false);
                    }
                });
    }

    /**
     * Reports this screen's tag to MainActivity each time it resumes; the cast requires
     * MainActivity as the host.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setCurrentTopFragment("add_address_fragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
