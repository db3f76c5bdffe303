/*
 * Lists third-level position categories as search results, showing each item's name and its
 * posttype text. Row taps go to MyPostClickListener with the tapped adapter position. Each holder
 * copies the listener at construction, so setMyPostClickListener must be called before rows are
 * first created, and the list should change only together with a notify call because size and
 * binding read it directly.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;

import java.util.List;

public class SearchPostAdapter extends RecyclerView.Adapter<SearchPostAdapter.MyViewHolder> {

    private List<PositionCategoriesThree> list;

    Context context;
    MyPostClickListener myPostClickListener;
    public SearchPostAdapter(List<PositionCategoriesThree> list,Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_post,viewGroup,false);
        // The holder gets the listener current now; swapping it later reaches only holders created
        // afterwards.
        MyViewHolder myViewHolder = new MyViewHolder(view,myPostClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPostAdapter.MyViewHolder myViewHolder, int i) {
        myViewHolder.job_name.setText(list.get(i).getName());
        myViewHolder.job_type.setText(list.get(i).getPosttype());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView job_name,job_type;
        MyPostClickListener myPostClickListener;
        public MyViewHolder(View view,MyPostClickListener myPostClickListener){
            super(view);
            this.myPostClickListener = myPostClickListener;
            job_name = view.findViewById(R.id.job_name);
            job_type = view.findViewById(R.id.job_type);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the current adapter position, which is NO_POSITION (-1) if the row's item
            // has just been removed.
            myPostClickListener.myPostClickListener(v,getAdapterPosition());
        }
    }
    public void setMyPostClickListener(MyPostClickListener myPostClickListener){
        this.myPostClickListener = myPostClickListener;
    }
    public interface  MyPostClickListener{
        void myPostClickListener(View view,int position);
    }
}
