/*
 * Holds one empty nested class, LinkItem, with no fields or methods.
 */
package entity;

public class LinkModels {
    public static class LinkItem {
    }
}
