package ac.restaurants;

import ac.restaurants.aldayaa.ui.activities.MainActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): brings up the stand-in servers, runs the app from SplashActivity
 * under Robolectric until its first screen shows, and writes a PNG of that window to
 * target/first-screen.png. With -Dstart.signedIn=true the app starts signed in; -Dstart.open names a
 * drawer item (nav_change_password...) to tap first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppRun.servers();
        if (Boolean.getBoolean("start.signedIn")) {
            AppRun.signedIn();
        }
        MainActivity main = AppRun.start();
        AppRun.waitFor(() -> AppRun.top(main) != null && AppRun.top(main).isResumed());
        String open = System.getProperty("start.open", "");
        if (!open.isEmpty()) {
            main.findViewById(main.getResources().getIdentifier(open, "id", main.getPackageName())).performClick();
            AppRun.waitFor(() -> AppRun.top(main) != null && AppRun.top(main).isResumed());
        }
        for (int i = 0; i < 50; i++) {
            AppRun.idle();
            Thread.sleep(20);
        }
        View window = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/first-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen (" + AppRun.top(main).getClass().getSimpleName() + ") drawn to " + file);
    }
}
