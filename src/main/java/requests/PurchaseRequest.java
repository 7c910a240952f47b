/*
 * Data holder with the numeric id of an option.
 */
package requests;

public class PurchaseRequest {
    public long optionId;
}
