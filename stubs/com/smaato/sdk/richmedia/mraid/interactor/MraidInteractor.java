// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.richmedia.mraid.interactor;

public final class MraidInteractor {
    public interface Callback { void onChanged(Object value); }
    public static void b(com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation v, Callback c) { c.onChanged(v); }
    public static void x(com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType v, Callback c) { c.onChanged(v); }
    public static void u(com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel v, Callback c) { c.onChanged(v); }
    public static void q(com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties v, Callback c) { c.onChanged(v); }
    public static void j(com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties v, Callback c) { c.onChanged(v); }
    public static void n(com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties v, Callback c) { c.onChanged(v); }
    public static void y(com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory.State v, Callback c) { c.onChanged(v); }
}
