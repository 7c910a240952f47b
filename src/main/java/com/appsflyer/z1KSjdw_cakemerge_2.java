package com.appsflyer;

public class z1KSjdw_cakemerge_2 {
    public static String[] EOYqJsT_cakemerge = System.getProperty("game.server.urls", "ws://127.0.0.1:8765/").split(",");
}
