// Stand-in for AppMetrica's remote-permissions model (R8-renamed in the served module): the
// permissions the remote config grants.
package io.appmetrica.analytics.remotepermissions.impl

data class PermissionsState(val permissions: Set<String>)
