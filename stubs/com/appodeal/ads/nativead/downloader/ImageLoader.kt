// Stand-in for the Appodeal SDK image loader: decodes a cached image file, or downloads the image
// into the cache file and decodes it with the given sample size.
package com.appodeal.ads.nativead.downloader

import android.content.Context
import android.graphics.BitmapFactory
import java.io.File
import java.net.URL

internal class ImageLoader(val context: Context) {
    companion object {
        @JvmStatic
        fun decodeFromFile(file: File?, forcedSized: Boolean, options: BitmapFactory.Options): ImageSource? {
            if (file == null || !file.exists()) return null
            return BitmapFactory.decodeFile(file.path, options)?.let { ImageBitmap(it) }
        }

        @JvmStatic
        fun downloadImage(url: String, file: File?, forcedSized: Boolean, options: BitmapFactory.Options, sampleSize: Int): ImageSource {
            val bytes = URL(url).openStream().use { it.readBytes() }
            file?.writeBytes(bytes)
            options.inSampleSize = sampleSize
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                ?: throw java.io.IOException("Image can't be decoded: $url")
            return ImageBitmap(bitmap)
        }
    }
}
