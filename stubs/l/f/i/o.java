/*
 * Stand-in for RxHttp's generated RxHttp class (rxhttp, not served), under the name the app calls:
 * n(path) starts a form POST to the base URL plus path. setBaseUrl is the domain setting the app
 * makes once at start-up; the requests go out through OkHttp.
 */
package l.f.i;

import okhttp3.OkHttpClient;

public class o {
    static final OkHttpClient CLIENT = new OkHttpClient();
    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static q n(String path) {
        return new q(baseUrl + path);
    }
}
