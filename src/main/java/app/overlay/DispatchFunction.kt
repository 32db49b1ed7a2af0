/*
 * Routes a two-argument call to the branch picked by kind, casting state and both arguments to
 * that branch's types, so a mismatched pairing fails with ClassCastException. Branches update an
 * error model, wrap composable content in a theme, emit stream events, store a position, check
 * type compatibility, forward HTTP headers and build ad objects. A kind 6 instance can hand its
 * joined header values to another DispatchFunction held as state, such as a kind 7 one that adds
 * them to an HttpURLConnection. Kinds 5, 8 and 9 return a value; the rest return Unit.
 */
package app.overlay

import app.bridge2.AdEventForwarder
import android.content.res.Resources
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.geometry.Offset
import io.EventSinkImpl
import java.io.File
import java.net.HttpURLConnection
import java.util.regex.PatternSyntaxException
import ki.ValueType
import ll.HeaderRules
import webview.bridge.AdCallback
import webview.bridge.AdConfiguration
import webview.bridge.AdData
import webview.bridge.AdLoader
import webview.bridge.AdTypeConverter
import webview.bridge.EventTracker
import webview.bridge.ImpressionDependency
import webview.bridge.ImpressionFactories
import webview.bridge.ImpressionViewFactories
import webview.bridge.SdkContainer
import ul.RequestBuilder

class DispatchFunction(
    val state: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            // Takes the (errors, warnings) pair that ErrorCollector hands its observers, replaces
            // the model's lists with it, then publishes a copied view state.
            0 -> {
                val errors = a as List<Throwable>
                val warnings = b as List<Throwable>
                state as ErrorModel
                state.errors.apply {
                    clear()
                    addAll(errors.toList())
                }
                state.warnings.apply {
                    clear()
                    addAll(warnings.toList())
                }
                val numErrors = state.errors.size
                val numWarnings = state.warnings.size
                // Counts cover every stored item, but the details show at most the last 25: with
                // 30 errors, errorCount is 30 and the text lists errors 6 to 30; with none, it is
                // the header line alone.
                state.updateState(
                    state.viewState.copy(
                        errorCount = numErrors,
                        warningCount = numWarnings,
                        errorDetails = "Last 25 errors:\n" +
                            state.errors.takeLast(25).joinToString("\n", transform = ThrowableFormatter.ERROR_FORMATTER),
                        warningDetails = "Last 25 warnings:\n" +
                            state.warnings.takeLast(25).joinToString("\n", transform = ThrowableFormatter.WARNING_FORMATTER)
                    )
                )
                return Unit
            }
            // b is the Compose changed-flags int, while the wrapped content itself is invoked with
            // flags 0.
            1 -> {
                val content = state as ComposableLambda
                // Runs the ad content inside the Material theme
                composableLambda(a as Composer, 1363979682, true, @Composable {
                    MaterialTheme { content(currentComposer, 0) }
                }).invoke(a, (b as Number).toInt())
                return Unit
            }
            2 -> {
                val file = a as File
                val progress = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f_2(file, progress)
                (state as EventSinkImpl).emit(event)
                return Unit
            }
            // Truncates each pixel coordinate to an int, then divides by the system display
            // density: at density 2.0, (301.6, 99.9) becomes (150.5, 49.5).
            3 -> {
                val position = a as Offset
                val density = Resources.getSystem().displayMetrics.density
                val swipeDirection = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(
                    position.x.toInt() / density,
                    position.y.toInt() / density
                )
                (state as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2).i = swipeDirection
                return Unit
            }
            4 -> {
                val button = a as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                val buttonType = b as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c
                val adInteractionHandler = state as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
                adInteractionHandler.a(button)
                adInteractionHandler.w.j.b.remove(buttonType)
                return Unit
            }
            // Equal types match, and INTEGER also fits a declared NUMBER, so (INTEGER, NUMBER) is
            // true but (NUMBER, INTEGER) is false.
            5 -> {
                val type = a as ValueType
                val declaredType = b as ValueType
                if (type == declaredType) return true
                return type == ValueType.INTEGER && when (declaredType) {
                    ValueType.NUMBER -> true
                    else -> false
                }
            }
            6 -> {
                val key = a as String
                val values = b as List<String>
                // Content-Length and Content-Type are dropped by a case-sensitive test, so a
                // header spelled content-type in lower case still passes through.
                if ("Content-Length" != key && "Content-Type" != key) {
                    state as DispatchFunction
                    if (HeaderRules.separateValueHeaders.contains(key)) {
                        for (value in values) {
                            state.invoke(key, value)
                        }
                    } else {
                        // Other headers become one value, with Cookie joined by "; " and the rest
                        // by commas, so Accept [a, b] becomes a,b; an empty list still forwards an
                        // empty string.
                        val separator = if ("Cookie" == key) "; " else ","
                        state.invoke(key, values.joinToString(separator))
                    }
                }
                return Unit
            }
            7 -> {
                val key = a as String
                val value = b as String
                // addRequestProperty appends, so a repeated key keeps every value rather than
                // replacing the earlier one.
                state as HttpURLConnection
                state.addRequestProperty(key, value)
                return Unit
            }
            8 -> {
                val impressionDependency = a as ImpressionDependency
                val adView = b as ViewGroup
                return AdData(
                    impressionDependency,
                    ImpressionFactories.trackerFactory(impressionDependency),
                    ImpressionFactories.listenerFactory(impressionDependency),
                    ImpressionFactories.controllerFactory(impressionDependency),
                    ImpressionViewFactories.viewFactory(impressionDependency, adView)
                )
            }
            9 -> {
                val cb = a as AdCallback
                val et = b as EventTracker
                val adTypeConverter =
                    SdkContainer.instance.dependencies.component().adTypeConverterProvider().get() as AdTypeConverter
                return AdLoader(
                    cb, et, state as AdConfiguration, adTypeConverter
                )
            }
            10 -> {
                val exception = a as Exception
                val other = b as () -> Unit
                // Regex syntax errors go to the ErrorCollector as an IllegalArgumentException
                // naming the pattern; any other exception goes to the fallback b, and nothing is
                // rethrown.
                when (exception) {
                    is PatternSyntaxException -> {
                        state as ErrorCollector
                        state.addError(IllegalArgumentException("Invalid regex pattern '${exception.pattern}'."))
                    }
                    else -> other()
                }
                return Unit
            }
            11 -> {
                val key = a as String
                val values = b as List<String>
                state as RequestBuilder
                state.headers.appendAll(key, values)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 11 reaches this branch.
                val name = a as String
                val values = b as List<String>
                state as AdEventForwarder
                state.addValues(name, values)
                return Unit
            }
        }
    }
}
