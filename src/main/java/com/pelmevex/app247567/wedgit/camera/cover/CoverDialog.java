package com.pelmevex.app247567.wedgit.camera.cover;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.pelmevex.app247567.databinding.LayoutSelectCoverDialogBinding;

/**
 * The sheet that picks where in the video the cover is taken (a second of it from the chosen
 * start); finish keeps the choice, cancel goes back to the first frame.
 */
public class CoverDialog extends Dialog {

    public interface Listener {
        void onStartChanged(int startMs);

        void onEndChanged(int endMs);
    }

    private static final int COVER_LENGTH_MS = 1000;

    private final LayoutSelectCoverDialogBinding binding;
    private final SeekBar seekBar;
    private Listener listener;
    private long startMs;
    private long endMs;

    public CoverDialog(Context context) {
        super(context);
        binding = LayoutSelectCoverDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvCancel.setText("取消");
        binding.tvFinish.setText("完成");
        seekBar = new SeekBar(context);
        binding.coverSelectView.addView(seekBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        binding.tvCancel.setOnClickListener(v -> {
            seekBar.setProgress(0);
            choose(0);
            dismiss();
        });
        binding.tvFinish.setOnClickListener(v -> {
            choose(seekBar.getProgress());
            dismiss();
        });
        binding.imvDown.setOnClickListener(v -> dismiss());
    }

    public void setOnCoverChangeListener(Listener listener) {
        this.listener = listener;
    }

    /** The video (thumbnailPath) and the part of it the cover may come from, in ms. */
    public void setData(String thumbnailPath, long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        seekBar.setMax((int) Math.max(0, endMs - startMs));
    }

    private void choose(int offsetMs) {
        if (listener != null) {
            int start = (int) (startMs + offsetMs);
            listener.onStartChanged(start);
            listener.onEndChanged((int) Math.min(Math.max(endMs, start), start + COVER_LENGTH_MS));
        }
    }
}
