// Stand-in for the Appodeal SDK's revenue precision (not served).
package com.appodeal.ads.revenue;

public enum RevenuePrecision {
    Exact,
    Publisher_defined,
    Estimated,
    Undefined
}
