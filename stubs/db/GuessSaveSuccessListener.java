// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package db;

import android.view.View;

public class GuessSaveSuccessListener {
    public static void release(Object visitor, View view) {}
}
