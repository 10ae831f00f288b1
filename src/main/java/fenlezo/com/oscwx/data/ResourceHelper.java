/*
 * Supplies fixed UI resources from process-wide static caches: two color palettes, two parallel
 * lists of sticker resource ids looked up by generated names, and the text of an asset file. Each
 * list getter fills its cache the first time it finds it empty. After that it returns that same
 * ArrayList object, so every caller shares one instance and any change a caller makes is seen by
 * all later callers. Resource lookups go through the App instance, so it must exist before the
 * sticker getters or readAsset run.
 */
package fenlezo.com.oscwx.data;

import android.graphics.Bitmap;
import android.graphics.Color;

import fenlezo.com.oscwx.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class ResourceHelper {

    public static Bitmap bitmap;

    /**
     * Each cache starts empty, and the isEmpty check in its getter alone decides whether it gets
     * filled.
     */
    private static final ArrayList<Integer> paletteColors = new ArrayList<>();
    private static final ArrayList<Integer> bubbleColors = new ArrayList<>();
    private static final ArrayList<Integer> stickerIcons = new ArrayList<>();
    private static final ArrayList<Integer> stickerRaws = new ArrayList<>();

    public static ArrayList<Integer> getPaletteColors() {
        // Filled once with 24 color ints; Color.parseColor turns each "#RRGGBB" string into an
        // opaque ARGB int.
        if (paletteColors.isEmpty()) {
            paletteColors.add(Color.BLACK);
            paletteColors.add(Color.WHITE);
            paletteColors.add(Color.parseColor("#333333"));
            paletteColors.add(Color.parseColor("#666666"));
            paletteColors.add(Color.parseColor("#999999"));
            paletteColors.add(Color.parseColor("#DDAEA4"));
            paletteColors.add(Color.parseColor("#C67670"));
            paletteColors.add(Color.parseColor("#B5607D"));
            paletteColors.add(Color.parseColor("#B83B5D"));
            paletteColors.add(Color.parseColor("#D6447D"));
            paletteColors.add(Color.parseColor("#D64431"));
            paletteColors.add(Color.parseColor("#B7574C"));
            paletteColors.add(Color.parseColor("#7F3728"));
            paletteColors.add(Color.parseColor("#B66233"));
            paletteColors.add(Color.parseColor("#D59D65"));
            paletteColors.add(Color.parseColor("#F6E668"));
            paletteColors.add(Color.parseColor("#F4E4B4"));
            paletteColors.add(Color.parseColor("#74BD4E"));
            paletteColors.add(Color.parseColor("#7EC681"));
            paletteColors.add(Color.parseColor("#4B6B77"));
            paletteColors.add(Color.parseColor("#6CB0F1"));
            paletteColors.add(Color.parseColor("#2E51EC"));
            paletteColors.add(Color.parseColor("#0000EA"));
            paletteColors.add(Color.parseColor("#4E13EA"));
        }
        return paletteColors;
    }

    public static ArrayList<Integer> getBubbleColors() {
        // Filled once with nine colors in the order listed, the same way as the palette.
        if (bubbleColors.isEmpty()) {
            bubbleColors.add(Color.WHITE);
            bubbleColors.add(Color.parseColor("#B2B2B2"));
            bubbleColors.add(Color.BLACK);
            bubbleColors.add(Color.parseColor("#FE1D1D"));
            bubbleColors.add(Color.parseColor("#671414"));
            bubbleColors.add(Color.parseColor("#FFA216"));
            bubbleColors.add(Color.parseColor("#12AAFF"));
            bubbleColors.add(Color.parseColor("#4908FF"));
            bubbleColors.add(Color.parseColor("#F619FB"));
        }
        return bubbleColors;
    }

    public static ArrayList<Integer> getStickerIcons() {
        if (stickerIcons.isEmpty()) {
            // Entry i-1 holds the id for number i, so i = 7 looks up "tzxiao07": %02d pads 1..9
            // with a leading zero and leaves 10..54 as they are. getIdentifier returns 0 when no
            // resource has that name, so a missing drawable shows up as a 0 entry, not an
            // exception.
            for (int i = 1; i <= 54; i++) {
                stickerIcons.add(App.getInstance().getResources()
                        .getIdentifier(String.format(Locale.CHINA, "tzxiao%02d", i),
                                "mipmap", App.getInstance().getPackageName()));
            }
        }
        return stickerIcons;
    }

    public static ArrayList<Integer> getStickerRaws() {
        if (stickerRaws.isEmpty()) {
            // Uses the same 1..54 loop as getStickerIcons, but against "raw" resources named
            // "tzda01" to "tzda54". Position n in both lists therefore comes from the same number
            // n+1, and a missing name again yields 0.
            for (int i = 1; i <= 54; i++) {
                stickerRaws.add(App.getInstance().getResources()
                        .getIdentifier(String.format(Locale.CHINA, "tzda%02d", i),
                                "raw", App.getInstance().getPackageName()));
            }
        }
        return stickerRaws;
    }

    //读取assets下的方法
    public static String readAsset(String fileName) {
        // Lines are appended without separators, so the result holds no line breaks. On any
        // failure the text read so far is returned, which may be empty. The streams are closed
        // either way.
        StringBuffer buffer = new StringBuffer();
        // InputStreamReader with no charset argument decodes the asset bytes with the platform
        // default charset.
        try (InputStreamReader reader = new InputStreamReader(App.getInstance().getAssets().open(fileName));
             BufferedReader bufferedReader = new BufferedReader(reader)) {
            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                buffer.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

}
