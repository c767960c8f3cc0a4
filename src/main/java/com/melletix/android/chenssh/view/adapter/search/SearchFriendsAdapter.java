/*
 * Shows user search results as list rows with account name, signature, sex icon and avatar. The
 * adapter keeps its own list reference beside the one given to the base adapter, and getView reads
 * from its own. refresh updates both lists before asking the list view to redraw. Each row is
 * built once and then reused, with its child views cached in a ViewHolder stored as the row's tag.
 */
package com.melletix.android.chenssh.view.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.SearchResult;
import com.melletix.android.chenssh.util.ImageLoadUtil;
import com.melletix.android.chenssh.view.adapter.MyBaseAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 搜索好友适配器
 */
public class SearchFriendsAdapter extends MyBaseAdapter<SearchResult.UserListBean>{

    private Context context;
    private List<SearchResult.UserListBean> list;

    public SearchFriendsAdapter(Context context, List<SearchResult.UserListBean> list) {
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public void refresh(List<SearchResult.UserListBean> list) {
        super.refresh(list);
        // getView reads this field rather than the base adapter's list, so without this assignment
        // rows would keep showing the old results.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its children are looked up only once. AutoUtils.auto scales
        // only these new rows, because recycled rows were already scaled when they were created.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_friend, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.image_item_search_icon);
            holder.name = (TextView) convertView.findViewById(R.id.text_item_search_nickname);
            holder.sign = (TextView) convertView.findViewById(R.id.text_item_search_sign);
            holder.sex = (ImageView) convertView.findViewById(R.id.image_item_search_sex);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchResult.UserListBean userBean = list.get(position);
        holder.name.setText(userBean.getUser_account());
        holder.sign.setText(userBean.getSignature());
        //1 男，其他 女
        if ("1".equals(userBean.getSex())){
            holder.sex.setImageResource(R.mipmap.sex_man);
        }else {
            holder.sex.setImageResource(R.mipmap.sex_women);
        }
        // The avatar is loaded on every bind, so a recycled row gets the current user's picture
        // instead of the previous one.
        ImageLoadUtil.loadIcon(context, userBean.getTx_pic(), holder.icon);
        return convertView;
    }

    class ViewHolder{
        ImageView icon, sex;
        TextView name, sign;
    }
}
