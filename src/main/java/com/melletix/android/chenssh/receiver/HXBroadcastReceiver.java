/*
 * Forwards a broadcast to the server as a push message. onReceive copies the msgType, message and
 * toId extras into fields, then calls pushMsg. pushMsg adds them as to_id, content and type to the
 * app's base request params from AppUtils.getParams and sends them through NetworkManager.pushMsg.
 */
package com.melletix.android.chenssh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melletix.android.chenssh.net.CallBack;
import com.melletix.android.chenssh.net.NetworkManager;
import com.melletix.android.chenssh.util.AppUtils;
import com.loopj.android.http.RequestParams;

public class HXBroadcastReceiver extends BroadcastReceiver {
	private String msgType,content,toId;
	private Context mContext;
	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		msgType = intent.getStringExtra("msgType");
		content = intent.getStringExtra("message");
		toId = intent.getStringExtra("toId");
		pushMsg();
	}


	/**
	 * 推送消息
	 *
	 */
	private void pushMsg(){
		RequestParams params = AppUtils.getParams(mContext);
		params.put("to_id", toId);
		params.put("content", content);
		params.put("type",msgType);
		// The callback has empty bodies, so success and failure of the push are both ignored here.
		NetworkManager.pushMsg(mContext, params, new CallBack.CommonCallback() {
			@Override
			public void onSuccess(Object data) {

			}

			@Override
			public void onFailure(String resultMsg) {

			}
		});
	}
}
