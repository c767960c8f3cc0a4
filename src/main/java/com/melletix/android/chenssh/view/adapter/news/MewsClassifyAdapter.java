/*
 * Shows news category names in a BaseQuickAdapter list, coloring the row at the chosen position
 * green and every other row in the default text color. While binding, it keeps a reference to the
 * chosen row's TextView so callers can fetch it through getChooseView.
 */
package com.melletix.android.chenssh.view.adapter.news;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.NewsClassify;

import java.util.List;

public class MewsClassifyAdapter extends BaseQuickAdapter<NewsClassify>{
    private TextView chooseView;
    private int choosePosition;
    private Context context;

    public MewsClassifyAdapter(Context context, List<NewsClassify> data, int choosePosition){
        super(R.layout.item_topic_name, data);
        this.choosePosition = choosePosition;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsClassify data) {
        baseViewHolder.setText(R.id.text_item_topic_name, data.getCat_name());
        // Compared with the layout position, so a row counts as chosen only when it is bound at
        // exactly that index.
        if (choosePosition == baseViewHolder.getLayoutPosition()) {
            chooseView = (TextView) baseViewHolder.getView(R.id.text_item_topic_name);
            baseViewHolder.setTextColor(R.id.text_item_topic_name, context.getResources().getColor(R.color.green));
        } else {
            baseViewHolder.setTextColor(R.id.text_item_topic_name, context.getResources().getColor(R.color.text_black3));
        }
    }

    /**
     * Null until the chosen row has been bound once; after that it is the TextView most recently
     * bound at the chosen position.
     */
    public TextView getChooseView() {
        return chooseView;
    }

    /**
     * Only stores the index and triggers no redraw, so the colors change on the next bind.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }
}
