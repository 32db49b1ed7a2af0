// Stand-in for the classpath resource filter of Okio's resource file system, which Okio keeps private:
// class files are left out.
package filters

import okio.Path

object ZipFilter {
    @JvmStatic
    fun accepts(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
