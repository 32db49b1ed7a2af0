// Stand-in for internals of the Smaato ad SDK (not served): only the members the bundled fragments use.
package ads.task;

public class TaskRunner {
    public final Object target;
    public TaskRunner(Object target) { this.target = target; }
}
