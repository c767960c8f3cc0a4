/*
 * Lets the user pick a province, then a city, then a district from three flat CityInfo lists, and
 * reports the chosen names and postcodes to OnClickAddrListener. A tab strip shows the three slots
 * of selectAddr, and a lower list shows the candidates for one level. The first listener moves
 * down a level when a candidate is tapped, and the second reopens a level when a tab is tapped.
 * Cities link to a province by a getFrom equal to the province name, and districts by a getFrom
 * equal to the province name plus the city name.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.shop.OnClickAddrListener;
import com.melletix.android.chenssh.interfaces.shop.OnClickCityListener;
import com.melletix.android.chenssh.model.shop.CityInfo;
import com.melletix.android.chenssh.util.StrUtil;
import com.melletix.android.chenssh.util.shop.CustomLinearLayoutManager;
import com.melletix.android.chenssh.view.adapter.shop.CityNameAdapter;
import com.melletix.android.chenssh.view.adapter.shop.SelectAddrAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectShopCityDialog extends Dialog {

    private Context mContext;
    private OnClickAddrListener onClickAddrListener;
    private CityNameAdapter adapter;
    private SelectAddrAdapter selectAddrAdapter;

    /**
     * Each level's list is shared with the adapter, and its check flags are changed in place when
     * a row is picked.
     */
    private List<CityInfo> provinces;//省
    private List<CityInfo> citys;     //市
    private List<CityInfo> areas;    //县
    /**
     * After init this always has three entries (province, city and district), so the set calls in
     * the listeners stay in range; "请选择" marks the level still to be picked.
     */
    private List<String> selectAddr = new ArrayList<>();
    /**
     * Holds the postcodes picked so far, each followed by a comma: for example "P," after a
     * province, "P,C," after a city and "P,C,D" after a district.
     */
    private String selectCity = "";

    /**
     * Must be non-null, since init calls equals on it before any empty check.
     */
    private String checkAddr;//需要定位的地址
    /**
     * 下级地址列表选择点击监听
     */
    OnClickCityListener onClickCityListener = new OnClickCityListener() {
        @Override
        public void onItemCityClick(View view, int layoutPosition, String str, int type, String postcode) {
            // type gives the level of the tapped row: 1 province, 2 city, 3 district.
            if (type == 1) {
                selectAddr.set(0, str);
                selectAddr.set(1, "请选择");
                selectAddr.set(2, "");
                selectCity = "";
                // Picking a province drops any older postcodes, so selectCity restarts as that
                // province's code followed by a comma.
                selectCity = selectCity + postcode + ",";

                for (int i = 0; i < provinces.size(); i++) {
                    if (provinces.get(i).getName().equals(str)) {
                        provinces.get(i).setCheck(true);
                    } else {
                        provinces.get(i).setCheck(false);
                    }
                }
                List<CityInfo> list = new ArrayList<>();
                for (int i = 0; i < citys.size(); i++) {
                    // Only cities whose getFrom equals the picked province name are listed, and
                    // the empty second argument to refresh leaves no row highlighted.
                    if (citys.get(i).getFrom().equals(str)) {
                        list.add(citys.get(i));
                    }
                }
                adapter.refresh(list, "");
                selectAddrAdapter.refresh(selectAddr);
            } else if (type == 2) {
                selectAddr.set(1, str);
                selectAddr.set(2, "请选择");
                // split drops the trailing empty part, so "P," yields ["P"], and index 0 keeps the
                // province code before the city code is appended.
                String postcodes = selectCity.split(",")[0];
                selectCity = "";
                selectCity = selectCity + postcodes + ",";
                selectCity = selectCity + postcode + ",";
                for (int i = 0; i < citys.size(); i++) {
                    if (citys.get(i).getName().equals(str)) {
                        citys.get(i).setCheck(true);
                    } else {
                        citys.get(i).setCheck(false);
                    }
                }
                List<CityInfo> list = new ArrayList<>();
                for (int i = 0; i < areas.size(); i++) {
                    // Districts are keyed by the province and city names joined with no separator:
                    // province "A" and city "B" match getFrom "AB".
                    if (areas.get(i).getFrom().equals(selectAddr.get(0) + str)) {
                        list.add(areas.get(i));
                    }
                }
                adapter.refresh(list, "");
                selectAddrAdapter.refresh(selectAddr);
            } else if (type == 3) {
                for (int i = 0; i < areas.size(); i++) {
                    if (areas.get(i).getName().equals(str)) {
                        areas.get(i).setCheck(true);
                    } else {
                        areas.get(i).setCheck(false);
                    }
                }
                // This needs selectCity to hold at least two comma-separated codes, as it does
                // after a city tap or a restored postcode; with fewer parts, index 1 throws
                // ArrayIndexOutOfBoundsException.
                String postcodes1 = selectCity.split(",")[0];
                String postcodes2 = selectCity.split(",")[1];
                selectCity = "";
                selectCity = selectCity + postcodes1 + "," + postcodes2 + ",";
                // The district code is appended without a trailing comma, giving the final
                // "P,C,D".
                selectCity = selectCity + postcode;
                selectAddr.set(2, str);
                // The names are joined with commas, in the same shape that init parses back from
                // checkAddr.
                onClickAddrListener.onClickAddrListener(view, selectAddr.get(0)+","+selectAddr.get(1)+","+selectAddr.get(2), selectCity);
                dismiss();
            }
            // Runs for every type, including after the dismiss in type 3.
            selectAddrAdapter.notifyDataSetChanged();
        }
    };
    /**
     * 已选择地址列表的监听
     */
    OnClickCityListener onClickCityListener2 = new OnClickCityListener() {
        @Override
        public void onItemCityClick(View view, int layoutPosition, String str, int type, String postcode) {
            // Tab taps only change which candidates are shown; selectAddr and selectCity keep
            // their values until a candidate is picked.
            if (layoutPosition == 0) {
                // The full province list is shown, with the current province name passed in to
                // highlight it.
                adapter.refresh(provinces, selectAddr.get(0));
            } else if (layoutPosition == 1) {
                List<CityInfo> list = new ArrayList<>();
                for (int i = 0; i < citys.size(); i++) {
                    if (citys.get(i).getFrom().equals(selectAddr.get(0))) {
                        list.add(citys.get(i));
                    }
                }
                adapter.refresh(list, selectAddr.get(1));
            } else if (layoutPosition == 2) {
                List<CityInfo> list = new ArrayList<>();
                for (int i = 0; i < areas.size(); i++) {
                    if (areas.get(i).getFrom().equals(selectAddr.get(0) + selectAddr.get(1))) {
                        list.add(areas.get(i));
                    }
                }
                adapter.refresh(list, selectAddr.get(2));
            }
        }
    };

    /**
     * dialog 构造方法
     *
     * @param context 上下文
     * @param provinces 省份
     * @param citys 城市
     * @param areas 区县
     * @param onClickAddrListener 选择省市区之后的监听
     * @param checkAddr 选择的地区
     * @param postcode 收货地址的邮编
     */
    public SelectShopCityDialog(Context context, List<CityInfo> provinces, List<CityInfo> citys, List<CityInfo> areas, OnClickAddrListener onClickAddrListener, String checkAddr, String postcode) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.onClickAddrListener = onClickAddrListener;
        this.provinces = provinces;
        this.citys = citys;
        this.areas = areas;
        this.checkAddr = checkAddr;
        // This postcode is kept only when checkAddr splits into three non-empty parts; every other
        // path in init resets selectCity to "".
        selectCity = postcode;
        init();

    }

    private void init() {
        selectAddr.clear();
        // The placeholder text or an empty address falls through to the default: "请选择" followed by
        // two empty slots.
        if (!checkAddr.equals("请选择所在区域") && !StrUtil.isEmpty(checkAddr)) {
            String[] addr = checkAddr.split(",");
            // Java's split drops trailing empty parts, so "A,B," gives length 2 and takes the
            // default branch, while "A,,C" gives length 3 and is caught by the empty check below.
            if (addr.length == 3) {
                for (int i = 0; i < addr.length; i++) {
                    if (StrUtil.isEmpty(addr[i])) {
                        selectCity = "";
                        // Clearing discards the parts already added before the empty one, so the
                        // list is rebuilt with exactly three default entries.
                        selectAddr.clear();
                        for (int j = 0; j < 3; j++) {
                            if (j == 0) {
                                selectAddr.add("请选择");
                            } else {
                                selectAddr.add("");
                            }
                        }
                        break;
                    } else {
                        selectAddr.add(addr[i]);
                    }
                }
            } else {
                selectCity = "";
                for (int i = 0; i < 3; i++) {
                    if (i == 0) {
                        selectAddr.add("请选择");
                    } else {
                        selectAddr.add("");
                    }
                }
            }
        }else{
            selectCity = "";
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    selectAddr.add("请选择");
                } else {
                    selectAddr.add("");
                }
            }
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_addr, null);
        ImageView image_dismiss = (ImageView) view.findViewById(R.id.image_dismiss);
        RecyclerView recycle_addr_name = (RecyclerView) view.findViewById(R.id.recycle_addr_name);
        RecyclerView recycle_select_addr = (RecyclerView) view.findViewById(R.id.recycle_select_addr);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        // A single horizontal row holds the three tabs.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycle_select_addr.setLayoutManager(layoutManager);
        selectAddrAdapter = new SelectAddrAdapter(mContext, selectAddr, onClickCityListener2);
        recycle_select_addr.setAdapter(selectAddrAdapter);

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
        linearLayoutManager.setScrollEnabled(true);
        recycle_addr_name.setLayoutManager(linearLayoutManager);
        // The lower list starts at the province level with the restored province highlighted, even
        // when a city and district are also restored.
        adapter = new CityNameAdapter(mContext, provinces, onClickCityListener, selectAddr.get(0));
        recycle_addr_name.setAdapter(adapter);
        image_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with the icon reports two empty strings instead of an address and
                // postcodes.
                onClickAddrListener.onClickAddrListener(view, "", "");
                dismiss();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        lp.width = wm.getDefaultDisplay().getWidth();
        // The height is half the display plus 200 pixels: a 1920-pixel display gives 960 + 200 =
        // 1160.
        lp.height = wm.getDefaultDisplay().getHeight() / 2 + 200;

        window.setAttributes(lp);
        AutoUtils.autoSize(view);
    }
}
