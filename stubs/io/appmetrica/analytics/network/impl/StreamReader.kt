// Stand-in for AppMetrica's stream reader (R8-renamed in the served network module): reads at most
// maxSize bytes of the supplied stream; no stream gives an empty array.
package io.appmetrica.analytics.network.impl

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection

object StreamReader {
    fun read(maxSize: Int, supplier: () -> InputStream?): ByteArray {
        val input = supplier() ?: return ByteArray(0)
        input.use {
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            while (out.size() < maxSize) {
                val count = it.read(buffer, 0, minOf(buffer.size, maxSize - out.size()))
                if (count < 0) break
                out.write(buffer, 0, count)
            }
            return out.toByteArray()
        }
    }
}

class InputStreamSupplier(private val connection: HttpURLConnection) : () -> InputStream? {
    override fun invoke(): InputStream? = connection.inputStream
}
