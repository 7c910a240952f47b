/*
 * Empty subclass of AppConfig, reaching its static readers under another class name.
 */
package tracking;

public class TrackerIds extends AppConfig {
}
