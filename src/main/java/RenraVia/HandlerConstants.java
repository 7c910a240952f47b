/*
 * Defines string constants that name request handlers for connection, goods and exchange, in-app
 * purchase and subscription actions, along with message prefixes and notification type names.
 */
package RenraVia;

public class HandlerConstants {

    // 网络连接相关handler
    public static final String CONN_TEST_HANDLER = "conn.handler.test";
    /**
     * Handler names follow a group.handler.action pattern, where the group is conn or user.
     */
    public static final String CONN_LOGIN_HANDLER = "conn.handler.login";

    // 用户相关handler
    public static final String USER_GOODS_LIST_HANDLER = "user.handler.goodsList";
    public static final String USER_EXCHANGE_ORDER_HANDLER = "user.handler.exchangeOrder";
    public static final String USER_EXCHANGE_LIST_HANDLER = "user.handler.exchangeList";

    // IAP相关handler
    public static final String USER_IAP_ORDER_HANDLER = "user.handler.iapOrder";
    public static final String USER_IAP_CALLBACK_HANDLER = "user.handler.iapCallback";
    /**
     * The three IAP names share the user.handler prefix and differ only in their last segment.
     */
    public static final String USER_IAP_NOTIFY_ACK_HANDLER = "user.handler.iapNotifyAck";

    // 订阅相关handler
    public static final String USER_SUBSCRIBE_ORDER_HANDLER = "user.handler.subscribeOrder";
    public static final String USER_SUBSCRIBE_CALLBACK_HANDLER = "user.handler.subscribeCallback";

    // 消息前缀
    public static final String NOTIFY_PREFIX = "NOTIFY_";
    /**
     * Each NOTIFY_UPDATE_* value below begins with NOTIFY_PREFIX, so a check on that prefix
     * matches all four of them.
     */
    public static final String RESPONSE_PREFIX = "RESPONSE_";

    // 通知类型
    public static final String NOTIFY_UPDATE_USER_INFO = "NOTIFY_UPDATE_USER_INFO";
    public static final String NOTIFY_UPDATE_USER_EXCHANGE = "NOTIFY_UPDATE_USER_EXCHANGE";
    public static final String NOTIFY_UPDATE_USER_IAP = "NOTIFY_UPDATE_USER_IAP";
    /**
     * Each notification name pairs with a domain: user info, exchange, IAP or subscription.
     */
    public static final String NOTIFY_UPDATE_USER_SUBSCRIBE = "NOTIFY_UPDATE_USER_SUBSCRIBE";

}
