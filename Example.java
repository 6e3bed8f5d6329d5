/*
 * Builds one client configuration with custom monitoring settings, prints values read back from
 * it, then shows build() refusing a blank client id.
 */
import com.welvatia.iam.config.ClientMonitoringConfiguration;
import com.welvatia.iam.config.IAMClientConfiguration;
import java.util.concurrent.TimeUnit;

/** The README's example: builds a configuration and shows one refused build. */
public class Example {
  public static void main(String[] args) {
    IAMClientConfiguration config = new IAMClientConfiguration.Builder()
            .providerLocation("https://idp.example.com").clientId("my-client").clientSecret("s3cret")
            .monitoringConfiguration(new ClientMonitoringConfiguration.Builder()
                    .logDir("/var/log/iam").purgeKeepValue(2).purgeTimeUnit(TimeUnit.DAYS).build())
            .build();
    // Redirect URI and scopes are never set here, so these lines print the Builder's defaults.
    System.out.println("redirect URI: " + config.getRedirectUri());
    System.out.println("scopes: " + config.getClientScopes());
    // Only the purge settings were set (2 DAYS); the archive settings keep their defaults.
    System.out.println("log dir: " + config.getMonitoringConfiguration().getLogDir()
            + ", purge after " + config.getMonitoringConfiguration().getPurgeKeepValue() + " "
            + config.getMonitoringConfiguration().getPurgeTimeUnit());
    // A blank " " client id fails validation with IllegalArgumentException, which this catch
    // handles; a null id would throw NullPointerException instead and escape main.
    try {
      new IAMClientConfiguration.Builder().providerLocation("https://idp.example.com").clientId(" ")
              .clientSecret("s3cret").build();
    } catch (IllegalArgumentException e) {
      System.out.println("refused: " + e.getMessage());
    }
  }
}
