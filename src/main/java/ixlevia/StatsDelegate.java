/*
 * Contract StatsAgent drives: submit receives every dispatched item with its channel and immediate
 * flag, alongside flush, login, enable and lifecycle hooks.
 */
package ixlevia;

public interface StatsDelegate {
    void submit(String channel, TallaNo.JsonSerializable event, boolean immediate);

    void flush();

    void sendNow();

    void onForeground();

    void onLoginSaved();

    void setEnabled(boolean enabled);

    void onResume();

    void onPause();
}
