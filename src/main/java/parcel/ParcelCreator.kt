/*
 * Rebuilds objects of many library types from Android parcels through one Parcelable.Creator,
 * whose integer kind is fixed at construction and picks the class to read. createFromParcel
 * switches on kind and either hands the parcel to the type's own constructor or reading method, or
 * reads the fields inline in the exact order the writer stored them. newArray switches on the same
 * kind and returns a typed, null-filled array, so both methods agree on the class for each kind.
 * Any kind outside 0 to 28, negatives included, falls to the TimestampedTemperature branch in both
 * methods. readSerializedException is called only from the kind 6 branch.
 */
package parcel

import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import coil.memory.MemoryCache
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.firebase.ui.auth.AuthMethodPickerLayout
import com.firebase.ui.auth.AuthUI.IdpConfig
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.CountryInfo
import com.firebase.ui.auth.data.model.FlowParameters
import com.firebase.ui.auth.data.model.User
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.google.firebase.auth.AuthCredential
import com.google.firebase.messaging.RemoteMessage
import com.google.protobuf.nano.MessageNano
import com.google.vr.vrcore.common.api.HeadTrackingServiceState
import com.google.vr.vrcore.common.api.HeadTrackingState
import com.google.vr.vrcore.controller.api.ControllerAccelEvent
import com.google.vr.vrcore.controller.api.ControllerBatteryEvent
import com.google.vr.vrcore.controller.api.ControllerButtonEvent
import com.google.vr.vrcore.controller.api.ControllerEventPacket
import com.google.vr.vrcore.controller.api.ControllerEventPacket2
import com.google.vr.vrcore.controller.api.ControllerGyroEvent
import com.google.vr.vrcore.controller.api.ControllerListenerOptions
import com.google.vr.vrcore.controller.api.ControllerMaintenanceEvent
import com.google.vr.vrcore.controller.api.ControllerMaintenanceRequest
import com.google.vr.vrcore.controller.api.ControllerOrientationEvent
import com.google.vr.vrcore.controller.api.ControllerPositionEvent
import com.google.vr.vrcore.controller.api.ControllerRequest
import com.google.vr.vrcore.controller.api.ControllerTouchEvent
import com.google.vr.vrcore.controller.api.ControllerTrackingStatusEvent
import com.google.vr.vrcore.logging.api.VREventParcelable
import com.google.vr.vrcore.performance.api.TimestampedTemperature
import com.yalantis.ucrop.model.AspectRatio
import app.auth.handlers.SerializedException
import app.protocol.VrEventRecord

// Shared Parcelable creator; kind selects which class is read from the parcel.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads an optional SerializedException stored as a Serializable. It reads the leading class
     * name, checks it, then rewinds so readSerializable reads the whole record again, class name
     * included. When that leading string is null it returns null at once, with the null marker
     * already consumed.
     */
    private fun readSerializedException(parcel: android.os.Parcel): SerializedException? {
        // The start is saved before the name is read, because readSerializable expects to read the
        // name itself.
        val start = parcel.dataPosition()
        val name = parcel.readString() ?: return null
        val type = try {
            // Passing false loads the class without running its static initializers, and a missing
            // class is reported as BadParcelableException.
            Class.forName(name, false, SerializedException::class.java.classLoader)
        } catch (exception: ClassNotFoundException) {
            throw BadParcelableException("ClassNotFoundException when unmarshalling: $name")
        }
        // Only SerializedException or its subclasses get past this check, before any
        // deserialization runs.
        if (!SerializedException::class.java.isAssignableFrom(type)) {
            throw BadParcelableException("Unexpected Serializable class when unmarshalling: $name")
        }
        parcel.setDataPosition(start)
        return parcel.readSerializable() as SerializedException?
    }

    override fun createFromParcel(parcel: android.os.Parcel): Any = when (kind) {
        0 -> WrappedParcelable(parcel)
        1 -> {
            // Layout is a count, then an int array of keys, then a boolean array of values.
            // Reading into preallocated arrays makes Parcel throw if a stored length differs from
            // size. For example, size 2, keys [3, 7] and values [true, false] yield 3 to true and
            // 7 to false.
            val size = parcel.readInt()
            val array = ParcelableSparseBooleanArray(size)
            val keys = IntArray(size)
            val values = BooleanArray(size)
            parcel.readIntArray(keys)
            parcel.readBooleanArray(values)
            for (index in 0 until size) {
                array.put(keys[index], values[index])
            }
            array
        }
        2 -> {
            // Same layout as kind 1, with an int array of values in place of the booleans.
            val size = parcel.readInt()
            val array = ParcelableSparseIntArray(size)
            val keys = IntArray(size)
            val values = IntArray(size)
            parcel.readIntArray(keys)
            parcel.readIntArray(values)
            for (index in 0 until size) {
                array.put(keys[index], values[index])
            }
            array
        }
        3 -> {
            // The safe-parcel header gives the end position. Each field header is then read until
            // that end; only field id 2 is taken, as a Bundle, and every other field is skipped.
            // If field 2 appears twice the last one wins, and if it is absent RemoteMessage gets
            // null. ensureAtEnd checks that the loop stopped exactly at the end.
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var data: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                } else {
                    data = SafeParcelReader.createBundle(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            RemoteMessage(data)
        }
        4 -> AuthMethodPickerLayout().apply {
            c = -1
            b = parcel.readInt()
            c = parcel.readInt()
            // A null bundle throws NullPointerException here. Bundle.getInt returns 0 for a key
            // whose value is not an int, so such entries map to 0.
            val bundle = parcel.readBundle(AuthMethodPickerLayout::class.java.classLoader)!!
            d = HashMap()
            for (key in bundle.keySet()) {
                d[key] = bundle.getInt(key)
            }
        }
        5 -> IdpConfig(parcel)
        // Constructor arguments are evaluated left to right, so their order is the read order. The
        // int flag is true only when it equals exactly 1.
        6 -> IdpResponse(
            parcel.readParcelable(User::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() == 1,
            readSerializedException(parcel),
            parcel.readParcelable(AuthCredential::class.java.classLoader)
        )
        7 -> CountryInfo(parcel)
        // The four flags here count any nonzero int as true, unlike kind 6. A stored 2, for
        // example, reads as true here but as false there.
        8 -> FlowParameters(
            parcel.readString(),
            parcel.createTypedArrayList(IdpConfig.CREATOR),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readParcelable(AuthMethodPickerLayout::class.java.classLoader)
        )
        // Four strings followed by a Uri, read in this order.
        9 -> User(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<Uri>(Uri::class.java.classLoader)
        )
        10 -> HeadTrackingServiceState(parcel)
        11 -> HeadTrackingState(parcel)
        12 -> ControllerAccelEvent().apply { a(parcel) }
        13 -> ControllerBatteryEvent().apply { a(parcel) }
        14 -> ControllerButtonEvent().apply { a(parcel) }
        // Reuses a pooled packet when one is available.
        15 -> synchronized(ControllerEventPacket.m) {
            // The empty check and remove run inside one synchronized block on that monitor, and
            // the apply block that reads the parcel runs after the lock is released.
            val messages = ControllerEventPacket.l
            if (messages.isEmpty()) ControllerEventPacket() else messages.remove() as ControllerEventPacket
        }.apply { e(parcel) }
        16 -> synchronized(ControllerEventPacket2.v) {
            val messages = ControllerEventPacket2.u
            if (messages.isEmpty()) ControllerEventPacket2() else messages.remove() as ControllerEventPacket2
        }.apply { e(parcel) }
        17 -> ControllerGyroEvent().apply { a(parcel) }
        18 -> ControllerListenerOptions().apply {
            // Five ints in a row, each read as a flag where any nonzero value is true.
            b = parcel.readInt() != 0
            c = parcel.readInt() != 0
            d = parcel.readInt() != 0
            e = parcel.readInt() != 0
            f = parcel.readInt() != 0
        }
        19 -> ControllerMaintenanceEvent(parcel)
        20 -> ControllerMaintenanceRequest(parcel)
        21 -> ControllerOrientationEvent().apply { a(parcel) }
        22 -> ControllerPositionEvent().apply { a(parcel) }
        23 -> ControllerRequest(parcel)
        24 -> ControllerTouchEvent().apply { a(parcel) }
        25 -> ControllerTrackingStatusEvent().apply { d = 0; a(parcel) }
        26 -> {
            // Layout is the key, a count, then count key and value string pairs; any null string
            // throws NullPointerException. A negative count makes LinkedHashMap throw
            // IllegalArgumentException. The map keeps read order, and a repeated metadata key
            // keeps its first position but takes the last value.
            val key = parcel.readString()!!
            val size = parcel.readInt()
            val metadata = LinkedHashMap<String, String>(size)
            repeat(size) {
                val metaKey = parcel.readString()!!
                val metaValue = parcel.readString()!!
                metadata[metaKey] = metaValue
            }
            MemoryCache.Key(key, metadata)
        }
        27 -> AspectRatio(parcel)
        28 -> VREventParcelable().apply {
            // The int is read before the byte array. A null array throws at the non-null
            // assertion, and that exception is caught and logged like a parse failure. An empty
            // array skips parsing.
            b = parcel.readInt()
            try {
                val serializedEvent = parcel.createByteArray()!!
                if (serializedEvent.size > 0) {
                    c = MessageNano.mergeFrom(VrEventRecord(), serializedEvent)
                }
            } catch (exception: Exception) {
                val errorMessage = exception.toString()
                // The builder capacity is the message length plus 35, the length of the fixed
                // prefix.
                android.util.Log.i("VREventParcelable", StringBuilder(errorMessage.length + 35).append("Logging with empty VREvent. Error: ").append(errorMessage).toString())
            }
        }
        else -> TimestampedTemperature().apply {
            // The leading size counts from the start of the size field itself. After the long and
            // the float are read, the position jumps to start plus size and skips any trailing
            // fields. For example, a start of 100 and a size of 20 read up to 116, then move to
            // 120.
            val position = parcel.dataPosition()
            val dataSize = parcel.readInt()
            b = parcel.readLong()
            c = parcel.readFloat()
            parcel.setDataPosition(position + dataSize)
        }
    }

    /**
     * The runtime component type is the specific class even after the unchecked cast, so storing
     * another type in the array throws ArrayStoreException. A negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<WrappedParcelable>(size)
        1 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
        2 -> arrayOfNulls<ParcelableSparseIntArray>(size)
        3 -> arrayOfNulls<RemoteMessage>(size)
        4 -> arrayOfNulls<AuthMethodPickerLayout>(size)
        5 -> arrayOfNulls<IdpConfig>(size)
        6 -> arrayOfNulls<IdpResponse>(size)
        7 -> arrayOfNulls<CountryInfo>(size)
        8 -> arrayOfNulls<FlowParameters>(size)
        9 -> arrayOfNulls<User>(size)
        10 -> arrayOfNulls<HeadTrackingServiceState>(size)
        11 -> arrayOfNulls<HeadTrackingState>(size)
        12 -> arrayOfNulls<ControllerAccelEvent>(size)
        13 -> arrayOfNulls<ControllerBatteryEvent>(size)
        14 -> arrayOfNulls<ControllerButtonEvent>(size)
        15 -> arrayOfNulls<ControllerEventPacket>(size)
        16 -> arrayOfNulls<ControllerEventPacket2>(size)
        17 -> arrayOfNulls<ControllerGyroEvent>(size)
        18 -> arrayOfNulls<ControllerListenerOptions>(size)
        19 -> arrayOfNulls<ControllerMaintenanceEvent>(size)
        20 -> arrayOfNulls<ControllerMaintenanceRequest>(size)
        21 -> arrayOfNulls<ControllerOrientationEvent>(size)
        22 -> arrayOfNulls<ControllerPositionEvent>(size)
        23 -> arrayOfNulls<ControllerRequest>(size)
        24 -> arrayOfNulls<ControllerTouchEvent>(size)
        25 -> arrayOfNulls<ControllerTrackingStatusEvent>(size)
        26 -> arrayOfNulls<MemoryCache.Key>(size)
        27 -> arrayOfNulls<AspectRatio>(size)
        28 -> arrayOfNulls<VREventParcelable>(size)
        else -> arrayOfNulls<TimestampedTemperature>(size)
    } as Array<Any?>
}
