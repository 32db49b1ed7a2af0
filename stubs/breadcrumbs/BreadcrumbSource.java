// Stand-in for a bundled SDK interface (renamed by the bundler): the members the bundled fragments implement.
package breadcrumbs;

public interface BreadcrumbSource {
    void registerHandler(com.appodeal.ads.adapters.iab.unified.k_2 handler);
}
