package bean;

/** A server answer's result: code 0 for success, else the message says why. */
public class CustomBaseBean {
    public double code;
    public String message;
}
