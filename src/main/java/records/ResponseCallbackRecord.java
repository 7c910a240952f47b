package records;

/** What a store answer was about: its kind and the product. */
public class ResponseCallbackRecord {
    public int type;
    public String sku;
}
