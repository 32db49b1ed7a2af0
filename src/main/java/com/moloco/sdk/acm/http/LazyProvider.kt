package com.moloco.sdk.acm.http

import client.ClientFactory
import kotlin.jvm.internal.Lambda

/** Lazy initializers: [id] 0 builds the metrics API, any other value the HTTP client. */
class LazyProvider(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> return MetricsApi(LoadContext.httpClient, LoadContext.apiUrl)
            else -> return ClientFactory.create(ClientConfigurator.INSTANCE)
        }
    }

    /**
     * These are shared instances. apiFactory reads LoadContext's client and URL when it is
     * invoked, not when it is created.
     */
    companion object {
        @JvmField
        val apiFactory = LazyProvider(0, 0)

        @JvmField
        val clientFactory = LazyProvider(0, 1)
    }
}
