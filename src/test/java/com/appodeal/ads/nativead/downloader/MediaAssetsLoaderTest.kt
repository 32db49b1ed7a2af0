/*
 * Checks that MediaAssetsLoader resolves an icon and a main image and reports either success or
 * failure. The remote image is read from a file written into the cache beforehand. The shared
 * downloader and the global app context are set up in load.
 */
package com.appodeal.ads.nativead.downloader

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import com.appodeal.ads.ImageData
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.context.AppContextHolder
import files.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaAssetsLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun load(assets: MediaAssets): MediaAssets? = runBlocking {
        var loaded: MediaAssets? = null
        var failed = 0
        AppContextHolder.INSTANCE.context = context
        val downloader = DownloaderModule.downloaderLazy.value as NativeDownloader
        // The check below needs the loader to have called one of its callbacks by the time this
        // call returns, and exactly one of them must fire.
        MediaAssetsLoader(downloader, assets, { loaded = it }, { failed++ })(CoroutineScope(Dispatchers.Default))
        assertEquals(if (loaded == null) 1 else 0, failed)
        loaded
    }

    @Test
    fun loadsCachedRemoteImagesAndNeedsIconPlusMainImage() {
        val url = "https://ads.example/main.png"
        File(FileUtils.getCacheDir(context), FileUtils.getFileName(url)).outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val icon = ImageData.LocalDrawable(ColorDrawable())
        val loaded = load(MediaAssets(icon, ImageData.Remote(url)))!!
        assertEquals(icon, loaded.icon)
        assertTrue(loaded.mainImage is ImageData.LocalDrawable)

        // Without an icon loading fails even though a main image is present, and a remote image
        // with no cached file fails as well.
        assertEquals(null, load(MediaAssets(null, icon)))
        assertEquals(null, load(MediaAssets(icon, ImageData.Remote("https://ads.invalid/missing.png"))))
    }
}
