// Stand-in for an ad SDK's task (obfuscated name t5) whose i() runs it once.
package webview.bridge

class t5_2(private val task: Runnable) {
    fun i() {
        task.run()
    }
}
