/*
 * Mutable input bean for one person in the IV rent; its type decides which rent it gets, and the
 * insured's birth date fixes the AHV date through AHValter.
 */
package ag.leonardo.core.api.iv.rente;

import java.util.Calendar;

/**
 * Eine an der IV-Rente beteiligte Person. Zusatzrente (Partner) und Kinderrente laufen
 * ab rentenbeginn bis vor rentenende.
 */
public class Person {

    public enum Typ {
        VERSICHERTE_PERSON,
        PARTNER,
        KIND
    }

    public enum Geschlecht {
        MAENNLICH,
        WEIBLICH
    }

    private Typ typ;
    private Geschlecht geschlecht;
    /**
     * AHValter uses only year and month, so 15.3.1970 gives a man the AHV date 1.4.2035.
     */
    private Calendar geburtsdatum;
    private Calendar rentenbeginn;
    /**
     * Exclusive: an end of 2018-01-01 leaves the last rent in December 2017; the insured has null
     * here in the tests.
     */
    private Calendar rentenende;

    public Typ getTyp() {
        return typ;
    }

    public void setTyp(Typ typ) {
        this.typ = typ;
    }

    public Geschlecht getGeschlecht() {
        return geschlecht;
    }

    public void setGeschlecht(Geschlecht geschlecht) {
        this.geschlecht = geschlecht;
    }

    public Calendar getGeburtsdatum() {
        return geburtsdatum;
    }

    public void setGeburtsdatum(Calendar geburtsdatum) {
        this.geburtsdatum = geburtsdatum;
    }

    public Calendar getRentenbeginn() {
        return rentenbeginn;
    }

    public void setRentenbeginn(Calendar rentenbeginn) {
        this.rentenbeginn = rentenbeginn;
    }

    public Calendar getRentenende() {
        return rentenende;
    }

    public void setRentenende(Calendar rentenende) {
        this.rentenende = rentenende;
    }
}
