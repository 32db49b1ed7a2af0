// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package engine;

import kotlinx.coroutines.CoroutineDispatcher;

public class ClientEngine {
    public CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
}
