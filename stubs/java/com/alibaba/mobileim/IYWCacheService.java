// Stand-in for Alibaba OpenIM (IYWCacheService): the IM's local cache.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWCacheService {
    void clearCache(IWxCallback callback);
}
