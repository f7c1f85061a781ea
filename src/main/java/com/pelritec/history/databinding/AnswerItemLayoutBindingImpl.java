/*
 * Binds a layout whose root is a single TextView with no expressions and no other ids, so
 * mapBindings fills only slot 0 and that root becomes the title field. Both static tables are null
 * because nothing beyond the root needs finding. Dirty tracking is one bit: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.pelritec.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.history.R;

/**
 * Implementation for answer_item_layout: its ids map into a 1-slot array, slot 0 being the root. The layout
 * declares no variables.
 */
public class AnswerItemLayoutBindingImpl extends AnswerItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AnswerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AnswerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The root and title are the same view here, so this clears the root's binding tag;
        // setRootTag then stores this binding on it for later lookup.
        this.title.setTag(null);
        setRootTag(root);
        // Raises the dirty bit so the scheduled pass runs executeBindings once.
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
