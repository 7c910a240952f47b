package push;

import java.util.List;

/** The player's subscriptions as the server knows them. */
public class SubscriptionListMessage {
    public List<Subscription> subscriptions;

    public static class Subscription {
        public String productId;
        public long expireTime;
    }
}
