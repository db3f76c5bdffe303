/*
 * Drives an ExpandableListView of CompanyIntryBean groups. Each group row shows the group's name
 * and an up or down arrow for its expanded state. Each group has one child row holding a
 * TagFlowLayout with one tag per ChildrenDataBean of that group. Tapping a tag passes the group
 * position, the child position, the tag's name and its id to the OnChildrenItemClick set through
 * setOnChildrenItemClick. The observer methods are empty, so this adapter never announces data
 * changes itself, and ids are positional and not stable.
 */
package com.prinenor.zhaocai.app.hrpart.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ChildrenDataBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CompanyIntryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CompanyExpanAdapter implements ExpandableListAdapter {
    private List<CompanyIntryBean> data;
    private Context context;
    private int groupPos;
    private OnChildrenItemClick click;
    /**
     * Holds the tag adapter built by the most recent getChildView call; each child bind replaces
     * it.
     */
    private TagAdapter mAdapter;

    public CompanyExpanAdapter(Context context, List<CompanyIntryBean> data) {
        this.context = context;
        this.data = data;
    }




    public interface OnChildrenItemClick {
        /**
         * childPosition is always 0 because each group has a single child row, while id and
         * childrenName come from the tapped tag's bean.
         */
        void onClick(View view, int partentPosition, int childPosition, String childrenName, int id);

    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }



    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's whole children list is shown as tags inside this one child row; for example, a
        // group with five children gives one child row with five tags.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // childPosition is kept at 0 by getChildrenCount, so this returns the group's first child
        // bean.
        return data.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }



    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }
    static class  GroupViewHolder{
        TextView tvTitle;
        ImageView mArrowIv;

    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // The holder is stored as the view's tag so that recycled group rows skip the findViewById
        // calls.
        if (convertView == null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.partent_item, parent,false);
            holder=new GroupViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);
            holder.mArrowIv = (ImageView) convertView.findViewById(R.id.arrow_iv);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(data.get(groupPosition).getName());


        // The arrow is set on every bind because a recycled view may come from a row in the
        // opposite state.
        if(isExpanded){

            holder.mArrowIv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
        }
        else {
            holder.mArrowIv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; taps are handled by the tag listener on the flow layout
        // instead.
        return false;
    }


    static  class  ChildViewHolder{

        private TagFlowLayout idFlowlayout;

    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildViewHolder childViewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent,false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.idFlowlayout = (TagFlowLayout) convertView.findViewById(R.id.flowlayout);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();

        }
        // groupPos ends up holding the group of the last child row bound.
        this.groupPos = groupPosition;
        // The raw list comes from the bean, and each element is cast to ChildrenDataBean when a
        // tag is tapped.
        final List list = data.get(groupPosition).getChildren();
        // The tag listener is replaced on every bind so it uses this group's list and position
        // rather than those of the row the recycled view showed before.
        childViewHolder.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                String name=((ChildrenDataBean)list.get(position)).getName();
                int id=((ChildrenDataBean)list.get(position)).getId();
                // click must be set through setOnChildrenItemClick before any tag is tapped,
                // because it is called directly.
                click.onClick(view,groupPosition,childPosition,name,id);

               return  true;
            }
        });

        // A new TagAdapter is built on each bind, so the tags are rebuilt from the group's current
        // children every time the child row is shown.
        childViewHolder.idFlowlayout.setAdapter(mAdapter = new TagAdapter<ChildrenDataBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position,ChildrenDataBean dataBean) {
                // Each tag is inflated with the flow layout as parent for its layout params but
                // not attached; TagFlowLayout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.seletor_tv_layout,
                        childViewHolder.idFlowlayout, false);
                tv.setText(dataBean.getName());

                return tv;
            }
        });

        return convertView;

    }
    public void setOnChildrenItemClick(OnChildrenItemClick click) {
        this.click = click;
    }
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // The adapter reports itself as non-empty even when the group list has no elements.
        return false;
    }
}
