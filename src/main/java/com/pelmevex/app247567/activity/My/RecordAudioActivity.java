/*
 * Records a short voice clip with MediaRecorder into one cache file and plays it back. A non-null
 * recorder marks a recording in progress, so btn_record toggles between startRecording and
 * stopRecording. The tick runnable, posted once a second on the main handler, counts seconds and
 * stops the recording itself at 60. stopRecording keeps the file only if at least 2 s were
 * counted, and showRecorded switches the screen between the recorded and empty states.
 */
package com.pelmevex.app247567.activity.My;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;

import java.io.File;

import butterknife.ButterKnife;

/**
 * Records the user's voice introduction: btn_record starts and stops (at most 60 s, at least 2 s),
 * the recorded bar (ll_yuyintiao) plays it, ll_delete deletes it.
 */
public class RecordAudioActivity extends BaseActivity {

    Button btn_record;
    TextView tv_text_time;
    LinearLayout ll_time;
    TextView tv_second;
    LinearLayout ll_yuyintiao;
    TextView tv_description;
    LinearLayout ll_delete;
    TextView tv_yuyin_time;
    Button btn_play_anim;
    LinearLayout rl_finish;
    TextView tv_tips;
    ImageView img_head;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    /**
     * Fixed path in the cache dir; each new recording overwrites the last one.
     */
    private File file;
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            tv_second.setText(seconds + "s");
            // At 60 the tick stops the recording rather than posting itself again, so the sixtieth
            // tick ends it.
            if (seconds >= 60) {
                stopRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_audio);
        // Fills the view fields from the layout; it must follow setContentView and come before any
        // field is used.
        ButterKnife.bind(this);
        file = new File(getCacheDir(), "voice_intro.amr");
        showRecorded(false);
        btn_record.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.ll_delete) {
            file.delete();
            showRecorded(false);
        } else if (id == R.id.ll_yuyintiao) {
            MediaPlayer player = null;
            try {
                player = new MediaPlayer();
                player.setDataSource(file.getAbsolutePath());
                // Each tap makes a new player that releases itself when playback ends.
                player.setOnCompletionListener(MediaPlayer::release);
                player.prepare();
                player.start();
            } catch (Exception e) {
                if (player != null) {
                    player.release();
                }
                Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * MediaRecorder needs this order: source, output format, encoder, output file, then prepare
     * and start.
     */
    private void startRecording() {
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Cleared so the next tap tries to start again instead of stopping.
            recorder = null;
            Toast.makeText(this, "无法录音", Toast.LENGTH_SHORT).show();
            return;
        }
        // The counter resets only once recording has really started; the first tick comes one
        // second later.
        seconds = 0;
        tv_second.setText("0s");
        ll_time.setVisibility(View.VISIBLE);
        btn_record.setText(R.string.profile_record_stop);
        handler.postDelayed(tick, 1000);
    }

    private void stopRecording() {
        // Removed first so a pending tick cannot call stopRecording again after recorder is set to
        // null.
        handler.removeCallbacks(tick);
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example a stop
            // right after start; it is swallowed so release still runs.
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        ll_time.setVisibility(View.GONE);
        btn_record.setText(R.string.profile_record_start);
        // For example, stopping after one tick leaves seconds at 1, so the file is deleted and the
        // empty state is shown.
        if (seconds < 2) {
            file.delete();
            showRecorded(false);
            Toast.makeText(this, "录音时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown with a trailing double quote, so 12 becomes 12".
        tv_yuyin_time.setText(seconds + "\"");
        showRecorded(true);
    }

    private void showRecorded(boolean recorded) {
        ll_yuyintiao.setVisibility(recorded ? View.VISIBLE : View.GONE);
        ll_delete.setVisibility(recorded ? View.VISIBLE : View.GONE);
        tv_tips.setVisibility(recorded ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen stops the tick and frees a recorder still in use.
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
