/*
 * Lists Recorrido items as toggle buttons and forwards the user's toggles to a
 * SeleccionRecorridoListener as add or remove calls. Each row's checked state is read from
 * DataStore when it is bound, so the list matches what is drawn on the map.
 */
package ar.com.zalmeza.mendotranrecorridos;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.zalmeza.mendotranrecorridos.databinding.ItemRecorridoBinding;
import ar.com.zalmeza.mendotranrecorridos.listeners.RecorridoListener;
import ar.com.zalmeza.mendotranrecorridos.model.Recorrido;

import java.util.List;

public class RecorridoAdapter extends RecyclerView.Adapter<RecorridoAdapter.RecorridoViewHolder> {
    List<Recorrido> recorridos;
    SeleccionRecorridoListener listener;

    @NonNull
    @Override
    public RecorridoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecorridoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recorrido, parent, false);
        return new RecorridoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecorridoViewHolder holder, int position) {
        holder.setRecorrido(recorridos.get(position));
    }

    @Override
    public int getItemCount() {
        // An adapter whose list was never set shows no rows.
        return recorridos == null ? 0 : recorridos.size();
    }

    public void setRecorridos(List<Recorrido> recorridos) {
        this.recorridos = recorridos;
        // Rebinds every row, which also refreshes the checked states from DataStore.
        notifyDataSetChanged();
    }

    public void setListener(SeleccionRecorridoListener listener) {
        this.listener = listener;
    }

    public class RecorridoViewHolder extends RecyclerView.ViewHolder implements RecorridoListener {
        ItemRecorridoBinding binding;
        Recorrido recorrido;

        public RecorridoViewHolder(ItemRecorridoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Making the holder the binding's listener sends the button's checked-state changes to
            // onRecorridoCheckedChanged.
            this.binding.setListener(this);
        }

        public void setRecorrido(Recorrido recorrido) {
            this.recorrido = recorrido;
            binding.recorridoNombre.setText(recorrido.getNombre());
            // Text on, text off and text are all set to the name, so the label stays the same in
            // both states.
            binding.recorridoNombre.setTextOn(recorrido.getNombre());
            binding.recorridoNombre.setTextOff(recorrido.getNombre());
            // setChecked can fire the change callback while a row is being bound or recycled.
            // onRecorridoCheckedChanged filters that out.
            binding.recorridoNombre.setChecked(DataStore.getInstance(itemView.getContext()).containsPolyline(recorrido));
        }

        @Override
        public void onRecorridoCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(listener == null ) return;
            // Only changes made while the button is pressed count as user toggles, so checked
            // states set in code never add or remove a route.
            if( !buttonView.isPressed() ) return;

            if( isChecked ) {
                listener.onAgregarRecorrido(recorrido);
            } else {
                listener.onEliminarRecorrido(recorrido);
            }
        }
    }

    public interface SeleccionRecorridoListener {
        void onAgregarRecorrido(Recorrido recorrido);
        void onEliminarRecorrido(Recorrido recorrido);
    }
}
