/*
 * Dispatches calls from a web template's JavaScript to native handling by function name. Names are
 * looked up in NativeFunction.byName; getter functions answer at once with a string built from the
 * attached adView's template data, while action functions are wrapped in numbered BridgeTask or
 * EventTask objects and handed to uiPost, so the caller gets a fixed confirmation string before
 * the action runs. The adView field must be set before getters return anything but an empty
 * string. Warnings from JavaScript are logged by onWarning, and the companion's logMessage pulls a
 * message field out of an event.
 */
package webview.bridge

import org.json.JSONException
import org.json.JSONObject

/**
 * Class to handle JS to Native bridge calls.
 */
internal class JsNativeBridge(
    val uiPost: UiPost,
    val urlParser: UrlParser,
) {
    var listener: BridgeListener? = null
    var density: Float = 0f
    /**
     * Read by every getter and by onWarning; while null, getters return an empty string and
     * onWarning skips its error log.
     */
    var adView: TemplateAdView? = null

    /**
     * Function to handle JS to Native bridge calls.
     *
     * @param event The JSON object containing the function parameters.
     * @param functionName The name of the function being called.
     */
    fun callNativeFunction(event: JSONObject?, functionName: String): String {
        // An unknown name logs a warning and returns the error text without posting any task.
        val nativeFunction = NativeFunction.byName[functionName] ?: run {
            logWarning("Native event unknown: $functionName")
            return "Function name not recognized."
        }

        // Logged only for recognized names, before any branch runs.
        log("TEMPLATE EVENT: ${nativeFunction.functionName}", null)

        // Actions are posted through uiPost; the number selects the task to run.
        when (nativeFunction) {

            // Getter functions.

            NativeFunction.FUNCTION_GET_ADVIEW_PROPERTIES -> {
                log("JavaScript to native ${nativeFunction.functionName} callback triggered.", null)
                // No view or no ad data yields an empty string instead of JSON; the other getters
                // below follow the same rule.
                val adData = adView?.adData ?: return ""
                val settings = adData.template.settings
                // Each entry turns into a name-to-"name/version" pair, for example a value named
                // player with version 2 becomes "player/2".
                val params = settings.params.map { (name, value) -> name to "${value.name}/${value.version}" }
                // The params pairs come after extraParams, so when a key repeats, JSONObject.put
                // in the loop leaves the params value.
                val allParams = settings.extraParams + params
                val json = jsonObject()
                for ((key, value) in allParams) {
                    try {
                        // A put that throws JSONException is logged and skipped, so the remaining
                        // keys are still added.
                        json.put(key, value)
                    } catch (e: JSONException) {
                        logError("put ($key)$e", null)
                    }
                }
                return json.toString()
            }

            NativeFunction.FUNCTION_GET_ADVIEW_SIZE -> {
                log("JavaScript to native ${nativeFunction.functionName} callback triggered.", null)
                val adData = adView?.adData ?: return ""
                // Returns the stored width and height without calling update(), unlike the
                // position getters below.
                val size = adData.template.size

                return jsonObject(
                    Pair("width", size.width),
                    Pair("height", size.height),
                ).toString()
            }

            NativeFunction.FUNCTION_GET_DEFAULT_ADVIEW_SIZE -> {
                log("JavaScript to native ${nativeFunction.functionName} callback triggered.", null)
                val adData = adView?.adData ?: return ""
                val size = adData.template.size

                return jsonObject(
                    Pair("width", size.defaultWidth),
                    Pair("height", size.defaultHeight),
                ).toString()
            }

            NativeFunction.FUNCTION_GET_ADVIEW_SIZE_AND_POSITION -> {
                log("JavaScript to native ${nativeFunction.functionName} callback triggered.", null)
                val adData = adView?.adData ?: return ""
                val size = adData.template.size
                // Refreshes the size object before its edges are read, so the rectangle reflects
                // the current layout.
                size.update()

                return TemplateSize.fromRect(size.left, size.top, size.right, size.bottom)
            }

            NativeFunction.FUNCTION_GET_MAX_ADVIEW_INTERSECTION -> {
                log("JavaScript to native ${nativeFunction.functionName} callback triggered.", null)
                val adData = adView?.adData ?: return ""
                val size = adData.template.size
                // Same refresh as above, here so the screen edges passed to fromRect are current.
                size.update()

                return TemplateSize.fromRect(
                    size.screenLeft,
                    size.screenTop,
                    size.screenRight,
                    size.screenBottom,
                )
            }

            NativeFunction.FUNCTION_GET_ORIENTATION_PROPERTIES -> {
                log("JavaScript to native ${nativeFunction.functionName} callback triggered.", null)
                val adData = adView?.adData ?: return ""
                val size = adData.template.size

                // forceOrientation maps -1 to "none", 0 to "landscape" and 1 to "portrait"; any
                // other value, such as 2, is reported as "error".
                return jsonObject(
                    Pair("allowOrientationChange", size.allowOrientationChange),
                    Pair("forceOrientation", when (size.forceOrientation) {
                            -1 -> "none"
                            0 -> "landscape"
                            1 -> "portrait"
                            else -> "error"
                        },
                    ),
                ).toString()
            }

            // Posted functions.

            NativeFunction.CALLBACK_FUNCTION_WARNING -> uiPost(EventTask(this, event, 8))

            // BridgeTask carries only this bridge and a number, while EventTask also carries the
            // raw event; EventTask numbers run 0 to 10 and BridgeTask numbers 0 to 15.
            NativeFunction.CALLBACK_FUNCTION_ADVIEW_LOADED -> uiPost(BridgeTask(this, 11))

            NativeFunction.CALLBACK_FUNCTION_TEMPLATEFINISHED -> uiPost(BridgeTask(this, 12))

            NativeFunction.FUNCTION_AD_BRIDGE_CLIP_WEBVIEW -> uiPost(BridgeTask(this, 13))

            NativeFunction.FUNCTION_AD_BRIDGE_SET_PLAYER_POSITION -> uiPost(BridgeTask(this, 14))

            NativeFunction.FUNCTION_AD_SEND_TO_NATIVE -> uiPost(BridgeTask(this, 15))

            // Collapse posts a shared task that is not bound to this bridge instance.
            NativeFunction.FUNCTION_BRIDGE_CALLBACK_COLLAPSE -> uiPost(SharedTasks.collapse)

            NativeFunction.CALLBACK_FUNCTION_CLICKED -> uiPost(EventTask(this, event, 0))

            NativeFunction.FUNCTION_AD_BRIDGE_SEND_JS_MESSAGE -> uiPost(EventTask(this, event, 1))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_CLICK_ON -> uiPost(BridgeTask(this, 0))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_EXPAND -> uiPost(EventTask(this, event, 2))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_LOG -> uiPost(EventTask(this, event, 3))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_OPEN -> uiPost(EventTask(this, event, 4))

            NativeFunction.FUNCTION_EVENT_CLICK -> uiPost(EventTask(this, event, 5))

            NativeFunction.WARNING_BRIDGE_CALLBACK_ALERT -> uiPost(EventTask(this, event, 6))

            NativeFunction.WARNING_BRIDGE_CALLBACK_CONSOLE_LOG -> uiPost(EventTask(this, event, 7))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_CLICK_OFF -> uiPost(BridgeTask(this, 1))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_TD_CLICK -> uiPost(BridgeTask(this, 2))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_TD_IMP -> uiPost(BridgeTask(this, 3))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_TOUCH_ENDED -> uiPost(BridgeTask(this, 4))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_TOUCH_STARTED -> uiPost(BridgeTask(this, 5))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_CLOSE -> uiPost(BridgeTask(this, 6))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_EXPAND_CLOSE -> uiPost(BridgeTask(this, 7))

            NativeFunction.FUNCTION_AD_BRIDGE_SET_IS_MUTED -> uiPost(EventTask(this, event, 9))

            NativeFunction.FUNCTION_AD_BRIDGE_SET_VIDEO_CONFIG -> uiPost(EventTask(this, event, 10))

            NativeFunction.FUNCTION_AD_BRIDGE_VIDEO_PAUSE -> uiPost(BridgeTask(this, 8))

            NativeFunction.FUNCTION_AD_BRIDGE_VIDEO_PLAY -> uiPost(BridgeTask(this, 9))

            NativeFunction.FUNCTION_BRIDGE_CALLBACK_UNLOAD -> uiPost(BridgeTask(this, 10))

            else -> {}
        }
        // Reached by every posted function and by recognized names without a branch, so success
        // means only that the name matched.
        return "Native function successfully called."
    }

    /**
     * Function to log a warning sent from JavaScript.
     *
     * @param event The JSON object containing the warning message.
     */
    fun onWarning(event: JSONObject?) {
        log("Javascript warning occurred", null)
        try {
            // A null event gives the fallback text, but a present event lacking a string message
            // makes getString throw, which lands in the catch below.
            val message = event?.getString("message") ?: "Missing message argument"
            log("JS->Native Warning message: $message", null)
            // The error log is written only while an ad view is attached.
            if (adView != null) {
                logError("WebView warning occurred closing the webview $message", null)
            }
        } catch (e: Exception) {
            if (adView != null) {
                logError("WebView warning occurred closing the webview Warning message is empty", null)
            }
        }
    }

    companion object {
        /**
         * Function to extract the message from a JSONObject.
         *
         * @param event: The JSON object containing the message.
         * @param prefix: The text logged before the message.
         *
         * @return The message string.
         */
        @Suppress("ktlint")
        @JvmStatic
        @Throws(JSONException::class)
        fun logMessage(
            event: JSONObject?,
            prefix: String,
        ): String {
            // A null event gives an empty message; a missing key throws JSONException, which
            // @Throws declares for Java callers.
            val message = event?.getString("message") ?: ""
            log("$prefix$message", null)
            return message
        }
    }
}
