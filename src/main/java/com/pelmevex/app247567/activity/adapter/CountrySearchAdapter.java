/*
 * Shows a searchable list of countries, each row showing the country name and its mobile prefix,
 * and reports a tapped row to a single registered listener. Callers replace the rows through
 * setCountries or empty them through clearCountries. Both change the adapter's own list and then
 * redraw every row.
 */
package com.pelmevex.app247567.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {

    public List<CountryDetailEntity> countries;
    public Context context;
    public LayoutInflater inflater;
    public OnCountrySelectListener listener;

    public CountrySearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        countries = new ArrayList<>();
    }

    @Override
    public CountryItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = inflater.inflate(R.layout.item_search_country_detail, viewGroup, false);
        return new CountryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryItemViewHolder viewHolder, int position) {
        // Any exception while binding a row is printed and swallowed. The row then keeps whatever
        // a recycled holder last showed.
        try {
            // -- bind data
            CountryDetailEntity entity = countries.get(position);
            viewHolder.nameView.setText(entity.getCountry());
            viewHolder.codeView.setText(entity.getMobile_prefix());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener has no default, so setOnCountrySelectListener must be called
                    // before any row can be tapped. The entity is captured at bind time.
                    listener.onCountrySelected(entity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public void setCountries(List<CountryDetailEntity> countries) {
        this.countries.clear();
        // Items are copied into the adapter's own list, so later changes to the passed list do not
        // reach the rows. A null argument makes addAll throw after the old rows are already
        // cleared.
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    public void setOnCountrySelectListener(OnCountrySelectListener listener) {
        this.listener = listener;
    }

    public void clearCountries() {
        this.countries.clear();
        notifyDataSetChanged();
    }

    public class CountryItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView codeView;
        public View itemView;

        public CountryItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            codeView = itemView.findViewById(R.id.tv_country_code);
            nameView = itemView.findViewById(R.id.tv_country_name);
        }
    }

    public interface OnCountrySelectListener {
        void onCountrySelected(CountryDetailEntity entity);
    }

}
