/*
 * Shows a list of countries fetched from the server and, when one is picked, hands it to the rest
 * of the app. init builds a RecyclerView with a CountrySearchAdapter, makes this activity the
 * adapter's selection listener and requests the country list. When the reply arrives, the list is
 * filled. A tap on a country reaches onCountrySelected, which posts that CountryDetailEntity on
 * the app bus and closes the screen.
 */
package com.pelmevex.app247567.activity.login;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.adapter.CountrySearchAdapter;
import com.pelmevex.app247567.entity.login.CountryDetailEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.UserApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Picks the country of a phone number: the picked one is posted on the bus and the screen closes.
 */
public class SelectCountryActivity extends BaseActivity implements CountrySearchAdapter.OnCountrySelectListener {

    /**
     * Created in init and used again by the request callback, which fills it once the list
     * arrives.
     */
    public CountrySearchAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(this);
        list.setId(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountrySearchAdapter(this);
        // Registering this activity as the listener makes a tap in the list reach
        // onCountrySelected.
        adapter.setOnCountrySelectListener(this);
        list.setAdapter(adapter);
        setContentView(list);
        ApiClient.getInstance().create(UserApi.class).getCountryList().enqueue(new ApiCallback<BaseEntity<List<CountryDetailEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<CountryDetailEntity>> entity) {
                // Null data leaves the adapter unchanged, so the list stays empty. onOtherRet and
                // onFail do nothing, so on an error the list also stays empty and no message is
                // shown.
                if (entity.getData() != null) {
                    adapter.setCountries(entity.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<CountryDetailEntity>> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<CountryDetailEntity>>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onCountrySelected(CountryDetailEntity entity) {
        // The picked entity is sent on the app bus rather than returned as an activity result. A
        // screen that wants the choice must be subscribed to the bus for CountryDetailEntity
        // before finish closes this one.
        MyApplication.getBus().post(entity);
        finish();
    }
}
