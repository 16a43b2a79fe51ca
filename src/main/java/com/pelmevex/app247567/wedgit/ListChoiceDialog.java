/*
 * Shows a list of strings in a dialog and reports the tapped entry through the app event bus. Each
 * constructor takes the strings, either directly or from a string-array resource, and passes them
 * to setItems. setItems inflates the layout, sizes it by item count and installs the click
 * handler. showWithRequestCode binds the adapter, stores the request code and shows the dialog, so
 * each event carries the code of the call that opened it. A tap posts an ItemSelectEvent and
 * dismisses the dialog.
 */
package com.pelmevex.app247567.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;

import event.ItemSelectEvent;

public class ListChoiceDialog extends Dialog {
    public Context context;
    public ListView listView;
    public String[] items;
    /**
     * Copied into every ItemSelectEvent so the receiver can tell which caller opened the list; it
     * stays 0 until showWithRequestCode sets it.
     */
    public int requestCode;

    public ListView getListView() {
        return listView;
    }

    public ListChoiceDialog(Context context, int arrayResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        String[] items = context.getResources().getStringArray(arrayResId);
        setItems(items);
    }

    public ListChoiceDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setItems(items);
    }

    public final void setItems(String[] itemArray) {
        this.items = itemArray;
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams layoutParams;
        // Over six items the list gets a fixed 600x580 px box so it scrolls.
        if (this.items.length > 6) {
            layoutParams = new LinearLayout.LayoutParams(600, 580);
        } else {
            layoutParams = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(contentView, layoutParams);
        this.listView = (ListView) contentView.findViewById(R.id.lv_content);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String itemSting = ListChoiceDialog.this.items[position];
                ItemSelectEvent event = new ItemSelectEvent();
                event.setRequestCode(ListChoiceDialog.this.requestCode);
                event.setItemText(itemSting);
                // The posted position is 1-based: tapping the first row posts 1 and the third row
                // posts 3.
                event.setPosition(position + 1);
                MyApplication.getBus().post(event);
                ListChoiceDialog.this.dismiss();
            }
        });
    }

    public void showWithRequestCode(int requestCode) {
        // The adapter is built here, not in setItems, so the rows appear only once
        // showWithRequestCode runs.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, R.layout.item_content_detail, R.id.tv_content, this.items);
        this.listView.setAdapter(arrayAdapter);
        this.requestCode = requestCode;
        show();
    }
}
