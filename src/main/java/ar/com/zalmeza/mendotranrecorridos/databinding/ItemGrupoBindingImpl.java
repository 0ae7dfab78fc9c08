/*
 * Keeps the nombre_grupo toggle wired to whatever GrupoListener is bound. setListener stores the
 * listener, sets dirty bit 0x1 and asks for a rebind. invalidateAll instead resets the flags to
 * 0x2. executeBindings later takes and clears the flags under the instance lock, wraps the
 * listener in one reused OnCheckedChangeListenerImpl and installs it on the toggle, or installs
 * null when no listener is set. mDirtyFlags is the state these methods share, and every access to
 * it holds the lock.
 */
package ar.com.zalmeza.mendotranrecorridos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.zalmeza.mendotranrecorridos.BR;
import ar.com.zalmeza.mendotranrecorridos.R;

/**
 * Binds GrupoListener.onGrupoCheckedChanged to the nombre_grupo toggle. Slot 1 of the bindings
 * array holds the view that takes the listener; slot 2 a view reached only through its id.
 */
public class ItemGrupoBindingImpl extends ItemGrupoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by this id and lands in bindings slot 2, which the
        // constructor hands to the base class as its RecyclerView.
        sViewsWithIds.put(R.id.recorrido_rv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnCheckedChangeListenerImpl mListenerOnGrupoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public ItemGrupoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots: 0 holds the root LinearLayout, 1 the toggle and 2
        // the recycler view mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGrupoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nombreGrupo.setTag(null);
        // Clearing the bound views' tags and setting the root tag lets DataBindingUtil.findBinding
        // recover this binding from the root view.
        setRootTag(root);
        // Schedules the first binding pass, so the toggle gets a listener state even if
        // setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the flags become exactly 0x2 and a pending 0x1 is
                // dropped. Nothing is lost, because executeBindings masks with 0x3 and does the
                // same work for either bit.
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
        // Only BR.listener is accepted, and any other id returns false with no state changed. A
        // value of another type fails the cast with a ClassCastException.
        if (BR.listener == variableId) {
            setListener((ar.com.zalmeza.mendotranrecorridos.listeners.GrupoListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ar.com.zalmeza.mendotranrecorridos.listeners.GrupoListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The OR keeps any bit already pending, so an invalidateAll that has not yet run still
            // counts.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable listener property are told first, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.listener);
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
            // The flags are copied and zeroed in one locked step. A setListener that runs
            // meanwhile sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ar.com.zalmeza.mendotranrecorridos.listeners.GrupoListener listener = mListener;
        OnCheckedChangeListenerImpl listenerOnGrupoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the local stays null, so the call below removes any
                // listener the toggle had.
                if (listener != null) {
                    // read listener::onGrupoCheckedChanged
                    listenerOnGrupoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mListenerOnGrupoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mListenerOnGrupoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mListenerOnGrupoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(listener));
                }
        }
        // Both bits reach this step. For example, flags of 0x2 after construction give 0x2 & 0x3 =
        // 2, which is not 0, so the toggle is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            // The null InverseBindingListener means the checked state is not bound two-way; only
            // change events are forwarded.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.nombreGrupo, (android.widget.CompoundButton.OnCheckedChangeListener)listenerOnGrupoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Replaced on each bind, while the stub object itself is reused across binds.
         */
        private ar.com.zalmeza.mendotranrecorridos.listeners.GrupoListener value;
        public OnCheckedChangeListenerImpl setValue(ar.com.zalmeza.mendotranrecorridos.listeners.GrupoListener value) {
            this.value = value;
            // Returns null for a null listener, so the caller installs no stub at all.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // value is only ever set from a non-null listener in executeBindings, so this call has
            // a target whenever the stub is installed.
            this.value.onGrupoCheckedChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
