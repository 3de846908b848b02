package app.text;

/** Platform settings: useProvider names ProviderSettings.PROVIDER explicitly, platformLevel picks the random source. */
public class Utility {
    public static boolean useProvider = false;
    public static int platformLevel = 0;
}
