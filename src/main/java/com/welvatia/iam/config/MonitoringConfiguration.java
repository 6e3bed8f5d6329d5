/*
 * Read-only access to the monitoring settings; ClientMonitoringConfiguration implements it, and
 * each keep value counts in its matching time unit.
 */
package com.welvatia.iam.config;

import java.util.concurrent.TimeUnit;

/**
 * Settings of the client's monitoring logs: where they are written and archived, and how long each
 * is kept.
 */
public interface MonitoringConfiguration {
  String getLogDir();

  String getArchiveDir();

  int getPurgeKeepValue();

  int getArchiveKeepValue();

  TimeUnit getPurgeTimeUnit();

  TimeUnit getArchiveTimeUnit();

  boolean isEnabled();
}
