package model;

import java.util.List;

/** What the server says the player owns: in-app items to consume and subscriptions with their expiry. */
public class Owned {
    public List<OwnedItem> items;

    public static class OwnedItem {
        public String id;
        public long expirySeconds;
        public String purchaseToken;
    }
}
