/*
 * Stand-in for the image-preview library's ImagePreview (not served): l() is the instance, F sets
 * the context, G the image path, H whether a close button shows, I (the page indicator) has no
 * effect, as the preview shows one image, and J starts the full-screen preview (ImagePreviewActivity).
 */
package f.a.a.a;

import android.content.Context;
import android.content.Intent;

public class a {
    private static final a INSTANCE = new a();

    private Context context;
    private String image;
    private boolean showCloseButton;

    public static a l() {
        return INSTANCE;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String image) {
        this.image = image;
        return this;
    }

    public a H(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public a I(boolean showIndicator) {
        return this;
    }

    public void J() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra(ImagePreviewActivity.EXTRA_IMAGE, image)
                .putExtra(ImagePreviewActivity.EXTRA_CLOSE, showCloseButton));
    }
}
