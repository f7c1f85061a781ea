/*
 * Binds the dynasty detail layout. The public constructor has mapBindings walk the view tree into
 * nine slots, using sViewsWithIds for views known only by id and slot 0 for the tagged root; the
 * private constructor then casts the slots and passes them up. The layout has no expressions or
 * variables, so the dirty flag only records whether a scheduled pass is still outstanding, and
 * executeBindings just resets it.
 */
package com.pelritec.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.history.R;

/**
 * Implementation for dynasty_detail_layout: its ids map into a 9-slot array, slot 0 being the root. The layout
 * declares no variables.
 */
public class DynastyDetailLayoutBindingImpl extends DynastyDetailLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is its slot; the view with id headerCl lands in slot 1, which the
        // constructor passes up as a ConstraintLayout.
        sViewsWithIds.put(R.id.headerCl, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.dynastyTv, 3);
        sViewsWithIds.put(R.id.timeTv, 4);
        sViewsWithIds.put(R.id.monarchNumTv, 5);
        sViewsWithIds.put(R.id.introductionTitleTv, 6);
        sViewsWithIds.put(R.id.introductionContentTv, 7);
        sViewsWithIds.put(R.id.gridView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DynastyDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DynastyDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the superclass takes slot 2 first and the grid in
        // slot 8 third. A new id therefore needs both a table entry and the matching argument
        // position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.GridView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag; setRootTag next records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, since nothing is bound per view.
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
