package model_cakemerge;

import java.util.Map;

/** An event posted over the third transport. */
public class TrackEvent {
    public String name;
    public Map<String, Object> params;
}
