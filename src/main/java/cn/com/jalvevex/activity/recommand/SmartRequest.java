/*
 * Empty marker interface that CommodityReq and GoodsReq implement, giving them a common type.
 */
package cn.com.jalvevex.activity.recommand;

public interface SmartRequest {

}
