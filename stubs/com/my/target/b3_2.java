// Stand-in for an internal class of the myTarget ad SDK (not served): only the members the bundled fragments call.
package com.my.target;

public class b3_2 {
    public void a(v3_2 slot, float factor, g3_2 section, m_2 callback) {}
}
