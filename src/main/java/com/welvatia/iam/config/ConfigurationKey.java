/*
 * Maps each client setting to its property name and a fallback value, and formats the messages
 * reported when a required setting is missing or malformed. The builder in IAMClientConfiguration
 * seeds its fields from these defaults.
 */
package com.welvatia.iam.config;

public enum ConfigurationKey {

    /**
     * Provider, client id and client secret default to null, so a validating build rejects them
     * until they are set; audience also defaults to null but is never validated.
     */
    PROVIDER("jda.platform.iam.provider", null),
    CLIENT_ID("jda.platform.iam.clientId", null),
    CLIENT_SECRET("jda.platform.iam.clientSecret", null),
    REDIRECT_URI("jda.platform.iam.redirectUri", "https://localhost:8080/home"),
    CLIENT_AUTHENTICATION("jda.platform.iam.clientAuthentication", "basic"),
    AUDIENCE("jda.platform.iam.audience", null),
    SCOPES("jda.platform.iam.scopes", "openid"),
    /**
     * Prompt and the monitoring log directories default to an empty string rather than null.
     */
    PROMPT("jda.platform.iam.prompt", ""),
    MONITORING_LOG_DIR("jda.platform.iam.monitoring.logDir", ""),
    MONITORING_ARCHIVE_LOG_DIR("jda.platform.iam.monitoring.archiveDir", ""),
    MONITORING_PURGE_KEEP_VALUE("jda.platform.iam.monitoring.purgeKeepValue", "72"),
    MONITORING_ARCHIVE_KEEP_VALUE("jda.platform.iam.monitoring.archiveKeepValue", "168"),
    MONITORING_PURGE_TIME_UNIT("jda.platform.iam.monitoring.purgeTimeUnit", "HOURS"),
    MONITORING_ARCHIVE_TIME_UNIT("jda.platform.iam.monitoring.archiveTimeUnit", "HOURS"),
    MONITORING_ENABLED("jda.platform.iam.monitoring.enabled", "true");

    private final String key;
    private final String defaultValue;

    ConfigurationKey(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Example: PROVIDER with a null value gives "Required Config Property:
     * [jda.platform.iam.provider] Value passed: [null]", since String.format prints null as the
     * text null.
     */
    public String generatePropertyErrorMessage(String value) {
        return String.format("Required Config Property: [%s] Value passed: [%s]", this.getKey(), value);
    }

    /**
     * Example: SCOPES with "profile" and "openid" gives "[jda.platform.iam.scopes] provided:
     * [profile] does not contain [openid]".
     */
    public String generatePropertyContainsErrorMessage(String value, String contains) {
        return String.format("[%s] provided: [%s] does not contain [%s]", this.getKey(), value, contains);
    }
}
