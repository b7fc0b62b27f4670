package com.github.mikephil.charting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.*;
import com.github.mikephil.charting.data.*;
import com.github.mikephil.charting.formatter.*;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ThrowawayChartTest {
    static void save(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(780, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 780);
        Bitmap b = Bitmap.createBitmap(1080, 780, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/hl/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void draw() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LineChart c = new LineChart(a);
        c.setBackgroundColor(Color.WHITE);
        Description d = new Description(); d.setText("单位：mmHg"); d.setTextSize(10f); c.setDescription(d);
        List<LegendEntry> le = new ArrayList<>();
        le.add(new LegendEntry("偏高值", Legend.LegendForm.LINE, 12f, 4f, null, Color.RED));
        le.add(new LegendEntry("偏低值", Legend.LegendForm.LINE, 12f, 4f, null, Color.rgb(251,145,25)));
        c.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        c.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        c.getLegend().setCustom(le);
        XAxis x = c.getXAxis(); x.setPosition(XAxis.XAxisPosition.BOTTOM); x.setAxisMinimum(-1); x.setAxisMaximum(8); x.setLabelCount(7, false);
        x.setValueFormatter(new IndexAxisValueFormatter() { public String getFormattedValue(float v) { return "12/" + (10 + (int) v); } });
        c.getAxisLeft().setAxisMinimum(0); c.getAxisLeft().setLabelCount(5, false);
        ArrayList<Entry> s = new ArrayList<>(), dd = new ArrayList<>();
        int[] sy = {116,119,121,130,88,125,118,142}, di = {74,77,79,85,58,82,76,92};
        for (int i = 0; i < 8; i++) { s.add(new Entry(i, sy[i])); dd.add(new Entry(i, di[i])); }
        LineDataSet a1 = new LineDataSet(s, "收缩压"); a1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); a1.setColor(Color.rgb(172,199,212)); a1.setLineWidth(2f); a1.setCircleRadius(3f); a1.setValueTextSize(12f);
        LineDataSet a2 = new LineDataSet(dd, "舒张压"); a2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); a2.setColor(Color.rgb(172,199,212)); a2.setDrawFilled(true);
        List<ILineDataSet> sets = new ArrayList<>(); sets.add(a2); sets.add(a1);
        c.setData(new LineData(sets)); c.setVisibleXRangeMaximum(7); c.moveViewToX(8);
        save(c, "line");
        PieChart p = new PieChart(a);
        p.setBackgroundColor(Color.WHITE);
        p.getDescription().setEnabled(false); p.setHoleRadius(40f); p.setTransparentCircleRadius(40f); p.setUsePercentValues(true); p.setExtraOffsets(5,10,5,10);
        p.setEntryLabelColor(Color.BLACK); p.setEntryLabelTextSize(9f);
        ArrayList<PieEntry> pe = new ArrayList<>();
        pe.add(new PieEntry(26.3f, "26.3%", "蛋白质")); pe.add(new PieEntry(51.8f, "51.8%", "碳水化合物")); pe.add(new PieEntry(21.8f, "21.8%", "脂肪"));
        PieDataSet ps = new PieDataSet(pe, ""); ps.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE); ps.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        ps.setValueLinePart1Length(0.5f); ps.setValueLinePart2Length(0.5f); ps.setValueLineVariableLength(false); ps.setUsingSliceColorAsValueLineColor(true);
        List<Integer> cols = Arrays.asList(Color.parseColor("#6FCFA3"), Color.parseColor("#7285FD"), Color.parseColor("#FBA19B"));
        ps.setColors(cols); ps.setValueTextColors(cols);
        ps.setValueFormatter(new ValueFormatter() { public String getPieLabel(float v, PieEntry e) { return (String) e.getData(); } });
        p.setData(new PieData(ps)); p.getLegend().setEnabled(false);
        save(p, "pie");
    }
}
