/*
 * Gives direct references to the two TextViews, the EditText and the RecyclerView with ids in the
 * feedback layout. A subclass finds those views and passes them to the protected constructor. That
 * constructor initializes the base ViewDataBinding and then stores each view in a final field.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_feedback.xml: one field per view with an id.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commit;

    @NonNull
    public final android.widget.TextView enterNumber;

    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView photosList;

    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView commit
            , android.widget.TextView enterNumber
            , android.widget.EditText etContent
            , androidx.recyclerview.widget.RecyclerView photosList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.enterNumber = enterNumber;
        this.etContent = etContent;
        this.photosList = photosList;
    }
}
