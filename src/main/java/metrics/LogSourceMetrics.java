/*
 * Names one log source and lists its dropped-event entries, each a count with its reason number.
 */
package metrics;

import java.util.List;

public final class LogSourceMetrics {
    public final String logSource;
    public final List<LogEventDropped> logEventDropped;

    public LogSourceMetrics(String logSource, List<LogEventDropped> logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
