/*
 * Carries one timeout and an id; on invoke it casts the argument to a timeout configuration and
 * passes the timeout to TimeoutConfig.checkTimeout before assigning it.
 */
package com.moloco.sdk.acm.http

import kotlin.jvm.internal.Lambda
import plugins.TimeoutConfig

/** Sets the given timeout on a request's timeout configuration. */
class GuessButtonClickListener(
    @JvmField val timeoutMillis: Long,
    @JvmField val id: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val config = value as TimeoutConfig
                // Widening to Long? matches the checker and property types; the value is never
                // null here because the field is a non-null Long.
                val millis: Long? = timeoutMillis
                TimeoutConfig.checkTimeout(millis)
                config.timeoutMillis = millis
                return Unit
            }
            else -> {
                val config = value as TimeoutConfig
                val millis: Long? = timeoutMillis
                TimeoutConfig.checkTimeout(millis)
                config.timeoutMillis = millis
                return Unit
            }
        }
    }
}
