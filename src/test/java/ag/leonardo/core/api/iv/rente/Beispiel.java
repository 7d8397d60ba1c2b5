/*
 * Builds a sample input and prints the calculated rent course, one line per period with dates, IV
 * grade and each person's type and amount. The static helpers input, person, periode and datum are
 * reused by IvRentenRechnerRentenbetragTest, so changing their defaults changes the rows those
 * tests expect.
 */
package ag.leonardo.core.api.iv.rente;

import ag.leonardo.core.api.type.RechnungsgrundlagenType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Beispiel: Rentenverlauf eines Versicherten mit Partnerin und einem Kind,
 * ab 2015 mit IV-Grad 60% (Dreiviertelsrente von 1500 Franken), ab 2020 mit IV-Grad 80%.
 * Start: mvn -q test-compile exec:java
 */
public class Beispiel {

    public static void main(String[] args) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        for (RentenbetragOutputPeriode p : new IvRentenRechnerRentenbetrag().getRenten(beispielInput()).getPerioden()) {
            StringBuilder zeile = new StringBuilder(format.format(p.getVon().getTime()) + " - "
                    + format.format(p.getBis().getTime()) + "  IV-Grad " + p.getIvGrad() + "%:");
            for (Rente rente : p.getRenten())
                zeile.append("  ").append(rente.getPerson().getTyp()).append(' ').append(rente.getBetrag());
            System.out.println(zeile);
        }
    }

    static IvRenteInputRentenbetrag beispielInput() {
        // Born 15.3.1970, the insured reaches the AHV date 1.4.2035 and omega 120 on 15.3.2090,
        // which the test sees as the last two period boundaries; rentenbeginn and rentenende stay
        // null for him.
        Person versichertePerson = person(Person.Typ.VERSICHERTE_PERSON, Person.Geschlecht.MAENNLICH, datum(1970, 3, 15), null, null);
        Person partnerin = person(Person.Typ.PARTNER, Person.Geschlecht.WEIBLICH, datum(1972, 8, 1), datum(2015, 1, 1), datum(2030, 1, 1));
        Person kind = person(Person.Typ.KIND, Person.Geschlecht.WEIBLICH, datum(2010, 5, 20), datum(2015, 1, 1), datum(2028, 6, 1));
        return input(1500, datum(2013, 6, 1), List.of(versichertePerson, partnerin, kind),
                periode(datum(2015, 1, 1), 60), periode(datum(2020, 1, 1), 80));
    }

    /**
     * Input mit den Grundlagen BVG 2020, ohne Dynamisierung
     */
    static IvRenteInputRentenbetrag input(int rentenbetrag, Calendar unfalltag, List<Person> beteiligtePersonen,
                                          IvRenteInputRentenbetragPeriode... perioden) {
        IvRenteInputRentenbetrag input = new IvRenteInputRentenbetrag();
        input.setBeteiligtePersonen(beteiligtePersonen);
        // List.of makes the periods immutable and rejects null elements.
        input.setRentenbetragInputPerioden(List.of(perioden));
        input.setRentenbetrag(rentenbetrag);
        input.setUnfalltag(unfalltag);
        input.setRechnungsgrundlagen(RechnungsgrundlagenType.BVG_2020);
        // Dynamisation stays off, since dynamisiert keeps its default false and the rate 0;
        // anpassungenUndDynamisierung switches it on by setting flag, year and rate on this same
        // object.
        IvRenteInputDynamisierung dynamisierung = new IvRenteInputDynamisierung();
        dynamisierung.setDynamisierungPeriodicity(IvRenteInputDynamisierung.Periodicity.JAHR);
        input.setDynamisierung(dynamisierung);
        return input;
    }

    static Person person(Person.Typ typ, Person.Geschlecht geschlecht, Calendar geburtsdatum,
                         Calendar rentenbeginn, Calendar rentenende) {
        Person person = new Person();
        person.setTyp(typ);
        person.setGeschlecht(geschlecht);
        person.setGeburtsdatum(geburtsdatum);
        person.setRentenbeginn(rentenbeginn);
        person.setRentenende(rentenende);
        return person;
    }

    static IvRenteInputRentenbetragPeriode periode(Calendar von, Integer ivGrad) {
        IvRenteInputRentenbetragPeriode periode = new IvRenteInputRentenbetragPeriode();
        periode.setVon(von);
        periode.setIvGrad(ivGrad);
        return periode;
    }

    // Daten um 00:00 Uhr, wie die Daten des Rechners
    static Calendar datum(int jahr, int monat, int tag) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // monat is 1-based, so datum(2004, 1, 1) sets Calendar month 0; the exact millisecond
        // match matters for the getTime().equals(date2004) check in IvRentenRechner.
        cal.set(jahr, monat - 1, tag);
        return cal;
    }
}
