/*
 * Shows the level introduction screen. initData requests the level list, and the list callback
 * passes the returned items to setAdapter, which fills the ListView. The page has a fixed title
 * and a return button that closes it.
 */
package com.melletix.android.chenssh.view.activity.user;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.UserLevelList;
import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.ToastUtils;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;
import com.melletix.android.chenssh.view.adapter.user.LevelAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends BaseActivity implements CallBack.ListCallback<ArrayList<UserLevelList>>{

  @BindView(R.id.lv_level)
  ListView listView;

  @BindView(R.id.text_top_title)
  TextView title;

  /**
   * 初始化布局
   *
   * @return the resource id
   */
  @Override
  public int initContentView() {
    return R.layout.level_act;
  }

  /**
   * 初始化页面控件
   */
  @Override
  public void initView() {
    title.setText("等级介绍");
  }

  /**
   * 初始化数据
   */
  @Override
  public void initData() {
    RequestParams params = AppUtils.getParams(this);
    // The activity serves as both the context and the ListCallback here; the trailing 1 is passed
    // through unchanged.
    NetworkManager.getLevelIntroduce(this,params,this,1);
  }

  /**
   * 设置适配器
   *
   */
  public void setAdapter(List<UserLevelList> data) {
    // Each call builds a new adapter and replaces the old one, so a repeated response shows only
    // the latest list.
    LevelAdapter adapter = new LevelAdapter(this, data);
    listView.setAdapter(adapter);
  }

  @OnClick(R.id.top_title_return)
  public void onClick() {
    finish();
  }

  @Override
  public void onSuccess(ArrayList<UserLevelList> data, int totalNum, int currentPage) {
    setAdapter(data);
  }

  @Override
  public void onFailure(String msg) {
    ToastUtils.makeToast(this, msg);
  }
}
