/*
 * Provider that gets one value from factory and wraps it. Arity 0 builds ApplicationInfo from a
 * FirebaseApp, and arity 1 builds a SessionDataSerializer.
 */
package firebase.sessions

import com.google.firebase.FirebaseApp

/** Creates the object chosen by [arity] from the value of [factory]. */
public final class ProviderFactory(val factory:javax.inject.Provider<*>, val arity:Int):javax.inject.Provider<Any>
{
	override fun get():Any
	{
		return when(this.arity)
		{
			0 ->
			{
				val firebaseApp = this.factory.get() as FirebaseApp
				SessionInfoFactory.createSessionInfo(firebaseApp)
			}
			1 ->
			{
				val sessionGenerator = this.factory.get() as SessionGenerator
				SessionDataSerializer(sessionGenerator)
			}
			else ->
			{
				// Any arity other than 0 or 1, including negatives, produces a
				// SessionConfigHolder.
				val config = this.factory.get() as SessionConfig
				SessionConfigHolder(config)
			}
		}
	}
}
