package push;

/** The server's word on an in-app order: its status, and the order with its product and purchase report. */
public class OrderStatusMessage {
    public int status;
    public long id;
    public Order order;

    public static class Order {
        public String productId;
        public requests.ReportRequest.PurchaseReport report;
    }
}
