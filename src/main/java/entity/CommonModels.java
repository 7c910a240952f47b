/*
 * Holds two empty nested classes, Extra and Fallback, with no fields or methods.
 */
package entity;

public class CommonModels {
    public static class Extra {
    }

    public static class Fallback {
    }
}
