package ag.leonardo.core.rente;

import ag.leonardo.core.api.iv.rente.AHValter;
import ag.leonardo.core.api.iv.rente.IvRenteInputDynamisierung;
import ag.leonardo.core.api.iv.rente.IvRenteInputRentenbetrag;
import ag.leonardo.core.api.iv.rente.IvRenteOutput;
import ag.leonardo.core.api.iv.rente.Person;
import ag.leonardo.core.api.iv.rente.Rente;
import ag.leonardo.core.api.iv.rente.RentenbetragOutputPeriode;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Basis der IV-Rentenrechner
 */
public abstract class IvRentenRechner {

    // 1. Januar, wie der Rechner diese Daten aufbaut, damit Vergleiche mit ihnen stimmen
    protected final Calendar cal1954 = getErsterJanuar(1954);
    protected final Calendar cal2004 = getErsterJanuar(2004);    // 4. IV-Revision
    /**
     * Compared to period starts with Date.equals, so period von dates must be at midnight with
     * cleared fields.
     */
    protected final Date date2004 = cal2004.getTime();

    public abstract IvRenteOutput getRenten(IvRenteInputRentenbetrag input);

    private static Calendar getErsterJanuar(int year) {
        Calendar cal = Calendar.getInstance();
        // Without clear() the current time of day and millis stay in, and equality with period
        // dates fails.
        cal.clear();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.YEAR, year);
        return cal;
    }

    /**
     * Erhöht den Betrag ab firstDynamisierungYear einmal pro Periode um den Satz,
     * erstmals im Jahr firstDynamisierungYear selbst, und rundet auf ganze Franken.
     */
    protected float dynamisiere(IvRenteInputDynamisierung dynamisierung, int year, float betrag) {
        // Any periodicity other than JAHR, including null, counts as two years.
        int periode = dynamisierung.getDynamisierungPeriodicity() == IvRenteInputDynamisierung.Periodicity.JAHR ? 1 : 2;
        // With first year 2021 and two-year periods, 2021 and 2022 give 1 step and 2023 gives 2.
        int schritte = (year - dynamisierung.getFirstDynamisierungYear()) / periode + 1;
        // Example from the tests: 2034 at 1% yearly in 2022 is 2 steps, 2034 * 1.0201 = 2074.9,
        // rounded to 2075.
        return Math.round(betrag * Math.pow(1.0 + dynamisierung.getDynamisierungRate() / 100.0, schritte));
    }

    /**
     * Die Zusatzrente des Partners endet nicht nach dem AHV-Alter der versicherten Person.
     */
    protected boolean isZusatzrenteDateOk(Calendar rentenende, Person versichertePerson) {
        Calendar ahv = AHValter.getCalendar(versichertePerson.getGeschlecht(), versichertePerson.getGeburtsdatum());
        // rentenende is exclusive and ahv is the first pension day, so equal dates pass. A man
        // born 15.6.1955 has ahv 1.7.2020, so an end of 1.8.2020 fails.
        return !rentenende.after(ahv);
    }

    /**
     * Die Periode ab 1.1.2004 wurde nur für die 4. IV-Revision eingefügt. Sind ihre Renten gleich
     * wie die der Periode davor, wird sie entfernt und die Periode davor endet, wo sie endete.
     */
    protected void conditionallyRemoveRow2004(List<RentenbetragOutputPeriode> perioden) {
        // Starts at 1 because a 2004 period needs a predecessor to merge into.
        for (int i = 1; i < perioden.size(); i++) {
            RentenbetragOutputPeriode periode = perioden.get(i);
            // Requires midnight von dates; any time part breaks the match.
            if (periode.getVon().getTime().equals(date2004)) {
                RentenbetragOutputPeriode vorher = perioden.get(i - 1);
                // Compares all persons' amounts in order, nulls included. A different IV-Grad
                // alone does not keep the period.
                if (getBetraege(periode).equals(getBetraege(vorher))) {
                    // Sets the earlier bis in place, and remove needs a mutable list.
                    vorher.getBis().setTime(periode.getBis().getTime());
                    perioden.remove(i);
                }
                // Only the first period starting 1.1.2004 is examined, whether or not it was
                // merged.
                return;
            }
        }
    }

    private static List<Integer> getBetraege(RentenbetragOutputPeriode periode) {
        // toList() keeps null elements, so persons without a pension compare as null.
        return periode.getRenten().stream().map(Rente::getBetrag).toList();
    }
}
