// Stand-in for an internal class of the myTarget ad SDK (not served): only the members the bundled fragments call.
package com.my.target;

public class l_2 {
    public interface b {
        void a(t_2 section, m_2 callback);
    }
}
