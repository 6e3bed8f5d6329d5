/*
 * Holds the settings an identity client is configured with; fields are set only by the private
 * constructor and read through the interface getters. Instances come from the nested Builder,
 * which starts each field at its ConfigurationKey default and builds a monitoring configuration
 * from ClientMonitoringConfiguration defaults. Callers override fields with chained setters, then
 * build() checks the settings needed for authentication before construction. build(false) skips
 * those checks, so the result may hold null or blank required values.
 */
package com.welvatia.iam.config;

import org.apache.commons.lang3.Validate;

public final class IAMClientConfiguration implements ClientConfiguration {

  private String providerLocation;
  private String clientId;
  private String clientSecret;
  private String redirectUri;
  private String clientAuthentication;
  private String audience;
  private String scopes;
  private String prompt;
  private MonitoringConfiguration monitoringConfiguration;

  @Override
  public String getProviderLocation() {
    return providerLocation;
  }

  @Override
  public String getClientId() {
    return clientId;
  }

  @Override
  public String getClientSecret() {
    return clientSecret;
  }

  @Override
  public String getRedirectUri() {
    return redirectUri;
  }

  @Override
  public String getClientAuthentication() {
    return clientAuthentication;
  }

  /**
   * Overrides the interface default so a configured audience is returned; with the builder default
   * it is still null.
   */
  @Override
  public String getAudience() {
    return audience;
  }

  /**
   * Backed by the scopes field, which the builder sets through scopes(...) and defaults to
   * "openid".
   */
  @Override
  public String getClientScopes() {
    return scopes;
  }

  @Override
  public String getPrompt() {
    return prompt;
  }

  @Override
  public MonitoringConfiguration getMonitoringConfiguration() {
    return monitoringConfiguration;
  }

  /**
   * Private so instances are made only by Builder; the values are stored exactly as given, with no
   * checks here.
   */
  private IAMClientConfiguration(String providerLocation, String clientId, String clientSecret, String redirectUri,
                                 String clientAuthentication, String audience, String scopes, String prompt,
                                 MonitoringConfiguration monitoringConfig) {
    this.providerLocation = providerLocation;
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.redirectUri = redirectUri;
    this.clientAuthentication = clientAuthentication;
    this.audience = audience;
    this.scopes = scopes;
    this.prompt = prompt;
    this.monitoringConfiguration = monitoringConfig;
  }

  /**
   * Not thread-safe: the setters mutate shared fields and return the same builder for chaining.
   */
  public static class Builder {
    private String providerLocation = ConfigurationKey.PROVIDER.getDefaultValue();
    private String clientId = ConfigurationKey.CLIENT_ID.getDefaultValue();
    private String clientSecret = ConfigurationKey.CLIENT_SECRET.getDefaultValue();
    private String redirectUri = ConfigurationKey.REDIRECT_URI.getDefaultValue();
    private String clientAuthentication = ConfigurationKey.CLIENT_AUTHENTICATION.getDefaultValue();
    private String audience = ConfigurationKey.AUDIENCE.getDefaultValue();
    private String scopes = ConfigurationKey.SCOPES.getDefaultValue();
    private String prompt = ConfigurationKey.PROMPT.getDefaultValue();
    /**
     * Each builder gets its own monitoring configuration built with defaults; a null passed later
     * through monitoringConfiguration(...) is stored as it is.
     */
    private MonitoringConfiguration monitoringConfiguration = new ClientMonitoringConfiguration.Builder().build();

    /**
     * Setters accept any value, including null or blank; nothing is checked until build runs.
     */
    public Builder providerLocation(String providerLocation) {
      this.providerLocation = providerLocation;
      return this;
    }

    public Builder clientId(String clientId) {
      this.clientId = clientId;
      return this;
    }

    public Builder clientSecret(String clientSecret) {
      this.clientSecret = clientSecret;
      return this;
    }

    public Builder redirectUri(String redirectUri) {
      this.redirectUri = redirectUri;
      return this;
    }

    public Builder clientAuthentication(String clientAuthentication) {
      this.clientAuthentication = clientAuthentication;
      return this;
    }

    public Builder audience(String audience) {
      this.audience = audience;
      return this;
    }

    public Builder scopes(String scopes) {
      this.scopes = scopes;
      return this;
    }

    public Builder prompt(String prompt) {
      this.prompt = prompt;
      return this;
    }

    public Builder monitoringConfiguration(MonitoringConfiguration monitoringConfiguration) {
      this.monitoringConfiguration = monitoringConfiguration;
      return this;
    }

    public IAMClientConfiguration build() {
      // The no-argument build always validates, so plain callers cannot get an instance missing
      // required settings.
      return build(true);
    }

    public IAMClientConfiguration build(boolean validateRequiredConfigsForAuthentication) {
      // Validation runs before construction, so a failed check throws and no instance is made; the
      // builder's fields are unchanged, so they can be corrected and build called again.
      if (validateRequiredConfigsForAuthentication) {
        this.validateRequiredConfigsForAuthentication();
      }
      return new IAMClientConfiguration(this.providerLocation, this.clientId,
              this.clientSecret, this.redirectUri, this.clientAuthentication,
              this.audience, this.scopes, this.prompt, this.monitoringConfiguration);
    }

    private void validateRequiredConfigsForAuthentication() {
      // Validate.notBlank throws NullPointerException for null and IllegalArgumentException for
      // empty or whitespace-only values, each carrying the key's message. Checks run in this order
      // and stop at the first failure, so only one bad setting is reported per attempt. Client
      // authentication, audience and prompt are not checked.
      Validate.notBlank(providerLocation, ConfigurationKey.PROVIDER.generatePropertyErrorMessage(providerLocation));
      Validate.notBlank(clientId, ConfigurationKey.CLIENT_ID.generatePropertyErrorMessage(clientId));
      Validate.notBlank(clientSecret, ConfigurationKey.CLIENT_SECRET.generatePropertyErrorMessage(clientSecret));
      Validate.notBlank(redirectUri, ConfigurationKey.REDIRECT_URI.generatePropertyErrorMessage(redirectUri));
      Validate.notBlank(scopes, ConfigurationKey.SCOPES.generatePropertyErrorMessage(scopes));
      // This is a plain substring test: "openid profile" passes while "profile email" fails. It
      // depends on the notBlank check just above having ruled out a null scopes value.
      Validate.isTrue(scopes.contains("openid"), ConfigurationKey.SCOPES.generatePropertyContainsErrorMessage(scopes, "openid"));

    }
  }
}
