// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.protobuf.rendering;

public final class Rendering {
    public static final class Phase { public static final class Event { public enum EventName { LOADED, SHOWN, CLICKED } public static final class Task { public enum TaskName { OPEN, CLOSE } } } public static final class ViewComponent { public enum ViewComponentType { VIDEO, IMAGE, BUTTON } } }
}
