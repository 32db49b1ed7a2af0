// Stand-in for an internal class of the Appodeal SDK (not served): the handler type a breadcrumb source registers.
package com.appodeal.ads.adapters.iab.unified;

public class k_2 {
}
