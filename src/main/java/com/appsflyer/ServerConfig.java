/*
 * Reads comma-separated server URLs from the system property game.server.urls once, when the class
 * loads, and falls back to one local WebSocket address.
 */
package com.appsflyer;

public class ServerConfig {
    /**
     * Parts are not trimmed, so "a, b" gives "a" and " b".
     */
    public static String[] urls = System.getProperty("game.server.urls", "ws://127.0.0.1:8765/").split(",");
}
