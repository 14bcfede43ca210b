/*
 * One row of the SmartTable "剩余次数" table. The @SmartColumn ids 1 to 4 fix the column order and
 * give the header text, and the fields are plain values with getters and setters.
 */
package offline.bean;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

/**
 * 理疗剩余次数表格的一行：项目名、总次数、已用次数、剩余次数
 */
@SmartTable(name = "剩余次数")
public class OrderResidueSmartTableBean {
    @SmartColumn(id = 1, name = "项目")
    private String name;
    @SmartColumn(id = 2, name = "总次数")
    private int amount;
    @SmartColumn(id = 3, name = "已用")
    private int usedAmount;
    /**
     * Stored, not computed: whoever fills the row must keep it equal to amount minus usedAmount,
     * e.g. 10 total and 3 used give 7.
     */
    @SmartColumn(id = 4, name = "剩余")
    private int unusedAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(int usedAmount) {
        this.usedAmount = usedAmount;
    }

    public int getUnusedAmount() {
        return unusedAmount;
    }

    public void setUnusedAmount(int unusedAmount) {
        this.unusedAmount = unusedAmount;
    }
}
