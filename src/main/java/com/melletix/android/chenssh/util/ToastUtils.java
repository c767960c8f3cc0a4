/*
 * Shows centered short toasts through one static Toast reference, cancelling the previous toast
 * before creating the next so rapid calls replace each other instead of queueing.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 显示Toast提示,防止长时间等待操作出现多次Toast
 */
public class ToastUtils
{
    private static Toast mToast;


    public static void makeToast(Context context, String msg)
    {

        // With a null context or an empty message nothing is shown, and any earlier toast keeps
        // showing.
        if (context == null || StrUtil.isEmpty(msg))
        {
            return;
        }
        if (mToast==null)
        {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }else
        {
            // 取消第一个toast显示
            cancelToast();
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
    /**
     * 关闭吐丝
     * */
    public static void cancelToast(){
        if(mToast!=null)
            mToast.cancel();
    }
}
