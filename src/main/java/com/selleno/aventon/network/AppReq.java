/*
 * Declares the app's backend HTTP calls as a Retrofit service interface: login, uploads, bike
 * records and tracks, user profile, messages, posts and comments, stores, help content and
 * feedback. Each method returns an RxJava Flowable that sends its request when subscribed. The
 * declared element type is what the reply is decoded into; under AppResponseBodyConverter, that is
 * the data field of the code/msg/data envelope. Relative paths resolve against the base URL, paths
 * with a leading slash resolve against the host root, and the two @Url methods bypass the base
 * URL. Several names are overloaded and are told apart by argument types.
 */
package com.selleno.aventon.network;

import com.selleno.aventon.network.parameter.bean.AppVersionBean;
import com.selleno.aventon.network.parameter.bean.BikeBean;
import com.selleno.aventon.network.parameter.bean.BikeCodeBean;
import com.selleno.aventon.network.parameter.bean.BikeModelBean;
import com.selleno.aventon.network.parameter.bean.BikeRankBean;
import com.selleno.aventon.network.parameter.bean.BikeRecordBean;
import com.selleno.aventon.network.parameter.bean.BikeTrackBean;
import com.selleno.aventon.network.parameter.bean.BikeTrackDetails;
import com.selleno.aventon.network.parameter.bean.BikeTrackNotBean;
import com.selleno.aventon.network.parameter.bean.BikeTrackNotDetailBean;
import com.selleno.aventon.network.parameter.bean.BikerExceptionBean;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.selleno.aventon.network.parameter.bean.CategoriesBean;
import com.selleno.aventon.network.parameter.bean.CommentRefListBean;
import com.selleno.aventon.network.parameter.bean.DocHelpBean;
import com.selleno.aventon.network.parameter.bean.FQAListBean;
import com.selleno.aventon.network.parameter.bean.FeedBackBean;
import com.selleno.aventon.network.parameter.bean.FeedBackDetails;
import com.selleno.aventon.network.parameter.bean.FeedBackMsgBean;
import com.selleno.aventon.network.parameter.bean.GoogleNaviBean;
import com.selleno.aventon.network.parameter.bean.GoogleQueryBean;
import com.selleno.aventon.network.parameter.bean.MedalBean;
import com.selleno.aventon.network.parameter.bean.MessageBean;
import com.selleno.aventon.network.parameter.bean.MessageDetailsBean;
import com.selleno.aventon.network.parameter.bean.ModelConfBean;
import com.selleno.aventon.network.parameter.bean.MsgHotBean;
import com.selleno.aventon.network.parameter.bean.PostedCommentBean;
import com.selleno.aventon.network.parameter.bean.PostedListBean;
import com.selleno.aventon.network.parameter.bean.PostedNoticeBean;
import com.selleno.aventon.network.parameter.bean.PostedReadNumBean;
import com.selleno.aventon.network.parameter.bean.RegisterCustomer;
import com.selleno.aventon.network.parameter.bean.StoreBean;
import com.selleno.aventon.network.parameter.bean.SysVersion;
import com.selleno.aventon.network.parameter.bean.SystemNewsBean;
import com.selleno.aventon.network.parameter.bean.TAccPointActionBean;
import com.selleno.aventon.network.parameter.bean.TAccPointRuleBean;
import com.selleno.aventon.network.parameter.bean.UploadBean;
import com.selleno.aventon.network.parameter.bean.UserBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.network.parameter.bean.WatchBean;
import com.selleno.aventon.network.parameter.req.BikeBindBody;
import com.selleno.aventon.network.parameter.req.BikeBroadBindBody;
import com.selleno.aventon.network.parameter.req.BikeExceptionBody;
import com.selleno.aventon.network.parameter.req.BikeImgBody;
import com.selleno.aventon.network.parameter.req.BikeInfoBody;
import com.selleno.aventon.network.parameter.req.BikeQrCodeBody;
import com.selleno.aventon.network.parameter.req.BikeRealTimeBody;
import com.selleno.aventon.network.parameter.req.BikeTrackBody;
import com.selleno.aventon.network.parameter.req.BikeTrackNotBody;
import com.selleno.aventon.network.parameter.req.FeedBackBody;
import com.selleno.aventon.network.parameter.req.FeedBackMsgBody;
import com.selleno.aventon.network.parameter.req.GoogleTokenBody;
import com.selleno.aventon.network.parameter.req.LoginBody;
import com.selleno.aventon.network.parameter.req.PostedBody;
import com.selleno.aventon.network.parameter.req.PostedCommentBody;
import com.selleno.aventon.network.parameter.req.PushAliasBody;
import com.selleno.aventon.network.parameter.req.RegisterBody;
import com.selleno.aventon.network.parameter.req.UserBody;
import com.selleno.aventon.network.parameter.req.UserPwdOldBody;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AppReq {

    @POST("user/login")
    Flowable<UserBean> login(@Body LoginBody loginBody);

    /**
     * Takes a prebuilt okhttp RequestBody, so the caller picks the content type, such as a
     * multipart form, instead of having the converter serialise an object.
     */
    @POST("oss/upload")
    Flowable<UploadBean> oss_upload(@Body RequestBody requestBody);

    /**
     * Uses the same raw-body contract as oss_upload, but the reply is decoded as a list of
     * UploadBean.
     */
    @POST("oss/batch-upload")
    Flowable<List<UploadBean>> oss_batch_upload(@Body RequestBody requestBody);

    @GET("bike/model/info/list")
    Flowable<List<BikeModelBean>> bike_model_list();


    /**
     * The id is substituted into the path template as a segment, not sent as a query parameter.
     */
    @GET("bike/{id}")
    Flowable<BikeBean> bike(@Path("id")String id);

    /**
     * This GET shares the bike/exception path with the POST further down and sends code and
     * modelId as query parameters. A null String argument leaves that parameter out of the URL.
     */
    @GET("bike/exception")
    Flowable<BikeCodeBean> bike_code(@Query("code")String code,@Query("modelId")String modelId);

    @POST("bike/verify/qrcode")
    Flowable<String> bike_verify_qrcode(@Body BikeQrCodeBody bikeQrCodeBody);

    /**
     * p, l and sort are Strings, so a null drops them from the query. difference is a primitive
     * int and is therefore always sent, 0 included.
     */
    @GET("bike/rank")
    Flowable<BikeRankBean> bike_rank(@Query("p")String p,@Query("l")String l
            , @Query("sort")String sort
            ,@Query("difference")int difference);
    /**
     * Takes the same parameters as bike_rank on the rank/go path and decodes into the same
     * BikeRankBean.
     */
    @GET("bike/rank/go")
    Flowable<BikeRankBean> bike_rank_go(@Query("p")String p,@Query("l")String l
            , @Query("sort")String sort
            ,@Query("difference")int difference);

    /**
     * Mixes a path id with the always-present difference query. For example, id "7" and difference
     * 0 give bike/record/7?difference=0.
     */
    @GET("bike/record/{id}")
    Flowable<BikeRecordBean> bike_record(@Path("id")String id
    ,@Query("difference")int difference);

    /**
     * Reuses BikeQrCodeBody, the same body type that bike_verify_qrcode sends.
     */
    @POST("bike/add/bluetooth/white")
    Flowable<String> bike_add_bluetooth_white(@Body BikeQrCodeBody bikeQrCodeBody);

    @POST("bike/info")
    Flowable<String> bike_info(@Body BikeInfoBody bikeInfoBody);

    /**
     * The leading slash makes this resolve from the host root, so any path segment in the base URL
     * is dropped, unlike the relative bike/... calls.
     */
    @POST("/bike/img")
    Flowable<String> changeBikeImg(@Body BikeImgBody bikeImgBody);

    @POST("bike/bind")
    Flowable<String> bike_bind(@Body BikeBindBody bikeBindBody);

    /**
     * Unbinding is a DELETE with the id in the path, while binding posts a body to bike/bind.
     */
    @DELETE("bike/bind/{id}")
    Flowable<String> bike_bind_id(@Path("id")String id);

    /**
     * Also rooted at the host because of the leading slash.
     */
    @POST("/bike/bluetooth/bind")
    Flowable<String> bike_broad_bind(@Body BikeBroadBindBody body);

    @GET("bike/list")
    Flowable<BikerExceptionBean> bike_list(@Query("p")String p, @Query("l")String l);

    @GET("bike/user/list")
    Flowable<List<CarDeviceBean>> bike_user_list();

    /**
     * BikeRealTimeBody serves both directions: it is posted here and is the decoded reply of the
     * GET below.
     */
    @POST("bike/real/time")
    Flowable<String> bike_real_time(@Body BikeRealTimeBody bikeRealTimeBody);

    @GET("bike/real/time/{bikeId}")
    Flowable<BikeRealTimeBody> bike_real_time_bikeId(@Path("bikeId")String id);

    /**
     * bike_track is overloaded. Three query arguments select this GET, and a BikeTrackBody selects
     * the POST below.
     */
    @GET("bike/track")
    Flowable<List<BikeTrackBean>> bike_track(@Query("id")String id,@Query("date")String date,
                                       @Query("difference")int difference);

    @POST("bike/track")
    Flowable<String> bike_track(@Body BikeTrackBody bikeTrackBody);

    @DELETE("bike/track/{id}")
    Flowable<String> del_bike_track_id(@Path("id")String id);

    /**
     * There are two GET overloads on this path. This one never sends difference, and the next one
     * always does.
     */
    @GET("bike/track/not")
    Flowable<List<BikeTrackNotBean>> bike_track_not(@Query("id")String id,@Query("date")String date);

    @GET("bike/track/not")
    Flowable<List<BikeTrackNotBean>> bike_track_not(@Query("id")String id,@Query("date")String date,
                                              @Query("difference")int difference);

    /**
     * The nested list is serialised as a JSON array of arrays of BikeTrackNotBody items.
     */
    @POST("bike/track/not")
    Flowable<String> bike_track_not(@Body List<List<BikeTrackNotBody>> bodyList);

    /**
     * The date goes in the query rather than the path, so a null date sends no date parameter at
     * all.
     */
    @DELETE("bike/track/not")
    Flowable<String> del_bike_track_not(@Query("date")String date);

    @GET("bike/track/not/detail")
    Flowable<List<BikeTrackNotDetailBean>> bike_track_not_detail(@Query("id")String id
            , @Query("date")String date
            ,@Query("difference")int difference);

    @GET("bike/track/detail/{id}")
    Flowable<BikeTrackDetails> bike_track_detail(@Path("id")String id);

    /**
     * Clearing is a parameterless GET, and every new subscription sends it again.
     */
    @GET("bike/exception/clear")
    Flowable<String> bike_exception_clear();

    @POST("bike/exception")
    Flowable<String> bike_exception(@Body BikeExceptionBody body);
    /**
     * Deletion uses its own del/{id} path rather than a DELETE on bike/exception.
     */
    @DELETE("bike/exception/del/{id}")
    Flowable<String> del_bike_exception(@Path("id")String id);



    /**
     * user is overloaded. With no arguments it performs this GET and yields UserData; with a
     * UserBody it performs the PUT below.
     */
    @GET("user")
    Flowable<UserData> user();
    @PUT("user")
    Flowable<String> user(@Body UserBody userBody);
    @PUT("user/password/old")
    Flowable<String> user_password_old(@Body UserPwdOldBody body);

    /**
     * The body is a RegisterCustomer bean rather than one of the req package types the
     * neighbouring calls send.
     */
    @POST("user/register/point")
    Flowable<String> registerPoint(@Body RegisterCustomer registerCustomer);

    @POST("user/send-register-email")
    Flowable<String> send_register_email(@Body RegisterBody registerBody);

    /**
     * The email becomes a path segment of the URL rather than a query or body field.
     */
    @GET("user/send-forget-password-email/{email}")
    Flowable<String> send_forget_password_email(@Path("email")String email);

    /**
     * customerId joins p and l as query Strings, and any of them left null is omitted.
     */
    @GET("doc/help/list")
    Flowable<DocHelpBean> doc_help_list(@Query("p")String p, @Query("l")String l
    , @Query("customerId")String customerId);

    @GET("/computer/bind/list")
    Flowable<List<WatchBean>> watchList();

    @GET("model/conf")
    Flowable<List<ModelConfBean>> model_conf(@Query("modelId")String modelId);

    @GET("acc/point/rule/list")
    Flowable<List<TAccPointRuleBean>> acc_point_rule_list();

    @GET("medal/list")
    Flowable<List<MedalBean>> medal_list();

    /**
     * Root-relative, unlike acc/point/rule/list above, which resolves under the base URL.
     */
    @GET("/acc/point/active/list")
    Flowable<List<TAccPointActionBean>> acc_point_active_list();

    /**
     * 注册推送的别名
     */
    @POST("push/alias")
    Flowable<BikeBean> push_alias(@Body PushAliasBody body);

    /**
     * The config key is fixed in the path, so the call takes no arguments.
     */
    @GET("sys/config/configKey/real/app_update_pass")
    Flowable<AppVersionBean> sys_config_configKey_real_app_update_pass();

    @GET("msg/list")
    Flowable<SystemNewsBean> msg_list(@Query("p")String p, @Query("l")String l);

    @GET("msg/hot")
    Flowable<MsgHotBean> msg_hot();

    /**
     * Fetches one message with the id as a query parameter, whereas delete_msg puts the id in the
     * path.
     */
    @GET("msg")
    Flowable<MessageDetailsBean> get_msg(@Query("id")String id);

    @DELETE("msg/{id}")
    Flowable<String> delete_msg(@Path("id")String id);

    /**
     * A null for either id or type drops that parameter from the request.
     */
    @GET("msg/hot/clear")
    Flowable<String> msg_hot_clear(@Query("id")String id,@Query("type")String type);

    @GET("msg/clear")
    Flowable<String> msg_clear();

    /**
     * userId is optional in the same way as p and l: a null leaves it out.
     */
    @GET("posted/list")
    Flowable<PostedListBean> posted_list(@Query("userId")String userId
            ,@Query("p")String p, @Query("l")String l);

    @GET("posted/notice")
    Flowable<PostedNoticeBean> posted_notice();

    @GET("posted/notice/list")
    Flowable<MessageBean> posted_notice_list(@Query("p")String p, @Query("l")String l);

    @GET("posted/notice/clear")
    Flowable<String> posted_notice_clear();

    /**
     * posted is overloaded. A PostedBody POSTs, and a String id GETs one entry decoded into the
     * nested PostedListBean.PostedList type.
     */
    @POST("posted")
    Flowable<String> posted(@Body PostedBody postedBody);

    @GET("posted/{postedId}")
    Flowable<PostedListBean.PostedList> posted(@Path("postedId")String postedId);

    @DELETE("posted/{id}")
    Flowable<String> delete_posted(@Path("id")String id);

    /**
     * The leading slash makes this resolve from the host root and ignore any base URL path
     * segment.
     */
    @POST("/push/google/token")
    Flowable<String> pushGoogleToken(@Body GoogleTokenBody googleTokenBody);

    /**
     * 获取路线信息
     */
    @POST()
    Flowable<GoogleNaviBean> directions(@Url String url);

    @POST()
    Flowable<GoogleQueryBean> query(@Url String url);
    /**
     * test_path decodes into GoogleQueryBean. test_query below declares Object, so its reply has
     * no fixed shape.
     */
    @GET("test/path/{id}")
    Flowable<GoogleQueryBean> test_path(@Path("id")String id);
    @GET("test/query")
    Flowable<Object> test_query(@Query("a")String a,@Query("b")String b);

    @GET("posted/like/{id}")
    Flowable<String> posted_like(@Path("id")String id);

    @GET("posted/read/num/{id}")
    Flowable<PostedReadNumBean> posted_read_num_id(@Path("id")String id);

    /**
     * Takes the post id plus p and l, all as query Strings.
     */
    @GET("posted/comment/list")
    Flowable<PostedCommentBean> get_posted_comment(@Query("id")String id
            ,@Query("p")String p, @Query("l")String l);


    /**
     * The reply is decoded back into PostedCommentBody, the same type that is sent.
     */
    @POST("posted/comment")
    Flowable<PostedCommentBody> posted_comment(@Body PostedCommentBody body);

    @GET("posted/comment/like/{id}")
    Flowable<String> posted_comment_like(@Path("id")String id);

    /**
     * Same id/p/l shape as get_posted_comment, on the ref/list path, decoded into
     * CommentRefListBean.
     */
    @GET("posted/comment/ref/list")
    Flowable<CommentRefListBean> posted_comment_ref_list(@Query("id")String id
            ,@Query("p")String p, @Query("l")String l);


    /**
     * This overload takes a String id and performs a DELETE, while the PostedCommentBody overload
     * above POSTs.
     */
    @DELETE("posted/comment/{id}")
    Flowable<String> posted_comment(@Path("id")String id);

    /**
     * Seven optional query Strings, each omitted when null, so callers send only the filters they
     * have.
     */
    @GET("store/list")
    Flowable<StoreBean> store_list(@Query("p")String p, @Query("l")String l
            , @Query("longitude")String longitude
            ,@Query("latitude")String latitude
            ,@Query("radius")String radius
            ,@Query("sort")String sort
            ,@Query("key")String key);


    /**
     * faq/list here and fqa/list below are different paths with different reply types.
     */
    @GET("faq/list")
    Flowable<CategoriesBean> faq_list();

    @GET("fqa/list")
    Flowable<FQAListBean> fqa_list(@Query("p")String p,@Query("l")String l);

    /**
     * Decodes into DocHelpBean, the same type that doc_help_list returns.
     */
    @GET("fqa")
    Flowable<DocHelpBean> fqa(@Query("id")String id);

    /**
     * feedback is overloaded. A FeedBackBody POSTs, and a String id GETs FeedBackDetails.
     */
    @POST("feedback")
    Flowable<String> feedback(@Body FeedBackBody feedBackBody);

    @GET("feedback/list")
    Flowable<FeedBackBean> feedback_list(@Query("p")String p,@Query("l")String l);

    @GET("feedback/{id}")
    Flowable<FeedBackDetails> feedback(@Path("id")String id);

    /**
     * Unlike feedback, this POST decodes a FeedBackMsgBean reply rather than a String.
     */
    @POST("feedback/msg")
    Flowable<FeedBackMsgBean> feedback_msg(@Body FeedBackMsgBody feedBackMsgBody);

    @GET("sys/version")
    Flowable<List<SysVersion>> sys_version(@Query("computerModel")String computerModel, @Query("type")String type);

}
