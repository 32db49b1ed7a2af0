// Stand-in for the InMobi SDK's ad loader (obfuscated name K1): the optional logger, the log tag
// and the step that runs after a successful load with retry.
package com.inmobi.media

class K1(@JvmField val tag: String) {
    @JvmField
    var j: f5_2? = null

    @JvmField
    var loaded = false

    companion object {
        @JvmStatic
        fun a(loader: K1): String = loader.tag

        @JvmStatic
        fun b(loader: K1) {
            loader.loaded = true
        }
    }
}
