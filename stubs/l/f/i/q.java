/*
 * Stand-in for RxHttp's RxHttpFormParam (rxhttp, not served), under the names the app calls:
 * q(key, value) adds a form field, b(type) posts the form on the io scheduler and parses the
 * answer with Gson. A failed request or a non-2xx status reaches the observer's onError.
 */
package l.f.i;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class q {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    q(String url) {
        this.url = url;
    }

    public q q(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).post(form.build()).build();
            try (Response response = o.CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
