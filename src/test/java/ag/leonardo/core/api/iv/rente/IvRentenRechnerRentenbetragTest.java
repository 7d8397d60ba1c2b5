/*
 * Pins the rent course that IvRentenRechnerRentenbetrag produces for inputs built with Beispiel's
 * helpers, comparing rows of von, bis, IV grade and per-person amounts. The tests cover rent
 * shares by IV grade before and after 2004, the merged 2004 row, partner and child rents, table
 * adjustments and dynamisation.
 */
package ag.leonardo.core.api.iv.rente;

import org.junit.jupiter.api.Test;

import java.util.List;

import static ag.leonardo.core.api.iv.rente.Beispiel.datum;
import static ag.leonardo.core.api.iv.rente.Beispiel.input;
import static ag.leonardo.core.api.iv.rente.Beispiel.periode;
import static ag.leonardo.core.api.iv.rente.Beispiel.person;
import static org.junit.jupiter.api.Assertions.assertEquals;

class IvRentenRechnerRentenbetragTest {

    /**
     * Partner 450 and child 600 are 30% and 40% of 1500; from 2020 at 80% the full rent 2017 (2000
     * raised by 0.85%) gives 605 and 807 at the same shares. The AHV date 1.4.2035 splits the last
     * row without changing the amounts.
     */
    @Test
    void rentenverlaufDesBeispiels() {
        // volle Rente 2015: 1500 / 0.75 = 2000; angepasst 2019 um 0.85%, 2021 um 0.84%, 2023 um 2.51%, 2025 um 2.86%
        assertEquals(List.of(
                "2015-01-01 2018-12-31 60 [1500, 450, 600]",
                "2019-01-01 2019-12-31 60 [1513, 454, 605]",
                "2020-01-01 2020-12-31 80 [2017, 605, 807]",
                "2021-01-01 2022-12-31 80 [2034, 610, 814]",
                "2023-01-01 2024-12-31 80 [2085, 626, 834]",
                "2025-01-01 2028-05-31 80 [2145, 644, 858]",
                "2028-06-01 2029-12-31 80 [2145, 644, null]",
                "2030-01-01 2035-03-31 80 [2145, null, null]",
                "2035-04-01 2090-03-14 80 [2145, null, null]"), zeilen(Beispiel.beispielInput()));
    }

    /**
     * For a man born June 1952 the AHV date is 1.6.1952 plus 65 years and one month; from then the
     * full 2000 is paid despite 40%. Stufenlos 45% gives 37.5% of 2000, i.e. 750.
     */
    @Test
    void rententeilBeiBeginnAb2004() {
        IvRenteInputRentenbetragPeriode stufenlos = periode(datum(2016, 7, 1), 45);
        stufenlos.setStufenlos(true);
        // AHV-Alter ab 1.7.2017
        IvRenteInputRentenbetrag input = input(2000, datum(2016, 1, 1), List.of(versicherter(1952, Person.Geschlecht.MAENNLICH)),
                periode(datum(2016, 1, 1), 100), periode(datum(2016, 2, 1), 39), periode(datum(2016, 3, 1), 40),
                periode(datum(2016, 4, 1), 50), periode(datum(2016, 5, 1), 60), periode(datum(2016, 6, 1), 70),
                stufenlos, periode(datum(2016, 8, 1), null), periode(datum(2016, 9, 1), 40));
        assertEquals(List.of(
                "2016-01-01 2016-01-31 100 [2000]",
                "2016-02-01 2016-02-29 39 [0]",
                "2016-03-01 2016-03-31 40 [500]",
                "2016-04-01 2016-04-30 50 [1000]",
                "2016-05-01 2016-05-31 60 [1500]",
                "2016-06-01 2016-06-30 70 [2000]",
                "2016-07-01 2016-07-31 45 [750]",
                "2016-08-01 2016-08-31 null [0]",
                "2016-09-01 2017-06-30 40 [500]",
                "2017-07-01 2018-12-31 40 [2000]"), zeilen(input).subList(0, 10));
    }

    /**
     * Before 2004, 66% yields only a half rent (1000, 1025, 1050 of full rents 2000, 2050, 2100);
     * from 2004, 55% gives a half and 62% three quarters of 2100 (1575).
     */
    @Test
    void rententeilBeiBeginnVor2004() {
        // volle Rente 2000: 2000, 2001: 2050, ab 2003: 2100; bis 2003 halbe Rente unter 67%
        List<String> bis2004 = List.of(
                "2000-01-01 2000-06-30 100 [2000]",
                "2000-07-01 2000-12-31 66 [1000]",
                "2001-01-01 2002-12-31 66 [1025]",
                "2003-01-01 2003-12-31 66 [1050]",
                "2004-01-01 2004-03-31 55 [1050]",
                "2004-04-01 2004-06-30 62 [1575]");
        // Both men stay below their AHV age through 2000 to 2004, so only the birth year can
        // change the result.
        for (int jahrgang : new int[]{1950, 1960}) {
            IvRenteInputRentenbetrag input = input(2000, datum(2000, 1, 1), List.of(versicherter(jahrgang, Person.Geschlecht.MAENNLICH)),
                    periode(datum(2000, 1, 1), 100), periode(datum(2000, 7, 1), 66), periode(datum(2004, 1, 1), 55),
                    periode(datum(2004, 4, 1), 62), periode(datum(2004, 7, 1), 67));
            List<String> zeilen = zeilen(input);
            assertEquals(bis2004, zeilen.subList(0, 6));
            // ab 2004 mit 67% volle Rente nur für Jahrgänge vor 1954
            assertEquals(jahrgang < 1954 ? "2004-07-01 2004-12-31 67 [2100]" : "2004-07-01 2004-12-31 67 [1575]", zeilen.get(6));
        }
    }

    /**
     * conditionallyRemoveRow2004 compares the amount lists of the row starting 1.1.2004 and the
     * row before it: in the first call both hold [2049], so the 2003 row's bis moves to 2004-12-31
     * and the 2004 row is removed; in the second, [1025] and [1537] differ.
     */
    @Test
    void periode2004() {
        Person versicherter = versicherter(1960, Person.Geschlecht.MAENNLICH);
        // Rente 2004 unverändert: die Periode ab 2004 entfällt
        assertEquals(List.of("2003-01-01 2004-12-31 100 [2049]", "2005-01-01 2006-12-31 100 [2088]"),
                zeilen(input(2000, datum(2002, 1, 1), List.of(versicherter), periode(datum(2002, 1, 1), 100))).subList(1, 3));
        // ab 2004 Dreiviertelsrente statt halber Rente: die Periode bleibt
        assertEquals(List.of("2003-01-01 2003-12-31 62 [1025]", "2004-01-01 2004-12-31 62 [1537]"),
                zeilen(input(1000, datum(2002, 1, 1), List.of(versicherter), periode(datum(2002, 1, 1), 62))).subList(1, 3));
    }

    /**
     * The partner rent is 600, 30% of 2000, until the day before rentenende. The partner object is
     * changed in place at the end, so the earlier assertions depend on running first.
     */
    @Test
    void zusatzrente() {
        Person partner = person(Person.Typ.PARTNER, Person.Geschlecht.WEIBLICH, datum(1972, 1, 1), datum(2016, 1, 1), datum(2018, 1, 1));
        assertEquals(List.of("2015-01-01 2015-12-31 100 [2000, null]", "2016-01-01 2017-12-31 100 [2000, 600]",
                        "2018-01-01 2018-12-31 100 [2000, null]"),
                zeilenAb2015(versicherter(1970, Person.Geschlecht.MAENNLICH), partner, periode(datum(2015, 1, 1), 100)).subList(0, 3));
        // versicherte Frau: Zusatzrente nur mit Anteil Erwerb ab 1
        IvRenteInputRentenbetragPeriode ohneErwerb = periode(datum(2015, 1, 1), 100);
        ohneErwerb.setAnteilErwerb(0);
        IvRenteInputRentenbetragPeriode mitErwerb = periode(datum(2017, 1, 1), 100);
        mitErwerb.setAnteilErwerb(1);
        assertEquals(List.of("2015-01-01 2015-12-31 100 [2000, null]", "2016-01-01 2016-12-31 100 [2000, null]",
                        "2017-01-01 2017-12-31 100 [2000, 600]"),
                zeilenAb2015(versicherter(1970, Person.Geschlecht.WEIBLICH), partner, ohneErwerb, mitErwerb).subList(0, 3));
        // Ende der Zusatzrente nach dem AHV-Alter des Versicherten (1.7.2020): keine Zusatzrente
        partner.setRentenende(datum(2020, 8, 1));
        // A man born June 1955 reaches AHV age on 1.7.2020, before the partner end 1.8.2020, so
        // isZusatzrenteDateOk fails and no partner rent appears at all; the second row ends the
        // day before.
        assertEquals(List.of("2015-01-01 2018-12-31 100 [2000, null]", "2019-01-01 2020-06-30 100 [2017, null]"),
                zeilenAb2015(versicherter(1955, Person.Geschlecht.MAENNLICH), partner, periode(datum(2015, 1, 1), 100)).subList(0, 2));
    }

    @Test
    void kinderrente() {
        // The child rent is 800, 40% of 2000, from 2016-01-01 to 2017-12-31.
        Person kind = person(Person.Typ.KIND, Person.Geschlecht.MAENNLICH, datum(2005, 1, 1), datum(2016, 1, 1), datum(2018, 1, 1));
        assertEquals(List.of("2015-01-01 2015-12-31 100 [2000, null]", "2016-01-01 2017-12-31 100 [2000, 800]",
                        "2018-01-01 2018-12-31 100 [2000, null]"),
                zeilenAb2015(versicherter(1970, Person.Geschlecht.MAENNLICH), kind, periode(datum(2015, 1, 1), 100)).subList(0, 3));
    }

    @Test
    void anpassungenUndDynamisierung() {
        // The same input object is calculated again after each change to its dynamisierung.
        IvRenteInputRentenbetrag input = input(2000, datum(2017, 1, 1), List.of(versicherter(1970, Person.Geschlecht.MAENNLICH)),
                periode(datum(2017, 1, 1), 100));
        // Anpassungen der Rententabelle 2019 um 0.85% und 2021 um 0.84%
        assertEquals(List.of("2017-01-01 2018-12-31 100 [2000]", "2019-01-01 2020-12-31 100 [2017]",
                "2021-01-01 2022-12-31 100 [2034]"), zeilen(input).subList(0, 3));
        // ab 2021 um 1% pro Periode auf der Rente von 2021 (2034)
        IvRenteInputDynamisierung dynamisierung = input.getDynamisierung();
        // With rate 1 on 2034: 2021 has one step, 2054.34 → 2054; 2022 two steps → 2075; 2023
        // three → 2096. With ZWEI_JAHRE the step count rises every other year, so the rows become
        // two-year periods.
        dynamisierung.setDynamisiert(true);
        dynamisierung.setFirstDynamisierungYear(2021);
        dynamisierung.setDynamisierungRate(1);
        assertEquals(List.of("2021-01-01 2021-12-31 100 [2054]", "2022-01-01 2022-12-31 100 [2075]",
                "2023-01-01 2023-12-31 100 [2096]"), zeilen(input).subList(2, 5));
        dynamisierung.setDynamisierungPeriodicity(IvRenteInputDynamisierung.Periodicity.ZWEI_JAHRE);
        assertEquals(List.of("2021-01-01 2022-12-31 100 [2054]", "2023-01-01 2024-12-31 100 [2075]",
                "2025-01-01 2026-12-31 100 [2096]"), zeilen(input).subList(2, 5));
    }

    /**
     * Born 15 June; AHValter uses only year and month, so a man's AHV date is 1 July of the year
     * he turns 65.
     */
    private static Person versicherter(int jahrgang, Person.Geschlecht geschlecht) {
        return person(Person.Typ.VERSICHERTE_PERSON, geschlecht, datum(jahrgang, 6, 15), null, null);
    }

    // Rente 2000 ab 2015 der versicherten Person und einer weiteren beteiligten Person
    private static List<String> zeilenAb2015(Person versicherter, Person person, IvRenteInputRentenbetragPeriode... perioden) {
        return zeilen(input(2000, datum(2015, 1, 1), List.of(versicherter, person), perioden));
    }

    /**
     * Eine Zeile pro Periode: von, bis, IV-Grad und die Renten aller Personen
     */
    private static List<String> zeilen(IvRenteInputRentenbetrag input) {
        // %tF prints a Calendar as yyyy-MM-dd, and the amount list shows null for persons without
        // rent in that period.
        return new IvRentenRechnerRentenbetrag().getRenten(input).getPerioden().stream()
                .map(p -> String.format("%tF %tF %s %s", p.getVon(), p.getBis(), p.getIvGrad(),
                        p.getRenten().stream().map(Rente::getBetrag).toList()))
                .toList();
    }
}
