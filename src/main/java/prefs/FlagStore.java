package prefs;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagStore {

    private static final Map<String, Boolean> FLAGS = new ConcurrentHashMap<>();

    private final Gson gson = new Gson();

    public static void setFlag(String name, boolean value) {
        FLAGS.put(name, value);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
