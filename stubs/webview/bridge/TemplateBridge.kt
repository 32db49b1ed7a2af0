// Stand-in for a template-ad SDK's JS bridge pieces: the UI poster, URL parser and listener, the
// ad view with its template data and size, the bridge functions, the log and the posted tasks.
package webview.bridge

import android.graphics.Rect
import android.util.Log
import android.view.View
import org.json.JSONObject

fun interface UiPost {
    operator fun invoke(task: Runnable)
}

class UrlParser

interface BridgeListener {
    fun onEvent(kind: Int, event: JSONObject?)

    fun onAction(kind: Int)
}

class TemplateParam(val name: String, val version: String)

class TemplateSettings(val params: Map<String, TemplateParam>, val extraParams: Map<String, Any?>)

class Template(val settings: TemplateSettings, val size: TemplateSize)

class TemplateAdData(val template: Template)

class TemplateAdView(val adData: TemplateAdData?)

class TemplateSize(
    val width: Int,
    val height: Int,
    val defaultWidth: Int,
    val defaultHeight: Int,
    val allowOrientationChange: Boolean,
    val forceOrientation: Int,
) {
    var view: View? = null
    var left = 0; private set
    var top = 0; private set
    var right = 0; private set
    var bottom = 0; private set
    var screenLeft = 0; private set
    var screenTop = 0; private set
    var screenRight = 0; private set
    var screenBottom = 0; private set

    // Reads the view's bounds on screen, and the visible part of the screen around it.
    fun update() {
        val view = view ?: return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        left = location[0]
        top = location[1]
        right = left + view.width
        bottom = top + view.height
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        screenLeft = visible.left
        screenTop = visible.top
        screenRight = visible.right
        screenBottom = visible.bottom
    }

    companion object {
        fun fromRect(left: Int, top: Int, right: Int, bottom: Int): String =
            jsonObject("x" to left, "y" to top, "width" to right - left, "height" to bottom - top).toString()
    }
}

enum class NativeFunction {
    FUNCTION_GET_ADVIEW_PROPERTIES, FUNCTION_GET_ADVIEW_SIZE, FUNCTION_GET_DEFAULT_ADVIEW_SIZE,
    FUNCTION_GET_ADVIEW_SIZE_AND_POSITION, FUNCTION_GET_MAX_ADVIEW_INTERSECTION, FUNCTION_GET_ORIENTATION_PROPERTIES,
    CALLBACK_FUNCTION_WARNING, CALLBACK_FUNCTION_ADVIEW_LOADED, CALLBACK_FUNCTION_TEMPLATEFINISHED,
    FUNCTION_AD_BRIDGE_CLIP_WEBVIEW, FUNCTION_AD_BRIDGE_SET_PLAYER_POSITION, FUNCTION_AD_SEND_TO_NATIVE,
    FUNCTION_BRIDGE_CALLBACK_COLLAPSE, CALLBACK_FUNCTION_CLICKED, FUNCTION_AD_BRIDGE_SEND_JS_MESSAGE,
    FUNCTION_BRIDGE_CALLBACK_CLICK_ON, FUNCTION_BRIDGE_CALLBACK_EXPAND, FUNCTION_BRIDGE_CALLBACK_LOG,
    FUNCTION_BRIDGE_CALLBACK_OPEN, FUNCTION_EVENT_CLICK, WARNING_BRIDGE_CALLBACK_ALERT,
    WARNING_BRIDGE_CALLBACK_CONSOLE_LOG, FUNCTION_BRIDGE_CALLBACK_CLICK_OFF, FUNCTION_BRIDGE_CALLBACK_TD_CLICK,
    FUNCTION_BRIDGE_CALLBACK_TD_IMP, FUNCTION_BRIDGE_CALLBACK_TOUCH_ENDED, FUNCTION_BRIDGE_CALLBACK_TOUCH_STARTED,
    FUNCTION_BRIDGE_CALLBACK_CLOSE, FUNCTION_BRIDGE_CALLBACK_EXPAND_CLOSE, FUNCTION_AD_BRIDGE_SET_IS_MUTED,
    FUNCTION_AD_BRIDGE_SET_VIDEO_CONFIG, FUNCTION_AD_BRIDGE_VIDEO_PAUSE, FUNCTION_AD_BRIDGE_VIDEO_PLAY,
    FUNCTION_BRIDGE_CALLBACK_UNLOAD;

    // The JS name: the constant in lower camel case, e.g. FUNCTION_EVENT_CLICK is functionEventClick.
    val functionName: String =
        name.lowercase().split('_').mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar { it.uppercase() } }
            .joinToString("")

    companion object {
        val byName: Map<String, NativeFunction> = entries.associateBy { it.functionName }
    }
}

fun log(message: String, error: Throwable?) {
    Log.d("TemplateBridge", message, error)
}

fun logWarning(message: String) {
    Log.w("TemplateBridge", message)
}

fun logError(message: String, error: Throwable?) {
    Log.e("TemplateBridge", message, error)
}

fun jsonObject(vararg pairs: Pair<String, Any?>): JSONObject =
    JSONObject().apply { pairs.forEach { (key, value) -> put(key, value) } }

object SharedTasks {
    @Volatile var collapsed = 0
        private set

    val collapse = Runnable { collapsed++ }
}

// Runs one JS event on the bridge: warnings (8) go to onWarning, log events (3, 7) to the log,
// the rest to the bridge listener.
internal class EventTask(private val bridge: JsNativeBridge, private val event: JSONObject?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> bridge.onWarning(event)
            3 -> JsNativeBridge.logMessage(event, "JS log: ")
            7 -> JsNativeBridge.logMessage(event, "JS console: ")
            else -> bridge.listener?.onEvent(kind, event)
        }
    }
}

// Runs one bridge action (click, close, video play...) on the bridge listener.
internal class BridgeTask(private val bridge: JsNativeBridge, private val kind: Int) : Runnable {
    override fun run() {
        bridge.listener?.onAction(kind)
    }
}
