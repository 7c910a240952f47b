/*
 * Data holder for an order's status and id, plus the product and purchase report it concerns.
 */
package push;

public class OrderStatusMessage {
    public int status;
    public long id;
    public Order order;

    public static class Order {
        public String productId;
        public requests.ReportRequest.PurchaseReport report;
    }
}
