/*
 * Packs many unrelated callbacks into one Function1: three untyped slots hold captured values, and
 * the integer kind picks which branch casts and uses them when invoke runs. Most branches ignore
 * the invoke argument; kinds 0, 2, 3 and 8 use it as a header builder, a query result, an open
 * HTTP connection or a view. Kind 3 alone returns a value, an IncomingResponse built from the
 * connection, and every other branch returns Unit. The secondary constructors fix the kind for the
 * expression-list and divider cases, or drop a leading value. Every slot is cast without checks,
 * so a caller must supply exactly the types the chosen branch expects or invoke fails with a cast
 * exception.
 */
package com.moloco.sdk.internal.services.init

import android.database.Cursor
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import binding.ViewBinder
import bufferpools.DefaultPools
import callbacks.RequestCallback
import channelflags.ChannelDebug
import com.bumptech.glide.f_2
import com.moloco.sdk.internal.services.AppInfo
import com.moloco.sdk.internal.services.RequestConfig
import com.moloco.sdk.publisher.MediationInfo
import coroutinecontext.EmptyContext
import coroutines.CoroutineDispatchers
import coroutines.CoroutineScopes
import divmodel.BorderData
import divmodel.DivAlignedData
import divmodel.DivAppearance
import divmodel.DivContainerData
import divmodel.DivElement
import divmodel.DivSeparatedData
import divmodel.DivStyleData
import divmodel.DivTabsData
import divmodel.DivTextData
import divmodel.HorizontalAlignment
import divmodel.SizeUnit
import divmodel.TabTitleStyle
import divmodel.VerticalAlignment
import divstate.BindContext
import divstate.BindPath
import divstyle.ViewStyler
import divutil.ContainerBinder
import divviews.BorderDrawer
import divviews.DivContainerView
import divviews.DivFrameView
import divviews.DivLinearLayout
import divviews.DivStyledView
import divviews.DivTabsView
import divviews.DivTextView
import divviews.DivWrapLayout
import expressions.ValueExpressionList
import expressions.ValueResolver
import filters.RowPredicate
import holders.BinderHolder
import httpcall.IncomingResponse
import httpcall.OutgoingRequest
import httpmodel.HeaderListBuilder
import httpmodel.HttpStatus
import httpmodel.ProtocolVersion
import httpmodel.ResponseHeaders
import httptime.RequestTime
import mapsizes.MapCapacity
import requestheaders.SdkHeaders
import rows.RowEntry
import rows.RowSource
import sizing.PreDrawCallback
import sizing.ViewSizeSource
import storage.QueryResult
import tabs.TabTitleStyles
import tabviews.TabTextView
import tabviews.TabTitlesLayout
import textchecks.TextChecks
import transfer.ChannelCopyTask
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.coroutines.CoroutineContext

// Single-argument callback whose behaviour is selected by [kind].
internal class TaskInvoker(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Accepts an extra leading value and discards it; the other four arguments map straight onto
     * the primary constructor.
     */
    constructor(
        ignored: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int,
    ) : this(first, second, third, kind)

    /**
     * Fixes kind 1, storing callback, expressions and resolver in the first, second and third
     * slots.
     */
    constructor(
        callback: Function1<*, *>,
        expressions: ValueExpressionList,
        resolver: ValueResolver,
    ) : this(callback, expressions, resolver, 1)

    /**
     * Fixes kind 7; the first resolver is dropped, and the stored order becomes data, layout, then
     * the last resolver.
     */
    constructor(
        separatedData: DivSeparatedData?,
        ignoredResolver: ValueResolver,
        layout: DivLinearLayout,
        resolver: ValueResolver,
    ) : this(separatedData, layout, resolver, 7)

    /**
     * The suppression covers the unchecked casts of the generic callback in kind 1 and of the set
     * in kind 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Values 0 to 15 have their own branches; any other value, negatives included, falls to
        // the border branch at the end.
        when (kind) {
            0 -> {
                // The standard SDK headers are appended first and the app-bundle header after
                // them, so the bundle entry always follows them in the builder.
                val headers = argument as HeaderListBuilder
                SdkHeaders.appendStandardHeaders(headers, (first as RequestConfig).sdkInfo, second as MediationInfo)
                headers.append("X-Moloco-App-Bundle", (third as AppInfo).bundle)
            }
            1 -> {
                // The expressions are evaluated again on every call, so the callback sees the
                // values the resolver holds at that moment.
                val list = (second as ValueExpressionList).evaluateAll(third as ValueResolver)
                (first as Function1<Any?, Any?>).invoke(list)
            }
            2 -> {
                val result = argument as QueryResult
                val cursor: Cursor = result.cursor()
                // An empty result skips the loop; moveToFirst also returns false on an empty
                // cursor, so the body never runs without a row.
                if (cursor.count != 0 && cursor.moveToFirst()) {
                    do {
                        // Each row gets a new RowEntry over the shared cursor; keys that pass the
                        // predicate go into a LinkedHashSet, so a repeated key is kept once, in
                        // first-seen order.
                        val entry = RowEntry(first as RowSource, cursor)
                        if ((second as RowPredicate).invoke(entry) as Boolean) {
                            (third as LinkedHashSet<Any?>).add(entry.key)
                        }
                        // consumed is set after the predicate runs, whether or not the row
                        // matched.
                        entry.consumed = true
                    } while (cursor.moveToNext())
                }
            }
            3 -> {
                val connection = argument as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                // With a null message the status comes from the byCode lookup for that code, and a
                // code missing there gets "Unknown Status Code".
                val status = if (responseMessage != null) {
                    HttpStatus(responseCode, responseMessage)
                } else {
                    HttpStatus.byCode[responseCode] ?: HttpStatus(responseCode, "Unknown Status Code")
                }
                val callContext = first as CoroutineContext
                val request = second as OutgoingRequest
                // Fall back to the error stream when the response body cannot be read
                val stream: BufferedInputStream? = try {
                    // HttpURLConnection throws IOException from getInputStream for error responses
                    // such as 404, so the catch is the normal path for those; a stream that is
                    // already buffered is used as is, any other is wrapped with an 8192-byte
                    // buffer.
                    connection.inputStream?.let {
                        if (it is BufferedInputStream) it else BufferedInputStream(it, 8192)
                    }
                } catch (e: IOException) {
                    // errorStream can be null when there is no error body, which leaves stream
                    // null and selects the else branch below.
                    connection.errorStream?.let {
                        if (it is BufferedInputStream) it else BufferedInputStream(it, 8192)
                    }
                }
                // With a stream, the returned body is the channel created in this block; the
                // stream, wrapped with the shared byte-buffer pool, goes to c.D with the
                // background dispatcher and call context, and the c property of that result
                // becomes the source of a ChannelCopyTask started in the call's scope.
                val body: io.ktor.utils.io.r_2 = if (stream != null) {
                    val pool = DefaultPools.byteBuffers
                    val source: io.ktor.utils.io.m_2 = com.google.android.play.core.appupdate.c.D(
                        CoroutineDispatchers.background,
                        callContext,
                        true,
                        io.ktor.utils.io.jvm.javaio.l_2(pool, stream, null),
                    ).c
                    val scope = CoroutineScopes.scopeOf(callContext)
                    @Suppress("UNUSED_VARIABLE")
                    val debugEnabled = ChannelDebug.enabled
                    val channel = io.ktor.utils.io.o_2(false, RequestCallback(request, 21))
                    com.google.android.play.core.appupdate.c.u(
                        scope,
                        EmptyContext.instance,
                        channel,
                        false,
                        ChannelCopyTask(source, channel, null),
                    )
                    channel
                } else {
                    // Without any stream the body is the value held by q_2.b, cast to the body
                    // type.
                    io.ktor.utils.io.q_2.b.value as io.ktor.utils.io.r_2
                }
                // Names are lowercased with the default locale; because put replaces,
                // "Content-Type" and "content-type" collapse into one entry holding the later
                // list. HttpURLConnection reports the status line under a null key, which becomes
                // an empty string here.
                val headerFields: Map<String?, List<String>> = connection.headerFields
                val lowercased = LinkedHashMap<String, List<String>>(MapCapacity.forSize(headerFields.size))
                for ((key, value) in headerFields) {
                    val name = key?.lowercase(Locale.getDefault()) ?: ""
                    lowercased[name] = value
                }
                // Only keys for which TextChecks.isBlank returns false are copied, keeping their
                // order.
                val nonBlank = LinkedHashMap<String, List<String>>()
                for ((key, value) in lowercased) {
                    if (!TextChecks.isBlank(key)) {
                        nonBlank[key] = value
                    }
                }
                // This is the only branch that returns early with a value.
                return IncomingResponse(
                    status,
                    third as RequestTime,
                    ResponseHeaders(nonBlank, 0),
                    ProtocolVersion.standard,
                    body,
                    callContext,
                )
            }
            4 -> {
                // A ViewTreeObserver that is no longer alive throws when used, so the listener is
                // then removed from the view's current observer instead.
                val callback = third as PreDrawCallback
                val observer = second as ViewTreeObserver
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(callback)
                } else {
                    (first as ViewSizeSource).view.viewTreeObserver.removeOnPreDrawListener(callback)
                }
            }
            5 -> {
                val data = first as DivAlignedData
                val resolver = second as ValueResolver
                // Both alignments are evaluated on each call and passed together to f_2.R, whose
                // result becomes the layout's gravity.
                val horizontal = data.horizontalAlignment.evaluate(resolver)
                val vertical = data.verticalAlignment.evaluate(resolver) as VerticalAlignment
                (third as DivLinearLayout).setGravity(f_2.R(horizontal as HorizontalAlignment, vertical))
            }
            6 -> {
                // Same steps as kind 5, applied to a DivWrapLayout.
                val data = first as DivAlignedData
                val resolver = second as ValueResolver
                val horizontal = data.horizontalAlignment.evaluate(resolver)
                val vertical = data.verticalAlignment.evaluate(resolver) as VerticalAlignment
                (third as DivWrapLayout).setGravity(f_2.R(horizontal as HorizontalAlignment, vertical))
            }
            7 -> {
                // Null data or a null separator leaves drawable null, and a null divider drawable
                // clears any divider set earlier.
                val separator = (first as DivSeparatedData?)?.separator
                val layout = second as DivLinearLayout
                var drawable: Drawable? = null
                if (separator != null) {
                    val displayMetrics = layout.resources.displayMetrics
                    drawable = f_2.v0(separator, displayMetrics, third as ValueResolver)
                }
                layout.setDividerDrawable(drawable)
            }
            8 -> {
                // Kind 8 alone binds the view passed to invoke; the binder is read from the holder
                // at call time, not captured.
                val view = argument as View
                ((first as BinderHolder).binder as ViewBinder).bindView(view, second as DivElement, third as BindPath)
            }
            9 -> {
                // Kinds 9, 10 and 12 only forward their three slots to one helper and ignore the
                // invoke argument.
                ContainerBinder.bindItems(first as DivContainerView, second as BindContext, (third as DivContainerData).content)
            }
            10 -> {
                ViewStyler.applyStyle(first as DivFrameView, second as ValueResolver, third as DivAppearance)
            }
            11 -> {
                val data = first as DivTextData
                val resolver = second as ValueResolver
                val fontSize = (data.fontSize.evaluate(resolver) as Number).toLong()
                // Clamp the value to the Int range
                val high = fontSize shr 31
                val size = if (high != 0L && high != -1L) {
                    if (fontSize > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    fontSize.toInt()
                }
                val unit = data.fontSizeUnit.evaluate(resolver) as SizeUnit
                val view = third as DivTextView
                // The same clamped size is passed to both calls, the font-size one and the
                // letter-spacing one.
                f_2.g(view, size, unit)
                f_2.j(view, (data.letterSpacing.evaluate(resolver) as Number).toDouble(), size)
            }
            12 -> {
                org.chromium.net.b.b(first as DivStyledView, second as DivStyleData, third as ValueResolver)
            }
            13 -> {
                val tabs = first as DivTabsData
                // A missing title style falls back to the shared default, so a height is still
                // computed.
                val style = tabs.titleStyle ?: TabTitleStyles.defaultStyle
                val padding = style.padding
                val resolver = second as ValueResolver
                val lineHeightExpression = style.lineHeight
                // Without an explicit line height it is 1.3 times the font size, truncated: font
                // size 12 gives 15.6, so 15.
                val lineHeight = if (lineHeightExpression != null) {
                    (lineHeightExpression.evaluate(resolver) as Number).toLong()
                } else {
                    ((style.fontSize.evaluate(resolver) as Number).toFloat() * 1.3f).toLong()
                }
                // The height adds the line height, the style's top and bottom padding and the
                // tabs' title top and bottom paddings: with 15, 10, 10, 6 and 6 it is 47, then
                // passed to f_2.p0 with the display metrics.
                val withTop = (padding.top.evaluate(resolver) as Number).toLong() + lineHeight
                val withBottom = (padding.bottom.evaluate(resolver) as Number).toLong() + withTop
                val titlePaddings = tabs.titlePaddings
                val withTitleTop = (titlePaddings.top.evaluate(resolver) as Number).toLong() + withBottom
                val height = (titlePaddings.bottom.evaluate(resolver) as Number).toLong() + withTitleTop
                val view: View = third as TabTitlesLayout
                val displayMetrics = view.resources.displayMetrics
                val layoutParams = view.layoutParams
                // The existing layout params object is modified in place.
                layoutParams.height = f_2.p0(height, displayMetrics)
            }
            14 -> {
                val titleLayout = (first as DivTabsView).titleLayout
                // A null style in the third slot falls back to the default style.
                val style = (third as TabTitleStyle?) ?: TabTitleStyles.defaultStyle
                TabTitleStyles.applyStyle(titleLayout, second as ValueResolver, style)
            }
            15 -> {
                val style = first as TabTitleStyle
                val resolver = second as ValueResolver
                val fontSize = (style.fontSize.evaluate(resolver) as Number).toLong()
                // Clamp the value to the Int range
                val high = fontSize shr 31
                val size = if (high != 0L && high != -1L) {
                    if (fontSize > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    fontSize.toInt()
                }
                val fontSizeUnit = style.fontSizeUnit
                val unit = fontSizeUnit.evaluate(resolver) as SizeUnit
                val view = third as TabTextView
                f_2.g(view, size, unit)
                f_2.j(view, (style.letterSpacing.evaluate(resolver) as Number).toDouble(), size)
                val lineHeight = style.lineHeight
                // The line height is optional and null is passed when it is absent; the font-size
                // unit is evaluated again for this call.
                f_2.k(
                    view,
                    if (lineHeight != null) lineHeight.evaluate(resolver) as Long? else null,
                    fontSizeUnit.evaluate(resolver) as SizeUnit,
                )
            }
            else -> {
                // The border is applied first and the view invalidated after, so the next draw
                // uses the new border.
                val drawer = first as BorderDrawer
                drawer.applyBorder(second as BorderData, third as ValueResolver)
                drawer.view.invalidate()
            }
        }
        // Every branch except kind 3 reaches this line, so callers get Unit for them.
        return Unit
    }
}
