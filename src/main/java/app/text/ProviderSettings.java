package app.text;

/** The JDK provider named in client mode; null leaves the choice to the JDK. */
public class ProviderSettings {
    public static String PROVIDER = null;
}
