package com.elrivia.help;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Throwaway (not kept): PNGs of the screens the area tests walk through. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-hdpi")
public class Qa3Shots {
    private static final File DIR = new File(System.getProperty("qa3.dir", "/tmp/qa3/shots"));

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    private static void save(Activity a, String name) {
        try {
            AppRunner.savePng(a.getWindow(), new File(DIR, name + "-" + a.getClass().getSimpleName() + ".png"));
        } catch (Throwable e) {
            System.out.println("[qa3] no shot " + name + ": " + e);
        }
    }

    private static void run(Class<?> cls, String method) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String prefix = cls.getSimpleName() + "." + method;
        int[] n = {0};
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { save(a, prefix + String.format("-%02d", ++n[0])); }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        Object t = cls.getDeclaredConstructor().newInstance();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.isAnnotationPresent(Before.class)) {
                m.setAccessible(true);
                m.invoke(t);
            }
        }
        try {
            Method m = cls.getDeclaredMethod(method);
            m.setAccessible(true);
            m.invoke(t);
        } catch (Throwable e) {
            System.out.println("[qa3] " + prefix + " failed: " + (e.getCause() != null ? e.getCause() : e));
        }
        try {
            Field f = cls.getDeclaredField("app");
            f.setAccessible(true);
            Activity cur = ((AppRunner) f.get(t)).current();
            if (cur != null) {
                save(cur, prefix + String.format("-%02d", ++n[0]) + "-last");
            }
        } catch (Throwable e) {
            System.out.println("[qa3] no last " + e);
        }
    }

    @Test
    public void t00() throws Exception {
        run(com.elrivia.help.fragment.main.PatientTabTest.class, "groupListsItsPatientsWhoseFileOpensTheMonitoringMenu");
    }

    @Test
    public void t01() throws Exception {
        run(com.elrivia.help.fragment.main.PatientTabTest.class, "patientsAreFoundByNameAndByGroupTag");
    }

    @Test
    public void t02() throws Exception {
        run(com.elrivia.help.fragment.main.PatientTabTest.class, "acceptedRequestIsListedAndAnIgnoredOneStaysLocal");
    }

    @Test
    public void t03() throws Exception {
        run(com.elrivia.help.fragment.main.PatientTabTest.class, "groupIsRenamedWithMembersPickedFromTheListSortedByInitial");
    }

    @Test
    public void t04() throws Exception {
        run(com.elrivia.help.fragment.main.PatientTabTest.class, "remarkWithAPictureIsAddedToThePatientsFile");
    }

    @Test
    public void t05() throws Exception {
        run(com.elrivia.help.fragment.main.TeamTabTest.class, "friendsAreListedByInitialAndFoundBySearch");
    }

    @Test
    public void t06() throws Exception {
        run(com.elrivia.help.fragment.main.TeamTabTest.class, "acceptedRequestAddsTheFriendToTheList");
    }

    @Test
    public void t07() throws Exception {
        run(com.elrivia.help.fragment.main.TeamTabTest.class, "doctorFoundByPhoneIsSentARequestAndAnUnknownPhoneFindsNobody");
    }

    @Test
    public void t08() throws Exception {
        run(com.elrivia.help.fragment.main.TeamTabTest.class, "scannedQrCodeOpensTheDoctorAndAnUnreadablePictureIsRetaken");
    }

    @Test
    public void t09() throws Exception {
        run(com.elrivia.help.fragment.main.TeamTabTest.class, "myCardShowsAQrCodeThatScansToMe");
    }

    @Test
    public void t10() throws Exception {
        run(com.elrivia.help.fragment.main.TeamTabTest.class, "groupChatGetsAMessageAMemberAndANameAndIsLeft");
    }

    @Test
    public void t11() throws Exception {
        run(com.elrivia.help.fragment.main.community.CommunityPostsTest.class, "job62PostsShowWithTheirRepliesUnderTheCommentsAndPinnedOnesApart");
    }

    @Test
    public void t12() throws Exception {
        run(com.elrivia.help.fragment.main.community.CommunityPostsTest.class, "job65AReplyMadeOnThePostPageShowsUnderItsComment");
    }

    @Test
    public void t13() throws Exception {
        run(com.elrivia.help.fragment.main.community.CommunityPostsTest.class, "job62ThePinnedListLeavesOutOthersPrivatePosts");
    }

    @Test
    public void t14() throws Exception {
        run(com.elrivia.help.fragment.main.community.CommunityPostsTest.class, "job64APostWithAPicturePublishedFromTheTabIsListed");
    }

    @Test
    public void t15() throws Exception {
        run(com.elrivia.help.fragment.main.community.CommunityPostsTest.class, "job64TheCodesOwnChecksRefuseAShortTitle");
    }

    @Test
    public void t16() throws Exception {
        run(com.elrivia.help.fragment.main.community.CommunityPostsTest.class, "job64PinVisibilityTopicMembersAndServicesGoWithThePost");
    }

    @Test
    public void t17() throws Exception {
        run(com.elrivia.help.fragment.main.community.CommunityPostsTest.class, "job66LikeHideAndDeleteOwnPost");
    }

    @Test
    public void t18() throws Exception {
        run(com.elrivia.help.fragment.main.community.CommunityPostsTest.class, "job67And68TopicAndAuthorPagesListTheirPosts");
    }

    @Test
    public void t19() throws Exception {
        run(com.elrivia.help.fragment.main.community.CommunityPostsTest.class, "job63CommunityDetailListsItsMembers");
    }

    @Test
    public void t20() throws Exception {
        run(com.elrivia.help.activity.work.famous.LearningTest.class, "jobs95And100To102TheTeachingHomeAndItsEntries");
    }

    @Test
    public void t21() throws Exception {
        run(com.elrivia.help.activity.work.famous.LearningTest.class, "job96SearchFindsByNameAndShowsTheEmptyViewWithoutMatch");
    }

    @Test
    public void t22() throws Exception {
        run(com.elrivia.help.activity.work.famous.LearningTest.class, "job97ACourseTakenOffSaleLeavesTheShelfForTheOffShelfTab");
    }

    @Test
    public void t23() throws Exception {
        run(com.elrivia.help.activity.work.famous.LearningTest.class, "jobs98And99StudyACourseAndShareItToAPatient");
    }

    @Test
    public void t24() throws Exception {
        run(com.elrivia.help.activity.remote.consultation.RemoteConsultationTest.class, "pricesAndSwitchesAreSaved");
    }

    @Test
    public void t25() throws Exception {
        run(com.elrivia.help.activity.remote.consultation.RemoteConsultationTest.class, "aTimeSlotIsTakenOutOfTheWeek");
    }

    @Test
    public void t26() throws Exception {
        run(com.elrivia.help.activity.remote.consultation.service.ConsultationOrdersTest.class, "anOrderIsAcceptedThenFinishedFromItsChat");
    }

    @Test
    public void t27() throws Exception {
        run(com.elrivia.help.activity.remote.consultation.service.ConsultationOrdersTest.class, "aRefusalNeedsAReasonAndEndsTheOrder");
    }

    @Test
    public void t28() throws Exception {
        run(com.elrivia.help.activity.remote.consultation.service.ConsultationOrdersTest.class, "anOrderNoLongerWaitingCannotBeAccepted");
    }

    @Test
    public void t29() throws Exception {
        run(com.elrivia.help.activity.remote.consultation.service.ConsultationOrdersTest.class, "theListsShowOrdersByStateAndType");
    }

    @Test
    public void t30() throws Exception {
        run(com.elrivia.help.fragment.main.MyFragmentTest.class, "theSummaryShowsTheProfileAndTheIntroductionIsRewritten");
    }

    @Test
    public void t31() throws Exception {
        run(com.elrivia.help.fragment.main.MyFragmentTest.class, "diseasesAreChosenFromTheCommonList");
    }

    @Test
    public void t32() throws Exception {
        run(com.elrivia.help.fragment.main.MyFragmentTest.class, "otherDoctorsAreBlockedAndAllowedAgain");
    }

    @Test
    public void t33() throws Exception {
        run(com.elrivia.help.activity.mine.order.OrderCentreTest.class, "ordersInServiceOpenTheirDetail");
    }

    @Test
    public void t34() throws Exception {
        run(com.elrivia.help.activity.mine.order.OrderCentreTest.class, "finishedOrdersShowTheirStateAndTheirComment");
    }

    @Test
    public void t35() throws Exception {
        run(com.elrivia.help.activity.mine.income.IncomeTest.class, "theIncomeIsThatOfTheFinishedOrders");
    }

    @Test
    public void t36() throws Exception {
        run(com.elrivia.help.activity.mine.income.IncomeTest.class, "aTypedCardIsBoundAndUnboundWithTheSmsCode");
    }

    @Test
    public void t37() throws Exception {
        run(com.elrivia.help.activity.mine.info.UserInfoTest.class, "theEmailIsCheckedAndSaved");
    }

    @Test
    public void t38() throws Exception {
        run(com.elrivia.help.activity.mine.info.UserInfoTest.class, "aPhoneChangeNeedsBothCodesAndEndsTheSession");
    }

    @Test
    public void t39() throws Exception {
        run(com.elrivia.help.activity.mine.info.UserInfoTest.class, "loggingOutReturnsToTheLoginScreenWithTheSessionGone");
    }

    @Test
    public void t40() throws Exception {
        run(com.elrivia.help.activity.mine.info.UserInfoTest.class, "theAccountIsDeletedOnlyWithTheRightSmsCode");
    }

    @Test
    public void t41() throws Exception {
        run(com.elrivia.help.activity.mine.info.UserInfoTest.class, "aboutOpensTheAgreementsAndTakesFeedback");
    }

    @Test
    public void t42() throws Exception {
        run(com.veltaren.select.SelectCityTest.class, "aCityIsPickedUnderItsProvince");
    }
}
