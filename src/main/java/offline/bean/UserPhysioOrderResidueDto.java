/*
 * Residue counts for one physiotherapy package: the total amount, the unused amount, and the names
 * of the items it covers.
 */
package offline.bean;

import java.util.List;

/**
 * 理疗订单剩余次数
 */
public class UserPhysioOrderResidueDto {
    private int amount;
    /**
     * Item names of the package; may be null when unset.
     */
    private List<OfflineRhysioItemMiniInfo> items;
    /**
     * No used count is stored; a used figure like OrderResidueSmartTableBean's is the difference,
     * e.g. 10 - 4 = 6.
     */
    private int unusedAmount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<OfflineRhysioItemMiniInfo> getItems() {
        return items;
    }

    public void setItems(List<OfflineRhysioItemMiniInfo> items) {
        this.items = items;
    }

    public int getUnusedAmount() {
        return unusedAmount;
    }

    public void setUnusedAmount(int unusedAmount) {
        this.unusedAmount = unusedAmount;
    }
}
