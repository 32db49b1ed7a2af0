/*
 * Holds a shared JSON encoder for the session model types and builds ApplicationInfo for a
 * FirebaseApp. createSessionInfo reads package data through the app's PackageManager and device
 * fields from Build.
 */
package firebase.sessions

import android.os.Build
import com.google.firebase.FirebaseApp

object SessionInfoFactory {
  /**
   * Built once when the object initializes. Because of ignoreNullValues(true), null fields are
   * left out of the output.
   */
  val encoder = com.google.firebase.encoders.json.JsonDataEncoderBuilder().apply {
      registerEncoder(SessionEvent::class.java, SessionEventEncoder.INSTANCE)
      registerEncoder(SessionInfo::class.java, SessionInfoEncoder.INSTANCE)
      registerEncoder(DataCollectionStatus::class.java, DataCollectionStatusEncoder.INSTANCE)
      registerEncoder(ApplicationInfo::class.java, ApplicationInfoEncoder.INSTANCE)
      registerEncoder(AndroidApplicationInfo::class.java, AndroidApplicationInfoEncoder.INSTANCE)
      registerEncoder(ProcessDetails::class.java, ProcessDetailsEncoder.INSTANCE)
      ignoreNullValues(true)
    }.build()

  /** Builds the application info for the given FirebaseApp. */
  fun createSessionInfo(firebaseApp: FirebaseApp): ApplicationInfo {
    val appContext = firebaseApp.applicationContext
    val packageName = appContext.packageName
    // Flags of 0 request basic package info. If the package is not found, getPackageInfo throws
    // NameNotFoundException.
    val packageInfo =
      appContext.packageManager.getPackageInfo(
        packageName, 0
      )
    // longVersionCode exists only from API 28, so older devices use the int versionCode. A version
    // code of 42 becomes "42".
    val appVersionCode =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toString()
      else packageInfo.versionCode.toString()
    return ApplicationInfo(
      firebaseApp.options.applicationId,
      Build.MODEL,
      Build.VERSION.RELEASE,
      AndroidApplicationInfo(
        packageName!!,
        packageInfo.versionName ?: appVersionCode,
        appVersionCode,
        Build.MANUFACTURER,
        ProcessDetailsProvider.getCurrentProcessDetails(firebaseApp.applicationContext),
        ProcessDetailsProvider.getAppProcessDetails(firebaseApp.applicationContext)
      )
    )
  }
}
