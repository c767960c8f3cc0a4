/*
 * Presents a goods parameter list in a bottom sheet dialog that fills the screen width and three
 * fifths of its height. The constructor builds everything at once and passes the given list
 * directly to GoodsParameterAdapter, and the single button only dismisses the dialog.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.GoodsDetailsInfo;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.view.adapter.shop.GoodsParameterAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 商品参数
 */
public class GoodsParameterDialog extends Dialog {

    private Context mContext;
    private GoodsParameterAdapter adapter;

    /**
     * dialog 构造方法
     *
     * @param context 上下文
     */
    public GoodsParameterDialog(Context context, List<GoodsDetailsInfo.ParameterBean>list) {
        super(context,R.style.dialog);
        this.mContext = context;
        init(list);
    }


    private void init(List<GoodsDetailsInfo.ParameterBean>list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_parameter, null);
        RecyclerView recycleGoodsParameter= (RecyclerView) view.findViewById(R.id.recycle_goods_parameter);
        Button btn= (Button) view.findViewById(R.id.btn);
        CustomLinearLayoutManager linearLayoutManager=new CustomLinearLayoutManager(mContext);
        // Scrolling is switched on so parameter rows beyond the fixed height can be reached.
        linearLayoutManager.setScrollEnabled(true);
        recycleGoodsParameter.setLayoutManager(linearLayoutManager);
        // No copy is made; the adapter gets the caller's list as is.
        adapter=new GoodsParameterAdapter(mContext,list);
        recycleGoodsParameter.setAdapter(adapter);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        // Touching outside the sheet also dismisses it, just as the button does.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        lp.width = wm.getDefaultDisplay().getWidth();
        // The height is fixed rather than wrapping its content: a 1920-pixel display gives 1920*3
        // = 5760, then 5760/5 = 1152 pixels, whatever the list length.
        lp.height=wm.getDefaultDisplay().getHeight()*3/5;
        window.setAttributes(lp);


        AutoUtils.autoSize(view);
    }
}
