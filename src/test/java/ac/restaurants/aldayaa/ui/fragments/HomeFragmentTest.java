/*
 * Checks the home screen's two sliders under Robolectric against the stub servers: the slide list,
 * whose three slides open a product, a category with products and a category with children, and
 * the home pager, whose pages hold a shop image and a video player. Setup signs in, starts the app
 * and waits for the three slides; tapSlide scrolls a slide into view and taps its image. Several
 * tests go back and tap again, checking that the screens still work after the home view is
 * rebuilt.
 */
package ac.restaurants.aldayaa.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ac.restaurants.AppRun;
import ac.restaurants.R;
import ac.restaurants.aldayaa.model.OneShop.ProductSliderFragment;
import ac.restaurants.aldayaa.ui.activities.MainActivity;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity main;
    private RecyclerView slides;

    @Before
    public void home() throws Exception {
        AppRun.servers();
        AppRun.signedIn();
        main = AppRun.start();
        slides = main.findViewById(R.id.rvSlider);
        // Slides arrive after start, so the count is awaited before any test taps.
        AppRun.waitFor(() -> slides.getAdapter().getItemCount() == 3);
    }

    private void tapSlide(int position) throws InterruptedException {
        // Scrolling first makes the holder exist; findViewHolderForAdapterPosition gives null for
        // rows not laid out.
        slides.scrollToPosition(position);
        AppRun.waitFor(() -> slides.findViewHolderForAdapterPosition(position) != null);
        slides.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_item_shopping_image_thumb).performClick();
        AppRun.idle();
    }

    private String text(int id) {
        return ((TextView) AppRun.top(main).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aProductSlideShowsItsPictureAndOpensThatProductAndASecondTapWorksAfterComingBack() throws Exception {
        AppRun.waitFor(() -> slides.findViewHolderForAdapterPosition(0) != null);
        ImageView picture = slides.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_shopping_image_thumb);
        // The slide's picture, cropped to the view; the placeholder is a 48-pixel square.
        AppRun.waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == picture.getWidth());
        tapSlide(0);
        assertTrue(AppRun.top(main) instanceof ProductSliderFragment);
        assertEquals("Cheese burger", text(R.id.txtProductName));
        assertEquals("7.25 JOD", text(R.id.txtProductPrice));

        main.onBackPressed();
        AppRun.idle();
        // Coming back rebuilds the home view, so the slide list is looked up again and its slides
        // awaited.
        slides = main.findViewById(R.id.rvSlider);
        AppRun.waitFor(() -> slides.getAdapter().getItemCount() == 3);
        tapSlide(0);
        assertTrue(AppRun.top(main) instanceof ProductSliderFragment);
    }

    @Test
    public void aCategorySlideOpensTheCategoryWithItsProductsAgainAfterComingBack() throws Exception {
        // The categories must be saved before a category slide is tapped.
        AppRun.waitFor(() -> new ac.restaurants.aldayaa.utility.PrefManager().getAllCategoriesResponse(main) != null);
        tapSlide(1);
        assertTrue(AppRun.top(main) instanceof SubCategoryFragment);
        assertEquals("Burgers", text(R.id.txtTitle));
        RecyclerView products = main.findViewById(R.id.recyclerNestedCategory);
        AppRun.waitFor(() -> products.getAdapter().getItemCount() == 2);

        main.onBackPressed();
        AppRun.idle();
        tapSlide(1);
        assertTrue(AppRun.top(main) instanceof SubCategoryFragment);
        // The category screen is new after going back, so its list is read from the top fragment's
        // view.
        RecyclerView again = AppRun.top(main).getView().findViewById(R.id.recyclerNestedCategory);
        AppRun.waitFor(() -> again.getAdapter().getItemCount() == 2);
        main.onBackPressed();
        AppRun.idle();
        // A product slide still opens its product after the category round trip.
        tapSlide(0);
        assertTrue(AppRun.top(main) instanceof ProductSliderFragment);
    }

    @Test
    public void aCategoryWithChildrenListsThemAndAChildOpensItsProducts() throws Exception {
        AppRun.waitFor(() -> new ac.restaurants.aldayaa.utility.PrefManager().getAllCategoriesResponse(main) != null);
        tapSlide(2);
        assertTrue(AppRun.top(main) instanceof NestedCategoryFragment);
        RecyclerView children = main.findViewById(R.id.recyclerNestedCategory);
        AppRun.waitFor(() -> children.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, children.getAdapter().getItemCount());
        // Tapping the first child opens its own products.
        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.idle();
        assertTrue(AppRun.top(main) instanceof SubCategoryFragment);
        assertEquals("Maki", text(R.id.txtTitle));
        RecyclerView products = AppRun.top(main).getView().findViewById(R.id.recyclerNestedCategory);
        AppRun.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theShopSliderImageOpensItsProduct() throws Exception {
        ViewPager pager = main.findViewById(R.id.home_pager);
        // ViewPager's children are its created pages, not adapter positions; child 0 is the first
        // page built.
        AppRun.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        pager.getChildAt(0).findViewById(R.id.list_item_shopping_image_thumb).performClick();
        AppRun.idle();
        assertTrue(AppRun.top(main) instanceof ProductDetailsFragment);
        assertEquals("Cheese burger", text(R.id.txtProductName));
    }

    @Test
    public void aVideoSlidePlaysInItsPagesPlayer() throws Exception {
        ViewPager pager = main.findViewById(R.id.home_pager);
        // Two pages exist at start: the current one and the one beside it, under ViewPager's
        // default off-screen limit of one.
        AppRun.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        int playing = 0;
        PlayerView video = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            PlayerView player = pager.getChildAt(i).findViewById(R.id.playerView);
            // Only a page with a video has a player attached, and exactly one does.
            if (player.getPlayer() != null) {
                playing++;
                video = player;
            }
        }
        assertEquals(1, playing);

        // On to the third slide: the first page goes, the video page beside it keeps playing.
        boolean[] stopped = {false};
        video.getPlayer().addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // |= keeps the flag set once any state change reaches STATE_IDLE.
                stopped[0] |= playbackState == Player.STATE_IDLE;
            }
        });
        // false jumps without smooth scrolling, so only the page change itself is tested.
        pager.setCurrentItem(2, false);
        AppRun.idle();
        assertFalse(stopped[0]);
    }
}
