/*
 * Read-only contract for the settings an identity client needs; audience is optional and yields
 * null unless an implementation overrides it.
 */
package com.welvatia.iam.config;

public interface ClientConfiguration {
  String getProviderLocation();

  String getClientId();

  String getClientSecret();

  String getRedirectUri();

  String getClientAuthentication();

  default String getAudience() {
    return null;
  }

  String getClientScopes();

  String getPrompt();

  MonitoringConfiguration getMonitoringConfiguration();
}
