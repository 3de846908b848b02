/*
 * Lists saved addresses, each showing its city and first street line, with single selection. A
 * parallel Boolean list marks the chosen row. A tap clears every flag, sets the tapped one, hands
 * that address to ChooseLocationFragment.refreshPosition with false, and rebinds all rows, so only
 * the chosen one is drawn in the primary color with a check mark.
 */
package ac.restaurants.aldayaa.ui.adapters;

import ac.restaurants.R;
import ac.restaurants.aldayaa.model.request.ReqAddress;
import ac.restaurants.aldayaa.ui.fragments.ChooseLocationFragment;
import ac.restaurants.aldayaa.utility.MyApplication;
import ac.restaurants.aldayaa.utility.TextViewCustom;
import ac.restaurants.aldayaa.utility.TextViewCustomBold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.ViewHolder> {

    private ArrayList<ReqAddress> addressList;
    private AppCompatActivity mActivity;
    /**
     * After any tap exactly one entry is true; before the first tap all are false.
     */
    private ArrayList<Boolean> isCheckArray;
    MyApplication mMyApplication;
    ChooseLocationFragment chooseLocationFragment;

    public LocationsAdapter(AppCompatActivity mActivity, ArrayList<ReqAddress> addressList, ChooseLocationFragment chooseLocationFragment) {
        this.addressList=addressList;
        mMyApplication = (MyApplication) mActivity.getApplicationContext();
        this.chooseLocationFragment = chooseLocationFragment;
        // isCheckArray must match addressList index for index. It is sized only here, so the
        // address list must not grow after construction.
        isCheckArray=new ArrayList<>();
        for (int i=0;i<addressList.size();i++){
            isCheckArray.add(false);
        }
        this.mActivity=mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_locations, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {


        // The street list must hold at least one line, since only index 0 is shown.
        holder.name.setText(addressList.get(holder.getAdapterPosition()).getCity());
        holder.details.setText(addressList.get(holder.getAdapterPosition()).getStreet().get(0));


        // Flags are read by bind position, while the texts use the adapter position.
        if(isCheckArray.get(position)){
            holder.checkIV.setVisibility(View.VISIBLE);
            holder.name.setTextColor(ContextCompat.getColor(mActivity,R.color.colorPrimary));
            holder.details.setTextColor(ContextCompat.getColor(mActivity,R.color.colorPrimary));
        }else {
            holder.checkIV.setVisibility(View.GONE);
            holder.name.setTextColor(ContextCompat.getColor(mActivity,R.color.black));
            holder.details.setTextColor(ContextCompat.getColor(mActivity,R.color.black));
        }

        // The lambda keeps the bind-time position for the flag and reads the adapter position
        // again for the address it reports.
        holder.itemView.setOnClickListener((view)->{
            for (int i=0;i<isCheckArray.size();i++){
                isCheckArray.set(i,false);
            }
             isCheckArray.set(position,true);
            chooseLocationFragment.refreshPosition(addressList.get(holder.getAdapterPosition()),false);
            // A full rebind is needed because the previously checked row must also lose its
            // highlight.
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id equals the index, so ids change whenever rows move.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are never reused
        // between positions and each position inflates its own.
        return position;
    }



    /**
     * Static nested holder, so it keeps no reference to the adapter.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextViewCustomBold name;
        TextViewCustom details;
        ImageView checkIV;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name =  itemView.findViewById(R.id.item_list_location_mine);
            details =itemView.findViewById(R.id.item_list_location_mine_details);
            checkIV=itemView.findViewById(R.id.item_list_location_check);
        }

    }


}
