/*
 * Mutable record pairing an integer type with a sku string.
 */
package records;

public class ResponseCallbackRecord {
    public int type;
    public String sku;
}
