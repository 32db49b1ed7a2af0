// Stand-in for a bundled ad SDK's banner factory (renamed by the bundler; not served).
package core

object BannerFactory
