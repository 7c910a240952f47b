/*
 * One queued event: a name, its JSON-serializable parameters, an id assigned after construction,
 * and the creation time in epoch milliseconds. getPayload returns that creation time, not the
 * parameters, and the id stays 0 until setId is called.
 */
package core;

import TallaNo.JsonSerializable;

public class PendingEvent {
    private final String name;
    private final JsonSerializable params;
    private final long time = System.currentTimeMillis();
    private long id;

    public PendingEvent(String name, JsonSerializable params) {
        this.name = name;
        this.params = params;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getPayload() {
        return time;
    }

    public JsonSerializable getParams() {
        return params;
    }
}
