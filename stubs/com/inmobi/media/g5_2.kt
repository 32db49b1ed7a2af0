// Stand-in for the InMobi SDK's logger (obfuscated name g5): keeps each tag and message it gets.
package com.inmobi.media

class g5_2 : f5_2 {
    @JvmField
    val lines = ArrayList<String>()

    fun a(tag: String, message: String) {
        lines.add("$tag: $message")
    }
}
