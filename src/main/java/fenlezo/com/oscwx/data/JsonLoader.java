/*
 * Turns a JSON array asset into VoiceModel entries in file order. Each entry needs both soundName
 * and soundResource as strings; a missing key or content that is not an array throws
 * IllegalStateException naming the asset.
 */
package fenlezo.com.oscwx.data;

import android.content.Context;

import fenlezo.com.oscwx.entity.VoiceModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a phrase list shipped in the assets as a JSON array of {soundName, soundResource}.
 */
public class JsonLoader {
    public static List<VoiceModel> loadList(Context context, String assetPath) {
        // A fresh list on each call; an empty array gives an empty list.
        List<VoiceModel> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(ResourceHelper.readAsset(assetPath));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                VoiceModel model = new VoiceModel();
                model.soundName = item.getString("soundName");
                model.soundResource = item.getString("soundResource");
                list.add(model);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(assetPath + " is not a list of sounds", e);
        }
        return list;
    }
}
