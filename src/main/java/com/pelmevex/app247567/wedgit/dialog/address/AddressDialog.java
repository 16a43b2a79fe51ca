/*
 * Builds a province and city form in code and checks it on the confirm click. The listener comes
 * through a setter after construction and is read only when the click happens, so it may be set
 * any time before the tap. Without a listener, confirming only dismisses.
 */
package com.pelmevex.app247567.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Picks a place: a province and a city (starting at the given ones); confirming tells the listener
 * the address (the province once when both are the same, else both joined).
 */
public class AddressDialog extends Dialog {

    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }

    public EditText provinceEdit;
    public EditText cityEdit;
    public TextView confirmText;
    private OnAddressSelectedListener listener;

    public AddressDialog(Context context, String province, String city) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        provinceEdit = new EditText(context);
        provinceEdit.setHint("省份");
        provinceEdit.setText(province);
        cityEdit = new EditText(context);
        cityEdit.setHint("城市");
        cityEdit.setText(city);
        confirmText = new TextView(context);
        confirmText.setGravity(Gravity.CENTER);
        confirmText.setPadding(0, padding, 0, 0);
        confirmText.setText("确定");
        confirmText.setOnClickListener(v -> {
            // Both fields are trimmed, so text made only of spaces counts as empty.
            String p = provinceEdit.getText().toString().trim();
            String c = cityEdit.getText().toString().trim();
            // An empty province keeps the dialog open and shows an error on that field; an empty
            // city is allowed.
            if (p.isEmpty()) {
                provinceEdit.setError("请填写省份");
                return;
            }
            dismiss();
            if (listener != null) {
                // Province "A" with city "A" gives "A", and with a blank city also "A"; city "B"
                // gives "AB", with no separator.
                listener.onAddressSelected(p.equals(c) || c.isEmpty() ? p : p + c);
            }
        });
        root.addView(provinceEdit);
        root.addView(cityEdit);
        root.addView(confirmText);
        setContentView(root);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }
}
