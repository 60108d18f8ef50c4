package app.metrics.encoders;

/**
 * Base of the component that holds the metrics runtime's providers.
 */
public abstract class RuntimeComponent {
}
