/*
 * Transaction record with an id and an order id, each mapped to a wire name by FieldName.
 */
package com.appsflyer;

import serialization.FieldName;

public class TransactionInfo {
    @FieldName("")
    public String id;
    @FieldName("")
    public String orderId;
}
