// Stand-in for an ad SDK's connectivity holder (obfuscated name r9): a holds the current state,
// whose b_3 says whether the device is online.
package webview.bridge

class r9_2(@JvmField val a: State) {
    class State(@JvmField var b_3: Boolean)
}
