// Stand-in for the Appodeal SDK: RegulatorSettings.
package com.appodeal.ads.regulator.shared;

public final class RegulatorSettings {
}
