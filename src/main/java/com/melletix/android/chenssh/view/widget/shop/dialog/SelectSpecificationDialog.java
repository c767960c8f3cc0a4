/*
 * Shows a bottom-anchored dialog where the user picks one option per specification group of a
 * product and a quantity, then reports the choice through OnClickSelectDialogListener. Callers
 * construct it, call setData to store the SelectTypeInfo and build the views, then call setDefData
 * or setMPosition to fill the header; both read views created by init, so they must come after
 * setData. Option taps in SelectTypeAdapter come back through onClickSelectSpecListener to
 * getSpec, which joins the selected child ids, finds the matching spec group and stores its index
 * in mPosition. The add and reduce buttons keep num between 1 and that group's stock (allStock
 * when isAllType) and reprice as unit price times num.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickSelectDialogListener;
import com.melletix.android.chenssh.interfaces.shop.OnClickSelectSpecListener;
import com.melletix.android.chenssh.model.shop.SelectTypeInfo;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.util.shop.StrUtils;
import com.melletix.android.chenssh.view.adapter.shop.SelectTypeAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectSpecificationDialog extends Dialog{
    private Context mContext;
    private SelectTypeInfo selectTypeInfo;
    private ImageView imageGoods;
    private TextView goods_num;
    private ImageView reduce,add;
    private SelectTypeAdapter selectTypeAdapter;
    /**
     * Index into selectTypeInfo.getSpec_group() of the combination currently shown; stays 0 until
     * getSpec or setMPosition finds a match.
     */
    private int mPosition = 0;
    /**
     * Quantity shown in goods_num; starts from the constructor's count and is clamped by the
     * button handlers and setView.
     */
    private int num;
    /**
     * Enable flags for the plus and minus buttons, kept in step with the yes/no icons so taps past
     * a limit are ignored.
     */
    private boolean isClickAdd = true;
    private boolean isClickReduce = true;
    /**
     * Becomes true only after a plus or minus tap, and is passed to the OK callback so the
     * listener can tell whether the quantity was changed here.
     */
    private boolean isCheckNum = false;
    private boolean isGroupPrice = false;
    /**
     * When true the dialog prices the product as a whole, from allPrice and allStock, instead of a
     * selected spec group.
     */
    private boolean isAllType = false;
    private int allStock = 0;
    private float allPrice = 0.0f;
    /**
     * Passed unchanged to the OK callback as the caller's position.
     */
    private int lastPosition;
    /**
     * Rebuilt by getSpec: spec_string holds name:option pairs, spec holds option names joined by
     * semicolons, spec_ids holds child ids joined by commas.
     */
    private String spec_string,spec;
    private String spec_ids;
    private OnClickSelectDialogListener onClickSelectDialogListener;
    /**
     * Only stores arguments; views are not built until setData calls init.
     */
    public SelectSpecificationDialog(int position,Context context, String spec, int count, OnClickSelectDialogListener onClickSelectDialogListener, boolean isAllType) {
        super(context, R.style.dialog);
        num = count;
        mContext = context;
        this.isAllType = isAllType;
        this.onClickSelectDialogListener = onClickSelectDialogListener;
        this.spec = spec;
        lastPosition = position;
        isCheckNum = false;
    }
    /**
     * Selects getGroup_price instead of getPrice for every later price display; call before the
     * first price is shown.
     */
    public void groupPrice(boolean isGroupPrice){
        this.isGroupPrice = isGroupPrice;
    }
    /**
     * Inflates the layout, wires the buttons and the spec list, then sizes the window;
     * selectTypeInfo must already be set because the adapter is built from getSpec().
     */
    private void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_specification, null);
        RecyclerView recycle_select_type = (RecyclerView) view.findViewById(R.id.recycle_select_type);
        imageGoods = (ImageView) view.findViewById(R.id.image_goods);
        ImageView image_close = (ImageView) view.findViewById(R.id.image_close);
        text_price = (TextView) view.findViewById(R.id.text_price);
        text_stock = (TextView) view.findViewById(R.id.text_stock);
        text_select = (TextView) view.findViewById(R.id.text_select);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        goods_num = (TextView) view.findViewById(R.id.goods_num);
        reduce = (ImageView) view.findViewById(R.id.image_reduce_num);
        add = (ImageView) view.findViewById(R.id.image_plus_num);
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored while isClickReduce is false, which is the case once num reached 1.
                if(isClickReduce) {
                    num--;
                    isCheckNum = true;
                    SelectTypeInfo.SpecGroupBean specGroupBean = null;
                    // In all-type mode no spec group is read, so specGroupBean stays null and only
                    // allPrice is used below.
                    if(!isAllType) {
                        specGroupBean = selectTypeInfo.getSpec_group().get(mPosition);
                    }
                    // Clamps at 1: from num 2 a tap gives 1, disables minus and re-enables plus;
                    // the total is then unit price times 1.
                    if (num <= 1) {
                        num = 1;
                        reduce.setImageResource(R.mipmap.goods_reduce_num_no);
                        isClickReduce = false;
                        isClickAdd = true;
                        add.setImageResource(R.mipmap.goods_plus_num_yes);
                        goods_num.setText("" + num);
                        float price;
                        if(isGroupPrice){
                            if(isAllType){
                                price = allPrice*num;
                            }else {
                                price = Float.parseFloat(specGroupBean.getGroup_price()) * num;
                            }
                        }else{
                            if(isAllType){
                                price = allPrice*num;
                            }else {
                                price = Float.parseFloat(specGroupBean.getPrice()) * num;
                            }
                        }
                        // Zero or negative totals show a fixed zero string rather than
                        // StrUtils.decimal output.
                        if(price > 0){
                            text_price.setText("￥ " + StrUtils.decimal(price));
                        }else{
                            text_price.setText("￥ 0.00");
                        }
                    } else {
                        isClickAdd = true;
                        add.setImageResource(R.mipmap.goods_plus_num_yes);
                        goods_num.setText("" + num);
                        float price;
                        if(isGroupPrice){
                            if(isAllType){
                                price = allPrice*num;
                            }else {
                                price = Float.parseFloat(specGroupBean.getGroup_price()) * num;
                            }
                        }else{
                            if(isAllType) {
                                price = allPrice*num;
                            }else {
                                price = Float.parseFloat(specGroupBean.getPrice()) * num;
                            }
                        }
                        if(price > 0){
                            text_price.setText("￥ " + StrUtils.decimal(price));
                        }else{
                            text_price.setText("￥ 0.00");
                        }
                    }
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored while isClickAdd is false, which is the case once num reached the stock.
                if(isClickAdd) {
                    num++;
                    isCheckNum = true;
                    SelectTypeInfo.SpecGroupBean specGroupBean = null;
                    // The upper limit comes from the selected spec group, or from allStock, which
                    // is parsed in setDefData and stays 0 if that never succeeds.
                    int stock = 0;
                    if(!isAllType){
                        specGroupBean = selectTypeInfo.getSpec_group().get(mPosition);
                        stock = specGroupBean.getStock();
                    }else{
                        stock = allStock;
                    }
                    // Clamps at stock: with stock 3, going from 2 to 3 sets num to 3 and disables
                    // plus; minus is enabled only when the clamped value exceeds 1.
                    if (num >= stock) {
                        num = stock;
                        add.setImageResource(R.mipmap.goods_plus_num_no);
                        isClickAdd = false;
                        if (num > 1) {
                            isClickReduce = true;
                            reduce.setImageResource(R.mipmap.goods_reduce_num_yes);
                        }
                        goods_num.setText("" + num);
                        float price;
                        if(isGroupPrice){
                            if(isAllType){
                                price = allPrice*num;
                            }else {
                                price = Float.parseFloat(specGroupBean.getGroup_price()) * num;
                            }
                        }else{
                            if(isAllType){
                                price = allPrice*num;
                            }else {
                                price = Float.parseFloat(specGroupBean.getPrice()) * num;
                            }
                        }
                        if(price > 0){
                            text_price.setText("￥ " + StrUtils.decimal(price));
                        }else{
                            text_price.setText("￥ 0.00");
                        }
                    } else {
                        isClickReduce = true;
                        reduce.setImageResource(R.mipmap.goods_reduce_num_yes);
                        goods_num.setText("" + num);
                        float price;
                        if(isGroupPrice){
                            if(isAllType){
                                price = allPrice*num;
                            }else {
                                price = Float.parseFloat(specGroupBean.getGroup_price()) * num;
                            }
                        }else{
                            if(isAllType){
                                price = allPrice*num;
                            }else {
                                price = Float.parseFloat(specGroupBean.getPrice()) * num;
                            }
                        }
                        if(price > 0){
                            text_price.setText("￥ " + StrUtils.decimal(price));
                        }else{
                            text_price.setText("￥ 0.00");
                        }
                    }
                }
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports a cancel with zero counts, empty strings and false for the changed flag,
                // then clears every option selection; the dialog is not dismissed here.
                onClickSelectDialogListener.onClick(view,0, 0,0,0,"","","",false,isAllType);
                clearCheck();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity is read back from the displayed text, which the handlers and
                // setView keep equal to num.
                if(isAllType){
                    onClickSelectDialogListener.onClick(view, Integer.parseInt(goods_num.getText().toString()),lastPosition, 0,0,spec,spec_ids,spec_string,isCheckNum,isAllType);
                }else{
                    // Sends the stock and id of the spec group at mPosition, so the result
                    // reflects the last matched combination.
                    SelectTypeInfo.SpecGroupBean specGroupBean = selectTypeInfo.getSpec_group().get(mPosition);
                    onClickSelectDialogListener.onClick(view, Integer.parseInt(goods_num.getText().toString()), lastPosition, specGroupBean.getStock(),specGroupBean.getId(),spec,spec_ids,spec_string,isCheckNum,isAllType);
                }
            }
        });

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
        linearLayoutManager.setScrollEnabled(true);
        recycle_select_type.setLayoutManager(linearLayoutManager);
        // onClickSelectSpecListener is a field initializer, so it already exists when setData runs
        // init.
        selectTypeAdapter = new SelectTypeAdapter(mContext, selectTypeInfo.getSpec(), onClickSelectSpecListener);
        recycle_select_type.setAdapter(selectTypeAdapter);
        setContentView(view);
        // Closing is only possible through the close or OK buttons, not by tapping outside.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The window spans the full display width and three fifths of its height, for example 1152
        // pixels on a 1920-pixel-tall display.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //    屏幕宽度
        lp.width = windowManager.getDefaultDisplay().getWidth();
        //    屏幕高度
        lp.height =windowManager.getDefaultDisplay().getHeight()*3/5;
        dialogWindow.setAttributes(lp);
        // Applies AutoLayout's size adaptation to the inflated view after it is attached.
        AutoUtils.autoSize(view);
    }
    /**
     * Ignores its arguments and recomputes the selection from the selected flags in
     * selectTypeInfo's children.
     */
    OnClickSelectSpecListener onClickSelectSpecListener = new OnClickSelectSpecListener() {
        @Override
        public void onSpecListener(View view,List<SelectTypeInfo.SpecBean.ChildrenBean> spec,int position) {
            getSpec();
        }
    };
    /**
     * Resets the selected flag of every child in every spec group to 0; the adapter is not
     * refreshed here.
     */
    public void clearCheck(){
        for(int i=0;i<selectTypeInfo.getSpec().size();i++){
            for(int j=0;j<selectTypeInfo.getSpec().get(i).getChildren().size();j++){
                selectTypeInfo.getSpec().get(i).getChildren().get(j).setSelected(0);
            }
        }
    }
    private TextView text_price,text_stock,text_select;
    /**
     * Rebuilds the three selection strings from scratch, then selects the spec group whose
     * spec_sids equals spec_ids.
     */
    private void getSpec(){
        spec_ids = "";
        spec_string = "";
        spec = "";
        for(int j=0;j<selectTypeInfo.getSpec().size();j++){
            // Example: Color with option Red (id 11) and Size with option M (id 21) give
            // spec_string "Color:Red,Size:M", spec "Red;M" and spec_ids "11,21".
            spec_string += selectTypeInfo.getSpec().get(j).getName()+":";
            SelectTypeInfo.SpecBean specBean = selectTypeInfo.getSpec().get(j);
            for (int i = 0; i < specBean.getChildren().size(); i++) {
                // Only children flagged 1 are added; a group with no selection leaves an empty
                // slot between commas, so no spec group matches.
                if (specBean.getChildren().get(i).getSelected() == 1) {
                    spec_ids += specBean.getChildren().get(i).getId();
                    spec_string += specBean.getChildren().get(i).getName();
                    spec += specBean.getChildren().get(i).getName();
                }
            }
            // Separators go between groups only, never after the last one.
            if (selectTypeInfo.getSpec().size()-1 > j) {
                spec_ids += ",";
                spec += ";";
                spec_string += ",";
            }
        }
        // No break, so with duplicate spec_sids the last match wins; with no match mPosition and
        // the view keep their previous values.
        for (int i = 0; i < selectTypeInfo.getSpec_group().size(); i++) {
            if (selectTypeInfo.getSpec_group().get(i).getSpec_sids().equals(spec_ids)) {
                mPosition = i;
                setView("","","");
            }
        }
        // Refreshes the list with the same spec data after matching.
        selectTypeAdapter.refresh(selectTypeInfo.getSpec());
    }

    /**
     * Must be the first call after construction, since init and every later method read
     * selectTypeInfo and the views.
     */
    public void setData(SelectTypeInfo selectTypeInfo){
        this.selectTypeInfo = selectTypeInfo;
        init();
    }

    /**
     * Fills the header with the product-level price, stock and first image before any option is
     * chosen.
     */
    public void setDefData(String price, String stock, List<String> imgList){
        if(isAllType){
            try {
                // A leading currency sign is dropped before parsing; if either parse throws, the
                // stack trace is printed and the remaining all-type values keep their previous
                // contents.
                if (price.contains("￥")) {
                    allPrice = Float.parseFloat(price.substring(1, price.length()));
                } else {
                    allPrice = Float.parseFloat(price);
                }
                allStock = Integer.parseInt(stock);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // An empty image list passes an empty path, so Glide shows the default image set in
        // setView.
        if (imgList.size() <= 0) {
            setView(price, stock, "");
        } else {
            setView(price, stock, imgList.get(0));
        }
    }

    /**
     * Selects the spec group whose id equals specId and refreshes the header; with no match
     * nothing changes.
     */
    public void setMPosition(int specId){
        for (int i = 0; i < selectTypeInfo.getSpec_group().size(); i++) {
            if (selectTypeInfo.getSpec_group().get(i).getId()==specId) {
                mPosition = i;
                setView("","","");
            }
        }
    }
    /**
     * A non-empty price shows the given product-level values; an empty price shows the spec group
     * at mPosition instead.
     */
    private void setView(String price,String stock,String image){
        if(!StrUtil.isEmpty(price)){
            if(price.contains("￥")){
                text_price.setText(price);
            }else {
                // A currency sign is prefixed only when the price text lacks one.
                text_price.setText("￥" + price);
            }
            text_stock.setText("库存"+stock+"件");
            if(isAllType){
                text_select.setText("");
            }else {
                text_select.setText("请选择商品规格");
            }
            // Resets the quantity to 1 and disables minus; the plus button state is left as it
            // was.
            goods_num.setText("1");
            Glide.with(mContext).load(image).error(mContext.getResources().getDrawable(R.mipmap.default_posts)).placeholder(R.mipmap.default_posts).dontAnimate().into(imageGoods);
            num = 1;
            reduce.setImageResource(R.mipmap.goods_reduce_num_no);
            isClickReduce = false;
        }else {
            // From here on mPosition must index an existing spec group.
            SelectTypeInfo.SpecGroupBean specGroupBean = selectTypeInfo.getSpec_group().get(mPosition);
            if (isGroupPrice) {
                text_price.setText("￥" + specGroupBean.getGroup_price());
            } else {
                text_price.setText("￥" + specGroupBean.getPrice());
            }
            text_stock.setText("库存" + specGroupBean.getStock() + "件");
            // Shows the option names built by getSpec, or the constructor's spec until getSpec
            // first runs.
            text_select.setText("已选择：" + spec);
            goods_num.setText("" + num);
            Glide.with(mContext).load(specGroupBean.getThumb()).error(mContext.getResources().getDrawable(R.mipmap.default_posts)).placeholder(R.mipmap.default_posts).dontAnimate().into(imageGoods);
            // First clamps the quantity from below and sets minus accordingly.
            if (num <= 1) {
                num = 1;
                reduce.setImageResource(R.mipmap.goods_reduce_num_no);
                isClickReduce = false;
            } else {
                reduce.setImageResource(R.mipmap.goods_reduce_num_yes);
                isClickReduce = true;
            }
            // Then clamps from above: with num 5 and stock 3, num becomes 3, plus is disabled and
            // minus stays enabled from the step before.
            if (num >= specGroupBean.getStock()) {
                // With stock 0 the quantity ends at 0 even though the lower clamp set it to 1 just
                // before.
                if (specGroupBean.getStock() == 0) {
                    goods_num.setText("0");
                } else {
                    goods_num.setText("" + specGroupBean.getStock());
                }
                num = specGroupBean.getStock();
                add.setImageResource(R.mipmap.goods_plus_num_no);
                isClickAdd = false;
            } else {
                add.setImageResource(R.mipmap.goods_plus_num_yes);
                isClickAdd = true;
                goods_num.setText("" + num);
            }
        }
    }
}
