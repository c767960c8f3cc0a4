/*
 * Shows a full-screen, dimmed two-level category picker as a drop-down: a left list of
 * MerchantClassify entries and a right list of their sub-entries. Tapping a left row other than
 * the first loads that entry's sub-entries into the right list and keeps the popup open. Tapping
 * the first left row, or any right row, closes the popup and reports type plus the left and right
 * positions to the listener. setLeftChoose and setRightChoose only move the highlights and never
 * call the listener.
 */
package com.melletix.android.chenssh.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnMerchantClassifyClickListener;
import com.melletix.android.chenssh.model.MerchantClassify;
import com.melletix.android.chenssh.view.adapter.merchant.MerchantPopupLeftAdapter;
import com.melletix.android.chenssh.view.adapter.merchant.MerchantPopupRightAdapter;

import java.util.List;

/**  商家列表弹窗选择
 */

public class MerchantListPoPupWindow extends PopupWindow {

    /**
     * Holds the top-level list passed to the constructor; its highlighted row follows leftChoose.
     */
    private MerchantPopupLeftAdapter leftAdapter;

    /**
     * Starts with no data; refresh fills it, either from setLeftChoose or when a left row is
     * tapped.
     */
    private MerchantPopupRightAdapter rightAdapter;

    private ListView leftList,rightList;

    private Context context;

    private OnMerchantClassifyClickListener onMerchantClassifyClickListener;

    //左侧选中位置
    private int leftChoose = 0;

    //右侧选中位置
    private int rightChoose = 0 ;

    /**
     * Not read here except to be passed back unchanged in every listener call, so the caller can
     * tell which popup fired.
     */
    private  int type = 1 ;//第一级别列表

    private int listSize;

    public MerchantListPoPupWindow(Context context, int type, List<MerchantClassify> list,
                                   OnMerchantClassifyClickListener listener) {
        this.context = context;
        this.type = type;
        this.onMerchantClassifyClickListener = listener;
        // A null list throws NullPointerException here, before any view is built.
        this.listSize = list.size();

        View view = LayoutInflater.from(context).inflate(R.layout.merchant_list_popup_act,null);
        leftList = (ListView) view.findViewById(R.id.lv_merchant_popup_left);
        rightList = (ListView) view.findViewById(R.id.lv_merchant_popup_right);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_merchant_list_popup);
        ImageView empty = (ImageView) view.findViewById(R.id.image_merchant_popup_empty);



        rightAdapter = new MerchantPopupRightAdapter(context,null);
        leftAdapter = new MerchantPopupLeftAdapter(context,list);
        // The one shared click listener reads these tags back as Integer to tell the two lists
        // apart: 1 is left, 2 is right.
        leftList.setTag(1);
        rightList.setTag(2);
        leftList.setAdapter(leftAdapter);
        rightList.setAdapter(rightAdapter);

        leftList.setOnItemClickListener(onItemClickListener);
        rightList.setOnItemClickListener(onItemClickListener);


        // Tapping the empty area closes the popup without calling the listener.
        empty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);

        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // The content panel takes three fifths of the display height, e.g. 1920 px gives 1152 px.
        // The window itself spans the whole display, so the rest shows the dim background.
        layoutParams.height = wm.getDefaultDisplay().getHeight()*3/5;
        linearLayout.setLayoutParams(layoutParams);

        setWidth(wm.getDefaultDisplay().getWidth());
        setHeight( wm.getDefaultDisplay().getHeight());
        // Lets the popup take focus, so key events such as Back reach it.
        setFocusable(true);

        // ARGB black with alpha 0xb0 (176 of 255), a translucent dark backdrop behind the lists.
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        setBackgroundDrawable(dw);

    }

    /**
     * 设置弹窗 左列表选中位置
     * @param position
     */
    public void setLeftChoose(int position,List<MerchantClassify.FindBean> list) {
        // The caller must pass the sub-list that belongs to position, since the right list shows
        // exactly what is given here.
        this.leftChoose = position;
        leftAdapter.setChoosePosition(leftChoose);
        rightAdapter.refresh(list);

    }

    /**
     * 设置弹窗右边选中点位置
     */

    public void setRightChoose(int position){
        this.rightChoose = position;
        rightAdapter.setChoosePosition(rightChoose);
    }

    /**
     * 设置弹窗
     */
    public void show(View view){
        // Anchors the popup under view, shifted 3 px down and not sideways.
        showAsDropDown(view,0,3);
    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            int position = (Integer) adapterView.getTag();
              if (position == 1) {
                // The first left row has no second step: it closes and reports at once, with
                // rightChoose still holding its last value.
                if (i==0){
                    leftChoose = i ;
                    dismiss();
                    onMerchantClassifyClickListener.onClick(type,leftChoose,rightChoose);

                }else {
                    // Any other left row must be a MerchantClassify; its getFind list replaces the
                    // right list's data.
                    MerchantClassify state = (MerchantClassify) adapterView.getItemAtPosition(i);
                    leftChoose = i ;
                    leftAdapter.setChoosePosition(i);
                    rightAdapter.refresh(state.getFind());
                }
            }else {
                // The position is stored before the callback, so the listener receives the new
                // right index along with the current left one.
                rightChoose = i ;
                rightAdapter.setChoosePosition(i);
                onMerchantClassifyClickListener.onClick(type,leftChoose,rightChoose);
                dismiss();
              }
          }
    };
}
