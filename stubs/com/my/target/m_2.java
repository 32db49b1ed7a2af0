// Stand-in for an internal class of the myTarget ad SDK (not served): only the members the bundled fragments call.
package com.my.target;

public class m_2 {
}
