/*
 * Routes the app's screens from the drawer. onCreate wires the drawer toggle and every drawer
 * entry, then, on first creation only, picks the start screen from the stored logged-in flag.
 * Entries go either through show, which hands the fragment to
 * FragmentHelper.fragmentRemoveAllThenReplace, or through open, which hands it to
 * FragmentHelper.addFragment; both close the drawer first. Fragments report their tag through
 * setCurrentTopFragment, and the static getList fetches the category tree and caches it in
 * PrefManager.
 */
package ac.restaurants.aldayaa.ui.activities;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.response.CategoryList;
import ac.restaurants.aldayaa.ui.fragments.BillingHistoryFragment;
import ac.restaurants.aldayaa.ui.fragments.CartFragment;
import ac.restaurants.aldayaa.ui.fragments.ChangePasswordFragment;
import ac.restaurants.aldayaa.ui.fragments.CurrencyFragment;
import ac.restaurants.aldayaa.ui.fragments.HomeFragment;
import ac.restaurants.aldayaa.ui.fragments.notification.InboxNotificationFragment;
import ac.restaurants.aldayaa.ui.fragments.regsiteration.CreateAccountFragment;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.databinding.NavMenuBinding;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the screens in one container under a toolbar, with the navigation drawer beside them.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Tag of the screen most recently reported by a fragment, for example add_address_fragment
     * from AddAddressFragment.onResume. It stays empty until the first report.
     */
    private String currentTopFragment = "";
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Ties the drawer to the toolbar's navigation button; the two string ids are the
        // accessibility descriptions used for open and for close.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        // Called after the listener is added so the toolbar icon matches the drawer's current open
        // or closed state.
        toggle.syncState();

        // Binds the included drawer layout so each entry can be reached as a typed field instead
        // of a lookup.
        NavMenuBinding menu = NavMenuBinding.bind(findViewById(R.id.nav_menu));
        // Home goes through show, while cart, past orders, inbox and password below go through
        // open, so they are added rather than replacing the stack.
        menu.navHome.setOnClickListener(v -> show(new HomeFragment(), "home_fragment"));
        menu.navMyCart.setOnClickListener(v -> open(new CartFragment(), "cart_fragment"));
        menu.navMyPreviousOrder.setOnClickListener(v -> open(new BillingHistoryFragment(), "billing_history_fragment"));
        menu.navNotifications.setOnClickListener(v -> open(new InboxNotificationFragment(), "inbox_notification_fragment"));
        menu.navChangePassword.setOnClickListener(v -> open(new ChangePasswordFragment(), "change_password_fragment"));
        // Currency bypasses show and open: the drawer is closed here directly, and the
        // CurrencyFragment is displayed through its own show call.
        menu.navCurrency.setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            new CurrencyFragment(this).show();
        });
        menu.navLang.setOnClickListener(v -> new PrefManager().changePassword(this));
        // Logout overwrites the stored token, sets the logged-in flag to false, then routes to
        // CreateAccountFragment through show.
        menu.navLogout.setOnClickListener(v -> {
            PrefManager prefManager = new PrefManager();
            prefManager.setToken(this, "");
            prefManager.setIsLogedin(this, false);
            show(new CreateAccountFragment(), "create_account_fragment");
        });

        // Runs only on first creation; after a configuration change the fragment manager restores
        // the existing screens, and adding again would put a duplicate on top.
        if (savedInstanceState == null) {
            if (new PrefManager().getIsLogedin(this)) {
                show(new HomeFragment(), "home_fragment");
            } else {
                show(new CreateAccountFragment(), "create_account_fragment");
            }
        }
    }

    /**
     * Closes the drawer, then passes the fragment and its tag to
     * FragmentHelper.fragmentRemoveAllThenReplace; used for home, logout and the start screen.
     */
    private void show(Fragment fragment, String tag) {
        drawerLayout.closeDrawer(GravityCompat.START);
        new FragmentHelper().fragmentRemoveAllThenReplace(this, fragment, tag);
    }

    /**
     * Closes the drawer, then passes the fragment and its tag to FragmentHelper.addFragment, for
     * screens opened from the drawer over the current one.
     */
    private void open(Fragment fragment, String tag) {
        drawerLayout.closeDrawer(GravityCompat.START);
        new FragmentHelper().addFragment(this, fragment, tag);
    }

    public void setCurrentTopFragment(String name) {
        currentTopFragment = name;
    }

    public String getCurrentTopFragment() {
        return currentTopFragment;
    }

    /**
     * Loads the category tree and stores it for the slider's category links.
     */
    public static void getList(AppCompatActivity activity, String userToken) {
        // Uses the stored app language and the given token. The result is only written to
        // PrefManager, so callers get nothing back and a failed call leaves the previous cache in
        // place.
        ApiClient.createService(ApiInterface.class, userToken)
                .GetCategoriesList(new PrefManager().getAppLanguage(activity))
                .enqueue(new Callback<ArrayList<CategoryList>>() {
                    @Override
                    public void onResponse(Call<ArrayList<CategoryList>> call, Response<ArrayList<CategoryList>> response) {
                        // Non-2xx responses and empty bodies are dropped silently, keeping
                        // whatever categories were stored before.
                        if (response.isSuccessful() && response.body() != null) {
                            new PrefManager().setAllCategoriesResponse(activity, response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<CategoryList>> call, Throwable t) {
                        // A failure is only logged, and nothing is shown to the user.
                        Log.e("MainActivity", "categories: " + t.getMessage());
                    }
                });
    }
}
