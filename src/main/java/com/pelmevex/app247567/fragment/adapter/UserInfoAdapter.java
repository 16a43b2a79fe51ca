/*
 * Shows one user's profile details as a single-row adapter: getView inflates a row, fills gender,
 * birthday and level from the stored entity and returns it.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.my.ResultUserInformationEntity;
import com.wangjing.utilslibrary.StringUtils;

public class UserInfoAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ResultUserInformationEntity.UserInformationEntity userInfo;

    public UserInfoAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userInfo) {
        this.inflater = LayoutInflater.from(context);
        this.userInfo = userInfo;
    }


    @Override
    public int getCount() {
        // The adapter always has exactly one row, the profile summary.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the row's content comes only from getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // convertView is ignored, and a new row is inflated on every call.
            convertView = inflater.inflate(R.layout.item_userinfo_data, parent, false);
            TextView tv_gender = (TextView) convertView.findViewById(R.id.tv_gender);
            TextView tv_birthday = (TextView) convertView.findViewById(R.id.tv_birthday);
            TextView tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            // Gender code 1 shows "男" (male), 2 shows "女" (female), and any other value shows "保密"
            // (kept private).
            if (userInfo.getGender() == 1) {
                tv_gender.setText("男");
            } else if (userInfo.getGender() == 2) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText("保密");
            }
            String birthdayText = userInfo.getBirthday();
            // An empty birthday also falls back to "保密".
            tv_birthday.setText(StringUtils.isEmpty(birthdayText) ? "保密" : birthdayText);

            String levelText = userInfo.getLevel();
            String levelText2 = userInfo.getLevel_name();
            // Level and level name are joined with a space, and each empty part becomes "", so
            // level "5" with an empty name yields "5 ".
            tv_level.setText((StringUtils.isEmpty(levelText) ? "" : levelText)
                    + " "
                    + (StringUtils.isEmpty(levelText2) ? "" : levelText2));
            return convertView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
