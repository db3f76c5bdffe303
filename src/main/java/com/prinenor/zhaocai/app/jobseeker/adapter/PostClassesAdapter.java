/*
 * Shows second-level position categories as checkbox rows whose check state and text color both
 * follow each item's isSelect flag. Every holder copies the click listener at creation and reports
 * taps on the whole row with its adapter position. The adapter never changes isSelect itself, so
 * the listener's owner must update the list and notify the adapter for a tap to show, and
 * setMyAreaClickListener must be called before the first rows are created.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesSecond;

import java.util.List;

public class PostClassesAdapter extends RecyclerView.Adapter<PostClassesAdapter.MyViewHolder> {
    private List<PositionCategoriesSecond> list;

    /**
     * Copied into each holder when it is created; replacing it later only reaches holders created
     * afterwards.
     */
    MyAreaClickListener myAreaClickListener;
    Context context;

    public PostClassesAdapter(List<PositionCategoriesSecond> list, Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_post, viewGroup, false);
        Log.e("PostClassesAdapter","PostClassesAdapter---onCreateViewHolder");
        MyViewHolder myViewHolder = new MyViewHolder(view,myAreaClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Removes any checked-change listener so the setChecked call below, which would fire it,
        // cannot report a change caused only by binding a recycled row.
        myViewHolder.selecttype.setOnCheckedChangeListener(null);
        Log.e("PostClassesAdapter","PostClassesAdapter---onBindViewHolder");
        myViewHolder.selecttype.setText(list.get(i).getName());
        Log.e("getItemCount","getItemCount---"+list.get(i).getName());
        // Selected items use the blue button color and all others black, so a recycled row never
        // keeps the previous item's color.
        if(list.get(i).isSelect()){
            myViewHolder.selecttype.setTextColor(context.getResources().getColor(R.color.blue_button_color));
        }else {
            myViewHolder.selecttype.setTextColor(context.getResources().getColor(R.color.black));
        }
        myViewHolder.selecttype.setChecked(list.get(i).isSelect());
    }

    @Override
    public int getItemCount() {
        Log.e("PostClassesAdapter","PostClassesAdapter---getItemCount");
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyAreaClickListener myAreaClickListener;
        CheckBox selecttype;
         public MyViewHolder(View view, MyAreaClickListener myAreaClickListener){
        super(view);
        this.myAreaClickListener = myAreaClickListener;
            selecttype = view.findViewById(R.id.limit);
            view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes the holder's current adapter position, which is NO_POSITION (-1) if the item has
        // been removed.
        myAreaClickListener.myAreaClickListener(v,getAdapterPosition());
    }
}
public void setMyAreaClickListener(MyAreaClickListener myAreaClickListener){
        this.myAreaClickListener = myAreaClickListener;
    }
    public interface  MyAreaClickListener{
        void myAreaClickListener(View view, int position);
    }
}
