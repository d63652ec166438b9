/*
 * Carries the participating-fish screen's RecyclerView in one final field. A subclass constructor
 * assigns it once, after the binding component, root view and observed-field count go to
 * ViewDataBinding.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_participation_fish: the grid of fish entered in a game.
 */
public abstract class ActivityParticipationFishBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvParticipationFish;

    protected ActivityParticipationFishBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvParticipationFish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvParticipationFish = rvParticipationFish;
    }
}
