/*
 * Plain holder for an event name and its parameter map.
 */
package model_cakemerge;

import java.util.Map;

public class TrackEvent {
    public String name;
    public Map<String, Object> params;
}
