// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.core.mvvm.viewmodel;

public class SmaatoSdkViewModel {
    public String lastValue;
    public static void b(SmaatoSdkViewModel model, String value) { model.lastValue = value; }
}
