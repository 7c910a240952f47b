/*
 * Data holder with a list of product type strings.
 */
package requests;

import java.util.List;

public class ProductListRequest {
    public List<String> types;
}
