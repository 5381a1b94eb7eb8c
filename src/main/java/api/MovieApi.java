/*
 * Declares the Retrofit service interface through which the app reaches its server. Every method
 * is a POST to a fixed path, built by Retrofit from the annotations. Most methods send
 * form-encoded fields; one method sends a multipart file part. Each method returns an RxJava
 * Observable whose item is a BaseEntity wrapping the typed payload that the configured converter
 * parses from the response. The methods share no state, so the only link between them is data the
 * caller carries over, such as a folder id from addFolder passed to addMovieToFolder, or a bank id
 * from getBankCards passed to withdraw.
 */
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit.create turns this interface into a working client. The base URL, converter and RxJava
 * call adapter are set on that Retrofit instance, not here. Every path except bindMobile starts
 * with a slash, so Retrofit resolves it from the host root and drops any path segment in the base
 * URL.
 */
public interface MovieApi {
    /**
     * The page and row pair pages the buy list: page picks the page and row sets its size. For
     * example, page=2 with row=20 sends the form body "page=2&row=20". Both are ints, so they are
     * sent on every call and cannot be left out.
     */
    @FormUrlEncoded
    @POST("/api/member/getMovieBuyList")
    Observable<BaseEntity<ListEntity<Movies>>> getBoughtMovies(@Field("page") int page, @Field("row") int row);

    @FormUrlEncoded
    @POST("/api/member/getMovieLike")
    Observable<BaseEntity<ListEntity<Movies>>> getLikedMovies(@Field("page") int page, @Field("row") int row);

    @FormUrlEncoded
    @POST("/api/member/getMovieList")
    Observable<BaseEntity<ListEntity<Movies>>> getMovieList(@Field("page") int page, @Field("row") int row);

    /**
     * The tag_ids value goes out as one string, so several tags must be joined by the caller
     * before the call. The page is a String here, unlike the int pages elsewhere, so any text
     * passed in is sent as is.
     */
    @FormUrlEncoded
    @POST("/api/tag/movie_list")
    Observable<BaseEntity<ListEntity<MoviesAndTag>>> getTagMovies(@Field("tag_ids") String tagIds, @Field("page") String page);

    @POST("/api/tag/category")
    Observable<BaseEntity<ListEntity<MoviesTag>>> getTagCategories();

    @FormUrlEncoded
    @POST("/api/movie/index")
    Observable<BaseEntity<ListEntity<Movies>>> getFilteredMovies(@Field("category_id") String categoryId, @Field("type_id") String typeId, @Field("sub_category_id") String subCategoryId, @Field("product_id") String productId, @Field("page") int page, @Field("row") int row);

    /**
     * The folder_id is the id of a folder the server already knows. addFolder returns a
     * SheetFolder for a new one, and getSheetFolders lists the existing ones.
     */
    @FormUrlEncoded
    @POST("/api/movie/like_add")
    Observable<BaseEntity<Object>> addMovieToFolder(@Field("movie_id") String movieId, @Field("folder_id") String folderId);

    /**
     * This method and addCommentReply post to the same comment_add path. This one sends no
     * comment_id, which is the only thing that tells the two requests apart on the wire.
     */
    @FormUrlEncoded
    @POST("/api/movie/comment_add")
    Observable<BaseEntity<Object>> addComment(@Field("movie_id") String movieId, @Field("content") String content);

    /**
     * This sends the same fields as addComment plus comment_id. If commentId is null, Retrofit
     * omits the field, and the request becomes identical to addComment.
     */
    @FormUrlEncoded
    @POST("/api/movie/comment_add")
    Observable<BaseEntity<Object>> addCommentReply(@Field("movie_id") String movieId, @Field("comment_id") String commentId, @Field("content") String content);

    /**
     * The MovieBuyResult payload type is shared with buySeckill and buyJuhuasuan. Code that reads
     * a purchase outcome can therefore handle all three buys the same way.
     */
    @FormUrlEncoded
    @POST("/api/movie/buy_movie")
    Observable<BaseEntity<MovieBuyResult>> buyMovie(@Field("movie_id") String movieId);

    @POST("/api/personal.BankCard/getCards")
    Observable<BaseEntity<ArrayList<UserBindBankCardEntity>>> getBankCards();

    @POST("/api/personal.BankCard/getBanks")
    Observable<BaseEntity<ArrayList<String>>> getBankNames();

    /**
     * Only the page number is sent here, with no row field. The page size is whatever the server
     * uses for this path.
     */
    @FormUrlEncoded
    @POST("/api/v2/integral/orderList")
    Observable<BaseEntity<ListEntity<IntegralOrderData>>> getIntegralOrderList(@Field("page") int page);

    @FormUrlEncoded
    @POST("/api/v2/integral/list")
    Observable<BaseEntity<IntegralEntity<IntegralListData>>> getIntegralList(@Field("page") int page);

    @POST("/api/baison_bet_active/get_money")
    Observable<BaseEntity<AvailableMoney>> getMoney();

    @POST("/api/baison_bet_active/get_all_money")
    Observable<BaseEntity<AvailableMoney>> getAllMoney();

    /**
     * The detail comes back as an HtmlEntiy, the same payload type that getNoticeDetail and
     * getUserAgreement use.
     */
    @FormUrlEncoded
    @POST("/api/member/message_show")
    Observable<BaseEntity<HtmlEntiy>> getMessageDetail(@Field("id") String id);

    @POST("/api/member/newmessage")
    Observable<BaseEntity<MessageDataModel>> getNewMessages();

    @FormUrlEncoded
    @POST("/api/member/notice_show")
    Observable<BaseEntity<HtmlEntiy>> getNoticeDetail(@Field("id") String id);

    @POST("/api/member/getProLike")
    Observable<BaseEntity<ListEntity<SubscriptionProduct>>> getLikedProducts();

    @POST("/api/member/getStarLike")
    Observable<BaseEntity<ListEntity<SubscriptionStart>>> getLikedStars();

    /**
     * This posts with no fields at all, so any device identity must travel outside the body. The
     * payload is a plain List rather than a ListEntity.
     */
    @POST("/api/User/newRegister")
    Observable<BaseEntity<List<DeviceIdRegisterResult>>> registerNewDevice();

    @FormUrlEncoded
    @POST("/api/member/message")
    Observable<BaseEntity<ListEntity<MessageItemDataModel>>> getMessages(@Field("page") String page);

    @FormUrlEncoded
    @POST("/api/member/notice")
    Observable<BaseEntity<ListEntity<MessageItemDataModel>>> getNotices(@Field("page") String page);

    @FormUrlEncoded
    @POST("/api/product/follow")
    Observable<BaseEntity<Object>> followProduct(@Field("id") String id);

    @FormUrlEncoded
    @POST("/api/star/follow")
    Observable<BaseEntity<Object>> followStar(@Field("id") String id);

    /**
     * The id is an int here. getModuleMovies sends its id for a similar module path as a String,
     * so the two cannot always share a caller's variable unchanged.
     */
    @FormUrlEncoded
    @POST("/api/v2/module/page_info")
    Observable<BaseEntity<ListEntity<HomeItemEntity>>> getHomePageInfo(@Field("id") int id);

    /**
     * The page and id are both ints and are always sent. Asking for the next page with the same id
     * is how this endpoint is driven for one module.
     */
    @FormUrlEncoded
    @POST("/api/v2/module/module_movie_change")
    Observable<BaseEntity<ListEntity<Movies>>> changeModuleMovies(@Field("page") int page, @Field("id") int id);

    @FormUrlEncoded
    @POST("/api/movie/guess_like")
    Observable<BaseEntity<ListEntity<Movies>>> getGuessLikeMovies(@Field("page") int page, @Field("id") String id);

    @FormUrlEncoded
    @POST("/api/movie/cache")
    Observable<BaseEntity<CacheUrl>> getCacheUrl(@Field("movie_id") String movieId);

    /**
     * The reply payload is a Map of string keys to string values rather than a typed bean. Callers
     * must look up entries by key and handle a key that is absent.
     */
    @FormUrlEncoded
    @POST("/api/movie/addPlay")
    Observable<BaseEntity<Map<String, String>>> addPlayRecord(@Field("movie_id") String movieId, @Field("category_type") String categoryType, @Field("category_id") String categoryId);

    /**
     * Both times are sent as strings. The caller decides their format, and the interface does no
     * conversion.
     */
    @FormUrlEncoded
    @POST("/api/movie/playend")
    Observable<BaseEntity<Object>> reportPlayEnd(@Field("id") String id, @Field("start_time") String startTime, @Field("end_time") String endTime);

    @FormUrlEncoded
    @POST("/api/movie/play")
    Observable<BaseEntity<MoviesDetail>> getMoviePlay(@Field("id") String id);

    /**
     * The isTag int is always sent, even as 0. The keywords string is omitted if it is null.
     */
    @FormUrlEncoded
    @POST("/api/movie/movie_search_v3")
    Observable<BaseEntity<ListEntity<Movies>>> searchMoviesByTag(@Field("keywords") String keywords, @Field("page") int page, @Field("row") int row, @Field("isTag") int isTag);

    @FormUrlEncoded
    @POST("/api/movie/stars_search_v3")
    Observable<BaseEntity<ListEntity<Star>>> searchStars(@Field("keywords") String keywords, @Field("page") int page);

    @POST("/api/app/hot_keywords")
    Observable<BaseEntity<ListEntity<VideoTag>>> getHotKeywords();

    /**
     * This shares the promo_list_v3 path with getPromoHistoryBySource but sends an empty body. A
     * call to getPromoHistoryBySource with a null source produces the same request, because the
     * null field is dropped.
     */
    @POST("/api/member/promo_list_v3")
    Observable<BaseEntity<MyShareHistoryEntity>> getPromoListV3();

    @FormUrlEncoded
    @POST("/api/member/promo_list_v3")
    Observable<BaseEntity<MyShareHistoryEntity>> getPromoHistoryBySource(@Field("promo_source") String promoSource);

    @FormUrlEncoded
    @POST("/api/personal.BankCard/deleteCard")
    Observable<BaseEntity<Object>> deleteBankCard(@Field("id") String id);

    /**
     * The password and secondPassword travel as separate form fields. Any check that the two match
     * is not done by this interface.
     */
    @FormUrlEncoded
    @POST("/api/boyu/reg_account")
    Observable<BaseEntity<Object>> createBoyuAccount(@Field("name") String name, @Field("password") String password, @Field("secondPassword") String secondPassword);

    @FormUrlEncoded
    @POST("/api/boyu/by_login")
    Observable<BaseEntity<Object>> loginBoyu(@Field("name") String name, @Field("password") String password);

    /**
     * The page is a String and is omitted when null. The payload items are CacheMovie rather than
     * Movies.
     */
    @FormUrlEncoded
    @POST("/api/member/history")
    Observable<BaseEntity<ListEntity<CacheMovie>>> getWatchHistory(@Field("page") String page);

    @FormUrlEncoded
    @POST("/api/movie/comment_detail_replys")
    Observable<BaseEntity<ListEntity<MoviesComment>>> getCommentReplies(@Field("movie_id") String movieId, @Field("comment_id") String commentId, @Field("page") int page);

    @FormUrlEncoded
    @POST("/api/movie/exchangePlayFromTicket")
    Observable<BaseEntity<Object>> exchangePlayTicket(@Field("movie_id") String movieId);

    @FormUrlEncoded
    @POST("/api/movie/comment_up")
    Observable<BaseEntity<Object>> likeComment(@Field("movie_id") String movieId, @Field("comment_id") String commentId);

    /**
     * The up_down int is always sent. Its meaning is set by the server, and the interface does not
     * check its range.
     */
    @FormUrlEncoded
    @POST("/api/movie/up_down")
    Observable<BaseEntity<Object>> voteMovie(@Field("movie_id") String movieId, @Field("up_down") int upDown);

    @POST("/api/folder/index")
    Observable<BaseEntity<SheetFolderList>> getSheetFolders();

    @FormUrlEncoded
    @POST("/api/folder/detail")
    Observable<BaseEntity<SheetDetail>> getSheetDetail(@Field("id") String id);

    /**
     * The reply carries the created SheetFolder. Its id is what addMovieToFolder and deleteFolder
     * take afterwards.
     */
    @FormUrlEncoded
    @POST("/api/folder/add")
    Observable<BaseEntity<SheetFolder>> addFolder(@Field("title") String title);

    @FormUrlEncoded
    @POST("/api/folder/del")
    Observable<BaseEntity<Object>> deleteFolder(@Field("id") String id);

    @FormUrlEncoded
    @POST("/api/movie/products_search_v3")
    Observable<BaseEntity<ListEntity<ProductData>>> searchProducts(@Field("keywords") String keywords, @Field("page") int page);

    @FormUrlEncoded
    @POST("/api/home/nation_list")
    Observable<BaseEntity<ListEntity<Nation>>> getNations(@Field("type") int type);

    /**
     * All three ints are always sent. Here the row field comes after type, but form order does not
     * change which field is which.
     */
    @FormUrlEncoded
    @POST("/api/line_pay/log")
    Observable<BaseEntity<PayHistoryEntity>> getPayHistory(@Field("page") int page, @Field("type") int type, @Field("row") int row);

    /**
     * The amount is sent as text, so the caller controls its formatting. The is_chess int is
     * always present.
     */
    @FormUrlEncoded
    @POST("/api/line_pay/allpay")
    Observable<BaseEntity<RechargeData>> getRechargeData(@Field("amount") String amount, @Field("is_chess") int isChess);

    @POST("/api/line_pay/otherConfig")
    Observable<BaseEntity<OtherConfigEntity>> getOtherConfig();

    @POST("/api/v2/line_pay/amount")
    Observable<BaseEntity<PayAmountEntity>> getPayAmounts();

    /**
     * Unlike every other path, this one has no leading slash. Retrofit resolves it against the
     * base URL's own path, so the final URL depends on how that base URL ends.
     */
    @FormUrlEncoded
    @POST("api/member_new/bind_mobile")
    Observable<BaseEntity<Object>> bindMobile(@Field("mobile") String mobile, @Field("verify_code") String verifyCode);

    @FormUrlEncoded
    @POST("/api/vip/index")
    Observable<BaseEntity<MyVipEntity>> getVipInfo(@Field("card_type") int cardType);

    @FormUrlEncoded
    @POST("/api/star/detail")
    Observable<BaseEntity<StarDetailData>> getStarDetail(@Field("star_id") String starId);

    @FormUrlEncoded
    @POST("/api/star/movie_list")
    Observable<BaseEntity<ListEntity<ActorMovie>>> getStarMovies(@Field("star_id") String starId, @Field("page") String page, @Field("order_type") String orderType);

    /**
     * The payid string links this lookup to pay. The same payId is sent as payid in both requests.
     */
    @FormUrlEncoded
    @POST("/api/line_pay/payprice")
    Observable<BaseEntity<ListEntity<RechargeMoney>>> getRechargePrices(@Field("payid") String payId);

    /**
     * All five values are strings. Any that are null are dropped from the body, so optional values
     * such as vipId or pageSourceId can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("/api/line_pay/pay")
    Observable<BaseEntity<PayResult>> pay(@Field("payid") String payId, @Field("amount") String amount, @Field("vip_id") String vipId, @Field("page_source") String pageSource, @Field("page_source_id") String pageSourceId);

    @POST("/api/member/index")
    Observable<BaseEntity<UserInfo>> getUserInfo();

    @POST("/api/member/view_times_v3")
    Observable<BaseEntity<ViewTimes>> getViewTimes();

    /**
     * The ids value is one form field. If several history rows are to be removed, the caller must
     * join them into this single string first.
     */
    @FormUrlEncoded
    @POST("/api/member/history_del")
    Observable<BaseEntity<Object>> deleteHistory(@Field("ids") String ids);

    @Multipart
    @POST("/api/member/update_avatar")
    Observable<BaseEntity<UpdateAvatarResult>> updateAvatar(@Part MultipartBody.Part avatarPart);

    @FormUrlEncoded
    @POST("/api/Member/updateInfo")
    Observable<BaseEntity<Object>> updateAccount(@Field("account") String account);

    @FormUrlEncoded
    @POST("/api/member/update_sex")
    Observable<BaseEntity<Object>> updateSex(@Field("sex") String sex);

    @FormUrlEncoded
    @POST("/api/member/update_nick_name")
    Observable<BaseEntity<Object>> updateNickName(@Field("nick_name") String nickName);

    /**
     * A null promoCode leaves promo_code out of the body, so registering without a code needs no
     * separate method.
     */
    @FormUrlEncoded
    @POST("/api/member_new/reg")
    Observable<BaseEntity<RegisterEntity>> register(@Field("account") String account, @Field("password") String password, @Field("promo_code") String promoCode);

    /**
     * This pairs with getPromoteShareInfo on the same path. This one sends a promo_source; the
     * other posts an empty body.
     */
    @FormUrlEncoded
    @POST("/api/member/promote_param")
    Observable<BaseEntity<MyShareEntity>> getPromoteParam(@Field("promo_source") String promoSource);

    @POST("/api/member/promote_param")
    Observable<BaseEntity<MyShareEntity>> getPromoteShareInfo();

    @FormUrlEncoded
    @POST("/api/movie/comment")
    Observable<BaseEntity<ListEntity<MoviesComment>>> getMovieComments(@Field("id") String id, @Field("page") int page, @Field("order_type") String orderType);

    /**
     * The app_type and version fields are also the fields getAppConfig sends, so one pair of
     * values can feed both calls.
     */
    @FormUrlEncoded
    @POST("/api/app/check")
    Observable<BaseEntity<AppVersion>> checkAppVersion(@Field("app_type") String appType, @Field("version") String version);

    @POST("/api/app/ggs")
    Observable<BaseEntity<AdData>> getAds();

    @FormUrlEncoded
    @POST("/api/app/click_adv")
    Observable<BaseEntity<Object>> reportAdClick(@Field("adv_id") String advId);

    @FormUrlEncoded
    @POST("/api/app/other_total")
    Observable<BaseEntity<Object>> reportOtherTotal(@Field("type") String type, @Field("url") String url, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/app/getConfigV1")
    Observable<BaseEntity<ConfigEntity>> getAppConfig(@Field("app_type") String appType, @Field("version") String version);

    @POST("/api/app/get_user_agreement")
    Observable<BaseEntity<HtmlEntiy>> getUserAgreement();

    /**
     * The three values are sent as given. How sign is computed from device_id and time is left to
     * the caller. The Auth payload is the same type that both login methods return.
     */
    @FormUrlEncoded
    @POST("/api/app/init_userinfo")
    Observable<BaseEntity<Auth>> initUserInfo(@Field("device_id") String deviceId, @Field("time") String time, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("/api/product/detail")
    Observable<BaseEntity<ProductDetail>> getProductDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("/api/product/index")
    Observable<BaseEntity<ListEntity<ProductData>>> getProductList(@Field("page") int page, @Field("sub_category_id") int subCategoryId, @Field("nation_id") int nationId);

    /**
     * Every filter is a String. Null filters are omitted from the body, while an empty string is
     * still sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/api/star/index")
    Observable<BaseEntity<StarListData>> getStarList(@Field("sub_category_id") String subCategoryId, @Field("nation_id") String nationId, @Field("sex") String sex, @Field("boobs") String boobs, @Field("page") String page);

    @POST("/api/module/get_nav")
    Observable<BaseEntity<ListEntity<Category>>> getNavCategories();

    @POST("/api/baison_bet_active/active__info")
    Observable<BaseEntity<BasionBackAct>> getBetActiveInfo();

    @POST("/api/baison_bet_active/get_active_money")
    Observable<BaseEntity<ReceiveMoney>> receiveActiveMoney();

    /**
     * The time string is the only input. Its format is chosen by the caller.
     */
    @FormUrlEncoded
    @POST("/api/baison_bet_active/get_bet")
    Observable<BaseEntity<GameBackWaterRecord>> getBetRecord(@Field("time") String time);

    @POST("/api/recharge_gift/recharge_gift_info")
    Observable<BaseEntity<RechargeGift>> getRechargeGiftInfo();

    /**
     * The payload is a plain List of RechargeGiftConfig, not a ListEntity, so no paging wrapper
     * comes back with it.
     */
    @POST("/api/recharge_gift/get_recharge_gift_info")
    Observable<BaseEntity<List<RechargeGiftConfig>>> getRechargeGiftConfigs();

    @POST("/api/recharge_gift/recharge_gift_list")
    Observable<BaseEntity<ListEntity<RechargeGiftList>>> getRechargeGiftList();

    @POST("/api/chess.baison/amount")
    Observable<BaseEntity<GameAmountEntity>> getGameAmount();

    @POST("/api/chess.baison/configs")
    Observable<BaseEntity<GameWalletConfigEntity>> getGameWalletConfigs();

    /**
     * The payload is a bare String, so the caller gets whatever text the server puts in it,
     * without a bean around it.
     */
    @POST("/api/chess.baison/signin")
    Observable<BaseEntity<String>> gameSignIn();

    /**
     * The bank_id is an id from the cards that getBankCards returns. The amount is sent as text,
     * in the caller's format.
     */
    @FormUrlEncoded
    @POST("/api/chess.baison/withdrawal")
    Observable<BaseEntity<Object>> withdraw(@Field("bank_id") String bankId, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("/api/chess.baison/statements")
    Observable<BaseEntity<ListEntity<GameGoldRecordEntity>>> getGameStatements(@Field("page") int page, @Field("row") int row);

    /**
     * The id is an int and is always sent. The same int id is what buyJuhuasuan takes to buy the
     * item.
     */
    @FormUrlEncoded
    @POST("/api/v2/juhuasuan/detail")
    Observable<BaseEntity<JuhuasuanEntity>> getJuhuasuanDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/v2/whole_point_buy/List")
    Observable<BaseEntity<ListEntity<SeckillProductEntity>>> getSeckillProducts(@Field("page") int page, @Field("start_time") String startTime);

    /**
     * The payload class name starts with a lowercase letter. It is used exactly as it is imported.
     */
    @FormUrlEncoded
    @POST("/api/v2/whole_point_buy/detail")
    Observable<BaseEntity<seckillDetailEntity>> getSeckillDetail(@Field("id") int id);

    @POST("/api/v2/whole_point_buy/getColumnList")
    Observable<BaseEntity<SeckillTimeEntity>> getSeckillTimeColumns();

    /**
     * This buy shares the MovieBuyResult reply with buyMovie. Its id is the int from the seckill
     * list or detail.
     */
    @FormUrlEncoded
    @POST("/api/v2/whole_point_buy/buy")
    Observable<BaseEntity<MovieBuyResult>> buySeckill(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/v2/juhuasuan/buy")
    Observable<BaseEntity<MovieBuyResult>> buyJuhuasuan(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/v2/juhuasuan/list")
    Observable<BaseEntity<ListEntity<JuhuasuanEntity>>> getJuhuasuanList(@Field("page") int page);

    /**
     * The num int is always sent, so a quantity is part of every request.
     */
    @FormUrlEncoded
    @POST("/api/v2/integral/buy")
    Observable<BaseEntity<Object>> buyIntegralItem(@Field("id") String id, @Field("num") int num);

    /**
     * Both the code and the type are sent. A null code is dropped from the body, while type is
     * always present.
     */
    @FormUrlEncoded
    @POST("/api/recharge_gift/open_recharge_gift")
    Observable<BaseEntity<OpenRechargeGift>> openRechargeGift(@Field("code") String code, @Field("type") int type);

    @POST("/api//personal.deposit/promos")
    Observable<BaseEntity<ListEntity<GameActivityEntity>>> getGamePromos();

    @POST("/api/signin/sign")
    Observable<BaseEntity<Object>> signIn();

    @POST("/api/signin/index")
    Observable<BaseEntity<MySignInEntity>> getSignInInfo();

    /**
     * Paging here uses the names pageNum and pageSize, not the page and row used elsewhere. The
     * type string is omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/recharge_gift/get_gift_list")
    Observable<BaseEntity<ListEntity<GiftInfo>>> getGiftList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("type") String type);

    @POST("/api/obinfo/get_token")
    Observable<BaseEntity<ObGameToken>> getObGameToken();

    /**
     * The old, new and repeated passwords each go out as separate fields. The interface does not
     * compare them.
     */
    @FormUrlEncoded
    @POST("/api/obinfo/update_password")
    Observable<BaseEntity<Object>> updatePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword, @Field("secondPassword") String secondPassword);

    /**
     * The verify_code sent here ties the reset to the mobile number, and sendSmsCode is the shown
     * call that posts to send_sms_code.
     */
    @FormUrlEncoded
    @POST("/api/obinfo/forget_password")
    Observable<BaseEntity<Object>> resetPassword(@Field("mobile") String mobile, @Field("verify_code") String verifyCode, @Field("new_password") String newPassword, @Field("secondPassword") String secondPassword);

    /**
     * This shares the promo_code path with applyPromoCodeWithSource. A null promoSource in that
     * method produces this same request.
     */
    @FormUrlEncoded
    @POST("/api/member/promo_code")
    Observable<BaseEntity<Object>> applyPromoCode(@Field("promo_code") String promoCode);

    @FormUrlEncoded
    @POST("/api/member/promo_code")
    Observable<BaseEntity<Object>> applyPromoCodeWithSource(@Field("promo_code") String promoCode, @Field("promo_source") String promoSource);

    @POST("/api/personal.mobile/getBoundMobileNo")
    Observable<BaseEntity<BindMobileEntity>> getBoundMobile();

    /**
     * The operate int is always sent. Its values are defined by the server.
     */
    @FormUrlEncoded
    @POST("/api/app/send_sms_code")
    Observable<BaseEntity<SmsCode>> sendSmsCode(@Field("global_area_code") String globalAreaCode, @Field("mobile") String mobile, @Field("operate") int operate);

    /**
     * The captcha comes back as a bare String payload. Its encoding is not handled here.
     */
    @POST("/api/personal.mobile/getCaptchaImg")
    Observable<BaseEntity<String>> getCaptchaImage();

    /**
     * All four card fields are strings. A null field is left out of the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("/api/personal.BankCard/addCard")
    Observable<BaseEntity<Object>> addBankCard(@Field("real_name") String realName, @Field("bank_no") String bankNo, @Field("bank_name") String bankName, @Field("bank_branch") String bankBranch);

    /**
     * This returns the same Auth payload type as loginByMobile and initUserInfo, so one handler
     * can process the result of any of the three.
     */
    @FormUrlEncoded
    @POST("/api/member_new/LoginNew")
    Observable<BaseEntity<Auth>> loginByPassword(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/member_new/login_mobile")
    Observable<BaseEntity<Auth>> loginByMobile(@Field("mobile") String mobile, @Field("verify_code") String verifyCode);

    /**
     * The id is a String here, while getHomePageInfo and changeModuleMovies send module ids as
     * ints.
     */
    @FormUrlEncoded
    @POST("/api/module/movie_list")
    Observable<BaseEntity<ListEntity<Movies>>> getModuleMovies(@Field("id") String id, @Field("type") String type, @Field("page") int page, @Field("row") int row);

    @POST("/api/member/clear_search_keywords")
    Observable<BaseEntity<Object>> clearSearchKeywords();

    @POST("/api/member/search_keywords")
    Observable<BaseEntity<ListEntity<KeyWords>>> getSearchKeywords();

    /**
     * The reply is a single MvSearchType object, not a list. The page is a String and is omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("/api/movie/search_v2")
    Observable<BaseEntity<MvSearchType>> searchMovies(@Field("keywords") String keywords, @Field("page") String page);

    /**
     * ids are the playlist rows to take out of playlist id, joined by the caller.
     */
    @FormUrlEncoded
    @POST("/api/folder/del_movie")
    Observable<BaseEntity<Object>> deleteSheetVideos(@Field("ids") String ids, @Field("id") String sheetId);

    /**
     * The payload is a bare List of ShortVideoBean, not a ListEntity. The caller gets the items
     * only, with no paging wrapper.
     */
    @FormUrlEncoded
    @POST("/api/member/short_video_history")
    Observable<BaseEntity<List<ShortVideoBean>>> getBrowseShortVideoList(@Field("page") int page, @Field("row") int row);

    /** The short videos of one author (the page /short/shortBloggerHome). */
    @FormUrlEncoded
    @POST("/api/short_video/user_list")
    Observable<BaseEntity<List<ShortVideoBean>>> getUserShortVideos(@Field("user_id") String userId, @Field("page") int page, @Field("row") int row);

    /** The hot short videos. */
    @POST("/api/short_video/hot")
    Observable<BaseEntity<List<HotShortVideoItem>>> getHotShortVideos();

    /** The short videos the user liked. */
    @POST("/api/member/short_video_like")
    Observable<BaseEntity<List<ShortVideoBean>>> getLikedShortVideos();

    /** The short-video authors the user follows. */
    @POST("/api/member/attention_list")
    Observable<BaseEntity<List<AttentionData>>> getFollowedAuthors();

    /**
     * Confirms, after the off-site login notice, that this device keeps the session.
     */
    @POST("/api/member/offsite_confirm")
    Observable<BaseEntity<Object>> offSiteRequest();
}
