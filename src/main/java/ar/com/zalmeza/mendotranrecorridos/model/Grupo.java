package ar.com.zalmeza.mendotranrecorridos.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of routes. It is selected while any of its routes is drawn or its toggle is on.
 */
public class Grupo {

    private String id;
    private String nombre;
    private String color;
    private boolean selected;
    private List<Recorrido> recorridos = new ArrayList<>();

    public Grupo(String id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public Grupo(String id, String nombre, String color) {
        this(id, nombre);
        this.color = color;
    }

    /**
     * Also makes this group the route's grupo.
     */
    public void addRecorrido(Recorrido recorrido) {
        recorrido.setGrupo(this);
        recorridos.add(recorrido);
    }

    public List<Recorrido> getRecorridos() {
        return recorridos;
    }

    public void setRecorridos(List<Recorrido> recorridos) {
        this.recorridos = recorridos;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getNombre() {
        return nombre;
    }

    public String getId() {
        return id;
    }
}
