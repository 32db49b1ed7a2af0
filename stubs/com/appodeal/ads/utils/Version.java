// Stand-in for an internal class of the Appodeal SDK (not served): only the members the bundled fragments use.
package com.appodeal.ads.utils;

public class Version implements Comparable<Version> {
    public final int[] parts;
    public Version(String text) {
        String[] split = text.split("\\.");
        parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            parts[i] = Integer.parseInt(split[i].trim());
        }
    }
    @Override
    public int compareTo(Version other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int a = i < parts.length ? parts[i] : 0;
            int b = i < other.parts.length ? other.parts[i] : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }
}
