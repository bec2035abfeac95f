package com.jalrarix.propertyconsultant.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Lets a list under a collapsing header pull up to load more only at its end: the refresh layout
 * is enabled when loading more is allowed, the header above is fully collapsed (so an upward drag
 * first collapses the header) and the list cannot scroll further down.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener {
    private final SwipyRefreshLayout swipy;
    private final RecyclerView recyclerView;
    private boolean loadMore;
    private boolean appBarCollapsed;

    public SwipyAppBarScrollListener(@Nullable AppBarLayout appBarLayout, SwipyRefreshLayout swipy,
                                     RecyclerView recyclerView, boolean loadMore) {
        this.swipy = swipy;
        this.recyclerView = recyclerView;
        this.loadMore = loadMore;
        if (appBarLayout == null) {
            appBarCollapsed = true;
        } else {
            appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> {
                appBarCollapsed = -offset >= layout.getTotalScrollRange();
                update();
            });
        }
        update();
    }

    /** Allows or stops loading more, e.g. once the list's first page came back empty. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        update();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        update();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        update();
    }

    private void update() {
        swipy.setEnabled(loadMore && appBarCollapsed && !recyclerView.canScrollVertically(1));
    }
}
