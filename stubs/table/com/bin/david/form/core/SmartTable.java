/*
 * Turns a list of annotated items into string rows by reflection in setData, then onMeasure sizes
 * each column to its widest cell and onDraw paints the rows using the widths onMeasure stored, so
 * drawing depends on a prior measure pass.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.data.style.FontStyle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the table view: setData reads the item class's @SmartColumn fields, in id order,
 * and draws the title (the class's @SmartTable name, when the config shows it), a header row of
 * column names and one row per item, in a grid. It does not zoom or scroll.
 */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String[]> rows = new ArrayList<>();
    private String title;
    private float[] widths = new float[0];
    private final float pad;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        pad = 8 * context.getResources().getDisplayMetrics().density;
    }

    public TableConfig getConfig() {
        return config;
    }

    /**
     * The argument is ignored in this stub, unlike the library's SmartTable, where setZoom(true)
     * lets the user zoom the table.
     */
    public void setZoom(boolean zoom) {
    }

    public void setData(List<T> data) {
        rows.clear();
        title = null;
        if (data != null && !data.isEmpty()) {
            Class<?> type = data.get(0).getClass();
            com.bin.david.form.annotation.SmartTable table = type.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
            title = table == null ? null : table.name();
            List<Field> fields = new ArrayList<>();
            for (Field f : type.getDeclaredFields()) {
                if (f.getAnnotation(SmartColumn.class) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            Collections.sort(fields, new Comparator<Field>() {
                @Override
                public int compare(Field a, Field b) {
                    return a.getAnnotation(SmartColumn.class).id() - b.getAnnotation(SmartColumn.class).id();
                }
            });
            String[] header = new String[fields.size()];
            for (int i = 0; i < header.length; i++) {
                header[i] = fields.get(i).getAnnotation(SmartColumn.class).name();
            }
            rows.add(header);
            for (T item : data) {
                String[] row = new String[fields.size()];
                for (int i = 0; i < row.length; i++) {
                    try {
                        Object value = fields.get(i).get(item);
                        row[i] = value == null ? "" : String.valueOf(value);
                    } catch (IllegalAccessException e) {
                        row[i] = "";
                    }
                }
                rows.add(row);
            }
        }
        requestLayout();
        invalidate();
    }

    private void style(int row) {
        FontStyle style = row == 0 ? config.columnTitleStyle : config.contentStyle;
        (style == null ? new FontStyle() : style).fillPaint(paint);
    }

    private float rowHeight(int row) {
        style(row);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent + 2 * pad;
    }

    private boolean showTitle() {
        return config.showTableTitle && title != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int columns = rows.isEmpty() ? 0 : rows.get(0).length;
        widths = new float[columns];
        float height = showTitle() ? rowHeight(0) : 0;
        for (int r = 0; r < rows.size(); r++) {
            height += rowHeight(r);
            for (int c = 0; c < columns; c++) {
                widths[c] = Math.max(widths[c], paint.measureText(rows.get(r)[c]) + 2 * pad);
            }
        }
        float width = 0;
        for (float w : widths) {
            width += w;
        }
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + 1, widthMeasureSpec),
                resolveSize((int) Math.ceil(height) + 1, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = 0;
        if (showTitle()) {
            float h = rowHeight(0);
            canvas.drawText(title, pad, y + pad - paint.getFontMetrics().ascent, paint);
            y += h;
        }
        for (int r = 0; r < rows.size(); r++) {
            float h = rowHeight(r);
            float x = 0;
            for (int c = 0; c < widths.length; c++) {
                canvas.drawText(rows.get(r)[c], x + pad, y + pad - paint.getFontMetrics().ascent, paint);
                x += widths[c];
            }
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(0, y, x, y, paint);
            canvas.drawLine(0, y + h, x, y + h, paint);
            float lx = 0;
            canvas.drawLine(lx, y, lx, y + h, paint);
            for (float w : widths) {
                lx += w;
                canvas.drawLine(lx, y, lx, y + h, paint);
            }
            y += h;
        }
    }
}
