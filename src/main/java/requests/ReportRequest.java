/*
 * Data holder pairing a product id with a purchase report made of the original JSON, a signature
 * and a package name.
 */
package requests;

public class ReportRequest {
    public PurchaseReport report;
    public String productId;

    public static class PurchaseReport {
        public String originalJson;
        public String signature;
        public String packageName;
    }
}
