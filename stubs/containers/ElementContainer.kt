// Stand-in for an indexed element container of the bundled SDK internals.
package containers

interface ElementContainer<T> {
    val size: Int
    fun elementAt(index: Int): T
}
