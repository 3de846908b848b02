/*
 * Starts the app from SplashActivity, first signed out and then signed in, and checks which
 * fragment the main container shows first.
 */
package ac.restaurants.aldayaa.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ac.restaurants.AppRun;
import ac.restaurants.R;
import ac.restaurants.aldayaa.ui.fragments.HomeFragment;
import ac.restaurants.aldayaa.ui.fragments.regsiteration.CreateAccountFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Each test needs the server's admin token before the app starts.
     */
    @Before
    public void servers() throws Exception {
        AppRun.servers();
    }

    @Test
    public void signedOutTheStartShowsTheSignInScreen() {
        MainActivity main = AppRun.start();
        assertTrue(AppRun.top(main) instanceof CreateAccountFragment);
    }

    @Test
    public void signedInTheStartShowsHomeWithTheSlides() throws Exception {
        // Storing the customer token and the signed-in flag before start makes the app open on
        // home instead of sign-in.
        AppRun.signedIn();
        MainActivity main = AppRun.start();
        assertTrue(AppRun.top(main) instanceof HomeFragment);
        RecyclerView slides = main.findViewById(R.id.rvSlider);
        // The slider fills asynchronously, so the test polls until three slides arrive rather than
        // asserting at once.
        AppRun.waitFor(() -> slides.getAdapter().getItemCount() == 3);
        assertEquals("home_fragment", main.getCurrentTopFragment());
    }
}
