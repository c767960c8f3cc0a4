// Stand-in for Alibaba OpenIM (IYWContactService): where the app plugs in its peer profiles.
package com.alibaba.mobileim.contact;

public interface IYWContactService {
    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);
}
