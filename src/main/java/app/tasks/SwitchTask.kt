/*
 * Packs many unrelated zero-argument actions into one Function0, and the tag picks in a single
 * when how the stored target is cast and what is read, built or run. Each instance holds one
 * target and one tag fixed at construction, so invoke repeats the same work on every call. The
 * target's type must match the cast made by its tag's branch, or a ClassCastException is thrown.
 * Branches either return a computed value or return Unit after a side effect. The largest branch
 * decodes an image in two passes, reading bounds and EXIF orientation first and then sizing and
 * rotating the full decode from them.
 */
package app.tasks

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils

import androidx.exifinterface.media.ExifInterface


import com.app.libarary.KgRecyclerView
import com.ironsource.adapters.aps.R
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.h_2
import com.moloco.sdk.internal.ortb.model.f_2
import com.moloco.sdk.internal.publisher.d0_2
import com.moloco.sdk.internal.publisher.e1_2
import com.moloco.sdk.internal.services.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w1_2

import webview.bridge.DispatcherElement

import source.ErrorCapturingSource

import concurrent.DispatcherHolder


import imagedecode.BitmapDecodeTask
import imagedecode.DecodePaints
import coil.decode.DecodeResult
import imagedecode.ExifInputStream
import imagedecode.ExifSupport
import imagedecode.ExifTransform
import coil.decode.ResourceMetadata
import imagedecode.ScaleMappings

import request.RequestConfig
import sizing.TargetSize
import imageutil.Dimensions
import loader.ImageLoaderCore
import res.ResourceContextWrapper
import res.WrappedResources
import actions.Action
import actions.Invoker
import engine.ClientEngine
import database.DatabaseAccess
import sqlite.ConnectionTracker
import sqlite.DbOpenHelper
import time.DateValue
import values.ValueBox
import inject.LazyProvider
import components.ComponentSource
import components.ComponentWrapper

import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.LinkedHashSet

import javax.net.ssl.SSLPeerUnverifiedException

import flows.FlowOps
import flows.SharingModes

import tls.MapClickListener

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import storage.MarkerClickListener
import storage.WriteRequest

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import okio.buffer
import kotlin.math.roundToInt

/**
 * target is the receiver each branch casts, and tag picks the branch; any tag outside 0 to 28
 * falls to the else branch, which reads ValueBox.content.
 */
class SwitchTask(val target: Any?, val tag: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Stores the function with tag 17, so invoke calls it, casts the result to List and turns an
     * SSLPeerUnverifiedException into an empty list; the cast to Lambda means only Lambda-backed
     * functions are accepted.
     */
    constructor(function: Function0<*>) : this(function as Lambda<*>, 17)

    override fun invoke(): Any? {
        when(tag) {
            // Tags 0 and 16 build a new wrapper around the target on every call instead of reusing
            // one.
            0 ->  return LoadContextTask(target as LoadContext, 0)
            1 -> return (((target as LazyProvider).get()) as MarkerClickListener).value
            2 -> {
                val logging = target as com.moloco.sdk.internal.a_2
                // Reads the internal logging flag from the hidden SystemProperties API.
                val value = try {
                    val method = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                    val property = method.invoke(null, "debug.moloco.internal_logging") as String
                    // An empty property is mapped to null, the same result a failed reflective
                    // call gives.
                    if (TextUtils.isEmpty(property)) null else property
                } catch (e: Exception) {
                    null
                }
                // parseBoolean yields true only for "true" in any case, so null from an empty or
                // unreadable property writes false; the flag is overwritten on every call.
                logging.a = java.lang.Boolean.parseBoolean(value)
                return Unit
            }
            3 -> return (target as h_2).a.verifyBannerVisible
            4 -> return (target as f_2).d.c
            // The safe call returns null instead of building a wrapper when the value is null.
            5 -> return ((target as com.appodeal.ads.regulator.n_2).b as f_2).c?.let { d0_2(it) }
            6 -> return (target as com.moloco.sdk.internal.publisher.nativead.model.n_2).run {
                a + b + c + d
            }
            7 -> return f0_2.c(target as Context)
            // The boolean comes from the target's resources, so it follows the resource qualifiers
            // of the current configuration.
            8 -> return (target as q_2).a.resources.getBoolean(R.bool.isTablet)
            9 -> {
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2
                val combined = com.smaato.sdk.core.remoteconfig.publisher.b(renderer.g, renderer.e.h, i_2(3, 0, null))
                // Tags 9 and 14 follow the same pattern: two sources are combined and handed to
                // FlowOps.toStateFlow together with a member of the target and the default sharing
                // mode; they differ only in sources and in the second argument given to i_2.
                return FlowOps.toStateFlow(combined, renderer.d, SharingModes.DEFAULT, false)
            }
            10 -> {
                val stream = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c
                // Only writes null, so a repeated call leaves the same state as the first.
                stream.c = null
                stream.d = null
                stream.e = null
                return Unit
            }
            11 -> {
                (target as l1_2).adShowListener?.a()
                return Unit
            }
            12 -> {
                (target as e1_2).a()
                return Unit
            }
            13 -> {
                val companion = target as g_2
                companion.j.h(companion.i)
                companion.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a_2.a)
                return Unit
            }
            14 -> {
                val controller = target as w1_2
                val combined = com.smaato.sdk.core.remoteconfig.publisher.b(w1_2.d(controller), controller.j.h, i_2(3, 1, null))
                return FlowOps.toStateFlow(combined, controller.l, SharingModes.DEFAULT, false)
            }
            15 -> {
                // Starting from an empty string means a missing, blank or unreadable http.agent
                // property yields an empty user agent; a failure is logged rather than thrown.
                var userAgent = ""
                try {
                    val property = System.getProperty("http.agent")
                    if (property != null && !property.isBlank()) {
                        userAgent = property
                    }
                } catch (e: Exception) {
                    MolocoLogger.error(
                        "WebBrowserUserAgentService",
                        e.toString()
                    )
                }
                return userAgent
            }
            16 -> return ComponentWrapper(target as ComponentSource)
            17 -> return try {
                (target as Function0<*>).invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
            // Returns the function's result as is, without the List cast or the exception handling
            // of tag 17.
            18 -> return (target as Function0<*>).invoke()
            19 -> return (target as ImageLoaderCore).lazyConfig.value as RequestConfig
            20 -> {
                // The same Options serve both passes, so the bounds pass fills outWidth,
                // outHeight, outMimeType and outConfig that the sizing steps read later.
                val options = BitmapFactory.Options()
                val task = target as BitmapDecodeTask
                val imageSource = task.imageSource
                // Any error recorded by this wrapper is rethrown after each read step, so a stream
                // failure surfaces as that exception instead of a partial or null decode.
                val safeSource = ErrorCapturingSource(imageSource.source())
                // Buffering lets peek() give separate readers for the bounds and EXIF passes while
                // the main stream stays at its first byte for the full decode.
                val bufferedSource = safeSource.buffer()

                // First pass: read only the image bounds from a peeked copy of the source.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(
                    bufferedSource.peek().inputStream(),
                    null,
                    options
                )
                (safeSource.error as Exception?)?.let { throw it }
                // Reset so the final decodeStream returns pixels rather than bounds only.
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // Ordinal 0 never reads EXIF, 1 reads it only when the bounds pass found a MIME
                // type listed in ExifSupport.mimeTypes, and 2 always reads it.
                val readExif = when (task.exifPolicy.ordinal) {
                    0 -> false
                    1 -> outMimeType != null && ExifSupport.mimeTypes.contains(outMimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                // EXIF is read from another peeked stream, so the buffered source still starts at
                // the beginning for the full decode.
                val transform = if (readExif) {
                    val exif = ExifInterface(
                        ExifInputStream(bufferedSource.peek().inputStream())
                    )
                    ExifTransform(exif.isFlipped, exif.rotationDegrees)
                } else {
                    ExifTransform.NONE
                }
                (safeSource.error as Exception?)?.let { throw it }

                options.inMutable = false

                val requestOptions = task.requestOptions
                val colorSpace = requestOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }

                options.inPremultiplied = requestOptions.premultiplied

                val rotationDegrees = transform.rotationDegrees
                val isFlipped = transform.isFlipped

                // A transformed bitmap is drawn onto a new canvas, so a hardware config can't be used.
                var config = requestOptions.config
                // For example, rotation 90 with a HARDWARE or null config becomes ARGB_8888, while
                // with no flip or rotation a HARDWARE config is kept.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha, so it is chosen only for JPEG, only when the request
                // allows it and only in place of ARGB_8888.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }

                // When the bounds pass reported RGBA_F16, that wide config is kept unless a
                // hardware bitmap was requested.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val metadata = imageSource.metadata()
                val context = requestOptions.context
                val size = requestOptions.size
                // An original-size decode of a resource skips subsampling and lets BitmapFactory
                // scale from the resource's density to the screen density.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // Non-positive bounds skip sizing entirely and decode at full size without
                    // scaling.
                    if (outWidth > 0 && outHeight > 0) {
                        // At 90 or 270 degrees width and height swap, so the target is compared
                        // with the image as it will be shown.
                        val rotatedWidth = if (rotationDegrees == 90 || rotationDegrees == 270) outHeight else outWidth
                        val rotatedHeight = if (rotationDegrees == 90 || rotationDegrees == 270) outWidth else outHeight
                        val scale = requestOptions.scale
                        val dstWidth = if (size == TargetSize.ORIGINAL) {
                            rotatedWidth
                        } else {
                            Dimensions.toPixels(size.width, scale)
                        }
                        val dstHeight = if (size == TargetSize.ORIGINAL) {
                            rotatedHeight
                        } else {
                            Dimensions.toPixels(size.height, scale)
                        }

                        // Calculate the image's sample size.
                        val widthRatio = Integer.highestOneBit(rotatedWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(rotatedHeight / dstHeight)
                        val scaleMode = ScaleMappings.`$EnumSwitchMapping$0`[scale.ordinal]
                        // Sample sizes are powers of two taken from highestOneBit of the integer
                        // ratio. For example, 4000x3000 into 1000x1000 gives ratios 4 and 2, so
                        // mode 1 picks 2 and mode 2 picks 4. A source smaller than the target
                        // gives 0, which the clamp raises to 1.
                        var sampleSize = when (scaleMode) {
                            1 -> Math.min(widthRatio, heightRatio)
                            2 -> Math.max(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }

                        options.inSampleSize = sampleSize

                        // Calculate the image's scale.
                        val widthPercent = dstWidth / (rotatedWidth / sampleSize.toDouble())
                        val heightPercent = dstHeight / (rotatedHeight / sampleSize.toDouble())
                        // Continuing the example, sample 2 leaves 2000x1500, so the percents are
                        // 0.5 and 0.667 and mode 1 takes 0.667 to cover the target. Sample 4
                        // leaves 1000x750, so the percents are 1.0 and 1.333 and mode 2 takes 1.0
                        // to fit inside it.
                        var factor = when (scaleMode) {
                            1 -> Math.max(widthPercent, heightPercent)
                            2 -> Math.min(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With limitUpscale, factors above 1 are capped, so the image is never
                        // enlarged past its subsampled size.
                        if (requestOptions.limitUpscale && factor > 1.0) {
                            factor = 1.0
                        }

                        val unscaled = factor == 1.0
                        options.inScaled = !unscaled
                        if (!unscaled) {
                            // BitmapFactory scales by inTargetDensity divided by inDensity.
                            // Setting one side to Int.MAX_VALUE encodes the factor with little
                            // rounding loss; for example, 0.667 sets inTargetDensity to about two
                            // thirds of Int.MAX_VALUE.
                            if (factor > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / factor).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * factor).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // If decoding throws, d.e receives the buffered source and the throwable, and the
                // throwable is then rethrown. On success, d.e is called with null.
                val decoded = try {
                    BitmapFactory.decodeStream(bufferedSource.inputStream(), null, options)
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        com.bumptech.glide.d.e(bufferedSource, e)
                    }
                }
                com.bumptech.glide.d.e(bufferedSource, null)
                (safeSource.error as Exception?)?.let { throw it }

                // A null bitmap with no recorded read error means the bytes couldn't be decoded,
                // and this is reported as an IllegalStateException.
                var bitmap: Bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // Tagging the bitmap with the screen density keeps it from being rescaled when
                // drawn on this display.
                bitmap.density = context.resources.displayMetrics.densityDpi

                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val widthCenter = bitmap.width / 2.0f
                    val heightCenter = bitmap.height / 2.0f

                    // Post operations apply in order, so the mirror happens about the unrotated
                    // center before the rotation.
                    if (isFlipped) matrix.postScale(-1.0f, 1.0f, widthCenter, heightCenter)
                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), widthCenter, heightCenter)

                    // Check to see if the transformed bounds are different than the original bounds.
                    val mappedBounds = RectF(
                        0.0f,
                        0.0f,
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat()
                    )
                    matrix.mapRect(mappedBounds)

                    // If so, translate the matrix to ensure it remains within its current bounds.
                    if (mappedBounds.left != 0.0f || mappedBounds.top != 0.0f) {
                        // For example, a 200x100 bitmap rotated 90 degrees about (100,50) maps to
                        // left 50 and top -50, so translating by (-50,50) places it exactly in the
                        // 100x200 output.
                        matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                    }

                    // At 90 or 270 degrees the output swaps width and height; a null config falls
                    // back to ARGB_8888.
                    val outBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, DecodePaints.paint)
                    // The source bitmap is recycled once drawn, so only outBitmap remains in use.
                    bitmap.recycle()
                    bitmap = outBitmap
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true whenever the decode subsampled or applied density scaling, that
                // is, when the pixels may differ from the source's full resolution.
                return DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            21 -> return WrappedResources(ResourceContextWrapper.superResources(target as ResourceContextWrapper))
            // Throws NullPointerException when no certificate supplier is set, and each element is
            // cast, so any non-X509 entry throws ClassCastException.
            22 -> return ((target as MapClickListener).certificateSupplier!!.get() as Iterable<*>).map { it as X509Certificate }
            23 -> {
                (target as KgRecyclerView).refresh()
                return Unit
            }
            24 -> {
                (target as Action).perform()
                return Unit
            }
            25 -> {
                (target as Invoker).invoke()
                return Unit
            }
            // In CoroutineContext plus, a later element replaces an earlier one with the same key,
            // so the engine's dispatcher wins over any earlier element that shares its key.
            26 -> return SupervisorJob(null).plus(DispatcherElement(DispatcherHolder.instance, 1))
                .plus((target as ClientEngine).dispatcher)
                .plus(CoroutineName("ktor-android-context"))
            27 -> {
                val access = (target as WriteRequest).access as DatabaseAccess
                val tracker = access.tracker as ConnectionTracker
                // Opens the writable database and records the calling thread.
                val db = synchronized(tracker) {
                    tracker.database = (tracker.helper as DbOpenHelper).writableDatabase
                    // Setting the database, the count and the thread set all happen inside
                    // synchronized(tracker), so concurrent callers can't interleave these updates.
                    tracker.openCount++
                    (tracker.threads as LinkedHashSet<Thread>).add(Thread.currentThread())
                    tracker.database as SQLiteDatabase?
                }
                // The !! throws NullPointerException if the helper produced no database.
                return access.useDatabase(db!!)
            }
            // A new Calendar in DateValue.TIME_ZONE is built on each call and set to the stored
            // instant.
            28 -> return Calendar.getInstance(DateValue.TIME_ZONE).apply { timeInMillis = (target as DateValue).millis }
            else ->  return (target as ValueBox).content
        }
    }
}
