/*
 * Turns an ad link string into a screen launch. A link whose first slash-separated segment is
 * xiaochenglink is parsed into a detail screen and an id. Any other string opens WebActivity with
 * the whole link as its url, and a null link starts nothing.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.content.Intent;

import com.melletix.android.chenssh.view.activity.base.WebActivity;
import com.melletix.android.chenssh.view.activity.home.WelfareEventDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.AdDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.AnswerDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.ArticleDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.MiaoshaDetailActivity;
import com.melletix.android.chenssh.view.activity.jqb.TaskDetailActivity;
import com.melletix.android.chenssh.view.activity.lifeShow.LifeShowDetailActivity;
import com.melletix.android.chenssh.view.activity.news.NewsDetailActivity;
import com.melletix.android.chenssh.view.activity.topic.PostsDetailActivity;

public class AdUtil {

    public static void clickAd(Context context, String url, int lifeshow) {
        if (url != null) {
            Intent intent = new Intent();
            // Expects links like xiaochenglink/ZiXunInfo/id=12, which splits into three parts and
            // gives id "12" for NewsDetailActivity. A link with fewer segments, or a third segment
            // without '=', throws ArrayIndexOutOfBoundsException.
            String[] srt = url.split("/");
            String id;
            if ("xiaochenglink".equals(srt[0])) {
                if ("ZiXunInfo".equals(srt[1])) {
                    id = srt[2].split("=")[1];
                    intent.setClass(context, NewsDetailActivity.class);
                } else if ("welfare".equals(srt[1])) {
                    id = srt[2].split("=")[1];
                    intent.setClass(context, WelfareEventDetailActivity.class);
                } else if ("subject".equals(srt[1])) {
                    id = srt[2].split("=")[1];
                    intent.setClass(context, PostsDetailActivity.class);
                } else if ("lifeshow".equals(srt[1])) {
                    id = srt[2].split("=")[1];
                    intent.setClass(context, LifeShowDetailActivity.class);
                } else if ("task".equals(srt[1])) {
                    // The task form carries two query pairs: xiaochenglink/task/id=5&task=6 gives
                    // id "5" and task 6, which opens TaskDetailActivity with flg 1.
                    String[] str = srt[2].split("&");
                    id = str[0].split("=")[1];
                    // A non-numeric task value throws NumberFormatException before any screen is
                    // chosen.
                    int task = Integer.parseInt(str[1].split("=")[1]);
                    if (task == 1 || task == 2) {
                        intent.setClass(context, AdDetailActivity.class);
                    } else if (task == 3) {
                        intent.setClass(context, AnswerDetailActivity.class);
                    } else if (task == 4) {
                        intent.setClass(context, ArticleDetailActivity.class);
                    } else if (task == 5) {
                        intent.setClass(context, MiaoshaDetailActivity.class);
                    } else if (task == 6) {
                        intent.setClass(context, TaskDetailActivity.class);
                        intent.putExtra("flg", 1);
                    } else if (task == 7) {
                        intent.setClass(context, TaskDetailActivity.class);
                        intent.putExtra("flg", 2);
                    } else {
                        // Unknown task values start nothing.
                        return;
                    }
                } else {
                    // An unrecognised second segment starts nothing.
                    return;
                }
                // The id goes through as the String found after '=', not parsed into a number.
                intent.putExtra("id", id);
            } else {
                intent.setClass(context, WebActivity.class);
                intent.putExtra("url", url);
                // Only the value 1 adds the lifeshow extra; any other value leaves it out.
                if (lifeshow == 1) {
                    intent.putExtra("lifeshow", 1);
                }
            }
            context.startActivity(intent);
        }
    }
}
