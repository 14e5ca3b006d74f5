/*
 * Declares, as a Retrofit service interface, the client side of the app's HTTP API: login and
 * registration, courses, activities, matches, lecturers, messages, orders, uploads and a file
 * download. Each method maps to one endpoint, and Retrofit builds the request from the annotations
 * at call time. Most relative paths are resolved against the Retrofit base URL; the download and
 * WeChat calls carry their own URLs. Calls that act for a signed-in user pass the session string
 * as a "token" header. Query parameters come from an ordered LinkedHashMap and POST bodies from
 * request objects. Each result is delivered as an RxJava 2 Observable of the decoded bean or raw
 * body.
 */
package com.ixretro.teenagerapp.http.restful;

import com.ixretro.teenagerapp.entity.AbilityListBean;
import com.ixretro.teenagerapp.entity.ActivityCategoryListBean;
import com.ixretro.teenagerapp.entity.ActivityDetailBean;
import com.ixretro.teenagerapp.entity.ActivityDetailCommentBean;
import com.ixretro.teenagerapp.entity.ActivityHistoryRecordBean;
import com.ixretro.teenagerapp.entity.AnnounceListBean;
import com.ixretro.teenagerapp.entity.AskForLeaveBean;
import com.ixretro.teenagerapp.entity.BaseBean;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.CoureseCategoryBean;
import com.ixretro.teenagerapp.entity.CourseCalendarBean;
import com.ixretro.teenagerapp.entity.CourseCompletionBean;
import com.ixretro.teenagerapp.entity.CourseFilterTeacherListBean;
import com.ixretro.teenagerapp.entity.CourseListBean;
import com.ixretro.teenagerapp.entity.CourseSignListBean;
import com.ixretro.teenagerapp.entity.EvaluateLabelBean;
import com.ixretro.teenagerapp.entity.ExamBean;
import com.ixretro.teenagerapp.entity.ExamRecordListBean;
import com.ixretro.teenagerapp.entity.ExerciseBean;
import com.ixretro.teenagerapp.entity.ExerciseDesBean;
import com.ixretro.teenagerapp.entity.GongBean;
import com.ixretro.teenagerapp.entity.GradeListBean;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
import com.ixretro.teenagerapp.entity.IndexDataBean;
import com.ixretro.teenagerapp.entity.KeChengBean;
import com.ixretro.teenagerapp.entity.KeChengCatalogBean;
import com.ixretro.teenagerapp.entity.KeChengDesBean;
import com.ixretro.teenagerapp.entity.KeChengEvaBean;
import com.ixretro.teenagerapp.entity.KeChengHandleDesBean;
import com.ixretro.teenagerapp.entity.KeChengRecordBean;
import com.ixretro.teenagerapp.entity.LoginBean;
import com.ixretro.teenagerapp.entity.LoginUserInfoBean;
import com.ixretro.teenagerapp.entity.MatchCompletionBean;
import com.ixretro.teenagerapp.entity.MatchDetailBean;
import com.ixretro.teenagerapp.entity.MatchHistoryRecordBean;
import com.ixretro.teenagerapp.entity.MatchListBean;
import com.ixretro.teenagerapp.entity.MatchProcessBean;
import com.ixretro.teenagerapp.entity.MessageCenterBean;
import com.ixretro.teenagerapp.entity.MsgUnReadBean;
import com.ixretro.teenagerapp.entity.MyCollectionBean;
import com.ixretro.teenagerapp.entity.MyExerciseListBean;
import com.ixretro.teenagerapp.entity.MyRankingListBean;
import com.ixretro.teenagerapp.entity.NewsBean;
import com.ixretro.teenagerapp.entity.NoticeListBean;
import com.ixretro.teenagerapp.entity.OrderBean;
import com.ixretro.teenagerapp.entity.PostSuccBean;
import com.ixretro.teenagerapp.entity.RegisterFirstBean;
import com.ixretro.teenagerapp.entity.SelectCourseBean;
import com.ixretro.teenagerapp.entity.SignStatusBean;
import com.ixretro.teenagerapp.entity.TeacherBean;
import com.ixretro.teenagerapp.entity.TeamDetailBean;
import com.ixretro.teenagerapp.entity.UpdateBean;
import com.ixretro.teenagerapp.entity.UploadBean;
import com.ixretro.teenagerapp.entity.UserInfoCenterBean;
import com.ixretro.teenagerapp.entity.WxOpenIdBean;
import com.ixretro.teenagerapp.http.request.ActivityOrderReq;
import com.ixretro.teenagerapp.http.request.AddChildReq;
import com.ixretro.teenagerapp.http.request.AskForLeaveReq;
import com.ixretro.teenagerapp.http.request.BandOpenidReq;
import com.ixretro.teenagerapp.http.request.ChangeStuInfoReq;
import com.ixretro.teenagerapp.http.request.CollectionReq;
import com.ixretro.teenagerapp.http.request.CourseOrderReq;
import com.ixretro.teenagerapp.http.request.EvaSaveReq;
import com.ixretro.teenagerapp.http.request.ExerciseCommitReq;
import com.ixretro.teenagerapp.http.request.FeedbackReq;
import com.ixretro.teenagerapp.http.request.GetCodeReq;
import com.ixretro.teenagerapp.http.request.LoginReq;
import com.ixretro.teenagerapp.http.request.MatchOrderReq;
import com.ixretro.teenagerapp.http.request.ModifyUserInfoReq;
import com.ixretro.teenagerapp.http.request.ParentModifyChildReq;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.request.ResetPwdReq;
import com.ixretro.teenagerapp.http.request.SignReq;
import com.ixretro.teenagerapp.http.request.StuRegPstep2Req;
import com.ixretro.teenagerapp.http.request.StuRegPstep2_SReq;
import com.ixretro.teenagerapp.http.request.StudentRegisterReq;
import com.zaaach.citypicker.entity.GongListBean;

import io.reactivex.Observable;

import java.util.LinkedHashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Api {

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    /**
     * Entries go into the query string in the order they were put into the LinkedHashMap, so
     * {"a":"1","b":"2"} becomes ?a=1&b=2. The token travels as a header, not as one of these
     * parameters.
     */
    @GET("app/update")
    Observable<UpdateBean> app_update(@Header("token") String token, @QueryMap LinkedHashMap<String, String> requestMap);

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WxOpenIdBean> getOpenid(@Query("appid") String appid,
                                       @Query("secret") String secret,
                                       @Query("code") String code,
                                       @Query("grant_type") String grant_type);

    //    公告信息
    @GET("student/announcement")
    Observable<AnnounceListBean> student_announcement(@QueryMap LinkedHashMap<String, String> maps);

    //    首页课程
    @GET("student/course")
    Observable<KeChengBean> student_course(@QueryMap LinkedHashMap<String, String> maps);

    /**
     * Unlike the announcement and course list calls just above, which send no header, this index
     * request sends the token header along with its query map.
     */
    @GET("student/index")
    Observable<IndexDataBean> student_index(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    课程筛选类型
    @GET("student/course/category")
    Observable<CoureseCategoryBean> course_category(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    子分类
    @GET("student/course/category/{id}")
    Observable<CoureseCategoryBean> course_category_id(@Path("id") String id, @Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    首页分类赛事
    @GET("student/match/category")
    Observable<ActivityCategoryListBean> student_match_category(@QueryMap LinkedHashMap<String, String> maps);

    //    活动分类
    @GET("student/activity/category")
    Observable<ActivityCategoryListBean> student_activity_category(@QueryMap LinkedHashMap<String, String> maps);

    //    首页系统消息
    @GET("student/article")
    Observable<NewsBean> student_article(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    首页宫馆表
    @GET("student/palace")
    Observable<GongListBean> student_palace_list(@QueryMap LinkedHashMap<String, String> maps);

    /**
     * The id is placed into {id} and URL-encoded, so "12" gives student/palace/12 and a "/" inside
     * an id is sent as %2F. Here token comes first and id second, while course_category_id takes
     * id first. Annotations bind the values by name, but callers still pass them by position and
     * must follow each method's own order.
     */
    @GET("student/palace/{id}")
    Observable<GongBean> student_palace(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    用户登录
    @POST("student/login")
    Observable<LoginBean> student_login(@Body LoginReq req);

    //    登录发送验证码
    @POST("code")
    Observable<RegisterFirstBean> get_code(@Body GetCodeReq req);

    //    验证码登录
    @POST("student/login/code")
    Observable<LoginBean> student_login_code(@Body LoginReq req);

    //    重置密码
    @POST("student/reset/pwd")
    Observable<PostSuccBean> student_reset_pwd(@Body ResetPwdReq req);

    //    年级列表
    @GET("student/grade")
    Observable<GradeListBean> student_grade(@QueryMap LinkedHashMap<String, String> maps);

    //    学员保存用户信息
    @POST("student/register")
    Observable<RegisterFirstBean> student_register(@Body StudentRegisterReq req);

    //    家长保存用户信息
    @POST("student/register/parent/step2")
    Observable<LoginBean> stu_reg_p_step2(@Body StuRegPstep2Req req);

    //    学员保存用户信息
    @POST("student/register/step2")
    Observable<LoginBean> stu_reg_step2(@Body StuRegPstep2_SReq req);

    //    微信登录
    @POST("student/openid")
    Observable<LoginBean> student_get_user_by_openid(@Header("token") String token, @Body BandOpenidReq req);

    //    绑定微信
    @POST("student/openid/bind")
    Observable<LoginBean> student_band_openid(@Header("token") String token, @Body BandOpenidReq req);

    //    获取登录用户信息
    @GET("student/user/info")
    Observable<LoginUserInfoBean> get_login_user_info(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    添加孩子
    @POST("student/user/children")
    Observable<PostSuccBean> student_user_children(@Header("token") String token, @Body AddChildReq req);

    //    孩子列表
    @GET("student/user/children")
    Observable<ChildInfoBean> student_user_children(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    孩子详情
    @GET("student/user/children/{id}")
    Observable<LoginUserInfoBean> student_user_children_des(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    孩子保存
    @POST("student/user/children/{id}")
    Observable<PostSuccBean> student_user_children_save(@Header("token") String token, @Path("id") String id, @Body ChangeStuInfoReq req);

    //    课程详情
    @GET("student/course/{id}")
    Observable<KeChengDesBean> student_course_des(@Path("id") String id, @Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    课程目录
    @GET("student/course/{id}/plan")
    Observable<KeChengCatalogBean> student_course_plan(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    课程处理详情
    @GET("student/course/plan/{id}")
    Observable<KeChengHandleDesBean> student_course_plan_des(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    课时测试题目
    @GET("student/course/plan/{id}/exercises")
    Observable<ExerciseBean> student_course_exercises(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    课程历史记录
    @GET("student/course/{id}/history")
    Observable<KeChengRecordBean> student_course_history(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    课程完成情况
    @GET("student/course/{id}/completion")
    Observable<CourseCompletionBean> student_course_completion(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    课程考试题目
    @GET("student/course/{id}/exam")
    Observable<ExamBean> student_corese_exam(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    课程猜你喜欢
    @GET("student/course/guess")
    Observable<KeChengBean> student_course_guess(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //     赛事猜你喜欢
    @GET("student/match/guess")
    Observable<MatchListBean> student_match_guess(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //     活动猜你喜欢
    @GET("student/activity/guess")
    Observable<HomeActivityBean> student_activity_guess(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);


    //    课程评论
    @GET("student/course/{id}/review")
    Observable<KeChengEvaBean> student_course_review(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    我的课程评论（课程）
    @GET("student/course/{id}/relation/review")
    Observable<KeChengEvaBean> student_relation_review(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    我的活动评论
    @GET("student/activity/{id}/relation/review")
    Observable<ActivityDetailCommentBean> student_activity_detail_comment(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    我的赛事评论
    @GET("student/match/{id}/relation/review")
    Observable<ActivityDetailCommentBean> student_match_detail_comment(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    课程考试记录
    @GET("student/user/course/exam")
    Observable<ExamRecordListBean> get_student_exam_record(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    课程作业记录
    @GET("student/user/course/exercises")
    Observable<MyExerciseListBean> get_student_exercise_record(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 我的课程
    @GET("student/user/course/plan")
    Observable<CourseListBean> get_student_course(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 我的线上课程
    @GET("student/user/course/online")
    Observable<KeChengBean> student_user_course_online(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 我的线下课程
    @GET("student/user/course/offline")
    Observable<KeChengBean> student_user_course_offline(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 首页活动
    @GET("student/activity")
    Observable<HomeActivityBean> student_activity(@QueryMap LinkedHashMap<String, String> maps);

    // 首页赛事
    @GET("student/match")
    Observable<MatchListBean> student_match(@QueryMap LinkedHashMap<String, String> maps);

    // 我的赛事
    @GET("student/user/match")
    Observable<MatchListBean> student_user_match(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 我的活动
    @GET("student/user/activity")
    Observable<HomeActivityBean> student_user_activity(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 课程签到状态
    @GET("student/user/course/sign")
    Observable<SignStatusBean> student_user_corese_sign_status(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    签到
    @POST("student/user/course/sign")
    Observable<PostSuccBean> student_user_corese_sign(@Header("token") String token, @Body SignReq req);

    //个人中心信息
    @GET("student/user/index")
    Observable<UserInfoCenterBean> student_user_index(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //我的课程记录
    @GET("student/user/course/plan/sign")
    Observable<CourseSignListBean> get_student_course_sign(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //我的赛事记录
    @GET("student/user/match/process")
    Observable<MatchProcessBean> student_user_match_process(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //     学情分析记录
    @GET("student/user/course/exam/analysis")
    Observable<AbilityListBean> get_student_ability(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 消息中心
    @GET("student/user/message")
    Observable<MessageCenterBean> get_message_center(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 消息中心消息未读
    @GET("student/user/message/unread")
    Observable<MsgUnReadBean> student_user_message_unread(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 消息中心信息公告
    @GET("student/user/notice")
    Observable<NoticeListBean> get_notice_list(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 我的收藏
    @GET("student/user/course/collection")
    Observable<MyCollectionBean> get_student_collection(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    // 课程收藏

    @POST("student/user/course/collection")
    Observable<PostSuccBean> student_course_collection(@Header("token") String token, @Body CollectionReq req);

    //    个人中心编辑基本信息
    @POST("student/user/info")
    Observable<BaseBean> mine_modify_user_info(@Header("token") String token, @Body ModifyUserInfoReq req);

    // 学习日历
    @GET("student/user/course/date")
    Observable<CourseCalendarBean> get_course_calendar(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    课程日历请假
    @POST("student/user/course/plan/apply")
    Observable<BaseBean> get_student_ask_for_leave(@Header("token") String token, @Body AskForLeaveReq req);

    //    获取可请假课程
    @GET("student/user/course/plan/range")
    Observable<SelectCourseBean> get_student_ask_for_leave_course_select(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    我的请假
    @GET("student/user/course/plan/apply")
    Observable<AskForLeaveBean> get_student_ask_for_leave_list(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    我的排名
    @GET("student/user/course/exam/rank/detail")
    Observable<MyRankingListBean> get_student_my_ranking(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    讲师详情
    @GET("student/lecturer/{id}")
    Observable<TeacherBean> student_lecturer(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    讲师列表
    @GET("student/lecturer")
    Observable<CourseFilterTeacherListBean> course_filter_teacher(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //  讲师活动
    @GET("student/lecturer/{id}/activity")
    Observable<HomeActivityBean> student_lecturer_activity(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    讲师课程
    @GET("student/lecturer/{id}/course")
    Observable<KeChengBean> student_lecturer_course(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //  讲师赛事
    @GET("student/lecturer/{id}/match")
    Observable<MatchListBean> student_lecturer_match(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //  讲师评论
    @GET("student/lecturer/{id}/review")
    Observable<KeChengEvaBean> student_lecturer_review(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //    课程订单
    @POST("student/user/course/order")
    Observable<OrderBean> student_course_order(@Header("token") String token, @Body CourseOrderReq req);

    //    活动订单
    @POST("student/user/activity/order")
    Observable<OrderBean> student_activity_order(@Header("token") String token, @Body ActivityOrderReq req);

    //    赛事订单
    @POST("student/user/match/order")
    Observable<OrderBean> student_match_order(@Header("token") String token, @Body MatchOrderReq req);

    //    提交评价
    @POST("student/user/review")
    Observable<PostSuccBean> student_user_review(@Header("token") String token, @Body EvaSaveReq req);

    //    评价标签
    @GET("student/user/review/label")
    Observable<EvaluateLabelBean> student_user_review_label(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //    提交建议
    @POST("student/user/feedback")
    Observable<BaseBean> get_student_feedback(@Header("token") String token, @Body FeedbackReq req);

    //    退出
    @POST("student/user/logout")
    Observable<PostSuccBean> student_user_logout(@Header("token") String token, @Body PublicReqBean req);

    //    上传
    @POST("upload")
    Observable<UploadBean> upload(@Body MultipartBody aFile);

    //    用户重置
    @POST("student/user/reset")
    Observable<PostSuccBean> student_user_reset(@Header("token") String token, @Body ResetPwdReq req);

    //填写课程测试
    @POST("student/user/course/plan/{id}/exercises")
    Observable<PostSuccBean> user_course_plan_exercise(@Header("token") String token, @Path("id") String id, @Body ExerciseCommitReq req);

    //    课程测试详情
    @GET("student/user/course/plan/{id}/exercises")
    Observable<ExerciseDesBean> user_course_plan_exercise_des(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //活动完成情况
    @GET("student/activity/{id}/completion")
    Observable<MatchCompletionBean> student_activity_completion(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //赛事完成
    @GET("student/match/{id}/completion")
    Observable<MatchCompletionBean> student_match_completion(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //家长修改
    @POST("student/user/student/info")
    Observable<BaseBean> student_parent_modify_child(@Header("token") String token, @Body ParentModifyChildReq req);

    //活动历史记录
    @GET("student/activity/{id}/history")
    Observable<ActivityHistoryRecordBean> student_activity_history_record(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //赛事历史记录
    @GET("student/match/{id}/history")
    Observable<MatchHistoryRecordBean> student_match_history_record(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    // 活动详情
    @GET("student/activity/{id}")
    Observable<ActivityDetailBean> student_activity_detail(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    // 赛事详情
    @GET("student/match/{id}")
    Observable<MatchDetailBean> student_match_detail(@Header("token") String token, @Path("id") String id, @QueryMap LinkedHashMap<String, String> maps);

    //     团队详情
    @GET("student/user/match/group")
    Observable<TeamDetailBean> student_match_search_team(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);

    //     我的团队
    @GET("student/user/match/mygroup")
    Observable<TeamDetailBean> student_my_match_group(@Header("token") String token, @QueryMap LinkedHashMap<String, String> maps);
}
