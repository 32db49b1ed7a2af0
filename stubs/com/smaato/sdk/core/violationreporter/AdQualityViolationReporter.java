// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.core.violationreporter;

public class AdQualityViolationReporter {
    public final java.util.List<String> reported = new java.util.ArrayList<>();
    public static void a(AdQualityViolationReporter reporter, String violation) { reporter.reported.add(violation); }
}
