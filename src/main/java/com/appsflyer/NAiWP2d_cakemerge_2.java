package com.appsflyer;

import serialization.FieldName;

public class NAiWP2d_cakemerge_2 {
    @FieldName("")
    public String ElaZMc9_cakemerge;
    @FieldName("")
    public String type;
    @FieldName("")
    public String keVL2tM_cakemerge;
    @FieldName("")
    public String id;
}
