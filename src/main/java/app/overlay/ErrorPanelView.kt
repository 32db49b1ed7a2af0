/*
 * Builds a translucent dark overlay panel laid out horizontally: a 32 dp column holding close and
 * save icons, then a message text view that this class leaves empty for callers to fill. Each icon
 * gets a PanelClickListener whose kind picks the constructor callback that runs, 0 for close and 1
 * for save.
 */
package app.overlay

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.mobile.ads.R

class ErrorPanelView(
    context: Context,
    val onCloseCallback: () -> Unit,
    val onSaveCallback: () -> Unit,
) : LinearLayout(context) {

    val messageView = AppCompatTextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.LEFT
    }

    init {
        // 8 dp converted to pixels and truncated, for example 12 px at density 1.5; it pads the
        // panel on every side and separates the icon column from the text.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        setPadding(margin, margin, margin, margin)
        orientation = HORIZONTAL
        // Alpha 186 of 255 leaves the black background about 73% opaque, so content behind the
        // panel stays faintly visible.
        setBackgroundColor(Color.argb(186, 0, 0, 0))
        elevation = resources.getDimension(R.dimen.div_shadow_elevation)

        val columnParams = LinearLayout.LayoutParams(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.displayMetrics).toInt(),
            LayoutParams.WRAP_CONTENT
        )
        val buttonsColumn = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(0, 0, margin, 0)
            val closeIcon = ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                setOnClickListener(PanelClickListener(this@ErrorPanelView, 0))
            }
            val saveIcon = ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_save)
                setOnClickListener(PanelClickListener(this@ErrorPanelView, 1))
            }
            addView(closeIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(saveIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        addView(buttonsColumn, columnParams)
        addView(
            messageView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }
}
