// Stand-in for internals of the Smaato ad SDK (not served): only the members the bundled fragments use.
package richmedia;

public class RichMediaHolder {
    public final Owner owner;
    public RichMediaHolder(Owner owner) { this.owner = owner; }
    public static class Owner { public final OrientationManager orientationManager = new OrientationManager(); }
    public static class OrientationManager { public int restored;
    public void restoreOriginalOrientation(android.content.Context context) { restored++; } }
}
