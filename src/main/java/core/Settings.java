package core;

/** The ids the batcher sends under: the logged-in user's id, as {@link tracking.AppConfig} keeps it. */
public class Settings extends tracking.AppConfig {
}
