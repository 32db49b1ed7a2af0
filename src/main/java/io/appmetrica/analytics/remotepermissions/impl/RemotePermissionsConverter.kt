/*
 * Converts a set of permission names to and from protobuf form, storing each name as a byte array.
 * On the way back duplicates collapse into a set, and a null array gives an empty set.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

internal class RemotePermissionsConverter : ProtobufConverter<PermissionsState, PermissionsProto> {

    override fun fromModel(model: PermissionsState) = PermissionsProto().apply {
        permissions = model.permissions.map { it.toByteArray() }.toTypedArray()
    }

    override fun toModel(proto: PermissionsProto): PermissionsState {
        val permissions: Set<String> = proto.permissions?.map { String(it) }?.toSet().orEmpty()
        return PermissionsState(permissions)
    }
}
