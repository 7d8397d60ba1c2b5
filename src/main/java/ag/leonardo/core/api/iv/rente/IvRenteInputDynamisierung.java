/*
 * Mutable input bean for the optional periodic increase of the rents, read by
 * IvRentenRechner.dynamisiere.
 */
package ag.leonardo.core.api.iv.rente;

public class IvRenteInputDynamisierung {

    public enum Periodicity {
        JAHR,
        ZWEI_JAHRE
    }

    private boolean dynamisiert;
    /**
     * JAHR gives dynamisiere a period length of 1; any other value, null included, gives 2.
     */
    private Periodicity dynamisierungPeriodicity;
    /**
     * First year that already gets an increase: dynamisiere counts (year - firstDynamisierungYear)
     * / period length + 1 steps, so with JAHR and 2021 the year 2022 gets two steps.
     */
    private int firstDynamisierungYear;
    // Erhöhung in Prozent pro Periode
    private float dynamisierungRate;

    public boolean isDynamisiert() {
        return dynamisiert;
    }

    public void setDynamisiert(boolean dynamisiert) {
        this.dynamisiert = dynamisiert;
    }

    public Periodicity getDynamisierungPeriodicity() {
        return dynamisierungPeriodicity;
    }

    public void setDynamisierungPeriodicity(Periodicity dynamisierungPeriodicity) {
        this.dynamisierungPeriodicity = dynamisierungPeriodicity;
    }

    public int getFirstDynamisierungYear() {
        return firstDynamisierungYear;
    }

    public void setFirstDynamisierungYear(int firstDynamisierungYear) {
        this.firstDynamisierungYear = firstDynamisierungYear;
    }

    public float getDynamisierungRate() {
        return dynamisierungRate;
    }

    public void setDynamisierungRate(float dynamisierungRate) {
        this.dynamisierungRate = dynamisierungRate;
    }
}
