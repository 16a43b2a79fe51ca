/*
 * Lays out NineGridImageView for several image counts inside a 400 px AT_MOST box. It checks the
 * child count and the left, top and width of chosen cells against fixed pixel figures. The cell
 * helper measures and lays out the grid again before each read, because setImagesData changes the
 * children.
 */
package com.pelmevex.app247567.easemob.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineGridImageViewTest {

    private static List<String> urls(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add("http://127.0.0.1:18247/a" + i + ".jpg");
        }
        return list;
    }

    private static String cell(NineGridImageView grid, int i) {
        grid.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        View v = grid.getChildAt(i);
        return v.getLeft() + "," + v.getTop() + "," + v.getWidth();
    }

    @Test
    public void laysOutAtMostNineImagesInTheirGrid() {
        NineGridImageView grid = new NineGridImageView(RuntimeEnvironment.getApplication(), null);
        grid.setImagesData(urls(12));
        // Twelve URLs give only nine children.
        assertEquals(9, grid.getChildCount());
        // The figures fit an 8 px edge and gap: cell 8 of a 3×3 grid sits at 8 + 2×(56 + 8) = 136,
        // cell 3 of four at 8 + 88 + 8 = 104, and a lone image spans 8 + 184 + 8 = 200, as do 8 +
        // 3×56 + 2×8 + 8 and 8 + 2×88 + 8 + 8.
        assertEquals("136,136,56", cell(grid, 8));
        grid.setImagesData(urls(4));
        assertEquals(4, grid.getChildCount());
        assertEquals("104,104,88", cell(grid, 3));
        grid.setImagesData(urls(1));
        assertEquals("8,8,184", cell(grid, 0));
        // An empty list must hide the grid with GONE.
        grid.setImagesData(new ArrayList<>());
        assertEquals(View.GONE, grid.getVisibility());
    }
}
