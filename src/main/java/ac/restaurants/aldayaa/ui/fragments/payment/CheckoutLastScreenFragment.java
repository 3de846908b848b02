package ac.restaurants.aldayaa.ui.fragments.payment;

import ac.restaurants.R;
import ac.restaurants.aldayaa.utility.EditTextCustom;
import ac.restaurants.aldayaa.utility.TextViewCustom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

/**
 * Final checkout screen. It binds the address, order details, time, totals, request and code
 * fields, and the Visa and cash-on-delivery radio buttons.
 */
public class CheckoutLastScreenFragment extends Fragment implements View.OnClickListener {
    View mView;
    TextViewCustom mAddress,
            mOrderDetails,
            mTime,
            mSubTotal,
            mTotal,
            mDiscount,
            mDeliveryFee,
            mPlace;
    EditTextCustom mGeneralReq,
            mGeneralCode;
    ImageView mGeneral_active;
    RadioButton mRadioVisa, mRadioCOD;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_checkout_last_screen, container, false);
        // Lets this fragment add items to the host activity's options menu.
        setHasOptionsMenu(true);
        initObject();
        return mView;
    }

    private void initObject() {
        mAddress = mView.findViewById(R.id.fragment_checkout_last_address);
        mOrderDetails = mView.findViewById(R.id.fragment_checkout_last_order_detials);
        mTime = mView.findViewById(R.id.fragment_checkout_last_time);
        mGeneralReq = mView.findViewById(R.id.fragment_checkout_last_general_req);
        mGeneral_active = mView.findViewById(R.id.fragment_checkout_last_general_active);
        mGeneralCode = mView.findViewById(R.id.fragment_checkout_last_general_code);
        mRadioVisa = mView.findViewById(R.id.fragment_checkout_rb_visa);
        mRadioCOD = mView.findViewById(R.id.fragment_checkout_rb_cod);
        mSubTotal = mView.findViewById(R.id.fragment_checkout_last_sub_total);
        mTotal = mView.findViewById(R.id.fragment_checkout_last_total_amount);
        mDiscount = mView.findViewById(R.id.fragment_checkout_last_discount);
        mDeliveryFee = mView.findViewById(R.id.fragment_checkout_last_delivery_fee);
        mPlace = mView.findViewById(R.id.fragment_checkout_last_place);

        // Only the place view gets this listener, so onClick is never called for any other view.
        mPlace.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_checkout_last_place:

                break;
        }
    }
}
