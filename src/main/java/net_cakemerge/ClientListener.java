package net_cakemerge;

import org.json.JSONObject;

/** Told the client's events: {"event": "connected" | "closed" | "failed"}. */
public interface ClientListener {
    void onEvent(NetClient sender, JSONObject param);
}
