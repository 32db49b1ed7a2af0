// Stand-in for the Moloco SDK's sharing modes (renamed by the bundler; not served).
package flows

import kotlinx.coroutines.flow.SharingStarted

enum class SharingModes(val started: SharingStarted) {
    DEFAULT(SharingStarted.WhileSubscribed()),
}
