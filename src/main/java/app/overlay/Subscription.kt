/*
 * Disposable handle that undoes a registration when closed, with kind deciding what target and
 * argument are: kind 0 drops an observer from an ErrorCollector, kind 1 from an ErrorModel, and
 * any other kind removes a view's entry from a WriteRequest's weak map and unsubscribes each of
 * its actions.
 */
package app.overlay

import android.view.View
import mj.WriteRequest
import ug.Disposable
import uj.ViewAction
import java.util.WeakHashMap

class Subscription(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Disposable {
    override fun close() {
        when (kind) {
            0 -> {
                val collector = target as ErrorCollector
                @Suppress("UNCHECKED_CAST")
                val observer = argument as DispatchFunction
                collector.observers.remove(observer)
            }
            1 -> {
                val model = target as ErrorModel
                @Suppress("UNCHECKED_CAST")
                val observer = argument as ErrorModelObserver
                (model.observers as MutableSet<ErrorModelObserver>).remove(observer)
            }
            else -> {
                val observer = target as WriteRequest
                val view = argument as View
                val views = (observer.viewSubscriptions as WeakHashMap<View, Set<ViewAction>>).remove(view)
                (views ?: emptySet()).forEach { observer.unsubscribe(it) }
            }
        }
    }
}
