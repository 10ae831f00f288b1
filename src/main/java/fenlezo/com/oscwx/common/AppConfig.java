package fenlezo.com.oscwx.common;

/**
 * The settings the app reads at run time.
 */
public final class AppConfig {
    /** True: no banner, feed or gate ad anywhere. */
    public static boolean adDisabled = false;
    /** 2: the main screen sets up and preloads the ad manager before its banner. */
    public static int adMode = 1;
    public static String umengAppKey = "rishiji-local";
    /** The policy server PrivacyActivity asks; a system property points it elsewhere (tests, runs). */
    public static String policyBaseUrl = System.getProperty("policy.baseUrl", "http://127.0.0.1:8765/");

    private AppConfig() {
    }
}
