// Stand-in for Okio's path parser, which Okio keeps internal: reads the buffer's text as a path.
package pathparse

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

object PathParser {
    @JvmStatic
    fun parse(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}
