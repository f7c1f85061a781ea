/*
 * Binds the study-progress layout, which has no expressions, so its work is finding views and
 * keeping ViewDataBinding's dirty-flag protocol. The public constructor walks the view tree once
 * with mapBindings, then the private one casts each slot to its view type and hands them up.
 * invalidateAll marks the binding dirty and schedules a rebind, executeBindings only clears the
 * flag, and hasPendingBindings reports whether that clear is still to come.
 */
package com.pelritec.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.history.R;

/**
 * Implementation for activity_study_progress: its ids map into a 9-slot array, slot 0 being the root. The layout
 * declares no variables.
 */
public class ActivityStudyProgressBindingImpl extends ActivityStudyProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; for example, the view with id
        // attemptsTv lands in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.learningProgressTv, 2);
        sViewsWithIds.put(R.id.learningProgressPb, 3);
        sViewsWithIds.put(R.id.progressNoticeBg, 4);
        sViewsWithIds.put(R.id.progressNoticeTv, 5);
        sViewsWithIds.put(R.id.attemptsTv, 6);
        sViewsWithIds.put(R.id.correctTv, 7);
        sViewsWithIds.put(R.id.gridView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStudyProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStudyProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order: slot 6 (from
        // attemptsTv) comes first and slot 1 (from back) second. A cast that doesn't fit the
        // inflated view throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag the layout put on the root, so that tag is free for app use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
