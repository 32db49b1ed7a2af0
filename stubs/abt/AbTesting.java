// Stand-in for SDK internals (Firebase A/B testing, Crashlytics report sending, In-App Messaging; the real libraries need the firebase-common the Firebase stand-in replaces): only the members the bundled fragments use.
package abt;

public class AbTesting {
    public boolean analyticsAvailable = true;
    public final java.util.List<ExperimentInfo> experiments = new java.util.ArrayList<>();
    public void checkAnalyticsAvailable() throws AbtException { if (!analyticsAvailable) throw new AbtException("Analytics is not available"); }
    public void addExperiments(java.util.List<ExperimentInfo> list) { experiments.addAll(list); }
}
