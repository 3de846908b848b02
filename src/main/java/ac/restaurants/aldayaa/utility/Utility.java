/*
 * Static helpers shared across an Android app: time-window checks, remaining-time text, JSON
 * lookup, image loading, a connectivity check, a single shared progress dialog, several warning
 * dialogs, currency conversion of prices and Base64 text conversion. The time helpers parse a
 * "yyyy-MM-dd HH:mm" start, add a duration read from a loose text format, and compare the result
 * with the current clock. The progress dialog lives in the static field dialog: showProgress
 * creates it, checkProgressOpen reads it and cancelProgress closes and clears it. Most warning
 * dialogs first call isNetworkAvailable and, when offline, show a toast and nointernetAlertDialog
 * instead of, or alongside, their own dialog. The price helpers read exchange-rate data from
 * PrefManager, and when no usable rate is stored they search the saved currency list for the
 * default display code and store the match.
 */
package ac.restaurants.aldayaa.utility;

import ac.restaurants.R;
import ac.restaurants.aldayaa.Interface.AlertDialogCallback;
import ac.restaurants.aldayaa.Interface.AlertDialogCallbackTwoButton;
import ac.restaurants.aldayaa.model.response.ClsErrorResponse;
import ac.restaurants.aldayaa.ui.fragments.HomeFragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Utility {

    /**
     * Log tag used only by logError, so every exception routed through logError shows up under
     * this one tag.
     */
    static String TAG_EXCEPTION = "MUSLES_KITCHEN_EXPECTION";
    /**
     * The one progress dialog shared by the whole app. It is set by showProgress and nulled by
     * cancelProgress. Because it is static it keeps a reference to the Context it was built with
     * until cancelProgress clears it.
     */
    public static ProgressDialog dialog;

    /**
     * Both bounds are inclusive: a currentDate equal to startDate or to endDate returns true. Any
     * null argument throws NullPointerException from Date.before or Date.after.
     */
    public static boolean ifExistInCurrentDateDelivery(Date startDate, Date endDate, Date currentDate)
    {
        return !currentDate.before(startDate) && !currentDate.after(endDate);
    }

    /**
     * Same inclusive test as ifExistInCurrentDateDelivery, but "now" is a fresh Date taken at call
     * time, so the answer depends on the device clock.
     */
    public static boolean ifExistInCurrentDate(Date startDate, Date endDate)
    {
        Date currentDate = new Date();
        return !currentDate.before(startDate) && !currentDate.after(endDate);
    }

    /**
     * Treats dateTime as the start of a window and start plus the parsed duration as its end. If
     * the current time lies strictly inside the window, it returns the minutes left as localized
     * text, otherwise "0". Malformed dateTime is caught as ParseException and also yields "0". A
     * duration that doesn't reduce to an integer throws NumberFormatException out of the method,
     * because only ParseException is caught.
     */
    public static String Timeleft(String dateTime, String duration, Context context) {

        try {
            // SimpleDateFormat runs before the Joda formatter, so malformed input usually fails
            // here with a ParseException and reaches the catch that returns "0".
            Date dd = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime);

            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
            DateTime x = formatter.parseDateTime(dateTime);
            x.withHourOfDay(dd.getHours());
            x.withMinuteOfHour(dd.getMinutes());

            dd = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime);
            DateTime start = formatter.parseDateTime(dateTime);
            start.withHourOfDay(dd.getHours());
            start.withMinuteOfHour(dd.getMinutes());

            DateTime x1;
            String minutes = "";
            // Two duration spellings are mapped to fixed minute counts: anything containing
            // "00.59" means 60 minutes and anything containing "02.00" means 120. If both appear,
            // 120 wins because it is assigned second.
            if (duration.contains("00.59")) {
                minutes = "60";
            }
            if (duration.contains("02.00")) {
                minutes = "120";
            }

            DateTime time2;
            // Example for the fallback branch: "00.45 minutes" loses "00." to become "45 minutes",
            // is lowercased, loses "minutes" to become "45 " and is trimmed to "45". That adds 45
            // minutes to start. Every other duration must reduce to a plain integer in the same
            // way.
            if (duration.contains("02.00") || duration.contains("00.59")) {
                time2 = start.plusMinutes(Integer.parseInt(minutes.toLowerCase().replace("minutes", "").replace("minutes", "").trim()));
            } else {
                time2 = start.plusMinutes(Integer.parseInt(duration.replace("00.", "").trim().toString().toLowerCase().replace("minutes", "").replace("minutes", "").trim()));
            }

            new Date().setTime(System.currentTimeMillis());

            // x1 below is the current moment: a Joda date-time for now, with hour and minute set
            // again from a Calendar read in the default time zone.
            LocalDateTime myDateTime = new LocalDateTime();
            final Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            x1 = myDateTime.toDateTime().withHourOfDay(hour).withMinuteOfHour(minute);


            // This formatter and the Log.e lines that follow only write diagnostics. They don't
            // affect the returned value.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("hh:00 a").withLocale(Locale.ENGLISH);

            Log.e("TAG", "print date x" + fmt.print(x1));
            Log.e("TAG", "print date ldt" + fmt.print(myDateTime));


            Log.e("TAG", "print date xx" + x1.toString());
            Log.e("TAG", "print date ldtldt" + myDateTime.toString());
            Log.e("TAG", "HH:MM" + x1.getHourOfDay() + x1.getMinuteOfHour() + "date" + x1.getDayOfMonth() + x1.getMonthOfYear() + x1.getYear());

            Log.e("TAG", "print date time1" + fmt.print(x));
            Log.e("TAG", "HH:MM" + x.getHourOfDay() + x.getMinuteOfHour() + "date" + x.getDayOfMonth() + x.getMonthOfYear() + x.getYear());
            Log.e("TAG", "print date time2" + fmt.print(time2));
            Log.e("TAG", "HH:MM" + time2.getHourOfDay() + time2.getMinuteOfHour() + "date" + time2.getDayOfMonth() + time2.getMonthOfYear() + time2.getYear());

            Log.e("TAG", "x.isAfter " + x1.isAfter(x.getMillis()) + " before " + x1.isBefore(time2.getMillis()));

            // Both comparisons are strict. Example: start 12:00 and duration "00.30" give a window
            // of 12:00 to 12:30, so 12:00 exactly or 12:30 exactly returns "0" and 12:10 returns
            // 20 minutes.
            if (x1.isAfter(x.getMillis()) && x1.isBefore(time2.getMillis())) {
                long millis = time2.getMillis() - x1.getMillis();
                long minutes2 = TimeUnit.MILLISECONDS.toMinutes(millis);
                String timeValue = String.valueOf(minutes2);
                // Above 60 minutes the text is split into whole hours and leftover minutes. For
                // example, 90 becomes "1" plus the hour string, then " 30" plus the minutes
                // string. Exactly 60 stays in the other branch as "60 " plus the minutes string.
                if (minutes2 > 60) {
                    long rem = minutes2 / 60;
                    long mins = minutes2 % 60;
                    timeValue = rem + context.getResources().getString(R.string.hour) + " " + mins +
                            context.getResources().getString(R.string.minutes);
                } else {
                    timeValue = timeValue + " " + context.getResources().getString(R.string.minutes);
                }
                return timeValue;
            } else
                return "0";

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "0";
    }

    /**
     * Applies the same window test as Timeleft, with the same duration parsing and strict bounds,
     * and returns only whether the current time falls inside the window. Malformed dateTime
     * returns false, while an unparsable duration throws NumberFormatException to the caller.
     */
    public static boolean ifExistInCurrentTime(String dateTime, String duration) {
        try {
            Date dd = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime);

            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
            DateTime x = formatter.parseDateTime(dateTime);
            x.withHourOfDay(dd.getHours());
            x.withMinuteOfHour(dd.getMinutes());

            dd = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime);
            DateTime start = formatter.parseDateTime(dateTime);
            start.withHourOfDay(dd.getHours());
            start.withMinuteOfHour(dd.getMinutes());

            DateTime x1;
            String minutes = "";
            // Same fixed mapping as in Timeleft: "00.59" means 60 minutes and "02.00" means 120,
            // with 120 winning if both appear.
            if (duration.contains("00.59")) {
                minutes = "60";
            }
            if (duration.contains("02.00")) {
                minutes = "120";
            }

            DateTime time2;
            if (duration.contains("02.00") || duration.contains("00.59")) {
                time2 = start.plusMinutes(Integer.parseInt(minutes.toLowerCase().replace("minutes", "").replace("minutes", "").trim()));
            } else {
                time2 = start.plusMinutes(Integer.parseInt(duration.replace("00.", "").trim().toString().toLowerCase().replace("minutes", "").replace("minutes", "").trim()));
            }


            LocalDateTime myDateTime = new LocalDateTime();


            final Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Get current date and time:

            x1 = myDateTime.toDateTime().withHourOfDay(hour).withMinuteOfHour(minute);

            DateTimeFormatter fmt = DateTimeFormat.forPattern("hh:00 a").withLocale(Locale.ENGLISH);
            Log.e("TAG", "print date x" + fmt.print(x1));
            Log.e("TAG", "print date ldt" + fmt.print(myDateTime));


            Log.e("TAG", "print date xx" + x1.toString());
            Log.e("TAG", "print date ldtldt" + myDateTime.toString());
            Log.e("TAG", "HH:MM" + x1.getHourOfDay() + x1.getMinuteOfHour() + "date" + x1.getDayOfMonth() + x1.getMonthOfYear() + x1.getYear());

            Log.e("TAG", "print date time1" + fmt.print(x));
            Log.e("TAG", "HH:MM" + x.getHourOfDay() + x.getMinuteOfHour() + "date" + x.getDayOfMonth() + x.getMonthOfYear() + x.getYear());
            Log.e("TAG", "print date time2" + fmt.print(time2));
            Log.e("TAG", "HH:MM" + time2.getHourOfDay() + time2.getMinuteOfHour() + "date" + time2.getDayOfMonth() + time2.getMonthOfYear() + time2.getYear());

            Log.e("TAG", "HH:MM" + x1.getHourOfDay() + x1.getMinuteOfHour() + "date" + x1.getDayOfMonth() + x1.getMonthOfYear() + x1.getYear());


            Log.e("TAG", "x.isAfter " + x1.isAfter(x.getMillis()) + " before " + x1.isBefore(time2.getMillis()));

            // True only when now is after the start and before start plus duration. For example, a
            // window of 12:00 to 13:00 with "00.59" gives false at exactly 12:00 and true at
            // 12:30.
            return x1.isAfter(x.getMillis()) && x1.isBefore(time2.getMillis());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the value for key as a string, or "" when the key is absent (optString's default) or
     * the text is not a JSON object. Parse failures are printed and swallowed rather than thrown.
     */
    public static String getValueFromKey(String jsonobject, String key) {
        JSONObject result = null;
        String value = "";
        try {
            result = new JSONObject(jsonobject);
            value = result.optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    //Set Image
    public static void setImage(View v, Context mContext, String url) {
        // Either language branch builds the same Glide request: the logo shows while loading and
        // again on error. v must be an ImageView, otherwise the cast throws ClassCastException.
        PrefManager prefMnager = new PrefManager();
        RequestOptions options = new RequestOptions().error(R.mipmap.navigation_logo);
        if (prefMnager.getAppLanguage(mContext).equalsIgnoreCase(Constants.AR)) {
            Glide.with(mContext).load(url)
                    .placeholder(R.mipmap.navigation_logo).apply(options).into((ImageView) v);
        } else {
            Glide.with(mContext).load(url)
                    .placeholder(R.mipmap.navigation_logo).apply(options).into((ImageView) v);
        }
    }

//Check if device is connected with internet

    public static boolean isNetworkAvailable(Context ctx) {

        // A null Context is reported as offline rather than throwing, which is why the dialog
        // helpers can pass contexts here without a check of their own.
        if (ctx == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Activity.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, so both a null value and a
        // not-connected network yield false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * Returns an already-started spinner drawable tinted with the app accent color. It is meant to
     * be used as a Glide placeholder, as in PopupDialog, and it animates immediately because
     * start() is called before returning.
     */
    public static CircularProgressDrawable getCircularProgressDrawable(Context mContext) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
        circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorAccent));
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }


//Show Progress

    public static void showProgress(Context context) {
        // If the shared dialog is already visible, nothing happens. This keeps nested callers from
        // stacking spinners or losing the reference to the visible one.
        if (checkProgressOpen())
            return;
        // ProgressDialog.show creates and displays the dialog. The next lines replace its content
        // with a bare ProgressBar on a transparent, undimmed window. setCancelable(false) means
        // the back key can't close it, so only cancelProgress removes it.
        dialog = ProgressDialog.show(context, null, null);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#2D2D2D"), PorterDuff.Mode.SRC_IN);
        dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(progressBar);
        dialog.setCancelable(false);
        dialog.show();
    }

    //UI can Check
    public static boolean checkProgressOpen() {
        // True only while the shared dialog exists and is on screen. A dialog closed by other
        // means reads as not open, so the next showProgress replaces the stale reference.
        if (dialog != null && dialog.isShowing())
            return true;

        return false;
    }

    // Cancel Progress

    public static void cancelProgress() {
        // The field is cleared only when the dialog is showing. A dialog that was never shown, or
        // was already closed, keeps its reference until showProgress overwrites it.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog = null;
        }
    }

    //alert dialog

    public static synchronized void openAlertDialog(Context context, String message, final int resultCode, boolean isOneButton) {
        try {
            // A null, blank or literal "null" message falls back to the default error text, so the
            // dialog never shows an empty body.
            if (Utility.isValueNull(message))
                message = context.getString(R.string.default_error_messge);

            // Builds a non-cancellable dialog titled with the app name. Both OK and the optional
            // Cancel button only dismiss it and report nothing back. Any exception, such as
            // showing on a finished activity, is sent to logError instead of propagating.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setTitle(context.getString(R.string.app_name));
            builder.setCancelable(false);
            builder.setPositiveButton(context.getString(R.string.lbl_ok), (dialog, which) -> {
                dialog.dismiss();
            });

            if (!isOneButton) {
                builder.setNegativeButton(context.getString(R.string.lbl_cancel), (dialog, which) -> {
                    dialog.dismiss();
                });
            }
            builder.show();
        } catch (Exception e) {
            logError(e);
        }
    }


    //Log Exception

    private static void logError(Exception exception) {
        // Writes the full stack trace under TAG_EXCEPTION, then prints it again to standard error.
        Log.w(TAG_EXCEPTION, "Exception: " + Log.getStackTraceString(exception));
        exception.printStackTrace();
    }

    //isValueNull
    public static synchronized boolean isValueNull(Object val) {
        // Returns true for null, for text that is empty after trimming, and for the word "null" in
        // any case after trimming. For example, " NULL " is true and "0" is false. Any object is
        // accepted because the check works on toString().
        boolean retStatus = true;
        try {
            if (val != null)
                if (!val.toString().trim().equalsIgnoreCase("null") && !val.toString().trim().equals(""))
                    retStatus = false;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return retStatus;
    }

    /**
     * Builds a user-facing message from a failed Retrofit response. When there is an error body,
     * it is parsed as ClsErrorResponse JSON and its message is used. Otherwise the default text is
     * followed by the HTTP reason phrase in parentheses. Any exception, such as malformed JSON,
     * leaves the default text in place.
     */
    public static String getErrorMessage(Context context, Response response) {
        String error = context.getString(R.string.default_error_messge);
        try {
            if (response.errorBody() != null) {
                Gson gson = new GsonBuilder().create();
                ClsErrorResponse objError;
                // errorBody().string() reads the whole body and closes it, so the body can't be
                // read again after this call.
                objError = gson.fromJson(response.errorBody().string(), ClsErrorResponse.class);
                if (objError != null)
                    error = objError.getMessage();
                else
                    error = context.getString(R.string.default_error_messge) + "(" + response.raw().message() + ")";
            } else
                error = context.getString(R.string.default_error_messge) + "(" + response.raw().message() + ")";
        } catch (Exception e) {
            logError(e);
        }
        return error;

    }


    /**
     * Parses with the root locale but formats with the device default locale, then lowercases
     * AM/PM. For example, "14:30" with "HH:mm" to "hh:mm a" gives "02:30 pm" on an English device.
     * Input that doesn't match the input format comes back unchanged.
     */
    public static String changeDateFormat(String _DateInput, String _InputFormat, String _OutputFormat) {
        DateFormat inFormat = new SimpleDateFormat(_InputFormat, new Locale(""));
        DateFormat outFormat = new SimpleDateFormat(_OutputFormat);
        Date date = null;
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing. For example, "25:00" with "HH:mm" parses as 01:00 of the next day and
            // formats as "01:00 am".
            date = inFormat.parse(_DateInput);

        } catch (ParseException e) {
            e.printStackTrace();
            return _DateInput;
        }
        return outFormat.format(date).replace("PM", "pm").replace("AM", "am");
    }


    //Hide SoftKeyboard
    public static synchronized void hideKeyboard(Activity activity) {
        try {
            // Does nothing when the activity is null or no view has focus, because the window
            // token comes from the focused view.
            if (activity != null && activity.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    //Toast for Short Message

    public static void displayMessage(Context context, String message) {
        // Short toast. Like the Activity overload below, it must be called on a thread that can
        // show UI, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    //Alert Dailog WithMessage
    public static void alertDialog(final Activity context, String msg, boolean isCancelable) {
        // When online, shows the warning layout with the general error string from resources. When
        // offline, shows only a toast and the no-internet dialog, and this warning dialog stays
        // hidden. Pressing OK first calls onBackPressed on the activity and then dismisses the
        // dialog.
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setContentView(R.layout.dialog_warning);
            TextViewCustom btnok = dialog.findViewById(R.id.btnokWarning);
            final TextViewCustom txtwarn = dialog.findViewById(R.id.txt_warning);
            if (isNetworkAvailable(context)) {
                txtwarn.setText(context.getString(R.string.general_error));
                try {
                    if (!dialog.isShowing())
                        dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                nointernetAlertDialog(context, context.getString(R.string.no_internet), false, () -> {
                });
            }
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back navigation runs before dismiss, so the activity may begin finishing
                    // while this dialog is still attached to it.
                    context.onBackPressed();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The text is set before the connectivity check. The unconditional show further down means
     * this warning appears offline as well, on top of the toast and the no-internet dialog. OK
     * only dismisses it.
     */
    public static void alertDialogWithMessage(final Activity context, String msg, boolean isCancelable) {
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setContentView(R.layout.dialog_warning);
            TextViewCustom btnok = dialog.findViewById(R.id.btnokWarning);
            final TextViewCustom txtwarn = dialog.findViewById(R.id.txt_warning);
            txtwarn.setText(msg);
            if (isNetworkAvailable(context)) {
                txtwarn.setText(msg);
                try {
                    if (!dialog.isShowing())
                        dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                nointernetAlertDialog(context, context.getString(R.string.no_internet), false, () -> {
                });
            }
            // Reached in both branches, so the warning is shown whatever isNetworkAvailable
            // returned, unless the earlier show already opened it.
            if (!dialog.isShowing())
                dialog.show();
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Same display rules as alertDialogWithMessage: shown online and offline. Its OK button also
     * resets navigation to the home screen.
     */
    public static void alertDialogWithMessageShipping(final Activity context, String msg, boolean isCancelable) {
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setContentView(R.layout.dialog_warning);
            TextViewCustom btnok = dialog.findViewById(R.id.btnokWarning);
            final TextViewCustom txtwarn = dialog.findViewById(R.id.txt_warning);
            txtwarn.setText(msg);
            if (isNetworkAvailable(context)) {
                txtwarn.setText(msg);
                try {
                    if (!dialog.isShowing())
                        dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                nointernetAlertDialog(context, context.getString(R.string.no_internet), false, () -> {
                });
            }
            if (!dialog.isShowing())
                dialog.show();
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Clears the fragment back stack and shows a new HomeFragment tagged
                    // "home_fragment". context must be a FragmentActivity, otherwise the cast
                    // throws ClassCastException when OK is clicked.
                    new FragmentHelper().fragmentRemoveAllThenReplace((FragmentActivity) context, new HomeFragment(), "home_fragment");
                }
            });
        }
    }

    /**
     * Shows the no-internet layout with a fixed header and the given message. OK dismisses the
     * dialog first and then calls alertDialogCallback.okClick, so the callback must not be null.
     * The other helpers in this class call it with isCancelable false, so users can only leave
     * through OK.
     */
    public static void nointernetAlertDialog(final Context context, String msg, boolean isCancelable, AlertDialogCallback alertDialogCallback) {
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setContentView(R.layout.dialo_no_internet);
            TextViewCustomBold btnok = dialog.findViewById(R.id.btnokWarning);
            final TextViewCustomBold txtheader = dialog.findViewById(R.id.txt_header);
            final TextViewCustom txtwarn = dialog.findViewById(R.id.txt_warning);
            txtwarn.setText(msg);
            txtheader.setText(context.getString(R.string.no_internet_header));

            btnok.setOnClickListener(view -> {
                dialog.dismiss();
                alertDialogCallback.okClick();
            });
            try {
                if (!dialog.isShowing())
                    dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void PopupDialog(final Activity context, String imageUrl, boolean isCancelable) {
        if (context != null) {
            // Uses the PauseDialog style and the image_popup layout. The close icon dismisses the
            // popup at any time.
            final Dialog dialog = new Dialog(context, R.style.PauseDialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setContentView(R.layout.image_popup);
            ImageView btnCancel = dialog.findViewById(R.id.search_close_btn);
            ImageView imageView = dialog.findViewById(R.id.ivPopup);
            // The animated spinner is the placeholder while the URL loads, and the logo replaces
            // it if loading fails.
            Glide.with(context).load(imageUrl).placeholder(getCircularProgressDrawable(context)).apply(new RequestOptions().error(R.mipmap.navigation_logo)).into(imageView);
            btnCancel.setOnClickListener(view -> dialog.dismiss());
            try {
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, normally the main thread. The image starts loading at once, and
                // the dialog appears 3000 ms later, unless the activity has finished by then.
                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (!context.isFinishing() && !context.isDestroyed() && !dialog.isShowing())
                        dialog.show();
                }, 3000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as alertDialogwithCallBack, but the message is centered both by text alignment and
     * by gravity. Offline, the caller's callback is handed to the no-internet dialog, so its OK
     * also fires okClick. Exceptions from show are swallowed without logging.
     */
    public static void alertDialogwithCallBackCenterText(final Context context, String msg, boolean isCancelable, AlertDialogCallback alertDialogCallback) {
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setContentView(R.layout.dialog_warning);
            TextViewCustom btnok = dialog.findViewById(R.id.btnokWarning);
            final TextViewCustom txtwarn = dialog.findViewById(R.id.txt_warning);
            txtwarn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            txtwarn.setGravity(Gravity.CENTER);
            if (isNetworkAvailable(context)) {
                txtwarn.setText(msg);
                try {
                    if (!dialog.isShowing())
                        dialog.show();
                } catch (Exception SIO) {
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                nointernetAlertDialog(context, context.getString(R.string.no_internet), false, alertDialogCallback);
            }
            btnok.setOnClickListener(view -> {
                dialog.dismiss();
                alertDialogCallback.okClick();
            });

        }
    }

    /**
     * When online, shows msg in the warning layout, and OK dismisses it and then calls okClick.
     * When offline, shows a toast and the no-internet dialog, which carries the same callback, so
     * okClick still runs once on its OK.
     */
    public static void alertDialogwithCallBack(final Context context, String msg, boolean isCancelable, AlertDialogCallback alertDialogCallback) {
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setContentView(R.layout.dialog_warning);
            TextViewCustom btnok = dialog.findViewById(R.id.btnokWarning);
            final TextViewCustom txtwarn = dialog.findViewById(R.id.txt_warning);
            if (isNetworkAvailable(context)) {
                txtwarn.setText(msg);
                try {
                    if (!dialog.isShowing())
                        dialog.show();
                } catch (Exception SIO) {
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                nointernetAlertDialog(context, context.getString(R.string.no_internet), false, alertDialogCallback);
            }
            btnok.setOnClickListener(view -> {
                dialog.dismiss();
                alertDialogCallback.okClick();
            });

        }
    }

    /**
     * Uses the two-button layout, labelled with btn1 and btn2. The first button calls okClick and
     * the second calls cancelClick, each after dismissing the dialog. Offline, the no-internet
     * dialog gets an empty callback, so neither method is called.
     */
    public static void alertDialogwithTwoButton(Context context, String msg, String btn1, String btn2, boolean isCancelable, AlertDialogCallbackTwoButton alertDialogCallback) {
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setContentView(R.layout.dialog_warning_);
            TextViewCustom btnok = dialog.findViewById(R.id.btnok);
            LinearLayout linearLayout = dialog.findViewById(R.id.linear1);
            btnok.setText(btn1);
            TextViewCustom btncancel = dialog.findViewById(R.id.btncancel);
            btncancel.setText(btn2);
            final TextViewCustom txtwarn = dialog.findViewById(R.id.txt_warning);
            linearLayout.setGravity(Gravity.CENTER);
            txtwarn.setGravity(Gravity.CENTER);
            if (isNetworkAvailable(context)) {
                txtwarn.setText(msg);
                try {
                    if (!dialog.isShowing())
                        dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                nointernetAlertDialog(context, context.getString(R.string.no_internet), false, () -> {
                });
            }
            btnok.setOnClickListener(view -> {
                dialog.dismiss();
                alertDialogCallback.okClick();
            });
            btncancel.setOnClickListener(view -> {
                dialog.dismiss();
                alertDialogCallback.cancelClick();
            });
        }
    }

    public static boolean isStringNull(String string) {
        // Unlike isValueNull, whitespace and the text "null" count as present. For example, "  "
        // returns false.
        return string == null || string.equalsIgnoreCase("");
    }


    /**
     * @return true, if the device is a tablet
     */
    public static boolean isTablet(Context mContext) {
        boolean largeScreen = false;
        boolean xlargeScreen = false;
        if (mContext != null) {
            // The size class is read from the masked screenLayout bits, and both LARGE and XLARGE
            // count as a tablet. A null context reports false.
            largeScreen = ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
            xlargeScreen = ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        }
        return largeScreen || xlargeScreen;
    }

    public static String setPrice(String price, Activity mActivity) {
        String finalPrice;
        // Returns "" for null or empty price, or for a value that rounds to "0.00" at two
        // decimals, such as "0.004". Any other price is converted with setPriceCurrencyWise. A
        // non-numeric price throws NumberFormatException here, and a null activity throws only
        // once conversion is reached.
        if (price != null && !price.equalsIgnoreCase("") && (!String.format(new Locale(""), "%.2f", Float.parseFloat(price)).equalsIgnoreCase("0.00"))) {
            finalPrice = setPriceCurrencyWise(Objects.requireNonNull(mActivity), price);
        } else {
            finalPrice = "";
        }
        return finalPrice;
    }

    public static void displayMessage(Activity activity, String message) {
        // Same as the Context overload. Both show a short toast.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts a base price into the selected currency as "amount symbol" with two decimals. The
     * root locale (new Locale("")) keeps '.' as the decimal separator on every device. Example:
     * rate "1.41" and price "10" give "14.10", then a space and the symbol. Any exception returns
     * "", and so does a missing match in the saved currency list.
     */
    public static String setPriceCurrencyWise(Context mActivity, String price) {
        float finalPrice;
        Log.e("TAG", "price " + price);
        String value = "";
        String currency;
        try {

            // The stored rate is used only when it has a symbol. A stored rate without one sends
            // control to the search branch, which looks it up again. A new PrefManager is created
            // for each read.
            if (new PrefManager().getCurrencyExchangeRate(mActivity) != null && new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                finalPrice = Float.parseFloat(currency) * Float.parseFloat(price);
                value = String.format(new Locale(""), "%.2f", finalPrice) + " " + new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol();
            } else {
                String selectedCurrency = new PrefManager().getCurrency(mActivity).getDefaultDisplayCurrencyCode();
                // Picks the exchange rate whose currencyTo equals the default display code,
                // ignoring case, and saves it as the current rate. Later calls can then take the
                // first branch. If several entries match, the last one decides the result.
                for (int i = 0; i < new PrefManager().getCurrency(mActivity).getExchangeRates().size(); i++) {
                    if (selectedCurrency.equalsIgnoreCase(new PrefManager().getCurrency(mActivity).getExchangeRates().get(i).getCurrencyTo())) {
                        new PrefManager().setCurrencyExchangeRate(mActivity, new PrefManager().getCurrency(mActivity).getExchangeRates().get(i));
                        currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                        finalPrice = Float.parseFloat(currency) * Float.parseFloat(price);

                        if (new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                            value = String.format(new Locale(""), "%.2f", finalPrice) + " " + new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol();
                        } else {
                            // A matched rate without a symbol falls back to the lbl_jod resource
                            // string as the suffix.
                            value = String.format(new Locale(""), "%.2f", finalPrice) + " " + mActivity.getString(R.string.lbl_jod);
                        }
                    }
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }
        return value;
    }

    /**
     * Same conversion and rate lookup as setPriceCurrencyWise, but returns only the two-decimal
     * amount. For example, rate "0.5" and price "3" give "1.50". Failures and a missing match
     * return "".
     */
    public static String setPriceCurrencyWiseWithoutCurrency(Context mActivity, String price) {
        float finalPrice;
        String value = "";
        String currency;
        try {

            if (new PrefManager().getCurrencyExchangeRate(mActivity) != null && new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                finalPrice = Float.parseFloat(currency) * Float.parseFloat(price);
                value = String.format(new Locale(""), "%.2f", finalPrice);
            } else {
                String selectedCurrency = new PrefManager().getCurrency(mActivity).getDefaultDisplayCurrencyCode();
                for (int i = 0; i < new PrefManager().getCurrency(mActivity).getExchangeRates().size(); i++) {
                    if (selectedCurrency.equalsIgnoreCase(new PrefManager().getCurrency(mActivity).getExchangeRates().get(i).getCurrencyTo())) {
                        {
                            new PrefManager().setCurrencyExchangeRate(mActivity, new PrefManager().getCurrency(mActivity).getExchangeRates().get(i));
                            currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                            finalPrice = Float.parseFloat(currency) * Float.parseFloat(price);
                            if (new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                                value = String.format(new Locale(""), "%.2f", finalPrice);
                            } else {
                                value = String.format(new Locale(""), "%.2f", finalPrice);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }

        return value;
    }

    public static String setPriceCurrencyWiseWithoutCurrencyForJOD(Context mActivity, String price, String currencyCode) {
        float finalPrice;
        String value = "";
        String currency;
        try {

            // A non-empty currencyCode is not compared with anything: it only switches to the
            // "USD" branch. That branch multiplies by the rate whose currencyTo is exactly "USD"
            // (case-sensitive) and returns the bare number. A null currencyCode, or a missing
            // stored rate at the symbol check, throws inside the try and yields "".
            if (!currencyCode.isEmpty()) {
                for (int i = 0; i < new PrefManager().getCurrency(mActivity).getExchangeRates().size(); i++) {
                    if (new PrefManager().getCurrency(mActivity).getExchangeRates().get(i).getCurrencyTo().contentEquals("USD")) {
                        currency = new PrefManager().getCurrency(mActivity).getExchangeRates().get(i).getRate();
                        finalPrice = Float.parseFloat(currency) * Float.parseFloat(price);
                        if (new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                            value = String.format(new Locale(""), "%.2f", finalPrice);
                        } else {
                            value = String.format(new Locale(""), "%.2f", finalPrice);
                        }
                    }
                }
            } else if (new PrefManager().getCurrencyExchangeRate(mActivity) != null && new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                finalPrice = Float.parseFloat(currency) * Float.parseFloat(price);
                value = String.format(new Locale(""), "%.2f", finalPrice);
            } else {
                String selectedCurrency = new PrefManager().getCurrency(mActivity).getDefaultDisplayCurrencyCode();
                for (int i = 0; i < new PrefManager().getCurrency(mActivity).getExchangeRates().size(); i++) {
                    if (selectedCurrency.equalsIgnoreCase(new PrefManager().getCurrency(mActivity).getExchangeRates().get(i).getCurrencyTo())) {
                        {
                            new PrefManager().setCurrencyExchangeRate(mActivity, new PrefManager().getCurrency(mActivity).getExchangeRates().get(i));
                            currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                            finalPrice = Float.parseFloat(currency) * Float.parseFloat(price);

                            if (new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                                value = String.format(new Locale(""), "%.2f", finalPrice) + " " + new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol();
                            } else {
                                value = String.format(new Locale(""), "%.2f", finalPrice) + " " + mActivity.getString(R.string.lbl_jod);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }
        return value;
    }

    /**
     * Returns the currency code (currencyTo) of the active rate, not a price. If the matched rate
     * has no symbol, it returns "JOD". price is still multiplied first, so a non-numeric price
     * throws and makes the method return "". No match returns "".
     */
    public static String getCuurency(Context mActivity, String price) {
        float finalPrice;
        String currencySymble = "";
        String currency;
        try {

            if (new PrefManager().getCurrencyExchangeRate(mActivity) != null && new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                finalPrice = Float.parseFloat(currency) * Float.parseFloat(price);
                currencySymble = new PrefManager().getCurrencyExchangeRate(mActivity).getCurrencyTo();
                String.format(new Locale(""), "%.2f", finalPrice);
                new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol();
            } else {
                String selectedCurrency = new PrefManager().getCurrency(mActivity).getDefaultDisplayCurrencyCode();
                for (int i = 0; i < new PrefManager().getCurrency(mActivity).getExchangeRates().size(); i++) {
                    if (selectedCurrency.equalsIgnoreCase(new PrefManager().getCurrency(mActivity).getExchangeRates().get(i).getCurrencyTo())) {
                        new PrefManager().setCurrencyExchangeRate(mActivity, new PrefManager().getCurrency(mActivity).getExchangeRates().get(i));
                        currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                        finalPrice = Float.parseFloat(currency) * Float.parseFloat(price);

                        if (new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                            String.format(new Locale(""), "%.2f", finalPrice);
                            new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol();
                            currencySymble = new PrefManager().getCurrencyExchangeRate(mActivity).getCurrencyTo();

                        } else {
                            String.format(new Locale(""), "%.2f", finalPrice);
                            mActivity.getString(R.string.lbl_jod);
                            currencySymble = "JOD";
                        }
                    }
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }
        return currencySymble;
    }

    /**
     * Returns price times the active rate as an unrounded float. Rate selection is the same as in
     * setPriceCurrencyWise. Any exception returns 0, and so does a missing match. Example: rate
     * "2" and price "1.25" give 2.5f.
     */
    public static float getPrice(Context mActivity, String price) {
        float finalPrice2;
        float finalPrice = 0;
        String value;
        String currency;
        try {

            if (new PrefManager().getCurrencyExchangeRate(mActivity) != null && new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                finalPrice2 = Float.parseFloat(currency) * Float.parseFloat(price);
                finalPrice = finalPrice2;
                value = String.format(new Locale(""), "%.2f", finalPrice2);
            } else {
                String selectedCurrency = new PrefManager().getCurrency(mActivity).getDefaultDisplayCurrencyCode();
                for (int i = 0; i < new PrefManager().getCurrency(mActivity).getExchangeRates().size(); i++) {
                    if (selectedCurrency.equalsIgnoreCase(new PrefManager().getCurrency(mActivity).getExchangeRates().get(i).getCurrencyTo())) {
                        {
                            new PrefManager().setCurrencyExchangeRate(mActivity, new PrefManager().getCurrency(mActivity).getExchangeRates().get(i));
                            currency = new PrefManager().getCurrencyExchangeRate(mActivity).getRate();
                            finalPrice2 = Float.parseFloat(currency) * Float.parseFloat(price);
                            finalPrice = finalPrice2;
                            if (new PrefManager().getCurrencyExchangeRate(mActivity).getSymbol() != null) {
                                value = String.format(new Locale(""), "%.2f", finalPrice2);
                            } else {
                                value = String.format(new Locale(""), "%.2f", finalPrice2);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
            return 0;
        }
        //finalPrice is float value
        return finalPrice;
    }

    public static String getSelectedCurrency(Context mActivity) {

        // Searches for a rate only when none is stored. If the saved list has no entry matching
        // the default display code, the stored rate stays null and the return line throws
        // NullPointerException to the caller, since this method has no try/catch.
        if (new PrefManager().getCurrencyExchangeRate(mActivity) == null) {
            String selectedCurrency = new PrefManager().getCurrency(mActivity).getDefaultDisplayCurrencyCode();
            for (int i = 0; i < new PrefManager().getCurrency(mActivity).getExchangeRates().size(); i++) {
                if (selectedCurrency.equalsIgnoreCase(new PrefManager().getCurrency(mActivity).getExchangeRates().get(i).getCurrencyTo())) {
                    new PrefManager().setCurrencyExchangeRate(mActivity, new PrefManager().getCurrency(mActivity).getExchangeRates().get(i));

                }
            }
        }

        return new PrefManager().getCurrencyExchangeRate(mActivity).getCurrencyTo();
    }

    public static String decryptbase64(String encoded) {

        try {
            // Base64.DEFAULT accepts wrapped input with line breaks. The bytes are read as UTF-8,
            // and invalid Base64 input is caught, so the method returns null.
            byte[] decoded = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
            return new String(decoded, StandardCharsets.UTF_8); // for UTF-8 encoding
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String encodebase64(String encoded) {

        try {
            // Base64.DEFAULT ends the output with a line break, so "hi" becomes "aGk=" followed by
            // "\n". A null argument throws inside the try, and the method returns null.
            byte[] decoded = Base64.encodeToString(encoded.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).getBytes();
            return new String(decoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void alertDialogWithMessageCart(final Activity context, String msg, boolean isCancelable) {
        // Same behavior as alertDialogWithMessageShipping: shown online and offline, with OK
        // resetting to HomeFragment. It additionally skips everything when the activity is already
        // finishing.
        if (context != null && !context.isFinishing()) {
            final Dialog dialog = new Dialog(context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setContentView(R.layout.dialog_warning);
            TextViewCustom btnok = dialog.findViewById(R.id.btnokWarning);
            final TextViewCustom txtwarn = dialog.findViewById(R.id.txt_warning);
            txtwarn.setText(msg);
            if (isNetworkAvailable(context)) {
                txtwarn.setText(msg);
                try {
                    if (!dialog.isShowing())
                        dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                nointernetAlertDialog(context, context.getString(R.string.no_internet), false, () -> {
                });
            }
            if (!dialog.isShowing())
                dialog.show();
            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // context must be a FragmentActivity, otherwise the cast throws
                    // ClassCastException when OK is clicked. The back stack is cleared before
                    // HomeFragment is shown under the "home_fragment" tag.
                    new FragmentHelper().fragmentRemoveAllThenReplace((FragmentActivity) context, new HomeFragment(), "home_fragment");
                }
            });
        }
    }


}
