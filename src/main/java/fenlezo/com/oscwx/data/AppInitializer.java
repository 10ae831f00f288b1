/*
 * Parses the articles asset into DataModel objects and keeps them in a static list that
 * getArticles() returns. Until init runs, that list is empty. Each entry needs title and content;
 * img is optional.
 */
package fenlezo.com.oscwx.data;

import android.app.Application;

import fenlezo.com.oscwx.entity.DataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the encyclopedia's articles from the assets once, at start.
 */
public class AppInitializer {
    static final String ARTICLES = "data/articles.json";

    private static List<DataModel> articles = Collections.emptyList();

    public void init(Application application) {
        List<DataModel> loaded = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(ResourceHelper.readAsset(ARTICLES));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                DataModel model = new DataModel();
                model.title = item.getString("title");
                model.content = item.getString("content");
                // A missing img gives null, which ArticleAdapter treats as no image.
                model.img = item.optString("img", null);
                loaded.add(model);
            }
        } catch (JSONException e) {
            // A malformed file, or an entry without title or content, stops start-up instead of
            // leaving a partial list.
            throw new IllegalStateException(ARTICLES + " is not a list of articles", e);
        }
        // The list is swapped in only after every entry has parsed, so a failed init leaves the
        // previous list in place.
        articles = loaded;
    }

    public static List<DataModel> getArticles() {
        return articles;
    }
}
