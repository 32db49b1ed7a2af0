// Stand-in for an R8-merged class of the bundled SDKs (renamed by the bundler; not served): only the members
// the built fragments use.
package com.smaato.sdk.core.remoteconfig.publisher;

public class b {
}
