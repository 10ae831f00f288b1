package fenlezo.com.oscwx.view

import android.graphics.Bitmap
import android.view.View

import fenlezo.com.oscwx.ViewIds
import fenlezo.com.oscwx.activity.EditImageActivity

/**
 * The image editor's history: keeps each committed bitmap, shows undo and redo only when there is
 * a step to take, and hands the chosen bitmap back to the editor.
 */
class RedoUndoController(private val activity: EditImageActivity, private val panel: View) {
    private val history = ArrayList<Bitmap>()
    private var index = -1
    private val undoBtn: View = panel.findViewById(ViewIds.undo_btn)
    private val redoBtn: View = panel.findViewById(ViewIds.redo_btn)

    init {
        undoBtn.setOnClickListener { step(-1) }
        redoBtn.setOnClickListener { step(1) }
        updateButtons()
    }

    /** A newly committed bitmap: drops the steps that were undone, then becomes the last step. */
    fun switchMainBit(bitmap: Bitmap) {
        while (history.size > index + 1) history.removeAt(history.size - 1)
        history.add(bitmap)
        index = history.size - 1
        updateButtons()
    }

    /** Hides the buttons while a panel is open. */
    fun updateEnabled(enabled: Boolean) {
        panel.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    fun onDestroy() {
        history.clear()
        index = -1
    }

    private fun step(by: Int) {
        index += by
        activity.updateWorkingBitmap(history[index], false)
        updateButtons()
    }

    private fun updateButtons() {
        undoBtn.visibility = if (index > 0) View.VISIBLE else View.GONE
        redoBtn.visibility = if (index < history.size - 1) View.VISIBLE else View.GONE
    }
}
