/*
 * Packs many one-argument callbacks into a single Function1 type, with the branch fixed by arity
 * at construction. Most branches cast receiver and value to the types that branch expects, so a
 * mismatched pair throws ClassCastException. Branch 0 recovers from a DataStore
 * CorruptionException by logging it and returning a fresh SessionData. Branch 1 renders a type
 * projection as text. Other branches forward to static helpers or fill builders and return Unit,
 * and the fallback stores the value into a Ref.
 */
package firebase.sessions

import android.content.Context
import android.util.Log
import androidx.datastore.core.CorruptionException
import com.ogury.ad.internal.g4_2
import com.ogury.ad.internal.j4_2
import com.ogury.ad.internal.s6
import com.ogury.ad.internal.z7_2
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.bidon.sdk.auction.ext.ExtKt
import org.bidon.sdk.auction.models.AdUnit
import org.bidon.sdk.auction.models.AuctionResponse
import org.bidon.sdk.databinders.adapters.AdaptersBinder
import org.bidon.sdk.regulation.impl.IabConsentImpl
import org.bidon.sdk.utils.di.DI
import org.bidon.sdk.utils.di.SimpleDiScope
import org.bidon.sdk.utils.json.JsonArrayBuilder
import org.bidon.sdk.utils.json.JsonObjectBuilder
import org.bidon.sdk.utils.serializer.BidonSerializer
import org.json.JSONArray

/** Single-argument function whose behaviour on [receiver] is chosen by [arity]. */
public final class DispatchingFunction(val receiver:Any?, val arity:Int):Function1<Any?,Any?>
{
	/**
	 * The result type depends on the branch: SessionData, String, Unit, or whatever the forwarded
	 * helper returns.
	 */
	override fun invoke(value:Any?):Any?
	{
		return when(this.arity)
		{
			0 ->
			{
				val exception = value as CorruptionException
				Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
				val serializer = this.receiver as SessionDataSerializer
				// The new session comes from generateNewSession(null), and the other two
				// SessionData fields are left null.
				SessionData(serializer.sessionGenerator.generateNewSession(null), null, null)
			}
			1 ->
			{
				val projection = value as KTypeProjection
				// A null variance marks a star projection.
				if(projection.variance == null)
					"*"
				else
				{
					val type = projection.type
					// Uses a(true) when the type is a p0_2, otherwise toString, so an IN
					// projection whose text is T becomes "in T".
					val typeString = (type as? kotlin.jvm.internal.p0_2)?.a(true) ?: type.toString()
					when(projection.variance)
					{
						KVariance.INVARIANT -> typeString
						KVariance.IN -> "in $typeString"
						KVariance.OUT -> "out $typeString"
						else -> throw com.google.gson.r_2(4)
					}
				}
			}
			// Arities 2 through 10 pass the receiver and value straight to a static helper and
			// return its result unchanged.
			2 -> g4_2.a(this.receiver as g4_2, value as JSONArray)
			3 -> j4_2.a(this.receiver as j4_2, value as com.ogury.ad.internal.h_2)
			4 -> s6.a(this.receiver as s6, value as z7_2.e)
			5 -> ExtKt.a(this.receiver as AuctionResponse, value as AdUnit)
			6 -> AdaptersBinder.a(this.receiver as AdaptersBinder, value as JsonObjectBuilder)
			7 -> IabConsentImpl.b(this.receiver as String?, value as JsonObjectBuilder?)
			8 -> DI.T(this.receiver as Context, value as SimpleDiScope)
			9 -> BidonSerializer.c(this.receiver, value as JsonObjectBuilder?)
			10 -> BidonSerializer.b(this.receiver as List<*>, value as JsonArrayBuilder?)
			11 ->
			{
				val builder = value as to.a_2
				// Arities 11 and 14 do the same thing: they set the builder's b to an empty list.
				builder.b = emptyList()
				Unit
			}
			12 ->
			{
				val builder = value as to.a_2
				to.a_2.a(builder, "type", vo.m1_2.b)
				// For a receiver class whose simple name is Foo, the element is named
				// "kotlinx.serialization.Polymorphic<Foo>".
				to.a_2.a(builder, "value", vp.b.n("kotlinx.serialization.Polymorphic<" + (this.receiver as ro.d).a.simpleName + ">", to.h_2.c, emptyArray<SerialDescriptor>()))
				builder.b = emptyList()
				Unit
			}
			13 ->
			{
				val index = value as Int
				// Formats the element as "name: h()". An index outside f or g throws.
				val descriptor = this.receiver as to.g_2
				"${descriptor.f[index]}: ${descriptor.g[index].h()}"
			}
			14 ->
			{
				val builder = value as to.a_2
				builder.b = emptyList()
				Unit
			}
			15 ->
			{
				val index = value as Int
				// Uses the same "name: h()" format as arity 13, but reads from a
				// PluginGeneratedSerialDescriptor.
				val descriptor = this.receiver as PluginGeneratedSerialDescriptor
				"${descriptor.e[index]}: ${descriptor.d(index).h()}"
			}
			16 ->
			{
				val builder = value as to.a_2
				val serializer = this.receiver as vo.n1
				// Adds three elements named first, second and third, in that order.
				to.a_2.a(builder, "first", serializer.a.descriptor)
				to.a_2.a(builder, "second", serializer.b_3.descriptor)
				to.a_2.a(builder, "third", serializer.c.descriptor)
				Unit
			}
			17 ->
			{
				val node = value as kotlinx.serialization.json.b
				val encoder = this.receiver as xo.x_2
				// Passes the result of G0(encoder.a), cast to String?, along with the node.
				encoder.N(hn.t_2.G0(encoder.a) as String?, node)
				Unit
			}
			else ->
			{
				val element = value as kotlinx.serialization.json.b
				(this.receiver as Ref.ObjectRef<Any?>).element = element
				Unit
			}
		}
	}
}
