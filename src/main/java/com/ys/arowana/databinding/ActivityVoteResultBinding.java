/*
 * Holds the vote result list's RecyclerView as a final field, assigned once by the constructor
 * from a view a subclass has already resolved from the inflated layout.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_vote_result: the vote ranking of a game.
 */
public abstract class ActivityVoteResultBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVoteResult;

    protected ActivityVoteResultBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvVoteResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVoteResult = rvVoteResult;
    }
}
