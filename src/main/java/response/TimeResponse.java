/*
 * Response whose payload holds a single integer time value.
 */
package response;

public class TimeResponse extends api.BaseResponse<TimeResponse.Data> {
    public static class Data {
        public int time;
    }
}
