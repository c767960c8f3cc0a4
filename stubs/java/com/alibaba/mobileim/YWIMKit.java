// Stand-in for Alibaba OpenIM (YWIMKit): one account's IM kit. The chat service is not rebuilt: login checks the account that YWAPI.addAccount opened, there are no conversations and 0 unread; a chat opens a plain stand-in screen that names the peer and sends text through the app's message life-cycle listener.
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.ui.ChattingActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YWIMKit {

    /** Error code of a login: the chat server cannot be reached from here. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;
    /** Error code of a login: no such account, or another password. */
    public static final int ERROR_LOGIN = -2;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final YWIMCore core;
    private final LoginService loginService = new LoginService();
    private final ConversationService conversationService = new ConversationService();
    private final ContactService contactService = new ContactService();
    private final CacheService cacheService = new CacheService();

    YWIMKit(YWIMCore core) {
        this.core = core;
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWCacheService getCacheService() {
        return cacheService;
    }

    /** Opens the stand-in chat screen for the peer, named as the app's profile callback shows it. */
    public Intent getChattingActivityIntent(String userId, String appKey) {
        Context context = YWChannel.getApplication();
        if (context == null) {
            throw new IllegalStateException("YWAPI.init was not called");
        }
        String name = userId;
        IYWCrossContactProfileCallback callback = contactService.callback;
        if (callback != null) {
            IYWContact contact = callback.onFetchContactInfo(userId, appKey);
            if (contact != null && contact.getShowName() != null && contact.getShowName().length() > 0) {
                name = contact.getShowName();
            }
        }
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ChattingActivity.EXTRA_USER_ID, userId);
        intent.putExtra(ChattingActivity.EXTRA_APP_KEY, appKey);
        intent.putExtra(ChattingActivity.EXTRA_SHOW_NAME, name);
        intent.putExtra(ChattingActivity.EXTRA_SELF_ID, core.getUserId());
        return intent;
    }

    /** The stand-in chat screen's send: a text message to the peer passes the app's life-cycle listener as sent. */
    public void sendText(final String peerId, final String text) {
        IYWMessageLifeCycleListener listener = conversationService.lifeCycleListener;
        if (listener == null) {
            return;
        }
        YWMessage message = listener.onMessageLifeBeforeSend(new YWConversation() {
        }, new YWMessage() {
            @Override
            public String getConversationId() {
                return peerId;
            }

            @Override
            public int getSubType() {
                return 0;
            }

            @Override
            public String getContent() {
                return text;
            }
        });
        listener.onMessageLifeFinishSend(message, YWMessageType.SendState.sended);
    }

    private static void post(Runnable r) {
        mainHandler.post(r);
    }

    private class LoginService implements IYWLoginService {
        @Override
        public void login(final YWLoginParam param, final IWxCallback callback) {
            if (callback == null) {
                return;
            }
            final String password;
            synchronized (YWAPI.class) {
                password = YWAPI.accounts.get(param.userId);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (password == null) {
                        callback.onError(ERROR_LOGIN, "用户不存在");
                    } else if (!password.equals(param.password)) {
                        callback.onError(ERROR_LOGIN, "密码错误");
                    } else {
                        callback.onSuccess();
                    }
                }
            });
        }

        @Override
        public void logout(final IWxCallback callback) {
            if (callback == null) {
                return;
            }
            // Signing out ends nothing on the service, which keeps no connection here.
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private static class ConversationService implements IYWConversationService {
        private final List<IYWConversationUnreadChangeListener> unreadListeners =
                new CopyOnWriteArrayList<IYWConversationUnreadChangeListener>();
        private IYWMessageLifeCycleListener lifeCycleListener;

        @Override
        public int getAllUnreadCount() {
            return 0;
        }

        /**
         * Listeners are kept here, but this stub never calls any of them because the total stays
         * 0; OpenIM calls them whenever the total unread count changes.
         */
        @Override
        public void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
            if (listener != null && !unreadListeners.contains(listener)) {
                unreadListeners.add(listener);
            }
        }

        @Override
        public void setMessageLifeCycleListener(IYWMessageLifeCycleListener listener) {
            lifeCycleListener = listener;
        }
    }

    private static class ContactService implements IYWContactService {
        private IYWCrossContactProfileCallback callback;

        @Override
        public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
            this.callback = callback;
        }
    }

    private static class CacheService implements IYWCacheService {
        @Override
        public void clearCache(final IWxCallback callback) {
            if (callback == null) {
                return;
            }
            // Nothing is cached here, so the cache is clear.
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }
}
