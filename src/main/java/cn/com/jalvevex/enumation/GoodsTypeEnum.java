/*
 * Maps goods types to integer ids and display names, and offers static checks on a raw type id.
 * Each prize id is its base id plus 65536: 0 becomes 65536, 8 becomes 65544 and 9 becomes 65545.
 */
package cn.com.jalvevex.enumation;

/**
 * 商品的类型，包括实物商品，会员，充值，实物奖品，会员奖品，e德币
 */
public enum GoodsTypeEnum {
	COMMODITY(0, "实物商品"),
    MEMBER_SHIP(8, "会员"),
    ACCOUNT_RECHARGE(9, "充值"),
    COMMODITY_GIFT(65536, "实物奖品"),
    MEMBER_SHIP_GIFT(65544, "会员奖品"),
    ACCOUNT_RECHARGE_GIFT(65545, "e德币");

    private Integer id;
    private String name;

    GoodsTypeEnum(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 判断是否是实物商品
     */
    public static boolean isCommodity(int type) {
        // Plain and prize physical goods both count, so types 0 and 65536 return true; the checks
        // read the current id, which setId can change for the whole app.
        return type == COMMODITY.id || type == COMMODITY_GIFT.id;
    }

    /**
     * 判断是否是会员奖品
     */
    public static boolean isMemberPrize(int type) {
        return MEMBER_SHIP_GIFT.getId() == type;
    }

    /**
     * 判断是否是e德币奖品
     */
    public static boolean isEDCoinPrize(int type) {
        return ACCOUNT_RECHARGE_GIFT.getId() == type;
    }
}
