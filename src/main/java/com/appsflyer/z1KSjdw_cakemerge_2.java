package com.appsflyer;

/**
 * The game server's WebSocket base URLs, raced at each connect. Set by the system property "game.server.urls"
 * (comma-separated); by default the game-server stand-in on this machine.
 */
public class z1KSjdw_cakemerge_2 {
    public static String[] EOYqJsT_cakemerge = System.getProperty("game.server.urls", "ws://127.0.0.1:8765/").split(",");
}
