/*
 * Pins Rententeil.getAnteil, the percent of the full rent per IV grade: 70 gives 100, 55 gives 55,
 * 47 gives 42.5 (25 + 7 × 2.5) and 39 gives 0; half grades are rounded up first.
 */
package ag.leonardo.core.api.iv.rente.berechnungsvorschriftenbsv;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RententeilTest {

    @Test
    void anteilNachIvGrad() {
        assertEquals(100, Rententeil.getAnteil(70));
        assertEquals(55, Rententeil.getAnteil(55));
        assertEquals(50, Rententeil.getAnteil(49.5));   // auf 50% gerundet
        assertEquals(42.5, Rententeil.getAnteil(47));
        assertEquals(25, Rententeil.getAnteil(39.5));   // auf 40% gerundet
        assertEquals(0, Rententeil.getAnteil(39));
    }
}
