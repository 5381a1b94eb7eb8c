package api;

import com.ralrenia.cache.bean.ActorMovie;
import com.ralrenia.cache.bean.AdData;
import com.ralrenia.cache.bean.AppVersion;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.bean.AvailableMoney;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.BasionBackAct;
import com.ralrenia.cache.bean.BindMobileEntity;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.CacheUrl;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.DeviceIdRegisterResult;
import com.ralrenia.cache.bean.GameActivityEntity;
import com.ralrenia.cache.bean.GameAmountEntity;
import com.ralrenia.cache.bean.GameBackWaterRecord;
import com.ralrenia.cache.bean.GameGoldRecordEntity;
import com.ralrenia.cache.bean.GameWalletConfigEntity;
import com.ralrenia.cache.bean.GiftInfo;
import com.ralrenia.cache.bean.HtmlEntiy;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MessageDataModel;
import com.ralrenia.cache.bean.MessageItemDataModel;
import com.ralrenia.cache.bean.MovieBuyResult;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.MoviesAndTag;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.bean.MoviesDetail;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.MvSearchType;
import com.ralrenia.cache.bean.MyShareEntity;
import com.ralrenia.cache.bean.MyShareHistoryEntity;
import com.ralrenia.cache.bean.MySignInEntity;
import com.ralrenia.cache.bean.MyVipEntity;
import com.ralrenia.cache.bean.Nation;
import com.ralrenia.cache.bean.ObGameToken;
import com.ralrenia.cache.bean.OpenRechargeGift;
import com.ralrenia.cache.bean.OtherConfigEntity;
import com.ralrenia.cache.bean.PayResult;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.ProductDetail;
import com.ralrenia.cache.bean.ReceiveMoney;
import com.ralrenia.cache.bean.RechargeData;
import com.ralrenia.cache.bean.RechargeGift;
import com.ralrenia.cache.bean.RechargeGiftConfig;
import com.ralrenia.cache.bean.RechargeGiftList;
import com.ralrenia.cache.bean.RechargeMoney;
import com.ralrenia.cache.bean.SheetDetail;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.bean.SheetFolderList;
import com.ralrenia.cache.bean.ShortVideoBean;
import com.ralrenia.cache.bean.SmsCode;
import com.ralrenia.cache.bean.Star;
import com.ralrenia.cache.bean.StarDetailData;
import com.ralrenia.cache.bean.StarListData;
import com.ralrenia.cache.bean.SubscriptionProduct;
import com.ralrenia.cache.bean.SubscriptionStart;
import com.ralrenia.cache.bean.UpdateAvatarResult;
import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.bean.ViewTimes;
import com.ralrenia.cache.bean.home.HomeItemEntity;
import com.ralrenia.cache.bean.login.RegisterEntity;
import com.ralrenia.cache.bean.vip.PayAmountEntity;
import com.ralrenia.cache.bean.vip.PayHistoryEntity;
import com.ralrenia.cache.dc.AttentionData;
import com.ralrenia.cache.dc.HotShortVideoItem;
import com.ralrenia.cache.dc.IntegralEntity;
import com.ralrenia.cache.dc.IntegralListData;
import com.ralrenia.cache.dc.IntegralOrderData;
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanEntity;
import com.ralrenia.cache.ui.page.seckill.SeckillProductEntity;
import com.ralrenia.cache.ui.page.seckill.SeckillTimeEntity;
import com.ralrenia.cache.ui.page.seckill.seckillDetailEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nd.d;

import ng.c_2;
import ng.e_2;
import ng.l_2;
import ng.o_2;
import ng.q_2;

import okhttp3.MultipartBody;

public interface MovieApi {
    /**
     * The page and row fields are ints here. Several other lists (getMessages, getNotices,
     * getWatchHistory, getStarList, getTagMovies) take page as a String. The value goes out as
     * given, so callers must format it themselves.
     */
    @e_2
    @o_2("/api/member/getMovieBuyList")
    d<BaseEntity<ListEntity<Movies>>> getBoughtMovies(@c_2("page") int page, @c_2("row") int row);

    @e_2
    @o_2("/api/member/getMovieLike")
    d<BaseEntity<ListEntity<Movies>>> getLikedMovies(@c_2("page") int page, @c_2("row") int row);

    @e_2
    @o_2("/api/member/getMovieList")
    d<BaseEntity<ListEntity<Movies>>> getMovieList(@c_2("page") int page, @c_2("row") int row);

    /**
     * tag_ids is a single String, so several tags must already be combined by the caller.
     */
    @e_2
    @o_2("/api/tag/movie_list")
    d<BaseEntity<ListEntity<MoviesAndTag>>> getTagMovies(@c_2("tag_ids") String tagIds, @c_2("page") String page);

    @o_2("/api/tag/category")
    d<BaseEntity<ListEntity<MoviesTag>>> getTagCategories();

    @e_2
    @o_2("/api/movie/index")
    d<BaseEntity<ListEntity<Movies>>> getFilteredMovies(@c_2("category_id") String categoryId, @c_2("type_id") String typeId, @c_2("sub_category_id") String subCategoryId, @c_2("product_id") String productId, @c_2("page") int page, @c_2("row") int row);

    @e_2
    @o_2("/api/movie/like_add")
    d<BaseEntity<Object>> addMovieToFolder(@c_2("movie_id") String movieId, @c_2("folder_id") String folderId);

    /**
     * Same path as addCommentReply, sent without comment_id.
     */
    @e_2
    @o_2("/api/movie/comment_add")
    d<BaseEntity<Object>> addComment(@c_2("movie_id") String movieId, @c_2("content") String content);

    /**
     * Same path as addComment. The only difference is the extra comment_id field, so the two
     * methods must keep pointing at the same path.
     */
    @e_2
    @o_2("/api/movie/comment_add")
    d<BaseEntity<Object>> addCommentReply(@c_2("movie_id") String movieId, @c_2("comment_id") String commentId, @c_2("content") String content);

    @e_2
    @o_2("/api/movie/buy_movie")
    d<BaseEntity<MovieBuyResult>> buyMovie(@c_2("movie_id") String movieId);

    @o_2("/api/personal.BankCard/getCards")
    d<BaseEntity<ArrayList<UserBindBankCardEntity>>> getBankCards();

    @o_2("/api/personal.BankCard/getBanks")
    d<BaseEntity<ArrayList<String>>> getBankNames();

    @e_2
    @o_2("/api/v2/integral/orderList")
    d<BaseEntity<ListEntity<IntegralOrderData>>> getIntegralOrderList(@c_2("page") int page);

    @e_2
    @o_2("/api/v2/integral/list")
    d<BaseEntity<IntegralEntity<IntegralListData>>> getIntegralList(@c_2("page") int page);

    @o_2("/api/baison_bet_active/get_money")
    d<BaseEntity<AvailableMoney>> getMoney();

    @o_2("/api/baison_bet_active/get_all_money")
    d<BaseEntity<AvailableMoney>> getAllMoney();

    @e_2
    @o_2("/api/member/message_show")
    d<BaseEntity<HtmlEntiy>> getMessageDetail(@c_2("id") String id);

    @o_2("/api/member/newmessage")
    d<BaseEntity<MessageDataModel>> getNewMessages();

    @e_2
    @o_2("/api/member/notice_show")
    d<BaseEntity<HtmlEntiy>> getNoticeDetail(@c_2("id") String id);

    @o_2("/api/member/getProLike")
    d<BaseEntity<ListEntity<SubscriptionProduct>>> getLikedProducts();

    @o_2("/api/member/getStarLike")
    d<BaseEntity<ListEntity<SubscriptionStart>>> getLikedStars();

    @o_2("/api/User/newRegister")
    d<BaseEntity<List<DeviceIdRegisterResult>>> registerNewDevice();

    @e_2
    @o_2("/api/member/message")
    d<BaseEntity<ListEntity<MessageItemDataModel>>> getMessages(@c_2("page") String page);

    @e_2
    @o_2("/api/member/notice")
    d<BaseEntity<ListEntity<MessageItemDataModel>>> getNotices(@c_2("page") String page);

    @e_2
    @o_2("/api/product/follow")
    d<BaseEntity<Object>> followProduct(@c_2("id") String id);

    @e_2
    @o_2("/api/star/follow")
    d<BaseEntity<Object>> followStar(@c_2("id") String id);

    @e_2
    @o_2("/api/v2/module/page_info")
    d<BaseEntity<ListEntity<HomeItemEntity>>> getHomePageInfo(@c_2("id") int id);

    @e_2
    @o_2("/api/v2/module/module_movie_change")
    d<BaseEntity<ListEntity<Movies>>> changeModuleMovies(@c_2("page") int page, @c_2("id") int id);

    @e_2
    @o_2("/api/movie/guess_like")
    d<BaseEntity<ListEntity<Movies>>> getGuessLikeMovies(@c_2("page") int page, @c_2("id") String id);

    @e_2
    @o_2("/api/movie/cache")
    d<BaseEntity<CacheUrl>> getCacheUrl(@c_2("movie_id") String movieId);

    @e_2
    @o_2("/api/movie/addPlay")
    d<BaseEntity<Map<String, String>>> addPlayRecord(@c_2("movie_id") String movieId, @c_2("category_type") String categoryType, @c_2("category_id") String categoryId);

    @e_2
    @o_2("/api/movie/playend")
    d<BaseEntity<Object>> reportPlayEnd(@c_2("id") String id, @c_2("start_time") String startTime, @c_2("end_time") String endTime);

    @e_2
    @o_2("/api/movie/play")
    d<BaseEntity<MoviesDetail>> getMoviePlay(@c_2("id") String id);

    @e_2
    @o_2("/api/movie/movie_search_v3")
    d<BaseEntity<ListEntity<Movies>>> searchMoviesByTag(@c_2("keywords") String keywords, @c_2("page") int page, @c_2("row") int row, @c_2("isTag") int isTag);

    @e_2
    @o_2("/api/movie/stars_search_v3")
    d<BaseEntity<ListEntity<Star>>> searchStars(@c_2("keywords") String keywords, @c_2("page") int page);

    @o_2("/api/app/hot_keywords")
    d<BaseEntity<ListEntity<VideoTag>>> getHotKeywords();

    /**
     * Same path as getPromoHistoryBySource, sent with no fields.
     */
    @o_2("/api/member/promo_list_v3")
    d<BaseEntity<MyShareHistoryEntity>> getPromoListV3();

    /**
     * Same path as getPromoListV3, plus a promo_source field. Changing the path here means
     * changing it in both methods.
     */
    @e_2
    @o_2("/api/member/promo_list_v3")
    d<BaseEntity<MyShareHistoryEntity>> getPromoHistoryBySource(@c_2("promo_source") String promoSource);

    @e_2
    @o_2("/api/personal.BankCard/deleteCard")
    d<BaseEntity<Object>> deleteBankCard(@c_2("id") String id);

    /**
     * secondPassword is sent alongside password as a separate field. Nothing here compares the
     * two, so any match check has to happen before the call.
     */
    @e_2
    @o_2("/api/boyu/reg_account")
    d<BaseEntity<Object>> createBoyuAccount(@c_2("name") String name, @c_2("password") String password, @c_2("secondPassword") String secondPassword);

    @e_2
    @o_2("/api/boyu/by_login")
    d<BaseEntity<Object>> loginBoyu(@c_2("name") String name, @c_2("password") String password);

    @e_2
    @o_2("/api/member/history")
    d<BaseEntity<ListEntity<CacheMovie>>> getWatchHistory(@c_2("page") String page);

    @e_2
    @o_2("/api/movie/comment_detail_replys")
    d<BaseEntity<ListEntity<MoviesComment>>> getCommentReplies(@c_2("movie_id") String movieId, @c_2("comment_id") String commentId, @c_2("page") int page);

    @e_2
    @o_2("/api/movie/exchangePlayFromTicket")
    d<BaseEntity<Object>> exchangePlayTicket(@c_2("movie_id") String movieId);

    @e_2
    @o_2("/api/movie/comment_up")
    d<BaseEntity<Object>> likeComment(@c_2("movie_id") String movieId, @c_2("comment_id") String commentId);

    /**
     * up_down is passed as a raw int. Which values count as up or down is left to the server.
     */
    @e_2
    @o_2("/api/movie/up_down")
    d<BaseEntity<Object>> voteMovie(@c_2("movie_id") String movieId, @c_2("up_down") int upDown);

    @o_2("/api/folder/index")
    d<BaseEntity<SheetFolderList>> getSheetFolders();

    @e_2
    @o_2("/api/folder/detail")
    d<BaseEntity<SheetDetail>> getSheetDetail(@c_2("id") String id);

    @e_2
    @o_2("/api/folder/add")
    d<BaseEntity<SheetFolder>> addFolder(@c_2("title") String title);

    @e_2
    @o_2("/api/folder/del")
    d<BaseEntity<Object>> deleteFolder(@c_2("id") String id);

    @e_2
    @o_2("/api/movie/products_search_v3")
    d<BaseEntity<ListEntity<ProductData>>> searchProducts(@c_2("keywords") String keywords, @c_2("page") int page);

    @e_2
    @o_2("/api/home/nation_list")
    d<BaseEntity<ListEntity<Nation>>> getNations(@c_2("type") int type);

    @e_2
    @o_2("/api/line_pay/log")
    d<BaseEntity<PayHistoryEntity>> getPayHistory(@c_2("page") int page, @c_2("type") int type, @c_2("row") int row);

    /**
     * is_chess is a raw int flag next to a String amount. Neither value is checked here.
     */
    @e_2
    @o_2("/api/line_pay/allpay")
    d<BaseEntity<RechargeData>> getRechargeData(@c_2("amount") String amount, @c_2("is_chess") int isChess);

    @o_2("/api/line_pay/otherConfig")
    d<BaseEntity<OtherConfigEntity>> getOtherConfig();

    @o_2("/api/v2/line_pay/amount")
    d<BaseEntity<PayAmountEntity>> getPayAmounts();

    /**
     * verify_code is forwarded as entered. This interface does not link it to any earlier
     * sendSmsCode call.
     */
    @e_2
    @o_2("api/member_new/bind_mobile")
    d<BaseEntity<Object>> bindMobile(@c_2("mobile") String mobile, @c_2("verify_code") String verifyCode);

    @e_2
    @o_2("/api/vip/index")
    d<BaseEntity<MyVipEntity>> getVipInfo(@c_2("card_type") int cardType);

    @e_2
    @o_2("/api/star/detail")
    d<BaseEntity<StarDetailData>> getStarDetail(@c_2("star_id") String starId);

    @e_2
    @o_2("/api/star/movie_list")
    d<BaseEntity<ListEntity<ActorMovie>>> getStarMovies(@c_2("star_id") String starId, @c_2("page") String page, @c_2("order_type") String orderType);

    @e_2
    @o_2("/api/line_pay/payprice")
    d<BaseEntity<ListEntity<RechargeMoney>>> getRechargePrices(@c_2("payid") String payId);

    /**
     * All five fields are Strings and are sent even when the caller passes null or empty values.
     * The amount is not parsed or range-checked here.
     */
    @e_2
    @o_2("/api/line_pay/pay")
    d<BaseEntity<PayResult>> pay(@c_2("payid") String payId, @c_2("amount") String amount, @c_2("vip_id") String vipId, @c_2("page_source") String pageSource, @c_2("page_source_id") String pageSourceId);

    @o_2("/api/member/index")
    d<BaseEntity<UserInfo>> getUserInfo();

    @o_2("/api/member/view_times_v3")
    d<BaseEntity<ViewTimes>> getViewTimes();

    /**
     * All ids travel in one String field. The caller decides how multiple ids are joined inside
     * it.
     */
    @e_2
    @o_2("/api/member/history_del")
    d<BaseEntity<Object>> deleteHistory(@c_2("ids") String ids);

    @l_2
    @o_2("/api/member/update_avatar")
    d<BaseEntity<UpdateAvatarResult>> updateAvatar(@q_2 MultipartBody.Part avatarPart);

    @e_2
    @o_2("/api/Member/updateInfo")
    d<BaseEntity<Object>> updateAccount(@c_2("account") String account);

    @e_2
    @o_2("/api/member/update_sex")
    d<BaseEntity<Object>> updateSex(@c_2("sex") String sex);

    @e_2
    @o_2("/api/member/update_nick_name")
    d<BaseEntity<Object>> updateNickName(@c_2("nick_name") String nickName);

    @e_2
    @o_2("/api/member_new/reg")
    d<BaseEntity<RegisterEntity>> register(@c_2("account") String account, @c_2("password") String password, @c_2("promo_code") String promoCode);

    /**
     * Same path as getPromoteShareInfo, plus a promo_source field.
     */
    @e_2
    @o_2("/api/member/promote_param")
    d<BaseEntity<MyShareEntity>> getPromoteParam(@c_2("promo_source") String promoSource);

    @o_2("/api/member/promote_param")
    d<BaseEntity<MyShareEntity>> getPromoteShareInfo();

    @e_2
    @o_2("/api/movie/comment")
    d<BaseEntity<ListEntity<MoviesComment>>> getMovieComments(@c_2("id") String id, @c_2("page") int page, @c_2("order_type") String orderType);

    @e_2
    @o_2("/api/app/check")
    d<BaseEntity<AppVersion>> checkAppVersion(@c_2("app_type") String appType, @c_2("version") String version);

    @o_2("/api/app/ggs")
    d<BaseEntity<AdData>> getAds();

    @e_2
    @o_2("/api/app/click_adv")
    d<BaseEntity<Object>> reportAdClick(@c_2("adv_id") String advId);

    @e_2
    @o_2("/api/app/other_total")
    d<BaseEntity<Object>> reportOtherTotal(@c_2("type") String type, @c_2("url") String url, @c_2("code") String code);

    @e_2
    @o_2("/api/app/getConfigV1")
    d<BaseEntity<ConfigEntity>> getAppConfig(@c_2("app_type") String appType, @c_2("version") String version);

    @o_2("/api/app/get_user_agreement")
    d<BaseEntity<HtmlEntiy>> getUserAgreement();

    /**
     * time and sign are sent unchanged as strings. This interface neither builds nor checks the
     * signature, so the caller must produce the sign for the same time value it sends.
     */
    @e_2
    @o_2("/api/app/init_userinfo")
    d<BaseEntity<Auth>> initUserInfo(@c_2("device_id") String deviceId, @c_2("time") String time, @c_2("sign") String sign);

    @e_2
    @o_2("/api/product/detail")
    d<BaseEntity<ProductDetail>> getProductDetail(@c_2("id") String id);

    @e_2
    @o_2("/api/product/index")
    d<BaseEntity<ListEntity<ProductData>>> getProductList(@c_2("page") int page, @c_2("sub_category_id") int subCategoryId, @c_2("nation_id") int nationId);

    @e_2
    @o_2("/api/star/index")
    d<BaseEntity<StarListData>> getStarList(@c_2("sub_category_id") String subCategoryId, @c_2("nation_id") String nationId, @c_2("sex") String sex, @c_2("boobs") String boobs, @c_2("page") String page);

    @o_2("/api/module/get_nav")
    d<BaseEntity<ListEntity<Category>>> getNavCategories();

    @o_2("/api/baison_bet_active/active__info")
    d<BaseEntity<BasionBackAct>> getBetActiveInfo();

    @o_2("/api/baison_bet_active/get_active_money")
    d<BaseEntity<ReceiveMoney>> receiveActiveMoney();

    @e_2
    @o_2("/api/baison_bet_active/get_bet")
    d<BaseEntity<GameBackWaterRecord>> getBetRecord(@c_2("time") String time);

    @o_2("/api/recharge_gift/recharge_gift_info")
    d<BaseEntity<RechargeGift>> getRechargeGiftInfo();

    @o_2("/api/recharge_gift/get_recharge_gift_info")
    d<BaseEntity<List<RechargeGiftConfig>>> getRechargeGiftConfigs();

    @o_2("/api/recharge_gift/recharge_gift_list")
    d<BaseEntity<ListEntity<RechargeGiftList>>> getRechargeGiftList();

    @o_2("/api/chess.baison/amount")
    d<BaseEntity<GameAmountEntity>> getGameAmount();

    @o_2("/api/chess.baison/configs")
    d<BaseEntity<GameWalletConfigEntity>> getGameWalletConfigs();

    @o_2("/api/chess.baison/signin")
    d<BaseEntity<String>> gameSignIn();

    /**
     * amount is a String and goes out unchanged, with no numeric or balance check on this side.
     */
    @e_2
    @o_2("/api/chess.baison/withdrawal")
    d<BaseEntity<Object>> withdraw(@c_2("bank_id") String bankId, @c_2("amount") String amount);

    @e_2
    @o_2("/api/chess.baison/statements")
    d<BaseEntity<ListEntity<GameGoldRecordEntity>>> getGameStatements(@c_2("page") int page, @c_2("row") int row);

    @e_2
    @o_2("/api/v2/juhuasuan/detail")
    d<BaseEntity<JuhuasuanEntity>> getJuhuasuanDetail(@c_2("id") int id);

    @e_2
    @o_2("/api/v2/whole_point_buy/List")
    d<BaseEntity<ListEntity<SeckillProductEntity>>> getSeckillProducts(@c_2("page") int page, @c_2("start_time") String startTime);

    @e_2
    @o_2("/api/v2/whole_point_buy/detail")
    d<BaseEntity<seckillDetailEntity>> getSeckillDetail(@c_2("id") int id);

    @o_2("/api/v2/whole_point_buy/getColumnList")
    d<BaseEntity<SeckillTimeEntity>> getSeckillTimeColumns();

    /**
     * Returns the same result type as buyMovie and buyJuhuasuan, so handlers for that type see
     * responses from all three paths.
     */
    @e_2
    @o_2("/api/v2/whole_point_buy/buy")
    d<BaseEntity<MovieBuyResult>> buySeckill(@c_2("id") int id);

    /**
     * Same result type as buySeckill. The id here is an int, while buyMovie takes a String
     * movie_id.
     */
    @e_2
    @o_2("/api/v2/juhuasuan/buy")
    d<BaseEntity<MovieBuyResult>> buyJuhuasuan(@c_2("id") int id);

    @e_2
    @o_2("/api/v2/juhuasuan/list")
    d<BaseEntity<ListEntity<JuhuasuanEntity>>> getJuhuasuanList(@c_2("page") int page);

    /**
     * num is the quantity sent with the item id. Zero or negative values are not rejected here.
     */
    @e_2
    @o_2("/api/v2/integral/buy")
    d<BaseEntity<Object>> buyIntegralItem(@c_2("id") String id, @c_2("num") int num);

    @e_2
    @o_2("/api/recharge_gift/open_recharge_gift")
    d<BaseEntity<OpenRechargeGift>> openRechargeGift(@c_2("code") String code, @c_2("type") int type);

    @o_2("/api//personal.deposit/promos")
    d<BaseEntity<ListEntity<GameActivityEntity>>> getGamePromos();

    @o_2("/api/signin/sign")
    d<BaseEntity<Object>> signIn();

    @o_2("/api/signin/index")
    d<BaseEntity<MySignInEntity>> getSignInInfo();

    /**
     * This list pages with pageNum and pageSize, not the page and row used almost everywhere else.
     * Callers reusing a shared paging helper must map the names.
     */
    @e_2
    @o_2("/api/recharge_gift/get_gift_list")
    d<BaseEntity<ListEntity<GiftInfo>>> getGiftList(@c_2("pageNum") int pageNum, @c_2("pageSize") int pageSize, @c_2("type") String type);

    @o_2("/api/obinfo/get_token")
    d<BaseEntity<ObGameToken>> getObGameToken();

    /**
     * old_password, new_password and secondPassword are all sent unchanged. No matching or
     * validation happens in this interface.
     */
    @e_2
    @o_2("/api/obinfo/update_password")
    d<BaseEntity<Object>> updatePassword(@c_2("old_password") String oldPassword, @c_2("new_password") String newPassword, @c_2("secondPassword") String secondPassword);

    /**
     * Sends the mobile, verify_code and both new-password fields together in one request. Nothing
     * here checks that the passwords match.
     */
    @e_2
    @o_2("/api/obinfo/forget_password")
    d<BaseEntity<Object>> resetPassword(@c_2("mobile") String mobile, @c_2("verify_code") String verifyCode, @c_2("new_password") String newPassword, @c_2("secondPassword") String secondPassword);

    @e_2
    @o_2("/api/member/promo_code")
    d<BaseEntity<Object>> applyPromoCode(@c_2("promo_code") String promoCode);

    /**
     * Same path as applyPromoCode, plus promo_source. Both methods must keep the same promo_code
     * field name.
     */
    @e_2
    @o_2("/api/member/promo_code")
    d<BaseEntity<Object>> applyPromoCodeWithSource(@c_2("promo_code") String promoCode, @c_2("promo_source") String promoSource);

    @o_2("/api/personal.mobile/getBoundMobileNo")
    d<BaseEntity<BindMobileEntity>> getBoundMobile();

    /**
     * The area code and the number go out as two separate fields, so the mobile must not already
     * carry the area code. operate is a raw int passed through.
     */
    @e_2
    @o_2("/api/app/send_sms_code")
    d<BaseEntity<SmsCode>> sendSmsCode(@c_2("global_area_code") String globalAreaCode, @c_2("mobile") String mobile, @c_2("operate") int operate);

    @o_2("/api/personal.mobile/getCaptchaImg")
    d<BaseEntity<String>> getCaptchaImage();

    @e_2
    @o_2("/api/personal.BankCard/addCard")
    d<BaseEntity<Object>> addBankCard(@c_2("real_name") String realName, @c_2("bank_no") String bankNo, @c_2("bank_name") String bankName, @c_2("bank_branch") String bankBranch);

    @e_2
    @o_2("/api/member_new/LoginNew")
    d<BaseEntity<Auth>> loginByPassword(@c_2("account") String account, @c_2("password") String password);

    @e_2
    @o_2("/api/member_new/login_mobile")
    d<BaseEntity<Auth>> loginByMobile(@c_2("mobile") String mobile, @c_2("verify_code") String verifyCode);

    @e_2
    @o_2("/api/module/movie_list")
    d<BaseEntity<ListEntity<Movies>>> getModuleMovies(@c_2("id") String id, @c_2("type") String type, @c_2("page") int page, @c_2("row") int row);

    @o_2("/api/member/clear_search_keywords")
    d<BaseEntity<Object>> clearSearchKeywords();

    @o_2("/api/member/search_keywords")
    d<BaseEntity<ListEntity<KeyWords>>> getSearchKeywords();

    @e_2
    @o_2("/api/movie/search_v2")
    d<BaseEntity<MvSearchType>> searchMovies(@c_2("keywords") String keywords, @c_2("page") String page);

    /**
     * ids are the playlist rows to take out of playlist id, joined by the caller.
     */
    @e_2
    @o_2("/api/folder/del_movie")
    d<BaseEntity<Object>> deleteSheetVideos(@c_2("ids") String ids, @c_2("id") String sheetId);

    @e_2
    @o_2("/api/member/short_video_history")
    d<BaseEntity<List<ShortVideoBean>>> getBrowseShortVideoList(@c_2("page") int page, @c_2("row") int row);

    /** The short videos of one author (the page /short/shortBloggerHome). */
    @e_2
    @o_2("/api/short_video/user_list")
    d<BaseEntity<List<ShortVideoBean>>> getUserShortVideos(@c_2("user_id") String userId, @c_2("page") int page, @c_2("row") int row);

    /** The hot short videos. */
    @o_2("/api/short_video/hot")
    d<BaseEntity<List<HotShortVideoItem>>> getHotShortVideos();

    /** The short videos the user liked. */
    @o_2("/api/member/short_video_like")
    d<BaseEntity<List<ShortVideoBean>>> getLikedShortVideos();

    /** The short-video authors the user follows. */
    @o_2("/api/member/attention_list")
    d<BaseEntity<List<AttentionData>>> getFollowedAuthors();

    /**
     * Confirms, after the off-site login notice, that this device keeps the session.
     */
    @o_2("/api/member/offsite_confirm")
    d<BaseEntity<Object>> offSiteRequest();
}
