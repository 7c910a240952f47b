/*
 * Data holder with a single numeric id.
 */
package requests;

public class ConsumeRequest {
    public long id;
}
