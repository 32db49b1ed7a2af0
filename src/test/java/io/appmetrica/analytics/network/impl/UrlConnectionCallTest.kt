/*
 * Checks that UrlConnectionCall.execute hands failures back inside the returned response instead
 * of throwing them. Also checks that RemotePermissionsConverter keeps a permission set through a
 * nano-protobuf byte round trip.
 */
package io.appmetrica.analytics.network.impl

import io.appmetrica.analytics.network.internal.NetworkClient
import io.appmetrica.analytics.network.internal.Request
import io.appmetrica.analytics.remotepermissions.impl.PermissionsProto
import io.appmetrica.analytics.remotepermissions.impl.PermissionsState
import io.appmetrica.analytics.remotepermissions.impl.RemotePermissionsConverter
import io.appmetrica.analytics.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UrlConnectionCallTest {
    private val client = NetworkClient.Builder().build()

    @Test
    fun failuresComeBackInTheResponse() {
        // A plain localhost URL yields a response that is not completed and carries an
        // IllegalArgumentException, and execute returns normally.
        val plain = UrlConnectionCall(client, Request.Builder("http://localhost/").build()).execute()
        assertFalse(plain.isCompleted)
        assertTrue(plain.exception is IllegalArgumentException)
        // An unparsable address gives code 0 together with MalformedURLException, since no status
        // line could ever be received.
        val malformed = UrlConnectionCall(client, Request.Builder("not a url").build()).execute()
        assertEquals(0, malformed.code)
        assertTrue(malformed.exception is java.net.MalformedURLException)
    }

    @Test
    fun permissionsSurviveTheProtoRoundTrip() {
        val converter = RemotePermissionsConverter()
        // The proto from fromModel is turned into bytes and merged into a fresh PermissionsProto,
        // so both encoding and decoding are covered, not just the converter.
        val bytes = MessageNano.toByteArray(converter.fromModel(PermissionsState(setOf("a", "b"))))
        val proto = MessageNano.mergeFrom(PermissionsProto(), bytes)
        assertEquals(setOf("a", "b"), converter.toModel(proto).permissions)
        // A default proto with no entries converts to an empty set rather than null.
        assertEquals(emptySet<String>(), converter.toModel(PermissionsProto()).permissions)
    }
}
