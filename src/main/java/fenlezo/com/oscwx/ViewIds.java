/*
 * Gathers the view ids from the generated R.id class as constants in one place, grouped by the
 * screen parts they belong to: shared actions, the image editor's tools, panels, lists and
 * seekbars, and the paired video views. Each value is read from R.id, so it always equals the
 * layout's id, and removing or renaming an id in a layout breaks compilation here rather than a
 * lookup at run time.
 */
package fenlezo.com.oscwx;

import com.qy.rishiji.R;

/**
 * The view ids the photo and video screens look up, as their R.id values.
 */
public final class ViewIds {
    /**
     * Ids not tied to one tool: the image view, the cancel, save and share actions and the banner
     * container.
     */
    public static final int image = R.id.image;
    public static final int cancel = R.id.cancel;
    public static final int save = R.id.save;
    public static final int share = R.id.share;
    public static final int bannerView = R.id.bannerView;
    // image editor
    public static final int ad_container = R.id.ad_container;
    /**
     * One cl_ id per editor tool, in alphabetical order: adjust, crop, filter, graffiti, mosaic,
     * rotate, sticker and text.
     */
    public static final int cl_adjust = R.id.cl_adjust;
    public static final int cl_crop = R.id.cl_crop;
    public static final int cl_filter = R.id.cl_filter;
    public static final int cl_graffiti = R.id.cl_graffiti;
    public static final int cl_mosaic = R.id.cl_mosaic;
    public static final int cl_rotate = R.id.cl_rotate;
    public static final int cl_sticker = R.id.cl_sticker;
    public static final int cl_text = R.id.cl_text;
    /**
     * Panel and view ids of the editor, kept in alphabetical order like the rest of this group.
     */
    public static final int crop_panel = R.id.crop_panel;
    public static final int et_content = R.id.et_content;
    public static final int image_edit = R.id.image_edit;
    public static final int mosaic_panel = R.id.mosaic_panel;
    public static final int paint_panel = R.id.paint_panel;
    /**
     * qib_ ids come in cancel and save pairs per tool; graffiti adds _e and _p, and mosaic adds
     * clear and undo.
     */
    public static final int qib_adjust_cancel = R.id.qib_adjust_cancel;
    public static final int qib_adjust_save = R.id.qib_adjust_save;
    public static final int qib_crop_cancel = R.id.qib_crop_cancel;
    public static final int qib_crop_save = R.id.qib_crop_save;
    public static final int qib_filter_cancel = R.id.qib_filter_cancel;
    public static final int qib_filter_save = R.id.qib_filter_save;
    public static final int qib_graffiti_cancel = R.id.qib_graffiti_cancel;
    public static final int qib_graffiti_e = R.id.qib_graffiti_e;
    public static final int qib_graffiti_p = R.id.qib_graffiti_p;
    public static final int qib_graffiti_save = R.id.qib_graffiti_save;
    public static final int qib_mosaic_cancel = R.id.qib_mosaic_cancel;
    public static final int qib_mosaic_clear = R.id.qib_mosaic_clear;
    public static final int qib_mosaic_save = R.id.qib_mosaic_save;
    public static final int qib_mosaic_undo = R.id.qib_mosaic_undo;
    public static final int qib_rotate_cancel = R.id.qib_rotate_cancel;
    public static final int qib_rotate_save = R.id.qib_rotate_save;
    public static final int qib_sticker_cancel = R.id.qib_sticker_cancel;
    public static final int qib_sticker_save = R.id.qib_sticker_save;
    public static final int qib_text_cancel = R.id.qib_text_cancel;
    public static final int qib_text_save = R.id.qib_text_save;
    public static final int qtv_text_color = R.id.qtv_text_color;
    public static final int qtv_text_typeface = R.id.qtv_text_typeface;
    /**
     * List ids: the crop choices, the edit tabs, the filters, graffiti colors, stickers, and the
     * text colors and typefaces.
     */
    public static final int recycler_crop = R.id.recycler_crop;
    public static final int recycler_edit_image_tab = R.id.recycler_edit_image_tab;
    public static final int recycler_filter = R.id.recycler_filter;
    public static final int recycler_graffiti_color = R.id.recycler_graffiti_color;
    public static final int recycler_sticker = R.id.recycler_sticker;
    public static final int recycler_text_color = R.id.recycler_text_color;
    public static final int recycler_text_typeface = R.id.recycler_text_typeface;
    public static final int redo_btn = R.id.redo_btn;
    public static final int redo_undo_panel = R.id.redo_undo_panel;
    /**
     * rg_adjust and the seekbars, one per adjustable value, plus graffiti and rotate.
     */
    public static final int rg_adjust = R.id.rg_adjust;
    public static final int rotate_panel = R.id.rotate_panel;
    public static final int seekbar_brightness = R.id.seekbar_brightness;
    public static final int seekbar_contrast = R.id.seekbar_contrast;
    public static final int seekbar_graffiti = R.id.seekbar_graffiti;
    public static final int seekbar_rotate = R.id.seekbar_rotate;
    public static final int seekbar_saturation = R.id.seekbar_saturation;
    public static final int sticker_panel = R.id.sticker_panel;
    public static final int text_sticker_panel = R.id.text_sticker_panel;
    public static final int top_bar = R.id.top_bar;
    public static final int undo_btn = R.id.undo_btn;

    /**
     * Video ids come in pairs numbered 1 and 2, each view with its own play button and range bar.
     */
    public static final int video_view1 = R.id.video_view1;
    public static final int video_view2 = R.id.video_view2;
    public static final int btn_play1 = R.id.btn_play1;
    public static final int btn_play2 = R.id.btn_play2;
    public static final int sb_range_time1 = R.id.sb_range_time1;
    public static final int sb_range_time2 = R.id.sb_range_time2;
    public static final int banner_container = R.id.banner_container;

    /**
     * Only constants; the private constructor keeps the class from being instantiated.
     */
    private ViewIds() {
    }
}
