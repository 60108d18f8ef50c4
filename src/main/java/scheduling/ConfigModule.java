package scheduling;

/**
 * The scheduling settings a work scheduler is built with.
 */
public final class ConfigModule {
}
