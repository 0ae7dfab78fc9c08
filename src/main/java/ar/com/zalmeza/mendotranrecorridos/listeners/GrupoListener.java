/*
 * Callback contract for reacting to a group's check box being toggled.
 */
package ar.com.zalmeza.mendotranrecorridos.listeners;

import android.widget.CompoundButton;

public interface GrupoListener {

    public void onGrupoCheckedChanged(CompoundButton button, boolean isChecked);
}
