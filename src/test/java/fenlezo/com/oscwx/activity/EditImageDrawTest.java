package fenlezo.com.oscwx.activity;

import static fenlezo.com.oscwx.activity.EditImageActivityTest.await;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.changes;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.click;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.item;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.open;
import static fenlezo.com.oscwx.activity.EditImageActivityTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.EditText;

import com.qy.rishiji.R;
import com.xinlan.imageeditlibrary.editimage.view.StickerItem;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * Strokes, stickers and text drawn into the committed image, as the legacy shadows describe a bitmap's
 * draws. The 320x204 views show the 160x80 image 2x, 22 px down: a save first maps view to image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditImageDrawTest.TracedCanvas.class)
public class EditImageDrawTest {
    static final String TO_IMAGE = " moved 0.0,-11.0 scaled 0.5,0.5";

    /** The legacy canvas, also describing moves, scales, lines and text (it keeps those to itself). */
    @Implements(Canvas.class)
    public static class TracedCanvas extends ShadowLegacyCanvas {
        @Implementation
        protected void translate(float x, float y) {
            super.translate(x, y);
            appendDescription(" moved " + x + "," + y);
        }

        @Implementation
        protected void scale(float x, float y) {
            super.scale(x, y);
            appendDescription(" scaled " + x + "," + y);
        }

        @Implementation
        protected void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
            super.drawLine(x0, y0, x1, y1, paint);
            appendDescription(" line " + x0 + "," + y0 + " " + x1 + "," + y1);
        }

        @Implementation
        protected void drawText(String text, float x, float y, Paint paint) {
            super.drawText(text, x, y, paint);
            appendDescription(" text " + text + " at " + x + "," + y);
        }
    }

    @Test
    public void aGraffitiStrokeIsDrawnWhereItWent() throws Exception {
        EditImageActivity activity = open(2);
        // A cancelled stroke is gone when the panel opens again.
        stroke(activity, activity.findViewById(R.id.paint_panel), 20, 10, 140, 10);
        click(activity, R.id.qib_graffiti_cancel);
        item(activity, R.id.recycler_edit_image_tab, 1).performClick();
        stroke(activity, activity.findViewById(R.id.paint_panel), 20, 40, 80, 40, 140, 40);
        Bitmap result = changes(activity, () -> click(activity, R.id.qib_graffiti_save));
        // The stroke's layer, in view pixels: view (40, 102) is image (20, 40). The layer was
        // cleared on opening, which the legacy shadow writes as "(320, 204)".
        assertEquals(TO_IMAGE + "\nBitmap (320, 204) line 40.0,102.0 160.0,102.0 line 160.0,102.0 280.0,102.0"
                + " at (0,-11) scaled by (0.5,0.5)", shadowOf(result).getDescription());
    }

    @Test
    public void aStickerIsDrawnInTheMiddle() throws Exception {
        EditImageActivity activity = open(3);
        item(activity, R.id.recycler_sticker, 0).performClick();
        StickerView stickers = activity.findViewById(R.id.sticker_panel);
        await(() -> !stickers.getBank().isEmpty());
        StickerItem sticker = stickers.getBank().values().iterator().next();
        Bitmap result = changes(activity, () -> click(activity, R.id.qib_sticker_save));
        assertEquals(shadowOf(sticker.bitmap).getDescription() + " transformed by " + shadowOf(sticker.matrix).getDescription(),
                shadowOf(result).getDescription());
        RectF placed = new RectF(0, 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight());
        sticker.matrix.mapRect(placed);
        assertEquals(new RectF(60, 20, 100, 60), placed);
    }

    @Test
    public void theTypedTextIsDrawnInTheMiddle() throws Exception {
        EditImageActivity activity = open(7);
        ((EditText) activity.findViewById(R.id.et_content)).setText("WWW");
        Bitmap result = changes(activity, () -> click(activity, R.id.qib_text_save));
        // Centred on the view's middle (160, 102), the image's (80, 40); legacy "WWW" is 3 px wide.
        assertEquals(TO_IMAGE + " text WWW at 158.5,102.0", shadowOf(result).getDescription());
    }
}
