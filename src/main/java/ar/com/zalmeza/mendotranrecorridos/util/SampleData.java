/*
 * Builds an in-memory list of two groups, each holding three routes, with no placemarks attached.
 * Such routes produce no map lines, and their color falls back to black.
 */
package ar.com.zalmeza.mendotranrecorridos.util;

import ar.com.zalmeza.mendotranrecorridos.model.Grupo;
import ar.com.zalmeza.mendotranrecorridos.model.Recorrido;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SampleData {

    /**
     * Each call creates new objects with fresh random UUIDs, so ids differ between calls and
     * cannot be matched across them.
     */
    public static List<Grupo> crearGrupos() {
        List<Grupo> grupos = new ArrayList<>();

        grupos.add(crearGrupo1());
        grupos.add(crearGrupo2());

        return grupos;
    }

    private static Grupo crearGrupo1() {
        // The third constructor argument is passed through exactly as written.
        Grupo grupo = new Grupo(UUID.randomUUID().toString(), "G1", "112233");
        grupo.setRecorridos(crearRecorridos1());
        return grupo;
    }

    private static Grupo crearGrupo2() {
        Grupo grupo = new Grupo(UUID.randomUUID().toString(), "G2", "558833");
        grupo.setRecorridos(crearRecorridos2());
        return grupo;
    }

    private static List<Recorrido> crearRecorridos1() {
        List<Recorrido> recorridos = new ArrayList<>();
        // Route names and descriptions are literal labels only, and no placemark is set on any of
        // these routes.
        recorridos.add(new Recorrido(UUID.randomUUID().toString(), "100", "micro 101"));
        recorridos.add(new Recorrido(UUID.randomUUID().toString(), "102", "micro 102"));
        recorridos.add(new Recorrido(UUID.randomUUID().toString(), "103", "micro 103"));
        return recorridos;
    }

    private static List<Recorrido> crearRecorridos2() {
        List<Recorrido> recorridos = new ArrayList<>();
        recorridos.add(new Recorrido(UUID.randomUUID().toString(), "200", "micro 201"));
        recorridos.add(new Recorrido(UUID.randomUUID().toString(), "202", "micro 202"));
        recorridos.add(new Recorrido(UUID.randomUUID().toString(), "203", "micro 203"));
        return recorridos;
    }
}
