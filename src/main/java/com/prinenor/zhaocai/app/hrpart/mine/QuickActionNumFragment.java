/*
 * Shows a vertical list of quick-recruit entries through QuickActionAdapter, and any item click
 * opens QuickActionContentActivity. initView inflates and binds the layout and keeps the returned
 * Unbinder. initData builds the adapter and initEvent attaches the click callback to it, so
 * initData must run before initEvent. onDestroyView releases the bindings.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.mine.adapter.QuickActionAdapter;

public class QuickActionNumFragment extends BaseFragment {


    @BindView(R.id.quick_rl)
    IRecyclerView mQuickRl;

    /**
     * Returned by the bind in initView and used in onDestroyView to drop the references to views
     * the fragment no longer shows.
     */
    private Unbinder unbinder;

    private QuickActionAdapter adapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_action, container, false);
        // Binding to the inflated view instead of the activity limits the search to this
        // fragment's own layout.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void initData() {
        adapter = new QuickActionAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mQuickRl.setLayoutManager(linearLayoutManager);
        mQuickRl.setIAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // The clicked position is not used; every item opens the same detail screen.
        adapter.setOnItemClick(new QuickActionAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                QuickActionContentActivity.startActivity(getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mQuickRl, so mQuickRl must not be used after the view is destroyed.
        unbinder.unbind();
    }
}
