package ag.leonardo.core.api.services;

import ag.leonardo.core.api.ausscheideordnungen.Ausscheideordnung;
import ag.leonardo.core.api.type.RechnungsgrundlagenType;

public class RechnungsgrundlageService {

    // Nummer der Ausscheideordnung Tod
    public static final int TOD = 1;

    private RechnungsgrundlageService() {
        // Nur statische Methoden, kein Instanziieren
    }

    /**
     * @param rechnungsgrundlagen die technischen Grundlagen
     * @param nummer die Nummer der Ausscheideordnung; vorhanden ist 1, die Ausscheideordnung Tod
     * @return die Ausscheideordnung mit dem Schlussalter (Omega) der Sterbetafel pro Geschlecht
     */
    public static Ausscheideordnung getAusscheideordnung(RechnungsgrundlagenType rechnungsgrundlagen, int nummer) {
        // Only TOD exists; any other number throws.
        if (nummer != TOD)
            throw new IllegalArgumentException("Ausscheideordnung " + nummer + " ist nicht vorhanden");
        // Both bases use omega 120 for both genders. A new RechnungsgrundlagenType constant must
        // get a case here, and null throws NullPointerException.
        return switch (rechnungsgrundlagen) {
            case BVG_2020, VZ_2020 -> new Ausscheideordnung(120, 120);
        };
    }
}
