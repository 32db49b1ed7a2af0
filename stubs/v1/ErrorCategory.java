// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package v1;

public enum ErrorCategory {
    INTERNET_UNAVAILABLE_AT_SHOW, NO_AD_FOUND, ASSET_MISSING
}
