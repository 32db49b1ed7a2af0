// Stand-in for the Bidon SDK client (not served).
package bh;

public final class c {
}
