// Stand-in for a bundled SDK's size value (renamed by the bundler).
package sizing;

public class SizeValue {
}
