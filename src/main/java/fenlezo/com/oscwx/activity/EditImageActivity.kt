/*
 * Hosts a single-image editor that loads a downsampled copy of the file named by the intent into
 * mBitmap, shows it in the zoomable ImageViewTouch and hands it to the RedoUndoController as the
 * starting image. Eight bottom tabs map to mode numbers 1 to 8. showEditPanel shows that mode's
 * overlay view and slides its tool panel in, and each panel's cancel or save button, like
 * doOnBackPressed, leads back through returnToMainView. Panels put a candidate image in
 * resultBitmap, often from a worker thread that posts back to the UI thread, and save passes it to
 * updateWorkingBitmap, which records it in the history and replaces mBitmap. The top bar's confirm
 * button checks storage permission before calling startProcess, and the overridden process writes
 * mBitmap to the album and finishes.
 */
package fenlezo.com.oscwx.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import fenlezo.com.oscwx.ViewIds
import fenlezo.com.oscwx.base.BaseActivity
import adapter.ColorAdapter
import adapter.CropAdapter
import adapter.EditImageTabAdapter
import adapter.FilterAdapter
import adapter.GraffitiColorAdapter
import adapter.ImageResAdapter
import adapter.TypefaceAdapter
import fenlezo.com.oscwx.data.ImageSaver
import fenlezo.com.oscwx.data.PhotoEnhancer
import fenlezo.com.oscwx.data.ResourceHelper
import fenlezo.com.oscwx.entity.FilterModel
import fenlezo.com.oscwx.view.RedoUndoController

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qy.rishiji.R
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing
import com.xinlan.imageeditlibrary.editimage.view.CropImageView
import com.xinlan.imageeditlibrary.editimage.view.MosaicView
import com.xinlan.imageeditlibrary.editimage.view.PaintView
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView
import com.xinlan.imageeditlibrary.editimage.view.StickerView
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase

import lib.permission.core.PermissionChecker
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper

import kotlin.concurrent.thread

/**
 * 图片编辑 Activity
 * 主要功能 : 滤镜 / 涂鸦 / 贴图 / 剪切 / 旋转 / 马赛克 / 文字 / 调整
 */
@SuppressLint("InflateParams")
class EditImageActivity : BaseActivity() {

    /**
     * Set once in init from the "file_path" extra; init finishes the activity before anything else
     * runs when the extra is missing or empty.
     */
    private lateinit var mPath: String                              // 源图路径
    /**
     * The committed image that every panel starts from and every cancel restores; it is only
     * reassigned inside setWorkingBitmap.
     */
    private lateinit var mBitmap: Bitmap                            // 当前编辑的 Bitmap
    /**
     * Pending result of the open panel; null means nothing to commit, because updateWorkingBitmap
     * ignores null. It is cleared on each panel entry and written from worker threads by the
     * filter, adjust, crop, sticker, text, rotate and graffiti paths.
     */
    private var resultBitmap: Bitmap? = null                        // 临时结果 Bitmap（各面板写入）
    /**
     * Created in init after mBitmap exists; enterPanelView and returnToMainView toggle it, so no
     * panel may open before init reaches it.
     */
    private lateinit var mRedoUndoController: RedoUndoController    // 撤销重做控制器
    /**
     * Tab position plus one while a panel is open, or the "mode_index" extra at start;
     * returnToMainView sets it back to 0, which doOnBackPressed reads as the main view.
     */
    private var modeIndex = 0                                       // 当前编辑模式 (0=无 1..8=各功能)
    /**
     * Rebuilt from the current mBitmap each time mode 8 is entered; the adjust SeekBar listener
     * reads it, so it must not fire before the adjust panel has been opened once.
     */
    private lateinit var mPhotoEnhance: PhotoEnhancer               // 调整面板使用的增强器


    override fun getLayoutId(): Int = R.layout.activity_edit_image

    /**
     * Order matters here: mBitmap must be set before the controller receives it, and the
     * controller must exist before setupEditTabs posts showEditPanel, which reaches enterPanelView
     * and calls mRedoUndoController.
     */
    override fun init() {
        // A missing or empty path finishes the activity and returns early, leaving the lateinit
        // fields unset; onDestroy checks for this case.
        mPath = intent.getStringExtra("file_path")?.takeUnless { it.isEmpty() } ?: run {
            finish(); return
        }
        setupTopBar()
        // 按屏幕一半尺寸采样载入图片
        setWorkingBitmap(BitmapUtils.getSampledBitmap(mPath, QMUIDisplayHelper.getScreenWidth(this) / 2, QMUIDisplayHelper.getScreenHeight(this) / 2))
        // The controller gets the redo/undo button row and the first bitmap, so the loaded image
        // becomes the base of the history.
        mRedoUndoController = RedoUndoController(this, findViewById<LinearLayout>(ViewIds.redo_undo_panel))
        mRedoUndoController.switchMainBit(mBitmap)
        // Wires every panel and may open one straight away when the intent names a mode.
        setupEditTabs()
        showBanner(findViewById<FrameLayout>(ViewIds.ad_container), findViewById<ViewGroup>(R.id.bannerView2))
    }

    // region 顶部栏
    // =====================================================================

    private fun setupTopBar() {
        findViewById<QMUITopBarLayout>(ViewIds.top_bar)
            .setTitle("图片编辑")
            .setTextColor(Color.WHITE)
        findViewById<QMUITopBarLayout>(ViewIds.top_bar)
            .addLeftBackImageButton()
            .setOnClickListener { onBackPressed() }
        // The confirm button on the right side of the top bar is the only entry to saving.
        val ib = findViewById<QMUITopBarLayout>(ViewIds.top_bar)
            .addRightImageButton(R.mipmap.ic_complete, R.id.top_bar_right_image)
        ib.scaleType = ImageView.ScaleType.CENTER_INSIDE
        ib.setOnClickListener {
            // Saving proceeds when either permission is granted. Only when both checks fail does
            // the dialog appear.
            if (!PermissionChecker.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE") && !PermissionChecker.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                QMUIDialog.MessageDialogBuilder(host).apply {
                    setTitle("标题")
                    setMessage("未授予储存权限，无法保存，是否去授权？")
                    addAction("取消") { dialog, _ -> dialog.dismiss() }
                    addAction("确定") { dialog, _ ->
                        dialog.dismiss()
                        // Choosing confirm only requests the permission and does not save; the
                        // user has to tap the button again once it is granted.
                        PermissionChecker.requestPermission(host)
                    }
                    show()
                }
            } else {
                // The permission check passed, so saving continues through the base class's
                // startProcess.
                startProcess()
            }
        }
    }

    // endregion

    // region 底部 Tab + 面板初始化
    // =====================================================================

    /**
     * 装载底部 Tab 栏（滤镜/涂鸦/贴图/剪切/...），用 EditImageTabAdapter
     * 点击项后进入对应 edit panel。
     */
    private fun setupEditTabs() {
        // The icon order defines the mode numbers: position 0 is filter (mode 1) and position 7 is
        // adjust (mode 8).
        val tabAdapter = EditImageTabAdapter(
            listOf(
                /* 滤镜 1 */R.mipmap.ic_edit_image_filter,
                /* 涂鸦 2 */R.mipmap.ic_edit_image_graffiti,
                /* 贴图 3 */R.mipmap.ic_edit_image_sticker,
                /* 剪切 4 */R.mipmap.ic_edit_image_crop,
                /* 旋转 5 */R.mipmap.ic_edit_image_rotate,
                /* 马赛克 6 */R.mipmap.ic_edit_image_mosaic,
                /* 文字 7 */R.mipmap.ic_edit_image_text,
                /* 调整 8 */R.mipmap.ic_edit_image_adjust
            )
        )
        // Tab positions start at 0 and modes start at 1, so the icon list order must match the
        // mode numbers in showEditPanel and doOnBackPressed.
        tabAdapter.setOnItemClickListener { _, _, i -> modeIndex = i + 1; showEditPanel(modeIndex) }
        // A horizontal single-row strip of tool icons.
        findViewById<RecyclerView>(ViewIds.recycler_edit_image_tab).let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = tabAdapter
        }
        // Listeners are attached before any panel can be shown, so a panel opened from the intent
        // is already functional.
        setupPanels()
        // The default 0 makes showEditPanel hit its else branch and return, so the main view
        // stays. For example, "mode_index" 4 opens crop straight away.
        modeIndex = intent.getIntExtra("mode_index", 0)
        // Posting to the image view queues the call until after init returns rather than running
        // it during setup; crop and rotate read that view's bitmapRect when they open.
        findViewById<ImageViewTouch>(ViewIds.image_edit).post { showEditPanel(modeIndex) }
    }

    /**
     * Called once from setupEditTabs; each setup only attaches listeners and adapters, so a second
     * call would attach them again.
     */
    private fun setupPanels() {
        setupFilterPanel(); setupGraffitiPanel(); setupStickerPanel()
        setupCropPanel(); setupRotatePanel(); setupMosaicPanel(); setupTextPanel()
        setupAdjustPanel()
    }

    // =====================================================================
    // 滤镜 Panel
    // =====================================================================
    /**
     * 滤镜面板：底部 FilterAdapter 显示滤镜列表，单击生效。
     *
     * 工具栏：
     *   取消 — 还原到 mBitmap
     *   确定 — 把 resultBitmap 应用并推入撤销栈
     */
    private fun setupFilterPanel() {
        // Position 0 is treated as "no filter" by the click handler below; any other position is
        // passed to filterPhoto as its filter index.
        val adapter = FilterAdapter(FilterModel.getImageModel())
        // The handler acts only when selectPosition(i) returns true.
        adapter.setOnItemClickListener {
            _, _, i ->
            if (adapter.selectPosition(i)) {
                // Clearing resultBitmap makes a later save a no-op, because updateWorkingBitmap
                // returns on null.
                if (i == 0) {
                    resultBitmap = null
                    findViewById<ImageViewTouch>(ViewIds.image_edit).setImageBitmap(mBitmap)
                } else {
                    // The filter runs off the UI thread on a mutable ARGB_8888 copy, so mBitmap
                    // itself is not handed to filterPhoto. Only the view update is posted back to
                    // the UI thread.
                    showLoading("")
                    thread {
                        resultBitmap = PhotoProcessing.filterPhoto(Bitmap.createBitmap(mBitmap.copy(Bitmap.Config.ARGB_8888, true)), i)
                        runOnUiThread {
                            hideLoading()
                            findViewById<ImageViewTouch>(ViewIds.image_edit)
                                .setImageBitmap(resultBitmap)
                        }
                    }
                }
            }
        }
        // The cast assumes the list still uses the default animator; turning off change animations
        // stops selection updates from flashing the items.
        findViewById<RecyclerView>(ViewIds.recycler_filter).let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Cancel shows mBitmap again and leaves resultBitmap alone; the next enterPanelView clears
        // it.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_filter_cancel).setOnClickListener {
            findViewById<ImageViewTouch>(ViewIds.image_edit).setImageBitmap(mBitmap)  // 还原
            showFilterPanel(adapter)
        }
        // A null resultBitmap (no filter picked, or position 0) commits nothing. Either way the
        // panel closes and the selection returns to position 0.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_filter_save).setOnClickListener {
            updateWorkingBitmap(resultBitmap, true)
            showFilterPanel(adapter)
        }
    }

    // =====================================================================
    // 剪切 Panel
    // =====================================================================
    /**
     * 剪切面板：CropAdapter 提供裁剪比例，
     * 底部按钮 取消 / 完成。
     */
    private fun setupCropPanel() {
        // Each item carries a ratio that is applied to the crop frame as soon as it is picked.
        val adapter = CropAdapter()
        adapter.setOnItemClickListener {
            _, _, i ->
            if (adapter.selectPosition(i)) {
                // The frame is fitted inside the image's on-screen rect, so ratio changes are
                // measured against the displayed bitmap and not the whole view.
                findViewById<CropImageView>(ViewIds.crop_panel).setRatioCropRect(
                    findViewById<ImageViewTouch>(ViewIds.image_edit).bitmapRect,
                    adapter.getItem(i).ratio
                )
            }
        }
        findViewById<RecyclerView>(ViewIds.recycler_crop).let {
            // Ratio choices are laid out in a five-column grid.
            it.layoutManager = GridLayoutManager(this, 5)
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Cancel drops the crop frame without touching mBitmap.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_crop_cancel).setOnClickListener {
            findViewById<ImageViewTouch>(ViewIds.image_edit).setImageBitmap(mBitmap)
            showCropPanel(adapter)
        }
        // Save maps the frame back to bitmap pixels on a worker thread; see renderCrop.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_crop_save).setOnClickListener {
            renderCrop(adapter)
        }
    }

    // =====================================================================
    // 涂鸦 Panel
    // =====================================================================
    /**
     * 涂鸦面板：使用 PaintView 绘制笔触，GraffitiColorAdapter 选择颜色，
     * SeekBar 调画笔 / 橡皮擦宽度。
     */
    private fun setupGraffitiPanel() {
        // Width changes apply only when the finger lifts. The width is progress + 10, so progress
        // 0 gives 10f and progress 40 gives 50f.
        findViewById<SeekBar>(ViewIds.seekbar_graffiti).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The value goes to whichever tool is active, so pen and eraser keep separate
                // widths.
                if (findViewById<PaintView>(ViewIds.paint_panel).isEraser()) {
                    findViewById<PaintView>(ViewIds.paint_panel)
                        .eraserWidth = findViewById<SeekBar>(ViewIds.seekbar_graffiti).progress + 10f
                } else {
                    findViewById<PaintView>(ViewIds.paint_panel)
                        .paintWidth = findViewById<SeekBar>(ViewIds.seekbar_graffiti).progress + 10f
                }
            }
        })
        // Picking a color changes only future strokes on the PaintView.
        val colorAdapter = GraffitiColorAdapter()
        colorAdapter.setOnItemClickListener { _, _, i -> if (colorAdapter.selectPosition(i)) { findViewById<PaintView>(ViewIds.paint_panel).setColor(colorAdapter.getItem(i)) } }
        findViewById<RecyclerView>(ViewIds.recycler_graffiti_color).let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = colorAdapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // 初始状态：画笔被选中
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_p).isSelected = true
        // Switching to the pen swaps both icons and moves the slider to paintWidth - 10, the
        // inverse of the +10 above. For example, paintWidth 25f gives progress 15.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_p).setOnClickListener {
            if (!findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_p).isSelected) {
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_p).isSelected = true
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_p).setImageResource(R.mipmap.ic_graffiti_p_s)
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_e).isSelected = false
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_e).setImageResource(R.mipmap.ic_graffiti_e)
                findViewById<PaintView>(ViewIds.paint_panel).setEraser(false)
                findViewById<SeekBar>(ViewIds.seekbar_graffiti).progress = findViewById<PaintView>(ViewIds.paint_panel).paintWidth.toInt() - 10
            }
        }
        // The eraser mirrors the pen branch and moves the slider to eraserWidth - 10 so the slider
        // shows the eraser's own width.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_e).setOnClickListener {
            if (!findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_e).isSelected) {
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_p).isSelected = false
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_p).setImageResource(R.mipmap.ic_graffiti_p)
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_e).isSelected = true
                findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_e).setImageResource(R.mipmap.ic_graffiti_e_s)
                findViewById<PaintView>(ViewIds.paint_panel).setEraser(true)
                findViewById<SeekBar>(ViewIds.seekbar_graffiti).progress = findViewById<PaintView>(ViewIds.paint_panel).eraserWidth.toInt() - 10
            }
        }
        // Cancel only hides the paint layer. Its strokes stay on paintBit until showEditPanel(2)
        // erases them on the next entry.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_cancel).setOnClickListener {
            findViewById<PaintView>(ViewIds.paint_panel).visibility = View.GONE
            returnToMainView(findViewById<ConstraintLayout>(ViewIds.cl_graffiti))
        }
        // Save merges paintBit into a copy of mBitmap; see renderGraffiti.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_save).setOnClickListener { renderGraffiti() }
    }

    // =====================================================================
    // 贴图 Panel
    // =====================================================================
    private fun setupStickerPanel() {
        // The adapter's items must follow the order of ResourceHelper.getStickerRaws(), because
        // the click position indexes that list directly.
        val adapter = ImageResAdapter(R.layout.item_sticker)
        // Every click loads a fresh bitmap and adds it as another sticker, so tapping the same
        // item twice gives two stickers.
        adapter.setOnItemClickListener { _, _, i ->
            Glide.with(this)
                .asBitmap()
                .load(ResourceHelper.getStickerRaws()[i])
                .into(object : CustomTarget<Bitmap>() {
                    // Nothing needs releasing when the load is cleared; after delivery the bitmap
                    // is held only by the StickerView.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        findViewById<StickerView>(ViewIds.sticker_panel).addBitImage(resource)
                    }
                })
        }
        findViewById<RecyclerView>(ViewIds.recycler_sticker).let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
        // Cancel hides and empties the sticker layer and leaves mBitmap untouched.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_sticker_cancel).setOnClickListener { hideStickerPanel() }
        // Save draws every sticker into a copy of mBitmap; see renderStickers.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_sticker_save).setOnClickListener { renderStickers() }
    }

    // =====================================================================
    // 文字 Panel
    // =====================================================================
    private fun setupTextPanel() {
        // Entry 0 is a display label for the default font, followed by one "typeface/<name>" asset
        // path per file in that folder. If assets.list returns null, only the default entry
        // remains.
        val typefaces = arrayListOf<String>().apply {
            add("默认字体")
            assets.list("typeface")?.forEach { add("typeface/$it") }
        }
        // The adapter turns the chosen entry into a typeface, and the choice is applied to the
        // sticker at once.
        val typefaceAdapter = TypefaceAdapter(typefaces)
        typefaceAdapter.setOnItemClickListener { _, _, i -> if (typefaceAdapter.selectPosition(i)) { findViewById<TextStickerView>(ViewIds.text_sticker_panel).setTypeface(typefaceAdapter.getTypeface(i)) } }
        findViewById<RecyclerView>(ViewIds.recycler_text_typeface).let {
            // A vertical list of fonts, unlike the horizontal strips used by the other panels.
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = typefaceAdapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Colors are applied to the text sticker as soon as one is picked.
        val colorAdapter = ColorAdapter()
        colorAdapter.setOnItemClickListener { _, _, i -> if (colorAdapter.selectPosition(i)) { findViewById<TextStickerView>(ViewIds.text_sticker_panel).setTextColor(colorAdapter.getItem(i)) } }
        findViewById<RecyclerView>(ViewIds.recycler_text_color).let {
            // Colors are laid out in an eight-column grid.
            it.layoutManager = GridLayoutManager(this, 8)
            it.adapter = colorAdapter
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The flag is set before applyTabGradient because that method picks its gradient from
        // isSelected.
        findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_typeface).isSelected = true
        applyTabGradient(findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_typeface))
        // Selecting a tab flips both flags before repainting both labels, so exactly one label
        // carries the gradient. The hidden list goes INVISIBLE and keeps its space, so the layout
        // does not jump.
        findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_typeface).setOnClickListener {
            if (!findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_typeface).isSelected) {
                findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_typeface).isSelected = true
                findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_color).isSelected = false
                applyTabGradient(findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_typeface))
                applyTabGradient(findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_color))
                findViewById<RecyclerView>(ViewIds.recycler_text_typeface).visibility = View.VISIBLE
                findViewById<RecyclerView>(ViewIds.recycler_text_color).visibility = View.INVISIBLE
            }
        }
        findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_color).setOnClickListener {
            if (!findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_color).isSelected) {
                findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_typeface).isSelected = false
                findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_color).isSelected = true
                applyTabGradient(findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_typeface))
                applyTabGradient(findViewById<QMUIAlphaTextView>(ViewIds.qtv_text_color))
                findViewById<RecyclerView>(ViewIds.recycler_text_typeface).visibility = View.INVISIBLE
                findViewById<RecyclerView>(ViewIds.recycler_text_color).visibility = View.VISIBLE
            }
        }
        // Cancel resets the sticker and editor, then shows the committed mBitmap.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_cancel).setOnClickListener { hideTextPanel(); findViewById<ImageViewTouch>(ViewIds.image_edit).setImageBitmap(mBitmap) }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_save).setOnClickListener { renderTextStickers() }
        // Each edit is copied into the sticker, so the preview follows the typing.
        findViewById<EditText>(ViewIds.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextStickerView>(ViewIds.text_sticker_panel).setText(findViewById<EditText>(ViewIds.et_content).text.toString())
            }
        })
        // Starts with the placeholder text and links the sticker to the editor field;
        // hideTextPanel restores the same placeholder.
        findViewById<TextStickerView>(ViewIds.text_sticker_panel).setText("输入文字")
        findViewById<TextStickerView>(ViewIds.text_sticker_panel).setEditText(findViewById<EditText>(ViewIds.et_content))
    }

    // =====================================================================
    // 旋转 Panel
    // =====================================================================
    private fun setupRotatePanel() {
        // Only user drags rotate the preview, so the programmatic reset to 0 in hideRotatePanel
        // does not trigger a rotation.
        findViewById<SeekBar>(ViewIds.seekbar_rotate).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) findViewById<RotateImageView>(ViewIds.rotate_panel).rotateImage(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Cancel restores mBitmap on the main view and resets the rotate view and slider.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_rotate_cancel).setOnClickListener {
            findViewById<ImageViewTouch>(ViewIds.image_edit).setImageBitmap(mBitmap)
            hideRotatePanel()
        }
        // Progress 0 and 360 are handled as cancel rather than rendered, so they add no history
        // entry.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_rotate_save).setOnClickListener {
            if (findViewById<SeekBar>(ViewIds.seekbar_rotate).progress != 0 && findViewById<SeekBar>(ViewIds.seekbar_rotate).progress != 360) renderRotation()
            else findViewById<QMUIAlphaImageButton>(ViewIds.qib_rotate_cancel).performClick()
        }
    }

    // =====================================================================
    // 马赛克 Panel
    // =====================================================================
    private fun setupMosaicPanel() {
        // Clear and undo act only on the MosaicView's own strokes; mBitmap is not touched until
        // save.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_mosaic_clear).setOnClickListener { findViewById<MosaicView>(ViewIds.mosaic_panel).clear() }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_mosaic_undo).setOnClickListener { findViewById<MosaicView>(ViewIds.mosaic_panel).undo() }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_mosaic_cancel).setOnClickListener { findViewById<ImageViewTouch>(ViewIds.image_edit).setImageBitmap(mBitmap); hideMosaicPanel() }
        // The MosaicView's image, loaded from mBitmap when the panel opened, becomes the result
        // and is recorded in the history.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_mosaic_save).setOnClickListener {
            resultBitmap = findViewById<MosaicView>(ViewIds.mosaic_panel).imageBitmap
            updateWorkingBitmap(resultBitmap, true)
            hideMosaicPanel()
        }
    }

    // =====================================================================
    // 调整 Panel
    // =====================================================================
    /**
     * 调整面板：亮度/对比度/饱和度 三个 SeekBar
     *   - onStopTrackingTouch 时调用 mPhotoEnhance.process(value) 重新渲染
     *   - 渲染结果显示，没有入撤销栈
     */
    private fun setupAdjustPanel() {
        // One listener serves all three sliders; it tells them apart by comparing the touched
        // SeekBar with each view.
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // If the SeekBar matches none of the three, value stays 0 and is still passed to
                // process.
                var value = 0
                if (seekBar == findViewById<SeekBar>(ViewIds.seekbar_brightness)) {
                    // The setter takes the raw progress, and the mode read afterwards tells
                    // process which adjustment to re-render.
                    mPhotoEnhance.setBrightness(seekBar.progress)
                    value = mPhotoEnhance.brightnessMode
                } else if (seekBar == findViewById<SeekBar>(ViewIds.seekbar_contrast)) {
                    mPhotoEnhance.setContrast(seekBar.progress)
                    value = mPhotoEnhance.contrastMode
                } else if (seekBar == findViewById<SeekBar>(ViewIds.seekbar_saturation)) {
                    mPhotoEnhance.setSaturation(seekBar.progress)
                    value = mPhotoEnhance.saturationMode
                }
                // process runs on a worker thread and its result is shown as a preview only; it is
                // committed when save is pressed.
                showLoading("")
                thread {
                    resultBitmap = mPhotoEnhance.process(value)
                    runOnUiThread {
                        findViewById<ImageViewTouch>(ViewIds.image_edit)
                            .setImageBitmap(resultBitmap)
                        hideLoading()
                    }
                }
            }
        }
        // The same listener is attached to all three sliders.
        findViewById<SeekBar>(ViewIds.seekbar_brightness).setOnSeekBarChangeListener(listener)
        findViewById<SeekBar>(ViewIds.seekbar_contrast).setOnSeekBarChangeListener(listener)
        findViewById<SeekBar>(ViewIds.seekbar_saturation).setOnSeekBarChangeListener(listener)
        // Only one slider is shown at a time; INVISIBLE keeps the other two in the layout so the
        // panel height stays fixed.
        findViewById<RadioGroup>(ViewIds.rg_adjust).setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.button_brightness -> {
                    findViewById<SeekBar>(ViewIds.seekbar_brightness).visibility = View.VISIBLE
                    findViewById<SeekBar>(ViewIds.seekbar_contrast).visibility = View.INVISIBLE
                    findViewById<SeekBar>(ViewIds.seekbar_saturation).visibility = View.INVISIBLE
                }
                R.id.button_contrast -> {
                    findViewById<SeekBar>(ViewIds.seekbar_brightness).visibility = View.INVISIBLE
                    findViewById<SeekBar>(ViewIds.seekbar_contrast).visibility = View.VISIBLE
                    findViewById<SeekBar>(ViewIds.seekbar_saturation).visibility = View.INVISIBLE
                }
                R.id.button_saturation -> {
                    findViewById<SeekBar>(ViewIds.seekbar_brightness).visibility = View.INVISIBLE
                    findViewById<SeekBar>(ViewIds.seekbar_contrast).visibility = View.INVISIBLE
                    findViewById<SeekBar>(ViewIds.seekbar_saturation).visibility = View.VISIBLE
                }
            }
        }
        // showAdjustPanel closes the panel and resets the sliders; the main view then goes back to
        // mBitmap.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_adjust_cancel).setOnClickListener { showAdjustPanel(); findViewById<ImageViewTouch>(ViewIds.image_edit).setImageBitmap(mBitmap) }
        // After the reset, resultBitmap still holds the last process output, which is committed
        // with history; if no slider was moved it is null and nothing changes.
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_adjust_save).setOnClickListener { showAdjustPanel(); updateWorkingBitmap(resultBitmap, true) }
    }

    // endregion

    // region 编辑行为分发
    // =====================================================================

    private fun showFilterPanel(adapter: FilterAdapter) {
        // Despite the name, this closes the filter panel and resets the list to the "no filter"
        // entry.
        returnToMainView(findViewById<ConstraintLayout>(ViewIds.cl_filter))
        adapter.selectPosition(0)
        findViewById<RecyclerView>(ViewIds.recycler_filter).scrollToPosition(0)
    }

    /**
     * Closes the crop panel, hides the frame and resets it with ratio -1f, the value this file
     * passes when clearing a ratio.
     */
    private fun showCropPanel(adapter: CropAdapter) {
        returnToMainView(findViewById<ConstraintLayout>(ViewIds.cl_crop))
        adapter.selectPosition(0)
        findViewById<CropImageView>(ViewIds.crop_panel).visibility = View.GONE
        findViewById<CropImageView>(ViewIds.crop_panel).setRatioCropRect(findViewById<ImageViewTouch>(ViewIds.image_edit).bitmapRect, -1f)
    }

    /**
     * The crop frame is in view coordinates, so it is mapped through the inverse of the image
     * matrix first. For example, with scale 2 and translation (100, 50), the frame (300, 250, 500,
     * 450) maps to (100, 100, 200, 200), a 100x100 cut at (100, 100).
     */
    private fun renderCrop(adapter: CropAdapter) {
        showLoading("")
        thread {
            // 把裁剪框从屏幕坐标映射回位图坐标
            val cropRect = RectF(findViewById<CropImageView>(ViewIds.crop_panel).cropRect)
            // The matrix is inverted through Matrix3 and copied back into an android Matrix so
            // mapRect can transform cropRect in place.
            val values = FloatArray(9)
            findViewById<ImageViewTouch>(ViewIds.image_edit).imageViewMatrix.getValues(values)
            val inverseMatrix = Matrix3(values).inverseMatrix()
            Matrix().apply { setValues(inverseMatrix.getValues()) }.mapRect(cropRect)
            // Coordinates are truncated by toInt. The mapped rect must lie inside mBitmap and have
            // a positive size, since Bitmap.createBitmap rejects regions outside the source.
            resultBitmap = Bitmap.createBitmap(
                mBitmap,
                cropRect.left.toInt(), cropRect.top.toInt(),
                cropRect.width().toInt(), cropRect.height().toInt()
            )
            // Commit and panel reset run on the UI thread after the cut is made.
            runOnUiThread {
                hideLoading()
                updateWorkingBitmap(resultBitmap, true)
                showCropPanel(adapter)
            }
        }
    }

    /**
     * The sticker layer is cleared every time the panel closes, whether by cancel or after save.
     */
    private fun hideStickerPanel() {
        findViewById<StickerView>(ViewIds.sticker_panel).visibility = View.GONE
        findViewById<StickerView>(ViewIds.sticker_panel).clear()
        returnToMainView(findViewById<ConstraintLayout>(ViewIds.cl_sticker))
    }

    /**
     * Each sticker's matrix maps it onto the screen; post-concatenating the inverse view matrix
     * maps it into bitmap pixels before drawing. The matrices are changed in place, which is why
     * hideStickerPanel clears the stickers afterwards.
     */
    private fun renderStickers() {
        showLoading("")
        thread {
            renderWithMatrix { canvas, matrix, bitmap ->
                for ((_, bitmapModel) in findViewById<StickerView>(ViewIds.sticker_panel).bank) {
                    bitmapModel.matrix.postConcat(matrix)
                    canvas.drawBitmap(bitmapModel.bitmap, bitmapModel.matrix, null)
                }
                resultBitmap = bitmap
                runOnUiThread {
                    hideLoading()
                    updateWorkingBitmap(resultBitmap, true)
                    hideStickerPanel()
                }
            }
        }
    }

    /**
     * Setting the placeholder in the EditText goes through the TextWatcher, so the sticker's text
     * is reset to the same placeholder.
     */
    private fun hideTextPanel() {
        returnToMainView(findViewById<ConstraintLayout>(ViewIds.cl_text))
        findViewById<TextStickerView>(ViewIds.text_sticker_panel).clearTextContent()
        findViewById<TextStickerView>(ViewIds.text_sticker_panel).resetView()
        findViewById<EditText>(ViewIds.et_content).setText("输入文字")
        findViewById<TextStickerView>(ViewIds.text_sticker_panel).visibility = View.GONE
    }

    /**
     * Only translation and scale are taken from the inverse matrix, and translation is truncated
     * to whole pixels. For example, scale 0.5 and translation -50 move a view x of 300 to bitmap x
     * 100.
     */
    private fun renderTextStickers() {
        showLoading("")
        thread {
            renderWithMatrix { canvas, matrix, bitmap ->
                val values = FloatArray(9)
                matrix.getValues(values)
                val translateX = values[Matrix.MTRANS_X].toInt()
                val translateY = values[Matrix.MTRANS_Y].toInt()
                val scaleX = values[Matrix.MSCALE_X]
                val scaleY = values[Matrix.MSCALE_Y]
                canvas.save()
                canvas.translate(translateX.toFloat(), translateY.toFloat())
                canvas.scale(scaleX, scaleY)
                val sticker = findViewById<TextStickerView>(ViewIds.text_sticker_panel)
                // The sticker draws itself with its own position, scale and rotation inside the
                // mapped canvas.
                sticker.drawText(canvas, sticker.layout_x, sticker.layout_y, sticker.mScale, sticker.mRotateAngle)
                canvas.restore()
                resultBitmap = bitmap
                runOnUiThread {
                    hideLoading()
                    // The panel is reset before the commit.
                    hideTextPanel()
                    updateWorkingBitmap(resultBitmap, true)
                }
            }
        }
    }

    /**
     * The mosaic layer is cleared each time the panel closes.
     */
    private fun hideMosaicPanel() {
        returnToMainView(findViewById<ConstraintLayout>(ViewIds.cl_mosaic))
        findViewById<MosaicView>(ViewIds.mosaic_panel).visibility = View.GONE
        findViewById<MosaicView>(ViewIds.mosaic_panel).clear()
    }

    /**
     * The slider is reset to 0 in code, and because the listener ignores non-user changes, this
     * does not rotate the preview.
     */
    private fun hideRotatePanel() {
        returnToMainView(findViewById<ConstraintLayout>(ViewIds.cl_rotate))
        findViewById<RotateImageView>(ViewIds.rotate_panel).visibility = View.GONE
        findViewById<RotateImageView>(ViewIds.rotate_panel).reset()
        findViewById<SeekBar>(ViewIds.seekbar_rotate).progress = 0
    }

    /**
     * A new canvas the size of imageNewRect is made and mBitmap is centered on it. For example, a
     * 400x300 bitmap on a 500x500 canvas gets dstRect (50, 100, 450, 400) and is rotated around
     * (250, 250).
     */
    private fun renderRotation() {
        showLoading("")
        thread {
            val imageNewRect = findViewById<RotateImageView>(ViewIds.rotate_panel).imageNewRect
            // The canvas size is truncated to whole pixels.
            val bitmap = Bitmap.createBitmap(imageNewRect.width().toInt(), imageNewRect.height().toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // shr 1 halves with truncation, so a width of 401 gives 200.
            val halfWidth = mBitmap.width shr 1
            val halfHeight = mBitmap.height shr 1
            val left = imageNewRect.width() / 2f - halfWidth
            val top = imageNewRect.height() / 2f - halfHeight
            // 原图居中放置在旋转后的新画布上
            val dstRect = RectF(left, top, mBitmap.width + left, mBitmap.height + top)
            canvas.save()
            canvas.rotate(
                findViewById<RotateImageView>(ViewIds.rotate_panel).rotateAngle,
                imageNewRect.width() / 2f, imageNewRect.height() / 2f
            )
            // The whole source is drawn into dstRect, which has the source's own size, so the
            // image is not scaled.
            canvas.drawBitmap(mBitmap, Rect(0, 0, mBitmap.width, mBitmap.height), dstRect, null)
            canvas.restore()
            resultBitmap = bitmap
            runOnUiThread {
                hideLoading()
                updateWorkingBitmap(resultBitmap, true)
                hideRotatePanel()
            }
        }
    }

    /**
     * Uses the same translate-then-scale mapping as the text render, so paintBit, drawn at the
     * origin in view coordinates, lands on the matching bitmap pixels.
     */
    private fun renderGraffiti() {
        showLoading("")
        thread {
            renderWithMatrix { canvas, matrix, bitmap ->
                val values = FloatArray(9)
                matrix.getValues(values)
                val translateX = values[Matrix.MTRANS_X].toInt()
                val translateY = values[Matrix.MTRANS_Y].toInt()
                val scaleX = values[Matrix.MSCALE_X]
                val scaleY = values[Matrix.MSCALE_Y]
                canvas.save()
                canvas.translate(translateX.toFloat(), translateY.toFloat())
                canvas.scale(scaleX, scaleY)
                // With no paint layer the copy is committed unchanged.
                if (findViewById<PaintView>(ViewIds.paint_panel).paintBit != null) {
                    canvas.drawBitmap(findViewById<PaintView>(ViewIds.paint_panel).paintBit, 0f, 0f, null)
                }
                canvas.restore()
                resultBitmap = bitmap
                runOnUiThread {
                    hideLoading()
                    updateWorkingBitmap(resultBitmap, true)
                    // Hides the paint layer and returns to the main view after the commit.
                    findViewById<PaintView>(ViewIds.paint_panel).visibility = View.GONE
                    returnToMainView(findViewById<ConstraintLayout>(ViewIds.cl_graffiti))
                }
            }
        }
    }

    /**
     * Maps a mode number to its panel and prepares that mode's overlay. Any number outside 1 to 8
     * returns early, so no panel opens and modeIndex keeps its value.
     */
    private fun showEditPanel(mode: Int) {
        val panel = when (mode) {
            1 -> findViewById<ConstraintLayout>(ViewIds.cl_filter)
            2 -> {
                // The paint layer starts empty, so strokes cancelled or already saved are not
                // committed again.
                findViewById<PaintView>(ViewIds.paint_panel).paintBit?.eraseColor(Color.TRANSPARENT)
                // The paint layer is made visible above the image for drawing.
                findViewById<PaintView>(ViewIds.paint_panel).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(ViewIds.cl_graffiti)
            }
            3 -> {
                // The sticker layer shows over the image so stickers can be placed on it.
                findViewById<StickerView>(ViewIds.sticker_panel).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(ViewIds.cl_sticker)
            }
            4 -> {
                // The frame starts as the full on-screen image rect.
                findViewById<CropImageView>(ViewIds.crop_panel).visibility = View.VISIBLE
                findViewById<CropImageView>(ViewIds.crop_panel).setCropRect(findViewById<ImageViewTouch>(ViewIds.image_edit).bitmapRect)
                findViewById<ConstraintLayout>(ViewIds.cl_crop)
            }
            5 -> {
                // The main image is hidden while the rotate view shows mBitmap inside the same
                // on-screen rect; returnToMainView makes it visible again.
                findViewById<ImageViewTouch>(ViewIds.image_edit).visibility = View.INVISIBLE
                findViewById<RotateImageView>(ViewIds.rotate_panel).addBit(mBitmap, findViewById<ImageViewTouch>(ViewIds.image_edit).bitmapRect)
                findViewById<RotateImageView>(ViewIds.rotate_panel).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(ViewIds.cl_rotate)
            }
            6 -> {
                // The mosaic view starts from the committed mBitmap.
                findViewById<MosaicView>(ViewIds.mosaic_panel).setImageBitmap(mBitmap)
                findViewById<MosaicView>(ViewIds.mosaic_panel).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(ViewIds.cl_mosaic)
            }
            7 -> {
                // The text sticker shows over the image for placement.
                findViewById<TextStickerView>(ViewIds.text_sticker_panel).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(ViewIds.cl_text)
            }
            8 -> {
                // A new enhancer per entry, so slider changes from an earlier visit do not carry
                // over.
                mPhotoEnhance = PhotoEnhancer(mBitmap)
                findViewById<ConstraintLayout>(ViewIds.cl_adjust)
            }
            else -> return
        }
        // enterPanelView also resets the display to mBitmap and clears resultBitmap.
        enterPanelView(panel)
    }

    /**
     * Despite the name, this closes the adjust panel and resets all three sliders to 127; these
     * programmatic changes do not reach onStopTrackingTouch, so nothing is re-rendered.
     */
    private fun showAdjustPanel() {
        returnToMainView(findViewById<ConstraintLayout>(ViewIds.cl_adjust))
        findViewById<SeekBar>(ViewIds.seekbar_brightness).progress = 127
        findViewById<SeekBar>(ViewIds.seekbar_contrast).progress = 127
        findViewById<SeekBar>(ViewIds.seekbar_saturation).progress = 127
        // clearCheck first makes check fire the change listener even when brightness was already
        // checked, so the slider visibility is always reset.
        findViewById<RadioGroup>(ViewIds.rg_adjust).clearCheck()
        findViewById<RadioGroup>(ViewIds.rg_adjust).check(R.id.button_brightness)
    }

    // endregion

    // region 共用工具
    // =====================================================================

    /** 把 mBitmap 替换为新的 Bitmap，并刷新显示 */
    private fun setWorkingBitmap(bitmap: Bitmap) {
        // Every replacement also resets the view to FIT_TO_SCREEN, so any zoom is dropped after
        // each commit.
        mBitmap = Bitmap.createBitmap(bitmap)
        findViewById<ImageViewTouch>(ViewIds.image_edit).setImageBitmap(mBitmap)
        findViewById<ImageViewTouch>(ViewIds.image_edit).setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
    }

    /**
     * 取 ImageViewTouch 当前 Matrix 的逆矩阵，连同 mBitmap 的可变副本及其 Canvas 交给 block，
     * 把绘制好的内容（贴图/文字/涂鸦）渲染进副本。
     * 不直接改 mBitmap，最后由 updateWorkingBitmap 决定是否覆盖。
     */
    private inline fun renderWithMatrix(crossinline block: (Canvas, Matrix, Bitmap) -> Unit) {
        // The current view matrix maps bitmap pixels to the screen; its inverse is what block
        // receives.
        val touchMatrix = findViewById<ImageViewTouch>(ViewIds.image_edit).imageViewMatrix
        // Drawing needs a mutable bitmap, so a mutable ARGB_8888 copy is made and mBitmap is not
        // drawn on.
        val bitmap = Bitmap.createBitmap(mBitmap).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val inverseMatrix = FloatArray(9).let { touchMatrix.getValues(it); Matrix3(it).inverseMatrix() }
        val finalMatrix = Matrix().apply { setValues(inverseMatrix.getValues()) }
        // block runs on the caller's thread, which is a worker thread in every use here; it sets
        // resultBitmap and posts its own UI update.
        block(canvas, finalMatrix, bitmap)
    }

    /** 显示 panel 并禁用主图缩放与撤销重做 */
    private fun enterPanelView(view: View) {
        // Entering any panel resets the display to mBitmap and clears the pending result, which
        // drops any leftover preview, so Save without a new choice commits nothing.
        resultBitmap = null
        // Shows the committed image, which drops any preview left on the main view.
        findViewById<ImageViewTouch>(ViewIds.image_edit).setImageBitmap(mBitmap)
        // Zoom and undo are disabled while a panel is open, which keeps imageViewMatrix and
        // mBitmap fixed for the render methods that read them on save.
        findViewById<ImageViewTouch>(ViewIds.image_edit).setScaleEnabled(false)
        mRedoUndoController.updateEnabled(false)
        // The panel slides up from the bottom over 200 ms.
        QMUIViewHelper.slideIn(view, 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
    }

    /** 回到主面板，隐藏上一个 panel */
    private fun returnToMainView(view: View) {
        // modeIndex 0 is what doOnBackPressed treats as the main view, and every panel exit passes
        // through here.
        modeIndex = 0
        // Makes the main image visible again after the rotate panel hid it.
        findViewById<ImageViewTouch>(ViewIds.image_edit).visibility = View.VISIBLE
        findViewById<ImageViewTouch>(ViewIds.image_edit).setScaleEnabled(true)
        mRedoUndoController.updateEnabled(true)
        // The closing panel slides down over 200 ms.
        QMUIViewHelper.slideOut(view, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    /**
     * 更新主图：
     *   1. 校验 bitmap 变化
     *   2. recordHistory 为 true 时通知 mRedoUndoController.switchMainBit
     *   3. 再设置显示
     */
    fun updateWorkingBitmap(bitmap: Bitmap?, recordHistory: Boolean) {
        // A null result, meaning nothing was chosen, leaves both the image and the history
        // unchanged.
        if (bitmap == null) return
        // Passing the current mBitmap is a no-op, so no duplicate history entry is made.
        if (mBitmap != bitmap) {
            // With recordHistory false, mBitmap and the display change but the controller is not
            // told.
            if (recordHistory) mRedoUndoController.switchMainBit(bitmap)
            setWorkingBitmap(bitmap)
        }
    }

    /** 把 gradient 应用到 TextView 的文字上（Tab 选中时渐变，未选中时白色） */
    private fun applyTabGradient(view: TextView) {
        (view.paint).shader = if (view.isSelected) {
            // A selected label gets a vertical two-color gradient over the view's current height.
            LinearGradient(
                0f, 0f, 0f, view.height.toFloat(),
                intArrayOf(Color.parseColor("#6330EA"), Color.parseColor("#DA44B9")),
                floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
            )
        } else {
            // An unselected label gets a white-to-white gradient, which replaces the previous
            // shader rather than removing it.
            LinearGradient(
                0f, 0f, 0f, view.height.toFloat(),
                intArrayOf(Color.WHITE, Color.WHITE),
                floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
            )
        }
    }

    // endregion

    // region 保存
    // =====================================================================

    /** 保存：把 mBitmap 落盘 + Toast 提示 + finish */
    override fun process() {
        // The loading dialog and save thread are posted to the top bar's queue after super.process
        // runs.
        super.process()
        findViewById<QMUITopBarLayout>(ViewIds.top_bar).post {
            showLoading("正在保存...")
            thread {
                // Only the committed mBitmap is saved; a pending resultBitmap from an open panel
                // is not included.
                ImageSaver.saveToAlbum(this, mBitmap)
                runOnUiThread {
                    hideLoading()
                    // The toast and finish run on the UI thread after the save call returns.
                    Toast.makeText(this, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }

    // endregion

    // region 生命周期
    // =====================================================================

    override fun onDestroy() {
        // 未传入图片路径时 init 提前结束，控制器未创建
        if (::mRedoUndoController.isInitialized) mRedoUndoController.onDestroy()
        // The base class is destroyed after the controller is released.
        super.onDestroy()
    }

    /**
     * In the main view, visible undo or redo buttons are treated as the sign that there are edits,
     * and a confirm dialog is shown; otherwise the activity exits at once. Inside a panel, back is
     * routed to that panel's cancel button.
     */
    override fun doOnBackPressed() {
        if (modeIndex == 0) {
            // 主面板状态下，如果撤销或重做按钮可见，提示确认
            if (findViewById<QMUIAlphaImageButton>(ViewIds.undo_btn).visibility != View.VISIBLE
                && findViewById<QMUIAlphaImageButton>(ViewIds.redo_btn).visibility != View.VISIBLE
            ) {
                // Neither button is visible, so back goes straight to the base behavior.
                super.doOnBackPressed()
                return
            }
            QMUIDialog.MessageDialogBuilder(this)
                .apply {
                    setMessage("编辑的图片还未保存,确认退出吗？")
                    addAction("取消") { dialog, _ -> dialog.dismiss() }
                    // The confirm action calls the activity's base doOnBackPressed after
                    // dismissing the dialog.
                    addAction("确定") { dialog, _ -> dialog.dismiss(); super.doOnBackPressed() }
                }
                .show()
        } else {
            // 在编辑面板中，点击对应功能的"取消"按钮（等同于 performClick）
            when (modeIndex) {
                // The mode-to-button mapping must match the tab order in setupEditTabs; each
                // cancel then ends in returnToMainView, which sets modeIndex back to 0.
                1 -> findViewById<QMUIAlphaImageButton>(ViewIds.qib_filter_cancel).performClick()
                2 -> findViewById<QMUIAlphaImageButton>(ViewIds.qib_graffiti_cancel).performClick()
                3 -> findViewById<QMUIAlphaImageButton>(ViewIds.qib_sticker_cancel).performClick()
                4 -> findViewById<QMUIAlphaImageButton>(ViewIds.qib_crop_cancel).performClick()
                5 -> findViewById<QMUIAlphaImageButton>(ViewIds.qib_rotate_cancel).performClick()
                6 -> findViewById<QMUIAlphaImageButton>(ViewIds.qib_mosaic_cancel).performClick()
                7 -> findViewById<QMUIAlphaImageButton>(ViewIds.qib_text_cancel).performClick()
                8 -> findViewById<QMUIAlphaImageButton>(ViewIds.qib_adjust_cancel).performClick()
            }
        }
    }

    // endregion
}
