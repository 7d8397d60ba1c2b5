/*
 * Converts a person's Geschlecht to the Gender that Ausscheideordnung.getOmega expects.
 */
package ag.leonardo.core.api.mapper;

import ag.leonardo.core.api.iv.rente.Person;
import ag.leonardo.core.api.type.Gender;

public class GenderMapper {

    private GenderMapper() {
        // Nur statische Methoden, kein Instanziieren
    }

    public static Gender mapGeschlechtToGender(Person.Geschlecht geschlecht) {
        // Exhaustive switch with no default; a null value throws NullPointerException.
        return switch (geschlecht) {
            case MAENNLICH -> Gender.MALE;
            case WEIBLICH -> Gender.FEMALE;
        };
    }
}
