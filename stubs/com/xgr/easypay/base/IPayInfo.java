/* Stand-in for the EasyPay library (not served): the order data a payment way needs. */
package com.xgr.easypay.base;

public interface IPayInfo {
}
