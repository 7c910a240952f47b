package entity;

/** Links in server replies. */
public class LinkModels {
    public static class LinkItem {
    }
}
