/*
 * Immutable EventBus event wrapping an InvoiceBean; getInstance is a shortcut for the constructor
 * and creates a new event on each call.
 */
package cn.com.jalvevex.utils.event;

import cn.com.jalvevex.bean.commodity.InvoiceBean;

/**
 * EventBus 消息：选中的发票信息，null 表示本次不开发票
 */
public class MessageInvoice {
    public final InvoiceBean message;

    public MessageInvoice(InvoiceBean message) {
        this.message = message;
    }

    public static MessageInvoice getInstance(InvoiceBean message) {
        return new MessageInvoice(message);
    }
}
