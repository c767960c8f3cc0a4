// Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ): the QQ platform; like every platform here it reports an error.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
