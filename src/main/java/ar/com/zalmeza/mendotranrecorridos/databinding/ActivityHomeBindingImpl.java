/*
 * Wires seven clickable views of activity_home to methods of the HomeActivity.Event handler. The
 * constructor has mapBindings collect the layout's views into a 23-slot array, passes them to
 * ActivityHomeBinding, and then marks everything dirty. setEvent stores the handler, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the dirty bits and installs or
 * removes the listeners. mDirtyFlags is the state these methods share, and every access to it is
 * guarded by synchronized(this). Each click passes through a cached listener object that forwards
 * to one handler method.
 */
package ar.com.zalmeza.mendotranrecorridos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ar.com.zalmeza.mendotranrecorridos.BR;
import ar.com.zalmeza.mendotranrecorridos.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 8 through 22 to views found by id. Slots 0 through 7 hold the root and the
        // views that carry click bindings, and the constructor reads those slots directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_map, 8);
        sViewsWithIds.put(R.id.home_recorrido_actual, 9);
        sViewsWithIds.put(R.id.home_recorrido_actual_nombre, 10);
        sViewsWithIds.put(R.id.home_recorrido_actual_desc, 11);
        sViewsWithIds.put(R.id.home_recorrido_horarios, 12);
        sViewsWithIds.put(R.id.home_punto_actual, 13);
        sViewsWithIds.put(R.id.home_punto_seleccionado_label, 14);
        sViewsWithIds.put(R.id.home_ubicacion_actual_label, 15);
        sViewsWithIds.put(R.id.home_punto_progress, 16);
        sViewsWithIds.put(R.id.adView, 17);
        sViewsWithIds.put(R.id.home_count_card, 18);
        sViewsWithIds.put(R.id.home_count, 19);
        sViewsWithIds.put(R.id.localizacion_actual_progress, 20);
        sViewsWithIds.put(R.id.menu_layout, 21);
        sViewsWithIds.put(R.id.grupo_rv, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Like the root, the views in slots 4 to 6 have no public field; this class keeps them only so
     * that executeBindings can set their click listeners.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView4;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mEventOnInfoAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mEventOnCentrarLocalizacionActualAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mEventOnBuscarRecorridosCercanosAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mEventOnCancelarBusquedaAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mEventOnCloseMenuAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mEventOnOpenMenuAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mEventOnLimpiarMapaAndroidViewViewOnClickListener;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 23 is the highest slot used, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Each index must match the slot its view was mapped to:
        // menuBtn is slot 3 and menuLimpiarMapa is slot 7, for example.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[7]
            );
        // Resets the tag on the root and on each slot 0 to 7 view, the views mapBindings located
        // by their layout tags, so the tags are free once the references are stored.
        this.homePuntoBuscar.setTag(null);
        this.homePuntoCancelar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.menuBtn.setTag(null);
        this.menuLimpiarMapa.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2, so the first executeBindings pass runs
        // even if setEvent is never called and leaves every listener null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any pending event bit, but 0x2 alone still
                // passes the 0x3 mask, so a full rebind happens anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from setEvent or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the event variable is known; any other id returns false and changes nothing. A
        // non-Event object passed with BR.event fails the cast with ClassCastException.
        if (BR.event == variableId) {
            setEvent((ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event Event) {
        // The field is written before the lock is taken, and only the flag update is synchronized;
        // executeBindings reads mEvent after taking the flags.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the event property, then schedules executeBindings rather than
        // binding immediately.
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setEvent that arrives during
        // binding sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the handler once makes all seven listeners point at the same Event, even if
        // setEvent runs meanwhile.
        ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event event = mEvent;
        OnClickListenerImpl androidViewViewOnClickListenerOnInfoEventAndroi = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerOnCentrarLocalizacionActualEventAnd = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerOnBuscarRecorridosCercanosEventAndro = null;
        OnClickListenerImpl3 androidViewViewOnClickListenerOnCancelarBusquedaEventAndroi = null;
        OnClickListenerImpl4 androidViewViewOnClickListenerOnCloseMenuEventAndroid = null;
        OnClickListenerImpl5 androidViewViewOnClickListenerOnOpenMenuEventAndroid = null;
        OnClickListenerImpl6 androidViewViewOnClickListenerOnLimpiarMapaEventAndroi = null;

        // Mask 0x3 covers both bits. For example, after construction followed by setEvent(e) the
        // flags are 0x3 and the listeners are built; with flags 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler this block is skipped and every local stays null, so the
                // next block removes all seven click listeners.
                if (event != null) {
                    // read event::onInfo
                    androidViewViewOnClickListenerOnInfoEventAndroi = (((mEventOnInfoAndroidViewViewOnClickListener == null) ? (mEventOnInfoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOnInfoAndroidViewViewOnClickListener).setValue(event));
                    // read event::onCentrarLocalizacionActual
                    androidViewViewOnClickListenerOnCentrarLocalizacionActualEventAnd = (((mEventOnCentrarLocalizacionActualAndroidViewViewOnClickListener == null) ? (mEventOnCentrarLocalizacionActualAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventOnCentrarLocalizacionActualAndroidViewViewOnClickListener).setValue(event));
                    // read event::onBuscarRecorridosCercanos
                    androidViewViewOnClickListenerOnBuscarRecorridosCercanosEventAndro = (((mEventOnBuscarRecorridosCercanosAndroidViewViewOnClickListener == null) ? (mEventOnBuscarRecorridosCercanosAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventOnBuscarRecorridosCercanosAndroidViewViewOnClickListener).setValue(event));
                    // read event::onCancelarBusqueda
                    androidViewViewOnClickListenerOnCancelarBusquedaEventAndroi = (((mEventOnCancelarBusquedaAndroidViewViewOnClickListener == null) ? (mEventOnCancelarBusquedaAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventOnCancelarBusquedaAndroidViewViewOnClickListener).setValue(event));
                    // read event::onCloseMenu
                    androidViewViewOnClickListenerOnCloseMenuEventAndroid = (((mEventOnCloseMenuAndroidViewViewOnClickListener == null) ? (mEventOnCloseMenuAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mEventOnCloseMenuAndroidViewViewOnClickListener).setValue(event));
                    // read event::onOpenMenu
                    androidViewViewOnClickListenerOnOpenMenuEventAndroid = (((mEventOnOpenMenuAndroidViewViewOnClickListener == null) ? (mEventOnOpenMenuAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mEventOnOpenMenuAndroidViewViewOnClickListener).setValue(event));
                    // read event::onLimpiarMapa
                    androidViewViewOnClickListenerOnLimpiarMapaEventAndroi = (((mEventOnLimpiarMapaAndroidViewViewOnClickListener == null) ? (mEventOnLimpiarMapaAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mEventOnLimpiarMapaAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // Search button goes to onBuscarRecorridosCercanos, cancel to onCancelarBusqueda, slot 4
        // to onCentrarLocalizacionActual, slot 5 to onInfo, slot 6 to onCloseMenu, menuBtn to
        // onOpenMenu and menuLimpiarMapa to onLimpiarMapa.
        if ((dirtyFlags & 0x3L) != 0) {

            this.homePuntoBuscar.setOnClickListener(androidViewViewOnClickListenerOnBuscarRecorridosCercanosEventAndro);
            this.homePuntoCancelar.setOnClickListener(androidViewViewOnClickListenerOnCancelarBusquedaEventAndroi);
            this.mboundView4.setOnClickListener(androidViewViewOnClickListenerOnCentrarLocalizacionActualEventAnd);
            this.mboundView5.setOnClickListener(androidViewViewOnClickListenerOnInfoEventAndroi);
            this.mboundView6.setOnClickListener(androidViewViewOnClickListenerOnCloseMenuEventAndroid);
            this.menuBtn.setOnClickListener(androidViewViewOnClickListenerOnOpenMenuEventAndroid);
            this.menuLimpiarMapa.setOnClickListener(androidViewViewOnClickListenerOnLimpiarMapaEventAndroi);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value;
        /**
         * Stores the handler and returns itself, or returns null for a null handler so that no
         * listener would be installed.
         */
        public OnClickListenerImpl setValue(ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings installs this object only after
            // setValue with a non-null handler.
            this.value.onInfo(arg0); 
        }
    }
    /**
     * The six classes below repeat the same pattern, each forwarding the click to a different
     * Event method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value;
        public OnClickListenerImpl1 setValue(ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCentrarLocalizacionActual(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value;
        public OnClickListenerImpl2 setValue(ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBuscarRecorridosCercanos(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value;
        public OnClickListenerImpl3 setValue(ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelarBusqueda(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value;
        public OnClickListenerImpl4 setValue(ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseMenu(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value;
        public OnClickListenerImpl5 setValue(ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOpenMenu(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value;
        public OnClickListenerImpl6 setValue(ar.com.zalmeza.mendotranrecorridos.HomeActivity.Event value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLimpiarMapa(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
