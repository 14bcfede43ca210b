/* Stand-in for the SmartTable library (not served): which extra parts the table shows (title row, column letters, row numbers); all shown by default. A change re-lays the table. */
package com.bin.david.form.core;

public class TableConfig {

    private final Runnable onChange;
    private boolean showTableTitle = true;
    private boolean showXSequence = true;
    private boolean showYSequence = true;

    TableConfig(Runnable onChange) {
        this.onChange = onChange;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        onChange.run();
        return this;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        onChange.run();
        return this;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        onChange.run();
        return this;
    }

    boolean isShowTableTitle() {
        return showTableTitle;
    }

    boolean isShowXSequence() {
        return showXSequence;
    }

    boolean isShowYSequence() {
        return showYSequence;
    }
}
