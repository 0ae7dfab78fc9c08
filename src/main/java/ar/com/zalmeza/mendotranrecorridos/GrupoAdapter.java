/*
 * Shows each group as a toggle row that expands a nested list of its routes when selected. Each
 * view holder passes route additions and removals from its nested RecorridoAdapter on to the
 * adapter's single SeleccionGrupoListener. It also reports when a whole group is deselected.
 * Selection state lives on the Grupo objects, so it survives rebinding.
 */
package ar.com.zalmeza.mendotranrecorridos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.zalmeza.mendotranrecorridos.databinding.ItemGrupoBinding;
import ar.com.zalmeza.mendotranrecorridos.listeners.GrupoListener;
import ar.com.zalmeza.mendotranrecorridos.model.Grupo;
import ar.com.zalmeza.mendotranrecorridos.model.Recorrido;

import java.util.List;

public class GrupoAdapter extends RecyclerView.Adapter<GrupoAdapter.GrupoViewHolder>{

    List<Grupo> grupos;

    SeleccionGrupoListener listener;

    @NonNull
    @Override
    public GrupoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGrupoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_grupo, parent, false);

        return new GrupoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GrupoViewHolder holder, int position) {
        holder.setGrupo(grupos.get(position));
    }

    @Override
    public int getItemCount() {
        // With no list set, the adapter is empty instead of failing.
        return grupos == null ? 0 : grupos.size();
    }

    public void setGrupos(List<Grupo> grupos) {
        this.grupos = grupos;
        notifyDataSetChanged();
    }
    
    /**
     * Clears the selection on every group and redraws, which collapses all route lists.
     */
    public void limpiar() {
    	if(grupos == null) return;
    	
    	for(Grupo g : grupos) {
    		g.setSelected(false);
    	}
    	
    	notifyDataSetChanged();
    }
    
    public void setListener(SeleccionGrupoListener listener) {
        this.listener = listener;
    }

    /**
     * Serves both as the binding's listener for the toggle and as the listener of its own nested
     * route adapter.
     */
    class GrupoViewHolder extends RecyclerView.ViewHolder implements GrupoListener, RecorridoAdapter.SeleccionRecorridoListener {

        ItemGrupoBinding binding;

        Grupo grupo;

        public GrupoViewHolder(ItemGrupoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setListener(this);
        }

        public void setGrupo(Grupo grupo) {
            this.grupo = grupo;
            binding.nombreGrupo.setText(grupo.getNombre());
            // The same name is used for both toggle states, so the label never changes when
            // checked.
            binding.nombreGrupo.setTextOff(grupo.getNombre());
            binding.nombreGrupo.setTextOn(grupo.getNombre());
            binding.nombreGrupo.setChecked(grupo.isSelected());

            mostrarRecorridos(grupo.isSelected());

            // A new route adapter is built on each bind because the holder may be reused for a
            // different group.
            RecorridoAdapter adapter = new RecorridoAdapter();
            adapter.setRecorridos(grupo.getRecorridos());
            adapter.setListener(this);
            binding.recorridoRv.setAdapter(adapter);
        }

        @Override
        public void onGrupoCheckedChanged(CompoundButton v, boolean isChecked) {
            grupo.setSelected(isChecked);
            mostrarRecorridos(isChecked);

            // Checking a group only expands it; unchecking also tells the listener, when one is
            // set.
            if (!isChecked) {
                if(listener != null) {
                    listener.onEliminarGrupo(grupo);
                }
            }
        }

        private void mostrarRecorridos(boolean visible) {
            if (visible) {
                binding.recorridoRv.setVisibility(View.VISIBLE);
            } else {
                binding.recorridoRv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAgregarRecorrido(Recorrido recorrido) {
            // Routes added from this list always pass false for centrarCamara.
            listener.onAgregarRecorrido(recorrido, false);
        }

        @Override
        public void onEliminarRecorrido(Recorrido recorrido) {
            listener.onEliminarRecorrido(recorrido);
        }
    }

    public interface SeleccionGrupoListener {
        void onAgregarRecorrido(Recorrido recorrido, boolean centrarCamara);
        void onEliminarRecorrido(Recorrido recorrido);
        void onEliminarGrupo(Grupo grupo);
    }
}
