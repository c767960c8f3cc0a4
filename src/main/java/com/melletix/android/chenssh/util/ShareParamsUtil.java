/*
 * Builds ShareSDK share parameters. For Sina Weibo only the text (title and URL joined by a space)
 * and the image are set. Any other platform gets the title, the content as both text and comment,
 * the URL as title, page and site link, and a fixed site name.
 */
package com.melletix.android.chenssh.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * 分享参数设置
 */
public class ShareParamsUtil {

    public static Platform.ShareParams setParams(String title, String imageUrl, String url,String content, Platform platform){

        Platform.ShareParams sp = new Platform.ShareParams();
        if (platform.getName().equals(SinaWeibo.NAME)){
            sp.setText(title+ " "+ url);
            sp.setImageUrl(imageUrl);
        }else {
            sp.setTitle(title);
            sp.setImageUrl(imageUrl);
            sp.setComment(content);
            sp.setTitleUrl(url);
            sp.setText(content);
            sp.setUrl(url);
            sp.setSiteUrl(url);
            sp.setSite("城市生活");
        }
        return sp;
    }
}
