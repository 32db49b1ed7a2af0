// Stand-in for the Moloco SDK's link-opening failures (renamed by the bundler; not served).
package linkopen

object WrongLinkTargetException : Exception("Wrong link target")

object InvalidDeepLinkException : Exception("Invalid deep link")

object NotUnsecureLinkException : Exception("Not an unsecure link")
