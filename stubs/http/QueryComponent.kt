// Stand-in for the URL query decoder of a bundled HTTP client (renamed by the bundler; the library keeps its
// decoder internal): percent-decodes a query component; plus = true also turns '+' into a space.
package http

import java.net.URLDecoder

fun decodeQueryComponent(text: String, plus: Boolean = false): String =
    URLDecoder.decode(if (plus) text else text.replace("+", "%2B"), "UTF-8")
