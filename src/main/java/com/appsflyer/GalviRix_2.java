package com.appsflyer;

import serialization.FieldName;

public class GalviRix_2 {
    @FieldName("")
    public long expireTime;
    @FieldName("")
    public String id;
}
