/*
 * Finds every generated binding class by listing the folder that holds NavMenuBinding's class
 * file, then calls each one's static inflate with a FrameLayout parent and attachment on. For each
 * binding, the root must be the parent's first child, and every public field must be a view inside
 * that root.
 */
package ac.restaurants.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ac.restaurants.R;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutAndBindsAllItsViews() throws Exception {
        // The theme wrapper lets layouts resolve the app's theme attributes while they inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        File folder = new File(NavMenuBinding.class.getResource("NavMenuBinding.class").toURI()).getParentFile();
        String[] names = folder.list((dir, name) -> name.endsWith("Binding.class"));
        Arrays.sort(names);
        // Pins the count, so a binding added or lost makes the test fail until the number changes.
        assertEquals(47, names.length);
        for (String name : names) {
            Class<?> type = Class.forName("ac.restaurants.databinding." + name.replace(".class", ""));
            FrameLayout parent = new FrameLayout(context);
            ViewBinding binding = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), parent, true);
            assertSame(name, parent.getChildAt(0), binding.getRoot());
            for (Field field : type.getFields()) {
                View view = (View) field.get(binding);
                // Every public field is cast to View, so a non-view field would fail the test.
                assertTrue(name + "." + field.getName(), isWithin(view, binding.getRoot()));
            }
        }
    }

    private static boolean isWithin(View view, View root) {
        // Walks up through the parents until one is not a View; a view counts as within itself.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}
