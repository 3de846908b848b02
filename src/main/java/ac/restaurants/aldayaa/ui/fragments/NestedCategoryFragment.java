/*
 * Shows the children of the category passed in the arguments as a vertical list, with the header
 * drawn by SubCategoryFragment.showHeader from the same arguments. Rows are bound straight from
 * category.getChildren_data(). Tapping a row opens a SubCategoryFragment with a new bundle built
 * with the keys that showHeader and SubCategoryFragment.loadProducts read. Pull-to-refresh is
 * switched off, since nothing on this screen reloads.
 */
package ac.restaurants.aldayaa.ui.fragments;

import ac.restaurants.R;
import ac.restaurants.aldayaa.model.ChildernListModel;
import ac.restaurants.aldayaa.model.response.CategoryList;
import ac.restaurants.aldayaa.ui.activities.MainActivity;
import ac.restaurants.aldayaa.utility.FragmentHelper;
import ac.restaurants.databinding.CutomLayoutNestedCategoryBinding;
import ac.restaurants.databinding.LayoutNestedFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A category handed in ("category_Lists") with its children; a child opens its products.
 */
public class NestedCategoryFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutNestedFragmentBinding binding = LayoutNestedFragmentBinding.inflate(inflater, container, false);
        // Precondition: arguments are set; showHeader reads the title, description and thumbnail
        // strings from them.
        SubCategoryFragment.showHeader(this, binding, getArguments());
        // Read once, and the adapter below keeps using it for as long as it exists.
        CategoryList category = (CategoryList) getArguments().getSerializable("category_Lists");
        binding.swipeNestedContainer.setEnabled(false);
        binding.recyclerNestedCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerNestedCategory.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An empty anonymous subclass because ViewHolder is abstract; onBindViewHolder
                // rebinds each row from itemView.
                return new RecyclerView.ViewHolder(CutomLayoutNestedCategoryBinding.inflate(inflater, parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ChildernListModel child = category.getChildren_data().get(position);
                // bind rebuilds the binding from the existing row view each time, instead of
                // keeping it in the holder.
                CutomLayoutNestedCategoryBinding row = CutomLayoutNestedCategoryBinding.bind(holder.itemView);
                row.listItemShoppingTvTitle.setText(child.getName());
                // Every row shows the parent category's image, not one for the child.
                Glide.with(NestedCategoryFragment.this).load(category.getResized_image()).error(R.mipmap.navigation_logo).into(row.ivSubcategory);
                row.getRoot().setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The child's id is stored as SliderPos. SubCategoryFragment.loadProducts
                    // casts it back to String, so it must be a String.
                    bundle.putSerializable("SliderPos", child.getId());
                    // The next screen's header also uses the parent category's image.
                    bundle.putString("Subcategory_thumb_url", category.getResized_image());
                    bundle.putString("Subcategory_title", child.getName());
                    bundle.putString("SUBCATEGORY_DESC", child.getCategory_description());
                    new FragmentHelper().fragmentAdderWithBundle(requireActivity(), new SubCategoryFragment(), bundle, "sub_category_fragment");
                });
            }

            @Override
            public int getItemCount() {
                // With no children data the list is empty rather than throwing.
                return category.getChildren_data() == null ? 0 : category.getChildren_data().size();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setCurrentTopFragment("NestedCategoryFragment");
    }
}
