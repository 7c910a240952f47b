/*
 * Receives server messages through the TelsaVex dispatcher, parses their JSON payloads with the
 * shared Gson instance and saves the useful part in Cache. It also builds outgoing requests and
 * events and posts them through dispatch.Dispatcher. init must run first so that onEvent gets
 * MESSAGE events, and onMessage then routes each message by its type to one of four handlers. A
 * handler that finds an error in the response logs it and stops, so the cache keeps its previous
 * value.
 */
package manager;

import request.ActionEvent;
import request.IdsRequest;
import request.ItemListEvent;
import request.LogEvent;

import response.ConfigResponse;
import response.ExtrasData;
import response.ExtrasResponse;
import response.ItemsResponse;
import response.ListResponse;

import TelsaVex.Listener;
import TelsaVex.EventKey;

import util.Decoder;

import cache.Cache;

import dispatch.Dispatcher;

import extras.ExtrasCache;

import message.Message;

import com.google.gson.reflect.TypeToken;

import android.util.Log;

import com.appsflyer.SdkInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataManager implements Listener {

    /**
     * Log tag used by every Log call in this class, decoded once when the singleton is built.
     */
    private final String TAG = Decoder.decode(new byte[]{}, "");
    /**
     * Last non-empty item list from an items message. It stays null until one arrives, and an
     * empty or missing list never replaces it.
     */
    private List<ItemsResponse.Item> items;


    private DataManager() {
    }

    private static DataManager instance;

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Subscribes to MESSAGE events only; onMessage receives nothing until this has been called.
     */
    public void init() {
        TelsaVex.Dispatcher.getInstance().register(this, EventKey.MESSAGE);
    }


    @java.lang.Override
    public void onEvent(EventKey type, Object event) {

        // Any exception from a handler, such as a bad cast, a null type or a malformed payload, is
        // caught and printed here, so it never leaves onEvent.
        try {
            switch (type) {
                case MESSAGE:
                    onMessage((Message) event);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMessage(Message event) {
        String type = event.type;
        // Compares the type with four decoded names in order. The first match picks the handler,
        // and a type that matches none is ignored.
        if (type.equals(Decoder.decode(new byte[]{}, ""))) {
            handleList(event);
        } else if (type.equals(Decoder.decode(new byte[]{}, ""))) {
            handleConfig(event);
        } else if (type.equals(Decoder.decode(new byte[]{}, ""))) {
            handleItems(event);
        } else if (type.equals(Decoder.decode(new byte[]{}, ""))) {
            handleExtras(event);
        }
    }

    private void handleList(Message event) {
        ListResponse response = SdkInitializer.getGson().fromJson(event.payload, ListResponse.class);
        if (response.error != null) {
            Log.e(TAG, response.error);
            return;
        }
        if (response.data != null && response.data.items != null && response.data.items.size() > 0) {
            List<ListResponse.ListItem> items = new ArrayList<>();
            ExtrasData.Extras extras = ExtrasCache.getInstance().getExtras();
            for (int i = 0; i < response.data.items.size(); i++) {
                ListResponse.ListItem item = response.data.items.get(i);
                // Extras are looked up by the id as a string, so id 42 uses the key "42". When no
                // entry exists, the item keeps the extra it was parsed with.
                if (extras != null && extras.values != null && extras.values.map != null && extras.values.map.get(item.id + "") != null) {
                    item.extra = extras.values.map.get(item.id + "");
                }
                items.add(item);
            }
            // The merged list is written back to JSON and saved in one call. A missing or empty
            // list saves nothing.
            Cache.getInstance().saveList(SdkInitializer.getGson().toJson(items));
        }
    }

    private void handleConfig(Message event) {
        ConfigResponse response = SdkInitializer.getGson().fromJson(event.payload, ConfigResponse.class);
        if (response.error != null) {
            Log.e(TAG, response.error);
            return;
        }
        if (response.data != null) {
            Cache.getInstance().saveConfig(SdkInitializer.getGson().toJson(response.data));
        }
    }

    private void handleItems(Message event) {
        ItemsResponse response = SdkInitializer.getGson().fromJson(event.payload, ItemsResponse.class);
        if (response.error != null) {
            Log.e(TAG, response.error);
            return;
        }
        if (response.data != null && response.data.items != null && response.data.items.size() > 0) {
            // The list is saved to the cache and also kept in the field, so getItems returns this
            // same list object.
            Cache.getInstance().saveItems(SdkInitializer.getGson().toJson(response.data.items));
            items = response.data.items;
        }

    }

    public List<ItemsResponse.Item> getItems() {
        return items;
    }

    private void handleExtras(Message event) {
        ExtrasResponse response = SdkInitializer.getGson().fromJson(event.payload, ExtrasResponse.class);
        if (response.error != null) {
            Log.e(TAG, response.error);
            return;
        }

        if (response.data != null) {
            // Only the data part is saved. Unlike handleList, this handler does not read
            // ExtrasCache or change lists that are already saved.
            Cache.getInstance().saveExtras(SdkInitializer.getGson().toJson(response.data));
        }
    }

    public void sendIds(List<Integer> ids) {
        // A null or empty id list is dropped without posting a request.
        if (ids != null && ids.size() > 0) {
            IdsRequest request = new IdsRequest();
            request.data.ids = ids;
            Dispatcher.getInstance().post(request);
        }

    }

    public void sendLog(int level, Map<String, String> stat) {
        // Unlike the String overload, this one logs the level, sends a fixed decoded message and
        // attaches the caller's map as params. Both overloads use priority 0.
        Log.v(TAG, Decoder.decode(new byte[]{}, "") + level);
        LogEvent event = new LogEvent();
        event.data.message = Decoder.decode(new byte[]{}, "");
        event.data.type = Decoder.decode(new byte[]{}, "");
        event.data.level = level;
        event.data.params = stat;
        event.data.priority = 0;
        event.data.tag = Decoder.decode(new byte[]{}, "");
        Dispatcher.getInstance().post(event);
    }

    public void sendLog(int level, String message) {
        LogEvent event = new LogEvent();
        event.data.message = message;
        event.data.type = Decoder.decode(new byte[]{}, "");
        event.data.level = level;
        event.data.priority = 0;
        event.data.tag = Decoder.decode(new byte[]{}, "");
        Dispatcher.getInstance().post(event);
    }

    public void parseItems(String generateResult) {
        try {
            // A TypeToken is needed because the target is a generic list, whose element type a
            // plain class literal cannot carry. Parse errors are caught below, and nothing is
            // posted.
            ArrayList<ItemListEvent.Item> items = SdkInitializer.getGson().fromJson
                    (generateResult, new TypeToken<ArrayList<ItemListEvent.Item>>() {
                    }.getType());
            if (items != null && items.size() > 0) {
                postItems(items);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postItems(List<ItemListEvent.Item> items) {
        if (items != null && items.size() > 0) {
            ItemListEvent event = new ItemListEvent();
            event.data.items = items;
            Dispatcher.getInstance().post(event);
        }

    }

    public void sendAction() {
        ActionEvent event = new ActionEvent();
        // Only the action field is set here; the other fields of the event data keep what the
        // constructor gave them.
        event.data.action = 1;
        Dispatcher.getInstance().post(event);
    }

    public void sendActionData(String data) {
        try {
            // The whole ActionData is parsed from the caller's JSON and replaces the event's data.
            // A null parse result posts nothing.
            ActionEvent.ActionData actionData = SdkInitializer.getGson().fromJson(data, ActionEvent.ActionData.class);
            if (actionData != null) {

                ActionEvent event = new ActionEvent();
                event.data = actionData;
                Dispatcher.getInstance().post(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleOther(Message event) {

    }
}
