// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package app.tasks;

public class LoadContextTask {
    public final LoadContext context;
    public final int kind;
    public LoadContextTask(LoadContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
