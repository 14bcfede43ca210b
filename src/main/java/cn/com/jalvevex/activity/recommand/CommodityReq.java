/*
 * Request type with no fields, typed as a SmartRequest.
 */
package cn.com.jalvevex.activity.recommand;

public class CommodityReq implements SmartRequest {
}
