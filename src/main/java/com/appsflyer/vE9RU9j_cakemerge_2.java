package com.appsflyer;

import serialization.FieldName;

public class vE9RU9j_cakemerge_2 {
    @FieldName("")
    public String id;
    @FieldName("")
    public String orderId;
}
