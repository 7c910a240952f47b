package net_cakemerge;

import model_cakemerge.EventData;

/** Told the answer to a posted event. */
public interface ResponseObserver {
    void onResponse(EventData data);
}
