/*
 * Downloads a native ad's icon, main image and video in parallel and reports through one of two
 * callbacks whether enough of them loaded. invoke starts one async task per asset in the caller's
 * scope, waits for all three, then builds a new MediaAssets from the results. Remote images go
 * through loadImage, which sizes decoding to the screen and tries a cached file before
 * downloading.
 */
package com.appodeal.ads.nativead.downloader

import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.appodeal.ads.DisplayUtils
import com.appodeal.ads.ImageData
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.ext.asSuccess
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.isLoaded
import com.appodeal.ads.utils.Log
import files.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class MediaAssetsLoader(
    private val downloaderContext: NativeDownloader,
    private val assets: MediaAssets,
    private val onLoaded: (MediaAssets) -> Unit,
    private val onFailed: () -> Unit,
) {

    /**
     * Each await suspends until its task ends, so a callback runs only after all three assets have
     * finished.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val requestIcon = assets.icon
        val requestIconDeferred = scope.async {
            requestIcon?.let {
                loadImage(
                    imageData = requestIcon,
                    forcedSized = false
                )
            }
        }

        val requestMainImage = assets.mainImage
        val requestMainImageDeferred = scope.async {
            requestMainImage?.let {
                loadImage(
                    imageData = requestMainImage,
                    forcedSized = true
                )
            }
        }

        val requestVideo = assets.video
        val requestVideoDeferred = scope.async {
            requestVideo?.let {
                requestVideo.loadVideo(
                    downloaderContext = downloaderContext
                )
            }
        }

        // getOrNull turns a failed Result into null, so a failed asset counts the same as one that
        // was never requested.
        val assets = MediaAssets(
            icon = requestIconDeferred.await()?.getOrNull(),
            mainImage = requestMainImageDeferred.await()?.getOrNull(),
            video = requestVideoDeferred.await()?.getOrNull()
        )

        // Success needs the icon plus either the main image or the video; an icon with a video and
        // a failed main image still reaches onLoaded.
        if (assets.icon.isLoaded && (assets.mainImage.isLoaded || assets.video.isLoaded)) {
            onLoaded(assets)
            logInternal(message = "Native assets were loaded")
        } else {
            onFailed()
            logInternal(message = "Native assets were not loaded")
        }
    }

    private fun loadImage(imageData: ImageData, forcedSized: Boolean): Result<ImageData> {
        // Only remote images are fetched; any other ImageData is returned unchanged as a success.
        if (imageData !is ImageData.Remote) {
            return imageData.asSuccess()
        }
        val imageLoader = downloaderContext.httpLazy.value as ImageLoader
        val url = imageData.remoteUrl
        val context = imageLoader.context
        // Any exception inside, including a failed download, becomes a failed Result instead of
        // escaping to invoke.
        return runCatching {
            val options = BitmapFactory.Options()
            var sampleSize = 1
            options.inJustDecodeBounds = true
            val display = DisplayUtils.getWindowManager(context).defaultDisplay
            val point = Point()
            display.getSize(point)
            // On a 1080x1920 screen maxWidth is min(1200, 1080) = 1080. For the main image, 1080 /
            // 1.5 = 720, which is clamped to 700. For the icon, maxHeight starts at 1080 and is
            // also clamped to 700.
            val maxWidth = minOf(1200, minOf(point.x, point.y))
            var maxHeight = if (forcedSized) (maxWidth / 1.5f).toInt() else maxWidth
            if (maxHeight > 700) {
                maxHeight = 700
            }
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // Double the sample size until the image fits into the allowed bounds
            while (outWidth / sampleSize > maxWidth || outHeight / sampleSize > maxHeight) {
                sampleSize *= 2
            }
            options.inJustDecodeBounds = false
            var file: File? = null
            // If the cache file can't be built, the error is only logged and a null file is passed
            // on.
            try {
                file = File(FileUtils.getCacheDir(context), FileUtils.getFileName(url))
            } catch (e: Exception) {
                Log.log(e)
            }
            // The cached file is decoded first; the download runs only when that yields null.
            ImageLoader.decodeFromFile(file, forcedSized, options)
                ?: ImageLoader.downloadImage(url, file, forcedSized, options, sampleSize)
        }.map { source ->
            when (source) {
                is ImageBitmap -> ImageData.LocalDrawable(
                    BitmapDrawable(downloaderContext.context.resources, source.bitmap)
                )
                is ImagePath -> ImageData.LocalUri(Uri.parse(source.path))
            }
        }
    }
}
