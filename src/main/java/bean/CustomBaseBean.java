/*
 * Response holder with a numeric code stored as a double and a message.
 */
package bean;

public class CustomBaseBean {
    public double code;
    public String message;
}
