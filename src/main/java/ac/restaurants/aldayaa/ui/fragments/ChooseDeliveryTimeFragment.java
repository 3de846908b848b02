/*
 * Lets the user pick a delivery date within the next seven days and an hour slot from the store's
 * opening hours, and sends the choice to the checkout screen as it changes. The date spinner is
 * filled on creation; each date selection fetches opening hours, whose first entry bounds the time
 * list built by getTimesBetween, and each time selection formats "date @ time" into the checkout
 * title and MyHelper. Today's list starts at the later of the current hour and the opening hour,
 * and a store closed or about to close shows a warning and resets the checkout time to its prompt.
 * Save only goes back, since choices are already pushed.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.Interface.UpdateDeliveryTimeCallBack;
import ac.restaurants.aldayaa.model.response.OpenHour;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.ui.dialog.DialogWarning;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TimeIntervalHelper;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseDeliveryTimeFragment extends Fragment implements View.OnClickListener {
    View mView;
    Spinner mDateSpinner, mTimeSpinner;

    /**
     * Locale.US keeps the digits ASCII, so formatted dates parse back and compare as equal
     * strings.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    TextViewCustom mSave;
    String selectedDate;
    MyApplication mMyApplication;
    /**
     * A fresh CheckoutFragment not attached to any screen here; its setText writes to
     * CheckoutFragment's static views, which is how the choice reaches the checkout screen on
     * display.
     */
    UpdateDeliveryTimeCallBack mDeliveryTimeCallBack = new CheckoutFragment();
    /**
     * Replaced with each opening-hours reply; the time listener reads it by position.
     */
    ArrayList<String> listTime = new ArrayList<>();

    public ChooseDeliveryTimeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_delivery_time, container, false);
        initView();
        try {
            mMyApplication = (MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext();
            // Today through today plus a week.
            fillSpinnerDate(getCurrentDate(false), getCurrentDate(true));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mView;
    }

    private void initView() {
        mDateSpinner = mView.findViewById(R.id.fragment_delivery_date_spinner);
        mTimeSpinner = mView.findViewById(R.id.fragment_delivery_time_spinner);
        mSave = mView.findViewById(R.id.fragment_delivery_save_date);
        mSave.setOnClickListener(this);
    }

    private void fillSpinnerDate(String startDate, String endDate) throws ParseException {
        ArrayList<String> listDate = getDatesBetween(startDate, endDate);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                android.R.layout.simple_spinner_item, listDate);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mDateSpinner.setAdapter(adapter);
        mDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

                // Each selection, including the first entry Android reports once the adapter is
                // set, triggers a fresh opening-hours request.
                selectedDate = listDate.get(position);
                getOpeningHoursFromAPI(selectedDate);
            }

            @Override
            public void onNothingSelected(AdapterView parent) {

            }
        });
    }

    /**
     * With plusWeek true returns the date seven days on, otherwise today, both as yyyy-MM-dd.
     */
    public String getCurrentDate(boolean plusWeek) {
        Date date = Calendar.getInstance().getTime();
        String currentDate;
        if (plusWeek) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            // Add one week to the current week
            c.add(Calendar.WEEK_OF_YEAR, 1);
            currentDate = sdf.format(c.getTime());
        } else {
            currentDate = sdf.format(date);
        }
        return currentDate;
    }

    /**
     * Start is included and end excluded, so a one-week span yields seven dates, today first. Both
     * parse to midnight, which keeps the count exact.
     */
    public ArrayList<String> getDatesBetween(String startDate, String endDate) throws ParseException {
        ArrayList<String> list = new ArrayList<>();

        Calendar start = new GregorianCalendar();
        start.setTime(sdf.parse(startDate));

        Calendar end = new GregorianCalendar();
        end.setTime(sdf.parse(endDate));

        while (start.before(end)) {
            list.add(convertMilliToDate(start.getTime().getTime()));
            start.add(Calendar.DATE, 1);
        }
        return list;
    }

    private void getOpeningHoursFromAPI(String date) {
        // Uses the admin token; the request carries only the language, not the date, and only the
        // first returned entry is used.
        ApiInterface apiInterface = ApiClient.createService(ApiInterface.class, mMyApplication.getAdminToken());
        Call<ArrayList<OpenHour>> getCallHours = apiInterface.getOpiningHours(new PrefManager().getAppLanguage(getActivity()));
        getCallHours.enqueue(new Callback<ArrayList<OpenHour>>() {
            @Override
            public void onResponse(Call<ArrayList<OpenHour>> call, retrofit2.Response<ArrayList<OpenHour>> response) {
                Log.d("no i jp", "" + response.code());
                ArrayList<OpenHour> listOfHours = response.body();
                // Hours arriving after the screen closed, or none at all, fill nothing.
                if (listOfHours != null && !listOfHours.isEmpty() && isAdded()) {
                    // Start is passed as a bare hour such as "14", while close and open keep the
                    // server's "HH:..." form.
                    fillSpinnerTime(date, String.valueOf(inCaseStoreNOtOpenYet(listOfHours.get(0).getOpen())), listOfHours.get(0).getClose(), listOfHours.get(0).getOpen());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OpenHour>> call, Throwable t) {

                Log.d("no i jp", "" + t.getMessage());
            }
        });
    }

    public String convertMilliToDate(long now) {
        Date date = new Date(now);
        return sdf.format(date);
    }

    private void fillSpinnerTime(String date, String start, String close, String open) {
        listTime = getTimesBetween(start, close, open);
        if (listTime != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                    android.R.layout.simple_spinner_item, listTime);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mTimeSpinner.setAdapter(adapter);
            mTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The data_time_vale string wraps text like "date @ slot"; the same string
                    // goes to the checkout title and to MyHelper.
                    String currentTimeValue = getString(R.string.data_time_vale, (date + " @ " + ChooseDeliveryTimeFragment.this.listTime.get(position)));
                    mDeliveryTimeCallBack.setText(currentTimeValue);
                    MyHelper.setDeliveryTime(currentTimeValue);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            mTimeSpinner.setAdapter(null);
        }

    }

    /**
     * Returns the later of the current hour and the opening hour: with open "10:00", at 8 o'clock
     * it returns 10, at 14 o'clock it returns 14. Minutes are ignored.
     */
    private int inCaseStoreNOtOpenYet(String open) {
        Calendar calendar = Calendar.getInstance();

        if ((calendar.get(Calendar.HOUR_OF_DAY) <= Integer.parseInt(open.split(":")[0]))) {
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(open.split(":")[0]));
        }
        return (calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * Maps Arabic-Indic digits and the Arabic decimal separator to ASCII, so "١٢" becomes "12".
     */
    String convertIndianToEnglish(String s) {
        s = s.replace("٠", "0");
        s = s.replace("١", "1");
        s = s.replace("٢", "2");
        s = s.replace("٣", "3");
        s = s.replace("٤", "4");
        s = s.replace("٥", "5");
        s = s.replace("٦", "6");
        s = s.replace("٧", "7");
        s = s.replace("٨", "8");
        s = s.replace("٩", "9");
        s = s.replace("٫", ".");
        return s;
    }

    /**
     * Only hours count; minutes in any argument are dropped.
     */
    private ArrayList<String> getTimesBetween(String start, String close, String open) {
        ArrayList<String> listOfTime = new ArrayList<>();
        int startHoursValue = Integer.parseInt(start.split(":")[0]);
        int openHoursValue = Integer.parseInt(open.split(":")[0]);
        int closeHoursValue = Integer.parseInt(close.split(":")[0]);

        // For today, if the store has not opened yet (start above the current hour) or closes
        // within an hour, it warns and returns early; otherwise it lists from the current hour.
        // With open 10 and close 22: at 8 o'clock start is 10 and close minus now is 14, so slots
        // from 10 are listed and the closed warning still shows; at 21 o'clock close minus now is
        // 1, so the list stays empty and the warning shows.
        if (getCurrentDate(false).equals(selectedDate)) {
            // Integer.parseInt(start) works because start is the bare hour from
            // inCaseStoreNOtOpenYet.
            if ((Integer.parseInt(start) > getCurrentTime()) || closeHoursValue - getCurrentTime() <= 1) {
                if (closeHoursValue - getCurrentTime() > 1 && getCurrentTime() != closeHoursValue) {
                    TimeIntervalHelper.generateTimeInterval(listOfTime, startHoursValue, false, closeHoursValue, true, true);
                }
                callIfStoreClosed();
                return listOfTime;
            }
            TimeIntervalHelper.generateTimeInterval(listOfTime, startHoursValue, false, closeHoursValue, true, false);
        } else {
            // Other dates list from the opening hour, ignoring the current time.
            TimeIntervalHelper.generateTimeInterval(listOfTime, openHoursValue, false, closeHoursValue, true, true);
        }


        return listOfTime;
    }

    int getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Putting the checkout time title back to the prompt makes CheckoutFragment's validate block
     * ordering until a time is chosen again.
     */
    private void callIfStoreClosed() {
        DialogWarning dialogWarning = new DialogWarning((AppCompatActivity) getActivity(), getString(R.string.store_closed));
        dialogWarning.show();
        mDeliveryTimeCallBack.setText(getString(R.string.please_select_time));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_delivery_save_date:
                // Nothing is saved here; each time selection has already updated checkout.
                requireActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        // Tells MainActivity this screen is on top, under the tag "choose_delivery_time_fragment".
        super.onResume();
        if (getActivity() != null)
            ((MainActivity) getActivity()).setCurrentTopFragment("choose_delivery_time_fragment");

    }


}
