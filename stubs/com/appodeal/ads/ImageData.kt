// Stand-in for the Appodeal SDK: a native-ad image, remote or loaded.
package com.appodeal.ads

import android.graphics.drawable.Drawable
import android.net.Uri

sealed class ImageData {
    data class Remote(val remoteUrl: String) : ImageData()
    data class LocalDrawable(val drawable: Drawable) : ImageData()
    data class LocalUri(val uri: Uri) : ImageData()
}

data class VideoData(val remoteUrl: String, val localUri: Uri? = null)

data class MediaAssets(val icon: ImageData?, val mainImage: ImageData?, val video: VideoData? = null)

val ImageData?.isLoaded: Boolean get() = this != null && this !is ImageData.Remote

val VideoData?.isLoaded: Boolean get() = this?.localUri != null
