/*
 * Data shape in which a response holds data, data holds products, and products holds in-app and
 * subscription lists of product ids.
 */
package model;

import java.util.List;

public class Config {

    public static class Response {
        public Data data;
    }

    public static class Data {
        public Products products;
    }

    public static class Products {
        public List<Product> inApps;
        public List<Product> subs;
    }

    public static class Product {
        public String id;
    }
}
