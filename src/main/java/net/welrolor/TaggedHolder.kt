/*
 * Keeps a fixed kind code plus three public mutable slots (primary, secondary and number) whose
 * types depend on that code, and chooses behaviour by it. Each constructor sets the kind and fills
 * the slots; the (kind, marker) constructor leaves them empty for callers to assign directly.
 * parseStatusLine fills a kind 2 holder from an HTTP status line, toString turns kinds 2, 6, 7 and
 * 8 back into text, and equals compares a kind 4 holder element by element with another array. The
 * timer constructor (kind 3) and reset() share a CountdownTimer kept in primary, while build()
 * turns a token, an expiry and a number into a TokenResult.
 */
package net.welrolor

import com.bumptech.glide.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import okhttp3.Protocol

import java.net.ProtocolException

import json.PathMarker

import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.descriptors.SerialDescriptor

import mapping.MappedFlow

import modes.ViewMode

import reflection.TypeChecks

import kotlinx.serialization.descriptors.StructureKind

import timer.CountdownTimer

import views.HolderView

/**
 * Multi-purpose holder whose meaning depends on [kind]: a status line, a host address,
 * a JSON path, an array wrapper, a countdown source or a token result builder.
 */
class TaggedHolder : h_2 {
    /**
     * Fixed at construction and checked only by equals and toString. build, buildPath and reset
     * ignore it and simply cast the slots they need.
     */
    @JvmField
    val kind: Int

    /**
     * Type by kind: a message String for 2 and 7, a scheme String for 6, a segment array for 8, a
     * component Class for 4, a CountdownTimer for 3, and the token String for build().
     */
    @JvmField
    var primary: Any? = null

    /**
     * Pairs with primary: a Protocol for 2 and 7, a host String for 6, an IntArray of indices for
     * 8, the compared array for 4, the timer-derived StateFlow for 3, and a Long expiry for
     * build().
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds a status code for 2 and 7, a port for 6 (where -1 means unset), the last used depth
     * for 8, the required array length for 4, and the value given to the timer for 3.
     */
    @JvmField
    var number: Int = 0

    /**
     * The marker is never read. All slots keep their defaults of null, null and 0.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * The StateFlow in secondary starts from c.a when number is 0 and from d(number) otherwise,
     * and holds that value until the mapped timer flow emits. With WhileSubscribed, it collects
     * upstream only while it has subscribers.
     */
    constructor(number: Int, scope: CoroutineScope) {
        kind = 3
        this.number = number
        val timer = CountdownTimer(number, scope)
        primary = timer
        secondary = MappedFlow(timer.flow as Flow<*>, 14).stateIn(
            scope,
            SharingStarted.WhileSubscribed(),
            if (number == 0) {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c.a
            } else {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d(number)
            },
        )
    }

    /**
     * Stores the protocol in secondary, the code in number and the message in primary, which is
     * the layout toString reads for kinds 2 and 7. parseStatusLine calls this constructor with
     * kind 2.
     */
    constructor(protocol: Enum<*>?, code: Int, message: String?, kind: Int) {
        this.kind = kind
        secondary = protocol
        number = code
        primary = message
    }

    constructor() {
        kind = 1
        // Both slots share the same array.
        val slots = arrayOfNulls<Any>(5)
        primary = slots
        secondary = slots
    }

    /**
     * Each instance gets its own new, empty set and list.
     */
    constructor(number: Int) {
        kind = 9
        this.number = number
        primary = HashSet<Any?>()
        secondary = ArrayList<Any?>()
    }

    constructor(value: Any?, number: Int) {
        kind = 5
        primary = value
        this.number = number
    }

    /**
     * Number records the length that equals() will demand of the other array; it is not checked
     * against array here.
     */
    constructor(componentType: Class<*>?, length: Int, array: Any?) {
        kind = 4
        primary = componentType
        number = length
        secondary = array
    }

    companion object {
        /**
         * Splits a status line into a protocol, a three-digit code and an optional message.
         * Example: HTTP/1.1 200 OK gives HTTP_1_1, 200 and OK, while ICY 404 gives HTTP_1_0, 404
         * and an empty message. Every malformed form throws ProtocolException quoting the whole
         * line.
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): TaggedHolder {
            // H T T P / 1 . 1   2 0 0   O K
            // 0 1 2 3 4 5 6 7 8 9 1 1 1 1 1
            //                       0 1 2
            val codeStart: Int

            val protocol: Protocol
            if (statusLine.startsWith("HTTP/1.")) {
                // Makes sure index 8 exists and is a space before index 7 is read. A version digit
                // other than 0 or 1 is rejected just below.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                protocol =
                    when (statusLine[7] - '0') {
                        0 -> Protocol.HTTP_1_0
                        1 -> Protocol.HTTP_1_1
                        else -> throw ProtocolException("Unexpected status line: $statusLine")
                    }
                codeStart = 9
            } else if (statusLine.startsWith("ICY ")) {
                // Non-standard ICY response is treated as HTTP/1.0
                protocol = Protocol.HTTP_1_0
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Makes sure the three code characters exist so substring cannot throw. For example,
            // HTTP/1.1 20 has length 11, which is under 12, so it is rejected.
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code: Int =
                try {
                    Integer.parseInt(statusLine.substring(codeStart, codeStart + 3))
                } catch (_: NumberFormatException) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
            // After the code there must be either nothing or a space. HTTP/1.1 2000 is rejected
            // because index 12 is a digit. The message may be empty when the line ends right after
            // that space.
            val message: String =
                if (statusLine.length > codeStart + 3) {
                    if (statusLine[codeStart + 3] != ' ') {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    statusLine.substring(codeStart + 4)
                } else {
                    ""
                }

            return TaggedHolder(protocol, code, message, 2)
        }
    }

    /**
     * Only the expiry in secondary is required; the token in primary may stay null and number
     * defaults to 0. A missing expiry produces Missing required properties:
     * tokenExpirationTimestamp, where the leading space in the name joins it to the colon. A
     * non-Long value in secondary fails the cast instead.
     */
    fun build(): TokenResult {
        val missing: String =
            if (secondary as Long? == null) {
                " tokenExpirationTimestamp"
            } else {
                ""
            }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return TokenResult(primary as String?, secondary as Long?, number)
    }

    /**
     * Starts from the root $ and walks levels 0 through number, pairing each segment in primary
     * with the index at the same position in secondary. Both arrays need at least number + 1
     * entries, and any later entries are ignored. Example: with number 1, segments [a class
     * descriptor whose element 0 is named items, a list descriptor] and indices [0, 2], the result
     * is $.items[2].
     */
    fun buildPath(): String {
        val jsonPath = StringBuilder("\$")
        val count = number + 1
        for (i in 0 until count) {
            val segment = (primary as Array<Any?>)[i]
            if (segment is SerialDescriptor) {
                // A list adds [index] and is skipped when the index is -1. Other descriptors add
                // .name only for indices of 0 and above, so any negative index leaves that level
                // out.
                if (segment.kind == StructureKind.LIST) {
                    // Array index
                    if ((secondary as IntArray)[i] != -1) {
                        jsonPath.append("[")
                        jsonPath.append((secondary as IntArray)[i])
                        jsonPath.append("]")
                    }
                } else {
                    val valueIndex = (secondary as IntArray)[i]
                    if (valueIndex >= 0) {
                        jsonPath.append(".")
                        jsonPath.append(segment.getElementName(valueIndex))
                    }
                }
            } else if (segment !== PathMarker.NONE) {
                jsonPath.append("['")
                jsonPath.append(segment)
                jsonPath.append("']")
            }
        }
        return jsonPath.toString()
    }

    fun createView(): HolderView {
        return HolderView(this, ViewMode.DEFAULT, false)
    }

    override fun equals(other: Any?): Boolean {
        when (kind) {
            // The other array must pass TypeChecks.isInstanceOf against the stored class and have
            // exactly number elements. Elements then match when they are identical or when the
            // stored one equals the other's, so a stored null matches only a null. Example: with
            // number 3, a 4-element array returns false without any element being compared.
            4 -> {
                if (other === this) {
                    return true
                }
                if (TypeChecks.isInstanceOf(primary as Class<*>?, other)) {
                    val length = java.lang.reflect.Array.getLength(other)
                    val size = number
                    if (length == size) {
                        for (i in 0 until size) {
                            val mine = java.lang.reflect.Array.get(secondary, i)
                            val theirs = java.lang.reflect.Array.get(other, i)
                            if (mine !== theirs && (mine == null || !mine.equals(theirs))) {
                                return false
                            }
                        }
                        return true
                    }
                }
                return false
            }

            else -> return super.equals(other)
        }
    }

    override fun l(): StateFlow<*> {
        throw NullPointerException()
    }

    /**
     * Requires primary to hold a CountdownTimer, as the timer constructor leaves it. It builds a
     * new flow from number and the timer's scope with f_2.b and writes it into the timer's state,
     * so that state then holds the new flow.
     */
    override fun reset() {
        val timer = primary as CountdownTimer
        val scope = timer.scope as CoroutineScope
        val value: Flow<Int> = f_2.b(number, scope)
        val state = timer.state as MutableStateFlow<Flow<Int>>
        state.value = value
    }

    override fun toString(): String {
        when (kind) {
            // HTTP_1_0 prints as HTTP/1.0, and every other protocol, null included, prints as
            // HTTP/1.1. So a parsed ICY line prints as HTTP/1.0. A null message is left out along
            // with its space.
            2 -> {
                val result = StringBuilder()
                result.append(
                    if (secondary as Protocol? == Protocol.HTTP_1_0) {
                        "HTTP/1.0"
                    } else {
                        "HTTP/1.1"
                    },
                )
                result.append(' ')
                result.append(number)
                val message = primary as String?
                if (message != null) {
                    result.append(' ')
                    result.append(message)
                }
                return result.toString()
            }

            6 -> {
                val url = StringBuilder()
                url.append(primary as String?)
                url.append("://")
                if ((secondary as String).indexOf(':') != -1) {
                    // IPv6.
                    url.append('[')
                    url.append(secondary as String)
                    url.append(']')
                } else {
                    url.append(secondary as String)
                }
                var effectivePort = number
                if (effectivePort == -1) {
                    val scheme = primary as String
                    effectivePort =
                        if (scheme == "http") {
                            80
                        } else if (scheme == "https") {
                            443
                        } else {
                            -1
                        }
                }
                val scheme = primary as String
                var defaultPort = -1
                if (scheme == "http") {
                    defaultPort = 80
                } else if (scheme == "https") {
                    defaultPort = 443
                }
                if (effectivePort != defaultPort) {
                    url.append(':')
                    url.append(effectivePort)
                }
                return url.toString()
            }

            // Unlike kind 2, this always appends the space and the message, and StringBuilder
            // writes a null message as the text null.
            7 -> {
                val result = StringBuilder()
                if (secondary as Protocol? == Protocol.HTTP_1_0) {
                    result.append("HTTP/1.0")
                } else {
                    result.append("HTTP/1.1")
                }
                return result.append(' ').append(number).append(' ').append(primary as String?).toString()
            }

            // Kind 8 renders as the JSON path produced by buildPath.
            8 -> return buildPath()

            else -> return super.toString()
        }
    }
}
