// Stand-in for an internal class of the Yandex Mobile Ads SDK (not served): only the members the bundled fragments use.
package com.yandex.div.core.dagger;

public class a_2 {
    public final histograms.ParsingHistogramReporter reporter;
    public a_2(histograms.ParsingHistogramReporter reporter) {
        this.reporter = reporter;
    }
}
