/*
 * Lets the user pick up to five interests from a list passed in by the caller, then submits the
 * choice. initView reads the current interest text and the option list from the launching Intent,
 * and getChooseList preselects each option whose text occurs in that interest text. Taps toggle
 * positions in the adapter's selection list. The submit button joins the selected positions into a
 * comma string and sends it through NetworkManager.editUserInfo, with this activity as the
 * callback. On success the chosen option names, ordered by position, go back to the caller as the
 * "interest" result and the screen closes.
 */
package com.melletix.android.chenssh.view.activity.user.information;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.EditUserInfo;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.user.ChooseInterestAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择兴趣Activity
 */

public class ChooseInterestActivity extends BaseActivity implements CallBack.CommonCallback<EditUserInfo>{

    @BindView(R.id.text_top_title)
    TextView title;
    @BindView(R.id.text_top_title_right)
    TextView titleRight;
    @BindView(R.id.lv_choose_interest)
    ListView listView;

    /**
     * Holds the list of selected positions; both the click handler and the submit path read it
     * from here.
     */
    private ChooseInterestAdapter adapter;
    /** 接收到兴趣 **/
    private String interest;
    private List<String> interestList;
    /** 用户改变后的兴趣 **/
    private String changeInterest;

    /**
     * Starts changeInterest as an empty string so it is not null before a submission builds it.
     */
    public ChooseInterestActivity(){
        changeInterest = "";
    }

    @Override
    public int initContentView() {
        return R.layout.choose_interest_act;
    }

    @Override
    public void initView() {
        titleRight.setText("提交");
        Intent intent = getIntent();
        // Without an Intent there is no option list to show, so the screen closes instead of
        // building the list.
        if (intent == null) {
            finish();
        }else{
            interest = intent.getStringExtra("interest");
            interestList = intent.getStringArrayListExtra("list");
            initListView();
        }
    }

    @Override
    public void initData() {}

    /**
     * Must run after interestList and interest are read, because the adapter is seeded with
     * getChooseList's preselection.
     */
    public void initListView(){
        adapter = new ChooseInterestAdapter(this, interestList, getChooseList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Integer> list;
                // Falls back to a fresh list when the adapter has none, so the toggle below always
                // has a list to work on.
                if (adapter.getChooseList() == null) {
                    list = new ArrayList<>();
                }else {
                    list = adapter.getChooseList();
                }
                if (list.contains(position)) {
                    // The cast selects List.remove(Object), which removes the value equal to
                    // position; remove(int) would instead drop whatever sits at that index.
                    list.remove((Integer) position);
                }else{
                    // Caps the selection at five. A sixth tap only shows a toast, while taps on
                    // rows already selected still deselect them.
                    if (list.size() == 5){
                        ToastUtils.makeToast(ChooseInterestActivity.this, "最多选择5项");
                    }else{
                        list.add(position);
                    }
                }
                adapter.setChooseList(list);
            }
        });
    }

    /**
     * 更据兴趣确定选择项
     * @return 选择项
     */
    public List<Integer> getChooseList(){
        // Matching is by substring: with interest "music,film" and options ["music","film","art"],
        // positions 0 and 1 are preselected. A null or empty input gives an empty list.
        List<Integer> chooselist = new ArrayList<>();
        if (interestList != null && interestList.size() > 0) {
            if (interest != null) {
                for (int i=0; i<interestList.size(); i++){
                    String str = interestList.get(i);
                    if (interest.contains(str)) {
                        chooselist.add(i);
                    }
                }
            }
        }
        return chooselist;
    }

    /** 搜集修改后的兴趣 **/
    public void listToString(){
        List<Integer> chooseList = adapter.getChooseList();
        if (chooseList != null && chooseList.size() > 0){
            // Reset so that a repeated submit does not append to the earlier string.
            changeInterest = "";
            for (Integer i :
                    chooseList) {
                // Sends positions, not names, in the list's current order with a trailing comma;
                // selecting position 2 and then position 0 yields "2,0,".
                changeInterest = changeInterest + i + ",";
            }
            // The request's result arrives in onSuccess or onFailure below.
            changInterest(changeInterest);
        }else {
            ToastUtils.makeToast(this, "请至少选择一项");
        }
    }

    /** 向服务器提交兴趣 **/
    public void changInterest(String changInterest){
        RequestParams params=AppUtils.getParams(this);
        params.put("interest", changInterest);
        NetworkManager.editUserInfo(this, params, this);
    }

    /** 搜集改变后的兴趣 **/
    public String changeIntToString(){
        List<Integer> list = adapter.getChooseList();
        // sort reorders the given list in place and returns that same list.
        list = sort(list);
        String result = "";
        for (int i=0; i<list.size(); i++){
            // Positions beyond the option list are skipped instead of throwing.
            if (interestList.size() > list.get(i)) {
                result = result + interestList.get(list.get(i))+ " ";
            }
        }
        return result;
    }

    /**
     * 排序
     */
    public List<Integer> sort(List<Integer> data){
        // Ascending bubble sort: each pass pushes the largest remaining value to the end, and a
        // pass with no swap ends the sort early. For [3,1,2] the first pass gives [1,2,3], and the
        // second pass finds no swap and stops.
        int len = data.size();
   /* 冒泡排序 */
        for (int i = 0; i < len - 1; i++) {/* 外循环 i 标识当前冒泡轮次，也是无序数的长度（从右往左数） */
            boolean highArray = false;//本轮没有发生交换则已经是升序，跳出外层循环
            for (int j = 0; j < len -  i- 1; j++) {/* 内循环 j 标识数组比较的位次 */
                if (data.get(j) > data.get(j+1)) {
                    int temp = data.get(j) ;
                    data.set(j, data.get(j+1));
                    data.set(j+1, temp);
                    highArray = true;
                }
            }
            if (highArray == false) {
                break;
            }
        }
        return data;
    }

    @OnClick({R.id.top_title_return, R.id.text_top_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_return:
                finish();
                break;
            case R.id.text_top_title_right:
                listToString();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(EditUserInfo info) {
        Intent intent = new Intent();
        // The result text is the chosen names, each followed by a space; options ["a","b","c"]
        // with positions [2,0] give "a c ".
        intent.putExtra("interest", changeIntToString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailure(String errMsg) {
        // The screen stays open so the user can retry.
        ToastUtils.makeToast(this, errMsg);
    }
}
