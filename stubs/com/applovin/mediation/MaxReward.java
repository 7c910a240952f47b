// Stand-in for AppLovin MAX: the reward a rewarded ad grants.
package com.applovin.mediation;

public class MaxReward {
}
