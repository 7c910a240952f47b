/*
 * Data holder listing subscriptions, each given as a product id with an expiry time value.
 */
package push;

import java.util.List;

public class SubscriptionListMessage {
    public List<Subscription> subscriptions;

    public static class Subscription {
        public String productId;
        public long expireTime;
    }
}
