// Stand-in for AppMetrica's URL opener (R8-renamed in the served network module).
package io.appmetrica.analytics.network.impl

import java.net.URL
import java.net.URLConnection

class UrlOpener {
    fun open(url: String): URLConnection = URL(url).openConnection()
}
