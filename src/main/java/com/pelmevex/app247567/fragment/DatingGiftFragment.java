/*
 * Lists the dating gifts received or sent, chosen by the "type" argument, as one text row per
 * record inside a ScrollView built in code. onCreateView stores type and creates listLayout, and
 * onViewCreated starts loadData. The asynchronous callback hands either the response data or null
 * to showList, which clears and redraws the rows. Unlike the charm page, the request carries no
 * user id, only type.
 */
package com.pelmevex.app247567.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * One page of the gifts of dating: argument "type" 0 the gifts the user received, 1 those the
 * user sent, one row each (who, which gift, how many).
 */
public class DatingGiftFragment extends Fragment {

    /**
     * Server call of the list.
     */
    public interface Api {
        /**
         * Only type goes into the query; for example, giftList(1) requests meet/gift-list?type=1.
         */
        @GET("meet/gift-list")
        Call<BaseEntity<List<GiftRecord>>> giftList(@Query("type") int type);
    }

    /**
     * A gift given: by or to user_id (username), gift_name, num of them.
     */
    public static class GiftRecord {
        /**
         * user_id is parsed but not used by showList, which prints only username, gift_name and
         * num.
         */
        private int user_id;
        private String username;
        private String gift_name;
        private int num;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * 0 received, 1 sent.
     */
    public int type;

    /**
     * One row per entry; "暂无数据" when the list is empty.
     */
    public LinearLayout listLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A missing Bundle and a missing key both give type 0, so the received list is the default
        // page.
        type = arguments == null ? 0 : arguments.getInt("type", 0);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        listLayout = new LinearLayout(inflater.getContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public void loadData() {
        ApiClient.getInstance().create(Api.class).giftList(type).enqueue(new ApiCallback<BaseEntity<List<GiftRecord>>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<List<GiftRecord>>> call, Throwable throwable, int ret) {
                // Failures and non-success codes both pass null, so they show the same placeholder
                // as having no gifts.
                showList(null);
            }

            @Override
            public void onOtherRet(BaseEntity<List<GiftRecord>> entity, int ret) {
                showList(null);
            }

            @Override
            public void onSuc(BaseEntity<List<GiftRecord>> entity) {
                showList(entity == null ? null : entity.getData());
            }
        });
    }

    public void showList(List<GiftRecord> items) {
        // Both checks matter, because the callback can fire after the fragment is detached, when
        // getResources in addRow would throw.
        if (listLayout == null || getContext() == null) {
            return;
        }
        // Clearing first makes a repeated load replace the rows instead of appending to them.
        listLayout.removeAllViews();
        if (items == null || items.isEmpty()) {
            addRow("暂无数据");
            return;
        }
        for (GiftRecord item : items) {
            // For example, username "abc", gift_name "rose" and num 3 give "abc  rose x3". Nothing
            // filters entries, so num 0 shows as x0.
            addRow(item.getUsername() + "  " + item.getGift_name() + " x" + item.getNum());
        }
    }

    private void addRow(String text) {
        // Sets 12dp of padding in pixels, truncated; density 1.5 gives 18 px and 2.75 gives 33 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView row = new TextView(getContext());
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        listLayout.addView(row);
    }
}
