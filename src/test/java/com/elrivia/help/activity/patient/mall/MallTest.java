/*
 * Exercises the mall through Robolectric against a local test server, opening the goods collection
 * the way the patient chat opens it and moving on to the mall, a zone or a search. Each test
 * resets the server and stores a session before any screen starts. The helpers chain: openMall
 * goes through openCollection, whose action view leads to the mall, and search types into the box
 * and waits for the result panel. Assertions check what the lists show and what the server's store
 * holds.
 */
package com.elrivia.help.activity.patient.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.patient.mall.classification.GoodZoneActivity;
import com.elrivia.help.activity.patient.mall.collection.MyGoodCollectionActivity;
import com.elrivia.help.activity.patient.mall.collection.impl.SelectedGoodList;
import com.elrivia.help.activity.patient.mall.main.ShoppingMallActivity;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.util.PreventClicksUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Browsing and searching the mall, and the doctor's collection of goods. The
 * collection opens as the patient chat's health-guidance entry opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * Shared by the helpers and tests; each helper starts screens and waits on the looper through
     * this runner.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    /**
     * Starts the server once for the whole class; the per-test reset below reuses it.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * Resets the server and stores the session before any activity starts, so no screen opens
     * without it.
     */
    @Before
    public void login() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        PreventClicksUtil.check(0);
    }

    /**
     * The rows argument is the number of laid-out child rows the list must reach within 5000 ms,
     * or the test fails here.
     */
    private MyGoodCollectionActivity openCollection(int rows) {
        Intent intent = new Intent(context, MyGoodCollectionActivity.class);
        // The second argument is the chat screen's simple class name, which is what makes the
        // collection open as the chat's health-guidance entry opens it.
        intent.putExtra("selectedList", new SelectedGoodList(null, PatientChatActivity.class.getSimpleName()));
        MyGoodCollectionActivity collection = (MyGoodCollectionActivity) app.start(intent);
        RecyclerView list = collection.findViewById(R.id.rv);
        assertTrue(app.runUntil(() -> list.getChildCount() == rows, 5000));
        return collection;
    }

    private ShoppingMallActivity openMall() {
        // The seeded data gives the collection one row at first, and its action view opens the
        // mall.
        openCollection(1).findViewById(R.id.tvAction).performClick();
        ShoppingMallActivity mall = app.runUntilOnTop(ShoppingMallActivity.class, 2000);
        // Waits until the type list shows "孕期营养", so tests can click a zone without racing the
        // load.
        assertTrue(app.runUntil(() -> AppRunner.withText(mall.findViewById(R.id.rvType), "孕期营养") != null, 5000));
        return mall;
    }

    /**
     * Reads the adapter's data rather than child views, so the count includes rows that are not
     * laid out; the cast assumes the list's adapter is a BaseQuickAdapter of ServiceBean.
     */
    @SuppressWarnings("unchecked")
    private static List<ServiceBean> goods(RecyclerView list) {
        return ((BaseQuickAdapter<ServiceBean, ?>) list.getAdapter()).getData();
    }

    /**
     * Sending IME_ACTION_SEARCH stands in for the keyboard's search key; the wait needs both the
     * visible result panel and exactly rows goods, so rows of 0 only passes once the panel is
     * shown.
     */
    private RecyclerView search(ShoppingMallActivity mall, String text, int rows) {
        EditText box = mall.findViewById(R.id.etSearch);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView result = mall.findViewById(R.id.rvSearchResult);
        assertTrue(app.runUntil(() -> mall.findViewById(R.id.llResult).getVisibility() == View.VISIBLE
                && goods(result).size() == rows, 5000));
        return result;
    }

    @Test
    public void aZoneListsItsGoodsHottestFirst() {
        // Clicking a zone in the mall's type list opens GoodZoneActivity, whose result list is
        // checked in the order the adapter holds it.
        AppRunner.click(openMall().findViewById(R.id.rvType), "孕期营养");
        GoodZoneActivity zone = app.runUntilOnTop(GoodZoneActivity.class, 2000);
        RecyclerView list = zone.findViewById(R.id.rvSearchResult);
        assertTrue(app.runUntil(() -> goods(list).size() == 3, 5000));
        assertEquals("DHA藻油软胶囊", goods(list).get(0).getCommodityTitle());
        assertEquals("孕妇叶酸片 100片", goods(list).get(1).getCommodityTitle());
        assertEquals("孕期钙铁锌咀嚼片", goods(list).get(2).getCommodityTitle());
    }

    @Test
    public void aSearchWithNoMatchShowsNoGoods() {
        ShoppingMallActivity mall = openMall();
        // The one-match search runs first, so the later wait for zero goods proves the second
        // search emptied a list that held one.
        search(mall, "叶酸", 1);
        search(mall, "不存在的商品", 0);
    }

    @Test
    public void goodsCollectedInTheMallCanBeRemovedFromTheCollection() {
        ShoppingMallActivity mall = openMall();
        RecyclerView result = search(mall, "叶酸", 1);
        // Tapping the like icon on the single result must create a goodCollects record for
        // commodity 9101 on the server.
        result.getChildAt(0).findViewById(R.id.ivLike).performClick();
        assertTrue(app.runUntil(() -> TestServer.store().find("goodCollects", "commodityId", "9101") != null, 5000));

        // Going back shows the collection again, now with two rows: the seeded one plus the good
        // just liked.
        mall.findViewById(R.id.ivBack).performClick();
        MyGoodCollectionActivity collection = app.runUntilOnTop(MyGoodCollectionActivity.class, 2000);
        RecyclerView list = collection.findViewById(R.id.rv);
        assertTrue(app.runUntil(() -> list.getChildCount() == 2, 5000));

        // withText returns the matching text view; climbing parents until the direct child of the
        // list yields the row that holds that good's delete button.
        View dha = AppRunner.withText(list, "DHA藻油软胶囊");
        while (dha.getParent() != list) {
            dha = (View) dha.getParent();
        }
        dha.findViewById(R.id.ivDeleteGood).performClick();
        // Deleting asks for confirmation in a dialog; only the confirm button removes the good.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_confirm).performClick();
        assertTrue(app.runUntil(() -> list.getChildCount() == 1, 5000));
        // After deleting the DHA row the store must hold no collect for commodity 9104, while the
        // folic acid good liked earlier stays listed.
        assertNull(TestServer.store().find("goodCollects", "commodityId", "9104"));
        assertNotNull(AppRunner.withText(list, "孕妇叶酸片 100片"));
    }
}
