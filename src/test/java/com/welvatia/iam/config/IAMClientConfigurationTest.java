/*
 * Checks IAMClientConfiguration.Builder. complete() gives a fresh builder holding the three
 * required values, and each test changes it and then builds. Validated builds keep given values
 * and fill defaults, and a parameterized test pairs one bad change with the exception type and
 * message build() must throw. build(false) skips the checks. Monitoring settings are checked both
 * as defaults and when supplied.
 */
package com.welvatia.iam.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class IAMClientConfigurationTest {

  /**
   * A new builder on every call keeps tests from sharing changed state; only provider, client id
   * and secret are set.
   */
  private static IAMClientConfiguration.Builder complete() {
    return new IAMClientConfiguration.Builder().providerLocation("https://idp.example")
            .clientId("client").clientSecret("secret");
  }

  @Test
  void validatedBuildKeepsValuesAndDefaults() {
    ClientConfiguration config = complete().audience("api").build();
    assertEquals("https://idp.example", config.getProviderLocation());
    assertEquals("client", config.getClientId());
    assertEquals("secret", config.getClientSecret());
    assertEquals("api", config.getAudience());
    // Redirect URI, authentication, scopes and prompt are never set, so these assertions fix the
    // Builder's defaults.
    assertEquals("https://localhost:8080/home", config.getRedirectUri());
    assertEquals("basic", config.getClientAuthentication());
    assertEquals("openid", config.getClientScopes());
    assertEquals("", config.getPrompt());
  }

  /**
   * Each entry gives a builder change, the expected exception type and its message. Null values
   * expect NullPointerException, while blank or empty ones expect IllegalArgumentException. The
   * first and last messages are literal text, which fixes the message format itself; the last case
   * refuses scopes that lack openid.
   */
  static Stream<Arguments> refusals() {
    return Stream.of(
        Arguments.of((UnaryOperator<IAMClientConfiguration.Builder>) b -> b.providerLocation(null),
            NullPointerException.class, "Required Config Property: [jda.platform.iam.provider] Value passed: [null]"),
        Arguments.of((UnaryOperator<IAMClientConfiguration.Builder>) b -> b.clientId(" "),
            IllegalArgumentException.class, ConfigurationKey.CLIENT_ID.generatePropertyErrorMessage(" ")),
        Arguments.of((UnaryOperator<IAMClientConfiguration.Builder>) b -> b.clientSecret(null),
            NullPointerException.class, ConfigurationKey.CLIENT_SECRET.generatePropertyErrorMessage(null)),
        Arguments.of((UnaryOperator<IAMClientConfiguration.Builder>) b -> b.redirectUri(""),
            IllegalArgumentException.class, ConfigurationKey.REDIRECT_URI.generatePropertyErrorMessage("")),
        Arguments.of((UnaryOperator<IAMClientConfiguration.Builder>) b -> b.scopes(null),
            NullPointerException.class, ConfigurationKey.SCOPES.generatePropertyErrorMessage(null)),
        Arguments.of((UnaryOperator<IAMClientConfiguration.Builder>) b -> b.scopes("profile"),
            IllegalArgumentException.class,
            "[jda.platform.iam.scopes] provided: [profile] does not contain [openid]"));
  }

  @ParameterizedTest
  @MethodSource("refusals")
  void buildRefusesIncompleteConfiguration(UnaryOperator<IAMClientConfiguration.Builder> change,
                                           Class<? extends RuntimeException> type, String message) {
    // apply works on the builder's return value, which is the same builder because the setters
    // return this.
    IAMClientConfiguration.Builder builder = change.apply(complete());
    // assertThrows returns the thrown exception, so its message can be compared; the type check
    // also accepts subclasses.
    assertEquals(message, assertThrows(type, builder::build).getMessage());
  }

  @Test
  void unvalidatedBuildAllowsMissingValues() {
    // Without validation, the missing provider and the null scopes pass through as null.
    IAMClientConfiguration config = new IAMClientConfiguration.Builder().scopes(null).build(false);
    assertNull(config.getProviderLocation());
    assertNull(config.getClientScopes());
  }

  @Test
  void monitoringConfigurationDefaultsAndValues() {
    MonitoringConfiguration defaults = complete().build().getMonitoringConfiguration();
    assertEquals("", defaults.getLogDir());
    assertEquals("", defaults.getArchiveDir());
    // Defaults are 72 and 168, both in HOURS, and come from the ConfigurationKey defaults.
    assertEquals(72, defaults.getPurgeKeepValue());
    assertEquals(168, defaults.getArchiveKeepValue());
    assertEquals(TimeUnit.HOURS, defaults.getPurgeTimeUnit());
    assertEquals(TimeUnit.HOURS, defaults.getArchiveTimeUnit());
    assertEquals(true, defaults.isEnabled());
    // Two builds that are not given a monitoring configuration each hold a distinct default
    // object.
    assertNotSame(defaults, complete().build().getMonitoringConfiguration());

    MonitoringConfiguration set = new ClientMonitoringConfiguration.Builder().logDir("logs")
            .archiveDir("archive").purgeKeepValue(1).archiveKeepValue(2).purgeTimeUnit(TimeUnit.DAYS)
            .archiveTimeUnit(TimeUnit.MINUTES).enabled(false).build();
    // A supplied monitoring configuration is kept by reference, not copied.
    assertSame(set, complete().monitoringConfiguration(set).build().getMonitoringConfiguration());
    assertEquals("logs", set.getLogDir());
    assertEquals("archive", set.getArchiveDir());
    assertEquals(1, set.getPurgeKeepValue());
    assertEquals(2, set.getArchiveKeepValue());
    assertEquals(TimeUnit.DAYS, set.getPurgeTimeUnit());
    // Units are stored as given and never converted, so MINUTES stays MINUTES.
    assertEquals(TimeUnit.MINUTES, set.getArchiveTimeUnit());
    assertEquals(false, set.isEnabled());
  }
}
