/*
 * When invoked, logs a loadWithRetry success message through the loader's logger if one is set,
 * then calls K1.b.
 */
package com.inmobi.media

class LoadWithRetrySuccessAction(@JvmField val loader: K1) : () -> Unit {
    override fun invoke() {
        val logger: f5_2? = loader.j
        if (logger != null) {
            (logger as g5_2).a(K1.a(loader), "loadWithRetry success")
        }
        K1.b(loader)
    }
}
