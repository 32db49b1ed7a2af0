// Stand-in for the Appodeal SDK: one breadcrumb, a key and its data.
package com.appodeal.ads.analytics.breadcrumbs;

import java.util.Map;

public interface BreadcrumbSource {
    Map getData();

    String getKey();
}
