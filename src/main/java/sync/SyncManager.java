/*
 * Fetches room and version data from the network, turns the JSON replies into local room records
 * and hands them to DatabaseManager as JSON strings. The refresh, start and client-event triggers
 * all call requestList, whose reply flows through parseAndStoreItems and convertItem, while
 * requestSyncIds sends chosen room ids and feeds parseAndStoreList instead. The two
 * request-with-parameter methods send a RestfulRequest tagged with the caller's request id, and
 * reportResult stores a RoomResultEvent carrying that id and the server status. handleItem
 * converts one pushed item on its own, and one shared instance is reached through getInstance.
 */
package sync;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import bean.CustomBaseBean;
import bean.NewVersionListBean;
import bean.VersionsBean;
import callback.ResponseCallback;
import db.DatabaseManager;
import NorlaNor.EventKey;
import NorlaNor.Listener;
import network.NetworkManager;
import request.RestfulRequest;
import request.VersionListRequest;
import response.NetResponse;
import room.ResultModel.RoomResultEvent;
import room.RoomModel.RoomBean;
import room.VersionModel.RoomVersion;
import util.StringDecoder;

public class SyncManager implements Listener {

    private static SyncManager instance;
    private SyncManager(){}
    public final String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SyncManager getInstance(){
        if (instance == null){
            instance = new SyncManager();
        }
        return instance;
    }

    public void init() {

    }

    @Override
    public void onEvent(EventKey event, Object what) {

    }

    public void onData(String uri) {

    }


    /**
     * The uri argument is not read, so any refresh refetches the whole version list.
     */
    public void onRefresh(String uri){
        requestList();
    }

    public void onStart() {
        requestList();
    }

    public void onClientEvent() {
        requestList();
    }

    /**
     * Stores nothing when the code is nonzero, when data is null, or when the list is null or
     * empty. Otherwise each entry becomes a RoomBean with id, versionCode and versionName copied,
     * and the whole batch is saved in one call: three entries give saveRooms a JSON array of three
     * objects.
     */
    private void parseAndStoreList(final String result){
        NewVersionListBean bean = SdkInitializer.getGson().fromJson(result, NewVersionListBean.class);
        if(bean.code != 0){
            Log.e(TAG, bean.message);
            return;
        }
        if(bean.data == null) return;
        List<NewVersionListBean.DataBean> beans = bean.data.list;
        if(beans != null && beans.size()  > 0){
            List<RoomBean> appRooms = new ArrayList<>();
            for(int i = 0; i< beans.size(); i++){
                RoomBean roomBean = new RoomBean();
                roomBean.id = beans.get(i).id;
                roomBean.versionCode = beans.get(i).versionCode;
                roomBean.versionName = beans.get(i).versionName;
                appRooms.add(roomBean);
            }
            DatabaseManager.getInstance().saveRooms(SdkInitializer.getGson().toJson(appRooms));
        }
    }

    /**
     * The status comes from the reply's code cast to int, so a code of 0 yields status 0 and no
     * error message, and the caller's requestId and dataType are copied in unchanged.
     */
    private void reportResult(int requestId, String result, String dataType){
        CustomBaseBean networkBean = SdkInitializer.getGson().fromJson(result, CustomBaseBean.class);
        RoomResultEvent event = new RoomResultEvent();
        event.status = (int) networkBean.code;
        event.type = dataType;
        event.requestId = requestId;
        // only failed results carry the server message
        if(event.status != 0) {
            event.errorMessage = networkBean.message;
        }
        DatabaseManager.getInstance().saveResult(SdkInitializer.getGson().toJson(event));
    }

    /**
     * Fills the target in place: roomId and type are set only when a room is present, and type
     * only for room type 1 or 2, so other types leave the previous value. Status 3 and 4 each get
     * their own state, and any other status gets a third. url is copied only when the resource
     * exists and its url is non-empty.
     */
    private void convertItem(VersionsBean.DataBean item, RoomVersion appRoom){
        appRoom.id = item.id;
        if(item.room != null) {
            appRoom.roomId = item.room.id;
            if(item.room.type == 1){
                appRoom.type = StringDecoder.decode(new byte[]{}, "");
            }else if(item.room.type == 2){
                appRoom.type = StringDecoder.decode(new byte[]{}, "");
            }
        }
        appRoom.title = item.title;
        appRoom.summary = item.summary;
        if(item.status == 3){
            appRoom.state = StringDecoder.decode(new byte[]{}, "");
        }else if(item.status == 4){
            appRoom.state = StringDecoder.decode(new byte[]{}, "");
        }else {
            appRoom.state = StringDecoder.decode(new byte[]{}, "");
        }

        if(item.resource != null
                && !TextUtils.isEmpty(item.resource.url)) {
            appRoom.url = item.resource.url;
        }
    }

    /**
     * Unlike the list reply, data here is the item list itself. An empty list stores nothing, and
     * otherwise every item goes through convertItem and the batch reaches saveVersions in one
     * call.
     */
    private void parseAndStoreItems(final String result){
        VersionsBean bean = SdkInitializer.getGson().fromJson(result, VersionsBean.class);
        if(bean.code != 0){
            Log.e(TAG, bean.message);
            return;
        }
        if(bean.data == null) return;
        List<VersionsBean.DataBean> beans = bean.data;
        if(beans.size()  > 0){
            List<RoomVersion> appRooms = new LinkedList<>();
            for(int i = 0; i< beans.size(); i++){
                VersionsBean.DataBean item = beans.get(i);
                RoomVersion appRoom = new RoomVersion();
                convertItem(item, appRoom);
                appRooms.add(appRoom);
            }
            DatabaseManager.getInstance().saveVersions(SdkInitializer.getGson().toJson(appRooms));
        }
    }

    /**
     * Any exception from parsing, converting or saving is caught and printed, so a malformed item
     * is dropped and the caller sees no error.
     */
    public void handleItem(String values){
        try {
            VersionsBean.DataBean item = SdkInitializer.getGson().fromJson(values, VersionsBean.DataBean.class);
            RoomVersion appRoom = new RoomVersion();
            convertItem(item, appRoom);
            DatabaseManager.getInstance().saveVersion(SdkInitializer.getGson().toJson(appRoom));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ids are turned into strings in order, so [5, 12] is sent as keys "5" and "12"; a reply with
     * an empty body stores nothing.
     */
    public void requestSyncIds(List<Integer> roomIds){
        VersionListRequest request = new VersionListRequest();
        List<String> ids = new LinkedList<>();
        for (Integer id : roomIds) ids.add(String.valueOf(id));
        request.keys = ids;
        NetworkManager.getInstance().request(
                StringDecoder.decode(new byte[]{}, ""), request, new ResponseCallback(){
                    @Override
                    public void onEvent(NetResponse response) {
                        if(!TextUtils.isEmpty(response.body)){
                            parseAndStoreList(response.body);
                        }
                    }
        });
    }

    /**
     * requestId is final so the callback can tag the stored result with it; an empty reply body
     * writes no result event at all.
     */
    public void requestWithParams(final int requestId, Map<String, String> values){
        RestfulRequest restfulRequest = new RestfulRequest();
        restfulRequest.requestId = requestId;
        restfulRequest.params = values;
        restfulRequest.action = StringDecoder.decode(new byte[]{}, "");
        NetworkManager.getInstance().request(
                StringDecoder.decode(new byte[]{}, ""), restfulRequest, new ResponseCallback(){
                    @Override
                    public void onEvent(NetResponse response) {
                        if(!TextUtils.isEmpty(response.body)){
                            reportResult(requestId, response.body, StringDecoder.decode(new byte[]{}, ""));
                        }
                    }
        });
    }

    /**
     * Wraps the single value in a one-entry map under a fixed key, then follows the same path as
     * requestWithParams.
     */
    public void requestWithParam(final int requestId, String value){
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, ""), value);
        RestfulRequest restfulRequest = new RestfulRequest();
        restfulRequest.requestId = requestId;
        restfulRequest.params = params;
        restfulRequest.action = StringDecoder.decode(new byte[]{}, "");
        NetworkManager.getInstance().request(
                StringDecoder.decode(new byte[]{}, ""), restfulRequest, new ResponseCallback(){
                    @Override
                    public void onEvent(NetResponse response) {
                        if(!TextUtils.isEmpty(response.body)){
                            reportResult(requestId, response.body, StringDecoder.decode(new byte[]{}, ""));
                        }
                    }
                });
    }

    /**
     * Sends a VersionListRequest with no keys set, unlike requestSyncIds, and passes a non-empty
     * body to parseAndStoreItems.
     */
    public void requestList(){
        VersionListRequest restfulRequest = new VersionListRequest();
        NetworkManager.getInstance().request(StringDecoder.decode(new byte[]{}, ""), restfulRequest, new ResponseCallback(){
            @Override
            public void onEvent(NetResponse response) {
                if(!TextUtils.isEmpty(response.body)){
                    parseAndStoreItems(response.body);
                }
            }
        });
    }
}
