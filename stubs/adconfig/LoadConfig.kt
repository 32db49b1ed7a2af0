// Stand-in for an ad SDK's load settings.
package adconfig

class LoadConfig(val timeoutMs: Long) {
    companion object {
        @JvmField val DEFAULT = LoadConfig(10_000L)
    }
}

class LoadOptions(val preload: Boolean) {
    companion object {
        @JvmField val DEFAULT = LoadOptions(false)
    }
}
