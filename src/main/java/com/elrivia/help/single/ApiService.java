/*
 * Declares the HTTP endpoints of the backend as a Retrofit interface, keyed mostly by doctor,
 * customer (custId), community and order ids. A Retrofit instance turns each method into a
 * request: the annotation gives the verb and a relative path starting with a version segment,
 * @Path arguments fill the braces, @Query arguments become query parameters and @Body objects are
 * written by the registered converter. Every method but three wraps its payload in BaseBean<T>;
 * createGroup, myFriendList and myGroups decode straight into their own result types. A method
 * returns either a retrofit2 Call, which the caller runs once with execute or enqueue, or an
 * RxJava 3 Observable, which sends the request on subscription and needs an RxJava 3 call adapter
 * registered on the Retrofit builder. Several endpoints are declared twice, in both styles or with
 * different body or result types, so each caller picks the shape it needs.
 */
package com.elrivia.help.single;

import com.elrivia.help.activity.external.hospital.function.discomfort.impl.DiscomfortRecordBean;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.DietAnalyzeBean;
import com.elrivia.help.activity.external.hospital.function.food.impl.DietRecordInfoBean;
import com.elrivia.help.activity.external.hospital.function.health.diary.impl.HdResponse;
import com.elrivia.help.activity.external.hospital.function.hipline.impl.HiplineRecordBean;
import com.elrivia.help.activity.external.hospital.function.ketone.impl.KetoneBean;
import com.elrivia.help.activity.external.hospital.function.medication.impl.MedicationRecordBean;
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodRecordBean;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.BPRecordBean;
import com.elrivia.help.activity.external.hospital.function.pressure.impl.PressureInfoBean;
import com.elrivia.help.activity.external.hospital.function.sport.impl.DiarySportListBean;
import com.elrivia.help.activity.external.hospital.function.sugar.impl.GlucoseBean;
import com.elrivia.help.activity.external.hospital.function.sugar.impl.GlucoseRequest;
import com.elrivia.help.activity.external.hospital.function.waistline.impl.WaistlineRecordBean;
import com.elrivia.help.activity.external.hospital.function.weight.impl.PregnantWeightBean;
import com.elrivia.help.activity.external.hospital.function.weight.impl.WeightRecordBean;
import com.elrivia.help.activity.external.hospital.function.weight.impl.WeightRequest;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.activity.external.hospital.impl.OutsetNowDateBean;
import com.elrivia.help.activity.external.hospital.impl.OutsetNowDateRequest;
import com.elrivia.help.activity.medical.association.home.remote.impl.RemoteMonitoringRequest;
import com.elrivia.help.activity.medical.association.home.remote.impl.RemoteMonitoringResponse;
import com.elrivia.help.activity.medical.association.publish.impl.ComposeCaseRequest;
import com.elrivia.help.activity.medical.association.service.impl.MAShareBean;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunity;
import com.elrivia.help.activity.medical.association.service.impl.MedicalCommunityListParam;
import com.elrivia.help.activity.medical.association.service.impl.MedicalHomeBean;
import com.elrivia.help.activity.medical.course.CommunityCourse;
import com.elrivia.help.activity.medical.course.CommunityCourseChapter;
import com.elrivia.help.activity.medical.course.CommunityCourseRequest;
import com.elrivia.help.activity.medical.course.CommunityCourseReviewRequest;
import com.elrivia.help.activity.medical.referral.document.impl.DispositionMedTransferRequest;
import com.elrivia.help.activity.medical.referral.document.impl.SaveDisposalRequest;
import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalBean;
import com.elrivia.help.activity.medical.referral.impl.ReferralHospitalRequest;
import com.elrivia.help.activity.medical.referral.impl.ReferralManageBean;
import com.elrivia.help.activity.medical.referral.screened.impl.ScreeningRequest;
import com.elrivia.help.activity.medical.referral.screened.impl.ScreeningResponse;
import com.elrivia.help.activity.medical.referral.start.impl.MedTransferInitiateRequest;
import com.elrivia.help.activity.medical.referral.start.select.department.impl.DeptTreeBean;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.DiseaseRequest;
import com.elrivia.help.activity.medical.referral.start.select.result.impl.DiseaseResponse;
import com.elrivia.help.activity.medical.referral.state.impl.ReferralPatient;
import com.elrivia.help.activity.medical.referral.state.impl.ReferralPatientRequest;
import com.elrivia.help.activity.medical.referral.state.impl.TransferInfo;
import com.elrivia.help.activity.mine.logoff.verify.LogoutRequest;
import com.elrivia.help.activity.patient.mall.collection.impl.CollectProductRequest;
import com.elrivia.help.activity.patient.mall.collection.impl.ProductListRequest;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityRequest;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityTagRequest;
import com.elrivia.help.activity.patient.mall.main.impl.CommodityTagResponse;
import com.elrivia.help.activity.patient.publish.bean.DingzhuClassRequest;
import com.elrivia.help.activity.patient.publish.bean.EvaluationRequest;
import com.elrivia.help.activity.patient.publish.impl.CommunityMemberListRequest;
import com.elrivia.help.activity.remote.consultation.impl.AdvisoryConfigResponse;
import com.elrivia.help.activity.remote.consultation.impl.UpdateAdvisoryConfigRequest;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderDetailBean;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderListRequest;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderListResponse;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderWithChatBean;
import com.elrivia.help.activity.remote.consultation.service.section.bean.FinishOrderRequest;
import com.elrivia.help.activity.remote.consultation.service.section.bean.ReceptionOrderRequest;
import com.elrivia.help.activity.remote.consultation.service.section.bean.RejectOrderRequest;
import com.elrivia.help.activity.remote.consultation.setting.impl.AdvisoryTimeResponse;
import com.elrivia.help.activity.remote.consultation.setting.impl.UpdateAdvisoryTimeRequest;
import com.elrivia.help.activity.web.model.CommentRequest;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.ChangeChapterBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.ChapterDetailBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.ChapterDetailRequest;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.impl.CourseShareBean;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.impl.GroupShareSearchRequest;
import com.elrivia.help.activity.work.famous.chosen.course.impl.ChosenCourseHomeResponse;
import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ChoicenessCourseRequest;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.RestSpeakerTagVo;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.activity.work.famous.doctor.teach.impl.DoctorTeachingRequest;
import com.elrivia.help.activity.work.famous.doctor.teach.impl.DoctorTeachingResponse;
import com.elrivia.help.activity.work.famous.impl.DoctorTeachingBean;
import com.elrivia.help.activity.work.jkfw.impl.DingzhuRequest;
import com.elrivia.help.activity.work.task.complete.impl.EmphasisAttention;
import com.elrivia.help.activity.work.university.MaltListBean;
import com.elrivia.help.bean.QnResponse;
import com.elrivia.help.bean.cooperation.manager.HealthManagerBean;
import com.elrivia.help.bean.cooperation.manager.HealthManagerParam;
import com.elrivia.help.bean.doctor.CreateGroupResultsBean;
import com.elrivia.help.bean.doctor.DocDetailRequest;
import com.elrivia.help.bean.doctor.DoctorIdParam;
import com.elrivia.help.bean.doctor.HealtherManager;
import com.elrivia.help.bean.doctor.MyFriendResultsBean;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.bean.doctor.SelectDoctorInfoRequest;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.bean.doctor.service.ApplyParam;
import com.elrivia.help.bean.doctor.service.HealthServiceListBean;
import com.elrivia.help.bean.doctor.service.OpenParam;
import com.elrivia.help.bean.group.DelGroupMemberParam;
import com.elrivia.help.bean.group.GroupInfoBean;
import com.elrivia.help.bean.group.GroupInfoBeanNew;
import com.elrivia.help.bean.group.GroupInfoParam;
import com.elrivia.help.bean.group.JoinGroupParam;
import com.elrivia.help.bean.homepage.GetRestCommunityMemberBean;
import com.elrivia.help.bean.homepage.GetRestCommunityMemberParam;
import com.elrivia.help.bean.jkfw.CommonlyBean;
import com.elrivia.help.bean.jkfw.CommonlyRequest;
import com.elrivia.help.bean.jkfw.HealthServiceBean;
import com.elrivia.help.bean.jkfw.JkfwPatientBean;
import com.elrivia.help.bean.jkfw.JkfwRequest;
import com.elrivia.help.bean.jkfw.OrderCommonRequest;
import com.elrivia.help.bean.jkfw.PatientRequest;
import com.elrivia.help.bean.jkfw.UrgeBean;
import com.elrivia.help.bean.jkfw.UrgeRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.list.department.DepartmentBean;
import com.elrivia.help.bean.list.disease.DiseaseBean;
import com.elrivia.help.bean.list.disease.DiseaseParam;
import com.elrivia.help.bean.list.district.DistrictBean;
import com.elrivia.help.bean.list.hospital.HospitalBean;
import com.elrivia.help.bean.list.hospital.HospitalParam;
import com.elrivia.help.bean.list.message.SystemBean;
import com.elrivia.help.bean.list.patient.SelectPatientParam;
import com.elrivia.help.bean.live.GetMineCoursesParam;
import com.elrivia.help.bean.message.UnreadCountBean;
import com.elrivia.help.bean.mine.BankBean;
import com.elrivia.help.bean.mine.BindBankCardParam;
import com.elrivia.help.bean.mine.IncomeBean;
import com.elrivia.help.bean.mine.IncomeDetailBean;
import com.elrivia.help.bean.mine.MyOrderBean;
import com.elrivia.help.bean.mine.UnBindBankCardParam;
import com.elrivia.help.bean.mine.phone.ChangeParam;
import com.elrivia.help.bean.mine.phone.CheckCodeParam;
import com.elrivia.help.bean.patient.AddDiagnoseRemarkParam;
import com.elrivia.help.bean.patient.AddGroupBean;
import com.elrivia.help.bean.patient.AllGroupBean;
import com.elrivia.help.bean.patient.AllPatientGroupBean;
import com.elrivia.help.bean.patient.AllPatientGroupBeanNew;
import com.elrivia.help.bean.patient.CommonDiagnoseBean;
import com.elrivia.help.bean.patient.EditDiagnoseRemarkParam;
import com.elrivia.help.bean.patient.GetPatientFileListBean;
import com.elrivia.help.bean.patient.GetPatientFileListParam;
import com.elrivia.help.bean.patient.GroupPatientRequest;
import com.elrivia.help.bean.patient.InServicePatientBean;
import com.elrivia.help.bean.patient.PatientFileInfoBean;
import com.elrivia.help.bean.patient.PatientRemarkBean;
import com.elrivia.help.bean.patient.RemarksClassifyBean;
import com.elrivia.help.bean.patient.SetPatientGroupParam;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.bean.patient.community.TopicDetailBean;
import com.elrivia.help.bean.patient.community.chat.group.GetGroupDetailBean;
import com.elrivia.help.bean.patient.community.detail.CommunityMemberBean;
import com.elrivia.help.bean.patient.community.sticky.more.MoreTopPostsBean;
import com.elrivia.help.bean.patient.community.sticky.more.MoreTopPostsParam;
import com.elrivia.help.bean.patient.file.SecondDiagnoseBean;
import com.elrivia.help.bean.patient.file.SecondDiagnoseParam;
import com.elrivia.help.bean.patient.group.AddGroupParam;
import com.elrivia.help.bean.patient.group.ChangeNameParam;
import com.elrivia.help.bean.patient.group.EditGroupParam;
import com.elrivia.help.bean.post.CommunityBean;
import com.elrivia.help.bean.post.PostBean;
import com.elrivia.help.bean.post.PostRequest;
import com.elrivia.help.bean.post.PublishBean;
import com.elrivia.help.bean.post.RestCommunityInitialVoBean;
import com.elrivia.help.bean.post.TopicRequest;
import com.elrivia.help.bean.request.CreateGroupBean;
import com.elrivia.help.bean.sys.HomeAdviceBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.bean.sys.PagerRequestBean;
import com.elrivia.help.bean.sys.ServerParametersBean;
import com.elrivia.help.bean.userinfo.CheckSMSCodeBean;
import com.elrivia.help.bean.userinfo.LoginUserParamBean;
import com.elrivia.help.bean.userinfo.RegisterInfoBean;
import com.elrivia.help.bean.userinfo.RetrievePasswordBean;
import com.elrivia.help.bean.userinfo.StagingUserInfoBean;
import com.elrivia.help.bean.userinfo.doctor.AddressParam;
import com.elrivia.help.bean.userinfo.doctor.InfoParam;
import com.elrivia.help.bean.userinfo.doctor.ReviewParam;
import com.elrivia.help.bean.version.VersionBean;
import com.elrivia.help.bean.version.VersionEnvironmentRequest;
import com.elrivia.help.bean.version.VersionEnvironmentResponse;
import com.elrivia.help.bean.version.VersionParam;
import com.elrivia.help.bean.work.PendingReplyCommodityBean;
import com.elrivia.help.bean.work.PendingReplyCommodityParam;
import com.elrivia.help.bean.work.PendingTaskBean;
import com.elrivia.help.bean.work.PendingTaskDetailBean;
import com.elrivia.help.bean.work.PendingTaskParam;
import com.elrivia.help.bean.work.task.FinishPatientInfoInProjectParam;
import com.elrivia.help.bean.work.task.FinishPortraitsParam;
import com.elrivia.help.bean.work.task.GetPatientInfoInProjectBean;
import com.elrivia.help.bean.work.task.GetPatientInfoInProjectParam;
import com.elrivia.help.bean.work.task.IgnoreParam;
import com.elrivia.help.bean.work.task.SubmitQuestionInProjectParam;
import com.elrivia.help.db.Friend;
import com.elrivia.help.db.Patient;
import com.elrivia.help.db.Session;
import com.elrivia.help.fragment.mine.impl.AdvisoryPatientRequest;
import com.elrivia.help.fragment.mine.impl.DoctorOrderBean;
import com.elrivia.help.fragment.mine.impl.DoctorOrderRequest;
import com.elrivia.help.ushare.DoctorShareBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.hyphenate.easeui.model.GroupResultsBean;
import com.hyphenate.easeui.model.TopicBean;
import com.welriren.tjl.easevideo.ui.bean.VideoHeartbeatRequest;
import com.gallenix.common.data.ComplainParam;
import com.gallenix.common.data.ProfessionBean;
import com.gallenix.common.data.RegisterData;
import com.gallenix.common.message.OrdersBean;
import com.gallenix.common.message.OrdersParam;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The interface holds no state and no defaults. Retrofit resolves each relative path against the
 * base URL of the instance that created it, so that base URL must end in a slash for the version
 * segment to be appended rather than to replace its last segment. Since every path carries its own
 * version segment, moving one endpoint to a new version changes only that method.
 */
public interface ApiService {
    /**
     * The login result is decoded as Session, the same type that selectDoctorInfo and
     * selectByPhone return, so all three yield the same user shape. A Call can be executed only
     * once; a retry needs clone(). An HTTP error status does not throw: body() is null and the
     * error body holds the server's reply.
     */
    @POST("V1.4.0/login")
    Call<BaseBean<Session>> loginUser(@Body LoginUserParamBean loginUserParamBean);

    /**
     * The argument replaces {userPhone} after percent-encoding, so "12345" yields
     * V1.4.0/sendLoginVCode/12345, and a slash inside the value is encoded instead of adding a
     * segment. A null argument makes Retrofit throw IllegalArgumentException before any request
     * leaves.
     */
    @GET("V1.4.0/sendLoginVCode/{userPhone}")
    Call<BaseBean<Boolean>> sendLoginVCode(@Path("userPhone") String userPhone);

    /**
     * The first Observable method. Nothing is sent until subscription, and with the RxJava 3
     * adapter each new subscription clones the call and sends a fresh request. A non-2xx status
     * arrives as an HttpException through onError, not as a BaseBean.
     */
    @GET("V1.14.0/advisory/inServicePatientList/{doctorId}")
    Observable<BaseBean<List<InServicePatientBean>>> inServicePatientList(@Path("doctorId") String doctorId);

    /**
     * Path parameters bind by name, not by argument order. So getLiveMeeting("d1", "1", "10")
     * builds V1.6.0/curriculum/live/getRestPlatformLiveCurriculumPage/1/10/d1 even though doctorId
     * is the first argument. Page number and size travel as strings in the path, not as query
     * parameters.
     */
    @GET("V1.6.0/curriculum/live/getRestPlatformLiveCurriculumPage/{pageNum}/{pageSize}/{doctorId}")
    Call<BaseBean<PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean>>> getLiveMeeting(@Path("doctorId") String doctorId
            , @Path("pageNum") String pageNum
            , @Path("pageSize") String pageSize
    );


    /**
     * The ShelvesCourseRequest is written as the body by the converter. The only outcome is the
     * Boolean inside BaseBean, so a caller has to read it, together with the HTTP status, to know
     * whether the submission took effect.
     */
    @POST("V1.14.0/doctor/teaching/shelvesCourseList")
        //医师提交课程
    Observable<BaseBean<Boolean>> shelvesCourseList(
            @Body ShelvesCourseRequest request
    );

    /**
     * Takes the same ChapterDetailRequest as changeChapter below, so one request object can feed
     * both calls. The two decode into different result types, ChapterDetailBean here and
     * ChangeChapterBean there.
     */
    @POST("V1.14.0/doctor/teaching/articleDirectory")
        //医师提交课程详情
    Observable<BaseBean<ChapterDetailBean>> articleDirectory(
            @Body ChapterDetailRequest request
    );

    /**
     * Uses the same request type as articleDirectory but a different path and result bean.
     * Changing ChapterDetailRequest therefore affects both endpoints at once.
     */
    @POST("V1.14.0/doctor/teaching/changeChapter")
        //切换/选新课程
    Observable<BaseBean<ChangeChapterBean>> changeChapter(
            @Body ChapterDetailRequest request
    );

    /**
     * Only the doctor id identifies the data. The whole home page arrives as one
     * ChosenCourseHomeResponse rather than as a page.
     */
    @GET("V1.14.0/doctor/teaching/choicenessCourseHomePage/{doctorId}")
        //首页
    Observable<BaseBean<ChosenCourseHomeResponse>> choicenessCourseHomePage(
            @Path("doctorId") String doctorId
    );

    /**
     * The PagingParam wraps the DoctorTeachingRequest filter with the paging fields. The reply is
     * a PagerBean of DoctorTeachingResponse items, so callers page by sending a new PagingParam
     * for each page.
     */
    @POST("V1.14.0/doctor/teaching/doctorTeachingPage")
        //公开课
    Observable<BaseBean<PagerBean<DoctorTeachingResponse>>> doctorTeachingPage(
            @Body PagingParam<DoctorTeachingRequest> request
    );

    /**
     * The path sits under V1.11.0 while its neighbours use V1.14.0. Its version segment is
     * independent of theirs, so it must be edited on its own.
     */
    @GET("V1.11.0/doctor/teaching/getDoctorTeachingHomePage/{doctorId}")
    Observable<BaseBean<DoctorTeachingBean>> getDoctorTeachingHomePage(
            @Path("doctorId") String doctorId
    );

    /**
     * A GET with no parameters: the request is the bare path, and the whole speaker tag list comes
     * back in one unpaged List.
     */
    @GET("V1.14.0/doctor/teaching/speakerTagList")
        //智创讲师
    Observable<BaseBean<List<RestSpeakerTagVo>>> speakerTagList();

    /**
     * Paged like doctorTeachingPage but filtered by ChoicenessCourseRequest. The items decode as
     * CourseVosBean.
     */
    @POST("V1.14.0/doctor/teaching/selectChoicenessCoursePage")
        //弟子
    Observable<BaseBean<PagerBean<CourseVosBean>>> selectChoicenessCoursePage(
            @Body PagingParam<ChoicenessCourseRequest> request
    );

    /**
     * Pages of ServiceBean, the element type that many list endpoints in this interface share.
     * Screens that render ServiceBean can show these results without a separate bean.
     */
    @POST("V1.16.0/commodity/getAssessCommodityByPage")
        //员工评估分配内容列表
    Observable<BaseBean<PagerBean<ServiceBean>>> getAssessCommodityByPage(
            @Body PagingParam<EvaluationRequest> request
    );

    /**
     * Declared under V1.16.5, like sendLogoutVCode just below. The LogoutRequest is posted as the
     * body, and the Boolean result carries the server's answer.
     */
    @POST("V1.16.5/docLogout")
        //注销账号
    Observable<BaseBean<Boolean>> docLogout(
            @Body LogoutRequest request
    );

    /**
     * Same shape as sendLoginVCode but returned as an Observable under V1.16.5. The phone number
     * is path-encoded the same way.
     */
    @GET("V1.16.5/sendLogoutVCode/{userPhone}")
    Observable<BaseBean<Boolean>> sendLogoutVCode(@Path("userPhone") String userPhone);

    /**
     * Returns List<ServiceBean> with no paging, so the full list for the doctor arrives in one
     * response.
     */
    @GET("V1.15.0/advisory/getAdvisoryByDoctorId/{doctorId}")
    Observable<BaseBean<List<ServiceBean>>> getConsultBeanList(
            @Path("doctorId") String doctorId);

    /**
     * Both ids are path segments, so serviceState is sent as text in the URL. getDocServiceList
     * declares the same V1.8.0 path as a Call, and the two differ only in how the request is run.
     */
    @GET("V1.8.0/health/service/info/List/{doctorId}/{serviceState}")
    Observable<BaseBean<List<ServiceBean>>> getServiceBeanList(
            @Path("doctorId") String doctorId, @Path("serviceState") String serviceState);

    /**
     * Shares its path with getCommunityList below. The declared element type decides how the same
     * response body is decoded: ServiceBean here, CommunityBean there.
     */
    @GET("V1.9.0/community/getMyCusCommunityList/{doctorId}")
    Observable<BaseBean<List<ServiceBean>>> getGroupBeanList(@Path("doctorId") String doctorId);

    /**
     * Call variant of the same endpoint as getGroupBeanList, decoded into CommunityBean so that
     * callers can read the fields of that type.
     */
    @GET("V1.9.0/community/getMyCusCommunityList/{doctorId}")
    Call<BaseBean<List<CommunityBean>>> getCommunityList(@Path("doctorId") String doctorId);


    @GET("V1.18.0/outside/diaryDietRecordAnalyze")
    Observable<BaseBean<DietAnalyzeBean>> diaryDietRecordAnalyze(@Query("custId") String custId
            , @Query("date") String date);

    /**
     * Posts a DingzhuRequest to common/sendExhortation. sendHealthExhortation takes the same body
     * type but goes to a waiting/task path, so the caller's choice of method selects the endpoint.
     */
    @POST("V1.15.0/common/sendExhortation")
    Observable<BaseBean<Boolean>> sendExhortation(
            @Body DingzhuRequest request
    );

    /**
     * Same body type as sendExhortation, under waiting/task. Both return only a Boolean.
     */
    @POST("V1.15.0/waiting/task/sendHealthExhortation")
    Observable<BaseBean<Boolean>> sendHealthExhortation(
            @Body DingzhuRequest request
    );

    /**
     * The method name speaks of class beans, but the path is toldCourseByPage and the items decode
     * as ServiceBean pages filtered by DingzhuClassRequest.
     */
    @POST("V1.15.0/doctor/teaching/toldCourseByPage")
    Observable<BaseBean<PagerBean<ServiceBean>>> getClassBeanList(@Body PagingParam<DingzhuClassRequest> request);

    /**
     * No arguments and an unpaged List<ServiceBean>, so each subscription fetches the whole advert
     * list again.
     */
    @GET("V1.15.0/waiting/task/getAdvertList")
    Observable<BaseBean<List<ServiceBean>>> getAdvertisementBeanList();

    /**
     * Another parameterless GET under waiting/task. It decodes into EmphasisAttention entries.
     */
    @GET("V1.15.0/waiting/task/getEmphasisAttentionList")
    Observable<BaseBean<List<EmphasisAttention>>> getEmphasisAttentionList();

    /**
     * Paged list of CommunityCourse filtered by CommunityCourseRequest. The chapters of a course
     * are fetched separately with getCommunityCourseChapterList.
     */
    @POST("V1.9.0/community/course/getCommunityCourseList")
    Observable<BaseBean<PagerBean<CommunityCourse>>> getCommunityCourseList(
            @Body PagingParam<CommunityCourseRequest> request
    );

    /**
     * Three path ids, bound by name in the order communityId/doctorId/courseId. All three are
     * required, since a null for any of them throws before sending. The tree comes back as a flat
     * List of CommunityCourseChapter at the top level.
     */
    @GET("V1.9.0/community/course/getCourseChapterTreeVo/{communityId}/{doctorId}/{courseId}")
    Observable<BaseBean<List<CommunityCourseChapter>>> getCommunityCourseChapterList(
            @Path("communityId") String communityId
            , @Path("doctorId") String doctorId
            , @Path("courseId") String courseId);

    /**
     * The review body is a CommunityCourseReviewRequest, and the Boolean is the only result.
     */
    @POST("V1.9.0/community/course/communityCourseComment")
    Observable<BaseBean<Boolean>> requestCourseWriteReview(@Body CommunityCourseReviewRequest request);

    /**
     * Pages of MedicalCommunity filtered by MedicalCommunityListParam, wrapped like the other
     * PagingParam endpoints.
     */
    @POST("V1.9.0/community/getRestCommunityPage")
    Observable<BaseBean<PagerBean<MedicalCommunity>>> getMedicalCommunityList(
            @Body PagingParam<MedicalCommunityListParam> request
    );

    /**
     * A POST with a body, unlike the month calendar GETs that follow, which put custId and date in
     * the path.
     */
    @POST("V1.18.0/outside/court/getNowDate")
    Observable<BaseBean<OutsetNowDateBean>> getNowDate(
            @Body OutsetNowDateRequest request
    );

    /**
     * The month calendar methods from here to getWeightByMonth all take custId and date as path
     * segments and return List<OutsetCalendarDateBean>, so one calendar view can consume any of
     * them. This one requests court/getCalendarByMonth whatever its name.
     */
    @GET("V1.18.0/outside/court/getCalendarByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getDiscomfortByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * The sport month calendar, court/findDiarySportByMonth, with the same custId/date path form
     * as the rest of the group.
     */
    @GET("V1.18.0/outside/court/findDiarySportByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getActivityMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Unlike its neighbours, this path has no court segment:
     * V1.18.0/outside/getDietDateListByMonth/{custId}/{date}.
     */
    @GET("V1.18.0/outside/getDietDateListByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getDietByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Requests findDiaryTakeByMonth, the month view for the daily records that getDiaryDrugRecord
     * fetches by date.
     */
    @GET("V1.18.0/outside/court/findDiaryTakeByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getDiaryDrugByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Month view for waistline. The per-day record comes from getWaistlineRecord, which uses the
     * same custId and date form.
     */
    @GET("V1.18.0/outside/court/findDiaryWaistlineByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> findDiaryWaistlineByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Month view for blood pressure. The per-day detail is getBloodPressureInfoByDate and the
     * yearly series is getBloodPressureChartRecords.
     */
    @GET("V1.18.0/outside/court/findBloodPressureByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getBloodPressureByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Month view for blood sugar. The day records come from getRestBloodGlucoseRecord, which posts
     * a GlucoseRequest body instead of path values.
     */
    @GET("V1.18.0/outside/court/findBloodSugarByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getBloodSugarByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Month view for ketone entries. The same custId and date path form serves getKetoneRecord for
     * a single day.
     */
    @GET("V1.18.0/outside/court/findKetoneByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getKetoneByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Month view for hipline, paired with getHiplineRecord for one day.
     */
    @GET("V1.18.0/outside/court/findDiaryHiplineByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> findDiaryHiplineByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Month view for mood, paired with getMoodRecord, which returns a List for a day.
     */
    @GET("V1.18.0/outside/court/findDiaryMoodByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getMoodByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Lives under patient rather than outside/court, but returns the same calendar list type as
     * the rest of the group.
     */
    @GET("V1.18.0/patient/getHealthDiaryByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getHealthDiaryByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Month view for weight over GET. The weight record and chart methods further down post a
     * WeightRequest instead.
     */
    @GET("V1.18.0/outside/court/findWeightByMonth/{custId}/{date}")
    Observable<BaseBean<List<OutsetCalendarDateBean>>> getWeightByMonth(
            @Path("custId") String custId
            , @Path("date") String date
    );


    /**
     * The version segment is written with a lowercase v, and Retrofit sends it exactly as written.
     * The upload token decodes as QnResponse, unlike the V1.5.0 token endpoints, which return a
     * plain String.
     */
    @GET("v1.13.0/qiniu/getUploadToken")
    Observable<BaseBean<QnResponse>> getQiNiuTokenNewV13();
    /**
     * Same endpoint as getQiNiuTokenNewV13, as a Call for code that executes synchronously or
     * enqueues.
     */
    @GET("v1.13.0/qiniu/getUploadToken")
    Call<BaseBean<QnResponse>> getQiNiuTokenNewV13Call();

    /**
     * Decodes into the nested CommunityMemberBean.CommunityListBean type. The body is a
     * CommunityMemberListRequest.
     */
    @POST("V1.11.0/community/getCommunityMemberUserList")
    Observable<BaseBean<List<CommunityMemberBean.CommunityListBean>>> getCommunityMemberUserList(
            @Body CommunityMemberListRequest request);


    /**
     * Shares its path with getCourseDetail below. This one is the Observable form, under the name
     * as written.
     */
    @GET("V1.14.0/share/getCourssDetail/{courseId}")
    Observable<BaseBean<CourseShareBean>> getCourssDetail(
            @Path("courseId") String courseId
    );

    /**
     * Call form of the same course detail path, decoded into the same CourseShareBean.
     */
    @GET("V1.14.0/share/getCourssDetail/{courseId}")
    Call<BaseBean<CourseShareBean>> getCourseDetail(
            @Path("courseId") String courseId
    );

    /**
     * The POST, body-filtered form of the chat info list. getRestChatInfoList is the GET form
     * keyed only by doctorId, and both decode into GroupInfoBeanNew.
     */
    @POST("V1.14.0/chat/getRestChatInfoListPost")
    Observable<BaseBean<List<GroupInfoBeanNew>>> getRestChatInfoListPost(
            @Body GroupShareSearchRequest request
    );

    /**
     * Overloaded with the next method on the same base path: this form puts collectId in the path
     * and posts no body, and Retrofit then sends an empty request body for the POST.
     */
    @POST("V1.14.1/advisory/health/guidance/collectAdvisoryProduct/{collectId}")
    Observable<BaseBean<Boolean>> collectAdvisoryProduct(
            @Path("collectId") String collectId
    );

    /**
     * The body form of collectAdvisoryProduct. Java picks this overload when a
     * CollectProductRequest is passed and the other when a String is passed, so the two requests
     * go to different URLs.
     */
    @POST("V1.14.1/advisory/health/guidance/collectAdvisoryProduct")
    Observable<BaseBean<Boolean>> collectAdvisoryProduct(
            @Body CollectProductRequest request
    );

    /**
     * Returns the whole collected list as List<ServiceBean> without paging. ProductListRequest is
     * the only filter.
     */
    @POST("V1.14.1/advisory/health/guidance/getDocAdvisoryCollectProductList")
    Observable<BaseBean<List<ServiceBean>>> getDocAdvisoryCollectProductList(
            @Body ProductListRequest request
    );

    /**
     * Paged commodity list. Its items use the same ServiceBean type as the collection list, so one
     * adapter can show both.
     */
    @POST("V1.14.1/advisory/health/guidance/getCommodityPage")
    Observable<BaseBean<PagerBean<ServiceBean>>> getCommodityPage(
            @Body PagingParam<CommodityRequest> request);

    /**
     * Declared under the V1.14.1 commodity path, not under advisory/health/guidance like the
     * methods around it.
     */
    @POST("V1.14.1/commodity/getCommodityTagList")
    Observable<BaseBean<List<CommodityTagResponse>>> getCommodityTagList(
            @Body CommodityTagRequest request
    );

    /**
     * A parameterless GET whose whole answer is the Boolean.
     */
    @GET("V1.14.1/doctor/teaching/isSelectedCourse")
    Observable<BaseBean<Boolean>> isSelectedCourse();

    /**
     * Takes PagerRequestBean instead of PagingParam. The two paging wrappers are distinct types,
     * so each method must be given the one it declares.
     */
    @POST("V1.12.0/med/remote/monitoring/getMedRemoteMonitoringPage")
    Observable<BaseBean<PagerBean<RemoteMonitoringResponse>>> getMedRemoteMonitoringPage(
            @Body PagerRequestBean<RemoteMonitoringRequest> request
    );

    /**
     * Two path ids, bound by name. The items decode as the nested HealthServiceListBean.ListBean,
     * not as HealthServiceListBean itself.
     */
    @GET("V1.12.0/med/community/getMedHealthServiceList/{doctorId}/{medCommunityId}")
    Observable<BaseBean<List<HealthServiceListBean.ListBean>>> getMedHealthServiceList(
            @Path("doctorId") String doctorId
            , @Path("medCommunityId") String medCommunityId
    );

    /**
     * The response decodes straight into the Friend type from the db package, so fields of that
     * class shape what is read from the server.
     */
    @GET("V1.11.0/cooperation/doctor/selectDocFriList/{doctorId}")
    Call<BaseBean<List<Friend>>> selectDocFriList(@Path("doctorId") String doctorId);

    /**
     * DocDetailRequest in, a single SearchDoctorBean out.
     */
    @POST("V1.11.0/cooperation/doctor/selectDocFriendDetail")
    Call<BaseBean<SearchDoctorBean>> selectDocFriendDetail(@Body DocDetailRequest request);

    /**
     * Paged with PagingParam<HealthManagerParam> and run as a Call.
     */
    @POST("V1.8.0/cooperation/health/getHealthManagerList")
    Call<BaseBean<PagerBean<HealthManagerBean>>> getHealthManagerList(@Body PagingParam<HealthManagerParam> request);

    /**
     * The hxCode value is used as given as a path segment. The result type is HealtherManager,
     * spelled as it stands.
     */
    @GET("V1.8.0/cooperation/health/getHealthManagerByHxCode/{hxCode}")
    Call<BaseBean<HealtherManager>> getHealthManagerByHxCode(
            @Path("hxCode") String hxCode
    );

    /**
     * Returns MAShareBean for one community id.
     */
    @GET("V1.9.0/share/getShareCommunityDetail/{communityId}")
    Observable<BaseBean<MAShareBean>> getShareCommunityDetail(
            @Path("communityId") String communityId
    );

    /**
     * The body is a free-form Map written by the converter, so the keys the server expects are set
     * by each caller with no compile-time check. The map methods that follow follow the same rule.
     */
    @POST("V1.9.0/community/quitCommunity")
    Observable<BaseBean<Boolean>> requestQuitMedicalCommunity(@Body Map<String, Object> params);

    /**
     * Unlike quitting, joining returns an Integer inside BaseBean rather than a Boolean.
     */
    @POST("V1.9.0/community/applyMedCommunity")
    Observable<BaseBean<Integer>> requestJoinMedicalCommunity(
            @Body Map<String, Object> params
    );

    /**
     * Another Map body. Any null value in the map is written as the converter handles nulls, which
     * this interface does not control.
     */
    @POST("V1.9.0/chat/updateChatInfo")
    Observable<BaseBean<Boolean>> updateChatInfo(
            @Body Map<String, Object> params
    );

    /**
     * The whole medical service home page is a single MedicalHomeBean for the doctor.
     */
    @GET("V1.9.0/med/community/getRestMedCommunityHomeVo/{doctorId}")
    Observable<BaseBean<MedicalHomeBean>> getMedicalServiceHomeData(
            @Path("doctorId") String doctorId
    );

    /**
     * Posts MedTransferInitiateRequest, the same body type that referralRotary uses.
     */
    @POST("V1.9.0/med/transfer/createMedTransferInitiate")
    Observable<BaseBean<Boolean>> createMedTransferInitiate(
            @Body MedTransferInitiateRequest request
    );

    /**
     * medicalId and hosId fill the path in that order. The department tree returns as a top-level
     * List<DeptTreeBean>.
     */
    @GET("V1.9.0/med/transfer/getMedDeptTree/{medicalId}/{hosId}")
    Observable<BaseBean<List<DeptTreeBean>>> getMedDeptTree(
            @Path("medicalId") String medicalId
            , @Path("hosId") String hosId
    );

    /**
     * Pages of ReferralHospitalBean filtered by ReferralHospitalRequest.
     */
    @POST("V1.9.0/med/transfer/getRestMedHospitalPage")
    Observable<BaseBean<PagerBean<ReferralHospitalBean>>> getRestMedHospitalPage(
            @Body PagingParam<ReferralHospitalRequest> request
    );

    /**
     * The path segment gteMedScreeningPatientList is sent exactly as written, under V1.11.0.
     */
    @POST("V1.11.0/med/transfer/gteMedScreeningPatientList")
    Observable<BaseBean<PagerBean<ScreeningResponse>>> gteMedScreeningPatientList(
            @Body PagingParam<ScreeningRequest> request
    );

    /**
     * Pages of DiseaseResponse filtered by DiseaseRequest, both from the referral package.
     */
    @POST("V1.9.0/med/transfer/getTransferDiagnosisPage")
    Observable<BaseBean<PagerBean<DiseaseResponse>>> getTransferDiagnosisPage(
            @Body PagingParam<DiseaseRequest> request
    );

    /**
     * One transfer by id, decoded into TransferInfo.
     */
    @GET("V1.9.0/med/transfer/getRestMedTransferInfo/{transferId}")
    Observable<BaseBean<TransferInfo>> getRestMedTransferInfo(
            @Path("transferId") String transferId
    );

    /**
     * The arguments are (doctorId, medicalId), but the path places medicalId first.
     * getReferralManageData("d7", "m3") therefore requests
     * V1.9.0/med/transfer/getRestMedTransferHomeVo/m3/d7.
     */
    @GET("V1.9.0/med/transfer/getRestMedTransferHomeVo/{medicalId}/{doctorId}")
    Observable<BaseBean<ReferralManageBean>> getReferralManageData(
            @Path("doctorId") String doctorId
            , @Path("medicalId") String medicalId
    );

    /**
     * Pages of ReferralPatient filtered by ReferralPatientRequest.
     */
    @POST("V1.9.0/med/transfer/getRestMedTransferCusList")
    Observable<BaseBean<PagerBean<ReferralPatient>>> getReferralPatientList(
            @Body PagingParam<ReferralPatientRequest> request
    );

    /**
     * Map body again. The keys are up to the caller.
     */
    @POST("V1.9.0/chat/quitChatNoOwner")
    Observable<BaseBean<Boolean>> quitChatNoOwner(
            @Body Map<String, Object> params
    );

    /**
     * Posts the same MedTransferInitiateRequest as createMedTransferInitiate but to referralRotary
     * under V1.11.0.
     */
    @POST("V1.11.0/med/transfer/referralRotary")
    Observable<BaseBean<Boolean>> referralRotary(
            @Body MedTransferInitiateRequest request
    );

    /**
     * Returns a String inside BaseBean, the only value the caller gets back from publishing.
     */
    @POST("V1.9.0/genera/invitation/publishMedCaseInvitation")
    Observable<BaseBean<String>> publishMedCaseInvitation(@Body ComposeCaseRequest request);

    /**
     * A DispositionMedTransferRequest body under V1.9.0. saveDisposal below uses a different
     * request type under V1.11.0.
     */
    @POST("V1.9.0/med/transfer/dispositionMedTransfer")
    Observable<BaseBean<Boolean>> dispositionMedTransfer(@Body DispositionMedTransferRequest request);


    /**
     * Posts SaveDisposalRequest and returns only a Boolean.
     */
    @POST("V1.11.0/med/transfer/saveDisposal")
    Observable<BaseBean<Boolean>> saveDisposal(@Body SaveDisposalRequest request);


    /**
     * Map body, so the course fields are named by the caller.
     */
    @POST("V1.11.0/community/course/saveCourse")
    Observable<BaseBean<Boolean>> saveCourse(@Body Map<String,Object> params);

    /**
     * Map body sent as a Call under V1.4.0, an older path than the DingzhuRequest exhortation
     * endpoints.
     */
    @POST("V1.4.0/common/sendExhortationMessage")
    Call<BaseBean<Boolean>> sendExhortationMessage(
            @Body Map<String, Object> params
    );

    /**
     * Although the path names an update, this is a GET, so every new subscription sends it again.
     */
    @GET("V1.11.0/doctor/common/updateDoctorAndDoctorChatToBother/{doctorId}")
    Observable<BaseBean<Boolean>> updateDoctorAndDoctorChatToBother(@Path("doctorId") String doctorId);

    /**
     * Pages of DoctorOrderBean, the same item type as selectDoctorOrder, filtered by
     * AdvisoryPatientRequest.
     */
    @POST("V1.13.0/advisory/selectPageAdvisoryByPatientId")
    Observable<BaseBean<PagerBean<DoctorOrderBean>>> selectPageAdvisoryByPatientId(@Body PagingParam<AdvisoryPatientRequest> request);


    /**
     * Yields Session, the same type as loginUser, from a SelectDoctorInfoRequest body.
     */
    @POST("V1.13.0/selectDoctorInfo")
    Observable<BaseBean<Session>> selectDoctorInfo(@Body SelectDoctorInfoRequest request);

    /**
     * The same path under V1.11.0. selectHomePage13 requests it under V1.13.0, and both decode
     * into WorkStudioBean.
     */
    @GET("V1.11.0/selectHomePage/{doctorId}")
    Call<BaseBean<WorkStudioBean>> selectHomePage(@Path("doctorId") String doctorId);

    /**
     * The V1.13.0 twin of selectHomePage. Only the version segment differs.
     */
    @GET("V1.13.0/selectHomePage/{doctorId}")
    Call<BaseBean<WorkStudioBean>> selectHomePage13(@Path("doctorId") String doctorId);

    /**
     * Pages of DoctorOrderBean filtered by DoctorOrderRequest.
     */
    @POST("V1.13.0/common/selectDoctorOrder")
    Observable<BaseBean<PagerBean<DoctorOrderBean>>> selectDoctorOrder(@Body PagingParam<DoctorOrderRequest> request);


    //图文问诊
    @POST("V1.13.0/advisory/getAdvisoryOrderByPage")
    Observable<BaseBean<PagerBean<AdvisoryOrderListResponse>>> getAdvisoryOrderByPage(@Body PagingParam<AdvisoryOrderListRequest> request);

    /**
     * The same endpoint and body type as shareHxMessage further down. This is the Call form, and
     * the reply decodes into the same chat history item type that was sent.
     */
    @POST("V1.13.0/advisory/sendHxMessage")
    Call<BaseBean<AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean>> sendHxMessage(@Body AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean request);


    /**
     * The path segment accepts whatever id-or-code string the caller passes. This Call form
     * returns the order together with its chat.
     */
    @GET("V1.13.0/advisory/getAdvisoryOrderMessageWithChat/{advisoryOrderIdOrCode}")
    Call<BaseBean<AdvisoryOrderWithChatBean>> getAdvisoryOrderMessageWithChat(@Path("advisoryOrderIdOrCode") String advisoryOrderIdOrCode);

    /**
     * The Observable form for the same id-or-code value, returning only AdvisoryOrderDetailBean
     * without the chat.
     */
    @GET("V1.13.0/advisory/getAdvisoryOrderMessage/{advisoryOrderIdOrCode}")
    Observable<BaseBean<AdvisoryOrderDetailBean>> getAdvisoryOrderMessage(@Path("advisoryOrderIdOrCode") String advisoryOrderIdOrCode);

    //拒接订单
    @POST("V1.13.0/advisory/chargebackOrRejectOrder")
    Observable<BaseBean<Boolean>> chargebackOrRejectOrder(@Body RejectOrderRequest request);


    //接诊
    @POST("V1.13.0/advisory/receptionOrder")
    Observable<BaseBean<Boolean>> receptionOrder(@Body ReceptionOrderRequest request);

    /**
     * Posts UpdateAdvisoryConfigRequest. The stored config is read back through
     * selectDoctorAdvisoryConfig.
     */
    @POST("V1.13.0/advisory/updateDoctorAdvisoryConfig")
    Observable<BaseBean<Boolean>> updateDoctorAdvisoryConfig(
            @Body UpdateAdvisoryConfigRequest request
    );

    /**
     * Returns AdvisoryConfigResponse, the read side of updateDoctorAdvisoryConfig.
     */
    @GET("V1.13.0/advisory/selectDoctorAdvisoryConfig/{doctorId}")
    Observable<BaseBean<AdvisoryConfigResponse>> selectDoctorAdvisoryConfig(@Path("doctorId") String doctorId);

    //交完结单
    @POST("V1.13.0/advisory/finishOrder")
    Observable<BaseBean<Boolean>> finishOrder(@Body FinishOrderRequest request);

    //修改咨询服务时间
    @POST("V1.13.0/advisory/updateDoctorAdvisoryTime")
    Observable<BaseBean<Boolean>> updateDoctorAdvisoryTime(
            @Body UpdateAdvisoryTimeRequest request
    );

    /**
     * Returns a List of AdvisoryTimeResponse, the read side of updateDoctorAdvisoryTime.
     */
    @GET("V1.13.0/advisory/selectDoctorAdvisoryTime/{doctorId}")
    Observable<BaseBean<List<AdvisoryTimeResponse>>> selectDoctorAdvisoryTime(@Path("doctorId") String doctorId);

    //发送消息
    @POST("V1.13.0/advisory/sendHxMessage")
    Observable<BaseBean<AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean>> shareHxMessage(@Body AdvisoryOrderWithChatBean.AdvisoryChatHistoryListBean request);

    //注册
    @POST("V1.4.0/registerdoctor")
    Call<BaseBean<Boolean>> doctorRegister(@Body RegisterData data);

    //MAl
    @GET("V1.4.1/common/maltUniversityPage/{pageNum}/{pageSize}")
    Call<BaseBean<PagerBean<MaltListBean>>> maltUniversityPage(@Path("pageNum") String pageNum, @Path("pageSize") String pageSize);

    //更换手机号
    @POST("V1.4.1/common/changeMobile")
    Call<BaseBean<Boolean>> changeMobile(@Body ChangeParam param);

    //医生信息
    @POST("V1.4.1/common/updateDoctorMessage")
    Call<BaseBean<Boolean>> updateDoctorMessage(@Body InfoParam param);

    //申请成为服务医生
    @POST("V1.4.1/health/service/insertDocServerApply")
    Call<BaseBean<Boolean>> insertDocServerApply(@Body ApplyParam param);

    //开始停止服务医生
    @POST("V1.4.1/health/service/doctorOpenService")
    Call<BaseBean<Boolean>> doctorOpenService(@Body OpenParam param);

    //更新服务医生地址
    @POST("V1.4.1/common/upadteDoctorAddress")
    Call<BaseBean<Boolean>> updateDoctorAddress(@Body AddressParam param);

    //服务医生疾病领域
    @POST("V1.4.1/common/updateDoctorDisease")
    Call<BaseBean<Boolean>> updateDoctorDisease(@Body com.elrivia.help.bean.userinfo.doctor.DiseaseParam param);

    //检查身份证号是否被注册
    @GET("V1.4.0/checkicard/{userIcard}")
    Call<BaseBean<Boolean>> checkIdCardForRegister(@Path("userIcard") String userIcard);

    //检查手机号是否被注册
    @GET("V1.4.0/checkphone/{userPhone}")
    Call<BaseBean<Boolean>> checkPhoneForRegister(@Path("userPhone") String userPhone);

    //发送注册验证码
    @GET("V1.4.0/sendRegisterVCode/{userPhone}")
    Call<BaseBean<Boolean>> sendRegisterVCode(@Path("userPhone") String userPhone);

    //发送找回密码验证码
    @GET("V1.5.0/backPasswordVCode/{userPhone}")
    Call<BaseBean<Boolean>> getRetrievePasswordVCode(@Path("userPhone") String userPhone);

    //注册时验证验证码是否正确
    @POST("V1.4.0/checkVcode")
    Call<BaseBean<Boolean>> checkVCode(@Body CheckCodeParam param);

    //注册时验证验证码是否正确
    @POST("V1.4.0/checkVcode")
    Call<BaseBean<Boolean>> checkVCode(@Body CheckSMSCodeBean bean);

    //发送验证码
    @GET("V1.4.0/sendVCode/{userPhone}")
    Call<BaseBean<Boolean>> sendVCode(@Path("userPhone") String userPhone);

    //HomeAdvice
    @GET("V1.4.1/advice/homeAdvice")
    Call<BaseBean<HomeAdviceBean>> getHomeAdvice();

    //系统消息
    @POST("V1.4.1/selectSystemNoticeList")
    Observable<BaseBean<PagerBean<SystemBean>>> selectSystemNoticeList(@Body PagingParam<DoctorIdParam> param);

    //订单信息
    @POST("V1.4.1/selectOrderNoticeList")
    Call<BaseBean<PagerBean<OrdersBean>>> selectOrderNoticeList(@Body OrdersParam param);

    //获取未读列表
    @GET("V1.4.1/unreadCount/{doctorId}")
    Call<BaseBean<List<UnreadCountBean>>> unreadCount(@Path("doctorId") String doctorId);

    /**
     * Both values are path segments, so noticeType is sent as text. A null for either one throws
     * before sending.
     */
    @GET("V1.4.1/readAll/{doctorId}/{noticeType}")
    Call<BaseBean<Boolean>> readAll(@Path("doctorId") String doctorId, @Path("noticeType") String noticeType);

    /**
     * The name says set-read, but the request is a GET of V1.5.0/isRead/{noticeId}.
     */
    @GET("V1.5.0/isRead/{noticeId}")
    Call<BaseBean<Boolean>> setMessageRead(@Path("noticeId") String noticeId);

    //意见反馈
    @POST("V1.4.1/insertFb")
    Call<BaseBean<Boolean>> insertFb(@Body ComplainParam param);

    //重置密码
    @POST("V1.5.0/backPassword")
    Call<BaseBean<Boolean>> retrievePassword(@Body RetrievePasswordBean param);

    //绑定银行卡
    @POST("V1.4.1/common/bindingBankCard")
    Call<BaseBean<Boolean>> bindCard(@Body BindBankCardParam param);

    //解绑银行卡
    @POST("V1.4.1/common/unBindingBankCard")
    Call<BaseBean<Boolean>> unBindBankCard(@Body UnBindBankCardParam param);

    //解绑银行卡发送验证码
    @GET("V1.4.1/common/sendVerificationCode/{userPhone}")
    Call<BaseBean<Boolean>> sendVerificationCode(@Path("userPhone") String userPhone);

    //获取第一级行政区域
    @GET("V1.4.1/common/getMasChinaInfoTreeVo/{topId}")
    Call<BaseBean<List<DistrictBean>>> getMasChinaInfoTreeVo(@Path("topId") String topId);

    //疾病领域
    @POST("V1.4.1/common/selectDiseaseListPage")
    Call<BaseBean<PagerBean<DiseaseBean>>> selectDiseaseListPage(@Body PagingParam<DiseaseParam> param);

    /**
     * Same endpoint and body type as selectDiseaseListPage, but as an Observable, so patient
     * screens can compose it with other RxJava streams.
     */
    @POST("V1.4.1/common/selectDiseaseListPage")
    Observable<BaseBean<PagerBean<DiseaseBean>>> selectPatientDisease(@Body PagingParam<DiseaseParam> param);

    //医院
    @POST("V1.4.1/common/selectHospitalListPage")
    Call<BaseBean<PagerBean<HospitalBean>>> selectHospitalListPage(@Body PagingParam<HospitalParam> param);

    //科室
    @GET("V1.4.1/common/queryDeptAndDeptmen/{deptName}")
    Call<BaseBean<List<DepartmentBean>>> queryDeptAndDeptMen(@Path("deptName") String deptName);

    //我的银行卡
    @GET("V1.4.1/getBankCardByDoctorId/{doctorId}")
    Call<BaseBean<BankBean>> getMyBandCard(@Path("doctorId") String doctorId);

    //获取用户相关信息
    @GET("V1.5.0/errorUserInfo/{userPhone}")
    Call<BaseBean<RegisterInfoBean>> getRegisterInfoForPhone(@Path("userPhone") String userPhone);

    //注册医生信息上传
    @POST("V1.5.0/modifyData")
    Call<BaseBean<Boolean>> modifyRegisterInfo(@Body RegisterData data);

    //获取精健服务
    @GET("V1.4.1/health/service/getHealthServiceSquareListVo/{doctorId}")
    Call<BaseBean<List<HealthServiceListBean>>> getHealthServiceSquareListVo(@Path("doctorId") String doctorId);

    //获取手机是否被注册
    @GET("V1.7.1/stagingUserInfo/{userPhone}")
    Call<BaseBean<StagingUserInfoBean>> getStagingUserInfo(@Path("userPhone") String userPhone);

    //上传用户信息
    @POST("V1.7.1/insertStagingUserInfo")
    Call<BaseBean<Boolean>> postStagingUserInfo(@Body RegisterData data);

    //通过手机号查询用户基本信息
    @GET("V1.5.0/common/doctor/selectByPhone/{userPhone}")
    Call<BaseBean<Session>> selectByPhone(@Path("userPhone") String userPhone);

    //查询所有医生职称
    @GET("V1.7.1/common/selectPositionListTree")
    Call<BaseBean<List<ProfessionBean>>> selectPositionListTree();

    //获取医生所有群组
    @GET("V1.5.0/patient/friend/queryGroupList/{doctorId}")
    Observable<BaseBean<List<AllGroupBean>>> getTransferPatientGroupName(@Path("doctorId") String doctorId);

    //获取群病例信息
    @POST("V1.4.1/medService/selectGroupAndMemberList")
    Call<BaseBean<GroupInfoBean>> groupInfo(@Body GroupInfoParam param);

    /**
     * Observable form of the chat info list by doctorId. groupInfoNew below is the Call form of
     * the same path.
     */
    @GET("V1.8.0/chat/getRestChatInfoList/{doctorId}")
    Observable<BaseBean<List<GroupInfoBeanNew>>> getRestChatInfoList(@Path("doctorId") String doctorId);

    /**
     * Call form of getRestChatInfoList, decoded into the same List<GroupInfoBeanNew>.
     */
    @GET("V1.8.0/chat/getRestChatInfoList/{doctorId}")
    Call<BaseBean<List<GroupInfoBeanNew>>> groupInfoNew(@Path("doctorId") String doctorId);

    //更改群名称
    @POST("V1.5.2/medService/updateGroupName")
    Call<BaseBean<Boolean>> updateGroupName(@Body ChangeNameParam param);

    //医患群添加成员
    @POST("V1.4.1/medService/joinGroup")
    Call<BaseBean<Boolean>> addGroupMember(@Body JoinGroupParam param);

    //群删除成员
    @POST("V1.5.2/medService/delGroupMember")
    Call<BaseBean<Boolean>> delGroupMember(@Body DelGroupMemberParam param);

    //群删除成员
    @POST("V1.5.2/medService/delKyGroupMember")
    Call<BaseBean<Boolean>> delKyGroupMember(@Body DelGroupMemberParam param);

    //添加分组
    @POST("V1.5.0/patient/friend/addGroup")
    Call<BaseBean<AddGroupBean>> addGroup(@Body AddGroupParam param);

    //配置分组
    @POST("V1.5.0/patient/detail/setUpGroup")
    Call<BaseBean<Boolean>> setPatientGroup(@Body SetPatientGroupParam param);

    //问诊患者删除分组
    @GET("V1.5.0/patient/detail/deleteGroup/{groupId}")
    Call<BaseBean<Boolean>> deleteGroup(@Path("groupId") String groupId);

    //问诊患者修改分组名称
    @POST("V1.5.0/patient/friend/updateGroup")
    Call<BaseBean<Boolean>> updateGroup(@Body EditGroupParam param);

    //问诊患者获取所有分组
    @GET("V1.5.0/patient/friend/queryGroupList/{doctorId}")
    Call<BaseBean<List<AllGroupBean>>> getAllGroupName(@Path("doctorId") String doctorId);

    //问诊患者获取所有备注分类
    @GET("V1.5.0/patient/friend/selectRemarkType")
    Call<BaseBean<List<RemarksClassifyBean>>> getRemarksClassify();

    //问诊群聊获取群聊成员详情
    @GET("V1.5.0/patient/detail/getGroupWithMemberListVo/{doctorId}")
    Call<BaseBean<List<AllPatientGroupBean>>> getGroupWithMemberListVo(@Path("doctorId") String doctorId);

    //获取所有分组及分组患者
    @GET("V1.5.0/patient/detail/getAllGroupPatient/{doctorId}")
    Call<BaseBean<List<AllPatientGroupBeanNew>>> getAllGroupPatient(@Path("doctorId") String doctorId);

    //问诊群组获取患者
    @POST("V1.5.0/patient/friend/selectPatientList")
    Call<BaseBean<PagerBean<Patient>>> selectPatientList(@Body PagingParam<SelectPatientParam> param);

    //问诊群组获取患者
    @POST("V1.5.0/patient/friend/selectPatientList")
    Call<BaseBean<PagerBean<Patient>>> selectPatientList(@Body PagerRequestBean<GroupPatientRequest> param);

    //删除患者
    @POST("V1.8.0/patient/detail/delDoctorPatientFriend")
    Call<BaseBean<Boolean>> delDoctorPatientFriend(@Body Map<String, Object> params);

    /**
     * Returns a String inside BaseBean rather than a Boolean, unlike the update and delete remark
     * calls that follow.
     */
    @POST("V1.5.0/patient/friend/addDiagnoseRemark")
    Call<BaseBean<String>> addDiagnoseRemark(@Body AddDiagnoseRemarkParam param);

    //问诊患者编辑备注类型
    @POST("V1.5.0/patient/friend/updateDiagnoseRemark")
    Call<BaseBean<Boolean>> updateDiagnoseRemark(@Body EditDiagnoseRemarkParam param);

    /**
     * Both diagnoseRemarkId and doctorId are path segments, so the delete is a GET with no body.
     */
    @GET("V1.5.0/patient/friend/delDiagnoseRemark/{diagnoseRemarkId}/{doctorId}")
    Call<BaseBean<Boolean>> delDiagnoseRemark(@Path("diagnoseRemarkId") String diagnoseRemarkId,
                                              @Path("doctorId") String doctorId);

    /**
     * The paging details travel inside GetPatientFileListParam itself, not in a PagingParam
     * wrapper.
     */
    @POST("V1.5.0/patient/detail/getRestDocCustomerDiagnoseRemark")
    Call<BaseBean<PagerBean<GetPatientFileListBean>>> getPatientFileList(@Body GetPatientFileListParam param);

    /**
     * Deletes by path id with a GET. insertThePhrase and updateThePhrase post a CommonlyRequest
     * instead.
     */
    @GET("V1.5.0/patient/friend/deleteThePhrase/{usefulExpressionsId}")
    Call<BaseBean<Boolean>> deleteThePhrase(
            @Path("usefulExpressionsId") String usefulExpressionsId
    );

    /**
     * Map body, with the group order encoded however the caller fills the map.
     */
    @POST("V1.5.0/patient/friend/orderGroup")
    Call<BaseBean<Boolean>> sortGroup(@Body Map<String, Object> params);

    //取创建二维码
    @GET("V1.4.0/createDoctorQrcode/{doctorId}")
    Call<BaseBean<String>> getQrCode(@Path("doctorId") String doctorId);

    //患者备注
    @POST("V1.4.0/patient/detail/addRemark")
    Call<BaseBean<Boolean>> addPatientRemark(@Body PatientRemarkBean param);

    //常见诊断
    @GET("V1.4.0/patient/detail/getCommonDiagnosis")
    Call<BaseBean<List<CommonDiagnoseBean>>> getCommonDiagnosis();

    //搜索常见诊断
    @GET("V1.4.0/patient/detail/seekCommonDiagnosis")
    Call<BaseBean<List<CommonDiagnoseBean>>> seekCommonDiagnosis(@Query("diseaseName") String diseaseName);

    //患者信息
    @GET("V1.5.2/patient/detail/getFriendinfoByCusthxAndDoctorid/{custHxCode}/{doctorId}")
    Call<BaseBean<Patient>> patientInfo(@Path("custHxCode") String custHxCode,
                                        @Path("doctorId") String doctorId);

    /**
     * custId and doctorId go in the path here. friendPass below does the same kind of pass with a
     * Map body under the cooperation path.
     */
    @GET("V1.8.0/patient/detail/friendPass/{custId}/{doctorId}")
    Call<BaseBean<Boolean>> patientFriendPass(@Path("custId") String custId,
                                              @Path("doctorId") String doctorId);

    //医生通过好友
    @POST("V1.11.0/cooperation/doctor/friendPass")
    Call<BaseBean<Boolean>> friendPass(@Body Map<String, Object> params);

    /**
     * Map body under cooperation/doctor, alongside friendPass.
     */
    @POST("V1.11.0/cooperation/doctor/friendDel")
    Call<BaseBean<Boolean>> delFriend(@Body Map<String, Object> params);

    //医师获取服务患者
    @POST("V1.4.0/health/service/getPatientsWithServiceList")
    Call<BaseBean<PagerBean<JkfwPatientBean>>> getServicePatient(@Body PagerRequestBean<PatientRequest> param);

    //获取医生服务列表
    @GET("V1.8.0/health/service/info/List/{doctorId}/{serviceState}")
    Call<BaseBean<List<ServiceBean>>> getDocServiceList(@Path("doctorId" +
            "") String doctorId, @Path("serviceState") String serviceState);

    /**
     * Returns an unpaged List<ServiceBean>, the shared item type used by the service and live
     * curriculum lists.
     */
    @GET("V1.8.0/commodity/getDocCommodityList/{doctorId}")
    Call<BaseBean<List<ServiceBean>>> getDocCommodityList(@Path("doctorId") String doctorId);

    //获取直播列表
    @GET("V1.8.0/curriculum/live/getDoctorLiveCurriculumList/{doctorId}")
    Call<BaseBean<List<ServiceBean>>> getDoctorLiveCurriculumList(@Path("doctorId" +
            "") String doctorId);

    //获取服务状态
    @POST("V1.5.0/health/service/getMyHealthServiceList")
    Observable<BaseBean<PagerBean<HealthServiceBean>>> getNewMyService(@Body PagerRequestBean<JkfwRequest> param);

    //催办
    @POST("V1.5.0/health/service/getRestEnjoinMessageVoList")
    Call<BaseBean<PagerBean<UrgeBean>>> getRestEnjoinMessageVoList(@Body PagerRequestBean<UrgeRequest> param);

    //常用语管理获取列表
    @POST("V1.5.0/patient/friend/selectThePhraseList")
    Call<BaseBean<List<CommonlyBean>>> selectThePhraseList(@Body CommonlyRequest param);

    //常用语管理添加
    @POST("V1.5.0/patient/friend/insertThePhrase")
    Call<BaseBean<Boolean>> insertThePhrase(@Body CommonlyRequest param);

    //常用语管理编辑修改
    @POST("V1.5.0/patient/friend/updateThePhrase")
    Call<BaseBean<Boolean>> updateThePhrase(@Body CommonlyRequest param);

    //常用语重新排序
    @POST("V1.5.0/patient/friend/orderThePhrase")
    Call<BaseBean<Boolean>> orderThePhrase(@Body OrderCommonRequest param);

    //获取最新版本号
    @POST("V1.5.0/getMaxVersion")
    Call<BaseBean<VersionBean>> getMaxVersion(@Body VersionParam param);

    //获取环境
    @POST("V1.5.0/getAppVersionEnvironment")
    Call<BaseBean<VersionEnvironmentResponse>> getAppVersionEnvironment(@Body VersionEnvironmentRequest param);

    //获取七牛云token
    @POST("V1.5.0/qiNiu/getPublicUploadToken")
    Call<BaseBean<String>> getQiNiuToken();

    @POST("V1.5.0/qiNiu/getPublicUploadToken")
    Observable<BaseBean<String>> getQiNiuTokenNew();

    //获取服务器参数
    @GET("V1.6.0/system/getRestSystemParamVo")
    Call<BaseBean<ServerParametersBean>> getServerParameters();

    //创建群组
    @POST("V1.4.1/medService/creatChatgroup")
    Call<CreateGroupResultsBean> createGroup(@Body CreateGroupBean param);

    //我的好友
    @POST("V1.4.1/medService/myFriendList")
    Call<MyFriendResultsBean> myFriendList(@Body Map<String, Object> params);

    //我的群组
    @POST("V1.4.1/medService/myGroups")
    Call<com.elrivia.help.bean.doctor.GroupResultsBean> myGroups(@Body Map<String, Object> params);

    /**
     * Decodes into the external GroupResultsBean wrapped in BaseBean, while myGroups above returns
     * a different class of the same simple name, unwrapped. The imports decide which type each
     * method gets.
     */
    @GET("V1.4.1/selectGroupList/{userId}/{groupType}")
    Call<BaseBean<GroupResultsBean>> selectGroupList(@Path("userId") String userId,
                                                     @Path("groupType") String groupType);

    //获取我的收益
    @GET("V1.4.0/my/myIncome/{doctorId}")
    Call<BaseBean<IncomeBean>> getMyIncome(@Path("doctorId") String doctorId);

    //我的收益列表
    @POST("V1.4.0/my/getIncomeDetailList")
    Call<BaseBean<List<IncomeDetailBean>>> getMyIncomeDetail(@Body DoctorIdParam param);

    //修改群聊免打扰模式
    @POST("V1.8.0/chat/updateChatIsDisturbDto")
    Call<BaseBean<Boolean>> updateGroupChatMuteStatus(@Body Map<String, Object> params);

    /**
     * Map body. The result is only a Boolean.
     */
    @POST("V1.4.0/health/service/serviceSoldOut")
    Call<BaseBean<Boolean>> changeServiceState(@Body Map<String, Object> params);

    //获取我的订单
    @GET("V1.5.2/common/queryOrderListByDocAndState/{doctorId}/{orderState}")
    Call<BaseBean<List<MyOrderBean>>> getMyOrder(
            @Path("doctorId") String doctorId
            , @Path("orderState") String orderState
    );

    /**
     * Map body, with the permission values named by the caller.
     */
    @POST("V1.8.0/genera/invitation/updateGeneraInvitationPermission")
    Call<BaseBean<Boolean>> updateGeneraInvitationPermission(
            @Body Map<String, Object> params
    );

    //帖子列表
    @POST("V1.8.0/genera/invitation/getGeneraInvitationList")
    Call<BaseBean<PagerBean<PostBean>>> getGeneraInvitationList(@Body PagingParam<PostRequest> request);

    //点赞/取消点赞
    @POST("V1.8.0/genera/invitation/generaInvitationPraiseOrUnPraise")
    Call<BaseBean<String>> generaInvitationPraiseOrUnPraise(
            @Body Map<String, Object> params
    );

    //评论或回复
    @POST("V1.8.0/genera/invitation/generaInvitationCommentOrReply")
    Call<BaseBean<Integer>> generaInvitationCommentOrReply(
            @Body CommentRequest request
    );

    /**
     * Observable twin of getRestCommunityInitialVo on the same path and result type.
     */
    @GET("V1.8.0/community/getRestCommunityInitialVo/{communityId}/{doctorId}")
    Observable<BaseBean<RestCommunityInitialVoBean>> getRestCommunityInitialVoNew(@Path("communityId") String communityId, @Path("doctorId") String doctorId);

    /**
     * Call twin of getRestCommunityInitialVoNew.
     */
    @GET("V1.8.0/community/getRestCommunityInitialVo/{communityId}/{doctorId}")
    Call<BaseBean<RestCommunityInitialVoBean>> getRestCommunityInitialVo(@Path("communityId") String communityId, @Path("doctorId") String doctorId);

    //获取群聊详情
    @GET("V1.8.0/chat/getRestChatInfoDetail/{idOrHxCode}/{doctorId}")
    Call<BaseBean<GetGroupDetailBean>> getRestChatInfoDetail(@Path("idOrHxCode") String idOrHxCode, @Path("doctorId") String doctorId);

    /**
     * Observable twin of getRestChatInfoDetail. idOrHxCode accepts either form of the value, as
     * passed.
     */
    @GET("V1.8.0/chat/getRestChatInfoDetail/{idOrHxCode}/{doctorId}")
    Observable<BaseBean<GetGroupDetailBean>> getRestChatInfoDetailNew(@Path("idOrHxCode") String idOrHxCode, @Path("doctorId") String doctorId);

    //群患者列表
    @GET("V1.8.0/community/getRestCommunityMember/{communityId}/{doctorId}")
    Call<BaseBean<CommunityMemberBean>> getRestCommunityMember(@Path("communityId") String idOrHxCode, @Path("doctorId") String doctorId);

    /**
     * The Java parameter is named idOrHxCode but binds to {communityId}, because the annotation,
     * not the parameter name, selects the path slot.
     */
    @GET("V1.8.0/community/getRestCommunityMember/{communityId}/{doctorId}")
    Observable<BaseBean<CommunityMemberBean>> getMedicalCommunityMember(@Path("communityId") String idOrHxCode, @Path("doctorId") String doctorId);

    //获取群主页
    @POST("V1.8.0/community/getRestCommunityMemberHomepage")
    Call<BaseBean<GetRestCommunityMemberBean>> getRestCommunityMemberHomepage(@Body GetRestCommunityMemberParam param);

    //获取我的直播
    @POST("V1.6.0/curriculum/live/getRestDoctorApplyLiveCurriculumVoPage")
    Call<BaseBean<PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean>>> getMineCourses(@Body GetMineCoursesParam param);

    /**
     * Arguments in path order pageNum, pageSize, doctorId, so ("1", "20", "d1") yields
     * .../getRestDoctorTaskLiveCurriculumVo/1/20/d1.
     */
    @GET("V1.6.0/curriculum/live/getRestDoctorTaskLiveCurriculumVo/{pageNum}/{pageSize}/{doctorId}")
    Call<BaseBean<PagerBean<WorkStudioBean.PlatformLiveCurriculumVosBean>>> getRestDoctorTaskLiveCurriculumVo(
            @Path("pageNum") String pageNum
            , @Path("pageSize") String pageSize
            , @Path("doctorId") String doctorId
    );

    //获取置顶帖列表
    @POST("V1.8.0/top/invitation/getTopInvitationList")
    Observable<BaseBean<PagerBean<MoreTopPostsBean>>> getTopInvitationList(@Body PagingParam<MoreTopPostsParam> param);

    /**
     * The same CommentRequest body type as generaInvitationCommentOrReply, but for top posts. Both
     * return an Integer.
     */
    @POST("V1.8.0/top/invitation/topInvitationCommentOrReply")
    Call<BaseBean<Integer>> topInvitationCommentOrReply(
            @Body CommentRequest request
    );

    //获取帖子详情
    @GET("V1.8.0/share/getShareInvitationDetail/{carId}/{carType}")
    Call<BaseBean<DoctorShareBean>> getShareInvitationDetail(
            @Path("carId") String carId
            , @Path("carType") String carType
    );

    /**
     * Runs as a Call with a GetPatientInfoInProjectParam body. The finish and submit calls below
     * use their own param types.
     */
    @POST("V1.8.0/task/patient/registration/getCustInService")
    Call<BaseBean<GetPatientInfoInProjectBean>> getPatientInfoInProject(@Body GetPatientInfoInProjectParam param);

    //提交处方
    @POST("V1.8.0/waiting/task/finish/health/prescription/review")
    Call<BaseBean<Boolean>> finishPatientInfoInProject(@Body FinishPatientInfoInProjectParam param);

    //提交意见
    @POST("V1.8.0/waiting/task/finish/health/prescription/review/suggest")
    Call<BaseBean<Boolean>> submitQuestionInProject(@Body SubmitQuestionInProjectParam param);

    //提交画像
    @POST("V1.8.0/waiting/task/finish/health/patient/portraits")
    Call<BaseBean<Boolean>> finishPortraits(@Body FinishPortraitsParam param);

    //二次复诊提醒
    @POST("V1.7.1/patient/appointment/reminder/list")
    Call<BaseBean<PagerBean<SecondDiagnoseBean>>> getSecondDiagnoseRemindList(@Body PagingParam<SecondDiagnoseParam> param);

    /**
     * Returns a List without paging for one PendingReplyCommodityParam.
     */
    @POST("V1.8.0/patient/friend/getReplyCustMessage")
    Call<BaseBean<List<PendingReplyCommodityBean>>> getPendingReplyMessage(@Body PendingReplyCommodityParam param);

    /**
     * Items decode into the external TopicBean type, paged through PagingParam<TopicRequest>.
     */
    @POST("V1.8.0/community/topic/list")
    Call<BaseBean<PagerBean<TopicBean>>> getTopics(@Body PagingParam<TopicRequest> param);

    //获取主题详情
    @GET("V1.8.0/community/topic/detail/{topicId}")
    Call<BaseBean<TopicDetailBean>> getTopicDetail(@Path("topicId") String topicId);

    //发布帖子
    @POST("V1.8.0/genera/invitation/publishGeneraInvitation")
    Call<BaseBean<Boolean>> publishGeneraInvitation(@Body PublishBean param);

    /**
     * Map body. The post to delete is identified by whatever keys the caller sets.
     */
    @POST("V1.8.0/genera/invitation/delGeneraInvitation")
    Call<BaseBean<Boolean>> delGeneraInvitation(@Body Map<String, Object> params);

    //获取任务列表
    @POST("V1.7.1/waiting/task/list")
    Observable<BaseBean<PagerBean<PendingTaskBean>>> getPendingTaskList(@Body PagingParam<PendingTaskParam> param);

    /**
     * Takes the same PagingParam<PendingTaskParam> as getPendingTaskList, but under V1.13.0
     * getProcessedTaskListVo, so one filter object can query either list.
     */
    @POST("V1.13.0/waiting/task/getProcessedTaskListVo")
    Observable<BaseBean<PagerBean<PendingTaskBean>>> getProcessedTaskListVo(@Body PagingParam<PendingTaskParam> param);

    //获取任务详情
    @GET("V1.7.1/waiting/task/detail/{doctorId}/{taskId}")
    Call<BaseBean<PendingTaskDetailBean>> getPendingTaskListDetail(@Path("doctorId") String doctorId, @Path("taskId") String taskId);
    //忽略任务
    @POST("V1.8.0/waiting/task/ignore")
    Call<BaseBean<Boolean>> ignoreWaitTask(@Body IgnoreParam param);

    /**
     * Query parameters, as in diaryDietRecordAnalyze: a null date is omitted from the URL instead
     * of throwing.
     */
    @GET("V1.18.0/outside/queryDiaryDietRecord")
    Observable<BaseBean<DietRecordInfoBean>> getDietRecord(@Query("custId") String custId
            ,@Query("date") String date);

    //获取体重记录
    @POST("V1.18.0/outside/getDiaryWeightRecordByMonth")
    Observable<BaseBean<List<WeightRecordBean>>> getWeightRecord(@Body WeightRequest param);

    //获取体重记录
    @POST("V1.18.0/outside/getDiaryWeightRecordSelectResult")
    Observable<BaseBean<List<WeightRecordBean>>> getWeightChart(@Body WeightRequest param);

    //获取怀孕记录
    @POST("V1.18.0/outside/getDiaryWeightByMonth")
    Observable<BaseBean<PregnantWeightBean>> getPregnantWeightRecord(@Body WeightRequest param);

    //获取怀孕记录
    @POST("V1.18.0/outside/getDiaryWeightLineByPregnancy")
    Observable<BaseBean<PregnantWeightBean>> getPregnantWeightChart(@Body WeightRequest param);

    //查询腰围
    @GET("V1.18.0/outside/court/getWaistlineRecord/{custId}/{date}")
    Observable<BaseBean<WaistlineRecordBean>> getWaistlineRecord(@Path("custId") String custId
            , @Path("date") String date);

    //查询血糖记录
    @POST("V1.18.0/patient/detail/getRestBloodGlucoseRecord")
    Observable<BaseBean<GlucoseBean>> getRestBloodGlucoseRecord(@Body GlucoseRequest request);

    /**
     * Per-day blood pressure detail with custId and date in the path, decoded into
     * PressureInfoBean.
     */
    @GET("V1.18.0/outside/court/findBloodPressureByDate/{custId}/{date}")
    Observable<BaseBean<PressureInfoBean>> getBloodPressureInfoByDate(@Path("custId") String custId, @Path("date") String date);

    /**
     * Only custId is sent. The yearly series returns as a List of BPRecordBean.
     */
    @GET("V1.18.0/outside/court/findBloodPressureByYear/{custId}")
    Observable<BaseBean<List<BPRecordBean>>> getBloodPressureChartRecords(@Path("custId") String custId);

    //酮体
    @GET("V1.18.0/outside/court/getKetoneRecord/{custId}/{date}")
    Observable<BaseBean<KetoneBean>> getKetoneRecord(
            @Path("custId") String custId,
            @Path("date") String date);

    /**
     * A day's records as a List of MedicationRecordBean, with the same path form as the other
     * court record methods.
     */
    @GET("V1.18.0/outside/court/getDiaryTakeRecord/{custId}/{date}")
    Observable<BaseBean<List<MedicationRecordBean>>> getDiaryDrugRecord(@Path("custId") String custId, @Path("date") String date);

    //查询情绪
    @GET("V1.18.0/outside/court/getDiaryMoodRecord/{custId}/{date}")
    Observable<BaseBean<List<MoodRecordBean>>> getMoodRecord(
            @Path("custId") String custId
            , @Path("date") String date
    );

    //查询不适记录
    @GET("V1.18.0/outside/court/findDiscomfortByDate/{custId}/{date}")
    Observable<BaseBean<List<DiscomfortRecordBean>>> getDiscomfortRecord(
            @Path("custId") String custId
            , @Path("date") String date
    );

    //根据日期查询活动
    @GET("V1.18.0/outside/court/getDiarySportRecord/{custId}/{date}")
    Observable<BaseBean<List<DiarySportListBean>>> getActivityRecord(
            @Path("custId") String custId
            , @Path("date") String date
    );

    /**
     * Under patient rather than outside/court. Decodes into HdResponse.
     */
    @GET("V1.18.0/patient/getHealthDiary/{custId}/{date}")
    Observable<BaseBean<HdResponse>> getHealthDiary(@Path("custId") String custId, @Path("date") String date);

    /**
     * Single HiplineRecordBean for the day, not a List.
     */
    @GET("V1.18.0/outside/court/getHiplineRecord/{custId}/{date}")
    Observable<BaseBean<HiplineRecordBean>> getHiplineRecord(@Path("custId") String custId, @Path("date") String date);

    /**
     * patientId and doctorId are path segments in that order and match the argument order.
     */
    @GET("V1.5.0/patient/detail/getRestCustomerDetailVo/{patientId}/{doctorId}")
    Call<BaseBean<PatientFileInfoBean>> getPatientFileInfo(@Path("patientId") String patientId
            , @Path("doctorId") String doctorId);

    /**
     * The only endpoint in this interface under V2.0.0. A ReviewParam body returns a Boolean.
     */
    @POST("V2.0.0/healthDiary/doctorReview")
    Call<BaseBean<Boolean>> updateReview(@Body ReviewParam param);

    /**
     * As an Observable, each subscription sends one heartbeat, so repeated heartbeats need
     * repeated subscriptions, for example through an interval or repeat operator.
     */
    @POST("V1.13.0/advisory/videoHeartbeat")
    Observable<BaseBean<Boolean>> videoHeartbeat(
            @Body VideoHeartbeatRequest request
    );

    }
