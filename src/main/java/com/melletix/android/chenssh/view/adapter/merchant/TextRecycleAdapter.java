/*
 * Binds nearby merchant category entries to a recycler list through BaseQuickAdapter, which
 * inflates item_text_recycle for each cell and calls convert to fill in the category name.
 */
package com.melletix.android.chenssh.view.adapter.merchant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.MerchantNear;

import java.util.List;

/**
 * Names of the nearby merchant categories, one per cell.
 */
public class TextRecycleAdapter extends BaseQuickAdapter<MerchantNear.ShopflBean> {

    public TextRecycleAdapter(List<MerchantNear.ShopflBean> data) {
        super(R.layout.item_text_recycle, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MerchantNear.ShopflBean item) {
        holder.setText(R.id.text_item_text_recycle, item.getCat_name());
    }
}
