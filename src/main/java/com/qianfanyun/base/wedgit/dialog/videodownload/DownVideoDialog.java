package com.qianfanyun.base.wedgit.dialog.videodownload;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a video to the app's movies folder, showing its progress; closes itself when done or
 * failed, with a toast saying which.
 */
public class DownVideoDialog extends DialogFragment {

    public static final String TAG = "DownVideoDialog";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String videoUrl;
    private ProgressBar progressBar;
    private TextView progressText;
    private volatile boolean cancelled;
    /** The file written by the last finished download, or null. */
    public File savedFile;

    public void show(FragmentManager manager, String videoUrl) {
        this.videoUrl = videoUrl;
        if (isAdded()) {
            return;
        }
        super.show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(40, 40, 40, 40);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressText = new TextView(context);
        progressText.setGravity(Gravity.CENTER);
        progressText.setText("正在下载 0%");
        root.addView(progressText);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelled = false;
        final Context appContext = requireContext().getApplicationContext();
        if (videoUrl == null && savedInstanceState != null) {
            videoUrl = savedInstanceState.getString("video_url");
        }
        final String url = videoUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(appContext, url);
            }
        }, "video-download").start();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("video_url", videoUrl);
    }

    @Override
    public void onDestroyView() {
        cancelled = true;
        super.onDestroyView();
    }

    private void download(final Context context, String url) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File target = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        boolean ok = false;
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            postProgress((int) (done * 100 / total));
                        }
                    }
                }
                ok = !cancelled;
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean success = ok;
        if (!success) {
            target.delete();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    savedFile = target;
                }
                Toast.makeText(context, success ? "视频已保存到" + target.getParent() : "视频下载失败", Toast.LENGTH_SHORT).show();
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    private void postProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setProgress(percent);
                    progressText.setText("正在下载 " + percent + "%");
                }
            }
        });
    }
}
