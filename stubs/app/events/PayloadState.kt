// Stand-in for a bundled SDK's payload-state interface (renamed by the bundler): the members ReadyState overrides.
package app.events

import org.json.JSONObject

interface PayloadState {
    val id: String
    val data: JSONObject
}
