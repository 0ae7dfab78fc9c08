/*
 * Keeps the recorrido_nombre toggle wired to the bound RecorridoListener. setListener records the
 * listener and marks bit 0x1 dirty, while invalidateAll sets the flags to 0x2; both request a
 * rebind. executeBindings then reads and clears mDirtyFlags under the instance lock and hands the
 * toggle a single reused OnCheckedChangeListenerImpl, or null when the listener is null. Unlike
 * the group row, no view is looked up by id and the root is a FrameLayout.
 */
package ar.com.zalmeza.mendotranrecorridos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.zalmeza.mendotranrecorridos.BR;

/**
 * Binds RecorridoListener.onRecorridoCheckedChanged to the recorrido_nombre toggle. Slot 1 of the
 * bindings array holds the view that takes the listener.
 */
public class ItemRecorridoBindingImpl extends ItemRecorridoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills only the views tagged for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private OnCheckedChangeListenerImpl mListenerOnRecorridoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public ItemRecorridoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the recorrido_nombre toggle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecorridoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recorridoNombre.setTag(null);
        // The root tag is what lets DataBindingUtil.findBinding return this binding from the row's
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 0x2 set; executeBindings treats 0x1 and 0x2
                // alike under its 0x3 mask.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any variable id other than BR.listener returns false and changes nothing.
        if (BR.listener == variableId) {
            setListener((ar.com.zalmeza.mendotranrecorridos.listeners.RecorridoListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ar.com.zalmeza.mendotranrecorridos.listeners.RecorridoListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORed in, so bits already pending survive until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // The rebind is scheduled, not run here; the toggle sees the new listener only once
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a concurrent setListener sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ar.com.zalmeza.mendotranrecorridos.listeners.RecorridoListener listener = mListener;
        OnCheckedChangeListenerImpl listenerOnRecorridoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener leaves the local null, which clears the toggle's change listener
                // below.
                if (listener != null) {
                    // read listener::onRecorridoCheckedChanged
                    listenerOnRecorridoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mListenerOnRecorridoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mListenerOnRecorridoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mListenerOnRecorridoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null as the InverseBindingListener installs only the change listener, with
            // no two-way binding of the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recorridoNombre, (android.widget.CompoundButton.OnCheckedChangeListener)listenerOnRecorridoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Overwritten on every bind; the one stub instance stays installed on the toggle.
         */
        private ar.com.zalmeza.mendotranrecorridos.listeners.RecorridoListener value;
        public OnCheckedChangeListenerImpl setValue(ar.com.zalmeza.mendotranrecorridos.listeners.RecorridoListener value) {
            this.value = value;
            // Returning null for a null listener keeps a stub with no target off the toggle.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the toggle and its new checked state straight to the listener.
            this.value.onRecorridoCheckedChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
