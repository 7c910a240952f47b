/*
 * Callback that receives a client's events as a JSON object, along with the client that sent them.
 */
package net_cakemerge;

import org.json.JSONObject;

public interface ClientListener {
    void onEvent(NetClient sender, JSONObject param);
}
