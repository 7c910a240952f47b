package TelsaVex;

/** The events of the app's bus. */
public enum EventKey {
    RESUME,
    PAUSE,
    NETWORK_CHANGED
}
