/*
 * Opens the picture dialog over a bare Activity with two copies of one image from the test server,
 * starting on the second. It checks the page counter before and after paging back, and that the
 * first page gets a drawable from the server. Finally it checks that the close button dismisses
 * the dialog. The test only reads a file, so the server is started but not reset.
 */
package com.elrivia.help.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elrivia.help.R;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Pictures full screen, paged, with their number, and the picture itself loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureBrowseDialogTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void picturesArePagedWithTheirNumberAndLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String picture = TestServer.start().baseUrl() + "files/ad/nutrition.png";
        // The start index is 1, so the counter must first read "2/2".
        PictureBrowseDialog dialog = new PictureBrowseDialog(activity, new ArrayList<>(Arrays.asList(picture, picture)), 1);
        dialog.show();
        // Idling the main looper runs the work posted by show() before any view is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        TextView number = dialog.findViewById(R.id.tv_num);
        assertEquals("2/2", number.getText().toString());
        ViewPager pager = dialog.findViewById(R.id.vp);
        // The counter is read straight after setCurrentItem, so the dialog must update it without
        // further looper work.
        pager.setCurrentItem(0);
        assertEquals("1/2", number.getText().toString());

        ImageView page = (ImageView) pager.getChildAt(0);
        // The runUntil result is ignored, so a timeout is reported by the assertNotNull that
        // follows.
        new AppRunner(1).runUntil(() -> page.getDrawable() != null, 5000);
        assertNotNull(page.getDrawable());

        // Clicking close must dismiss the dialog synchronously, because isShowing is checked
        // immediately.
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
