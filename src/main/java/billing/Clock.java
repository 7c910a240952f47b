/*
 * Singleton that reads the current time from TimeManager, the same clock Item.isValid compares
 * against.
 */
package billing;

public class Clock {

    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long now() {
        return manager.TimeManager.getInstance().getCurrentTime();
    }
}
