// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.ads.networks.adaptiverendering;

public final class AdaptiveRenderingValues {
    public static Object forEventName(io.bidmachine.protobuf.rendering.Rendering.Phase.Event.EventName name) { return name.name(); }
    public static Object forViewComponentType(io.bidmachine.protobuf.rendering.Rendering.Phase.ViewComponent.ViewComponentType type) { return type.name(); }
    public static Object forTaskName(io.bidmachine.protobuf.rendering.Rendering.Phase.Event.Task.TaskName name) { return name.name(); }
}
