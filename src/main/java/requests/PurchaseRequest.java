package requests;

/** Places an order for a product option before the store's purchase flow. */
public class PurchaseRequest {
    public long optionId;
}
