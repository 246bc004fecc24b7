/*
 * Plain value holder for one grid tile; every field is set once in the constructor, and the count
 * is the only field with a setter, so it alone can be refreshed in place after the tile is made.
 */
package com.zenvaro.yswb.peking.activity;

/**
 * 审批首页的一个宫格：序号、图标、待审数量、标题
 */
public class GridInfo {
    private String index;
    private int icon;
    private int count;
    private String title;

    public GridInfo(String index, int icon, int count, String title) {
        this.index = index;
        this.icon = icon;
        this.count = count;
        this.title = title;
    }

    public String getIndex() {
        return index;
    }

    public int getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }
}
