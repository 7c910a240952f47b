/*
 * Receives each non-empty install referrer after it has been recorded and stored.
 */
package zenleVan;

public interface ReferrerCallback {
    void onReferrerReceived(String referrer);
}
