/*
 * Abstract data-binding class for one route row: it exposes the row's ToggleButton and holds the
 * RecorridoListener variable, and a concrete subclass must implement setListener to store it.
 */
package ar.com.zalmeza.mendotranrecorridos.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.zalmeza.mendotranrecorridos.listeners.RecorridoListener;

/**
 * Holds the view of one item_recorrido row and the RecorridoListener bound to it.
 */
public abstract class ItemRecorridoBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton recorridoNombre;

  @Bindable
  protected RecorridoListener mListener;

  protected ItemRecorridoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToggleButton recorridoNombre) {
    super(_bindingComponent, _root, _localFieldCount);
    // The toggle is fixed at construction and, being @NonNull, must be passed non-null.
    this.recorridoNombre = recorridoNombre;
  }

  /**
   * Null is an allowed argument.
   */
  public abstract void setListener(@Nullable RecorridoListener Listener);
}
