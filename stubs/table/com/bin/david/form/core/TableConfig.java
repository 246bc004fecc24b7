package com.bin.david.form.core;

import com.bin.david.form.data.style.FontStyle;

/**
 * Stand-in for the table view's config: whether the title shows and the header and cell styles.
 * Sequence numbers are never drawn, so their setters do nothing.
 */
public class TableConfig {
    boolean showTableTitle = true;
    FontStyle contentStyle;
    FontStyle columnTitleStyle;

    public void setShowTableTitle(boolean show) {
        showTableTitle = show;
    }

    public void setShowXSequence(boolean show) {
    }

    public void setShowYSequence(boolean show) {
    }

    public void setContentStyle(FontStyle style) {
        contentStyle = style;
    }

    public void setColumnTitleStyle(FontStyle style) {
        columnTitleStyle = style;
    }
}
