// Stand-in for SDK internals (Firebase A/B testing, Crashlytics report sending, In-App Messaging; the real libraries need the firebase-common the Firebase stand-in replaces): only the members the bundled fragments use.
package abt;

public class ExperimentInfo {
    public final String experimentId;
    public final String variantId;
    public final String triggerEvent;
    public final java.util.Date startTime;
    public final long triggerTimeoutMs;
    public final long timeToLiveMs;
    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, java.util.Date startTime, long triggerTimeoutMs, long timeToLiveMs) { this.experimentId = experimentId; this.variantId = variantId; this.triggerEvent = triggerEvent; this.startTime = startTime; this.triggerTimeoutMs = triggerTimeoutMs; this.timeToLiveMs = timeToLiveMs; }
    public java.util.Map<String, String> toStringMap() { java.util.Map<String, String> map = new java.util.HashMap<>(); map.put("experimentId", experimentId); map.put("variantId", variantId); if (triggerEvent != null) map.put("triggerEvent", triggerEvent); map.put("experimentStartTime", Long.toString(startTime.getTime())); map.put("triggerTimeoutMillis", Long.toString(triggerTimeoutMs)); map.put("timeToLiveMillis", Long.toString(timeToLiveMs)); return map; }
    public static void validateInfoMap(java.util.Map<String, String> map) throws AbtException { for (String key : new String[] {"experimentId", "variantId", "experimentStartTime", "triggerTimeoutMillis", "timeToLiveMillis"}) { if (!map.containsKey(key)) throw new AbtException("Missing " + key); } }
    public static ExperimentInfo fromMap(java.util.Map<String, String> map) throws AbtException { validateInfoMap(map); return new ExperimentInfo(map.get("experimentId"), map.get("variantId"), map.get("triggerEvent"), new java.util.Date(Long.parseLong(map.get("experimentStartTime"))), Long.parseLong(map.get("triggerTimeoutMillis")), Long.parseLong(map.get("timeToLiveMillis"))); }
}
