/*
 * Mutable input bean for the rent calculation from a known amount: the persons, the IV-grade
 * periods, the insured's monthly amount, the dates, the technical basis and optional dynamisation.
 * Beispiel.input fills it and IvRentenRechnerRentenbetrag.getRenten reads it. The setters store
 * the given lists and Calendars as they are, so changing them afterwards changes the input.
 */
package ag.leonardo.core.api.iv.rente;

import ag.leonardo.core.api.type.RechnungsgrundlagenType;

import java.util.Calendar;
import java.util.List;

/**
 * Input zur Berechnung des Rentenverlaufs aus einem bekannten Rentenbetrag
 */
public class IvRenteInputRentenbetrag {

    /**
     * The tests expect the amounts of each output period in the order of this list, e.g.
     * [versicherte Person, Partner, Kind].
     */
    private List<Person> beteiligtePersonen;
    private List<IvRenteInputRentenbetragPeriode> rentenbetragInputPerioden;
    // monatliche Rente der versicherten Person am von-Datum der ersten Periode
    private Integer rentenbetrag;
    private Calendar unfalltag;
    /**
     * Beispiel.input sets neither rechnungstag nor weiterePerioden, so the tests run with both
     * null.
     */
    private Calendar rechnungstag;
    private List<Calendar> weiterePerioden;
    /**
     * RechnungsgrundlageService gives both offered bases an omega of 120; in the test example the
     * last period ends 14.3.2090, the day before the insured's 120th birthday.
     */
    private RechnungsgrundlagenType rechnungsgrundlagen;
    private IvRenteInputDynamisierung dynamisierung;

    public List<Person> getBeteiligtePersonen() {
        return beteiligtePersonen;
    }

    public void setBeteiligtePersonen(List<Person> beteiligtePersonen) {
        this.beteiligtePersonen = beteiligtePersonen;
    }

    public List<IvRenteInputRentenbetragPeriode> getRentenbetragInputPerioden() {
        return rentenbetragInputPerioden;
    }

    public void setRentenbetragInputPerioden(List<IvRenteInputRentenbetragPeriode> rentenbetragInputPerioden) {
        this.rentenbetragInputPerioden = rentenbetragInputPerioden;
    }

    public Integer getRentenbetrag() {
        return rentenbetrag;
    }

    public void setRentenbetrag(Integer rentenbetrag) {
        this.rentenbetrag = rentenbetrag;
    }

    public Calendar getUnfalltag() {
        return unfalltag;
    }

    public void setUnfalltag(Calendar unfalltag) {
        this.unfalltag = unfalltag;
    }

    public Calendar getRechnungstag() {
        return rechnungstag;
    }

    public void setRechnungstag(Calendar rechnungstag) {
        this.rechnungstag = rechnungstag;
    }

    public List<Calendar> getWeiterePerioden() {
        return weiterePerioden;
    }

    public void setWeiterePerioden(List<Calendar> weiterePerioden) {
        this.weiterePerioden = weiterePerioden;
    }

    public RechnungsgrundlagenType getRechnungsgrundlagen() {
        return rechnungsgrundlagen;
    }

    public void setRechnungsgrundlagen(RechnungsgrundlagenType rechnungsgrundlagen) {
        this.rechnungsgrundlagen = rechnungsgrundlagen;
    }

    public IvRenteInputDynamisierung getDynamisierung() {
        return dynamisierung;
    }

    public void setDynamisierung(IvRenteInputDynamisierung dynamisierung) {
        this.dynamisierung = dynamisierung;
    }
}
