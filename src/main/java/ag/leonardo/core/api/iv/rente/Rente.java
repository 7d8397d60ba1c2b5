package ag.leonardo.core.api.iv.rente;

/**
 * Monatliche Rente einer Person; null, wenn die Person in der Periode keine Rente hat
 */
public interface Rente {

    Person getPerson();

    /**
     * Whole francs. 0 is a pension with share 0, which is different from null.
     */
    Integer getBetrag();
}
