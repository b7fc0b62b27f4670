/*
 * Builds a bottom popup in code: a tab bar for the three levels plus a cancel button, over one
 * ListView that shows the current level's list. levels holds the list of each reached level,
 * selected holds the pick at each level, adapters holds one adapter per level, and tabIndex marks
 * the shown level. init must run before showCityPicker, which resets everything to the province
 * list on each show. Picking the area calls onSelected and closes without onCancel.
 */
package com.gallenix.common.citypicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrivia.help.bean.list.district.DistrictBean;
import com.gallenix.common.citypicker.adapter.ProvinceJdAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker in a bottom popup. The caller handles the list's item clicks:
 * on tab 0 and 1 it calls selectedList(position) to go one level down, on tab 2 callback(area).
 */
public class CityPickerJd {
    /**
     * 0: province, 1: city, 2: district.
     */
    public int tabIndex = 0;

    private static final String[] NAMES = {"省份", "城市", "区县"};

    private Activity activity;
    private CityHelper cityHelper;
    private PopupWindow popupWindow;
    private ListView cityListView;
    /**
     * Indexes 0 to 2 match tabIndex; adapters[1] and adapters[2] are null until a pick first opens
     * their level.
     */
    private final TextView[] tabs = new TextView[3];
    private final ProvinceJdAdapter[] adapters = new ProvinceJdAdapter[3];
    /**
     * Its size minus one is the deepest level reached, e.g. size 2 after a province is picked.
     */
    private final List<List<DistrictBean>> levels = new ArrayList<>();
    private final DistrictBean[] selected = new DistrictBean[3];
    private OnCityItemClickListener listener;

    public interface OnCityItemClickListener {
        void onSelected(DistrictBean province, DistrictBean city, DistrictBean area);

        void onCancel();
    }

    public void init(Activity activity, CityHelper cityHelper) {
        this.activity = activity;
        this.cityHelper = cityHelper;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout tabBar = new LinearLayout(activity);
        for (int i = 0; i < tabs.length; i++) {
            final int level = i;
            tabs[i] = new TextView(activity);
            tabs[i].setText(NAMES[i]);
            tabs[i].setPadding(dp(16), dp(12), dp(16), dp(12));
            tabs[i].setOnClickListener(v -> {
                // Only levels already reached can be reopened.
                if (level <= reachedLevel()) {
                    showLevel(level);
                }
            });
            tabBar.addView(tabs[i]);
        }
        TextView close = new TextView(activity);
        close.setText("取消");
        close.setGravity(Gravity.END);
        close.setPadding(dp(16), dp(12), dp(16), dp(12));
        close.setOnClickListener(v -> dismiss(true));
        tabBar.addView(close, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabBar);
        cityListView = new ListView(activity);
        root.addView(cityListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));
        // The popup takes focus, and with a background set and outside touches enabled, a touch
        // outside closes it.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        // Each show starts over: all picks and tab names are cleared, and only the province level
        // remains.
        levels.clear();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(NAMES[i]);
            selected[i] = null;
        }
        levels.add(cityHelper.getProvinceBeanArrayList());
        adapters[0] = new ProvinceJdAdapter(activity, levels.get(0));
        showLevel(0);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public ListView getCityListView() {
        return cityListView;
    }

    public ProvinceJdAdapter getAreaAdapter() {
        return adapters[2];
    }

    /**
     * Marks the item of the shown level and opens the next level with its children.
     */
    public void selectedList(int position) {
        // Valid only while tabIndex is 0 or 1, since the next level's adapter goes into slot
        // tabIndex + 1.
        List<DistrictBean> items = levels.get(tabIndex);
        selected[tabIndex] = items.get(position);
        adapters[tabIndex].updateSelectedPosition(position);
        tabs[tabIndex].setText(selected[tabIndex].getName());
        // Re-picking at a higher level drops the deeper lists. With three levels and tabIndex 0,
        // levels shrinks to 1 and then gets the new city list, so the district tab hides.
        while (levels.size() > tabIndex + 1) {
            levels.remove(levels.size() - 1);
        }
        List<DistrictBean> children = selected[tabIndex].getChildrenList();
        // A place with no children gets an empty list, so the next level opens blank instead of
        // failing.
        levels.add(children == null ? new ArrayList<>() : children);
        adapters[tabIndex + 1] = new ProvinceJdAdapter(activity, levels.get(tabIndex + 1));
        // Tabs after the new level go back to their default names, as their old picks no longer
        // apply.
        for (int i = tabIndex + 1; i < tabs.length; i++) {
            tabs[i].setText(NAMES[i]);
        }
        showLevel(tabIndex + 1);
    }

    public void callback(DistrictBean area) {
        selected[2] = area;
        if (listener != null) {
            listener.onSelected(selected[0], selected[1], area);
        }
        // Passing false closes the popup without calling onCancel.
        dismiss(false);
    }

    private int reachedLevel() {
        return levels.size() - 1;
    }

    private void showLevel(int level) {
        tabIndex = level;
        cityListView.setAdapter(adapters[level]);
        for (int i = 0; i < tabs.length; i++) {
            // Tabs beyond the deepest reached level are hidden; the shown tab is blue and the rest
            // dark grey.
            tabs[i].setVisibility(i <= reachedLevel() ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(i == level ? Color.parseColor("#4DA0F3") : Color.parseColor("#333333"));
        }
    }

    private void dismiss(boolean cancelled) {
        popupWindow.dismiss();
        if (cancelled && listener != null) {
            listener.onCancel();
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.5, cast to 44.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
