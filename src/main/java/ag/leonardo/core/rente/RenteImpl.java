/*
 * Mutable Rente for one person in one period; it keeps the given Person reference, and a null
 * amount means no rent in that period.
 */
package ag.leonardo.core.rente;

import ag.leonardo.core.api.iv.rente.Person;
import ag.leonardo.core.api.iv.rente.Rente;

public class RenteImpl implements Rente {

    private Person person;
    private Integer betrag;

    @Override
    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    @Override
    public Integer getBetrag() {
        return betrag;
    }

    public void setBetrag(Integer betrag) {
        this.betrag = betrag;
    }
}
