// Stand-in for a bundled SDK's label source type (renamed by the bundler): VariableLabel only holds it.
package app.labels;

public class LabelSource {
}
