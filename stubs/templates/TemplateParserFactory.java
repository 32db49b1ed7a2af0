// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package templates;

public class TemplateParserFactory {
    public final Object histograms;
    public final int kind;
    public TemplateParserFactory(Object histograms, int kind) {
        this.histograms = histograms;
        this.kind = kind;
    }
}
