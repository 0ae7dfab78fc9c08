/*
 * Gives typed access to the views of the activity_home layout and to its one bindable variable,
 * the HomeActivity.Event handler. Callers get an instance through the static inflate or bind
 * methods. Each of these hands R.layout.activity_home to DataBindingUtil or to
 * ViewDataBinding.bind and casts the result. A subclass passes the looked-up views to the
 * constructor and implements setEvent. The nineteen view fields are final and set once in the
 * constructor, while mEvent is the state that setEvent changes and getEvent reads back.
 */
package ar.com.zalmeza.mendotranrecorridos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.zalmeza.mendotranrecorridos.HomeActivity;
import ar.com.zalmeza.mendotranrecorridos.R;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Only subclasses can construct it, so outside code obtains instances through the inflate and bind
 * factories below, which return the concrete subclass typed as this class.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView grupoRv;

  @NonNull
  public final TextView homeCount;

  @NonNull
  public final CardView homeCountCard;

  @NonNull
  public final FrameLayout homeMap;

  @NonNull
  public final CardView homePuntoActual;

  @NonNull
  public final Button homePuntoBuscar;

  @NonNull
  public final Button homePuntoCancelar;

  @NonNull
  public final ProgressBar homePuntoProgress;

  @NonNull
  public final TextView homePuntoSeleccionadoLabel;

  @NonNull
  public final CardView homeRecorridoActual;

  @NonNull
  public final TextView homeRecorridoActualDesc;

  @NonNull
  public final TextView homeRecorridoActualNombre;

  @NonNull
  public final Button homeRecorridoHorarios;

  @NonNull
  public final TextView homeUbicacionActualLabel;

  @NonNull
  public final CircularProgressBar localizacionActualProgress;

  @NonNull
  public final FloatingActionButton menuBtn;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final Button menuLimpiarMapa;

  /**
   * Handler whose methods the click listeners forward to; the subclass reads it in executeBindings
   * when it rebinds, and it stays null until setEvent is given a handler.
   */
  @Bindable
  protected HomeActivity.Event mEvent;

  /**
   * Stores each view already found in the inflated root. The parameter order is the contract the
   * subclass must follow when it passes its views: swapping two views of the same type would still
   * compile but would wire the wrong widget.
   */
  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RecyclerView grupoRv, TextView homeCount, CardView homeCountCard,
      FrameLayout homeMap, CardView homePuntoActual, Button homePuntoBuscar,
      Button homePuntoCancelar, ProgressBar homePuntoProgress, TextView homePuntoSeleccionadoLabel,
      CardView homeRecorridoActual, TextView homeRecorridoActualDesc,
      TextView homeRecorridoActualNombre, Button homeRecorridoHorarios,
      TextView homeUbicacionActualLabel, CircularProgressBar localizacionActualProgress,
      FloatingActionButton menuBtn, LinearLayout menuLayout, Button menuLimpiarMapa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.grupoRv = grupoRv;
    this.homeCount = homeCount;
    this.homeCountCard = homeCountCard;
    this.homeMap = homeMap;
    this.homePuntoActual = homePuntoActual;
    this.homePuntoBuscar = homePuntoBuscar;
    this.homePuntoCancelar = homePuntoCancelar;
    this.homePuntoProgress = homePuntoProgress;
    this.homePuntoSeleccionadoLabel = homePuntoSeleccionadoLabel;
    this.homeRecorridoActual = homeRecorridoActual;
    this.homeRecorridoActualDesc = homeRecorridoActualDesc;
    this.homeRecorridoActualNombre = homeRecorridoActualNombre;
    this.homeRecorridoHorarios = homeRecorridoHorarios;
    this.homeUbicacionActualLabel = homeUbicacionActualLabel;
    this.localizacionActualProgress = localizacionActualProgress;
    this.menuBtn = menuBtn;
    this.menuLayout = menuLayout;
    this.menuLimpiarMapa = menuLimpiarMapa;
  }

  /**
   * Null is accepted; the subclass stores the handler in mEvent and schedules a rebind, so clicks
   * reach the new handler only after bindings run.
   */
  public abstract void setEvent(@Nullable HomeActivity.Event Event);

  /**
   * Returns the stored handler as is, with no locking and no rebind, so it is null until setEvent
   * has been called with a handler.
   */
  @Nullable
  public HomeActivity.Event getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root only supplies the layout parameters.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil chooses the binding class from the layout id, and
    // activity_home maps to this type.
    return (ActivityHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the returned root carries no layout parameters
    // from a container until the caller adds it somewhere.
    return (ActivityHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_home, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_home for the cast to succeed; a view from another layout
    // does not yield this binding type.
    return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
  }
}
