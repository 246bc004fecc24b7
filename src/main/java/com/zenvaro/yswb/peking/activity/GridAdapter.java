/*
 * Feeds a home-screen GridView from a list of GridInfo, building each cell with an icon, a title
 * and a count badge; the position also serves as the item id.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.zenvaro.yswb.peking.R;

import java.util.List;

/**
 * <p>Description:首页GridView的适配器</p>
 */

public class GridAdapter extends BaseAdapter {

    private Context context;
    private List<GridInfo> gridInfoList;

    public GridAdapter(Context context, List<GridInfo> gridInfoList) {
        this.context = context;
        this.gridInfoList = gridInfoList;
    }

    @Override
    public int getCount() {
        // Reads the size from the live list, so changes to the list appear after
        // notifyDataSetChanged.
        return gridInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return gridInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_home_grid, null);
        GridInfo gridInfo = gridInfoList.get(position);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        BGABadgeLinearLayout badgeLayout = view.findViewById(R.id.ll_container);
        String count = "";
        // Counts above 99 show "99+" (150 gives "99+"), 1 to 99 show the number (7 gives "7"), and
        // zero or negative counts hide the badge, leaving count empty so no badge text is set.
        if (gridInfo.getCount() > 99) {
            count = "99+";
        } else if (gridInfo.getCount() > 0) {
            count = gridInfo.getCount() + "";
        } else {
            badgeLayout.hiddenBadge();
        }
        if (!count.isEmpty()) {
            badgeLayout.showTextBadge(count);
        }
        // getIcon must return a drawable resource id; getDrawable resolves it on each bind.
        iv_icon.setBackground(ContextCompat.getDrawable(context, gridInfo.getIcon()));
        TextView tv_text = view.findViewById(R.id.tv_text);
        tv_text.setText(gridInfo.getTitle());
        return view;
    }
}
