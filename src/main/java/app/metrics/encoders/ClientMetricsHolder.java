package app.metrics.encoders;

import metrics.ClientMetrics;

/**
 * Holds the client metrics that ClientMetricsRootEncoder writes.
 */
public interface ClientMetricsHolder {
    ClientMetrics getClientMetrics();
}
