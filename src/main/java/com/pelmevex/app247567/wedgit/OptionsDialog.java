/*
 * Shows a list of option names in a dialog and publishes the chosen option on the application
 * event bus. The constructor copies each option's name into an array and builds the content view.
 * showAt then binds those names to the list, stores the caller's position and shows the dialog.
 * Tapping a row posts an ItemSelectEvent with that position and the option's name and value, then
 * closes the dialog.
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
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

import event.ItemSelectEvent;

public class OptionsDialog extends Dialog {

    public List<MakeFriendsData.OptionsEntity> optionList;
    public String[] optionNames;
    public Context context;
    public ListView listView;
    /**
     * 调用方传入的位置，随选择事件一起发出
     */
    public int selectedIndex;

    public OptionsDialog(Context context, List<MakeFriendsData.OptionsEntity> optionList) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.optionList = optionList;
        // The names array keeps the option list's order, so a row index from the list view picks
        // the matching option.
        optionNames = new String[optionList.size()];
        for (int i = 0; i < optionList.size(); i++) {
            MakeFriendsData.OptionsEntity entity = optionList.get(i);
            optionNames[i] = entity.getName();
        }
        initView();
    }

    public ListView getListView() {
        return listView;
    }

    public final void initView() {


        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams lp;
        // More than six options get a fixed list height of 580 px, and fewer wrap their content.
        // Both sizes are raw pixels, not dp.
        if (optionList.size() > 6){
            lp = new LinearLayout.LayoutParams(600, 580);
        }else {
            lp = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        lp.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(dialogView, lp);
        listView = (ListView) dialogView.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index i chooses the option, but the event's position is the caller's
                // index from showAt, not the row.
                MakeFriendsData.OptionsEntity entity = optionList.get(i);
                ItemSelectEvent event = new ItemSelectEvent();
                event.setPosition(selectedIndex);
                event.setName(entity.getName());
                event.setValue(Integer.valueOf(entity.getVal()));
                MyApplication.getBus().post(event);
                dismiss();
            }
        });
    }

    /**
     * Builds a new adapter on each call, and stores pos before show so a row tap reports it.
     */
    public void showAt(int pos) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_content_detail, R.id.tv_content, optionNames);
        listView.setAdapter(adapter);
        this.selectedIndex = pos;
        show();
    }

}
