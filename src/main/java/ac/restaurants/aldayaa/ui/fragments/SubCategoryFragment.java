/*
 * Lists the products of one category whose id arrives under SliderPos, below a header filled by
 * showHeader, which NestedCategoryFragment also uses. loadProducts runs when the view opens and on
 * each pull-to-refresh, and sends the same fixed arguments with the stored language each time.
 * Each reply replaces the shared products list in full before the inner adapter is notified. The
 * binding field is set in onCreateView and cleared in onDestroyView, so late replies leave the
 * views alone.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.Retrofit.ApiClient;
import ac.restaurants.Retrofit.ApiInterface;
import ac.restaurants.aldayaa.model.OneShop.ProductDetail;
import ac.restaurants.aldayaa.model.response.ProductsListByCategory;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.MyHelper;
import ac.restaurants.aldayaa.utility.PrefManager;
import ac.restaurants.databinding.ItemListSubCategoryBinding;
import ac.restaurants.databinding.LayoutNestedFragmentBinding;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A category handed in ("SliderPos" is its id) and its products.
 */
public class SubCategoryFragment extends Fragment {
    /**
     * Null from onDestroyView until the next onCreateView; both callbacks check it.
     */
    private LayoutNestedFragmentBinding binding;
    /**
     * Owned by the fragment and read by ProductsAdapter; loadProducts empties and refills this one
     * instance.
     */
    private final List<ProductDetail> products = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutNestedFragmentBinding.inflate(inflater, container, false);
        // Static, so NestedCategoryFragment can draw the same header with its own binding.
        showHeader(this, binding, getArguments());
        binding.recyclerNestedCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerNestedCategory.setAdapter(new ProductsAdapter());
        // Each refresh repeats the same request and replaces the list rather than adding to it.
        binding.swipeNestedContainer.setOnRefreshListener(this::loadProducts);
        loadProducts();
        return binding.getRoot();
    }

    /**
     * The category's image, title and description from the arguments.
     */
    static void showHeader(Fragment fragment, LayoutNestedFragmentBinding binding, Bundle arguments) {
        // The shimmer placeholder is hidden at once, so it never shows while loading.
        binding.shimmercategorylist.setVisibility(View.GONE);
        binding.txtTitle.setText(arguments.getString("Subcategory_title"));
        binding.subcategoryDesc.setText(arguments.getString("SUBCATEGORY_DESC"));
        Glide.with(fragment).load(arguments.getString("Subcategory_thumb_url")).error(R.mipmap.navigation_logo).into(binding.ivHeaderImage);
    }

    private void loadProducts() {
        // The id must have been stored as a String; any other Serializable type throws
        // ClassCastException here.
        String categoryId = (String) getArguments().getSerializable("SliderPos");
        MyApplication myApp = (MyApplication) requireActivity().getApplicationContext();
        // Every call sends the same fixed arguments, so a refresh asks again for the same result.
        ApiClient.createService(ApiInterface.class, myApp.getUserToken())
                .GetProductsListByCategory(new PrefManager().getAppLanguage(myApp), categoryId, 1, 20, null)
                .enqueue(new Callback<ProductsListByCategory>() {
                    @Override
                    public void onResponse(@NonNull Call<ProductsListByCategory> call, @NonNull Response<ProductsListByCategory> response) {
                        // A reply that lands after the view is gone is dropped, and products stays
                        // as it was.
                        if (binding == null) {
                            return;
                        }
                        // Stops the refresh spinner whether or not the body holds items.
                        binding.swipeNestedContainer.setRefreshing(false);
                        // Cleared first, so a null body or a null item list shows an empty list,
                        // not the old products.
                        products.clear();
                        if (response.body() != null && response.body().getItems() != null) {
                            products.addAll(response.body().getItems());
                        }
                        // A full refresh, since the list was replaced as a whole.
                        binding.recyclerNestedCategory.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProductsListByCategory> call, @NonNull Throwable t) {
                        Log.e("SubCategoryFragment", "products: " + t.getMessage());
                        // On failure the earlier products stay on screen, and only the spinner
                        // stops.
                        if (binding != null) {
                            binding.swipeNestedContainer.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setCurrentTopFragment("sub_category_fragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Binds rows from the outer products list, and the row count follows its size.
     */
    private class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.Row> {

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(ItemListSubCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            ProductDetail product = products.get(position);
            row.binding.listItemSubTvTitle.setText(product.getName());
            row.binding.listItemSubTvPrice.setText(MyHelper.PriceFormatter(product.getPrice(), requireActivity()));
            // A missing or failed image falls back to the navigation logo.
            Glide.with(SubCategoryFragment.this).load(product.getImageUrl()).error(R.mipmap.navigation_logo).into(row.binding.listItemSubIvThumb);
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        class Row extends RecyclerView.ViewHolder {
            final ItemListSubCategoryBinding binding;

            Row(ItemListSubCategoryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
