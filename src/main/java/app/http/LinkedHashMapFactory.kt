/*
 * Singleton function object that returns a new, empty LinkedHashMap on each invoke.
 */
package app.http

object LinkedHashMapFactory : () -> Any
{
    override fun invoke():Any
    {
        return LinkedHashMap<Any,Any>()
    }
}
