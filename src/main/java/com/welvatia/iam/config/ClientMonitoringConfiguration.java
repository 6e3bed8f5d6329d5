/*
 * Holds the client's monitoring settings behind MonitoringConfiguration. A Builder first fills
 * each of the seven values from a ConfigurationKey default, its setters overwrite them, and
 * build() passes all seven to the private constructor. Nothing is checked at any step, so negative
 * keep values and null units or directories pass through unchanged. Each keep value is read
 * together with its time unit; with the defaults, purge is 72 HOURS and archive is 168 HOURS.
 */
package com.welvatia.iam.config;

import java.util.concurrent.TimeUnit;

/**
 * There are no setters, so all values come from Builder through the private constructor.
 */
public final class ClientMonitoringConfiguration implements MonitoringConfiguration {

  private String logDir;
  private String archiveDir;
  private int purgeKeepValue;
  private int archiveKeepValue;
  private TimeUnit purgeTimeUnit;
  private TimeUnit archiveTimeUnit;
  private boolean enabled;

  @Override
  public String getLogDir() {
    return logDir;
  }

  @Override
  public String getArchiveDir() {
    return archiveDir;
  }

  @Override
  public int getPurgeKeepValue() {
    return purgeKeepValue;
  }

  @Override
  public int getArchiveKeepValue() {
    return archiveKeepValue;
  }

  @Override
  public TimeUnit getPurgeTimeUnit() {
    return purgeTimeUnit;
  }

  @Override
  public TimeUnit getArchiveTimeUnit() {
    return archiveTimeUnit;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Parameters are positional, and the two ints and two TimeUnits share a type, so swapping purge
   * and archive in build() would still compile while mixing the settings up.
   */
  private ClientMonitoringConfiguration(String logDir, String archiveDir, int purgeKeepValue, int archiveKeepValue,
                                        TimeUnit purgeTimeUnit, TimeUnit archiveTimeUnit, boolean enabled) {
    this.logDir = logDir;
    this.archiveDir = archiveDir;
    this.purgeKeepValue = purgeKeepValue;
    this.archiveKeepValue = archiveKeepValue;
    this.purgeTimeUnit = purgeTimeUnit;
    this.archiveTimeUnit = archiveTimeUnit;
    this.enabled = enabled;
  }

  /**
   * Each field starts from its MONITORING_* ConfigurationKey default. build() checks nothing, so the
   * defaults always build.
   */
  public static class Builder {
    private String logDir = ConfigurationKey.MONITORING_LOG_DIR.getDefaultValue();
    private String archiveDir = ConfigurationKey.MONITORING_ARCHIVE_LOG_DIR.getDefaultValue();
    /**
     * Defaults are parsed each time a Builder is created, so a default that is not a number makes
     * new Builder() throw NumberFormatException.
     */
    private int purgeKeepValue = Integer.parseInt(ConfigurationKey.MONITORING_PURGE_KEEP_VALUE.getDefaultValue());
    private int archiveKeepValue = Integer.parseInt(ConfigurationKey.MONITORING_ARCHIVE_KEEP_VALUE.getDefaultValue());
    /**
     * TimeUnit.valueOf needs the exact constant name, such as HOURS; any other text throws
     * IllegalArgumentException at Builder creation.
     */
    private TimeUnit purgeTimeUnit = TimeUnit.valueOf(ConfigurationKey.MONITORING_PURGE_TIME_UNIT.getDefaultValue());
    private TimeUnit archiveTimeUnit = TimeUnit.valueOf(ConfigurationKey.MONITORING_ARCHIVE_TIME_UNIT.getDefaultValue());
    /**
     * parseBoolean gives false for any text other than "true" (ignoring case), so a malformed
     * default turns monitoring off instead of failing.
     */
    private boolean enabled = Boolean.parseBoolean(ConfigurationKey.MONITORING_ENABLED.getDefaultValue());

    public Builder logDir(String logDir) {
      this.logDir = logDir;
      return this;
    }

    public Builder archiveDir(String archiveDir) {
      this.archiveDir = archiveDir;
      return this;
    }

    public Builder purgeKeepValue(int purgeKeepValue) {
      this.purgeKeepValue = purgeKeepValue;
      return this;
    }

    public Builder archiveKeepValue(int archiveKeepValue) {
      this.archiveKeepValue = archiveKeepValue;
      return this;
    }

    /**
     * A null unit is accepted here and kept by build().
     */
    public Builder purgeTimeUnit(TimeUnit purgeTimeUnit) {
      this.purgeTimeUnit = purgeTimeUnit;
      return this;
    }

    public Builder archiveTimeUnit(TimeUnit archiveTimeUnit) {
      this.archiveTimeUnit = archiveTimeUnit;
      return this;
    }

    public Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    /**
     * Each call makes a new instance from the current values, so the Builder can be reused and
     * later setter calls leave objects that were already built unchanged.
     */
    public ClientMonitoringConfiguration build() {
      return new ClientMonitoringConfiguration(this.logDir, this.archiveDir, this.purgeKeepValue,
              this.archiveKeepValue, this.purgeTimeUnit, this.archiveTimeUnit, this.enabled);
    }
  }
}
