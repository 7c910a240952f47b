/*
 * Subscription record with an expiry time and an id, each mapped to a wire name by FieldName.
 */
package com.appsflyer;

import serialization.FieldName;

public class SubscriptionInfo {
    @FieldName("")
    public long expireTime;
    @FieldName("")
    public String id;
}
