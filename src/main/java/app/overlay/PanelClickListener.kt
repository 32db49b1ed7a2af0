/*
 * Click listener that runs the panel's close callback for kind 0 and its save callback for any
 * other kind.
 */
package app.overlay

import android.view.View

class PanelClickListener(
    val panel: ErrorPanelView,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> panel.onCloseCallback()
            else -> panel.onSaveCallback()
        }
    }
}
