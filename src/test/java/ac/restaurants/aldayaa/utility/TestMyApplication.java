package ac.restaurants.aldayaa.utility;

import stubs.StubServer;

/**
 * The app as Robolectric hosts it: the stand-in servers are up, freshly seeded, before the app
 * starts, and the JVM names itself as a device's does, so that Retrofit delivers callbacks on the
 * main thread, as it does on a device.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in servers did not start", e);
        }
        super.onCreate();
    }
}
