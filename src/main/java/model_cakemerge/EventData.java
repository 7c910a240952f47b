package model_cakemerge;

/** What the third transport received: the key it was asked under and the content. */
public class EventData {
    public String key;
    public String content;
}
