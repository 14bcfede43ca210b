/*
 * EventBus event carrying a shipping address; getInstance builds a new event on each call.
 */
package cn.com.jalvevex.utils.event;

import cn.com.jalvevex.bean.me.ShippingAddressBean;

/**
 * EventBus 消息：选中的收货地址
 */
public class MessageAddress {
    /**
     * Final, so a posted event cannot be pointed at another address.
     */
    public final ShippingAddressBean message;

    public MessageAddress(ShippingAddressBean message) {
        this.message = message;
    }

    public static MessageAddress getInstance(ShippingAddressBean message) {
        return new MessageAddress(message);
    }
}
