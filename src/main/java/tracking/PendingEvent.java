/*
 * An event waiting to be sent. Its name and params are fixed at construction, and its time is
 * taken when the object is created. Trace id and send count start at 0 and change only through
 * their setters.
 */
package tracking;

public class PendingEvent {
    private final String name;
    private final TallaNo.JsonSerializable params;
    /**
     * Milliseconds since the epoch at construction rather than at send time, so repeated sends
     * keep the same time.
     */
    private final long time = System.currentTimeMillis();
    private long traceId;
    private int sendCount;

    public PendingEvent(String name, TallaNo.JsonSerializable params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public TallaNo.JsonSerializable getParams() {
        return params;
    }

    public long getTime() {
        return time;
    }

    public long getTraceId() {
        return traceId;
    }

    public void setTraceId(long traceId) {
        this.traceId = traceId;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }
}
