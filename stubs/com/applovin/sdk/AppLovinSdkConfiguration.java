// Stand-in for the AppLovin SDK's configuration after start-up.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
