package ac.restaurants.aldayaa.utility;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.security.Security;

import org.robolectric.TestLifecycleApplication;

import stubs.DeviceKeyStore;
import stubs.StubServer;

/**
 * The app as Robolectric hosts it: the stand-in servers are up, freshly seeded, before the app
 * starts, and the JVM names itself as a device's does, so that Retrofit delivers callbacks on the
 * main thread, as it does on a device. The device's keystore is the stand-in's, made anew for this
 * test's classes.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new DeviceKeyStore());
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in servers did not start", e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Glide keeps one instance per process; the next test's app gets its own, as each start does.
     */
    @Override
    public void afterTest(Method method) {
        Glide.tearDown();
    }
}
