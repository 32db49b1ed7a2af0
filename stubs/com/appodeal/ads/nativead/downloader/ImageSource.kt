// Stand-in for the Appodeal SDK: where a loaded native-ad image is, a file path or a bitmap.
package com.appodeal.ads.nativead.downloader

import android.graphics.Bitmap

internal sealed interface ImageSource

internal data class ImageBitmap(val bitmap: Bitmap) : ImageSource
