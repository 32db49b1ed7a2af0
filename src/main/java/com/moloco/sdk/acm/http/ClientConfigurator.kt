/*
 * Shares one callback, INSTANCE, that takes a client configuration and installs the main plugin
 * and then the extra plugin on it, both with the default configuration lambda.
 */
package com.moloco.sdk.acm.http

import client.ClientConfig
import client.ConfigLambda
import kotlin.jvm.internal.Lambda
import plugins.ClientPlugin
import plugins.ExtraPlugin
import plugins.MainPlugin

/** Installs the client plugins, both with the same configuration block. */
class ClientConfigurator(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any argument that is not a ClientConfig makes this cast throw.
        val config = value as ClientConfig
        val plugin: ClientPlugin = MainPlugin.plugin
        val configure: ConfigLambda = ConfigLambda.DEFAULT
        config.install(plugin, configure)
        config.install(ExtraPlugin.plugin, configure)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ClientConfigurator(1)
    }
}
