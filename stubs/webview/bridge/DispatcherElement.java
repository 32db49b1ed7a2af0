// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package webview.bridge;

import kotlin.coroutines.CoroutineContext;

public class DispatcherElement extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final Object owner;
    public final int kind;
    public DispatcherElement(Object owner, int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.owner = owner;
        this.kind = kind;
    }
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {}
}
