/*
 * Shows a list of image entries full screen in a ViewPager2, starting at a chosen page; tapping a
 * page closes the screen. launch packs the list and start index into the intent. initialize
 * unpacks them, copies the list and binds it to the adapter.
 */
package com.elrivia.help.activity.patient.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.adapter.community.PreviewAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicPreviewActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    PreviewAdapter adapter;
    private List<String> list=null;
    private int currentPosition=0;

    /**
     * The list must be Serializable at runtime because of the cast for putExtra. initialize reads
     * the keys "data" and "postion" back under exactly these names.
     */
    public static void launch(Context context, int currentPosition, List<String> list) {
        Intent intent = new Intent(context, PicPreviewActivity.class);
        intent.putExtra("data", (Serializable) list);
        intent.putExtra("postion", currentPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    public void initialize() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .init();
        List<String> temp = (List<String>) getIntent().getSerializableExtra("data");
        currentPosition = getIntent().getIntExtra("postion", 0);
        // Without a list there is nothing to page through, so the screen closes before any adapter
        // is bound.
        if (temp == null) {
            finish();
            return;
        }
        list = new ArrayList<>();
        list.addAll(temp);
        adapter = new PreviewAdapter(this, list);
        viewpager.setAdapter(adapter);
        // Passing false jumps straight to the start page with no scroll animation.
        viewpager.setCurrentItem(currentPosition, false);
        adapter.setOnItemClickListener(view -> finish());
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_preview;
    }
}
