// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package modules;

public class SettingsFactory implements javax.inject.Provider<Object> {
    public final settings.SettingsStore store;
    public final int kind;
    public SettingsFactory(settings.SettingsStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }
    @Override
    public Object get() {
        return kind == 0 ? new core.PvpRoomManager() : new ads.AdManager();
    }
}
