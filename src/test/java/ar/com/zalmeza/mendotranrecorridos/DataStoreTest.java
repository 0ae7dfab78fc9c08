/*
 * Checks the route data the app loads: DataStore read from doc.kml under a Robolectric
 * application, and the fixed groups from SampleData.
 */
package ar.com.zalmeza.mendotranrecorridos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ar.com.zalmeza.mendotranrecorridos.model.Grupo;
import ar.com.zalmeza.mendotranrecorridos.model.Recorrido;
import ar.com.zalmeza.mendotranrecorridos.util.SampleData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    @Test
    public void docKmlGivesGroupsRoutesAndStyles() {
        // Built directly rather than through getInstance, so no singleton state from another test
        // is reused.
        DataStore store = new DataStore(RuntimeEnvironment.getApplication());
        List<Grupo> grupos = store.getGrupos();
        assertEquals(3, grupos.size());
        assertEquals("Grupo 2", grupos.get(1).getNombre());
        assertEquals(3, grupos.get(0).getRecorridos().size());
        assertEquals(2, grupos.get(1).getRecorridos().size());
        assertEquals(4, grupos.get(2).getRecorridos().size());

        // Index 2 is the third route of the first group, expected to be route 12 with its
        // description and a back link to that same group.
        Recorrido l12 = grupos.get(0).getRecorridos().get(2);
        assertEquals("12", l12.getNombre());
        assertEquals("Barrio Este", l12.getDescripcion());
        assertSame(grupos.get(0), l12.getGrupo());
        assertEquals("#estilo_rec_12", l12.getPlacemark().getStyleUrl());
        // A route's placemark can hold several line pieces; the second route of the first group
        // has two.
        assertEquals(2, grupos.get(0).getRecorridos().get(1).getPlacemark().getMultiGeometry().getLineStrings().size());

        // A group takes the colour of its first route's style.
        assertEquals("ffe53935", grupos.get(0).getColor());
        // Each group's colour comes from its own first route, so the two groups differ.
        assertEquals("fffb8c00", grupos.get(1).getColor());
        // getStyle is looked up by the styleUrl form with its leading "#". The width is a double
        // compared with zero tolerance.
        assertEquals(6.0, store.getStyle("#estilo_rec_20").getLineStyle().getWidth(), 0);
    }

    @Test
    public void sampleDataGivesTwoGroupsOfThreeRoutes() {
        // Expects exactly 2 groups with 3 routes each.
        List<Grupo> grupos = SampleData.crearGrupos();
        assertEquals(2, grupos.size());
        assertEquals(3, grupos.get(0).getRecorridos().size());
        assertEquals(3, grupos.get(1).getRecorridos().size());
    }
}
