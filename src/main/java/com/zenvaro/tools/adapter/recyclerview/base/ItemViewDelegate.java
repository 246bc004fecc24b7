package com.zenvaro.tools.adapter.recyclerview.base;

/**
 * recyclerview的item
 */
public interface ItemViewDelegate<T>
{
    /**
     * 条目布局id
     * @return
     */
    int getItemViewLayoutId();


    /**
     * 判断该条目是否使用此类型
     * @param item
     * @param position
     * @return
     */
    boolean isForViewType(T item, int position);


    /**
     * 填充值
     * @param holder
     * @param t
     */
    void convert(ViewHolder holder, T t, int position);

}
