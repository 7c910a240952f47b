package entity;

/** Shared parts of server replies. */
public class CommonModels {
    public static class Extra {
    }

    public static class Fallback {
    }
}
