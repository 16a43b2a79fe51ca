/*
 * Shows the integer position it was created with. newInstanceForPosition stores it under
 * "POSITION", and init hides the loading view and writes that number into tv_text.
 */
package com.pelmevex.app247567.fragment.forum;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.BaseFragment;

public class FilterTypeFragment extends BaseFragment {
    @BindView(R.id.tv_text)
    TextView tv_text;

    public static FilterTypeFragment newInstanceForPosition(int pos){
        FilterTypeFragment instance = new FilterTypeFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", pos);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_type;
    }

    @Override
    public void init() {
        loadingView.dismiss();
        if (getArguments() != null) {
            int position = getArguments().getInt("POSITION");
            // Adding the int to an empty string turns it into text; without arguments the layout's
            // text stays as it is.
            tv_text.setText(""+position);
        }
    }
}
