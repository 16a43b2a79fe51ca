/*
 * Binds BindPhoneActivity's form views, including the phone, SMS code, picture code and
 * national-region fields, along with their dividers and labels, from its layout. The constructor
 * looks up each required view and sends clicks on the send-SMS, bind and finish buttons to
 * target.onClick. unbind clears every field and detaches those three listeners, and it can run
 * only once.
 */
package com.pelmevex.app247567.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * sendSmsView, bindView and finishView are kept so unbind can detach the click listeners it
   * attached.
   */
  private View sendSmsView;

  private View bindView;

  private View finishView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view is used as the search root, which covers every view in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the class does not match, so a layout
    // missing any of these views fails as soon as the binding is constructed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_pic_code = Utils.findRequiredViewAsType(source, R.id.ll_pic_code, "field 'll_pic_code'", LinearLayout.class);
    target.edit_check = Utils.findRequiredViewAsType(source, R.id.edit_check, "field 'edit_check'", EditText.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    // The view is found once, then used for the Button field, stored for unbind, and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btn_send_sms' and method 'onClick'");
    target.btn_send_sms = Utils.castView(view, R.id.btn_send_sms, "field 'btn_send_sms'", Button.class);
    sendSmsView = view;
    // Debouncing drops a repeat tap that arrives before the first click has been handled, so one
    // press cannot trigger two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onClick'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    bindView = view;
    // Clicks on the bind button go to the same onClick method as the other buttons, which has to
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_sms_code = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'edit_sms_code'", TextView.class);
    target.ll_change_pic = Utils.findRequiredViewAsType(source, R.id.ll_change_pic, "field 'll_change_pic'", LinearLayout.class);
    target.ll_manager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'll_manager'", LinearLayout.class);
    target.ll_national = Utils.findRequiredViewAsType(source, R.id.ll_national, "field 'll_national'", LinearLayout.class);
    target.tv_national = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tv_national'", TextView.class);
    target.tv_phone_title = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tv_phone_title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.divider_national = Utils.findRequiredView(source, R.id.divider_national, "field 'divider_national'");
    target.divider_phone = Utils.findRequiredView(source, R.id.divider_phone, "field 'divider_phone'");
    target.divider_pic_code = Utils.findRequiredView(source, R.id.divider_pic_code, "field 'divider_pic_code'");
    target.divider_sms_code = Utils.findRequiredView(source, R.id.divider_sms_code, "field 'divider_sms_code'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // btn_finish is only a click target, with no activity field, so this stored reference is the
    // only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any second unbind call throw instead of nulling the fields
    // again.
    this.target = null;

    target.toolbar = null;
    target.ll_pic_code = null;
    target.edit_check = null;
    target.img_check = null;
    target.btn_send_sms = null;
    target.btn_bind = null;
    target.edit_phone = null;
    target.edit_sms_code = null;
    target.ll_change_pic = null;
    target.ll_manager = null;
    target.ll_national = null;
    target.tv_national = null;
    target.tv_phone_title = null;
    target.line = null;
    target.divider_national = null;
    target.divider_phone = null;
    target.divider_pic_code = null;
    target.divider_sms_code = null;
    target.tvTitle = null;
    target.tvVerifyCode = null;
    target.tvManager = null;
    target.tv_tip = null;

    // Detaching the listeners releases the anonymous classes that reference the activity, so the
    // views stop keeping it reachable.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
