// Stand-in for Firebase Sessions: the details of this process and of the app's running processes.
package firebase.sessions

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

object ProcessDetailsProvider {
    fun getCurrentProcessDetails(context: Context): ProcessDetails {
        val pid = Process.myPid()
        return getAppProcessDetails(context).firstOrNull { it.pid == pid }
            ?: ProcessDetails(Application.getProcessName() ?: context.packageName, pid, 0, Application.getProcessName() == context.packageName)
    }

    fun getAppProcessDetails(context: Context): List<ProcessDetails> {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val uid = context.applicationInfo.uid
        return manager.runningAppProcesses.orEmpty().filter { it.uid == uid }.map {
            ProcessDetails(it.processName, it.pid, it.importance, it.processName == context.packageName)
        }
    }
}
