/*
 * Dispatches to one of six callback bodies: request headers, a boolean-chosen action handler,
 * background binding, decoration binding, GIF image rebinding and size resolution. Each body casts
 * the untyped fields back to the types it expects. A caller must therefore put each captured value
 * in the slot its chosen body reads, or invoke throws a ClassCastException. Only body 0, body 1
 * and the size body read the invoke argument; the others ignore it.
 */
package com.moloco.sdk.acm.http

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import com.appodeal.ads.regulator.DecorationApplier
import com.yandex.mobile.ads.R
import core.BackgroundBinder
import core.ValuesBuilder
import errors.ErrorReporter
import expression.Expression
import expression.ExpressionResolver
import gif.GifBinder
import gif.GifDownloadCallback
import gif.PreviewCallback
import headers.RequestHeaders
import host.ActionHandler
import host.BindingContext
import host.HostView
import kotlin.jvm.internal.Lambda
import loader.LoadReference
import model.DecorationModel
import model.DecorationStyle
import model.ElementModel
import model.GifImageModel
import model.SizeUnit
import model.TriggerAction
import request.WriteRequest
import sizing.SizeHolder
import units.UnitConverter
import widget.GifImageView
import widget.ResizableView

/**
 * Several lambda bodies share this class: [id] selects the body that runs,
 * the other fields hold the values it captured.
 */
class CompositeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val id: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The unchecked casts are the List<Nothing> casts in body 2, whose element types are not
     * verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                // Builds the X-Moloco-* info headers from the app, SDK and OS values
                val headers: ValuesBuilder = value as RequestHeaders
                // A null slot is left out of the header value entirely; bundle "a" and version "1"
                // with no app key give "AppBundle/a;AppVersion/1;".
                val sb = StringBuilder()
                val bundle = first as String?
                if (bundle != null) {
                    sb.append("AppBundle/" + bundle + ';')
                }
                val version = second as String?
                if (version != null) {
                    sb.append("AppVersion/" + version + ';')
                }
                val appKey = third as String?
                if (appKey != null) {
                    sb.append("AppKey/" + appKey + ';')
                }
                val appInfo = sb.toString()
                val sdkBuilder = StringBuilder()
                // The SDK info header is still appended when both of its values are null, just
                // with an empty value.
                val sdkVersion = fourth as String?
                if (sdkVersion != null) {
                    sdkBuilder.append("SdkVersion/" + sdkVersion + ';')
                }
                val mediator = fifth as String?
                if (mediator != null) {
                    sdkBuilder.append("Mediator/" + mediator + ';')
                }
                val sdkInfo = sdkBuilder.toString()
                // Device info always starts with the fixed OS part, so OS version 14 gives
                // "OS/Android;osv/14;" and a null version gives "OS/Android;".
                val deviceBuilder = StringBuilder("OS/Android;")
                val osVersion = sixth as String?
                if (osVersion != null) {
                    deviceBuilder.append("osv/" + osVersion + ';')
                }
                val deviceInfo = deviceBuilder.toString()
                headers.append("X-Moloco-App-Info", appInfo)
                headers.append("X-Moloco-Device-Info", deviceInfo)
                headers.append("X-Moloco-SDK-Info", sdkInfo)
                return Unit
            }
            1 -> {
                // True runs the write request's onTrue handler and false its onFalse handler, each
                // with the same host view, resolver, view, element and action.
                val booleanValue = value as Boolean
                val action = sixth as TriggerAction
                val writeRequest = first as WriteRequest
                if (booleanValue) {
                    val handler = writeRequest.onTrue as ActionHandler
                    val element = fifth as ElementModel
                    handler.invoke(second as HostView, third as ExpressionResolver, fourth as View, element, action)
                } else {
                    val handler = writeRequest.onFalse as ActionHandler
                    val element = fifth as ElementModel
                    handler.invoke(second as HostView, third as ExpressionResolver, fourth as View, element, action)
                }
                return Unit
            }
            2 -> {
                // Both lists and the view, binding context and drawable are handed unchanged to
                // the background binder.
                val firstList = fifth as List<Nothing>
                val secondList = sixth as List<Nothing>
                (first as BackgroundBinder).applyBackground(
                    second as View,
                    third as BindingContext,
                    fourth as Drawable,
                    firstList,
                    secondList
                )
                return Unit
            }
            3 -> {
                val view = second as View
                val decoration = third as DecorationModel
                val style = fourth
                // This body never reads first; fifth and sixth go to the static applier as two
                // separate resolvers.
                DecorationApplier.applyDecoration(
                    view,
                    decoration,
                    style as DecorationStyle,
                    fifth as ExpressionResolver,
                    sixth as ExpressionResolver
                )
                return Unit
            }
            4 -> {
                val binder = first as GifBinder
                val gifImage = fifth as GifImageModel
                val gifUrl: Expression = gifImage.gifUrl
                val resolver = fourth as ExpressionResolver
                // The URL is resolved on every call, but the rebind below runs only when it
                // differs from the view's stored URL, so repeated binds with the same URL do
                // nothing.
                val uri = gifUrl.evaluate(resolver) as Uri
                val view = second as GifImageView
                if (uri != view.gifUrl) {
                    // Clears the loaded flag and current image so the view keeps no state from the
                    // previous URL.
                    view.setTag(R.id.image_loaded_flag, null)
                    view.currentImage = null
                    // Any load still pending for the old URL is cancelled before the new one
                    // starts.
                    val previousReference: LoadReference? = view.loadReference
                    if (previousReference != null) {
                        previousReference.cancel()
                    }
                    val previewExpression: Expression? = gifImage.preview
                    // The preview is optional; without a preview expression, null goes to the
                    // placeholder loader.
                    val preview = if (previewExpression != null) previewExpression.evaluate(resolver) as String? else null
                    val placeholderColor = (gifImage.placeholderColor.evaluate(resolver) as Number).toInt()
                    val onPlaceholder = PreviewCallback(view, 0)
                    val onPreview = PreviewCallback(view, 1)
                    val errorReporter = sixth as ErrorReporter
                    binder.placeholderLoader.applyPlaceholder(view, errorReporter, preview, placeholderColor, false, onPlaceholder, onPreview)
                    // The new URL is stored before the download starts, so a repeat call with the
                    // same URL during loading skips the rebind.
                    view.gifUrl = uri
                    val url = uri.toString()
                    val hostView = third as HostView
                    val callback = GifDownloadCallback(hostView, binder, view)
                    val reference: LoadReference = binder.imageLoader.loadImageBytes(url, callback)
                    // The reference is registered with the host view and also kept on the view,
                    // where the next URL change finds it to cancel.
                    hostView.addLoadReference(reference, view)
                    view.loadReference = reference
                }
                return Unit
            }
            else -> {
                // Any id other than 0 to 4 lands here; the argument is the unit both size
                // expressions are measured in.
                val sizeUnit = value as SizeUnit
                val sizeHolder = fourth as SizeHolder
                val firstExpression = second as Expression?
                val resolver = fifth as ExpressionResolver
                val metrics = sixth as DisplayMetrics
                // Each size is written only when its expression is present, so a null expression
                // keeps the holder's old value. Values are truncated to Long first, so 12.7 in the
                // given unit converts as 12.
                if (firstExpression != null) {
                    val longValue = (firstExpression.evaluate(resolver) as Number).toLong()
                    sizeHolder.primarySize = UnitConverter.toPixels(longValue, sizeUnit, metrics)
                }
                val secondExpression = third as Expression?
                if (secondExpression != null) {
                    val longValue = (secondExpression.evaluate(resolver) as Number).toLong()
                    sizeHolder.secondarySize = UnitConverter.toPixels(longValue, sizeUnit, metrics)
                }
                val view: View = first as ResizableView
                // The view is asked to lay out and draw again so the new sizes take effect.
                view.requestLayout()
                view.invalidate()
                return Unit
            }
        }
    }
}
