/*
 * Shows one page of the dating charm ranking as a scrollable list built in code. onCreateView
 * reads the "type" and "uid" arguments into fields and wraps a vertical listLayout in a
 * ScrollView. onViewCreated then calls loadData, which requests the ranking for those two values.
 * Every outcome of that request ends in showList: failures and non-success codes pass null, and
 * success passes the entity's data. showList redraws the layout with one text row per entry or a
 * single placeholder row, and it needs onCreateView to have run first.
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
 * One page of the charm ranking of dating: argument "type" 0 this week, 1 all time, and "uid" the
 * user asking; one row per ranked user (rank, name, charm).
 */
public class DatingCharmFragment extends Fragment {

    /**
     * Server call of the list.
     */
    public interface Api {
        @GET("meet/charm-rank")
        Call<BaseEntity<List<CharmRank>>> charmRank(@Query("type") int type, @Query("uid") String uid);
    }

    /**
     * A ranked user: rank, user_id (username) and their charm.
     */
    public static class CharmRank {
        private int rank;
        private int user_id;
        private String username;
        private int charm;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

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

        public int getCharm() {
            return charm;
        }

        public void setCharm(int charm) {
            this.charm = charm;
        }
    }

    /**
     * 0 this week, 1 all time.
     */
    public int type;

    /**
     * The user asking ("0" when none was given).
     */
    public String uid;

    /**
     * One row per entry; "暂无数据" when the list is empty.
     */
    public LinearLayout listLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getArguments is null when the fragment was created without a Bundle. Each value then
        // falls back to the same default a missing key gives: type 0 and uid "0".
        Bundle arguments = getArguments();
        type = arguments == null ? 0 : arguments.getInt("type", 0);
        uid = arguments == null ? "0" : arguments.getString("uid", "0");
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

    /**
     * A fresh Api proxy is made from the shared client on each call, and the request is enqueued.
     * Its callback runs later, possibly after the view is gone, which is why showList checks its
     * state before drawing.
     */
    public void loadData() {
        ApiClient.getInstance().create(Api.class).charmRank(type, uid).enqueue(new ApiCallback<BaseEntity<List<CharmRank>>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<List<CharmRank>>> call, Throwable throwable, int ret) {
                showList(null);
            }

            @Override
            public void onOtherRet(BaseEntity<List<CharmRank>> entity, int ret) {
                // A reply with a non-success ret code lands on the same placeholder as an empty
                // ranking, so the two cannot be told apart on screen.
                showList(null);
            }

            @Override
            public void onSuc(BaseEntity<List<CharmRank>> entity) {
                showList(entity == null ? null : entity.getData());
            }
        });
    }

    public void showList(List<CharmRank> items) {
        // The callback can arrive after the fragment is detached, when getContext is null. addRow
        // would then fail on getResources and the TextView context.
        if (listLayout == null || getContext() == null) {
            return;
        }
        listLayout.removeAllViews();
        if (items == null || items.isEmpty()) {
            addRow("暂无数据");
            return;
        }
        for (CharmRank item : items) {
            // For example, rank 3, username "abc" and charm 120 give "3. abc  魅力值 120". The
            // server's order and rank numbers are shown as they are, with no sorting or
            // renumbering.
            addRow(item.getRank() + ". " + item.getUsername() + "  魅力值 " + item.getCharm());
        }
    }

    private void addRow(String text) {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView row = new TextView(getContext());
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        listLayout.addView(row);
    }
}
