/*
 * List of owned items, each with an id, an expiry in seconds and a purchase token.
 */
package model;

import java.util.List;

public class Owned {
    public List<OwnedItem> items;

    public static class OwnedItem {
        public String id;
        public long expirySeconds;
        public String purchaseToken;
    }
}
