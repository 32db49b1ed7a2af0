package com.appodeal.ads.nativead.downloader

/**
 * ImagePath is a class that represents the path of an image.
 *
 * @param path The path of the image.
 */
internal data class ImagePath(val path: String) : ImageSource {
    /**
     * Prints the path with a "Path" label.
     */
    override fun toString(): String = "Path(imagePath=$path)"
}
