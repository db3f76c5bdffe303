/*
 * Implements ExpandableListAdapter directly for an industry picker. Each group is one
 * CompanyIntryBean category, and each group has exactly one child row that holds a TagFlowLayout
 * with every sub-industry of that group as a tag. Tapping a tag toggles its id in the public
 * selectList through addSelectIndustry. Every child bind rebuilds the tag adapter and marks as
 * checked the tags whose ids are in selectList, so choices survive collapsing, switching groups
 * and view recycling.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompanyIndustryExpanAdapter implements ExpandableListAdapter {
    private List<CompanyIntryBean> data;
    private Context context;
    private TagAdapter mAdapter;
    private int groupPos;
    /**
     * Holds sub-industry ids, not tag positions, in the order they were picked. It is public so
     * callers can read the result, and it spans all groups.
     */
    public List<Integer> selectList = new ArrayList<>();

    public CompanyIndustryExpanAdapter(Context context, List<CompanyIntryBean> data){
        this.context = context;
        this.data = data;
    }
    /**
     * Observers are not kept, so nothing is told when data or selectList changes.
     */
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
        // Always one child row per group, because that single row shows all of the group's
        // sub-industries at once; rendered child positions are therefore 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With one child row per group, childPosition 0 returns the group's first sub-industry
        // bean.
        return data.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child positions serve as ids, which matches hasStableIds returning false.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Views are inflated only when none is recycled, and the found views are cached in the tag
        // for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.partent_item_two, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = convertView.findViewById(R.id.label_group_normal);
            groupViewHolder.mArrowIv = convertView.findViewById(R.id.arrow_iv);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvTitle.setText(data.get(groupPosition).getName());
        // Expanded groups show arrow_down and collapsed groups show arrow_up.
        if(isExpanded){
            //展开状态
            groupViewHolder.mArrowIv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down));
        }else{
            groupViewHolder.mArrowIv.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPos, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_sum, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.idFlowlayout = (TagFlowLayout) convertView.findViewById(R.id.flowlayout);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        this.groupPos = groupPos;
        List<ChildrenDataBean> list = data.get(groupPos).getChildren();
        // The tag listener is set again on every bind so that a tapped index is looked up in this
        // group's children, not in those of the group the recycled view showed before.
        childViewHolder.idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String name = list.get(position).getName();
                int id = list.get(position).getId();
                addSelectIndustry(id);
                return true;
            }
        });
        // A new TagAdapter is built on every bind, and each tag's TextView is inflated from
        // seletor_tv_layout.
        mAdapter = new TagAdapter<ChildrenDataBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, ChildrenDataBean o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.seletor_tv_layout, childViewHolder.idFlowlayout, false);
                tv.setText(o.getName());
                return tv;
            }
        };
        // Turns the selected ids back into tag indexes for this group. For children with ids
        // [11,12,13] and selectList [13,40], checked is {2}; id 40 belongs to another group and is
        // ignored here.
        Set<Integer> checked = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            if (selectList.contains(list.get(i).getId())) {
                checked.add(i);
            }
        }
        mAdapter.setSelectedList(checked);
        childViewHolder.idFlowlayout.setAdapter(mAdapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; picking happens through the tags inside them.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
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

    static class GroupViewHolder {
        TextView tvTitle;
        ImageView mArrowIv;
    }

    static class ChildViewHolder {
        private TagFlowLayout idFlowlayout;
    }

    private OnChildrenItemClick click;
    public void setOnChildrenItemClick(OnChildrenItemClick click){
        this.click = click;
    }

    public interface OnChildrenItemClick{
        /**
         * Reports a tag tap with the group and tag positions, the tag's name and its id.
         */
        void onClick(View view,int parentPosition, int position, String name,int selelctPid);
    }
   /**
    * Toggles pid in selectList. With [3,7], pid 7 matches at i=1 and is removed, giving [3]. pid 5
    * matches nothing, reaches the last index and is appended, giving [3,7,5]. remove(i) takes an
    * int here, so it removes by position, not by value.
    */
   public void addSelectIndustry(int pid){
       // An empty list is handled apart from the loop, because the loop would not run and pid
       // would never be added.
       if(selectList.size()!=0){
           for(int i=0;i<selectList.size();i++){
               //重复要从数组中移除
              if(pid==selectList.get(i)){
                  selectList.remove(i);
                  return;
              }
              //最后一个
              if(i==selectList.size()-1){
                  selectList.add(pid);
                  return;
              }
           }
       }else{
           //还未有项被选中的情况下
           selectList.add(pid);
       }
   }
}
