/*
 * Plain holder for a key and its content string.
 */
package model_cakemerge;

public class EventData {
    public String key;
    public String content;
}
