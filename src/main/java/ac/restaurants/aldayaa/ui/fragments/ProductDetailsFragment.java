/*
 * Shows a single product from the arguments, choosing fields by the runtime type of the
 * Serializable. A ProductDetail supplies name, price and image; a BillingHistoryItem supplies name
 * and row total, with no image load. Any other type, or null, leaves the inflated layout unfilled,
 * and the actual-price view is hidden in every case.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.aldayaa.model.OneShop.ProductDetail;
import ac.restaurants.aldayaa.model.response.BillingHistoryItem;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.databinding.ItemSearchProductBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.Serializable;

/**
 * The product handed in as "product_details": a shop product or an item of a past order.
 */
public class ProductDetailsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ItemSearchProductBinding binding = ItemSearchProductBinding.inflate(inflater, container, false);
        // Precondition: arguments exist; a null value matches neither branch below.
        Serializable product = getArguments().getSerializable("product_details");
        binding.txtActualPrice.setVisibility(View.GONE);
        if (product instanceof ProductDetail) {
            ProductDetail detail = (ProductDetail) product;
            binding.txtProductName.setText(detail.getName());
            binding.txtProductPrice.setText(MyHelper.PriceFormatter(detail.getPrice(), requireActivity()));
            Glide.with(this).load(detail.getImageUrl()).error(R.mipmap.navigation_logo).into(binding.imgProduct);
        } else if (product instanceof BillingHistoryItem) {
            BillingHistoryItem item = (BillingHistoryItem) product;
            binding.txtProductName.setText(item.getName());
            binding.txtProductPrice.setText(MyHelper.PriceFormatter(item.getBaseRowTotal(), requireActivity()));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setCurrentTopFragment("product_details_fragment");
    }
}
