/*
 * Gives each server action of the app a relative path constant and a static method that sends it.
 * Most methods take a Context and RequestParams from the caller. They build a response handler
 * that is told which model class to produce and which callback to notify, then pass path, params,
 * handler, context and callback to one of three NetworkUtils senders: postPaoTui for the first
 * group of order calls, postShop for the shop, payment, refund and withdraw group, and post for
 * the rest. Single-object replies use WrappedAsyncHttpResponseHandler with a CommonCallback, and
 * paged lists use WrappedJsonHttpResponseHandler with a ListCallback and the caller's page number.
 * The class keeps no fields besides the constant strings and every method returns void, so results
 * reach the caller only through the callback it supplied.
 */
package com.melletix.android.chenssh.net;

import android.content.Context;

import com.melletix.android.chenssh.HomeBanner;
import com.melletix.android.chenssh.HomeRecommend;
import com.melletix.android.chenssh.TopicName;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.model.AboutMe;
import com.melletix.android.chenssh.model.AboutUs;
import com.melletix.android.chenssh.model.AccountInfo;
import com.melletix.android.chenssh.model.AdditionIncomeDetail;
import com.melletix.android.chenssh.model.AlipayInfo;
import com.melletix.android.chenssh.model.Attention;
import com.melletix.android.chenssh.model.AttentionList;
import com.melletix.android.chenssh.model.Banner;
import com.melletix.android.chenssh.model.BindMobile;
import com.melletix.android.chenssh.model.BindWechatQr;
import com.melletix.android.chenssh.model.CallpageInfo;
import com.melletix.android.chenssh.model.ChannelItem;
import com.melletix.android.chenssh.model.Chat;
import com.melletix.android.chenssh.model.ChatInfo;
import com.melletix.android.chenssh.model.CheckAuthCode;
import com.melletix.android.chenssh.model.ChoiceCommodityTypeInfo;
import com.melletix.android.chenssh.model.CreateChat;
import com.melletix.android.chenssh.model.EditUserInfo;
import com.melletix.android.chenssh.model.EventDetail;
import com.melletix.android.chenssh.model.EventList;
import com.melletix.android.chenssh.model.FindList;
import com.melletix.android.chenssh.model.FriendsDetailList;
import com.melletix.android.chenssh.model.FriendsLifeShowList;
import com.melletix.android.chenssh.model.GrabOrderInfo;
import com.melletix.android.chenssh.model.HomeRecommendInfo;
import com.melletix.android.chenssh.model.HouseRentalAreaInfo;
import com.melletix.android.chenssh.model.HtmlCatch;
import com.melletix.android.chenssh.model.IncomeDetail;
import com.melletix.android.chenssh.model.IndexMessage;
import com.melletix.android.chenssh.model.InviteDetail;
import com.melletix.android.chenssh.model.InviteInfo;
import com.melletix.android.chenssh.model.InviteQRCode;
import com.melletix.android.chenssh.model.JoinTopic;
import com.melletix.android.chenssh.model.JqbRank;
import com.melletix.android.chenssh.model.LareaInfo;
import com.melletix.android.chenssh.model.LifeShowDetail;
import com.melletix.android.chenssh.model.LifeShowList;
import com.melletix.android.chenssh.model.LoginInfo;
import com.melletix.android.chenssh.model.LotteryDetailInfo;
import com.melletix.android.chenssh.model.LotteryInfo;
import com.melletix.android.chenssh.model.MakeOutAddressInfo;
import com.melletix.android.chenssh.model.Merchant;
import com.melletix.android.chenssh.model.MerchantClassify;
import com.melletix.android.chenssh.model.MerchantDetail;
import com.melletix.android.chenssh.model.MerchantEvaluate;
import com.melletix.android.chenssh.model.MerchantNear;
import com.melletix.android.chenssh.model.MessageList;
import com.melletix.android.chenssh.model.MessageTishiInfo;
import com.melletix.android.chenssh.model.MyQRCode;
import com.melletix.android.chenssh.model.MyTopicList;
import com.melletix.android.chenssh.model.NearPeople;
import com.melletix.android.chenssh.model.News;
import com.melletix.android.chenssh.model.NewsAd;
import com.melletix.android.chenssh.model.NewsClassify;
import com.melletix.android.chenssh.model.NewsComment;
import com.melletix.android.chenssh.model.NewsDetail;
import com.melletix.android.chenssh.model.NewsDetailTwo;
import com.melletix.android.chenssh.model.NewsTwoComment;
import com.melletix.android.chenssh.model.NoReadMessageNumber;
import com.melletix.android.chenssh.model.OpenAdInfo;
import com.melletix.android.chenssh.model.OrderConfigInfo;
import com.melletix.android.chenssh.model.OrderTokingInfo;
import com.melletix.android.chenssh.model.OtherLogin;
import com.melletix.android.chenssh.model.OtherMessageList;
import com.melletix.android.chenssh.model.PersonalHomeInformation;
import com.melletix.android.chenssh.model.PersonalPostsInfo;
import com.melletix.android.chenssh.model.PostsCommentList;
import com.melletix.android.chenssh.model.PostsDetail;
import com.melletix.android.chenssh.model.PostsList;
import com.melletix.android.chenssh.model.PostsZanRecordList;
import com.melletix.android.chenssh.model.PupAdInfo;
import com.melletix.android.chenssh.model.PushMessage;
import com.melletix.android.chenssh.model.QiNiuTokenInfo;
import com.melletix.android.chenssh.model.ReceiveTask;
import com.melletix.android.chenssh.model.RegisterInfo;
import com.melletix.android.chenssh.model.RunErrandsHomeInfo;
import com.melletix.android.chenssh.model.RunnerMoneyInfo;
import com.melletix.android.chenssh.model.RunnerSubmitInfo;
import com.melletix.android.chenssh.model.RunnerSurepubInfo;
import com.melletix.android.chenssh.model.ScoreDetail;
import com.melletix.android.chenssh.model.ScoreRules;
import com.melletix.android.chenssh.model.SearchItem;
import com.melletix.android.chenssh.model.SearchKeyWord;
import com.melletix.android.chenssh.model.SearchResult;
import com.melletix.android.chenssh.model.ShareAdInfo;
import com.melletix.android.chenssh.model.ShopInfo;
import com.melletix.android.chenssh.model.SignIn;
import com.melletix.android.chenssh.model.SignInRecordList;
import com.melletix.android.chenssh.model.SubIndexListInfo;
import com.melletix.android.chenssh.model.SystemMessage;
import com.melletix.android.chenssh.model.SystemMessageDetail;
import com.melletix.android.chenssh.model.TaskDetail;
import com.melletix.android.chenssh.model.TaskHall;
import com.melletix.android.chenssh.model.TaskRecord;
import com.melletix.android.chenssh.model.TodayScore;
import com.melletix.android.chenssh.model.TodayScoreRecord;
import com.melletix.android.chenssh.model.TopGroupListInfo;
import com.melletix.android.chenssh.model.TopicActiveUser;
import com.melletix.android.chenssh.model.TopicDetail;
import com.melletix.android.chenssh.model.TopicInfo;
import com.melletix.android.chenssh.model.TopicList;
import com.melletix.android.chenssh.model.TrackInfo;
import com.melletix.android.chenssh.model.UpdateVersion;
import com.melletix.android.chenssh.model.UploadImage;
import com.melletix.android.chenssh.model.UrlCacheInfo;
import com.melletix.android.chenssh.model.UserExtSet;
import com.melletix.android.chenssh.model.UserInfo;
import com.melletix.android.chenssh.model.UserLevelList;
import com.melletix.android.chenssh.model.VerificationCode;
import com.melletix.android.chenssh.model.VerifyApplyTopicMaster;
import com.melletix.android.chenssh.model.VisitorRecord;
import com.melletix.android.chenssh.model.Wallet;
import com.melletix.android.chenssh.model.Weather;
import com.melletix.android.chenssh.model.WithdrawRecord;
import com.melletix.android.chenssh.model.WxAppSecretInfo;
import com.melletix.android.chenssh.model.Zan;
import com.melletix.android.chenssh.model.ZanMerchantComment;
import com.melletix.android.chenssh.model.shop.AddressInfo;
import com.melletix.android.chenssh.model.shop.AlipayWithdrawInfo;
import com.melletix.android.chenssh.model.shop.AllCommentInfo;
import com.melletix.android.chenssh.model.shop.BackTuanInfo;
import com.melletix.android.chenssh.model.shop.BuyInfo;
import com.melletix.android.chenssh.model.shop.DefaultAddrInfo;
import com.melletix.android.chenssh.model.shop.GoodsDetailsInfo;
import com.melletix.android.chenssh.model.shop.MsgInfo;
import com.melletix.android.chenssh.model.shop.MyEvaluationInfo;
import com.melletix.android.chenssh.model.shop.OrderDetailsInfo;
import com.melletix.android.chenssh.model.shop.OrderListInfo;
import com.melletix.android.chenssh.model.shop.OriginCityInfo;
import com.melletix.android.chenssh.model.shop.OriginListInfo;
import com.melletix.android.chenssh.model.shop.PersonalSubsidyInfo;
import com.melletix.android.chenssh.model.shop.PlaceOrderInfo;
import com.melletix.android.chenssh.model.shop.ReceiptDataInfo;
import com.melletix.android.chenssh.model.shop.RefundInfo;
import com.melletix.android.chenssh.model.shop.RefundPageInfo;
import com.melletix.android.chenssh.model.shop.ResultInfo;
import com.melletix.android.chenssh.model.shop.SearchPopuInfo;
import com.melletix.android.chenssh.model.shop.SearchResultInfo;
import com.melletix.android.chenssh.model.shop.SelectTypeInfo;
import com.melletix.android.chenssh.model.shop.ShopWithdrawRecordInfo;
import com.melletix.android.chenssh.model.shop.ShoppingCartInfo;
import com.melletix.android.chenssh.model.shop.SubsidyInfo;
import com.melletix.android.chenssh.model.shop.ViewLogisticsInfo;
import com.melletix.android.chenssh.model.shop.WalletShopInfo;
import com.melletix.android.chenssh.model.shop.WxPayInfo;
import com.melletix.android.chenssh.model.shop.WxWithdrawInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 网络管理类
 */
public class NetworkManager {

    /**
     * Each path is relative and goes to NetworkUtils exactly as written. Most have no leading
     * slash, but BIND_MOBILE, PUBLISH_LIFE_SHOW, GET_LIFE_SHOW_DETAIL, GET_SIGN and the three
     * tree/ lottery paths begin with '/'. Keep each string's form when editing it, because nothing
     * in this class normalises the paths before sending.
     */
    public static final String LOGIN = "user/login";
    public static final String REGISTER = "user/register";
    public static final String SEND_CODE = "user/sendCode";
    public static final String SEND_VCODE = "user/sendVCode";
    /**
     * Holds the same string as CHECK_AUTH_CODE. checkFindMobile posts here with a null model
     * class, while checkAuthCode posts to the identical path with CheckAuthCode.class, so the two
     * methods read the same reply in different ways.
     */
    public static final String CHECK_FIND_MOBILE = "user/checkFindMobile";
    public static final String FIND_PASSWORD = "user/findPassword";
    public static final String CHECK_MOBILE = "user/checkMobile";
    /**
     * Named for user info but holds user/getpersonal. The path user/getUserInfo belongs to
     * GET_USER_ACCOUNT_INFO. When wiring a new call, choose the constant by its value, not by its
     * name. Both getUserInfo and getUserInfo1 send to this path.
     */
    public static final String GET_USER_INFO = "user/getpersonal";
    /**
     * Same string as CHECK_FIND_MOBILE. Changing one of the two values splits checkAuthCode and
     * checkFindMobile onto different endpoints, so edit both together if they must stay the same.
     */
    public static final String CHECK_AUTH_CODE = "user/checkFindMobile";
    public static final String GET_USER_EXT_SET = "user/getUserExtSet";
    public static final String GET_USER_ACCOUNT_INFO = "user/getUserInfo";
    public static final String BUSINESS_COOPERATION = "user/cooperation";
    /**
     * Same string as BIND_ALIPAY. Only changeZfbAccount sends to this constant.
     */
    public static final String CHANGE_ZFB_ACCOUNT = "user/editZfb";
    public static final String CHANGE_PASSWORD = "user/editPassword";
    public static final String CHANGE_USER_INFO = "user/editDetails";
    public static final String BIND_ALIPAY = "user/editZfb";
    /**
     * One of the few paths that starts with '/'. bindMobile sends it unchanged through
     * NetworkUtils.post and parses the reply into BindMobile.
     */
    public static final String BIND_MOBILE = "/user/bindmobile";
    /**
     * Used only by registerAli, which pairs it with WrappedAsyncHttpResponseBackstageHandler
     * instead of the ordinary handler the other methods build.
     */
    public static final String REGISTER_ALI = "alibc/addusers";
    public static final String UPDATE_ALI_USER_INFL = "alibc/updateusers";
    public static final String APPLY_TOPIC_MASTER = "subject/subjectGroupAsk";
    public static final String VERIFY_APPLY_TOPIC_MASTER = "subject/subjectGroupAskVerify";
    public static final String GET_HOT_POSTS = "subject/getMyGroupHotInfo";
    public static final String GET_NEW_POSTS = "subject/getMyGroupNewInfo";
    /**
     * Sent by attention(); the reply is parsed into an Attention model.
     */
    public static final String ATTENTION = "user/follow";
    public static final String UPDATE_LOGIN_TIME = "user/logintime";
    /**
     * Read by getLocalApp, whose reply becomes a ChannelItem. GET_USE_APP below is read by
     * getLocalColumn with a null class.
     */
    public static final String GET_LOCATL_APP = "allcity/getlocalapp";
    public static final String GET_USE_APP = "allcity/getuseapp";

    /**
     * These two paths back getNewsDetaiTwo and getComment. Together they form a second news detail
     * and comment pair, separate from GET_NEWS_DETAIL and GET_NEWS_COMMENT further down.
     */
    public static final String GET_NEWSDETAIL_TWO  = "new/newsInfo";
    public static final String GET_COMMENT  = "new/zxinfocmt";

    /**
     * Read by getAreaData as a paged list of LareaInfo items.
     */
    public static final String GET_AREA_DATA  = "shops/getloaclarea";//获取地域信息
    public static final String SEND_MESSAGE = "msg/send";
    public static final String GET_PUSH_MESSAGE = "user/pushMsg";
    public static final String GET_INDEX_MSG = "msg/GetIndexMsg";
    public static final String DELETE_MESSAGE = "msg/del";
    /**
     * GET_MESSAGE_LIST, GET_NEW_MESSAGE and GET_MESSAGE_HISTORY_LIST feed three list methods. The
     * last two, getNewMessageList and getMessageHistoryList, both parse their items as Chat.
     */
    public static final String GET_MESSAGE_LIST = "msg/user";
    public static final String GET_NEW_MESSAGE = "msg/list";
    public static final String GET_MESSAGE_HISTORY_LIST = "msg/history";
    public static final String CREATE_CHAT = "msg/create";
    public static final String GET_OTHER_MESSAGE_LIST = "msg/OtherMsgList";
    public static final String CREATE_OTHER_CHAT = "msg/OtherCreate";
    public static final String GET_OTHER_MESSAGE_DEL = "msg/OtherDel";
    public static final String GET_CHAT_INFO = "msg/createinfo";

    /**
     * No method in this class sends to UPLOAD_IMAGE. uploadImage and uploadImageShop both send to
     * UPLOAD_PICTURE instead, so look there when changing upload behaviour.
     */
    public static final String UPLOAD_IMAGE = "user/uploadImage";
    public static final String GET_RELATE_ME_LIST = "user/relate";
    public static final String GET_FANS_LIST = "user/getfans";
    public static final String GET_ATTENTION_LIST = "user/getfocus";
    /**
     * Shared by two senders. uploadImage sends this path through NetworkUtils.post and
     * uploadImageShop through NetworkUtils.postShop. Both parse the reply into UploadImage.
     */
    public static final String UPLOAD_PICTURE = "upload/image";
    /**
     * Used by uploadImageBase64, which parses its reply into the same UploadImage model as the
     * other two upload calls.
     */
    public static final String UPLOAD_PICTURE_BASE64 = "user/imageDecode";
    public static final String GET_VISITOR_RECORD_LIST = "user/getlastaccess";
    public static final String GET_TISHI_INFO = "user/GetMsg";
    public static final String GET_NOREAD_MESSAGE_NUMBER = "user/getNoRead";
    public static final String GET_HOME_PICTURE = "user/homePagePhoto";
    /**
     * Two methods read this path: getHomePosts parses it as one PostsList object, and
     * getPersonalPosts parses it as a paged list of PersonalPostsInfo. Changing the reply shape
     * affects both.
     */
    public static final String GET_HOME_POSTS = "user/homePageSubject";
    public static final String GET_HOME_INFORMATION = "user/homePage";
    public static final String ZAN_TOPIC = "subject/zanSubject";
    public static final String JOIN_TOPIC = "subject/joinGroup";//加入话题
    /**
     * Despite the name, getHomeRecommendList reads this path, parsing the reply into a single
     * HomeRecommendInfo.
     */
    public static final String GET_INDEX_LIST = "subject/indexlist";//首页频道
    public static final String GET_TOPIC_ACTIVE_LIST = "subject/getGroupActiveList";
    public static final String GET_TOPIC_INFO = "subject/getMyGroupInfo";
    public static final String GET_SUB_INDEXLIST = "subject/subIndexList";

    /**
     * Read by getRecommendList as a paged list of HomeRecommend items, unlike GET_INDEX_LIST,
     * which is read as one object.
     */
    public static final String GET_RECOMMEND  = "subject/homeRecommend";

    /**
     * banner
     */
    public static final String GET_BANNER = "subject/banner";


    public static final String GET_POSTS_ZAN_LIST = "subject/getSubjectZan";
    public static final String GET_TOP_POSTS_LIST = "subject/getTopSubject";
    public static final String REPORT_COMMENT = "lifeshow/CmtReport";
    public static final String GET_POSTS_COMMENT_LIST = "subject/getSubjectComment";
    public static final String POSTS_COMMENT = "subject/commentSubject";

    /**
     * 任务大厅
     */
    public static final String GET_TASK_HALL_LIST = "user/getAdList";//获取任务大厅
    /**
     * Served by two methods. getTaskDetail passes a null class for a JSONObject callback, and
     * getTaskDetailBean passes TaskDetail.class.
     */
    public static final String GET_TASK_DETAIL = "user/getAdInfo";//获取任务详情
    public static final String TASK_HANDLE=  "user/shareAdd";
    public static final String SUBMIT_TASK = "user/auditPrizeAct";
    public static final String GET_TASK_RECORD_LIST = "user/getShareList";
    /**
     * Same string as GET_TODAY_SCORE. getTodayScoreRecord parses this path as one
     * TodayScoreRecord, while getTodayScore parses the identical path as a paged list of
     * TodayScore.
     */
    public static final String GET_TODAY_SCORE_RECORD =  "user/gettodayscore";

    /**
     * 邀请好友
     */
    public static final String GET_USER_INVITE_FRIEND=  "user/getUserInferior";
    /**
     * Read by receiveTask, whose reply is parsed into ReceiveTask.
     */
    public static final String RECEIVE_TASK = "user/getRegLogShareUrl";
    public static final String INCOME_DETAIL = "user/getIncome";

    public static final String DELETE_POSTS = "subject/deleteSubject";
    public static final String DELETE_LIFE_SHOW = "lifeshow/deleteLifeShow";
    public static final String GET_POSTS_DETAIL = "subject/getSubjectInfo";
    public static final String GET_MY_WALLET = "user/getmyincome";
    public static final String GET_SCORE_DETAIL = "user/myIntegral";
    public static final String CHECK_MB = "user/checkMb";
    public static final String USER_FEEDBACK = "user/feedback";
    public static final String REPORT_POSTS = "subject/reportSubject";
    /**
     * The balance, balance payment, card recharge, Alipay signing and WeChat pay paths in this
     * block are all sent through NetworkUtils.postShop by their methods, not through post.
     */
    public static final String GET_BALANCE = "recharge/balance";//获取用户余额
    public static final String balance_pay = "recharge/balancepay";//用户余额支付

    public static final String CARD_RECHARGE = "recharge/CardRecharge";//卡密充值
    /**
     * alipaySign sends this path via postShop. getSign sends the nearly identical "/alipay/sign"
     * via post. Both parse the reply into AlipayInfo.
     */
    public static final String alipay_sign = "alipay/sign";//支付宝签名
    public static final String WX_PAY = "weixinpay/pay";//微信支付
    /**
     * The two user/ withdraw paths go through NetworkUtils.post from WithdrawZfb and
     * WithdrawWechat. The withdraw/ paths lower down go through postShop.
     */
    public static final String WITHDRAW_ZFB = "user/payToZfb";
    public static final String WITHDRAW_WECHAT = "user/payToWeixin";
    public static final String GET_FEEDBACK_LIST = "user/feedbackList";
    public static final String GET_FEEDBACK_UNREAD_NUMBER = "user/getFeedbackNoReadCount";
    public static final String GET_HELP_LIST = "user/userHelpList";
    public static final String GET_HELP_DETAIL = "user/userHelpInfo";

    public static final String GET_TOPIC_LIST = "subject/getGroupList";
    public static final String GET_EVENT_LIST = "weal/getlist";
    public static final String DISCOVER = "subject/discover";
    public static final String SIGN_IN = "user/sign";
    public static final String GET_EVENT_DETAIL = "weal/getinfo";
    public static final String SIGN_IN_LIST = "user/signList";
    /**
     * Same string as GET_TODAY_SCORE_RECORD; see that constant for the two parse modes.
     */
    public static final String GET_TODAY_SCORE = "user/gettodayscore";
    public static final String GET_LEVEL_INTRODUCE = "user/getUserLevelList";

    public static final String PUBLISH_POSTS = "subject/addsubject";
    public static final String PUBLISH_BaoLiao = "subject/blinfo";

    public static final String GET_SCORE_RULES = "user/getscorerules";
    public static final String GET_MY_TOPIC_LIST = "subject/getMyGroup";
    public static final String GET_TOPIC_DETAIL = "subject/getGroupInfo";
    /**
     * Read by getLifeShowList, one of the few list calls that passes "list" rather than "data" to
     * its handler.
     */
    public static final String GET_LIFE_SHOW_LIST = "lifeshow/getlist_v1";
    public static final String GET_FRIEND_LIFE_SHOW_LIST = "lifeshow/getpylist";
    public static final String GET_WITHDRAW_RECORD_LIST = "user/getWithdrawList";
    public static final String GET_LIFE_SHOW_COMMENT_LIST = "lifeshow/pllist";
    /**
     * One of the leading-slash paths. publishLifeShow sends it as written with a null model class.
     */
    public static final String PUBLISH_LIFE_SHOW = "/lifeshow/publfshow_v1";
    public static final String GET_QN_TOKEN = "qiniu/qntoken";

    public static final String GET_LIFE_SHOW_DETAIL = "/lifeshow/lfdetail_v1";
    public static final String ZAN_LIFE_SHOW = "lifeshow/zanLifeShow";
    public static final String LIFE_SHOW_COMMENT = "lifeshow/plinface";

    public static final String GET_MERCHANT_LIST = "shops/find";
    public static final String GET_CLASSIFY_LIST = "shops/shopfl";
    public static final String GET_NEAR_PEOPLE = "user/nearby";
    public static final String POST_EVENT_FORM = "weal/Postform";
    public static final String ZAN_COMMENT = "subject/zanComment";
    public static final String GET_RED_PACKET = "user/getRedPacket";
    public static final String SET_BLACKLIST = "useroperate/addblacklist";
    public static final String GET_BLACKLIST = "useroperate/myblacklist";
    public static final String DEL_BLACKLIST = "useroperate/delblacklist";
    public static final String SET_MSG_READ = "user/setMsgRead";
    public static final String GET_MSG_NO_READ_COUNT = "user/getMsgNoReadCount";
    public static final String GET_MSG_INFO = "user/getMsgInfo";
    public static final String GET_SYSTEM_MESSAGE_LIST = "user/getMsgList";
    /**
     * Differs from alipay_sign only by the leading slash. It is sent by getSign through
     * NetworkUtils.post rather than postShop.
     */
    public static final String GET_SIGN = "/alipay/sign";
    public static final String GET_TRACK = "appversion/tracking";
    /**
     * updateVersion reads UPDATE_VERSION (upGradeall). No method in this class sends
     * VERSION_UPDATE.
     */
    public static final String UPDATE_VERSION = "appversion/upGradeall";
    public static final String VERSION_UPDATE = "appversion/upGrade";
    public static final String GET_INVITE_QR_CODE = "user/getinviteewm";
    public static final String GET_MERCHANT_DETAIL = "shops/shopdetial";
    public static final String GET_MERCHANT_NEAR_BY = "shops/shopnearby";
    public static final String GET_MERCHANT_COMMENT_LIST = "shops/listcmt";
    public static final String PUBLISH_COMMENT = "ordercmt/pub";
    public static final String PUBLISH_MERCHANT_COMMENT = "shops/pubcmt";
    public static final String REPORT_MERCHANT_COMMENT = "shops/reportcmt";
    public static final String ZAN_MERCHANT_COMMENT = "shops/zancmt";
    public static final String MERCHANT_SEARCH = "shops/search";
    public static final String GET_WECHAT_BIND_QR = "user/getQrCode";
    public static final String OTHER_LOGIN = "user/otherLogin";
    public static final String OTHER_LOGIN_BIND_MOBILE = "user/otherLoginBind";
    /**
     * getQrCode spells this same path as a string literal instead of using the constant, so
     * renaming or changing this value does not affect that method.
     */
    public static final String GET_QR_CODE = "user/myQrCode";
    public static final String GET_NEWS_LIST = "news/list" ;
    public static final String GET_NEWS_DETAIL = "news/info";
    public static final String GET_OPEN_AD = "ad/GetOpenAd";
    public static final String GET_ADDITION_INCOME_DETAIL = "user/getaddincome";
    public static final String GET_TOPIC_NAME_LIST = "subject/getGroupName";
    public static final String GET_INVITE_INFO = "user/getinviteinfo";
    /**
     * Same string as GET_USER_INVITE_FRIEND. getFriendsDetailList reads it as a paged list of
     * FriendsDetailList, and getInviteFriendList reads the identical path as one InviteDetail.
     */
    public static final String GET_FRIENDS_DETAIL_LIST = "user/getUserInferior";
    public static final String DELCOMMENT_LIFESHOW = "lifeshow/delcomment";
    public static final String DELCOMMENT_POST = "subject/delcomment";
    public static final String GET_NEWS_CLASSIFY = "news/type";
    /**
     * Paths under order/ are split across senders. ORDER_CONFIG, ORDER_EDITSTATUS,
     * ORDER_CALL_PAGE, ORDER_GET_MONEY, ORDER_ADDRESS, ORDER_CREAT_ORDER, ORDER_SUREPUB,
     * ORDER_ORDER_LIST and ORDER_GRAB_ORDER go through postPaoTui. ORDER_LIST, ORDER_DETAILS and
     * the refund paths go through postShop. The path alone does not show which sender a new order
     * call needs.
     */
    public static final String ORDER_CONFIG = "order/config";
    public static final String PAO_TUI_REGISTER = "main/register";
    /**
     * Read by getOrderList through postShop as a paged list of OrderListInfo. Do not confuse it
     * with ORDER_ORDER_LIST, which getPtOrderList sends through postPaoTui.
     */
    public static final String ORDER_LIST = "order/list";
    public static final String ORDER_EDITSTATUS = "order/Editstatus";
    public static final String ORDER_CALL_PAGE = "order/callpage";
    public static final String ORDER_GET_MONEY = "order/getmoney";
    public static final String ORDER_ADDRESS = "order/Address";
    public static final String GET_NEWS_AD = "news/top";
    public static final String GET_TOP_GROUPLIST = "subject/topGroupList";
    public static final String PAO_TUI_MAIN = "main/index";
    public static final String ORDER_CREAT_ORDER = "order/creatorder";
    public static final String REPORT_LIFE_SHOW = "lifeshow/report";
    public static final String ORDER_SUREPUB = "order/surepub";
    public static final String ORDER_ORDER_LIST = "order/OrderList";
    public static final String ORDER_GRAB_ORDER = "order/GrabOrder";
    /**
     * remindDeliver sends this path through postShop and parses MsgInfo. delayed uses DELYED the
     * same way.
     */
    public static final String REMINDDELIVER = "order/RemindDeliver";
    public static final String DEAL_SUBJECT = "hybrid/DealSubject";

    public static final String COMMENT_NEWS = "news/sendCmt";
    public static final String COMMENT_NEWS_ZAN = "news/zan";
    public static final String GET_NEWS_COMMENT = "news/getCmtList";
    public static final String GET_ABOUT_US = "single/about";
    public static final String GET_JQB_RANK = "user/clickRank";
    public static final String PAYORDERINFO = "order/payorderinfo";
    /**
     * Used by delayed(), which posts through postShop and parses the reply into MsgInfo.
     */
    public static final String DELYED = "order/Delayed";
    public static final String HYBRID_COMMENT = "hybrid/textCmt";
    public static final String SHARE_ADD_SCORE = "user/shareaddscore";
    public static final String PUSH_MSG = "msg/pushmsg";
    public static final String FIRST_RECORD = "user/firstrecord";
    public static final String PUB_FX = "pub/fx";

    /**
     * GET_PUP_AD through SUBMIT_COMMODITY back getPupAd, publishHouse, getLarea, getCommodityType
     * and submitCommodity, all of which use NetworkUtils.post.
     */
    public static final String GET_PUP_AD = "ad/GetPubAd";//发布信息后获取广告
    public static final String PUBLISH_HOUSE = "shop/housepub";//发布出租房
    public static final String GET_LAREA = "shop/getlarea";//发布出租房获取出租类型
    public static final String GET_COMMODITY_TYPE = "shop/fleafl";//公共信息模块请求商品分类列表
    public static final String SUBMIT_COMMODITY = "shop/fleapub";//公共信息模块提交商品

    /**
     * Read by getAd as a paged list of HomeBanner items. getBanner reads GET_BANNER into the
     * separate Banner model.
     */
    public static final String GET_AD = "ad/getpositionad";//获取广告
    public static final String ORIGIN_LIST = "origin/list";
    public static final String ORIGIN_CITY = "origin/city";
    public static final String PLACEORDER = "order/placeorder";
    public static final String SHOP_ENTER = "shopenter/enter";//商家入驻
    public static final String SHOPL = "shopenter/shopfl";
    public static final String GET_WX_INFO = "user/getWxInfo";
    /**
     * The cart paths are sent through postShop. getShopCart parses ShoppingCartInfo. addCart,
     * updateCart and delGoods each pass JSONObject.class, but only addCart passes true as the
     * handler's last argument.
     */
    public static final String SHOP_CART = "cart/list";//购物车
    public static final String ADD_CART = "cart/addcart";//加入购物车
    public static final String GET_BACKTUAN = "personal/BackTuan";//获取可退款的拼团信息接口
    public static final String GET_SHARE_AD = "pub/shareinfo";//分享后获取广告
    public static final String GET_GOODS_INFO = "goods/info";//商品详情
    public static final String ORDER_DEL = "order/orderdel";
    public static final String ADDRESS = "personal/Address" ;//获取地址接口
    public static final String UPDATE_CART = "cart/updatecart";
    public static final String DEL_GOODS = "cart/cartdelete";
    /**
     * Read by getHtmlCatch, the only list call here that passes a fixed page number instead of one
     * from the caller.
     */
    public static final String GET_HTML_CATCH = "pub/app";
    public static final String GET_GOODS_SPEC = "goods/spec";//选择规格
    public static final String GET_DEFAULT_ADDR = "personal/default";
    public static final String CANCEL_ORDER = "order/cancelorder";
    /**
     * Named for confirming receipt but holds order/changeordertype. It is sent by changeOrderType
     * through postShop with a null class.
     */
    public static final String CONFIRM_RECEIPT = "order/changeordertype";
    public static final String GET_URL_CACHE = "pub/geturlcache";
    public static final String ALL_COMMENT = "ordercmt/goodslist";

    public static final String GET_WEATHER = "user/getweather";//获取天气
    public static final String GET_WX_APPSET = "user/wxAppSet";//微信appsecret
    public static final String ORDER_DETAILS = "order/info";

    /**
     * The search/ paths: search() parses SEARCH as one SearchResult. searchPeople parses
     * SEARCH_PEOPLE items as the nested SearchResult.UserListBean, so both depend on the
     * SearchResult class.
     */
    public static final String SEARCH = "search/getinfo";
    public static final String SEARCH_KEYWORD = "search/hotSearchKeyword";
    public static final String SEARCH_POSTS = "search/getsubjectinfo";
    public static final String SEARCH_LIFE_SHOW = "search/getlifeshowinfo";
    public static final String SEARCH_PEOPLE = "search/getuserinfo";


    /**
     * These three tree/ paths start with '/'. They are sent by postResult, getLotteryDetail and
     * getLottery through NetworkUtils.post.
     */
    public static final String POST_RESULT = "/tree/checkcoupon";//检查彩票结果
    public static final String GET_LOTTERY_DETAIL = "/tree/couponinfo";//获取彩票详情

    public static final String GET_LOTTERY = "/tree/mycoupon";//我的彩票
    public static final String GET_SHARE_IMAGE = "user/getShareImg";//分享图片

    /**
     * GET_RECEIPTDATA through MY_EVALUATION are all sent through postShop by their methods.
     */
    public static final String GET_RECEIPTDATA = "order/BackData";
    public static final String RECEIVE_SUBSIDY = "personal/Receive";//领取补贴
    public static final String SUBSIDY = "personal/ButieList";//补贴明细记录
    public static final String PERSONAL_SUBSIDY = "personal/Index";
    public static final String VIEW_LOGISTICS = "order/logistics";//查看物流
    public static final String MY_EVALUATION = "ordercmt/info";//我的评论

    /**
     * The withdraw/ paths belong to the shop wallet and are all sent through postShop. The older
     * user/payToZfb and user/payToWeixin withdrawals go through post.
     */
    public static final String withdraw_index = "withdraw/index";//获取商城提现信息
    public static final String withdraw_zfbwithdraw = "withdraw/zfbwithdraw";//商城提现-支付宝提现
    public static final String withdraw_wxwithdraw = "withdraw/wxwithdraw";//商城提现-微信提现
    public static final String withdraw_applycash = "withdraw/applycash";//商城提现-申请提现
    public static final String withdraw_withdrawLog = "withdraw/withdrawLog";//商城提现-获取提现记录列表

    /**
     * newsearch_classify is read by getSearchList as a list of SearchPopuInfo. newsearch_list is
     * read by SearchAll as one SearchResultInfo. The names of the methods and the paths do not
     * line up one to one.
     */
    public static final String newsearch_classify = "newsearch/classify";//统一搜索-获取搜索分类列表
    public static final String newsearch_list = "newsearch/list";//统一搜索-获取搜索列表
    public static final String order_payorder = "order/payorder";//订单结算
    /**
     * refundPage, goRefund and goRefundDo send order_refundpage, order_gorefund and
     * order_gorefunddo. applyRefund sends order_applyrefund. All four go through postShop.
     */
    public static final String order_refundpage = "order/refundpage";//物流后退款页面
    public static final String order_gorefund = "order/gorefund";//物流后点击退款
    public static final String order_gorefunddo = "order/gorefunddo";//退款提交数据
    public static final String order_applyrefund = "order/applyrefund";//申请退款


    /**
     * 跑腿计价规则
     */
    public static void getPriceRule(Context context, RequestParams params, CallBack.CommonCallback<OrderConfigInfo> callback) {
        // Template for the postPaoTui group: the handler gets the context, the model class, the
        // callback, the name "data" and true. Every single-object call in this group passes those
        // same last two values. getPtOrderList is the exception, because it uses the list handler.
        NetworkUtils.postPaoTui(ORDER_CONFIG, params, new WrappedAsyncHttpResponseHandler(context, OrderConfigInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Passes null instead of a model class and takes a raw CommonCallback, so no reply type is
     * fixed by this method.
     */
    public static void editStatus(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.postPaoTui(ORDER_EDITSTATUS, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    /**
     * Parses the ORDER_GRAB_ORDER reply into GrabOrderInfo through the same postPaoTui template as
     * getPriceRule.
     */
    public static void getGrabOrder(Context context, RequestParams params, CallBack.CommonCallback<GrabOrderInfo> callback) {
        NetworkUtils.postPaoTui(ORDER_GRAB_ORDER, params, new WrappedAsyncHttpResponseHandler(context, GrabOrderInfo.class, callback, "data", true), context, callback);
    }

    public static void getOrderSurepub(Context context, RequestParams params, CallBack.CommonCallback<RunnerSurepubInfo> callback) {
        NetworkUtils.postPaoTui(ORDER_SUREPUB, params, new WrappedAsyncHttpResponseHandler(context, RunnerSurepubInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Sends ORDER_CREAT_ORDER and parses the reply into RunnerSubmitInfo. getOrderSurepub, just
     * above, parses ORDER_SUREPUB into RunnerSurepubInfo.
     */
    public static void creatOrder(Context context, RequestParams params, CallBack.CommonCallback<RunnerSubmitInfo> callback) {
        NetworkUtils.postPaoTui(ORDER_CREAT_ORDER, params, new WrappedAsyncHttpResponseHandler(context, RunnerSubmitInfo.class, callback, "data", true), context, callback);
    }

    public static void getMoney(Context context, RequestParams params, CallBack.CommonCallback<RunnerMoneyInfo> callback) {
        NetworkUtils.postPaoTui(ORDER_GET_MONEY, params, new WrappedAsyncHttpResponseHandler(context, RunnerMoneyInfo.class, callback, "data", true), context, callback);
    }

    public static void orderCallPage(Context context, RequestParams params, CallBack.CommonCallback<CallpageInfo> callback) {
        NetworkUtils.postPaoTui(ORDER_CALL_PAGE, params, new WrappedAsyncHttpResponseHandler(context, CallpageInfo.class, callback, "data", true), context, callback);
    }

    /**
     * The only list call sent through postPaoTui. currentPage is forwarded unchanged to
     * WrappedJsonHttpResponseHandler in place of the boolean the single-object handlers take; this
     * method neither reads nor changes it.
     */
    public static void getPtOrderList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<OrderTokingInfo>> callback, int currentPage) {
        NetworkUtils.postPaoTui(ORDER_ORDER_LIST, params, new WrappedJsonHttpResponseHandler(context, OrderTokingInfo.class, callback, "data", currentPage), context, callback);
    }

    public static void orderAddress(Context context, RequestParams params, CallBack.CommonCallback<MakeOutAddressInfo> callback) {
        NetworkUtils.postPaoTui(ORDER_ADDRESS, params, new WrappedAsyncHttpResponseHandler(context, MakeOutAddressInfo.class, callback, "data", true), context, callback);
    }

    /**
     * paoTuiRegister and paoTuiMain send main/ paths, not order/ paths, yet still go through
     * postPaoTui like the order calls above.
     */
    public static void paoTuiRegister(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.postPaoTui(PAO_TUI_REGISTER, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void paoTuiMain(Context context, RequestParams params, CallBack.CommonCallback<RunErrandsHomeInfo> callback) {
        NetworkUtils.postPaoTui(PAO_TUI_MAIN, params, new WrappedAsyncHttpResponseHandler(context, RunErrandsHomeInfo.class, callback, "data", true), context, callback);
    }

    /**
     * The postShop group starts here. Each single-object call passes "data" and true to the
     * handler, except updateCart and delGoods, which pass false. getBalance gives null for the
     * class, so its callback is raw.
     */
    public static void getBalance(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.postShop(GET_BALANCE, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void balancePay(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.postShop(balance_pay, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    /**
     * Sends CARD_RECHARGE with a null class; the result type is left to the handler.
     */
    public static void chongZhi(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.postShop(CARD_RECHARGE, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    /**
     * goRefundDo, applyRefund, orderPayorder, publishComment, cancelOrder and orderDel all parse
     * their replies into the same ResultInfo model, so changing that class affects all six.
     */
    public static void goRefundDo(Context context, RequestParams params, CallBack.CommonCallback<ResultInfo> callback) {
        NetworkUtils.postShop(order_gorefunddo, params, new WrappedAsyncHttpResponseHandler(context, ResultInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Parses the order_refundpage reply into RefundPageInfo. goRefund below parses order_gorefund
     * into RefundInfo.
     */
    public static void refundPage(Context context, RequestParams params, CallBack.CommonCallback<RefundPageInfo> callback) {
        NetworkUtils.postShop(order_refundpage, params, new WrappedAsyncHttpResponseHandler(context, RefundPageInfo.class, callback, "data", true), context, callback);
    }

    public static void goRefund(Context context, RequestParams params, CallBack.CommonCallback<RefundInfo> callback) {
        NetworkUtils.postShop(order_gorefund, params, new WrappedAsyncHttpResponseHandler(context, RefundInfo.class, callback, "data", true), context, callback);
    }

    public static void applyRefund(Context context, RequestParams params, CallBack.CommonCallback<ResultInfo> callback) {
        NetworkUtils.postShop(order_applyrefund, params, new WrappedAsyncHttpResponseHandler(context, ResultInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Reads newsearch_classify, not newsearch_list, as a paged list of SearchPopuInfo. SearchAll
     * is the method that reads newsearch_list.
     */
    public static void getSearchList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<SearchPopuInfo>> callback, int currentPage) {
        NetworkUtils.postShop(newsearch_classify, params, new WrappedJsonHttpResponseHandler(context, SearchPopuInfo.class, callback, "data", currentPage), context, callback);
    }

    public static void SearchAll(Context context, RequestParams params, CallBack.CommonCallback<SearchResultInfo> callback) {
        NetworkUtils.postShop(newsearch_list, params, new WrappedAsyncHttpResponseHandler(context, SearchResultInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Paged list of ShopWithdrawRecordInfo read from withdraw_withdrawLog through postShop.
     * getWithdrawRecordList reads the older user/getWithdrawList through post.
     */
    public static void getShopWithdrawRecordList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<ShopWithdrawRecordInfo>> callback, int currentPage) {
        NetworkUtils.postShop(withdraw_withdrawLog, params, new WrappedJsonHttpResponseHandler(context, ShopWithdrawRecordInfo.class, callback, "data", currentPage), context, callback);
    }

    /**
     * Parses withdraw_zfbwithdraw into AlipayWithdrawInfo. WxWithdraw below does the same for
     * withdraw_wxwithdraw with WxWithdrawInfo.
     */
    public static void AliPayWithdraw(Context context, RequestParams params, CallBack.CommonCallback<AlipayWithdrawInfo> callback) {
        NetworkUtils.postShop(withdraw_zfbwithdraw, params, new WrappedAsyncHttpResponseHandler(context, AlipayWithdrawInfo.class, callback, "data", true), context, callback);
    }

    public static void WxWithdraw(Context context, RequestParams params, CallBack.CommonCallback<WxWithdrawInfo> callback) {
        NetworkUtils.postShop(withdraw_wxwithdraw, params, new WrappedAsyncHttpResponseHandler(context, WxWithdrawInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Despite its name, sends withdraw_applycash with a null model class. It is the only withdraw/
     * call here without a reply type.
     */
    public static void ShopWithdrawWechat(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.postShop(withdraw_applycash, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    /**
     * Reads withdraw_index into WalletShopInfo through postShop. getMyWallet reads the separate
     * user/getmyincome into Wallet through post.
     */
    public static void getMyWalletShop(Context context, RequestParams params, CallBack.CommonCallback<WalletShopInfo> callback) {
        NetworkUtils.postShop(withdraw_index, params, new WrappedAsyncHttpResponseHandler(context, WalletShopInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Sends RECEIVE_SUBSIDY with a null class. getPersonalSubsidy and getSubsidy parse their
     * replies into PersonalSubsidyInfo and SubsidyInfo.
     */
    public static void getReceiveSubsidy(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.postShop(RECEIVE_SUBSIDY, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void orderPayorder(Context context, RequestParams params, CallBack.CommonCallback<ResultInfo> callback) {
        NetworkUtils.postShop(order_payorder, params, new WrappedAsyncHttpResponseHandler(context, ResultInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Goes through postShop with alipay_sign. getSign reaches "/alipay/sign" through post. Both
     * produce AlipayInfo, so pick the method by sender, not by model.
     */
    public static void alipaySign(Context context, RequestParams params, CallBack.CommonCallback<AlipayInfo> callback) {
        NetworkUtils.postShop(alipay_sign, params, new WrappedAsyncHttpResponseHandler(context, AlipayInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Sends REMINDDELIVER through postShop and parses the reply into MsgInfo, the same model
     * delayed uses.
     */
    public static void remindDeliver(Context context, RequestParams params, CallBack.CommonCallback<MsgInfo> callback) {
        NetworkUtils.postShop(REMINDDELIVER, params, new WrappedAsyncHttpResponseHandler(context, MsgInfo.class, callback, "data", true), context, callback);
    }

    public static void delayed(Context context, RequestParams params, CallBack.CommonCallback<MsgInfo> callback) {
        NetworkUtils.postShop(DELYED, params, new WrappedAsyncHttpResponseHandler(context, MsgInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Parses the WX_PAY reply into WxPayInfo through postShop.
     */
    public static void wxPay(Context context, RequestParams params, CallBack.CommonCallback<WxPayInfo> callback) {
        NetworkUtils.postShop(WX_PAY, params, new WrappedAsyncHttpResponseHandler(context, WxPayInfo.class, callback, "data", true), context, callback);
    }

    public static void getBackTuan(Context context, RequestParams params, CallBack.CommonCallback<BackTuanInfo> callback) {
        NetworkUtils.postShop(GET_BACKTUAN, params, new WrappedAsyncHttpResponseHandler(context, BackTuanInfo.class, callback, "data", true), context, callback);
    }

    /**
     * A paged list of BuyInfo read from PAYORDERINFO through postShop. currentPage goes straight
     * to the list handler.
     */
    public static void payOrderInfo(Context context, RequestParams params, CallBack.ListCallback<ArrayList<BuyInfo>> callback, int currentPage) {
        NetworkUtils.postShop(PAYORDERINFO, params, new WrappedJsonHttpResponseHandler(context, BuyInfo.class, callback, "data", currentPage), context, callback);
    }

    public static void getReceiptData(Context context, RequestParams params, CallBack.CommonCallback<ReceiptDataInfo> callback) {
        NetworkUtils.postShop(GET_RECEIPTDATA, params, new WrappedAsyncHttpResponseHandler(context, ReceiptDataInfo.class, callback, "data", true), context, callback);
    }

    public static void getDefaultAddr(Context context, RequestParams params, CallBack.CommonCallback<DefaultAddrInfo> callback) {
        NetworkUtils.postShop(GET_DEFAULT_ADDR, params, new WrappedAsyncHttpResponseHandler(context, DefaultAddrInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Sends CONFIRM_RECEIPT, whose value is order/changeordertype, with a null class through
     * postShop.
     */
    public static void changeOrderType(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.postShop(CONFIRM_RECEIPT, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void getViewLogistics(Context context, RequestParams params, CallBack.CommonCallback<ViewLogisticsInfo> callback) {
        NetworkUtils.postShop(VIEW_LOGISTICS, params, new WrappedAsyncHttpResponseHandler(context, ViewLogisticsInfo.class, callback, "data", true), context, callback);
    }

    public static void getAllComment(Context context, RequestParams params, CallBack.CommonCallback<AllCommentInfo> callback) {
        NetworkUtils.postShop(ALL_COMMENT, params, new WrappedAsyncHttpResponseHandler(context, AllCommentInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Paged list of MyEvaluationInfo from MY_EVALUATION. getAllComment reads ALL_COMMENT as one
     * AllCommentInfo object.
     */
    public static void getMyEvaluation(Context context, RequestParams params, CallBack.ListCallback<ArrayList<MyEvaluationInfo>> callback, int currentPage) {
        NetworkUtils.postShop(MY_EVALUATION, params, new WrappedJsonHttpResponseHandler(context, MyEvaluationInfo.class, callback, "data", currentPage), context, callback);
    }

    /**
     * Sends ordercmt/pub through postShop and parses ResultInfo. publishMerchantComment sends
     * shops/pubcmt through post with a null class.
     */
    public static void publishComment(Context context, RequestParams params, CallBack.CommonCallback<ResultInfo> callback) {
        NetworkUtils.postShop(PUBLISH_COMMENT, params, new WrappedAsyncHttpResponseHandler(context, ResultInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Same UPLOAD_PICTURE path and UploadImage model as uploadImage, but sent through postShop
     * instead of post.
     */
    public static void uploadImageShop(Context context, RequestParams params, CallBack.CommonCallback<UploadImage> callback) {
        NetworkUtils.postShop(UPLOAD_PICTURE, params, new WrappedAsyncHttpResponseHandler(context, UploadImage.class, callback, "data", true), context, callback);
    }

    public static void orderDetails(Context context, RequestParams params, CallBack.CommonCallback<OrderDetailsInfo> callback) {
        NetworkUtils.postShop(ORDER_DETAILS, params, new WrappedAsyncHttpResponseHandler(context, OrderDetailsInfo.class, callback, "data", true), context, callback);
    }

    public static void cancelOrder(Context context, RequestParams params, CallBack.CommonCallback<ResultInfo> callback) {
        NetworkUtils.postShop(CANCEL_ORDER, params, new WrappedAsyncHttpResponseHandler(context, ResultInfo.class, callback, "data", true), context, callback);
    }

    public static void orderDel(Context context, RequestParams params, CallBack.CommonCallback<ResultInfo> callback) {
        NetworkUtils.postShop(ORDER_DEL, params, new WrappedAsyncHttpResponseHandler(context, ResultInfo.class, callback, "data", true), context, callback);
    }

    public static void address(Context context, RequestParams params, CallBack.CommonCallback<AddressInfo> callback) {
        NetworkUtils.postShop(ADDRESS, params, new WrappedAsyncHttpResponseHandler(context, AddressInfo.class, callback, "data", true), context, callback);
    }

    public static void getPersonalSubsidy(Context context, RequestParams params, CallBack.CommonCallback<PersonalSubsidyInfo> callback) {
        NetworkUtils.postShop(PERSONAL_SUBSIDY, params, new WrappedAsyncHttpResponseHandler(context, PersonalSubsidyInfo.class, callback, "data", true), context, callback);
    }

    public static void getSubsidy(Context context, RequestParams params, CallBack.CommonCallback<SubsidyInfo> callback) {
        NetworkUtils.postShop(SUBSIDY, params, new WrappedAsyncHttpResponseHandler(context, SubsidyInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Reads ORDER_LIST through postShop as a paged list of OrderListInfo. getPtOrderList reads
     * ORDER_ORDER_LIST through postPaoTui.
     */
    public static void getOrderList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<OrderListInfo>> callback, int currentPage) {
        NetworkUtils.postShop(ORDER_LIST, params, new WrappedJsonHttpResponseHandler(context, OrderListInfo.class, callback, "data", currentPage), context, callback);
    }

    /**
     * Passes JSONObject.class and true. updateCart and delGoods pass the same class with false, so
     * the three cart writes differ only in that flag and in path.
     */
    public static void addCart(Context context, RequestParams params, CallBack.CommonCallback<JSONObject> callback) {
        NetworkUtils.postShop(ADD_CART, params, new WrappedAsyncHttpResponseHandler(context, JSONObject.class, callback, "data", true), context, callback);
    }

    /**
     * The origin calls read origin/list and origin/city as paged lists of OriginListInfo and
     * OriginCityInfo through postShop.
     */
    public static void getOriginList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<OriginListInfo>> callback, int currentPage) {
        NetworkUtils.postShop(ORIGIN_LIST, params, new WrappedJsonHttpResponseHandler(context, OriginListInfo.class, callback, "data", currentPage), context, callback);
    }

    public static void getOrginCity(Context context, RequestParams params, CallBack.ListCallback<ArrayList<OriginCityInfo>> callback, int currentPage) {
        NetworkUtils.postShop(ORIGIN_CITY, params, new WrappedJsonHttpResponseHandler(context, OriginCityInfo.class, callback, "data", currentPage), context, callback);
    }

    public static void placeorder(Context context, RequestParams params, CallBack.CommonCallback<PlaceOrderInfo> callback) {
        NetworkUtils.postShop(PLACEORDER, params, new WrappedAsyncHttpResponseHandler(context, PlaceOrderInfo.class, callback, "data", true), context, callback);
    }

    public static void getGoodsInfo(Context context, RequestParams params, CallBack.CommonCallback<GoodsDetailsInfo> callback) {
        NetworkUtils.postShop(GET_GOODS_INFO, params, new WrappedAsyncHttpResponseHandler(context, GoodsDetailsInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Passes false as the handler's last argument, as delGoods does; most other postShop calls
     * pass true.
     */
    public static void updateCart(Context context, RequestParams params, CallBack.CommonCallback<JSONObject> callback) {
        NetworkUtils.postShop(UPDATE_CART, params, new WrappedAsyncHttpResponseHandler(context, JSONObject.class, callback, "data", false), context, callback);
    }

    public static void getSelectType(Context context, RequestParams params, CallBack.CommonCallback<SelectTypeInfo> callback) {
        NetworkUtils.postShop(GET_GOODS_SPEC, params, new WrappedAsyncHttpResponseHandler(context, SelectTypeInfo.class, callback, "data", true), context, callback);
    }

    public static void delGoods(Context context, RequestParams params, CallBack.CommonCallback<JSONObject> callback) {
        NetworkUtils.postShop(DEL_GOODS, params, new WrappedAsyncHttpResponseHandler(context, JSONObject.class, callback, "data", false), context, callback);
    }

    public static void getShopCart(Context context, RequestParams params, CallBack.CommonCallback<ShoppingCartInfo> callback) {
        NetworkUtils.postShop(SHOP_CART, params, new WrappedAsyncHttpResponseHandler(context, ShoppingCartInfo.class, callback, "data", true), context, callback);
    }

    /**
     * The remaining methods, except getWechatInfo, use NetworkUtils.post. The handler here is a
     * raw type, so the JSONObject parameter on the callback is not checked against the null class
     * given.
     */
    public static void shopEnter(Context context, RequestParams params, CallBack.CommonCallback<JSONObject> callback) {
        NetworkUtils.post(SHOP_ENTER, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    /**
     * Sends SHOPL to read one ShopInfo through post, although its path sits beside the shopenter/
     * entry call.
     */
    public static void getShopL(Context context, RequestParams params, CallBack.CommonCallback<ShopInfo> callback) {
        NetworkUtils.post(SHOPL, params, new WrappedAsyncHttpResponseHandler(context, ShopInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Paged NewsTwoComment list from GET_COMMENT; it goes with getNewsDetaiTwo, not with
     * getNewsCommentList.
     */
    public static void getComment(Context context, RequestParams params, CallBack.ListCallback<ArrayList<NewsTwoComment>> callback, int currentPage) {
        NetworkUtils.post(GET_COMMENT, params, new WrappedJsonHttpResponseHandler(context, NewsTwoComment.class, callback, "data", currentPage), context, callback);
    }

    public static void getNewsDetaiTwo(Context context, RequestParams params, CallBack.CommonCallback<NewsDetailTwo> callback) {
        NetworkUtils.post(GET_NEWSDETAIL_TWO, params, new WrappedAsyncHttpResponseHandler(context, NewsDetailTwo.class, callback, "data", true), context, callback);
    }

    /**
     * Sends the "/tree/checkcoupon" path with a null class; getLotteryDetail and getLottery read
     * the other two tree/ paths.
     */
    public static void postResult(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.post(POST_RESULT, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void getLotteryDetail(Context context, RequestParams params, CallBack.CommonCallback<LotteryDetailInfo> callback) {
        NetworkUtils.post(GET_LOTTERY_DETAIL, params, new WrappedAsyncHttpResponseHandler(context, LotteryDetailInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Paged list of LotteryInfo from the leading-slash GET_LOTTERY path.
     */
    public static void getLottery(Context context, RequestParams params, CallBack.ListCallback<ArrayList<LotteryInfo>> callback, int currentPage) {
        NetworkUtils.post(GET_LOTTERY, params, new WrappedJsonHttpResponseHandler(context, LotteryInfo.class, callback, "data", currentPage), context, callback);
    }

    public static void getTrack(Context context, RequestParams params, CallBack.CommonCallback<TrackInfo> callback) {
        NetworkUtils.post(GET_TRACK, params, new WrappedAsyncHttpResponseHandler(context, TrackInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Reaches "/alipay/sign" through post; see alipaySign for the postShop form of this call.
     */
    public static void getSign(Context context, RequestParams params, CallBack.CommonCallback<AlipayInfo> callback) {
        NetworkUtils.post(GET_SIGN, params, new WrappedAsyncHttpResponseHandler(context, AlipayInfo.class, callback, "data", true), context, callback);
    }

    /**
     * Sends UPDATE_LOGIN_TIME with a null class; any reply data is left to the handler.
     */
    public static void updateLoginTime(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.post(UPDATE_LOGIN_TIME, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void getLocalApp(Context context, RequestParams params, CallBack.CommonCallback<ChannelItem> callback) {
        NetworkUtils.post(GET_LOCATL_APP, params, new WrappedAsyncHttpResponseHandler(context, ChannelItem.class, callback, "data", true), context, callback);
    }

    /**
     * Sends GET_USE_APP with a null class and false, unlike getLocalApp above, which passes
     * ChannelItem.class and true.
     */
    public static void getLocalColumn(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.post(GET_USE_APP, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", false), context, callback);
    }

    /**
     * 获取省市区信息。
     */
    public static void getAreaData(Context context, RequestParams params, CallBack.ListCallback<ArrayList<LareaInfo>> callback, int currentPage) {
        // Paged list of LareaInfo from GET_AREA_DATA; currentPage goes to the list handler
        // unchanged.
        NetworkUtils.post(GET_AREA_DATA, params, new WrappedJsonHttpResponseHandler(context, LareaInfo.class, callback, "data", currentPage), context, callback);
    }
    /**
     * 用户发布房屋信息
     */
    public static void publishHouse(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends PUBLISH_HOUSE with a null class and a raw callback.
        NetworkUtils.post(PUBLISH_HOUSE, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }
    public static void getLarea(Context context, RequestParams params, CallBack.CommonCallback<HouseRentalAreaInfo> callback) {
        // Reads GET_LAREA into one HouseRentalAreaInfo.
        NetworkUtils.post(GET_LAREA, params, new WrappedAsyncHttpResponseHandler(context, HouseRentalAreaInfo.class, callback, "data", true), context, callback);
    }

    /**
     * 获取商品种类列表
     */
    public static void getCommodityType(Context context, RequestParams params,
                                        CallBack.ListCallback<ArrayList<ChoiceCommodityTypeInfo>> callback, int currentPage) {
        // Gives the list handler its type argument, so the compiler ties
        // ChoiceCommodityTypeInfo.class to the item type. Most other list calls here use the raw
        // type.
        NetworkUtils.post(GET_COMMODITY_TYPE, params,
                new WrappedJsonHttpResponseHandler<ChoiceCommodityTypeInfo>(context, ChoiceCommodityTypeInfo.class, callback, "data", currentPage),
                context, callback);
    }
    /**
     * 提交商品
     */
    public static void submitCommodity(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends SUBMIT_COMMODITY with a null class.
        NetworkUtils.post(SUBMIT_COMMODITY, params,
                new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true),
                context, callback);
    }



    public static void getNewsClassify(Context context, RequestParams params,
                                       CallBack.ListCallback<ArrayList<NewsClassify>> callback,
                                       int currentPage) {
        // Typed like getCommodityType: the explicit <NewsClassify> lets the compiler check the
        // class against the item type.
        NetworkUtils.post(GET_NEWS_CLASSIFY, params,
                new WrappedJsonHttpResponseHandler<NewsClassify>(context, NewsClassify.class, callback, "data", currentPage),
                context, callback);
    }


    public static void getOpenAd(Context context, RequestParams params, CallBack.CommonCallback<OpenAdInfo> callback) {
        // Reads GET_OPEN_AD into one OpenAdInfo object.
        NetworkUtils.post(GET_OPEN_AD, params,
                new WrappedAsyncHttpResponseHandler(context, OpenAdInfo.class, callback, "data", true), context, callback);
    }


    public static void getNewsAD(Context context, RequestParams params, CallBack.ListCallback<ArrayList<NewsAd>> callback, int currentPage) {
        // Reads GET_NEWS_AD as a paged list of NewsAd items.
        NetworkUtils.post(GET_NEWS_AD, params, new WrappedJsonHttpResponseHandler(context, NewsAd.class, callback, "data", currentPage), context, callback);
    }

    public static void getNewsList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<News>> callback, int currentPage) {
        // Reads GET_NEWS_LIST as a paged list of News items; getNewsDetail below reads
        // GET_NEWS_DETAIL into one NewsDetail.
        NetworkUtils.post(GET_NEWS_LIST, params, new WrappedJsonHttpResponseHandler(context, News.class, callback, "data", currentPage), context, callback);
    }


    public static void getNewsDetail(Context context, RequestParams params, CallBack.CommonCallback<NewsDetail> callback) {
        NetworkUtils.post(GET_NEWS_DETAIL, params, new WrappedAsyncHttpResponseHandler(context, NewsDetail.class, callback, "data", true), context, callback);
    }

    public static void getQrCode(Context context, RequestParams params, CallBack.CommonCallback<MyQRCode> callback) {
        // Uses the literal "user/myQrCode" rather than GET_QR_CODE. The two strings are equal, but
        // editing the constant alone leaves this call where it is.
        NetworkUtils.post("user/myQrCode", params, new WrappedAsyncHttpResponseHandler(context, MyQRCode.class, callback, "data", true), context, callback);
    }


    public static void otherDeleteMessage(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends GET_OTHER_MESSAGE_DEL with a null class; its counterpart deleteMessage sends
        // DELETE_MESSAGE.
        NetworkUtils.post(GET_OTHER_MESSAGE_DEL, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }


    public static void pubFx(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends PUB_FX with a null class and a raw callback.
        NetworkUtils.post(PUB_FX, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }


    public static void shareAddScore(Context context, RequestParams params,
                                     CallBack.CommonCallback callback) {
        // Sends SHARE_ADD_SCORE with a null class and true.
        NetworkUtils.post(SHARE_ADD_SCORE, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void delcommentPost(Context context, RequestParams params,
                                      CallBack.CommonCallback callback) {
        // delcommentPost and delcommentLifshow send the subject and lifeshow comment-delete paths
        // the same way, each with a null class.
        NetworkUtils.post(DELCOMMENT_POST, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void delcommentLifshow(Context context, RequestParams params,
                                         CallBack.CommonCallback callback) {
        NetworkUtils.post(DELCOMMENT_LIFESHOW, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void deleteMessage(Context context, RequestParams params,
                                     CallBack.CommonCallback callback) {
        // Sends DELETE_MESSAGE with a null class; otherDeleteMessage uses GET_OTHER_MESSAGE_DEL
        // instead.
        NetworkUtils.post(DELETE_MESSAGE, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }

    /**
     * 获取置顶帖子
     */
    public static void getTopPostsList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<PostsList>> callback, int currentPage) {
        // Paged PostsList items read with "data"; getHotPostsList reads the same item class with
        // "list".
        NetworkUtils.post(GET_TOP_POSTS_LIST, params, new WrappedJsonHttpResponseHandler(context, PostsList.class, callback, "data", currentPage), context, callback);
    }


    public static void zanMerchantComment(Context context, RequestParams params, CallBack.CommonCallback<ZanMerchantComment> callback) {
        // Parses the ZAN_MERCHANT_COMMENT reply into ZanMerchantComment, not into the shared Zan
        // model the other like calls use.
        NetworkUtils.post(ZAN_MERCHANT_COMMENT, params, new WrappedAsyncHttpResponseHandler(context, ZanMerchantComment.class, callback, "data", true), context, callback);
    }


    public static void getWechatBindQr(Context context, RequestParams params, CallBack.CommonCallback<BindWechatQr> callback) {
        // Reads GET_WECHAT_BIND_QR into one BindWechatQr.
        NetworkUtils.post(GET_WECHAT_BIND_QR, params, new WrappedAsyncHttpResponseHandler(context, BindWechatQr.class, callback, "data", true), context, callback);
    }


    public static void otherLoginBindMobile(Context context, RequestParams params, CallBack.CommonCallback<LoginInfo> callback) {
        // otherLoginBindMobile parses LoginInfo and otherLogin parses OtherLogin, so the two
        // third-party login steps return different models.
        NetworkUtils.post(OTHER_LOGIN_BIND_MOBILE, params, new WrappedAsyncHttpResponseHandler(context, LoginInfo.class, callback, "data", true), context, callback);
    }


    public static void otherLogin(Context context, RequestParams params, CallBack.CommonCallback<OtherLogin> callback) {
        NetworkUtils.post(OTHER_LOGIN, params, new WrappedAsyncHttpResponseHandler(context, OtherLogin.class, callback, "data", true), context, callback);
    }

    /**
     * 获取微信APPSET
     */
    public static void getWxAppset(Context context, RequestParams params, CallBack.CommonCallback<WxAppSecretInfo> callback) {
        // Reads GET_WX_APPSET into WxAppSecretInfo.
        NetworkUtils.post(GET_WX_APPSET, params,
                new WrappedAsyncHttpResponseHandler(context, WxAppSecretInfo.class, callback, "data", true),
                context, callback);
    }
    public static void getShareAd(Context context, RequestParams params,
                                  CallBack.CommonCallback<ShareAdInfo> callback) {
        // Reads GET_SHARE_AD into one ShareAdInfo.
        NetworkUtils.post(GET_SHARE_AD, params, new WrappedAsyncHttpResponseHandler(context, ShareAdInfo.class, callback, "data", true), context, callback);
    }

    public static void getHtmlCatch(Context context, RequestParams params, CallBack.ListCallback<ArrayList<HtmlCatch>> callback) {
        // Takes no page argument: the list handler is always given 1 as the page number, and the
        // items are parsed as HtmlCatch.
        NetworkUtils.post(GET_HTML_CATCH, params, new WrappedJsonHttpResponseHandler(context, HtmlCatch.class, callback, "data", 1), context, callback);
    }

    public static void getUrlCache(Context context, RequestParams params, CallBack.ListCallback<ArrayList<UrlCacheInfo>> callback, int currentPage) {
        // Paged list of UrlCacheInfo from GET_URL_CACHE, with the caller's page number.
        NetworkUtils.post(GET_URL_CACHE, params, new WrappedJsonHttpResponseHandler(context, UrlCacheInfo.class, callback, "data", currentPage), context, callback);
    }

    public static void pushMsg(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // pushMsg, dealSubject, firstRecord and hybridComment send their paths with a null class
        // and true, so each returns through a raw callback.
        NetworkUtils.post(PUSH_MSG, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void dealSubject(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.post(DEAL_SUBJECT, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void firstRecord(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.post(FIRST_RECORD, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void hybridComment(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.post(HYBRID_COMMENT, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void getPupAd(Context context, RequestParams params, CallBack.CommonCallback<PupAdInfo> callback) {
        // Reads GET_PUP_AD into one PupAdInfo.
        NetworkUtils.post(GET_PUP_AD, params, new WrappedAsyncHttpResponseHandler(context, PupAdInfo.class, callback, "data", true), context, callback);
    }

    public static void getOtherMessageList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<OtherMessageList>> callback, int currentPage) {
        // Paged OtherMessageList items from GET_OTHER_MESSAGE_LIST.
        NetworkUtils.post(GET_OTHER_MESSAGE_LIST, params, new WrappedJsonHttpResponseHandler(context, OtherMessageList.class, callback, "data", currentPage), context, callback);
    }

    public static void createOtherChat(Context context, RequestParams params, CallBack.CommonCallback<CreateChat> callback) {
        // Parses CREATE_OTHER_CHAT into CreateChat, the same model createChat uses for
        // CREATE_CHAT.
        NetworkUtils.post(CREATE_OTHER_CHAT, params, new WrappedAsyncHttpResponseHandler(context, CreateChat.class, callback, "data", true), context, callback);
    }

    public static void getChatInfo(Context context, RequestParams params, CallBack.CommonCallback<ChatInfo> callback) {
        // Reads GET_CHAT_INFO into one ChatInfo.
        NetworkUtils.post(GET_CHAT_INFO, params, new WrappedAsyncHttpResponseHandler(context, ChatInfo.class, callback, "data", true), context, callback);
    }

    public static void getAd(Context context, RequestParams params, CallBack.ListCallback<ArrayList<HomeBanner>> callback, int currentPage) {
        // Paged HomeBanner list from GET_AD. HomeBanner is the root-package class, not the model
        // Banner that getBanner uses.
        NetworkUtils.post(GET_AD, params, new WrappedJsonHttpResponseHandler(context, HomeBanner.class, callback, "data", currentPage), context, callback);
    }

    public static void getPushMessage(Context context, RequestParams params, CallBack.CommonCallback<PushMessage> callback) {
        // Reads GET_PUSH_MESSAGE into one PushMessage.
        NetworkUtils.post(GET_PUSH_MESSAGE, params, new WrappedAsyncHttpResponseHandler(context, PushMessage.class, callback, "data", true), context, callback);
    }

    public static void updateVersion(Context context, RequestParams params, CallBack.CommonCallback<UpdateVersion> callback) {
        // Uses UPDATE_VERSION (upGradeall), not VERSION_UPDATE.
        NetworkUtils.post(UPDATE_VERSION, params, new WrappedAsyncHttpResponseHandler(context, UpdateVersion.class, callback, "data", true), context, callback);
    }

    public static void reportComment(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends REPORT_COMMENT (lifeshow/CmtReport) with a null class; reportLifeShow sends
        // lifeshow/report the same way.
        NetworkUtils.post(REPORT_COMMENT, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void reportLifeShow(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.post(REPORT_LIFE_SHOW, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void zanCommentNews(Context context, RequestParams params, CallBack.CommonCallback<Zan> callback) {
        // Parses COMMENT_NEWS_ZAN into Zan, the same model zanTopic and zanComment use.
        NetworkUtils.post(COMMENT_NEWS_ZAN, params, new WrappedAsyncHttpResponseHandler(context, Zan.class, callback, "data", true), context, callback);
    }

    public static void CommentNews(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends COMMENT_NEWS with a null class; the paged comment list is read by
        // getNewsCommentList.
        NetworkUtils.post(COMMENT_NEWS, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }

    public static void getNewsCommentList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<NewsComment>> callback, int currentPage) {
        NetworkUtils.post(GET_NEWS_COMMENT, params, new WrappedJsonHttpResponseHandler(context, NewsComment.class, callback, "data", currentPage), context, callback);
    }

    public static void getTodayScoreRecord(Context context, RequestParams params, CallBack.CommonCallback<TodayScoreRecord> callback) {
        // Reads the path shared with GET_TODAY_SCORE as one TodayScoreRecord; getTodayScore reads
        // it as a list.
        NetworkUtils.post(GET_TODAY_SCORE_RECORD, params, new WrappedAsyncHttpResponseHandler(context, TodayScoreRecord.class, callback, "data", true), context, callback);
    }

    public static void getAboutUs(Context context, RequestParams params, CallBack.CommonCallback<AboutUs> callback) {
        // Reads GET_ABOUT_US into one AboutUs object.
        NetworkUtils.post(GET_ABOUT_US, params, new WrappedAsyncHttpResponseHandler(context, AboutUs.class, callback, "data", true), context, callback);
    }

    public static void getJqbRank(Context context, RequestParams params, CallBack.ListCallback<ArrayList<JqbRank>> callback, int currentPage) {
        // Paged JqbRank list from GET_JQB_RANK.
        NetworkUtils.post(GET_JQB_RANK, params, new WrappedJsonHttpResponseHandler(context, JqbRank.class, callback, "data", currentPage), context, callback);
    }

    public static void getInviteQRCode(Context context, RequestParams params, CallBack.CommonCallback<InviteQRCode> callback) {
        // Reads GET_INVITE_QR_CODE into one InviteQRCode.
        NetworkUtils.post(GET_INVITE_QR_CODE, params, new WrappedAsyncHttpResponseHandler(context, InviteQRCode.class, callback, "data", true), context, callback);
    }

    public static void getWechatInfo(Context context, String url, CallBack.CommonCallback<JSONObject> callback) {
        // The only method that takes a URL instead of RequestParams and uses
        // NetworkUtils.getWechatOpenId. It builds a typed handler with JSONObject.class and false,
        // and passes no trailing context and callback to NetworkUtils.
        NetworkUtils.getWechatOpenId(context, url, new WrappedAsyncHttpResponseHandler<>(context, JSONObject.class, callback, "data", false));
    }


    public static void searchMerchant(Context context, RequestParams params, CallBack.ListCallback<ArrayList<Merchant>> callback, int currentPage) {
        // Paged Merchant items from MERCHANT_SEARCH, the same item class getMerchantList reads
        // from GET_MERCHANT_LIST.
        NetworkUtils.post(MERCHANT_SEARCH, params, new WrappedJsonHttpResponseHandler(context, Merchant.class, callback, "data", currentPage), context, callback);
    }


    public static void reportMerchantComment(Context context, RequestParams params,
                                             CallBack.CommonCallback callback) {
        // Sends REPORT_MERCHANT_COMMENT with a null class.
        NetworkUtils.post(REPORT_MERCHANT_COMMENT, params,
                new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true),
                context, callback);
    }


    public static void publishMerchantComment(Context context, RequestParams params,
                                              CallBack.CommonCallback callback) {
        // Sends shops/pubcmt through post with a null class, separate from the shop-side
        // publishComment.
        NetworkUtils.post(PUBLISH_MERCHANT_COMMENT, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }


    public static void getMerchantCommentList(Context context, RequestParams params,
                                              CallBack.CommonCallback<MerchantEvaluate> callback) {
        // Despite the List name, this reads one MerchantEvaluate object and takes no page number.
        NetworkUtils.post(GET_MERCHANT_COMMENT_LIST, params, new WrappedAsyncHttpResponseHandler(context, MerchantEvaluate.class, callback, "data", true), context, callback);
    }


    public static void getMerchantNearBy(Context context, RequestParams params, CallBack.CommonCallback<MerchantNear> callback) {
        // Reads GET_MERCHANT_NEAR_BY into one MerchantNear object.
        NetworkUtils.post(GET_MERCHANT_NEAR_BY, params, new WrappedAsyncHttpResponseHandler(context, MerchantNear.class, callback, "data", true), context, callback);
    }


    public static void getMerchantDetail(Context context, RequestParams params,
                                         CallBack.CommonCallback<MerchantDetail> callback) {
        // Reads GET_MERCHANT_DETAIL into one MerchantDetail.
        NetworkUtils.post(GET_MERCHANT_DETAIL, params, new WrappedAsyncHttpResponseHandler(context, MerchantDetail.class, callback, "data", true), context, callback);
    }


    public static void getWeather(Context context, RequestParams params,
                                  CallBack.CommonCallback<Weather> callback) {
        // Reads GET_WEATHER into one Weather object.
        NetworkUtils.post(GET_WEATHER, params, new WrappedAsyncHttpResponseHandler(
                context, Weather.class, callback, "data", true), context, callback);
    }


    public static void getClassifyList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<MerchantClassify>> callback, int currentPage) {
        // Paged MerchantClassify list from GET_CLASSIFY_LIST.
        NetworkUtils.post(GET_CLASSIFY_LIST, params, new WrappedJsonHttpResponseHandler(context, MerchantClassify.class, callback, "data", currentPage), context, callback);
    }


    public static void getMerchantList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<Merchant>> callback, int currentPage) {
        // Paged Merchant list from GET_MERCHANT_LIST.
        NetworkUtils.post(GET_MERCHANT_LIST, params, new WrappedJsonHttpResponseHandler(context, Merchant.class, callback, "data", currentPage), context, callback);
    }


    public static void getTopicList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<TopicList>> callback, int currentPage) {
        // Paged TopicList items from GET_TOPIC_LIST.
        NetworkUtils.post(GET_TOPIC_LIST, params, new WrappedJsonHttpResponseHandler(context, TopicList.class, callback, "data", currentPage), context, callback);
    }


    public static void getEventList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<EventList>> callback, int currentPage) {
        // Passes "list" where most list calls pass "data". getMyTopicList, getHotPostsList and
        // getLifeShowList do the same.
        NetworkUtils.post(GET_EVENT_LIST, params, new WrappedJsonHttpResponseHandler(context, EventList.class, callback, "list", currentPage), context, callback);
    }


    public static void getAttentionList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<AttentionList>> callback, int currentPage) {
        // getAttentionList and getFansList read different paths into the same AttentionList item
        // class.
        NetworkUtils.post(GET_ATTENTION_LIST, params, new WrappedJsonHttpResponseHandler(context, AttentionList.class, callback, "data", currentPage), context, callback);
    }


    public static void getFansList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<AttentionList>> callback, int currentPage) {
        NetworkUtils.post(GET_FANS_LIST, params, new WrappedJsonHttpResponseHandler(context, AttentionList.class, callback, "data", currentPage), context, callback);
    }


    public static void discover(Context context, RequestParams params, CallBack.ListCallback<ArrayList<FindList>> callback, int currentPage) {
        // Paged FindList items from DISCOVER.
        NetworkUtils.post(DISCOVER, params, new WrappedJsonHttpResponseHandler(context, FindList.class, callback, "data", currentPage), context, callback);
    }


    public static void getEventDetail(Context context, RequestParams params, CallBack.CommonCallback<EventDetail> callback) {
        // Reads GET_EVENT_DETAIL into one EventDetail; postEventForm sends the event form.
        NetworkUtils.post(GET_EVENT_DETAIL, params,
                new WrappedAsyncHttpResponseHandler(context, EventDetail.class, callback, "data", true), context, callback);
    }

    public static void signIn(Context context, RequestParams params,
                              CallBack.CommonCallback<SignIn> callback) {
        // Reads SIGN_IN into one SignIn; getSignInList reads SIGN_IN_LIST into one
        // SignInRecordList object, not a paged list.
        NetworkUtils.post(SIGN_IN, params, new WrappedAsyncHttpResponseHandler(
                context, SignIn.class, callback, "data", true), context, callback);
    }


    public static void getSignInList(Context context, RequestParams params,
                                     CallBack.CommonCallback<SignInRecordList> callback) {
        NetworkUtils.post(SIGN_IN_LIST, params, new WrappedAsyncHttpResponseHandler(
                context, SignInRecordList.class, callback, "data", true), context, callback);
    }


    public static void getTodayScore(Context context, RequestParams params, CallBack.ListCallback<ArrayList<TodayScore>> callback, int currentPage) {
        // Paged TodayScore list from the path shared with getTodayScoreRecord.
        NetworkUtils.post(GET_TODAY_SCORE, params, new WrappedJsonHttpResponseHandler(context, TodayScore.class, callback, "data", currentPage), context, callback);
    }


    public static void getLevelIntroduce(Context context, RequestParams params,
                                         CallBack.ListCallback<ArrayList<UserLevelList>> callback,
                                         int currentPage) {
        // Typed list handler with UserLevelList as its type argument.
        NetworkUtils.post(GET_LEVEL_INTRODUCE, params, new WrappedJsonHttpResponseHandler<UserLevelList>(
                context, UserLevelList.class, callback, "data", currentPage), context, callback);
    }

    public static void publishPosts(Context context, RequestParams params,
                                    CallBack.CommonCallback callback) {
        // publishPosts and publishBaoliao send subject/addsubject and subject/blinfo the same way,
        // each with a null class.
        NetworkUtils.post(PUBLISH_POSTS, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void publishBaoliao(Context context, RequestParams params,
                                      CallBack.CommonCallback callback) {
        NetworkUtils.post(PUBLISH_BaoLiao, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void getScoreRules(Context context, RequestParams params, CallBack.ListCallback<ArrayList<ScoreRules>> callback,
                                     int currentPage) {
        // Typed list handler with ScoreRules as its type argument.
        NetworkUtils.post(GET_SCORE_RULES, params, new WrappedJsonHttpResponseHandler<ScoreRules>(
                context, ScoreRules.class, callback, "data", currentPage), context, callback);
    }


    public static void getMyTopicList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<MyTopicList>> callback, int currentPage) {
        // Paged MyTopicList items read with "list", like getEventList.
        NetworkUtils.post(GET_MY_TOPIC_LIST, params, new WrappedJsonHttpResponseHandler(context, MyTopicList.class, callback, "list", currentPage), context, callback);
    }


    public static void bindMobile(Context context, RequestParams params, CallBack.CommonCallback<BindMobile> callback) {
        // Sends the leading-slash BIND_MOBILE path and parses BindMobile.
        NetworkUtils.post(BIND_MOBILE, params, new WrappedAsyncHttpResponseHandler(context, BindMobile.class, callback, "data", true), context, callback);
    }


    public static void getTopicDetail(Context context, RequestParams params, CallBack.CommonCallback<TopicDetail> callback) {
        // Reads GET_TOPIC_DETAIL into TopicDetail; getTopicInfo reads GET_TOPIC_INFO into
        // TopicInfo.
        NetworkUtils.post(GET_TOPIC_DETAIL, params, new WrappedAsyncHttpResponseHandler(context, TopicDetail.class, callback, "data", true), context, callback);
    }


    public static void getPostsDetail(Context context, RequestParams params,
                                      CallBack.CommonCallback<PostsDetail> callback) {
        // Reads GET_POSTS_DETAIL into one PostsDetail.
        NetworkUtils.post(GET_POSTS_DETAIL, params, new WrappedAsyncHttpResponseHandler(
                context, PostsDetail.class, callback, "data", true), context, callback);
    }


    public static void getMyWallet(Context context, RequestParams params, CallBack.CommonCallback<Wallet> callback) {
        // Reads user/getmyincome into Wallet; getMyWalletShop is the postShop wallet call.
        NetworkUtils.post(GET_MY_WALLET, params, new WrappedAsyncHttpResponseHandler(context, Wallet.class, callback, "data", true), context, callback);
    }


    public static void getPostsZanList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<PostsZanRecordList>> callback, int currentPage) {
        // Paged PostsZanRecordList items from GET_POSTS_ZAN_LIST.
        NetworkUtils.post(GET_POSTS_ZAN_LIST, params, new WrappedJsonHttpResponseHandler(context, PostsZanRecordList.class, callback, "data", currentPage), context, callback);
    }


    public static void WithdrawWechat(Context context, RequestParams params,
                                      CallBack.CommonCallback callback) {
        // Sends user/payToWeixin through post with a null class. ShopWithdrawWechat uses the
        // withdraw/ path through postShop.
        NetworkUtils.post(WITHDRAW_WECHAT, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void getFriendLifeShowList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<FriendsLifeShowList>> callback, int currentPage) {
        // Paged FriendsLifeShowList items from GET_FRIEND_LIFE_SHOW_LIST, read with "data" unlike
        // getLifeShowList.
        NetworkUtils.post(GET_FRIEND_LIFE_SHOW_LIST, params, new WrappedJsonHttpResponseHandler(context, FriendsLifeShowList.class, callback, "data", currentPage), context, callback);
    }


    public static void WithdrawZfb(Context context, RequestParams params,
                                   CallBack.CommonCallback callback) {
        // Sends user/payToZfb through post with a null class; AliPayWithdraw is the postShop
        // counterpart.
        NetworkUtils.post(WITHDRAW_ZFB, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void getWithdrawRecordList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<WithdrawRecord>> callback, int currentPage) {
        // Paged WithdrawRecord items from user/getWithdrawList.
        NetworkUtils.post(GET_WITHDRAW_RECORD_LIST, params, new WrappedJsonHttpResponseHandler(context, WithdrawRecord.class, callback, "data", currentPage), context, callback);
    }


    public static void getPostsCommentList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<PostsCommentList>> callback, int currentPage) {
        // Reads post comments into PostsCommentList items. getLifeShowCommentList uses the same
        // item class for lifeshow comments.
        NetworkUtils.post(GET_POSTS_COMMENT_LIST, params, new WrappedJsonHttpResponseHandler(context, PostsCommentList.class, callback, "data", currentPage), context, callback);
    }


    public static void publishLifeShow(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends the leading-slash PUBLISH_LIFE_SHOW path with a null class.
        NetworkUtils.post(PUBLISH_LIFE_SHOW, params, new WrappedAsyncHttpResponseHandler(context, null, callback, "data", true), context, callback);
    }


    public static void getLifeShowDetail(Context context, RequestParams params, CallBack.CommonCallback<LifeShowDetail> callback) {
        // Reads the leading-slash GET_LIFE_SHOW_DETAIL path into LifeShowDetail.
        NetworkUtils.post(GET_LIFE_SHOW_DETAIL, params, new WrappedAsyncHttpResponseHandler(context, LifeShowDetail.class, callback, "data", true), context, callback);
    }


    public static void getQiNiuToken(Context context, RequestParams params, CallBack.CommonCallback<QiNiuTokenInfo> callback) {
        // Reads GET_QN_TOKEN into one QiNiuTokenInfo.
        NetworkUtils.post(GET_QN_TOKEN, params, new WrappedAsyncHttpResponseHandler(context, QiNiuTokenInfo.class, callback, "data", true), context, callback);
    }


    public static void getLifeShowCommentList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<PostsCommentList>> callback, int currentPage) {
        // Same PostsCommentList item class as getPostsCommentList, but from
        // GET_LIFE_SHOW_COMMENT_LIST.
        NetworkUtils.post(GET_LIFE_SHOW_COMMENT_LIST, params, new WrappedJsonHttpResponseHandler(context, PostsCommentList.class, callback, "data", currentPage), context, callback);
    }


    public static void getTopicInfo(Context context, RequestParams params, CallBack.CommonCallback<TopicInfo> callback) {
        NetworkUtils.post(GET_TOPIC_INFO, params, new WrappedAsyncHttpResponseHandler(context, TopicInfo.class, callback, "data", true), context, callback);
    }


    public static void getInviteInfo(Context context, RequestParams params, CallBack.CommonCallback<InviteInfo> callback) {
        // Reads GET_INVITE_INFO into one InviteInfo.
        NetworkUtils.post(GET_INVITE_INFO, params, new WrappedAsyncHttpResponseHandler(context, InviteInfo.class, callback, "data", true), context, callback);
    }


    public static void getFriendsDetailList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<FriendsDetailList>> callback, int currentPage) {
        // Reads the path shared with GET_USER_INVITE_FRIEND as a paged FriendsDetailList;
        // getInviteFriendList reads it as one InviteDetail.
        NetworkUtils.post(GET_FRIENDS_DETAIL_LIST, params, new WrappedJsonHttpResponseHandler(context, FriendsDetailList.class, callback, "data", currentPage), context, callback);
    }


    public static void getAdditionIncomeDetail(Context context, RequestParams params,
                                               CallBack.CommonCallback<AdditionIncomeDetail> callback) {
        // Reads GET_ADDITION_INCOME_DETAIL into one AdditionIncomeDetail.
        NetworkUtils.post(GET_ADDITION_INCOME_DETAIL, params, new WrappedAsyncHttpResponseHandler(
                context, AdditionIncomeDetail.class, callback, "data", true), context, callback);
    }


    public static void getHotPostsList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<PostsList>> callback, int currentPage) {
        // Reads hot posts as a paged PostsList list using "list".
        NetworkUtils.post(GET_HOT_POSTS, params, new WrappedJsonHttpResponseHandler(context, PostsList.class, callback, "list", currentPage), context, callback);
    }


    public static void getPostsList(Context context, RequestParams params, CallBack.CommonCallback<PostsList> callback, int currentPage) {
        // Reads GET_NEW_POSTS into a single PostsList with "data" and true, unlike
        // getHotPostsList, which builds a paged list.
        NetworkUtils.post(GET_NEW_POSTS, params, new WrappedAsyncHttpResponseHandler(context, PostsList.class, callback, "data", true), context, callback);
    }


    public static void getTopicNameList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<TopicName>> callback, int currentPage) {
        // Paged TopicName items; TopicName is the root-package class.
        NetworkUtils.post(GET_TOPIC_NAME_LIST, params, new WrappedJsonHttpResponseHandler(context, TopicName.class, callback, "data", currentPage), context, callback);
    }


    public static void zanTopic(Context context, RequestParams params,
                                CallBack.CommonCallback<Zan> callback) {
        // Parses ZAN_TOPIC into Zan. zanLifeShow, in contrast, passes null.
        NetworkUtils.post(ZAN_TOPIC, params, new WrappedAsyncHttpResponseHandler(
                context, Zan.class, callback, "data", true), context, callback);
    }


    public static void joinTopic(Context context, RequestParams params,
                                 CallBack.CommonCallback<JoinTopic> callback) {
        // Parses JOIN_TOPIC into one JoinTopic object.
        NetworkUtils.post(JOIN_TOPIC, params, new WrappedAsyncHttpResponseHandler(
                context, JoinTopic.class, callback, "data", true), context, callback);
    }


    public static void getTopicActiveList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<TopicActiveUser>> callback, int currentPage) {
        // Paged TopicActiveUser list from GET_TOPIC_ACTIVE_LIST.
        NetworkUtils.post(GET_TOPIC_ACTIVE_LIST, params, new WrappedJsonHttpResponseHandler(context, TopicActiveUser.class, callback, "data", currentPage), context, callback);
    }


    public static void verifyApplyTopicMaster(Context context, RequestParams params,
                                              CallBack.CommonCallback<VerifyApplyTopicMaster> callback) {
        // Reads VERIFY_APPLY_TOPIC_MASTER into VerifyApplyTopicMaster. applyTopicMaster below
        // sends the application with a null class.
        NetworkUtils.post(VERIFY_APPLY_TOPIC_MASTER, params,
                new WrappedAsyncHttpResponseHandler(
                        context, VerifyApplyTopicMaster.class, callback, "data", true),
                context, callback);
    }


    public static void applyTopicMaster(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.post(APPLY_TOPIC_MASTER, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void getLifeShowList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<LifeShowList>> callback, int currentPage) {
        // Paged LifeShowList items read with "list".
        NetworkUtils.post(GET_LIFE_SHOW_LIST, params, new WrappedJsonHttpResponseHandler(context, LifeShowList.class, callback, "list", currentPage), context, callback);
    }


    public static void zanLifeShow(Context context, RequestParams params,
                                   CallBack.CommonCallback callback) {
        // Sends ZAN_LIFE_SHOW with a null class, unlike zanTopic and zanComment, which parse Zan.
        NetworkUtils.post(ZAN_LIFE_SHOW, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void getScoreDetail(Context context, RequestParams params,
                                      CallBack.CommonCallback<ScoreDetail> callback) {
        // Reads GET_SCORE_DETAIL into one ScoreDetail.
        NetworkUtils.post(GET_SCORE_DETAIL, params, new WrappedAsyncHttpResponseHandler(
                context, ScoreDetail.class, callback, "data", true), context, callback);
    }


    public static void reportPosts(Context context, RequestParams params,
                                   CallBack.CommonCallback callback) {
        // reportPosts and postsComment send their subject/ paths with a null class and true.
        NetworkUtils.post(REPORT_POSTS, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void postsComment(Context context, RequestParams params, CallBack.CommonCallback callback) {
        NetworkUtils.post(POSTS_COMMENT, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void zanComment(Context context, RequestParams params,
                                  CallBack.CommonCallback<Zan> callback) {
        // Parses ZAN_COMMENT into Zan, like zanTopic.
        NetworkUtils.post(ZAN_COMMENT, params, new WrappedAsyncHttpResponseHandler(
                context, Zan.class, callback, "data", true), context, callback);
    }


    public static void postEventForm(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends POST_EVENT_FORM with a null class.
        NetworkUtils.post(POST_EVENT_FORM, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void getNearPeopleList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<NearPeople>> callback, int currentPage) {
        // Paged NearPeople list from GET_NEAR_PEOPLE.
        NetworkUtils.post(GET_NEAR_PEOPLE, params, new WrappedJsonHttpResponseHandler(context, NearPeople.class, callback, "data", currentPage), context, callback);
    }


    public static void commentLifeShow(Context context, RequestParams params,
                                       CallBack.CommonCallback callback) {
        // Sends LIFE_SHOW_COMMENT with a null class.
        NetworkUtils.post(LIFE_SHOW_COMMENT, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void getPersonalHomeInfo(Context context, RequestParams params,
                                           CallBack.CommonCallback<PersonalHomeInformation> callback) {
        // Reads GET_HOME_INFORMATION into one PersonalHomeInformation.
        NetworkUtils.post(GET_HOME_INFORMATION, params, new WrappedAsyncHttpResponseHandler(
                context, PersonalHomeInformation.class, callback, "data", true), context, callback);
    }


    public static void getHomePosts(Context context, RequestParams params,
                                    CallBack.CommonCallback<PostsList> callback, int currentPage) {
        // Reads GET_HOME_POSTS as one PostsList object; getPersonalPosts reads the same path as a
        // paged list.
        NetworkUtils.post(GET_HOME_POSTS, params, new WrappedAsyncHttpResponseHandler(
                context, PostsList.class, callback, "data", true), context, callback);
    }


    public static void getHomePictures(Context context, RequestParams params,
                                       CallBack.ListCallback<ArrayList<String>> callback,
                                       int currentPage) {
        // Items are plain String values, so the list handler is given String.class and an explicit
        // <String> type argument.
        NetworkUtils.post(GET_HOME_PICTURE, params, new WrappedJsonHttpResponseHandler<String>(
                context, String.class, callback, "data", currentPage), context, callback);
    }


    public static void getPersonalPosts(Context context, RequestParams params, CallBack.ListCallback<ArrayList<PersonalPostsInfo>> callback, int currentPage) {
        // Reads GET_HOME_POSTS as a paged list of PersonalPostsInfo, unlike getHomePosts above.
        NetworkUtils.post(GET_HOME_POSTS, params, new WrappedJsonHttpResponseHandler(context, PersonalPostsInfo.class, callback, "data", currentPage), context, callback);
    }


    public static void getNoReadMessageNumber(Context context, RequestParams params,
                                              CallBack.CommonCallback<NoReadMessageNumber> callback) {
        // Reads GET_NOREAD_MESSAGE_NUMBER into one NoReadMessageNumber.
        NetworkUtils.post(GET_NOREAD_MESSAGE_NUMBER, params, new WrappedAsyncHttpResponseHandler(
                context, NoReadMessageNumber.class, callback, "data", true), context, callback);
    }


    public static void getTishiInfo(Context context, RequestParams params, CallBack.CommonCallback<MessageTishiInfo> callback) {
        // Reads GET_TISHI_INFO into one MessageTishiInfo.
        NetworkUtils.post(GET_TISHI_INFO, params, new WrappedAsyncHttpResponseHandler(context, MessageTishiInfo.class, callback, "data", true), context, callback);
    }


    public static void getMessageList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<MessageList>> callback, int currentPage) {
        // Paged MessageList items from GET_MESSAGE_LIST.
        NetworkUtils.post(GET_MESSAGE_LIST, params, new WrappedJsonHttpResponseHandler(context, MessageList.class, callback, "data", currentPage), context, callback);
    }


    public static void getVisitorRecordList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<VisitorRecord>> callback, int currentPage) {
        // Paged VisitorRecord items from GET_VISITOR_RECORD_LIST.
        NetworkUtils.post(GET_VISITOR_RECORD_LIST, params, new WrappedJsonHttpResponseHandler(context, VisitorRecord.class, callback, "data", currentPage), context, callback);
    }


    public static void getMessageHistoryList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<Chat>> callback, int currentPage) {
        // Paged Chat items from the history path; getNewMessageList reads GET_NEW_MESSAGE into the
        // same Chat class.
        NetworkUtils.post(GET_MESSAGE_HISTORY_LIST, params, new WrappedJsonHttpResponseHandler(context, Chat.class, callback, "data", currentPage), context, callback);
    }


    public static void sendMessage(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends SEND_MESSAGE with a null class; createChat and createOtherChat parse CreateChat.
        NetworkUtils.post(SEND_MESSAGE, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void createChat(Context context, RequestParams params, CallBack.CommonCallback<CreateChat> callback) {
        NetworkUtils.post(CREATE_CHAT, params, new WrappedAsyncHttpResponseHandler(context, CreateChat.class, callback, "data", true), context, callback);
    }


    public static void deletePosts(Context context, RequestParams params,
                                   CallBack.CommonCallback callback) {
        // deletePosts and deleteLifeShow send their delete paths with a null class and true.
        NetworkUtils.post(DELETE_POSTS, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }

    public static void deleteLifeShow(Context context, RequestParams params,
                                      CallBack.CommonCallback callback) {
        NetworkUtils.post(DELETE_LIFE_SHOW, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void setBlackList(Context context, RequestParams params,
                                    CallBack.CommonCallback callback) {
        // Passes false as the handler's last argument, like feedback and businessCooperation.
        NetworkUtils.post(SET_BLACKLIST, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", false), context, callback);
    }


    public static void getAboutMeList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<AboutMe>> callback, int currentPage) {
        // Paged AboutMe items from GET_RELATE_ME_LIST.
        NetworkUtils.post(GET_RELATE_ME_LIST, params, new WrappedJsonHttpResponseHandler(context, AboutMe.class, callback, "data", currentPage), context, callback);
    }


    public static void getNewMessageList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<Chat>> callback, int currentPage) {
        NetworkUtils.post(GET_NEW_MESSAGE, params, new WrappedJsonHttpResponseHandler(context, Chat.class, callback, "data", currentPage), context, callback);
    }


    public static void uploadImage(Context context, RequestParams params,
                                   CallBack.CommonCallback<UploadImage> callback) {
        // Sends UPLOAD_PICTURE through post; uploadImageShop sends the same path through postShop.
        NetworkUtils.post(UPLOAD_PICTURE, params, new WrappedAsyncHttpResponseHandler(
                context, UploadImage.class, callback, "data", true), context, callback);
    }


    public static void uploadImageBase64(Context context, RequestParams params,
                                         CallBack.CommonCallback<UploadImage> callback) {
        // Sends the base64 image path and parses the reply into the same UploadImage model as the
        // other uploads.
        NetworkUtils.post(UPLOAD_PICTURE_BASE64, params, new WrappedAsyncHttpResponseHandler(
                context, UploadImage.class, callback, "data", true), context, callback);
    }


    public static void attention(Context context, RequestParams params,
                                 CallBack.CommonCallback<Attention> callback) {
        NetworkUtils.post(ATTENTION, params, new WrappedAsyncHttpResponseHandler(
                context, Attention.class, callback, "data", true), context, callback);
    }


    public static void search(Context context, RequestParams params,
                              CallBack.CommonCallback<SearchResult> callback) {
        // Reads SEARCH into one SearchResult. searchPeople reads the nested
        // SearchResult.UserListBean type, so both depend on that class.
        NetworkUtils.post(SEARCH, params,
                new WrappedAsyncHttpResponseHandler(
                        context, SearchResult.class, callback, "data", true),
                context, callback);
    }

    public static void searchKeyWord(Context context, RequestParams params, CallBack.ListCallback<ArrayList<SearchKeyWord>> callback, int currentPage) {
        // Paged SearchKeyWord items from SEARCH_KEYWORD.
        NetworkUtils.post(SEARCH_KEYWORD, params, new WrappedJsonHttpResponseHandler(context, SearchKeyWord.class, callback, "data", currentPage), context, callback);
    }


    public static void searchPosts(Context context, RequestParams params, CallBack.ListCallback<ArrayList<SearchItem>> callback, int currentPage) {
        // searchPosts and searchLifeShow read different paths into the same SearchItem item class.
        NetworkUtils.post(SEARCH_POSTS, params, new WrappedJsonHttpResponseHandler(context, SearchItem.class, callback, "data", currentPage), context, callback);
    }


    public static void searchLifeShow(Context context, RequestParams params, CallBack.ListCallback<ArrayList<SearchItem>> callback, int currentPage) {
        NetworkUtils.post(SEARCH_LIFE_SHOW, params, new WrappedJsonHttpResponseHandler(context, SearchItem.class, callback, "data", currentPage), context, callback);
    }


    public static void searchPeople(Context context, RequestParams params, CallBack.ListCallback<ArrayList<SearchResult.UserListBean>> callback, int currentPage) {
        // Items are the nested SearchResult.UserListBean type, read from SEARCH_PEOPLE.
        NetworkUtils.post(SEARCH_PEOPLE, params, new WrappedJsonHttpResponseHandler(context, SearchResult.UserListBean.class, callback, "data", currentPage), context, callback);
    }


    public static void getRecommendList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<HomeRecommend>> callback, int currentPage) {
        // Paged HomeRecommend items from GET_RECOMMEND.
        NetworkUtils.post(GET_RECOMMEND, params, new WrappedJsonHttpResponseHandler(context, HomeRecommend.class, callback, "data", currentPage), context, callback);
    }

    public static void getHomeRecommendList(Context context, RequestParams params, CallBack.CommonCallback<HomeRecommendInfo> callback) {
        // Reads GET_INDEX_LIST, not GET_RECOMMEND, into one HomeRecommendInfo object.
        NetworkUtils.post(GET_INDEX_LIST, params,
                new WrappedAsyncHttpResponseHandler(context, HomeRecommendInfo.class, callback, "data", true), context, callback);
    }


    public static void getTaskHallList(Context context, RequestParams params,
                                       CallBack.ListCallback<ArrayList<TaskHall>> callback, int currentPage) {
        // Typed list handler with TaskHall; getTaskRecordList below is typed the same way with
        // TaskRecord.
        NetworkUtils.post(GET_TASK_HALL_LIST, params, new WrappedJsonHttpResponseHandler<TaskHall>(
                context, TaskHall.class, callback, "data", currentPage), context, callback);
    }


    public static void getTaskRecordList(Context context, RequestParams params,
                                         CallBack.ListCallback<ArrayList<TaskRecord>> callback,
                                         int currentPage) {
        NetworkUtils.post(GET_TASK_RECORD_LIST, params, new WrappedJsonHttpResponseHandler<TaskRecord>(
                context, TaskRecord.class, callback, "data", currentPage), context, callback);
    }

    /**
     * 获取任务详情
     */
    public static void getTaskDetail(Context context, RequestParams params,
                                     CallBack.CommonCallback<JSONObject> callback) {
        // Callback typed for JSONObject but the class is null; getTaskDetailBean sends the same
        // GET_TASK_DETAIL path with TaskDetail.class.
        NetworkUtils.post(GET_TASK_DETAIL, params,
                new WrappedAsyncHttpResponseHandler(
                        context, null, callback, "data", true),
                context, callback);
    }


    public static void getTaskDetailBean(Context context, RequestParams params,
                                         CallBack.CommonCallback<TaskDetail> callback) {
        // Same path as getTaskDetail, but the reply is parsed into TaskDetail.
        NetworkUtils.post(GET_TASK_DETAIL, params,
                new WrappedAsyncHttpResponseHandler(
                        context, TaskDetail.class, callback, "data", true),
                context, callback);
    }

    /**
     * 任务操作
     */
    public static void taskHandle(Context context, RequestParams params,
                                  CallBack.CommonCallback<JSONObject> callback) {
        // Sends TASK_HANDLE with a null class and false.
        NetworkUtils.post(TASK_HANDLE, params,
                new WrappedAsyncHttpResponseHandler(context, null,
                        callback, "data", false), context, callback);

    }


    public static void getSystemMessageList(Context context, RequestParams params, CallBack.ListCallback<ArrayList<SystemMessage>> callback, int currentPage) {
        // Paged SystemMessage items; getSystemMessageDetail reads GET_MSG_INFO into one
        // SystemMessageDetail.
        NetworkUtils.post(GET_SYSTEM_MESSAGE_LIST, params, new WrappedJsonHttpResponseHandler(context, SystemMessage.class, callback, "data", currentPage), context, callback);
    }


    public static void getSystemMessageDetail(Context context, RequestParams params,
                                              CallBack.CommonCallback<SystemMessageDetail> callback) {
        NetworkUtils.post(GET_MSG_INFO, params, new WrappedAsyncHttpResponseHandler(
                context, SystemMessageDetail.class, callback, "data", true), context, callback);
    }


    public static void getRedPacket(Context context, RequestParams params,
                                    CallBack.CommonCallback<JSONObject> callback) {
        // Passes JSONObject.class and false for GET_RED_PACKET.
        NetworkUtils.post(GET_RED_PACKET, params,
                new WrappedAsyncHttpResponseHandler(context, JSONObject.class,
                        callback, "data", false), context, callback);
    }


    public static void receiveTask(Context context, RequestParams params,
                                   CallBack.CommonCallback<ReceiveTask> callback) {
        // Reads RECEIVE_TASK into one ReceiveTask.
        NetworkUtils.post(RECEIVE_TASK, params, new WrappedAsyncHttpResponseHandler(
                context, ReceiveTask.class, callback, "data", true), context, callback);
    }


    public static void getInviteFriendList(Context context, RequestParams params,
                                           CallBack.CommonCallback<InviteDetail> callback) {
        // Reads the path shared with GET_FRIENDS_DETAIL_LIST as one InviteDetail object.
        NetworkUtils.post(GET_USER_INVITE_FRIEND, params, new WrappedAsyncHttpResponseHandler(
                context, InviteDetail.class, callback, "data", true), context, callback);
    }


    public static void getIncomeDetail(Context context, RequestParams params,
                                       CallBack.CommonCallback<IncomeDetail> callback) {
        // Reads INCOME_DETAIL into one IncomeDetail.
        NetworkUtils.post(INCOME_DETAIL, params, new WrappedAsyncHttpResponseHandler(
                context, IncomeDetail.class, callback, "data", true), context, callback);
    }


    public static void getBanner(Context context, RequestParams params, CallBack.ListCallback<ArrayList<Banner>> callback, int currenPage) {
        // Typed list handler with Banner as its type argument; the page parameter is spelled
        // currenPage here but is forwarded the same way.
        NetworkUtils.post(GET_BANNER, params, new WrappedJsonHttpResponseHandler<Banner>(context, Banner.class, callback, "data", currenPage), context, callback);
    }


    public static void login(Context context, RequestParams params,
                             CallBack.CommonCallback<User> callback) {
        // Parses LOGIN into User, the same model getUserInfo uses.
        NetworkUtils.post(LOGIN, params, new WrappedAsyncHttpResponseHandler(
                context, User.class, callback, "data", true), context, callback);
    }


    public static void register(Context context, RequestParams params,
                                CallBack.CommonCallback<RegisterInfo> callback) {
        // Parses REGISTER into RegisterInfo.
        NetworkUtils.post(REGISTER, params, new WrappedAsyncHttpResponseHandler(
                context, RegisterInfo.class, callback, "data", true), context, callback);
    }


    public static void registerAli(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // The only method that builds WrappedAsyncHttpResponseBackstageHandler. It is given the
        // same arguments the ordinary handler takes: a null class, "data" and true.
        NetworkUtils.post(REGISTER_ALI, params, new WrappedAsyncHttpResponseBackstageHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void sendCode(Context context, RequestParams params,
                                CallBack.CommonCallback<VerificationCode> callback) {
        // sendCode and sendVCode send different paths but parse the reply into the same
        // VerificationCode model.
        NetworkUtils.post(SEND_CODE, params, new WrappedAsyncHttpResponseHandler(
                context, VerificationCode.class, callback, "data", true), context, callback);
    }


    public static void sendVCode(Context context, RequestParams params,
                                 CallBack.CommonCallback<VerificationCode> callback) {
        NetworkUtils.post(SEND_VCODE, params, new WrappedAsyncHttpResponseHandler(
                context, VerificationCode.class, callback, "data", true), context, callback);
    }


    public static void editUserInfo(Context context, RequestParams params,
                                    CallBack.CommonCallback<EditUserInfo> callback) {
        // Reads CHANGE_USER_INFO into EditUserInfo.
        NetworkUtils.post(CHANGE_USER_INFO, params, new WrappedAsyncHttpResponseHandler(
                context, EditUserInfo.class, callback, "data", true), context, callback);
    }


    public static void updateALiUserInfo(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends CHANGE_USER_INFO, the path editUserInfo uses, but gives the handler null instead
        // of EditUserInfo.class.
        NetworkUtils.post(CHANGE_USER_INFO, params,
                new WrappedAsyncHttpResponseHandler(
                        context, null, callback, "data", true),
                context, callback);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(Context context, RequestParams params,
                                   CallBack.CommonCallback<User> callback) {
        // Typed handler with User. getUserInfo1 sends the same user/getpersonal path and parses
        // UserInfo instead.
        NetworkUtils.post(GET_USER_INFO, params, new WrappedAsyncHttpResponseHandler<User>(
                context, User.class, callback, "data", true), context, callback);
    }


    public static void getUserInfo1(Context context, RequestParams params,
                                    CallBack.CommonCallback<UserInfo> callback) {
        // Same GET_USER_INFO path as getUserInfo, parsed into UserInfo.
        NetworkUtils.post(GET_USER_INFO, params, new WrappedAsyncHttpResponseHandler(
                context, UserInfo.class, callback, "data", true), context, callback);
    }


    public static void checkAuthCode(Context context, RequestParams params,
                                     CallBack.CommonCallback<CheckAuthCode> callback) {
        // Sends CHECK_AUTH_CODE, which holds the same path as CHECK_FIND_MOBILE, and parses
        // CheckAuthCode.
        NetworkUtils.post(CHECK_AUTH_CODE, params, new WrappedAsyncHttpResponseHandler(
                context, CheckAuthCode.class, callback, "data", true), context, callback);
    }


    public static void getUserExtSet(Context context, RequestParams params,
                                     CallBack.CommonCallback<UserExtSet> callback) {
        // Reads GET_USER_EXT_SET into one UserExtSet.
        NetworkUtils.post(GET_USER_EXT_SET, params, new WrappedAsyncHttpResponseHandler(
                context, UserExtSet.class, callback, "data", true), context,
                callback);
    }


    public static void getUserAccountInfo(Context context, RequestParams params,
                                          CallBack.CommonCallback<AccountInfo> callback) {
        // Reads user/getUserInfo (GET_USER_ACCOUNT_INFO) into AccountInfo.
        NetworkUtils.post(GET_USER_ACCOUNT_INFO, params, new WrappedAsyncHttpResponseHandler(
                context, AccountInfo.class, callback, "data", true), context, callback);
    }

    /**
     * 消息列表
     */
    public static void getIndexMsg(Context context, RequestParams params, CallBack.ListCallback<ArrayList<IndexMessage>> callback, int currentPage) {
        // Paged IndexMessage items from GET_INDEX_MSG.
        NetworkUtils.post(GET_INDEX_MSG, params, new WrappedJsonHttpResponseHandler(context, IndexMessage.class, callback, "data", currentPage), context, callback);
    }


    public static void businessCooperation(Context context, RequestParams params, CallBack.CommonCallback callback) {
        // Sends BUSINESS_COOPERATION with a null class and false.
        NetworkUtils.post(BUSINESS_COOPERATION, params,
                new WrappedAsyncHttpResponseHandler(context, null, callback, "data", false), context, callback);
    }


    public static void changeZfbAccount(Context context, RequestParams params,
                                        CallBack.CommonCallback callback) {
        // Sends user/editZfb, the value shared with BIND_ALIPAY, with a null class.
        NetworkUtils.post(CHANGE_ZFB_ACCOUNT, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void changePassword(Context context, RequestParams params,
                                      CallBack.CommonCallback callback) {
        // changePassword sends CHANGE_PASSWORD with a null class and true; feedback below passes
        // false.
        NetworkUtils.post(CHANGE_PASSWORD, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void feedback(Context context, RequestParams params,
                                CallBack.CommonCallback callback) {
        // Passes false as the handler's last argument, like setBlackList.
        NetworkUtils.post(USER_FEEDBACK, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", false), context, callback);
    }


    public static void checkFindMobile(Context context, RequestParams params,
                                       CallBack.CommonCallback callback) {
        // Sends CHECK_FIND_MOBILE with a null class. checkAuthCode reaches the same path with
        // CheckAuthCode.class.
        NetworkUtils.post(CHECK_FIND_MOBILE, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void findPassword(Context context, RequestParams params,
                                    CallBack.CommonCallback callback) {
        // Sends FIND_PASSWORD with a null class and true.
        NetworkUtils.post(FIND_PASSWORD, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void submitTask(Context context, RequestParams params,
                                  CallBack.CommonCallback callback) {
        // Sends SUBMIT_TASK with a null class and true.
        NetworkUtils.post(SUBMIT_TASK, params, new WrappedAsyncHttpResponseHandler(
                context, null, callback, "data", true), context, callback);
    }


    public static void setTopGrouplist(Context context, RequestParams params, CallBack.ListCallback<ArrayList<TopGroupListInfo>> callback, int currentPage) {
        // Despite the set prefix, reads GET_TOP_GROUPLIST as a paged list of TopGroupListInfo.
        NetworkUtils.post(GET_TOP_GROUPLIST, params, new WrappedJsonHttpResponseHandler(context, TopGroupListInfo.class, callback, "data", currentPage), context, callback);
    }

    public static void subIndexList(Context context, RequestParams params, CallBack.CommonCallback<SubIndexListInfo> callback) {
        // Reads GET_SUB_INDEXLIST into one SubIndexListInfo object.
        NetworkUtils.post(GET_SUB_INDEXLIST, params,
                new WrappedAsyncHttpResponseHandler(context, SubIndexListInfo.class, callback, "data", true), context, callback);
    }


}
