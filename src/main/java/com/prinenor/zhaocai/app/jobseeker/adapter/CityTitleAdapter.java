/*
 * Lists groups of cities, each with a title from getFirstAlbum and a nested three-column grid
 * backed by a new CityAdapter. When a city in any grid is tapped, its index is stored in cityPos
 * and the matching CityInfo is posted to the default EventBus. Any subscriber registered for
 * CityInfo receives the selection this way. cityPos is shared by all groups, so it always holds
 * the index from the most recent tap, whichever group that came from. The holder's click path
 * passes the group position together with that shared cityPos.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.albumCityListList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityTitleAdapter extends RecyclerView.Adapter<CityTitleAdapter.MyViewHolder> {
    List<albumCityListList> list;
    Context context;
    CityAdapter cityAdapter;
    MyCityTitleClickListener myCityTitleClickListener;
    GridLayoutManager layoutManager;
    /**
     * -1 until a city is tapped; afterwards it is an index within whichever group was tapped last,
     * not within every group.
     */
    int cityPos = -1;

    public CityTitleAdapter(List<albumCityListList> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_title, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, myCityTitleClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.city_title.setText(list.get(position).getFirstAlbum());

        // A new CityAdapter and layout manager are built on every bind, so these fields only
        // reference the ones from the most recent bind.
        cityAdapter = new CityAdapter(list.get(position).getCityviewList(), context);
        layoutManager = new GridLayoutManager(context, 3);
        holder.city_recycler.setLayoutManager(layoutManager);
        holder.city_recycler.setAdapter(cityAdapter);

        // Setting the listener right after setAdapter still reaches the nested holders, because
        // the nested RecyclerView creates them during its later layout pass.
        cityAdapter.setMyCityClickListener(new CityAdapter.MyCityClickListener() {
            @Override
            public void myCityClickListener(View view, int cityPos) {
                CityTitleAdapter.this.cityPos = cityPos;
                Log.e("CityTitleAdapter", "CityTitleAdapter----" + cityPos);
                // position is the outer group index captured at bind time; tapping the third city
                // of group 1 sets cityPos to 2 and posts list.get(1).getCityviewList().get(2).
                EventBus.getDefault().post(list.get(position).getCityviewList().get(cityPos));
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.e("getItemCount", "getItemCount---" + list.size());
        // The group count comes straight from the list, and each group contributes one row
        // whatever its city count.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView city_title;
        RecyclerView city_recycler;
        MyCityTitleClickListener myCityTitleClickListener;

        public MyViewHolder(@NonNull View itemView, MyCityTitleClickListener myCityTitleClickListener) {
            super(itemView);
            city_title = itemView.findViewById(R.id.city_title);
            city_recycler = itemView.findViewById(R.id.city_recycler);
            this.myCityTitleClickListener = myCityTitleClickListener;
            // The listener is attached to the nested RecyclerView view itself, not to the city
            // cells, which report through the CityAdapter callback above.
            city_recycler.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.city_recycler) {
                // Passes the group's current position together with the shared cityPos, which may
                // belong to a different group or still be -1.
                myCityTitleClickListener.myCityTitleClickListener(v, getAdapterPosition(), cityPos);
            }
        }
    }

    public interface MyCityTitleClickListener {
        void myCityTitleClickListener(View view, int position, int cityPos);
    }

}
