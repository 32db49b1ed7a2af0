/*
 * Builds an ApplicationInfo through the factory chosen by index 0 from a FirebaseApp initialized
 * under Robolectric. It then checks that SessionInfoFactory.encoder turns a SessionEvent into JSON
 * whose asserted keys are snake_case. The second test checks that indices 1 and 2 wrap the
 * SessionGenerator and SessionConfig they are given. It also checks that generateNewSession
 * carries the first session id forward while raising the index, and that SessionDetails survives a
 * kotlinx JSON round trip.
 */
package firebase.sessions

import com.google.firebase.FirebaseApp
import javax.inject.Provider
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionInfoFactoryTest {
    @Test
    fun applicationInfoIsBuiltAndEncodedAsJson() {
        // The app is initialized on the Robolectric application, so the index-0 provider has an
        // app whose options and package the asserted fields can be matched against.
        val app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // The second argument picks what get() builds, and the test casts the result, so a wrong
        // index fails with ClassCastException rather than an assertion.
        val info = ProviderFactory(Provider { app }, 0).get() as ApplicationInfo
        val androidInfo = info.androidAppInfo
        assertEquals("com.velvavo.velvavo", androidInfo.packageName)
        assertEquals(app.options.applicationId, info.appId)
        assertEquals(androidInfo.versionName.isNotEmpty(), true)

        // Its generated ids are reused in the event below, so the encoded session_id is compared
        // with a value the test did not choose.
        val details = SessionGenerator().generateNewSession(null)
        val session = SessionInfo(details.sessionId, details.firstSessionId, details.sessionIndex, 5L,
            DataCollectionStatus("ENABLED", "ENABLED", 1.0), "fid")
        // The encoder's string output is parsed back with JSONObject, so the checks read nested
        // objects by their serialized names, not by Kotlin property names.
        val json = JSONObject(SessionInfoFactory.encoder.encode(SessionEvent("SESSION_START", session, info)))
        assertEquals("SESSION_START", json.getString("event_type"))
        assertEquals(details.sessionId, json.getJSONObject("session_data").getString("session_id"))
        assertEquals("com.velvavo.velvavo",
            json.getJSONObject("application_info").getJSONObject("android_app_info").getString("package_name"))
    }

    @Test
    fun providersBuildSerializerAndConfigHolder() {
        val generator = SessionGenerator()
        assertEquals(generator, (ProviderFactory(Provider { generator }, 1).get() as SessionDataSerializer).sessionGenerator)
        val config = SessionConfig()
        assertEquals(config, (ProviderFactory(Provider { config }, 2).get() as SessionConfigHolder).config)
        // From previous details with index 3, the next session keeps firstSessionId "first" and
        // gets index 4; its new session id is not asserted.
        val next = generator.generateNewSession(SessionDetails("a", "first", 3, 0))
        assertEquals("first", next.firstSessionId)
        assertEquals(4, next.sessionIndex)
        // The default Json writes the property name, hence the camelCase "sessionIndex" key,
        // unlike the snake_case keys the encoder produced in the first test.
        val text = Json.encodeToString(SessionDetails.serializer(), next)
        assertEquals(next, Json.decodeFromString(SessionDetails.serializer(), text))
        assertTrue(text.contains("\"sessionIndex\":4"))
    }
}
