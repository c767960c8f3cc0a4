/*
 * Fills a user's profile tab from a single network request: area, marital status, signature and a
 * two-column grid of joined topics. onCreateView binds the views, builds the adapter over an empty
 * list, reads the user id held statically by PersonalHomeActivity, and sends the request with this
 * fragment as the callback. onSuccess passes the result to setView, and onFailure shows the error
 * as a toast. Tapping a grid item opens FoodActivity with that topic's url, and page-view tracking
 * starts in onResume and ends in onPause.
 */
package com.melletix.android.chenssh.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.PersonalHomeInformation;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.topic.TopicActivity;
import com.melletix.android.chenssh.view.activity.user.home.PersonalHomeActivity;
import com.melletix.android.chenssh.view.adapter.topic.MyTopicNameAdapter;
import com.melletix.android.chenssh.view.widget.DividerGridItemDecoration;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoFragment extends BaseFragment implements CallBack.CommonCallback<PersonalHomeInformation>{
    @BindView(R.id.text_personal_info_location)
    TextView location;
    @BindView(R.id.text_personal_info_single)
    TextView single;
    @BindView(R.id.text_personal_info_sign)
    TextView sign;
    @BindView(R.id.text_personal_info_no_topic)
    TextView noTopic;
    @BindView(R.id.recycle_personal_info)
    RecyclerView recycleView;
    @BindView(R.id.ll_personal_info_topic)
    RelativeLayout hasTopic;

    /**
     * Read in onCreateView and sent as the uid request parameter.
     */
    private String userId;
    private MyTopicNameAdapter adapter;
    /**
     * Starts empty and is pointed at the server's topics in setView, so the click handler reads
     * the same items the adapter was refreshed with.
     */
    private List<PersonalHomeInformation.JoinBean> list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_info_fragment, container, false);
        ButterKnife.bind(this,view);
        // initAdapter runs before initData, so the adapter and list already exist when a response
        // reaches setView.
        initAdapter();
        // The cast throws ClassCastException if the host activity is not a PersonalHomeActivity;
        // the id itself comes from a static getter.
        PersonalHomeActivity personalHomeActivity= (PersonalHomeActivity) getActivity();
        userId=PersonalHomeActivity.getUserId_2();
        initData();

        return view;
    }


    @Override
    public void initData() {

        // Shared parameters come from AppUtils.getParams, and the reply arrives through this
        // fragment's onSuccess or onFailure.
        RequestParams requestParams = AppUtils.getParams(getActivity());
        requestParams.put("uid",userId);
        NetworkManager.getPersonalHomeInfo(getActivity(),requestParams, this);
    }

    public void initAdapter() {
        list = new ArrayList<>();
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recycleView.addItemDecoration(new DividerGridItemDecoration(getActivity(),R.drawable.line_white_divider,false));
        adapter = new MyTopicNameAdapter(getActivity(), list, onItemChildClickListener);
        recycleView.setAdapter(adapter);
    }

    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onClick(View view, String str, int position) {
            Intent foodIntent = new Intent(getActivity(), FoodActivity.class);
            // position indexes list, which setView has pointed at the topics shown in the grid.
            foodIntent.putExtra("url",list.get(position).getUrl());
            startActivity(foodIntent);
        }
    };
    @OnClick(R.id.text_personal_info_more_topic)
    public void onClick() {
        Intent intent = new Intent(getActivity(), TopicActivity.class);
        startActivity(intent);

    }

    @Override
    public void onSuccess(PersonalHomeInformation data) {
        setView(data);
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.makeToast(getActivity(), error);
    }

    public void setView(PersonalHomeInformation data){
        // Null data leaves every view unchanged.
        if (data!=null){
            location.setText(data.getArea());
            // An is_single value of 1 shows the text for single; every other value, including 0,
            // shows the text for married.
            if (data.getIs_single()==1){
                single.setText("单身");
            }else {
                single.setText("已婚");
            }
            sign.setText(data.getSignature());
            // A missing or empty topic list hides the topic section and shows the no-topic text
            // instead, and no code here shows the section again.
            if (data.getJoin()!=null&&data.getJoin().size()>0){
                list=data.getJoin();
                adapter.refresh(data.getJoin());

            }else {
                hasTopic.setVisibility(View.GONE);
                noTopic.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics agent can
        // time the visit.
        MobclickAgent.onPageStart("PersonalHomeActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PersonalHomeActivity");
    }

}
