/*
 * Stand-in for RxHttp's generated RxHttp class (rxhttp, not served): postForm(path)
 * starts a form POST to the base URL plus path. setBaseUrl is the domain setting the app
 * makes once at start-up; the requests go out through OkHttp.
 */
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public class RxHttp {
    static final OkHttpClient CLIENT = new OkHttpClient();
    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(baseUrl + path);
    }
}
