/*
 * Lists every file in the crash folder returned by CrashReportManager, sorts them, and builds one
 * vertical list with a bold file name followed by that file's full text for each one. The list is
 * wrapped in a ScrollView and made the screen's content. All of this happens in onCreateContent;
 * onInitData has nothing left to load.
 */
package com.pelmevex.app247567.util.crash;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import crash.CrashReportManager;

/**
 * The crash logs kept on the device (CrashReportManager's crash folder), opened from the debug menu:
 * each file's name and its text, oldest first; the screen's title when there are none.
 */
public class CrashListActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setTitle(com.pelmevex.app247567.R.string.debug_crash_log);
        File[] logs = CrashReportManager.getCrashDir(this).listFiles();
        // listFiles gives null when the folder is missing or cannot be read, so null and empty are
        // handled alike: only the title is set and no content view is built.
        if (logs == null || logs.length == 0) {
            showTitle(getText(com.pelmevex.app247567.R.string.debug_crash_log));
            return;
        }
        // File sorts by its path string, so the order follows the file names.
        Arrays.sort(logs);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (File log : logs) {
            TextView name = new TextView(this);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            name.setText(log.getName());
            list.addView(name);
            TextView text = new TextView(this);
            try {
                // Each file is read whole into memory and decoded as UTF-8; if one read fails, its
                // exception text is shown in its place and the other files still appear.
                text.setText(new String(Files.readAllBytes(log.toPath()), "UTF-8"));
            } catch (IOException e) {
                text.setText(e.toString());
            }
            list.addView(text);
        }
        // A ScrollView takes a single child, so the whole list goes in as one view.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    @Override
    protected void onInitData() {
    }
}
