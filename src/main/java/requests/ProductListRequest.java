package requests;

import java.util.List;

/** Asks the server for the products of these types. */
public class ProductListRequest {
    public List<String> types;
}
