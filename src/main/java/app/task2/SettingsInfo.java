/*
 * Immutable values that SettingsController reads: googleAppId and installationId become request
 * headers, while both versions and source, as decimal text, go into the query.
 */
package app.task2;

/**
 * What the crash reporter tells its settings server about this app and device.
 */
public final class SettingsInfo {
    public final String googleAppId;
    public final String installationId;
    /**
     * buildQueryParams adds the instance parameter only when this is neither null nor empty.
     */
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    public final int source;

    public SettingsInfo(String googleAppId, String installationId, String instanceId, String displayVersion,
            String buildVersion, int source) {
        this.googleAppId = googleAppId;
        this.installationId = installationId;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }
}
