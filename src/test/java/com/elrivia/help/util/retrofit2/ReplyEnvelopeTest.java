/*
 * Sends real service requests to the test server through each listener type the screens use and
 * captures the first reply in an AtomicReference. It pumps the app until that reply arrives and
 * returns it for the test to cast. Each handler wraps its value in onMain, which turns delivery
 * off the main thread into a failed assertion. Further tests cover the 909001 broadcast, the
 * expired session on an open screen, and load-more paging. The server is reset before each test,
 * and every started screen is finished afterwards.
 */
package com.elrivia.help.util.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.activity.medical.association.committee.CommitteeActivity;
import com.elrivia.help.activity.mine.ConsultationActivity;
import com.elrivia.help.bean.doctor.SelectDoctorInfoRequest;
import com.elrivia.help.db.Session;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import doctorserver.Auth;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;

/**
 * The reply envelope as RetrofitCallback and MntCallback (through RetrofitManager) and RetrofitSubscriber (through
 * RxSchedulersUtils) hand it to the screens, paging on a list screen, and the 909001 logout (the
 * screen's call goes through RetrofitSubscriber, the broadcast case through RetrofitCallback).
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyEnvelopeTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        TestServer.reset();
    }

    @After
    public void closeScreens() {
        app.finishAll();
    }

    /**
     * Returns whichever object the callback produced: a Session on success or an ApiErrorBean on
     * failure. It fails the test if neither arrives within 5000 ms.
     */
    private Object viaCallback(Call<BaseBean<Session>> call) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new RetrofitManager().call(call, new RetrofitCallback<Session>() {
            @Override
            public void success(Session value) {
                reply.set(onMain(value));
            }

            @Override
            public void failure(ApiErrorBean error) {
                reply.set(onMain(error));
            }
        });
        assertTrue(app.runUntil(() -> reply.get() != null, 5000));
        return reply.get();
    }

    /**
     * Follows the same pattern as viaCallback, but through the MntCallback overload of
     * RetrofitManager.call.
     */
    private Object viaMntCallback(Call<BaseBean<Session>> call) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new RetrofitManager().call(call, new MntCallback<Session>() {
            @Override
            public void onSuccess(Session value) {
                reply.set(onMain(value));
            }

            @Override
            public void onFailure(ApiErrorBean error) {
                reply.set(onMain(error));
            }
        });
        assertTrue(app.runUntil(() -> reply.get() != null, 5000));
        return reply.get();
    }

    /**
     * RetrofitSubscriber hands over only a String on error, so callers compare a plain message
     * here and not an ApiErrorBean.
     */
    private Object viaSubscriber(Observable<BaseBean<Session>> request) {
        AtomicReference<Object> reply = new AtomicReference<>();
        // The scheduler helper is applied before subscribing, so the onMain checks in both
        // handlers test the thread it delivers on.
        request.compose(RxSchedulersUtils.<Session>rxObservableSchedulerHelper()).subscribe(new RetrofitSubscriber<Session>(null) {
            @Override
            protected void onSuccess(Session value) {
                reply.set(onMain(value));
            }

            @Override
            protected void onErr(String message) {
                reply.set(onMain(message));
            }
        });
        assertTrue(app.runUntil(() -> reply.get() != null, 5000));
        return reply.get();
    }

    /**
     * Returns its argument unchanged, so it can wrap each value as it is stored.
     */
    private static <T> T onMain(T reply) {
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        return reply;
    }

    private static Observable<BaseBean<Session>> doctorInfo(String doctorId) {
        SelectDoctorInfoRequest request = new SelectDoctorInfoRequest();
        request.setDoctorId(doctorId);
        request.setDeviceAppType(1);
        return Server.getInstance().getService().selectDoctorInfo(request);
    }

    /**
     * The cast fails if the listener returned a Session instead of an error.
     */
    private static void assertServerError(String code, String message, Object reply) {
        ApiErrorBean error = (ApiErrorBean) reply;
        assertEquals(ApiErrorBean.SERVER_ERROR, error.getErrorType());
        assertEquals(code, error.getErrorCode());
        assertEquals(message, error.getErrorMsg());
    }

    @Test
    public void codeZeroHandsTheValueOnTheMainThreadAndAnotherCodeTheServersMessage() {
        String token = Auth.login(TestServer.store(), TestServer.store().find("doctors", "userId", "1001")).get("token").getAsString();

        assertEquals(token, ((Session) viaCallback(Server.getInstance().getService().selectByPhone("13800000001"))).getToken());
        // An unknown phone comes back as a SERVER_ERROR carrying the server's code 10001 and its
        // message.
        assertServerError("10001", "用户不存在", viaCallback(Server.getInstance().getService().selectByPhone("13900000009")));
        assertEquals("用户不存在", ((ApiErrorBean) viaMntCallback(Server.getInstance().getService().selectByPhone("13900000009"))).getErrorMsg());

        assertEquals("13800000001", ((Session) viaSubscriber(doctorInfo("1001"))).getUserPhone());
        // For an unknown doctor id, the subscriber passes on only the server's message text.
        assertEquals("用户不存在", viaSubscriber(doctorInfo("9999")));
    }

    @Test
    public void anExpiredTokenIsBroadcastAndReportedWithItsCode() {
        List<String> heard = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getAction());
            }
        };
        // The receiver is registered before the request, so a broadcast sent while the reply is
        // handled cannot be missed.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("com.elrivia.help.serverLogout"));

        // Unlike the first test, no Auth.login comes before this call, and the reply carries code
        // 909001.
        assertServerError("909001", "登录已过期，请重新登录", viaCallback(Server.getInstance().getService().selectByPhone("13800000001")));
        // Runs the loop a little longer, so a broadcast queued after the reply is counted. Exactly
        // one is expected, so a second send fails the test.
        app.run(100);
        // Unregistering before the assertion means a failing check does not leave the receiver
        // attached.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        assertEquals(1, heard.size());
    }

    @Test
    public void anExpiredTokenSendsTheOpenScreenToLoginWithTheSessionGone() {
        // The local session says 13800000001 is signed in, but the server has logged doctor 1001
        // out. The screen's first request therefore meets an expired token.
        AppRunner.storeSession(context, "13800000001");
        Auth.logout(TestServer.store(), "1001");
        ConsultationActivity screen = (ConsultationActivity) app.start(new Intent(context, ConsultationActivity.class));

        assertNotNull(app.runUntilOnTop(LoginWithYzmActivity.class, 5000));
        // Besides showing the login screen, the logout must also destroy the old screen, empty the
        // stored token and clear the IM user's code.
        assertTrue(screen.isDestroyed());
        assertEquals("", PreferencesLocalUtils.getLoginToken(context));
        assertNull(DoctorManager.getInstance().getImUser().getHxCode());
    }

    @Test
    public void aListScreenLoadsTheNextPageAndStopsAtTheLast() {
        // Each copy keeps every field of seeded committee 3101 except its id (3200 to 3209) and
        // its name. The parent 3001 lists ten rows on the first load and twelve once the next page
        // is in.
        JsonObject seeded = TestServer.store().find("communities", "communityId", "3101");
        for (int i = 0; i < 10; i++) {
            JsonObject committee = seeded.deepCopy();
            committee.addProperty("communityId", String.valueOf(3200 + i));
            committee.addProperty("communityName", "专委会" + i);
            // Adding to the list from all() counts as seeding, because the test relies on the
            // server reading that same collection.
            TestServer.store().all("communities").add(committee);
        }
        CommitteeActivity screen = (CommitteeActivity) app.start(new Intent(context, CommitteeActivity.class)
                .putExtra("loginDoctorId", "1001").putExtra("medCommunityPid", "3001"));
        RecyclerView rows = screen.findViewById(R.id.rv_committee);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 10, 5000));

        // autoLoadMore returns true here because a second page can still be loaded.
        assertTrue(refresh.autoLoadMore());
        // The wait also requires RefreshState.None, so the load has fully finished before
        // autoLoadMore is tried again.
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None, 5000));
        // After the last page, autoLoadMore refuses to start another load.
        assertFalse(refresh.autoLoadMore());
    }
}
