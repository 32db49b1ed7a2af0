// Stand-in for Okio's zip internals, which Okio keeps internal (renamed by the bundler): the end record,
// a central-directory entry, its reader and the index of entries by path.
package zip

import okio.BufferedSource
import okio.Path
import okio.Path.Companion.toPath
import java.io.IOException

object ClasspathRoot {
    @JvmField
    val ROOT: Path = "/".toPath()
}

class EndRecord(
    @JvmField val entryCount: Long,
    @JvmField val centralDirectoryOffset: Long,
    @JvmField val commentByteCount: Int,
)

class ZipEntry(
    @JvmField val path: Path,
    @JvmField val isDirectory: Boolean,
    @JvmField val compressedSize: Long,
    @JvmField val size: Long,
    @JvmField val offset: Long,
)

object ZipUtil {
    @JvmStatic
    fun toHex(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads one central-directory file header. */
    @JvmStatic
    fun readEntry(source: BufferedSource): ZipEntry {
        val signature = source.readIntLe()
        if (signature != 33639248) {
            throw IOException("bad zip: expected " + toHex(33639248) + " but was " + toHex(signature))
        }
        // version made by, version needed, flags, method, time, date, crc
        source.skip(16L)
        val compressedSize = source.readIntLe().toLong() and 0xffffffffL
        val size = source.readIntLe().toLong() and 0xffffffffL
        val nameSize = source.readShortLe().toInt() and 0xffff
        val extraSize = source.readShortLe().toInt() and 0xffff
        val commentSize = source.readShortLe().toInt() and 0xffff
        // disk number, internal and external attributes
        source.skip(8L)
        val offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameSize.toLong())
        source.skip(extraSize.toLong())
        source.skip(commentSize.toLong())
        return ZipEntry(ClasspathRoot.ROOT.resolve(name), name.endsWith("/"), compressedSize, size, offset)
    }

    @JvmStatic
    fun buildIndex(entries: List<ZipEntry>): Map<Path, ZipEntry> = entries.associateBy { it.path }
}
