package fenlezo.com.oscwx.activity;

import static fenlezo.com.oscwx.activity.EditImageActivityTest.BLUE;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.SAND;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.await;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.changes;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.click;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.item;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.open;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.qy.rishiji.R;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Strokes, stickers and text reach the pixels only through Canvas drawing, which needs Robolectric's
 * native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageDrawTest {

    /** Pixels that differ from the checkerboard in the box (image pixels). */
    private static int changed(Bitmap image, int left, int top, int right, int bottom) {
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                count += image.getPixel(x, y) == ((x / 4 + y / 4) % 2 == 0 ? BLUE : SAND) ? 0 : 1;
            }
        }
        return count;
    }

    @Test
    public void aGraffitiStrokeIsDrawnWhereItWent() throws Exception {
        EditImageActivity activity = open(2);
        stroke(activity, activity.findViewById(R.id.paint_panel), 20, 40, 80, 40, 140, 40);
        Bitmap result = changes(activity, () -> click(activity, R.id.qib_graffiti_save));
        assertEquals(0xFFFFFFFF, result.getPixel(60, 40));
        assertEquals(0, changed(result, 0, 0, 160, 30));
    }

    @Test
    public void aStickerIsDrawnInTheMiddle() throws Exception {
        EditImageActivity activity = open(3);
        item(activity, R.id.recycler_sticker, 0).performClick();
        StickerView stickers = activity.findViewById(R.id.sticker_panel);
        await(() -> !stickers.getBank().isEmpty());
        Bitmap result = changes(activity, () -> click(activity, R.id.qib_sticker_save));
        assertTrue(changed(result, 70, 30, 90, 50) > 300);
        assertEquals(0, changed(result, 0, 0, 40, 80));
    }

    @Test
    public void theTypedTextIsDrawnInTheMiddle() throws Exception {
        EditImageActivity activity = open(7);
        ((EditText) activity.findViewById(R.id.et_content)).setText("WWW");
        Bitmap result = changes(activity, () -> click(activity, R.id.qib_text_save));
        assertTrue(changed(result, 50, 30, 110, 50) > 50);
        assertEquals(0, changed(result, 0, 0, 20, 80));
    }
}
