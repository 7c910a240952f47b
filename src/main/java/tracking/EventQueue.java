/*
 * Collects named events with their parameters in memory and sends them in batches over HTTP from a
 * background thread. submit, the lifecycle callbacks and a 60-second repeating task on the shared
 * application handler all post message 1 to the background handler, which runs sendPending. Before
 * anything is sent, initialize fetches a starting server id and stores it in maxServerId.
 * sendBatch numbers each unnumbered event above that id and posts the batch. A failed batch goes
 * back to the front of the queue, and handleResponse re-queues single events the server marks with
 * -1.
 */
package tracking;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import Brarator.AppContext;

import com.appsflyer.SdkLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventQueue implements ixlevia.StatsDelegate
{

  private static String TAG ;
  private final Context mContext;
  private HandlerThread handlerThread;
  private Handler handler;
  /**
   * Oldest events come first, because new events are appended and failed events are re-added at
   * index 0.
   */
  private final List<PendingEvent> pendingRequests = new LinkedList<PendingEvent>();
  private boolean enabled = true;
  private final Map<String, List<PendingEvent>> requestsByKey = new HashMap<String, List<PendingEvent>>();
  /**
   * Counts submits since the last size-triggered or immediate flush, not the queue length, so
   * events re-queued after a failure do not count toward the next ten.
   */
  private int pendingCount = 0;
  private final Object lock = new Object();
  private boolean initialized = false;

  /**
   * Flushes and then re-posts itself, so once scheduled it repeats every 60 seconds until
   * cancelPeriodic removes it.
   */
  private final Runnable periodicTask = new Runnable() {
    @Override
    public void run() {
      flush();
      schedulePeriodic();
    }
  };

  private boolean debug = false;



  /**
   * Highest trace id known, whether it came from the server or was assigned locally; it only
   * changes through updateMaxServerId, which lets it grow and never shrink.
   */
  private long maxServerId = 0;

  /**
   * The handler thread starts before the timer is scheduled, so a flush from periodicTask always
   * finds a handler. initialize runs its HTTP request here on the calling thread, and only when an
   * app id of zero or more and a non-empty user id already exist.
   */
  public EventQueue()
  {
    mContext = AppContext.getContext();
    debug = DeviceInfo.isDebug(mContext);


    initHandler();
    schedulePeriodic();

    long appId = AppConfig.getAppId();
    String userId = AppConfig.getUserId();
    if (appId >= 0 && !TextUtils.isEmpty(userId)) {
      initialize();
    }
  }


  @Override
  public synchronized void submit(String eventName, TallaNo.JsonSerializable params, boolean immediate) {
    pendingCount++;
    synchronized (pendingRequests) {
      pendingRequests.add(new PendingEvent(eventName, params));
    }

      SdkLog.v(TAG, strings.StringDecoder.decode(new byte[]{}, "") + eventName);

    // Flush once ten events are queued or when an immediate send is requested.
    if (pendingCount >= 10 || immediate) {
      pendingCount = 0;
      flush();
    }
  }

  /**
   * Removing any queued message with the same code first collapses a burst of flush calls into one
   * pending sendPending run.
   */
  public void sendMessage(int what) {
    handler.removeMessages(what);
    handler.sendEmptyMessage(what);
  }

  public void flush() {
    sendMessage(1);
  }

  /**
   * Removing before posting keeps at most one queued copy of periodicTask and restarts its
   * 60-second delay. Exceptions from the shared handler are swallowed.
   */
  private void schedulePeriodic() {
    try {
      AppContext.getHandler().removeCallbacks(periodicTask);
    } catch (Exception ignored) {
    }
    try {
      AppContext.getHandler().postDelayed(periodicTask, 60000);
    } catch (Exception ignored) {
    }
  }

  private void cancelPeriodic() {
    try {
      AppContext.getHandler().removeCallbacks(periodicTask);
    } catch (Exception ignored) {
    }
  }

  /**
   * Message 1 is the only code handled, so sendPending always runs on this single thread, one run
   * at a time.
   */
  private void initHandler() {
    handlerThread = new HandlerThread(strings.StringDecoder.decode(new byte[]{}, ""));
    handlerThread.start();
    //noinspection ConstantConditions
    handler = new Handler(handlerThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
          sendPending();
        }
      }
    };
  }

  private void sendPending() {
    Context context = mContext;
    // Without a network, a user id or an app id above zero, nothing is sent and the queue stays
    // intact for a later flush.
    if (!NetworkUtils.isNetworkAvailable(context) || TextUtils.isEmpty(AppConfig.getUserId()) ||
            AppConfig.getAppId() <= 0) {

        SdkLog.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));

      return;
    }
    // A successful initialize posts its own flush, so returning here does not strand the queued
    // events.
    if (!initialized) {
      initialize();
      return;
    }
    synchronized (lock) {
      if (!enabled) {
          Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
        return;
      }
      String traceID = "" + id;
      List<PendingEvent> postRequests;
      // Moves every queued event into postRequests under the queue lock, so events submitted
      // during the HTTP call land in the emptied queue.
      synchronized(pendingRequests) {
        if (pendingRequests.size() == 0) {
          return;
        }
        postRequests = new LinkedList<PendingEvent>();
        traceID = "" + id;

        Iterator<PendingEvent> iterator = pendingRequests.iterator();
        while (iterator.hasNext()) {
            PendingEvent request = iterator.next();
            postRequests.add(request);
            iterator.remove();
        }
      }
      if (!postRequests.isEmpty()) {
                // sendBatch changes trace ids and send counts. On failure each event's trace id
                // and send count are reset to zero, and the batch is put back in its original
                // order ahead of any events queued meanwhile.
                List<PendingEvent> copy = new LinkedList<PendingEvent>(postRequests);
                if (!sendBatch(postRequests)) {
                    for (final PendingEvent requestItem : copy) {
                        requestItem.setTraceId(0);
                        requestItem.setSendCount(0);
                    }
                    synchronized (pendingRequests) {
                        pendingRequests.addAll(0, copy);
                    }
                    postRequests.clear();
                }
            }
        }
    }

  /**
   * Batch id, seeded with the current time in milliseconds.
   */
  private  long  id =  System.currentTimeMillis();

  /**
   * Returns true only when the response parses and its status field is 0. A null response, a
   * non-zero status or any JSON error returns false. Every event's send count is raised by one
   * before posting.
   */
  private boolean sendBatch(List<PendingEvent> postRequests)
  {
    long appId = AppConfig.getAppId();
    String deviceKey = DeviceInfo.getDeviceKey(AppContext.getContext());
    int deviceType = DeviceInfo.getDeviceType(AppContext.getContext());
    int requestKey = ConfigStore.getRequestKey();
    JSONArray jsonItems = new JSONArray();
    JSONObject jsonData = new JSONObject();
    try {
      long lastTracId = getMaxServerId();
      long idTmp = lastTracId;
      for (PendingEvent requestItem : postRequests) {
        requestItem.setSendCount(requestItem.getSendCount() + 1);
        // A trace id of 0 means the event is not yet numbered. Example: with maxServerId at 100,
        // three new events get 101, 102 and 103, and maxServerId ends at 103.
        if (requestItem.getTraceId() == 0) {
          lastTracId += 1;
          updateMaxServerId(lastTracId);
          requestItem.setTraceId(lastTracId);
        }
        // idTmp ends as the trace id of the last event in the batch.
        idTmp = requestItem.getTraceId();

        JSONObject jsonItem = new JSONObject();
        jsonItem.put(strings.StringDecoder.decode(new byte[]{}, ""), requestItem.getTraceId());
        jsonItem.put(strings.StringDecoder.decode(new byte[]{}, ""), requestItem.getName());
        jsonItem.put(strings.StringDecoder.decode(new byte[]{}, ""), requestItem.getTime());
        jsonItem.put(strings.StringDecoder.decode(new byte[]{}, ""), requestItem.getParams().toJSONObject());
        jsonItems.put(jsonItem);
      }
      jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), appId);
      jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), AppConfig.getUserId());
      jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), idTmp);
      jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), requestKey);
      jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), deviceKey);
      jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), deviceType);
      jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), jsonItems.toString());

      // The batch id only grows and never falls behind the current time.
      id += 1;
      long currentId = System.currentTimeMillis();
      // Example: id 1000 with a clock of 999 gives 1001, but id 1000 with a clock of 5000 gives
      // 5000.
      if(id < currentId) {
          id = currentId;
      }
      jsonData.put(strings.StringDecoder.decode(new byte[]{}, ""), id);

      Log.d(TAG, strings.StringDecoder.decode(new byte[]{}, "") + idTmp + strings.StringDecoder.decode(new byte[]{}, "")+ id);


      String data = jsonData.toString();
      if (SdkLog.getDebug()) {
        SdkLog.v(TAG, strings.StringDecoder.decode(new byte[]{}, "") + data);
      }

      // The target is the string returned by getStoredToken. A null response falls through to
      // return false.
      String response = http.HttpHelper.post(getStoredToken(), data);
      if (SdkLog.getDebug()) {
        SdkLog.v(TAG, strings.StringDecoder.decode(new byte[]{}, "") + response);
      }

      if (response != null) {
        try {
          JSONObject json = new JSONObject(response);
          // Status 0 marks success; any other value falls through to return false.
          if (json.getLong(strings.StringDecoder.decode(new byte[]{}, "")) == 0) {
            JSONObject tResult = json.getJSONObject(strings.StringDecoder.decode(new byte[]{}, ""));
            handleResponse(tResult, postRequests);
            return true;
          }
        } catch (Exception e) {
          e.printStackTrace();
          return false;
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * For each message with status -1, sent events with the same trace id are re-queued only if this
   * was their first attempt, with id and count reset. On later attempts they are not re-queued.
   * Any exception, including a missing field, skips both the id update and the re-queue.
   */
  private void handleResponse(JSONObject data, List<PendingEvent> postRequests) {

    try {
      JSONArray messages = null;
      long maxTracId = data.getLong(strings.StringDecoder.decode(new byte[]{}, ""));
      String traceID = data.getString(strings.StringDecoder.decode(new byte[]{}, ""));
      messages = data.getJSONArray(strings.StringDecoder.decode(new byte[]{}, ""));
      List<PendingEvent> checkRequests = new LinkedList<PendingEvent>();
      if (messages == null || messages.length() <= 0 || postRequests == null || postRequests.size() <= 0) {

      } else {
          for (int i = 0; i < messages.length(); i++) {
              JSONObject message = messages.getJSONObject(i);
              long id = message.getLong(strings.StringDecoder.decode(new byte[]{}, ""));
              int statusCode = message.getInt(strings.StringDecoder.decode(new byte[]{}, ""));
              if (statusCode == -1) {
                  Log.d(TAG, strings.StringDecoder.decode(new byte[]{}, "") + id);
                  // 数据提交状态异常。 本次数据未提交成功，需要保留此数据等待下次提交。
                  for (PendingEvent request : postRequests) {
                      if (request.getTraceId() == id) {
                          Log.d(TAG, strings.StringDecoder.decode(new byte[]{}, "") + id + strings.StringDecoder.decode(new byte[]{}, "") + request.getSendCount());
                          if (request.getSendCount() == 1) {
                              request.setTraceId(0);
                              request.setSendCount(0);
                              checkRequests.add(request);
                          }
                      }
                  }
              }
          }
      }
      // Lets numbering in later batches continue above the server's value; a lower value is
      // ignored.
      updateMaxServerId(maxTracId);
      if (!checkRequests.isEmpty()) {
          synchronized(pendingRequests) {
              pendingRequests.addAll(0, checkRequests);
          }
      }
    }catch (Exception e){
        e.printStackTrace();
    }

  }

  /**
   * Drops each request whose trace id is non-zero and not above currTime. Example with currTime
   * 50: ids 0 and 60 stay, while 50 and 40 are removed.
   */
  private void removeExpired(List<PendingEvent> requests, int currTime)
  {
    Iterator<PendingEvent> iterator = requests.iterator();
    while (iterator.hasNext()) {
      PendingEvent request = iterator.next();
      long time = request.getTraceId();
      if (time == 0 || currTime < time) {
        continue;
      }
      Log.d(TAG, strings.StringDecoder.decode(new byte[]{}, "") + request.getTraceId());
      iterator.remove();
    }
  }


  /**
   * Applies removeExpired to each list and removes entries left empty; a null map is a no-op.
   */
  private void removeExpiredFromMap(Map<Long, List<PendingEvent>> requests, int currTime)
  {
    if (requests == null) {
      return;
    }
    Iterator<Map.Entry<Long, List<PendingEvent>>> iterator = requests.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Long, List<PendingEvent>> entry = iterator.next();
      List<PendingEvent> value = entry.getValue();
      removeExpired(value, currTime);
      if (value.isEmpty()) {
        iterator.remove();
      }
    }
  }

  /**
   * Resets retryCount and flushes, so events held back while no user id was set can go out.
   */
  @Override
  public void onLoginSaved() {
    retryCount = 0;
    flush();
  }

  @Override
  public void sendNow() {
    flush();
  }

  /**
   * While disabled, sendPending leaves events queued without sending them; re-enabling flushes at
   * once.
   */
  @Override
  public void setEnabled(boolean value) {
    enabled = value;
    if (enabled) {
      flush();
    }
  }

  /**
   * Restarts the 60-second timer from zero.
   */
  @Override
  public void onForeground() {
    schedulePeriodic();
  }

  @Override
  public void onResume() {
  }

  /**
   * Flushes so queued events are sent when the app is paused.
   */
  @Override
  public void onPause() {
    flush();
  }
  private String getStoredKey() {
    return ConfigStore.getByKey(AppContext.getContext(), strings.StringDecoder.decode(new byte[]{}, ""), "") + strings.StringDecoder.decode(new byte[]{}, "");
  }

  private String getStoredToken() {
    return ConfigStore.getByKey(AppContext.getContext(), strings.StringDecoder.decode(new byte[]{}, ""), "") + strings.StringDecoder.decode(new byte[]{}, "");
  }
  /**
   * Builds a GET request from the stored key, app id and user id. Only a status of 0 sets
   * initialized, so any failure leaves it false and the next sendPending tries again.
   */
  private void initialize(){
    if(initialized){
      return;
    }
    try{
      String requestData = getStoredKey() + strings.StringDecoder.decode(new byte[]{}, "") + AppConfig.getAppId() + strings.StringDecoder.decode(new byte[]{}, "") + AppConfig.getUserId();
      String response = http.HttpHelper.get(requestData);
      if(response != null){
        JSONObject jsonObj = new JSONObject(response);
        if(jsonObj.getLong(strings.StringDecoder.decode(new byte[]{}, "")) == 0 ){
          JSONObject  obj = jsonObj.getJSONObject(strings.StringDecoder.decode(new byte[]{}, ""));
          long  mTracId = obj.getLong(strings.StringDecoder.decode(new byte[]{}, ""));
          updateMaxServerId(mTracId);
          initialized = true;
          flush();
          Log.v(TAG, strings.StringDecoder.decode(new byte[]{}, "") + mTracId);
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  int retryCount = 0;
  /**
   * Example with maxServerId at 100: 120 sets it to 120, while 90 or 100 leaves it at 100 and only
   * logs.
   */
  private void updateMaxServerId(long mTracId){
    if (maxServerId < mTracId) {
      maxServerId = mTracId;
    }else{
      Log.d(TAG, strings.StringDecoder.decode(new byte[]{}, ""));
    }
  }
  private long getMaxServerId(){
    return maxServerId;
  }

  static{
    TAG = strings.StringDecoder.decode(new byte[]{}, "");
  }
  long lastFlushTime = 0;
}
