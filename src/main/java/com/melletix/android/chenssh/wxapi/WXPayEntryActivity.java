package com.melletix.android.chenssh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melletix.android.chenssh.events.DataSynEvent;
import com.melletix.android.chenssh.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat opens this screen (by its fixed name, package.wxapi.WXPayEntryActivity) with the result
 * of a payment sent through IWXAPI.sendReq. A paid order is reported to the waiting pay screens
 * (BuyStyleActivity, ZuHePayActivity, ConfirmationReleaseAct) as a DataSynEvent whose message
 * contains "3"; otherwise the order stays unpaid. The screen shows nothing and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pay screens create their IWXAPI the same way; the app id travels with the order.
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent that does not come from WeChat is not handled, and the screen just closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new DataSynEvent(0, "3"));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.makeToast(this, "支付已取消");
            } else {
                ToastUtils.makeToast(this, "支付失败");
            }
        }
        finish();
    }
}
