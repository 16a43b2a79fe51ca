/*
 * Shows short, centered toasts with a custom layout through one shared instance, which keeps the
 * last toast so that it can be cancelled.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app247567.R;

/**
 * Toast 封装，使用自定义布局并居中显示。
 */
public class ToastUtil {

	public static ToastUtil instance;
	public Toast toast;

	public static ToastUtil getInstance() {
		if (instance == null) {
			instance = new ToastUtil();
		}
		return instance;
	}

	public void cancel() {
		if (toast != null) {
			toast.cancel();
		}
	}

	public void show(Context context, String msg) {
		View root = LayoutInflater.from(context).inflate(R.layout.layout_toast,
				null);
		TextView tv = (TextView) root.findViewById(R.id.mytoastTv);
		tv.setText(msg);
		// Each call replaces the field with a new Toast without cancelling the previous one, so
		// cancel affects only the latest.
		toast = new Toast(context.getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(root);
		toast.show();
	}
}
