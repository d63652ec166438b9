/*
 * Declares the typed views of the audition competition screen. The Impl fills each field once in
 * its constructor and never changes it.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_audition_competition: the class strip, the two tabs and the competition list.
 */
public abstract class ActivityAuditionCompetitionBinding extends ViewDataBinding {

    /**
     * rvGameGroup and rvGameList are separate lists, so each one needs its own adapter and layout
     * manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGameGroup;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGameList;

    @NonNull
    public final android.widget.TextView tvGamesAll;

    @NonNull
    public final android.widget.TextView tvGamesRegistered;

    /**
     * _bindingComponent and _localFieldCount are passed straight to ViewDataBinding. The Impl
     * passes 0 fields because the layout declares no variables.
     */
    protected ActivityAuditionCompetitionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvGameGroup
            , androidx.recyclerview.widget.RecyclerView rvGameList
            , android.widget.TextView tvGamesAll
            , android.widget.TextView tvGamesRegistered) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGameGroup = rvGameGroup;
        this.rvGameList = rvGameList;
        this.tvGamesAll = tvGamesAll;
        this.tvGamesRegistered = tvGamesRegistered;
    }
}
