// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.internal.services;

import android.content.Context;

public class q_2 {
    public Context a;
}
