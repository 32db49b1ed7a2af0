// Stand-in for Okio's zip file system, whose constructor Okio keeps internal (renamed by the bundler):
// the archive path, the file system that holds it and its entries by path.
package filesystem

import okio.FileSystem
import okio.Path
import zip.ZipEntry

class ZipFileSystem(
    @JvmField val zipPath: Path,
    @JvmField val fileSystem: FileSystem,
    @JvmField val entries: Map<Path, ZipEntry>,
)
