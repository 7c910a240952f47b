/*
 * Response whose payload splits products into in-app and subscription lists, each product being a
 * numeric id plus a sku that holds its product id. It also declares code and message fields of its
 * own.
 */
package responses;

import java.util.List;

public class ProductListResponse extends api.BaseResponse<ProductListResponse.Data> {
    public int code;
    public String message;

    public static class Data {
        public List<Product> inAppProducts;
        public List<Product> subscriptions;
    }

    public static class Product {
        public long id;
        public Sku sku;
    }

    public static class Sku {
        public String productId;
    }
}
