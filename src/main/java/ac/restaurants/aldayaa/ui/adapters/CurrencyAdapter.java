/*
 * Spinner adapter over the exchange-rate list of one CurrencyResponse. getCount reads the list on
 * each call and treats null as empty, and getView rebinds a recycled row instead of inflating a
 * new one. Row ids are simply the positions.
 */
package ac.restaurants.aldayaa.ui.adapters;

import ac.restaurants.aldayaa.model.CurrencyResponse;
import ac.restaurants.aldayaa.model.ExchangeRate;
import ac.restaurants.databinding.CustomSpinnerBinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * One spinner row a currency: its code and symbol.
 */
public class CurrencyAdapter extends BaseAdapter {
    private final Activity activity;
    private final CurrencyResponse currencies;

    public CurrencyAdapter(Activity activity, CurrencyResponse currencies) {
        this.activity = activity;
        this.currencies = currencies;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are never asked for a position.
        return currencies.getExchangeRates() == null ? 0 : currencies.getExchangeRates().size();
    }

    @Override
    public ExchangeRate getItem(int position) {
        return currencies.getExchangeRates().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is rebound instead of inflated, which keeps the dropdown cheap to
        // scroll.
        CustomSpinnerBinding row = convertView == null
                ? CustomSpinnerBinding.inflate(LayoutInflater.from(activity), parent, false)
                : CustomSpinnerBinding.bind(convertView);
        ExchangeRate rate = getItem(position);
        // Without a symbol only the code is shown; for example, code USD with symbol $ reads USD
        // ($).
        row.tvSelectionvalue.setText(rate.getSymbol() == null ? rate.getCurrencyTo() : rate.getCurrencyTo() + " (" + rate.getSymbol() + ")");
        return row.getRoot();
    }
}
