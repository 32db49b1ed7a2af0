/*
 * Immutable ready state pairing an id with a JSON payload.
 */
package app.events

import org.json.JSONObject

data class ReadyState(
    override val id: String,
    override val data: JSONObject
) : PayloadState {

    override fun toString(): String = "Ready(id=$id, data=$data)"
}
