// Stand-in for the Appodeal SDK video loader: downloads the video of a native ad into the cache
// folder of the downloader.
package com.appodeal.ads.nativead.downloader

import android.net.Uri
import com.appodeal.ads.VideoData
import files.FileUtils
import java.io.File
import java.net.URL

internal fun VideoData.loadVideo(downloaderContext: NativeDownloader): Result<VideoData> = runCatching {
    val file = File(downloaderContext.fileLazy.value as File, FileUtils.getFileName(remoteUrl))
    if (!file.exists()) URL(remoteUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    copy(localUri = Uri.fromFile(file))
}
