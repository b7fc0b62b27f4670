/*
 * A full-screen dialog for paging through a list of picture strings with a ViewPager. It opens at
 * a given index and shows a counter that updates on each page selection. onCreate sets the content
 * and configures the window first, then initView wires the pager, the counter and the close icon,
 * which dismisses the dialog.
 */
package com.elrivia.help.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.elrivia.help.R;
import com.elrivia.help.adapter.picture.PictureBrowseAdapter;

import java.util.ArrayList;

public class PictureBrowseDialog extends Dialog {

    private Context context;
    private ArrayList<String> pictures;
    /**
     * Zero-based starting page; the counter shows it as location + 1.
     */
    private int location;
    private TextView tvNum;

    public PictureBrowseDialog(@NonNull Context context, ArrayList<String> pictures, int location) {
        super(context, R.style.dialogTransparent);
        this.context = context;
        this.pictures = pictures;
        this.location = location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture_browse);

        Window window = getWindow();
        // With no window, the method returns early and initView never runs, so the views stay
        // unwired.
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // Dims what lies behind the dialog to 80 percent.
        params.dimAmount = 0.8f;
        window.setAttributes(params);

        // Clearing the decor padding lets the content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        window.setGravity(Gravity.TOP);
        window.setType(WindowManager.LayoutParams.FIRST_SUB_WINDOW);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView() {
        tvNum = findViewById(R.id.tv_num);
        ImageView ivClose = findViewById(R.id.iv_close);
        ViewPager vp = findViewById(R.id.vp);
        ivClose.setOnClickListener(v -> dismiss());
        vp.setAdapter(new PictureBrowseAdapter(context, pictures));
        // The initial page is set before the listener is added, so onPageSelected does not fire
        // for it; the last line of this method sets the counter for that page.
        vp.setCurrentItem(location);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based. For example, the second of 5 pictures gives position 1
                // and format arguments 2 and 5.
                tvNum.setText(String.format(context.getResources().getString(R.string.format_picture_browse_num), position + 1, pictures.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shows the starting counter, for example location 0 of 3 pictures gives 1 and 3.
        tvNum.setText(String.format(context.getResources().getString(R.string.format_picture_browse_num), location + 1, pictures.size()));
    }
}
