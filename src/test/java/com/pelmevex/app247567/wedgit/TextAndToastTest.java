/*
 * Checks text and screen helpers under Robolectric over one started activity. SpanEditText removes
 * a coloured mention whole. The image spans size and cache their drawables. The link movement
 * method passes taps on plain text to the parent. ToastUtil shows its own layout, and ScreenUtil
 * converts dp and scales widths against 480.
 */
package com.pelmevex.app247567.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Setting.DisclaimerActivity;
import com.pelmevex.app247567.wedgit.EditText.SpanEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextAndToastTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
    }

    @Test
    public void spanEditTextDeletesAMentionWhole() {
        SpanEditText edit = new SpanEditText(activity);
        SpannableString text = new SpannableString("hi @Tom end");
        // The span covers indices 3 to 7, "@Tom". Deleting only its last character (6 to 7)
        // removes all four characters and leaves "hi  end" with two spaces. Deleting index 0,
        // which lies outside the span, removes just "h".
        text.setSpan(new ForegroundColorSpan(0xFF3F51B5), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit.setText(text);
        edit.getText().delete(6, 7);
        assertEquals("hi  end", edit.getText().toString());
        edit.getText().delete(0, 1);
        assertEquals("i  end", edit.getText().toString());
    }

    @Test
    public void imageSpansCentreTheirDrawableOnTheLine() {
        CenteredImageSpan span = new CenteredImageSpan(activity, R.mipmap.icon_like_num_1);
        int height = span.getDrawable().getBounds().height();
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        // The width returned is the drawable's right bound, and fm is rewritten around the
        // drawable. top equals ascent, and the line spans height / 2 * 2 in integer division: a
        // drawable 25 high gives 24, while an even height is kept.
        int width = span.getSize(new Paint(), "x", 0, 1, fm);
        assertEquals(span.getDrawable().getBounds().right, width);
        assertEquals(fm.top, fm.ascent);
        assertEquals(height / 2 * 2, fm.bottom - fm.top);

        ColorDrawable drawable = new ColorDrawable(0xFF00FF00);
        drawable.setBounds(0, 0, 10, 10);
        WeakImageSpan weak = new WeakImageSpan(drawable, WeakImageSpan.ALIGN_CENTER);
        // Two calls return the same drawable instance, so the span keeps its drawable rather than
        // fetching it on each call.
        assertSame(weak.getCachedDrawable(), weak.getCachedDrawable());
    }

    @Test
    public void linkMovementHandsPlainTextTapsToTheParent() {
        LinearLayout row = new LinearLayout(activity);
        int[] clicks = {0};
        // The click counter is an array so that the lambda can change it.
        row.setOnClickListener(v -> clicks[0]++);
        TextView text = new TextView(activity);
        text.setText("plain words", TextView.BufferType.SPANNABLE);
        text.setMovementMethod(ParentClickLinkMovementMethod.getInstance());
        row.addView(text);
        // Measured and laid out at 400 by 100 so that the text has a position and a line layout
        // for the touch at (5, 5) to land on.
        row.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        row.layout(0, 0, 400, 100);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, over text with no link span: the row's
        // listener must run exactly once.
        text.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        text.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1, clicks[0]);
    }

    @Test
    public void toastUtilShowsTheMessageInItsLayout() {
        ToastUtil.getInstance().show(activity, "Saved");
        // The toast uses a custom view, so its text is read from mytoastTv rather than from the
        // toast's own text.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.mytoastTv);
        assertEquals("Saved", shown.getText().toString());
    }

    @Test
    public void screenUtilConvertsAndScalesByScreenWidth() {
        ScreenUtil screen = ScreenUtil.getInstance(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // Rounds half up: at density 1.75, 10 dp is 17.5 + 0.5, which truncates to 18.
        assertEquals((int) (10 * density + 0.5), screen.dpToPx(10));
        // Integer scaling against a width of 480: on a 320-wide screen, 100 becomes 32000 / 480 =
        // 66, with the fraction dropped. getWidthPercent uses the same formula with 100.
        assertEquals(100 * screen.getScreenWidth() / 480, screen.scaleByWidth(100));
        assertEquals(screen.getScreenWidth() * 100 / 480, screen.getWidthPercent());
    }
}
