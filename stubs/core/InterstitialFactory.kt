// Stand-in for a bundled ad SDK's interstitial factory (renamed by the bundler; not served).
package core

object InterstitialFactory
