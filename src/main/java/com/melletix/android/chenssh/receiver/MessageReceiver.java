/*
 * Handles JPush broadcasts. onReceive starts the app service, then branches on the intent action.
 * A custom message becomes a system notification. An opened notification has its extra JSON
 * cleaned and parsed, then routed to a screen. Routing has two paths: the string overload of
 * setOnClick takes types below 11 from fields pulled in onReceive, and the JSONObject overload
 * reads fields itself for types 11 and up. Registration, notification-received, rich-push and
 * connection-change actions are only logged. mContext is set at the start of each broadcast, and
 * the helpers read it afterwards.
 */
package com.melletix.android.chenssh.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.util.AliChatUtils;
import com.melletix.android.chenssh.util.AppUtils;
import com.melletix.android.chenssh.util.MyNotification;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.home.WelfareEventDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.AdDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.AnswerDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.ArticleDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.MiaoshaDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.SystemNoticeDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.TaskDetailActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.lottery.MyLotteryActivity;
import com.melletix.android.chenssh.view.activity.news.NewsDetailActivity;
import com.melletix.android.chenssh.view.activity.news.NewsDetailTwoActivity;
import com.melletix.android.chenssh.view.activity.paotui.OrderTakingActivity;
import com.melletix.android.chenssh.view.activity.shop.GoodsDetailsActivity;
import com.melletix.android.chenssh.view.activity.shop.MyEvaluationActivity;
import com.melletix.android.chenssh.view.activity.shop.OrderDetailsActivity;
import com.melletix.android.chenssh.view.activity.shop.ShopMainActivity;
import com.melletix.android.chenssh.view.activity.shop.ViewLogisticsActivity;
import com.melletix.android.chenssh.view.activity.topic.PostsDetailActivity;
import com.melletix.android.chenssh.view.activity.user.InviteFriendsDetailActivity;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.activity.user.wallet.WalletActivity;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	private NotificationManager mNotificationManager;
	private NotificationCompat.Builder mBuilder;
	private MyNotification notification;
	/**
	 * Set at the top of every onReceive. startNotification, both setOnClick overloads and toLogin
	 * build intents or get services from it, so they depend on a broadcast having arrived first.
	 */
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		Bundle bundle = intent.getExtras();
		// The extras dump is built for every broadcast before the action is checked, whatever the
		// action turns out to be.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
		// Runs before the action dispatch, so every broadcast the receiver gets triggers
		// AppUtils.startService, including the ones that are only logged.
		AppUtils.startService(context);
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			//接收自定义消息类型
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			System.out.println("收到了自定义消息--------->:" + content);
			// The extra string is not parsed here. It becomes the notification title as-is, so a
			// JSON extra shows as raw JSON text, and the message becomes the body.
			startNotification(extra, content);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//通知
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			// Bundle.getInt yields 0 when the id is absent. The id is only logged.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			//跳转事件
			String type_id = "";
			String ad_type = "";
			//跳转新闻
			String new_type = "";
			String new_id = "";
			String title = "";
			String time = "";
			//处理字符串null的bug
			extras = extras.replaceAll("(?<=[:,\\[])(\\s*)null(?=\\s*[,}\\]])", "$1\"\"");
			//获取跳转的具体信息
			JSONObject object = null;
			// The replaceAll above rewrites unquoted null values that follow a colon, comma or
			// bracket into empty strings and keeps the spacing. For example, {"title": null,"x":1}
			// becomes {"title": "","x":1}, so the fields read below come back as empty strings.
			try {
				object = new JSONObject(extras);
				// A missing type throws JSONException, which is caught below. Both catches only
				// print the stack trace, so no screen opens.
				String type = object.getString("type");
				// Type 3 carries news fields, 11 and above go to the JSONObject overload, and all
				// others carry type_id and ad_type. A non-numeric type or ad_type opens nothing.
				if (Integer.parseInt(type)==3){
					// Type 3 reads only the news fields and leaves type_id and ad_type empty;
					// setOnClick's type-3 branch does not read them.
					new_type = object.getString("new_type");
					new_id = object.getString("news_id");
					time = object.getString("time");
					title = object.getString("title");
					setOnClick(type, type_id, ad_type, new_type, new_id, time, title);
				}else if (Integer.parseInt(type)>=11){
					// This overload re-reads type with getInt and pulls its own fields, so the
					// local strings are not used for these types.
					setOnClick(object);
				}else {
					// Both fields are required here even for types that ignore ad_type, such as 2.
					// A missing field throws JSONException, and nothing opens.
					type_id = object.getString("type_id");
					ad_type = object.getString("ad_type");
					setOnClick(type, type_id, ad_type, new_type, new_id, time, title);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				// This also catches a non-numeric ad_type thrown from inside setOnClick for type
				// 1, because that call runs inside this try.
				e.printStackTrace();
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the extra is absent; the value is only logged.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds a multi-line log string with one line per extra. The notification id is read as
		// an int and the connection flag as a boolean. The JSON extra is expanded into one line
		// per top-level key.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra adds no line at all. A non-empty one that fails to parse logs an
				// error and adds nothing.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						// Each JSON key becomes its own line. For example, an extra of {"id":"42"}
						// yields a line ending in value: [id - 42].
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				// Every other key is read as a string. Bundle.getString yields null for a value of
				// another type, which prints as null.
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	//发送通知
	public void startNotification(String title, String content) {
		//获得通知管理器
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// A new builder is created on each call. It sets auto-cancel, not ongoing, default
		// vibration, the current time and the launcher icon.
		mBuilder = new NotificationCompat.Builder(mContext);
		mBuilder.setContentTitle(title).setContentText(content).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT).setAutoCancel(true)//点击后通知消失
				.setOngoing(false).setDefaults(Notification.DEFAULT_VIBRATE).setSmallIcon(R.mipmap.ic_launcher);
		if (mBuilder != null) {
			// The notification id is always 2, so each new custom message replaces the one already
			// shown instead of stacking.
			mNotificationManager.notify(2, mBuilder.build());
		}
	}
	/**
	 * 根据类型跳到不同的页面
	 *
	 * @param type
	 */
	public void setOnClick(String type, String type_id, String ad_type, String new_type,String new_id,String time,String title) {
		// Starts from an intent with no component. Each branch sets a target class and extras. Any
		// value that matches no branch leaves the component unset for the check near the end.
		Intent intent = new Intent();
		// Integer.parseInt(type) is re-run in each else-if. A non-numeric type throws
		// NumberFormatException to the caller.
		if (Integer.parseInt(type) == 1) {
			intent.putExtra("id", type_id);
			// For type 1, ad_type picks the screen: 1 or 2 open AdDetailActivity, 3
			// AnswerDetailActivity, 4 ArticleDetailActivity, 5 MiaoshaDetailActivity, and 6 or 7
			// TaskDetailActivity with flg 1 or 2. For example, ad_type "7" opens
			// TaskDetailActivity with flg 2. Any other number leaves no component, and nothing
			// starts.
			if (Integer.parseInt(ad_type) == 1 || Integer.parseInt(ad_type) == 2) {
				intent.setClass(mContext, AdDetailActivity.class);
			} else if (Integer.parseInt(ad_type) == 3) {
				intent.setClass(mContext, AnswerDetailActivity.class);
			} else if (Integer.parseInt(ad_type) == 4) {
				intent.setClass(mContext, ArticleDetailActivity.class);
			} else if (Integer.parseInt(ad_type) == 5) {
				intent.setClass(mContext, MiaoshaDetailActivity.class);
			} else if (Integer.parseInt(ad_type) == 6) {
				intent.setClass(mContext, TaskDetailActivity.class);
				intent.putExtra("flg", 1);
			} else if (Integer.parseInt(ad_type) == 7) {
				intent.putExtra("flg", 2);
				intent.setClass(mContext, TaskDetailActivity.class);
			}

		} else if (Integer.parseInt(type) == 2) {
			intent.putExtra("id", type_id);
			intent.setClass(mContext, SystemNoticeDetailActivity.class);
		}else if (Integer.parseInt(type) == 3) {
			// Version code 24 and above open NewsDetailTwoActivity with news id, sid, title and
			// time; lower versions pass only the news id.
			if (AppUtils.getVersionCode(mContext)>=24){
				intent.putExtra("id",new_id);
				intent.putExtra("sid",new_type);
				intent.putExtra("title",title);
				intent.putExtra("time",time);
				intent.setClass(mContext, NewsDetailTwoActivity.class);
			}else {
				intent.putExtra("id", new_id);
				intent.setClass(mContext, NewsDetailActivity.class);
			}

		} else if (Integer.parseInt(type) == 4) {
			intent.putExtra("id", type_id);
			intent.setClass(mContext, WelfareEventDetailActivity.class);

		} else if (Integer.parseInt(type) == 5) {
			intent.putExtra("id", type_id);
			intent.setClass(mContext, PostsDetailActivity.class);

		} else if (Integer.parseInt(type) == 6) {
			intent.putExtra("id", type_id);
			intent.setClass(mContext, LifeShowDetailActivity.class);

		} else if (Integer.parseInt(type) == 8) {
			// For type 8, type_id is passed as a url extra rather than an id.
			intent.putExtra("url", type_id);
			intent.setClass(mContext, FoodActivity.class);
		}else if (Integer.parseInt(type) == 9) {
			// Type 9 starts no intent here. A logged-in user goes to AliChatUtils.toChat with
			// type_id, and anyone else goes to the login screen. Both paths return before the
			// shared start below.
			if (MyApplication.isLogin){
				AliChatUtils.toChat(type_id,mContext);
				return;
			}else {
				toLogin();
				return;
			}
		}
		// Types with no branch, such as 7, 10 or 11 and above, and unmatched ad_type values leave
		// the component null. The method then returns without starting anything.
		if (intent.getComponent() == null) {
			return;
		}
		// FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on a receiver
		// Context, not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	public void setOnClick(JSONObject object){
		// Every exception from reading fields or starting the activity is caught and dropped by
		// the empty catch, so a missing field silently opens nothing.
		try {
		// There is no component check here, unlike in the string overload. startActivity runs even
		// when no branch matched, and any exception that raises is swallowed by the catch.
		Intent intent = new Intent();
			int type = object.getInt("type");
			if (type==11){  //订单详情
				intent.putExtra("id",object.getString("type_id"));
			    intent.setClass(mContext,OrderDetailsActivity.class);
			}else if (type==12){//订单物流信息
				intent.setClass(mContext,ViewLogisticsActivity.class);
				// The order_no field is passed as the number extra, next to type_id as id.
				intent.putExtra("number",object.getString("order_no"));
				intent.putExtra("id",object.getString("type_id"));
			}else if (type == 13){  //评价
				intent.setClass(mContext,MyEvaluationActivity.class);
				intent.putExtra("orderId",object.getString("type_id"));
				// The order_type field is forwarded under the extra name type.
				intent.putExtra("type",object.getString("order_type"));
			}else if (type == 14){//拼团详情
				intent.setClass(mContext,FoodActivity.class);
				// The page address is built by placing type_id between a fixed prefix and suffix.
				// It is handed to FoodActivity as url, the same way as type 8.
				intent.putExtra("url", "http://h5.shop.example/shop/Tuan-id-" + object.getString("type_id")+"-shop_title_color_e");
			}else if (type == 15){//邀请好友
				intent.setClass(mContext,InviteFriendsDetailActivity.class);
			}else if (type == 16){//抽奖
				intent.setClass(mContext,MyLotteryActivity.class);
			}else if (type == 17){//钱包
				intent.setClass(mContext,WalletActivity.class);
			}else if (type == 18){//待发货
				// Types 18 and 19 post a DataSynEvent through EventBus and also pass the same
				// value (3 or 4) as the content extra. That way, subscribers already registered
				// and the newly started ShopMainActivity both receive it.
				EventBus.getDefault().post(new DataSynEvent(3,"setFragmentView"));
				intent.setClass(mContext,ShopMainActivity.class);
				intent.putExtra("content",3);
			}else if (type == 19){//已完成
				EventBus.getDefault().post(new DataSynEvent(4,"setFragmentView"));
				intent.setClass(mContext,ShopMainActivity.class);
				intent.putExtra("content",4);
			}else if (type == 20){//商品详情
				intent.setClass(mContext,GoodsDetailsActivity.class);
				intent.putExtra("id",object.getString("type_id"));
			}else if (type == 21){//抢单
				intent.setClass(mContext,OrderTakingActivity.class);
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}catch (java.lang.Exception e){

		}
	}

	//跳到登录界面
	private void toLogin(){
		// Uses the receiver's mContext, which is why NEW_TASK is set here as well.
		Intent intent = new Intent(mContext, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
