/*
 * Single-method callback that receives an EventData value.
 */
package net_cakemerge;

import model_cakemerge.EventData;

public interface ResponseObserver {
    void onResponse(EventData data);
}
