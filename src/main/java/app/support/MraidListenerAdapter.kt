/*
 * Adapts one held object to several unrelated callback and I/O interfaces. Each constructor stores
 * a different kind of object in delegate, and each method casts delegate to the type it needs, so
 * only the methods that match the constructor used can run; the others throw ClassCastException.
 * The interstitial callbacks log, update the ad's ready, failed and closed flags, and forward to
 * its listener. The ByteBuffer methods read big-endian unsigned values and skip bytes, encode
 * copies a stream to a file through a pooled buffer, and loadImage and blurBitmap use an executor
 * or RenderScript held in delegate.
 */
package app.support

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import app.bridge2.BitmapLoadTask
import app.overlay.ErrorCollector
import collectionutil.MapHelpers
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.yandex.mobile.ads.R
import errors.MraidError
import headerparsing.ByteReader
import headerparsing.EndOfStreamException
import imageload.ImageResultHandler
import imaging.PvpRoomManager
import loading.DataEncoder
import loading.LoadOptions
import modelloading.AssetDataLoader
import modelloading.AssetFetcherFactory
import modelloading.DataLoader
import modelloading.LoaderFactory
import modelloading.LoaderRegistry
import mraid.LoadingView
import mraid.MraidInterstitial
import mraid.MraidLogger
import mraid.MraidViewListener
import options.OptionSet
import pager.ScrollableViewPager
import pooling.ByteArrayPool
import validation.ValueTypeCheck
import widgets.LoadableImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * delegate is the only state, and its runtime type decides which interface methods can be used,
 * since each method casts it without checking to AssetManager, ByteBuffer, MraidInterstitial,
 * ExecutorService, RenderScript and so on.
 */
class MraidListenerAdapter(@JvmField val delegate: Any?) :
    MraidViewListener,
    ValueTypeCheck,
    LoaderFactory,
    AssetFetcherFactory,
    DataEncoder,
    Continuation<String, Any?>,
    ByteReader {

    constructor(renderScript: RenderScript) : this(delegate = renderScript)

    constructor(context: Context) : this(
        delegate = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.g_2(context)
    )

    /**
     * kind 9 stores an empty HashMap; every other value stores Uri.EMPTY, which defaultValue then
     * returns.
     */
    constructor(kind: Int) : this(
        delegate = when (kind) {
            9 -> HashMap<Any?, Any?>()
            else -> Uri.EMPTY
        }
    )

    constructor(settings: OptionSet) : this(delegate = MapHelpers.toMap(settings.entries))

    constructor(scrollableViewPager: ScrollableViewPager) : this(delegate = scrollableViewPager)

    /**
     * Big-endian order matches readUInt16, which puts the first byte in the high half, so any
     * multi-byte reads made directly on the shared buffer agree with it.
     */
    constructor(buffer: ByteBuffer) : this(delegate = buffer) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    override fun onShown() {
        MraidLogger.log("MraidInterstitial", "ViewListener - onShown")
        (delegate as MraidInterstitial).listener?.onShown()
    }

    /**
     * Unlike onLoadFailed, the failure goes through the ad's notifyShowFailed rather than straight
     * to the listener; both first clean up and mark the ad failed and not ready.
     */
    override fun onShowFailed(error: MraidError?) {
        MraidLogger.log("MraidInterstitial", "ViewListener - onShowFailed: %s", error)
        val ad = delegate as MraidInterstitial
        MraidInterstitial.cleanUp(ad)
        ad.isReady = false
        ad.hasFailed = true
        ad.notifyShowFailed(error)
    }

    /**
     * Copies at most maxBytes into the start of dst and advances the buffer. With 10 bytes
     * remaining and maxBytes 4, it copies 4 and leaves 6. It returns -1 when nothing is copied,
     * which also happens when maxBytes is 0.
     */
    override fun read(maxBytes: Int, dst: ByteArray): Int {
        val src = delegate as ByteBuffer
        val len = minOf(maxBytes, src.remaining())
        if (len == 0) return -1
        src.get(dst, 0, len)
        return len
    }

    /**
     * Operands evaluate left to right, so bytes 0x01 then 0x02 give 0x0102 = 258; throws
     * EndOfStreamException if fewer than two bytes remain, possibly after consuming one.
     */
    @Throws(EndOfStreamException::class)
    override fun readUInt16(): Int = (readUInt8().toInt() shl 8) or readUInt8().toInt()

    override fun onLoadFailed(error: MraidError?) {
        MraidLogger.log("MraidInterstitial", "ViewListener - onLoadFailed: %s", error)
        val ad = delegate as MraidInterstitial
        MraidInterstitial.cleanUp(ad)
        ad.isReady = false
        ad.hasFailed = true
        ad.listener?.onLoadFailed(error)
    }

    /**
     * isReady is set before notifying, so a listener that checks it inside onLoaded sees true.
     */
    override fun onLoaded(view: LoadingView?) {
        MraidLogger.log("MraidInterstitial", "ViewListener - onLoaded")
        val ad = delegate as MraidInterstitial
        ad.isReady = true
        ad.listener?.onLoaded(ad)
    }

    override fun build(registry: LoaderRegistry?): DataLoader {
        return AssetDataLoader(delegate as AssetManager?, this)
    }

    override fun onExpired(error: MraidError?) {
        MraidLogger.log("MraidInterstitial", "ViewListener - onExpired: %s", error)
        (delegate as MraidInterstitial).listener?.onExpired(error)
    }

    override fun onClose() {
        MraidLogger.log("MraidInterstitial", "ViewListener - onClose")
        val ad = delegate as MraidInterstitial
        MraidInterstitial.cleanUp(ad)
        // cleanUp runs on every call, but the isClosed guard means the listener hears onClose, and
        // the ad is destroyed, at most once even if close is reported twice.
        if (!ad.isClosed) {
            ad.isReady = false
            ad.isClosed = true
            ad.listener?.onClose()
            if (ad.destroyOnClose) ad.destroy()
        }
    }

    /**
     * Copies the InputStream to file in chunks through a 64 KiB array borrowed from the pool. It
     * returns true on success, returns false on IOException, and rethrows any other Throwable;
     * every path closes the stream and gives the array back to the pool.
     */
    override fun encode(model: Any, file: File, options: LoadOptions?): Boolean {
        val data = model as InputStream
        val pool = delegate as ByteArrayPool
        val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
        var stream: OutputStream? = null
        return try {
            stream = FileOutputStream(file)
            while (true) {
                val read = data.read(buffer)
                if (read == -1) break
                stream.write(buffer, 0, read)
            }
            stream.close()
            try { stream.close() } catch (ignored: IOException) {}
            pool.put(buffer)
            true
        } catch (e: IOException) {
            // Only logs when the StreamEncoder tag is enabled at DEBUG; the failure itself is
            // reported through the false result.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            try { stream?.close() } catch (ignored: IOException) {}
            pool.put(buffer)
            false
        } catch (t: Throwable) {
            try { stream?.close() } catch (ignored: IOException) {}
            pool.put(buffer)
            throw t
        }
    }

    override fun onOpenBrowser(view: LoadingView?, clickUrl: String?, click: LoadingView?) {
        MraidLogger.log("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", clickUrl)
        (delegate as MraidInterstitial).listener?.onOpenBrowser(clickUrl, click)
    }

    /**
     * Returns the Uri held in delegate, which is Uri.EMPTY for the Int constructor with any kind
     * but 9; a held HashMap makes this cast fail.
     */
    override fun defaultValue(): Any? = delegate as Uri?

    @Throws(EndOfStreamException::class)
    override fun readUInt8(): Short {
        val src = delegate as ByteBuffer
        if (src.remaining() < 1) throw EndOfStreamException()
        return ((src.get().toInt() and 0xFF).toShort())
    }

    override fun buildFetcher(assets: AssetManager?, fileName: String?): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.k_2(assets, fileName, 0)
    }

    override fun onPlayVideo(url: String?) {
        MraidLogger.log("MraidInterstitial", "ViewListener - onPlayVideo (%s)", url)
        (delegate as MraidInterstitial).listener
    }

    /**
     * Accepts any Uri instance, whatever delegate holds.
     */
    override fun isValid(input: Any): Boolean = input is Uri

    /**
     * Clamps the skip to what remains: with 10 remaining and count 100, it moves 10 and returns
     * 10.
     */
    override fun skip(count: Long): Long {
        val src = delegate as ByteBuffer
        val moved = minOf(src.remaining().toLong(), count).toInt()
        (src as Buffer).position(src.position() + moved)
        return moved.toLong()
    }

    /**
     * On failure it logs the task's exception message and passes the NO_RECAPTCHA placeholder to
     * J0 on delegate instead of failing; on success it passes the task's token.
     * Preconditions.checkNotNull throws if a failed task carries no exception.
     */
    override fun then(task: Task<String>): Any? {
        val result = delegate as com.bumptech.glide.f_2
        return if (!task.isSuccessful) {
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " +
                    Preconditions.checkNotNull(task.exception).message +
                    "\n\n Failing open with a fake token."
            )
            result.J0("NO_RECAPTCHA")
        } else {
            result.J0(task.result)
        }
    }

    companion object {
        @JvmStatic
        fun flipHorizontal(source: Bitmap): Bitmap {
            val matrix = Matrix()
            matrix.preScale(-1.0f, 1.0f)
            val flipped = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, false)
            flipped.density = DisplayMetrics.DENSITY_DEFAULT
            return flipped
        }
    }

    fun loadImage(
        imageView: PvpRoomManager,
        errorCollector: ErrorCollector?,
        imageUrl: String?,
        width: Int,
        thumbnailMode: Boolean,
        mediaLoadListener: (Any) -> Unit,
        buttonsPadding: (Any) -> Unit
    ) {
        // A null URL skips loading and hands mediaLoadListener a ColorDrawable built from width.
        if (imageUrl != null) {
            val resultHandler = ImageResultHandler(errorCollector, mediaLoadListener, this, width, buttonsPadding)
            val view = imageView as LoadableImageView
            // Cancels any earlier load still attached to the view before starting a new one.
            val oldTask = view.loadingTask
            oldTask?.cancel(true)
            val callback = com.moloco.sdk.internal.publisher.x_2(12, resultHandler, view)
            val runnable = BitmapLoadTask(imageUrl, thumbnailMode, callback)
            var task: Future<*>? = null
            // Thumbnail mode runs the task on the calling thread and blocks until it finishes, so
            // there is no Future and the view tag is left unchanged. Otherwise the task goes to
            // the ExecutorService in delegate and its Future is stored on the view.
            if (thumbnailMode) {
                runnable.run()
            } else {
                task = (delegate as ExecutorService).submit(runnable)
            }
            if (task != null) view.setTag(R.id.bitmap_load_references_tag, task)
        } else {
            mediaLoadListener.invoke(ColorDrawable(width))
        }
    }

    /**
     * ScriptIntrinsicBlur takes a radius of at most 25, so larger radii shrink the bitmap instead:
     * radius 50 gives scale 2 and radius 25, turning 400x300 into 200x150 before blurring. The
     * returned bitmap keeps that smaller size, and radius 0 returns the input itself, not a copy.
     */
    fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        if (radius == 0) return bitmap
        var sampleSize = radius
        var scale = 1.0f
        if (sampleSize > 25) {
            scale = sampleSize * 1.0f / 25
            sampleSize = 25
        }
        val scaled = if (scale == 1.0f) {
            // Copies even without scaling because the blur writes its output back into this
            // bitmap, which leaves the caller's bitmap untouched.
            bitmap.copy(bitmap.config, false)
        } else {
            val sw = (bitmap.width / scale).toInt()
            val sh = (bitmap.height / scale).toInt()
            Bitmap.createScaledBitmap(bitmap, sw, sh, false)
        }
        val renderScript = delegate as RenderScript
        val ain = Allocation.createFromBitmap(renderScript, scaled)
        val aout = Allocation.createTyped(renderScript, ain.type)
        val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blurScript.setRadius(sampleSize.toFloat())
        blurScript.setInput(ain)
        blurScript.forEach(aout)
        // The result is copied into scaled before the allocations and script are destroyed, since
        // destroying them first would lose the output.
        aout.copyTo(scaled)
        ain.destroy()
        aout.destroy()
        blurScript.destroy()
        return scaled
    }
}
