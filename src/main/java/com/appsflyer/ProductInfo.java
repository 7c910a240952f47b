/*
 * Product record whose fields are each mapped to a wire name by the FieldName annotation.
 */
package com.appsflyer;

import serialization.FieldName;

public class ProductInfo {
    @FieldName("")
    public String ElaZMc9_cakemerge;
    @FieldName("")
    public String type;
    @FieldName("")
    public String keVL2tM_cakemerge;
    @FieldName("")
    public String id;
}
