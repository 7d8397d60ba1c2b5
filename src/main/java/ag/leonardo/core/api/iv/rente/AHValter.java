package ag.leonardo.core.api.iv.rente;

import java.util.Calendar;

/**
 * Beginn der AHV-Altersrente: der erste Tag des Monats nach dem Monat,
 * in welchem das Referenzalter erreicht wird.
 */
public class AHValter {

    private AHValter() {
        // Nur statische Methoden, kein Instanziieren
    }

//    Referenzalter               Männer 65, Frauen mit Jahrgang
//    bis 1938                    62
//    1939 - 1941                 63
//    1942 - 1960                 64
//    1961                        64 und 3 Monate
//    1962                        64 und 6 Monate
//    1963                        64 und 9 Monate
//    ab 1964                     65

    public static Calendar getCalendar(Person.Geschlecht geschlecht, Calendar geburtsdatum) {
        int jahrgang = geburtsdatum.get(Calendar.YEAR);
        // The default for men and for women born from 1964 on is 65 years, that is 780 months.
        int referenzalterMonate = 65 * 12;
        if (geschlecht == Person.Geschlecht.WEIBLICH) {
            // Women born 1961 to 1963 get 3 more months per year after 1960. For 1962 that is 768
            // + 6 = 774 months.
            if (jahrgang <= 1938)
                referenzalterMonate = 62 * 12;
            else if (jahrgang <= 1941)
                referenzalterMonate = 63 * 12;
            else if (jahrgang <= 1960)
                referenzalterMonate = 64 * 12;
            else if (jahrgang <= 1963)
                referenzalterMonate = 64 * 12 + (jahrgang - 1960) * 3;
        }
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is at midnight and compares equal to dates
        // built the same way.
        cal.clear();
        // The day of birth is dropped. Counting from the first of the birth month plus one month
        // gives the first of the following month. Born 15.6.1952 (man): 1.6.1952 + 781 months =
        // 1.7.2017.
        cal.set(jahrgang, geburtsdatum.get(Calendar.MONTH), 1);
        cal.add(Calendar.MONTH, referenzalterMonate + 1);
        return cal;
    }
}
