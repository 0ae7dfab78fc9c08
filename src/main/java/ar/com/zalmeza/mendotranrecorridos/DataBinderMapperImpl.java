/*
 * Resolves data binding objects for three bound layouts and translates between layout ids, view
 * tags and bindable variable names. A layout resource id is first mapped to a small internal
 * constant. The root view's tag is then checked against the exact expected tag string before the
 * matching binding class is built. Layouts not registered here yield null, and collectDependencies
 * adds the library's base adapter mapper so that it can resolve its own layouts.
 */
package ar.com.zalmeza.mendotranrecorridos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.com.zalmeza.mendotranrecorridos.databinding.ActivityHomeBindingImpl;
import ar.com.zalmeza.mendotranrecorridos.databinding.ItemGrupoBindingImpl;
import ar.com.zalmeza.mendotranrecorridos.databinding.ItemRecorridoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ITEMGRUPO = 2;

  private static final int LAYOUT_ITEMRECORRIDO = 3;

  /**
   * Translates resource layout ids into the constants above. SparseIntArray.get returns 0 for an
   * unregistered id, which is why callers test for a value above zero.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grupo, LAYOUT_ITEMGRUPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recorrido, LAYOUT_ITEMRECORRIDO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag decides which binding variant applies, so a missing tag is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Only the exact tag string listed in InnerLayoutIdLookup is accepted; any other tag on
          // this layout throws.
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRUPO: {
          if("layout/item_grupo_0".equals(tag)) {
            return new ItemGrupoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grupo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORRIDO: {
          if("layout/item_recorrido_0".equals(tag)) {
            return new ItemRecorridoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recorrido is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here is bound from several root views, so after the tag check the switch has no
    // cases and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse lookup from a view tag to its layout resource id; unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These nested holder classes leave their tables unbuilt until the first lookup that touches
   * them, following Java class initialisation rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "event");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/item_grupo_0", R.layout.item_grupo);
      sKeys.put("layout/item_recorrido_0", R.layout.item_recorrido);
    }
  }
}
