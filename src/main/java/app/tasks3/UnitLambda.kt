/*
 * Shared callback that accepts any argument, ignores it, returns Unit.
 */
package app.tasks3

object UnitLambda : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {}
}
