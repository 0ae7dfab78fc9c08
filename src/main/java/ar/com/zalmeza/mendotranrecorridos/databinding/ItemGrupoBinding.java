/*
 * Gives typed access to the item_grupo layout: a toggle button, a nested RecyclerView and a
 * bindable GrupoListener. Instances come from the inflate and bind factories, which pass
 * R.layout.item_grupo to the data binding library and cast the result. A subclass receives the two
 * views through the constructor and implements setListener.
 */
package ar.com.zalmeza.mendotranrecorridos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.zalmeza.mendotranrecorridos.R;
import ar.com.zalmeza.mendotranrecorridos.listeners.GrupoListener;

public abstract class ItemGrupoBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton nombreGrupo;

  @NonNull
  public final RecyclerView recorridoRv;

  /**
   * getListener returns this field as is, so it stays null until something assigns it.
   */
  @Bindable
  protected GrupoListener mListener;

  /**
   * The subclass must pass the views in this order: the toggle first, then the nested list.
   */
  protected ItemGrupoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToggleButton nombreGrupo, RecyclerView recorridoRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nombreGrupo = nombreGrupo;
    this.recorridoRv = recorridoRv;
  }

  public abstract void setListener(@Nullable GrupoListener Listener);

  @Nullable
  public GrupoListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and is the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemGrupoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_grupo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, for callers that add the view themselves.
    return (ItemGrupoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_grupo, null, false, bindingComponent);
  }

  public static ItemGrupoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGrupoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must come from item_grupo for the cast to succeed.
    return (ItemGrupoBinding)bind(bindingComponent, view, R.layout.item_grupo);
  }
}
