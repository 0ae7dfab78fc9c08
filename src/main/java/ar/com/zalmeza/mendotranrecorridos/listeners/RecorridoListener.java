/*
 * Callback contract for reacting to a route's check box being toggled.
 */
package ar.com.zalmeza.mendotranrecorridos.listeners;

import android.widget.CompoundButton;

public interface RecorridoListener {

    public void onRecorridoCheckedChanged(CompoundButton button, boolean isChecked);
}
